package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Token request with uploadType as field 1 and fileName as field 2. fileName must not be null.
 */
public final class UresExt$StsGetTokenReq extends MessageNano {
    public static volatile UresExt$StsGetTokenReq[] _emptyArray;
    public String fileName;
    public int uploadType;

    public UresExt$StsGetTokenReq() {
        clear();
    }

    public static UresExt$StsGetTokenReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UresExt$StsGetTokenReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static UresExt$StsGetTokenReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return ((UresExt$StsGetTokenReq) MessageNano.mergeFrom(new UresExt$StsGetTokenReq(), data));
    }

    /**
     * Resets every field to its default and marks the cached size stale with -1. The constructor
     * relies on this to initialize the fields.
     */
    public UresExt$StsGetTokenReq clear() {
        this.uploadType = 0;
        this.fileName = "";
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int uploadType = this.uploadType;
        if (uploadType != 0) {
            output.writeInt32(1, uploadType);
        }
        // An empty fileName is left out of the output entirely.
        if (!this.fileName.equals("")) {
            output.writeString(2, this.fileName);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int uploadType = this.uploadType;
        if (uploadType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, uploadType);
        }
        // Example: fileName "a.png" with uploadType 0 gives 1 + 1 + 5 = 7 bytes.
        return !this.fileName.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(2, this.fileName) : size;
    }

    public static UresExt$StsGetTokenReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UresExt$StsGetTokenReq().mergeFrom(input);
    }

    public UresExt$StsGetTokenReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                int value = input.readInt32();
                // Unlisted values are silently dropped rather than failing the parse.
                if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4 || value == 5 || value == 6 || value == 7 || value == 8 || value == 9 || value == 10 || value == 11 || value == 12 || value == 13 || value == 14 || value == 15 || value == 16 || value == 17 || value == 40 || value == 50 || value == 51 || value == 52 || value == 53) {
                    this.uploadType = value;
                }
            } else if (tag == 18) {
                // Tag 18 is field 2, length-delimited.
                this.fileName = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
