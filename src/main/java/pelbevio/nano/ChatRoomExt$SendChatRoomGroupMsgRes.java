package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Reply with no declared fields; any fields it receives are skipped.
 */
public final class ChatRoomExt$SendChatRoomGroupMsgRes extends MessageNano {
    public static volatile ChatRoomExt$SendChatRoomGroupMsgRes[] _emptyArray;

    /**
     * Single shared empty array, created on first use; the volatile read avoids taking the lock
     * after that.
     */
    public static ChatRoomExt$SendChatRoomGroupMsgRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt$SendChatRoomGroupMsgRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatRoomExt$SendChatRoomGroupMsgRes() {
        clear();
    }

    public ChatRoomExt$SendChatRoomGroupMsgRes clear() {
        // Resets the cached size to "unknown" (-1).
        cachedSize = -1;
        return this;
    }

    @Override
    public ChatRoomExt$SendChatRoomGroupMsgRes mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input is exhausted.
                case 0:
                    return this;
                default: {
                    // All fields are unknown to this message and are skipped; a false result ends
                    // parsing at an end-group tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static ChatRoomExt$SendChatRoomGroupMsgRes parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt$SendChatRoomGroupMsgRes(), data);
    }

    public static ChatRoomExt$SendChatRoomGroupMsgRes parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new ChatRoomExt$SendChatRoomGroupMsgRes().mergeFrom(input);
    }
}
