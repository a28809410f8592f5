package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with no fields of its own, so only the base class contributes to its encoding.
 */
public final class ActivityExt$PlayActLivePkLotteryReq extends MessageNano {
    public static volatile ActivityExt$PlayActLivePkLotteryReq[] _emptyArray;

    public static ActivityExt$PlayActLivePkLotteryReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$PlayActLivePkLotteryReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$PlayActLivePkLotteryReq() {
        clear();
    }

    public ActivityExt$PlayActLivePkLotteryReq clear() {
        // -1 marks the cached size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt$PlayActLivePkLotteryReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Every tag is unknown here, so each one is skipped and dropped. The loop stops at end of
        // input (tag 0) or when parseUnknownField returns false.
        int tag;
        do {
            tag = input.readTag();
            if (tag == 0) {
                break;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ActivityExt$PlayActLivePkLotteryReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$PlayActLivePkLotteryReq(), data);
    }

    public static ActivityExt$PlayActLivePkLotteryReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$PlayActLivePkLotteryReq().mergeFrom(input);
    }
}
