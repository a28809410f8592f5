/*
 * Protocol-buffer nano message classes for a betting game's client–server traffic. They carry bet
 * maps from int keys to long amounts, a ticket purchase request, status snapshots, reward and shop
 * lists, and state and notice pushes. Every message follows one lifecycle: the constructor calls
 * clear to set proto3 defaults, mergeFrom reads tags until the input ends, and writeTo emits only
 * fields that differ from their defaults. computeSerializedSize must test exactly the same
 * conditions as writeTo, because the byte count it returns is used to frame the message. The only
 * state shared across instances is each class's lazily built zero-length _emptyArray, created
 * under InternalNano.LAZY_INIT_LOCK.
 */
package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

/**
 * Non-instantiable holder whose nested static classes are the message types; the private
 * constructor stops anyone from creating an instance of the holder itself.
 */
public final class GameUfoExt {
    private GameUfoExt() {}

/**
 * Bet request: sid as int64 field 1 and betInfo as a map field 2 from int32 keys to int64 amounts.
 */
public static final class UfoGemBetReq extends MessageNano {
    /**
     * Zero-length array handed out by emptyArray; it is volatile so that a thread seeing it
     * non-null also sees the finished array.
     */
    public static volatile GameUfoExt.UfoGemBetReq[] _emptyArray;
    /**
     * Null means no bets: writeTo and computeSerializedSize then skip the field, and mergeFrom
     * creates the map on the first entry it reads.
     */
    public Map<Integer, Long> betInfo;
    public long sid;

    /**
     * Double-checked lazy init: the outer null test avoids taking the lock once the array exists,
     * and the inner test stops two racing threads from each publishing a different instance, so
     * every call returns the same array.
     */
    public static GameUfoExt.UfoGemBetReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameUfoExt.UfoGemBetReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public UfoGemBetReq() {
        // Starting from clear means a fresh message equals the all-default message and serializes
        // to zero bytes of its own.
        clear();
    }

    /**
     * Resets each field to its proto3 default and sets cachedSize to -1, so the next size request
     * recomputes it rather than reusing a stale value; returns this so calls can chain.
     */
    public GameUfoExt.UfoGemBetReq clear() {
        this.sid = 0;
        this.betInfo = null;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Fields are written in ascending field number, and zero values are left out, so a message
     * whose sid is 0 and whose betInfo is null adds no bytes of its own. The base writeTo runs
     * last, so anything it adds follows these fields.
     */
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        long sid = this.sid;
        if (sid != 0) {
            codedOutputByteBufferNano.writeInt64(1, sid);
        }
        Map betInfo = this.betInfo;
        if (betInfo != null) {
            // Writes one length-delimited entry under field 2 for each map key. The codes 5 and 3
            // are the nano library's int32 and int64 type codes, matching the Map<Integer, Long>
            // declaration.
            InternalNano.serializeMapField(codedOutputByteBufferNano, betInfo, 2, 5, 3);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    /**
     * Must mirror writeTo branch for branch. For example, sid = 300 costs one tag byte plus a
     * two-byte varint, so 3 bytes; a negative sid always takes a ten-byte varint plus the tag, so
     * 11 bytes.
     */
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long sid = this.sid;
        if (sid != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, sid);
        }
        Map betInfo = this.betInfo;
        // A null map adds nothing; an empty non-null map also yields no entries, so both encode
        // the same.
        return betInfo != null ? computeSerializedSize + InternalNano.computeMapFieldSize(betInfo, 2, 5, 3) : computeSerializedSize;
    }

    /**
     * Reads until readTag returns 0 at the end of input. Each tag is the field number shifted left
     * by three, OR'd with the wire type: 8 is field 1 as a varint and 18 is field 2 as
     * length-delimited. Scalars overwrite earlier values, map entries accumulate, and unrecognised
     * fields are skipped.
     */
    public GameUfoExt.UfoGemBetReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        // Fetched once per call; mergeMapEntry uses it to build the map when betInfo is still
        // null.
        MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.sid = codedInputByteBufferNano.readInt64();
            } else if (readTag == 18) {
                // Consumes one entry and stores it in the map, creating the map if needed. Inside
                // the entry, the key arrives under tag 8 and the value under tag 16; the null
                // default fits scalar values. A repeated key replaces the earlier amount.
                this.betInfo = InternalNano.mergeMapEntry(codedInputByteBufferNano, this.betInfo, mapFactory, 5, 3, null, 8, 16);
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    /**
     * Parses into a brand-new instance, so nothing carries over from earlier messages; malformed
     * bytes surface as InvalidProtocolBufferNanoException.
     */
    public static GameUfoExt.UfoGemBetReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameUfoExt.UfoGemBetReq(), data);
    }

    /**
     * Stream form: reads until the buffer, or its current pushed limit, is exhausted.
     */
    public static GameUfoExt.UfoGemBetReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new GameUfoExt.UfoGemBetReq().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Bet response with no declared fields; it inherits writeTo and computeSerializedSize from
 * MessageNano unchanged.
 */
public static final class UfoGemBetRes extends MessageNano {
    public static volatile GameUfoExt.UfoGemBetRes[] _emptyArray;

    public static GameUfoExt.UfoGemBetRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameUfoExt.UfoGemBetRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public UfoGemBetRes() {
        clear();
    }

    public GameUfoExt.UfoGemBetRes clear() {
        this.cachedSize = -1;
        return this;
    }

    /**
     * Every tag goes to parseUnknownField, so any well-formed input is consumed and discarded and
     * the result always equals a freshly cleared instance.
     */
    public GameUfoExt.UfoGemBetRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public static GameUfoExt.UfoGemBetRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameUfoExt.UfoGemBetRes(), data);
    }

    public static GameUfoExt.UfoGemBetRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new GameUfoExt.UfoGemBetRes().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Bet update push: sid in field 1, playerId in field 2, and the same int-to-long bet map as
 * UfoGemBetReq, moved to field 3.
 */
public static final class UfoGemBetUpdatePush extends MessageNano {
    public static volatile GameUfoExt.UfoGemBetUpdatePush[] _emptyArray;
    public Map<Integer, Long> betInfo;
    public long playerId;
    public long sid;

