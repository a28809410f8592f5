/*
 * Defines protocol buffer nano message classes that carry their data as public fields and convert
 * them to and from the protobuf wire format. They are grouped as static nested classes in a holder
 * that cannot be instantiated. Each message resets itself with clear, measures its encoding with
 * computeSerializedSize, encodes with writeTo and decodes with mergeFrom; the parseFrom helpers
 * create a fresh instance and merge input into it. Several messages contain others, either as
 * repeated element arrays or as a single nested GameInfo. Encoding a nested message depends on the
 * size pass running before the write pass, because length prefixes come from sizes cached during
 * sizing.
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
 * Serves only as a namespace for the nested message classes; the private constructor prevents
 * instances from being created.
 */
public final class CmsExt {
    private CmsExt() {}

/**
 * Message with one repeated field, number 1, of Article elements; decoding appends to the existing
 * array rather than replacing it.
 */
public static final class GetHotCmsGameAriticleListRes extends MessageNano {
    /**
     * Shared zero-length array created on first use; it is volatile so the unsynchronized read in
     * emptyArray sees the fully published array.
     */
    public static volatile CmsExt.GetHotCmsGameAriticleListRes[] _emptyArray;
    public CmsExt.Article[] articleList;

    /**
     * Double-checked locking on the library-wide lock: the outer check avoids locking once the
     * array exists, and the inner check stops two racing threads from each allocating one.
     */
    public static CmsExt.GetHotCmsGameAriticleListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CmsExt.GetHotCmsGameAriticleListRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetHotCmsGameAriticleListRes() {
        clear();
    }

    /**
     * Resets the list to the shared empty Article array instead of null. It also sets the cached
     * size to -1 (not computed), so the next getSerializedSize recomputes it rather than returning
     * a stale value.
     */
    public CmsExt.GetHotCmsGameAriticleListRes clear() {
        articleList = CmsExt.Article.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    /**
     * Adds the encoded size of each non-null element as field 1, which covers the tag, the length
     * varint and the body. Null slots are skipped here and in writeTo alike, so the size declared
     * to a parent matches the bytes actually written.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.articleList != null && this.articleList.length > 0) {
            for (int i = 0; i < this.articleList.length; i++) {
                CmsExt.Article element = this.articleList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    /**
     * Writes elements in array order. writeMessage takes each length prefix from the element's
     * cached size, so computeSerializedSize must run first, which the library's toByteArray and a
     * parent's own size pass do.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.articleList != null && this.articleList.length > 0) {
            for (int i = 0; i < this.articleList.length; i++) {
                CmsExt.Article element = this.articleList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    /**
     * Loops until readTag returns 0 at end of input, or until parseUnknownField returns false on
     * an end-group tag. Any field other than number 1 is skipped and is not retained, so
     * re-encoding drops it.
     */
    public CmsExt.GetHotCmsGameAriticleListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with the length-delimited wire type, computed as (1 << 3) | 2.
            if (tag == 10) {
                // Counts how many consecutive field-1 entries begin here, including the current
                // one, then rewinds the input, so the array grows once for the whole run instead
                // of once per element.
                int i = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i2 = this.articleList == null ? 0 : this.articleList.length;
                // The new array holds the old elements followed by the run. For example, with 2
                // existing elements and a run of 3, it has length 5 and slots 0 and 1 are copied
                // across.
                CmsExt.Article[] iArr = new CmsExt.Article[(i2 + i)];
                if (i2 != 0) {
                    System.arraycopy(this.articleList, 0, iArr, 0, i2);
                }
                // Reads every element of the run except the last, consuming the following tag
                // after each because it is known to be another tag 10. In the example this fills
                // slots 2 and 3; with a run of 1 the loop does not execute.
                while (i2 < iArr.length - 1) {
                    iArr[i2] = new CmsExt.Article();
                    input.readMessage(iArr[i2]);
                    input.readTag();
                    i2++;
                }
                // The last element is read without consuming a tag, so the outer readTag receives
                // whatever field follows the run. In the example this fills slot 4.
                iArr[i2] = new CmsExt.Article();
                input.readMessage(iArr[i2]);
                this.articleList = iArr;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Builds a new instance and merges from the stream until its end or an end-group tag; I/O
     * failures propagate as IOException.
     */
    public static CmsExt.GetHotCmsGameAriticleListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CmsExt.GetHotCmsGameAriticleListRes().mergeFrom(input);
    }

    /**
     * Decodes a whole byte array through the base helper, which reports malformed input as
     * InvalidProtocolBufferNanoException.
     */
    public static CmsExt.GetHotCmsGameAriticleListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CmsExt.GetHotCmsGameAriticleListRes(), data);
    }
}

