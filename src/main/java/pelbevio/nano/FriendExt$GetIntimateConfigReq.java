package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with no fields of its own; parsing only skips whatever arrives.
 */
public final class FriendExt$GetIntimateConfigReq extends MessageNano {
    public static volatile FriendExt$GetIntimateConfigReq[] _emptyArray;

    public static FriendExt$GetIntimateConfigReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt$GetIntimateConfigReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public FriendExt$GetIntimateConfigReq() {
        clear();
    }

    public FriendExt$GetIntimateConfigReq clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public FriendExt$GetIntimateConfigReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // readTag returns 0 at the end of the input, which is the normal exit.
            if (readTag == 0) {
                return this;
            }
            // Every tag is unknown here. Skipping stops early only on an end-group tag, which also
            // ends the message.
            if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public static FriendExt$GetIntimateConfigReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt$GetIntimateConfigReq(), data);
    }

    public static FriendExt$GetIntimateConfigReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new FriendExt$GetIntimateConfigReq().mergeFrom(codedInputByteBufferNano);
    }
}
