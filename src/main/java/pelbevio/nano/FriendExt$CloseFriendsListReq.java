package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request carrying an optional page token as string field 1.
 */
public final class FriendExt$CloseFriendsListReq extends MessageNano {
    public static volatile FriendExt$CloseFriendsListReq[] _emptyArray;
    public String pageToken;

    public static FriendExt$CloseFriendsListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt$CloseFriendsListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public FriendExt$CloseFriendsListReq() {
        clear();
    }

    /**
     * The empty string is the default and is never written. An empty token and an absent one are
     * therefore identical on the wire.
     */
    public FriendExt$CloseFriendsListReq clear() {
        this.pageToken = "";
        // A cachedSize of -1 marks the size as not yet computed, so the next size query recomputes
        // it.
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
        if (!this.pageToken.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(1, this.pageToken);
        }
        return size;
    }

    public FriendExt$CloseFriendsListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). Any other tag is skipped.
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // If field 1 appears more than once, the last value read wins.
                this.pageToken = input.readString();
            }
        }
    }

    public static FriendExt$CloseFriendsListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (FriendExt$CloseFriendsListReq) MessageNano.mergeFrom(new FriendExt$CloseFriendsListReq(), data);
    }

    public static FriendExt$CloseFriendsListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt$CloseFriendsListReq().mergeFrom(input);
    }
}
