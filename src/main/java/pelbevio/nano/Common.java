/*
 * Holds the message types that convert between public Java fields and the protocol-buffer wire
 * format, using the nano runtime's coded input and output buffers. Each message class follows the
 * same cycle: the constructor calls clear() to set defaults, computeSerializedSize() and writeTo()
 * emit only fields whose value differs from its default, and mergeFrom() reads tags in a loop and
 * dispatches on each one until the input ends. Messages refer to one another through singular
 * fields, repeated array fields and nested classes. Examples are Player holding StampInfo and
 * UserVerify entries, and CommentAndReply and SvrAddr holding arrays of their own type. The
 * per-class shared empty arrays are created lazily under the runtime's single lazy-init lock.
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
 * Serves only as a namespace for the message classes nested inside it; it holds no state of its
 * own.
 */
public final class Common {
    /**
     * The private constructor stops anyone from creating a holder instance, so callers reach the
     * messages only as Common.X.
     */
    private Common() {}

/**
 * Banner entry with four string fields and one int64, numbered 1 to 5, each sent only when it is
 * not empty or zero.
 */
public static final class BannerDataItem extends MessageNano {
    /**
     * Shared zero-length array of this type, created on first request. It is volatile so that a
     * thread reading it after the lock-free check sees the fully built array.
     */
    public static volatile Common.BannerDataItem[] _emptyArray;
    public String iconImageUrl;
    public String deepLink;
    public long bannerId;
    public String name;
    public String bannerImageUrl;

    /**
     * Returns the one shared empty array using double-checked locking, so callers that need an
     * empty BannerDataItem[] do not allocate a new one each time.
     */
    public static Common.BannerDataItem[] emptyArray() {
        // Fast path without the lock. Once the array exists, later calls return it without
        // synchronizing.
        if (_emptyArray == null) {
            // The runtime's LAZY_INIT_LOCK is shared by every emptyArray() in this holder, so two
            // threads creating different empty arrays still take turns.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // Checked again under the lock because another thread may have created the array
                // between the first check and getting the lock.
                if (_emptyArray == null) {
                    _emptyArray = new Common.BannerDataItem[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Calls clear() so that no string field is ever null on a new instance; writeTo calls equals
     * on them and would throw on null.
     */
    public BannerDataItem() {
        clear();
    }

    /**
     * Puts every field back to its wire default ("" or 0) and returns this, so calls can be
     * chained, for example new BannerDataItem().clear().mergeFrom(in).
     */
    public Common.BannerDataItem clear() {
        this.iconImageUrl = "";
        this.deepLink = "";
        this.bannerId = 0;
        this.name = "";
        this.bannerImageUrl = "";
        // Setting cachedSize to -1 marks the cached byte count as stale, so the next size request
        // recomputes it instead of reusing a size from before the reset.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes the set fields in ascending field order as tag plus value. The output buffer must
     * have room for exactly computeSerializedSize() bytes, so the two methods must test the same
     * conditions.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // An empty string is skipped. A reader leaves the field at "", so sending "" and sending
        // nothing give the same result after parsing.
        if (!this.iconImageUrl.equals("")) {
            output.writeString(1, this.iconImageUrl);
        }
        if (!this.deepLink.equals("")) {
            output.writeString(2, this.deepLink);
        }
        // Zero is the default and is not sent. A negative bannerId would still be written, as a
        // ten-byte varint.
        if (this.bannerId != 0L) {
            output.writeInt64(3, this.bannerId);
        }
        if (!this.name.equals("")) {
            output.writeString(4, this.name);
        }
        if (!this.bannerImageUrl.equals("")) {
            output.writeString(5, this.bannerImageUrl);
        }
        // The base-class part is written after this message's own fields.
        super.writeTo(output);
    }

    /**
     * Adds up the bytes writeTo will produce. For example, name "ab" costs computeStringSize(4,
     * "ab") = 1 tag byte + 1 length byte + 2 = 4, and bannerId 300 costs 1 + 2 = 3.
     */
    @Override
    protected int computeSerializedSize() {
        // Starts from the base-class size so that anything the base class writes is counted as
        // well.
        int size = super.computeSerializedSize();
        if (!this.iconImageUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.iconImageUrl);
        }
        if (!this.deepLink.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.deepLink);
        }
        if (this.bannerId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.bannerId);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
        }
        if (!this.bannerImageUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.bannerImageUrl);
        }
        return size;
    }

    /**
     * Reads fields until the input is exhausted and returns this. A field that appears twice keeps
     * the last value, and fields missing from the input keep whatever the object already held.
     */
    @Override
    public Common.BannerDataItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag() returns 0 when the buffer or the current message limit has been reached,
            // and that ends the loop.
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means end of input, so the partly or fully filled message is returned.
                case 0:
                    return this;
                default: {
                    // A tag that matches no case is skipped according to its wire type. A false
                    // result signals an end-group tag, which also ends this message. Skipped
                    // fields are not kept, so writing the message back drops them.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1 shifted left by three bits with wire type 2
                // (length-delimited): (1 << 3) | 2 = 10.
                case 10: {
                    this.iconImageUrl = input.readString();
                    break;
                }
                // 18 = (2 << 3) | 2, the deepLink string.
                case 18: {
                    this.deepLink = input.readString();
                    break;
                }
                // 24 = (3 << 3) | 0. Wire type 0 is a varint, read as a 64-bit signed value.
                case 24: {
                    this.bannerId = input.readInt64();
                    break;
                }
                // 34 = (4 << 3) | 2, the name string.
                case 34: {
                    this.name = input.readString();
                    break;
                }
                // 42 = (5 << 3) | 2, the bannerImageUrl string.
                case 42: {
                    this.bannerImageUrl = input.readString();
                    break;
                }
            }
        }
    }

    /**
     * Parses a complete byte array into a new instance. The runtime throws
     * InvalidProtocolBufferNanoException when the bytes are malformed or truncated.
     */
    public static Common.BannerDataItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.BannerDataItem(), data);
    }

    /**
     * Parses from a buffer that is already positioned, reading until readTag() reports 0. This
     * lets callers share one buffer across several reads.
     */
    public static Common.BannerDataItem parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.BannerDataItem().mergeFrom(input);
    }
}

/**
 * Career entry mixing one int32 level, four strings and three int64 values over field numbers 1 to
 * 8.
 */
public static final class CareerInfo extends MessageNano {
    /**
     * Lazily created shared empty array for CareerInfo, guarded like every other emptyArray() in
     * the holder.
     */
    public static volatile Common.CareerInfo[] _emptyArray;
    public int level;
    public String coverImg;
    public String deepLink;
    public long communityId;
    public String gameIcon;
    public String gameName;
    public long playTime;
    public long nextLevelNeedTime;

    /**
     * Double-checked lazy creation. The unsynchronized read is correct only because _emptyArray is
     * volatile.
     */
    public static Common.CareerInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // The second null test under the lock stops two racing threads from each creating
                // an array.
                if (_emptyArray == null) {
                    _emptyArray = new Common.CareerInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Runs clear() so that the string fields start as "" rather than null.
     */
    public CareerInfo() {
        clear();
    }

    /**
     * Resets all eight fields and invalidates the cached size. Returns this for chaining.
     */
    public Common.CareerInfo clear() {
        this.level = 0;
        this.coverImg = "";
        this.deepLink = "";
        this.communityId = 0;
        this.gameIcon = "";
        this.gameName = "";
        this.playTime = 0;
        this.nextLevelNeedTime = 0;
        // -1 forces a fresh size computation before the next write.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Emits the non-default fields in field-number order 1 to 8.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A level of 0 is not sent. A negative level is sign-extended and takes 10 varint bytes
        // plus the tag.
        if (this.level != 0) {
            output.writeInt32(1, this.level);
        }
        if (!this.coverImg.equals("")) {
            output.writeString(2, this.coverImg);
        }
        if (!this.deepLink.equals("")) {
            output.writeString(3, this.deepLink);
        }
        // communityId is int64 here, unlike the int32 communityId in several other messages, so
        // values above 2^31-1 survive.
        if (this.communityId != 0L) {
            output.writeInt64(4, this.communityId);
        }
        if (!this.gameIcon.equals("")) {
            output.writeString(5, this.gameIcon);
        }
        if (!this.gameName.equals("")) {
            output.writeString(6, this.gameName);
        }
        if (this.playTime != 0L) {
            output.writeInt64(7, this.playTime);
        }
        if (this.nextLevelNeedTime != 0L) {
            output.writeInt64(8, this.nextLevelNeedTime);
        }
        // Base-class output follows the known fields.
        super.writeTo(output);
    }

    /**
     * Must count exactly what writeTo emits. For example, level 5 adds computeInt32Size(1, 5) = 2
     * and gameName "abc" adds 1 + 1 + 3 = 5.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.level != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.level);
        }
        if (!this.coverImg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.coverImg);
        }
        if (!this.deepLink.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.deepLink);
        }
        if (this.communityId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.communityId);
        }
        if (!this.gameIcon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.gameIcon);
        }
        if (!this.gameName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.gameName);
        }
        if (this.playTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(7, this.playTime);
        }
        if (this.nextLevelNeedTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(8, this.nextLevelNeedTime);
        }
        return size;
    }

    /**
     * Fills fields from the input. The last occurrence of a scalar wins, and absent fields stay as
     * they are.
     */
    @Override
    public Common.CareerInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Unknown tags are skipped. An end-group tag makes parseUnknownField return false
                // and the method return.
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 8 = (1 << 3) | 0: level read as a varint int32.
                case 8: {
                    this.level = input.readInt32();
                    break;
                }
                case 18: {
                    this.coverImg = input.readString();
                    break;
                }
                case 26: {
                    this.deepLink = input.readString();
                    break;
                }
                // 32 = (4 << 3) | 0, communityId as int64.
                case 32: {
                    this.communityId = input.readInt64();
                    break;
                }
                case 42: {
                    this.gameIcon = input.readString();
                    break;
                }
                case 50: {
                    this.gameName = input.readString();
                    break;
                }
                // 56 = (7 << 3) | 0, playTime.
                case 56: {
                    this.playTime = input.readInt64();
                    break;
                }
                // 64 = (8 << 3) | 0, nextLevelNeedTime.
                case 64: {
                    this.nextLevelNeedTime = input.readInt64();
                    break;
                }
            }
        }
    }

    /**
     * Whole-array parse into a fresh CareerInfo; malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static Common.CareerInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.CareerInfo(), data);
    }

    /**
     * Stream form: reads from the current position until the buffer or its limit ends.
     */
    public static Common.CareerInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.CareerInfo().mergeFrom(input);
    }
}

/**
 * Two-field message: an icon string (field 1) and an int64 channelId (field 2).
 */
public static final class Channel extends MessageNano {
    public static volatile Common.Channel[] _emptyArray;
    public String icon;
    public long channelId;

    /**
     * Returns the shared zero-length Channel[] and creates it once on first use.
     */
    public static Common.Channel[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.Channel[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * clear() guarantees icon is "" and never null.
     */
    public Channel() {
        clear();
    }

    /**
     * Resets both fields and invalidates the cached size.
     */
    public Common.Channel clear() {
        this.icon = "";
        this.channelId = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes icon first, then channelId, each only when non-default.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.icon.equals("")) {
            output.writeString(1, this.icon);
        }
        if (this.channelId != 0L) {
            output.writeInt64(2, this.channelId);
        }
        super.writeTo(output);
    }

    /**
     * With icon "x" and channelId 1 the size is (1 + 1 + 1) + (1 + 1) = 5 bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.icon);
        }
        if (this.channelId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.channelId);
        }
        return size;
    }

    /**
     * Tag loop over the two known fields. Anything else is skipped.
     */
    @Override
    public Common.Channel mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // 10 = (1 << 3) | 2, the icon string.
                case 10: {
                    this.icon = input.readString();
                    break;
                }
                // 16 = (2 << 3) | 0, channelId as a varint.
                case 16: {
                    this.channelId = input.readInt64();
                    break;
                }
            }
        }
    }

    /**
     * Parses a full byte array; throws on malformed data.
     */
    public static Common.Channel parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.Channel(), data);
    }

    /**
     * Reads from a positioned buffer until it is exhausted.
     */
    public static Common.Channel parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.Channel().mergeFrom(input);
    }
}

/**
 * Summary of one chat room, with scalar fields plus a repeated list of ChatRoomAt sub-messages
 * (field 7).
 */
public static final class ChannelChatRoomBrief extends MessageNano {
    public static volatile Common.ChannelChatRoomBrief[] _emptyArray;
    public String imTopicId;
    public long chatRoomId;
    public long channelId;
    public long msgSeq;
    public long msgTime;
    public String msgContent;
    /**
     * Repeated field held as an array. clear() makes it the shared empty array, and mergeFrom
     * replaces it with a longer copy.
     */
    public Common.ChatRoomAt[] chatRoomAt;
    public int onlineNum;
    public boolean noDisturbing;

    /**
     * Lazy shared empty ChannelChatRoomBrief[]; see the volatile field above.
     */
    public static Common.ChannelChatRoomBrief[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.ChannelChatRoomBrief[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Starts from defaults, including an empty chatRoomAt array instead of null.
     */
    public ChannelChatRoomBrief() {
        clear();
    }

    /**
     * Resets every field. chatRoomAt points back at ChatRoomAt's shared empty array, so a cleared
     * message owns no element objects.
     */
    public Common.ChannelChatRoomBrief clear() {
        this.imTopicId = "";
        this.chatRoomId = 0;
        this.channelId = 0;
        this.msgSeq = 0;
        this.msgTime = 0;
        this.msgContent = "";
        // Assigning the shared empty array, rather than null, lets callers read length without a
        // null check.
        this.chatRoomAt = Common.ChatRoomAt.emptyArray();
        this.onlineNum = 0;
        this.noDisturbing = false;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields 1 to 9 in order. The repeated field produces one tagged entry per non-null
     * element.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.imTopicId.equals("")) {
            output.writeString(1, this.imTopicId);
        }
        if (this.chatRoomId != 0L) {
            output.writeInt64(2, this.chatRoomId);
        }
        if (this.channelId != 0L) {
            output.writeInt64(3, this.channelId);
        }
        if (this.msgSeq != 0L) {
            output.writeInt64(4, this.msgSeq);
        }
        if (this.msgTime != 0L) {
            output.writeInt64(5, this.msgTime);
        }
        if (!this.msgContent.equals("")) {
            output.writeString(6, this.msgContent);
        }
        // The null test is there because a caller may assign null to the public array. An empty
        // array writes nothing.
        if (this.chatRoomAt != null && this.chatRoomAt.length > 0) {
            for (int i = 0; i < this.chatRoomAt.length; i++) {
                Common.ChatRoomAt element = this.chatRoomAt[i];
                // Null slots in the array are skipped, so an array of length 3 with one null
                // produces two entries.
                if (element != null) {
                    // writeMessage writes tag 58, the element's length, then its bytes. The length
                    // comes from the element's cached size, so the size pass must run over the
                    // whole message tree before writing, as MessageNano.toByteArray does.
                    output.writeMessage(7, element);
                }
            }
        }
        if (this.onlineNum != 0) {
            output.writeInt32(8, this.onlineNum);
        }
        // A false boolean is the default and is not written. True costs two bytes: tag 72 and
        // value 1.
        if (this.noDisturbing) {
            output.writeBool(9, this.noDisturbing);
        }
        super.writeTo(output);
    }

    /**
     * Counts the same fields writeTo writes, with the same null and default tests.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.imTopicId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.imTopicId);
        }
        if (this.chatRoomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.chatRoomId);
        }
        if (this.channelId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.channelId);
        }
        if (this.msgSeq != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.msgSeq);
        }
        if (this.msgTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.msgTime);
        }
        if (!this.msgContent.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.msgContent);
        }
        // Each non-null element adds its own tag, length prefix and body. An empty ChatRoomAt adds
        // computeMessageSize(7, e) = 1 + 1 + 0 = 2.
        if (this.chatRoomAt != null && this.chatRoomAt.length > 0) {
            for (int i = 0; i < this.chatRoomAt.length; i++) {
                Common.ChatRoomAt element = this.chatRoomAt[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(7, element);
                }
            }
        }
        if (this.onlineNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.onlineNum);
        }
        if (this.noDisturbing) {
            size += CodedOutputByteBufferNano.computeBoolSize(9, this.noDisturbing);
        }
        return size;
    }

    /**
     * Reads tags until 0. The repeated field is appended to, not replaced, so merging twice
     * doubles its entries.
     */
    @Override
    public Common.ChannelChatRoomBrief mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // 10 = (1 << 3) | 2, imTopicId.
                case 10: {
                    this.imTopicId = input.readString();
                    break;
                }
                // 16, 24, 32 and 40 are fields 2 to 5 with wire type 0, all read as int64 varints.
                case 16: {
                    this.chatRoomId = input.readInt64();
                    break;
                }
                case 24: {
                    this.channelId = input.readInt64();
                    break;
                }
                case 32: {
                    this.msgSeq = input.readInt64();
                    break;
                }
                case 40: {
                    this.msgTime = input.readInt64();
                    break;
                }
                case 50: {
                    this.msgContent = input.readString();
                    break;
                }
                // 58 = (7 << 3) | 2: one ChatRoomAt entry, possibly followed directly by more
                // entries with the same tag.
                case 58: {
                    // Counts how many tag-58 entries follow back to back, starting with the one
                    // just read, and then rewinds the buffer. The count is therefore at least 1.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                    // Existing entries are kept. With 2 already present and 3 entries on the wire,
                    // the new array has length 5 and reading starts at index 2.
                    int i = this.chatRoomAt == null ? 0 : this.chatRoomAt.length;
                    Common.ChatRoomAt[] newArray = new Common.ChatRoomAt[i + arrayLength];
                    // Copies the old entries only when there are any, which also covers the shared
                    // empty array.
                    if (i != 0) {
                        System.arraycopy(this.chatRoomAt, 0, newArray, 0, i);
                    }
                    // Every element except the last is followed by readTag(), which consumes the
                    // next tag 58 so that the next readMessage starts on the element body.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.ChatRoomAt();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last element is read without a following readTag(), so the outer loop's
                    // readTag() sees the next field's tag.
                    newArray[i] = new Common.ChatRoomAt();
                    input.readMessage(newArray[i]);
                    this.chatRoomAt = newArray;
                    break;
                }
                // 64 = (8 << 3) | 0, onlineNum as int32.
                case 64: {
                    this.onlineNum = input.readInt32();
                    break;
                }
                // 72 = (9 << 3) | 0, noDisturbing as a bool varint.
                case 72: {
                    this.noDisturbing = input.readBool();
                    break;
                }
            }
        }
    }

    /**
     * Full-array parse; throws InvalidProtocolBufferNanoException on bad input.
     */
    public static Common.ChannelChatRoomBrief parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.ChannelChatRoomBrief(), data);
    }

    /**
     * Stream parse from the buffer's current position.
     */
    public static Common.ChannelChatRoomBrief parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.ChannelChatRoomBrief().mergeFrom(input);
    }
}

/**
 * Message with no fields. Any content on the wire is skipped, so it serializes to zero bytes of
 * its own.
 */
public static final class ChatRoomAt extends MessageNano {
    public static volatile Common.ChatRoomAt[] _emptyArray;

    /**
     * Shared empty ChatRoomAt[] used as the default for ChannelChatRoomBrief.chatRoomAt.
     */
    public static Common.ChatRoomAt[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.ChatRoomAt[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Only resets the cached size, since there are no fields.
     */
    public ChatRoomAt() {
        clear();
    }

    /**
     * With no fields to reset, clearing only marks the size as stale.
     */
    public Common.ChatRoomAt clear() {
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes only the base-class part; no fields of its own.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    /**
     * Size is whatever the base class reports, because no fields are added.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    /**
     * Consumes and drops every field until the input ends or an end-group tag is met.
     */
    @Override
    public Common.ChatRoomAt mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
     * Parses bytes into an empty instance. All content is skipped, but malformed framing still
     * throws.
     */
    public static Common.ChatRoomAt parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.ChatRoomAt(), data);
    }

    /**
     * Stream variant; reads until the buffer is exhausted.
     */
    public static Common.ChatRoomAt parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.ChatRoomAt().mergeFrom(input);
    }
}

/**
 * Cloud game entry with 32 fields, including flags, prices, a double discount and a repeated
 * PriceProp list. Field numbers 16 to 32 have two-byte tags.
 */
public static final class CloudGameNode extends MessageNano {
    public static volatile Common.CloudGameNode[] _emptyArray;
    public long cloudGameId;
    public String cloudGameName;
    public int strategy;
    public int communityId;
    public int playerNum;
    public int gameStatus;
    public String maintainTips;
    public boolean needSteamAccount;
    public long gameId;
    public String name;
    public String icon;
    public boolean isMobileGame;
    public boolean isOnlineGame;
    public boolean isNetworkGame;
    public boolean isPrivilegeGame;
    public int category;
    public String gameMaintainTips;
    public int gamepadSupportType;
    public int isSupportMixGamepad;
    public boolean isVipExclusiveGame;
    public boolean isNeedBuy;
    public long goodsId;
    public long price;
    public String localCurrency;
    public String localPrice;
    /**
     * A double, compared through its bit pattern in writeTo and computeSerializedSize.
     */
    public double discount;
    public String describe;
    /**
     * Repeated PriceProp entries (field 28), defaulting to PriceProp's shared empty array.
     */
    public Common.CloudGameNode.PriceProp[] prices;
    public boolean isSkipNeedBuy;
    public int clickJump;
    public String ruletips;
    public String shareUserName;

