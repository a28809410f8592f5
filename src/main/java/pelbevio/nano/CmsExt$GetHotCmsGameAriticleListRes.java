package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with one repeated message field, articleList, sent as field number 1.
 */
public final class CmsExt$GetHotCmsGameAriticleListRes extends MessageNano {
    public static volatile CmsExt$GetHotCmsGameAriticleListRes[] _emptyArray;
    public CmsExt$Article[] articleList;

    /**
     * Returns one shared zero-length array, created on first use. The volatile field and the
     * re-check inside the library lock keep a second thread from creating another copy.
     */
    public static CmsExt$GetHotCmsGameAriticleListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CmsExt$GetHotCmsGameAriticleListRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public CmsExt$GetHotCmsGameAriticleListRes() {
        clear();
    }

    public CmsExt$GetHotCmsGameAriticleListRes clear() {
        articleList = CmsExt$Article.emptyArray();
        // -1 marks the cached serialized size as stale, so the next size request recomputes it.
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.articleList != null && this.articleList.length > 0) {
            for (int i = 0; i < this.articleList.length; i++) {
                CmsExt$Article element = this.articleList[i];
                // Null entries are skipped here and in writeTo. Both must skip the same entries,
                // or the size computed here will not match the bytes written.
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.articleList != null && this.articleList.length > 0) {
            for (int i = 0; i < this.articleList.length; i++) {
                CmsExt$Article element = this.articleList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    public CmsExt$GetHotCmsGameAriticleListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with the length-delimited wire type ((1 << 3) | 2).
            if (tag == 10) {
                // Counts the run of consecutive tag-10 entries from here, so the array is resized
                // once per run instead of once per element. Entries are appended to any existing
                // list: 2 existing plus a run of 3 gives length 5.
                int i = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i2 = this.articleList == null ? 0 : this.articleList.length;
                CmsExt$Article[] iArr = new CmsExt$Article[(i2 + i)];
                if (i2 != 0) {
                    System.arraycopy(this.articleList, 0, iArr, 0, i2);
                }
                while (i2 < iArr.length - 1) {
                    iArr[i2] = new CmsExt$Article();
                    input.readMessage(iArr[i2]);
                    // Consumes the tag of the next entry in the run. The last entry skips this so
                    // the outer loop reads whatever tag follows.
                    input.readTag();
                    i2++;
                }
                iArr[i2] = new CmsExt$Article();
                input.readMessage(iArr[i2]);
                this.articleList = iArr;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static CmsExt$GetHotCmsGameAriticleListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CmsExt$GetHotCmsGameAriticleListRes().mergeFrom(input);
    }

    public static CmsExt$GetHotCmsGameAriticleListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CmsExt$GetHotCmsGameAriticleListRes(), data);
    }
}
