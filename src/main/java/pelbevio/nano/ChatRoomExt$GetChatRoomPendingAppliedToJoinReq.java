package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request that carries the paging token as string field 1. An empty token is sent as no field at
 * all.
 */
public final class ChatRoomExt$GetChatRoomPendingAppliedToJoinReq extends MessageNano {
    public static volatile ChatRoomExt$GetChatRoomPendingAppliedToJoinReq[] _emptyArray;
    public String pageToken;

    public static ChatRoomExt$GetChatRoomPendingAppliedToJoinReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt$GetChatRoomPendingAppliedToJoinReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatRoomExt$GetChatRoomPendingAppliedToJoinReq() {
        clear();
    }

    /**
     * pageToken must never be set to null, because writeTo and computeSerializedSize call equals
     * on it.
     */
    public ChatRoomExt$GetChatRoomPendingAppliedToJoinReq clear() {
        this.pageToken = "";
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.pageToken.equals("")) {
            output.writeString(1, this.pageToken);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.pageToken.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(1, this.pageToken);
    }

    public ChatRoomExt$GetChatRoomPendingAppliedToJoinReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1, length-delimited ((1 << 3) | 2). A repeated occurrence overwrites
            // the earlier value.
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.pageToken = input.readString();
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException on malformed bytes.
     */
    public static ChatRoomExt$GetChatRoomPendingAppliedToJoinReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (ChatRoomExt$GetChatRoomPendingAppliedToJoinReq) MessageNano.mergeFrom(new ChatRoomExt$GetChatRoomPendingAppliedToJoinReq(), data);
    }

    public static ChatRoomExt$GetChatRoomPendingAppliedToJoinReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt$GetChatRoomPendingAppliedToJoinReq().mergeFrom(input);
    }
}
