package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with no fields. It encodes to zero bytes through the inherited MessageNano methods.
 */
public final class UserExt$SetUpdateSexPasswdRes extends MessageNano {
    public static volatile UserExt$SetUpdateSexPasswdRes[] _emptyArray;

    public static UserExt$SetUpdateSexPasswdRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt$SetUpdateSexPasswdRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserExt$SetUpdateSexPasswdRes() {
        clear();
    }

    public UserExt$SetUpdateSexPasswdRes clear() {
        // -1 marks the cached size as stale, so it is recomputed on the next query.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Skips each field as unknown until tag 0 ends input or parseUnknownField returns false on an
     * end-group tag.
     */
    public UserExt$SetUpdateSexPasswdRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
            if (tag == 0) {
                break;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static UserExt$SetUpdateSexPasswdRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt$SetUpdateSexPasswdRes(), data);
    }

    public static UserExt$SetUpdateSexPasswdRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt$SetUpdateSexPasswdRes().mergeFrom(input);
    }
}
