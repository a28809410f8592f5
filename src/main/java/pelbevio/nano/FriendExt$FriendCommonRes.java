package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Carries no fields. Parsing skips every field and yields an empty object whatever the payload.
 */
public final class FriendExt$FriendCommonRes extends MessageNano {
    public static volatile FriendExt$FriendCommonRes[] _emptyArray;

    public static FriendExt$FriendCommonRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt$FriendCommonRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public FriendExt$FriendCommonRes() {
        clear();
    }

    public FriendExt$FriendCommonRes clear() {
        // -1 means the serialized size has not been computed yet, so the next size query
        // recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public FriendExt$FriendCommonRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // The loop ends at end of input (tag 0) or at an end-group tag, for which
        // parseUnknownField returns false.
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static FriendExt$FriendCommonRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt$FriendCommonRes(), data);
    }

    public static FriendExt$FriendCommonRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt$FriendCommonRes().mergeFrom(input);
    }
}
