package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with a single int64 gameId in field 1.
 */
public final class ChatRoomExt$GetChatRoomReq extends MessageNano {
    public static volatile ChatRoomExt$GetChatRoomReq[] _emptyArray;
    public long gameId;

    public static ChatRoomExt$GetChatRoomReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt$GetChatRoomReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatRoomExt$GetChatRoomReq() {
        clear();
    }

    public ChatRoomExt$GetChatRoomReq clear() {
        this.gameId = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * gameId 0 is not written, so it cannot be told apart from an unset id. A negative id takes a
     * 10-byte varint.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gameId != 0) {
            output.writeInt64(1, this.gameId);
        }
        super.writeTo(output);
    }

    /**
     * Uses the same condition as writeTo, so the size matches the bytes written.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameId != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
        }
        return size;
    }

    public ChatRoomExt$GetChatRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint. Other tags are skipped, and a false return from
            // parseUnknownField ends the message.
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.gameId = input.readInt64();
            }
        }
    }

    public static ChatRoomExt$GetChatRoomReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (ChatRoomExt$GetChatRoomReq) MessageNano.mergeFrom(new ChatRoomExt$GetChatRoomReq(), data);
    }

    public static ChatRoomExt$GetChatRoomReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt$GetChatRoomReq().mergeFrom(input);
    }
}
