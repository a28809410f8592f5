/*
 * Defines protobuf nano message classes as static nested types of one holder class. Each class
 * maps plain public fields to and from the protobuf wire format. The constructor calls clear(),
 * which sets each field to its wire default and sets cachedSize to -1. Classes with fields
 * override computeSerializedSize() and writeTo(); both skip the same default-valued fields, so the
 * byte count and the bytes written agree. mergeFrom() reads tags in a loop and switches on the tag
 * value: repeated fields grow by copying into a larger array, nested messages are created on first
 * use and merged into afterwards, and unknown tags are skipped through WireFormatNano. Each class
 * also has a lazily built shared zero-length array and two static parseFrom helpers that fill a
 * fresh instance.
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
 * Serves only as a namespace. The private constructor below stops instances from being made, and
 * every message type is a public static nested class referred to as StoreExt.Name, including when
 * one message's fields use another message type.
 */
public final class StoreExt {
    private StoreExt() {}

/**
 * Request message with three string fields: orderId is field 1, googleOrderId is field 2 and
 * reason is field 3, each carried as a length-delimited value. The Java declaration order differs
 * from the field numbers; only the numbers appear on the wire.
 */
public static final class GooglePlayPurchaseFailReq extends MessageNano {
    /**
     * Holds the shared zero-length array built on the first emptyArray() call. It is volatile so
     * the unlocked read in emptyArray() sees either null or a fully constructed array, never one
     * that is half published.
     */
    public static volatile StoreExt.GooglePlayPurchaseFailReq[] _emptyArray;
    public String googleOrderId;
    public String orderId;
    public String reason;

    /**
     * Double-checked lazy initialisation. The outer null test lets later calls skip the lock. The
     * inner test under InternalNano.LAZY_INIT_LOCK stops two threads that both saw null from
     * storing two different arrays. The same lock object guards this method in every message class
     * of this holder. A zero-length array has no elements to change, so one instance can be handed
     * to every caller.
     */
    public static StoreExt.GooglePlayPurchaseFailReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.GooglePlayPurchaseFailReq[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Delegates to clear(), so no string starts as null. The equals("") checks in writeTo() and
     * computeSerializedSize() need the strings to be non-null.
     */
    public GooglePlayPurchaseFailReq() {
        clear();
    }

    /**
     * Restores all three strings to "" and sets cachedSize to -1, the value MessageNano treats as
     * "size not yet computed", so a size computed before a reset is not reused. Returns this so a
     * reset can be chained.
     */
    public StoreExt.GooglePlayPurchaseFailReq clear() {
        this.orderId = "";
        this.googleOrderId = "";
        this.reason = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * Adds to the base size the bytes of each non-empty string: one tag byte (field numbers up to
     * 15 fit in one byte), a varint length, then the UTF-8 bytes. Example: orderId "A1" alone
     * gives 1 + 1 + 2 = 4 bytes. The result must agree with writeTo(), because a parent message
     * that nests this one writes this size as its length prefix.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.orderId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.orderId);
        }
        if (!this.googleOrderId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.googleOrderId);
        }
        // The last field ends the method either way. An empty reason returns the running total;
        // otherwise the return below adds reason's size. Both branches give the same sum as the +=
        // form used for the first two fields.
        if (this.reason.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(3, this.reason);
    }

    /**
     * Writes fields 1, 2 and 3 in that order, under the same emptiness tests used for sizing, so
     * the number of bytes written equals computeSerializedSize().
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.orderId.equals("")) {
            output.writeString(1, this.orderId);
        }
        if (!this.googleOrderId.equals("")) {
            output.writeString(2, this.googleOrderId);
        }
        if (!this.reason.equals("")) {
            output.writeString(3, this.reason);
        }
        super.writeTo(output);
    }

    /**
     * Loops on readTag() until it returns 0, which marks the end of the buffer or of the current
     * pushed limit. A tag is the field number shifted left three bits OR'ed with the wire type, so
     * 10, 18 and 26 are fields 1, 2 and 3 with wire type 2 (length-delimited). If a field appears
     * twice, the later value overwrites the earlier one. Any other tag goes to parseUnknownField;
     * a false result there means an end-group tag, and parsing returns.
     */
    @Override
    public StoreExt.GooglePlayPurchaseFailReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.orderId = input.readString();
            } else if (tag == 18) {
                this.googleOrderId = input.readString();
            } else if (tag == 26) {
                this.reason = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Builds a fresh instance and fills it from the whole array. MessageNano.mergeFrom throws
     * InvalidProtocolBufferNanoException when the bytes are truncated or malformed, so a partly
     * filled object never reaches the caller.
     */
    public static StoreExt.GooglePlayPurchaseFailReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.GooglePlayPurchaseFailReq(), data);
    }

    /**
     * Parses from the stream's current position into a new instance and stops at the end of the
     * data or at a limit the caller pushed. This lets one message be read out of a larger buffer.
     */
    public static StoreExt.GooglePlayPurchaseFailReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.GooglePlayPurchaseFailReq().mergeFrom(input);
    }
}

/**
 * Response message with no fields of its own. It overrides neither sizing nor writing, so this
 * code encodes it as zero bytes, and parsing reads past whatever tags arrive.
 */
public static final class GooglePlayPurchaseFailRes extends MessageNano {
    public static volatile StoreExt.GooglePlayPurchaseFailRes[] _emptyArray;

    /**
     * Same double-checked creation of a single shared zero-length array as the other message
     * classes, guarded by the common InternalNano lock.
     */
    public static StoreExt.GooglePlayPurchaseFailRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.GooglePlayPurchaseFailRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GooglePlayPurchaseFailRes() {
        clear();
    }

    /**
     * There are no fields to default, so only the cached size is reset to -1.
     */
    public StoreExt.GooglePlayPurchaseFailRes clear() {
        this.cachedSize = -1;
        return this;
    }

    /**
     * Each non-zero tag goes to parseUnknownField, which skips the field's value according to its
     * wire type. The loop ends at tag 0, or when an end-group tag makes parseUnknownField return
     * false, so any content sent by a peer is read past and dropped.
     */
    @Override
    public StoreExt.GooglePlayPurchaseFailRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    /**
     * Byte-array entry point. It still throws InvalidProtocolBufferNanoException on malformed
     * input even though no field values are kept.
     */
    public static StoreExt.GooglePlayPurchaseFailRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.GooglePlayPurchaseFailRes(), data);
    }

    /**
     * Stream entry point. It consumes the message's bytes up to the end of input or the current
     * limit and keeps nothing.
     */
    public static StoreExt.GooglePlayPurchaseFailRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.GooglePlayPurchaseFailRes().mergeFrom(input);
    }
}

/**
 * Request message carrying packageName as field 1, productId as field 2 and token as field 3, all
 * strings. Empty strings count as unset and are left out of the encoding.
 */
public static final class GooglePlayPurchaseVerifyReq extends MessageNano {
    public static volatile StoreExt.GooglePlayPurchaseVerifyReq[] _emptyArray;
    public String packageName;
    public String productId;
    public String token;

    /**
     * Creates and caches this type's zero-length array under the shared lock on first use. Later
     * calls return the cached instance without taking the lock.
     */
    public static StoreExt.GooglePlayPurchaseVerifyReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.GooglePlayPurchaseVerifyReq[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Calls clear() so the three strings start as "" rather than null, which the equals checks in
     * the write path require.
     */
    public GooglePlayPurchaseVerifyReq() {
        clear();
    }

    /**
     * Sets each string back to "" and marks the cached size stale with -1, so the same object can
     * be reused for another request.
     */
    public StoreExt.GooglePlayPurchaseVerifyReq clear() {
        this.packageName = "";
        this.productId = "";
        this.token = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * Sums the tag, length varint and UTF-8 bytes of each non-empty string. Example: a
     * 130-character ASCII token needs a two-byte length varint because 130 is at least 128, so it
     * costs 1 + 2 + 130 = 133 bytes.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.packageName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.packageName);
        }
        if (!this.productId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.productId);
        }
        // When token is empty the running total is final; otherwise token's encoded size is added
        // in the return below.
        if (this.token.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(3, this.token);
    }

    /**
     * Writes packageName, productId and token in field-number order, skipping empty ones exactly
     * as computeSerializedSize() does, so the declared and actual lengths match.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.packageName.equals("")) {
            output.writeString(1, this.packageName);
        }
        if (!this.productId.equals("")) {
            output.writeString(2, this.productId);
        }
        if (!this.token.equals("")) {
            output.writeString(3, this.token);
        }
        super.writeTo(output);
    }

    /**
     * Dispatches on tags 10, 18 and 26 (fields 1 to 3, length-delimited) and overwrites the
     * matching string, so a repeated field keeps its last value. Returns at tag 0, or when
     * parseUnknownField reports an end-group tag.
     */
    @Override
    public StoreExt.GooglePlayPurchaseVerifyReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.packageName = input.readString();
            } else if (tag == 18) {
                this.productId = input.readString();
            } else if (tag == 26) {
                this.token = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Parses a complete byte array into a new request. Malformed input surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static StoreExt.GooglePlayPurchaseVerifyReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.GooglePlayPurchaseVerifyReq(), data);
    }

    /**
     * Reads one request from the stream's current position up to its end or pushed limit.
     */
    public static StoreExt.GooglePlayPurchaseVerifyReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.GooglePlayPurchaseVerifyReq().mergeFrom(input);
    }
}

/**
 * Response holding a single int32, price, as field 1. Zero is the default and is not written.
 */
public static final class GooglePlayPurchaseVerifyRes extends MessageNano {
    public static volatile StoreExt.GooglePlayPurchaseVerifyRes[] _emptyArray;
    public int price;

    public static StoreExt.GooglePlayPurchaseVerifyRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.GooglePlayPurchaseVerifyRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GooglePlayPurchaseVerifyRes() {
        clear();
    }

    /**
     * Zeroes price and resets the cached size.
     */
    public StoreExt.GooglePlayPurchaseVerifyRes clear() {
        this.price = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Copies price into a local and adds its varint size only when it is non-zero. Example: 199 is
     * at least 128, so it takes two value bytes plus one tag byte, 3 in all. A negative price is
     * sign-extended to 64 bits and takes 10 value bytes, 11 in all.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int i = this.price;
        if (i != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        return size;
    }

    /**
     * Writes price as a varint under field 1 when it is non-zero, matching the sizing branch so
     * the byte count agrees.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int i = this.price;
        if (i != 0) {
            output.writeInt32(1, i);
        }
        super.writeTo(output);
    }

    /**
     * Tag 8 is field 1 with wire type 0 (varint) and sets price. Any other non-zero tag is
     * skipped. Tag 0, or an end-group tag reported by parseUnknownField, ends the loop. The nested
     * if/else returns in exactly the same cases as the flat switch used by other classes.
     */
    @Override
    public StoreExt.GooglePlayPurchaseVerifyRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.price = input.readInt32();
                }
            } else {
                return this;
            }
        }
    }

    /**
     * Parses a full byte array into a fresh response; a missing price field leaves it at 0.
     */
    public static StoreExt.GooglePlayPurchaseVerifyRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.GooglePlayPurchaseVerifyRes(), data);
    }

    /**
     * Stream form; stops at the end of input or the caller's limit.
     */
    public static StoreExt.GooglePlayPurchaseVerifyRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.GooglePlayPurchaseVerifyRes().mergeFrom(input);
    }
}

/**
 * Request with no fields. Like GooglePlayPurchaseFailRes, it takes sizing and writing from
 * MessageNano and skips any tag it parses.
 */
public static final class InquiryPostGiftPageReq extends MessageNano {
    public static volatile StoreExt.InquiryPostGiftPageReq[] _emptyArray;

    /**
     * Returns this type's single shared zero-length array, creating it under the common lock the
     * first time.
     */
    public static StoreExt.InquiryPostGiftPageReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.InquiryPostGiftPageReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public InquiryPostGiftPageReq() {
        clear();
    }

    /**
     * Only the cached size needs resetting, since there is no field state.
     */
    public StoreExt.InquiryPostGiftPageReq clear() {
        this.cachedSize = -1;
        return this;
    }

    /**
     * Skips each field by its wire type until the input ends or an end-group tag appears; nothing
     * is stored.
     */
    @Override
    public StoreExt.InquiryPostGiftPageReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    /**
     * Validates and consumes a byte array; a well-formed input yields an instance with no state.
     */
    public static StoreExt.InquiryPostGiftPageReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.InquiryPostGiftPageReq(), data);
    }

    /**
     * Stream variant; consumes bytes up to the current limit.
     */
    public static StoreExt.InquiryPostGiftPageReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.InquiryPostGiftPageReq().mergeFrom(input);
    }
}

/**
 * Response with four repeated PostGiftItem fields: giftItemList is field 1, gameAccountList field
 * 2, giftBagList field 3 and vipGoodsList field 4. Each element is written as its own
 * length-delimited record, and parsing appends to whatever the arrays already hold.
 */
public static final class InquiryPostGiftPageRes extends MessageNano {
    public static volatile StoreExt.InquiryPostGiftPageRes[] _emptyArray;
    public StoreExt.PostGiftItem[] gameAccountList;
    public StoreExt.PostGiftItem[] giftBagList;
    public StoreExt.PostGiftItem[] giftItemList;
    public StoreExt.PostGiftItem[] vipGoodsList;

    public static StoreExt.InquiryPostGiftPageRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.InquiryPostGiftPageRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public InquiryPostGiftPageRes() {
        clear();
    }

    /**
     * Points all four lists at PostGiftItem's shared empty array rather than null. That array has
     * length 0, so nothing can be stored into it, and sharing it across instances is harmless.
     */
    public StoreExt.InquiryPostGiftPageRes clear() {
        this.giftItemList = StoreExt.PostGiftItem.emptyArray();
        this.gameAccountList = StoreExt.PostGiftItem.emptyArray();
        this.giftBagList = StoreExt.PostGiftItem.emptyArray();
        this.vipGoodsList = StoreExt.PostGiftItem.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    /**
     * Walks the lists in field order and adds computeMessageSize for each non-null element; null
     * slots are skipped, as in writeTo(). Example: giftItemList holding two PostGiftItem objects,
     * which have no fields and so size 0, adds 2 × (1 tag byte + 1 length byte + 0) = 4 bytes. The
     * first three loops use counters i2, i3 and i4.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        StoreExt.PostGiftItem[] giftItems = this.giftItemList;
        int i = 0;
        // A null or empty list adds nothing. The null test covers a caller who set the field to
        // null directly instead of to an empty array.
        if (giftItems != null && giftItems.length > 0) {
            int i2 = 0;
            while (true) {
                // The field is read again on each pass rather than through the local giftItems;
                // within this method both refer to the same array.
                StoreExt.PostGiftItem[] items = this.giftItemList;
                if (i2 >= items.length) {
                    break;
                }
                StoreExt.PostGiftItem element = items[i2];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
                i2++;
            }
        }
        StoreExt.PostGiftItem[] gameAccounts = this.gameAccountList;
        if (gameAccounts != null && gameAccounts.length > 0) {
            int i3 = 0;
            while (true) {
                StoreExt.PostGiftItem[] items = this.gameAccountList;
                if (i3 >= items.length) {
                    break;
                }
                StoreExt.PostGiftItem element2 = items[i3];
                if (element2 != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element2);
                }
                i3++;
            }
        }
        StoreExt.PostGiftItem[] giftBags = this.giftBagList;
        if (giftBags != null && giftBags.length > 0) {
            int i4 = 0;
            while (true) {
                StoreExt.PostGiftItem[] items = this.giftBagList;
                if (i4 >= items.length) {
                    break;
                }
                StoreExt.PostGiftItem element3 = items[i4];
                if (element3 != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element3);
                }
                i4++;
            }
        }
        // This last loop indexes with i, which was set to 0 before the first list and has not
        // changed since.
        StoreExt.PostGiftItem[] vipGoods = this.vipGoodsList;
        if (vipGoods != null && vipGoods.length > 0) {
            while (true) {
                StoreExt.PostGiftItem[] items = this.vipGoodsList;
                if (i >= items.length) {
                    break;
                }
                StoreExt.PostGiftItem element4 = items[i];
                if (element4 != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element4);
                }
                i++;
            }
        }
        return size;
    }

    /**
     * Writes every non-null element of each list as a nested message under that list's field
     * number, keeping array order and going through fields 1 to 4. A null entry in the middle of
     * an array is simply left out of the output.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        StoreExt.PostGiftItem[] giftItems = this.giftItemList;
        int i = 0;
        if (giftItems != null && giftItems.length > 0) {
            int i2 = 0;
            while (true) {
                StoreExt.PostGiftItem[] items = this.giftItemList;
                if (i2 >= items.length) {
                    break;
                }
                StoreExt.PostGiftItem element = items[i2];
                if (element != null) {
                    output.writeMessage(1, element);
                }
                i2++;
            }
        }
        StoreExt.PostGiftItem[] gameAccounts = this.gameAccountList;
        if (gameAccounts != null && gameAccounts.length > 0) {
            int i3 = 0;
            while (true) {
                StoreExt.PostGiftItem[] items = this.gameAccountList;
                if (i3 >= items.length) {
                    break;
                }
                StoreExt.PostGiftItem element2 = items[i3];
                if (element2 != null) {
                    output.writeMessage(2, element2);
                }
                i3++;
            }
        }
        StoreExt.PostGiftItem[] giftBags = this.giftBagList;
        if (giftBags != null && giftBags.length > 0) {
            int i4 = 0;
            while (true) {
                StoreExt.PostGiftItem[] items = this.giftBagList;
                if (i4 >= items.length) {
                    break;
                }
                StoreExt.PostGiftItem element3 = items[i4];
                if (element3 != null) {
                    output.writeMessage(3, element3);
                }
                i4++;
            }
        }
        // As in sizing, the vipGoodsList loop reuses i, which is still 0 at this point.
        StoreExt.PostGiftItem[] vipGoods = this.vipGoodsList;
        if (vipGoods != null && vipGoods.length > 0) {
            while (true) {
                StoreExt.PostGiftItem[] items = this.vipGoodsList;
                if (i >= items.length) {
                    break;
                }
                StoreExt.PostGiftItem element4 = items[i];
                if (element4 != null) {
                    output.writeMessage(4, element4);
                }
                i++;
            }
        }
        // The base write comes last, after all four lists.
        super.writeTo(output);
    }

    /**
     * Handles tags 10, 18, 26 and 34, the length-delimited forms of fields 1 to 4, with one append
     * routine per list. Every other tag is skipped through parseUnknownField, and tag 0 or an
     * end-group tag returns.
     */
    @Override
    public StoreExt.InquiryPostGiftPageRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // getRepeatedFieldArrayLength counts how many back-to-back occurrences of tag 10
                // start here, including the one just read, then rewinds the input, so the count is
                // at least 1. Example: three consecutive field-1 records, with two items already
                // held, give arrayLength 3 and a new array of 5 slots.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                StoreExt.PostGiftItem[] oldArray = this.giftItemList;
                int length = oldArray == null ? 0 : oldArray.length;
                StoreExt.PostGiftItem[] newArray = new StoreExt.PostGiftItem[(arrayLength + length)];
                // Existing items are copied first, so a later run of field 1 in the same stream
                // extends the list rather than replacing it.
                if (length != 0) {
                    System.arraycopy(oldArray, 0, newArray, 0, length);
                }
                // Fills every new slot except the last: read a message, then read the next tag,
                // which the count guarantees is tag 10 again. In the example above, slots 2 and 3
                // are filled here.
                while (length < newArray.length - 1) {
                    newArray[length] = new StoreExt.PostGiftItem();
                    input.readMessage(newArray[length]);
                    input.readTag();
                    length++;
                }
                // Reads the final element without consuming the tag that follows, so the outer
                // loop's readTag() sees whatever comes after the run. In the example this fills
                // slot 4.
                newArray[length] = new StoreExt.PostGiftItem();
                input.readMessage(newArray[length]);
                // The list is replaced only after every element has parsed; if a read throws,
                // this.giftItemList still refers to the old array.
                this.giftItemList = newArray;
            } else if (tag == 18) {
                // Same counting and appending for gameAccountList under tag 18 (field 2, wire type
                // 2).
                int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                StoreExt.PostGiftItem[] oldArray2 = this.gameAccountList;
                int length2 = oldArray2 == null ? 0 : oldArray2.length;
                StoreExt.PostGiftItem[] newArray2 = new StoreExt.PostGiftItem[(arrayLength2 + length2)];
                if (length2 != 0) {
                    System.arraycopy(oldArray2, 0, newArray2, 0, length2);
                }
                while (length2 < newArray2.length - 1) {
                    newArray2[length2] = new StoreExt.PostGiftItem();
                    input.readMessage(newArray2[length2]);
                    input.readTag();
                    length2++;
                }
                newArray2[length2] = new StoreExt.PostGiftItem();
                input.readMessage(newArray2[length2]);
                this.gameAccountList = newArray2;
            } else if (tag == 26) {
                // Same routine for giftBagList; tag 26 is field 3 with wire type 2.
                int arrayLength3 = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                StoreExt.PostGiftItem[] oldArray3 = this.giftBagList;
                int length3 = oldArray3 == null ? 0 : oldArray3.length;
                StoreExt.PostGiftItem[] newArray3 = new StoreExt.PostGiftItem[(arrayLength3 + length3)];
                if (length3 != 0) {
                    System.arraycopy(oldArray3, 0, newArray3, 0, length3);
                }
                while (length3 < newArray3.length - 1) {
                    newArray3[length3] = new StoreExt.PostGiftItem();
                    input.readMessage(newArray3[length3]);
                    input.readTag();
                    length3++;
                }
                newArray3[length3] = new StoreExt.PostGiftItem();
                input.readMessage(newArray3[length3]);
                this.giftBagList = newArray3;
            } else if (tag == 34) {
                // Same routine for vipGoodsList; tag 34 is field 4 with wire type 2.
                int arrayLength4 = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                StoreExt.PostGiftItem[] oldArray4 = this.vipGoodsList;
                int length4 = oldArray4 == null ? 0 : oldArray4.length;
                StoreExt.PostGiftItem[] newArray4 = new StoreExt.PostGiftItem[(arrayLength4 + length4)];
                if (length4 != 0) {
                    System.arraycopy(oldArray4, 0, newArray4, 0, length4);
                }
                while (length4 < newArray4.length - 1) {
                    newArray4[length4] = new StoreExt.PostGiftItem();
                    input.readMessage(newArray4[length4]);
                    input.readTag();
                    length4++;
                }
                newArray4[length4] = new StoreExt.PostGiftItem();
                input.readMessage(newArray4[length4]);
                this.vipGoodsList = newArray4;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Parses a byte array into a new response. The four lists start empty and gain the elements of
     * each run found.
     */
    public static StoreExt.InquiryPostGiftPageRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.InquiryPostGiftPageRes(), data);
    }

    /**
     * Stream form of the parser; reads up to the end of input or the pushed limit.
     */
    public static StoreExt.InquiryPostGiftPageRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.InquiryPostGiftPageRes().mergeFrom(input);
    }
}

/**
 * Request carrying one int32, payChannel, as field 1.
 */
public static final class BuyAndRechargeListReq extends MessageNano {
    public static volatile StoreExt.BuyAndRechargeListReq[] _emptyArray;
    public int payChannel;

    /**
     * Returns the shared zero-length array for this request type, creating it under the common
     * lock on the first call.
     */
    public static StoreExt.BuyAndRechargeListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.BuyAndRechargeListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public BuyAndRechargeListReq() {
        clear();
    }

    /**
     * Sets payChannel to 0, its wire default, and invalidates the cached size.
     */
    public StoreExt.BuyAndRechargeListReq clear() {
        this.payChannel = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes payChannel under field 1 only when it is non-zero, so a value of 0 gives an empty
     * body.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.payChannel != 0) {
            output.writeInt32(1, this.payChannel);
        }
        super.writeTo(output);
    }

    /**
     * Declared protected here, while some sibling classes declare it public. Either works, because
     * MessageNano's version is protected and an override may keep or widen that access. Example:
     * payChannel 2 gives 1 tag byte + 1 value byte = 2.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.payChannel != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.payChannel);
        }
        return size;
    }

    /**
     * The default branch sits before case 8, but a Java switch chooses its label by value, not by
     * position, so tag 8 (field 1, varint) still reaches case 8. Tag 0 returns, and so does an
     * end-group tag, through parseUnknownField returning false.
     */
    @Override
    public StoreExt.BuyAndRechargeListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.payChannel = input.readInt32();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parser for this request.
     */
    public static StoreExt.BuyAndRechargeListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.BuyAndRechargeListReq(), data);
    }

    /**
     * Stream parser for this request.
     */
    public static StoreExt.BuyAndRechargeListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.BuyAndRechargeListReq().mergeFrom(input);
    }
}

