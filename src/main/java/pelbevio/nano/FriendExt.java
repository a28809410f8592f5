/*
 * Defines protobuf-nano message classes that turn their public fields into wire-format bytes and
 * read them back. Serialization goes through writeTo, which emits only fields holding non-default
 * values, each tagged with its field number. computeSerializedSize adds up the encoded lengths of
 * exactly the same fields so the library can write length prefixes for nested messages, which
 * means the two methods must stay in step. Parsing starts at a static parseFrom, which builds a
 * fresh instance whose constructor calls clear to set defaults; mergeFrom then loops over tags
 * until the input ends, storing known fields and skipping the rest. List responses hold arrays of
 * nested messages such as SimpleFriend, Friender, SystemFeedbackInfo, IntimateLog and
 * IntimateConfigNode, and each element is parsed by its own mergeFrom.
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
 * Serves only as a container: every nested class is a separate message type, and FriendExt itself
 * holds no state.
 */
public final class FriendExt {
    /**
     * The private constructor stops FriendExt from being instantiated, so callers reach only its
     * nested static types.
     */
    private FriendExt() {}

/**
 * Message with no fields of its own. An instance contributes zero bytes when written, and parsing
 * only walks past whatever fields arrive.
 */
public static final class ClearNewFansCountReq extends MessageNano {
    /**
     * Holds one shared zero-length array, created on first request. The volatile write publishes
     * the finished reference to other threads.
     */
    public static volatile FriendExt.ClearNewFansCountReq[] _emptyArray;

    /**
     * Double-checked locking. The unsynchronized null test avoids taking the lock after the first
     * call, and the second test inside the lock stops two racing threads from each creating an
     * array. InternalNano.LAZY_INIT_LOCK is shared by every message class here, so first-time
     * creation is serialized across all of these types.
     */
    public static FriendExt.ClearNewFansCountReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt.ClearNewFansCountReq[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * The constructor delegates to clear, so a new instance and a reset instance share one
     * definition of their defaults.
     */
    public ClearNewFansCountReq() {
        clear();
    }

    /**
     * A cachedSize of -1 marks the serialized size as unknown. The library's getSerializedSize
     * then recomputes it instead of reusing a value cached before a field changed.
     */
    public FriendExt.ClearNewFansCountReq clear() {
        this.cachedSize = -1;
        return this;
    }

    /**
     * readTag returns 0 at the end of the input. Any other tag goes to parseUnknownField, which
     * skips the field and returns false only for an end-group tag, so the merge stops at the end
     * of input or at a group boundary. Skipped fields are not stored, so writing this instance
     * again drops them.
     */
    public FriendExt.ClearNewFansCountReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * The library wraps data in a reader, runs mergeFrom, and then requires that the last tag read
     * was 0. Truncated or malformed bytes, or an end-group tag at the top level, surface as
     * InvalidProtocolBufferNanoException.
     */
    public static FriendExt.ClearNewFansCountReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (FriendExt.ClearNewFansCountReq) MessageNano.mergeFrom(new FriendExt.ClearNewFansCountReq(), data);
    }

    /**
     * Returns whatever mergeFrom produced without checking the final tag. It therefore also stops
     * quietly at an end-group tag, leaving the reader positioned just after it for the caller.
     */
    public static FriendExt.ClearNewFansCountReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt.ClearNewFansCountReq().mergeFrom(input);
    }
}

/**
 * Field-free response that follows the same lazy empty array, reset and skip-everything parse as
 * the request above.
 */
public static final class ClearNewFansCountRes extends MessageNano {
    public static volatile FriendExt.ClearNewFansCountRes[] _emptyArray;

    public static FriendExt.ClearNewFansCountRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt.ClearNewFansCountRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ClearNewFansCountRes() {
        clear();
    }

    public FriendExt.ClearNewFansCountRes clear() {
        this.cachedSize = -1;
        return this;
    }

    public FriendExt.ClearNewFansCountRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Both exits share one condition: end of input (tag 0), or a skip that reports a group
            // end (parseUnknownField returns false). Every other tag is consumed and the loop
            // reads on.
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Bytes containing any fields still parse successfully; they are skipped, and the returned
     * instance is indistinguishable from a new one.
     */
    public static FriendExt.ClearNewFansCountRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (FriendExt.ClearNewFansCountRes) MessageNano.mergeFrom(new FriendExt.ClearNewFansCountRes(), data);
    }

    public static FriendExt.ClearNewFansCountRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt.ClearNewFansCountRes().mergeFrom(input);
    }
}

/**
 * Carries one string, pageToken, as field 1 in length-delimited form, which gives it tag 10 (field
 * 1 shifted left by three, plus wire type 2).
 */
public static final class CloseFriendsListReq extends MessageNano {
    public static volatile FriendExt.CloseFriendsListReq[] _emptyArray;
    /**
     * Never null after clear. Both writeTo and computeSerializedSize call equals on it, so
     * assigning null makes serialization throw NullPointerException.
     */
    public String pageToken;

    public static FriendExt.CloseFriendsListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt.CloseFriendsListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public CloseFriendsListReq() {
        clear();
    }

    public FriendExt.CloseFriendsListReq clear() {
        // The empty string is the default, so a message read from bytes without field 1 leaves
        // pageToken as "", not null.
        this.pageToken = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * An empty token is not written, so a receiver cannot tell an empty token from a missing one.
     * Strings are encoded as UTF-8 after a varint length.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.pageToken.equals("")) {
            output.writeString(1, this.pageToken);
        }
        super.writeTo(output);
    }

    /**
     * Must count exactly the bytes writeTo emits. For example, pageToken "abc" costs 1 tag byte, 1
     * length byte and 3 content bytes, 5 in total. The library uses this number for the length
     * prefix when the message is nested, so a mismatch corrupts the surrounding output.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.pageToken.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(1, this.pageToken);
        }
        return size;
    }

    /**
     * Fields may appear in any order and may repeat. A later tag-10 record overwrites an earlier
     * one, so the last pageToken in the input wins.
     */
    public FriendExt.CloseFriendsListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Any tag other than 10, including field 1 sent with a different wire type, takes the
            // skip path and leaves pageToken untouched.
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.pageToken = input.readString();
            }
        }
    }

    public static FriendExt.CloseFriendsListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (FriendExt.CloseFriendsListReq) MessageNano.mergeFrom(new FriendExt.CloseFriendsListReq(), data);
    }

    public static FriendExt.CloseFriendsListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt.CloseFriendsListReq().mergeFrom(input);
    }
}

/**
 * Page of results: repeated SimpleFriend messages in field 1 (tag 10) and the next page token in
 * field 2 (tag 18).
 */
public static final class CloseFriendsListRes extends MessageNano {
    public static volatile FriendExt.CloseFriendsListRes[] _emptyArray;
    /**
     * Defaults to the shared empty array rather than null. Null slots inside the array are
     * tolerated when writing and sizing, and are simply left out.
     */
    public FriendExt.SimpleFriend[] list;
    public String pageToken;

    public static FriendExt.CloseFriendsListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt.CloseFriendsListRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public CloseFriendsListRes() {
        clear();
    }

