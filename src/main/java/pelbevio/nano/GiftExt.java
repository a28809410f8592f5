/*
 * Defines protocol buffer nano messages, each one a final nested class of GiftExt that extends
 * MessageNano and maps its public fields to numbered wire fields. Every class runs the same cycle.
 * The constructor calls clear to set defaults and mark the cached size stale.
 * computeSerializedSize and writeTo walk the same non-default fields, so the size MessageNano
 * caches matches the bytes written. mergeFrom reads tags until the input or its current limit
 * ends, routes known tags to fields and skips the rest. Response messages nest the item messages,
 * either as one reference merged in place or as arrays grown by copying, so nested parsing
 * recurses through readMessage into each item class's own mergeFrom.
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
 * Holds only nested message types, and the private constructor below prevents instances, so
 * GiftExt serves purely as a namespace for them.
 */
public final class GiftExt {
    private GiftExt() {}

/**
 * Response holding a repeated field 1 of MagicGiftSendInfo messages; an empty array contributes no
 * bytes for that field.
 */
public static final class GetMagicGiftSendInfoRes extends MessageNano {
    /**
     * Shared zero-length array created lazily by emptyArray; volatile so that a thread which sees
     * it non-null outside the lock also sees a fully constructed array.
     */
    public static volatile GiftExt.GetMagicGiftSendInfoRes[] _emptyArray;
    /**
     * Null elements are skipped when sizing and writing. Parsing appends to whatever array is
     * already here rather than replacing it.
     */
    public GiftExt.MagicGiftSendInfo[] magicGiftSendInfoList;

    /**
     * Double-checked locking on the library-wide InternalNano.LAZY_INIT_LOCK: the outer check
     * avoids locking once the array exists, the inner check stops two threads that both saw null
     * from creating two arrays. Every caller gets the same length-zero instance.
     */
    public static GiftExt.GetMagicGiftSendInfoRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GiftExt.GetMagicGiftSendInfoRes[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Delegates to clear so a freshly built instance and a reset one have identical defaults.
     */
    public GetMagicGiftSendInfoRes() {
        clear();
    }

    /**
     * Resets the list to the shared empty array rather than null so the loops below see length
     * zero, and sets cachedSize to -1 so MessageNano recomputes the size on its next request
     * instead of reusing a stale one; returns this for chaining.
     */
    public GiftExt.GetMagicGiftSendInfoRes clear() {
        this.magicGiftSendInfoList = GiftExt.MagicGiftSendInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Starts from the superclass size and adds what computeMessageSize reports for each
        // non-null element under field 1; the result has to equal what writeTo emits, because
        // nested messages are written behind a length prefix taken from their serialized size.
        int size = super.computeSerializedSize();
        GiftExt.MagicGiftSendInfo[] infoList = this.magicGiftSendInfoList;
        if (infoList != null && infoList.length > 0) {
            int i = 0;
            while (true) {
                // The field is reread on each pass, so the bound follows the current array; the
                // null and length check above only guards entry into the loop.
                GiftExt.MagicGiftSendInfo[] currentList = this.magicGiftSendInfoList;
                if (i >= currentList.length) {
                    break;
                }
                GiftExt.MagicGiftSendInfo info = currentList[i];
                if (info != null) {
                    // Each element costs one tag byte for field 1, a varint holding its body
                    // length, and the body itself: an element whose body is 5 bytes adds 1 + 1 + 5
                    // = 7.
                    size += CodedOutputByteBufferNano.computeMessageSize(1, info);
                }
                i++;
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Emits each non-null element as field 1 in array order and lets the superclass write
        // last; skipping nulls here matches the skip in computeSerializedSize.
        GiftExt.MagicGiftSendInfo[] infoList = this.magicGiftSendInfoList;
        if (infoList != null && infoList.length > 0) {
            int i = 0;
            while (true) {
                GiftExt.MagicGiftSendInfo[] currentList = this.magicGiftSendInfoList;
                if (i >= currentList.length) {
                    break;
                }
                GiftExt.MagicGiftSendInfo info = currentList[i];
                if (info != null) {
                    output.writeMessage(1, info);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    @Override
    public GiftExt.GetMagicGiftSendInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag yields 0 when the input is exhausted or the enclosing length limit is
            // reached, which ends parsing normally and returns this.
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            // 10 is field 1 with wire type 2 (1 << 3 | 2), the length-delimited form used for
            // nested messages. Any other tag goes to parseUnknownField, which skips the field and
            // returns false only for an end-group tag, stopping this message there.
            if (readTag != 10) {
                if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    return this;
                }
            } else {
                // Append the run of consecutive field-1 messages to the existing array
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                // A null array is treated like an empty one: the old length becomes 0 and the copy
                // below is skipped.
                GiftExt.MagicGiftSendInfo[] oldList = this.magicGiftSendInfoList;
                int length = oldList == null ? 0 : oldList.length;
                // The new array holds the old elements plus the run counted just above.
                // getRepeatedFieldArrayLength counts consecutive tag-10 entries starting at the
                // current one and then rewinds, so with 2 existing elements and a run of 3 the
                // array gets 5 slots and slots 2 to 4 are parsed.
                GiftExt.MagicGiftSendInfo[] newList = new GiftExt.MagicGiftSendInfo[(arrayLength + length)];
                if (length != 0) {
                    System.arraycopy(oldList, 0, newList, 0, length);
                }
                // Every element except the last is followed by readTag, which consumes the next
                // tag-10 already counted. In the example of 2 old and 3 new, the loop fills slots
                // 2 and 3 and the last line fills slot 4 without reading ahead, leaving the tag
                // after the run for the outer loop.
                while (length < newList.length - 1) {
                    newList[length] = new GiftExt.MagicGiftSendInfo();
                    input.readMessage(newList[length]);
                    input.readTag();
                    length++;
                }
                newList[length] = new GiftExt.MagicGiftSendInfo();
                input.readMessage(newList[length]);
                // The field is assigned only after every entry in the run has parsed, so an
                // IOException part way through leaves the previous array on the instance.
                this.magicGiftSendInfoList = newList;
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh instance through MessageNano.mergeFrom, which reports
     * malformed data as InvalidProtocolBufferNanoException.
     */
    public static GiftExt.GetMagicGiftSendInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GiftExt.GetMagicGiftSendInfoRes(), data);
    }

    /**
     * Reads from a stream at its current position until its end or limit; starting from a new
     * instance means nothing merges into earlier data.
     */
    public static GiftExt.GetMagicGiftSendInfoRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GiftExt.GetMagicGiftSendInfoRes().mergeFrom(input);
    }
}

/**
 * Request with one int32 under field 1; zero is the default and is never written, so a zero value
 * and an absent field parse the same.
 */
public static final class GetPageGiftReq extends MessageNano {
    public static volatile GiftExt.GetPageGiftReq[] _emptyArray;
    /**
     * Stays 0 unless tag 8 is read; the value is carried as given, with no range check.
     */
    public int pageType;

    /**
     * Same double-checked lazy creation as the other emptyArray methods, each class keeping its
     * own array.
     */
    public static GiftExt.GetPageGiftReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GiftExt.GetPageGiftReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetPageGiftReq() {
        clear();
    }

    /**
     * Sets pageType to 0, the value that writeTo treats as absent.
     */
    public GiftExt.GetPageGiftReq clear() {
        this.pageType = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int pageType = this.pageType;
        // computeInt32Size counts the tag byte plus the varint; negative int32 values are
        // sign-extended to ten varint bytes, so pageType 3 costs 2 bytes while -1 costs 11.
        return pageType != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(1, pageType) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int pageType = this.pageType;
        if (pageType != 0) {
            // Written only when non-zero, mirroring the test in computeSerializedSize so the
            // cached size and the bytes written stay equal.
            output.writeInt32(1, pageType);
        }
        super.writeTo(output);
    }

    @Override
    public GiftExt.GetPageGiftReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tag 0 marks end of input or of the current limit.
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            // 8 is field 1 with wire type 0 (varint). A repeated occurrence of tag 8 overwrites
            // the earlier value, so the last one on the wire wins.
            if (readTag != 8) {
                if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    return this;
                }
            } else {
                // readInt32 reads a varint and keeps its low 32 bits, which also accepts the
                // ten-byte form of a negative value.
                this.pageType = input.readInt32();
            }
        }
    }

    public static GiftExt.GetPageGiftReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GiftExt.GetPageGiftReq(), data);
    }

