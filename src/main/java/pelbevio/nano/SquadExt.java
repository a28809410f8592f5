/*
 * Defines nano protocol-buffer messages for squad requests, responses and notifications. Several
 * carry no fields, some carry a single int64 id, one carries two int32 counters, and two wrap an
 * embedded SquadDetailInfo. Every class resets itself through clear in its constructor, writes and
 * sizes only fields that differ from zero or null, and parses by reading tags until end of input,
 * skipping tags it does not list. The field-less classes write nothing beyond what the base class
 * writes and ignore every field they receive. SquadDetailInfo declares no fields, so whatever is
 * nested inside a detail response is skipped on parse.
 */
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

public final class SquadExt {
    /**
     * The private constructor keeps this outer class from being instantiated; it only contains the
     * nested message types.
     */
    private SquadExt() {}

/**
 * Response wrapping one optional SquadDetailInfo in field 1; null means absent, and then nothing
 * is written for that field.
 */
public static final class GetSquadDetailInfoByIdRes extends MessageNano {
    public static volatile SquadExt.GetSquadDetailInfoByIdRes[] _emptyArray;
    public SquadExt.SquadDetailInfo squadInfo;

    /**
     * Double-checked locking on the library-wide lock yields one shared zero-length array. The
     * volatile field lets the unlocked first check see a fully built array; every class below
     * repeats this pattern.
     */
    public static SquadExt.GetSquadDetailInfoByIdRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SquadExt.GetSquadDetailInfoByIdRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetSquadDetailInfoByIdRes() {
        clear();
    }

    /**
     * Setting squadInfo to null, rather than clearing it in place, means a later mergeFrom
     * allocates a new instance.
     */
    public SquadExt.GetSquadDetailInfoByIdRes clear() {
        this.squadInfo = null;
        // -1 marks the cached size as stale, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    /**
     * writeMessage emits tag 10, then the nested message's size, then its bytes; that size comes
     * from the nested message's own size computation.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.squadInfo != null) {
            output.writeMessage(1, this.squadInfo);
        }
        super.writeTo(output);
    }

    /**
     * The early return equals adding the last field's size. An empty SquadDetailInfo still costs 2
     * bytes: tag 10 plus a length of 0.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.squadInfo != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(1, this.squadInfo);
        }
        return size;
    }

    /**
     * Tag 10 is field 1, length-delimited.
     */
    public SquadExt.GetSquadDetailInfoByIdRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // Reusing an existing squadInfo makes repeated field-1 records merge into one
                // instance instead of replacing it, as protobuf does for embedded messages.
                if (this.squadInfo == null) {
                    this.squadInfo = new SquadExt.SquadDetailInfo();
                }
                // readMessage reads a length prefix and limits the nested parse to that many
                // bytes.
                input.readMessage(this.squadInfo);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException for malformed or truncated bytes.
     */
    public static SquadExt.GetSquadDetailInfoByIdRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SquadExt.GetSquadDetailInfoByIdRes(), data);
    }

    /**
     * Parses from the stream's current position until its end or limit, propagating IOException
     * from the reader.
     */
    public static SquadExt.GetSquadDetailInfoByIdRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SquadExt.GetSquadDetailInfoByIdRes().mergeFrom(input);
    }
}

/**
 * Request with no fields. Having no writeTo or size override, it relies on the MessageNano base
 * for encoding, and parsing discards every field.
 */
public static final class GetSquadDetailInfoReq extends MessageNano {
    public static volatile SquadExt.GetSquadDetailInfoReq[] _emptyArray;

    public static SquadExt.GetSquadDetailInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SquadExt.GetSquadDetailInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetSquadDetailInfoReq() {
        clear();
    }

    public SquadExt.GetSquadDetailInfoReq clear() {
        this.cachedSize = -1;
        return this;
    }

    /**
     * Every non-zero tag goes straight to parseUnknownField, which skips it.
     */
    public SquadExt.GetSquadDetailInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static SquadExt.GetSquadDetailInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SquadExt.GetSquadDetailInfoReq(), data);
    }

    public static SquadExt.GetSquadDetailInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SquadExt.GetSquadDetailInfoReq().mergeFrom(input);
    }
}

/**
 * Same field number and type as GetSquadDetailInfoByIdRes, so bytes written by either one parse as
 * the other.
 */
public static final class GetSquadDetailInfoRes extends MessageNano {
    public static volatile SquadExt.GetSquadDetailInfoRes[] _emptyArray;
    public SquadExt.SquadDetailInfo squadInfo;

    public static SquadExt.GetSquadDetailInfoRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SquadExt.GetSquadDetailInfoRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetSquadDetailInfoRes() {
        clear();
    }

