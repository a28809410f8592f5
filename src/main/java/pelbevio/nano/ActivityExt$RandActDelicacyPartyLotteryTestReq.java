package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message with a single int32 in field 1. Any other field number found on the wire is
 * skipped and not kept.
 */
public final class ActivityExt$RandActDelicacyPartyLotteryTestReq extends MessageNano {
    public static volatile ActivityExt$RandActDelicacyPartyLotteryTestReq[] _emptyArray;
    public int num;

    /**
     * One shared zero-length array, built lazily under the library lock. The volatile field and
     * the second null check stop two threads from publishing different instances.
     */
    public static ActivityExt$RandActDelicacyPartyLotteryTestReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$RandActDelicacyPartyLotteryTestReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$RandActDelicacyPartyLotteryTestReq() {
        clear();
    }

    public ActivityExt$RandActDelicacyPartyLotteryTestReq clear() {
        this.num = 0;
        // -1 marks the cached byte size as stale, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int i = this.num;
        // A zero num is left off the wire and decodes back to 0 through clear(). For example, num
        // 5 costs 2 bytes (tag 8 plus one value byte). A negative num costs 11, because int32
        // varints sign-extend to 10 bytes.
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
    public ActivityExt$RandActDelicacyPartyLotteryTestReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // readTag returns 0 at the end of input, which ends the merge.
            if (readTag == 0) {
                return this;
            }
            // 8 is field 1 with the varint wire type: (1 << 3) | 0.
            if (readTag != 8) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.num = codedInputByteBufferNano.readInt32();
            }
        }
    }

    public static ActivityExt$RandActDelicacyPartyLotteryTestReq parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$RandActDelicacyPartyLotteryTestReq(), bArr);
    }

    public static ActivityExt$RandActDelicacyPartyLotteryTestReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ActivityExt$RandActDelicacyPartyLotteryTestReq().mergeFrom(codedInputByteBufferNano);
    }
}
