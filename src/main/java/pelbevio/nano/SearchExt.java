/*
 * Holds protobuf-nano request and response messages for searches. Requests carry a search string
 * plus optional ids, type codes or a page token; responses carry lists of nested messages from the
 * Common, WebExt and StoreExt classes. Every class follows one cycle: clear() sets defaults and
 * marks the size cache stale, and writeTo emits non-default fields in field-number order.
 * computeSerializedSize must add exactly those bytes so that length prefixes of nested messages
 * match. mergeFrom loops over tags until input ends, appending to repeated fields, overwriting
 * scalars and skipping unknown fields without keeping them.
 */
package pelbevio.nano;

import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Map;
import java.util.Arrays;

/**
 * Holder for the nested message classes; the private constructor keeps it from being instantiated.
 */
public final class SearchExt {
    private SearchExt() {}

/**
 * Response with two repeated message lists: community entries as field 1 and library community
 * entries as field 2.
 */
public static final class SearchCommunityRes extends MessageNano {
    public static volatile SearchExt.SearchCommunityRes[] _emptyArray;
    public Common.SearchCommunityData[] communityList;
    public WebExt.GameLibraryCommunity[] webCommunitySearchList;

    /**
     * Lazily creates one shared zero-length array under InternalNano's lock. The recheck inside
     * the lock stops two threads that both saw null from each allocating.
     */
    public static SearchExt.SearchCommunityRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SearchExt.SearchCommunityRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public SearchCommunityRes() {
        clear();
    }

    public SearchExt.SearchCommunityRes clear() {
        // Lists default to their element types' shared empty arrays rather than null, so a fresh
        // object serializes to no bytes and callers can read length without a null check.
        this.communityList = Common.SearchCommunityData.emptyArray();
        this.webCommunitySearchList = WebExt.GameLibraryCommunity.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Null arrays and null entries are skipped rather than failing. Each non-null element
        // becomes its own field-1 record (tag 10, length, message bytes), not one packed block, so
        // three entries give three records.
        if (this.communityList != null && this.communityList.length > 0) {
            for (int i = 0; i < this.communityList.length; i++) {
                Common.SearchCommunityData element = this.communityList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        // Field 2 records are written after every field-1 record, keeping field-number order.
        if (this.webCommunitySearchList != null && this.webCommunitySearchList.length > 0) {
            for (int i2 = 0; i2 < this.webCommunitySearchList.length; i2++) {
                WebExt.GameLibraryCommunity element2 = this.webCommunitySearchList[i2];
                if (element2 != null) {
                    output.writeMessage(2, element2);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Adds the same records writeTo emits. computeMessageSize covers the tag, the length
        // varint and the element's own size, so a nested size error shows up in the outer prefix
        // too.
        int size = super.computeSerializedSize();
        if (this.communityList != null && this.communityList.length > 0) {
            for (int i = 0; i < this.communityList.length; i++) {
                Common.SearchCommunityData element = this.communityList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        // A null or empty second list returns early with the same total the loop would produce.
        if (this.webCommunitySearchList == null || this.webCommunitySearchList.length <= 0) {
            return size;
        }
        for (int i2 = 0; i2 < this.webCommunitySearchList.length; i2++) {
            WebExt.GameLibraryCommunity element2 = this.webCommunitySearchList[i2];
            if (element2 != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, element2);
            }
        }
        return size;
    }

    @Override
    public SearchExt.SearchCommunityRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is (field 1 << 3) | wire type 2, a length-delimited record.
            if (tag == 10) {
                // getRepeatedFieldArrayLength looks ahead, counts this tag plus any run of the
                // same tag right after it, and rewinds, so one allocation covers the whole run.
                // Example: with 2 entries already held and 3 consecutive tag-10 records, the array
                // has 5 slots. Indices 2 and 3 are read in the loop and index 4 after it.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i = this.communityList == null ? 0 : this.communityList.length;
                // Existing entries are copied to the front first, so a merge appends to the list
                // instead of replacing it.
                Common.SearchCommunityData[] newArray = new Common.SearchCommunityData[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(this.communityList, 0, newArray, 0, i);
                }
                // Each pass reads one message and then consumes the next tag, which the look-ahead
                // count guarantees is another tag 10. The last element is read after the loop, so
                // the tag that follows the run is left for the outer readTag.
                while (i < newArray.length - 1) {
                    // Each slot gets a fresh instance. readMessage reads the length prefix and
                    // merges exactly that many bytes into it.
                    newArray[i] = new Common.SearchCommunityData();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new Common.SearchCommunityData();
                input.readMessage(newArray[i]);
                // The field is replaced only after every element has been read, so an exception
                // part way leaves the old list in place.
                this.communityList = newArray;
            } else if (tag != 18) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Same look-ahead, copy and append sequence as field 1, applied to the second
                // list.
                int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                int i2 = this.webCommunitySearchList == null ? 0 : this.webCommunitySearchList.length;
                WebExt.GameLibraryCommunity[] newArray2 = new WebExt.GameLibraryCommunity[(i2 + arrayLength2)];
                if (i2 != 0) {
                    System.arraycopy(this.webCommunitySearchList, 0, newArray2, 0, i2);
                }
                while (i2 < newArray2.length - 1) {
                    newArray2[i2] = new WebExt.GameLibraryCommunity();
                    input.readMessage(newArray2[i2]);
                    input.readTag();
                    i2++;
                }
                newArray2[i2] = new WebExt.GameLibraryCommunity();
                input.readMessage(newArray2[i2]);
                this.webCommunitySearchList = newArray2;
            }
        }
    }

    public static SearchExt.SearchCommunityRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SearchExt.SearchCommunityRes(), data);
    }

    public static SearchExt.SearchCommunityRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SearchExt.SearchCommunityRes().mergeFrom(input);
    }
}

/**
 * Request with a single string field 1.
 */
public static final class SearchFamilyReq extends MessageNano {
    public static volatile SearchExt.SearchFamilyReq[] _emptyArray;
    public String searchMsg;

