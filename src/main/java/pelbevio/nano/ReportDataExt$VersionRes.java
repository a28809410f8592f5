package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response holding one optional version. Null means field 1 was absent, and clear resets it to
 * null.
 */
public final class ReportDataExt$VersionRes extends MessageNano {
    public static volatile ReportDataExt$VersionRes[] _emptyArray;
    public Common$Version version;

    public static ReportDataExt$VersionRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReportDataExt$VersionRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReportDataExt$VersionRes() {
        clear();
    }

    public ReportDataExt$VersionRes clear() {
        this.version = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.version != null) {
            output.writeMessage(1, this.version);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Counts the tag, the length prefix and the nested message's own size. It is counted only
        // when non-null, matching writeTo.
        if (this.version != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(1, this.version);
        }
        return size;
    }

    @Override
    public ReportDataExt$VersionRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // 10 = field 1 (1 << 3) with wire type 2, length-delimited.
                if (tag == 10) {
                    // If field 1 occurs twice, both occurrences merge into the same object, and
                    // later scalar values overwrite earlier ones.
                    if (this.version == null) {
                        this.version = new Common$Version();
                    }
                    input.readMessage(this.version);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public static ReportDataExt$VersionRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReportDataExt$VersionRes(), data);
    }

    public static ReportDataExt$VersionRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReportDataExt$VersionRes().mergeFrom(input);
    }
}
