package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with no fields of its own. It serializes to only what the base class writes, and an
 * empty byte array parses into a valid instance.
 */
public final class UserExt$GetAllIconFrameReq extends MessageNano {
    public static volatile UserExt$GetAllIconFrameReq[] emptyArrayCache;

    public static UserExt$GetAllIconFrameReq[] emptyArray() {
        if (emptyArrayCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArrayCache == null) {
                    emptyArrayCache = new UserExt$GetAllIconFrameReq[0];
                }
            }
        }
        return emptyArrayCache;
    }

    public UserExt$GetAllIconFrameReq() {
        clear();
    }

    public UserExt$GetAllIconFrameReq clear() {
        // -1 forces the serialized size to be recomputed on the next query.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public UserExt$GetAllIconFrameReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 marks the end of input. Every other tag is skipped as unknown, so any field
            // the sender sets is dropped.
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static UserExt$GetAllIconFrameReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt$GetAllIconFrameReq(), data);
    }

    public static UserExt$GetAllIconFrameReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt$GetAllIconFrameReq().mergeFrom(input);
    }
}
