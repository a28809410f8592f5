/*
 * Defines protobuf-nano message classes for archive and archive-folder requests and responses, all
 * nested in the ArchiveExt holder, each carrying its own wire encoding. Every class follows one
 * cycle: the constructor calls clear() to set defaults, computeSerializedSize and writeTo visit
 * the same fields in field-number order and skip default values, and mergeFrom reads tags until
 * input ends, overwriting scalars and appending to repeated arrays. GetArchiveListRes nests
 * ArchiveFolderInfo, which nests ArchiveInfo, so sizing, writing and parsing recurse down that
 * chain. The lazily built _emptyArray instances give repeated fields a non-null default without
 * allocating.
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

/**
 * Holder with no state of its own; it only scopes the nested static message classes.
 */
public final class ArchiveExt {
    /**
     * Private so the holder cannot be constructed; callers use only the nested types.
     */
    private ArchiveExt() {}

/**
 * Request carrying one int64 field, number 1, held in archiveId; an all-default instance encodes
 * to zero bytes.
 */
public static final class DelArchiveShareReq extends MessageNano {
    /**
     * Shared zero-length array, created on first use; volatile so a thread reading it outside the
     * lock sees a fully published array.
     */
    public static volatile ArchiveExt.DelArchiveShareReq[] _emptyArray;
    public long archiveId;

    public DelArchiveShareReq() {
        // Routing through clear() gives a new instance and a reused, cleared instance the same
        // starting state.
        clear();
    }

    public static ArchiveExt.DelArchiveShareReq[] emptyArray() {
        // Double-checked locking: the unlocked check keeps the common path lock-free, and the
        // second check inside the lock stops two threads that both saw null from each assigning a
        // new array. The lock is the library-wide InternalNano.LAZY_INIT_LOCK, shared by every
        // class here.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ArchiveExt.DelArchiveShareReq[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Parses a complete byte array into a fresh instance through the library helper, which wraps
     * the bytes in a CodedInputByteBufferNano and runs mergeFrom; malformed input surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static ArchiveExt.DelArchiveShareReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ArchiveExt.DelArchiveShareReq(), data);
    }

    /**
     * Resets the field to its default and returns this so calls can be chained.
     */
    public ArchiveExt.DelArchiveShareReq clear() {
        this.archiveId = 0L;
        // -1 marks the cached size as stale, so the next getSerializedSize or getCachedSize
        // recomputes it rather than returning a size from before the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        // Starts from whatever the base class writes itself; for plain MessageNano that is 0.
        int computeSerializedSize = super.computeSerializedSize();
        long archiveId = this.archiveId;
        // A zero archiveId is omitted, matching writeTo. Otherwise the cost is one tag byte plus
        // the varint: archiveId 300 gives 1 + 2 = 3 bytes, while any negative value takes 1 + 10 =
        // 11 bytes because int64 varints are sign-extended to 64 bits.
        return archiveId != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(1, archiveId) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        long archiveId = this.archiveId;
        // Must use the same condition as computeSerializedSize; if they disagreed, the length
        // prefix an enclosing message writes from the size would not match the bytes written here.
        if (archiveId != 0) {
            codedOutputByteBufferNano.writeInt64(1, archiveId);
        }
        // Base output, if any, follows the declared fields.
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ArchiveExt.DelArchiveShareReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        // One tag per iteration until the input is exhausted or an end-group tag stops the parse.
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // readTag returns 0 at end of input, or at the limit of the current nested message,
            // which ends a normal parse.
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is field 1 with varint wire type, (1 << 3) | 0; anything else, including field
            // 1 sent with another wire type, falls to the unknown-field path.
            if (readTag != 8) {
                // parseUnknownField skips the field's bytes without keeping them; it returns false
                // only for an end-group tag, which ends this message.
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                // A repeated occurrence overwrites the earlier value, so the last archiveId on the
                // wire wins.
                this.archiveId = codedInputByteBufferNano.readInt64();
            }
        }
    }

    /**
     * Stream form for reading this message out of a larger buffer; it runs mergeFrom on a fresh
     * instance and adds no end-of-input check of its own.
     */
    public static ArchiveExt.DelArchiveShareReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ArchiveExt.DelArchiveShareReq().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Response with the same single int64 field 1 and the same encode, size and parse rules as
 * DelArchiveShareReq, so bytes written by either class parse into the other.
 */
