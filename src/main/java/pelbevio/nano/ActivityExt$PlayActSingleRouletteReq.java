package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request without fields of its own, so only the base class adds anything when it is encoded.
 */
public final class ActivityExt$PlayActSingleRouletteReq extends MessageNano {
    public static volatile ActivityExt$PlayActSingleRouletteReq[] _emptyArray;

    public static ActivityExt$PlayActSingleRouletteReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$PlayActSingleRouletteReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$PlayActSingleRouletteReq() {
        clear();
    }

    public ActivityExt$PlayActSingleRouletteReq clear() {
        // -1 marks the size as needing recomputation.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt$PlayActSingleRouletteReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Each tag is unknown here and skipped. The loop exits at end of input (tag 0) or when
        // parseUnknownField returns false.
        int tag;
        do {
            tag = input.readTag();
            if (tag == 0) {
                break;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ActivityExt$PlayActSingleRouletteReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$PlayActSingleRouletteReq(), data);
    }

    public static ActivityExt$PlayActSingleRouletteReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$PlayActSingleRouletteReq().mergeFrom(input);
    }
}
