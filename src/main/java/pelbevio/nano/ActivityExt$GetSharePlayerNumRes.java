package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response carrying one int32 as field 1.
 */
public final class ActivityExt$GetSharePlayerNumRes extends MessageNano {
    public static volatile ActivityExt$GetSharePlayerNumRes[] _emptyArray;
    public int shareNum;

    /**
     * Returns a single shared empty array. The volatile field makes the unlocked first read see
     * the finished array.
     */
    public static ActivityExt$GetSharePlayerNumRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new ActivityExt$GetSharePlayerNumRes[0];
            }
        }
        return _emptyArray;
    }

    public ActivityExt$GetSharePlayerNumRes clear() {
        this.shareNum = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int i = this.shareNum;
        // A zero shareNum is the default and is left out of the output entirely.
        if (i != 0) output.writeInt32(1, i);
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int dataSize = super.computeSerializedSize();
        int i = this.shareNum;
        // This mirrors writeTo's zero check so the size equals what writeTo emits.
        if (i != 0) dataSize += CodedOutputByteBufferNano.computeInt32Size(1, i);
        return dataSize;
    }

    public ActivityExt$GetSharePlayerNumRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) break;
            // Tag 8 is field 1 as a varint, (1 << 3) | 0. Unknown tags are skipped until
            // parseUnknownField returns false or input ends.
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) break;
            } else {
                // Repeated occurrences overwrite, so the last value wins.
                this.shareNum = input.readInt32();
            }
        }
        return this;
    }

    public static ActivityExt$GetSharePlayerNumRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$GetSharePlayerNumRes(), data);
    }

    public static ActivityExt$GetSharePlayerNumRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$GetSharePlayerNumRes().mergeFrom(input);
    }

    public ActivityExt$GetSharePlayerNumRes() {
        clear();
    }
}
