package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with no fields of its own; every incoming field is skipped as unknown.
 */
public final class ActivityExt$GetSpaceshipPlayRecordListReq extends MessageNano {
    public static volatile ActivityExt$GetSpaceshipPlayRecordListReq[] _emptyArray;

    /**
     * One shared zero-length array, lazily created under the common lock; volatile makes the
     * unlocked check safe.
     */
    public static ActivityExt$GetSpaceshipPlayRecordListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new ActivityExt$GetSpaceshipPlayRecordListReq[0];
            }
        }
        return _emptyArray;
    }

    public ActivityExt$GetSpaceshipPlayRecordListReq clear() {
        // -1 flags the cached serialized size as stale.
        this.cachedSize = -1;
        return this;
    }

    public ActivityExt$GetSpaceshipPlayRecordListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
            // A tag of 0 means no more input.
            if (tag == 0) break;
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ActivityExt$GetSpaceshipPlayRecordListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$GetSpaceshipPlayRecordListReq(), data);
    }

    public static ActivityExt$GetSpaceshipPlayRecordListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$GetSpaceshipPlayRecordListReq().mergeFrom(input);
    }

    public ActivityExt$GetSpaceshipPlayRecordListReq() {
        clear();
    }
}
