package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with searchMsg as field 1 (string) and clientPos as field 2 (int32).
 */
public final class SearchExt$SearchGameInfoReq extends MessageNano {
    public static volatile SearchExt$SearchGameInfoReq[] _emptyArray;
    public int clientPos;
    public String searchMsg;

    public static SearchExt$SearchGameInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SearchExt$SearchGameInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SearchExt$SearchGameInfoReq() {
        clear();
    }

    public SearchExt$SearchGameInfoReq clear() {
        this.searchMsg = "";
        this.clientPos = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Empty searchMsg and zero clientPos are defaults and are not written.
        // computeSerializedSize skips them the same way. searchMsg must be non-null.
        if (!this.searchMsg.equals("")) {
            output.writeString(1, this.searchMsg);
        }
        if (this.clientPos != 0) {
            output.writeInt32(2, this.clientPos);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.searchMsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.searchMsg);
        }
        if (this.clientPos != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(2, this.clientPos);
        }
        return size;
    }

    @Override
    public SearchExt$SearchGameInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                // Tag 16 is field 2 with the varint wire type ((2 << 3) | 0).
                if (tag != 16) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    int value = input.readInt32();
                    // Only values 0 through 4 are accepted. Any other number is read and dropped,
                    // and clientPos keeps whatever value it held before.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            this.clientPos = value;
                            break;
                        default:
                            break;
                    }
                }
            } else {
                // Tag 10 is field 1, length-delimited. A later occurrence overwrites an earlier
                // one.
                this.searchMsg = input.readString();
            }
        }
    }

    public static SearchExt$SearchGameInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SearchExt$SearchGameInfoReq(), data);
    }

    public static SearchExt$SearchGameInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SearchExt$SearchGameInfoReq().mergeFrom(input);
    }
}
