package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with a repeated message list as field 1. clear() sets it to the shared empty array, not
 * null, but the encoders still allow null.
 */
public final class ActivityExt$GetActHallowenFriendAskListRes extends MessageNano {
    public static volatile ActivityExt$GetActHallowenFriendAskListRes[] _emptyArray;
    public ActivityExt$ActHallowenFriendAskInfo[] askList;

    public static ActivityExt$GetActHallowenFriendAskListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$GetActHallowenFriendAskListRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$GetActHallowenFriendAskListRes() {
        clear();
    }

    public ActivityExt$GetActHallowenFriendAskListRes clear() {
        this.askList = ActivityExt$ActHallowenFriendAskInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        ActivityExt$ActHallowenFriendAskInfo[] askList = this.askList;
        // Null entries are skipped here and in writeTo alike, so the size computed here matches
        // the bytes written.
        if (askList != null && askList.length > 0) {
            int i = 0;
            while (true) {
                ActivityExt$ActHallowenFriendAskInfo[] items = this.askList;
                if (i >= items.length) {
                    break;
                }
                ActivityExt$ActHallowenFriendAskInfo element = items[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
                i++;
            }
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        ActivityExt$ActHallowenFriendAskInfo[] askList = this.askList;
        if (askList != null && askList.length > 0) {
            int i = 0;
            while (true) {
                ActivityExt$ActHallowenFriendAskInfo[] items = this.askList;
                if (i >= items.length) {
                    break;
                }
                ActivityExt$ActHallowenFriendAskInfo element = items[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    public ActivityExt$GetActHallowenFriendAskListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with length-delimited wire type (1 << 3 | 2).
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Counts the tag-10 records that follow back to back, including the one whose tag
                // was just read, so the array grows once for the whole run.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                // New entries go after any that are already there, so merging never replaces old
                // elements. Example: 2 existing plus a run of 3 gives 5 slots, filled at indexes 2
                // to 4.
                ActivityExt$ActHallowenFriendAskInfo[] newArray = new ActivityExt$ActHallowenFriendAskInfo[(arrayLength + (this.askList == null ? 0 : this.askList.length))];
                if (this.askList != null) {
                    System.arraycopy(this.askList, 0, newArray, 0, this.askList.length);
                }
                int curLength = this.askList == null ? 0 : this.askList.length;
                int length = newArray.length;
                while (true) {
                    // Each element but the last is followed by readTag, which uses up the next
                    // tag-10 that was already counted. The last element is read without it, so the
                    // outer loop reads the tag that follows the run.
                    if (curLength >= length - 1) {
                        break;
                    }
                    newArray[curLength] = new ActivityExt$ActHallowenFriendAskInfo();
                    input.readMessage(newArray[curLength]);
                    input.readTag();
                    curLength++;
                }
                newArray[curLength] = new ActivityExt$ActHallowenFriendAskInfo();
                input.readMessage(newArray[curLength]);
                this.askList = newArray;
            }
        }
    }

    public static ActivityExt$GetActHallowenFriendAskListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (ActivityExt$GetActHallowenFriendAskListRes) MessageNano.mergeFrom(new ActivityExt$GetActHallowenFriendAskListRes(), data);
    }

    public static ActivityExt$GetActHallowenFriendAskListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$GetActHallowenFriendAskListRes().mergeFrom(input);
    }
}
