package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response holding one int32, optType, at field 1.
 */
public final class RoomExt$LockAllChairRes extends MessageNano {
    public static volatile RoomExt$LockAllChairRes[] _emptyArray;
    public int optType;

    public static RoomExt$LockAllChairRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt$LockAllChairRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomExt$LockAllChairRes() {
        clear();
    }

    public RoomExt$LockAllChairRes clear() {
        this.optType = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A zero optType is omitted, so it is indistinguishable from an absent field.
        if (this.optType != 0) {
            output.writeInt32(1, this.optType);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.optType != 0) {
            // Size example: optType 200 needs 3 bytes, one tag byte and two varint bytes. Negative
            // values need 11.
            return size + CodedOutputByteBufferNano.computeInt32Size(1, this.optType);
        }
        return size;
    }

    public RoomExt$LockAllChairRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 8 is field 1, varint. The last occurrence read wins.
                if (tag == 8) {
                    this.optType = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static RoomExt$LockAllChairRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt$LockAllChairRes(), data);
    }

    public static RoomExt$LockAllChairRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt$LockAllChairRes().mergeFrom(input);
    }
}
