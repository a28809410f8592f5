package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request carrying one int32 field, adPlatform, as field 1.
 */
public final class TaskExt$GetAdTaskListReq extends MessageNano {
    public static volatile TaskExt$GetAdTaskListReq[] _emptyArray;
    public int adPlatform;

    public static TaskExt$GetAdTaskListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TaskExt$GetAdTaskListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public TaskExt$GetAdTaskListReq() {
        clear();
    }

    public TaskExt$GetAdTaskListReq clear() {
        this.adPlatform = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int value = this.adPlatform;
        // Zero is not written, so it reads back the same as unset; a negative value takes 10
        // bytes.
        return value != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(1, value) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int value = this.adPlatform;
        if (value != 0) {
            output.writeInt32(1, value);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public TaskExt$GetAdTaskListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1, varint. A later occurrence overwrites an earlier one.
            if (tag == 8) {
                this.adPlatform = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static TaskExt$GetAdTaskListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TaskExt$GetAdTaskListReq(), data);
    }

    public static TaskExt$GetAdTaskListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new TaskExt$GetAdTaskListReq().mergeFrom(input);
    }
}
