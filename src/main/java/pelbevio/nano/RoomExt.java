package pelbevio.nano;

import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Map;
import java.util.Arrays;

public final class RoomExt {
    private RoomExt() {}

/**
 * Request carrying uid (field 1) and isAssistant (field 2). A uid of 0 or an isAssistant of false
 * is not sent, and reads back as that same default.
 */
public static final class AcceptControlRequestReq extends MessageNano {
    public static volatile RoomExt.AcceptControlRequestReq[] _emptyArray;
    public long uid;
    public boolean isAssistant;

    public static RoomExt.AcceptControlRequestReq[] emptyArray() {
        if (_emptyArray == null) {
            // Double-checked under the shared lock. The volatile field makes other threads see the
            // finished array.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.AcceptControlRequestReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public AcceptControlRequestReq() {
        clear();
    }

    public RoomExt.AcceptControlRequestReq clear() {
        uid = 0L;
        isAssistant = false;
        // -1 marks the cached size as stale, so the next size query recomputes it.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (uid != 0) {
            output.writeInt64(1, uid);
        }
        if (isAssistant) {
            output.writeBool(2, isAssistant);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Must test exactly what writeTo tests, or the computed size won't match the bytes
        // written. For uid 300 the size is 1 tag byte plus 2 varint bytes, 3 in all.
        if (uid != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, uid);
        }
        if (isAssistant) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, isAssistant);
        }
        return size;
    }

    @Override
    public RoomExt.AcceptControlRequestReq mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 means the input is exhausted.
            if (tag == 0) {
                break;
            }

            switch (tag) {
                // Tag 8 is field 1 as a varint (1 << 3 | 0), and 16 is field 2.
                case 8: {
                    uid = input.readInt64();
                    break;
                }
                case 16: {
                    isAssistant = input.readBool();
                    break;
                }
                default: {
                    // Unknown fields are skipped. False means an end-group tag was read, which
                    // ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
        return this;
    }

    public static RoomExt.AcceptControlRequestReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.AcceptControlRequestReq(), data);
    }

    public static RoomExt.AcceptControlRequestReq parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new RoomExt.AcceptControlRequestReq().mergeFrom(input);
    }
}

/**
 * Response with no fields. Nothing is written, and parsing only skips whatever tags arrive.
 */
public static final class AcceptControlRequestRsp extends MessageNano {
    public static volatile RoomExt.AcceptControlRequestRsp[] _emptyArray;

    public static RoomExt.AcceptControlRequestRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.AcceptControlRequestRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public AcceptControlRequestRsp() {
        clear();
    }

    public RoomExt.AcceptControlRequestRsp clear() {
        // The cached size is the only thing to reset; -1 forces it to be recomputed.
        cachedSize = -1;
        return this;
    }

    @Override
    public RoomExt.AcceptControlRequestRsp mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }

            // Every tag goes to default, so unknown fields from a newer sender are skipped rather
            // than failing the parse.
            switch (tag) {
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
        return this;
    }

    public static RoomExt.AcceptControlRequestRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // An empty array is valid input and yields an empty message.
        return MessageNano.mergeFrom(new RoomExt.AcceptControlRequestRsp(), data);
    }

    public static RoomExt.AcceptControlRequestRsp parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new RoomExt.AcceptControlRequestRsp().mergeFrom(input);
    }
}

/**
 * Request whose only field, accompanyOnoff, is field 1. False is never written, so an empty
 * payload means off.
 */
public static final class AccompanyOnOffReq extends MessageNano {
    public static volatile RoomExt.AccompanyOnOffReq[] _emptyArray;
    public boolean accompanyOnoff;

    public static RoomExt.AccompanyOnOffReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.AccompanyOnOffReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public AccompanyOnOffReq() {
        clear();
    }

    /**
     * Resetting to false matters because mergeFrom leaves absent fields untouched.
     */
    public RoomExt.AccompanyOnOffReq clear() {
        accompanyOnoff = false;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (accompanyOnoff) {
            output.writeBool(1, accompanyOnoff);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Mirrors writeTo. True costs 2 bytes (tag and value), and false costs none.
        if (accompanyOnoff) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, accompanyOnoff);
        }
        return size;
    }

    @Override
    public RoomExt.AccompanyOnOffReq mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }

            switch (tag) {
                // Tag 8 is field 1 as a varint. If field 1 repeats, the last one read wins.
                case 8: {
                    accompanyOnoff = input.readBool();
                    break;
                }
                default: {
                    // False here means an end-group tag was hit, and parsing stops with what has
                    // been read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
        return this;
    }

    public static RoomExt.AccompanyOnOffReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.AccompanyOnOffReq(), data);
    }

    public static RoomExt.AccompanyOnOffReq parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new RoomExt.AccompanyOnOffReq().mergeFrom(input);
    }
}

/**
 * Fieldless response, so it serializes to zero bytes.
 */
public static final class AccompanyOnOffRes extends MessageNano {
    public static volatile RoomExt.AccompanyOnOffRes[] _emptyArray;

    /**
     * Builds one shared zero-length array lazily, using double-checked locking on the common
     * lazy-init lock.
     */
    public static RoomExt.AccompanyOnOffRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.AccompanyOnOffRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public AccompanyOnOffRes() {
        clear();
    }

    public RoomExt.AccompanyOnOffRes clear() {
        cachedSize = -1;
        return this;
    }

    @Override
    public RoomExt.AccompanyOnOffRes mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }

            // There is only a default branch, so every tag is skipped and the loop runs until tag
            // 0.
            switch (tag) {
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
        return this;
    }

    public static RoomExt.AccompanyOnOffRes parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.AccompanyOnOffRes(), data);
    }

    /**
     * Reads until tag 0 or the stream's current limit. The end of the stream is not checked in any
     * other way.
     */
    public static RoomExt.AccompanyOnOffRes parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new RoomExt.AccompanyOnOffRes().mergeFrom(input);
    }
}

/**
 * Request naming a guest (field 1) and whether to lift the ban (field 2). An unBan of false is
 * sent as absence.
 */
public static final class BanRoomGuestSpeakReq extends MessageNano {
    public static volatile RoomExt.BanRoomGuestSpeakReq[] _emptyArray;
    public long guestId;
    public boolean unBan;

    public static RoomExt.BanRoomGuestSpeakReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BanRoomGuestSpeakReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public BanRoomGuestSpeakReq() {
        clear();
    }

    /**
     * The constructor relies on this to set defaults. Reusing an instance needs it too, since
     * mergeFrom overwrites only the fields present.
     */
    public RoomExt.BanRoomGuestSpeakReq clear() {
        guestId = 0L;
        unBan = false;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // guestId is an int64 written as a plain varint. A negative id takes ten bytes, and only
        // exactly 0 is omitted.
        if (guestId != 0) {
            output.writeInt64(1, guestId);
        }
        if (unBan) {
            output.writeBool(2, unBan);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Kept in step with writeTo. For example, guestId 1 with unBan true gives 2 + 2 = 4 bytes.
        if (guestId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, guestId);
        }
        if (unBan) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, unBan);
        }
        return size;
    }

    @Override
    public RoomExt.BanRoomGuestSpeakReq mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }

            // Tag 8 is field 1 and tag 16 is field 2, both varints.
            switch (tag) {
                case 8: {
                    guestId = input.readInt64();
                    break;
                }
                case 16: {
                    unBan = input.readBool();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
        return this;
    }

    public static RoomExt.BanRoomGuestSpeakReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Malformed or truncated bytes surface as InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new RoomExt.BanRoomGuestSpeakReq(), data);
    }

    public static RoomExt.BanRoomGuestSpeakReq parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new RoomExt.BanRoomGuestSpeakReq().mergeFrom(input);
    }
}

/**
 * Fieldless response to the ban request. Any payload content is skipped.
 */
public static final class BanRoomGuestSpeakRes extends MessageNano {
    public static volatile RoomExt.BanRoomGuestSpeakRes[] _emptyArray;

    /**
     * Returns one shared zero-length array, created once under the lazy-init lock.
     */
    public static RoomExt.BanRoomGuestSpeakRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BanRoomGuestSpeakRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public BanRoomGuestSpeakRes() {
        clear();
    }

    /**
     * Only the cached size needs resetting; -1 means it has not been computed yet.
     */
    public RoomExt.BanRoomGuestSpeakRes clear() {
        cachedSize = -1;
        return this;
    }

    @Override
    public RoomExt.BanRoomGuestSpeakRes mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }

            switch (tag) {
                default: {
                    // False marks an end-group tag, and this message stops reading there.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
        return this;
    }

    public static RoomExt.BanRoomGuestSpeakRes parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.BanRoomGuestSpeakRes(), data);
    }

    public static RoomExt.BanRoomGuestSpeakRes parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new RoomExt.BanRoomGuestSpeakRes().mergeFrom(input);
    }
}

/**
 * Request carrying playerId, toId and giftRoomId as int64 fields 1 to 3. Zero ids are never sent,
 * so a receiver cannot tell 0 from absent.
 */
public static final class BroadFriendRoomIdReq extends MessageNano {
    public static volatile RoomExt.BroadFriendRoomIdReq[] _emptyArray;
    public long playerId;
    public long toId;
    public long giftRoomId;

    public static RoomExt.BroadFriendRoomIdReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BroadFriendRoomIdReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadFriendRoomIdReq() {
        clear();
    }

    public RoomExt.BroadFriendRoomIdReq clear() {
        playerId = 0L;
        toId = 0L;
        giftRoomId = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in field-number order, and any field equal to 0 is skipped.
        if (playerId != 0) {
            output.writeInt64(1, playerId);
        }
        if (toId != 0) {
            output.writeInt64(2, toId);
        }
        if (giftRoomId != 0) {
            output.writeInt64(3, giftRoomId);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // The conditions must match writeTo. With all three ids in 1..127, the size is 3 × 2 = 6
        // bytes.
        if (playerId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
        }
        if (toId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, toId);
        }
        if (giftRoomId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, giftRoomId);
        }
        return size;
    }

    @Override
    public RoomExt.BroadFriendRoomIdReq mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }

            // Tags 8, 16 and 24 are fields 1, 2 and 3 as varints (field << 3).
            switch (tag) {
                case 8: {
                    // Fields absent from the input keep their current value, so merging into a
                    // used instance mixes old and new ids.
                    playerId = input.readInt64();
                    break;
                }
                case 16: {
                    toId = input.readInt64();
                    break;
                }
                case 24: {
                    giftRoomId = input.readInt64();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
        return this;
    }

    public static RoomExt.BroadFriendRoomIdReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Parses into a fresh instance, so no earlier values carry over.
        return MessageNano.mergeFrom(new RoomExt.BroadFriendRoomIdReq(), data);
    }

    public static RoomExt.BroadFriendRoomIdReq parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new RoomExt.BroadFriendRoomIdReq().mergeFrom(input);
    }
}

/**
 * Response carrying a single roomId (field 1). A roomId of 0 is omitted and reads back as 0.
 */
public static final class BroadFriendRoomIdRes extends MessageNano {
    public static volatile RoomExt.BroadFriendRoomIdRes[] _emptyArray;
    public long roomId;

    public static RoomExt.BroadFriendRoomIdRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BroadFriendRoomIdRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadFriendRoomIdRes() {
        clear();
    }

    /**
     * The constructor calls this, so roomId starts at 0 and the size cache starts stale.
     */
    public RoomExt.BroadFriendRoomIdRes clear() {
        roomId = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (roomId != 0) {
            output.writeInt64(1, roomId);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Same condition as writeTo. A roomId of 128 takes 1 tag byte and a 2-byte varint, 3 bytes
        // in all.
        if (roomId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, roomId);
        }
        return size;
    }

    @Override
    public RoomExt.BroadFriendRoomIdRes mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }

            switch (tag) {
                // Tag 8 is field 1 as a varint. A later occurrence replaces an earlier one.
                case 8: {
                    roomId = input.readInt64();
                    break;
                }
                default: {
                    // Unknown tags are skipped. False means an end-group tag and ends this
                    // message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
        return this;
    }

    public static RoomExt.BroadFriendRoomIdRes parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.BroadFriendRoomIdRes(), data);
    }

    public static RoomExt.BroadFriendRoomIdRes parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new RoomExt.BroadFriendRoomIdRes().mergeFrom(input);
    }
}

/**
 * Broadcast with playerId (int64, field 1), goldLevel (int32, field 2) and sex (field 3). Each is
 * omitted when it is 0.
 */
public static final class BroadMateChairGoldStream extends MessageNano {
    public static volatile RoomExt.BroadMateChairGoldStream[] _emptyArray;
    public long playerId;
    public int goldLevel;
    public int sex;

    public static RoomExt.BroadMateChairGoldStream[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BroadMateChairGoldStream[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadMateChairGoldStream() {
        clear();
    }

    public RoomExt.BroadMateChairGoldStream clear() {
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
    public RoomExt.BroadMateChairGoldStream mergeFrom(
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

    public static RoomExt.BroadMateChairGoldStream parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.BroadMateChairGoldStream(), data);
    }

    public static RoomExt.BroadMateChairGoldStream parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new RoomExt.BroadMateChairGoldStream().mergeFrom(input);
    }
}

/**
 * Holds repeated string field 1 (keys). Each key is written as its own length-delimited entry
 * under tag 10.
 */
public static final class GetHotSearchKeyRes extends MessageNano {
    public static volatile RoomExt.GetHotSearchKeyRes[] _emptyArray;
    public String[] keys;

    /**
     * Double-checked lazy creation. The volatile field lets callers that skip the lock still see
     * the finished shared array.
     */
    public static RoomExt.GetHotSearchKeyRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.GetHotSearchKeyRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetHotSearchKeyRes() {
        clear();
    }

    public RoomExt.GetHotSearchKeyRes clear() {
        this.keys = WireFormatNano.EMPTY_STRING_ARRAY;
        // -1 marks the cached serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.keys != null && this.keys.length > 0) {
            int i = 0;
            while (true) {
                String[] strArr = this.keys;
                if (i >= strArr.length) {
                    break;
                }
                String element = strArr[i];
                // Null entries are skipped, so they do not survive a round trip and the array can
                // come back shorter.
                if (element != null) {
                    output.writeString(1, element);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.keys == null || this.keys.length <= 0) {
            return size;
        }
        int i = 0;
        int dataCount = 0;
        int dataSize = 0;
        while (true) {
            String[] strArr = this.keys;
            if (i >= strArr.length) {
                // Each written key adds one tag byte. For {"ab", null, "xyz"}, dataSize is
                // (1+2)+(1+3)=7 and dataCount is 2, so the total is 9.
                return (size + dataSize) + (dataCount * 1);
            }
            String element = strArr[i];
            if (element != null) {
                dataCount++;
                dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
            }
            i++;
        }
    }

    @Override
    public RoomExt.GetHotSearchKeyRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                int i;
                // Counts the run of consecutive tag-10 entries without consuming them. The new
                // keys are appended after any keys already held.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int currentLength = this.keys == null ? 0 : this.keys.length;
                String[] newArray = new String[(currentLength + arrayLength)];
                if (currentLength != 0) {
                    System.arraycopy(this.keys, 0, newArray, 0, currentLength);
                }
                for (i = currentLength; i < newArray.length - 1; i++) {
                    newArray[i] = input.readString();
                    // Consumes the next tag 10 of the run. The last string is read after the loop,
                    // so the tag that follows the run stays for readTag.
                    input.readTag();
                }
                newArray[i] = input.readString();
                this.keys = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static RoomExt.GetHotSearchKeyRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.GetHotSearchKeyRes(), data);
    }

    public static RoomExt.GetHotSearchKeyRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.GetHotSearchKeyRes().mergeFrom(input);
    }
}

/**
 * Carries no fields. It serializes to zero bytes, and parsing only skips what arrives.
 */
public static final class GetLiveRoomIdReq extends MessageNano {
    public static volatile RoomExt.GetLiveRoomIdReq[] _emptyArray;

    /**
     * Shared zero-length array, created once under the library lock.
     */
    public static RoomExt.GetLiveRoomIdReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.GetLiveRoomIdReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetLiveRoomIdReq() {
        clear();
    }

    public RoomExt.GetLiveRoomIdReq clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public RoomExt.GetLiveRoomIdReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Stops at end of input or at a tag parseUnknownField will not skip. Every other field
            // is discarded.
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static RoomExt.GetLiveRoomIdReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.GetLiveRoomIdReq(), data);
    }

    public static RoomExt.GetLiveRoomIdReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.GetLiveRoomIdReq().mergeFrom(input);
    }
}

/**
 * Repeated int64 field 1 (lives). Writing always uses one tag-8 entry per value, but parsing
 * accepts both that form and the packed tag-10 form.
 */
public static final class GetLiveRoomIdRes extends MessageNano {
    public static volatile RoomExt.GetLiveRoomIdRes[] _emptyArray;
    public long[] lives;

    public static RoomExt.GetLiveRoomIdRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.GetLiveRoomIdRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetLiveRoomIdRes() {
        clear();
    }

    public RoomExt.GetLiveRoomIdRes clear() {
        this.lives = WireFormatNano.EMPTY_LONG_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.lives != null && this.lives.length > 0) {
            for (int i = 0; i < this.lives.length; i++) {
                // Zeros are written too. Only a null or empty array writes nothing.
                output.writeInt64(1, this.lives[i]);
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.lives == null || this.lives.length <= 0) {
            return size;
        }
        int dataSize = 0;
        for (long element : this.lives) {
            dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(element);
        }
        // One tag byte per value. For {1, 300}: 1 + 2 value bytes plus 2 tag bytes = 5. A negative
        // value takes 10 value bytes.
        return (size + dataSize) + (this.lives.length * 1);
    }

    @Override
    public RoomExt.GetLiveRoomIdRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                int i;
                // Counts the run of consecutive tag-8 entries without consuming them. Values are
                // appended after any already held.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                int currentLength = this.lives == null ? 0 : this.lives.length;
                long[] newArray = new long[(currentLength + arrayLength)];
                if (currentLength != 0) {
                    System.arraycopy(this.lives, 0, newArray, 0, currentLength);
                }
                for (i = currentLength; i < newArray.length - 1; i++) {
                    newArray[i] = input.readInt64();
                    // The last value is read after the loop, so the tag following the run stays
                    // unread.
                    input.readTag();
                }
                newArray[i] = input.readInt64();
                this.lives = newArray;
            } else if (tag == 10) {
                // Packed form is a byte length followed by varints back to back. The limit keeps
                // reads inside that block.
                int limit = input.pushLimit(input.readRawVarint32());
                int arrayLength2 = 0;
                int startPos = input.getPosition();
                // Varints differ in size, so the byte length does not give the count. The block is
                // scanned once, rewound, then read into an array of exact size.
                while (input.getBytesUntilLimit() > 0) {
                    input.readInt64();
                    arrayLength2++;
                }
                input.rewindToPosition(startPos);
                int currentLength2 = this.lives == null ? 0 : this.lives.length;
                long[] newArray2 = new long[(currentLength2 + arrayLength2)];
                if (currentLength2 != 0) {
                    System.arraycopy(this.lives, 0, newArray2, 0, currentLength2);
                }
                for (int i2 = currentLength2; i2 < newArray2.length; i2++) {
                    newArray2[i2] = input.readInt64();
                }
                this.lives = newArray2;
                // Restores the outer limit so parsing continues after the block.
                input.popLimit(limit);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static RoomExt.GetLiveRoomIdRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.GetLiveRoomIdRes(), data);
    }

    public static RoomExt.GetLiveRoomIdRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.GetLiveRoomIdRes().mergeFrom(input);
    }
}

/**
 * Single int32 field 1 (gameId), sent as a varint under tag 8.
 */
public static final class GetMatchPartyRoomReq extends MessageNano {
    public static volatile RoomExt.GetMatchPartyRoomReq[] _emptyArray;
    public int gameId;

    public static RoomExt.GetMatchPartyRoomReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.GetMatchPartyRoomReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetMatchPartyRoomReq() {
        clear();
    }

    public RoomExt.GetMatchPartyRoomReq clear() {
        this.gameId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Zero is the default and is not written, so a zero gameId and an absent one parse alike.
        if (this.gameId != 0) {
            output.writeInt32(1, this.gameId);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameId != 0) {
            // For example, gameId 150 takes 1 tag byte plus 2 varint bytes, 3 in all. A negative
            // value takes 10 varint bytes.
            return size + CodedOutputByteBufferNano.computeInt32Size(1, this.gameId);
        }
        return size;
    }

    @Override
    public RoomExt.GetMatchPartyRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // If tag 8 appears more than once, each read overwrites the last, so the final
                // value wins.
                this.gameId = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static RoomExt.GetMatchPartyRoomReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.GetMatchPartyRoomReq(), data);
    }

    public static RoomExt.GetMatchPartyRoomReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.GetMatchPartyRoomReq().mergeFrom(input);
    }
}

/**
 * Single int64 field numbered 2 (roomId). Field number 1 is not read by this class.
 */
public static final class GetMatchPartyRoomRes extends MessageNano {
    public static volatile RoomExt.GetMatchPartyRoomRes[] _emptyArray;
    public long roomId;

    public static RoomExt.GetMatchPartyRoomRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.GetMatchPartyRoomRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetMatchPartyRoomRes() {
        clear();
    }

    public RoomExt.GetMatchPartyRoomRes clear() {
        this.roomId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Zero is not written, so an unset roomId and 0 parse alike.
        if (this.roomId != 0) {
            output.writeInt64(2, this.roomId);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.roomId != 0) {
            // Tag 16 fits in one byte. For example, roomId 300 takes 1 + 2 = 3 bytes, and a
            // negative value takes 1 + 10.
            return size + CodedOutputByteBufferNano.computeInt64Size(2, this.roomId);
        }
        return size;
    }

    @Override
    public RoomExt.GetMatchPartyRoomRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 16 is field 2 with varint wire type. A field-1 entry falls through to
            // parseUnknownField and is skipped.
            if (tag == 16) {
                // A repeated tag 16 overwrites, so the last value wins.
                this.roomId = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static RoomExt.GetMatchPartyRoomRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.GetMatchPartyRoomRes(), data);
    }

    public static RoomExt.GetMatchPartyRoomRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.GetMatchPartyRoomRes().mergeFrom(input);
    }
}

/**
 * Carries no fields. Its serialized form is empty, and parsing skips every field it meets.
 */
public static final class GetRaceRoomSetReq extends MessageNano {
    public static volatile RoomExt.GetRaceRoomSetReq[] _emptyArray;

    public static RoomExt.GetRaceRoomSetReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.GetRaceRoomSetReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetRaceRoomSetReq() {
        clear();
    }

    public RoomExt.GetRaceRoomSetReq clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public RoomExt.GetRaceRoomSetReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Returns at end of input or at a tag parseUnknownField refuses to skip. Nothing read
            // is kept.
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static RoomExt.GetRaceRoomSetReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.GetRaceRoomSetReq(), data);
    }

    public static RoomExt.GetRaceRoomSetReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.GetRaceRoomSetReq().mergeFrom(input);
    }
}

/**
 * Single message field 1 (raceRoomInfo), length-delimited under tag 10. Null means absent.
 */
public static final class GetRaceRoomSetRes extends MessageNano {
    public static volatile RoomExt.GetRaceRoomSetRes[] _emptyArray;
    public RoomExt.RaceRoomSet raceRoomInfo;

    public static RoomExt.GetRaceRoomSetRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.GetRaceRoomSetRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetRaceRoomSetRes() {
        clear();
    }

    public RoomExt.GetRaceRoomSetRes clear() {
        // The reference is dropped rather than the object cleared, so an instance a caller still
        // holds is not changed.
        this.raceRoomInfo = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.raceRoomInfo != null) {
            // writeMessage writes the nested size before the nested bytes. computeSerializedSize
            // counts that same prefix through computeMessageSize.
            output.writeMessage(1, this.raceRoomInfo);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.raceRoomInfo != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(1, this.raceRoomInfo);
        }
        return size;
    }

    @Override
    public RoomExt.GetRaceRoomSetRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // A repeated tag 10 merges into the existing nested object instead of replacing
                // it. Fields set by an earlier entry stay unless a later entry sets them again.
                if (this.raceRoomInfo == null) {
                    this.raceRoomInfo = new RoomExt.RaceRoomSet();
                }
                input.readMessage(this.raceRoomInfo);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static RoomExt.GetRaceRoomSetRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.GetRaceRoomSetRes(), data);
    }

    public static RoomExt.GetRaceRoomSetRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.GetRaceRoomSetRes().mergeFrom(input);
    }
}

/**
 * Single int64 field 1 (gameId), sent as a varint under tag 8. It is 64-bit, unlike the int32
 * gameId of GetMatchPartyRoomReq.
 */
public static final class GetRandLiveRoomIdByGameReq extends MessageNano {
    public static volatile RoomExt.GetRandLiveRoomIdByGameReq[] _emptyArray;
    public long gameId;

    public static RoomExt.GetRandLiveRoomIdByGameReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.GetRandLiveRoomIdByGameReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetRandLiveRoomIdByGameReq() {
        clear();
    }

    public RoomExt.GetRandLiveRoomIdByGameReq clear() {
        this.gameId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Zero is not written, so an unset gameId and 0 are indistinguishable after parsing.
        if (this.gameId != 0) {
            output.writeInt64(1, this.gameId);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameId != 0) {
            // For example, gameId 300 takes 1 tag byte plus 2 varint bytes, 3 in all. Negative
            // values take 10 varint bytes.
            return size + CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
        }
        return size;
    }

    @Override
    public RoomExt.GetRandLiveRoomIdByGameReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // A repeated tag 8 overwrites, so the last occurrence wins.
                this.gameId = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Malformed bytes raise InvalidProtocolBufferNanoException rather than returning a partial
     * message.
     */
    public static RoomExt.GetRandLiveRoomIdByGameReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.GetRandLiveRoomIdByGameReq(), data);
    }

    public static RoomExt.GetRandLiveRoomIdByGameReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.GetRandLiveRoomIdByGameReq().mergeFrom(input);
    }
}

/**
 * Wire message with one embedded message at field 1. writeTo and computeSerializedSize must test
 * the same fields under the same conditions, or the cached size will not match the bytes written.
 */
public static final class LiveUpdateNotify extends MessageNano {
    public static volatile RoomExt.LiveUpdateNotify[] _emptyArray;
    public RoomExt.LiveRoomExtendData data;

    /**
     * Lazily creates one shared zero-length array. The volatile field and the second null check
     * under the lock keep concurrent callers from seeing a half-set value.
     */
    public static RoomExt.LiveUpdateNotify[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.LiveUpdateNotify[0];
                }
            }
        }
        return _emptyArray;
    }

    public LiveUpdateNotify() {
        clear();
    }

    public RoomExt.LiveUpdateNotify clear() {
        this.data = null;
        // -1 marks the size as not computed yet, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.data != null) {
            output.writeMessage(1, this.data);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.data != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(1, this.data);
        }
        return size;
    }

    public RoomExt.LiveUpdateNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 10 is field 1 with the length-delimited wire type. A second field 1 merges
                // into the existing data rather than replacing it.
                if (tag == 10) {
                    if (this.data == null) {
                        this.data = new RoomExt.LiveRoomExtendData();
                    }
                    input.readMessage(this.data);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static RoomExt.LiveUpdateNotify parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.LiveUpdateNotify(), data);
    }

    public static RoomExt.LiveUpdateNotify parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.LiveUpdateNotify().mergeFrom(input);
    }
}

/**
 * Two string fields: title at field 1 and content at field 2. Empty strings are never written, so
 * an empty value and an absent field read back the same.
 */
public static final class LivingRoomNotice extends MessageNano {
    public static volatile RoomExt.LivingRoomNotice[] _emptyArray;
    public String content;
    public String title;

    public static RoomExt.LivingRoomNotice[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.LivingRoomNotice[0];
                }
            }
        }
        return _emptyArray;
    }

    public LivingRoomNotice() {
        clear();
    }

    public RoomExt.LivingRoomNotice clear() {
        this.title = "";
        this.content = "";
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.title.equals("")) {
            output.writeString(1, this.title);
        }
        if (!this.content.equals("")) {
            output.writeString(2, this.content);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.title.equals("")) {
            // Each string costs a tag byte, a length varint and its UTF-8 bytes. For example,
            // title "abc" adds 1 + 1 + 3 = 5 bytes.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
        }
        if (!this.content.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.content);
        }
        return size;
    }

    public RoomExt.LivingRoomNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 at the end of input, which ends the loop.
            int tag = input.readTag();
            if (tag != 0) {
                // Tags 10 and 18 are fields 1 and 2, both length-delimited. If a field repeats,
                // the last value read wins.
                if (tag == 10) {
                    this.title = input.readString();
                } else if (tag == 18) {
                    this.content = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static RoomExt.LivingRoomNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.LivingRoomNotice(), data);
    }

    public static RoomExt.LivingRoomNotice parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.LivingRoomNotice().mergeFrom(input);
    }
}

