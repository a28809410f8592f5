package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Map;

/**
 * Response carrying one game status snapshot. Every field is optional on the wire: zero, null or
 * empty values are never written, so a reader cannot tell "unset" from "zero".
 */
public final class GameUfoExt$UfoGetGameStatusRes extends MessageNano {
    public static volatile GameUfoExt$UfoGetGameStatusRes[] _emptyArray;
    public GameUfoExt$UfoPlayer[] bestPlayers;
    public Map<Integer, Long> betDetail;
    public int gameTime;
    public long nextStateTime;
    public int playingState;
    public long raceStartAt;
    public Map<Integer, Long> selfBet;
    public long sid;
    public GameUfoExt$SingleUfoProcess[] ufoProcess;

    /**
     * Shared zero-length array, created once under the library lock. The volatile field makes the
     * double-checked null test see a fully built array.
     */
    public static GameUfoExt$UfoGetGameStatusRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameUfoExt$UfoGetGameStatusRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GameUfoExt$UfoGetGameStatusRes() {
        clear();
    }

    /**
     * Restores wire defaults and returns this for chaining. The maps become null rather than
     * empty, while the repeated fields become shared empty arrays, never null.
     */
    public GameUfoExt$UfoGetGameStatusRes clear() {
        this.sid = 0;
        this.playingState = 0;
        this.gameTime = 0;
        this.raceStartAt = 0;
        this.nextStateTime = 0;
        this.betDetail = null;
        this.selfBet = null;
        this.ufoProcess = GameUfoExt$SingleUfoProcess.emptyArray();
        this.bestPlayers = GameUfoExt$UfoPlayer.emptyArray();
        // -1 marks the cached size as stale, so it is recomputed after any reset.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Must test the same conditions as writeTo, or the length prefix written for this message will
     * not match its bytes.
     */
    @Override
    public int computeSerializedSize() {
        int i = 0;
        int size = super.computeSerializedSize();
        if (this.sid != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.sid);
        }
        if (this.playingState != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.playingState);
        }
        if (this.gameTime != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.gameTime);
        }
        if (this.raceStartAt != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.raceStartAt);
        }
        if (this.nextStateTime != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.nextStateTime);
        }
        // Arguments 5 and 3 are the descriptor type codes for int32 keys and int64 values. A null
        // map adds nothing, and neither does an empty one.
        if (this.betDetail != null) {
            size += InternalNano.computeMapFieldSize(this.betDetail, 6, 5, 3);
        }
        if (this.selfBet != null) {
            size += InternalNano.computeMapFieldSize(this.selfBet, 7, 5, 3);
        }
        // Null slots in the arrays are skipped, both here and in writeTo.
        if (this.ufoProcess != null && this.ufoProcess.length > 0) {
            for (int i2 = 0; i2 < this.ufoProcess.length; i2++) {
                GameUfoExt$SingleUfoProcess element = this.ufoProcess[i2];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(8, element);
                }
            }
        }
        if (this.bestPlayers != null && this.bestPlayers.length > 0) {
            while (true) {
                int i3 = i;
                if (i3 >= this.bestPlayers.length) {
                    break;
                }
                GameUfoExt$UfoPlayer element2 = this.bestPlayers[i3];
                if (element2 != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(9, element2);
                }
                i = i3 + 1;
            }
        }
        return size;
    }

    /**
     * Fields are written in field-number order, and retained unknown fields from the base class
     * come last.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int i = 0;
        if (this.sid != 0) {
            output.writeInt64(1, this.sid);
        }
        if (this.playingState != 0) {
            output.writeInt32(2, this.playingState);
        }
        if (this.gameTime != 0) {
            output.writeInt32(3, this.gameTime);
        }
        if (this.raceStartAt != 0) {
            output.writeInt64(4, this.raceStartAt);
        }
        if (this.nextStateTime != 0) {
            output.writeInt64(5, this.nextStateTime);
        }
        if (this.betDetail != null) {
            InternalNano.serializeMapField(output, this.betDetail, 6, 5, 3);
        }
        if (this.selfBet != null) {
            InternalNano.serializeMapField(output, this.selfBet, 7, 5, 3);
        }
        if (this.ufoProcess != null && this.ufoProcess.length > 0) {
            for (int i2 = 0; i2 < this.ufoProcess.length; i2++) {
                GameUfoExt$SingleUfoProcess element = this.ufoProcess[i2];
                if (element != null) {
                    output.writeMessage(8, element);
                }
            }
        }
        if (this.bestPlayers != null && this.bestPlayers.length > 0) {
            while (true) {
                int i3 = i;
                if (i3 >= this.bestPlayers.length) {
                    break;
                }
                GameUfoExt$UfoPlayer element2 = this.bestPlayers[i3];
                if (element2 != null) {
                    output.writeMessage(9, element2);
                }
                i = i3 + 1;
            }
        }
        super.writeTo(output);
    }

    /**
     * Merges into the current contents. Scalars are overwritten by the last value read, map
     * entries are put into the existing map, and repeated fields are appended. Returns on end of
     * input (tag 0).
     */
    @Override
    public GameUfoExt$UfoGetGameStatusRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
        while (true) {
            int tag = input.readTag();
            GameUfoExt$UfoPlayer[] oldPlayers;
            GameUfoExt$SingleUfoProcess[] oldProcesses;
            switch (tag) {
                case 0:
                    return this;
                // A tag is field number shifted left by 3 with the wire type in the low bits. For
                // example, 8 = field 1 varint and 50 = 6 << 3 | 2, which is field 6
                // length-delimited.
                case 8:
                    this.sid = input.readInt64();
                    break;
                case 16:
                    int value = input.readInt32();
                    // Only playingState values 0 to 4 are kept. Any other value is read and
                    // dropped, leaving the previous value in place.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            this.playingState = value;
                            break;
                        default:
                            break;
                    }
                    break;
                case 24:
                    this.gameTime = input.readInt32();
                    break;
                case 32:
                    this.raceStartAt = input.readInt64();
                    break;
                case 40:
                    this.nextStateTime = input.readInt64();
                    break;
                case 50:
                    // 8 and 16 are the key tag (field 1, varint) and value tag (field 2, varint)
                    // inside each map entry. A null map is created through mapFactory.
                    this.betDetail = InternalNano.mergeMapEntry(input, this.betDetail, mapFactory, 5, 3, null, 8, 16);
                    break;
                case 58:
                    this.selfBet = InternalNano.mergeMapEntry(input, this.selfBet, mapFactory, 5, 3, null, 8, 16);
                    break;
                case 66:
                    // Counts this entry plus the run of identical tags that directly follow it,
                    // then rewinds the input.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                    oldProcesses = this.ufoProcess;
                    int i;
                    if (oldProcesses == null) {
                        i = 0;
                    } else {
                        i = oldProcesses.length;
                    }
                    // Appends to what is already held. For example, 2 old entries plus a run of 3
                    // gives 5 slots, and the new entries fill indexes 2 to 4.
                    GameUfoExt$SingleUfoProcess[] newArray = new GameUfoExt$SingleUfoProcess[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(oldProcesses, 0, newArray, 0, i);
                    }
                    // Each entry except the last consumes the following tag, which the count
                    // already showed to be 66. The last entry's successor tag is left for the
                    // outer readTag.
                    for (int i2 = i; i2 < newArray.length - 1; i2++) {
                        newArray[i2] = new GameUfoExt$SingleUfoProcess();
                        input.readMessage(newArray[i2]);
                        input.readTag();
                    }
                    newArray[newArray.length - 1] = new GameUfoExt$SingleUfoProcess();
                    input.readMessage(newArray[newArray.length - 1]);
                    this.ufoProcess = newArray;
                    break;
                case 74:
                    int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                    oldPlayers = this.bestPlayers;
                    int i3;
                    if (oldPlayers == null) {
                        i3 = 0;
                    } else {
                        i3 = oldPlayers.length;
                    }
                    GameUfoExt$UfoPlayer[] newArray2 = new GameUfoExt$UfoPlayer[(i3 + arrayLength2)];
                    if (i3 != 0) {
                        System.arraycopy(oldPlayers, 0, newArray2, 0, i3);
                    }
                    for (int i4 = i3; i4 < newArray2.length - 1; i4++) {
                        newArray2[i4] = new GameUfoExt$UfoPlayer();
                        input.readMessage(newArray2[i4]);
                        input.readTag();
                    }
                    newArray2[newArray2.length - 1] = new GameUfoExt$UfoPlayer();
                    input.readMessage(newArray2[newArray2.length - 1]);
                    this.bestPlayers = newArray2;
                    break;
                // Unknown fields are skipped. A false result means an end-group tag, which ends
                // this message.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException if the bytes are malformed.
     */
    public static GameUfoExt$UfoGetGameStatusRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameUfoExt$UfoGetGameStatusRes(), data);
    }

    public static GameUfoExt$UfoGetGameStatusRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GameUfoExt$UfoGetGameStatusRes().mergeFrom(input);
    }
}