    public FriendExt.CloseFriendsListRes clear() {
        this.list = FriendExt.SimpleFriend.emptyArray();
        this.pageToken = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * Each non-null element becomes its own field-1 record, in array order, prefixed with that
     * element's serialized length. Null slots produce no bytes, so after a round trip the array is
     * shorter by the number of nulls.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.list != null && this.list.length > 0) {
            for (int i = 0; i < this.list.length; i++) {
                FriendExt.SimpleFriend element = this.list[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        // The token is written after the whole list. A reader accepts either order, but keeping
        // this order keeps output stable for byte-level comparisons.
        if (!this.pageToken.equals("")) {
            output.writeString(2, this.pageToken);
        }
        super.writeTo(output);
    }

    /**
     * Mirrors writeTo element by element. For example, two SimpleFriend entries with id 5 each
     * have a 2-byte body (tag 8 and value 5); adding 1 tag byte and 1 length byte gives 4 bytes
     * apiece, so the list adds 8 before the token is counted.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.list != null && this.list.length > 0) {
            int i = 0;
            while (i < this.list.length) {
                FriendExt.SimpleFriend element = this.list[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
                i++;
            }
        }
        if (this.pageToken.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(2, this.pageToken);
    }

    /**
     * The list grows by one array allocation per run of consecutive field-1 records, while
     * pageToken keeps the last value read. Other tags are skipped.
     */
    public FriendExt.CloseFriendsListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.pageToken = input.readString();
                }
            } else {
                // getRepeatedFieldArrayLength counts the tag just read plus every directly
                // following tag-10 record, then rewinds to the current position. This lets the
                // array be sized once per run instead of once per element.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i = 0;
                // i2 starts at the number of elements kept from earlier runs. A list split into
                // two separated runs therefore keeps both parts, and merging into an already
                // filled instance appends rather than replaces.
                int i2 = this.list == null ? 0 : this.list.length;
                // Example: 2 existing entries and a run of 3 give a 5-slot array. Slots 0 and 1
                // are copied from the old array, and slots 2 to 4 are filled from the input.
                FriendExt.SimpleFriend[] newArray = new FriendExt.SimpleFriend[(i2 + arrayLength)];
                if (i2 != 0) {
                    System.arraycopy(this.list, 0, newArray, 0, i2);
                }
                // Fills every slot except the last. After each element it consumes the tag in
                // front of the next one, which the counted run guarantees to be 10. With 5 slots
                // and i2 at 2, it fills slots 2 and 3 and leaves i at 4.
                while (true) {
                    i = i2;
                    if (i >= newArray.length - 1) {
                        break;
                    }
                    newArray[i] = new FriendExt.SimpleFriend();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i2 = i + 1;
                }
                // The last element of the run is read without consuming a following tag, so the
                // outer loop's next readTag sees whatever comes after the run.
                newArray[i] = new FriendExt.SimpleFriend();
                input.readMessage(newArray[i]);
                // The field is swapped only after the whole run has parsed. If readMessage throws
                // part-way through, list still refers to the previous array.
                this.list = newArray;
            }
        }
    }

    public static FriendExt.CloseFriendsListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (FriendExt.CloseFriendsListRes) MessageNano.mergeFrom(new FriendExt.CloseFriendsListRes(), data);
    }

    public static FriendExt.CloseFriendsListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt.CloseFriendsListRes().mergeFrom(input);
    }
}

/**
 * Holds a single 64-bit id in field 1, encoded as a varint with tag 8.
 */
public static final class CountFriendNumReq extends MessageNano {
    public static volatile FriendExt.CountFriendNumReq[] _emptyArray;
    public long playerId;

    public static FriendExt.CountFriendNumReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt.CountFriendNumReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public CountFriendNumReq() {
        clear();
    }

    public FriendExt.CountFriendNumReq clear() {
        this.playerId = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Zero is the default and is omitted, so an id of 0 sends no bytes and reads back as 0. A
     * negative id uses the full ten-byte varint.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long j = this.playerId;
        if (j != 0) {
            output.writeInt64(1, j);
        }
        super.writeTo(output);
    }

    /**
     * Example: playerId 300 needs a two-byte varint, plus one tag byte, for 3 bytes in total.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long j = this.playerId;
        if (j != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(1, j);
        }
        return size;
    }

    /**
     * Tag 8 is field 1 as a varint. The value is read as a signed 64-bit integer, and a repeated
     * occurrence overwrites the previous one.
     */
    public FriendExt.CountFriendNumReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.playerId = input.readInt64();
            }
        }
    }

    public static FriendExt.CountFriendNumReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (FriendExt.CountFriendNumReq) MessageNano.mergeFrom(new FriendExt.CountFriendNumReq(), data);
    }

    public static FriendExt.CountFriendNumReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt.CountFriendNumReq().mergeFrom(input);
    }
}

/**
 * Three 64-bit counters in fields 1, 2 and 3, carried as varints with tags 8, 16 and 24.
 */
public static final class CountFriendNumRes extends MessageNano {
    public static volatile FriendExt.CountFriendNumRes[] _emptyArray;
    public long fansNum;
    public long followNum;
    public long friendNum;

    public static FriendExt.CountFriendNumRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt.CountFriendNumRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public CountFriendNumRes() {
        clear();
    }

    /**
     * clear resets the counters in field order, although the fields are declared alphabetically.
     * Declaration order has no effect on the wire.
     */
    public FriendExt.CountFriendNumRes clear() {
        this.friendNum = 0;
        this.followNum = 0;
        this.fansNum = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Counters are written in field order 1, 2, 3, and any counter at zero is left out. A response
     * where all three are zero therefore serializes to no bytes.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long j = this.friendNum;
        if (j != 0) {
            output.writeInt64(1, j);
        }
        j = this.followNum;
        if (j != 0) {
            output.writeInt64(2, j);
        }
        j = this.fansNum;
        if (j != 0) {
            output.writeInt64(3, j);
        }
        super.writeTo(output);
    }

    /**
     * Example: friendNum 1, followNum 0 and fansNum 200 give 2 bytes for field 1, none for field
     * 2, and 3 for field 3 (tag byte plus a two-byte varint), 5 in total.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long j = this.friendNum;
        if (j != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, j);
        }
        j = this.followNum;
        if (j != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, j);
        }
        j = this.fansNum;
        if (j != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(3, j);
        }
        return size;
    }

    /**
     * The nested tests map tag 8 to friendNum, 16 to followNum and 24 to fansNum, and send
     * anything else to the skip path. The end-of-input test sits in the outermost else, but it
     * still runs before any field is read.
     */
    public FriendExt.CountFriendNumRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 8) {
                    if (tag != 16) {
                        if (tag != 24) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.fansNum = input.readInt64();
                        }
                    } else {
                        this.followNum = input.readInt64();
                    }
                } else {
                    this.friendNum = input.readInt64();
                }
            } else {
                return this;
            }
        }
    }

    public static FriendExt.CountFriendNumRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (FriendExt.CountFriendNumRes) MessageNano.mergeFrom(new FriendExt.CountFriendNumRes(), data);
    }

    public static FriendExt.CountFriendNumRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt.CountFriendNumRes().mergeFrom(input);
    }
}

/**
 * Holds one 32-bit id in field 1 (tag 8).
 */
public static final class DelGreetContentReq extends MessageNano {
    public static volatile FriendExt.DelGreetContentReq[] _emptyArray;
    public int id;

    public static FriendExt.DelGreetContentReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt.DelGreetContentReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public DelGreetContentReq() {
        clear();
    }

    public FriendExt.DelGreetContentReq clear() {
        this.id = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * A negative id goes out as a ten-byte sign-extended varint. The size method must therefore
     * use computeInt32Size, which accounts for this, and not a plain 32-bit varint length.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int i = this.id;
        if (i != 0) {
            output.writeInt32(1, i);
        }
        super.writeTo(output);
    }

    /**
     * Example: id 1 costs 2 bytes, while id -1 costs 11 (one tag byte plus ten value bytes).
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int i = this.id;
        if (i != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        return size;
    }

    /**
     * readInt32 truncates the decoded varint to 32 bits, so a ten-byte encoding of -1 comes back
     * as -1.
     */
    public FriendExt.DelGreetContentReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.id = input.readInt32();
            }
        }
    }

    public static FriendExt.DelGreetContentReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (FriendExt.DelGreetContentReq) MessageNano.mergeFrom(new FriendExt.DelGreetContentReq(), data);
    }

    public static FriendExt.DelGreetContentReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt.DelGreetContentReq().mergeFrom(input);
    }
}

/**
 * Field-free response: it serializes to nothing, and parsing discards every field it sees.
 */
