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
public final class ActivityExt$PlayGemLotteryReq extends MessageNano {
    public static volatile ActivityExt$PlayGemLotteryReq[] _emptyArray;

    public ActivityExt$PlayGemLotteryReq() {
        clear();
    }

    public static ActivityExt$PlayGemLotteryReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$PlayGemLotteryReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ActivityExt$PlayGemLotteryReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$PlayGemLotteryReq(), data);
    }

    public static ActivityExt$PlayGemLotteryReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ActivityExt$PlayGemLotteryReq().mergeFrom(codedInputByteBufferNano);
    }

    public ActivityExt$PlayGemLotteryReq clear() {
        // -1 marks the cached size as unknown.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Every field is skipped. Parsing ends at tag 0 (end of input) or at an end-group tag, where
     * parseUnknownField returns false.
     */
    public ActivityExt$PlayGemLotteryReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        int readTag;
        do {
            readTag = codedInputByteBufferNano.readTag();
        } while (readTag != 0 && WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag));
        return this;
    }
}
