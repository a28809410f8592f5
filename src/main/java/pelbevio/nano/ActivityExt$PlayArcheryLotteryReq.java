package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with two int32 fields: archeryId is field 1 and num is field 2. A value of 0 is never
 * written, so on the wire 0 and an absent field read the same.
 */
public final class ActivityExt$PlayArcheryLotteryReq extends MessageNano {
    public static volatile ActivityExt$PlayArcheryLotteryReq[] _emptyArray;
    public int archeryId;
    public int num;

    public ActivityExt$PlayArcheryLotteryReq() {
        clear();
    }

    /**
     * Lazy creation with a check before and after taking the lock. The field is volatile so that a
     * thread skipping the lock still sees the finished shared array.
     */
    public static ActivityExt$PlayArcheryLotteryReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$PlayArcheryLotteryReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ActivityExt$PlayArcheryLotteryReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$PlayArcheryLotteryReq(), data);
    }

    public static ActivityExt$PlayArcheryLotteryReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ActivityExt$PlayArcheryLotteryReq().mergeFrom(codedInputByteBufferNano);
    }

    public ActivityExt$PlayArcheryLotteryReq clear() {
        this.archeryId = 0;
        this.num = 0;
        // -1 marks the cached size as unknown, so it is worked out again after the fields change.
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.archeryId != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.archeryId);
        }
        // This must use the same non-zero tests as writeTo, or the reported size will not match
        // the bytes written.
        return this.num != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, this.num) : computeSerializedSize;
    }

    public ActivityExt$PlayArcheryLotteryReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            switch (readTag) {
                // Tag 8 is field 1 with varint wire type (1 << 3 | 0). Tag 16 is field 2 (2 << 3 |
                // 0). A repeated tag overwrites the earlier value.
                case 8:
                    this.archeryId = codedInputByteBufferNano.readInt32();
                    break;
                case 16:
                    this.num = codedInputByteBufferNano.readInt32();
                    break;
                default:
                    // Other fields are skipped and not kept. A false result means an end-group
                    // tag, which ends this message.
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
            }
        }
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.archeryId != 0) {
            codedOutputByteBufferNano.writeInt32(1, this.archeryId);
        }
        if (this.num != 0) {
            codedOutputByteBufferNano.writeInt32(2, this.num);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
