package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Message with three int32 fields, numbered 1 to 3, all varint-encoded.
 */
public final class GameUfoExt$UfoRate extends MessageNano {
    public static volatile GameUfoExt$UfoRate[] _emptyArray;
    public int num;
    public int rate;
    public int winTimes;

    public static GameUfoExt$UfoRate[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameUfoExt$UfoRate[0];
                }
            }
        }
        return _emptyArray;
    }

    public GameUfoExt$UfoRate() {
        clear();
    }

    public GameUfoExt$UfoRate clear() {
        this.num = 0;
        this.rate = 0;
        this.winTimes = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * A negative int32 is sign-extended to 64 bits on the wire. For example, num = -1 costs 1 tag
     * byte plus 10 value bytes.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.num != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.num);
        }
        if (this.rate != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.rate);
        }
        if (this.winTimes != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(3, this.winTimes);
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.num != 0) {
            output.writeInt32(1, this.num);
        }
        if (this.rate != 0) {
            output.writeInt32(2, this.rate);
        }
        if (this.winTimes != 0) {
            output.writeInt32(3, this.winTimes);
        }
        super.writeTo(output);
    }

    /**
     * For these scalar fields the last occurrence in the input wins.
     */
    public GameUfoExt$UfoRate mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                switch (tag) {
                    case 8:
                        this.num = input.readInt32();
                        break;
                    case 16:
                        this.rate = input.readInt32();
                        break;
                    case 24:
                        this.winTimes = input.readInt32();
                        break;
                    default:
                        // Unknown fields are skipped. A false return ends parsing at this tag.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            } else {
                return this;
            }
        }
    }

    public static GameUfoExt$UfoRate parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameUfoExt$UfoRate(), data);
    }

    public static GameUfoExt$UfoRate parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GameUfoExt$UfoRate().mergeFrom(input);
    }
}
