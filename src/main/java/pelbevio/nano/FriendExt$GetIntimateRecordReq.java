package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Paging request: page is field 1 and pageSize is field 2, both int32 varints.
 */
public final class FriendExt$GetIntimateRecordReq extends MessageNano {
    public static volatile FriendExt$GetIntimateRecordReq[] _emptyArray;
    public int page;
    public int pageSize;

    public static FriendExt$GetIntimateRecordReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendExt$GetIntimateRecordReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public FriendExt$GetIntimateRecordReq() {
        clear();
    }

    public FriendExt$GetIntimateRecordReq clear() {
        this.page = 0;
        this.pageSize = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int page = this.page;
        // Zero is the default and is not written, so 0 and an absent field read back alike.
        if (page != 0) {
            // A negative int32 is sign-extended and takes ten bytes as a varint.
            size += CodedOutputByteBufferNano.computeInt32Size(1, page);
        }
        int pageSize = this.pageSize;
        // Must skip exactly the fields that writeTo skips, or the cached size disagrees with the
        // bytes written.
        return pageSize != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(2, pageSize) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int page = this.page;
        if (page != 0) {
            codedOutputByteBufferNano.writeInt32(1, page);
        }
        int pageSize = this.pageSize;
        if (pageSize != 0) {
            codedOutputByteBufferNano.writeInt32(2, pageSize);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public FriendExt$GetIntimateRecordReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                // Tag 8 is field 1 as a varint and tag 16 is field 2. A repeated tag overwrites
                // the earlier value.
                if (readTag == 8) {
                    this.page = codedInputByteBufferNano.readInt32();
                } else if (readTag == 16) {
                    this.pageSize = codedInputByteBufferNano.readInt32();
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public static FriendExt$GetIntimateRecordReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FriendExt$GetIntimateRecordReq(), data);
    }

    public static FriendExt$GetIntimateRecordReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new FriendExt$GetIntimateRecordReq().mergeFrom(codedInputByteBufferNano);
    }
}
