package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with no fields. Any content on the wire is skipped and nothing is kept, so a parsed
 * instance carries no data.
 */
public final class UserExt$ReportPlayGameTimeRes extends MessageNano {
    public static volatile UserExt$ReportPlayGameTimeRes[] _emptyArray;

    /**
     * Shared zero-length array, created once under the library-wide lock. The volatile field makes
     * the unlocked double-checked read see a fully built array.
     */
    public static UserExt$ReportPlayGameTimeRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt$ReportPlayGameTimeRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserExt$ReportPlayGameTimeRes() {
        clear();
    }

    public UserExt$ReportPlayGameTimeRes clear() {
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public UserExt$ReportPlayGameTimeRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        // readTag returns 0 at end of input. parseUnknownField returns false on an end-group tag,
        // which also stops the loop.
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    break;
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static UserExt$ReportPlayGameTimeRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt$ReportPlayGameTimeRes(), data);
    }

    public static UserExt$ReportPlayGameTimeRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new UserExt$ReportPlayGameTimeRes().mergeFrom(codedInputByteBufferNano);
    }
}