/**
 * Response with one int64, four repeated message lists, four optional nested messages and four
 * strings. Field numbers: giftBagRedPointTime 1, bannerList 2, giftList 3, goldCardList 4, gemList
 * 5, goldDiscount 6, payWindows 7, userInfo 8, subscribeInfo 9, and weekVipGuideImage,
 * monthVipGuideImage, trialVipGuideImage and unitPriceTips as 10 to 13.
 */
public static final class BuyAndRechargeListRes extends MessageNano {
    public static volatile StoreExt.BuyAndRechargeListRes[] _emptyArray;
    /**
     * int64 field 1, written only when non-zero.
     */
    public long giftBagRedPointTime;
    /**
     * Repeated field 3; each non-null element is its own length-delimited record.
     */
    public StoreExt.GiftBagInfo[] giftList;
    public Common.BannerDataItem[] bannerList;
    public StoreExt.RechargeGoldCard[] goldCardList;
    public StoreExt.RechargeGem[] gemList;
    /**
     * Optional nested messages 6 to 9 are null when absent; a null reference is what makes
     * writeTo() leave them out.
     */
    public Common.RechargeDiscount goldDiscount;
    public Common.BannerDataItem payWindows;
    public Common.Player userInfo;
    public Common.ModuleVipSubscribeInfo subscribeInfo;
    /**
     * String fields 10 to 13, where "" means absent.
     */
    public String weekVipGuideImage;
    public String monthVipGuideImage;
    public String trialVipGuideImage;
    public String unitPriceTips;

    /**
     * Lazily built shared zero-length array of this response type, using the common InternalNano
     * lock.
     */
    public static StoreExt.BuyAndRechargeListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.BuyAndRechargeListRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public BuyAndRechargeListRes() {
        clear();
    }

    /**
     * Resets the lists to their element types' shared empty arrays, the four nested messages to
     * null, the strings to "" and the long to 0, then invalidates the cached size. A reset drops
     * any nested objects held before rather than clearing them in place, so outside references to
     * them keep their old contents.
     */
    public StoreExt.BuyAndRechargeListRes clear() {
        this.giftBagRedPointTime = 0;
        this.giftList = StoreExt.GiftBagInfo.emptyArray();
        this.bannerList = Common.BannerDataItem.emptyArray();
        this.goldCardList = StoreExt.RechargeGoldCard.emptyArray();
        this.gemList = StoreExt.RechargeGem.emptyArray();
        this.goldDiscount = null;
        this.payWindows = null;
        this.userInfo = null;
        this.subscribeInfo = null;
        this.weekVipGuideImage = "";
        this.monthVipGuideImage = "";
        this.trialVipGuideImage = "";
        this.unitPriceTips = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes field 1, then giftList (field 3) before bannerList (field 2), then fields 4 to 13 in
     * order. Readers here dispatch on tags, not on position, so this order parses back to the same
     * object. computeSerializedSize() visits the fields in the same sequence, although order
     * cannot change a sum.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.giftBagRedPointTime != 0L) {
            output.writeInt64(1, this.giftBagRedPointTime);
        }
        // Each non-null GiftBagInfo becomes its own field-3 record; null slots are passed over.
        if (this.giftList != null && this.giftList.length > 0) {
            for (int i = 0; i < this.giftList.length; i++) {
                StoreExt.GiftBagInfo element = this.giftList[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        // bannerList elements go out as field 2, after giftList, with the same null skipping.
        if (this.bannerList != null && this.bannerList.length > 0) {
            for (int i = 0; i < this.bannerList.length; i++) {
                Common.BannerDataItem element = this.bannerList[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (this.goldCardList != null && this.goldCardList.length > 0) {
            for (int i = 0; i < this.goldCardList.length; i++) {
                StoreExt.RechargeGoldCard element = this.goldCardList[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        if (this.gemList != null && this.gemList.length > 0) {
            for (int i = 0; i < this.gemList.length; i++) {
                StoreExt.RechargeGem element = this.gemList[i];
                if (element != null) {
                    output.writeMessage(5, element);
                }
            }
        }
        // A nested message is written whenever its reference is non-null, even if every field
        // inside it is default; such a message still costs 2 bytes, its tag and a zero length.
        if (this.goldDiscount != null) {
            output.writeMessage(6, this.goldDiscount);
        }
        if (this.payWindows != null) {
            output.writeMessage(7, this.payWindows);
        }
        if (this.userInfo != null) {
            output.writeMessage(8, this.userInfo);
        }
        if (this.subscribeInfo != null) {
            output.writeMessage(9, this.subscribeInfo);
        }
        // Strings are skipped when equal to "", which needs them to be non-null at this point.
        if (!this.weekVipGuideImage.equals("")) {
            output.writeString(10, this.weekVipGuideImage);
        }
        if (!this.monthVipGuideImage.equals("")) {
            output.writeString(11, this.monthVipGuideImage);
        }
        if (!this.trialVipGuideImage.equals("")) {
            output.writeString(12, this.trialVipGuideImage);
        }
        if (!this.unitPriceTips.equals("")) {
            output.writeString(13, this.unitPriceTips);
        }
        super.writeTo(output);
    }

    /**
     * Adds the exact encoded length of every field that writeTo() would emit. Example:
     * giftBagRedPointTime 1000 takes a 2-byte varint plus 1 tag byte, 3 in all; a
     * weekVipGuideImage of 20 ASCII characters adds 1 + 1 + 20 = 22.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.giftBagRedPointTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.giftBagRedPointTime);
        }
        // Each list element's size includes its own tag and length prefix, through
        // computeMessageSize.
        if (this.giftList != null && this.giftList.length > 0) {
            for (int i = 0; i < this.giftList.length; i++) {
                StoreExt.GiftBagInfo element = this.giftList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        if (this.bannerList != null && this.bannerList.length > 0) {
            for (int i = 0; i < this.bannerList.length; i++) {
                Common.BannerDataItem element = this.bannerList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (this.goldCardList != null && this.goldCardList.length > 0) {
            for (int i = 0; i < this.goldCardList.length; i++) {
                StoreExt.RechargeGoldCard element = this.goldCardList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        if (this.gemList != null && this.gemList.length > 0) {
            for (int i = 0; i < this.gemList.length; i++) {
                StoreExt.RechargeGem element = this.gemList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                }
            }
        }
        // Each present nested message adds its tag, the varint of its size and the size itself; a
        // null one adds nothing.
        if (this.goldDiscount != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.goldDiscount);
        }
        if (this.payWindows != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, this.payWindows);
        }
        if (this.userInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, this.userInfo);
        }
        if (this.subscribeInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, this.subscribeInfo);
        }
        if (!this.weekVipGuideImage.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.weekVipGuideImage);
        }
        if (!this.monthVipGuideImage.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.monthVipGuideImage);
        }
        if (!this.trialVipGuideImage.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(12, this.trialVipGuideImage);
        }
        if (!this.unitPriceTips.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(13, this.unitPriceTips);
        }
        return size;
    }

    /**
     * Large switch on tags. The strings use 82, 90, 98 and 106 (fields 10 to 13, wire type 2); the
     * nested messages use 50, 58, 66 and 74 (fields 6 to 9); the lists use 18, 26, 34 and 42
     * (fields 2 to 5); and 8 is field 1 as a varint. The labels appear out of numeric order, which
     * has no effect on matching.
     */
    @Override
    public StoreExt.BuyAndRechargeListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 106 is 13 << 3 | 2. unitPriceTips is overwritten by each occurrence, so the last
                // one wins.
                case 106: {
                    this.unitPriceTips = input.readString();
                    break;
                }
                case 98: {
                    this.trialVipGuideImage = input.readString();
                    break;
                }
                case 90: {
                    this.monthVipGuideImage = input.readString();
                    break;
                }
                case 82: {
                    this.weekVipGuideImage = input.readString();
                    break;
                }
                // Nested message fields are merged, not replaced. An existing subscribeInfo takes
                // in the new bytes through readMessage, so a second field-9 record changes only
                // the fields it carries. The object is created the first time the tag is seen.
                case 74: {
                    if (this.subscribeInfo == null) {
                        this.subscribeInfo = new Common.ModuleVipSubscribeInfo();
                    }
                    input.readMessage(this.subscribeInfo);
                    break;
                }
                // userInfo follows the same create-once, merge-later rule under tag 66, field 8.
                case 66: {
                    if (this.userInfo == null) {
                        this.userInfo = new Common.Player();
                    }
                    input.readMessage(this.userInfo);
                    break;
                }
                // payWindows under tag 58 (field 7) is also created lazily and merged into.
                case 58: {
                    if (this.payWindows == null) {
                        this.payWindows = new Common.BannerDataItem();
                    }
                    input.readMessage(this.payWindows);
                    break;
                }
                // goldDiscount under tag 50 (field 6) follows the same merge rule.
                case 50: {
                    if (this.goldDiscount == null) {
                        this.goldDiscount = new Common.RechargeDiscount();
                    }
                    input.readMessage(this.goldDiscount);
                    break;
                }
                // Appends to gemList. Here i starts as the count already held and then serves as
                // the write index, so no second counter is needed. The run count includes the
                // current record, so at least one new slot follows the copied elements.
                case 42: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int i = this.gemList == null ? 0 : this.gemList.length;
                    StoreExt.RechargeGem[] newArray = new StoreExt.RechargeGem[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.gemList, 0, newArray, 0, i);
                    }
                    // Between elements the next tag is read and discarded;
                    // getRepeatedFieldArrayLength has already established that it is 42 again.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new StoreExt.RechargeGem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Final element of the run. The tag after it is left for the next readTag() at
                    // the top of the loop.
                    newArray[i] = new StoreExt.RechargeGem();
                    input.readMessage(newArray[i]);
                    this.gemList = newArray;
                    break;
                }
                // Same append logic for goldCardList under tag 34, field 4.
                case 34: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = this.goldCardList == null ? 0 : this.goldCardList.length;
                    StoreExt.RechargeGoldCard[] newArray = new StoreExt.RechargeGoldCard[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.goldCardList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new StoreExt.RechargeGoldCard();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new StoreExt.RechargeGoldCard();
                    input.readMessage(newArray[i]);
                    this.goldCardList = newArray;
                    break;
                }
                // Same append logic for bannerList under tag 18, field 2.
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.bannerList == null ? 0 : this.bannerList.length;
                    Common.BannerDataItem[] newArray = new Common.BannerDataItem[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.bannerList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.BannerDataItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Common.BannerDataItem();
                    input.readMessage(newArray[i]);
                    this.bannerList = newArray;
                    break;
                }
                // Unknown tags arrive here whatever this label's place in the switch; an end-group
                // tag makes parseUnknownField return false and ends parsing.
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 8: giftBagRedPointTime, read as a 64-bit varint so values beyond the int
                // range survive.
                case 8: {
                    this.giftBagRedPointTime = input.readInt64();
                    break;
                }
                // Same append logic for giftList under tag 26, field 3.
                case 26: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.giftList == null ? 0 : this.giftList.length;
                    StoreExt.GiftBagInfo[] newArray = new StoreExt.GiftBagInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.giftList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new StoreExt.GiftBagInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new StoreExt.GiftBagInfo();
                    input.readMessage(newArray[i]);
                    this.giftList = newArray;
                    break;
                }
            }
        }
    }

    /**
     * Parses a byte array into a new response, including every nested list and message.
     */
    public static StoreExt.BuyAndRechargeListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.BuyAndRechargeListRes(), data);
    }

    /**
     * Stream form; reads until the end of input or the pushed limit.
     */
    public static StoreExt.BuyAndRechargeListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.BuyAndRechargeListRes().mergeFrom(input);
    }

    /**
     * Message with no fields, nested under BuyAndRechargeListRes. Its writeTo() and
     * computeSerializedSize() only delegate to MessageNano, and parsing skips every tag.
     */
    public static final class Banner extends MessageNano {
        public static volatile StoreExt.BuyAndRechargeListRes.Banner[] _emptyArray;

        /**
         * Shared zero-length array for this nested type, built once under the common lock.
         */
        public static StoreExt.BuyAndRechargeListRes.Banner[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StoreExt.BuyAndRechargeListRes.Banner[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Banner() {
            clear();
        }

        /**
         * Only the cached size is reset.
         */
        public StoreExt.BuyAndRechargeListRes.Banner clear() {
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

        /**
         * A switch with only case 0 and default: every other tag is skipped, and the loop returns
         * at the end of input or at an end-group tag.
         */
        @Override
        public StoreExt.BuyAndRechargeListRes.Banner mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        /**
         * Byte-array parser; the instance it returns carries no field state.
         */
        public static StoreExt.BuyAndRechargeListRes.Banner parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StoreExt.BuyAndRechargeListRes.Banner(), data);
        }

        /**
         * Stream parser for this nested type.
         */
        public static StoreExt.BuyAndRechargeListRes.Banner parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StoreExt.BuyAndRechargeListRes.Banner().mergeFrom(input);
        }
    }
}

/**
 * Request with no fields. Its explicit writeTo() and computeSerializedSize() just delegate to
 * MessageNano, so this code encodes it as empty.
 */
public static final class CheckCouponListReq extends MessageNano {
    public static volatile StoreExt.CheckCouponListReq[] _emptyArray;

    /**
     * Creates the shared zero-length array once, under the common lock.
     */
    public static StoreExt.CheckCouponListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.CheckCouponListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public CheckCouponListReq() {
        clear();
    }

    /**
     * Only resets cachedSize.
     */
    public StoreExt.CheckCouponListReq clear() {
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

    /**
     * Skips any fields present; a peer's extra data causes no error unless it is malformed.
     */
    @Override
    public StoreExt.CheckCouponListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    /**
     * Parses and discards a byte array's contents.
     */
    public static StoreExt.CheckCouponListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.CheckCouponListReq(), data);
    }

    /**
     * Stream parser; consumes bytes up to the current limit.
     */
    public static StoreExt.CheckCouponListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.CheckCouponListReq().mergeFrom(input);
    }
}

/**
 * Response holding one repeated message field, couponList, as field 1 with Common.CouponInfo
 * elements.
 */
public static final class CheckCouponListRes extends MessageNano {
    public static volatile StoreExt.CheckCouponListRes[] _emptyArray;
    public Common.CouponInfo[] couponList;

    /**
     * Lazily creates and returns this type's zero-length array.
     */
    public static StoreExt.CheckCouponListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.CheckCouponListRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public CheckCouponListRes() {
        clear();
    }

    /**
     * Defaults couponList to CouponInfo's shared empty array, so after construction .length can be
     * read without a null check.
     */
    public StoreExt.CheckCouponListRes clear() {
        this.couponList = Common.CouponInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes each non-null coupon as a separate field-1 record in array order; an empty array
     * writes nothing.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.couponList != null && this.couponList.length > 0) {
            for (int i = 0; i < this.couponList.length; i++) {
                Common.CouponInfo element = this.couponList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    /**
     * Adds computeMessageSize for each non-null coupon. Example: two coupons whose own sizes are 5
     * and 130 add (1 + 1 + 5) + (1 + 2 + 130) = 140 bytes, the second needing a two-byte length
     * prefix.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.couponList != null && this.couponList.length > 0) {
            for (int i = 0; i < this.couponList.length; i++) {
                Common.CouponInfo element = this.couponList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    /**
     * Tag 10 appends a run of coupons. The default branch, placed first, skips every other
     * non-zero tag.
     */
    @Override
    public StoreExt.CheckCouponListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Counts the run of consecutive tag-10 records so the array grows once per run
                    // instead of once per element.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.couponList == null ? 0 : this.couponList.length;
                    Common.CouponInfo[] newArray = new Common.CouponInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.couponList, 0, newArray, 0, i);
                    }
                    // Every element except the last is followed by a readTag() that consumes the
                    // repeated tag 10; the last element's following tag is left for the switch.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.CouponInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Common.CouponInfo();
                    input.readMessage(newArray[i]);
                    this.couponList = newArray;
                    break;
                }
            }
        }
    }

    /**
     * Parses a byte array; couponList ends up holding every coupon found, in wire order.
     */
    public static StoreExt.CheckCouponListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.CheckCouponListRes(), data);
    }

    /**
     * Stream parser for the coupon list response.
     */
    public static StoreExt.CheckCouponListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.CheckCouponListRes().mergeFrom(input);
    }
}

/**
 * Message with exchangeNum (int32, field 1), exchangeId (int64, field 2) and costDiamond (int32,
 * field 3). Zero values are omitted.
 */
public static final class DiamondExchangeInfo extends MessageNano {
    public static volatile StoreExt.DiamondExchangeInfo[] _emptyArray;
    public long exchangeId;
    public int costDiamond;
    public int exchangeNum;

    /**
     * Shared zero-length array, used by GetDiamondExchangePageRes as the default for both of its
     * lists.
     */
    public static StoreExt.DiamondExchangeInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.DiamondExchangeInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public DiamondExchangeInfo() {
        clear();
    }

    /**
     * Zeroes the three numbers and resets the cached size.
     */
    public StoreExt.DiamondExchangeInfo clear() {
        this.exchangeNum = 0;
        this.exchangeId = 0L;
        this.costDiamond = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields 1, 2 and 3 in order; exchangeId uses the int64 varint form.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.exchangeNum != 0) {
            output.writeInt32(1, this.exchangeNum);
        }
        if (this.exchangeId != 0L) {
            output.writeInt64(2, this.exchangeId);
        }
        if (this.costDiamond != 0) {
            output.writeInt32(3, this.costDiamond);
        }
        super.writeTo(output);
    }

    /**
     * Adds the field sizes in the order 2, 3, 1, unlike writeTo(); since this is a sum, the order
     * does not change the result. Example: exchangeNum 1, exchangeId 300 and costDiamond 50 give 2
     * + 3 + 2 = 7 bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.exchangeId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.exchangeId);
        }
        if (this.costDiamond != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.costDiamond);
        }
        if (this.exchangeNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.exchangeNum);
        }
        return size;
    }

    /**
     * Tags 16 (field 2), 24 (field 3) and 8 (field 1) are all varints. readInt64 for exchangeId
     * keeps the full 64-bit range, while the two int32 reads keep the low 32 bits.
     */
    @Override
    public StoreExt.DiamondExchangeInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 16: {
                    this.exchangeId = input.readInt64();
                    break;
                }
                case 24: {
                    this.costDiamond = input.readInt32();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.exchangeNum = input.readInt32();
                    break;
                }
            }
        }
    }

    /**
     * Parses one exchange entry from a byte array.
     */
    public static StoreExt.DiamondExchangeInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.DiamondExchangeInfo(), data);
    }

    /**
     * Reads one exchange entry from the stream; when the entry is nested, the limit set by the
     * caller's readMessage ends it.
     */
    public static StoreExt.DiamondExchangeInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.DiamondExchangeInfo().mergeFrom(input);
    }
}

/**
 * Request with a single int64, exchangeId, as field 1.
 */
public static final class DiamondExchangeReq extends MessageNano {
    public static volatile StoreExt.DiamondExchangeReq[] _emptyArray;
    public long exchangeId;

    /**
     * Shared zero-length array, created on first use under the common lock.
     */
    public static StoreExt.DiamondExchangeReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.DiamondExchangeReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public DiamondExchangeReq() {
        clear();
    }

    /**
     * The int literal 0 is widened to 0L, the default that writeTo() omits.
     */
    public StoreExt.DiamondExchangeReq clear() {
        this.exchangeId = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes exchangeId only when it is non-zero.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.exchangeId != 0L) {
            output.writeInt64(1, this.exchangeId);
        }
        super.writeTo(output);
    }

    /**
     * Example: exchangeId 2^35 has 36 significant bits and needs six 7-bit groups, so the field
     * costs 1 tag byte + 6 = 7 bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.exchangeId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.exchangeId);
        }
        return size;
    }

    /**
     * Tag 8 sets exchangeId; other tags are skipped, and tag 0 or an end-group tag returns.
     */
    @Override
    public StoreExt.DiamondExchangeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.exchangeId = input.readInt64();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parser for the exchange request.
     */
    public static StoreExt.DiamondExchangeReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.DiamondExchangeReq(), data);
    }

    /**
     * Stream parser for the exchange request.
     */
    public static StoreExt.DiamondExchangeReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.DiamondExchangeReq().mergeFrom(input);
    }
}

/**
 * Response with no fields; writeTo() and computeSerializedSize() only call the base versions.
 */
public static final class DiamondExchangeRes extends MessageNano {
    public static volatile StoreExt.DiamondExchangeRes[] _emptyArray;

    public static StoreExt.DiamondExchangeRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.DiamondExchangeRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public DiamondExchangeRes() {
        clear();
    }

    /**
     * Only resets the cached size.
     */
    public StoreExt.DiamondExchangeRes clear() {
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

    /**
     * Reads and discards fields until the end of input or an end-group tag.
     */
    @Override
    public StoreExt.DiamondExchangeRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    /**
     * Parses and discards a byte array, throwing on malformed data.
     */
    public static StoreExt.DiamondExchangeRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.DiamondExchangeRes(), data);
    }

    /**
     * Stream form of the parser for this fieldless response.
     */
    public static StoreExt.DiamondExchangeRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.DiamondExchangeRes().mergeFrom(input);
    }
}

/**
 * Request carrying gameId, an int32, as field 1.
 */
public static final class GameGuideRechargeReq extends MessageNano {
    public static volatile StoreExt.GameGuideRechargeReq[] _emptyArray;
    public int gameId;

    /**
     * Lazily created shared zero-length array.
     */
    public static StoreExt.GameGuideRechargeReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.GameGuideRechargeReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GameGuideRechargeReq() {
        clear();
    }

    /**
     * Resets gameId to 0 and invalidates the cached size.
     */
    public StoreExt.GameGuideRechargeReq clear() {
        this.gameId = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes gameId only when non-zero, so a gameId of 0 looks the same on the wire as an unset
     * one.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gameId != 0) {
            output.writeInt32(1, this.gameId);
        }
        super.writeTo(output);
    }

    /**
     * Example: gameId 20000 is at least 16384, so it needs 3 varint bytes, 4 with the tag.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.gameId);
        }
        return size;
    }

    /**
     * Tag 8 reads gameId; the default branch handles every other tag.
     */
    @Override
    public StoreExt.GameGuideRechargeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.gameId = input.readInt32();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parser for this request.
     */
    public static StoreExt.GameGuideRechargeReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.GameGuideRechargeReq(), data);
    }

    /**
     * Stream parser for this request.
     */
    public static StoreExt.GameGuideRechargeReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.GameGuideRechargeReq().mergeFrom(input);
    }
}

/**
 * Message with goldNum (field 1), goodsId (int64, field 2), price (field 3), localCurrency
 * (string, field 4), localPrice (string, field 5) and vipType (field 6). The fields are declared
 * in a different order from their numbers.
 */
public static final class GameGuideRechargeVip extends MessageNano {
    public static volatile StoreExt.GameGuideRechargeVip[] _emptyArray;
    public int vipType;
    public String localPrice;
    public String localCurrency;
    public int price;
    public long goodsId;
    public int goldNum;

    /**
     * Shared zero-length array for this type.
     */
    public static StoreExt.GameGuideRechargeVip[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.GameGuideRechargeVip[0];
                }
            }
        }
        return _emptyArray;
    }

    public GameGuideRechargeVip() {
        clear();
    }

    /**
     * Zeroes the numbers, empties the strings and resets the cached size. It goes from goldNum to
     * vipType, while the declarations run the other way.
     */
    public StoreExt.GameGuideRechargeVip clear() {
        this.goldNum = 0;
        this.goodsId = 0L;
        this.price = 0;
        this.localCurrency = "";
        this.localPrice = "";
        this.vipType = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields 1 to 6 in number order, leaving out zeros and empty strings.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.goldNum != 0) {
            output.writeInt32(1, this.goldNum);
        }
        if (this.goodsId != 0L) {
            output.writeInt64(2, this.goodsId);
        }
        if (this.price != 0) {
            output.writeInt32(3, this.price);
        }
        if (!this.localCurrency.equals("")) {
            output.writeString(4, this.localCurrency);
        }
        if (!this.localPrice.equals("")) {
            output.writeString(5, this.localPrice);
        }
        if (this.vipType != 0) {
            output.writeInt32(6, this.vipType);
        }
        super.writeTo(output);
    }

    /**
     * Example: goldNum 100, price 999 and localCurrency "USD" give 2 + 3 + 5 = 10 bytes, because
     * 999 needs two varint bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.goldNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.goldNum);
        }
        if (this.goodsId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.goodsId);
        }
        if (this.price != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.price);
        }
        if (!this.localCurrency.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.localCurrency);
        }
        if (!this.localPrice.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.localPrice);
        }
        if (this.vipType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.vipType);
        }
        return size;
    }

    /**
     * Maps tags 8, 16, 24 and 48 (varints for fields 1, 2, 3 and 6) and 34 and 42 (strings for
     * fields 4 and 5). Unknown tags go to the default branch.
     */
    @Override
    public StoreExt.GameGuideRechargeVip mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    this.goldNum = input.readInt32();
                    break;
                }
                case 16: {
                    this.goodsId = input.readInt64();
                    break;
                }
                case 24: {
                    this.price = input.readInt32();
                    break;
                }
                case 34: {
                    this.localCurrency = input.readString();
                    break;
                }
                case 42: {
                    this.localPrice = input.readString();
                    break;
                }
                case 48: {
                    this.vipType = input.readInt32();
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

    /**
     * Parses a byte array into a new instance.
     */
    public static StoreExt.GameGuideRechargeVip parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.GameGuideRechargeVip(), data);
    }

    /**
     * Stream parser; reads up to the limit that readMessage pushes when this message is nested in
     * GameGuideRechargeRes.
     */
    public static StoreExt.GameGuideRechargeVip parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.GameGuideRechargeVip().mergeFrom(input);
    }
}

