package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with the page number as int32 field 1. Page 0 is the default and is not sent.
 */
public final class ActivityExt$GetActHallowenMyLogListReq extends MessageNano {
    public static volatile ActivityExt$GetActHallowenMyLogListReq[] _emptyArray;
    public int page;

    /**
     * Lazily built shared empty array, using double-checked locking on a volatile field.
     */
    public static ActivityExt$GetActHallowenMyLogListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$GetActHallowenMyLogListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$GetActHallowenMyLogListReq() {
        clear();
    }

    public ActivityExt$GetActHallowenMyLogListReq clear() {
        this.page = 0;
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int page = this.page;
        if (page != 0) {
            // Example: page 2 encodes as 2 bytes, tag then value. A negative page becomes 11 bytes
            // because int32 varints are sign-extended to 64 bits.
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

    public ActivityExt$GetActHallowenMyLogListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint. Other tags are skipped, and an end-group tag makes
            // parseUnknownField return false, which ends parsing.
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.page = input.readInt32();
            }
        }
    }

    /**
     * Parses into a new instance, so no state carries over from other messages.
     */
    public static ActivityExt$GetActHallowenMyLogListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (ActivityExt$GetActHallowenMyLogListReq) MessageNano.mergeFrom(new ActivityExt$GetActHallowenMyLogListReq(), data);
    }

    public static ActivityExt$GetActHallowenMyLogListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$GetActHallowenMyLogListReq().mergeFrom(input);
    }
}
