package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with no fields. Every field on the wire is skipped and dropped, so a parsed instance
 * holds no data.
 */
public final class UserExt$RoomChangeCoinRes extends MessageNano {
    public static volatile UserExt$RoomChangeCoinRes[] _emptyArray;

    /**
     * Zero-length array built once under the shared library lock. The volatile field makes the
     * double-checked read see it fully built.
     */
    public static UserExt$RoomChangeCoinRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt$RoomChangeCoinRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserExt$RoomChangeCoinRes() {
        clear();
    }

    public UserExt$RoomChangeCoinRes clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public UserExt$RoomChangeCoinRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        // Stops at end of input (tag 0), or when parseUnknownField returns false on an end-group
        // tag.
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    break;
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static UserExt$RoomChangeCoinRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt$RoomChangeCoinRes(), data);
    }

    public static UserExt$RoomChangeCoinRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new UserExt$RoomChangeCoinRes().mergeFrom(codedInputByteBufferNano);
    }
}
