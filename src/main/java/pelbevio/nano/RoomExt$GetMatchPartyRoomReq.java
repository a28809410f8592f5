package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Single int32 field 1 (gameId), sent as a varint under tag 8.
 */
public final class RoomExt$GetMatchPartyRoomReq extends MessageNano {
    public static volatile RoomExt$GetMatchPartyRoomReq[] _emptyArray;
    public int gameId;

    public static RoomExt$GetMatchPartyRoomReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt$GetMatchPartyRoomReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomExt$GetMatchPartyRoomReq() {
        clear();
    }

    public RoomExt$GetMatchPartyRoomReq clear() {
        this.gameId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Zero is the default and is not written, so a zero gameId and an absent one parse alike.
        if (this.gameId != 0) {
            output.writeInt32(1, this.gameId);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameId != 0) {
            // For example, gameId 150 takes 1 tag byte plus 2 varint bytes, 3 in all. A negative
            // value takes 10 varint bytes.
            return size + CodedOutputByteBufferNano.computeInt32Size(1, this.gameId);
        }
        return size;
    }

    @Override
    public RoomExt$GetMatchPartyRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // If tag 8 appears more than once, each read overwrites the last, so the final
                // value wins.
                this.gameId = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static RoomExt$GetMatchPartyRoomReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt$GetMatchPartyRoomReq(), data);
    }

    public static RoomExt$GetMatchPartyRoomReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt$GetMatchPartyRoomReq().mergeFrom(input);
    }
}
