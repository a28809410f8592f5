package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with no fields. It serializes to zero bytes, and clear only resets the size cache.
 */
public final class StoreExt$InquiryPostGiftPageReq extends MessageNano {
    public static volatile StoreExt$InquiryPostGiftPageReq[] _emptyArray;

    public static StoreExt$InquiryPostGiftPageReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt$InquiryPostGiftPageReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public StoreExt$InquiryPostGiftPageReq() {
        clear();
    }

    public StoreExt$InquiryPostGiftPageReq clear() {
        this.cachedSize = -1;
        return this;
    }

    /**
     * Every tag is skipped. The loop ends at tag 0 (end of input) or at an end-group tag.
     */
    @Override
    public StoreExt$InquiryPostGiftPageReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException when the bytes are malformed.
     */
    public static StoreExt$InquiryPostGiftPageReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt$InquiryPostGiftPageReq(), data);
    }

    public static StoreExt$InquiryPostGiftPageReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt$InquiryPostGiftPageReq().mergeFrom(input);
    }
}
