package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request whose type field accepts only 0 or 1 when parsed. Zero is not written.
 */
public final class UserExt$GetAllCountryReq extends MessageNano {
    public static volatile UserExt$GetAllCountryReq[] _emptyArray;
    public int type;

    public static UserExt$GetAllCountryReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt$GetAllCountryReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserExt$GetAllCountryReq() {
        clear();
    }

    public UserExt$GetAllCountryReq clear() {
        type = 0;
        cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (type != 0) {
            // type = 1 encodes as tag byte 8 then value byte 1, 2 bytes in total.
            return size + CodedOutputByteBufferNano.computeInt32Size(1, type);
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A type outside 0..1 still serializes; only parsing filters it.
        if (type != 0) {
            output.writeInt32(1, type);
        }
        super.writeTo(output);
    }

    public UserExt$GetAllCountryReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 8:
                    int value = input.readInt32();
                    // A value other than 0 or 1 is read and dropped, leaving type as it was. A 7
                    // on the wire keeps the prior value, which is 0 on a fresh instance.
                    switch (value) {
                        case 0:
                        case 1:
                            // When field 1 repeats, the last accepted value wins.
                            type = value;
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    public static UserExt$GetAllCountryReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (UserExt$GetAllCountryReq) MessageNano.mergeFrom(new UserExt$GetAllCountryReq(), data);
    }

    public static UserExt$GetAllCountryReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt$GetAllCountryReq().mergeFrom(input);
    }
}
