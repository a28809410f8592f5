package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with no declared fields. Whatever arrives is skipped, and the result is always empty.
 */
public final class ActivityExt$ExchangeActTwoYearAnniversaryAwardRes extends MessageNano {
    public static volatile ActivityExt$ExchangeActTwoYearAnniversaryAwardRes[] _emptyArray;

    public ActivityExt$ExchangeActTwoYearAnniversaryAwardRes() {
        clear();
    }

    /**
     * Lazily creates one shared zero-length array. The volatile field plus the re-check inside the
     * lock ensure only one is ever assigned.
     */
    public static ActivityExt$ExchangeActTwoYearAnniversaryAwardRes[] emptyArray() {
        if (_emptyArray != null) {
            return _emptyArray;
        }
        synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray != null) {
                return _emptyArray;
            } else {
                _emptyArray = new ActivityExt$ExchangeActTwoYearAnniversaryAwardRes[0];
                return _emptyArray;
            }
        }
    }

    public ActivityExt$ExchangeActTwoYearAnniversaryAwardRes clear() {
        // -1 means the serialized size must be recomputed before its next use.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt$ExchangeActTwoYearAnniversaryAwardRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // Skips each field until tag 0 (end of input) or until parseUnknownField returns false on
        // an end-group tag.
        do {
            tag = input.readTag();
            if (tag == 0) {
                break;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ActivityExt$ExchangeActTwoYearAnniversaryAwardRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$ExchangeActTwoYearAnniversaryAwardRes(), data);
    }

    public static ActivityExt$ExchangeActTwoYearAnniversaryAwardRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$ExchangeActTwoYearAnniversaryAwardRes().mergeFrom(input);
    }
}