public static final class DelGreetContentRes extends MessageNano {
    public static volatile FriendExt.DelGreetContentRes[] _emptyArray;

    public static FriendExt.DelGreetContentRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt.DelGreetContentRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public DelGreetContentRes() {
        clear();
    }

    public FriendExt.DelGreetContentRes clear() {
        this.cachedSize = -1;
        return this;
    }

    /**
     * The short-circuit in the condition means parseUnknownField runs only for non-zero tags. An
     * end-of-input tag is never handed to the skip routine.
     */
    public FriendExt.DelGreetContentRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static FriendExt.DelGreetContentRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (FriendExt.DelGreetContentRes) MessageNano.mergeFrom(new FriendExt.DelGreetContentRes(), data);
    }

    public static FriendExt.DelGreetContentRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt.DelGreetContentRes().mergeFrom(input);
    }
}

/**
 * Holds a 64-bit player id in field 1 (tag 8), with the same zero-omission rule as the other
 * single-id requests.
 */
public static final class DismissIntimateReq extends MessageNano {
    public static volatile FriendExt.DismissIntimateReq[] _emptyArray;
    public long playerId;

    public static FriendExt.DismissIntimateReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt.DismissIntimateReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public DismissIntimateReq() {
        clear();
    }

    public FriendExt.DismissIntimateReq clear() {
        this.playerId = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * The id is copied to a local before testing, so the value tested and the value written are
     * the same read of the field.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long j = this.playerId;
        if (j != 0) {
            output.writeInt64(1, j);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long j = this.playerId;
        if (j != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(1, j);
        }
        return size;
    }

    public FriendExt.DismissIntimateReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.playerId = input.readInt64();
            }
        }
    }

    public static FriendExt.DismissIntimateReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (FriendExt.DismissIntimateReq) MessageNano.mergeFrom(new FriendExt.DismissIntimateReq(), data);
    }

    public static FriendExt.DismissIntimateReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt.DismissIntimateReq().mergeFrom(input);
    }
}

/**
 * Field-free response whose parse loop is written with break instead of early returns.
 */
public static final class DismissIntimateRes extends MessageNano {
    public static volatile FriendExt.DismissIntimateRes[] _emptyArray;

    public static FriendExt.DismissIntimateRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt.DismissIntimateRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public DismissIntimateRes() {
        clear();
    }

    public FriendExt.DismissIntimateRes clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public FriendExt.DismissIntimateRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Here break leaves the while loop itself, not a switch, so the end of input and a group
        // end both fall through to the single return below.
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            } else {
                break;
            }
        }
        return this;
    }

    /**
     * Without fields, a successful parse only confirms that the bytes were well formed.
     */
    public static FriendExt.DismissIntimateRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt.DismissIntimateRes(), data);
    }

    public static FriendExt.DismissIntimateRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt.DismissIntimateRes().mergeFrom(input);
    }
}

/**
 * Links a 64-bit user id (field 1) with three strings: faceBookId, icon and name in fields 2 to 4.
 */
public static final class FacebookBindInfo extends MessageNano {
    public static volatile FriendExt.FacebookBindInfo[] _emptyArray;
    public String faceBookId;
    public String icon;
    public String name;
    public long userId;

    public static FriendExt.FacebookBindInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt.FacebookBindInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public FacebookBindInfo() {
        clear();
    }

    /**
     * All three strings start as "", which the writer treats as absent. None of them may be set to
     * null before serializing.
     */
    public FriendExt.FacebookBindInfo clear() {
        this.userId = 0;
        this.faceBookId = "";
        this.icon = "";
        this.name = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.userId != 0) {
            output.writeInt64(1, this.userId);
        }
        if (!this.faceBookId.equals("")) {
            output.writeString(2, this.faceBookId);
        }
        if (!this.icon.equals("")) {
            output.writeString(3, this.icon);
        }
        if (!this.name.equals("")) {
            output.writeString(4, this.name);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.userId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
        }
        if (!this.faceBookId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.faceBookId);
        }
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.icon);
        }
        if (!this.name.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(4, this.name);
        }
        return size;
    }

    @Override
    public FriendExt.FacebookBindInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 26) {
                        if (tag != 34) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.name = input.readString();
                        }
                    } else {
                        this.icon = input.readString();
                    }
                } else {
                    this.faceBookId = input.readString();
                }
            } else {
                this.userId = input.readInt64();
            }
        }
    }

    public static FriendExt.FacebookBindInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt.FacebookBindInfo(), data);
    }

    public static FriendExt.FacebookBindInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt.FacebookBindInfo().mergeFrom(input);
    }
}

/**
 * Pairs an unsigned 64-bit id in field 1 with a name string in field 2 (tag 18).
 */
public static final class FriendAliasReq extends MessageNano {
    public static volatile FriendExt.FriendAliasReq[] _emptyArray;
    public long id;
    public String name;

    public static FriendExt.FriendAliasReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt.FriendAliasReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public FriendAliasReq() {
        clear();
    }

    public FriendExt.FriendAliasReq clear() {
        this.id = 0;
        this.name = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.id != 0) {
            output.writeUInt64(1, this.id);
        }
        if (!this.name.equals("")) {
            output.writeString(2, this.name);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.id != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.id);
        }
        if (!this.name.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.name);
        }
        return size;
    }

    @Override
    public FriendExt.FriendAliasReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.name = input.readString();
                }
            } else {
                this.id = input.readUInt64();
            }
        }
    }

    public static FriendExt.FriendAliasReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt.FriendAliasReq(), data);
    }

    public static FriendExt.FriendAliasReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt.FriendAliasReq().mergeFrom(input);
    }
}

/**
 * Holds a single 64-bit friendId in field 1 (tag 8).
 */
public static final class FriendChatLimitReq extends MessageNano {
    public static volatile FriendExt.FriendChatLimitReq[] _emptyArray;
    public long friendId;

    public static FriendExt.FriendChatLimitReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt.FriendChatLimitReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public FriendChatLimitReq() {
        clear();
    }

    public FriendExt.FriendChatLimitReq clear() {
        this.friendId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A friendId of 0 is not written, so a request with no id and one with id 0 are identical
        // on the wire.
        if (this.friendId != 0) {
            output.writeInt64(1, this.friendId);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.friendId != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(1, this.friendId);
        }
        return size;
    }

    @Override
    public FriendExt.FriendChatLimitReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.friendId = input.readInt64();
            }
        }
    }

    public static FriendExt.FriendChatLimitReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt.FriendChatLimitReq(), data);
    }

    public static FriendExt.FriendChatLimitReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt.FriendChatLimitReq().mergeFrom(input);
    }
}

/**
 * Holds one 64-bit count, chatNum, in field 1 (tag 8).
 */
public static final class FriendChatLimitRes extends MessageNano {
    public static volatile FriendExt.FriendChatLimitRes[] _emptyArray;
    public long chatNum;

    public static FriendExt.FriendChatLimitRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt.FriendChatLimitRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public FriendChatLimitRes() {
        clear();
    }

    public FriendExt.FriendChatLimitRes clear() {
        this.chatNum = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.chatNum != 0) {
            output.writeInt64(1, this.chatNum);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Example: chatNum 10 gives 2 bytes, and chatNum 0 gives none because zero counts are
        // omitted.
        if (this.chatNum != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(1, this.chatNum);
        }
        return size;
    }

    @Override
    public FriendExt.FriendChatLimitRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.chatNum = input.readInt64();
            }
        }
    }

    public static FriendExt.FriendChatLimitRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt.FriendChatLimitRes(), data);
    }

    public static FriendExt.FriendChatLimitRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt.FriendChatLimitRes().mergeFrom(input);
    }
}

/**
 * Field-free response type. Parsing discards every field it encounters.
 */
public static final class FriendCommonRes extends MessageNano {
    public static volatile FriendExt.FriendCommonRes[] _emptyArray;