    /**
     * Returns the lazily created shared empty CloudGameNode[].
     */
    public static Common.CloudGameNode[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.CloudGameNode[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Every string starts as "" and prices starts as an empty array, so writeTo can call equals
     * and length without null checks.
     */
    public CloudGameNode() {
        clear();
    }

    /**
     * Resets all 32 fields; price is set to 0L, which has the same effect as 0.
     */
    public Common.CloudGameNode clear() {
        this.cloudGameId = 0;
        this.cloudGameName = "";
        this.strategy = 0;
        this.communityId = 0;
        this.playerNum = 0;
        this.gameStatus = 0;
        this.maintainTips = "";
        this.needSteamAccount = false;
        this.gameId = 0;
        this.name = "";
        this.icon = "";
        this.isMobileGame = false;
        this.isOnlineGame = false;
        this.isNetworkGame = false;
        this.isPrivilegeGame = false;
        this.category = 0;
        this.gameMaintainTips = "";
        this.gamepadSupportType = 0;
        this.isSupportMixGamepad = 0;
        this.isVipExclusiveGame = false;
        this.isNeedBuy = false;
        this.goodsId = 0;
        this.price = 0L;
        this.localCurrency = "";
        this.localPrice = "";
        this.discount = 0.0d;
        this.describe = "";
        // Uses the nested class's shared empty array, so no per-instance allocation is needed.
        this.prices = Common.CloudGameNode.PriceProp.emptyArray();
        this.isSkipNeedBuy = false;
        this.clickJump = 0;
        this.ruletips = "";
        this.shareUserName = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields 1 to 32 in order, skipping defaults. Fields 16 and above each cost one more
     * tag byte than fields 1 to 15.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.cloudGameId != 0L) {
            output.writeInt64(1, this.cloudGameId);
        }
        if (!this.cloudGameName.equals("")) {
            output.writeString(2, this.cloudGameName);
        }
        if (this.strategy != 0) {
            output.writeInt32(3, this.strategy);
        }
        if (this.communityId != 0) {
            output.writeInt32(4, this.communityId);
        }
        if (this.playerNum != 0) {
            output.writeInt32(5, this.playerNum);
        }
        // gameStatus 0 is not sent, so a reader cannot tell an explicit 0 from an absent field.
        if (this.gameStatus != 0) {
            output.writeInt32(6, this.gameStatus);
        }
        if (!this.maintainTips.equals("")) {
            output.writeString(7, this.maintainTips);
        }
        if (this.needSteamAccount) {
            output.writeBool(8, this.needSteamAccount);
        }
        if (this.gameId != 0L) {
            output.writeInt64(9, this.gameId);
        }
        if (!this.name.equals("")) {
            output.writeString(10, this.name);
        }
        if (!this.icon.equals("")) {
            output.writeString(11, this.icon);
        }
        if (this.isMobileGame) {
            output.writeBool(12, this.isMobileGame);
        }
        if (this.isOnlineGame) {
            output.writeBool(13, this.isOnlineGame);
        }
        if (this.isNetworkGame) {
            output.writeBool(14, this.isNetworkGame);
        }
        if (this.isPrivilegeGame) {
            output.writeBool(15, this.isPrivilegeGame);
        }
        // Field 16's tag is 128, which needs two varint bytes, so a category of 1 costs 3 bytes in
        // total.
        if (this.category != 0) {
            output.writeInt32(16, this.category);
        }
        if (!this.gameMaintainTips.equals("")) {
            output.writeString(17, this.gameMaintainTips);
        }
        if (this.gamepadSupportType != 0) {
            output.writeInt32(18, this.gamepadSupportType);
        }
        if (this.isSupportMixGamepad != 0) {
            output.writeInt32(19, this.isSupportMixGamepad);
        }
        if (this.isVipExclusiveGame) {
            output.writeBool(20, this.isVipExclusiveGame);
        }
        if (this.isNeedBuy) {
            output.writeBool(21, this.isNeedBuy);
        }
        if (this.goodsId != 0L) {
            output.writeInt64(22, this.goodsId);
        }
        if (this.price != 0L) {
            output.writeInt64(23, this.price);
        }
        if (!this.localCurrency.equals("")) {
            output.writeString(24, this.localCurrency);
        }
        if (!this.localPrice.equals("")) {
            output.writeString(25, this.localPrice);
        }
        // Compares bit patterns, not values. -0.0 differs from 0.0 bit-wise and is written, and
        // NaN is written too. Only positive zero is skipped.
        if (Double.doubleToLongBits(this.discount) != Double.doubleToLongBits(0.0d)) {
            // A double always costs 8 bytes plus its two-byte tag, 10 in total.
            output.writeDouble(26, this.discount);
        }
        if (!this.describe.equals("")) {
            output.writeString(27, this.describe);
        }
        // Skips a null or empty prices array; each non-null element becomes its own field-28
        // entry.
        if (this.prices != null && this.prices.length > 0) {
            // The enhanced for loop reads the array once, so replacing prices while writing has no
            // effect on this pass.
            for (Common.CloudGameNode.PriceProp element : this.prices) {
                if (element != null) {
                    output.writeMessage(28, element);
                }
            }
        }
        // isSkipNeedBuy is field 29 with tag 232, written only when true.
        if (this.isSkipNeedBuy) {
            output.writeBool(29, this.isSkipNeedBuy);
        }
        if (this.clickJump != 0) {
            output.writeInt32(30, this.clickJump);
        }
        if (!this.ruletips.equals("")) {
            output.writeString(31, this.ruletips);
        }
        // shareUserName is the highest field, 32, with tag 258.
        if (!this.shareUserName.equals("")) {
            output.writeString(32, this.shareUserName);
        }
        super.writeTo(output);
    }

    /**
     * Must mirror writeTo exactly. For example, a discount of 0.5 adds computeDoubleSize(26, 0.5)
     * = 2 + 8 = 10 bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.cloudGameId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.cloudGameId);
        }
        if (!this.cloudGameName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.cloudGameName);
        }
        if (this.strategy != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.strategy);
        }
        if (this.communityId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.communityId);
        }
        if (this.playerNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.playerNum);
        }
        if (this.gameStatus != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.gameStatus);
        }
        if (!this.maintainTips.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.maintainTips);
        }
        if (this.needSteamAccount) {
            size += CodedOutputByteBufferNano.computeBoolSize(8, this.needSteamAccount);
        }
        if (this.gameId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(9, this.gameId);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.name);
        }
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.icon);
        }
        if (this.isMobileGame) {
            size += CodedOutputByteBufferNano.computeBoolSize(12, this.isMobileGame);
        }
        if (this.isOnlineGame) {
            size += CodedOutputByteBufferNano.computeBoolSize(13, this.isOnlineGame);
        }
        if (this.isNetworkGame) {
            size += CodedOutputByteBufferNano.computeBoolSize(14, this.isNetworkGame);
        }
        if (this.isPrivilegeGame) {
            size += CodedOutputByteBufferNano.computeBoolSize(15, this.isPrivilegeGame);
        }
        if (this.category != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(16, this.category);
        }
        if (!this.gameMaintainTips.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(17, this.gameMaintainTips);
        }
        if (this.gamepadSupportType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(18, this.gamepadSupportType);
        }
        if (this.isSupportMixGamepad != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(19, this.isSupportMixGamepad);
        }
        if (this.isVipExclusiveGame) {
            size += CodedOutputByteBufferNano.computeBoolSize(20, this.isVipExclusiveGame);
        }
        if (this.isNeedBuy) {
            size += CodedOutputByteBufferNano.computeBoolSize(21, this.isNeedBuy);
        }
        if (this.goodsId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(22, this.goodsId);
        }
        if (this.price != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(23, this.price);
        }
        if (!this.localCurrency.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(24, this.localCurrency);
        }
        if (!this.localPrice.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(25, this.localPrice);
        }
        // The same bit-pattern test as writeTo, so -0.0 is counted and positive 0.0 is not.
        if (Double.doubleToLongBits(this.discount) != Double.doubleToLongBits(0.0d)) {
            size += CodedOutputByteBufferNano.computeDoubleSize(26, this.discount);
        }
        if (!this.describe.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(27, this.describe);
        }
        // Counts one tagged, length-prefixed message per non-null PriceProp. With priceType 1 and
        // price 100 the element body is 2 + 2 = 4 bytes, so the entry costs 2 (tag) + 1 (length) +
        // 4 = 7.
        if (this.prices != null && this.prices.length > 0) {
            for (Common.CloudGameNode.PriceProp element : this.prices) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(28, element);
                }
            }
        }
        if (this.isSkipNeedBuy) {
            size += CodedOutputByteBufferNano.computeBoolSize(29, this.isSkipNeedBuy);
        }
        if (this.clickJump != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(30, this.clickJump);
        }
        if (!this.ruletips.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(31, this.ruletips);
        }
        if (!this.shareUserName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(32, this.shareUserName);
        }
        return size;
    }

    /**
     * Reads all 32 known tags. Repeated prices are appended, and any other tag is skipped.
     */
    @Override
    public Common.CloudGameNode mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // 8 = (1 << 3) | 0, cloudGameId as int64.
                case 8: {
                    this.cloudGameId = input.readInt64();
                    break;
                }
                // 18 = (2 << 3) | 2, cloudGameName.
                case 18: {
                    this.cloudGameName = input.readString();
                    break;
                }
                case 24: {
                    this.strategy = input.readInt32();
                    break;
                }
                case 32: {
                    this.communityId = input.readInt32();
                    break;
                }
                case 40: {
                    this.playerNum = input.readInt32();
                    break;
                }
                case 48: {
                    this.gameStatus = input.readInt32();
                    break;
                }
                // 58 = (7 << 3) | 2, maintainTips.
                case 58: {
                    this.maintainTips = input.readString();
                    break;
                }
                // 64 = (8 << 3) | 0, needSteamAccount as a bool.
                case 64: {
                    this.needSteamAccount = input.readBool();
                    break;
                }
                case 72: {
                    this.gameId = input.readInt64();
                    break;
                }
                case 82: {
                    this.name = input.readString();
                    break;
                }
                case 90: {
                    this.icon = input.readString();
                    break;
                }
                case 96: {
                    this.isMobileGame = input.readBool();
                    break;
                }
                case 104: {
                    this.isOnlineGame = input.readBool();
                    break;
                }
                case 112: {
                    this.isNetworkGame = input.readBool();
                    break;
                }
                case 120: {
                    this.isPrivilegeGame = input.readBool();
                    break;
                }
                // 128 = (16 << 3) | 0. It is the first two-byte tag in this message.
                case 128: {
                    this.category = input.readInt32();
                    break;
                }
                // 138 = (17 << 3) | 2, gameMaintainTips.
                case 138: {
                    this.gameMaintainTips = input.readString();
                    break;
                }
                case 144: {
                    this.gamepadSupportType = input.readInt32();
                    break;
                }
                case 152: {
                    this.isSupportMixGamepad = input.readInt32();
                    break;
                }
                case 160: {
                    this.isVipExclusiveGame = input.readBool();
                    break;
                }
                case 168: {
                    this.isNeedBuy = input.readBool();
                    break;
                }
                case 176: {
                    this.goodsId = input.readInt64();
                    break;
                }
                case 184: {
                    this.price = input.readInt64();
                    break;
                }
                case 194: {
                    this.localCurrency = input.readString();
                    break;
                }
                case 202: {
                    this.localPrice = input.readString();
                    break;
                }
                // 209 = (26 << 3) | 1. Wire type 1 is a fixed 64-bit value, read as a double.
                case 209: {
                    this.discount = input.readDouble();
                    break;
                }
                case 218: {
                    this.describe = input.readString();
                    break;
                }
                // 226 = (28 << 3) | 2, one or more PriceProp entries in a row.
                case 226: {
                    // Counts the consecutive tag-226 entries, then rewinds so that each one is
                    // read in turn below.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 226);
                    // Existing prices are kept and new ones are appended after them.
                    int i = this.prices == null ? 0 : this.prices.length;
                    Common.CloudGameNode.PriceProp[] newArray = new Common.CloudGameNode.PriceProp[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.prices, 0, newArray, 0, i);
                    }
                    // readTag() between elements consumes the repeated 226 tag of the next entry.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.CloudGameNode.PriceProp();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The final element is read without consuming a tag, so the loop's readTag()
                    // sees what follows.
                    newArray[i] = new Common.CloudGameNode.PriceProp();
                    input.readMessage(newArray[i]);
                    this.prices = newArray;
                    break;
                }
                case 232: {
                    this.isSkipNeedBuy = input.readBool();
                    break;
                }
                case 240: {
                    this.clickJump = input.readInt32();
                    break;
                }
                // 250 = (31 << 3) | 2, ruletips.
                case 250: {
                    this.ruletips = input.readString();
                    break;
                }
                // 258 = (32 << 3) | 2, shareUserName.
                case 258: {
                    this.shareUserName = input.readString();
                    break;
                }
            }
        }
    }

    /**
     * Full-array parse; malformed input raises InvalidProtocolBufferNanoException.
     */
    public static Common.CloudGameNode parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.CloudGameNode(), data);
    }

    /**
     * Stream parse from the current position to the end of the buffer.
     */
    public static Common.CloudGameNode parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.CloudGameNode().mergeFrom(input);
    }

    /** One price of the node by kind (priceType 1 normal, 2 paying user, 3 VIP). */
    public static final class PriceProp extends MessageNano {
        /**
         * Shared empty PriceProp[]. CloudGameNode.clear() uses it as the prices default.
         */
        public static volatile Common.CloudGameNode.PriceProp[] _emptyArray;
        public int priceType;
        public int price;

        /**
         * Lazy creation under the shared lock; later calls skip the lock.
         */
        public static Common.CloudGameNode.PriceProp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Common.CloudGameNode.PriceProp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Defaults both int fields to 0.
         */
        public PriceProp() {
            clear();
        }

        /**
         * Resets priceType and price and invalidates the cached size.
         */
        public Common.CloudGameNode.PriceProp clear() {
            this.priceType = 0;
            this.price = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes priceType (field 1), then price (field 2). A negative price would take 10 varint
         * bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.priceType != 0) {
                output.writeInt32(1, this.priceType);
            }
            if (this.price != 0) {
                output.writeInt32(2, this.price);
            }
            super.writeTo(output);
        }

        /**
         * With priceType 2 and price 300 the size is (1 + 1) + (1 + 2) = 5.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.priceType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.priceType);
            }
            if (this.price != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.price);
            }
            return size;
        }

        /**
         * Reads both int32 fields; other tags are skipped.
         */
        @Override
        public Common.CloudGameNode.PriceProp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // 8 = (1 << 3) | 0, priceType.
                    case 8: {
                        this.priceType = input.readInt32();
                        break;
                    }
                    // 16 = (2 << 3) | 0, price.
                    case 16: {
                        this.price = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a standalone PriceProp from bytes.
         */
        public static Common.CloudGameNode.PriceProp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Common.CloudGameNode.PriceProp(), data);
        }

        /**
         * Parses a PriceProp from a positioned buffer.
         */
        public static Common.CloudGameNode.PriceProp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Common.CloudGameNode.PriceProp().mergeFrom(input);
        }
    }
}

/**
 * A comment with author data, an optional stamp, verification entries and a repeated list of
 * replies of the same type, so replies can nest.
 */
public static final class CommentAndReply extends MessageNano {
    public static volatile Common.CommentAndReply[] _emptyArray;
    public long msgId;
    public long userId;
    public String content;
    public String userName;
    public boolean isLike;
    public String icon;
    public boolean isPoster;
    /**
     * A single sub-message; null means absent and is not written.
     */
    public Common.StampInfo stamp;
    public Common.UserVerify[] userVerify;
    public long time;
    public int likeNum;
    /**
     * Replies are CommentAndReply objects, so a tree of any depth can be built. When parsing,
     * readMessage counts nesting depth and rejects input nested beyond the buffer's recursion
     * limit.
     */
    public Common.CommentAndReply[] reply;
    public boolean hasMore;
    public int count;
    public String nextPageToken;
    public boolean shield;
    public long toUserId;
    public String toUserName;

    /**
     * Returns the shared empty CommentAndReply[], which also serves as the default for the reply
     * field.
     */
    public static Common.CommentAndReply[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.CommentAndReply[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * clear() sets stamp to null and both arrays to shared empty arrays.
     */
    public CommentAndReply() {
        clear();
    }

    /**
     * Resets all 18 fields. Dropping stamp to null, rather than clearing it, detaches any
     * previously attached StampInfo.
     */
    public Common.CommentAndReply clear() {
        this.msgId = 0;
        this.userId = 0;
        this.content = "";
        this.userName = "";
        this.isLike = false;
        this.icon = "";
        this.isPoster = false;
        this.stamp = null;
        this.userVerify = Common.UserVerify.emptyArray();
        this.time = 0;
        this.likeNum = 0;
        this.reply = Common.CommentAndReply.emptyArray();
        this.hasMore = false;
        this.count = 0;
        this.nextPageToken = "";
        this.shield = false;
        this.toUserId = 0;
        this.toUserName = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields 1 to 18 in order. The two repeated fields produce one entry per non-null
     * element.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.msgId != 0L) {
            output.writeInt64(1, this.msgId);
        }
        if (this.userId != 0L) {
            output.writeInt64(2, this.userId);
        }
        if (!this.content.equals("")) {
            output.writeString(3, this.content);
        }
        if (!this.userName.equals("")) {
            output.writeString(4, this.userName);
        }
        if (this.isLike) {
            output.writeBool(5, this.isLike);
        }
        if (!this.icon.equals("")) {
            output.writeString(6, this.icon);
        }
        if (this.isPoster) {
            output.writeBool(7, this.isPoster);
        }
        // A non-null stamp is written even when all its fields are defaults, as tag 66 plus length
        // 0. Setting it to null is the only way to omit it.
        if (this.stamp != null) {
            output.writeMessage(8, this.stamp);
        }
        // The null test protects against a caller assigning null to the public array.
        if (this.userVerify != null && this.userVerify.length > 0) {
            for (int i = 0; i < this.userVerify.length; i++) {
                Common.UserVerify element = this.userVerify[i];
                if (element != null) {
                    output.writeMessage(9, element);
                }
            }
        }
        if (this.time != 0L) {
            output.writeInt64(10, this.time);
        }
        if (this.likeNum != 0) {
            output.writeInt32(11, this.likeNum);
        }
        // Replies are written recursively: each element's writeTo runs inside this one.
        if (this.reply != null && this.reply.length > 0) {
            for (int i = 0; i < this.reply.length; i++) {
                Common.CommentAndReply element = this.reply[i];
                if (element != null) {
                    output.writeMessage(12, element);
                }
            }
        }
        if (this.hasMore) {
            output.writeBool(13, this.hasMore);
        }
        if (this.count != 0) {
            output.writeInt32(14, this.count);
        }
        if (!this.nextPageToken.equals("")) {
            output.writeString(15, this.nextPageToken);
        }
        // shield is field 16 with the two-byte tag 128.
        if (this.shield) {
            output.writeBool(16, this.shield);
        }
        if (this.toUserId != 0L) {
            output.writeInt64(17, this.toUserId);
        }
        // Field 18, tag 146, is the last known field.
        if (!this.toUserName.equals("")) {
            output.writeString(18, this.toUserName);
        }
        super.writeTo(output);
    }

    /**
     * Mirrors writeTo. An empty reply adds 1 + 1 + 0 = 2, and a reply whose content is "hi" adds 1
     * + 1 + (1 + 1 + 2) = 6.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.msgId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.msgId);
        }
        if (this.userId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.userId);
        }
        if (!this.content.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.content);
        }
        if (!this.userName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.userName);
        }
        if (this.isLike) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, this.isLike);
        }
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.icon);
        }
        if (this.isPoster) {
            size += CodedOutputByteBufferNano.computeBoolSize(7, this.isPoster);
        }
        // Calls the stamp's getSerializedSize through computeMessageSize, which also caches the
        // stamp's size for the write pass.
        if (this.stamp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, this.stamp);
        }
        if (this.userVerify != null && this.userVerify.length > 0) {
            for (int i = 0; i < this.userVerify.length; i++) {
                Common.UserVerify element = this.userVerify[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(9, element);
                }
            }
        }
        if (this.time != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(10, this.time);
        }
        if (this.likeNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(11, this.likeNum);
        }
        // Sizing a reply recurses into its own replies, so deep trees cost time in proportion to
        // their total node count.
        if (this.reply != null && this.reply.length > 0) {
            for (int i = 0; i < this.reply.length; i++) {
                Common.CommentAndReply element = this.reply[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(12, element);
                }
            }
        }
        if (this.hasMore) {
            size += CodedOutputByteBufferNano.computeBoolSize(13, this.hasMore);
        }
        if (this.count != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(14, this.count);
        }
        if (!this.nextPageToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(15, this.nextPageToken);
        }
        if (this.shield) {
            size += CodedOutputByteBufferNano.computeBoolSize(16, this.shield);
        }
        if (this.toUserId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(17, this.toUserId);
        }
        if (!this.toUserName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(18, this.toUserName);
        }
        return size;
    }

    /**
     * Reads all known fields. The stamp is merged into the existing object, and both arrays are
     * appended to.
     */
    @Override
    public Common.CommentAndReply mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // 8 = (1 << 3) | 0, msgId.
                case 8: {
                    this.msgId = input.readInt64();
                    break;
                }
                case 16: {
                    this.userId = input.readInt64();
                    break;
                }
                // 26 = (3 << 3) | 2, content.
                case 26: {
                    this.content = input.readString();
                    break;
                }
                case 34: {
                    this.userName = input.readString();
                    break;
                }
                // 40 = (5 << 3) | 0, isLike as a bool.
                case 40: {
                    this.isLike = input.readBool();
                    break;
                }
                case 50: {
                    this.icon = input.readString();
                    break;
                }
                case 56: {
                    this.isPoster = input.readBool();
                    break;
                }
                // 66 = (8 << 3) | 2. A stamp already present is reused and merged into, so two
                // stamp entries combine their fields instead of the second replacing the first.
                case 66: {
                    if (this.stamp == null) {
                        this.stamp = new Common.StampInfo();
                    }
                    input.readMessage(this.stamp);
                    break;
                }
                // 74 = (9 << 3) | 2, userVerify entries, appended after any existing ones.
                case 74: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                    int i = this.userVerify == null ? 0 : this.userVerify.length;
                    Common.UserVerify[] newArray = new Common.UserVerify[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.userVerify, 0, newArray, 0, i);
                    }
                    // Each readTag() in the loop consumes the next tag 74 so that readMessage
                    // starts on the element body.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.UserVerify();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Reading the last entry without readTag() leaves the next tag for the main
                    // loop.
                    newArray[i] = new Common.UserVerify();
                    input.readMessage(newArray[i]);
                    this.userVerify = newArray;
                    break;
                }
                case 80: {
                    this.time = input.readInt64();
                    break;
                }
                case 88: {
                    this.likeNum = input.readInt32();
                    break;
                }
                // 98 = (12 << 3) | 2, nested replies. Each one is parsed by a recursive mergeFrom.
                case 98: {
                    // Counts consecutive tag-98 entries starting with the current one, then
                    // rewinds.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 98);
                    int i = this.reply == null ? 0 : this.reply.length;
                    Common.CommentAndReply[] newArray = new Common.CommentAndReply[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.reply, 0, newArray, 0, i);
                    }
                    // Builds and fills one reply per entry except the last, consuming the tag
                    // between them.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.CommentAndReply();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The final reply is read on its own so that the outer switch receives the
                    // following tag.
                    newArray[i] = new Common.CommentAndReply();
                    input.readMessage(newArray[i]);
                    this.reply = newArray;
                    break;
                }
                case 104: {
                    this.hasMore = input.readBool();
                    break;
                }
                case 112: {
                    this.count = input.readInt32();
                    break;
                }
                case 122: {
                    this.nextPageToken = input.readString();
                    break;
                }
                // 128 = (16 << 3) | 0, shield; its tag takes two bytes.
                case 128: {
                    this.shield = input.readBool();
                    break;
                }
                case 136: {
                    this.toUserId = input.readInt64();
                    break;
                }
                // 146 = (18 << 3) | 2, toUserName.
                case 146: {
                    this.toUserName = input.readString();
                    break;
                }
            }
        }
    }

    /**
     * Parses a whole comment tree from bytes; malformed data throws.
     */
    public static Common.CommentAndReply parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.CommentAndReply(), data);
    }

    /**
     * Stream parse of a comment tree from the buffer's current position.
     */
    public static Common.CommentAndReply parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.CommentAndReply().mergeFrom(input);
    }
}

/**
 * Community summary with int32 and int64 scalars, four strings and two flags. One field is named
 * tag.
 */
public static final class CommunityBase extends MessageNano {
    public static volatile Common.CommunityBase[] _emptyArray;
    public int communityId;
    /**
     * This field's name matches the local variable in mergeFrom, where the field is always reached
     * as this.tag.
     */
    public int tag;
    public long tagStartTime;
    public long tagEndTime;
    public long addWishTime;
    public String icon;
    public String name;
    public String deepLink;
    public String background;
    public boolean hasGames;
    public int onlineNum;
    public int gameInfoId;
    public boolean isJoined;
    public int totalNum;