public static final class DelArchiveShareRes extends MessageNano {
    public static volatile ArchiveExt.DelArchiveShareRes[] _emptyArray;
    /**
     * Zero is never written, so a sent 0 and an absent field parse to the same value.
     */
    public long archiveId;

    public DelArchiveShareRes() {
        clear();
    }

    public static ArchiveExt.DelArchiveShareRes[] emptyArray() {
        // Same lazy, double-checked creation under the shared library lock.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ArchiveExt.DelArchiveShareRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ArchiveExt.DelArchiveShareRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ArchiveExt.DelArchiveShareRes(), data);
    }

    public ArchiveExt.DelArchiveShareRes clear() {
        this.archiveId = 0L;
        // Marks the size cache stale so a reset instance does not report its old encoded size.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long archiveId = this.archiveId;
        // Same size rule as the request: archiveId 1 costs 2 bytes, one tag byte plus one varint
        // byte.
        return archiveId != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(1, archiveId) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        long archiveId = this.archiveId;
        // Skips zero, consistent with the size computed above.
        if (archiveId != 0) {
            codedOutputByteBufferNano.writeInt64(1, archiveId);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ArchiveExt.DelArchiveShareRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Anything other than tag 8 is skipped; an end-group tag ends the parse.
            if (readTag != 8) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                // Last occurrence of field 1 wins.
                this.archiveId = codedInputByteBufferNano.readInt64();
            }
        }
    }

    /**
     * Parses from a stream into a new instance without clearing anything shared.
     */
    public static ArchiveExt.DelArchiveShareRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ArchiveExt.DelArchiveShareRes().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Request holding one int64 field 1 in archiveId; its wire layout matches the other single-field
 * archiveId messages here.
 */
public static final class DelExchangeArchiveReq extends MessageNano {
    public static volatile ArchiveExt.DelExchangeArchiveReq[] _emptyArray;
    /**
     * Defaults to 0, which is also how an absent field parses.
     */
    public long archiveId;

    public DelExchangeArchiveReq() {
        clear();
    }

    public static ArchiveExt.DelExchangeArchiveReq[] emptyArray() {
        // Shared zero-length array, created once under the library lock.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ArchiveExt.DelExchangeArchiveReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ArchiveExt.DelExchangeArchiveReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ArchiveExt.DelExchangeArchiveReq(), data);
    }

    public ArchiveExt.DelExchangeArchiveReq clear() {
        this.archiveId = 0L;
        // Stale-size marker; see DelArchiveShareReq.clear.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long archiveId = this.archiveId;
        // Zero contributes nothing; a value below 128 costs 2 bytes, a negative one 11.
        return archiveId != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(1, archiveId) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        long archiveId = this.archiveId;
        // Same condition as the size method so both agree on whether field 1 is present.
        if (archiveId != 0) {
            codedOutputByteBufferNano.writeInt64(1, archiveId);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ArchiveExt.DelExchangeArchiveReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint; other tags go to the skip path.
            if (readTag != 8) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                // Overwrites any earlier value in this same input.
                this.archiveId = codedInputByteBufferNano.readInt64();
            }
        }
    }

    /**
     * Builds a new instance and merges the stream into it.
     */
    public static ArchiveExt.DelExchangeArchiveReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ArchiveExt.DelExchangeArchiveReq().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Response with one int64 field 1 (archiveId), encoded and parsed exactly like its request
 * counterpart.
 */
public static final class DelExchangeArchiveRes extends MessageNano {
    public static volatile ArchiveExt.DelExchangeArchiveRes[] _emptyArray;
    /**
     * Zero means absent on the wire.
     */
    public long archiveId;

    public DelExchangeArchiveRes() {
        clear();
    }

    public static ArchiveExt.DelExchangeArchiveRes[] emptyArray() {
        // Lazily created shared empty array.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ArchiveExt.DelExchangeArchiveRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ArchiveExt.DelExchangeArchiveRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ArchiveExt.DelExchangeArchiveRes(), data);
    }

