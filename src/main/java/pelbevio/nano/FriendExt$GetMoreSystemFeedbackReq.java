package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request for further feedback: page is field 1 and num is field 2, both int32 varints.
 */
public final class FriendExt$GetMoreSystemFeedbackReq extends MessageNano {
    public static volatile FriendExt$GetMoreSystemFeedbackReq[] _emptyArray;
    public int num;
    public int page;

    public static FriendExt$GetMoreSystemFeedbackReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt$GetMoreSystemFeedbackReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public FriendExt$GetMoreSystemFeedbackReq() {
        clear();
    }

    public FriendExt$GetMoreSystemFeedbackReq clear() {
        // Reset order does not matter. On the wire, page is always written before num.
        this.page = 0;
        this.num = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int page = this.page;
        // Zero is not written, so a receiver cannot tell page 0 from a missing page.
        if (page != 0) {
            // A negative value is sign-extended and costs ten bytes as a varint.
            size += CodedOutputByteBufferNano.computeInt32Size(1, page);
        }
        int num = this.num;
        // Must mirror the zero checks in writeTo, or the cached size disagrees with the output.
        return num != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(2, num) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int page = this.page;
        if (page != 0) {
            codedOutputByteBufferNano.writeInt32(1, page);
        }
        int num = this.num;
        if (num != 0) {
            codedOutputByteBufferNano.writeInt32(2, num);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public FriendExt$GetMoreSystemFeedbackReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                // Tag 8 is field 1 as a varint and tag 16 is field 2. A repeated tag keeps the
                // last value.
                if (readTag == 8) {
                    this.page = codedInputByteBufferNano.readInt32();
                } else if (readTag == 16) {
                    this.num = codedInputByteBufferNano.readInt32();
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public static FriendExt$GetMoreSystemFeedbackReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt$GetMoreSystemFeedbackReq(), data);
    }

    public static FriendExt$GetMoreSystemFeedbackReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new FriendExt$GetMoreSystemFeedbackReq().mergeFrom(codedInputByteBufferNano);
    }
}
