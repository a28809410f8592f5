package pelbevio.nano;

import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Map;
import java.util.Arrays;

public final class UserExt {
    private UserExt() {}

/**
 * Single boolean in field 1. False is never written, so an absent field and false parse alike.
 */
public static final class DiamondPwdRes extends MessageNano {
    public static volatile UserExt.DiamondPwdRes[] _emptyArray;
    public boolean flag;

    /**
     * One shared zero-length array, created once under the library lock. The volatile field lets
     * the unlocked check see it fully built.
     */
    public static UserExt.DiamondPwdRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.DiamondPwdRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public DiamondPwdRes() {
        clear();
    }

    public UserExt.DiamondPwdRes clear() {
        flag = false;
        // -1 means the size is not yet computed.
        cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (flag) {
            // One tag byte plus one value byte, so 2 bytes when flag is true.
            size += CodedOutputByteBufferNano.computeBoolSize(1, flag);
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (flag) {
            output.writeBool(1, flag);
        }
        super.writeTo(output);
    }

    public UserExt.DiamondPwdRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // Tag 8 is field 1 with varint wire type (1 << 3 | 0). If the field repeats, the
                // last value wins.
                case 8:
                    flag = input.readBool();
                    break;
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    public static UserExt.DiamondPwdRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (UserExt.DiamondPwdRes) MessageNano.mergeFrom(new UserExt.DiamondPwdRes(), data);
    }

    public static UserExt.DiamondPwdRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.DiamondPwdRes().mergeFrom(input);
    }
}

/**
 * Message with no fields. Any well-formed input parses into an empty instance.
 */
public static final class DrawGuideRewardReq extends MessageNano {
    public static volatile UserExt.DrawGuideRewardReq[] _emptyArray;

    public static UserExt.DrawGuideRewardReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.DrawGuideRewardReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public DrawGuideRewardReq() {
        clear();
    }

    public UserExt.DrawGuideRewardReq clear() {
        // -1 forces the size to be recomputed on next use.
        cachedSize = -1;
        return this;
    }

    public UserExt.DrawGuideRewardReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 means the input is exhausted.
            if (tag == 0) {
                return this;
            }
            // Unknown fields are skipped and dropped, not kept for re-serialization. False means
            // an end-group tag, which ends this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static UserExt.DrawGuideRewardReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (UserExt.DrawGuideRewardReq) MessageNano.mergeFrom(new UserExt.DrawGuideRewardReq(), data);
    }

    public static UserExt.DrawGuideRewardReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.DrawGuideRewardReq().mergeFrom(input);
    }
}

/**
 * Fieldless response. Parsing only checks and skips whatever fields arrive.
 */
public static final class DrawGuideRewardRes extends MessageNano {
    public static volatile UserExt.DrawGuideRewardRes[] _emptyArray;

    public static UserExt.DrawGuideRewardRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.DrawGuideRewardRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public DrawGuideRewardRes() {
        clear();
    }

    public UserExt.DrawGuideRewardRes clear() {
        cachedSize = -1;
        return this;
    }

    public UserExt.DrawGuideRewardRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // readTag yields 0 at end of input.
            if (tag == 0) {
                return this;
            }
            // Skipped fields are discarded. A false return comes from an end-group tag and stops
            // parsing here; a bad wire type throws instead.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static UserExt.DrawGuideRewardRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Malformed bytes raise InvalidProtocolBufferNanoException.
        return (UserExt.DrawGuideRewardRes) MessageNano.mergeFrom(new UserExt.DrawGuideRewardRes(), data);
    }

    public static UserExt.DrawGuideRewardRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.DrawGuideRewardRes().mergeFrom(input);
    }
}

/**
 * Request with makeupType in field 1 (int32) and id in field 2 (int64). Zero values are left off
 * the wire, so 0 cannot be told from unset.
 */
public static final class DressMakeupReq extends MessageNano {
    public static volatile UserExt.DressMakeupReq[] _emptyArray;
    public long id;
    public int makeupType;

    public static UserExt.DressMakeupReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.DressMakeupReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public DressMakeupReq() {
        clear();
    }

    public UserExt.DressMakeupReq clear() {
        makeupType = 0;
        id = 0;
        cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (makeupType != 0) {
            // A negative makeupType is sign-extended to 10 varint bytes, so -1 costs 11 bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(1, makeupType);
        }
        if (id != 0) {
            // For an int64 varint, id = -1 takes 10 bytes plus the tag byte, 11 in total. id = 300
            // takes 1 + 2 = 3.
            return size + CodedOutputByteBufferNano.computeInt64Size(2, id);
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (makeupType != 0) {
            output.writeInt32(1, makeupType);
        }
        if (id != 0) {
            output.writeInt64(2, id);
        }
        super.writeTo(output);
    }

    public UserExt.DressMakeupReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 8:
                    makeupType = input.readInt32();
                    break;
                // Tag 16 is field 2 with varint wire type (2 << 3 | 0). Tag 8 above is field 1.
                case 16:
                    id = input.readInt64();
                    break;
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    public static UserExt.DressMakeupReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (UserExt.DressMakeupReq) MessageNano.mergeFrom(new UserExt.DressMakeupReq(), data);
    }

    public static UserExt.DressMakeupReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.DressMakeupReq().mergeFrom(input);
    }
}

/**
 * Empty response with no fields. Size and writing fall to the base class, and parsing keeps
 * nothing.
 */
public static final class DressMakeupRes extends MessageNano {
    public static volatile UserExt.DressMakeupRes[] _emptyArray;

    public static UserExt.DressMakeupRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.DressMakeupRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public DressMakeupRes() {
        clear();
    }

    public UserExt.DressMakeupRes clear() {
        // -1 invalidates any cached size.
        cachedSize = -1;
        return this;
    }

    public UserExt.DressMakeupRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // A zero tag marks end of input.
            if (tag == 0) {
                return this;
            }
            // Each field is skipped by its wire type and lost. Stopping on false covers an
            // end-group tag.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static UserExt.DressMakeupRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (UserExt.DressMakeupRes) MessageNano.mergeFrom(new UserExt.DressMakeupRes(), data);
    }

    public static UserExt.DressMakeupRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.DressMakeupRes().mergeFrom(input);
    }
}

/**
 * Request carrying one string in field 1. An empty string is never written, so empty and absent
 * parse alike.
 */
public static final class ExchangeMiyaCodeReq extends MessageNano {
    public static volatile UserExt.ExchangeMiyaCodeReq[] _emptyArray;
    public String code;

    public static UserExt.ExchangeMiyaCodeReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.ExchangeMiyaCodeReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ExchangeMiyaCodeReq() {
        clear();
    }

    public UserExt.ExchangeMiyaCodeReq clear() {
        code = "";
        cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // code must not be null, because equals on null throws NullPointerException here and in
        // writeTo.
        if (code.equals("")) {
            return size;
        }
        // The size is tag, length varint and UTF-8 bytes: "ABC" gives 1 + 1 + 3 = 5 bytes.
        return size + CodedOutputByteBufferNano.computeStringSize(1, code);
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!code.equals("")) {
            output.writeString(1, code);
        }
        super.writeTo(output);
    }

    public UserExt.ExchangeMiyaCodeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // Tag 10 is field 1 with length-delimited wire type (1 << 3 | 2). A later
                // occurrence replaces the earlier string.
                case 10:
                    code = input.readString();
                    break;
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    public static UserExt.ExchangeMiyaCodeReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (UserExt.ExchangeMiyaCodeReq) MessageNano.mergeFrom(new UserExt.ExchangeMiyaCodeReq(), data);
    }

    public static UserExt.ExchangeMiyaCodeReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.ExchangeMiyaCodeReq().mergeFrom(input);
    }
}

/**
 * No fields, so a decoded instance carries nothing whatever the input holds.
 */
public static final class ExchangeMiyaCodeRes extends MessageNano {
    public static volatile UserExt.ExchangeMiyaCodeRes[] _emptyArray;

    public static UserExt.ExchangeMiyaCodeRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.ExchangeMiyaCodeRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ExchangeMiyaCodeRes() {
        clear();
    }

    public UserExt.ExchangeMiyaCodeRes clear() {
        // -1 marks the cached size stale.
        cachedSize = -1;
        return this;
    }

    public UserExt.ExchangeMiyaCodeRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // parseUnknownField consumes the field's bytes. It returns false only for an end-group
            // tag, which closes this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static UserExt.ExchangeMiyaCodeRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Throws InvalidProtocolBufferNanoException on truncated or malformed bytes.
        return (UserExt.ExchangeMiyaCodeRes) MessageNano.mergeFrom(new UserExt.ExchangeMiyaCodeRes(), data);
    }

    public static UserExt.ExchangeMiyaCodeRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.ExchangeMiyaCodeRes().mergeFrom(input);
    }
}

/**
 * Request with an int32 num in field 1. Zero is left off the wire, so 0 and unset are the same
 * after parsing.
 */
public static final class GemExchangeCoinReq extends MessageNano {
    public static volatile UserExt.GemExchangeCoinReq[] _emptyArray;
    public int num;

    public static UserExt.GemExchangeCoinReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.GemExchangeCoinReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GemExchangeCoinReq() {
        clear();
    }

    public UserExt.GemExchangeCoinReq clear() {
        num = 0;
        // -1 means the size is not computed yet.
        cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (num != 0) {
            // num = 300 costs 1 tag byte plus 2 varint bytes, 3 in total. Negative values are
            // sign-extended to 10 varint bytes, 11 in total.
            return size + CodedOutputByteBufferNano.computeInt32Size(1, num);
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (num != 0) {
            output.writeInt32(1, num);
        }
        super.writeTo(output);
    }

    public UserExt.GemExchangeCoinReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // Tag 8 is field 1 with varint wire type. If it appears twice, the last value
                // wins.
                case 8:
                    num = input.readInt32();
                    break;
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    public static UserExt.GemExchangeCoinReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (UserExt.GemExchangeCoinReq) MessageNano.mergeFrom(new UserExt.GemExchangeCoinReq(), data);
    }

    public static UserExt.GemExchangeCoinReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.GemExchangeCoinReq().mergeFrom(input);
    }
}

public static final class GemExchangeCoinRes extends MessageNano {
    public static volatile UserExt.GemExchangeCoinRes[] _emptyArray;

    public static UserExt.GemExchangeCoinRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.GemExchangeCoinRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GemExchangeCoinRes() {
        clear();
    }

    public UserExt.GemExchangeCoinRes clear() {
        cachedSize = -1;
        return this;
    }

    public UserExt.GemExchangeCoinRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static UserExt.GemExchangeCoinRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (UserExt.GemExchangeCoinRes) MessageNano.mergeFrom(new UserExt.GemExchangeCoinRes(), data);
    }

    public static UserExt.GemExchangeCoinRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.GemExchangeCoinRes().mergeFrom(input);
    }
}

/**
 * Request whose type field accepts only 0 or 1 when parsed. Zero is not written.
 */
public static final class GetAllCountryReq extends MessageNano {
    public static volatile UserExt.GetAllCountryReq[] _emptyArray;
    public int type;

    public static UserExt.GetAllCountryReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.GetAllCountryReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetAllCountryReq() {
        clear();
    }

    public UserExt.GetAllCountryReq clear() {
        type = 0;
        cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (type != 0) {
            // type = 1 encodes as tag byte 8 then value byte 1, 2 bytes in total.
            return size + CodedOutputByteBufferNano.computeInt32Size(1, type);
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A type outside 0..1 still serializes; only parsing filters it.
        if (type != 0) {
            output.writeInt32(1, type);
        }
        super.writeTo(output);
    }

    public UserExt.GetAllCountryReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 8:
                    int value = input.readInt32();
                    // A value other than 0 or 1 is read and dropped, leaving type as it was. A 7
                    // on the wire keeps the prior value, which is 0 on a fresh instance.
                    switch (value) {
                        case 0:
                        case 1:
                            // When field 1 repeats, the last accepted value wins.
                            type = value;
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    public static UserExt.GetAllCountryReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (UserExt.GetAllCountryReq) MessageNano.mergeFrom(new UserExt.GetAllCountryReq(), data);
    }

    public static UserExt.GetAllCountryReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.GetAllCountryReq().mergeFrom(input);
    }
}

/**
 * Response carrying a repeated list of country entries as field 1. An empty array, not null, is
 * the default and means no entries.
 */
public static final class GetAllCountryRes extends MessageNano {
    public static volatile UserExt.GetAllCountryRes[] emptyArrayCache;
    public Common.CountryInfo[] countrys;

    /**
     * Returns one shared zero-length array. The volatile field and the re-check under the lock
     * keep concurrent first calls from publishing different instances.
     */
    public static UserExt.GetAllCountryRes[] emptyArray() {
        if (emptyArrayCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArrayCache == null) {
                    emptyArrayCache = new UserExt.GetAllCountryRes[0];
                }
            }
        }
        return emptyArrayCache;
    }

    public GetAllCountryRes() {
        clear();
    }

    public UserExt.GetAllCountryRes clear() {
        this.countrys = Common.CountryInfo.emptyArray();
        // -1 marks the serialized size as not yet computed, so the next size query recomputes it
        // after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.countrys != null) {
            Common.CountryInfo[] countryInfos = this.countrys;
            if (countryInfos.length > 0) {
                int i = 0;
                while (true) {
                    Common.CountryInfo[] currentInfos = this.countrys;
                    if (i >= currentInfos.length) {
                        break;
                    }
                    Common.CountryInfo element = currentInfos[i];
                    // Null slots are skipped here and in computeSerializedSize alike. The two
                    // loops must stay in step, or the byte count computed beforehand will not
                    // match what is written.
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                    i++;
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.countrys != null) {
            Common.CountryInfo[] countryInfos = this.countrys;
            if (countryInfos.length > 0) {
                int i = 0;
                while (true) {
                    Common.CountryInfo[] currentInfos = this.countrys;
                    if (i >= currentInfos.length) {
                        break;
                    }
                    Common.CountryInfo element = currentInfos[i];
                    if (element != null) {
                        // Each entry costs a one-byte tag, its length varint and its body, so a
                        // 20-byte entry adds 22.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                    i++;
                }
            }
        }
        return size;
    }

    @Override
    public UserExt.GetAllCountryRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with the length-delimited wire type.
            if (tag == 10) {
                // Counts the field-1 entries that follow back to back, without consuming them.
                // With 2 entries already held and 3 in a row, the new array has 5 slots and
                // indexes 2 to 4 are filled.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i = this.countrys == null ? 0 : this.countrys.length;
                Common.CountryInfo[] newArray = new Common.CountryInfo[(arrayLength + i)];
                if (i != 0) {
                    System.arraycopy(this.countrys, 0, newArray, 0, i);
                }
                // Append after the existing elements; the last one is read without consuming a following tag
                while (i < newArray.length - 1) {
                    newArray[i] = new Common.CountryInfo();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new Common.CountryInfo();
                input.readMessage(newArray[i]);
                this.countrys = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static UserExt.GetAllCountryRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.GetAllCountryRes(), data);
    }

    public static UserExt.GetAllCountryRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.GetAllCountryRes().mergeFrom(input);
    }
}

/**
 * Request with no fields of its own. It serializes to only what the base class writes, and an
 * empty byte array parses into a valid instance.
 */
public static final class GetAllIconFrameReq extends MessageNano {
    public static volatile UserExt.GetAllIconFrameReq[] emptyArrayCache;

    public static UserExt.GetAllIconFrameReq[] emptyArray() {
        if (emptyArrayCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArrayCache == null) {
                    emptyArrayCache = new UserExt.GetAllIconFrameReq[0];
                }
            }
        }
        return emptyArrayCache;
    }

    public GetAllIconFrameReq() {
        clear();
    }

    public UserExt.GetAllIconFrameReq clear() {
        // -1 forces the serialized size to be recomputed on the next query.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public UserExt.GetAllIconFrameReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 marks the end of input. Every other tag is skipped as unknown, so any field
            // the sender sets is dropped.
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static UserExt.GetAllIconFrameReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.GetAllIconFrameReq(), data);
    }

    public static UserExt.GetAllIconFrameReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.GetAllIconFrameReq().mergeFrom(input);
    }
}

/**
 * Response carrying a repeated list of icon frames as field 1. An empty array, not null, is the
 * default and means no frames.
 */
public static final class GetAllIconFrameRes extends MessageNano {
    public static volatile UserExt.GetAllIconFrameRes[] emptyArrayCache;
    public UserExt.IconFrame[] iconFrames;

    /**
     * Returns one shared zero-length array. The volatile field and the re-check under the lock
     * keep concurrent first calls from publishing different instances.
     */
    public static UserExt.GetAllIconFrameRes[] emptyArray() {
        if (emptyArrayCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArrayCache == null) {
                    emptyArrayCache = new UserExt.GetAllIconFrameRes[0];
                }
            }
        }
        return emptyArrayCache;
    }

    public GetAllIconFrameRes() {
        clear();
    }

    public UserExt.GetAllIconFrameRes clear() {
        this.iconFrames = UserExt.IconFrame.emptyArray();
        // -1 marks the serialized size as stale, so it is recomputed after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.iconFrames != null) {
            UserExt.IconFrame[] frames = this.iconFrames;
            if (frames.length > 0) {
                int i = 0;
                while (true) {
                    UserExt.IconFrame[] currentFrames = this.iconFrames;
                    if (i >= currentFrames.length) {
                        break;
                    }
                    UserExt.IconFrame element = currentFrames[i];
                    // Null slots are skipped here and in computeSerializedSize alike. Both loops
                    // must skip the same slots, or the precomputed size will not match the bytes
                    // written.
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                    i++;
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.iconFrames != null) {
            UserExt.IconFrame[] frames = this.iconFrames;
            if (frames.length > 0) {
                int i = 0;
                while (true) {
                    UserExt.IconFrame[] currentFrames = this.iconFrames;
                    if (i >= currentFrames.length) {
                        break;
                    }
                    UserExt.IconFrame element = currentFrames[i];
                    if (element != null) {
                        // Each frame costs a one-byte tag, its length varint and its body, so a
                        // 20-byte frame adds 22.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                    i++;
                }
            }
        }
        return size;
    }

    @Override
    public UserExt.GetAllIconFrameRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with the length-delimited wire type.
            if (tag == 10) {
                // Counts the field-1 entries that follow consecutively, without consuming them.
                // With 1 frame already held and 4 in a row, the new array has 5 slots and indexes
                // 1 to 4 are filled.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i = this.iconFrames == null ? 0 : this.iconFrames.length;
                UserExt.IconFrame[] newArray = new UserExt.IconFrame[(arrayLength + i)];
                if (i != 0) {
                    System.arraycopy(this.iconFrames, 0, newArray, 0, i);
                }
                // Append after the existing elements; the last one is read without consuming a following tag
                while (i < newArray.length - 1) {
                    newArray[i] = new UserExt.IconFrame();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new UserExt.IconFrame();
                input.readMessage(newArray[i]);
                this.iconFrames = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static UserExt.GetAllIconFrameRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.GetAllIconFrameRes(), data);
    }

    public static UserExt.GetAllIconFrameRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.GetAllIconFrameRes().mergeFrom(input);
    }
}

/**
 * Request with no fields of its own. It serializes to only what the base class writes, and an
 * empty byte array parses into a valid instance.
 */
public static final class GetAllNameplateReq extends MessageNano {
    public static volatile UserExt.GetAllNameplateReq[] emptyArrayCache;

    public static UserExt.GetAllNameplateReq[] emptyArray() {
        if (emptyArrayCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArrayCache == null) {
                    emptyArrayCache = new UserExt.GetAllNameplateReq[0];
                }
            }
        }
        return emptyArrayCache;
    }

    public GetAllNameplateReq() {
        clear();
    }

    public UserExt.GetAllNameplateReq clear() {
        // -1 forces the serialized size to be recomputed on the next query.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public UserExt.GetAllNameplateReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 marks the end of input. Every other tag is skipped as unknown, so any field
            // the sender sets is dropped.
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static UserExt.GetAllNameplateReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.GetAllNameplateReq(), data);
    }

    public static UserExt.GetAllNameplateReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.GetAllNameplateReq().mergeFrom(input);
    }
}

