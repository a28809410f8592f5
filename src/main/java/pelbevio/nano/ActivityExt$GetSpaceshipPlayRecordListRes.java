package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response holding a repeated message as field 1.
 */
public final class ActivityExt$GetSpaceshipPlayRecordListRes extends MessageNano {
    public static volatile ActivityExt$GetSpaceshipPlayRecordListRes[] _emptyArray;
    public ActivityExt$SpaceshipRecordInfo[] recordList;

    public static ActivityExt$GetSpaceshipPlayRecordListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new ActivityExt$GetSpaceshipPlayRecordListRes[0];
            }
        }
        return _emptyArray;
    }

    public ActivityExt$GetSpaceshipPlayRecordListRes clear() {
        // The shared empty array is the default instead of null, so callers can loop over a fresh
        // instance.
        this.recordList = ActivityExt$SpaceshipRecordInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        ActivityExt$SpaceshipRecordInfo[] list = this.recordList;
        // Null elements are skipped and write nothing, so the output may hold fewer entries than
        // the array.
        if (list != null && list.length > 0) {
            int i = 0;
            while (true) {
                ActivityExt$SpaceshipRecordInfo[] current = this.recordList;
                if (i >= current.length) {
                    break;
                }
                ActivityExt$SpaceshipRecordInfo info = current[i];
                if (info != null) {
                    output.writeMessage(1, info);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int dataSize = super.computeSerializedSize();
        ActivityExt$SpaceshipRecordInfo[] list = this.recordList;
        if (list != null && list.length > 0) {
            int i = 0;
            while (true) {
                ActivityExt$SpaceshipRecordInfo[] current = this.recordList;
                if (i >= current.length) {
                    break;
                }
                ActivityExt$SpaceshipRecordInfo info = current[i];
                if (info != null) {
                    // The same null skip as writeTo keeps this size equal to the bytes actually
                    // written.
                    dataSize += CodedOutputByteBufferNano.computeMessageSize(1, info);
                }
                i++;
            }
        }
        return dataSize;
    }

    public ActivityExt$GetSpaceshipPlayRecordListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1, length-delimited, (1 << 3) | 2.
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // This counts the current and immediately following tag-10 entries without
                // consuming them, so they share one array.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                ActivityExt$SpaceshipRecordInfo[] list = this.recordList;
                int i = list == null ? 0 : list.length;
                // Entries are appended to any existing list. Example: 1 existing entry plus 4 in a
                // row gives length 5, filling indices 1 to 4.
                ActivityExt$SpaceshipRecordInfo[] newList = new ActivityExt$SpaceshipRecordInfo[(arrayLength + i)];
                if (i != 0) {
                    System.arraycopy(this.recordList, 0, newList, 0, i);
                }
                for (; i < newList.length - 1; i++) {
                    ActivityExt$SpaceshipRecordInfo info = new ActivityExt$SpaceshipRecordInfo();
                    newList[i] = info;
                    input.readMessage(info);
                    // Consumes the following tag 10 of the counted run before the next entry.
                    input.readTag();
                }
                ActivityExt$SpaceshipRecordInfo lastInfo = new ActivityExt$SpaceshipRecordInfo();
                newList[i] = lastInfo;
                // The last entry is read without a trailing readTag, leaving the outer loop to
                // read the next tag.
                input.readMessage(lastInfo);
                this.recordList = newList;
            }
        }
    }

    public static ActivityExt$GetSpaceshipPlayRecordListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$GetSpaceshipPlayRecordListRes(), data);
    }

    public static ActivityExt$GetSpaceshipPlayRecordListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$GetSpaceshipPlayRecordListRes().mergeFrom(input);
    }

    public ActivityExt$GetSpaceshipPlayRecordListRes() {
        clear();
    }
}
