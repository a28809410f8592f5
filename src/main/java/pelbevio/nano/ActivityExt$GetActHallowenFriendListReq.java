package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with no fields. It uses the base size and write methods, which add nothing, so its
 * encoding is empty.
 */
public final class ActivityExt$GetActHallowenFriendListReq extends MessageNano {
    public static volatile ActivityExt$GetActHallowenFriendListReq[] _emptyArray;

    /**
     * Shared zero-length array, built once under the library lock and published through the
     * volatile field.
     */
    public static ActivityExt$GetActHallowenFriendListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$GetActHallowenFriendListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$GetActHallowenFriendListReq() {
        clear();
    }

    public ActivityExt$GetActHallowenFriendListReq clear() {
        this.cachedSize = -1;
        return this;
    }

    /**
     * Every tag is skipped as unknown. Parsing stops at end of input (tag 0) or when an end-group
     * tag makes parseUnknownField return false.
     */
    public ActivityExt$GetActHallowenFriendListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
            if (tag == 0) {
                return this;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ActivityExt$GetActHallowenFriendListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (ActivityExt$GetActHallowenFriendListReq) MessageNano.mergeFrom(new ActivityExt$GetActHallowenFriendListReq(), data);
    }

    public static ActivityExt$GetActHallowenFriendListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$GetActHallowenFriendListReq().mergeFrom(input);
    }
}
