package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message with an int32 boxNum in field 1. Other fields on the wire are discarded.
 */
public final class ActivityExt$RandAvatarPkBoxTestReq extends MessageNano {
    public static volatile ActivityExt$RandAvatarPkBoxTestReq[] _emptyArray;
    public int boxNum;

    /**
     * Shared empty array, initialised at most once. The volatile read avoids taking the lock after
     * the first call.
     */
    public static ActivityExt$RandAvatarPkBoxTestReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$RandAvatarPkBoxTestReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$RandAvatarPkBoxTestReq() {
        clear();
    }

    public ActivityExt$RandAvatarPkBoxTestReq clear() {
        this.boxNum = 0;
        // -1 invalidates any cached serialized size.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int i = this.boxNum;
        // A boxNum of 0 is omitted and restored as 0 by clear() on parse. A value of 10 encodes in
        // 2 bytes; a negative one in 11.
        return i != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(1, i) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int i = this.boxNum;
        if (i != 0) {
            codedOutputByteBufferNano.writeInt32(1, i);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ActivityExt$RandAvatarPkBoxTestReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // End of input returns the message as parsed so far.
            if (readTag == 0) {
                return this;
            }
            // 8 equals (field 1 << 3) | varint wire type 0.
            if (readTag != 8) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.boxNum = codedInputByteBufferNano.readInt32();
            }
        }
    }

    public static ActivityExt$RandAvatarPkBoxTestReq parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$RandAvatarPkBoxTestReq(), bArr);
    }

    public static ActivityExt$RandAvatarPkBoxTestReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ActivityExt$RandAvatarPkBoxTestReq().mergeFrom(codedInputByteBufferNano);
    }
}
