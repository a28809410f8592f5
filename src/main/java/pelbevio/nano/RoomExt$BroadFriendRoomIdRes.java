package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response carrying a single roomId (field 1). A roomId of 0 is omitted and reads back as 0.
 */
public final class RoomExt$BroadFriendRoomIdRes extends MessageNano {
    public static volatile RoomExt$BroadFriendRoomIdRes[] _emptyArray;
    public long roomId;

    public static RoomExt$BroadFriendRoomIdRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt$BroadFriendRoomIdRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomExt$BroadFriendRoomIdRes() {
        clear();
    }

    /**
     * The constructor calls this, so roomId starts at 0 and the size cache starts stale.
     */
    public RoomExt$BroadFriendRoomIdRes clear() {
        roomId = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (roomId != 0) {
            output.writeInt64(1, roomId);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Same condition as writeTo. A roomId of 128 takes 1 tag byte and a 2-byte varint, 3 bytes
        // in all.
        if (roomId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, roomId);
        }
        return size;
    }

    @Override
    public RoomExt$BroadFriendRoomIdRes mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }

            switch (tag) {
                // Tag 8 is field 1 as a varint. A later occurrence replaces an earlier one.
                case 8: {
                    roomId = input.readInt64();
                    break;
                }
                default: {
                    // Unknown tags are skipped. False means an end-group tag and ends this
                    // message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
        return this;
    }

    public static RoomExt$BroadFriendRoomIdRes parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt$BroadFriendRoomIdRes(), data);
    }

    public static RoomExt$BroadFriendRoomIdRes parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new RoomExt$BroadFriendRoomIdRes().mergeFrom(input);
    }
}
