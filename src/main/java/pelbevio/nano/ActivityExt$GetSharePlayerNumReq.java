package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request carrying one int32 as field 1.
 */
public final class ActivityExt$GetSharePlayerNumReq extends MessageNano {
    public static volatile ActivityExt$GetSharePlayerNumReq[] _emptyArray;
    public int articleId;

    /**
     * Lazily creates one shared zero-length array. The second null check inside the lock stops two
     * threads from each creating one.
     */
    public static ActivityExt$GetSharePlayerNumReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new ActivityExt$GetSharePlayerNumReq[0];
            }
        }
        return _emptyArray;
    }

    public ActivityExt$GetSharePlayerNumReq clear() {
        this.articleId = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int i = this.articleId;
        // Zero is the default and is never written, so a zero articleId adds no bytes.
        if (i != 0) output.writeInt32(1, i);
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int dataSize = super.computeSerializedSize();
        int i = this.articleId;
        // This must apply the same zero check as writeTo, or the computed size will differ from
        // the bytes written.
        if (i != 0) dataSize += CodedOutputByteBufferNano.computeInt32Size(1, i);
        return dataSize;
    }

    public ActivityExt$GetSharePlayerNumReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) break;
            // Tag 8 is field 1 with varint wire type, (1 << 3) | 0. Other tags are skipped. A
            // false return from parseUnknownField, such as on an end-group tag, stops parsing.
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) break;
            } else {
                // If field 1 appears more than once, the last value read wins.
                this.articleId = input.readInt32();
            }
        }
        return this;
    }

    public static ActivityExt$GetSharePlayerNumReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$GetSharePlayerNumReq(), data);
    }

    public static ActivityExt$GetSharePlayerNumReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$GetSharePlayerNumReq().mergeFrom(input);
    }

    public ActivityExt$GetSharePlayerNumReq() {
        clear();
    }
}
