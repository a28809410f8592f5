package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request carrying one int64 under field 1.
 */
public final class GiftExt$GetRoomAdGiftInfoReq extends MessageNano {
    public static volatile GiftExt$GetRoomAdGiftInfoReq[] _emptyArray;
    public long roomId;

    public static GiftExt$GetRoomAdGiftInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GiftExt$GetRoomAdGiftInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GiftExt$GetRoomAdGiftInfoReq() {
        clear();
    }

    public GiftExt$GetRoomAdGiftInfoReq clear() {
        this.roomId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long roomId = this.roomId;
        // Zero is the default and is never written, so an unset and a zero roomId encode the same.
        // A negative roomId takes 10 value bytes plus the tag. Example: roomId 200 takes 3 bytes.
        return roomId != 0 ? size + CodedOutputByteBufferNano.computeInt64Size(1, roomId) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long roomId = this.roomId;
        if (roomId != 0) {
            output.writeInt64(1, roomId);
        }
        super.writeTo(output);
    }

    @Override
    public GiftExt$GetRoomAdGiftInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint. A repeated occurrence overwrites the earlier value.
            if (readTag != 8) {
                if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    return this;
                }
            } else {
                this.roomId = input.readInt64();
            }
        }
    }

    public static GiftExt$GetRoomAdGiftInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GiftExt$GetRoomAdGiftInfoReq(), data);
    }

    public static GiftExt$GetRoomAdGiftInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GiftExt$GetRoomAdGiftInfoReq().mergeFrom(input);
    }
}
