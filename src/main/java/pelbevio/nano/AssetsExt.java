/*
 * Nano protocol-buffer messages for an assets service: money balances, bag item lists and update
 * notices, paged item records, a daily free gift, and reset-resource timers. Each nested class
 * turns its public fields into wire bytes and back. clear() sets the defaults.
 * computeSerializedSize() and writeTo() walk the same non-default fields in field-number order.
 * mergeFrom() reads tags until the input ends, overwriting scalars, merging into nested messages
 * and appending to repeated fields. AssetsMoneyRes nests AssetsMoney, and the list messages hold
 * arrays of BagItemRecord or Common.UserBagItem, so their size and write passes recurse into those
 * types.
 */
package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

/**
 * Holder for the message classes only; the private constructor below means it is never
 * instantiated, and every nested class is static so it can be created without an outer instance.
 */
public final class AssetsExt {
    private AssetsExt() {}

/**
 * Message with three int32 fields numbered 1 (gold), 2 (giftTicket) and 3 (goldExpireSecond); a
 * field left at 0 is not put on the wire, so a parsed 0 and an absent field look the same.
 */
public static final class AssetsMoney extends MessageNano {
    /**
     * One shared zero-length array per class, created lazily; a zero-length array has no slots to
     * change, so handing the same instance to every caller is fine.
     */
    public static volatile AssetsExt.AssetsMoney[] _emptyArray;
    public int gold;
    public int giftTicket;
    public int goldExpireSecond;

    /**
     * Double-checked lazy init: the unsynchronized null test keeps the common path lock-free, and
     * the second test inside the lock stops two racing threads from each allocating. The volatile
     * field makes the published array visible to other threads.
     */
    public static AssetsExt.AssetsMoney[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AssetsExt.AssetsMoney[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * The constructor routes through clear() so a new instance and a cleared instance start from
     * the same defaults.
     */
    public AssetsMoney() {
        clear();
    }

    /**
     * Returns this so a reset can be chained, for example reusing one instance across parses with
     * msg.clear().mergeFrom(input).
     */
    public AssetsExt.AssetsMoney clear() {
        this.gold = 0;
        this.giftTicket = 0;
        this.goldExpireSecond = 0;
        // -1 marks the cached serialized size as unknown, so the next size query recomputes it
        // instead of reusing a size taken before the fields changed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gold != 0) {
            output.writeInt32(1, this.gold);
        }
        if (this.giftTicket != 0) {
            output.writeInt32(2, this.giftTicket);
        }
        if (this.goldExpireSecond != 0) {
            output.writeInt32(3, this.goldExpireSecond);
        }
        // The base-class call goes last so anything it emits follows this message's own fields.
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gold != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.gold);
        }
        if (this.giftTicket != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.giftTicket);
        }
        if (this.goldExpireSecond != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.goldExpireSecond);
        }
        return size;
    }

    @Override
    public AssetsExt.AssetsMoney mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag packs the field number and the wire type as (number << 3) | type; readTag
            // returns 0 when no bytes remain, which ends the loop through case 0.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Skips a field this class does not know, so newer senders can add fields
                    // without breaking it. A false result means an end-group tag was read, which
                    // closes this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // 8 = field 1 with wire type 0 (varint); likewise 16 is field 2 and 24 is field 3.
                // A field 1 sent with any other wire type falls to the default branch and is
                // skipped.
                case 8: {
                    this.gold = input.readInt32();
                    break;
                }
                case 16: {
                    this.giftTicket = input.readInt32();
                    break;
                }
                case 24: {
                    this.goldExpireSecond = input.readInt32();
                    break;
                }
            }
        }
    }

    /**
     * Builds a fresh message and fills it from the whole array. Malformed or truncated bytes
     * surface as InvalidProtocolBufferNanoException, not as a partly filled result.
     */
    public static AssetsExt.AssetsMoney parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AssetsExt.AssetsMoney(), data);
    }

    /**
     * Reads from an existing stream until it ends or meets an end-group tag, so the caller sets
     * the stream's limits.
     */
    public static AssetsExt.AssetsMoney parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AssetsExt.AssetsMoney().mergeFrom(input);
    }
}

