package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response carrying a repeated list of shop items in field 1. Parsing appends to the existing
 * list.
 */
public final class GameUfoExt$UfoShopListRes extends MessageNano {
    public static volatile GameUfoExt$UfoShopListRes[] _emptyArray;
    public GameUfoExt$UfoShopItem[] item;

    public static GameUfoExt$UfoShopListRes[] emptyArray() {
        if (_emptyArray == null) {
        Object obj = InternalNano.LAZY_INIT_LOCK;
        synchronized (obj) {
                if (_emptyArray == null) {
                    _emptyArray = new GameUfoExt$UfoShopListRes[0];
                }
            }
    }

        return _emptyArray;
    }

    public GameUfoExt$UfoShopListRes() {
        clear();
    }

    public GameUfoExt$UfoShopListRes clear() {
        item = GameUfoExt$UfoShopItem.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (item != null && item.length > 0) {
            for (int i = 0; i < item.length; i++) {
                GameUfoExt$UfoShopItem element = item[i];
                // Null entries are skipped, so fewer items than item.length may be written.
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (item != null && item.length > 0) {
            for (int i = 0; i < item.length; i++) {
                GameUfoExt$UfoShopItem element = item[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public GameUfoExt$UfoShopListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            if (tag == 10) {
                // Counts this entry and the consecutive entries with tag 10. Existing items are
                // copied in front of the new ones.
                int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i = item == null ? 0 : item.length;
                GameUfoExt$UfoShopItem[] newArray = new GameUfoExt$UfoShopItem[i + length];
                if (i != 0) {
                    System.arraycopy(item, 0, newArray, 0, i);
                }
                // Each item but the last consumes the following repeated tag. The last leaves the
                // next tag for the outer loop.
                while (i < newArray.length - 1) {
                    newArray[i] = new GameUfoExt$UfoShopItem();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new GameUfoExt$UfoShopItem();
                input.readMessage(newArray[i]);
                item = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    public static GameUfoExt$UfoShopListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameUfoExt$UfoShopListRes(), data);
    }

    public static GameUfoExt$UfoShopListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GameUfoExt$UfoShopListRes().mergeFrom(input);
    }
}
