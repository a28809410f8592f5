package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with two int32 fields: equipmentId (field 1) and equipmentType (field 2).
 */
public final class ActivityExt$ExchangeAvatarPkEquipmentReq extends MessageNano {
    public static volatile ActivityExt$ExchangeAvatarPkEquipmentReq[] _emptyArray;
    public int equipmentId;
    public int equipmentType;

    public ActivityExt$ExchangeAvatarPkEquipmentReq() {
        clear();
    }

    /**
     * Lazily built shared zero-length array. The double check on the volatile field avoids
     * creating two under concurrent first calls.
     */
    public static ActivityExt$ExchangeAvatarPkEquipmentReq[] emptyArray() {
        if (_emptyArray != null) {
            return _emptyArray;
        }
        synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray != null) {
                return _emptyArray;
            } else {
                _emptyArray = new ActivityExt$ExchangeAvatarPkEquipmentReq[0];
                return _emptyArray;
            }
        }
    }

    public ActivityExt$ExchangeAvatarPkEquipmentReq clear() {
        this.equipmentId = 0;
        this.equipmentType = 0;
        // -1 ensures the size is recomputed after both fields are reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each field counts only when non-zero, matching writeTo exactly. For example, equipmentId
        // 1 and equipmentType 2 give 2 bytes each, 4 in total; both zero gives 0 bytes.
        if (this.equipmentId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.equipmentId);
        }
        return this.equipmentType != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(2, this.equipmentType) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in field-number order, and zero values are left out.
        if (this.equipmentId != 0) {
            output.writeInt32(1, this.equipmentId);
        }
        if (this.equipmentType != 0) {
            output.writeInt32(2, this.equipmentType);
        }
        super.writeTo(output);
    }

    public static ActivityExt$ExchangeAvatarPkEquipmentReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$ExchangeAvatarPkEquipmentReq(), data);
    }

    public static ActivityExt$ExchangeAvatarPkEquipmentReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$ExchangeAvatarPkEquipmentReq().mergeFrom(input);
    }

    @Override
    public ActivityExt$ExchangeAvatarPkEquipmentReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 and tag 16 is field 2 (2 << 3 | 0), both varint. Repeats overwrite
            // earlier values.
            if (tag == 8) {
                this.equipmentId = input.readInt32();
            } else if (tag == 16) {
                this.equipmentType = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
