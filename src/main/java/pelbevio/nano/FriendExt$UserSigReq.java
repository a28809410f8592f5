package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Carries no fields, so every field on the wire is skipped and any input parses to the same empty
 * request.
 */
public final class FriendExt$UserSigReq extends MessageNano {
    public static volatile FriendExt$UserSigReq[] _emptyArray;

    /**
     * Double-checked lazy init. The volatile field makes readers see the fully built shared
     * zero-length array.
     */
    public static FriendExt$UserSigReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt$UserSigReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public FriendExt$UserSigReq() {
        clear();
    }

    public FriendExt$UserSigReq clear() {
        cachedSize = -1;
        return this;
    }

    @Override
    public FriendExt$UserSigReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 marks the end of the input.
            if (tag == 0) {
                return this;
            }
            if (WireFormatNano.parseUnknownField(input, tag)) {
                continue;
            }
            // parseUnknownField returned false, which ends this message, as at an end-group tag.
            return this;
        }
    }

    public static FriendExt$UserSigReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt$UserSigReq(), data);
    }

    public static FriendExt$UserSigReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt$UserSigReq().mergeFrom(input);
    }
}
