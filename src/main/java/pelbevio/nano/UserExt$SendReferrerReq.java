package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with one string field, number 1. An empty referrer counts as unset and is never put on
 * the wire.
 */
public final class UserExt$SendReferrerReq extends MessageNano {
    public static volatile UserExt$SendReferrerReq[] _emptyArray;
    public String referrer;

    /**
     * Lazily creates one shared zero-length array. The volatile field and the second null check
     * under the lock mean only one array is ever published.
     */
    public static UserExt$SendReferrerReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt$SendReferrerReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserExt$SendReferrerReq() {
        clear();
    }

    public UserExt$SendReferrerReq clear() {
        this.referrer = "";
        // -1 marks the cached size as stale, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // referrer must be non-null here because equals is called on it.
        if (!this.referrer.equals("")) {
            output.writeString(1, this.referrer);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.referrer.equals("")) {
            return size;
        }
        // Example: "abc" costs 1 tag byte, 1 length byte and 3 data bytes, 5 in all.
        return size + CodedOutputByteBufferNano.computeStringSize(1, this.referrer);
    }

    public UserExt$SendReferrerReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with the length-delimited wire type: (1 << 3) | 2.
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // A repeated field 1 overwrites the earlier value, so the last one wins.
                this.referrer = input.readString();
            }
        }
    }

    public static UserExt$SendReferrerReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt$SendReferrerReq(), data);
    }

    public static UserExt$SendReferrerReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt$SendReferrerReq().mergeFrom(input);
    }
}
