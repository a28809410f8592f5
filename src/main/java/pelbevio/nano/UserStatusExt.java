/*
 * Defines wire-format message classes for login, logout, login-status checks and two broadcasts,
 * nested in a holder class that is never instantiated. Each message runs the same cycle: the
 * constructor calls clear() to set defaults and mark the cached size stale. writeTo and
 * computeSerializedSize emit or measure only fields that differ from their cleared values.
 * mergeFrom reads tags until the input ends, overwriting matching fields and skipping the rest.
 * The static parseFrom methods merge into a fresh instance, and emptyArray hands out one shared
 * zero-length array per class. LogoutRes alone holds a nested message, AccountId.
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

public final class UserStatusExt {
    /**
     * Private so the holder is used only as a namespace for the nested message classes.
     */
    private UserStatusExt() {}

/**
 * Carries deviceId as string field 1. While it holds its cleared value nothing is written, and a
 * reader that finds no field 1 keeps that same cleared value, so the value round-trips.
 */
public static final class BroadcastRelogin extends MessageNano {
    /**
     * Shared zero-length array built on first use; volatile so a thread that reads it non-null
     * also sees a fully constructed array.
     */
    public static volatile UserStatusExt.BroadcastRelogin[] _emptyArray;
    public String deviceId;

    public static UserStatusExt.BroadcastRelogin[] emptyArray() {
        // Double-checked locking: the unlocked test keeps later calls lock-free, and the second
        // test inside the lock stops two racing threads from each creating an array. The lock
        // object is shared by every message class here.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserStatusExt.BroadcastRelogin[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastRelogin() {
        // Routes through clear() so fields never start null; writeTo and computeSerializedSize
        // call equals on the string fields and would throw on null.
        clear();
    }

    public UserStatusExt.BroadcastRelogin clear() {
        this.deviceId = "";
        // -1 marks the serialized size as not computed, so the next size query recomputes it
        // instead of reusing a figure from before the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Skipped while at its cleared value; setting deviceId to null makes this equals call
        // throw.
        if (!this.deviceId.equals("")) {
            output.writeString(1, this.deviceId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Must test exactly the conditions writeTo tests, because this size is what a parent
        // writes as the length prefix; a mismatch would make the prefix disagree with the bytes.
        // Example: deviceId "abc" costs 1 tag byte + 1 length byte + 3 UTF-8 bytes = 5.
        int size = super.computeSerializedSize();
        if (!this.deviceId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.deviceId);
        }
        return size;
    }

    @Override
    public UserStatusExt.BroadcastRelogin mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 once the input is used up, which ends the loop through case 0.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 10 is (1 << 3) | 2, which is field 1 with the length-delimited wire type. Field
                // 1 sent with any other wire type gets a different tag and is skipped by default.
                // A second field 1 overwrites the first.
                case 10: {
                    this.deviceId = input.readString();
                    break;
                }
                default: {
                    // Unrecognized fields are skipped and not kept, so re-serializing this object
                    // drops them; false comes back on an end-group tag, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static UserStatusExt.BroadcastRelogin parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Merges the whole buffer into a new instance; the library then requires parsing to have
        // stopped at end of input and throws InvalidProtocolBufferNanoException for malformed or
        // truncated data.
        return MessageNano.mergeFrom(new UserStatusExt.BroadcastRelogin(), data);
    }

    public static UserStatusExt.BroadcastRelogin parseFrom(CodedInputByteBufferNano input) throws IOException {
        // Reads from an existing stream until its end or an end-group tag, with no check of which
        // one stopped it.
        return new UserStatusExt.BroadcastRelogin().mergeFrom(input);
    }
}

/**
 * Has no fields: it serializes to zero bytes beyond what the base class writes, and mergeFrom
 * skips every tag it meets.
 */
public static final class BroadcastTakeLeave extends MessageNano {
    public static volatile UserStatusExt.BroadcastTakeLeave[] _emptyArray;

    public static UserStatusExt.BroadcastTakeLeave[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserStatusExt.BroadcastTakeLeave[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastTakeLeave() {
        clear();
    }

    public UserStatusExt.BroadcastTakeLeave clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public UserStatusExt.BroadcastTakeLeave mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Every tag lands here since no field is defined; any payload is consumed and
                    // dropped.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static UserStatusExt.BroadcastTakeLeave parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserStatusExt.BroadcastTakeLeave(), data);
    }

    public static UserStatusExt.BroadcastTakeLeave parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserStatusExt.BroadcastTakeLeave().mergeFrom(input);
    }
}

/**
 * Holds sign as string field 1 and deviceId as string field 2. Each is sent only when it differs
 * from its cleared value, and both must be non-null before writing.
 */
public static final class CheckLoginStatusReq extends MessageNano {
    public static volatile UserStatusExt.CheckLoginStatusReq[] _emptyArray;
    public String sign;
    public String deviceId;

    public static UserStatusExt.CheckLoginStatusReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserStatusExt.CheckLoginStatusReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public CheckLoginStatusReq() {
        clear();
    }

