package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request whose only field is int64 archiveId, number 1. Zero means unset and is not sent.
 */
public final class ArchiveExt$DelExchangeArchiveReq extends MessageNano {
    public static volatile ArchiveExt$DelExchangeArchiveReq[] _emptyArray;
    public long archiveId;

    public ArchiveExt$DelExchangeArchiveReq() {
        clear();
    }

    /**
     * Double-checked lazy init. The volatile field makes the fully built array visible to threads
     * that skip the lock.
     */
    public static ArchiveExt$DelExchangeArchiveReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ArchiveExt$DelExchangeArchiveReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ArchiveExt$DelExchangeArchiveReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ArchiveExt$DelExchangeArchiveReq(), data);
    }

    public ArchiveExt$DelExchangeArchiveReq clear() {
        this.archiveId = 0L;
        // The size cache is reset together with the fields, so a stale length is not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long archiveId = this.archiveId;
        // A zero id contributes nothing. Otherwise it costs 1 tag byte plus 1 to 10 varint bytes:
        // 127 takes 1, 128 takes 2, and negatives take 10.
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
    public ArchiveExt$DelExchangeArchiveReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // readTag yields 0 at end of input, which is the normal exit.
            if (readTag == 0) {
                return this;
            }
            if (readTag != 8) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                // Reading overwrites rather than adds, so merging into a used instance keeps the
                // last archiveId seen.
                this.archiveId = codedInputByteBufferNano.readInt64();
            }
        }
    }

    public static ArchiveExt$DelExchangeArchiveReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ArchiveExt$DelExchangeArchiveReq().mergeFrom(codedInputByteBufferNano);
    }
}
