package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request holding an optional nested UserExt$PushSwitch as field 1. Null means absent, and then
 * nothing is written.
 */
public final class UserExt$SetPushSwitchReq extends MessageNano {
    public static volatile UserExt$SetPushSwitchReq[] _emptyArray;
    public UserExt$PushSwitch switch_;

    public static UserExt$SetPushSwitchReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt$SetPushSwitchReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserExt$SetPushSwitchReq() {
        clear();
    }

    public UserExt$SetPushSwitchReq clear() {
        // clear drops the nested message rather than clearing it in place.
        this.switch_ = null;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        UserExt$PushSwitch pushSwitch = this.switch_;
        if (pushSwitch != null) {
            output.writeMessage(1, pushSwitch);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        UserExt$PushSwitch pushSwitch = this.switch_;
        if (pushSwitch != null) {
            // Size is 1 tag byte, plus the length varint, plus the nested size. A 3-byte nested
            // message costs 5.
            return size + CodedOutputByteBufferNano.computeMessageSize(1, pushSwitch);
        }
        return size;
    }

    public UserExt$SetPushSwitchReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1, length-delimited: (1 << 3) | 2.
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Repeated field 1 occurrences merge into the same nested instance instead of
                // replacing it, which follows protobuf merge rules.
                if (this.switch_ == null) {
                    this.switch_ = new UserExt$PushSwitch();
                }
                input.readMessage(this.switch_);
            }
        }
    }

    public static UserExt$SetPushSwitchReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt$SetPushSwitchReq(), data);
    }

    public static UserExt$SetPushSwitchReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt$SetPushSwitchReq().mergeFrom(input);
    }
}
