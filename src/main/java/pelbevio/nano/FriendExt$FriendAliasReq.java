package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Tag 8 is id (field 1, varint) and tag 18 is name (field 2, length-delimited).
 */
public final class FriendExt$FriendAliasReq extends MessageNano {
    public static volatile FriendExt$FriendAliasReq[] _emptyArray;
    public long id;
    public String name;

    public static FriendExt$FriendAliasReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt$FriendAliasReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public FriendExt$FriendAliasReq() {
        clear();
    }

    public FriendExt$FriendAliasReq clear() {
        this.id = 0;
        this.name = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.id != 0) {
            // id goes out as unsigned 64-bit. A negative id still round-trips through readUInt64,
            // but it takes 10 bytes on the wire.
            output.writeUInt64(1, this.id);
        }
        // name must not be null, since writeTo and computeSerializedSize both call equals on it.
        if (!this.name.equals("")) {
            output.writeString(2, this.name);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Keep these conditions identical to writeTo so the computed size matches the written
        // bytes.
        if (this.id != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.id);
        }
        if (!this.name.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.name);
        }
        return size;
    }

    @Override
    public FriendExt$FriendAliasReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.name = input.readString();
                }
            } else {
                this.id = input.readUInt64();
            }
        }
    }

    public static FriendExt$FriendAliasReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt$FriendAliasReq(), data);
    }

    public static FriendExt$FriendAliasReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt$FriendAliasReq().mergeFrom(input);
    }
}
