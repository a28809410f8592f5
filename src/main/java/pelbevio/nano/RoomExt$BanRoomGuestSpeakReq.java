package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request naming a guest (field 1) and whether to lift the ban (field 2). An unBan of false is
 * sent as absence.
 */
public final class RoomExt$BanRoomGuestSpeakReq extends MessageNano {
    public static volatile RoomExt$BanRoomGuestSpeakReq[] _emptyArray;
    public long guestId;
    public boolean unBan;

    public static RoomExt$BanRoomGuestSpeakReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt$BanRoomGuestSpeakReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomExt$BanRoomGuestSpeakReq() {
        clear();
    }

    /**
     * The constructor relies on this to set defaults. Reusing an instance needs it too, since
     * mergeFrom overwrites only the fields present.
     */
    public RoomExt$BanRoomGuestSpeakReq clear() {
        guestId = 0L;
        unBan = false;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // guestId is an int64 written as a plain varint. A negative id takes ten bytes, and only
        // exactly 0 is omitted.
        if (guestId != 0) {
            output.writeInt64(1, guestId);
        }
        if (unBan) {
            output.writeBool(2, unBan);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Kept in step with writeTo. For example, guestId 1 with unBan true gives 2 + 2 = 4 bytes.
        if (guestId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, guestId);
        }
        if (unBan) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, unBan);
        }
        return size;
    }

    @Override
    public RoomExt$BanRoomGuestSpeakReq mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }

            // Tag 8 is field 1 and tag 16 is field 2, both varints.
            switch (tag) {
                case 8: {
                    guestId = input.readInt64();
                    break;
                }
                case 16: {
                    unBan = input.readBool();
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

    public static RoomExt$BanRoomGuestSpeakReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Malformed or truncated bytes surface as InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new RoomExt$BanRoomGuestSpeakReq(), data);
    }

    public static RoomExt$BanRoomGuestSpeakReq parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new RoomExt$BanRoomGuestSpeakReq().mergeFrom(input);
    }
}
