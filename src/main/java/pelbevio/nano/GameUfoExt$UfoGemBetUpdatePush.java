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
 * Push with a session id, a player id and a bet map. Zero ids and a null map are omitted when
 * written.
 */
public final class GameUfoExt$UfoGemBetUpdatePush extends MessageNano {
    public static volatile GameUfoExt$UfoGemBetUpdatePush[] _emptyArray;
    public Map<Integer, Long> betInfo;
    public long playerId;
    public long sid;

    public static GameUfoExt$UfoGemBetUpdatePush[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameUfoExt$UfoGemBetUpdatePush[0];
                }
            }
        }
        return _emptyArray;
    }

    public GameUfoExt$UfoGemBetUpdatePush() {
        clear();
    }

    public GameUfoExt$UfoGemBetUpdatePush clear() {
        this.sid = 0;
        this.playerId = 0;
        this.betInfo = null;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Field order and skip conditions must match computeSerializedSize exactly.
     */
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        long sid = this.sid;
        if (sid != 0) {
            codedOutputByteBufferNano.writeInt64(1, sid);
        }
        long playerId = this.playerId;
        if (playerId != 0) {
            codedOutputByteBufferNano.writeInt64(2, playerId);
        }
        Map betInfo = this.betInfo;
        if (betInfo != null) {
            // Map field 3 with int32 keys (type 5) and int64 values (type 3).
            InternalNano.serializeMapField(codedOutputByteBufferNano, betInfo, 3, 5, 3);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long value = this.sid;
        if (value != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, value);
        }
        // Reuses the same local for the second long field. Both are sized only when nonzero.
        value = this.playerId;
        if (value != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(2, value);
        }
        Map betInfo = this.betInfo;
        return betInfo != null ? computeSerializedSize + InternalNano.computeMapFieldSize(betInfo, 3, 5, 3) : computeSerializedSize;
    }

    public GameUfoExt$UfoGemBetUpdatePush mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tags: 8 is field 1 varint, 16 is field 2 varint, 26 is field 3 length-delimited (3
            // << 3 | 2).
            if (readTag == 8) {
                this.sid = codedInputByteBufferNano.readInt64();
            } else if (readTag == 16) {
                this.playerId = codedInputByteBufferNano.readInt64();
            } else if (readTag == 26) {
                // Entries merge into any map already present. A later entry with the same key
                // replaces the earlier value.
                this.betInfo = InternalNano.mergeMapEntry(codedInputByteBufferNano, this.betInfo, mapFactory, 5, 3, null, 8, 16);
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public static GameUfoExt$UfoGemBetUpdatePush parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameUfoExt$UfoGemBetUpdatePush(), data);
    }

    public static GameUfoExt$UfoGemBetUpdatePush parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new GameUfoExt$UfoGemBetUpdatePush().mergeFrom(codedInputByteBufferNano);
    }
}
