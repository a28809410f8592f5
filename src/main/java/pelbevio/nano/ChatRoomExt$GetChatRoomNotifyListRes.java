package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message: field 1 is a repeated ChatRoomExt$ChatRoomNotify list and field 2 is the
 * pageIndex string.
 */
public final class ChatRoomExt$GetChatRoomNotifyListRes extends MessageNano {
    public static volatile ChatRoomExt$GetChatRoomNotifyListRes[] _emptyArray;
    public ChatRoomExt$ChatRoomNotify[] list;
    public String pageIndex;

    public static ChatRoomExt$GetChatRoomNotifyListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt$GetChatRoomNotifyListRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatRoomExt$GetChatRoomNotifyListRes() {
        clear();
    }

    /**
     * Resets every field to its default. pageIndex must stay non-null, because writeTo and
     * computeSerializedSize call equals on it. A cachedSize of -1 marks the size as not yet
     * computed.
     */
    public ChatRoomExt$GetChatRoomNotifyListRes clear() {
        this.list = ChatRoomExt$ChatRoomNotify.emptyArray();
        this.pageIndex = "";
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Null entries in list are skipped, both here and in computeSerializedSize, so the two
        // count the same elements.
        if (this.list != null && this.list.length > 0) {
            for (int i = 0; i < this.list.length; i++) {
                ChatRoomExt$ChatRoomNotify element = this.list[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        // An empty pageIndex is not written, so a receiver cannot tell it apart from an absent
        // one.
        if (!this.pageIndex.equals("")) {
            output.writeString(2, this.pageIndex);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.list != null && this.list.length > 0) {
            for (int i = 0; i < this.list.length; i++) {
                ChatRoomExt$ChatRoomNotify element = this.list[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.pageIndex.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(2, this.pageIndex);
    }

    public ChatRoomExt$GetChatRoomNotifyListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with wire type 2 ((1 << 3) | 2). Tag 18 is field 2, also
            // length-delimited.
            if (tag == 10) {
                int i;
                // Counts this tag plus the run of identical tags that follow it, so arrayLength is
                // at least 1. New entries are appended to the existing list rather than replacing
                // it.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                if (this.list == null) {
                    i = 0;
                } else {
                    i = this.list.length;
                }
                ChatRoomExt$ChatRoomNotify[] newArray = new ChatRoomExt$ChatRoomNotify[(arrayLength + i)];
                if (i != 0) {
                    System.arraycopy(this.list, 0, newArray, 0, i);
                }
                // readTag between elements consumes the next repeated tag. The last element is
                // read without it, so the outer loop reads the tag that follows. For example, 3
                // consecutive entries added to a list of 2 give a 5-slot array.
                while (i < newArray.length - 1) {
                    newArray[i] = new ChatRoomExt$ChatRoomNotify();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new ChatRoomExt$ChatRoomNotify();
                input.readMessage(newArray[i]);
                this.list = newArray;
            } else if (tag == 18) {
                this.pageIndex = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static ChatRoomExt$GetChatRoomNotifyListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (ChatRoomExt$GetChatRoomNotifyListRes) MessageNano.mergeFrom(new ChatRoomExt$GetChatRoomNotifyListRes(), data);
    }

    public static ChatRoomExt$GetChatRoomNotifyListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt$GetChatRoomNotifyListRes().mergeFrom(input);
    }
}