    public static FriendExt.FriendCommonRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt.FriendCommonRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public FriendCommonRes() {
        clear();
    }

    public FriendExt.FriendCommonRes clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public FriendExt.FriendCommonRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Both the end of input and a failed skip break out of the loop; the method then returns
        // this in both cases.
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static FriendExt.FriendCommonRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt.FriendCommonRes(), data);
    }

    public static FriendExt.FriendCommonRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt.FriendCommonRes().mergeFrom(input);
    }
}

/**
 * Pairs a 64-bit id (field 1, tag 8) with a 64-bit count (field 2, tag 16).
 */
public static final class FriendCount extends MessageNano {
    public static volatile FriendExt.FriendCount[] _emptyArray;
    public long count;
    public long id;

    public static FriendExt.FriendCount[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt.FriendCount[0];
                }
            }
        }
        return _emptyArray;
    }

    public FriendCount() {
        clear();
    }

    public FriendExt.FriendCount clear() {
        this.id = 0;
        this.count = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.id != 0) {
            output.writeInt64(1, this.id);
        }
        if (this.count != 0) {
            output.writeInt64(2, this.count);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.id != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
        }
        if (this.count != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(2, this.count);
        }
        return size;
    }

    @Override
    public FriendExt.FriendCount mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 16) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.count = input.readInt64();
                }
            } else {
                this.id = input.readInt64();
            }
        }
    }

    public static FriendExt.FriendCount parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt.FriendCount(), data);
    }

    public static FriendExt.FriendCount parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt.FriendCount().mergeFrom(input);
    }
}

/**
 * Holds one int32 type in field 1 (tag 8). Reading accepts only a fixed set of values.
 */
public static final class FriendListReq extends MessageNano {
    public static volatile FriendExt.FriendListReq[] _emptyArray;
    public int type;

    public static FriendExt.FriendListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt.FriendListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public FriendListReq() {
        clear();
    }

    public FriendExt.FriendListReq clear() {
        this.type = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.type != 0) {
            output.writeInt32(1, this.type);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.type != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(1, this.type);
        }
        return size;
    }

    @Override
    public FriendExt.FriendListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Only -1 through 5 are stored. Any other value is read, which consumes its bytes,
                // and then dropped, leaving type at its previous value (0 after clear).
                int value = input.readInt32();
                switch (value) {
                    case -1:
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        this.type = value;
                        break;
                    // The empty default only ends the switch. The while loop then reads the next
                    // tag, so an out-of-range value does not stop the parse.
                    default:
                }
            }
        }
    }

    public static FriendExt.FriendListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt.FriendListReq(), data);
    }

    public static FriendExt.FriendListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt.FriendListReq().mergeFrom(input);
    }
}

/**
 * Holds repeated Friender messages in field 1 (tag 10).
 */
public static final class FriendListRes extends MessageNano {
    public static volatile FriendExt.FriendListRes[] _emptyArray;
    public FriendExt.Friender[] list;

    public static FriendExt.FriendListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt.FriendListRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public FriendListRes() {
        clear();
    }

    public FriendExt.FriendListRes clear() {
        this.list = FriendExt.Friender.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The negated condition means the list is non-null and non-empty. Writing then emits one
        // length-prefixed field-1 record per non-null element.
        if (!(this.list == null || this.list.length <= 0)) {
            for (int i = 0; i < this.list.length; i++) {
                FriendExt.Friender element = this.list[i];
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
        // Friender elements with created and id both zero still cost 2 bytes each: a tag byte and
        // a zero length byte.
        if (!(this.list == null || this.list.length <= 0)) {
            for (int i = 0; i < this.list.length; i++) {
                FriendExt.Friender element = this.list[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public FriendExt.FriendListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Counts this tag-10 record and any that directly follow, without consuming them,
                // so the array grows once per run.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                // i starts after the elements kept from earlier runs and is the write index for
                // the new ones.
                int i = this.list == null ? 0 : this.list.length;
                FriendExt.Friender[] newArray = new FriendExt.Friender[(arrayLength + i)];
                if (i != 0) {
                    System.arraycopy(this.list, 0, newArray, 0, i);
                }
                // Stops one slot short of the end and reads the following tag after each element.
                // Example: with 0 existing and a run of 2, slot 0 is filled and its trailing tag
                // consumed, then i is 1.
                while (i < newArray.length - 1) {
                    newArray[i] = new FriendExt.Friender();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                // The final slot is filled without reading ahead, so the outer loop's readTag
                // picks up the field after the run.
                newArray[i] = new FriendExt.Friender();
                input.readMessage(newArray[i]);
                this.list = newArray;
            }
        }
    }

    public static FriendExt.FriendListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt.FriendListRes(), data);
    }

    public static FriendExt.FriendListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt.FriendListRes().mergeFrom(input);
    }
}

/**
 * Carries one optional nested IntimateApplyNotice in field 1. Null means the field is absent.
 */
public static final class GetIntimateApplyInfoRes extends MessageNano {
    public static volatile FriendExt.GetIntimateApplyInfoRes[] _emptyArray;
    public FriendExt.IntimateApplyNotice notice;

    public static FriendExt.GetIntimateApplyInfoRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt.GetIntimateApplyInfoRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetIntimateApplyInfoRes() {
        clear();
    }

    public FriendExt.GetIntimateApplyInfoRes clear() {
        // Resetting to null, rather than to a new object, keeps absent distinct from
        // present-but-empty.
        this.notice = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        FriendExt.IntimateApplyNotice notice = this.notice;
        return notice != null ? size + CodedOutputByteBufferNano.computeMessageSize(1, notice) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        FriendExt.IntimateApplyNotice notice = this.notice;
        if (notice != null) {
            codedOutputByteBufferNano.writeMessage(1, notice);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public FriendExt.GetIntimateApplyInfoRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                if (readTag != 10) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    // An existing notice is reused, so several field-1 records merge into one
                    // object instead of the last replacing the first. A new object is made only
                    // when none is present.
                    if (this.notice == null) {
                        this.notice = new FriendExt.IntimateApplyNotice();
                    }
                    codedInputByteBufferNano.readMessage(this.notice);
                }
            } else {
                return this;
            }
        }
    }

    public static FriendExt.GetIntimateApplyInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt.GetIntimateApplyInfoRes(), data);
    }

    public static FriendExt.GetIntimateApplyInfoRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new FriendExt.GetIntimateApplyInfoRes().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Field-free request. Parsing ignores all content, and writing emits no bytes.
 */
public static final class GetIntimateConfigReq extends MessageNano {
    public static volatile FriendExt.GetIntimateConfigReq[] _emptyArray;

    public static FriendExt.GetIntimateConfigReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt.GetIntimateConfigReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetIntimateConfigReq() {
        clear();
    }

    public FriendExt.GetIntimateConfigReq clear() {
        this.cachedSize = -1;
        return this;
    }

    /**
     * The two separate returns show the two stopping points: end of input, and a skip that hits an
     * end-group tag.
     */
    @Override
    public FriendExt.GetIntimateConfigReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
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

    public static FriendExt.GetIntimateConfigReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt.GetIntimateConfigReq(), data);
    }

    public static FriendExt.GetIntimateConfigReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new FriendExt.GetIntimateConfigReq().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Holds repeated IntimateConfigNode messages in field 1 (tag 10), stored in data.
 */
public static final class GetIntimateConfigRsp extends MessageNano {
    public static volatile FriendExt.GetIntimateConfigRsp[] _emptyArray;
    public FriendExt.IntimateConfigNode[] data;

    public static FriendExt.GetIntimateConfigRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt.GetIntimateConfigRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetIntimateConfigRsp() {
        clear();
    }

