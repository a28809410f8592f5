package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Only field 1 (tag 8, varint) is read; every other field is skipped.
 */
public final class FriendExt$FriendChatLimitReq extends MessageNano {
    public static volatile FriendExt$FriendChatLimitReq[] _emptyArray;
    public long friendId;

    public static FriendExt$FriendChatLimitReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt$FriendChatLimitReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public FriendExt$FriendChatLimitReq() {
        clear();
    }

    public FriendExt$FriendChatLimitReq clear() {
        this.friendId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A friendId of 0 is not sent, so the receiver sees it the same as an unset value. As an
        // int64 varint, a negative id takes 10 bytes.
        if (this.friendId != 0) {
            output.writeInt64(1, this.friendId);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Must use the same condition as writeTo. The result is cached in cachedSize, which
        // clear() resets to -1.
        if (this.friendId != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(1, this.friendId);
        }
        return size;
    }

    @Override
    public FriendExt$FriendChatLimitReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                // false comes back only for an end-group tag, which ends this message.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.friendId = input.readInt64();
            }
        }
    }

    public static FriendExt$FriendChatLimitReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt$FriendChatLimitReq(), data);
    }

    public static FriendExt$FriendChatLimitReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt$FriendChatLimitReq().mergeFrom(input);
    }
}
