package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request naming the squad to leave in field 1. The value 0 is the default and is never sent.
 */
public final class SquadExt$LeaveSquadReq extends MessageNano {
    public static volatile SquadExt$LeaveSquadReq[] _emptyArray;
    public long squadId;

    /**
     * Double-checked lazy init. Volatile ensures other threads see a fully built array.
     */
    public static SquadExt$LeaveSquadReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SquadExt$LeaveSquadReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SquadExt$LeaveSquadReq() {
        clear();
    }

    public SquadExt$LeaveSquadReq clear() {
        this.squadId = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Zero is omitted, so a receiver cannot tell squadId 0 from an absent id.
        if (this.squadId != 0) {
            output.writeInt64(1, this.squadId);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Example: squadId 300 needs 1 tag byte plus 2 varint bytes, so 3. Any negative id takes
        // 11.
        if (this.squadId != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(1, this.squadId);
        }
        return size;
    }

    public SquadExt$LeaveSquadReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 = (field 1 << 3) | wire type 0 (varint). If the field repeats, the last value
            // wins.
            if (tag == 8) {
                this.squadId = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static SquadExt$LeaveSquadReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SquadExt$LeaveSquadReq(), data);
    }

    public static SquadExt$LeaveSquadReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SquadExt$LeaveSquadReq().mergeFrom(input);
    }
}
