package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response carrying the rank entries as repeated message field 1; other fields on the wire are
 * left to the base class as unknown.
 */
public final class ActivityExt$GetActWorldCupGuessRankListRes extends MessageNano {
    public static volatile ActivityExt$GetActWorldCupGuessRankListRes[] _emptyArray;
    public ActivityExt$ActWorldCupGuessRankInfo[] rankList;

    /**
     * One shared zero-length array, created at most once through double-checked locking on the
     * volatile field.
     */
    public static ActivityExt$GetActWorldCupGuessRankListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$GetActWorldCupGuessRankListRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$GetActWorldCupGuessRankListRes() {
        clear();
    }

    public ActivityExt$GetActWorldCupGuessRankListRes clear() {
        this.rankList = ActivityExt$ActWorldCupGuessRankInfo.emptyArray();
        // -1 forces the serialized size to be recomputed on next use.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Null entries are not written. computeSerializedSize skips the same entries so the byte
        // count matches.
        if (this.rankList != null && this.rankList.length > 0) {
            for (int i = 0; i < this.rankList.length; i++) {
                ActivityExt$ActWorldCupGuessRankInfo element = this.rankList[i];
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
        if (this.rankList != null && this.rankList.length > 0) {
            for (int i = 0; i < this.rankList.length; i++) {
                ActivityExt$ActWorldCupGuessRankInfo element = this.rankList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public ActivityExt$GetActWorldCupGuessRankListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 = field 1 << 3 | wire type 2.
                case 10:
                    // Repeated message field 1: append the packed run to the existing entries
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = 0;
                    if (this.rankList == null) {
                        i = 0;
                    } else {
                        i = this.rankList.length;
                    }
                    // New entries are appended after the existing ones, e.g. 4 kept plus a run of
                    // 2 gives length 6.
                    ActivityExt$ActWorldCupGuessRankInfo[] newArray = new ActivityExt$ActWorldCupGuessRankInfo[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.rankList, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new ActivityExt$ActWorldCupGuessRankInfo();
                        input.readMessage(newArray[i]);
                        // Skips the tag of the following entry in the same run. The final entry is
                        // read without it, leaving the next tag for the outer loop.
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new ActivityExt$ActWorldCupGuessRankInfo();
                    input.readMessage(newArray[i]);
                    this.rankList = newArray;
                    break;
                default:
                    // Returns on an end-group tag, for which parseUnknownField gives false.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ActivityExt$GetActWorldCupGuessRankListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$GetActWorldCupGuessRankListRes(), data);
    }

    public static ActivityExt$GetActWorldCupGuessRankListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$GetActWorldCupGuessRankListRes().mergeFrom(input);
    }
}
