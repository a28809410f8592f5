package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Repeated field 1 of Friender messages. Each entry is sent as its own length-delimited record
 * with tag 10.
 */
public final class FriendExt$FriendListRes extends MessageNano {
    public static volatile FriendExt$FriendListRes[] _emptyArray;
    public FriendExt$Friender[] list;

    public static FriendExt$FriendListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt$FriendListRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public FriendExt$FriendListRes() {
        clear();
    }

    public FriendExt$FriendListRes clear() {
        // Reset to the shared zero-length array, so list is non-null after construction or
        // clear().
        this.list = FriendExt$Friender.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!(this.list == null || this.list.length <= 0)) {
            for (int i = 0; i < this.list.length; i++) {
                FriendExt$Friender element = this.list[i];
                // Null entries are skipped here and in computeSerializedSize, so they vanish on a
                // round trip.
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
        if (!(this.list == null || this.list.length <= 0)) {
            for (int i = 0; i < this.list.length; i++) {
                FriendExt$Friender element = this.list[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public FriendExt$FriendListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Counts this entry plus the run of directly following tag-10 entries without
                // consuming them. New entries are appended to any list already held; for example,
                // 2 held plus 3 read gives 5.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i = this.list == null ? 0 : this.list.length;
                FriendExt$Friender[] newArray = new FriendExt$Friender[(arrayLength + i)];
                if (i != 0) {
                    System.arraycopy(this.list, 0, newArray, 0, i);
                }
                // Between entries the next tag 10 is consumed here. The last entry is read after
                // the loop, so the outer loop's readTag fetches the tag that follows.
                while (i < newArray.length - 1) {
                    newArray[i] = new FriendExt$Friender();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new FriendExt$Friender();
                input.readMessage(newArray[i]);
                this.list = newArray;
            }
        }
    }

    public static FriendExt$FriendListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt$FriendListRes(), data);
    }

    public static FriendExt$FriendListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt$FriendListRes().mergeFrom(input);
    }
}
