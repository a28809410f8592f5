package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Search result with two repeated message lists: communityList is field 1 and
 * webCommunitySearchList is field 2.
 */
public final class SearchExt$SearchCommunityRes extends MessageNano {
    public static volatile SearchExt$SearchCommunityRes[] _emptyArray;
    public Common$SearchCommunityData[] communityList;
    public WebExt$GameLibraryCommunity[] webCommunitySearchList;

    /**
     * Shared zero-length array, created once under the library lock. The volatile field lets the
     * outer null test skip the lock once the array exists.
     */
    public static SearchExt$SearchCommunityRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SearchExt$SearchCommunityRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public SearchExt$SearchCommunityRes() {
        clear();
    }

    public SearchExt$SearchCommunityRes clear() {
        this.communityList = Common$SearchCommunityData.emptyArray();
        this.webCommunitySearchList = WebExt$GameLibraryCommunity.emptyArray();
        // -1 marks the cached serialized size as not yet computed, so a cleared message has its
        // size recomputed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Null entries are skipped and an empty list writes nothing. computeSerializedSize applies
        // the same rules so the computed size matches the bytes written.
        if (this.communityList != null && this.communityList.length > 0) {
            for (int i = 0; i < this.communityList.length; i++) {
                Common$SearchCommunityData element = this.communityList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.webCommunitySearchList != null && this.webCommunitySearchList.length > 0) {
            for (int i2 = 0; i2 < this.webCommunitySearchList.length; i2++) {
                WebExt$GameLibraryCommunity element2 = this.webCommunitySearchList[i2];
                if (element2 != null) {
                    output.writeMessage(2, element2);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.communityList != null && this.communityList.length > 0) {
            for (int i = 0; i < this.communityList.length; i++) {
                Common$SearchCommunityData element = this.communityList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.webCommunitySearchList == null || this.webCommunitySearchList.length <= 0) {
            return size;
        }
        for (int i2 = 0; i2 < this.webCommunitySearchList.length; i2++) {
            WebExt$GameLibraryCommunity element2 = this.webCommunitySearchList[i2];
            if (element2 != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, element2);
            }
        }
        return size;
    }

    @Override
    public SearchExt$SearchCommunityRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with the length-delimited wire type ((1 << 3) | 2). Tag 18 is
            // field 2 with the same wire type.
            if (tag == 10) {
                // Counts the run of consecutive tag-10 records ahead, so the array grows once per
                // run. New entries go after any already held: 2 held plus a run of 3 gives 5
                // slots, filled at indexes 2, 3 and 4.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i = this.communityList == null ? 0 : this.communityList.length;
                Common$SearchCommunityData[] newArray = new Common$SearchCommunityData[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(this.communityList, 0, newArray, 0, i);
                }
                while (i < newArray.length - 1) {
                    newArray[i] = new Common$SearchCommunityData();
                    input.readMessage(newArray[i]);
                    // Consumes the tag of the next element in the run. The last element is read
                    // after the loop without this step, so the outer readTag sees the field that
                    // follows.
                    input.readTag();
                    i++;
                }
                newArray[i] = new Common$SearchCommunityData();
                input.readMessage(newArray[i]);
                this.communityList = newArray;
            } else if (tag != 18) {
                // Unknown fields are skipped. False means an end-group tag, which ends this
                // message.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                int i2 = this.webCommunitySearchList == null ? 0 : this.webCommunitySearchList.length;
                WebExt$GameLibraryCommunity[] newArray2 = new WebExt$GameLibraryCommunity[(i2 + arrayLength2)];
                if (i2 != 0) {
                    System.arraycopy(this.webCommunitySearchList, 0, newArray2, 0, i2);
                }
                while (i2 < newArray2.length - 1) {
                    newArray2[i2] = new WebExt$GameLibraryCommunity();
                    input.readMessage(newArray2[i2]);
                    input.readTag();
                    i2++;
                }
                newArray2[i2] = new WebExt$GameLibraryCommunity();
                input.readMessage(newArray2[i2]);
                this.webCommunitySearchList = newArray2;
            }
        }
    }

    public static SearchExt$SearchCommunityRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SearchExt$SearchCommunityRes(), data);
    }

    public static SearchExt$SearchCommunityRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SearchExt$SearchCommunityRes().mergeFrom(input);
    }
}
