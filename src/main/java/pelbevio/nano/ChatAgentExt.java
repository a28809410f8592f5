/*
 * Defines nano-protobuf messages that encode and decode chat data: character categories and
 * entries, chat prompts and message histories, dialog previews, image items with picking, rating
 * and unlocking, and a popup list. Messages nest by reference: ChatAgentGetCharacterListRes holds
 * ChatAgentCategory entries holding CharacterItem entries, history and prompt messages carry
 * ChatAgentChatMessageItem lists with a nested It, and ChatAgentReGenerateResponseReq embeds a
 * whole ChatAgentChatPromptReq. In each class, writeTo, computeSerializedSize and mergeFrom walk
 * the same field numbers and tags, and a size pass must precede writing because nested messages
 * are prefixed by their cached size. Repeated fields grow by copying into a longer array on each
 * merge, and most classes offer a lazily created shared empty array used as a repeated-field
 * default.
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

public final class ChatAgentExt {
    /**
     * The private constructor keeps ChatAgentExt from being built outside; it only groups the
     * nested message classes.
     */
    private ChatAgentExt() {}

/**
 * Request with one int64 at field 1 (tag 8). Because writeTo skips zero, a default instance
 * encodes to zero bytes, and a receiver reads 0 whether the id was sent as 0 or left out.
 */
public static final class ChatAgentAIGCGetRecommendReplyReq extends MessageNano {
    /**
     * volatile so the unlocked first check in emptyArray sees a fully constructed array; it stays
     * null until the first call.
     */
    public static volatile ChatAgentExt.ChatAgentAIGCGetRecommendReplyReq[] _emptyArray;
    public long characterId;

    /**
     * Lazily creates one zero-length array per class with double-checked locking on
     * InternalNano.LAZY_INIT_LOCK, the same lock every class in this file uses; after the first
     * call no lock is taken. Other messages use such arrays as defaults for repeated fields, and
     * merges replace them instead of writing into them.
     */
    public static ChatAgentExt.ChatAgentAIGCGetRecommendReplyReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatAgentExt.ChatAgentAIGCGetRecommendReplyReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatAgentAIGCGetRecommendReplyReq() {
        // Delegating to clear() means a new instance and a cleared one hold identical defaults.
        clear();
    }

    public ChatAgentExt.ChatAgentAIGCGetRecommendReplyReq clear() {
        this.characterId = 0;
        // cachedSize -1 means the encoded size is unknown; getSerializedSize recomputes it through
        // computeSerializedSize, and a parent's writeMessage reads the cached value, so the size
        // pass must come before writing.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Zero is the default and is left off the wire; computeSerializedSize uses the same test,
        // and the two must agree because the output buffer is sized from the computed length.
        if (this.characterId != 0L) {
            output.writeInt64(1, this.characterId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Starts from the base size (0 for a plain MessageNano) and adds the field: characterId 1
        // costs tag 8 plus a 1-byte varint, 2 in all; 300 costs 1 + 2 = 3; any negative id is a
        // 10-byte varint, 11 in all.
        int size = super.computeSerializedSize();
        if (this.characterId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.characterId);
        }
        return size;
    }

    @Override
    public ChatAgentExt.ChatAgentAIGCGetRecommendReplyReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Java matches case labels before falling to default wherever default sits, so listing
            // default ahead of case 8 changes nothing. readTag returns 0 at the end of input,
            // which ends the merge.
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Any other tag, including field 1 with the wrong wire type, is skipped;
                    // parseUnknownField returns false for an end-group tag, which also stops the
                    // merge. Skipped fields are not stored, so re-serializing drops them.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    // A repeated occurrence overwrites: the last characterId on the wire wins.
                    this.characterId = input.readInt64();
                    break;
                }
            }
        }
    }

    /**
     * MessageNano.mergeFrom wraps the bytes in a CodedInputByteBufferNano, merges into the fresh
     * instance and returns it; malformed input surfaces as InvalidProtocolBufferNanoException.
     */
    public static ChatAgentExt.ChatAgentAIGCGetRecommendReplyReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatAgentExt.ChatAgentAIGCGetRecommendReplyReq(), data);
    }

    /**
     * Reads from a caller-positioned stream until tag 0 or an end-group tag, so the stream's limit
     * must end where this message's bytes end.
     */
    public static ChatAgentExt.ChatAgentAIGCGetRecommendReplyReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatAgentExt.ChatAgentAIGCGetRecommendReplyReq().mergeFrom(input);
    }
}

/**
 * Response whose single field is repeated string 1 (tag 10). Strings go out unpacked, one tag per
 * element, so the reader batches runs of consecutive tags into one array allocation.
 */
public static final class ChatAgentAIGCGetRecommendReplyRes extends MessageNano {
    public static volatile ChatAgentExt.ChatAgentAIGCGetRecommendReplyRes[] _emptyArray;
    /**
     * Not null after clear(); null entries are skipped by both writeTo and computeSerializedSize,
     * so they vanish on a round trip.
     */
    public String[] replyList;

    public static ChatAgentExt.ChatAgentAIGCGetRecommendReplyRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatAgentExt.ChatAgentAIGCGetRecommendReplyRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatAgentAIGCGetRecommendReplyRes() {
        clear();
    }

    public ChatAgentExt.ChatAgentAIGCGetRecommendReplyRes clear() {
        // EMPTY_STRING_ARRAY is a shared library constant: add replies by assigning a new array,
        // not by storing into this one.
        this.replyList = WireFormatNano.EMPTY_STRING_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // With zero elements or a null field nothing is written; otherwise each non-null string
        // becomes its own tag-10 field, in array order.
        if (this.replyList != null && this.replyList.length > 0) {
            for (int i = 0; i < this.replyList.length; i++) {
                String element = this.replyList[i];
                if (element != null) {
                    output.writeString(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.replyList != null && this.replyList.length > 0) {
            // dataCount counts only non-null entries because only those receive a tag in writeTo.
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.replyList.length; i++) {
                String element = this.replyList[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            // One tag byte per written string, since tag 10 fits in a single varint byte. Example:
            // {"hi", null, "yo!"} gives dataSize (1 + 2) + (1 + 3) = 7 and dataCount 2, so the
            // field adds 9 bytes.
            size += 1 * dataCount;
        }
        return size;
    }

    @Override
    public ChatAgentExt.ChatAgentAIGCGetRecommendReplyRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // getRepeatedFieldArrayLength counts this tag plus every directly following
                    // tag 10, then rewinds to the first string. Example: three replies in a row
                    // give 3; a reply, another field, then a reply give 1 each, and the second one
                    // is appended on its own pass.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // i starts at the current length so a later batch is appended after earlier
                    // ones instead of replacing them.
                    int i = this.replyList == null ? 0 : this.replyList.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        // The old contents are copied first; i then serves as the write index for
                        // the new strings.
                        System.arraycopy(this.replyList, 0, newArray, 0, i);
                    }
                    // All but the last string are followed by a tag the count already proved to be
                    // 10, so readTag just consumes it. Example: 2 existing entries and a run of 3
                    // give length 5; indexes 2 and 3 are read in the loop and 4 after it.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    // The last string is read without consuming the next tag, which belongs to the
                    // outer loop's readTag.
                    newArray[i] = input.readString();
                    this.replyList = newArray;
                    break;
                }
            }
        }
    }

    public static ChatAgentExt.ChatAgentAIGCGetRecommendReplyRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatAgentExt.ChatAgentAIGCGetRecommendReplyRes(), data);
    }

    public static ChatAgentExt.ChatAgentAIGCGetRecommendReplyRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatAgentExt.ChatAgentAIGCGetRecommendReplyRes().mergeFrom(input);
    }
}

/**
 * Image entry with int64 imageId at field 1 (tag 8) and string imageUrl at field 2 (tag 18);
 * ChatAgentUnlockImageRes carries a list of these.
 */
public static final class ChatAgentAIGCImageItem extends MessageNano {
    public static volatile ChatAgentExt.ChatAgentAIGCImageItem[] _emptyArray;
    public long imageId;
    public String imageUrl;

    public static ChatAgentExt.ChatAgentAIGCImageItem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatAgentExt.ChatAgentAIGCImageItem[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatAgentAIGCImageItem() {
        clear();
    }

    public ChatAgentExt.ChatAgentAIGCImageItem clear() {
        this.imageId = 0L;
        // imageUrl must stay non-null, because writeTo and computeSerializedSize call equals on
        // it.
        this.imageUrl = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.imageId != 0L) {
            output.writeInt64(1, this.imageId);
        }
        // The empty string is the default and is not written, so "" and an absent URL parse the
        // same.
        if (!this.imageUrl.equals("")) {
            output.writeString(2, this.imageUrl);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.imageId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.imageId);
        }
        if (!this.imageUrl.equals("")) {
            // Example: imageId 7 with imageUrl "abc" gives (1 + 1) + (1 + 1 + 3) = 7 bytes; string
            // length is counted in UTF-8 bytes, so a non-ASCII character counts 2 to 4.
            size += CodedOutputByteBufferNano.computeStringSize(2, this.imageUrl);
        }
        return size;
    }

    @Override
    public ChatAgentExt.ChatAgentAIGCImageItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.imageId = input.readInt64();
                    break;
                }
                case 18: {
                    // readString decodes the length-delimited bytes as UTF-8; a later occurrence
                    // replaces the earlier URL.
                    this.imageUrl = input.readString();
                    break;
                }
            }
        }
    }

    public static ChatAgentExt.ChatAgentAIGCImageItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatAgentExt.ChatAgentAIGCImageItem(), data);
    }

    public static ChatAgentExt.ChatAgentAIGCImageItem parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatAgentExt.ChatAgentAIGCImageItem().mergeFrom(input);
    }
}

/**
 * Request with one int64 imageId at field 1 (tag 8); a zero id produces an empty encoding.
 */
public static final class ChatAgentAIGCImagePickReq extends MessageNano {
    public static volatile ChatAgentExt.ChatAgentAIGCImagePickReq[] _emptyArray;
    public long imageId;

    public static ChatAgentExt.ChatAgentAIGCImagePickReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatAgentExt.ChatAgentAIGCImagePickReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatAgentAIGCImagePickReq() {
        clear();
    }