/**
 * Message with one int32, vipPrice, as field 1.
 */
public static final class GameGuideRechargePrice extends MessageNano {
    public static volatile StoreExt.GameGuideRechargePrice[] _emptyArray;
    public int vipPrice;

    /**
     * Shared zero-length array, built under the common lock.
     */
    public static StoreExt.GameGuideRechargePrice[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.GameGuideRechargePrice[0];
                }
            }
        }
        return _emptyArray;
    }

    public GameGuideRechargePrice() {
        clear();
    }

    /**
     * Resets vipPrice to 0 and invalidates the cached size.
     */
    public StoreExt.GameGuideRechargePrice clear() {
        this.vipPrice = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes vipPrice as field 1 unless it is zero.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.vipPrice != 0) {
            output.writeInt32(1, this.vipPrice);
        }
        super.writeTo(output);
    }

    /**
     * The size is the base size for a zero vipPrice, otherwise that plus one tag byte and the
     * varint length. Example: vipPrice 500 adds 3.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.vipPrice != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.vipPrice);
        }
        return size;
    }

    /**
     * Tag 8 reads vipPrice; anything else is skipped.
     */
    @Override
    public StoreExt.GameGuideRechargePrice mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    this.vipPrice = input.readInt32();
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

    /**
     * Byte-array parser.
     */
    public static StoreExt.GameGuideRechargePrice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.GameGuideRechargePrice(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.GameGuideRechargePrice parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.GameGuideRechargePrice().mergeFrom(input);
    }
}

/**
 * Message with id (field 1), price (2), localCurrency (string, 3), localPrice (string, 4), goldNum
 * (5), goldType (6), percentage (7) and expireAt (int64, 8).
 */
public static final class GameGuideRechargeGold extends MessageNano {
    public static volatile StoreExt.GameGuideRechargeGold[] _emptyArray;
    public long expireAt;
    public int percentage;
    public int goldType;
    public int goldNum;
    public String localPrice;
    public String localCurrency;
    public int price;
    public int id;

    /**
     * Shared zero-length array for this type.
     */
    public static StoreExt.GameGuideRechargeGold[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.GameGuideRechargeGold[0];
                }
            }
        }
        return _emptyArray;
    }

    public GameGuideRechargeGold() {
        clear();
    }

    /**
     * Puts the eight fields back to 0 or "" and marks the cached size stale.
     */
    public StoreExt.GameGuideRechargeGold clear() {
        this.id = 0;
        this.price = 0;
        this.localCurrency = "";
        this.localPrice = "";
        this.goldNum = 0;
        this.goldType = 0;
        this.percentage = 0;
        this.expireAt = 0L;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields 1 to 8 in order. expireAt uses the int64 form so values above the int range
     * survive.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.id != 0) {
            output.writeInt32(1, this.id);
        }
        if (this.price != 0) {
            output.writeInt32(2, this.price);
        }
        if (!this.localCurrency.equals("")) {
            output.writeString(3, this.localCurrency);
        }
        if (!this.localPrice.equals("")) {
            output.writeString(4, this.localPrice);
        }
        if (this.goldNum != 0) {
            output.writeInt32(5, this.goldNum);
        }
        if (this.goldType != 0) {
            output.writeInt32(6, this.goldType);
        }
        if (this.percentage != 0) {
            output.writeInt32(7, this.percentage);
        }
        if (this.expireAt != 0L) {
            output.writeInt64(8, this.expireAt);
        }
        super.writeTo(output);
    }

    /**
     * Example: id 3, percentage 50 and expireAt 1,700,000,000 give 2 + 2 + (1 + 5) = 10 bytes. The
     * expireAt value has 31 significant bits, so it needs five 7-bit groups.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.id != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
        }
        if (this.price != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.price);
        }
        if (!this.localCurrency.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.localCurrency);
        }
        if (!this.localPrice.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.localPrice);
        }
        if (this.goldNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.goldNum);
        }
        if (this.goldType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.goldType);
        }
        if (this.percentage != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.percentage);
        }
        if (this.expireAt != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(8, this.expireAt);
        }
        return size;
    }

    /**
     * Tags 8 to 64 in steps of 8 are fields 1 to 8 as varints, except 26 and 34, which are the two
     * strings in length-delimited form.
     */
    @Override
    public StoreExt.GameGuideRechargeGold mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    this.id = input.readInt32();
                    break;
                }
                case 16: {
                    this.price = input.readInt32();
                    break;
                }
                case 26: {
                    this.localCurrency = input.readString();
                    break;
                }
                case 34: {
                    this.localPrice = input.readString();
                    break;
                }
                case 40: {
                    this.goldNum = input.readInt32();
                    break;
                }
                case 48: {
                    this.goldType = input.readInt32();
                    break;
                }
                case 56: {
                    this.percentage = input.readInt32();
                    break;
                }
                case 64: {
                    this.expireAt = input.readInt64();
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

    /**
     * Byte-array parser.
     */
    public static StoreExt.GameGuideRechargeGold parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.GameGuideRechargeGold(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.GameGuideRechargeGold parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.GameGuideRechargeGold().mergeFrom(input);
    }
}

/**
 * Response grouping three optional nested messages: vip (GameGuideRechargeVip, field 1), priceInfo
 * (GameGuideRechargePrice, field 2) and guidGold (GameGuideRechargeGold, field 3).
 */
public static final class GameGuideRechargeRes extends MessageNano {
    public static volatile StoreExt.GameGuideRechargeRes[] _emptyArray;
    public StoreExt.GameGuideRechargeGold guidGold;
    public StoreExt.GameGuideRechargePrice priceInfo;
    public StoreExt.GameGuideRechargeVip vip;

    /**
     * Shared zero-length array for this response.
     */
    public static StoreExt.GameGuideRechargeRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.GameGuideRechargeRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GameGuideRechargeRes() {
        clear();
    }

    /**
     * Sets all three nested objects to null, which marks them absent.
     */
    public StoreExt.GameGuideRechargeRes clear() {
        this.vip = null;
        this.priceInfo = null;
        this.guidGold = null;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes each nested message that is non-null, in field order. A non-null but empty one still
     * costs a tag and a zero length byte.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.vip != null) {
            output.writeMessage(1, this.vip);
        }
        if (this.priceInfo != null) {
            output.writeMessage(2, this.priceInfo);
        }
        if (this.guidGold != null) {
            output.writeMessage(3, this.guidGold);
        }
        super.writeTo(output);
    }

    /**
     * Each present message costs its tag, the varint of its own size, and that size. Example: a
     * vip with only goldNum 100 has size 2, so field 1 adds 1 + 1 + 2 = 4.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.vip != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.vip);
        }
        if (this.priceInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.priceInfo);
        }
        if (this.guidGold != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.guidGold);
        }
        return size;
    }

    /**
     * Each nested message is allocated on its first tag and merged into on later ones, so two
     * field-1 records combine into one GameGuideRechargeVip, with the later record's values
     * winning field by field.
     */
    @Override
    public StoreExt.GameGuideRechargeRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    if (this.vip == null) {
                        this.vip = new StoreExt.GameGuideRechargeVip();
                    }
                    input.readMessage(this.vip);
                    break;
                }
                case 18: {
                    if (this.priceInfo == null) {
                        this.priceInfo = new StoreExt.GameGuideRechargePrice();
                    }
                    input.readMessage(this.priceInfo);
                    break;
                }
                case 26: {
                    if (this.guidGold == null) {
                        this.guidGold = new StoreExt.GameGuideRechargeGold();
                    }
                    input.readMessage(this.guidGold);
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

    /**
     * Parses a byte array; nested messages that are missing from the bytes stay null.
     */
    public static StoreExt.GameGuideRechargeRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.GameGuideRechargeRes(), data);
    }

    /**
     * Stream parser for this response.
     */
    public static StoreExt.GameGuideRechargeRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.GameGuideRechargeRes().mergeFrom(input);
    }
}

/**
 * Request with no fields; this code encodes it as empty.
 */
public static final class GetChannelFreeGiftReq extends MessageNano {
    public static volatile StoreExt.GetChannelFreeGiftReq[] _emptyArray;

    /**
     * Shared zero-length array, created once.
     */
    public static StoreExt.GetChannelFreeGiftReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.GetChannelFreeGiftReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetChannelFreeGiftReq() {
        clear();
    }

    /**
     * Only the cached size is reset.
     */
    public StoreExt.GetChannelFreeGiftReq clear() {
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

    /**
     * Skips every field until the end of input or an end-group tag.
     */
    @Override
    public StoreExt.GetChannelFreeGiftReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    /**
     * Byte-array parser.
     */
    public static StoreExt.GetChannelFreeGiftReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.GetChannelFreeGiftReq(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.GetChannelFreeGiftReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.GetChannelFreeGiftReq().mergeFrom(input);
    }
}

/**
 * Response with no fields, built the same way as the request above it.
 */
public static final class GetChannelFreeGiftRes extends MessageNano {
    public static volatile StoreExt.GetChannelFreeGiftRes[] _emptyArray;

    public static StoreExt.GetChannelFreeGiftRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.GetChannelFreeGiftRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetChannelFreeGiftRes() {
        clear();
    }

    /**
     * Resets only cachedSize.
     */
    public StoreExt.GetChannelFreeGiftRes clear() {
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

    /**
     * Consumes and discards whatever fields arrive.
     */
    @Override
    public StoreExt.GetChannelFreeGiftRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    /**
     * Byte-array parser.
     */
    public static StoreExt.GetChannelFreeGiftRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.GetChannelFreeGiftRes(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.GetChannelFreeGiftRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.GetChannelFreeGiftRes().mergeFrom(input);
    }
}

/**
 * Request carrying a single string, channel, as field 1.
 */
public static final class GetChannelGiftInfoReq extends MessageNano {
    public static volatile StoreExt.GetChannelGiftInfoReq[] _emptyArray;
    public String channel;

    /**
     * Shared zero-length array.
     */
    public static StoreExt.GetChannelGiftInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.GetChannelGiftInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetChannelGiftInfoReq() {
        clear();
    }

    /**
     * Empties channel and resets the cached size.
     */
    public StoreExt.GetChannelGiftInfoReq clear() {
        this.channel = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * Leaves channel out when it is empty.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.channel.equals("")) {
            output.writeString(1, this.channel);
        }
        super.writeTo(output);
    }

    /**
     * Example: channel "abc" costs 1 + 1 + 3 = 5 bytes. Characters outside ASCII count by their
     * UTF-8 bytes, so "é" counts as 2.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.channel.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.channel);
        }
        return size;
    }

    /**
     * Tag 10 (field 1, length-delimited) reads channel; other tags are skipped.
     */
    @Override
    public StoreExt.GetChannelGiftInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.channel = input.readString();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parser.
     */
    public static StoreExt.GetChannelGiftInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.GetChannelGiftInfoReq(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.GetChannelGiftInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.GetChannelGiftInfoReq().mergeFrom(input);
    }
}

/**
 * Response with isSuccess (bool, field 1), data (string, 2), freeGiftGoods and payGiftGoods (both
 * of the nested PayGiftGoods type, fields 3 and 4), and two int32 counters, freeGiftLeftNum (5)
 * and payGiftLeftNum (6).
 */
public static final class GetChannelGiftInfoRes extends MessageNano {
    public static volatile StoreExt.GetChannelGiftInfoRes[] _emptyArray;
    public boolean isSuccess;
    public String data;
    public StoreExt.GetChannelGiftInfoRes.PayGiftGoods freeGiftGoods;
    public StoreExt.GetChannelGiftInfoRes.PayGiftGoods payGiftGoods;
    public int freeGiftLeftNum;
    public int payGiftLeftNum;

    /**
     * Shared zero-length array for this response.
     */
    public static StoreExt.GetChannelGiftInfoRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.GetChannelGiftInfoRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetChannelGiftInfoRes() {
        clear();
    }

    /**
     * Clears the flag, the string and the counters, drops both nested messages to null, and resets
     * cachedSize.
     */
    public StoreExt.GetChannelGiftInfoRes clear() {
        this.isSuccess = false;
        this.data = "";
        this.freeGiftGoods = null;
        this.payGiftGoods = null;
        this.freeGiftLeftNum = 0;
        this.payGiftLeftNum = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * A bool is written only when true, so false and unset look the same on the wire. The two
     * PayGiftGoods fields are written independently, so either may be present alone.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.isSuccess) {
            output.writeBool(1, this.isSuccess);
        }
        if (!this.data.equals("")) {
            output.writeString(2, this.data);
        }
        if (this.freeGiftGoods != null) {
            output.writeMessage(3, this.freeGiftGoods);
        }
        if (this.payGiftGoods != null) {
            output.writeMessage(4, this.payGiftGoods);
        }
        if (this.freeGiftLeftNum != 0) {
            output.writeInt32(5, this.freeGiftLeftNum);
        }
        if (this.payGiftLeftNum != 0) {
            output.writeInt32(6, this.payGiftLeftNum);
        }
        super.writeTo(output);
    }

    /**
     * Example: isSuccess true costs 2 bytes and payGiftLeftNum 3 costs 2, so a response carrying
     * only those two fields is 4 bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.isSuccess) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.isSuccess);
        }
        if (!this.data.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.data);
        }
        if (this.freeGiftGoods != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.freeGiftGoods);
        }
        if (this.payGiftGoods != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.payGiftGoods);
        }
        if (this.freeGiftLeftNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.freeGiftLeftNum);
        }
        if (this.payGiftLeftNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.payGiftLeftNum);
        }
        return size;
    }

    /**
     * Tag 8 reads isSuccess as a varint bool. Tags 26 and 34 create or merge into the two
     * PayGiftGoods objects, which are separate instances even though they share a type. Tags 40
     * and 48 are the counters.
     */
    @Override
    public StoreExt.GetChannelGiftInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.isSuccess = input.readBool();
                    break;
                }
                case 18: {
                    this.data = input.readString();
                    break;
                }
                case 26: {
                    if (this.freeGiftGoods == null) {
                        this.freeGiftGoods = new StoreExt.GetChannelGiftInfoRes.PayGiftGoods();
                    }
                    input.readMessage(this.freeGiftGoods);
                    break;
                }
                case 34: {
                    if (this.payGiftGoods == null) {
                        this.payGiftGoods = new StoreExt.GetChannelGiftInfoRes.PayGiftGoods();
                    }
                    input.readMessage(this.payGiftGoods);
                    break;
                }
                case 40: {
                    this.freeGiftLeftNum = input.readInt32();
                    break;
                }
                case 48: {
                    this.payGiftLeftNum = input.readInt32();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parser for this response.
     */
    public static StoreExt.GetChannelGiftInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.GetChannelGiftInfoRes(), data);
    }

    /**
     * Stream parser for this response.
     */
    public static StoreExt.GetChannelGiftInfoRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.GetChannelGiftInfoRes().mergeFrom(input);
    }

    /**
     * Nested message with discount (field 1), name (2), localCurrency (3), localPrice (4), id (5)
     * and price (6). The enclosing response uses it for both freeGiftGoods and payGiftGoods.
     */
    public static final class PayGiftGoods extends MessageNano {
        public static volatile StoreExt.GetChannelGiftInfoRes.PayGiftGoods[] _emptyArray;
        public int discount;
        public String name;
        public String localCurrency;
        public String localPrice;
        public int id;
        public int price;

        /**
         * Shared zero-length array for this nested type.
         */
        public static StoreExt.GetChannelGiftInfoRes.PayGiftGoods[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StoreExt.GetChannelGiftInfoRes.PayGiftGoods[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PayGiftGoods() {
            clear();
        }

        /**
         * Resets the three ints and three strings to their defaults and invalidates the cached
         * size.
         */
        public StoreExt.GetChannelGiftInfoRes.PayGiftGoods clear() {
            this.discount = 0;
            this.name = "";
            this.localCurrency = "";
            this.localPrice = "";
            this.id = 0;
            this.price = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes fields 1 to 6 in order, omitting zeros and empty strings.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.discount != 0) {
                output.writeInt32(1, this.discount);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (!this.localCurrency.equals("")) {
                output.writeString(3, this.localCurrency);
            }
            if (!this.localPrice.equals("")) {
                output.writeString(4, this.localPrice);
            }
            if (this.id != 0) {
                output.writeInt32(5, this.id);
            }
            if (this.price != 0) {
                output.writeInt32(6, this.price);
            }
            super.writeTo(output);
        }

        /**
         * Example: discount 80 and name "Pack" cost 2 + 6 = 8 bytes, and that 8 becomes the length
         * prefix when the parent writes this message.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.discount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.discount);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (!this.localCurrency.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.localCurrency);
            }
            if (!this.localPrice.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.localPrice);
            }
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.id);
            }
            if (this.price != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.price);
            }
            return size;
        }

        /**
         * Tags 8, 40 and 48 are the int fields; 18, 26 and 34 are the strings.
         */
        @Override
        public StoreExt.GetChannelGiftInfoRes.PayGiftGoods mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.discount = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.name = input.readString();
                        break;
                    }
                    case 26: {
                        this.localCurrency = input.readString();
                        break;
                    }
                    case 34: {
                        this.localPrice = input.readString();
                        break;
                    }
                    case 40: {
                        this.id = input.readInt32();
                        break;
                    }
                    case 48: {
                        this.price = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array parser.
         */
        public static StoreExt.GetChannelGiftInfoRes.PayGiftGoods parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StoreExt.GetChannelGiftInfoRes.PayGiftGoods(), data);
        }

        /**
         * Stream parser; used through readMessage by the enclosing response.
         */
        public static StoreExt.GetChannelGiftInfoRes.PayGiftGoods parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StoreExt.GetChannelGiftInfoRes.PayGiftGoods().mergeFrom(input);
        }
    }
}

/**
 * Request carrying rechargeType, an int32, as field 1.
 */
public static final class GetCommonRechargePageReq extends MessageNano {
    public static volatile StoreExt.GetCommonRechargePageReq[] _emptyArray;
    public int rechargeType;

    /**
     * Shared zero-length array.
     */
    public static StoreExt.GetCommonRechargePageReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.GetCommonRechargePageReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetCommonRechargePageReq() {
        clear();
    }

    /**
     * Resets rechargeType and the cached size.
     */
    public StoreExt.GetCommonRechargePageReq clear() {
        this.rechargeType = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes rechargeType only when it is non-zero.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.rechargeType != 0) {
            output.writeInt32(1, this.rechargeType);
        }
        super.writeTo(output);
    }

    /**
     * Adds 2 bytes for a rechargeType between 1 and 127 and more for larger values; nothing for 0.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.rechargeType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.rechargeType);
        }
        return size;
    }

    /**
     * Tag 8 reads rechargeType; every other tag is skipped.
     */
    @Override
    public StoreExt.GetCommonRechargePageReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.rechargeType = input.readInt32();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parser.
     */
    public static StoreExt.GetCommonRechargePageReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.GetCommonRechargePageReq(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.GetCommonRechargePageReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.GetCommonRechargePageReq().mergeFrom(input);
    }
}

/**
 * Response with a repeated GoodsPaymentWays list, paymentWays, as field 1, and an optional
 * Common.RechargeDiscount, goldDiscount, as field 2.
 */
public static final class GetCommonRechargePageRes extends MessageNano {
    public static volatile StoreExt.GetCommonRechargePageRes[] _emptyArray;
    public StoreExt.GoodsPaymentWays[] paymentWays;
    public Common.RechargeDiscount goldDiscount;

    /**
     * Shared zero-length array.
     */
    public static StoreExt.GetCommonRechargePageRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.GetCommonRechargePageRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetCommonRechargePageRes() {
        clear();
    }

    /**
     * Gives paymentWays GoodsPaymentWays' shared empty array and sets goldDiscount to null.
     */
    public StoreExt.GetCommonRechargePageRes clear() {
        this.paymentWays = StoreExt.GoodsPaymentWays.emptyArray();
        this.goldDiscount = null;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes each non-null element of paymentWays as a field-1 record, then goldDiscount if
     * present.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.paymentWays != null && this.paymentWays.length > 0) {
            for (int i = 0; i < this.paymentWays.length; i++) {
                StoreExt.GoodsPaymentWays element = this.paymentWays[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.goldDiscount != null) {
            output.writeMessage(2, this.goldDiscount);
        }
        super.writeTo(output);
    }

    /**
     * Mirrors writeTo(): one computeMessageSize per non-null element, plus goldDiscount when
     * present.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.paymentWays != null && this.paymentWays.length > 0) {
            for (int i = 0; i < this.paymentWays.length; i++) {
                StoreExt.GoodsPaymentWays element = this.paymentWays[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.goldDiscount != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.goldDiscount);
        }
        return size;
    }

    /**
     * Tag 10 appends a run of GoodsPaymentWays; tag 18 creates or merges goldDiscount.
     */
    @Override
    public StoreExt.GetCommonRechargePageRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Sizes the new array for the existing elements plus the whole run of
                    // consecutive tag-10 records.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.paymentWays == null ? 0 : this.paymentWays.length;
                    StoreExt.GoodsPaymentWays[] newArray = new StoreExt.GoodsPaymentWays[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.paymentWays, 0, newArray, 0, i);
                    }
                    // Reads each element but the last and then consumes the next, identical, tag;
                    // the final read below leaves the following tag for the switch.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new StoreExt.GoodsPaymentWays();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new StoreExt.GoodsPaymentWays();
                    input.readMessage(newArray[i]);
                    this.paymentWays = newArray;
                    break;
                }
                // goldDiscount is created once and merged into, so repeated field-2 records
                // combine.
                case 18: {
                    if (this.goldDiscount == null) {
                        this.goldDiscount = new Common.RechargeDiscount();
                    }
                    input.readMessage(this.goldDiscount);
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parser.
     */
    public static StoreExt.GetCommonRechargePageRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.GetCommonRechargePageRes(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.GetCommonRechargePageRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.GetCommonRechargePageRes().mergeFrom(input);
    }
}

/**
 * Request with no fields; writing and sizing only defer to the base class.
 */
public static final class GetDiamondExchangePageReq extends MessageNano {
    public static volatile StoreExt.GetDiamondExchangePageReq[] _emptyArray;

    public static StoreExt.GetDiamondExchangePageReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.GetDiamondExchangePageReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetDiamondExchangePageReq() {
        clear();
    }

    /**
     * Only resets the cached size.
     */
    public StoreExt.GetDiamondExchangePageReq clear() {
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

    /**
     * Skips any fields present.
     */
    @Override
    public StoreExt.GetDiamondExchangePageReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    /**
     * Byte-array parser.
     */
    public static StoreExt.GetDiamondExchangePageReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.GetDiamondExchangePageReq(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.GetDiamondExchangePageReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.GetDiamondExchangePageReq().mergeFrom(input);
    }
}

/**
 * Response with two repeated DiamondExchangeInfo lists: coinList as field 1 and gemList as field
 * 2.
 */
public static final class GetDiamondExchangePageRes extends MessageNano {
    public static volatile StoreExt.GetDiamondExchangePageRes[] _emptyArray;
    public StoreExt.DiamondExchangeInfo[] coinList;
    public StoreExt.DiamondExchangeInfo[] gemList;

    /**
     * Shared zero-length array.
     */
    public static StoreExt.GetDiamondExchangePageRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.GetDiamondExchangePageRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetDiamondExchangePageRes() {
        clear();
    }

