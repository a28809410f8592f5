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
public final class ActivityExt$DrawActTwoYearAnniversaryTaskAwardReq extends MessageNano {
    public static volatile ActivityExt$DrawActTwoYearAnniversaryTaskAwardReq[] _emptyArray;
    public int taskId;

    public ActivityExt$DrawActTwoYearAnniversaryTaskAwardReq() {
        clear();
    }

    public static ActivityExt$DrawActTwoYearAnniversaryTaskAwardReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$DrawActTwoYearAnniversaryTaskAwardReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$DrawActTwoYearAnniversaryTaskAwardReq clear() {
        this.taskId = 0;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int i = this.taskId;
        // A taskId of 0 is the default and is left out of the output. After a round trip, 0 and
        // absent look the same. Keep this test identical to the one in writeTo so the size matches
        // the bytes written.
        if (i != 0) {
            // For example, taskId 127 takes 2 bytes and taskId 128 takes 3, because varints carry
            // 7 bits per byte. A negative taskId takes 11 bytes.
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
    public ActivityExt$DrawActTwoYearAnniversaryTaskAwardReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // 8 is (1 << 3 | 0): field 1, varint wire type. Field 1 with another wire type is
                // skipped as unknown. When the field repeats, the last value read is kept.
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

    public static ActivityExt$DrawActTwoYearAnniversaryTaskAwardReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return ((ActivityExt$DrawActTwoYearAnniversaryTaskAwardReq) MessageNano.mergeFrom(new ActivityExt$DrawActTwoYearAnniversaryTaskAwardReq(), data));
    }

    public static ActivityExt$DrawActTwoYearAnniversaryTaskAwardReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$DrawActTwoYearAnniversaryTaskAwardReq().mergeFrom(input);
    }
}
