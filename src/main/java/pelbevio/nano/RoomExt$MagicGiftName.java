package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Two strings: language at field 1 and name at field 2.
 */
public final class RoomExt$MagicGiftName extends MessageNano {
    public static volatile RoomExt$MagicGiftName[] _emptyArray;
    public String language;
    public String name;

    /**
     * Returns one shared zero-length array, built once under the lock and published through the
     * volatile field.
     */
    public static RoomExt$MagicGiftName[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt$MagicGiftName[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomExt$MagicGiftName() {
        clear();
    }

    public RoomExt$MagicGiftName clear() {
        this.language = "";
        this.name = "";
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Empty strings are skipped, so an empty name or language reads back the same as an absent
        // one.
        if (!this.language.equals("")) {
            output.writeString(1, this.language);
        }
        if (!this.name.equals("")) {
            output.writeString(2, this.name);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.language.equals("")) {
            // A two-letter ASCII language adds 4 bytes: a tag byte, a length byte and two value
            // bytes.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.language);
        }
        if (!this.name.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.name);
        }
        return size;
    }

    public RoomExt$MagicGiftName mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tags 10 and 18 are fields 1 and 2, both length-delimited. A repeated field keeps
                // the last value read.
                if (tag == 10) {
                    this.language = input.readString();
                } else if (tag == 18) {
                    this.name = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static RoomExt$MagicGiftName parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt$MagicGiftName(), data);
    }

    public static RoomExt$MagicGiftName parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt$MagicGiftName().mergeFrom(input);
    }
}
