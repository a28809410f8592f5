package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with no fields. Nothing overrides writeTo or the size, so it serializes to zero bytes.
 */
public final class GameUfoExt$UfoGemBuyTicketRes extends MessageNano {
    public static volatile GameUfoExt$UfoGemBuyTicketRes[] _emptyArray;

    public static GameUfoExt$UfoGemBuyTicketRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameUfoExt$UfoGemBuyTicketRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GameUfoExt$UfoGemBuyTicketRes() {
        clear();
    }

    public GameUfoExt$UfoGemBuyTicketRes clear() {
        // -1 means no size has been cached yet.
        this.cachedSize = -1;
        return this;
    }

    /**
     * All tags are skipped as unknown. The loop ends at tag 0 (end of input) or when
     * parseUnknownField reports it cannot continue.
     */
    public GameUfoExt$UfoGemBuyTicketRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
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

    public static GameUfoExt$UfoGemBuyTicketRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameUfoExt$UfoGemBuyTicketRes(), data);
    }

    public static GameUfoExt$UfoGemBuyTicketRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new GameUfoExt$UfoGemBuyTicketRes().mergeFrom(codedInputByteBufferNano);
    }
}
