package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with no fields. It serializes to zero bytes, and parsing skips any fields it is sent.
 */
public final class UserExt$RandPlayerNameReq extends MessageNano {
    public static volatile UserExt$RandPlayerNameReq[] _emptyArray;

    /**
     * One shared zero-length array, created lazily under the library lock.
     */
    public static UserExt$RandPlayerNameReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt$RandPlayerNameReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserExt$RandPlayerNameReq() {
        clear();
    }

    public UserExt$RandPlayerNameReq clear() {
        this.cachedSize = -1;
        return this;
    }

    /**
     * Stops on tag 0 at end of input, or when skipping a field returns false for an end-group tag.
     */
    public UserExt$RandPlayerNameReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        int readTag;
        do {
            readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
        } while (WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag));
        return this;
    }

    public static UserExt$RandPlayerNameReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt$RandPlayerNameReq(), data);
    }

    public static UserExt$RandPlayerNameReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new UserExt$RandPlayerNameReq().mergeFrom(codedInputByteBufferNano);
    }
}