    public ChatAgentExt.ChatAgentAIGCImagePickReq clear() {
        this.imageId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.imageId != 0L) {
            output.writeInt64(1, this.imageId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.imageId != 0L) {
            // imageId 1000 adds 1 tag byte and a 2-byte varint, 3 in all; values from 2^14 upward
            // need a third varint byte.
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.imageId);
        }
        return size;
    }

    @Override
    public ChatAgentExt.ChatAgentAIGCImagePickReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.imageId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static ChatAgentExt.ChatAgentAIGCImagePickReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatAgentExt.ChatAgentAIGCImagePickReq(), data);
    }

    public static ChatAgentExt.ChatAgentAIGCImagePickReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatAgentExt.ChatAgentAIGCImagePickReq().mergeFrom(input);
    }
}

/**
 * No fields: writeTo and computeSerializedSize add nothing beyond the base, so the message is zero
 * bytes long, and mergeFrom only skips fields until the end of input.
 */
public static final class ChatAgentAIGCImagePickRes extends MessageNano {
    public static volatile ChatAgentExt.ChatAgentAIGCImagePickRes[] _emptyArray;

    public static ChatAgentExt.ChatAgentAIGCImagePickRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatAgentExt.ChatAgentAIGCImagePickRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatAgentAIGCImagePickRes() {
        clear();
    }

    public ChatAgentExt.ChatAgentAIGCImagePickRes clear() {
        // Resetting cachedSize is the only state clear() has to touch in a field-less message.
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
    public ChatAgentExt.ChatAgentAIGCImagePickRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ChatAgentExt.ChatAgentAIGCImagePickRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatAgentExt.ChatAgentAIGCImagePickRes(), data);
    }

    public static ChatAgentExt.ChatAgentAIGCImagePickRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatAgentExt.ChatAgentAIGCImagePickRes().mergeFrom(input);
    }
}

/**
 * Request with imageId (field 1, int64), ratingStatus (field 2, int32) and issueReason (field 3,
 * repeated int32). issueReason is written unpacked but read in both unpacked (tag 24) and packed
 * (tag 26) form, so either encoding from a sender is accepted.
 */
public static final class ChatAgentAIGCImageRatingReq extends MessageNano {
    public static volatile ChatAgentExt.ChatAgentAIGCImageRatingReq[] _emptyArray;
    public long imageId;
    /**
     * ratingStatus 0 is the default and is not written; a negative value costs 11 bytes as a
     * sign-extended varint plus tag.
     */
    public int ratingStatus;
    /**
     * Not null after clear(); zeros inside it are written, since only singular fields skip
     * defaults.
     */
    public int[] issueReason;

    public static ChatAgentExt.ChatAgentAIGCImageRatingReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatAgentExt.ChatAgentAIGCImageRatingReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatAgentAIGCImageRatingReq() {
        clear();
    }

    public ChatAgentExt.ChatAgentAIGCImageRatingReq clear() {
        this.imageId = 0;
        this.ratingStatus = 0;
        // EMPTY_INT_ARRAY is a shared constant; merges replace it with a new array rather than
        // writing into it.
        this.issueReason = WireFormatNano.EMPTY_INT_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.imageId != 0L) {
            output.writeInt64(1, this.imageId);
        }
        if (this.ratingStatus != 0) {
            output.writeInt32(2, this.ratingStatus);
        }
        if (this.issueReason != null && this.issueReason.length > 0) {
            // Each value gets its own tag 24, so n values add n tag bytes on top of their varints.
            for (int i = 0; i < this.issueReason.length; i++) {
                output.writeInt32(3, this.issueReason[i]);
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.imageId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.imageId);
        }
        if (this.ratingStatus != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.ratingStatus);
        }
        if (this.issueReason != null && this.issueReason.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.issueReason.length; i++) {
                // computeInt32SizeNoTag gives 1 byte for 0 to 127, 2 for 128 to 16383, up to 5 for
                // large positives, and 10 for any negative value, which is sign-extended to 64
                // bits.
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.issueReason[i]);
            }
            size += dataSize;
            // Adds one byte per element for tag 24. Example: {1, 300} adds (1 + 2) data bytes plus
            // 2 tag bytes = 5.
            size += 1 * this.issueReason.length;
        }
        return size;
    }

    @Override
    public ChatAgentExt.ChatAgentAIGCImageRatingReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.imageId = input.readInt64();
                    break;
                }
                case 16: {
                    this.ratingStatus = input.readInt32();
                    break;
                }
                case 24: {
                    // Unpacked path: the count of consecutive tag-24 fields sizes one new array,
                    // appended after any reasons from earlier merges.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                    int i = this.issueReason == null ? 0 : this.issueReason.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.issueReason, 0, newArray, 0, i);
                    }
                    // readTag between values consumes the next tag 24 the count already found; the
                    // last value leaves the following tag for the outer loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readInt32();
                        input.readTag();
                    }
                    newArray[i] = input.readInt32();
                    this.issueReason = newArray;
                    break;
                }
                // Packed path, field 3 with wire type 2: a byte length followed by bare varints
                // with no tags between them.
                case 26: {
                    int length = input.readRawVarint32();
                    // pushLimit confines reads to the packed payload and returns the previous
                    // limit, which popLimit restores once the values are read.
                    int limit = input.pushLimit(length);
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    // A first pass counts values up to the limit so the array is allocated once;
                    // rewindToPosition(startPos) then returns to the first value for the pass that
                    // stores them. Example: payload bytes 01 AC 02 (length 3) hold 1 and 300, so
                    // arrayLength is 2.
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    int i = this.issueReason == null ? 0 : this.issueReason.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.issueReason, 0, newArray, 0, i);
                    }
                    // Every value is read inside the loop here, because packed values have no tags
                    // between them to consume.
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readInt32();
                    }
                    this.issueReason = newArray;
                    // The outer limit is restored only after the reads, so the values cannot run
                    // past the payload and the outer readTag then continues with the rest of the
                    // message.
                    input.popLimit(limit);
                    break;
                }
            }
        }
    }

    public static ChatAgentExt.ChatAgentAIGCImageRatingReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatAgentExt.ChatAgentAIGCImageRatingReq(), data);
    }

    public static ChatAgentExt.ChatAgentAIGCImageRatingReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatAgentExt.ChatAgentAIGCImageRatingReq().mergeFrom(input);
    }
}

/**
 * Field-less response: zero bytes on the wire, and any incoming field is skipped.
 */
public static final class ChatAgentAIGCImageRatingRes extends MessageNano {
    public static volatile ChatAgentExt.ChatAgentAIGCImageRatingRes[] _emptyArray;

    public static ChatAgentExt.ChatAgentAIGCImageRatingRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatAgentExt.ChatAgentAIGCImageRatingRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatAgentAIGCImageRatingRes() {
        clear();
    }

    public ChatAgentExt.ChatAgentAIGCImageRatingRes clear() {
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
    public ChatAgentExt.ChatAgentAIGCImageRatingRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ChatAgentExt.ChatAgentAIGCImageRatingRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatAgentExt.ChatAgentAIGCImageRatingRes(), data);
    }

    public static ChatAgentExt.ChatAgentAIGCImageRatingRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatAgentExt.ChatAgentAIGCImageRatingRes().mergeFrom(input);
    }
}

/**
 * Category with categoryId (field 1, int64), categoryName (field 2, string) and characters (field
 * 3, repeated CharacterItem). ChatAgentGetCategoryRes holds one and ChatAgentGetCharacterListRes a
 * list, so changes here alter both encodings.
 */
public static final class ChatAgentCategory extends MessageNano {
    public static volatile ChatAgentExt.ChatAgentCategory[] _emptyArray;
    public long categoryId;
    public String categoryName;
    public ChatAgentExt.ChatAgentCategory.CharacterItem[] characters;

    public static ChatAgentExt.ChatAgentCategory[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatAgentExt.ChatAgentCategory[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatAgentCategory() {
        clear();
    }

    public ChatAgentExt.ChatAgentCategory clear() {
        this.categoryId = 0;
        this.categoryName = "";
        // Defaults to CharacterItem's shared empty array; merges copy into a new array instead of
        // writing into it.
        this.characters = ChatAgentExt.ChatAgentCategory.CharacterItem.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.categoryId != 0L) {
            output.writeInt64(1, this.categoryId);
        }
        if (!this.categoryName.equals("")) {
            output.writeString(2, this.categoryName);
        }
        // Each non-null element is written as its own field 3: tag 26, the element's cached size
        // as a length, then its fields. Null elements are skipped here and in the size loop,
        // keeping the two totals equal.
        if (this.characters != null && this.characters.length > 0) {
            for (int i = 0; i < this.characters.length; i++) {
                ChatAgentExt.ChatAgentCategory.CharacterItem element = this.characters[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.categoryId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.categoryId);
        }
        if (!this.categoryName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.categoryName);
        }
        if (this.characters != null && this.characters.length > 0) {
            for (int i = 0; i < this.characters.length; i++) {
                ChatAgentExt.ChatAgentCategory.CharacterItem element = this.characters[i];
                if (element != null) {
                    // computeMessageSize adds the tag, the length varint and the element's size;
                    // computing that size stores it in the element's cachedSize, which
                    // writeMessage later reads as the length prefix. Example: a CharacterItem with
                    // id 5 and name "Al" is 2 + 4 = 6 bytes, so it adds 1 + 1 + 6 = 8.
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        return size;
    }

    @Override
    public ChatAgentExt.ChatAgentCategory mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.categoryId = input.readInt64();
                    break;
                }
                case 18: {
                    this.categoryName = input.readString();
                    break;
                }
                case 26: {
                    // Counts consecutive tag-26 fields so the new CharacterItem array is allocated
                    // once per run; characters from earlier merges stay in front.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.characters == null ? 0 : this.characters.length;
                    ChatAgentExt.ChatAgentCategory.CharacterItem[] newArray = new ChatAgentExt.ChatAgentCategory.CharacterItem[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.characters, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        // Each element gets a fresh CharacterItem; readMessage reads the length
                        // prefix, limits input to it and merges the element's fields, then readTag
                        // consumes the next tag 26 the count guaranteed.
                        newArray[i] = new ChatAgentExt.ChatAgentCategory.CharacterItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last element is read outside the loop so the tag after it is left for
                    // the outer readTag.
                    newArray[i] = new ChatAgentExt.ChatAgentCategory.CharacterItem();
                    input.readMessage(newArray[i]);
                    this.characters = newArray;
                    break;
                }
            }
        }
    }

    public static ChatAgentExt.ChatAgentCategory parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatAgentExt.ChatAgentCategory(), data);
    }

    public static ChatAgentExt.ChatAgentCategory parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatAgentExt.ChatAgentCategory().mergeFrom(input);
    }

    /**
     * Character entry inside a category: int64 id (field 1, tag 8), coverImage (field 2, tag 18)
     * and name (field 3, tag 26). Both strings start as "" and must stay non-null, since
     * serialization calls equals on them.
     */
    public static final class CharacterItem extends MessageNano {
        public static volatile ChatAgentExt.ChatAgentCategory.CharacterItem[] _emptyArray;
        public long id;
        public String coverImage;
        public String name;

        public static ChatAgentExt.ChatAgentCategory.CharacterItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChatAgentExt.ChatAgentCategory.CharacterItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CharacterItem() {
            clear();
        }

        public ChatAgentExt.ChatAgentCategory.CharacterItem clear() {
            this.id = 0;
            this.coverImage = "";
            this.name = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0L) {
                output.writeInt64(1, this.id);
            }
            if (!this.coverImage.equals("")) {
                output.writeString(2, this.coverImage);
            }
            if (!this.name.equals("")) {
                output.writeString(3, this.name);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0L) {
                // Example: id 5, coverImage "" and name "Al" give (1 + 1) + 0 + (1 + 1 + 2) = 6
                // bytes.
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
            }
            if (!this.coverImage.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.coverImage);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
            }
            return size;
        }

        @Override
        public ChatAgentExt.ChatAgentCategory.CharacterItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tags 8, 18 and 26 fill the three fields; a repeated tag replaces the earlier
                // value, and an element is bounded by the limit its parent's readMessage pushed.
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
                    case 18: {
                        this.coverImage = input.readString();
                        break;
                    }
                    case 26: {
                        this.name = input.readString();
                        break;
                    }
                }
            }
        }

        public static ChatAgentExt.ChatAgentCategory.CharacterItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChatAgentExt.ChatAgentCategory.CharacterItem(), data);
        }

        public static ChatAgentExt.ChatAgentCategory.CharacterItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ChatAgentExt.ChatAgentCategory.CharacterItem().mergeFrom(input);
        }
    }
}

