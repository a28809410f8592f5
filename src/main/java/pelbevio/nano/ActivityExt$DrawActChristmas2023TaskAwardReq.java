package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request carrying a single int32 taskId as field 1.
 */
public final class ActivityExt$DrawActChristmas2023TaskAwardReq extends MessageNano {
    public static volatile ActivityExt$DrawActChristmas2023TaskAwardReq[] _emptyArray;
    public int taskId;

    public ActivityExt$DrawActChristmas2023TaskAwardReq() {
        clear();
    }

    public static ActivityExt$DrawActChristmas2023TaskAwardReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$DrawActChristmas2023TaskAwardReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$DrawActChristmas2023TaskAwardReq clear() {
        this.taskId = 0;
        // -1 forces the serialized size to be recomputed on next use.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int i = this.taskId;
        // A taskId of 0 is the default and is never written. A parser cannot tell it from an
        // absent field. Keep this condition identical in writeTo so the size matches the output.
        if (i != 0) {
            // For example, taskId 1 takes 2 bytes (tag plus one varint byte). Any negative taskId
            // takes 11 bytes, because int32 varints sign-extend to 10 bytes.
            return size + CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int i = this.taskId;
        if (i != 0) {
            output.writeInt32(1, i);
        }
        super.writeTo(output);
    }

    @Override
    public ActivityExt$DrawActChristmas2023TaskAwardReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // 8 is field 1 as a varint (1 << 3 | 0). A field 1 with another wire type is
                // skipped. When field 1 appears more than once, the last value is kept.
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    this.taskId = input.readInt32();
                }
            } else {
                return this;
            }
        }
        return this;
    }

    public static ActivityExt$DrawActChristmas2023TaskAwardReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return ((ActivityExt$DrawActChristmas2023TaskAwardReq) MessageNano.mergeFrom(new ActivityExt$DrawActChristmas2023TaskAwardReq(), data));
    }

    public static ActivityExt$DrawActChristmas2023TaskAwardReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$DrawActChristmas2023TaskAwardReq().mergeFrom(input);
    }
}
