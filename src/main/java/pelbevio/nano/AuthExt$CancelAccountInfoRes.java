package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * status is field 1 and finishTimestamp is field 2, both varints. A zero value is never written,
 * so a zero read back cannot be told apart from an absent field.
 */
public final class AuthExt$CancelAccountInfoRes extends MessageNano {
    public static volatile AuthExt$CancelAccountInfoRes[] _emptyArray;
    public long finishTimestamp;
    public int status;

    public static AuthExt$CancelAccountInfoRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AuthExt$CancelAccountInfoRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public AuthExt$CancelAccountInfoRes() {
        clear();
    }

    public AuthExt$CancelAccountInfoRes clear() {
        this.status = 0;
        this.finishTimestamp = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        // This must count exactly the bytes writeTo emits. For example, status 1 alone costs 1 tag
        // byte plus 1 value byte, 2 in all. A negative status costs 11, because int32 is
        // sign-extended to a 10-byte varint.
        int size = super.computeSerializedSize();
        int status = this.status;
        if (status != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, status);
        }
        long finishTimestamp = this.finishTimestamp;
        return finishTimestamp != 0 ? size + CodedOutputByteBufferNano.computeInt64Size(2, finishTimestamp) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int status = this.status;
        if (status != 0) {
            output.writeInt32(1, status);
        }
        long finishTimestamp = this.finishTimestamp;
        if (finishTimestamp != 0) {
            output.writeInt64(2, finishTimestamp);
        }
        super.writeTo(output);
    }

    @Override
    public AuthExt$CancelAccountInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 8 is field 1 as a varint (1<<3|0) and tag 16 is field 2 (2<<3|0). Any other
                // tag is skipped, including these field numbers sent with a different wire type.
                if (tag != 8) {
                    if (tag != 16) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.finishTimestamp = input.readInt64();
                    }
                } else {
                    this.status = input.readInt32();
                }
            } else {
                return this;
            }
        }
    }

    public static AuthExt$CancelAccountInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AuthExt$CancelAccountInfoRes(), data);
    }

    public static AuthExt$CancelAccountInfoRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AuthExt$CancelAccountInfoRes().mergeFrom(input);
    }
}
