package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Paging request with two int32 fields. 0 is the default and is never written, so page 0 and
 * pageSize 0 both arrive as absent.
 */
public final class ReportDataExt$VersionListReq extends MessageNano {
    public static volatile ReportDataExt$VersionListReq[] _emptyArray;
    public int page;
    public int pageSize;

    public static ReportDataExt$VersionListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReportDataExt$VersionListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReportDataExt$VersionListReq() {
        clear();
    }

    public ReportDataExt$VersionListReq clear() {
        this.page = 0;
        this.pageSize = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Negative int32 values are sign-extended to 64 bits and take ten bytes on the wire.
        if (this.page != 0) {
            output.writeInt32(1, this.page);
        }
        if (this.pageSize != 0) {
            output.writeInt32(2, this.pageSize);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Must skip the same default fields as writeTo, so the computed size matches the bytes
        // written.
        if (this.page != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.page);
        }
        if (this.pageSize != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(2, this.pageSize);
        }
        return size;
    }

    @Override
    public ReportDataExt$VersionListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // 8 = field 1 varint (1 << 3 | 0), and 16 = field 2 varint (2 << 3 | 0).
                if (tag == 8) {
                    this.page = input.readInt32();
                } else if (tag == 16) {
                    this.pageSize = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public static ReportDataExt$VersionListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReportDataExt$VersionListReq(), data);
    }

    public static ReportDataExt$VersionListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReportDataExt$VersionListReq().mergeFrom(input);
    }
}
