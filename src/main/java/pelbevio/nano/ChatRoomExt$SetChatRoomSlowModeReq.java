package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request carrying chatRoomId (field 1) and slowModeId (field 2).
 */
public final class ChatRoomExt$SetChatRoomSlowModeReq extends MessageNano {
    public static volatile ChatRoomExt$SetChatRoomSlowModeReq[] _emptyArray;
    public long chatRoomId;
    public int slowModeId;

    /**
     * Lazily creates one shared zero-length array under the library's init lock.
     */
    public static ChatRoomExt$SetChatRoomSlowModeReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt$SetChatRoomSlowModeReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatRoomExt$SetChatRoomSlowModeReq() {
        clear();
    }

    public ChatRoomExt$SetChatRoomSlowModeReq clear() {
        chatRoomId = 0L;
        slowModeId = 0;
        // -1 clears the cached size so it is recomputed.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Zero fields are left out, with the same tests as writeTo. Example: chatRoomId 1 and
        // slowModeId 5 take 2 + 2 = 4 bytes; a negative slowModeId is sign-extended to a ten-byte
        // varint, so it takes 11.
        int size = super.computeSerializedSize();
        if (chatRoomId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, chatRoomId);
        }
        if (slowModeId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, slowModeId);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (chatRoomId != 0) {
            output.writeInt64(1, chatRoomId);
        }
        if (slowModeId != 0) {
            output.writeInt32(2, slowModeId);
        }
        super.writeTo(output);
    }

    @Override
    public ChatRoomExt$SetChatRoomSlowModeReq mergeFrom(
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
                // Tag 16 is field 2 as a varint.
                case 16: {
                    slowModeId = input.readInt32();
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

    public static ChatRoomExt$SetChatRoomSlowModeReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt$SetChatRoomSlowModeReq(), data);
    }

    public static ChatRoomExt$SetChatRoomSlowModeReq parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new ChatRoomExt$SetChatRoomSlowModeReq().mergeFrom(input);
    }
}
