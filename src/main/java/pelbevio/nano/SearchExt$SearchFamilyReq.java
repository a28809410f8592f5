package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request carrying a single string, searchMsg, as field 1.
 */
public final class SearchExt$SearchFamilyReq extends MessageNano {
    public static volatile SearchExt$SearchFamilyReq[] _emptyArray;
    public String searchMsg;

    public static SearchExt$SearchFamilyReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SearchExt$SearchFamilyReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SearchExt$SearchFamilyReq() {
        clear();
    }

    public SearchExt$SearchFamilyReq clear() {
        this.searchMsg = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // An empty string is the default and is not written, so a receiver sees it as unset.
        // searchMsg must be non-null here; clear() starts it as "".
        if (!this.searchMsg.equals("")) {
            output.writeString(1, this.searchMsg);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.searchMsg.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(1, this.searchMsg);
        }
        return size;
    }

    @Override
    public SearchExt$SearchFamilyReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1, length-delimited. A later occurrence overwrites an earlier one.
            if (tag != 10) {
                // Unknown fields are skipped. False means an end-group tag, which ends this
                // message.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.searchMsg = input.readString();
            }
        }
    }

    public static SearchExt$SearchFamilyReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SearchExt$SearchFamilyReq(), data);
    }

    public static SearchExt$SearchFamilyReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SearchExt$SearchFamilyReq().mergeFrom(input);
    }
}
