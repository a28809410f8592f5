package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response holding at most one notice, sent as field 1 of the message.
 */
public final class FriendExt$GetIntimateApplyInfoRes extends MessageNano {
    public static volatile FriendExt$GetIntimateApplyInfoRes[] _emptyArray;
    public FriendExt$IntimateApplyNotice notice;

    /**
     * Shared zero-length array, built once under the library lock. The field is volatile so the
     * double-checked null test sees a fully built array.
     */
    public static FriendExt$GetIntimateApplyInfoRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt$GetIntimateApplyInfoRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public FriendExt$GetIntimateApplyInfoRes() {
        clear();
    }

    public FriendExt$GetIntimateApplyInfoRes clear() {
        this.notice = null;
        // -1 marks the serialized size as not yet computed, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        FriendExt$IntimateApplyNotice notice = this.notice;
        // A null notice adds nothing, so an unset notice and an absent field serialize the same.
        return notice != null ? size + CodedOutputByteBufferNano.computeMessageSize(1, notice) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        FriendExt$IntimateApplyNotice notice = this.notice;
        if (notice != null) {
            codedOutputByteBufferNano.writeMessage(1, notice);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public FriendExt$GetIntimateApplyInfoRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                // Tag 10 is field 1 with the length-delimited wire type: (1 << 3) | 2.
                if (readTag != 10) {
                    // A false result means an end-group tag was read, which ends this message.
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    // A second field 1 on the wire merges into the existing notice instead of
                    // replacing it.
                    if (this.notice == null) {
                        this.notice = new FriendExt$IntimateApplyNotice();
                    }
                    codedInputByteBufferNano.readMessage(this.notice);
                }
            } else {
                return this;
            }
        }
    }

    public static FriendExt$GetIntimateApplyInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt$GetIntimateApplyInfoRes(), data);
    }

    public static FriendExt$GetIntimateApplyInfoRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new FriendExt$GetIntimateApplyInfoRes().mergeFrom(codedInputByteBufferNano);
    }
}
