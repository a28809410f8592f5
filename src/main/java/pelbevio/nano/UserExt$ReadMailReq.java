package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with int32 lastReadTime as field 1. A value of 0 is not written, so the receiver cannot
 * tell 0 from unset.
 */
public final class UserExt$ReadMailReq extends MessageNano {
    public static volatile UserExt$ReadMailReq[] _emptyArray;
    public int lastReadTime;

    /**
     * Lazily built shared zero-length array. The double check under the lock hands every caller
     * the same instance.
     */
    public static UserExt$ReadMailReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt$ReadMailReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserExt$ReadMailReq() {
        clear();
    }

    public UserExt$ReadMailReq clear() {
        this.lastReadTime = 0;
        // -1 marks the cached size as stale.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int lastReadTime = this.lastReadTime;
        if (lastReadTime != 0) {
            // A negative value is sign-extended and takes ten bytes on the wire.
            codedOutputByteBufferNano.writeInt32(1, lastReadTime);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        int lastReadTime = this.lastReadTime;
        // The tag and varint are counted only when writeTo would emit the field, and the two must
        // stay in step.
        return lastReadTime != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(1, lastReadTime) : computeSerializedSize;
    }

    public UserExt$ReadMailReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is field 1, varint. A repeated occurrence overwrites the earlier value.
            if (readTag == 8) {
                this.lastReadTime = codedInputByteBufferNano.readInt32();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public static UserExt$ReadMailReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt$ReadMailReq(), data);
    }

    public static UserExt$ReadMailReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new UserExt$ReadMailReq().mergeFrom(codedInputByteBufferNano);
    }
}
