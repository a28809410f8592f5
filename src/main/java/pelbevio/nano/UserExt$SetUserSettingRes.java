package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with no fields. It always encodes to zero bytes, and parsing only skips input.
 */
public final class UserExt$SetUserSettingRes extends MessageNano {
    public static volatile UserExt$SetUserSettingRes[] _emptyArray;

    public static UserExt$SetUserSettingRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt$SetUserSettingRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserExt$SetUserSettingRes() {
        clear();
    }

    public UserExt$SetUserSettingRes clear() {
        // -1 marks the cached size as stale, so it is recomputed on the next query.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Skips each field as unknown until tag 0 or an end-group tag, when parseUnknownField returns
     * false.
     */
    public UserExt$SetUserSettingRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
            if (tag == 0) {
                break;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static UserExt$SetUserSettingRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt$SetUserSettingRes(), data);
    }

    public static UserExt$SetUserSettingRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt$SetUserSettingRes().mergeFrom(input);
    }
}