    public SquadExt.GetSquadDetailInfoRes clear() {
        this.squadInfo = null;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.squadInfo != null) {
            output.writeMessage(1, this.squadInfo);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.squadInfo != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(1, this.squadInfo);
        }
        return size;
    }

    public SquadExt.GetSquadDetailInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                if (this.squadInfo == null) {
                    this.squadInfo = new SquadExt.SquadDetailInfo();
                }
                input.readMessage(this.squadInfo);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static SquadExt.GetSquadDetailInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SquadExt.GetSquadDetailInfoRes(), data);
    }

    public static SquadExt.GetSquadDetailInfoRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SquadExt.GetSquadDetailInfoRes().mergeFrom(input);
    }
}

/**
 * Request carrying one int64 squadId as field 1; the value 0 is treated as absent.
 */
public static final class LeaveSquadReq extends MessageNano {
    public static volatile SquadExt.LeaveSquadReq[] _emptyArray;
    public long squadId;

    public static SquadExt.LeaveSquadReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SquadExt.LeaveSquadReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public LeaveSquadReq() {
        clear();
    }

    public SquadExt.LeaveSquadReq clear() {
        this.squadId = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Only exactly zero is omitted; a negative id is written as a ten-byte varint.
        if (this.squadId != 0) {
            output.writeInt64(1, this.squadId);
        }
        super.writeTo(output);
    }

    /**
     * Worked size: squadId 300 gives 1 tag byte plus a 2-byte varint (0xAC 0x02), so 3 bytes in
     * all.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.squadId != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(1, this.squadId);
        }
        return size;
    }

    public SquadExt.LeaveSquadReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1, varint; a second occurrence overwrites the first.
            if (tag == 8) {
                this.squadId = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static SquadExt.LeaveSquadReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SquadExt.LeaveSquadReq(), data);
    }

    public static SquadExt.LeaveSquadReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SquadExt.LeaveSquadReq().mergeFrom(input);
    }
}

/**
 * Field-less response: it writes nothing beyond the base class and skips every incoming field.
 */
public static final class LeaveSquadRes extends MessageNano {
    public static volatile SquadExt.LeaveSquadRes[] _emptyArray;

    public static SquadExt.LeaveSquadRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SquadExt.LeaveSquadRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public LeaveSquadRes() {
        clear();
    }

    public SquadExt.LeaveSquadRes clear() {
        this.cachedSize = -1;
        return this;
    }

    public SquadExt.LeaveSquadRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static SquadExt.LeaveSquadRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SquadExt.LeaveSquadRes(), data);
    }

    public static SquadExt.LeaveSquadRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SquadExt.LeaveSquadRes().mergeFrom(input);
    }
}

/**
 * Same layout as LeaveSquadReq, one int64 in field 1, so the two encodings are interchangeable on
 * the wire.
 */
public static final class LeaveSquadRoomReq extends MessageNano {
    public static volatile SquadExt.LeaveSquadRoomReq[] _emptyArray;
    public long squadId;

    public static SquadExt.LeaveSquadRoomReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SquadExt.LeaveSquadRoomReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public LeaveSquadRoomReq() {
        clear();
    }

    public SquadExt.LeaveSquadRoomReq clear() {
        this.squadId = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.squadId != 0) {
            output.writeInt64(1, this.squadId);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.squadId != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(1, this.squadId);
        }
        return size;
    }

    public SquadExt.LeaveSquadRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.squadId = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static SquadExt.LeaveSquadRoomReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SquadExt.LeaveSquadRoomReq(), data);
    }

    public static SquadExt.LeaveSquadRoomReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SquadExt.LeaveSquadRoomReq().mergeFrom(input);
    }
}

/**
 * Field-less response that behaves the same way as LeaveSquadRes.
 */
public static final class LeaveSquadRoomRes extends MessageNano {
    public static volatile SquadExt.LeaveSquadRoomRes[] _emptyArray;

    public static SquadExt.LeaveSquadRoomRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SquadExt.LeaveSquadRoomRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public LeaveSquadRoomRes() {
        clear();
    }

    public SquadExt.LeaveSquadRoomRes clear() {
        this.cachedSize = -1;
        return this;
    }

    public SquadExt.LeaveSquadRoomRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static SquadExt.LeaveSquadRoomRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SquadExt.LeaveSquadRoomRes(), data);
    }

    public static SquadExt.LeaveSquadRoomRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SquadExt.LeaveSquadRoomRes().mergeFrom(input);
    }
}

