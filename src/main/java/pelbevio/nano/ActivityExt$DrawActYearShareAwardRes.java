package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with a single int32, shareState, as field 1 (tag 8). A value of 0 is not written, so it
 * cannot be told apart from an absent field.
 */
public final class ActivityExt$DrawActYearShareAwardRes extends MessageNano {
    public static volatile ActivityExt$DrawActYearShareAwardRes[] _emptyArray;
    public int shareState;

    public static ActivityExt$DrawActYearShareAwardRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$DrawActYearShareAwardRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$DrawActYearShareAwardRes() {
        clear();
    }

    public ActivityExt$DrawActYearShareAwardRes clear() {
        this.shareState = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int i = this.shareState;
        if (i != 0) {
            output.writeInt32(1, i);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int i = this.shareState;
        if (i != 0) {
            // shareState 1 adds 2 bytes, one tag byte and one value byte. Negative values take ten
            // value bytes as int32 varints.
            return size + CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        return size;
    }

    @Override
    public ActivityExt$DrawActYearShareAwardRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // A repeated field 1 leaves the last value. Other tags are skipped, and a false
                // return ends parsing.
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.shareState = input.readInt32();
                }
            } else {
                return this;
            }
        }
    }

    public static ActivityExt$DrawActYearShareAwardRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$DrawActYearShareAwardRes(), data);
    }

    public static ActivityExt$DrawActYearShareAwardRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$DrawActYearShareAwardRes().mergeFrom(input);
    }
}
