package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response that holds the online count as an int32 in field 1.
 */
public final class ChatRoomExt$GetChatRoomOnlineNumRes extends MessageNano {
    public static volatile ChatRoomExt$GetChatRoomOnlineNumRes[] _emptyArray;
    public int onlineNum;

    /**
     * Shared zero-length array, created once under the library lock. volatile makes the
     * double-checked read see the fully built array.
     */
    public static ChatRoomExt$GetChatRoomOnlineNumRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt$GetChatRoomOnlineNumRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatRoomExt$GetChatRoomOnlineNumRes() {
        clear();
    }

    public ChatRoomExt$GetChatRoomOnlineNumRes clear() {
        this.onlineNum = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // 0 is not written, so an empty response reads back as onlineNum 0.
        if (this.onlineNum != 0) {
            output.writeInt32(1, this.onlineNum);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.onlineNum != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(1, this.onlineNum);
        }
        return size;
    }

    public ChatRoomExt$GetChatRoomOnlineNumRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Only tag 8 (field 1, varint) is read. Any other tag is skipped, and a false return
            // ends the message.
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.onlineNum = input.readInt32();
            }
        }
    }

    public static ChatRoomExt$GetChatRoomOnlineNumRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (ChatRoomExt$GetChatRoomOnlineNumRes) MessageNano.mergeFrom(new ChatRoomExt$GetChatRoomOnlineNumRes(), data);
    }

    public static ChatRoomExt$GetChatRoomOnlineNumRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt$GetChatRoomOnlineNumRes().mergeFrom(input);
    }
}
