package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Single int32 field, field 1 with tag 8. Unknown fields are skipped.
 */
public final class FriendExt$FriendListReq extends MessageNano {
    public static volatile FriendExt$FriendListReq[] _emptyArray;
    public int type;

    public static FriendExt$FriendListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt$FriendListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public FriendExt$FriendListReq() {
        clear();
    }

    public FriendExt$FriendListReq clear() {
        this.type = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // type 0 is not written. A type of -1 is sign-extended to 64 bits, so it takes 10 bytes
        // after the tag.
        if (this.type != 0) {
            output.writeInt32(1, this.type);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Same condition as writeTo. For -1 the size is 11 bytes: 1 for the tag and 10 for the
        // value.
        if (this.type != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(1, this.type);
        }
        return size;
    }

    @Override
    public FriendExt$FriendListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Only -1 through 5 are accepted. Any other value is dropped, and type keeps what
                // it held before, which is 0 on a fresh object.
                int value = input.readInt32();
                switch (value) {
                    case -1:
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        this.type = value;
                        break;
                    default:
                }
            }
        }
    }

    public static FriendExt$FriendListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt$FriendListReq(), data);
    }

    public static FriendExt$FriendListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt$FriendListReq().mergeFrom(input);
    }
}
