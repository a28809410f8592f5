package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Field-less message; parsing checks and skips the input but stores nothing.
 */
public final class ActivityExt$NoticeAvatarPkFinishAdRes extends MessageNano {
    public static volatile ActivityExt$NoticeAvatarPkFinishAdRes[] _emptyArray;

    public static ActivityExt$NoticeAvatarPkFinishAdRes[] emptyArray() {
        // Double-checked init: one zero-length array is created and shared, and volatile makes it
        // visible to all threads.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$NoticeAvatarPkFinishAdRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$NoticeAvatarPkFinishAdRes() {
        clear();
    }

    public ActivityExt$NoticeAvatarPkFinishAdRes clear() {
        // Minus one marks the cached size stale.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt$NoticeAvatarPkFinishAdRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 means end of input; an end-group tag stops the loop too; other fields are
            // skipped.
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    public static ActivityExt$NoticeAvatarPkFinishAdRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$NoticeAvatarPkFinishAdRes(), data);
    }

    public static ActivityExt$NoticeAvatarPkFinishAdRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$NoticeAvatarPkFinishAdRes().mergeFrom(input);
    }
}