    public static SearchExt.SearchFamilyReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SearchExt.SearchFamilyReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SearchFamilyReq() {
        clear();
    }

    public SearchExt.SearchFamilyReq clear() {
        // The empty string is the default. The field must hold a non-null String because writeTo
        // and computeSerializedSize call equals on it.
        this.searchMsg = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // An empty searchMsg is not written, so sending "" and sending nothing are the same bytes.
        if (!this.searchMsg.equals("")) {
            output.writeString(1, this.searchMsg);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.searchMsg.equals("")) {
            // A string costs its tag, a length varint and its UTF-8 bytes. For example, "abc" in
            // field 1 costs 1 + 1 + 3 = 5 bytes.
            return size + CodedOutputByteBufferNano.computeStringSize(1, this.searchMsg);
        }
        return size;
    }

    @Override
    public SearchExt.SearchFamilyReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 (field 1, length-delimited) is the only field read; a later occurrence
            // replaces the earlier string.
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.searchMsg = input.readString();
            }
        }
    }

    public static SearchExt.SearchFamilyReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SearchExt.SearchFamilyReq(), data);
    }

    public static SearchExt.SearchFamilyReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SearchExt.SearchFamilyReq().mergeFrom(input);
    }
}

/**
 * Response with a repeated list of Family messages as field 1.
 */
public static final class SearchFamilyRes extends MessageNano {
    public static volatile SearchExt.SearchFamilyRes[] _emptyArray;
    public SearchExt.Family[] familyList;

    public static SearchExt.SearchFamilyRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SearchExt.SearchFamilyRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public SearchFamilyRes() {
        clear();
    }

    public SearchExt.SearchFamilyRes clear() {
        // Starts from the shared empty Family array, so the array itself is never modified and
        // merges always allocate a new one.
        this.familyList = SearchExt.Family.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each non-null Family is written as its own tag-10 record. Family has no fields of its
        // own, so each entry is a tag with a zero length.
        if (this.familyList != null && this.familyList.length > 0) {
            for (int i = 0; i < this.familyList.length; i++) {
                SearchExt.Family element = this.familyList[i];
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
        // A null or empty list returns early with the base size, which matches writeTo writing
        // nothing for it.
        if (this.familyList == null || this.familyList.length <= 0) {
            return size;
        }
        for (int i = 0; i < this.familyList.length; i++) {
            SearchExt.Family element = this.familyList[i];
            if (element != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, element);
            }
        }
        return size;
    }

    @Override
    public SearchExt.SearchFamilyRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Counts the run of tag-10 records ahead and grows the array once by that many.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i = this.familyList == null ? 0 : this.familyList.length;
                SearchExt.Family[] newArray = new SearchExt.Family[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(this.familyList, 0, newArray, 0, i);
                }
                // The loop reads all but the last entry and consumes the tag between entries; the
                // last one is read after it, leaving the following tag unread.
                while (i < newArray.length - 1) {
                    newArray[i] = new SearchExt.Family();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new SearchExt.Family();
                input.readMessage(newArray[i]);
                // Assigned only after all reads finish, so an exception in between leaves
                // familyList as it was.
                this.familyList = newArray;
            }
        }
    }

    public static SearchExt.SearchFamilyRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SearchExt.SearchFamilyRes(), data);
    }

    public static SearchExt.SearchFamilyRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SearchExt.SearchFamilyRes().mergeFrom(input);
    }
}

/**
 * Request with a search string as field 1 and a small int clientPos as field 2.
 */
public static final class SearchGameInfoReq extends MessageNano {
    public static volatile SearchExt.SearchGameInfoReq[] _emptyArray;
    public int clientPos;
    public String searchMsg;

    public static SearchExt.SearchGameInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SearchExt.SearchGameInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SearchGameInfoReq() {
        clear();
    }

    /**
     * Field assignment order here does not matter; each field is set independently.
     */
    public SearchExt.SearchGameInfoReq clear() {
        this.searchMsg = "";
        this.clientPos = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.searchMsg.equals("")) {
            output.writeString(1, this.searchMsg);
        }
        // Any non-zero clientPos is written, including values outside 0 to 4 that mergeFrom drops
        // when reading them back.
        if (this.clientPos != 0) {
            output.writeInt32(2, this.clientPos);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.searchMsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.searchMsg);
        }
        if (this.clientPos != 0) {
            // Returns at once when clientPos adds bytes, giving the same total as adding and
            // falling through.
            return size + CodedOutputByteBufferNano.computeInt32Size(2, this.clientPos);
        }
        return size;
    }

    @Override
    public SearchExt.SearchGameInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                // Tag 16 is field 2 as a varint; tags other than 10 and 16 are skipped.
                if (tag != 16) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // clientPos is kept only when the value read is 0 to 4. Any other value is
                    // consumed and discarded, leaving clientPos as it was, which is 0 for a
                    // freshly parsed object. For example, a wire value of 7 leaves it at 0, while
                    // 3 sets it to 3.
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            this.clientPos = value;
                            break;
                        default:
                            break;
                    }
                }
            } else {
                // Tag 10 replaces searchMsg with the string read.
                this.searchMsg = input.readString();
            }
        }
    }

    public static SearchExt.SearchGameInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SearchExt.SearchGameInfoReq(), data);
    }

    public static SearchExt.SearchGameInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SearchExt.SearchGameInfoReq().mergeFrom(input);
    }
}

/**
 * Response with a repeated list of game entries as field 1.
 */
public static final class SearchGameInfoRes extends MessageNano {
    public static volatile SearchExt.SearchGameInfoRes[] _emptyArray;
    public Common.GameSimpleNode[] gameList;

    public static SearchExt.SearchGameInfoRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SearchExt.SearchGameInfoRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public SearchGameInfoRes() {
        clear();
    }

    public SearchExt.SearchGameInfoRes clear() {
        this.gameList = Common.GameSimpleNode.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gameList != null && this.gameList.length > 0) {
            for (int i = 0; i < this.gameList.length; i++) {
                Common.GameSimpleNode element = this.gameList[i];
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
        // A null or empty list skips the loop and returns the base size.
        if (this.gameList == null || this.gameList.length <= 0) {
            return size;
        }
        for (int i = 0; i < this.gameList.length; i++) {
            Common.GameSimpleNode element = this.gameList[i];
            if (element != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, element);
            }
        }
        return size;
    }

