package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request carrying one string in field 1. An empty string is never written, so empty and absent
 * parse alike.
 */
public final class UserExt$ExchangeMiyaCodeReq extends MessageNano {
    public static volatile UserExt$ExchangeMiyaCodeReq[] _emptyArray;
    public String code;

    public static UserExt$ExchangeMiyaCodeReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt$ExchangeMiyaCodeReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserExt$ExchangeMiyaCodeReq() {
        clear();
    }

    public UserExt$ExchangeMiyaCodeReq clear() {
        code = "";
        cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // code must not be null, because equals on null throws NullPointerException here and in
        // writeTo.
        if (code.equals("")) {
            return size;
        }
        // The size is tag, length varint and UTF-8 bytes: "ABC" gives 1 + 1 + 3 = 5 bytes.
        return size + CodedOutputByteBufferNano.computeStringSize(1, code);
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!code.equals("")) {
            output.writeString(1, code);
        }
        super.writeTo(output);
    }

    public UserExt$ExchangeMiyaCodeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // Tag 10 is field 1 with length-delimited wire type (1 << 3 | 2). A later
                // occurrence replaces the earlier string.
                case 10:
                    code = input.readString();
                    break;
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    public static UserExt$ExchangeMiyaCodeReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (UserExt$ExchangeMiyaCodeReq) MessageNano.mergeFrom(new UserExt$ExchangeMiyaCodeReq(), data);
    }

    public static UserExt$ExchangeMiyaCodeReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt$ExchangeMiyaCodeReq().mergeFrom(input);
    }
}
