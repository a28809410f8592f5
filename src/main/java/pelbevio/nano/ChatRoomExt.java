/*
 * Defines the protobuf-nano message classes nested in ChatRoomExt, each a MessageNano subclass
 * that turns its public fields into wire-format bytes and back. Every class follows the same
 * cycle: the constructor calls clear() to set zero values and mark the cached size stale,
 * computeSerializedSize() sums the bytes of each field not at its zero value, writeTo() emits
 * those same fields as tag-value pairs, and mergeFrom() loops over tags until end of input,
 * filling known fields and skipping unknown ones. Messages nest by holding other classes from
 * here, or Common and WebExt types, as single fields or arrays. parseFrom builds a fresh instance
 * and merges into it, and emptyArray hands out one shared zero-length array per class.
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
 * Acts only as a namespace for the message classes below; each is a static nested class, so code
 * names them as ChatRoomExt.Name and never needs a ChatRoomExt object.
 */
public final class ChatRoomExt {
    /**
     * Private so no instance of the holder can be made; it carries no state of its own.
     */
    private ChatRoomExt() {}

/**
 * Response message: field 1 is a repeated ChatRoomExt.ChatRoomNotify list and field 2 is the
 * pageIndex string.
 */
public static final class GetChatRoomNotifyListRes extends MessageNano {
    /**
     * Filled on the first emptyArray() call and never changed afterwards; volatile so a thread
     * that reads it non-null also sees the array exactly as it was built inside the lock.
     */
    public static volatile ChatRoomExt.GetChatRoomNotifyListRes[] _emptyArray;
    /**
     * Field 1, a repeated nested message. clear() points it at ChatRoomNotify.emptyArray(), and
     * mergeFrom swaps in a new, longer array instead of writing into the current one, so the
     * shared zero-length array is only ever read.
     */
    public ChatRoomExt.ChatRoomNotify[] list;
    /**
     * Field 2 as a length-prefixed UTF-8 string; it must stay non-null because writeTo and
     * computeSerializedSize call equals on it directly without a null check.
     */
    public String pageIndex;

    /**
     * Double-checked lazy init: the unlocked test keeps later calls lock-free, and the second test
     * inside the lock stops two racing first callers from each building an array. A zero-length
     * array has no slots to write, so one instance can be handed to every caller.
     */
    public static ChatRoomExt.GetChatRoomNotifyListRes[] emptyArray() {
        if (_emptyArray == null) {
            // InternalNano.LAZY_INIT_LOCK is a single monitor shared by every emptyArray in this
            // file, so the first calls from different classes briefly wait on each other.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.GetChatRoomNotifyListRes[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Delegates to clear() so a fresh message and a cleared one start from the same zero values.
     */
    public GetChatRoomNotifyListRes() {
        clear();
    }

    /**
     * Resets every field in place and returns this for chaining. Call it before reusing an
     * instance with mergeFrom, because mergeFrom appends to list rather than replacing it.
     */
    public ChatRoomExt.GetChatRoomNotifyListRes clear() {
        this.list = ChatRoomExt.ChatRoomNotify.emptyArray();
        this.pageIndex = "";
        // -1 marks the cached byte count as unknown, so MessageNano recomputes it on the next size
        // request instead of reusing a count taken before the fields changed.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Emits fields in ascending number, each as tag then value, skipping zero values. Whatever is
     * written here must be counted the same way in computeSerializedSize, because the length
     * prefix an enclosing message writes for this one comes from that count.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.list != null && this.list.length > 0) {
            for (int i = 0; i < this.list.length; i++) {
                ChatRoomExt.ChatRoomNotify element = this.list[i];
                // Null slots are dropped rather than written as empty messages;
                // computeSerializedSize skips the same slots, so both methods agree on the byte
                // total.
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        // An empty pageIndex writes nothing, which a reader cannot tell apart from a field that
        // was never set.
        if (!this.pageIndex.equals("")) {
            output.writeString(2, this.pageIndex);
        }
        // Lets the MessageNano base add its own output after the declared fields;
        // computeSerializedSize starts from the base size for the same reason.
        super.writeTo(output);
    }

    /**
     * Sums tag, length prefix and payload for each field writeTo would emit. Example: one
     * ChatRoomNotify whose own size is 5 adds 1 tag byte, 1 length byte and 5, making 7; pageIndex
     * "ab" adds 1 + 1 + 2 = 4, so the total is 11.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.list != null && this.list.length > 0) {
            for (int i = 0; i < this.list.length; i++) {
                ChatRoomExt.ChatRoomNotify element = this.list[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        // Returns early when pageIndex is empty, the same condition under which writeTo skips
        // field 2, keeping the two methods in step.
        if (this.pageIndex.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(2, this.pageIndex);
    }

    /**
     * Loops over tags until readTag returns 0 at end of input. Each tag is the field number
     * shifted left three bits, or'd with the wire type. Scalar fields take the last value seen,
     * while list grows: every run of field-1 entries is appended after the elements already
     * present.
     */
    public ChatRoomExt.GetChatRoomNotifyListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Zero cannot be a real tag because field numbers start at 1, so it signals that the
            // input is used up and the message is complete.
            if (tag == 0) {
                return this;
            }
            // 10 is field 1 with wire type 2 (length-delimited), the encoding of each
            // ChatRoomNotify element.
            if (tag == 10) {
                int i;
                // Counts how many tag-10 entries sit back to back, the current one included, then
                // rewinds so the loop below can read them. Entries split by another field form
                // separate runs and are appended in separate passes of the outer loop.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                if (this.list == null) {
                    i = 0;
                } else {
                    i = this.list.length;
                }
                // With 2 elements already present and a run of 3, the new array has 5 slots: 0 and
                // 1 are copied over and 2 to 4 are parsed now.
                ChatRoomExt.ChatRoomNotify[] newArray = new ChatRoomExt.ChatRoomNotify[(arrayLength + i)];
                if (i != 0) {
                    System.arraycopy(this.list, 0, newArray, 0, i);
                }
                // Every element but the last is followed by readTag, which consumes the next
                // tag-10 header of the run; the last is left without it so the outer loop's
                // readTag picks up whatever tag follows the run.
                while (i < newArray.length - 1) {
                    newArray[i] = new ChatRoomExt.ChatRoomNotify();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                // The run always holds at least one element, the one whose tag started this
                // branch, so this last slot exists even when nothing was copied.
                newArray[i] = new ChatRoomExt.ChatRoomNotify();
                input.readMessage(newArray[i]);
                this.list = newArray;
            } else if (tag == 18) {
                this.pageIndex = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Parses a complete byte array into a new instance; malformed or truncated input raises
     * InvalidProtocolBufferNanoException instead of returning a partly filled message.
     */
    public static ChatRoomExt.GetChatRoomNotifyListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (ChatRoomExt.GetChatRoomNotifyListRes) MessageNano.mergeFrom(new ChatRoomExt.GetChatRoomNotifyListRes(), data);
    }

    /**
     * Reads from the stream's current position until end of input, so the stream's own limit
     * decides where this message ends.
     */
    public static ChatRoomExt.GetChatRoomNotifyListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.GetChatRoomNotifyListRes().mergeFrom(input);
    }
}

/**
 * Request holding two int64 values, channelId as field 1 and chatRoomId as field 2, each omitted
 * when zero, so an all-zero request encodes to no bytes at all.
 */
public static final class GetChatRoomOnlineNumReq extends MessageNano {
    /**
     * Backs emptyArray() below; set once and then only read.
     */
    public static volatile ChatRoomExt.GetChatRoomOnlineNumReq[] _emptyArray;
    /**
     * Encoded as a plain int64 varint: 1 to 127 takes one byte, while any negative value is
     * sign-extended and takes ten.
     */
    public long channelId;
    public long chatRoomId;

    /**
     * Same lazily built, shared zero-length array as GetChatRoomNotifyListRes.emptyArray(),
     * guarded by the same lock.
     */
    public static ChatRoomExt.GetChatRoomOnlineNumReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.GetChatRoomOnlineNumReq[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Starts every field at zero through clear().
     */
    public GetChatRoomOnlineNumReq() {
        clear();
    }

    /**
     * Zeroes both ids and invalidates the cached size; returns this so a reset can be chained into
     * another call.
     */
    public ChatRoomExt.GetChatRoomOnlineNumReq clear() {
        this.channelId = 0;
        this.chatRoomId = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes field 1 then field 2, each only when nonzero; a zero id therefore reads back as zero
     * whether it was sent or not.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.channelId != 0) {
            output.writeInt64(1, this.channelId);
        }
        if (this.chatRoomId != 0) {
            output.writeInt64(2, this.chatRoomId);
        }
        super.writeTo(output);
    }

    /**
     * Example: channelId 300 and chatRoomId 5 give (1 tag byte + 2 varint bytes) plus (1 + 1), so
     * 5 in total; varints carry seven bits per byte, which is why 300 needs two.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.channelId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.channelId);
        }
        if (this.chatRoomId != 0) {
            // Adds field 2 and returns at once, giving the same total as accumulating first and
            // returning at the end.
            return size + CodedOutputByteBufferNano.computeInt64Size(2, this.chatRoomId);
        }
        return size;
    }

    /**
     * Tags 8 and 16 are fields 1 and 2 with wire type 0 (varint); a value repeated in the input
     * overwrites the earlier one.
     */
    public ChatRoomExt.GetChatRoomOnlineNumReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.channelId = input.readInt64();
            } else if (tag == 16) {
                this.chatRoomId = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Byte-array entry point; throws InvalidProtocolBufferNanoException on bytes that are not a
     * valid encoding.
     */
    public static ChatRoomExt.GetChatRoomOnlineNumReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (ChatRoomExt.GetChatRoomOnlineNumReq) MessageNano.mergeFrom(new ChatRoomExt.GetChatRoomOnlineNumReq(), data);
    }

    /**
     * Stream entry point, reading fields until the stream reports end of input.
     */
    public static ChatRoomExt.GetChatRoomOnlineNumReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.GetChatRoomOnlineNumReq().mergeFrom(input);
    }
}

/**
 * Response with one int32, onlineNum, as field 1; zero is not written, so an empty byte array
 * parses to onlineNum 0.
 */
public static final class GetChatRoomOnlineNumRes extends MessageNano {
    public static volatile ChatRoomExt.GetChatRoomOnlineNumRes[] _emptyArray;
    /**
     * Encoded as an int32 varint; a negative value is sign-extended and costs ten bytes, the same
     * as an int64 would.
     */
    public int onlineNum;

    public static ChatRoomExt.GetChatRoomOnlineNumRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.GetChatRoomOnlineNumRes[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Zeroes onlineNum through clear().
     */
    public GetChatRoomOnlineNumRes() {
        clear();
    }

    /**
     * Resets the single field and the cached size, returning this.
     */
    public ChatRoomExt.GetChatRoomOnlineNumRes clear() {
        this.onlineNum = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes the count under tag 8 only when it is nonzero.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.onlineNum != 0) {
            output.writeInt32(1, this.onlineNum);
        }
        super.writeTo(output);
    }

    /**
     * Example: onlineNum 1000 needs two varint bytes plus the one-byte tag, so 3; onlineNum 0
     * leaves just the base size.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.onlineNum != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(1, this.onlineNum);
        }
        return size;
    }

    /**
     * Reads tag 8 as the count; any other tag, including field 1 sent with a non-varint wire type,
     * goes to the skipper instead because of the inverted test.
     */
    public ChatRoomExt.GetChatRoomOnlineNumRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                this.onlineNum = input.readInt32();
            }
        }
    }

    /**
     * Wraps MessageNano.mergeFrom and casts the result back to this class.
     */
    public static ChatRoomExt.GetChatRoomOnlineNumRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (ChatRoomExt.GetChatRoomOnlineNumRes) MessageNano.mergeFrom(new ChatRoomExt.GetChatRoomOnlineNumRes(), data);
    }

    public static ChatRoomExt.GetChatRoomOnlineNumRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.GetChatRoomOnlineNumRes().mergeFrom(input);
    }
}

/**
 * Request whose only field is the string pageToken, field 1 (tag 10); with an empty token the
 * whole message encodes to no bytes.
 */
public static final class GetChatRoomPendingAppliedToJoinReq extends MessageNano {
    public static volatile ChatRoomExt.GetChatRoomPendingAppliedToJoinReq[] _emptyArray;
    /**
     * Must not be null, since the serializer calls equals on it; stored on the wire as UTF-8
     * behind a varint length.
     */
    public String pageToken;

    public static ChatRoomExt.GetChatRoomPendingAppliedToJoinReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.GetChatRoomPendingAppliedToJoinReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetChatRoomPendingAppliedToJoinReq() {
        clear();
    }

    /**
     * Sets pageToken back to the empty string, the value writeTo treats as absent.
     */
    public ChatRoomExt.GetChatRoomPendingAppliedToJoinReq clear() {
        this.pageToken = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * Emits the token under field 1 only when it is non-empty.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.pageToken.equals("")) {
            output.writeString(1, this.pageToken);
        }
        super.writeTo(output);
    }

    /**
     * Example: a three-character ASCII token costs 1 tag byte, 1 length byte and 3 data bytes, so
     * 5.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.pageToken.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(1, this.pageToken);
    }

    /**
     * Tag 10 is field 1, length-delimited; every other tag is skipped, and a token sent twice
     * keeps the last value.
     */
    public ChatRoomExt.GetChatRoomPendingAppliedToJoinReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                this.pageToken = input.readString();
            }
        }
    }

    /**
     * Builds a new request from a full byte array, failing with InvalidProtocolBufferNanoException
     * on a bad encoding.
     */
    public static ChatRoomExt.GetChatRoomPendingAppliedToJoinReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (ChatRoomExt.GetChatRoomPendingAppliedToJoinReq) MessageNano.mergeFrom(new ChatRoomExt.GetChatRoomPendingAppliedToJoinReq(), data);
    }

    public static ChatRoomExt.GetChatRoomPendingAppliedToJoinReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.GetChatRoomPendingAppliedToJoinReq().mergeFrom(input);
    }
}

/**
 * Response with a repeated ChatRoomExt.ChatRoomApplicationInfo in field 1 and the nextPageToken
 * string in field 2. An empty nextPageToken is not written.
 */
public static final class GetChatRoomPendingAppliedToJoinRes extends MessageNano {
    /**
     * Backing slot for emptyArray(); see the lazy-init note on
     * GetChatRoomNotifyListRes.emptyArray().
     */
    public static volatile ChatRoomExt.GetChatRoomPendingAppliedToJoinRes[] _emptyArray;
    /**
     * Field 1, a repeated ChatRoomApplicationInfo; starts as that class's shared empty array and
     * is only ever replaced by a new array, never written into.
     */
    public ChatRoomExt.ChatRoomApplicationInfo[] list;
    /**
     * Field 2; must stay non-null because writeTo and computeSerializedSize call equals on it.
     */
    public String nextPageToken;

    /**
     * Shared zero-length array, built once under InternalNano.LAZY_INIT_LOCK.
     */
    public static ChatRoomExt.GetChatRoomPendingAppliedToJoinRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.GetChatRoomPendingAppliedToJoinRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetChatRoomPendingAppliedToJoinRes() {
        clear();
    }

    /**
     * Resets list to the shared empty array and nextPageToken to empty; call before reusing an
     * instance, since mergeFrom appends to list.
     */
    public ChatRoomExt.GetChatRoomPendingAppliedToJoinRes clear() {
        this.list = ChatRoomExt.ChatRoomApplicationInfo.emptyArray();
        this.nextPageToken = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes every non-null list element as a nested message under field 1, then the token under
     * field 2.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.list != null && this.list.length > 0) {
            for (int i = 0; i < this.list.length; i++) {
                ChatRoomExt.ChatRoomApplicationInfo element = this.list[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (!this.nextPageToken.equals("")) {
            output.writeString(2, this.nextPageToken);
        }
        super.writeTo(output);
    }

    /**
     * Example: two application records of sizes 20 and 130 add (1 + 1 + 20) and (1 + 2 + 130),
     * since a length of 130 needs a two-byte varint, giving 155 before the token is counted.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.list != null && this.list.length > 0) {
            for (int i = 0; i < this.list.length; i++) {
                ChatRoomExt.ChatRoomApplicationInfo element = this.list[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.nextPageToken.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(2, this.nextPageToken);
    }

    /**
     * Same run-and-append parse as GetChatRoomNotifyListRes.mergeFrom, for ChatRoomApplicationInfo
     * elements under tag 10 and the token under tag 18.
     */
    public ChatRoomExt.GetChatRoomPendingAppliedToJoinRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                int i;
                // Counts the consecutive tag-10 entries from here, then rewinds to the first one
                // so they can be parsed in order.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                if (this.list == null) {
                    i = 0;
                } else {
                    i = this.list.length;
                }
                // Length is the old count plus the run, so elements from earlier runs are kept in
                // front.
                ChatRoomExt.ChatRoomApplicationInfo[] newArray = new ChatRoomExt.ChatRoomApplicationInfo[(arrayLength + i)];
                if (i != 0) {
                    System.arraycopy(this.list, 0, newArray, 0, i);
                }
                // readTag between elements consumes the header of the next element in the run,
                // leaving the stream at its length prefix.
                while (i < newArray.length - 1) {
                    newArray[i] = new ChatRoomExt.ChatRoomApplicationInfo();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                // The last element of the run is read without a trailing readTag, leaving the
                // following tag for the outer loop.
                newArray[i] = new ChatRoomExt.ChatRoomApplicationInfo();
                input.readMessage(newArray[i]);
                this.list = newArray;
            } else if (tag == 18) {
                // A later token in the same input replaces an earlier one.
                this.nextPageToken = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static ChatRoomExt.GetChatRoomPendingAppliedToJoinRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (ChatRoomExt.GetChatRoomPendingAppliedToJoinRes) MessageNano.mergeFrom(new ChatRoomExt.GetChatRoomPendingAppliedToJoinRes(), data);
    }

    public static ChatRoomExt.GetChatRoomPendingAppliedToJoinRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.GetChatRoomPendingAppliedToJoinRes().mergeFrom(input);
    }
}

/**
 * Request with a single int64, gameId, as field 1 (tag 8).
 */
public static final class GetChatRoomReq extends MessageNano {
    public static volatile ChatRoomExt.GetChatRoomReq[] _emptyArray;
    /**
     * Omitted from the bytes when zero; a negative id costs ten varint bytes.
     */
    public long gameId;

    public static ChatRoomExt.GetChatRoomReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.GetChatRoomReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetChatRoomReq() {
        clear();
    }

    /**
     * Zeroes gameId and marks the cached size stale.
     */
    public ChatRoomExt.GetChatRoomReq clear() {
        this.gameId = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gameId != 0) {
            output.writeInt64(1, this.gameId);
        }
        super.writeTo(output);
    }

    /**
     * Example: gameId 1 gives 1 + 1 = 2 bytes; gameId 2^35 needs a six-byte varint, so 7.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameId != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
        }
        return size;
    }

    /**
     * Only tag 8 is read; every other tag is skipped.
     */
    public ChatRoomExt.GetChatRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                this.gameId = input.readInt64();
            }
        }
    }

    public static ChatRoomExt.GetChatRoomReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (ChatRoomExt.GetChatRoomReq) MessageNano.mergeFrom(new ChatRoomExt.GetChatRoomReq(), data);
    }

    public static ChatRoomExt.GetChatRoomReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.GetChatRoomReq().mergeFrom(input);
    }
}

/**
 * Message with no declared fields. Unlike most fieldless messages in this file it does not
 * override writeTo or computeSerializedSize, so both come unchanged from MessageNano.
 */
public static final class ResetMessageRedPointRes extends MessageNano {
    public static volatile ChatRoomExt.ResetMessageRedPointRes[] _emptyArray;

    /**
     * Lazily built shared zero-length array, as in the other classes.
     */
    public static ChatRoomExt.ResetMessageRedPointRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.ResetMessageRedPointRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ResetMessageRedPointRes() {
        clear();
    }

    /**
     * Only invalidates the cached size, since there are no fields to reset.
     */
    public ChatRoomExt.ResetMessageRedPointRes clear() {
        cachedSize = -1;
        return this;
    }

    /**
     * Every tag other than 0 goes to the skipper, so any well-formed input parses and leaves
     * nothing behind in the message.
     */
    @Override
    public ChatRoomExt.ResetMessageRedPointRes mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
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
     * No cast is needed here because MessageNano.mergeFrom is generic and returns the type it was
     * passed.
     */
    public static ChatRoomExt.ResetMessageRedPointRes parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.ResetMessageRedPointRes(), data);
    }

    /**
     * Stream entry point; consumes and drops every field until end of input.
     */
    public static ChatRoomExt.ResetMessageRedPointRes parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new ChatRoomExt.ResetMessageRedPointRes().mergeFrom(input);
    }
}

/**
 * Request pairing an int64 chatRoomId (field 1) with a string content (field 2).
 */
public static final class SendChatRoomGroupMsgReq extends MessageNano {
    public static volatile ChatRoomExt.SendChatRoomGroupMsgReq[] _emptyArray;
    public long chatRoomId;
    /**
     * Must be non-null; the empty string is treated as absent both when sizing and when writing.
     */
    public String content;

