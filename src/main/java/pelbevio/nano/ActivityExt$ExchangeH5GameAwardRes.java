package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with no declared fields. Every incoming field is dropped.
 */
public final class ActivityExt$ExchangeH5GameAwardRes extends MessageNano {
    public static volatile ActivityExt$ExchangeH5GameAwardRes[] _emptyArray;

    public ActivityExt$ExchangeH5GameAwardRes() {
        clear();
    }

    /**
     * Lazily creates the single shared zero-length array. The volatile field and double null check
     * guard concurrent first calls.
     */
    public static ActivityExt$ExchangeH5GameAwardRes[] emptyArray() {
        if (_emptyArray != null) {
            return _emptyArray;
        }
        synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray != null) {
                return _emptyArray;
            } else {
                _emptyArray = new ActivityExt$ExchangeH5GameAwardRes[0];
                return _emptyArray;
            }
        }
    }

    public ActivityExt$ExchangeH5GameAwardRes clear() {
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt$ExchangeH5GameAwardRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // Skips fields until tag 0 or until parseUnknownField returns false for an end-group tag.
        do {
            tag = input.readTag();
            if (tag == 0) {
                break;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ActivityExt$ExchangeH5GameAwardRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$ExchangeH5GameAwardRes(), data);
    }

    public static ActivityExt$ExchangeH5GameAwardRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$ExchangeH5GameAwardRes().mergeFrom(input);
    }
}
