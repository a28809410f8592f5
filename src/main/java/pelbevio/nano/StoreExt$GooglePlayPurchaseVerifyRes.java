package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Reply to a verification, holding one int32 price as field 1 (tag 8, varint).
 */
public final class StoreExt$GooglePlayPurchaseVerifyRes extends MessageNano {
    public static volatile StoreExt$GooglePlayPurchaseVerifyRes[] _emptyArray;
    public int price;

    public static StoreExt$GooglePlayPurchaseVerifyRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt$GooglePlayPurchaseVerifyRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public StoreExt$GooglePlayPurchaseVerifyRes() {
        clear();
    }

    /**
     * A price of 0 is the default and is never written, so a zero price and a missing field read
     * back the same.
     */
    public StoreExt$GooglePlayPurchaseVerifyRes clear() {
        this.price = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // int32 values are varints, and negatives are sign-extended to 10 bytes. Price 150 costs 1
        // tag byte + 2 = 3, while price -1 costs 1 + 10 = 11.
        int i = this.price;
        if (i != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int i = this.price;
        if (i != 0) {
            output.writeInt32(1, i);
        }
        super.writeTo(output);
    }

    @Override
    public StoreExt$GooglePlayPurchaseVerifyRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Only tag 8 (field 1, wire type 0) sets price. Field 1 sent with another wire
                // type is skipped as unknown.
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.price = input.readInt32();
                }
            } else {
                return this;
            }
        }
    }

    public static StoreExt$GooglePlayPurchaseVerifyRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt$GooglePlayPurchaseVerifyRes(), data);
    }

    public static StoreExt$GooglePlayPurchaseVerifyRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt$GooglePlayPurchaseVerifyRes().mergeFrom(input);
    }
}
