package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Message with two int32 and two int64 fields. Only event values 0 through 3 are accepted when
 * parsing.
 */
public final class GameUfoExt$UfoRaceProcessInfo extends MessageNano {
    public static volatile GameUfoExt$UfoRaceProcessInfo[] _emptyArray;
    public int event;
    public long eventTime;
    public int part;
    public long useTime;

    public static GameUfoExt$UfoRaceProcessInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameUfoExt$UfoRaceProcessInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public GameUfoExt$UfoRaceProcessInfo() {
        clear();
    }

    public GameUfoExt$UfoRaceProcessInfo clear() {
        this.part = 0;
        this.useTime = 0;
        this.event = 0;
        this.eventTime = 0;
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Zero values are omitted. This method and writeTo must test the same conditions, or the
        // computed size will not match the bytes written.
        if (this.part != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.part);
        }
        if (this.useTime != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.useTime);
        }
        if (this.event != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.event);
        }
        if (this.eventTime != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(4, this.eventTime);
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.part != 0) {
            output.writeInt32(1, this.part);
        }
        if (this.useTime != 0) {
            output.writeInt64(2, this.useTime);
        }
        if (this.event != 0) {
            output.writeInt32(3, this.event);
        }
        if (this.eventTime != 0) {
            output.writeInt64(4, this.eventTime);
        }
        super.writeTo(output);
    }

    public GameUfoExt$UfoRaceProcessInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 means the input is exhausted.
            if (tag != 0) {
                switch (tag) {
                    case 8:
                        this.part = input.readInt32();
                        break;
                    case 16:
                        this.useTime = input.readInt64();
                        break;
                    case 24:
                        // Tag 24 is field 3, varint. Any value outside 0..3 is read and dropped,
                        // leaving event at whatever it held before.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.event = value;
                                break;
                        }
                        break;
                    case 32:
                        this.eventTime = input.readInt64();
                        break;
                    default:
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

    /**
     * Parses the whole array as one message. Malformed input raises
     * InvalidProtocolBufferNanoException.
     */
    public static GameUfoExt$UfoRaceProcessInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameUfoExt$UfoRaceProcessInfo(), data);
    }

    public static GameUfoExt$UfoRaceProcessInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GameUfoExt$UfoRaceProcessInfo().mergeFrom(input);
    }
}
