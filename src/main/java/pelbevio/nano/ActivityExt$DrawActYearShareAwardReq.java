package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with no declared fields, so every incoming tag is treated as unknown.
 */
public final class ActivityExt$DrawActYearShareAwardReq extends MessageNano {
    public static volatile ActivityExt$DrawActYearShareAwardReq[] _emptyArray;

    public static ActivityExt$DrawActYearShareAwardReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$DrawActYearShareAwardReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$DrawActYearShareAwardReq() {
        clear();
    }

    public ActivityExt$DrawActYearShareAwardReq clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt$DrawActYearShareAwardReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // Skips each field until end of input (tag 0) or until parseUnknownField returns false,
        // which stops the parse without an error.
        do {
            tag = input.readTag();
        } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ActivityExt$DrawActYearShareAwardReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$DrawActYearShareAwardReq(), data);
    }

    public static ActivityExt$DrawActYearShareAwardReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$DrawActYearShareAwardReq().mergeFrom(input);
    }
}
