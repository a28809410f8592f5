package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with a list of feedback entries as field 1 and a more flag as field 2.
 */
public final class FriendExt$GetMoreSystemFeedbackRes extends MessageNano {
    public static volatile FriendExt$GetMoreSystemFeedbackRes[] _emptyArray;
    public boolean more;
    public FriendExt$SystemFeedbackInfo[] systems;

    public static FriendExt$GetMoreSystemFeedbackRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt$GetMoreSystemFeedbackRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public FriendExt$GetMoreSystemFeedbackRes() {
        clear();
    }

    public FriendExt$GetMoreSystemFeedbackRes clear() {
        // Empty shared array instead of null, so the list can be iterated straight after clear.
        this.systems = FriendExt$SystemFeedbackInfo.emptyArray();
        this.more = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        FriendExt$SystemFeedbackInfo[] infos = this.systems;
        if (infos != null && infos.length > 0) {
            int i = 0;
            while (true) {
                FriendExt$SystemFeedbackInfo[] currentInfos = this.systems;
                if (i >= currentInfos.length) {
                    break;
                }
                FriendExt$SystemFeedbackInfo info = currentInfos[i];
                // Null entries are skipped here and in writeTo alike, so size and output agree.
                if (info != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, info);
                }
                i++;
            }
        }
        boolean more = this.more;
        // false is the default and is not written. Only true adds the tag and a one-byte value.
        return more ? size + CodedOutputByteBufferNano.computeBoolSize(2, more) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        FriendExt$SystemFeedbackInfo[] infos = this.systems;
        if (infos != null && infos.length > 0) {
            int i = 0;
            while (true) {
                FriendExt$SystemFeedbackInfo[] currentInfos = this.systems;
                if (i >= currentInfos.length) {
                    break;
                }
                FriendExt$SystemFeedbackInfo info = currentInfos[i];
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
    public FriendExt$GetMoreSystemFeedbackRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                // Tag 10 is field 1 as length-delimited. Tag 16 is field 2 as a varint.
                if (readTag == 10) {
                    // Counts the run of consecutive field-1 entries from here without consuming
                    // them, so the array grows once per run.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                    FriendExt$SystemFeedbackInfo[] oldInfos = this.systems;
                    int length = oldInfos == null ? 0 : oldInfos.length;
                    // Appends to what is held. For example, 1 entry plus a run of 3 gives 4 slots,
                    // filled at indexes 1 to 3.
                    int i = repeatedFieldArrayLength + length;
                    FriendExt$SystemFeedbackInfo[] newInfos = new FriendExt$SystemFeedbackInfo[i];
                    if (length != 0) {
                        System.arraycopy(oldInfos, 0, newInfos, 0, length);
                    }
                    // The tags between entries are consumed here. The tag after the last entry is
                    // left for the outer loop, which may then read field 2.
                    while (length < i - 1) {
                        newInfos[length] = new FriendExt$SystemFeedbackInfo();
                        codedInputByteBufferNano.readMessage(newInfos[length]);
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    newInfos[length] = new FriendExt$SystemFeedbackInfo();
                    codedInputByteBufferNano.readMessage(newInfos[length]);
                    // Set only after the whole run parses. A failing read keeps the earlier list.
                    this.systems = newInfos;
                } else if (readTag == 16) {
                    // Any nonzero varint reads as true.
                    this.more = codedInputByteBufferNano.readBool();
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public static FriendExt$GetMoreSystemFeedbackRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt$GetMoreSystemFeedbackRes(), data);
    }

    public static FriendExt$GetMoreSystemFeedbackRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new FriendExt$GetMoreSystemFeedbackRes().mergeFrom(codedInputByteBufferNano);
    }
}