    public static GameUfoExt.UfoGemBetUpdatePush[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameUfoExt.UfoGemBetUpdatePush[0];
                }
            }
        }
        return _emptyArray;
    }

    public UfoGemBetUpdatePush() {
        clear();
    }

    /**
     * The map is reset to null rather than emptied, which keeps a cleared push at zero bytes.
     */
    public GameUfoExt.UfoGemBetUpdatePush clear() {
        this.sid = 0;
        this.playerId = 0;
        this.betInfo = null;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        long sid = this.sid;
        if (sid != 0) {
            codedOutputByteBufferNano.writeInt64(1, sid);
        }
        long playerId = this.playerId;
        if (playerId != 0) {
            codedOutputByteBufferNano.writeInt64(2, playerId);
        }
        // Written after both longs, keeping field order 1, 2, 3 to match mergeFrom and
        // computeSerializedSize.
        Map betInfo = this.betInfo;
        if (betInfo != null) {
            InternalNano.serializeMapField(codedOutputByteBufferNano, betInfo, 3, 5, 3);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // One local is reused for both long fields; each non-zero value adds its tag plus its
        // varint length.
        long value = this.sid;
        if (value != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, value);
        }
        value = this.playerId;
        if (value != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(2, value);
        }
        Map betInfo = this.betInfo;
        return betInfo != null ? computeSerializedSize + InternalNano.computeMapFieldSize(betInfo, 3, 5, 3) : computeSerializedSize;
    }

    /**
     * Tag 16 is field 2 as a varint and tag 26 is field 3 as length-delimited; the map entries
     * themselves still use 8 and 16 inside each entry.
     */
    public GameUfoExt.UfoGemBetUpdatePush mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.sid = codedInputByteBufferNano.readInt64();
            } else if (readTag == 16) {
                this.playerId = codedInputByteBufferNano.readInt64();
            } else if (readTag == 26) {
                this.betInfo = InternalNano.mergeMapEntry(codedInputByteBufferNano, this.betInfo, mapFactory, 5, 3, null, 8, 16);
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public static GameUfoExt.UfoGemBetUpdatePush parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameUfoExt.UfoGemBetUpdatePush(), data);
    }

    public static GameUfoExt.UfoGemBetUpdatePush parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new GameUfoExt.UfoGemBetUpdatePush().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Ticket purchase request: shopId as int64 field 1, shopNum as int32 field 2, and currencyType as
 * an int32 enum in field 3.
 */
public static final class UfoGemBuyTicketReq extends MessageNano {
    public static volatile GameUfoExt.UfoGemBuyTicketReq[] _emptyArray;
    /**
     * mergeFrom only ever stores 0 to 3 here; a value assigned directly is still written as given.
     */
    public int currencyType;
    public long shopId;
    public int shopNum;

    public static GameUfoExt.UfoGemBuyTicketReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameUfoExt.UfoGemBuyTicketReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public UfoGemBuyTicketReq() {
        clear();
    }

    public GameUfoExt.UfoGemBuyTicketReq clear() {
        this.shopId = 0;
        this.shopNum = 0;
        this.currencyType = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        long shopId = this.shopId;
        if (shopId != 0) {
            codedOutputByteBufferNano.writeInt64(1, shopId);
        }
        // One int local serves shopNum and then currencyType; each is written only when non-zero.
        int value = this.shopNum;
        if (value != 0) {
            codedOutputByteBufferNano.writeInt32(2, value);
        }
        value = this.currencyType;
        if (value != 0) {
            codedOutputByteBufferNano.writeInt32(3, value);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long shopId = this.shopId;
        if (shopId != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, shopId);
        }
        int value = this.shopNum;
        if (value != 0) {
            // int32 values use a sign-extended varint, so shopNum = -1 costs 11 bytes while
            // shopNum = 5 costs 2.
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, value);
        }
        value = this.currencyType;
        return value != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(3, value) : computeSerializedSize;
    }

    public GameUfoExt.UfoGemBuyTicketReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.shopId = codedInputByteBufferNano.readInt64();
            } else if (readTag == 16) {
                this.shopNum = codedInputByteBufferNano.readInt32();
            } else if (readTag == 24) {
                // The varint is always consumed so the stream stays aligned, even when its value
                // is then dropped.
                int readInt32 = codedInputByteBufferNano.readInt32();
                // Accepts only 0, 1, 2 or 3. Reading 7, for instance, leaves currencyType at its
                // previous value (0 after clear), and the value is not kept as an unknown field.
                if (readInt32 == 0 || readInt32 == 1 || readInt32 == 2 || readInt32 == 3) {
                    this.currencyType = readInt32;
                }
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public static GameUfoExt.UfoGemBuyTicketReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameUfoExt.UfoGemBuyTicketReq(), data);
    }

    public static GameUfoExt.UfoGemBuyTicketReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new GameUfoExt.UfoGemBuyTicketReq().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Purchase response with no fields; like UfoGemBetRes, parsing it only skips whatever bytes
 * arrive.
 */
public static final class UfoGemBuyTicketRes extends MessageNano {
    public static volatile GameUfoExt.UfoGemBuyTicketRes[] _emptyArray;

    public static GameUfoExt.UfoGemBuyTicketRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameUfoExt.UfoGemBuyTicketRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public UfoGemBuyTicketRes() {
        clear();
    }

    public GameUfoExt.UfoGemBuyTicketRes clear() {
        this.cachedSize = -1;
        return this;
    }

    public GameUfoExt.UfoGemBuyTicketRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public static GameUfoExt.UfoGemBuyTicketRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameUfoExt.UfoGemBuyTicketRes(), data);
    }

    public static GameUfoExt.UfoGemBuyTicketRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new GameUfoExt.UfoGemBuyTicketRes().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Configuration request with no fields, so its serialized body is empty unless the base class adds
 * bytes.
 */
public static final class UfoGemGameConfReq extends MessageNano {
    public static volatile GameUfoExt.UfoGemGameConfReq[] _emptyArray;