    public static ChatRoomExt.SendChatRoomGroupMsgReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.SendChatRoomGroupMsgReq[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Runs clear() so content starts as the empty string rather than null, which the equals checks
     * below rely on.
     */
    public SendChatRoomGroupMsgReq() {
        clear();
    }

    /**
     * Zeroes the id, empties content and marks the size stale.
     */
    public ChatRoomExt.SendChatRoomGroupMsgReq clear() {
        chatRoomId = 0L;
        content = "";
        cachedSize = -1;
        return this;
    }

    /**
     * Example: chatRoomId 7 and content "hi" give (1 + 1) + (1 + 1 + 2) = 6 bytes.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (chatRoomId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, chatRoomId);
        }
        if (!this.content.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, content);
        }
        return size;
    }

    /**
     * Emits field 1 before field 2 under exactly the conditions computeSerializedSize counts them.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (chatRoomId != 0) {
            output.writeInt64(1, chatRoomId);
        }
        if (!this.content.equals("")) {
            output.writeString(2, content);
        }
        super.writeTo(output);
    }

    /**
     * Case 8 reads field 1 as a varint and case 18 reads field 2 as a length-delimited string;
     * anything else is skipped.
     */
    @Override
    public ChatRoomExt.SendChatRoomGroupMsgReq mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    chatRoomId = input.readInt64();
                    break;
                }
                case 18: {
                    content = input.readString();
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

    /**
     * Parses a full byte array into a new request, throwing on malformed input.
     */
    public static ChatRoomExt.SendChatRoomGroupMsgReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.SendChatRoomGroupMsgReq(), data);
    }

    public static ChatRoomExt.SendChatRoomGroupMsgReq parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new ChatRoomExt.SendChatRoomGroupMsgReq().mergeFrom(input);
    }
}

/**
 * Fieldless response; writeTo and computeSerializedSize are inherited from MessageNano as they
 * are.
 */
public static final class SendChatRoomGroupMsgRes extends MessageNano {
    public static volatile ChatRoomExt.SendChatRoomGroupMsgRes[] _emptyArray;

    public static ChatRoomExt.SendChatRoomGroupMsgRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.SendChatRoomGroupMsgRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public SendChatRoomGroupMsgRes() {
        clear();
    }

    /**
     * Nothing to reset but the cached size.
     */
    public ChatRoomExt.SendChatRoomGroupMsgRes clear() {
        cachedSize = -1;
        return this;
    }

    /**
     * Skips every field until end of input, so the response carries no data once parsed.
     */
    @Override
    public ChatRoomExt.SendChatRoomGroupMsgRes mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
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

    public static ChatRoomExt.SendChatRoomGroupMsgRes parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.SendChatRoomGroupMsgRes(), data);
    }

    public static ChatRoomExt.SendChatRoomGroupMsgRes parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new ChatRoomExt.SendChatRoomGroupMsgRes().mergeFrom(input);
    }
}

/**
 * Request with an int64 chatRoomId (field 1) and a bool noDisturbing (field 2).
 */
public static final class SetChatRoomDisturbingReq extends MessageNano {
    public static volatile ChatRoomExt.SetChatRoomDisturbingReq[] _emptyArray;
    public long chatRoomId;
    /**
     * Written only when true, so false and absent look the same on the wire.
     */
    public boolean noDisturbing;

    public static ChatRoomExt.SetChatRoomDisturbingReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.SetChatRoomDisturbingReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SetChatRoomDisturbingReq() {
        clear();
    }

    /**
     * Sets the id to zero and the flag to false.
     */
    public ChatRoomExt.SetChatRoomDisturbingReq clear() {
        chatRoomId = 0L;
        noDisturbing = false;
        cachedSize = -1;
        return this;
    }

    /**
     * Example: chatRoomId 3 with noDisturbing true gives 2 + 2 = 4 bytes; a true flag always costs
     * tag 16 plus one value byte.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (chatRoomId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, chatRoomId);
        }
        if (noDisturbing) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, noDisturbing);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (chatRoomId != 0) {
            output.writeInt64(1, chatRoomId);
        }
        // False is the default, so only true is sent.
        if (noDisturbing) {
            output.writeBool(2, noDisturbing);
        }
        super.writeTo(output);
    }

    @Override
    public ChatRoomExt.SetChatRoomDisturbingReq mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    chatRoomId = input.readInt64();
                    break;
                }
                // Tag 16 is field 2 as a varint; readBool maps any nonzero value to true.
                case 16: {
                    noDisturbing = input.readBool();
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

    /**
     * Parses a full byte array into a new request.
     */
    public static ChatRoomExt.SetChatRoomDisturbingReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.SetChatRoomDisturbingReq(), data);
    }

    public static ChatRoomExt.SetChatRoomDisturbingReq parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new ChatRoomExt.SetChatRoomDisturbingReq().mergeFrom(input);
    }
}

/**
 * Fieldless response; parsing consumes and drops any fields present.
 */
public static final class SetChatRoomDisturbingRes extends MessageNano {
    public static volatile ChatRoomExt.SetChatRoomDisturbingRes[] _emptyArray;

    public static ChatRoomExt.SetChatRoomDisturbingRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.SetChatRoomDisturbingRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public SetChatRoomDisturbingRes() {
        clear();
    }

    /**
     * Invalidates the cached size only.
     */
    public ChatRoomExt.SetChatRoomDisturbingRes clear() {
        cachedSize = -1;
        return this;
    }

    @Override
    public ChatRoomExt.SetChatRoomDisturbingRes mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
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

    public static ChatRoomExt.SetChatRoomDisturbingRes parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.SetChatRoomDisturbingRes(), data);
    }

    public static ChatRoomExt.SetChatRoomDisturbingRes parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new ChatRoomExt.SetChatRoomDisturbingRes().mergeFrom(input);
    }
}

/**
 * Request with an int64 chatRoomId (field 1) and an int32 slowModeId (field 2).
 */
public static final class SetChatRoomSlowModeReq extends MessageNano {
    public static volatile ChatRoomExt.SetChatRoomSlowModeReq[] _emptyArray;
    public long chatRoomId;
    /**
     * Int32 varint; zero is not sent and a negative value takes ten bytes.
     */
    public int slowModeId;

    public static ChatRoomExt.SetChatRoomSlowModeReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.SetChatRoomSlowModeReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SetChatRoomSlowModeReq() {
        clear();
    }

    /**
     * Zeroes both fields.
     */
    public ChatRoomExt.SetChatRoomSlowModeReq clear() {
        chatRoomId = 0L;
        slowModeId = 0;
        cachedSize = -1;
        return this;
    }

    /**
     * Example: chatRoomId 1 and slowModeId 3 give 2 + 2 = 4 bytes.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (chatRoomId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, chatRoomId);
        }
        if (slowModeId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, slowModeId);
        }
        return size;
    }

    /**
     * Writes field 1 then field 2, each skipped at zero.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (chatRoomId != 0) {
            output.writeInt64(1, chatRoomId);
        }
        if (slowModeId != 0) {
            output.writeInt32(2, slowModeId);
        }
        super.writeTo(output);
    }

    /**
     * Tags 8 and 16 select fields 1 and 2; a field seen twice keeps its last value.
     */
    @Override
    public ChatRoomExt.SetChatRoomSlowModeReq mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    chatRoomId = input.readInt64();
                    break;
                }
                case 16: {
                    slowModeId = input.readInt32();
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

    public static ChatRoomExt.SetChatRoomSlowModeReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.SetChatRoomSlowModeReq(), data);
    }

    public static ChatRoomExt.SetChatRoomSlowModeReq parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new ChatRoomExt.SetChatRoomSlowModeReq().mergeFrom(input);
    }
}

/**
 * Fieldless response with the inherited writeTo and size computation.
 */
public static final class SetChatRoomSlowModeRes extends MessageNano {
    public static volatile ChatRoomExt.SetChatRoomSlowModeRes[] _emptyArray;

    public static ChatRoomExt.SetChatRoomSlowModeRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.SetChatRoomSlowModeRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public SetChatRoomSlowModeRes() {
        clear();
    }

    public ChatRoomExt.SetChatRoomSlowModeRes clear() {
        cachedSize = -1;
        return this;
    }

    /**
     * Skips every tag until end of input.
     */
    @Override
    public ChatRoomExt.SetChatRoomSlowModeRes mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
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

    public static ChatRoomExt.SetChatRoomSlowModeRes parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.SetChatRoomSlowModeRes(), data);
    }

    public static ChatRoomExt.SetChatRoomSlowModeRes parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new ChatRoomExt.SetChatRoomSlowModeRes().mergeFrom(input);
    }
}

/**
 * Request with one int64, userId, as field 1.
 */
public static final class SetPassExamReq extends MessageNano {
    public static volatile ChatRoomExt.SetPassExamReq[] _emptyArray;
    public long userId;

    public static ChatRoomExt.SetPassExamReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.SetPassExamReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SetPassExamReq() {
        clear();
    }

    /**
     * Zeroes userId and the cached size.
     */
    public ChatRoomExt.SetPassExamReq clear() {
        userId = 0L;
        cachedSize = -1;
        return this;
    }

    /**
     * Tag byte plus varint: userId 100 costs 2 bytes, 200 costs 3.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (userId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, userId);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (userId != 0) {
            output.writeInt64(1, userId);
        }
        super.writeTo(output);
    }

    /**
     * Reads tag 8 into userId and skips the rest.
     */
    @Override
    public ChatRoomExt.SetPassExamReq mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    userId = input.readInt64();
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

    public static ChatRoomExt.SetPassExamReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.SetPassExamReq(), data);
    }

    public static ChatRoomExt.SetPassExamReq parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new ChatRoomExt.SetPassExamReq().mergeFrom(input);
    }
}

/**
 * Has the same single field as SetPassExamReq, an int64 userId under tag 8, so the encoded bytes
 * of either class parse as the other.
 */
public static final class SetPassExamRes extends MessageNano {
    public static volatile ChatRoomExt.SetPassExamRes[] _emptyArray;
    public long userId;

    public static ChatRoomExt.SetPassExamRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.SetPassExamRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public SetPassExamRes() {
        clear();
    }

    /**
     * Zeroes userId.
     */
    public ChatRoomExt.SetPassExamRes clear() {
        userId = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (userId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, userId);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (userId != 0) {
            output.writeInt64(1, userId);
        }
        super.writeTo(output);
    }

    /**
     * Mirrors SetPassExamReq.mergeFrom tag for tag.
     */
    @Override
    public ChatRoomExt.SetPassExamRes mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    userId = input.readInt64();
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

    public static ChatRoomExt.SetPassExamRes parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.SetPassExamRes(), data);
    }

    public static ChatRoomExt.SetPassExamRes parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new ChatRoomExt.SetPassExamRes().mergeFrom(input);
    }
}

/**
 * Request with an int64 chatRoomId (field 1) and a string answer (field 2).
 */
public static final class ApplyJoinChatRoomReq extends MessageNano {
    public static volatile ChatRoomExt.ApplyJoinChatRoomReq[] _emptyArray;
    public long chatRoomId;
    /**
     * Must be non-null; an empty answer is not written.
     */
    public String answer;

    public static ChatRoomExt.ApplyJoinChatRoomReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.ApplyJoinChatRoomReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ApplyJoinChatRoomReq() {
        clear();
    }

    /**
     * Zeroes the id and empties the answer.
     */
    public ChatRoomExt.ApplyJoinChatRoomReq clear() {
        this.chatRoomId = 0;
        this.answer = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes field 1, then field 2, each skipped at its zero value.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.chatRoomId != 0L) {
            output.writeInt64(1, this.chatRoomId);
        }
        if (!this.answer.equals("")) {
            output.writeString(2, this.answer);
        }
        super.writeTo(output);
    }

    /**
     * Protected, as in MessageNano; several classes earlier in this file widen the same method to
     * public.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.chatRoomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.chatRoomId);
        }
        if (!this.answer.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.answer);
        }
        return size;
    }

    /**
     * The default branch is listed before cases 8 and 18; a switch matches by value, not by
     * position, so those tags still reach their own cases.
     */
    @Override
    public ChatRoomExt.ApplyJoinChatRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.chatRoomId = input.readInt64();
                    break;
                }
                case 18: {
                    this.answer = input.readString();
                    break;
                }
            }
        }
    }

    /**
     * Parses a full byte array; the generic MessageNano.mergeFrom returns this type without a
     * cast.
     */
    public static ChatRoomExt.ApplyJoinChatRoomReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.ApplyJoinChatRoomReq(), data);
    }

    public static ChatRoomExt.ApplyJoinChatRoomReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.ApplyJoinChatRoomReq().mergeFrom(input);
    }
}

/**
 * Fieldless response whose writeTo and computeSerializedSize only defer to MessageNano.
 */
public static final class ApplyJoinChatRoomRes extends MessageNano {
    public static volatile ChatRoomExt.ApplyJoinChatRoomRes[] _emptyArray;

    public static ChatRoomExt.ApplyJoinChatRoomRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.ApplyJoinChatRoomRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ApplyJoinChatRoomRes() {
        clear();
    }

    public ChatRoomExt.ApplyJoinChatRoomRes clear() {
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes nothing of its own; the base decides the output.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    /**
     * Returns the base size unchanged.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    /**
     * Skips every field until end of input.
     */
    @Override
    public ChatRoomExt.ApplyJoinChatRoomRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ChatRoomExt.ApplyJoinChatRoomRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.ApplyJoinChatRoomRes(), data);
    }

    public static ChatRoomExt.ApplyJoinChatRoomRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.ApplyJoinChatRoomRes().mergeFrom(input);
    }
}

/**
 * Request with two int64 ids, chatRoomId (field 1) and playerId (field 2), and an int32 command
 * (field 3).
 */
public static final class AppointChatRoomAdminReq extends MessageNano {
    public static volatile ChatRoomExt.AppointChatRoomAdminReq[] _emptyArray;
    public long chatRoomId;
    public long playerId;
    /**
     * A zero command is not sent, so the receiver sees it exactly as an unset field.
     */
    public int command;

    public static ChatRoomExt.AppointChatRoomAdminReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.AppointChatRoomAdminReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public AppointChatRoomAdminReq() {
        clear();
    }

    /**
     * Zeroes all three fields.
     */
    public ChatRoomExt.AppointChatRoomAdminReq clear() {
        this.chatRoomId = 0;
        this.playerId = 0;
        this.command = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Emits fields 1, 2 and 3 in order, each only when nonzero.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.chatRoomId != 0L) {
            output.writeInt64(1, this.chatRoomId);
        }
        if (this.playerId != 0L) {
            output.writeInt64(2, this.playerId);
        }
        if (this.command != 0) {
            output.writeInt32(3, this.command);
        }
        super.writeTo(output);
    }

    /**
     * Example: chatRoomId 5, playerId 600 and command 1 give 2 + 3 + 2 = 7 bytes, 600 needing a
     * two-byte varint.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.chatRoomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.chatRoomId);
        }
        if (this.playerId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
        }
        if (this.command != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.command);
        }
        return size;
    }

    /**
     * Tags 8, 16 and 24 are fields 1 to 3 as varints; the default branch listed before them does
     * not affect matching.
     */
    @Override
    public ChatRoomExt.AppointChatRoomAdminReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.chatRoomId = input.readInt64();
                    break;
                }
                case 16: {
                    this.playerId = input.readInt64();
                    break;
                }
                case 24: {
                    this.command = input.readInt32();
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.AppointChatRoomAdminReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.AppointChatRoomAdminReq(), data);
    }

    public static ChatRoomExt.AppointChatRoomAdminReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.AppointChatRoomAdminReq().mergeFrom(input);
    }
}

/**
 * Fieldless response.
 */
public static final class AppointChatRoomAdminRes extends MessageNano {
    public static volatile ChatRoomExt.AppointChatRoomAdminRes[] _emptyArray;

    public static ChatRoomExt.AppointChatRoomAdminRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.AppointChatRoomAdminRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public AppointChatRoomAdminRes() {
        clear();
    }

    public ChatRoomExt.AppointChatRoomAdminRes clear() {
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

    /**
     * Consumes and drops every field in the input.
     */
    @Override
    public ChatRoomExt.AppointChatRoomAdminRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ChatRoomExt.AppointChatRoomAdminRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.AppointChatRoomAdminRes(), data);
    }

    public static ChatRoomExt.AppointChatRoomAdminRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.AppointChatRoomAdminRes().mergeFrom(input);
    }
}

/**
 * Fieldless message: it carries no data, and parsing only walks the input to check that it is
 * well-formed.
 */
public static final class BlockChatRoomNotify extends MessageNano {
    public static volatile ChatRoomExt.BlockChatRoomNotify[] _emptyArray;

    public static ChatRoomExt.BlockChatRoomNotify[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.BlockChatRoomNotify[0];
                }
            }
        }
        return _emptyArray;
    }

    public BlockChatRoomNotify() {
        clear();
    }

    public ChatRoomExt.BlockChatRoomNotify clear() {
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

    /**
     * Any fields present are skipped and dropped.
     */
    @Override
    public ChatRoomExt.BlockChatRoomNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ChatRoomExt.BlockChatRoomNotify parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.BlockChatRoomNotify(), data);
    }

    public static ChatRoomExt.BlockChatRoomNotify parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.BlockChatRoomNotify().mergeFrom(input);
    }
}

/**
 * Record with nine fields numbered 1 to 9: six strings, an int64 applicationTime, an int32 status,
 * and handlerName as a repeated string in field 7. GetChatRoomPendingAppliedToJoinRes carries a
 * list of these.
 */
public static final class ChatRoomApplicationInfo extends MessageNano {
    public static volatile ChatRoomExt.ChatRoomApplicationInfo[] _emptyArray;
    public String applicantIcon;
    public String applicantName;
    public String chatRoomName;
    public String communityName;
    /**
     * Field 5 as an int64 varint; zero is omitted.
     */
    public long applicationTime;
    public String answer;
    /**
     * Field 7, one entry per element. clear() sets it to WireFormatNano.EMPTY_STRING_ARRAY, and
     * mergeFrom replaces it with a longer array rather than writing into it.
     */
    public String[] handlerName;
    /**
     * Field 8 as an int32 varint, omitted when zero.
     */
    public int status;
    /**
     * Field 9 as a string under tag 74; empty is not written.
     */
    public String id;

    /**
     * Shared zero-length array; GetChatRoomPendingAppliedToJoinRes.clear() starts its list with
     * it.
     */
    public static ChatRoomExt.ChatRoomApplicationInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.ChatRoomApplicationInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatRoomApplicationInfo() {
        clear();
    }

    /**
     * Resets the six strings to empty, the numbers to zero and handlerName to the shared empty
     * string array, so no field is null afterwards.
     */
    public ChatRoomExt.ChatRoomApplicationInfo clear() {
        this.applicantIcon = "";
        this.applicantName = "";
        this.chatRoomName = "";
        this.communityName = "";
        this.applicationTime = 0;
        this.answer = "";
        this.handlerName = WireFormatNano.EMPTY_STRING_ARRAY;
        this.status = 0;
        this.id = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields 1 through 9 in order, each string only when non-empty and each number only
     * when nonzero.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.applicantIcon.equals("")) {
            output.writeString(1, this.applicantIcon);
        }
        if (!this.applicantName.equals("")) {
            output.writeString(2, this.applicantName);
        }
        if (!this.chatRoomName.equals("")) {
            output.writeString(3, this.chatRoomName);
        }
        if (!this.communityName.equals("")) {
            output.writeString(4, this.communityName);
        }
        if (this.applicationTime != 0L) {
            output.writeInt64(5, this.applicationTime);
        }
        if (!this.answer.equals("")) {
            output.writeString(6, this.answer);
        }
        // Each non-null element becomes its own field-7 entry; null slots are dropped, so a list
        // read back can be shorter than the one written.
        if (this.handlerName != null && this.handlerName.length > 0) {
            for (int i = 0; i < this.handlerName.length; i++) {
                String element = this.handlerName[i];
                if (element != null) {
                    output.writeString(7, element);
                }
            }
        }
        if (this.status != 0) {
            output.writeInt32(8, this.status);
        }
        if (!this.id.equals("")) {
            output.writeString(9, this.id);
        }
        super.writeTo(output);
    }

    /**
     * Applies the same conditions as writeTo, field by field, so the total equals the bytes
     * written.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.applicantIcon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.applicantIcon);
        }
        if (!this.applicantName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.applicantName);
        }
        if (!this.chatRoomName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.chatRoomName);
        }
        if (!this.communityName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.communityName);
        }
        if (this.applicationTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.applicationTime);
        }
        if (!this.answer.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.answer);
        }
        // Repeated strings are counted as total payload plus one tag byte per element. Example:
        // ["ab", null, "c"] gives dataSize (1 + 2) + (1 + 1) = 5 and dataCount 2, so 7 bytes.
        if (this.handlerName != null && this.handlerName.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.handlerName.length; i++) {
                String element = this.handlerName[i];
                if (element != null) {
                    dataCount++;
                    // computeStringSizeNoTag covers the length prefix and the UTF-8 bytes but not
                    // the tag, which is added per element below.
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            // One byte per tag holds because tag 58 is below 128; a field number of 16 or more
            // would need two bytes here.
            size += 1 * dataCount;
        }
        if (this.status != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.status);
        }
        if (!this.id.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.id);
        }
        return size;
    }

    /**
     * Cases for tags 10 through 74 fill fields 1 to 9; the default branch placed first does not
     * change which case a tag reaches.
     */
    @Override
    public ChatRoomExt.ChatRoomApplicationInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.applicantIcon = input.readString();
                    break;
                }
                case 18: {
                    this.applicantName = input.readString();
                    break;
                }
                case 26: {
                    this.chatRoomName = input.readString();
                    break;
                }
                case 34: {
                    this.communityName = input.readString();
                    break;
                }
                case 40: {
                    this.applicationTime = input.readInt64();
                    break;
                }
                case 50: {
                    this.answer = input.readString();
                    break;
                }
                // 58 is field 7, length-delimited. The same run-and-append scheme as the message
                // lists, with readString filling each slot instead of readMessage.
                case 58: {
                    // Counts this and the following consecutive tag-58 entries, then rewinds to
                    // the first.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                    int i = this.handlerName == null ? 0 : this.handlerName.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.handlerName, 0, newArray, 0, i);
                    }
                    // Reads all but the last string, consuming the next tag-58 header after each.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    // Last string of the run, read without a trailing readTag so the outer loop
                    // sees the next tag.
                    newArray[i] = input.readString();
                    this.handlerName = newArray;
                    break;
                }
                case 64: {
                    this.status = input.readInt32();
                    break;
                }
                // 74 is field 9, length-delimited.
                case 74: {
                    this.id = input.readString();
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.ChatRoomApplicationInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.ChatRoomApplicationInfo(), data);
    }

    public static ChatRoomExt.ChatRoomApplicationInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.ChatRoomApplicationInfo().mergeFrom(input);
    }

    /**
     * Nested message with no fields; parsing it skips whatever it finds.
     */
    public static final class Answer extends MessageNano {
        public static volatile ChatRoomExt.ChatRoomApplicationInfo.Answer[] _emptyArray;

        public static ChatRoomExt.ChatRoomApplicationInfo.Answer[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChatRoomExt.ChatRoomApplicationInfo.Answer[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Answer() {
            clear();
        }

        /**
         * Only marks the cached size stale.
         */
        public ChatRoomExt.ChatRoomApplicationInfo.Answer clear() {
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

        /**
         * Skips every tag until end of input.
         */
        @Override
        public ChatRoomExt.ChatRoomApplicationInfo.Answer mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static ChatRoomExt.ChatRoomApplicationInfo.Answer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChatRoomExt.ChatRoomApplicationInfo.Answer(), data);
        }

        public static ChatRoomExt.ChatRoomApplicationInfo.Answer parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ChatRoomExt.ChatRoomApplicationInfo.Answer().mergeFrom(input);
        }
    }
}

