package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request carrying one int32, id, as field 1.
 */
public final class ActivityExt$ExchangeH5GameAwardReq extends MessageNano {
    public static volatile ActivityExt$ExchangeH5GameAwardReq[] _emptyArray;
    public int id;

    public ActivityExt$ExchangeH5GameAwardReq() {
        clear();
    }

    /**
     * Shared zero-length array. The locked re-check of the volatile field keeps it to a single
     * instance.
     */
    public static ActivityExt$ExchangeH5GameAwardReq[] emptyArray() {
        if (_emptyArray != null) {
            return _emptyArray;
        }
        synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray != null) {
                return _emptyArray;
            } else {
                _emptyArray = new ActivityExt$ExchangeH5GameAwardReq[0];
                return _emptyArray;
            }
        }
    }

    public ActivityExt$ExchangeH5GameAwardReq clear() {
        this.id = 0;
        // -1 forces the size to be recomputed on next use.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Must match writeTo: id 0 adds no bytes. For example, id 7 takes 2 bytes and a negative
        // id takes 11.
        return this.id != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(1, this.id) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // 0 is not written, so the receiver cannot tell it from a missing id.
        if (this.id != 0) {
            output.writeInt32(1, this.id);
        }
        super.writeTo(output);
    }

    public static ActivityExt$ExchangeH5GameAwardReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$ExchangeH5GameAwardReq(), data);
    }

    public static ActivityExt$ExchangeH5GameAwardReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$ExchangeH5GameAwardReq().mergeFrom(input);
    }

    @Override
    public ActivityExt$ExchangeH5GameAwardReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 8 is field 1, varint (1 << 3 | 0). The last occurrence wins.
            if (tag == 8) {
                this.id = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