    public static GiftExt.GetPageGiftReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GiftExt.GetPageGiftReq().mergeFrom(input);
    }
}

/**
 * Response holding a repeated field 1 of GiftObtainStatus messages, sized, written and merged like
 * the other repeated-message responses.
 */
public static final class GetPageGiftRes extends MessageNano {
    public static volatile GiftExt.GetPageGiftRes[] _emptyArray;
    /**
     * Defaults to the shared empty array from GiftObtainStatus.emptyArray; elements may be null
     * and are then left off the wire.
     */
    public GiftExt.GiftObtainStatus[] obtains;

    public static GiftExt.GetPageGiftRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GiftExt.GetPageGiftRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetPageGiftRes() {
        clear();
    }

    /**
     * Shares GiftObtainStatus's zero-length array, so clearing allocates nothing.
     */
    public GiftExt.GetPageGiftRes clear() {
        this.obtains = GiftExt.GiftObtainStatus.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // The superclass size is the starting value; each non-null status adds its tagged,
        // length-prefixed size.
        int size = super.computeSerializedSize();
        GiftExt.GiftObtainStatus[] statusList = this.obtains;
        if (statusList != null && statusList.length > 0) {
            int i = 0;
            while (true) {
                // Rereads the field each pass, so the bound is always the current array's length.
                GiftExt.GiftObtainStatus[] currentList = this.obtains;
                if (i >= currentList.length) {
                    break;
                }
                GiftExt.GiftObtainStatus status = currentList[i];
                if (status != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, status);
                }
                i++;
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        GiftExt.GiftObtainStatus[] statusList = this.obtains;
        if (statusList != null && statusList.length > 0) {
            int i = 0;
            while (true) {
                GiftExt.GiftObtainStatus[] currentList = this.obtains;
                if (i >= currentList.length) {
                    break;
                }
                // Null elements are dropped rather than written as empty messages, so after
                // writing and reparsing the array is shorter by the number of nulls.
                GiftExt.GiftObtainStatus status = currentList[i];
                if (status != null) {
                    output.writeMessage(1, status);
                }
                i++;
            }
        }
        // Superclass output goes after this message's own fields.
        super.writeTo(output);
    }

    @Override
    public GiftExt.GetPageGiftRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A zero tag ends the message and returns the instance as filled so far.
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            // Only tag 10 (field 1, length-delimited) is understood; a field-1 entry arriving
            // under another wire type is skipped as unknown.
            if (readTag != 10) {
                if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    return this;
                }
            } else {
                // Append the run of consecutive field-1 messages to the existing array
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                // Parsing appends to the current array, so calling mergeFrom twice on the same
                // instance concatenates both inputs' entries.
                GiftExt.GiftObtainStatus[] oldList = this.obtains;
                int length = oldList == null ? 0 : oldList.length;
                // Sized as old length plus the counted run; a run of 1 with an empty field gives a
                // one-slot array.
                GiftExt.GiftObtainStatus[] newList = new GiftExt.GiftObtainStatus[(arrayLength + length)];
                if (length != 0) {
                    System.arraycopy(oldList, 0, newList, 0, length);
                }
                // With no previous entries and a run of 1, newList.length - 1 is 0, the loop body
                // never runs and the single entry is read by the two lines after it.
                while (length < newList.length - 1) {
                    newList[length] = new GiftExt.GiftObtainStatus();
                    input.readMessage(newList[length]);
                    // Consumes the tag-10 that introduces the next element; its value is not
                    // checked because the run length already guarantees it.
                    input.readTag();
                    length++;
                }
                // Parses the final element without reading ahead, so the following tag remains for
                // the outer loop.
                newList[length] = new GiftExt.GiftObtainStatus();
                input.readMessage(newList[length]);
                // Published only once the run has been read completely.
                this.obtains = newList;
            }
        }
    }

    /**
     * Fresh instance each call; nothing is shared with earlier results except the static empty
     * arrays.
     */
    public static GiftExt.GetPageGiftRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GiftExt.GetPageGiftRes(), data);
    }

    public static GiftExt.GetPageGiftRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GiftExt.GetPageGiftRes().mergeFrom(input);
    }
}

/**
 * Request with one int64 under field 1, encoded as a plain varint rather than zigzag, so a
 * negative value takes ten bytes.
 */
public static final class GetReceiveGiftReq extends MessageNano {
    public static volatile GiftExt.GetReceiveGiftReq[] _emptyArray;
    /**
     * Zero means unset and is omitted from the output.
     */
    public long uid;

    public static GiftExt.GetReceiveGiftReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GiftExt.GetReceiveGiftReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetReceiveGiftReq() {
        clear();
    }

    /**
     * Resets uid to 0 and marks the cached size stale.
     */
    public GiftExt.GetReceiveGiftReq clear() {
        this.uid = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long uid = this.uid;
        // uid 300 needs a two-byte varint, so the field costs 1 tag byte + 2 = 3 bytes; uid 0 adds
        // nothing.
        return uid != 0 ? size + CodedOutputByteBufferNano.computeInt64Size(1, uid) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long uid = this.uid;
        // Same zero test as computeSerializedSize, keeping the two in step.
        if (uid != 0) {
            output.writeInt64(1, uid);
        }
        super.writeTo(output);
    }

    @Override
    public GiftExt.GetReceiveGiftReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint; other tags are skipped.
            if (readTag != 8) {
                if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    return this;
                }
            } else {
                // Later tag-8 entries overwrite earlier ones.
                this.uid = input.readInt64();
            }
        }
    }

    /**
     * Wraps the bytes and merges them into a new instance.
     */
    public static GiftExt.GetReceiveGiftReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GiftExt.GetReceiveGiftReq(), data);
    }

    public static GiftExt.GetReceiveGiftReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GiftExt.GetReceiveGiftReq().mergeFrom(input);
    }
}

/**
 * Response holding a repeated field 1 of ReceiveGiftMsg entries, using the same append-on-merge
 * scheme as the other list responses.
 */
public static final class GetReceiveGiftRes extends MessageNano {
    public static volatile GiftExt.GetReceiveGiftRes[] _emptyArray;
    /**
     * Starts as ReceiveGiftMsg's shared empty array; null elements are skipped on output.
     */
    public GiftExt.ReceiveGiftMsg[] receives;

    public static GiftExt.GetReceiveGiftRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GiftExt.GetReceiveGiftRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetReceiveGiftRes() {
        clear();
    }

