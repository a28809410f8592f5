package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with two int32 fields: index as field 1 (tag 8) and awardState as field 2 (tag 16).
 * Zero values are never written.
 */
public final class ActivityExt$DrawDoubleElevenChargeAwardRes extends MessageNano {
    public static volatile ActivityExt$DrawDoubleElevenChargeAwardRes[] _emptyArray;
    public int awardState;
    public int index;

    public static ActivityExt$DrawDoubleElevenChargeAwardRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$DrawDoubleElevenChargeAwardRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$DrawDoubleElevenChargeAwardRes() {
        clear();
    }

    public ActivityExt$DrawDoubleElevenChargeAwardRes clear() {
        this.index = 0;
        this.awardState = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in field-number order, the same order in which computeSerializedSize
        // sums them.
        int i = this.index;
        if (i != 0) {
            output.writeInt32(1, i);
        }
        i = this.awardState;
        if (i != 0) {
            output.writeInt32(2, i);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int i = this.index;
        if (i != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        i = this.awardState;
        // With index 2 and awardState 1 the size is 4, two bytes per field.
        if (i != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(2, i);
        }
        return size;
    }

    @Override
    public ActivityExt$DrawDoubleElevenChargeAwardRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // A tag is (field << 3) | wire type, so 8 and 16 are fields 1 and 2 as varints. A
                // repeated field keeps its last value, and other tags are skipped.
                if (tag != 8) {
                    if (tag != 16) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.awardState = input.readInt32();
                    }
                } else {
                    this.index = input.readInt32();
                }
            } else {
                return this;
            }
        }
    }

    public static ActivityExt$DrawDoubleElevenChargeAwardRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$DrawDoubleElevenChargeAwardRes(), data);
    }

    public static ActivityExt$DrawDoubleElevenChargeAwardRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$DrawDoubleElevenChargeAwardRes().mergeFrom(input);
    }
}
