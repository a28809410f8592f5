package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with one repeated message field, familyList, as field 1.
 */
public final class SearchExt$SearchFamilyRes extends MessageNano {
    public static volatile SearchExt$SearchFamilyRes[] _emptyArray;
    public SearchExt$Family[] familyList;

    public static SearchExt$SearchFamilyRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SearchExt$SearchFamilyRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public SearchExt$SearchFamilyRes() {
        clear();
    }

    public SearchExt$SearchFamilyRes clear() {
        this.familyList = SearchExt$Family.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Null entries are skipped and an empty list writes nothing.
        if (this.familyList != null && this.familyList.length > 0) {
            for (int i = 0; i < this.familyList.length; i++) {
                SearchExt$Family element = this.familyList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Uses the same skip rules as writeTo, so the computed size equals the bytes written.
        if (this.familyList == null || this.familyList.length <= 0) {
            return size;
        }
        for (int i = 0; i < this.familyList.length; i++) {
            SearchExt$Family element = this.familyList[i];
            if (element != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, element);
            }
        }
        return size;
    }

    @Override
    public SearchExt$SearchFamilyRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Tag 10 is field 1, length-delimited. The count covers the run of consecutive
                // tag-10 records, so the array is resized once per run. New entries are appended
                // after existing ones: 1 held plus a run of 2 gives 3 slots.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i = this.familyList == null ? 0 : this.familyList.length;
                SearchExt$Family[] newArray = new SearchExt$Family[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(this.familyList, 0, newArray, 0, i);
                }
                while (i < newArray.length - 1) {
                    newArray[i] = new SearchExt$Family();
                    input.readMessage(newArray[i]);
                    // Consumes the tag of the next element in the run. The final element skips
                    // this step so the outer loop reads the tag that follows.
                    input.readTag();
                    i++;
                }
                newArray[i] = new SearchExt$Family();
                input.readMessage(newArray[i]);
                this.familyList = newArray;
            }
        }
    }

    /**
     * The byte-array overload reports malformed input as InvalidProtocolBufferNanoException. The
     * stream overload passes IOException through.
     */
    public static SearchExt$SearchFamilyRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SearchExt$SearchFamilyRes(), data);
    }

    public static SearchExt$SearchFamilyRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SearchExt$SearchFamilyRes().mergeFrom(input);
    }
}
