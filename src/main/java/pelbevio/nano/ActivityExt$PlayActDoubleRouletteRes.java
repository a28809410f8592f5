package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response carrying outsideId, insideId and winMoney as proto int32 fields 1, 2 and 3. A zero
 * value is never written, so a zero and a missing field read back the same.
 */
public final class ActivityExt$PlayActDoubleRouletteRes extends MessageNano {
    public static volatile ActivityExt$PlayActDoubleRouletteRes[] _emptyArray;
    public int insideId;
    public int outsideId;
    public int winMoney;

    /**
     * Shared zero-length array, built once under the library lock. The volatile field lets the
     * double check see a fully built array.
     */
    public static ActivityExt$PlayActDoubleRouletteRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$PlayActDoubleRouletteRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$PlayActDoubleRouletteRes() {
        clear();
    }

    public ActivityExt$PlayActDoubleRouletteRes clear() {
        this.outsideId = 0;
        this.insideId = 0;
        this.winMoney = 0;
        // -1 marks the cached size as stale, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.outsideId != 0) {
            output.writeInt32(1, this.outsideId);
        }
        if (this.insideId != 0) {
            output.writeInt32(2, this.insideId);
        }
        if (this.winMoney != 0) {
            output.writeInt32(3, this.winMoney);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each set field costs one tag byte plus its varint. For example, winMoney 300 adds 1 + 2
        // = 3 bytes, and any negative value adds 1 + 10 = 11.
        if (this.outsideId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.outsideId);
        }
        if (this.insideId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.insideId);
        }
        if (this.winMoney != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(3, this.winMoney);
        }
        return size;
    }

    @Override
    public ActivityExt$PlayActDoubleRouletteRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // A tag is the field number times 8 plus wire type 0, so 8, 16 and 24 are fields 1 to
            // 3. If a field repeats, the last value wins.
            if (tag == 8) {
                this.outsideId = input.readInt32();
            } else if (tag == 16) {
                this.insideId = input.readInt32();
            } else if (tag == 24) {
                this.winMoney = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static ActivityExt$PlayActDoubleRouletteRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$PlayActDoubleRouletteRes(), data);
    }

    public static ActivityExt$PlayActDoubleRouletteRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$PlayActDoubleRouletteRes().mergeFrom(input);
    }
}
