package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with two int32 fields: lotteryType as field 1 (tag 8) and countId as field 2 (tag 16).
 * Zero is the default and is never put on the wire.
 */
public final class ActivityExt$DrawActYear3LotteryReq extends MessageNano {
    public static volatile ActivityExt$DrawActYear3LotteryReq[] _emptyArray;
    public int countId;
    public int lotteryType;

    /**
     * Shared zero-length array, created once under the library lock. The volatile field lets the
     * double-checked null test see a fully built array.
     */
    public static ActivityExt$DrawActYear3LotteryReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$DrawActYear3LotteryReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$DrawActYear3LotteryReq() {
        clear();
    }

    public ActivityExt$DrawActYear3LotteryReq clear() {
        this.lotteryType = 0;
        this.countId = 0;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // With lotteryType 1 and countId 0 the output is the two bytes 08 01.
        int i = this.lotteryType;
        if (i != 0) {
            output.writeInt32(1, i);
        }
        i = this.countId;
        if (i != 0) {
            output.writeInt32(2, i);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int i = this.lotteryType;
        if (i != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        i = this.countId;
        if (i != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(2, i);
        }
        return size;
    }

    @Override
    public ActivityExt$DrawActYear3LotteryReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // A repeated field keeps its last value. Unknown tags are skipped, and a false
                // return from the skip ends the parse.
                if (tag != 8) {
                    if (tag != 16) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.countId = input.readInt32();
                    }
                } else {
                    this.lotteryType = input.readInt32();
                }
            } else {
                return this;
            }
        }
    }

    public static ActivityExt$DrawActYear3LotteryReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$DrawActYear3LotteryReq(), data);
    }

    public static ActivityExt$DrawActYear3LotteryReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$DrawActYear3LotteryReq().mergeFrom(input);
    }
}
