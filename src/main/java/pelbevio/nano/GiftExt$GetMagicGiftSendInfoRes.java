package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response whose only field is a repeated message list under field 1. Parsing appends to the
 * current array, so merging into an instance that already holds entries concatenates the two
 * lists.
 */
public final class GiftExt$GetMagicGiftSendInfoRes extends MessageNano {
    public static volatile GiftExt$GetMagicGiftSendInfoRes[] _emptyArray;
    public GiftExt$MagicGiftSendInfo[] magicGiftSendInfoList;

    /**
     * Shared zero-length array, built once under the library's lazy-init lock. The field is
     * volatile so the unlocked first check sees a fully built array.
     */
    public static GiftExt$GetMagicGiftSendInfoRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GiftExt$GetMagicGiftSendInfoRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GiftExt$GetMagicGiftSendInfoRes() {
        clear();
    }

    public GiftExt$GetMagicGiftSendInfoRes clear() {
        this.magicGiftSendInfoList = GiftExt$MagicGiftSendInfo.emptyArray();
        // -1 marks the cached size as stale, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        GiftExt$MagicGiftSendInfo[] infoList = this.magicGiftSendInfoList;
        if (infoList != null && infoList.length > 0) {
            int i = 0;
            while (true) {
                GiftExt$MagicGiftSendInfo[] currentList = this.magicGiftSendInfoList;
                if (i >= currentList.length) {
                    break;
                }
                GiftExt$MagicGiftSendInfo info = currentList[i];
                // Null slots are skipped here and in writeTo, so the computed size and the bytes
                // written stay in step.
                if (info != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, info);
                }
                i++;
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        GiftExt$MagicGiftSendInfo[] infoList = this.magicGiftSendInfoList;
        if (infoList != null && infoList.length > 0) {
            int i = 0;
            while (true) {
                GiftExt$MagicGiftSendInfo[] currentList = this.magicGiftSendInfoList;
                if (i >= currentList.length) {
                    break;
                }
                GiftExt$MagicGiftSendInfo info = currentList[i];
                if (info != null) {
                    output.writeMessage(1, info);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    @Override
    public GiftExt$GetMagicGiftSendInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            if (readTag == 0) {
                // readTag returns 0 at end of input.
                return this;
            }
            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited message.
            if (readTag != 10) {
                // A false result means an end-group tag was read, which ends this message.
                if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    return this;
                }
            } else {
                // Append the run of consecutive field-1 messages to the existing array
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                GiftExt$MagicGiftSendInfo[] oldList = this.magicGiftSendInfoList;
                int length = oldList == null ? 0 : oldList.length;
                GiftExt$MagicGiftSendInfo[] newList = new GiftExt$MagicGiftSendInfo[(arrayLength + length)];
                if (length != 0) {
                    System.arraycopy(oldList, 0, newList, 0, length);
                }
                // Every element but the last also consumes the tag after it, which the run count
                // guarantees is 10. The last element leaves the following tag for the outer loop.
                // Example: 2 existing entries and a run of 3 give 5 slots. Indices 2 and 3 are
                // read here and index 4 below.
                while (length < newList.length - 1) {
                    newList[length] = new GiftExt$MagicGiftSendInfo();
                    input.readMessage(newList[length]);
                    input.readTag();
                    length++;
                }
                newList[length] = new GiftExt$MagicGiftSendInfo();
                input.readMessage(newList[length]);
                this.magicGiftSendInfoList = newList;
            }
        }
    }

    public static GiftExt$GetMagicGiftSendInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GiftExt$GetMagicGiftSendInfoRes(), data);
    }

    public static GiftExt$GetMagicGiftSendInfoRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GiftExt$GetMagicGiftSendInfoRes().mergeFrom(input);
    }
}
