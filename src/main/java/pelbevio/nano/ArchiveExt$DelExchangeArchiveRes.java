package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with one int64 field, number 1. Zero is the default and is not serialized.
 */
public final class ArchiveExt$DelExchangeArchiveRes extends MessageNano {
    public static volatile ArchiveExt$DelExchangeArchiveRes[] _emptyArray;
    public long archiveId;

    public ArchiveExt$DelExchangeArchiveRes() {
        clear();
    }

    /**
     * Returns the same zero-length array on every call after the first. The lock is taken only
     * while it is still null.
     */
    public static ArchiveExt$DelExchangeArchiveRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ArchiveExt$DelExchangeArchiveRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ArchiveExt$DelExchangeArchiveRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ArchiveExt$DelExchangeArchiveRes(), data);
    }

    public ArchiveExt$DelExchangeArchiveRes clear() {
        this.archiveId = 0L;
        // -1 invalidates any size computed before the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long archiveId = this.archiveId;
        // Example: archiveId 16384 adds 4 bytes, one tag byte and three varint bytes. Zero adds
        // none.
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
    public ArchiveExt$DelExchangeArchiveRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Only tag 8 (field 1, varint) is read. Other tags are skipped and not kept, so they
            // are lost on re-serialization.
            if (readTag != 8) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.archiveId = codedInputByteBufferNano.readInt64();
            }
        }
    }

    /**
     * Parses into a fresh instance, so nothing carries over from earlier calls.
     */
    public static ArchiveExt$DelExchangeArchiveRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ArchiveExt$DelExchangeArchiveRes().mergeFrom(codedInputByteBufferNano);
    }
}
