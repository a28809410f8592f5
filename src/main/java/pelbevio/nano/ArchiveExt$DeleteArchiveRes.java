package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with no fields. Its serialized form is only what the base class writes.
 */
public final class ArchiveExt$DeleteArchiveRes extends MessageNano {
    public static volatile ArchiveExt$DeleteArchiveRes[] _emptyArray;

    public ArchiveExt$DeleteArchiveRes() {
        clear();
    }

    public static ArchiveExt$DeleteArchiveRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ArchiveExt$DeleteArchiveRes[0];
                }
            }
        }
        // Same zero-length array on every call.
        return _emptyArray;
    }

    public static ArchiveExt$DeleteArchiveRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ArchiveExt$DeleteArchiveRes(), data);
    }

    public ArchiveExt$DeleteArchiveRes clear() {
        this.cachedSize = -1;
        return this;
    }

    /**
     * Skips every incoming field, so any content is accepted and discarded. Tag 0 or an end-group
     * tag ends the loop.
     */
    @Override // com.google.protobuf.nano.MessageNano
    public ArchiveExt$DeleteArchiveRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        int readTag;
        do {
            readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
        } while (WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag));
        return this;
    }

    /**
     * A fresh instance is used, so nothing from earlier parses remains.
     */
    public static ArchiveExt$DeleteArchiveRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ArchiveExt$DeleteArchiveRes().mergeFrom(codedInputByteBufferNano);
    }
}
