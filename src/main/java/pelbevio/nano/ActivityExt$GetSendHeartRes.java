package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with no fields of its own; anything read from the wire is skipped as an unknown field.
 */
public final class ActivityExt$GetSendHeartRes extends MessageNano {
    public static volatile ActivityExt$GetSendHeartRes[] _emptyArray;

    /**
     * Shared zero-length array, built once under the library-wide lock. The volatile field lets
     * the unlocked first check see a fully built array.
     */
    public static ActivityExt$GetSendHeartRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new ActivityExt$GetSendHeartRes[0];
            }
        }
        return _emptyArray;
    }

    public ActivityExt$GetSendHeartRes clear() {
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    public ActivityExt$GetSendHeartRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
            // A tag of 0 means the input is exhausted.
            if (tag == 0) break;
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ActivityExt$GetSendHeartRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$GetSendHeartRes(), data);
    }

    public static ActivityExt$GetSendHeartRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$GetSendHeartRes().mergeFrom(input);
    }

    public ActivityExt$GetSendHeartRes() {
        clear();
    }
}
