package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with a repeated friend message list as field 1. It starts as the shared empty array,
 * not null.
 */
public final class ActivityExt$GetActHallowenFriendListRes extends MessageNano {
    public static volatile ActivityExt$GetActHallowenFriendListRes[] _emptyArray;
    public ActivityExt$ActHallowenFriend[] friendList;

    public static ActivityExt$GetActHallowenFriendListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$GetActHallowenFriendListRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$GetActHallowenFriendListRes() {
        clear();
    }

    public ActivityExt$GetActHallowenFriendListRes clear() {
        this.friendList = ActivityExt$ActHallowenFriend.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        ActivityExt$ActHallowenFriend[] friendList = this.friendList;
        // Null entries are skipped both here and in writeTo. The two must stay in step, or the
        // size given to the output would differ from the bytes written.
        if (friendList != null && friendList.length > 0) {
            int i = 0;
            while (true) {
                ActivityExt$ActHallowenFriend[] items = this.friendList;
                if (i >= items.length) {
                    break;
                }
                ActivityExt$ActHallowenFriend element = items[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
                i++;
            }
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        ActivityExt$ActHallowenFriend[] friendList = this.friendList;
        if (friendList != null && friendList.length > 0) {
            int i = 0;
            while (true) {
                ActivityExt$ActHallowenFriend[] items = this.friendList;
                if (i >= items.length) {
                    break;
                }
                ActivityExt$ActHallowenFriend element = items[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    public ActivityExt$GetActHallowenFriendListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1, length-delimited (1 << 3 | 2). Any other tag is skipped.
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Number of consecutive friend records starting at the current one, so the array
                // is resized once per run.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                // Existing friends are kept and the new run is appended. Example: 1 existing plus
                // 4 incoming gives 5 slots, and indexes 1 to 4 are parsed.
                ActivityExt$ActHallowenFriend[] newArray = new ActivityExt$ActHallowenFriend[(arrayLength + (this.friendList == null ? 0 : this.friendList.length))];
                if (this.friendList != null) {
                    System.arraycopy(this.friendList, 0, newArray, 0, this.friendList.length);
                }
                int curLength = this.friendList == null ? 0 : this.friendList.length;
                int length = newArray.length;
                while (true) {
                    // All but the last record are followed by readTag, which uses up the next
                    // tag-10 already counted. The last one leaves the next tag to the outer loop.
                    if (curLength >= length - 1) {
                        break;
                    }
                    newArray[curLength] = new ActivityExt$ActHallowenFriend();
                    input.readMessage(newArray[curLength]);
                    input.readTag();
                    curLength++;
                }
                newArray[curLength] = new ActivityExt$ActHallowenFriend();
                input.readMessage(newArray[curLength]);
                this.friendList = newArray;
            }
        }
    }

    public static ActivityExt$GetActHallowenFriendListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (ActivityExt$GetActHallowenFriendListRes) MessageNano.mergeFrom(new ActivityExt$GetActHallowenFriendListRes(), data);
    }

    public static ActivityExt$GetActHallowenFriendListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$GetActHallowenFriendListRes().mergeFrom(input);
    }
}
