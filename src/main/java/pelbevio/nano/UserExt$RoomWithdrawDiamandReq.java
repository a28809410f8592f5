package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with one zigzag-encoded int in field 1.
 */
public final class UserExt$RoomWithdrawDiamandReq extends MessageNano {
    public static volatile UserExt$RoomWithdrawDiamandReq[] _emptyArray;
    public int value;

    public static UserExt$RoomWithdrawDiamandReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt$RoomWithdrawDiamandReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserExt$RoomWithdrawDiamandReq() {
        clear();
    }

    public UserExt$RoomWithdrawDiamandReq clear() {
        // 0 doubles as the unset state and is never written.
        this.value = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        int value = this.value;
        // sint32 zigzag maps -2 to 3 and 2 to 4, so negative values cost as little as positive
        // ones. Zero is omitted.
        return value != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeSInt32Size(1, value) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int value = this.value;
        if (value != 0) {
            codedOutputByteBufferNano.writeSInt32(1, value);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public UserExt$RoomWithdrawDiamandReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                // Tag 8 is field 1 with varint wire type. readSInt32 must stay paired with
                // writeSInt32, or a 3 on the wire would read back as 3 instead of -2.
                if (readTag != 8) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        break;
                    }
                } else {
                    this.value = codedInputByteBufferNano.readSInt32();
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static UserExt$RoomWithdrawDiamandReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt$RoomWithdrawDiamandReq(), data);
    }

    public static UserExt$RoomWithdrawDiamandReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new UserExt$RoomWithdrawDiamandReq().mergeFrom(codedInputByteBufferNano);
    }
}
