package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Message with an int32 id as field 1 and a bool isOn as field 2. A zero id and a false isOn are
 * never written, so they parse back as their defaults.
 */
public final class UserExt$PushSwitch extends MessageNano {
    public static volatile UserExt$PushSwitch[] _emptyArray;

    public int id;
    public boolean isOn;

    /**
     * Creates one shared zero-length array on first use. The volatile field and the second null
     * check under the lock make concurrent callers get the same fully built array.
     */
    public static UserExt$PushSwitch[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt$PushSwitch[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserExt$PushSwitch() {
        clear();
    }

    public UserExt$PushSwitch clear() {
        this.id = 0;
        this.isOn = false;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int id = this.id;
        if (id != 0) {
            codedOutputByteBufferNano.writeInt32(1, id);
        }
        boolean isOn = this.isOn;
        if (isOn) {
            codedOutputByteBufferNano.writeBool(2, isOn);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        int id = this.id;
        if (id != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, id);
        }
        boolean isOn = this.isOn;
        // This must count a field exactly when writeTo emits it, or the cached size disagrees with
        // the bytes written.
        return isOn ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(2, isOn) : computeSerializedSize;
    }

    public UserExt$PushSwitch mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is field 1 with varint wire type ((1 << 3) | 0), and tag 16 is field 2, also
            // varint.
            if (readTag == 8) {
                this.id = codedInputByteBufferNano.readInt32();
            } else if (readTag == 16) {
                this.isOn = codedInputByteBufferNano.readBool();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public static UserExt$PushSwitch parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt$PushSwitch(), data);
    }

    public static UserExt$PushSwitch parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new UserExt$PushSwitch().mergeFrom(codedInputByteBufferNano);
    }
}
