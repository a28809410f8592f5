/*
 * Defines protobuf-nano message classes for task pages, level rewards, achievements, ad task lists
 * and client task events, all nested in one holder class. Each constructor calls clear() to reset
 * proto defaults. Where a class has fields, computeSerializedSize() and writeTo() skip any field
 * still at its default (0, false, "" or null) under matching conditions. mergeFrom() reads tags
 * until readTag() returns 0 or an unknown tag cannot be skipped. DiceRoomTaskPageRes carries
 * DiceRoomTaskMsg entries and a DiceRoomTaskPrize, GetAchievementListRes and AchievementFinishPush
 * carry Achievement arrays, and ReportTaskClientEventReq wraps one TaskClientEvent. The only
 * shared state is each class's static empty array, created lazily under
 * InternalNano.LAZY_INIT_LOCK and reused by clear() in the container messages.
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
 * Serves only as a namespace: the private constructor blocks instances, and each message is a
 * static nested class reached as TaskExt.Name.
 */
public final class TaskExt {
    private TaskExt() {}

/**
 * Request with a single int32, taskPageType, under field 1. Because 0 is the default and is left
 * off the wire, a receiver cannot tell an explicit 0 from an absent field.
 */
public static final class DiceRoomTaskPageReq extends MessageNano {
    /**
     * Marked volatile so the double-checked initialization in emptyArray() publishes the finished
     * array to other threads without them taking the lock.
     */
    public static volatile TaskExt.DiceRoomTaskPageReq[] _emptyArray;
    public int taskPageType;

    /**
     * Returns one shared zero-length array for this class. The outer null check skips the lock
     * once the array exists, and the inner check stops two racing threads from each creating one.
     * Sharing is harmless because a zero-length array has no slots to change.
     */
    public static TaskExt.DiceRoomTaskPageReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TaskExt.DiceRoomTaskPageReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public DiceRoomTaskPageReq() {
        // Going through clear() gives a new instance the same defaults, including cachedSize -1,
        // that a reused instance gets after clear().
        clear();
    }

    public TaskExt.DiceRoomTaskPageReq clear() {
        this.taskPageType = 0;
        // A cachedSize of -1 marks the size cached by getSerializedSize() as stale, so the next
        // size query recomputes it after fields change.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Worked size: taskPageType 5 costs 1 tag byte plus 1 varint byte, 2 in all. A negative
        // value such as -1 is sign-extended to a 10-byte varint, giving 11.
        int value = this.taskPageType;
        return value != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(1, value) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // This zero test must match the one in computeSerializedSize(), since the computed size
        // decides how many bytes are set aside for the output.
        int value = this.taskPageType;
        if (value != 0) {
            output.writeInt32(1, value);
        }
        // The base-class write runs after the fields, so anything it emits follows them.
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public TaskExt.DiceRoomTaskPageReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // The loop ends on tag 0, which readTag() returns at the end of input, or when
        // parseUnknownField() returns false for a tag it cannot skip. Either way the message is
        // returned with whatever was read so far.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with wire type 0 (varint): (1 << 3) | 0. A repeated tag 8
            // overwrites the earlier value, so the last one read wins.
            if (tag == 8) {
                this.taskPageType = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh instance. Malformed input surfaces as
     * InvalidProtocolBufferNanoException from MessageNano.mergeFrom.
     */
    public static TaskExt.DiceRoomTaskPageReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TaskExt.DiceRoomTaskPageReq(), data);
    }

    /**
     * Reads until the stream reaches its end or an unskippable tag, so the caller must limit the
     * stream to exactly one message.
     */
    public static TaskExt.DiceRoomTaskPageReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new TaskExt.DiceRoomTaskPageReq().mergeFrom(input);
    }
}

/**
 * Response with a repeated DiceRoomTaskMsg under field 1 and an optional DiceRoomTaskPrize under
 * field 2. After clear(), list is an empty array rather than null, while prize is null until set
 * or parsed.
 */