    public static GameUfoExt.UfoGemGameConfReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameUfoExt.UfoGemGameConfReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public UfoGemGameConfReq() {
        clear();
    }

    public GameUfoExt.UfoGemGameConfReq clear() {
        this.cachedSize = -1;
        return this;
    }

    public GameUfoExt.UfoGemGameConfReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public static GameUfoExt.UfoGemGameConfReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameUfoExt.UfoGemGameConfReq(), data);
    }

    public static GameUfoExt.UfoGemGameConfReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new GameUfoExt.UfoGemGameConfReq().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Status snapshot: sid, a playingState enum, gameTime, two int64 timestamps (raceStartAt and
 * nextStateTime), two int-to-long bet maps, a repeated SingleUfoProcess field 8 and a repeated
 * UfoPlayer field 9.
 */
public static final class UfoGetGameStatusRes extends MessageNano {
    public static volatile GameUfoExt.UfoGetGameStatusRes[] _emptyArray;
    /**
     * Starts as the shared empty array, never null after clear; writeTo still guards against null
     * and skips null elements.
     */
    public GameUfoExt.UfoPlayer[] bestPlayers;
    /**
     * Field 6; selfBet uses the same key and value codes at field 7, so the two maps differ only
     * in field number.
     */
    public Map<Integer, Long> betDetail;
    public int gameTime;
    public long nextStateTime;
    /**
     * mergeFrom keeps only 0 to 4 here; other values read from the wire are dropped.
     */
    public int playingState;
    public long raceStartAt;
    public Map<Integer, Long> selfBet;
    public long sid;
    public GameUfoExt.SingleUfoProcess[] ufoProcess;

    public static GameUfoExt.UfoGetGameStatusRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameUfoExt.UfoGetGameStatusRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public UfoGetGameStatusRes() {
        clear();
    }

    public GameUfoExt.UfoGetGameStatusRes clear() {
        this.sid = 0;
        this.playingState = 0;
        this.gameTime = 0;
        this.raceStartAt = 0;
        this.nextStateTime = 0;
        this.betDetail = null;
        this.selfBet = null;
        // Both repeated fields share the static empty arrays. mergeFrom always allocates a new
        // array before appending, so the shared instance itself is never written to.
        this.ufoProcess = GameUfoExt.SingleUfoProcess.emptyArray();
        this.bestPlayers = GameUfoExt.UfoPlayer.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // This counter is not used until the bestPlayers loop below, where it serves as that
        // loop's index starting at 0.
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
        if (this.betDetail != null) {
            size += InternalNano.computeMapFieldSize(this.betDetail, 6, 5, 3);
        }
        if (this.selfBet != null) {
            size += InternalNano.computeMapFieldSize(this.selfBet, 7, 5, 3);
        }
        // Each non-null element adds its own tag, length prefix and body. Null slots are skipped
        // here and in writeTo alike, so the computed size matches the bytes written.
        if (this.ufoProcess != null && this.ufoProcess.length > 0) {
            for (int i2 = 0; i2 < this.ufoProcess.length; i2++) {
                GameUfoExt.SingleUfoProcess element = this.ufoProcess[i2];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(8, element);
                }
            }
        }
        if (this.bestPlayers != null && this.bestPlayers.length > 0) {
            // Equivalent to a for loop over bestPlayers with i as the index; the loop ends once i3
            // reaches the array length.
            while (true) {
                int i3 = i;
                if (i3 >= this.bestPlayers.length) {
                    break;
                }
                GameUfoExt.UfoPlayer element2 = this.bestPlayers[i3];
                if (element2 != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(9, element2);
                }
                i = i3 + 1;
            }
        }
        return size;
    }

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
            // Maps are written after the scalars and before the repeated messages, following field
            // numbers 6 and 7.
            InternalNano.serializeMapField(output, this.betDetail, 6, 5, 3);
        }
        if (this.selfBet != null) {
            InternalNano.serializeMapField(output, this.selfBet, 7, 5, 3);
        }
        // Elements go out in array order. mergeFrom appends in wire order, so a round trip
        // preserves their order.
        if (this.ufoProcess != null && this.ufoProcess.length > 0) {
            for (int i2 = 0; i2 < this.ufoProcess.length; i2++) {
                GameUfoExt.SingleUfoProcess element = this.ufoProcess[i2];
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
                GameUfoExt.UfoPlayer element2 = this.bestPlayers[i3];
                if (element2 != null) {
                    output.writeMessage(9, element2);
                }
                i = i3 + 1;
            }
        }
        super.writeTo(output);
    }

    @Override
    public GameUfoExt.UfoGetGameStatusRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
        while (true) {
            // Tags read: 8, 24, 32 and 40 are varints for fields 1, 3, 4 and 5; 16 is the
            // playingState enum; 50 and 58 are map entries; 66 and 74 are repeated messages.
            int tag = input.readTag();
            GameUfoExt.UfoPlayer[] oldPlayers;
            GameUfoExt.SingleUfoProcess[] oldProcesses;
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.sid = input.readInt64();
                    break;
                case 16:
                    int value = input.readInt32();
                    // Only 0 to 4 are stored. Any other value is read and discarded, leaving the
                    // previous playingState.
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
                    this.betDetail = InternalNano.mergeMapEntry(input, this.betDetail, mapFactory, 5, 3, null, 8, 16);
                    break;
                case 58:
                    this.selfBet = InternalNano.mergeMapEntry(input, this.selfBet, mapFactory, 5, 3, null, 8, 16);
                    break;
                case 66:
                    // getRepeatedFieldArrayLength counts the run of consecutive tag-66 entries
                    // starting with the current one, then rewinds, so the array can grow once per
                    // run. For example, with 2 old elements and 3 entries in a row, the new array
                    // holds 5.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                    oldProcesses = this.ufoProcess;
                    int i;
                    if (oldProcesses == null) {
                        i = 0;
                    } else {
                        i = oldProcesses.length;
                    }
                    // Old elements are kept and new ones appended, so two separate runs of field 8
                    // in one input both survive.
                    GameUfoExt.SingleUfoProcess[] newArray = new GameUfoExt.SingleUfoProcess[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(oldProcesses, 0, newArray, 0, i);
                    }
                    // Every new element except the last is read and then followed by readTag. That
                    // call consumes the tag of the next entry in the run, which the count already
                    // guarantees is 66.
                    for (int i2 = i; i2 < newArray.length - 1; i2++) {
                        newArray[i2] = new GameUfoExt.SingleUfoProcess();
                        input.readMessage(newArray[i2]);
                        input.readTag();
                    }
                    // The final element is read without readTag, so the outer loop reads whatever
                    // tag follows the run. In the 2-plus-3 example, indexes 2 and 3 are read
                    // inside the loop and index 4 here.
                    newArray[newArray.length - 1] = new GameUfoExt.SingleUfoProcess();
                    input.readMessage(newArray[newArray.length - 1]);
                    this.ufoProcess = newArray;
                    break;
                case 74:
                    // Same batch-append scheme for bestPlayers; 74 is field 9 as length-delimited.
                    int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                    oldPlayers = this.bestPlayers;
                    int i3;
                    if (oldPlayers == null) {
                        i3 = 0;
                    } else {
                        i3 = oldPlayers.length;
                    }
                    GameUfoExt.UfoPlayer[] newArray2 = new GameUfoExt.UfoPlayer[(i3 + arrayLength2)];
                    if (i3 != 0) {
                        System.arraycopy(oldPlayers, 0, newArray2, 0, i3);
                    }
                    // As with ufoProcess, readTag after each element but the last skips the
                    // repeated 74 tag.
                    for (int i4 = i3; i4 < newArray2.length - 1; i4++) {
                        newArray2[i4] = new GameUfoExt.UfoPlayer();
                        input.readMessage(newArray2[i4]);
                        input.readTag();
                    }
                    newArray2[newArray2.length - 1] = new GameUfoExt.UfoPlayer();
                    input.readMessage(newArray2[newArray2.length - 1]);
                    this.bestPlayers = newArray2;
                    break;
                default:
                    // A false return stops parsing early, keeping everything merged so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static GameUfoExt.UfoGetGameStatusRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameUfoExt.UfoGetGameStatusRes(), data);
    }

    public static GameUfoExt.UfoGetGameStatusRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GameUfoExt.UfoGetGameStatusRes().mergeFrom(input);
    }
}

