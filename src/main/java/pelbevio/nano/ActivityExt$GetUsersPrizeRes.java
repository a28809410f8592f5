package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response carrying only repeated UserPrize messages as field 1.
 */
public final class ActivityExt$GetUsersPrizeRes extends MessageNano {
    public static volatile ActivityExt$GetUsersPrizeRes[] _emptyArray;
    public ActivityExt$UserPrize[] userPrizes;

    public static ActivityExt$GetUsersPrizeRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$GetUsersPrizeRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$GetUsersPrizeRes() {
        clear();
    }

    public ActivityExt$GetUsersPrizeRes clear() {
        // Cleared to the shared empty array, not null.
        this.userPrizes = ActivityExt$UserPrize.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Null elements are skipped, and a null or empty array writes no bytes of its own.
        if (this.userPrizes != null && this.userPrizes.length > 0) {
            for (ActivityExt$UserPrize activityExt$UserPrize : this.userPrizes) {
                if (activityExt$UserPrize != null) {
                    codedOutputByteBufferNano.writeMessage(1, activityExt$UserPrize);
                }
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // Uses the same null and empty handling as writeTo, so the computed size matches what is
        // written.
        if (this.userPrizes == null || this.userPrizes.length <= 0) {
            return computeSerializedSize;
        }
        for (ActivityExt$UserPrize activityExt$UserPrize : this.userPrizes) {
            if (activityExt$UserPrize != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, activityExt$UserPrize);
            }
        }
        return computeSerializedSize;
    }

    @Override
    public ActivityExt$GetUsersPrizeRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 10 means field 1, length-delimited (1 × 8 + 2).
            if (readTag == 10) {
                int length;
                // Counts the run of consecutive tag-10 entries starting here, so the array grows
                // once per run.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                if (this.userPrizes == null) {
                    length = 0;
                } else {
                    length = this.userPrizes.length;
                }
                // Incoming prizes are appended after any already present. With 1 existing and 2
                // incoming, the array has 3 slots and reading starts at index 1.
                ActivityExt$UserPrize[] activityExt$UserPrizeArr = new ActivityExt$UserPrize[(repeatedFieldArrayLength + length)];
                if (length != 0) {
                    System.arraycopy(this.userPrizes, 0, activityExt$UserPrizeArr, 0, length);
                }
                while (true) {
                    repeatedFieldArrayLength = length;
                    // All entries but the last consume the next tag, which is known to repeat tag
                    // 10. The last leaves the following tag for the outer loop.
                    if (repeatedFieldArrayLength >= activityExt$UserPrizeArr.length - 1) {
                        break;
                    }
                    activityExt$UserPrizeArr[repeatedFieldArrayLength] = new ActivityExt$UserPrize();
                    codedInputByteBufferNano.readMessage(activityExt$UserPrizeArr[repeatedFieldArrayLength]);
                    codedInputByteBufferNano.readTag();
                    length = repeatedFieldArrayLength + 1;
                }
                activityExt$UserPrizeArr[repeatedFieldArrayLength] = new ActivityExt$UserPrize();
                codedInputByteBufferNano.readMessage(activityExt$UserPrizeArr[repeatedFieldArrayLength]);
                this.userPrizes = activityExt$UserPrizeArr;
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public static ActivityExt$GetUsersPrizeRes parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$GetUsersPrizeRes(), bArr);
    }

    public static ActivityExt$GetUsersPrizeRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ActivityExt$GetUsersPrizeRes().mergeFrom(codedInputByteBufferNano);
    }
}