/**
 * Chat message with state (1), identity (2), content (3, string), timestamp (4, int64) and a
 * nested It at field 5. ChatAgentChatPromptReq, ChatAgentGetChatHistoryRes and
 * ChatAgentPullChatPromptResponseRes all list these, so any change here changes all three
 * encodings.
 */
public static final class ChatAgentChatMessageItem extends MessageNano {
    public static volatile ChatAgentExt.ChatAgentChatMessageItem[] _emptyArray;
    public int state;
    public int identity;
    public String content;
    public long timestamp;
    /**
     * Null means field 5 is absent; clear() sets null rather than an empty It, so a default
     * message writes nothing for it.
     */
    public ChatAgentExt.ChatAgentChatMessageItem.It it;

    public static ChatAgentExt.ChatAgentChatMessageItem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatAgentExt.ChatAgentChatMessageItem[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatAgentChatMessageItem() {
        clear();
    }

    public ChatAgentExt.ChatAgentChatMessageItem clear() {
        this.state = 0;
        this.identity = 0;
        this.content = "";
        this.timestamp = 0;
        this.it = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.state != 0) {
            output.writeInt32(1, this.state);
        }
        if (this.identity != 0) {
            output.writeInt32(2, this.identity);
        }
        if (!this.content.equals("")) {
            output.writeString(3, this.content);
        }
        // timestamp 0 is skipped; 1 costs 2 bytes, while a value from 2^35 to 2^42 - 1 needs 6
        // varint bytes plus the tag.
        if (this.timestamp != 0L) {
            output.writeInt64(4, this.timestamp);
        }
        if (this.it != null) {
            // Writes It as a length-delimited field 5 (tag 42), prefixed by the cached size that
            // the size pass just stored in it.
            output.writeMessage(5, this.it);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.state != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.state);
        }
        if (this.identity != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.identity);
        }
        if (!this.content.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.content);
        }
        if (this.timestamp != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.timestamp);
        }
        if (this.it != null) {
            // Sizing It here also caches its size, which the writeMessage call in writeTo needs
            // for the length prefix.
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.it);
        }
        return size;
    }

    @Override
    public ChatAgentExt.ChatAgentChatMessageItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.state = input.readInt32();
                    break;
                }
                case 16: {
                    this.identity = input.readInt32();
                    break;
                }
                case 26: {
                    this.content = input.readString();
                    break;
                }
                case 32: {
                    this.timestamp = input.readInt64();
                    break;
                }
                // If It already exists, for instance from an earlier field-5 occurrence,
                // readMessage merges into it: scalars in the later occurrence override, while
                // fields absent from it keep earlier values.
                case 42: {
                    if (this.it == null) {
                        this.it = new ChatAgentExt.ChatAgentChatMessageItem.It();
                    }
                    input.readMessage(this.it);
                    break;
                }
            }
        }
    }

    public static ChatAgentExt.ChatAgentChatMessageItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatAgentExt.ChatAgentChatMessageItem(), data);
    }

    public static ChatAgentExt.ChatAgentChatMessageItem parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatAgentExt.ChatAgentChatMessageItem().mergeFrom(input);
    }

    /**
     * Nested message with msgState (1), sendIDType (2), content (3, string) and sendTime (4,
     * int64). Its tags 8, 16, 26 and 32 match the first four of ChatAgentChatMessageItem, so the
     * same bytes parse into either, field for field.
     */
    public static final class It extends MessageNano {
        public static volatile ChatAgentExt.ChatAgentChatMessageItem.It[] _emptyArray;
        public int msgState;
        public int sendIDType;
        public String content;
        public long sendTime;

        public static ChatAgentExt.ChatAgentChatMessageItem.It[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChatAgentExt.ChatAgentChatMessageItem.It[0];
                    }
                }
            }
            return _emptyArray;
        }

        public It() {
            clear();
        }

        public ChatAgentExt.ChatAgentChatMessageItem.It clear() {
            this.msgState = 0;
            this.sendIDType = 0;
            // content defaults to "" so the equals calls in writeTo and computeSerializedSize have
            // a string to test.
            this.content = "";
            this.sendTime = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.msgState != 0) {
                output.writeInt32(1, this.msgState);
            }
            if (this.sendIDType != 0) {
                output.writeInt32(2, this.sendIDType);
            }
            if (!this.content.equals("")) {
                output.writeString(3, this.content);
            }
            if (this.sendTime != 0L) {
                output.writeInt64(4, this.sendTime);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: msgState 2 and content "ok" give (1 + 1) + (1 + 1 + 2) = 6 bytes; zeros and
            // "" add nothing.
            if (this.msgState != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.msgState);
            }
            if (this.sendIDType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.sendIDType);
            }
            if (!this.content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.content);
            }
            if (this.sendTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.sendTime);
            }
            return size;
        }

        @Override
        public ChatAgentExt.ChatAgentChatMessageItem.It mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.msgState = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.sendIDType = input.readInt32();
                        break;
                    }
                    case 26: {
                        this.content = input.readString();
                        break;
                    }
                    case 32: {
                        this.sendTime = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static ChatAgentExt.ChatAgentChatMessageItem.It parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChatAgentExt.ChatAgentChatMessageItem.It(), data);
        }

        public static ChatAgentExt.ChatAgentChatMessageItem.It parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ChatAgentExt.ChatAgentChatMessageItem.It().mergeFrom(input);
        }
    }
}

/**
 * Prompt request with dialogId (1), userPrompt (2), isRetry (3, bool), chatHistoryList (4,
 * repeated ChatAgentChatMessageItem) and characterId (5, int64). ChatAgentReGenerateResponseReq
 * embeds a whole instance at its field 1.
 */
public static final class ChatAgentChatPromptReq extends MessageNano {
    public static volatile ChatAgentExt.ChatAgentChatPromptReq[] _emptyArray;
    public String dialogId;
    public String userPrompt;
    public boolean isRetry;
    /**
     * Not null after clear(); null elements are skipped when writing, so they are lost on a round
     * trip.
     */
    public ChatAgentExt.ChatAgentChatMessageItem[] chatHistoryList;
    public long characterId;

    public static ChatAgentExt.ChatAgentChatPromptReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatAgentExt.ChatAgentChatPromptReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatAgentChatPromptReq() {
        clear();
    }

    public ChatAgentExt.ChatAgentChatPromptReq clear() {
        this.dialogId = "";
        this.userPrompt = "";
        this.isRetry = false;
        this.chatHistoryList = ChatAgentExt.ChatAgentChatMessageItem.emptyArray();
        this.characterId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.dialogId.equals("")) {
            output.writeString(1, this.dialogId);
        }
        if (!this.userPrompt.equals("")) {
            output.writeString(2, this.userPrompt);
        }
        // false is the default and not written; true adds 2 bytes, tag 24 and the value 1.
        if (this.isRetry) {
            output.writeBool(3, this.isRetry);
        }
        // History entries go out as separate field-4 messages (tag 34), each prefixed by its
        // cached size; array order is kept on the wire and restored by mergeFrom.
        if (this.chatHistoryList != null && this.chatHistoryList.length > 0) {
            for (int i = 0; i < this.chatHistoryList.length; i++) {
                ChatAgentExt.ChatAgentChatMessageItem element = this.chatHistoryList[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        if (this.characterId != 0L) {
            output.writeInt64(5, this.characterId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.dialogId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.dialogId);
        }
        if (!this.userPrompt.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.userPrompt);
        }
        if (this.isRetry) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.isRetry);
        }
        if (this.chatHistoryList != null && this.chatHistoryList.length > 0) {
            for (int i = 0; i < this.chatHistoryList.length; i++) {
                ChatAgentExt.ChatAgentChatMessageItem element = this.chatHistoryList[i];
                if (element != null) {
                    // Each element's size is computed and cached here, which the later
                    // writeMessage calls rely on for the length prefix.
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        if (this.characterId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.characterId);
        }
        return size;
    }

    @Override
    public ChatAgentExt.ChatAgentChatPromptReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.dialogId = input.readString();
                    break;
                }
                case 18: {
                    this.userPrompt = input.readString();
                    break;
                }
                case 24: {
                    // readBool treats any nonzero varint as true.
                    this.isRetry = input.readBool();
                    break;
                }
                case 34: {
                    // Batches consecutive tag-34 fields into one new array after any entries from
                    // earlier merges; the loop reads all but the last element and consumes the tag
                    // after each, leaving the final tag for the outer loop.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = this.chatHistoryList == null ? 0 : this.chatHistoryList.length;
                    ChatAgentExt.ChatAgentChatMessageItem[] newArray = new ChatAgentExt.ChatAgentChatMessageItem[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.chatHistoryList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ChatAgentExt.ChatAgentChatMessageItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new ChatAgentExt.ChatAgentChatMessageItem();
                    input.readMessage(newArray[i]);
                    this.chatHistoryList = newArray;
                    break;
                }
                case 40: {
                    this.characterId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static ChatAgentExt.ChatAgentChatPromptReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatAgentExt.ChatAgentChatPromptReq(), data);
    }

