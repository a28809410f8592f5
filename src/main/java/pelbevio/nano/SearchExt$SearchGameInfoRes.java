package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with one repeated message field, gameList, as field 1.
 */
public final class SearchExt$SearchGameInfoRes extends MessageNano {
    public static volatile SearchExt$SearchGameInfoRes[] _emptyArray;
    public Common$GameSimpleNode[] gameList;

    public static SearchExt$SearchGameInfoRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SearchExt$SearchGameInfoRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public SearchExt$SearchGameInfoRes() {
        clear();
    }

    public SearchExt$SearchGameInfoRes clear() {
        this.gameList = Common$GameSimpleNode.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Null entries are skipped and an empty list writes nothing.
        if (this.gameList != null && this.gameList.length > 0) {
            for (int i = 0; i < this.gameList.length; i++) {
                Common$GameSimpleNode element = this.gameList[i];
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
        if (this.gameList == null || this.gameList.length <= 0) {
            return size;
        }
        for (int i = 0; i < this.gameList.length; i++) {
            Common$GameSimpleNode element = this.gameList[i];
            if (element != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, element);
            }
        }
        return size;
    }

    @Override
    public SearchExt$SearchGameInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // tag-10 records, and entries are appended after any already held. An empty list
                // plus a run of 4 gives 4 slots filled at 0 through 3.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i = this.gameList == null ? 0 : this.gameList.length;
                Common$GameSimpleNode[] newArray = new Common$GameSimpleNode[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(this.gameList, 0, newArray, 0, i);
                }
                while (i < newArray.length - 1) {
                    newArray[i] = new Common$GameSimpleNode();
                    input.readMessage(newArray[i]);
                    // Consumes the repeated tag before the next element. The last element is read
                    // without this step, so the outer loop reads the following tag.
                    input.readTag();
                    i++;
                }
                newArray[i] = new Common$GameSimpleNode();
                input.readMessage(newArray[i]);
                this.gameList = newArray;
            }
        }
    }

    public static SearchExt$SearchGameInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SearchExt$SearchGameInfoRes(), data);
    }

    public static SearchExt$SearchGameInfoRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SearchExt$SearchGameInfoRes().mergeFrom(input);
    }
}