/**
 * Gift entry: giftId and giftNum as int64 fields 1 and 2, isGold as bool field 3, giftIcon as
 * string field 4, and a type enum in field 5.
 */
public static final class UfoGiftItem extends MessageNano {
    public static volatile GameUfoExt.UfoGiftItem[] _emptyArray;
    /**
     * clear sets this to "", and writeTo and computeSerializedSize call equals on it, so it has to
     * stay non-null; the empty string is treated as absent.
     */
    public String giftIcon;
    public long giftId;
    public long giftNum;
    public boolean isGold;
    /**
     * mergeFrom stores only 0 to 3 here.
     */
    public int type;

    public static GameUfoExt.UfoGiftItem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameUfoExt.UfoGiftItem[0];
                }
            }
        }
        return _emptyArray;
    }

    public UfoGiftItem() {
        clear();
    }

    public GameUfoExt.UfoGiftItem clear() {
        this.giftId = 0;
        this.giftNum = 0;
        this.isGold = false;
        this.giftIcon = "";
        this.type = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.giftId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.giftId);
        }
        if (this.giftNum != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.giftNum);
        }
        // A true bool costs a one-byte tag plus a one-byte value, so 2 bytes; false is not written
        // at all.
        if (this.isGold) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.isGold);
        }
        // A one-character ASCII icon costs 3 bytes: tag, length and the character.
        if (!this.giftIcon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.giftIcon);
        }
        // The last field returns its sum directly instead of adding to size first; the result is
        // the same.
        if (this.type != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(5, this.type);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.giftId != 0) {
            output.writeInt64(1, this.giftId);
        }
        if (this.giftNum != 0) {
            output.writeInt64(2, this.giftNum);
        }
        if (this.isGold) {
            output.writeBool(3, this.isGold);
        }
        if (!this.giftIcon.equals("")) {
            output.writeString(4, this.giftIcon);
        }
        if (this.type != 0) {
            output.writeInt32(5, this.type);
        }
        super.writeTo(output);
    }

    @Override
    public GameUfoExt.UfoGiftItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.giftId = input.readInt64();
                    break;
                case 16:
                    this.giftNum = input.readInt64();
                    break;
                case 24:
                    this.isGold = input.readBool();
                    break;
                case 34:
                    // readString reads a length prefix and decodes that many bytes as UTF-8.
                    this.giftIcon = input.readString();
                    break;
                case 40:
                    int value = input.readInt32();
                    // Values outside 0 to 3 are consumed and dropped, so type keeps its previous
                    // value.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.type = value;
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static GameUfoExt.UfoGiftItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameUfoExt.UfoGiftItem(), data);
    }

    public static GameUfoExt.UfoGiftItem parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GameUfoExt.UfoGiftItem().mergeFrom(input);
    }
}

/**
 * Notice push holding one string in field 1, tag 10 on the wire.
 */
public static final class UfoNoticePush extends MessageNano {
    public static volatile GameUfoExt.UfoNoticePush[] _emptyArray;
    public String notice;

    public static GameUfoExt.UfoNoticePush[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameUfoExt.UfoNoticePush[0];
                }
            }
        }
        return _emptyArray;
    }

    public UfoNoticePush() {
        clear();
    }

    public GameUfoExt.UfoNoticePush clear() {
        // Must stay non-null, because writeTo and computeSerializedSize call equals on it.
        this.notice = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.notice.equals("")) {
            // notice = "hi" gives 1 tag byte, 1 length byte and 2 data bytes, so 4.
            return size + CodedOutputByteBufferNano.computeStringSize(1, this.notice);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.notice.equals("")) {
            output.writeString(1, this.notice);
        }
        super.writeTo(output);
    }

    @Override
    public GameUfoExt.UfoNoticePush mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.notice = input.readString();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static GameUfoExt.UfoNoticePush parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameUfoExt.UfoNoticePush(), data);
    }

    public static GameUfoExt.UfoNoticePush parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GameUfoExt.UfoNoticePush().mergeFrom(input);
    }
}