    public ArchiveExt.DelExchangeArchiveRes clear() {
        this.archiveId = 0L;
        // Invalidates the cached size after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long archiveId = this.archiveId;
        // Size is 0 when archiveId is 0, else tag byte plus varint length.
        return archiveId != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(1, archiveId) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        long archiveId = this.archiveId;
        // Omits the default value, matching computeSerializedSize.
        if (archiveId != 0) {
            codedOutputByteBufferNano.writeInt64(1, archiveId);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ArchiveExt.DelExchangeArchiveRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Unknown or mistyped tags are skipped; end-group stops the loop.
            if (readTag != 8) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                // Last value on the wire wins.
                this.archiveId = codedInputByteBufferNano.readInt64();
            }
        }
    }

    /**
     * Stream form of parseFrom.
     */
    public static ArchiveExt.DelExchangeArchiveRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ArchiveExt.DelExchangeArchiveRes().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Request with two int64 fields, gameId as field 1 and folderId as field 2; they are declared in
 * reverse order but always encoded in field-number order.
 */
public static final class DeleteArchiveFolderReq extends MessageNano {
    public static volatile ArchiveExt.DeleteArchiveFolderReq[] _emptyArray;
    /**
     * Field 2; zero means absent.
     */
    public long folderId;
    /**
     * Field 1; zero means absent.
     */
    public long gameId;

    public DeleteArchiveFolderReq() {
        clear();
    }

    public static ArchiveExt.DeleteArchiveFolderReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ArchiveExt.DeleteArchiveFolderReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ArchiveExt.DeleteArchiveFolderReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ArchiveExt.DeleteArchiveFolderReq(), data);
    }

    public ArchiveExt.DeleteArchiveFolderReq clear() {
        // Both fields back to 0, so an empty encoding parses to an instance equal to a cleared
        // one.
        this.gameId = 0L;
        this.folderId = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long gameId = this.gameId;
        // Each field is sized independently: gameId 5 with folderId 0 totals 2 bytes, and gameId 5
        // with folderId 200 totals 2 + 3 = 5 bytes.
        if (gameId != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, gameId);
        }
        long folderId = this.folderId;
        // Field 2 uses tag (2 << 3) | 0, still one byte, so its cost is 1 plus the varint length.
        return folderId != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(2, folderId) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Written in field-number order; mergeFrom accepts the fields in any order.
        long gameId = this.gameId;
        if (gameId != 0) {
            codedOutputByteBufferNano.writeInt64(1, gameId);
        }
        long folderId = this.folderId;
        if (folderId != 0) {
            codedOutputByteBufferNano.writeInt64(2, folderId);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ArchiveExt.DeleteArchiveFolderReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is field 1 and tag 16 is field 2, both varint; only those exact tags are
            // decoded.
            if (readTag != 8) {
                if (readTag != 16) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    // Field 2 read as int64; last occurrence wins.
                    this.folderId = codedInputByteBufferNano.readInt64();
                }
            } else {
                // Field 1 read as int64; last occurrence wins.
                this.gameId = codedInputByteBufferNano.readInt64();
            }
        }
    }

    public static ArchiveExt.DeleteArchiveFolderReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ArchiveExt.DeleteArchiveFolderReq().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Response with no fields; it overrides neither writeTo nor computeSerializedSize, so it encodes
 * to zero bytes and parsing only skips input.
 */
public static final class DeleteArchiveFolderRes extends MessageNano {
    public static volatile ArchiveExt.DeleteArchiveFolderRes[] _emptyArray;

    public DeleteArchiveFolderRes() {
        clear();
    }

    public static ArchiveExt.DeleteArchiveFolderRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ArchiveExt.DeleteArchiveFolderRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ArchiveExt.DeleteArchiveFolderRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ArchiveExt.DeleteArchiveFolderRes(), data);
    }

    public ArchiveExt.DeleteArchiveFolderRes clear() {
        // Only the size cache needs resetting since there are no fields.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ArchiveExt.DeleteArchiveFolderRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        int readTag;
        // Reads tags and skips each field until readTag gives 0 at end of input.
        do {
            readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
        } while (WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag));
        // Reached when parseUnknownField returns false on an end-group tag.
        return this;
    }

    public static ArchiveExt.DeleteArchiveFolderRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ArchiveExt.DeleteArchiveFolderRes().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Request with int64 gameId as field 1 and int64 archiveId as field 2; same wire layout as
 * DeleteArchiveFolderReq.
 */
public static final class DeleteArchiveReq extends MessageNano {
    public static volatile ArchiveExt.DeleteArchiveReq[] _emptyArray;
    /**
     * Field 2; zero means absent.
     */
    public long archiveId;
    /**
     * Field 1; zero means absent.
     */
    public long gameId;