    /**
     * Both lists start as DiamondExchangeInfo's shared empty array.
     */
    public StoreExt.GetDiamondExchangePageRes clear() {
        this.coinList = StoreExt.DiamondExchangeInfo.emptyArray();
        this.gemList = StoreExt.DiamondExchangeInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes all non-null coinList entries under field 1, then all non-null gemList entries under
     * field 2.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.coinList != null && this.coinList.length > 0) {
            for (int i = 0; i < this.coinList.length; i++) {
                StoreExt.DiamondExchangeInfo element = this.coinList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.gemList != null && this.gemList.length > 0) {
            for (int i = 0; i < this.gemList.length; i++) {
                StoreExt.DiamondExchangeInfo element = this.gemList[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    /**
     * Example: one coinList entry holding exchangeNum 1 (body size 2) adds 1 + 1 + 2 = 4 bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.coinList != null && this.coinList.length > 0) {
            for (int i = 0; i < this.coinList.length; i++) {
                StoreExt.DiamondExchangeInfo element = this.coinList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.gemList != null && this.gemList.length > 0) {
            for (int i = 0; i < this.gemList.length; i++) {
                StoreExt.DiamondExchangeInfo element = this.gemList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    /**
     * Tags 10 and 18 each append a run to their own list; the two lists never mix, even when their
     * records alternate on the wire.
     */
    @Override
    public StoreExt.GetDiamondExchangePageRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Counts a run of tag-10 records. If the records alternate 10, 18, 10, each
                    // run has length 1 and the array is grown three times across the two lists.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.coinList == null ? 0 : this.coinList.length;
                    StoreExt.DiamondExchangeInfo[] newArray = new StoreExt.DiamondExchangeInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.coinList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new StoreExt.DiamondExchangeInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new StoreExt.DiamondExchangeInfo();
                    input.readMessage(newArray[i]);
                    this.coinList = newArray;
                    break;
                }
                case 18: {
                    // Same run counting and appending for gemList under tag 18.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.gemList == null ? 0 : this.gemList.length;
                    StoreExt.DiamondExchangeInfo[] newArray = new StoreExt.DiamondExchangeInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.gemList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new StoreExt.DiamondExchangeInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new StoreExt.DiamondExchangeInfo();
                    input.readMessage(newArray[i]);
                    this.gemList = newArray;
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parser.
     */
    public static StoreExt.GetDiamondExchangePageRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.GetDiamondExchangePageRes(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.GetDiamondExchangePageRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.GetDiamondExchangePageRes().mergeFrom(input);
    }
}

/**
 * Request carrying goodsId, an int32, as field 1.
 */
public static final class GetGoodsInfoReq extends MessageNano {
    public static volatile StoreExt.GetGoodsInfoReq[] _emptyArray;
    public int goodsId;

    /**
     * Shared zero-length array.
     */
    public static StoreExt.GetGoodsInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.GetGoodsInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetGoodsInfoReq() {
        clear();
    }

    /**
     * Resets goodsId and the cached size.
     */
    public StoreExt.GetGoodsInfoReq clear() {
        this.goodsId = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes goodsId only when it is non-zero.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.goodsId != 0) {
            output.writeInt32(1, this.goodsId);
        }
        super.writeTo(output);
    }

    /**
     * Example: goodsId 1001 needs 2 varint bytes, 3 with the tag.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.goodsId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.goodsId);
        }
        return size;
    }

    /**
     * Case 8 has no braces here, unlike most siblings, but its break still stops fall-through into
     * default.
     */
    @Override
    public StoreExt.GetGoodsInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.goodsId = input.readInt32();
                    break;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parser.
     */
    public static StoreExt.GetGoodsInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.GetGoodsInfoReq(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.GetGoodsInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.GetGoodsInfoReq().mergeFrom(input);
    }
}

/**
 * Response with one optional nested Goods message, goods, as field 1.
 */
public static final class GetGoodsInfoRes extends MessageNano {
    public static volatile StoreExt.GetGoodsInfoRes[] _emptyArray;
    public StoreExt.Goods goods;

    /**
     * Shared zero-length array.
     */
    public static StoreExt.GetGoodsInfoRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.GetGoodsInfoRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetGoodsInfoRes() {
        clear();
    }

    /**
     * Drops goods to null and resets the cached size.
     */
    public StoreExt.GetGoodsInfoRes clear() {
        this.goods = null;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes goods as field 1 when it is non-null.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.goods != null) {
            output.writeMessage(1, this.goods);
        }
        super.writeTo(output);
    }

    /**
     * Adds goods' tag, length prefix and body size when present.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.goods != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.goods);
        }
        return size;
    }

    /**
     * Tag 10 creates goods on first sight and merges later records into it.
     */
    @Override
    public StoreExt.GetGoodsInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    if (this.goods == null) {
                        this.goods = new StoreExt.Goods();
                    }
                    input.readMessage(this.goods);
                    break;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parser.
     */
    public static StoreExt.GetGoodsInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.GetGoodsInfoRes(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.GetGoodsInfoRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.GetGoodsInfoRes().mergeFrom(input);
    }
}

/**
 * Request with kind (int32, field 1) and goodsId (int64, field 2).
 */
public static final class GetGoodsPaymentWayReq extends MessageNano {
    public static volatile StoreExt.GetGoodsPaymentWayReq[] _emptyArray;
    public int kind;
    public long goodsId;

    /**
     * Shared zero-length array.
     */
    public static StoreExt.GetGoodsPaymentWayReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.GetGoodsPaymentWayReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetGoodsPaymentWayReq() {
        clear();
    }

    /**
     * Resets kind and goodsId to zero and invalidates the cached size.
     */
    public StoreExt.GetGoodsPaymentWayReq clear() {
        this.kind = 0;
        this.goodsId = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes kind and then goodsId, each only when it is non-zero.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.kind != 0) {
            output.writeInt32(1, this.kind);
        }
        if (this.goodsId != 0L) {
            output.writeInt64(2, this.goodsId);
        }
        super.writeTo(output);
    }

    /**
     * Example: kind 1 and goodsId 1001 give 2 + 3 = 5 bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.kind != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.kind);
        }
        if (this.goodsId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.goodsId);
        }
        return size;
    }

    /**
     * Tag 8 reads kind and tag 16 reads goodsId as a 64-bit varint.
     */
    @Override
    public StoreExt.GetGoodsPaymentWayReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.kind = input.readInt32();
                    break;
                }
                case 16: {
                    this.goodsId = input.readInt64();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parser.
     */
    public static StoreExt.GetGoodsPaymentWayReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.GetGoodsPaymentWayReq(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.GetGoodsPaymentWayReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.GetGoodsPaymentWayReq().mergeFrom(input);
    }
}

/**
 * Response with an optional GoodsPaymentWays, data, as field 1, and a string, desc, as field 2.
 */
public static final class GetGoodsPaymentWayRes extends MessageNano {
    public static volatile StoreExt.GetGoodsPaymentWayRes[] _emptyArray;
    public StoreExt.GoodsPaymentWays data;
    public String desc;

    /**
     * Shared zero-length array.
     */
    public static StoreExt.GetGoodsPaymentWayRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.GetGoodsPaymentWayRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetGoodsPaymentWayRes() {
        clear();
    }

    /**
     * Sets data to null, desc to "", and resets the cached size.
     */
    public StoreExt.GetGoodsPaymentWayRes clear() {
        this.data = null;
        this.desc = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes data when it is non-null and desc when it is non-empty.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.data != null) {
            output.writeMessage(1, this.data);
        }
        if (!this.desc.equals("")) {
            output.writeString(2, this.desc);
        }
        super.writeTo(output);
    }

    /**
     * Sums the nested message size, with its tag and length prefix, and the string size.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.data != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.data);
        }
        if (!this.desc.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.desc);
        }
        return size;
    }

    /**
     * Tag 10 creates or merges data; tag 18 overwrites desc.
     */
    @Override
    public StoreExt.GetGoodsPaymentWayRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    if (this.data == null) {
                        this.data = new StoreExt.GoodsPaymentWays();
                    }
                    input.readMessage(this.data);
                    break;
                }
                case 18: {
                    this.desc = input.readString();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parser.
     */
    public static StoreExt.GetGoodsPaymentWayRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.GetGoodsPaymentWayRes(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.GetGoodsPaymentWayRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.GetGoodsPaymentWayRes().mergeFrom(input);
    }
}

/**
 * Request with no fields; its encoding from this code is empty.
 */
public static final class GetGoodsProductIdTableReq extends MessageNano {
    public static volatile StoreExt.GetGoodsProductIdTableReq[] _emptyArray;

    public static StoreExt.GetGoodsProductIdTableReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.GetGoodsProductIdTableReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetGoodsProductIdTableReq() {
        clear();
    }

    /**
     * Only resets the cached size.
     */
    public StoreExt.GetGoodsProductIdTableReq clear() {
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

    /**
     * Skips whatever fields arrive.
     */
    @Override
    public StoreExt.GetGoodsProductIdTableReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    /**
     * Byte-array parser.
     */
    public static StoreExt.GetGoodsProductIdTableReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.GetGoodsProductIdTableReq(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.GetGoodsProductIdTableReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.GetGoodsProductIdTableReq().mergeFrom(input);
    }
}

/**
 * Response with an optional nested Value (field 1) and two maps from int32 keys to PBInfo values:
 * productIdTable (field 2) and rechargeIdTable (field 3). On the wire each map entry is a separate
 * length-delimited record.
 */
public static final class GetGoodsProductIdTableRes extends MessageNano {
    public static volatile StoreExt.GetGoodsProductIdTableRes[] _emptyArray;
    /**
     * Optional nested message; null when absent.
     */
    public StoreExt.GetGoodsProductIdTableRes.Value value;
    /**
     * Starts as null and is created by mergeMapEntry when the first entry is parsed.
     */
    public Map<Integer, StoreExt.PBInfo> productIdTable;
    public Map<Integer, StoreExt.PBInfo> rechargeIdTable;

    /**
     * Shared zero-length array.
     */
    public static StoreExt.GetGoodsProductIdTableRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.GetGoodsProductIdTableRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetGoodsProductIdTableRes() {
        clear();
    }

    /**
     * Sets both maps to null rather than to empty maps; writeTo() and computeSerializedSize() skip
     * null maps.
     */
    public StoreExt.GetGoodsProductIdTableRes clear() {
        this.value = null;
        this.productIdTable = null;
        this.rechargeIdTable = null;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes value, then each map as a series of entry records.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.value != null) {
            output.writeMessage(1, this.value);
        }
        if (this.productIdTable != null) {
            // Each map entry becomes one field-2 record holding the key as field 1 and the PBInfo
            // as field 2. The arguments 5 and 11 choose the int32 key and message value encodings,
            // matching Map<Integer, PBInfo>.
            InternalNano.serializeMapField(output, this.productIdTable, 2, 5, 11);
        }
        if (this.rechargeIdTable != null) {
            // The same entry layout for rechargeIdTable, under field 3.
            InternalNano.serializeMapField(output, this.rechargeIdTable, 3, 5, 11);
        }
        super.writeTo(output);
    }

    /**
     * computeMapFieldSize uses the same field number and types as the write calls, so the byte
     * count matches what serializeMapField emits.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.value != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.value);
        }
        if (this.productIdTable != null) {
            size += InternalNano.computeMapFieldSize(this.productIdTable, 2, 5, 11);
        }
        if (this.rechargeIdTable != null) {
            size += InternalNano.computeMapFieldSize(this.rechargeIdTable, 3, 5, 11);
        }
        return size;
    }

    /**
     * Tag 10 merges the nested Value, and tags 18 and 26 each add one entry to their map. Every
     * entry arrives as its own record.
     */
    @Override
    public StoreExt.GetGoodsProductIdTableRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Gets the factory that mergeMapEntry uses to create a map the first time an entry
        // arrives, which is why the maps can start out null.
        MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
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
                    if (this.value == null) {
                        this.value = new StoreExt.GetGoodsProductIdTableRes.Value();
                    }
                    input.readMessage(this.value);
                    break;
                }
                case 18: {
                    // mergeMapEntry reads one entry, expecting the key under tag 8 (field 1,
                    // varint) and the value under tag 18 (field 2, length-delimited), which it
                    // merges into the fresh PBInfo passed here. It returns the map, creating it on
                    // first use; an entry whose key is already present replaces the earlier value.
                    this.productIdTable = InternalNano.mergeMapEntry(input, this.productIdTable, mapFactory, 5, 11, new StoreExt.PBInfo(), 8, 18);
                    break;
                }
                case 26: {
                    // Same handling for rechargeIdTable under tag 26.
                    this.rechargeIdTable = InternalNano.mergeMapEntry(input, this.rechargeIdTable, mapFactory, 5, 11, new StoreExt.PBInfo(), 8, 18);
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parser; maps with no entries in the bytes stay null.
     */
    public static StoreExt.GetGoodsProductIdTableRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.GetGoodsProductIdTableRes(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.GetGoodsProductIdTableRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.GetGoodsProductIdTableRes().mergeFrom(input);
    }

    /**
     * Nested message with an optional PBInfo, value, as field 1, and a repeated PBInfo list,
     * values, as field 2.
     */
    public static final class ProductIdTable extends MessageNano {
        public static volatile StoreExt.GetGoodsProductIdTableRes.ProductIdTable[] _emptyArray;
        public StoreExt.PBInfo value;
        public StoreExt.PBInfo[] values;

        /**
         * Shared zero-length array.
         */
        public static StoreExt.GetGoodsProductIdTableRes.ProductIdTable[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StoreExt.GetGoodsProductIdTableRes.ProductIdTable[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ProductIdTable() {
            clear();
        }

        /**
         * Sets value to null and values to PBInfo's shared empty array.
         */
        public StoreExt.GetGoodsProductIdTableRes.ProductIdTable clear() {
            this.value = null;
            this.values = StoreExt.PBInfo.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes value if it is present, then every non-null element of values as its own field-2
         * record.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.value != null) {
                output.writeMessage(1, this.value);
            }
            if (this.values != null && this.values.length > 0) {
                for (int i = 0; i < this.values.length; i++) {
                    StoreExt.PBInfo element = this.values[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Sums value's message size and each non-null element's size.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.value != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.value);
            }
            if (this.values != null && this.values.length > 0) {
                for (int i = 0; i < this.values.length; i++) {
                    StoreExt.PBInfo element = this.values[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        /**
         * Tag 10 merges into value; tag 18 appends a run of PBInfo elements to values.
         */
        @Override
        public StoreExt.GetGoodsProductIdTableRes.ProductIdTable mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        if (this.value == null) {
                            this.value = new StoreExt.PBInfo();
                        }
                        input.readMessage(this.value);
                        break;
                    }
                    case 18: {
                        // Counts the consecutive tag-18 records so values grows once per run.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.values == null ? 0 : this.values.length;
                        StoreExt.PBInfo[] newArray = new StoreExt.PBInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.values, 0, newArray, 0, i);
                        }
                        // For each element but the last, reads the message and then the next tag
                        // 18.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new StoreExt.PBInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new StoreExt.PBInfo();
                        input.readMessage(newArray[i]);
                        this.values = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array parser.
         */
        public static StoreExt.GetGoodsProductIdTableRes.ProductIdTable parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StoreExt.GetGoodsProductIdTableRes.ProductIdTable(), data);
        }

        /**
         * Stream parser.
         */
        public static StoreExt.GetGoodsProductIdTableRes.ProductIdTable parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StoreExt.GetGoodsProductIdTableRes.ProductIdTable().mergeFrom(input);
        }
    }

    /**
     * Nested message with one optional PBInfo, value, as field 1.
     */
    public static final class RechargeIdTable extends MessageNano {
        public static volatile StoreExt.GetGoodsProductIdTableRes.RechargeIdTable[] _emptyArray;
        public StoreExt.PBInfo value;

        /**
         * Shared zero-length array.
         */
        public static StoreExt.GetGoodsProductIdTableRes.RechargeIdTable[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StoreExt.GetGoodsProductIdTableRes.RechargeIdTable[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RechargeIdTable() {
            clear();
        }

        /**
         * Drops value to null.
         */
        public StoreExt.GetGoodsProductIdTableRes.RechargeIdTable clear() {
            this.value = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes value when it is non-null.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.value != null) {
                output.writeMessage(1, this.value);
            }
            super.writeTo(output);
        }

        /**
         * Adds value's tag, length prefix and body size when it is present.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.value != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.value);
            }
            return size;
        }

        /**
         * Tag 10 creates value once and merges later records into it.
         */
        @Override
        public StoreExt.GetGoodsProductIdTableRes.RechargeIdTable mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        if (this.value == null) {
                            this.value = new StoreExt.PBInfo();
                        }
                        input.readMessage(this.value);
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array parser.
         */
        public static StoreExt.GetGoodsProductIdTableRes.RechargeIdTable parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StoreExt.GetGoodsProductIdTableRes.RechargeIdTable(), data);
        }

        /**
         * Stream parser.
         */
        public static StoreExt.GetGoodsProductIdTableRes.RechargeIdTable parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StoreExt.GetGoodsProductIdTableRes.RechargeIdTable().mergeFrom(input);
        }
    }

    /**
     * Nested message used as the response's field 1, holding googleProductId (int64, field 1) and
     * basePlan (int32, field 2). Unlike PBInfo, both are numbers here.
     */
    public static final class Value extends MessageNano {
        public static volatile StoreExt.GetGoodsProductIdTableRes.Value[] _emptyArray;
        public long googleProductId;
        public int basePlan;

        /**
         * Shared zero-length array.
         */
        public static StoreExt.GetGoodsProductIdTableRes.Value[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StoreExt.GetGoodsProductIdTableRes.Value[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Value() {
            clear();
        }

        /**
         * Zeroes both numbers and resets the cached size.
         */
        public StoreExt.GetGoodsProductIdTableRes.Value clear() {
            this.googleProductId = 0;
            this.basePlan = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes googleProductId as an int64 varint, then basePlan, skipping zeros.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.googleProductId != 0L) {
                output.writeInt64(1, this.googleProductId);
            }
            if (this.basePlan != 0) {
                output.writeInt32(2, this.basePlan);
            }
            super.writeTo(output);
        }

        /**
         * Example: googleProductId 5 and basePlan 2 give 2 + 2 = 4 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.googleProductId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.googleProductId);
            }
            if (this.basePlan != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.basePlan);
            }
            return size;
        }

        /**
         * Tag 8 reads the 64-bit googleProductId and tag 16 reads basePlan.
         */
        @Override
        public StoreExt.GetGoodsProductIdTableRes.Value mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.googleProductId = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.basePlan = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array parser.
         */
        public static StoreExt.GetGoodsProductIdTableRes.Value parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StoreExt.GetGoodsProductIdTableRes.Value(), data);
        }

        /**
         * Stream parser.
         */
        public static StoreExt.GetGoodsProductIdTableRes.Value parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StoreExt.GetGoodsProductIdTableRes.Value().mergeFrom(input);
        }
    }
}

/**
 * Request with no fields; sizing and writing delegate to the base class.
 */
public static final class GetPriorityCardLimitReq extends MessageNano {
    public static volatile StoreExt.GetPriorityCardLimitReq[] _emptyArray;

    public static StoreExt.GetPriorityCardLimitReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.GetPriorityCardLimitReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetPriorityCardLimitReq() {
        clear();
    }

    /**
     * Only resets the cached size.
     */
    public StoreExt.GetPriorityCardLimitReq clear() {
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

    /**
     * Skips any incoming fields.
     */
    @Override
    public StoreExt.GetPriorityCardLimitReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    /**
     * Byte-array parser.
     */
    public static StoreExt.GetPriorityCardLimitReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.GetPriorityCardLimitReq(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.GetPriorityCardLimitReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.GetPriorityCardLimitReq().mergeFrom(input);
    }
}

/**
 * Request with payChannel (int32, field 1) and golds (int64, field 2).
 */
public static final class GetRechargeGoldCardListReq extends MessageNano {
    public static volatile StoreExt.GetRechargeGoldCardListReq[] _emptyArray;
    public int payChannel;
    public long golds;

    /**
     * Shared zero-length array.
     */
    public static StoreExt.GetRechargeGoldCardListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.GetRechargeGoldCardListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetRechargeGoldCardListReq() {
        clear();
    }

    /**
     * Resets both numbers and the cached size.
     */
    public StoreExt.GetRechargeGoldCardListReq clear() {
        this.payChannel = 0;
        this.golds = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes payChannel, then golds, each only when non-zero.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.payChannel != 0) {
            output.writeInt32(1, this.payChannel);
        }
        if (this.golds != 0L) {
            output.writeInt64(2, this.golds);
        }
        super.writeTo(output);
    }

    /**
     * Example: payChannel 1 and golds 10000 give 2 + 3 = 5 bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.payChannel != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.payChannel);
        }
        if (this.golds != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.golds);
        }
        return size;
    }

    /**
     * Tag 8 reads payChannel and tag 16 reads golds with readInt64.
     */
    @Override
    public StoreExt.GetRechargeGoldCardListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.payChannel = input.readInt32();
                    break;
                }
                case 16: {
                    this.golds = input.readInt64();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parser.
     */
    public static StoreExt.GetRechargeGoldCardListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.GetRechargeGoldCardListReq(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.GetRechargeGoldCardListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.GetRechargeGoldCardListReq().mergeFrom(input);
    }
}

/**
 * Response with a repeated nested GoldCard list (field 1), golds (int32, field 2) and amount
 * (int64, field 3). golds is an int here but a long in the matching request.
 */
public static final class GetRechargeGoldCardListRes extends MessageNano {
    public static volatile StoreExt.GetRechargeGoldCardListRes[] _emptyArray;
    public StoreExt.GetRechargeGoldCardListRes.GoldCard[] goldCardList;
    public int golds;
    public long amount;

    /**
     * Shared zero-length array.
     */
    public static StoreExt.GetRechargeGoldCardListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.GetRechargeGoldCardListRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetRechargeGoldCardListRes() {
        clear();
    }

    /**
     * goldCardList starts as GoldCard's shared empty array; the numbers are zeroed.
     */
    public StoreExt.GetRechargeGoldCardListRes clear() {
        this.goldCardList = StoreExt.GetRechargeGoldCardListRes.GoldCard.emptyArray();
        this.golds = 0;
        this.amount = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes each non-null GoldCard as a field-1 record, then golds and amount when non-zero.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.goldCardList != null && this.goldCardList.length > 0) {
            for (int i = 0; i < this.goldCardList.length; i++) {
                StoreExt.GetRechargeGoldCardListRes.GoldCard element = this.goldCardList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.golds != 0) {
            output.writeInt32(2, this.golds);
        }
        if (this.amount != 0L) {
            output.writeInt64(3, this.amount);
        }
        super.writeTo(output);
    }

    /**
     * Each GoldCard has no fields, so it adds exactly 2 bytes: its tag and a zero length.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.goldCardList != null && this.goldCardList.length > 0) {
            for (int i = 0; i < this.goldCardList.length; i++) {
                StoreExt.GetRechargeGoldCardListRes.GoldCard element = this.goldCardList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.golds != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.golds);
        }
        if (this.amount != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.amount);
        }
        return size;
    }

    /**
     * Tag 10 appends GoldCards; tag 16 reads golds and tag 24 reads amount.
     */
    @Override
    public StoreExt.GetRechargeGoldCardListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Counts the run of tag-10 records before growing goldCardList.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.goldCardList == null ? 0 : this.goldCardList.length;
                    StoreExt.GetRechargeGoldCardListRes.GoldCard[] newArray = new StoreExt.GetRechargeGoldCardListRes.GoldCard[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.goldCardList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new StoreExt.GetRechargeGoldCardListRes.GoldCard();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new StoreExt.GetRechargeGoldCardListRes.GoldCard();
                    input.readMessage(newArray[i]);
                    this.goldCardList = newArray;
                    break;
                }
                case 16: {
                    this.golds = input.readInt32();
                    break;
                }
                case 24: {
                    this.amount = input.readInt64();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parser.
     */
    public static StoreExt.GetRechargeGoldCardListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.GetRechargeGoldCardListRes(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.GetRechargeGoldCardListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.GetRechargeGoldCardListRes().mergeFrom(input);
    }

    /**
     * Nested message with no fields, used as the element type of goldCardList; each parsed element
     * holds no data of its own.
     */
    public static final class GoldCard extends MessageNano {
        public static volatile StoreExt.GetRechargeGoldCardListRes.GoldCard[] _emptyArray;

        /**
         * Shared zero-length array that the enclosing clear() uses as the default for
         * goldCardList.
         */
        public static StoreExt.GetRechargeGoldCardListRes.GoldCard[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StoreExt.GetRechargeGoldCardListRes.GoldCard[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GoldCard() {
            clear();
        }

        /**
         * Only resets the cached size.
         */
        public StoreExt.GetRechargeGoldCardListRes.GoldCard clear() {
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

        /**
         * Skips any fields inside the element's bytes.
         */
        @Override
        public StoreExt.GetRechargeGoldCardListRes.GoldCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        /**
         * Byte-array parser.
         */
        public static StoreExt.GetRechargeGoldCardListRes.GoldCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StoreExt.GetRechargeGoldCardListRes.GoldCard(), data);
        }

        /**
         * Stream parser.
         */
        public static StoreExt.GetRechargeGoldCardListRes.GoldCard parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StoreExt.GetRechargeGoldCardListRes.GoldCard().mergeFrom(input);
        }
    }
}

/**
 * Request carrying level, an int32, as field 1.
 */
public static final class GetTotalRechargeRewardReq extends MessageNano {
    public static volatile StoreExt.GetTotalRechargeRewardReq[] _emptyArray;
    public int level;

    /**
     * Shared zero-length array.
     */
    public static StoreExt.GetTotalRechargeRewardReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.GetTotalRechargeRewardReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetTotalRechargeRewardReq() {
        clear();
    }

