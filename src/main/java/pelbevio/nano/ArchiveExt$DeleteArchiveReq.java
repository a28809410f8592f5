package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with two int64 fields, gameId as number 1 and archiveId as number 2. Either is omitted
 * when zero, so zero and absent cannot be told apart.
 */
public final class ArchiveExt$DeleteArchiveReq extends MessageNano {
    public static volatile ArchiveExt$DeleteArchiveReq[] _emptyArray;
    public long archiveId;
    public long gameId;

    public ArchiveExt$DeleteArchiveReq() {
        clear();
    }

    /**
     * Single shared zero-length array. Because the field is volatile, the unlocked first check
     * sees only a complete array.
     */
    public static ArchiveExt$DeleteArchiveReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ArchiveExt$DeleteArchiveReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ArchiveExt$DeleteArchiveReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ArchiveExt$DeleteArchiveReq(), data);
    }

    /**
     * Both fields go back to zero and the cached size is marked stale with -1.
     */
    public ArchiveExt$DeleteArchiveReq clear() {
        this.gameId = 0L;
        this.archiveId = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        // Example: gameId 1 and archiveId -1 give 2 + 11 = 13 bytes, since the negative value
        // takes ten varint bytes.
        int computeSerializedSize = super.computeSerializedSize();
        long gameId = this.gameId;
        if (gameId != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, gameId);
        }
        long archiveId = this.archiveId;
        return archiveId != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(2, archiveId) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // The zero checks here must stay identical to computeSerializedSize, or the written length
        // differs from the computed one.
        long gameId = this.gameId;
        if (gameId != 0) {
            codedOutputByteBufferNano.writeInt64(1, gameId);
        }
        long archiveId = this.archiveId;
        if (archiveId != 0) {
            codedOutputByteBufferNano.writeInt64(2, archiveId);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ArchiveExt$DeleteArchiveReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is gameId and tag 16 is archiveId. A matching field number sent with another
            // wire type produces a different tag and is skipped.
            if (readTag != 8) {
                if (readTag != 16) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    this.archiveId = codedInputByteBufferNano.readInt64();
                }
            } else {
                this.gameId = codedInputByteBufferNano.readInt64();
            }
        }
    }

    /**
     * Reads until end of input or an end-group tag, whichever comes first.
     */
    public static ArchiveExt$DeleteArchiveReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ArchiveExt$DeleteArchiveReq().mergeFrom(codedInputByteBufferNano);
    }
}
