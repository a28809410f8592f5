package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request carrying one int32, itemId, as field 1.
 */
public final class ActivityExt$ExchangeActYear3WelfareItemReq extends MessageNano {
    public static volatile ActivityExt$ExchangeActYear3WelfareItemReq[] _emptyArray;
    public int itemId;

    public ActivityExt$ExchangeActYear3WelfareItemReq() {
        clear();
    }

    /**
     * One zero-length array shared by all callers. The second null check under the lock prevents a
     * duplicate when two threads race on first use.
     */
    public static ActivityExt$ExchangeActYear3WelfareItemReq[] emptyArray() {
        if (_emptyArray != null) {
            return _emptyArray;
        }
        synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray != null) {
                return _emptyArray;
            } else {
                _emptyArray = new ActivityExt$ExchangeActYear3WelfareItemReq[0];
                return _emptyArray;
            }
        }
    }

    public ActivityExt$ExchangeActYear3WelfareItemReq clear() {
        this.itemId = 0;
        // -1 forces the next size query to recompute instead of reusing a stale value.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Stays in step with writeTo: a zero itemId adds nothing. For example, itemId 300 takes 1
        // tag byte and 2 varint bytes, 3 in total.
        return this.itemId != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(1, this.itemId) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The default 0 is omitted from the output, so 0 and an unset field look the same to the
        // reader.
        if (this.itemId != 0) {
            output.writeInt32(1, this.itemId);
        }
        super.writeTo(output);
    }

    public static ActivityExt$ExchangeActYear3WelfareItemReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$ExchangeActYear3WelfareItemReq(), data);
    }

    public static ActivityExt$ExchangeActYear3WelfareItemReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$ExchangeActYear3WelfareItemReq().mergeFrom(input);
    }

    @Override
    public ActivityExt$ExchangeActYear3WelfareItemReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 8 = field 1, varint (1 << 3 | 0). A later duplicate overwrites the earlier value.
            if (tag == 8) {
                this.itemId = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
