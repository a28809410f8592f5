package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Message with six string fields numbered 2 to 7. None of them may be null, because writeTo and
 * computeSerializedSize call equals on each one.
 */
public final class UresExt$FileInfo extends MessageNano {
    public static volatile UresExt$FileInfo[] _emptyArray;
    public String cdnUrl;
    public String cosKey;
    public String cosPath;
    public String fileCdn;
    public String fileName;
    public String filePath;

    public UresExt$FileInfo() {
        clear();
    }

    /**
     * Returns one shared zero-length array. The volatile field and the second null check under the
     * lock make every thread see the same instance.
     */
    public static UresExt$FileInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UresExt$FileInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public static UresExt$FileInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return ((UresExt$FileInfo) MessageNano.mergeFrom(new UresExt$FileInfo(), data));
    }

    public UresExt$FileInfo clear() {
        this.filePath = "";
        this.fileName = "";
        this.fileCdn = "";
        this.cosKey = "";
        this.cosPath = "";
        this.cdnUrl = "";
        // -1 marks the cached size as stale, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Empty strings are skipped. A field set to "" and a field never set read back the same.
        if (!this.filePath.equals("")) {
            output.writeString(2, this.filePath);
        }
        if (!this.fileName.equals("")) {
            output.writeString(3, this.fileName);
        }
        if (!this.fileCdn.equals("")) {
            output.writeString(4, this.fileCdn);
        }
        if (!this.cosKey.equals("")) {
            output.writeString(5, this.cosKey);
        }
        if (!this.cosPath.equals("")) {
            output.writeString(6, this.cosPath);
        }
        if (!this.cdnUrl.equals("")) {
            output.writeString(7, this.cdnUrl);
        }
        super.writeTo(output);
    }

    /**
     * Must count exactly the fields writeTo emits. Example: filePath "abc" adds 1 tag byte, 1
     * length byte and 3 bytes, 5 in all.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.filePath.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.filePath);
        }
        if (!this.fileName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.fileName);
        }
        if (!this.fileCdn.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.fileCdn);
        }
        if (!this.cosKey.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.cosKey);
        }
        if (!this.cosPath.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.cosPath);
        }
        return !this.cdnUrl.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(7, this.cdnUrl) : size;
    }

    public static UresExt$FileInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UresExt$FileInfo().mergeFrom(input);
    }

    public UresExt$FileInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is the field number shifted left by 3, plus wire type 2 for strings. So 18
            // is field 2 and 58 is field 7. Tag 0 means the input is exhausted.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 18) {
                this.filePath = input.readString();
            } else if (tag == 26) {
                this.fileName = input.readString();
            } else if (tag == 34) {
                this.fileCdn = input.readString();
            } else if (tag == 42) {
                this.cosKey = input.readString();
            } else if (tag == 50) {
                this.cosPath = input.readString();
            } else if (tag == 58) {
                this.cdnUrl = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
