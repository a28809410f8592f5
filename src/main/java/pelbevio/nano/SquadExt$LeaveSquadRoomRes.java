package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Reply with no fields. Its serialized form is zero bytes, and parsing any data yields the same
 * empty object.
 */
public final class SquadExt$LeaveSquadRoomRes extends MessageNano {
    public static volatile SquadExt$LeaveSquadRoomRes[] _emptyArray;

    /**
     * Built once under InternalNano.LAZY_INIT_LOCK. Volatile publishes it to other threads.
     */
    public static SquadExt$LeaveSquadRoomRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SquadExt$LeaveSquadRoomRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public SquadExt$LeaveSquadRoomRes() {
        clear();
    }

    public SquadExt$LeaveSquadRoomRes clear() {
        this.cachedSize = -1;
        return this;
    }

    public SquadExt$LeaveSquadRoomRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // readTag returns 0 at the end of the input.
            if (tag == 0) {
                return this;
            }
            // Every field is unknown and skipped. A false result ends parsing early.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static SquadExt$LeaveSquadRoomRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SquadExt$LeaveSquadRoomRes(), data);
    }

    public static SquadExt$LeaveSquadRoomRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SquadExt$LeaveSquadRoomRes().mergeFrom(input);
    }
}
