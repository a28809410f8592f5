package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response holding repeated rate messages in field 1 and repeated int32 lastWinner values in field
 * 2. Parsing appends to whatever arrays are already present.
 */
public final class GameUfoExt$UfoRateLogRes extends MessageNano {
    public static volatile GameUfoExt$UfoRateLogRes[] _emptyArray;
    public GameUfoExt$UfoRate[] rate;
    public int[] lastWinner;

    /**
     * Lazily creates one shared zero-length array under the library lock. The volatile field plus
     * the second null check ensure every caller gets the same instance.
     */
    public static GameUfoExt$UfoRateLogRes[] emptyArray() {
        if (_emptyArray == null) {
        Object obj = InternalNano.LAZY_INIT_LOCK;
        synchronized (obj) {
                if (_emptyArray == null) {
                    _emptyArray = new GameUfoExt$UfoRateLogRes[0];
                }
            }
    }

        return _emptyArray;
    }

    public GameUfoExt$UfoRateLogRes() {
        clear();
    }

    public GameUfoExt$UfoRateLogRes clear() {
        rate = GameUfoExt$UfoRate.emptyArray();
        lastWinner = WireFormatNano.EMPTY_INT_ARRAY;
        // -1 marks the serialized size as not yet computed.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (rate != null && rate.length > 0) {
            for (int i = 0; i < rate.length; i++) {
                GameUfoExt$UfoRate element = rate[i];
                // Null entries are skipped, so fewer messages than rate.length may be written.
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (lastWinner != null && lastWinner.length > 0) {
            for (int i = 0; i < lastWinner.length; i++) {
                // Written unpacked, with one tag per value.
                output.writeInt32(2, lastWinner[i]);
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (rate != null && rate.length > 0) {
            for (int i = 0; i < rate.length; i++) {
                GameUfoExt$UfoRate element = rate[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (lastWinner != null && lastWinner.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < lastWinner.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(lastWinner[i]);
            }
            size += dataSize;
            // Adds one tag byte per element, since field 2's tag (16) fits in one byte. For
            // example, values {1, 2, 3} give a dataSize of 3 plus 3 tag bytes, 6 in total. A
            // negative value costs 10 bytes of data.
            size += lastWinner.length;
        }
        return size;
    }

    @Override
    public GameUfoExt$UfoRateLogRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            switch (tag) {
                case 10: {
                    // Counts this entry and the consecutive entries with the same tag. The new
                    // elements go after the existing ones instead of replacing them.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = rate == null ? 0 : rate.length;
                    GameUfoExt$UfoRate[] newArray = new GameUfoExt$UfoRate[i + length];
                    if (i != 0) {
                        System.arraycopy(rate, 0, newArray, 0, i);
                    }
                    // Every element but the last consumes the repeated tag that follows it. The
                    // last one leaves the next tag for the outer loop to read.
                    while (i < newArray.length - 1) {
                        newArray[i] = new GameUfoExt$UfoRate();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new GameUfoExt$UfoRate();
                    input.readMessage(newArray[i]);
                    rate = newArray;
                    break;
                }
                case 16: {
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                    int i = lastWinner == null ? 0 : lastWinner.length;
                    int[] newArray = new int[i + length];
                    if (i != 0) {
                        System.arraycopy(lastWinner, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readInt32();
                        input.readTag();
                        i++;
                    }
                    newArray[i] = input.readInt32();
                    lastWinner = newArray;
                    break;
                }
                // Packed form of field 2, under wire type 2. A first pass counts the values, then
                // the reader rewinds and a second pass stores them. Both packed and unpacked input
                // are accepted.
                case 18: {
                    int limit = input.pushLimit(input.readRawVarint32());
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        arrayLength++;
                    }
                    int i = lastWinner == null ? 0 : lastWinner.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(lastWinner, 0, newArray, 0, i);
                    }
                    input.rewindToPosition(startPos);
                    while (i < newArray.length) {
                        newArray[i] = input.readInt32();
                        i++;
                    }
                    lastWinner = newArray;
                    input.popLimit(limit);
                    break;
                }
                default:
                    // Unknown fields are skipped. A false result ends parsing with the fields read
                    // so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
        return this;
    }

    public static GameUfoExt$UfoRateLogRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameUfoExt$UfoRateLogRes(), data);
    }

    public static GameUfoExt$UfoRateLogRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GameUfoExt$UfoRateLogRes().mergeFrom(input);
    }
}