    public static ChatAgentExt.ChatAgentChatPromptReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatAgentExt.ChatAgentChatPromptReq().mergeFrom(input);
    }

    /**
     * Nested message with no fields: it encodes to zero bytes and mergeFrom skips whatever fields
     * arrive. The chatHistoryList field above is typed ChatAgentChatMessageItem, not this class.
     */
    public static final class ChatHistory extends MessageNano {
        public static volatile ChatAgentExt.ChatAgentChatPromptReq.ChatHistory[] _emptyArray;

        public static ChatAgentExt.ChatAgentChatPromptReq.ChatHistory[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChatAgentExt.ChatAgentChatPromptReq.ChatHistory[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChatHistory() {
            clear();
        }

        public ChatAgentExt.ChatAgentChatPromptReq.ChatHistory clear() {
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
        public ChatAgentExt.ChatAgentChatPromptReq.ChatHistory mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static ChatAgentExt.ChatAgentChatPromptReq.ChatHistory parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChatAgentExt.ChatAgentChatPromptReq.ChatHistory(), data);
        }

        public static ChatAgentExt.ChatAgentChatPromptReq.ChatHistory parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ChatAgentExt.ChatAgentChatPromptReq.ChatHistory().mergeFrom(input);
        }
    }
}

/**
 * Response with one int64 at field 1 (tag 8); a zero promptTimestamp is not sent, so 0 and absent
 * read the same.
 */
public static final class ChatAgentChatPromptRes extends MessageNano {
    public static volatile ChatAgentExt.ChatAgentChatPromptRes[] _emptyArray;
    public long promptTimestamp;

    public static ChatAgentExt.ChatAgentChatPromptRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatAgentExt.ChatAgentChatPromptRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatAgentChatPromptRes() {
        clear();
    }

    public ChatAgentExt.ChatAgentChatPromptRes clear() {
        this.promptTimestamp = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.promptTimestamp != 0L) {
            output.writeInt64(1, this.promptTimestamp);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.promptTimestamp != 0L) {
            // promptTimestamp 127 fits one varint byte (2 in all), while 128 needs two (3 in all).
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.promptTimestamp);
        }
        return size;
    }

    @Override
    public ChatAgentExt.ChatAgentChatPromptRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.promptTimestamp = input.readInt64();
                    break;
                }
            }
        }
    }

    public static ChatAgentExt.ChatAgentChatPromptRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatAgentExt.ChatAgentChatPromptRes(), data);
    }

    public static ChatAgentExt.ChatAgentChatPromptRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatAgentExt.ChatAgentChatPromptRes().mergeFrom(input);
    }
}

/**
 * Request with no fields; it encodes to zero bytes, and parsing skips any fields it meets.
 */
public static final class ChatAgentContactReq extends MessageNano {
    public static volatile ChatAgentExt.ChatAgentContactReq[] _emptyArray;

    public static ChatAgentExt.ChatAgentContactReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatAgentExt.ChatAgentContactReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatAgentContactReq() {
        clear();
    }

    public ChatAgentExt.ChatAgentContactReq clear() {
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
    public ChatAgentExt.ChatAgentContactReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ChatAgentExt.ChatAgentContactReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatAgentExt.ChatAgentContactReq(), data);
    }

    public static ChatAgentExt.ChatAgentContactReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatAgentExt.ChatAgentContactReq().mergeFrom(input);
    }
}

/**
 * Response with isOpen (1, bool), msg (2), img (3) and name (4, strings). Strings start as "" and
 * serialization calls equals on them, so they must not be set to null.
 */
public static final class ChatAgentContactRes extends MessageNano {
    public static volatile ChatAgentExt.ChatAgentContactRes[] _emptyArray;
    public boolean isOpen;
    public String msg;
    public String img;
    public String name;

    public static ChatAgentExt.ChatAgentContactRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatAgentExt.ChatAgentContactRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatAgentContactRes() {
        clear();
    }

    public ChatAgentExt.ChatAgentContactRes clear() {
        this.isOpen = false;
        this.msg = "";
        this.img = "";
        this.name = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.isOpen) {
            output.writeBool(1, this.isOpen);
        }
        if (!this.msg.equals("")) {
            output.writeString(2, this.msg);
        }
        if (!this.img.equals("")) {
            output.writeString(3, this.img);
        }
        if (!this.name.equals("")) {
            output.writeString(4, this.name);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.isOpen) {
            // Example: isOpen true with name "Bo" and the other strings empty gives 2 + (1 + 1 +
            // 2) = 6 bytes.
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.isOpen);
        }
        if (!this.msg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.msg);
        }
        if (!this.img.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.img);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
        }
        return size;
    }

    @Override
    public ChatAgentExt.ChatAgentContactRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Known cases come before default here, the reverse of most classes in this file; Java
        // dispatch on case labels makes the order irrelevant.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.isOpen = input.readBool();
                    break;
                case 18:
                    this.msg = input.readString();
                    break;
                case 26:
                    this.img = input.readString();
                    break;
                case 34:
                    this.name = input.readString();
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

    public static ChatAgentExt.ChatAgentContactRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatAgentExt.ChatAgentContactRes(), data);
    }

    public static ChatAgentExt.ChatAgentContactRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatAgentExt.ChatAgentContactRes().mergeFrom(input);
    }
}

/**
 * Field-less request; its encoding is empty and parsing discards every field it reads.
 */
public static final class ChatAgentDeleteChatHistoryReq extends MessageNano {
    public static volatile ChatAgentExt.ChatAgentDeleteChatHistoryReq[] _emptyArray;

    public static ChatAgentExt.ChatAgentDeleteChatHistoryReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatAgentExt.ChatAgentDeleteChatHistoryReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatAgentDeleteChatHistoryReq() {
        clear();
    }

    public ChatAgentExt.ChatAgentDeleteChatHistoryReq clear() {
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
    public ChatAgentExt.ChatAgentDeleteChatHistoryReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ChatAgentExt.ChatAgentDeleteChatHistoryReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatAgentExt.ChatAgentDeleteChatHistoryReq(), data);
    }

    public static ChatAgentExt.ChatAgentDeleteChatHistoryReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatAgentExt.ChatAgentDeleteChatHistoryReq().mergeFrom(input);
    }
}

/**
 * Field-less response, handled like the other empty messages: zero bytes out, every field skipped
 * in.
 */
public static final class ChatAgentDeleteChatHistoryRes extends MessageNano {
    public static volatile ChatAgentExt.ChatAgentDeleteChatHistoryRes[] _emptyArray;

    public static ChatAgentExt.ChatAgentDeleteChatHistoryRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatAgentExt.ChatAgentDeleteChatHistoryRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatAgentDeleteChatHistoryRes() {
        clear();
    }

    public ChatAgentExt.ChatAgentDeleteChatHistoryRes clear() {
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
    public ChatAgentExt.ChatAgentDeleteChatHistoryRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ChatAgentExt.ChatAgentDeleteChatHistoryRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatAgentExt.ChatAgentDeleteChatHistoryRes(), data);
    }

    public static ChatAgentExt.ChatAgentDeleteChatHistoryRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatAgentExt.ChatAgentDeleteChatHistoryRes().mergeFrom(input);
    }
}

/**
 * Request carrying int64 categoryId at field 1 (tag 8), omitted when zero.
 */
public static final class ChatAgentGetCategoryReq extends MessageNano {
    public static volatile ChatAgentExt.ChatAgentGetCategoryReq[] _emptyArray;
    public long categoryId;

    public static ChatAgentExt.ChatAgentGetCategoryReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatAgentExt.ChatAgentGetCategoryReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatAgentGetCategoryReq() {
        clear();
    }

    public ChatAgentExt.ChatAgentGetCategoryReq clear() {
        this.categoryId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.categoryId != 0L) {
            output.writeInt64(1, this.categoryId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.categoryId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.categoryId);
        }
        return size;
    }

    @Override
    public ChatAgentExt.ChatAgentGetCategoryReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.categoryId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static ChatAgentExt.ChatAgentGetCategoryReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatAgentExt.ChatAgentGetCategoryReq(), data);
    }

    public static ChatAgentExt.ChatAgentGetCategoryReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatAgentExt.ChatAgentGetCategoryReq().mergeFrom(input);
    }
}

/**
 * Response holding one ChatAgentCategory at field 1 (tag 10), null when absent.
 */
public static final class ChatAgentGetCategoryRes extends MessageNano {
    public static volatile ChatAgentExt.ChatAgentGetCategoryRes[] _emptyArray;
    public ChatAgentExt.ChatAgentCategory category;

    public static ChatAgentExt.ChatAgentGetCategoryRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatAgentExt.ChatAgentGetCategoryRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatAgentGetCategoryRes() {
        clear();
    }

    public ChatAgentExt.ChatAgentGetCategoryRes clear() {
        this.category = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.category != null) {
            // The nested category's length prefix comes from its cachedSize, so
            // computeSerializedSize (through getSerializedSize) must run first;
            // MessageNano.toByteArray does that before writing.
            output.writeMessage(1, this.category);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.category != null) {
            // Sizing recurses into the category and each of its CharacterItem entries, caching a
            // size at every level.
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.category);
        }
        return size;
    }

    @Override
    public ChatAgentExt.ChatAgentGetCategoryRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Repeated field-1 occurrences merge into the same ChatAgentCategory, so its
                    // characters list grows across occurrences while its scalars take the last
                    // value.
                    if (this.category == null) {
                        this.category = new ChatAgentExt.ChatAgentCategory();
                    }
                    input.readMessage(this.category);
                    break;
                }
            }
        }
    }

    public static ChatAgentExt.ChatAgentGetCategoryRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatAgentExt.ChatAgentGetCategoryRes(), data);
    }

    public static ChatAgentExt.ChatAgentGetCategoryRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatAgentExt.ChatAgentGetCategoryRes().mergeFrom(input);
    }
}