/**
 * Message with two int64 fields, userId as field 1 and articleId as field 2; each is left out of
 * the encoding when it is zero.
 */
public static final class GetHotCommentListByArticleIdReq extends MessageNano {
    public static volatile CmsExt.GetHotCommentListByArticleIdReq[] _emptyArray;
    public long articleId;
    public long userId;

    public static CmsExt.GetHotCommentListByArticleIdReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CmsExt.GetHotCommentListByArticleIdReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetHotCommentListByArticleIdReq() {
        clear();
    }

    /**
     * Zeroes both ids, which are also their wire defaults, and invalidates the cached size.
     */
    public CmsExt.GetHotCommentListByArticleIdReq clear() {
        this.userId = 0;
        this.articleId = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * A zero field costs nothing. A nonzero field costs one tag byte plus its varint: userId 300
     * adds 1 + 2 = 3 bytes, and any negative value takes the full 10-byte varint.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.userId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
        }
        if (this.articleId != 0) {
            // Adding articleId is the final step, so the result is returned directly.
            return size + CodedOutputByteBufferNano.computeInt64Size(2, this.articleId);
        }
        return size;
    }

    /**
     * Fields are written in ascending number order, and the zero checks mirror those in
     * computeSerializedSize so the written length matches the computed one.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.userId != 0) {
            output.writeInt64(1, this.userId);
        }
        if (this.articleId != 0) {
            output.writeInt64(2, this.articleId);
        }
        super.writeTo(output);
    }

    /**
     * Tag 8 is field 1 and tag 16 is field 2, both with the varint wire type. A field that appears
     * twice overwrites the earlier value, so the last occurrence wins.
     */
    public CmsExt.GetHotCommentListByArticleIdReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.userId = input.readInt64();
            } else if (tag == 16) {
                this.articleId = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Merges into a fresh instance, so any field absent from the input stays 0.
     */
    public static CmsExt.GetHotCommentListByArticleIdReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CmsExt.GetHotCommentListByArticleIdReq().mergeFrom(input);
    }

    public static CmsExt.GetHotCommentListByArticleIdReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CmsExt.GetHotCommentListByArticleIdReq(), data);
    }
}

/**
 * Message with one repeated field, number 1, of CommentInfo elements; a null array or null slots
 * simply encode nothing.
 */
public static final class GetHotCommentListByArticleIdRes extends MessageNano {
    public static volatile CmsExt.GetHotCommentListByArticleIdRes[] _emptyArray;
    public CmsExt.CommentInfo[] commentList;

    public static CmsExt.GetHotCommentListByArticleIdRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CmsExt.GetHotCommentListByArticleIdRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetHotCommentListByArticleIdRes() {
        clear();
    }

    /**
     * Uses the shared empty CommentInfo array as the default, so the field is never null after
     * construction or clear.
     */
    public CmsExt.GetHotCommentListByArticleIdRes clear() {
        this.commentList = CmsExt.CommentInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    /**
     * Only non-null elements are counted, each as a length-delimited field 1.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.commentList != null && this.commentList.length > 0) {
            for (int i = 0; i < this.commentList.length; i++) {
                CmsExt.CommentInfo element = this.commentList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    /**
     * This must emit exactly the elements counted in computeSerializedSize, in the same order, so
     * that a parent's length prefix stays correct.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.commentList != null && this.commentList.length > 0) {
            for (int i = 0; i < this.commentList.length; i++) {
                CmsExt.CommentInfo element = this.commentList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    /**
     * Unknown tags are skipped. Several separate runs of field 1 all append to commentList, each
     * run growing the array once.
     */
    public CmsExt.GetHotCommentListByArticleIdRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // The run length includes the element at the current tag, so it is at least 1 and
                // the final read below always has a slot.
                int i = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i2 = this.commentList == null ? 0 : this.commentList.length;
                CmsExt.CommentInfo[] iArr = new CmsExt.CommentInfo[(i2 + i)];
                if (i2 != 0) {
                    System.arraycopy(this.commentList, 0, iArr, 0, i2);
                }
                while (i2 < iArr.length - 1) {
                    iArr[i2] = new CmsExt.CommentInfo();
                    input.readMessage(iArr[i2]);
                    // Consumes the tag of the next element in the run, which the earlier count
                    // guarantees is tag 10.
                    input.readTag();
                    i2++;
                }
                // Reads the last element of the run and leaves the next tag for the outer loop.
                iArr[i2] = new CmsExt.CommentInfo();
                input.readMessage(iArr[i2]);
                this.commentList = iArr;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static CmsExt.GetHotCommentListByArticleIdRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CmsExt.GetHotCommentListByArticleIdRes().mergeFrom(input);
    }

