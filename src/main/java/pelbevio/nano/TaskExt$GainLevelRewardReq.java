package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request carrying one int64 field, level, as field 1.
 */
public final class TaskExt$GainLevelRewardReq extends MessageNano {
    public static volatile TaskExt$GainLevelRewardReq[] _emptyArray;
    public long level;

    public static TaskExt$GainLevelRewardReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TaskExt$GainLevelRewardReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public TaskExt$GainLevelRewardReq() {
        clear();
    }

    public TaskExt$GainLevelRewardReq clear() {
        this.level = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long value = this.level;
        // Zero is not written and reads back as zero; a negative level takes 10 varint bytes.
        return value != 0 ? size + CodedOutputByteBufferNano.computeInt64Size(1, value) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long value = this.level;
        if (value != 0) {
            output.writeInt64(1, value);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public TaskExt$GainLevelRewardReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1, varint. A later occurrence overwrites an earlier one.
            if (tag == 8) {
                this.level = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static TaskExt$GainLevelRewardReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TaskExt$GainLevelRewardReq(), data);
    }

    public static TaskExt$GainLevelRewardReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new TaskExt$GainLevelRewardReq().mergeFrom(input);
    }
}