/**
 * Response carrying a repeated list of nameplates as field 1. An empty array, not null, is the
 * default and means none.
 */
public static final class GetAllNameplateRes extends MessageNano {
    public static volatile UserExt.GetAllNameplateRes[] emptyArrayCache;
    public Common.Nameplate[] nameplate;

    /**
     * Returns one shared zero-length array. The volatile field and the re-check under the lock
     * keep concurrent first calls from publishing different instances.
     */
    public static UserExt.GetAllNameplateRes[] emptyArray() {
        if (emptyArrayCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArrayCache == null) {
                    emptyArrayCache = new UserExt.GetAllNameplateRes[0];
                }
            }
        }
        return emptyArrayCache;
    }

    public GetAllNameplateRes() {
        clear();
    }

    public UserExt.GetAllNameplateRes clear() {
        this.nameplate = Common.Nameplate.emptyArray();
        // -1 marks the serialized size as stale, so it is recomputed after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.nameplate != null) {
            Common.Nameplate[] nameplates = this.nameplate;
            if (nameplates.length > 0) {
                int i = 0;
                while (true) {
                    Common.Nameplate[] currentNameplates = this.nameplate;
                    if (i >= currentNameplates.length) {
                        break;
                    }
                    Common.Nameplate element = currentNameplates[i];
                    // Null slots are skipped here and in computeSerializedSize alike. Both loops
                    // must skip the same slots, or the precomputed size will not match the bytes
                    // written.
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                    i++;
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.nameplate != null) {
            Common.Nameplate[] nameplates = this.nameplate;
            if (nameplates.length > 0) {
                int i = 0;
                while (true) {
                    Common.Nameplate[] currentNameplates = this.nameplate;
                    if (i >= currentNameplates.length) {
                        break;
                    }
                    Common.Nameplate element = currentNameplates[i];
                    if (element != null) {
                        // Each nameplate costs a one-byte tag, its length varint and its body, so
                        // a 20-byte nameplate adds 22.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                    i++;
                }
            }
        }
        return size;
    }

    @Override
    public UserExt.GetAllNameplateRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with the length-delimited wire type.
            if (tag == 10) {
                // Counts the field-1 entries that follow consecutively, without consuming them.
                // With none held and 3 in a row, the new array has 3 slots and indexes 0 to 2 are
                // filled.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i = this.nameplate == null ? 0 : this.nameplate.length;
                Common.Nameplate[] newArray = new Common.Nameplate[(arrayLength + i)];
                if (i != 0) {
                    System.arraycopy(this.nameplate, 0, newArray, 0, i);
                }
                // Append after the existing elements; the last one is read without consuming a following tag
                while (i < newArray.length - 1) {
                    newArray[i] = new Common.Nameplate();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new Common.Nameplate();
                input.readMessage(newArray[i]);
                this.nameplate = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static UserExt.GetAllNameplateRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.GetAllNameplateRes(), data);
    }

    public static UserExt.GetAllNameplateRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.GetAllNameplateRes().mergeFrom(input);
    }
}

/**
 * Request with no fields of its own. It serializes to only what the base class writes, and an
 * empty byte array parses into a valid instance.
 */
public static final class GetBankInfoReq extends MessageNano {
    public static volatile UserExt.GetBankInfoReq[] emptyArrayCache;

    public static UserExt.GetBankInfoReq[] emptyArray() {
        if (emptyArrayCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArrayCache == null) {
                    emptyArrayCache = new UserExt.GetBankInfoReq[0];
                }
            }
        }
        return emptyArrayCache;
    }

    public GetBankInfoReq() {
        clear();
    }

    public UserExt.GetBankInfoReq clear() {
        // -1 forces the serialized size to be recomputed on the next query.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public UserExt.GetBankInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 marks the end of input. Every other tag is skipped as unknown, so any field
            // the sender sets is dropped.
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static UserExt.GetBankInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.GetBankInfoReq(), data);
    }

    public static UserExt.GetBankInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.GetBankInfoReq().mergeFrom(input);
    }
}

/**
 * Response holding one optional bank-info message as field 1. Null means absent, and nothing is
 * written for it.
 */
public static final class GetBankInfoRes extends MessageNano {
    public static volatile UserExt.GetBankInfoRes[] emptyArrayCache;
    public UserExt.BankInfo bankInfo;

    public static UserExt.GetBankInfoRes[] emptyArray() {
        if (emptyArrayCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArrayCache == null) {
                    emptyArrayCache = new UserExt.GetBankInfoRes[0];
                }
            }
        }
        return emptyArrayCache;
    }

    public GetBankInfoRes() {
        clear();
    }

    public UserExt.GetBankInfoRes clear() {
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
    public UserExt.GetBankInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // An existing instance is reused, so a repeated field 1 is merged into it rather
                // than replacing it. A new one is created only the first time the field appears.
                if (this.bankInfo == null) {
                    this.bankInfo = new UserExt.BankInfo();
                }
                input.readMessage(this.bankInfo);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static UserExt.GetBankInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.GetBankInfoRes(), data);
    }

    public static UserExt.GetBankInfoRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.GetBankInfoRes().mergeFrom(input);
    }
}

/**
 * Request carrying one string, certifyReqId, as field 1.
 */
public static final class GetCertificationInfoReq extends MessageNano {
    public static volatile UserExt.GetCertificationInfoReq[] emptyArrayCache;
    public String certifyReqId;

    public static UserExt.GetCertificationInfoReq[] emptyArray() {
        if (emptyArrayCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArrayCache == null) {
                    emptyArrayCache = new UserExt.GetCertificationInfoReq[0];
                }
            }
        }
        return emptyArrayCache;
    }

    public GetCertificationInfoReq() {
        clear();
    }

    public UserExt.GetCertificationInfoReq clear() {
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
    public UserExt.GetCertificationInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static UserExt.GetCertificationInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.GetCertificationInfoReq(), data);
    }

    public static UserExt.GetCertificationInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.GetCertificationInfoReq().mergeFrom(input);
    }
}

/**
 * Message with an int32 id as field 1 and a bool isOn as field 2. A zero id and a false isOn are
 * never written, so they parse back as their defaults.
 */
public static final class PushSwitch extends MessageNano {
    public static volatile UserExt.PushSwitch[] _emptyArray;

    public int id;
    public boolean isOn;

    /**
     * Creates one shared zero-length array on first use. The volatile field and the second null
     * check under the lock make concurrent callers get the same fully built array.
     */
    public static UserExt.PushSwitch[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.PushSwitch[0];
                }
            }
        }
        return _emptyArray;
    }

    public PushSwitch() {
        clear();
    }

    public UserExt.PushSwitch clear() {
        this.id = 0;
        this.isOn = false;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int id = this.id;
        if (id != 0) {
            codedOutputByteBufferNano.writeInt32(1, id);
        }
        boolean isOn = this.isOn;
        if (isOn) {
            codedOutputByteBufferNano.writeBool(2, isOn);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        int id = this.id;
        if (id != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, id);
        }
        boolean isOn = this.isOn;
        // This must count a field exactly when writeTo emits it, or the cached size disagrees with
        // the bytes written.
        return isOn ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(2, isOn) : computeSerializedSize;
    }

    public UserExt.PushSwitch mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is field 1 with varint wire type ((1 << 3) | 0), and tag 16 is field 2, also
            // varint.
            if (readTag == 8) {
                this.id = codedInputByteBufferNano.readInt32();
            } else if (readTag == 16) {
                this.isOn = codedInputByteBufferNano.readBool();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public static UserExt.PushSwitch parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.PushSwitch(), data);
    }

    public static UserExt.PushSwitch parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new UserExt.PushSwitch().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Request carrying a single int64 stampId as field 1. A zero id is left off the wire, so the
 * receiver reads it as 0.
 */
public static final class PutOnStampReq extends MessageNano {
    public static volatile UserExt.PutOnStampReq[] _emptyArray;
    public long stampId;

    /**
     * Shared zero-length array, built once under the library lock. Being volatile lets the
     * unlocked first check see only a fully built array.
     */
    public static UserExt.PutOnStampReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.PutOnStampReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public PutOnStampReq() {
        clear();
    }

    public UserExt.PutOnStampReq clear() {
        this.stampId = 0;
        // -1 makes the size get recomputed when it is next asked for.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        long stampId = this.stampId;
        if (stampId != 0) {
            codedOutputByteBufferNano.writeInt64(1, stampId);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long stampId = this.stampId;
        // The tag and varint are counted only when stampId is nonzero, matching writeTo.
        return stampId != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(1, stampId) : computeSerializedSize;
    }

    public UserExt.PutOnStampReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is field 1, varint. readTag returns 0 at end of input.
            if (readTag == 8) {
                this.stampId = codedInputByteBufferNano.readInt64();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public static UserExt.PutOnStampReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.PutOnStampReq(), data);
    }

    public static UserExt.PutOnStampReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new UserExt.PutOnStampReq().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Message with no fields. Parsing only consumes and skips whatever fields arrive.
 */
public static final class PutOnStampRes extends MessageNano {
    public static volatile UserExt.PutOnStampRes[] _emptyArray;

    /**
     * The array is created lazily once and shared by every caller.
     */
    public static UserExt.PutOnStampRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.PutOnStampRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public PutOnStampRes() {
        clear();
    }

    public UserExt.PutOnStampRes clear() {
        this.cachedSize = -1;
        return this;
    }

    /**
     * Reads until end of input (tag 0), or until parseUnknownField returns false on an end-group
     * tag.
     */
    public UserExt.PutOnStampRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        int readTag;
        do {
            readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
        } while (WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag));
        return this;
    }

    public static UserExt.PutOnStampRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.PutOnStampRes(), data);
    }

    public static UserExt.PutOnStampRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new UserExt.PutOnStampRes().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Request with no fields. It serializes to zero bytes, and parsing skips any fields it is sent.
 */
public static final class RandPlayerNameReq extends MessageNano {
    public static volatile UserExt.RandPlayerNameReq[] _emptyArray;

    /**
     * One shared zero-length array, created lazily under the library lock.
     */
    public static UserExt.RandPlayerNameReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.RandPlayerNameReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public RandPlayerNameReq() {
        clear();
    }

    public UserExt.RandPlayerNameReq clear() {
        this.cachedSize = -1;
        return this;
    }

    /**
     * Stops on tag 0 at end of input, or when skipping a field returns false for an end-group tag.
     */
    public UserExt.RandPlayerNameReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        int readTag;
        do {
            readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
        } while (WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag));
        return this;
    }

    public static UserExt.RandPlayerNameReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.RandPlayerNameReq(), data);
    }

    public static UserExt.RandPlayerNameReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new UserExt.RandPlayerNameReq().mergeFrom(codedInputByteBufferNano);
    }
}

public static final class RandPlayerNameRes extends MessageNano {
    public static volatile UserExt.RandPlayerNameRes[] _emptyArray;
    /**
     * Repeated string field 1. clear() sets it to the shared empty array, not null.
     */
    public String[] randNames;

    public static UserExt.RandPlayerNameRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.RandPlayerNameRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public RandPlayerNameRes() {
        clear();
    }

