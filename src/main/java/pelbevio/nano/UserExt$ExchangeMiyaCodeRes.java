package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * No fields, so a decoded instance carries nothing whatever the input holds.
 */
public final class UserExt$ExchangeMiyaCodeRes extends MessageNano {
    public static volatile UserExt$ExchangeMiyaCodeRes[] _emptyArray;

    public static UserExt$ExchangeMiyaCodeRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt$ExchangeMiyaCodeRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserExt$ExchangeMiyaCodeRes() {
        clear();
    }

    public UserExt$ExchangeMiyaCodeRes clear() {
        // -1 marks the cached size stale.
        cachedSize = -1;
        return this;
    }

    public UserExt$ExchangeMiyaCodeRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // parseUnknownField consumes the field's bytes. It returns false only for an end-group
            // tag, which closes this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static UserExt$ExchangeMiyaCodeRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Throws InvalidProtocolBufferNanoException on truncated or malformed bytes.
        return (UserExt$ExchangeMiyaCodeRes) MessageNano.mergeFrom(new UserExt$ExchangeMiyaCodeRes(), data);
    }

    public static UserExt$ExchangeMiyaCodeRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt$ExchangeMiyaCodeRes().mergeFrom(input);
    }
}
