package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Three int64 counters: friendNum is field 1, followNum field 2 and fansNum field 3.
 */
public final class FriendExt$CountFriendNumRes extends MessageNano {
    public static volatile FriendExt$CountFriendNumRes[] _emptyArray;
    public long fansNum;
    public long followNum;
    public long friendNum;

    public static FriendExt$CountFriendNumRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt$CountFriendNumRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public FriendExt$CountFriendNumRes() {
        clear();
    }

    public FriendExt$CountFriendNumRes clear() {
        this.friendNum = 0;
        this.followNum = 0;
        this.fansNum = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Counters are written in field order and only when nonzero. A count of 0 costs no bytes and
     * reads back as the default 0.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A negative count would still be written, taking ten bytes as a varint.
        long j = this.friendNum;
        if (j != 0) {
            output.writeInt64(1, j);
        }
        j = this.followNum;
        if (j != 0) {
            output.writeInt64(2, j);
        }
        j = this.fansNum;
        if (j != 0) {
            output.writeInt64(3, j);
        }
        super.writeTo(output);
    }

    /**
     * Each branch mirrors one in writeTo. A field added to one method but not the other makes the
     * size disagree with the bytes written.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long j = this.friendNum;
        if (j != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, j);
        }
        j = this.followNum;
        if (j != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, j);
        }
        j = this.fansNum;
        if (j != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(3, j);
        }
        return size;
    }

    public FriendExt$CountFriendNumRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags 8, 16 and 24 are fields 1, 2 and 3 as varints. A counter that appears twice
            // keeps its last value.
            if (tag != 0) {
                if (tag != 8) {
                    if (tag != 16) {
                        if (tag != 24) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.fansNum = input.readInt64();
                        }
                    } else {
                        this.followNum = input.readInt64();
                    }
                } else {
                    this.friendNum = input.readInt64();
                }
            } else {
                return this;
            }
        }
    }

    public static FriendExt$CountFriendNumRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (FriendExt$CountFriendNumRes) MessageNano.mergeFrom(new FriendExt$CountFriendNumRes(), data);
    }

    public static FriendExt$CountFriendNumRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt$CountFriendNumRes().mergeFrom(input);
    }
}