    /**
     * Resetting to the shared array drops the previous elements without touching them.
     */
    public GiftExt.GetReceiveGiftRes clear() {
        this.receives = GiftExt.ReceiveGiftMsg.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A null or empty array leaves the size at the superclass value.
        GiftExt.ReceiveGiftMsg[] msgList = this.receives;
        if (msgList != null && msgList.length > 0) {
            int i = 0;
            while (true) {
                GiftExt.ReceiveGiftMsg[] currentList = this.receives;
                if (i >= currentList.length) {
                    break;
                }
                GiftExt.ReceiveGiftMsg msg = currentList[i];
                if (msg != null) {
                    // Each non-null entry adds a tag byte, a length varint and its body size.
                    size += CodedOutputByteBufferNano.computeMessageSize(1, msg);
                }
                i++;
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Writes entries in array order; parsing rebuilds them in the same order.
        GiftExt.ReceiveGiftMsg[] msgList = this.receives;
        if (msgList != null && msgList.length > 0) {
            int i = 0;
            while (true) {
                GiftExt.ReceiveGiftMsg[] currentList = this.receives;
                if (i >= currentList.length) {
                    break;
                }
                GiftExt.ReceiveGiftMsg msg = currentList[i];
                if (msg != null) {
                    // Each entry is written under field 1 with its length prefix.
                    output.writeMessage(1, msg);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    @Override
    public GiftExt.GetReceiveGiftRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag != 10) {
                if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    return this;
                }
            } else {
                // Append the run of consecutive field-1 messages to the existing array
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                // Existing entries are copied into the front of the new array, preserving them
                // when inputs are merged one after another.
                GiftExt.ReceiveGiftMsg[] oldList = this.receives;
                int length = oldList == null ? 0 : oldList.length;
                // Total slots are old count plus the run of consecutive tag-10 entries.
                GiftExt.ReceiveGiftMsg[] newList = new GiftExt.ReceiveGiftMsg[(arrayLength + length)];
                if (length != 0) {
                    System.arraycopy(oldList, 0, newList, 0, length);
                }
                // Loops over all new slots except the last, reading the separating tag after each.
                while (length < newList.length - 1) {
                    newList[length] = new GiftExt.ReceiveGiftMsg();
                    input.readMessage(newList[length]);
                    // Consumes the tag that separates this entry from the next one in the run.
                    input.readTag();
                    length++;
                }
                // The last slot is read without consuming the following tag.
                newList[length] = new GiftExt.ReceiveGiftMsg();
                input.readMessage(newList[length]);
                // Assigning after the run completes keeps the old array if reading throws.
                this.receives = newList;
            }
        }
    }

    /**
     * Entry point for a complete encoded message held in a byte array.
     */
    public static GiftExt.GetReceiveGiftRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GiftExt.GetReceiveGiftRes(), data);
    }

    /**
     * Entry point for an already opened coded stream.
     */
    public static GiftExt.GetReceiveGiftRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GiftExt.GetReceiveGiftRes().mergeFrom(input);
    }
}

/**
 * Request with one int64 under field 1; a zero roomId is not sent at all.
 */
public static final class GetRoomAdGiftInfoReq extends MessageNano {
    public static volatile GiftExt.GetRoomAdGiftInfoReq[] _emptyArray;
    /**
     * Encoded as a plain varint; zero is the default and is omitted.
     */
    public long roomId;

    public static GiftExt.GetRoomAdGiftInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GiftExt.GetRoomAdGiftInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetRoomAdGiftInfoReq() {
        clear();
    }

    public GiftExt.GetRoomAdGiftInfoReq clear() {
        this.roomId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long roomId = this.roomId;
        // Adds 1 tag byte plus 1 to 10 varint bytes when roomId is non-zero.
        return roomId != 0 ? size + CodedOutputByteBufferNano.computeInt64Size(1, roomId) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long roomId = this.roomId;
        // Omitted when zero, matching the size computation.
        if (roomId != 0) {
            output.writeInt64(1, roomId);
        }
        super.writeTo(output);
    }

    @Override
    public GiftExt.GetRoomAdGiftInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 8, field 1 as varint, is the only recognised tag.
            if (readTag != 8) {
                if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    return this;
                }
            } else {
                // The last occurrence of tag 8 decides the value.
                this.roomId = input.readInt64();
            }
        }
    }

    /**
     * Builds a new instance from a complete byte array.
     */
    public static GiftExt.GetRoomAdGiftInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GiftExt.GetRoomAdGiftInfoReq(), data);
    }

    public static GiftExt.GetRoomAdGiftInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GiftExt.GetRoomAdGiftInfoReq().mergeFrom(input);
    }
}

/**
 * Response holding one optional RoomAdGiftInfo under field 1; null means absent and costs nothing.
 */
public static final class GetRoomAdGiftInfoRes extends MessageNano {
    public static volatile GiftExt.GetRoomAdGiftInfoRes[] _emptyArray;
    /**
     * Null until set by a caller or created during parsing.
     */
    public GiftExt.RoomAdGiftInfo info;

    public static GiftExt.GetRoomAdGiftInfoRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GiftExt.GetRoomAdGiftInfoRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetRoomAdGiftInfoRes() {
        clear();
    }

    public GiftExt.GetRoomAdGiftInfoRes clear() {
        // Drops the nested message reference; the nested instance itself is not cleared.
        this.info = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        GiftExt.RoomAdGiftInfo info = this.info;
        // computeMessageSize obtains the nested message's serialized size and adds the tag byte
        // and length varint.
        return info != null ? size + CodedOutputByteBufferNano.computeMessageSize(1, info) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Nested message is written only when present, behind its length prefix.
        GiftExt.RoomAdGiftInfo info = this.info;
        if (info != null) {
            output.writeMessage(1, info);
        }
        super.writeTo(output);
    }

    @Override
    public GiftExt.GetRoomAdGiftInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 10 is field 1, length-delimited; anything else is skipped.
            if (readTag != 10) {
                if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    return this;
                }
            } else {
                // An existing instance is reused, so several field-1 entries merge into one
                // object, with later scalar values overriding earlier ones.
                if (this.info == null) {
                    this.info = new GiftExt.RoomAdGiftInfo();
                }
                // readMessage reads the length prefix, limits reading to that many bytes and runs
                // the nested mergeFrom, whose loop then sees tag 0 at the end of those bytes.
                input.readMessage(this.info);
            }
        }
    }

    /**
     * Merges a byte array into a new response instance.
     */
    public static GiftExt.GetRoomAdGiftInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GiftExt.GetRoomAdGiftInfoRes(), data);
    }

    public static GiftExt.GetRoomAdGiftInfoRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GiftExt.GetRoomAdGiftInfoRes().mergeFrom(input);
    }
}

/**
 * Item message with six scalar fields: int64 at 1, strings at 2 and 3, int32 at 4 and 5, and bool
 * at 6.
 */
public static final class BaseItemInfo extends MessageNano {
    public static volatile GiftExt.BaseItemInfo[] _emptyArray;
    /**
     * Field 5 (tag 40); zero is omitted.
     */
    public int status;
    /**
     * Field 6 (tag 48); only true is written.
     */
    public boolean isMagic;
    /**
     * Field 1 (tag 8), an int64 varint.
     */
    public long itemId;
    /**
     * Field 2 (tag 18), a length-delimited UTF-8 string; must not be null when writing or sizing
     * because equals is called on it.
     */
    public String icon;
    /**
     * Field 3 (tag 26), a string with the same non-null requirement.
     */
    public String name;
    /**
     * Field 4 (tag 32), an int32 varint.
     */
    public int type;

