package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message with two int64 fields: channelId is field 1 and chatRoomId is field 2.
 */
public final class ChatRoomExt$GetChatRoomOnlineNumReq extends MessageNano {
    public static volatile ChatRoomExt$GetChatRoomOnlineNumReq[] _emptyArray;
    public long channelId;
    public long chatRoomId;

    public static ChatRoomExt$GetChatRoomOnlineNumReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt$GetChatRoomOnlineNumReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatRoomExt$GetChatRoomOnlineNumReq() {
        clear();
    }

    public ChatRoomExt$GetChatRoomOnlineNumReq clear() {
        this.channelId = 0;
        this.chatRoomId = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Zero values are omitted, so an absent field and a zero field both decode as 0. A negative id
     * is encoded as a 10-byte varint.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.channelId != 0) {
            output.writeInt64(1, this.channelId);
        }
        if (this.chatRoomId != 0) {
            output.writeInt64(2, this.chatRoomId);
        }
        super.writeTo(output);
    }

    /**
     * Must skip exactly the fields that writeTo skips, so the size matches the bytes written.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.channelId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.channelId);
        }
        if (this.chatRoomId != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(2, this.chatRoomId);
        }
        return size;
    }

    public ChatRoomExt$GetChatRoomOnlineNumReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint ((1 << 3) | 0), and tag 16 is field 2.
            if (tag == 8) {
                this.channelId = input.readInt64();
            } else if (tag == 16) {
                this.chatRoomId = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static ChatRoomExt$GetChatRoomOnlineNumReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (ChatRoomExt$GetChatRoomOnlineNumReq) MessageNano.mergeFrom(new ChatRoomExt$GetChatRoomOnlineNumReq(), data);
    }

    public static ChatRoomExt$GetChatRoomOnlineNumReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt$GetChatRoomOnlineNumReq().mergeFrom(input);
    }
}
