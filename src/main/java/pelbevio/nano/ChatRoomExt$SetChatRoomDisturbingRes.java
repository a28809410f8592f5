package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Reply with no declared fields; parsing discards everything it reads.
 */
public final class ChatRoomExt$SetChatRoomDisturbingRes extends MessageNano {
    public static volatile ChatRoomExt$SetChatRoomDisturbingRes[] _emptyArray;

    /**
     * Shared zero-length array, made once by double-checked locking on a volatile field.
     */
    public static ChatRoomExt$SetChatRoomDisturbingRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt$SetChatRoomDisturbingRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatRoomExt$SetChatRoomDisturbingRes() {
        clear();
    }

    public ChatRoomExt$SetChatRoomDisturbingRes clear() {
        // -1 marks the size as not yet computed.
        cachedSize = -1;
        return this;
    }

    @Override
    public ChatRoomExt$SetChatRoomDisturbingRes mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 once the input ends.
                case 0:
                    return this;
                default: {
                    // Every field is skipped as unknown; false means an end-group tag, which stops
                    // parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static ChatRoomExt$SetChatRoomDisturbingRes parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt$SetChatRoomDisturbingRes(), data);
    }

    public static ChatRoomExt$SetChatRoomDisturbingRes parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new ChatRoomExt$SetChatRoomDisturbingRes().mergeFrom(input);
    }
}
