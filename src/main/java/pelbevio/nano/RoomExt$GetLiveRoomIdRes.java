package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Repeated int64 field 1 (lives). Writing always uses one tag-8 entry per value, but parsing
 * accepts both that form and the packed tag-10 form.
 */
public final class RoomExt$GetLiveRoomIdRes extends MessageNano {
    public static volatile RoomExt$GetLiveRoomIdRes[] _emptyArray;
    public long[] lives;

    public static RoomExt$GetLiveRoomIdRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt$GetLiveRoomIdRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomExt$GetLiveRoomIdRes() {
        clear();
    }

    public RoomExt$GetLiveRoomIdRes clear() {
        this.lives = WireFormatNano.EMPTY_LONG_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.lives != null && this.lives.length > 0) {
            for (int i = 0; i < this.lives.length; i++) {
                // Zeros are written too. Only a null or empty array writes nothing.
                output.writeInt64(1, this.lives[i]);
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.lives == null || this.lives.length <= 0) {
            return size;
        }
        int dataSize = 0;
        for (long element : this.lives) {
            dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(element);
        }
        // One tag byte per value. For {1, 300}: 1 + 2 value bytes plus 2 tag bytes = 5. A negative
        // value takes 10 value bytes.
        return (size + dataSize) + (this.lives.length * 1);
    }

    @Override
    public RoomExt$GetLiveRoomIdRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                int i;
                // Counts the run of consecutive tag-8 entries without consuming them. Values are
                // appended after any already held.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                int currentLength = this.lives == null ? 0 : this.lives.length;
                long[] newArray = new long[(currentLength + arrayLength)];
                if (currentLength != 0) {
                    System.arraycopy(this.lives, 0, newArray, 0, currentLength);
                }
                for (i = currentLength; i < newArray.length - 1; i++) {
                    newArray[i] = input.readInt64();
                    // The last value is read after the loop, so the tag following the run stays
                    // unread.
                    input.readTag();
                }
                newArray[i] = input.readInt64();
                this.lives = newArray;
            } else if (tag == 10) {
                // Packed form is a byte length followed by varints back to back. The limit keeps
                // reads inside that block.
                int limit = input.pushLimit(input.readRawVarint32());
                int arrayLength2 = 0;
                int startPos = input.getPosition();
                // Varints differ in size, so the byte length does not give the count. The block is
                // scanned once, rewound, then read into an array of exact size.
                while (input.getBytesUntilLimit() > 0) {
                    input.readInt64();
                    arrayLength2++;
                }
                input.rewindToPosition(startPos);
                int currentLength2 = this.lives == null ? 0 : this.lives.length;
                long[] newArray2 = new long[(currentLength2 + arrayLength2)];
                if (currentLength2 != 0) {
                    System.arraycopy(this.lives, 0, newArray2, 0, currentLength2);
                }
                for (int i2 = currentLength2; i2 < newArray2.length; i2++) {
                    newArray2[i2] = input.readInt64();
                }
                this.lives = newArray2;
                // Restores the outer limit so parsing continues after the block.
                input.popLimit(limit);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static RoomExt$GetLiveRoomIdRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt$GetLiveRoomIdRes(), data);
    }

    public static RoomExt$GetLiveRoomIdRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt$GetLiveRoomIdRes().mergeFrom(input);
    }
}