    public static CmsExt.GetHotCommentListByArticleIdRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CmsExt.GetHotCommentListByArticleIdRes(), data);
    }
}

/**
 * Message with a single int64 field 1, userId, which is omitted from the encoding when zero.
 */
public static final class GetIsCmsNameplateApplyReq extends MessageNano {
    public static volatile CmsExt.GetIsCmsNameplateApplyReq[] _emptyArray;
    public long userId;

    public static CmsExt.GetIsCmsNameplateApplyReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CmsExt.GetIsCmsNameplateApplyReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetIsCmsNameplateApplyReq() {
        clear();
    }

    public CmsExt.GetIsCmsNameplateApplyReq clear() {
        this.userId = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Sizes only userId: 0 adds nothing, while 1 adds 2 bytes (a tag byte plus a one-byte varint).
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.userId != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.userId != 0) {
            output.writeInt64(1, this.userId);
        }
        super.writeTo(output);
    }

    /**
     * Tag 8 is field 1 as a varint. Other tags are skipped, and an end-group tag stops parsing
     * early.
     */
    public CmsExt.GetIsCmsNameplateApplyReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.userId = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static CmsExt.GetIsCmsNameplateApplyReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CmsExt.GetIsCmsNameplateApplyReq().mergeFrom(input);
    }

    public static CmsExt.GetIsCmsNameplateApplyReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CmsExt.GetIsCmsNameplateApplyReq(), data);
    }
}

/**
 * Message with a single bool field 1, isExists; false is the default and is never written.
 */
public static final class GetIsCmsNameplateApplyRes extends MessageNano {
    public static volatile CmsExt.GetIsCmsNameplateApplyRes[] _emptyArray;
    public boolean isExists;

    public static CmsExt.GetIsCmsNameplateApplyRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CmsExt.GetIsCmsNameplateApplyRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetIsCmsNameplateApplyRes() {
        clear();
    }

    public CmsExt.GetIsCmsNameplateApplyRes clear() {
        this.isExists = false;
        this.cachedSize = -1;
        return this;
    }

    /**
     * true costs 2 bytes, one tag byte and one value byte, while false costs nothing.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.isExists) {
            return size + CodedOutputByteBufferNano.computeBoolSize(1, this.isExists);
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.isExists) {
            output.writeBool(1, this.isExists);
        }
        super.writeTo(output);
    }

    /**
     * Decoding never writes false explicitly; an instance that receives no field 1 keeps the false
     * set by clear.
     */
    public CmsExt.GetIsCmsNameplateApplyRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // readBool treats any nonzero varint as true.
                this.isExists = input.readBool();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static CmsExt.GetIsCmsNameplateApplyRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CmsExt.GetIsCmsNameplateApplyRes().mergeFrom(input);
    }

    public static CmsExt.GetIsCmsNameplateApplyRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CmsExt.GetIsCmsNameplateApplyRes(), data);
    }
}

/**
 * Message with no declared fields. It inherits the base size and write methods, so it adds no
 * bytes of its own, and decoding skips every field it receives.
 */
public static final class GetNewGameInfoReq extends MessageNano {
    public static volatile CmsExt.GetNewGameInfoReq[] _emptyArray;

    public static CmsExt.GetNewGameInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CmsExt.GetNewGameInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetNewGameInfoReq() {
        clear();
    }

