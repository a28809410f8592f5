package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Reply with uploadType, status and errMsg as fields 1 to 3. errMsg must not be null.
 */
public final class UresExt$StsCallBackRes extends MessageNano {
    public static volatile UresExt$StsCallBackRes[] _emptyArray;
    public String errMsg;
    public int status;
    public int uploadType;

    public UresExt$StsCallBackRes() {
        clear();
    }

    public static UresExt$StsCallBackRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UresExt$StsCallBackRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public static UresExt$StsCallBackRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return ((UresExt$StsCallBackRes) MessageNano.mergeFrom(new UresExt$StsCallBackRes(), data));
    }

    public UresExt$StsCallBackRes clear() {
        this.uploadType = 0;
        this.status = 0;
        this.errMsg = "";
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int uploadType = this.uploadType;
        if (uploadType != 0) {
            output.writeInt32(1, uploadType);
        }
        // A status of 0 is not written, so a reader cannot tell 0 apart from absent.
        int status = this.status;
        if (status != 0) {
            output.writeInt32(2, status);
        }
        if (!this.errMsg.equals("")) {
            output.writeString(3, this.errMsg);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int uploadType = this.uploadType;
        if (uploadType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, uploadType);
        }
        int status = this.status;
        if (status != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, status);
        }
        // Example: status 1 and errMsg "x" add 2 + 3 = 5 bytes to whatever uploadType contributes.
        return !this.errMsg.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(3, this.errMsg) : size;
    }

    public static UresExt$StsCallBackRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UresExt$StsCallBackRes().mergeFrom(input);
    }

    public UresExt$StsCallBackRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                int value = input.readInt32();
                // Same accepted set as in the request. Any other uploadType is ignored, and the
                // earlier value stays in place.
                if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4 || value == 5 || value == 6 || value == 7 || value == 8 || value == 9 || value == 10 || value == 11 || value == 12 || value == 13 || value == 14 || value == 15 || value == 16 || value == 17 || value == 40 || value == 50 || value == 51 || value == 52 || value == 53) {
                    this.uploadType = value;
                }
            } else if (tag == 16) {
                this.status = input.readInt32();
            } else if (tag == 26) {
                // A repeated field number overwrites the earlier value, so the last errMsg in the
                // input wins.
                this.errMsg = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
