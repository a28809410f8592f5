package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Rank list response with repeated TopFamilyNode messages as field 1 and an int32 total as field
 * 2.
 */
public final class ActivityExt$GetTopFamilyRankListRes extends MessageNano {
    public static volatile ActivityExt$GetTopFamilyRankListRes[] _emptyArray;
    public ActivityExt$TopFamilyNode[] list;
    public int total;

    public static ActivityExt$GetTopFamilyRankListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$GetTopFamilyRankListRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$GetTopFamilyRankListRes() {
        clear();
    }

    public ActivityExt$GetTopFamilyRankListRes clear() {
        // Starts from the shared empty array rather than null. writeTo and mergeFrom still
        // tolerate a null list.
        this.list = ActivityExt$TopFamilyNode.emptyArray();
        this.total = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Null entries are skipped, so fewer entries than list.length may reach the wire.
        if (this.list != null && this.list.length > 0) {
            for (ActivityExt$TopFamilyNode activityExt$TopFamilyNode : this.list) {
                if (activityExt$TopFamilyNode != null) {
                    codedOutputByteBufferNano.writeMessage(1, activityExt$TopFamilyNode);
                }
            }
        }
        if (this.total != 0) {
            codedOutputByteBufferNano.writeInt32(2, this.total);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // Skips null entries exactly as writeTo does, keeping the size in step with the bytes
        // written.
        if (this.list != null && this.list.length > 0) {
            for (ActivityExt$TopFamilyNode activityExt$TopFamilyNode : this.list) {
                if (activityExt$TopFamilyNode != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, activityExt$TopFamilyNode);
                }
            }
        }
        if (this.total != 0) {
            return computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, this.total);
        }
        return computeSerializedSize;
    }

    @Override
    public ActivityExt$GetTopFamilyRankListRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 10 is field 1 with wire type 2 (1 × 8 + 2), a length-delimited message.
            if (readTag == 10) {
                int length;
                // Counts this entry plus the tag-10 entries directly after it, so one allocation
                // covers the whole run.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                if (this.list == null) {
                    length = 0;
                } else {
                    length = this.list.length;
                }
                // New entries are appended after existing ones, so repeated merges accumulate
                // rather than replace. For example, 2 existing and 3 incoming entries give 5
                // slots, and indexes 2 to 4 are filled here.
                ActivityExt$TopFamilyNode[] activityExt$TopFamilyNodeArr = new ActivityExt$TopFamilyNode[(repeatedFieldArrayLength + length)];
                if (length != 0) {
                    System.arraycopy(this.list, 0, activityExt$TopFamilyNodeArr, 0, length);
                }
                while (true) {
                    repeatedFieldArrayLength = length;
                    // Each entry but the last also consumes the next tag, which is known to be 10.
                    // The last one is read without consuming a tag, so the outer loop sees the
                    // following field.
                    if (repeatedFieldArrayLength >= activityExt$TopFamilyNodeArr.length - 1) {
                        break;
                    }
                    activityExt$TopFamilyNodeArr[repeatedFieldArrayLength] = new ActivityExt$TopFamilyNode();
                    codedInputByteBufferNano.readMessage(activityExt$TopFamilyNodeArr[repeatedFieldArrayLength]);
                    codedInputByteBufferNano.readTag();
                    length = repeatedFieldArrayLength + 1;
                }
                activityExt$TopFamilyNodeArr[repeatedFieldArrayLength] = new ActivityExt$TopFamilyNode();
                codedInputByteBufferNano.readMessage(activityExt$TopFamilyNodeArr[repeatedFieldArrayLength]);
                this.list = activityExt$TopFamilyNodeArr;
            } else if (readTag == 16) {
                // Tag 16 is field 2 as a varint.
                this.total = codedInputByteBufferNano.readInt32();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public static ActivityExt$GetTopFamilyRankListRes parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$GetTopFamilyRankListRes(), bArr);
    }

    public static ActivityExt$GetTopFamilyRankListRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ActivityExt$GetTopFamilyRankListRes().mergeFrom(codedInputByteBufferNano);
    }
}
