package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with one int32 field, the page number, as field 1. A zero page is the default and is
 * never written, so zero and an absent field parse the same.
 */
public final class ActivityExt$GetActHallowenFriendAskListReq extends MessageNano {
    public static volatile ActivityExt$GetActHallowenFriendAskListReq[] _emptyArray;
    public int page;

    /**
     * One zero-length array shared by all callers, built once under the library lock. The field is
     * volatile so the unlocked first check never sees a half-built array.
     */
    public static ActivityExt$GetActHallowenFriendAskListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$GetActHallowenFriendAskListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$GetActHallowenFriendAskListReq() {
        clear();
    }

    public ActivityExt$GetActHallowenFriendAskListReq clear() {
        this.page = 0;
        // -1 marks the cached size as stale, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int page = this.page;
        if (page != 0) {
            // Example: page 1 takes 2 bytes, one tag byte and one varint byte. A negative page is
            // sign-extended to a 10-byte varint, 11 bytes in all.
            return size + CodedOutputByteBufferNano.computeInt32Size(1, page);
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int page = this.page;
        if (page != 0) {
            output.writeInt32(1, page);
        }
        super.writeTo(output);
    }

    public ActivityExt$GetActHallowenFriendAskListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with varint wire type (1 << 3 | 0). Other tags are skipped. A false
            // return means an end-group tag, which ends this message.
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.page = input.readInt32();
            }
        }
    }

    public static ActivityExt$GetActHallowenFriendAskListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (ActivityExt$GetActHallowenFriendAskListReq) MessageNano.mergeFrom(new ActivityExt$GetActHallowenFriendAskListReq(), data);
    }

    public static ActivityExt$GetActHallowenFriendAskListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$GetActHallowenFriendAskListReq().mergeFrom(input);
    }
}