/**
 * Field-less request; the empty encoding is the whole message.
 */
public static final class ChatAgentGetCharacterListReq extends MessageNano {
    public static volatile ChatAgentExt.ChatAgentGetCharacterListReq[] _emptyArray;

    public static ChatAgentExt.ChatAgentGetCharacterListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatAgentExt.ChatAgentGetCharacterListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatAgentGetCharacterListReq() {
        clear();
    }

    public ChatAgentExt.ChatAgentGetCharacterListReq clear() {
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
    public ChatAgentExt.ChatAgentGetCharacterListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ChatAgentExt.ChatAgentGetCharacterListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatAgentExt.ChatAgentGetCharacterListReq(), data);
    }

    public static ChatAgentExt.ChatAgentGetCharacterListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatAgentExt.ChatAgentGetCharacterListReq().mergeFrom(input);
    }
}

/**
 * Response listing categories as repeated messages at field 1 (tag 10). Each element nests its own
 * characters, so sizing and writing walk two levels: this list, then each category's CharacterItem
 * list.
 */
public static final class ChatAgentGetCharacterListRes extends MessageNano {
    public static volatile ChatAgentExt.ChatAgentGetCharacterListRes[] _emptyArray;
    public ChatAgentExt.ChatAgentCategory[] categories;

    public static ChatAgentExt.ChatAgentGetCharacterListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatAgentExt.ChatAgentGetCharacterListRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatAgentGetCharacterListRes() {
        clear();
    }

    public ChatAgentExt.ChatAgentGetCharacterListRes clear() {
        this.categories = ChatAgentExt.ChatAgentCategory.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.categories != null && this.categories.length > 0) {
            for (int i = 0; i < this.categories.length; i++) {
                ChatAgentExt.ChatAgentCategory element = this.categories[i];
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
        if (this.categories != null && this.categories.length > 0) {
            for (int i = 0; i < this.categories.length; i++) {
                ChatAgentExt.ChatAgentCategory element = this.categories[i];
                if (element != null) {
                    // Example: one category with categoryId 2 and no name or characters is 2
                    // bytes, so it adds 1 + 1 + 2 = 4.
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public ChatAgentExt.ChatAgentGetCharacterListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // One allocation per run of consecutive tag-10 fields; a run interrupted by
                    // another field is appended by a later pass.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.categories == null ? 0 : this.categories.length;
                    ChatAgentExt.ChatAgentCategory[] newArray = new ChatAgentExt.ChatAgentCategory[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.categories, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ChatAgentExt.ChatAgentCategory();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new ChatAgentExt.ChatAgentCategory();
                    input.readMessage(newArray[i]);
                    this.categories = newArray;
                    break;
                }
            }
        }
    }

    public static ChatAgentExt.ChatAgentGetCharacterListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatAgentExt.ChatAgentGetCharacterListRes(), data);
    }

    public static ChatAgentExt.ChatAgentGetCharacterListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatAgentExt.ChatAgentGetCharacterListRes().mergeFrom(input);
    }
}

/**
 * Request with characterId (1, int64), timestamp (2, int64) and dialogId (3, string), each omitted
 * at its default.
 */
public static final class ChatAgentGetChatHistoryReq extends MessageNano {
    public static volatile ChatAgentExt.ChatAgentGetChatHistoryReq[] _emptyArray;
    public long characterId;
    public long timestamp;
    public String dialogId;

    public static ChatAgentExt.ChatAgentGetChatHistoryReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatAgentExt.ChatAgentGetChatHistoryReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatAgentGetChatHistoryReq() {
        clear();
    }

    public ChatAgentExt.ChatAgentGetChatHistoryReq clear() {
        this.characterId = 0;
        this.timestamp = 0;
        this.dialogId = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.characterId != 0L) {
            output.writeInt64(1, this.characterId);
        }
        if (this.timestamp != 0L) {
            output.writeInt64(2, this.timestamp);
        }
        if (!this.dialogId.equals("")) {
            output.writeString(3, this.dialogId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.characterId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.characterId);
        }
        // timestamp 300 adds 1 + 2 = 3 bytes; dialogId "d1" adds 1 + 1 + 2 = 4.
        if (this.timestamp != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.timestamp);
        }
        if (!this.dialogId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.dialogId);
        }
        return size;
    }

    @Override
    public ChatAgentExt.ChatAgentGetChatHistoryReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.characterId = input.readInt64();
                    break;
                }
                case 16: {
                    this.timestamp = input.readInt64();
                    break;
                }
                case 26: {
                    this.dialogId = input.readString();
                    break;
                }
            }
        }
    }

    public static ChatAgentExt.ChatAgentGetChatHistoryReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatAgentExt.ChatAgentGetChatHistoryReq(), data);
    }

    public static ChatAgentExt.ChatAgentGetChatHistoryReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatAgentExt.ChatAgentGetChatHistoryReq().mergeFrom(input);
    }
}

/**
 * Response with chatHistoryList (field 1, repeated ChatAgentChatMessageItem) and
 * unlockImageTimestamps (field 2, repeated int64). The int64 list is written unpacked with tag 16
 * but read both unpacked (16) and packed (18).
 */
public static final class ChatAgentGetChatHistoryRes extends MessageNano {
    public static volatile ChatAgentExt.ChatAgentGetChatHistoryRes[] _emptyArray;
    public ChatAgentExt.ChatAgentChatMessageItem[] chatHistoryList;
    /**
     * Not null after clear(); every value is written, zeros included.
     */
    public long[] unlockImageTimestamps;

    public static ChatAgentExt.ChatAgentGetChatHistoryRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatAgentExt.ChatAgentGetChatHistoryRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatAgentGetChatHistoryRes() {
        clear();
    }

    public ChatAgentExt.ChatAgentGetChatHistoryRes clear() {
        this.chatHistoryList = ChatAgentExt.ChatAgentChatMessageItem.emptyArray();
        // EMPTY_LONG_ARRAY is shared; merges build a new array rather than writing into it.
        this.unlockImageTimestamps = WireFormatNano.EMPTY_LONG_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.chatHistoryList != null && this.chatHistoryList.length > 0) {
            for (int i = 0; i < this.chatHistoryList.length; i++) {
                ChatAgentExt.ChatAgentChatMessageItem element = this.chatHistoryList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.unlockImageTimestamps != null && this.unlockImageTimestamps.length > 0) {
            for (int i = 0; i < this.unlockImageTimestamps.length; i++) {
                // Each timestamp is written with its own tag 16, in array order.
                output.writeInt64(2, this.unlockImageTimestamps[i]);
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.chatHistoryList != null && this.chatHistoryList.length > 0) {
            for (int i = 0; i < this.chatHistoryList.length; i++) {
                ChatAgentExt.ChatAgentChatMessageItem element = this.chatHistoryList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.unlockImageTimestamps != null && this.unlockImageTimestamps.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.unlockImageTimestamps.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(this.unlockImageTimestamps[i]);
            }
            size += dataSize;
            // One tag byte per timestamp plus each varint's length. Example: {1, 300} adds (1 + 2)
            // + 2 = 5.
            size += 1 * this.unlockImageTimestamps.length;
        }
        return size;
    }

    @Override
    public ChatAgentExt.ChatAgentGetChatHistoryRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Message-list batch: counts consecutive tag-10 fields, appends a fresh
                    // ChatAgentChatMessageItem for each, and leaves the tag after the last for the
                    // outer loop.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.chatHistoryList == null ? 0 : this.chatHistoryList.length;
                    ChatAgentExt.ChatAgentChatMessageItem[] newArray = new ChatAgentExt.ChatAgentChatMessageItem[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.chatHistoryList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ChatAgentExt.ChatAgentChatMessageItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new ChatAgentExt.ChatAgentChatMessageItem();
                    input.readMessage(newArray[i]);
                    this.chatHistoryList = newArray;
                    break;
                }
                case 16: {
                    // Unpacked int64 batch: one new array per run of tag-16 fields, appended after
                    // the existing timestamps.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                    int i = this.unlockImageTimestamps == null ? 0 : this.unlockImageTimestamps.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.unlockImageTimestamps, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readInt64();
                        input.readTag();
                    }
                    newArray[i] = input.readInt64();
                    this.unlockImageTimestamps = newArray;
                    break;
                }
                // Packed form: tag 18 is field 2 with wire type 2, and the values are bare varints
                // inside a length-limited region.
                case 18: {
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    // Counting pass: reads and discards varints until the limit; rewindToPosition
                    // then returns to the start for the storing pass. Example: payload 05 07
                    // (length 2) yields 5 and 7, so arrayLength is 2.
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt64();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    int i = this.unlockImageTimestamps == null ? 0 : this.unlockImageTimestamps.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.unlockImageTimestamps, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readInt64();
                    }
                    this.unlockImageTimestamps = newArray;
                    // Restores the enclosing limit after the values are stored, so reading resumes
                    // with the next field of this message.
                    input.popLimit(limit);
                    break;
                }
            }
        }
    }

    public static ChatAgentExt.ChatAgentGetChatHistoryRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatAgentExt.ChatAgentGetChatHistoryRes(), data);
    }

    public static ChatAgentExt.ChatAgentGetChatHistoryRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatAgentExt.ChatAgentGetChatHistoryRes().mergeFrom(input);
    }
}

/**
 * Request with dialogId (field 1, tag 10) and characterId (field 2, tag 16), each left out at its
 * default.
 */
public static final class ChatAgentGetUserDialogInfoReq extends MessageNano {
    public static volatile ChatAgentExt.ChatAgentGetUserDialogInfoReq[] _emptyArray;
    public String dialogId;
    public long characterId;

    public static ChatAgentExt.ChatAgentGetUserDialogInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatAgentExt.ChatAgentGetUserDialogInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatAgentGetUserDialogInfoReq() {
        clear();
    }