/**
 * Player entry used as the element type of UfoGetGameStatusRes.bestPlayers: playerId as int64
 * field 1, icon as string field 2, name as string field 3.
 */
public static final class UfoPlayer extends MessageNano {
    public static volatile GameUfoExt.UfoPlayer[] _emptyArray;
    public String icon;
    public String name;
    public long playerId;

    public static GameUfoExt.UfoPlayer[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameUfoExt.UfoPlayer[0];
                }
            }
        }
        return _emptyArray;
    }

    public UfoPlayer() {
        clear();
    }

    public GameUfoExt.UfoPlayer clear() {
        this.playerId = 0;
        // Both strings start as "", which writeTo treats as absent; assigning null would make its
        // equals calls throw.
        this.icon = "";
        this.name = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.playerId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
        }
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
        }
        if (!this.name.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(3, this.name);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.playerId != 0) {
            output.writeInt64(1, this.playerId);
        }
        if (!this.icon.equals("")) {
            output.writeString(2, this.icon);
        }
        if (!this.name.equals("")) {
            output.writeString(3, this.name);
        }
        super.writeTo(output);
    }

    @Override
    public GameUfoExt.UfoPlayer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.playerId = input.readInt64();
                    break;
                case 18:
                    this.icon = input.readString();
                    break;
                case 26:
                    this.name = input.readString();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static GameUfoExt.UfoPlayer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameUfoExt.UfoPlayer(), data);
    }

    public static GameUfoExt.UfoPlayer parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GameUfoExt.UfoPlayer().mergeFrom(input);
    }
}

/**
 * Assets request with no fields; the tag 0 branch and the unknown-field branch both end parsing.
 */
public static final class UfoPlayerAssetsReq extends MessageNano {
    public static volatile GameUfoExt.UfoPlayerAssetsReq[] _emptyArray;

    public static GameUfoExt.UfoPlayerAssetsReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameUfoExt.UfoPlayerAssetsReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public UfoPlayerAssetsReq() {
        clear();
    }

    public GameUfoExt.UfoPlayerAssetsReq clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public GameUfoExt.UfoPlayerAssetsReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public static GameUfoExt.UfoPlayerAssetsReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameUfoExt.UfoPlayerAssetsReq(), data);
    }

    public static GameUfoExt.UfoPlayerAssetsReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GameUfoExt.UfoPlayerAssetsReq().mergeFrom(input);
    }
}

/**
 * Assets response: a nested AcGameExt.AcGameBagItem in field 1, gold as int64 field 2,
 * showCatCurrency as bool field 3, and catCurrency as int64 field 4.
 */
public static final class UfoPlayerAssetsRes extends MessageNano {
    public static volatile GameUfoExt.UfoPlayerAssetsRes[] _emptyArray;
    public long catCurrency;
    public long gold;
    /**
     * Null means absent: writeTo and computeSerializedSize skip it, and mergeFrom creates it only
     * when field 1 appears.
     */
    public AcGameExt.AcGameBagItem item;
    public boolean showCatCurrency;

    public static GameUfoExt.UfoPlayerAssetsRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameUfoExt.UfoPlayerAssetsRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public UfoPlayerAssetsRes() {
        clear();
    }

    public GameUfoExt.UfoPlayerAssetsRes clear() {
        this.item = null;
        this.gold = 0;
        this.showCatCurrency = false;
        this.catCurrency = 0;
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.item != null) {
            // A nested message costs its tag, a varint length prefix and its own serialized size.
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.item);
        }
        if (this.gold != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.gold);
        }
        if (this.showCatCurrency) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.showCatCurrency);
        }
        if (this.catCurrency != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(4, this.catCurrency);
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.item != null) {
            output.writeMessage(1, this.item);
        }
        if (this.gold != 0) {
            output.writeInt64(2, this.gold);
        }
        if (this.showCatCurrency) {
            output.writeBool(3, this.showCatCurrency);
        }
        if (this.catCurrency != 0) {
            output.writeInt64(4, this.catCurrency);
        }
        super.writeTo(output);
    }

    public GameUfoExt.UfoPlayerAssetsRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 10:
                    // An existing item is reused rather than replaced, so repeated field 1 entries
                    // merge into one object and later fields override earlier ones.
                    if (this.item == null) {
                        this.item = new AcGameExt.AcGameBagItem();
                    }
                    input.readMessage(this.item);
                    break;
                case 16:
                    this.gold = input.readInt64();
                    break;
                case 24:
                    this.showCatCurrency = input.readBool();
                    break;
                case 32:
                    this.catCurrency = input.readInt64();
                    break;
                default:
                    // Inverted test with the same effect as the other mergeFrom loops: skip and
                    // continue on true, stop on false.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    public static GameUfoExt.UfoPlayerAssetsRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameUfoExt.UfoPlayerAssetsRes(), data);
    }

    public static GameUfoExt.UfoPlayerAssetsRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GameUfoExt.UfoPlayerAssetsRes().mergeFrom(input);
    }
}

/**
 * Reward push: sid as int64 field 1 and a repeated UfoGiftItem in field 2.
 */
public static final class UfoPlayerRewardPush extends MessageNano {
    public static volatile GameUfoExt.UfoPlayerRewardPush[] _emptyArray;
    /**
     * Shares UfoGiftItem's empty array after clear; mergeFrom replaces it with a new array
     * whenever rewards arrive.
     */
    public GameUfoExt.UfoGiftItem[] reward;
    public long sid;

