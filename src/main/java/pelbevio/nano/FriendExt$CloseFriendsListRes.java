package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * One page of results: repeated friend entries as field 1 and the token for the next page as field
 * 2.
 */
public final class FriendExt$CloseFriendsListRes extends MessageNano {
    public static volatile FriendExt$CloseFriendsListRes[] _emptyArray;
    public FriendExt$SimpleFriend[] list;
    public String pageToken;

    public static FriendExt$CloseFriendsListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt$CloseFriendsListRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public FriendExt$CloseFriendsListRes() {
        clear();
    }

    public FriendExt$CloseFriendsListRes clear() {
        this.list = FriendExt$SimpleFriend.emptyArray();
        this.pageToken = "";
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Null elements are skipped, so fewer entries than list.length may be written.
        // computeSerializedSize skips the same ones, which keeps the computed size equal to the
        // bytes written.
        if (this.list != null && this.list.length > 0) {
            for (int i = 0; i < this.list.length; i++) {
                FriendExt$SimpleFriend element = this.list[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (!this.pageToken.equals("")) {
            output.writeString(2, this.pageToken);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.list != null && this.list.length > 0) {
            int i = 0;
            while (i < this.list.length) {
                FriendExt$SimpleFriend element = this.list[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
                i++;
            }
        }
        if (this.pageToken.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(2, this.pageToken);
    }

    public FriendExt$CloseFriendsListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Tag 18 is field 2 with wire type 2 (2 << 3 | 2).
                    this.pageToken = input.readString();
                }
            } else {
                // Counts this tag plus the tag-10 entries directly after it, without consuming
                // them, so the whole run is read in one pass.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i = 0;
                // New entries are appended after any already held. Two existing entries plus three
                // read gives an array of 5, so merging twice concatenates.
                int i2 = this.list == null ? 0 : this.list.length;
                FriendExt$SimpleFriend[] newArray = new FriendExt$SimpleFriend[(i2 + arrayLength)];
                if (i2 != 0) {
                    System.arraycopy(this.list, 0, newArray, 0, i2);
                }
                while (true) {
                    i = i2;
                    // Each entry but the last is followed by readTag, which consumes the next
                    // tag-10 header. The last entry is read after the loop without this, which
                    // leaves the following tag for the outer readTag.
                    if (i >= newArray.length - 1) {
                        break;
                    }
                    newArray[i] = new FriendExt$SimpleFriend();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i2 = i + 1;
                }
                newArray[i] = new FriendExt$SimpleFriend();
                input.readMessage(newArray[i]);
                this.list = newArray;
            }
        }
    }

    public static FriendExt$CloseFriendsListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (FriendExt$CloseFriendsListRes) MessageNano.mergeFrom(new FriendExt$CloseFriendsListRes(), data);
    }

    public static FriendExt$CloseFriendsListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt$CloseFriendsListRes().mergeFrom(input);
    }
}