/**
 * Record with an int32 notifyType (field 1), a repeated string homepageShowDesc (field 2) and an
 * int64 chatRoomId (field 3); GetChatRoomNotifyListRes holds a list of these.
 */
public static final class ChatRoomNotify extends MessageNano {
    public static volatile ChatRoomExt.ChatRoomNotify[] _emptyArray;
    public int notifyType;
    /**
     * Repeated string, one tag-18 entry per non-null element; starts as
     * WireFormatNano.EMPTY_STRING_ARRAY.
     */
    public String[] homepageShowDesc;
    public long chatRoomId;

    /**
     * Shared zero-length array that GetChatRoomNotifyListRes.clear() uses as its empty list.
     */
    public static ChatRoomExt.ChatRoomNotify[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.ChatRoomNotify[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatRoomNotify() {
        clear();
    }

    /**
     * Resets both numbers to zero and the string list to the shared empty array.
     */
    public ChatRoomExt.ChatRoomNotify clear() {
        this.notifyType = 0;
        this.homepageShowDesc = WireFormatNano.EMPTY_STRING_ARRAY;
        this.chatRoomId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.notifyType != 0) {
            output.writeInt32(1, this.notifyType);
        }
        // Null elements are skipped, and computeSerializedSize skips them too.
        if (this.homepageShowDesc != null && this.homepageShowDesc.length > 0) {
            for (int i = 0; i < this.homepageShowDesc.length; i++) {
                String element = this.homepageShowDesc[i];
                if (element != null) {
                    output.writeString(2, element);
                }
            }
        }
        if (this.chatRoomId != 0L) {
            output.writeInt64(3, this.chatRoomId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.notifyType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.notifyType);
        }
        // Example: ["abc"] gives dataSize 1 + 3 = 4 and one tag byte, so 5.
        if (this.homepageShowDesc != null && this.homepageShowDesc.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.homepageShowDesc.length; i++) {
                String element = this.homepageShowDesc[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            // Tag 18 fits in one byte, hence one byte per counted element.
            size += 1 * dataCount;
        }
        if (this.chatRoomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.chatRoomId);
        }
        return size;
    }

    @Override
    public ChatRoomExt.ChatRoomNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.notifyType = input.readInt32();
                    break;
                }
                // Appends a run of consecutive tag-18 strings after any already read, rewinding
                // first to count them.
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.homepageShowDesc == null ? 0 : this.homepageShowDesc.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.homepageShowDesc, 0, newArray, 0, i);
                    }
                    // All but the last string consume the header of the next one.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.homepageShowDesc = newArray;
                    break;
                }
                // 24 is field 3 as a varint.
                case 24: {
                    this.chatRoomId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.ChatRoomNotify parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.ChatRoomNotify(), data);
    }

    public static ChatRoomExt.ChatRoomNotify parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.ChatRoomNotify().mergeFrom(input);
    }
}

/**
 * Record with an int32 slowModeId (field 1), an int64 secondTime (field 2) and an int32
 * surplusTime (field 3). EnterChatRoomRes and EnterCommunitySuperGroupTopicRes hold one each, and
 * GetSlowModeConfigsRes holds a list.
 */
public static final class ChatRoomSlowMode extends MessageNano {
    public static volatile ChatRoomExt.ChatRoomSlowMode[] _emptyArray;
    public int slowModeId;
    /**
     * Int64 varint, omitted when zero.
     */
    public long secondTime;
    public int surplusTime;

    /**
     * Shared zero-length array; GetSlowModeConfigsRes.clear() starts its list with it.
     */
    public static ChatRoomExt.ChatRoomSlowMode[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.ChatRoomSlowMode[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatRoomSlowMode() {
        clear();
    }

    /**
     * Zeroes all three fields.
     */
    public ChatRoomExt.ChatRoomSlowMode clear() {
        this.slowModeId = 0;
        this.secondTime = 0;
        this.surplusTime = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.slowModeId != 0) {
            output.writeInt32(1, this.slowModeId);
        }
        if (this.secondTime != 0L) {
            output.writeInt64(2, this.secondTime);
        }
        if (this.surplusTime != 0) {
            output.writeInt32(3, this.surplusTime);
        }
        super.writeTo(output);
    }

    /**
     * Example: slowModeId 1, secondTime 60 and surplusTime 0 give 2 + 2 = 4 bytes, the zero field
     * adding nothing.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.slowModeId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.slowModeId);
        }
        if (this.secondTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.secondTime);
        }
        if (this.surplusTime != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.surplusTime);
        }
        return size;
    }

    /**
     * Tags 8, 16 and 24 select fields 1 to 3; a repeated field keeps its last value.
     */
    @Override
    public ChatRoomExt.ChatRoomSlowMode mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.slowModeId = input.readInt32();
                    break;
                }
                case 16: {
                    this.secondTime = input.readInt64();
                    break;
                }
                case 24: {
                    this.surplusTime = input.readInt32();
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.ChatRoomSlowMode parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.ChatRoomSlowMode(), data);
    }

    public static ChatRoomExt.ChatRoomSlowMode parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.ChatRoomSlowMode().mergeFrom(input);
    }
}

/**
 * Fieldless request; both write and size methods only defer to MessageNano.
 */
public static final class CheckLatestC2CMsgOrAtMeReq extends MessageNano {
    public static volatile ChatRoomExt.CheckLatestC2CMsgOrAtMeReq[] _emptyArray;

    public static ChatRoomExt.CheckLatestC2CMsgOrAtMeReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.CheckLatestC2CMsgOrAtMeReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public CheckLatestC2CMsgOrAtMeReq() {
        clear();
    }

    public ChatRoomExt.CheckLatestC2CMsgOrAtMeReq clear() {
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

    /**
     * Skips any fields present.
     */
    @Override
    public ChatRoomExt.CheckLatestC2CMsgOrAtMeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ChatRoomExt.CheckLatestC2CMsgOrAtMeReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.CheckLatestC2CMsgOrAtMeReq(), data);
    }

    public static ChatRoomExt.CheckLatestC2CMsgOrAtMeReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.CheckLatestC2CMsgOrAtMeReq().mergeFrom(input);
    }
}

/**
 * Response with two int64 fields, atMsgTime (field 1) and c2CMsgTime (field 2), each omitted when
 * zero.
 */
public static final class CheckLatestC2CMsgOrAtMeRes extends MessageNano {
    public static volatile ChatRoomExt.CheckLatestC2CMsgOrAtMeRes[] _emptyArray;
    public long atMsgTime;
    public long c2CMsgTime;

    public static ChatRoomExt.CheckLatestC2CMsgOrAtMeRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.CheckLatestC2CMsgOrAtMeRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public CheckLatestC2CMsgOrAtMeRes() {
        clear();
    }

    /**
     * Zeroes both times.
     */
    public ChatRoomExt.CheckLatestC2CMsgOrAtMeRes clear() {
        this.atMsgTime = 0;
        this.c2CMsgTime = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.atMsgTime != 0L) {
            output.writeInt64(1, this.atMsgTime);
        }
        if (this.c2CMsgTime != 0L) {
            output.writeInt64(2, this.c2CMsgTime);
        }
        super.writeTo(output);
    }

    /**
     * Example: two values that each need a five-byte varint give (1 + 5) * 2 = 12 bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.atMsgTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.atMsgTime);
        }
        if (this.c2CMsgTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.c2CMsgTime);
        }
        return size;
    }

    /**
     * Tags 8 and 16 fill fields 1 and 2.
     */
    @Override
    public ChatRoomExt.CheckLatestC2CMsgOrAtMeRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.atMsgTime = input.readInt64();
                    break;
                }
                case 16: {
                    this.c2CMsgTime = input.readInt64();
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.CheckLatestC2CMsgOrAtMeRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.CheckLatestC2CMsgOrAtMeRes(), data);
    }

    public static ChatRoomExt.CheckLatestC2CMsgOrAtMeRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.CheckLatestC2CMsgOrAtMeRes().mergeFrom(input);
    }
}

/**
 * Fieldless request.
 */
public static final class CheckPaidFeedbackChatRoomReq extends MessageNano {
    public static volatile ChatRoomExt.CheckPaidFeedbackChatRoomReq[] _emptyArray;

    public static ChatRoomExt.CheckPaidFeedbackChatRoomReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.CheckPaidFeedbackChatRoomReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public CheckPaidFeedbackChatRoomReq() {
        clear();
    }

    public ChatRoomExt.CheckPaidFeedbackChatRoomReq clear() {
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

    /**
     * Skips any fields present.
     */
    @Override
    public ChatRoomExt.CheckPaidFeedbackChatRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ChatRoomExt.CheckPaidFeedbackChatRoomReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.CheckPaidFeedbackChatRoomReq(), data);
    }

    public static ChatRoomExt.CheckPaidFeedbackChatRoomReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.CheckPaidFeedbackChatRoomReq().mergeFrom(input);
    }
}

/**
 * Response carrying one int64, chatRoomId, in field 1.
 */
public static final class CheckPaidFeedbackChatRoomRes extends MessageNano {
    public static volatile ChatRoomExt.CheckPaidFeedbackChatRoomRes[] _emptyArray;
    public long chatRoomId;

    public static ChatRoomExt.CheckPaidFeedbackChatRoomRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.CheckPaidFeedbackChatRoomRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public CheckPaidFeedbackChatRoomRes() {
        clear();
    }

    public ChatRoomExt.CheckPaidFeedbackChatRoomRes clear() {
        this.chatRoomId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.chatRoomId != 0L) {
            output.writeInt64(1, this.chatRoomId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.chatRoomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.chatRoomId);
        }
        return size;
    }

    /**
     * Only tag 8 is read; the rest is skipped.
     */
    @Override
    public ChatRoomExt.CheckPaidFeedbackChatRoomRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.chatRoomId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.CheckPaidFeedbackChatRoomRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.CheckPaidFeedbackChatRoomRes(), data);
    }

    public static ChatRoomExt.CheckPaidFeedbackChatRoomRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.CheckPaidFeedbackChatRoomRes().mergeFrom(input);
    }
}

/**
 * Request carrying one int64, chatRoomId, in field 1.
 */
public static final class ClearReq extends MessageNano {
    public static volatile ChatRoomExt.ClearReq[] _emptyArray;
    public long chatRoomId;

    public static ChatRoomExt.ClearReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.ClearReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ClearReq() {
        clear();
    }

    /**
     * Zeroes chatRoomId; this is the MessageNano field reset present in every class here.
     */
    public ChatRoomExt.ClearReq clear() {
        this.chatRoomId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.chatRoomId != 0L) {
            output.writeInt64(1, this.chatRoomId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.chatRoomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.chatRoomId);
        }
        return size;
    }

    /**
     * Only tag 8 is read.
     */
    @Override
    public ChatRoomExt.ClearReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.chatRoomId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.ClearReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.ClearReq(), data);
    }

    public static ChatRoomExt.ClearReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.ClearReq().mergeFrom(input);
    }
}

/**
 * Fieldless response.
 */
public static final class ClearRes extends MessageNano {
    public static volatile ChatRoomExt.ClearRes[] _emptyArray;

    public static ChatRoomExt.ClearRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.ClearRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ClearRes() {
        clear();
    }

    public ChatRoomExt.ClearRes clear() {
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
    public ChatRoomExt.ClearRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ChatRoomExt.ClearRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.ClearRes(), data);
    }

    public static ChatRoomExt.ClearRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.ClearRes().mergeFrom(input);
    }
}

/**
 * Record with an int64 msgSeq (field 1) and a repeated MessageAttitude (field 2);
 * DeclareMessageAttitudeReq carries a list of these, giving two levels of nested lists.
 */
public static final class DeclareMessageAttitude extends MessageNano {
    public static volatile ChatRoomExt.DeclareMessageAttitude[] _emptyArray;
    public long msgSeq;
    /**
     * Starts as MessageAttitude.emptyArray() and is replaced, never written into, by mergeFrom.
     */
    public ChatRoomExt.MessageAttitude[] declareList;

    /**
     * Shared zero-length array; DeclareMessageAttitudeReq.clear() starts its list with it.
     */
    public static ChatRoomExt.DeclareMessageAttitude[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.DeclareMessageAttitude[0];
                }
            }
        }
        return _emptyArray;
    }

    public DeclareMessageAttitude() {
        clear();
    }

    /**
     * Zeroes msgSeq and resets the list to the shared empty array.
     */
    public ChatRoomExt.DeclareMessageAttitude clear() {
        this.msgSeq = 0;
        this.declareList = ChatRoomExt.MessageAttitude.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes msgSeq, then each non-null attitude as a nested field-2 message.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.msgSeq != 0L) {
            output.writeInt64(1, this.msgSeq);
        }
        if (this.declareList != null && this.declareList.length > 0) {
            for (int i = 0; i < this.declareList.length; i++) {
                ChatRoomExt.MessageAttitude element = this.declareList[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    /**
     * Each attitude adds tag, length varint and its own size.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.msgSeq != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.msgSeq);
        }
        if (this.declareList != null && this.declareList.length > 0) {
            for (int i = 0; i < this.declareList.length; i++) {
                ChatRoomExt.MessageAttitude element = this.declareList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public ChatRoomExt.DeclareMessageAttitude mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.msgSeq = input.readInt64();
                    break;
                }
                // 18 is field 2, length-delimited; the run of consecutive entries is counted, the
                // input rewound, and new MessageAttitude objects appended after existing ones.
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.declareList == null ? 0 : this.declareList.length;
                    ChatRoomExt.MessageAttitude[] newArray = new ChatRoomExt.MessageAttitude[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.declareList, 0, newArray, 0, i);
                    }
                    // All but the last element consume the next element's tag.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ChatRoomExt.MessageAttitude();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new ChatRoomExt.MessageAttitude();
                    input.readMessage(newArray[i]);
                    this.declareList = newArray;
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.DeclareMessageAttitude parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.DeclareMessageAttitude(), data);
    }

    public static ChatRoomExt.DeclareMessageAttitude parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.DeclareMessageAttitude().mergeFrom(input);
    }
}

/**
 * Request with an int64 chatRoomId (field 1) and a repeated DeclareMessageAttitude (field 2).
 */
public static final class DeclareMessageAttitudeReq extends MessageNano {
    public static volatile ChatRoomExt.DeclareMessageAttitudeReq[] _emptyArray;
    public long chatRoomId;
    /**
     * Each element is itself a message with its own list, so writing it nests two length-prefixed
     * levels.
     */
    public ChatRoomExt.DeclareMessageAttitude[] declareList;

    public static ChatRoomExt.DeclareMessageAttitudeReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.DeclareMessageAttitudeReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public DeclareMessageAttitudeReq() {
        clear();
    }

    /**
     * Zeroes the id and resets the list to DeclareMessageAttitude's shared empty array.
     */
    public ChatRoomExt.DeclareMessageAttitudeReq clear() {
        this.chatRoomId = 0;
        this.declareList = ChatRoomExt.DeclareMessageAttitude.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.chatRoomId != 0L) {
            output.writeInt64(1, this.chatRoomId);
        }
        if (this.declareList != null && this.declareList.length > 0) {
            for (int i = 0; i < this.declareList.length; i++) {
                ChatRoomExt.DeclareMessageAttitude element = this.declareList[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    /**
     * The size of each element includes the sizes of its inner attitudes, so a change deep in the
     * tree changes this total too.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.chatRoomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.chatRoomId);
        }
        if (this.declareList != null && this.declareList.length > 0) {
            for (int i = 0; i < this.declareList.length; i++) {
                ChatRoomExt.DeclareMessageAttitude element = this.declareList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public ChatRoomExt.DeclareMessageAttitudeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.chatRoomId = input.readInt64();
                    break;
                }
                // Parses each element with readMessage, which runs
                // DeclareMessageAttitude.mergeFrom on a sub-range bounded by the element's length
                // prefix.
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.declareList == null ? 0 : this.declareList.length;
                    ChatRoomExt.DeclareMessageAttitude[] newArray = new ChatRoomExt.DeclareMessageAttitude[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.declareList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ChatRoomExt.DeclareMessageAttitude();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Final element of the run, read without a trailing readTag.
                    newArray[i] = new ChatRoomExt.DeclareMessageAttitude();
                    input.readMessage(newArray[i]);
                    this.declareList = newArray;
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.DeclareMessageAttitudeReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.DeclareMessageAttitudeReq(), data);
    }

    public static ChatRoomExt.DeclareMessageAttitudeReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.DeclareMessageAttitudeReq().mergeFrom(input);
    }
}

/**
 * Fieldless response.
 */
public static final class DeclareMessageAttitudeRes extends MessageNano {
    public static volatile ChatRoomExt.DeclareMessageAttitudeRes[] _emptyArray;

    public static ChatRoomExt.DeclareMessageAttitudeRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.DeclareMessageAttitudeRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public DeclareMessageAttitudeRes() {
        clear();
    }

    public ChatRoomExt.DeclareMessageAttitudeRes clear() {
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

    /**
     * Drops every field it finds.
     */
    @Override
    public ChatRoomExt.DeclareMessageAttitudeRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ChatRoomExt.DeclareMessageAttitudeRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.DeclareMessageAttitudeRes(), data);
    }

    public static ChatRoomExt.DeclareMessageAttitudeRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.DeclareMessageAttitudeRes().mergeFrom(input);
    }
}

/**
 * Request with two int64 ids, chatRoomId (field 1) and playerId (field 2).
 */
public static final class DeleteMemberReq extends MessageNano {
    public static volatile ChatRoomExt.DeleteMemberReq[] _emptyArray;
    public long chatRoomId;
    public long playerId;

    public static ChatRoomExt.DeleteMemberReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.DeleteMemberReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public DeleteMemberReq() {
        clear();
    }

    /**
     * Zeroes both ids.
     */
    public ChatRoomExt.DeleteMemberReq clear() {
        this.chatRoomId = 0;
        this.playerId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.chatRoomId != 0L) {
            output.writeInt64(1, this.chatRoomId);
        }
        if (this.playerId != 0L) {
            output.writeInt64(2, this.playerId);
        }
        super.writeTo(output);
    }

    /**
     * Example: both ids at 1 give 2 + 2 = 4 bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.chatRoomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.chatRoomId);
        }
        if (this.playerId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
        }
        return size;
    }

    /**
     * Tags 8 and 16 select the two ids.
     */
    @Override
    public ChatRoomExt.DeleteMemberReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.chatRoomId = input.readInt64();
                    break;
                }
                case 16: {
                    this.playerId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.DeleteMemberReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.DeleteMemberReq(), data);
    }

    public static ChatRoomExt.DeleteMemberReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.DeleteMemberReq().mergeFrom(input);
    }
}

/**
 * Fieldless response.
 */
public static final class DeleteMemberRes extends MessageNano {
    public static volatile ChatRoomExt.DeleteMemberRes[] _emptyArray;

    public static ChatRoomExt.DeleteMemberRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.DeleteMemberRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public DeleteMemberRes() {
        clear();
    }

    public ChatRoomExt.DeleteMemberRes clear() {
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
    public ChatRoomExt.DeleteMemberRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ChatRoomExt.DeleteMemberRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.DeleteMemberRes(), data);
    }

    public static ChatRoomExt.DeleteMemberRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.DeleteMemberRes().mergeFrom(input);
    }
}

/**
 * Record whose field numbers do not follow declaration order: previewFilename is 1, filename 2, id
 * 3 (int64) and name 4. EmojiCatalog carries a list of these.
 */
public static final class Emoji extends MessageNano {
    public static volatile ChatRoomExt.Emoji[] _emptyArray;
    /**
     * Field 3 as an int64 varint, omitted when zero.
     */
    public long id;
    public String name;
    /**
     * Field 1 as a string.
     */
    public String previewFilename;
    /**
     * Field 2 as a string.
     */
    public String filename;

