package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with two int64 fields: userId is field 1 and articleId is field 2.
 */
public final class CmsExt$GetHotCommentListByArticleIdReq extends MessageNano {
    public static volatile CmsExt$GetHotCommentListByArticleIdReq[] _emptyArray;
    public long articleId;
    public long userId;

    public static CmsExt$GetHotCommentListByArticleIdReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CmsExt$GetHotCommentListByArticleIdReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public CmsExt$GetHotCommentListByArticleIdReq() {
        clear();
    }

    public CmsExt$GetHotCommentListByArticleIdReq clear() {
        // Zero is the default and is never written. After a round trip, 0 cannot be told apart
        // from an unset value.
        this.userId = 0;
        this.articleId = 0;
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.userId != 0) {
            // Size is one tag byte plus the varint. For example, userId 1 takes 2 bytes and userId
            // 300 takes 3. A negative value takes 11 because int64 varints sign-extend to ten
            // bytes.
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
        }
        if (this.articleId != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(2, this.articleId);
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.userId != 0) {
            output.writeInt64(1, this.userId);
        }
        if (this.articleId != 0) {
            output.writeInt64(2, this.articleId);
        }
        super.writeTo(output);
    }

    public CmsExt$GetHotCommentListByArticleIdReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint and tag 16 is field 2 as a varint. A repeated tag
            // overwrites the earlier value.
            if (tag == 8) {
                this.userId = input.readInt64();
            } else if (tag == 16) {
                this.articleId = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static CmsExt$GetHotCommentListByArticleIdReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CmsExt$GetHotCommentListByArticleIdReq().mergeFrom(input);
    }

    public static CmsExt$GetHotCommentListByArticleIdReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CmsExt$GetHotCommentListByArticleIdReq(), data);
    }
}
