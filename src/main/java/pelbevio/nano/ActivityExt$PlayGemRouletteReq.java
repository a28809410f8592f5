package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with one int32 field, id, as field 1. 0 is never written, so 0 and an absent field
 * decode the same.
 */
public final class ActivityExt$PlayGemRouletteReq extends MessageNano {
    public static volatile ActivityExt$PlayGemRouletteReq[] _emptyArray;
    public int id;

    public ActivityExt$PlayGemRouletteReq() {
        clear();
    }

    public static ActivityExt$PlayGemRouletteReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$PlayGemRouletteReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ActivityExt$PlayGemRouletteReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$PlayGemRouletteReq(), data);
    }

    public static ActivityExt$PlayGemRouletteReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ActivityExt$PlayGemRouletteReq().mergeFrom(codedInputByteBufferNano);
    }

    public ActivityExt$PlayGemRouletteReq clear() {
        this.id = 0;
        // -1 marks the cached size as unknown, so it is recomputed later.
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // The non-zero test must match writeTo so the size agrees with the bytes written.
        return this.id != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(1, this.id) : computeSerializedSize;
    }

    public ActivityExt$PlayGemRouletteReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is field 1 with varint wire type (1 << 3 | 0). A later occurrence overwrites
            // an earlier one.
            if (readTag == 8) {
                this.id = codedInputByteBufferNano.readInt32();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.id != 0) {
            codedOutputByteBufferNano.writeInt32(1, this.id);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
