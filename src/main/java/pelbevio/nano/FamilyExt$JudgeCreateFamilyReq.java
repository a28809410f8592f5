package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FamilyExt$JudgeCreateFamilyReq extends MessageNano {
    public static volatile FamilyExt$JudgeCreateFamilyReq[] _emptyArray;
    public String name;

    public static FamilyExt$JudgeCreateFamilyReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FamilyExt$JudgeCreateFamilyReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public FamilyExt$JudgeCreateFamilyReq() {
        clear();
    }

    public FamilyExt$JudgeCreateFamilyReq clear() {
        this.name = "";
        this.cachedSize = -1;
        return this;
    }

    public static FamilyExt$JudgeCreateFamilyReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (FamilyExt$JudgeCreateFamilyReq) MessageNano.mergeFrom(new FamilyExt$JudgeCreateFamilyReq(), data);
    }

    public static FamilyExt$JudgeCreateFamilyReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FamilyExt$JudgeCreateFamilyReq().mergeFrom(input);
    }

    @Override
    public FamilyExt$JudgeCreateFamilyReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the length-delimited name
                // string. Any other tag is skipped.
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    // A repeated field 1 overwrites rather than appends, so the last occurrence
                    // wins.
                    this.name = input.readString();
                }
            } else {
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The empty string is the default and is never written, so "" and an unset name look the
        // same to the reader. name must not be null because equals is called on it.
        if (!this.name.equals("")) {
            output.writeString(1, this.name);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Must use the same test as writeTo, or the cached size disagrees with the bytes actually
        // written.
        if (!this.name.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(1, this.name);
        }
        return size;
    }
}
