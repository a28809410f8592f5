package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Fieldless response, so it serializes to zero bytes.
 */
public final class RoomExt$AccompanyOnOffRes extends MessageNano {
    public static volatile RoomExt$AccompanyOnOffRes[] _emptyArray;

    /**
     * Builds one shared zero-length array lazily, using double-checked locking on the common
     * lazy-init lock.
     */
    public static RoomExt$AccompanyOnOffRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt$AccompanyOnOffRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomExt$AccompanyOnOffRes() {
        clear();
    }

    public RoomExt$AccompanyOnOffRes clear() {
        cachedSize = -1;
        return this;
    }

    @Override
    public RoomExt$AccompanyOnOffRes mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }

            // There is only a default branch, so every tag is skipped and the loop runs until tag
            // 0.
            switch (tag) {
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
        return this;
    }

    public static RoomExt$AccompanyOnOffRes parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt$AccompanyOnOffRes(), data);
    }

    /**
     * Reads until tag 0 or the stream's current limit. The end of the stream is not checked in any
     * other way.
     */
    public static RoomExt$AccompanyOnOffRes parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new RoomExt$AccompanyOnOffRes().mergeFrom(input);
    }
}
