package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * This request has no fields. parseFrom accepts empty input and returns a fresh instance.
 */
public final class AuthExt$CancelAccountInfoReq extends MessageNano {
    public static volatile AuthExt$CancelAccountInfoReq[] _emptyArray;

    public static AuthExt$CancelAccountInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            // The array is built once under the library's shared lock. After that, the volatile
            // read lets later calls return without locking.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AuthExt$CancelAccountInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public AuthExt$CancelAccountInfoReq() {
        clear();
    }

    public AuthExt$CancelAccountInfoReq clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public AuthExt$CancelAccountInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // readTag gives 0 at the end of input, which is the normal way out of this loop.
            if (tag == 0) {
                return this;
            }
            if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static AuthExt$CancelAccountInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AuthExt$CancelAccountInfoReq(), data);
    }

    public static AuthExt$CancelAccountInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AuthExt$CancelAccountInfoReq().mergeFrom(input);
    }
}
