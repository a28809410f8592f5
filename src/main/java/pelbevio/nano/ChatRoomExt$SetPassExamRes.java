package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Reply carrying userId as field 1.
 */
public final class ChatRoomExt$SetPassExamRes extends MessageNano {
    public static volatile ChatRoomExt$SetPassExamRes[] _emptyArray;
    public long userId;

    /**
     * Shared zero-length array, built once by double-checked locking on a volatile field.
     */
    public static ChatRoomExt$SetPassExamRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatRoomExt$SetPassExamRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatRoomExt$SetPassExamRes() {
        clear();
    }

    public ChatRoomExt$SetPassExamRes clear() {
        userId = 0L;
        // -1 marks the cached size as stale.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Skipping userId 0 here and in writeTo keeps size and output in step. Example: userId 300
        // takes 1 tag byte plus 2 varint bytes, 3 in all.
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
    public ChatRoomExt$SetPassExamRes mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 as a varint; the last occurrence wins.
                case 8: {
                    userId = input.readInt64();
                    break;
                }
                default: {
                    // Unknown fields are skipped; false means an end-group tag, which stops
                    // parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static ChatRoomExt$SetPassExamRes parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatRoomExt$SetPassExamRes(), data);
    }

    public static ChatRoomExt$SetPassExamRes parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new ChatRoomExt$SetPassExamRes().mergeFrom(input);
    }
}
