/*
 * Defines four protobuf-nano message types: two requests holding a language string, an integer
 * type and a mail string (the second also a key), and two single-field replies, an integer status
 * and a boolean result. Each type follows one pattern: clear sets defaults, writeTo writes only
 * non-default fields in field-number order, and computeSerializedSize sums exactly those fields.
 * mergeFrom reads tags until the input ends or an end-group tag appears. parseFrom creates a fresh
 * instance and feeds it to mergeFrom, so a parsed message holds defaults for every field the input
 * omitted.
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

public final class MailExt {
    private MailExt() {}

public static final class GetMailCodeReq extends MessageNano {
    /**
     * Lazily created shared zero-length array; volatile so the array published by emptyArray is
     * seen fully built by other threads.
     */
    public static volatile MailExt.GetMailCodeReq[] _emptyArray;
    public String lang;
    public int type;
    public String mail;

    /**
     * The outer null check skips the lock once the array exists, and the inner check inside the
     * lock ensures only one array is ever stored.
     */
    public static MailExt.GetMailCodeReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MailExt.GetMailCodeReq[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * clear() gives the string fields "" rather than null; writeTo calls equals on them, so they
     * must stay non-null.
     */
    public GetMailCodeReq() {
        clear();
    }

    /**
     * cachedSize -1 marks the serialized size as not yet computed, forcing a fresh count after
     * fields are reset.
     */
    public MailExt.GetMailCodeReq clear() {
        this.lang = "";
        this.type = 0;
        this.mail = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Empty strings and a zero type are omitted, so an all-default message serializes to no
        // bytes of its own; lang "en" would add tag 0x0A, length 0x02 and two bytes.
        if (!this.lang.equals("")) {
            output.writeString(1, this.lang);
        }
        // A negative type is sign-extended to a 10-byte varint, so type -1 takes 11 bytes with its
        // tag, while type 2 takes two (0x10 0x02).
        if (this.type != 0) {
            output.writeInt32(2, this.type);
        }
        if (!this.mail.equals("")) {
            output.writeString(3, this.mail);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Must test exactly the conditions used in writeTo, or the length prefix written for this
        // message will disagree with its body.
        int size = super.computeSerializedSize();
        if (!this.lang.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.lang);
        }
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
        }
        if (!this.mail.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.mail);
        }
        return size;
    }

    @Override
    public MailExt.GetMailCodeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag yields 0 at end of input; known tags here are 10 (lang), 16 (type) and 26
            // (mail), each field number times 8 plus its wire type.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown fields are consumed and dropped; only an end-group tag makes
                    // parseUnknownField return false and end the parse.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    this.lang = input.readString();
                    break;
                }
                case 16: {
                    this.type = input.readInt32();
                    break;
                }
                case 26: {
                    this.mail = input.readString();
                    break;
                }
            }
        }
    }

    /**
     * Wraps the whole array as input; bad data raises InvalidProtocolBufferNanoException rather
     * than returning a partial message.
     */
    public static MailExt.GetMailCodeReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MailExt.GetMailCodeReq(), data);
    }

    /**
     * Consumes the stream up to its end or limit, so a caller embedding this message must set that
     * limit first.
     */
    public static MailExt.GetMailCodeReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new MailExt.GetMailCodeReq().mergeFrom(input);
    }
}

public static final class GetMailCodeRes extends MessageNano {
    public static volatile MailExt.GetMailCodeRes[] _emptyArray;
    /**
     * A zero status is never written, so a reader cannot tell an explicit 0 from an absent field.
     */
    public int resStatus;

    public static MailExt.GetMailCodeRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MailExt.GetMailCodeRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetMailCodeRes() {
        clear();
    }

