package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Declares no fields, so decoding keeps nothing from the input.
 */
public final class ActivityExt$NoticeActYear4WatchAdRes extends MessageNano {
    public static volatile ActivityExt$NoticeActYear4WatchAdRes[] _emptyArray;

    public static ActivityExt$NoticeActYear4WatchAdRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$NoticeActYear4WatchAdRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$NoticeActYear4WatchAdRes() {
        clear();
    }

    public ActivityExt$NoticeActYear4WatchAdRes clear() {
        // Minus one means the serialized size has not been computed yet.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt$NoticeActYear4WatchAdRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Leaves on tag 0 or an end-group tag; all other fields are skipped, since none are
            // known.
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    public static ActivityExt$NoticeActYear4WatchAdRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$NoticeActYear4WatchAdRes(), data);
    }

    /**
     * Reads from the stream until one of the stop conditions in mergeFrom.
     */
    public static ActivityExt$NoticeActYear4WatchAdRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$NoticeActYear4WatchAdRes().mergeFrom(input);
    }
}
