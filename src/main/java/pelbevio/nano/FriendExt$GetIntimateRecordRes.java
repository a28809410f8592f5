package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response carrying a list of log entries as repeated field 1.
 */
public final class FriendExt$GetIntimateRecordRes extends MessageNano {
    public static volatile FriendExt$GetIntimateRecordRes[] _emptyArray;
    public FriendExt$IntimateLog[] list;

    public static FriendExt$GetIntimateRecordRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt$GetIntimateRecordRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public FriendExt$GetIntimateRecordRes() {
        clear();
    }

    public FriendExt$GetIntimateRecordRes clear() {
        // The shared empty array stands in for "no entries", so the list is non-null after clear.
        this.list = FriendExt$IntimateLog.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        FriendExt$IntimateLog[] logs = this.list;
        if (logs != null && logs.length > 0) {
            int i = 0;
            while (true) {
                FriendExt$IntimateLog[] currentLogs = this.list;
                if (i >= currentLogs.length) {
                    break;
                }
                FriendExt$IntimateLog log = currentLogs[i];
                // Null entries are left out of both the size and the output, keeping the two in
                // step.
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
        FriendExt$IntimateLog[] logs = this.list;
        if (logs != null && logs.length > 0) {
            int i = 0;
            while (true) {
                FriendExt$IntimateLog[] currentLogs = this.list;
                if (i >= currentLogs.length) {
                    break;
                }
                FriendExt$IntimateLog log = currentLogs[i];
                if (log != null) {
                    codedOutputByteBufferNano.writeMessage(1, log);
                }
                i++;
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public FriendExt$GetIntimateRecordRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                if (readTag != 10) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    // Counts the consecutive field-1 entries from here, the current one included,
                    // without consuming them, so the array is sized once for the whole run.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                    FriendExt$IntimateLog[] oldLogs = this.list;
                    int length = oldLogs == null ? 0 : oldLogs.length;
                    // Merging appends. For example, 4 logs held and a run of 2 gives 6 slots, with
                    // the new ones at indexes 4 and 5.
                    int i = repeatedFieldArrayLength + length;
                    FriendExt$IntimateLog[] newLogs = new FriendExt$IntimateLog[i];
                    if (length != 0) {
                        System.arraycopy(oldLogs, 0, newLogs, 0, length);
                    }
                    // Only the tags between entries are consumed here. The tag after the final
                    // entry is read by the outer loop.
                    while (length < i - 1) {
                        newLogs[length] = new FriendExt$IntimateLog();
                        codedInputByteBufferNano.readMessage(newLogs[length]);
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    newLogs[length] = new FriendExt$IntimateLog();
                    codedInputByteBufferNano.readMessage(newLogs[length]);
                    // Replaces the field only once the whole run has parsed. A failing read leaves
                    // the old list untouched.
                    this.list = newLogs;
                }
            } else {
                return this;
            }
        }
    }

    public static FriendExt$GetIntimateRecordRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt$GetIntimateRecordRes(), data);
    }

    public static FriendExt$GetIntimateRecordRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new FriendExt$GetIntimateRecordRes().mergeFrom(codedInputByteBufferNano);
    }
}
