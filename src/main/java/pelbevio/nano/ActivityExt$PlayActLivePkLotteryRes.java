package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with awardIndex as proto int32 field 1. Zero is not sent, so an index of 0 and an
 * absent one cannot be told apart.
 */
public final class ActivityExt$PlayActLivePkLotteryRes extends MessageNano {
    public static volatile ActivityExt$PlayActLivePkLotteryRes[] _emptyArray;
    public int awardIndex;

    public static ActivityExt$PlayActLivePkLotteryRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$PlayActLivePkLotteryRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$PlayActLivePkLotteryRes() {
        clear();
    }

    public ActivityExt$PlayActLivePkLotteryRes clear() {
        this.awardIndex = 0;
        // -1 forces the size to be recomputed after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.awardIndex != 0) {
            output.writeInt32(1, this.awardIndex);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // The size is one tag byte plus the varint. Index 5 gives 1 + 1 = 2 bytes, and a negative
        // index gives 1 + 10 = 11.
        if (this.awardIndex != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(1, this.awardIndex);
        }
        return size;
    }

    @Override
    public ActivityExt$PlayActLivePkLotteryRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with varint wire type (1 << 3 | 0). A later occurrence overwrites
            // an earlier one.
            if (tag == 8) {
                this.awardIndex = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static ActivityExt$PlayActLivePkLotteryRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$PlayActLivePkLotteryRes(), data);
    }

    public static ActivityExt$PlayActLivePkLotteryRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$PlayActLivePkLotteryRes().mergeFrom(input);
    }
}
