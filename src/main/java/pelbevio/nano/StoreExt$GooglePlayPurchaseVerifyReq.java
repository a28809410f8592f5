package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request to verify a purchase. It carries three string fields, numbered 1 to 3, each written
 * length-delimited.
 */
public final class StoreExt$GooglePlayPurchaseVerifyReq extends MessageNano {
    public static volatile StoreExt$GooglePlayPurchaseVerifyReq[] _emptyArray;
    public String packageName;
    public String productId;
    public String token;

    /**
     * Lazily built shared empty array, using the same double-checked pattern under the library
     * lock.
     */
    public static StoreExt$GooglePlayPurchaseVerifyReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt$GooglePlayPurchaseVerifyReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public StoreExt$GooglePlayPurchaseVerifyReq() {
        clear();
    }

    /**
     * An empty string is the default and is never sent, so the receiver cannot tell an empty token
     * from a missing one.
     */
    public StoreExt$GooglePlayPurchaseVerifyReq clear() {
        this.packageName = "";
        this.productId = "";
        this.token = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each check mirrors one in writeTo; if they drift apart, the size no longer matches the
        // output. Example: productId of 10 ASCII chars adds 1 + 1 + 10 = 12.
        if (!this.packageName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.packageName);
        }
        if (!this.productId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.productId);
        }
        if (this.token.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(3, this.token);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.packageName.equals("")) {
            output.writeString(1, this.packageName);
        }
        if (!this.productId.equals("")) {
            output.writeString(2, this.productId);
        }
        if (!this.token.equals("")) {
            output.writeString(3, this.token);
        }
        super.writeTo(output);
    }

    @Override
    public StoreExt$GooglePlayPurchaseVerifyReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Tags 10, 18 and 26 are fields 1 to 3 with wire type 2. Any other field number, or these
        // numbers with a different wire type, is skipped.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.packageName = input.readString();
            } else if (tag == 18) {
                this.productId = input.readString();
            } else if (tag == 26) {
                this.token = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static StoreExt$GooglePlayPurchaseVerifyReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt$GooglePlayPurchaseVerifyReq(), data);
    }

    public static StoreExt$GooglePlayPurchaseVerifyReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt$GooglePlayPurchaseVerifyReq().mergeFrom(input);
    }
}
