package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request carrying a single int32, slotId, as field 1.
 */
public final class ActivityExt$ExchangeActTwoYearAnniversaryAwardReq extends MessageNano {
    public static volatile ActivityExt$ExchangeActTwoYearAnniversaryAwardReq[] _emptyArray;
    public int slotId;

    public ActivityExt$ExchangeActTwoYearAnniversaryAwardReq() {
        clear();
    }

    /**
     * Shared zero-length array, built once. The double-checked null test on the volatile field
     * keeps concurrent first calls from creating two.
     */
    public static ActivityExt$ExchangeActTwoYearAnniversaryAwardReq[] emptyArray() {
        if (_emptyArray != null) {
            return _emptyArray;
        }
        synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray != null) {
                return _emptyArray;
            } else {
                _emptyArray = new ActivityExt$ExchangeActTwoYearAnniversaryAwardReq[0];
                return _emptyArray;
            }
        }
    }

    public ActivityExt$ExchangeActTwoYearAnniversaryAwardReq clear() {
        this.slotId = 0;
        // -1 invalidates any cached size so it is recomputed after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Must use the same non-zero test as writeTo, or the reported size disagrees with the
        // bytes written. For example, slotId 5 takes 1 tag byte and 1 value byte, 2 in total; a
        // negative value takes 10 value bytes, 11 in total.
        return this.slotId != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(1, this.slotId) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Zero is the default and is not written, so a reader gets 0 whether the field was set to
        // 0 or left out.
        if (this.slotId != 0) {
            output.writeInt32(1, this.slotId);
        }
        super.writeTo(output);
    }

    public static ActivityExt$ExchangeActTwoYearAnniversaryAwardReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$ExchangeActTwoYearAnniversaryAwardReq(), data);
    }

    public static ActivityExt$ExchangeActTwoYearAnniversaryAwardReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$ExchangeActTwoYearAnniversaryAwardReq().mergeFrom(input);
    }

    @Override
    public ActivityExt$ExchangeActTwoYearAnniversaryAwardReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with varint wire type (1 << 3 | 0). If the field appears twice, the
            // later value overwrites the earlier one.
            if (tag == 8) {
                this.slotId = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
