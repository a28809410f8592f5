package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * This response has no fields of its own, so it serializes to zero bytes. Any fields that arrive
 * are skipped and discarded.
 */
public final class AuthExt$AbandonCancelAccountRes extends MessageNano {
    public static volatile AuthExt$AbandonCancelAccountRes[] _emptyArray;

    public static AuthExt$AbandonCancelAccountRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AuthExt$AbandonCancelAccountRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public AuthExt$AbandonCancelAccountRes() {
        clear();
    }

    public AuthExt$AbandonCancelAccountRes clear() {
        // -1 marks the cached size as stale, so the next size query recomputes it instead of
        // reusing an old value.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public AuthExt$AbandonCancelAccountRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // A false return means an end-group tag was reached, which closes this message rather
            // than signalling an error.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static AuthExt$AbandonCancelAccountRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AuthExt$AbandonCancelAccountRes(), data);
    }

    public static AuthExt$AbandonCancelAccountRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AuthExt$AbandonCancelAccountRes().mergeFrom(input);
    }
}
