package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request whose only field, accompanyOnoff, is field 1. False is never written, so an empty
 * payload means off.
 */
public final class RoomExt$AccompanyOnOffReq extends MessageNano {
    public static volatile RoomExt$AccompanyOnOffReq[] _emptyArray;
    public boolean accompanyOnoff;

    public static RoomExt$AccompanyOnOffReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomExt$AccompanyOnOffReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomExt$AccompanyOnOffReq() {
        clear();
    }

    /**
     * Resetting to false matters because mergeFrom leaves absent fields untouched.
     */
    public RoomExt$AccompanyOnOffReq clear() {
        accompanyOnoff = false;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (accompanyOnoff) {
            output.writeBool(1, accompanyOnoff);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Mirrors writeTo. True costs 2 bytes (tag and value), and false costs none.
        if (accompanyOnoff) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, accompanyOnoff);
        }
        return size;
    }

    @Override
    public RoomExt$AccompanyOnOffReq mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }

            switch (tag) {
                // Tag 8 is field 1 as a varint. If field 1 repeats, the last one read wins.
                case 8: {
                    accompanyOnoff = input.readBool();
                    break;
                }
                default: {
                    // False here means an end-group tag was hit, and parsing stops with what has
                    // been read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
        return this;
    }

    public static RoomExt$AccompanyOnOffReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomExt$AccompanyOnOffReq(), data);
    }

    public static RoomExt$AccompanyOnOffReq parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new RoomExt$AccompanyOnOffReq().mergeFrom(input);
    }
}