    public UserExt.RandPlayerNameRes clear() {
        this.randNames = WireFormatNano.EMPTY_STRING_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        String[] names = this.randNames;
        // A null array and null elements are skipped, so only non-null names reach the wire.
        if (names != null && names.length > 0) {
            int i = 0;
            while (true) {
                String[] currentNames = this.randNames;
                if (i >= currentNames.length) {
                    break;
                }
                String str = currentNames[i];
                if (str != null) {
                    codedOutputByteBufferNano.writeString(1, str);
                }
                i++;
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        String[] names = this.randNames;
        if (names == null || names.length <= 0) {
            return computeSerializedSize;
        }
        int i = 0;
        // For the names "ab" and "c", dataSize is 3 + 2 = 5 (a length byte plus the bytes), and
        // count is 2, giving 7.
        int dataSize = 0;
        int count = 0;
        while (true) {
            String[] currentNames = this.randNames;
            if (i >= currentNames.length) {
                // one tag byte per non-null element
                return computeSerializedSize + dataSize + count;
            }
            String str = currentNames[i];
            if (str != null) {
                count++;
                dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(str);
            }
            i++;
        }
    }

    public UserExt.RandPlayerNameRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 10 is field 1 with length-delimited wire type ((1 << 3) | 2).
            if (readTag == 10) {
                // Counts the consecutive tag-10 entries ahead, including the one just read,
                // without consuming them, so the array is sized once.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                String[] oldNames = this.randNames;
                int length = oldNames == null ? 0 : oldNames.length;
                // New names are appended after those already held, so merging twice concatenates
                // the lists.
                String[] newNames = new String[(repeatedFieldArrayLength + length)];
                if (length != 0) {
                    System.arraycopy(oldNames, 0, newNames, 0, length);
                }
                // Each element but the last is followed by another tag 10, which is consumed here.
                // The tag after the last element is left for the outer loop.
                while (length < newNames.length - 1) {
                    newNames[length] = codedInputByteBufferNano.readString();
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                newNames[length] = codedInputByteBufferNano.readString();
                this.randNames = newNames;
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public static UserExt.RandPlayerNameRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.RandPlayerNameRes(), data);
    }

    public static UserExt.RandPlayerNameRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new UserExt.RandPlayerNameRes().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Request with int32 lastReadTime as field 1. A value of 0 is not written, so the receiver cannot
 * tell 0 from unset.
 */
public static final class ReadMailReq extends MessageNano {
    public static volatile UserExt.ReadMailReq[] _emptyArray;
    public int lastReadTime;

    /**
     * Lazily built shared zero-length array. The double check under the lock hands every caller
     * the same instance.
     */
    public static UserExt.ReadMailReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.ReadMailReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReadMailReq() {
        clear();
    }

    public UserExt.ReadMailReq clear() {
        this.lastReadTime = 0;
        // -1 marks the cached size as stale.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int lastReadTime = this.lastReadTime;
        if (lastReadTime != 0) {
            // A negative value is sign-extended and takes ten bytes on the wire.
            codedOutputByteBufferNano.writeInt32(1, lastReadTime);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        int lastReadTime = this.lastReadTime;
        // The tag and varint are counted only when writeTo would emit the field, and the two must
        // stay in step.
        return lastReadTime != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(1, lastReadTime) : computeSerializedSize;
    }

    public UserExt.ReadMailReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is field 1, varint. A repeated occurrence overwrites the earlier value.
            if (readTag == 8) {
                this.lastReadTime = codedInputByteBufferNano.readInt32();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public static UserExt.ReadMailReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.ReadMailReq(), data);
    }

    public static UserExt.ReadMailReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new UserExt.ReadMailReq().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Request with int64 timestamp as field 1 and int32 pageNum as field 2. Either is omitted when
 * zero and parses back as 0.
 */
public static final class ReadMailReq1 extends MessageNano {
    public static volatile UserExt.ReadMailReq1[] _emptyArray;
    public int pageNum;
    public long timestamp;

    /**
     * Shared zero-length array, created once under the library lock.
     */
    public static UserExt.ReadMailReq1[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.ReadMailReq1[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReadMailReq1() {
        clear();
    }

    public UserExt.ReadMailReq1 clear() {
        this.timestamp = 0;
        this.pageNum = 0;
        // -1 marks the cached size as stale.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Fields are written in field-number order, with timestamp before pageNum.
        long timestamp = this.timestamp;
        if (timestamp != 0) {
            codedOutputByteBufferNano.writeInt64(1, timestamp);
        }
        int pageNum = this.pageNum;
        if (pageNum != 0) {
            codedOutputByteBufferNano.writeInt32(2, pageNum);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public int computeSerializedSize() {
        // Each field adds its tag plus varint only when nonzero, mirroring writeTo.
        int computeSerializedSize = super.computeSerializedSize();
        long timestamp = this.timestamp;
        if (timestamp != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
        }
        int pageNum = this.pageNum;
        return pageNum != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, pageNum) : computeSerializedSize;
    }

    public UserExt.ReadMailReq1 mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is field 1 (timestamp), and tag 16 is field 2 (pageNum), both varint. A
            // repeated tag overwrites the earlier value.
            if (readTag == 8) {
                this.timestamp = codedInputByteBufferNano.readInt64();
            } else if (readTag == 16) {
                this.pageNum = codedInputByteBufferNano.readInt32();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public static UserExt.ReadMailReq1 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.ReadMailReq1(), data);
    }

    public static UserExt.ReadMailReq1 parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new UserExt.ReadMailReq1().mergeFrom(codedInputByteBufferNano);
    }
}

public static final class ReadMailRes extends MessageNano {
    public static volatile UserExt.ReadMailRes[] _emptyArray;
    /**
     * Repeated UserExt.MailMsg field 1. clear() sets it to the shared empty array, not null.
     */
    public UserExt.MailMsg[] list;

    public static UserExt.ReadMailRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.ReadMailRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReadMailRes() {
        clear();
    }

    public UserExt.ReadMailRes clear() {
        this.list = UserExt.MailMsg.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        UserExt.MailMsg[] mails = this.list;
        // Null entries are skipped. Each mail is written as tag 10, a length, then its body.
        if (mails != null && mails.length > 0) {
            int i = 0;
            while (true) {
                UserExt.MailMsg[] currentMails = this.list;
                if (i >= currentMails.length) {
                    break;
                }
                UserExt.MailMsg mail = currentMails[i];
                if (mail != null) {
                    codedOutputByteBufferNano.writeMessage(1, mail);
                }
                i++;
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        UserExt.MailMsg[] mails = this.list;
        if (mails != null && mails.length > 0) {
            int i = 0;
            while (true) {
                UserExt.MailMsg[] currentMails = this.list;
                if (i >= currentMails.length) {
                    break;
                }
                UserExt.MailMsg mail = currentMails[i];
                if (mail != null) {
                    // computeMessageSize already includes the tag and the length prefix, so
                    // nothing else is added per mail.
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, mail);
                }
                i++;
            }
        }
        return computeSerializedSize;
    }

    public UserExt.ReadMailRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                // Counts the consecutive tag-10 entries, including the one just read, without
                // consuming them.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                UserExt.MailMsg[] oldMails = this.list;
                int length = oldMails == null ? 0 : oldMails.length;
                // New mails are appended after any already held, so a second merge extends the
                // list rather than replacing it.
                UserExt.MailMsg[] newMails = new UserExt.MailMsg[(repeatedFieldArrayLength + length)];
                if (length != 0) {
                    System.arraycopy(oldMails, 0, newMails, 0, length);
                }
                // For every element but the last, a fresh message reads its length-delimited body,
                // then the following tag 10 is consumed.
                while (length < newMails.length - 1) {
                    newMails[length] = new UserExt.MailMsg();
                    codedInputByteBufferNano.readMessage(newMails[length]);
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                // The last element's following tag is not read here. The outer loop reads it as
                // the next field.
                newMails[length] = new UserExt.MailMsg();
                codedInputByteBufferNano.readMessage(newMails[length]);
                this.list = newMails;
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public static UserExt.ReadMailRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.ReadMailRes(), data);
    }

    public static UserExt.ReadMailRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new UserExt.ReadMailRes().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Response with no fields. Any content on the wire is skipped and nothing is kept, so a parsed
 * instance carries no data.
 */
public static final class ReportPlayGameTimeRes extends MessageNano {
    public static volatile UserExt.ReportPlayGameTimeRes[] _emptyArray;

    /**
     * Shared zero-length array, created once under the library-wide lock. The volatile field makes
     * the unlocked double-checked read see a fully built array.
     */
    public static UserExt.ReportPlayGameTimeRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.ReportPlayGameTimeRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReportPlayGameTimeRes() {
        clear();
    }

    public UserExt.ReportPlayGameTimeRes clear() {
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public UserExt.ReportPlayGameTimeRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        // readTag returns 0 at end of input. parseUnknownField returns false on an end-group tag,
        // which also stops the loop.
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    break;
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static UserExt.ReportPlayGameTimeRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.ReportPlayGameTimeRes(), data);
    }

    public static UserExt.ReportPlayGameTimeRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new UserExt.ReportPlayGameTimeRes().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Request holding a single string in field 1.
 */
public static final class ReqInviteRewardRecordsReq extends MessageNano {
    public static volatile UserExt.ReqInviteRewardRecordsReq[] _emptyArray;
    public String pageToken;

    public static UserExt.ReqInviteRewardRecordsReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.ReqInviteRewardRecordsReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqInviteRewardRecordsReq() {
        clear();
    }

    /**
     * pageToken is reset to "" rather than null, because computeSerializedSize and writeTo call
     * equals on it.
     */
    public UserExt.ReqInviteRewardRecordsReq clear() {
        this.pageToken = "";
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // An empty token is left off the wire, so "" and an absent field parse the same. This test
        // must match the one in writeTo, or a length prefix built from this size would not fit the
        // bytes written.
        return !this.pageToken.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(1, this.pageToken) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!this.pageToken.equals("")) {
            codedOutputByteBufferNano.writeString(1, this.pageToken);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public UserExt.ReqInviteRewardRecordsReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). A later occurrence replaces an
                // earlier one.
                if (readTag != 10) {
                    // Unknown fields are skipped and not kept, so they are lost on
                    // re-serialization.
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        break;
                    }
                } else {
                    this.pageToken = codedInputByteBufferNano.readString();
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static UserExt.ReqInviteRewardRecordsReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.ReqInviteRewardRecordsReq(), data);
    }

    public static UserExt.ReqInviteRewardRecordsReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new UserExt.ReqInviteRewardRecordsReq().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Response with repeated messages in field 1 and a string in field 2.
 */
public static final class ReqInviteRewardRecordsRes extends MessageNano {
    public static volatile UserExt.ReqInviteRewardRecordsRes[] _emptyArray;
    public String nextPageToken;
    public UserExt.InviteRewardRecord[] records;

    public static UserExt.ReqInviteRewardRecordsRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.ReqInviteRewardRecordsRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqInviteRewardRecordsRes() {
        clear();
    }

    public UserExt.ReqInviteRewardRecordsRes clear() {
        // Reset to the shared empty array rather than null, so callers can iterate without a null
        // check.
        this.records = UserExt.InviteRewardRecord.emptyArray();
        this.nextPageToken = "";
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        UserExt.InviteRewardRecord[] currentRecords = this.records;
        // Null entries are skipped both here and in writeTo. The two loops must agree, so the
        // computed size equals what is written.
        if (currentRecords != null && currentRecords.length > 0) {
            int i = 0;
            while (true) {
                UserExt.InviteRewardRecord[] recordArray = this.records;
                if (i >= recordArray.length) {
                    break;
                }
                UserExt.InviteRewardRecord record = recordArray[i];
                if (record != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, record);
                }
                i++;
            }
        }
        return !this.nextPageToken.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.nextPageToken) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        UserExt.InviteRewardRecord[] currentRecords = this.records;
        if (currentRecords != null && currentRecords.length > 0) {
            int i = 0;
            while (true) {
                UserExt.InviteRewardRecord[] recordArray = this.records;
                if (i >= recordArray.length) {
                    break;
                }
                UserExt.InviteRewardRecord record = recordArray[i];
                if (record != null) {
                    codedOutputByteBufferNano.writeMessage(1, record);
                }
                i++;
            }
        }
        if (!this.nextPageToken.equals("")) {
            codedOutputByteBufferNano.writeString(2, this.nextPageToken);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public UserExt.ReqInviteRewardRecordsRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                if (readTag != 10) {
                    // Tag 18 is field 2 with wire type 2 (2 << 3 | 2). A later occurrence replaces
                    // an earlier one.
                    if (readTag != 18) {
                        if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            break;
                        }
                    } else {
                        this.nextPageToken = codedInputByteBufferNano.readString();
                    }
                } else {
                    // Counts how many consecutive field-1 tags follow, including the one just
                    // read, without consuming them.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                    UserExt.InviteRewardRecord[] currentRecords = this.records;
                    // A null array, possible if a caller assigned it, is treated as empty.
                    int length = currentRecords == null ? 0 : currentRecords.length;
                    // Merging appends rather than replaces. With 2 records held and 3 on the wire,
                    // the new array has 5 slots, and the old 2 are copied to the front.
                    int i = repeatedFieldArrayLength + length;
                    UserExt.InviteRewardRecord[] newRecords = new UserExt.InviteRewardRecord[i];
                    if (length != 0) {
                        System.arraycopy(currentRecords, 0, newRecords, 0, length);
                    }
                    // Each record but the last is followed by readTag to step past the next
                    // field-1 tag. The last one is not, so the outer loop reads the following tag
                    // itself.
                    while (length < i - 1) {
                        newRecords[length] = new UserExt.InviteRewardRecord();
                        codedInputByteBufferNano.readMessage(newRecords[length]);
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    newRecords[length] = new UserExt.InviteRewardRecord();
                    codedInputByteBufferNano.readMessage(newRecords[length]);
                    this.records = newRecords;
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static UserExt.ReqInviteRewardRecordsRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.ReqInviteRewardRecordsRes(), data);
    }

    public static UserExt.ReqInviteRewardRecordsRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new UserExt.ReqInviteRewardRecordsRes().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Request with a zigzag-encoded int in field 1 and a string in field 2.
 */
public static final class RoomChangeCoinReq extends MessageNano {
    public static volatile UserExt.RoomChangeCoinReq[] _emptyArray;
    public int diamond;
    public String passwd;

    public static UserExt.RoomChangeCoinReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.RoomChangeCoinReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomChangeCoinReq() {
        clear();
    }

    public UserExt.RoomChangeCoinReq clear() {
        this.diamond = 0;
        // Reset to "" rather than null, because the equals calls in the size and write paths need
        // a value.
        this.passwd = "";
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        int diamond = this.diamond;
        // Zero is never written, so 0 and an absent field read back the same.
        if (diamond != 0) {
            // sint32 uses zigzag encoding, so small negatives stay short. -1 becomes 1 and 1
            // becomes 2, one byte each, where plain int32 would spend 10 bytes on -1.
            computeSerializedSize += CodedOutputByteBufferNano.computeSInt32Size(1, diamond);
        }
        return !this.passwd.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.passwd) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int diamond = this.diamond;
        if (diamond != 0) {
            codedOutputByteBufferNano.writeSInt32(1, diamond);
        }
        if (!this.passwd.equals("")) {
            codedOutputByteBufferNano.writeString(2, this.passwd);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public UserExt.RoomChangeCoinReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                // Tag 8 is field 1 with varint wire type. readSInt32 undoes the zigzag step and
                // must stay paired with writeSInt32.
                if (readTag != 8) {
                    // Tag 18 is field 2, length-delimited. Any other tag is skipped and dropped.
                    if (readTag != 18) {
                        if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            break;
                        }
                    } else {
                        this.passwd = codedInputByteBufferNano.readString();
                    }
                } else {
                    this.diamond = codedInputByteBufferNano.readSInt32();
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static UserExt.RoomChangeCoinReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.RoomChangeCoinReq(), data);
    }

    public static UserExt.RoomChangeCoinReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new UserExt.RoomChangeCoinReq().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Response with no fields. Every field on the wire is skipped and dropped, so a parsed instance
 * holds no data.
 */
public static final class RoomChangeCoinRes extends MessageNano {
    public static volatile UserExt.RoomChangeCoinRes[] _emptyArray;

    /**
     * Zero-length array built once under the shared library lock. The volatile field makes the
     * double-checked read see it fully built.
     */
    public static UserExt.RoomChangeCoinRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.RoomChangeCoinRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomChangeCoinRes() {
        clear();
    }

    public UserExt.RoomChangeCoinRes clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public UserExt.RoomChangeCoinRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        // Stops at end of input (tag 0), or when parseUnknownField returns false on an end-group
        // tag.
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    break;
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static UserExt.RoomChangeCoinRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.RoomChangeCoinRes(), data);
    }

    public static UserExt.RoomChangeCoinRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new UserExt.RoomChangeCoinRes().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Request with a single int64 in field 1.
 */
public static final class RoomGiftTicketReq extends MessageNano {
    public static volatile UserExt.RoomGiftTicketReq[] _emptyArray;
    public long playerId;

    public static UserExt.RoomGiftTicketReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.RoomGiftTicketReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomGiftTicketReq() {
        clear();
    }

    public UserExt.RoomGiftTicketReq clear() {
        // 0 is the wire default and stands for unset.
        this.playerId = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long playerId = this.playerId;
        // A plain int64 varint takes one byte below 128 and 10 bytes for any negative id. Zero is
        // omitted, so an id of 0 cannot be told from an unset one.
        return playerId != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(1, playerId) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        long playerId = this.playerId;
        if (playerId != 0) {
            codedOutputByteBufferNano.writeInt64(1, playerId);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public UserExt.RoomGiftTicketReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                // Tag 8 is field 1 with varint wire type. Other tags are skipped and not kept.
                if (readTag != 8) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        break;
                    }
                } else {
                    this.playerId = codedInputByteBufferNano.readInt64();
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static UserExt.RoomGiftTicketReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.RoomGiftTicketReq(), data);
    }

    public static UserExt.RoomGiftTicketReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new UserExt.RoomGiftTicketReq().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Response with two int64 fields: result as field 1 and value as field 2.
 */
public static final class RoomGiftTicketRes extends MessageNano {
    public static volatile UserExt.RoomGiftTicketRes[] _emptyArray;
    public long result;
    public long value;

    public static UserExt.RoomGiftTicketRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.RoomGiftTicketRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomGiftTicketRes() {
        clear();
    }

    public UserExt.RoomGiftTicketRes clear() {
        // Both fields are reset to 0, the wire default, so clear() gives the same state as parsing
        // an empty buffer.
        this.result = 0L;
        this.value = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long result = this.result;
        // Each field is left off when zero. This check and the one in writeTo must stay in step,
        // so the computed size equals the bytes written.
        if (result != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, result);
        }
        long value = this.value;
        return value != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(2, value) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        long result = this.result;
        if (result != 0) {
            codedOutputByteBufferNano.writeInt64(1, result);
        }
        long value = this.value;
        if (value != 0) {
            codedOutputByteBufferNano.writeInt64(2, value);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public UserExt.RoomGiftTicketRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                // Tag 8 is field 1 (result) and tag 16 is field 2 (value), both varint: 2 << 3 | 0
                // = 16.
                if (readTag != 8) {
                    if (readTag != 16) {
                        // Unmatched tags, including field numbers above 2, are skipped and lost.
                        if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            break;
                        }
                    } else {
                        this.value = codedInputByteBufferNano.readInt64();
                    }
                } else {
                    this.result = codedInputByteBufferNano.readInt64();
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static UserExt.RoomGiftTicketRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.RoomGiftTicketRes(), data);
    }

    public static UserExt.RoomGiftTicketRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new UserExt.RoomGiftTicketRes().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Request with one zigzag-encoded int in field 1.
 */
public static final class RoomWithdrawDiamandReq extends MessageNano {
    public static volatile UserExt.RoomWithdrawDiamandReq[] _emptyArray;
    public int value;

    public static UserExt.RoomWithdrawDiamandReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.RoomWithdrawDiamandReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomWithdrawDiamandReq() {
        clear();
    }

    public UserExt.RoomWithdrawDiamandReq clear() {
        // 0 doubles as the unset state and is never written.
        this.value = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        int value = this.value;
        // sint32 zigzag maps -2 to 3 and 2 to 4, so negative values cost as little as positive
        // ones. Zero is omitted.
        return value != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeSInt32Size(1, value) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int value = this.value;
        if (value != 0) {
            codedOutputByteBufferNano.writeSInt32(1, value);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public UserExt.RoomWithdrawDiamandReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                // Tag 8 is field 1 with varint wire type. readSInt32 must stay paired with
                // writeSInt32, or a 3 on the wire would read back as 3 instead of -2.
                if (readTag != 8) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        break;
                    }
                } else {
                    this.value = codedInputByteBufferNano.readSInt32();
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static UserExt.RoomWithdrawDiamandReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.RoomWithdrawDiamandReq(), data);
    }

    public static UserExt.RoomWithdrawDiamandReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new UserExt.RoomWithdrawDiamandReq().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Response with no fields. Parsing skips all content, so an instance carries no data.
 */
public static final class RoomWithdrawDiamandRes extends MessageNano {
    public static volatile UserExt.RoomWithdrawDiamandRes[] _emptyArray;

    /**
     * Zero-length array created once under the library-wide lock. The volatile field makes the
     * unlocked first check see a fully built array.
     */
    public static UserExt.RoomWithdrawDiamandRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.RoomWithdrawDiamandRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomWithdrawDiamandRes() {
        clear();
    }

    public UserExt.RoomWithdrawDiamandRes clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public UserExt.RoomWithdrawDiamandRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        // Ends at tag 0, meaning end of input, or when parseUnknownField returns false on an
        // end-group tag.
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    break;
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static UserExt.RoomWithdrawDiamandRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.RoomWithdrawDiamandRes(), data);
    }

    public static UserExt.RoomWithdrawDiamandRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new UserExt.RoomWithdrawDiamandRes().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Request with one string field, number 1. An empty referrer counts as unset and is never put on
 * the wire.
 */
public static final class SendReferrerReq extends MessageNano {
    public static volatile UserExt.SendReferrerReq[] _emptyArray;
    public String referrer;

    /**
     * Lazily creates one shared zero-length array. The volatile field and the second null check
     * under the lock mean only one array is ever published.
     */
    public static UserExt.SendReferrerReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.SendReferrerReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SendReferrerReq() {
        clear();
    }

    public UserExt.SendReferrerReq clear() {
        this.referrer = "";
        // -1 marks the cached size as stale, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // referrer must be non-null here because equals is called on it.
        if (!this.referrer.equals("")) {
            output.writeString(1, this.referrer);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.referrer.equals("")) {
            return size;
        }
        // Example: "abc" costs 1 tag byte, 1 length byte and 3 data bytes, 5 in all.
        return size + CodedOutputByteBufferNano.computeStringSize(1, this.referrer);
    }

    public UserExt.SendReferrerReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with the length-delimited wire type: (1 << 3) | 2.
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // A repeated field 1 overwrites the earlier value, so the last one wins.
                this.referrer = input.readString();
            }
        }
    }

    public static UserExt.SendReferrerReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.SendReferrerReq(), data);
    }

    public static UserExt.SendReferrerReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.SendReferrerReq().mergeFrom(input);
    }
}

/**
 * Response with no fields. Writing and sizing are inherited from MessageNano, so an instance
 * encodes to zero bytes.
 */
public static final class SendReferrerRes extends MessageNano {
    public static volatile UserExt.SendReferrerRes[] _emptyArray;

    public static UserExt.SendReferrerRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.SendReferrerRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public SendReferrerRes() {
        clear();
    }

    public UserExt.SendReferrerRes clear() {
        // -1 marks the cached size as stale, so it is recomputed on the next query.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Every field is skipped as unknown. The loop stops at end of input (tag 0) or when
     * parseUnknownField returns false on an end-group tag.
     */
    public UserExt.SendReferrerRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
            if (tag == 0) {
                break;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static UserExt.SendReferrerRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.SendReferrerRes(), data);
    }

    public static UserExt.SendReferrerRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.SendReferrerRes().mergeFrom(input);
    }
}

/**
 * Request with one bool, field 1. False is the default and is not written, so a reader cannot tell
 * unset from false.
 */
public static final class SetKeyDescriptOnOffStatusReq extends MessageNano {
    public static volatile UserExt.SetKeyDescriptOnOffStatusReq[] _emptyArray;
    public boolean keyDescriptOnOff;

    public static UserExt.SetKeyDescriptOnOffStatusReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.SetKeyDescriptOnOffStatusReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SetKeyDescriptOnOffStatusReq() {
        clear();
    }

    public UserExt.SetKeyDescriptOnOffStatusReq clear() {
        this.keyDescriptOnOff = false;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        boolean keyDescriptOnOff = this.keyDescriptOnOff;
        // Only true reaches the wire: tag byte 0x08 then value 0x01.
        if (keyDescriptOnOff) {
            output.writeBool(1, keyDescriptOnOff);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        boolean keyDescriptOnOff = this.keyDescriptOnOff;
        if (keyDescriptOnOff) {
            // computeBoolSize(1, true) is 2: one tag byte and one value byte.
            return size + CodedOutputByteBufferNano.computeBoolSize(1, keyDescriptOnOff);
        }
        return size;
    }

    public UserExt.SetKeyDescriptOnOffStatusReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with the varint wire type: (1 << 3) | 0. Field 1 arriving with any
            // other wire type falls to the unknown-field skip.
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // A repeated occurrence overwrites the earlier value, so the last one wins.
                this.keyDescriptOnOff = input.readBool();
            }
        }
    }

    public static UserExt.SetKeyDescriptOnOffStatusReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.SetKeyDescriptOnOffStatusReq(), data);
    }

    public static UserExt.SetKeyDescriptOnOffStatusReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.SetKeyDescriptOnOffStatusReq().mergeFrom(input);
    }
}

/**
 * Response with no fields. It always serializes to zero bytes, and parsing only consumes input.
 */
public static final class SetKeyDescriptOnOffStatusRes extends MessageNano {
    public static volatile UserExt.SetKeyDescriptOnOffStatusRes[] _emptyArray;

    public static UserExt.SetKeyDescriptOnOffStatusRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.SetKeyDescriptOnOffStatusRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public SetKeyDescriptOnOffStatusRes() {
        clear();
    }

    public UserExt.SetKeyDescriptOnOffStatusRes clear() {
        // -1 marks the cached size as stale, so it is recomputed on the next query.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Unknown fields are skipped until tag 0 ends the input or an end-group tag makes
     * parseUnknownField return false.
     */
    public UserExt.SetKeyDescriptOnOffStatusRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
            if (tag == 0) {
                break;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static UserExt.SetKeyDescriptOnOffStatusRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.SetKeyDescriptOnOffStatusRes(), data);
    }

    public static UserExt.SetKeyDescriptOnOffStatusRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.SetKeyDescriptOnOffStatusRes().mergeFrom(input);
    }
}

/**
 * Request with one int32, field 1. 0 is the default and is not written, so 0 and unset read back
 * the same.
 */
public static final class SetPictureQualityReq extends MessageNano {
    public static volatile UserExt.SetPictureQualityReq[] _emptyArray;
    public int pictureQuality;

    public static UserExt.SetPictureQualityReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.SetPictureQualityReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SetPictureQualityReq() {
        clear();
    }

    public UserExt.SetPictureQualityReq clear() {
        this.pictureQuality = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int pictureQuality = this.pictureQuality;
        if (pictureQuality != 0) {
            output.writeInt32(1, pictureQuality);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int pictureQuality = this.pictureQuality;
        if (pictureQuality != 0) {
            // Negative values are sign-extended to a 10-byte varint. -1 costs 11 bytes, while 5
            // costs 2.
            return size + CodedOutputByteBufferNano.computeInt32Size(1, pictureQuality);
        }
        return size;
    }

    public UserExt.SetPictureQualityReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with the varint wire type. Anything else is skipped as unknown.
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // No range check is made on the value. A repeated field 1 overwrites, so the last
                // value wins.
                this.pictureQuality = input.readInt32();
            }
        }
    }

    public static UserExt.SetPictureQualityReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.SetPictureQualityReq(), data);
    }

    public static UserExt.SetPictureQualityReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.SetPictureQualityReq().mergeFrom(input);
    }
}

/**
 * Response with no fields. An instance encodes to zero bytes through the inherited MessageNano
 * methods.
 */
public static final class SetPictureQualityRes extends MessageNano {
    public static volatile UserExt.SetPictureQualityRes[] _emptyArray;

    public static UserExt.SetPictureQualityRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.SetPictureQualityRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public SetPictureQualityRes() {
        clear();
    }