    public ChatAgentExt.ChatAgentGetUserDialogInfoReq clear() {
        this.dialogId = "";
        this.characterId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.dialogId.equals("")) {
            output.writeString(1, this.dialogId);
        }
        if (this.characterId != 0L) {
            output.writeInt64(2, this.characterId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.dialogId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.dialogId);
        }
        if (this.characterId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.characterId);
        }
        return size;
    }

    @Override
    public ChatAgentExt.ChatAgentGetUserDialogInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.dialogId = input.readString();
                    break;
                }
                case 16: {
                    this.characterId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static ChatAgentExt.ChatAgentGetUserDialogInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatAgentExt.ChatAgentGetUserDialogInfoReq(), data);
    }

    public static ChatAgentExt.ChatAgentGetUserDialogInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatAgentExt.ChatAgentGetUserDialogInfoReq().mergeFrom(input);
    }
}

/**
 * Response with dialogId (1), characterId (2, int64), title (3), avatar (4) and backgroundImage
 * (5). The four strings default to "" and are skipped when empty, so serialization needs them
 * non-null.
 */
public static final class ChatAgentGetUserDialogInfoRes extends MessageNano {
    public static volatile ChatAgentExt.ChatAgentGetUserDialogInfoRes[] _emptyArray;
    public String dialogId;
    public long characterId;
    public String title;
    public String avatar;
    public String backgroundImage;

    public static ChatAgentExt.ChatAgentGetUserDialogInfoRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatAgentExt.ChatAgentGetUserDialogInfoRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatAgentGetUserDialogInfoRes() {
        clear();
    }

    public ChatAgentExt.ChatAgentGetUserDialogInfoRes clear() {
        this.dialogId = "";
        this.characterId = 0;
        this.title = "";
        this.avatar = "";
        this.backgroundImage = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.dialogId.equals("")) {
            output.writeString(1, this.dialogId);
        }
        if (this.characterId != 0L) {
            output.writeInt64(2, this.characterId);
        }
        if (!this.title.equals("")) {
            output.writeString(3, this.title);
        }
        if (!this.avatar.equals("")) {
            output.writeString(4, this.avatar);
        }
        if (!this.backgroundImage.equals("")) {
            output.writeString(5, this.backgroundImage);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.dialogId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.dialogId);
        }
        if (this.characterId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.characterId);
        }
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.title);
        }
        if (!this.avatar.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.avatar);
        }
        if (!this.backgroundImage.equals("")) {
            // Example: backgroundImage "ab" adds 1 + 1 + 2 = 4 bytes; tag 42 still fits in one
            // byte.
            size += CodedOutputByteBufferNano.computeStringSize(5, this.backgroundImage);
        }
        return size;
    }

    @Override
    public ChatAgentExt.ChatAgentGetUserDialogInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.dialogId = input.readString();
                    break;
                }
                case 16: {
                    this.characterId = input.readInt64();
                    break;
                }
                case 26: {
                    this.title = input.readString();
                    break;
                }
                case 34: {
                    this.avatar = input.readString();
                    break;
                }
                case 42: {
                    this.backgroundImage = input.readString();
                    break;
                }
            }
        }
    }

    public static ChatAgentExt.ChatAgentGetUserDialogInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatAgentExt.ChatAgentGetUserDialogInfoRes(), data);
    }

    public static ChatAgentExt.ChatAgentGetUserDialogInfoRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatAgentExt.ChatAgentGetUserDialogInfoRes().mergeFrom(input);
    }
}

/**
 * Dialog preview with characterInfo (field 1, nested CharacterInfo), dialogId (2), lastWord (3)
 * and lastTime (4, int64). ChatAgentGetUserDialogsRes lists these.
 */
public static final class ChatAgentGetUserDialogPreview extends MessageNano {
    public static volatile ChatAgentExt.ChatAgentGetUserDialogPreview[] _emptyArray;
    public ChatAgentExt.ChatAgentGetUserDialogPreview.CharacterInfo characterInfo;
    public String dialogId;
    public String lastWord;
    public long lastTime;

    public static ChatAgentExt.ChatAgentGetUserDialogPreview[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatAgentExt.ChatAgentGetUserDialogPreview[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatAgentGetUserDialogPreview() {
        clear();
    }

    public ChatAgentExt.ChatAgentGetUserDialogPreview clear() {
        this.characterInfo = null;
        this.dialogId = "";
        this.lastWord = "";
        this.lastTime = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.characterInfo != null) {
            // The nested CharacterInfo goes first, in field-number order, prefixed by the size
            // cached during the size pass.
            output.writeMessage(1, this.characterInfo);
        }
        if (!this.dialogId.equals("")) {
            output.writeString(2, this.dialogId);
        }
        if (!this.lastWord.equals("")) {
            output.writeString(3, this.lastWord);
        }
        if (this.lastTime != 0L) {
            output.writeInt64(4, this.lastTime);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.characterInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.characterInfo);
        }
        if (!this.dialogId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.dialogId);
        }
        if (!this.lastWord.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.lastWord);
        }
        if (this.lastTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.lastTime);
        }
        return size;
    }

    @Override
    public ChatAgentExt.ChatAgentGetUserDialogPreview mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // An existing characterInfo is merged into rather than replaced, so a second
                    // field-1 occurrence only overrides the fields it carries.
                    if (this.characterInfo == null) {
                        this.characterInfo = new ChatAgentExt.ChatAgentGetUserDialogPreview.CharacterInfo();
                    }
                    input.readMessage(this.characterInfo);
                    break;
                }
                case 18: {
                    this.dialogId = input.readString();
                    break;
                }
                case 26: {
                    this.lastWord = input.readString();
                    break;
                }
                case 32: {
                    this.lastTime = input.readInt64();
                    break;
                }
            }
        }
    }

    public static ChatAgentExt.ChatAgentGetUserDialogPreview parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatAgentExt.ChatAgentGetUserDialogPreview(), data);
    }

    public static ChatAgentExt.ChatAgentGetUserDialogPreview parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatAgentExt.ChatAgentGetUserDialogPreview().mergeFrom(input);
    }

    /**
     * Nested character summary with id (1, int64), avatar (2) and name (3). Field numbers and wire
     * types equal those of ChatAgentCategory.CharacterItem, with avatar where that class has
     * coverImage, so the two encodings read interchangeably at the byte level.
     */
    public static final class CharacterInfo extends MessageNano {
        public static volatile ChatAgentExt.ChatAgentGetUserDialogPreview.CharacterInfo[] _emptyArray;
        public long id;
        public String avatar;
        public String name;

        public static ChatAgentExt.ChatAgentGetUserDialogPreview.CharacterInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChatAgentExt.ChatAgentGetUserDialogPreview.CharacterInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CharacterInfo() {
            clear();
        }

        public ChatAgentExt.ChatAgentGetUserDialogPreview.CharacterInfo clear() {
            this.id = 0;
            this.avatar = "";
            this.name = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0L) {
                output.writeInt64(1, this.id);
            }
            if (!this.avatar.equals("")) {
                output.writeString(2, this.avatar);
            }
            if (!this.name.equals("")) {
                output.writeString(3, this.name);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
            }
            if (!this.avatar.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.avatar);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
            }
            return size;
        }

        @Override
        public ChatAgentExt.ChatAgentGetUserDialogPreview.CharacterInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 18: {
                        this.avatar = input.readString();
                        break;
                    }
                    case 26: {
                        this.name = input.readString();
                        break;
                    }
                }
            }
        }

        public static ChatAgentExt.ChatAgentGetUserDialogPreview.CharacterInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChatAgentExt.ChatAgentGetUserDialogPreview.CharacterInfo(), data);
        }

        public static ChatAgentExt.ChatAgentGetUserDialogPreview.CharacterInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ChatAgentExt.ChatAgentGetUserDialogPreview.CharacterInfo().mergeFrom(input);
        }
    }
}

/**
 * Field-less request; mergeFrom consumes and drops any incoming fields.
 */
public static final class ChatAgentGetUserDialogsReq extends MessageNano {
    public static volatile ChatAgentExt.ChatAgentGetUserDialogsReq[] _emptyArray;

    public static ChatAgentExt.ChatAgentGetUserDialogsReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatAgentExt.ChatAgentGetUserDialogsReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatAgentGetUserDialogsReq() {
        clear();
    }

    public ChatAgentExt.ChatAgentGetUserDialogsReq clear() {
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
    public ChatAgentExt.ChatAgentGetUserDialogsReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ChatAgentExt.ChatAgentGetUserDialogsReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatAgentExt.ChatAgentGetUserDialogsReq(), data);
    }

    public static ChatAgentExt.ChatAgentGetUserDialogsReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatAgentExt.ChatAgentGetUserDialogsReq().mergeFrom(input);
    }
}

/**
 * Response listing dialog previews as repeated messages at field 1 (tag 10), each carrying its own
 * nested CharacterInfo.
 */
public static final class ChatAgentGetUserDialogsRes extends MessageNano {
    public static volatile ChatAgentExt.ChatAgentGetUserDialogsRes[] _emptyArray;
    public ChatAgentExt.ChatAgentGetUserDialogPreview[] dialogList;

    public static ChatAgentExt.ChatAgentGetUserDialogsRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatAgentExt.ChatAgentGetUserDialogsRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatAgentGetUserDialogsRes() {
        clear();
    }

    public ChatAgentExt.ChatAgentGetUserDialogsRes clear() {
        this.dialogList = ChatAgentExt.ChatAgentGetUserDialogPreview.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.dialogList != null && this.dialogList.length > 0) {
            for (int i = 0; i < this.dialogList.length; i++) {
                ChatAgentExt.ChatAgentGetUserDialogPreview element = this.dialogList[i];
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
        if (this.dialogList != null && this.dialogList.length > 0) {
            for (int i = 0; i < this.dialogList.length; i++) {
                ChatAgentExt.ChatAgentGetUserDialogPreview element = this.dialogList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public ChatAgentExt.ChatAgentGetUserDialogsRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Counts the run of tag-10 fields, keeps previews from earlier merges in
                    // front, and reads each new one through readMessage into a fresh instance.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.dialogList == null ? 0 : this.dialogList.length;
                    ChatAgentExt.ChatAgentGetUserDialogPreview[] newArray = new ChatAgentExt.ChatAgentGetUserDialogPreview[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.dialogList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ChatAgentExt.ChatAgentGetUserDialogPreview();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new ChatAgentExt.ChatAgentGetUserDialogPreview();
                    input.readMessage(newArray[i]);
                    this.dialogList = newArray;
                    break;
                }
            }
        }
    }

    public static ChatAgentExt.ChatAgentGetUserDialogsRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatAgentExt.ChatAgentGetUserDialogsRes(), data);
    }

    public static ChatAgentExt.ChatAgentGetUserDialogsRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatAgentExt.ChatAgentGetUserDialogsRes().mergeFrom(input);
    }
}

