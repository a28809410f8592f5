package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Message carrying sid and a repeated list of gift items in field 2.
 */
public final class GameUfoExt$UfoPlayerRewardPush extends MessageNano {
    public static volatile GameUfoExt$UfoPlayerRewardPush[] _emptyArray;
    public GameUfoExt$UfoGiftItem[] reward;
    public long sid;

    public static GameUfoExt$UfoPlayerRewardPush[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameUfoExt$UfoPlayerRewardPush[0];
                }
            }
        }
        return _emptyArray;
    }

    public GameUfoExt$UfoPlayerRewardPush() {
        clear();
    }

    public GameUfoExt$UfoPlayerRewardPush clear() {
        this.sid = 0;
        // Starts from the shared empty array rather than null, so reward.length can be read
        // directly. The size and write paths still tolerate null.
        this.reward = GameUfoExt$UfoGiftItem.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.sid != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.sid);
        }
        // Null elements are skipped here and in writeTo alike, so the computed size matches the
        // bytes written.
        if (this.reward != null && this.reward.length > 0) {
            for (int i = 0; i < this.reward.length; i++) {
                GameUfoExt$UfoGiftItem element = this.reward[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.sid != 0) {
            output.writeInt64(1, this.sid);
        }
        if (this.reward != null && this.reward.length > 0) {
            for (int i = 0; i < this.reward.length; i++) {
                GameUfoExt$UfoGiftItem element = this.reward[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    public GameUfoExt$UfoPlayerRewardPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 8:
                    this.sid = input.readInt64();
                    break;
                case 18:
                    // Tag 18 is field 2, length-delimited (2 << 3 | 2). The count covers the run
                    // of consecutive tag-18 records. New elements are appended after any already
                    // held, so merging twice accumulates rather than replaces.
                    int arrLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = 0;
                    if (this.reward == null) {
                        i = 0;
                    } else {
                        i = this.reward.length;
                    }
                    GameUfoExt$UfoGiftItem[] newArray = new GameUfoExt$UfoGiftItem[(i + arrLength)];
                    if (i != 0) {
                        System.arraycopy(this.reward, 0, newArray, 0, i);
                    }
                    // Every element but the last consumes the next tag-18 that the count already
                    // saw. The last leaves the following tag for the outer loop. Example: with 2
                    // held and 3 counted, the length is 5; indexes 2 and 3 are filled here and
                    // index 4 below.
                    while (i < newArray.length - 1) {
                        newArray[i] = new GameUfoExt$UfoGiftItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new GameUfoExt$UfoGiftItem();
                    input.readMessage(newArray[i]);
                    this.reward = newArray;
                    break;
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    public static GameUfoExt$UfoPlayerRewardPush parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameUfoExt$UfoPlayerRewardPush(), data);
    }

    public static GameUfoExt$UfoPlayerRewardPush parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GameUfoExt$UfoPlayerRewardPush().mergeFrom(input);
    }
}
