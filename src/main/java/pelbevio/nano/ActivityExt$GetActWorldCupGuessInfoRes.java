package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response carrying the schedule entries as repeated message field 1; any other field read off the
 * wire is kept as unknown by the base class.
 */
public final class ActivityExt$GetActWorldCupGuessInfoRes extends MessageNano {
    public static volatile ActivityExt$GetActWorldCupGuessInfoRes[] _emptyArray;
    public ActivityExt$ActWorldCupGuessScheduleInfo[] scheduleList;

    /**
     * Lazily builds one shared zero-length array. The volatile field and the second null check
     * under the lock make sure only one instance is ever published.
     */
    public static ActivityExt$GetActWorldCupGuessInfoRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$GetActWorldCupGuessInfoRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$GetActWorldCupGuessInfoRes() {
        clear();
    }

    public ActivityExt$GetActWorldCupGuessInfoRes clear() {
        this.scheduleList = ActivityExt$ActWorldCupGuessScheduleInfo.emptyArray();
        // -1 marks the serialized size as not yet computed, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Null entries are skipped here, and computeSerializedSize skips the same ones so the two
        // always agree.
        if (this.scheduleList != null && this.scheduleList.length > 0) {
            for (int i = 0; i < this.scheduleList.length; i++) {
                ActivityExt$ActWorldCupGuessScheduleInfo element = this.scheduleList[i];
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
        if (this.scheduleList != null && this.scheduleList.length > 0) {
            for (int i = 0; i < this.scheduleList.length; i++) {
                ActivityExt$ActWorldCupGuessScheduleInfo element = this.scheduleList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public ActivityExt$GetActWorldCupGuessInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of the input.
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited message.
                case 10:
                    // Repeated message field 1: append the packed run to the existing entries
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = 0;
                    if (this.scheduleList == null) {
                        i = 0;
                    } else {
                        i = this.scheduleList.length;
                    }
                    // Example: 2 existing entries and a run of 3 give an array of 5, with the
                    // first 2 copied over.
                    ActivityExt$ActWorldCupGuessScheduleInfo[] newArray = new ActivityExt$ActWorldCupGuessScheduleInfo[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.scheduleList, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new ActivityExt$ActWorldCupGuessScheduleInfo();
                        input.readMessage(newArray[i]);
                        // Consumes the tag of the next entry in the run. The last entry is read
                        // after the loop without this, so the outer loop sees the tag that follows
                        // the run.
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new ActivityExt$ActWorldCupGuessScheduleInfo();
                    input.readMessage(newArray[i]);
                    this.scheduleList = newArray;
                    break;
                default:
                    // A false return means an end-group tag, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ActivityExt$GetActWorldCupGuessInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$GetActWorldCupGuessInfoRes(), data);
    }

    public static ActivityExt$GetActWorldCupGuessInfoRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$GetActWorldCupGuessInfoRes().mergeFrom(input);
    }
}
