package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response carrying a repeated list of nameplates as field 1. An empty array, not null, is the
 * default and means none.
 */
public final class UserExt$GetAllNameplateRes extends MessageNano {
    public static volatile UserExt$GetAllNameplateRes[] emptyArrayCache;
    public Common$Nameplate[] nameplate;

    /**
     * Returns one shared zero-length array. The volatile field and the re-check under the lock
     * keep concurrent first calls from publishing different instances.
     */
    public static UserExt$GetAllNameplateRes[] emptyArray() {
        if (emptyArrayCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArrayCache == null) {
                    emptyArrayCache = new UserExt$GetAllNameplateRes[0];
                }
            }
        }
        return emptyArrayCache;
    }

    public UserExt$GetAllNameplateRes() {
        clear();
    }

    public UserExt$GetAllNameplateRes clear() {
        this.nameplate = Common$Nameplate.emptyArray();
        // -1 marks the serialized size as stale, so it is recomputed after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.nameplate != null) {
            Common$Nameplate[] nameplates = this.nameplate;
            if (nameplates.length > 0) {
                int i = 0;
                while (true) {
                    Common$Nameplate[] currentNameplates = this.nameplate;
                    if (i >= currentNameplates.length) {
                        break;
                    }
                    Common$Nameplate element = currentNameplates[i];
                    // Null slots are skipped here and in computeSerializedSize alike. Both loops
                    // must skip the same slots, or the precomputed size will not match the bytes
                    // written.
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                    i++;
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.nameplate != null) {
            Common$Nameplate[] nameplates = this.nameplate;
            if (nameplates.length > 0) {
                int i = 0;
                while (true) {
                    Common$Nameplate[] currentNameplates = this.nameplate;
                    if (i >= currentNameplates.length) {
                        break;
                    }
                    Common$Nameplate element = currentNameplates[i];
                    if (element != null) {
                        // Each nameplate costs a one-byte tag, its length varint and its body, so
                        // a 20-byte nameplate adds 22.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                    i++;
                }
            }
        }
        return size;
    }

    @Override
    public UserExt$GetAllNameplateRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with the length-delimited wire type.
            if (tag == 10) {
                // Counts the field-1 entries that follow consecutively, without consuming them.
                // With none held and 3 in a row, the new array has 3 slots and indexes 0 to 2 are
                // filled.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i = this.nameplate == null ? 0 : this.nameplate.length;
                Common$Nameplate[] newArray = new Common$Nameplate[(arrayLength + i)];
                if (i != 0) {
                    System.arraycopy(this.nameplate, 0, newArray, 0, i);
                }
                // Append after the existing elements; the last one is read without consuming a following tag
                while (i < newArray.length - 1) {
                    newArray[i] = new Common$Nameplate();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new Common$Nameplate();
                input.readMessage(newArray[i]);
                this.nameplate = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static UserExt$GetAllNameplateRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt$GetAllNameplateRes(), data);
    }

    public static UserExt$GetAllNameplateRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt$GetAllNameplateRes().mergeFrom(input);
    }
}