    public FriendExt.GetIntimateConfigRsp clear() {
        // data defaults to the shared empty array. The element type has no fields of its own, so
        // each element is a field-free nested message.
        this.data = FriendExt.IntimateConfigNode.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        FriendExt.IntimateConfigNode[] nodes = this.data;
        if (nodes != null && nodes.length > 0) {
            int i = 0;
            while (true) {
                FriendExt.IntimateConfigNode[] currentNodes = this.data;
                if (i >= currentNodes.length) {
                    break;
                }
                FriendExt.IntimateConfigNode node = currentNodes[i];
                if (node != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, node);
                }
                i++;
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        FriendExt.IntimateConfigNode[] nodes = this.data;
        if (nodes != null && nodes.length > 0) {
            int i = 0;
            while (true) {
                FriendExt.IntimateConfigNode[] currentNodes = this.data;
                if (i >= currentNodes.length) {
                    break;
                }
                FriendExt.IntimateConfigNode node = currentNodes[i];
                if (node != null) {
                    codedOutputByteBufferNano.writeMessage(1, node);
                }
                i++;
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public FriendExt.GetIntimateConfigRsp mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                if (readTag != 10) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    // Counts the run of consecutive tag-10 records so the combined array can be
                    // allocated once. Old nodes are copied to the front of newNodes, so entries
                    // from earlier runs are kept.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                    FriendExt.IntimateConfigNode[] oldNodes = this.data;
                    int length = oldNodes == null ? 0 : oldNodes.length;
                    int i = repeatedFieldArrayLength + length;
                    FriendExt.IntimateConfigNode[] newNodes = new FriendExt.IntimateConfigNode[i];
                    if (length != 0) {
                        System.arraycopy(oldNodes, 0, newNodes, 0, length);
                    }
                    // length now serves as the write index. Each pass reads a node and then the
                    // tag before the next one, stopping at i - 1 so the last node is read
                    // separately without reading ahead.
                    while (length < i - 1) {
                        newNodes[length] = new FriendExt.IntimateConfigNode();
                        codedInputByteBufferNano.readMessage(newNodes[length]);
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    newNodes[length] = new FriendExt.IntimateConfigNode();
                    codedInputByteBufferNano.readMessage(newNodes[length]);
                    // data is replaced only after every node in the run has been read.
                    this.data = newNodes;
                }
            } else {
                return this;
            }
        }
    }

    public static FriendExt.GetIntimateConfigRsp parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt.GetIntimateConfigRsp(), bytes);
    }

    public static FriendExt.GetIntimateConfigRsp parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new FriendExt.GetIntimateConfigRsp().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Paging request: page in field 1 (tag 8) and pageSize in field 2 (tag 16), both int32.
 */
public static final class GetIntimateRecordReq extends MessageNano {
    public static volatile FriendExt.GetIntimateRecordReq[] _emptyArray;
    public int page;
    public int pageSize;

    public static FriendExt.GetIntimateRecordReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt.GetIntimateRecordReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetIntimateRecordReq() {
        clear();
    }

    public FriendExt.GetIntimateRecordReq clear() {
        this.page = 0;
        this.pageSize = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int page = this.page;
        if (page != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, page);
        }
        int pageSize = this.pageSize;
        return pageSize != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(2, pageSize) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int page = this.page;
        if (page != 0) {
            codedOutputByteBufferNano.writeInt32(1, page);
        }
        int pageSize = this.pageSize;
        if (pageSize != 0) {
            codedOutputByteBufferNano.writeInt32(2, pageSize);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public FriendExt.GetIntimateRecordReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                if (readTag == 8) {
                    this.page = codedInputByteBufferNano.readInt32();
                } else if (readTag == 16) {
                    this.pageSize = codedInputByteBufferNano.readInt32();
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public static FriendExt.GetIntimateRecordReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt.GetIntimateRecordReq(), data);
    }

    public static FriendExt.GetIntimateRecordReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new FriendExt.GetIntimateRecordReq().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Holds repeated IntimateLog messages in field 1 (tag 10).
 */
public static final class GetIntimateRecordRes extends MessageNano {
    public static volatile FriendExt.GetIntimateRecordRes[] _emptyArray;
    public FriendExt.IntimateLog[] list;

    public static FriendExt.GetIntimateRecordRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt.GetIntimateRecordRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetIntimateRecordRes() {
        clear();
    }

    public FriendExt.GetIntimateRecordRes clear() {
        this.list = FriendExt.IntimateLog.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        FriendExt.IntimateLog[] logs = this.list;
        if (logs != null && logs.length > 0) {
            int i = 0;
            while (true) {
                FriendExt.IntimateLog[] currentLogs = this.list;
                if (i >= currentLogs.length) {
                    break;
                }
                FriendExt.IntimateLog log = currentLogs[i];
                if (log != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, log);
                }
                i++;
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        FriendExt.IntimateLog[] logs = this.list;
        if (logs != null && logs.length > 0) {
            int i = 0;
            while (true) {
                FriendExt.IntimateLog[] currentLogs = this.list;
                if (i >= currentLogs.length) {
                    break;
                }
                FriendExt.IntimateLog log = currentLogs[i];
                if (log != null) {
                    codedOutputByteBufferNano.writeMessage(1, log);
                }
                i++;
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public FriendExt.GetIntimateRecordRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                if (readTag != 10) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    // Counts the run of tag-10 records ahead and allocates old length plus run
                    // length. Example: 1 kept entry and a run of 2 give 3 slots, filled at indexes
                    // 1 and 2.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                    FriendExt.IntimateLog[] oldLogs = this.list;
                    int length = oldLogs == null ? 0 : oldLogs.length;
                    int i = repeatedFieldArrayLength + length;
                    FriendExt.IntimateLog[] newLogs = new FriendExt.IntimateLog[i];
                    if (length != 0) {
                        System.arraycopy(oldLogs, 0, newLogs, 0, length);
                    }
                    // Reads each element and then the tag of the next one, stopping one short of
                    // the end. The final element is read alone so the outer loop sees the tag that
                    // follows.
                    while (length < i - 1) {
                        newLogs[length] = new FriendExt.IntimateLog();
                        codedInputByteBufferNano.readMessage(newLogs[length]);
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    newLogs[length] = new FriendExt.IntimateLog();
                    codedInputByteBufferNano.readMessage(newLogs[length]);
                    this.list = newLogs;
                }
            } else {
                return this;
            }
        }
    }

    public static FriendExt.GetIntimateRecordRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt.GetIntimateRecordRes(), data);
    }

    public static FriendExt.GetIntimateRecordRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new FriendExt.GetIntimateRecordRes().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Paging request with page in field 1 and num in field 2, both int32 varints.
 */
public static final class GetMoreSystemFeedbackReq extends MessageNano {
    public static volatile FriendExt.GetMoreSystemFeedbackReq[] _emptyArray;
    public int num;
    public int page;

    public static FriendExt.GetMoreSystemFeedbackReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt.GetMoreSystemFeedbackReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetMoreSystemFeedbackReq() {
        clear();
    }

    public FriendExt.GetMoreSystemFeedbackReq clear() {
        this.page = 0;
        this.num = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int page = this.page;
        if (page != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, page);
        }
        int num = this.num;
        return num != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(2, num) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int page = this.page;
        if (page != 0) {
            codedOutputByteBufferNano.writeInt32(1, page);
        }
        int num = this.num;
        if (num != 0) {
            codedOutputByteBufferNano.writeInt32(2, num);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public FriendExt.GetMoreSystemFeedbackReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                if (readTag == 8) {
                    this.page = codedInputByteBufferNano.readInt32();
                } else if (readTag == 16) {
                    this.num = codedInputByteBufferNano.readInt32();
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public static FriendExt.GetMoreSystemFeedbackReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt.GetMoreSystemFeedbackReq(), data);
    }

