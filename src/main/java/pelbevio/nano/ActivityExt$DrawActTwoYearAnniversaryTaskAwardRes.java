package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message with no fields; a valid payload is the empty message.
 */
public final class ActivityExt$DrawActTwoYearAnniversaryTaskAwardRes extends MessageNano {
    public static volatile ActivityExt$DrawActTwoYearAnniversaryTaskAwardRes[] _emptyArray;

    public ActivityExt$DrawActTwoYearAnniversaryTaskAwardRes() {
        clear();
    }

    /**
     * Returns a single shared zero-length array, created once under the library's lazy-init lock.
     * The volatile field makes the unlocked first check see a fully built array.
     */
    public static ActivityExt$DrawActTwoYearAnniversaryTaskAwardRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$DrawActTwoYearAnniversaryTaskAwardRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$DrawActTwoYearAnniversaryTaskAwardRes clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt$DrawActTwoYearAnniversaryTaskAwardRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // All fields are skipped and nothing is stored, so extra data from the sender is lost.
        // Reading ends at tag 0 (end of input) or when skipping meets an end-group tag.
        do {
            tag = input.readTag();
            if (tag == 0) {
                break;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ActivityExt$DrawActTwoYearAnniversaryTaskAwardRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return ((ActivityExt$DrawActTwoYearAnniversaryTaskAwardRes) MessageNano.mergeFrom(new ActivityExt$DrawActTwoYearAnniversaryTaskAwardRes(), data));
    }

    public static ActivityExt$DrawActTwoYearAnniversaryTaskAwardRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$DrawActTwoYearAnniversaryTaskAwardRes().mergeFrom(input);
    }
}
