package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Reply holding a nested token and file info, plus three int fields. A null nested message means
 * that field is absent.
 */
public final class UresExt$StsGetTokenRes extends MessageNano {
    public static volatile UresExt$StsGetTokenRes[] _emptyArray;
    public UresExt$FileInfo file;
    public int osType;
    public int osTypeNew;
    public UresExt$StsToken token;
    public int uploadType;

    public UresExt$StsGetTokenRes() {
        clear();
    }

    public static UresExt$StsGetTokenRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UresExt$StsGetTokenRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public static UresExt$StsGetTokenRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return ((UresExt$StsGetTokenRes) MessageNano.mergeFrom(new UresExt$StsGetTokenRes(), data));
    }

    public UresExt$StsGetTokenRes clear() {
        // Nested messages are reset to null, not to empty instances, so callers must check them
        // before use.
        this.token = null;
        this.file = null;
        this.uploadType = 0;
        this.osType = 0;
        this.osTypeNew = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        UresExt$StsToken token = this.token;
        if (token != null) {
            // Written with a length prefix taken from the nested message's own serialized size.
            output.writeMessage(1, token);
        }
        UresExt$FileInfo file = this.file;
        if (file != null) {
            output.writeMessage(2, file);
        }
        int uploadType = this.uploadType;
        if (uploadType != 0) {
            output.writeInt32(3, uploadType);
        }
        int osType = this.osType;
        if (osType != 0) {
            output.writeInt32(4, osType);
        }
        int osTypeNew = this.osTypeNew;
        if (osTypeNew != 0) {
            output.writeInt32(5, osTypeNew);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        UresExt$StsToken token = this.token;
        if (token != null) {
            // Example: a token whose body is 10 bytes costs 1 tag byte + 1 length byte + 10 = 12
            // bytes here.
            size += CodedOutputByteBufferNano.computeMessageSize(1, token);
        }
        UresExt$FileInfo file = this.file;
        if (file != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, file);
        }
        int uploadType = this.uploadType;
        if (uploadType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, uploadType);
        }
        int osType = this.osType;
        if (osType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, osType);
        }
        int osTypeNew = this.osTypeNew;
        return osTypeNew != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(5, osTypeNew) : size;
    }

    public static UresExt$StsGetTokenRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UresExt$StsGetTokenRes().mergeFrom(input);
    }

    public UresExt$StsGetTokenRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // An existing instance is reused. A second occurrence of field 1 merges into the
                // first instead of replacing it.
                if (this.token == null) {
                    this.token = new UresExt$StsToken();
                }
                input.readMessage(this.token);
            } else if (tag == 18) {
                if (this.file == null) {
                    this.file = new UresExt$FileInfo();
                }
                input.readMessage(this.file);
            } else if (tag == 24) {
                int value = input.readInt32();
                if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4 || value == 5 || value == 6 || value == 7 || value == 8 || value == 9 || value == 10 || value == 11 || value == 12 || value == 13 || value == 14 || value == 15 || value == 16 || value == 17 || value == 40 || value == 50 || value == 51 || value == 52 || value == 53) {
                    this.uploadType = value;
                }
            } else if (tag == 32) {
                // osType is stored unchecked, while osTypeNew below accepts only 0, 1 or 2.
                this.osType = input.readInt32();
            } else if (tag == 40) {
                int osTypeValue = input.readInt32();
                // Any other value is dropped, and osTypeNew keeps its previous value.
                if (osTypeValue == 0 || osTypeValue == 1 || osTypeValue == 2) {
                    this.osTypeNew = osTypeValue;
                }
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