    /**
     * Shared empty CommunityBase[], created once.
     */
    public static Common.CommunityBase[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.CommunityBase[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Starts with every string as "" and every number and flag at its default.
     */
    public CommunityBase() {
        clear();
    }

    /**
     * Resets all 14 fields and invalidates the cached size.
     */
    public Common.CommunityBase clear() {
        this.communityId = 0;
        this.tag = 0;
        this.tagStartTime = 0;
        this.tagEndTime = 0;
        this.addWishTime = 0;
        this.icon = "";
        this.name = "";
        this.deepLink = "";
        this.background = "";
        this.hasGames = false;
        this.onlineNum = 0;
        this.gameInfoId = 0;
        this.isJoined = false;
        this.totalNum = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields 1 to 14 in order when non-default.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.communityId != 0) {
            output.writeInt32(1, this.communityId);
        }
        // this.tag is written as field 2. It is unrelated to the wire tag values handled in
        // mergeFrom.
        if (this.tag != 0) {
            output.writeInt32(2, this.tag);
        }
        if (this.tagStartTime != 0L) {
            output.writeInt64(3, this.tagStartTime);
        }
        if (this.tagEndTime != 0L) {
            output.writeInt64(4, this.tagEndTime);
        }
        if (this.addWishTime != 0L) {
            output.writeInt64(5, this.addWishTime);
        }
        if (!this.icon.equals("")) {
            output.writeString(6, this.icon);
        }
        if (!this.name.equals("")) {
            output.writeString(7, this.name);
        }
        if (!this.deepLink.equals("")) {
            output.writeString(8, this.deepLink);
        }
        if (!this.background.equals("")) {
            output.writeString(9, this.background);
        }
        if (this.hasGames) {
            output.writeBool(10, this.hasGames);
        }
        if (this.onlineNum != 0) {
            output.writeInt32(11, this.onlineNum);
        }
        if (this.gameInfoId != 0) {
            output.writeInt32(12, this.gameInfoId);
        }
        if (this.isJoined) {
            output.writeBool(13, this.isJoined);
        }
        if (this.totalNum != 0) {
            output.writeInt32(14, this.totalNum);
        }
        super.writeTo(output);
    }

    /**
     * Counts bytes for the same fields. For example, tagStartTime 1,000,000 adds 1 + 3 = 4.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.communityId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.communityId);
        }
        if (this.tag != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.tag);
        }
        if (this.tagStartTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.tagStartTime);
        }
        if (this.tagEndTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.tagEndTime);
        }
        if (this.addWishTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.addWishTime);
        }
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.icon);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.name);
        }
        if (!this.deepLink.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.deepLink);
        }
        if (!this.background.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.background);
        }
        if (this.hasGames) {
            size += CodedOutputByteBufferNano.computeBoolSize(10, this.hasGames);
        }
        if (this.onlineNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(11, this.onlineNum);
        }
        if (this.gameInfoId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(12, this.gameInfoId);
        }
        if (this.isJoined) {
            size += CodedOutputByteBufferNano.computeBoolSize(13, this.isJoined);
        }
        if (this.totalNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(14, this.totalNum);
        }
        return size;
    }

    /**
     * Dispatches on wire tags. The local variable tag shadows the field of the same name, so field
     * writes use this.tag.
     */
    @Override
    public Common.CommunityBase mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Local tag: the raw wire tag (field number << 3 | wire type), not the message's tag
            // field.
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
                // 8 = (1 << 3) | 0, communityId as int32.
                case 8: {
                    this.communityId = input.readInt32();
                    break;
                }
                // 16 = (2 << 3) | 0. The value goes to the field this.tag, not to the local
                // variable.
                case 16: {
                    this.tag = input.readInt32();
                    break;
                }
                case 24: {
                    this.tagStartTime = input.readInt64();
                    break;
                }
                case 32: {
                    this.tagEndTime = input.readInt64();
                    break;
                }
                case 40: {
                    this.addWishTime = input.readInt64();
                    break;
                }
                case 50: {
                    this.icon = input.readString();
                    break;
                }
                case 58: {
                    this.name = input.readString();
                    break;
                }
                case 66: {
                    this.deepLink = input.readString();
                    break;
                }
                // 74 = (9 << 3) | 2, background.
                case 74: {
                    this.background = input.readString();
                    break;
                }
                case 80: {
                    this.hasGames = input.readBool();
                    break;
                }
                case 88: {
                    this.onlineNum = input.readInt32();
                    break;
                }
                case 96: {
                    this.gameInfoId = input.readInt32();
                    break;
                }
                case 104: {
                    this.isJoined = input.readBool();
                    break;
                }
                // 112 = (14 << 3) | 0, totalNum.
                case 112: {
                    this.totalNum = input.readInt32();
                    break;
                }
            }
        }
    }

    /**
     * Full byte-array parse into a new CommunityBase.
     */
    public static Common.CommunityBase parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.CommunityBase(), data);
    }

    /**
     * Parse from a positioned buffer until it ends.
     */
    public static Common.CommunityBase parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.CommunityBase().mergeFrom(input);
    }
}

/**
 * Member entry: an int32 powerType, a name and an icon string, and an int64 uid.
 */
public static final class CommunityJoinedMember extends MessageNano {
    public static volatile Common.CommunityJoinedMember[] _emptyArray;
    public int powerType;
    public String name;
    public String icon;
    public long uid;

    /**
     * Lazily shared empty CommunityJoinedMember[].
     */
    public static Common.CommunityJoinedMember[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.CommunityJoinedMember[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Defaults via clear() so the two strings are non-null.
     */
    public CommunityJoinedMember() {
        clear();
    }

    /**
     * Resets the four fields and the cached size.
     */
    public Common.CommunityJoinedMember clear() {
        this.powerType = 0;
        this.name = "";
        this.icon = "";
        this.uid = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields 1 to 4, skipping 0 and "".
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.powerType != 0) {
            output.writeInt32(1, this.powerType);
        }
        if (!this.name.equals("")) {
            output.writeString(2, this.name);
        }
        if (!this.icon.equals("")) {
            output.writeString(3, this.icon);
        }
        if (this.uid != 0L) {
            output.writeInt64(4, this.uid);
        }
        super.writeTo(output);
    }

    /**
     * With uid 1 and name "a" the size is (1 + 1) + (1 + 1 + 1) = 5.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.powerType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.powerType);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
        }
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.icon);
        }
        if (this.uid != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.uid);
        }
        return size;
    }

    /**
     * Reads the four known tags; others are skipped.
     */
    @Override
    public Common.CommunityJoinedMember mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // 8 = (1 << 3) | 0, powerType.
                case 8: {
                    this.powerType = input.readInt32();
                    break;
                }
                case 18: {
                    this.name = input.readString();
                    break;
                }
                case 26: {
                    this.icon = input.readString();
                    break;
                }
                // 32 = (4 << 3) | 0, uid as int64.
                case 32: {
                    this.uid = input.readInt64();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parse; throws on malformed input.
     */
    public static Common.CommunityJoinedMember parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.CommunityJoinedMember(), data);
    }

    /**
     * Stream parse from the current position.
     */
    public static Common.CommunityJoinedMember parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.CommunityJoinedMember().mergeFrom(input);
    }
}

/**
 * Country entry with four strings and an optional StringItem sub-message held in a field named
 * string.
 */
public static final class CountryInfo extends MessageNano {
    public static volatile Common.CountryInfo[] _emptyArray;
    public String name;
    public String code;
    public String image;
    public String countryNum;
    /**
     * The field named string holds a nested StringItem message, not text; null means absent.
     */
    public Common.CountryInfo.StringItem string;

    /**
     * Shared empty CountryInfo[], created under the shared lock.
     */
    public static Common.CountryInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.CountryInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Leaves string null after construction. A caller must create the StringItem before writing
     * into it.
     */
    public CountryInfo() {
        clear();
    }

    /**
     * Resets the four strings and detaches any StringItem.
     */
    public Common.CountryInfo clear() {
        this.name = "";
        this.code = "";
        this.image = "";
        this.countryNum = "";
        this.string = null;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes the four strings, then the sub-message if present, in field order.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.name.equals("")) {
            output.writeString(1, this.name);
        }
        if (!this.code.equals("")) {
            output.writeString(2, this.code);
        }
        if (!this.image.equals("")) {
            output.writeString(3, this.image);
        }
        if (!this.countryNum.equals("")) {
            output.writeString(4, this.countryNum);
        }
        // A present StringItem is written even if its only field is 0, as tag 42 plus length 0.
        if (this.string != null) {
            output.writeMessage(5, this.string);
        }
        super.writeTo(output);
    }

    /**
     * A present StringItem with common_all_country 5 adds 1 + 1 + 2 = 4 bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
        }
        if (!this.code.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.code);
        }
        if (!this.image.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.image);
        }
        if (!this.countryNum.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.countryNum);
        }
        if (this.string != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.string);
        }
        return size;
    }

    /**
     * Reads the strings and merges the StringItem into any existing instance.
     */
    @Override
    public Common.CountryInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // 10, 18, 26 and 34 are fields 1 to 4 with wire type 2.
                case 10: {
                    this.name = input.readString();
                    break;
                }
                case 18: {
                    this.code = input.readString();
                    break;
                }
                case 26: {
                    this.image = input.readString();
                    break;
                }
                case 34: {
                    this.countryNum = input.readString();
                    break;
                }
                // 42 = (5 << 3) | 2. The sub-message is created only when the field is first seen,
                // then merged into.
                case 42: {
                    if (this.string == null) {
                        this.string = new Common.CountryInfo.StringItem();
                    }
                    input.readMessage(this.string);
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parse into a fresh CountryInfo.
     */
    public static Common.CountryInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.CountryInfo(), data);
    }

    /**
     * Stream parse into a fresh CountryInfo.
     */
    public static Common.CountryInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.CountryInfo().mergeFrom(input);
    }

    /**
     * Nested message with a single int32 field named common_all_country (field 1).
     */
    public static final class StringItem extends MessageNano {
        public static volatile Common.CountryInfo.StringItem[] _emptyArray;
        public int common_all_country;

        /**
         * Shared empty StringItem[], created once.
         */
        public static Common.CountryInfo.StringItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Common.CountryInfo.StringItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts with common_all_country at 0.
         */
        public StringItem() {
            clear();
        }

        /**
         * Resets the only field and the cached size.
         */
        public Common.CountryInfo.StringItem clear() {
            this.common_all_country = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Sends field 1 only when non-zero, so a zero value and an absent value read back the
         * same.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.common_all_country != 0) {
                output.writeInt32(1, this.common_all_country);
            }
            super.writeTo(output);
        }

        /**
         * Value 5 costs 2 bytes, and -1 costs 11 (1 tag byte + 10 varint bytes).
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.common_all_country != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.common_all_country);
            }
            return size;
        }

        /**
         * Reads field 1; skips anything else.
         */
        @Override
        public Common.CountryInfo.StringItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // 8 = (1 << 3) | 0.
                    case 8: {
                        this.common_all_country = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array parse of a StringItem.
         */
        public static Common.CountryInfo.StringItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Common.CountryInfo.StringItem(), data);
        }

        /**
         * Stream parse of a StringItem.
         */
        public static Common.CountryInfo.StringItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Common.CountryInfo.StringItem().mergeFrom(input);
        }
    }
}

/**
 * Coupon entry with int32 type, id and discount plus four strings, over fields 1 to 7.
 */
public static final class CouponInfo extends MessageNano {
    public static volatile Common.CouponInfo[] _emptyArray;
    public int remitType;
    public String remitDesc;
    public String currency;
    public String remitValue;
    public int couponId;
    public String couponName;
    /**
     * An int32 here; CloudGameNode.discount, by contrast, is a double.
     */
    public int discount;

    /**
     * Lazily shared empty CouponInfo[]. ThirdPaymentWay and ThirdPaymentPlatformList use it as a
     * default.
     */
    public static Common.CouponInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.CouponInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Defaults set so that the strings are never null.
     */
    public CouponInfo() {
        clear();
    }

    /**
     * Resets all seven fields and invalidates the cached size.
     */
    public Common.CouponInfo clear() {
        this.remitType = 0;
        this.remitDesc = "";
        this.currency = "";
        this.remitValue = "";
        this.couponId = 0;
        this.couponName = "";
        this.discount = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields 1 to 7 in order when non-default.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.remitType != 0) {
            output.writeInt32(1, this.remitType);
        }
        if (!this.remitDesc.equals("")) {
            output.writeString(2, this.remitDesc);
        }
        if (!this.currency.equals("")) {
            output.writeString(3, this.currency);
        }
        if (!this.remitValue.equals("")) {
            output.writeString(4, this.remitValue);
        }
        if (this.couponId != 0) {
            output.writeInt32(5, this.couponId);
        }
        if (!this.couponName.equals("")) {
            output.writeString(6, this.couponName);
        }
        if (this.discount != 0) {
            output.writeInt32(7, this.discount);
        }
        super.writeTo(output);
    }

    /**
     * For example, couponId 150 adds 1 + 2 = 3 and currency "USD" adds 1 + 1 + 3 = 5.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.remitType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.remitType);
        }
        if (!this.remitDesc.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.remitDesc);
        }
        if (!this.currency.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.currency);
        }
        if (!this.remitValue.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.remitValue);
        }
        if (this.couponId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.couponId);
        }
        if (!this.couponName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.couponName);
        }
        if (this.discount != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.discount);
        }
        return size;
    }

    /**
     * Reads the seven known tags, last value wins.
     */
    @Override
    public Common.CouponInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // 8 = (1 << 3) | 0, remitType.
                case 8: {
                    this.remitType = input.readInt32();
                    break;
                }
                case 18: {
                    this.remitDesc = input.readString();
                    break;
                }
                case 26: {
                    this.currency = input.readString();
                    break;
                }
                case 34: {
                    this.remitValue = input.readString();
                    break;
                }
                // 40 = (5 << 3) | 0, couponId.
                case 40: {
                    this.couponId = input.readInt32();
                    break;
                }
                case 50: {
                    this.couponName = input.readString();
                    break;
                }
                // 56 = (7 << 3) | 0, discount.
                case 56: {
                    this.discount = input.readInt32();
                    break;
                }
            }
        }
    }

    /**
     * Full-array parse; throws InvalidProtocolBufferNanoException on bad bytes.
     */
    public static Common.CouponInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.CouponInfo(), data);
    }

    /**
     * Buffer parse from the current position.
     */
    public static Common.CouponInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.CouponInfo().mergeFrom(input);
    }
}

/**
 * Message without fields. Parsing skips all content and writing adds nothing of its own.
 */
public static final class Effect extends MessageNano {
    public static volatile Common.Effect[] _emptyArray;

    /**
     * Shared empty Effect[], created on first call.
     */
    public static Common.Effect[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.Effect[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Only the cached size needs resetting.
     */
    public Effect() {
        clear();
    }

    /**
     * Marks the size stale; there is nothing else to clear.
     */
    public Common.Effect clear() {
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes only the base-class part.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    /**
     * Returns the base-class size unchanged.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    /**
     * Skips every field until the input ends or an end-group tag appears.
     */
    @Override
    public Common.Effect mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
     * Parses bytes into an Effect; the content is skipped but the framing is still checked.
     */
    public static Common.Effect parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.Effect(), data);
    }

    /**
     * Stream variant of the above.
     */
    public static Common.Effect parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.Effect().mergeFrom(input);
    }
}

/**
 * Game summary with 20 fields, including a repeated string list tagUrls (field 11).
 */
public static final class GameSimpleNode extends MessageNano {
    public static volatile Common.GameSimpleNode[] _emptyArray;
    public long gameId;
    public boolean isMobileGame;
    public String name;
    public String image;
    public String icon;
    public long channelId;
    public int playerNum;
    public int chatRoomMemberNum;
    public String loading;
    public long playTime;
    /**
     * Repeated strings, defaulting to the runtime's shared empty String array.
     */
    public String[] tagUrls;
    public boolean isOnlineGame;
    public boolean isNetworkGame;
    public boolean isPrivilegeGame;
    public int category;
    public int strategy;
    public int gameStatus;
    public String gameMaintainTips;
    public int gamepadSupportType;
    public int isSupportMixGamepad;

    /**
     * Shared empty GameSimpleNode[] created lazily.
     */
    public static Common.GameSimpleNode[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.GameSimpleNode[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Sets defaults so that every string is "" and tagUrls is an empty array.
     */
    public GameSimpleNode() {
        clear();
    }

    /**
     * Resets all 20 fields. tagUrls is pointed at the shared empty array rather than a new one.
     */
    public Common.GameSimpleNode clear() {
        this.gameId = 0;
        this.isMobileGame = false;
        this.name = "";
        this.image = "";
        this.icon = "";
        this.channelId = 0;
        this.playerNum = 0;
        this.chatRoomMemberNum = 0;
        this.loading = "";
        this.playTime = 0;
        // A shared constant: callers must replace the array, never write into it, because it is
        // shared by every instance.
        this.tagUrls = WireFormatNano.EMPTY_STRING_ARRAY;
        this.isOnlineGame = false;
        this.isNetworkGame = false;
        this.isPrivilegeGame = false;
        this.category = 0;
        this.strategy = 0;
        this.gameStatus = 0;
        this.gameMaintainTips = "";
        this.gamepadSupportType = 0;
        this.isSupportMixGamepad = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields 1 to 20 in order. Each tagUrls element becomes its own tagged string.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gameId != 0L) {
            output.writeInt64(1, this.gameId);
        }
        if (this.isMobileGame) {
            output.writeBool(2, this.isMobileGame);
        }
        if (!this.name.equals("")) {
            output.writeString(3, this.name);
        }
        if (!this.image.equals("")) {
            output.writeString(4, this.image);
        }
        if (!this.icon.equals("")) {
            output.writeString(5, this.icon);
        }
        if (this.channelId != 0L) {
            output.writeInt64(6, this.channelId);
        }
        if (this.playerNum != 0) {
            output.writeInt32(7, this.playerNum);
        }
        if (this.chatRoomMemberNum != 0) {
            output.writeInt32(8, this.chatRoomMemberNum);
        }
        if (!this.loading.equals("")) {
            output.writeString(9, this.loading);
        }
        if (this.playTime != 0L) {
            output.writeInt64(10, this.playTime);
        }
        // Null or empty tagUrls writes nothing. Null elements are skipped, not written as empty
        // strings.
        if (this.tagUrls != null && this.tagUrls.length > 0) {
            for (int i = 0; i < this.tagUrls.length; i++) {
                String element = this.tagUrls[i];
                if (element != null) {
                    // Each element is written as tag 90, length and UTF-8 bytes. An empty-string
                    // element is still written, because only null is skipped.
                    output.writeString(11, element);
                }
            }
        }
        if (this.isOnlineGame) {
            output.writeBool(12, this.isOnlineGame);
        }
        if (this.isNetworkGame) {
            output.writeBool(13, this.isNetworkGame);
        }
        if (this.isPrivilegeGame) {
            output.writeBool(14, this.isPrivilegeGame);
        }
        if (this.category != 0) {
            output.writeInt32(15, this.category);
        }
        // strategy is field 16, the first with a two-byte tag (128).
        if (this.strategy != 0) {
            output.writeInt32(16, this.strategy);
        }
        if (this.gameStatus != 0) {
            output.writeInt32(17, this.gameStatus);
        }
        if (!this.gameMaintainTips.equals("")) {
            output.writeString(18, this.gameMaintainTips);
        }
        if (this.gamepadSupportType != 0) {
            output.writeInt32(19, this.gamepadSupportType);
        }
        if (this.isSupportMixGamepad != 0) {
            output.writeInt32(20, this.isSupportMixGamepad);
        }
        super.writeTo(output);
    }

    /**
     * Mirrors writeTo, but sums the repeated strings without tags first and adds the tag bytes
     * afterwards.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
        }
        if (this.isMobileGame) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.isMobileGame);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
        }
        if (!this.image.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.image);
        }
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.icon);
        }
        if (this.channelId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, this.channelId);
        }
        if (this.playerNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.playerNum);
        }
        if (this.chatRoomMemberNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.chatRoomMemberNum);
        }
        if (!this.loading.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.loading);
        }
        if (this.playTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(10, this.playTime);
        }
        if (this.tagUrls != null && this.tagUrls.length > 0) {
            // dataCount counts non-null elements so that one tag byte can be added per element.
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.tagUrls.length; i++) {
                String element = this.tagUrls[i];
                if (element != null) {
                    dataCount++;
                    // computeStringSizeNoTag covers the length prefix plus the UTF-8 bytes: "ab"
                    // gives 1 + 2 = 3.
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            // Field 11's tag is 90, which fits in one byte, hence 1 per element. With ["ab", "c"]
            // the total is (3 + 2) + 2 = 7.
            size += 1 * dataCount;
        }
        if (this.isOnlineGame) {
            size += CodedOutputByteBufferNano.computeBoolSize(12, this.isOnlineGame);
        }
        if (this.isNetworkGame) {
            size += CodedOutputByteBufferNano.computeBoolSize(13, this.isNetworkGame);
        }
        if (this.isPrivilegeGame) {
            size += CodedOutputByteBufferNano.computeBoolSize(14, this.isPrivilegeGame);
        }
        if (this.category != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(15, this.category);
        }
        if (this.strategy != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(16, this.strategy);
        }
        if (this.gameStatus != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(17, this.gameStatus);
        }
        if (!this.gameMaintainTips.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(18, this.gameMaintainTips);
        }
        if (this.gamepadSupportType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(19, this.gamepadSupportType);
        }
        if (this.isSupportMixGamepad != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(20, this.isSupportMixGamepad);
        }
        return size;
    }

    /**
     * Reads all known fields. The tagUrls strings are appended to any already present.
     */
    @Override
    public Common.GameSimpleNode mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // 8 = (1 << 3) | 0, gameId.
                case 8: {
                    this.gameId = input.readInt64();
                    break;
                }
                // 16 = (2 << 3) | 0, isMobileGame as a bool.
                case 16: {
                    this.isMobileGame = input.readBool();
                    break;
                }
                case 26: {
                    this.name = input.readString();
                    break;
                }
                case 34: {
                    this.image = input.readString();
                    break;
                }
                case 42: {
                    this.icon = input.readString();
                    break;
                }
                case 48: {
                    this.channelId = input.readInt64();
                    break;
                }
                case 56: {
                    this.playerNum = input.readInt32();
                    break;
                }
                case 64: {
                    this.chatRoomMemberNum = input.readInt32();
                    break;
                }
                case 74: {
                    this.loading = input.readString();
                    break;
                }
                case 80: {
                    this.playTime = input.readInt64();
                    break;
                }
                // 90 = (11 << 3) | 2, one or more tagUrls strings in a row.
                case 90: {
                    // Counts how many tag-90 strings follow back to back, including the current
                    // one, then rewinds.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
                    int i = this.tagUrls == null ? 0 : this.tagUrls.length;
                    // The new array is the old length plus the new count. For example, 1 existing
                    // and 2 incoming gives length 3.
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.tagUrls, 0, newArray, 0, i);
                    }
                    // Reads each string except the last and consumes the repeated tag after it.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    // Reads the final string without consuming a tag, leaving the next field's tag
                    // for the loop.
                    newArray[i] = input.readString();
                    this.tagUrls = newArray;
                    break;
                }
                case 96: {
                    this.isOnlineGame = input.readBool();
                    break;
                }
                case 104: {
                    this.isNetworkGame = input.readBool();
                    break;
                }
                case 112: {
                    this.isPrivilegeGame = input.readBool();
                    break;
                }
                case 120: {
                    this.category = input.readInt32();
                    break;
                }
                // 128 = (16 << 3) | 0, strategy; the tag takes two bytes.
                case 128: {
                    this.strategy = input.readInt32();
                    break;
                }
                case 136: {
                    this.gameStatus = input.readInt32();
                    break;
                }
                case 146: {
                    this.gameMaintainTips = input.readString();
                    break;
                }
                case 152: {
                    this.gamepadSupportType = input.readInt32();
                    break;
                }
                // 160 = (20 << 3) | 0, isSupportMixGamepad, stored as int32.
                case 160: {
                    this.isSupportMixGamepad = input.readInt32();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parse into a fresh GameSimpleNode.
     */
    public static Common.GameSimpleNode parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.GameSimpleNode(), data);
    }

    /**
     * Stream parse into a fresh GameSimpleNode.
     */
    public static Common.GameSimpleNode parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.GameSimpleNode().mergeFrom(input);
    }
}

/**
 * Message without fields; all incoming content is skipped.
 */
public static final class GetPriorityCardLimitRes extends MessageNano {
    public static volatile Common.GetPriorityCardLimitRes[] _emptyArray;

    /**
     * Lazily created shared empty array of this type.
     */
    public static Common.GetPriorityCardLimitRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.GetPriorityCardLimitRes[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Constructor only invalidates the cached size via clear().
     */
    public GetPriorityCardLimitRes() {
        clear();
    }

    /**
     * Nothing to reset except the cached size.
     */
    public Common.GetPriorityCardLimitRes clear() {
        this.cachedSize = -1;
        return this;
    }

    /**
     * Adds nothing beyond the base class.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    /**
     * Size equals the base-class size.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    /**
     * Skips all fields until the input ends.
     */
    @Override
    public Common.GetPriorityCardLimitRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
     * Parses bytes into an instance whose content is discarded.
     */
    public static Common.GetPriorityCardLimitRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.GetPriorityCardLimitRes(), data);
    }

    /**
     * Stream variant, discarding all fields.
     */
    public static Common.GetPriorityCardLimitRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.GetPriorityCardLimitRes().mergeFrom(input);
    }
}

