package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request carrying one optional nested version. Null means absent, and then nothing is written for
 * field 1.
 */
public final class ReportDataExt$UpdateVersionReq extends MessageNano {
    public static volatile ReportDataExt$UpdateVersionReq[] _emptyArray;
    public Common$Version version;

    public static ReportDataExt$UpdateVersionReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReportDataExt$UpdateVersionReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReportDataExt$UpdateVersionReq() {
        clear();
    }

    public ReportDataExt$UpdateVersionReq clear() {
        this.version = null;
        // Invalidates the cached size so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Presence is the reference being non-null. A version whose own fields are all defaults is
        // still written, as a tag plus a zero length.
        if (this.version != null) {
            output.writeMessage(1, this.version);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.version != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(1, this.version);
        }
        return size;
    }

    @Override
    public ReportDataExt$UpdateVersionReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // 10 = field 1 (1 << 3) with wire type 2, length-delimited.
                if (tag == 10) {
                    // An existing version is reused, so repeated occurrences of field 1 merge into
                    // one object instead of replacing it.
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

    public static ReportDataExt$UpdateVersionReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReportDataExt$UpdateVersionReq(), data);
    }

    public static ReportDataExt$UpdateVersionReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReportDataExt$UpdateVersionReq().mergeFrom(input);
    }
}
