package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Player entry used in bestPlayers. The strings default to empty and stay out of the encoding
 * while empty.
 */
public final class GameUfoExt$UfoPlayer extends MessageNano {
    public static volatile GameUfoExt$UfoPlayer[] _emptyArray;
    public String icon;
    public String name;
    public long playerId;

    /**
     * Lazily creates one shared zero-length array; the volatile field makes the double-checked
     * test see it fully built.
     */
    public static GameUfoExt$UfoPlayer[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameUfoExt$UfoPlayer[0];
                }
            }
        }
        return _emptyArray;
    }

    public GameUfoExt$UfoPlayer() {
        clear();
    }

    public GameUfoExt$UfoPlayer clear() {
        this.playerId = 0;
        this.icon = "";
        this.name = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * Mirrors writeTo. A field is counted only when it differs from its default.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.playerId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
        }
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
        }
        if (!this.name.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(3, this.name);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.playerId != 0) {
            output.writeInt64(1, this.playerId);
        }
        if (!this.icon.equals("")) {
            output.writeString(2, this.icon);
        }
        if (!this.name.equals("")) {
            output.writeString(3, this.name);
        }
        super.writeTo(output);
    }

    /**
     * Tags 8, 18 and 26 are fields 1 to 3. Later values overwrite earlier ones, and unknown tags
     * are skipped.
     */
    @Override
    public GameUfoExt$UfoPlayer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.playerId = input.readInt64();
                    break;
                case 18:
                    this.icon = input.readString();
                    break;
                case 26:
                    this.name = input.readString();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static GameUfoExt$UfoPlayer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameUfoExt$UfoPlayer(), data);
    }

    public static GameUfoExt$UfoPlayer parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GameUfoExt$UfoPlayer().mergeFrom(input);
    }
}