    /**
     * Resets level and the cached size.
     */
    public StoreExt.GetTotalRechargeRewardReq clear() {
        this.level = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes level only when it is non-zero.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.level != 0) {
            output.writeInt32(1, this.level);
        }
        super.writeTo(output);
    }

    /**
     * Adds one tag byte plus level's varint length when level is non-zero.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.level != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.level);
        }
        return size;
    }

    /**
     * Tag 8 reads level.
     */
    @Override
    public StoreExt.GetTotalRechargeRewardReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    this.level = input.readInt32();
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

    /**
     * Byte-array parser.
     */
    public static StoreExt.GetTotalRechargeRewardReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.GetTotalRechargeRewardReq(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.GetTotalRechargeRewardReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.GetTotalRechargeRewardReq().mergeFrom(input);
    }
}

/**
 * Response with one optional TotalRechargeInfo, totalRecharge, as field 1.
 */
public static final class GetTotalRechargeRewardRes extends MessageNano {
    public static volatile StoreExt.GetTotalRechargeRewardRes[] _emptyArray;
    public StoreExt.TotalRechargeInfo totalRecharge;

    /**
     * Shared zero-length array.
     */
    public static StoreExt.GetTotalRechargeRewardRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.GetTotalRechargeRewardRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetTotalRechargeRewardRes() {
        clear();
    }

    /**
     * Drops totalRecharge to null.
     */
    public StoreExt.GetTotalRechargeRewardRes clear() {
        this.totalRecharge = null;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes totalRecharge when it is present.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.totalRecharge != null) {
            output.writeMessage(1, this.totalRecharge);
        }
        super.writeTo(output);
    }

    /**
     * Adds totalRecharge's size, which takes in its nested rechargeList and, through it, every
     * Reward.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.totalRecharge != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.totalRecharge);
        }
        return size;
    }

    /**
     * Tag 10 creates or merges totalRecharge.
     */
    @Override
    public StoreExt.GetTotalRechargeRewardRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    if (this.totalRecharge == null) {
                        this.totalRecharge = new StoreExt.TotalRechargeInfo();
                    }
                    input.readMessage(this.totalRecharge);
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

    /**
     * Byte-array parser.
     */
    public static StoreExt.GetTotalRechargeRewardRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.GetTotalRechargeRewardRes(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.GetTotalRechargeRewardRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.GetTotalRechargeRewardRes().mergeFrom(input);
    }
}

/**
 * Request with no fields; this code encodes it as empty.
 */
public static final class GetVipPageInfoReq extends MessageNano {
    public static volatile StoreExt.GetVipPageInfoReq[] _emptyArray;

    public static StoreExt.GetVipPageInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.GetVipPageInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetVipPageInfoReq() {
        clear();
    }

    /**
     * Only resets the cached size.
     */
    public StoreExt.GetVipPageInfoReq clear() {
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

    /**
     * Skips every incoming field.
     */
    @Override
    public StoreExt.GetVipPageInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    /**
     * Byte-array parser.
     */
    public static StoreExt.GetVipPageInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.GetVipPageInfoReq(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.GetVipPageInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.GetVipPageInfoReq().mergeFrom(input);
    }
}

/**
 * Response with vipInfo (a Common.VipShowInfo, field 1), goodsId (int32, field 2), bannerList
 * (repeated Common.BannerDataItem, field 3) and vipPowerShowUrl (string, field 4). The field
 * vipInfo has type Common.VipShowInfo, not the nested VipInfo class declared below.
 */
public static final class GetVipPageInfoRes extends MessageNano {
    public static volatile StoreExt.GetVipPageInfoRes[] _emptyArray;
    public Common.VipShowInfo vipInfo;
    public int goodsId;
    public Common.BannerDataItem[] bannerList;
    public String vipPowerShowUrl;

    /**
     * Shared zero-length array.
     */
    public static StoreExt.GetVipPageInfoRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.GetVipPageInfoRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetVipPageInfoRes() {
        clear();
    }

    /**
     * Sets vipInfo to null, goodsId to 0, bannerList to the shared empty array and the URL to "".
     */
    public StoreExt.GetVipPageInfoRes clear() {
        this.vipInfo = null;
        this.goodsId = 0;
        this.bannerList = Common.BannerDataItem.emptyArray();
        this.vipPowerShowUrl = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes the four fields in number order, skipping absent or default ones.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.vipInfo != null) {
            output.writeMessage(1, this.vipInfo);
        }
        if (this.goodsId != 0) {
            output.writeInt32(2, this.goodsId);
        }
        if (this.bannerList != null && this.bannerList.length > 0) {
            for (int i = 0; i < this.bannerList.length; i++) {
                Common.BannerDataItem element = this.bannerList[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        if (!this.vipPowerShowUrl.equals("")) {
            output.writeString(4, this.vipPowerShowUrl);
        }
        super.writeTo(output);
    }

    /**
     * Example: goodsId 7 and a vipPowerShowUrl of 40 ASCII characters give 2 + (1 + 1 + 40) = 44
     * bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.vipInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.vipInfo);
        }
        if (this.goodsId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.goodsId);
        }
        if (this.bannerList != null && this.bannerList.length > 0) {
            for (int i = 0; i < this.bannerList.length; i++) {
                Common.BannerDataItem element = this.bannerList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        if (!this.vipPowerShowUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.vipPowerShowUrl);
        }
        return size;
    }

    /**
     * The switch lists the tags from 34 down to 10: 34 is the URL, 26 appends banners, 16 is
     * goodsId and 10 merges vipInfo.
     */
    @Override
    public StoreExt.GetVipPageInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 34: {
                    this.vipPowerShowUrl = input.readString();
                    break;
                }
                case 26: {
                    // Counts consecutive tag-26 records so bannerList grows once per run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.bannerList == null ? 0 : this.bannerList.length;
                    Common.BannerDataItem[] newArray = new Common.BannerDataItem[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.bannerList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.BannerDataItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Common.BannerDataItem();
                    input.readMessage(newArray[i]);
                    this.bannerList = newArray;
                    break;
                }
                case 16: {
                    this.goodsId = input.readInt32();
                    break;
                }
                case 10: {
                    if (this.vipInfo == null) {
                        this.vipInfo = new Common.VipShowInfo();
                    }
                    input.readMessage(this.vipInfo);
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

    /**
     * Byte-array parser.
     */
    public static StoreExt.GetVipPageInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.GetVipPageInfoRes(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.GetVipPageInfoRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.GetVipPageInfoRes().mergeFrom(input);
    }

    /**
     * Nested message with one bool, isTrailVip, as field 1.
     */
    public static final class VipInfo extends MessageNano {
        public static volatile StoreExt.GetVipPageInfoRes.VipInfo[] _emptyArray;
        public boolean isTrailVip;

        /**
         * Shared zero-length array.
         */
        public static StoreExt.GetVipPageInfoRes.VipInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StoreExt.GetVipPageInfoRes.VipInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VipInfo() {
            clear();
        }

        /**
         * Resets isTrailVip to false and invalidates the cached size.
         */
        public StoreExt.GetVipPageInfoRes.VipInfo clear() {
            this.isTrailVip = false;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes the flag only when it is true.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.isTrailVip) {
                output.writeBool(1, this.isTrailVip);
            }
            super.writeTo(output);
        }

        /**
         * A true flag costs 2 bytes, one for the tag and one for the value; false costs nothing.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.isTrailVip) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.isTrailVip);
            }
            return size;
        }

        /**
         * Tag 8 reads the flag as a varint, where any non-zero value reads as true.
         */
        @Override
        public StoreExt.GetVipPageInfoRes.VipInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.isTrailVip = input.readBool();
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array parser.
         */
        public static StoreExt.GetVipPageInfoRes.VipInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StoreExt.GetVipPageInfoRes.VipInfo(), data);
        }

        /**
         * Stream parser.
         */
        public static StoreExt.GetVipPageInfoRes.VipInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StoreExt.GetVipPageInfoRes.VipInfo().mergeFrom(input);
        }
    }
}

/**
 * Message with name (1), icon (string, 2), maxBuy (3), stockNum (int64, 4), sellNum (5), buyNum
 * (6), giftBagId (7), price (8), localCurrency (9), localPrice (10), clickJump (11), discount
 * (double, 12) and remainingTime (int64, 13).
 */
public static final class GiftBagInfo extends MessageNano {
    public static volatile StoreExt.GiftBagInfo[] _emptyArray;
    public String name;
    public int maxBuy;
    public long stockNum;
    public int sellNum;
    public int buyNum;
    public int giftBagId;
    public int price;
    public String localCurrency;
    public String localPrice;
    public int clickJump;
    /**
     * A double, sent as a fixed 8-byte value rather than a varint.
     */
    public double discount;
    public long remainingTime;
    public String icon;

    /**
     * Shared zero-length array, used by BuyAndRechargeListRes as the default for giftList.
     */
    public static StoreExt.GiftBagInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.GiftBagInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public GiftBagInfo() {
        clear();
    }

    /**
     * Puts the thirteen fields back to 0, 0.0 or "" and marks the cached size stale.
     */
    public StoreExt.GiftBagInfo clear() {
        this.name = "";
        this.maxBuy = 0;
        this.stockNum = 0;
        this.sellNum = 0;
        this.buyNum = 0;
        this.giftBagId = 0;
        this.price = 0;
        this.localCurrency = "";
        this.localPrice = "";
        this.clickJump = 0;
        this.discount = 0.0d;
        this.remainingTime = 0L;
        this.icon = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes field 1, then fields 3 to 13, and icon (field 2) last. Parsing dispatches on tags, so
     * this order reads back unchanged.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.name.equals("")) {
            output.writeString(1, this.name);
        }
        if (this.maxBuy != 0) {
            output.writeInt32(3, this.maxBuy);
        }
        if (this.stockNum != 0L) {
            output.writeInt64(4, this.stockNum);
        }
        if (this.sellNum != 0) {
            output.writeInt32(5, this.sellNum);
        }
        if (this.buyNum != 0) {
            output.writeInt32(6, this.buyNum);
        }
        if (this.giftBagId != 0) {
            output.writeInt32(7, this.giftBagId);
        }
        if (this.price != 0) {
            output.writeInt32(8, this.price);
        }
        if (!this.localCurrency.equals("")) {
            output.writeString(9, this.localCurrency);
        }
        if (!this.localPrice.equals("")) {
            output.writeString(10, this.localPrice);
        }
        if (this.clickJump != 0) {
            output.writeInt32(11, this.clickJump);
        }
        // Compares bit patterns rather than values, so -0.0, whose sign bit is set, is written,
        // while +0.0 is skipped; a NaN also has non-zero bits and is written.
        if (Double.doubleToLongBits(this.discount) != Double.doubleToLongBits(0.0d)) {
            output.writeDouble(12, this.discount);
        }
        if (this.remainingTime != 0L) {
            output.writeInt64(13, this.remainingTime);
        }
        // icon, field 2, is written after all the higher-numbered fields.
        if (!this.icon.equals("")) {
            output.writeString(2, this.icon);
        }
        super.writeTo(output);
    }

    /**
     * Follows writeTo()'s field order. A non-zero discount always costs 9 bytes: one tag byte and
     * eight fixed bytes. Example: stockNum 500, discount 0.8 and name "Gift" give 3 + 9 + 6 = 18
     * bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
        }
        if (this.maxBuy != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.maxBuy);
        }
        if (this.stockNum != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.stockNum);
        }
        if (this.sellNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.sellNum);
        }
        if (this.buyNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.buyNum);
        }
        if (this.giftBagId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.giftBagId);
        }
        if (this.price != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.price);
        }
        if (!this.localCurrency.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.localCurrency);
        }
        if (!this.localPrice.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.localPrice);
        }
        if (this.clickJump != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(11, this.clickJump);
        }
        // Same bit-pattern test as writeTo(), so the two methods agree for -0.0 and NaN.
        if (Double.doubleToLongBits(this.discount) != Double.doubleToLongBits(0.0d)) {
            size += CodedOutputByteBufferNano.computeDoubleSize(12, this.discount);
        }
        if (this.remainingTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(13, this.remainingTime);
        }
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
        }
        return size;
    }

    /**
     * Tag 97 is 12 << 3 | 1, wire type 1 (fixed 64-bit), and reads discount as a double; 104 is
     * remainingTime as a varint, 18 is icon, and the rest are fields 1 and 3 to 11.
     */
    @Override
    public StoreExt.GiftBagInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 18: {
                    this.icon = input.readString();
                    break;
                }
                case 104: {
                    this.remainingTime = input.readInt64();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    this.name = input.readString();
                    break;
                }
                case 24: {
                    this.maxBuy = input.readInt32();
                    break;
                }
                case 32: {
                    this.stockNum = input.readInt64();
                    break;
                }
                case 40: {
                    this.sellNum = input.readInt32();
                    break;
                }
                case 48: {
                    this.buyNum = input.readInt32();
                    break;
                }
                case 56: {
                    this.giftBagId = input.readInt32();
                    break;
                }
                case 64: {
                    this.price = input.readInt32();
                    break;
                }
                case 74: {
                    this.localCurrency = input.readString();
                    break;
                }
                case 82: {
                    this.localPrice = input.readString();
                    break;
                }
                case 88: {
                    this.clickJump = input.readInt32();
                    break;
                }
                // Reads exactly 8 little-endian bytes into discount.
                case 97: {
                    this.discount = input.readDouble();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parser.
     */
    public static StoreExt.GiftBagInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.GiftBagInfo(), data);
    }

    /**
     * Stream parser; used through readMessage for each element of BuyAndRechargeListRes.giftList.
     */
    public static StoreExt.GiftBagInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.GiftBagInfo().mergeFrom(input);
    }

    /**
     * Nested message with one int32, let, as field 1.
     */
    public static final class Icon extends MessageNano {
        public static volatile StoreExt.GiftBagInfo.Icon[] _emptyArray;
        public int let;

        /**
         * Shared zero-length array.
         */
        public static StoreExt.GiftBagInfo.Icon[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StoreExt.GiftBagInfo.Icon[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Icon() {
            clear();
        }

        /**
         * Resets let and the cached size.
         */
        public StoreExt.GiftBagInfo.Icon clear() {
            this.let = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes let only when it is non-zero.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.let != 0) {
                output.writeInt32(1, this.let);
            }
            super.writeTo(output);
        }

        /**
         * Adds the tag and varint size of let when it is non-zero.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.let != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.let);
            }
            return size;
        }

        /**
         * Tag 8 reads let.
         */
        @Override
        public StoreExt.GiftBagInfo.Icon mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.let = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array parser.
         */
        public static StoreExt.GiftBagInfo.Icon parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StoreExt.GiftBagInfo.Icon(), data);
        }

        /**
         * Stream parser.
         */
        public static StoreExt.GiftBagInfo.Icon parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StoreExt.GiftBagInfo.Icon().mergeFrom(input);
        }
    }

    /**
     * Nested message with one int32, toInt, as field 1.
     */
    public static final class Price extends MessageNano {
        public static volatile StoreExt.GiftBagInfo.Price[] _emptyArray;
        public int toInt;

        /**
         * Shared zero-length array.
         */
        public static StoreExt.GiftBagInfo.Price[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StoreExt.GiftBagInfo.Price[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Price() {
            clear();
        }

        /**
         * Resets toInt and the cached size.
         */
        public StoreExt.GiftBagInfo.Price clear() {
            this.toInt = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes toInt only when it is non-zero.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.toInt != 0) {
                output.writeInt32(1, this.toInt);
            }
            super.writeTo(output);
        }

        /**
         * Adds the tag and varint size of toInt when it is non-zero.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.toInt != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.toInt);
            }
            return size;
        }

        /**
         * Tag 8 reads toInt.
         */
        @Override
        public StoreExt.GiftBagInfo.Price mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.toInt = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array parser.
         */
        public static StoreExt.GiftBagInfo.Price parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StoreExt.GiftBagInfo.Price(), data);
        }

        /**
         * Stream parser.
         */
        public static StoreExt.GiftBagInfo.Price parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StoreExt.GiftBagInfo.Price().mergeFrom(input);
        }
    }
}

/**
 * Message with id (1), price (2), supportPayCoin (3), originalPrice (4), discount (int32, 5), name
 * (6), imageUrl (7), localCurrency (8), localPrice (9), localOriginalPrice (10) and
 * googleProductId (int64, 11).
 */
public static final class Goods extends MessageNano {
    public static volatile StoreExt.Goods[] _emptyArray;
    public int id;
    public int price;
    public int supportPayCoin;
    public int originalPrice;
    public int discount;
    public String name;
    public String imageUrl;
    public String localCurrency;
    public String localPrice;
    public String localOriginalPrice;
    public long googleProductId;

    /**
     * Shared zero-length array.
     */
    public static StoreExt.Goods[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.Goods[0];
                }
            }
        }
        return _emptyArray;
    }

    public Goods() {
        clear();
    }

    /**
     * Resets the ints to 0, the strings to "" and googleProductId to 0, then invalidates the
     * cached size.
     */
    public StoreExt.Goods clear() {
        this.id = 0;
        this.price = 0;
        this.supportPayCoin = 0;
        this.originalPrice = 0;
        this.discount = 0;
        this.name = "";
        this.imageUrl = "";
        this.localCurrency = "";
        this.localPrice = "";
        this.localOriginalPrice = "";
        this.googleProductId = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields 1 to 11 in number order, skipping zeros and empty strings.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.id != 0) {
            output.writeInt32(1, this.id);
        }
        if (this.price != 0) {
            output.writeInt32(2, this.price);
        }
        if (this.supportPayCoin != 0) {
            output.writeInt32(3, this.supportPayCoin);
        }
        if (this.originalPrice != 0) {
            output.writeInt32(4, this.originalPrice);
        }
        if (this.discount != 0) {
            output.writeInt32(5, this.discount);
        }
        if (!this.name.equals("")) {
            output.writeString(6, this.name);
        }
        if (!this.imageUrl.equals("")) {
            output.writeString(7, this.imageUrl);
        }
        if (!this.localCurrency.equals("")) {
            output.writeString(8, this.localCurrency);
        }
        if (!this.localPrice.equals("")) {
            output.writeString(9, this.localPrice);
        }
        if (!this.localOriginalPrice.equals("")) {
            output.writeString(10, this.localOriginalPrice);
        }
        if (this.googleProductId != 0L) {
            output.writeInt64(11, this.googleProductId);
        }
        super.writeTo(output);
    }

    /**
     * Example: id 5, price 1000 and an imageUrl of 60 ASCII characters give 2 + 3 + 62 = 67 bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.id != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
        }
        if (this.price != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.price);
        }
        if (this.supportPayCoin != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.supportPayCoin);
        }
        if (this.originalPrice != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.originalPrice);
        }
        if (this.discount != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.discount);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.name);
        }
        if (!this.imageUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.imageUrl);
        }
        if (!this.localCurrency.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.localCurrency);
        }
        if (!this.localPrice.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.localPrice);
        }
        if (!this.localOriginalPrice.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.localOriginalPrice);
        }
        if (this.googleProductId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(11, this.googleProductId);
        }
        return size;
    }

    /**
     * Tags 8 to 40 and 88 are varint fields; 50 to 82 are the five strings, fields 6 to 10.
     */
    @Override
    public StoreExt.Goods mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.id = input.readInt32();
                    break;
                }
                case 16: {
                    this.price = input.readInt32();
                    break;
                }
                case 24: {
                    this.supportPayCoin = input.readInt32();
                    break;
                }
                case 32: {
                    this.originalPrice = input.readInt32();
                    break;
                }
                case 40: {
                    this.discount = input.readInt32();
                    break;
                }
                case 50: {
                    this.name = input.readString();
                    break;
                }
                case 58: {
                    this.imageUrl = input.readString();
                    break;
                }
                case 66: {
                    this.localCurrency = input.readString();
                    break;
                }
                case 74: {
                    this.localPrice = input.readString();
                    break;
                }
                case 82: {
                    this.localOriginalPrice = input.readString();
                    break;
                }
                case 88: {
                    this.googleProductId = input.readInt64();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parser.
     */
    public static StoreExt.Goods parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.Goods(), data);
    }

    /**
     * Stream parser; GetGoodsInfoRes reaches it through readMessage.
     */
    public static StoreExt.Goods parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.Goods().mergeFrom(input);
    }
}

/**
 * Message with showKind (1), amount (int64, 2), icon (3), unitDesc (4), goldValidSecond (int64, 5)
 * and name (6).
 */
public static final class GoodsItemInfo extends MessageNano {
    public static volatile StoreExt.GoodsItemInfo[] _emptyArray;
    public String name;
    public int showKind;
    public long amount;
    public String icon;
    public String unitDesc;
    public long goldValidSecond;

    /**
     * Shared zero-length array, the default for GoodsPaymentWayGoodsInfo.containItems.
     */
    public static StoreExt.GoodsItemInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.GoodsItemInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public GoodsItemInfo() {
        clear();
    }

    /**
     * Resets the six fields; name is reset last even though it is declared first.
     */
    public StoreExt.GoodsItemInfo clear() {
        this.showKind = 0;
        this.amount = 0;
        this.icon = "";
        this.unitDesc = "";
        this.goldValidSecond = 0;
        this.name = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields 1 to 6 in number order.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.showKind != 0) {
            output.writeInt32(1, this.showKind);
        }
        if (this.amount != 0L) {
            output.writeInt64(2, this.amount);
        }
        if (!this.icon.equals("")) {
            output.writeString(3, this.icon);
        }
        if (!this.unitDesc.equals("")) {
            output.writeString(4, this.unitDesc);
        }
        if (this.goldValidSecond != 0L) {
            output.writeInt64(5, this.goldValidSecond);
        }
        if (!this.name.equals("")) {
            output.writeString(6, this.name);
        }
        super.writeTo(output);
    }

    /**
     * Example: showKind 1, amount 3 and unitDesc "pcs" give 2 + 2 + 5 = 9 bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.showKind != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.showKind);
        }
        if (this.amount != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.amount);
        }
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.icon);
        }
        if (!this.unitDesc.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.unitDesc);
        }
        if (this.goldValidSecond != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.goldValidSecond);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.name);
        }
        return size;
    }

    /**
     * Case 50 (name, field 6) is listed before case 0, but matching is by value, so tag 0 still
     * returns.
     */
    @Override
    public StoreExt.GoodsItemInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 50: {
                    this.name = input.readString();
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
                case 8: {
                    this.showKind = input.readInt32();
                    break;
                }
                case 16: {
                    this.amount = input.readInt64();
                    break;
                }
                case 26: {
                    this.icon = input.readString();
                    break;
                }
                case 34: {
                    this.unitDesc = input.readString();
                    break;
                }
                case 40: {
                    this.goldValidSecond = input.readInt64();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parser.
     */
    public static StoreExt.GoodsItemInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.GoodsItemInfo(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.GoodsItemInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.GoodsItemInfo().mergeFrom(input);
    }
}

/**
 * Message with showKind (1), goodsIcon (2), goodsName (3), goodsId (4), containItems (repeated
 * GoodsItemInfo, 5), goldValidSecond (int64, 6), num (7), extraNum (8), currency (9),
 * googlePlaySku (10), amount (int64, 11) and price (a string, 12).
 */
public static final class GoodsPaymentWayGoodsInfo extends MessageNano {
    public static volatile StoreExt.GoodsPaymentWayGoodsInfo[] _emptyArray;
    /**
     * A string, unlike the int prices in other messages; "" means absent.
     */
    public String price;
    public int showKind;
    public String goodsIcon;
    public String goodsName;
    public int goodsId;
    public StoreExt.GoodsItemInfo[] containItems;
    public long goldValidSecond;
    public int num;
    public int extraNum;
    public String currency;
    public String googlePlaySku;
    public long amount;

    /**
     * Shared zero-length array.
     */
    public static StoreExt.GoodsPaymentWayGoodsInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.GoodsPaymentWayGoodsInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public GoodsPaymentWayGoodsInfo() {
        clear();
    }

    /**
     * Resets every field, with containItems set to the shared empty GoodsItemInfo array, and
     * invalidates the cached size.
     */
    public StoreExt.GoodsPaymentWayGoodsInfo clear() {
        this.showKind = 0;
        this.goodsIcon = "";
        this.goodsName = "";
        this.goodsId = 0;
        this.containItems = StoreExt.GoodsItemInfo.emptyArray();
        this.goldValidSecond = 0;
        this.num = 0;
        this.extraNum = 0;
        this.currency = "";
        this.googlePlaySku = "";
        this.amount = 0;
        this.price = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields 1 to 12 in number order; the containItems elements go out between goodsId and
     * goldValidSecond.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.showKind != 0) {
            output.writeInt32(1, this.showKind);
        }
        if (!this.goodsIcon.equals("")) {
            output.writeString(2, this.goodsIcon);
        }
        if (!this.goodsName.equals("")) {
            output.writeString(3, this.goodsName);
        }
        if (this.goodsId != 0) {
            output.writeInt32(4, this.goodsId);
        }
        if (this.containItems != null && this.containItems.length > 0) {
            for (int i = 0; i < this.containItems.length; i++) {
                StoreExt.GoodsItemInfo element = this.containItems[i];
                if (element != null) {
                    output.writeMessage(5, element);
                }
            }
        }
        if (this.goldValidSecond != 0L) {
            output.writeInt64(6, this.goldValidSecond);
        }
        if (this.num != 0) {
            output.writeInt32(7, this.num);
        }
        if (this.extraNum != 0) {
            output.writeInt32(8, this.extraNum);
        }
        if (!this.currency.equals("")) {
            output.writeString(9, this.currency);
        }
        if (!this.googlePlaySku.equals("")) {
            output.writeString(10, this.googlePlaySku);
        }
        if (this.amount != 0L) {
            output.writeInt64(11, this.amount);
        }
        if (!this.price.equals("")) {
            output.writeString(12, this.price);
        }
        super.writeTo(output);
    }

    /**
     * Example: goodsId 10, one containItems element of size 9, and price "0.99" give 2 + (1 + 1 +
     * 9) + (1 + 1 + 4) = 19 bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.showKind != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.showKind);
        }
        if (!this.goodsIcon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.goodsIcon);
        }
        if (!this.goodsName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.goodsName);
        }
        if (this.goodsId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.goodsId);
        }
        if (this.containItems != null && this.containItems.length > 0) {
            for (int i = 0; i < this.containItems.length; i++) {
                StoreExt.GoodsItemInfo element = this.containItems[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                }
            }
        }
        if (this.goldValidSecond != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, this.goldValidSecond);
        }
        if (this.num != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.num);
        }
        if (this.extraNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.extraNum);
        }
        if (!this.currency.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.currency);
        }
        if (!this.googlePlaySku.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.googlePlaySku);
        }
        if (this.amount != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(11, this.amount);
        }
        if (!this.price.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(12, this.price);
        }
        return size;
    }

    /**
     * Case 98 (price, field 12) is listed first. Tag 42 appends a run of containItems; the other
     * tags map to scalars and strings.
     */
    @Override
    public StoreExt.GoodsPaymentWayGoodsInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 98: {
                    this.price = input.readString();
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
                case 8: {
                    this.showKind = input.readInt32();
                    break;
                }
                case 18: {
                    this.goodsIcon = input.readString();
                    break;
                }
                case 26: {
                    this.goodsName = input.readString();
                    break;
                }
                case 32: {
                    this.goodsId = input.readInt32();
                    break;
                }
                case 42: {
                    // Counts consecutive tag-42 records so containItems grows once per run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int i = this.containItems == null ? 0 : this.containItems.length;
                    StoreExt.GoodsItemInfo[] newArray = new StoreExt.GoodsItemInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.containItems, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new StoreExt.GoodsItemInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new StoreExt.GoodsItemInfo();
                    input.readMessage(newArray[i]);
                    this.containItems = newArray;
                    break;
                }
                case 48: {
                    this.goldValidSecond = input.readInt64();
                    break;
                }
                case 56: {
                    this.num = input.readInt32();
                    break;
                }
                case 64: {
                    this.extraNum = input.readInt32();
                    break;
                }
                case 74: {
                    this.currency = input.readString();
                    break;
                }
                case 82: {
                    this.googlePlaySku = input.readString();
                    break;
                }
                case 88: {
                    this.amount = input.readInt64();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parser.
     */
    public static StoreExt.GoodsPaymentWayGoodsInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.GoodsPaymentWayGoodsInfo(), data);
    }

    /**
     * Stream parser; reached through readMessage from GoodsPaymentWays and RecGiftBag.
     */
    public static StoreExt.GoodsPaymentWayGoodsInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.GoodsPaymentWayGoodsInfo().mergeFrom(input);
    }
}

