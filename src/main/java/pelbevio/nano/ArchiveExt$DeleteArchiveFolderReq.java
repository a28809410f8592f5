package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with two int64 fields, gameId as number 1 and folderId as number 2. Each is left off the
 * wire when zero.
 */
public final class ArchiveExt$DeleteArchiveFolderReq extends MessageNano {
    public static volatile ArchiveExt$DeleteArchiveFolderReq[] _emptyArray;
    public long folderId;
    public long gameId;

    public ArchiveExt$DeleteArchiveFolderReq() {
        clear();
    }

    /**
     * Lazily built shared empty array. The second check inside the lock stops two threads from
     * each assigning one.
     */
    public static ArchiveExt$DeleteArchiveFolderReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ArchiveExt$DeleteArchiveFolderReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ArchiveExt$DeleteArchiveFolderReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ArchiveExt$DeleteArchiveFolderReq(), data);
    }

    public ArchiveExt$DeleteArchiveFolderReq clear() {
        this.gameId = 0L;
        this.folderId = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        // Sums both fields using the same zero checks and field numbers as writeTo. Example:
        // gameId 5 and folderId 200 give 2 + 3 = 5 bytes.
        int computeSerializedSize = super.computeSerializedSize();
        long gameId = this.gameId;
        if (gameId != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, gameId);
        }
        long folderId = this.folderId;
        return folderId != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(2, folderId) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Fields are written in ascending number order. The parser below accepts them in any
        // order.
        long gameId = this.gameId;
        if (gameId != 0) {
            codedOutputByteBufferNano.writeInt64(1, gameId);
        }
        long folderId = this.folderId;
        if (folderId != 0) {
            codedOutputByteBufferNano.writeInt64(2, folderId);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ArchiveExt$DeleteArchiveFolderReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // 8 is field 1 and 16 is field 2, both varint ((n << 3) | 0). Other tags are skipped
            // without being kept.
            if (readTag != 8) {
                if (readTag != 16) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    this.folderId = codedInputByteBufferNano.readInt64();
                }
            } else {
                this.gameId = codedInputByteBufferNano.readInt64();
            }
        }
    }

    /**
     * Starts from cleared defaults, so any field missing from the input stays zero.
     */
    public static ArchiveExt$DeleteArchiveFolderReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ArchiveExt$DeleteArchiveFolderReq().mergeFrom(codedInputByteBufferNano);
    }
}
