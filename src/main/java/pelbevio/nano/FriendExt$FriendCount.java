package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Tag 8 is id (field 1) and tag 16 is count (field 2), both int64 varints.
 */
public final class FriendExt$FriendCount extends MessageNano {
    public static volatile FriendExt$FriendCount[] _emptyArray;
    public long count;
    public long id;

    public static FriendExt$FriendCount[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt$FriendCount[0];
                }
            }
        }
        return _emptyArray;
    }

    public FriendExt$FriendCount() {
        clear();
    }

    public FriendExt$FriendCount clear() {
        this.id = 0;
        this.count = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Zero values are skipped, so id 7 with count 0 is written as two bytes: tag 8, then 7.
        if (this.id != 0) {
            output.writeInt64(1, this.id);
        }
        if (this.count != 0) {
            output.writeInt64(2, this.count);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.id != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
        }
        // Mirrors writeTo. With id 7 and count 300 the size is 2 + 3 = 5 bytes.
        if (this.count != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(2, this.count);
        }
        return size;
    }

    @Override
    public FriendExt$FriendCount mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // If the same field appears twice, the later value wins.
            if (tag != 8) {
                if (tag != 16) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.count = input.readInt64();
                }
            } else {
                this.id = input.readInt64();
            }
        }
    }

    public static FriendExt$FriendCount parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt$FriendCount(), data);
    }

    public static FriendExt$FriendCount parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt$FriendCount().mergeFrom(input);
    }
}
