package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with no fields of its own, so only the base class adds anything when it is encoded.
 */
public final class ActivityExt$PlayActRamadanLotteryReq extends MessageNano {
    public static volatile ActivityExt$PlayActRamadanLotteryReq[] _emptyArray;

    public static ActivityExt$PlayActRamadanLotteryReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$PlayActRamadanLotteryReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$PlayActRamadanLotteryReq() {
        clear();
    }

    public ActivityExt$PlayActRamadanLotteryReq clear() {
        // -1 means the size has not been computed yet.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt$PlayActRamadanLotteryReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // All incoming fields are unknown and discarded. Parsing ends at tag 0 (end of input) or
        // when parseUnknownField reports false.
        do {
            tag = input.readTag();
            if (tag == 0) {
                break;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ActivityExt$PlayActRamadanLotteryReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$PlayActRamadanLotteryReq(), data);
    }

    public static ActivityExt$PlayActRamadanLotteryReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$PlayActRamadanLotteryReq().mergeFrom(input);
    }
}
