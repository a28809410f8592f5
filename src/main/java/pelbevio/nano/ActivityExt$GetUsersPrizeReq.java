package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with no fields. It uses the inherited writeTo and computeSerializedSize, so it writes
 * nothing of its own.
 */
public final class ActivityExt$GetUsersPrizeReq extends MessageNano {
    public static volatile ActivityExt$GetUsersPrizeReq[] _emptyArray;

    public static ActivityExt$GetUsersPrizeReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$GetUsersPrizeReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$GetUsersPrizeReq() {
        clear();
    }

    public ActivityExt$GetUsersPrizeReq clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt$GetUsersPrizeReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // Every non-zero tag is unknown here and is skipped. Reading stops at end of input or
            // at an end-group tag.
            if (readTag == 0 || !WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public static ActivityExt$GetUsersPrizeReq parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$GetUsersPrizeReq(), bArr);
    }

    public static ActivityExt$GetUsersPrizeReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ActivityExt$GetUsersPrizeReq().mergeFrom(codedInputByteBufferNano);
    }
}
