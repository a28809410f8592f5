package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request carrying one int32, typeId, as field 1.
 */
public final class ActivityExt$ExchangeTopFamilyPointReq extends MessageNano {
    public static volatile ActivityExt$ExchangeTopFamilyPointReq[] _emptyArray;
    public int typeId;

    public ActivityExt$ExchangeTopFamilyPointReq() {
        clear();
    }

    /**
     * One shared zero-length array. The second null check inside the lock keeps racing threads
     * from both creating it.
     */
    public static ActivityExt$ExchangeTopFamilyPointReq[] emptyArray() {
        if (_emptyArray != null) {
            return _emptyArray;
        }
        synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray != null) {
                return _emptyArray;
            } else {
                _emptyArray = new ActivityExt$ExchangeTopFamilyPointReq[0];
                return _emptyArray;
            }
        }
    }

    public ActivityExt$ExchangeTopFamilyPointReq clear() {
        this.typeId = 0;
        // -1 invalidates the cached size after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Uses the same non-zero test as writeTo. For example, typeId 1 takes 2 bytes (tag and
        // value); a negative typeId takes 11.
        return this.typeId != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(1, this.typeId) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A zero typeId is omitted and reads back as 0.
        if (this.typeId != 0) {
            output.writeInt32(1, this.typeId);
        }
        super.writeTo(output);
    }

    public static ActivityExt$ExchangeTopFamilyPointReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$ExchangeTopFamilyPointReq(), data);
    }

    public static ActivityExt$ExchangeTopFamilyPointReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$ExchangeTopFamilyPointReq().mergeFrom(input);
    }

    @Override
    public ActivityExt$ExchangeTopFamilyPointReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 = field 1 with varint wire type. A repeated field overwrites the earlier
            // value.
            if (tag == 8) {
                this.typeId = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
