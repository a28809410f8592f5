package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserExt$GemExchangeCoinRes extends MessageNano {
    public static volatile UserExt$GemExchangeCoinRes[] _emptyArray;

    public static UserExt$GemExchangeCoinRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt$GemExchangeCoinRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserExt$GemExchangeCoinRes() {
        clear();
    }

    public UserExt$GemExchangeCoinRes clear() {
        cachedSize = -1;
        return this;
    }

    public UserExt$GemExchangeCoinRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static UserExt$GemExchangeCoinRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (UserExt$GemExchangeCoinRes) MessageNano.mergeFrom(new UserExt$GemExchangeCoinRes(), data);
    }

    public static UserExt$GemExchangeCoinRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt$GemExchangeCoinRes().mergeFrom(input);
    }
}