    @Override
    public SearchExt.SearchGameInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Counts the tag-10 run ahead so one new array holds the old entries plus every
                // record in the run.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i = this.gameList == null ? 0 : this.gameList.length;
                Common.GameSimpleNode[] newArray = new Common.GameSimpleNode[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(this.gameList, 0, newArray, 0, i);
                }
                while (i < newArray.length - 1) {
                    // A new element is created per slot before reading, so parsed entries never
                    // share state with each other.
                    newArray[i] = new Common.GameSimpleNode();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new Common.GameSimpleNode();
                input.readMessage(newArray[i]);
                this.gameList = newArray;
            }
        }
    }

    public static SearchExt.SearchGameInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SearchExt.SearchGameInfoRes(), data);
    }

    public static SearchExt.SearchGameInfoRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SearchExt.SearchGameInfoRes().mergeFrom(input);
    }
}

/**
 * Response with a goods list as field 1, a next-page token as field 2 and a boolean more flag as
 * field 3.
 */
public static final class SearchGoodsRes extends MessageNano {
    public static volatile SearchExt.SearchGoodsRes[] _emptyArray;
    public WebExt.MallGoods[] goodsData;
    public boolean more;
    public String nextPageToken;

    public static SearchExt.SearchGoodsRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SearchExt.SearchGoodsRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public SearchGoodsRes() {
        clear();
    }

    public SearchExt.SearchGoodsRes clear() {
        this.goodsData = WebExt.MallGoods.emptyArray();
        // The token defaults to "" and more to false, so a cleared object writes no bytes.
        this.nextPageToken = "";
        this.more = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.goodsData != null && this.goodsData.length > 0) {
            for (int i = 0; i < this.goodsData.length; i++) {
                WebExt.MallGoods element = this.goodsData[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        // An empty token is omitted, so an empty token and no token look the same to the reader.
        if (!this.nextPageToken.equals("")) {
            output.writeString(2, this.nextPageToken);
        }
        // false is the default and is omitted. A true value in field 3 costs 2 bytes: the tag and
        // one byte for the value.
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
                WebExt.MallGoods element = this.goodsData[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (!this.nextPageToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.nextPageToken);
        }
        if (this.more) {
            // Returns straight away when more is true, with the same total as adding and falling
            // through.
            return size + CodedOutputByteBufferNano.computeBoolSize(3, this.more);
        }
        return size;
    }

    @Override
    public SearchExt.SearchGoodsRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // Goods records append to any already held, in wire order.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i = this.goodsData == null ? 0 : this.goodsData.length;
                WebExt.MallGoods[] newArray = new WebExt.MallGoods[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(this.goodsData, 0, newArray, 0, i);
                }
                while (i < newArray.length - 1) {
                    newArray[i] = new WebExt.MallGoods();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new WebExt.MallGoods();
                input.readMessage(newArray[i]);
                this.goodsData = newArray;
            } else if (tag == 18) {
                // Tag 18 is field 2; a later token replaces an earlier one.
                this.nextPageToken = input.readString();
            } else if (tag != 24) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // readBool treats any non-zero varint as true.
                this.more = input.readBool();
            }
        }
    }

    public static SearchExt.SearchGoodsRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SearchExt.SearchGoodsRes(), data);
    }

    public static SearchExt.SearchGoodsRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SearchExt.SearchGoodsRes().mergeFrom(input);
    }
}

/**
 * Message with no fields of its own. It writes nothing, and its parser skips every field it meets,
 * so any well-formed bytes parse into an empty object.
 */
public static final class Family extends MessageNano {
    public static volatile SearchExt.Family[] _emptyArray;

    public static SearchExt.Family[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SearchExt.Family[0];
                }
            }
        }
        return _emptyArray;
    }

    public Family() {
        clear();
    }

    public SearchExt.Family clear() {
        // Resets only the size cache, since there are no fields to clear.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // With no fields, the size is just the base-class size.
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public SearchExt.Family mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Every non-zero tag is skipped. The loop ends on tag 0 or when parseUnknownField
            // reports a closing group tag.
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static SearchExt.Family parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SearchExt.Family(), data);
    }

    public static SearchExt.Family parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SearchExt.Family().mergeFrom(input);
    }
}

/**
 * Request with a 64-bit chat room id (field 1), a 32-bit community id (field 2), a search string
 * (field 3) and a 32-bit search type (field 4).
 */
public static final class SearchChatRoomMembersReq extends MessageNano {
    public static volatile SearchExt.SearchChatRoomMembersReq[] _emptyArray;
    public long chatRoomId;
    public int communityId;
    public String searchMsg;
    public int searchType;

    public static SearchExt.SearchChatRoomMembersReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SearchExt.SearchChatRoomMembersReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SearchChatRoomMembersReq() {
        clear();
    }

    public SearchExt.SearchChatRoomMembersReq clear() {
        // Every field returns to its default here, so a reused object cannot carry old values into
        // the next write.
        this.chatRoomId = 0L;
        this.communityId = 0;
        this.searchMsg = "";
        this.searchType = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Zero ids are omitted; a reader cannot tell a zero id from an absent one.
        if (this.chatRoomId != 0L) {
            output.writeInt64(1, this.chatRoomId);
        }
        if (this.communityId != 0) {
            output.writeInt32(2, this.communityId);
        }
        // searchMsg must be non-null here because equals is called on it.
        if (!this.searchMsg.equals("")) {
            output.writeString(3, this.searchMsg);
        }
        if (this.searchType != 0) {
            output.writeInt32(4, this.searchType);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Mirrors writeTo field for field; an int64 field with a small positive value such as 5
        // costs 2 bytes.
        int size = super.computeSerializedSize();
        if (this.chatRoomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.chatRoomId);
        }
        if (this.communityId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.communityId);
        }
        if (!this.searchMsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.searchMsg);
        }
        if (this.searchType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.searchType);
        }
        return size;
    }

    @Override
    public SearchExt.SearchChatRoomMembersReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // The default label sits before the numbered cases, but Java matches case labels by
            // value, so tags 8, 16, 26 and 32 still reach their own branches.
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.chatRoomId = input.readInt64();
                    break;
                }
                case 16: {
                    this.communityId = input.readInt32();
                    break;
                }
                // Tag 26 is field 3, length-delimited; tag 32 is field 4 as a varint.
                case 26: {
                    this.searchMsg = input.readString();
                    break;
                }
                case 32: {
                    this.searchType = input.readInt32();
                    break;
                }
            }
        }
    }

    public static SearchExt.SearchChatRoomMembersReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SearchExt.SearchChatRoomMembersReq(), data);
    }

    public static SearchExt.SearchChatRoomMembersReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SearchExt.SearchChatRoomMembersReq().mergeFrom(input);
    }
}


