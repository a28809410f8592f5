package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response holding one optional bank-info message as field 1. Null means absent, and nothing is
 * written for it.
 */
public final class UserExt$GetBankInfoRes extends MessageNano {
    public static volatile UserExt$GetBankInfoRes[] emptyArrayCache;
    public UserExt$BankInfo bankInfo;

    public static UserExt$GetBankInfoRes[] emptyArray() {
        if (emptyArrayCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArrayCache == null) {
                    emptyArrayCache = new UserExt$GetBankInfoRes[0];
                }
            }
        }
        return emptyArrayCache;
    }

    public UserExt$GetBankInfoRes() {
        clear();
    }

    public UserExt$GetBankInfoRes clear() {
        // Null rather than an empty instance, so an unset field adds no bytes to the output.
        this.bankInfo = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.bankInfo != null) {
            output.writeMessage(1, this.bankInfo);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.bankInfo != null) {
            // The nested message adds a one-byte tag, its length varint and its body, so a 10-byte
            // body costs 12.
            return size + CodedOutputByteBufferNano.computeMessageSize(1, this.bankInfo);
        }
        return size;
    }

    @Override
    public UserExt$GetBankInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // An existing instance is reused, so a repeated field 1 is merged into it rather
                // than replacing it. A new one is created only the first time the field appears.
                if (this.bankInfo == null) {
                    this.bankInfo = new UserExt$BankInfo();
                }
                input.readMessage(this.bankInfo);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static UserExt$GetBankInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt$GetBankInfoRes(), data);
    }

    public static UserExt$GetBankInfoRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt$GetBankInfoRes().mergeFrom(input);
    }
}
