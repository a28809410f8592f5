package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response whose only field is a repeated message list under field 1. Each parse appends to the
 * current array rather than replacing it.
 */
public final class GiftExt$GetPageGiftRes extends MessageNano {
    public static volatile GiftExt$GetPageGiftRes[] _emptyArray;
    public GiftExt$GiftObtainStatus[] obtains;

    public static GiftExt$GetPageGiftRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // Created once under the library's lazy-init lock. The field is volatile so the
                // unlocked check sees a finished array.
                if (_emptyArray == null) {
                    _emptyArray = new GiftExt$GetPageGiftRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GiftExt$GetPageGiftRes() {
        clear();
    }

    public GiftExt$GetPageGiftRes clear() {
        this.obtains = GiftExt$GiftObtainStatus.emptyArray();
        // -1 forces the next size query to recompute.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        GiftExt$GiftObtainStatus[] statusList = this.obtains;
        if (statusList != null && statusList.length > 0) {
            int i = 0;
            while (true) {
                GiftExt$GiftObtainStatus[] currentList = this.obtains;
                if (i >= currentList.length) {
                    break;
                }
                GiftExt$GiftObtainStatus status = currentList[i];
                // Null entries are skipped both here and in writeTo, which keeps the size and the
                // output consistent.
                if (status != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, status);
                }
                i++;
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        GiftExt$GiftObtainStatus[] statusList = this.obtains;
        if (statusList != null && statusList.length > 0) {
            int i = 0;
            while (true) {
                GiftExt$GiftObtainStatus[] currentList = this.obtains;
                if (i >= currentList.length) {
                    break;
                }
                GiftExt$GiftObtainStatus status = currentList[i];
                if (status != null) {
                    output.writeMessage(1, status);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    @Override
    public GiftExt$GetPageGiftRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 10 is field 1 with wire type 2, a length-delimited message. Any other tag is
            // skipped, and a false result from skipping ends parsing.
            if (readTag != 10) {
                if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    return this;
                }
            } else {
                // Append the run of consecutive field-1 messages to the existing array
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                GiftExt$GiftObtainStatus[] oldList = this.obtains;
                int length = oldList == null ? 0 : oldList.length;
                GiftExt$GiftObtainStatus[] newList = new GiftExt$GiftObtainStatus[(arrayLength + length)];
                if (length != 0) {
                    System.arraycopy(oldList, 0, newList, 0, length);
                }
                // The run count only covers consecutive tag-10 entries, so the tag read after each
                // element but the last is known to be 10. The final element leaves the next tag
                // for the outer loop. Example: 0 existing entries and a run of 1 read only the
                // element below.
                while (length < newList.length - 1) {
                    newList[length] = new GiftExt$GiftObtainStatus();
                    input.readMessage(newList[length]);
                    input.readTag();
                    length++;
                }
                newList[length] = new GiftExt$GiftObtainStatus();
                input.readMessage(newList[length]);
                this.obtains = newList;
            }
        }
    }

    public static GiftExt$GetPageGiftRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GiftExt$GetPageGiftRes(), data);
    }

    public static GiftExt$GetPageGiftRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GiftExt$GetPageGiftRes().mergeFrom(input);
    }
}
