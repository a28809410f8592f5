package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Message with no fields. It encodes to zero bytes, and parsing only skips whatever fields arrive.
 */
public final class FriendExt$ClearNewFansCountReq extends MessageNano {
    public static volatile FriendExt$ClearNewFansCountReq[] _emptyArray;

    /**
     * Returns one shared zero-length array, built on first use. The volatile field and the second
     * null check under the library lock make every thread see the same fully built array.
     */
    public static FriendExt$ClearNewFansCountReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt$ClearNewFansCountReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public FriendExt$ClearNewFansCountReq() {
        clear();
    }

    public FriendExt$ClearNewFansCountReq clear() {
        this.cachedSize = -1;
        return this;
    }

    public FriendExt$ClearNewFansCountReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 marks the end of input. Every other tag is unknown here and is skipped. A
            // false return from parseUnknownField also ends parsing.
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static FriendExt$ClearNewFansCountReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (FriendExt$ClearNewFansCountReq) MessageNano.mergeFrom(new FriendExt$ClearNewFansCountReq(), data);
    }

    public static FriendExt$ClearNewFansCountReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt$ClearNewFansCountReq().mergeFrom(input);
    }
}
