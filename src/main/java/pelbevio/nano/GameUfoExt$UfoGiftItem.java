package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Gift entry. giftIcon is never null after clear, so the equals checks below rely on a parser or
 * caller not setting it to null.
 */
public final class GameUfoExt$UfoGiftItem extends MessageNano {
    public static volatile GameUfoExt$UfoGiftItem[] _emptyArray;
    public String giftIcon;
    public long giftId;
    public long giftNum;
    public boolean isGold;
    public int type;

    /**
     * Lazily creates one shared zero-length array; the volatile field makes the double-checked
     * test see it fully built.
     */
    public static GameUfoExt$UfoGiftItem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameUfoExt$UfoGiftItem[0];
                }
            }
        }
        return _emptyArray;
    }

    public GameUfoExt$UfoGiftItem() {
        clear();
    }

    /**
     * Wire defaults: zero, false and an empty string, none of which are serialized.
     */
    public GameUfoExt$UfoGiftItem clear() {
        this.giftId = 0;
        this.giftNum = 0;
        this.isGold = false;
        this.giftIcon = "";
        this.type = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Kept in step with writeTo. isGold is counted only when true, and type only when non-zero.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.giftId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.giftId);
        }
        if (this.giftNum != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.giftNum);
        }
        if (this.isGold) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.isGold);
        }
        if (!this.giftIcon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.giftIcon);
        }
        if (this.type != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(5, this.type);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.giftId != 0) {
            output.writeInt64(1, this.giftId);
        }
        if (this.giftNum != 0) {
            output.writeInt64(2, this.giftNum);
        }
        if (this.isGold) {
            output.writeBool(3, this.isGold);
        }
        if (!this.giftIcon.equals("")) {
            output.writeString(4, this.giftIcon);
        }
        if (this.type != 0) {
            output.writeInt32(5, this.type);
        }
        super.writeTo(output);
    }

    /**
     * Fields read later overwrite earlier ones. Unknown tags are skipped, and tag 0 or an
     * end-group tag stops the loop.
     */
    @Override
    public GameUfoExt$UfoGiftItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.giftId = input.readInt64();
                    break;
                case 16:
                    this.giftNum = input.readInt64();
                    break;
                case 24:
                    this.isGold = input.readBool();
                    break;
                case 34:
                    this.giftIcon = input.readString();
                    break;
                case 40:
                    // Only type values 0 to 3 are accepted. Others are consumed and ignored, so
                    // the previous type is kept.
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.type = value;
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static GameUfoExt$UfoGiftItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameUfoExt$UfoGiftItem(), data);
    }

    public static GameUfoExt$UfoGiftItem parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GameUfoExt$UfoGiftItem().mergeFrom(input);
    }
}
