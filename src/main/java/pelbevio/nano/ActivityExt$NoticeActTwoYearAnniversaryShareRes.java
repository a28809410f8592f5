package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * No fields are declared, so a decoded instance holds nothing and every field on the wire is
 * discarded.
 */
public final class ActivityExt$NoticeActTwoYearAnniversaryShareRes extends MessageNano {
    public static volatile ActivityExt$NoticeActTwoYearAnniversaryShareRes[] _emptyArray;

    public static ActivityExt$NoticeActTwoYearAnniversaryShareRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$NoticeActTwoYearAnniversaryShareRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$NoticeActTwoYearAnniversaryShareRes() {
        clear();
    }

    public ActivityExt$NoticeActTwoYearAnniversaryShareRes clear() {
        // Minus one marks the serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt$NoticeActTwoYearAnniversaryShareRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 means the input is used up; an end-group tag also ends the loop. Other tags
            // are skipped.
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    /**
     * Empty data gives an empty message; malformed data throws.
     */
    public static ActivityExt$NoticeActTwoYearAnniversaryShareRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$NoticeActTwoYearAnniversaryShareRes(), data);
    }

    public static ActivityExt$NoticeActTwoYearAnniversaryShareRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$NoticeActTwoYearAnniversaryShareRes().mergeFrom(input);
    }
}