/**
 * squadId is field 1 as int64 and mainCommunityId is field 2 as int32. Zero values are skipped on
 * write and read back as zero.
 */
public static final class LivingRoomSquad extends MessageNano {
    public static volatile RoomExt.LivingRoomSquad[] _emptyArray;
    public int mainCommunityId;
    public long squadId;

    public static RoomExt.LivingRoomSquad[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.LivingRoomSquad[0];
                }
            }
        }
        return _emptyArray;
    }

    public LivingRoomSquad() {
        clear();
    }

    public RoomExt.LivingRoomSquad clear() {
        this.squadId = 0;
        this.mainCommunityId = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.squadId != 0) {
            output.writeInt64(1, this.squadId);
        }
        if (this.mainCommunityId != 0) {
            output.writeInt32(2, this.mainCommunityId);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.squadId != 0) {
            // Varint sizing example: squadId 300 takes 3 bytes, one tag byte and two value bytes.
            // A negative value takes 11 bytes, and the same holds for a negative mainCommunityId,
            // because it is sign-extended to a ten-byte varint.
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.squadId);
        }
        if (this.mainCommunityId != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(2, this.mainCommunityId);
        }
        return size;
    }

    public RoomExt.LivingRoomSquad mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tags 8 and 16 are fields 1 and 2 with the varint wire type. A later occurrence
                // overwrites the earlier one.
                if (tag == 8) {
                    this.squadId = input.readInt64();
                } else if (tag == 16) {
                    this.mainCommunityId = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static RoomExt.LivingRoomSquad parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.LivingRoomSquad(), data);
    }

    public static RoomExt.LivingRoomSquad parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.LivingRoomSquad().mergeFrom(input);
    }
}

/**
 * Request whose only content is roomId, an int64 at field 1.
 */
public static final class LoadRecreationRoomBgmReq extends MessageNano {
    public static volatile RoomExt.LoadRecreationRoomBgmReq[] _emptyArray;
    public long roomId;

    public static RoomExt.LoadRecreationRoomBgmReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.LoadRecreationRoomBgmReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public LoadRecreationRoomBgmReq() {
        clear();
    }

    public RoomExt.LoadRecreationRoomBgmReq clear() {
        this.roomId = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A roomId of 0 is not written, so the receiver cannot tell 0 apart from an unset id.
        if (this.roomId != 0) {
            output.writeInt64(1, this.roomId);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.roomId != 0) {
            // roomId 1 costs 2 bytes, one tag byte and one value byte. The varint grows by one
            // byte for every further 7 bits of value.
            return size + CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
        }
        return size;
    }

    /**
     * Reads until the end of input (tag 0) or an end-group tag. Unknown fields are skipped.
     */
    public RoomExt.LoadRecreationRoomBgmReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 8) {
                    this.roomId = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static RoomExt.LoadRecreationRoomBgmReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.LoadRecreationRoomBgmReq(), data);
    }

    public static RoomExt.LoadRecreationRoomBgmReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.LoadRecreationRoomBgmReq().mergeFrom(input);
    }
}

/**
 * Response carrying a repeated list of bgm entries at field 1.
 */
public static final class LoadRecreationRoomBgmRes extends MessageNano {
    public static volatile RoomExt.LoadRecreationRoomBgmRes[] _emptyArray;
    public RoomExt.RecreationRoomBgm[] bgmList;

    public static RoomExt.LoadRecreationRoomBgmRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.LoadRecreationRoomBgmRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public LoadRecreationRoomBgmRes() {
        clear();
    }

    public RoomExt.LoadRecreationRoomBgmRes clear() {
        // Starts from the shared empty array rather than null, so new instances allocate nothing
        // for the list.
        this.bgmList = RoomExt.RecreationRoomBgm.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Null entries are skipped here and in computeSerializedSize, so they vanish on a round
        // trip.
        if (this.bgmList != null && this.bgmList.length > 0) {
            for (RoomExt.RecreationRoomBgm roomExt$RecreationRoomBgm : this.bgmList) {
                if (roomExt$RecreationRoomBgm != null) {
                    output.writeMessage(1, roomExt$RecreationRoomBgm);
                }
            }
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.bgmList != null && this.bgmList.length > 0) {
            for (RoomExt.RecreationRoomBgm roomExt$RecreationRoomBgm : this.bgmList) {
                if (roomExt$RecreationRoomBgm != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, roomExt$RecreationRoomBgm);
                }
            }
        }
        return size;
    }

    public RoomExt.LoadRecreationRoomBgmRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 10) {
                    int i;
                    // Counts this tag plus the run of consecutive tag-10 fields right after it,
                    // then rewinds, so arrayLength is at least 1.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    if (this.bgmList == null) {
                        i = 0;
                    } else {
                        i = this.bgmList.length;
                    }
                    // New entries are appended after those already held. With 2 held and a run of
                    // 3, the array gets 5 slots and slots 2 to 4 are read.
                    RoomExt.RecreationRoomBgm[] newArray = new RoomExt.RecreationRoomBgm[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.bgmList, 0, newArray, 0, i);
                    }
                    // A readTag follows every element but the last to consume the next element's
                    // tag. The last element has none, so the outer loop reads the tag after the
                    // run.
                    while (i < newArray.length - 1) {
                        newArray[i] = new RoomExt.RecreationRoomBgm();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new RoomExt.RecreationRoomBgm();
                    input.readMessage(newArray[i]);
                    this.bgmList = newArray;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static RoomExt.LoadRecreationRoomBgmRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.LoadRecreationRoomBgmRes(), data);
    }

    public static RoomExt.LoadRecreationRoomBgmRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.LoadRecreationRoomBgmRes().mergeFrom(input);
    }
}

/**
 * Request holding one int32, optType, at field 1.
 */
public static final class LockAllChairReq extends MessageNano {
    public static volatile RoomExt.LockAllChairReq[] _emptyArray;
    public int optType;

    public static RoomExt.LockAllChairReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.LockAllChairReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public LockAllChairReq() {
        clear();
    }

    public RoomExt.LockAllChairReq clear() {
        this.optType = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // 0 is the default and is not written, so an optType of 0 reads back as unset.
        if (this.optType != 0) {
            output.writeInt32(1, this.optType);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.optType != 0) {
            // optType 1 costs 2 bytes. A negative optType costs 11, because an int32 varint is
            // sign-extended to ten bytes.
            return size + CodedOutputByteBufferNano.computeInt32Size(1, this.optType);
        }
        return size;
    }

    public RoomExt.LockAllChairReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 8 is field 1 with the varint wire type. A repeated occurrence overwrites the
                // earlier value.
                if (tag == 8) {
                    this.optType = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static RoomExt.LockAllChairReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.LockAllChairReq(), data);
    }

    public static RoomExt.LockAllChairReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.LockAllChairReq().mergeFrom(input);
    }
}

/**
 * Response holding one int32, optType, at field 1.
 */
public static final class LockAllChairRes extends MessageNano {
    public static volatile RoomExt.LockAllChairRes[] _emptyArray;
    public int optType;

    public static RoomExt.LockAllChairRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.LockAllChairRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public LockAllChairRes() {
        clear();
    }

    public RoomExt.LockAllChairRes clear() {
        this.optType = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A zero optType is omitted, so it is indistinguishable from an absent field.
        if (this.optType != 0) {
            output.writeInt32(1, this.optType);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.optType != 0) {
            // Size example: optType 200 needs 3 bytes, one tag byte and two varint bytes. Negative
            // values need 11.
            return size + CodedOutputByteBufferNano.computeInt32Size(1, this.optType);
        }
        return size;
    }

    public RoomExt.LockAllChairRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 8 is field 1, varint. The last occurrence read wins.
                if (tag == 8) {
                    this.optType = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static RoomExt.LockAllChairRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.LockAllChairRes(), data);
    }

    public static RoomExt.LockAllChairRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.LockAllChairRes().mergeFrom(input);
    }
}

/**
 * Two strings: language at field 1 and name at field 2.
 */
public static final class MagicGiftName extends MessageNano {
    public static volatile RoomExt.MagicGiftName[] _emptyArray;
    public String language;
    public String name;

    /**
     * Returns one shared zero-length array, built once under the lock and published through the
     * volatile field.
     */
    public static RoomExt.MagicGiftName[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.MagicGiftName[0];
                }
            }
        }
        return _emptyArray;
    }

    public MagicGiftName() {
        clear();
    }

    public RoomExt.MagicGiftName clear() {
        this.language = "";
        this.name = "";
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Empty strings are skipped, so an empty name or language reads back the same as an absent
        // one.
        if (!this.language.equals("")) {
            output.writeString(1, this.language);
        }
        if (!this.name.equals("")) {
            output.writeString(2, this.name);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.language.equals("")) {
            // A two-letter ASCII language adds 4 bytes: a tag byte, a length byte and two value
            // bytes.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.language);
        }
        if (!this.name.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.name);
        }
        return size;
    }

    public RoomExt.MagicGiftName mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tags 10 and 18 are fields 1 and 2, both length-delimited. A repeated field keeps
                // the last value read.
                if (tag == 10) {
                    this.language = input.readString();
                } else if (tag == 18) {
                    this.name = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static RoomExt.MagicGiftName parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.MagicGiftName(), data);
    }

    public static RoomExt.MagicGiftName parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.MagicGiftName().mergeFrom(input);
    }
}

public static final class BroadcastAccompanyOnOff extends MessageNano {
    public static volatile RoomExt.BroadcastAccompanyOnOff[] _emptyArray;
    public long targetId;
    public boolean accompanyOnoff;

    public static RoomExt.BroadcastAccompanyOnOff[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BroadcastAccompanyOnOff[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastAccompanyOnOff() {
        clear();
    }

    public RoomExt.BroadcastAccompanyOnOff clear() {
        this.targetId = 0L;
        this.accompanyOnoff = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.targetId != 0L) {
            output.writeInt64(1, this.targetId);
        }
        if (this.accompanyOnoff) {
            output.writeBool(2, this.accompanyOnoff);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.targetId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.targetId);
        }
        if (this.accompanyOnoff) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.accompanyOnoff);
        }
        return size;
    }

    @Override
    public RoomExt.BroadcastAccompanyOnOff mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    this.targetId = input.readInt64();
                    break;
                }
                case 16: {
                    this.accompanyOnoff = input.readBool();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.BroadcastAccompanyOnOff parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.BroadcastAccompanyOnOff(), data);
    }

    public static RoomExt.BroadcastAccompanyOnOff parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.BroadcastAccompanyOnOff().mergeFrom(input);
    }
}

public static final class BroadcastAddChairQueue extends MessageNano {
    public static volatile RoomExt.BroadcastAddChairQueue[] _emptyArray;

    public static RoomExt.BroadcastAddChairQueue[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BroadcastAddChairQueue[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastAddChairQueue() {
        clear();
    }

    public RoomExt.BroadcastAddChairQueue clear() {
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
    public RoomExt.BroadcastAddChairQueue mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.BroadcastAddChairQueue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.BroadcastAddChairQueue(), data);
    }

    public static RoomExt.BroadcastAddChairQueue parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.BroadcastAddChairQueue().mergeFrom(input);
    }
}

public static final class BroadcastChair extends MessageNano {
    public static volatile RoomExt.BroadcastChair[] _emptyArray;
    public long chairId;
    public long playerId;
    public RoomExt.Chair chair;

    public static RoomExt.BroadcastChair[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BroadcastChair[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastChair() {
        clear();
    }

    public RoomExt.BroadcastChair clear() {
        this.chairId = 0;
        this.playerId = 0;
        this.chair = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.chairId != 0L) {
            output.writeInt64(1, this.chairId);
        }
        if (this.playerId != 0L) {
            output.writeInt64(2, this.playerId);
        }
        if (this.chair != null) {
            output.writeMessage(3, this.chair);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.chairId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.chairId);
        }
        if (this.playerId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
        }
        if (this.chair != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.chair);
        }
        return size;
    }

    @Override
    public RoomExt.BroadcastChair mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.chairId = input.readInt64();
                    break;
                }
                case 16: {
                    this.playerId = input.readInt64();
                    break;
                }
                case 26: {
                    if (this.chair == null) {
                        this.chair = new RoomExt.Chair();
                    }
                    input.readMessage(this.chair);
                    break;
                }
            }
        }
    }

    public static RoomExt.BroadcastChair parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.BroadcastChair(), data);
    }

    public static RoomExt.BroadcastChair parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.BroadcastChair().mergeFrom(input);
    }
}

public static final class BroadcastChairAdminOpt extends MessageNano {
    public static volatile RoomExt.BroadcastChairAdminOpt[] _emptyArray;
    public long targetId;
    public long operatorId;
    public int optType;
    public String targetName;
    public String operatorName;

    public static RoomExt.BroadcastChairAdminOpt[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BroadcastChairAdminOpt[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastChairAdminOpt() {
        clear();
    }

    public RoomExt.BroadcastChairAdminOpt clear() {
        this.targetId = 0L;
        this.operatorId = 0L;
        this.optType = 0;
        this.targetName = "";
        this.operatorName = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.targetId != 0L) {
            output.writeInt64(1, this.targetId);
        }
        if (this.operatorId != 0L) {
            output.writeInt64(2, this.operatorId);
        }
        if (this.optType != 0) {
            output.writeInt32(3, this.optType);
        }
        if (!this.targetName.equals("")) {
            output.writeString(4, this.targetName);
        }
        if (!this.operatorName.equals("")) {
            output.writeString(5, this.operatorName);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.targetId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.targetId);
        }
        if (this.operatorId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.operatorId);
        }
        if (this.optType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.optType);
        }
        if (!this.targetName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.targetName);
        }
        if (!this.operatorName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.operatorName);
        }
        return size;
    }

    @Override
    public RoomExt.BroadcastChairAdminOpt mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.targetId = input.readInt64();
                    break;
                }
                case 16: {
                    this.operatorId = input.readInt64();
                    break;
                }
                case 24: {
                    this.optType = input.readInt32();
                    break;
                }
                case 34: {
                    this.targetName = input.readString();
                    break;
                }
                case 42: {
                    this.operatorName = input.readString();
                    break;
                }
            }
        }
    }

    public static RoomExt.BroadcastChairAdminOpt parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.BroadcastChairAdminOpt(), data);
    }

    public static RoomExt.BroadcastChairAdminOpt parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.BroadcastChairAdminOpt().mergeFrom(input);
    }
}

public static final class BroadcastChairBanQueue extends MessageNano {
    public static volatile RoomExt.BroadcastChairBanQueue[] _emptyArray;
    public int banQueueStatus;

    public static RoomExt.BroadcastChairBanQueue[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BroadcastChairBanQueue[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastChairBanQueue() {
        clear();
    }

    public RoomExt.BroadcastChairBanQueue clear() {
        this.banQueueStatus = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.banQueueStatus != 0) {
            output.writeInt32(1, this.banQueueStatus);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.banQueueStatus != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.banQueueStatus);
        }
        return size;
    }

    @Override
    public RoomExt.BroadcastChairBanQueue mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    this.banQueueStatus = input.readInt32();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.BroadcastChairBanQueue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.BroadcastChairBanQueue(), data);
    }

    public static RoomExt.BroadcastChairBanQueue parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.BroadcastChairBanQueue().mergeFrom(input);
    }
}

public static final class BroadcastChairLeave extends MessageNano {
    public static volatile RoomExt.BroadcastChairLeave[] _emptyArray;
    public int chairId;
    public long playerId;

    public static RoomExt.BroadcastChairLeave[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BroadcastChairLeave[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastChairLeave() {
        clear();
    }

    public RoomExt.BroadcastChairLeave clear() {
        this.chairId = 0;
        this.playerId = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.chairId != 0) {
            output.writeInt32(1, this.chairId);
        }
        if (this.playerId != 0L) {
            output.writeInt64(2, this.playerId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.chairId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.chairId);
        }
        if (this.playerId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
        }
        return size;
    }

    @Override
    public RoomExt.BroadcastChairLeave mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    this.chairId = input.readInt32();
                    break;
                }
                case 16: {
                    this.playerId = input.readInt64();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.BroadcastChairLeave parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.BroadcastChairLeave(), data);
    }

    public static RoomExt.BroadcastChairLeave parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.BroadcastChairLeave().mergeFrom(input);
    }
}

public static final class BroadcastChairMove extends MessageNano {
    public static volatile RoomExt.BroadcastChairMove[] _emptyArray;
    public int fromChairId;
    public int toChairId;
    public long playerId;

    public static RoomExt.BroadcastChairMove[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BroadcastChairMove[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastChairMove() {
        clear();
    }

    public RoomExt.BroadcastChairMove clear() {
        this.fromChairId = 0;
        this.toChairId = 0;
        this.playerId = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.fromChairId != 0) {
            output.writeInt32(1, this.fromChairId);
        }
        if (this.toChairId != 0) {
            output.writeInt32(2, this.toChairId);
        }
        if (this.playerId != 0L) {
            output.writeInt64(3, this.playerId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.fromChairId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.fromChairId);
        }
        if (this.toChairId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.toChairId);
        }
        if (this.playerId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.playerId);
        }
        return size;
    }

    @Override
    public RoomExt.BroadcastChairMove mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    this.fromChairId = input.readInt32();
                    break;
                }
                case 16: {
                    this.toChairId = input.readInt32();
                    break;
                }
                case 24: {
                    this.playerId = input.readInt64();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.BroadcastChairMove parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.BroadcastChairMove(), data);
    }

    public static RoomExt.BroadcastChairMove parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.BroadcastChairMove().mergeFrom(input);
    }
}

public static final class BroadcastChairQueueOpt extends MessageNano {
    public static volatile RoomExt.BroadcastChairQueueOpt[] _emptyArray;

    public static RoomExt.BroadcastChairQueueOpt[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BroadcastChairQueueOpt[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastChairQueueOpt() {
        clear();
    }

    public RoomExt.BroadcastChairQueueOpt clear() {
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
    public RoomExt.BroadcastChairQueueOpt mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.BroadcastChairQueueOpt parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.BroadcastChairQueueOpt(), data);
    }

    public static RoomExt.BroadcastChairQueueOpt parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.BroadcastChairQueueOpt().mergeFrom(input);
    }
}

public static final class BroadcastChairSit extends MessageNano {
    public static volatile RoomExt.BroadcastChairSit[] _emptyArray;

    public static RoomExt.BroadcastChairSit[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BroadcastChairSit[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastChairSit() {
        clear();
    }

    public RoomExt.BroadcastChairSit clear() {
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
    public RoomExt.BroadcastChairSit mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.BroadcastChairSit parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.BroadcastChairSit(), data);
    }

    public static RoomExt.BroadcastChairSit parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.BroadcastChairSit().mergeFrom(input);
    }
}

public static final class BroadcastChairSpeak extends MessageNano {
    public static volatile RoomExt.BroadcastChairSpeak[] _emptyArray;
    public long operatorId;
    public String targetName;
    public String operatorName;
    public int chairId;
    public long targetId;
    public boolean chairBanSpeak;

    public static RoomExt.BroadcastChairSpeak[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BroadcastChairSpeak[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastChairSpeak() {
        clear();
    }

    public RoomExt.BroadcastChairSpeak clear() {
        this.operatorId = 0L;
        this.targetName = "";
        this.operatorName = "";
        this.chairId = 0;
        this.targetId = 0L;
        this.chairBanSpeak = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.chairId != 0) {
            output.writeInt32(1, this.chairId);
        }
        if (this.targetId != 0L) {
            output.writeInt64(2, this.targetId);
        }
        if (this.chairBanSpeak) {
            output.writeBool(3, this.chairBanSpeak);
        }
        if (this.operatorId != 0L) {
            output.writeInt64(4, this.operatorId);
        }
        if (!this.targetName.equals("")) {
            output.writeString(5, this.targetName);
        }
        if (!this.operatorName.equals("")) {
            output.writeString(6, this.operatorName);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.chairId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.chairId);
        }
        if (this.targetId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.targetId);
        }
        if (this.chairBanSpeak) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.chairBanSpeak);
        }
        if (this.operatorId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.operatorId);
        }
        if (!this.targetName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.targetName);
        }
        if (!this.operatorName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.operatorName);
        }
        return size;
    }

    @Override
    public RoomExt.BroadcastChairSpeak mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    this.chairId = input.readInt32();
                    break;
                }
                case 16: {
                    this.targetId = input.readInt64();
                    break;
                }
                case 24: {
                    this.chairBanSpeak = input.readBool();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 32: {
                    this.operatorId = input.readInt64();
                    break;
                }
                case 42: {
                    this.targetName = input.readString();
                    break;
                }
                case 50: {
                    this.operatorName = input.readString();
                    break;
                }
            }
        }
    }

    public static RoomExt.BroadcastChairSpeak parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.BroadcastChairSpeak(), data);
    }

    public static RoomExt.BroadcastChairSpeak parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.BroadcastChairSpeak().mergeFrom(input);
    }
}

public static final class BroadcastChairSpeakOnOff extends MessageNano {
    public static volatile RoomExt.BroadcastChairSpeakOnOff[] _emptyArray;
    public long targetId;
    public boolean chairSpeakOnoff;

    public static RoomExt.BroadcastChairSpeakOnOff[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BroadcastChairSpeakOnOff[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastChairSpeakOnOff() {
        clear();
    }

    public RoomExt.BroadcastChairSpeakOnOff clear() {
        this.targetId = 0L;
        this.chairSpeakOnoff = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.targetId != 0L) {
            output.writeInt64(1, this.targetId);
        }
        if (this.chairSpeakOnoff) {
            output.writeBool(2, this.chairSpeakOnoff);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.targetId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.targetId);
        }
        if (this.chairSpeakOnoff) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.chairSpeakOnoff);
        }
        return size;
    }

    @Override
    public RoomExt.BroadcastChairSpeakOnOff mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    this.targetId = input.readInt64();
                    break;
                }
                case 16: {
                    this.chairSpeakOnoff = input.readBool();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.BroadcastChairSpeakOnOff parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.BroadcastChairSpeakOnOff(), data);
    }

    public static RoomExt.BroadcastChairSpeakOnOff parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.BroadcastChairSpeakOnOff().mergeFrom(input);
    }
}

public static final class BroadcastChairStatus extends MessageNano {
    public static volatile RoomExt.BroadcastChairStatus[] _emptyArray;
    public int chairId;
    public int status;

    public static RoomExt.BroadcastChairStatus[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BroadcastChairStatus[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastChairStatus() {
        clear();
    }

    public RoomExt.BroadcastChairStatus clear() {
        this.chairId = 0;
        this.status = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.chairId != 0) {
            output.writeInt32(1, this.chairId);
        }
        if (this.status != 0) {
            output.writeInt32(2, this.status);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.chairId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.chairId);
        }
        if (this.status != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.status);
        }
        return size;
    }

    @Override
    public RoomExt.BroadcastChairStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    this.chairId = input.readInt32();
                    break;
                }
                case 16: {
                    this.status = input.readInt32();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.BroadcastChairStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.BroadcastChairStatus(), data);
    }

    public static RoomExt.BroadcastChairStatus parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.BroadcastChairStatus().mergeFrom(input);
    }
}

public static final class BroadcastChat extends MessageNano {
    public static volatile RoomExt.BroadcastChat[] _emptyArray;
    public long playerId;
    public String name;
    public String content;
    public int type;
    public int wealthLevel;
    public int charmLevel;
    public String icon;
    public Common.VipShowInfo vipShowInfo;
    public Common.StampInfo stampInfo;
    public int flags;
    public int freeFlag;

    public static RoomExt.BroadcastChat[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BroadcastChat[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastChat() {
        clear();
    }

    public RoomExt.BroadcastChat clear() {
        this.playerId = 0;
        this.name = "";
        this.content = "";
        this.type = 0;
        this.wealthLevel = 0;
        this.charmLevel = 0;
        this.icon = "";
        this.vipShowInfo = null;
        this.stampInfo = null;
        this.flags = 0;
        this.freeFlag = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.playerId != 0L) {
            output.writeInt64(1, this.playerId);
        }
        if (!this.name.equals("")) {
            output.writeString(2, this.name);
        }
        if (!this.content.equals("")) {
            output.writeString(3, this.content);
        }
        if (this.type != 0) {
            output.writeInt32(4, this.type);
        }
        if (this.wealthLevel != 0) {
            output.writeInt32(5, this.wealthLevel);
        }
        if (this.charmLevel != 0) {
            output.writeInt32(6, this.charmLevel);
        }
        if (!this.icon.equals("")) {
            output.writeString(7, this.icon);
        }
        if (this.vipShowInfo != null) {
            output.writeMessage(8, this.vipShowInfo);
        }
        if (this.stampInfo != null) {
            output.writeMessage(9, this.stampInfo);
        }
        if (this.flags != 0) {
            output.writeInt32(10, this.flags);
        }
        if (this.freeFlag != 0) {
            output.writeInt32(11, this.freeFlag);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.playerId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
        }
        if (!this.content.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.content);
        }
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.type);
        }
        if (this.wealthLevel != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.wealthLevel);
        }
        if (this.charmLevel != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.charmLevel);
        }
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.icon);
        }
        if (this.vipShowInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, this.vipShowInfo);
        }
        if (this.stampInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, this.stampInfo);
        }
        if (this.flags != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, this.flags);
        }
        if (this.freeFlag != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(11, this.freeFlag);
        }
        return size;
    }

    @Override
    public RoomExt.BroadcastChat mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.playerId = input.readInt64();
                    break;
                }
                case 18: {
                    this.name = input.readString();
                    break;
                }
                case 26: {
                    this.content = input.readString();
                    break;
                }
                case 32: {
                    this.type = input.readInt32();
                    break;
                }
                case 40: {
                    this.wealthLevel = input.readInt32();
                    break;
                }
                case 48: {
                    this.charmLevel = input.readInt32();
                    break;
                }
                case 58: {
                    this.icon = input.readString();
                    break;
                }
                case 66: {
                    if (this.vipShowInfo == null) {
                        this.vipShowInfo = new Common.VipShowInfo();
                    }
                    input.readMessage(this.vipShowInfo);
                    break;
                }
                case 74: {
                    if (this.stampInfo == null) {
                        this.stampInfo = new Common.StampInfo();
                    }
                    input.readMessage(this.stampInfo);
                    break;
                }
                case 80: {
                    this.flags = input.readInt32();
                    break;
                }
                case 88: {
                    this.freeFlag = input.readInt32();
                    break;
                }
            }
        }
    }

    public static RoomExt.BroadcastChat parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.BroadcastChat(), data);
    }

    public static RoomExt.BroadcastChat parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.BroadcastChat().mergeFrom(input);
    }
}

public static final class BroadcastClearChairQueue extends MessageNano {
    public static volatile RoomExt.BroadcastClearChairQueue[] _emptyArray;

    public static RoomExt.BroadcastClearChairQueue[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BroadcastClearChairQueue[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastClearChairQueue() {
        clear();
    }

    public RoomExt.BroadcastClearChairQueue clear() {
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
    public RoomExt.BroadcastClearChairQueue mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.BroadcastClearChairQueue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.BroadcastClearChairQueue(), data);
    }

    public static RoomExt.BroadcastClearChairQueue parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.BroadcastClearChairQueue().mergeFrom(input);
    }
}

public static final class BroadcastCloseRoom extends MessageNano {
    public static volatile RoomExt.BroadcastCloseRoom[] _emptyArray;
    public long roomId;

    public static RoomExt.BroadcastCloseRoom[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BroadcastCloseRoom[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastCloseRoom() {
        clear();
    }

    public RoomExt.BroadcastCloseRoom clear() {
        this.roomId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.roomId != 0L) {
            output.writeInt64(1, this.roomId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.roomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
        }
        return size;
    }

    @Override
    public RoomExt.BroadcastCloseRoom mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.roomId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static RoomExt.BroadcastCloseRoom parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.BroadcastCloseRoom(), data);
    }

    public static RoomExt.BroadcastCloseRoom parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.BroadcastCloseRoom().mergeFrom(input);
    }
}

public static final class BroadcastDragonBall extends MessageNano {
    public static volatile RoomExt.BroadcastDragonBall[] _emptyArray;

    public static RoomExt.BroadcastDragonBall[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BroadcastDragonBall[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastDragonBall() {
        clear();
    }

    public RoomExt.BroadcastDragonBall clear() {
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
    public RoomExt.BroadcastDragonBall mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.BroadcastDragonBall parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.BroadcastDragonBall(), data);
    }

    public static RoomExt.BroadcastDragonBall parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.BroadcastDragonBall().mergeFrom(input);
    }
}

