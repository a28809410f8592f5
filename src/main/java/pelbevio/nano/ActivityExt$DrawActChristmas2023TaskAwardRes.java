package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response carrying a single int32 taskId as field 1.
 */
public final class ActivityExt$DrawActChristmas2023TaskAwardRes extends MessageNano {
    public static volatile ActivityExt$DrawActChristmas2023TaskAwardRes[] _emptyArray;
    public int taskId;

    public ActivityExt$DrawActChristmas2023TaskAwardRes() {
        clear();
    }

    public static ActivityExt$DrawActChristmas2023TaskAwardRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$DrawActChristmas2023TaskAwardRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$DrawActChristmas2023TaskAwardRes clear() {
        this.taskId = 0;
        // -1 forces the serialized size to be recomputed on next use.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int i = this.taskId;
        // 0 is the default and is omitted from the output, so it parses back as an absent field.
        // This check must stay the same as the one in writeTo, or the size disagrees with the
        // written bytes.
        if (i != 0) {
            // For example, taskId 300 takes 3 bytes: one tag byte and two varint bytes. A negative
            // value takes 11 bytes, since int32 varints sign-extend to 10 bytes.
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
    public ActivityExt$DrawActChristmas2023TaskAwardRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // 8 is field 1 with varint wire type (1 << 3 | 0). Other wire types for field 1
                // are skipped. If the field repeats, the last value wins.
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

    public static ActivityExt$DrawActChristmas2023TaskAwardRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return ((ActivityExt$DrawActChristmas2023TaskAwardRes) MessageNano.mergeFrom(new ActivityExt$DrawActChristmas2023TaskAwardRes(), data));
    }

    public static ActivityExt$DrawActChristmas2023TaskAwardRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$DrawActChristmas2023TaskAwardRes().mergeFrom(input);
    }
}