public static final class DiceRoomTaskPageRes extends MessageNano {
    public static volatile TaskExt.DiceRoomTaskPageRes[] _emptyArray;
    public TaskExt.DiceRoomTaskMsg[] list;
    public TaskExt.DiceRoomTaskPrize prize;

    public static TaskExt.DiceRoomTaskPageRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TaskExt.DiceRoomTaskPageRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public DiceRoomTaskPageRes() {
        clear();
    }

    public TaskExt.DiceRoomTaskPageRes clear() {
        // Reuses DiceRoomTaskMsg's shared empty array instead of allocating. mergeFrom replaces
        // the reference with a new array and never writes into this one.
        this.list = TaskExt.DiceRoomTaskMsg.emptyArray();
        this.prize = null;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        TaskExt.DiceRoomTaskMsg[] currentList = this.list;
        // A null or empty list adds nothing. Null elements are skipped here just as in writeTo, so
        // the size matches the bytes written. Example: three DiceRoomTaskMsg entries, which have
        // no fields, cost 1 tag byte plus 1 zero-length byte each, 6 bytes in all.
        if (currentList != null && currentList.length > 0) {
            int i = 0;
            while (true) {
                TaskExt.DiceRoomTaskMsg[] items = this.list;
                if (i >= items.length) {
                    break;
                }
                TaskExt.DiceRoomTaskMsg msg = items[i];
                if (msg != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, msg);
                }
                i++;
            }
        }
        TaskExt.DiceRoomTaskPrize currentPrize = this.prize;
        // A null prize adds nothing. Otherwise the cost is the tag, the varint length prefix and
        // the prize's own serialized size.
        return currentPrize != null ? size + CodedOutputByteBufferNano.computeMessageSize(2, currentPrize) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        TaskExt.DiceRoomTaskMsg[] currentList = this.list;
        // List entries are written before the prize, in field-number order. Null elements produce
        // no bytes, so a reader sees fewer entries than the array holds.
        if (currentList != null && currentList.length > 0) {
            int i = 0;
            while (true) {
                TaskExt.DiceRoomTaskMsg[] items = this.list;
                if (i >= items.length) {
                    break;
                }
                TaskExt.DiceRoomTaskMsg msg = items[i];
                if (msg != null) {
                    output.writeMessage(1, msg);
                }
                i++;
            }
        }
        TaskExt.DiceRoomTaskPrize currentPrize = this.prize;
        if (currentPrize != null) {
            // Written as a length-delimited nested message, which a reader sees as tag 18.
            output.writeMessage(2, currentPrize);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public TaskExt.DiceRoomTaskPageRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2.
            if (tag == 10) {
                // Counts how many tag-10 entries follow back to back, including the one just read.
                // It then rewinds the input to just after that first tag, so the entries can be
                // read in order.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                TaskExt.DiceRoomTaskMsg[] currentList = this.list;
                int length = currentList == null ? 0 : currentList.length;
                // New entries are appended after existing ones, so merging twice accumulates.
                // Example: with 2 existing entries and 3 incoming, total is 5. Indexes 0 and 1 are
                // copied, indexes 2 and 3 are each read and followed by readTag(), and index 4 is
                // read last.
                int total = arrayLength + length;
                TaskExt.DiceRoomTaskMsg[] newArray = new TaskExt.DiceRoomTaskMsg[total];
                if (length != 0) {
                    System.arraycopy(currentList, 0, newArray, 0, length);
                }
                while (length < total - 1) {
                    newArray[length] = new TaskExt.DiceRoomTaskMsg();
                    input.readMessage(newArray[length]);
                    // Consumes the next tag-10 header between entries. The value is not checked,
                    // because the count above already established that the entries sit back to
                    // back.
                    input.readTag();
                    length++;
                }
                // The last entry is read without a following readTag(), leaving the next tag for
                // the outer loop. With one incoming entry and an empty list, total is 1, the inner
                // loop does not run, and only this read happens.
                newArray[length] = new TaskExt.DiceRoomTaskMsg();
                input.readMessage(newArray[length]);
                this.list = newArray;
            } else if (tag != 18) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // An existing prize is reused, so a second field-2 occurrence merges into the same
                // object instead of replacing it.
                if (this.prize == null) {
                    this.prize = new TaskExt.DiceRoomTaskPrize();
                }
                input.readMessage(this.prize);
            }
        }
    }

    /**
     * Starts from a fresh instance, so the list holds only entries from this byte array.
     */
    public static TaskExt.DiceRoomTaskPageRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TaskExt.DiceRoomTaskPageRes(), data);
    }

    public static TaskExt.DiceRoomTaskPageRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new TaskExt.DiceRoomTaskPageRes().mergeFrom(input);
    }
}

