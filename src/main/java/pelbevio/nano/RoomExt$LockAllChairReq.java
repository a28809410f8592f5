package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request holding one int32, optType, at field 1.
 */
public final class RoomExt$LockAllChairReq extends MessageNano {
    public static volatile RoomExt$LockAllChairReq[] _emptyArray;
    public int optType;

    public static RoomExt$LockAllChairReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt$LockAllChairReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomExt$LockAllChairReq() {
        clear();
    }

    public RoomExt$LockAllChairReq clear() {
        this.optType = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // 0 is the default and is not written, so an optType of 0 reads back as unset.
        if (this.optType != 0) {
            output.writeInt32(1, this.optType);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.optType != 0) {
            // optType 1 costs 2 bytes. A negative optType costs 11, because an int32 varint is
            // sign-extended to ten bytes.
            return size + CodedOutputByteBufferNano.computeInt32Size(1, this.optType);
        }
        return size;
    }

    public RoomExt$LockAllChairReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 8 is field 1 with the varint wire type. A repeated occurrence overwrites the
                // earlier value.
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

    public static RoomExt$LockAllChairReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt$LockAllChairReq(), data);
    }

    public static RoomExt$LockAllChairReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt$LockAllChairReq().mergeFrom(input);
    }
}
