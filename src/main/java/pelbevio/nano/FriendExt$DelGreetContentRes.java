package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Reply with no fields. It encodes to zero bytes.
 */
public final class FriendExt$DelGreetContentRes extends MessageNano {
    public static volatile FriendExt$DelGreetContentRes[] _emptyArray;

    /**
     * Shared empty array, created once under InternalNano.LAZY_INIT_LOCK. The volatile field lets
     * the unlocked first check see a fully built array.
     */
    public static FriendExt$DelGreetContentRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt$DelGreetContentRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public FriendExt$DelGreetContentRes() {
        clear();
    }

    public FriendExt$DelGreetContentRes clear() {
        this.cachedSize = -1;
        return this;
    }

    public FriendExt$DelGreetContentRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Every tag is unknown here. Input is skipped until tag 0 or until parseUnknownField
            // returns false.
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static FriendExt$DelGreetContentRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (FriendExt$DelGreetContentRes) MessageNano.mergeFrom(new FriendExt$DelGreetContentRes(), data);
    }

    public static FriendExt$DelGreetContentRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt$DelGreetContentRes().mergeFrom(input);
    }
}