    public CmsExt.GetNewGameInfoReq clear() {
        this.cachedSize = -1;
        return this;
    }

    public CmsExt.GetNewGameInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Stops at end of input (tag 0) or at an end-group tag; otherwise the field is skipped
            // and the loop reads the next tag.
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static CmsExt.GetNewGameInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CmsExt.GetNewGameInfoReq().mergeFrom(input);
    }

    public static CmsExt.GetNewGameInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CmsExt.GetNewGameInfoReq(), data);
    }
}

/**
 * Message with one repeated field, number 1, of GameInfo elements.
 */
public static final class GetNewGameInfoRes extends MessageNano {
    public static volatile CmsExt.GetNewGameInfoRes[] _emptyArray;
    public CmsExt.GameInfo[] gameList;

    public static CmsExt.GetNewGameInfoRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CmsExt.GetNewGameInfoRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetNewGameInfoRes() {
        clear();
    }

    /**
     * Starts from the shared empty GameInfo array so callers can read its length without a null
     * check.
     */
    public CmsExt.GetNewGameInfoRes clear() {
        this.gameList = CmsExt.GameInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    /**
     * Each non-null GameInfo adds computeMessageSize, which also caches that element's size for
     * the later write.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameList != null && this.gameList.length > 0) {
            for (int i = 0; i < this.gameList.length; i++) {
                CmsExt.GameInfo element = this.gameList[i];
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
                CmsExt.GameInfo element = this.gameList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    /**
     * Field-1 runs append to gameList. Because GameInfo elements are read through readMessage,
     * each element is bounded by its own length prefix.
     */
    public CmsExt.GetNewGameInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // Counts the run and rewinds. For example, a first run of 3 on an empty list gives
                // an array of 3, two elements read in the loop and the third below.
                int i = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i2 = this.gameList == null ? 0 : this.gameList.length;
                CmsExt.GameInfo[] iArr = new CmsExt.GameInfo[(i2 + i)];
                if (i2 != 0) {
                    System.arraycopy(this.gameList, 0, iArr, 0, i2);
                }
                while (i2 < iArr.length - 1) {
                    iArr[i2] = new CmsExt.GameInfo();
                    input.readMessage(iArr[i2]);
                    input.readTag();
                    i2++;
                }
                iArr[i2] = new CmsExt.GameInfo();
                input.readMessage(iArr[i2]);
                this.gameList = iArr;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static CmsExt.GetNewGameInfoRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CmsExt.GetNewGameInfoRes().mergeFrom(input);
    }

    public static CmsExt.GetNewGameInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CmsExt.GetNewGameInfoRes(), data);
    }
}

/**
 * Message with no declared fields; every field received while decoding is skipped and discarded,
 * so a decoded Article encodes to an empty body.
 */
public static final class Article extends MessageNano {
    public static volatile CmsExt.Article[] _emptyArray;

    public static CmsExt.Article[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CmsExt.Article[0];
                }
            }
        }
        return _emptyArray;
    }

    public Article() {
        clear();
    }

    /**
     * No fields to reset, so only the cached size is invalidated.
     */
    public CmsExt.Article clear() {
        this.cachedSize = -1;
        return this;
    }

    /**
     * Delegates to the base implementation, so this adds nothing of its own to the output.
     */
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
     * Skips every tag. An end-group tag makes parseUnknownField return false and ends parsing,
     * which lets an enclosing group terminate this message.
     */
    @Override
    public CmsExt.Article mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
     * Parses a byte array by merging it into a new instance; the only effect is to validate and
     * skip its contents.
     */
    public static CmsExt.Article parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CmsExt.Article(), data);
    }

    public static CmsExt.Article parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CmsExt.Article().mergeFrom(input);
    }
}

/**
 * Message with no declared fields; incoming fields are skipped and discarded, and an instance
 * encodes to an empty body.
 */
public static final class CommentInfo extends MessageNano {
    public static volatile CmsExt.CommentInfo[] _emptyArray;

    public static CmsExt.CommentInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CmsExt.CommentInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public CommentInfo() {
        clear();
    }

