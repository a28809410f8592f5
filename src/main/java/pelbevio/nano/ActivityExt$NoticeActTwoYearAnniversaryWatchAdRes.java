package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds no fields, so any well-formed input decodes to an equivalent empty instance.
 */
public final class ActivityExt$NoticeActTwoYearAnniversaryWatchAdRes extends MessageNano {
    public static volatile ActivityExt$NoticeActTwoYearAnniversaryWatchAdRes[] _emptyArray;

    public static ActivityExt$NoticeActTwoYearAnniversaryWatchAdRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$NoticeActTwoYearAnniversaryWatchAdRes[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Leaves the size cache unset so the first size request recomputes it.
     */
    public ActivityExt$NoticeActTwoYearAnniversaryWatchAdRes() {
        clear();
    }

    public ActivityExt$NoticeActTwoYearAnniversaryWatchAdRes clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt$NoticeActTwoYearAnniversaryWatchAdRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Zero tag ends the input; an end-group tag also stops the loop. Each other field is
            // skipped.
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    /**
     * Throws InvalidProtocolBufferNanoException on malformed input; a zero-length array parses
     * without error.
     */
    public static ActivityExt$NoticeActTwoYearAnniversaryWatchAdRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$NoticeActTwoYearAnniversaryWatchAdRes(), data);
    }

    public static ActivityExt$NoticeActTwoYearAnniversaryWatchAdRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$NoticeActTwoYearAnniversaryWatchAdRes().mergeFrom(input);
    }
}