    public UserStatusExt.CheckLoginStatusReq clear() {
        this.sign = "";
        this.deviceId = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in ascending field number; mergeFrom accepts them in any order.
        if (!this.sign.equals("")) {
            output.writeString(1, this.sign);
        }
        if (!this.deviceId.equals("")) {
            output.writeString(2, this.deviceId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Same per-field conditions as writeTo; each present string adds tag, length varint and
        // UTF-8 bytes.
        if (!this.sign.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.sign);
        }
        if (!this.deviceId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.deviceId);
        }
        return size;
    }

    @Override
    public UserStatusExt.CheckLoginStatusReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Java selects a case by its label, not its position, so this default placed first
                // still runs only for tags matching no other case.
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // 10 is field 1 and 18 is field 2, both length-delimited: (1 << 3) | 2 = 10, (2 <<
                // 3) | 2 = 18.
                case 10: {
                    this.sign = input.readString();
                    break;
                }
                case 18: {
                    this.deviceId = input.readString();
                    break;
                }
            }
        }
    }

    public static UserStatusExt.CheckLoginStatusReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserStatusExt.CheckLoginStatusReq(), data);
    }

    public static UserStatusExt.CheckLoginStatusReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserStatusExt.CheckLoginStatusReq().mergeFrom(input);
    }
}

/**
 * One bool, isOnline, as field 1; false is never written, so an all-default instance serializes to
 * zero bytes.
 */
public static final class CheckLoginStatusRes extends MessageNano {
    public static volatile UserStatusExt.CheckLoginStatusRes[] _emptyArray;
    public boolean isOnline;

    public static UserStatusExt.CheckLoginStatusRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserStatusExt.CheckLoginStatusRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public CheckLoginStatusRes() {
        clear();
    }

    public UserStatusExt.CheckLoginStatusRes clear() {
        this.isOnline = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.isOnline) {
            output.writeBool(1, this.isOnline);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.isOnline) {
            // A true value costs 2 bytes: tag 8, then the varint 1.
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.isOnline);
        }
        return size;
    }

    @Override
    public UserStatusExt.CheckLoginStatusRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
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
                // 8 is (1 << 3) | 0, which is field 1 with the varint wire type.
                case 8: {
                    this.isOnline = input.readBool();
                    break;
                }
            }
        }
    }

    public static UserStatusExt.CheckLoginStatusRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserStatusExt.CheckLoginStatusRes(), data);
    }

    public static UserStatusExt.CheckLoginStatusRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserStatusExt.CheckLoginStatusRes().mergeFrom(input);
    }
}

/**
 * Four fields: sign (1), key (2), deviceType (3) and deviceId (4). The strings must be non-null,
 * and every field is written only when it differs from its cleared value.
 */
public static final class LoginReq extends MessageNano {
    public static volatile UserStatusExt.LoginReq[] _emptyArray;
    public String sign;
    public String key;
    public int deviceType;
    public String deviceId;

    public static UserStatusExt.LoginReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserStatusExt.LoginReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public LoginReq() {
        clear();
    }

    public UserStatusExt.LoginReq clear() {
        this.sign = "";
        this.key = "";
        this.deviceType = 0;
        this.deviceId = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.sign.equals("")) {
            output.writeString(1, this.sign);
        }
        if (!this.key.equals("")) {
            output.writeString(2, this.key);
        }
        // Written as an int32 varint. A negative deviceType is sign-extended to 10 bytes, so field
        // 3 then takes 11 bytes with its tag, while values 1 to 127 take 2.
        if (this.deviceType != 0) {
            output.writeInt32(3, this.deviceType);
        }
        if (!this.deviceId.equals("")) {
            output.writeString(4, this.deviceId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.sign.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.sign);
        }
        if (!this.key.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.key);
        }
        // Mirrors writeTo; computeInt32Size counts the same sign extension, so a negative value
        // adds 11 here too.
        if (this.deviceType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.deviceType);
        }
        if (!this.deviceId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.deviceId);
        }
        return size;
    }

    @Override
    public UserStatusExt.LoginReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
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
                    this.sign = input.readString();
                    break;
                }
                case 18: {
                    this.key = input.readString();
                    break;
                }
                // 24 is (3 << 3) | 0 for the varint deviceType; 34 is (4 << 3) | 2 for the
                // length-delimited deviceId.
                case 24: {
                    this.deviceType = input.readInt32();
                    break;
                }
                case 34: {
                    this.deviceId = input.readString();
                    break;
                }
            }
        }
    }

    public static UserStatusExt.LoginReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserStatusExt.LoginReq(), data);
    }

    public static UserStatusExt.LoginReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserStatusExt.LoginReq().mergeFrom(input);
    }
}

/**
 * Carries accountId as int64 field 1; 0 is its cleared value and is not sent.
 */
public static final class LoginRes extends MessageNano {
    public static volatile UserStatusExt.LoginRes[] _emptyArray;
    public long accountId;

