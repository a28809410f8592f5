package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response holding repeated achievement messages as field 1.
 */
public final class TaskExt$GetAchievementListRes extends MessageNano {
    public static volatile TaskExt$GetAchievementListRes[] _emptyArray;
    public TaskExt$Achievement[] list;

    public static TaskExt$GetAchievementListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TaskExt$GetAchievementListRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public TaskExt$GetAchievementListRes() {
        clear();
    }

    public TaskExt$GetAchievementListRes clear() {
        // Starts empty rather than null, so callers can read list.length without a null check.
        this.list = TaskExt$Achievement.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        TaskExt$Achievement[] currentList = this.list;
        // Null entries are skipped in both size and write, so they vanish on a round trip.
        if (currentList != null && currentList.length > 0) {
            int i = 0;
            while (true) {
                TaskExt$Achievement[] items = this.list;
                if (i >= items.length) {
                    break;
                }
                TaskExt$Achievement achievement = items[i];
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
        TaskExt$Achievement[] currentList = this.list;
        if (currentList != null && currentList.length > 0) {
            int i = 0;
            while (true) {
                TaskExt$Achievement[] items = this.list;
                if (i >= items.length) {
                    break;
                }
                TaskExt$Achievement achievement = items[i];
                if (achievement != null) {
                    output.writeMessage(1, achievement);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public TaskExt$GetAchievementListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // Counts the run of consecutive field-1 tags starting at this one, without
                // consuming them, so the array grows once per run.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                TaskExt$Achievement[] currentList = this.list;
                // Parsed items go after the existing ones: 2 present plus a run of 3 gives 5.
                int length = currentList == null ? 0 : currentList.length;
                int total = arrayLength + length;
                TaskExt$Achievement[] newArray = new TaskExt$Achievement[total];
                if (length != 0) {
                    System.arraycopy(currentList, 0, newArray, 0, length);
                }
                // Reads the tag between elements. After the last element the outer loop reads the
                // next tag.
                while (length < total - 1) {
                    newArray[length] = new TaskExt$Achievement();
                    input.readMessage(newArray[length]);
                    input.readTag();
                    length++;
                }
                newArray[length] = new TaskExt$Achievement();
                input.readMessage(newArray[length]);
                this.list = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static TaskExt$GetAchievementListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TaskExt$GetAchievementListRes(), data);
    }

    public static TaskExt$GetAchievementListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new TaskExt$GetAchievementListRes().mergeFrom(input);
    }
}
