package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Each tag is the field number times 8 plus the wire type. Tag 8 is field 1 as a varint; tags 18,
 * 26 and 34 are fields 2 to 4, length-delimited.
 */
public final class FriendExt$FacebookBindInfo extends MessageNano {
    public static volatile FriendExt$FacebookBindInfo[] _emptyArray;
    public String faceBookId;
    public String icon;
    public String name;
    public long userId;

    public static FriendExt$FacebookBindInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt$FacebookBindInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public FriendExt$FacebookBindInfo() {
        clear();
    }

    public FriendExt$FacebookBindInfo clear() {
        this.userId = 0;
        this.faceBookId = "";
        this.icon = "";
        this.name = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields equal to their defaults (0 or "") are not written, so a reader cannot tell an
        // empty value from an absent one.
        if (this.userId != 0) {
            output.writeInt64(1, this.userId);
        }
        // equals is called on the field itself, so the string fields must never be null. clear()
        // sets them to "".
        if (!this.faceBookId.equals("")) {
            output.writeString(2, this.faceBookId);
        }
        if (!this.icon.equals("")) {
            output.writeString(3, this.icon);
        }
        if (!this.name.equals("")) {
            output.writeString(4, this.name);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Must apply exactly the same skip conditions as writeTo, or the cached size will not
        // match the bytes written.
        int size = super.computeSerializedSize();
        if (this.userId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
        }
        if (!this.faceBookId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.faceBookId);
        }
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.icon);
        }
        if (!this.name.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(4, this.name);
        }
        return size;
    }

    @Override
    public FriendExt$FacebookBindInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Unmatched tags are skipped, including a known field number sent with another wire
            // type. A field that appears twice keeps the later value.
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 26) {
                        if (tag != 34) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.name = input.readString();
                        }
                    } else {
                        this.icon = input.readString();
                    }
                } else {
                    this.faceBookId = input.readString();
                }
            } else {
                this.userId = input.readInt64();
            }
        }
    }

    public static FriendExt$FacebookBindInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt$FacebookBindInfo(), data);
    }

    public static FriendExt$FacebookBindInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt$FacebookBindInfo().mergeFrom(input);
    }
}
