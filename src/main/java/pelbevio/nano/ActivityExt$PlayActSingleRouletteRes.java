package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with id as proto int32 field 1 and winMoney as field 2. Zero values are not written, so
 * they arrive as unset.
 */
public final class ActivityExt$PlayActSingleRouletteRes extends MessageNano {
    public static volatile ActivityExt$PlayActSingleRouletteRes[] _emptyArray;
    public int id;
    public int winMoney;

    public static ActivityExt$PlayActSingleRouletteRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$PlayActSingleRouletteRes[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * The constructor goes through clear so that fresh and reused instances start from identical
     * defaults.
     */
    public ActivityExt$PlayActSingleRouletteRes() {
        clear();
    }

    public ActivityExt$PlayActSingleRouletteRes clear() {
        this.id = 0;
        this.winMoney = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.id != 0) {
            output.writeInt32(1, this.id);
        }
        if (this.winMoney != 0) {
            output.writeInt32(2, this.winMoney);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each set field adds a tag byte plus its varint. For example, id 7 and winMoney 1000 give
        // 2 + 3 = 5 bytes, and a negative value costs 11 bytes.
        if (this.id != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
        }
        if (this.winMoney != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(2, this.winMoney);
        }
        return size;
    }

    @Override
    public ActivityExt$PlayActSingleRouletteRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 8 and 16 are fields 1 and 2 with varint wire type. If a field repeats, the last
            // value wins.
            if (tag == 8) {
                this.id = input.readInt32();
            } else if (tag == 16) {
                this.winMoney = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static ActivityExt$PlayActSingleRouletteRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$PlayActSingleRouletteRes(), data);
    }

    public static ActivityExt$PlayActSingleRouletteRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$PlayActSingleRouletteRes().mergeFrom(input);
    }
}