/**
 * Response with a repeated list of joined members as field 1.
 */
public static final class SearchChatRoomMembersRes extends MessageNano {
    public static volatile SearchExt.SearchChatRoomMembersRes[] _emptyArray;
    public Common.CommunityJoinedMember[] members;

    public static SearchExt.SearchChatRoomMembersRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SearchExt.SearchChatRoomMembersRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public SearchChatRoomMembersRes() {
        clear();
    }

    public SearchExt.SearchChatRoomMembersRes clear() {
        this.members = Common.CommunityJoinedMember.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each non-null member becomes its own tag-10 record, and null entries are skipped.
        if (this.members != null && this.members.length > 0) {
            for (int i = 0; i < this.members.length; i++) {
                Common.CommunityJoinedMember element = this.members[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.members != null && this.members.length > 0) {
            for (int i = 0; i < this.members.length; i++) {
                Common.CommunityJoinedMember element = this.members[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public SearchExt.SearchChatRoomMembersRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 10 comes first in the switch, but matching is by value, so placement has no
            // effect on which branch runs.
            switch (tag) {
                case 10: {
                    // Counts the run of tag-10 records ahead, then grows the array once to hold
                    // the old members plus the run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.members == null ? 0 : this.members.length;
                    Common.CommunityJoinedMember[] newArray = new Common.CommunityJoinedMember[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.members, 0, newArray, 0, i);
                    }
                    // The for loop leaves i at the last slot, which is read after the loop without
                    // consuming another tag.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.CommunityJoinedMember();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Common.CommunityJoinedMember();
                    input.readMessage(newArray[i]);
                    // Replaces the field only after every member in the run has parsed.
                    this.members = newArray;
                    break;
                }
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static SearchExt.SearchChatRoomMembersRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SearchExt.SearchChatRoomMembersRes(), data);
    }

    public static SearchExt.SearchChatRoomMembersRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SearchExt.SearchChatRoomMembersRes().mergeFrom(input);
    }
}

/**
 * Request with a 32-bit community id (field 1), a search string (field 2) and a 32-bit search type
 * (field 3). The numbering differs from SearchChatRoomMembersReq, where the community id is field
 * 2, so the two requests' bytes are not interchangeable.
 */
public static final class SearchCommunityMembersReq extends MessageNano {
    public static volatile SearchExt.SearchCommunityMembersReq[] _emptyArray;
    public int communityId;
    public String searchMsg;
    public int searchType;

    public static SearchExt.SearchCommunityMembersReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SearchExt.SearchCommunityMembersReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SearchCommunityMembersReq() {
        clear();
    }

    public SearchExt.SearchCommunityMembersReq clear() {
        this.communityId = 0;
        this.searchMsg = "";
        this.searchType = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A zero community id is omitted and reads back as 0.
        if (this.communityId != 0) {
            output.writeInt32(1, this.communityId);
        }
        if (!this.searchMsg.equals("")) {
            output.writeString(2, this.searchMsg);
        }
        if (this.searchType != 0) {
            output.writeInt32(3, this.searchType);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Adds the same three optional records writeTo emits, in the same conditions.
        int size = super.computeSerializedSize();
        if (this.communityId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.communityId);
        }
        if (!this.searchMsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.searchMsg);
        }
        if (this.searchType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.searchType);
        }
        return size;
    }

    @Override
    public SearchExt.SearchCommunityMembersReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.communityId = input.readInt32();
                    break;
                }
                // Tag 18 is field 2, length-delimited; tag 24 is field 3 as a varint.
                case 18: {
                    this.searchMsg = input.readString();
                    break;
                }
                case 24: {
                    this.searchType = input.readInt32();
                    break;
                }
            }
        }
    }

    public static SearchExt.SearchCommunityMembersReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SearchExt.SearchCommunityMembersReq(), data);
    }

    public static SearchExt.SearchCommunityMembersReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SearchExt.SearchCommunityMembersReq().mergeFrom(input);
    }
}


/**
 * Same field number and element type as SearchChatRoomMembersRes, so each class parses the other's
 * bytes unchanged.
 */
public static final class SearchCommunityMembersRes extends MessageNano {
    public static volatile SearchExt.SearchCommunityMembersRes[] _emptyArray;
    public Common.CommunityJoinedMember[] members;

    public static SearchExt.SearchCommunityMembersRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SearchExt.SearchCommunityMembersRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public SearchCommunityMembersRes() {
        clear();
    }

