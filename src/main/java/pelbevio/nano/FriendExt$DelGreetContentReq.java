package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request naming one greeting by its int32 id as field 1.
 */
public final class FriendExt$DelGreetContentReq extends MessageNano {
    public static volatile FriendExt$DelGreetContentReq[] _emptyArray;
    public int id;

    public static FriendExt$DelGreetContentReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt$DelGreetContentReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public FriendExt$DelGreetContentReq() {
        clear();
    }

    public FriendExt$DelGreetContentReq clear() {
        this.id = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int i = this.id;
        // An id of 0 is not written, so the receiver cannot tell it from an unset id.
        if (i != 0) {
            // A negative id is sign-extended to a 10-byte varint, so -1 takes ten bytes while 1
            // takes one.
            output.writeInt32(1, i);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int i = this.id;
        if (i != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        return size;
    }

    public FriendExt$DelGreetContentReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint. Other tags are skipped, and parsing ends at tag 0 or
            // when parseUnknownField returns false.
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.id = input.readInt32();
            }
        }
    }

    public static FriendExt$DelGreetContentReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (FriendExt$DelGreetContentReq) MessageNano.mergeFrom(new FriendExt$DelGreetContentReq(), data);
    }

    public static FriendExt$DelGreetContentReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt$DelGreetContentReq().mergeFrom(input);
    }
}