    public static FriendExt.GetMoreSystemFeedbackReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new FriendExt.GetMoreSystemFeedbackReq().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Response with repeated SystemFeedbackInfo entries in field 1 and a more flag in field 2.
 */
public static final class GetMoreSystemFeedbackRes extends MessageNano {
    public static volatile FriendExt.GetMoreSystemFeedbackRes[] _emptyArray;
    public boolean more;
    public FriendExt.SystemFeedbackInfo[] systems;

    public static FriendExt.GetMoreSystemFeedbackRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt.GetMoreSystemFeedbackRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetMoreSystemFeedbackRes() {
        clear();
    }

    public FriendExt.GetMoreSystemFeedbackRes clear() {
        // systems starts as the shared empty array and more starts false, so a response with no
        // bytes reads as an empty page with no more to fetch.
        this.systems = FriendExt.SystemFeedbackInfo.emptyArray();
        this.more = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        FriendExt.SystemFeedbackInfo[] infos = this.systems;
        if (infos != null && infos.length > 0) {
            int i = 0;
            while (true) {
                FriendExt.SystemFeedbackInfo[] currentInfos = this.systems;
                if (i >= currentInfos.length) {
                    break;
                }
                FriendExt.SystemFeedbackInfo info = currentInfos[i];
                if (info != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, info);
                }
                i++;
            }
        }
        // A true more adds 2 bytes (tag 16 and a one-byte value). A false one adds nothing, so
        // false and absent are the same.
        boolean more = this.more;
        return more ? size + CodedOutputByteBufferNano.computeBoolSize(2, more) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Entries are written before the flag. The reader accepts either order, but sizing and
        // writing must cover the same fields.
        FriendExt.SystemFeedbackInfo[] infos = this.systems;
        if (infos != null && infos.length > 0) {
            int i = 0;
            while (true) {
                FriendExt.SystemFeedbackInfo[] currentInfos = this.systems;
                if (i >= currentInfos.length) {
                    break;
                }
                FriendExt.SystemFeedbackInfo info = currentInfos[i];
                if (info != null) {
                    codedOutputByteBufferNano.writeMessage(1, info);
                }
                i++;
            }
        }
        boolean more = this.more;
        if (more) {
            codedOutputByteBufferNano.writeBool(2, more);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public FriendExt.GetMoreSystemFeedbackRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                if (readTag == 10) {
                    // Tag 10 starts a run of feedback entries. The array grows by the run length,
                    // and earlier entries keep their positions at the front.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                    FriendExt.SystemFeedbackInfo[] oldInfos = this.systems;
                    int length = oldInfos == null ? 0 : oldInfos.length;
                    int i = repeatedFieldArrayLength + length;
                    FriendExt.SystemFeedbackInfo[] newInfos = new FriendExt.SystemFeedbackInfo[i];
                    if (length != 0) {
                        System.arraycopy(oldInfos, 0, newInfos, 0, length);
                    }
                    // Fills all but the last new slot, consuming each following tag, which the
                    // counted run guarantees to be 10.
                    while (length < i - 1) {
                        newInfos[length] = new FriendExt.SystemFeedbackInfo();
                        codedInputByteBufferNano.readMessage(newInfos[length]);
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    newInfos[length] = new FriendExt.SystemFeedbackInfo();
                    codedInputByteBufferNano.readMessage(newInfos[length]);
                    this.systems = newInfos;
                } else if (readTag == 16) {
                    // A flag seen several times keeps the last value read.
                    this.more = codedInputByteBufferNano.readBool();
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public static FriendExt.GetMoreSystemFeedbackRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt.GetMoreSystemFeedbackRes(), data);
    }

    public static FriendExt.GetMoreSystemFeedbackRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new FriendExt.GetMoreSystemFeedbackRes().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Field-free request. Writing produces no bytes and parsing skips everything.
 */
public static final class UserSigReq extends MessageNano {
    public static volatile FriendExt.UserSigReq[] _emptyArray;

    public static FriendExt.UserSigReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt.UserSigReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserSigReq() {
        clear();
    }

    public FriendExt.UserSigReq clear() {
        cachedSize = -1;
        return this;
    }

    @Override
    public FriendExt.UserSigReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // continue restarts the loop after a skipped field. The only exits are the end of input
        // and an end-group tag.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (WireFormatNano.parseUnknownField(input, tag)) {
                continue;
            }
            return this;
        }
    }

    public static FriendExt.UserSigReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt.UserSigReq(), data);
    }

    public static FriendExt.UserSigReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt.UserSigReq().mergeFrom(input);
    }
}

/**
 * Carries one string, sig, in field 1 (tag 10).
 */
public static final class UserSigRes extends MessageNano {
    public static volatile FriendExt.UserSigRes[] _emptyArray;
    public String sig;

    public static FriendExt.UserSigRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt.UserSigRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserSigRes() {
        clear();
    }

    public FriendExt.UserSigRes clear() {
        // sig starts as "" and must stay non-null, because both size and write call equals on it.
        sig = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.sig.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.sig);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.sig.equals("")) {
            output.writeString(1, this.sig);
        }
        super.writeTo(output);
    }

    @Override
    public FriendExt.UserSigRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Each case uses continue or return rather than break, so after storing sig control
            // goes straight back to the next readTag.
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    this.sig = input.readString();
                    continue;
                }
                default: {
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                    return this;
                }
            }
        }
    }

    public static FriendExt.UserSigRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt.UserSigRes(), data);
    }

    public static FriendExt.UserSigRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt.UserSigRes().mergeFrom(input);
    }
}

/**
 * Request with a 64-bit friendId (field 1), an int32 type (field 2) and a source string (field 3).
 */
public static final class FriendOperReq extends MessageNano {
    public static volatile FriendExt.FriendOperReq[] _emptyArray;
    public long friendId;
    public int type;
    public String source;

    public static FriendExt.FriendOperReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt.FriendOperReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public FriendOperReq() {
        clear();
    }

    /**
     * Zero for friendId and type, and "" for source, are all defaults that writeTo leaves out.
     */
    public FriendExt.FriendOperReq clear() {
        this.friendId = 0L;
        this.type = 0;
        this.source = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.friendId != 0L) {
            output.writeInt64(1, this.friendId);
        }
        if (this.type != 0) {
            output.writeInt32(2, this.type);
        }
        if (!this.source.equals("")) {
            output.writeString(3, this.source);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.friendId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.friendId);
        }
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
        }
        if (!this.source.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.source);
        }
        return size;
    }

    @Override
    public FriendExt.FriendOperReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // break leaves only the switch, and the enclosing while keeps reading tags. Unlike
            // FriendListReq, type is stored exactly as read, with no range check.
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.friendId = input.readInt64();
                    break;
                case 16:
                    this.type = input.readInt32();
                    break;
                case 26:
                    this.source = input.readString();
                    break;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static FriendExt.FriendOperReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt.FriendOperReq(), data);
    }

    public static FriendExt.FriendOperReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt.FriendOperReq().mergeFrom(input);
    }
}

/**
 * Field-free response. The explicit writeTo and computeSerializedSize overrides only defer to the
 * base class.
 */
public static final class FriendOperRes extends MessageNano {
    public static volatile FriendExt.FriendOperRes[] _emptyArray;

    public static FriendExt.FriendOperRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt.FriendOperRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public FriendOperRes() {
        clear();
    }

    public FriendExt.FriendOperRes clear() {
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
    public FriendExt.FriendOperRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // A switch with only case 0 and default behaves like the if-based loops in the other
            // field-free types: stop at end, skip the rest.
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

    public static FriendExt.FriendOperRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt.FriendOperRes(), data);
    }

    public static FriendExt.FriendOperRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt.FriendOperRes().mergeFrom(input);
    }
}

/**
 * Holds an int32 created value in field 1 and a 64-bit id in field 2.
 */
public static final class Friender extends MessageNano {
    public static volatile FriendExt.Friender[] _emptyArray;
    public int created;
    public long id;

