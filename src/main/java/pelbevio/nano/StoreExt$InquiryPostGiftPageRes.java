package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Reply with four repeated PostGiftItem fields: giftItemList is 1, gameAccountList 2, giftBagList
 * 3 and vipGoodsList 4.
 */
public final class StoreExt$InquiryPostGiftPageRes extends MessageNano {
    public static volatile StoreExt$InquiryPostGiftPageRes[] _emptyArray;
    public StoreExt$PostGiftItem[] gameAccountList;
    public StoreExt$PostGiftItem[] giftBagList;
    public StoreExt$PostGiftItem[] giftItemList;
    public StoreExt$PostGiftItem[] vipGoodsList;

    public static StoreExt$InquiryPostGiftPageRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StoreExt$InquiryPostGiftPageRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public StoreExt$InquiryPostGiftPageRes() {
        clear();
    }

    /**
     * Lists start as the shared empty array rather than null. Every method still tolerates null.
     */
    public StoreExt$InquiryPostGiftPageRes clear() {
        this.giftItemList = StoreExt$PostGiftItem.emptyArray();
        this.gameAccountList = StoreExt$PostGiftItem.emptyArray();
        this.giftBagList = StoreExt$PostGiftItem.emptyArray();
        this.vipGoodsList = StoreExt$PostGiftItem.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        StoreExt$PostGiftItem[] giftItems = this.giftItemList;
        // i serves only the fourth loop. The first three loops have their own counters.
        int i = 0;
        if (giftItems != null && giftItems.length > 0) {
            int i2 = 0;
            while (true) {
                StoreExt$PostGiftItem[] items = this.giftItemList;
                if (i2 >= items.length) {
                    break;
                }
                StoreExt$PostGiftItem element = items[i2];
                // Null elements are skipped here and in writeTo alike. Both methods must skip the
                // same ones, or the computed size stops matching the output.
                if (element != null) {
                    // Each element adds its tag, a length varint and its own size. Example: a
                    // 20-byte item adds 1 + 1 + 20 = 22.
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
                i2++;
            }
        }
        StoreExt$PostGiftItem[] gameAccounts = this.gameAccountList;
        if (gameAccounts != null && gameAccounts.length > 0) {
            int i3 = 0;
            while (true) {
                StoreExt$PostGiftItem[] items = this.gameAccountList;
                if (i3 >= items.length) {
                    break;
                }
                StoreExt$PostGiftItem element2 = items[i3];
                if (element2 != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element2);
                }
                i3++;
            }
        }
        StoreExt$PostGiftItem[] giftBags = this.giftBagList;
        if (giftBags != null && giftBags.length > 0) {
            int i4 = 0;
            while (true) {
                StoreExt$PostGiftItem[] items = this.giftBagList;
                if (i4 >= items.length) {
                    break;
                }
                StoreExt$PostGiftItem element3 = items[i4];
                if (element3 != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element3);
                }
                i4++;
            }
        }
        StoreExt$PostGiftItem[] vipGoods = this.vipGoodsList;
        if (vipGoods != null && vipGoods.length > 0) {
            while (true) {
                StoreExt$PostGiftItem[] items = this.vipGoodsList;
                if (i >= items.length) {
                    break;
                }
                StoreExt$PostGiftItem element4 = items[i];
                if (element4 != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element4);
                }
                i++;
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Elements are written in array order, and all of field 1 goes before field 2, and so on.
        StoreExt$PostGiftItem[] giftItems = this.giftItemList;
        int i = 0;
        if (giftItems != null && giftItems.length > 0) {
            int i2 = 0;
            while (true) {
                StoreExt$PostGiftItem[] items = this.giftItemList;
                if (i2 >= items.length) {
                    break;
                }
                StoreExt$PostGiftItem element = items[i2];
                if (element != null) {
                    output.writeMessage(1, element);
                }
                i2++;
            }
        }
        StoreExt$PostGiftItem[] gameAccounts = this.gameAccountList;
        if (gameAccounts != null && gameAccounts.length > 0) {
            int i3 = 0;
            while (true) {
                StoreExt$PostGiftItem[] items = this.gameAccountList;
                if (i3 >= items.length) {
                    break;
                }
                StoreExt$PostGiftItem element2 = items[i3];
                if (element2 != null) {
                    output.writeMessage(2, element2);
                }
                i3++;
            }
        }
        StoreExt$PostGiftItem[] giftBags = this.giftBagList;
        if (giftBags != null && giftBags.length > 0) {
            int i4 = 0;
            while (true) {
                StoreExt$PostGiftItem[] items = this.giftBagList;
                if (i4 >= items.length) {
                    break;
                }
                StoreExt$PostGiftItem element3 = items[i4];
                if (element3 != null) {
                    output.writeMessage(3, element3);
                }
                i4++;
            }
        }
        StoreExt$PostGiftItem[] vipGoods = this.vipGoodsList;
        if (vipGoods != null && vipGoods.length > 0) {
            while (true) {
                StoreExt$PostGiftItem[] items = this.vipGoodsList;
                if (i >= items.length) {
                    break;
                }
                StoreExt$PostGiftItem element4 = items[i];
                if (element4 != null) {
                    output.writeMessage(4, element4);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    @Override
    public StoreExt$InquiryPostGiftPageRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // Counts the run of consecutive tag-10 entries, including the one already read,
                // without consuming them. The whole run then needs one allocation, and the count
                // is at least 1.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                StoreExt$PostGiftItem[] oldArray = this.giftItemList;
                int length = oldArray == null ? 0 : oldArray.length;
                // Parsed items are appended after any items already held, so merging twice
                // concatenates the lists. Example: 2 held plus a run of 3 gives 5 slots; the loop
                // fills slots 2 and 3, and the step after it fills slot 4.
                StoreExt$PostGiftItem[] newArray = new StoreExt$PostGiftItem[(arrayLength + length)];
                if (length != 0) {
                    System.arraycopy(oldArray, 0, newArray, 0, length);
                }
                // Each element except the last is followed by reading the next tag, which the
                // count guarantees is tag 10 again. The last element is read without this, so the
                // outer loop reads whatever tag follows.
                while (length < newArray.length - 1) {
                    newArray[length] = new StoreExt$PostGiftItem();
                    input.readMessage(newArray[length]);
                    input.readTag();
                    length++;
                }
                newArray[length] = new StoreExt$PostGiftItem();
                input.readMessage(newArray[length]);
                // The field is replaced only after the whole run is read. If readMessage throws,
                // the previous array stays in place.
                this.giftItemList = newArray;
            } else if (tag == 18) {
                // Same append pattern for field 2 (tag 18); fields 3 and 4 below use tags 26 and
                // 34.
                int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                StoreExt$PostGiftItem[] oldArray2 = this.gameAccountList;
                int length2 = oldArray2 == null ? 0 : oldArray2.length;
                StoreExt$PostGiftItem[] newArray2 = new StoreExt$PostGiftItem[(arrayLength2 + length2)];
                if (length2 != 0) {
                    System.arraycopy(oldArray2, 0, newArray2, 0, length2);
                }
                while (length2 < newArray2.length - 1) {
                    newArray2[length2] = new StoreExt$PostGiftItem();
                    input.readMessage(newArray2[length2]);
                    input.readTag();
                    length2++;
                }
                newArray2[length2] = new StoreExt$PostGiftItem();
                input.readMessage(newArray2[length2]);
                this.gameAccountList = newArray2;
            } else if (tag == 26) {
                int arrayLength3 = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                StoreExt$PostGiftItem[] oldArray3 = this.giftBagList;
                int length3 = oldArray3 == null ? 0 : oldArray3.length;
                StoreExt$PostGiftItem[] newArray3 = new StoreExt$PostGiftItem[(arrayLength3 + length3)];
                if (length3 != 0) {
                    System.arraycopy(oldArray3, 0, newArray3, 0, length3);
                }
                while (length3 < newArray3.length - 1) {
                    newArray3[length3] = new StoreExt$PostGiftItem();
                    input.readMessage(newArray3[length3]);
                    input.readTag();
                    length3++;
                }
                newArray3[length3] = new StoreExt$PostGiftItem();
                input.readMessage(newArray3[length3]);
                this.giftBagList = newArray3;
            } else if (tag == 34) {
                int arrayLength4 = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                StoreExt$PostGiftItem[] oldArray4 = this.vipGoodsList;
                int length4 = oldArray4 == null ? 0 : oldArray4.length;
                StoreExt$PostGiftItem[] newArray4 = new StoreExt$PostGiftItem[(arrayLength4 + length4)];
                if (length4 != 0) {
                    System.arraycopy(oldArray4, 0, newArray4, 0, length4);
                }
                while (length4 < newArray4.length - 1) {
                    newArray4[length4] = new StoreExt$PostGiftItem();
                    input.readMessage(newArray4[length4]);
                    input.readTag();
                    length4++;
                }
                newArray4[length4] = new StoreExt$PostGiftItem();
                input.readMessage(newArray4[length4]);
                this.vipGoodsList = newArray4;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException when the bytes are malformed.
     */
    public static StoreExt$InquiryPostGiftPageRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StoreExt$InquiryPostGiftPageRes(), data);
    }

    public static StoreExt$InquiryPostGiftPageRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StoreExt$InquiryPostGiftPageRes().mergeFrom(input);
    }
}
