package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Notification carrying a squad id in field 1. The value 0 is both the default and the omitted
 * value.
 */
public final class SquadExt$NotifyUserSquadStatus extends MessageNano {
    public static volatile SquadExt$NotifyUserSquadStatus[] _emptyArray;
    public long squadId;

    /**
     * Double-checked lazy init of the shared empty array. Volatile is needed for the unlocked
     * read.
     */
    public static SquadExt$NotifyUserSquadStatus[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SquadExt$NotifyUserSquadStatus[0];
                }
            }
        }
        return _emptyArray;
    }

    public SquadExt$NotifyUserSquadStatus() {
        clear();
    }

    public SquadExt$NotifyUserSquadStatus clear() {
        this.squadId = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Only a nonzero id is written, so a status with squadId 0 serializes to zero bytes.
        if (this.squadId != 0) {
            output.writeInt64(1, this.squadId);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Example: squadId 1,000,000 needs 3 varint bytes plus 1 tag byte, so 4.
        if (this.squadId != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(1, this.squadId);
        }
        return size;
    }

    public SquadExt$NotifyUserSquadStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 8 = (1 << 3) | 0. A later occurrence of field 1 replaces an earlier one.
            if (tag == 8) {
                this.squadId = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static SquadExt$NotifyUserSquadStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SquadExt$NotifyUserSquadStatus(), data);
    }

    public static SquadExt$NotifyUserSquadStatus parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SquadExt$NotifyUserSquadStatus().mergeFrom(input);
    }
}
