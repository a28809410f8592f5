package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with no fields. Nothing beyond the base class output is serialized.
 */
public final class GameUfoExt$UfoShopListReq extends MessageNano {
    public static volatile GameUfoExt$UfoShopListReq[] _emptyArray;

    public static GameUfoExt$UfoShopListReq[] emptyArray() {
        if (_emptyArray == null) {
        Object obj = InternalNano.LAZY_INIT_LOCK;
        synchronized (obj) {
                if (_emptyArray == null) {
                    _emptyArray = new GameUfoExt$UfoShopListReq[0];
                }
            }
    }

        return _emptyArray;
    }

    public GameUfoExt$UfoShopListReq() {
        clear();
    }

    /**
     * Only the cached size needs resetting, since there are no fields.
     */
    public GameUfoExt$UfoShopListReq clear() {
        cachedSize = -1;
        return this;
    }

    @Override
    public GameUfoExt$UfoShopListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Every tag is unknown here, so parsing only consumes and skips input.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static GameUfoExt$UfoShopListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameUfoExt$UfoShopListReq(), data);
    }

    public static GameUfoExt$UfoShopListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GameUfoExt$UfoShopListReq().mergeFrom(input);
    }
}