/**
 * Nested message with img as string field 1, content as string field 2, and diceRoomTaskItemStatus
 * as int32 field 3.
 */
public static final class DiceRoomTaskPrize extends MessageNano {
    public static volatile TaskExt.DiceRoomTaskPrize[] _emptyArray;
    public String content;
    public int diceRoomTaskItemStatus;
    public String img;

    public static TaskExt.DiceRoomTaskPrize[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TaskExt.DiceRoomTaskPrize[0];
                }
            }
        }
        return _emptyArray;
    }

    public DiceRoomTaskPrize() {
        clear();
    }

    public TaskExt.DiceRoomTaskPrize clear() {
        // The strings are reset to "" rather than null because serialization calls equals() on
        // them. A null img or content makes computeSerializedSize() and writeTo() throw
        // NullPointerException.
        this.img = "";
        this.content = "";
        this.diceRoomTaskItemStatus = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // An empty string is the default and costs nothing. Otherwise computeStringSize counts the
        // tag, the varint length and the UTF-8 bytes, so "ab" under field 1 costs 1 + 1 + 2 = 4.
        if (!this.img.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.img);
        }
        if (!this.content.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.content);
        }
        int status = this.diceRoomTaskItemStatus;
        // Field 3 uses int32 encoding: status 2 costs 2 bytes, while any negative status costs 11.
        return status != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(3, status) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in number order 1, 2, 3, under the same non-default tests the size
        // computation uses.
        if (!this.img.equals("")) {
            output.writeString(1, this.img);
        }
        if (!this.content.equals("")) {
            output.writeString(2, this.content);
        }
        int status = this.diceRoomTaskItemStatus;
        if (status != 0) {
            output.writeInt32(3, status);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public TaskExt.DiceRoomTaskPrize mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 10 and 18 are fields 1 and 2 as length-delimited strings. Tag 24 is field 3 as
            // a varint: (3 << 3) | 0.
            if (tag == 10) {
                this.img = input.readString();
            } else if (tag == 18) {
                this.content = input.readString();
            } else if (tag == 24) {
                this.diceRoomTaskItemStatus = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static TaskExt.DiceRoomTaskPrize parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TaskExt.DiceRoomTaskPrize(), data);
    }

    public static TaskExt.DiceRoomTaskPrize parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new TaskExt.DiceRoomTaskPrize().mergeFrom(input);
    }
}

/**
 * Request carrying a single int64, level, under field 1.
 */
public static final class GainLevelRewardReq extends MessageNano {
    public static volatile TaskExt.GainLevelRewardReq[] _emptyArray;
    public long level;

    public static TaskExt.GainLevelRewardReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TaskExt.GainLevelRewardReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GainLevelRewardReq() {
        clear();
    }

    public TaskExt.GainLevelRewardReq clear() {
        this.level = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Worked size: level 300 needs a 2-byte varint, so with its 1-byte tag it costs 3. Level 0
        // is omitted and costs nothing.
        long value = this.level;
        return value != 0 ? size + CodedOutputByteBufferNano.computeInt64Size(1, value) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long value = this.level;
        if (value != 0) {
            output.writeInt64(1, value);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public TaskExt.GainLevelRewardReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint, read here as a 64-bit value.
            if (tag == 8) {
                this.level = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static TaskExt.GainLevelRewardReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TaskExt.GainLevelRewardReq(), data);
    }

    public static TaskExt.GainLevelRewardReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new TaskExt.GainLevelRewardReq().mergeFrom(input);
    }
}

/**
 * Message with no fields. It does not override computeSerializedSize() or writeTo(), so its size
 * and output come from MessageNano's base methods.
 */
