package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Ticket purchase request with shop id, count and currency type. A zero in any field is not
 * written.
 */
public final class GameUfoExt$UfoGemBuyTicketReq extends MessageNano {
    public static volatile GameUfoExt$UfoGemBuyTicketReq[] _emptyArray;
    public int currencyType;
    public long shopId;
    public int shopNum;

    public static GameUfoExt$UfoGemBuyTicketReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameUfoExt$UfoGemBuyTicketReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GameUfoExt$UfoGemBuyTicketReq() {
        clear();
    }

    public GameUfoExt$UfoGemBuyTicketReq clear() {
        this.shopId = 0;
        this.shopNum = 0;
        this.currencyType = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        long shopId = this.shopId;
        if (shopId != 0) {
            codedOutputByteBufferNano.writeInt64(1, shopId);
        }
        // One int local serves both int32 fields. A negative int32 is sign-extended and takes 10
        // varint bytes.
        int value = this.shopNum;
        if (value != 0) {
            codedOutputByteBufferNano.writeInt32(2, value);
        }
        value = this.currencyType;
        if (value != 0) {
            codedOutputByteBufferNano.writeInt32(3, value);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long shopId = this.shopId;
        if (shopId != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, shopId);
        }
        int value = this.shopNum;
        if (value != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, value);
        }
        value = this.currencyType;
        // Must mirror writeTo: field 3 counts only when nonzero.
        return value != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(3, value) : computeSerializedSize;
    }

    public GameUfoExt$UfoGemBuyTicketReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.shopId = codedInputByteBufferNano.readInt64();
            } else if (readTag == 16) {
                this.shopNum = codedInputByteBufferNano.readInt32();
            } else if (readTag == 24) {
                int readInt32 = codedInputByteBufferNano.readInt32();
                // Only 0 to 3 are accepted. Any other value is read and dropped, leaving the
                // previous currencyType in place, which is 0 after clear.
                if (readInt32 == 0 || readInt32 == 1 || readInt32 == 2 || readInt32 == 3) {
                    this.currencyType = readInt32;
                }
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public static GameUfoExt$UfoGemBuyTicketReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameUfoExt$UfoGemBuyTicketReq(), data);
    }

    public static GameUfoExt$UfoGemBuyTicketReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new GameUfoExt$UfoGemBuyTicketReq().mergeFrom(codedInputByteBufferNano);
    }
}
