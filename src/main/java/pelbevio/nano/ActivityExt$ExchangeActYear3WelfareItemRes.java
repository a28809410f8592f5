package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Empty response message. Parsing discards all fields it finds.
 */
public final class ActivityExt$ExchangeActYear3WelfareItemRes extends MessageNano {
    public static volatile ActivityExt$ExchangeActYear3WelfareItemRes[] _emptyArray;

    public ActivityExt$ExchangeActYear3WelfareItemRes() {
        clear();
    }

    /**
     * Single shared zero-length array, created on first call. The volatile field and locked
     * re-check keep it unique.
     */
    public static ActivityExt$ExchangeActYear3WelfareItemRes[] emptyArray() {
        if (_emptyArray != null) {
            return _emptyArray;
        }
        synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray != null) {
                return _emptyArray;
            } else {
                _emptyArray = new ActivityExt$ExchangeActYear3WelfareItemRes[0];
                return _emptyArray;
            }
        }
    }

    public ActivityExt$ExchangeActYear3WelfareItemRes clear() {
        // -1 marks the cached size as stale.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt$ExchangeActYear3WelfareItemRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // Loops until tag 0 at end of input, or until parseUnknownField returns false for an
        // end-group tag; every field is skipped.
        do {
            tag = input.readTag();
            if (tag == 0) {
                break;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ActivityExt$ExchangeActYear3WelfareItemRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$ExchangeActYear3WelfareItemRes(), data);
    }

    public static ActivityExt$ExchangeActYear3WelfareItemRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$ExchangeActYear3WelfareItemRes().mergeFrom(input);
    }
}
