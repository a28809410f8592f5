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
public final class ActivityExt$DrawActFoolsRewardRes extends MessageNano {
    public static volatile ActivityExt$DrawActFoolsRewardRes[] _emptyArray;

    public ActivityExt$DrawActFoolsRewardRes() {
        clear();
    }

    /**
     * Lazily creates one shared zero-length array under the library lock. The volatile field makes
     * the double-checked read see the finished array.
     */
    public static ActivityExt$DrawActFoolsRewardRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$DrawActFoolsRewardRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$DrawActFoolsRewardRes clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt$DrawActFoolsRewardRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // Skips and discards every field. The loop stops at tag 0 (end of input), or when skipping
        // hits an end-group tag.
        do {
            tag = input.readTag();
            if (tag == 0) {
                break;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ActivityExt$DrawActFoolsRewardRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return ((ActivityExt$DrawActFoolsRewardRes) MessageNano.mergeFrom(new ActivityExt$DrawActFoolsRewardRes(), data));
    }

    public static ActivityExt$DrawActFoolsRewardRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$DrawActFoolsRewardRes().mergeFrom(input);
    }
}
