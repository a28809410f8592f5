package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * This request has no fields of its own. It encodes to zero bytes, and any input that parses
 * cleanly yields an instance equal to a fresh one.
 */
public final class AuthExt$AbandonCancelAccountReq extends MessageNano {
    public static volatile AuthExt$AbandonCancelAccountReq[] _emptyArray;

    /**
     * Double-checked locking on the volatile field means every caller shares a single zero-length
     * array built once.
     */
    public static AuthExt$AbandonCancelAccountReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AuthExt$AbandonCancelAccountReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public AuthExt$AbandonCancelAccountReq() {
        clear();
    }

    public AuthExt$AbandonCancelAccountReq clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public AuthExt$AbandonCancelAccountReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Each tag from a newer schema is read past and dropped. The loop only stops early
            // when the library reports an end-group tag.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static AuthExt$AbandonCancelAccountReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AuthExt$AbandonCancelAccountReq(), data);
    }

    public static AuthExt$AbandonCancelAccountReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AuthExt$AbandonCancelAccountReq().mergeFrom(input);
    }
}
