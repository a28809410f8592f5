package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message with no fields; a valid payload is the empty message.
 */
public final class ActivityExt$DrawActBlackFridayAwardRes extends MessageNano {
    public static volatile ActivityExt$DrawActBlackFridayAwardRes[] _emptyArray;

    public ActivityExt$DrawActBlackFridayAwardRes() {
        clear();
    }

    /**
     * Shared zero-length array, built once under the library's lazy-init lock. Because the field
     * is volatile, the double-checked read sees the finished array.
     */
    public static ActivityExt$DrawActBlackFridayAwardRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$DrawActBlackFridayAwardRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$DrawActBlackFridayAwardRes clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt$DrawActBlackFridayAwardRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // Every field is skipped and discarded. The loop ends at tag 0 (end of input) or when
        // skipping returns false on an end-group tag.
        do {
            tag = input.readTag();
            if (tag == 0) {
                break;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ActivityExt$DrawActBlackFridayAwardRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return ((ActivityExt$DrawActBlackFridayAwardRes) MessageNano.mergeFrom(new ActivityExt$DrawActBlackFridayAwardRes(), data));
    }

    public static ActivityExt$DrawActBlackFridayAwardRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$DrawActBlackFridayAwardRes().mergeFrom(input);
    }
}