/**
 * Banner config with three strings and four int32 values. combo is declared first but has field
 * number 6.
 */
public static final class GiftBannerConfigMeta extends MessageNano {
    public static volatile Common.GiftBannerConfigMeta[] _emptyArray;
    public int combo;
    public int showTime;
    public String profileUrl;
    public String url;
    public String aeUrl;
    public int min;
    public int max;

    /**
     * Shared empty GiftBannerConfigMeta[], created once.
     */
    public static Common.GiftBannerConfigMeta[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.GiftBannerConfigMeta[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Puts all seven fields at their defaults.
     */
    public GiftBannerConfigMeta() {
        clear();
    }

    /**
     * Resets the fields in a different order from their declaration; the order does not matter
     * because each assignment is independent.
     */
    public Common.GiftBannerConfigMeta clear() {
        this.showTime = 0;
        this.profileUrl = "";
        this.url = "";
        this.aeUrl = "";
        this.min = 0;
        this.max = 0;
        this.combo = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields 1 to 5, then field 7 (max), then field 6 (combo). Readers match fields by tag,
     * not position, so this order decodes the same.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.showTime != 0) {
            output.writeInt32(1, this.showTime);
        }
        if (!this.profileUrl.equals("")) {
            output.writeString(2, this.profileUrl);
        }
        if (!this.url.equals("")) {
            output.writeString(3, this.url);
        }
        if (!this.aeUrl.equals("")) {
            output.writeString(4, this.aeUrl);
        }
        if (this.min != 0) {
            output.writeInt32(5, this.min);
        }
        // max goes out as field 7 before combo as field 6.
        if (this.max != 0) {
            output.writeInt32(7, this.max);
        }
        if (this.combo != 0) {
            output.writeInt32(6, this.combo);
        }
        super.writeTo(output);
    }

    /**
     * Counts the same seven fields. The sum does not depend on the order they are listed in.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.showTime != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.showTime);
        }
        if (!this.profileUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.profileUrl);
        }
        if (!this.url.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.url);
        }
        if (!this.aeUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.aeUrl);
        }
        if (this.min != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.min);
        }
        if (this.max != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.max);
        }
        if (this.combo != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.combo);
        }
        return size;
    }

    /**
     * Matches tags in a switch; the order of cases does not affect which one runs.
     */
    @Override
    public Common.GiftBannerConfigMeta mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // 48 = (6 << 3) | 0, combo. Listed first but dispatched only when tag 48 arrives.
                case 48: {
                    this.combo = input.readInt32();
                    break;
                }
                // Tag 0 ends parsing, whatever position the case has in the switch.
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // 8 = (1 << 3) | 0, showTime.
                case 8: {
                    this.showTime = input.readInt32();
                    break;
                }
                case 18: {
                    this.profileUrl = input.readString();
                    break;
                }
                case 26: {
                    this.url = input.readString();
                    break;
                }
                case 34: {
                    this.aeUrl = input.readString();
                    break;
                }
                case 40: {
                    this.min = input.readInt32();
                    break;
                }
                // 56 = (7 << 3) | 0, max.
                case 56: {
                    this.max = input.readInt32();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parse into a fresh instance.
     */
    public static Common.GiftBannerConfigMeta parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.GiftBannerConfigMeta(), data);
    }

    /**
     * Buffer parse into a fresh instance.
     */
    public static Common.GiftBannerConfigMeta parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.GiftBannerConfigMeta().mergeFrom(input);
    }
}

/**
 * Gift entry: goodsId, name, url, gemPrice and an int64 overTime, fields 1 to 5.
 */
public static final class GiftInfo extends MessageNano {
    public static volatile Common.GiftInfo[] _emptyArray;
    public int goodsId;
    public String name;
    public String url;
    public int gemPrice;
    public long overTime;

    /**
     * Shared empty GiftInfo[]. LimitTimeGiftInfo.clear() uses it as the gifts default.
     */
    public static Common.GiftInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.GiftInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Defaults both strings to "".
     */
    public GiftInfo() {
        clear();
    }

    /**
     * Resets all five fields.
     */
    public Common.GiftInfo clear() {
        this.goodsId = 0;
        this.name = "";
        this.url = "";
        this.gemPrice = 0;
        this.overTime = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes the five fields in order, skipping defaults.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.goodsId != 0) {
            output.writeInt32(1, this.goodsId);
        }
        if (!this.name.equals("")) {
            output.writeString(2, this.name);
        }
        if (!this.url.equals("")) {
            output.writeString(3, this.url);
        }
        if (this.gemPrice != 0) {
            output.writeInt32(4, this.gemPrice);
        }
        if (this.overTime != 0L) {
            output.writeInt64(5, this.overTime);
        }
        super.writeTo(output);
    }

    /**
     * For example, gemPrice 100 adds 1 + 1 = 2, and overTime 1,700,000,000 adds 1 + 5 = 6.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.goodsId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.goodsId);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
        }
        if (!this.url.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.url);
        }
        if (this.gemPrice != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.gemPrice);
        }
        if (this.overTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.overTime);
        }
        return size;
    }

    /**
     * Reads the five known tags.
     */
    @Override
    public Common.GiftInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // 8 = (1 << 3) | 0, goodsId as int32.
                case 8: {
                    this.goodsId = input.readInt32();
                    break;
                }
                case 18: {
                    this.name = input.readString();
                    break;
                }
                case 26: {
                    this.url = input.readString();
                    break;
                }
                case 32: {
                    this.gemPrice = input.readInt32();
                    break;
                }
                // 40 = (5 << 3) | 0, overTime as int64.
                case 40: {
                    this.overTime = input.readInt64();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parse; malformed data throws.
     */
    public static Common.GiftInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.GiftInfo(), data);
    }

    /**
     * Stream parse from the current position.
     */
    public static Common.GiftInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.GiftInfo().mergeFrom(input);
    }
}

/**
 * Wraps a single int32 (field 1). A value of 0 is not sent, so it reads back the same as an absent
 * wrapper field.
 */
public static final class Int32Wrapper extends MessageNano {
    public static volatile Common.Int32Wrapper[] _emptyArray;
    public int val;

    /**
     * Shared empty Int32Wrapper[], lazily built.
     */
    public static Common.Int32Wrapper[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.Int32Wrapper[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Starts with val at 0.
     */
    public Int32Wrapper() {
        clear();
    }

    /**
     * Resets val and the cached size.
     */
    public Common.Int32Wrapper clear() {
        this.val = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes val only when non-zero; -1 takes 11 bytes including the tag.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.val != 0) {
            output.writeInt32(1, this.val);
        }
        super.writeTo(output);
    }

    /**
     * val 1 gives 2 bytes and val 200 gives 3.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.val != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.val);
        }
        return size;
    }

    /**
     * Here the known case comes before default. Case order does not change the dispatch.
     */
    @Override
    public Common.Int32Wrapper mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 8 = (1 << 3) | 0, val.
                case 8: {
                    this.val = input.readInt32();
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
     * Byte-array parse of the wrapper.
     */
    public static Common.Int32Wrapper parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.Int32Wrapper(), data);
    }

    /**
     * Stream parse of the wrapper.
     */
    public static Common.Int32Wrapper parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.Int32Wrapper().mergeFrom(input);
    }
}

/**
 * Label entry: int64 tagId (field 1) and tagName string (field 2).
 */
public static final class LabelInfo extends MessageNano {
    public static volatile Common.LabelInfo[] _emptyArray;
    public long tagId;
    public String tagName;

    /**
     * Lazily shared empty LabelInfo[].
     */
    public static Common.LabelInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.LabelInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Defaults tagName to "".
     */
    public LabelInfo() {
        clear();
    }

    /**
     * Resets both fields.
     */
    public Common.LabelInfo clear() {
        this.tagId = 0;
        this.tagName = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes tagId, then tagName, when non-default.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.tagId != 0L) {
            output.writeInt64(1, this.tagId);
        }
        if (!this.tagName.equals("")) {
            output.writeString(2, this.tagName);
        }
        super.writeTo(output);
    }

    /**
     * tagId 5 and tagName "new" give (1 + 1) + (1 + 1 + 3) = 7.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.tagId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.tagId);
        }
        if (!this.tagName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.tagName);
        }
        return size;
    }

    /**
     * Reads the two known tags.
     */
    @Override
    public Common.LabelInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // 8 = (1 << 3) | 0, tagId.
                case 8: {
                    this.tagId = input.readInt64();
                    break;
                }
                // 18 = (2 << 3) | 2, tagName.
                case 18: {
                    this.tagName = input.readString();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parse into a LabelInfo.
     */
    public static Common.LabelInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.LabelInfo(), data);
    }

    /**
     * Stream parse into a LabelInfo.
     */
    public static Common.LabelInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.LabelInfo().mergeFrom(input);
    }
}

/**
 * Four int32 values, fields 1 to 4. A zero in any of them is indistinguishable from absent.
 */
public static final class LimitSubVipGuide extends MessageNano {
    public static volatile Common.LimitSubVipGuide[] _emptyArray;
    public int expireAt;
    public int rewardDay;
    public int price;
    public int goodsId;

    /**
     * Shared empty LimitSubVipGuide[], created once.
     */
    public static Common.LimitSubVipGuide[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.LimitSubVipGuide[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Zeroes all four fields through clear().
     */
    public LimitSubVipGuide() {
        clear();
    }

    /**
     * Resets the fields and invalidates the cached size.
     */
    public Common.LimitSubVipGuide clear() {
        this.expireAt = 0;
        this.rewardDay = 0;
        this.price = 0;
        this.goodsId = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields 1 to 4 in order when non-zero.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.expireAt != 0) {
            output.writeInt32(1, this.expireAt);
        }
        if (this.rewardDay != 0) {
            output.writeInt32(2, this.rewardDay);
        }
        if (this.price != 0) {
            output.writeInt32(3, this.price);
        }
        if (this.goodsId != 0) {
            output.writeInt32(4, this.goodsId);
        }
        super.writeTo(output);
    }

    /**
     * rewardDay 7 adds 2 and price 999 adds 1 + 2 = 3.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.expireAt != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.expireAt);
        }
        if (this.rewardDay != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.rewardDay);
        }
        if (this.price != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.price);
        }
        if (this.goodsId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.goodsId);
        }
        return size;
    }

    /**
     * Reads the four int32 tags.
     */
    @Override
    public Common.LimitSubVipGuide mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // 8, 16, 24 and 32 are fields 1 to 4, each with wire type 0.
                case 8: {
                    this.expireAt = input.readInt32();
                    break;
                }
                case 16: {
                    this.rewardDay = input.readInt32();
                    break;
                }
                case 24: {
                    this.price = input.readInt32();
                    break;
                }
                case 32: {
                    this.goodsId = input.readInt32();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parse.
     */
    public static Common.LimitSubVipGuide parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.LimitSubVipGuide(), data);
    }

    /**
     * Stream parse.
     */
    public static Common.LimitSubVipGuide parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.LimitSubVipGuide().mergeFrom(input);
    }
}

/**
 * Time-limited offer with prices, a discount, a repeated GiftInfo list (field 6) and localized
 * price strings.
 */
public static final class LimitTimeGiftInfo extends MessageNano {
    public static volatile Common.LimitTimeGiftInfo[] _emptyArray;
    public long overTime;
    public int goodsId;
    public int originPrice;
    public int nowPrice;
    public int discount;
    /**
     * Repeated GiftInfo, defaulting to GiftInfo's shared empty array.
     */
    public Common.GiftInfo[] gifts;
    public String scene;
    public String localCurrency;
    public String localPrice;
    public String localOriginalPrice;
    public long productId;

    /**
     * Lazily created shared empty LimitTimeGiftInfo[].
     */
    public static Common.LimitTimeGiftInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.LimitTimeGiftInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Makes every string "" and gifts an empty array.
     */
    public LimitTimeGiftInfo() {
        clear();
    }

    /**
     * Resets all 11 fields; gifts goes back to the shared empty array.
     */
    public Common.LimitTimeGiftInfo clear() {
        this.overTime = 0;
        this.goodsId = 0;
        this.originPrice = 0;
        this.nowPrice = 0;
        this.discount = 0;
        this.gifts = Common.GiftInfo.emptyArray();
        this.scene = "";
        this.localCurrency = "";
        this.localPrice = "";
        this.localOriginalPrice = "";
        this.productId = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields 1 to 11 in order. Each gift becomes its own field-6 entry.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.overTime != 0L) {
            output.writeInt64(1, this.overTime);
        }
        if (this.goodsId != 0) {
            output.writeInt32(2, this.goodsId);
        }
        if (this.originPrice != 0) {
            output.writeInt32(3, this.originPrice);
        }
        if (this.nowPrice != 0) {
            output.writeInt32(4, this.nowPrice);
        }
        if (this.discount != 0) {
            output.writeInt32(5, this.discount);
        }
        // Only null is tested. An empty array still writes nothing, because the loop body never
        // runs.
        if (this.gifts != null) {
            for (Common.GiftInfo gift : this.gifts) {
                // Null gifts in the array are skipped.
                if (gift != null) {
                    // Relies on each gift's cached size, which computeSerializedSize sets first.
                    output.writeMessage(6, gift);
                }
            }
        }
        if (!this.scene.equals("")) {
            output.writeString(7, this.scene);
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
        if (this.productId != 0L) {
            output.writeInt64(11, this.productId);
        }
        super.writeTo(output);
    }

    /**
     * Counts the same fields. One gift with only name "a" adds 1 + 1 + (1 + 1 + 1) = 5.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.overTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.overTime);
        }
        if (this.goodsId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.goodsId);
        }
        if (this.originPrice != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.originPrice);
        }
        if (this.nowPrice != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.nowPrice);
        }
        if (this.discount != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.discount);
        }
        if (this.gifts != null) {
            for (Common.GiftInfo gift : this.gifts) {
                if (gift != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(6, gift);
                }
            }
        }
        if (!this.scene.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.scene);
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
        if (this.productId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(11, this.productId);
        }
        return size;
    }

    /**
     * Reads all known tags; gifts are appended to any already present.
     */
    @Override
    public Common.LimitTimeGiftInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.overTime = input.readInt64();
                    break;
                }
                case 16: {
                    this.goodsId = input.readInt32();
                    break;
                }
                case 24: {
                    this.originPrice = input.readInt32();
                    break;
                }
                case 32: {
                    this.nowPrice = input.readInt32();
                    break;
                }
                case 40: {
                    this.discount = input.readInt32();
                    break;
                }
                // 50 = (6 << 3) | 2, one or more GiftInfo entries.
                case 50: {
                    // Counts consecutive tag-50 entries, starting with the current one, then
                    // rewinds.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    int i = this.gifts == null ? 0 : this.gifts.length;
                    Common.GiftInfo[] newArray = new Common.GiftInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.gifts, 0, newArray, 0, i);
                    }
                    // Between gifts, readTag() consumes the next tag 50.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.GiftInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last gift is read without consuming the following tag.
                    newArray[i] = new Common.GiftInfo();
                    input.readMessage(newArray[i]);
                    this.gifts = newArray;
                    break;
                }
                // 58 = (7 << 3) | 2, scene.
                case 58: {
                    this.scene = input.readString();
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
                // 88 = (11 << 3) | 0, productId.
                case 88: {
                    this.productId = input.readInt64();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parse; malformed data throws.
     */
    public static Common.LimitTimeGiftInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.LimitTimeGiftInfo(), data);
    }

    /**
     * Stream parse from the buffer position.
     */
    public static Common.LimitTimeGiftInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.LimitTimeGiftInfo().mergeFrom(input);
    }
}

/**
 * Live-stream card with 18 fields, including a double hot value, a repeated LiveStreamPosInfo list
 * (field 8) and an optional PlayingNum (field 14).
 */
public static final class LiveStreamItem extends MessageNano {
    public static volatile Common.LiveStreamItem[] _emptyArray;
    public String ownerIcon;
    public String ownerName;
    public String title;
    public double hot;
    public int urlType;
    public int gamePayMode;
    public String gameName;
    /**
     * Repeated positions, defaulting to the shared empty array.
     */
    public Common.LiveStreamPosInfo[] posList;
    public String countryIcon;
    public boolean isPk;
    public long roomId;
    public String deepLink;
    public String gameImageUrl;
    /**
     * Optional nested message; null means absent.
     */
    public Common.LiveStreamItem.PlayingNum playingNum;
    public String previewUrl;
    public int communityId;
    public int mcNum;
    public int mcTotal;

    /**
     * Shared empty LiveStreamItem[], created lazily.
     */
    public static Common.LiveStreamItem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.LiveStreamItem[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Constructs with defaults: strings "", posList empty, playingNum null.
     */
    public LiveStreamItem() {
        clear();
    }

    /**
     * Resets all 18 fields and detaches any PlayingNum.
     */
    public Common.LiveStreamItem clear() {
        this.ownerIcon = "";
        this.ownerName = "";
        this.title = "";
        this.hot = 0.0d;
        this.urlType = 0;
        this.gamePayMode = 0;
        this.gameName = "";
        this.posList = Common.LiveStreamPosInfo.emptyArray();
        this.countryIcon = "";
        this.isPk = false;
        this.roomId = 0;
        this.deepLink = "";
        this.gameImageUrl = "";
        this.playingNum = null;
        this.previewUrl = "";
        this.communityId = 0;
        this.mcNum = 0;
        this.mcTotal = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields 1 to 18 in order, skipping defaults and null sub-messages.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.ownerIcon.equals("")) {
            output.writeString(1, this.ownerIcon);
        }
        if (!this.ownerName.equals("")) {
            output.writeString(2, this.ownerName);
        }
        if (!this.title.equals("")) {
            output.writeString(3, this.title);
        }
        // Bit-pattern test. Only positive zero is skipped; -0.0 and NaN are sent.
        if (Double.doubleToLongBits(this.hot) != Double.doubleToLongBits(0.0d)) {
            // Field 4 with wire type 1 costs 1 tag byte + 8 = 9 bytes.
            output.writeDouble(4, this.hot);
        }
        if (this.urlType != 0) {
            output.writeInt32(5, this.urlType);
        }
        if (this.gamePayMode != 0) {
            output.writeInt32(6, this.gamePayMode);
        }
        if (!this.gameName.equals("")) {
            output.writeString(7, this.gameName);
        }
        // Skips a null or empty posList; each non-null element is its own field-8 entry.
        if (this.posList != null && this.posList.length > 0) {
            for (int i = 0; i < this.posList.length; i++) {
                Common.LiveStreamPosInfo element = this.posList[i];
                if (element != null) {
                    output.writeMessage(8, element);
                }
            }
        }
        if (!this.countryIcon.equals("")) {
            output.writeString(9, this.countryIcon);
        }
        if (this.isPk) {
            output.writeBool(10, this.isPk);
        }
        if (this.roomId != 0L) {
            output.writeInt64(11, this.roomId);
        }
        if (!this.deepLink.equals("")) {
            output.writeString(12, this.deepLink);
        }
        if (!this.gameImageUrl.equals("")) {
            output.writeString(13, this.gameImageUrl);
        }
        // A non-null PlayingNum is written even when its only field is 0.
        if (this.playingNum != null) {
            output.writeMessage(14, this.playingNum);
        }
        if (!this.previewUrl.equals("")) {
            output.writeString(15, this.previewUrl);
        }
        if (this.communityId != 0) {
            output.writeInt32(16, this.communityId);
        }
        if (this.mcNum != 0) {
            output.writeInt32(17, this.mcNum);
        }
        if (this.mcTotal != 0) {
            output.writeInt32(18, this.mcTotal);
        }
        super.writeTo(output);
    }

    /**
     * Mirrors writeTo. Two empty position entries add 2 × (1 + 1 + 0) = 4.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.ownerIcon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.ownerIcon);
        }
        if (!this.ownerName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.ownerName);
        }
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.title);
        }
        if (Double.doubleToLongBits(this.hot) != Double.doubleToLongBits(0.0d)) {
            size += CodedOutputByteBufferNano.computeDoubleSize(4, this.hot);
        }
        if (this.urlType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.urlType);
        }
        if (this.gamePayMode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.gamePayMode);
        }
        if (!this.gameName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.gameName);
        }
        if (this.posList != null && this.posList.length > 0) {
            for (int i = 0; i < this.posList.length; i++) {
                Common.LiveStreamPosInfo element = this.posList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(8, element);
                }
            }
        }
        if (!this.countryIcon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.countryIcon);
        }
        if (this.isPk) {
            size += CodedOutputByteBufferNano.computeBoolSize(10, this.isPk);
        }
        if (this.roomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(11, this.roomId);
        }
        if (!this.deepLink.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(12, this.deepLink);
        }
        if (!this.gameImageUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(13, this.gameImageUrl);
        }
        if (this.playingNum != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(14, this.playingNum);
        }
        if (!this.previewUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(15, this.previewUrl);
        }
        if (this.communityId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(16, this.communityId);
        }
        if (this.mcNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(17, this.mcNum);
        }
        if (this.mcTotal != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(18, this.mcTotal);
        }
        return size;
    }

    /**
     * Reads all known tags. posList is appended to, and playingNum is merged into any existing
     * object.
     */
    @Override
    public Common.LiveStreamItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // 10 = (1 << 3) | 2, ownerIcon.
                case 10: {
                    this.ownerIcon = input.readString();
                    break;
                }
                case 18: {
                    this.ownerName = input.readString();
                    break;
                }
                case 26: {
                    this.title = input.readString();
                    break;
                }
                // 33 = (4 << 3) | 1, a fixed 64-bit value read as a double.
                case 33: {
                    this.hot = input.readDouble();
                    break;
                }
                case 40: {
                    this.urlType = input.readInt32();
                    break;
                }
                case 48: {
                    this.gamePayMode = input.readInt32();
                    break;
                }
                case 58: {
                    this.gameName = input.readString();
                    break;
                }
                // 66 = (8 << 3) | 2, posList entries.
                case 66: {
                    // Counts the run of tag-66 entries and rewinds before reading them.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                    int i = this.posList == null ? 0 : this.posList.length;
                    Common.LiveStreamPosInfo[] newArray = new Common.LiveStreamPosInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.posList, 0, newArray, 0, i);
                    }
                    // Each readTag() between entries consumes the repeated tag 66.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.LiveStreamPosInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last entry read without a tag read, so the main loop gets the next tag.
                    newArray[i] = new Common.LiveStreamPosInfo();
                    input.readMessage(newArray[i]);
                    this.posList = newArray;
                    break;
                }
                case 74: {
                    this.countryIcon = input.readString();
                    break;
                }
                case 80: {
                    this.isPk = input.readBool();
                    break;
                }
                case 88: {
                    this.roomId = input.readInt64();
                    break;
                }
                case 98: {
                    this.deepLink = input.readString();
                    break;
                }
                case 106: {
                    this.gameImageUrl = input.readString();
                    break;
                }
                // 114 = (14 << 3) | 2. PlayingNum is created on first sight and merged into
                // afterwards.
                case 114: {
                    if (this.playingNum == null) {
                        this.playingNum = new Common.LiveStreamItem.PlayingNum();
                    }
                    input.readMessage(this.playingNum);
                    break;
                }
                case 122: {
                    this.previewUrl = input.readString();
                    break;
                }
                // 128 = (16 << 3) | 0, communityId; a two-byte tag.
                case 128: {
                    this.communityId = input.readInt32();
                    break;
                }
                case 136: {
                    this.mcNum = input.readInt32();
                    break;
                }
                // 144 = (18 << 3) | 0, mcTotal.
                case 144: {
                    this.mcTotal = input.readInt32();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parse into a LiveStreamItem.
     */
    public static Common.LiveStreamItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.LiveStreamItem(), data);
    }

    /**
     * Stream parse into a LiveStreamItem.
     */
    public static Common.LiveStreamItem parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.LiveStreamItem().mergeFrom(input);
    }

    /**
     * Nested message with one int32 field that is named toString.
     */
    public static final class PlayingNum extends MessageNano {
        public static volatile Common.LiveStreamItem.PlayingNum[] _emptyArray;
        /**
         * An int field that happens to share its name with Object.toString(). Java keeps fields
         * and methods apart, so the method is untouched.
         */
        public int toString;

        /**
         * Lazily shared empty PlayingNum[].
         */
        public static Common.LiveStreamItem.PlayingNum[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Common.LiveStreamItem.PlayingNum[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts with the field at 0.
         */
        public PlayingNum() {
            clear();
        }

        /**
         * Resets the field and the cached size.
         */
        public Common.LiveStreamItem.PlayingNum clear() {
            this.toString = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes field 1 only when non-zero.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.toString != 0) {
                output.writeInt32(1, this.toString);
            }
            super.writeTo(output);
        }

        /**
         * A value of 1234 costs 1 + 2 = 3 bytes.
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
         * Reads field 1; skips others.
         */
        @Override
        public Common.LiveStreamItem.PlayingNum mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // 8 = (1 << 3) | 0.
                    case 8: {
                        this.toString = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array parse of a PlayingNum.
         */
        public static Common.LiveStreamItem.PlayingNum parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Common.LiveStreamItem.PlayingNum(), data);
        }

        /**
         * Stream parse of a PlayingNum.
         */
        public static Common.LiveStreamItem.PlayingNum parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Common.LiveStreamItem.PlayingNum().mergeFrom(input);
        }
    }
}