public static final class BroadcastEnterArcadeRoom extends MessageNano {
    public static volatile RoomExt.BroadcastEnterArcadeRoom[] _emptyArray;

    public static RoomExt.BroadcastEnterArcadeRoom[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BroadcastEnterArcadeRoom[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastEnterArcadeRoom() {
        clear();
    }

    public RoomExt.BroadcastEnterArcadeRoom clear() {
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
    public RoomExt.BroadcastEnterArcadeRoom mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.BroadcastEnterArcadeRoom parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.BroadcastEnterArcadeRoom(), data);
    }

    public static RoomExt.BroadcastEnterArcadeRoom parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.BroadcastEnterArcadeRoom().mergeFrom(input);
    }
}

public static final class BroadcastForbidSpeak extends MessageNano {
    public static volatile RoomExt.BroadcastForbidSpeak[] _emptyArray;

    public static RoomExt.BroadcastForbidSpeak[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BroadcastForbidSpeak[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastForbidSpeak() {
        clear();
    }

    public RoomExt.BroadcastForbidSpeak clear() {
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
    public RoomExt.BroadcastForbidSpeak mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.BroadcastForbidSpeak parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.BroadcastForbidSpeak(), data);
    }

    public static RoomExt.BroadcastForbidSpeak parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.BroadcastForbidSpeak().mergeFrom(input);
    }
}

public static final class BroadcastForceCloseRoom extends MessageNano {
    public static volatile RoomExt.BroadcastForceCloseRoom[] _emptyArray;
    public long roomId;

    public static RoomExt.BroadcastForceCloseRoom[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BroadcastForceCloseRoom[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastForceCloseRoom() {
        clear();
    }

    public RoomExt.BroadcastForceCloseRoom clear() {
        this.roomId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.roomId != 0L) {
            output.writeInt64(1, this.roomId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.roomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
        }
        return size;
    }

    @Override
    public RoomExt.BroadcastForceCloseRoom mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.roomId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static RoomExt.BroadcastForceCloseRoom parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.BroadcastForceCloseRoom(), data);
    }

    public static RoomExt.BroadcastForceCloseRoom parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.BroadcastForceCloseRoom().mergeFrom(input);
    }
}

public static final class BroadcastIntimateChairList extends MessageNano {
    public static volatile RoomExt.BroadcastIntimateChairList[] _emptyArray;

    public static RoomExt.BroadcastIntimateChairList[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BroadcastIntimateChairList[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastIntimateChairList() {
        clear();
    }

    public RoomExt.BroadcastIntimateChairList clear() {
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
    public RoomExt.BroadcastIntimateChairList mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.BroadcastIntimateChairList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.BroadcastIntimateChairList(), data);
    }

    public static RoomExt.BroadcastIntimateChairList parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.BroadcastIntimateChairList().mergeFrom(input);
    }
}

public static final class BroadcastIntimateSitChair extends MessageNano {
    public static volatile RoomExt.BroadcastIntimateSitChair[] _emptyArray;

    public static RoomExt.BroadcastIntimateSitChair[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BroadcastIntimateSitChair[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastIntimateSitChair() {
        clear();
    }

    public RoomExt.BroadcastIntimateSitChair clear() {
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
    public RoomExt.BroadcastIntimateSitChair mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.BroadcastIntimateSitChair parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.BroadcastIntimateSitChair(), data);
    }

    public static RoomExt.BroadcastIntimateSitChair parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.BroadcastIntimateSitChair().mergeFrom(input);
    }
}

public static final class BroadcastKickout extends MessageNano {
    public static volatile RoomExt.BroadcastKickout[] _emptyArray;
    public long playerId;
    public int kickoutType;
    public long managerId;
    public String playerName;

    public static RoomExt.BroadcastKickout[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BroadcastKickout[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastKickout() {
        clear();
    }

    public RoomExt.BroadcastKickout clear() {
        this.playerId = 0;
        this.kickoutType = 0;
        this.managerId = 0;
        this.playerName = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.playerId != 0L) {
            output.writeInt64(1, this.playerId);
        }
        if (this.kickoutType != 0) {
            output.writeInt32(2, this.kickoutType);
        }
        if (this.managerId != 0L) {
            output.writeInt64(3, this.managerId);
        }
        if (!this.playerName.equals("")) {
            output.writeString(4, this.playerName);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.playerId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
        }
        if (this.kickoutType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.kickoutType);
        }
        if (this.managerId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.managerId);
        }
        if (!this.playerName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.playerName);
        }
        return size;
    }

    @Override
    public RoomExt.BroadcastKickout mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.playerId = input.readInt64();
                    break;
                }
                case 16: {
                    this.kickoutType = input.readInt32();
                    break;
                }
                case 24: {
                    this.managerId = input.readInt64();
                    break;
                }
                case 34: {
                    this.playerName = input.readString();
                    break;
                }
            }
        }
    }

    public static RoomExt.BroadcastKickout parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.BroadcastKickout(), data);
    }

    public static RoomExt.BroadcastKickout parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.BroadcastKickout().mergeFrom(input);
    }
}

public static final class BroadcastMakeFriend extends MessageNano {
    public static volatile RoomExt.BroadcastMakeFriend[] _emptyArray;

    public static RoomExt.BroadcastMakeFriend[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BroadcastMakeFriend[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastMakeFriend() {
        clear();
    }

    public RoomExt.BroadcastMakeFriend clear() {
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
    public RoomExt.BroadcastMakeFriend mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.BroadcastMakeFriend parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.BroadcastMakeFriend(), data);
    }

    public static RoomExt.BroadcastMakeFriend parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.BroadcastMakeFriend().mergeFrom(input);
    }
}

public static final class BroadcastMateChoiceNum extends MessageNano {
    public static volatile RoomExt.BroadcastMateChoiceNum[] _emptyArray;

    public static RoomExt.BroadcastMateChoiceNum[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BroadcastMateChoiceNum[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastMateChoiceNum() {
        clear();
    }

    public RoomExt.BroadcastMateChoiceNum clear() {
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
    public RoomExt.BroadcastMateChoiceNum mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.BroadcastMateChoiceNum parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.BroadcastMateChoiceNum(), data);
    }

    public static RoomExt.BroadcastMateChoiceNum parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.BroadcastMateChoiceNum().mergeFrom(input);
    }
}

public static final class BroadcastMateChoiceResult extends MessageNano {
    public static volatile RoomExt.BroadcastMateChoiceResult[] _emptyArray;

    public static RoomExt.BroadcastMateChoiceResult[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BroadcastMateChoiceResult[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastMateChoiceResult() {
        clear();
    }

    public RoomExt.BroadcastMateChoiceResult clear() {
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
    public RoomExt.BroadcastMateChoiceResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.BroadcastMateChoiceResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.BroadcastMateChoiceResult(), data);
    }

    public static RoomExt.BroadcastMateChoiceResult parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.BroadcastMateChoiceResult().mergeFrom(input);
    }
}

public static final class BroadcastMateNotMatch extends MessageNano {
    public static volatile RoomExt.BroadcastMateNotMatch[] _emptyArray;

    public static RoomExt.BroadcastMateNotMatch[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BroadcastMateNotMatch[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastMateNotMatch() {
        clear();
    }

    public RoomExt.BroadcastMateNotMatch clear() {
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
    public RoomExt.BroadcastMateNotMatch mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.BroadcastMateNotMatch parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.BroadcastMateNotMatch(), data);
    }

    public static RoomExt.BroadcastMateNotMatch parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.BroadcastMateNotMatch().mergeFrom(input);
    }
}

public static final class BroadcastMateRoomMatch extends MessageNano {
    public static volatile RoomExt.BroadcastMateRoomMatch[] _emptyArray;

    public static RoomExt.BroadcastMateRoomMatch[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BroadcastMateRoomMatch[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastMateRoomMatch() {
        clear();
    }

    public RoomExt.BroadcastMateRoomMatch clear() {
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
    public RoomExt.BroadcastMateRoomMatch mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.BroadcastMateRoomMatch parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.BroadcastMateRoomMatch(), data);
    }

    public static RoomExt.BroadcastMateRoomMatch parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.BroadcastMateRoomMatch().mergeFrom(input);
    }
}

public static final class BroadcastNodeInfo extends MessageNano {
    public static volatile RoomExt.BroadcastNodeInfo[] _emptyArray;
    public NodeExt.NodeInfo nodeInfo;
    public String token;

    public static RoomExt.BroadcastNodeInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BroadcastNodeInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastNodeInfo() {
        clear();
    }

    public RoomExt.BroadcastNodeInfo clear() {
        this.nodeInfo = null;
        this.token = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.nodeInfo != null) {
            output.writeMessage(1, this.nodeInfo);
        }
        if (!this.token.equals("")) {
            output.writeString(2, this.token);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.nodeInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.nodeInfo);
        }
        if (!this.token.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.token);
        }
        return size;
    }

    @Override
    public RoomExt.BroadcastNodeInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    if (this.nodeInfo == null) {
                        this.nodeInfo = new NodeExt.NodeInfo();
                    }
                    input.readMessage(this.nodeInfo);
                    break;
                }
                case 18: {
                    this.token = input.readString();
                    break;
                }
            }
        }
    }

    public static RoomExt.BroadcastNodeInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.BroadcastNodeInfo(), data);
    }

    public static RoomExt.BroadcastNodeInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.BroadcastNodeInfo().mergeFrom(input);
    }
}

public static final class BroadcastPlayDice extends MessageNano {
    public static volatile RoomExt.BroadcastPlayDice[] _emptyArray;

    public static RoomExt.BroadcastPlayDice[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BroadcastPlayDice[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastPlayDice() {
        clear();
    }

    public RoomExt.BroadcastPlayDice clear() {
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
    public RoomExt.BroadcastPlayDice mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.BroadcastPlayDice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.BroadcastPlayDice(), data);
    }

    public static RoomExt.BroadcastPlayDice parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.BroadcastPlayDice().mergeFrom(input);
    }
}

public static final class BroadcastPlayerEnter extends MessageNano {
    public static volatile RoomExt.BroadcastPlayerEnter[] _emptyArray;
    public RoomExt.ScenePlayer player;
    public long followId;
    public int followType;
    public String followName;
    public int viewerNum;

    public static RoomExt.BroadcastPlayerEnter[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BroadcastPlayerEnter[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastPlayerEnter() {
        clear();
    }

    public RoomExt.BroadcastPlayerEnter clear() {
        this.player = null;
        this.followId = 0;
        this.followType = 0;
        this.followName = "";
        this.viewerNum = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.player != null) {
            output.writeMessage(1, this.player);
        }
        if (this.followId != 0L) {
            output.writeInt64(2, this.followId);
        }
        if (this.followType != 0) {
            output.writeInt32(3, this.followType);
        }
        if (!this.followName.equals("")) {
            output.writeString(4, this.followName);
        }
        if (this.viewerNum != 0) {
            output.writeInt32(5, this.viewerNum);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.player != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.player);
        }
        if (this.followId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.followId);
        }
        if (this.followType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.followType);
        }
        if (!this.followName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.followName);
        }
        if (this.viewerNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.viewerNum);
        }
        return size;
    }

    @Override
    public RoomExt.BroadcastPlayerEnter mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    if (this.player == null) {
                        this.player = new RoomExt.ScenePlayer();
                    }
                    input.readMessage(this.player);
                    break;
                }
                case 16: {
                    this.followId = input.readInt64();
                    break;
                }
                case 24: {
                    this.followType = input.readInt32();
                    break;
                }
                case 34: {
                    this.followName = input.readString();
                    break;
                }
                case 40: {
                    this.viewerNum = input.readInt32();
                    break;
                }
            }
        }
    }

    public static RoomExt.BroadcastPlayerEnter parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.BroadcastPlayerEnter(), data);
    }

    public static RoomExt.BroadcastPlayerEnter parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.BroadcastPlayerEnter().mergeFrom(input);
    }
}

public static final class BroadcastPlayerLeave extends MessageNano {
    public static volatile RoomExt.BroadcastPlayerLeave[] _emptyArray;
    public Common.Player player;
    public long followId;
    public int followType;
    public String followName;
    public int viewerNum;
    public long playerId;
    public String name;

    public static RoomExt.BroadcastPlayerLeave[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BroadcastPlayerLeave[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastPlayerLeave() {
        clear();
    }

    public RoomExt.BroadcastPlayerLeave clear() {
        this.player = null;
        this.followId = 0;
        this.followType = 0;
        this.followName = "";
        this.viewerNum = 0;
        this.playerId = 0;
        this.name = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.player != null) {
            output.writeMessage(1, this.player);
        }
        if (this.followId != 0L) {
            output.writeInt64(2, this.followId);
        }
        if (this.followType != 0) {
            output.writeInt32(3, this.followType);
        }
        if (!this.followName.equals("")) {
            output.writeString(4, this.followName);
        }
        if (this.viewerNum != 0) {
            output.writeInt32(5, this.viewerNum);
        }
        if (this.playerId != 0L) {
            output.writeInt64(6, this.playerId);
        }
        if (!this.name.equals("")) {
            output.writeString(7, this.name);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.player != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.player);
        }
        if (this.followId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.followId);
        }
        if (this.followType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.followType);
        }
        if (!this.followName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.followName);
        }
        if (this.viewerNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.viewerNum);
        }
        if (this.playerId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, this.playerId);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.name);
        }
        return size;
    }

    @Override
    public RoomExt.BroadcastPlayerLeave mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    if (this.player == null) {
                        this.player = new Common.Player();
                    }
                    input.readMessage(this.player);
                    break;
                }
                case 16: {
                    this.followId = input.readInt64();
                    break;
                }
                case 24: {
                    this.followType = input.readInt32();
                    break;
                }
                case 34: {
                    this.followName = input.readString();
                    break;
                }
                case 40: {
                    this.viewerNum = input.readInt32();
                    break;
                }
                case 48: {
                    this.playerId = input.readInt64();
                    break;
                }
                case 58: {
                    this.name = input.readString();
                    break;
                }
            }
        }
    }

    public static RoomExt.BroadcastPlayerLeave parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.BroadcastPlayerLeave(), data);
    }

    public static RoomExt.BroadcastPlayerLeave parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.BroadcastPlayerLeave().mergeFrom(input);
    }
}

public static final class BroadcastReception extends MessageNano {
    public static volatile RoomExt.BroadcastReception[] _emptyArray;
    public String value;
    public long playerId;

    public static RoomExt.BroadcastReception[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BroadcastReception[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastReception() {
        clear();
    }

    public RoomExt.BroadcastReception clear() {
        this.value = "";
        this.playerId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.value.equals("")) {
            output.writeString(1, this.value);
        }
        if (this.playerId != 0L) {
            output.writeInt64(2, this.playerId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.value.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.value);
        }
        if (this.playerId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
        }
        return size;
    }

    @Override
    public RoomExt.BroadcastReception mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    this.value = input.readString();
                    break;
                }
                case 16: {
                    this.playerId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static RoomExt.BroadcastReception parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.BroadcastReception(), data);
    }

    public static RoomExt.BroadcastReception parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.BroadcastReception().mergeFrom(input);
    }
}

public static final class BroadcastRoomImage extends MessageNano {
    public static volatile RoomExt.BroadcastRoomImage[] _emptyArray;
    public long imageId;

    public static RoomExt.BroadcastRoomImage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BroadcastRoomImage[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastRoomImage() {
        clear();
    }

    public RoomExt.BroadcastRoomImage clear() {
        this.imageId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.imageId != 0L) {
            output.writeInt64(1, this.imageId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.imageId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.imageId);
        }
        return size;
    }

    @Override
    public RoomExt.BroadcastRoomImage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.imageId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static RoomExt.BroadcastRoomImage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.BroadcastRoomImage(), data);
    }

    public static RoomExt.BroadcastRoomImage parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.BroadcastRoomImage().mergeFrom(input);
    }
}

public static final class BroadcastRoomName extends MessageNano {
    public static volatile RoomExt.BroadcastRoomName[] _emptyArray;
    public String roomName;

    public static RoomExt.BroadcastRoomName[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BroadcastRoomName[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastRoomName() {
        clear();
    }

    public RoomExt.BroadcastRoomName clear() {
        this.roomName = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.roomName.equals("")) {
            output.writeString(1, this.roomName);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.roomName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.roomName);
        }
        return size;
    }

    @Override
    public RoomExt.BroadcastRoomName mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    this.roomName = input.readString();
                    break;
                }
            }
        }
    }

    public static RoomExt.BroadcastRoomName parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.BroadcastRoomName(), data);
    }

    public static RoomExt.BroadcastRoomName parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.BroadcastRoomName().mergeFrom(input);
    }
}

public static final class BroadcastRoomSet extends MessageNano {
    public static volatile RoomExt.BroadcastRoomSet[] _emptyArray;
    public int click;

    public static RoomExt.BroadcastRoomSet[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BroadcastRoomSet[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastRoomSet() {
        clear();
    }

    public RoomExt.BroadcastRoomSet clear() {
        this.click = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.click != 0) {
            output.writeInt32(1, this.click);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.click != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.click);
        }
        return size;
    }

    @Override
    public RoomExt.BroadcastRoomSet mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.click = input.readInt32();
                    break;
                }
            }
        }
    }

    public static RoomExt.BroadcastRoomSet parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.BroadcastRoomSet(), data);
    }

    public static RoomExt.BroadcastRoomSet parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.BroadcastRoomSet().mergeFrom(input);
    }
}

public static final class BroadcastRoomSoundStreamStatus extends MessageNano {
    public static volatile RoomExt.BroadcastRoomSoundStreamStatus[] _emptyArray;
    public boolean openSoundStream;

    public static RoomExt.BroadcastRoomSoundStreamStatus[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BroadcastRoomSoundStreamStatus[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastRoomSoundStreamStatus() {
        clear();
    }

    public RoomExt.BroadcastRoomSoundStreamStatus clear() {
        this.openSoundStream = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.openSoundStream) {
            output.writeBool(1, this.openSoundStream);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.openSoundStream) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.openSoundStream);
        }
        return size;
    }

    @Override
    public RoomExt.BroadcastRoomSoundStreamStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.openSoundStream = input.readBool();
                    break;
                }
            }
        }
    }

    public static RoomExt.BroadcastRoomSoundStreamStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.BroadcastRoomSoundStreamStatus(), data);
    }

    public static RoomExt.BroadcastRoomSoundStreamStatus parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.BroadcastRoomSoundStreamStatus().mergeFrom(input);
    }
}

public static final class BroadcastSendGiftMsg extends MessageNano {
    public static volatile RoomExt.BroadcastSendGiftMsg[] _emptyArray;
    public long roomId;
    public String roomName;
    public long giftId;
    public int amount;

    public static RoomExt.BroadcastSendGiftMsg[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BroadcastSendGiftMsg[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastSendGiftMsg() {
        clear();
    }

    public RoomExt.BroadcastSendGiftMsg clear() {
        this.roomId = 0;
        this.roomName = "";
        this.giftId = 0;
        this.amount = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.roomId != 0L) {
            output.writeInt64(1, this.roomId);
        }
        if (!this.roomName.equals("")) {
            output.writeString(2, this.roomName);
        }
        if (this.giftId != 0L) {
            output.writeInt64(3, this.giftId);
        }
        if (this.amount != 0) {
            output.writeInt32(4, this.amount);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.roomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
        }
        if (!this.roomName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.roomName);
        }
        if (this.giftId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.giftId);
        }
        if (this.amount != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.amount);
        }
        return size;
    }

    @Override
    public RoomExt.BroadcastSendGiftMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.roomId = input.readInt64();
                    break;
                }
                case 18: {
                    this.roomName = input.readString();
                    break;
                }
                case 24: {
                    this.giftId = input.readInt64();
                    break;
                }
                case 32: {
                    this.amount = input.readInt32();
                    break;
                }
            }
        }
    }

    public static RoomExt.BroadcastSendGiftMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.BroadcastSendGiftMsg(), data);
    }

    public static RoomExt.BroadcastSendGiftMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.BroadcastSendGiftMsg().mergeFrom(input);
    }
}

public static final class BroadcastSetRoomAdmin extends MessageNano {
    public static volatile RoomExt.BroadcastSetRoomAdmin[] _emptyArray;
    public long playerId;
    public int adminType;

    public static RoomExt.BroadcastSetRoomAdmin[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BroadcastSetRoomAdmin[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastSetRoomAdmin() {
        clear();
    }

    public RoomExt.BroadcastSetRoomAdmin clear() {
        this.playerId = 0;
        this.adminType = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.playerId != 0L) {
            output.writeInt64(1, this.playerId);
        }
        if (this.adminType != 0) {
            output.writeInt32(2, this.adminType);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.playerId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
        }
        if (this.adminType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.adminType);
        }
        return size;
    }

    @Override
    public RoomExt.BroadcastSetRoomAdmin mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.playerId = input.readInt64();
                    break;
                }
                case 16: {
                    this.adminType = input.readInt32();
                    break;
                }
            }
        }
    }

    public static RoomExt.BroadcastSetRoomAdmin parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.BroadcastSetRoomAdmin(), data);
    }

    public static RoomExt.BroadcastSetRoomAdmin parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.BroadcastSetRoomAdmin().mergeFrom(input);
    }
}

public static final class BroadcastStartMateChoice extends MessageNano {
    public static volatile RoomExt.BroadcastStartMateChoice[] _emptyArray;

    public static RoomExt.BroadcastStartMateChoice[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.BroadcastStartMateChoice[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastStartMateChoice() {
        clear();
    }

    public RoomExt.BroadcastStartMateChoice clear() {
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
    public RoomExt.BroadcastStartMateChoice mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.BroadcastStartMateChoice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.BroadcastStartMateChoice(), data);
    }

    public static RoomExt.BroadcastStartMateChoice parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.BroadcastStartMateChoice().mergeFrom(input);
    }
}

public static final class CDNInfo extends MessageNano {
    public static volatile RoomExt.CDNInfo[] _emptyArray;
    public String miniUrl;
    public String url;
    public String[] miniIpList;
    public String[] ipList;

    public static RoomExt.CDNInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.CDNInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public CDNInfo() {
        clear();
    }

    public RoomExt.CDNInfo clear() {
        this.miniUrl = "";
        this.url = "";
        this.miniIpList = WireFormatNano.EMPTY_STRING_ARRAY;
        this.ipList = WireFormatNano.EMPTY_STRING_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.miniUrl.equals("")) {
            output.writeString(1, this.miniUrl);
        }
        if (!this.url.equals("")) {
            output.writeString(2, this.url);
        }
        if (this.miniIpList != null && this.miniIpList.length > 0) {
            for (int i = 0; i < this.miniIpList.length; i++) {
                String element = this.miniIpList[i];
                if (element != null) {
                    output.writeString(3, element);
                }
            }
        }
        if (this.ipList != null && this.ipList.length > 0) {
            for (int i = 0; i < this.ipList.length; i++) {
                String element = this.ipList[i];
                if (element != null) {
                    output.writeString(4, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.miniUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.miniUrl);
        }
        if (!this.url.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.url);
        }
        if (this.miniIpList != null && this.miniIpList.length > 0) {
            for (int i = 0; i < this.miniIpList.length; i++) {
                String element = this.miniIpList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, element);
                }
            }
        }
        if (this.ipList != null && this.ipList.length > 0) {
            for (int i = 0; i < this.ipList.length; i++) {
                String element = this.ipList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(4, element);
                }
            }
        }
        return size;
    }

    @Override
    public RoomExt.CDNInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    this.miniUrl = input.readString();
                    break;
                }
                case 18: {
                    this.url = input.readString();
                    break;
                }
                case 26: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.miniIpList == null ? 0 : this.miniIpList.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.miniIpList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.miniIpList = newArray;
                    break;
                }
                case 34: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = this.ipList == null ? 0 : this.ipList.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.ipList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.ipList = newArray;
                    break;
                }
            }
        }
    }

    public static RoomExt.CDNInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.CDNInfo(), data);
    }

    public static RoomExt.CDNInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.CDNInfo().mergeFrom(input);
    }

    public static final class Ip extends MessageNano {
        public static volatile RoomExt.CDNInfo.Ip[] _emptyArray;

        public static RoomExt.CDNInfo.Ip[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomExt.CDNInfo.Ip[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Ip() {
            clear();
        }

        public RoomExt.CDNInfo.Ip clear() {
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
        public RoomExt.CDNInfo.Ip mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static RoomExt.CDNInfo.Ip parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomExt.CDNInfo.Ip(), data);
        }

        public static RoomExt.CDNInfo.Ip parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RoomExt.CDNInfo.Ip().mergeFrom(input);
        }
    }

    public static final class MiniIp extends MessageNano {
        public static volatile RoomExt.CDNInfo.MiniIp[] _emptyArray;

        public static RoomExt.CDNInfo.MiniIp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomExt.CDNInfo.MiniIp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MiniIp() {
            clear();
        }

        public RoomExt.CDNInfo.MiniIp clear() {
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
        public RoomExt.CDNInfo.MiniIp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static RoomExt.CDNInfo.MiniIp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomExt.CDNInfo.MiniIp(), data);
        }

        public static RoomExt.CDNInfo.MiniIp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RoomExt.CDNInfo.MiniIp().mergeFrom(input);
        }
    }
}

public static final class Chair extends MessageNano {
    public static volatile RoomExt.Chair[] _emptyArray;
    public RoomExt.ScenePlayer player;
    public int status;
    public int chairType;
    public int id;
    public RoomExt.Chair.ChairItem chair;

    public static RoomExt.Chair[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.Chair[0];
                }
            }
        }
        return _emptyArray;
    }

    public Chair() {
        clear();
    }

    public RoomExt.Chair clear() {
        this.player = null;
        this.status = 0;
        this.chairType = 0;
        this.id = 0;
        this.chair = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.player != null) {
            output.writeMessage(1, this.player);
        }
        if (this.status != 0) {
            output.writeInt32(2, this.status);
        }
        if (this.chairType != 0) {
            output.writeInt32(3, this.chairType);
        }
        if (this.id != 0) {
            output.writeInt32(4, this.id);
        }
        if (this.chair != null) {
            output.writeMessage(5, this.chair);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.player != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.player);
        }
        if (this.status != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.status);
        }
        if (this.chairType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.chairType);
        }
        if (this.id != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.id);
        }
        if (this.chair != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.chair);
        }
        return size;
    }

    @Override
    public RoomExt.Chair mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    if (this.player == null) {
                        this.player = new RoomExt.ScenePlayer();
                    }
                    input.readMessage(this.player);
                    break;
                }
                case 16: {
                    this.status = input.readInt32();
                    break;
                }
                case 24: {
                    this.chairType = input.readInt32();
                    break;
                }
                case 32: {
                    this.id = input.readInt32();
                    break;
                }
                case 42: {
                    if (this.chair == null) {
                        this.chair = new RoomExt.Chair.ChairItem();
                    }
                    input.readMessage(this.chair);
                    break;
                }
            }
        }
    }

    public static RoomExt.Chair parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.Chair(), data);
    }

    public static RoomExt.Chair parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.Chair().mergeFrom(input);
    }

    public static final class ChairItem extends MessageNano {
        public static volatile RoomExt.Chair.ChairItem[] _emptyArray;
        public int player;

        public static RoomExt.Chair.ChairItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomExt.Chair.ChairItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChairItem() {
            clear();
        }

        public RoomExt.Chair.ChairItem clear() {
            this.player = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.player != 0) {
                output.writeInt32(1, this.player);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.player != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.player);
            }
            return size;
        }

        @Override
        public RoomExt.Chair.ChairItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.player = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static RoomExt.Chair.ChairItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomExt.Chair.ChairItem(), data);
        }

        public static RoomExt.Chair.ChairItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RoomExt.Chair.ChairItem().mergeFrom(input);
        }
    }
}

public static final class ChairLeaveReq extends MessageNano {
    public static volatile RoomExt.ChairLeaveReq[] _emptyArray;
    public long targetId;
    public long chairId;

    public static RoomExt.ChairLeaveReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.ChairLeaveReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChairLeaveReq() {
        clear();
    }

    public RoomExt.ChairLeaveReq clear() {
        this.targetId = 0;
        this.chairId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.targetId != 0L) {
            output.writeInt64(1, this.targetId);
        }
        if (this.chairId != 0L) {
            output.writeInt64(2, this.chairId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.targetId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.targetId);
        }
        if (this.chairId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.chairId);
        }
        return size;
    }

    @Override
    public RoomExt.ChairLeaveReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.targetId = input.readInt64();
                    break;
                }
                case 16: {
                    this.chairId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static RoomExt.ChairLeaveReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.ChairLeaveReq(), data);
    }

    public static RoomExt.ChairLeaveReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.ChairLeaveReq().mergeFrom(input);
    }
}