    public static GiftExt.BaseItemInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GiftExt.BaseItemInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public BaseItemInfo() {
        clear();
    }

    /**
     * Resets every field to its default; strings become the empty string rather than null because
     * writeTo and computeSerializedSize call equals on them, and a null there throws
     * NullPointerException.
     */
    public GiftExt.BaseItemInfo clear() {
        this.itemId = 0;
        // Empty string is the absent value, so an icon of "" is never written.
        this.icon = "";
        this.name = "";
        this.type = 0;
        this.status = 0;
        this.isMagic = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in ascending field order 1 to 6, each only when non-default.
        if (this.itemId != 0L) {
            output.writeInt64(1, this.itemId);
        }
        // Empty strings are omitted, so "" and a missing field parse to the same value.
        if (!this.icon.equals("")) {
            output.writeString(2, this.icon);
        }
        if (!this.name.equals("")) {
            output.writeString(3, this.name);
        }
        if (this.type != 0) {
            output.writeInt32(4, this.type);
        }
        if (this.status != 0) {
            output.writeInt32(5, this.status);
        }
        // false is the default and is not written.
        if (this.isMagic) {
            output.writeBool(6, this.isMagic);
        }
        // Superclass output follows all six fields.
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Adds fields in a different order from writeTo; that is harmless because the total is a
        // sum, and only the set of fields tested has to match writeTo.
        int size = super.computeSerializedSize();
        if (this.status != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.status);
        }
        if (this.isMagic) {
            // A true bool costs 2 bytes, a tag byte and a one-byte value.
            size += CodedOutputByteBufferNano.computeBoolSize(6, this.isMagic);
        }
        if (this.itemId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.itemId);
        }
        if (!this.icon.equals("")) {
            // computeStringSize counts the tag, a varint of the UTF-8 byte length and the bytes
            // themselves: a 3-character ASCII name costs 1 + 1 + 3 = 5, while non-ASCII characters
            // take more bytes than characters.
            size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
        }
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.type);
        }
        return size;
    }

    @Override
    public GiftExt.BaseItemInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Each tag is the field number times 8 plus wire type 0 for varints or 2 for strings:
            // 8 itemId, 18 icon, 26 name, 32 type, 40 status, 48 isMagic. The position of default
            // among the cases does not affect matching.
            switch (tag) {
                case 0:
                    return this;
                // Field 5 as varint.
                case 40: {
                    this.status = input.readInt32();
                    break;
                }
                case 48: {
                    this.isMagic = input.readBool();
                    break;
                }
                // A known field number sent with an unexpected wire type has a different tag,
                // lands here and is skipped.
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Field 1 as varint; the last occurrence wins.
                case 8: {
                    this.itemId = input.readInt64();
                    break;
                }
                case 18: {
                    this.icon = input.readString();
                    break;
                }
                case 26: {
                    this.name = input.readString();
                    break;
                }
                case 32: {
                    this.type = input.readInt32();
                    break;
                }
            }
        }
    }

    /**
     * Parses a complete byte array into a fresh item.
     */
    public static GiftExt.BaseItemInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GiftExt.BaseItemInfo(), data);
    }

    public static GiftExt.BaseItemInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GiftExt.BaseItemInfo().mergeFrom(input);
    }
}

/**
 * Request with no fields: it serializes only what the superclass writes, and parsing skips every
 * tag.
 */
public static final class GetGiftConfigReq extends MessageNano {
    public static volatile GiftExt.GetGiftConfigReq[] _emptyArray;

    public static GiftExt.GetGiftConfigReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GiftExt.GetGiftConfigReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetGiftConfigReq() {
        clear();
    }

    /**
     * Only the cached size needs resetting because there are no fields.
     */
    public GiftExt.GetGiftConfigReq clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Nothing of its own to write.
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // No fields of its own, so the size is whatever the superclass reports.
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public GiftExt.GetGiftConfigReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Every non-zero tag is unknown here, so each is skipped until the input ends or
                // an end-group tag appears.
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
     * Parses bytes into an empty request, still consuming and skipping any fields present.
     */
    public static GiftExt.GetGiftConfigReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GiftExt.GetGiftConfigReq(), data);
    }

    public static GiftExt.GetGiftConfigReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GiftExt.GetGiftConfigReq().mergeFrom(input);
    }
}

/**
 * Response holding a repeated field 1 of Gift messages, iterated with an index loop directly over
 * the field.
 */
public static final class GetGiftConfigRes extends MessageNano {
    public static volatile GiftExt.GetGiftConfigRes[] _emptyArray;
    /**
     * Defaults to Gift's shared empty array; null entries are skipped on output.
     */
    public GiftExt.Gift[] gifts;

    public static GiftExt.GetGiftConfigRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GiftExt.GetGiftConfigRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetGiftConfigRes() {
        clear();
    }

    public GiftExt.GetGiftConfigRes clear() {
        this.gifts = GiftExt.Gift.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A null array and an empty one both produce no field-1 output.
        if (this.gifts != null && this.gifts.length > 0) {
            for (int i = 0; i < this.gifts.length; i++) {
                GiftExt.Gift element = this.gifts[i];
                // Null slots are skipped, so they vanish after a write and reparse.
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
        // Sizes exactly the elements writeTo writes: non-null entries under field 1.
        if (this.gifts != null && this.gifts.length > 0) {
            for (int i = 0; i < this.gifts.length; i++) {
                GiftExt.Gift element = this.gifts[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public GiftExt.GetGiftConfigRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Counting, copying and reading follow the scheme of the other repeated
                    // message fields. i starts at the old length so new entries append: 4 existing
                    // gifts plus a run of 2 gives a 6-slot array, with slot 4 read in the loop and
                    // slot 5 after it.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // i doubles as the write position, starting just past the copied elements.
                    int i = this.gifts == null ? 0 : this.gifts.length;
                    // Room for existing gifts plus the counted run.
                    GiftExt.Gift[] newArray = new GiftExt.Gift[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.gifts, 0, newArray, 0, i);
                    }
                    // Reads each gift but the last, consuming the separating tag 10 after each
                    // one.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new GiftExt.Gift();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The final gift is read without reading ahead, leaving the next tag for the
                    // switch.
                    newArray[i] = new GiftExt.Gift();
                    input.readMessage(newArray[i]);
                    // Replaces the field only after the whole run parsed.
                    this.gifts = newArray;
                    break;
                }
            }
        }
    }

    public static GiftExt.GetGiftConfigRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GiftExt.GetGiftConfigRes(), data);
    }

    public static GiftExt.GetGiftConfigRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GiftExt.GetGiftConfigRes().mergeFrom(input);
    }
}

/**
 * Request with an int32 under field 1 and a string under field 2.
 */
public static final class GetGiftRecordListReq extends MessageNano {
    public static volatile GiftExt.GetGiftRecordListReq[] _emptyArray;
    /**
     * Field 1 varint; zero is omitted.
     */
    public int reqType;
    /**
     * Field 2 string; empty is omitted, and it must be non-null for writing and sizing.
     */
    public String pageToken;

    public static GiftExt.GetGiftRecordListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GiftExt.GetGiftRecordListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetGiftRecordListReq() {
        clear();
    }

