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
public final class ActivityExt$GetSpaceshipBetUserListRes extends MessageNano {
    public static volatile ActivityExt$GetSpaceshipBetUserListRes[] _emptyArray;
    public ActivityExt$SpaceshipBetUserInfo[] userList;

    public static ActivityExt$GetSpaceshipBetUserListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new ActivityExt$GetSpaceshipBetUserListRes[0];
            }
        }
        return _emptyArray;
    }

    public ActivityExt$GetSpaceshipBetUserListRes clear() {
        // Starts as the shared empty array rather than null, so a fresh instance can be iterated
        // directly.
        this.userList = ActivityExt$SpaceshipBetUserInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        ActivityExt$SpaceshipBetUserInfo[] list = this.userList;
        // Null elements are skipped, so fewer entries may be written than the array length.
        if (list != null && list.length > 0) {
            int i = 0;
            while (true) {
                ActivityExt$SpaceshipBetUserInfo[] current = this.userList;
                if (i >= current.length) {
                    break;
                }
                ActivityExt$SpaceshipBetUserInfo info = current[i];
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
        ActivityExt$SpaceshipBetUserInfo[] list = this.userList;
        if (list != null && list.length > 0) {
            int i = 0;
            while (true) {
                ActivityExt$SpaceshipBetUserInfo[] current = this.userList;
                if (i >= current.length) {
                    break;
                }
                ActivityExt$SpaceshipBetUserInfo info = current[i];
                if (info != null) {
                    // This skips nulls exactly as writeTo does, keeping the size equal to the
                    // bytes written.
                    dataSize += CodedOutputByteBufferNano.computeMessageSize(1, info);
                }
                i++;
            }
        }
        return dataSize;
    }

    public ActivityExt$GetSpaceshipBetUserListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with length-delimited wire type, (1 << 3) | 2.
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // This counts this tag-10 entry plus those directly following it, without
                // consuming them, so the whole run fits one array.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                ActivityExt$SpaceshipBetUserInfo[] list = this.userList;
                int i = list == null ? 0 : list.length;
                // New entries are appended after existing ones; merging never replaces them.
                // Example: 2 existing entries plus a run of 3 give length 5, filling indices 2 to
                // 4.
                ActivityExt$SpaceshipBetUserInfo[] newList = new ActivityExt$SpaceshipBetUserInfo[(arrayLength + i)];
                if (i != 0) {
                    System.arraycopy(this.userList, 0, newList, 0, i);
                }
                for (; i < newList.length - 1; i++) {
                    ActivityExt$SpaceshipBetUserInfo info = new ActivityExt$SpaceshipBetUserInfo();
                    newList[i] = info;
                    input.readMessage(info);
                    // Consumes the next tag 10 of the counted run before reading the next entry.
                    input.readTag();
                }
                ActivityExt$SpaceshipBetUserInfo lastInfo = new ActivityExt$SpaceshipBetUserInfo();
                newList[i] = lastInfo;
                // There is no readTag after the last entry; the outer loop reads whatever tag
                // follows.
                input.readMessage(lastInfo);
                this.userList = newList;
            }
        }
    }

    public static ActivityExt$GetSpaceshipBetUserListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$GetSpaceshipBetUserListRes(), data);
    }

    public static ActivityExt$GetSpaceshipBetUserListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$GetSpaceshipBetUserListRes().mergeFrom(input);
    }

    public ActivityExt$GetSpaceshipBetUserListRes() {
        clear();
    }
}
