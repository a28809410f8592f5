package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with two int64 fields: result as field 1 and value as field 2.
 */
public final class UserExt$RoomGiftTicketRes extends MessageNano {
    public static volatile UserExt$RoomGiftTicketRes[] _emptyArray;
    public long result;
    public long value;

    public static UserExt$RoomGiftTicketRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt$RoomGiftTicketRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserExt$RoomGiftTicketRes() {
        clear();
    }

    public UserExt$RoomGiftTicketRes clear() {
        // Both fields are reset to 0, the wire default, so clear() gives the same state as parsing
        // an empty buffer.
        this.result = 0L;
        this.value = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long result = this.result;
        // Each field is left off when zero. This check and the one in writeTo must stay in step,
        // so the computed size equals the bytes written.
        if (result != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, result);
        }
        long value = this.value;
        return value != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(2, value) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        long result = this.result;
        if (result != 0) {
            codedOutputByteBufferNano.writeInt64(1, result);
        }
        long value = this.value;
        if (value != 0) {
            codedOutputByteBufferNano.writeInt64(2, value);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public UserExt$RoomGiftTicketRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                // Tag 8 is field 1 (result) and tag 16 is field 2 (value), both varint: 2 << 3 | 0
                // = 16.
                if (readTag != 8) {
                    if (readTag != 16) {
                        // Unmatched tags, including field numbers above 2, are skipped and lost.
                        if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            break;
                        }
                    } else {
                        this.value = codedInputByteBufferNano.readInt64();
                    }
                } else {
                    this.result = codedInputByteBufferNano.readInt64();
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static UserExt$RoomGiftTicketRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt$RoomGiftTicketRes(), data);
    }

    public static UserExt$RoomGiftTicketRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new UserExt$RoomGiftTicketRes().mergeFrom(codedInputByteBufferNano);
    }
}