    public UserExt.SetPictureQualityRes clear() {
        // -1 marks the cached size as stale, so it is recomputed on the next query.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Skips every field until tag 0 ends the input or parseUnknownField returns false on an
     * end-group tag.
     */
    public UserExt.SetPictureQualityRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
            if (tag == 0) {
                break;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static UserExt.SetPictureQualityRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.SetPictureQualityRes(), data);
    }

    public static UserExt.SetPictureQualityRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.SetPictureQualityRes().mergeFrom(input);
    }
}

/**
 * Request holding an optional nested UserExt.PushSwitch as field 1. Null means absent, and then
 * nothing is written.
 */
public static final class SetPushSwitchReq extends MessageNano {
    public static volatile UserExt.SetPushSwitchReq[] _emptyArray;
    public UserExt.PushSwitch switch_;

    public static UserExt.SetPushSwitchReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.SetPushSwitchReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SetPushSwitchReq() {
        clear();
    }

    public UserExt.SetPushSwitchReq clear() {
        // clear drops the nested message rather than clearing it in place.
        this.switch_ = null;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        UserExt.PushSwitch pushSwitch = this.switch_;
        if (pushSwitch != null) {
            output.writeMessage(1, pushSwitch);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        UserExt.PushSwitch pushSwitch = this.switch_;
        if (pushSwitch != null) {
            // Size is 1 tag byte, plus the length varint, plus the nested size. A 3-byte nested
            // message costs 5.
            return size + CodedOutputByteBufferNano.computeMessageSize(1, pushSwitch);
        }
        return size;
    }

    public UserExt.SetPushSwitchReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1, length-delimited: (1 << 3) | 2.
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Repeated field 1 occurrences merge into the same nested instance instead of
                // replacing it, which follows protobuf merge rules.
                if (this.switch_ == null) {
                    this.switch_ = new UserExt.PushSwitch();
                }
                input.readMessage(this.switch_);
            }
        }
    }

    public static UserExt.SetPushSwitchReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.SetPushSwitchReq(), data);
    }

    public static UserExt.SetPushSwitchReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.SetPushSwitchReq().mergeFrom(input);
    }
}

/**
 * Response carrying the same nested UserExt.PushSwitch type as field 1. When switch_ is null, the
 * response encodes to zero bytes.
 */
public static final class SetPushSwitchRes extends MessageNano {
    public static volatile UserExt.SetPushSwitchRes[] _emptyArray;
    public UserExt.PushSwitch switch_;

    public static UserExt.SetPushSwitchRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.SetPushSwitchRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public SetPushSwitchRes() {
        clear();
    }

    public UserExt.SetPushSwitchRes clear() {
        // Setting switch_ to null, not clearing it in place, leaves any instance handed out
        // earlier untouched by this reset.
        this.switch_ = null;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        UserExt.PushSwitch pushSwitch = this.switch_;
        if (pushSwitch != null) {
            output.writeMessage(1, pushSwitch);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        UserExt.PushSwitch pushSwitch = this.switch_;
        if (pushSwitch != null) {
            // Example: a nested message of 3 bytes costs 1 tag byte, 1 length byte and 3 bytes, 5
            // in all.
            return size + CodedOutputByteBufferNano.computeMessageSize(1, pushSwitch);
        }
        return size;
    }

    public UserExt.SetPushSwitchRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 10 is field 1 with the length-delimited wire type. Other tags are skipped, and an
            // end-group tag ends parsing.
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // A later field 1 merges into the existing instance, so its set fields override
                // and its unset ones keep earlier values.
                if (this.switch_ == null) {
                    this.switch_ = new UserExt.PushSwitch();
                }
                input.readMessage(this.switch_);
            }
        }
    }

    public static UserExt.SetPushSwitchRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.SetPushSwitchRes(), data);
    }

    public static UserExt.SetPushSwitchRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.SetPushSwitchRes().mergeFrom(input);
    }
}

/**
 * Request with no fields. It always encodes to zero bytes, and parsing only skips input.
 */
public static final class SetUpdateSexPasswdReq extends MessageNano {
    public static volatile UserExt.SetUpdateSexPasswdReq[] _emptyArray;

    public static UserExt.SetUpdateSexPasswdReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.SetUpdateSexPasswdReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SetUpdateSexPasswdReq() {
        clear();
    }

    public UserExt.SetUpdateSexPasswdReq clear() {
        // -1 marks the cached size as stale, so it is recomputed on the next query.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Skips each field as unknown until tag 0 or an end-group tag, when parseUnknownField returns
     * false.
     */
    public UserExt.SetUpdateSexPasswdReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
            if (tag == 0) {
                break;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static UserExt.SetUpdateSexPasswdReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.SetUpdateSexPasswdReq(), data);
    }

    public static UserExt.SetUpdateSexPasswdReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.SetUpdateSexPasswdReq().mergeFrom(input);
    }
}

/**
 * Response with no fields. It encodes to zero bytes through the inherited MessageNano methods.
 */
public static final class SetUpdateSexPasswdRes extends MessageNano {
    public static volatile UserExt.SetUpdateSexPasswdRes[] _emptyArray;

    public static UserExt.SetUpdateSexPasswdRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.SetUpdateSexPasswdRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public SetUpdateSexPasswdRes() {
        clear();
    }

    public UserExt.SetUpdateSexPasswdRes clear() {
        // -1 marks the cached size as stale, so it is recomputed on the next query.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Skips each field as unknown until tag 0 ends input or parseUnknownField returns false on an
     * end-group tag.
     */
    public UserExt.SetUpdateSexPasswdRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
            if (tag == 0) {
                break;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static UserExt.SetUpdateSexPasswdRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.SetUpdateSexPasswdRes(), data);
    }

    public static UserExt.SetUpdateSexPasswdRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.SetUpdateSexPasswdRes().mergeFrom(input);
    }
}

/**
 * Response with no fields. It always encodes to zero bytes, and parsing only skips input.
 */
public static final class SetUserSettingRes extends MessageNano {
    public static volatile UserExt.SetUserSettingRes[] _emptyArray;

    public static UserExt.SetUserSettingRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.SetUserSettingRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public SetUserSettingRes() {
        clear();
    }

    public UserExt.SetUserSettingRes clear() {
        // -1 marks the cached size as stale, so it is recomputed on the next query.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Skips each field as unknown until tag 0 or an end-group tag, when parseUnknownField returns
     * false.
     */
    public UserExt.SetUserSettingRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
            if (tag == 0) {
                break;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static UserExt.SetUserSettingRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.SetUserSettingRes(), data);
    }

    public static UserExt.SetUserSettingRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.SetUserSettingRes().mergeFrom(input);
    }
}

public static final class BankInfo extends MessageNano {
    public static volatile UserExt.BankInfo[] _emptyArray;

    public static UserExt.BankInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.BankInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public BankInfo() {
        clear();
    }

    public UserExt.BankInfo clear() {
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
    public UserExt.BankInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static UserExt.BankInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.BankInfo(), data);
    }

    public static UserExt.BankInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.BankInfo().mergeFrom(input);
    }
}

public static final class BindFacebookReq extends MessageNano {
    public static volatile UserExt.BindFacebookReq[] _emptyArray;
    public long facebookId;
    public String accessToken;

    public static UserExt.BindFacebookReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.BindFacebookReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public BindFacebookReq() {
        clear();
    }

    public UserExt.BindFacebookReq clear() {
        this.facebookId = 0;
        this.accessToken = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.facebookId != 0L) {
            output.writeInt64(1, this.facebookId);
        }
        if (!this.accessToken.equals("")) {
            output.writeString(2, this.accessToken);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.facebookId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.facebookId);
        }
        if (!this.accessToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.accessToken);
        }
        return size;
    }

    @Override
    public UserExt.BindFacebookReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.facebookId = input.readInt64();
                    break;
                }
                case 18: {
                    this.accessToken = input.readString();
                    break;
                }
            }
        }
    }

    public static UserExt.BindFacebookReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.BindFacebookReq(), data);
    }

    public static UserExt.BindFacebookReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.BindFacebookReq().mergeFrom(input);
    }
}

public static final class BindFacebookRes extends MessageNano {
    public static volatile UserExt.BindFacebookRes[] _emptyArray;

    public static UserExt.BindFacebookRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.BindFacebookRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public BindFacebookRes() {
        clear();
    }

    public UserExt.BindFacebookRes clear() {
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
    public UserExt.BindFacebookRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static UserExt.BindFacebookRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.BindFacebookRes(), data);
    }

    public static UserExt.BindFacebookRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.BindFacebookRes().mergeFrom(input);
    }
}

public static final class BindPhoneReq extends MessageNano {
    public static volatile UserExt.BindPhoneReq[] _emptyArray;
    public String countryCode;
    public String phone;
    public String smsCode;

    public static UserExt.BindPhoneReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.BindPhoneReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public BindPhoneReq() {
        clear();
    }

    public UserExt.BindPhoneReq clear() {
        this.countryCode = "";
        this.phone = "";
        this.smsCode = "";
        this.cachedSize = -1;
        return this;
    }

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
        super.writeTo(output);
    }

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
        return size;
    }

    @Override
    public UserExt.BindPhoneReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            }
        }
    }

    public static UserExt.BindPhoneReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.BindPhoneReq(), data);
    }

    public static UserExt.BindPhoneReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.BindPhoneReq().mergeFrom(input);
    }
}

public static final class BindPhoneRes extends MessageNano {
    public static volatile UserExt.BindPhoneRes[] _emptyArray;

    public static UserExt.BindPhoneRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.BindPhoneRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public BindPhoneRes() {
        clear();
    }

    public UserExt.BindPhoneRes clear() {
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
    public UserExt.BindPhoneRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static UserExt.BindPhoneRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.BindPhoneRes(), data);
    }

    public static UserExt.BindPhoneRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.BindPhoneRes().mergeFrom(input);
    }
}

public static final class BraodUpdatePlayerFlags extends MessageNano {
    public static volatile UserExt.BraodUpdatePlayerFlags[] _emptyArray;
    public long playerId;
    public long flagVal;

    public static UserExt.BraodUpdatePlayerFlags[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.BraodUpdatePlayerFlags[0];
                }
            }
        }
        return _emptyArray;
    }

    public BraodUpdatePlayerFlags() {
        clear();
    }

    public UserExt.BraodUpdatePlayerFlags clear() {
        this.playerId = 0;
        this.flagVal = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.playerId != 0L) {
            output.writeInt64(1, this.playerId);
        }
        if (this.flagVal != 0L) {
            output.writeInt64(2, this.flagVal);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.playerId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
        }
        if (this.flagVal != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.flagVal);
        }
        return size;
    }

    @Override
    public UserExt.BraodUpdatePlayerFlags mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.playerId = input.readInt64();
                    break;
                }
                case 16: {
                    this.flagVal = input.readInt64();
                    break;
                }
            }
        }
    }

    public static UserExt.BraodUpdatePlayerFlags parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.BraodUpdatePlayerFlags(), data);
    }

    public static UserExt.BraodUpdatePlayerFlags parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.BraodUpdatePlayerFlags().mergeFrom(input);
    }
}

public static final class BroadcastUpdateOnOff extends MessageNano {
    public static volatile UserExt.BroadcastUpdateOnOff[] _emptyArray;

    public static UserExt.BroadcastUpdateOnOff[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.BroadcastUpdateOnOff[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastUpdateOnOff() {
        clear();
    }

    public UserExt.BroadcastUpdateOnOff clear() {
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
    public UserExt.BroadcastUpdateOnOff mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static UserExt.BroadcastUpdateOnOff parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.BroadcastUpdateOnOff(), data);
    }

    public static UserExt.BroadcastUpdateOnOff parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.BroadcastUpdateOnOff().mergeFrom(input);
    }
}

public static final class BroadcastUserInfoUpdate extends MessageNano {
    public static volatile UserExt.BroadcastUserInfoUpdate[] _emptyArray;

    public static UserExt.BroadcastUserInfoUpdate[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.BroadcastUserInfoUpdate[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastUserInfoUpdate() {
        clear();
    }

    public UserExt.BroadcastUserInfoUpdate clear() {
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
    public UserExt.BroadcastUserInfoUpdate mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static UserExt.BroadcastUserInfoUpdate parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.BroadcastUserInfoUpdate(), data);
    }

    public static UserExt.BroadcastUserInfoUpdate parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.BroadcastUserInfoUpdate().mergeFrom(input);
    }
}

public static final class ChangeBindPhoneReq extends MessageNano {
    public static volatile UserExt.ChangeBindPhoneReq[] _emptyArray;
    public String countryCode;
    public String phone;
    public String smsCode;

    public static UserExt.ChangeBindPhoneReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.ChangeBindPhoneReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChangeBindPhoneReq() {
        clear();
    }

    public UserExt.ChangeBindPhoneReq clear() {
        this.countryCode = "";
        this.phone = "";
        this.smsCode = "";
        this.cachedSize = -1;
        return this;
    }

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
        super.writeTo(output);
    }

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
        return size;
    }

    @Override
    public UserExt.ChangeBindPhoneReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            }
        }
    }

    public static UserExt.ChangeBindPhoneReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.ChangeBindPhoneReq(), data);
    }

    public static UserExt.ChangeBindPhoneReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.ChangeBindPhoneReq().mergeFrom(input);
    }
}

public static final class ChangeBindPhoneRes extends MessageNano {
    public static volatile UserExt.ChangeBindPhoneRes[] _emptyArray;

    public static UserExt.ChangeBindPhoneRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.ChangeBindPhoneRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChangeBindPhoneRes() {
        clear();
    }

    public UserExt.ChangeBindPhoneRes clear() {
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
    public UserExt.ChangeBindPhoneRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static UserExt.ChangeBindPhoneRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.ChangeBindPhoneRes(), data);
    }

    public static UserExt.ChangeBindPhoneRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.ChangeBindPhoneRes().mergeFrom(input);
    }
}

public static final class ChangePasswdReq extends MessageNano {
    public static volatile UserExt.ChangePasswdReq[] _emptyArray;
    public String passwd;

    public static UserExt.ChangePasswdReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.ChangePasswdReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChangePasswdReq() {
        clear();
    }

    public UserExt.ChangePasswdReq clear() {
        this.passwd = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.passwd.equals("")) {
            output.writeString(1, this.passwd);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.passwd.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.passwd);
        }
        return size;
    }

    @Override
    public UserExt.ChangePasswdReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.passwd = input.readString();
                    break;
                }
            }
        }
    }

    public static UserExt.ChangePasswdReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.ChangePasswdReq(), data);
    }

    public static UserExt.ChangePasswdReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.ChangePasswdReq().mergeFrom(input);
    }
}

public static final class ChangePasswdRes extends MessageNano {
    public static volatile UserExt.ChangePasswdRes[] _emptyArray;

    public static UserExt.ChangePasswdRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.ChangePasswdRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChangePasswdRes() {
        clear();
    }

    public UserExt.ChangePasswdRes clear() {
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
    public UserExt.ChangePasswdRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static UserExt.ChangePasswdRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.ChangePasswdRes(), data);
    }

    public static UserExt.ChangePasswdRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.ChangePasswdRes().mergeFrom(input);
    }
}

public static final class ChangePlayerFlagsReq extends MessageNano {
    public static volatile UserExt.ChangePlayerFlagsReq[] _emptyArray;
    public java.util.Map<Integer, Integer> flags;
    public int flagPos;
    public int flagType;
    public boolean flagValue;
    public long playerId;

    public static UserExt.ChangePlayerFlagsReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.ChangePlayerFlagsReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChangePlayerFlagsReq() {
        clear();
    }

    public UserExt.ChangePlayerFlagsReq clear() {
        this.flags = null;
        this.flagPos = 0;
        this.flagType = 0;
        this.flagValue = false;
        this.playerId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.flags != null) {
            InternalNano.serializeMapField(output, this.flags, 1, 5, 5);
        }
        if (this.flagPos != 0) {
            output.writeInt32(2, this.flagPos);
        }
        if (this.flagType != 0) {
            output.writeInt32(3, this.flagType);
        }
        if (this.flagValue) {
            output.writeBool(4, this.flagValue);
        }
        if (this.playerId != 0L) {
            output.writeInt64(5, this.playerId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.flags != null) {
            size += InternalNano.computeMapFieldSize(this.flags, 1, 5, 5);
        }
        if (this.flagPos != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.flagPos);
        }
        if (this.flagType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.flagType);
        }
        if (this.flagValue) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, this.flagValue);
        }
        if (this.playerId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.playerId);
        }
        return size;
    }

    @Override
    public UserExt.ChangePlayerFlagsReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.flags = InternalNano.mergeMapEntry(input, this.flags, com.google.protobuf.nano.MapFactories.getMapFactory(), 5, 5, null, 8, 16);
                    break;
                }
                case 16: {
                    this.flagPos = input.readInt32();
                    break;
                }
                case 24: {
                    this.flagType = input.readInt32();
                    break;
                }
                case 32: {
                    this.flagValue = input.readBool();
                    break;
                }
                case 40: {
                    this.playerId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static UserExt.ChangePlayerFlagsReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.ChangePlayerFlagsReq(), data);
    }

    public static UserExt.ChangePlayerFlagsReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.ChangePlayerFlagsReq().mergeFrom(input);
    }
}

public static final class ChangePlayerFlagsRes extends MessageNano {
    public static volatile UserExt.ChangePlayerFlagsRes[] _emptyArray;
    public long inviterId;
    public String name;
    public Common.Player[] players;
    public Common.Player player;
    public String countryCode;
    public boolean isShowGift;
    public int flags;

    public static UserExt.ChangePlayerFlagsRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.ChangePlayerFlagsRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChangePlayerFlagsRes() {
        clear();
    }

    public UserExt.ChangePlayerFlagsRes clear() {
        this.inviterId = 0;
        this.name = "";
        this.players = Common.Player.emptyArray();
        this.player = null;
        this.countryCode = "";
        this.isShowGift = false;
        this.flags = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.inviterId != 0L) {
            output.writeInt64(1, this.inviterId);
        }
        if (!this.name.equals("")) {
            output.writeString(2, this.name);
        }
        if (this.players != null && this.players.length > 0) {
            for (int i = 0; i < this.players.length; i++) {
                Common.Player element = this.players[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        if (this.player != null) {
            output.writeMessage(4, this.player);
        }
        if (!this.countryCode.equals("")) {
            output.writeString(5, this.countryCode);
        }
        if (this.isShowGift) {
            output.writeBool(6, this.isShowGift);
        }
        if (this.flags != 0) {
            output.writeInt32(7, this.flags);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.inviterId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.inviterId);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
        }
        if (this.players != null && this.players.length > 0) {
            for (int i = 0; i < this.players.length; i++) {
                Common.Player element = this.players[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        if (this.player != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.player);
        }
        if (!this.countryCode.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.countryCode);
        }
        if (this.isShowGift) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, this.isShowGift);
        }
        if (this.flags != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.flags);
        }
        return size;
    }

    @Override
    public UserExt.ChangePlayerFlagsRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.inviterId = input.readInt64();
                    break;
                }
                case 18: {
                    this.name = input.readString();
                    break;
                }
                case 26: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.players == null ? 0 : this.players.length;
                    Common.Player[] newArray = new Common.Player[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.players, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.Player();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Common.Player();
                    input.readMessage(newArray[i]);
                    this.players = newArray;
                    break;
                }
                case 34: {
                    if (this.player == null) {
                        this.player = new Common.Player();
                    }
                    input.readMessage(this.player);
                    break;
                }
                case 42: {
                    this.countryCode = input.readString();
                    break;
                }
                case 48: {
                    this.isShowGift = input.readBool();
                    break;
                }
                case 56: {
                    this.flags = input.readInt32();
                    break;
                }
            }
        }
    }

    public static UserExt.ChangePlayerFlagsRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.ChangePlayerFlagsRes(), data);
    }

    public static UserExt.ChangePlayerFlagsRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.ChangePlayerFlagsRes().mergeFrom(input);
    }
}

