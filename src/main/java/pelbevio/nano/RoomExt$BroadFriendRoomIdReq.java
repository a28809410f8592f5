package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request carrying playerId, toId and giftRoomId as int64 fields 1 to 3. Zero ids are never sent,
 * so a receiver cannot tell 0 from absent.
 */
public final class RoomExt$BroadFriendRoomIdReq extends MessageNano {
    public static volatile RoomExt$BroadFriendRoomIdReq[] _emptyArray;
    public long playerId;
    public long toId;
    public long giftRoomId;

    public static RoomExt$BroadFriendRoomIdReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt$BroadFriendRoomIdReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomExt$BroadFriendRoomIdReq() {
        clear();
    }

    public RoomExt$BroadFriendRoomIdReq clear() {
        playerId = 0L;
        toId = 0L;
        giftRoomId = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in field-number order, and any field equal to 0 is skipped.
        if (playerId != 0) {
            output.writeInt64(1, playerId);
        }
        if (toId != 0) {
            output.writeInt64(2, toId);
        }
        if (giftRoomId != 0) {
            output.writeInt64(3, giftRoomId);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // The conditions must match writeTo. With all three ids in 1..127, the size is 3 × 2 = 6
        // bytes.
        if (playerId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
        }
        if (toId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, toId);
        }
        if (giftRoomId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, giftRoomId);
        }
        return size;
    }

    @Override
    public RoomExt$BroadFriendRoomIdReq mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }

            // Tags 8, 16 and 24 are fields 1, 2 and 3 as varints (field << 3).
            switch (tag) {
                case 8: {
                    // Fields absent from the input keep their current value, so merging into a
                    // used instance mixes old and new ids.
                    playerId = input.readInt64();
                    break;
                }
                case 16: {
                    toId = input.readInt64();
                    break;
                }
                case 24: {
                    giftRoomId = input.readInt64();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
        return this;
    }

    public static RoomExt$BroadFriendRoomIdReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Parses into a fresh instance, so no earlier values carry over.
        return MessageNano.mergeFrom(new RoomExt$BroadFriendRoomIdReq(), data);
    }

    public static RoomExt$BroadFriendRoomIdReq parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new RoomExt$BroadFriendRoomIdReq().mergeFrom(input);
    }
}
