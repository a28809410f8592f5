package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with no fields of its own. Parsing keeps nothing.
 */
public final class ActivityExt$ExchangeAvatarPkEquipmentRes extends MessageNano {
    public static volatile ActivityExt$ExchangeAvatarPkEquipmentRes[] _emptyArray;

    public ActivityExt$ExchangeAvatarPkEquipmentRes() {
        clear();
    }

    /**
     * Returns the one shared zero-length array, created under the library lock the first time.
     */
    public static ActivityExt$ExchangeAvatarPkEquipmentRes[] emptyArray() {
        if (_emptyArray != null) {
            return _emptyArray;
        }
        synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray != null) {
                return _emptyArray;
            } else {
                _emptyArray = new ActivityExt$ExchangeAvatarPkEquipmentRes[0];
                return _emptyArray;
            }
        }
    }

    public ActivityExt$ExchangeAvatarPkEquipmentRes clear() {
        // -1 marks the cached size for recomputation.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt$ExchangeAvatarPkEquipmentRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // Discards fields until tag 0 or until parseUnknownField returns false on an end-group
        // tag.
        do {
            tag = input.readTag();
            if (tag == 0) {
                break;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ActivityExt$ExchangeAvatarPkEquipmentRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$ExchangeAvatarPkEquipmentRes(), data);
    }

    public static ActivityExt$ExchangeAvatarPkEquipmentRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$ExchangeAvatarPkEquipmentRes().mergeFrom(input);
    }
}
