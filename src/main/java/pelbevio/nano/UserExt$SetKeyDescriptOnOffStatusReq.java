package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with one bool, field 1. False is the default and is not written, so a reader cannot tell
 * unset from false.
 */
public final class UserExt$SetKeyDescriptOnOffStatusReq extends MessageNano {
    public static volatile UserExt$SetKeyDescriptOnOffStatusReq[] _emptyArray;
    public boolean keyDescriptOnOff;

    public static UserExt$SetKeyDescriptOnOffStatusReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt$SetKeyDescriptOnOffStatusReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserExt$SetKeyDescriptOnOffStatusReq() {
        clear();
    }

    public UserExt$SetKeyDescriptOnOffStatusReq clear() {
        this.keyDescriptOnOff = false;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        boolean keyDescriptOnOff = this.keyDescriptOnOff;
        // Only true reaches the wire: tag byte 0x08 then value 0x01.
        if (keyDescriptOnOff) {
            output.writeBool(1, keyDescriptOnOff);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        boolean keyDescriptOnOff = this.keyDescriptOnOff;
        if (keyDescriptOnOff) {
            // computeBoolSize(1, true) is 2: one tag byte and one value byte.
            return size + CodedOutputByteBufferNano.computeBoolSize(1, keyDescriptOnOff);
        }
        return size;
    }

    public UserExt$SetKeyDescriptOnOffStatusReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with the varint wire type: (1 << 3) | 0. Field 1 arriving with any
            // other wire type falls to the unknown-field skip.
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // A repeated occurrence overwrites the earlier value, so the last one wins.
                this.keyDescriptOnOff = input.readBool();
            }
        }
    }

    public static UserExt$SetKeyDescriptOnOffStatusReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt$SetKeyDescriptOnOffStatusReq(), data);
    }

    public static UserExt$SetKeyDescriptOnOffStatusReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt$SetKeyDescriptOnOffStatusReq().mergeFrom(input);
    }
}
