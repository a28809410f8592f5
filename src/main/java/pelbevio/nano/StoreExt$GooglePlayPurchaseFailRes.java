package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Reply with no fields. It serializes to zero bytes, and clear only resets the size cache.
 */
public final class StoreExt$GooglePlayPurchaseFailRes extends MessageNano {
    public static volatile StoreExt$GooglePlayPurchaseFailRes[] _emptyArray;

    public static StoreExt$GooglePlayPurchaseFailRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt$GooglePlayPurchaseFailRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public StoreExt$GooglePlayPurchaseFailRes() {
        clear();
    }

    public StoreExt$GooglePlayPurchaseFailRes clear() {
        this.cachedSize = -1;
        return this;
    }

    /**
     * Every tag is skipped, so a reply that carries fields still parses. Tag 0 (end of input) or
     * an end-group tag stops the loop.
     */
    @Override
    public StoreExt$GooglePlayPurchaseFailRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
    public static StoreExt$GooglePlayPurchaseFailRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt$GooglePlayPurchaseFailRes(), data);
    }

    public static StoreExt$GooglePlayPurchaseFailRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt$GooglePlayPurchaseFailRes().mergeFrom(input);
    }
}