    public static GameUfoExt.UfoPlayerRewardPush[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameUfoExt.UfoPlayerRewardPush[0];
                }
            }
        }
        return _emptyArray;
    }

    public UfoPlayerRewardPush() {
        clear();
    }

    public GameUfoExt.UfoPlayerRewardPush clear() {
        this.sid = 0;
        this.reward = GameUfoExt.UfoGiftItem.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.sid != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.sid);
        }
        if (this.reward != null && this.reward.length > 0) {
            for (int i = 0; i < this.reward.length; i++) {
                GameUfoExt.UfoGiftItem element = this.reward[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.sid != 0) {
            output.writeInt64(1, this.sid);
        }
        if (this.reward != null && this.reward.length > 0) {
            for (int i = 0; i < this.reward.length; i++) {
                GameUfoExt.UfoGiftItem element = this.reward[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    public GameUfoExt.UfoPlayerRewardPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 8:
                    this.sid = input.readInt64();
                    break;
                case 18:
                    // Counts the consecutive run of tag-18 entries, current one included, so the
                    // array is resized once per run.
                    int arrLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = 0;
                    if (this.reward == null) {
                        i = 0;
                    } else {
                        i = this.reward.length;
                    }
                    // Grows from the existing length. For example, 1 old reward and 2 new entries
                    // give an array of 3.
                    GameUfoExt.UfoGiftItem[] newArray = new GameUfoExt.UfoGiftItem[(i + arrLength)];
                    if (i != 0) {
                        System.arraycopy(this.reward, 0, newArray, 0, i);
                    }
                    // i starts at the old length and stops one short of the end. readTag after
                    // each read consumes the next entry's 18 tag, and the last slot is filled
                    // below without one.
                    while (i < newArray.length - 1) {
                        newArray[i] = new GameUfoExt.UfoGiftItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    // Here i equals newArray.length - 1, so this fills the final slot and leaves
                    // the next tag to the outer loop.
                    newArray[i] = new GameUfoExt.UfoGiftItem();
                    input.readMessage(newArray[i]);
                    this.reward = newArray;
                    break;
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    public static GameUfoExt.UfoPlayerRewardPush parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameUfoExt.UfoPlayerRewardPush(), data);
    }

    public static GameUfoExt.UfoPlayerRewardPush parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GameUfoExt.UfoPlayerRewardPush().mergeFrom(input);
    }
}

/**
 * Race progress record: part as int32 field 1, useTime as int64 field 2, an event enum in field 3,
 * and eventTime as int64 field 4.
 */
public static final class UfoRaceProcessInfo extends MessageNano {
    public static volatile GameUfoExt.UfoRaceProcessInfo[] _emptyArray;
    public int event;
    public long eventTime;
    /**
     * Written as a plain int32, so a negative part costs 11 bytes.
     */
    public int part;
    public long useTime;

    public static GameUfoExt.UfoRaceProcessInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameUfoExt.UfoRaceProcessInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public UfoRaceProcessInfo() {
        clear();
    }

    public GameUfoExt.UfoRaceProcessInfo clear() {
        this.part = 0;
        this.useTime = 0;
        this.event = 0;
        this.eventTime = 0;
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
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

    public GameUfoExt.UfoRaceProcessInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                switch (tag) {
                    case 8:
                        this.part = input.readInt32();
                        break;
                    case 16:
                        this.useTime = input.readInt64();
                        break;
                    case 24:
                        int value = input.readInt32();
                        // Only 0 to 3 reach event. The switch has no default branch, so any other
                        // value simply falls out and is dropped.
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

    public static GameUfoExt.UfoRaceProcessInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameUfoExt.UfoRaceProcessInfo(), data);
    }

    public static GameUfoExt.UfoRaceProcessInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GameUfoExt.UfoRaceProcessInfo().mergeFrom(input);
    }
}

/**
 * Rate record with three int32 fields (num, rate, winTimes) in fields 1 to 3; it is the element
 * type of UfoRateLogRes.rate.
 */
public static final class UfoRate extends MessageNano {
    public static volatile GameUfoExt.UfoRate[] _emptyArray;
    public int num;
    public int rate;
    public int winTimes;

    public static GameUfoExt.UfoRate[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameUfoExt.UfoRate[0];
                }
            }
        }
        return _emptyArray;
    }

    public UfoRate() {
        clear();
    }

    public GameUfoExt.UfoRate clear() {
        this.num = 0;
        this.rate = 0;
        this.winTimes = 0;
        this.cachedSize = -1;
        return this;
    }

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
     * Tags 8, 16 and 24 are varints for fields 1, 2 and 3; later values for the same field
     * overwrite earlier ones.
     */
    public GameUfoExt.UfoRate mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static GameUfoExt.UfoRate parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameUfoExt.UfoRate(), data);
    }

    public static GameUfoExt.UfoRate parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GameUfoExt.UfoRate().mergeFrom(input);
    }
}

/**
 * Rate-log request holding only sid in field 1, so a zero sid serializes to an empty body.
 */
public static final class UfoRateLogReq extends MessageNano {
    public static volatile GameUfoExt.UfoRateLogReq[] _emptyArray;
    public long sid;

    public static GameUfoExt.UfoRateLogReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameUfoExt.UfoRateLogReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public UfoRateLogReq() {
        clear();
    }

    public GameUfoExt.UfoRateLogReq clear() {
        this.sid = 0;
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.sid != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(1, this.sid);
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.sid != 0) {
            output.writeInt64(1, this.sid);
        }
        super.writeTo(output);
    }

    public GameUfoExt.UfoRateLogReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                switch (tag) {
                    case 8:
                        this.sid = input.readInt64();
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

    public static GameUfoExt.UfoRateLogReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameUfoExt.UfoRateLogReq(), data);
    }

    public static GameUfoExt.UfoRateLogReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GameUfoExt.UfoRateLogReq().mergeFrom(input);
    }
}

/**
 * Rate-log response: a repeated UfoRate in field 1 and a repeated int32 lastWinner in field 2.
 * lastWinner is written in unpacked form, but mergeFrom accepts both unpacked and packed
 * encodings.
 */
public static final class UfoRateLogRes extends MessageNano {
    public static volatile GameUfoExt.UfoRateLogRes[] _emptyArray;
    public GameUfoExt.UfoRate[] rate;
    public int[] lastWinner;