    /**
     * Only the cached size is reset, because there are no field values to clear.
     */
    public CmsExt.CommentInfo clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    /**
     * Returns the base size unchanged, which matches the empty output of writeTo.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    /**
     * Reads and skips tags until end of input or an end-group tag.
     */
    @Override
    public CmsExt.CommentInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static CmsExt.CommentInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CmsExt.CommentInfo(), data);
    }

    /**
     * Merges the stream into a fresh instance, consuming input without keeping any of it.
     */
    public static CmsExt.CommentInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CmsExt.CommentInfo().mergeFrom(input);
    }
}

/**
 * Message with communityId as int64 field 1 and category as int32 field 2; each is omitted from
 * the encoding when it is zero.
 */
public static final class GameInfo extends MessageNano {
    public static volatile CmsExt.GameInfo[] _emptyArray;
    public int category;
    public long communityId;

    public static CmsExt.GameInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CmsExt.GameInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public GameInfo() {
        clear();
    }

    /**
     * Both fields return to zero, their wire defaults, so a cleared instance encodes to nothing.
     */
    public CmsExt.GameInfo clear() {
        this.communityId = 0;
        this.category = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Writes fields in ascending number order, skipping zeros with the same checks used by
        // computeSerializedSize.
        if (this.communityId != 0L) {
            output.writeInt64(1, this.communityId);
        }
        if (this.category != 0) {
            output.writeInt32(2, this.category);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.communityId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.communityId);
        }
        // int32 values are encoded sign-extended, so a negative category takes 10 bytes, the same
        // as a negative int64; category 5 takes 2 bytes.
        if (this.category != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.category);
        }
        return size;
    }

    @Override
    public CmsExt.GameInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // The default branch is placed before the explicit cases, but Java selects a switch
            // case by value, so tags 8 and 16 still reach their own cases.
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
                    // Tag 8 is field 1 as a varint; a repeated occurrence overwrites the earlier
                    // communityId.
                    this.communityId = input.readInt64();
                    break;
                }
                case 16: {
                    // Tag 16 is field 2 as a varint; a value outside the int range would be
                    // truncated to its low 32 bits by readInt32.
                    this.category = input.readInt32();
                    break;
                }
            }
        }
    }

    public static CmsExt.GameInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CmsExt.GameInfo(), data);
    }

    public static CmsExt.GameInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CmsExt.GameInfo().mergeFrom(input);
    }
}

/**
 * Message with one optional nested GameInfo as field 1, where null means the field is absent.
 */
public static final class GetGameDetailPageInfoRes extends MessageNano {
    public static volatile CmsExt.GetGameDetailPageInfoRes[] _emptyArray;
    public CmsExt.GameInfo gameInfo;

    public static CmsExt.GetGameDetailPageInfoRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CmsExt.GetGameDetailPageInfoRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetGameDetailPageInfoRes() {
        clear();
    }

    /**
     * Resets to null instead of an empty GameInfo, so an absent field and a present but empty one
     * encode differently: nothing for null, and a tag plus a zero length for an empty instance.
     */
    public CmsExt.GetGameDetailPageInfoRes clear() {
        this.gameInfo = null;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes the nested message only when it is present; its length prefix comes from the size
     * cached during computeSerializedSize.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gameInfo != null) {
            output.writeMessage(1, this.gameInfo);
        }
        super.writeTo(output);
    }

    /**
     * A present GameInfo adds its tag, its length varint and its body size; for example,
     * communityId 1 with category 0 gives a 2-byte body and a total of 4 bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.gameInfo);
        }
        return size;
    }

    @Override
    public CmsExt.GetGameDetailPageInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // The existing instance is reused, so several occurrences of field 1 merge
                    // into one GameInfo, with later scalar values overwriting earlier ones.
                    if (this.gameInfo == null) {
                        this.gameInfo = new CmsExt.GameInfo();
                    }
                    input.readMessage(this.gameInfo);
                    break;
                }
            }
        }
    }

    /**
     * Decodes a full byte array into a fresh instance; gameInfo stays null unless field 1 is
     * present.
     */
    public static CmsExt.GetGameDetailPageInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CmsExt.GetGameDetailPageInfoRes(), data);
    }

    public static CmsExt.GetGameDetailPageInfoRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CmsExt.GetGameDetailPageInfoRes().mergeFrom(input);
    }
}
}
