package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with makeupType in field 1 (int32) and id in field 2 (int64). Zero values are left off
 * the wire, so 0 cannot be told from unset.
 */
public final class UserExt$DressMakeupReq extends MessageNano {
    public static volatile UserExt$DressMakeupReq[] _emptyArray;
    public long id;
    public int makeupType;

    public static UserExt$DressMakeupReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt$DressMakeupReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserExt$DressMakeupReq() {
        clear();
    }

    public UserExt$DressMakeupReq clear() {
        makeupType = 0;
        id = 0;
        cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (makeupType != 0) {
            // A negative makeupType is sign-extended to 10 varint bytes, so -1 costs 11 bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(1, makeupType);
        }
        if (id != 0) {
            // For an int64 varint, id = -1 takes 10 bytes plus the tag byte, 11 in total. id = 300
            // takes 1 + 2 = 3.
            return size + CodedOutputByteBufferNano.computeInt64Size(2, id);
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (makeupType != 0) {
            output.writeInt32(1, makeupType);
        }
        if (id != 0) {
            output.writeInt64(2, id);
        }
        super.writeTo(output);
    }

    public UserExt$DressMakeupReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 8:
                    makeupType = input.readInt32();
                    break;
                // Tag 16 is field 2 with varint wire type (2 << 3 | 0). Tag 8 above is field 1.
                case 16:
                    id = input.readInt64();
                    break;
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    public static UserExt$DressMakeupReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (UserExt$DressMakeupReq) MessageNano.mergeFrom(new UserExt$DressMakeupReq(), data);
    }

    public static UserExt$DressMakeupReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt$DressMakeupReq().mergeFrom(input);
    }
}
