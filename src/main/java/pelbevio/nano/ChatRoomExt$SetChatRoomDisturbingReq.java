package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request carrying chatRoomId (field 1) and noDisturbing (field 2).
 */
public final class ChatRoomExt$SetChatRoomDisturbingReq extends MessageNano {
    public static volatile ChatRoomExt$SetChatRoomDisturbingReq[] _emptyArray;
    public long chatRoomId;
    public boolean noDisturbing;

    /**
     * Lazily creates one shared zero-length array under the library's init lock.
     */
    public static ChatRoomExt$SetChatRoomDisturbingReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt$SetChatRoomDisturbingReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatRoomExt$SetChatRoomDisturbingReq() {
        clear();
    }

    public ChatRoomExt$SetChatRoomDisturbingReq clear() {
        chatRoomId = 0L;
        noDisturbing = false;
        // -1 drops any cached size so it is recomputed.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Values equal to their defaults (0, false) are skipped, with the same tests as writeTo so
        // size and output agree. Example: chatRoomId 1 and noDisturbing true take 2 + 2 = 4 bytes.
        int size = super.computeSerializedSize();
        if (chatRoomId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, chatRoomId);
        }
        // false is never written, so a reader cannot tell it from an absent field.
        if (noDisturbing) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, noDisturbing);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (chatRoomId != 0) {
            output.writeInt64(1, chatRoomId);
        }
        if (noDisturbing) {
            output.writeBool(2, noDisturbing);
        }
        super.writeTo(output);
    }

    @Override
    public ChatRoomExt$SetChatRoomDisturbingReq mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 as a varint; a later copy overwrites an earlier one.
                case 8: {
                    chatRoomId = input.readInt64();
                    break;
                }
                // Tag 16 is field 2 as a varint.
                case 16: {
                    noDisturbing = input.readBool();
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

    public static ChatRoomExt$SetChatRoomDisturbingReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt$SetChatRoomDisturbingReq(), data);
    }

    public static ChatRoomExt$SetChatRoomDisturbingReq parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new ChatRoomExt$SetChatRoomDisturbingReq().mergeFrom(input);
    }
}