    public static GameUfoExt.UfoRateLogRes[] emptyArray() {
        if (_emptyArray == null) {
        // Uses the same library-wide lock as the other classes' emptyArray; the only difference is
        // the local variable.
        Object obj = InternalNano.LAZY_INIT_LOCK;
        synchronized (obj) {
                if (_emptyArray == null) {
                    _emptyArray = new GameUfoExt.UfoRateLogRes[0];
                }
            }
    }

        return _emptyArray;
    }

    public UfoRateLogRes() {
        clear();
    }

    public GameUfoExt.UfoRateLogRes clear() {
        rate = GameUfoExt.UfoRate.emptyArray();
        // Shared zero-length int array from WireFormatNano; mergeFrom never writes into it, since
        // it always builds a new array first.
        lastWinner = WireFormatNano.EMPTY_INT_ARRAY;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (rate != null && rate.length > 0) {
            for (int i = 0; i < rate.length; i++) {
                GameUfoExt.UfoRate element = rate[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        // Each value gets its own tag 16 (field 2, varint) instead of one packed block.
        if (lastWinner != null && lastWinner.length > 0) {
            for (int i = 0; i < lastWinner.length; i++) {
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
                GameUfoExt.UfoRate element = rate[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        // Adds the varint bytes of every value plus one byte per element, since tag 16 fits in a
        // single byte. For example, {1, 300} gives 1 + 2 data bytes and 2 tag bytes, so 5; this
        // matches the unpacked writeTo.
        if (lastWinner != null && lastWinner.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < lastWinner.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(lastWinner[i]);
            }
            size += dataSize;
            size += lastWinner.length;
        }
        return size;
    }

    @Override
    public GameUfoExt.UfoRateLogRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            switch (tag) {
                case 10: {
                    // Same batch append as the other repeated messages; 10 is field 1 as
                    // length-delimited.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = rate == null ? 0 : rate.length;
                    GameUfoExt.UfoRate[] newArray = new GameUfoExt.UfoRate[i + length];
                    if (i != 0) {
                        System.arraycopy(rate, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new GameUfoExt.UfoRate();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new GameUfoExt.UfoRate();
                    input.readMessage(newArray[i]);
                    rate = newArray;
                    break;
                }
                case 16: {
                    // Unpacked lastWinner values: counts the run of consecutive tag-16 varints,
                    // appends them, and calls readTag between values to consume each repeated 16.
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
                case 18: {
                    // Packed lastWinner under tag 18: reads the byte length and limits reading to
                    // it. For example, length 3 holding 01 AC 02 decodes to the two values 1 and
                    // 300.
                    int limit = input.pushLimit(input.readRawVarint32());
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    // First pass only counts the varints inside the limit, so the array can be
                    // sized exactly before any value is stored.
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        arrayLength++;
                    }
                    int i = lastWinner == null ? 0 : lastWinner.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(lastWinner, 0, newArray, 0, i);
                    }
                    // Returns to the start of the packed block so the second pass can read the
                    // same varints into the array.
                    input.rewindToPosition(startPos);
                    while (i < newArray.length) {
                        newArray[i] = input.readInt32();
                        i++;
                    }
                    lastWinner = newArray;
                    // Restores the enclosing limit, so the outer loop continues past the packed
                    // block.
                    input.popLimit(limit);
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
        // Reached when tag 0 ends the loop.
        return this;
    }

    public static GameUfoExt.UfoRateLogRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameUfoExt.UfoRateLogRes(), data);
    }

    public static GameUfoExt.UfoRateLogRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GameUfoExt.UfoRateLogRes().mergeFrom(input);
    }
}

/**
 * Shop entry: storeId as int64 field 1, storeIcon and storeName as strings 2 and 3, ticketId as
 * int64 field 4, ticketIcon and ticketName as strings 5 and 6, and storePrice as int64 field 7.
 */
public static final class UfoShopItem extends MessageNano {
    public static volatile GameUfoExt.UfoShopItem[] _emptyArray;
    public long storeId;
    public String storeIcon;
    public String storeName;
    public long ticketId;
    public String ticketIcon;
    public String ticketName;
    public long storePrice;

    public static GameUfoExt.UfoShopItem[] emptyArray() {
        if (_emptyArray == null) {
        Object obj = InternalNano.LAZY_INIT_LOCK;
        synchronized (obj) {
                if (_emptyArray == null) {
                    _emptyArray = new GameUfoExt.UfoShopItem[0];
                }
            }
    }

        return _emptyArray;
    }

    public UfoShopItem() {
        clear();
    }

    /**
     * All four strings start as "" and must stay non-null, because writeTo and
     * computeSerializedSize call equals on each of them.
     */
    public GameUfoExt.UfoShopItem clear() {
        storeId = 0L;
        storeIcon = "";
        storeName = "";
        ticketId = 0L;
        ticketIcon = "";
        ticketName = "";
        storePrice = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (storeId != 0L) {
            output.writeInt64(1, storeId);
        }
        if (!storeIcon.equals("")) {
            output.writeString(2, storeIcon);
        }
        if (!storeName.equals("")) {
            output.writeString(3, storeName);
        }
        if (ticketId != 0L) {
            output.writeInt64(4, ticketId);
        }
        if (!ticketIcon.equals("")) {
            output.writeString(5, ticketIcon);
        }
        if (!ticketName.equals("")) {
            output.writeString(6, ticketName);
        }
        // Price is written as a plain int64 varint, so a value such as 100 costs 1 tag byte and 1
        // data byte.
        if (storePrice != 0L) {
            output.writeInt64(7, storePrice);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (storeId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, storeId);
        }
        if (!storeIcon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, storeIcon);
        }
        if (!storeName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, storeName);
        }
        if (ticketId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, ticketId);
        }
        if (!ticketIcon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, ticketIcon);
        }
        if (!ticketName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, ticketName);
        }
        if (storePrice != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(7, storePrice);
        }
        return size;
    }

    @Override
    public GameUfoExt.UfoShopItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // String fields use wire type 2 (tags 18, 26, 42, 50) and numeric fields use varints
            // (8, 32, 56).
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    storeId = input.readInt64();
                    break;
                case 18:
                    storeIcon = input.readString();
                    break;
                case 26:
                    storeName = input.readString();
                    break;
                case 32:
                    ticketId = input.readInt64();
                    break;
                case 42:
                    ticketIcon = input.readString();
                    break;
                case 50:
                    ticketName = input.readString();
                    break;
                case 56:
                    storePrice = input.readInt64();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static GameUfoExt.UfoShopItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameUfoExt.UfoShopItem(), data);
    }

    public static GameUfoExt.UfoShopItem parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GameUfoExt.UfoShopItem().mergeFrom(input);
    }
}

