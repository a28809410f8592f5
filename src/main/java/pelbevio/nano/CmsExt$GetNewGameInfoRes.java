package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with one repeated message field, gameList, sent as field number 1.
 */
public final class CmsExt$GetNewGameInfoRes extends MessageNano {
    public static volatile CmsExt$GetNewGameInfoRes[] _emptyArray;
    public CmsExt$GameInfo[] gameList;

    /**
     * Lazily creates one shared zero-length array. Double-checked locking on the volatile field
     * ensures only one array is ever stored.
     */
    public static CmsExt$GetNewGameInfoRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CmsExt$GetNewGameInfoRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public CmsExt$GetNewGameInfoRes() {
        clear();
    }

    public CmsExt$GetNewGameInfoRes clear() {
        // Resets to the shared empty array rather than null, so callers can iterate without a null
        // check.
        this.gameList = CmsExt$GameInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameList != null && this.gameList.length > 0) {
            for (int i = 0; i < this.gameList.length; i++) {
                CmsExt$GameInfo element = this.gameList[i];
                // Null entries cost nothing here and are not written. This keeps the size equal to
                // the writeTo output byte for byte.
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gameList != null && this.gameList.length > 0) {
            for (int i = 0; i < this.gameList.length; i++) {
                CmsExt$GameInfo element = this.gameList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    public CmsExt$GetNewGameInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // The run of consecutive tag-10 entries decides the growth. For example, with 1
                // game already present and 4 entries in the run, the array becomes length 5 and
                // indices 1 through 4 are filled.
                int i = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i2 = this.gameList == null ? 0 : this.gameList.length;
                CmsExt$GameInfo[] iArr = new CmsExt$GameInfo[(i2 + i)];
                if (i2 != 0) {
                    // Existing games are copied first, so repeated merges accumulate entries in
                    // order.
                    System.arraycopy(this.gameList, 0, iArr, 0, i2);
                }
                while (i2 < iArr.length - 1) {
                    iArr[i2] = new CmsExt$GameInfo();
                    input.readMessage(iArr[i2]);
                    // Reads past the tag of the following entry in the same run. Skipping this
                    // would make the next readMessage start on a tag byte.
                    input.readTag();
                    i2++;
                }
                iArr[i2] = new CmsExt$GameInfo();
                // The final entry does not consume a following tag, leaving it for the outer loop.
                input.readMessage(iArr[i2]);
                this.gameList = iArr;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static CmsExt$GetNewGameInfoRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CmsExt$GetNewGameInfoRes().mergeFrom(input);
    }

    public static CmsExt$GetNewGameInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CmsExt$GetNewGameInfoRes(), data);
    }
}
