package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with no fields of its own.
 */
public final class TaskExt$GainLevelRewardRes extends MessageNano {
    public static volatile TaskExt$GainLevelRewardRes[] _emptyArray;

    public static TaskExt$GainLevelRewardRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TaskExt$GainLevelRewardRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public TaskExt$GainLevelRewardRes() {
        clear();
    }

    public TaskExt$GainLevelRewardRes clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public TaskExt$GainLevelRewardRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Skips every field until end of input (tag 0) or an end-group tag, keeping nothing.
        int tag;
        do {
            tag = input.readTag();
        } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static TaskExt$GainLevelRewardRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TaskExt$GainLevelRewardRes(), data);
    }

    public static TaskExt$GainLevelRewardRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new TaskExt$GainLevelRewardRes().mergeFrom(input);
    }
}