    public MailExt.GetMailCodeRes clear() {
        this.resStatus = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.resStatus != 0) {
            output.writeInt32(1, this.resStatus);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.resStatus != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.resStatus);
        }
        return size;
    }

    @Override
    public MailExt.GetMailCodeRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Same behaviour as the other parsers; only the position of the default label
                // differs, and that does not affect which case runs.
                case 8: {
                    this.resStatus = input.readInt32();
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

    public static MailExt.GetMailCodeRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MailExt.GetMailCodeRes(), data);
    }

    public static MailExt.GetMailCodeRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new MailExt.GetMailCodeRes().mergeFrom(input);
    }
}

public static final class VerifyMailCodeReq extends MessageNano {
    public static volatile MailExt.VerifyMailCodeReq[] _emptyArray;
    /**
     * Field numbers differ from GetMailCodeReq (mail is field 1 here, 3 there; lang 2 here, 1
     * there), so bytes of one type cannot be read as the other.
     */
    public String mail;
    public String lang;
    public int type;
    public String key;

    public static MailExt.VerifyMailCodeReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MailExt.VerifyMailCodeReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public VerifyMailCodeReq() {
        clear();
    }

    public MailExt.VerifyMailCodeReq clear() {
        this.mail = "";
        this.lang = "";
        this.type = 0;
        this.key = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Writes fields in number order, mail, lang, type, key, matching the tag order mergeFrom
        // expects, though mergeFrom also accepts any order.
        if (!this.mail.equals("")) {
            output.writeString(1, this.mail);
        }
        if (!this.lang.equals("")) {
            output.writeString(2, this.lang);
        }
        if (this.type != 0) {
            output.writeInt32(3, this.type);
        }
        if (!this.key.equals("")) {
            output.writeString(4, this.key);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Example: mail "a@b" with everything else default gives 1 tag + 1 length + 3 bytes = 5.
        int size = super.computeSerializedSize();
        if (!this.mail.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.mail);
        }
        if (!this.lang.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.lang);
        }
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.type);
        }
        if (!this.key.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.key);
        }
        return size;
    }

    @Override
    public MailExt.VerifyMailCodeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Known tags are 10 (mail), 18 (lang), 24 (type) and 34 (key); anything else falls to
            // the default branch.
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
                    this.mail = input.readString();
                    break;
                }
                case 18: {
                    this.lang = input.readString();
                    break;
                }
                case 24: {
                    this.type = input.readInt32();
                    break;
                }
                case 34: {
                    this.key = input.readString();
                    break;
                }
            }
        }
    }

    public static MailExt.VerifyMailCodeReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MailExt.VerifyMailCodeReq(), data);
    }

    public static MailExt.VerifyMailCodeReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new MailExt.VerifyMailCodeReq().mergeFrom(input);
    }
}

public static final class VerifyMailCodeRes extends MessageNano {
    public static volatile MailExt.VerifyMailCodeRes[] _emptyArray;
    /**
     * False is the default and is never written, so a reply with result false has an empty body.
     */
    public boolean result;

    public static MailExt.VerifyMailCodeRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MailExt.VerifyMailCodeRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public VerifyMailCodeRes() {
        clear();
    }

    public MailExt.VerifyMailCodeRes clear() {
        this.result = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // True encodes as 0x08 0x01, two bytes, which computeSerializedSize must count the same
        // way.
        if (this.result) {
            output.writeBool(1, this.result);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.result) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.result);
        }
        return size;
    }

    @Override
    public MailExt.VerifyMailCodeRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    // Any non-zero varint decodes as true, so a value of 2 on the wire also reads
                    // as true.
                    this.result = input.readBool();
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

    /**
     * Convenience entry for a complete byte array; mergeFrom on a fresh instance guarantees result
     * starts false.
     */
    public static MailExt.VerifyMailCodeRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MailExt.VerifyMailCodeRes(), data);
    }

    /**
     * Reads from a caller-owned stream, which must already be limited to this message's bytes if
     * it is embedded.
     */
    public static MailExt.VerifyMailCodeRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new MailExt.VerifyMailCodeRes().mergeFrom(input);
    }
}
}
