package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with a single int64 field, number 1. Zero is never written, so a zero archiveId and a
 * missing one parse back the same.
 */
public final class ArchiveExt$DelArchiveShareReq extends MessageNano {
    public static volatile ArchiveExt$DelArchiveShareReq[] _emptyArray;
    public long archiveId;

    public ArchiveExt$DelArchiveShareReq() {
        clear();
    }

    /**
     * Shared zero-length array. The volatile field and the second null check under the lock ensure
     * only one instance is ever published.
     */
    public static ArchiveExt$DelArchiveShareReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ArchiveExt$DelArchiveShareReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ArchiveExt$DelArchiveShareReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ArchiveExt$DelArchiveShareReq(), data);
    }

    public ArchiveExt$DelArchiveShareReq clear() {
        this.archiveId = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long archiveId = this.archiveId;
        // Must agree with writeTo. Example: archiveId 1 adds 2 bytes, the tag plus one varint
        // byte. A negative id adds 11, because int64 varints sign-extend to ten bytes.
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
    public ArchiveExt$DelArchiveShareReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // 8 is (1 << 3) | 0, meaning field 1 as a varint. If field 1 appears twice, the last
            // value wins.
            if (readTag != 8) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.archiveId = codedInputByteBufferNano.readInt64();
            }
        }
    }

    public static ArchiveExt$DelArchiveShareReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ArchiveExt$DelArchiveShareReq().mergeFrom(codedInputByteBufferNano);
    }
}
