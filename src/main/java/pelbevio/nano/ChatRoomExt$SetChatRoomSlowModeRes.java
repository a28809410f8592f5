package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Reply with no declared fields; any incoming fields are skipped.
 */
public final class ChatRoomExt$SetChatRoomSlowModeRes extends MessageNano {
    public static volatile ChatRoomExt$SetChatRoomSlowModeRes[] _emptyArray;

    /**
     * Single shared empty array, created on first use under the init lock.
     */
    public static ChatRoomExt$SetChatRoomSlowModeRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt$SetChatRoomSlowModeRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatRoomExt$SetChatRoomSlowModeRes() {
        clear();
    }

    public ChatRoomExt$SetChatRoomSlowModeRes clear() {
        // Resets the cached size to "unknown" (-1).
        cachedSize = -1;
        return this;
    }

    @Override
    public ChatRoomExt$SetChatRoomSlowModeRes mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 signals end of input.
                case 0:
                    return this;
                default: {
                    // All fields are unknown here and are skipped; a false result ends parsing at
                    // an end-group tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static ChatRoomExt$SetChatRoomSlowModeRes parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt$SetChatRoomSlowModeRes(), data);
    }

    public static ChatRoomExt$SetChatRoomSlowModeRes parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new ChatRoomExt$SetChatRoomSlowModeRes().mergeFrom(input);
    }
}
