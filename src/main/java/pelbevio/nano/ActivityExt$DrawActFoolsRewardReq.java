package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request carrying a single int32 typeId as field 1.
 */
public final class ActivityExt$DrawActFoolsRewardReq extends MessageNano {
    public static volatile ActivityExt$DrawActFoolsRewardReq[] _emptyArray;
    public int typeId;

    public ActivityExt$DrawActFoolsRewardReq() {
        clear();
    }

    public static ActivityExt$DrawActFoolsRewardReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$DrawActFoolsRewardReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$DrawActFoolsRewardReq clear() {
        this.typeId = 0;
        // -1 marks the cached serialized size as invalid.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int i = this.typeId;
        // typeId 0 is the default and is not emitted. It reads back the same as an absent field.
        // This condition must match the one in writeTo, or the computed size will not fit the
        // bytes written.
        if (i != 0) {
            // For example, typeId 5 takes 2 bytes. A negative typeId takes 11 bytes: 1 tag byte
            // plus a 10-byte sign-extended varint.
            return size + CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int i = this.typeId;
        if (i != 0) {
            output.writeInt32(1, i);
        }
        super.writeTo(output);
    }

    @Override
    public ActivityExt$DrawActFoolsRewardReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 8 means field 1 as a varint. Any other tag, including field 1 with a
                // different wire type, is skipped. A repeated field 1 keeps the last value.
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    this.typeId = input.readInt32();
                }
            } else {
                return this;
            }
        }
        return this;
    }

    public static ActivityExt$DrawActFoolsRewardReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return ((ActivityExt$DrawActFoolsRewardReq) MessageNano.mergeFrom(new ActivityExt$DrawActFoolsRewardReq(), data));
    }

    public static ActivityExt$DrawActFoolsRewardReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$DrawActFoolsRewardReq().mergeFrom(input);
    }
}
