/*
 * Defines protobuf-nano message classes, each a MessageNano subclass nested in a holder class,
 * whose public fields map to numbered protobuf fields. Five of the seven messages declare no
 * fields, and two carry data: SysToastMsg and SystemMsgNotice. In every class, clear sets the
 * fields to their protobuf defaults and resets the cached size. writeTo emits only non-default
 * fields, in ascending field-number order. computeSerializedSize applies the same conditions to
 * predict the byte count, and mergeFrom loops over wire tags until the input ends. Static
 * parseFrom helpers build a fresh instance and merge into it.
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

/**
 * Serves only as a namespace for the nested message classes; it has no state or behaviour of its
 * own.
 */
public final class SystemExt {
    /**
     * The private constructor stops anyone creating a holder instance, since only the nested
     * classes are meant to be used.
     */
    private SystemExt() {}

/**
 * Declares no fields, so an instance always encodes to zero bytes, and parsing skips every field
 * it finds in the input.
 */
public static final class MaintenanceMsgNotice extends MessageNano {
    /**
     * A shared zero-length array handed out by emptyArray. It is volatile so that a thread passing
     * the unlocked null check sees a fully constructed array.
     */
    public static volatile SystemExt.MaintenanceMsgNotice[] _emptyArray;

    /**
     * Uses double-checked locking. The first null test avoids taking the lock once the array
     * exists. The second test, inside the shared LAZY_INIT_LOCK, stops two racing threads from
     * each storing a different array. After that, every caller gets the same instance.
     */
    public static SystemExt.MaintenanceMsgNotice[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SystemExt.MaintenanceMsgNotice[0];
                }
            }
        }
        return _emptyArray;
    }

    public MaintenanceMsgNotice() {
        clear();
    }

    /**
     * With no fields to reset, clear only sets cachedSize to -1. That value marks the serialized
     * size as not yet computed, so MessageNano recomputes it on the next request.
     */
    public SystemExt.MaintenanceMsgNotice clear() {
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

    /**
     * readTag returns 0 at the end of input, which ends the loop. Every other tag goes to
     * parseUnknownField, which skips the field's bytes. A false result there, as for an end-group
     * tag, stops parsing early. Skipped fields are not stored anywhere, so writing the message
     * back out drops them.
     */
    @Override
    public SystemExt.MaintenanceMsgNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            }
        }
    }

    /**
     * Starts from a new instance, so any field absent from data keeps its default. Malformed bytes
     * surface as InvalidProtocolBufferNanoException rather than a partially filled result.
     */
    public static SystemExt.MaintenanceMsgNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SystemExt.MaintenanceMsgNotice(), data);
    }

    /**
     * Reads from the stream's current position until readTag yields 0 or an end-group tag. Any
     * length limit for an embedded message has to be set on input by the caller.
     */
    public static SystemExt.MaintenanceMsgNotice parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SystemExt.MaintenanceMsgNotice().mergeFrom(input);
    }
}

/**
 * Has the same empty shape as MaintenanceMsgNotice: it has no fields, encodes to zero bytes, and
 * its parser discards whatever it reads.
 */
public static final class SysConfUpdate extends MessageNano {
    public static volatile SystemExt.SysConfUpdate[] _emptyArray;

    public static SystemExt.SysConfUpdate[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SystemExt.SysConfUpdate[0];
                }
            }
        }
        return _emptyArray;
    }

    public SysConfUpdate() {
        clear();
    }

    public SystemExt.SysConfUpdate clear() {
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

    /**
     * Only the end-of-input tag is handled explicitly. Every other tag is skipped and lost, so a
     * merge followed by writeTo produces an empty encoding.
     */
    @Override
    public SystemExt.SysConfUpdate mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            }
        }
    }

    public static SystemExt.SysConfUpdate parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SystemExt.SysConfUpdate(), data);
    }

    public static SystemExt.SysConfUpdate parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SystemExt.SysConfUpdate().mergeFrom(input);
    }
}

/**
 * Carries two values: type as field 1 (int32) and msg as field 2 (string).
 */
public static final class SysToastMsg extends MessageNano {
    public static volatile SystemExt.SysToastMsg[] _emptyArray;
    /**
     * Zero is the default and is never written. A negative value is sign-extended to a ten-byte
     * varint, so it costs far more than a small positive one.
     */
    public int type;
    /**
     * Must not be null. Both writeTo and computeSerializedSize call equals on it, and clear and
     * mergeFrom only ever assign non-null strings.
     */
    public String msg;

