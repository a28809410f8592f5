package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with repeated messages in field 1 and a string in field 2.
 */
public final class UserExt$ReqInviteRewardRecordsRes extends MessageNano {
    public static volatile UserExt$ReqInviteRewardRecordsRes[] _emptyArray;
    public String nextPageToken;
    public UserExt$InviteRewardRecord[] records;

    public static UserExt$ReqInviteRewardRecordsRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt$ReqInviteRewardRecordsRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserExt$ReqInviteRewardRecordsRes() {
        clear();
    }

    public UserExt$ReqInviteRewardRecordsRes clear() {
        // Reset to the shared empty array rather than null, so callers can iterate without a null
        // check.
        this.records = UserExt$InviteRewardRecord.emptyArray();
        this.nextPageToken = "";
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        UserExt$InviteRewardRecord[] currentRecords = this.records;
        // Null entries are skipped both here and in writeTo. The two loops must agree, so the
        // computed size equals what is written.
        if (currentRecords != null && currentRecords.length > 0) {
            int i = 0;
            while (true) {
                UserExt$InviteRewardRecord[] recordArray = this.records;
                if (i >= recordArray.length) {
                    break;
                }
                UserExt$InviteRewardRecord record = recordArray[i];
                if (record != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, record);
                }
                i++;
            }
        }
        return !this.nextPageToken.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.nextPageToken) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        UserExt$InviteRewardRecord[] currentRecords = this.records;
        if (currentRecords != null && currentRecords.length > 0) {
            int i = 0;
            while (true) {
                UserExt$InviteRewardRecord[] recordArray = this.records;
                if (i >= recordArray.length) {
                    break;
                }
                UserExt$InviteRewardRecord record = recordArray[i];
                if (record != null) {
                    codedOutputByteBufferNano.writeMessage(1, record);
                }
                i++;
            }
        }
        if (!this.nextPageToken.equals("")) {
            codedOutputByteBufferNano.writeString(2, this.nextPageToken);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public UserExt$ReqInviteRewardRecordsRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                if (readTag != 10) {
                    // Tag 18 is field 2 with wire type 2 (2 << 3 | 2). A later occurrence replaces
                    // an earlier one.
                    if (readTag != 18) {
                        if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            break;
                        }
                    } else {
                        this.nextPageToken = codedInputByteBufferNano.readString();
                    }
                } else {
                    // Counts how many consecutive field-1 tags follow, including the one just
                    // read, without consuming them.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                    UserExt$InviteRewardRecord[] currentRecords = this.records;
                    // A null array, possible if a caller assigned it, is treated as empty.
                    int length = currentRecords == null ? 0 : currentRecords.length;
                    // Merging appends rather than replaces. With 2 records held and 3 on the wire,
                    // the new array has 5 slots, and the old 2 are copied to the front.
                    int i = repeatedFieldArrayLength + length;
                    UserExt$InviteRewardRecord[] newRecords = new UserExt$InviteRewardRecord[i];
                    if (length != 0) {
                        System.arraycopy(currentRecords, 0, newRecords, 0, length);
                    }
                    // Each record but the last is followed by readTag to step past the next
                    // field-1 tag. The last one is not, so the outer loop reads the following tag
                    // itself.
                    while (length < i - 1) {
                        newRecords[length] = new UserExt$InviteRewardRecord();
                        codedInputByteBufferNano.readMessage(newRecords[length]);
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    newRecords[length] = new UserExt$InviteRewardRecord();
                    codedInputByteBufferNano.readMessage(newRecords[length]);
                    this.records = newRecords;
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static UserExt$ReqInviteRewardRecordsRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt$ReqInviteRewardRecordsRes(), data);
    }

    public static UserExt$ReqInviteRewardRecordsRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new UserExt$ReqInviteRewardRecordsRes().mergeFrom(codedInputByteBufferNano);
    }
}
