/*
 * Defines two nano protocol-buffer messages: a request with three strings, an int64 and an int32,
 * and a response with one int32 status. Each message resets its fields through clear in its
 * constructor. writeTo and computeSerializedSize emit only fields that differ from their defaults,
 * under identical checks. mergeFrom reads tags until the input ends. The static parseFrom helpers
 * build a fresh instance and merge the bytes into it.
 */
package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

public final class SmsExt {
    /**
     * The private constructor keeps this outer class from being instantiated; it only groups the
     * nested message types.
     */
    private SmsExt() {}

public static final class SmsCodeReq extends MessageNano {
    /**
     * Shared zero-length array created lazily by emptyArray; volatile, so a thread that sees it
     * non-null also sees the finished array.
     */
    public static volatile SmsExt.SmsCodeReq[] _emptyArray;
    public String countryCode;
    public String phone;
    public String smsCode;
    public long appId;
    public int type;

    /**
     * Double-checked locking. The unlocked null test skips the lock once the array exists, and the
     * second test inside the lock stops two racing threads from both creating one.
     */
    public static SmsExt.SmsCodeReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SmsExt.SmsCodeReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SmsCodeReq() {
        clear();
    }

    /**
     * Resets every field to its wire default (empty string or zero), so a cleared message writes
     * no field bytes; returns this for chaining.
     */
    public SmsExt.SmsCodeReq clear() {
        this.countryCode = "";
        this.phone = "";
        this.smsCode = "";
        this.appId = 0;
        this.type = 0;
        // -1 marks the cached serialized size as unknown, so the next size query recomputes it
        // after the reset.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Default-valued fields are skipped with the same checks as computeSerializedSize; if the two
     * drift apart, the length declared for an enclosing message no longer matches the bytes
     * written.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.countryCode.equals("")) {
            output.writeString(1, this.countryCode);
        }
        if (!this.phone.equals("")) {
            output.writeString(2, this.phone);
        }
        if (!this.smsCode.equals("")) {
            output.writeString(3, this.smsCode);
        }
        // Only exactly zero is omitted, so a negative appId is still written, as a ten-byte
        // varint.
        if (this.appId != 0L) {
            output.writeInt64(4, this.appId);
        }
        if (this.type != 0) {
            output.writeInt32(5, this.type);
        }
        super.writeTo(output);
    }

    /**
     * Adds tag, length and payload bytes for each present field; e.g. countryCode "86" adds 1 tag
     * byte + 1 length byte + 2 UTF-8 bytes = 4.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.countryCode.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.countryCode);
        }
        if (!this.phone.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.phone);
        }
        if (!this.smsCode.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.smsCode);
        }
        if (this.appId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.appId);
        }
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.type);
        }
        return size;
    }

    @Override
    public SmsExt.SmsCodeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Loops until readTag returns 0 at end of input; a field seen twice keeps its last value.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Java matches cases by value, so listing default first changes nothing. Unlisted
                // tags are skipped, and a false result (an end-group tag) stops parsing.
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Each tag is the field number shifted left three bits plus the wire type: 10, 18
                // and 26 are fields 1 to 3, length-delimited; 32 and 40 are fields 4 and 5,
                // varint.
                case 10: {
                    this.countryCode = input.readString();
                    break;
                }
                case 18: {
                    this.phone = input.readString();
                    break;
                }
                case 26: {
                    this.smsCode = input.readString();
                    break;
                }
                case 32: {
                    this.appId = input.readInt64();
                    break;
                }
                case 40: {
                    this.type = input.readInt32();
                    break;
                }
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException when the bytes are malformed or truncated.
     */
    public static SmsExt.SmsCodeReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SmsExt.SmsCodeReq(), data);
    }

    public static SmsExt.SmsCodeReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SmsExt.SmsCodeReq().mergeFrom(input);
    }
}

/**
 * A status of 0 produces an empty encoding, and parsing empty bytes yields status 0.
 */
public static final class SmsCodeRes extends MessageNano {
    public static volatile SmsExt.SmsCodeRes[] _emptyArray;
    public int status;

    public static SmsExt.SmsCodeRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SmsExt.SmsCodeRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public SmsCodeRes() {
        clear();
    }

    public SmsExt.SmsCodeRes clear() {
        this.status = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.status != 0) {
            output.writeInt32(1, this.status);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.status != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
        }
        return size;
    }

    @Override
    public SmsExt.SmsCodeRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 with varint wire type; e.g. status 1 encodes as the two bytes
                // 0x08 0x01.
                case 8: {
                    this.status = input.readInt32();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static SmsExt.SmsCodeRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SmsExt.SmsCodeRes(), data);
    }

    public static SmsExt.SmsCodeRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SmsExt.SmsCodeRes().mergeFrom(input);
    }
}
}