    public static SystemExt.SysToastMsg[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SystemExt.SysToastMsg[0];
                }
            }
        }
        return _emptyArray;
    }

    public SysToastMsg() {
        clear();
    }

    /**
     * Restores the protobuf defaults, 0 and the empty string. The constructor calls it, so a new
     * instance compares field for field with a freshly parsed empty message.
     */
    public SystemExt.SysToastMsg clear() {
        this.type = 0;
        this.msg = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes each field only when it differs from its default, in field-number order, then defers
     * to the base class. It must test exactly the same conditions as computeSerializedSize,
     * because the output buffer is sized from that result.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.type != 0) {
            output.writeInt32(1, this.type);
        }
        if (!this.msg.equals("")) {
            output.writeString(2, this.msg);
        }
        super.writeTo(output);
    }

    /**
     * Example: with type = 3 and msg = "hi", field 1 costs 1 tag byte plus 1 varint byte, which is
     * 2. Field 2 costs 1 tag byte, 1 length byte and 2 bytes of text, which is 4. The total is 6.
     * With both fields at their defaults, the size is 0.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
        }
        if (!this.msg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.msg);
        }
        return size;
    }

    @Override
    public SystemExt.SysToastMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.type = input.readInt32();
                    break;
                }
                case 18: {
                    this.msg = input.readString();
                    break;
                }
            }
        }
    }

    /**
     * The fields start at their defaults, so a byte array holding only field 2 yields type 0.
     */
    public static SystemExt.SysToastMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SystemExt.SysToastMsg(), data);
    }

    public static SystemExt.SysToastMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SystemExt.SysToastMsg().mergeFrom(input);
    }
}

/**
 * Declares no fields, so it encodes to nothing and skips every field during parsing.
 */
public static final class SystemCloseButtonLog extends MessageNano {
    public static volatile SystemExt.SystemCloseButtonLog[] _emptyArray;

    public static SystemExt.SystemCloseButtonLog[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SystemExt.SystemCloseButtonLog[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * The constructor runs clear so cachedSize starts at -1, the value MessageNano treats as not
     * yet computed.
     */
    public SystemCloseButtonLog() {
        clear();
    }

    public SystemExt.SystemCloseButtonLog clear() {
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
    public SystemExt.SystemCloseButtonLog mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            }
        }
    }

    public static SystemExt.SystemCloseButtonLog parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SystemExt.SystemCloseButtonLog(), data);
    }

    public static SystemExt.SystemCloseButtonLog parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SystemExt.SystemCloseButtonLog().mergeFrom(input);
    }
}

/**
 * Holds thirteen values numbered 1 to 13: eleven strings and two int64 fields plus the int32 type.
 * Each is omitted from the encoding while it holds its default.
 */
public static final class SystemMsgNotice extends MessageNano {
    public static volatile SystemExt.SystemMsgNotice[] _emptyArray;
    /**
     * This and every other String field here must stay non-null, since writeTo and
     * computeSerializedSize call equals on each one.
     */
    public String version;
    public int type;
    public String msg2;
    public String msg;
    public String linkContent;
    public String deepLink2;
    public String deepLink;
    /**
     * Encoded as int64 under field 8. The value 0 is the default, so it is never written.
     */
    public long sendTime;
    public String title;
    public String imageUrl;
    /**
     * Encoded as int64 under field 11. The value 0 is omitted, so a parsed 0 cannot be told apart
     * from an absent field.
     */
    public long id;
    public String senderName;
    public String senderIcon;

