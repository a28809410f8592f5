/*
 * Holds nano-protobuf message classes for account-cancellation requests and responses, nested as
 * static classes inside a holder that cannot be built. Every nested class follows the same cycle:
 * the constructor calls clear() to set defaults, mergeFrom reads tags until the end of input and
 * skips any it does not know, and the two parseFrom overloads build a fresh instance and merge
 * into it. Classes with fields also override computeSerializedSize and writeTo, which leave out
 * default values and must agree byte for byte. emptyArray lazily creates one shared zero-length
 * array per class under the library's shared lock.
 */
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

public final class AuthExt {
    /**
     * The private constructor keeps AuthExt a pure namespace for the message classes.
     */
    private AuthExt() {}

/**
 * Carries no fields and overrides neither writeTo nor computeSerializedSize, so it encodes to zero
 * bytes and parsing merely skips whatever fields arrive.
 */
public static final class AbandonCancelAccountReq extends MessageNano {
    /**
     * volatile so a thread that reads it in emptyArray's unlocked check sees a fully published
     * array; it stays null until the first emptyArray call.
     */
    public static volatile AuthExt.AbandonCancelAccountReq[] _emptyArray;

    /**
     * Double-checked lazy creation: the unlocked test avoids taking the lock after the first call,
     * and the second test under InternalNano.LAZY_INIT_LOCK stops two racing threads from each
     * publishing their own array, so all callers get the same instance.
     */
    public static AuthExt.AbandonCancelAccountReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AuthExt.AbandonCancelAccountReq[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * The constructor just delegates to clear(), so a new instance and a cleared one are
     * indistinguishable.
     */
    public AbandonCancelAccountReq() {
        clear();
    }

    public AuthExt.AbandonCancelAccountReq clear() {
        // -1 marks the encoded size as unknown, so MessageNano's getSerializedSize recomputes it
        // instead of reusing a stale value after fields change.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public AuthExt.AbandonCancelAccountReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 at the end of input, which is the normal exit.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // With no known fields, every tag lands here: parseUnknownField skips the field and
            // returns false for an end-group tag, which also ends the merge. Skipped data is not
            // stored, so it is lost if the message is serialized again.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * MessageNano.mergeFrom wraps the bytes in a CodedInputByteBufferNano and merges into the new
     * instance; malformed input surfaces as InvalidProtocolBufferNanoException.
     */
    public static AuthExt.AbandonCancelAccountReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AuthExt.AbandonCancelAccountReq(), data);
    }

    /**
     * Reads from a stream the caller has positioned, stopping at tag 0 or an end-group tag.
     */
    public static AuthExt.AbandonCancelAccountReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AuthExt.AbandonCancelAccountReq().mergeFrom(input);
    }
}

/**
 * Same empty shape as AbandonCancelAccountReq: zero bytes on the wire, every incoming field
 * skipped.
 */
public static final class AbandonCancelAccountRes extends MessageNano {
    public static volatile AuthExt.AbandonCancelAccountRes[] _emptyArray;

    public static AuthExt.AbandonCancelAccountRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AuthExt.AbandonCancelAccountRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public AbandonCancelAccountRes() {
        clear();
    }

    public AuthExt.AbandonCancelAccountRes clear() {
        this.cachedSize = -1;
        return this;
    }

    /**
     * Only tag 0 or an end-group tag stops this loop; all other fields are skipped one by one.
     */
    @Override
    public AuthExt.AbandonCancelAccountRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static AuthExt.AbandonCancelAccountRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AuthExt.AbandonCancelAccountRes(), data);
    }

    public static AuthExt.AbandonCancelAccountRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AuthExt.AbandonCancelAccountRes().mergeFrom(input);
    }
}

/**
 * Another field-less message; a default instance and any parsed instance hold the same state.
 */
public static final class CancelAccountInfoReq extends MessageNano {
    public static volatile AuthExt.CancelAccountInfoReq[] _emptyArray;

    public static AuthExt.CancelAccountInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AuthExt.CancelAccountInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public CancelAccountInfoReq() {
        clear();
    }

    public AuthExt.CancelAccountInfoReq clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public AuthExt.CancelAccountInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static AuthExt.CancelAccountInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AuthExt.CancelAccountInfoReq(), data);
    }

    public static AuthExt.CancelAccountInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AuthExt.CancelAccountInfoReq().mergeFrom(input);
    }
}

/**
 * Response with status at field 1 (int32, tag 8) and finishTimestamp at field 2 (int64, tag 16).
 */
public static final class CancelAccountInfoRes extends MessageNano {
    public static volatile AuthExt.CancelAccountInfoRes[] _emptyArray;
    public long finishTimestamp;
    public int status;

    public static AuthExt.CancelAccountInfoRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AuthExt.CancelAccountInfoRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public CancelAccountInfoRes() {
        clear();
    }