    public DeleteArchiveReq() {
        clear();
    }

    public static ArchiveExt.DeleteArchiveReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ArchiveExt.DeleteArchiveReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ArchiveExt.DeleteArchiveReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ArchiveExt.DeleteArchiveReq(), data);
    }

    public ArchiveExt.DeleteArchiveReq clear() {
        // Resets both ids to 0 and marks the size stale.
        this.gameId = 0L;
        this.archiveId = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long gameId = this.gameId;
        // gameId counted only when non-zero, as writeTo does.
        if (gameId != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, gameId);
        }
        long archiveId = this.archiveId;
        // archiveId 1 adds 2 bytes; a negative value adds 11.
        return archiveId != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(2, archiveId) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        long gameId = this.gameId;
        // Field-number order: gameId first, then archiveId.
        if (gameId != 0) {
            codedOutputByteBufferNano.writeInt64(1, gameId);
        }
        long archiveId = this.archiveId;
        if (archiveId != 0) {
            codedOutputByteBufferNano.writeInt64(2, archiveId);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ArchiveExt.DeleteArchiveReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 8 maps to gameId, tag 16 to archiveId; other tags are skipped.
            if (readTag != 8) {
                if (readTag != 16) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    // Last archiveId on the wire wins.
                    this.archiveId = codedInputByteBufferNano.readInt64();
                }
            } else {
                // Last gameId on the wire wins.
                this.gameId = codedInputByteBufferNano.readInt64();
            }
        }
    }

    /**
     * Stream variant of parseFrom.
     */
    public static ArchiveExt.DeleteArchiveReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ArchiveExt.DeleteArchiveReq().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Empty response, like DeleteArchiveFolderRes: zero bytes on the wire, parsing only skips.
 */
public static final class DeleteArchiveRes extends MessageNano {
    public static volatile ArchiveExt.DeleteArchiveRes[] _emptyArray;

    public DeleteArchiveRes() {
        clear();
    }

    public static ArchiveExt.DeleteArchiveRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ArchiveExt.DeleteArchiveRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ArchiveExt.DeleteArchiveRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ArchiveExt.DeleteArchiveRes(), data);
    }

    public ArchiveExt.DeleteArchiveRes clear() {
        // No fields to reset, only the size cache.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ArchiveExt.DeleteArchiveRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        int readTag;
        // Skip loop: ends on tag 0 or when parseUnknownField reports an end-group tag.
        do {
            readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
        } while (WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag));
        // End-group path; the instance stays unchanged.
        return this;
    }

    public static ArchiveExt.DeleteArchiveRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ArchiveExt.DeleteArchiveRes().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Request with one int64 field 1 in archiveId, same layout and rules as the other single-id
 * messages.
 */
public static final class ExchangeArchiveReq extends MessageNano {
    public static volatile ArchiveExt.ExchangeArchiveReq[] _emptyArray;
    public long archiveId;

    public ExchangeArchiveReq() {
        clear();
    }

    public static ArchiveExt.ExchangeArchiveReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ArchiveExt.ExchangeArchiveReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ArchiveExt.ExchangeArchiveReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ArchiveExt.ExchangeArchiveReq(), data);
    }

    public ArchiveExt.ExchangeArchiveReq clear() {
        // Resets archiveId and invalidates the cached size.
        this.archiveId = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long archiveId = this.archiveId;
        // Omits archiveId when 0; otherwise tag byte plus varint.
        return archiveId != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(1, archiveId) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        long archiveId = this.archiveId;
        if (archiveId != 0) {
            codedOutputByteBufferNano.writeInt64(1, archiveId);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ArchiveExt.ExchangeArchiveReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint; everything else is skipped.
            if (readTag != 8) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                // Overwrites on each occurrence.
                this.archiveId = codedInputByteBufferNano.readInt64();
            }
        }
    }

    public static ArchiveExt.ExchangeArchiveReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ArchiveExt.ExchangeArchiveReq().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Folder record with scalars folderId (1), isUse (2), folderType (5) and isNewShare (6), plus two
 * repeated ArchiveInfo lists: archiveList (3) and manualArchiveList (4). Lists are encoded as one
 * length-delimited record per element.
 */