    public static SystemExt.SystemMsgNotice[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SystemExt.SystemMsgNotice[0];
                }
            }
        }
        return _emptyArray;
    }

    public SystemMsgNotice() {
        clear();
    }

    /**
     * Resets all thirteen fields to their protobuf defaults and marks the cached size as stale.
     * mergeFrom does not call this, so merging keeps the old values for fields the input lacks.
     */
    public SystemExt.SystemMsgNotice clear() {
        this.version = "";
        this.type = 0;
        this.msg2 = "";
        this.msg = "";
        this.linkContent = "";
        this.deepLink2 = "";
        this.deepLink = "";
        this.sendTime = 0;
        this.title = "";
        this.imageUrl = "";
        this.id = 0;
        this.senderName = "";
        this.senderIcon = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields in ascending number order, 1 through 13, each guarded by the same non-default
     * test that computeSerializedSize applies.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.version.equals("")) {
            output.writeString(1, this.version);
        }
        if (this.type != 0) {
            output.writeInt32(2, this.type);
        }
        if (!this.msg2.equals("")) {
            output.writeString(3, this.msg2);
        }
        if (!this.msg.equals("")) {
            output.writeString(4, this.msg);
        }
        if (!this.linkContent.equals("")) {
            output.writeString(5, this.linkContent);
        }
        if (!this.deepLink2.equals("")) {
            output.writeString(6, this.deepLink2);
        }
        if (!this.deepLink.equals("")) {
            output.writeString(7, this.deepLink);
        }
        if (this.sendTime != 0L) {
            output.writeInt64(8, this.sendTime);
        }
        if (!this.title.equals("")) {
            output.writeString(9, this.title);
        }
        if (!this.imageUrl.equals("")) {
            output.writeString(10, this.imageUrl);
        }
        if (this.id != 0L) {
            output.writeInt64(11, this.id);
        }
        if (!this.senderName.equals("")) {
            output.writeString(12, this.senderName);
        }
        if (!this.senderIcon.equals("")) {
            output.writeString(13, this.senderIcon);
        }
        super.writeTo(output);
    }

    /**
     * Adds one term per non-default field, mirroring writeTo. For example, if only id = 300 is
     * set, the size is 1 tag byte plus a two-byte varint, which is 3. An all-default message gives
     * 0.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.version.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.version);
        }
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
        }
        if (!this.msg2.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.msg2);
        }
        if (!this.msg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.msg);
        }
        if (!this.linkContent.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.linkContent);
        }
        if (!this.deepLink2.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.deepLink2);
        }
        if (!this.deepLink.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.deepLink);
        }
        if (this.sendTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(8, this.sendTime);
        }
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.title);
        }
        if (!this.imageUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.imageUrl);
        }
        if (this.id != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(11, this.id);
        }
        if (!this.senderName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(12, this.senderName);
        }
        if (!this.senderIcon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(13, this.senderIcon);
        }
        return size;
    }

    /**
     * The case tags follow field<<3|wire type. String fields use wire type 2, giving 10, 26, 34,
     * 42, 50, 58, 74, 82, 98 and 106 (13<<3|2). The numeric fields use wire type 0, giving 16, 64
     * (8<<3) and 88 (11<<3). A repeated field keeps its last value, and fields absent from the
     * input keep whatever the instance already held.
     */
    @Override
    public SystemExt.SystemMsgNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.version = input.readString();
                    break;
                }
                case 16: {
                    this.type = input.readInt32();
                    break;
                }
                case 26: {
                    this.msg2 = input.readString();
                    break;
                }
                case 34: {
                    this.msg = input.readString();
                    break;
                }
                case 42: {
                    this.linkContent = input.readString();
                    break;
                }
                case 50: {
                    this.deepLink2 = input.readString();
                    break;
                }
                case 58: {
                    this.deepLink = input.readString();
                    break;
                }
                case 64: {
                    this.sendTime = input.readInt64();
                    break;
                }
                case 74: {
                    this.title = input.readString();
                    break;
                }
                case 82: {
                    this.imageUrl = input.readString();
                    break;
                }
                case 88: {
                    this.id = input.readInt64();
                    break;
                }
                case 98: {
                    this.senderName = input.readString();
                    break;
                }
                case 106: {
                    this.senderIcon = input.readString();
                    break;
                }
            }
        }
    }

    /**
     * Merges into a new instance, so every field missing from data is left at the default set by
     * clear.
     */
    public static SystemExt.SystemMsgNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SystemExt.SystemMsgNotice(), data);
    }

    public static SystemExt.SystemMsgNotice parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SystemExt.SystemMsgNotice().mergeFrom(input);
    }
}

/**
 * Declares no fields, so the encoding is always empty and any field found while parsing is skipped
 * and discarded.
 */
public static final class SystemOpenButtonLog extends MessageNano {
    public static volatile SystemExt.SystemOpenButtonLog[] _emptyArray;

    public static SystemExt.SystemOpenButtonLog[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SystemExt.SystemOpenButtonLog[0];
                }
            }
        }
        return _emptyArray;
    }

    public SystemOpenButtonLog() {
        clear();
    }

    /**
     * Only resets cachedSize to -1, because there is no field data to clear.
     */
    public SystemExt.SystemOpenButtonLog clear() {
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
    public SystemExt.SystemOpenButtonLog mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            }
        }
    }

    public static SystemExt.SystemOpenButtonLog parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SystemExt.SystemOpenButtonLog(), data);
    }

    public static SystemExt.SystemOpenButtonLog parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SystemExt.SystemOpenButtonLog().mergeFrom(input);
    }
}

/**
 * Has the same empty shape as the other field-less messages: zero bytes out, and all input fields
 * discarded.
 */
public static final class WeekStar extends MessageNano {
    public static volatile SystemExt.WeekStar[] _emptyArray;

    public static SystemExt.WeekStar[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SystemExt.WeekStar[0];
                }
            }
        }
        return _emptyArray;
    }

    public WeekStar() {
        clear();
    }

    public SystemExt.WeekStar clear() {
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

    /**
     * Returns at the end of input or at an end-group tag. Every other tag is skipped through
     * parseUnknownField.
     */
    @Override
    public SystemExt.WeekStar mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            }
        }
    }

    /**
     * Builds a fresh instance from data. Because the message has no fields, the returned object is
     * equivalent whatever the bytes contained, provided they parse.
     */
    public static SystemExt.WeekStar parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SystemExt.WeekStar(), data);
    }

    public static SystemExt.WeekStar parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SystemExt.WeekStar().mergeFrom(input);
    }
}
}