/**
 * Request with no fields of its own: writeTo emits nothing and mergeFrom only skips what it reads,
 * so an empty byte array is a complete encoding.
 */
public static final class AssetsMoneyReq extends MessageNano {
    public static volatile AssetsExt.AssetsMoneyReq[] _emptyArray;

    public static AssetsExt.AssetsMoneyReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AssetsExt.AssetsMoneyReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public AssetsMoneyReq() {
        clear();
    }

    public AssetsExt.AssetsMoneyReq clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public AssetsExt.AssetsMoneyReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            }
        }
    }

    public static AssetsExt.AssetsMoneyReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AssetsExt.AssetsMoneyReq(), data);
    }

    public static AssetsExt.AssetsMoneyReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AssetsExt.AssetsMoneyReq().mergeFrom(input);
    }
}

public static final class AssetsMoneyRes extends MessageNano {
    public static volatile AssetsExt.AssetsMoneyRes[] _emptyArray;
    /**
     * Null means absent. clear() resets it to null instead of allocating, so callers must
     * null-check before reading money's fields.
     */
    public AssetsExt.AssetsMoney money;

    public static AssetsExt.AssetsMoneyRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AssetsExt.AssetsMoneyRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public AssetsMoneyRes() {
        clear();
    }

    public AssetsExt.AssetsMoneyRes clear() {
        this.money = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.money != null) {
            // Writes tag 0x0A, then the nested size as a varint, then the nested bytes. With
            // money.gold = 300 and nothing else set, the inner body is 3 bytes and this field
            // takes 1 + 1 + 3 = 5 bytes.
            output.writeMessage(1, this.money);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.money != null) {
            // computeMessageSize also asks the nested message for its size, which refreshes that
            // message's cached size before writeTo uses it as the length prefix.
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.money);
        }
        return size;
    }

    @Override
    public AssetsExt.AssetsMoneyRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // 10 = field 1, wire type 2 (length-delimited). An existing money object is
                // reused, so a second field-1 entry merges into the first: its non-zero fields
                // overwrite and the rest are kept.
                case 10: {
                    if (this.money == null) {
                        this.money = new AssetsExt.AssetsMoney();
                    }
                    input.readMessage(this.money);
                    break;
                }
            }
        }
    }

    public static AssetsExt.AssetsMoneyRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AssetsExt.AssetsMoneyRes(), data);
    }

    public static AssetsExt.AssetsMoneyRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AssetsExt.AssetsMoneyRes().mergeFrom(input);
    }
}

/**
 * Record with no fields of its own; every instance encodes to zero bytes, so a records list is
 * just a run of empty length-delimited entries.
 */
public static final class BagItemRecord extends MessageNano {
    public static volatile AssetsExt.BagItemRecord[] _emptyArray;

    public static AssetsExt.BagItemRecord[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AssetsExt.BagItemRecord[0];
                }
            }
        }
        return _emptyArray;
    }

    public BagItemRecord() {
        clear();
    }

    public AssetsExt.BagItemRecord clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public AssetsExt.BagItemRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            }
        }
    }

    public static AssetsExt.BagItemRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AssetsExt.BagItemRecord(), data);
    }

    public static AssetsExt.BagItemRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AssetsExt.BagItemRecord().mergeFrom(input);
    }
}

/**
 * Field 1 is a repeated Common.UserBagItem message and field 2 an int32. The bytes match
 * GetBagItemsRes field for field, so either class can parse the other's encoding.
 */
public static final class BagItemsUpdateNotify extends MessageNano {
    public static volatile AssetsExt.BagItemsUpdateNotify[] _emptyArray;
    public Common.UserBagItem[] itemList;
    public int speedCard;

