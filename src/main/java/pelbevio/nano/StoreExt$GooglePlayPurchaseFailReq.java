package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request reporting a failed purchase. It carries three string fields, numbered 1 to 3, and each
 * is written length-delimited.
 */
public final class StoreExt$GooglePlayPurchaseFailReq extends MessageNano {
    public static volatile StoreExt$GooglePlayPurchaseFailReq[] _emptyArray;
    public String googleOrderId;
    public String orderId;
    public String reason;

    /**
     * One shared zero-length array, built once under the library lock. The field is volatile so
     * the unlocked first check sees a fully built array.
     */
    public static StoreExt$GooglePlayPurchaseFailReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt$GooglePlayPurchaseFailReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public StoreExt$GooglePlayPurchaseFailReq() {
        clear();
    }

    /**
     * Empty strings are the defaults and are never written, so an empty value and an absent field
     * read back the same. cachedSize -1 marks the size as not yet computed.
     */
    public StoreExt$GooglePlayPurchaseFailReq clear() {
        this.orderId = "";
        this.googleOrderId = "";
        this.reason = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // These checks must match writeTo field for field, or the size will disagree with the
        // bytes written. Example: orderId "abc" adds 1 tag byte + 1 length byte + 3 UTF-8 bytes =
        // 5.
        if (!this.orderId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.orderId);
        }
        if (!this.googleOrderId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.googleOrderId);
        }
        if (this.reason.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(3, this.reason);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.orderId.equals("")) {
            output.writeString(1, this.orderId);
        }
        if (!this.googleOrderId.equals("")) {
            output.writeString(2, this.googleOrderId);
        }
        if (!this.reason.equals("")) {
            output.writeString(3, this.reason);
        }
        super.writeTo(output);
    }

    @Override
    public StoreExt$GooglePlayPurchaseFailReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // A tag is the field number shifted left 3 plus wire type 2, so 10, 18 and 26 are fields
        // 1, 2 and 3. Tag 0 means end of input. A field seen twice keeps its last value.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.orderId = input.readString();
            } else if (tag == 18) {
                this.googleOrderId = input.readString();
            } else if (tag == 26) {
                this.reason = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static StoreExt$GooglePlayPurchaseFailReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt$GooglePlayPurchaseFailReq(), data);
    }

    public static StoreExt$GooglePlayPurchaseFailReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt$GooglePlayPurchaseFailReq().mergeFrom(input);
    }
}
