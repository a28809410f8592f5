package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Has no fields; parsing skips every field read and keeps nothing.
 */
public final class ActivityExt$NoticeActTwoYearAnniversaryShareReq extends MessageNano {
    public static volatile ActivityExt$NoticeActTwoYearAnniversaryShareReq[] _emptyArray;

    public static ActivityExt$NoticeActTwoYearAnniversaryShareReq[] emptyArray() {
        // Double-checked so the lock is taken only until the shared empty array exists; volatile
        // publishes it to other threads.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$NoticeActTwoYearAnniversaryShareReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$NoticeActTwoYearAnniversaryShareReq() {
        clear();
    }

    public ActivityExt$NoticeActTwoYearAnniversaryShareReq clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt$NoticeActTwoYearAnniversaryShareReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Stops at tag 0 (end of input) or at an end-group tag; every other field is skipped
            // and dropped.
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    public static ActivityExt$NoticeActTwoYearAnniversaryShareReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$NoticeActTwoYearAnniversaryShareReq(), data);
    }

    public static ActivityExt$NoticeActTwoYearAnniversaryShareReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$NoticeActTwoYearAnniversaryShareReq().mergeFrom(input);
    }
}
