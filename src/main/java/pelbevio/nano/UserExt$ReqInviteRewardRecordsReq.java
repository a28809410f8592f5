package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request holding a single string in field 1.
 */
public final class UserExt$ReqInviteRewardRecordsReq extends MessageNano {
    public static volatile UserExt$ReqInviteRewardRecordsReq[] _emptyArray;
    public String pageToken;

    public static UserExt$ReqInviteRewardRecordsReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt$ReqInviteRewardRecordsReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserExt$ReqInviteRewardRecordsReq() {
        clear();
    }

    /**
     * pageToken is reset to "" rather than null, because computeSerializedSize and writeTo call
     * equals on it.
     */
    public UserExt$ReqInviteRewardRecordsReq clear() {
        this.pageToken = "";
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // An empty token is left off the wire, so "" and an absent field parse the same. This test
        // must match the one in writeTo, or a length prefix built from this size would not fit the
        // bytes written.
        return !this.pageToken.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(1, this.pageToken) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!this.pageToken.equals("")) {
            codedOutputByteBufferNano.writeString(1, this.pageToken);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public UserExt$ReqInviteRewardRecordsReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). A later occurrence replaces an
                // earlier one.
                if (readTag != 10) {
                    // Unknown fields are skipped and not kept, so they are lost on
                    // re-serialization.
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        break;
                    }
                } else {
                    this.pageToken = codedInputByteBufferNano.readString();
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static UserExt$ReqInviteRewardRecordsReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt$ReqInviteRewardRecordsReq(), data);
    }

    public static UserExt$ReqInviteRewardRecordsReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new UserExt$ReqInviteRewardRecordsReq().mergeFrom(codedInputByteBufferNano);
    }
}