/**
 * Message with goodsInfo (1), googlePayWay and gemPay (Common.ThirdPaymentWay, 2 and 3), googlePay
 * (bool, 4), thirdPaymentPlatformList (repeated, 5), countryCode (6), canGemDeduction (bool, 7),
 * usdToGemRate (8), usdToLocalCurrency (float, 9), and two repeated int32 lists,
 * availableCouponPaymentSource (10) and availableGemDeductionPaymentSource (11). The int lists are
 * written one value per tag but are read in either that form or the packed form.
 */
public static final class GoodsPaymentWays extends MessageNano {
    public static volatile StoreExt.GoodsPaymentWays[] _emptyArray;
    public StoreExt.GoodsPaymentWayGoodsInfo goodsInfo;
    public Common.ThirdPaymentWay googlePayWay;
    public Common.ThirdPaymentWay gemPay;
    public boolean googlePay;
    public Common.ThirdPaymentPlatformList[] thirdPaymentPlatformList;
    public String countryCode;
    public boolean canGemDeduction;
    public int usdToGemRate;
    /**
     * A float, sent as a fixed 4-byte value.
     */
    public float usdToLocalCurrency;
    /**
     * Starts as WireFormatNano.EMPTY_INT_ARRAY, a shared zero-length array.
     */
    public int[] availableCouponPaymentSource;
    public int[] availableGemDeductionPaymentSource;

    /**
     * Shared zero-length array, the default for GetCommonRechargePageRes.paymentWays.
     */
    public static StoreExt.GoodsPaymentWays[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.GoodsPaymentWays[0];
                }
            }
        }
        return _emptyArray;
    }

    public GoodsPaymentWays() {
        clear();
    }

    /**
     * Sets nested messages to null, the bools to false, the numbers to 0, the string to "" and the
     * lists to shared empty arrays, then invalidates the cached size.
     */
    public StoreExt.GoodsPaymentWays clear() {
        this.goodsInfo = null;
        this.googlePayWay = null;
        this.gemPay = null;
        this.googlePay = false;
        this.thirdPaymentPlatformList = Common.ThirdPaymentPlatformList.emptyArray();
        this.countryCode = "";
        this.canGemDeduction = false;
        this.usdToGemRate = 0;
        this.usdToLocalCurrency = 0.0f;
        this.availableCouponPaymentSource = WireFormatNano.EMPTY_INT_ARRAY;
        this.availableGemDeductionPaymentSource = WireFormatNano.EMPTY_INT_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields 1 to 11 in number order. The two int lists are written unpacked: every value
     * gets its own tag.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.goodsInfo != null) {
            output.writeMessage(1, this.goodsInfo);
        }
        if (this.googlePayWay != null) {
            output.writeMessage(2, this.googlePayWay);
        }
        if (this.gemPay != null) {
            output.writeMessage(3, this.gemPay);
        }
        if (this.googlePay) {
            output.writeBool(4, this.googlePay);
        }
        if (this.thirdPaymentPlatformList != null && this.thirdPaymentPlatformList.length > 0) {
            for (int i = 0; i < this.thirdPaymentPlatformList.length; i++) {
                Common.ThirdPaymentPlatformList element = this.thirdPaymentPlatformList[i];
                if (element != null) {
                    output.writeMessage(5, element);
                }
            }
        }
        if (!this.countryCode.equals("")) {
            output.writeString(6, this.countryCode);
        }
        if (this.canGemDeduction) {
            output.writeBool(7, this.canGemDeduction);
        }
        if (this.usdToGemRate != 0) {
            output.writeInt32(8, this.usdToGemRate);
        }
        // Compares bit patterns, so -0.0f is written and +0.0f skipped.
        if (Float.floatToIntBits(this.usdToLocalCurrency) != Float.floatToIntBits(0.0f)) {
            output.writeFloat(9, this.usdToLocalCurrency);
        }
        // Each value goes out as a separate varint under field 10. Negative values take 10 bytes
        // each because int32 is sign-extended.
        if (this.availableCouponPaymentSource != null && this.availableCouponPaymentSource.length > 0) {
            for (int i = 0; i < this.availableCouponPaymentSource.length; i++) {
                output.writeInt32(10, this.availableCouponPaymentSource[i]);
            }
        }
        if (this.availableGemDeductionPaymentSource != null && this.availableGemDeductionPaymentSource.length > 0) {
            for (int i = 0; i < this.availableGemDeductionPaymentSource.length; i++) {
                output.writeInt32(11, this.availableGemDeductionPaymentSource[i]);
            }
        }
        super.writeTo(output);
    }

    /**
     * Must match the unpacked layout that writeTo() uses for the int lists.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.goodsInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.goodsInfo);
        }
        if (this.googlePayWay != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.googlePayWay);
        }
        if (this.gemPay != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.gemPay);
        }
        if (this.googlePay) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, this.googlePay);
        }
        if (this.thirdPaymentPlatformList != null && this.thirdPaymentPlatformList.length > 0) {
            for (int i = 0; i < this.thirdPaymentPlatformList.length; i++) {
                Common.ThirdPaymentPlatformList element = this.thirdPaymentPlatformList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                }
            }
        }
        if (!this.countryCode.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.countryCode);
        }
        if (this.canGemDeduction) {
            size += CodedOutputByteBufferNano.computeBoolSize(7, this.canGemDeduction);
        }
        if (this.usdToGemRate != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.usdToGemRate);
        }
        if (Float.floatToIntBits(this.usdToLocalCurrency) != Float.floatToIntBits(0.0f)) {
            // A non-zero float always costs 5 bytes: one tag byte and four fixed bytes.
            size += CodedOutputByteBufferNano.computeFloatSize(9, this.usdToLocalCurrency);
        }
        if (this.availableCouponPaymentSource != null && this.availableCouponPaymentSource.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.availableCouponPaymentSource.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.availableCouponPaymentSource[i]);
            }
            size += dataSize;
            // Each value was written with its own tag, so one tag byte is added per element; tags
            // 80 and 88 are below 128 and fit in one byte. Example: the values 1 and 300 give 1 +
            // 2 = 3 data bytes plus 2 tag bytes, 5 in total.
            size += 1 * this.availableCouponPaymentSource.length;
        }
        if (this.availableGemDeductionPaymentSource != null && this.availableGemDeductionPaymentSource.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.availableGemDeductionPaymentSource.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.availableGemDeductionPaymentSource[i]);
            }
            size += dataSize;
            // The same one-byte-per-element tag overhead for field 11.
            size += 1 * this.availableGemDeductionPaymentSource.length;
        }
        return size;
    }

    /**
     * Tags 80 and 88 read the int lists one value per tag; 82 and 90, the same field numbers with
     * wire type 2, read them packed. Both forms append to the same arrays, so a mix of the two
     * accumulates.
     */
    @Override
    public StoreExt.GoodsPaymentWays mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    if (this.goodsInfo == null) {
                        this.goodsInfo = new StoreExt.GoodsPaymentWayGoodsInfo();
                    }
                    input.readMessage(this.goodsInfo);
                    break;
                }
                case 18: {
                    if (this.googlePayWay == null) {
                        this.googlePayWay = new Common.ThirdPaymentWay();
                    }
                    input.readMessage(this.googlePayWay);
                    break;
                }
                case 26: {
                    if (this.gemPay == null) {
                        this.gemPay = new Common.ThirdPaymentWay();
                    }
                    input.readMessage(this.gemPay);
                    break;
                }
                case 32: {
                    this.googlePay = input.readBool();
                    break;
                }
                // Appends a run of ThirdPaymentPlatformList messages under tag 42, field 5.
                case 42: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int i = this.thirdPaymentPlatformList == null ? 0 : this.thirdPaymentPlatformList.length;
                    Common.ThirdPaymentPlatformList[] newArray = new Common.ThirdPaymentPlatformList[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.thirdPaymentPlatformList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.ThirdPaymentPlatformList();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Common.ThirdPaymentPlatformList();
                    input.readMessage(newArray[i]);
                    this.thirdPaymentPlatformList = newArray;
                    break;
                }
                case 50: {
                    this.countryCode = input.readString();
                    break;
                }
                case 56: {
                    this.canGemDeduction = input.readBool();
                    break;
                }
                case 64: {
                    this.usdToGemRate = input.readInt32();
                    break;
                }
                // Tag 77 is 9 << 3 | 5, wire type 5 (fixed 32-bit); readFloat consumes exactly 4
                // bytes.
                case 77: {
                    this.usdToLocalCurrency = input.readFloat();
                    break;
                }
                case 80: {
                    // Unpacked form: counts the consecutive tag-80 varints, then reads them,
                    // consuming the repeated tag between values.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 80);
                    int i = this.availableCouponPaymentSource == null ? 0 : this.availableCouponPaymentSource.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.availableCouponPaymentSource, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readInt32();
                        input.readTag();
                    }
                    newArray[i] = input.readInt32();
                    this.availableCouponPaymentSource = newArray;
                    break;
                }
                case 82: {
                    // Packed form: a byte length followed by varints back to back. pushLimit makes
                    // reads stop at the end of that run, a first pass only counts the values, and
                    // rewindToPosition returns to the start for the real read. Example: the
                    // payload bytes 01 AC 02 hold the values 1 and 300, so arrayLength is 2.
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    // New values are appended after whatever the list already held from earlier
                    // runs of either form.
                    int i = this.availableCouponPaymentSource == null ? 0 : this.availableCouponPaymentSource.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.availableCouponPaymentSource, 0, newArray, 0, i);
                    }
                    // Unlike the unpacked case, this loop fills every new slot, since no tags sit
                    // between packed values. A zero-length payload adds nothing and leaves a copy
                    // of the old values.
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readInt32();
                    }
                    this.availableCouponPaymentSource = newArray;
                    // Restores the enclosing limit so the outer loop continues with the tag after
                    // the packed run.
                    input.popLimit(limit);
                    break;
                }
                case 88: {
                    // Unpacked form of field 11; the same counting and appending as tag 80.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 88);
                    int i = this.availableGemDeductionPaymentSource == null ? 0 : this.availableGemDeductionPaymentSource.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.availableGemDeductionPaymentSource, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readInt32();
                        input.readTag();
                    }
                    newArray[i] = input.readInt32();
                    this.availableGemDeductionPaymentSource = newArray;
                    break;
                }
                case 90: {
                    // Packed form of field 11; the same count, rewind and read sequence as tag 82,
                    // ending with popLimit.
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    int i = this.availableGemDeductionPaymentSource == null ? 0 : this.availableGemDeductionPaymentSource.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.availableGemDeductionPaymentSource, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readInt32();
                    }
                    this.availableGemDeductionPaymentSource = newArray;
                    input.popLimit(limit);
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parser.
     */
    public static StoreExt.GoodsPaymentWays parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.GoodsPaymentWays(), data);
    }

    /**
     * Stream parser; GetGoodsPaymentWayRes and GetCommonRechargePageRes reach it through
     * readMessage.
     */
    public static StoreExt.GoodsPaymentWays parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.GoodsPaymentWays().mergeFrom(input);
    }
}

/**
 * Message with imageUrl (1), name (2), left (int32, 3) and goldPrice (int32, 4).
 */
public static final class GoodsSimple extends MessageNano {
    public static volatile StoreExt.GoodsSimple[] _emptyArray;
    public String imageUrl;
    public String name;
    public int left;
    public int goldPrice;

    /**
     * Shared zero-length array.
     */
    public static StoreExt.GoodsSimple[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.GoodsSimple[0];
                }
            }
        }
        return _emptyArray;
    }

    public GoodsSimple() {
        clear();
    }

    /**
     * Resets the two strings and two ints, and the cached size.
     */
    public StoreExt.GoodsSimple clear() {
        this.imageUrl = "";
        this.name = "";
        this.left = 0;
        this.goldPrice = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields 1 to 4 in order, skipping empty or zero ones.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.imageUrl.equals("")) {
            output.writeString(1, this.imageUrl);
        }
        if (!this.name.equals("")) {
            output.writeString(2, this.name);
        }
        if (this.left != 0) {
            output.writeInt32(3, this.left);
        }
        if (this.goldPrice != 0) {
            output.writeInt32(4, this.goldPrice);
        }
        super.writeTo(output);
    }

    /**
     * Example: name "Ring", left 3 and goldPrice 150 give 6 + 2 + 3 = 11 bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.imageUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.imageUrl);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
        }
        if (this.left != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.left);
        }
        if (this.goldPrice != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.goldPrice);
        }
        return size;
    }

    /**
     * The cases run from tag 32 (goldPrice) down to 10 (imageUrl); order does not affect matching.
     */
    @Override
    public StoreExt.GoodsSimple mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 32: {
                    this.goldPrice = input.readInt32();
                    break;
                }
                case 24: {
                    this.left = input.readInt32();
                    break;
                }
                case 18: {
                    this.name = input.readString();
                    break;
                }
                case 10: {
                    this.imageUrl = input.readString();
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

    /**
     * Byte-array parser.
     */
    public static StoreExt.GoodsSimple parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.GoodsSimple(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.GoodsSimple parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.GoodsSimple().mergeFrom(input);
    }
}

/**
 * Request with no fields; encoded as empty by this code.
 */
public static final class InquiryRecGiftBagReq extends MessageNano {
    public static volatile StoreExt.InquiryRecGiftBagReq[] _emptyArray;

    public static StoreExt.InquiryRecGiftBagReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.InquiryRecGiftBagReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public InquiryRecGiftBagReq() {
        clear();
    }

    /**
     * Only resets the cached size.
     */
    public StoreExt.InquiryRecGiftBagReq clear() {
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

    /**
     * Skips every field.
     */
    @Override
    public StoreExt.InquiryRecGiftBagReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    /**
     * Byte-array parser.
     */
    public static StoreExt.InquiryRecGiftBagReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.InquiryRecGiftBagReq(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.InquiryRecGiftBagReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.InquiryRecGiftBagReq().mergeFrom(input);
    }
}

/**
 * Response with one optional RecGiftBag, giftBag, as field 1.
 */
public static final class InquiryRecGiftBagRes extends MessageNano {
    public static volatile StoreExt.InquiryRecGiftBagRes[] _emptyArray;
    public StoreExt.RecGiftBag giftBag;

    /**
     * Shared zero-length array.
     */
    public static StoreExt.InquiryRecGiftBagRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.InquiryRecGiftBagRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public InquiryRecGiftBagRes() {
        clear();
    }

    /**
     * Drops giftBag to null.
     */
    public StoreExt.InquiryRecGiftBagRes clear() {
        this.giftBag = null;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes giftBag when it is present.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.giftBag != null) {
            output.writeMessage(1, this.giftBag);
        }
        super.writeTo(output);
    }

    /**
     * Adds giftBag's full nested size, which includes its two GoodsPaymentWayGoodsInfo children.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.giftBag != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.giftBag);
        }
        return size;
    }

    /**
     * Tag 10 creates or merges giftBag.
     */
    @Override
    public StoreExt.InquiryRecGiftBagRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    if (this.giftBag == null) {
                        this.giftBag = new StoreExt.RecGiftBag();
                    }
                    input.readMessage(this.giftBag);
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parser.
     */
    public static StoreExt.InquiryRecGiftBagRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.InquiryRecGiftBagRes(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.InquiryRecGiftBagRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.InquiryRecGiftBagRes().mergeFrom(input);
    }
}

/**
 * Message with one int32, type, as field 1.
 */
public static final class NoticeGift extends MessageNano {
    public static volatile StoreExt.NoticeGift[] _emptyArray;
    public int type;

    /**
     * Shared zero-length array.
     */
    public static StoreExt.NoticeGift[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.NoticeGift[0];
                }
            }
        }
        return _emptyArray;
    }

    public NoticeGift() {
        clear();
    }

    /**
     * Resets type and the cached size.
     */
    public StoreExt.NoticeGift clear() {
        this.type = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes type only when it is non-zero.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.type != 0) {
            output.writeInt32(1, this.type);
        }
        super.writeTo(output);
    }

    /**
     * Adds one tag byte plus type's varint length when type is non-zero.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
        }
        return size;
    }

    /**
     * Tag 8 reads type.
     */
    @Override
    public StoreExt.NoticeGift mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.type = input.readInt32();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parser.
     */
    public static StoreExt.NoticeGift parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.NoticeGift(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.NoticeGift parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.NoticeGift().mergeFrom(input);
    }
}

/**
 * Message with no fields; its writeTo() and computeSerializedSize() only defer to the base class.
 */
public static final class NotitceHowToUsePriorityCard extends MessageNano {
    public static volatile StoreExt.NotitceHowToUsePriorityCard[] _emptyArray;

    public static StoreExt.NotitceHowToUsePriorityCard[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.NotitceHowToUsePriorityCard[0];
                }
            }
        }
        return _emptyArray;
    }

    public NotitceHowToUsePriorityCard() {
        clear();
    }

    /**
     * Only resets the cached size.
     */
    public StoreExt.NotitceHowToUsePriorityCard clear() {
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

    /**
     * Skips any incoming fields.
     */
    @Override
    public StoreExt.NotitceHowToUsePriorityCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    /**
     * Byte-array parser.
     */
    public static StoreExt.NotitceHowToUsePriorityCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.NotitceHowToUsePriorityCard(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.NotitceHowToUsePriorityCard parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.NotitceHowToUsePriorityCard().mergeFrom(input);
    }
}

/**
 * Request with thirteen fields: goodsId (1), buyNum (2), price (3), amount (int64, 4),
 * orderBeginTime (int64, 5), payCoin (int64, 6), payChannel (7), goodsBuyType (8), goodsSource
 * (9), gemDeduction (bool, 10), paymentWay (nested OrderPaymentWayReq, 11), gameGoodPurposeType
 * (12) and receiver (int64, 13).
 */
public static final class OrderGoodsReq extends MessageNano {
    public static volatile StoreExt.OrderGoodsReq[] _emptyArray;
    public int goodsId;
    public int buyNum;
    public int price;
    public long amount;
    public long orderBeginTime;
    public long payCoin;
    public int payChannel;
    public int goodsBuyType;
    public int goodsSource;
    public boolean gemDeduction;
    /**
     * Optional nested message; null leaves field 11 out.
     */
    public StoreExt.OrderPaymentWayReq paymentWay;
    public int gameGoodPurposeType;
    public long receiver;

    /**
     * Shared zero-length array.
     */
    public static StoreExt.OrderGoodsReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.OrderGoodsReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public OrderGoodsReq() {
        clear();
    }

    /**
     * Resets every field, dropping paymentWay to null, and invalidates the cached size.
     */
    public StoreExt.OrderGoodsReq clear() {
        this.goodsId = 0;
        this.buyNum = 0;
        this.price = 0;
        this.amount = 0;
        this.orderBeginTime = 0;
        this.payCoin = 0;
        this.payChannel = 0;
        this.goodsBuyType = 0;
        this.goodsSource = 0;
        this.gemDeduction = false;
        this.paymentWay = null;
        this.gameGoodPurposeType = 0;
        this.receiver = 0L;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields 1 to 13 in number order, skipping zeros, false and a null paymentWay.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.goodsId != 0) {
            output.writeInt32(1, this.goodsId);
        }
        if (this.buyNum != 0) {
            output.writeInt32(2, this.buyNum);
        }
        if (this.price != 0) {
            output.writeInt32(3, this.price);
        }
        if (this.amount != 0L) {
            output.writeInt64(4, this.amount);
        }
        if (this.orderBeginTime != 0L) {
            output.writeInt64(5, this.orderBeginTime);
        }
        if (this.payCoin != 0L) {
            output.writeInt64(6, this.payCoin);
        }
        if (this.payChannel != 0) {
            output.writeInt32(7, this.payChannel);
        }
        if (this.goodsBuyType != 0) {
            output.writeInt32(8, this.goodsBuyType);
        }
        if (this.goodsSource != 0) {
            output.writeInt32(9, this.goodsSource);
        }
        if (this.gemDeduction) {
            output.writeBool(10, this.gemDeduction);
        }
        if (this.paymentWay != null) {
            output.writeMessage(11, this.paymentWay);
        }
        if (this.gameGoodPurposeType != 0) {
            output.writeInt32(12, this.gameGoodPurposeType);
        }
        if (this.receiver != 0L) {
            output.writeInt64(13, this.receiver);
        }
        super.writeTo(output);
    }

    /**
     * Example: goodsId 10, buyNum 1, price 99 and a paymentWay holding only kind 1 (body size 2)
     * give 2 + 2 + 2 + (1 + 1 + 2) = 10 bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.goodsId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.goodsId);
        }
        if (this.buyNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.buyNum);
        }
        if (this.price != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.price);
        }
        if (this.amount != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.amount);
        }
        if (this.orderBeginTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.orderBeginTime);
        }
        if (this.payCoin != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, this.payCoin);
        }
        if (this.payChannel != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.payChannel);
        }
        if (this.goodsBuyType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.goodsBuyType);
        }
        if (this.goodsSource != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, this.goodsSource);
        }
        if (this.gemDeduction) {
            size += CodedOutputByteBufferNano.computeBoolSize(10, this.gemDeduction);
        }
        if (this.paymentWay != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, this.paymentWay);
        }
        if (this.gameGoodPurposeType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(12, this.gameGoodPurposeType);
        }
        if (this.receiver != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(13, this.receiver);
        }
        return size;
    }

    /**
     * Tags 8 to 104 are the varint fields 1 to 13, except 90 (field 11, length-delimited), which
     * creates or merges paymentWay.
     */
    @Override
    public StoreExt.OrderGoodsReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.goodsId = input.readInt32();
                    break;
                }
                case 16: {
                    this.buyNum = input.readInt32();
                    break;
                }
                case 24: {
                    this.price = input.readInt32();
                    break;
                }
                case 32: {
                    this.amount = input.readInt64();
                    break;
                }
                case 40: {
                    this.orderBeginTime = input.readInt64();
                    break;
                }
                case 48: {
                    this.payCoin = input.readInt64();
                    break;
                }
                case 56: {
                    this.payChannel = input.readInt32();
                    break;
                }
                case 64: {
                    this.goodsBuyType = input.readInt32();
                    break;
                }
                case 72: {
                    this.goodsSource = input.readInt32();
                    break;
                }
                case 80: {
                    this.gemDeduction = input.readBool();
                    break;
                }
                // paymentWay is created once; later field-11 records merge into the same object.
                case 90: {
                    if (this.paymentWay == null) {
                        this.paymentWay = new StoreExt.OrderPaymentWayReq();
                    }
                    input.readMessage(this.paymentWay);
                    break;
                }
                case 96: {
                    this.gameGoodPurposeType = input.readInt32();
                    break;
                }
                case 104: {
                    this.receiver = input.readInt64();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parser.
     */
    public static StoreExt.OrderGoodsReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.OrderGoodsReq(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.OrderGoodsReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.OrderGoodsReq().mergeFrom(input);
    }
}