public static final class ArchiveFolderInfo extends MessageNano {
    public static volatile ArchiveExt.ArchiveFolderInfo[] _emptyArray;
    /**
     * Field 4; clear() sets it to the shared empty array, and parsing replaces it with a larger
     * array rather than mutating in place.
     */
    public ArchiveExt.ArchiveInfo[] manualArchiveList;
    public long folderId;
    public boolean isUse;
    /**
     * Field 3; same ownership rules as manualArchiveList.
     */
    public ArchiveExt.ArchiveInfo[] archiveList;
    public int folderType;
    public boolean isNewShare;

    /**
     * Also the default for GetArchiveListRes.archiveFolderList.
     */
    public static ArchiveExt.ArchiveFolderInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ArchiveExt.ArchiveFolderInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public ArchiveFolderInfo() {
        clear();
    }

    public ArchiveExt.ArchiveFolderInfo clear() {
        // Scalars to defaults; lists to the shared empty array, which is zero-length so no caller
        // can store into it.
        this.folderId = 0;
        this.isUse = false;
        this.archiveList = ArchiveExt.ArchiveInfo.emptyArray();
        this.manualArchiveList = ArchiveExt.ArchiveInfo.emptyArray();
        this.folderType = 0;
        this.isNewShare = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in number order 1 to 6, independent of the order of the switch in
        // mergeFrom.
        if (this.folderId != 0L) {
            output.writeInt64(1, this.folderId);
        }
        if (this.isUse) {
            // A bool is written only when true; it costs 2 bytes, tag plus one value byte.
            output.writeBool(2, this.isUse);
        }
        // A null array and null elements are both skipped, so a list with gaps encodes as just its
        // non-null entries.
        if (this.archiveList != null && this.archiveList.length > 0) {
            for (int i = 0; i < this.archiveList.length; i++) {
                ArchiveExt.ArchiveInfo element = this.archiveList[i];
                if (element != null) {
                    // writeMessage writes tag 26, the element's length from its cached size, then
                    // the element itself, which recurses into ArchiveInfo.writeTo.
                    output.writeMessage(3, element);
                }
            }
        }
        if (this.manualArchiveList != null && this.manualArchiveList.length > 0) {
            for (int i = 0; i < this.manualArchiveList.length; i++) {
                ArchiveExt.ArchiveInfo element = this.manualArchiveList[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        // int32 varint; a negative folderType is sign-extended and costs 1 + 10 bytes.
        if (this.folderType != 0) {
            output.writeInt32(5, this.folderType);
        }
        if (this.isNewShare) {
            output.writeBool(6, this.isNewShare);
        }
        // Base output after all declared fields.
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Must count exactly the fields and elements writeTo emits, under the same null and
        // default checks.
        int size = super.computeSerializedSize();
        if (this.folderId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.folderId);
        }
        if (this.isUse) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.isUse);
        }
        if (this.archiveList != null && this.archiveList.length > 0) {
            for (int i = 0; i < this.archiveList.length; i++) {
                ArchiveExt.ArchiveInfo element = this.archiveList[i];
                if (element != null) {
                    // Each element costs tag + length varint + its own size: an element of 5 bytes
                    // costs 1 + 1 + 5 = 7. Sizing the element refreshes its cached size, which
                    // writeMessage later reads for the length prefix.
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        if (this.manualArchiveList != null && this.manualArchiveList.length > 0) {
            for (int i = 0; i < this.manualArchiveList.length; i++) {
                ArchiveExt.ArchiveInfo element = this.manualArchiveList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        // Counted only when non-zero, as in writeTo.
        if (this.folderType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.folderType);
        }
        if (this.isNewShare) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, this.isNewShare);
        }
        // Returned size feeds this message's own length prefix when it sits inside
        // GetArchiveListRes.
        return size;
    }

    @Override
    public ArchiveExt.ArchiveFolderInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Reads tags until input ends or an end-group tag appears; case order in the switch has no
        // effect.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 34 is field 4 with length-delimited wire type, (4 << 3) | 2.
                case 34: {
                    // Counts how many consecutive records carry tag 34, starting with the one just
                    // read, then rewinds so the block below can read them in one pass.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    // Existing length, so a merge appends to the list instead of replacing it.
                    int i = this.manualArchiveList == null ? 0 : this.manualArchiveList.length;
                    // For 2 existing elements and a run of 3 records, the new array has 5 slots;
                    // slots 0 and 1 are copied, 2 to 4 are parsed.
                    ArchiveExt.ArchiveInfo[] newArray = new ArchiveExt.ArchiveInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.manualArchiveList, 0, newArray, 0, i);
                    }
                    // Every element but the last is followed by readTag to consume the next tag
                    // 34; the last is read outside the loop so the main loop reads whatever tag
                    // follows the run.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ArchiveExt.ArchiveInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new ArchiveExt.ArchiveInfo();
                    input.readMessage(newArray[i]);
                    // The field is swapped in only after the whole run has been parsed.
                    this.manualArchiveList = newArray;
                    break;
                }
                default: {
                    // Unknown tags are skipped; end-group ends the parse.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    // Tag 8, field 1 as int64; last occurrence wins.
                    this.folderId = input.readInt64();
                    break;
                }
                case 16: {
                    // Tag 16, field 2 as bool.
                    this.isUse = input.readBool();
                    break;
                }
                case 40: {
                    // Tag 40, field 5 as int32.
                    this.folderType = input.readInt32();
                    break;
                }
                case 48: {
                    // Tag 48, field 6 as bool.
                    this.isNewShare = input.readBool();
                    break;
                }
                case 26: {
                    // Tag 26 is field 3, length-delimited; the same append-by-run logic as field
                    // 4, but into archiveList.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.archiveList == null ? 0 : this.archiveList.length;
                    ArchiveExt.ArchiveInfo[] newArray = new ArchiveExt.ArchiveInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.archiveList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ArchiveExt.ArchiveInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new ArchiveExt.ArchiveInfo();
                    input.readMessage(newArray[i]);
                    this.archiveList = newArray;
                    break;
                }
            }
        }
    }

    /**
     * Parses a complete byte array, including all nested ArchiveInfo entries.
     */
    public static ArchiveExt.ArchiveFolderInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ArchiveExt.ArchiveFolderInfo(), data);
    }

    /**
     * Stream variant; used directly when this message is parsed standalone.
     */
    public static ArchiveExt.ArchiveFolderInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ArchiveExt.ArchiveFolderInfo().mergeFrom(input);
    }
}

