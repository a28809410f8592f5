package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with no fields. It always encodes to zero bytes, and parsing only skips input.
 */
public final class UserExt$SetUpdateSexPasswdReq extends MessageNano {
    public static volatile UserExt$SetUpdateSexPasswdReq[] _emptyArray;

    public static UserExt$SetUpdateSexPasswdReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt$SetUpdateSexPasswdReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserExt$SetUpdateSexPasswdReq() {
        clear();
    }

    public UserExt$SetUpdateSexPasswdReq clear() {
        // -1 marks the cached size as stale, so it is recomputed on the next query.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Skips each field as unknown until tag 0 or an end-group tag, when parseUnknownField returns
     * false.
     */
    public UserExt$SetUpdateSexPasswdReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
            if (tag == 0) {
                break;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static UserExt$SetUpdateSexPasswdReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt$SetUpdateSexPasswdReq(), data);
    }

    public static UserExt$SetUpdateSexPasswdReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt$SetUpdateSexPasswdReq().mergeFrom(input);
    }
}
