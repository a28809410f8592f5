package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request carrying uid (field 1) and isAssistant (field 2). A uid of 0 or an isAssistant of false
 * is not sent, and reads back as that same default.
 */
public final class RoomExt$AcceptControlRequestReq extends MessageNano {
    public static volatile RoomExt$AcceptControlRequestReq[] _emptyArray;
    public long uid;
    public boolean isAssistant;

    public static RoomExt$AcceptControlRequestReq[] emptyArray() {
        if (_emptyArray == null) {
            // Double-checked under the shared lock. The volatile field makes other threads see the
            // finished array.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt$AcceptControlRequestReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomExt$AcceptControlRequestReq() {
        clear();
    }

    public RoomExt$AcceptControlRequestReq clear() {
        uid = 0L;
        isAssistant = false;
        // -1 marks the cached size as stale, so the next size query recomputes it.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (uid != 0) {
            output.writeInt64(1, uid);
        }
        if (isAssistant) {
            output.writeBool(2, isAssistant);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Must test exactly what writeTo tests, or the computed size won't match the bytes
        // written. For uid 300 the size is 1 tag byte plus 2 varint bytes, 3 in all.
        if (uid != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, uid);
        }
        if (isAssistant) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, isAssistant);
        }
        return size;
    }

    @Override
    public RoomExt$AcceptControlRequestReq mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 means the input is exhausted.
            if (tag == 0) {
                break;
            }

            switch (tag) {
                // Tag 8 is field 1 as a varint (1 << 3 | 0), and 16 is field 2.
                case 8: {
                    uid = input.readInt64();
                    break;
                }
                case 16: {
                    isAssistant = input.readBool();
                    break;
                }
                default: {
                    // Unknown fields are skipped. False means an end-group tag was read, which
                    // ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
        return this;
    }

    public static RoomExt$AcceptControlRequestReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt$AcceptControlRequestReq(), data);
    }

    public static RoomExt$AcceptControlRequestReq parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new RoomExt$AcceptControlRequestReq().mergeFrom(input);
    }
}
