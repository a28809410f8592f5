package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with one int64 field, archiveId, number 1. A zero value is never written.
 */
public final class ArchiveExt$ExchangeArchiveReq extends MessageNano {
    public static volatile ArchiveExt$ExchangeArchiveReq[] _emptyArray;
    public long archiveId;

    public ArchiveExt$ExchangeArchiveReq() {
        clear();
    }

    /**
     * Double-checked lazy init on the shared nano lock. All callers get one zero-length array.
     */
    public static ArchiveExt$ExchangeArchiveReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ArchiveExt$ExchangeArchiveReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ArchiveExt$ExchangeArchiveReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ArchiveExt$ExchangeArchiveReq(), data);
    }

    public ArchiveExt$ExchangeArchiveReq clear() {
        this.archiveId = 0L;
        // -1 forces the size to be recomputed after a reset.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long archiveId = this.archiveId;
        // Must match writeTo. Example: archiveId 2 adds 2 bytes, while any negative id adds 11.
        return archiveId != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(1, archiveId) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        long archiveId = this.archiveId;
        if (archiveId != 0) {
            codedOutputByteBufferNano.writeInt64(1, archiveId);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ArchiveExt$ExchangeArchiveReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // 8 is (1 << 3) | 0, field 1 as a varint. Unknown tags are skipped and dropped, and a
            // false return from parseUnknownField ends parsing.
            if (readTag != 8) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.archiveId = codedInputByteBufferNano.readInt64();
            }
        }
    }

    public static ArchiveExt$ExchangeArchiveReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ArchiveExt$ExchangeArchiveReq().mergeFrom(codedInputByteBufferNano);
    }
}