/**
 * Position entry: icon string as field 1 and int32 controlFlag as field 2.
 */
public static final class LiveStreamPosInfo extends MessageNano {
    public static volatile Common.LiveStreamPosInfo[] _emptyArray;
    public int controlFlag;
    public String icon;

    /**
     * Shared empty LiveStreamPosInfo[], the posList default in LiveStreamItem.
     */
    public static Common.LiveStreamPosInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.LiveStreamPosInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Defaults icon to "" and controlFlag to 0.
     */
    public LiveStreamPosInfo() {
        clear();
    }

    /**
     * Resets both fields and the cached size.
     */
    public Common.LiveStreamPosInfo clear() {
        this.icon = "";
        this.controlFlag = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes the base-class part first, then field 2, then field 1. Parsers match by tag, so the
     * order does not change the decoded result.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
        // controlFlag goes out before icon, although its field number is higher.
        if (this.controlFlag != 0) {
            output.writeInt32(2, this.controlFlag);
        }
        if (!this.icon.equals("")) {
            output.writeString(1, this.icon);
        }
    }

    /**
     * Counts both fields. Order does not change the sum: controlFlag 1 and icon "a" give 2 + 3 =
     * 5.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.controlFlag != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.controlFlag);
        }
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.icon);
        }
        return size;
    }

    /**
     * Reads tag 16 and tag 10 in whichever order they arrive.
     */
    @Override
    public Common.LiveStreamPosInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 16 = (2 << 3) | 0, controlFlag.
                case 16: {
                    this.controlFlag = input.readInt32();
                    break;
                }
                // 10 = (1 << 3) | 2, icon.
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
     * Byte-array parse.
     */
    public static Common.LiveStreamPosInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.LiveStreamPosInfo(), data);
    }

    /**
     * Stream parse.
     */
    public static Common.LiveStreamPosInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.LiveStreamPosInfo().mergeFrom(input);
    }
}

/**
 * Message without fields; all content is skipped.
 */
public static final class ModuleVipSubscribeInfo extends MessageNano {
    public static volatile Common.ModuleVipSubscribeInfo[] _emptyArray;

    /**
     * Lazily shared empty array of this type.
     */
    public static Common.ModuleVipSubscribeInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.ModuleVipSubscribeInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Only the cached size is reset.
     */
    public ModuleVipSubscribeInfo() {
        clear();
    }

    /**
     * Nothing but the cached size to clear.
     */
    public Common.ModuleVipSubscribeInfo clear() {
        this.cachedSize = -1;
        return this;
    }

    /**
     * Adds nothing beyond the base class.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    /**
     * Returns the base-class size.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    /**
     * Consumes and discards every field.
     */
    @Override
    public Common.ModuleVipSubscribeInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
     * Byte-array parse into an empty instance.
     */
    public static Common.ModuleVipSubscribeInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.ModuleVipSubscribeInfo(), data);
    }

    /**
     * Stream parse into an empty instance.
     */
    public static Common.ModuleVipSubscribeInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.ModuleVipSubscribeInfo().mergeFrom(input);
    }
}

/**
 * Message without fields; all content is skipped.
 */
public static final class Nameplate extends MessageNano {
    public static volatile Common.Nameplate[] _emptyArray;

    /**
     * Shared empty Nameplate[], built on first request.
     */
    public static Common.Nameplate[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.Nameplate[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Only the cached size is reset.
     */
    public Nameplate() {
        clear();
    }

    /**
     * Marks the size stale.
     */
    public Common.Nameplate clear() {
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes only the base-class part.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    /**
     * Size is the base-class size.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    /**
     * Skips all fields until the end of input.
     */
    @Override
    public Common.Nameplate mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
     * Byte-array parse; the content is discarded.
     */
    public static Common.Nameplate parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.Nameplate(), data);
    }

    /**
     * Stream parse; the content is discarded.
     */
    public static Common.Nameplate parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.Nameplate().mergeFrom(input);
    }
}

/**
 * Ping result: int32 rtt (field 1) and an ip string (field 2).
 */
public static final class NodePingInfo extends MessageNano {
    public static volatile Common.NodePingInfo[] _emptyArray;
    public int rtt;
    public String ip;

    /**
     * Shared empty NodePingInfo[], lazily created.
     */
    public static Common.NodePingInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.NodePingInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Defaults rtt to 0 and ip to "".
     */
    public NodePingInfo() {
        clear();
    }

    /**
     * Resets both fields.
     */
    public Common.NodePingInfo clear() {
        this.rtt = 0;
        this.ip = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes rtt, then ip, when non-default. An rtt of 0 is not sent.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.rtt != 0) {
            output.writeInt32(1, this.rtt);
        }
        if (!this.ip.equals("")) {
            output.writeString(2, this.ip);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.rtt != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.rtt);
        }
        if (!this.ip.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.ip);
        }
        return size;
    }

    /**
     * Reads the two known tags.
     */
    @Override
    public Common.NodePingInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // 8 = (1 << 3) | 0, rtt.
                case 8: {
                    this.rtt = input.readInt32();
                    break;
                }
                // 18 = (2 << 3) | 2, ip.
                case 18: {
                    this.ip = input.readString();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parse.
     */
    public static Common.NodePingInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.NodePingInfo(), data);
    }

    /**
     * Stream parse.
     */
    public static Common.NodePingInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.NodePingInfo().mergeFrom(input);
    }
}

/**
 * User profile with 21 fields: scalars, three optional sub-messages (vipInfo, stamp, country) and
 * three repeated lists (stampList, userVerifies, userMakeups).
 */
public static final class Player extends MessageNano {
    public static volatile Common.Player[] _emptyArray;
    public long id;
    public int sex;
    public String icon;
    public String nickname;
    public String birthday;
    /**
     * Optional VipShowInfo; null means absent.
     */
    public Common.VipShowInfo vipInfo;
    public long id2;
    /**
     * Optional single StampInfo, separate from the stampList array below.
     */
    public Common.StampInfo stamp;
    public Common.CountryInfo country;
    public long flags;
    public int state;
    /**
     * Repeated StampInfo (field 12), defaulting to the shared empty array.
     */
    public Common.StampInfo[] stampList;
    public String phone;
    /**
     * Repeated UserVerify (field 14).
     */
    public Common.UserVerify[] userVerifies;
    public String mail;
    public long createAt;
    /**
     * Repeated UserMakeup (field 17).
     */
    public Common.UserMakeup[] userMakeups;
    public int takeIf;
    public boolean isNew;
    public int userLevel;
    public String userLevelLink;

    /**
     * Lazily created shared empty Player[].
     */
    public static Common.Player[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.Player[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Starts with sub-messages null and arrays empty.
     */
    public Player() {
        clear();
    }

    /**
     * Resets all 21 fields. Sub-messages are detached, not cleared in place.
     */
    public Common.Player clear() {
        this.id = 0;
        this.sex = 0;
        this.icon = "";
        this.nickname = "";
        this.birthday = "";
        this.vipInfo = null;
        this.id2 = 0;
        this.stamp = null;
        this.country = null;
        this.flags = 0;
        this.state = 0;
        // Each repeated field points at its element type's shared empty array.
        this.stampList = Common.StampInfo.emptyArray();
        this.phone = "";
        this.userVerifies = Common.UserVerify.emptyArray();
        this.mail = "";
        this.createAt = 0;
        this.userMakeups = Common.UserMakeup.emptyArray();
        this.takeIf = 0;
        this.isNew = false;
        this.userLevel = 0;
        this.userLevelLink = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields 1 to 21 in order. Present sub-messages are written even when all their fields
     * are defaults.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.id != 0L) {
            output.writeInt64(1, this.id);
        }
        if (this.sex != 0) {
            output.writeInt32(2, this.sex);
        }
        if (!this.icon.equals("")) {
            output.writeString(3, this.icon);
        }
        if (!this.nickname.equals("")) {
            output.writeString(4, this.nickname);
        }
        if (!this.birthday.equals("")) {
            output.writeString(5, this.birthday);
        }
        // A non-null vipInfo is always written as tag 50, length and body.
        if (this.vipInfo != null) {
            output.writeMessage(6, this.vipInfo);
        }
        if (this.id2 != 0L) {
            output.writeInt64(7, this.id2);
        }
        if (this.stamp != null) {
            output.writeMessage(8, this.stamp);
        }
        if (this.country != null) {
            output.writeMessage(9, this.country);
        }
        if (this.flags != 0L) {
            output.writeInt64(10, this.flags);
        }
        if (this.state != 0) {
            output.writeInt32(11, this.state);
        }
        // Each non-null StampInfo becomes its own field-12 entry; null slots are skipped.
        if (this.stampList != null && this.stampList.length > 0) {
            for (int i = 0; i < this.stampList.length; i++) {
                Common.StampInfo element = this.stampList[i];
                if (element != null) {
                    output.writeMessage(12, element);
                }
            }
        }
        if (!this.phone.equals("")) {
            output.writeString(13, this.phone);
        }
        if (this.userVerifies != null && this.userVerifies.length > 0) {
            for (int i = 0; i < this.userVerifies.length; i++) {
                Common.UserVerify element = this.userVerifies[i];
                if (element != null) {
                    output.writeMessage(14, element);
                }
            }
        }
        if (!this.mail.equals("")) {
            output.writeString(15, this.mail);
        }
        // createAt is field 16 and has the two-byte tag 128.
        if (this.createAt != 0L) {
            output.writeInt64(16, this.createAt);
        }
        // Each non-null UserMakeup becomes a field-17 entry with the two-byte tag 138.
        if (this.userMakeups != null && this.userMakeups.length > 0) {
            for (int i = 0; i < this.userMakeups.length; i++) {
                Common.UserMakeup element = this.userMakeups[i];
                if (element != null) {
                    output.writeMessage(17, element);
                }
            }
        }
        if (this.takeIf != 0) {
            output.writeInt32(18, this.takeIf);
        }
        if (this.isNew) {
            output.writeBool(19, this.isNew);
        }
        if (this.userLevel != 0) {
            output.writeInt32(20, this.userLevel);
        }
        if (!this.userLevelLink.equals("")) {
            output.writeString(21, this.userLevelLink);
        }
        super.writeTo(output);
    }

    /**
     * Mirrors writeTo. The size pass also fills the cached sizes of every nested message, which
     * writeTo then uses as length prefixes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.id != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
        }
        if (this.sex != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.sex);
        }
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.icon);
        }
        if (!this.nickname.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.nickname);
        }
        if (!this.birthday.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.birthday);
        }
        // Computing the vipInfo size also caches it for the later writeMessage call.
        if (this.vipInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.vipInfo);
        }
        if (this.id2 != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(7, this.id2);
        }
        if (this.stamp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, this.stamp);
        }
        if (this.country != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, this.country);
        }
        if (this.flags != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(10, this.flags);
        }
        if (this.state != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(11, this.state);
        }
        if (this.stampList != null && this.stampList.length > 0) {
            for (int i = 0; i < this.stampList.length; i++) {
                Common.StampInfo element = this.stampList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(12, element);
                }
            }
        }
        if (!this.phone.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(13, this.phone);
        }
        if (this.userVerifies != null && this.userVerifies.length > 0) {
            for (int i = 0; i < this.userVerifies.length; i++) {
                Common.UserVerify element = this.userVerifies[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(14, element);
                }
            }
        }
        if (!this.mail.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(15, this.mail);
        }
        if (this.createAt != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(16, this.createAt);
        }
        // Field 17 entries each pay two tag bytes. An empty UserMakeup adds 2 + 1 + 0 = 3.
        if (this.userMakeups != null && this.userMakeups.length > 0) {
            for (int i = 0; i < this.userMakeups.length; i++) {
                Common.UserMakeup element = this.userMakeups[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(17, element);
                }
            }
        }
        if (this.takeIf != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(18, this.takeIf);
        }
        if (this.isNew) {
            size += CodedOutputByteBufferNano.computeBoolSize(19, this.isNew);
        }
        if (this.userLevel != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(20, this.userLevel);
        }
        if (!this.userLevelLink.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(21, this.userLevelLink);
        }
        return size;
    }

    /**
     * Reads every known tag. Sub-messages are merged into existing objects and arrays are appended
     * to.
     */
    @Override
    public Common.Player mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // 8 = (1 << 3) | 0, id.
                case 8: {
                    this.id = input.readInt64();
                    break;
                }
                case 16: {
                    this.sex = input.readInt32();
                    break;
                }
                case 26: {
                    this.icon = input.readString();
                    break;
                }
                case 34: {
                    this.nickname = input.readString();
                    break;
                }
                case 42: {
                    this.birthday = input.readString();
                    break;
                }
                // 50 = (6 << 3) | 2. vipInfo is created once and merged into on each further
                // occurrence.
                case 50: {
                    if (this.vipInfo == null) {
                        this.vipInfo = new Common.VipShowInfo();
                    }
                    input.readMessage(this.vipInfo);
                    break;
                }
                case 56: {
                    this.id2 = input.readInt64();
                    break;
                }
                // 66 = (8 << 3) | 2, the single stamp, merged into any existing one.
                case 66: {
                    if (this.stamp == null) {
                        this.stamp = new Common.StampInfo();
                    }
                    input.readMessage(this.stamp);
                    break;
                }
                // 74 = (9 << 3) | 2, country, created on first sight.
                case 74: {
                    if (this.country == null) {
                        this.country = new Common.CountryInfo();
                    }
                    input.readMessage(this.country);
                    break;
                }
                case 80: {
                    this.flags = input.readInt64();
                    break;
                }
                case 88: {
                    this.state = input.readInt32();
                    break;
                }
                // 98 = (12 << 3) | 2, stampList entries.
                case 98: {
                    // Counts the back-to-back tag-98 entries and rewinds.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 98);
                    int i = this.stampList == null ? 0 : this.stampList.length;
                    Common.StampInfo[] newArray = new Common.StampInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.stampList, 0, newArray, 0, i);
                    }
                    // readTag() between entries consumes the next 98 tag.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.StampInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last StampInfo is read without a tag read, leaving the next tag for the
                    // loop.
                    newArray[i] = new Common.StampInfo();
                    input.readMessage(newArray[i]);
                    this.stampList = newArray;
                    break;
                }
                case 106: {
                    this.phone = input.readString();
                    break;
                }
                // 114 = (14 << 3) | 2, userVerifies entries, appended after any existing ones.
                case 114: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 114);
                    int i = this.userVerifies == null ? 0 : this.userVerifies.length;
                    Common.UserVerify[] newArray = new Common.UserVerify[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.userVerifies, 0, newArray, 0, i);
                    }
                    // Loop over all but the last entry, consuming each following tag 114.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.UserVerify();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Common.UserVerify();
                    input.readMessage(newArray[i]);
                    this.userVerifies = newArray;
                    break;
                }
                case 122: {
                    this.mail = input.readString();
                    break;
                }
                // 128 = (16 << 3) | 0, createAt.
                case 128: {
                    this.createAt = input.readInt64();
                    break;
                }
                // 138 = (17 << 3) | 2, userMakeups entries.
                case 138: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 138);
                    int i = this.userMakeups == null ? 0 : this.userMakeups.length;
                    Common.UserMakeup[] newArray = new Common.UserMakeup[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.userMakeups, 0, newArray, 0, i);
                    }
                    // Reads each makeup except the last and consumes the tag 138 after it.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.UserMakeup();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last makeup leaves the next tag unread.
                    newArray[i] = new Common.UserMakeup();
                    input.readMessage(newArray[i]);
                    this.userMakeups = newArray;
                    break;
                }
                case 144: {
                    this.takeIf = input.readInt32();
                    break;
                }
                case 152: {
                    this.isNew = input.readBool();
                    break;
                }
                case 160: {
                    this.userLevel = input.readInt32();
                    break;
                }
                // 170 = (21 << 3) | 2, userLevelLink.
                case 170: {
                    this.userLevelLink = input.readString();
                    break;
                }
            }
        }
    }

    /**
     * Parses a full Player, nested messages included, from bytes.
     */
    public static Common.Player parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.Player(), data);
    }

    /**
     * Stream parse of a full Player.
     */
    public static Common.Player parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.Player().mergeFrom(input);
    }
}

/**
 * Wraps an optional Player (field 1) with three int32 counters.
 */
public static final class PlayerInfo extends MessageNano {
    public static volatile Common.PlayerInfo[] _emptyArray;
    public Common.Player player;
    public int followNum;
    public int fansNum;
    public int channelNum;

    /**
     * Shared empty PlayerInfo[], lazily created.
     */
    public static Common.PlayerInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.PlayerInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Starts with player null and the counters at 0.
     */
    public PlayerInfo() {
        clear();
    }

    /**
     * Resets the counters and detaches any Player.
     */
    public Common.PlayerInfo clear() {
        this.player = null;
        this.followNum = 0;
        this.fansNum = 0;
        this.channelNum = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes the Player first if present, then the non-zero counters.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.player != null) {
            output.writeMessage(1, this.player);
        }
        if (this.followNum != 0) {
            output.writeInt32(2, this.followNum);
        }
        if (this.fansNum != 0) {
            output.writeInt32(3, this.fansNum);
        }
        if (this.channelNum != 0) {
            output.writeInt32(4, this.channelNum);
        }
        super.writeTo(output);
    }

    /**
     * An empty Player adds 1 + 1 + 0 = 2. A Player with id 1 adds 2 + (1 + 1) = 4.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.player != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.player);
        }
        if (this.followNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.followNum);
        }
        if (this.fansNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.fansNum);
        }
        if (this.channelNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.channelNum);
        }
        return size;
    }

    /**
     * Reads the known tags and merges player into any existing object.
     */
    @Override
    public Common.PlayerInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // 10 = (1 << 3) | 2. The Player is created on first sight and merged into
                // afterwards.
                case 10: {
                    if (this.player == null) {
                        this.player = new Common.Player();
                    }
                    input.readMessage(this.player);
                    break;
                }
                // 16, 24 and 32 are fields 2 to 4 as varints.
                case 16: {
                    this.followNum = input.readInt32();
                    break;
                }
                case 24: {
                    this.fansNum = input.readInt32();
                    break;
                }
                case 32: {
                    this.channelNum = input.readInt32();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parse into a PlayerInfo.
     */
    public static Common.PlayerInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.PlayerInfo(), data);
    }

    /**
     * Stream parse into a PlayerInfo.
     */
    public static Common.PlayerInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.PlayerInfo().mergeFrom(input);
    }
}

/**
 * Minimal player: int64 id and nickname string.
 */
public static final class PlayerSimple extends MessageNano {
    public static volatile Common.PlayerSimple[] _emptyArray;
    public long id;
    public String nickname;

    /**
     * Lazily shared empty PlayerSimple[].
     */
    public static Common.PlayerSimple[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.PlayerSimple[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Defaults id to 0 and nickname to "".
     */
    public PlayerSimple() {
        clear();
    }

    /**
     * Resets both fields.
     */
    public Common.PlayerSimple clear() {
        this.id = 0L;
        this.nickname = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes id, then nickname, when non-default.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.id != 0L) {
            output.writeInt64(1, this.id);
        }
        if (!this.nickname.equals("")) {
            output.writeString(2, this.nickname);
        }
        super.writeTo(output);
    }

    /**
     * id 1 and nickname "bo" give 2 + 4 = 6 bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.id != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
        }
        if (!this.nickname.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.nickname);
        }
        return size;
    }

    /**
     * Reads the two known tags.
     */
    @Override
    public Common.PlayerSimple mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // 8 = (1 << 3) | 0, id.
                case 8: {
                    this.id = input.readInt64();
                    break;
                }
                // 18 = (2 << 3) | 2, nickname.
                case 18: {
                    this.nickname = input.readString();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parse.
     */
    public static Common.PlayerSimple parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.PlayerSimple(), data);
    }

    /**
     * Stream parse.
     */
    public static Common.PlayerSimple parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.PlayerSimple().mergeFrom(input);
    }
}

/**
 * Purchased-game entry with int64 and string fields plus an optional nested CloudGameData (field
 * 6).
 */
public static final class PurchasedGame extends MessageNano {
    public static volatile Common.PurchasedGame[] _emptyArray;
    public long communityId;
    public String gameIcon;
    public String gameName;
    public long playTime;
    public long nextLevelNeedTime;
    /**
     * Optional nested message; null means absent.
     */
    public Common.PurchasedGame.CloudGameData cloudGameData;
    public String goodsImg;
    public String goodsName;

    /**
     * Lazily shared empty PurchasedGame[].
     */
    public static Common.PurchasedGame[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.PurchasedGame[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Starts with cloudGameData null.
     */
    public PurchasedGame() {
        clear();
    }

    /**
     * Resets all eight fields and detaches any CloudGameData.
     */
    public Common.PurchasedGame clear() {
        this.communityId = 0;
        this.gameIcon = "";
        this.gameName = "";
        this.playTime = 0;
        this.nextLevelNeedTime = 0;
        this.cloudGameData = null;
        this.goodsImg = "";
        this.goodsName = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields 1 to 8 in order; a present CloudGameData is written even if empty.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.communityId != 0L) {
            output.writeInt64(1, this.communityId);
        }
        if (!this.gameIcon.equals("")) {
            output.writeString(2, this.gameIcon);
        }
        if (!this.gameName.equals("")) {
            output.writeString(3, this.gameName);
        }
        if (this.playTime != 0L) {
            output.writeInt64(4, this.playTime);
        }
        if (this.nextLevelNeedTime != 0L) {
            output.writeInt64(5, this.nextLevelNeedTime);
        }
        if (this.cloudGameData != null) {
            output.writeMessage(6, this.cloudGameData);
        }
        if (!this.goodsImg.equals("")) {
            output.writeString(7, this.goodsImg);
        }
        if (!this.goodsName.equals("")) {
            output.writeString(8, this.goodsName);
        }
        super.writeTo(output);
    }

    /**
     * A CloudGameData with communityId 7 adds 1 + 1 + 2 = 4.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.communityId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.communityId);
        }
        if (!this.gameIcon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.gameIcon);
        }
        if (!this.gameName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.gameName);
        }
        if (this.playTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.playTime);
        }
        if (this.nextLevelNeedTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.nextLevelNeedTime);
        }
        if (this.cloudGameData != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.cloudGameData);
        }
        if (!this.goodsImg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.goodsImg);
        }
        if (!this.goodsName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.goodsName);
        }
        return size;
    }

    /**
     * Reads the known tags and merges cloudGameData into any existing object.
     */
    @Override
    public Common.PurchasedGame mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // 8 = (1 << 3) | 0, communityId as int64.
                case 8: {
                    this.communityId = input.readInt64();
                    break;
                }
                case 18: {
                    this.gameIcon = input.readString();
                    break;
                }
                case 26: {
                    this.gameName = input.readString();
                    break;
                }
                case 32: {
                    this.playTime = input.readInt64();
                    break;
                }
                case 40: {
                    this.nextLevelNeedTime = input.readInt64();
                    break;
                }
                // 50 = (6 << 3) | 2. The nested message is created on first sight.
                case 50: {
                    if (this.cloudGameData == null) {
                        this.cloudGameData = new Common.PurchasedGame.CloudGameData();
                    }
                    input.readMessage(this.cloudGameData);
                    break;
                }
                case 58: {
                    this.goodsImg = input.readString();
                    break;
                }
                // 66 = (8 << 3) | 2, goodsName.
                case 66: {
                    this.goodsName = input.readString();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parse.
     */
    public static Common.PurchasedGame parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.PurchasedGame(), data);
    }

