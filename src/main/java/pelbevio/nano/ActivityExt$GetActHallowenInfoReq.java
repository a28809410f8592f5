package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with no fields. The base size and write methods add nothing, so it always encodes to
 * zero bytes.
 */
public final class ActivityExt$GetActHallowenInfoReq extends MessageNano {
    public static volatile ActivityExt$GetActHallowenInfoReq[] _emptyArray;

    /**
     * Zero-length array created once under the library lock; volatile keeps the double check
     * correct.
     */
    public static ActivityExt$GetActHallowenInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$GetActHallowenInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$GetActHallowenInfoReq() {
        clear();
    }

    public ActivityExt$GetActHallowenInfoReq clear() {
        this.cachedSize = -1;
        return this;
    }

    /**
     * Skips every tag. It returns at end of input (tag 0) or at an end-group tag, where
     * parseUnknownField returns false.
     */
    public ActivityExt$GetActHallowenInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
            if (tag == 0) {
                return this;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ActivityExt$GetActHallowenInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (ActivityExt$GetActHallowenInfoReq) MessageNano.mergeFrom(new ActivityExt$GetActHallowenInfoReq(), data);
    }

    public static ActivityExt$GetActHallowenInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$GetActHallowenInfoReq().mergeFrom(input);
    }
}