public static final class GainLevelRewardRes extends MessageNano {
    public static volatile TaskExt.GainLevelRewardRes[] _emptyArray;

    public static TaskExt.GainLevelRewardRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TaskExt.GainLevelRewardRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GainLevelRewardRes() {
        clear();
    }

    public TaskExt.GainLevelRewardRes clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public TaskExt.GainLevelRewardRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Reads and skips each tag until the end of input or an unskippable tag. Nothing is
        // stored, so the parsed object equals a freshly cleared one.
        int tag;
        do {
            tag = input.readTag();
        } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static TaskExt.GainLevelRewardRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TaskExt.GainLevelRewardRes(), data);
    }

    public static TaskExt.GainLevelRewardRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new TaskExt.GainLevelRewardRes().mergeFrom(input);
    }
}

/**
 * Request with no fields. Like GainLevelRewardRes, it relies on the base class for size and
 * writing.
 */
public static final class GetAchievementListReq extends MessageNano {
    public static volatile TaskExt.GetAchievementListReq[] _emptyArray;

    public static TaskExt.GetAchievementListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TaskExt.GetAchievementListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetAchievementListReq() {
        clear();
    }

    public TaskExt.GetAchievementListReq clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public TaskExt.GetAchievementListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // Discards the incoming content tag by tag, stopping at tag 0 or when parseUnknownField()
        // returns false.
        do {
            tag = input.readTag();
        } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static TaskExt.GetAchievementListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TaskExt.GetAchievementListReq(), data);
    }

    public static TaskExt.GetAchievementListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new TaskExt.GetAchievementListReq().mergeFrom(input);
    }
}

/**
 * Response carrying a repeated Achievement under field 1. After clear() the list is the shared
 * empty Achievement array, never null.
 */
public static final class GetAchievementListRes extends MessageNano {
    public static volatile TaskExt.GetAchievementListRes[] _emptyArray;
    public TaskExt.Achievement[] list;

    public static TaskExt.GetAchievementListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TaskExt.GetAchievementListRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetAchievementListRes() {
        clear();
    }

    public TaskExt.GetAchievementListRes clear() {
        this.list = TaskExt.Achievement.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        TaskExt.Achievement[] currentList = this.list;
        // Worked size: one Achievement with only id = 7 has an inner size of 2 (1-byte tag 48 and
        // 1-byte value). Wrapped under field 1 it costs 1 + 1 + 2 = 4.
        if (currentList != null && currentList.length > 0) {
            int i = 0;
            while (true) {
                TaskExt.Achievement[] items = this.list;
                if (i >= items.length) {
                    break;
                }
                TaskExt.Achievement achievement = items[i];
                if (achievement != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, achievement);
                }
                i++;
            }
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        TaskExt.Achievement[] currentList = this.list;
        // Null elements are skipped here in the same way as in the size computation, which keeps
        // the two totals consistent.
        if (currentList != null && currentList.length > 0) {
            int i = 0;
            while (true) {
                TaskExt.Achievement[] items = this.list;
                if (i >= items.length) {
                    break;
                }
                TaskExt.Achievement achievement = items[i];
                if (achievement != null) {
                    output.writeMessage(1, achievement);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public TaskExt.GetAchievementListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // Counts the consecutive tag-10 entries and rewinds to the first payload, as in
                // DiceRoomTaskPageRes. The entries are then appended after any existing
                // achievements.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                TaskExt.Achievement[] currentList = this.list;
                int length = currentList == null ? 0 : currentList.length;
                int total = arrayLength + length;
                TaskExt.Achievement[] newArray = new TaskExt.Achievement[total];
                if (length != 0) {
                    System.arraycopy(currentList, 0, newArray, 0, length);
                }
                // Reads all entries but the last, consuming the tag-10 header that precedes the
                // next entry.
                while (length < total - 1) {
                    newArray[length] = new TaskExt.Achievement();
                    input.readMessage(newArray[length]);
                    input.readTag();
                    length++;
                }
                // The final entry is read without consuming a tag, so the outer loop's readTag()
                // sees whatever follows the run.
                newArray[length] = new TaskExt.Achievement();
                input.readMessage(newArray[length]);
                this.list = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static TaskExt.GetAchievementListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TaskExt.GetAchievementListRes(), data);
    }

    public static TaskExt.GetAchievementListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new TaskExt.GetAchievementListRes().mergeFrom(input);
    }
}

/**
 * Request carrying one int32, adPlatform, under field 1. A value of 0 is not sent.
 */
public static final class GetAdTaskListReq extends MessageNano {
    public static volatile TaskExt.GetAdTaskListReq[] _emptyArray;
    public int adPlatform;

