package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with one int32, index, as field 1 (tag 8). Zero is omitted from the output.
 */
public final class ActivityExt$DrawDoubleElevenChargeAwardReq extends MessageNano {
    public static volatile ActivityExt$DrawDoubleElevenChargeAwardReq[] _emptyArray;
    public int index;

    public static ActivityExt$DrawDoubleElevenChargeAwardReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$DrawDoubleElevenChargeAwardReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$DrawDoubleElevenChargeAwardReq() {
        clear();
    }

    public ActivityExt$DrawDoubleElevenChargeAwardReq clear() {
        // Resets to defaults so that construction and reuse both start from a blank message. -1
        // means the size cache is stale.
        this.index = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int i = this.index;
        if (i != 0) {
            output.writeInt32(1, i);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int i = this.index;
        // index 5 adds 2 bytes, one tag byte and one value byte. A negative index adds 11, as
        // int32 negatives are sign-extended to ten varint bytes.
        if (i != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        return size;
    }

    @Override
    public ActivityExt$DrawDoubleElevenChargeAwardReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // The last field-1 value wins. Unknown tags are skipped, and parsing stops at tag
                // 0 or when skipping returns false.
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.index = input.readInt32();
                }
            } else {
                return this;
            }
        }
    }

    public static ActivityExt$DrawDoubleElevenChargeAwardReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$DrawDoubleElevenChargeAwardReq(), data);
    }

    public static ActivityExt$DrawDoubleElevenChargeAwardReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$DrawDoubleElevenChargeAwardReq().mergeFrom(input);
    }
}
