package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request carrying one int64 under field 1.
 */
public final class GiftExt$GetReceiveGiftReq extends MessageNano {
    public static volatile GiftExt$GetReceiveGiftReq[] _emptyArray;
    public long uid;

    public static GiftExt$GetReceiveGiftReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GiftExt$GetReceiveGiftReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GiftExt$GetReceiveGiftReq() {
        clear();
    }

    public GiftExt$GetReceiveGiftReq clear() {
        this.uid = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long uid = this.uid;
        // A zero uid is the default and is never written. A negative uid takes the full 10 varint
        // bytes plus one tag byte. Example: uid 5 takes 2 bytes.
        return uid != 0 ? size + CodedOutputByteBufferNano.computeInt64Size(1, uid) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long uid = this.uid;
        if (uid != 0) {
            output.writeInt64(1, uid);
        }
        super.writeTo(output);
    }

    @Override
    public GiftExt$GetReceiveGiftReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is field 1 with wire type 0 (varint). If the field repeats, the last value
            // read is kept.
            if (readTag != 8) {
                if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    return this;
                }
            } else {
                this.uid = input.readInt64();
            }
        }
    }

    public static GiftExt$GetReceiveGiftReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GiftExt$GetReceiveGiftReq(), data);
    }

    public static GiftExt$GetReceiveGiftReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GiftExt$GetReceiveGiftReq().mergeFrom(input);
    }
}
