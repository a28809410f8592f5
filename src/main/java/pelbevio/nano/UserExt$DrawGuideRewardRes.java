package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Fieldless response. Parsing only checks and skips whatever fields arrive.
 */
public final class UserExt$DrawGuideRewardRes extends MessageNano {
    public static volatile UserExt$DrawGuideRewardRes[] _emptyArray;

    public static UserExt$DrawGuideRewardRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt$DrawGuideRewardRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserExt$DrawGuideRewardRes() {
        clear();
    }

    public UserExt$DrawGuideRewardRes clear() {
        cachedSize = -1;
        return this;
    }

    public UserExt$DrawGuideRewardRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // readTag yields 0 at end of input.
            if (tag == 0) {
                return this;
            }
            // Skipped fields are discarded. A false return comes from an end-group tag and stops
            // parsing here; a bad wire type throws instead.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static UserExt$DrawGuideRewardRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Malformed bytes raise InvalidProtocolBufferNanoException.
        return (UserExt$DrawGuideRewardRes) MessageNano.mergeFrom(new UserExt$DrawGuideRewardRes(), data);
    }

    public static UserExt$DrawGuideRewardRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt$DrawGuideRewardRes().mergeFrom(input);
    }
}
