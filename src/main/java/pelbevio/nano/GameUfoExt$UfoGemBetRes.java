package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with no fields of its own. Nothing overrides writeTo or the size, so it serializes to
 * an empty body.
 */
public final class GameUfoExt$UfoGemBetRes extends MessageNano {
    public static volatile GameUfoExt$UfoGemBetRes[] _emptyArray;

    public static GameUfoExt$UfoGemBetRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameUfoExt$UfoGemBetRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GameUfoExt$UfoGemBetRes() {
        clear();
    }

    public GameUfoExt$UfoGemBetRes clear() {
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Every tag is skipped as unknown. Parsing ends at end of input (tag 0) or when
     * parseUnknownField returns false, as on an end-group tag.
     */
    public GameUfoExt$UfoGemBetRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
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

    public static GameUfoExt$UfoGemBetRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameUfoExt$UfoGemBetRes(), data);
    }

    public static GameUfoExt$UfoGemBetRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new GameUfoExt$UfoGemBetRes().mergeFrom(codedInputByteBufferNano);
    }
}
