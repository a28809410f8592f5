package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * No fields: every field read is skipped and dropped, so a parsed instance holds nothing.
 */
public final class ActivityExt$NoticeActYear4WatchAdReq extends MessageNano {
    public static volatile ActivityExt$NoticeActYear4WatchAdReq[] _emptyArray;

    public static ActivityExt$NoticeActYear4WatchAdReq[] emptyArray() {
        // Lazy double-checked init of a shared zero-length array; volatile makes the write visible
        // to threads outside the lock.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$NoticeActYear4WatchAdReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$NoticeActYear4WatchAdReq() {
        clear();
    }

    public ActivityExt$NoticeActYear4WatchAdReq clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt$NoticeActYear4WatchAdReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 is end of input; an end-group tag makes the skip call return false.
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    public static ActivityExt$NoticeActYear4WatchAdReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$NoticeActYear4WatchAdReq(), data);
    }

    public static ActivityExt$NoticeActYear4WatchAdReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$NoticeActYear4WatchAdReq().mergeFrom(input);
    }
}