    public SearchExt.SearchCommunityMembersRes clear() {
        this.members = Common.CommunityJoinedMember.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Null arrays and null entries are skipped; the rest are written in array order.
        if (this.members != null && this.members.length > 0) {
            for (int i = 0; i < this.members.length; i++) {
                Common.CommunityJoinedMember element = this.members[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.members != null && this.members.length > 0) {
            for (int i = 0; i < this.members.length; i++) {
                Common.CommunityJoinedMember element = this.members[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public SearchExt.SearchCommunityMembersRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 10: {
                    // The look-ahead count includes the current tag, so the new array always gains
                    // at least one slot.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.members == null ? 0 : this.members.length;
                    Common.CommunityJoinedMember[] newArray = new Common.CommunityJoinedMember[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.members, 0, newArray, 0, i);
                    }
                    // Each pass reads one member and the next tag 10; the last member is read
                    // after the loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.CommunityJoinedMember();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Common.CommunityJoinedMember();
                    input.readMessage(newArray[i]);
                    this.members = newArray;
                    break;
                }
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static SearchExt.SearchCommunityMembersRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SearchExt.SearchCommunityMembersRes(), data);
    }

    public static SearchExt.SearchCommunityMembersRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SearchExt.SearchCommunityMembersRes().mergeFrom(input);
    }
}

/**
 * Request with a search string as field 1 and a 32-bit filterType as field 2.
 */
public static final class SearchCommunityReq extends MessageNano {
    public static volatile SearchExt.SearchCommunityReq[] _emptyArray;
    public String searchMsg;
    public int filterType;

    public static SearchExt.SearchCommunityReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SearchExt.SearchCommunityReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SearchCommunityReq() {
        clear();
    }

    public SearchExt.SearchCommunityReq clear() {
        this.searchMsg = "";
        this.filterType = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.searchMsg.equals("")) {
            output.writeString(1, this.searchMsg);
        }
        // Any non-zero filterType is written unchanged; this class applies no range check on write
        // or read.
        if (this.filterType != 0) {
            output.writeInt32(2, this.filterType);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.searchMsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.searchMsg);
        }
        if (this.filterType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.filterType);
        }
        return size;
    }

    /**
     * Tag 10 replaces searchMsg and tag 16 replaces filterType; other tags are skipped.
     */
    @Override
    public SearchExt.SearchCommunityReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    this.searchMsg = input.readString();
                    break;
                }
                case 16: {
                    this.filterType = input.readInt32();
                    break;
                }
            }
        }
    }

    public static SearchExt.SearchCommunityReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SearchExt.SearchCommunityReq(), data);
    }

    public static SearchExt.SearchCommunityReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SearchExt.SearchCommunityReq().mergeFrom(input);
    }
}

/**
 * Request with a single search string as field 1.
 */
public static final class SearchLivingRoomReq extends MessageNano {
    public static volatile SearchExt.SearchLivingRoomReq[] _emptyArray;
    public String searchMsg;

    public static SearchExt.SearchLivingRoomReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SearchExt.SearchLivingRoomReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SearchLivingRoomReq() {
        clear();
    }

    public SearchExt.SearchLivingRoomReq clear() {
        this.searchMsg = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // An empty searchMsg is omitted, so a cleared request serializes to zero bytes.
        if (!this.searchMsg.equals("")) {
            output.writeString(1, this.searchMsg);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.searchMsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.searchMsg);
        }
        return size;
    }

    @Override
    public SearchExt.SearchLivingRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // A repeated field-1 record overwrites the earlier string rather than joining it.
                case 10: {
                    this.searchMsg = input.readString();
                    break;
                }
            }
        }
    }

    public static SearchExt.SearchLivingRoomReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SearchExt.SearchLivingRoomReq(), data);
    }

    public static SearchExt.SearchLivingRoomReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SearchExt.SearchLivingRoomReq().mergeFrom(input);
    }
}

/**
 * Response with a repeated list of live stream entries as field 1.
 */
public static final class SearchLivingRoomRes extends MessageNano {
    public static volatile SearchExt.SearchLivingRoomRes[] _emptyArray;
    public Common.LiveStreamItem[] roomList;

    public static SearchExt.SearchLivingRoomRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SearchExt.SearchLivingRoomRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public SearchLivingRoomRes() {
        clear();
    }

    public SearchExt.SearchLivingRoomRes clear() {
        this.roomList = Common.LiveStreamItem.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each non-null entry is written as its own tag-10 record; nulls are left out.
        if (this.roomList != null && this.roomList.length > 0) {
            for (int i = 0; i < this.roomList.length; i++) {
                Common.LiveStreamItem element = this.roomList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.roomList != null && this.roomList.length > 0) {
            for (int i = 0; i < this.roomList.length; i++) {
                Common.LiveStreamItem element = this.roomList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public SearchExt.SearchLivingRoomRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // Counts consecutive tag-10 records ahead, then allocates the old length plus
                    // that count.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.roomList == null ? 0 : this.roomList.length;
                    Common.LiveStreamItem[] newArray = new Common.LiveStreamItem[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.roomList, 0, newArray, 0, i);
                    }
                    // All entries but the last are read with the following tag consumed; the last
                    // read leaves the next tag for the outer loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.LiveStreamItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Common.LiveStreamItem();
                    input.readMessage(newArray[i]);
                    this.roomList = newArray;
                    break;
                }
            }
        }
    }

    public static SearchExt.SearchLivingRoomRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SearchExt.SearchLivingRoomRes(), data);
    }

    public static SearchExt.SearchLivingRoomRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SearchExt.SearchLivingRoomRes().mergeFrom(input);
    }
}

/**
 * Request with a 32-bit isOnlySearchGoods (field 1), a search string (field 2), a goods page token
 * (field 3) and a 32-bit filterType (field 4).
 */
public static final class SearchSummaryV2Req extends MessageNano {
    public static volatile SearchExt.SearchSummaryV2Req[] _emptyArray;
    public int isOnlySearchGoods;
    public String searchMsg;
    public String searchGoodsPageToken;
    public int filterType;

