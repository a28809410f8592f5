package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with a zigzag-encoded int in field 1 and a string in field 2.
 */
public final class UserExt$RoomChangeCoinReq extends MessageNano {
    public static volatile UserExt$RoomChangeCoinReq[] _emptyArray;
    public int diamond;
    public String passwd;

    public static UserExt$RoomChangeCoinReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt$RoomChangeCoinReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserExt$RoomChangeCoinReq() {
        clear();
    }

    public UserExt$RoomChangeCoinReq clear() {
        this.diamond = 0;
        // Reset to "" rather than null, because the equals calls in the size and write paths need
        // a value.
        this.passwd = "";
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        int diamond = this.diamond;
        // Zero is never written, so 0 and an absent field read back the same.
        if (diamond != 0) {
            // sint32 uses zigzag encoding, so small negatives stay short. -1 becomes 1 and 1
            // becomes 2, one byte each, where plain int32 would spend 10 bytes on -1.
            computeSerializedSize += CodedOutputByteBufferNano.computeSInt32Size(1, diamond);
        }
        return !this.passwd.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.passwd) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int diamond = this.diamond;
        if (diamond != 0) {
            codedOutputByteBufferNano.writeSInt32(1, diamond);
        }
        if (!this.passwd.equals("")) {
            codedOutputByteBufferNano.writeString(2, this.passwd);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public UserExt$RoomChangeCoinReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                // Tag 8 is field 1 with varint wire type. readSInt32 undoes the zigzag step and
                // must stay paired with writeSInt32.
                if (readTag != 8) {
                    // Tag 18 is field 2, length-delimited. Any other tag is skipped and dropped.
                    if (readTag != 18) {
                        if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            break;
                        }
                    } else {
                        this.passwd = codedInputByteBufferNano.readString();
                    }
                } else {
                    this.diamond = codedInputByteBufferNano.readSInt32();
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static UserExt$RoomChangeCoinReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt$RoomChangeCoinReq(), data);
    }

    public static UserExt$RoomChangeCoinReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new UserExt$RoomChangeCoinReq().mergeFrom(codedInputByteBufferNano);
    }
}
