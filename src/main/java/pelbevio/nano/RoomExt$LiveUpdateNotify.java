package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Wire message with one embedded message at field 1. writeTo and computeSerializedSize must test
 * the same fields under the same conditions, or the cached size will not match the bytes written.
 */
public final class RoomExt$LiveUpdateNotify extends MessageNano {
    public static volatile RoomExt$LiveUpdateNotify[] _emptyArray;
    public RoomExt$LiveRoomExtendData data;

    /**
     * Lazily creates one shared zero-length array. The volatile field and the second null check
     * under the lock keep concurrent callers from seeing a half-set value.
     */
    public static RoomExt$LiveUpdateNotify[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt$LiveUpdateNotify[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomExt$LiveUpdateNotify() {
        clear();
    }

    public RoomExt$LiveUpdateNotify clear() {
        this.data = null;
        // -1 marks the size as not computed yet, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.data != null) {
            output.writeMessage(1, this.data);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.data != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(1, this.data);
        }
        return size;
    }

    public RoomExt$LiveUpdateNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 10 is field 1 with the length-delimited wire type. A second field 1 merges
                // into the existing data rather than replacing it.
                if (tag == 10) {
                    if (this.data == null) {
                        this.data = new RoomExt$LiveRoomExtendData();
                    }
                    input.readMessage(this.data);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static RoomExt$LiveUpdateNotify parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt$LiveUpdateNotify(), data);
    }

    public static RoomExt$LiveUpdateNotify parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomExt$LiveUpdateNotify().mergeFrom(input);
    }
}
