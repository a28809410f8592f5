package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request carrying userId as field 1.
 */
public final class ChatRoomExt$SetPassExamReq extends MessageNano {
    public static volatile ChatRoomExt$SetPassExamReq[] _emptyArray;
    public long userId;

    /**
     * Lazily creates one shared zero-length array under the library's init lock.
     */
    public static ChatRoomExt$SetPassExamReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt$SetPassExamReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatRoomExt$SetPassExamReq() {
        clear();
    }

    public ChatRoomExt$SetPassExamReq clear() {
        userId = 0L;
        // -1 clears the cached size so the next query recomputes it.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // userId 0 is omitted, so a cleared message serializes to zero bytes; writeTo uses the
        // same test. A negative userId needs a ten-byte varint plus one tag byte.
        int size = super.computeSerializedSize();
        if (userId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, userId);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (userId != 0) {
            output.writeInt64(1, userId);
        }
        super.writeTo(output);
    }

    @Override
    public ChatRoomExt$SetPassExamReq mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 as a varint; a later copy overwrites an earlier one.
                case 8: {
                    userId = input.readInt64();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static ChatRoomExt$SetPassExamReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt$SetPassExamReq(), data);
    }

    public static ChatRoomExt$SetPassExamReq parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new ChatRoomExt$SetPassExamReq().mergeFrom(input);
    }
}
