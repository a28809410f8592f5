package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with no fields; parsing only skips whatever fields arrive.
 */
public final class ActivityExt$GetSpaceshipBetUserListReq extends MessageNano {
    public static volatile ActivityExt$GetSpaceshipBetUserListReq[] _emptyArray;

    /**
     * Creates the shared empty array once; the lock and volatile field make this lazy setup
     * thread-safe.
     */
    public static ActivityExt$GetSpaceshipBetUserListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new ActivityExt$GetSpaceshipBetUserListReq[0];
            }
        }
        return _emptyArray;
    }

    public ActivityExt$GetSpaceshipBetUserListReq clear() {
        // -1 means the size must be recomputed before it is used.
        this.cachedSize = -1;
        return this;
    }

    public ActivityExt$GetSpaceshipBetUserListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
            // Tag 0 marks the end of input.
            if (tag == 0) break;
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ActivityExt$GetSpaceshipBetUserListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$GetSpaceshipBetUserListReq(), data);
    }

    public static ActivityExt$GetSpaceshipBetUserListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$GetSpaceshipBetUserListReq().mergeFrom(input);
    }

    public ActivityExt$GetSpaceshipBetUserListReq() {
        clear();
    }
}