    /**
     * Shared zero-length array; EmojiCatalog.clear() starts its list with it.
     */
    public static ChatRoomExt.Emoji[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.Emoji[0];
                }
            }
        }
        return _emptyArray;
    }

    public Emoji() {
        clear();
    }

    /**
     * Resets the three strings to empty and the id to zero.
     */
    public ChatRoomExt.Emoji clear() {
        this.previewFilename = "";
        this.filename = "";
        this.id = 0L;
        this.name = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes in field-number order 1 to 4, not in declaration order.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.previewFilename.equals("")) {
            output.writeString(1, this.previewFilename);
        }
        if (!this.filename.equals("")) {
            output.writeString(2, this.filename);
        }
        if (this.id != 0L) {
            output.writeInt64(3, this.id);
        }
        if (!this.name.equals("")) {
            output.writeString(4, this.name);
        }
        super.writeTo(output);
    }

    /**
     * Adds fields in the order 3, 4, 1, 2; a sum does not depend on order, so the total still
     * matches writeTo.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.id != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.id);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
        }
        if (!this.previewFilename.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.previewFilename);
        }
        if (!this.filename.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.filename);
        }
        return size;
    }

    /**
     * Cases appear as 24, 34, default, 10, 18; switch matching ignores position, so each tag still
     * reaches its own case.
     */
    @Override
    public ChatRoomExt.Emoji mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 24: {
                    this.id = input.readInt64();
                    break;
                }
                case 34: {
                    this.name = input.readString();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    this.previewFilename = input.readString();
                    break;
                }
                case 18: {
                    this.filename = input.readString();
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.Emoji parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.Emoji(), data);
    }

    public static ChatRoomExt.Emoji parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.Emoji().mergeFrom(input);
    }
}

/**
 * Record with an int64 id (field 1), an int64 zipUpdateTime (field 2), strings zipUrl (3) and name
 * (4), and a repeated Emoji (field 5). QueryEmojiCatalogsRsp holds a list of these.
 */
public static final class EmojiCatalog extends MessageNano {
    public static volatile ChatRoomExt.EmojiCatalog[] _emptyArray;
    /**
     * Field 5, written last because it has the highest number.
     */
    public ChatRoomExt.Emoji[] emojiList;
    public long id;
    public long zipUpdateTime;
    public String zipUrl;
    public String name;

    /**
     * Shared zero-length array; QueryEmojiCatalogsRsp.clear() starts its list with it.
     */
    public static ChatRoomExt.EmojiCatalog[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.EmojiCatalog[0];
                }
            }
        }
        return _emptyArray;
    }

    public EmojiCatalog() {
        clear();
    }

    /**
     * Zeroes the numbers, empties the strings and resets emojiList to Emoji's shared empty array.
     */
    public ChatRoomExt.EmojiCatalog clear() {
        this.id = 0;
        this.zipUpdateTime = 0L;
        this.zipUrl = "";
        this.name = "";
        this.emojiList = ChatRoomExt.Emoji.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    /**
     * Emits fields 1 to 4, then each non-null emoji under field 5.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.id != 0L) {
            output.writeInt64(1, this.id);
        }
        if (this.zipUpdateTime != 0L) {
            output.writeInt64(2, this.zipUpdateTime);
        }
        if (!this.zipUrl.equals("")) {
            output.writeString(3, this.zipUrl);
        }
        if (!this.name.equals("")) {
            output.writeString(4, this.name);
        }
        if (this.emojiList != null && this.emojiList.length > 0) {
            for (int i = 0; i < this.emojiList.length; i++) {
                ChatRoomExt.Emoji element = this.emojiList[i];
                if (element != null) {
                    output.writeMessage(5, element);
                }
            }
        }
        super.writeTo(output);
    }

    /**
     * Counts the emoji list first and the scalar fields after; the order differs from writeTo but
     * the sum is the same.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.emojiList != null && this.emojiList.length > 0) {
            for (int i = 0; i < this.emojiList.length; i++) {
                ChatRoomExt.Emoji element = this.emojiList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                }
            }
        }
        if (this.id != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
        }
        if (this.zipUpdateTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.zipUpdateTime);
        }
        if (!this.zipUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.zipUrl);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
        }
        return size;
    }

    @Override
    public ChatRoomExt.EmojiCatalog mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 42 is field 5, length-delimited; consecutive Emoji entries are counted, the
                // input rewound, and the new entries appended after existing ones.
                case 42: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int i = this.emojiList == null ? 0 : this.emojiList.length;
                    ChatRoomExt.Emoji[] newArray = new ChatRoomExt.Emoji[arrayLength + i];
                    if (i != 0) {
                        System.arraycopy(this.emojiList, 0, newArray, 0, i);
                    }
                    // All but the last entry consume the next entry's tag.
                    while (i < newArray.length - 1) {
                        newArray[i] = new ChatRoomExt.Emoji();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    // Last entry of the run, leaving the next tag for the outer loop.
                    newArray[i] = new ChatRoomExt.Emoji();
                    input.readMessage(newArray[i]);
                    this.emojiList = newArray;
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.id = input.readInt64();
                    break;
                }
                case 16: {
                    this.zipUpdateTime = input.readInt64();
                    break;
                }
                case 26: {
                    this.zipUrl = input.readString();
                    break;
                }
                case 34: {
                    this.name = input.readString();
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.EmojiCatalog parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.EmojiCatalog(), data);
    }

    public static ChatRoomExt.EmojiCatalog parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.EmojiCatalog().mergeFrom(input);
    }
}

/**
 * Request carrying one int64, chatRoomId, as field 1.
 */
public static final class EnterChatRoomReq extends MessageNano {
    public static volatile ChatRoomExt.EnterChatRoomReq[] _emptyArray;
    public long chatRoomId;

    public static ChatRoomExt.EnterChatRoomReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.EnterChatRoomReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public EnterChatRoomReq() {
        clear();
    }

    public ChatRoomExt.EnterChatRoomReq clear() {
        this.chatRoomId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.chatRoomId != 0L) {
            output.writeInt64(1, this.chatRoomId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.chatRoomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.chatRoomId);
        }
        return size;
    }

    /**
     * Only tag 8 is read.
     */
    @Override
    public ChatRoomExt.EnterChatRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.chatRoomId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.EnterChatRoomReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.EnterChatRoomReq(), data);
    }

    public static ChatRoomExt.EnterChatRoomReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.EnterChatRoomReq().mergeFrom(input);
    }
}

/**
 * Response with eighteen fields numbered 1 to 18 in declaration order: ints, strings and flags,
 * plus two nested messages, toppingContent (field 12) and slowMode (field 13). Fields 16 to 18
 * have two-byte tags.
 */
public static final class EnterChatRoomRes extends MessageNano {
    public static volatile ChatRoomExt.EnterChatRoomRes[] _emptyArray;
    public long chatRoomId;
    public String imGroupId;
    public String name;
    public int communityId;
    public int playerType;
    public int memberNum;
    public int isShutUp;
    public boolean isBlacklist;
    public int onlineNum;
    public int isShutUpAll;
    public boolean noDisturbing;
    /**
     * Field 12; null means absent, and writeTo checks for null before writing.
     */
    public ChatRoomExt.ToppingContent toppingContent;
    /**
     * Field 13; stays null when the input has no such field.
     */
    public ChatRoomExt.ChatRoomSlowMode slowMode;
    /**
     * Field 14 as an int64 varint.
     */
    public long allowOptFlag;
    public String joinQuestion;
    public int canChatStatus;
    public int chatRoomType;
    public boolean canSendImage;

    public static ChatRoomExt.EnterChatRoomRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.EnterChatRoomRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public EnterChatRoomRes() {
        clear();
    }

    /**
     * Resets scalars to zero or false, strings to empty and both nested messages to null.
     */
    public ChatRoomExt.EnterChatRoomRes clear() {
        this.chatRoomId = 0;
        this.imGroupId = "";
        this.name = "";
        this.communityId = 0;
        this.playerType = 0;
        this.memberNum = 0;
        this.isShutUp = 0;
        this.isBlacklist = false;
        this.onlineNum = 0;
        this.isShutUpAll = 0;
        this.noDisturbing = false;
        this.toppingContent = null;
        this.slowMode = null;
        this.allowOptFlag = 0L;
        this.joinQuestion = "";
        this.canChatStatus = 0;
        this.chatRoomType = 0;
        this.canSendImage = false;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields 1 to 18 in order, each only when not at its zero value; nested messages are
     * written only when non-null.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.chatRoomId != 0L) {
            output.writeInt64(1, this.chatRoomId);
        }
        if (!this.imGroupId.equals("")) {
            output.writeString(2, this.imGroupId);
        }
        if (!this.name.equals("")) {
            output.writeString(3, this.name);
        }
        if (this.communityId != 0) {
            output.writeInt32(4, this.communityId);
        }
        if (this.playerType != 0) {
            output.writeInt32(5, this.playerType);
        }
        if (this.memberNum != 0) {
            output.writeInt32(6, this.memberNum);
        }
        if (this.isShutUp != 0) {
            output.writeInt32(7, this.isShutUp);
        }
        if (this.isBlacklist) {
            output.writeBool(8, this.isBlacklist);
        }
        if (this.onlineNum != 0) {
            output.writeInt32(9, this.onlineNum);
        }
        if (this.isShutUpAll != 0) {
            output.writeInt32(10, this.isShutUpAll);
        }
        if (this.noDisturbing) {
            output.writeBool(11, this.noDisturbing);
        }
        // Nested message, written as a tag, a length prefix and then its own fields.
        if (this.toppingContent != null) {
            output.writeMessage(12, this.toppingContent);
        }
        if (this.slowMode != null) {
            output.writeMessage(13, this.slowMode);
        }
        if (this.allowOptFlag != 0L) {
            output.writeInt64(14, this.allowOptFlag);
        }
        if (!this.joinQuestion.equals("")) {
            output.writeString(15, this.joinQuestion);
        }
        if (this.canChatStatus != 0) {
            output.writeInt32(16, this.canChatStatus);
        }
        if (this.chatRoomType != 0) {
            output.writeInt32(17, this.chatRoomType);
        }
        if (this.canSendImage) {
            output.writeBool(18, this.canSendImage);
        }
        super.writeTo(output);
    }

    /**
     * Sums the same eighteen conditions as writeTo. Example: chatRoomType 2 alone costs 2 tag
     * bytes (tag 136) plus 1 value byte, so 3.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.chatRoomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.chatRoomId);
        }
        if (!this.imGroupId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.imGroupId);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
        }
        if (this.communityId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.communityId);
        }
        if (this.playerType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.playerType);
        }
        if (this.memberNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.memberNum);
        }
        if (this.isShutUp != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.isShutUp);
        }
        if (this.isBlacklist) {
            size += CodedOutputByteBufferNano.computeBoolSize(8, this.isBlacklist);
        }
        if (this.onlineNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, this.onlineNum);
        }
        if (this.isShutUpAll != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, this.isShutUpAll);
        }
        if (this.noDisturbing) {
            size += CodedOutputByteBufferNano.computeBoolSize(11, this.noDisturbing);
        }
        // Adds tag, length varint and the nested message's own size.
        if (this.toppingContent != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(12, this.toppingContent);
        }
        if (this.slowMode != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(13, this.slowMode);
        }
        if (this.allowOptFlag != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(14, this.allowOptFlag);
        }
        if (!this.joinQuestion.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(15, this.joinQuestion);
        }
        if (this.canChatStatus != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(16, this.canChatStatus);
        }
        if (this.chatRoomType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(17, this.chatRoomType);
        }
        if (this.canSendImage) {
            size += CodedOutputByteBufferNano.computeBoolSize(18, this.canSendImage);
        }
        return size;
    }

    /**
     * Reads each of the eighteen tags into its field; nested messages are created the first time
     * their tag appears.
     */
    @Override
    public ChatRoomExt.EnterChatRoomRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.chatRoomId = input.readInt64();
                    break;
                }
                case 18: {
                    this.imGroupId = input.readString();
                    break;
                }
                case 26: {
                    this.name = input.readString();
                    break;
                }
                case 32: {
                    this.communityId = input.readInt32();
                    break;
                }
                case 40: {
                    this.playerType = input.readInt32();
                    break;
                }
                case 48: {
                    this.memberNum = input.readInt32();
                    break;
                }
                case 56: {
                    this.isShutUp = input.readInt32();
                    break;
                }
                case 64: {
                    this.isBlacklist = input.readBool();
                    break;
                }
                case 72: {
                    this.onlineNum = input.readInt32();
                    break;
                }
                case 80: {
                    this.isShutUpAll = input.readInt32();
                    break;
                }
                case 88: {
                    this.noDisturbing = input.readBool();
                    break;
                }
                // 98 is field 12, length-delimited. If toppingContent already exists, readMessage
                // merges into it, so two field-12 entries combine field by field instead of the
                // second replacing the first.
                case 98: {
                    if (this.toppingContent == null) {
                        this.toppingContent = new ChatRoomExt.ToppingContent();
                    }
                    input.readMessage(this.toppingContent);
                    break;
                }
                // 106 is field 13; the same create-or-merge rule as for toppingContent.
                case 106: {
                    if (this.slowMode == null) {
                        this.slowMode = new ChatRoomExt.ChatRoomSlowMode();
                    }
                    input.readMessage(this.slowMode);
                    break;
                }
                case 112: {
                    this.allowOptFlag = input.readInt64();
                    break;
                }
                case 122: {
                    this.joinQuestion = input.readString();
                    break;
                }
                // 128 is field 16 as a varint; from field 16 on, tags take two varint bytes.
                case 128: {
                    this.canChatStatus = input.readInt32();
                    break;
                }
                case 136: {
                    this.chatRoomType = input.readInt32();
                    break;
                }
                // 144 is field 18, the last field.
                case 144: {
                    this.canSendImage = input.readBool();
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.EnterChatRoomRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.EnterChatRoomRes(), data);
    }

    public static ChatRoomExt.EnterChatRoomRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.EnterChatRoomRes().mergeFrom(input);
    }
}

/**
 * Request carrying one int64, chatRoomId, as field 1.
 */
public static final class EnterCommunitySuperGroupTopicReq extends MessageNano {
    public static volatile ChatRoomExt.EnterCommunitySuperGroupTopicReq[] _emptyArray;
    public long chatRoomId;

    public static ChatRoomExt.EnterCommunitySuperGroupTopicReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.EnterCommunitySuperGroupTopicReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public EnterCommunitySuperGroupTopicReq() {
        clear();
    }

    public ChatRoomExt.EnterCommunitySuperGroupTopicReq clear() {
        this.chatRoomId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.chatRoomId != 0L) {
            output.writeInt64(1, this.chatRoomId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.chatRoomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.chatRoomId);
        }
        return size;
    }

    /**
     * Only tag 8 is read.
     */
    @Override
    public ChatRoomExt.EnterCommunitySuperGroupTopicReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.chatRoomId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.EnterCommunitySuperGroupTopicReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.EnterCommunitySuperGroupTopicReq(), data);
    }

    public static ChatRoomExt.EnterCommunitySuperGroupTopicReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.EnterCommunitySuperGroupTopicReq().mergeFrom(input);
    }
}

/**
 * Holds the same field names and types as EnterChatRoomRes but numbers them differently (name is 2
 * here and 3 there, imGroupId 16 here and 2 there), so bytes written by one class are not read
 * field for field by the other.
 */
public static final class EnterCommunitySuperGroupTopicRes extends MessageNano {
    public static volatile ChatRoomExt.EnterCommunitySuperGroupTopicRes[] _emptyArray;
    public long chatRoomId;
    public String name;
    public int playerType;
    public int memberNum;
    public int isShutUp;
    public boolean isBlacklist;
    public int onlineNum;
    public int communityId;
    public int isShutUpAll;
    public boolean noDisturbing;
    /**
     * Field 11 here, where EnterChatRoomRes uses 12.
     */
    public ChatRoomExt.ToppingContent toppingContent;
    /**
     * Field 12 here, where EnterChatRoomRes uses 13.
     */
    public ChatRoomExt.ChatRoomSlowMode slowMode;
    public long allowOptFlag;
    public String joinQuestion;
    public int canChatStatus;
    /**
     * Field 16, which needs a two-byte tag.
     */
    public String imGroupId;
    public int chatRoomType;
    public boolean canSendImage;

    public static ChatRoomExt.EnterCommunitySuperGroupTopicRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.EnterCommunitySuperGroupTopicRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public EnterCommunitySuperGroupTopicRes() {
        clear();
    }

    /**
     * Same reset as EnterChatRoomRes.clear: zeros, empty strings, false flags and null nested
     * messages.
     */
    public ChatRoomExt.EnterCommunitySuperGroupTopicRes clear() {
        this.chatRoomId = 0;
        this.name = "";
        this.playerType = 0;
        this.memberNum = 0;
        this.isShutUp = 0;
        this.isBlacklist = false;
        this.onlineNum = 0;
        this.communityId = 0;
        this.isShutUpAll = 0;
        this.noDisturbing = false;
        this.toppingContent = null;
        this.slowMode = null;
        this.allowOptFlag = 0;
        this.joinQuestion = "";
        this.canChatStatus = 0;
        this.imGroupId = "";
        this.chatRoomType = 0;
        this.canSendImage = false;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Emits fields 1 to 18 in order, each only when not at its zero value.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.chatRoomId != 0L) {
            output.writeInt64(1, this.chatRoomId);
        }
        if (!this.name.equals("")) {
            output.writeString(2, this.name);
        }
        if (this.playerType != 0) {
            output.writeInt32(3, this.playerType);
        }
        if (this.memberNum != 0) {
            output.writeInt32(4, this.memberNum);
        }
        if (this.isShutUp != 0) {
            output.writeInt32(5, this.isShutUp);
        }
        if (this.isBlacklist) {
            output.writeBool(6, this.isBlacklist);
        }
        if (this.onlineNum != 0) {
            output.writeInt32(7, this.onlineNum);
        }
        if (this.communityId != 0) {
            output.writeInt32(8, this.communityId);
        }
        if (this.isShutUpAll != 0) {
            output.writeInt32(9, this.isShutUpAll);
        }
        if (this.noDisturbing) {
            output.writeBool(10, this.noDisturbing);
        }
        if (this.toppingContent != null) {
            output.writeMessage(11, this.toppingContent);
        }
        if (this.slowMode != null) {
            output.writeMessage(12, this.slowMode);
        }
        if (this.allowOptFlag != 0L) {
            output.writeInt64(13, this.allowOptFlag);
        }
        if (!this.joinQuestion.equals("")) {
            output.writeString(14, this.joinQuestion);
        }
        if (this.canChatStatus != 0) {
            output.writeInt32(15, this.canChatStatus);
        }
        if (!this.imGroupId.equals("")) {
            output.writeString(16, this.imGroupId);
        }
        if (this.chatRoomType != 0) {
            output.writeInt32(17, this.chatRoomType);
        }
        if (this.canSendImage) {
            output.writeBool(18, this.canSendImage);
        }
        super.writeTo(output);
    }

    /**
     * Mirrors writeTo field by field; a field added in one must be added in the other with the
     * same number.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.chatRoomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.chatRoomId);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
        }
        if (this.playerType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.playerType);
        }
        if (this.memberNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.memberNum);
        }
        if (this.isShutUp != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.isShutUp);
        }
        if (this.isBlacklist) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, this.isBlacklist);
        }
        if (this.onlineNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.onlineNum);
        }
        if (this.communityId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.communityId);
        }
        if (this.isShutUpAll != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, this.isShutUpAll);
        }
        if (this.noDisturbing) {
            size += CodedOutputByteBufferNano.computeBoolSize(10, this.noDisturbing);
        }
        if (this.toppingContent != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, this.toppingContent);
        }
        if (this.slowMode != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(12, this.slowMode);
        }
        if (this.allowOptFlag != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(13, this.allowOptFlag);
        }
        if (!this.joinQuestion.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(14, this.joinQuestion);
        }
        if (this.canChatStatus != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(15, this.canChatStatus);
        }
        if (!this.imGroupId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(16, this.imGroupId);
        }
        if (this.chatRoomType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(17, this.chatRoomType);
        }
        if (this.canSendImage) {
            size += CodedOutputByteBufferNano.computeBoolSize(18, this.canSendImage);
        }
        return size;
    }

    /**
     * Same shape as EnterChatRoomRes.mergeFrom, with tags following this class's numbering.
     */
    @Override
    public ChatRoomExt.EnterCommunitySuperGroupTopicRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.chatRoomId = input.readInt64();
                    break;
                }
                case 18: {
                    this.name = input.readString();
                    break;
                }
                case 24: {
                    this.playerType = input.readInt32();
                    break;
                }
                case 32: {
                    this.memberNum = input.readInt32();
                    break;
                }
                case 40: {
                    this.isShutUp = input.readInt32();
                    break;
                }
                case 48: {
                    this.isBlacklist = input.readBool();
                    break;
                }
                case 56: {
                    this.onlineNum = input.readInt32();
                    break;
                }
                case 64: {
                    this.communityId = input.readInt32();
                    break;
                }
                case 72: {
                    this.isShutUpAll = input.readInt32();
                    break;
                }
                case 80: {
                    this.noDisturbing = input.readBool();
                    break;
                }
                // 90 is field 11, length-delimited, the toppingContent; existing content is merged
                // into rather than replaced.
                case 90: {
                    if (this.toppingContent == null) {
                        this.toppingContent = new ChatRoomExt.ToppingContent();
                    }
                    input.readMessage(this.toppingContent);
                    break;
                }
                // 98 here is slowMode (field 12), whereas in EnterChatRoomRes tag 98 is
                // toppingContent.
                case 98: {
                    if (this.slowMode == null) {
                        this.slowMode = new ChatRoomExt.ChatRoomSlowMode();
                    }
                    input.readMessage(this.slowMode);
                    break;
                }
                case 104: {
                    this.allowOptFlag = input.readInt64();
                    break;
                }
                case 114: {
                    this.joinQuestion = input.readString();
                    break;
                }
                case 120: {
                    this.canChatStatus = input.readInt32();
                    break;
                }
                // 130 is field 16, length-delimited, the imGroupId string.
                case 130: {
                    this.imGroupId = input.readString();
                    break;
                }
                case 136: {
                    this.chatRoomType = input.readInt32();
                    break;
                }
                case 144: {
                    this.canSendImage = input.readBool();
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.EnterCommunitySuperGroupTopicRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.EnterCommunitySuperGroupTopicRes(), data);
    }

    public static ChatRoomExt.EnterCommunitySuperGroupTopicRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.EnterCommunitySuperGroupTopicRes().mergeFrom(input);
    }
}