    public static UserStatusExt.LoginRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserStatusExt.LoginRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public LoginRes() {
        clear();
    }

    public UserStatusExt.LoginRes clear() {
        this.accountId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.accountId != 0L) {
            output.writeInt64(1, this.accountId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.accountId != 0L) {
            // Example: accountId 300 encodes as the varint bytes 0xAC 0x02, so the field costs 1
            // tag byte + 2 = 3 bytes. A negative value takes 10 bytes plus the tag.
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.accountId);
        }
        return size;
    }

    @Override
    public UserStatusExt.LoginRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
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
                case 8: {
                    // Tag 8 is field 1 as a varint; readInt64 keeps all 64 bits.
                    this.accountId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static UserStatusExt.LoginRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserStatusExt.LoginRes(), data);
    }

    public static UserStatusExt.LoginRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserStatusExt.LoginRes().mergeFrom(input);
    }
}

/**
 * Carries key as string field 1, sent only when it differs from its cleared value.
 */
public static final class LogoutReq extends MessageNano {
    public static volatile UserStatusExt.LogoutReq[] _emptyArray;
    public String key;

    public static UserStatusExt.LogoutReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserStatusExt.LogoutReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public LogoutReq() {
        clear();
    }

    public UserStatusExt.LogoutReq clear() {
        this.key = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.key.equals("")) {
            output.writeString(1, this.key);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.key.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
        }
        return size;
    }

    @Override
    public UserStatusExt.LogoutReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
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
            }
        }
    }

    public static UserStatusExt.LogoutReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserStatusExt.LogoutReq(), data);
    }

    public static UserStatusExt.LogoutReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserStatusExt.LogoutReq().mergeFrom(input);
    }
}

/**
 * Holds isOnline as bool field 1 and an AccountId message as field 2. Whether field 2 is present
 * is decided by null, not by the nested contents.
 */
public static final class LogoutRes extends MessageNano {
    public static volatile UserStatusExt.LogoutRes[] _emptyArray;
    public boolean isOnline;
    public UserStatusExt.LogoutRes.AccountId accountId;

    public static UserStatusExt.LogoutRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserStatusExt.LogoutRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public LogoutRes() {
        clear();
    }

    public UserStatusExt.LogoutRes clear() {
        this.isOnline = false;
        // null means field 2 is absent; an AccountId whose own fields are all default is still
        // non-null and therefore still written.
        this.accountId = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.isOnline) {
            output.writeBool(1, this.isOnline);
        }
        if (this.accountId != null) {
            // writeMessage prefixes the nested bytes with their length, taken from the nested
            // message's computed size. Example: toString 0 still writes tag 18 and length 0, 2
            // bytes; toString 5 writes 1 + 1 + 2 = 4 bytes.
            output.writeMessage(2, this.accountId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.isOnline) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.isOnline);
        }
        if (this.accountId != null) {
            // Counts tag, length varint and nested size, matching what writeMessage emits.
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.accountId);
        }
        return size;
    }

    @Override
    public UserStatusExt.LogoutRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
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
                case 8: {
                    this.isOnline = input.readBool();
                    break;
                }
                case 18: {
                    // A later field 2 merges into the existing instance rather than replacing it.
                    // Values from an earlier occurrence, or from before a merge without clear(),
                    // stay unless overwritten.
                    if (this.accountId == null) {
                        this.accountId = new UserStatusExt.LogoutRes.AccountId();
                    }
                    // readMessage reads the length prefix and parses only that many bytes into
                    // accountId, leaving the outer stream at the next field.
                    input.readMessage(this.accountId);
                    break;
                }
            }
        }
    }

    public static UserStatusExt.LogoutRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserStatusExt.LogoutRes(), data);
    }

    public static UserStatusExt.LogoutRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserStatusExt.LogoutRes().mergeFrom(input);
    }

    /**
     * Nested message with one int32 field named toString as field 1; being a field, it does not
     * touch the toString() method Object provides.
     */
    public static final class AccountId extends MessageNano {
        public static volatile UserStatusExt.LogoutRes.AccountId[] _emptyArray;
        public int toString;

        public static UserStatusExt.LogoutRes.AccountId[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserStatusExt.LogoutRes.AccountId[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AccountId() {
            clear();
        }

        public UserStatusExt.LogoutRes.AccountId clear() {
            this.toString = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // 0 is the cleared value and is not sent, so an instance holding 0 serializes to zero
            // bytes.
            if (this.toString != 0) {
                output.writeInt32(1, this.toString);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.toString != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.toString);
            }
            return size;
        }

        @Override
        public UserStatusExt.LogoutRes.AccountId mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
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
                    case 8: {
                        // Tag 8 is field 1 as a varint; readInt32 keeps the low 32 bits.
                        this.toString = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static UserStatusExt.LogoutRes.AccountId parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserStatusExt.LogoutRes.AccountId(), data);
        }

        public static UserStatusExt.LogoutRes.AccountId parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserStatusExt.LogoutRes.AccountId().mergeFrom(input);
        }
    }
}
}
