package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Field-less request. Its encoding holds only what the base class writes, and parsing skips every
 * field it meets.
 */
public final class ReportDataExt$VersionReq extends MessageNano {
    public static volatile ReportDataExt$VersionReq[] _emptyArray;

    public static ReportDataExt$VersionReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReportDataExt$VersionReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReportDataExt$VersionReq() {
        clear();
    }

    public ReportDataExt$VersionReq clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ReportDataExt$VersionReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Stops at tag 0 (end of input) or when skipping reports an end-group tag.
        int tag;
        do {
            tag = input.readTag();
            if (tag == 0) {
                return this;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ReportDataExt$VersionReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReportDataExt$VersionReq(), data);
    }

    public static ReportDataExt$VersionReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReportDataExt$VersionReq().mergeFrom(input);
    }
}
