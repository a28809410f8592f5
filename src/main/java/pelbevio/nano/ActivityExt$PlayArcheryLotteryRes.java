package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with a repeated message field, awardList, as field 1. clear() sets it to a shared empty
 * array instead of null, but null is still allowed when writing.
 */
public final class ActivityExt$PlayArcheryLotteryRes extends MessageNano {
    public static volatile ActivityExt$PlayArcheryLotteryRes[] _emptyArray;
    public ActivityExt$ArcheryAwardConf[] awardList;

    public ActivityExt$PlayArcheryLotteryRes() {
        clear();
    }

    public static ActivityExt$PlayArcheryLotteryRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$PlayArcheryLotteryRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ActivityExt$PlayArcheryLotteryRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$PlayArcheryLotteryRes(), data);
    }

    public static ActivityExt$PlayArcheryLotteryRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ActivityExt$PlayArcheryLotteryRes().mergeFrom(codedInputByteBufferNano);
    }

    public ActivityExt$PlayArcheryLotteryRes clear() {
        this.awardList = ActivityExt$ArcheryAwardConf.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.awardList != null && this.awardList.length > 0) {
            int i = computeSerializedSize;
            // Null entries are skipped here and in writeTo in the same way, so the size and the
            // output stay in step.
            for (ActivityExt$ArcheryAwardConf conf : this.awardList) {
                if (conf != null) {
                    i += CodedOutputByteBufferNano.computeMessageSize(1, conf);
                }
            }
            computeSerializedSize = i;
        }
        return computeSerializedSize;
    }

    public ActivityExt$PlayArcheryLotteryRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            int length;
            // Tag 10 is field 1 with length-delimited wire type (1 << 3 | 2).
            if (readTag == 10) {
                // Counts this entry and the entries right after it that have the same tag, then
                // rewinds. The count is always at least 1.
                length = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                // readTag is reused as the write index. It starts after the entries from an
                // earlier merge, so new entries are added at the end.
                readTag = this.awardList == null ? 0 : this.awardList.length;
                ActivityExt$ArcheryAwardConf[] confs = new ActivityExt$ArcheryAwardConf[(readTag + length)];
                if (readTag != 0) {
                    System.arraycopy(this.awardList, 0, confs, 0, readTag);
                }
                // Every entry but the last is followed by its own tag 10, which readTag here
                // consumes. The last entry is read without that step, so the outer loop sees the
                // tag that follows it. Example: 2 old entries and 3 new ones give length 5; the
                // loop fills slots 2 and 3, and slot 4 is filled below.
                while (readTag < confs.length - 1) {
                    confs[readTag] = new ActivityExt$ArcheryAwardConf();
                    codedInputByteBufferNano.readMessage(confs[readTag]);
                    codedInputByteBufferNano.readTag();
                    readTag++;
                }
                confs[readTag] = new ActivityExt$ArcheryAwardConf();
                codedInputByteBufferNano.readMessage(confs[readTag]);
                this.awardList = confs;
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.awardList != null && this.awardList.length > 0) {
            for (ActivityExt$ArcheryAwardConf conf : this.awardList) {
                if (conf != null) {
                    codedOutputByteBufferNano.writeMessage(1, conf);
                }
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