    public static TaskExt.GetAdTaskListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TaskExt.GetAdTaskListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetAdTaskListReq() {
        clear();
    }

    public TaskExt.GetAdTaskListReq clear() {
        this.adPlatform = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int value = this.adPlatform;
        // Worked size: adPlatform 1 costs 2 bytes. A value of 200 needs a 2-byte varint and costs
        // 3.
        return value != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(1, value) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int value = this.adPlatform;
        if (value != 0) {
            output.writeInt32(1, value);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public TaskExt.GetAdTaskListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // Tag 8 is field 1 as a varint. A later occurrence overwrites an earlier one.
                this.adPlatform = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static TaskExt.GetAdTaskListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TaskExt.GetAdTaskListReq(), data);
    }

    public static TaskExt.GetAdTaskListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new TaskExt.GetAdTaskListReq().mergeFrom(input);
    }
}

/**
 * Achievement record with nine fields. The strings name, desc, icon and tips are fields 1 to 4.
 * status is int32 field 5, id and rewardGold are int64 fields 6 and 7, isViewDestroyed is bool
 * field 8, and gainAt is int64 field 9.
 */
public static final class Achievement extends MessageNano {
    public static volatile TaskExt.Achievement[] _emptyArray;
    public long gainAt;
    public String name;
    public String desc;
    public String icon;
    public String tips;
    public int status;
    public long id;
    public long rewardGold;
    public boolean isViewDestroyed;

    public static TaskExt.Achievement[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TaskExt.Achievement[0];
                }
            }
        }
        return _emptyArray;
    }

    public Achievement() {
        clear();
    }

    /**
     * The strings start as "" because writeTo and computeSerializedSize call equals() on them.
     * Setting any of them to null makes serialization throw NullPointerException.
     */
    public TaskExt.Achievement clear() {
        this.name = "";
        this.desc = "";
        this.icon = "";
        this.tips = "";
        this.status = 0;
        this.id = 0;
        this.rewardGold = 0;
        this.isViewDestroyed = false;
        this.gainAt = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Emits fields in number order 1 through 9, each only when it differs from its default.
        if (!this.name.equals("")) {
            output.writeString(1, this.name);
        }
        if (!this.desc.equals("")) {
            output.writeString(2, this.desc);
        }
        if (!this.icon.equals("")) {
            output.writeString(3, this.icon);
        }
        if (!this.tips.equals("")) {
            output.writeString(4, this.tips);
        }
        if (this.status != 0) {
            output.writeInt32(5, this.status);
        }
        if (this.id != 0L) {
            output.writeInt64(6, this.id);
        }
        if (this.rewardGold != 0L) {
            output.writeInt64(7, this.rewardGold);
        }
        if (this.isViewDestroyed) {
            // A true bool is written as one varint byte after its 1-byte tag, so it costs 2 bytes.
            // A false bool is omitted.
            output.writeBool(8, this.isViewDestroyed);
        }
        if (this.gainAt != 0L) {
            output.writeInt64(9, this.gainAt);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Summing starts with field 9, unlike the write order, but a sum does not depend on order.
        // What must match writeTo is the set of conditions for each field.
        if (this.gainAt != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(9, this.gainAt);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
        }
        if (!this.desc.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.desc);
        }
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.icon);
        }
        if (!this.tips.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.tips);
        }
        if (this.status != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.status);
        }
        if (this.id != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, this.id);
        }
        if (this.rewardGold != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(7, this.rewardGold);
        }
        if (this.isViewDestroyed) {
            size += CodedOutputByteBufferNano.computeBoolSize(8, this.isViewDestroyed);
        }
        return size;
    }

    @Override
    public TaskExt.Achievement mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // The default branch sits between cases, but Java picks a branch by value, not by
            // position. Each case ends in break, so none falls through into the skip logic.
            switch (tag) {
                case 0:
                    return this;
                // Tag 72 is field 9 as a varint: (9 << 3) | 0.
                case 72: {
                    this.gainAt = input.readInt64();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tags 10, 18, 26 and 34 are string fields 1 to 4, each wire type 2.
                case 10: {
                    this.name = input.readString();
                    break;
                }
                case 18: {
                    this.desc = input.readString();
                    break;
                }
                case 26: {
                    this.icon = input.readString();
                    break;
                }
                case 34: {
                    this.tips = input.readString();
                    break;
                }
                // Tags 40, 48 and 56 are varint fields 5, 6 and 7. status is read as int32, and id
                // and rewardGold as int64.
                case 40: {
                    this.status = input.readInt32();
                    break;
                }
                case 48: {
                    this.id = input.readInt64();
                    break;
                }
                case 56: {
                    this.rewardGold = input.readInt64();
                    break;
                }
                // Tag 64 is field 8 as a varint. readBool() treats any nonzero value as true.
                case 64: {
                    this.isViewDestroyed = input.readBool();
                    break;
                }
            }
        }
    }

    public static TaskExt.Achievement parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TaskExt.Achievement(), data);
    }

    public static TaskExt.Achievement parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new TaskExt.Achievement().mergeFrom(input);
    }
}

