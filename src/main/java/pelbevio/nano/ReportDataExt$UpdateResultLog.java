package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Log record with four proto3 scalar fields. A field equal to its default (0 or "") is never
 * written, so it parses back as that default.
 */
public final class ReportDataExt$UpdateResultLog extends MessageNano {
    public static volatile ReportDataExt$UpdateResultLog[] _emptyArray;
    public String reasons;
    public String result;
    public String time;
    public long userId;

    /**
     * Shared zero-length array, created once under the library lock. The field is volatile and
     * checked twice, so callers never see a half-built value.
     */
    public static ReportDataExt$UpdateResultLog[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReportDataExt$UpdateResultLog[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReportDataExt$UpdateResultLog() {
        clear();
    }

    public ReportDataExt$UpdateResultLog clear() {
        this.userId = 0;
        this.time = "";
        this.result = "";
        this.reasons = "";
        // -1 marks the cached serialized size as stale, so it is recomputed after fields change.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields at their default are skipped. writeTo and computeSerializedSize must skip exactly
        // the same fields, or the declared length will not match the bytes written.
        if (this.userId != 0) {
            output.writeInt64(1, this.userId);
        }
        if (!this.time.equals("")) {
            output.writeString(2, this.time);
        }
        if (!this.result.equals("")) {
            output.writeString(3, this.result);
        }
        if (!this.reasons.equals("")) {
            output.writeString(4, this.reasons);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.userId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
        }
        if (!this.time.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.time);
        }
        if (!this.result.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.result);
        }
        if (!this.reasons.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(4, this.reasons);
        }
        return size;
    }

    @Override
    public ReportDataExt$UpdateResultLog mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // A tag is the field number shifted left three bits plus the wire type: 8 = field
                // 1 varint; 18, 26 and 34 = fields 2 to 4 length-delimited.
                if (tag == 8) {
                    this.userId = input.readInt64();
                } else if (tag == 18) {
                    this.time = input.readString();
                } else if (tag == 26) {
                    this.result = input.readString();
                } else if (tag == 34) {
                    this.reasons = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public static ReportDataExt$UpdateResultLog parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReportDataExt$UpdateResultLog(), data);
    }

    public static ReportDataExt$UpdateResultLog parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReportDataExt$UpdateResultLog().mergeFrom(input);
    }
}
