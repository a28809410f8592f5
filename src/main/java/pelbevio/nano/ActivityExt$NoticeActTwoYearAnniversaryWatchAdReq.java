package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Field-less message; decoding reads the whole input only to skip it.
 */
public final class ActivityExt$NoticeActTwoYearAnniversaryWatchAdReq extends MessageNano {
    public static volatile ActivityExt$NoticeActTwoYearAnniversaryWatchAdReq[] _emptyArray;

    public static ActivityExt$NoticeActTwoYearAnniversaryWatchAdReq[] emptyArray() {
        // The lock is taken only while the shared zero-length array is still null; the second
        // check stops two threads both creating it.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$NoticeActTwoYearAnniversaryWatchAdReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$NoticeActTwoYearAnniversaryWatchAdReq() {
        clear();
    }

    public ActivityExt$NoticeActTwoYearAnniversaryWatchAdReq clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt$NoticeActTwoYearAnniversaryWatchAdReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Ends on tag 0 or an end-group tag; any other field is skipped, whatever its number.
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    public static ActivityExt$NoticeActTwoYearAnniversaryWatchAdReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$NoticeActTwoYearAnniversaryWatchAdReq(), data);
    }

    public static ActivityExt$NoticeActTwoYearAnniversaryWatchAdReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$NoticeActTwoYearAnniversaryWatchAdReq().mergeFrom(input);
    }
}
