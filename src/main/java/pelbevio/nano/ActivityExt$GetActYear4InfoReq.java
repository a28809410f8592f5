package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with no fields; everything read is handed to parseUnknownField.
 */
public final class ActivityExt$GetActYear4InfoReq extends MessageNano {
    public static volatile ActivityExt$GetActYear4InfoReq[] _emptyArray;

    public static ActivityExt$GetActYear4InfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$GetActYear4InfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$GetActYear4InfoReq() {
        clear();
    }

    public ActivityExt$GetActYear4InfoReq clear() {
        // -1 means the cached size is not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt$GetActYear4InfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Ends on tag 0 at end of input, or when parseUnknownField reports an end-group tag.
        int tag;
        do {
            tag = input.readTag();
        } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ActivityExt$GetActYear4InfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$GetActYear4InfoReq(), data);
    }

    public static ActivityExt$GetActYear4InfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$GetActYear4InfoReq().mergeFrom(input);
    }
}
