package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FriendExt$UserSigRes extends MessageNano {
    public static volatile FriendExt$UserSigRes[] _emptyArray;
    /**
     * Set to "" by clear(), never null from here. The equals checks in size and write would throw
     * on null.
     */
    public String sig;

    public static FriendExt$UserSigRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt$UserSigRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public FriendExt$UserSigRes() {
        clear();
    }

    public FriendExt$UserSigRes clear() {
        sig = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // The empty string is the default and is omitted. This test must match writeTo so the
        // cached size equals the bytes written.
        if (!this.sig.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.sig);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.sig.equals("")) {
            output.writeString(1, this.sig);
        }
        super.writeTo(output);
    }

    @Override
    public FriendExt$UserSigRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited string.
                case 10: {
                    // A repeated field 1 overwrites the earlier one, so the last value wins.
                    this.sig = input.readString();
                    continue;
                }
                default: {
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                    // Stop when the skip reports the end of this message, as at an end-group tag.
                    return this;
                }
            }
        }
    }

    public static FriendExt$UserSigRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt$UserSigRes(), data);
    }

    public static FriendExt$UserSigRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FriendExt$UserSigRes().mergeFrom(input);
    }
}
