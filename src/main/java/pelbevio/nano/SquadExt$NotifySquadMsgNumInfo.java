package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Two counters: field 1 applyMsgNum and field 2 startGameMsgNum. Both are int32 varints whose zero
 * value is not sent.
 */
public final class SquadExt$NotifySquadMsgNumInfo extends MessageNano {
    public static volatile SquadExt$NotifySquadMsgNumInfo[] _emptyArray;
    public int applyMsgNum;
    public int startGameMsgNum;

    public static SquadExt$NotifySquadMsgNumInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SquadExt$NotifySquadMsgNumInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public SquadExt$NotifySquadMsgNumInfo() {
        clear();
    }

    public SquadExt$NotifySquadMsgNumInfo clear() {
        this.applyMsgNum = 0;
        this.startGameMsgNum = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A negative int32 is sign-extended on the wire and takes 10 value bytes, not 5.
        if (this.applyMsgNum != 0) {
            output.writeInt32(1, this.applyMsgNum);
        }
        if (this.startGameMsgNum != 0) {
            output.writeInt32(2, this.startGameMsgNum);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Field 1 is accumulated into size first, so the early return below still includes it.
        if (this.applyMsgNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.applyMsgNum);
        }
        // Example: applyMsgNum 3 and startGameMsgNum 200 give 2 + 3 = 5 bytes.
        if (this.startGameMsgNum != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(2, this.startGameMsgNum);
        }
        return size;
    }

    public SquadExt$NotifySquadMsgNumInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 and tag 16 is field 2, both wire type 0 (varint).
            if (tag == 8) {
                this.applyMsgNum = input.readInt32();
            } else if (tag == 16) {
                this.startGameMsgNum = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static SquadExt$NotifySquadMsgNumInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SquadExt$NotifySquadMsgNumInfo(), data);
    }

    public static SquadExt$NotifySquadMsgNumInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SquadExt$NotifySquadMsgNumInfo().mergeFrom(input);
    }
}
