package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Message with no fields. Parsing only consumes and skips whatever fields arrive.
 */
public final class UserExt$PutOnStampRes extends MessageNano {
    public static volatile UserExt$PutOnStampRes[] _emptyArray;

    /**
     * The array is created lazily once and shared by every caller.
     */
    public static UserExt$PutOnStampRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt$PutOnStampRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserExt$PutOnStampRes() {
        clear();
    }

    public UserExt$PutOnStampRes clear() {
        this.cachedSize = -1;
        return this;
    }

    /**
     * Reads until end of input (tag 0), or until parseUnknownField returns false on an end-group
     * tag.
     */
    public UserExt$PutOnStampRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        int readTag;
        do {
            readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
        } while (WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag));
        return this;
    }

    public static UserExt$PutOnStampRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt$PutOnStampRes(), data);
    }

    public static UserExt$PutOnStampRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new UserExt$PutOnStampRes().mergeFrom(codedInputByteBufferNano);
    }
}
