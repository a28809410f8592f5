package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request whose only content is roomId, an int64 at field 1.
 */
public final class RoomExt$LoadRecreationRoomBgmReq extends MessageNano {
    public static volatile RoomExt$LoadRecreationRoomBgmReq[] _emptyArray;
    public long roomId;

    public static RoomExt$LoadRecreationRoomBgmReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt$LoadRecreationRoomBgmReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomExt$LoadRecreationRoomBgmReq() {
        clear();
    }

    public RoomExt$LoadRecreationRoomBgmReq clear() {
        this.roomId = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A roomId of 0 is not written, so the receiver cannot tell 0 apart from an unset id.
        if (this.roomId != 0) {
            output.writeInt64(1, this.roomId);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.roomId != 0) {
            // roomId 1 costs 2 bytes, one tag byte and one value byte. The varint grows by one
            // byte for every further 7 bits of value.
            return size + CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
        }
        return size;
    }

    /**
     * Reads until the end of input (tag 0) or an end-group tag. Unknown fields are skipped.
     */
    public RoomExt$LoadRecreationRoomBgmReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 8) {
                    this.roomId = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static RoomExt$LoadRecreationRoomBgmReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt$LoadRecreationRoomBgmReq(), data);
    }

    public static RoomExt$LoadRecreationRoomBgmReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt$LoadRecreationRoomBgmReq().mergeFrom(input);
    }
}
