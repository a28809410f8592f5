package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with one int64 player id as field 1.
 */
public final class FriendExt$CountFriendNumReq extends MessageNano {
    public static volatile FriendExt$CountFriendNumReq[] _emptyArray;
    public long playerId;

    public static FriendExt$CountFriendNumReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt$CountFriendNumReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public FriendExt$CountFriendNumReq() {
        clear();
    }

    public FriendExt$CountFriendNumReq clear() {
        this.playerId = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long j = this.playerId;
        // Zero is the default and is not written, so a zero id decodes the same as a missing one.
        if (j != 0) {
            output.writeInt64(1, j);
        }
        super.writeTo(output);
    }

    /**
     * This must skip exactly what writeTo skips, because the size it returns has to match the
     * bytes written.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long j = this.playerId;
        if (j != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(1, j);
        }
        return size;
    }

    public FriendExt$CountFriendNumReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint (1 << 3 | 0). Other tags are skipped, and a repeated
            // field 1 keeps its last value.
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.playerId = input.readInt64();
            }
        }
    }

    public static FriendExt$CountFriendNumReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (FriendExt$CountFriendNumReq) MessageNano.mergeFrom(new FriendExt$CountFriendNumReq(), data);
    }

    public static FriendExt$CountFriendNumReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt$CountFriendNumReq().mergeFrom(input);
    }
}