public static final class ChairLeaveRes extends MessageNano {
    public static volatile RoomExt.ChairLeaveRes[] _emptyArray;
    public RoomExt.ChairLeaveRes.AgodaKey agodaKey;

    public static RoomExt.ChairLeaveRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.ChairLeaveRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChairLeaveRes() {
        clear();
    }

    public RoomExt.ChairLeaveRes clear() {
        this.agodaKey = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.agodaKey != null) {
            output.writeMessage(1, this.agodaKey);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.agodaKey != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.agodaKey);
        }
        return size;
    }

    @Override
    public RoomExt.ChairLeaveRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    if (this.agodaKey == null) {
                        this.agodaKey = new RoomExt.ChairLeaveRes.AgodaKey();
                    }
                    input.readMessage(this.agodaKey);
                    break;
                }
            }
        }
    }

    public static RoomExt.ChairLeaveRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.ChairLeaveRes(), data);
    }

    public static RoomExt.ChairLeaveRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.ChairLeaveRes().mergeFrom(input);
    }

    public static final class AgodaKey extends MessageNano {
        public static volatile RoomExt.ChairLeaveRes.AgodaKey[] _emptyArray;
        public String permissionKey;

        public static RoomExt.ChairLeaveRes.AgodaKey[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomExt.ChairLeaveRes.AgodaKey[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AgodaKey() {
            clear();
        }

        public RoomExt.ChairLeaveRes.AgodaKey clear() {
            this.permissionKey = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.permissionKey.equals("")) {
                output.writeString(1, this.permissionKey);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.permissionKey.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.permissionKey);
            }
            return size;
        }

        @Override
        public RoomExt.ChairLeaveRes.AgodaKey mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        this.permissionKey = input.readString();
                        break;
                    }
                }
            }
        }

        public static RoomExt.ChairLeaveRes.AgodaKey parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomExt.ChairLeaveRes.AgodaKey(), data);
        }

        public static RoomExt.ChairLeaveRes.AgodaKey parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RoomExt.ChairLeaveRes.AgodaKey().mergeFrom(input);
        }
    }
}

public static final class ChairMoveReq extends MessageNano {
    public static volatile RoomExt.ChairMoveReq[] _emptyArray;
    public long fromChairId;
    public long toChairId;

    public static RoomExt.ChairMoveReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.ChairMoveReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChairMoveReq() {
        clear();
    }

    public RoomExt.ChairMoveReq clear() {
        this.fromChairId = 0;
        this.toChairId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.fromChairId != 0L) {
            output.writeInt64(1, this.fromChairId);
        }
        if (this.toChairId != 0L) {
            output.writeInt64(2, this.toChairId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.fromChairId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.fromChairId);
        }
        if (this.toChairId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.toChairId);
        }
        return size;
    }

    @Override
    public RoomExt.ChairMoveReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.fromChairId = input.readInt64();
                    break;
                }
                case 16: {
                    this.toChairId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static RoomExt.ChairMoveReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.ChairMoveReq(), data);
    }

    public static RoomExt.ChairMoveReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.ChairMoveReq().mergeFrom(input);
    }
}

public static final class ChairMoveRes extends MessageNano {
    public static volatile RoomExt.ChairMoveRes[] _emptyArray;

    public static RoomExt.ChairMoveRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.ChairMoveRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChairMoveRes() {
        clear();
    }

    public RoomExt.ChairMoveRes clear() {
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
    public RoomExt.ChairMoveRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.ChairMoveRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.ChairMoveRes(), data);
    }

    public static RoomExt.ChairMoveRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.ChairMoveRes().mergeFrom(input);
    }
}

public static final class ChairQueueJumpReq extends MessageNano {
    public static volatile RoomExt.ChairQueueJumpReq[] _emptyArray;
    public long targetId;

    public static RoomExt.ChairQueueJumpReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.ChairQueueJumpReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChairQueueJumpReq() {
        clear();
    }

    public RoomExt.ChairQueueJumpReq clear() {
        this.targetId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.targetId != 0L) {
            output.writeInt64(1, this.targetId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.targetId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.targetId);
        }
        return size;
    }

    @Override
    public RoomExt.ChairQueueJumpReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.targetId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static RoomExt.ChairQueueJumpReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.ChairQueueJumpReq(), data);
    }

    public static RoomExt.ChairQueueJumpReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.ChairQueueJumpReq().mergeFrom(input);
    }
}

public static final class ChairQueueJumpRes extends MessageNano {
    public static volatile RoomExt.ChairQueueJumpRes[] _emptyArray;

    public static RoomExt.ChairQueueJumpRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.ChairQueueJumpRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChairQueueJumpRes() {
        clear();
    }

    public RoomExt.ChairQueueJumpRes clear() {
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
    public RoomExt.ChairQueueJumpRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.ChairQueueJumpRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.ChairQueueJumpRes(), data);
    }

    public static RoomExt.ChairQueueJumpRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.ChairQueueJumpRes().mergeFrom(input);
    }
}

public static final class ChairQueueOptReq extends MessageNano {
    public static volatile RoomExt.ChairQueueOptReq[] _emptyArray;
    public int type;
    public long targetId;

    public static RoomExt.ChairQueueOptReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.ChairQueueOptReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChairQueueOptReq() {
        clear();
    }

    public RoomExt.ChairQueueOptReq clear() {
        this.type = 0;
        this.targetId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.type != 0) {
            output.writeInt32(1, this.type);
        }
        if (this.targetId != 0L) {
            output.writeInt64(2, this.targetId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
        }
        if (this.targetId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.targetId);
        }
        return size;
    }

    @Override
    public RoomExt.ChairQueueOptReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.type = input.readInt32();
                    break;
                }
                case 16: {
                    this.targetId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static RoomExt.ChairQueueOptReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.ChairQueueOptReq(), data);
    }

    public static RoomExt.ChairQueueOptReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.ChairQueueOptReq().mergeFrom(input);
    }
}

public static final class ChairQueueOptRes extends MessageNano {
    public static volatile RoomExt.ChairQueueOptRes[] _emptyArray;

    public static RoomExt.ChairQueueOptRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.ChairQueueOptRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChairQueueOptRes() {
        clear();
    }

    public RoomExt.ChairQueueOptRes clear() {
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
    public RoomExt.ChairQueueOptRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.ChairQueueOptRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.ChairQueueOptRes(), data);
    }

    public static RoomExt.ChairQueueOptRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.ChairQueueOptRes().mergeFrom(input);
    }
}

public static final class ChairQueueReq extends MessageNano {
    public static volatile RoomExt.ChairQueueReq[] _emptyArray;

    public static RoomExt.ChairQueueReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.ChairQueueReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChairQueueReq() {
        clear();
    }

    public RoomExt.ChairQueueReq clear() {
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
    public RoomExt.ChairQueueReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.ChairQueueReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.ChairQueueReq(), data);
    }

    public static RoomExt.ChairQueueReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.ChairQueueReq().mergeFrom(input);
    }
}

public static final class ChairQueueRes extends MessageNano {
    public static volatile RoomExt.ChairQueueRes[] _emptyArray;
    public int banQueueStatus;
    public int queue;

    public static RoomExt.ChairQueueRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.ChairQueueRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChairQueueRes() {
        clear();
    }

    public RoomExt.ChairQueueRes clear() {
        this.banQueueStatus = 0;
        this.queue = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.banQueueStatus != 0) {
            output.writeInt32(1, this.banQueueStatus);
        }
        if (this.queue != 0) {
            output.writeInt32(2, this.queue);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.banQueueStatus != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.banQueueStatus);
        }
        if (this.queue != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.queue);
        }
        return size;
    }

    @Override
    public RoomExt.ChairQueueRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.banQueueStatus = input.readInt32();
                    break;
                }
                case 16: {
                    this.queue = input.readInt32();
                    break;
                }
            }
        }
    }

    public static RoomExt.ChairQueueRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.ChairQueueRes(), data);
    }

    public static RoomExt.ChairQueueRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.ChairQueueRes().mergeFrom(input);
    }
}

public static final class ChairSitReq extends MessageNano {
    public static volatile RoomExt.ChairSitReq[] _emptyArray;
    public long targetId;
    public long chairId;

    public static RoomExt.ChairSitReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.ChairSitReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChairSitReq() {
        clear();
    }

    public RoomExt.ChairSitReq clear() {
        this.targetId = 0;
        this.chairId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.targetId != 0L) {
            output.writeInt64(1, this.targetId);
        }
        if (this.chairId != 0L) {
            output.writeInt64(2, this.chairId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.targetId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.targetId);
        }
        if (this.chairId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.chairId);
        }
        return size;
    }

    @Override
    public RoomExt.ChairSitReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.targetId = input.readInt64();
                    break;
                }
                case 16: {
                    this.chairId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static RoomExt.ChairSitReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.ChairSitReq(), data);
    }

    public static RoomExt.ChairSitReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.ChairSitReq().mergeFrom(input);
    }
}

public static final class ChairSitRes extends MessageNano {
    public static volatile RoomExt.ChairSitRes[] _emptyArray;
    public RoomExt.ChairSitRes.AgodaKey agodaKey;
    public RoomExt.Chair chair;
    public String token;
    public NodeExt.NodeInfo nodeInfo;

    public static RoomExt.ChairSitRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.ChairSitRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChairSitRes() {
        clear();
    }

    public RoomExt.ChairSitRes clear() {
        this.agodaKey = null;
        this.chair = null;
        this.token = "";
        this.nodeInfo = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.agodaKey != null) {
            output.writeMessage(1, this.agodaKey);
        }
        if (this.chair != null) {
            output.writeMessage(2, this.chair);
        }
        if (!this.token.equals("")) {
            output.writeString(3, this.token);
        }
        if (this.nodeInfo != null) {
            output.writeMessage(4, this.nodeInfo);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.agodaKey != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.agodaKey);
        }
        if (this.chair != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.chair);
        }
        if (!this.token.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.token);
        }
        if (this.nodeInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.nodeInfo);
        }
        return size;
    }

    @Override
    public RoomExt.ChairSitRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    if (this.agodaKey == null) {
                        this.agodaKey = new RoomExt.ChairSitRes.AgodaKey();
                    }
                    input.readMessage(this.agodaKey);
                    break;
                }
                case 18: {
                    if (this.chair == null) {
                        this.chair = new RoomExt.Chair();
                    }
                    input.readMessage(this.chair);
                    break;
                }
                case 26: {
                    this.token = input.readString();
                    break;
                }
                case 34: {
                    if (this.nodeInfo == null) {
                        this.nodeInfo = new NodeExt.NodeInfo();
                    }
                    input.readMessage(this.nodeInfo);
                    break;
                }
            }
        }
    }

    public static RoomExt.ChairSitRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.ChairSitRes(), data);
    }

    public static RoomExt.ChairSitRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.ChairSitRes().mergeFrom(input);
    }

    public static final class AgodaKey extends MessageNano {
        public static volatile RoomExt.ChairSitRes.AgodaKey[] _emptyArray;
        public String permissionKey;

        public static RoomExt.ChairSitRes.AgodaKey[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomExt.ChairSitRes.AgodaKey[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AgodaKey() {
            clear();
        }

        public RoomExt.ChairSitRes.AgodaKey clear() {
            this.permissionKey = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.permissionKey.equals("")) {
                output.writeString(1, this.permissionKey);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.permissionKey.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.permissionKey);
            }
            return size;
        }

        @Override
        public RoomExt.ChairSitRes.AgodaKey mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        this.permissionKey = input.readString();
                        break;
                    }
                }
            }
        }

        public static RoomExt.ChairSitRes.AgodaKey parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomExt.ChairSitRes.AgodaKey(), data);
        }

        public static RoomExt.ChairSitRes.AgodaKey parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RoomExt.ChairSitRes.AgodaKey().mergeFrom(input);
        }
    }
}

public static final class ChairSpeakOnOffReq extends MessageNano {
    public static volatile RoomExt.ChairSpeakOnOffReq[] _emptyArray;
    public long targetId;
    public int chairId;
    public boolean chairSpeakOnoff;

    public static RoomExt.ChairSpeakOnOffReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.ChairSpeakOnOffReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChairSpeakOnOffReq() {
        clear();
    }

    public RoomExt.ChairSpeakOnOffReq clear() {
        this.chairSpeakOnoff = false;
        this.targetId = 0;
        this.chairId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.chairSpeakOnoff) {
            output.writeBool(1, this.chairSpeakOnoff);
        }
        if (this.targetId != 0L) {
            output.writeInt64(2, this.targetId);
        }
        if (this.chairId != 0) {
            output.writeInt32(3, this.chairId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.chairSpeakOnoff) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.chairSpeakOnoff);
        }
        if (this.targetId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.targetId);
        }
        if (this.chairId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.chairId);
        }
        return size;
    }

    @Override
    public RoomExt.ChairSpeakOnOffReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.chairSpeakOnoff = input.readBool();
                    break;
                }
                case 16: {
                    this.targetId = input.readInt64();
                    break;
                }
                case 24: {
                    this.chairId = input.readInt32();
                    break;
                }
            }
        }
    }

    public static RoomExt.ChairSpeakOnOffReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.ChairSpeakOnOffReq(), data);
    }

    public static RoomExt.ChairSpeakOnOffReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.ChairSpeakOnOffReq().mergeFrom(input);
    }
}

public static final class ChairSpeakOnOffRes extends MessageNano {
    public static volatile RoomExt.ChairSpeakOnOffRes[] _emptyArray;

    public static RoomExt.ChairSpeakOnOffRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.ChairSpeakOnOffRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChairSpeakOnOffRes() {
        clear();
    }

    public RoomExt.ChairSpeakOnOffRes clear() {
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
    public RoomExt.ChairSpeakOnOffRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.ChairSpeakOnOffRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.ChairSpeakOnOffRes(), data);
    }

    public static RoomExt.ChairSpeakOnOffRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.ChairSpeakOnOffRes().mergeFrom(input);
    }
}

public static final class ChairStatusReq extends MessageNano {
    public static volatile RoomExt.ChairStatusReq[] _emptyArray;
    public long targetId;
    public long chairId;
    public int status;

    public static RoomExt.ChairStatusReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.ChairStatusReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChairStatusReq() {
        clear();
    }

    public RoomExt.ChairStatusReq clear() {
        this.targetId = 0;
        this.chairId = 0;
        this.status = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.targetId != 0L) {
            output.writeInt64(1, this.targetId);
        }
        if (this.chairId != 0L) {
            output.writeInt64(2, this.chairId);
        }
        if (this.status != 0) {
            output.writeInt32(3, this.status);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.targetId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.targetId);
        }
        if (this.chairId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.chairId);
        }
        if (this.status != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.status);
        }
        return size;
    }

    @Override
    public RoomExt.ChairStatusReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.targetId = input.readInt64();
                    break;
                }
                case 16: {
                    this.chairId = input.readInt64();
                    break;
                }
                case 24: {
                    this.status = input.readInt32();
                    break;
                }
            }
        }
    }

    public static RoomExt.ChairStatusReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.ChairStatusReq(), data);
    }

    public static RoomExt.ChairStatusReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.ChairStatusReq().mergeFrom(input);
    }
}

public static final class ChairStatusRes extends MessageNano {
    public static volatile RoomExt.ChairStatusRes[] _emptyArray;
    public int adminType;
    public int banQueueStatus;
    public RoomExt.ChairStatusRes.Queue[] queue;

    public static RoomExt.ChairStatusRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.ChairStatusRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChairStatusRes() {
        clear();
    }

    public RoomExt.ChairStatusRes clear() {
        this.adminType = 0;
        this.banQueueStatus = 0;
        this.queue = RoomExt.ChairStatusRes.Queue.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.adminType != 0) {
            output.writeInt32(1, this.adminType);
        }
        if (this.banQueueStatus != 0) {
            output.writeInt32(2, this.banQueueStatus);
        }
        if (this.queue != null && this.queue.length > 0) {
            for (int i = 0; i < this.queue.length; i++) {
                RoomExt.ChairStatusRes.Queue element = this.queue[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.adminType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.adminType);
        }
        if (this.banQueueStatus != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.banQueueStatus);
        }
        if (this.queue != null && this.queue.length > 0) {
            for (int i = 0; i < this.queue.length; i++) {
                RoomExt.ChairStatusRes.Queue element = this.queue[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        return size;
    }

    @Override
    public RoomExt.ChairStatusRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.adminType = input.readInt32();
                    break;
                }
                case 16: {
                    this.banQueueStatus = input.readInt32();
                    break;
                }
                case 26: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.queue == null ? 0 : this.queue.length;
                    RoomExt.ChairStatusRes.Queue[] newArray = new RoomExt.ChairStatusRes.Queue[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.queue, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new RoomExt.ChairStatusRes.Queue();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new RoomExt.ChairStatusRes.Queue();
                    input.readMessage(newArray[i]);
                    this.queue = newArray;
                    break;
                }
            }
        }
    }

    public static RoomExt.ChairStatusRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.ChairStatusRes(), data);
    }

    public static RoomExt.ChairStatusRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.ChairStatusRes().mergeFrom(input);
    }

    public static final class Queue extends MessageNano {
        public static volatile RoomExt.ChairStatusRes.Queue[] _emptyArray;

        public static RoomExt.ChairStatusRes.Queue[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomExt.ChairStatusRes.Queue[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Queue() {
            clear();
        }

        public RoomExt.ChairStatusRes.Queue clear() {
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
        public RoomExt.ChairStatusRes.Queue mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static RoomExt.ChairStatusRes.Queue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomExt.ChairStatusRes.Queue(), data);
        }

        public static RoomExt.ChairStatusRes.Queue parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RoomExt.ChairStatusRes.Queue().mergeFrom(input);
        }
    }
}

public static final class ChatReq extends MessageNano {
    public static volatile RoomExt.ChatReq[] _emptyArray;
    public String content;
    public int type;
    public int freeFlag;

    public static RoomExt.ChatReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.ChatReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatReq() {
        clear();
    }

    public RoomExt.ChatReq clear() {
        this.content = "";
        this.type = 0;
        this.freeFlag = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.content.equals("")) {
            output.writeString(1, this.content);
        }
        if (this.type != 0) {
            output.writeInt32(2, this.type);
        }
        if (this.freeFlag != 0) {
            output.writeInt32(3, this.freeFlag);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.content.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.content);
        }
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
        }
        if (this.freeFlag != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.freeFlag);
        }
        return size;
    }

    @Override
    public RoomExt.ChatReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    this.content = input.readString();
                    break;
                }
                case 16: {
                    this.type = input.readInt32();
                    break;
                }
                case 24: {
                    this.freeFlag = input.readInt32();
                    break;
                }
            }
        }
    }

    public static RoomExt.ChatReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.ChatReq(), data);
    }

    public static RoomExt.ChatReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.ChatReq().mergeFrom(input);
    }
}

public static final class ChatRes extends MessageNano {
    public static volatile RoomExt.ChatRes[] _emptyArray;

    public static RoomExt.ChatRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.ChatRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatRes() {
        clear();
    }

    public RoomExt.ChatRes clear() {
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
    public RoomExt.ChatRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.ChatRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.ChatRes(), data);
    }

    public static RoomExt.ChatRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.ChatRes().mergeFrom(input);
    }
}

public static final class CheckEnterRoomReq extends MessageNano {
    public static volatile RoomExt.CheckEnterRoomReq[] _emptyArray;
    public long roomId;

    public static RoomExt.CheckEnterRoomReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.CheckEnterRoomReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public CheckEnterRoomReq() {
        clear();
    }

    public RoomExt.CheckEnterRoomReq clear() {
        this.roomId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.roomId != 0L) {
            output.writeInt64(1, this.roomId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.roomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
        }
        return size;
    }

    @Override
    public RoomExt.CheckEnterRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.roomId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static RoomExt.CheckEnterRoomReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.CheckEnterRoomReq(), data);
    }

    public static RoomExt.CheckEnterRoomReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.CheckEnterRoomReq().mergeFrom(input);
    }
}

public static final class CheckEnterRoomRes extends MessageNano {
    public static volatile RoomExt.CheckEnterRoomRes[] _emptyArray;
    public boolean success;
    public String reason;
    public int roomKind;

    public static RoomExt.CheckEnterRoomRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.CheckEnterRoomRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public CheckEnterRoomRes() {
        clear();
    }

    public RoomExt.CheckEnterRoomRes clear() {
        this.success = false;
        this.reason = "";
        this.roomKind = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.success) {
            output.writeBool(1, this.success);
        }
        if (!this.reason.equals("")) {
            output.writeString(2, this.reason);
        }
        if (this.roomKind != 0) {
            output.writeInt32(3, this.roomKind);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.success) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.success);
        }
        if (!this.reason.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.reason);
        }
        if (this.roomKind != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.roomKind);
        }
        return size;
    }

    @Override
    public RoomExt.CheckEnterRoomRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.success = input.readBool();
                    break;
                }
                case 18: {
                    this.reason = input.readString();
                    break;
                }
                case 24: {
                    this.roomKind = input.readInt32();
                    break;
                }
            }
        }
    }

    public static RoomExt.CheckEnterRoomRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.CheckEnterRoomRes(), data);
    }

    public static RoomExt.CheckEnterRoomRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.CheckEnterRoomRes().mergeFrom(input);
    }
}

public static final class CheckMeInRoomReq extends MessageNano {
    public static volatile RoomExt.CheckMeInRoomReq[] _emptyArray;
    public long roomId;

    public static RoomExt.CheckMeInRoomReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.CheckMeInRoomReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public CheckMeInRoomReq() {
        clear();
    }

    public RoomExt.CheckMeInRoomReq clear() {
        this.roomId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.roomId != 0L) {
            output.writeInt64(1, this.roomId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.roomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
        }
        return size;
    }

    @Override
    public RoomExt.CheckMeInRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.roomId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static RoomExt.CheckMeInRoomReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.CheckMeInRoomReq(), data);
    }

    public static RoomExt.CheckMeInRoomReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.CheckMeInRoomReq().mergeFrom(input);
    }
}

public static final class CheckMeInRoomRsp extends MessageNano {
    public static volatile RoomExt.CheckMeInRoomRsp[] _emptyArray;
    public boolean result;

    public static RoomExt.CheckMeInRoomRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.CheckMeInRoomRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public CheckMeInRoomRsp() {
        clear();
    }

    public RoomExt.CheckMeInRoomRsp clear() {
        this.result = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.result) {
            output.writeBool(1, this.result);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.result) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.result);
        }
        return size;
    }

    @Override
    public RoomExt.CheckMeInRoomRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.result = input.readBool();
                    break;
                }
            }
        }
    }

    public static RoomExt.CheckMeInRoomRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.CheckMeInRoomRsp(), data);
    }

    public static RoomExt.CheckMeInRoomRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.CheckMeInRoomRsp().mergeFrom(input);
    }
}

public static final class ClickLoveRoomReq extends MessageNano {
    public static volatile RoomExt.ClickLoveRoomReq[] _emptyArray;
    public long roomId;
    public int count;

    public static RoomExt.ClickLoveRoomReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.ClickLoveRoomReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ClickLoveRoomReq() {
        clear();
    }

    public RoomExt.ClickLoveRoomReq clear() {
        this.roomId = 0;
        this.count = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.roomId != 0L) {
            output.writeInt64(1, this.roomId);
        }
        if (this.count != 0) {
            output.writeInt32(2, this.count);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.roomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
        }
        if (this.count != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.count);
        }
        return size;
    }

    @Override
    public RoomExt.ClickLoveRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.roomId = input.readInt64();
                    break;
                }
                case 16: {
                    this.count = input.readInt32();
                    break;
                }
            }
        }
    }

    public static RoomExt.ClickLoveRoomReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.ClickLoveRoomReq(), data);
    }

    public static RoomExt.ClickLoveRoomReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.ClickLoveRoomReq().mergeFrom(input);
    }
}

public static final class ClickLoveRoomRes extends MessageNano {
    public static volatile RoomExt.ClickLoveRoomRes[] _emptyArray;
    public int click;
    public int count;
    public long total;

    public static RoomExt.ClickLoveRoomRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.ClickLoveRoomRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ClickLoveRoomRes() {
        clear();
    }

    public RoomExt.ClickLoveRoomRes clear() {
        this.click = 0;
        this.count = 0;
        this.total = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.click != 0) {
            output.writeInt32(1, this.click);
        }
        if (this.count != 0) {
            output.writeInt32(2, this.count);
        }
        if (this.total != 0L) {
            output.writeInt64(3, this.total);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.click != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.click);
        }
        if (this.count != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.count);
        }
        if (this.total != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.total);
        }
        return size;
    }

    @Override
    public RoomExt.ClickLoveRoomRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.click = input.readInt32();
                    break;
                }
                case 16: {
                    this.count = input.readInt32();
                    break;
                }
                case 24: {
                    this.total = input.readInt64();
                    break;
                }
            }
        }
    }

    public static RoomExt.ClickLoveRoomRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.ClickLoveRoomRes(), data);
    }

    public static RoomExt.ClickLoveRoomRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.ClickLoveRoomRes().mergeFrom(input);
    }
}

public static final class ClickLoveTotalReq extends MessageNano {
    public static volatile RoomExt.ClickLoveTotalReq[] _emptyArray;
    public long roomId;

    public static RoomExt.ClickLoveTotalReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.ClickLoveTotalReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ClickLoveTotalReq() {
        clear();
    }

    public RoomExt.ClickLoveTotalReq clear() {
        this.roomId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.roomId != 0L) {
            output.writeInt64(1, this.roomId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.roomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
        }
        return size;
    }

    @Override
    public RoomExt.ClickLoveTotalReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.roomId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static RoomExt.ClickLoveTotalReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.ClickLoveTotalReq(), data);
    }

    public static RoomExt.ClickLoveTotalReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.ClickLoveTotalReq().mergeFrom(input);
    }
}

public static final class ClickLoveTotalRes extends MessageNano {
    public static volatile RoomExt.ClickLoveTotalRes[] _emptyArray;
    public long total;

    public static RoomExt.ClickLoveTotalRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.ClickLoveTotalRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ClickLoveTotalRes() {
        clear();
    }

    public RoomExt.ClickLoveTotalRes clear() {
        this.total = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.total != 0L) {
            output.writeInt64(1, this.total);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.total != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.total);
        }
        return size;
    }

    @Override
    public RoomExt.ClickLoveTotalRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.total = input.readInt64();
                    break;
                }
            }
        }
    }

    public static RoomExt.ClickLoveTotalRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.ClickLoveTotalRes(), data);
    }

    public static RoomExt.ClickLoveTotalRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.ClickLoveTotalRes().mergeFrom(input);
    }
}

public static final class CommunityInfo extends MessageNano {
    public static volatile RoomExt.CommunityInfo[] _emptyArray;
    public String icon;
    public String deepLink;
    public RoomExt.CommunityInfo.LabelsOpt[] labelsOpt;
    public String coverImg;
    public String name;

    public static RoomExt.CommunityInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.CommunityInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public CommunityInfo() {
        clear();
    }