    public static AssetsExt.BagItemsUpdateNotify[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AssetsExt.BagItemsUpdateNotify[0];
                }
            }
        }
        return _emptyArray;
    }

    public BagItemsUpdateNotify() {
        clear();
    }

    public AssetsExt.BagItemsUpdateNotify clear() {
        // Starts from the shared empty array, not null, so a default instance can be read without
        // a null test.
        this.itemList = Common.UserBagItem.emptyArray();
        this.speedCard = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Null arrays and null slots are tolerated and skipped. Each element is written as its own
        // field-1 entry, so three items give three length-delimited entries.
        if (this.itemList != null && this.itemList.length > 0) {
            for (int i = 0; i < this.itemList.length; i++) {
                Common.UserBagItem element = this.itemList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.speedCard != 0) {
            output.writeInt32(2, this.speedCard);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Same null and slot skipping as writeTo, so the sizes agree.
        if (this.itemList != null && this.itemList.length > 0) {
            for (int i = 0; i < this.itemList.length; i++) {
                Common.UserBagItem element = this.itemList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.speedCard != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.speedCard);
        }
        return size;
    }

    @Override
    public AssetsExt.BagItemsUpdateNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Counts how many field-1 entries come in an unbroken run from here, so one
                    // array can hold them all. It looks ahead without consuming input; the current
                    // tag has already been read.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // Existing elements are kept and new ones appended: a repeated field merges by
                    // concatenation. Parsing into a non-empty instance therefore grows the list.
                    int i = this.itemList == null ? 0 : this.itemList.length;
                    Common.UserBagItem[] newArray = new Common.UserBagItem[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.itemList, 0, newArray, 0, i);
                    }
                    // Example: 2 existing items and a run of 3 gives a length-5 array; i starts at
                    // 2, the loop fills slots 2 and 3, and the last slot 4 is read after the loop.
                    // Each loop pass reads one message and then consumes the next tag, which the
                    // look-ahead showed to be another field-1 tag.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.UserBagItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last element is read without consuming a following tag, so that tag is
                    // left for the outer readTag call. A field-1 entry further on, after some
                    // other field, starts a new run and appends again.
                    newArray[i] = new Common.UserBagItem();
                    input.readMessage(newArray[i]);
                    this.itemList = newArray;
                    break;
                }
                case 16: {
                    this.speedCard = input.readInt32();
                    break;
                }
            }
        }
    }

    public static AssetsExt.BagItemsUpdateNotify parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AssetsExt.BagItemsUpdateNotify(), data);
    }

    public static AssetsExt.BagItemsUpdateNotify parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AssetsExt.BagItemsUpdateNotify().mergeFrom(input);
    }
}

/**
 * Field 1 is an int32 item id, field 2 a string page token; an empty token is not sent, so a
 * first-page request can carry just the id.
 */
public static final class GetBagItemRecordListReq extends MessageNano {
    public static volatile AssetsExt.GetBagItemRecordListReq[] _emptyArray;
    public int itemId;
    /**
     * Must stay non-null. writeTo and computeSerializedSize call equals on it directly, and
     * clear() sets "" for that reason.
     */
    public String pageToken;

    public static AssetsExt.GetBagItemRecordListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AssetsExt.GetBagItemRecordListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetBagItemRecordListReq() {
        clear();
    }

    public AssetsExt.GetBagItemRecordListReq clear() {
        this.itemId = 0;
        this.pageToken = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.itemId != 0) {
            output.writeInt32(1, this.itemId);
        }
        // An empty string is skipped in the same way a zero number is, so the receiver sees no
        // field 2 at all.
        if (!this.pageToken.equals("")) {
            output.writeString(2, this.pageToken);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.itemId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.itemId);
        }
        if (!this.pageToken.equals("")) {
            // A string costs its tag, a varint length, then its UTF-8 bytes: a token "abc" takes 1
            // + 1 + 3 = 5 bytes. Non-ASCII characters take more than one byte each, so the
            // character count is not the byte count.
            size += CodedOutputByteBufferNano.computeStringSize(2, this.pageToken);
        }
        return size;
    }

    @Override
    public AssetsExt.GetBagItemRecordListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.itemId = input.readInt32();
                    break;
                }
                case 18: {
                    // 18 = field 2, wire type 2. The read string replaces the old value and is not
                    // appended.
                    this.pageToken = input.readString();
                    break;
                }
            }
        }
    }

    public static AssetsExt.GetBagItemRecordListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AssetsExt.GetBagItemRecordListReq(), data);
    }

    public static AssetsExt.GetBagItemRecordListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AssetsExt.GetBagItemRecordListReq().mergeFrom(input);
    }
}

