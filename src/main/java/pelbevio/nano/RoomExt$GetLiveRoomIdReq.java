package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Carries no fields. It serializes to zero bytes, and parsing only skips what arrives.
 */
public final class RoomExt$GetLiveRoomIdReq extends MessageNano {
    public static volatile RoomExt$GetLiveRoomIdReq[] _emptyArray;

    /**
     * Shared zero-length array, created once under the library lock.
     */
    public static RoomExt$GetLiveRoomIdReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt$GetLiveRoomIdReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomExt$GetLiveRoomIdReq() {
        clear();
    }

    public RoomExt$GetLiveRoomIdReq clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public RoomExt$GetLiveRoomIdReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Stops at end of input or at a tag parseUnknownField will not skip. Every other field
            // is discarded.
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static RoomExt$GetLiveRoomIdReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt$GetLiveRoomIdReq(), data);
    }

    public static RoomExt$GetLiveRoomIdReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt$GetLiveRoomIdReq().mergeFrom(input);
    }
}
