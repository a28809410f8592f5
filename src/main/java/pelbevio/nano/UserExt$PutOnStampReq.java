package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request carrying a single int64 stampId as field 1. A zero id is left off the wire, so the
 * receiver reads it as 0.
 */
public final class UserExt$PutOnStampReq extends MessageNano {
    public static volatile UserExt$PutOnStampReq[] _emptyArray;
    public long stampId;

    /**
     * Shared zero-length array, built once under the library lock. Being volatile lets the
     * unlocked first check see only a fully built array.
     */
    public static UserExt$PutOnStampReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt$PutOnStampReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserExt$PutOnStampReq() {
        clear();
    }

    public UserExt$PutOnStampReq clear() {
        this.stampId = 0;
        // -1 makes the size get recomputed when it is next asked for.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        long stampId = this.stampId;
        if (stampId != 0) {
            codedOutputByteBufferNano.writeInt64(1, stampId);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long stampId = this.stampId;
        // The tag and varint are counted only when stampId is nonzero, matching writeTo.
        return stampId != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(1, stampId) : computeSerializedSize;
    }

    public UserExt$PutOnStampReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is field 1, varint. readTag returns 0 at end of input.
            if (readTag == 8) {
                this.stampId = codedInputByteBufferNano.readInt64();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public static UserExt$PutOnStampReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt$PutOnStampReq(), data);
    }

    public static UserExt$PutOnStampReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new UserExt$PutOnStampReq().mergeFrom(codedInputByteBufferNano);
    }
}