/**
 * Notification with two int32 counters in fields 1 and 2, each omitted when it is 0.
 */
public static final class NotifySquadMsgNumInfo extends MessageNano {
    public static volatile SquadExt.NotifySquadMsgNumInfo[] _emptyArray;
    public int applyMsgNum;
    public int startGameMsgNum;

    public static SquadExt.NotifySquadMsgNumInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SquadExt.NotifySquadMsgNumInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public NotifySquadMsgNumInfo() {
        clear();
    }

    public SquadExt.NotifySquadMsgNumInfo clear() {
        this.applyMsgNum = 0;
        this.startGameMsgNum = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Output order is field 1 then field 2, though mergeFrom accepts them in either order.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.applyMsgNum != 0) {
            output.writeInt32(1, this.applyMsgNum);
        }
        if (this.startGameMsgNum != 0) {
            output.writeInt32(2, this.startGameMsgNum);
        }
        super.writeTo(output);
    }

    /**
     * Returning early on field 2 works because it is the last field; e.g. counts 3 and 5 give 2 +
     * 2 = 4 bytes.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.applyMsgNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.applyMsgNum);
        }
        if (this.startGameMsgNum != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(2, this.startGameMsgNum);
        }
        return size;
    }

    public SquadExt.NotifySquadMsgNumInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 8 and 16 are fields 1 and 2 with varint wire type.
            if (tag == 8) {
                this.applyMsgNum = input.readInt32();
            } else if (tag == 16) {
                this.startGameMsgNum = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static SquadExt.NotifySquadMsgNumInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SquadExt.NotifySquadMsgNumInfo(), data);
    }

    public static SquadExt.NotifySquadMsgNumInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SquadExt.NotifySquadMsgNumInfo().mergeFrom(input);
    }
}

/**
 * Notification holding a single int64 squadId in field 1, encoded the same way as LeaveSquadReq.
 */
public static final class NotifyUserSquadStatus extends MessageNano {
    public static volatile SquadExt.NotifyUserSquadStatus[] _emptyArray;
    public long squadId;

    public static SquadExt.NotifyUserSquadStatus[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SquadExt.NotifyUserSquadStatus[0];
                }
            }
        }
        return _emptyArray;
    }

    public NotifyUserSquadStatus() {
        clear();
    }

    public SquadExt.NotifyUserSquadStatus clear() {
        this.squadId = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.squadId != 0) {
            output.writeInt64(1, this.squadId);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.squadId != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(1, this.squadId);
        }
        return size;
    }

    public SquadExt.NotifyUserSquadStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.squadId = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static SquadExt.NotifyUserSquadStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SquadExt.NotifyUserSquadStatus(), data);
    }

    public static SquadExt.NotifyUserSquadStatus parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SquadExt.NotifyUserSquadStatus().mergeFrom(input);
    }
}

/**
 * Message with no fields of its own, embedded by both detail responses. Anything a sender nests
 * inside it is skipped on parse, and re-encoding yields an empty body.
 */
public static final class SquadDetailInfo extends MessageNano {
    public static volatile SquadExt.SquadDetailInfo[] _emptyArray;

    public static SquadExt.SquadDetailInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SquadExt.SquadDetailInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public SquadDetailInfo() {
        clear();
    }

    public SquadExt.SquadDetailInfo clear() {
        this.cachedSize = -1;
        return this;
    }

    /**
     * Both overrides only delegate to the base class, so output and size are those of MessageNano
     * alone.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    /**
     * Skips each tag until end of input or an end-group tag. Under readMessage, the pushed limit
     * makes readTag return 0 at the nested message's end.
     */
    @Override
    public SquadExt.SquadDetailInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static SquadExt.SquadDetailInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SquadExt.SquadDetailInfo(), data);
    }

    public static SquadExt.SquadDetailInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SquadExt.SquadDetailInfo().mergeFrom(input);
    }
}

/**
 * Field-less message with the same behaviour as SquadDetailInfo.
 */
public static final class SquadLangInfo extends MessageNano {
    public static volatile SquadExt.SquadLangInfo[] _emptyArray;

    public static SquadExt.SquadLangInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SquadExt.SquadLangInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public SquadLangInfo() {
        clear();
    }

    public SquadExt.SquadLangInfo clear() {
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
    public SquadExt.SquadLangInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    /**
     * Empty input and input made only of unknown fields both yield an instance equal to a new one.
     */
    public static SquadExt.SquadLangInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SquadExt.SquadLangInfo(), data);
    }

    public static SquadExt.SquadLangInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SquadExt.SquadLangInfo().mergeFrom(input);
    }
}
}
