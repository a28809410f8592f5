package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with no fields. It serializes to an empty body.
 */
public final class ActivityExt$PlayFreeGemRouletteReq extends MessageNano {
    public static volatile ActivityExt$PlayFreeGemRouletteReq[] _emptyArray;

    public ActivityExt$PlayFreeGemRouletteReq() {
        clear();
    }

    public static ActivityExt$PlayFreeGemRouletteReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$PlayFreeGemRouletteReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ActivityExt$PlayFreeGemRouletteReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$PlayFreeGemRouletteReq(), data);
    }

    public static ActivityExt$PlayFreeGemRouletteReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ActivityExt$PlayFreeGemRouletteReq().mergeFrom(codedInputByteBufferNano);
    }

    public ActivityExt$PlayFreeGemRouletteReq clear() {
        // -1 marks the cached size as unknown.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Reads and drops every field. It stops at end of input (tag 0) or at an end-group tag, where
     * parseUnknownField returns false.
     */
    public ActivityExt$PlayFreeGemRouletteReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        int readTag;
        do {
            readTag = codedInputByteBufferNano.readTag();
        } while (readTag != 0 && WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag));
        return this;
    }
}
