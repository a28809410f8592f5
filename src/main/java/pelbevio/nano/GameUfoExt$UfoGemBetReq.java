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
 * Request with a session id and a map of int keys to long bet amounts. A zero sid or a null map is
 * left off the wire, so neither can be told apart from unset.
 */
public final class GameUfoExt$UfoGemBetReq extends MessageNano {
    public static volatile GameUfoExt$UfoGemBetReq[] _emptyArray;
    public Map<Integer, Long> betInfo;
    public long sid;

    /**
     * Shared zero-length array built once under the library lock. The volatile field keeps the
     * double check correct across threads.
     */
    public static GameUfoExt$UfoGemBetReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameUfoExt$UfoGemBetReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GameUfoExt$UfoGemBetReq() {
        clear();
    }

    public GameUfoExt$UfoGemBetReq clear() {
        this.sid = 0;
        this.betInfo = null;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Must write the same fields under the same conditions as computeSerializedSize, or the cached
     * size will not match the bytes written.
     */
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        long sid = this.sid;
        if (sid != 0) {
            codedOutputByteBufferNano.writeInt64(1, sid);
        }
        Map betInfo = this.betInfo;
        if (betInfo != null) {
            // Map field 2 with key type 5 (int32) and value type 3 (int64). An empty non-null map
            // writes no entries.
            InternalNano.serializeMapField(codedOutputByteBufferNano, betInfo, 2, 5, 3);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long sid = this.sid;
        if (sid != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, sid);
        }
        Map betInfo = this.betInfo;
        return betInfo != null ? computeSerializedSize + InternalNano.computeMapFieldSize(betInfo, 2, 5, 3) : computeSerializedSize;
    }

    public GameUfoExt$UfoGemBetReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
        while (true) {
            // A tag is the field number shifted left 3, ORed with the wire type. 8 is field 1
            // varint and 18 is field 2 length-delimited.
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.sid = codedInputByteBufferNano.readInt64();
            } else if (readTag == 18) {
                // Each entry is added to the existing map, so a repeated key keeps the last value
                // read. 8 and 16 are the entry's key and value tags.
                this.betInfo = InternalNano.mergeMapEntry(codedInputByteBufferNano, this.betInfo, mapFactory, 5, 3, null, 8, 16);
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public static GameUfoExt$UfoGemBetReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameUfoExt$UfoGemBetReq(), data);
    }

    public static GameUfoExt$UfoGemBetReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new GameUfoExt$UfoGemBetReq().mergeFrom(codedInputByteBufferNano);
    }
}