/**
 * Push message with redCount (field 1), a repeated Achievement list (field 2), count (field 3),
 * giftInfo (field 4) and redDotCount (field 5). Every field other than list is an int32 omitted at
 * 0.
 */
public static final class AchievementFinishPush extends MessageNano {
    public static volatile TaskExt.AchievementFinishPush[] _emptyArray;
    public int redCount;
    public TaskExt.Achievement[] list;
    public int count;
    public int giftInfo;
    public int redDotCount;

    public static TaskExt.AchievementFinishPush[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TaskExt.AchievementFinishPush[0];
                }
            }
        }
        return _emptyArray;
    }

    public AchievementFinishPush() {
        clear();
    }

    public TaskExt.AchievementFinishPush clear() {
        this.redCount = 0;
        // Reuses the shared empty Achievement array, so the list is non-null after clear().
        this.list = TaskExt.Achievement.emptyArray();
        this.count = 0;
        this.giftInfo = 0;
        this.redDotCount = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.redCount != 0) {
            output.writeInt32(1, this.redCount);
        }
        // Reads this.list on each pass rather than through a local copy, skipping null elements
        // exactly as computeSerializedSize does.
        if (this.list != null && this.list.length > 0) {
            for (int i = 0; i < this.list.length; i++) {
                TaskExt.Achievement element = this.list[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (this.count != 0) {
            output.writeInt32(3, this.count);
        }
        if (this.giftInfo != 0) {
            output.writeInt32(4, this.giftInfo);
        }
        if (this.redDotCount != 0) {
            output.writeInt32(5, this.redDotCount);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.redCount != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.redCount);
        }
        if (this.list != null && this.list.length > 0) {
            for (int i = 0; i < this.list.length; i++) {
                TaskExt.Achievement element = this.list[i];
                if (element != null) {
                    // Each entry costs its 1-byte tag, a varint length and its own size. An
                    // Achievement with no non-default fields costs 2 bytes.
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (this.count != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.count);
        }
        if (this.giftInfo != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.giftInfo);
        }
        if (this.redDotCount != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.redDotCount);
        }
        return size;
    }

    @Override
    public TaskExt.AchievementFinishPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.redCount = input.readInt32();
                    break;
                }
                case 18: {
                    // Tag 18 is field 2, length-delimited. The append uses i as both the count of
                    // existing entries and the write index.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.list == null ? 0 : this.list.length;
                    TaskExt.Achievement[] newArray = new TaskExt.Achievement[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.list, 0, newArray, 0, i);
                    }
                    // Example: 1 existing entry and 2 incoming give a new array of length 3. The
                    // loop fills index 1 and consumes the next tag 18, and index 2 is then read
                    // below.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new TaskExt.Achievement();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Reads the final entry without a following readTag(), so the outer loop
                    // receives the next tag.
                    newArray[i] = new TaskExt.Achievement();
                    input.readMessage(newArray[i]);
                    this.list = newArray;
                    break;
                }
                // Tags 24, 32 and 40 are varint fields 3, 4 and 5, each read as int32.
                case 24: {
                    this.count = input.readInt32();
                    break;
                }
                case 32: {
                    this.giftInfo = input.readInt32();
                    break;
                }
                case 40: {
                    this.redDotCount = input.readInt32();
                    break;
                }
            }
        }
    }

    public static TaskExt.AchievementFinishPush parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TaskExt.AchievementFinishPush(), data);
    }

    public static TaskExt.AchievementFinishPush parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new TaskExt.AchievementFinishPush().mergeFrom(input);
    }
}

