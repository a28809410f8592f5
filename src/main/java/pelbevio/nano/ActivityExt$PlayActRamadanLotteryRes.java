package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with index as proto int32 field 1. A zero index is not serialized and reads back as 0.
 */
public final class ActivityExt$PlayActRamadanLotteryRes extends MessageNano {
    public static volatile ActivityExt$PlayActRamadanLotteryRes[] _emptyArray;
    public int index;

    public static ActivityExt$PlayActRamadanLotteryRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$PlayActRamadanLotteryRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$PlayActRamadanLotteryRes() {
        clear();
    }

    public ActivityExt$PlayActRamadanLotteryRes clear() {
        this.index = 0;
        // Resetting the cached size keeps a stale length from being reused after clear.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.index != 0) {
            output.writeInt32(1, this.index);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // One tag byte plus the varint: index 3 takes 2 bytes, and a negative index takes 11
        // because it is sign-extended to 10 varint bytes.
        if (this.index != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(1, this.index);
        }
        return size;
    }

    @Override
    public ActivityExt$PlayActRamadanLotteryRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 = field 1, varint. A later value overwrites an earlier one.
            if (tag == 8) {
                this.index = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static ActivityExt$PlayActRamadanLotteryRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$PlayActRamadanLotteryRes(), data);
    }

    public static ActivityExt$PlayActRamadanLotteryRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$PlayActRamadanLotteryRes().mergeFrom(input);
    }
}