/**
 * Request with dialogId (1, string), then three int64s: characterId (2), timestamp (3) and
 * promptTimestamp (4), each omitted at zero.
 */
public static final class ChatAgentPullChatPromptResponseReq extends MessageNano {
    public static volatile ChatAgentExt.ChatAgentPullChatPromptResponseReq[] _emptyArray;
    public String dialogId;
    public long characterId;
    public long timestamp;
    public long promptTimestamp;

    public static ChatAgentExt.ChatAgentPullChatPromptResponseReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatAgentExt.ChatAgentPullChatPromptResponseReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatAgentPullChatPromptResponseReq() {
        clear();
    }

    public ChatAgentExt.ChatAgentPullChatPromptResponseReq clear() {
        this.dialogId = "";
        this.characterId = 0;
        this.timestamp = 0;
        this.promptTimestamp = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.dialogId.equals("")) {
            output.writeString(1, this.dialogId);
        }
        if (this.characterId != 0L) {
            output.writeInt64(2, this.characterId);
        }
        if (this.timestamp != 0L) {
            output.writeInt64(3, this.timestamp);
        }
        if (this.promptTimestamp != 0L) {
            output.writeInt64(4, this.promptTimestamp);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.dialogId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.dialogId);
        }
        if (this.characterId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.characterId);
        }
        if (this.timestamp != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.timestamp);
        }
        if (this.promptTimestamp != 0L) {
            // Example: with only dialogId "d1" and promptTimestamp 5 set, the size is (1 + 1 + 2)
            // + (1 + 1) = 6 bytes.
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.promptTimestamp);
        }
        return size;
    }

    @Override
    public ChatAgentExt.ChatAgentPullChatPromptResponseReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.dialogId = input.readString();
                    break;
                }
                case 16: {
                    this.characterId = input.readInt64();
                    break;
                }
                case 24: {
                    this.timestamp = input.readInt64();
                    break;
                }
                case 32: {
                    this.promptTimestamp = input.readInt64();
                    break;
                }
            }
        }
    }

    public static ChatAgentExt.ChatAgentPullChatPromptResponseReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatAgentExt.ChatAgentPullChatPromptResponseReq(), data);
    }

    public static ChatAgentExt.ChatAgentPullChatPromptResponseReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatAgentExt.ChatAgentPullChatPromptResponseReq().mergeFrom(input);
    }
}

/**
 * Response with an int32 state (field 1) and messageList (field 2, repeated
 * ChatAgentChatMessageItem, tag 18).
 */
public static final class ChatAgentPullChatPromptResponseRes extends MessageNano {
    public static volatile ChatAgentExt.ChatAgentPullChatPromptResponseRes[] _emptyArray;
    public int state;
    public ChatAgentExt.ChatAgentChatMessageItem[] messageList;

    public static ChatAgentExt.ChatAgentPullChatPromptResponseRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatAgentExt.ChatAgentPullChatPromptResponseRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatAgentPullChatPromptResponseRes() {
        clear();
    }

    public ChatAgentExt.ChatAgentPullChatPromptResponseRes clear() {
        this.state = 0;
        this.messageList = ChatAgentExt.ChatAgentChatMessageItem.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.state != 0) {
            output.writeInt32(1, this.state);
        }
        if (this.messageList != null && this.messageList.length > 0) {
            for (int i = 0; i < this.messageList.length; i++) {
                ChatAgentExt.ChatAgentChatMessageItem element = this.messageList[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.state != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.state);
        }
        if (this.messageList != null && this.messageList.length > 0) {
            for (int i = 0; i < this.messageList.length; i++) {
                ChatAgentExt.ChatAgentChatMessageItem element = this.messageList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public ChatAgentExt.ChatAgentPullChatPromptResponseRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.state = input.readInt32();
                    break;
                }
                case 18: {
                    // Same batching as the other message lists, keyed on tag 18: one array per run
                    // of consecutive field-2 entries, appended after earlier ones.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.messageList == null ? 0 : this.messageList.length;
                    ChatAgentExt.ChatAgentChatMessageItem[] newArray = new ChatAgentExt.ChatAgentChatMessageItem[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.messageList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ChatAgentExt.ChatAgentChatMessageItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new ChatAgentExt.ChatAgentChatMessageItem();
                    input.readMessage(newArray[i]);
                    this.messageList = newArray;
                    break;
                }
            }
        }
    }

    public static ChatAgentExt.ChatAgentPullChatPromptResponseRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatAgentExt.ChatAgentPullChatPromptResponseRes(), data);
    }

    public static ChatAgentExt.ChatAgentPullChatPromptResponseRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatAgentExt.ChatAgentPullChatPromptResponseRes().mergeFrom(input);
    }
}

/**
 * Request wrapping a ChatAgentChatPromptReq at field 1 with regenMsgTimestamp at field 2. Sizing
 * recurses through the prompt into each history item and its It, and each level caches its size
 * for the writeMessage calls that follow.
 */
public static final class ChatAgentReGenerateResponseReq extends MessageNano {
    public static volatile ChatAgentExt.ChatAgentReGenerateResponseReq[] _emptyArray;
    public ChatAgentExt.ChatAgentChatPromptReq promptReq;
    public long regenMsgTimestamp;

    public static ChatAgentExt.ChatAgentReGenerateResponseReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatAgentExt.ChatAgentReGenerateResponseReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatAgentReGenerateResponseReq() {
        clear();
    }

    public ChatAgentExt.ChatAgentReGenerateResponseReq clear() {
        this.promptReq = null;
        this.regenMsgTimestamp = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.promptReq != null) {
            output.writeMessage(1, this.promptReq);
        }
        if (this.regenMsgTimestamp != 0L) {
            output.writeInt64(2, this.regenMsgTimestamp);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.promptReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.promptReq);
        }
        if (this.regenMsgTimestamp != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.regenMsgTimestamp);
        }
        return size;
    }

    @Override
    public ChatAgentExt.ChatAgentReGenerateResponseReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // A second field-1 occurrence merges into the existing promptReq: its strings
                    // and scalars are overwritten and its history list is appended to.
                    if (this.promptReq == null) {
                        this.promptReq = new ChatAgentExt.ChatAgentChatPromptReq();
                    }
                    input.readMessage(this.promptReq);
                    break;
                }
                case 16: {
                    this.regenMsgTimestamp = input.readInt64();
                    break;
                }
            }
        }
    }

    public static ChatAgentExt.ChatAgentReGenerateResponseReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatAgentExt.ChatAgentReGenerateResponseReq(), data);
    }

    public static ChatAgentExt.ChatAgentReGenerateResponseReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatAgentExt.ChatAgentReGenerateResponseReq().mergeFrom(input);
    }
}

/**
 * Field-less request; zero bytes on the wire.
 */
public static final class ChatAgentRechargeChatQuotaReq extends MessageNano {
    public static volatile ChatAgentExt.ChatAgentRechargeChatQuotaReq[] _emptyArray;

    public static ChatAgentExt.ChatAgentRechargeChatQuotaReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatAgentExt.ChatAgentRechargeChatQuotaReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatAgentRechargeChatQuotaReq() {
        clear();
    }

    public ChatAgentExt.ChatAgentRechargeChatQuotaReq clear() {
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
    public ChatAgentExt.ChatAgentRechargeChatQuotaReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ChatAgentExt.ChatAgentRechargeChatQuotaReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatAgentExt.ChatAgentRechargeChatQuotaReq(), data);
    }

    public static ChatAgentExt.ChatAgentRechargeChatQuotaReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatAgentExt.ChatAgentRechargeChatQuotaReq().mergeFrom(input);
    }
}

/**
 * Field-less response; parsing skips every field until the end of input.
 */
public static final class ChatAgentRechargeChatQuotaRes extends MessageNano {
    public static volatile ChatAgentExt.ChatAgentRechargeChatQuotaRes[] _emptyArray;

    public static ChatAgentExt.ChatAgentRechargeChatQuotaRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatAgentExt.ChatAgentRechargeChatQuotaRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatAgentRechargeChatQuotaRes() {
        clear();
    }

    public ChatAgentExt.ChatAgentRechargeChatQuotaRes clear() {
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
    public ChatAgentExt.ChatAgentRechargeChatQuotaRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ChatAgentExt.ChatAgentRechargeChatQuotaRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatAgentExt.ChatAgentRechargeChatQuotaRes(), data);
    }

    public static ChatAgentExt.ChatAgentRechargeChatQuotaRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatAgentExt.ChatAgentRechargeChatQuotaRes().mergeFrom(input);
    }
}

/**
 * Field-less request; its default instance is also its only possible parsed state.
 */
public static final class ChatAgentRecommendedPopReq extends MessageNano {
    public static volatile ChatAgentExt.ChatAgentRecommendedPopReq[] _emptyArray;

    public static ChatAgentExt.ChatAgentRecommendedPopReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatAgentExt.ChatAgentRecommendedPopReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatAgentRecommendedPopReq() {
        clear();
    }

    public ChatAgentExt.ChatAgentRecommendedPopReq clear() {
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
    public ChatAgentExt.ChatAgentRecommendedPopReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ChatAgentExt.ChatAgentRecommendedPopReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatAgentExt.ChatAgentRecommendedPopReq(), data);
    }

    public static ChatAgentExt.ChatAgentRecommendedPopReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatAgentExt.ChatAgentRecommendedPopReq().mergeFrom(input);
    }
}

/**
 * Response with isOpen (field 1, bool) and a repeated PopCharacter list at field 2 (tag 18).
 * Unlike the other classes, writeTo calls super.writeTo before the fields, and mergeFrom grows the
 * list one element at a time.
 */
public static final class ChatAgentRecommendedPopRes extends MessageNano {
    public static volatile ChatAgentExt.ChatAgentRecommendedPopRes[] _emptyArray;
    public boolean isOpen;
    /** The characters the popup shows, one a page (field number a guess). */
    public ChatAgentExt.PopCharacter[] characters;

    public static ChatAgentExt.ChatAgentRecommendedPopRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatAgentExt.ChatAgentRecommendedPopRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatAgentRecommendedPopRes() {
        clear();
    }

