package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with a repeated record message in field 1. clear() installs an empty array, and the
 * encoders also handle null.
 */
public final class ActivityExt$RandAvatarPkBoxTestRes extends MessageNano {
    public static volatile ActivityExt$RandAvatarPkBoxTestRes[] _emptyArray;
    public ActivityExt$OpenAvatarPkBoxTestRecord[] awardList;

    public static ActivityExt$RandAvatarPkBoxTestRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$RandAvatarPkBoxTestRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$RandAvatarPkBoxTestRes() {
        clear();
    }

    public ActivityExt$RandAvatarPkBoxTestRes clear() {
        this.awardList = ActivityExt$OpenAvatarPkBoxTestRecord.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        ActivityExt$OpenAvatarPkBoxTestRecord[] openAvatarPkBoxTestRecordArr = this.awardList;
        // Skipping null entries in both size and write keeps the length prefix correct for
        // enclosing messages.
        if (openAvatarPkBoxTestRecordArr != null && openAvatarPkBoxTestRecordArr.length > 0) {
            int i = 0;
            while (true) {
                ActivityExt$OpenAvatarPkBoxTestRecord[] openAvatarPkBoxTestRecordArr2 = this.awardList;
                if (i >= openAvatarPkBoxTestRecordArr2.length) {
                    break;
                }
                ActivityExt$OpenAvatarPkBoxTestRecord openAvatarPkBoxTestRecord = openAvatarPkBoxTestRecordArr2[i];
                if (openAvatarPkBoxTestRecord != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, openAvatarPkBoxTestRecord);
                }
                i++;
            }
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        ActivityExt$OpenAvatarPkBoxTestRecord[] openAvatarPkBoxTestRecordArr = this.awardList;
        if (openAvatarPkBoxTestRecordArr != null && openAvatarPkBoxTestRecordArr.length > 0) {
            int i = 0;
            while (true) {
                ActivityExt$OpenAvatarPkBoxTestRecord[] openAvatarPkBoxTestRecordArr2 = this.awardList;
                if (i >= openAvatarPkBoxTestRecordArr2.length) {
                    break;
                }
                ActivityExt$OpenAvatarPkBoxTestRecord openAvatarPkBoxTestRecord = openAvatarPkBoxTestRecordArr2[i];
                if (openAvatarPkBoxTestRecord != null) {
                    codedOutputByteBufferNano.writeMessage(1, openAvatarPkBoxTestRecord);
                }
                i++;
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ActivityExt$RandAvatarPkBoxTestRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // 10 equals (field 1 << 3) | length-delimited wire type 2.
            if (readTag != 10) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                // Determines the length of the run of adjacent tag-10 records without advancing
                // the input.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                ActivityExt$OpenAvatarPkBoxTestRecord[] openAvatarPkBoxTestRecordArr = this.awardList;
                int length = openAvatarPkBoxTestRecordArr == null ? 0 : openAvatarPkBoxTestRecordArr.length;
                // Existing records are kept and new ones appended. For example, 1 existing record
                // and a run of 2 give size 3, and slots 1 and 2 are filled from the wire.
                int i = repeatedFieldArrayLength + length;
                ActivityExt$OpenAvatarPkBoxTestRecord[] openAvatarPkBoxTestRecordArr2 = new ActivityExt$OpenAvatarPkBoxTestRecord[i];
                if (length != 0) {
                    System.arraycopy(openAvatarPkBoxTestRecordArr, 0, openAvatarPkBoxTestRecordArr2, 0, length);
                }
                // Between records, readTag swallows the repeated tag. After the last record it is
                // left for the outer loop.
                while (length < i - 1) {
                    ActivityExt$OpenAvatarPkBoxTestRecord openAvatarPkBoxTestRecord = new ActivityExt$OpenAvatarPkBoxTestRecord();
                    openAvatarPkBoxTestRecordArr2[length] = openAvatarPkBoxTestRecord;
                    codedInputByteBufferNano.readMessage(openAvatarPkBoxTestRecord);
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                ActivityExt$OpenAvatarPkBoxTestRecord openAvatarPkBoxTestRecord2 = new ActivityExt$OpenAvatarPkBoxTestRecord();
                openAvatarPkBoxTestRecordArr2[length] = openAvatarPkBoxTestRecord2;
                codedInputByteBufferNano.readMessage(openAvatarPkBoxTestRecord2);
                // Replaced only after every record in the run has been read. An exception leaves
                // the old array intact.
                this.awardList = openAvatarPkBoxTestRecordArr2;
            }
        }
    }

    /**
     * Whole-buffer parse. Malformed bytes raise InvalidProtocolBufferNanoException.
     */
    public static ActivityExt$RandAvatarPkBoxTestRes parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$RandAvatarPkBoxTestRes(), bArr);
    }

    public static ActivityExt$RandAvatarPkBoxTestRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ActivityExt$RandAvatarPkBoxTestRes().mergeFrom(codedInputByteBufferNano);
    }
}
