package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with no fields. Nothing is written, and parsing only skips whatever tags arrive.
 */
public final class RoomExt$AcceptControlRequestRsp extends MessageNano {
    public static volatile RoomExt$AcceptControlRequestRsp[] _emptyArray;

    public static RoomExt$AcceptControlRequestRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt$AcceptControlRequestRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomExt$AcceptControlRequestRsp() {
        clear();
    }

    public RoomExt$AcceptControlRequestRsp clear() {
        // The cached size is the only thing to reset; -1 forces it to be recomputed.
        cachedSize = -1;
        return this;
    }

    @Override
    public RoomExt$AcceptControlRequestRsp mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }

            // Every tag goes to default, so unknown fields from a newer sender are skipped rather
            // than failing the parse.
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

    public static RoomExt$AcceptControlRequestRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // An empty array is valid input and yields an empty message.
        return MessageNano.mergeFrom(new RoomExt$AcceptControlRequestRsp(), data);
    }

    public static RoomExt$AcceptControlRequestRsp parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new RoomExt$AcceptControlRequestRsp().mergeFrom(input);
    }
}