/**
 * Record with a repeated GameDiceGuess (field 1), a string uuid (2), an int64 initiator (3) and
 * int32 status, winPrice and price (4 to 6). GetGameDiceInfoRes and GuessGameDiceRes each hold
 * one.
 */
public static final class GameDiceData extends MessageNano {
    public static volatile ChatRoomExt.GameDiceData[] _emptyArray;
    /**
     * Starts as GameDiceGuess.emptyArray(); mergeFrom appends each run of tag-10 entries.
     */
    public ChatRoomExt.GameDiceGuess[] guessList;
    public String uuid;
    public long initiator;
    public int status;
    public int winPrice;
    public int price;

    /**
     * Shared zero-length array for this class.
     */
    public static ChatRoomExt.GameDiceData[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.GameDiceData[0];
                }
            }
        }
        return _emptyArray;
    }

    public GameDiceData() {
        clear();
    }

    /**
     * Resets the list to the shared empty array and every scalar to its zero value.
     */
    public ChatRoomExt.GameDiceData clear() {
        this.guessList = ChatRoomExt.GameDiceGuess.emptyArray();
        this.uuid = "";
        this.initiator = 0;
        this.status = 0;
        this.winPrice = 0;
        this.price = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes each non-null guess under field 1, then fields 2 to 6.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.guessList != null && this.guessList.length > 0) {
            for (int i = 0; i < this.guessList.length; i++) {
                ChatRoomExt.GameDiceGuess element = this.guessList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (!this.uuid.equals("")) {
            output.writeString(2, this.uuid);
        }
        if (this.initiator != 0L) {
            output.writeInt64(3, this.initiator);
        }
        if (this.status != 0) {
            output.writeInt32(4, this.status);
        }
        if (this.winPrice != 0) {
            output.writeInt32(5, this.winPrice);
        }
        if (this.price != 0) {
            output.writeInt32(6, this.price);
        }
        super.writeTo(output);
    }

    /**
     * Each guess adds tag, length and its own size, which includes its nested Guesser.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.guessList != null && this.guessList.length > 0) {
            for (int i = 0; i < this.guessList.length; i++) {
                ChatRoomExt.GameDiceGuess element = this.guessList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (!this.uuid.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.uuid);
        }
        if (this.initiator != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.initiator);
        }
        if (this.status != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.status);
        }
        if (this.winPrice != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.winPrice);
        }
        if (this.price != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.price);
        }
        return size;
    }

    @Override
    public ChatRoomExt.GameDiceData mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // 10 is field 1, length-delimited; counts the consecutive run, rewinds, and
                // appends new GameDiceGuess objects after existing ones.
                case 10: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.guessList == null ? 0 : this.guessList.length;
                    ChatRoomExt.GameDiceGuess[] newArray = new ChatRoomExt.GameDiceGuess[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.guessList, 0, newArray, 0, i);
                    }
                    // All but the last guess consume the next guess's tag.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ChatRoomExt.GameDiceGuess();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new ChatRoomExt.GameDiceGuess();
                    input.readMessage(newArray[i]);
                    this.guessList = newArray;
                    break;
                }
                case 18: {
                    this.uuid = input.readString();
                    break;
                }
                case 24: {
                    this.initiator = input.readInt64();
                    break;
                }
                case 32: {
                    this.status = input.readInt32();
                    break;
                }
                case 40: {
                    this.winPrice = input.readInt32();
                    break;
                }
                case 48: {
                    this.price = input.readInt32();
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.GameDiceData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.GameDiceData(), data);
    }

    public static ChatRoomExt.GameDiceData parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.GameDiceData().mergeFrom(input);
    }
}

/**
 * Record whose field numbers differ from declaration order: win is 1, guesser 2 (a nested
 * Guesser), dotNum 3 and selected 4. GameDiceData holds a list of these.
 */
public static final class GameDiceGuess extends MessageNano {
    public static volatile ChatRoomExt.GameDiceGuess[] _emptyArray;
    public boolean selected;
    public boolean win;
    /**
     * Field 2; null when absent and written only when set.
     */
    public ChatRoomExt.GameDiceGuess.Guesser guesser;
    public int dotNum;

    /**
     * Shared zero-length array; GameDiceData.clear() starts its list with it.
     */
    public static ChatRoomExt.GameDiceGuess[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.GameDiceGuess[0];
                }
            }
        }
        return _emptyArray;
    }

    public GameDiceGuess() {
        clear();
    }

    /**
     * Resets both flags to false, dotNum to zero and guesser to null.
     */
    public ChatRoomExt.GameDiceGuess clear() {
        this.win = false;
        this.guesser = null;
        this.dotNum = 0;
        this.selected = false;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes in field-number order 1 to 4.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.win) {
            output.writeBool(1, this.win);
        }
        if (this.guesser != null) {
            output.writeMessage(2, this.guesser);
        }
        if (this.dotNum != 0) {
            output.writeInt32(3, this.dotNum);
        }
        if (this.selected) {
            output.writeBool(4, this.selected);
        }
        super.writeTo(output);
    }

    /**
     * Counts selected (field 4) first; order does not change the sum.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.selected) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, this.selected);
        }
        if (this.win) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.win);
        }
        if (this.guesser != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.guesser);
        }
        if (this.dotNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.dotNum);
        }
        return size;
    }

    /**
     * Case 32, field 4, is listed first; matching is by value.
     */
    @Override
    public ChatRoomExt.GameDiceGuess mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 32: {
                    this.selected = input.readBool();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.win = input.readBool();
                    break;
                }
                // 18 is field 2; readMessage merges into an existing guesser rather than replacing
                // it.
                case 18: {
                    if (this.guesser == null) {
                        this.guesser = new ChatRoomExt.GameDiceGuess.Guesser();
                    }
                    input.readMessage(this.guesser);
                    break;
                }
                case 24: {
                    this.dotNum = input.readInt32();
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.GameDiceGuess parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.GameDiceGuess(), data);
    }

    public static ChatRoomExt.GameDiceGuess parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.GameDiceGuess().mergeFrom(input);
    }

    /**
     * Nested record with two strings, icon (field 1) and nickname (field 2).
     */
    public static final class Guesser extends MessageNano {
        public static volatile ChatRoomExt.GameDiceGuess.Guesser[] _emptyArray;
        public String icon;
        public String nickname;

        public static ChatRoomExt.GameDiceGuess.Guesser[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChatRoomExt.GameDiceGuess.Guesser[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Guesser() {
            clear();
        }

        /**
         * Empties both strings.
         */
        public ChatRoomExt.GameDiceGuess.Guesser clear() {
            this.icon = "";
            this.nickname = "";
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
            super.writeTo(output);
        }

        /**
         * Example: icon "" and nickname "bob" give 1 + 1 + 3 = 5 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.icon);
            }
            if (!this.nickname.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.nickname);
            }
            return size;
        }

        /**
         * Tags 10 and 18 fill the two strings.
         */
        @Override
        public ChatRoomExt.GameDiceGuess.Guesser mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                }
            }
        }

        public static ChatRoomExt.GameDiceGuess.Guesser parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChatRoomExt.GameDiceGuess.Guesser(), data);
        }

        public static ChatRoomExt.GameDiceGuess.Guesser parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ChatRoomExt.GameDiceGuess.Guesser().mergeFrom(input);
        }
    }
}

/**
 * Request with an int64 chatRoomId (field 1), an int32 num (field 2) and an int64 flag (field 3).
 */
public static final class GetChatRoomJoinPlayerReq extends MessageNano {
    public static volatile ChatRoomExt.GetChatRoomJoinPlayerReq[] _emptyArray;
    public long chatRoomId;
    public int num;
    /**
     * Int64 varint, omitted when zero.
     */
    public long flag;

    public static ChatRoomExt.GetChatRoomJoinPlayerReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.GetChatRoomJoinPlayerReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetChatRoomJoinPlayerReq() {
        clear();
    }

    /**
     * Zeroes all three fields.
     */
    public ChatRoomExt.GetChatRoomJoinPlayerReq clear() {
        this.chatRoomId = 0;
        this.num = 0;
        this.flag = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.chatRoomId != 0L) {
            output.writeInt64(1, this.chatRoomId);
        }
        if (this.num != 0) {
            output.writeInt32(2, this.num);
        }
        if (this.flag != 0L) {
            output.writeInt64(3, this.flag);
        }
        super.writeTo(output);
    }

    /**
     * Example: chatRoomId 1, num 20 and flag 0 give 2 + 2 = 4 bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.chatRoomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.chatRoomId);
        }
        if (this.num != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.num);
        }
        if (this.flag != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.flag);
        }
        return size;
    }

    /**
     * Tags 8, 16 and 24 select fields 1 to 3.
     */
    @Override
    public ChatRoomExt.GetChatRoomJoinPlayerReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.chatRoomId = input.readInt64();
                    break;
                }
                case 16: {
                    this.num = input.readInt32();
                    break;
                }
                case 24: {
                    this.flag = input.readInt64();
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.GetChatRoomJoinPlayerReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.GetChatRoomJoinPlayerReq(), data);
    }

    public static ChatRoomExt.GetChatRoomJoinPlayerReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.GetChatRoomJoinPlayerReq().mergeFrom(input);
    }
}

/**
 * Response with a repeated WebExt.ChannelJoinPlayer (field 1), an int64 flag (field 2) and a bool
 * more (field 3).
 */
public static final class GetChatRoomJoinPlayerRes extends MessageNano {
    public static volatile ChatRoomExt.GetChatRoomJoinPlayerRes[] _emptyArray;
    /**
     * Field 1; each non-null element is written as a nested message.
     */
    public WebExt.ChannelJoinPlayer[] list;
    public long flag;
    public boolean more;

    public static ChatRoomExt.GetChatRoomJoinPlayerRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.GetChatRoomJoinPlayerRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetChatRoomJoinPlayerRes() {
        clear();
    }

    /**
     * Starts list from whatever WebExt.ChannelJoinPlayer.emptyArray() returns; the null checks in
     * writeTo and computeSerializedSize also cover a list later set to null.
     */
    public ChatRoomExt.GetChatRoomJoinPlayerRes clear() {
        this.list = WebExt.ChannelJoinPlayer.emptyArray();
        this.flag = 0L;
        this.more = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.list != null && this.list.length > 0) {
            for (int i = 0; i < this.list.length; i++) {
                WebExt.ChannelJoinPlayer element = this.list[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        // The int64 flag goes out only when nonzero and the bool only when true.
        if (this.flag != 0L) output.writeInt64(2, this.flag);
        if (this.more) output.writeBool(3, this.more);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.list != null && this.list.length > 0) {
            for (int i = 0; i < this.list.length; i++) {
                WebExt.ChannelJoinPlayer element = this.list[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        // Example: flag 9 adds 2 bytes and more set to true adds 2.
        if (this.flag != 0L) size += CodedOutputByteBufferNano.computeInt64Size(2, this.flag);
        if (this.more) size += CodedOutputByteBufferNano.computeBoolSize(3, this.more);
        return size;
    }

    /**
     * The list case is listed before case 0; order does not matter to the switch.
     */
    @Override
    public ChatRoomExt.GetChatRoomJoinPlayerRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // 10 is field 1, length-delimited; same count, rewind and append scheme as the
                // other lists.
                case 10: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.list == null ? 0 : this.list.length;
                    WebExt.ChannelJoinPlayer[] newArray = new WebExt.ChannelJoinPlayer[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.list, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WebExt.ChannelJoinPlayer();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new WebExt.ChannelJoinPlayer();
                    input.readMessage(newArray[i]);
                    this.list = newArray;
                    break;
                }
                // 16 and 24 are fields 2 and 3 as varints; readBool maps any nonzero value to
                // true.
                case 16: { this.flag = input.readInt64(); break; }
                case 24: { this.more = input.readBool(); break; }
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

    public static ChatRoomExt.GetChatRoomJoinPlayerRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.GetChatRoomJoinPlayerRes(), data);
    }

    public static ChatRoomExt.GetChatRoomJoinPlayerRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.GetChatRoomJoinPlayerRes().mergeFrom(input);
    }
}

/**
 * Fieldless request; both the write and size methods just defer to MessageNano.
 */
public static final class GetChatRoomLivingRoomListReq extends MessageNano {
    public static volatile ChatRoomExt.GetChatRoomLivingRoomListReq[] _emptyArray;

    public static ChatRoomExt.GetChatRoomLivingRoomListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.GetChatRoomLivingRoomListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetChatRoomLivingRoomListReq() {
        clear();
    }

    public ChatRoomExt.GetChatRoomLivingRoomListReq clear() {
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
    public ChatRoomExt.GetChatRoomLivingRoomListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ChatRoomExt.GetChatRoomLivingRoomListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.GetChatRoomLivingRoomListReq(), data);
    }

    public static ChatRoomExt.GetChatRoomLivingRoomListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.GetChatRoomLivingRoomListReq().mergeFrom(input);
    }
}

/**
 * Fieldless response; any fields in the input are skipped.
 */
public static final class GetChatRoomLivingRoomListRes extends MessageNano {
    public static volatile ChatRoomExt.GetChatRoomLivingRoomListRes[] _emptyArray;

    public static ChatRoomExt.GetChatRoomLivingRoomListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.GetChatRoomLivingRoomListRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetChatRoomLivingRoomListRes() {
        clear();
    }

    public ChatRoomExt.GetChatRoomLivingRoomListRes clear() {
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
    public ChatRoomExt.GetChatRoomLivingRoomListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ChatRoomExt.GetChatRoomLivingRoomListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.GetChatRoomLivingRoomListRes(), data);
    }

    public static ChatRoomExt.GetChatRoomLivingRoomListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.GetChatRoomLivingRoomListRes().mergeFrom(input);
    }
}

/**
 * Request carrying one int64, chatRoomId, as field 1.
 */
public static final class GetChatRoomLivingRoomNumReq extends MessageNano {
    public static volatile ChatRoomExt.GetChatRoomLivingRoomNumReq[] _emptyArray;
    public long chatRoomId;

    public static ChatRoomExt.GetChatRoomLivingRoomNumReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.GetChatRoomLivingRoomNumReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetChatRoomLivingRoomNumReq() {
        clear();
    }

    public ChatRoomExt.GetChatRoomLivingRoomNumReq clear() {
        this.chatRoomId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.chatRoomId != 0L) {
            output.writeInt64(1, this.chatRoomId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.chatRoomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.chatRoomId);
        }
        return size;
    }

    @Override
    public ChatRoomExt.GetChatRoomLivingRoomNumReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.chatRoomId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.GetChatRoomLivingRoomNumReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.GetChatRoomLivingRoomNumReq(), data);
    }

    public static ChatRoomExt.GetChatRoomLivingRoomNumReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.GetChatRoomLivingRoomNumReq().mergeFrom(input);
    }
}

/**
 * Response with one int32 in field 1, written only when nonzero.
 */
public static final class GetChatRoomLivingRoomNumRes extends MessageNano {
    public static volatile ChatRoomExt.GetChatRoomLivingRoomNumRes[] _emptyArray;
    /** Live rooms now open in the chat room (field 1). */
    public int roomNum;

    public static ChatRoomExt.GetChatRoomLivingRoomNumRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.GetChatRoomLivingRoomNumRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetChatRoomLivingRoomNumRes() {
        clear();
    }

    /**
     * Zeroes the count.
     */
    public ChatRoomExt.GetChatRoomLivingRoomNumRes clear() {
        this.roomNum = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.roomNum != 0) {
            output.writeInt32(1, this.roomNum);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.roomNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.roomNum);
        }
        return size;
    }

    /**
     * Only tag 8 is read.
     */
    @Override
    public ChatRoomExt.GetChatRoomLivingRoomNumRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.roomNum = input.readInt32();
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.GetChatRoomLivingRoomNumRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.GetChatRoomLivingRoomNumRes(), data);
    }

    public static ChatRoomExt.GetChatRoomLivingRoomNumRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.GetChatRoomLivingRoomNumRes().mergeFrom(input);
    }
}

/**
 * Request with an int64 chatRoomId (1), a string pageToken (2), and int32 pageNum (3) and reqType
 * (4).
 */
public static final class GetChatRoomMembersReq extends MessageNano {
    public static volatile ChatRoomExt.GetChatRoomMembersReq[] _emptyArray;
    public long chatRoomId;
    /**
     * Must be non-null; an empty token is not written.
     */
    public String pageToken;
    public int pageNum;
    public int reqType;

    public static ChatRoomExt.GetChatRoomMembersReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.GetChatRoomMembersReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetChatRoomMembersReq() {
        clear();
    }

    /**
     * Zeroes the numbers and empties the token.
     */
    public ChatRoomExt.GetChatRoomMembersReq clear() {
        this.chatRoomId = 0L;
        this.pageToken = "";
        this.pageNum = 0;
        this.reqType = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.chatRoomId != 0L) {
            output.writeInt64(1, this.chatRoomId);
        }
        if (!this.pageToken.equals("")) {
            output.writeString(2, this.pageToken);
        }
        if (this.pageNum != 0) {
            output.writeInt32(3, this.pageNum);
        }
        if (this.reqType != 0) {
            output.writeInt32(4, this.reqType);
        }
        super.writeTo(output);
    }

    /**
     * Example: chatRoomId 1, pageToken "x", pageNum 50 and reqType 0 give 2 + 3 + 2 = 7 bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.chatRoomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.chatRoomId);
        }
        if (!this.pageToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.pageToken);
        }
        if (this.pageNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.pageNum);
        }
        if (this.reqType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.reqType);
        }
        return size;
    }

    /**
     * Tags 8, 18, 24 and 32 select fields 1 to 4.
     */
    @Override
    public ChatRoomExt.GetChatRoomMembersReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.chatRoomId = input.readInt64();
                    break;
                }
                case 18: {
                    this.pageToken = input.readString();
                    break;
                }
                case 24: {
                    this.pageNum = input.readInt32();
                    break;
                }
                case 32: {
                    this.reqType = input.readInt32();
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.GetChatRoomMembersReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.GetChatRoomMembersReq(), data);
    }

    public static ChatRoomExt.GetChatRoomMembersReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.GetChatRoomMembersReq().mergeFrom(input);
    }
}


/**
 * Response with a repeated Common.CommunityJoinedMember (field 1) and a string nextPageToken
 * (field 2).
 */
public static final class GetChatRoomMembersRes extends MessageNano {
    public static volatile ChatRoomExt.GetChatRoomMembersRes[] _emptyArray;
    /**
     * Field 1; starts from Common.CommunityJoinedMember.emptyArray() and is replaced by a new
     * array in mergeFrom.
     */
    public Common.CommunityJoinedMember[] members;
    public String nextPageToken;

    public static ChatRoomExt.GetChatRoomMembersRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.GetChatRoomMembersRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetChatRoomMembersRes() {
        clear();
    }

    /**
     * Resets members and empties the token.
     */
    public ChatRoomExt.GetChatRoomMembersRes clear() {
        this.members = Common.CommunityJoinedMember.emptyArray();
        this.nextPageToken = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.members != null && this.members.length > 0) {
            for (int i = 0; i < this.members.length; i++) {
                Common.CommunityJoinedMember element = this.members[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (!this.nextPageToken.equals("")) {
            output.writeString(2, this.nextPageToken);
        }
        super.writeTo(output);
    }

    /**
     * Each member adds tag, length varint and its own size.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.members != null && this.members.length > 0) {
            for (int i = 0; i < this.members.length; i++) {
                Common.CommunityJoinedMember element = this.members[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (!this.nextPageToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.nextPageToken);
        }
        return size;
    }

    @Override
    public ChatRoomExt.GetChatRoomMembersRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // 10 is field 1, length-delimited; consecutive members are counted, the input
                // rewound, and new elements appended after existing ones.
                case 10: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.members == null ? 0 : this.members.length;
                    Common.CommunityJoinedMember[] newArray = new Common.CommunityJoinedMember[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.members, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.CommunityJoinedMember();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Common.CommunityJoinedMember();
                    input.readMessage(newArray[i]);
                    this.members = newArray;
                    break;
                }
                // A later token replaces an earlier one.
                case 18: {
                    this.nextPageToken = input.readString();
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

    public static ChatRoomExt.GetChatRoomMembersRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.GetChatRoomMembersRes(), data);
    }

    public static ChatRoomExt.GetChatRoomMembersRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.GetChatRoomMembersRes().mergeFrom(input);
    }
}

/**
 * Fieldless request.
 */
public static final class GetChatRoomNotifyListReq extends MessageNano {
    public static volatile ChatRoomExt.GetChatRoomNotifyListReq[] _emptyArray;

    public static ChatRoomExt.GetChatRoomNotifyListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.GetChatRoomNotifyListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetChatRoomNotifyListReq() {
        clear();
    }

    public ChatRoomExt.GetChatRoomNotifyListReq clear() {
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
    public ChatRoomExt.GetChatRoomNotifyListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ChatRoomExt.GetChatRoomNotifyListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.GetChatRoomNotifyListReq(), data);
    }

    public static ChatRoomExt.GetChatRoomNotifyListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.GetChatRoomNotifyListReq().mergeFrom(input);
    }
}

/**
 * Request carrying one int64, chatRoomId, as field 1.
 */
public static final class GetChatRoomSettingPageReq extends MessageNano {
    public static volatile ChatRoomExt.GetChatRoomSettingPageReq[] _emptyArray;
    public long chatRoomId;

    public static ChatRoomExt.GetChatRoomSettingPageReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.GetChatRoomSettingPageReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetChatRoomSettingPageReq() {
        clear();
    }

    public ChatRoomExt.GetChatRoomSettingPageReq clear() {
        this.chatRoomId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.chatRoomId != 0L) {
            output.writeInt64(1, this.chatRoomId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.chatRoomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.chatRoomId);
        }
        return size;
    }

