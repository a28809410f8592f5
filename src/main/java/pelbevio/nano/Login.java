/*
 * Defines two protobuf-nano message types, a request with an integer login type, a device type, an
 * encryption flag and several strings, and a reply with a key string, an integer and two booleans.
 * Serialization goes through writeTo, which emits only fields that differ from their defaults.
 * computeSerializedSize sums those same fields, so the size matches the bytes written. Parsing
 * runs the other way: parseFrom makes a cleared instance and mergeFrom reads tags until the input
 * ends, assigning known fields and skipping the rest. The outer class only groups the two types,
 * and its private constructor blocks instantiation.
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

public final class Login {
    private Login() {}

public static final class AccountLoginReq extends MessageNano {
    /**
     * Shared zero-length array built lazily by emptyArray; volatile so a thread that reads it as
     * non-null also sees the finished array.
     */
    public static volatile Login.AccountLoginReq[] _emptyArray;
    public int loginType;
    public String code;
    public boolean isEncrypt;
    public int deviceType;
    public String deviceId;
    public String phone;
    public String passwordMd5;
    public String sign;
    public String password;

    /**
     * Double-checked locking: the unlocked test keeps the usual path free of the lock, and the
     * second test inside the lock stops two racing threads from each creating an array, so every
     * caller gets the same instance.
     */
    public static Login.AccountLoginReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Login.AccountLoginReq[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * String fields have no initializers, so clear() is what makes them "" instead of null;
     * writeTo and computeSerializedSize call equals on them and would throw NullPointerException
     * if one were set to null.
     */
    public AccountLoginReq() {
        clear();
    }

    /**
     * Resets every field to its default and sets cachedSize to -1, marking the cached size as
     * unknown so it is recomputed rather than reused after the fields change; returns this for
     * chaining.
     */
    public Login.AccountLoginReq clear() {
        this.loginType = 0;
        this.code = "";
        this.isEncrypt = false;
        this.deviceType = 0;
        this.deviceId = "";
        this.phone = "";
        this.passwordMd5 = "";
        this.sign = "";
        this.password = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A field equal to its default writes no bytes, so a reader keeps its own default; e.g.
        // loginType 0 emits nothing, while loginType 1 emits tag byte 0x08 then varint 0x01, two
        // bytes in all.
        if (this.loginType != 0) {
            output.writeInt32(1, this.loginType);
        }
        if (!this.code.equals("")) {
            output.writeString(2, this.code);
        }
        if (this.isEncrypt) {
            output.writeBool(3, this.isEncrypt);
        }
        if (this.deviceType != 0) {
            output.writeInt32(4, this.deviceType);
        }
        if (!this.deviceId.equals("")) {
            output.writeString(5, this.deviceId);
        }
        if (!this.phone.equals("")) {
            output.writeString(6, this.phone);
        }
        if (!this.passwordMd5.equals("")) {
            output.writeString(7, this.passwordMd5);
        }
        if (!this.sign.equals("")) {
            output.writeString(8, this.sign);
        }
        if (!this.password.equals("")) {
            output.writeString(9, this.password);
        }
        // Appends whatever the base class writes after the declared fields, in field-number order.
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Each branch repeats the condition of the matching writeTo branch, so the total equals
        // the bytes written; changing one side alone breaks length-prefixed framing. Example: code
        // "abc" adds 1 tag byte + 1 length byte + 3 bytes = 5.
        int size = super.computeSerializedSize();
        if (this.loginType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.loginType);
        }
        if (!this.code.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.code);
        }
        if (this.isEncrypt) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.isEncrypt);
        }
        if (this.deviceType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.deviceType);
        }
        if (!this.deviceId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.deviceId);
        }
        if (!this.phone.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.phone);
        }
        if (!this.passwordMd5.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.passwordMd5);
        }
        if (!this.sign.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.sign);
        }
        if (!this.password.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.password);
        }
        return size;
    }

    @Override
    public Login.AccountLoginReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 at end of input; other tags are the field number shifted left 3
            // bits ORed with the wire type, e.g. field 1 varint is 8, field 2 length-delimited is
            // 18, field 9 is 74.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Placing default before the cases does not change matching; every explicit case
                // label is still tried first.
                default: {
                    // Unrecognized fields are skipped; a false result, returned for an end-group
                    // tag, ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    // If a field occurs more than once in the input, the last value read wins
                    // because each case just overwrites.
                    this.loginType = input.readInt32();
                    break;
                }
                case 18: {
                    this.code = input.readString();
                    break;
                }
                case 24: {
                    this.isEncrypt = input.readBool();
                    break;
                }
                case 32: {
                    this.deviceType = input.readInt32();
                    break;
                }
                case 42: {
                    this.deviceId = input.readString();
                    break;
                }
                case 50: {
                    this.phone = input.readString();
                    break;
                }
                case 58: {
                    this.passwordMd5 = input.readString();
                    break;
                }
                case 66: {
                    this.sign = input.readString();
                    break;
                }
                case 74: {
                    this.password = input.readString();
                    break;
                }
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh instance; malformed or truncated data surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static Login.AccountLoginReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Login.AccountLoginReq(), data);
    }

    /**
     * Reads until the stream ends or an end-group tag appears, so any length limit must already be
     * set on the stream by the caller.
     */
    public static Login.AccountLoginReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Login.AccountLoginReq().mergeFrom(input);
    }
}

public static final class AccountLoginRes extends MessageNano {
    public static volatile Login.AccountLoginRes[] _emptyArray;
    public String key;
    public boolean isNewUser;
    public int registerFlowType;
    public boolean isFirstRegister;

    public static Login.AccountLoginRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Login.AccountLoginRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public AccountLoginRes() {
        clear();
    }

    public Login.AccountLoginRes clear() {
        this.key = "";
        this.isNewUser = false;
        this.registerFlowType = 0;
        this.isFirstRegister = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.key.equals("")) {
            output.writeString(1, this.key);
        }
        if (this.isNewUser) {
            output.writeBool(2, this.isNewUser);
        }
        // Negative int32 values are sign-extended and take a 10-byte varint, so registerFlowType
        // -1 costs 11 bytes with its tag.
        if (this.registerFlowType != 0) {
            output.writeInt32(3, this.registerFlowType);
        }
        if (this.isFirstRegister) {
            output.writeBool(4, this.isFirstRegister);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.key.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
        }
        if (this.isNewUser) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.isNewUser);
        }
        if (this.registerFlowType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.registerFlowType);
        }
        if (this.isFirstRegister) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, this.isFirstRegister);
        }
        return size;
    }

    @Override
    public Login.AccountLoginRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tags here are 10 (key, length-delimited), 16, 24 and 32 (varints for fields 2 to 4).
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    this.key = input.readString();
                    break;
                }
                case 16: {
                    this.isNewUser = input.readBool();
                    break;
                }
                case 24: {
                    this.registerFlowType = input.readInt32();
                    break;
                }
                case 32: {
                    this.isFirstRegister = input.readBool();
                    break;
                }
            }
        }
    }

    public static Login.AccountLoginRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Login.AccountLoginRes(), data);
    }

    public static Login.AccountLoginRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Login.AccountLoginRes().mergeFrom(input);
    }
}
}