    public RoomExt.CommunityInfo clear() {
        this.deepLink = "";
        this.labelsOpt = RoomExt.CommunityInfo.LabelsOpt.emptyArray();
        this.coverImg = "";
        this.name = "";
        this.icon = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.deepLink.equals("")) {
            output.writeString(1, this.deepLink);
        }
        if (this.labelsOpt != null && this.labelsOpt.length > 0) {
            for (int i = 0; i < this.labelsOpt.length; i++) {
                RoomExt.CommunityInfo.LabelsOpt element = this.labelsOpt[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (!this.coverImg.equals("")) {
            output.writeString(3, this.coverImg);
        }
        if (!this.name.equals("")) {
            output.writeString(4, this.name);
        }
        if (!this.icon.equals("")) {
            output.writeString(5, this.icon);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.deepLink.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.deepLink);
        }
        if (this.labelsOpt != null && this.labelsOpt.length > 0) {
            for (int i = 0; i < this.labelsOpt.length; i++) {
                RoomExt.CommunityInfo.LabelsOpt element = this.labelsOpt[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (!this.coverImg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.coverImg);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
        }
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.icon);
        }
        return size;
    }

    @Override
    public RoomExt.CommunityInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    this.deepLink = input.readString();
                    break;
                }
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.labelsOpt == null ? 0 : this.labelsOpt.length;
                    RoomExt.CommunityInfo.LabelsOpt[] newArray = new RoomExt.CommunityInfo.LabelsOpt[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.labelsOpt, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new RoomExt.CommunityInfo.LabelsOpt();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new RoomExt.CommunityInfo.LabelsOpt();
                    input.readMessage(newArray[i]);
                    this.labelsOpt = newArray;
                    break;
                }
                case 26: {
                    this.coverImg = input.readString();
                    break;
                }
                case 34: {
                    this.name = input.readString();
                    break;
                }
                case 42: {
                    this.icon = input.readString();
                    break;
                }
            }
        }
    }

    public static RoomExt.CommunityInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.CommunityInfo(), data);
    }

    public static RoomExt.CommunityInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.CommunityInfo().mergeFrom(input);
    }

    public static final class LabelsOpt extends MessageNano {
        public static volatile RoomExt.CommunityInfo.LabelsOpt[] _emptyArray;

        public static RoomExt.CommunityInfo.LabelsOpt[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomExt.CommunityInfo.LabelsOpt[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LabelsOpt() {
            clear();
        }

        public RoomExt.CommunityInfo.LabelsOpt clear() {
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
        public RoomExt.CommunityInfo.LabelsOpt mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static RoomExt.CommunityInfo.LabelsOpt parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomExt.CommunityInfo.LabelsOpt(), data);
        }

        public static RoomExt.CommunityInfo.LabelsOpt parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RoomExt.CommunityInfo.LabelsOpt().mergeFrom(input);
        }
    }
}

public static final class ControlRequestData extends MessageNano {
    public static volatile RoomExt.ControlRequestData[] _emptyArray;

    public static RoomExt.ControlRequestData[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.ControlRequestData[0];
                }
            }
        }
        return _emptyArray;
    }

    public ControlRequestData() {
        clear();
    }

    public RoomExt.ControlRequestData clear() {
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
    public RoomExt.ControlRequestData mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.ControlRequestData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.ControlRequestData(), data);
    }

    public static RoomExt.ControlRequestData parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.ControlRequestData().mergeFrom(input);
    }
}

public static final class Controller extends MessageNano {
    public static volatile RoomExt.Controller[] _emptyArray;
    public long userId;
    public String userName;
    public String icon;

    public static RoomExt.Controller[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.Controller[0];
                }
            }
        }
        return _emptyArray;
    }

    public Controller() {
        clear();
    }

    public RoomExt.Controller clear() {
        this.userId = 0;
        this.userName = "";
        this.icon = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.userId != 0L) {
            output.writeInt64(1, this.userId);
        }
        if (!this.userName.equals("")) {
            output.writeString(2, this.userName);
        }
        if (!this.icon.equals("")) {
            output.writeString(3, this.icon);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.userId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
        }
        if (!this.userName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.userName);
        }
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.icon);
        }
        return size;
    }

    @Override
    public RoomExt.Controller mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.userId = input.readInt64();
                    break;
                }
                case 18: {
                    this.userName = input.readString();
                    break;
                }
                case 26: {
                    this.icon = input.readString();
                    break;
                }
            }
        }
    }

    public static RoomExt.Controller parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.Controller(), data);
    }

    public static RoomExt.Controller parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.Controller().mergeFrom(input);
    }
}

public static final class DecisionRaceResult extends MessageNano {
    public static volatile RoomExt.DecisionRaceResult[] _emptyArray;
    public String icon;
    public String nickName;
    public int goldNum;

    public static RoomExt.DecisionRaceResult[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.DecisionRaceResult[0];
                }
            }
        }
        return _emptyArray;
    }

    public DecisionRaceResult() {
        clear();
    }

    public RoomExt.DecisionRaceResult clear() {
        this.icon = "";
        this.nickName = "";
        this.goldNum = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.icon.equals("")) {
            output.writeString(1, this.icon);
        }
        if (!this.nickName.equals("")) {
            output.writeString(2, this.nickName);
        }
        if (this.goldNum != 0) {
            output.writeInt32(3, this.goldNum);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.icon);
        }
        if (!this.nickName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.nickName);
        }
        if (this.goldNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.goldNum);
        }
        return size;
    }

    @Override
    public RoomExt.DecisionRaceResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    this.icon = input.readString();
                    break;
                }
                case 18: {
                    this.nickName = input.readString();
                    break;
                }
                case 24: {
                    this.goldNum = input.readInt32();
                    break;
                }
            }
        }
    }

    public static RoomExt.DecisionRaceResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.DecisionRaceResult(), data);
    }

    public static RoomExt.DecisionRaceResult parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.DecisionRaceResult().mergeFrom(input);
    }
}

public static final class DecisionRaceResultReq extends MessageNano {
    public static volatile RoomExt.DecisionRaceResultReq[] _emptyArray;

    public static RoomExt.DecisionRaceResultReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.DecisionRaceResultReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public DecisionRaceResultReq() {
        clear();
    }

    public RoomExt.DecisionRaceResultReq clear() {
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
    public RoomExt.DecisionRaceResultReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.DecisionRaceResultReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.DecisionRaceResultReq(), data);
    }

    public static RoomExt.DecisionRaceResultReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.DecisionRaceResultReq().mergeFrom(input);
    }
}

public static final class DecisionRaceResultRes extends MessageNano {
    public static volatile RoomExt.DecisionRaceResultRes[] _emptyArray;

    public static RoomExt.DecisionRaceResultRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.DecisionRaceResultRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public DecisionRaceResultRes() {
        clear();
    }

    public RoomExt.DecisionRaceResultRes clear() {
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
    public RoomExt.DecisionRaceResultRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.DecisionRaceResultRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.DecisionRaceResultRes(), data);
    }

    public static RoomExt.DecisionRaceResultRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.DecisionRaceResultRes().mergeFrom(input);
    }
}

public static final class EndRaceRoomMatchingReq extends MessageNano {
    public static volatile RoomExt.EndRaceRoomMatchingReq[] _emptyArray;

    public static RoomExt.EndRaceRoomMatchingReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.EndRaceRoomMatchingReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public EndRaceRoomMatchingReq() {
        clear();
    }

    public RoomExt.EndRaceRoomMatchingReq clear() {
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
    public RoomExt.EndRaceRoomMatchingReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.EndRaceRoomMatchingReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.EndRaceRoomMatchingReq(), data);
    }

    public static RoomExt.EndRaceRoomMatchingReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.EndRaceRoomMatchingReq().mergeFrom(input);
    }
}

public static final class EndRaceRoomMatchingRes extends MessageNano {
    public static volatile RoomExt.EndRaceRoomMatchingRes[] _emptyArray;

    public static RoomExt.EndRaceRoomMatchingRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.EndRaceRoomMatchingRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public EndRaceRoomMatchingRes() {
        clear();
    }

    public RoomExt.EndRaceRoomMatchingRes clear() {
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
    public RoomExt.EndRaceRoomMatchingRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.EndRaceRoomMatchingRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.EndRaceRoomMatchingRes(), data);
    }

    public static RoomExt.EndRaceRoomMatchingRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.EndRaceRoomMatchingRes().mergeFrom(input);
    }
}

public static final class EnterRoomReq extends MessageNano {
    public static volatile RoomExt.EnterRoomReq[] _emptyArray;
    public long roomId;
    public String password;
    public long followId;
    public int followType;
    public long preRoomId;
    public long communityId;
    public String followName;
    public long gameId;
    public int from;
    public int gamePayMode;

    public static RoomExt.EnterRoomReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.EnterRoomReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public EnterRoomReq() {
        clear();
    }

    public RoomExt.EnterRoomReq clear() {
        this.roomId = 0;
        this.password = "";
        this.followId = 0;
        this.followType = 0;
        this.preRoomId = 0;
        this.communityId = 0;
        this.followName = "";
        this.gameId = 0;
        this.from = 0;
        this.gamePayMode = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.roomId != 0L) {
            output.writeInt64(1, this.roomId);
        }
        if (!this.password.equals("")) {
            output.writeString(2, this.password);
        }
        if (this.followId != 0L) {
            output.writeInt64(3, this.followId);
        }
        if (this.followType != 0) {
            output.writeInt32(4, this.followType);
        }
        if (this.preRoomId != 0L) {
            output.writeInt64(5, this.preRoomId);
        }
        if (this.communityId != 0L) {
            output.writeInt64(6, this.communityId);
        }
        if (!this.followName.equals("")) {
            output.writeString(7, this.followName);
        }
        if (this.gameId != 0L) {
            output.writeInt64(8, this.gameId);
        }
        if (this.from != 0) {
            output.writeInt32(9, this.from);
        }
        if (this.gamePayMode != 0) {
            output.writeInt32(10, this.gamePayMode);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.roomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
        }
        if (!this.password.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.password);
        }
        if (this.followId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.followId);
        }
        if (this.followType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.followType);
        }
        if (this.preRoomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.preRoomId);
        }
        if (this.communityId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, this.communityId);
        }
        if (!this.followName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.followName);
        }
        if (this.gameId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(8, this.gameId);
        }
        if (this.from != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, this.from);
        }
        if (this.gamePayMode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, this.gamePayMode);
        }
        return size;
    }

    @Override
    public RoomExt.EnterRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.roomId = input.readInt64();
                    break;
                }
                case 18: {
                    this.password = input.readString();
                    break;
                }
                case 24: {
                    this.followId = input.readInt64();
                    break;
                }
                case 32: {
                    this.followType = input.readInt32();
                    break;
                }
                case 40: {
                    this.preRoomId = input.readInt64();
                    break;
                }
                case 48: {
                    this.communityId = input.readInt64();
                    break;
                }
                case 58: {
                    this.followName = input.readString();
                    break;
                }
                case 64: {
                    this.gameId = input.readInt64();
                    break;
                }
                case 72: {
                    this.from = input.readInt32();
                    break;
                }
                case 80: {
                    this.gamePayMode = input.readInt32();
                    break;
                }
            }
        }
    }

    public static RoomExt.EnterRoomReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.EnterRoomReq(), data);
    }

    public static RoomExt.EnterRoomReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.EnterRoomReq().mergeFrom(input);
    }
}

public static final class EnterRoomRes extends MessageNano {
    public static volatile RoomExt.EnterRoomRes[] _emptyArray;
    // Fields translateCost=48: numbers and types are guesses (session 9) from what the callers read.
    public int translateCost;
    public boolean openSoundStream;
    public int yunPattern;
    public int ownerInRoom;
    public RoomExt.ScenePlayer[] recentPlayers;
    public long roomId;
    public String name;
    public int id2;
    public String greeting;
    public int viewerNum;
    public int category;
    public String password;
    public int pattern;
    public String reception;
    public String notice;
    public String labelUrl;
    public long imageId;
    public String bgUrl;
    public long roomAppId;
    public boolean isNotifyFans;
    public int gamePayMode;
    public Common.SimpleChatRoom chatRoom;
    public RoomExt.RoomActivityInfo[] roomActivityList;
    public Common.RoomGiftLotteryMsg giftLottery;
    public long communityId;
    public RoomExt.CommunityInfo communityInfo;
    public int liveSdkType;
    public RoomExt.LivingRoomNotice liveRoomNotice;
    public int roomKind;
    public String spaceshipWarH5Url;
    public RoomExt.RoomTabConfig[] tabConfList;
    public boolean isAutoTranslate;
    public int translationCardLeft;
    public RoomExt.LivingRoomSquad squadInfo;
    public RoomExt.EnterRoomRes.GameRoomInfo gameRoomInfo;
    public RoomExt.LiveRoomExtendData liveExtendData;
    public RoomExt.RequestStatusData[] requestStatusDataList;
    public Common.RecreationRoomGameInfo recreationGameInfo;
    public RoomExt.RaceRoomSet raceInfo;
    public Common.GiftBannerConfigMeta[] giftBannerConfig;
    public RoomExt.ScenePlayer master;
    public String liveSdkToken;
    public String liveAppKey;
    public RoomExt.Chair[] chairs;
    public RoomExt.IntimateChair[] intimates;
    public Common.RoomEnergyInfo energyInfo;
    public int adminType;
    public long click;

    public static RoomExt.EnterRoomRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.EnterRoomRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public EnterRoomRes() {
        clear();
    }

    public RoomExt.EnterRoomRes clear() {
        this.translateCost = 0;
        this.openSoundStream = false;
        this.yunPattern = 0;
        this.ownerInRoom = 0;
        this.recentPlayers = RoomExt.ScenePlayer.emptyArray();
        this.roomId = 0;
        this.name = "";
        this.id2 = 0;
        this.greeting = "";
        this.viewerNum = 0;
        this.category = 0;
        this.password = "";
        this.pattern = 0;
        this.reception = "";
        this.notice = "";
        this.labelUrl = "";
        this.imageId = 0;
        this.bgUrl = "";
        this.roomAppId = 0;
        this.isNotifyFans = false;
        this.gamePayMode = 0;
        this.chatRoom = null;
        this.roomActivityList = RoomExt.RoomActivityInfo.emptyArray();
        this.giftLottery = null;
        this.communityId = 0;
        this.communityInfo = null;
        this.liveSdkType = 0;
        this.liveRoomNotice = null;
        this.roomKind = 0;
        this.spaceshipWarH5Url = "";
        this.tabConfList = RoomExt.RoomTabConfig.emptyArray();
        this.isAutoTranslate = false;
        this.translationCardLeft = 0;
        this.squadInfo = null;
        this.gameRoomInfo = null;
        this.liveExtendData = null;
        this.requestStatusDataList = RoomExt.RequestStatusData.emptyArray();
        this.recreationGameInfo = null;
        this.raceInfo = null;
        this.giftBannerConfig = Common.GiftBannerConfigMeta.emptyArray();
        this.master = null;
        this.liveSdkToken = "";
        this.liveAppKey = "";
        this.chairs = RoomExt.Chair.emptyArray();
        this.intimates = RoomExt.IntimateChair.emptyArray();
        this.energyInfo = null;
        this.adminType = 0;
        this.click = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.translateCost != 0) {
            output.writeInt32(48, this.translateCost);
        }
        if (this.openSoundStream) {
            output.writeBool(1, this.openSoundStream);
        }
        if (this.yunPattern != 0) {
            output.writeInt32(2, this.yunPattern);
        }
        if (this.ownerInRoom != 0) {
            output.writeInt32(3, this.ownerInRoom);
        }
        if (this.recentPlayers != null && this.recentPlayers.length > 0) {
            for (int i = 0; i < this.recentPlayers.length; i++) {
                RoomExt.ScenePlayer element = this.recentPlayers[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        if (this.roomId != 0L) {
            output.writeInt64(5, this.roomId);
        }
        if (!this.name.equals("")) {
            output.writeString(6, this.name);
        }
        if (this.id2 != 0) {
            output.writeInt32(7, this.id2);
        }
        if (!this.greeting.equals("")) {
            output.writeString(8, this.greeting);
        }
        if (this.viewerNum != 0) {
            output.writeInt32(9, this.viewerNum);
        }
        if (this.category != 0) {
            output.writeInt32(10, this.category);
        }
        if (!this.password.equals("")) {
            output.writeString(11, this.password);
        }
        if (this.pattern != 0) {
            output.writeInt32(12, this.pattern);
        }
        if (!this.reception.equals("")) {
            output.writeString(13, this.reception);
        }
        if (!this.notice.equals("")) {
            output.writeString(14, this.notice);
        }
        if (!this.labelUrl.equals("")) {
            output.writeString(15, this.labelUrl);
        }
        if (this.imageId != 0L) {
            output.writeInt64(16, this.imageId);
        }
        if (!this.bgUrl.equals("")) {
            output.writeString(17, this.bgUrl);
        }
        if (this.roomAppId != 0L) {
            output.writeInt64(18, this.roomAppId);
        }
        if (this.isNotifyFans) {
            output.writeBool(19, this.isNotifyFans);
        }
        if (this.gamePayMode != 0) {
            output.writeInt32(20, this.gamePayMode);
        }
        if (this.chatRoom != null) {
            output.writeMessage(21, this.chatRoom);
        }
        if (this.roomActivityList != null && this.roomActivityList.length > 0) {
            for (int i = 0; i < this.roomActivityList.length; i++) {
                RoomExt.RoomActivityInfo element = this.roomActivityList[i];
                if (element != null) {
                    output.writeMessage(22, element);
                }
            }
        }
        if (this.giftLottery != null) {
            output.writeMessage(23, this.giftLottery);
        }
        if (this.communityId != 0L) {
            output.writeInt64(24, this.communityId);
        }
        if (this.communityInfo != null) {
            output.writeMessage(25, this.communityInfo);
        }
        if (this.liveSdkType != 0) {
            output.writeInt32(26, this.liveSdkType);
        }
        if (this.liveRoomNotice != null) {
            output.writeMessage(27, this.liveRoomNotice);
        }
        if (this.roomKind != 0) {
            output.writeInt32(28, this.roomKind);
        }
        if (!this.spaceshipWarH5Url.equals("")) {
            output.writeString(29, this.spaceshipWarH5Url);
        }
        if (this.tabConfList != null && this.tabConfList.length > 0) {
            for (int i = 0; i < this.tabConfList.length; i++) {
                RoomExt.RoomTabConfig element = this.tabConfList[i];
                if (element != null) {
                    output.writeMessage(30, element);
                }
            }
        }
        if (this.isAutoTranslate) {
            output.writeBool(31, this.isAutoTranslate);
        }
        if (this.translationCardLeft != 0) {
            output.writeInt32(32, this.translationCardLeft);
        }
        if (this.squadInfo != null) {
            output.writeMessage(33, this.squadInfo);
        }
        if (this.gameRoomInfo != null) {
            output.writeMessage(34, this.gameRoomInfo);
        }
        if (this.liveExtendData != null) {
            output.writeMessage(35, this.liveExtendData);
        }
        if (this.requestStatusDataList != null && this.requestStatusDataList.length > 0) {
            for (int i = 0; i < this.requestStatusDataList.length; i++) {
                RoomExt.RequestStatusData element = this.requestStatusDataList[i];
                if (element != null) {
                    output.writeMessage(36, element);
                }
            }
        }
        if (this.recreationGameInfo != null) {
            output.writeMessage(37, this.recreationGameInfo);
        }
        if (this.raceInfo != null) {
            output.writeMessage(38, this.raceInfo);
        }
        if (this.giftBannerConfig != null && this.giftBannerConfig.length > 0) {
            for (int i = 0; i < this.giftBannerConfig.length; i++) {
                Common.GiftBannerConfigMeta element = this.giftBannerConfig[i];
                if (element != null) {
                    output.writeMessage(39, element);
                }
            }
        }
        if (this.master != null) {
            output.writeMessage(40, this.master);
        }
        if (!this.liveSdkToken.equals("")) {
            output.writeString(41, this.liveSdkToken);
        }
        if (!this.liveAppKey.equals("")) {
            output.writeString(42, this.liveAppKey);
        }
        if (this.chairs != null && this.chairs.length > 0) {
            for (int i = 0; i < this.chairs.length; i++) {
                RoomExt.Chair element = this.chairs[i];
                if (element != null) {
                    output.writeMessage(43, element);
                }
            }
        }
        if (this.intimates != null && this.intimates.length > 0) {
            for (int i = 0; i < this.intimates.length; i++) {
                RoomExt.IntimateChair element = this.intimates[i];
                if (element != null) {
                    output.writeMessage(44, element);
                }
            }
        }
        if (this.energyInfo != null) {
            output.writeMessage(45, this.energyInfo);
        }
        if (this.adminType != 0) {
            output.writeInt32(46, this.adminType);
        }
        if (this.click != 0L) {
            output.writeInt64(47, this.click);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.translateCost != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(48, this.translateCost);
        }
        if (this.openSoundStream) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.openSoundStream);
        }
        if (this.yunPattern != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.yunPattern);
        }
        if (this.ownerInRoom != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.ownerInRoom);
        }
        if (this.recentPlayers != null && this.recentPlayers.length > 0) {
            for (int i = 0; i < this.recentPlayers.length; i++) {
                RoomExt.ScenePlayer element = this.recentPlayers[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        if (this.roomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.roomId);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.name);
        }
        if (this.id2 != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.id2);
        }
        if (!this.greeting.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.greeting);
        }
        if (this.viewerNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, this.viewerNum);
        }
        if (this.category != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, this.category);
        }
        if (!this.password.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.password);
        }
        if (this.pattern != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(12, this.pattern);
        }
        if (!this.reception.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(13, this.reception);
        }
        if (!this.notice.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(14, this.notice);
        }
        if (!this.labelUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(15, this.labelUrl);
        }
        if (this.imageId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(16, this.imageId);
        }
        if (!this.bgUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(17, this.bgUrl);
        }
        if (this.roomAppId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(18, this.roomAppId);
        }
        if (this.isNotifyFans) {
            size += CodedOutputByteBufferNano.computeBoolSize(19, this.isNotifyFans);
        }
        if (this.gamePayMode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(20, this.gamePayMode);
        }
        if (this.chatRoom != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(21, this.chatRoom);
        }
        if (this.roomActivityList != null && this.roomActivityList.length > 0) {
            for (int i = 0; i < this.roomActivityList.length; i++) {
                RoomExt.RoomActivityInfo element = this.roomActivityList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(22, element);
                }
            }
        }
        if (this.giftLottery != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(23, this.giftLottery);
        }
        if (this.communityId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(24, this.communityId);
        }
        if (this.communityInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(25, this.communityInfo);
        }
        if (this.liveSdkType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(26, this.liveSdkType);
        }
        if (this.liveRoomNotice != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(27, this.liveRoomNotice);
        }
        if (this.roomKind != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(28, this.roomKind);
        }
        if (!this.spaceshipWarH5Url.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(29, this.spaceshipWarH5Url);
        }
        if (this.tabConfList != null && this.tabConfList.length > 0) {
            for (int i = 0; i < this.tabConfList.length; i++) {
                RoomExt.RoomTabConfig element = this.tabConfList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(30, element);
                }
            }
        }
        if (this.isAutoTranslate) {
            size += CodedOutputByteBufferNano.computeBoolSize(31, this.isAutoTranslate);
        }
        if (this.translationCardLeft != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(32, this.translationCardLeft);
        }
        if (this.squadInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(33, this.squadInfo);
        }
        if (this.gameRoomInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(34, this.gameRoomInfo);
        }
        if (this.liveExtendData != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(35, this.liveExtendData);
        }
        if (this.requestStatusDataList != null && this.requestStatusDataList.length > 0) {
            for (int i = 0; i < this.requestStatusDataList.length; i++) {
                RoomExt.RequestStatusData element = this.requestStatusDataList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(36, element);
                }
            }
        }
        if (this.recreationGameInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(37, this.recreationGameInfo);
        }
        if (this.raceInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(38, this.raceInfo);
        }
        if (this.giftBannerConfig != null && this.giftBannerConfig.length > 0) {
            for (int i = 0; i < this.giftBannerConfig.length; i++) {
                Common.GiftBannerConfigMeta element = this.giftBannerConfig[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(39, element);
                }
            }
        }
        if (this.master != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(40, this.master);
        }
        if (!this.liveSdkToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(41, this.liveSdkToken);
        }
        if (!this.liveAppKey.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(42, this.liveAppKey);
        }
        if (this.chairs != null && this.chairs.length > 0) {
            for (int i = 0; i < this.chairs.length; i++) {
                RoomExt.Chair element = this.chairs[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(43, element);
                }
            }
        }
        if (this.intimates != null && this.intimates.length > 0) {
            for (int i = 0; i < this.intimates.length; i++) {
                RoomExt.IntimateChair element = this.intimates[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(44, element);
                }
            }
        }
        if (this.energyInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(45, this.energyInfo);
        }
        if (this.adminType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(46, this.adminType);
        }
        if (this.click != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(47, this.click);
        }
        return size;
    }

    @Override
    public RoomExt.EnterRoomRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 384: {
                    this.translateCost = input.readInt32();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.openSoundStream = input.readBool();
                    break;
                }
                case 16: {
                    this.yunPattern = input.readInt32();
                    break;
                }
                case 24: {
                    this.ownerInRoom = input.readInt32();
                    break;
                }
                case 34: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = this.recentPlayers == null ? 0 : this.recentPlayers.length;
                    RoomExt.ScenePlayer[] newArray = new RoomExt.ScenePlayer[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.recentPlayers, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new RoomExt.ScenePlayer();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new RoomExt.ScenePlayer();
                    input.readMessage(newArray[i]);
                    this.recentPlayers = newArray;
                    break;
                }
                case 40: {
                    this.roomId = input.readInt64();
                    break;
                }
                case 50: {
                    this.name = input.readString();
                    break;
                }
                case 56: {
                    this.id2 = input.readInt32();
                    break;
                }
                case 66: {
                    this.greeting = input.readString();
                    break;
                }
                case 72: {
                    this.viewerNum = input.readInt32();
                    break;
                }
                case 80: {
                    this.category = input.readInt32();
                    break;
                }
                case 90: {
                    this.password = input.readString();
                    break;
                }
                case 96: {
                    this.pattern = input.readInt32();
                    break;
                }
                case 106: {
                    this.reception = input.readString();
                    break;
                }
                case 114: {
                    this.notice = input.readString();
                    break;
                }
                case 122: {
                    this.labelUrl = input.readString();
                    break;
                }
                case 128: {
                    this.imageId = input.readInt64();
                    break;
                }
                case 138: {
                    this.bgUrl = input.readString();
                    break;
                }
                case 144: {
                    this.roomAppId = input.readInt64();
                    break;
                }
                case 152: {
                    this.isNotifyFans = input.readBool();
                    break;
                }
                case 160: {
                    this.gamePayMode = input.readInt32();
                    break;
                }
                case 170: {
                    if (this.chatRoom == null) {
                        this.chatRoom = new Common.SimpleChatRoom();
                    }
                    input.readMessage(this.chatRoom);
                    break;
                }
                case 178: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 178);
                    int i = this.roomActivityList == null ? 0 : this.roomActivityList.length;
                    RoomExt.RoomActivityInfo[] newArray = new RoomExt.RoomActivityInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.roomActivityList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new RoomExt.RoomActivityInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new RoomExt.RoomActivityInfo();
                    input.readMessage(newArray[i]);
                    this.roomActivityList = newArray;
                    break;
                }
                case 186: {
                    if (this.giftLottery == null) {
                        this.giftLottery = new Common.RoomGiftLotteryMsg();
                    }
                    input.readMessage(this.giftLottery);
                    break;
                }
                case 192: {
                    this.communityId = input.readInt64();
                    break;
                }
                case 202: {
                    if (this.communityInfo == null) {
                        this.communityInfo = new RoomExt.CommunityInfo();
                    }
                    input.readMessage(this.communityInfo);
                    break;
                }
                case 208: {
                    this.liveSdkType = input.readInt32();
                    break;
                }
                case 218: {
                    if (this.liveRoomNotice == null) {
                        this.liveRoomNotice = new RoomExt.LivingRoomNotice();
                    }
                    input.readMessage(this.liveRoomNotice);
                    break;
                }
                case 224: {
                    this.roomKind = input.readInt32();
                    break;
                }
                case 234: {
                    this.spaceshipWarH5Url = input.readString();
                    break;
                }
                case 242: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 242);
                    int i = this.tabConfList == null ? 0 : this.tabConfList.length;
                    RoomExt.RoomTabConfig[] newArray = new RoomExt.RoomTabConfig[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.tabConfList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new RoomExt.RoomTabConfig();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new RoomExt.RoomTabConfig();
                    input.readMessage(newArray[i]);
                    this.tabConfList = newArray;
                    break;
                }
                case 248: {
                    this.isAutoTranslate = input.readBool();
                    break;
                }
                case 256: {
                    this.translationCardLeft = input.readInt32();
                    break;
                }
                case 266: {
                    if (this.squadInfo == null) {
                        this.squadInfo = new RoomExt.LivingRoomSquad();
                    }
                    input.readMessage(this.squadInfo);
                    break;
                }
                case 274: {
                    if (this.gameRoomInfo == null) {
                        this.gameRoomInfo = new RoomExt.EnterRoomRes.GameRoomInfo();
                    }
                    input.readMessage(this.gameRoomInfo);
                    break;
                }
                case 282: {
                    if (this.liveExtendData == null) {
                        this.liveExtendData = new RoomExt.LiveRoomExtendData();
                    }
                    input.readMessage(this.liveExtendData);
                    break;
                }
                case 290: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 290);
                    int i = this.requestStatusDataList == null ? 0 : this.requestStatusDataList.length;
                    RoomExt.RequestStatusData[] newArray = new RoomExt.RequestStatusData[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.requestStatusDataList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new RoomExt.RequestStatusData();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new RoomExt.RequestStatusData();
                    input.readMessage(newArray[i]);
                    this.requestStatusDataList = newArray;
                    break;
                }
                case 298: {
                    if (this.recreationGameInfo == null) {
                        this.recreationGameInfo = new Common.RecreationRoomGameInfo();
                    }
                    input.readMessage(this.recreationGameInfo);
                    break;
                }
                case 306: {
                    if (this.raceInfo == null) {
                        this.raceInfo = new RoomExt.RaceRoomSet();
                    }
                    input.readMessage(this.raceInfo);
                    break;
                }
                case 314: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 314);
                    int i = this.giftBannerConfig == null ? 0 : this.giftBannerConfig.length;
                    Common.GiftBannerConfigMeta[] newArray = new Common.GiftBannerConfigMeta[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.giftBannerConfig, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.GiftBannerConfigMeta();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Common.GiftBannerConfigMeta();
                    input.readMessage(newArray[i]);
                    this.giftBannerConfig = newArray;
                    break;
                }
                case 322: {
                    if (this.master == null) {
                        this.master = new RoomExt.ScenePlayer();
                    }
                    input.readMessage(this.master);
                    break;
                }
                case 330: {
                    this.liveSdkToken = input.readString();
                    break;
                }
                case 338: {
                    this.liveAppKey = input.readString();
                    break;
                }
                case 346: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 346);
                    int i = this.chairs == null ? 0 : this.chairs.length;
                    RoomExt.Chair[] newArray = new RoomExt.Chair[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.chairs, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new RoomExt.Chair();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new RoomExt.Chair();
                    input.readMessage(newArray[i]);
                    this.chairs = newArray;
                    break;
                }
                case 354: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 354);
                    int i = this.intimates == null ? 0 : this.intimates.length;
                    RoomExt.IntimateChair[] newArray = new RoomExt.IntimateChair[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.intimates, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new RoomExt.IntimateChair();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new RoomExt.IntimateChair();
                    input.readMessage(newArray[i]);
                    this.intimates = newArray;
                    break;
                }
                case 362: {
                    if (this.energyInfo == null) {
                        this.energyInfo = new Common.RoomEnergyInfo();
                    }
                    input.readMessage(this.energyInfo);
                    break;
                }
                case 368: {
                    this.adminType = input.readInt32();
                    break;
                }
                case 376: {
                    this.click = input.readInt64();
                    break;
                }
            }
        }
    }

    public static RoomExt.EnterRoomRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.EnterRoomRes(), data);
    }

    public static RoomExt.EnterRoomRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.EnterRoomRes().mergeFrom(input);
    }

    public static final class GameRoomInfo extends MessageNano {
        public static volatile RoomExt.EnterRoomRes.GameRoomInfo[] _emptyArray;
        public int toString;
        public Common.GameSimpleNode gameInfo;

        public static RoomExt.EnterRoomRes.GameRoomInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomExt.EnterRoomRes.GameRoomInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GameRoomInfo() {
            clear();
        }

        public RoomExt.EnterRoomRes.GameRoomInfo clear() {
            this.toString = 0;
            this.gameInfo = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.toString != 0) {
                output.writeInt32(1, this.toString);
            }
            if (this.gameInfo != null) {
                output.writeMessage(2, this.gameInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.toString != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.toString);
            }
            if (this.gameInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.gameInfo);
            }
            return size;
        }

        @Override
        public RoomExt.EnterRoomRes.GameRoomInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.toString = input.readInt32();
                        break;
                    }
                    case 18: {
                        if (this.gameInfo == null) {
                            this.gameInfo = new Common.GameSimpleNode();
                        }
                        input.readMessage(this.gameInfo);
                        break;
                    }
                }
            }
        }

        public static RoomExt.EnterRoomRes.GameRoomInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomExt.EnterRoomRes.GameRoomInfo(), data);
        }

        public static RoomExt.EnterRoomRes.GameRoomInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RoomExt.EnterRoomRes.GameRoomInfo().mergeFrom(input);
        }
    }

    public static final class GiftBannerConfig extends MessageNano {
        public static volatile RoomExt.EnterRoomRes.GiftBannerConfig[] _emptyArray;
        public int combo;

        public static RoomExt.EnterRoomRes.GiftBannerConfig[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomExt.EnterRoomRes.GiftBannerConfig[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GiftBannerConfig() {
            clear();
        }

        public RoomExt.EnterRoomRes.GiftBannerConfig clear() {
            this.combo = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.combo != 0) {
                output.writeInt32(1, this.combo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.combo != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.combo);
            }
            return size;
        }

        @Override
        public RoomExt.EnterRoomRes.GiftBannerConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.combo = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static RoomExt.EnterRoomRes.GiftBannerConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomExt.EnterRoomRes.GiftBannerConfig(), data);
        }

        public static RoomExt.EnterRoomRes.GiftBannerConfig parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RoomExt.EnterRoomRes.GiftBannerConfig().mergeFrom(input);
        }
    }

    public static final class RoomActivity extends MessageNano {
        public static volatile RoomExt.EnterRoomRes.RoomActivity[] _emptyArray;

        public static RoomExt.EnterRoomRes.RoomActivity[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomExt.EnterRoomRes.RoomActivity[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomActivity() {
            clear();
        }

        public RoomExt.EnterRoomRes.RoomActivity clear() {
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
        public RoomExt.EnterRoomRes.RoomActivity mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static RoomExt.EnterRoomRes.RoomActivity parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomExt.EnterRoomRes.RoomActivity(), data);
        }

        public static RoomExt.EnterRoomRes.RoomActivity parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RoomExt.EnterRoomRes.RoomActivity().mergeFrom(input);
        }
    }
}