/**
 * Message with no fields. writeTo and computeSerializedSize only delegate to the base class, and
 * mergeFrom skips all content, so a parsed entry holds no data from the wire.
 */
public static final class DiceRoomTaskMsg extends MessageNano {
    public static volatile TaskExt.DiceRoomTaskMsg[] _emptyArray;

    public static TaskExt.DiceRoomTaskMsg[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TaskExt.DiceRoomTaskMsg[0];
                }
            }
        }
        return _emptyArray;
    }

    public DiceRoomTaskMsg() {
        clear();
    }

    public TaskExt.DiceRoomTaskMsg clear() {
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
    public TaskExt.DiceRoomTaskMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // The switch has no field cases: tag 0 ends the parse, and any other tag is skipped.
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

    public static TaskExt.DiceRoomTaskMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TaskExt.DiceRoomTaskMsg(), data);
    }

    public static TaskExt.DiceRoomTaskMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new TaskExt.DiceRoomTaskMsg().mergeFrom(input);
    }
}

/**
 * Request carrying one int64, achievementId, under field 1. An id of 0 is indistinguishable from
 * an absent id.
 */
public static final class ReceiveAchievementReq extends MessageNano {
    public static volatile TaskExt.ReceiveAchievementReq[] _emptyArray;
    public long achievementId;

    public static TaskExt.ReceiveAchievementReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TaskExt.ReceiveAchievementReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReceiveAchievementReq() {
        clear();
    }

    public TaskExt.ReceiveAchievementReq clear() {
        this.achievementId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Writes under the same non-zero test the size computation uses, so the allotted size
        // matches the bytes written.
        if (this.achievementId != 0L) {
            output.writeInt64(1, this.achievementId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Worked size: achievementId 7 costs 2 bytes, while 128 needs a 2-byte varint and costs 3.
        if (this.achievementId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.achievementId);
        }
        return size;
    }

    @Override
    public TaskExt.ReceiveAchievementReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tag 8 is field 1 as a varint, read as a 64-bit id.
                case 8: {
                    this.achievementId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static TaskExt.ReceiveAchievementReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TaskExt.ReceiveAchievementReq(), data);
    }

    public static TaskExt.ReceiveAchievementReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new TaskExt.ReceiveAchievementReq().mergeFrom(input);
    }
}

/**
 * Response carrying one int32, redCount, under field 1.
 */
public static final class ReceiveAchievementRes extends MessageNano {
    public static volatile TaskExt.ReceiveAchievementRes[] _emptyArray;
    public int redCount;

    public static TaskExt.ReceiveAchievementRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TaskExt.ReceiveAchievementRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReceiveAchievementRes() {
        clear();
    }