    /**
     * Both fields go back to their omitted defaults.
     */
    public GiftExt.GetGiftRecordListReq clear() {
        this.reqType = 0;
        this.pageToken = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.reqType != 0) {
            output.writeInt32(1, this.reqType);
        }
        // Skipped when empty, so an empty token and no token are indistinguishable after parsing.
        if (!this.pageToken.equals("")) {
            output.writeString(2, this.pageToken);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.reqType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.reqType);
        }
        // Tag byte, length varint and UTF-8 bytes, added only for a non-empty token.
        if (!this.pageToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.pageToken);
        }
        return size;
    }

    @Override
    public GiftExt.GetGiftRecordListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 8 is field 1 as varint; tag 18 is field 2, length-delimited.
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // The last tag-8 value wins.
                case 8: {
                    this.reqType = input.readInt32();
                    break;
                }
                // readString decodes the length-prefixed bytes as UTF-8.
                case 18: {
                    this.pageToken = input.readString();
                    break;
                }
            }
        }
    }

    public static GiftExt.GetGiftRecordListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GiftExt.GetGiftRecordListReq(), data);
    }

    public static GiftExt.GetGiftRecordListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GiftExt.GetGiftRecordListReq().mergeFrom(input);
    }
}

/**
 * Response holding a repeated GiftRecord field 1 and a string field 2.
 */
public static final class GetGiftRecordListRes extends MessageNano {
    public static volatile GiftExt.GetGiftRecordListRes[] _emptyArray;
    /**
     * Defaults to GiftRecord's shared empty array; null entries are not written.
     */
    public GiftExt.GiftRecord[] records;
    /**
     * Field 2 string; empty is omitted, and it must be non-null when writing or sizing.
     */
    public String nextPageToken;

    public static GiftExt.GetGiftRecordListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GiftExt.GetGiftRecordListRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetGiftRecordListRes() {
        clear();
    }

    public GiftExt.GetGiftRecordListRes clear() {
        // Resetting both fields gives an instance that serializes to nothing of its own.
        this.records = GiftExt.GiftRecord.emptyArray();
        this.nextPageToken = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Enhanced for over the array; a null field skips the loop, while null elements are left
        // out of the output.
        if (this.records != null) {
            for (GiftExt.GiftRecord record : this.records) {
                if (record != null) {
                    output.writeMessage(1, record);
                }
            }
        }
        // Field 2 goes after all records; its position does not matter to the parser.
        if (!this.nextPageToken.equals("")) {
            output.writeString(2, this.nextPageToken);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Same element set as writeTo: non-null records only.
        if (this.records != null) {
            for (GiftExt.GiftRecord record : this.records) {
                if (record != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, record);
                }
            }
        }
        if (!this.nextPageToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.nextPageToken);
        }
        return size;
    }

    @Override
    public GiftExt.GetGiftRecordListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // A tag 18 between record runs ends the count, so records split around it are
                    // appended in two separate merges and keep their wire order.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // i starts at the current length, so new records append after existing ones.
                    int i = this.records == null ? 0 : this.records.length;
                    GiftExt.GiftRecord[] newArray = new GiftExt.GiftRecord[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.records, 0, newArray, 0, i);
                    }
                    // All but the last record are followed by readTag, which consumes the next tag
                    // 10 in the run.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new GiftExt.GiftRecord();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new GiftExt.GiftRecord();
                    input.readMessage(newArray[i]);
                    // Installed only when the whole run parsed.
                    this.records = newArray;
                    break;
                }
                // The last tag-18 value on the wire wins.
                case 18: {
                    this.nextPageToken = input.readString();
                    break;
                }
            }
        }
    }

    public static GiftExt.GetGiftRecordListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GiftExt.GetGiftRecordListRes(), data);
    }

    public static GiftExt.GetGiftRecordListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GiftExt.GetGiftRecordListRes().mergeFrom(input);
    }
}

/**
 * Request with no fields; parsing skips every tag and writing emits only the superclass output.
 */
public static final class GetMagicGiftSendInfoReq extends MessageNano {
    public static volatile GiftExt.GetMagicGiftSendInfoReq[] _emptyArray;

    public static GiftExt.GetMagicGiftSendInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GiftExt.GetMagicGiftSendInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetMagicGiftSendInfoReq() {
        clear();
    }

    /**
     * Nothing to reset besides the cached size.
     */
    public GiftExt.GetMagicGiftSendInfoReq clear() {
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
    public GiftExt.GetMagicGiftSendInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Loops until tag 0 or an end-group tag, discarding every field.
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

    public static GiftExt.GetMagicGiftSendInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GiftExt.GetMagicGiftSendInfoReq(), data);
    }

    public static GiftExt.GetMagicGiftSendInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GiftExt.GetMagicGiftSendInfoReq().mergeFrom(input);
    }
}

/**
 * Item message with an int32 type at field 1, an int32 amount at field 2, a nested BaseItemInfo at
 * field 3 and a nested GiftObtainInfo at field 4.
 */
public static final class Gift extends MessageNano {
    public static volatile GiftExt.Gift[] _emptyArray;
    /**
     * Field 3 (tag 26); null means absent.
     */
    public GiftExt.BaseItemInfo base;
    /**
     * Field 4 (tag 34); null means absent.
     */
    public GiftExt.GiftObtainInfo msg;
    public int amount;
    public int type;

    public static GiftExt.Gift[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GiftExt.Gift[0];
                }
            }
        }
        return _emptyArray;
    }

    public Gift() {
        clear();
    }

    /**
     * Nested references are set to null rather than cleared, so a reused instance drops them.
     */
    public GiftExt.Gift clear() {
        this.type = 0;
        this.amount = 0;
        this.base = null;
        this.msg = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Nested messages are written with a tag byte and a length prefix, then their own fields.
        if (this.base != null) {
            output.writeMessage(3, this.base);
        }
        if (this.msg != null) {
            output.writeMessage(4, this.msg);
        }
        // Writes fields 3 and 4, then the superclass output, then fields 2 and 1; mergeFrom
        // accepts tags in any order, so this order on the wire does not change the parsed result.
        super.writeTo(output);
        // Omitted when zero, matching computeSerializedSize.
        if (this.amount != 0) {
            output.writeInt32(2, this.amount);
        }
        if (this.type != 0) {
            output.writeInt32(1, this.type);
        }
    }

    @Override
    protected int computeSerializedSize() {
        // Sums the same four conditional fields that writeTo emits; the order of addition does not
        // matter.
        int size = super.computeSerializedSize();
        if (this.base != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.base);
        }
        if (this.msg != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.msg);
        }
        if (this.amount != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.amount);
        }
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
        }
        return size;
    }

    @Override
    public GiftExt.Gift mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags: 8 type, 16 amount, 26 base, 34 msg; the last two are length-delimited nested
            // messages.
            switch (tag) {
                case 0:
                    return this;
                // An existing base is reused so repeated tag-26 entries merge into one object.
                case 26: {
                    if (this.base == null) {
                        this.base = new GiftExt.BaseItemInfo();
                    }
                    // readMessage limits reading to the nested length so BaseItemInfo's loop sees
                    // tag 0 at its end, then restores the outer limit.
                    input.readMessage(this.base);
                    break;
                }
                // Same reuse-and-merge rule for the nested GiftObtainInfo.
                case 34: {
                    if (this.msg == null) {
                        this.msg = new GiftExt.GiftObtainInfo();
                    }
                    input.readMessage(this.msg);
                    break;
                }
                // Field 2 as varint; the last value wins.
                case 16: {
                    this.amount = input.readInt32();
                    break;
                }
                // Field 1 as varint.
                case 8: {
                    this.type = input.readInt32();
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

    public static GiftExt.Gift parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GiftExt.Gift(), data);
    }

    public static GiftExt.Gift parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GiftExt.Gift().mergeFrom(input);
    }
}

