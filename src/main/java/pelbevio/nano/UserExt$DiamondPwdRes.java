package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Single boolean in field 1. False is never written, so an absent field and false parse alike.
 */
public final class UserExt$DiamondPwdRes extends MessageNano {
    public static volatile UserExt$DiamondPwdRes[] _emptyArray;
    public boolean flag;

    /**
     * One shared zero-length array, created once under the library lock. The volatile field lets
     * the unlocked check see it fully built.
     */
    public static UserExt$DiamondPwdRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt$DiamondPwdRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserExt$DiamondPwdRes() {
        clear();
    }

    public UserExt$DiamondPwdRes clear() {
        flag = false;
        // -1 means the size is not yet computed.
        cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (flag) {
            // One tag byte plus one value byte, so 2 bytes when flag is true.
            size += CodedOutputByteBufferNano.computeBoolSize(1, flag);
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (flag) {
            output.writeBool(1, flag);
        }
        super.writeTo(output);
    }

    public UserExt$DiamondPwdRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // Tag 8 is field 1 with varint wire type (1 << 3 | 0). If the field repeats, the
                // last value wins.
                case 8:
                    flag = input.readBool();
                    break;
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    public static UserExt$DiamondPwdRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (UserExt$DiamondPwdRes) MessageNano.mergeFrom(new UserExt$DiamondPwdRes(), data);
    }

    public static UserExt$DiamondPwdRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt$DiamondPwdRes().mergeFrom(input);
    }
}
