package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response carrying the same nested UserExt$PushSwitch type as field 1. When switch_ is null, the
 * response encodes to zero bytes.
 */
public final class UserExt$SetPushSwitchRes extends MessageNano {
    public static volatile UserExt$SetPushSwitchRes[] _emptyArray;
    public UserExt$PushSwitch switch_;

    public static UserExt$SetPushSwitchRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt$SetPushSwitchRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserExt$SetPushSwitchRes() {
        clear();
    }

    public UserExt$SetPushSwitchRes clear() {
        // Setting switch_ to null, not clearing it in place, leaves any instance handed out
        // earlier untouched by this reset.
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
            // Example: a nested message of 3 bytes costs 1 tag byte, 1 length byte and 3 bytes, 5
            // in all.
            return size + CodedOutputByteBufferNano.computeMessageSize(1, pushSwitch);
        }
        return size;
    }

    public UserExt$SetPushSwitchRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 10 is field 1 with the length-delimited wire type. Other tags are skipped, and an
            // end-group tag ends parsing.
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // A later field 1 merges into the existing instance, so its set fields override
                // and its unset ones keep earlier values.
                if (this.switch_ == null) {
                    this.switch_ = new UserExt$PushSwitch();
                }
                input.readMessage(this.switch_);
            }
        }
    }

    public static UserExt$SetPushSwitchRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt$SetPushSwitchRes(), data);
    }

    public static UserExt$SetPushSwitchRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt$SetPushSwitchRes().mergeFrom(input);
    }
}
