package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response holding one int64 field, number 1. It is skipped on write when zero, so zero reads back
 * the same as absent.
 */
public final class ArchiveExt$DelArchiveShareRes extends MessageNano {
    public static volatile ArchiveExt$DelArchiveShareRes[] _emptyArray;
    public long archiveId;

    public ArchiveExt$DelArchiveShareRes() {
        clear();
    }

    /**
     * Created once under the shared nano lock. Later calls return the same zero-length array
     * without locking.
     */
    public static ArchiveExt$DelArchiveShareRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ArchiveExt$DelArchiveShareRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ArchiveExt$DelArchiveShareRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ArchiveExt$DelArchiveShareRes(), data);
    }

    public ArchiveExt$DelArchiveShareRes clear() {
        this.archiveId = 0L;
        // -1 marks the cached size as stale after a reset.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long archiveId = this.archiveId;
        // Uses the same zero check as writeTo. If the two disagree, the precomputed length no
        // longer matches the bytes written. Example: archiveId 300 adds 3 bytes, one for the tag
        // and two for the varint.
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
    public ArchiveExt$DelArchiveShareRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Any tag other than 8 (field 1, varint) is skipped and dropped. A false return from
            // parseUnknownField means an end-group tag, which ends this message.
            if (readTag != 8) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.archiveId = codedInputByteBufferNano.readInt64();
            }
        }
    }

    public static ArchiveExt$DelArchiveShareRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ArchiveExt$DelArchiveShareRes().mergeFrom(codedInputByteBufferNano);
    }
}