/**
 * Page of records: field 1 repeated BagItemRecord, field 2 the next page token, which is not sent
 * when empty. Because records carry no fields, only how many of them arrived can be read from this
 * message.
 */
public static final class GetBagItemRecordListRes extends MessageNano {
    public static volatile AssetsExt.GetBagItemRecordListRes[] _emptyArray;
    public AssetsExt.BagItemRecord[] records;
    public String nextPageToken;

    public static AssetsExt.GetBagItemRecordListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AssetsExt.GetBagItemRecordListRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetBagItemRecordListRes() {
        clear();
    }

    public AssetsExt.GetBagItemRecordListRes clear() {
        // Starts from BagItemRecord's shared empty array, so reading records.length is valid on a
        // fresh instance.
        this.records = AssetsExt.BagItemRecord.emptyArray();
        this.nextPageToken = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each non-null record is written as an empty field-1 entry: tag 0x0A and length 0, 2
        // bytes per record.
        if (this.records != null && this.records.length > 0) {
            for (int i = 0; i < this.records.length; i++) {
                AssetsExt.BagItemRecord element = this.records[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (!this.nextPageToken.equals("")) {
            output.writeString(2, this.nextPageToken);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.records != null && this.records.length > 0) {
            for (int i = 0; i < this.records.length; i++) {
                AssetsExt.BagItemRecord element = this.records[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (!this.nextPageToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.nextPageToken);
        }
        return size;
    }

    @Override
    public AssetsExt.GetBagItemRecordListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // The order of case labels does not affect which branch runs; here the string case
                // comes first, but the dispatch is the same as in the other classes.
                case 18: {
                    this.nextPageToken = input.readString();
                    break;
                }
                case 10: {
                    // Same run-counting and append scheme as in BagItemsUpdateNotify: slots are
                    // added for the whole run of field-1 entries and the old records are copied to
                    // the front.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.records == null ? 0 : this.records.length;
                    AssetsExt.BagItemRecord[] newArray = new AssetsExt.BagItemRecord[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.records, 0, newArray, 0, i);
                    }
                    // Each pass but the last consumes the next field-1 tag after reading a record.
                    // The final record is read after the loop, leaving the following tag to the
                    // outer loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new AssetsExt.BagItemRecord();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new AssetsExt.BagItemRecord();
                    input.readMessage(newArray[i]);
                    this.records = newArray;
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static AssetsExt.GetBagItemRecordListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AssetsExt.GetBagItemRecordListRes(), data);
    }

    public static AssetsExt.GetBagItemRecordListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AssetsExt.GetBagItemRecordListRes().mergeFrom(input);
    }
}

/**
 * Request with no fields; it encodes to zero bytes and parsing only skips input.
 */
public static final class GetBagItemsReq extends MessageNano {
    public static volatile AssetsExt.GetBagItemsReq[] _emptyArray;

    public static AssetsExt.GetBagItemsReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AssetsExt.GetBagItemsReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetBagItemsReq() {
        clear();
    }

    public AssetsExt.GetBagItemsReq clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public AssetsExt.GetBagItemsReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            }
        }
    }

    public static AssetsExt.GetBagItemsReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AssetsExt.GetBagItemsReq(), data);
    }

    public static AssetsExt.GetBagItemsReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AssetsExt.GetBagItemsReq().mergeFrom(input);
    }
}

/**
 * Same wire layout as BagItemsUpdateNotify: field 1 repeated Common.UserBagItem, field 2 int32
 * speedCard.
 */
public static final class GetBagItemsRes extends MessageNano {
    public static volatile AssetsExt.GetBagItemsRes[] _emptyArray;
    public Common.UserBagItem[] itemList;
    public int speedCard;

    public static AssetsExt.GetBagItemsRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AssetsExt.GetBagItemsRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetBagItemsRes() {
        clear();
    }

