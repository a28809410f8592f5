package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response carrying a repeated message in field 1. clear() sets awardList to the shared empty
 * array, not null, but the size and write paths still tolerate null.
 */
public final class ActivityExt$RandActDelicacyPartyLotteryTestRes extends MessageNano {
    public static volatile ActivityExt$RandActDelicacyPartyLotteryTestRes[] _emptyArray;
    public ActivityExt$ActDelicacyPartyLotteryTestRecord[] awardList;

    public static ActivityExt$RandActDelicacyPartyLotteryTestRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$RandActDelicacyPartyLotteryTestRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$RandActDelicacyPartyLotteryTestRes() {
        clear();
    }

    public ActivityExt$RandActDelicacyPartyLotteryTestRes clear() {
        this.awardList = ActivityExt$ActDelicacyPartyLotteryTestRecord.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        ActivityExt$ActDelicacyPartyLotteryTestRecord[] actDelicacyPartyLotteryTestRecordArr = this.awardList;
        // Null elements are skipped here and in writeTo alike. If the two loops disagreed, the
        // precomputed length would not match the bytes actually written.
        if (actDelicacyPartyLotteryTestRecordArr != null && actDelicacyPartyLotteryTestRecordArr.length > 0) {
            int i = 0;
            while (true) {
                ActivityExt$ActDelicacyPartyLotteryTestRecord[] actDelicacyPartyLotteryTestRecordArr2 = this.awardList;
                if (i >= actDelicacyPartyLotteryTestRecordArr2.length) {
                    break;
                }
                ActivityExt$ActDelicacyPartyLotteryTestRecord actDelicacyPartyLotteryTestRecord = actDelicacyPartyLotteryTestRecordArr2[i];
                if (actDelicacyPartyLotteryTestRecord != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, actDelicacyPartyLotteryTestRecord);
                }
                i++;
            }
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        ActivityExt$ActDelicacyPartyLotteryTestRecord[] actDelicacyPartyLotteryTestRecordArr = this.awardList;
        if (actDelicacyPartyLotteryTestRecordArr != null && actDelicacyPartyLotteryTestRecordArr.length > 0) {
            int i = 0;
            while (true) {
                ActivityExt$ActDelicacyPartyLotteryTestRecord[] actDelicacyPartyLotteryTestRecordArr2 = this.awardList;
                if (i >= actDelicacyPartyLotteryTestRecordArr2.length) {
                    break;
                }
                ActivityExt$ActDelicacyPartyLotteryTestRecord actDelicacyPartyLotteryTestRecord = actDelicacyPartyLotteryTestRecordArr2[i];
                if (actDelicacyPartyLotteryTestRecord != null) {
                    codedOutputByteBufferNano.writeMessage(1, actDelicacyPartyLotteryTestRecord);
                }
                i++;
            }
        }
        // Fields are written before the base class output, in the same order computeSerializedSize
        // counts them.
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ActivityExt$RandActDelicacyPartyLotteryTestRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // 10 is field 1 with the length-delimited wire type: (1 << 3) | 2.
            if (readTag != 10) {
                // A false result means an end-group tag was reached, so parsing stops here.
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                // Counts the run of consecutive tag-10 entries starting at the current one without
                // consuming them, so the array is sized once per run.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                ActivityExt$ActDelicacyPartyLotteryTestRecord[] actDelicacyPartyLotteryTestRecordArr = this.awardList;
                int length = actDelicacyPartyLotteryTestRecordArr == null ? 0 : actDelicacyPartyLotteryTestRecordArr.length;
                // Merging appends to the records already held rather than replacing them. For
                // example, 2 existing records and a run of 3 give an array of 5: slots 0-1 are
                // copied and slots 2-4 are read.
                int i = repeatedFieldArrayLength + length;
                ActivityExt$ActDelicacyPartyLotteryTestRecord[] actDelicacyPartyLotteryTestRecordArr2 = new ActivityExt$ActDelicacyPartyLotteryTestRecord[i];
                if (length != 0) {
                    System.arraycopy(actDelicacyPartyLotteryTestRecordArr, 0, actDelicacyPartyLotteryTestRecordArr2, 0, length);
                }
                // Every record but the last is followed by readTag, which consumes the next tag 10
                // of the run. The last one is not, so the outer loop's readTag picks up whatever
                // follows.
                while (length < i - 1) {
                    ActivityExt$ActDelicacyPartyLotteryTestRecord actDelicacyPartyLotteryTestRecord = new ActivityExt$ActDelicacyPartyLotteryTestRecord();
                    actDelicacyPartyLotteryTestRecordArr2[length] = actDelicacyPartyLotteryTestRecord;
                    codedInputByteBufferNano.readMessage(actDelicacyPartyLotteryTestRecord);
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                ActivityExt$ActDelicacyPartyLotteryTestRecord actDelicacyPartyLotteryTestRecord2 = new ActivityExt$ActDelicacyPartyLotteryTestRecord();
                actDelicacyPartyLotteryTestRecordArr2[length] = actDelicacyPartyLotteryTestRecord2;
                codedInputByteBufferNano.readMessage(actDelicacyPartyLotteryTestRecord2);
                // awardList is swapped only after the whole run is read. An IOException partway
                // through leaves the previous array in place.
                this.awardList = actDelicacyPartyLotteryTestRecordArr2;
            }
        }
    }

    /**
     * Byte-array form. The library reports malformed input as InvalidProtocolBufferNanoException.
     */
    public static ActivityExt$RandActDelicacyPartyLotteryTestRes parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$RandActDelicacyPartyLotteryTestRes(), bArr);
    }

    /**
     * Stream form. Reads from the current position until readTag returns 0 or an end-group tag
     * appears.
     */
    public static ActivityExt$RandActDelicacyPartyLotteryTestRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ActivityExt$RandActDelicacyPartyLotteryTestRes().mergeFrom(codedInputByteBufferNano);
    }
}
