package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Push message with a single string. An empty notice produces a zero-length body.
 */
public final class GameUfoExt$UfoNoticePush extends MessageNano {
    public static volatile GameUfoExt$UfoNoticePush[] _emptyArray;
    public String notice;

    /**
     * Shared zero-length array, created once; the volatile field and lock make the lazy creation
     * visible to all threads.
     */
    public static GameUfoExt$UfoNoticePush[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameUfoExt$UfoNoticePush[0];
                }
            }
        }
        return _emptyArray;
    }

    public GameUfoExt$UfoNoticePush() {
        clear();
    }

    public GameUfoExt$UfoNoticePush clear() {
        this.notice = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * Must agree with writeTo: the string is counted only when non-empty.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.notice.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(1, this.notice);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.notice.equals("")) {
            output.writeString(1, this.notice);
        }
        super.writeTo(output);
    }

    /**
     * Tag 10 is field 1 length-delimited. A repeated field 1 keeps the last string read, and other
     * fields are skipped.
     */
    @Override
    public GameUfoExt$UfoNoticePush mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.notice = input.readString();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static GameUfoExt$UfoNoticePush parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameUfoExt$UfoNoticePush(), data);
    }

    public static GameUfoExt$UfoNoticePush parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GameUfoExt$UfoNoticePush().mergeFrom(input);
    }
}
