package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Single int64 field numbered 2 (roomId). Field number 1 is not read by this class.
 */
public final class RoomExt$GetMatchPartyRoomRes extends MessageNano {
    public static volatile RoomExt$GetMatchPartyRoomRes[] _emptyArray;
    public long roomId;

    public static RoomExt$GetMatchPartyRoomRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt$GetMatchPartyRoomRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomExt$GetMatchPartyRoomRes() {
        clear();
    }

    public RoomExt$GetMatchPartyRoomRes clear() {
        this.roomId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Zero is not written, so an unset roomId and 0 parse alike.
        if (this.roomId != 0) {
            output.writeInt64(2, this.roomId);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.roomId != 0) {
            // Tag 16 fits in one byte. For example, roomId 300 takes 1 + 2 = 3 bytes, and a
            // negative value takes 1 + 10.
            return size + CodedOutputByteBufferNano.computeInt64Size(2, this.roomId);
        }
        return size;
    }

    @Override
    public RoomExt$GetMatchPartyRoomRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 16 is field 2 with varint wire type. A field-1 entry falls through to
            // parseUnknownField and is skipped.
            if (tag == 16) {
                // A repeated tag 16 overwrites, so the last value wins.
                this.roomId = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static RoomExt$GetMatchPartyRoomRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt$GetMatchPartyRoomRes(), data);
    }

    public static RoomExt$GetMatchPartyRoomRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt$GetMatchPartyRoomRes().mergeFrom(input);
    }
}