    public static FriendExt.Friender[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt.Friender[0];
                }
            }
        }
        return _emptyArray;
    }

    public Friender() {
        clear();
    }

    public FriendExt.Friender clear() {
        this.created = 0;
        this.id = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.created != 0) {
            output.writeInt32(1, this.created);
        }
        if (this.id != 0L) {
            output.writeInt64(2, this.id);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.created != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.created);
        }
        if (this.id != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.id);
        }
        return size;
    }

    @Override
    public FriendExt.Friender mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // default is listed before cases 8 and 16, but switch matching does not depend on case
            // order, so known tags still reach their cases.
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
                    this.created = input.readInt32();
                    break;
                }
                case 16: {
                    this.id = input.readInt64();
                    break;
                }
            }
        }
    }

    public static FriendExt.Friender parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt.Friender(), data);
    }

    public static FriendExt.Friender parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt.Friender().mergeFrom(input);
    }
}

/**
 * Paging request with pageSize in field 1 (int32) and a pageParam string in field 2.
 */
public static final class GetFriendListByPageReq extends MessageNano {
    public static volatile FriendExt.GetFriendListByPageReq[] _emptyArray;
    public int pageSize;
    public String pageParam;

    public static FriendExt.GetFriendListByPageReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt.GetFriendListByPageReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetFriendListByPageReq() {
        clear();
    }

    public FriendExt.GetFriendListByPageReq clear() {
        // pageParam starts as "", which is also how a first request without a page parameter goes
        // out: the field is omitted.
        this.pageSize = 0;
        this.pageParam = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.pageSize != 0) {
            output.writeInt32(1, this.pageSize);
        }
        if (!this.pageParam.equals("")) {
            output.writeString(2, this.pageParam);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.pageSize != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.pageSize);
        }
        if (!this.pageParam.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.pageParam);
        }
        return size;
    }

    @Override
    public FriendExt.GetFriendListByPageReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.pageSize = input.readInt32();
                    break;
                case 18:
                    this.pageParam = input.readString();
                    break;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static FriendExt.GetFriendListByPageReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt.GetFriendListByPageReq(), data);
    }

    public static FriendExt.GetFriendListByPageReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt.GetFriendListByPageReq().mergeFrom(input);
    }
}

/**
 * Paged response with five fields: pageParam (1), hasMore (2), a repeated Friender list (3),
 * isSuccess (4) and a data string (5).
 */
public static final class GetFriendListByPageRsp extends MessageNano {
    public static volatile FriendExt.GetFriendListByPageRsp[] _emptyArray;
    public String pageParam;
    public boolean hasMore;
    public FriendExt.Friender[] list;
    public boolean isSuccess;
    public String data;

    public static FriendExt.GetFriendListByPageRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt.GetFriendListByPageRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetFriendListByPageRsp() {
        clear();
    }

    /**
     * Both strings start as "" and must remain non-null for writing. The booleans start false, and
     * the list starts as the shared empty array.
     */
    public FriendExt.GetFriendListByPageRsp clear() {
        this.pageParam = "";
        this.hasMore = false;
        this.list = FriendExt.Friender.emptyArray();
        this.isSuccess = false;
        this.data = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.pageParam.equals("")) {
            output.writeString(1, this.pageParam);
        }
        if (this.hasMore) {
            output.writeBool(2, this.hasMore);
        }
        if (this.list != null && this.list.length > 0) {
            for (int i = 0; i < this.list.length; i++) {
                FriendExt.Friender element = this.list[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        if (this.isSuccess) {
            output.writeBool(4, this.isSuccess);
        }
        if (!this.data.equals("")) {
            output.writeString(5, this.data);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.pageParam.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.pageParam);
        }
        if (this.hasMore) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.hasMore);
        }
        if (this.list != null && this.list.length > 0) {
            for (int i = 0; i < this.list.length; i++) {
                FriendExt.Friender element = this.list[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        if (this.isSuccess) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, this.isSuccess);
        }
        if (!this.data.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.data);
        }
        return size;
    }

    @Override
    public FriendExt.GetFriendListByPageRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.pageParam = input.readString();
                    break;
                }
                case 16: {
                    this.hasMore = input.readBool();
                    break;
                }
                case 26: {
                    // The run count uses tag 26, the list's field 3 in length-delimited form. The
                    // element loop relies on every skipped tag inside the run matching this one.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.list == null ? 0 : this.list.length;
                    FriendExt.Friender[] newArray = new FriendExt.Friender[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.list, 0, newArray, 0, i);
                    }
                    // The for loop has no initializer and continues from the copied count. It
                    // stops at the last slot, which is read separately so no tag past the run is
                    // consumed.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new FriendExt.Friender();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new FriendExt.Friender();
                    input.readMessage(newArray[i]);
                    this.list = newArray;
                    break;
                }
                case 32: {
                    this.isSuccess = input.readBool();
                    break;
                }
                case 42: {
                    this.data = input.readString();
                    break;
                }
            }
        }
    }

    public static FriendExt.GetFriendListByPageRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt.GetFriendListByPageRsp(), data);
    }

    public static FriendExt.GetFriendListByPageRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt.GetFriendListByPageRsp().mergeFrom(input);
    }
}

/**
 * Request carrying an int32 lastId in field 1 (tag 8). Zero is omitted.
 */
public static final class GetMoreSystemFeedbackV2Req extends MessageNano {
    public static volatile FriendExt.GetMoreSystemFeedbackV2Req[] _emptyArray;
    public int lastId;

    public static FriendExt.GetMoreSystemFeedbackV2Req[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt.GetMoreSystemFeedbackV2Req[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetMoreSystemFeedbackV2Req() {
        clear();
    }

    public FriendExt.GetMoreSystemFeedbackV2Req clear() {
        this.lastId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.lastId != 0) {
            output.writeInt32(1, this.lastId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.lastId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.lastId);
        }
        return size;
    }

    @Override
    public FriendExt.GetMoreSystemFeedbackV2Req mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    this.lastId = input.readInt32();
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

    public static FriendExt.GetMoreSystemFeedbackV2Req parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt.GetMoreSystemFeedbackV2Req(), data);
    }

    public static FriendExt.GetMoreSystemFeedbackV2Req parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt.GetMoreSystemFeedbackV2Req().mergeFrom(input);
    }
}

/**
 * Response with repeated SystemFeedbackInfo entries in field 1, lastId in field 2 and hasMore in
 * field 3.
 */
public static final class GetMoreSystemFeedbackV2Res extends MessageNano {
    public static volatile FriendExt.GetMoreSystemFeedbackV2Res[] _emptyArray;
    public int lastId;
    public boolean hasMore;
    public FriendExt.SystemFeedbackInfo[] systems;

    public static FriendExt.GetMoreSystemFeedbackV2Res[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt.GetMoreSystemFeedbackV2Res[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetMoreSystemFeedbackV2Res() {
        clear();
    }

    public FriendExt.GetMoreSystemFeedbackV2Res clear() {
        this.lastId = 0;
        this.hasMore = false;
        this.systems = FriendExt.SystemFeedbackInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.lastId != 0) {
            output.writeInt32(2, this.lastId);
        }
        if (this.hasMore) {
            output.writeBool(3, this.hasMore);
        }
        // Only a null check guards the loop. An empty array simply runs zero times.
        if (this.systems != null) {
            for (FriendExt.SystemFeedbackInfo element : this.systems) {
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
        if (this.lastId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.lastId);
        }
        if (this.hasMore) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.hasMore);
        }
        if (this.systems != null) {
            for (FriendExt.SystemFeedbackInfo element : this.systems) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public FriendExt.GetMoreSystemFeedbackV2Res mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 10 is the entry list, 16 is lastId and 24 is hasMore, matching the field numbers
            // used when writing.
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Counts the run of entries and grows systems by that amount, keeping entries
                    // from earlier runs at the front.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.systems == null ? 0 : this.systems.length;
                    FriendExt.SystemFeedbackInfo[] newArray = new FriendExt.SystemFeedbackInfo[arrayLength + i];
                    if (i != 0) {
                        System.arraycopy(this.systems, 0, newArray, 0, i);
                    }
                    // Reads each entry except the last, and after each one consumes the tag that
                    // begins the next; the final entry is read below without reading ahead.
                    while (i < newArray.length - 1) {
                        newArray[i] = new FriendExt.SystemFeedbackInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new FriendExt.SystemFeedbackInfo();
                    input.readMessage(newArray[i]);
                    this.systems = newArray;
                    break;
                }
                case 16: {
                    this.lastId = input.readInt32();
                    break;
                }
                case 24: {
                    this.hasMore = input.readBool();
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

    public static FriendExt.GetMoreSystemFeedbackV2Res parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt.GetMoreSystemFeedbackV2Res(), data);
    }

    public static FriendExt.GetMoreSystemFeedbackV2Res parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt.GetMoreSystemFeedbackV2Res().mergeFrom(input);
    }
}

