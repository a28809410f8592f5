package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Has no fields. Unknown fields in the input are skipped and not stored, so re-serializing carries
 * none of them.
 */
public final class FamilyExt$LeaveFamilyRes extends MessageNano {
    public static volatile FamilyExt$LeaveFamilyRes[] _emptyArray;

    public static FamilyExt$LeaveFamilyRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FamilyExt$LeaveFamilyRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public FamilyExt$LeaveFamilyRes() {
        clear();
    }

    /**
     * Resetting cachedSize to -1 forces a recompute on the next size query.
     */
    public FamilyExt$LeaveFamilyRes clear() {
        this.cachedSize = -1;
        return this;
    }

    public static FamilyExt$LeaveFamilyRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (FamilyExt$LeaveFamilyRes) MessageNano.mergeFrom(new FamilyExt$LeaveFamilyRes(), data);
    }

    public static FamilyExt$LeaveFamilyRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FamilyExt$LeaveFamilyRes().mergeFrom(input);
    }

    @Override
    public FamilyExt$LeaveFamilyRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Tag 0 signals end of input. A false from parseUnknownField on an end-group tag also
        // stops the loop.
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            } else {
                break;
            }
        }
        return this;
    }
}
