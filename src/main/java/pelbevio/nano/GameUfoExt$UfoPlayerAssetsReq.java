package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with no fields of its own. It encodes to zero bytes unless the base class retains
 * unknown fields.
 */
public final class GameUfoExt$UfoPlayerAssetsReq extends MessageNano {
    public static volatile GameUfoExt$UfoPlayerAssetsReq[] _emptyArray;

    public static GameUfoExt$UfoPlayerAssetsReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameUfoExt$UfoPlayerAssetsReq[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * The constructor resets to defaults, so cachedSize starts stale at -1.
     */
    public GameUfoExt$UfoPlayerAssetsReq() {
        clear();
    }

    public GameUfoExt$UfoPlayerAssetsReq clear() {
        this.cachedSize = -1;
        return this;
    }

    /**
     * Every tag is unknown here and is skipped. Parsing stops at end of input or when
     * parseUnknownField reports an end-group tag.
     */
    @Override
    public GameUfoExt$UfoPlayerAssetsReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public static GameUfoExt$UfoPlayerAssetsReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameUfoExt$UfoPlayerAssetsReq(), data);
    }

    public static GameUfoExt$UfoPlayerAssetsReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GameUfoExt$UfoPlayerAssetsReq().mergeFrom(input);
    }
}