public static final class CheckCanScreenShotReq extends MessageNano {
    public static volatile UserExt.CheckCanScreenShotReq[] _emptyArray;

    public static UserExt.CheckCanScreenShotReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.CheckCanScreenShotReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public CheckCanScreenShotReq() {
        clear();
    }

    public UserExt.CheckCanScreenShotReq clear() {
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
    public UserExt.CheckCanScreenShotReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static UserExt.CheckCanScreenShotReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.CheckCanScreenShotReq(), data);
    }

    public static UserExt.CheckCanScreenShotReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.CheckCanScreenShotReq().mergeFrom(input);
    }
}

public static final class CheckCanScreenShotRes extends MessageNano {
    public static volatile UserExt.CheckCanScreenShotRes[] _emptyArray;

    public static UserExt.CheckCanScreenShotRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.CheckCanScreenShotRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public CheckCanScreenShotRes() {
        clear();
    }

    public UserExt.CheckCanScreenShotRes clear() {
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
    public UserExt.CheckCanScreenShotRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static UserExt.CheckCanScreenShotRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.CheckCanScreenShotRes(), data);
    }

    public static UserExt.CheckCanScreenShotRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.CheckCanScreenShotRes().mergeFrom(input);
    }
}

public static final class CheckOldPhoneReq extends MessageNano {
    public static volatile UserExt.CheckOldPhoneReq[] _emptyArray;
    public int checkType;
    public String smsCode;

    public static UserExt.CheckOldPhoneReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.CheckOldPhoneReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public CheckOldPhoneReq() {
        clear();
    }

    public UserExt.CheckOldPhoneReq clear() {
        this.checkType = 0;
        this.smsCode = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.checkType != 0) {
            output.writeInt32(1, this.checkType);
        }
        if (!this.smsCode.equals("")) {
            output.writeString(2, this.smsCode);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.checkType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.checkType);
        }
        if (!this.smsCode.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.smsCode);
        }
        return size;
    }

    @Override
    public UserExt.CheckOldPhoneReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.checkType = input.readInt32();
                    break;
                }
                case 18: {
                    this.smsCode = input.readString();
                    break;
                }
            }
        }
    }

    public static UserExt.CheckOldPhoneReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.CheckOldPhoneReq(), data);
    }

    public static UserExt.CheckOldPhoneReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.CheckOldPhoneReq().mergeFrom(input);
    }
}

public static final class CheckOldPhoneRes extends MessageNano {
    public static volatile UserExt.CheckOldPhoneRes[] _emptyArray;

    public static UserExt.CheckOldPhoneRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.CheckOldPhoneRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public CheckOldPhoneRes() {
        clear();
    }

    public UserExt.CheckOldPhoneRes clear() {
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
    public UserExt.CheckOldPhoneRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static UserExt.CheckOldPhoneRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.CheckOldPhoneRes(), data);
    }

    public static UserExt.CheckOldPhoneRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.CheckOldPhoneRes().mergeFrom(input);
    }
}

public static final class CheckPasswdReq extends MessageNano {
    public static volatile UserExt.CheckPasswdReq[] _emptyArray;

    public static UserExt.CheckPasswdReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.CheckPasswdReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public CheckPasswdReq() {
        clear();
    }

    public UserExt.CheckPasswdReq clear() {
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
    public UserExt.CheckPasswdReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static UserExt.CheckPasswdReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.CheckPasswdReq(), data);
    }

    public static UserExt.CheckPasswdReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.CheckPasswdReq().mergeFrom(input);
    }
}

public static final class CheckPasswdRes extends MessageNano {
    public static volatile UserExt.CheckPasswdRes[] _emptyArray;

    public static UserExt.CheckPasswdRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.CheckPasswdRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public CheckPasswdRes() {
        clear();
    }

    public UserExt.CheckPasswdRes clear() {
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
    public UserExt.CheckPasswdRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static UserExt.CheckPasswdRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.CheckPasswdRes(), data);
    }

    public static UserExt.CheckPasswdRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.CheckPasswdRes().mergeFrom(input);
    }
}

public static final class CheckUserWalletReq extends MessageNano {
    public static volatile UserExt.CheckUserWalletReq[] _emptyArray;

    public static UserExt.CheckUserWalletReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.CheckUserWalletReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public CheckUserWalletReq() {
        clear();
    }

    public UserExt.CheckUserWalletReq clear() {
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
    public UserExt.CheckUserWalletReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static UserExt.CheckUserWalletReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.CheckUserWalletReq(), data);
    }

    public static UserExt.CheckUserWalletReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.CheckUserWalletReq().mergeFrom(input);
    }
}

public static final class CheckUserWalletRes extends MessageNano {
    public static volatile UserExt.CheckUserWalletRes[] _emptyArray;
    public boolean withdrawal;
    public String withdrawalLink;
    public long goldExpireSecond;
    public long dayExpireTotalGold;
    public long transferableAmount;
    public boolean isTransferableWhiteList;
    public int translationCard;
    public int gold;
    public int gem;
    public int diamond;
    public int speedCard;
    public int purchasedGame;
    public int coupon;

    public static UserExt.CheckUserWalletRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.CheckUserWalletRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public CheckUserWalletRes() {
        clear();
    }

    public UserExt.CheckUserWalletRes clear() {
        this.gold = 0;
        this.gem = 0;
        this.diamond = 0;
        this.speedCard = 0;
        this.purchasedGame = 0;
        this.coupon = 0;
        this.withdrawal = false;
        this.withdrawalLink = "";
        this.goldExpireSecond = 0L;
        this.dayExpireTotalGold = 0L;
        this.transferableAmount = 0L;
        this.isTransferableWhiteList = false;
        this.translationCard = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gold != 0) {
            output.writeInt32(1, this.gold);
        }
        if (this.gem != 0) {
            output.writeInt32(2, this.gem);
        }
        if (this.diamond != 0) {
            output.writeInt32(3, this.diamond);
        }
        if (this.speedCard != 0) {
            output.writeInt32(4, this.speedCard);
        }
        if (this.purchasedGame != 0) {
            output.writeInt32(5, this.purchasedGame);
        }
        if (this.coupon != 0) {
            output.writeInt32(6, this.coupon);
        }
        if (this.withdrawal) {
            output.writeBool(7, this.withdrawal);
        }
        if (!this.withdrawalLink.equals("")) {
            output.writeString(8, this.withdrawalLink);
        }
        if (this.goldExpireSecond != 0L) {
            output.writeInt64(9, this.goldExpireSecond);
        }
        if (this.dayExpireTotalGold != 0L) {
            output.writeInt64(10, this.dayExpireTotalGold);
        }
        if (this.transferableAmount != 0L) {
            output.writeInt64(11, this.transferableAmount);
        }
        if (this.isTransferableWhiteList) {
            output.writeBool(12, this.isTransferableWhiteList);
        }
        if (this.translationCard != 0) {
            output.writeInt32(13, this.translationCard);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.withdrawal) {
            size += CodedOutputByteBufferNano.computeBoolSize(7, this.withdrawal);
        }
        if (!this.withdrawalLink.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.withdrawalLink);
        }
        if (this.goldExpireSecond != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(9, this.goldExpireSecond);
        }
        if (this.dayExpireTotalGold != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(10, this.dayExpireTotalGold);
        }
        if (this.transferableAmount != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(11, this.transferableAmount);
        }
        if (this.isTransferableWhiteList) {
            size += CodedOutputByteBufferNano.computeBoolSize(12, this.isTransferableWhiteList);
        }
        if (this.translationCard != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(13, this.translationCard);
        }
        if (this.gold != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.gold);
        }
        if (this.gem != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.gem);
        }
        if (this.diamond != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.diamond);
        }
        if (this.speedCard != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.speedCard);
        }
        if (this.purchasedGame != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.purchasedGame);
        }
        if (this.coupon != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.coupon);
        }
        return size;
    }

    @Override
    public UserExt.CheckUserWalletRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 56: {
                    this.withdrawal = input.readBool();
                    break;
                }
                case 66: {
                    this.withdrawalLink = input.readString();
                    break;
                }
                case 72: {
                    this.goldExpireSecond = input.readInt64();
                    break;
                }
                case 80: {
                    this.dayExpireTotalGold = input.readInt64();
                    break;
                }
                case 88: {
                    this.transferableAmount = input.readInt64();
                    break;
                }
                case 96: {
                    this.isTransferableWhiteList = input.readBool();
                    break;
                }
                case 104: {
                    this.translationCard = input.readInt32();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.gold = input.readInt32();
                    break;
                }
                case 16: {
                    this.gem = input.readInt32();
                    break;
                }
                case 24: {
                    this.diamond = input.readInt32();
                    break;
                }
                case 32: {
                    this.speedCard = input.readInt32();
                    break;
                }
                case 40: {
                    this.purchasedGame = input.readInt32();
                    break;
                }
                case 48: {
                    this.coupon = input.readInt32();
                    break;
                }
            }
        }
    }

    public static UserExt.CheckUserWalletRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.CheckUserWalletRes(), data);
    }

    public static UserExt.CheckUserWalletRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.CheckUserWalletRes().mergeFrom(input);
    }
}

public static final class ClaimFreeTranslationCardReq extends MessageNano {
    public static volatile UserExt.ClaimFreeTranslationCardReq[] _emptyArray;

    public static UserExt.ClaimFreeTranslationCardReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.ClaimFreeTranslationCardReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ClaimFreeTranslationCardReq() {
        clear();
    }

    public UserExt.ClaimFreeTranslationCardReq clear() {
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
    public UserExt.ClaimFreeTranslationCardReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static UserExt.ClaimFreeTranslationCardReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.ClaimFreeTranslationCardReq(), data);
    }

    public static UserExt.ClaimFreeTranslationCardReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.ClaimFreeTranslationCardReq().mergeFrom(input);
    }
}

public static final class ClaimFreeTranslationCardRes extends MessageNano {
    public static volatile UserExt.ClaimFreeTranslationCardRes[] _emptyArray;
    public int translationCardLeft;

    public static UserExt.ClaimFreeTranslationCardRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.ClaimFreeTranslationCardRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ClaimFreeTranslationCardRes() {
        clear();
    }

    public UserExt.ClaimFreeTranslationCardRes clear() {
        this.translationCardLeft = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.translationCardLeft != 0) {
            output.writeInt32(1, this.translationCardLeft);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.translationCardLeft != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.translationCardLeft);
        }
        return size;
    }

    @Override
    public UserExt.ClaimFreeTranslationCardRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.translationCardLeft = input.readInt32();
                    break;
                }
            }
        }
    }

    public static UserExt.ClaimFreeTranslationCardRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.ClaimFreeTranslationCardRes(), data);
    }

    public static UserExt.ClaimFreeTranslationCardRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.ClaimFreeTranslationCardRes().mergeFrom(input);
    }
}

public static final class GetLimitGiftReq extends MessageNano {
    public static volatile UserExt.GetLimitGiftReq[] _emptyArray;
    public int reqType;

    public static UserExt.GetLimitGiftReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.GetLimitGiftReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetLimitGiftReq() {
        clear();
    }

    public UserExt.GetLimitGiftReq clear() {
        this.reqType = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.reqType != 0) {
            output.writeInt32(1, this.reqType);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.reqType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.reqType);
        }
        return size;
    }

    @Override
    public UserExt.GetLimitGiftReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.reqType = input.readInt32();
                    break;
                }
            }
        }
    }

    public static UserExt.GetLimitGiftReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.GetLimitGiftReq(), data);
    }

    public static UserExt.GetLimitGiftReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.GetLimitGiftReq().mergeFrom(input);
    }
}

public static final class GetLimitGiftRes extends MessageNano {
    public static volatile UserExt.GetLimitGiftRes[] _emptyArray;
    public Common.LimitTimeGiftInfo gift;

    public static UserExt.GetLimitGiftRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.GetLimitGiftRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetLimitGiftRes() {
        clear();
    }

    public UserExt.GetLimitGiftRes clear() {
        this.gift = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gift != null) {
            output.writeMessage(1, this.gift);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gift != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.gift);
        }
        return size;
    }

    @Override
    public UserExt.GetLimitGiftRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    if (this.gift == null) {
                        this.gift = new Common.LimitTimeGiftInfo();
                    }
                    input.readMessage(this.gift);
                    break;
                }
            }
        }
    }

    public static UserExt.GetLimitGiftRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.GetLimitGiftRes(), data);
    }

    public static UserExt.GetLimitGiftRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.GetLimitGiftRes().mergeFrom(input);
    }
}

public static final class GetPlayerSimpleListReq extends MessageNano {
    public static volatile UserExt.GetPlayerSimpleListReq[] _emptyArray;
    public long[] playerIds;

    public static UserExt.GetPlayerSimpleListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.GetPlayerSimpleListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetPlayerSimpleListReq() {
        clear();
    }

    public UserExt.GetPlayerSimpleListReq clear() {
        this.playerIds = WireFormatNano.EMPTY_LONG_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.playerIds != null && this.playerIds.length > 0) {
            for (int i = 0; i < this.playerIds.length; i++) {
                output.writeInt64(1, this.playerIds[i]);
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.playerIds != null && this.playerIds.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.playerIds.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(this.playerIds[i]);
            }
            size += dataSize;
            size += 1 * this.playerIds.length;
        }
        return size;
    }

    @Override
    public UserExt.GetPlayerSimpleListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    int i = this.playerIds == null ? 0 : this.playerIds.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.playerIds, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readInt64();
                        input.readTag();
                    }
                    newArray[i] = input.readInt64();
                    this.playerIds = newArray;
                    break;
                }
                case 10: {
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt64();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    int i = this.playerIds == null ? 0 : this.playerIds.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.playerIds, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readInt64();
                    }
                    this.playerIds = newArray;
                    input.popLimit(limit);
                    break;
                }
            }
        }
    }

    public static UserExt.GetPlayerSimpleListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.GetPlayerSimpleListReq(), data);
    }

    public static UserExt.GetPlayerSimpleListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.GetPlayerSimpleListReq().mergeFrom(input);
    }
}

public static final class GetPlayerSimpleListRes extends MessageNano {
    public static volatile UserExt.GetPlayerSimpleListRes[] _emptyArray;
    public Common.Player[] players;

    public static UserExt.GetPlayerSimpleListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.GetPlayerSimpleListRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetPlayerSimpleListRes() {
        clear();
    }

    public UserExt.GetPlayerSimpleListRes clear() {
        this.players = Common.Player.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.players != null && this.players.length > 0) {
            for (int i = 0; i < this.players.length; i++) {
                Common.Player element = this.players[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.players != null && this.players.length > 0) {
            for (int i = 0; i < this.players.length; i++) {
                Common.Player element = this.players[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public UserExt.GetPlayerSimpleListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.players == null ? 0 : this.players.length;
                    Common.Player[] newArray = new Common.Player[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.players, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.Player();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Common.Player();
                    input.readMessage(newArray[i]);
                    this.players = newArray;
                    break;
                }
            }
        }
    }

    public static UserExt.GetPlayerSimpleListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.GetPlayerSimpleListRes(), data);
    }

    public static UserExt.GetPlayerSimpleListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.GetPlayerSimpleListRes().mergeFrom(input);
    }
}

public static final class GetTouchGiftInfoReq extends MessageNano {
    public static volatile UserExt.GetTouchGiftInfoReq[] _emptyArray;

    public static UserExt.GetTouchGiftInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.GetTouchGiftInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetTouchGiftInfoReq() {
        clear();
    }

    public UserExt.GetTouchGiftInfoReq clear() {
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
    public UserExt.GetTouchGiftInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static UserExt.GetTouchGiftInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.GetTouchGiftInfoReq(), data);
    }

    public static UserExt.GetTouchGiftInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.GetTouchGiftInfoReq().mergeFrom(input);
    }
}

public static final class GetTouchGiftInfoRes extends MessageNano {
    public static volatile UserExt.GetTouchGiftInfoRes[] _emptyArray;
    public UserExt.TouchGiftInfo[] giftList;

    public static UserExt.GetTouchGiftInfoRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.GetTouchGiftInfoRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetTouchGiftInfoRes() {
        clear();
    }

    public UserExt.GetTouchGiftInfoRes clear() {
        this.giftList = UserExt.TouchGiftInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
        if (this.giftList != null && this.giftList.length > 0) {
            for (int i = 0; i < this.giftList.length; i++) {
                UserExt.TouchGiftInfo element = this.giftList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.giftList != null && this.giftList.length > 0) {
            for (int i = 0; i < this.giftList.length; i++) {
                UserExt.TouchGiftInfo element = this.giftList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public UserExt.GetTouchGiftInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.giftList == null ? 0 : this.giftList.length;
                    UserExt.TouchGiftInfo[] newArray = new UserExt.TouchGiftInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.giftList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new UserExt.TouchGiftInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new UserExt.TouchGiftInfo();
                    input.readMessage(newArray[i]);
                    this.giftList = newArray;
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

    public static UserExt.GetTouchGiftInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.GetTouchGiftInfoRes(), data);
    }

    public static UserExt.GetTouchGiftInfoRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.GetTouchGiftInfoRes().mergeFrom(input);
    }
}

public static final class GetUserCenterV2Req extends MessageNano {
    public static volatile UserExt.GetUserCenterV2Req[] _emptyArray;

    public static UserExt.GetUserCenterV2Req[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.GetUserCenterV2Req[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetUserCenterV2Req() {
        clear();
    }

    public UserExt.GetUserCenterV2Req clear() {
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
    public UserExt.GetUserCenterV2Req mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static UserExt.GetUserCenterV2Req parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.GetUserCenterV2Req(), data);
    }

    public static UserExt.GetUserCenterV2Req parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.GetUserCenterV2Req().mergeFrom(input);
    }
}

public static final class GetUserCenterV2Res extends MessageNano {
    public static volatile UserExt.GetUserCenterV2Res[] _emptyArray;
    public String vipImage;
    public Common.RechargeDiscount goldRechargeDiscount;
    public WebExt.BannerData banner;
    public int notReceivePostGift;
    public boolean taskRedPoint;
    public Common.UserVerify[] userVerifies;
    public Common.PlayerInfo playerInfo;
    public int achievementCount;
    public UserExt.MakeupRedPoint[] makeupRedPoints;
    public int golds;
    public int purchasedGameNum;
    public int couponNum;
    public GiftExt.Gift gift;
    public StoreExt.GetChannelGiftInfoRes channelGift;
    public Common.LimitSubVipGuide optLimitSubVipGuide;
    public int achievementRedCount;
    public long giftBagRedPointTime;

