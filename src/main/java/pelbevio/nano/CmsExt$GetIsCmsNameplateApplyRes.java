package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response carrying a single boolean, isExists, as field number 1.
 */
public final class CmsExt$GetIsCmsNameplateApplyRes extends MessageNano {
    public static volatile CmsExt$GetIsCmsNameplateApplyRes[] _emptyArray;
    public boolean isExists;

    public static CmsExt$GetIsCmsNameplateApplyRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CmsExt$GetIsCmsNameplateApplyRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public CmsExt$GetIsCmsNameplateApplyRes() {
        clear();
    }

    public CmsExt$GetIsCmsNameplateApplyRes clear() {
        // False is the default and is never written, so a missing field parses as false.
        this.isExists = false;
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.isExists) {
            // A true value always costs 2 bytes, one for the tag and one for the varint.
            return size + CodedOutputByteBufferNano.computeBoolSize(1, this.isExists);
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.isExists) {
            // Only true goes on the wire. Serializing a false message produces no bytes from this
            // class.
            output.writeBool(1, this.isExists);
        }
        super.writeTo(output);
    }

    public CmsExt$GetIsCmsNameplateApplyRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // Tag 8 is field 1 as a varint. readBool treats any nonzero varint as true.
                this.isExists = input.readBool();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static CmsExt$GetIsCmsNameplateApplyRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CmsExt$GetIsCmsNameplateApplyRes().mergeFrom(input);
    }

    public static CmsExt$GetIsCmsNameplateApplyRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CmsExt$GetIsCmsNameplateApplyRes(), data);
    }
}
