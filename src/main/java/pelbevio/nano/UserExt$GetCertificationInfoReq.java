package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request carrying one string, certifyReqId, as field 1.
 */
public final class UserExt$GetCertificationInfoReq extends MessageNano {
    public static volatile UserExt$GetCertificationInfoReq[] emptyArrayCache;
    public String certifyReqId;

    public static UserExt$GetCertificationInfoReq[] emptyArray() {
        if (emptyArrayCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArrayCache == null) {
                    emptyArrayCache = new UserExt$GetCertificationInfoReq[0];
                }
            }
        }
        return emptyArrayCache;
    }

    public UserExt$GetCertificationInfoReq() {
        clear();
    }

    public UserExt$GetCertificationInfoReq clear() {
        // Defaults to the empty string, not null, because writeTo and computeSerializedSize call
        // equals on it.
        this.certifyReqId = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The empty default is omitted from the output. A reader that finds no field 1 keeps its
        // own "" default.
        if (!this.certifyReqId.equals("")) {
            output.writeString(1, this.certifyReqId);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.certifyReqId.equals("")) {
            // Costs a one-byte tag, a length varint and the UTF-8 bytes, so "abc" takes 1 + 1 + 3
            // = 5 bytes.
            return size + CodedOutputByteBufferNano.computeStringSize(1, this.certifyReqId);
        }
        return size;
    }

    @Override
    public UserExt$GetCertificationInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // If field 1 appears more than once, each read overwrites the previous one and the
                // last value wins.
                this.certifyReqId = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static UserExt$GetCertificationInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt$GetCertificationInfoReq(), data);
    }

    public static UserExt$GetCertificationInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt$GetCertificationInfoReq().mergeFrom(input);
    }
}