    /**
     * Resets to proto3 defaults; since writeTo skips zeros, a cleared instance encodes to zero
     * bytes.
     */
    public AuthExt.CancelAccountInfoRes clear() {
        this.status = 0;
        this.finishTimestamp = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        // The base size is 0 for a plain MessageNano; each non-default field adds its tag and
        // value bytes.
        int size = super.computeSerializedSize();
        int status = this.status;
        if (status != 0) {
            // Example: status 5 costs 1 tag byte plus 1 varint byte, 2 in all; a negative status
            // is sign-extended to a 10-byte varint, 11 in all.
            size += CodedOutputByteBufferNano.computeInt32Size(1, status);
        }
        long finishTimestamp = this.finishTimestamp;
        // finishTimestamp 300 adds 1 + 2 = 3 bytes; 0 adds nothing, matching the test in writeTo.
        return finishTimestamp != 0 ? size + CodedOutputByteBufferNano.computeInt64Size(2, finishTimestamp) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in field-number order with the same zero tests as computeSerializedSize;
        // the two must change together, because the output buffer is sized from the computed
        // length.
        int status = this.status;
        if (status != 0) {
            output.writeInt32(1, status);
        }
        long finishTimestamp = this.finishTimestamp;
        if (finishTimestamp != 0) {
            output.writeInt64(2, finishTimestamp);
        }
        super.writeTo(output);
    }

    @Override
    public AuthExt.CancelAccountInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // The nested tests dispatch on the full tag, field number shifted left by 3 and ORed with
        // the wire type: 8 is field 1 varint, 16 is field 2 varint. If a field repeats on the
        // wire, its last value wins.
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 8) {
                    if (tag != 16) {
                        // A known field number with another wire type, such as tag 10, also lands
                        // here and is skipped, not read.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.finishTimestamp = input.readInt64();
                    }
                } else {
                    this.status = input.readInt32();
                }
            } else {
                return this;
            }
        }
    }

    public static AuthExt.CancelAccountInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AuthExt.CancelAccountInfoRes(), data);
    }

    public static AuthExt.CancelAccountInfoRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AuthExt.CancelAccountInfoRes().mergeFrom(input);
    }
}

/**
 * Request with authenticationType at field 1 (int32, tag 8) and code at field 2 (string, tag 18).
 */
public static final class SubmitCancelAccountReq extends MessageNano {
    public static volatile AuthExt.SubmitCancelAccountReq[] _emptyArray;
    public int authenticationType;
    public String code;

    public static AuthExt.SubmitCancelAccountReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AuthExt.SubmitCancelAccountReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SubmitCancelAccountReq() {
        clear();
    }

    public AuthExt.SubmitCancelAccountReq clear() {
        this.authenticationType = 0;
        // code starts as "" rather than null; writeTo and computeSerializedSize call equals on it,
        // so it must stay non-null.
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
        // Example: code "abc" adds 1 tag byte + 1 length byte + 3 UTF-8 bytes = 5; a non-ASCII
        // character counts 2 to 4 bytes.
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
    public AuthExt.SubmitCancelAccountReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 8) {
                    // 18 is field 2 with wire type 2, the length-delimited form that strings use.
                    if (tag != 18) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // readString decodes the length-prefixed bytes as UTF-8.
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

    public static AuthExt.SubmitCancelAccountReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AuthExt.SubmitCancelAccountReq(), data);
    }

    public static AuthExt.SubmitCancelAccountReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AuthExt.SubmitCancelAccountReq().mergeFrom(input);
    }
}

/**
 * Response whose one field, finishTimestamp, sits at field 1 (tag 8) here, unlike
 * CancelAccountInfoRes where that name is field 2.
 */
public static final class SubmitCancelAccountRes extends MessageNano {
    public static volatile AuthExt.SubmitCancelAccountRes[] _emptyArray;
    public long finishTimestamp;

    public static AuthExt.SubmitCancelAccountRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AuthExt.SubmitCancelAccountRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public SubmitCancelAccountRes() {
        clear();
    }

    public AuthExt.SubmitCancelAccountRes clear() {
        this.finishTimestamp = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long finishTimestamp = this.finishTimestamp;
        // A zero timestamp is left out, so an empty encoding parses back to 0.
        return finishTimestamp != 0 ? size + CodedOutputByteBufferNano.computeInt64Size(1, finishTimestamp) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long finishTimestamp = this.finishTimestamp;
        if (finishTimestamp != 0) {
            output.writeInt64(1, finishTimestamp);
        }
        super.writeTo(output);
    }

    @Override
    public AuthExt.SubmitCancelAccountRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // If tag 8 repeats, the last occurrence wins.
                    this.finishTimestamp = input.readInt64();
                }
            } else {
                return this;
            }
        }
    }

    public static AuthExt.SubmitCancelAccountRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AuthExt.SubmitCancelAccountRes(), data);
    }

    public static AuthExt.SubmitCancelAccountRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AuthExt.SubmitCancelAccountRes().mergeFrom(input);
    }
}
}
