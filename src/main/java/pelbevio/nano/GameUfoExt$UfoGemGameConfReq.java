package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with no fields. It serializes to an empty body because nothing overrides writeTo or the
 * size.
 */
public final class GameUfoExt$UfoGemGameConfReq extends MessageNano {
    public static volatile GameUfoExt$UfoGemGameConfReq[] _emptyArray;

    public static GameUfoExt$UfoGemGameConfReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameUfoExt$UfoGemGameConfReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GameUfoExt$UfoGemGameConfReq() {
        clear();
    }

    public GameUfoExt$UfoGemGameConfReq clear() {
        // -1 marks the cached size as not computed.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Every field is skipped as unknown. Parsing stops at end of input (tag 0) or when
     * parseUnknownField returns false.
     */
    public GameUfoExt$UfoGemGameConfReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public static GameUfoExt$UfoGemGameConfReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameUfoExt$UfoGemGameConfReq(), data);
    }

    public static GameUfoExt$UfoGemGameConfReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new GameUfoExt$UfoGemGameConfReq().mergeFrom(codedInputByteBufferNano);
    }
}