    public AssetsExt.GetBagItemsRes clear() {
        this.itemList = Common.UserBagItem.emptyArray();
        this.speedCard = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Null slots are left out of the output, so the count after a round trip can be smaller
        // than itemList.length.
        if (this.itemList != null && this.itemList.length > 0) {
            for (int i = 0; i < this.itemList.length; i++) {
                Common.UserBagItem element = this.itemList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.speedCard != 0) {
            output.writeInt32(2, this.speedCard);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.itemList != null && this.itemList.length > 0) {
            for (int i = 0; i < this.itemList.length; i++) {
                Common.UserBagItem element = this.itemList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.speedCard != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.speedCard);
        }
        return size;
    }

    @Override
    public AssetsExt.GetBagItemsRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // A run of consecutive field-1 entries is appended behind any items already
                    // present, as in the other repeated-field readers.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.itemList == null ? 0 : this.itemList.length;
                    Common.UserBagItem[] newArray = new Common.UserBagItem[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.itemList, 0, newArray, 0, i);
                    }
                    // For a run of 1 the loop body never runs: i equals newArray.length - 1 at
                    // once and only the post-loop read happens.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.UserBagItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Common.UserBagItem();
                    input.readMessage(newArray[i]);
                    this.itemList = newArray;
                    break;
                }
                case 16: {
                    this.speedCard = input.readInt32();
                    break;
                }
            }
        }
    }

    public static AssetsExt.GetBagItemsRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AssetsExt.GetBagItemsRes(), data);
    }

    public static AssetsExt.GetBagItemsRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AssetsExt.GetBagItemsRes().mergeFrom(input);
    }
}

/**
 * Field 1 is an int64 gift id; 0 is treated as unset and not written.
 */
public static final class GetDayFreeGiftReq extends MessageNano {
    public static volatile AssetsExt.GetDayFreeGiftReq[] _emptyArray;
    public long giftId;

    public static AssetsExt.GetDayFreeGiftReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AssetsExt.GetDayFreeGiftReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetDayFreeGiftReq() {
        clear();
    }

    public AssetsExt.GetDayFreeGiftReq clear() {
        this.giftId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Written as a varint of the full 64 bits: an id of 300 takes 1 tag byte plus 2 bytes, and
        // a negative id takes 10 bytes.
        if (this.giftId != 0L) {
            output.writeInt64(1, this.giftId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.giftId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.giftId);
        }
        return size;
    }

    @Override
    public AssetsExt.GetDayFreeGiftReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // The value is read into a long, so ids above the int range survive a round
                    // trip.
                    this.giftId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static AssetsExt.GetDayFreeGiftReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AssetsExt.GetDayFreeGiftReq(), data);
    }

    public static AssetsExt.GetDayFreeGiftReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AssetsExt.GetDayFreeGiftReq().mergeFrom(input);
    }
}

/**
 * Field numbers follow writeTo and mergeFrom, not declaration order: image is 1, content is 2,
 * tips is 3.
 */
public static final class GetDayFreeGiftRes extends MessageNano {
    public static volatile AssetsExt.GetDayFreeGiftRes[] _emptyArray;
    public String tips;
    public String content;
    public String image;

    public static AssetsExt.GetDayFreeGiftRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AssetsExt.GetDayFreeGiftRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetDayFreeGiftRes() {
        clear();
    }

    public AssetsExt.GetDayFreeGiftRes clear() {
        // All three strings start empty and must never be set to null, since writeTo and
        // computeSerializedSize call equals on each one.
        this.image = "";
        this.content = "";
        this.tips = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in field-number order, image first, and each is skipped when empty.
        if (!this.image.equals("")) {
            output.writeString(1, this.image);
        }
        if (!this.content.equals("")) {
            output.writeString(2, this.content);
        }
        if (!this.tips.equals("")) {
            output.writeString(3, this.tips);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.image.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.image);
        }
        if (!this.content.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.content);
        }
        if (!this.tips.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.tips);
        }
        return size;
    }

    @Override
    public AssetsExt.GetDayFreeGiftRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // 10, 18 and 26 are fields 1, 2 and 3 with wire type 2. A repeated field replaces
                // the earlier string rather than appending to it.
                case 10: {
                    this.image = input.readString();
                    break;
                }
                case 18: {
                    this.content = input.readString();
                    break;
                }
                case 26: {
                    this.tips = input.readString();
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

    public static AssetsExt.GetDayFreeGiftRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AssetsExt.GetDayFreeGiftRes(), data);
    }

    public static AssetsExt.GetDayFreeGiftRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AssetsExt.GetDayFreeGiftRes().mergeFrom(input);
    }
}

