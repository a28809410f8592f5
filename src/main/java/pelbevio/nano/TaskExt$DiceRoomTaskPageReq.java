package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request carrying one int32 field, taskPageType, as field 1.
 */
public final class TaskExt$DiceRoomTaskPageReq extends MessageNano {
    public static volatile TaskExt$DiceRoomTaskPageReq[] _emptyArray;
    public int taskPageType;

    /**
     * Zero-length array created once under the library lock; volatile lets later callers skip the
     * lock.
     */
    public static TaskExt$DiceRoomTaskPageReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TaskExt$DiceRoomTaskPageReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public TaskExt$DiceRoomTaskPageReq() {
        clear();
    }

    public TaskExt$DiceRoomTaskPageReq clear() {
        this.taskPageType = 0;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int value = this.taskPageType;
        // Zero is the default and is not written, so a zero page type sends no bytes and reads
        // back as zero.
        return value != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(1, value) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int value = this.taskPageType;
        if (value != 0) {
            output.writeInt32(1, value);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public TaskExt$DiceRoomTaskPageReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with varint wire type (1 << 3 | 0).
            if (tag == 8) {
                this.taskPageType = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static TaskExt$DiceRoomTaskPageReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TaskExt$DiceRoomTaskPageReq(), data);
    }

    public static TaskExt$DiceRoomTaskPageReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new TaskExt$DiceRoomTaskPageReq().mergeFrom(input);
    }
}
