package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FamilyExt$LeaveFamilyReq extends MessageNano {
    public static volatile FamilyExt$LeaveFamilyReq[] _emptyArray;
    public long familyId;

    public static FamilyExt$LeaveFamilyReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FamilyExt$LeaveFamilyReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public FamilyExt$LeaveFamilyReq() {
        clear();
    }

    public FamilyExt$LeaveFamilyReq clear() {
        this.familyId = 0;
        this.cachedSize = -1;
        return this;
    }

    public static FamilyExt$LeaveFamilyReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (FamilyExt$LeaveFamilyReq) MessageNano.mergeFrom(new FamilyExt$LeaveFamilyReq(), data);
    }

    public static FamilyExt$LeaveFamilyReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FamilyExt$LeaveFamilyReq().mergeFrom(input);
    }

    @Override
    public FamilyExt$LeaveFamilyReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 8 is field 1 with wire type 0 (1 << 3 | 0), the varint holding familyId.
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    // An int64 is read as a plain varint, not zigzag, so a negative id takes 10
                    // bytes on the wire.
                    this.familyId = input.readInt64();
                }
            } else {
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // 0 is the default and is skipped, so a familyId of 0 cannot be told apart from an unset
        // field.
        if (this.familyId != 0) {
            output.writeInt64(1, this.familyId);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Uses the same condition as writeTo so the computed size matches the written bytes.
        if (this.familyId != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(1, this.familyId);
        }
        return size;
    }
}
