package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * code must be non-null whenever the message is sized or written, because both call equals on it;
 * clear gives it a non-null default.
 */
public final class AuthExt$SubmitCancelAccountReq extends MessageNano {
    public static volatile AuthExt$SubmitCancelAccountReq[] _emptyArray;
    public int authenticationType;
    public String code;

    public static AuthExt$SubmitCancelAccountReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AuthExt$SubmitCancelAccountReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public AuthExt$SubmitCancelAccountReq() {
        clear();
    }

    public AuthExt$SubmitCancelAccountReq clear() {
        this.authenticationType = 0;
        this.code = "";
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int authenticationType = this.authenticationType;
        if (authenticationType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, authenticationType);
        }
        // A code equal to the cleared default is left out, as is a zero authenticationType.
        // writeTo skips the same cases, so the computed size and the written bytes agree.
        return !this.code.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(2, this.code) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int authenticationType = this.authenticationType;
        if (authenticationType != 0) {
            output.writeInt32(1, authenticationType);
        }
        if (!this.code.equals("")) {
            output.writeString(2, this.code);
        }
        super.writeTo(output);
    }

    @Override
    public AuthExt$SubmitCancelAccountReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 8) {
                    // Tag 18 is field 2 length-delimited (2<<3|2), which carries the string. Tag 8
                    // is field 1 as a varint.
                    if (tag != 18) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // If a field repeats on the wire, the later value overwrites the earlier
                        // one. Merging into a used instance keeps any field the input omits.
                        this.code = input.readString();
                    }
                } else {
                    this.authenticationType = input.readInt32();
                }
            } else {
                return this;
            }
        }
    }

    public static AuthExt$SubmitCancelAccountReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AuthExt$SubmitCancelAccountReq(), data);
    }

    public static AuthExt$SubmitCancelAccountReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AuthExt$SubmitCancelAccountReq().mergeFrom(input);
    }
}
