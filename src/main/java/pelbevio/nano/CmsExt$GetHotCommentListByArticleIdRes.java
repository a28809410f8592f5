package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with one repeated message field, commentList, sent as field number 1.
 */
public final class CmsExt$GetHotCommentListByArticleIdRes extends MessageNano {
    public static volatile CmsExt$GetHotCommentListByArticleIdRes[] _emptyArray;
    public CmsExt$CommentInfo[] commentList;

    /**
     * Shared zero-length array, created once under the library lock. The volatile field makes the
     * finished array visible to every thread that reads it.
     */
    public static CmsExt$GetHotCommentListByArticleIdRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CmsExt$GetHotCommentListByArticleIdRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public CmsExt$GetHotCommentListByArticleIdRes() {
        clear();
    }

    public CmsExt$GetHotCommentListByArticleIdRes clear() {
        this.commentList = CmsExt$CommentInfo.emptyArray();
        // -1 invalidates the cached size after the field is reset.
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.commentList != null && this.commentList.length > 0) {
            for (int i = 0; i < this.commentList.length; i++) {
                CmsExt$CommentInfo element = this.commentList[i];
                // Each entry costs tag + length varint + body. A 5-byte comment costs 1 + 1 + 5 =
                // 7 bytes. Nulls are left out here and in writeTo alike.
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.commentList != null && this.commentList.length > 0) {
            for (int i = 0; i < this.commentList.length; i++) {
                CmsExt$CommentInfo element = this.commentList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    public CmsExt$GetHotCommentListByArticleIdRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // The run length sizes the new array once. Existing comments are kept and the
                // parsed ones are appended after them, so merging never replaces the list.
                int i = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i2 = this.commentList == null ? 0 : this.commentList.length;
                CmsExt$CommentInfo[] iArr = new CmsExt$CommentInfo[(i2 + i)];
                if (i2 != 0) {
                    System.arraycopy(this.commentList, 0, iArr, 0, i2);
                }
                // Every entry except the last is followed by readTag, which consumes the tag-10
                // that opens the next entry. With a run of 1, this loop does not execute.
                while (i2 < iArr.length - 1) {
                    iArr[i2] = new CmsExt$CommentInfo();
                    input.readMessage(iArr[i2]);
                    input.readTag();
                    i2++;
                }
                // The last entry of the run is read without consuming a following tag, so the
                // outer loop sees the next tag.
                iArr[i2] = new CmsExt$CommentInfo();
                input.readMessage(iArr[i2]);
                this.commentList = iArr;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static CmsExt$GetHotCommentListByArticleIdRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CmsExt$GetHotCommentListByArticleIdRes().mergeFrom(input);
    }

    public static CmsExt$GetHotCommentListByArticleIdRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CmsExt$GetHotCommentListByArticleIdRes(), data);
    }
}