public static final class GainMagicReward extends MessageNano {
    public static volatile RoomExt.GainMagicReward[] _emptyArray;
    public RoomExt.MagicGiftName[] giftNameLangNameList;
    public RoomExt.MagicGiftName[] magicRewardLangNameList;
    public String name;
    public long timeSecond;

    public static RoomExt.GainMagicReward[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.GainMagicReward[0];
                }
            }
        }
        return _emptyArray;
    }

    public GainMagicReward() {
        clear();
    }

    public RoomExt.GainMagicReward clear() {
        this.giftNameLangNameList = RoomExt.MagicGiftName.emptyArray();
        this.magicRewardLangNameList = RoomExt.MagicGiftName.emptyArray();
        this.name = "";
        this.timeSecond = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.giftNameLangNameList != null && this.giftNameLangNameList.length > 0) {
            for (int i = 0; i < this.giftNameLangNameList.length; i++) {
                RoomExt.MagicGiftName element = this.giftNameLangNameList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.magicRewardLangNameList != null && this.magicRewardLangNameList.length > 0) {
            for (int i = 0; i < this.magicRewardLangNameList.length; i++) {
                RoomExt.MagicGiftName element = this.magicRewardLangNameList[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (!this.name.equals("")) {
            output.writeString(3, this.name);
        }
        if (this.timeSecond != 0L) {
            output.writeInt64(4, this.timeSecond);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.giftNameLangNameList != null && this.giftNameLangNameList.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.giftNameLangNameList.length; i++) {
                RoomExt.MagicGiftName element = this.giftNameLangNameList[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeMessageSizeNoTag(element);
                }
            }
            size += dataSize;
            size += 1 * dataCount;
        }
        if (this.magicRewardLangNameList != null && this.magicRewardLangNameList.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.magicRewardLangNameList.length; i++) {
                RoomExt.MagicGiftName element = this.magicRewardLangNameList[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeMessageSizeNoTag(element);
                }
            }
            size += dataSize;
            size += 1 * dataCount;
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
        }
        if (this.timeSecond != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.timeSecond);
        }
        return size;
    }

    @Override
    public RoomExt.GainMagicReward mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.giftNameLangNameList == null ? 0 : this.giftNameLangNameList.length;
                    RoomExt.MagicGiftName[] newArray = new RoomExt.MagicGiftName[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.giftNameLangNameList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new RoomExt.MagicGiftName();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new RoomExt.MagicGiftName();
                    input.readMessage(newArray[i]);
                    this.giftNameLangNameList = newArray;
                    break;
                }
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.magicRewardLangNameList == null ? 0 : this.magicRewardLangNameList.length;
                    RoomExt.MagicGiftName[] newArray = new RoomExt.MagicGiftName[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.magicRewardLangNameList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new RoomExt.MagicGiftName();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new RoomExt.MagicGiftName();
                    input.readMessage(newArray[i]);
                    this.magicRewardLangNameList = newArray;
                    break;
                }
                case 26: {
                    this.name = input.readString();
                    break;
                }
                case 32: {
                    this.timeSecond = input.readInt64();
                    break;
                }
            }
        }
    }

    public static RoomExt.GainMagicReward parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.GainMagicReward(), data);
    }

    public static RoomExt.GainMagicReward parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.GainMagicReward().mergeFrom(input);
    }
}

public static final class GetBFHeadlineRes extends MessageNano {
    public static volatile RoomExt.GetBFHeadlineRes[] _emptyArray;

    public static RoomExt.GetBFHeadlineRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.GetBFHeadlineRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetBFHeadlineRes() {
        clear();
    }

    public RoomExt.GetBFHeadlineRes clear() {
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
    public RoomExt.GetBFHeadlineRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.GetBFHeadlineRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.GetBFHeadlineRes(), data);
    }

    public static RoomExt.GetBFHeadlineRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.GetBFHeadlineRes().mergeFrom(input);
    }
}

public static final class GetRoomGiftRankListReq extends MessageNano {
    public static volatile RoomExt.GetRoomGiftRankListReq[] _emptyArray;
    public int page;
    public long roomId;

    public static RoomExt.GetRoomGiftRankListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.GetRoomGiftRankListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetRoomGiftRankListReq() {
        clear();
    }

    public RoomExt.GetRoomGiftRankListReq clear() {
        this.page = 0;
        this.roomId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.page != 0) {
            output.writeInt32(1, this.page);
        }
        if (this.roomId != 0L) {
            output.writeInt64(2, this.roomId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.page != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.page);
        }
        if (this.roomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.roomId);
        }
        return size;
    }

    @Override
    public RoomExt.GetRoomGiftRankListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.page = input.readInt32();
                    break;
                }
                case 16: {
                    this.roomId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static RoomExt.GetRoomGiftRankListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.GetRoomGiftRankListReq(), data);
    }

    public static RoomExt.GetRoomGiftRankListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.GetRoomGiftRankListReq().mergeFrom(input);
    }
}

public static final class GetRoomGiftRankListRes extends MessageNano {
    public static volatile RoomExt.GetRoomGiftRankListRes[] _emptyArray;
    // Field number 1 is a guess (session 9): the callers read rankList, the given class had no fields.
    public RoomExt.RoomGiftRankInfo[] rankList;

    public static RoomExt.GetRoomGiftRankListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.GetRoomGiftRankListRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetRoomGiftRankListRes() {
        clear();
    }

    public RoomExt.GetRoomGiftRankListRes clear() {
        this.rankList = RoomExt.RoomGiftRankInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.rankList != null) {
            for (RoomExt.RoomGiftRankInfo info : this.rankList) {
                if (info != null) {
                    output.writeMessage(1, info);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.rankList != null) {
            for (RoomExt.RoomGiftRankInfo info : this.rankList) {
                if (info != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, info);
                }
            }
        }
        return size;
    }

    @Override
    public RoomExt.GetRoomGiftRankListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.rankList == null ? 0 : this.rankList.length;
                    RoomExt.RoomGiftRankInfo[] newArray = new RoomExt.RoomGiftRankInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.rankList, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new RoomExt.RoomGiftRankInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new RoomExt.RoomGiftRankInfo();
                    input.readMessage(newArray[i]);
                    this.rankList = newArray;
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.GetRoomGiftRankListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.GetRoomGiftRankListRes(), data);
    }

    public static RoomExt.GetRoomGiftRankListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.GetRoomGiftRankListRes().mergeFrom(input);
    }
}

public static final class GetRoomInfoForTimerReq extends MessageNano {
    public static volatile RoomExt.GetRoomInfoForTimerReq[] _emptyArray;
    public long roomId;

    public static RoomExt.GetRoomInfoForTimerReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.GetRoomInfoForTimerReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetRoomInfoForTimerReq() {
        clear();
    }

    public RoomExt.GetRoomInfoForTimerReq clear() {
        this.roomId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.roomId != 0L) {
            output.writeInt64(1, this.roomId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.roomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
        }
        return size;
    }

    @Override
    public RoomExt.GetRoomInfoForTimerReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.roomId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static RoomExt.GetRoomInfoForTimerReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.GetRoomInfoForTimerReq(), data);
    }

    public static RoomExt.GetRoomInfoForTimerReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.GetRoomInfoForTimerReq().mergeFrom(input);
    }
}

public static final class GetRoomInfoForTimerRes extends MessageNano {
    public static volatile RoomExt.GetRoomInfoForTimerRes[] _emptyArray;
    public int hot;
    public int giftHot;
    public int playerNum;

    public static RoomExt.GetRoomInfoForTimerRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.GetRoomInfoForTimerRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetRoomInfoForTimerRes() {
        clear();
    }

    public RoomExt.GetRoomInfoForTimerRes clear() {
        this.hot = 0;
        this.giftHot = 0;
        this.playerNum = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.hot != 0) {
            output.writeInt32(1, this.hot);
        }
        if (this.giftHot != 0) {
            output.writeInt32(2, this.giftHot);
        }
        if (this.playerNum != 0) {
            output.writeInt32(3, this.playerNum);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.hot != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.hot);
        }
        if (this.giftHot != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.giftHot);
        }
        if (this.playerNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.playerNum);
        }
        return size;
    }

    @Override
    public RoomExt.GetRoomInfoForTimerRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.hot = input.readInt32();
                    break;
                }
                case 16: {
                    this.giftHot = input.readInt32();
                    break;
                }
                case 24: {
                    this.playerNum = input.readInt32();
                    break;
                }
            }
        }
    }

    public static RoomExt.GetRoomInfoForTimerRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.GetRoomInfoForTimerRes(), data);
    }

    public static RoomExt.GetRoomInfoForTimerRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.GetRoomInfoForTimerRes().mergeFrom(input);
    }
}

public static final class GetRoomLangDataReq extends MessageNano {
    public static volatile RoomExt.GetRoomLangDataReq[] _emptyArray;

    public static RoomExt.GetRoomLangDataReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.GetRoomLangDataReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetRoomLangDataReq() {
        clear();
    }

    public RoomExt.GetRoomLangDataReq clear() {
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
    public RoomExt.GetRoomLangDataReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.GetRoomLangDataReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.GetRoomLangDataReq(), data);
    }

    public static RoomExt.GetRoomLangDataReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.GetRoomLangDataReq().mergeFrom(input);
    }
}

public static final class GetRoomLangDataRes extends MessageNano {
    public static volatile RoomExt.GetRoomLangDataRes[] _emptyArray;
    public Common.SimpleChatRoom chatRoom;

    public static RoomExt.GetRoomLangDataRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.GetRoomLangDataRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetRoomLangDataRes() {
        clear();
    }

    public RoomExt.GetRoomLangDataRes clear() {
        this.chatRoom = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.chatRoom != null) {
            output.writeMessage(1, this.chatRoom);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.chatRoom != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.chatRoom);
        }
        return size;
    }

    @Override
    public RoomExt.GetRoomLangDataRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    if (this.chatRoom == null) {
                        this.chatRoom = new Common.SimpleChatRoom();
                    }
                    input.readMessage(this.chatRoom);
                    break;
                }
            }
        }
    }

    public static RoomExt.GetRoomLangDataRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.GetRoomLangDataRes(), data);
    }

    public static RoomExt.GetRoomLangDataRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.GetRoomLangDataRes().mergeFrom(input);
    }
}

public static final class GetRoomViewerInfoReq extends MessageNano {
    public static volatile RoomExt.GetRoomViewerInfoReq[] _emptyArray;
    public long roomId;

    public static RoomExt.GetRoomViewerInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.GetRoomViewerInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetRoomViewerInfoReq() {
        clear();
    }

    public RoomExt.GetRoomViewerInfoReq clear() {
        this.roomId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.roomId != 0L) {
            output.writeInt64(1, this.roomId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.roomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
        }
        return size;
    }

    @Override
    public RoomExt.GetRoomViewerInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.roomId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static RoomExt.GetRoomViewerInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.GetRoomViewerInfoReq(), data);
    }

    public static RoomExt.GetRoomViewerInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.GetRoomViewerInfoReq().mergeFrom(input);
    }
}

public static final class GetRoomViewerInfoRes extends MessageNano {
    public static volatile RoomExt.GetRoomViewerInfoRes[] _emptyArray;
    /** Viewers of the room. */
    public RoomExt.RoomViewInfo[] views;

    public static RoomExt.GetRoomViewerInfoRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.GetRoomViewerInfoRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetRoomViewerInfoRes() {
        clear();
    }

    public RoomExt.GetRoomViewerInfoRes clear() {
        this.views = RoomExt.RoomViewInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.views != null && this.views.length > 0) {
            for (int i = 0; i < this.views.length; i++) {
                RoomExt.RoomViewInfo element = this.views[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.views != null && this.views.length > 0) {
            for (int i = 0; i < this.views.length; i++) {
                RoomExt.RoomViewInfo element = this.views[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public RoomExt.GetRoomViewerInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.views == null ? 0 : this.views.length;
                    RoomExt.RoomViewInfo[] newArray = new RoomExt.RoomViewInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.views, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new RoomExt.RoomViewInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new RoomExt.RoomViewInfo();
                    input.readMessage(newArray[i]);
                    this.views = newArray;
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.GetRoomViewerInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.GetRoomViewerInfoRes(), data);
    }

    public static RoomExt.GetRoomViewerInfoRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.GetRoomViewerInfoRes().mergeFrom(input);
    }
}

public static final class GiveControlReq extends MessageNano {
    public static volatile RoomExt.GiveControlReq[] _emptyArray;
    public int userIds;
    public long userId;
    public boolean isAssistant;

    public static RoomExt.GiveControlReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.GiveControlReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GiveControlReq() {
        clear();
    }

    public RoomExt.GiveControlReq clear() {
        this.userIds = 0;
        this.userId = 0;
        this.isAssistant = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.userIds != 0) {
            output.writeInt32(1, this.userIds);
        }
        if (this.userId != 0L) {
            output.writeInt64(2, this.userId);
        }
        if (this.isAssistant) {
            output.writeBool(3, this.isAssistant);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.userIds != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.userIds);
        }
        if (this.userId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.userId);
        }
        if (this.isAssistant) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.isAssistant);
        }
        return size;
    }

    @Override
    public RoomExt.GiveControlReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.userIds = input.readInt32();
                    break;
                }
                case 16: {
                    this.userId = input.readInt64();
                    break;
                }
                case 24: {
                    this.isAssistant = input.readBool();
                    break;
                }
            }
        }
    }

    public static RoomExt.GiveControlReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.GiveControlReq(), data);
    }

    public static RoomExt.GiveControlReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.GiveControlReq().mergeFrom(input);
    }
}

public static final class GiveControlRes extends MessageNano {
    public static volatile RoomExt.GiveControlRes[] _emptyArray;

    public static RoomExt.GiveControlRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.GiveControlRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GiveControlRes() {
        clear();
    }

    public RoomExt.GiveControlRes clear() {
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
    public RoomExt.GiveControlRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.GiveControlRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.GiveControlRes(), data);
    }

    public static RoomExt.GiveControlRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.GiveControlRes().mergeFrom(input);
    }
}

public static final class IntimateChair extends MessageNano {
    public static volatile RoomExt.IntimateChair[] _emptyArray;
    public long playerId;
    public int type;
    public String iconUrl;
    public String effectUrl;

    public static RoomExt.IntimateChair[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.IntimateChair[0];
                }
            }
        }
        return _emptyArray;
    }

    public IntimateChair() {
        clear();
    }

    public RoomExt.IntimateChair clear() {
        this.playerId = 0;
        this.type = 0;
        this.iconUrl = "";
        this.effectUrl = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.playerId != 0L) {
            output.writeInt64(1, this.playerId);
        }
        if (this.type != 0) {
            output.writeInt32(2, this.type);
        }
        if (!this.iconUrl.equals("")) {
            output.writeString(3, this.iconUrl);
        }
        if (!this.effectUrl.equals("")) {
            output.writeString(4, this.effectUrl);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.playerId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
        }
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
        }
        if (!this.iconUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.iconUrl);
        }
        if (!this.effectUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.effectUrl);
        }
        return size;
    }

    @Override
    public RoomExt.IntimateChair mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.playerId = input.readInt64();
                    break;
                }
                case 16: {
                    this.type = input.readInt32();
                    break;
                }
                case 26: {
                    this.iconUrl = input.readString();
                    break;
                }
                case 34: {
                    this.effectUrl = input.readString();
                    break;
                }
            }
        }
    }

    public static RoomExt.IntimateChair parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.IntimateChair(), data);
    }

    public static RoomExt.IntimateChair parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.IntimateChair().mergeFrom(input);
    }
}

public static final class JoinRaceReq extends MessageNano {
    public static volatile RoomExt.JoinRaceReq[] _emptyArray;

    public static RoomExt.JoinRaceReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.JoinRaceReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public JoinRaceReq() {
        clear();
    }

    public RoomExt.JoinRaceReq clear() {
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
    public RoomExt.JoinRaceReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.JoinRaceReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.JoinRaceReq(), data);
    }

    public static RoomExt.JoinRaceReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.JoinRaceReq().mergeFrom(input);
    }
}

public static final class JoinRaceRes extends MessageNano {
    public static volatile RoomExt.JoinRaceRes[] _emptyArray;

    public static RoomExt.JoinRaceRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.JoinRaceRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public JoinRaceRes() {
        clear();
    }

    public RoomExt.JoinRaceRes clear() {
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
    public RoomExt.JoinRaceRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.JoinRaceRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.JoinRaceRes(), data);
    }

    public static RoomExt.JoinRaceRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.JoinRaceRes().mergeFrom(input);
    }
}

public static final class KickoutRoomReq extends MessageNano {
    public static volatile RoomExt.KickoutRoomReq[] _emptyArray;
    public long toPlayerId;

    public static RoomExt.KickoutRoomReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.KickoutRoomReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public KickoutRoomReq() {
        clear();
    }

    public RoomExt.KickoutRoomReq clear() {
        this.toPlayerId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.toPlayerId != 0L) {
            output.writeInt64(1, this.toPlayerId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.toPlayerId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.toPlayerId);
        }
        return size;
    }

    @Override
    public RoomExt.KickoutRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.toPlayerId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static RoomExt.KickoutRoomReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.KickoutRoomReq(), data);
    }

    public static RoomExt.KickoutRoomReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.KickoutRoomReq().mergeFrom(input);
    }
}

public static final class KickoutRoomRes extends MessageNano {
    public static volatile RoomExt.KickoutRoomRes[] _emptyArray;

    public static RoomExt.KickoutRoomRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.KickoutRoomRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public KickoutRoomRes() {
        clear();
    }

    public RoomExt.KickoutRoomRes clear() {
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
    public RoomExt.KickoutRoomRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.KickoutRoomRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.KickoutRoomRes(), data);
    }

    public static RoomExt.KickoutRoomRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.KickoutRoomRes().mergeFrom(input);
    }
}

public static final class LeaveRoomReq extends MessageNano {
    public static volatile RoomExt.LeaveRoomReq[] _emptyArray;

    public static RoomExt.LeaveRoomReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.LeaveRoomReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public LeaveRoomReq() {
        clear();
    }

    public RoomExt.LeaveRoomReq clear() {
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
    public RoomExt.LeaveRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.LeaveRoomReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.LeaveRoomReq(), data);
    }

    public static RoomExt.LeaveRoomReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.LeaveRoomReq().mergeFrom(input);
    }
}

public static final class LeaveRoomRes extends MessageNano {
    public static volatile RoomExt.LeaveRoomRes[] _emptyArray;

    public static RoomExt.LeaveRoomRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.LeaveRoomRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public LeaveRoomRes() {
        clear();
    }

    public RoomExt.LeaveRoomRes clear() {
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
    public RoomExt.LeaveRoomRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.LeaveRoomRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.LeaveRoomRes(), data);
    }

    public static RoomExt.LeaveRoomRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.LeaveRoomRes().mergeFrom(input);
    }
}

public static final class LiveRoomControlChangeNotify extends MessageNano {
    public static volatile RoomExt.LiveRoomControlChangeNotify[] _emptyArray;
    public double costGold;
    public int changeType;
    public RoomExt.Controller controller;
    public boolean initiative;
    public int lastControlSlot;
    public RoomExt.Controller lastController;
    public Map<Integer, RoomExt.Controller> controllers;

    public static RoomExt.LiveRoomControlChangeNotify[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.LiveRoomControlChangeNotify[0];
                }
            }
        }
        return _emptyArray;
    }

    public LiveRoomControlChangeNotify() {
        clear();
    }

    public RoomExt.LiveRoomControlChangeNotify clear() {
        this.costGold = 0.0;
        this.changeType = 0;
        this.controller = null;
        this.initiative = false;
        this.lastControlSlot = 0;
        this.lastController = null;
        this.controllers = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.changeType != 0) {
            output.writeInt32(1, this.changeType);
        }
        if (this.controller != null) {
            output.writeMessage(2, this.controller);
        }
        if (this.initiative) {
            output.writeBool(3, this.initiative);
        }
        if (this.lastControlSlot != 0) {
            output.writeInt32(4, this.lastControlSlot);
        }
        if (this.lastController != null) {
            output.writeMessage(5, this.lastController);
        }
        if (this.controllers != null) {
            InternalNano.serializeMapField(output, this.controllers, 6, 5, 11);
        }
        if (Double.doubleToLongBits(this.costGold) != Double.doubleToLongBits(0.0)) {
            output.writeDouble(7, this.costGold);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.changeType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.changeType);
        }
        if (this.controller != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.controller);
        }
        if (this.initiative) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.initiative);
        }
        if (this.lastControlSlot != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.lastControlSlot);
        }
        if (this.lastController != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.lastController);
        }
        if (this.controllers != null) {
            size += InternalNano.computeMapFieldSize(this.controllers, 6, 5, 11);
        }
        if (Double.doubleToLongBits(this.costGold) != Double.doubleToLongBits(0.0)) {
            size += CodedOutputByteBufferNano.computeDoubleSize(7, this.costGold);
        }
        return size;
    }

    @Override
    public RoomExt.LiveRoomControlChangeNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 57: {
                    this.costGold = input.readDouble();
                    break;
                }
                case 8: {
                    this.changeType = input.readInt32();
                    break;
                }
                case 18: {
                    if (this.controller == null) {
                        this.controller = new RoomExt.Controller();
                    }
                    input.readMessage(this.controller);
                    break;
                }
                case 24: {
                    this.initiative = input.readBool();
                    break;
                }
                case 32: {
                    this.lastControlSlot = input.readInt32();
                    break;
                }
                case 42: {
                    if (this.lastController == null) {
                        this.lastController = new RoomExt.Controller();
                    }
                    input.readMessage(this.lastController);
                    break;
                }
                case 50: {
                    this.controllers = InternalNano.mergeMapEntry(input, this.controllers, MapFactories.getMapFactory(), 5, 11, new RoomExt.Controller(), 8, 18);
                    break;
                }
            }
        }
    }

    public static RoomExt.LiveRoomControlChangeNotify parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.LiveRoomControlChangeNotify(), data);
    }

    public static RoomExt.LiveRoomControlChangeNotify parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.LiveRoomControlChangeNotify().mergeFrom(input);
    }
}

public static final class LiveRoomControlRequestNoticeData extends MessageNano {
    public static volatile RoomExt.LiveRoomControlRequestNoticeData[] _emptyArray;

    public static RoomExt.LiveRoomControlRequestNoticeData[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.LiveRoomControlRequestNoticeData[0];
                }
            }
        }
        return _emptyArray;
    }

    public LiveRoomControlRequestNoticeData() {
        clear();
    }

    public RoomExt.LiveRoomControlRequestNoticeData clear() {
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
    public RoomExt.LiveRoomControlRequestNoticeData mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.LiveRoomControlRequestNoticeData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.LiveRoomControlRequestNoticeData(), data);
    }

    public static RoomExt.LiveRoomControlRequestNoticeData parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.LiveRoomControlRequestNoticeData().mergeFrom(input);
    }
}

