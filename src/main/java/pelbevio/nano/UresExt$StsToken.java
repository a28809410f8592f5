package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Message with fields numbered 2 to 11. Nothing reads field 1, so on input it is skipped as
 * unknown. String fields must not be null.
 */
public final class UresExt$StsToken extends MessageNano {
    public static volatile UresExt$StsToken[] _emptyArray;
    public String accessKeyId;
    public String accessKeySecret;
    public String bucketName;
    public String callbackUrl;
    public String endpoint;
    public long expiration;
    public String region;
    public String securityToken;
    public String sessionKey;
    public long startTime;

    public UresExt$StsToken() {
        clear();
    }

    public static UresExt$StsToken[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UresExt$StsToken[0];
                }
            }
        }
        return _emptyArray;
    }

    public static UresExt$StsToken parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return ((UresExt$StsToken) MessageNano.mergeFrom(new UresExt$StsToken(), data));
    }

    public UresExt$StsToken clear() {
        this.accessKeyId = "";
        this.accessKeySecret = "";
        this.securityToken = "";
        this.bucketName = "";
        // expiration and startTime are int64 and default to 0. A value of 0 is also never sent.
        this.expiration = 0;
        this.callbackUrl = "";
        this.sessionKey = "";
        this.endpoint = "";
        this.startTime = 0;
        this.region = "";
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.accessKeyId.equals("")) {
            output.writeString(2, this.accessKeyId);
        }
        if (!this.accessKeySecret.equals("")) {
            output.writeString(3, this.accessKeySecret);
        }
        if (!this.securityToken.equals("")) {
            output.writeString(4, this.securityToken);
        }
        if (!this.bucketName.equals("")) {
            output.writeString(5, this.bucketName);
        }
        long expiration = this.expiration;
        // Zero is skipped. A negative value would be written as a 10-byte varint.
        if (expiration != 0) {
            output.writeInt64(6, expiration);
        }
        if (!this.callbackUrl.equals("")) {
            output.writeString(7, this.callbackUrl);
        }
        if (!this.sessionKey.equals("")) {
            output.writeString(8, this.sessionKey);
        }
        if (!this.endpoint.equals("")) {
            output.writeString(9, this.endpoint);
        }
        long startTime = this.startTime;
        if (startTime != 0) {
            output.writeInt64(10, startTime);
        }
        if (!this.region.equals("")) {
            output.writeString(11, this.region);
        }
        super.writeTo(output);
    }

    /**
     * Must mirror writeTo field for field. Otherwise the length prefix a parent message writes
     * will not match the bytes that follow.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.accessKeyId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.accessKeyId);
        }
        if (!this.accessKeySecret.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.accessKeySecret);
        }
        if (!this.securityToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.securityToken);
        }
        if (!this.bucketName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.bucketName);
        }
        long expiration = this.expiration;
        if (expiration != 0) {
            // Example: expiration 1000 takes 1 tag byte plus 2 varint bytes, 3 in all.
            size += CodedOutputByteBufferNano.computeInt64Size(6, expiration);
        }
        if (!this.callbackUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.callbackUrl);
        }
        if (!this.sessionKey.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.sessionKey);
        }
        if (!this.endpoint.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.endpoint);
        }
        long startTime = this.startTime;
        if (startTime != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(10, startTime);
        }
        return !this.region.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(11, this.region) : size;
    }

    public static UresExt$StsToken parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UresExt$StsToken().mergeFrom(input);
    }

    public UresExt$StsToken mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags are the field number times 8 plus the wire type. 48 and 80 are fields 6 and 10
            // as varints, and the rest are strings with wire type 2.
            switch (tag) {
                case 0:
                    return this;
                // A field seen twice keeps the last value read.
                case 18:
                    this.accessKeyId = input.readString();
                    break;
                case 26:
                    this.accessKeySecret = input.readString();
                    break;
                case 34:
                    this.securityToken = input.readString();
                    break;
                case 42:
                    this.bucketName = input.readString();
                    break;
                case 48:
                    this.expiration = input.readInt64();
                    break;
                case 58:
                    this.callbackUrl = input.readString();
                    break;
                case 66:
                    this.sessionKey = input.readString();
                    break;
                case 74:
                    this.endpoint = input.readString();
                    break;
                case 80:
                    this.startTime = input.readInt64();
                    break;
                case 90:
                    this.region = input.readString();
                    break;
                default:
                    // Unknown fields are skipped and reading continues. A false result, as on an
                    // end-group tag, ends this message.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }
}
