package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request carrying one int32 under field 1.
 */
public final class GiftExt$GetPageGiftReq extends MessageNano {
    public static volatile GiftExt$GetPageGiftReq[] _emptyArray;
    public int pageType;

    public static GiftExt$GetPageGiftReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GiftExt$GetPageGiftReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GiftExt$GetPageGiftReq() {
        clear();
    }

    public GiftExt$GetPageGiftReq clear() {
        this.pageType = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int pageType = this.pageType;
        // Zero is the default and is never written, so an unset and a zero pageType both encode as
        // an empty message. Example: pageType 1 takes 2 bytes, one tag byte and one value byte.
        return pageType != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(1, pageType) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int pageType = this.pageType;
        if (pageType != 0) {
            output.writeInt32(1, pageType);
        }
        super.writeTo(output);
    }

    @Override
    public GiftExt$GetPageGiftReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is field 1 with wire type 0 (varint). If field 1 repeats, the last value read
            // wins.
            if (readTag != 8) {
                if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    return this;
                }
            } else {
                this.pageType = input.readInt32();
            }
        }
    }

    public static GiftExt$GetPageGiftReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GiftExt$GetPageGiftReq(), data);
    }

    public static GiftExt$GetPageGiftReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GiftExt$GetPageGiftReq().mergeFrom(input);
    }
}
