package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * squadId is field 1 as int64 and mainCommunityId is field 2 as int32. Zero values are skipped on
 * write and read back as zero.
 */
public final class RoomExt$LivingRoomSquad extends MessageNano {
    public static volatile RoomExt$LivingRoomSquad[] _emptyArray;
    public int mainCommunityId;
    public long squadId;

    public static RoomExt$LivingRoomSquad[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt$LivingRoomSquad[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomExt$LivingRoomSquad() {
        clear();
    }

    public RoomExt$LivingRoomSquad clear() {
        this.squadId = 0;
        this.mainCommunityId = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.squadId != 0) {
            output.writeInt64(1, this.squadId);
        }
        if (this.mainCommunityId != 0) {
            output.writeInt32(2, this.mainCommunityId);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.squadId != 0) {
            // Varint sizing example: squadId 300 takes 3 bytes, one tag byte and two value bytes.
            // A negative value takes 11 bytes, and the same holds for a negative mainCommunityId,
            // because it is sign-extended to a ten-byte varint.
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.squadId);
        }
        if (this.mainCommunityId != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(2, this.mainCommunityId);
        }
        return size;
    }

    public RoomExt$LivingRoomSquad mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tags 8 and 16 are fields 1 and 2 with the varint wire type. A later occurrence
                // overwrites the earlier one.
                if (tag == 8) {
                    this.squadId = input.readInt64();
                } else if (tag == 16) {
                    this.mainCommunityId = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static RoomExt$LivingRoomSquad parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt$LivingRoomSquad(), data);
    }

    public static RoomExt$LivingRoomSquad parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt$LivingRoomSquad().mergeFrom(input);
    }
}
