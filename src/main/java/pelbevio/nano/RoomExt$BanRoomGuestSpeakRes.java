package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Fieldless response to the ban request. Any payload content is skipped.
 */
public final class RoomExt$BanRoomGuestSpeakRes extends MessageNano {
    public static volatile RoomExt$BanRoomGuestSpeakRes[] _emptyArray;

    /**
     * Returns one shared zero-length array, created once under the lazy-init lock.
     */
    public static RoomExt$BanRoomGuestSpeakRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt$BanRoomGuestSpeakRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomExt$BanRoomGuestSpeakRes() {
        clear();
    }

    /**
     * Only the cached size needs resetting; -1 means it has not been computed yet.
     */
    public RoomExt$BanRoomGuestSpeakRes clear() {
        cachedSize = -1;
        return this;
    }

    @Override
    public RoomExt$BanRoomGuestSpeakRes mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }

            switch (tag) {
                default: {
                    // False marks an end-group tag, and this message stops reading there.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
        return this;
    }

    public static RoomExt$BanRoomGuestSpeakRes parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt$BanRoomGuestSpeakRes(), data);
    }

    public static RoomExt$BanRoomGuestSpeakRes parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new RoomExt$BanRoomGuestSpeakRes().mergeFrom(input);
    }
}
