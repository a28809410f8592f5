package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FamilyExt$ListFamilyReq extends MessageNano {
    public static volatile FamilyExt$ListFamilyReq[] _emptyArray;
    public int page;
    public int pageNum;

    public static FamilyExt$ListFamilyReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FamilyExt$ListFamilyReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public FamilyExt$ListFamilyReq() {
        clear();
    }

    public FamilyExt$ListFamilyReq clear() {
        this.page = 0;
        this.pageNum = 0;
        this.cachedSize = -1;
        return this;
    }

    public static FamilyExt$ListFamilyReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (FamilyExt$ListFamilyReq) MessageNano.mergeFrom(new FamilyExt$ListFamilyReq(), data);
    }

    public static FamilyExt$ListFamilyReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FamilyExt$ListFamilyReq().mergeFrom(input);
    }

    @Override
    public FamilyExt$ListFamilyReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 8 is field 1 (page) and tag 16 is field 2 (pageNum), both varints (field <<
                // 3 | 0).
                if (tag != 8) {
                    if (tag != 16) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                    } else {
                        // Fields may arrive in any order. A repeated tag overwrites the earlier
                        // value.
                        this.pageNum = input.readInt32();
                    }
                } else {
                    this.page = input.readInt32();
                }
            } else {
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Zero values are omitted, so page 0 and pageNum 0 arrive as unset. A negative int32 is
        // sign-extended and takes 10 bytes.
        if (this.page != 0) {
            output.writeInt32(1, this.page);
        }
        if (this.pageNum != 0) {
            output.writeInt32(2, this.pageNum);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each size is added under the same test writeTo uses. For example, page 1 and pageNum 20
        // give 2 + 2 = 4 bytes: one tag byte and one value byte each.
        if (this.page != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.page);
        }
        if (this.pageNum != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(2, this.pageNum);
        }
        return size;
    }
}
