package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with a single int64 field, userId, sent as field number 1.
 */
public final class CmsExt$GetIsCmsNameplateApplyReq extends MessageNano {
    public static volatile CmsExt$GetIsCmsNameplateApplyReq[] _emptyArray;
    public long userId;

    public static CmsExt$GetIsCmsNameplateApplyReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CmsExt$GetIsCmsNameplateApplyReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public CmsExt$GetIsCmsNameplateApplyReq() {
        clear();
    }

    public CmsExt$GetIsCmsNameplateApplyReq clear() {
        // Resets to the default value, which is never serialized.
        this.userId = 0;
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.userId != 0) {
            // Returns early because userId is the only field. For example, userId 1 adds 2 bytes,
            // and a negative userId adds 11 because of sign extension.
            return size + CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A zero userId writes nothing, so the receiver sees the default.
        if (this.userId != 0) {
            output.writeInt64(1, this.userId);
        }
        super.writeTo(output);
    }

    public CmsExt$GetIsCmsNameplateApplyReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with the varint wire type. Other tags are skipped until the input
            // ends or an end-group tag is read.
            if (tag == 8) {
                this.userId = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static CmsExt$GetIsCmsNameplateApplyReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CmsExt$GetIsCmsNameplateApplyReq().mergeFrom(input);
    }

    public static CmsExt$GetIsCmsNameplateApplyReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CmsExt$GetIsCmsNameplateApplyReq(), data);
    }
}
