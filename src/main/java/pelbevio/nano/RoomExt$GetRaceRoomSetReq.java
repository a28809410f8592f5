package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Carries no fields. Its serialized form is empty, and parsing skips every field it meets.
 */
public final class RoomExt$GetRaceRoomSetReq extends MessageNano {
    public static volatile RoomExt$GetRaceRoomSetReq[] _emptyArray;

    public static RoomExt$GetRaceRoomSetReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt$GetRaceRoomSetReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomExt$GetRaceRoomSetReq() {
        clear();
    }

    public RoomExt$GetRaceRoomSetReq clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public RoomExt$GetRaceRoomSetReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Returns at end of input or at a tag parseUnknownField refuses to skip. Nothing read
            // is kept.
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static RoomExt$GetRaceRoomSetReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt$GetRaceRoomSetReq(), data);
    }

    public static RoomExt$GetRaceRoomSetReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt$GetRaceRoomSetReq().mergeFrom(input);
    }
}
