package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response carrying a repeated list of icon frames as field 1. An empty array, not null, is the
 * default and means no frames.
 */
public final class UserExt$GetAllIconFrameRes extends MessageNano {
    public static volatile UserExt$GetAllIconFrameRes[] emptyArrayCache;
    public UserExt$IconFrame[] iconFrames;

    /**
     * Returns one shared zero-length array. The volatile field and the re-check under the lock
     * keep concurrent first calls from publishing different instances.
     */
    public static UserExt$GetAllIconFrameRes[] emptyArray() {
        if (emptyArrayCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArrayCache == null) {
                    emptyArrayCache = new UserExt$GetAllIconFrameRes[0];
                }
            }
        }
        return emptyArrayCache;
    }

    public UserExt$GetAllIconFrameRes() {
        clear();
    }

    public UserExt$GetAllIconFrameRes clear() {
        this.iconFrames = UserExt$IconFrame.emptyArray();
        // -1 marks the serialized size as stale, so it is recomputed after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.iconFrames != null) {
            UserExt$IconFrame[] frames = this.iconFrames;
            if (frames.length > 0) {
                int i = 0;
                while (true) {
                    UserExt$IconFrame[] currentFrames = this.iconFrames;
                    if (i >= currentFrames.length) {
                        break;
                    }
                    UserExt$IconFrame element = currentFrames[i];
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
        if (this.iconFrames != null) {
            UserExt$IconFrame[] frames = this.iconFrames;
            if (frames.length > 0) {
                int i = 0;
                while (true) {
                    UserExt$IconFrame[] currentFrames = this.iconFrames;
                    if (i >= currentFrames.length) {
                        break;
                    }
                    UserExt$IconFrame element = currentFrames[i];
                    if (element != null) {
                        // Each frame costs a one-byte tag, its length varint and its body, so a
                        // 20-byte frame adds 22.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                    i++;
                }
            }
        }
        return size;
    }

    @Override
    public UserExt$GetAllIconFrameRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with the length-delimited wire type.
            if (tag == 10) {
                // Counts the field-1 entries that follow consecutively, without consuming them.
                // With 1 frame already held and 4 in a row, the new array has 5 slots and indexes
                // 1 to 4 are filled.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i = this.iconFrames == null ? 0 : this.iconFrames.length;
                UserExt$IconFrame[] newArray = new UserExt$IconFrame[(arrayLength + i)];
                if (i != 0) {
                    System.arraycopy(this.iconFrames, 0, newArray, 0, i);
                }
                // Append after the existing elements; the last one is read without consuming a following tag
                while (i < newArray.length - 1) {
                    newArray[i] = new UserExt$IconFrame();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new UserExt$IconFrame();
                input.readMessage(newArray[i]);
                this.iconFrames = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static UserExt$GetAllIconFrameRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt$GetAllIconFrameRes(), data);
    }

    public static UserExt$GetAllIconFrameRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt$GetAllIconFrameRes().mergeFrom(input);
    }
}
