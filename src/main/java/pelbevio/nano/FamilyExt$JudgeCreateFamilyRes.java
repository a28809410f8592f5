package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Has no fields. Parsing reads and discards every field in the input.
 */
public final class FamilyExt$JudgeCreateFamilyRes extends MessageNano {
    public static volatile FamilyExt$JudgeCreateFamilyRes[] _emptyArray;

    public static FamilyExt$JudgeCreateFamilyRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FamilyExt$JudgeCreateFamilyRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public FamilyExt$JudgeCreateFamilyRes() {
        clear();
    }

    /**
     * cachedSize -1 marks the size as not computed, so the next size query recomputes it.
     */
    public FamilyExt$JudgeCreateFamilyRes clear() {
        this.cachedSize = -1;
        return this;
    }

    public static FamilyExt$JudgeCreateFamilyRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (FamilyExt$JudgeCreateFamilyRes) MessageNano.mergeFrom(new FamilyExt$JudgeCreateFamilyRes(), data);
    }

    public static FamilyExt$JudgeCreateFamilyRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FamilyExt$JudgeCreateFamilyRes().mergeFrom(input);
    }

    @Override
    public FamilyExt$JudgeCreateFamilyRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Reads until tag 0 (end of input), or until parseUnknownField returns false on an
        // end-group tag.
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
