package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response whose only field is a repeated message list under field 1. Parsing appends, so merging
 * into a populated instance concatenates the lists.
 */
public final class GiftExt$GetReceiveGiftRes extends MessageNano {
    public static volatile GiftExt$GetReceiveGiftRes[] _emptyArray;
    public GiftExt$ReceiveGiftMsg[] receives;

    public static GiftExt$GetReceiveGiftRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // Built once under the library's lazy-init lock. The field is volatile so the
                // unlocked first check is sound.
                if (_emptyArray == null) {
                    _emptyArray = new GiftExt$GetReceiveGiftRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GiftExt$GetReceiveGiftRes() {
        clear();
    }

    public GiftExt$GetReceiveGiftRes clear() {
        this.receives = GiftExt$ReceiveGiftMsg.emptyArray();
        // -1 marks the cached size as stale.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        GiftExt$ReceiveGiftMsg[] msgList = this.receives;
        if (msgList != null && msgList.length > 0) {
            int i = 0;
            while (true) {
                GiftExt$ReceiveGiftMsg[] currentList = this.receives;
                if (i >= currentList.length) {
                    break;
                }
                GiftExt$ReceiveGiftMsg msg = currentList[i];
                // Null slots are skipped here and in writeTo, keeping the size in step with the
                // bytes written.
                if (msg != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, msg);
                }
                i++;
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        GiftExt$ReceiveGiftMsg[] msgList = this.receives;
        if (msgList != null && msgList.length > 0) {
            int i = 0;
            while (true) {
                GiftExt$ReceiveGiftMsg[] currentList = this.receives;
                if (i >= currentList.length) {
                    break;
                }
                GiftExt$ReceiveGiftMsg msg = currentList[i];
                if (msg != null) {
                    output.writeMessage(1, msg);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    @Override
    public GiftExt$GetReceiveGiftRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 10 is field 1 with wire type 2. Any other tag is skipped, and a false result
            // from skipping stops parsing.
            if (readTag != 10) {
                if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    return this;
                }
            } else {
                // Append the run of consecutive field-1 messages to the existing array
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                GiftExt$ReceiveGiftMsg[] oldList = this.receives;
                int length = oldList == null ? 0 : oldList.length;
                GiftExt$ReceiveGiftMsg[] newList = new GiftExt$ReceiveGiftMsg[(arrayLength + length)];
                if (length != 0) {
                    System.arraycopy(oldList, 0, newList, 0, length);
                }
                // Every element before the last consumes the tag that follows it, which the run
                // count guarantees is 10. The last element leaves the next tag for the outer loop.
                // Example: 3 existing entries and a run of 2 give 5 slots, with index 3 read here
                // and index 4 below.
                while (length < newList.length - 1) {
                    newList[length] = new GiftExt$ReceiveGiftMsg();
                    input.readMessage(newList[length]);
                    input.readTag();
                    length++;
                }
                newList[length] = new GiftExt$ReceiveGiftMsg();
                input.readMessage(newList[length]);
                this.receives = newList;
            }
        }
    }

    public static GiftExt$GetReceiveGiftRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GiftExt$GetReceiveGiftRes(), data);
    }

    public static GiftExt$GetReceiveGiftRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GiftExt$GetReceiveGiftRes().mergeFrom(input);
    }
}