    public static SearchExt.SearchSummaryV2Req[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SearchExt.SearchSummaryV2Req[0];
                }
            }
        }
        return _emptyArray;
    }

    public SearchSummaryV2Req() {
        clear();
    }

    public SearchExt.SearchSummaryV2Req clear() {
        this.isOnlySearchGoods = 0;
        this.searchMsg = "";
        this.searchGoodsPageToken = "";
        this.filterType = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // isOnlySearchGoods is an int, not a boolean, so any non-zero value is written and read
        // back as that same value.
        if (this.isOnlySearchGoods != 0) {
            output.writeInt32(1, this.isOnlySearchGoods);
        }
        if (!this.searchMsg.equals("")) {
            output.writeString(2, this.searchMsg);
        }
        // An empty page token is omitted, so "no token" and "" give the same bytes.
        if (!this.searchGoodsPageToken.equals("")) {
            output.writeString(3, this.searchGoodsPageToken);
        }
        if (this.filterType != 0) {
            output.writeInt32(4, this.filterType);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Adds the same optional records writeTo emits; a two-character ASCII token in field 3
        // adds 4 bytes (tag, length, two characters).
        int size = super.computeSerializedSize();
        if (this.isOnlySearchGoods != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.isOnlySearchGoods);
        }
        if (!this.searchMsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.searchMsg);
        }
        if (!this.searchGoodsPageToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.searchGoodsPageToken);
        }
        if (this.filterType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.filterType);
        }
        return size;
    }

    @Override
    public SearchExt.SearchSummaryV2Req mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags 8 and 32 are varints for fields 1 and 4; tags 18 and 26 are strings for fields
            // 2 and 3.
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.isOnlySearchGoods = input.readInt32();
                    break;
                }
                case 18: {
                    this.searchMsg = input.readString();
                    break;
                }
                case 26: {
                    this.searchGoodsPageToken = input.readString();
                    break;
                }
                case 32: {
                    this.filterType = input.readInt32();
                    break;
                }
            }
        }
    }

    public static SearchExt.SearchSummaryV2Req parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SearchExt.SearchSummaryV2Req(), data);
    }

    public static SearchExt.SearchSummaryV2Req parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SearchExt.SearchSummaryV2Req().mergeFrom(input);
    }
}

/**
 * Response combining five results: community entries (field 1), gift bag entries (field 2), one
 * optional goods result (field 3), players (field 4) and live stream entries (field 5).
 */
public static final class SearchSummaryV2Res extends MessageNano {
    public static volatile SearchExt.SearchSummaryV2Res[] _emptyArray;
    public Common.SearchCommunityData[] communityList;
    public StoreExt.GiftBagInfo[] giftBagInfoList;
    public SearchExt.SearchSummaryV2Res.SearchGoodsResult searchGoodsResult;
    public Common.Player[] playerList;
    public Common.LiveStreamItem[] roomList;

