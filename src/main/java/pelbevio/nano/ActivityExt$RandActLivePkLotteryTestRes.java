package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response holding a repeated record message in field 1. After clear() the list is an empty array,
 * never null.
 */
public final class ActivityExt$RandActLivePkLotteryTestRes extends MessageNano {
    public static volatile ActivityExt$RandActLivePkLotteryTestRes[] _emptyArray;
    public ActivityExt$ActLivePkLotteryTestRecord[] awardList;

    public static ActivityExt$RandActLivePkLotteryTestRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$RandActLivePkLotteryTestRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$RandActLivePkLotteryTestRes() {
        clear();
    }

    public ActivityExt$RandActLivePkLotteryTestRes clear() {
        this.awardList = ActivityExt$ActLivePkLotteryTestRecord.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        ActivityExt$ActLivePkLotteryTestRecord[] actLivePkLotteryTestRecordArr = this.awardList;
        // Null slots are ignored both when counting size and when writing, which keeps the two
        // results consistent.
        if (actLivePkLotteryTestRecordArr != null && actLivePkLotteryTestRecordArr.length > 0) {
            int i = 0;
            while (true) {
                ActivityExt$ActLivePkLotteryTestRecord[] actLivePkLotteryTestRecordArr2 = this.awardList;
                if (i >= actLivePkLotteryTestRecordArr2.length) {
                    break;
                }
                ActivityExt$ActLivePkLotteryTestRecord actLivePkLotteryTestRecord = actLivePkLotteryTestRecordArr2[i];
                if (actLivePkLotteryTestRecord != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, actLivePkLotteryTestRecord);
                }
                i++;
            }
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        ActivityExt$ActLivePkLotteryTestRecord[] actLivePkLotteryTestRecordArr = this.awardList;
        if (actLivePkLotteryTestRecordArr != null && actLivePkLotteryTestRecordArr.length > 0) {
            int i = 0;
            while (true) {
                ActivityExt$ActLivePkLotteryTestRecord[] actLivePkLotteryTestRecordArr2 = this.awardList;
                if (i >= actLivePkLotteryTestRecordArr2.length) {
                    break;
                }
                ActivityExt$ActLivePkLotteryTestRecord actLivePkLotteryTestRecord = actLivePkLotteryTestRecordArr2[i];
                if (actLivePkLotteryTestRecord != null) {
                    codedOutputByteBufferNano.writeMessage(1, actLivePkLotteryTestRecord);
                }
                i++;
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ActivityExt$RandActLivePkLotteryTestRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 10 is field 1, length-delimited. Anything else is skipped, or ends parsing if it
            // is an end-group tag.
            if (readTag != 10) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                // Peeks ahead to count how many tag-10 records follow back to back, leaving the
                // input position unchanged.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                ActivityExt$ActLivePkLotteryTestRecord[] actLivePkLotteryTestRecordArr = this.awardList;
                int length = actLivePkLotteryTestRecordArr == null ? 0 : actLivePkLotteryTestRecordArr.length;
                // The new array holds the old records plus the run. For example, starting empty
                // with a run of 4 gives size 4: indices 0-2 are read in the loop and index 3 after
                // it.
                int i = repeatedFieldArrayLength + length;
                ActivityExt$ActLivePkLotteryTestRecord[] actLivePkLotteryTestRecordArr2 = new ActivityExt$ActLivePkLotteryTestRecord[i];
                if (length != 0) {
                    System.arraycopy(actLivePkLotteryTestRecordArr, 0, actLivePkLotteryTestRecordArr2, 0, length);
                }
                // The readTag after each record consumes the repeated tag that precedes the next
                // one. It is omitted after the final record so the outer loop reads the following
                // tag.
                while (length < i - 1) {
                    ActivityExt$ActLivePkLotteryTestRecord actLivePkLotteryTestRecord = new ActivityExt$ActLivePkLotteryTestRecord();
                    actLivePkLotteryTestRecordArr2[length] = actLivePkLotteryTestRecord;
                    codedInputByteBufferNano.readMessage(actLivePkLotteryTestRecord);
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                ActivityExt$ActLivePkLotteryTestRecord actLivePkLotteryTestRecord2 = new ActivityExt$ActLivePkLotteryTestRecord();
                actLivePkLotteryTestRecordArr2[length] = actLivePkLotteryTestRecord2;
                codedInputByteBufferNano.readMessage(actLivePkLotteryTestRecord2);
                // Assigned only once the run is complete. A failed read keeps the earlier list.
                this.awardList = actLivePkLotteryTestRecordArr2;
            }
        }
    }

    /**
     * Parses a whole byte array. Decoding errors surface as InvalidProtocolBufferNanoException.
     */
    public static ActivityExt$RandActLivePkLotteryTestRes parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$RandActLivePkLotteryTestRes(), bArr);
    }

    public static ActivityExt$RandActLivePkLotteryTestRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ActivityExt$RandActLivePkLotteryTestRes().mergeFrom(codedInputByteBufferNano);
    }
}
