package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with an int32 num in field 1. Zero is left off the wire, so 0 and unset are the same
 * after parsing.
 */
public final class UserExt$GemExchangeCoinReq extends MessageNano {
    public static volatile UserExt$GemExchangeCoinReq[] _emptyArray;
    public int num;

    public static UserExt$GemExchangeCoinReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt$GemExchangeCoinReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserExt$GemExchangeCoinReq() {
        clear();
    }

    public UserExt$GemExchangeCoinReq clear() {
        num = 0;
        // -1 means the size is not computed yet.
        cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (num != 0) {
            // num = 300 costs 1 tag byte plus 2 varint bytes, 3 in total. Negative values are
            // sign-extended to 10 varint bytes, 11 in total.
            return size + CodedOutputByteBufferNano.computeInt32Size(1, num);
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (num != 0) {
            output.writeInt32(1, num);
        }
        super.writeTo(output);
    }

    public UserExt$GemExchangeCoinReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // Tag 8 is field 1 with varint wire type. If it appears twice, the last value
                // wins.
                case 8:
                    num = input.readInt32();
                    break;
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    public static UserExt$GemExchangeCoinReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (UserExt$GemExchangeCoinReq) MessageNano.mergeFrom(new UserExt$GemExchangeCoinReq(), data);
    }

    public static UserExt$GemExchangeCoinReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt$GemExchangeCoinReq().mergeFrom(input);
    }
}
