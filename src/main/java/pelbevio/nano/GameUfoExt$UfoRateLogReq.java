package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Message holding a single int64 sid in field 1.
 */
public final class GameUfoExt$UfoRateLogReq extends MessageNano {
    public static volatile GameUfoExt$UfoRateLogReq[] _emptyArray;
    public long sid;

    public static GameUfoExt$UfoRateLogReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameUfoExt$UfoRateLogReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GameUfoExt$UfoRateLogReq() {
        clear();
    }

    public GameUfoExt$UfoRateLogReq clear() {
        this.sid = 0;
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Zero is not written. Example: sid = 300 takes 1 tag byte plus 2 varint bytes, 3 bytes in
        // all.
        if (this.sid != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(1, this.sid);
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.sid != 0) {
            output.writeInt64(1, this.sid);
        }
        super.writeTo(output);
    }

    public GameUfoExt$UfoRateLogReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                switch (tag) {
                    // Tag 8 is field 1, varint (1 << 3 | 0). A later occurrence overwrites an
                    // earlier one.
                    case 8:
                        this.sid = input.readInt64();
                        break;
                    default:
                        // Unknown fields are skipped. A false return stops parsing here.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            } else {
                return this;
            }
        }
    }

    public static GameUfoExt$UfoRateLogReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameUfoExt$UfoRateLogReq(), data);
    }

    public static GameUfoExt$UfoRateLogReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GameUfoExt$UfoRateLogReq().mergeFrom(input);
    }
}
