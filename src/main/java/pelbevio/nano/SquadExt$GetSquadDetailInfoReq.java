package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with no fields. It serializes to zero bytes, and any fields in received data are
 * skipped.
 */
public final class SquadExt$GetSquadDetailInfoReq extends MessageNano {
    public static volatile SquadExt$GetSquadDetailInfoReq[] _emptyArray;

    /**
     * Created once under the library-wide lock. Volatile makes the published array visible without
     * locking.
     */
    public static SquadExt$GetSquadDetailInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SquadExt$GetSquadDetailInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SquadExt$GetSquadDetailInfoReq() {
        clear();
    }

    public SquadExt$GetSquadDetailInfoReq clear() {
        this.cachedSize = -1;
        return this;
    }

    public SquadExt$GetSquadDetailInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // readTag returns 0 once the input is exhausted.
            if (tag == 0) {
                return this;
            }
            // Every tag is unknown here, so each field is skipped. A false return ends parsing
            // early.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static SquadExt$GetSquadDetailInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SquadExt$GetSquadDetailInfoReq(), data);
    }

    public static SquadExt$GetSquadDetailInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SquadExt$GetSquadDetailInfoReq().mergeFrom(input);
    }
}
