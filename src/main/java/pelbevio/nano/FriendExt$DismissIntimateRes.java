package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with no fields of its own. Every field found while parsing is skipped, so any payload
 * parses to an empty object.
 */
public final class FriendExt$DismissIntimateRes extends MessageNano {
    public static volatile FriendExt$DismissIntimateRes[] _emptyArray;

    /**
     * Returns one shared zero-length array, created once under the library-wide lock. The volatile
     * field lets the unlocked first check see a fully built array.
     */
    public static FriendExt$DismissIntimateRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt$DismissIntimateRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public FriendExt$DismissIntimateRes() {
        clear();
    }

    public FriendExt$DismissIntimateRes clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public FriendExt$DismissIntimateRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // The parse ends on tag 0 (end of input) or on an end-group tag, for which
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

    public static FriendExt$DismissIntimateRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt$DismissIntimateRes(), data);
    }

    public static FriendExt$DismissIntimateRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt$DismissIntimateRes().mergeFrom(input);
    }
}