    public static SearchExt.SearchSummaryV2Res[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SearchExt.SearchSummaryV2Res[0];
                }
            }
        }
        return _emptyArray;
    }

    public SearchSummaryV2Res() {
        clear();
    }

    public SearchExt.SearchSummaryV2Res clear() {
        this.communityList = Common.SearchCommunityData.emptyArray();
        this.giftBagInfoList = StoreExt.GiftBagInfo.emptyArray();
        // The goods result defaults to null rather than an empty instance; null is skipped on
        // write and in the size.
        this.searchGoodsResult = null;
        this.playerList = Common.Player.emptyArray();
        this.roomList = Common.LiveStreamItem.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.communityList != null && this.communityList.length > 0) {
            for (int i = 0; i < this.communityList.length; i++) {
                Common.SearchCommunityData element = this.communityList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.giftBagInfoList != null && this.giftBagInfoList.length > 0) {
            for (int i = 0; i < this.giftBagInfoList.length; i++) {
                StoreExt.GiftBagInfo element = this.giftBagInfoList[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        // A non-null but empty goods result is still written, as tag 26 with a zero length, and
        // parses back as a non-null object.
        if (this.searchGoodsResult != null) {
            output.writeMessage(3, this.searchGoodsResult);
        }
        if (this.playerList != null && this.playerList.length > 0) {
            for (int i = 0; i < this.playerList.length; i++) {
                Common.Player element = this.playerList[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        if (this.roomList != null && this.roomList.length > 0) {
            for (int i = 0; i < this.roomList.length; i++) {
                Common.LiveStreamItem element = this.roomList[i];
                if (element != null) {
                    output.writeMessage(5, element);
                }
            }
        }
        // Fields go out in order 1 to 5, each list as one record per non-null element.
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Must match writeTo record for record, including the single goods result when it is
        // non-null.
        int size = super.computeSerializedSize();
        if (this.communityList != null && this.communityList.length > 0) {
            for (int i = 0; i < this.communityList.length; i++) {
                Common.SearchCommunityData element = this.communityList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.giftBagInfoList != null && this.giftBagInfoList.length > 0) {
            for (int i = 0; i < this.giftBagInfoList.length; i++) {
                StoreExt.GiftBagInfo element = this.giftBagInfoList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (this.searchGoodsResult != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.searchGoodsResult);
        }
        if (this.playerList != null && this.playerList.length > 0) {
            for (int i = 0; i < this.playerList.length; i++) {
                Common.Player element = this.playerList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        if (this.roomList != null && this.roomList.length > 0) {
            for (int i = 0; i < this.roomList.length; i++) {
                Common.LiveStreamItem element = this.roomList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                }
            }
        }
        return size;
    }

    @Override
    public SearchExt.SearchSummaryV2Res mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // Community entries for field 1 use the look-ahead, copy and append sequence
                    // and end up after any already held.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.communityList == null ? 0 : this.communityList.length;
                    Common.SearchCommunityData[] newArray = new Common.SearchCommunityData[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.communityList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.SearchCommunityData();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Common.SearchCommunityData();
                    input.readMessage(newArray[i]);
                    this.communityList = newArray;
                    break;
                }
                case 18: {
                    // Tag 18, field 2: gift bag entries are appended the same way.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.giftBagInfoList == null ? 0 : this.giftBagInfoList.length;
                    StoreExt.GiftBagInfo[] newArray = new StoreExt.GiftBagInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.giftBagInfoList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new StoreExt.GiftBagInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new StoreExt.GiftBagInfo();
                    input.readMessage(newArray[i]);
                    this.giftBagInfoList = newArray;
                    break;
                }
                case 26: {
                    // The goods result is created only on its first occurrence. Later tag-26
                    // records merge into the same object, so their goods append while the token
                    // and flag are overwritten.
                    if (this.searchGoodsResult == null) {
                        this.searchGoodsResult = new SearchExt.SearchSummaryV2Res.SearchGoodsResult();
                    }
                    input.readMessage(this.searchGoodsResult);
                    break;
                }
                case 34: {
                    // Tag 34 is field 4, length-delimited; players append after any already held.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = this.playerList == null ? 0 : this.playerList.length;
                    Common.Player[] newArray = new Common.Player[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.playerList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.Player();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Common.Player();
                    input.readMessage(newArray[i]);
                    this.playerList = newArray;
                    break;
                }
                case 42: {
                    // Tag 42 is field 5, length-delimited; live stream entries append the same
                    // way.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int i = this.roomList == null ? 0 : this.roomList.length;
                    Common.LiveStreamItem[] newArray = new Common.LiveStreamItem[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.roomList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.LiveStreamItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Common.LiveStreamItem();
                    input.readMessage(newArray[i]);
                    this.roomList = newArray;
                    break;
                }
            }
        }
    }

    public static SearchExt.SearchSummaryV2Res parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SearchExt.SearchSummaryV2Res(), data);
    }

    public static SearchExt.SearchSummaryV2Res parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SearchExt.SearchSummaryV2Res().mergeFrom(input);
    }

    /**
     * Nested message with one 32-bit field, take, as field 1; a zero value is omitted.
     */
    public static final class Community extends MessageNano {
        public static volatile SearchExt.SearchSummaryV2Res.Community[] _emptyArray;
        public int take;

        public static SearchExt.SearchSummaryV2Res.Community[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SearchExt.SearchSummaryV2Res.Community[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Community() {
            clear();
        }

        public SearchExt.SearchSummaryV2Res.Community clear() {
            this.take = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Only a non-zero take is written, costing the tag byte plus its varint.
            if (this.take != 0) {
                output.writeInt32(1, this.take);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.take != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.take);
            }
            return size;
        }

        @Override
        public SearchExt.SearchSummaryV2Res.Community mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Tag 8 (field 1, varint) sets take, and a later occurrence overwrites it; other
                // tags are skipped.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.take = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static SearchExt.SearchSummaryV2Res.Community parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SearchExt.SearchSummaryV2Res.Community(), data);
        }

        public static SearchExt.SearchSummaryV2Res.Community parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SearchExt.SearchSummaryV2Res.Community().mergeFrom(input);
        }
    }

    /**
     * Same layout as Community, one 32-bit take as field 1, so the two classes read each other's
     * bytes unchanged.
     */
    public static final class Room extends MessageNano {
        public static volatile SearchExt.SearchSummaryV2Res.Room[] _emptyArray;
        public int take;

        public static SearchExt.SearchSummaryV2Res.Room[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SearchExt.SearchSummaryV2Res.Room[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Room() {
            clear();
        }

        public SearchExt.SearchSummaryV2Res.Room clear() {
            this.take = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes take only when non-zero, as in Community.
            if (this.take != 0) {
                output.writeInt32(1, this.take);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.take != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.take);
            }
            return size;
        }

        @Override
        public SearchExt.SearchSummaryV2Res.Room mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.take = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static SearchExt.SearchSummaryV2Res.Room parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SearchExt.SearchSummaryV2Res.Room(), data);
        }

        public static SearchExt.SearchSummaryV2Res.Room parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SearchExt.SearchSummaryV2Res.Room().mergeFrom(input);
        }
    }

    /**
     * Goods result with the same field numbers and types as SearchGoodsRes: goods as field 1,
     * token as field 2, more as field 3. The two classes' bytes are interchangeable.
     */
    public static final class SearchGoodsResult extends MessageNano {
        public static volatile SearchExt.SearchSummaryV2Res.SearchGoodsResult[] _emptyArray;
        public pelbevio.nano.WebExt.MallGoods[] goodsData;
        public String nextPageToken;
        public boolean more;

        public static SearchExt.SearchSummaryV2Res.SearchGoodsResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SearchExt.SearchSummaryV2Res.SearchGoodsResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SearchGoodsResult() {
            clear();
        }

        public SearchExt.SearchSummaryV2Res.SearchGoodsResult clear() {
            // Defaults match SearchGoodsRes: an empty goods array, an empty token and false.
            this.goodsData = pelbevio.nano.WebExt.MallGoods.emptyArray();
            this.nextPageToken = "";
            this.more = false;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.goodsData != null && this.goodsData.length > 0) {
                for (int i = 0; i < this.goodsData.length; i++) {
                    pelbevio.nano.WebExt.MallGoods element = this.goodsData[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // The token and flag are written only when they differ from their defaults.
            if (!this.nextPageToken.equals("")) {
                output.writeString(2, this.nextPageToken);
            }
            if (this.more) {
                output.writeBool(3, this.more);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.goodsData != null && this.goodsData.length > 0) {
                for (int i = 0; i < this.goodsData.length; i++) {
                    pelbevio.nano.WebExt.MallGoods element = this.goodsData[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (!this.nextPageToken.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.nextPageToken);
            }
            if (this.more) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.more);
            }
            return size;
        }

        @Override
        public SearchExt.SearchSummaryV2Res.SearchGoodsResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // The case labels are out of numeric order, but matching is by value, so 18, 24
                // and 10 each reach their own branches and everything else goes to default.
                switch (tag) {
                    case 0:
                        return this;
                    case 18: {
                        this.nextPageToken = input.readString();
                        break;
                    }
                    case 24: {
                        this.more = input.readBool();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Goods records are counted ahead and appended after any already held, so
                        // merging several results joins their lists.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.goodsData == null ? 0 : this.goodsData.length;
                        pelbevio.nano.WebExt.MallGoods[] newArray = new pelbevio.nano.WebExt.MallGoods[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.goodsData, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new pelbevio.nano.WebExt.MallGoods();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new pelbevio.nano.WebExt.MallGoods();
                        input.readMessage(newArray[i]);
                        this.goodsData = newArray;
                        break;
                    }
                }
            }
        }

        public static SearchExt.SearchSummaryV2Res.SearchGoodsResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SearchExt.SearchSummaryV2Res.SearchGoodsResult(), data);
        }

        public static SearchExt.SearchSummaryV2Res.SearchGoodsResult parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SearchExt.SearchSummaryV2Res.SearchGoodsResult().mergeFrom(input);
        }
    }
}

