package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Message with no declared fields, so parsing reads and drops every field it meets.
 */
public final class ChatRoomExt$ResetMessageRedPointRes extends MessageNano {
    public static volatile ChatRoomExt$ResetMessageRedPointRes[] _emptyArray;

    /**
     * Shared zero-length array, built once by double-checked locking; the volatile field makes the
     * finished array visible to other threads.
     */
    public static ChatRoomExt$ResetMessageRedPointRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt$ResetMessageRedPointRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatRoomExt$ResetMessageRedPointRes() {
        clear();
    }

    public ChatRoomExt$ResetMessageRedPointRes clear() {
        // -1 marks the serialized size as not yet computed, so it gets computed again.
        cachedSize = -1;
        return this;
    }

    @Override
    public ChatRoomExt$ResetMessageRedPointRes mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at end of input.
                case 0:
                    return this;
                default: {
                    // Every field is unknown here and is skipped; false signals an end-group tag,
                    // which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static ChatRoomExt$ResetMessageRedPointRes parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt$ResetMessageRedPointRes(), data);
    }

    public static ChatRoomExt$ResetMessageRedPointRes parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new ChatRoomExt$ResetMessageRedPointRes().mergeFrom(input);
    }
}
