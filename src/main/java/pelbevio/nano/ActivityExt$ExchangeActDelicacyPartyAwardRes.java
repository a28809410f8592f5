package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message with no declared fields. Parsing reads and discards every field it meets, so
 * any payload gives an empty instance.
 */
public final class ActivityExt$ExchangeActDelicacyPartyAwardRes extends MessageNano {
    public static volatile ActivityExt$ExchangeActDelicacyPartyAwardRes[] _emptyArray;

    public ActivityExt$ExchangeActDelicacyPartyAwardRes() {
        clear();
    }

    /**
     * Returns one shared zero-length array, created lazily. The volatile field and the second null
     * check under the lock stop two threads from each creating their own.
     */
    public static ActivityExt$ExchangeActDelicacyPartyAwardRes[] emptyArray() {
        if (_emptyArray != null) {
            return _emptyArray;
        }
        synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray != null) {
                return _emptyArray;
            } else {
                _emptyArray = new ActivityExt$ExchangeActDelicacyPartyAwardRes[0];
                return _emptyArray;
            }
        }
    }

    public ActivityExt$ExchangeActDelicacyPartyAwardRes clear() {
        // -1 marks the cached serialized size as not yet computed, so the next size query
        // recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt$ExchangeActDelicacyPartyAwardRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // Every tag is skipped. The loop ends on tag 0 (no more input) or when parseUnknownField
        // returns false, as it does for an end-group tag.
        do {
            tag = input.readTag();
            if (tag == 0) {
                break;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ActivityExt$ExchangeActDelicacyPartyAwardRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$ExchangeActDelicacyPartyAwardRes(), data);
    }

    public static ActivityExt$ExchangeActDelicacyPartyAwardRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$ExchangeActDelicacyPartyAwardRes().mergeFrom(input);
    }
}