    @Override
    public ChatRoomExt.GetChatRoomSettingPageReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.chatRoomId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.GetChatRoomSettingPageReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.GetChatRoomSettingPageReq(), data);
    }

    public static ChatRoomExt.GetChatRoomSettingPageReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.GetChatRoomSettingPageReq().mergeFrom(input);
    }
}

/**
 * Fieldless response.
 */
public static final class GetChatRoomSettingPageRes extends MessageNano {
    public static volatile ChatRoomExt.GetChatRoomSettingPageRes[] _emptyArray;

    public static ChatRoomExt.GetChatRoomSettingPageRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.GetChatRoomSettingPageRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetChatRoomSettingPageRes() {
        clear();
    }

    public ChatRoomExt.GetChatRoomSettingPageRes clear() {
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
    public ChatRoomExt.GetChatRoomSettingPageRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ChatRoomExt.GetChatRoomSettingPageRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.GetChatRoomSettingPageRes(), data);
    }

    public static ChatRoomExt.GetChatRoomSettingPageRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.GetChatRoomSettingPageRes().mergeFrom(input);
    }
}

/**
 * Request carrying one string, uuid, as field 1.
 */
public static final class GetGameDiceInfoReq extends MessageNano {
    public static volatile ChatRoomExt.GetGameDiceInfoReq[] _emptyArray;
    /**
     * Must be non-null; an empty uuid is not written.
     */
    public String uuid;

    public static ChatRoomExt.GetGameDiceInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.GetGameDiceInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetGameDiceInfoReq() {
        clear();
    }

    public ChatRoomExt.GetGameDiceInfoReq clear() {
        this.uuid = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.uuid.equals("")) {
            output.writeString(1, this.uuid);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.uuid.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.uuid);
        }
        return size;
    }

    /**
     * Only tag 10 is read.
     */
    @Override
    public ChatRoomExt.GetGameDiceInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.uuid = input.readString();
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.GetGameDiceInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.GetGameDiceInfoReq(), data);
    }

    public static ChatRoomExt.GetGameDiceInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.GetGameDiceInfoReq().mergeFrom(input);
    }
}

/**
 * Response holding one nested GameDiceData as field 1.
 */
public static final class GetGameDiceInfoRes extends MessageNano {
    public static volatile ChatRoomExt.GetGameDiceInfoRes[] _emptyArray;
    /**
     * Null means absent; writeTo writes it only when set.
     */
    public ChatRoomExt.GameDiceData data;

    public static ChatRoomExt.GetGameDiceInfoRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.GetGameDiceInfoRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetGameDiceInfoRes() {
        clear();
    }

    /**
     * Sets data to null, not to an empty GameDiceData.
     */
    public ChatRoomExt.GetGameDiceInfoRes clear() {
        this.data = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.data != null) {
            output.writeMessage(1, this.data);
        }
        super.writeTo(output);
    }

    /**
     * Adds tag, length varint and the nested size.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.data != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.data);
        }
        return size;
    }

    @Override
    public ChatRoomExt.GetGameDiceInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 10 is field 1. A second field-1 entry merges into the existing data, appending
                // to its guess list and overwriting its scalars.
                case 10: {
                    if (this.data == null) {
                        this.data = new ChatRoomExt.GameDiceData();
                    }
                    input.readMessage(this.data);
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

    public static ChatRoomExt.GetGameDiceInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.GetGameDiceInfoRes(), data);
    }

    public static ChatRoomExt.GetGameDiceInfoRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.GetGameDiceInfoRes().mergeFrom(input);
    }
}

/**
 * Fieldless request.
 */
public static final class GetMessageRedPointReq extends MessageNano {
    public static volatile ChatRoomExt.GetMessageRedPointReq[] _emptyArray;

    public static ChatRoomExt.GetMessageRedPointReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.GetMessageRedPointReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetMessageRedPointReq() {
        clear();
    }

    public ChatRoomExt.GetMessageRedPointReq clear() {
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
    public ChatRoomExt.GetMessageRedPointReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ChatRoomExt.GetMessageRedPointReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.GetMessageRedPointReq(), data);
    }

    public static ChatRoomExt.GetMessageRedPointReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.GetMessageRedPointReq().mergeFrom(input);
    }
}

/**
 * Fieldless response.
 */
public static final class GetMessageRedPointRes extends MessageNano {
    public static volatile ChatRoomExt.GetMessageRedPointRes[] _emptyArray;

    public static ChatRoomExt.GetMessageRedPointRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.GetMessageRedPointRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetMessageRedPointRes() {
        clear();
    }

    public ChatRoomExt.GetMessageRedPointRes clear() {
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
    public ChatRoomExt.GetMessageRedPointRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ChatRoomExt.GetMessageRedPointRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.GetMessageRedPointRes(), data);
    }

    public static ChatRoomExt.GetMessageRedPointRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.GetMessageRedPointRes().mergeFrom(input);
    }
}

/**
 * Request with three int64 values: chatRoomId (1), startMsgSeq (2) and endMsgSeq (3).
 */
public static final class GetMessagesAttitudeReq extends MessageNano {
    public static volatile ChatRoomExt.GetMessagesAttitudeReq[] _emptyArray;
    public long chatRoomId;
    public long startMsgSeq;
    public long endMsgSeq;

    public static ChatRoomExt.GetMessagesAttitudeReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.GetMessagesAttitudeReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetMessagesAttitudeReq() {
        clear();
    }

    /**
     * Zeroes all three.
     */
    public ChatRoomExt.GetMessagesAttitudeReq clear() {
        this.chatRoomId = 0;
        this.startMsgSeq = 0;
        this.endMsgSeq = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.chatRoomId != 0L) {
            output.writeInt64(1, this.chatRoomId);
        }
        if (this.startMsgSeq != 0L) {
            output.writeInt64(2, this.startMsgSeq);
        }
        if (this.endMsgSeq != 0L) {
            output.writeInt64(3, this.endMsgSeq);
        }
        super.writeTo(output);
    }

    /**
     * Example: 1, 100 and 200 give 2 + 2 + 3 = 7 bytes, since 200 needs two varint bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.chatRoomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.chatRoomId);
        }
        if (this.startMsgSeq != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.startMsgSeq);
        }
        if (this.endMsgSeq != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.endMsgSeq);
        }
        return size;
    }

    /**
     * Tags 8, 16 and 24 select fields 1 to 3.
     */
    @Override
    public ChatRoomExt.GetMessagesAttitudeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.chatRoomId = input.readInt64();
                    break;
                }
                case 16: {
                    this.startMsgSeq = input.readInt64();
                    break;
                }
                case 24: {
                    this.endMsgSeq = input.readInt64();
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.GetMessagesAttitudeReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.GetMessagesAttitudeReq(), data);
    }

    public static ChatRoomExt.GetMessagesAttitudeReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.GetMessagesAttitudeReq().mergeFrom(input);
    }
}

/**
 * Response with a repeated MessageAttitudeList as field 1.
 */
public static final class GetMessagesAttitudeRes extends MessageNano {
    public static volatile ChatRoomExt.GetMessagesAttitudeRes[] _emptyArray;
    /**
     * Starts as MessageAttitudeList.emptyArray(); mergeFrom appends runs to it.
     */
    public ChatRoomExt.MessageAttitudeList[] data;

    public static ChatRoomExt.GetMessagesAttitudeRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.GetMessagesAttitudeRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetMessagesAttitudeRes() {
        clear();
    }

    /**
     * Resets the list to the shared empty array.
     */
    public ChatRoomExt.GetMessagesAttitudeRes clear() {
        this.data = ChatRoomExt.MessageAttitudeList.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.data != null && this.data.length > 0) {
            for (int i = 0; i < this.data.length; i++) {
                ChatRoomExt.MessageAttitudeList element = this.data[i];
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
        if (this.data != null && this.data.length > 0) {
            for (int i = 0; i < this.data.length; i++) {
                ChatRoomExt.MessageAttitudeList element = this.data[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public ChatRoomExt.GetMessagesAttitudeRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 10 is field 1; runs of consecutive entries are counted, rewound and appended.
                case 10: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.data == null ? 0 : this.data.length;
                    ChatRoomExt.MessageAttitudeList[] newArray = new ChatRoomExt.MessageAttitudeList[arrayLength + i];
                    if (i != 0) {
                        System.arraycopy(this.data, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new ChatRoomExt.MessageAttitudeList();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    // Last element of the run, with no trailing readTag.
                    newArray[i] = new ChatRoomExt.MessageAttitudeList();
                    input.readMessage(newArray[i]);
                    this.data = newArray;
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

    public static ChatRoomExt.GetMessagesAttitudeRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.GetMessagesAttitudeRes(), data);
    }

    public static ChatRoomExt.GetMessagesAttitudeRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.GetMessagesAttitudeRes().mergeFrom(input);
    }
}

/**
 * Request carrying one string in field 1 (tag 10).
 */
public static final class GetRedPacketReq extends MessageNano {
    public static volatile ChatRoomExt.GetRedPacketReq[] _emptyArray;
    /** The packet's id, as its message gives it (field 1). */
    public String redPacketId;

    public static ChatRoomExt.GetRedPacketReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.GetRedPacketReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetRedPacketReq() {
        clear();
    }

    /**
     * Empties the id.
     */
    public ChatRoomExt.GetRedPacketReq clear() {
        this.redPacketId = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.redPacketId.equals("")) {
            output.writeString(1, this.redPacketId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.redPacketId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.redPacketId);
        }
        return size;
    }

    /**
     * Only tag 10 is read.
     */
    @Override
    public ChatRoomExt.GetRedPacketReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.redPacketId = input.readString();
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.GetRedPacketReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.GetRedPacketReq(), data);
    }

    public static ChatRoomExt.GetRedPacketReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.GetRedPacketReq().mergeFrom(input);
    }
}

/**
 * Response holding one nested RedPacket as field 1.
 */
public static final class GetRedPacketRes extends MessageNano {
    public static volatile ChatRoomExt.GetRedPacketRes[] _emptyArray;
    /**
     * Null when absent.
     */
    public ChatRoomExt.RedPacket redPacket;

    public static ChatRoomExt.GetRedPacketRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.GetRedPacketRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetRedPacketRes() {
        clear();
    }

    public ChatRoomExt.GetRedPacketRes clear() {
        this.redPacket = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.redPacket != null) {
            output.writeMessage(1, this.redPacket);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.redPacket != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.redPacket);
        }
        return size;
    }

    @Override
    public ChatRoomExt.GetRedPacketRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // A second field-1 entry merges into the existing RedPacket, so the receiver lists
                // from both entries are joined.
                case 10: {
                    if (this.redPacket == null) {
                        this.redPacket = new ChatRoomExt.RedPacket();
                    }
                    input.readMessage(this.redPacket);
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.GetRedPacketRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.GetRedPacketRes(), data);
    }

    public static ChatRoomExt.GetRedPacketRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.GetRedPacketRes().mergeFrom(input);
    }
}

/**
 * Fieldless request.
 */
public static final class GetSlowModeConfigsReq extends MessageNano {
    public static volatile ChatRoomExt.GetSlowModeConfigsReq[] _emptyArray;

    public static ChatRoomExt.GetSlowModeConfigsReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.GetSlowModeConfigsReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetSlowModeConfigsReq() {
        clear();
    }

    public ChatRoomExt.GetSlowModeConfigsReq clear() {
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
    public ChatRoomExt.GetSlowModeConfigsReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ChatRoomExt.GetSlowModeConfigsReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.GetSlowModeConfigsReq(), data);
    }

    public static ChatRoomExt.GetSlowModeConfigsReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.GetSlowModeConfigsReq().mergeFrom(input);
    }
}

/**
 * Response with one repeated ChatRoomSlowMode field.
 */
public static final class GetSlowModeConfigsRes extends MessageNano {
    public static volatile ChatRoomExt.GetSlowModeConfigsRes[] _emptyArray;
    /** The slow modes a room may be set to (field 1). */
    public ChatRoomExt.ChatRoomSlowMode[] list;

    public static ChatRoomExt.GetSlowModeConfigsRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.GetSlowModeConfigsRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetSlowModeConfigsRes() {
        clear();
    }

    /**
     * Resets the list to ChatRoomSlowMode's shared empty array.
     */
    public ChatRoomExt.GetSlowModeConfigsRes clear() {
        this.list = ChatRoomExt.ChatRoomSlowMode.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.list != null && this.list.length > 0) {
            // A for-each over the array, equivalent to the indexed loops elsewhere; null elements
            // are skipped.
            for (ChatRoomExt.ChatRoomSlowMode element : this.list) {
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
            for (ChatRoomExt.ChatRoomSlowMode element : this.list) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public ChatRoomExt.GetSlowModeConfigsRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // 10 is field 1; a run of consecutive entries is counted, rewound and appended.
                case 10: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.list == null ? 0 : this.list.length;
                    ChatRoomExt.ChatRoomSlowMode[] newArray = new ChatRoomExt.ChatRoomSlowMode[arrayLength + i];
                    if (i != 0) {
                        System.arraycopy(this.list, 0, newArray, 0, i);
                    }
                    // All but the last entry consume the next entry's tag.
                    while (i < newArray.length - 1) {
                        newArray[i] = new ChatRoomExt.ChatRoomSlowMode();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new ChatRoomExt.ChatRoomSlowMode();
                    input.readMessage(newArray[i]);
                    this.list = newArray;
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.GetSlowModeConfigsRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.GetSlowModeConfigsRes(), data);
    }

    public static ChatRoomExt.GetSlowModeConfigsRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.GetSlowModeConfigsRes().mergeFrom(input);
    }
}

/**
 * Fieldless request.
 */
public static final class GetUserSigReq extends MessageNano {
    public static volatile ChatRoomExt.GetUserSigReq[] _emptyArray;

    public static ChatRoomExt.GetUserSigReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.GetUserSigReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetUserSigReq() {
        clear();
    }

    public ChatRoomExt.GetUserSigReq clear() {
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
    public ChatRoomExt.GetUserSigReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ChatRoomExt.GetUserSigReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.GetUserSigReq(), data);
    }

    public static ChatRoomExt.GetUserSigReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.GetUserSigReq().mergeFrom(input);
    }
}

/**
 * Fieldless response.
 */
public static final class GetUserSigRes extends MessageNano {
    public static volatile ChatRoomExt.GetUserSigRes[] _emptyArray;

    public static ChatRoomExt.GetUserSigRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.GetUserSigRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetUserSigRes() {
        clear();
    }

    public ChatRoomExt.GetUserSigRes clear() {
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
    public ChatRoomExt.GetUserSigRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ChatRoomExt.GetUserSigRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.GetUserSigRes(), data);
    }

    public static ChatRoomExt.GetUserSigRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.GetUserSigRes().mergeFrom(input);
    }
}

/**
 * Request with a string uuid (field 1) and an int32 dotNum (field 2).
 */
public static final class GuessGameDiceReq extends MessageNano {
    public static volatile ChatRoomExt.GuessGameDiceReq[] _emptyArray;
    public String uuid;
    public int dotNum;

    public static ChatRoomExt.GuessGameDiceReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.GuessGameDiceReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GuessGameDiceReq() {
        clear();
    }

    /**
     * Empties uuid and zeroes dotNum.
     */
    public ChatRoomExt.GuessGameDiceReq clear() {
        this.uuid = "";
        this.dotNum = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.uuid.equals("")) {
            output.writeString(1, this.uuid);
        }
        if (this.dotNum != 0) {
            output.writeInt32(2, this.dotNum);
        }
        super.writeTo(output);
    }

    /**
     * Example: a 36-character ASCII uuid and dotNum 4 give (1 + 1 + 36) + 2 = 40 bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.uuid.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.uuid);
        }
        if (this.dotNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.dotNum);
        }
        return size;
    }

    /**
     * Tags 10 and 16 fill the two fields.
     */
    @Override
    public ChatRoomExt.GuessGameDiceReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.uuid = input.readString();
                    break;
                }
                case 16: {
                    this.dotNum = input.readInt32();
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.GuessGameDiceReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.GuessGameDiceReq(), data);
    }

    public static ChatRoomExt.GuessGameDiceReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.GuessGameDiceReq().mergeFrom(input);
    }
}

/**
 * Response with an int32 statusCode (1), a string msg (2), a nested GameDiceData (3) and a bool
 * isWin (4).
 */
public static final class GuessGameDiceRes extends MessageNano {
    public static volatile ChatRoomExt.GuessGameDiceRes[] _emptyArray;
    public int statusCode;
    public String msg;
    /**
     * Field 3, null when absent.
     */
    public ChatRoomExt.GameDiceData data;
    public boolean isWin;

    public static ChatRoomExt.GuessGameDiceRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.GuessGameDiceRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GuessGameDiceRes() {
        clear();
    }

    /**
     * Resets statusCode, msg, data and isWin.
     */
    public ChatRoomExt.GuessGameDiceRes clear() {
        this.statusCode = 0;
        this.msg = "";
        this.data = null;
        this.isWin = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.statusCode != 0) {
            output.writeInt32(1, this.statusCode);
        }
        if (!this.msg.equals("")) {
            output.writeString(2, this.msg);
        }
        if (this.data != null) {
            output.writeMessage(3, this.data);
        }
        if (this.isWin) {
            output.writeBool(4, this.isWin);
        }
        super.writeTo(output);
    }

    /**
     * Sums the four fields under the same conditions writeTo uses.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.statusCode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.statusCode);
        }
        if (!this.msg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.msg);
        }
        if (this.data != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.data);
        }
        if (this.isWin) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, this.isWin);
        }
        return size;
    }

    @Override
    public ChatRoomExt.GuessGameDiceRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.statusCode = input.readInt32();
                    break;
                }
                case 18: {
                    this.msg = input.readString();
                    break;
                }
                // 26 is field 3; an existing GameDiceData is merged into rather than replaced.
                case 26: {
                    if (this.data == null) {
                        this.data = new ChatRoomExt.GameDiceData();
                    }
                    input.readMessage(this.data);
                    break;
                }
                case 32: {
                    this.isWin = input.readBool();
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.GuessGameDiceRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.GuessGameDiceRes(), data);
    }

    public static ChatRoomExt.GuessGameDiceRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.GuessGameDiceRes().mergeFrom(input);
    }
}

/**
 * Fieldless request.
 */
public static final class ListPrivateChatRoomsReq extends MessageNano {
    public static volatile ChatRoomExt.ListPrivateChatRoomsReq[] _emptyArray;

    public static ChatRoomExt.ListPrivateChatRoomsReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.ListPrivateChatRoomsReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ListPrivateChatRoomsReq() {
        clear();
    }

    public ChatRoomExt.ListPrivateChatRoomsReq clear() {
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
    public ChatRoomExt.ListPrivateChatRoomsReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ChatRoomExt.ListPrivateChatRoomsReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.ListPrivateChatRoomsReq(), data);
    }

    public static ChatRoomExt.ListPrivateChatRoomsReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.ListPrivateChatRoomsReq().mergeFrom(input);
    }
}

/**
 * Fieldless response.
 */
public static final class ListPrivateChatRoomsRes extends MessageNano {
    public static volatile ChatRoomExt.ListPrivateChatRoomsRes[] _emptyArray;

    public static ChatRoomExt.ListPrivateChatRoomsRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.ListPrivateChatRoomsRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ListPrivateChatRoomsRes() {
        clear();
    }

    public ChatRoomExt.ListPrivateChatRoomsRes clear() {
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
    public ChatRoomExt.ListPrivateChatRoomsRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ChatRoomExt.ListPrivateChatRoomsRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.ListPrivateChatRoomsRes(), data);
    }

    public static ChatRoomExt.ListPrivateChatRoomsRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.ListPrivateChatRoomsRes().mergeFrom(input);
    }
}

/**
 * Record with a string emoji (field 1), an int32 num (field 2) and a bool voted (field 3).
 * DeclareMessageAttitude and MessageAttitudeList each hold lists of these.
 */
public static final class MessageAttitude extends MessageNano {
    public static volatile ChatRoomExt.MessageAttitude[] _emptyArray;
    /**
     * Field 1 as a string; the nested It class has a field of the same name typed int.
     */
    public String emoji;
    public int num;
    public boolean voted;

    /**
     * Shared zero-length array used by DeclareMessageAttitude.clear() and
     * MessageAttitudeList.clear().
     */
    public static ChatRoomExt.MessageAttitude[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.MessageAttitude[0];
                }
            }
        }
        return _emptyArray;
    }

    public MessageAttitude() {
        clear();
    }

    /**
     * Empties emoji, zeroes num and clears voted.
     */
    public ChatRoomExt.MessageAttitude clear() {
        this.emoji = "";
        this.num = 0;
        this.voted = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.emoji.equals("")) {
            output.writeString(1, this.emoji);
        }
        if (this.num != 0) {
            output.writeInt32(2, this.num);
        }
        if (this.voted) {
            output.writeBool(3, this.voted);
        }
        super.writeTo(output);
    }

    /**
     * Example: emoji "x", num 3 and voted true give 3 + 2 + 2 = 7 bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.emoji.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.emoji);
        }
        if (this.num != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.num);
        }
        if (this.voted) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.voted);
        }
        return size;
    }

    /**
     * Tags 10, 16 and 24 fill fields 1 to 3.
     */
    @Override
    public ChatRoomExt.MessageAttitude mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.emoji = input.readString();
                    break;
                }
                case 16: {
                    this.num = input.readInt32();
                    break;
                }
                case 24: {
                    this.voted = input.readBool();
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.MessageAttitude parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.MessageAttitude(), data);
    }

    public static ChatRoomExt.MessageAttitude parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.MessageAttitude().mergeFrom(input);
    }

    /**
     * Nested record with two int32 fields, emoji (1) and num (2); emoji here is a number, not the
     * string of the outer class.
     */
    public static final class It extends MessageNano {
        public static volatile ChatRoomExt.MessageAttitude.It[] _emptyArray;
        public int emoji;
        public int num;

        public static ChatRoomExt.MessageAttitude.It[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChatRoomExt.MessageAttitude.It[0];
                    }
                }
            }
            return _emptyArray;
        }

        public It() {
            clear();
        }

        /**
         * Zeroes both fields.
         */
        public ChatRoomExt.MessageAttitude.It clear() {
            this.emoji = 0;
            this.num = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.emoji != 0) {
                output.writeInt32(1, this.emoji);
            }
            if (this.num != 0) {
                output.writeInt32(2, this.num);
            }
            super.writeTo(output);
        }

        /**
         * Example: emoji 2 and num 0 give 2 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.emoji != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.emoji);
            }
            if (this.num != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.num);
            }
            return size;
        }

        /**
         * Tags 8 and 16 fill the two ints.
         */
        @Override
        public ChatRoomExt.MessageAttitude.It mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.emoji = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.num = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static ChatRoomExt.MessageAttitude.It parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChatRoomExt.MessageAttitude.It(), data);
        }

        public static ChatRoomExt.MessageAttitude.It parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ChatRoomExt.MessageAttitude.It().mergeFrom(input);
        }
    }
}

