package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Two string fields: title at field 1 and content at field 2. Empty strings are never written, so
 * an empty value and an absent field read back the same.
 */
public final class RoomExt$LivingRoomNotice extends MessageNano {
    public static volatile RoomExt$LivingRoomNotice[] _emptyArray;
    public String content;
    public String title;

    public static RoomExt$LivingRoomNotice[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt$LivingRoomNotice[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomExt$LivingRoomNotice() {
        clear();
    }

    public RoomExt$LivingRoomNotice clear() {
        this.title = "";
        this.content = "";
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.title.equals("")) {
            output.writeString(1, this.title);
        }
        if (!this.content.equals("")) {
            output.writeString(2, this.content);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.title.equals("")) {
            // Each string costs a tag byte, a length varint and its UTF-8 bytes. For example,
            // title "abc" adds 1 + 1 + 3 = 5 bytes.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
        }
        if (!this.content.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.content);
        }
        return size;
    }

    public RoomExt$LivingRoomNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 at the end of input, which ends the loop.
            int tag = input.readTag();
            if (tag != 0) {
                // Tags 10 and 18 are fields 1 and 2, both length-delimited. If a field repeats,
                // the last value read wins.
                if (tag == 10) {
                    this.title = input.readString();
                } else if (tag == 18) {
                    this.content = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static RoomExt$LivingRoomNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt$LivingRoomNotice(), data);
    }

    public static RoomExt$LivingRoomNotice parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt$LivingRoomNotice().mergeFrom(input);
    }
}
