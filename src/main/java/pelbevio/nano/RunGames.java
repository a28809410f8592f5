/*
 * Defines three protobuf-nano messages that share one wire layout. Field 1 is a 64-bit gameId, and
 * fields 2 and 3 are 32-bit runTimeStamp and code. Each class writes only its non-zero fields in
 * field-number order, and computeSerializedSize adds up the same bytes. mergeFrom loops over tags
 * until readTag returns 0. The field numbers and types match across all three classes, so bytes
 * written by any one of them parse into any other with the same values. The parseFrom helpers
 * build a fresh instance through the constructor's clear() and merge the input into it.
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
 * Holder for the nested message classes; the private constructor keeps it from being instantiated.
 */
public final class RunGames {
    private RunGames() {}

public static final class RunGamesNotify extends MessageNano {
    /**
     * Shared zero-length array, created on first call to emptyArray(); volatile so the unlocked
     * null test in emptyArray sees a fully published array.
     */
    public static volatile RunGames.RunGamesNotify[] _emptyArray;
    public long gameId;
    public int runTimeStamp;
    public int code;

    /**
     * Double-checked lazy initialisation. The first test skips the lock once the array exists. The
     * second test, made under InternalNano's shared lock, stops two threads that both saw null
     * from each allocating. A zero-length array has no elements to change, so every caller gets
     * the same instance.
     */
    public static RunGames.RunGamesNotify[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RunGames.RunGamesNotify[0];
                }
            }
        }
        return _emptyArray;
    }

    public RunGamesNotify() {
        // Runs clear() so a new instance starts with every field at its default and the size cache
        // marked stale.
        clear();
    }

    public RunGames.RunGamesNotify clear() {
        this.gameId = 0;
        this.runTimeStamp = 0;
        this.code = 0;
        // -1 marks the cached serialized size as not yet computed, so the next size query
        // recomputes it instead of reusing a value from before the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Zero is the default and is not written, so a field set to 0 and a field never set
        // produce the same bytes and both parse back as 0. For example, gameId 300 costs the tag
        // byte 8 plus two varint bytes, 3 bytes in all.
        if (this.gameId != 0L) {
            output.writeInt64(1, this.gameId);
        }
        // A negative int32 is sign-extended on the wire and always takes ten varint bytes plus the
        // tag.
        if (this.runTimeStamp != 0) {
            output.writeInt32(2, this.runTimeStamp);
        }
        if (this.code != 0) {
            output.writeInt32(3, this.code);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Must add exactly the bytes writeTo emits. When this message sits inside another, the
        // length prefix written before it is taken from this sum. Example: gameId 300,
        // runTimeStamp 0 and code 1 give 3 + 0 + 2 = 5 bytes.
        int size = super.computeSerializedSize();
        if (this.gameId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
        }
        if (this.runTimeStamp != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.runTimeStamp);
        }
        if (this.code != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.code);
        }
        return size;
    }

    @Override
    public RunGames.RunGamesNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Loops until readTag returns 0 at the end of input. A field that appears twice keeps the
        // last value read. A field absent from the input keeps its current value rather than being
        // reset, so merging into a used object mixes old and new values.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Any unmatched tag is skipped and not stored, including a known field number
                    // sent with another wire type, so writing the object back drops it. A false
                    // result means the tag closed a group, and parsing stops with what has been
                    // read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 8 is (field 1 << 3) | wire type 0 (varint). Likewise 16 and 24 are fields 2
                // and 3 as varints.
                case 8: {
                    this.gameId = input.readInt64();
                    break;
                }
                case 16: {
                    this.runTimeStamp = input.readInt32();
                    break;
                }
                case 24: {
                    this.code = input.readInt32();
                    break;
                }
            }
        }
    }

    /**
     * Wraps the whole array as input; bytes that cannot be parsed surface as
     * InvalidProtocolBufferNanoException.
     */
    public static RunGames.RunGamesNotify parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RunGames.RunGamesNotify(), data);
    }

    /**
     * Reads until readTag returns 0, so the stream has to end, or be limited, where this message
     * ends.
     */
    public static RunGames.RunGamesNotify parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RunGames.RunGamesNotify().mergeFrom(input);
    }
}

/**
 * Same fields, numbers and encoding as RunGamesNotify, so the two classes read each other's bytes
 * unchanged.
 */
public static final class RunGamesRes extends MessageNano {
    public static volatile RunGames.RunGamesRes[] _emptyArray;
    public long gameId;
    public int runTimeStamp;
    public int code;

    public static RunGames.RunGamesRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RunGames.RunGamesRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public RunGamesRes() {
        clear();
    }

    public RunGames.RunGamesRes clear() {
        this.gameId = 0;
        this.runTimeStamp = 0;
        this.code = 0;
        // Resetting the cache here matters because clear() can be called on an object whose size
        // was already computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gameId != 0L) {
            output.writeInt64(1, this.gameId);
        }
        if (this.runTimeStamp != 0) {
            output.writeInt32(2, this.runTimeStamp);
        }
        if (this.code != 0) {
            output.writeInt32(3, this.code);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
        }
        if (this.runTimeStamp != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.runTimeStamp);
        }
        if (this.code != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.code);
        }
        return size;
    }

    /**
     * Same tag dispatch as RunGamesNotify.mergeFrom: 8, 16 and 24 fill fields 1 to 3, and anything
     * else is skipped.
     */
    @Override
    public RunGames.RunGamesRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.gameId = input.readInt64();
                    break;
                }
                case 16: {
                    this.runTimeStamp = input.readInt32();
                    break;
                }
                case 24: {
                    this.code = input.readInt32();
                    break;
                }
            }
        }
    }

    public static RunGames.RunGamesRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RunGames.RunGamesRes(), data);
    }

    public static RunGames.RunGamesRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RunGames.RunGamesRes().mergeFrom(input);
    }
}

/**
 * A third class with the RunGamesNotify layout; a change to a field number or type here stops its
 * bytes from matching the other two classes.
 */
public static final class RunGamesWindowRes extends MessageNano {
    public static volatile RunGames.RunGamesWindowRes[] _emptyArray;
    public long gameId;
    public int runTimeStamp;
    public int code;

    public static RunGames.RunGamesWindowRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RunGames.RunGamesWindowRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public RunGamesWindowRes() {
        clear();
    }

    public RunGames.RunGamesWindowRes clear() {
        this.gameId = 0;
        this.runTimeStamp = 0;
        this.code = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gameId != 0L) {
            output.writeInt64(1, this.gameId);
        }
        if (this.runTimeStamp != 0) {
            output.writeInt32(2, this.runTimeStamp);
        }
        if (this.code != 0) {
            output.writeInt32(3, this.code);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
        }
        if (this.runTimeStamp != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.runTimeStamp);
        }
        if (this.code != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.code);
        }
        return size;
    }

    /**
     * Parses the same three varint fields as its siblings. A later occurrence overwrites an
     * earlier one, and unknown tags are skipped.
     */
    @Override
    public RunGames.RunGamesWindowRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.gameId = input.readInt64();
                    break;
                }
                case 16: {
                    this.runTimeStamp = input.readInt32();
                    break;
                }
                case 24: {
                    this.code = input.readInt32();
                    break;
                }
            }
        }
    }

    /**
     * Creates a fresh instance so the parse does not merge into any existing object.
     */
    public static RunGames.RunGamesWindowRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RunGames.RunGamesWindowRes(), data);
    }

    public static RunGames.RunGamesWindowRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RunGames.RunGamesWindowRes().mergeFrom(input);
    }
}
}
