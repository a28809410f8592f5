package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with one string, giftName, as field 1 (tag 10, length-delimited).
 */
public final class ActivityExt$DrawActYearTreasureFeedbackRes extends MessageNano {
    public static volatile ActivityExt$DrawActYearTreasureFeedbackRes[] _emptyArray;
    public String giftName;

    public static ActivityExt$DrawActYearTreasureFeedbackRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$DrawActYearTreasureFeedbackRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$DrawActYearTreasureFeedbackRes() {
        clear();
    }

    public ActivityExt$DrawActYearTreasureFeedbackRes clear() {
        // Must stay non-null, because writeTo and computeSerializedSize call equals on it and
        // would throw NullPointerException.
        this.giftName = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The empty string is the default and is not written, so it round-trips as empty.
        if (!this.giftName.equals("")) {
            output.writeString(1, this.giftName);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.giftName.equals("")) {
            return size;
        }
        // The size covers the tag, the length varint and the UTF-8 bytes, so "abc" gives 1 + 1 + 3
        // = 5.
        return size + CodedOutputByteBufferNano.computeStringSize(1, this.giftName);
    }

    @Override
    public ActivityExt$DrawActYearTreasureFeedbackRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // A repeated field 1 keeps its last string, and other tags are skipped.
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.giftName = input.readString();
                }
            } else {
                return this;
            }
        }
    }

    public static ActivityExt$DrawActYearTreasureFeedbackRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$DrawActYearTreasureFeedbackRes(), data);
    }

    public static ActivityExt$DrawActYearTreasureFeedbackRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$DrawActYearTreasureFeedbackRes().mergeFrom(input);
    }
}
