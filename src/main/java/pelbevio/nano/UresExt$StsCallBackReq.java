package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request carrying uploadType as field 1 and data as field 2. data must not be null.
 */
public final class UresExt$StsCallBackReq extends MessageNano {
    public static volatile UresExt$StsCallBackReq[] _emptyArray;
    public String data;
    public int uploadType;

    public UresExt$StsCallBackReq() {
        clear();
    }

    public static UresExt$StsCallBackReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UresExt$StsCallBackReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static UresExt$StsCallBackReq parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        return ((UresExt$StsCallBackReq) MessageNano.mergeFrom(new UresExt$StsCallBackReq(), bytes));
    }

    public UresExt$StsCallBackReq clear() {
        this.uploadType = 0;
        this.data = "";
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Zero is the default and is not written. A negative value would take 10 bytes as a
        // sign-extended varint.
        int uploadType = this.uploadType;
        if (uploadType != 0) {
            output.writeInt32(1, uploadType);
        }
        if (!this.data.equals("")) {
            output.writeString(2, this.data);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int uploadType = this.uploadType;
        if (uploadType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, uploadType);
        }
        // Example: uploadType 5 and data "ab" give 2 + 4 = 6 bytes.
        return !this.data.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(2, this.data) : size;
    }

    public static UresExt$StsCallBackReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UresExt$StsCallBackReq().mergeFrom(input);
    }

    public UresExt$StsCallBackReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 encoded as a varint.
            if (tag == 8) {
                int value = input.readInt32();
                // Values outside this set are dropped. uploadType then keeps whatever it held
                // before, which is 0 on a fresh message.
                if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4 || value == 5 || value == 6 || value == 7 || value == 8 || value == 9 || value == 10 || value == 11 || value == 12 || value == 13 || value == 14 || value == 15 || value == 16 || value == 17 || value == 40 || value == 50 || value == 51 || value == 52 || value == 53) {
                    this.uploadType = value;
                }
            } else if (tag == 18) {
                this.data = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
