package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with one int32, index, as field 1 (tag 8). 0 is the default and is left off the wire, so
 * a receiver reads it as unset.
 */
public final class ActivityExt$DrawActYearTreasureFeedbackReq extends MessageNano {
    public static volatile ActivityExt$DrawActYearTreasureFeedbackReq[] _emptyArray;
    public int index;

    public static ActivityExt$DrawActYearTreasureFeedbackReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$DrawActYearTreasureFeedbackReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$DrawActYearTreasureFeedbackReq() {
        clear();
    }

    public ActivityExt$DrawActYearTreasureFeedbackReq clear() {
        this.index = 0;
        // -1 forces the next size query to recompute.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int i = this.index;
        if (i != 0) {
            output.writeInt32(1, i);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int i = this.index;
        // index 300 costs 3 bytes: one tag byte plus a two-byte varint, since 300 exceeds 127.
        if (i != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        return size;
    }

    @Override
    public ActivityExt$DrawActYearTreasureFeedbackReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Later occurrences of field 1 overwrite earlier ones. Unknown tags are skipped
                // until tag 0 or a false skip result.
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.index = input.readInt32();
                }
            } else {
                return this;
            }
        }
    }

    public static ActivityExt$DrawActYearTreasureFeedbackReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$DrawActYearTreasureFeedbackReq(), data);
    }

    public static ActivityExt$DrawActYearTreasureFeedbackReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$DrawActYearTreasureFeedbackReq().mergeFrom(input);
    }
}
