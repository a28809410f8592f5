package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with repeated task messages as field 1 and an optional prize message as field 2.
 */
public final class TaskExt$DiceRoomTaskPageRes extends MessageNano {
    public static volatile TaskExt$DiceRoomTaskPageRes[] _emptyArray;
    public TaskExt$DiceRoomTaskMsg[] list;
    public TaskExt$DiceRoomTaskPrize prize;

    public static TaskExt$DiceRoomTaskPageRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TaskExt$DiceRoomTaskPageRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public TaskExt$DiceRoomTaskPageRes() {
        clear();
    }

    public TaskExt$DiceRoomTaskPageRes clear() {
        this.list = TaskExt$DiceRoomTaskMsg.emptyArray();
        this.prize = null;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Null entries are skipped here and in writeTo, so they are dropped on a round trip. Both
        // methods must skip the same entries for the size to match the bytes written.
        TaskExt$DiceRoomTaskMsg[] currentList = this.list;
        if (currentList != null && currentList.length > 0) {
            int i = 0;
            while (true) {
                TaskExt$DiceRoomTaskMsg[] items = this.list;
                if (i >= items.length) {
                    break;
                }
                TaskExt$DiceRoomTaskMsg msg = items[i];
                if (msg != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, msg);
                }
                i++;
            }
        }
        TaskExt$DiceRoomTaskPrize currentPrize = this.prize;
        // A null prize adds no bytes.
        return currentPrize != null ? size + CodedOutputByteBufferNano.computeMessageSize(2, currentPrize) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        TaskExt$DiceRoomTaskMsg[] currentList = this.list;
        if (currentList != null && currentList.length > 0) {
            int i = 0;
            while (true) {
                TaskExt$DiceRoomTaskMsg[] items = this.list;
                if (i >= items.length) {
                    break;
                }
                TaskExt$DiceRoomTaskMsg msg = items[i];
                if (msg != null) {
                    output.writeMessage(1, msg);
                }
                i++;
            }
        }
        TaskExt$DiceRoomTaskPrize currentPrize = this.prize;
        if (currentPrize != null) {
            output.writeMessage(2, currentPrize);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public TaskExt$DiceRoomTaskPageRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1, length-delimited (1 << 3 | 2).
            if (tag == 10) {
                // Counts this tag plus the run of identical tags after it, without consuming them,
                // so the array is sized once per run.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                TaskExt$DiceRoomTaskMsg[] currentList = this.list;
                // New items go after any already present, so merging twice concatenates lists.
                // With 2 existing items and a run of 3, total is 5.
                int length = currentList == null ? 0 : currentList.length;
                int total = arrayLength + length;
                TaskExt$DiceRoomTaskMsg[] newArray = new TaskExt$DiceRoomTaskMsg[total];
                if (length != 0) {
                    System.arraycopy(currentList, 0, newArray, 0, length);
                }
                // Every element but the last is followed by reading the next identical tag. The
                // outer loop reads the tag after the last one.
                while (length < total - 1) {
                    newArray[length] = new TaskExt$DiceRoomTaskMsg();
                    input.readMessage(newArray[length]);
                    input.readTag();
                    length++;
                }
                newArray[length] = new TaskExt$DiceRoomTaskMsg();
                input.readMessage(newArray[length]);
                this.list = newArray;
            } else if (tag != 18) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // An existing prize is merged into, not replaced, so repeated field-2 occurrences
                // combine.
                if (this.prize == null) {
                    this.prize = new TaskExt$DiceRoomTaskPrize();
                }
                input.readMessage(this.prize);
            }
        }
    }

    public static TaskExt$DiceRoomTaskPageRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TaskExt$DiceRoomTaskPageRes(), data);
    }

    public static TaskExt$DiceRoomTaskPageRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new TaskExt$DiceRoomTaskPageRes().mergeFrom(input);
    }
}