/**
 * Item message with eight fields: a bool at 1, strings at 2, 5, 7 and 8, and int32 values at 3, 4
 * and 6.
 */
public static final class GiftObtainInfo extends MessageNano {
    public static volatile GiftExt.GiftObtainInfo[] _emptyArray;
    public String deepLink;
    public String skipIcon;
    public int freeNum;
    public boolean freeGet;
    public String bubble;
    public int gem;
    public int goldPrice;
    public String itemDesc;

    public static GiftExt.GiftObtainInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GiftExt.GiftObtainInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public GiftObtainInfo() {
        clear();
    }

    /**
     * Strings reset to "" because writeTo and computeSerializedSize call equals on them and would
     * throw on null.
     */
    public GiftExt.GiftObtainInfo clear() {
        this.freeGet = false;
        this.bubble = "";
        this.gem = 0;
        this.goldPrice = 0;
        this.itemDesc = "";
        this.freeNum = 0;
        this.skipIcon = "";
        this.deepLink = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Written in field order 1 to 8, each only when it differs from its default.
        if (this.freeGet) {
            output.writeBool(1, this.freeGet);
        }
        if (!this.bubble.equals("")) {
            output.writeString(2, this.bubble);
        }
        if (this.gem != 0) {
            output.writeInt32(3, this.gem);
        }
        if (this.goldPrice != 0) {
            output.writeInt32(4, this.goldPrice);
        }
        if (!this.itemDesc.equals("")) {
            output.writeString(5, this.itemDesc);
        }
        if (this.freeNum != 0) {
            output.writeInt32(6, this.freeNum);
        }
        if (!this.skipIcon.equals("")) {
            output.writeString(7, this.skipIcon);
        }
        if (!this.deepLink.equals("")) {
            output.writeString(8, this.deepLink);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Checks the same eight conditions as writeTo, so the cached size matches the written
        // bytes.
        int size = super.computeSerializedSize();
        if (this.freeGet) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.freeGet);
        }
        if (!this.bubble.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.bubble);
        }
        if (this.gem != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.gem);
        }
        if (this.goldPrice != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.goldPrice);
        }
        if (!this.itemDesc.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.itemDesc);
        }
        if (this.freeNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.freeNum);
        }
        if (!this.skipIcon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.skipIcon);
        }
        if (!this.deepLink.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.deepLink);
        }
        return size;
    }

    @Override
    public GiftExt.GiftObtainInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags are field number times 8 plus wire type: 8, 24, 32 and 48 are varints for
            // fields 1, 3, 4 and 6; 18, 42, 58 and 66 are strings for fields 2, 5, 7 and 8. The
            // case order has no effect on matching.
            switch (tag) {
                // Field 6 as varint.
                case 48: {
                    this.freeNum = input.readInt32();
                    break;
                }
                case 58: {
                    this.skipIcon = input.readString();
                    break;
                }
                case 66: {
                    this.deepLink = input.readString();
                    break;
                }
                // End of input or of the enclosing nested-message limit.
                case 0:
                    return this;
                case 8: {
                    this.freeGet = input.readBool();
                    break;
                }
                case 18: {
                    this.bubble = input.readString();
                    break;
                }
                case 24: {
                    this.gem = input.readInt32();
                    break;
                }
                case 32: {
                    this.goldPrice = input.readInt32();
                    break;
                }
                case 42: {
                    this.itemDesc = input.readString();
                    break;
                }
                // Unknown tags, including a known field number with the wrong wire type, are
                // skipped.
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static GiftExt.GiftObtainInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GiftExt.GiftObtainInfo(), data);
    }

    public static GiftExt.GiftObtainInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GiftExt.GiftObtainInfo().mergeFrom(input);
    }
}

/**
 * Item message with an int64 at field 1 and an int32 at field 2.
 */
public static final class GiftObtainStatus extends MessageNano {
    public static volatile GiftExt.GiftObtainStatus[] _emptyArray;
    public long giftId;
    public int status;

    public static GiftExt.GiftObtainStatus[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GiftExt.GiftObtainStatus[0];
                }
            }
        }
        return _emptyArray;
    }

    public GiftObtainStatus() {
        clear();
    }

    /**
     * Both fields return to zero, which writeTo treats as absent.
     */
    public GiftExt.GiftObtainStatus clear() {
        this.giftId = 0;
        this.status = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A zero giftId is not written, so it cannot be told apart from an absent one after
        // parsing.
        if (this.giftId != 0L) {
            output.writeInt64(1, this.giftId);
        }
        if (this.status != 0) {
            output.writeInt32(2, this.status);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.giftId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.giftId);
        }
        if (this.status != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.status);
        }
        return size;
    }

    @Override
    public GiftExt.GiftObtainStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 8 is field 1, tag 16 field 2, both varints.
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
                    this.giftId = input.readInt64();
                    break;
                }
                // The last tag-16 value on the wire is kept.
                case 16: {
                    this.status = input.readInt32();
                    break;
                }
            }
        }
    }

    public static GiftExt.GiftObtainStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GiftExt.GiftObtainStatus(), data);
    }

    public static GiftExt.GiftObtainStatus parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GiftExt.GiftObtainStatus().mergeFrom(input);
    }
}

/**
 * Item message with int64 fields at 1, 4 and 6, int32 fields at 2 and 3, and a string at 5.
 */
public static final class GiftRecord extends MessageNano {
    public static volatile GiftExt.GiftRecord[] _emptyArray;
    public long giftId;
    public int giftNum;
    public int diamond;
    /**
     * Field 4, stored and encoded as a plain int64 varint.
     */
    public long createTime;
    public String nickname;
    public long userId;

    public static GiftExt.GiftRecord[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GiftExt.GiftRecord[0];
                }
            }
        }
        return _emptyArray;
    }

    public GiftRecord() {
        clear();
    }

    /**
     * Resets all six fields to the defaults writeTo omits; nickname becomes "" rather than null.
     */
    public GiftExt.GiftRecord clear() {
        this.giftId = 0L;
        this.giftNum = 0;
        this.diamond = 0;
        this.createTime = 0L;
        this.nickname = "";
        this.userId = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.giftId != 0L) {
            output.writeInt64(1, this.giftId);
        }
        if (this.giftNum != 0) {
            output.writeInt32(2, this.giftNum);
        }
        if (this.diamond != 0) {
            output.writeInt32(3, this.diamond);
        }
        // Omitted when zero, like every other scalar here.
        if (this.createTime != 0L) {
            output.writeInt64(4, this.createTime);
        }
        if (!this.nickname.equals("")) {
            output.writeString(5, this.nickname);
        }
        if (this.userId != 0L) {
            output.writeInt64(6, this.userId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.giftId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.giftId);
        }
        if (this.giftNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.giftNum);
        }
        if (this.diamond != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.diamond);
        }
        if (this.createTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.createTime);
        }
        // Tag byte, length varint and UTF-8 bytes for a non-empty nickname.
        if (!this.nickname.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.nickname);
        }
        if (this.userId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, this.userId);
        }
        return size;
    }

    @Override
    public GiftExt.GiftRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags 8, 16, 24, 32 and 48 are varints for fields 1, 2, 3, 4 and 6; 42 is the string
            // field 5.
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
                    this.giftId = input.readInt64();
                    break;
                }
                case 16: {
                    this.giftNum = input.readInt32();
                    break;
                }
                case 24: {
                    this.diamond = input.readInt32();
                    break;
                }
                case 32: {
                    this.createTime = input.readInt64();
                    break;
                }
                case 42: {
                    this.nickname = input.readString();
                    break;
                }
                case 48: {
                    this.userId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static GiftExt.GiftRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GiftExt.GiftRecord(), data);
    }

    public static GiftExt.GiftRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GiftExt.GiftRecord().mergeFrom(input);
    }
}