/**
 * Request with a single keyword string as field 1.
 */
public static final class SearchUgcTopicReq extends MessageNano {
    public static volatile SearchExt.SearchUgcTopicReq[] _emptyArray;
    public String keyWord;

    public static SearchExt.SearchUgcTopicReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SearchExt.SearchUgcTopicReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SearchUgcTopicReq() {
        clear();
    }

    public SearchExt.SearchUgcTopicReq clear() {
        this.keyWord = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // keyWord must be non-null because equals is called on it; an empty keyword is not
        // written.
        if (!this.keyWord.equals("")) {
            output.writeString(1, this.keyWord);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.keyWord.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.keyWord);
        }
        return size;
    }

    @Override
    public SearchExt.SearchUgcTopicReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 10 replaces keyWord with the string read.
                case 10: {
                    this.keyWord = input.readString();
                    break;
                }
            }
        }
    }

    public static SearchExt.SearchUgcTopicReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SearchExt.SearchUgcTopicReq(), data);
    }

    public static SearchExt.SearchUgcTopicReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SearchExt.SearchUgcTopicReq().mergeFrom(input);
    }
}

/**
 * Response with a repeated list of topic entries as field 1.
 */
public static final class SearchUgcTopicRes extends MessageNano {
    public static volatile SearchExt.SearchUgcTopicRes[] _emptyArray;
    public Common.TopicDetailModule[] topics;

    public static SearchExt.SearchUgcTopicRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SearchExt.SearchUgcTopicRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public SearchUgcTopicRes() {
        clear();
    }

    public SearchExt.SearchUgcTopicRes clear() {
        this.topics = Common.TopicDetailModule.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Iterates without a length check. An empty array writes nothing, a null array is skipped,
        // and each non-null entry becomes a tag-10 record.
        if (this.topics != null) { for (Common.TopicDetailModule e : this.topics) { if (e != null) output.writeMessage(1, e); } }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Sizes the same records writeTo writes, with the same null handling.
        if (this.topics != null) { for (Common.TopicDetailModule e : this.topics) { if (e != null) size += CodedOutputByteBufferNano.computeMessageSize(1, e); } }
        return size;
    }

    @Override
    public SearchExt.SearchUgcTopicRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Each tag-10 record is parsed into a new element before the array grows by one.
                // The old entries are copied, the element goes in the last slot, and only then is
                // the array swapped in. n records in a row therefore make n copies, and a failed
                // read leaves topics unchanged.
                case 10: { Common.TopicDetailModule e = new Common.TopicDetailModule(); input.readMessage(e); int n = this.topics == null ? 0 : this.topics.length; Common.TopicDetailModule[] a = new Common.TopicDetailModule[n + 1]; if (n != 0) System.arraycopy(this.topics, 0, a, 0, n); a[n] = e; this.topics = a; break; }
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static SearchExt.SearchUgcTopicRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SearchExt.SearchUgcTopicRes(), data);
    }

    public static SearchExt.SearchUgcTopicRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SearchExt.SearchUgcTopicRes().mergeFrom(input);
    }
}

/**
 * Request with a single search string as field 1.
 */
public static final class SearchUserReq extends MessageNano {
    public static volatile SearchExt.SearchUserReq[] _emptyArray;
    public String searchMsg;

    public static SearchExt.SearchUserReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SearchExt.SearchUserReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SearchUserReq() {
        clear();
    }

    public SearchExt.SearchUserReq clear() {
        this.searchMsg = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // An empty searchMsg is omitted, so a cleared request serializes to zero bytes.
        if (!this.searchMsg.equals("")) {
            output.writeString(1, this.searchMsg);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.searchMsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.searchMsg);
        }
        return size;
    }

    @Override
    public SearchExt.SearchUserReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // A later field-1 record replaces the earlier string.
                case 10: {
                    this.searchMsg = input.readString();
                    break;
                }
            }
        }
    }

    public static SearchExt.SearchUserReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SearchExt.SearchUserReq(), data);
    }

    public static SearchExt.SearchUserReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SearchExt.SearchUserReq().mergeFrom(input);
    }
}

/**
 * Response with a repeated list of players as field 1.
 */
public static final class SearchUserRes extends MessageNano {
    public static volatile SearchExt.SearchUserRes[] _emptyArray;
    public Common.Player[] playerList;

    public static SearchExt.SearchUserRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SearchExt.SearchUserRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public SearchUserRes() {
        clear();
    }

    public SearchExt.SearchUserRes clear() {
        this.playerList = Common.Player.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Null arrays and null entries are skipped, and each remaining player is its own tag-10
        // record.
        if (this.playerList != null && this.playerList.length > 0) {
            for (int i = 0; i < this.playerList.length; i++) {
                Common.Player element = this.playerList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.playerList != null && this.playerList.length > 0) {
            for (int i = 0; i < this.playerList.length; i++) {
                Common.Player element = this.playerList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public SearchExt.SearchUserRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // Counts the run of tag-10 records ahead so one allocation holds the old
                    // players plus the run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.playerList == null ? 0 : this.playerList.length;
                    Common.Player[] newArray = new Common.Player[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.playerList, 0, newArray, 0, i);
                    }
                    // Reads every player but the last with the next tag consumed; the last is read
                    // after the loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.Player();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Common.Player();
                    input.readMessage(newArray[i]);
                    // Assigned only after every player in the run has parsed; an exception part
                    // way leaves the old list.
                    this.playerList = newArray;
                    break;
                }
            }
        }
    }

    public static SearchExt.SearchUserRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SearchExt.SearchUserRes(), data);
    }

    /**
     * Parses into a fresh instance, so the result holds only what this input contains.
     */
    public static SearchExt.SearchUserRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SearchExt.SearchUserRes().mergeFrom(input);
    }
}
}