    /**
     * Stream parse.
     */
    public static Common.PurchasedGame parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.PurchasedGame().mergeFrom(input);
    }

    /**
     * Nested message with a single int64 communityId (field 1).
     */
    public static final class CloudGameData extends MessageNano {
        public static volatile Common.PurchasedGame.CloudGameData[] _emptyArray;
        public long communityId;

        /**
         * Shared empty CloudGameData[], created once.
         */
        public static Common.PurchasedGame.CloudGameData[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Common.PurchasedGame.CloudGameData[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts with communityId at 0.
         */
        public CloudGameData() {
            clear();
        }

        /**
         * Resets the field and the cached size.
         */
        public Common.PurchasedGame.CloudGameData clear() {
            this.communityId = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes communityId only when non-zero.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.communityId != 0L) {
                output.writeInt64(1, this.communityId);
            }
            super.writeTo(output);
        }

        /**
         * communityId 300 costs 1 + 2 = 3 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.communityId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.communityId);
            }
            return size;
        }

        /**
         * Reads field 1; skips others.
         */
        @Override
        public Common.PurchasedGame.CloudGameData mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // 8 = (1 << 3) | 0.
                    case 8: {
                        this.communityId = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array parse of CloudGameData.
         */
        public static Common.PurchasedGame.CloudGameData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Common.PurchasedGame.CloudGameData(), data);
        }

        /**
         * Stream parse of CloudGameData.
         */
        public static Common.PurchasedGame.CloudGameData parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Common.PurchasedGame.CloudGameData().mergeFrom(input);
        }
    }
}

/**
 * Four int32 values. Field numbers are queueId 1, type 2, queueStatus 3 and queueLevel 4, which is
 * not the declaration order.
 */
public static final class QueueInfo extends MessageNano {
    public static volatile Common.QueueInfo[] _emptyArray;
    public int queueLevel;
    public int type;
    public int queueStatus;
    public int queueId;

    /**
     * Lazily shared empty QueueInfo[].
     */
    public static Common.QueueInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.QueueInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Zeroes all four fields.
     */
    public QueueInfo() {
        clear();
    }

    /**
     * Resets the four fields in field-number order.
     */
    public Common.QueueInfo clear() {
        this.queueId = 0;
        this.type = 0;
        this.queueStatus = 0;
        this.queueLevel = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields 1 to 4 in order when non-zero.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.queueId != 0) {
            output.writeInt32(1, this.queueId);
        }
        if (this.type != 0) {
            output.writeInt32(2, this.type);
        }
        if (this.queueStatus != 0) {
            output.writeInt32(3, this.queueStatus);
        }
        if (this.queueLevel != 0) {
            output.writeInt32(4, this.queueLevel);
        }
        super.writeTo(output);
    }

    /**
     * Sums the same four fields in a different order. Addition does not depend on order, so the
     * total still matches writeTo.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
        }
        if (this.queueStatus != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.queueStatus);
        }
        if (this.queueId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.queueId);
        }
        if (this.queueLevel != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.queueLevel);
        }
        return size;
    }

    /**
     * Switch cases are listed out of field order. Each tag still reaches its own case.
     */
    @Override
    public Common.QueueInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // 32 = (4 << 3) | 0, queueLevel.
                case 32: {
                    this.queueLevel = input.readInt32();
                    break;
                }
                case 0:
                    return this;
                // 16 = (2 << 3) | 0, type.
                case 16: {
                    this.type = input.readInt32();
                    break;
                }
                // 24 = (3 << 3) | 0, queueStatus.
                case 24: {
                    this.queueStatus = input.readInt32();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // 8 = (1 << 3) | 0, queueId.
                case 8: {
                    this.queueId = input.readInt32();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parse.
     */
    public static Common.QueueInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.QueueInfo(), data);
    }

    /**
     * Stream parse.
     */
    public static Common.QueueInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.QueueInfo().mergeFrom(input);
    }
}

/**
 * Discount entry: int64 expireAt (field 1) and int32 percentage (field 2).
 */
public static final class RechargeDiscount extends MessageNano {
    public static volatile Common.RechargeDiscount[] _emptyArray;
    public long expireAt;
    public int percentage;

    /**
     * Shared empty RechargeDiscount[], created once.
     */
    public static Common.RechargeDiscount[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.RechargeDiscount[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Defaults both fields to 0.
     */
    public RechargeDiscount() {
        clear();
    }

    /**
     * Resets both fields.
     */
    public Common.RechargeDiscount clear() {
        this.expireAt = 0;
        this.percentage = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes expireAt, then percentage, when non-zero.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.expireAt != 0L) {
            output.writeInt64(1, this.expireAt);
        }
        if (this.percentage != 0) {
            output.writeInt32(2, this.percentage);
        }
        super.writeTo(output);
    }

    /**
     * percentage 20 adds 2 bytes; expireAt 1,700,000,000 adds 1 + 5 = 6.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.expireAt != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.expireAt);
        }
        if (this.percentage != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.percentage);
        }
        return size;
    }

    /**
     * Reads the two known tags.
     */
    @Override
    public Common.RechargeDiscount mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // 8 = (1 << 3) | 0, expireAt.
                case 8: {
                    this.expireAt = input.readInt64();
                    break;
                }
                // 16 = (2 << 3) | 0, percentage.
                case 16: {
                    this.percentage = input.readInt32();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parse.
     */
    public static Common.RechargeDiscount parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.RechargeDiscount(), data);
    }

    /**
     * Stream parse.
     */
    public static Common.RechargeDiscount parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.RechargeDiscount().mergeFrom(input);
    }
}

/**
 * Game info with gameLink (1), isLandscape (2), gameId (3), name (10) and icon (11).
 */
public static final class RecreationRoomGameInfo extends MessageNano {
    public static volatile Common.RecreationRoomGameInfo[] _emptyArray;
    public String icon;
    public String name;
    public String gameLink;
    public boolean isLandscape;
    public long gameId;

    /**
     * Lazily shared empty RecreationRoomGameInfo[].
     */
    public static Common.RecreationRoomGameInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.RecreationRoomGameInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Defaults all strings to "" and the rest to zero or false.
     */
    public RecreationRoomGameInfo() {
        clear();
    }

    /**
     * Resets the five fields.
     */
    public Common.RecreationRoomGameInfo clear() {
        this.gameLink = "";
        this.isLandscape = false;
        this.gameId = 0;
        this.name = "";
        this.icon = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields 1 to 3, then the base-class part, then field 11, then field 10. Readers match
     * by tag, so this order decodes the same.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.gameLink.equals("")) {
            output.writeString(1, this.gameLink);
        }
        if (this.isLandscape) {
            output.writeBool(2, this.isLandscape);
        }
        if (this.gameId != 0L) {
            output.writeInt64(3, this.gameId);
        }
        // Base-class output sits between the low-numbered fields and icon and name.
        super.writeTo(output);
        // icon goes out as field 11 before name as field 10.
        if (!this.icon.equals("")) {
            output.writeString(11, this.icon);
        }
        if (!this.name.equals("")) {
            output.writeString(10, this.name);
        }
    }

    /**
     * Counts all five fields; the order of the additions does not change the total.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.icon);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.name);
        }
        if (!this.gameLink.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.gameLink);
        }
        if (this.isLandscape) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.isLandscape);
        }
        if (this.gameId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.gameId);
        }
        return size;
    }

    /**
     * Reads tags 90, 82, 10, 16 and 24 in any order.
     */
    @Override
    public Common.RecreationRoomGameInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 90 = (11 << 3) | 2, icon.
                case 90: {
                    this.icon = input.readString();
                    break;
                }
                // 82 = (10 << 3) | 2, name.
                case 82: {
                    this.name = input.readString();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // 10 = (1 << 3) | 2, gameLink.
                case 10: {
                    this.gameLink = input.readString();
                    break;
                }
                // 16 = (2 << 3) | 0, isLandscape.
                case 16: {
                    this.isLandscape = input.readBool();
                    break;
                }
                // 24 = (3 << 3) | 0, gameId.
                case 24: {
                    this.gameId = input.readInt64();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parse.
     */
    public static Common.RecreationRoomGameInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.RecreationRoomGameInfo(), data);
    }

    /**
     * Stream parse.
     */
    public static Common.RecreationRoomGameInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.RecreationRoomGameInfo().mergeFrom(input);
    }
}

/**
 * Energy state with four int32 values, a repeated string list descList (field 5) and a playDesc
 * string (field 6).
 */
public static final class RoomEnergyInfo extends MessageNano {
    public static volatile Common.RoomEnergyInfo[] _emptyArray;
    public String playDesc;
    public int limit;
    public int process;
    public int speedPerSec;
    public int total;
    /**
     * Repeated strings, defaulting to the runtime's shared empty String array.
     */
    public String[] descList;

    /**
     * Lazily shared empty RoomEnergyInfo[].
     */
    public static Common.RoomEnergyInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.RoomEnergyInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Defaults descList to an empty array and playDesc to "".
     */
    public RoomEnergyInfo() {
        clear();
    }

    /**
     * Resets all six fields.
     */
    public Common.RoomEnergyInfo clear() {
        this.limit = 0;
        this.process = 0;
        this.speedPerSec = 0;
        this.total = 0;
        this.descList = WireFormatNano.EMPTY_STRING_ARRAY;
        this.playDesc = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields 1 to 6 in order. Each non-null descList element is its own field-5 string.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.limit != 0) {
            output.writeInt32(1, this.limit);
        }
        if (this.process != 0) {
            output.writeInt32(2, this.process);
        }
        if (this.speedPerSec != 0) {
            output.writeInt32(3, this.speedPerSec);
        }
        if (this.total != 0) {
            output.writeInt32(4, this.total);
        }
        // A null or empty descList writes nothing; null elements are skipped.
        if (this.descList != null && this.descList.length > 0) {
            for (int i = 0; i < this.descList.length; i++) {
                String element = this.descList[i];
                if (element != null) {
                    output.writeString(5, element);
                }
            }
        }
        if (!this.playDesc.equals("")) {
            output.writeString(6, this.playDesc);
        }
        super.writeTo(output);
    }

    /**
     * Counts the same fields, adding one tag byte per descList element.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.limit != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.limit);
        }
        if (this.process != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.process);
        }
        if (this.speedPerSec != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.speedPerSec);
        }
        if (this.total != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.total);
        }
        if (this.descList != null && this.descList.length > 0) {
            // Counts the non-null elements so that their tag bytes can be added after the loop.
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.descList.length; i++) {
                String element = this.descList[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            // Field 5's tag is 42, which is one byte. ["a", "bb"] gives (2 + 3) + 2 = 7.
            size += 1 * dataCount;
        }
        if (!this.playDesc.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.playDesc);
        }
        return size;
    }

    /**
     * Reads all known tags; descList strings are appended to existing ones.
     */
    @Override
    public Common.RoomEnergyInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // 50 = (6 << 3) | 2, playDesc.
                case 50: {
                    this.playDesc = input.readString();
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
                // 8 = (1 << 3) | 0, limit.
                case 8: {
                    this.limit = input.readInt32();
                    break;
                }
                case 16: {
                    this.process = input.readInt32();
                    break;
                }
                case 24: {
                    this.speedPerSec = input.readInt32();
                    break;
                }
                case 32: {
                    this.total = input.readInt32();
                    break;
                }
                // 42 = (5 << 3) | 2, one or more descList strings.
                case 42: {
                    // Counts consecutive tag-42 strings, starting with the current one, then
                    // rewinds.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int i = this.descList == null ? 0 : this.descList.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.descList, 0, newArray, 0, i);
                    }
                    // Reads each string except the last and consumes the tag 42 after it.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    // Reads the final string and leaves the next tag for the loop.
                    newArray[i] = input.readString();
                    this.descList = newArray;
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parse.
     */
    public static Common.RoomEnergyInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.RoomEnergyInfo(), data);
    }

    /**
     * Stream parse.
     */
    public static Common.RoomEnergyInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.RoomEnergyInfo().mergeFrom(input);
    }
}

/**
 * Entry with an int64 overTime (field 1) and an icon string (field 2).
 */
public static final class RoomGiftLotteryMsg extends MessageNano {
    public static volatile Common.RoomGiftLotteryMsg[] _emptyArray;
    public long overTime;
    public String icon;

    /**
     * Shared empty RoomGiftLotteryMsg[], created once.
     */
    public static Common.RoomGiftLotteryMsg[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.RoomGiftLotteryMsg[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Defaults via clear().
     */
    public RoomGiftLotteryMsg() {
        clear();
    }

    /**
     * Resets both fields.
     */
    public Common.RoomGiftLotteryMsg clear() {
        this.overTime = 0;
        this.icon = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes overTime, then icon, when non-default.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.overTime != 0L) {
            output.writeInt64(1, this.overTime);
        }
        if (!this.icon.equals("")) {
            output.writeString(2, this.icon);
        }
        super.writeTo(output);
    }

    /**
     * overTime 60 and icon "i" give 2 + 3 = 5.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.overTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.overTime);
        }
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
        }
        return size;
    }

    /**
     * Reads the two known tags.
     */
    @Override
    public Common.RoomGiftLotteryMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // 8 = (1 << 3) | 0, overTime.
                case 8: {
                    this.overTime = input.readInt64();
                    break;
                }
                // 18 = (2 << 3) | 2, icon.
                case 18: {
                    this.icon = input.readString();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parse.
     */
    public static Common.RoomGiftLotteryMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.RoomGiftLotteryMsg(), data);
    }

    /**
     * Stream parse.
     */
    public static Common.RoomGiftLotteryMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.RoomGiftLotteryMsg().mergeFrom(input);
    }
}

/**
 * Wraps an optional CommunityBase (field 1).
 */
public static final class SearchCommunityData extends MessageNano {
    public static volatile Common.SearchCommunityData[] _emptyArray;
    public Common.CommunityBase baseInfo;

    /**
     * Lazily shared empty SearchCommunityData[].
     */
    public static Common.SearchCommunityData[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.SearchCommunityData[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Starts with baseInfo null.
     */
    public SearchCommunityData() {
        clear();
    }

    /**
     * Detaches any CommunityBase and invalidates the size.
     */
    public Common.SearchCommunityData clear() {
        this.baseInfo = null;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes baseInfo if present, even when all its fields are defaults.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.baseInfo != null) {
            output.writeMessage(1, this.baseInfo);
        }
        super.writeTo(output);
    }

    /**
     * An empty CommunityBase adds 1 + 1 + 0 = 2 bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.baseInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.baseInfo);
        }
        return size;
    }

    /**
     * Reads field 1 and merges it into any existing CommunityBase.
     */
    @Override
    public Common.SearchCommunityData mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // 10 = (1 << 3) | 2. CommunityBase is created on first sight.
                case 10: {
                    if (this.baseInfo == null) {
                        this.baseInfo = new Common.CommunityBase();
                    }
                    input.readMessage(this.baseInfo);
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parse.
     */
    public static Common.SearchCommunityData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.SearchCommunityData(), data);
    }

    /**
     * Stream parse.
     */
    public static Common.SearchCommunityData parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.SearchCommunityData().mergeFrom(input);
    }
}

/**
 * Message without fields; all incoming content is skipped.
 */
public static final class SimpleChatRoom extends MessageNano {
    public static volatile Common.SimpleChatRoom[] _emptyArray;

    /**
     * Shared empty SimpleChatRoom[], lazily built.
     */
    public static Common.SimpleChatRoom[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.SimpleChatRoom[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Only the cached size is reset.
     */
    public SimpleChatRoom() {
        clear();
    }

    /**
     * Marks the size stale.
     */
    public Common.SimpleChatRoom clear() {
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes only the base-class part.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    /**
     * Returns the base-class size.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    /**
     * Skips every field until the input ends.
     */
    @Override
    public Common.SimpleChatRoom mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
     * Byte-array parse; the content is discarded.
     */
    public static Common.SimpleChatRoom parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.SimpleChatRoom(), data);
    }

    /**
     * Stream parse; the content is discarded.
     */
    public static Common.SimpleChatRoom parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.SimpleChatRoom().mergeFrom(input);
    }
}

/**
 * Pair of strings: language (field 1) and describe (field 2).
 */
public static final class StampDescribe extends MessageNano {
    public static volatile Common.StampDescribe[] _emptyArray;
    public String language;
    public String describe;

    /**
     * Shared empty StampDescribe[], the default for StampInfo.describes.
     */
    public static Common.StampDescribe[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.StampDescribe[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Defaults both strings to "".
     */
    public StampDescribe() {
        clear();
    }

    /**
     * Resets both strings.
     */
    public Common.StampDescribe clear() {
        this.language = "";
        this.describe = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes language, then describe, when non-empty.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.language.equals("")) {
            output.writeString(1, this.language);
        }
        if (!this.describe.equals("")) {
            output.writeString(2, this.describe);
        }
        super.writeTo(output);
    }

    /**
     * language "en" and describe "x" give 4 + 3 = 7.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.language.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.language);
        }
        if (!this.describe.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.describe);
        }
        return size;
    }

    /**
     * Reads the two known tags.
     */
    @Override
    public Common.StampDescribe mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // 10 = (1 << 3) | 2, language.
                case 10: {
                    this.language = input.readString();
                    break;
                }
                // 18 = (2 << 3) | 2, describe.
                case 18: {
                    this.describe = input.readString();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parse.
     */
    public static Common.StampDescribe parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.StampDescribe(), data);
    }

    /**
     * Stream parse.
     */
    public static Common.StampDescribe parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.StampDescribe().mergeFrom(input);
    }
}

/**
 * Stamp entry with 13 fields, including a repeated StampDescribe list (field 7) and expireAt as
 * field 13.
 */
public static final class StampInfo extends MessageNano {
    public static volatile Common.StampInfo[] _emptyArray;
    public long expireAt;
    public long stampType;
    public String levelSmallIcon;
    public long stampLevel;
    public String image;
    public String levelIcon;
    public String icon;
    /**
     * Repeated StampDescribe, defaulting to the shared empty array.
     */
    public Common.StampDescribe[] describes;
    public long id;
    public String deepLink;
    public String name;
    public int status;
    public String dressingCenterIcon;

    /**
     * Lazily shared empty StampInfo[], used by Player.stampList.
     */
    public static Common.StampInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.StampInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Defaults all strings to "" and describes to an empty array.
     */
    public StampInfo() {
        clear();
    }

    /**
     * Resets all 13 fields. expireAt is reset last, but it does not depend on the others.
     */
    public Common.StampInfo clear() {
        this.stampType = 0;
        this.levelSmallIcon = "";
        this.stampLevel = 0;
        this.image = "";
        this.levelIcon = "";
        this.icon = "";
        this.describes = Common.StampDescribe.emptyArray();
        this.id = 0;
        this.deepLink = "";
        this.name = "";
        this.status = 0;
        this.dressingCenterIcon = "";
        this.expireAt = 0L;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields 1 to 13 in ascending order, skipping defaults.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.stampType != 0L) {
            output.writeInt64(1, this.stampType);
        }
        if (!this.levelSmallIcon.equals("")) {
            output.writeString(2, this.levelSmallIcon);
        }
        if (this.stampLevel != 0L) {
            output.writeInt64(3, this.stampLevel);
        }
        if (!this.image.equals("")) {
            output.writeString(4, this.image);
        }
        if (!this.levelIcon.equals("")) {
            output.writeString(5, this.levelIcon);
        }
        if (!this.icon.equals("")) {
            output.writeString(6, this.icon);
        }
        // Each non-null describe entry becomes its own field-7 message.
        if (this.describes != null && this.describes.length > 0) {
            for (int i = 0; i < this.describes.length; i++) {
                Common.StampDescribe element = this.describes[i];
                if (element != null) {
                    output.writeMessage(7, element);
                }
            }
        }
        if (this.id != 0L) {
            output.writeInt64(8, this.id);
        }
        if (!this.deepLink.equals("")) {
            output.writeString(9, this.deepLink);
        }
        if (!this.name.equals("")) {
            output.writeString(10, this.name);
        }
        if (this.status != 0) {
            output.writeInt32(11, this.status);
        }
        if (!this.dressingCenterIcon.equals("")) {
            output.writeString(12, this.dressingCenterIcon);
        }
        // expireAt as field 13, tag 104.
        if (this.expireAt != 0L) {
            output.writeInt64(13, this.expireAt);
        }
        super.writeTo(output);
    }

    /**
     * Counts expireAt first and the rest after; the total matches writeTo because addition does
     * not depend on order.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.expireAt != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(13, this.expireAt);
        }
        if (this.stampType != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.stampType);
        }
        if (!this.levelSmallIcon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.levelSmallIcon);
        }
        if (this.stampLevel != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.stampLevel);
        }
        if (!this.image.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.image);
        }
        if (!this.levelIcon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.levelIcon);
        }
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.icon);
        }
        // One StampDescribe with language "en" adds 1 + 1 + 4 = 6.
        if (this.describes != null && this.describes.length > 0) {
            for (int i = 0; i < this.describes.length; i++) {
                Common.StampDescribe element = this.describes[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(7, element);
                }
            }
        }
        if (this.id != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(8, this.id);
        }
        if (!this.deepLink.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.deepLink);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.name);
        }
        if (this.status != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(11, this.status);
        }
        if (!this.dressingCenterIcon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(12, this.dressingCenterIcon);
        }
        return size;
    }

    /**
     * Reads all known tags; describes are appended to existing entries.
     */
    @Override
    public Common.StampInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 104 = (13 << 3) | 0, expireAt.
                case 104: {
                    this.expireAt = input.readInt64();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // 8 = (1 << 3) | 0, stampType.
                case 8: {
                    this.stampType = input.readInt64();
                    break;
                }
                case 18: {
                    this.levelSmallIcon = input.readString();
                    break;
                }
                case 24: {
                    this.stampLevel = input.readInt64();
                    break;
                }
                case 34: {
                    this.image = input.readString();
                    break;
                }
                case 42: {
                    this.levelIcon = input.readString();
                    break;
                }
                case 50: {
                    this.icon = input.readString();
                    break;
                }
                // 58 = (7 << 3) | 2, describes entries.
                case 58: {
                    // Counts the run of tag-58 entries and rewinds.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                    int i = this.describes == null ? 0 : this.describes.length;
                    Common.StampDescribe[] newArray = new Common.StampDescribe[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.describes, 0, newArray, 0, i);
                    }
                    // Consumes the tag 58 that follows each entry except the last.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.StampDescribe();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last entry leaves the next tag for the main loop.
                    newArray[i] = new Common.StampDescribe();
                    input.readMessage(newArray[i]);
                    this.describes = newArray;
                    break;
                }
                case 64: {
                    this.id = input.readInt64();
                    break;
                }
                case 74: {
                    this.deepLink = input.readString();
                    break;
                }
                case 82: {
                    this.name = input.readString();
                    break;
                }
                case 88: {
                    this.status = input.readInt32();
                    break;
                }
                // 98 = (12 << 3) | 2, dressingCenterIcon.
                case 98: {
                    this.dressingCenterIcon = input.readString();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parse.
     */
    public static Common.StampInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.StampInfo(), data);
    }

    /**
     * Stream parse.
     */
    public static Common.StampInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.StampInfo().mergeFrom(input);
    }
}

/**
 * Holds one int32 subscriptionType (field 1).
 */