    public TaskExt.ReceiveAchievementRes clear() {
        this.redCount = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.redCount != 0) {
            output.writeInt32(1, this.redCount);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A negative redCount is sign-extended and costs 11 bytes, while small positive counts
        // cost 2.
        if (this.redCount != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.redCount);
        }
        return size;
    }

    @Override
    public TaskExt.ReceiveAchievementRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1. Here the case comes before default, which changes nothing,
                // since Java selects cases by value.
                case 8: {
                    this.redCount = input.readInt32();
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

    public static TaskExt.ReceiveAchievementRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TaskExt.ReceiveAchievementRes(), data);
    }

    public static TaskExt.ReceiveAchievementRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new TaskExt.ReceiveAchievementRes().mergeFrom(input);
    }
}

/**
 * Request wrapping an optional TaskClientEvent under field 1. A null event means the field is
 * absent.
 */
public static final class ReportTaskClientEventReq extends MessageNano {
    public static volatile TaskExt.ReportTaskClientEventReq[] _emptyArray;
    public TaskExt.TaskClientEvent event;

    public static TaskExt.ReportTaskClientEventReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TaskExt.ReportTaskClientEventReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReportTaskClientEventReq() {
        clear();
    }

    public TaskExt.ReportTaskClientEventReq clear() {
        this.event = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A non-null event is written even when its eventType is 0. It then costs 1 tag byte plus
        // a zero length byte, which a reader can tell apart from an absent event.
        if (this.event != null) {
            output.writeMessage(1, this.event);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Worked size: an event with eventType 3 has an inner size of 2. Wrapped under field 1 it
        // costs 1 + 1 + 2 = 4.
        if (this.event != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.event);
        }
        return size;
    }

    @Override
    public TaskExt.ReportTaskClientEventReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // An existing event is reused, so repeated field-1 occurrences merge into one
                    // object rather than the last one replacing it.
                    if (this.event == null) {
                        this.event = new TaskExt.TaskClientEvent();
                    }
                    input.readMessage(this.event);
                    break;
                }
            }
        }
    }

    public static TaskExt.ReportTaskClientEventReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TaskExt.ReportTaskClientEventReq(), data);
    }

    public static TaskExt.ReportTaskClientEventReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new TaskExt.ReportTaskClientEventReq().mergeFrom(input);
    }
}

/**
 * Response with no fields. Its size and write methods only delegate to the base class.
 */
public static final class ReportTaskClientEventRes extends MessageNano {
    public static volatile TaskExt.ReportTaskClientEventRes[] _emptyArray;

    public static TaskExt.ReportTaskClientEventRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TaskExt.ReportTaskClientEventRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReportTaskClientEventRes() {
        clear();
    }

    public TaskExt.ReportTaskClientEventRes clear() {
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
    public TaskExt.ReportTaskClientEventRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Skips every incoming tag and returns at end of input or at a tag parseUnknownField()
        // cannot skip.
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

    public static TaskExt.ReportTaskClientEventRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TaskExt.ReportTaskClientEventRes(), data);
    }

    public static TaskExt.ReportTaskClientEventRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new TaskExt.ReportTaskClientEventRes().mergeFrom(input);
    }
}

/**
 * Event message carrying one int32, eventType, under field 1.
 */
public static final class TaskClientEvent extends MessageNano {
    public static volatile TaskExt.TaskClientEvent[] _emptyArray;
    public int eventType;

    public static TaskExt.TaskClientEvent[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TaskExt.TaskClientEvent[0];
                }
            }
        }
        return _emptyArray;
    }

    public TaskClientEvent() {
        clear();
    }

    public TaskExt.TaskClientEvent clear() {
        this.eventType = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.eventType != 0) {
            output.writeInt32(1, this.eventType);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Worked size: eventType 3 costs 2 bytes. Type 0 is omitted, leaving an empty body.
        if (this.eventType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.eventType);
        }
        return size;
    }

    @Override
    public TaskExt.TaskClientEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tag 8 is field 1 as a varint. A repeated occurrence overwrites the earlier
                // eventType.
                case 8: {
                    this.eventType = input.readInt32();
                    break;
                }
            }
        }
    }

    public static TaskExt.TaskClientEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TaskExt.TaskClientEvent(), data);
    }

    public static TaskExt.TaskClientEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new TaskExt.TaskClientEvent().mergeFrom(input);
    }
}
}
