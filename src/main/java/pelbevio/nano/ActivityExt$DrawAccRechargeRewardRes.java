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
public final class ActivityExt$DrawAccRechargeRewardRes extends MessageNano {
    public static volatile ActivityExt$DrawAccRechargeRewardRes[] _emptyArray;

    public ActivityExt$DrawAccRechargeRewardRes() {
        clear();
    }

    /**
     * Returns one shared zero-length array, created once under the library's lazy-init lock. The
     * field is volatile so the double-checked read sees a fully built array.
     */
    public static ActivityExt$DrawAccRechargeRewardRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$DrawAccRechargeRewardRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$DrawAccRechargeRewardRes clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt$DrawAccRechargeRewardRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // Every field read is skipped and dropped, not kept. Reading stops at tag 0 (end of input)
        // or when skipping meets an end-group tag.
        do {
            tag = input.readTag();
            if (tag == 0) {
                break;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ActivityExt$DrawAccRechargeRewardRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return ((ActivityExt$DrawAccRechargeRewardRes) MessageNano.mergeFrom(new ActivityExt$DrawAccRechargeRewardRes(), data));
    }

    public static ActivityExt$DrawAccRechargeRewardRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$DrawAccRechargeRewardRes().mergeFrom(input);
    }
}
