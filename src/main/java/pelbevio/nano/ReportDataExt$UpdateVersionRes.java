package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Message with no fields. Parsing skips everything it reads, and serialization emits only what the
 * base class writes.
 */
public final class ReportDataExt$UpdateVersionRes extends MessageNano {
    public static volatile ReportDataExt$UpdateVersionRes[] _emptyArray;

    public static ReportDataExt$UpdateVersionRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReportDataExt$UpdateVersionRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReportDataExt$UpdateVersionRes() {
        clear();
    }

    public ReportDataExt$UpdateVersionRes clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ReportDataExt$UpdateVersionRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Tag 0 marks the end of input, and a false return from parseUnknownField marks an
        // end-group tag. Both stop parsing.
        int tag;
        do {
            tag = input.readTag();
            if (tag == 0) {
                return this;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ReportDataExt$UpdateVersionRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReportDataExt$UpdateVersionRes(), data);
    }

    public static ReportDataExt$UpdateVersionRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReportDataExt$UpdateVersionRes().mergeFrom(input);
    }
}
