package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Message with no fields. Any well-formed input parses into an empty instance.
 */
public final class UserExt$DrawGuideRewardReq extends MessageNano {
    public static volatile UserExt$DrawGuideRewardReq[] _emptyArray;

    public static UserExt$DrawGuideRewardReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt$DrawGuideRewardReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserExt$DrawGuideRewardReq() {
        clear();
    }

    public UserExt$DrawGuideRewardReq clear() {
        // -1 forces the size to be recomputed on next use.
        cachedSize = -1;
        return this;
    }

    public UserExt$DrawGuideRewardReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 means the input is exhausted.
            if (tag == 0) {
                return this;
            }
            // Unknown fields are skipped and dropped, not kept for re-serialization. False means
            // an end-group tag, which ends this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static UserExt$DrawGuideRewardReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (UserExt$DrawGuideRewardReq) MessageNano.mergeFrom(new UserExt$DrawGuideRewardReq(), data);
    }

    public static UserExt$DrawGuideRewardReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt$DrawGuideRewardReq().mergeFrom(input);
    }
}