    public static UserExt.GetUserCenterV2Res[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.GetUserCenterV2Res[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetUserCenterV2Res() {
        clear();
    }

    public UserExt.GetUserCenterV2Res clear() {
        this.userVerifies = Common.UserVerify.emptyArray();
        this.playerInfo = null;
        this.achievementCount = 0;
        this.makeupRedPoints = UserExt.MakeupRedPoint.emptyArray();
        this.golds = 0;
        this.purchasedGameNum = 0;
        this.couponNum = 0;
        this.gift = null;
        this.channelGift = null;
        this.optLimitSubVipGuide = null;
        this.achievementRedCount = 0;
        this.giftBagRedPointTime = 0;
        this.vipImage = "";
        this.goldRechargeDiscount = null;
        this.banner = null;
        this.notReceivePostGift = 0;
        this.taskRedPoint = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.userVerifies != null && this.userVerifies.length > 0) {
            for (int i = 0; i < this.userVerifies.length; i++) {
                Common.UserVerify element = this.userVerifies[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.playerInfo != null) {
            output.writeMessage(2, this.playerInfo);
        }
        if (this.achievementCount != 0) {
            output.writeInt32(3, this.achievementCount);
        }
        if (this.makeupRedPoints != null && this.makeupRedPoints.length > 0) {
            for (int i = 0; i < this.makeupRedPoints.length; i++) {
                UserExt.MakeupRedPoint element = this.makeupRedPoints[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        if (this.golds != 0) {
            output.writeInt32(5, this.golds);
        }
        if (this.purchasedGameNum != 0) {
            output.writeInt32(6, this.purchasedGameNum);
        }
        if (this.couponNum != 0) {
            output.writeInt32(7, this.couponNum);
        }
        if (this.gift != null) {
            output.writeMessage(8, this.gift);
        }
        if (this.channelGift != null) {
            output.writeMessage(9, this.channelGift);
        }
        if (this.optLimitSubVipGuide != null) {
            output.writeMessage(10, this.optLimitSubVipGuide);
        }
        if (this.achievementRedCount != 0) {
            output.writeInt32(11, this.achievementRedCount);
        }
        if (this.giftBagRedPointTime != 0L) {
            output.writeInt64(12, this.giftBagRedPointTime);
        }
        if (!this.vipImage.equals("")) {
            output.writeString(13, this.vipImage);
        }
        if (this.goldRechargeDiscount != null) {
            output.writeMessage(14, this.goldRechargeDiscount);
        }
        if (this.banner != null) {
            output.writeMessage(15, this.banner);
        }
        if (this.notReceivePostGift != 0) {
            output.writeInt32(16, this.notReceivePostGift);
        }
        if (this.taskRedPoint) {
            output.writeBool(17, this.taskRedPoint);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.vipImage.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(13, this.vipImage);
        }
        if (this.goldRechargeDiscount != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(14, this.goldRechargeDiscount);
        }
        if (this.banner != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(15, this.banner);
        }
        if (this.notReceivePostGift != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(16, this.notReceivePostGift);
        }
        if (this.taskRedPoint) {
            size += CodedOutputByteBufferNano.computeBoolSize(17, this.taskRedPoint);
        }
        if (this.userVerifies != null && this.userVerifies.length > 0) {
            for (int i = 0; i < this.userVerifies.length; i++) {
                Common.UserVerify element = this.userVerifies[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.playerInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.playerInfo);
        }
        if (this.achievementCount != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.achievementCount);
        }
        if (this.makeupRedPoints != null && this.makeupRedPoints.length > 0) {
            for (int i = 0; i < this.makeupRedPoints.length; i++) {
                UserExt.MakeupRedPoint element = this.makeupRedPoints[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        if (this.golds != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.golds);
        }
        if (this.purchasedGameNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.purchasedGameNum);
        }
        if (this.couponNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.couponNum);
        }
        if (this.gift != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, this.gift);
        }
        if (this.channelGift != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, this.channelGift);
        }
        if (this.optLimitSubVipGuide != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, this.optLimitSubVipGuide);
        }
        if (this.achievementRedCount != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(11, this.achievementRedCount);
        }
        if (this.giftBagRedPointTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(12, this.giftBagRedPointTime);
        }
        return size;
    }

    @Override
    public UserExt.GetUserCenterV2Res mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 106: {
                    this.vipImage = input.readString();
                    break;
                }
                case 114: {
                    if (this.goldRechargeDiscount == null) {
                        this.goldRechargeDiscount = new Common.RechargeDiscount();
                    }
                    input.readMessage(this.goldRechargeDiscount);
                    break;
                }
                case 122: {
                    if (this.banner == null) {
                        this.banner = new WebExt.BannerData();
                    }
                    input.readMessage(this.banner);
                    break;
                }
                case 128: {
                    this.notReceivePostGift = input.readInt32();
                    break;
                }
                case 136: {
                    this.taskRedPoint = input.readBool();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.userVerifies == null ? 0 : this.userVerifies.length;
                    Common.UserVerify[] newArray = new Common.UserVerify[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.userVerifies, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.UserVerify();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Common.UserVerify();
                    input.readMessage(newArray[i]);
                    this.userVerifies = newArray;
                    break;
                }
                case 18: {
                    if (this.playerInfo == null) {
                        this.playerInfo = new Common.PlayerInfo();
                    }
                    input.readMessage(this.playerInfo);
                    break;
                }
                case 24: {
                    this.achievementCount = input.readInt32();
                    break;
                }
                case 34: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = this.makeupRedPoints == null ? 0 : this.makeupRedPoints.length;
                    UserExt.MakeupRedPoint[] newArray = new UserExt.MakeupRedPoint[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.makeupRedPoints, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new UserExt.MakeupRedPoint();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new UserExt.MakeupRedPoint();
                    input.readMessage(newArray[i]);
                    this.makeupRedPoints = newArray;
                    break;
                }
                case 40: {
                    this.golds = input.readInt32();
                    break;
                }
                case 48: {
                    this.purchasedGameNum = input.readInt32();
                    break;
                }
                case 56: {
                    this.couponNum = input.readInt32();
                    break;
                }
                case 66: {
                    if (this.gift == null) {
                        this.gift = new GiftExt.Gift();
                    }
                    input.readMessage(this.gift);
                    break;
                }
                case 74: {
                    if (this.channelGift == null) {
                        this.channelGift = new StoreExt.GetChannelGiftInfoRes();
                    }
                    input.readMessage(this.channelGift);
                    break;
                }
                case 82: {
                    if (this.optLimitSubVipGuide == null) {
                        this.optLimitSubVipGuide = new Common.LimitSubVipGuide();
                    }
                    input.readMessage(this.optLimitSubVipGuide);
                    break;
                }
                case 88: {
                    this.achievementRedCount = input.readInt32();
                    break;
                }
                case 96: {
                    this.giftBagRedPointTime = input.readInt64();
                    break;
                }
            }
        }
    }

    public static UserExt.GetUserCenterV2Res parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.GetUserCenterV2Res(), data);
    }

    public static UserExt.GetUserCenterV2Res parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.GetUserCenterV2Res().mergeFrom(input);
    }
}

public static final class GetUserMaxHeadIconReq extends MessageNano {
    public static volatile UserExt.GetUserMaxHeadIconReq[] _emptyArray;
    public long userId;

    public static UserExt.GetUserMaxHeadIconReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.GetUserMaxHeadIconReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetUserMaxHeadIconReq() {
        clear();
    }

    public UserExt.GetUserMaxHeadIconReq clear() {
        this.userId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.userId != 0L) {
            output.writeInt64(1, this.userId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.userId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
        }
        return size;
    }

    @Override
    public UserExt.GetUserMaxHeadIconReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.userId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static UserExt.GetUserMaxHeadIconReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.GetUserMaxHeadIconReq(), data);
    }

    public static UserExt.GetUserMaxHeadIconReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.GetUserMaxHeadIconReq().mergeFrom(input);
    }
}

public static final class GetUserMaxHeadIconRes extends MessageNano {
    public static volatile UserExt.GetUserMaxHeadIconRes[] _emptyArray;
    public String icon;

    public static UserExt.GetUserMaxHeadIconRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.GetUserMaxHeadIconRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetUserMaxHeadIconRes() {
        clear();
    }

    public UserExt.GetUserMaxHeadIconRes clear() {
        this.icon = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.icon.equals("")) {
            output.writeString(1, this.icon);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.icon);
        }
        return size;
    }

    @Override
    public UserExt.GetUserMaxHeadIconRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.icon = input.readString();
                    break;
                }
            }
        }
    }

    public static UserExt.GetUserMaxHeadIconRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.GetUserMaxHeadIconRes(), data);
    }

    public static UserExt.GetUserMaxHeadIconRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.GetUserMaxHeadIconRes().mergeFrom(input);
    }
}

public static final class IconFrame extends MessageNano {
    public static volatile UserExt.IconFrame[] _emptyArray;

    public static UserExt.IconFrame[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.IconFrame[0];
                }
            }
        }
        return _emptyArray;
    }

    public IconFrame() {
        clear();
    }

    public UserExt.IconFrame clear() {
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
    public UserExt.IconFrame mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static UserExt.IconFrame parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.IconFrame(), data);
    }

    public static UserExt.IconFrame parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.IconFrame().mergeFrom(input);
    }
}

public static final class IconReq extends MessageNano {
    public static volatile UserExt.IconReq[] _emptyArray;
    public long playerId;
    public String icon;

    public static UserExt.IconReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.IconReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public IconReq() {
        clear();
    }

    public UserExt.IconReq clear() {
        this.playerId = 0;
        this.icon = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.playerId != 0L) {
            output.writeInt64(1, this.playerId);
        }
        if (!this.icon.equals("")) {
            output.writeString(2, this.icon);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.playerId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
        }
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
        }
        return size;
    }

    @Override
    public UserExt.IconReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.playerId = input.readInt64();
                    break;
                }
                case 18: {
                    this.icon = input.readString();
                    break;
                }
            }
        }
    }

    public static UserExt.IconReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.IconReq(), data);
    }

    public static UserExt.IconReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.IconReq().mergeFrom(input);
    }
}

public static final class IndexInitDataReq extends MessageNano {
    public static volatile UserExt.IndexInitDataReq[] _emptyArray;

    public static UserExt.IndexInitDataReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.IndexInitDataReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public IndexInitDataReq() {
        clear();
    }

    public UserExt.IndexInitDataReq clear() {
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
    public UserExt.IndexInitDataReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static UserExt.IndexInitDataReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.IndexInitDataReq(), data);
    }

    public static UserExt.IndexInitDataReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.IndexInitDataReq().mergeFrom(input);
    }
}

public static final class IndexInitDataRes extends MessageNano {
    public static volatile UserExt.IndexInitDataRes[] _emptyArray;

    public static UserExt.IndexInitDataRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.IndexInitDataRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public IndexInitDataRes() {
        clear();
    }

    public UserExt.IndexInitDataRes clear() {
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
    public UserExt.IndexInitDataRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static UserExt.IndexInitDataRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.IndexInitDataRes(), data);
    }

    public static UserExt.IndexInitDataRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.IndexInitDataRes().mergeFrom(input);
    }
}

public static final class InviteCodeRegisterReq extends MessageNano {
    public static volatile UserExt.InviteCodeRegisterReq[] _emptyArray;
    public String inviteCode;

    public static UserExt.InviteCodeRegisterReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.InviteCodeRegisterReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public InviteCodeRegisterReq() {
        clear();
    }

    public UserExt.InviteCodeRegisterReq clear() {
        this.inviteCode = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.inviteCode.equals("")) {
            output.writeString(1, this.inviteCode);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.inviteCode.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.inviteCode);
        }
        return size;
    }

    @Override
    public UserExt.InviteCodeRegisterReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.inviteCode = input.readString();
                    break;
                }
            }
        }
    }

    public static UserExt.InviteCodeRegisterReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.InviteCodeRegisterReq(), data);
    }

    public static UserExt.InviteCodeRegisterReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.InviteCodeRegisterReq().mergeFrom(input);
    }
}

public static final class InviteCodeRegisterRes extends MessageNano {
    public static volatile UserExt.InviteCodeRegisterRes[] _emptyArray;
    public long inviterId;
    public String name;

    public static UserExt.InviteCodeRegisterRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.InviteCodeRegisterRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public InviteCodeRegisterRes() {
        clear();
    }

    public UserExt.InviteCodeRegisterRes clear() {
        this.inviterId = 0;
        this.name = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.inviterId != 0L) {
            output.writeInt64(1, this.inviterId);
        }
        if (!this.name.equals("")) {
            output.writeString(2, this.name);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.inviterId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.inviterId);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
        }
        return size;
    }

    @Override
    public UserExt.InviteCodeRegisterRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.inviterId = input.readInt64();
                    break;
                }
                case 18: {
                    this.name = input.readString();
                    break;
                }
            }
        }
    }

    public static UserExt.InviteCodeRegisterRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.InviteCodeRegisterRes(), data);
    }

    public static UserExt.InviteCodeRegisterRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.InviteCodeRegisterRes().mergeFrom(input);
    }
}

public static final class InviteRewardRecord extends MessageNano {
    public static volatile UserExt.InviteRewardRecord[] _emptyArray;

    public static UserExt.InviteRewardRecord[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.InviteRewardRecord[0];
                }
            }
        }
        return _emptyArray;
    }

    public InviteRewardRecord() {
        clear();
    }

    public UserExt.InviteRewardRecord clear() {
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
    public UserExt.InviteRewardRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static UserExt.InviteRewardRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.InviteRewardRecord(), data);
    }

    public static UserExt.InviteRewardRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.InviteRewardRecord().mergeFrom(input);
    }
}

public static final class IsNeedBindMailTipsReq extends MessageNano {
    public static volatile UserExt.IsNeedBindMailTipsReq[] _emptyArray;

    public static UserExt.IsNeedBindMailTipsReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.IsNeedBindMailTipsReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public IsNeedBindMailTipsReq() {
        clear();
    }

    public UserExt.IsNeedBindMailTipsReq clear() {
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
    public UserExt.IsNeedBindMailTipsReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static UserExt.IsNeedBindMailTipsReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.IsNeedBindMailTipsReq(), data);
    }

    public static UserExt.IsNeedBindMailTipsReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.IsNeedBindMailTipsReq().mergeFrom(input);
    }
}

public static final class IsNeedBindMailTipsRes extends MessageNano {
    public static volatile UserExt.IsNeedBindMailTipsRes[] _emptyArray;
    public int result;

    public static UserExt.IsNeedBindMailTipsRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.IsNeedBindMailTipsRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public IsNeedBindMailTipsRes() {
        clear();
    }

    public UserExt.IsNeedBindMailTipsRes clear() {
        this.result = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.result != 0) {
            output.writeInt32(1, this.result);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.result != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.result);
        }
        return size;
    }

    @Override
    public UserExt.IsNeedBindMailTipsRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.result = input.readInt32();
                    break;
                }
            }
        }
    }

    public static UserExt.IsNeedBindMailTipsRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.IsNeedBindMailTipsRes(), data);
    }

    public static UserExt.IsNeedBindMailTipsRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.IsNeedBindMailTipsRes().mergeFrom(input);
    }
}

public static final class ListSystemMsgReq extends MessageNano {
    public static volatile UserExt.ListSystemMsgReq[] _emptyArray;

    public static UserExt.ListSystemMsgReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.ListSystemMsgReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ListSystemMsgReq() {
        clear();
    }

    public UserExt.ListSystemMsgReq clear() {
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
    public UserExt.ListSystemMsgReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static UserExt.ListSystemMsgReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.ListSystemMsgReq(), data);
    }

    public static UserExt.ListSystemMsgReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.ListSystemMsgReq().mergeFrom(input);
    }
}

public static final class ListSystemMsgRes extends MessageNano {
    public static volatile UserExt.ListSystemMsgRes[] _emptyArray;

    public static UserExt.ListSystemMsgRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.ListSystemMsgRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ListSystemMsgRes() {
        clear();
    }

    public UserExt.ListSystemMsgRes clear() {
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
    public UserExt.ListSystemMsgRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static UserExt.ListSystemMsgRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.ListSystemMsgRes(), data);
    }

    public static UserExt.ListSystemMsgRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.ListSystemMsgRes().mergeFrom(input);
    }
}

public static final class MailMsg extends MessageNano {
    public static volatile UserExt.MailMsg[] _emptyArray;
    public byte[] data;
    public long id;
    public int msgType;
    public long adminMailSendId;

    public static UserExt.MailMsg[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.MailMsg[0];
                }
            }
        }
        return _emptyArray;
    }

    public MailMsg() {
        clear();
    }

    public UserExt.MailMsg clear() {
        this.data = WireFormatNano.EMPTY_BYTES;
        this.id = 0;
        this.msgType = 0;
        this.adminMailSendId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.data.length != 0) {
            output.writeBytes(1, this.data);
        }
        if (this.id != 0L) {
            output.writeInt64(2, this.id);
        }
        if (this.msgType != 0) {
            output.writeInt32(3, this.msgType);
        }
        if (this.adminMailSendId != 0L) {
            output.writeInt64(4, this.adminMailSendId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.data.length != 0) {
            size += CodedOutputByteBufferNano.computeBytesSize(1, this.data);
        }
        if (this.id != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.id);
        }
        if (this.msgType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.msgType);
        }
        if (this.adminMailSendId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.adminMailSendId);
        }
        return size;
    }

    @Override
    public UserExt.MailMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.data = input.readBytes();
                    break;
                }
                case 16: {
                    this.id = input.readInt64();
                    break;
                }
                case 24: {
                    this.msgType = input.readInt32();
                    break;
                }
                case 32: {
                    this.adminMailSendId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static UserExt.MailMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.MailMsg(), data);
    }

    public static UserExt.MailMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.MailMsg().mergeFrom(input);
    }
}

public static final class Makeup extends MessageNano {
    public static volatile UserExt.Makeup[] _emptyArray;
    public String effectShowImg;
    public int stampLevel;
    public String levelUpLink;
    public int confId;
    public String image;
    public String name;
    public String jumpDesc;
    public int makeupType;
    public long stampType;
    public boolean own;
    public long expireAt;
    public long id;
    public String jumpLink;
    public String effectPicture;
    public long leftTime;
    public int find;
    public boolean selected;

    public static UserExt.Makeup[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.Makeup[0];
                }
            }
        }
        return _emptyArray;
    }

    public Makeup() {
        clear();
    }

    public UserExt.Makeup clear() {
        this.effectShowImg = "";
        this.stampLevel = 0;
        this.levelUpLink = "";
        this.confId = 0;
        this.image = "";
        this.name = "";
        this.jumpDesc = "";
        this.makeupType = 0;
        this.stampType = 0L;
        this.own = false;
        this.expireAt = 0L;
        this.id = 0L;
        this.jumpLink = "";
        this.effectPicture = "";
        this.leftTime = 0L;
        this.find = 0;
        this.selected = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.effectShowImg.equals("")) {
            output.writeString(1, this.effectShowImg);
        }
        if (this.stampLevel != 0) {
            output.writeInt32(2, this.stampLevel);
        }
        if (!this.levelUpLink.equals("")) {
            output.writeString(3, this.levelUpLink);
        }
        if (this.confId != 0) {
            output.writeInt32(4, this.confId);
        }
        if (!this.image.equals("")) {
            output.writeString(5, this.image);
        }
        if (!this.name.equals("")) {
            output.writeString(6, this.name);
        }
        if (!this.jumpDesc.equals("")) {
            output.writeString(7, this.jumpDesc);
        }
        if (this.makeupType != 0) {
            output.writeInt32(8, this.makeupType);
        }
        if (this.stampType != 0L) {
            output.writeInt64(9, this.stampType);
        }
        if (this.own) {
            output.writeBool(10, this.own);
        }
        if (this.expireAt != 0L) {
            output.writeInt64(11, this.expireAt);
        }
        if (this.id != 0L) {
            output.writeInt64(12, this.id);
        }
        if (!this.jumpLink.equals("")) {
            output.writeString(13, this.jumpLink);
        }
        if (!this.effectPicture.equals("")) {
            output.writeString(14, this.effectPicture);
        }
        if (this.leftTime != 0L) {
            output.writeInt64(15, this.leftTime);
        }
        if (this.find != 0) {
            output.writeInt32(16, this.find);
        }
        if (this.selected) {
            output.writeBool(17, this.selected);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.effectShowImg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.effectShowImg);
        }
        if (this.stampLevel != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.stampLevel);
        }
        if (!this.levelUpLink.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.levelUpLink);
        }
        if (this.confId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.confId);
        }
        if (!this.image.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.image);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.name);
        }
        if (!this.jumpDesc.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.jumpDesc);
        }
        if (this.makeupType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.makeupType);
        }
        if (this.stampType != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(9, this.stampType);
        }
        if (this.own) {
            size += CodedOutputByteBufferNano.computeBoolSize(10, this.own);
        }
        if (this.expireAt != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(11, this.expireAt);
        }
        if (this.id != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(12, this.id);
        }
        if (!this.jumpLink.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(13, this.jumpLink);
        }
        if (!this.effectPicture.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(14, this.effectPicture);
        }
        if (this.leftTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(15, this.leftTime);
        }
        if (this.find != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(16, this.find);
        }
        if (this.selected) {
            size += CodedOutputByteBufferNano.computeBoolSize(17, this.selected);
        }
        return size;
    }

    @Override
    public UserExt.Makeup mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.effectShowImg = input.readString();
                    break;
                }
                case 16: {
                    this.stampLevel = input.readInt32();
                    break;
                }
                case 26: {
                    this.levelUpLink = input.readString();
                    break;
                }
                case 32: {
                    this.confId = input.readInt32();
                    break;
                }
                case 42: {
                    this.image = input.readString();
                    break;
                }
                case 50: {
                    this.name = input.readString();
                    break;
                }
                case 58: {
                    this.jumpDesc = input.readString();
                    break;
                }
                case 64: {
                    this.makeupType = input.readInt32();
                    break;
                }
                case 72: {
                    this.stampType = input.readInt64();
                    break;
                }
                case 80: {
                    this.own = input.readBool();
                    break;
                }
                case 88: {
                    this.expireAt = input.readInt64();
                    break;
                }
                case 96: {
                    this.id = input.readInt64();
                    break;
                }
                case 106: {
                    this.jumpLink = input.readString();
                    break;
                }
                case 114: {
                    this.effectPicture = input.readString();
                    break;
                }
                case 120: {
                    this.leftTime = input.readInt64();
                    break;
                }
                case 128: {
                    this.find = input.readInt32();
                    break;
                }
                case 136: {
                    this.selected = input.readBool();
                    break;
                }
            }
        }
    }

    public static UserExt.Makeup parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.Makeup(), data);
    }

    public static UserExt.Makeup parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.Makeup().mergeFrom(input);
    }
}