/**
 * One archive entry of eight scalar fields: archiveId (1), saveType (2), gameId (3), fileName (4),
 * shareType (5), isPlaying (6), name (7), createAt (8).
 */
public static final class ArchiveInfo extends MessageNano {
    public static volatile ArchiveExt.ArchiveInfo[] _emptyArray;
    public long createAt;
    /**
     * Field 7; must stay non-null because writeTo and computeSerializedSize call equals on it.
     */
    public String name;
    public boolean isPlaying;
    public long archiveId;
    public int saveType;
    public long gameId;
    /**
     * Field 4; same non-null rule as name.
     */
    public String fileName;
    public int shareType;

    public static ArchiveExt.ArchiveInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ArchiveExt.ArchiveInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public ArchiveInfo() {
        clear();
    }

    public ArchiveExt.ArchiveInfo clear() {
        this.archiveId = 0;
        this.saveType = 0;
        this.gameId = 0;
        // Both strings default to empty and are skipped on write when empty.
        this.fileName = "";
        this.shareType = 0;
        this.isPlaying = false;
        this.name = "";
        this.createAt = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Writes in field-number order 1 to 8, each only when not at its default.
        if (this.archiveId != 0L) {
            output.writeInt64(1, this.archiveId);
        }
        if (this.saveType != 0) {
            output.writeInt32(2, this.saveType);
        }
        if (this.gameId != 0L) {
            output.writeInt64(3, this.gameId);
        }
        // An empty fileName is omitted, so empty and absent parse the same.
        if (!this.fileName.equals("")) {
            output.writeString(4, this.fileName);
        }
        if (this.shareType != 0) {
            output.writeInt32(5, this.shareType);
        }
        if (this.isPlaying) {
            output.writeBool(6, this.isPlaying);
        }
        if (!this.name.equals("")) {
            // Strings are written as tag, UTF-8 byte length, then the bytes.
            output.writeString(7, this.name);
        }
        if (this.createAt != 0L) {
            output.writeInt64(8, this.createAt);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Must mirror writeTo field for field; the enclosing ArchiveFolderInfo uses this size as
        // the length prefix.
        int size = super.computeSerializedSize();
        if (this.archiveId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.archiveId);
        }
        if (this.saveType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.saveType);
        }
        if (this.gameId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.gameId);
        }
        if (!this.fileName.equals("")) {
            // Example: fileName "save" costs 1 tag + 1 length + 4 bytes = 6.
            size += CodedOutputByteBufferNano.computeStringSize(4, this.fileName);
        }
        if (this.shareType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.shareType);
        }
        if (this.isPlaying) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, this.isPlaying);
        }
        if (!this.name.equals("")) {
            // Uses the UTF-8 length, not the character count, so non-ASCII names cost more than
            // their length.
            size += CodedOutputByteBufferNano.computeStringSize(7, this.name);
        }
        if (this.createAt != 0L) {
            // createAt 0 is omitted; a positive value below 128 costs 2 bytes.
            size += CodedOutputByteBufferNano.computeInt64Size(8, this.createAt);
        }
        return size;
    }

    @Override
    public ArchiveExt.ArchiveInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Each case matches one exact tag, (field << 3) | wire type; a known field with the
            // wrong wire type goes to default and is skipped.
            switch (tag) {
                case 0:
                    return this;
                // Tag 48, field 6 as bool.
                case 48: {
                    this.isPlaying = input.readBool();
                    break;
                }
                // Tag 58, field 7 length-delimited string.
                case 58: {
                    this.name = input.readString();
                    break;
                }
                // Tag 64, field 8 as int64.
                case 64: {
                    this.createAt = input.readInt64();
                    break;
                }
                default: {
                    // Skips unknown fields; returns on an end-group tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    // Tag 8, field 1; last occurrence wins for every scalar here.
                    this.archiveId = input.readInt64();
                    break;
                }
                case 16: {
                    // Tag 16, field 2 as int32.
                    this.saveType = input.readInt32();
                    break;
                }
                case 24: {
                    // Tag 24, field 3 as int64.
                    this.gameId = input.readInt64();
                    break;
                }
                case 34: {
                    // Tag 34, field 4 length-delimited string.
                    this.fileName = input.readString();
                    break;
                }
                case 40: {
                    // Tag 40, field 5 as int32.
                    this.shareType = input.readInt32();
                    break;
                }
            }
        }
    }

    /**
     * Parses one standalone entry from a byte array.
     */
    public static ArchiveExt.ArchiveInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ArchiveExt.ArchiveInfo(), data);
    }

    /**
     * ArchiveFolderInfo does not call this; it builds an instance and uses readMessage.
     */
    public static ArchiveExt.ArchiveInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ArchiveExt.ArchiveInfo().mergeFrom(input);
    }
}

