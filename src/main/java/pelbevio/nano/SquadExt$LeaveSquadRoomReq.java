package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Carries the squad id in field 1 as a signed int64 varint. The value 0 means unset.
 */
public final class SquadExt$LeaveSquadRoomReq extends MessageNano {
    public static volatile SquadExt$LeaveSquadRoomReq[] _emptyArray;
    public long squadId;

    /**
     * One shared zero-length array, built lazily under InternalNano.LAZY_INIT_LOCK.
     */
    public static SquadExt$LeaveSquadRoomReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SquadExt$LeaveSquadRoomReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SquadExt$LeaveSquadRoomReq() {
        clear();
    }

    public SquadExt$LeaveSquadRoomReq clear() {
        this.squadId = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Skipping 0 keeps the default off the wire. A reader then leaves squadId at the 0 set by
        // clear().
        if (this.squadId != 0) {
            output.writeInt64(1, this.squadId);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Matches the condition in writeTo. Example: squadId 1 costs 2 bytes (tag 8, value 1), and
        // 128 costs 3.
        if (this.squadId != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(1, this.squadId);
        }
        return size;
    }

    public SquadExt$LeaveSquadRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 8 is field 1 with wire type 0. A later occurrence overwrites an earlier one.
            if (tag == 8) {
                this.squadId = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static SquadExt$LeaveSquadRoomReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SquadExt$LeaveSquadRoomReq(), data);
    }

    public static SquadExt$LeaveSquadRoomReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SquadExt$LeaveSquadRoomReq().mergeFrom(input);
    }
}