public static final class LiveRoomExtendData extends MessageNano {
    public static volatile RoomExt.LiveRoomExtendData[] _emptyArray;
    public long controllerUid;
    public Map<Integer, RoomExt.Controller> controllers;
    public RoomExt.CDNInfo cdnInfo;
    public NodeExt.NodeInfo nodeInfo;
    public String[] controllerName;
    public int liveStatus;
    public int livePattern;
    public long liveTime;
    public RoomExt.LiveRoomExtendData.RequestData requestData;
    public String token;
    public int stopLiveReasonCode;
    public String stopLiveReason;

    public static RoomExt.LiveRoomExtendData[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.LiveRoomExtendData[0];
                }
            }
        }
        return _emptyArray;
    }

    public LiveRoomExtendData() {
        clear();
    }

    public RoomExt.LiveRoomExtendData clear() {
        this.controllers = null;
        this.cdnInfo = null;
        this.nodeInfo = null;
        this.controllerName = WireFormatNano.EMPTY_STRING_ARRAY;
        this.liveStatus = 0;
        this.livePattern = 0;
        this.liveTime = 0;
        this.requestData = null;
        this.token = "";
        this.stopLiveReasonCode = 0;
        this.stopLiveReason = "";
        this.controllerUid = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.controllers != null) {
            InternalNano.serializeMapField(output, this.controllers, 1, 5, 11);
        }
        if (this.cdnInfo != null) {
            output.writeMessage(2, this.cdnInfo);
        }
        if (this.nodeInfo != null) {
            output.writeMessage(3, this.nodeInfo);
        }
        if (this.controllerName != null && this.controllerName.length > 0) {
            for (int i = 0; i < this.controllerName.length; i++) {
                String element = this.controllerName[i];
                if (element != null) {
                    output.writeString(4, element);
                }
            }
        }
        if (this.liveStatus != 0) {
            output.writeInt32(5, this.liveStatus);
        }
        if (this.livePattern != 0) {
            output.writeInt32(6, this.livePattern);
        }
        if (this.liveTime != 0L) {
            output.writeInt64(7, this.liveTime);
        }
        if (this.requestData != null) {
            output.writeMessage(8, this.requestData);
        }
        if (!this.token.equals("")) {
            output.writeString(9, this.token);
        }
        if (this.stopLiveReasonCode != 0) {
            output.writeInt32(10, this.stopLiveReasonCode);
        }
        if (!this.stopLiveReason.equals("")) {
            output.writeString(11, this.stopLiveReason);
        }
        if (this.controllerUid != 0L) {
            output.writeInt64(12, this.controllerUid);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.controllers != null) {
            size += InternalNano.computeMapFieldSize(this.controllers, 1, 5, 11);
        }
        if (this.cdnInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.cdnInfo);
        }
        if (this.nodeInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.nodeInfo);
        }
        if (this.controllerName != null && this.controllerName.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.controllerName.length; i++) {
                String element = this.controllerName[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            size += 1 * dataCount;
        }
        if (this.liveStatus != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.liveStatus);
        }
        if (this.livePattern != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.livePattern);
        }
        if (this.liveTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(7, this.liveTime);
        }
        if (this.requestData != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, this.requestData);
        }
        if (!this.token.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.token);
        }
        if (this.stopLiveReasonCode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, this.stopLiveReasonCode);
        }
        if (!this.stopLiveReason.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.stopLiveReason);
        }
        if (this.controllerUid != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(12, this.controllerUid);
        }
        return size;
    }

    @Override
    public RoomExt.LiveRoomExtendData mergeFrom(CodedInputByteBufferNano input) throws IOException {
        MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 96: {
                    this.controllerUid = input.readInt64();
                    break;
                }
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    this.controllers = InternalNano.mergeMapEntry(input, this.controllers, mapFactory, 5, 11, new RoomExt.Controller(), 8, 18);
                    break;
                }
                case 18: {
                    if (this.cdnInfo == null) {
                        this.cdnInfo = new RoomExt.CDNInfo();
                    }
                    input.readMessage(this.cdnInfo);
                    break;
                }
                case 26: {
                    if (this.nodeInfo == null) {
                        this.nodeInfo = new NodeExt.NodeInfo();
                    }
                    input.readMessage(this.nodeInfo);
                    break;
                }
                case 34: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = this.controllerName == null ? 0 : this.controllerName.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.controllerName, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.controllerName = newArray;
                    break;
                }
                case 40: {
                    this.liveStatus = input.readInt32();
                    break;
                }
                case 48: {
                    this.livePattern = input.readInt32();
                    break;
                }
                case 56: {
                    this.liveTime = input.readInt64();
                    break;
                }
                case 66: {
                    if (this.requestData == null) {
                        this.requestData = new RoomExt.LiveRoomExtendData.RequestData();
                    }
                    input.readMessage(this.requestData);
                    break;
                }
                case 74: {
                    this.token = input.readString();
                    break;
                }
                case 80: {
                    this.stopLiveReasonCode = input.readInt32();
                    break;
                }
                case 90: {
                    this.stopLiveReason = input.readString();
                    break;
                }
            }
        }
    }

    public static RoomExt.LiveRoomExtendData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.LiveRoomExtendData(), data);
    }

    public static RoomExt.LiveRoomExtendData parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.LiveRoomExtendData().mergeFrom(input);
    }

    public static final class RequestData extends MessageNano {
        public static volatile RoomExt.LiveRoomExtendData.RequestData[] _emptyArray;
        public int requestStatus;
        public int remainingTimeSec;

        public static RoomExt.LiveRoomExtendData.RequestData[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomExt.LiveRoomExtendData.RequestData[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RequestData() {
            clear();
        }

        public RoomExt.LiveRoomExtendData.RequestData clear() {
            this.requestStatus = 0;
            this.remainingTimeSec = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.requestStatus != 0) {
                output.writeInt32(1, this.requestStatus);
            }
            if (this.remainingTimeSec != 0) {
                output.writeInt32(2, this.remainingTimeSec);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.requestStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.requestStatus);
            }
            if (this.remainingTimeSec != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.remainingTimeSec);
            }
            return size;
        }

        @Override
        public RoomExt.LiveRoomExtendData.RequestData mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.requestStatus = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.remainingTimeSec = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static RoomExt.LiveRoomExtendData.RequestData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomExt.LiveRoomExtendData.RequestData(), data);
        }

        public static RoomExt.LiveRoomExtendData.RequestData parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RoomExt.LiveRoomExtendData.RequestData().mergeFrom(input);
        }
    }
}

public static final class PcaChangeUser extends MessageNano {
    public static volatile RoomExt.PcaChangeUser[] _emptyArray;

    public static RoomExt.PcaChangeUser[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.PcaChangeUser[0];
                }
            }
        }
        return _emptyArray;
    }

    public PcaChangeUser() {
        clear();
    }

    public RoomExt.PcaChangeUser clear() {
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
    public RoomExt.PcaChangeUser mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.PcaChangeUser parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.PcaChangeUser(), data);
    }

    public static RoomExt.PcaChangeUser parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.PcaChangeUser().mergeFrom(input);
    }
}

public static final class PcaStopPushRes extends MessageNano {
    public static volatile RoomExt.PcaStopPushRes[] _emptyArray;

    public static RoomExt.PcaStopPushRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.PcaStopPushRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public PcaStopPushRes() {
        clear();
    }

    public RoomExt.PcaStopPushRes clear() {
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
    public RoomExt.PcaStopPushRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.PcaStopPushRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.PcaStopPushRes(), data);
    }

    public static RoomExt.PcaStopPushRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.PcaStopPushRes().mergeFrom(input);
    }
}

public static final class RaceRoomSet extends MessageNano {
    public static volatile RoomExt.RaceRoomSet[] _emptyArray;
    public RoomExt.RaceRoomSet.Participant[] participant;
    public int raceStatus;
    public boolean canOpenRacePattern;
    public int consumeGoldNum;

    public static RoomExt.RaceRoomSet[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.RaceRoomSet[0];
                }
            }
        }
        return _emptyArray;
    }

    public RaceRoomSet() {
        clear();
    }

    public RoomExt.RaceRoomSet clear() {
        this.participant = RoomExt.RaceRoomSet.Participant.emptyArray();
        this.raceStatus = 0;
        this.canOpenRacePattern = false;
        this.consumeGoldNum = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.participant != null && this.participant.length > 0) {
            for (int i = 0; i < this.participant.length; i++) {
                RoomExt.RaceRoomSet.Participant element = this.participant[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.raceStatus != 0) {
            output.writeInt32(2, this.raceStatus);
        }
        if (this.canOpenRacePattern) {
            output.writeBool(3, this.canOpenRacePattern);
        }
        if (this.consumeGoldNum != 0) {
            output.writeInt32(4, this.consumeGoldNum);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.participant != null && this.participant.length > 0) {
            for (int i = 0; i < this.participant.length; i++) {
                RoomExt.RaceRoomSet.Participant element = this.participant[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.raceStatus != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.raceStatus);
        }
        if (this.canOpenRacePattern) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.canOpenRacePattern);
        }
        if (this.consumeGoldNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.consumeGoldNum);
        }
        return size;
    }

    @Override
    public RoomExt.RaceRoomSet mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.participant == null ? 0 : this.participant.length;
                    RoomExt.RaceRoomSet.Participant[] newArray = new RoomExt.RaceRoomSet.Participant[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.participant, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new RoomExt.RaceRoomSet.Participant();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new RoomExt.RaceRoomSet.Participant();
                    input.readMessage(newArray[i]);
                    this.participant = newArray;
                    break;
                }
                case 16: {
                    this.raceStatus = input.readInt32();
                    break;
                }
                case 24: {
                    this.canOpenRacePattern = input.readBool();
                    break;
                }
                case 32: {
                    this.consumeGoldNum = input.readInt32();
                    break;
                }
            }
        }
    }

    public static RoomExt.RaceRoomSet parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.RaceRoomSet(), data);
    }

    public static RoomExt.RaceRoomSet parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.RaceRoomSet().mergeFrom(input);
    }

    public static final class Participant extends MessageNano {
        public static volatile RoomExt.RaceRoomSet.Participant[] _emptyArray;
        public long uid;
        public String icon;
        public String nickName;

        public static RoomExt.RaceRoomSet.Participant[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomExt.RaceRoomSet.Participant[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Participant() {
            clear();
        }

        public RoomExt.RaceRoomSet.Participant clear() {
            this.uid = 0;
            this.icon = "";
            this.nickName = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.uid != 0L) {
                output.writeInt64(1, this.uid);
            }
            if (!this.icon.equals("")) {
                output.writeString(2, this.icon);
            }
            if (!this.nickName.equals("")) {
                output.writeString(3, this.nickName);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.uid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.uid);
            }
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
            }
            if (!this.nickName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.nickName);
            }
            return size;
        }

        @Override
        public RoomExt.RaceRoomSet.Participant mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.uid = input.readInt64();
                        break;
                    }
                    case 18: {
                        this.icon = input.readString();
                        break;
                    }
                    case 26: {
                        this.nickName = input.readString();
                        break;
                    }
                }
            }
        }

        public static RoomExt.RaceRoomSet.Participant parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomExt.RaceRoomSet.Participant(), data);
        }

        public static RoomExt.RaceRoomSet.Participant parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RoomExt.RaceRoomSet.Participant().mergeFrom(input);
        }
    }
}

public static final class RecreationRoomBgm extends MessageNano {
    public static volatile RoomExt.RecreationRoomBgm[] _emptyArray;

    public static RoomExt.RecreationRoomBgm[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.RecreationRoomBgm[0];
                }
            }
        }
        return _emptyArray;
    }

    public RecreationRoomBgm() {
        clear();
    }

    public RoomExt.RecreationRoomBgm clear() {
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
    public RoomExt.RecreationRoomBgm mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.RecreationRoomBgm parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.RecreationRoomBgm(), data);
    }

    public static RoomExt.RecreationRoomBgm parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.RecreationRoomBgm().mergeFrom(input);
    }
}

public static final class RefreshLiveRoomStateReq extends MessageNano {
    public static volatile RoomExt.RefreshLiveRoomStateReq[] _emptyArray;
    public long roomId;

    public static RoomExt.RefreshLiveRoomStateReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.RefreshLiveRoomStateReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public RefreshLiveRoomStateReq() {
        clear();
    }

    public RoomExt.RefreshLiveRoomStateReq clear() {
        this.roomId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.roomId != 0L) {
            output.writeInt64(1, this.roomId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.roomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
        }
        return size;
    }

    @Override
    public RoomExt.RefreshLiveRoomStateReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.roomId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static RoomExt.RefreshLiveRoomStateReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.RefreshLiveRoomStateReq(), data);
    }

    public static RoomExt.RefreshLiveRoomStateReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.RefreshLiveRoomStateReq().mergeFrom(input);
    }
}

public static final class RefreshLiveRoomStateRsp extends MessageNano {
    public static volatile RoomExt.RefreshLiveRoomStateRsp[] _emptyArray;
    public RoomExt.RefreshLiveRoomStateRsp.GameRoomInfo gameRoomInfo;
    public RoomExt.LiveRoomExtendData stateData;

    public static RoomExt.RefreshLiveRoomStateRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.RefreshLiveRoomStateRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public RefreshLiveRoomStateRsp() {
        clear();
    }

    public RoomExt.RefreshLiveRoomStateRsp clear() {
        this.gameRoomInfo = null;
        this.stateData = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gameRoomInfo != null) {
            output.writeMessage(1, this.gameRoomInfo);
        }
        if (this.stateData != null) {
            output.writeMessage(2, this.stateData);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameRoomInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.gameRoomInfo);
        }
        if (this.stateData != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.stateData);
        }
        return size;
    }

    @Override
    public RoomExt.RefreshLiveRoomStateRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    if (this.gameRoomInfo == null) {
                        this.gameRoomInfo = new RoomExt.RefreshLiveRoomStateRsp.GameRoomInfo();
                    }
                    input.readMessage(this.gameRoomInfo);
                    break;
                }
                case 18: {
                    if (this.stateData == null) {
                        this.stateData = new RoomExt.LiveRoomExtendData();
                    }
                    input.readMessage(this.stateData);
                    break;
                }
            }
        }
    }

    public static RoomExt.RefreshLiveRoomStateRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.RefreshLiveRoomStateRsp(), data);
    }

    public static RoomExt.RefreshLiveRoomStateRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.RefreshLiveRoomStateRsp().mergeFrom(input);
    }

    public static final class GameRoomInfo extends MessageNano {
        public static volatile RoomExt.RefreshLiveRoomStateRsp.GameRoomInfo[] _emptyArray;
        public Common.GameSimpleNode gameInfo;

        public static RoomExt.RefreshLiveRoomStateRsp.GameRoomInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomExt.RefreshLiveRoomStateRsp.GameRoomInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GameRoomInfo() {
            clear();
        }

        public RoomExt.RefreshLiveRoomStateRsp.GameRoomInfo clear() {
            this.gameInfo = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.gameInfo != null) {
                output.writeMessage(1, this.gameInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.gameInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.gameInfo);
            }
            return size;
        }

        @Override
        public RoomExt.RefreshLiveRoomStateRsp.GameRoomInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (this.gameInfo == null) {
                            this.gameInfo = new Common.GameSimpleNode();
                        }
                        input.readMessage(this.gameInfo);
                        break;
                    }
                }
            }
        }

        public static RoomExt.RefreshLiveRoomStateRsp.GameRoomInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomExt.RefreshLiveRoomStateRsp.GameRoomInfo(), data);
        }

        public static RoomExt.RefreshLiveRoomStateRsp.GameRoomInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RoomExt.RefreshLiveRoomStateRsp.GameRoomInfo().mergeFrom(input);
        }
    }
}

public static final class RequestStatusData extends MessageNano {
    public static volatile RoomExt.RequestStatusData[] _emptyArray;
    public long uid;
    public long remainingTimeSec;
    public long expireTimestamp;

    public static RoomExt.RequestStatusData[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.RequestStatusData[0];
                }
            }
        }
        return _emptyArray;
    }

    public RequestStatusData() {
        clear();
    }

    public RoomExt.RequestStatusData clear() {
        this.uid = 0;
        this.remainingTimeSec = 0;
        this.expireTimestamp = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.uid != 0L) {
            output.writeInt64(1, this.uid);
        }
        if (this.remainingTimeSec != 0L) {
            output.writeInt64(2, this.remainingTimeSec);
        }
        if (this.expireTimestamp != 0L) {
            output.writeInt64(3, this.expireTimestamp);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.uid != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.uid);
        }
        if (this.remainingTimeSec != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.remainingTimeSec);
        }
        if (this.expireTimestamp != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.expireTimestamp);
        }
        return size;
    }

    @Override
    public RoomExt.RequestStatusData mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.uid = input.readInt64();
                    break;
                }
                case 16: {
                    this.remainingTimeSec = input.readInt64();
                    break;
                }
                case 24: {
                    this.expireTimestamp = input.readInt64();
                    break;
                }
            }
        }
    }

    public static RoomExt.RequestStatusData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.RequestStatusData(), data);
    }

    public static RoomExt.RequestStatusData parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.RequestStatusData().mergeFrom(input);
    }
}

public static final class RequestStatusList extends MessageNano {
    public static volatile RoomExt.RequestStatusList[] _emptyArray;
    public RoomExt.RequestStatusData[] list;

    public static RoomExt.RequestStatusList[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.RequestStatusList[0];
                }
            }
        }
        return _emptyArray;
    }

    public RequestStatusList() {
        clear();
    }

    public RoomExt.RequestStatusList clear() {
        this.list = RoomExt.RequestStatusData.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.list != null && this.list.length > 0) {
            for (int i = 0; i < this.list.length; i++) {
                RoomExt.RequestStatusData element = this.list[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.list != null && this.list.length > 0) {
            for (int i = 0; i < this.list.length; i++) {
                RoomExt.RequestStatusData element = this.list[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public RoomExt.RequestStatusList mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.list == null ? 0 : this.list.length;
                    RoomExt.RequestStatusData[] newArray = new RoomExt.RequestStatusData[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.list, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new RoomExt.RequestStatusData();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new RoomExt.RequestStatusData();
                    input.readMessage(newArray[i]);
                    this.list = newArray;
                    break;
                }
            }
        }
    }

    public static RoomExt.RequestStatusList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.RequestStatusList(), data);
    }

    public static RoomExt.RequestStatusList parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.RequestStatusList().mergeFrom(input);
    }
}

public static final class ReturnControlReq extends MessageNano {
    public static volatile RoomExt.ReturnControlReq[] _emptyArray;

    public static RoomExt.ReturnControlReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.ReturnControlReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReturnControlReq() {
        clear();
    }

    public RoomExt.ReturnControlReq clear() {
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
    public RoomExt.ReturnControlReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.ReturnControlReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.ReturnControlReq(), data);
    }

    public static RoomExt.ReturnControlReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.ReturnControlReq().mergeFrom(input);
    }
}

public static final class ReturnControlRsp extends MessageNano {
    public static volatile RoomExt.ReturnControlRsp[] _emptyArray;

    public static RoomExt.ReturnControlRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.ReturnControlRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReturnControlRsp() {
        clear();
    }

    public RoomExt.ReturnControlRsp clear() {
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
    public RoomExt.ReturnControlRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.ReturnControlRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.ReturnControlRsp(), data);
    }

    public static RoomExt.ReturnControlRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.ReturnControlRsp().mergeFrom(input);
    }
}

public static final class RoomActivityInfo extends MessageNano {
    public static volatile RoomExt.RoomActivityInfo[] _emptyArray;
    public String icon;
    public String url;
    public long activityId;
    public String[] languages;

    public static RoomExt.RoomActivityInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.RoomActivityInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomActivityInfo() {
        clear();
    }

    public RoomExt.RoomActivityInfo clear() {
        this.icon = "";
        this.url = "";
        this.activityId = 0L;
        this.languages = WireFormatNano.EMPTY_STRING_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.icon.equals("")) {
            output.writeString(1, this.icon);
        }
        if (!this.url.equals("")) {
            output.writeString(2, this.url);
        }
        if (this.activityId != 0) {
            output.writeInt64(3, this.activityId);
        }
        if (this.languages != null) {
            for (String element : this.languages) {
                if (element != null) {
                    output.writeString(4, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.icon);
        }
        if (!this.url.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.url);
        }
        if (this.activityId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.activityId);
        }
        if (this.languages != null && this.languages.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (String element : this.languages) {
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            size += dataSize + dataCount;
        }
        return size;
    }

    @Override
    public RoomExt.RoomActivityInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    this.icon = input.readString();
                    break;
                }
                case 18: {
                    this.url = input.readString();
                    break;
                }
                case 24: {
                    this.activityId = input.readInt64();
                    break;
                }
                case 34: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = this.languages == null ? 0 : this.languages.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.languages, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.languages = newArray;
                    break;
                }
            }
        }
    }

    public static RoomExt.RoomActivityInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.RoomActivityInfo(), data);
    }

    public static RoomExt.RoomActivityInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.RoomActivityInfo().mergeFrom(input);
    }
}

public static final class RoomBanSpeakNotify extends MessageNano {
    public static volatile RoomExt.RoomBanSpeakNotify[] _emptyArray;

    public static RoomExt.RoomBanSpeakNotify[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.RoomBanSpeakNotify[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomBanSpeakNotify() {
        clear();
    }

    public RoomExt.RoomBanSpeakNotify clear() {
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
    public RoomExt.RoomBanSpeakNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.RoomBanSpeakNotify parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.RoomBanSpeakNotify(), data);
    }

    public static RoomExt.RoomBanSpeakNotify parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.RoomBanSpeakNotify().mergeFrom(input);
    }
}

public static final class RoomGiftRankInfo extends MessageNano {
    // Field types and numbers are guesses (session 9) from what the audience list reads: a
    // contribution count, a nameplate image address and a repeated makeup list.
    public static volatile RoomExt.RoomGiftRankInfo[] _emptyArray;
    public int rank;
    public String userName;
    public long contribution;
    public String userIcon;
    public String nameplateUrl;
    public long userId;
    public Common.UserMakeup[] makeups;
    public boolean canSetChair;

    public static RoomExt.RoomGiftRankInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.RoomGiftRankInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomGiftRankInfo() {
        clear();
    }

    public RoomExt.RoomGiftRankInfo clear() {
        this.rank = 0;
        this.userName = "";
        this.contribution = 0L;
        this.userIcon = "";
        this.nameplateUrl = "";
        this.userId = 0;
        this.makeups = Common.UserMakeup.emptyArray();
        this.canSetChair = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.rank != 0) {
            output.writeInt32(1, this.rank);
        }
        if (!this.userName.equals("")) {
            output.writeString(2, this.userName);
        }
        if (this.contribution != 0L) {
            output.writeInt64(3, this.contribution);
        }
        if (!this.userIcon.equals("")) {
            output.writeString(4, this.userIcon);
        }
        if (!this.nameplateUrl.equals("")) {
            output.writeString(5, this.nameplateUrl);
        }
        if (this.userId != 0L) {
            output.writeInt64(6, this.userId);
        }
        if (this.makeups != null) {
            for (Common.UserMakeup makeup : this.makeups) {
                if (makeup != null) {
                    output.writeMessage(7, makeup);
                }
            }
        }
        if (this.canSetChair) {
            output.writeBool(8, this.canSetChair);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.rank != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.rank);
        }
        if (!this.userName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.userName);
        }
        if (this.contribution != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.contribution);
        }
        if (!this.userIcon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.userIcon);
        }
        if (!this.nameplateUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.nameplateUrl);
        }
        if (this.userId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, this.userId);
        }
        if (this.makeups != null) {
            for (Common.UserMakeup makeup : this.makeups) {
                if (makeup != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(7, makeup);
                }
            }
        }
        if (this.canSetChair) {
            size += CodedOutputByteBufferNano.computeBoolSize(8, this.canSetChair);
        }
        return size;
    }

    @Override
    public RoomExt.RoomGiftRankInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.rank = input.readInt32();
                    break;
                }
                case 18: {
                    this.userName = input.readString();
                    break;
                }
                case 24: {
                    this.contribution = input.readInt64();
                    break;
                }
                case 34: {
                    this.userIcon = input.readString();
                    break;
                }
                case 42: {
                    this.nameplateUrl = input.readString();
                    break;
                }
                case 48: {
                    this.userId = input.readInt64();
                    break;
                }
                case 58: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                    int i = this.makeups == null ? 0 : this.makeups.length;
                    Common.UserMakeup[] newArray = new Common.UserMakeup[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.makeups, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new Common.UserMakeup();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new Common.UserMakeup();
                    input.readMessage(newArray[i]);
                    this.makeups = newArray;
                    break;
                }
                case 64: {
                    this.canSetChair = input.readBool();
                    break;
                }
            }
        }
    }

    public static RoomExt.RoomGiftRankInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.RoomGiftRankInfo(), data);
    }

    public static RoomExt.RoomGiftRankInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.RoomGiftRankInfo().mergeFrom(input);
    }
}

public static final class RoomImage extends MessageNano {
    public static volatile RoomExt.RoomImage[] _emptyArray;
    public long imageId;

    public static RoomExt.RoomImage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.RoomImage[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomImage() {
        clear();
    }

    public RoomExt.RoomImage clear() {
        this.imageId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.imageId != 0L) {
            output.writeInt64(1, this.imageId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.imageId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.imageId);
        }
        return size;
    }

    @Override
    public RoomExt.RoomImage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.imageId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static RoomExt.RoomImage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.RoomImage(), data);
    }

    public static RoomExt.RoomImage parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.RoomImage().mergeFrom(input);
    }
}

public static final class RoomSendGiftMsg extends MessageNano {
    public static volatile RoomExt.RoomSendGiftMsg[] _emptyArray;
    public boolean isMagic;
    public Common.PlayerSimple send;
    public Common.PlayerSimple receive;
    public long giftId;
    public int amount;
    public boolean isNotShowEffect;

    public static RoomExt.RoomSendGiftMsg[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.RoomSendGiftMsg[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomSendGiftMsg() {
        clear();
    }

    public RoomExt.RoomSendGiftMsg clear() {
        this.send = null;
        this.receive = null;
        this.giftId = 0;
        this.amount = 0;
        this.isNotShowEffect = false;
        this.isMagic = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.send != null) {
            output.writeMessage(1, this.send);
        }
        if (this.receive != null) {
            output.writeMessage(2, this.receive);
        }
        if (this.giftId != 0L) {
            output.writeInt64(3, this.giftId);
        }
        if (this.amount != 0) {
            output.writeInt32(4, this.amount);
        }
        if (this.isNotShowEffect) {
            output.writeBool(5, this.isNotShowEffect);
        }
        if (this.isMagic) {
            output.writeBool(6, this.isMagic);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.isMagic) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, this.isMagic);
        }
        if (this.send != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.send);
        }
        if (this.receive != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.receive);
        }
        if (this.giftId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.giftId);
        }
        if (this.amount != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.amount);
        }
        if (this.isNotShowEffect) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, this.isNotShowEffect);
        }
        return size;
    }

    @Override
    public RoomExt.RoomSendGiftMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 48: {
                    this.isMagic = input.readBool();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    if (this.send == null) {
                        this.send = new Common.PlayerSimple();
                    }
                    input.readMessage(this.send);
                    break;
                }
                case 18: {
                    if (this.receive == null) {
                        this.receive = new Common.PlayerSimple();
                    }
                    input.readMessage(this.receive);
                    break;
                }
                case 24: {
                    this.giftId = input.readInt64();
                    break;
                }
                case 32: {
                    this.amount = input.readInt32();
                    break;
                }
                case 40: {
                    this.isNotShowEffect = input.readBool();
                    break;
                }
            }
        }
    }

    public static RoomExt.RoomSendGiftMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.RoomSendGiftMsg(), data);
    }

    public static RoomExt.RoomSendGiftMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.RoomSendGiftMsg().mergeFrom(input);
    }
}

public static final class RoomTabConfig extends MessageNano {
    public static volatile RoomExt.RoomTabConfig[] _emptyArray;
    public String name;
    public String iconUrl;

    public static RoomExt.RoomTabConfig[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.RoomTabConfig[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomTabConfig() {
        clear();
    }

    public RoomExt.RoomTabConfig clear() {
        this.name = "";
        this.iconUrl = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.name.equals("")) {
            output.writeString(1, this.name);
        }
        if (!this.iconUrl.equals("")) {
            output.writeString(2, this.iconUrl);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
        }
        if (!this.iconUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.iconUrl);
        }
        return size;
    }

    @Override
    public RoomExt.RoomTabConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    this.name = input.readString();
                    break;
                }
                case 18: {
                    this.iconUrl = input.readString();
                    break;
                }
            }
        }
    }

    public static RoomExt.RoomTabConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.RoomTabConfig(), data);
    }

    public static RoomExt.RoomTabConfig parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.RoomTabConfig().mergeFrom(input);
    }
}