/**
 * Shop list request with no fields; its mergeFrom only skips whatever arrives.
 */
public static final class UfoShopListReq extends MessageNano {
    public static volatile GameUfoExt.UfoShopListReq[] _emptyArray;

    public static GameUfoExt.UfoShopListReq[] emptyArray() {
        if (_emptyArray == null) {
        Object obj = InternalNano.LAZY_INIT_LOCK;
        synchronized (obj) {
                if (_emptyArray == null) {
                    _emptyArray = new GameUfoExt.UfoShopListReq[0];
                }
            }
    }

        return _emptyArray;
    }

    public UfoShopListReq() {
        clear();
    }

    public GameUfoExt.UfoShopListReq clear() {
        cachedSize = -1;
        return this;
    }

    @Override
    public GameUfoExt.UfoShopListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static GameUfoExt.UfoShopListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameUfoExt.UfoShopListReq(), data);
    }

    public static GameUfoExt.UfoShopListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GameUfoExt.UfoShopListReq().mergeFrom(input);
    }
}

/**
 * Shop list response: a repeated UfoShopItem in field 1, tag 10 on the wire.
 */
public static final class UfoShopListRes extends MessageNano {
    public static volatile GameUfoExt.UfoShopListRes[] _emptyArray;
    public GameUfoExt.UfoShopItem[] item;

    public static GameUfoExt.UfoShopListRes[] emptyArray() {
        if (_emptyArray == null) {
        Object obj = InternalNano.LAZY_INIT_LOCK;
        synchronized (obj) {
                if (_emptyArray == null) {
                    _emptyArray = new GameUfoExt.UfoShopListRes[0];
                }
            }
    }

        return _emptyArray;
    }

    public UfoShopListRes() {
        clear();
    }

    public GameUfoExt.UfoShopListRes clear() {
        item = GameUfoExt.UfoShopItem.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Null elements are skipped, so an array holding a null slot serializes to one fewer entry
        // than its length.
        if (item != null && item.length > 0) {
            for (int i = 0; i < item.length; i++) {
                GameUfoExt.UfoShopItem element = item[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (item != null && item.length > 0) {
            for (int i = 0; i < item.length; i++) {
                GameUfoExt.UfoShopItem element = item[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public GameUfoExt.UfoShopListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            if (tag == 10) {
                // Counts the run of tag-10 entries and grows item once for that run, keeping
                // earlier items ahead of the new ones.
                int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i = item == null ? 0 : item.length;
                GameUfoExt.UfoShopItem[] newArray = new GameUfoExt.UfoShopItem[i + length];
                if (i != 0) {
                    System.arraycopy(item, 0, newArray, 0, i);
                }
                // readTag after each element but the last consumes the repeated 10; the final
                // element below leaves the next tag to the outer loop.
                while (i < newArray.length - 1) {
                    newArray[i] = new GameUfoExt.UfoShopItem();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new GameUfoExt.UfoShopItem();
                input.readMessage(newArray[i]);
                item = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                // Breaking out of the loop reaches the same return this as end of input.
                break;
            }
        }
        return this;
    }

    public static GameUfoExt.UfoShopListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameUfoExt.UfoShopListRes(), data);
    }

    public static GameUfoExt.UfoShopListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GameUfoExt.UfoShopListRes().mergeFrom(input);
    }
}

/**
 * State-change push: sid as int64 field 1 and a changeState enum in field 2.
 */
public static final class UfoStateUpdatePush extends MessageNano {
    public static volatile GameUfoExt.UfoStateUpdatePush[] _emptyArray;
    public long sid;
    public int changeState;

    public static GameUfoExt.UfoStateUpdatePush[] emptyArray() {
        if (_emptyArray == null) {
        Object obj = InternalNano.LAZY_INIT_LOCK;
        synchronized (obj) {
                if (_emptyArray == null) {
                    _emptyArray = new GameUfoExt.UfoStateUpdatePush[0];
                }
            }
    }

        return _emptyArray;
    }

    public UfoStateUpdatePush() {
        clear();
    }

    public GameUfoExt.UfoStateUpdatePush clear() {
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
    public GameUfoExt.UfoStateUpdatePush mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    sid = input.readInt64();
                    break;
                case 16: {
                    int value = input.readInt32();
                    // Only 0 to 4 are stored; other values are consumed and dropped.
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
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static GameUfoExt.UfoStateUpdatePush parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameUfoExt.UfoStateUpdatePush(), data);
    }

    public static GameUfoExt.UfoStateUpdatePush parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GameUfoExt.UfoStateUpdatePush().mergeFrom(input);
    }
}

/**
 * Process entry with no declared fields, used as the element type of
 * UfoGetGameStatusRes.ufoProcess; when the base class adds nothing, each element there costs 2
 * bytes: tag 66 and a zero length.
 */
public static final class SingleUfoProcess extends MessageNano {
    public static volatile GameUfoExt.SingleUfoProcess[] _emptyArray;

    public static GameUfoExt.SingleUfoProcess[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameUfoExt.SingleUfoProcess[0];
                }
            }
        }
        return _emptyArray;
    }

    public SingleUfoProcess() {
        clear();
    }

    public GameUfoExt.SingleUfoProcess clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public GameUfoExt.SingleUfoProcess mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Any field present is skipped, so a parsed instance always matches a freshly
                    // cleared one.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static GameUfoExt.SingleUfoProcess parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameUfoExt.SingleUfoProcess(), data);
    }

    public static GameUfoExt.SingleUfoProcess parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GameUfoExt.SingleUfoProcess().mergeFrom(input);
    }
}
}
