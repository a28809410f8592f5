package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with no fields of its own. writeTo and computeSerializedSize are not overridden, so it
 * contributes no field bytes.
 */
public final class ArchiveExt$DeleteArchiveFolderRes extends MessageNano {
    public static volatile ArchiveExt$DeleteArchiveFolderRes[] _emptyArray;

    public ArchiveExt$DeleteArchiveFolderRes() {
        clear();
    }

    public static ArchiveExt$DeleteArchiveFolderRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ArchiveExt$DeleteArchiveFolderRes[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Empty input yields a valid message with nothing set.
     */
    public static ArchiveExt$DeleteArchiveFolderRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ArchiveExt$DeleteArchiveFolderRes(), data);
    }

    public ArchiveExt$DeleteArchiveFolderRes clear() {
        this.cachedSize = -1;
        return this;
    }

    /**
     * Every tag is skipped as unknown. The loop stops at end of input (tag 0) or when
     * parseUnknownField returns false on an end-group tag.
     */
    @Override // com.google.protobuf.nano.MessageNano
    public ArchiveExt$DeleteArchiveFolderRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        int readTag;
        do {
            readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
        } while (WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag));
        return this;
    }

    public static ArchiveExt$DeleteArchiveFolderRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ArchiveExt$DeleteArchiveFolderRes().mergeFrom(codedInputByteBufferNano);
    }
}