/**
 * Field 1 is an int32 type code chosen by the caller; 0 is not written, so a zero type and an
 * absent field cannot be told apart.
 */
public static final class GetResetResourceReq extends MessageNano {
    public static volatile AssetsExt.GetResetResourceReq[] _emptyArray;
    public int resetResourceType;

    public static AssetsExt.GetResetResourceReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AssetsExt.GetResetResourceReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetResetResourceReq() {
        clear();
    }

    public AssetsExt.GetResetResourceReq clear() {
        this.resetResourceType = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.resetResourceType != 0) {
            output.writeInt32(1, this.resetResourceType);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.resetResourceType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.resetResourceType);
        }
        return size;
    }

    @Override
    public AssetsExt.GetResetResourceReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // 8 = field 1 as a varint; a negative code arrives as a 10-byte varint and is
                    // cut back to the int.
                    this.resetResourceType = input.readInt32();
                    break;
                }
            }
        }
    }

    public static AssetsExt.GetResetResourceReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AssetsExt.GetResetResourceReq(), data);
    }

    public static AssetsExt.GetResetResourceReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AssetsExt.GetResetResourceReq().mergeFrom(input);
    }
}

/**
 * Field 1 is an int32 resetResourceType, field 2 an int64 currentResourceAmount, field 3 an int64
 * remainingSeconds. The declaration order is reversed from the field numbers.
 */
public static final class GetResetResourceRes extends MessageNano {
    public static volatile AssetsExt.GetResetResourceRes[] _emptyArray;
    public long remainingSeconds;
    public long currentResourceAmount;
    public int resetResourceType;

    public static AssetsExt.GetResetResourceRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AssetsExt.GetResetResourceRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetResetResourceRes() {
        clear();
    }

    /**
     * Every field resets to zero, so a fresh instance encodes to zero bytes until at least one
     * value is set.
     */
    public AssetsExt.GetResetResourceRes clear() {
        this.resetResourceType = 0;
        this.currentResourceAmount = 0L;
        this.remainingSeconds = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Field-number order is kept regardless of declaration order. For example type 1, amount 0
        // and remainingSeconds 60 emit 2 + 0 + 2 = 4 bytes, because the zero amount is skipped.
        if (this.resetResourceType != 0) {
            output.writeInt32(1, this.resetResourceType);
        }
        if (this.currentResourceAmount != 0L) {
            output.writeInt64(2, this.currentResourceAmount);
        }
        if (this.remainingSeconds != 0L) {
            output.writeInt64(3, this.remainingSeconds);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Uses the same non-zero tests as writeTo; a negative amount or second count counts as 10
        // varint bytes plus the tag.
        int size = super.computeSerializedSize();
        if (this.resetResourceType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.resetResourceType);
        }
        if (this.currentResourceAmount != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.currentResourceAmount);
        }
        if (this.remainingSeconds != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.remainingSeconds);
        }
        return size;
    }

    @Override
    public AssetsExt.GetResetResourceRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // 8, 16 and 24 are fields 1, 2 and 3 as varints; fields 2 and 3 are read as 64-bit
                // values to match the int64 writes.
                case 8: {
                    this.resetResourceType = input.readInt32();
                    break;
                }
                case 16: {
                    this.currentResourceAmount = input.readInt64();
                    break;
                }
                case 24: {
                    this.remainingSeconds = input.readInt64();
                    break;
                }
                case 0:
                    return this;
                default: {
                    // A false result means an end-group tag was met; parsing stops there and
                    // returns whatever fields have been filled so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Builds a fresh instance, so any field missing from the bytes keeps its zero default.
     */
    public static AssetsExt.GetResetResourceRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AssetsExt.GetResetResourceRes(), data);
    }

    public static AssetsExt.GetResetResourceRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AssetsExt.GetResetResourceRes().mergeFrom(input);
    }
}
}
