package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Reply with no fields, so it encodes to zero bytes.
 */
public final class FriendExt$ClearNewFansCountRes extends MessageNano {
    public static volatile FriendExt$ClearNewFansCountRes[] _emptyArray;

    /**
     * Lazily creates one shared empty array. The volatile field plus the second null check under
     * InternalNano.LAZY_INIT_LOCK mean only one instance is ever published.
     */
    public static FriendExt$ClearNewFansCountRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt$ClearNewFansCountRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public FriendExt$ClearNewFansCountRes() {
        clear();
    }

    public FriendExt$ClearNewFansCountRes clear() {
        this.cachedSize = -1;
        return this;
    }

    public FriendExt$ClearNewFansCountRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // No tag is known here. Fields are skipped until tag 0 (end of input), or until
            // parseUnknownField returns false.
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static FriendExt$ClearNewFansCountRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (FriendExt$ClearNewFansCountRes) MessageNano.mergeFrom(new FriendExt$ClearNewFansCountRes(), data);
    }

    public static FriendExt$ClearNewFansCountRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt$ClearNewFansCountRes().mergeFrom(input);
    }
}
