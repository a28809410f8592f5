package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with no fields. Parsing skips all content, so an instance carries no data.
 */
public final class UserExt$RoomWithdrawDiamandRes extends MessageNano {
    public static volatile UserExt$RoomWithdrawDiamandRes[] _emptyArray;

    /**
     * Zero-length array created once under the library-wide lock. The volatile field makes the
     * unlocked first check see a fully built array.
     */
    public static UserExt$RoomWithdrawDiamandRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt$RoomWithdrawDiamandRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserExt$RoomWithdrawDiamandRes() {
        clear();
    }

    public UserExt$RoomWithdrawDiamandRes clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public UserExt$RoomWithdrawDiamandRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        // Ends at tag 0, meaning end of input, or when parseUnknownField returns false on an
        // end-group tag.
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

    public static UserExt$RoomWithdrawDiamandRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt$RoomWithdrawDiamandRes(), data);
    }

    public static UserExt$RoomWithdrawDiamandRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new UserExt$RoomWithdrawDiamandRes().mergeFrom(codedInputByteBufferNano);
    }
}
