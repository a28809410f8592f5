package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Broadcast with playerId (int64, field 1), goldLevel (int32, field 2) and sex (field 3). Each is
 * omitted when it is 0.
 */
public final class RoomExt$BroadMateChairGoldStream extends MessageNano {
    public static volatile RoomExt$BroadMateChairGoldStream[] _emptyArray;
    public long playerId;
    public int goldLevel;
    public int sex;

    public static RoomExt$BroadMateChairGoldStream[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt$BroadMateChairGoldStream[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomExt$BroadMateChairGoldStream() {
        clear();
    }

    public RoomExt$BroadMateChairGoldStream clear() {
        playerId = 0L;
        goldLevel = 0;
        sex = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (playerId != 0) {
            output.writeInt64(1, playerId);
        }
        if (goldLevel != 0) {
            // A negative goldLevel is sign-extended to a ten-byte varint.
            output.writeInt32(2, goldLevel);
        }
        if (sex != 0) {
            output.writeInt32(3, sex);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (playerId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
        }
        if (goldLevel != 0) {
            // Mirrors writeTo. playerId 1, goldLevel 5 and sex 2 give 2 + 2 + 2 = 6 bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(2, goldLevel);
        }
        if (sex != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, sex);
        }
        return size;
    }

    @Override
    public RoomExt$BroadMateChairGoldStream mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }

            switch (tag) {
                case 8: {
                    playerId = input.readInt64();
                    break;
                }
                case 16: {
                    // goldLevel takes any int32 with no range check.
                    goldLevel = input.readInt32();
                    break;
                }
                case 24: {
                    // Only 0 to 3 are accepted for sex. Any other value is dropped and sex keeps
                    // its previous value, which is 0 on a fresh instance; for example, 7 leaves
                    // sex unchanged. writeTo does not apply this check.
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            sex = value;
                            break;
                    }
                    break;
                }
                default: {
                    // Unknown tags are skipped. False marks an end-group tag and stops parsing
                    // here.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
        return this;
    }

    public static RoomExt$BroadMateChairGoldStream parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt$BroadMateChairGoldStream(), data);
    }

    public static RoomExt$BroadMateChairGoldStream parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new RoomExt$BroadMateChairGoldStream().mergeFrom(input);
    }
}
