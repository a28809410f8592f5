package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with a single int64 activityId as field 1.
 */
public final class ActivityExt$GetVipBonusTimeInfoReq extends MessageNano {
    public static volatile ActivityExt$GetVipBonusTimeInfoReq[] _emptyArray;
    public long activityId;

    public static ActivityExt$GetVipBonusTimeInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$GetVipBonusTimeInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$GetVipBonusTimeInfoReq() {
        clear();
    }

    public ActivityExt$GetVipBonusTimeInfoReq clear() {
        this.activityId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // An activityId of 0 is not written, so the receiver sees it as absent.
        if (this.activityId != 0) {
            codedOutputByteBufferNano.writeInt64(1, this.activityId);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // Agrees with the zero check in writeTo. The value takes 1 to 10 varint bytes plus one tag
        // byte.
        if (this.activityId != 0) {
            return computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(1, this.activityId);
        }
        return computeSerializedSize;
    }

    @Override
    public ActivityExt$GetVipBonusTimeInfoReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint. If the field repeats, the last value read wins.
            if (readTag == 8) {
                this.activityId = codedInputByteBufferNano.readInt64();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public static ActivityExt$GetVipBonusTimeInfoReq parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$GetVipBonusTimeInfoReq(), bArr);
    }

    public static ActivityExt$GetVipBonusTimeInfoReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ActivityExt$GetVipBonusTimeInfoReq().mergeFrom(codedInputByteBufferNano);
    }
}
