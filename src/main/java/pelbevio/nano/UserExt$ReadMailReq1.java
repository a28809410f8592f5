package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with int64 timestamp as field 1 and int32 pageNum as field 2. Either is omitted when
 * zero and parses back as 0.
 */
public final class UserExt$ReadMailReq1 extends MessageNano {
    public static volatile UserExt$ReadMailReq1[] _emptyArray;
    public int pageNum;
    public long timestamp;

    /**
     * Shared zero-length array, created once under the library lock.
     */
    public static UserExt$ReadMailReq1[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt$ReadMailReq1[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserExt$ReadMailReq1() {
        clear();
    }

    public UserExt$ReadMailReq1 clear() {
        this.timestamp = 0;
        this.pageNum = 0;
        // -1 marks the cached size as stale.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Fields are written in field-number order, with timestamp before pageNum.
        long timestamp = this.timestamp;
        if (timestamp != 0) {
            codedOutputByteBufferNano.writeInt64(1, timestamp);
        }
        int pageNum = this.pageNum;
        if (pageNum != 0) {
            codedOutputByteBufferNano.writeInt32(2, pageNum);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public int computeSerializedSize() {
        // Each field adds its tag plus varint only when nonzero, mirroring writeTo.
        int computeSerializedSize = super.computeSerializedSize();
        long timestamp = this.timestamp;
        if (timestamp != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
        }
        int pageNum = this.pageNum;
        return pageNum != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, pageNum) : computeSerializedSize;
    }

    public UserExt$ReadMailReq1 mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is field 1 (timestamp), and tag 16 is field 2 (pageNum), both varint. A
            // repeated tag overwrites the earlier value.
            if (readTag == 8) {
                this.timestamp = codedInputByteBufferNano.readInt64();
            } else if (readTag == 16) {
                this.pageNum = codedInputByteBufferNano.readInt32();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public static UserExt$ReadMailReq1 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt$ReadMailReq1(), data);
    }

    public static UserExt$ReadMailReq1 parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new UserExt$ReadMailReq1().mergeFrom(codedInputByteBufferNano);
    }
}
