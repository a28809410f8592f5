package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserExt$RandPlayerNameRes extends MessageNano {
    public static volatile UserExt$RandPlayerNameRes[] _emptyArray;
    /**
     * Repeated string field 1. clear() sets it to the shared empty array, not null.
     */
    public String[] randNames;

    public static UserExt$RandPlayerNameRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt$RandPlayerNameRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserExt$RandPlayerNameRes() {
        clear();
    }

    public UserExt$RandPlayerNameRes clear() {
        this.randNames = WireFormatNano.EMPTY_STRING_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        String[] names = this.randNames;
        // A null array and null elements are skipped, so only non-null names reach the wire.
        if (names != null && names.length > 0) {
            int i = 0;
            while (true) {
                String[] currentNames = this.randNames;
                if (i >= currentNames.length) {
                    break;
                }
                String str = currentNames[i];
                if (str != null) {
                    codedOutputByteBufferNano.writeString(1, str);
                }
                i++;
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        String[] names = this.randNames;
        if (names == null || names.length <= 0) {
            return computeSerializedSize;
        }
        int i = 0;
        // For the names "ab" and "c", dataSize is 3 + 2 = 5 (a length byte plus the bytes), and
        // count is 2, giving 7.
        int dataSize = 0;
        int count = 0;
        while (true) {
            String[] currentNames = this.randNames;
            if (i >= currentNames.length) {
                // one tag byte per non-null element
                return computeSerializedSize + dataSize + count;
            }
            String str = currentNames[i];
            if (str != null) {
                count++;
                dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(str);
            }
            i++;
        }
    }

    public UserExt$RandPlayerNameRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 10 is field 1 with length-delimited wire type ((1 << 3) | 2).
            if (readTag == 10) {
                // Counts the consecutive tag-10 entries ahead, including the one just read,
                // without consuming them, so the array is sized once.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                String[] oldNames = this.randNames;
                int length = oldNames == null ? 0 : oldNames.length;
                // New names are appended after those already held, so merging twice concatenates
                // the lists.
                String[] newNames = new String[(repeatedFieldArrayLength + length)];
                if (length != 0) {
                    System.arraycopy(oldNames, 0, newNames, 0, length);
                }
                // Each element but the last is followed by another tag 10, which is consumed here.
                // The tag after the last element is left for the outer loop.
                while (length < newNames.length - 1) {
                    newNames[length] = codedInputByteBufferNano.readString();
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                newNames[length] = codedInputByteBufferNano.readString();
                this.randNames = newNames;
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public static UserExt$RandPlayerNameRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt$RandPlayerNameRes(), data);
    }

    public static UserExt$RandPlayerNameRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new UserExt$RandPlayerNameRes().mergeFrom(codedInputByteBufferNano);
    }
}
