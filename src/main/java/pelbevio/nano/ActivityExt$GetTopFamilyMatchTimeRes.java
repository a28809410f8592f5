package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds two int64 fields, beginTime as field 1 and endTime as field 2. A zero value is never
 * written, so it reads back the same as an absent field.
 */
public final class ActivityExt$GetTopFamilyMatchTimeRes extends MessageNano {
    public static volatile ActivityExt$GetTopFamilyMatchTimeRes[] _emptyArray;
    public long beginTime;
    public long endTime;

    /**
     * Shared zero-length array, built once under the library lock. The volatile field lets the
     * unlocked first check see a fully built array.
     */
    public static ActivityExt$GetTopFamilyMatchTimeRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$GetTopFamilyMatchTimeRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$GetTopFamilyMatchTimeRes() {
        clear();
    }

    public ActivityExt$GetTopFamilyMatchTimeRes clear() {
        beginTime = 0;
        endTime = 0;
        // -1 marks the cached size as stale, so the next size request recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.beginTime != 0) {
            codedOutputByteBufferNano.writeInt64(1, this.beginTime);
        }
        if (this.endTime != 0) {
            codedOutputByteBufferNano.writeInt64(2, this.endTime);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        // Must count exactly the fields writeTo emits, with the same zero checks, or the reported
        // length will disagree with the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if (this.beginTime != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, this.beginTime);
        }
        if (this.endTime != 0) {
            return computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(2, this.endTime);
        }
        return computeSerializedSize;
    }

    @Override
    public ActivityExt$GetTopFamilyMatchTimeRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            // A tag is the field number times 8 plus the wire type, so varint field 1 gives 8 and
            // field 2 gives 16. A tag of 0 means the input is exhausted.
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.beginTime = codedInputByteBufferNano.readInt64();
            } else if (readTag == 16) {
                this.endTime = codedInputByteBufferNano.readInt64();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public static ActivityExt$GetTopFamilyMatchTimeRes parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$GetTopFamilyMatchTimeRes(), bArr);
    }

    public static ActivityExt$GetTopFamilyMatchTimeRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ActivityExt$GetTopFamilyMatchTimeRes().mergeFrom(codedInputByteBufferNano);
    }
}
