package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FamilyExt$MainGameReq extends MessageNano {
    public static volatile FamilyExt$MainGameReq[] _emptyArray;
    public int gameId;
    public int pos;

    public static FamilyExt$MainGameReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FamilyExt$MainGameReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public FamilyExt$MainGameReq() {
        clear();
    }

    public FamilyExt$MainGameReq clear() {
        this.gameId = 0;
        this.pos = 0;
        this.cachedSize = -1;
        return this;
    }

    public static FamilyExt$MainGameReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (FamilyExt$MainGameReq) MessageNano.mergeFrom(new FamilyExt$MainGameReq(), data);
    }

    public static FamilyExt$MainGameReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FamilyExt$MainGameReq().mergeFrom(input);
    }

    @Override
    public FamilyExt$MainGameReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 8 carries gameId (field 1) and tag 16 carries pos (field 2), both as
                // varints. Each tag is compared exactly, so field order on the wire does not
                // matter.
                if (tag != 8) {
                    if (tag != 16) {
                        // A false return from parseUnknownField on an end-group tag stops parsing
                        // without an error.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                    } else {
                        this.pos = input.readInt32();
                    }
                } else {
                    this.gameId = input.readInt32();
                }
            } else {
                break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Zero is the default for both fields and is never written, so a gameId or pos of 0
        // reaches the reader as absent. A negative value takes 10 bytes.
        if (this.gameId != 0) {
            output.writeInt32(1, this.gameId);
        }
        if (this.pos != 0) {
            output.writeInt32(2, this.pos);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Mirrors the tests in writeTo. For example, gameId 300 and pos 0 give 1 tag byte plus 2
        // varint bytes, 3 in all.
        if (this.gameId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.gameId);
        }
        if (this.pos != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(2, this.pos);
        }
        return size;
    }
}