/**
 * Record with an int64 msgSeq (field 1) and a repeated MessageAttitude (field 2);
 * GetMessagesAttitudeRes holds a list of these. Its wire layout matches DeclareMessageAttitude
 * field for field.
 */
public static final class MessageAttitudeList extends MessageNano {
    public static volatile ChatRoomExt.MessageAttitudeList[] _emptyArray;
    /**
     * Field 2; starts as MessageAttitude.emptyArray().
     */
    public ChatRoomExt.MessageAttitude[] attitudeList;
    public long msgSeq;

    /**
     * Shared zero-length array; GetMessagesAttitudeRes.clear() starts its list with it.
     */
    public static ChatRoomExt.MessageAttitudeList[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.MessageAttitudeList[0];
                }
            }
        }
        return _emptyArray;
    }

    public MessageAttitudeList() {
        clear();
    }

    /**
     * Zeroes msgSeq and resets the list.
     */
    public ChatRoomExt.MessageAttitudeList clear() {
        this.msgSeq = 0;
        this.attitudeList = ChatRoomExt.MessageAttitude.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.msgSeq != 0L) {
            output.writeInt64(1, this.msgSeq);
        }
        if (this.attitudeList != null && this.attitudeList.length > 0) {
            for (int i = 0; i < this.attitudeList.length; i++) {
                ChatRoomExt.MessageAttitude element = this.attitudeList[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    /**
     * Counts the list before msgSeq; the sum matches writeTo regardless of order.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.attitudeList != null && this.attitudeList.length > 0) {
            for (int i = 0; i < this.attitudeList.length; i++) {
                ChatRoomExt.MessageAttitude element = this.attitudeList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (this.msgSeq != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.msgSeq);
        }
        return size;
    }

    @Override
    public ChatRoomExt.MessageAttitudeList mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 18 is field 2; the run is counted, the input rewound, and elements appended.
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.attitudeList == null ? 0 : this.attitudeList.length;
                    ChatRoomExt.MessageAttitude[] newArray = new ChatRoomExt.MessageAttitude[arrayLength + i];
                    if (i != 0) {
                        System.arraycopy(this.attitudeList, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new ChatRoomExt.MessageAttitude();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new ChatRoomExt.MessageAttitude();
                    input.readMessage(newArray[i]);
                    this.attitudeList = newArray;
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.msgSeq = input.readInt64();
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.MessageAttitudeList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.MessageAttitudeList(), data);
    }

    public static ChatRoomExt.MessageAttitudeList parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.MessageAttitudeList().mergeFrom(input);
    }
}

/**
 * Request with an int32 joinAuditType (field 1), an int64 chatRoomId (field 2) and a string
 * verifyQuestion (field 3); declaration order differs from numbering.
 */
public static final class ModifyChatRoomJoinAuditTypeReq extends MessageNano {
    public static volatile ChatRoomExt.ModifyChatRoomJoinAuditTypeReq[] _emptyArray;
    /**
     * Field 3; must be non-null, and empty is not written.
     */
    public String verifyQuestion;
    public int joinAuditType;
    public long chatRoomId;

    public static ChatRoomExt.ModifyChatRoomJoinAuditTypeReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.ModifyChatRoomJoinAuditTypeReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ModifyChatRoomJoinAuditTypeReq() {
        clear();
    }

    /**
     * Zeroes the numbers and empties the question.
     */
    public ChatRoomExt.ModifyChatRoomJoinAuditTypeReq clear() {
        this.joinAuditType = 0;
        this.chatRoomId = 0;
        this.verifyQuestion = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes in field order 1, 2, 3.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.joinAuditType != 0) {
            output.writeInt32(1, this.joinAuditType);
        }
        if (this.chatRoomId != 0L) {
            output.writeInt64(2, this.chatRoomId);
        }
        if (!this.verifyQuestion.equals("")) {
            output.writeString(3, this.verifyQuestion);
        }
        super.writeTo(output);
    }

    /**
     * Adds field 3 first; order does not affect the total.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.verifyQuestion.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.verifyQuestion);
        }
        if (this.joinAuditType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.joinAuditType);
        }
        if (this.chatRoomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.chatRoomId);
        }
        return size;
    }

    @Override
    public ChatRoomExt.ModifyChatRoomJoinAuditTypeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 26 is field 3, listed first in the switch; matching is by value.
                case 26: {
                    this.verifyQuestion = input.readString();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.joinAuditType = input.readInt32();
                    break;
                }
                case 16: {
                    this.chatRoomId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.ModifyChatRoomJoinAuditTypeReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.ModifyChatRoomJoinAuditTypeReq(), data);
    }

    public static ChatRoomExt.ModifyChatRoomJoinAuditTypeReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.ModifyChatRoomJoinAuditTypeReq().mergeFrom(input);
    }
}

/**
 * Fieldless response.
 */
public static final class ModifyChatRoomJoinAuditTypeRes extends MessageNano {
    public static volatile ChatRoomExt.ModifyChatRoomJoinAuditTypeRes[] _emptyArray;

    public static ChatRoomExt.ModifyChatRoomJoinAuditTypeRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.ModifyChatRoomJoinAuditTypeRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ModifyChatRoomJoinAuditTypeRes() {
        clear();
    }

    public ChatRoomExt.ModifyChatRoomJoinAuditTypeRes clear() {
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
    public ChatRoomExt.ModifyChatRoomJoinAuditTypeRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ChatRoomExt.ModifyChatRoomJoinAuditTypeRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.ModifyChatRoomJoinAuditTypeRes(), data);
    }

    public static ChatRoomExt.ModifyChatRoomJoinAuditTypeRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.ModifyChatRoomJoinAuditTypeRes().mergeFrom(input);
    }
}

/**
 * Notice with two int64 values, msgSeq (field 1) and msgTime (field 2).
 * NotLoginC2CSendMessageNotify has the identical layout, so their bytes are interchangeable.
 */
public static final class NotLoginAtMeNotify extends MessageNano {
    public static volatile ChatRoomExt.NotLoginAtMeNotify[] _emptyArray;
    public long msgSeq;
    public long msgTime;

    public static ChatRoomExt.NotLoginAtMeNotify[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.NotLoginAtMeNotify[0];
                }
            }
        }
        return _emptyArray;
    }

    public NotLoginAtMeNotify() {
        clear();
    }

    /**
     * Zeroes both.
     */
    public ChatRoomExt.NotLoginAtMeNotify clear() {
        this.msgSeq = 0;
        this.msgTime = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.msgSeq != 0L) {
            output.writeInt64(1, this.msgSeq);
        }
        if (this.msgTime != 0L) {
            output.writeInt64(2, this.msgTime);
        }
        super.writeTo(output);
    }

    /**
     * Example: msgSeq 10 and a msgTime needing five varint bytes give 2 + 6 = 8 bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.msgSeq != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.msgSeq);
        }
        if (this.msgTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.msgTime);
        }
        return size;
    }

    /**
     * Tags 8 and 16 fill the two values.
     */
    @Override
    public ChatRoomExt.NotLoginAtMeNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.msgSeq = input.readInt64();
                    break;
                }
                case 16: {
                    this.msgTime = input.readInt64();
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.NotLoginAtMeNotify parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.NotLoginAtMeNotify(), data);
    }

    public static ChatRoomExt.NotLoginAtMeNotify parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.NotLoginAtMeNotify().mergeFrom(input);
    }
}

/**
 * Same two int64 fields under the same numbers as NotLoginAtMeNotify.
 */
public static final class NotLoginC2CSendMessageNotify extends MessageNano {
    public static volatile ChatRoomExt.NotLoginC2CSendMessageNotify[] _emptyArray;
    public long msgSeq;
    public long msgTime;

    public static ChatRoomExt.NotLoginC2CSendMessageNotify[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.NotLoginC2CSendMessageNotify[0];
                }
            }
        }
        return _emptyArray;
    }

    public NotLoginC2CSendMessageNotify() {
        clear();
    }

    public ChatRoomExt.NotLoginC2CSendMessageNotify clear() {
        this.msgSeq = 0;
        this.msgTime = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.msgSeq != 0L) {
            output.writeInt64(1, this.msgSeq);
        }
        if (this.msgTime != 0L) {
            output.writeInt64(2, this.msgTime);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.msgSeq != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.msgSeq);
        }
        if (this.msgTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.msgTime);
        }
        return size;
    }

    /**
     * Mirrors NotLoginAtMeNotify.mergeFrom.
     */
    @Override
    public ChatRoomExt.NotLoginC2CSendMessageNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.msgSeq = input.readInt64();
                    break;
                }
                case 16: {
                    this.msgTime = input.readInt64();
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.NotLoginC2CSendMessageNotify parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.NotLoginC2CSendMessageNotify(), data);
    }

    public static ChatRoomExt.NotLoginC2CSendMessageNotify parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.NotLoginC2CSendMessageNotify().mergeFrom(input);
    }
}

/**
 * Request with a string pageToken (1), a bool approve (2) and a string applicationId (3).
 */
public static final class OperateChatRoomApplicationReq extends MessageNano {
    public static volatile ChatRoomExt.OperateChatRoomApplicationReq[] _emptyArray;
    public String pageToken;
    /**
     * Only true is sent, so false and absent look the same.
     */
    public boolean approve;
    /**
     * Must be non-null; empty is not written.
     */
    public String applicationId;

    public static ChatRoomExt.OperateChatRoomApplicationReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.OperateChatRoomApplicationReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public OperateChatRoomApplicationReq() {
        clear();
    }

    /**
     * Empties both strings and sets approve to false.
     */
    public ChatRoomExt.OperateChatRoomApplicationReq clear() {
        this.pageToken = "";
        this.approve = false;
        this.applicationId = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.pageToken.equals("")) {
            output.writeString(1, this.pageToken);
        }
        if (this.approve) {
            output.writeBool(2, this.approve);
        }
        if (!this.applicationId.equals("")) {
            output.writeString(3, this.applicationId);
        }
        super.writeTo(output);
    }

    /**
     * Example: pageToken "", approve true and applicationId "a1" give 2 + 4 = 6 bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.pageToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.pageToken);
        }
        if (this.approve) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.approve);
        }
        if (!this.applicationId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.applicationId);
        }
        return size;
    }

    /**
     * Tags 10, 16 and 26 fill fields 1 to 3.
     */
    @Override
    public ChatRoomExt.OperateChatRoomApplicationReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.pageToken = input.readString();
                    break;
                }
                case 16: {
                    this.approve = input.readBool();
                    break;
                }
                case 26: {
                    this.applicationId = input.readString();
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.OperateChatRoomApplicationReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.OperateChatRoomApplicationReq(), data);
    }

    public static ChatRoomExt.OperateChatRoomApplicationReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.OperateChatRoomApplicationReq().mergeFrom(input);
    }
}

/**
 * Fieldless response.
 */
public static final class OperateChatRoomApplicationRes extends MessageNano {
    public static volatile ChatRoomExt.OperateChatRoomApplicationRes[] _emptyArray;

    public static ChatRoomExt.OperateChatRoomApplicationRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.OperateChatRoomApplicationRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public OperateChatRoomApplicationRes() {
        clear();
    }

    public ChatRoomExt.OperateChatRoomApplicationRes clear() {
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
    public ChatRoomExt.OperateChatRoomApplicationRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ChatRoomExt.OperateChatRoomApplicationRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.OperateChatRoomApplicationRes(), data);
    }

    public static ChatRoomExt.OperateChatRoomApplicationRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.OperateChatRoomApplicationRes().mergeFrom(input);
    }
}

/**
 * Fieldless request.
 */
public static final class QueryEmojiCatalogsReq extends MessageNano {
    public static volatile ChatRoomExt.QueryEmojiCatalogsReq[] _emptyArray;

    public static ChatRoomExt.QueryEmojiCatalogsReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.QueryEmojiCatalogsReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public QueryEmojiCatalogsReq() {
        clear();
    }

    public ChatRoomExt.QueryEmojiCatalogsReq clear() {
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
    public ChatRoomExt.QueryEmojiCatalogsReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ChatRoomExt.QueryEmojiCatalogsReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.QueryEmojiCatalogsReq(), data);
    }

    public static ChatRoomExt.QueryEmojiCatalogsReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.QueryEmojiCatalogsReq().mergeFrom(input);
    }
}

/**
 * Response with one repeated EmojiCatalog field; each catalog holds its own Emoji list, giving
 * three levels of nested messages.
 */
public static final class QueryEmojiCatalogsRsp extends MessageNano {
    public static volatile ChatRoomExt.QueryEmojiCatalogsRsp[] _emptyArray;
    /**
     * Field 1; starts as EmojiCatalog.emptyArray().
     */
    public ChatRoomExt.EmojiCatalog[] catalogList;

    public static ChatRoomExt.QueryEmojiCatalogsRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.QueryEmojiCatalogsRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public QueryEmojiCatalogsRsp() {
        clear();
    }

    /**
     * Resets the list.
     */
    public ChatRoomExt.QueryEmojiCatalogsRsp clear() {
        this.catalogList = ChatRoomExt.EmojiCatalog.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.catalogList != null && this.catalogList.length > 0) {
            for (int i = 0; i < this.catalogList.length; i++) {
                ChatRoomExt.EmojiCatalog element = this.catalogList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    /**
     * Each catalog's size includes all its emojis, so one added emoji changes both its catalog's
     * length prefix and this total.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.catalogList != null && this.catalogList.length > 0) {
            for (int i = 0; i < this.catalogList.length; i++) {
                ChatRoomExt.EmojiCatalog element = this.catalogList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public ChatRoomExt.QueryEmojiCatalogsRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 10 is field 1; the run is counted, the input rewound, and catalogs appended,
                // each parsed by EmojiCatalog.mergeFrom under readMessage.
                case 10: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.catalogList == null ? 0 : this.catalogList.length;
                    ChatRoomExt.EmojiCatalog[] newArray = new ChatRoomExt.EmojiCatalog[arrayLength + i];
                    if (i != 0) {
                        System.arraycopy(this.catalogList, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new ChatRoomExt.EmojiCatalog();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new ChatRoomExt.EmojiCatalog();
                    input.readMessage(newArray[i]);
                    this.catalogList = newArray;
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

    public static ChatRoomExt.QueryEmojiCatalogsRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.QueryEmojiCatalogsRsp(), data);
    }

    public static ChatRoomExt.QueryEmojiCatalogsRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.QueryEmojiCatalogsRsp().mergeFrom(input);
    }
}

/**
 * Request with an int64 chatRoomId (1), an int32 command (2), an int64 playerId (3) and an int64
 * msgReq (4).
 */
public static final class RecallMsgReq extends MessageNano {
    public static volatile ChatRoomExt.RecallMsgReq[] _emptyArray;
    public long chatRoomId;
    public int command;
    public long playerId;
    /**
     * Field 4 as an int64 varint, omitted when zero.
     */
    public long msgReq;

    public static ChatRoomExt.RecallMsgReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.RecallMsgReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public RecallMsgReq() {
        clear();
    }

    /**
     * Zeroes all four.
     */
    public ChatRoomExt.RecallMsgReq clear() {
        this.chatRoomId = 0;
        this.command = 0;
        this.playerId = 0;
        this.msgReq = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.chatRoomId != 0L) {
            output.writeInt64(1, this.chatRoomId);
        }
        if (this.command != 0) {
            output.writeInt32(2, this.command);
        }
        if (this.playerId != 0L) {
            output.writeInt64(3, this.playerId);
        }
        if (this.msgReq != 0L) {
            output.writeInt64(4, this.msgReq);
        }
        super.writeTo(output);
    }

    /**
     * Example: 1, 2, 3 and 4 in fields 1 to 4 give 2 bytes each, 8 in total.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.chatRoomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.chatRoomId);
        }
        if (this.command != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.command);
        }
        if (this.playerId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.playerId);
        }
        if (this.msgReq != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.msgReq);
        }
        return size;
    }

    /**
     * Tags 8, 16, 24 and 32 fill fields 1 to 4.
     */
    @Override
    public ChatRoomExt.RecallMsgReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.chatRoomId = input.readInt64();
                    break;
                }
                case 16: {
                    this.command = input.readInt32();
                    break;
                }
                case 24: {
                    this.playerId = input.readInt64();
                    break;
                }
                case 32: {
                    this.msgReq = input.readInt64();
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.RecallMsgReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.RecallMsgReq(), data);
    }

    public static ChatRoomExt.RecallMsgReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.RecallMsgReq().mergeFrom(input);
    }
}

/**
 * Fieldless response.
 */
public static final class RecallMsgRes extends MessageNano {
    public static volatile ChatRoomExt.RecallMsgRes[] _emptyArray;

    public static ChatRoomExt.RecallMsgRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.RecallMsgRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public RecallMsgRes() {
        clear();
    }

    public ChatRoomExt.RecallMsgRes clear() {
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
    public ChatRoomExt.RecallMsgRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ChatRoomExt.RecallMsgRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.RecallMsgRes(), data);
    }

    public static ChatRoomExt.RecallMsgRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.RecallMsgRes().mergeFrom(input);
    }
}

/**
 * Record with a single nested RedPacketReceiver under field 1 and a repeated RedPacketReceiver
 * under field 2.
 */
public static final class RedPacket extends MessageNano {
    public static volatile ChatRoomExt.RedPacket[] _emptyArray;
    /** Everyone who got a share (field 2). */
    public ChatRoomExt.RedPacketReceiver[] receivers;
    /** The caller's own share, if any (field 1). */
    public ChatRoomExt.RedPacketReceiver self;

    /**
     * Shared zero-length array for this class.
     */
    public static ChatRoomExt.RedPacket[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.RedPacket[0];
                }
            }
        }
        return _emptyArray;
    }

    public RedPacket() {
        clear();
    }

    /**
     * Sets self to null and receivers to RedPacketReceiver's shared empty array.
     */
    public ChatRoomExt.RedPacket clear() {
        this.self = null;
        this.receivers = ChatRoomExt.RedPacketReceiver.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes self first as field 1, then each non-null receiver under field 2.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.self != null) {
            output.writeMessage(1, this.self);
        }
        if (this.receivers != null && this.receivers.length > 0) {
            for (ChatRoomExt.RedPacketReceiver element : this.receivers) {
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    /**
     * Example: a self of size 10 and two receivers of size 12 give 12 + 14 + 14 = 40 bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.self != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.self);
        }
        if (this.receivers != null && this.receivers.length > 0) {
            for (ChatRoomExt.RedPacketReceiver element : this.receivers) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    /**
     * Case 18 sits before case 10; matching is by value.
     */
    @Override
    public ChatRoomExt.RedPacket mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // 18 is field 2; the run is counted, the input rewound, and receivers appended
                // after existing ones.
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.receivers == null ? 0 : this.receivers.length;
                    ChatRoomExt.RedPacketReceiver[] newArray = new ChatRoomExt.RedPacketReceiver[arrayLength + i];
                    if (i != 0) {
                        System.arraycopy(this.receivers, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new ChatRoomExt.RedPacketReceiver();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new ChatRoomExt.RedPacketReceiver();
                    input.readMessage(newArray[i]);
                    this.receivers = newArray;
                    break;
                }
                // 10 is field 1; an existing self is merged into rather than replaced.
                case 10: {
                    if (this.self == null) {
                        this.self = new ChatRoomExt.RedPacketReceiver();
                    }
                    input.readMessage(this.self);
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.RedPacket parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.RedPacket(), data);
    }

    public static ChatRoomExt.RedPacket parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.RedPacket().mergeFrom(input);
    }
}

/**
 * Record with a nested Common.Player (field 1), an int32 coin (field 2) and an int64 timestamp
 * (field 3).
 */
public static final class RedPacketReceiver extends MessageNano {
    public static volatile ChatRoomExt.RedPacketReceiver[] _emptyArray;
    /** When, in seconds (field 3). */
    public long timestamp;
    /** Coins this player got (field 2). */
    public int coin;
    /** The player who got coins from the packet (field 1). */
    public Common.Player receiver;

