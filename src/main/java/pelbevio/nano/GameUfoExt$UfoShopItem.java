package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Shop entry with seven scalar fields. A field equal to its default (0 or "") is never written and
 * reads back as that default.
 */
public final class GameUfoExt$UfoShopItem extends MessageNano {
    public static volatile GameUfoExt$UfoShopItem[] _emptyArray;
    public long storeId;
    public String storeIcon;
    public String storeName;
    public long ticketId;
    public String ticketIcon;
    public String ticketName;
    public long storePrice;

    public static GameUfoExt$UfoShopItem[] emptyArray() {
        if (_emptyArray == null) {
        Object obj = InternalNano.LAZY_INIT_LOCK;
        synchronized (obj) {
                if (_emptyArray == null) {
                    _emptyArray = new GameUfoExt$UfoShopItem[0];
                }
            }
    }

        return _emptyArray;
    }

    public GameUfoExt$UfoShopItem() {
        clear();
    }

    /**
     * These defaults are what writeTo compares against, so setting a field to 0 or "" is the same
     * as leaving it unset.
     */
    public GameUfoExt$UfoShopItem clear() {
        storeId = 0L;
        storeIcon = "";
        storeName = "";
        ticketId = 0L;
        ticketIcon = "";
        ticketName = "";
        storePrice = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (storeId != 0L) {
            output.writeInt64(1, storeId);
        }
        // The string fields must be non-null here, because calling equals on null throws.
        if (!storeIcon.equals("")) {
            output.writeString(2, storeIcon);
        }
        if (!storeName.equals("")) {
            output.writeString(3, storeName);
        }
        if (ticketId != 0L) {
            output.writeInt64(4, ticketId);
        }
        if (!ticketIcon.equals("")) {
            output.writeString(5, ticketIcon);
        }
        if (!ticketName.equals("")) {
            output.writeString(6, ticketName);
        }
        if (storePrice != 0L) {
            output.writeInt64(7, storePrice);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Each condition must match the one in writeTo, or the computed length will disagree with
        // the bytes written.
        int size = super.computeSerializedSize();
        if (storeId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, storeId);
        }
        if (!storeIcon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, storeIcon);
        }
        if (!storeName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, storeName);
        }
        if (ticketId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, ticketId);
        }
        if (!ticketIcon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, ticketIcon);
        }
        if (!ticketName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, ticketName);
        }
        if (storePrice != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(7, storePrice);
        }
        return size;
    }

    @Override
    public GameUfoExt$UfoShopItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // A tag is the field number shifted left 3, ORed with the wire type. For example, 26 =
            // 3 << 3 | 2 is field 3, length-delimited, and 56 = 7 << 3 | 0 is field 7, varint.
            switch (tag) {
                // Tag 0 marks the end of the input.
                case 0:
                    return this;
                case 8:
                    storeId = input.readInt64();
                    break;
                case 18:
                    storeIcon = input.readString();
                    break;
                case 26:
                    storeName = input.readString();
                    break;
                case 32:
                    ticketId = input.readInt64();
                    break;
                case 42:
                    ticketIcon = input.readString();
                    break;
                case 50:
                    ticketName = input.readString();
                    break;
                case 56:
                    storePrice = input.readInt64();
                    break;
                default:
                    // Unknown fields are skipped. A false result stops parsing and keeps what was
                    // read.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static GameUfoExt$UfoShopItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameUfoExt$UfoShopItem(), data);
    }

    public static GameUfoExt$UfoShopItem parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GameUfoExt$UfoShopItem().mergeFrom(input);
    }
}
