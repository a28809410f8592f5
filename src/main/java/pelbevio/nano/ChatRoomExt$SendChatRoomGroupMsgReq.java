package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request carrying chatRoomId (field 1) and content (field 2).
 */
public final class ChatRoomExt$SendChatRoomGroupMsgReq extends MessageNano {
    public static volatile ChatRoomExt$SendChatRoomGroupMsgReq[] _emptyArray;
    public long chatRoomId;
    public String content;

    /**
     * Lazily creates one shared zero-length array under the library's init lock.
     */
    public static ChatRoomExt$SendChatRoomGroupMsgReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt$SendChatRoomGroupMsgReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatRoomExt$SendChatRoomGroupMsgReq() {
        clear();
    }

    public ChatRoomExt$SendChatRoomGroupMsgReq clear() {
        chatRoomId = 0L;
        content = "";
        // -1 drops any cached size so the next size query recomputes it.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Default values (0 and "") are left out, and writeTo must use the same tests so the size
        // equals the bytes written. Example: chatRoomId 300 and content "hi" take 3 + 4 = 7 bytes.
        int size = super.computeSerializedSize();
        if (chatRoomId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, chatRoomId);
        }
        // content must not be null, or equals throws NullPointerException here and in writeTo.
        if (!this.content.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, content);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (chatRoomId != 0) {
            output.writeInt64(1, chatRoomId);
        }
        if (!this.content.equals("")) {
            output.writeString(2, content);
        }
        super.writeTo(output);
    }

    @Override
    public ChatRoomExt$SendChatRoomGroupMsgReq mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 as a varint; a repeated field overwrites the earlier value.
                case 8: {
                    chatRoomId = input.readInt64();
                    break;
                }
                // Tag 18 is field 2, length-delimited.
                case 18: {
                    content = input.readString();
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
    }

    public static ChatRoomExt$SendChatRoomGroupMsgReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt$SendChatRoomGroupMsgReq(), data);
    }

    public static ChatRoomExt$SendChatRoomGroupMsgReq parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new ChatRoomExt$SendChatRoomGroupMsgReq().mergeFrom(input);
    }
}
