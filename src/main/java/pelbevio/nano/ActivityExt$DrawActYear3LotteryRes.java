package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response carrying a repeated int32 as field 1. It is written unpacked, one tag 8 per element,
 * but read in both unpacked (tag 8) and packed (tag 10) form.
 */
public final class ActivityExt$DrawActYear3LotteryRes extends MessageNano {
    public static volatile ActivityExt$DrawActYear3LotteryRes[] _emptyArray;
    public int[] lotteryRewardIds;

    public static ActivityExt$DrawActYear3LotteryRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$DrawActYear3LotteryRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$DrawActYear3LotteryRes() {
        clear();
    }

    public ActivityExt$DrawActYear3LotteryRes clear() {
        // Null is tolerated by writeTo and computeSerializedSize and treated as empty.
        this.lotteryRewardIds = WireFormatNano.EMPTY_INT_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int[] iArr = this.lotteryRewardIds;
        if (iArr != null && iArr.length > 0) {
            int i = 0;
            while (true) {
                int[] iArr2 = this.lotteryRewardIds;
                if (i >= iArr2.length) {
                    break;
                }
                output.writeInt32(1, iArr2[i]);
                i++;
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int[] iArr = this.lotteryRewardIds;
        if (iArr != null && iArr.length > 0) {
            int dataSize = 0;
            int i = 0;
            while (true) {
                int[] iArr2 = this.lotteryRewardIds;
                if (i >= iArr2.length) {
                    break;
                }
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(iArr2[i]);
                i++;
            }
            // Each element costs one tag byte because tag 8 fits in a single varint byte. For {3,
            // 300} the data is 1 + 2 bytes plus 2 tag bytes, giving 5.
            size = (size + dataSize) + (this.lotteryRewardIds.length * 1);
        }
        return size;
    }

    @Override
    public ActivityExt$DrawActYear3LotteryRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            int arrayLength;
            int[] newArray;
            // Decoded values are appended to the existing array, so merging twice concatenates
            // rather than replaces.
            if (tag != 8) {
                if (tag == 10) {
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    int startPos = input.getPosition();
                    // The first pass counts the varints inside the length limit. The position is
                    // then rewound so the array can be sized exactly before the second read.
                    arrayLength = 0;
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    if (this.lotteryRewardIds == null) {
                        startPos = 0;
                    } else {
                        startPos = this.lotteryRewardIds.length;
                    }
                    newArray = new int[(startPos + arrayLength)];
                    if (startPos != 0) {
                        System.arraycopy(this.lotteryRewardIds, 0, newArray, 0, startPos);
                    }
                    while (startPos < newArray.length) {
                        newArray[startPos] = input.readInt32();
                        startPos++;
                    }
                    this.lotteryRewardIds = newArray;
                    // Restores the outer limit. It must follow the reads, or later fields would be
                    // cut off.
                    input.popLimit(limit);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Counts this entry and the following consecutive tag-8 entries, leaving the input
                // at the first value.
                arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                int startPos;
                if (this.lotteryRewardIds == null) {
                    startPos = 0;
                } else {
                    startPos = this.lotteryRewardIds.length;
                }
                newArray = new int[(startPos + arrayLength)];
                if (startPos != 0) {
                    System.arraycopy(this.lotteryRewardIds, 0, newArray, 0, startPos);
                }
                // Between elements the next tag is consumed. After the last one it is not, so the
                // outer loop reads the tag that follows.
                while (startPos < newArray.length - 1) {
                    newArray[startPos] = input.readInt32();
                    input.readTag();
                    startPos++;
                }
                newArray[startPos] = input.readInt32();
                this.lotteryRewardIds = newArray;
            }
        }
    }

    public static ActivityExt$DrawActYear3LotteryRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$DrawActYear3LotteryRes(), data);
    }

    public static ActivityExt$DrawActYear3LotteryRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$DrawActYear3LotteryRes().mergeFrom(input);
    }
}
