package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Empty acknowledgement with no fields. It writes nothing, and parsing only skips whatever
 * arrives.
 */
public final class SquadExt$LeaveSquadRes extends MessageNano {
    public static volatile SquadExt$LeaveSquadRes[] _emptyArray;

    /**
     * The lock is taken only while the array is still null. Volatile makes the unlocked fast path
     * sound.
     */
    public static SquadExt$LeaveSquadRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SquadExt$LeaveSquadRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public SquadExt$LeaveSquadRes() {
        clear();
    }

    public SquadExt$LeaveSquadRes clear() {
        this.cachedSize = -1;
        return this;
    }

    public SquadExt$LeaveSquadRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // All tags are unknown here. Parsing stops at end of input or when a field cannot be
            // skipped.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static SquadExt$LeaveSquadRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SquadExt$LeaveSquadRes(), data);
    }

    public static SquadExt$LeaveSquadRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SquadExt$LeaveSquadRes().mergeFrom(input);
    }
}
