package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response carrying an optional message under field 1. A null info means absent.
 */
public final class GiftExt$GetRoomAdGiftInfoRes extends MessageNano {
    public static volatile GiftExt$GetRoomAdGiftInfoRes[] _emptyArray;
    public GiftExt$RoomAdGiftInfo info;

    public static GiftExt$GetRoomAdGiftInfoRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GiftExt$GetRoomAdGiftInfoRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GiftExt$GetRoomAdGiftInfoRes() {
        clear();
    }

    public GiftExt$GetRoomAdGiftInfoRes clear() {
        this.info = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        GiftExt$RoomAdGiftInfo info = this.info;
        // A null info adds nothing, so an empty response serialises to 0 bytes.
        return info != null ? size + CodedOutputByteBufferNano.computeMessageSize(1, info) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        GiftExt$RoomAdGiftInfo info = this.info;
        if (info != null) {
            output.writeMessage(1, info);
        }
        super.writeTo(output);
    }

    @Override
    public GiftExt$GetRoomAdGiftInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 10 is field 1 with wire type 2, a length-delimited message. Other tags are
            // skipped until end of input or an end-group tag.
            if (readTag != 10) {
                if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    return this;
                }
            } else {
                // An existing info is reused, so repeated occurrences of field 1, or a merge into
                // a populated instance, combine into one object instead of replacing it. Only
                // clear drops it.
                if (this.info == null) {
                    this.info = new GiftExt$RoomAdGiftInfo();
                }
                input.readMessage(this.info);
            }
        }
    }

    public static GiftExt$GetRoomAdGiftInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GiftExt$GetRoomAdGiftInfoRes(), data);
    }

    public static GiftExt$GetRoomAdGiftInfoRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GiftExt$GetRoomAdGiftInfoRes().mergeFrom(input);
    }
}
