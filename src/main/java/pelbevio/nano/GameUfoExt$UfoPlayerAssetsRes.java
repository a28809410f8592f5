package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Message with an optional bag item plus gold, a show flag and cat currency. Each field is sent
 * only when it differs from its default.
 */
public final class GameUfoExt$UfoPlayerAssetsRes extends MessageNano {
    public static volatile GameUfoExt$UfoPlayerAssetsRes[] _emptyArray;
    public long catCurrency;
    public long gold;
    public AcGameExt$AcGameBagItem item;
    public boolean showCatCurrency;

    /**
     * One zero-length array is created on first use and shared by all callers. The volatile field
     * and the second null check under the lock keep concurrent first calls from publishing two
     * instances.
     */
    public static GameUfoExt$UfoPlayerAssetsRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameUfoExt$UfoPlayerAssetsRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GameUfoExt$UfoPlayerAssetsRes() {
        clear();
    }

    public GameUfoExt$UfoPlayerAssetsRes clear() {
        this.item = null;
        this.gold = 0;
        this.showCatCurrency = false;
        this.catCurrency = 0;
        // -1 marks the serialized size as not yet computed, so the next size query works it out
        // again.
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.item != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.item);
        }
        // Zero, false and null are never written, so a field set to its default reads back as
        // unset.
        if (this.gold != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.gold);
        }
        if (this.showCatCurrency) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.showCatCurrency);
        }
        if (this.catCurrency != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(4, this.catCurrency);
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.item != null) {
            output.writeMessage(1, this.item);
        }
        if (this.gold != 0) {
            output.writeInt64(2, this.gold);
        }
        if (this.showCatCurrency) {
            output.writeBool(3, this.showCatCurrency);
        }
        if (this.catCurrency != 0) {
            output.writeInt64(4, this.catCurrency);
        }
        super.writeTo(output);
    }

    public GameUfoExt$UfoPlayerAssetsRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // Tag 10 is field 1, length-delimited (1 << 3 | 2). An item already present is
                // merged into rather than replaced, so repeated occurrences combine.
                case 10:
                    if (this.item == null) {
                        this.item = new AcGameExt$AcGameBagItem();
                    }
                    input.readMessage(this.item);
                    break;
                case 16:
                    this.gold = input.readInt64();
                    break;
                case 24:
                    this.showCatCurrency = input.readBool();
                    break;
                case 32:
                    this.catCurrency = input.readInt64();
                    break;
                default:
                    // Unknown fields are skipped. A false return stops the message at this tag.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    public static GameUfoExt$UfoPlayerAssetsRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameUfoExt$UfoPlayerAssetsRes(), data);
    }

    public static GameUfoExt$UfoPlayerAssetsRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GameUfoExt$UfoPlayerAssetsRes().mergeFrom(input);
    }
}
