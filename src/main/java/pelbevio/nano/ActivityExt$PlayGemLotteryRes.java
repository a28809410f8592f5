package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with one optional message field, awardInfo, as field 1. Null means absent and writes
 * nothing.
 */
public final class ActivityExt$PlayGemLotteryRes extends MessageNano {
    public static volatile ActivityExt$PlayGemLotteryRes[] _emptyArray;
    public ActivityExt$GemLotteryAward awardInfo;

    public ActivityExt$PlayGemLotteryRes() {
        clear();
    }

    public static ActivityExt$PlayGemLotteryRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$PlayGemLotteryRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ActivityExt$PlayGemLotteryRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$PlayGemLotteryRes(), data);
    }

    public static ActivityExt$PlayGemLotteryRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ActivityExt$PlayGemLotteryRes().mergeFrom(codedInputByteBufferNano);
    }

    public ActivityExt$PlayGemLotteryRes clear() {
        // Null, not an empty message, so a cleared response has no field 1.
        this.awardInfo = null;
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // Uses the same null test as writeTo so the size matches the output.
        return this.awardInfo != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(1, this.awardInfo) : computeSerializedSize;
    }

    public ActivityExt$PlayGemLotteryRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 10 is field 1 with length-delimited wire type (1 << 3 | 2).
            if (readTag == 10) {
                // If field 1 comes again, it merges into the existing object and does not replace
                // it. A new object is made only when there is none yet.
                if (this.awardInfo == null) {
                    this.awardInfo = new ActivityExt$GemLotteryAward();
                }
                codedInputByteBufferNano.readMessage(this.awardInfo);
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.awardInfo != null) {
            codedOutputByteBufferNano.writeMessage(1, this.awardInfo);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
