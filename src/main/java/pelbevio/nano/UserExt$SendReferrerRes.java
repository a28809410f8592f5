package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with no fields. Writing and sizing are inherited from MessageNano, so an instance
 * encodes to zero bytes.
 */
public final class UserExt$SendReferrerRes extends MessageNano {
    public static volatile UserExt$SendReferrerRes[] _emptyArray;

    public static UserExt$SendReferrerRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt$SendReferrerRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserExt$SendReferrerRes() {
        clear();
    }

    public UserExt$SendReferrerRes clear() {
        // -1 marks the cached size as stale, so it is recomputed on the next query.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Every field is skipped as unknown. The loop stops at end of input (tag 0) or when
     * parseUnknownField returns false on an end-group tag.
     */
    public UserExt$SendReferrerRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
            if (tag == 0) {
                break;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static UserExt$SendReferrerRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt$SendReferrerRes(), data);
    }

    public static UserExt$SendReferrerRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt$SendReferrerRes().mergeFrom(input);
    }
}