/**
 * Response with one optional nested OrderInfo, orderInfo, as field 1.
 */
public static final class OrderGoodsRes extends MessageNano {
    public static volatile StoreExt.OrderGoodsRes[] _emptyArray;
    public StoreExt.OrderGoodsRes.OrderInfo orderInfo;

    /**
     * Shared zero-length array.
     */
    public static StoreExt.OrderGoodsRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.OrderGoodsRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public OrderGoodsRes() {
        clear();
    }

    /**
     * Drops orderInfo to null.
     */
    public StoreExt.OrderGoodsRes clear() {
        this.orderInfo = null;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes orderInfo when it is present.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.orderInfo != null) {
            output.writeMessage(1, this.orderInfo);
        }
        super.writeTo(output);
    }

    /**
     * Adds orderInfo's tag, length prefix and body size when it is present.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.orderInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.orderInfo);
        }
        return size;
    }

    /**
     * Tag 10 creates or merges orderInfo.
     */
    @Override
    public StoreExt.OrderGoodsRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    if (this.orderInfo == null) {
                        this.orderInfo = new StoreExt.OrderGoodsRes.OrderInfo();
                    }
                    input.readMessage(this.orderInfo);
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parser.
     */
    public static StoreExt.OrderGoodsRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.OrderGoodsRes(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.OrderGoodsRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.OrderGoodsRes().mergeFrom(input);
    }

    /**
     * Nested message with orderId (field 1), productId (2), amount (int64, 3) and name (4).
     * RechargeGoldRes and SubscriptionVipRes also use it for their orderInfo.
     */
    public static final class OrderInfo extends MessageNano {
        public static volatile StoreExt.OrderGoodsRes.OrderInfo[] _emptyArray;
        public String name;
        public long amount;
        public String productId;
        public String orderId;

        /**
         * Shared zero-length array.
         */
        public static StoreExt.OrderGoodsRes.OrderInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StoreExt.OrderGoodsRes.OrderInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OrderInfo() {
            clear();
        }

        /**
         * Resets the three strings and the long, and the cached size.
         */
        public StoreExt.OrderGoodsRes.OrderInfo clear() {
            this.name = "";
            this.amount = 0L;
            this.productId = "";
            this.orderId = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes the fields in descending order 4, 3, 2, 1. Readers dispatch on tags, so this
         * reads back the same.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.name.equals("")) {
                output.writeString(4, this.name);
            }
            if (this.amount != 0L) {
                output.writeInt64(3, this.amount);
            }
            if (!this.productId.equals("")) {
                output.writeString(2, this.productId);
            }
            if (!this.orderId.equals("")) {
                output.writeString(1, this.orderId);
            }
            super.writeTo(output);
        }

        /**
         * Sizes in the same descending order. Example: orderId "ORD1" and amount 100 give 6 + 2 =
         * 8 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
            }
            if (this.amount != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.amount);
            }
            if (!this.productId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.productId);
            }
            if (!this.orderId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.orderId);
            }
            return size;
        }

        /**
         * Tags 34, 24 and 18 come first, default sits in the middle and 10 is last; matching is by
         * value.
         */
        @Override
        public StoreExt.OrderGoodsRes.OrderInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 34: {
                        this.name = input.readString();
                        break;
                    }
                    case 24: {
                        this.amount = input.readInt64();
                        break;
                    }
                    case 18: {
                        this.productId = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        this.orderId = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array parser.
         */
        public static StoreExt.OrderGoodsRes.OrderInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StoreExt.OrderGoodsRes.OrderInfo(), data);
        }

        /**
         * Stream parser.
         */
        public static StoreExt.OrderGoodsRes.OrderInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StoreExt.OrderGoodsRes.OrderInfo().mergeFrom(input);
        }
    }
}

/**
 * Message with kind (1), useCouponId (2), orderSource (string, 3) and paymentPlatform (4).
 * OrderGoodsReq and RechargeGoldReq nest it.
 */
public static final class OrderPaymentWayReq extends MessageNano {
    public static volatile StoreExt.OrderPaymentWayReq[] _emptyArray;
    public int kind;
    public int useCouponId;
    public String orderSource;
    public int paymentPlatform;

    /**
     * Shared zero-length array.
     */
    public static StoreExt.OrderPaymentWayReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.OrderPaymentWayReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public OrderPaymentWayReq() {
        clear();
    }

    /**
     * Resets the three ints and the string, and the cached size.
     */
    public StoreExt.OrderPaymentWayReq clear() {
        this.kind = 0;
        this.useCouponId = 0;
        this.orderSource = "";
        this.paymentPlatform = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields 1 to 4 in order, skipping defaults.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.kind != 0) {
            output.writeInt32(1, this.kind);
        }
        if (this.useCouponId != 0) {
            output.writeInt32(2, this.useCouponId);
        }
        if (!this.orderSource.equals("")) {
            output.writeString(3, this.orderSource);
        }
        if (this.paymentPlatform != 0) {
            output.writeInt32(4, this.paymentPlatform);
        }
        super.writeTo(output);
    }

    /**
     * Example: kind 2 and orderSource "app" give 2 + 5 = 7 bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.kind != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.kind);
        }
        if (this.useCouponId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.useCouponId);
        }
        if (!this.orderSource.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.orderSource);
        }
        if (this.paymentPlatform != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.paymentPlatform);
        }
        return size;
    }

    /**
     * Tags 8, 16 and 32 are ints; 26 is orderSource.
     */
    @Override
    public StoreExt.OrderPaymentWayReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.kind = input.readInt32();
                    break;
                }
                case 16: {
                    this.useCouponId = input.readInt32();
                    break;
                }
                case 26: {
                    this.orderSource = input.readString();
                    break;
                }
                case 32: {
                    this.paymentPlatform = input.readInt32();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parser.
     */
    public static StoreExt.OrderPaymentWayReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.OrderPaymentWayReq(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.OrderPaymentWayReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.OrderPaymentWayReq().mergeFrom(input);
    }
}

/**
 * Message with googleProductId (string, 1), basePlan (string, 2) and a repeated string list,
 * periods (3). GetGoodsProductIdTableRes uses it as its map value type.
 */
public static final class PBInfo extends MessageNano {
    public static volatile StoreExt.PBInfo[] _emptyArray;
    public String googleProductId;
    public String basePlan;
    /**
     * Starts as WireFormatNano.EMPTY_STRING_ARRAY, a shared zero-length array.
     */
    public String[] periods;

    /**
     * Shared zero-length array of PBInfo.
     */
    public static StoreExt.PBInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.PBInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public PBInfo() {
        clear();
    }

    /**
     * Resets both strings to "", periods to the shared empty string array, and the cached size.
     */
    public StoreExt.PBInfo clear() {
        this.googleProductId = "";
        this.basePlan = "";
        this.periods = WireFormatNano.EMPTY_STRING_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes the two strings, then each non-null periods element as its own field-3 record. An
     * element equal to "" is still written, because only null elements are skipped.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.googleProductId.equals("")) {
            output.writeString(1, this.googleProductId);
        }
        if (!this.basePlan.equals("")) {
            output.writeString(2, this.basePlan);
        }
        if (this.periods != null && this.periods.length > 0) {
            for (int i = 0; i < this.periods.length; i++) {
                String element = this.periods[i];
                if (element != null) {
                    output.writeString(3, element);
                }
            }
        }
        super.writeTo(output);
    }

    /**
     * Mirrors writeTo(), including empty strings inside periods. Example: periods {"P1M", ""} adds
     * (1 + 1 + 3) + (1 + 1 + 0) = 7 bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.googleProductId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.googleProductId);
        }
        if (!this.basePlan.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.basePlan);
        }
        if (this.periods != null && this.periods.length > 0) {
            for (int i = 0; i < this.periods.length; i++) {
                String element = this.periods[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, element);
                }
            }
        }
        return size;
    }

    /**
     * Tags 10 and 18 overwrite the two strings; tag 26 appends a run of strings to periods.
     */
    @Override
    public StoreExt.PBInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.googleProductId = input.readString();
                    break;
                }
                case 18: {
                    this.basePlan = input.readString();
                    break;
                }
                case 26: {
                    // Counts consecutive tag-26 records and grows periods once per run; existing
                    // entries are kept.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.periods == null ? 0 : this.periods.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.periods, 0, newArray, 0, i);
                    }
                    // Reads each string but the last and then the next tag 26; the final read
                    // leaves the following tag for the switch.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.periods = newArray;
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parser.
     */
    public static StoreExt.PBInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.PBInfo(), data);
    }

    /**
     * Stream parser; mergeMapEntry fills a fresh PBInfo for each map value.
     */
    public static StoreExt.PBInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.PBInfo().mergeFrom(input);
    }

    /**
     * Nested message with no fields; sizing and writing defer to the base class.
     */
    public static final class Period extends MessageNano {
        public static volatile StoreExt.PBInfo.Period[] _emptyArray;

        /**
         * Shared zero-length array.
         */
        public static StoreExt.PBInfo.Period[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StoreExt.PBInfo.Period[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Period() {
            clear();
        }

        /**
         * Only resets the cached size.
         */
        public StoreExt.PBInfo.Period clear() {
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

        /**
         * Skips any incoming fields.
         */
        @Override
        public StoreExt.PBInfo.Period mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        /**
         * Byte-array parser.
         */
        public static StoreExt.PBInfo.Period parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StoreExt.PBInfo.Period(), data);
        }

        /**
         * Stream parser.
         */
        public static StoreExt.PBInfo.Period parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StoreExt.PBInfo.Period().mergeFrom(input);
        }
    }
}

/**
 * Message with no fields, used as the element type of all four InquiryPostGiftPageRes lists; every
 * element encodes to an empty body.
 */
public static final class PostGiftItem extends MessageNano {
    public static volatile StoreExt.PostGiftItem[] _emptyArray;

    /**
     * Shared zero-length array that InquiryPostGiftPageRes.clear() assigns to each of its lists.
     */
    public static StoreExt.PostGiftItem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.PostGiftItem[0];
                }
            }
        }
        return _emptyArray;
    }

    public PostGiftItem() {
        clear();
    }

    /**
     * Only resets the cached size.
     */
    public StoreExt.PostGiftItem clear() {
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

    /**
     * Skips any content inside an element's bytes, so extra fields sent by a peer are read past.
     */
    @Override
    public StoreExt.PostGiftItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    /**
     * Byte-array parser.
     */
    public static StoreExt.PostGiftItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.PostGiftItem(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.PostGiftItem parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.PostGiftItem().mergeFrom(input);
    }
}

/**
 * Message with expireAt (int32, field 1) and two optional GoodsPaymentWayGoodsInfo messages, goods
 * (2) and speedCardGoods (3).
 */
public static final class RecGiftBag extends MessageNano {
    public static volatile StoreExt.RecGiftBag[] _emptyArray;
    public StoreExt.GoodsPaymentWayGoodsInfo speedCardGoods;
    public int expireAt;
    public StoreExt.GoodsPaymentWayGoodsInfo goods;

    /**
     * Shared zero-length array.
     */
    public static StoreExt.RecGiftBag[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.RecGiftBag[0];
                }
            }
        }
        return _emptyArray;
    }

    public RecGiftBag() {
        clear();
    }

    /**
     * Zeroes expireAt, drops both nested messages to null, and resets the cached size.
     */
    public StoreExt.RecGiftBag clear() {
        this.expireAt = 0;
        this.goods = null;
        this.speedCardGoods = null;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes expireAt, then goods and speedCardGoods when present.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.expireAt != 0) {
            output.writeInt32(1, this.expireAt);
        }
        if (this.goods != null) {
            output.writeMessage(2, this.goods);
        }
        if (this.speedCardGoods != null) {
            output.writeMessage(3, this.speedCardGoods);
        }
        super.writeTo(output);
    }

    /**
     * Example: expireAt 3600 and a goods body of 19 bytes give 3 + (1 + 1 + 19) = 24 bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.expireAt != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.expireAt);
        }
        if (this.goods != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.goods);
        }
        if (this.speedCardGoods != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.speedCardGoods);
        }
        return size;
    }

    /**
     * Case 26 (speedCardGoods) is listed first. Tags 26 and 18 create or merge the two nested
     * messages independently, and tag 8 reads expireAt.
     */
    @Override
    public StoreExt.RecGiftBag mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 26: {
                    if (this.speedCardGoods == null) {
                        this.speedCardGoods = new StoreExt.GoodsPaymentWayGoodsInfo();
                    }
                    input.readMessage(this.speedCardGoods);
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
                case 8: {
                    this.expireAt = input.readInt32();
                    break;
                }
                case 18: {
                    if (this.goods == null) {
                        this.goods = new StoreExt.GoodsPaymentWayGoodsInfo();
                    }
                    input.readMessage(this.goods);
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parser.
     */
    public static StoreExt.RecGiftBag parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.RecGiftBag(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.RecGiftBag parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.RecGiftBag().mergeFrom(input);
    }
}

/**
 * Message with giveawayGolds (1), defaultGiveawayGolds (2), id (int64, 3), amount (int64, 4),
 * localCurrency (5), localPrice (6), golds (nested Golds, 7), gemCardId (int64, 8), gems (string,
 * 9) and googlePlaySku (string, 10).
 */
public static final class RechargeGem extends MessageNano {
    public static volatile StoreExt.RechargeGem[] _emptyArray;
    public int giveawayGolds;
    public int defaultGiveawayGolds;
    public long id;
    public long amount;
    public String localCurrency;
    public String localPrice;
    /**
     * Optional nested message; null leaves field 7 out.
     */
    public StoreExt.RechargeGem.Golds golds;
    public long gemCardId;
    public String googlePlaySku;
    public String gems;

    /**
     * Shared zero-length array, the default for BuyAndRechargeListRes.gemList.
     */
    public static StoreExt.RechargeGem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.RechargeGem[0];
                }
            }
        }
        return _emptyArray;
    }

    public RechargeGem() {
        clear();
    }

    /**
     * Resets the numbers, strings and nested golds, then invalidates the cached size.
     */
    public StoreExt.RechargeGem clear() {
        this.giveawayGolds = 0;
        this.defaultGiveawayGolds = 0;
        this.id = 0;
        this.amount = 0;
        this.localCurrency = "";
        this.localPrice = "";
        this.golds = null;
        this.gemCardId = 0;
        this.googlePlaySku = "";
        this.gems = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields 1 to 8, then googlePlaySku (field 10) before gems (field 9). Readers dispatch
     * on tags, so the order does not matter for parsing.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.giveawayGolds != 0) {
            output.writeInt32(1, this.giveawayGolds);
        }
        if (this.defaultGiveawayGolds != 0) {
            output.writeInt32(2, this.defaultGiveawayGolds);
        }
        if (this.id != 0L) {
            output.writeInt64(3, this.id);
        }
        if (this.amount != 0L) {
            output.writeInt64(4, this.amount);
        }
        if (!this.localCurrency.equals("")) {
            output.writeString(5, this.localCurrency);
        }
        if (!this.localPrice.equals("")) {
            output.writeString(6, this.localPrice);
        }
        if (this.golds != null) {
            output.writeMessage(7, this.golds);
        }
        if (this.gemCardId != 0L) {
            output.writeInt64(8, this.gemCardId);
        }
        if (!this.googlePlaySku.equals("")) {
            output.writeString(10, this.googlePlaySku);
        }
        if (!this.gems.equals("")) {
            output.writeString(9, this.gems);
        }
        super.writeTo(output);
    }

    /**
     * Sizes in writeTo()'s order. Example: id 1, amount 499 and gems "100" give 2 + 3 + 5 = 10
     * bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.giveawayGolds != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.giveawayGolds);
        }
        if (this.defaultGiveawayGolds != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.defaultGiveawayGolds);
        }
        if (this.id != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.id);
        }
        if (this.amount != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.amount);
        }
        if (!this.localCurrency.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.localCurrency);
        }
        if (!this.localPrice.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.localPrice);
        }
        if (this.golds != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, this.golds);
        }
        if (this.gemCardId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(8, this.gemCardId);
        }
        if (!this.googlePlaySku.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.googlePlaySku);
        }
        if (!this.gems.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.gems);
        }
        return size;
    }

    /**
     * Tag 74 (gems) is listed early. Tag 58 merges golds, tag 82 reads googlePlaySku, and the
     * remaining tags are the varints and the two currency strings.
     */
    @Override
    public StoreExt.RechargeGem mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 74: {
                    this.gems = input.readString();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.giveawayGolds = input.readInt32();
                    break;
                }
                case 16: {
                    this.defaultGiveawayGolds = input.readInt32();
                    break;
                }
                case 24: {
                    this.id = input.readInt64();
                    break;
                }
                case 32: {
                    this.amount = input.readInt64();
                    break;
                }
                case 42: {
                    this.localCurrency = input.readString();
                    break;
                }
                case 50: {
                    this.localPrice = input.readString();
                    break;
                }
                // golds is created on first sight and merged into afterwards.
                case 58: {
                    if (this.golds == null) {
                        this.golds = new StoreExt.RechargeGem.Golds();
                    }
                    input.readMessage(this.golds);
                    break;
                }
                case 64: {
                    this.gemCardId = input.readInt64();
                    break;
                }
                case 82: {
                    this.googlePlaySku = input.readString();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parser.
     */
    public static StoreExt.RechargeGem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.RechargeGem(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.RechargeGem parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.RechargeGem().mergeFrom(input);
    }

    /**
     * Nested message with one int32 field named toString, as field 1.
     */
    public static final class Golds extends MessageNano {
        public static volatile StoreExt.RechargeGem.Golds[] _emptyArray;
        public int toString;

        /**
         * Shared zero-length array.
         */
        public static StoreExt.RechargeGem.Golds[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StoreExt.RechargeGem.Golds[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Golds() {
            clear();
        }

        /**
         * Resets the int field toString and the cached size.
         */
        public StoreExt.RechargeGem.Golds clear() {
            this.toString = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes the toString field only when it is non-zero.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.toString != 0) {
                output.writeInt32(1, this.toString);
            }
            super.writeTo(output);
        }

        /**
         * Adds one tag byte plus the varint length of the toString field when it is non-zero.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.toString != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.toString);
            }
            return size;
        }

        /**
         * Tag 8 reads the toString field.
         */
        @Override
        public StoreExt.RechargeGem.Golds mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.toString = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array parser.
         */
        public static StoreExt.RechargeGem.Golds parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StoreExt.RechargeGem.Golds(), data);
        }

        /**
         * Stream parser.
         */
        public static StoreExt.RechargeGem.Golds parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StoreExt.RechargeGem.Golds().mergeFrom(input);
        }
    }
}

/**
 * Message with id (int64, 1), amount (int64, 2), googlePlaySku (3), hasDoubleChance (bool, 4),
 * hasAddBuff (bool, 5), giveawayGolds (6), defaultGiveawayGolds (7), localCurrency (8), localPrice
 * (9) and golds (int32, 10).
 */
public static final class RechargeGoldCard extends MessageNano {
    public static volatile StoreExt.RechargeGoldCard[] _emptyArray;
    public long id;
    public long amount;
    public String googlePlaySku;
    public boolean hasDoubleChance;
    public boolean hasAddBuff;
    public int giveawayGolds;
    public int defaultGiveawayGolds;
    public String localCurrency;
    public String localPrice;
    public int golds;

    /**
     * Shared zero-length array, the default for BuyAndRechargeListRes.goldCardList.
     */
    public static StoreExt.RechargeGoldCard[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.RechargeGoldCard[0];
                }
            }
        }
        return _emptyArray;
    }

    public RechargeGoldCard() {
        clear();
    }

    /**
     * Resets all ten fields and the cached size.
     */
    public StoreExt.RechargeGoldCard clear() {
        this.id = 0;
        this.amount = 0;
        this.googlePlaySku = "";
        this.hasDoubleChance = false;
        this.hasAddBuff = false;
        this.giveawayGolds = 0;
        this.defaultGiveawayGolds = 0;
        this.localCurrency = "";
        this.localPrice = "";
        this.golds = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields 1 to 10 in number order; the bools are written only when true.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.id != 0L) {
            output.writeInt64(1, this.id);
        }
        if (this.amount != 0L) {
            output.writeInt64(2, this.amount);
        }
        if (!this.googlePlaySku.equals("")) {
            output.writeString(3, this.googlePlaySku);
        }
        if (this.hasDoubleChance) {
            output.writeBool(4, this.hasDoubleChance);
        }
        if (this.hasAddBuff) {
            output.writeBool(5, this.hasAddBuff);
        }
        if (this.giveawayGolds != 0) {
            output.writeInt32(6, this.giveawayGolds);
        }
        if (this.defaultGiveawayGolds != 0) {
            output.writeInt32(7, this.defaultGiveawayGolds);
        }
        if (!this.localCurrency.equals("")) {
            output.writeString(8, this.localCurrency);
        }
        if (!this.localPrice.equals("")) {
            output.writeString(9, this.localPrice);
        }
        if (this.golds != 0) {
            output.writeInt32(10, this.golds);
        }
        super.writeTo(output);
    }

    /**
     * Example: id 2, amount 999, hasDoubleChance true and golds 100 give 2 + 3 + 2 + 2 = 9 bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.id != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
        }
        if (this.amount != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.amount);
        }
        if (!this.googlePlaySku.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.googlePlaySku);
        }
        if (this.hasDoubleChance) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, this.hasDoubleChance);
        }
        if (this.hasAddBuff) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, this.hasAddBuff);
        }
        if (this.giveawayGolds != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.giveawayGolds);
        }
        if (this.defaultGiveawayGolds != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.defaultGiveawayGolds);
        }
        if (!this.localCurrency.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.localCurrency);
        }
        if (!this.localPrice.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.localPrice);
        }
        if (this.golds != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, this.golds);
        }
        return size;
    }

    /**
     * Tags 8, 16, 32, 40, 48, 56 and 80 are varints; 26, 66 and 74 are the three strings.
     */
    @Override
    public StoreExt.RechargeGoldCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.id = input.readInt64();
                    break;
                }
                case 16: {
                    this.amount = input.readInt64();
                    break;
                }
                case 26: {
                    this.googlePlaySku = input.readString();
                    break;
                }
                case 32: {
                    this.hasDoubleChance = input.readBool();
                    break;
                }
                case 40: {
                    this.hasAddBuff = input.readBool();
                    break;
                }
                case 48: {
                    this.giveawayGolds = input.readInt32();
                    break;
                }
                case 56: {
                    this.defaultGiveawayGolds = input.readInt32();
                    break;
                }
                case 66: {
                    this.localCurrency = input.readString();
                    break;
                }
                case 74: {
                    this.localPrice = input.readString();
                    break;
                }
                case 80: {
                    this.golds = input.readInt32();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parser.
     */
    public static StoreExt.RechargeGoldCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.RechargeGoldCard(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.RechargeGoldCard parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.RechargeGoldCard().mergeFrom(input);
    }
}

/**
 * Request with paymentWay (nested OrderPaymentWayReq, 1), payChannel (2), rechargeGoldCardId
 * (int64, 3), price (4), goodsBuyType (5) and goodsSource (6).
 */
public static final class RechargeGoldReq extends MessageNano {
    public static volatile StoreExt.RechargeGoldReq[] _emptyArray;
    public StoreExt.OrderPaymentWayReq paymentWay;
    public int payChannel;
    public long rechargeGoldCardId;
    public int price;
    public int goodsBuyType;
    public int goodsSource;

