package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with no fields. It relies on the base class for size and writing, so it contributes no
 * bytes of its own.
 */
public final class CmsExt$GetNewGameInfoReq extends MessageNano {
    public static volatile CmsExt$GetNewGameInfoReq[] _emptyArray;

    public static CmsExt$GetNewGameInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CmsExt$GetNewGameInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public CmsExt$GetNewGameInfoReq() {
        clear();
    }

    public CmsExt$GetNewGameInfoReq clear() {
        // There is no field to reset. Only the cached size is marked stale.
        this.cachedSize = -1;
        return this;
    }

    public CmsExt$GetNewGameInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Every tag is unknown here, so parsing skips each field until end of input or an
            // end-group tag.
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static CmsExt$GetNewGameInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CmsExt$GetNewGameInfoReq().mergeFrom(input);
    }

    public static CmsExt$GetNewGameInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CmsExt$GetNewGameInfoReq(), data);
    }
}
