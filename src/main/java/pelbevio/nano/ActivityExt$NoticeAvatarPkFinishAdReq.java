package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Has no fields; input fields are skipped and lost, so re-encoding a parsed instance yields no
 * bytes.
 */
public final class ActivityExt$NoticeAvatarPkFinishAdReq extends MessageNano {
    public static volatile ActivityExt$NoticeAvatarPkFinishAdReq[] _emptyArray;

    public static ActivityExt$NoticeAvatarPkFinishAdReq[] emptyArray() {
        // The lock is entered only while the shared empty array is still null.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$NoticeAvatarPkFinishAdReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$NoticeAvatarPkFinishAdReq() {
        clear();
    }

    public ActivityExt$NoticeAvatarPkFinishAdReq clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt$NoticeAvatarPkFinishAdReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 ends the input; an end-group tag also ends the loop. Other fields are skipped.
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    public static ActivityExt$NoticeAvatarPkFinishAdReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$NoticeAvatarPkFinishAdReq(), data);
    }

    public static ActivityExt$NoticeAvatarPkFinishAdReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$NoticeAvatarPkFinishAdReq().mergeFrom(input);
    }
}