public static final class MakeupRedPoint extends MessageNano {
    public static volatile UserExt.MakeupRedPoint[] _emptyArray;
    public int makeupType;
    public long time;

    public static UserExt.MakeupRedPoint[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.MakeupRedPoint[0];
                }
            }
        }
        return _emptyArray;
    }

    public MakeupRedPoint() {
        clear();
    }

    public UserExt.MakeupRedPoint clear() {
        this.makeupType = 0;
        this.time = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.makeupType != 0) {
            output.writeInt32(1, this.makeupType);
        }
        if (this.time != 0L) {
            output.writeInt64(2, this.time);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.makeupType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.makeupType);
        }
        if (this.time != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.time);
        }
        return size;
    }

    @Override
    public UserExt.MakeupRedPoint mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.makeupType = input.readInt32();
                    break;
                }
                case 16: {
                    this.time = input.readInt64();
                    break;
                }
            }
        }
    }

    public static UserExt.MakeupRedPoint parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.MakeupRedPoint(), data);
    }

    public static UserExt.MakeupRedPoint parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.MakeupRedPoint().mergeFrom(input);
    }
}

public static final class MarkShowLimitTimeGiftReq extends MessageNano {
    public static volatile UserExt.MarkShowLimitTimeGiftReq[] _emptyArray;
    public String scene;

    public static UserExt.MarkShowLimitTimeGiftReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.MarkShowLimitTimeGiftReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public MarkShowLimitTimeGiftReq() {
        clear();
    }

    public UserExt.MarkShowLimitTimeGiftReq clear() {
        this.scene = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.scene.equals("")) {
            output.writeString(1, this.scene);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.scene.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.scene);
        }
        return size;
    }

    @Override
    public UserExt.MarkShowLimitTimeGiftReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.scene = input.readString();
                    break;
                }
            }
        }
    }

    public static UserExt.MarkShowLimitTimeGiftReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.MarkShowLimitTimeGiftReq(), data);
    }

    public static UserExt.MarkShowLimitTimeGiftReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.MarkShowLimitTimeGiftReq().mergeFrom(input);
    }
}

public static final class MarkShowLimitTimeGiftRes extends MessageNano {
    public static volatile UserExt.MarkShowLimitTimeGiftRes[] _emptyArray;
    public int gift;

    public static UserExt.MarkShowLimitTimeGiftRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.MarkShowLimitTimeGiftRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public MarkShowLimitTimeGiftRes() {
        clear();
    }

    public UserExt.MarkShowLimitTimeGiftRes clear() {
        this.gift = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gift != 0) {
            output.writeInt32(1, this.gift);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gift != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.gift);
        }
        return size;
    }

    @Override
    public UserExt.MarkShowLimitTimeGiftRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.gift = input.readInt32();
                    break;
                }
            }
        }
    }

    public static UserExt.MarkShowLimitTimeGiftRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.MarkShowLimitTimeGiftRes(), data);
    }

    public static UserExt.MarkShowLimitTimeGiftRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.MarkShowLimitTimeGiftRes().mergeFrom(input);
    }
}

public static final class NoticeUserFreeTime extends MessageNano {
    public static volatile UserExt.NoticeUserFreeTime[] _emptyArray;

    public static UserExt.NoticeUserFreeTime[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.NoticeUserFreeTime[0];
                }
            }
        }
        return _emptyArray;
    }

    public NoticeUserFreeTime() {
        clear();
    }

    public UserExt.NoticeUserFreeTime clear() {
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
    public UserExt.NoticeUserFreeTime mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static UserExt.NoticeUserFreeTime parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.NoticeUserFreeTime(), data);
    }

    public static UserExt.NoticeUserFreeTime parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.NoticeUserFreeTime().mergeFrom(input);
    }
}

public static final class NoticeUserTimeChange extends MessageNano {
    public static volatile UserExt.NoticeUserTimeChange[] _emptyArray;

    public static UserExt.NoticeUserTimeChange[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.NoticeUserTimeChange[0];
                }
            }
        }
        return _emptyArray;
    }

    public NoticeUserTimeChange() {
        clear();
    }

    public UserExt.NoticeUserTimeChange clear() {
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
    public UserExt.NoticeUserTimeChange mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static UserExt.NoticeUserTimeChange parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.NoticeUserTimeChange(), data);
    }

    public static UserExt.NoticeUserTimeChange parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.NoticeUserTimeChange().mergeFrom(input);
    }
}

public static final class ObtainMyMakeupPageReq extends MessageNano {
    public static volatile UserExt.ObtainMyMakeupPageReq[] _emptyArray;
    public String pageIndex;
    public int makeupType;

    public static UserExt.ObtainMyMakeupPageReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.ObtainMyMakeupPageReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ObtainMyMakeupPageReq() {
        clear();
    }

    public UserExt.ObtainMyMakeupPageReq clear() {
        this.pageIndex = "";
        this.makeupType = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.pageIndex.equals("")) {
            output.writeString(1, this.pageIndex);
        }
        if (this.makeupType != 0) {
            output.writeInt32(2, this.makeupType);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.pageIndex.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.pageIndex);
        }
        if (this.makeupType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.makeupType);
        }
        return size;
    }

    @Override
    public UserExt.ObtainMyMakeupPageReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.pageIndex = input.readString();
                    break;
                }
                case 16: {
                    this.makeupType = input.readInt32();
                    break;
                }
            }
        }
    }

    public static UserExt.ObtainMyMakeupPageReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.ObtainMyMakeupPageReq(), data);
    }

    public static UserExt.ObtainMyMakeupPageReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.ObtainMyMakeupPageReq().mergeFrom(input);
    }
}

public static final class ObtainMyMakeupPageRes extends MessageNano {
    public static volatile UserExt.ObtainMyMakeupPageRes[] _emptyArray;
    public String pageDesc;
    public String pageLink;
    public UserExt.ObtainMyMakeupPageRes.ListItem list;
    public String pageIndex;

    public static UserExt.ObtainMyMakeupPageRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.ObtainMyMakeupPageRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ObtainMyMakeupPageRes() {
        clear();
    }

    public UserExt.ObtainMyMakeupPageRes clear() {
        this.pageDesc = "";
        this.pageLink = "";
        this.list = null;
        this.pageIndex = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.pageDesc.equals("")) {
            output.writeString(1, this.pageDesc);
        }
        if (!this.pageLink.equals("")) {
            output.writeString(2, this.pageLink);
        }
        if (this.list != null) {
            output.writeMessage(3, this.list);
        }
        if (!this.pageIndex.equals("")) {
            output.writeString(4, this.pageIndex);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.pageDesc.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.pageDesc);
        }
        if (!this.pageLink.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.pageLink);
        }
        if (this.list != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.list);
        }
        if (!this.pageIndex.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.pageIndex);
        }
        return size;
    }

    @Override
    public UserExt.ObtainMyMakeupPageRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.pageDesc = input.readString();
                    break;
                }
                case 18: {
                    this.pageLink = input.readString();
                    break;
                }
                case 26: {
                    if (this.list == null) {
                        this.list = new UserExt.ObtainMyMakeupPageRes.ListItem();
                    }
                    input.readMessage(this.list);
                    break;
                }
                case 34: {
                    this.pageIndex = input.readString();
                    break;
                }
            }
        }
    }

    public static UserExt.ObtainMyMakeupPageRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.ObtainMyMakeupPageRes(), data);
    }

    public static UserExt.ObtainMyMakeupPageRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.ObtainMyMakeupPageRes().mergeFrom(input);
    }

    public static final class ListItem extends MessageNano {
        public static volatile UserExt.ObtainMyMakeupPageRes.ListItem[] _emptyArray;
        public UserExt.Makeup[] makeups;

        public static UserExt.ObtainMyMakeupPageRes.ListItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserExt.ObtainMyMakeupPageRes.ListItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ListItem() {
            clear();
        }

        public UserExt.ObtainMyMakeupPageRes.ListItem clear() {
            this.makeups = UserExt.Makeup.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.makeups != null) {
                for (UserExt.Makeup makeup : this.makeups) {
                    if (makeup != null) {
                        output.writeMessage(1, makeup);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.makeups != null) {
                for (UserExt.Makeup makeup : this.makeups) {
                    if (makeup != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, makeup);
                    }
                }
            }
            return size;
        }

        @Override
        public UserExt.ObtainMyMakeupPageRes.ListItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.makeups == null ? 0 : this.makeups.length;
                        UserExt.Makeup[] newArray = new UserExt.Makeup[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.makeups, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new UserExt.Makeup();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new UserExt.Makeup();
                        input.readMessage(newArray[i]);
                        this.makeups = newArray;
                        break;
                    }
                }
            }
        }

        public static UserExt.ObtainMyMakeupPageRes.ListItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserExt.ObtainMyMakeupPageRes.ListItem(), data);
        }

        public static UserExt.ObtainMyMakeupPageRes.ListItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserExt.ObtainMyMakeupPageRes.ListItem().mergeFrom(input);
        }
    }
}

public static final class PlayerReq extends MessageNano {
    public static volatile UserExt.PlayerReq[] _emptyArray;
    public long id;

    public static UserExt.PlayerReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.PlayerReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public PlayerReq() {
        clear();
    }

    public UserExt.PlayerReq clear() {
        this.id = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.id != 0L) {
            output.writeInt64(1, this.id);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.id != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
        }
        return size;
    }

    @Override
    public UserExt.PlayerReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.id = input.readInt64();
                    break;
                }
            }
        }
    }

    public static UserExt.PlayerReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.PlayerReq(), data);
    }

    public static UserExt.PlayerReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.PlayerReq().mergeFrom(input);
    }
}

public static final class PlayerRes extends MessageNano {
    public static volatile UserExt.PlayerRes[] _emptyArray;
    public Common.Player player;
    public String countryCode;
    public String facebookId;
    public boolean isPayuser;
    public long unitPrice;
    public boolean isShowGift;

    public static UserExt.PlayerRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.PlayerRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public PlayerRes() {
        clear();
    }

    public UserExt.PlayerRes clear() {
        this.player = null;
        this.countryCode = "";
        this.facebookId = "";
        this.isPayuser = false;
        this.unitPrice = 0;
        this.isShowGift = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.player != null) {
            output.writeMessage(1, this.player);
        }
        if (!this.countryCode.equals("")) {
            output.writeString(2, this.countryCode);
        }
        if (!this.facebookId.equals("")) {
            output.writeString(3, this.facebookId);
        }
        if (this.isPayuser) {
            output.writeBool(4, this.isPayuser);
        }
        if (this.unitPrice != 0L) {
            output.writeInt64(5, this.unitPrice);
        }
        if (this.isShowGift) {
            output.writeBool(6, this.isShowGift);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.player != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.player);
        }
        if (!this.countryCode.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.countryCode);
        }
        if (!this.facebookId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.facebookId);
        }
        if (this.isPayuser) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, this.isPayuser);
        }
        if (this.unitPrice != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.unitPrice);
        }
        if (this.isShowGift) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, this.isShowGift);
        }
        return size;
    }

    @Override
    public UserExt.PlayerRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    if (this.player == null) {
                        this.player = new Common.Player();
                    }
                    input.readMessage(this.player);
                    break;
                }
                case 18: {
                    this.countryCode = input.readString();
                    break;
                }
                case 26: {
                    this.facebookId = input.readString();
                    break;
                }
                case 32: {
                    this.isPayuser = input.readBool();
                    break;
                }
                case 40: {
                    this.unitPrice = input.readInt64();
                    break;
                }
                case 48: {
                    this.isShowGift = input.readBool();
                    break;
                }
            }
        }
    }

    public static UserExt.PlayerRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.PlayerRes(), data);
    }

    public static UserExt.PlayerRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.PlayerRes().mergeFrom(input);
    }
}

public static final class ReplySystemMsgReq extends MessageNano {
    public static volatile UserExt.ReplySystemMsgReq[] _emptyArray;
    public SystemExt.SystemMsgNotice msg;

    public static UserExt.ReplySystemMsgReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.ReplySystemMsgReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReplySystemMsgReq() {
        clear();
    }

    public UserExt.ReplySystemMsgReq clear() {
        this.msg = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.msg != null) {
            output.writeMessage(1, this.msg);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.msg != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.msg);
        }
        return size;
    }

    @Override
    public UserExt.ReplySystemMsgReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    if (this.msg == null) {
                        this.msg = new SystemExt.SystemMsgNotice();
                    }
                    input.readMessage(this.msg);
                    break;
                }
            }
        }
    }

    public static UserExt.ReplySystemMsgReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.ReplySystemMsgReq(), data);
    }

    public static UserExt.ReplySystemMsgReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.ReplySystemMsgReq().mergeFrom(input);
    }
}

public static final class ReplySystemMsgRes extends MessageNano {
    public static volatile UserExt.ReplySystemMsgRes[] _emptyArray;

    public static UserExt.ReplySystemMsgRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.ReplySystemMsgRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReplySystemMsgRes() {
        clear();
    }

    public UserExt.ReplySystemMsgRes clear() {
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
    public UserExt.ReplySystemMsgRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static UserExt.ReplySystemMsgRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.ReplySystemMsgRes(), data);
    }

    public static UserExt.ReplySystemMsgRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.ReplySystemMsgRes().mergeFrom(input);
    }
}

public static final class ReportMultipleAppUserReq extends MessageNano {
    public static volatile UserExt.ReportMultipleAppUserReq[] _emptyArray;
    public int flagBits;
    public String androidId;
    public String cpId;
    public String dataDir;
    public String utdId;
    public String firebaseId;
    public String advertisingId;

    public static UserExt.ReportMultipleAppUserReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.ReportMultipleAppUserReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReportMultipleAppUserReq() {
        clear();
    }

    public UserExt.ReportMultipleAppUserReq clear() {
        this.flagBits = 0;
        this.androidId = "";
        this.cpId = "";
        this.dataDir = "";
        this.utdId = "";
        this.firebaseId = "";
        this.advertisingId = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.flagBits != 0) {
            output.writeInt32(1, this.flagBits);
        }
        if (!this.androidId.equals("")) {
            output.writeString(2, this.androidId);
        }
        if (!this.cpId.equals("")) {
            output.writeString(3, this.cpId);
        }
        if (!this.dataDir.equals("")) {
            output.writeString(4, this.dataDir);
        }
        if (!this.utdId.equals("")) {
            output.writeString(5, this.utdId);
        }
        if (!this.firebaseId.equals("")) {
            output.writeString(6, this.firebaseId);
        }
        if (!this.advertisingId.equals("")) {
            output.writeString(7, this.advertisingId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.flagBits != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.flagBits);
        }
        if (!this.androidId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.androidId);
        }
        if (!this.cpId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.cpId);
        }
        if (!this.dataDir.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.dataDir);
        }
        if (!this.utdId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.utdId);
        }
        if (!this.firebaseId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.firebaseId);
        }
        if (!this.advertisingId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.advertisingId);
        }
        return size;
    }

    @Override
    public UserExt.ReportMultipleAppUserReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.flagBits = input.readInt32();
                    break;
                }
                case 18: {
                    this.androidId = input.readString();
                    break;
                }
                case 26: {
                    this.cpId = input.readString();
                    break;
                }
                case 34: {
                    this.dataDir = input.readString();
                    break;
                }
                case 42: {
                    this.utdId = input.readString();
                    break;
                }
                case 50: {
                    this.firebaseId = input.readString();
                    break;
                }
                case 58: {
                    this.advertisingId = input.readString();
                    break;
                }
            }
        }
    }

    public static UserExt.ReportMultipleAppUserReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.ReportMultipleAppUserReq(), data);
    }

    public static UserExt.ReportMultipleAppUserReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.ReportMultipleAppUserReq().mergeFrom(input);
    }
}

public static final class ReportMultipleAppUserRes extends MessageNano {
    public static volatile UserExt.ReportMultipleAppUserRes[] _emptyArray;

    public static UserExt.ReportMultipleAppUserRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.ReportMultipleAppUserRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReportMultipleAppUserRes() {
        clear();
    }

    public UserExt.ReportMultipleAppUserRes clear() {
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
    public UserExt.ReportMultipleAppUserRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static UserExt.ReportMultipleAppUserRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.ReportMultipleAppUserRes(), data);
    }

    public static UserExt.ReportMultipleAppUserRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.ReportMultipleAppUserRes().mergeFrom(input);
    }
}

public static final class SaveAppsFlyerEventParamsReq extends MessageNano {
    public static volatile UserExt.SaveAppsFlyerEventParamsReq[] _emptyArray;

    public static UserExt.SaveAppsFlyerEventParamsReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.SaveAppsFlyerEventParamsReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SaveAppsFlyerEventParamsReq() {
        clear();
    }

    public UserExt.SaveAppsFlyerEventParamsReq clear() {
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
    public UserExt.SaveAppsFlyerEventParamsReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static UserExt.SaveAppsFlyerEventParamsReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.SaveAppsFlyerEventParamsReq(), data);
    }

    public static UserExt.SaveAppsFlyerEventParamsReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.SaveAppsFlyerEventParamsReq().mergeFrom(input);
    }
}

public static final class SaveAppsFlyerEventParamsRes extends MessageNano {
    public static volatile UserExt.SaveAppsFlyerEventParamsRes[] _emptyArray;

    public static UserExt.SaveAppsFlyerEventParamsRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.SaveAppsFlyerEventParamsRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public SaveAppsFlyerEventParamsRes() {
        clear();
    }

    public UserExt.SaveAppsFlyerEventParamsRes clear() {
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
    public UserExt.SaveAppsFlyerEventParamsRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static UserExt.SaveAppsFlyerEventParamsRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.SaveAppsFlyerEventParamsRes(), data);
    }

    public static UserExt.SaveAppsFlyerEventParamsRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.SaveAppsFlyerEventParamsRes().mergeFrom(input);
    }
}

public static final class ScreenShotReq extends MessageNano {
    public static volatile UserExt.ScreenShotReq[] _emptyArray;
    public int gameId;
    public long size;

    public static UserExt.ScreenShotReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.ScreenShotReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ScreenShotReq() {
        clear();
    }

    public UserExt.ScreenShotReq clear() {
        this.gameId = 0;
        this.size = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gameId != 0) {
            output.writeInt32(1, this.gameId);
        }
        if (this.size != 0L) {
            output.writeInt64(2, this.size);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.gameId);
        }
        if (this.size != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.size);
        }
        return size;
    }

    @Override
    public UserExt.ScreenShotReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.gameId = input.readInt32();
                    break;
                }
                case 16: {
                    this.size = input.readInt64();
                    break;
                }
            }
        }
    }

    public static UserExt.ScreenShotReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.ScreenShotReq(), data);
    }

    public static UserExt.ScreenShotReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.ScreenShotReq().mergeFrom(input);
    }
}