    /**
     * Shared zero-length array; RedPacket.clear() starts its receiver list with it.
     */
    public static ChatRoomExt.RedPacketReceiver[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.RedPacketReceiver[0];
                }
            }
        }
        return _emptyArray;
    }

    public RedPacketReceiver() {
        clear();
    }

    /**
     * Sets receiver to null and zeroes coin and timestamp.
     */
    public ChatRoomExt.RedPacketReceiver clear() {
        this.receiver = null;
        this.coin = 0;
        this.timestamp = 0L;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes in field order 1, 2, 3, each only when set.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.receiver != null) {
            output.writeMessage(1, this.receiver);
        }
        if (this.coin != 0) {
            output.writeInt32(2, this.coin);
        }
        if (this.timestamp != 0L) {
            output.writeInt64(3, this.timestamp);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.receiver != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.receiver);
        }
        if (this.coin != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.coin);
        }
        if (this.timestamp != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.timestamp);
        }
        return size;
    }

    /**
     * Cases are listed 24, 16, 10; matching is by value. A second field-1 entry merges into the
     * existing Common.Player.
     */
    @Override
    public ChatRoomExt.RedPacketReceiver mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                case 24: {
                    this.timestamp = input.readInt64();
                    break;
                }
                case 16: {
                    this.coin = input.readInt32();
                    break;
                }
                case 10: {
                    if (this.receiver == null) {
                        this.receiver = new Common.Player();
                    }
                    input.readMessage(this.receiver);
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.RedPacketReceiver parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.RedPacketReceiver(), data);
    }

    public static ChatRoomExt.RedPacketReceiver parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.RedPacketReceiver().mergeFrom(input);
    }
}

/**
 * Request with a string reason (field 1), an int64 targetId (field 2) and an int64 userId (field
 * 3).
 */
public static final class ReportUserReq extends MessageNano {
    public static volatile ChatRoomExt.ReportUserReq[] _emptyArray;
    // The reason picked in the report dialog. Field name and number ours.
    public String reason;
    // The reported target and user. Field names and numbers ours.
    public long targetId;
    /**
     * Written as field 3 under tag 24 and omitted when zero.
     */
    public long userId;

    public static ChatRoomExt.ReportUserReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.ReportUserReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReportUserReq() {
        clear();
    }

    /**
     * Empties reason and zeroes both ids.
     */
    public ChatRoomExt.ReportUserReq clear() {
        this.reason = "";
        this.targetId = 0L;
        this.userId = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // This check also skips a null reason, so unlike most string fields in this file a null
        // here does not stop the write.
        if (this.reason != null && !this.reason.equals("")) output.writeString(1, this.reason);
        if (this.targetId != 0L) output.writeInt64(2, this.targetId);
        if (this.userId != 0L) output.writeInt64(3, this.userId);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Same null-and-empty test as writeTo, keeping the two counts equal.
        if (this.reason != null && !this.reason.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, this.reason);
        if (this.targetId != 0L) size += CodedOutputByteBufferNano.computeInt64Size(2, this.targetId);
        if (this.userId != 0L) size += CodedOutputByteBufferNano.computeInt64Size(3, this.userId);
        return size;
    }

    @Override
    public ChatRoomExt.ReportUserReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags 10, 16 and 24 fill fields 1 to 3 in single-line cases.
                case 10: this.reason = input.readString(); break;
                case 16: this.targetId = input.readInt64(); break;
                case 24: this.userId = input.readInt64(); break;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.ReportUserReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.ReportUserReq(), data);
    }

    public static ChatRoomExt.ReportUserReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.ReportUserReq().mergeFrom(input);
    }
}

/**
 * Fieldless response.
 */
public static final class ReportUserRes extends MessageNano {
    public static volatile ChatRoomExt.ReportUserRes[] _emptyArray;

    public static ChatRoomExt.ReportUserRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.ReportUserRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReportUserRes() {
        clear();
    }

    public ChatRoomExt.ReportUserRes clear() {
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
    public ChatRoomExt.ReportUserRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ChatRoomExt.ReportUserRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.ReportUserRes(), data);
    }

    public static ChatRoomExt.ReportUserRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.ReportUserRes().mergeFrom(input);
    }
}

/**
 * Fieldless request.
 */
public static final class ReqGameDiceParamsReq extends MessageNano {
    public static volatile ChatRoomExt.ReqGameDiceParamsReq[] _emptyArray;

    public static ChatRoomExt.ReqGameDiceParamsReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.ReqGameDiceParamsReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqGameDiceParamsReq() {
        clear();
    }

    public ChatRoomExt.ReqGameDiceParamsReq clear() {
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
    public ChatRoomExt.ReqGameDiceParamsReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ChatRoomExt.ReqGameDiceParamsReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.ReqGameDiceParamsReq(), data);
    }

    public static ChatRoomExt.ReqGameDiceParamsReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.ReqGameDiceParamsReq().mergeFrom(input);
    }
}

/**
 * Response with one int32, price, as field 1.
 */
public static final class ReqGameDiceParamsRes extends MessageNano {
    public static volatile ChatRoomExt.ReqGameDiceParamsRes[] _emptyArray;
    public int price;

    public static ChatRoomExt.ReqGameDiceParamsRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.ReqGameDiceParamsRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqGameDiceParamsRes() {
        clear();
    }

    /**
     * Zeroes price.
     */
    public ChatRoomExt.ReqGameDiceParamsRes clear() {
        this.price = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.price != 0) {
            output.writeInt32(1, this.price);
        }
        super.writeTo(output);
    }

    /**
     * Example: price 500 costs 1 tag byte plus 2 varint bytes, so 3.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.price != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.price);
        }
        return size;
    }

    /**
     * Only tag 8 is read.
     */
    @Override
    public ChatRoomExt.ReqGameDiceParamsRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.price = input.readInt32();
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.ReqGameDiceParamsRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.ReqGameDiceParamsRes(), data);
    }

    public static ChatRoomExt.ReqGameDiceParamsRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.ReqGameDiceParamsRes().mergeFrom(input);
    }
}

/**
 * Fieldless request; unlike ResetMessageRedPointRes it overrides writeTo and
 * computeSerializedSize, but both only defer to MessageNano.
 */
public static final class ResetMessageRedPointReq extends MessageNano {
    public static volatile ChatRoomExt.ResetMessageRedPointReq[] _emptyArray;

    public static ChatRoomExt.ResetMessageRedPointReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.ResetMessageRedPointReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ResetMessageRedPointReq() {
        clear();
    }

    public ChatRoomExt.ResetMessageRedPointReq clear() {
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
    public ChatRoomExt.ResetMessageRedPointReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ChatRoomExt.ResetMessageRedPointReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.ResetMessageRedPointReq(), data);
    }

    public static ChatRoomExt.ResetMessageRedPointReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.ResetMessageRedPointReq().mergeFrom(input);
    }
}

/**
 * Request with an int64 chatRoomId (1), an int32 type (2) and a nested ToppingContent (3).
 */
public static final class SetTopContentReq extends MessageNano {
    public static volatile ChatRoomExt.SetTopContentReq[] _emptyArray;
    public long chatRoomId;
    public int type;
    /**
     * Field 3, null when absent.
     */
    public ChatRoomExt.ToppingContent content;

    public static ChatRoomExt.SetTopContentReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.SetTopContentReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SetTopContentReq() {
        clear();
    }

    /**
     * Zeroes the numbers and nulls content.
     */
    public ChatRoomExt.SetTopContentReq clear() {
        this.chatRoomId = 0;
        this.type = 0;
        this.content = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.chatRoomId != 0L) {
            output.writeInt64(1, this.chatRoomId);
        }
        if (this.type != 0) {
            output.writeInt32(2, this.type);
        }
        if (this.content != null) {
            output.writeMessage(3, this.content);
        }
        super.writeTo(output);
    }

    /**
     * The nested content adds tag, length varint and its own size.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.chatRoomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.chatRoomId);
        }
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
        }
        if (this.content != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.content);
        }
        return size;
    }

    @Override
    public ChatRoomExt.SetTopContentReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.chatRoomId = input.readInt64();
                    break;
                }
                case 16: {
                    this.type = input.readInt32();
                    break;
                }
                // 26 is field 3; an existing content is merged into rather than replaced.
                case 26: {
                    if (this.content == null) {
                        this.content = new ChatRoomExt.ToppingContent();
                    }
                    input.readMessage(this.content);
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.SetTopContentReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.SetTopContentReq(), data);
    }

    public static ChatRoomExt.SetTopContentReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.SetTopContentReq().mergeFrom(input);
    }
}

/**
 * Fieldless response.
 */
public static final class SetTopContentRes extends MessageNano {
    public static volatile ChatRoomExt.SetTopContentRes[] _emptyArray;

    public static ChatRoomExt.SetTopContentRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.SetTopContentRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public SetTopContentRes() {
        clear();
    }

    public ChatRoomExt.SetTopContentRes clear() {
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
    public ChatRoomExt.SetTopContentRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ChatRoomExt.SetTopContentRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.SetTopContentRes(), data);
    }

    public static ChatRoomExt.SetTopContentRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.SetTopContentRes().mergeFrom(input);
    }
}

/**
 * Request with a bool cancel (1), int64 roomId (2) and targetId (3), and an int32 typeId (4).
 */
public static final class ShieldUserReq extends MessageNano {
    public static volatile ChatRoomExt.ShieldUserReq[] _emptyArray;
    /**
     * Only true is sent.
     */
    public boolean cancel;
    public long roomId;
    public long targetId;
    public int typeId;

    public static ChatRoomExt.ShieldUserReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.ShieldUserReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ShieldUserReq() {
        clear();
    }

    /**
     * Resets cancel to false and the numbers to zero.
     */
    public ChatRoomExt.ShieldUserReq clear() {
        this.cancel = false;
        this.roomId = 0;
        this.targetId = 0;
        this.typeId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.cancel) {
            output.writeBool(1, this.cancel);
        }
        if (this.roomId != 0L) {
            output.writeInt64(2, this.roomId);
        }
        if (this.targetId != 0L) {
            output.writeInt64(3, this.targetId);
        }
        if (this.typeId != 0) {
            output.writeInt32(4, this.typeId);
        }
        super.writeTo(output);
    }

    /**
     * Example: cancel true, roomId 1, targetId 2 and typeId 0 give 2 + 2 + 2 = 6 bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.cancel) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.cancel);
        }
        if (this.roomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.roomId);
        }
        if (this.targetId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.targetId);
        }
        if (this.typeId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.typeId);
        }
        return size;
    }

    /**
     * Tags 8, 16, 24 and 32 fill fields 1 to 4.
     */
    @Override
    public ChatRoomExt.ShieldUserReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.cancel = input.readBool();
                    break;
                }
                case 16: {
                    this.roomId = input.readInt64();
                    break;
                }
                case 24: {
                    this.targetId = input.readInt64();
                    break;
                }
                case 32: {
                    this.typeId = input.readInt32();
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.ShieldUserReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.ShieldUserReq(), data);
    }

    public static ChatRoomExt.ShieldUserReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.ShieldUserReq().mergeFrom(input);
    }
}

/**
 * Fieldless response.
 */
public static final class ShieldUserRes extends MessageNano {
    public static volatile ChatRoomExt.ShieldUserRes[] _emptyArray;

    public static ChatRoomExt.ShieldUserRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.ShieldUserRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ShieldUserRes() {
        clear();
    }

    public ChatRoomExt.ShieldUserRes clear() {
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
    public ChatRoomExt.ShieldUserRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ChatRoomExt.ShieldUserRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.ShieldUserRes(), data);
    }

    public static ChatRoomExt.ShieldUserRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.ShieldUserRes().mergeFrom(input);
    }
}

/**
 * Request with five fields: int64 chatRoomId (1), int32 flag (2), int32 num (3), int64 playerId
 * (4) and int32 command (5).
 */
public static final class ShutUpAllMemberReq extends MessageNano {
    public static volatile ChatRoomExt.ShutUpAllMemberReq[] _emptyArray;
    public long chatRoomId;
    public int flag;
    public int num;
    public long playerId;
    public int command;

    public static ChatRoomExt.ShutUpAllMemberReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.ShutUpAllMemberReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ShutUpAllMemberReq() {
        clear();
    }

    /**
     * Zeroes all five.
     */
    public ChatRoomExt.ShutUpAllMemberReq clear() {
        this.chatRoomId = 0;
        this.flag = 0;
        this.num = 0;
        this.playerId = 0;
        this.command = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.chatRoomId != 0L) {
            output.writeInt64(1, this.chatRoomId);
        }
        if (this.flag != 0) {
            output.writeInt32(2, this.flag);
        }
        if (this.num != 0) {
            output.writeInt32(3, this.num);
        }
        if (this.playerId != 0L) {
            output.writeInt64(4, this.playerId);
        }
        if (this.command != 0) {
            output.writeInt32(5, this.command);
        }
        super.writeTo(output);
    }

    /**
     * Five independent checks; only nonzero fields count toward the size.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.chatRoomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.chatRoomId);
        }
        if (this.flag != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.flag);
        }
        if (this.num != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.num);
        }
        if (this.playerId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.playerId);
        }
        if (this.command != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.command);
        }
        return size;
    }

    /**
     * Tags 8 to 40 in steps of 8 fill fields 1 to 5.
     */
    @Override
    public ChatRoomExt.ShutUpAllMemberReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.chatRoomId = input.readInt64();
                    break;
                }
                case 16: {
                    this.flag = input.readInt32();
                    break;
                }
                case 24: {
                    this.num = input.readInt32();
                    break;
                }
                case 32: {
                    this.playerId = input.readInt64();
                    break;
                }
                case 40: {
                    this.command = input.readInt32();
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.ShutUpAllMemberReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.ShutUpAllMemberReq(), data);
    }

    public static ChatRoomExt.ShutUpAllMemberReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.ShutUpAllMemberReq().mergeFrom(input);
    }
}

/**
 * Fieldless response.
 */
public static final class ShutUpAllMemberRes extends MessageNano {
    public static volatile ChatRoomExt.ShutUpAllMemberRes[] _emptyArray;

    public static ChatRoomExt.ShutUpAllMemberRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.ShutUpAllMemberRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ShutUpAllMemberRes() {
        clear();
    }

    public ChatRoomExt.ShutUpAllMemberRes clear() {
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
    public ChatRoomExt.ShutUpAllMemberRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ChatRoomExt.ShutUpAllMemberRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.ShutUpAllMemberRes(), data);
    }

    public static ChatRoomExt.ShutUpAllMemberRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.ShutUpAllMemberRes().mergeFrom(input);
    }
}

/**
 * Request with chatRoomId (1), playerId (2) and command (3); the same layout as
 * AppointChatRoomAdminReq, so the bytes of one parse as the other.
 */
public static final class ShutUpMemberReq extends MessageNano {
    public static volatile ChatRoomExt.ShutUpMemberReq[] _emptyArray;
    public long chatRoomId;
    public long playerId;
    public int command;

    public static ChatRoomExt.ShutUpMemberReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.ShutUpMemberReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ShutUpMemberReq() {
        clear();
    }

    /**
     * Zeroes the three fields.
     */
    public ChatRoomExt.ShutUpMemberReq clear() {
        this.chatRoomId = 0;
        this.playerId = 0;
        this.command = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.chatRoomId != 0L) {
            output.writeInt64(1, this.chatRoomId);
        }
        if (this.playerId != 0L) {
            output.writeInt64(2, this.playerId);
        }
        if (this.command != 0) {
            output.writeInt32(3, this.command);
        }
        super.writeTo(output);
    }

    /**
     * Example: chatRoomId 1, playerId 1 and command 0 give 4 bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.chatRoomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.chatRoomId);
        }
        if (this.playerId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
        }
        if (this.command != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.command);
        }
        return size;
    }

    /**
     * Tags 8, 16 and 24 fill fields 1 to 3.
     */
    @Override
    public ChatRoomExt.ShutUpMemberReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.chatRoomId = input.readInt64();
                    break;
                }
                case 16: {
                    this.playerId = input.readInt64();
                    break;
                }
                case 24: {
                    this.command = input.readInt32();
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.ShutUpMemberReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.ShutUpMemberReq(), data);
    }

    public static ChatRoomExt.ShutUpMemberReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.ShutUpMemberReq().mergeFrom(input);
    }
}

/**
 * Fieldless response.
 */
public static final class ShutUpMemberRes extends MessageNano {
    public static volatile ChatRoomExt.ShutUpMemberRes[] _emptyArray;

    public static ChatRoomExt.ShutUpMemberRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.ShutUpMemberRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ShutUpMemberRes() {
        clear();
    }

    public ChatRoomExt.ShutUpMemberRes clear() {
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
    public ChatRoomExt.ShutUpMemberRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ChatRoomExt.ShutUpMemberRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.ShutUpMemberRes(), data);
    }

    public static ChatRoomExt.ShutUpMemberRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.ShutUpMemberRes().mergeFrom(input);
    }
}

/**
 * Fieldless request.
 */
public static final class StartNewGameDiceReq extends MessageNano {
    public static volatile ChatRoomExt.StartNewGameDiceReq[] _emptyArray;

    public static ChatRoomExt.StartNewGameDiceReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.StartNewGameDiceReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public StartNewGameDiceReq() {
        clear();
    }

    public ChatRoomExt.StartNewGameDiceReq clear() {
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
    public ChatRoomExt.StartNewGameDiceReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ChatRoomExt.StartNewGameDiceReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.StartNewGameDiceReq(), data);
    }

    public static ChatRoomExt.StartNewGameDiceReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.StartNewGameDiceReq().mergeFrom(input);
    }
}

/**
 * Response carrying one string, uuid, as field 1.
 */
public static final class StartNewGameDiceRes extends MessageNano {
    public static volatile ChatRoomExt.StartNewGameDiceRes[] _emptyArray;
    public String uuid;

    public static ChatRoomExt.StartNewGameDiceRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.StartNewGameDiceRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public StartNewGameDiceRes() {
        clear();
    }

    /**
     * Empties uuid.
     */
    public ChatRoomExt.StartNewGameDiceRes clear() {
        this.uuid = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.uuid.equals("")) {
            output.writeString(1, this.uuid);
        }
        super.writeTo(output);
    }

    /**
     * Example: a 36-character ASCII uuid gives 1 + 1 + 36 = 38 bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.uuid.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.uuid);
        }
        return size;
    }

    /**
     * Only tag 10 is read.
     */
    @Override
    public ChatRoomExt.StartNewGameDiceRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.uuid = input.readString();
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.StartNewGameDiceRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.StartNewGameDiceRes(), data);
    }

    public static ChatRoomExt.StartNewGameDiceRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.StartNewGameDiceRes().mergeFrom(input);
    }
}

/**
 * Record with strings icon (1) and nickname (2), int64 msgTime (3) and setTopTime (4), and a
 * string content (5).
 */
public static final class TopMessage extends MessageNano {
    public static volatile ChatRoomExt.TopMessage[] _emptyArray;
    public String icon;
    public String nickname;
    public long msgTime;
    public long setTopTime;
    public String content;

    public static ChatRoomExt.TopMessage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.TopMessage[0];
                }
            }
        }
        return _emptyArray;
    }

    public TopMessage() {
        clear();
    }

    /**
     * Empties the strings and zeroes both times.
     */
    public ChatRoomExt.TopMessage clear() {
        this.icon = "";
        this.nickname = "";
        this.msgTime = 0;
        this.setTopTime = 0;
        this.content = "";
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
        if (this.msgTime != 0L) {
            output.writeInt64(3, this.msgTime);
        }
        if (this.setTopTime != 0L) {
            output.writeInt64(4, this.setTopTime);
        }
        if (!this.content.equals("")) {
            output.writeString(5, this.content);
        }
        super.writeTo(output);
    }

    /**
     * Example: nickname "a" and content "b" alone give 3 + 3 = 6 bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.icon);
        }
        if (!this.nickname.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.nickname);
        }
        if (this.msgTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.msgTime);
        }
        if (this.setTopTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.setTopTime);
        }
        if (!this.content.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.content);
        }
        return size;
    }

    /**
     * Tags 10, 18, 24, 32 and 42 fill fields 1 to 5.
     */
    @Override
    public ChatRoomExt.TopMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.msgTime = input.readInt64();
                    break;
                }
                case 32: {
                    this.setTopTime = input.readInt64();
                    break;
                }
                case 42: {
                    this.content = input.readString();
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.TopMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.TopMessage(), data);
    }

    public static ChatRoomExt.TopMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.TopMessage().mergeFrom(input);
    }
}

/**
 * Record with an int64 chatId (1), a string info (2), and int64 uid (3) and sendTime (4);
 * EnterChatRoomRes, EnterCommunitySuperGroupTopicRes and SetTopContentReq each hold one.
 */
public static final class ToppingContent extends MessageNano {
    public static volatile ChatRoomExt.ToppingContent[] _emptyArray;
    public long chatId;
    public String info;
    public long uid;
    public long sendTime;

    public static ChatRoomExt.ToppingContent[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt.ToppingContent[0];
                }
            }
        }
        return _emptyArray;
    }

    public ToppingContent() {
        clear();
    }

    /**
     * Zeroes the numbers and empties info.
     */
    public ChatRoomExt.ToppingContent clear() {
        this.chatId = 0;
        this.info = "";
        this.uid = 0;
        this.sendTime = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.chatId != 0L) {
            output.writeInt64(1, this.chatId);
        }
        if (!this.info.equals("")) {
            output.writeString(2, this.info);
        }
        if (this.uid != 0L) {
            output.writeInt64(3, this.uid);
        }
        if (this.sendTime != 0L) {
            output.writeInt64(4, this.sendTime);
        }
        super.writeTo(output);
    }

    /**
     * Example: chatId 1 and info "ok" give 2 + 4 = 6 bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.chatId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.chatId);
        }
        if (!this.info.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.info);
        }
        if (this.uid != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.uid);
        }
        if (this.sendTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.sendTime);
        }
        return size;
    }

    /**
     * Tags 8, 18, 24 and 32 fill fields 1 to 4.
     */
    @Override
    public ChatRoomExt.ToppingContent mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.chatId = input.readInt64();
                    break;
                }
                case 18: {
                    this.info = input.readString();
                    break;
                }
                case 24: {
                    this.uid = input.readInt64();
                    break;
                }
                case 32: {
                    this.sendTime = input.readInt64();
                    break;
                }
            }
        }
    }

    public static ChatRoomExt.ToppingContent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt.ToppingContent(), data);
    }

    public static ChatRoomExt.ToppingContent parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatRoomExt.ToppingContent().mergeFrom(input);
    }
}
}