public static final class SubscriptionStatus extends MessageNano {
    public static volatile Common.SubscriptionStatus[] _emptyArray;
    public int subscriptionType;

    /**
     * Shared empty SubscriptionStatus[], lazily created.
     */
    public static Common.SubscriptionStatus[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.SubscriptionStatus[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Starts with subscriptionType at 0.
     */
    public SubscriptionStatus() {
        clear();
    }

    /**
     * Resets the field.
     */
    public Common.SubscriptionStatus clear() {
        this.subscriptionType = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes subscriptionType only when non-zero.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.subscriptionType != 0) {
            output.writeInt32(1, this.subscriptionType);
        }
        super.writeTo(output);
    }

    /**
     * A value of 3 costs 2 bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.subscriptionType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.subscriptionType);
        }
        return size;
    }

    /**
     * Reads field 1; skips others.
     */
    @Override
    public Common.SubscriptionStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // 8 = (1 << 3) | 0.
                case 8: {
                    this.subscriptionType = input.readInt32();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parse.
     */
    public static Common.SubscriptionStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.SubscriptionStatus(), data);
    }

    /**
     * Stream parse.
     */
    public static Common.SubscriptionStatus parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.SubscriptionStatus().mergeFrom(input);
    }
}

/**
 * Server address with ip, three ports and netType, plus a repeated addrs list of the same type, so
 * addresses can nest.
 */
public static final class SvrAddr extends MessageNano {
    public static volatile Common.SvrAddr[] _emptyArray;
    public String ip;
    public int port;
    public int udpPort;
    public int cmdPort;
    public int netType;
    /**
     * Nested addresses of the same type, defaulting to this class's own shared empty array.
     */
    public Common.SvrAddr[] addrs;

    /**
     * Shared empty SvrAddr[], used both by callers and by clear() for addrs.
     */
    public static Common.SvrAddr[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.SvrAddr[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * clear() makes ip "" and addrs empty.
     */
    public SvrAddr() {
        clear();
    }

    /**
     * Resets all six fields; addrs points back at the shared empty array.
     */
    public Common.SvrAddr clear() {
        this.ip = "";
        this.port = 0;
        this.udpPort = 0;
        this.cmdPort = 0;
        this.netType = 0;
        this.addrs = Common.SvrAddr.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields 1 to 6 in order. Nested addrs are written recursively.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.ip.equals("")) {
            output.writeString(1, this.ip);
        }
        if (this.port != 0) {
            output.writeInt32(2, this.port);
        }
        if (this.udpPort != 0) {
            output.writeInt32(3, this.udpPort);
        }
        if (this.cmdPort != 0) {
            output.writeInt32(4, this.cmdPort);
        }
        if (this.netType != 0) {
            output.writeInt32(5, this.netType);
        }
        // Null or empty addrs write nothing; null slots are skipped.
        if (this.addrs != null && this.addrs.length > 0) {
            for (int i = 0; i < this.addrs.length; i++) {
                Common.SvrAddr element = this.addrs[i];
                if (element != null) {
                    output.writeMessage(6, element);
                }
            }
        }
        super.writeTo(output);
    }

    /**
     * Mirrors writeTo. A nested address with port 80 adds 1 + 1 + (1 + 1) = 4.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.ip.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.ip);
        }
        if (this.port != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.port);
        }
        if (this.udpPort != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.udpPort);
        }
        if (this.cmdPort != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.cmdPort);
        }
        if (this.netType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.netType);
        }
        if (this.addrs != null && this.addrs.length > 0) {
            for (int i = 0; i < this.addrs.length; i++) {
                Common.SvrAddr element = this.addrs[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                }
            }
        }
        return size;
    }

    /**
     * Reads the known tags; addrs entries are appended and parsed recursively.
     */
    @Override
    public Common.SvrAddr mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // 10 = (1 << 3) | 2, ip.
                case 10: {
                    this.ip = input.readString();
                    break;
                }
                // 16 = (2 << 3) | 0, port.
                case 16: {
                    this.port = input.readInt32();
                    break;
                }
                case 24: {
                    this.udpPort = input.readInt32();
                    break;
                }
                case 32: {
                    this.cmdPort = input.readInt32();
                    break;
                }
                case 40: {
                    this.netType = input.readInt32();
                    break;
                }
                // 50 = (6 << 3) | 2, nested addrs.
                case 50: {
                    // Counts consecutive tag-50 entries and rewinds.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    int i = this.addrs == null ? 0 : this.addrs.length;
                    Common.SvrAddr[] newArray = new Common.SvrAddr[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.addrs, 0, newArray, 0, i);
                    }
                    // Consumes the tag 50 after each entry except the last.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.SvrAddr();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last nested address leaves the next tag for the loop.
                    newArray[i] = new Common.SvrAddr();
                    input.readMessage(newArray[i]);
                    this.addrs = newArray;
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parse, nested addresses included.
     */
    public static Common.SvrAddr parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.SvrAddr(), data);
    }

    /**
     * Stream parse, nested addresses included.
     */
    public static Common.SvrAddr parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.SvrAddr().mergeFrom(input);
    }
}

/**
 * Tag entry: an int64 field named tag (field 1), plus name and icon strings.
 */
public static final class TagInfo extends MessageNano {
    public static volatile Common.TagInfo[] _emptyArray;
    /**
     * Same name as the local tag variable in mergeFrom; the field is written there as this.tag.
     */
    public long tag;
    public String name;
    public String icon;

    /**
     * Lazily shared empty TagInfo[].
     */
    public static Common.TagInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.TagInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Defaults via clear().
     */
    public TagInfo() {
        clear();
    }

    /**
     * Resets the three fields.
     */
    public Common.TagInfo clear() {
        this.tag = 0;
        this.name = "";
        this.icon = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes the field tag, then name and icon, when non-default.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.tag != 0L) {
            output.writeInt64(1, this.tag);
        }
        if (!this.name.equals("")) {
            output.writeString(2, this.name);
        }
        if (!this.icon.equals("")) {
            output.writeString(3, this.icon);
        }
        super.writeTo(output);
    }

    /**
     * tag 2 and name "ab" give 2 + 4 = 6.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.tag != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.tag);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
        }
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.icon);
        }
        return size;
    }

    /**
     * The local tag holds the wire tag and shadows the field of the same name.
     */
    @Override
    public Common.TagInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // 8 = (1 << 3) | 0. The value goes into the field this.tag.
                case 8: {
                    this.tag = input.readInt64();
                    break;
                }
                // 18 = (2 << 3) | 2, name.
                case 18: {
                    this.name = input.readString();
                    break;
                }
                // 26 = (3 << 3) | 2, icon.
                case 26: {
                    this.icon = input.readString();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parse.
     */
    public static Common.TagInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.TagInfo(), data);
    }

    /**
     * Stream parse.
     */
    public static Common.TagInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.TagInfo().mergeFrom(input);
    }
}

/**
 * Country payment entry: name and code strings plus a repeated ThirdPaymentWay list (field 3).
 */
public static final class ThirdPaymentCountryWay extends MessageNano {
    public static volatile Common.ThirdPaymentCountryWay[] _emptyArray;
    public String paymentCountryName;
    public String paymentCountryCode;
    /**
     * Repeated payment ways, defaulting to the shared empty array.
     */
    public Common.ThirdPaymentWay[] paymentWayList;

    /**
     * Shared empty ThirdPaymentCountryWay[], the default for
     * ThirdPaymentPlatformList.countryWayList.
     */
    public static Common.ThirdPaymentCountryWay[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.ThirdPaymentCountryWay[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Defaults both strings to "" and the list to an empty array.
     */
    public ThirdPaymentCountryWay() {
        clear();
    }

    /**
     * Resets all three fields.
     */
    public Common.ThirdPaymentCountryWay clear() {
        this.paymentCountryName = "";
        this.paymentCountryCode = "";
        this.paymentWayList = Common.ThirdPaymentWay.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes the two strings, then one field-3 entry per non-null way.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.paymentCountryName.equals("")) {
            output.writeString(1, this.paymentCountryName);
        }
        if (!this.paymentCountryCode.equals("")) {
            output.writeString(2, this.paymentCountryCode);
        }
        if (this.paymentWayList != null && this.paymentWayList.length > 0) {
            for (int i = 0; i < this.paymentWayList.length; i++) {
                Common.ThirdPaymentWay element = this.paymentWayList[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        super.writeTo(output);
    }

    /**
     * Each way adds its tag, length and body. An empty way adds 2.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.paymentCountryName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.paymentCountryName);
        }
        if (!this.paymentCountryCode.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.paymentCountryCode);
        }
        if (this.paymentWayList != null && this.paymentWayList.length > 0) {
            for (int i = 0; i < this.paymentWayList.length; i++) {
                Common.ThirdPaymentWay element = this.paymentWayList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        return size;
    }

    /**
     * Reads the known tags; paymentWayList entries are appended.
     */
    @Override
    public Common.ThirdPaymentCountryWay mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // 10 = (1 << 3) | 2, paymentCountryName.
                case 10: {
                    this.paymentCountryName = input.readString();
                    break;
                }
                case 18: {
                    this.paymentCountryCode = input.readString();
                    break;
                }
                // 26 = (3 << 3) | 2, payment way entries.
                case 26: {
                    // Counts consecutive tag-26 entries and rewinds.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.paymentWayList == null ? 0 : this.paymentWayList.length;
                    Common.ThirdPaymentWay[] newArray = new Common.ThirdPaymentWay[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.paymentWayList, 0, newArray, 0, i);
                    }
                    // Consumes the tag 26 after each entry except the last.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.ThirdPaymentWay();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The final way leaves the next tag for the loop.
                    newArray[i] = new Common.ThirdPaymentWay();
                    input.readMessage(newArray[i]);
                    this.paymentWayList = newArray;
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parse.
     */
    public static Common.ThirdPaymentCountryWay parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.ThirdPaymentCountryWay(), data);
    }

    /**
     * Stream parse.
     */
    public static Common.ThirdPaymentCountryWay parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.ThirdPaymentCountryWay().mergeFrom(input);
    }
}

/**
 * Two repeated lists: country payment entries (field 1) and coupons (field 2).
 */
public static final class ThirdPaymentPlatformList extends MessageNano {
    public static volatile Common.ThirdPaymentPlatformList[] _emptyArray;
    public Common.ThirdPaymentCountryWay[] countryWayList;
    public Common.CouponInfo[] couponList;

    /**
     * Lazily shared empty ThirdPaymentPlatformList[].
     */
    public static Common.ThirdPaymentPlatformList[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.ThirdPaymentPlatformList[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Starts with both lists empty.
     */
    public ThirdPaymentPlatformList() {
        clear();
    }

    /**
     * Points both lists back at their element types' shared empty arrays.
     */
    public Common.ThirdPaymentPlatformList clear() {
        this.countryWayList = Common.ThirdPaymentCountryWay.emptyArray();
        this.couponList = Common.CouponInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes all country entries first, then all coupons; null slots are skipped.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.countryWayList != null && this.countryWayList.length > 0) {
            for (int i = 0; i < this.countryWayList.length; i++) {
                Common.ThirdPaymentCountryWay element = this.countryWayList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.couponList != null && this.couponList.length > 0) {
            for (int i = 0; i < this.couponList.length; i++) {
                Common.CouponInfo element = this.couponList[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    /**
     * Sums both lists. A coupon with couponId 1 adds 1 + 1 + 2 = 4.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.countryWayList != null && this.countryWayList.length > 0) {
            for (int i = 0; i < this.countryWayList.length; i++) {
                Common.ThirdPaymentCountryWay element = this.countryWayList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.couponList != null && this.couponList.length > 0) {
            for (int i = 0; i < this.couponList.length; i++) {
                Common.CouponInfo element = this.couponList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    /**
     * Reads tags 10 and 18, appending to the matching list each time.
     */
    @Override
    public Common.ThirdPaymentPlatformList mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // 10 = (1 << 3) | 2, country entries.
                case 10: {
                    // Counts the run of tag-10 entries and rewinds.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.countryWayList == null ? 0 : this.countryWayList.length;
                    Common.ThirdPaymentCountryWay[] newArray = new Common.ThirdPaymentCountryWay[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.countryWayList, 0, newArray, 0, i);
                    }
                    // Consumes the tag 10 after each entry except the last.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.ThirdPaymentCountryWay();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last country entry leaves the next tag unread.
                    newArray[i] = new Common.ThirdPaymentCountryWay();
                    input.readMessage(newArray[i]);
                    this.countryWayList = newArray;
                    break;
                }
                // 18 = (2 << 3) | 2, coupon entries.
                case 18: {
                    // Counts consecutive tag-18 entries and rewinds.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.couponList == null ? 0 : this.couponList.length;
                    Common.CouponInfo[] newArray = new Common.CouponInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.couponList, 0, newArray, 0, i);
                    }
                    // Consumes the tag 18 between coupons.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.CouponInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The final coupon leaves the next tag for the loop.
                    newArray[i] = new Common.CouponInfo();
                    input.readMessage(newArray[i]);
                    this.couponList = newArray;
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parse.
     */
    public static Common.ThirdPaymentPlatformList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.ThirdPaymentPlatformList(), data);
    }

    /**
     * Stream parse.
     */
    public static Common.ThirdPaymentPlatformList parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.ThirdPaymentPlatformList().mergeFrom(input);
    }
}

/**
 * Payment method with ints, strings, an int64 extraCoin, a repeated CouponInfo list (field 10) and
 * a boolean (field 12).
 */
public static final class ThirdPaymentWay extends MessageNano {
    public static volatile Common.ThirdPaymentWay[] _emptyArray;
    public int paymentPlatform;
    public String paymentCountryCode;
    public int paymentType;
    public String currency;
    public int thirdPaymentWayId;
    public int paymentSource;
    public String paymentName;
    public String paymentIcon;
    public long extraCoin;
    /**
     * Repeated coupons, defaulting to CouponInfo's shared empty array.
     */
    public Common.CouponInfo[] couponList;
    public String amount;
    public boolean thirdGooglePay;

    /**
     * Lazily shared empty ThirdPaymentWay[].
     */
    public static Common.ThirdPaymentWay[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.ThirdPaymentWay[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Defaults every string to "" and couponList to an empty array.
     */
    public ThirdPaymentWay() {
        clear();
    }

    /**
     * Resets all 12 fields.
     */
    public Common.ThirdPaymentWay clear() {
        this.paymentPlatform = 0;
        this.paymentCountryCode = "";
        this.paymentType = 0;
        this.currency = "";
        this.thirdPaymentWayId = 0;
        this.paymentSource = 0;
        this.paymentName = "";
        this.paymentIcon = "";
        this.extraCoin = 0;
        this.couponList = Common.CouponInfo.emptyArray();
        this.amount = "";
        this.thirdGooglePay = false;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields 1 to 12 in order, skipping defaults.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.paymentPlatform != 0) {
            output.writeInt32(1, this.paymentPlatform);
        }
        if (!this.paymentCountryCode.equals("")) {
            output.writeString(2, this.paymentCountryCode);
        }
        if (this.paymentType != 0) {
            output.writeInt32(3, this.paymentType);
        }
        if (!this.currency.equals("")) {
            output.writeString(4, this.currency);
        }
        if (this.thirdPaymentWayId != 0) {
            output.writeInt32(5, this.thirdPaymentWayId);
        }
        if (this.paymentSource != 0) {
            output.writeInt32(6, this.paymentSource);
        }
        if (!this.paymentName.equals("")) {
            output.writeString(7, this.paymentName);
        }
        if (!this.paymentIcon.equals("")) {
            output.writeString(8, this.paymentIcon);
        }
        if (this.extraCoin != 0L) {
            output.writeInt64(9, this.extraCoin);
        }
        // Each non-null coupon becomes a field-10 entry.
        if (this.couponList != null && this.couponList.length > 0) {
            for (int i = 0; i < this.couponList.length; i++) {
                Common.CouponInfo element = this.couponList[i];
                if (element != null) {
                    output.writeMessage(10, element);
                }
            }
        }
        if (!this.amount.equals("")) {
            output.writeString(11, this.amount);
        }
        // The boolean is written only when true.
        if (this.thirdGooglePay) {
            output.writeBool(12, this.thirdGooglePay);
        }
        super.writeTo(output);
    }

    /**
     * Mirrors writeTo. extraCoin 500 adds 1 + 2 = 3.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.paymentPlatform != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.paymentPlatform);
        }
        if (!this.paymentCountryCode.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.paymentCountryCode);
        }
        if (this.paymentType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.paymentType);
        }
        if (!this.currency.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.currency);
        }
        if (this.thirdPaymentWayId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.thirdPaymentWayId);
        }
        if (this.paymentSource != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.paymentSource);
        }
        if (!this.paymentName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.paymentName);
        }
        if (!this.paymentIcon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.paymentIcon);
        }
        if (this.extraCoin != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(9, this.extraCoin);
        }
        if (this.couponList != null && this.couponList.length > 0) {
            for (int i = 0; i < this.couponList.length; i++) {
                Common.CouponInfo element = this.couponList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(10, element);
                }
            }
        }
        if (!this.amount.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.amount);
        }
        if (this.thirdGooglePay) {
            size += CodedOutputByteBufferNano.computeBoolSize(12, this.thirdGooglePay);
        }
        return size;
    }

    /**
     * Reads the known tags; coupons are appended.
     */
    @Override
    public Common.ThirdPaymentWay mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // 8 = (1 << 3) | 0, paymentPlatform.
                case 8: {
                    this.paymentPlatform = input.readInt32();
                    break;
                }
                case 18: {
                    this.paymentCountryCode = input.readString();
                    break;
                }
                case 24: {
                    this.paymentType = input.readInt32();
                    break;
                }
                case 34: {
                    this.currency = input.readString();
                    break;
                }
                case 40: {
                    this.thirdPaymentWayId = input.readInt32();
                    break;
                }
                case 48: {
                    this.paymentSource = input.readInt32();
                    break;
                }
                case 58: {
                    this.paymentName = input.readString();
                    break;
                }
                case 66: {
                    this.paymentIcon = input.readString();
                    break;
                }
                // 72 = (9 << 3) | 0, extraCoin.
                case 72: {
                    this.extraCoin = input.readInt64();
                    break;
                }
                // 82 = (10 << 3) | 2, coupon entries.
                case 82: {
                    // Counts consecutive tag-82 entries and rewinds.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
                    int i = this.couponList == null ? 0 : this.couponList.length;
                    Common.CouponInfo[] newArray = new Common.CouponInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.couponList, 0, newArray, 0, i);
                    }
                    // Consumes the tag 82 between coupons.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.CouponInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last coupon leaves the next tag for the loop.
                    newArray[i] = new Common.CouponInfo();
                    input.readMessage(newArray[i]);
                    this.couponList = newArray;
                    break;
                }
                case 90: {
                    this.amount = input.readString();
                    break;
                }
                // 96 = (12 << 3) | 0, the boolean.
                case 96: {
                    this.thirdGooglePay = input.readBool();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parse.
     */
    public static Common.ThirdPaymentWay parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.ThirdPaymentWay(), data);
    }

    /**
     * Stream parse.
     */
    public static Common.ThirdPaymentWay parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.ThirdPaymentWay().mergeFrom(input);
    }
}

/**
 * Topic header with scalar fields 1 to 10, a repeated string gameTag (field 6), a backGround
 * string (field 20) and repeated TopicHomepageTabSet entries (field 21).
 */
public static final class TopicDetailModule extends MessageNano {
    public static volatile Common.TopicDetailModule[] _emptyArray;
    public String backGround;
    public Common.TopicHomepageTabSet[] tabSets;
    public String topicName;
    public int ugcTopicId;
    public boolean isSubscribe;
    public int kind;
    public String icon;
    /**
     * Repeated strings, defaulting to the runtime's shared empty String array.
     */
    public String[] gameTag;
    public String actDesc;
    public String deepLink;
    public long commentNum;
    public long discussNumber;

    /**
     * Lazily shared empty TopicDetailModule[].
     */
    public static Common.TopicDetailModule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.TopicDetailModule[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Defaults via clear(), including both empty arrays.
     */
    public TopicDetailModule() {
        clear();
    }

    /**
     * Resets all 12 fields; both arrays go back to shared empty arrays.
     */
    public Common.TopicDetailModule clear() {
        this.topicName = "";
        this.ugcTopicId = 0;
        this.isSubscribe = false;
        this.kind = 0;
        this.icon = "";
        this.gameTag = WireFormatNano.EMPTY_STRING_ARRAY;
        this.actDesc = "";
        this.deepLink = "";
        this.commentNum = 0;
        this.discussNumber = 0;
        this.backGround = "";
        this.tabSets = Common.TopicHomepageTabSet.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields 1 to 10, then 20 and 21, skipping defaults.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.topicName.equals("")) {
            output.writeString(1, this.topicName);
        }
        if (this.ugcTopicId != 0) {
            output.writeInt32(2, this.ugcTopicId);
        }
        if (this.isSubscribe) {
            output.writeBool(3, this.isSubscribe);
        }
        if (this.kind != 0) {
            output.writeInt32(4, this.kind);
        }
        if (!this.icon.equals("")) {
            output.writeString(5, this.icon);
        }
        // Null or empty gameTag writes nothing; each non-null string is its own field-6 entry.
        if (this.gameTag != null && this.gameTag.length > 0) {
            for (int i = 0; i < this.gameTag.length; i++) {
                String element = this.gameTag[i];
                if (element != null) {
                    output.writeString(6, element);
                }
            }
        }
        if (!this.actDesc.equals("")) {
            output.writeString(7, this.actDesc);
        }
        if (!this.deepLink.equals("")) {
            output.writeString(8, this.deepLink);
        }
        if (this.commentNum != 0L) {
            output.writeInt64(9, this.commentNum);
        }
        if (this.discussNumber != 0L) {
            output.writeInt64(10, this.discussNumber);
        }
        // Field 20 has the two-byte tag 162.
        if (!this.backGround.equals("")) {
            output.writeString(20, this.backGround);
        }
        // Each non-null tab set becomes a field-21 entry with the two-byte tag 170.
        if (this.tabSets != null && this.tabSets.length > 0) {
            for (int i = 0; i < this.tabSets.length; i++) {
                Common.TopicHomepageTabSet element = this.tabSets[i];
                if (element != null) {
                    output.writeMessage(21, element);
                }
            }
        }
        super.writeTo(output);
    }

    /**
     * Mirrors writeTo, adding the repeated strings' tag bytes after their lengths.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.topicName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.topicName);
        }
        if (this.ugcTopicId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.ugcTopicId);
        }
        if (this.isSubscribe) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.isSubscribe);
        }
        if (this.kind != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.kind);
        }
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.icon);
        }
        if (this.gameTag != null && this.gameTag.length > 0) {
            // Counts the non-null gameTag strings so that one tag byte each can be added.
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.gameTag.length; i++) {
                String element = this.gameTag[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            // Field 6's tag, 50, fits in one byte. ["rpg"] gives (1 + 3) + 1 = 5.
            size += 1 * dataCount;
        }
        if (!this.actDesc.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.actDesc);
        }
        if (!this.deepLink.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.deepLink);
        }
        if (this.commentNum != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(9, this.commentNum);
        }
        if (this.discussNumber != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(10, this.discussNumber);
        }
        if (!this.backGround.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(20, this.backGround);
        }
        // A tab set with name "a" adds 2 + 1 + 3 = 6.
        if (this.tabSets != null && this.tabSets.length > 0) {
            for (int i = 0; i < this.tabSets.length; i++) {
                Common.TopicHomepageTabSet element = this.tabSets[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(21, element);
                }
            }
        }
        return size;
    }

    /**
     * Reads all known tags in any order; both repeated fields are appended to.
     */
    @Override
    public Common.TopicDetailModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // 162 = (20 << 3) | 2, backGround.
                case 162: {
                    this.backGround = input.readString();
                    break;
                }
                // 170 = (21 << 3) | 2, tab set entries.
                case 170: {
                    // Counts consecutive tag-170 entries and rewinds.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 170);
                    int i = this.tabSets == null ? 0 : this.tabSets.length;
                    Common.TopicHomepageTabSet[] newArray = new Common.TopicHomepageTabSet[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.tabSets, 0, newArray, 0, i);
                    }
                    // Consumes the tag 170 between tab sets.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.TopicHomepageTabSet();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The final tab set leaves the next tag for the loop.
                    newArray[i] = new Common.TopicHomepageTabSet();
                    input.readMessage(newArray[i]);
                    this.tabSets = newArray;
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
                // 10 = (1 << 3) | 2, topicName.
                case 10: {
                    this.topicName = input.readString();
                    break;
                }
                case 16: {
                    this.ugcTopicId = input.readInt32();
                    break;
                }
                case 24: {
                    this.isSubscribe = input.readBool();
                    break;
                }
                case 32: {
                    this.kind = input.readInt32();
                    break;
                }
                case 42: {
                    this.icon = input.readString();
                    break;
                }
                // 50 = (6 << 3) | 2, gameTag strings.
                case 50: {
                    // Counts consecutive tag-50 strings and rewinds.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    int i = this.gameTag == null ? 0 : this.gameTag.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.gameTag, 0, newArray, 0, i);
                    }
                    // Reads each string except the last and consumes the tag after it.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    // The final string leaves the next tag unread.
                    newArray[i] = input.readString();
                    this.gameTag = newArray;
                    break;
                }
                case 58: {
                    this.actDesc = input.readString();
                    break;
                }
                case 66: {
                    this.deepLink = input.readString();
                    break;
                }
                case 72: {
                    this.commentNum = input.readInt64();
                    break;
                }
                // 80 = (10 << 3) | 0, discussNumber.
                case 80: {
                    this.discussNumber = input.readInt64();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parse.
     */
    public static Common.TopicDetailModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.TopicDetailModule(), data);
    }

    /**
     * Stream parse.
     */
    public static Common.TopicDetailModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.TopicDetailModule().mergeFrom(input);
    }
}