/**
 * Request with int64 userId as field 1 and int64 gameId as field 2.
 */
public static final class GetArchiveListReq extends MessageNano {
    public static volatile ArchiveExt.GetArchiveListReq[] _emptyArray;
    public long userId;
    public long gameId;

    public static ArchiveExt.GetArchiveListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ArchiveExt.GetArchiveListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetArchiveListReq() {
        clear();
    }

    public ArchiveExt.GetArchiveListReq clear() {
        // Both ids to 0, then the size cache is marked stale.
        this.userId = 0;
        this.gameId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // userId first, then gameId, each omitted when 0.
        if (this.userId != 0L) {
            output.writeInt64(1, this.userId);
        }
        if (this.gameId != 0L) {
            output.writeInt64(2, this.gameId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // userId 1 and gameId 1 total 4 bytes; both 0 total 0.
        if (this.userId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
        }
        if (this.gameId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.gameId);
        }
        return size;
    }

    @Override
    public ArchiveExt.GetArchiveListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags 8 and 16 map to fields 1 and 2; others are skipped.
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Stops on an end-group tag, keeping what was read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    // Last userId on the wire wins.
                    this.userId = input.readInt64();
                    break;
                }
                case 16: {
                    // Last gameId on the wire wins.
                    this.gameId = input.readInt64();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parse into a fresh instance.
     */
    public static ArchiveExt.GetArchiveListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ArchiveExt.GetArchiveListReq(), data);
    }

    /**
     * Stream variant.
     */
    public static ArchiveExt.GetArchiveListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ArchiveExt.GetArchiveListReq().mergeFrom(input);
    }
}

/**
 * Response with repeated ArchiveFolderInfo archiveFolderList (1), bool canManuallySaveArchive (2),
 * int32 leftNum (3) and int32 maxNum (4).
 */
