package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Empty response with no fields. Size and writing fall to the base class, and parsing keeps
 * nothing.
 */
public final class UserExt$DressMakeupRes extends MessageNano {
    public static volatile UserExt$DressMakeupRes[] _emptyArray;

    public static UserExt$DressMakeupRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt$DressMakeupRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserExt$DressMakeupRes() {
        clear();
    }

    public UserExt$DressMakeupRes clear() {
        // -1 invalidates any cached size.
        cachedSize = -1;
        return this;
    }

    public UserExt$DressMakeupRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // A zero tag marks end of input.
            if (tag == 0) {
                return this;
            }
            // Each field is skipped by its wire type and lost. Stopping on false covers an
            // end-group tag.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static UserExt$DressMakeupRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (UserExt$DressMakeupRes) MessageNano.mergeFrom(new UserExt$DressMakeupRes(), data);
    }

    public static UserExt$DressMakeupRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt$DressMakeupRes().mergeFrom(input);
    }
}
