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
public final class FriendExt$DismissIntimateReq extends MessageNano {
    public static volatile FriendExt$DismissIntimateReq[] _emptyArray;
    public long playerId;

    public static FriendExt$DismissIntimateReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt$DismissIntimateReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public FriendExt$DismissIntimateReq() {
        clear();
    }

    /**
     * Resetting cachedSize to -1 makes the next size query recompute rather than reuse an old
     * value.
     */
    public FriendExt$DismissIntimateReq clear() {
        this.playerId = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long j = this.playerId;
        // A zero id is omitted, so it decodes the same as an absent field.
        if (j != 0) {
            output.writeInt64(1, j);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long j = this.playerId;
        if (j != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(1, j);
        }
        return size;
    }

    public FriendExt$DismissIntimateReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint (1 << 3 | 0). Other tags are skipped, and a later copy
            // of field 1 overwrites an earlier one.
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.playerId = input.readInt64();
            }
        }
    }

    public static FriendExt$DismissIntimateReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (FriendExt$DismissIntimateReq) MessageNano.mergeFrom(new FriendExt$DismissIntimateReq(), data);
    }

    public static FriendExt$DismissIntimateReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt$DismissIntimateReq().mergeFrom(input);
    }
}
