package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with a single int64 in field 1.
 */
public final class UserExt$RoomGiftTicketReq extends MessageNano {
    public static volatile UserExt$RoomGiftTicketReq[] _emptyArray;
    public long playerId;

    public static UserExt$RoomGiftTicketReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt$RoomGiftTicketReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserExt$RoomGiftTicketReq() {
        clear();
    }

    public UserExt$RoomGiftTicketReq clear() {
        // 0 is the wire default and stands for unset.
        this.playerId = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long playerId = this.playerId;
        // A plain int64 varint takes one byte below 128 and 10 bytes for any negative id. Zero is
        // omitted, so an id of 0 cannot be told from an unset one.
        return playerId != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(1, playerId) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        long playerId = this.playerId;
        if (playerId != 0) {
            codedOutputByteBufferNano.writeInt64(1, playerId);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public UserExt$RoomGiftTicketReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                // Tag 8 is field 1 with varint wire type. Other tags are skipped and not kept.
                if (readTag != 8) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        break;
                    }
                } else {
                    this.playerId = codedInputByteBufferNano.readInt64();
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static UserExt$RoomGiftTicketReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt$RoomGiftTicketReq(), data);
    }

    public static UserExt$RoomGiftTicketReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new UserExt$RoomGiftTicketReq().mergeFrom(codedInputByteBufferNano);
    }
}