public static final class TouchGiftInfo extends MessageNano {
    public static volatile UserExt.TouchGiftInfo[] _emptyArray;
    public int giftType;
    public long goodsId;
    public int status;
    public long remainingTime;
    public GiftExt.Gift[] gifts;

    public static UserExt.TouchGiftInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.TouchGiftInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public TouchGiftInfo() {
        clear();
    }

    public UserExt.TouchGiftInfo clear() {
        this.giftType = 0;
        this.goodsId = 0;
        this.status = 0;
        this.remainingTime = 0;
        this.gifts = GiftExt.Gift.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.giftType != 0) {
            output.writeInt32(1, this.giftType);
        }
        if (this.goodsId != 0L) {
            output.writeInt64(2, this.goodsId);
        }
        if (this.status != 0) {
            output.writeInt32(3, this.status);
        }
        if (this.remainingTime != 0L) {
            output.writeInt64(4, this.remainingTime);
        }
        if (this.gifts != null && this.gifts.length > 0) {
            for (int i = 0; i < this.gifts.length; i++) {
                GiftExt.Gift element = this.gifts[i];
                if (element != null) {
                    output.writeMessage(5, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.giftType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.giftType);
        }
        if (this.goodsId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.goodsId);
        }
        if (this.status != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.status);
        }
        if (this.remainingTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.remainingTime);
        }
        if (this.gifts != null && this.gifts.length > 0) {
            for (int i = 0; i < this.gifts.length; i++) {
                GiftExt.Gift element = this.gifts[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                }
            }
        }
        return size;
    }

    @Override
    public UserExt.TouchGiftInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.giftType = input.readInt32();
                    break;
                }
                case 16: {
                    this.goodsId = input.readInt64();
                    break;
                }
                case 24: {
                    this.status = input.readInt32();
                    break;
                }
                case 32: {
                    this.remainingTime = input.readInt64();
                    break;
                }
                case 42: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int i = this.gifts == null ? 0 : this.gifts.length;
                    GiftExt.Gift[] newArray = new GiftExt.Gift[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.gifts, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new GiftExt.Gift();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new GiftExt.Gift();
                    input.readMessage(newArray[i]);
                    this.gifts = newArray;
                    break;
                }
            }
        }
    }

    public static UserExt.TouchGiftInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.TouchGiftInfo(), data);
    }

    public static UserExt.TouchGiftInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.TouchGiftInfo().mergeFrom(input);
    }
}

public static final class TouchGiftReq extends MessageNano {
    public static volatile UserExt.TouchGiftReq[] _emptyArray;
    public int giftType;

    public static UserExt.TouchGiftReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.TouchGiftReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public TouchGiftReq() {
        clear();
    }

    public UserExt.TouchGiftReq clear() {
        this.giftType = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.giftType != 0) {
            output.writeInt32(1, this.giftType);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.giftType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.giftType);
        }
        return size;
    }

    @Override
    public UserExt.TouchGiftReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.giftType = input.readInt32();
                    break;
                }
            }
        }
    }

    public static UserExt.TouchGiftReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.TouchGiftReq(), data);
    }

    public static UserExt.TouchGiftReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.TouchGiftReq().mergeFrom(input);
    }
}

public static final class TouchGiftRes extends MessageNano {
    public static volatile UserExt.TouchGiftRes[] _emptyArray;
    public UserExt.TouchGiftInfo giftInfo;

    public static UserExt.TouchGiftRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.TouchGiftRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public TouchGiftRes() {
        clear();
    }

    public UserExt.TouchGiftRes clear() {
        this.giftInfo = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
        if (this.giftInfo != null) {
            output.writeMessage(1, this.giftInfo);
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.giftInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.giftInfo);
        }
        return size;
    }

    @Override
    public UserExt.TouchGiftRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    if (this.giftInfo == null) {
                        this.giftInfo = new UserExt.TouchGiftInfo();
                    }
                    input.readMessage(this.giftInfo);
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

    public static UserExt.TouchGiftRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.TouchGiftRes(), data);
    }

    public static UserExt.TouchGiftRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.TouchGiftRes().mergeFrom(input);
    }
}

public static final class TouchLimitTimeGiftReq extends MessageNano {
    public static volatile UserExt.TouchLimitTimeGiftReq[] _emptyArray;

    public static UserExt.TouchLimitTimeGiftReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.TouchLimitTimeGiftReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public TouchLimitTimeGiftReq() {
        clear();
    }

    public UserExt.TouchLimitTimeGiftReq clear() {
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
    public UserExt.TouchLimitTimeGiftReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static UserExt.TouchLimitTimeGiftReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.TouchLimitTimeGiftReq(), data);
    }

    public static UserExt.TouchLimitTimeGiftReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.TouchLimitTimeGiftReq().mergeFrom(input);
    }
}

public static final class TouchLimitTimeGiftRes extends MessageNano {
    public static volatile UserExt.TouchLimitTimeGiftRes[] _emptyArray;
    public Common.LimitTimeGiftInfo giftInfo;

    public static UserExt.TouchLimitTimeGiftRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.TouchLimitTimeGiftRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public TouchLimitTimeGiftRes() {
        clear();
    }

    public UserExt.TouchLimitTimeGiftRes clear() {
        this.giftInfo = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.giftInfo != null) {
            output.writeMessage(1, this.giftInfo);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.giftInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.giftInfo);
        }
        return size;
    }

    @Override
    public UserExt.TouchLimitTimeGiftRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    if (this.giftInfo == null) {
                        this.giftInfo = new Common.LimitTimeGiftInfo();
                    }
                    input.readMessage(this.giftInfo);
                    break;
                }
            }
        }
    }

    public static UserExt.TouchLimitTimeGiftRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.TouchLimitTimeGiftRes(), data);
    }

    public static UserExt.TouchLimitTimeGiftRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.TouchLimitTimeGiftRes().mergeFrom(input);
    }
}

public static final class UpdateDeviceTokenReq extends MessageNano {
    public static volatile UserExt.UpdateDeviceTokenReq[] _emptyArray;
    public String deviceToken;
    public long userId;
    public int clientType;

    public static UserExt.UpdateDeviceTokenReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.UpdateDeviceTokenReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public UpdateDeviceTokenReq() {
        clear();
    }

    public UserExt.UpdateDeviceTokenReq clear() {
        this.deviceToken = "";
        this.userId = 0;
        this.clientType = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.deviceToken.equals("")) {
            output.writeString(1, this.deviceToken);
        }
        if (this.userId != 0L) {
            output.writeInt64(2, this.userId);
        }
        if (this.clientType != 0) {
            output.writeInt32(3, this.clientType);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.deviceToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.deviceToken);
        }
        if (this.userId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.userId);
        }
        if (this.clientType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.clientType);
        }
        return size;
    }

    @Override
    public UserExt.UpdateDeviceTokenReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.deviceToken = input.readString();
                    break;
                }
                case 16: {
                    this.userId = input.readInt64();
                    break;
                }
                case 24: {
                    this.clientType = input.readInt32();
                    break;
                }
            }
        }
    }

    public static UserExt.UpdateDeviceTokenReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.UpdateDeviceTokenReq(), data);
    }

    public static UserExt.UpdateDeviceTokenReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.UpdateDeviceTokenReq().mergeFrom(input);
    }
}

public static final class UpdateDeviceTokenRes extends MessageNano {
    public static volatile UserExt.UpdateDeviceTokenRes[] _emptyArray;

    public static UserExt.UpdateDeviceTokenRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.UpdateDeviceTokenRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public UpdateDeviceTokenRes() {
        clear();
    }

    public UserExt.UpdateDeviceTokenRes clear() {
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
    public UserExt.UpdateDeviceTokenRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static UserExt.UpdateDeviceTokenRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.UpdateDeviceTokenRes(), data);
    }

    public static UserExt.UpdateDeviceTokenRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.UpdateDeviceTokenRes().mergeFrom(input);
    }
}

public static final class UserCardV2Req extends MessageNano {
    public static volatile UserExt.UserCardV2Req[] _emptyArray;
    public long userId;
    public long roomId;
    public int communityId;

    public static UserExt.UserCardV2Req[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.UserCardV2Req[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserCardV2Req() {
        clear();
    }

    public UserExt.UserCardV2Req clear() {
        this.userId = 0;
        this.roomId = 0;
        this.communityId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.userId != 0L) {
            output.writeInt64(1, this.userId);
        }
        if (this.roomId != 0L) {
            output.writeInt64(2, this.roomId);
        }
        if (this.communityId != 0) {
            output.writeInt32(3, this.communityId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.userId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
        }
        if (this.roomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.roomId);
        }
        if (this.communityId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.communityId);
        }
        return size;
    }

    @Override
    public UserExt.UserCardV2Req mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.userId = input.readInt64();
                    break;
                }
                case 16: {
                    this.roomId = input.readInt64();
                    break;
                }
                case 24: {
                    this.communityId = input.readInt32();
                    break;
                }
            }
        }
    }

    public static UserExt.UserCardV2Req parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.UserCardV2Req(), data);
    }

    public static UserExt.UserCardV2Req parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.UserCardV2Req().mergeFrom(input);
    }
}

public static final class UserCardV2Res extends MessageNano {
    public static volatile UserExt.UserCardV2Res[] _emptyArray;
    public Common.Player player;
    public boolean isOnline;
    public Common.LiveStreamItem live;
    public Common.UserVerify[] userVerifies;
    public int followNum;
    public int fansNum;
    public int channelNum;
    public int achievementCount;
    public String countryImage;
    public Common.LabelInfo[] labelList;
    public long totalPlayTime;
    public Common.CareerInfo[] careerList;
    public int adminType;
    public boolean isChannelBlack;
    public boolean roomBanSpeak;
    public boolean isChat;

    public static UserExt.UserCardV2Res[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.UserCardV2Res[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserCardV2Res() {
        clear();
    }

    public UserExt.UserCardV2Res clear() {
        this.player = null;
        this.isOnline = false;
        this.live = null;
        this.userVerifies = Common.UserVerify.emptyArray();
        this.followNum = 0;
        this.fansNum = 0;
        this.channelNum = 0;
        this.achievementCount = 0;
        this.countryImage = "";
        this.labelList = Common.LabelInfo.emptyArray();
        this.totalPlayTime = 0;
        this.careerList = Common.CareerInfo.emptyArray();
        this.adminType = 0;
        this.isChannelBlack = false;
        this.roomBanSpeak = false;
        this.isChat = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.player != null) {
            output.writeMessage(1, this.player);
        }
        if (this.isOnline) {
            output.writeBool(2, this.isOnline);
        }
        if (this.live != null) {
            output.writeMessage(3, this.live);
        }
        if (this.userVerifies != null && this.userVerifies.length > 0) {
            for (int i = 0; i < this.userVerifies.length; i++) {
                Common.UserVerify element = this.userVerifies[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        if (this.followNum != 0) {
            output.writeInt32(5, this.followNum);
        }
        if (this.fansNum != 0) {
            output.writeInt32(6, this.fansNum);
        }
        if (this.channelNum != 0) {
            output.writeInt32(7, this.channelNum);
        }
        if (this.achievementCount != 0) {
            output.writeInt32(8, this.achievementCount);
        }
        if (!this.countryImage.equals("")) {
            output.writeString(9, this.countryImage);
        }
        if (this.labelList != null && this.labelList.length > 0) {
            for (int i = 0; i < this.labelList.length; i++) {
                Common.LabelInfo element = this.labelList[i];
                if (element != null) {
                    output.writeMessage(10, element);
                }
            }
        }
        if (this.totalPlayTime != 0L) {
            output.writeInt64(11, this.totalPlayTime);
        }
        if (this.careerList != null && this.careerList.length > 0) {
            for (int i = 0; i < this.careerList.length; i++) {
                Common.CareerInfo element = this.careerList[i];
                if (element != null) {
                    output.writeMessage(12, element);
                }
            }
        }
        if (this.adminType != 0) {
            output.writeInt32(13, this.adminType);
        }
        if (this.isChannelBlack) {
            output.writeBool(14, this.isChannelBlack);
        }
        if (this.roomBanSpeak) {
            output.writeBool(15, this.roomBanSpeak);
        }
        if (this.isChat) {
            output.writeBool(16, this.isChat);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.player != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.player);
        }
        if (this.isOnline) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.isOnline);
        }
        if (this.live != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.live);
        }
        if (this.userVerifies != null && this.userVerifies.length > 0) {
            for (int i = 0; i < this.userVerifies.length; i++) {
                Common.UserVerify element = this.userVerifies[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        if (this.followNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.followNum);
        }
        if (this.fansNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.fansNum);
        }
        if (this.channelNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.channelNum);
        }
        if (this.achievementCount != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.achievementCount);
        }
        if (!this.countryImage.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.countryImage);
        }
        if (this.labelList != null && this.labelList.length > 0) {
            for (int i = 0; i < this.labelList.length; i++) {
                Common.LabelInfo element = this.labelList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(10, element);
                }
            }
        }
        if (this.totalPlayTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(11, this.totalPlayTime);
        }
        if (this.careerList != null && this.careerList.length > 0) {
            for (int i = 0; i < this.careerList.length; i++) {
                Common.CareerInfo element = this.careerList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(12, element);
                }
            }
        }
        if (this.adminType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(13, this.adminType);
        }
        if (this.isChannelBlack) {
            size += CodedOutputByteBufferNano.computeBoolSize(14, this.isChannelBlack);
        }
        if (this.roomBanSpeak) {
            size += CodedOutputByteBufferNano.computeBoolSize(15, this.roomBanSpeak);
        }
        if (this.isChat) {
            size += CodedOutputByteBufferNano.computeBoolSize(16, this.isChat);
        }
        return size;
    }

    @Override
    public UserExt.UserCardV2Res mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    if (this.player == null) {
                        this.player = new Common.Player();
                    }
                    input.readMessage(this.player);
                    break;
                }
                case 16: {
                    this.isOnline = input.readBool();
                    break;
                }
                case 26: {
                    if (this.live == null) {
                        this.live = new Common.LiveStreamItem();
                    }
                    input.readMessage(this.live);
                    break;
                }
                case 34: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = this.userVerifies == null ? 0 : this.userVerifies.length;
                    Common.UserVerify[] newArray = new Common.UserVerify[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.userVerifies, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.UserVerify();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Common.UserVerify();
                    input.readMessage(newArray[i]);
                    this.userVerifies = newArray;
                    break;
                }
                case 40: {
                    this.followNum = input.readInt32();
                    break;
                }
                case 48: {
                    this.fansNum = input.readInt32();
                    break;
                }
                case 56: {
                    this.channelNum = input.readInt32();
                    break;
                }
                case 64: {
                    this.achievementCount = input.readInt32();
                    break;
                }
                case 74: {
                    this.countryImage = input.readString();
                    break;
                }
                case 82: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
                    int i = this.labelList == null ? 0 : this.labelList.length;
                    Common.LabelInfo[] newArray = new Common.LabelInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.labelList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.LabelInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Common.LabelInfo();
                    input.readMessage(newArray[i]);
                    this.labelList = newArray;
                    break;
                }
                case 88: {
                    this.totalPlayTime = input.readInt64();
                    break;
                }
                case 98: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 98);
                    int i = this.careerList == null ? 0 : this.careerList.length;
                    Common.CareerInfo[] newArray = new Common.CareerInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.careerList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.CareerInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Common.CareerInfo();
                    input.readMessage(newArray[i]);
                    this.careerList = newArray;
                    break;
                }
                case 104: {
                    this.adminType = input.readInt32();
                    break;
                }
                case 112: {
                    this.isChannelBlack = input.readBool();
                    break;
                }
                case 120: {
                    this.roomBanSpeak = input.readBool();
                    break;
                }
                case 128: {
                    this.isChat = input.readBool();
                    break;
                }
            }
        }
    }

    public static UserExt.UserCardV2Res parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.UserCardV2Res(), data);
    }

    public static UserExt.UserCardV2Res parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.UserCardV2Res().mergeFrom(input);
    }

    public static final class Live extends MessageNano {
        public static volatile UserExt.UserCardV2Res.Live[] _emptyArray;
        public String title;
        public String deepLink;

        public static UserExt.UserCardV2Res.Live[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserExt.UserCardV2Res.Live[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Live() {
            clear();
        }

        public UserExt.UserCardV2Res.Live clear() {
            this.title = "";
            this.deepLink = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.title.equals("")) {
                output.writeString(1, this.title);
            }
            if (!this.deepLink.equals("")) {
                output.writeString(2, this.deepLink);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
            }
            if (!this.deepLink.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.deepLink);
            }
            return size;
        }

        @Override
        public UserExt.UserCardV2Res.Live mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.title = input.readString();
                        break;
                    }
                    case 18: {
                        this.deepLink = input.readString();
                        break;
                    }
                }
            }
        }

        public static UserExt.UserCardV2Res.Live parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserExt.UserCardV2Res.Live(), data);
        }

        public static UserExt.UserCardV2Res.Live parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserExt.UserCardV2Res.Live().mergeFrom(input);
        }
    }
}

public static final class UserInfoReq extends MessageNano {
    public static volatile UserExt.UserInfoReq[] _emptyArray;
    public String icon;
    public String nickname;
    public int sex;
    public String birthday;
    public int type;
    public String country;

    public static UserExt.UserInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.UserInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserInfoReq() {
        clear();
    }

    public UserExt.UserInfoReq clear() {
        this.icon = "";
        this.nickname = "";
        this.sex = 0;
        this.birthday = "";
        this.type = 0;
        this.country = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.icon.equals("")) {
            output.writeString(1, this.icon);
        }
        if (!this.nickname.equals("")) {
            output.writeString(2, this.nickname);
        }
        if (this.sex != 0) {
            output.writeInt32(3, this.sex);
        }
        if (!this.birthday.equals("")) {
            output.writeString(4, this.birthday);
        }
        if (this.type != 0) {
            output.writeInt32(5, this.type);
        }
        if (!this.country.equals("")) {
            output.writeString(6, this.country);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.icon);
        }
        if (!this.nickname.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.nickname);
        }
        if (this.sex != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.sex);
        }
        if (!this.birthday.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.birthday);
        }
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.type);
        }
        if (!this.country.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.country);
        }
        return size;
    }

    @Override
    public UserExt.UserInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.icon = input.readString();
                    break;
                }
                case 18: {
                    this.nickname = input.readString();
                    break;
                }
                case 24: {
                    this.sex = input.readInt32();
                    break;
                }
                case 34: {
                    this.birthday = input.readString();
                    break;
                }
                case 40: {
                    this.type = input.readInt32();
                    break;
                }
                case 50: {
                    this.country = input.readString();
                    break;
                }
            }
        }
    }

    public static UserExt.UserInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.UserInfoReq(), data);
    }

    public static UserExt.UserInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.UserInfoReq().mergeFrom(input);
    }
}

public static final class UserInfoRes extends MessageNano {
    public static volatile UserExt.UserInfoRes[] _emptyArray;

    public static UserExt.UserInfoRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.UserInfoRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserInfoRes() {
        clear();
    }

    public UserExt.UserInfoRes clear() {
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
    public UserExt.UserInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static UserExt.UserInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.UserInfoRes(), data);
    }

    public static UserExt.UserInfoRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.UserInfoRes().mergeFrom(input);
    }
}

public static final class YoungModel extends MessageNano {
    public static volatile UserExt.YoungModel[] _emptyArray;

    public static UserExt.YoungModel[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt.YoungModel[0];
                }
            }
        }
        return _emptyArray;
    }

    public YoungModel() {
        clear();
    }

    public UserExt.YoungModel clear() {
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
    public UserExt.YoungModel mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static UserExt.YoungModel parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt.YoungModel(), data);
    }

    public static UserExt.YoungModel parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt.YoungModel().mergeFrom(input);
    }
}
}
