package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with a repeated GemRouletteAward field, awardList, as field 1. clear() leaves a shared
 * empty array, but null is also accepted when writing.
 */
public final class ActivityExt$PlayFreeGemRouletteRes extends MessageNano {
    public static volatile ActivityExt$PlayFreeGemRouletteRes[] _emptyArray;
    public ActivityExt$GemRouletteAward[] awardList;

    public ActivityExt$PlayFreeGemRouletteRes() {
        clear();
    }

    public static ActivityExt$PlayFreeGemRouletteRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$PlayFreeGemRouletteRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ActivityExt$PlayFreeGemRouletteRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$PlayFreeGemRouletteRes(), data);
    }

    public static ActivityExt$PlayFreeGemRouletteRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ActivityExt$PlayFreeGemRouletteRes().mergeFrom(codedInputByteBufferNano);
    }

    public ActivityExt$PlayFreeGemRouletteRes clear() {
        this.awardList = ActivityExt$GemRouletteAward.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.awardList != null && this.awardList.length > 0) {
            int i = computeSerializedSize;
            // Null entries add no size, matching writeTo, which skips them too.
            for (ActivityExt$GemRouletteAward award : this.awardList) {
                if (award != null) {
                    i += CodedOutputByteBufferNano.computeMessageSize(1, award);
                }
            }
            computeSerializedSize = i;
        }
        return computeSerializedSize;
    }

    public ActivityExt$PlayFreeGemRouletteRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            int length;
            // Tag 10 is field 1, length-delimited (1 << 3 | 2).
            if (readTag == 10) {
                // Counts the run of back-to-back tag 10 entries, starting with this one, then
                // rewinds to read them.
                length = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                // Index starts past the entries from any earlier merge, so parsing twice adds to
                // the list and does not replace it.
                readTag = this.awardList == null ? 0 : this.awardList.length;
                ActivityExt$GemRouletteAward[] awards = new ActivityExt$GemRouletteAward[(readTag + length)];
                if (readTag != 0) {
                    System.arraycopy(this.awardList, 0, awards, 0, readTag);
                }
                // Each entry except the last is followed by another tag 10, which readTag here
                // skips. The last entry leaves the next tag for the outer loop. Example: 0 old
                // entries and 1 new one give length 1; the loop does not run and slot 0 is filled
                // below.
                while (readTag < awards.length - 1) {
                    awards[readTag] = new ActivityExt$GemRouletteAward();
                    codedInputByteBufferNano.readMessage(awards[readTag]);
                    codedInputByteBufferNano.readTag();
                    readTag++;
                }
                awards[readTag] = new ActivityExt$GemRouletteAward();
                codedInputByteBufferNano.readMessage(awards[readTag]);
                this.awardList = awards;
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.awardList != null && this.awardList.length > 0) {
            for (ActivityExt$GemRouletteAward award : this.awardList) {
                if (award != null) {
                    codedOutputByteBufferNano.writeMessage(1, award);
                }
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