public static final class GetArchiveListRes extends MessageNano {
    public static volatile ArchiveExt.GetArchiveListRes[] _emptyArray;
    /**
     * Field 4, int32; zero means absent.
     */
    public int maxNum;
    /**
     * Field 3, int32; zero means absent.
     */
    public int leftNum;
    public boolean canManuallySaveArchive;
    /**
     * Field 1; defaults to the shared empty array and grows by replacement when parsed.
     */
    public ArchiveExt.ArchiveFolderInfo[] archiveFolderList;

    public static ArchiveExt.GetArchiveListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ArchiveExt.GetArchiveListRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetArchiveListRes() {
        clear();
    }

    public ArchiveExt.GetArchiveListRes clear() {
        // The list default comes from ArchiveFolderInfo.emptyArray, so an empty response allocates
        // no array.
        this.archiveFolderList = ArchiveExt.ArchiveFolderInfo.emptyArray();
        this.canManuallySaveArchive = false;
        this.leftNum = 0;
        this.maxNum = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Null array and null folder entries are skipped; each folder becomes one tag-10 record.
        if (this.archiveFolderList != null && this.archiveFolderList.length > 0) {
            for (int i = 0; i < this.archiveFolderList.length; i++) {
                ArchiveExt.ArchiveFolderInfo element = this.archiveFolderList[i];
                if (element != null) {
                    // Writes the tag, the folder's cached size, then the folder, recursing into
                    // its ArchiveInfo lists.
                    output.writeMessage(1, element);
                }
            }
        }
        // Written only when true.
        if (this.canManuallySaveArchive) {
            output.writeBool(2, this.canManuallySaveArchive);
        }
        if (this.leftNum != 0) {
            output.writeInt32(3, this.leftNum);
        }
        if (this.maxNum != 0) {
            output.writeInt32(4, this.maxNum);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Sizing each folder also sizes its nested ArchiveInfo entries, so one call here refreshes
        // every cached size the write path needs.
        if (this.archiveFolderList != null && this.archiveFolderList.length > 0) {
            for (int i = 0; i < this.archiveFolderList.length; i++) {
                ArchiveExt.ArchiveFolderInfo element = this.archiveFolderList[i];
                if (element != null) {
                    // Folder of 20 bytes costs 1 tag + 1 length + 20 = 22 bytes.
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.canManuallySaveArchive) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.canManuallySaveArchive);
        }
        // Negative int32 counts as 10 varint bytes plus the tag.
        if (this.leftNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.leftNum);
        }
        if (this.maxNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.maxNum);
        }
        return size;
    }

    @Override
    public ArchiveExt.GetArchiveListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1, length-delimited.
                case 10: {
                    // Counts the consecutive tag-10 records from the current one and rewinds to
                    // read them together.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // Existing folders are kept; the new run is appended after them.
                    int i = this.archiveFolderList == null ? 0 : this.archiveFolderList.length;
                    ArchiveExt.ArchiveFolderInfo[] newArray = new ArchiveExt.ArchiveFolderInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.archiveFolderList, 0, newArray, 0, i);
                    }
                    // All but the last folder are followed by readTag to consume the next tag 10;
                    // the last leaves the following tag to the main loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ArchiveExt.ArchiveFolderInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Final folder of the run, read without consuming a trailing tag.
                    newArray[i] = new ArchiveExt.ArchiveFolderInfo();
                    input.readMessage(newArray[i]);
                    // Replaces the field only once the whole run is read.
                    this.archiveFolderList = newArray;
                    break;
                }
                case 16: {
                    // Tag 16, field 2 as bool.
                    this.canManuallySaveArchive = input.readBool();
                    break;
                }
                case 24: {
                    // Tag 24, field 3 as int32.
                    this.leftNum = input.readInt32();
                    break;
                }
                case 32: {
                    // Tag 32, field 4 as int32.
                    this.maxNum = input.readInt32();
                    break;
                }
                default: {
                    // Unknown tags skipped; end-group ends the parse.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Parses a full response, including all nested folders and archive entries.
     */
    public static ArchiveExt.GetArchiveListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ArchiveExt.GetArchiveListRes(), data);
    }

    /**
     * Stream variant into a fresh instance.
     */
    public static ArchiveExt.GetArchiveListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ArchiveExt.GetArchiveListRes().mergeFrom(input);
    }
}
}
