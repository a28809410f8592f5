package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message with one int32 in field 1. Unrecognised field numbers are skipped during
 * parsing.
 */
public final class ActivityExt$RandActLivePkLotteryTestReq extends MessageNano {
    public static volatile ActivityExt$RandActLivePkLotteryTestReq[] _emptyArray;
    public int num;

    /**
     * Lazily created shared empty array. The double null check under InternalNano.LAZY_INIT_LOCK,
     * together with volatile, ensures a single instance is published.
     */
    public static ActivityExt$RandActLivePkLotteryTestReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$RandActLivePkLotteryTestReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$RandActLivePkLotteryTestReq() {
        clear();
    }

    public ActivityExt$RandActLivePkLotteryTestReq clear() {
        this.num = 0;
        // Resets the size cache. -1 means computeSerializedSize must run again before the value is
        // trusted.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int i = this.num;
        // Zero is the default and is never written. Example sizes: num 1 takes 2 bytes, num 300
        // takes 3 (a two-byte varint), and any negative num takes 11.
        return i != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(1, i) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int i = this.num;
        if (i != 0) {
            codedOutputByteBufferNano.writeInt32(1, i);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ActivityExt$RandActLivePkLotteryTestReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // A tag of 0 signals end of input.
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is field 1 encoded as a varint.
            if (readTag != 8) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.num = codedInputByteBufferNano.readInt32();
            }
        }
    }

    public static ActivityExt$RandActLivePkLotteryTestReq parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$RandActLivePkLotteryTestReq(), bArr);
    }

    public static ActivityExt$RandActLivePkLotteryTestReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ActivityExt$RandActLivePkLotteryTestReq().mergeFrom(codedInputByteBufferNano);
    }
}