public static final class RoomViewInfo extends MessageNano {
    public static volatile RoomExt.RoomViewInfo[] _emptyArray;
    public String icon;
    public int sex;
    public String name;
    public RoomExt.RoomViewInfo.Country country;
    public long userId;

    public static RoomExt.RoomViewInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.RoomViewInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomViewInfo() {
        clear();
    }

    public RoomExt.RoomViewInfo clear() {
        this.icon = "";
        this.sex = 0;
        this.name = "";
        this.country = null;
        this.userId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.icon.equals("")) {
            output.writeString(1, this.icon);
        }
        if (this.sex != 0) {
            output.writeInt32(2, this.sex);
        }
        if (!this.name.equals("")) {
            output.writeString(3, this.name);
        }
        if (this.country != null) {
            output.writeMessage(4, this.country);
        }
        if (this.userId != 0L) {
            output.writeInt64(5, this.userId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.icon);
        }
        if (this.sex != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.sex);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
        }
        if (this.country != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.country);
        }
        if (this.userId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.userId);
        }
        return size;
    }

    @Override
    public RoomExt.RoomViewInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    this.icon = input.readString();
                    break;
                }
                case 16: {
                    this.sex = input.readInt32();
                    break;
                }
                case 26: {
                    this.name = input.readString();
                    break;
                }
                case 34: {
                    if (this.country == null) {
                        this.country = new RoomExt.RoomViewInfo.Country();
                    }
                    input.readMessage(this.country);
                    break;
                }
                case 40: {
                    this.userId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static RoomExt.RoomViewInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.RoomViewInfo(), data);
    }

    public static RoomExt.RoomViewInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.RoomViewInfo().mergeFrom(input);
    }

    public static final class Country extends MessageNano {
        public static volatile RoomExt.RoomViewInfo.Country[] _emptyArray;
        public String image;

        public static RoomExt.RoomViewInfo.Country[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomExt.RoomViewInfo.Country[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Country() {
            clear();
        }

        public RoomExt.RoomViewInfo.Country clear() {
            this.image = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.image.equals("")) {
                output.writeString(1, this.image);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.image.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.image);
            }
            return size;
        }

        @Override
        public RoomExt.RoomViewInfo.Country mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        this.image = input.readString();
                        break;
                    }
                }
            }
        }

        public static RoomExt.RoomViewInfo.Country parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomExt.RoomViewInfo.Country(), data);
        }

        public static RoomExt.RoomViewInfo.Country parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RoomExt.RoomViewInfo.Country().mergeFrom(input);
        }
    }
}

public static final class ScenePlayer extends MessageNano {
    public static volatile RoomExt.ScenePlayer[] _emptyArray;
    public int adminType;
    public long id;
    public String name;
    public int onlineState;
    public boolean chairBanSpeak;
    public boolean soundOnoff;
    public boolean chairSpeakOnoff;
    public boolean accompanyOnoff;
    public int sex;
    public String nameplateUrl;
    public Common.VipShowInfo vipShowInfo;
    public int wealthLevel2;
    public int charmLevel;
    public int createAt;
    public int flags;
    public Common.Effect[] effect;
    public int flags2;
    public Common.UserMakeup[] makeups;
    public String icon;
    /** Country of the player (flag image shown beside the name). */
    public Common.CountryInfo country;

    public static RoomExt.ScenePlayer[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.ScenePlayer[0];
                }
            }
        }
        return _emptyArray;
    }

    public ScenePlayer() {
        clear();
    }

    public RoomExt.ScenePlayer clear() {
        this.adminType = 0;
        this.id = 0;
        this.name = "";
        this.onlineState = 0;
        this.chairBanSpeak = false;
        this.soundOnoff = false;
        this.chairSpeakOnoff = false;
        this.accompanyOnoff = false;
        this.sex = 0;
        this.nameplateUrl = "";
        this.vipShowInfo = null;
        this.wealthLevel2 = 0;
        this.charmLevel = 0;
        this.createAt = 0;
        this.flags = 0;
        this.effect = Common.Effect.emptyArray();
        this.flags2 = 0;
        this.makeups = Common.UserMakeup.emptyArray();
        this.icon = "";
        this.country = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.adminType != 0) {
            output.writeInt32(1, this.adminType);
        }
        if (this.id != 0L) {
            output.writeInt64(2, this.id);
        }
        if (!this.name.equals("")) {
            output.writeString(3, this.name);
        }
        if (this.onlineState != 0) {
            output.writeInt32(4, this.onlineState);
        }
        if (this.chairBanSpeak) {
            output.writeBool(5, this.chairBanSpeak);
        }
        if (this.soundOnoff ) {
            output.writeBool(6, this.soundOnoff);
        }
        if (this.chairSpeakOnoff ) {
            output.writeBool(7, this.chairSpeakOnoff);
        }
        if (this.accompanyOnoff ) {
            output.writeBool(8, this.accompanyOnoff);
        }
        if (this.sex != 0) {
            output.writeInt32(9, this.sex);
        }
        if (!this.nameplateUrl.equals("")) {
            output.writeString(10, this.nameplateUrl);
        }
        if (this.vipShowInfo != null) {
            output.writeMessage(11, this.vipShowInfo);
        }
        if (this.wealthLevel2 != 0) {
            output.writeInt32(12, this.wealthLevel2);
        }
        if (this.charmLevel != 0) {
            output.writeInt32(13, this.charmLevel);
        }
        if (this.createAt != 0) {
            output.writeInt32(14, this.createAt);
        }
        if (this.flags != 0) {
            output.writeInt32(15, this.flags);
        }
        if (this.effect != null && this.effect.length > 0) {
            for (int i = 0; i < this.effect.length; i++) {
                Common.Effect element = this.effect[i];
                if (element != null) {
                    output.writeMessage(16, element);
                }
            }
        }
        if (this.flags2 != 0) {
            output.writeInt32(17, this.flags2);
        }
        if (this.makeups != null && this.makeups.length > 0) {
            for (int i = 0; i < this.makeups.length; i++) {
                Common.UserMakeup element = this.makeups[i];
                if (element != null) {
                    output.writeMessage(18, element);
                }
            }
        }
        if (!this.icon.equals("")) {
            output.writeString(19, this.icon);
        }
        if (this.country != null) {
            output.writeMessage(20, this.country);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.adminType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.adminType);
        }
        if (this.id != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.id);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
        }
        if (this.onlineState != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.onlineState);
        }
        if (this.chairBanSpeak) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, this.chairBanSpeak);
        }
        if (this.soundOnoff ) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, this.soundOnoff);
        }
        if (this.chairSpeakOnoff ) {
            size += CodedOutputByteBufferNano.computeBoolSize(7, this.chairSpeakOnoff);
        }
        if (this.accompanyOnoff ) {
            size += CodedOutputByteBufferNano.computeBoolSize(8, this.accompanyOnoff);
        }
        if (this.sex != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, this.sex);
        }
        if (!this.nameplateUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.nameplateUrl);
        }
        if (this.vipShowInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, this.vipShowInfo);
        }
        if (this.wealthLevel2 != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(12, this.wealthLevel2);
        }
        if (this.charmLevel != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(13, this.charmLevel);
        }
        if (this.createAt != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(14, this.createAt);
        }
        if (this.flags != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(15, this.flags);
        }
        if (this.effect != null && this.effect.length > 0) {
            for (int i = 0; i < this.effect.length; i++) {
                Common.Effect element = this.effect[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(16, element);
                }
            }
        }
        if (this.flags2 != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(17, this.flags2);
        }
        if (this.makeups != null && this.makeups.length > 0) {
            for (int i = 0; i < this.makeups.length; i++) {
                Common.UserMakeup element = this.makeups[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(18, element);
                }
            }
        }
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(19, this.icon);
        }
        if (this.country != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(20, this.country);
        }
        return size;
    }

    @Override
    public RoomExt.ScenePlayer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.adminType = input.readInt32();
                    break;
                }
                case 16: {
                    this.id = input.readInt64();
                    break;
                }
                case 26: {
                    this.name = input.readString();
                    break;
                }
                case 32: {
                    this.onlineState = input.readInt32();
                    break;
                }
                case 40: {
                    this.chairBanSpeak = input.readBool();
                    break;
                }
                case 48: {
                    this.soundOnoff = input.readBool();
                    break;
                }
                case 56: {
                    this.chairSpeakOnoff = input.readBool();
                    break;
                }
                case 64: {
                    this.accompanyOnoff = input.readBool();
                    break;
                }
                case 72: {
                    this.sex = input.readInt32();
                    break;
                }
                case 82: {
                    this.nameplateUrl = input.readString();
                    break;
                }
                case 162: {
                    if (this.country == null) {
                        this.country = new Common.CountryInfo();
                    }
                    input.readMessage(this.country);
                    break;
                }
                case 90: {
                    if (this.vipShowInfo == null) {
                        this.vipShowInfo = new Common.VipShowInfo();
                    }
                    input.readMessage(this.vipShowInfo);
                    break;
                }
                case 96: {
                    this.wealthLevel2 = input.readInt32();
                    break;
                }
                case 104: {
                    this.charmLevel = input.readInt32();
                    break;
                }
                case 112: {
                    this.createAt = input.readInt32();
                    break;
                }
                case 120: {
                    this.flags = input.readInt32();
                    break;
                }
                case 130: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 130);
                    int i = this.effect == null ? 0 : this.effect.length;
                    Common.Effect[] newArray = new Common.Effect[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.effect, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.Effect();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Common.Effect();
                    input.readMessage(newArray[i]);
                    this.effect = newArray;
                    break;
                }
                case 136: {
                    this.flags2 = input.readInt32();
                    break;
                }
                case 146: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 146);
                    int i = this.makeups == null ? 0 : this.makeups.length;
                    Common.UserMakeup[] newArray = new Common.UserMakeup[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.makeups, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.UserMakeup();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Common.UserMakeup();
                    input.readMessage(newArray[i]);
                    this.makeups = newArray;
                    break;
                }
                case 154: {
                    this.icon = input.readString();
                    break;
                }
            }
        }
    }

    public static RoomExt.ScenePlayer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.ScenePlayer(), data);
    }

    public static RoomExt.ScenePlayer parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.ScenePlayer().mergeFrom(input);
    }
}

public static final class SendControlRequestReq extends MessageNano {
    public static volatile RoomExt.SendControlRequestReq[] _emptyArray;

    public static RoomExt.SendControlRequestReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.SendControlRequestReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SendControlRequestReq() {
        clear();
    }

    public RoomExt.SendControlRequestReq clear() {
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
    public RoomExt.SendControlRequestReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.SendControlRequestReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.SendControlRequestReq(), data);
    }

    public static RoomExt.SendControlRequestReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.SendControlRequestReq().mergeFrom(input);
    }
}

public static final class SendControlRequestRsp extends MessageNano {
    public static volatile RoomExt.SendControlRequestRsp[] _emptyArray;

    public static RoomExt.SendControlRequestRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.SendControlRequestRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public SendControlRequestRsp() {
        clear();
    }

    public RoomExt.SendControlRequestRsp clear() {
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
    public RoomExt.SendControlRequestRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.SendControlRequestRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.SendControlRequestRsp(), data);
    }

    public static RoomExt.SendControlRequestRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.SendControlRequestRsp().mergeFrom(input);
    }
}

public static final class SetRoomNoticeReq extends MessageNano {
    public static volatile RoomExt.SetRoomNoticeReq[] _emptyArray;
    public String title;
    public String content;

    public static RoomExt.SetRoomNoticeReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.SetRoomNoticeReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SetRoomNoticeReq() {
        clear();
    }

    public RoomExt.SetRoomNoticeReq clear() {
        this.title = "";
        this.content = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.title.equals("")) {
            output.writeString(1, this.title);
        }
        if (!this.content.equals("")) {
            output.writeString(2, this.content);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
        }
        if (!this.content.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.content);
        }
        return size;
    }

    @Override
    public RoomExt.SetRoomNoticeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    this.title = input.readString();
                    break;
                }
                case 18: {
                    this.content = input.readString();
                    break;
                }
            }
        }
    }

    public static RoomExt.SetRoomNoticeReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.SetRoomNoticeReq(), data);
    }

    public static RoomExt.SetRoomNoticeReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.SetRoomNoticeReq().mergeFrom(input);
    }
}

public static final class SetRoomNoticeRes extends MessageNano {
    public static volatile RoomExt.SetRoomNoticeRes[] _emptyArray;

    public static RoomExt.SetRoomNoticeRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.SetRoomNoticeRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public SetRoomNoticeRes() {
        clear();
    }

    public RoomExt.SetRoomNoticeRes clear() {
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
    public RoomExt.SetRoomNoticeRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.SetRoomNoticeRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.SetRoomNoticeRes(), data);
    }

    public static RoomExt.SetRoomNoticeRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.SetRoomNoticeRes().mergeFrom(input);
    }
}

public static final class SetRoomReq extends MessageNano {
    public static volatile RoomExt.SetRoomReq[] _emptyArray;
    public String name;
    public int gamePayMode;
    public int gameId;
    public long channelId;

    public static RoomExt.SetRoomReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.SetRoomReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SetRoomReq() {
        clear();
    }

    public RoomExt.SetRoomReq clear() {
        this.name = "";
        this.gamePayMode = 0;
        this.gameId = 0;
        this.channelId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.name.equals("")) {
            output.writeString(1, this.name);
        }
        if (this.gamePayMode != 0) {
            output.writeInt32(2, this.gamePayMode);
        }
        if (this.gameId != 0) {
            output.writeInt32(3, this.gameId);
        }
        if (this.channelId != 0L) {
            output.writeInt64(4, this.channelId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
        }
        if (this.gamePayMode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.gamePayMode);
        }
        if (this.gameId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.gameId);
        }
        if (this.channelId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.channelId);
        }
        return size;
    }

    @Override
    public RoomExt.SetRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    this.name = input.readString();
                    break;
                }
                case 16: {
                    this.gamePayMode = input.readInt32();
                    break;
                }
                case 24: {
                    this.gameId = input.readInt32();
                    break;
                }
                case 32: {
                    this.channelId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static RoomExt.SetRoomReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.SetRoomReq(), data);
    }

    public static RoomExt.SetRoomReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.SetRoomReq().mergeFrom(input);
    }
}

public static final class SetRoomRes extends MessageNano {
    public static volatile RoomExt.SetRoomRes[] _emptyArray;
    public boolean isNeedBuy;
    public int goodsId;

    public static RoomExt.SetRoomRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.SetRoomRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public SetRoomRes() {
        clear();
    }

    public RoomExt.SetRoomRes clear() {
        this.isNeedBuy = false;
        this.goodsId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.isNeedBuy) {
            output.writeBool(1, this.isNeedBuy);
        }
        if (this.goodsId != 0) {
            output.writeInt32(2, this.goodsId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.isNeedBuy) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.isNeedBuy);
        }
        if (this.goodsId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.goodsId);
        }
        return size;
    }

    @Override
    public RoomExt.SetRoomRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.isNeedBuy = input.readBool();
                    break;
                }
                case 16: {
                    this.goodsId = input.readInt32();
                    break;
                }
            }
        }
    }

    public static RoomExt.SetRoomRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.SetRoomRes(), data);
    }

    public static RoomExt.SetRoomRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.SetRoomRes().mergeFrom(input);
    }
}

public static final class ShowGiftBannerData extends MessageNano {
    public static volatile RoomExt.ShowGiftBannerData[] _emptyArray;
    public int banner;
    public Common.GiftInfo giftInfo;
    public RoomExt.ShowGiftBannerData.SendUser sendUser;
    public RoomExt.ShowGiftBannerData.TargetUser targetUser;
    public int num;
    public boolean showTime;
    public int config;
    public RoomExt.ShowGiftBannerData.CurrentData currentData;

    public static RoomExt.ShowGiftBannerData[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.ShowGiftBannerData[0];
                }
            }
        }
        return _emptyArray;
    }

    public ShowGiftBannerData() {
        clear();
    }

    public RoomExt.ShowGiftBannerData clear() {
        this.banner = 0;
        this.giftInfo = null;
        this.sendUser = null;
        this.targetUser = null;
        this.num = 0;
        this.showTime = false;
        this.config = 0;
        this.currentData = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.banner != 0) {
            output.writeInt32(1, this.banner);
        }
        if (this.giftInfo != null) {
            output.writeMessage(2, this.giftInfo);
        }
        if (this.sendUser != null) {
            output.writeMessage(3, this.sendUser);
        }
        if (this.targetUser != null) {
            output.writeMessage(4, this.targetUser);
        }
        if (this.num != 0) {
            output.writeInt32(5, this.num);
        }
        if (this.showTime) {
            output.writeBool(6, this.showTime);
        }
        if (this.config != 0) {
            output.writeInt32(7, this.config);
        }
        if (this.currentData != null) {
            output.writeMessage(8, this.currentData);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.banner != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.banner);
        }
        if (this.giftInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.giftInfo);
        }
        if (this.sendUser != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.sendUser);
        }
        if (this.targetUser != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.targetUser);
        }
        if (this.num != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.num);
        }
        if (this.showTime) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, this.showTime);
        }
        if (this.config != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.config);
        }
        if (this.currentData != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, this.currentData);
        }
        return size;
    }

    @Override
    public RoomExt.ShowGiftBannerData mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.banner = input.readInt32();
                    break;
                }
                case 18: {
                    if (this.giftInfo == null) {
                        this.giftInfo = new Common.GiftInfo();
                    }
                    input.readMessage(this.giftInfo);
                    break;
                }
                case 26: {
                    if (this.sendUser == null) {
                        this.sendUser = new RoomExt.ShowGiftBannerData.SendUser();
                    }
                    input.readMessage(this.sendUser);
                    break;
                }
                case 34: {
                    if (this.targetUser == null) {
                        this.targetUser = new RoomExt.ShowGiftBannerData.TargetUser();
                    }
                    input.readMessage(this.targetUser);
                    break;
                }
                case 40: {
                    this.num = input.readInt32();
                    break;
                }
                case 48: {
                    this.showTime = input.readBool();
                    break;
                }
                case 56: {
                    this.config = input.readInt32();
                    break;
                }
                case 66: {
                    if (this.currentData == null) {
                        this.currentData = new RoomExt.ShowGiftBannerData.CurrentData();
                    }
                    input.readMessage(this.currentData);
                    break;
                }
            }
        }
    }

    public static RoomExt.ShowGiftBannerData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.ShowGiftBannerData(), data);
    }

    public static RoomExt.ShowGiftBannerData parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.ShowGiftBannerData().mergeFrom(input);
    }

    public static final class CurrentData extends MessageNano {
        public static volatile RoomExt.ShowGiftBannerData.CurrentData[] _emptyArray;
        public int value;

        public static RoomExt.ShowGiftBannerData.CurrentData[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomExt.ShowGiftBannerData.CurrentData[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CurrentData() {
            clear();
        }

        public RoomExt.ShowGiftBannerData.CurrentData clear() {
            this.value = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.value != 0) {
                output.writeInt32(1, this.value);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.value != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.value);
            }
            return size;
        }

        @Override
        public RoomExt.ShowGiftBannerData.CurrentData mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.value = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static RoomExt.ShowGiftBannerData.CurrentData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomExt.ShowGiftBannerData.CurrentData(), data);
        }

        public static RoomExt.ShowGiftBannerData.CurrentData parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RoomExt.ShowGiftBannerData.CurrentData().mergeFrom(input);
        }
    }

    public static final class SendUser extends MessageNano {
        public static volatile RoomExt.ShowGiftBannerData.SendUser[] _emptyArray;
        public String icon;
        public String nickname;
        public long id;

        public static RoomExt.ShowGiftBannerData.SendUser[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomExt.ShowGiftBannerData.SendUser[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SendUser() {
            clear();
        }

        public RoomExt.ShowGiftBannerData.SendUser clear() {
            this.icon = "";
            this.nickname = "";
            this.id = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.icon.equals("")) {
                output.writeString(1, this.icon);
            }
            if (!this.nickname.equals("")) {
                output.writeString(2, this.nickname);
            }
            if (this.id != 0L) {
                output.writeInt64(3, this.id);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.icon);
            }
            if (!this.nickname.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.nickname);
            }
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.id);
            }
            return size;
        }

        @Override
        public RoomExt.ShowGiftBannerData.SendUser mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        this.icon = input.readString();
                        break;
                    }
                    case 18: {
                        this.nickname = input.readString();
                        break;
                    }
                    case 24: {
                        this.id = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static RoomExt.ShowGiftBannerData.SendUser parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomExt.ShowGiftBannerData.SendUser(), data);
        }

        public static RoomExt.ShowGiftBannerData.SendUser parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RoomExt.ShowGiftBannerData.SendUser().mergeFrom(input);
        }
    }

    public static final class TargetUser extends MessageNano {
        public static volatile RoomExt.ShowGiftBannerData.TargetUser[] _emptyArray;
        public String nickname;
        public long id;

        public static RoomExt.ShowGiftBannerData.TargetUser[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomExt.ShowGiftBannerData.TargetUser[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TargetUser() {
            clear();
        }

        public RoomExt.ShowGiftBannerData.TargetUser clear() {
            this.nickname = "";
            this.id = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.nickname.equals("")) {
                output.writeString(1, this.nickname);
            }
            if (this.id != 0L) {
                output.writeInt64(2, this.id);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.nickname.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.nickname);
            }
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.id);
            }
            return size;
        }

        @Override
        public RoomExt.ShowGiftBannerData.TargetUser mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        this.nickname = input.readString();
                        break;
                    }
                    case 16: {
                        this.id = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static RoomExt.ShowGiftBannerData.TargetUser parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomExt.ShowGiftBannerData.TargetUser(), data);
        }

        public static RoomExt.ShowGiftBannerData.TargetUser parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RoomExt.ShowGiftBannerData.TargetUser().mergeFrom(input);
        }
    }
}

public static final class StartRacePatternReq extends MessageNano {
    public static volatile RoomExt.StartRacePatternReq[] _emptyArray;

    public static RoomExt.StartRacePatternReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.StartRacePatternReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public StartRacePatternReq() {
        clear();
    }

    public RoomExt.StartRacePatternReq clear() {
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
    public RoomExt.StartRacePatternReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.StartRacePatternReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.StartRacePatternReq(), data);
    }

    public static RoomExt.StartRacePatternReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.StartRacePatternReq().mergeFrom(input);
    }
}

public static final class StartRacePatternRes extends MessageNano {
    public static volatile RoomExt.StartRacePatternRes[] _emptyArray;

    public static RoomExt.StartRacePatternRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.StartRacePatternRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public StartRacePatternRes() {
        clear();
    }

    public RoomExt.StartRacePatternRes clear() {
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
    public RoomExt.StartRacePatternRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.StartRacePatternRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.StartRacePatternRes(), data);
    }

    public static RoomExt.StartRacePatternRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.StartRacePatternRes().mergeFrom(input);
    }
}

public static final class TakeBackControlReq extends MessageNano {
    public static volatile RoomExt.TakeBackControlReq[] _emptyArray;
    public long[] userIds;

    public static RoomExt.TakeBackControlReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.TakeBackControlReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public TakeBackControlReq() {
        clear();
    }

    public RoomExt.TakeBackControlReq clear() {
        this.userIds = WireFormatNano.EMPTY_LONG_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.userIds != null && this.userIds.length > 0) {
            for (int i = 0; i < this.userIds.length; i++) {
                output.writeInt64(1, this.userIds[i]);
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.userIds != null && this.userIds.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.userIds.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(this.userIds[i]);
            }
            size += dataSize;
            size += 1 * this.userIds.length;
        }
        return size;
    }

    @Override
    public RoomExt.TakeBackControlReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    int i = this.userIds == null ? 0 : this.userIds.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.userIds, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readInt64();
                        input.readTag();
                    }
                    newArray[i] = input.readInt64();
                    this.userIds = newArray;
                    break;
                }
                case 10: {
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt64();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    int i = this.userIds == null ? 0 : this.userIds.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.userIds, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readInt64();
                    }
                    this.userIds = newArray;
                    input.popLimit(limit);
                    break;
                }
            }
        }
    }

    public static RoomExt.TakeBackControlReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.TakeBackControlReq(), data);
    }

    public static RoomExt.TakeBackControlReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.TakeBackControlReq().mergeFrom(input);
    }
}

public static final class TakeBackControlRes extends MessageNano {
    public static volatile RoomExt.TakeBackControlRes[] _emptyArray;

    public static RoomExt.TakeBackControlRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.TakeBackControlRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public TakeBackControlRes() {
        clear();
    }

    public RoomExt.TakeBackControlRes clear() {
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
    public RoomExt.TakeBackControlRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.TakeBackControlRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.TakeBackControlRes(), data);
    }

    public static RoomExt.TakeBackControlRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.TakeBackControlRes().mergeFrom(input);
    }
}

public static final class TranslateContent extends MessageNano {
    public static volatile RoomExt.TranslateContent[] _emptyArray;
    public String content;
    public String lang;

    public static RoomExt.TranslateContent[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.TranslateContent[0];
                }
            }
        }
        return _emptyArray;
    }

    public TranslateContent() {
        clear();
    }

    public RoomExt.TranslateContent clear() {
        this.content = "";
        this.lang = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.content.equals("")) {
            output.writeString(1, this.content);
        }
        if (!this.lang.equals("")) {
            output.writeString(2, this.lang);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.content.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.content);
        }
        if (!this.lang.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.lang);
        }
        return size;
    }

    @Override
    public RoomExt.TranslateContent mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    this.content = input.readString();
                    break;
                }
                case 18: {
                    this.lang = input.readString();
                    break;
                }
            }
        }
    }

    public static RoomExt.TranslateContent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.TranslateContent(), data);
    }

    public static RoomExt.TranslateContent parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.TranslateContent().mergeFrom(input);
    }
}

public static final class TranslateReq extends MessageNano {
    public static volatile RoomExt.TranslateReq[] _emptyArray;
    public long roomId;
    public RoomExt.TranslateContent[] contents;

    public static RoomExt.TranslateReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.TranslateReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public TranslateReq() {
        clear();
    }

    public RoomExt.TranslateReq clear() {
        this.roomId = 0;
        this.contents = RoomExt.TranslateContent.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.roomId != 0L) {
            output.writeInt64(1, this.roomId);
        }
        if (this.contents != null && this.contents.length > 0) {
            for (int i = 0; i < this.contents.length; i++) {
                RoomExt.TranslateContent element = this.contents[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.roomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
        }
        if (this.contents != null && this.contents.length > 0) {
            for (int i = 0; i < this.contents.length; i++) {
                RoomExt.TranslateContent element = this.contents[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public RoomExt.TranslateReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.roomId = input.readInt64();
                    break;
                }
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.contents == null ? 0 : this.contents.length;
                    RoomExt.TranslateContent[] newArray = new RoomExt.TranslateContent[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.contents, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new RoomExt.TranslateContent();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new RoomExt.TranslateContent();
                    input.readMessage(newArray[i]);
                    this.contents = newArray;
                    break;
                }
            }
        }
    }

    public static RoomExt.TranslateReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.TranslateReq(), data);
    }

    public static RoomExt.TranslateReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.TranslateReq().mergeFrom(input);
    }
}

public static final class TranslateRes extends MessageNano {
    public static volatile RoomExt.TranslateRes[] _emptyArray;
    public int translationCardLeft;
    public String[] contents;

    public static RoomExt.TranslateRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt.TranslateRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public TranslateRes() {
        clear();
    }

    public RoomExt.TranslateRes clear() {
        this.translationCardLeft = 0;
        this.contents = WireFormatNano.EMPTY_STRING_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.translationCardLeft != 0) {
            output.writeInt32(2, this.translationCardLeft);
        }
        if (this.contents != null && this.contents.length > 0) {
            for (int i = 0; i < this.contents.length; i++) {
                String element = this.contents[i];
                if (element != null) {
                    output.writeString(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.translationCardLeft != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.translationCardLeft);
        }
        if (this.contents != null && this.contents.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.contents.length; i++) {
                String element = this.contents[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            size += 1 * dataCount;
        }
        return size;
    }

    @Override
    public RoomExt.TranslateRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 16: {
                    this.translationCardLeft = input.readInt32();
                    break;
                }
                case 10: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.contents == null ? 0 : this.contents.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.contents, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.contents = newArray;
                    break;
                }
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RoomExt.TranslateRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt.TranslateRes(), data);
    }

    public static RoomExt.TranslateRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt.TranslateRes().mergeFrom(input);
    }
}
}
