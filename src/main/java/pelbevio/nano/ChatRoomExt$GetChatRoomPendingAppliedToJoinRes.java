package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with a repeated ChatRoomExt$ChatRoomApplicationInfo in field 1 and the nextPageToken
 * string in field 2. An empty nextPageToken is not written.
 */
public final class ChatRoomExt$GetChatRoomPendingAppliedToJoinRes extends MessageNano {
    public static volatile ChatRoomExt$GetChatRoomPendingAppliedToJoinRes[] _emptyArray;
    public ChatRoomExt$ChatRoomApplicationInfo[] list;
    public String nextPageToken;

    public static ChatRoomExt$GetChatRoomPendingAppliedToJoinRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt$GetChatRoomPendingAppliedToJoinRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatRoomExt$GetChatRoomPendingAppliedToJoinRes() {
        clear();
    }

    /**
     * list starts as the shared empty array, not null. nextPageToken must stay non-null for the
     * equals checks in writeTo and computeSerializedSize.
     */
    public ChatRoomExt$GetChatRoomPendingAppliedToJoinRes clear() {
        this.list = ChatRoomExt$ChatRoomApplicationInfo.emptyArray();
        this.nextPageToken = "";
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Null elements are skipped here and in computeSerializedSize, so the two agree.
        if (this.list != null && this.list.length > 0) {
            for (int i = 0; i < this.list.length; i++) {
                ChatRoomExt$ChatRoomApplicationInfo element = this.list[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (!this.nextPageToken.equals("")) {
            output.writeString(2, this.nextPageToken);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.list != null && this.list.length > 0) {
            for (int i = 0; i < this.list.length; i++) {
                ChatRoomExt$ChatRoomApplicationInfo element = this.list[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.nextPageToken.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(2, this.nextPageToken);
    }

    public ChatRoomExt$GetChatRoomPendingAppliedToJoinRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                int i;
                // arrayLength counts this tag and every immediately following tag-10 entry, so it
                // is at least 1. The array grows by that many and keeps earlier entries, so split
                // runs of field 1 accumulate.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                if (this.list == null) {
                    i = 0;
                } else {
                    i = this.list.length;
                }
                ChatRoomExt$ChatRoomApplicationInfo[] newArray = new ChatRoomExt$ChatRoomApplicationInfo[(arrayLength + i)];
                if (i != 0) {
                    System.arraycopy(this.list, 0, newArray, 0, i);
                }
                // Reads arrayLength messages. readTag between them consumes the repeated tag,
                // while the tag after the last one is left for the outer loop. For example, 4
                // existing entries plus a run of 2 give a 6-element list.
                while (i < newArray.length - 1) {
                    newArray[i] = new ChatRoomExt$ChatRoomApplicationInfo();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new ChatRoomExt$ChatRoomApplicationInfo();
                input.readMessage(newArray[i]);
                this.list = newArray;
            } else if (tag == 18) {
                this.nextPageToken = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static ChatRoomExt$GetChatRoomPendingAppliedToJoinRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (ChatRoomExt$GetChatRoomPendingAppliedToJoinRes) MessageNano.mergeFrom(new ChatRoomExt$GetChatRoomPendingAppliedToJoinRes(), data);
    }

    public static ChatRoomExt$GetChatRoomPendingAppliedToJoinRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt$GetChatRoomPendingAppliedToJoinRes().mergeFrom(input);
    }
}
