package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * This response has a single field, finishTimestamp, encoded as field 1 with an int64 varint and
 * omitted when zero. A zero read back is the same as an absent value.
 */
public final class AuthExt$SubmitCancelAccountRes extends MessageNano {
    public static volatile AuthExt$SubmitCancelAccountRes[] _emptyArray;
    public long finishTimestamp;

    public static AuthExt$SubmitCancelAccountRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AuthExt$SubmitCancelAccountRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public AuthExt$SubmitCancelAccountRes() {
        clear();
    }

    public AuthExt$SubmitCancelAccountRes clear() {
        this.finishTimestamp = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long finishTimestamp = this.finishTimestamp;
        // For example, finishTimestamp 300 takes 1 tag byte plus a 2-byte varint, 3 bytes in all.
        // Any negative value takes 10 value bytes.
        return finishTimestamp != 0 ? size + CodedOutputByteBufferNano.computeInt64Size(1, finishTimestamp) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long finishTimestamp = this.finishTimestamp;
        if (finishTimestamp != 0) {
            output.writeInt64(1, finishTimestamp);
        }
        // The field bytes go first and the super call comes last, matching the order of the sum in
        // computeSerializedSize.
        super.writeTo(output);
    }

    @Override
    public AuthExt$SubmitCancelAccountRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 8 is field 1 as a varint. Every other tag is skipped, and a false return
                // from the skip (an end-group tag) stops parsing.
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.finishTimestamp = input.readInt64();
                }
            } else {
                return this;
            }
        }
    }

    public static AuthExt$SubmitCancelAccountRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AuthExt$SubmitCancelAccountRes(), data);
    }

    public static AuthExt$SubmitCancelAccountRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AuthExt$SubmitCancelAccountRes().mergeFrom(input);
    }
}
