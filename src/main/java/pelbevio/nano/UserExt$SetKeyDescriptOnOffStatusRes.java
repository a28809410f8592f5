package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with no fields. It always serializes to zero bytes, and parsing only consumes input.
 */
public final class UserExt$SetKeyDescriptOnOffStatusRes extends MessageNano {
    public static volatile UserExt$SetKeyDescriptOnOffStatusRes[] _emptyArray;

    public static UserExt$SetKeyDescriptOnOffStatusRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt$SetKeyDescriptOnOffStatusRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserExt$SetKeyDescriptOnOffStatusRes() {
        clear();
    }

    public UserExt$SetKeyDescriptOnOffStatusRes clear() {
        // -1 marks the cached size as stale, so it is recomputed on the next query.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Unknown fields are skipped until tag 0 ends the input or an end-group tag makes
     * parseUnknownField return false.
     */
    public UserExt$SetKeyDescriptOnOffStatusRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
            if (tag == 0) {
                break;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static UserExt$SetKeyDescriptOnOffStatusRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt$SetKeyDescriptOnOffStatusRes(), data);
    }

    public static UserExt$SetKeyDescriptOnOffStatusRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt$SetKeyDescriptOnOffStatusRes().mergeFrom(input);
    }
}
