package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Prize message: img (field 1) and content (field 2) are strings, diceRoomTaskItemStatus (field 3)
 * is an int32.
 */
public final class TaskExt$DiceRoomTaskPrize extends MessageNano {
    public static volatile TaskExt$DiceRoomTaskPrize[] _emptyArray;
    public String content;
    public int diceRoomTaskItemStatus;
    public String img;

    public static TaskExt$DiceRoomTaskPrize[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TaskExt$DiceRoomTaskPrize[0];
                }
            }
        }
        return _emptyArray;
    }

    public TaskExt$DiceRoomTaskPrize() {
        clear();
    }

    public TaskExt$DiceRoomTaskPrize clear() {
        // Strings start as "" rather than null. computeSerializedSize and writeTo call equals on
        // them, so a null here throws NullPointerException there.
        this.img = "";
        this.content = "";
        this.diceRoomTaskItemStatus = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Empty strings and a zero status are not written, matching the checks in writeTo.
        if (!this.img.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.img);
        }
        if (!this.content.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.content);
        }
        int status = this.diceRoomTaskItemStatus;
        return status != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(3, status) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.img.equals("")) {
            output.writeString(1, this.img);
        }
        if (!this.content.equals("")) {
            output.writeString(2, this.content);
        }
        int status = this.diceRoomTaskItemStatus;
        if (status != 0) {
            output.writeInt32(3, status);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public TaskExt$DiceRoomTaskPrize mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 10 and 18 are fields 1 and 2, length-delimited; tag 24 is field 3, varint. A
            // repeated field keeps the last value read.
            if (tag == 10) {
                this.img = input.readString();
            } else if (tag == 18) {
                this.content = input.readString();
            } else if (tag == 24) {
                this.diceRoomTaskItemStatus = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static TaskExt$DiceRoomTaskPrize parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TaskExt$DiceRoomTaskPrize(), data);
    }

    public static TaskExt$DiceRoomTaskPrize parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new TaskExt$DiceRoomTaskPrize().mergeFrom(input);
    }
}