/**
 * Item message with int32 fields 1 to 4 and 6, a string at 5, and int64 fields at 7 and 8.
 */
public static final class MagicGiftSendInfo extends MessageNano {
    public static volatile GiftExt.MagicGiftSendInfo[] _emptyArray;
    public long giftId;
    public int giftNumType;
    public int belongTo;
    public int totalGiftNum;
    public int superpositionType;
    public String img;
    public int curGiftNum;
    /**
     * Field 7, an int64 varint; zero is omitted.
     */
    public long rewardTimeSec;

    public static GiftExt.MagicGiftSendInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GiftExt.MagicGiftSendInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public MagicGiftSendInfo() {
        clear();
    }

    /**
     * Resets all eight fields; img becomes "" so the equals checks in writeTo and
     * computeSerializedSize do not throw.
     */
    public GiftExt.MagicGiftSendInfo clear() {
        this.giftNumType = 0;
        this.belongTo = 0;
        this.totalGiftNum = 0;
        this.superpositionType = 0;
        this.img = "";
        this.curGiftNum = 0;
        this.rewardTimeSec = 0;
        this.giftId = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Written in field order, with giftId (field 8) last.
        if (this.giftNumType != 0) {
            output.writeInt32(1, this.giftNumType);
        }
        if (this.belongTo != 0) {
            output.writeInt32(2, this.belongTo);
        }
        if (this.totalGiftNum != 0) {
            output.writeInt32(3, this.totalGiftNum);
        }
        if (this.superpositionType != 0) {
            output.writeInt32(4, this.superpositionType);
        }
        if (!this.img.equals("")) {
            output.writeString(5, this.img);
        }
        if (this.curGiftNum != 0) {
            output.writeInt32(6, this.curGiftNum);
        }
        if (this.rewardTimeSec != 0L) {
            output.writeInt64(7, this.rewardTimeSec);
        }
        // Field 8 gives tag 64, which still fits in one byte, so the tag costs 1 byte like the
        // others.
        if (this.giftId != 0L) {
            output.writeInt64(8, this.giftId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Counted first here but written last in writeTo; the total is unaffected because only the
        // set of fields must match.
        if (this.giftId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(8, this.giftId);
        }
        if (this.giftNumType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.giftNumType);
        }
        if (this.belongTo != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.belongTo);
        }
        if (this.totalGiftNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.totalGiftNum);
        }
        if (this.superpositionType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.superpositionType);
        }
        if (!this.img.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.img);
        }
        if (this.curGiftNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.curGiftNum);
        }
        if (this.rewardTimeSec != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(7, this.rewardTimeSec);
        }
        return size;
    }

    @Override
    public GiftExt.MagicGiftSendInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags: 8, 16, 24, 32, 48 and 56 are varints for fields 1, 2, 3, 4, 6 and 7, 42 is the
            // string field 5, and 64 is field 8.
            switch (tag) {
                case 0:
                    return this;
                // Field 8 as varint.
                case 64: {
                    this.giftId = input.readInt64();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.giftNumType = input.readInt32();
                    break;
                }
                case 16: {
                    this.belongTo = input.readInt32();
                    break;
                }
                case 24: {
                    this.totalGiftNum = input.readInt32();
                    break;
                }
                case 32: {
                    this.superpositionType = input.readInt32();
                    break;
                }
                case 42: {
                    this.img = input.readString();
                    break;
                }
                case 48: {
                    this.curGiftNum = input.readInt32();
                    break;
                }
                case 56: {
                    this.rewardTimeSec = input.readInt64();
                    break;
                }
            }
        }
    }

    public static GiftExt.MagicGiftSendInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GiftExt.MagicGiftSendInfo(), data);
    }

    public static GiftExt.MagicGiftSendInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GiftExt.MagicGiftSendInfo().mergeFrom(input);
    }
}

/**
 * Item message with an int64 at field 1 and an int32 at field 2.
 */
public static final class ReceiveGiftMsg extends MessageNano {
    public static volatile GiftExt.ReceiveGiftMsg[] _emptyArray;
    public long giftId;
    public int amount;

    public static GiftExt.ReceiveGiftMsg[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GiftExt.ReceiveGiftMsg[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReceiveGiftMsg() {
        clear();
    }

    /**
     * Zero values are the omitted defaults.
     */
    public GiftExt.ReceiveGiftMsg clear() {
        this.giftId = 0;
        this.amount = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.giftId != 0L) {
            output.writeInt64(1, this.giftId);
        }
        if (this.amount != 0) {
            output.writeInt32(2, this.amount);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each field adds a tag byte plus its varint only when non-zero.
        if (this.giftId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.giftId);
        }
        if (this.amount != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.amount);
        }
        return size;
    }

    @Override
    public GiftExt.ReceiveGiftMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 8 is field 1 and tag 16 is field 2; any other tag is skipped.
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
                    this.giftId = input.readInt64();
                    break;
                }
                case 16: {
                    this.amount = input.readInt32();
                    break;
                }
            }
        }
    }

    public static GiftExt.ReceiveGiftMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GiftExt.ReceiveGiftMsg(), data);
    }

    public static GiftExt.ReceiveGiftMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GiftExt.ReceiveGiftMsg().mergeFrom(input);
    }
}

/**
 * Item message with an int64 at field 1 and int32 values at fields 2 and 3.
 */
public static final class RoomAdGiftInfo extends MessageNano {
    public static volatile GiftExt.RoomAdGiftInfo[] _emptyArray;
    public long giftId;
    public int receivedNum;
    public int canReceiveNum;

    public static GiftExt.RoomAdGiftInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GiftExt.RoomAdGiftInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomAdGiftInfo() {
        clear();
    }

    public GiftExt.RoomAdGiftInfo clear() {
        this.giftId = 0L;
        this.receivedNum = 0;
        this.canReceiveNum = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each field is written only when non-zero.
        if (this.giftId != 0) {
            output.writeInt64(1, this.giftId);
        }
        if (this.receivedNum != 0) {
            output.writeInt32(2, this.receivedNum);
        }
        if (this.canReceiveNum != 0) {
            output.writeInt32(3, this.canReceiveNum);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.giftId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.giftId);
        }
        if (this.receivedNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.receivedNum);
        }
        if (this.canReceiveNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.canReceiveNum);
        }
        return size;
    }

    @Override
    public GiftExt.RoomAdGiftInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags 8, 16 and 24 are the three varint fields; the rest are skipped.
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    this.giftId = input.readInt64();
                    break;
                }
                case 16: {
                    this.receivedNum = input.readInt32();
                    break;
                }
                case 24: {
                    this.canReceiveNum = input.readInt32();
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

    public static GiftExt.RoomAdGiftInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GiftExt.RoomAdGiftInfo(), data);
    }

    public static GiftExt.RoomAdGiftInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GiftExt.RoomAdGiftInfo().mergeFrom(input);
    }
}

