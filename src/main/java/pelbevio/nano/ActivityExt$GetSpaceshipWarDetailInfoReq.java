package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with no fields; parsing just skips every field it meets.
 */
public final class ActivityExt$GetSpaceshipWarDetailInfoReq extends MessageNano {
    public static volatile ActivityExt$GetSpaceshipWarDetailInfoReq[] _emptyArray;

    /**
     * The shared empty array is created once; the double null check under the lock avoids creating
     * two.
     */
    public static ActivityExt$GetSpaceshipWarDetailInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new ActivityExt$GetSpaceshipWarDetailInfoReq[0];
            }
        }
        return _emptyArray;
    }

    public ActivityExt$GetSpaceshipWarDetailInfoReq clear() {
        // -1 marks the serialized size as not computed.
        this.cachedSize = -1;
        return this;
    }

    public ActivityExt$GetSpaceshipWarDetailInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
            // Tag 0 signals end of input.
            if (tag == 0) break;
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ActivityExt$GetSpaceshipWarDetailInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$GetSpaceshipWarDetailInfoReq(), data);
    }

    public static ActivityExt$GetSpaceshipWarDetailInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$GetSpaceshipWarDetailInfoReq().mergeFrom(input);
    }

    public ActivityExt$GetSpaceshipWarDetailInfoReq() {
        clear();
    }
}
