package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with a repeated version list (field 1) and a total count (field 2).
 */
public final class ReportDataExt$VersionListRes extends MessageNano {
    public static volatile ReportDataExt$VersionListRes[] _emptyArray;
    public int total;
    public Common$Version[] versionList;

    public static ReportDataExt$VersionListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReportDataExt$VersionListRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReportDataExt$VersionListRes() {
        clear();
    }

    public ReportDataExt$VersionListRes clear() {
        // Starts as the shared empty array rather than null, so length checks work without a new
        // allocation per message.
        this.versionList = Common$Version.emptyArray();
        this.total = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Null elements are skipped both here and in the size, so the number of entries written
        // can be less than the array length.
        if (this.versionList != null && this.versionList.length > 0) {
            for (int i = 0; i < this.versionList.length; i++) {
                Common$Version element = this.versionList[i];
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
        if (this.versionList != null && this.versionList.length > 0) {
            int i = 0;
            while (i < this.versionList.length) {
                Common$Version element = this.versionList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
                i++;
            }
        }
        if (this.total != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(2, this.total);
        }
        return size;
    }

    @Override
    public ReportDataExt$VersionListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 10) {
                    // Counts how many consecutive field-1 entries follow, starting with the one
                    // whose tag was just read. The input position is restored afterwards.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // New entries are appended after any already parsed. For example, 2 existing
                    // plus 3 read gives an array of 5.
                    int i = this.versionList == null ? 0 : this.versionList.length;
                    Common$Version[] newArray = new Common$Version[(i + length)];
                    if (i != 0) {
                        System.arraycopy(this.versionList, 0, newArray, 0, i);
                    }
                    // Every element but the last is followed by the tag of the next one
                    while (i < newArray.length - 1) {
                        newArray[i] = new Common$Version();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    // The last element is read without consuming a following tag. The outer loop
                    // reads that next tag.
                    newArray[i] = new Common$Version();
                    input.readMessage(newArray[i]);
                    this.versionList = newArray;
                } else if (tag == 16) {
                    // 16 = field 2 varint, holding the total count.
                    this.total = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public static ReportDataExt$VersionListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReportDataExt$VersionListRes(), data);
    }

    public static ReportDataExt$VersionListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReportDataExt$VersionListRes().mergeFrom(input);
    }
}