/**
 * Request with an int32 at field 1, an int64 at field 2, an int32 at field 3 and a repeated int64
 * at field 4. Field 4 is written unpacked, one tag per value, but read in both the unpacked and
 * the packed forms.
 */
public static final class SendGiftReq extends MessageNano {
    public static volatile GiftExt.SendGiftReq[] _emptyArray;
    public int pageType;
    public long giftId;
    public int amount;
    /**
     * Field 4 values; defaults to the library's shared empty long array, and parsing appends to
     * it.
     */
    public long[] userIds;

    public static GiftExt.SendGiftReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GiftExt.SendGiftReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SendGiftReq() {
        clear();
    }

    public GiftExt.SendGiftReq clear() {
        this.pageType = 0;
        this.giftId = 0;
        this.amount = 0;
        // Shared zero-length array, so clearing allocates nothing.
        this.userIds = WireFormatNano.EMPTY_LONG_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.pageType != 0) {
            output.writeInt32(1, this.pageType);
        }
        if (this.giftId != 0L) {
            output.writeInt64(2, this.giftId);
        }
        if (this.amount != 0) {
            output.writeInt32(3, this.amount);
        }
        // A null or empty array writes nothing for field 4.
        if (this.userIds != null && this.userIds.length > 0) {
            for (int i = 0; i < this.userIds.length; i++) {
                // Unpacked form: each id carries its own tag 32, so three ids each below 128 take
                // 3 × (1 + 1) = 6 bytes.
                output.writeInt64(4, this.userIds[i]);
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // The three scalars are added only when non-zero, then field 4 is sized to match the
        // unpacked form that writeTo uses.
        int size = super.computeSerializedSize();
        if (this.pageType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.pageType);
        }
        if (this.giftId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.giftId);
        }
        if (this.amount != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.amount);
        }
        // Skipped for a null or empty array, matching writeTo.
        if (this.userIds != null && this.userIds.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.userIds.length; i++) {
                // Sums only the varint bodies; negative ids take ten bytes each.
                dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(this.userIds[i]);
            }
            size += dataSize;
            // Tag 32 fits in one byte, hence 1 per element added after the bodies: ids 1, 200 and
            // 5 give bodies 1 + 2 + 1 = 4 plus 3 tag bytes, 7 in all. This has to stay in step
            // with the per-element tag in writeTo.
            size += 1 * this.userIds.length;
        }
        return size;
    }

    @Override
    public GiftExt.SendGiftReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 32 is field 4 as a single varint, while 34 is field 4 length-delimited, the
            // packed form; both append to userIds.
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
                    this.pageType = input.readInt32();
                    break;
                }
                case 16: {
                    this.giftId = input.readInt64();
                    break;
                }
                case 24: {
                    this.amount = input.readInt32();
                    break;
                }
                // Counts the run of consecutive tag-32 values, copies old ids, then reads each new
                // id, consuming the separating tag after all but the last.
                case 32: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                    int i = this.userIds == null ? 0 : this.userIds.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.userIds, 0, newArray, 0, i);
                    }
                    // With 1 existing id and a run of 2, the array has 3 slots: slot 1 is read in
                    // the loop and slot 2 after it.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readInt64();
                        input.readTag();
                    }
                    // The final value is read without reading ahead, leaving the following tag for
                    // the switch.
                    newArray[i] = input.readInt64();
                    this.userIds = newArray;
                    break;
                }
                case 34: {
                    // Packed form: a varint byte length followed by varints with no tags between
                    // them. pushLimit confines reads to those bytes, a first pass counts the
                    // values, rewindToPosition goes back to the start, and a second pass fills the
                    // grown array. A 3-byte payload holding 1 and 200 counts 2 values (1 byte + 2
                    // bytes).
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    int arrayLength = 0;
                    // Start of the packed payload, saved so the counting pass can be undone.
                    int startPos = input.getPosition();
                    // Counting stops when the limit set above is reached, so values after the
                    // payload are never touched.
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt64();
                        arrayLength++;
                    }
                    // Returns to the first packed value so the same bytes are decoded a second
                    // time, now into the array.
                    input.rewindToPosition(startPos);
                    int i = this.userIds == null ? 0 : this.userIds.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.userIds, 0, newArray, 0, i);
                    }
                    // Unlike the unpacked case there are no tags between values, so every new slot
                    // is read inside the loop.
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readInt64();
                    }
                    this.userIds = newArray;
                    // Restores the outer limit saved by pushLimit so parsing continues after the
                    // payload.
                    input.popLimit(limit);
                    break;
                }
            }
        }
    }

    public static GiftExt.SendGiftReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GiftExt.SendGiftReq(), data);
    }

    public static GiftExt.SendGiftReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GiftExt.SendGiftReq().mergeFrom(input);
    }
}

/**
 * Response with a bool at field 1, an int64 at field 2 and an int32 at field 3.
 */
public static final class SendGiftRes extends MessageNano {
    public static volatile GiftExt.SendGiftRes[] _emptyArray;
    /**
     * Field 1; only true is written, costing 2 bytes.
     */
    public boolean isCombo;
    public long giftId;
    public int leftAmount;

    public static GiftExt.SendGiftRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GiftExt.SendGiftRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public SendGiftRes() {
        clear();
    }

    public GiftExt.SendGiftRes clear() {
        this.isCombo = false;
        this.giftId = 0;
        this.leftAmount = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.isCombo) {
            // Each field is written only when it differs from its default.
            output.writeBool(1, this.isCombo);
        }
        if (this.giftId != 0L) {
            output.writeInt64(2, this.giftId);
        }
        if (this.leftAmount != 0) {
            output.writeInt32(3, this.leftAmount);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Mirrors writeTo's three conditions so the cached size equals the output.
        if (this.isCombo) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.isCombo);
        }
        if (this.giftId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.giftId);
        }
        if (this.leftAmount != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.leftAmount);
        }
        return size;
    }

    @Override
    public GiftExt.SendGiftRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags 8, 16 and 24 are fields 1 to 3 as varints; readBool treats any non-zero varint
            // as true.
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
                    this.isCombo = input.readBool();
                    break;
                }
                case 16: {
                    this.giftId = input.readInt64();
                    break;
                }
                case 24: {
                    this.leftAmount = input.readInt32();
                    break;
                }
            }
        }
    }

    public static GiftExt.SendGiftRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GiftExt.SendGiftRes(), data);
    }

    public static GiftExt.SendGiftRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GiftExt.SendGiftRes().mergeFrom(input);
    }
}

/**
 * Response with no fields; parsing skips every tag and writing emits only the superclass output.
 */
public static final class ShowUserGiftBagRes extends MessageNano {
    public static volatile GiftExt.ShowUserGiftBagRes[] _emptyArray;

    public static GiftExt.ShowUserGiftBagRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GiftExt.ShowUserGiftBagRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ShowUserGiftBagRes() {
        clear();
    }

    /**
     * Only the cached size is reset, since there are no fields.
     */
    public GiftExt.ShowUserGiftBagRes clear() {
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
    public GiftExt.ShowUserGiftBagRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Skips fields until tag 0 or an end-group tag, leaving the instance unchanged.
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

    public static GiftExt.ShowUserGiftBagRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GiftExt.ShowUserGiftBagRes(), data);
    }

    public static GiftExt.ShowUserGiftBagRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GiftExt.ShowUserGiftBagRes().mergeFrom(input);
    }
}
}
