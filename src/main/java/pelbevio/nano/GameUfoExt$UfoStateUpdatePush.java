package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Push message with an int64 sid and a changeState restricted to 0 through 4.
 */
public final class GameUfoExt$UfoStateUpdatePush extends MessageNano {
    public static volatile GameUfoExt$UfoStateUpdatePush[] _emptyArray;
    public long sid;
    public int changeState;

    public static GameUfoExt$UfoStateUpdatePush[] emptyArray() {
        if (_emptyArray == null) {
        Object obj = InternalNano.LAZY_INIT_LOCK;
        synchronized (obj) {
                if (_emptyArray == null) {
                    _emptyArray = new GameUfoExt$UfoStateUpdatePush[0];
                }
            }
    }

        return _emptyArray;
    }

    public GameUfoExt$UfoStateUpdatePush() {
        clear();
    }

    public GameUfoExt$UfoStateUpdatePush clear() {
        sid = 0L;
        changeState = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (sid != 0L) {
            output.writeInt64(1, sid);
        }
        // A changeState of 0 is not sent and reads back as 0.
        if (changeState != 0) {
            output.writeInt32(2, changeState);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (sid != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, sid);
        }
        if (changeState != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, changeState);
        }
        return size;
    }

    @Override
    public GameUfoExt$UfoStateUpdatePush mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    sid = input.readInt64();
                    break;
                case 16: {
                    // The value is always consumed, but only 0 through 4 are stored. Any other
                    // value is dropped, and changeState keeps whatever it held before, not the
                    // default.
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            changeState = value;
                            break;
                        default:
                            break;
                    }
                    break;
                }
                default:
                    // Unknown fields are skipped. A false result stops parsing with the fields
                    // read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static GameUfoExt$UfoStateUpdatePush parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameUfoExt$UfoStateUpdatePush(), data);
    }

    public static GameUfoExt$UfoStateUpdatePush parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GameUfoExt$UfoStateUpdatePush().mergeFrom(input);
    }
}
