package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Single field chatNum, field 1 (tag 8, varint). Other fields are skipped on read.
 */
public final class FriendExt$FriendChatLimitRes extends MessageNano {
    public static volatile FriendExt$FriendChatLimitRes[] _emptyArray;
    public long chatNum;

    public static FriendExt$FriendChatLimitRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt$FriendChatLimitRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public FriendExt$FriendChatLimitRes() {
        clear();
    }

    public FriendExt$FriendChatLimitRes clear() {
        this.chatNum = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A chatNum of 0 is never written, so a zero count and a missing count parse the same way.
        if (this.chatNum != 0) {
            output.writeInt64(1, this.chatNum);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.chatNum != 0) {
            // Same condition as writeTo. For example, a chatNum of 5 adds 2 bytes: one for the tag
            // and one for the value.
            return size + CodedOutputByteBufferNano.computeInt64Size(1, this.chatNum);
        }
        return size;
    }

    @Override
    public FriendExt$FriendChatLimitRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 at end of input, which is the normal way out of this loop.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.chatNum = input.readInt64();
            }
        }
    }

    public static FriendExt$FriendChatLimitRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt$FriendChatLimitRes(), data);
    }

    public static FriendExt$FriendChatLimitRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt$FriendChatLimitRes().mergeFrom(input);
    }
}