/**
 * Tab entry: name string (1), isSelected flag (2) and int32 tabType (3).
 */
public static final class TopicHomepageTabSet extends MessageNano {
    public static volatile Common.TopicHomepageTabSet[] _emptyArray;
    public String name;
    public boolean isSelected;
    public int tabType;

    /**
     * Shared empty TopicHomepageTabSet[], the tabSets default.
     */
    public static Common.TopicHomepageTabSet[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.TopicHomepageTabSet[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Defaults via clear().
     */
    public TopicHomepageTabSet() {
        clear();
    }

    /**
     * Resets the three fields.
     */
    public Common.TopicHomepageTabSet clear() {
        this.name = "";
        this.isSelected = false;
        this.tabType = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes the three fields in order when non-default.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.name.equals("")) {
            output.writeString(1, this.name);
        }
        if (this.isSelected) {
            output.writeBool(2, this.isSelected);
        }
        if (this.tabType != 0) {
            output.writeInt32(3, this.tabType);
        }
        super.writeTo(output);
    }

    /**
     * name "hot" plus isSelected true gives 5 + 2 = 7.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
        }
        if (this.isSelected) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.isSelected);
        }
        if (this.tabType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.tabType);
        }
        return size;
    }

    /**
     * Known cases come before tag 0 and default; the order does not affect dispatch.
     */
    @Override
    public Common.TopicHomepageTabSet mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // 10 = (1 << 3) | 2, name.
                case 10: {
                    this.name = input.readString();
                    break;
                }
                // 16 = (2 << 3) | 0, isSelected.
                case 16: {
                    this.isSelected = input.readBool();
                    break;
                }
                // 24 = (3 << 3) | 0, tabType.
                case 24: {
                    this.tabType = input.readInt32();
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

    /**
     * Byte-array parse.
     */
    public static Common.TopicHomepageTabSet parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.TopicHomepageTabSet(), data);
    }

    /**
     * Stream parse.
     */
    public static Common.TopicHomepageTabSet parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.TopicHomepageTabSet().mergeFrom(input);
    }
}

/**
 * Bag item: three int32 values (fields 1 to 3, one named let) and an int64 itemId (field 4).
 */
public static final class UserBagItem extends MessageNano {
    public static volatile Common.UserBagItem[] _emptyArray;
    public int itemType;
    public int amount;
    public int let;
    public long itemId;

    /**
     * Lazily shared empty UserBagItem[].
     */
    public static Common.UserBagItem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.UserBagItem[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Zeroes all four fields.
     */
    public UserBagItem() {
        clear();
    }

    /**
     * Resets the four fields.
     */
    public Common.UserBagItem clear() {
        this.itemType = 0;
        this.amount = 0;
        this.let = 0;
        this.itemId = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields 1 to 4 when non-zero.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.itemType != 0) {
            output.writeInt32(1, this.itemType);
        }
        if (this.amount != 0) {
            output.writeInt32(2, this.amount);
        }
        if (this.let != 0) {
            output.writeInt32(3, this.let);
        }
        if (this.itemId != 0L) {
            output.writeInt64(4, this.itemId);
        }
        super.writeTo(output);
    }

    /**
     * amount 10 adds 2 and itemId 100000 adds 1 + 3 = 4.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.itemType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.itemType);
        }
        if (this.amount != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.amount);
        }
        if (this.let != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.let);
        }
        if (this.itemId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.itemId);
        }
        return size;
    }

    /**
     * Reads the four known tags.
     */
    @Override
    public Common.UserBagItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // 8 = (1 << 3) | 0, itemType.
                case 8: {
                    this.itemType = input.readInt32();
                    break;
                }
                case 16: {
                    this.amount = input.readInt32();
                    break;
                }
                // 24 = (3 << 3) | 0, let.
                case 24: {
                    this.let = input.readInt32();
                    break;
                }
                // 32 = (4 << 3) | 0, itemId as int64.
                case 32: {
                    this.itemId = input.readInt64();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parse.
     */
    public static Common.UserBagItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.UserBagItem(), data);
    }

    /**
     * Stream parse.
     */
    public static Common.UserBagItem parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.UserBagItem().mergeFrom(input);
    }
}

/**
 * Makeup entry: two int32 values and two strings, fields 1 to 4.
 */
public static final class UserMakeup extends MessageNano {
    public static volatile Common.UserMakeup[] _emptyArray;
    public int makeupType;
    public int makeupId;
    public String image;
    public String effectPicture;

    /**
     * Shared empty UserMakeup[], the Player.userMakeups default.
     */
    public static Common.UserMakeup[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.UserMakeup[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Defaults via clear().
     */
    public UserMakeup() {
        clear();
    }

    /**
     * Resets the four fields.
     */
    public Common.UserMakeup clear() {
        this.makeupType = 0;
        this.makeupId = 0;
        this.image = "";
        this.effectPicture = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields 1 to 4 in order when non-default.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.makeupType != 0) {
            output.writeInt32(1, this.makeupType);
        }
        if (this.makeupId != 0) {
            output.writeInt32(2, this.makeupId);
        }
        if (!this.image.equals("")) {
            output.writeString(3, this.image);
        }
        if (!this.effectPicture.equals("")) {
            output.writeString(4, this.effectPicture);
        }
        super.writeTo(output);
    }

    /**
     * makeupId 3 and image "a" give 2 + 3 = 5.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.makeupType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.makeupType);
        }
        if (this.makeupId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.makeupId);
        }
        if (!this.image.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.image);
        }
        if (!this.effectPicture.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.effectPicture);
        }
        return size;
    }

    /**
     * Reads the four known tags.
     */
    @Override
    public Common.UserMakeup mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // 8 = (1 << 3) | 0, makeupType.
                case 8: {
                    this.makeupType = input.readInt32();
                    break;
                }
                case 16: {
                    this.makeupId = input.readInt32();
                    break;
                }
                // 26 = (3 << 3) | 2, image.
                case 26: {
                    this.image = input.readString();
                    break;
                }
                // 34 = (4 << 3) | 2, effectPicture.
                case 34: {
                    this.effectPicture = input.readString();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parse.
     */
    public static Common.UserMakeup parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.UserMakeup(), data);
    }

    /**
     * Stream parse.
     */
    public static Common.UserMakeup parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.UserMakeup().mergeFrom(input);
    }
}

/**
 * Verification entry holding a repeated list of per-language names (field 1).
 */
public static final class UserVerify extends MessageNano {
    public static volatile Common.UserVerify[] _emptyArray;
    /**
     * Repeated nested entries, defaulting to the nested class's shared empty array.
     */
    public Common.UserVerify.VerifyLanguageInfo[] verifyLanguageInfoList;

    /**
     * Lazily shared empty UserVerify[], the default in Player and CommentAndReply.
     */
    public static Common.UserVerify[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.UserVerify[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Starts with an empty list.
     */
    public UserVerify() {
        clear();
    }

    /**
     * Points the list back at the shared empty array.
     */
    public Common.UserVerify clear() {
        this.verifyLanguageInfoList = Common.UserVerify.VerifyLanguageInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes one field-1 entry per non-null language entry.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.verifyLanguageInfoList != null && this.verifyLanguageInfoList.length > 0) {
            for (int i = 0; i < this.verifyLanguageInfoList.length; i++) {
                Common.UserVerify.VerifyLanguageInfo element = this.verifyLanguageInfoList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    /**
     * An entry with language "en" and name "ok" adds 1 + 1 + (4 + 4) = 10.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.verifyLanguageInfoList != null && this.verifyLanguageInfoList.length > 0) {
            for (int i = 0; i < this.verifyLanguageInfoList.length; i++) {
                Common.UserVerify.VerifyLanguageInfo element = this.verifyLanguageInfoList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    /**
     * Reads field-1 entries and appends them to any existing list.
     */
    @Override
    public Common.UserVerify mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // 10 = (1 << 3) | 2, language entries.
                case 10: {
                    // Counts consecutive tag-10 entries and rewinds.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.verifyLanguageInfoList == null ? 0 : this.verifyLanguageInfoList.length;
                    Common.UserVerify.VerifyLanguageInfo[] newArray = new Common.UserVerify.VerifyLanguageInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.verifyLanguageInfoList, 0, newArray, 0, i);
                    }
                    // Consumes the tag 10 between entries.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.UserVerify.VerifyLanguageInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last entry leaves the next tag unread.
                    newArray[i] = new Common.UserVerify.VerifyLanguageInfo();
                    input.readMessage(newArray[i]);
                    this.verifyLanguageInfoList = newArray;
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parse.
     */
    public static Common.UserVerify parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.UserVerify(), data);
    }

    /**
     * Stream parse.
     */
    public static Common.UserVerify parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.UserVerify().mergeFrom(input);
    }

    /**
     * Per-language pair: language (field 1) and name (field 2).
     */
    public static final class VerifyLanguageInfo extends MessageNano {
        public static volatile Common.UserVerify.VerifyLanguageInfo[] _emptyArray;
        public String language;
        public String name;

        /**
         * Shared empty VerifyLanguageInfo[], created once.
         */
        public static Common.UserVerify.VerifyLanguageInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Common.UserVerify.VerifyLanguageInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Defaults both strings to "".
         */
        public VerifyLanguageInfo() {
            clear();
        }

        /**
         * Resets both strings.
         */
        public Common.UserVerify.VerifyLanguageInfo clear() {
            this.language = "";
            this.name = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes language, then name, when non-empty.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.language.equals("")) {
                output.writeString(1, this.language);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            super.writeTo(output);
        }

        /**
         * language "fr" alone costs 1 + 1 + 2 = 4.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.language.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.language);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            return size;
        }

        /**
         * Known cases precede default; the order does not affect dispatch.
         */
        @Override
        public Common.UserVerify.VerifyLanguageInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 = (1 << 3) | 2, language.
                    case 10: {
                        this.language = input.readString();
                        break;
                    }
                    // 18 = (2 << 3) | 2, name.
                    case 18: {
                        this.name = input.readString();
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
         * Byte-array parse.
         */
        public static Common.UserVerify.VerifyLanguageInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Common.UserVerify.VerifyLanguageInfo(), data);
        }

        /**
         * Stream parse.
         */
        public static Common.UserVerify.VerifyLanguageInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Common.UserVerify.VerifyLanguageInfo().mergeFrom(input);
        }
    }
}

/**
 * Message without fields; all incoming content is skipped.
 */
public static final class Version extends MessageNano {
    public static volatile Common.Version[] _emptyArray;

    /**
     * Lazily shared empty Version[].
     */
    public static Common.Version[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.Version[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Only the cached size is reset.
     */
    public Version() {
        clear();
    }

    /**
     * Marks the size stale.
     */
    public Common.Version clear() {
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes only the base-class part.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    /**
     * Returns the base-class size.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    /**
     * Skips every field until the input ends.
     */
    @Override
    public Common.Version mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
     * Byte-array parse; the content is discarded.
     */
    public static Common.Version parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.Version(), data);
    }

    /**
     * Stream parse; the content is discarded.
     */
    public static Common.Version parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.Version().mergeFrom(input);
    }
}

/**
 * Display data with 17 fields: flags, text strings, int64 values, an int32 nowPrice (field 17) and
 * an optional nested VipInfo (field 11) that has its own string nowPrice.
 */
public static final class VipShowInfo extends MessageNano {
    public static volatile Common.VipShowInfo[] _emptyArray;
    public int vipLevelType;
    public boolean isRedName;
    public String iconUrl;
    public String subscribeTipText;
    public String discountPriceText;
    public String originalPriceText;
    public String unitText;
    public String reviceGoldText;
    public String expireText;
    public int subStatus;
    /**
     * Optional nested message; null means absent.
     */
    public Common.VipShowInfo.VipInfo vipInfo;
    public long goodsId;
    public boolean isSignIn;
    public long dayRewardGold;
    public long expireAt;
    public boolean isTrailVip;
    /**
     * int32 nowPrice, distinct from the string nowPrice inside the nested VipInfo.
     */
    public int nowPrice;

    /**
     * Lazily shared empty VipShowInfo[].
     */
    public static Common.VipShowInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.VipShowInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Starts with vipInfo null and strings "".
     */
    public VipShowInfo() {
        clear();
    }

    /**
     * Resets all 17 fields and detaches any VipInfo.
     */
    public Common.VipShowInfo clear() {
        this.vipLevelType = 0;
        this.isRedName = false;
        this.iconUrl = "";
        this.subscribeTipText = "";
        this.discountPriceText = "";
        this.originalPriceText = "";
        this.unitText = "";
        this.reviceGoldText = "";
        this.expireText = "";
        this.subStatus = 0;
        this.vipInfo = null;
        this.goodsId = 0;
        this.isSignIn = false;
        this.dayRewardGold = 0;
        this.expireAt = 0;
        this.isTrailVip = false;
        this.nowPrice = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields 1 to 17 in order, skipping defaults; a present VipInfo is always written.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.vipLevelType != 0) {
            output.writeInt32(1, this.vipLevelType);
        }
        if (this.isRedName) {
            output.writeBool(2, this.isRedName);
        }
        if (!this.iconUrl.equals("")) {
            output.writeString(3, this.iconUrl);
        }
        if (!this.subscribeTipText.equals("")) {
            output.writeString(4, this.subscribeTipText);
        }
        if (!this.discountPriceText.equals("")) {
            output.writeString(5, this.discountPriceText);
        }
        if (!this.originalPriceText.equals("")) {
            output.writeString(6, this.originalPriceText);
        }
        if (!this.unitText.equals("")) {
            output.writeString(7, this.unitText);
        }
        if (!this.reviceGoldText.equals("")) {
            output.writeString(8, this.reviceGoldText);
        }
        if (!this.expireText.equals("")) {
            output.writeString(9, this.expireText);
        }
        if (this.subStatus != 0) {
            output.writeInt32(10, this.subStatus);
        }
        // Written even when its only string is empty, as tag 90 plus length 0.
        if (this.vipInfo != null) {
            output.writeMessage(11, this.vipInfo);
        }
        if (this.goodsId != 0L) {
            output.writeInt64(12, this.goodsId);
        }
        if (this.isSignIn) {
            output.writeBool(13, this.isSignIn);
        }
        if (this.dayRewardGold != 0L) {
            output.writeInt64(14, this.dayRewardGold);
        }
        if (this.expireAt != 0L) {
            output.writeInt64(15, this.expireAt);
        }
        if (this.isTrailVip) {
            output.writeBool(16, this.isTrailVip);
        }
        // Field 17 has the two-byte tag 136.
        if (this.nowPrice != 0) {
            output.writeInt32(17, this.nowPrice);
        }
        super.writeTo(output);
    }

    /**
     * Mirrors writeTo. isTrailVip true adds 2 + 1 = 3 because field 16's tag takes two bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.vipLevelType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.vipLevelType);
        }
        if (this.isRedName) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.isRedName);
        }
        if (!this.iconUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.iconUrl);
        }
        if (!this.subscribeTipText.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.subscribeTipText);
        }
        if (!this.discountPriceText.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.discountPriceText);
        }
        if (!this.originalPriceText.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.originalPriceText);
        }
        if (!this.unitText.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.unitText);
        }
        if (!this.reviceGoldText.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.reviceGoldText);
        }
        if (!this.expireText.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.expireText);
        }
        if (this.subStatus != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, this.subStatus);
        }
        if (this.vipInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, this.vipInfo);
        }
        if (this.goodsId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(12, this.goodsId);
        }
        if (this.isSignIn) {
            size += CodedOutputByteBufferNano.computeBoolSize(13, this.isSignIn);
        }
        if (this.dayRewardGold != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(14, this.dayRewardGold);
        }
        if (this.expireAt != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(15, this.expireAt);
        }
        if (this.isTrailVip) {
            size += CodedOutputByteBufferNano.computeBoolSize(16, this.isTrailVip);
        }
        if (this.nowPrice != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(17, this.nowPrice);
        }
        return size;
    }

    /**
     * Cases for fields 17 and 16 come first; each tag still reaches its own case.
     */
    @Override
    public Common.VipShowInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 136 = (17 << 3) | 0, nowPrice.
                case 136: {
                    this.nowPrice = input.readInt32();
                    break;
                }
                // 128 = (16 << 3) | 0, isTrailVip.
                case 128: {
                    this.isTrailVip = input.readBool();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // 8 = (1 << 3) | 0, vipLevelType.
                case 8: {
                    this.vipLevelType = input.readInt32();
                    break;
                }
                case 16: {
                    this.isRedName = input.readBool();
                    break;
                }
                // 26 = (3 << 3) | 2, iconUrl.
                case 26: {
                    this.iconUrl = input.readString();
                    break;
                }
                case 34: {
                    this.subscribeTipText = input.readString();
                    break;
                }
                case 42: {
                    this.discountPriceText = input.readString();
                    break;
                }
                case 50: {
                    this.originalPriceText = input.readString();
                    break;
                }
                case 58: {
                    this.unitText = input.readString();
                    break;
                }
                case 66: {
                    this.reviceGoldText = input.readString();
                    break;
                }
                case 74: {
                    this.expireText = input.readString();
                    break;
                }
                // 80 = (10 << 3) | 0, subStatus.
                case 80: {
                    this.subStatus = input.readInt32();
                    break;
                }
                // 90 = (11 << 3) | 2. VipInfo is created on first sight and merged into
                // afterwards.
                case 90: {
                    if (this.vipInfo == null) {
                        this.vipInfo = new Common.VipShowInfo.VipInfo();
                    }
                    input.readMessage(this.vipInfo);
                    break;
                }
                // 96 = (12 << 3) | 0, goodsId as int64.
                case 96: {
                    this.goodsId = input.readInt64();
                    break;
                }
                case 104: {
                    this.isSignIn = input.readBool();
                    break;
                }
                case 112: {
                    this.dayRewardGold = input.readInt64();
                    break;
                }
                // 120 = (15 << 3) | 0, expireAt.
                case 120: {
                    this.expireAt = input.readInt64();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parse.
     */
    public static Common.VipShowInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.VipShowInfo(), data);
    }

    /**
     * Stream parse.
     */
    public static Common.VipShowInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.VipShowInfo().mergeFrom(input);
    }

    /**
     * Nested message with one string field nowPrice (field 1).
     */
    public static final class VipInfo extends MessageNano {
        public static volatile Common.VipShowInfo.VipInfo[] _emptyArray;
        public String nowPrice;

        /**
         * Shared empty VipInfo[], created once.
         */
        public static Common.VipShowInfo.VipInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Common.VipShowInfo.VipInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Defaults nowPrice to "".
         */
        public VipInfo() {
            clear();
        }

        /**
         * Resets nowPrice.
         */
        public Common.VipShowInfo.VipInfo clear() {
            this.nowPrice = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes nowPrice only when non-empty.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.nowPrice.equals("")) {
                output.writeString(1, this.nowPrice);
            }
            super.writeTo(output);
        }

        /**
         * nowPrice "9.99" costs 1 + 1 + 4 = 6.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.nowPrice.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.nowPrice);
            }
            return size;
        }

        /**
         * Reads field 1; skips others.
         */
        @Override
        public Common.VipShowInfo.VipInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // 10 = (1 << 3) | 2.
                    case 10: {
                        this.nowPrice = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array parse.
         */
        public static Common.VipShowInfo.VipInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Common.VipShowInfo.VipInfo(), data);
        }

        /**
         * Stream parse.
         */
        public static Common.VipShowInfo.VipInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Common.VipShowInfo.VipInfo().mergeFrom(input);
        }
    }
}

/**
 * Queue entry with a desc string, int64 queueId and num, and an optional sub-message (field 3)
 * whose type is NodeExt.GetGameRoomInfoRsp.NewPayWaitingNode.OptGoldInfo.
 */
public static final class WaitingNode extends MessageNano {
    public static volatile Common.WaitingNode[] _emptyArray;
    public String desc;
    public long queueId;
    /**
     * Sub-message typed by a class declared outside Common; null means absent.
     */
    public NodeExt.GetGameRoomInfoRsp.NewPayWaitingNode.OptGoldInfo optGoldInfo;
    public long num;

    /**
     * Lazily shared empty WaitingNode[].
     */
    public static Common.WaitingNode[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Common.WaitingNode[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Starts with optGoldInfo null.
     */
    public WaitingNode() {
        clear();
    }

    /**
     * Resets the four fields and detaches any sub-message.
     */
    public Common.WaitingNode clear() {
        this.desc = "";
        this.queueId = 0;
        this.optGoldInfo = null;
        this.num = 0L;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields 1 to 4 in order; a present optGoldInfo is written even if empty.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.desc.equals("")) {
            output.writeString(1, this.desc);
        }
        if (this.queueId != 0L) {
            output.writeInt64(2, this.queueId);
        }
        if (this.optGoldInfo != null) {
            output.writeMessage(3, this.optGoldInfo);
        }
        if (this.num != 0L) {
            output.writeInt64(4, this.num);
        }
        super.writeTo(output);
    }

    /**
     * queueId 5 and num 2 add 2 + 2 = 4.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.desc.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.desc);
        }
        if (this.queueId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.queueId);
        }
        if (this.optGoldInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.optGoldInfo);
        }
        if (this.num != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.num);
        }
        return size;
    }

    /**
     * Reads the known tags and merges optGoldInfo into any existing object.
     */
    @Override
    public Common.WaitingNode mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // 10 = (1 << 3) | 2, desc.
                case 10: {
                    this.desc = input.readString();
                    break;
                }
                // 16 = (2 << 3) | 0, queueId.
                case 16: {
                    this.queueId = input.readInt64();
                    break;
                }
                // 26 = (3 << 3) | 2. The sub-message is created on first sight, then merged into.
                case 26: {
                    if (this.optGoldInfo == null) {
                        this.optGoldInfo = new NodeExt.GetGameRoomInfoRsp.NewPayWaitingNode.OptGoldInfo();
                    }
                    input.readMessage(this.optGoldInfo);
                    break;
                }
                // 32 = (4 << 3) | 0, num.
                case 32: {
                    this.num = input.readInt64();
                    break;
                }
            }
        }
    }

    /**
     * Byte-array parse.
     */
    public static Common.WaitingNode parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Common.WaitingNode(), data);
    }

    /**
     * Stream parse.
     */
    public static Common.WaitingNode parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Common.WaitingNode().mergeFrom(input);
    }
}
}