/**
 * Field-free request. It writes nothing, and its parse skips every field.
 */
public static final class GetSimpleFriendListReq extends MessageNano {
    public static volatile FriendExt.GetSimpleFriendListReq[] _emptyArray;

    public static FriendExt.GetSimpleFriendListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt.GetSimpleFriendListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetSimpleFriendListReq() {
        clear();
    }

    public FriendExt.GetSimpleFriendListReq clear() {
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
    public FriendExt.GetSimpleFriendListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static FriendExt.GetSimpleFriendListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt.GetSimpleFriendListReq(), data);
    }

    public static FriendExt.GetSimpleFriendListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt.GetSimpleFriendListReq().mergeFrom(input);
    }
}

/**
 * Field-free response with the same write-nothing, skip-everything behaviour as its request.
 */
public static final class GetSimpleFriendListRsp extends MessageNano {
    public static volatile FriendExt.GetSimpleFriendListRsp[] _emptyArray;

    public static FriendExt.GetSimpleFriendListRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt.GetSimpleFriendListRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetSimpleFriendListRsp() {
        clear();
    }

    public FriendExt.GetSimpleFriendListRsp clear() {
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
    public FriendExt.GetSimpleFriendListRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static FriendExt.GetSimpleFriendListRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt.GetSimpleFriendListRsp(), data);
    }

    public static FriendExt.GetSimpleFriendListRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt.GetSimpleFriendListRsp().mergeFrom(input);
    }
}

/**
 * Has no fields. When nested in GetIntimateApplyInfoRes it costs only its tag and a zero length
 * byte.
 */
public static final class IntimateApplyNotice extends MessageNano {
    public static volatile FriendExt.IntimateApplyNotice[] _emptyArray;

    public static FriendExt.IntimateApplyNotice[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt.IntimateApplyNotice[0];
                }
            }
        }
        return _emptyArray;
    }

    public IntimateApplyNotice() {
        clear();
    }

    public FriendExt.IntimateApplyNotice clear() {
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
    public FriendExt.IntimateApplyNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static FriendExt.IntimateApplyNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt.IntimateApplyNotice(), data);
    }

    public static FriendExt.IntimateApplyNotice parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt.IntimateApplyNotice().mergeFrom(input);
    }
}

/**
 * Field-free element type for GetIntimateConfigRsp.data. Any content in a node is skipped during
 * parsing.
 */
public static final class IntimateConfigNode extends MessageNano {
    public static volatile FriendExt.IntimateConfigNode[] _emptyArray;

    public static FriendExt.IntimateConfigNode[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt.IntimateConfigNode[0];
                }
            }
        }
        return _emptyArray;
    }

    public IntimateConfigNode() {
        clear();
    }

    public FriendExt.IntimateConfigNode clear() {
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
    public FriendExt.IntimateConfigNode mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static FriendExt.IntimateConfigNode parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt.IntimateConfigNode(), data);
    }

    public static FriendExt.IntimateConfigNode parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt.IntimateConfigNode().mergeFrom(input);
    }
}

/**
 * Field-free element type for GetIntimateRecordRes.list. Parsing consumes and discards whatever
 * each entry holds.
 */
public static final class IntimateLog extends MessageNano {
    public static volatile FriendExt.IntimateLog[] _emptyArray;

    public static FriendExt.IntimateLog[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt.IntimateLog[0];
                }
            }
        }
        return _emptyArray;
    }

    public IntimateLog() {
        clear();
    }

    public FriendExt.IntimateLog clear() {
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
    public FriendExt.IntimateLog mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static FriendExt.IntimateLog parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt.IntimateLog(), data);
    }

    public static FriendExt.IntimateLog parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt.IntimateLog().mergeFrom(input);
    }
}

/**
 * Holds one 64-bit id in field 1 (tag 8), used as the element type of CloseFriendsListRes.list.
 */
public static final class SimpleFriend extends MessageNano {
    public static volatile FriendExt.SimpleFriend[] _emptyArray;
    public long id;

    public static FriendExt.SimpleFriend[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt.SimpleFriend[0];
                }
            }
        }
        return _emptyArray;
    }

    public SimpleFriend() {
        clear();
    }

    public FriendExt.SimpleFriend clear() {
        this.id = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.id != 0L) {
            output.writeInt64(1, this.id);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.id != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
        }
        return size;
    }

    @Override
    public FriendExt.SimpleFriend mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Only tag 8 is stored. Anything else is skipped until the end of this element's bytes,
        // where readTag returns 0.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    this.id = input.readInt64();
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

    public static FriendExt.SimpleFriend parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt.SimpleFriend(), data);
    }

    public static FriendExt.SimpleFriend parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt.SimpleFriend().mergeFrom(input);
    }
}

/**
 * Six fields: userId (1), icon (2), content (3), createTime (4), messageId (5) and type (6).
 */
public static final class SystemFeedbackInfo extends MessageNano {
    public static volatile FriendExt.SystemFeedbackInfo[] _emptyArray;
    public int type;
    public long userId;
    public String icon;
    public String content;
    public long createTime;
    public long messageId;

    public static FriendExt.SystemFeedbackInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt.SystemFeedbackInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public SystemFeedbackInfo() {
        clear();
    }

    /**
     * icon and content start as "" and must stay non-null, because writing and sizing call equals
     * on them.
     */
    public FriendExt.SystemFeedbackInfo clear() {
        this.userId = 0;
        this.icon = "";
        this.content = "";
        this.createTime = 0;
        this.messageId = 0;
        this.type = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.userId != 0L) {
            output.writeInt64(1, this.userId);
        }
        if (!this.icon.equals("")) {
            output.writeString(2, this.icon);
        }
        if (!this.content.equals("")) {
            output.writeString(3, this.content);
        }
        if (this.createTime != 0L) {
            output.writeInt64(4, this.createTime);
        }
        if (this.messageId != 0L) {
            output.writeInt64(5, this.messageId);
        }
        if (this.type != 0) {
            output.writeInt32(6, this.type);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.type);
        }
        if (this.userId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
        }
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
        }
        if (!this.content.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.content);
        }
        if (this.createTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.createTime);
        }
        if (this.messageId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.messageId);
        }
        return size;
    }

    @Override
    public FriendExt.SystemFeedbackInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // The tag map is 8 userId, 18 icon, 26 content, 32 createTime, 40 messageId and 48
            // type. default is placed in the middle, but case order does not affect matching.
            switch (tag) {
                case 0:
                    return this;
                case 48: {
                    this.type = input.readInt32();
                    break;
                }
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
                    this.icon = input.readString();
                    break;
                }
                case 26: {
                    this.content = input.readString();
                    break;
                }
                case 32: {
                    this.createTime = input.readInt64();
                    break;
                }
                case 40: {
                    this.messageId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static FriendExt.SystemFeedbackInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt.SystemFeedbackInfo(), data);
    }

    public static FriendExt.SystemFeedbackInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt.SystemFeedbackInfo().mergeFrom(input);
    }
}
}