    /**
     * Shared zero-length array.
     */
    public static StoreExt.RechargeGoldReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.RechargeGoldReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public RechargeGoldReq() {
        clear();
    }

    /**
     * Drops paymentWay to null, zeroes the numbers and resets the cached size.
     */
    public StoreExt.RechargeGoldReq clear() {
        this.paymentWay = null;
        this.payChannel = 0;
        this.rechargeGoldCardId = 0;
        this.price = 0;
        this.goodsBuyType = 0;
        this.goodsSource = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes the nested paymentWay first, then the numbers in field order.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.paymentWay != null) {
            output.writeMessage(1, this.paymentWay);
        }
        if (this.payChannel != 0) {
            output.writeInt32(2, this.payChannel);
        }
        if (this.rechargeGoldCardId != 0L) {
            output.writeInt64(3, this.rechargeGoldCardId);
        }
        if (this.price != 0) {
            output.writeInt32(4, this.price);
        }
        if (this.goodsBuyType != 0) {
            output.writeInt32(5, this.goodsBuyType);
        }
        if (this.goodsSource != 0) {
            output.writeInt32(6, this.goodsSource);
        }
        super.writeTo(output);
    }

    /**
     * Example: rechargeGoldCardId 2 and price 999 give 2 + 3 = 5 bytes when paymentWay is null.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.paymentWay != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.paymentWay);
        }
        if (this.payChannel != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.payChannel);
        }
        if (this.rechargeGoldCardId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.rechargeGoldCardId);
        }
        if (this.price != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.price);
        }
        if (this.goodsBuyType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.goodsBuyType);
        }
        if (this.goodsSource != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.goodsSource);
        }
        return size;
    }

    /**
     * Tag 10 merges paymentWay; tags 16 to 48 are the varint fields 2 to 6.
     */
    @Override
    public StoreExt.RechargeGoldReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    if (this.paymentWay == null) {
                        this.paymentWay = new StoreExt.OrderPaymentWayReq();
                    }
                    input.readMessage(this.paymentWay);
                    break;
                }
                case 16: {
                    this.payChannel = input.readInt32();
                    break;
                }
                case 24: {
                    this.rechargeGoldCardId = input.readInt64();
                    break;
                }
                case 32: {
                    this.price = input.readInt32();
                    break;
                }
                case 40: {
                    this.goodsBuyType = input.readInt32();
                    break;
                }
                case 48: {
                    this.goodsSource = input.readInt32();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parser.
     */
    public static StoreExt.RechargeGoldReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.RechargeGoldReq(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.RechargeGoldReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.RechargeGoldReq().mergeFrom(input);
    }
}

/**
 * Response holding one optional OrderGoodsRes.OrderInfo, orderInfo, as field 1, the same nested
 * type OrderGoodsRes uses.
 */
public static final class RechargeGoldRes extends MessageNano {
    public static volatile StoreExt.RechargeGoldRes[] _emptyArray;
    public StoreExt.OrderGoodsRes.OrderInfo orderInfo;

    /**
     * Shared zero-length array.
     */
    public static StoreExt.RechargeGoldRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.RechargeGoldRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public RechargeGoldRes() {
        clear();
    }

    /**
     * Drops orderInfo to null.
     */
    public StoreExt.RechargeGoldRes clear() {
        this.orderInfo = null;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes orderInfo when it is present.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.orderInfo != null) {
            output.writeMessage(1, this.orderInfo);
        }
        super.writeTo(output);
    }

    /**
     * Adds orderInfo's tag, length prefix and body size when it is present.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.orderInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.orderInfo);
        }
        return size;
    }

    /**
     * Tag 10 creates orderInfo once and merges later records into it.
     */
    @Override
    public StoreExt.RechargeGoldRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    if (this.orderInfo == null) {
                        this.orderInfo = new StoreExt.OrderGoodsRes.OrderInfo();
                    }
                    input.readMessage(this.orderInfo);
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

    /**
     * Byte-array parser.
     */
    public static StoreExt.RechargeGoldRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.RechargeGoldRes(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.RechargeGoldRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.RechargeGoldRes().mergeFrom(input);
    }
}

/**
 * Request with no fields; this code encodes it as empty.
 */
public static final class StopSubscriptionVipReq extends MessageNano {
    public static volatile StoreExt.StopSubscriptionVipReq[] _emptyArray;

    public static StoreExt.StopSubscriptionVipReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.StopSubscriptionVipReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public StopSubscriptionVipReq() {
        clear();
    }

    /**
     * Only resets the cached size.
     */
    public StoreExt.StopSubscriptionVipReq clear() {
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

    /**
     * Skips any incoming fields.
     */
    @Override
    public StoreExt.StopSubscriptionVipReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    /**
     * Byte-array parser.
     */
    public static StoreExt.StopSubscriptionVipReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.StopSubscriptionVipReq(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.StopSubscriptionVipReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.StopSubscriptionVipReq().mergeFrom(input);
    }
}

/**
 * Response with no fields; built like the request above it.
 */
public static final class StopSubscriptionVipRes extends MessageNano {
    public static volatile StoreExt.StopSubscriptionVipRes[] _emptyArray;

    public static StoreExt.StopSubscriptionVipRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.StopSubscriptionVipRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public StopSubscriptionVipRes() {
        clear();
    }

    /**
     * Only resets the cached size.
     */
    public StoreExt.StopSubscriptionVipRes clear() {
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

    /**
     * Skips any incoming fields.
     */
    @Override
    public StoreExt.StopSubscriptionVipRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    /**
     * Byte-array parser.
     */
    public static StoreExt.StopSubscriptionVipRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.StopSubscriptionVipRes(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.StopSubscriptionVipRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.StopSubscriptionVipRes().mergeFrom(input);
    }
}

/**
 * Request with price (1), goodsSource (2), vipType (3), vipLevelSubType (4), orderSource (string,
 * 5), goodsBuyType (6) and payChannel (7).
 */
public static final class SubscriptionVipReq extends MessageNano {
    public static volatile StoreExt.SubscriptionVipReq[] _emptyArray;
    public int price;
    public int goodsSource;
    public int vipType;
    public int vipLevelSubType;
    public String orderSource;
    public int goodsBuyType;
    public int payChannel;

    /**
     * Shared zero-length array.
     */
    public static StoreExt.SubscriptionVipReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.SubscriptionVipReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SubscriptionVipReq() {
        clear();
    }

    /**
     * Resets the six ints and orderSource, and the cached size.
     */
    public StoreExt.SubscriptionVipReq clear() {
        this.price = 0;
        this.goodsSource = 0;
        this.vipType = 0;
        this.vipLevelSubType = 0;
        this.orderSource = "";
        this.goodsBuyType = 0;
        this.payChannel = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields 1 to 7 in order, skipping zeros and an empty orderSource.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.price != 0) {
            output.writeInt32(1, this.price);
        }
        if (this.goodsSource != 0) {
            output.writeInt32(2, this.goodsSource);
        }
        if (this.vipType != 0) {
            output.writeInt32(3, this.vipType);
        }
        if (this.vipLevelSubType != 0) {
            output.writeInt32(4, this.vipLevelSubType);
        }
        if (!this.orderSource.equals("")) {
            output.writeString(5, this.orderSource);
        }
        if (this.goodsBuyType != 0) {
            output.writeInt32(6, this.goodsBuyType);
        }
        if (this.payChannel != 0) {
            output.writeInt32(7, this.payChannel);
        }
        super.writeTo(output);
    }

    /**
     * Example: price 499, vipType 1 and orderSource "vip" give 3 + 2 + 5 = 10 bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.price != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.price);
        }
        if (this.goodsSource != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.goodsSource);
        }
        if (this.vipType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.vipType);
        }
        if (this.vipLevelSubType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.vipLevelSubType);
        }
        if (!this.orderSource.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.orderSource);
        }
        if (this.goodsBuyType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.goodsBuyType);
        }
        if (this.payChannel != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.payChannel);
        }
        return size;
    }

    /**
     * Tags 8 to 56 map to fields 1 to 7; only 42, for orderSource, is length-delimited.
     */
    @Override
    public StoreExt.SubscriptionVipReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.price = input.readInt32();
                    break;
                }
                case 16: {
                    this.goodsSource = input.readInt32();
                    break;
                }
                case 24: {
                    this.vipType = input.readInt32();
                    break;
                }
                case 32: {
                    this.vipLevelSubType = input.readInt32();
                    break;
                }
                case 42: {
                    this.orderSource = input.readString();
                    break;
                }
                case 48: {
                    this.goodsBuyType = input.readInt32();
                    break;
                }
                case 56: {
                    this.payChannel = input.readInt32();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parser.
     */
    public static StoreExt.SubscriptionVipReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.SubscriptionVipReq(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.SubscriptionVipReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.SubscriptionVipReq().mergeFrom(input);
    }
}

/**
 * Response with orderInfo (OrderGoodsRes.OrderInfo, field 1) and basePlanId (string, field 2).
 */
public static final class SubscriptionVipRes extends MessageNano {
    public static volatile StoreExt.SubscriptionVipRes[] _emptyArray;
    public String basePlanId;
    public StoreExt.OrderGoodsRes.OrderInfo orderInfo;

    /**
     * Shared zero-length array.
     */
    public static StoreExt.SubscriptionVipRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.SubscriptionVipRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public SubscriptionVipRes() {
        clear();
    }

    /**
     * Resets basePlanId to "" and orderInfo to null.
     */
    public StoreExt.SubscriptionVipRes clear() {
        this.basePlanId = "";
        this.orderInfo = null;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes basePlanId (field 2) before orderInfo (field 1); parsers match by tag, so this order
     * reads back the same.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.basePlanId.equals("")) {
            output.writeString(2, this.basePlanId);
        }
        if (this.orderInfo != null) {
            output.writeMessage(1, this.orderInfo);
        }
        super.writeTo(output);
    }

    /**
     * Sums in the same order as writeTo(). Example: basePlanId "m1" and an orderInfo of size 8
     * give 4 + 10 = 14 bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.basePlanId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.basePlanId);
        }
        if (this.orderInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.orderInfo);
        }
        return size;
    }

    /**
     * Tag 18 reads basePlanId and tag 10 creates or merges orderInfo.
     */
    @Override
    public StoreExt.SubscriptionVipRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 18: {
                    this.basePlanId = input.readString();
                    break;
                }
                case 10: {
                    if (this.orderInfo == null) {
                        this.orderInfo = new StoreExt.OrderGoodsRes.OrderInfo();
                    }
                    input.readMessage(this.orderInfo);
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

    /**
     * Byte-array parser.
     */
    public static StoreExt.SubscriptionVipRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.SubscriptionVipRes(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.SubscriptionVipRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.SubscriptionVipRes().mergeFrom(input);
    }
}

/**
 * Message with rewards (repeated nested Reward, 1), takeIf (2), title (3) and level (4).
 * TotalRechargeInfo holds a list of these.
 */
public static final class TotalRecharge extends MessageNano {
    public static volatile StoreExt.TotalRecharge[] _emptyArray;
    public StoreExt.TotalRecharge.Reward[] rewards;
    public int takeIf;
    public String title;
    public int level;

    /**
     * Shared zero-length array, the default for TotalRechargeInfo.rechargeList.
     */
    public static StoreExt.TotalRecharge[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.TotalRecharge[0];
                }
            }
        }
        return _emptyArray;
    }

    public TotalRecharge() {
        clear();
    }

    /**
     * rewards starts as Reward's shared empty array; the other fields are zeroed or emptied.
     */
    public StoreExt.TotalRecharge clear() {
        this.rewards = StoreExt.TotalRecharge.Reward.emptyArray();
        this.takeIf = 0;
        this.title = "";
        this.level = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes each non-null Reward as field 1, then takeIf, title and level when set.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.rewards != null && this.rewards.length > 0) {
            for (int i = 0; i < this.rewards.length; i++) {
                StoreExt.TotalRecharge.Reward element = this.rewards[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.takeIf != 0) {
            output.writeInt32(2, this.takeIf);
        }
        if (!this.title.equals("")) {
            output.writeString(3, this.title);
        }
        if (this.level != 0) {
            output.writeInt32(4, this.level);
        }
        super.writeTo(output);
    }

    /**
     * Example: one Reward of size 4, takeIf 1 and level 2 give (1 + 1 + 4) + 2 + 2 = 10 bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.rewards != null && this.rewards.length > 0) {
            for (int i = 0; i < this.rewards.length; i++) {
                StoreExt.TotalRecharge.Reward element = this.rewards[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.takeIf != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.takeIf);
        }
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.title);
        }
        if (this.level != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.level);
        }
        return size;
    }

    /**
     * Tag 32 (level) and 26 (title) are listed first; tag 10 appends rewards and 16 reads takeIf.
     */
    @Override
    public StoreExt.TotalRecharge mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 32: {
                    this.level = input.readInt32();
                    break;
                }
                case 26: {
                    this.title = input.readString();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // Counts a run of consecutive tag-10 Reward records before growing the array.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.rewards == null ? 0 : this.rewards.length;
                    StoreExt.TotalRecharge.Reward[] newArray = new StoreExt.TotalRecharge.Reward[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.rewards, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new StoreExt.TotalRecharge.Reward();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new StoreExt.TotalRecharge.Reward();
                    input.readMessage(newArray[i]);
                    this.rewards = newArray;
                    break;
                }
                case 16: {
                    this.takeIf = input.readInt32();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parser.
     */
    public static StoreExt.TotalRecharge parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.TotalRecharge(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.TotalRecharge parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.TotalRecharge().mergeFrom(input);
    }

    /**
     * Nested message with icon (string, 1) and num (int32, 2).
     */
    public static final class Reward extends MessageNano {
        public static volatile StoreExt.TotalRecharge.Reward[] _emptyArray;
        public String icon;
        public int num;

        /**
         * Shared zero-length array.
         */
        public static StoreExt.TotalRecharge.Reward[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StoreExt.TotalRecharge.Reward[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Reward() {
            clear();
        }

        /**
         * Resets icon and num and the cached size.
         */
        public StoreExt.TotalRecharge.Reward clear() {
            this.icon = "";
            this.num = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes icon, then num, skipping defaults.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.icon.equals("")) {
                output.writeString(1, this.icon);
            }
            if (this.num != 0) {
                output.writeInt32(2, this.num);
            }
            super.writeTo(output);
        }

        /**
         * Example: icon "a.png" and num 2 give 7 + 2 = 9 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.icon);
            }
            if (this.num != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.num);
            }
            return size;
        }

        /**
         * Tag 16 reads num and tag 10 reads icon.
         */
        @Override
        public StoreExt.TotalRecharge.Reward mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 16: {
                        this.num = input.readInt32();
                        break;
                    }
                    case 10: {
                        this.icon = input.readString();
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

        /**
         * Byte-array parser.
         */
        public static StoreExt.TotalRecharge.Reward parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StoreExt.TotalRecharge.Reward(), data);
        }

        /**
         * Stream parser.
         */
        public static StoreExt.TotalRecharge.Reward parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StoreExt.TotalRecharge.Reward().mergeFrom(input);
        }
    }
}

/**
 * Message with rechargeList (repeated TotalRecharge, 1), level (2), hasReceive (bool, 3), money
 * (int64, 4) and limit (int64, 5). Nesting runs GetTotalRechargeRewardRes, then this, then
 * TotalRecharge, then Reward.
 */
public static final class TotalRechargeInfo extends MessageNano {
    public static volatile StoreExt.TotalRechargeInfo[] _emptyArray;
    public StoreExt.TotalRecharge[] rechargeList;
    public int level;
    public boolean hasReceive;
    public long money;
    public long limit;

    /**
     * Shared zero-length array.
     */
    public static StoreExt.TotalRechargeInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.TotalRechargeInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public TotalRechargeInfo() {
        clear();
    }

    /**
     * rechargeList starts as TotalRecharge's shared empty array; the other fields are reset.
     */
    public StoreExt.TotalRechargeInfo clear() {
        this.rechargeList = StoreExt.TotalRecharge.emptyArray();
        this.level = 0;
        this.hasReceive = false;
        this.money = 0;
        this.limit = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes each non-null TotalRecharge as field 1, then level, hasReceive, money and limit when
     * set.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.rechargeList != null && this.rechargeList.length > 0) {
            for (int i = 0; i < this.rechargeList.length; i++) {
                StoreExt.TotalRecharge element = this.rechargeList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.level != 0) {
            output.writeInt32(2, this.level);
        }
        if (this.hasReceive) {
            output.writeBool(3, this.hasReceive);
        }
        if (this.money != 0L) {
            output.writeInt64(4, this.money);
        }
        if (this.limit != 0L) {
            output.writeInt64(5, this.limit);
        }
        super.writeTo(output);
    }

    /**
     * Example: level 1, hasReceive true and money 5000 give 2 + 2 + 3 = 7 bytes with an empty
     * rechargeList.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.rechargeList != null && this.rechargeList.length > 0) {
            for (int i = 0; i < this.rechargeList.length; i++) {
                StoreExt.TotalRecharge element = this.rechargeList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.level != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.level);
        }
        if (this.hasReceive) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.hasReceive);
        }
        if (this.money != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.money);
        }
        if (this.limit != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.limit);
        }
        return size;
    }

    /**
     * Tag 10 appends TotalRecharge records; tags 16 to 40 are varints for fields 2 to 5.
     */
    @Override
    public StoreExt.TotalRechargeInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Counts consecutive tag-10 records so rechargeList grows once per run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.rechargeList == null ? 0 : this.rechargeList.length;
                    StoreExt.TotalRecharge[] newArray = new StoreExt.TotalRecharge[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.rechargeList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new StoreExt.TotalRecharge();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new StoreExt.TotalRecharge();
                    input.readMessage(newArray[i]);
                    this.rechargeList = newArray;
                    break;
                }
                case 16: {
                    this.level = input.readInt32();
                    break;
                }
                case 24: {
                    this.hasReceive = input.readBool();
                    break;
                }
                case 32: {
                    this.money = input.readInt64();
                    break;
                }
                case 40: {
                    this.limit = input.readInt64();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parser.
     */
    public static StoreExt.TotalRechargeInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.TotalRechargeInfo(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.TotalRechargeInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.TotalRechargeInfo().mergeFrom(input);
    }
}

/**
 * Request with orderId (string, 1), currency (string, 2) and priceAmountMirco (int64, 3).
 */
public static final class UpdateOrderCurrencyInfoReq extends MessageNano {
    public static volatile StoreExt.UpdateOrderCurrencyInfoReq[] _emptyArray;
    public String orderId;
    public String currency;
    public long priceAmountMirco;

    /**
     * Shared zero-length array.
     */
    public static StoreExt.UpdateOrderCurrencyInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.UpdateOrderCurrencyInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public UpdateOrderCurrencyInfoReq() {
        clear();
    }

    /**
     * Resets both strings and the long, and the cached size.
     */
    public StoreExt.UpdateOrderCurrencyInfoReq clear() {
        this.orderId = "";
        this.currency = "";
        this.priceAmountMirco = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes the fields in order, skipping empty strings and a zero priceAmountMirco.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.orderId.equals("")) {
            output.writeString(1, this.orderId);
        }
        if (!this.currency.equals("")) {
            output.writeString(2, this.currency);
        }
        if (this.priceAmountMirco != 0L) {
            output.writeInt64(3, this.priceAmountMirco);
        }
        super.writeTo(output);
    }

    /**
     * Example: orderId "O1", currency "USD" and priceAmountMirco 990000 give 4 + 5 + 4 = 13 bytes,
     * since 990000 needs three 7-bit groups.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.orderId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.orderId);
        }
        if (!this.currency.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.currency);
        }
        if (this.priceAmountMirco != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.priceAmountMirco);
        }
        return size;
    }

    /**
     * Tags 10 and 18 read the strings; tag 24 reads priceAmountMirco with readInt64.
     */
    @Override
    public StoreExt.UpdateOrderCurrencyInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.orderId = input.readString();
                    break;
                }
                case 18: {
                    this.currency = input.readString();
                    break;
                }
                case 24: {
                    this.priceAmountMirco = input.readInt64();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parser.
     */
    public static StoreExt.UpdateOrderCurrencyInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.UpdateOrderCurrencyInfoReq(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.UpdateOrderCurrencyInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.UpdateOrderCurrencyInfoReq().mergeFrom(input);
    }
}

/**
 * Response with goldCardList (repeated nested GoldCard, 1), golds (int32, 2) and amount (int64,
 * 3); the same layout as GetRechargeGoldCardListRes, but with its own nested GoldCard type.
 */
public static final class UpdateOrderCurrencyInfoRes extends MessageNano {
    public static volatile StoreExt.UpdateOrderCurrencyInfoRes[] _emptyArray;
    public StoreExt.UpdateOrderCurrencyInfoRes.GoldCard[] goldCardList;
    public int golds;
    public long amount;

    /**
     * Shared zero-length array.
     */
    public static StoreExt.UpdateOrderCurrencyInfoRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt.UpdateOrderCurrencyInfoRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public UpdateOrderCurrencyInfoRes() {
        clear();
    }

    /**
     * goldCardList starts as this class's own GoldCard empty array; the numbers are zeroed.
     */
    public StoreExt.UpdateOrderCurrencyInfoRes clear() {
        this.goldCardList = StoreExt.UpdateOrderCurrencyInfoRes.GoldCard.emptyArray();
        this.golds = 0;
        this.amount = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes each non-null GoldCard, then golds and amount when non-zero.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.goldCardList != null && this.goldCardList.length > 0) {
            for (int i = 0; i < this.goldCardList.length; i++) {
                StoreExt.UpdateOrderCurrencyInfoRes.GoldCard element = this.goldCardList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.golds != 0) {
            output.writeInt32(2, this.golds);
        }
        if (this.amount != 0L) {
            output.writeInt64(3, this.amount);
        }
        super.writeTo(output);
    }

    /**
     * Each GoldCard has no fields, so each adds exactly 2 bytes. Example: three cards plus golds
     * 100 give 6 + 3 = 9 bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.goldCardList != null && this.goldCardList.length > 0) {
            for (int i = 0; i < this.goldCardList.length; i++) {
                StoreExt.UpdateOrderCurrencyInfoRes.GoldCard element = this.goldCardList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.golds != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.golds);
        }
        if (this.amount != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.amount);
        }
        return size;
    }

    /**
     * Tag 10 appends GoldCards, tag 16 reads golds and tag 24 reads amount.
     */
    @Override
    public StoreExt.UpdateOrderCurrencyInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Counts the run of tag-10 records before growing goldCardList.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.goldCardList == null ? 0 : this.goldCardList.length;
                    StoreExt.UpdateOrderCurrencyInfoRes.GoldCard[] newArray = new StoreExt.UpdateOrderCurrencyInfoRes.GoldCard[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.goldCardList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new StoreExt.UpdateOrderCurrencyInfoRes.GoldCard();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new StoreExt.UpdateOrderCurrencyInfoRes.GoldCard();
                    input.readMessage(newArray[i]);
                    this.goldCardList = newArray;
                    break;
                }
                case 16: {
                    this.golds = input.readInt32();
                    break;
                }
                case 24: {
                    this.amount = input.readInt64();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parser.
     */
    public static StoreExt.UpdateOrderCurrencyInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt.UpdateOrderCurrencyInfoRes(), data);
    }

    /**
     * Stream parser.
     */
    public static StoreExt.UpdateOrderCurrencyInfoRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt.UpdateOrderCurrencyInfoRes().mergeFrom(input);
    }

    /**
     * Nested message with no fields, used as the element type of goldCardList here; it is a
     * separate class from GetRechargeGoldCardListRes.GoldCard.
     */
    public static final class GoldCard extends MessageNano {
        public static volatile StoreExt.UpdateOrderCurrencyInfoRes.GoldCard[] _emptyArray;

        /**
         * Shared zero-length array, the default for this response's goldCardList.
         */
        public static StoreExt.UpdateOrderCurrencyInfoRes.GoldCard[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StoreExt.UpdateOrderCurrencyInfoRes.GoldCard[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GoldCard() {
            clear();
        }

        /**
         * Only resets the cached size.
         */
        public StoreExt.UpdateOrderCurrencyInfoRes.GoldCard clear() {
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

        /**
         * Skips any fields inside each element's bytes.
         */
        @Override
        public StoreExt.UpdateOrderCurrencyInfoRes.GoldCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        /**
         * Byte-array parser.
         */
        public static StoreExt.UpdateOrderCurrencyInfoRes.GoldCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StoreExt.UpdateOrderCurrencyInfoRes.GoldCard(), data);
        }

        /**
         * Stream parser.
         */
        public static StoreExt.UpdateOrderCurrencyInfoRes.GoldCard parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StoreExt.UpdateOrderCurrencyInfoRes.GoldCard().mergeFrom(input);
        }
    }
}
}
