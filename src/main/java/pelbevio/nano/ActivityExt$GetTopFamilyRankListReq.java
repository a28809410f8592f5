package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Paged request with four int32 fields, numbered 1 to 4 in the order rankType, kind, page,
 * pageNum. Zero values are left off the wire.
 */
public final class ActivityExt$GetTopFamilyRankListReq extends MessageNano {
    public static volatile ActivityExt$GetTopFamilyRankListReq[] _emptyArray;
    public int kind;
    public int page;
    public int pageNum;
    public int rankType;

    public static ActivityExt$GetTopFamilyRankListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$GetTopFamilyRankListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$GetTopFamilyRankListReq() {
        clear();
    }

    public ActivityExt$GetTopFamilyRankListReq clear() {
        this.rankType = 0;
        this.kind = 0;
        this.page = 0;
        this.pageNum = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Fields go out in field-number order. A negative int32 is sign-extended and costs 10
        // bytes as a varint.
        if (this.rankType != 0) {
            codedOutputByteBufferNano.writeInt32(1, this.rankType);
        }
        if (this.kind != 0) {
            codedOutputByteBufferNano.writeInt32(2, this.kind);
        }
        if (this.page != 0) {
            codedOutputByteBufferNano.writeInt32(3, this.page);
        }
        if (this.pageNum != 0) {
            codedOutputByteBufferNano.writeInt32(4, this.pageNum);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        // Mirrors the zero checks in writeTo field for field. Any mismatch makes the written bytes
        // disagree with the reported size.
        int computeSerializedSize = super.computeSerializedSize();
        if (this.rankType != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.rankType);
        }
        if (this.kind != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, this.kind);
        }
        if (this.page != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, this.page);
        }
        if (this.pageNum != 0) {
            return computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(4, this.pageNum);
        }
        return computeSerializedSize;
    }

    @Override
    public ActivityExt$GetTopFamilyRankListReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            // The varint fields 1 to 4 arrive as tags 8, 16, 24 and 32, which is the field number
            // times 8. A tag of 0 means end of input.
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Merging into an object that was not cleared overwrites only the fields present in
            // the input. When a field repeats, the last value wins.
            if (readTag == 8) {
                this.rankType = codedInputByteBufferNano.readInt32();
            } else if (readTag == 16) {
                this.kind = codedInputByteBufferNano.readInt32();
            } else if (readTag == 24) {
                this.page = codedInputByteBufferNano.readInt32();
            } else if (readTag == 32) {
                this.pageNum = codedInputByteBufferNano.readInt32();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public static ActivityExt$GetTopFamilyRankListReq parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$GetTopFamilyRankListReq(), bArr);
    }

    public static ActivityExt$GetTopFamilyRankListReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ActivityExt$GetTopFamilyRankListReq().mergeFrom(codedInputByteBufferNano);
    }
}
