package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Single int64 field 1 (gameId), sent as a varint under tag 8. It is 64-bit, unlike the int32
 * gameId of GetMatchPartyRoomReq.
 */
public final class RoomExt$GetRandLiveRoomIdByGameReq extends MessageNano {
    public static volatile RoomExt$GetRandLiveRoomIdByGameReq[] _emptyArray;
    public long gameId;

    public static RoomExt$GetRandLiveRoomIdByGameReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt$GetRandLiveRoomIdByGameReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomExt$GetRandLiveRoomIdByGameReq() {
        clear();
    }

    public RoomExt$GetRandLiveRoomIdByGameReq clear() {
        this.gameId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Zero is not written, so an unset gameId and 0 are indistinguishable after parsing.
        if (this.gameId != 0) {
            output.writeInt64(1, this.gameId);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameId != 0) {
            // For example, gameId 300 takes 1 tag byte plus 2 varint bytes, 3 in all. Negative
            // values take 10 varint bytes.
            return size + CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
        }
        return size;
    }

    @Override
    public RoomExt$GetRandLiveRoomIdByGameReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // A repeated tag 8 overwrites, so the last occurrence wins.
                this.gameId = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Malformed bytes raise InvalidProtocolBufferNanoException rather than returning a partial
     * message.
     */
    public static RoomExt$GetRandLiveRoomIdByGameReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt$GetRandLiveRoomIdByGameReq(), data);
    }

    public static RoomExt$GetRandLiveRoomIdByGameReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt$GetRandLiveRoomIdByGameReq().mergeFrom(input);
    }
}