    public ChatAgentExt.ChatAgentRecommendedPopRes clear() {
        this.isOpen = false;
        // Starts from PopCharacter's shared empty array; mergeFrom copies before adding, so the
        // shared array is left untouched.
        this.characters = ChatAgentExt.PopCharacter.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // For a plain MessageNano the base writeTo emits nothing, so writing it first gives the
        // same bytes as writing it last.
        super.writeTo(output);
        if (this.isOpen) {
            output.writeBool(1, this.isOpen);
        }
        // Each character is written as its own field-2 message with its cached size as the length
        // prefix; computeSerializedSize walks the same array in the same order.
        for (ChatAgentExt.PopCharacter element : this.characters) {
            output.writeMessage(2, element);
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.isOpen) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.isOpen);
        }
        for (ChatAgentExt.PopCharacter element : this.characters) {
            // Example: a PopCharacter with name "A" and empty text is 3 bytes, so it adds 1 + 1 +
            // 3 = 5.
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
        }
        return size;
    }

    @Override
    public ChatAgentExt.ChatAgentRecommendedPopRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    this.isOpen = input.readBool();
                    break;
                }
                case 18: {
                    // The element is read fully before the array grows, so an exception inside
                    // readMessage leaves characters unchanged.
                    ChatAgentExt.PopCharacter element = new ChatAgentExt.PopCharacter();
                    input.readMessage(element);
                    // Arrays.copyOf makes a new array one slot longer holding the old entries; n
                    // elements mean n copies, each of the whole list so far.
                    ChatAgentExt.PopCharacter[] grown = java.util.Arrays.copyOf(this.characters, this.characters.length + 1);
                    grown[this.characters.length] = element;
                    this.characters = grown;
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

    public static ChatAgentExt.ChatAgentRecommendedPopRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatAgentExt.ChatAgentRecommendedPopRes(), data);
    }

    public static ChatAgentExt.ChatAgentRecommendedPopRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatAgentExt.ChatAgentRecommendedPopRes().mergeFrom(input);
    }
}

/**
 * Request with dialogId (1), timestamp (2, int64) and isPaid (3, bool), each omitted at its
 * default.
 */
public static final class ChatAgentUnlockImageReq extends MessageNano {
    public static volatile ChatAgentExt.ChatAgentUnlockImageReq[] _emptyArray;
    public String dialogId;
    public long timestamp;
    public boolean isPaid;

    public static ChatAgentExt.ChatAgentUnlockImageReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatAgentExt.ChatAgentUnlockImageReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatAgentUnlockImageReq() {
        clear();
    }

    public ChatAgentExt.ChatAgentUnlockImageReq clear() {
        this.dialogId = "";
        this.timestamp = 0;
        this.isPaid = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.dialogId.equals("")) {
            output.writeString(1, this.dialogId);
        }
        if (this.timestamp != 0L) {
            output.writeInt64(2, this.timestamp);
        }
        // isPaid true adds 2 bytes, tag 24 and the value 1; false is not sent.
        if (this.isPaid) {
            output.writeBool(3, this.isPaid);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.dialogId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.dialogId);
        }
        if (this.timestamp != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.timestamp);
        }
        if (this.isPaid) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.isPaid);
        }
        return size;
    }

    @Override
    public ChatAgentExt.ChatAgentUnlockImageReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.dialogId = input.readString();
                    break;
                }
                case 16: {
                    this.timestamp = input.readInt64();
                    break;
                }
                case 24: {
                    this.isPaid = input.readBool();
                    break;
                }
            }
        }
    }

    public static ChatAgentExt.ChatAgentUnlockImageReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatAgentExt.ChatAgentUnlockImageReq(), data);
    }

    public static ChatAgentExt.ChatAgentUnlockImageReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatAgentExt.ChatAgentUnlockImageReq().mergeFrom(input);
    }
}

/**
 * State message with errCode (field 1, int32) and errJson (field 2, string). It has no emptyArray
 * or parseFrom; in this file ChatAgentUnlockImageRes creates and fills it through readMessage.
 */
public static final class ChatAgentUnlockImageState extends MessageNano {
    public int errCode;
    public String errJson;

    public ChatAgentUnlockImageState() {
        clear();
    }

    public ChatAgentExt.ChatAgentUnlockImageState clear() {
        this.errCode = 0;
        // errJson starts as "" because both writers call equals on it.
        this.errJson = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.errCode != 0) {
            output.writeInt32(1, this.errCode);
        }
        if (!this.errJson.equals("")) {
            output.writeString(2, this.errJson);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.errCode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errCode);
        }
        if (!this.errJson.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errJson);
        }
        return size;
    }

    @Override
    public ChatAgentExt.ChatAgentUnlockImageState mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // Known tags come first and default last; Java switch semantics make the order
                    // irrelevant to which branch runs.
                    this.errCode = input.readInt32();
                    break;
                case 18:
                    this.errJson = input.readString();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}

/**
 * Response with state (field 1, ChatAgentUnlockImageState), imageList (field 2, repeated
 * ChatAgentAIGCImageItem) and issueReason (field 3, map from int32 to string). Each map entry
 * travels as its own length-delimited field 3.
 */
public static final class ChatAgentUnlockImageRes extends MessageNano {
    public static volatile ChatAgentExt.ChatAgentUnlockImageRes[] _emptyArray;
    /** Why the unlock stopped (errCode 0: images follow; 101, 103, 104: a purchase is needed). */
    public ChatAgentExt.ChatAgentUnlockImageState state;
    public ChatAgentExt.ChatAgentAIGCImageItem[] imageList;
    /** Rating issue reasons offered for the images, by reason id. */
    public java.util.Map<Integer, String> issueReason;

    public static ChatAgentExt.ChatAgentUnlockImageRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatAgentExt.ChatAgentUnlockImageRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatAgentUnlockImageRes() {
        clear();
    }

    public ChatAgentExt.ChatAgentUnlockImageRes clear() {
        this.state = null;
        // imageList defaults to ChatAgentAIGCImageItem's shared empty array; mergeFrom replaces it
        // rather than storing into it.
        this.imageList = ChatAgentExt.ChatAgentAIGCImageItem.emptyArray();
        // The map stays null until an entry is parsed or a caller assigns one; both writers skip a
        // null map.
        this.issueReason = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.state != null) {
            output.writeMessage(1, this.state);
        }
        if (this.imageList != null) {
            // Enhanced for over imageList; null entries are skipped here and in
            // computeSerializedSize, so the sizes agree.
            for (ChatAgentExt.ChatAgentAIGCImageItem item : this.imageList) {
                if (item != null) {
                    output.writeMessage(2, item);
                }
            }
        }
        if (this.issueReason != null) {
            // Writes each map entry as a field-3 message holding the key at field 1 and the value
            // at field 2; 5 and 9 are the library's type codes for the Integer key and String
            // value, and must match those given to computeMapFieldSize and mergeMapEntry.
            InternalNano.serializeMapField(output, this.issueReason, 3, 5, 9);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.state != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.state);
        }
        if (this.imageList != null) {
            for (ChatAgentExt.ChatAgentAIGCImageItem item : this.imageList) {
                if (item != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, item);
                }
            }
        }
        if (this.issueReason != null) {
            // Must use the same field number and type codes as serializeMapField so the computed
            // size matches the bytes written.
            size += InternalNano.computeMapFieldSize(this.issueReason, 3, 5, 9);
        }
        return size;
    }

    @Override
    public ChatAgentExt.ChatAgentUnlockImageRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    if (this.state == null) {
                        this.state = new ChatAgentExt.ChatAgentUnlockImageState();
                    }
                    input.readMessage(this.state);
                    break;
                }
                case 18: {
                    // Adds one image per tag-18 field with no look-ahead count: copies the current
                    // list into an array one longer and reads the new item into the last slot.
                    int length = this.imageList == null ? 0 : this.imageList.length;
                    ChatAgentExt.ChatAgentAIGCImageItem[] newArray = new ChatAgentExt.ChatAgentAIGCImageItem[length + 1];
                    if (length != 0) {
                        System.arraycopy(this.imageList, 0, newArray, 0, length);
                    }
                    newArray[length] = new ChatAgentExt.ChatAgentAIGCImageItem();
                    // readMessage limits input to the item's length prefix, so the item's
                    // mergeFrom stops at the end of its own bytes.
                    input.readMessage(newArray[length]);
                    this.imageList = newArray;
                    break;
                }
                case 26: {
                    // Reads one entry: tag 8 carries the int32 key and tag 18 the string value
                    // inside it. The map is created through the MapFactories factory when null and
                    // the returned map is stored back; an entry whose key is already present
                    // replaces the old value.
                    this.issueReason = InternalNano.mergeMapEntry(input, this.issueReason, com.google.protobuf.nano.MapFactories.getMapFactory(), 5, 9, null, 8, 18);
                    break;
                }
            }
        }
    }

    public static ChatAgentExt.ChatAgentUnlockImageRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatAgentExt.ChatAgentUnlockImageRes(), data);
    }

    public static ChatAgentExt.ChatAgentUnlockImageRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatAgentExt.ChatAgentUnlockImageRes().mergeFrom(input);
    }
}

/**
 * Popup character entry with name (field 1, tag 10) and text (field 2, tag 18); both default to ""
 * and are omitted when empty.
 */
public static final class PopCharacter extends MessageNano {
    public static volatile ChatAgentExt.PopCharacter[] _emptyArray;
    public String name;
    public String text;

    public static ChatAgentExt.PopCharacter[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatAgentExt.PopCharacter[0];
                }
            }
        }
        return _emptyArray;
    }

    public PopCharacter() {
        clear();
    }

    public ChatAgentExt.PopCharacter clear() {
        this.name = "";
        this.text = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.name.equals("")) {
            output.writeString(1, this.name);
        }
        if (!this.text.equals("")) {
            output.writeString(2, this.text);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Example: name "A" and text "" give 1 + 1 + 1 = 3 bytes, the figure
        // ChatAgentRecommendedPopRes adds its own tag and length to.
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
        }
        if (!this.text.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.text);
        }
        return size;
    }

    @Override
    public ChatAgentExt.PopCharacter mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.name = input.readString();
                    break;
                }
                case 18: {
                    // A repeated tag 18 replaces the earlier text, as with every singular field
                    // here.
                    this.text = input.readString();
                    break;
                }
            }
        }
    }

    public static ChatAgentExt.PopCharacter parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatAgentExt.PopCharacter(), data);
    }

    public static ChatAgentExt.PopCharacter parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatAgentExt.PopCharacter().mergeFrom(input);
    }
}
}
