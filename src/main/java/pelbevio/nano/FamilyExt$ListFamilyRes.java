package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FamilyExt$ListFamilyRes extends MessageNano {
    public static volatile FamilyExt$ListFamilyRes[] _emptyArray;
    public FamilyExt$FamilyInfo[] familyList;
    public int total;

    public static FamilyExt$ListFamilyRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FamilyExt$ListFamilyRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public FamilyExt$ListFamilyRes() {
        clear();
    }

    public FamilyExt$ListFamilyRes clear() {
        this.familyList = FamilyExt$FamilyInfo.emptyArray();
        this.total = 0;
        this.cachedSize = -1;
        return this;
    }

    public static FamilyExt$ListFamilyRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (FamilyExt$ListFamilyRes) MessageNano.mergeFrom(new FamilyExt$ListFamilyRes(), data);
    }

    public static FamilyExt$ListFamilyRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FamilyExt$ListFamilyRes().mergeFrom(input);
    }

    @Override
    public FamilyExt$ListFamilyRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 10 is field 1 (familyList, length-delimited messages) and tag 16 is field 2
                // (total, a varint).
                if (tag != 10) {
                    if (tag != 16) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                    } else {
                        this.total = input.readInt32();
                    }
                } else {
                    // Counts the consecutive field-1 tags starting with the one just read, then
                    // rewinds, so the array is sized once per run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.familyList == null ? 0 : this.familyList.length;
                    // Appends to existing entries instead of replacing them. With 2 entries
                    // present and a run of 3, the new array holds 5 and slots 2 to 4 are filled.
                    FamilyExt$FamilyInfo[] newArray = new FamilyExt$FamilyInfo[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.familyList, 0, newArray, 0, i);
                    }
                    // Every element but the last is followed by reading the next tag, which is the
                    // next field-1 tag of the run. The last is read without it, so the outer loop
                    // reads the tag that ends the run.
                    while (i < newArray.length - 1) {
                        newArray[i] = new FamilyExt$FamilyInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new FamilyExt$FamilyInfo();
                    input.readMessage(newArray[i]);
                    this.familyList = newArray;
                }
            } else {
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Null entries are skipped, so they vanish on a round trip. computeSerializedSize skips
        // them the same way to keep the size in step.
        if (this.familyList != null && this.familyList.length > 0) {
            for (int i = 0; i < this.familyList.length; i++) {
                FamilyExt$FamilyInfo element = this.familyList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.total != 0) {
            output.writeInt32(2, this.total);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.familyList != null && this.familyList.length > 0) {
            for (int i = 0; i < this.familyList.length; i++) {
                FamilyExt$FamilyInfo element = this.familyList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.total != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(2, this.total);
        }
        return size;
    }
}
