package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds repeated string field 1 (keys). Each key is written as its own length-delimited entry
 * under tag 10.
 */
public final class RoomExt$GetHotSearchKeyRes extends MessageNano {
    public static volatile RoomExt$GetHotSearchKeyRes[] _emptyArray;
    public String[] keys;

    /**
     * Double-checked lazy creation. The volatile field lets callers that skip the lock still see
     * the finished shared array.
     */
    public static RoomExt$GetHotSearchKeyRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt$GetHotSearchKeyRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomExt$GetHotSearchKeyRes() {
        clear();
    }

    public RoomExt$GetHotSearchKeyRes clear() {
        this.keys = WireFormatNano.EMPTY_STRING_ARRAY;
        // -1 marks the cached serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.keys != null && this.keys.length > 0) {
            int i = 0;
            while (true) {
                String[] strArr = this.keys;
                if (i >= strArr.length) {
                    break;
                }
                String element = strArr[i];
                // Null entries are skipped, so they do not survive a round trip and the array can
                // come back shorter.
                if (element != null) {
                    output.writeString(1, element);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.keys == null || this.keys.length <= 0) {
            return size;
        }
        int i = 0;
        int dataCount = 0;
        int dataSize = 0;
        while (true) {
            String[] strArr = this.keys;
            if (i >= strArr.length) {
                // Each written key adds one tag byte. For {"ab", null, "xyz"}, dataSize is
                // (1+2)+(1+3)=7 and dataCount is 2, so the total is 9.
                return (size + dataSize) + (dataCount * 1);
            }
            String element = strArr[i];
            if (element != null) {
                dataCount++;
                dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
            }
            i++;
        }
    }

    @Override
    public RoomExt$GetHotSearchKeyRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                int i;
                // Counts the run of consecutive tag-10 entries without consuming them. The new
                // keys are appended after any keys already held.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int currentLength = this.keys == null ? 0 : this.keys.length;
                String[] newArray = new String[(currentLength + arrayLength)];
                if (currentLength != 0) {
                    System.arraycopy(this.keys, 0, newArray, 0, currentLength);
                }
                for (i = currentLength; i < newArray.length - 1; i++) {
                    newArray[i] = input.readString();
                    // Consumes the next tag 10 of the run. The last string is read after the loop,
                    // so the tag that follows the run stays for readTag.
                    input.readTag();
                }
                newArray[i] = input.readString();
                this.keys = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static RoomExt$GetHotSearchKeyRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt$GetHotSearchKeyRes(), data);
    }

    public static RoomExt$GetHotSearchKeyRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt$GetHotSearchKeyRes().mergeFrom(input);
    }
}
