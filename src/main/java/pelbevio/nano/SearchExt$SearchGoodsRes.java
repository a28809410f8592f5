package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Page of goods results: goodsData is field 1, nextPageToken is field 2 and more is field 3.
 */
public final class SearchExt$SearchGoodsRes extends MessageNano {
    public static volatile SearchExt$SearchGoodsRes[] _emptyArray;
    public WebExt$MallGoods[] goodsData;
    public boolean more;
    public String nextPageToken;

    public static SearchExt$SearchGoodsRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SearchExt$SearchGoodsRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public SearchExt$SearchGoodsRes() {
        clear();
    }

    public SearchExt$SearchGoodsRes clear() {
        this.goodsData = WebExt$MallGoods.emptyArray();
        this.nextPageToken = "";
        this.more = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Null entries are skipped and an empty list writes nothing. computeSerializedSize follows
        // the same rules.
        if (this.goodsData != null && this.goodsData.length > 0) {
            for (int i = 0; i < this.goodsData.length; i++) {
                WebExt$MallGoods element = this.goodsData[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        // An empty token and a false more are defaults and are not written, so a receiver cannot
        // tell them from absent fields. nextPageToken must be non-null.
        if (!this.nextPageToken.equals("")) {
            output.writeString(2, this.nextPageToken);
        }
        if (this.more) {
            output.writeBool(3, this.more);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.goodsData != null && this.goodsData.length > 0) {
            for (int i = 0; i < this.goodsData.length; i++) {
                WebExt$MallGoods element = this.goodsData[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (!this.nextPageToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.nextPageToken);
        }
        if (this.more) {
            return size + CodedOutputByteBufferNano.computeBoolSize(3, this.more);
        }
        return size;
    }

    @Override
    public SearchExt$SearchGoodsRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // Counts the run of consecutive tag-10 records so the array grows once per run.
                // New goods are appended: 3 held plus a run of 2 gives 5 slots.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i = this.goodsData == null ? 0 : this.goodsData.length;
                WebExt$MallGoods[] newArray = new WebExt$MallGoods[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(this.goodsData, 0, newArray, 0, i);
                }
                while (i < newArray.length - 1) {
                    newArray[i] = new WebExt$MallGoods();
                    input.readMessage(newArray[i]);
                    // Consumes the tag of the next element in the run. The last element skips this
                    // step so the outer loop sees the next field.
                    input.readTag();
                    i++;
                }
                newArray[i] = new WebExt$MallGoods();
                input.readMessage(newArray[i]);
                this.goodsData = newArray;
            } else if (tag == 18) {
                // Tag 18 is field 2, length-delimited. A later token overwrites an earlier one.
                this.nextPageToken = input.readString();
            } else if (tag != 24) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Tag 24 is field 3 with the varint wire type ((3 << 3) | 0).
                this.more = input.readBool();
            }
        }
    }

    public static SearchExt$SearchGoodsRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SearchExt$SearchGoodsRes(), data);
    }

    public static SearchExt$SearchGoodsRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SearchExt$SearchGoodsRes().mergeFrom(input);
    }
}
