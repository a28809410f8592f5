package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request carrying a single int32 id as field 1.
 */
public final class ActivityExt$DrawActBlackFridayAwardReq extends MessageNano {
    public static volatile ActivityExt$DrawActBlackFridayAwardReq[] _emptyArray;
    public int id;

    public ActivityExt$DrawActBlackFridayAwardReq() {
        clear();
    }

    public static ActivityExt$DrawActBlackFridayAwardReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$DrawActBlackFridayAwardReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$DrawActBlackFridayAwardReq clear() {
        this.id = 0;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int i = this.id;
        // Zero is the default and is not written. An absent id therefore parses back as 0. This
        // test must match the one in writeTo, or the computed size disagrees with the bytes
        // written.
        if (i != 0) {
            // For example, id 150 takes 1 tag byte plus 2 varint bytes, 3 in all. A negative id
            // takes 11 bytes, because int32 varints sign-extend to 10 bytes.
            return size + CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int i = this.id;
        if (i != 0) {
            output.writeInt32(1, i);
        }
        super.writeTo(output);
    }

    @Override
    public ActivityExt$DrawActBlackFridayAwardReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 8 is field 1 with varint wire type (1 << 3 | 0). Field 1 sent with any other
                // wire type is skipped like an unknown field. If field 1 repeats, the last value
                // wins.
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    this.id = input.readInt32();
                }
            } else {
                return this;
            }
        }
        return this;
    }

    public static ActivityExt$DrawActBlackFridayAwardReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return ((ActivityExt$DrawActBlackFridayAwardReq) MessageNano.mergeFrom(new ActivityExt$DrawActBlackFridayAwardReq(), data));
    }

    public static ActivityExt$DrawActBlackFridayAwardReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$DrawActBlackFridayAwardReq().mergeFrom(input);
    }
}
