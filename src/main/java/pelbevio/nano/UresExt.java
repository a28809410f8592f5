/*
 * Defines protocol-buffer messages, read and written with the nano runtime, for requesting and
 * reporting file uploads: a token request and response, a callback request and response, a file
 * record and a token record. StsGetTokenRes nests a StsToken and a FileInfo, so writing it writes
 * those as length-delimited submessages, and parsing it fills them in place. Each message follows
 * one cycle: the constructor calls clear to set defaults, mergeFrom reads tags until the input
 * ends, and computeSerializedSize predicts the byte count that writeTo then emits. Fields holding
 * their default value (empty string, zero or null) are left off the wire.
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

/**
 * Holder for the nested message classes. It has no state of its own, and its private constructor
 * keeps it from being instantiated.
 */
public final class UresExt {
    private UresExt() {}

/**
 * Six string fields on wire numbers 2 to 7. Number 1 is not used by this message, so a field 1
 * found in input is skipped as unknown.
 */
public static final class FileInfo extends MessageNano {
    /**
     * Shared zero-length array, created lazily by emptyArray. It is volatile so that the
     * double-checked lock below publishes it fully to other threads.
     */
    public static volatile UresExt.FileInfo[] _emptyArray;
    public String cdnUrl;
    public String cosKey;
    public String cosPath;
    public String fileCdn;
    public String fileName;
    public String filePath;

    /**
     * Calling clear here makes every string field non-null. writeTo and computeSerializedSize call
     * equals on these fields, so they must stay non-null.
     */
    public FileInfo() {
        clear();
    }

    public static UresExt.FileInfo[] emptyArray() {
        // The first, unlocked check avoids taking the shared lock once the array exists. The
        // second check, inside the lock, stops two threads that both saw null from each creating
        // an array.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UresExt.FileInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Parses a complete buffer into a fresh instance. The base-class helper runs mergeFrom and
     * throws InvalidProtocolBufferNanoException on malformed bytes.
     */
    public static UresExt.FileInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return ((UresExt.FileInfo) MessageNano.mergeFrom(new UresExt.FileInfo(), data));
    }

    /**
     * Resets every field to its default and returns this for chaining.
     */
    public UresExt.FileInfo clear() {
        this.filePath = "";
        this.fileName = "";
        this.fileCdn = "";
        this.cosKey = "";
        this.cosPath = "";
        this.cdnUrl = "";
        // -1 marks the cached size as stale, so the next size query recomputes it instead of
        // reusing a value from before the reset.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Fields are written in ascending field number, each only when non-empty. An empty string is
     * indistinguishable on the wire from an absent one, so both parse back as empty.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.filePath.equals("")) {
            output.writeString(2, this.filePath);
        }
        if (!this.fileName.equals("")) {
            output.writeString(3, this.fileName);
        }
        if (!this.fileCdn.equals("")) {
            output.writeString(4, this.fileCdn);
        }
        if (!this.cosKey.equals("")) {
            output.writeString(5, this.cosKey);
        }
        if (!this.cosPath.equals("")) {
            output.writeString(6, this.cosPath);
        }
        if (!this.cdnUrl.equals("")) {
            output.writeString(7, this.cdnUrl);
        }
        // Lets the base class append its own output after the known fields.
        super.writeTo(output);
    }

    /**
     * Must count exactly the fields that writeTo emits, under the same non-empty tests, because an
     * enclosing message writes its length prefix from this value. For example, fileName "a.txt" on
     * field 3 costs one tag byte, one length byte and five content bytes, 7 bytes in all.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.filePath.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.filePath);
        }
        if (!this.fileName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.fileName);
        }
        if (!this.fileCdn.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.fileCdn);
        }
        if (!this.cosKey.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.cosKey);
        }
        if (!this.cosPath.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.cosPath);
        }
        // The last field folds into the return, adding its size only when cdnUrl is non-empty.
        return !this.cdnUrl.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(7, this.cdnUrl) : size;
    }

    /**
     * Reads from a stream positioned at this message and continues until readTag reports the end
     * of the stream or its current limit.
     */
    public static UresExt.FileInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UresExt.FileInfo().mergeFrom(input);
    }

    /**
     * Reads tag by tag and overwrites the matching field. Fields absent from the input keep their
     * current values, so merging into a used instance layers new data over the old rather than
     * replacing it.
     */
    public UresExt.FileInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // A zero tag signals the end of the input.
            if (tag == 0) {
                return this;
            }
            // A tag encodes the field number shifted left three bits plus a wire type. 18 is field
            // 2 with type 2 (length-delimited), and likewise 26, 34, 42, 50 and 58 are fields 3 to
            // 7.
            if (tag == 18) {
                this.filePath = input.readString();
            } else if (tag == 26) {
                this.fileName = input.readString();
            } else if (tag == 34) {
                this.fileCdn = input.readString();
            } else if (tag == 42) {
                this.cosKey = input.readString();
            } else if (tag == 50) {
                this.cosPath = input.readString();
            } else if (tag == 58) {
                this.cdnUrl = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}

/**
 * Callback request carrying uploadType on field 1 as a varint and a data string on field 2.
 */
public static final class StsCallBackReq extends MessageNano {
    public static volatile UresExt.StsCallBackReq[] _emptyArray;
    public String data;
    public int uploadType;

    public StsCallBackReq() {
        clear();
    }

    public static UresExt.StsCallBackReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UresExt.StsCallBackReq[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Byte-array entry point. Because the instance is fresh, fields missing from the data stay at
     * the defaults set by clear.
     */
    public static UresExt.StsCallBackReq parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        return ((UresExt.StsCallBackReq) MessageNano.mergeFrom(new UresExt.StsCallBackReq(), bytes));
    }

    public UresExt.StsCallBackReq clear() {
        this.uploadType = 0;
        this.data = "";
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The value is read once into a local. Zero is the default and is not written.
        int uploadType = this.uploadType;
        if (uploadType != 0) {
            output.writeInt32(1, uploadType);
        }
        if (!this.data.equals("")) {
            output.writeString(2, this.data);
        }
        super.writeTo(output);
    }

    /**
     * Mirrors writeTo: uploadType counts only when non-zero, and data only when non-empty.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int uploadType = this.uploadType;
        if (uploadType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, uploadType);
        }
        return !this.data.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(2, this.data) : size;
    }

    public static UresExt.StsCallBackReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UresExt.StsCallBackReq().mergeFrom(input);
    }

    public UresExt.StsCallBackReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint.
            if (tag == 8) {
                int value = input.readInt32();
                // Only the listed values are stored. Any other number, such as 20, is read and
                // discarded, and uploadType keeps what it held before, which is 0 for a freshly
                // parsed message.
                if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4 || value == 5 || value == 6 || value == 7 || value == 8 || value == 9 || value == 10 || value == 11 || value == 12 || value == 13 || value == 14 || value == 15 || value == 16 || value == 17 || value == 40 || value == 50 || value == 51 || value == 52 || value == 53) {
                    this.uploadType = value;
                }
            } else if (tag == 18) {
                this.data = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}

/**
 * Callback response that carries uploadType on field 1, a status on field 2 and an error message
 * on field 3.
 */
public static final class StsCallBackRes extends MessageNano {
    public static volatile UresExt.StsCallBackRes[] _emptyArray;
    public String errMsg;
    public int status;
    public int uploadType;

    public StsCallBackRes() {
        clear();
    }

    public static UresExt.StsCallBackRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UresExt.StsCallBackRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public static UresExt.StsCallBackRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return ((UresExt.StsCallBackRes) MessageNano.mergeFrom(new UresExt.StsCallBackRes(), data));
    }

    public UresExt.StsCallBackRes clear() {
        this.uploadType = 0;
        this.status = 0;
        this.errMsg = "";
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int uploadType = this.uploadType;
        if (uploadType != 0) {
            output.writeInt32(1, uploadType);
        }
        // status is written for any non-zero value, negatives included. A negative int32 is
        // sign-extended into a ten-byte varint.
        int status = this.status;
        if (status != 0) {
            output.writeInt32(2, status);
        }
        if (!this.errMsg.equals("")) {
            output.writeString(3, this.errMsg);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int uploadType = this.uploadType;
        if (uploadType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, uploadType);
        }
        int status = this.status;
        if (status != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, status);
        }
        // errMsg is the last field, so its size is added in the return and only when it is
        // non-empty.
        return !this.errMsg.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(3, this.errMsg) : size;
    }

    public static UresExt.StsCallBackRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UresExt.StsCallBackRes().mergeFrom(input);
    }

    public UresExt.StsCallBackRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                int value = input.readInt32();
                // Accepts the same set as the request messages. An unlisted value leaves
                // uploadType unchanged.
                if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4 || value == 5 || value == 6 || value == 7 || value == 8 || value == 9 || value == 10 || value == 11 || value == 12 || value == 13 || value == 14 || value == 15 || value == 16 || value == 17 || value == 40 || value == 50 || value == 51 || value == 52 || value == 53) {
                    this.uploadType = value;
                }
            } else if (tag == 16) {
                this.status = input.readInt32();
            } else if (tag == 26) {
                this.errMsg = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}

/**
 * Token request carrying uploadType on field 1 and a file name on field 2.
 */
public static final class StsGetTokenReq extends MessageNano {
    public static volatile UresExt.StsGetTokenReq[] _emptyArray;
    public String fileName;
    public int uploadType;

    public StsGetTokenReq() {
        clear();
    }

    public static UresExt.StsGetTokenReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UresExt.StsGetTokenReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static UresExt.StsGetTokenReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return ((UresExt.StsGetTokenReq) MessageNano.mergeFrom(new UresExt.StsGetTokenReq(), data));
    }

    /**
     * The default uploadType of 0 is also an accepted parsed value, so a 0 round-trips as an
     * absent field.
     */
    public UresExt.StsGetTokenReq clear() {
        this.uploadType = 0;
        this.fileName = "";
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int uploadType = this.uploadType;
        if (uploadType != 0) {
            output.writeInt32(1, uploadType);
        }
        if (!this.fileName.equals("")) {
            output.writeString(2, this.fileName);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int uploadType = this.uploadType;
        if (uploadType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, uploadType);
        }
        return !this.fileName.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(2, this.fileName) : size;
    }

    public static UresExt.StsGetTokenReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UresExt.StsGetTokenReq().mergeFrom(input);
    }

    /**
     * Uses the same tag loop as the other messages. Here tag 18 is the fileName string on field 2.
     */
    public UresExt.StsGetTokenReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                int value = input.readInt32();
                // Unlisted values are dropped, and uploadType keeps its prior value.
                if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4 || value == 5 || value == 6 || value == 7 || value == 8 || value == 9 || value == 10 || value == 11 || value == 12 || value == 13 || value == 14 || value == 15 || value == 16 || value == 17 || value == 40 || value == 50 || value == 51 || value == 52 || value == 53) {
                    this.uploadType = value;
                }
            } else if (tag == 18) {
                this.fileName = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}

/**
 * Token response that bundles a StsToken on field 1 and a FileInfo on field 2, plus three integers
 * on fields 3 to 5. The two message fields are null until they are set or parsed.
 */
public static final class StsGetTokenRes extends MessageNano {
    public static volatile UresExt.StsGetTokenRes[] _emptyArray;
    public UresExt.FileInfo file;
    public int osType;
    public int osTypeNew;
    public UresExt.StsToken token;
    public int uploadType;

    public StsGetTokenRes() {
        clear();
    }

    public static UresExt.StsGetTokenRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UresExt.StsGetTokenRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public static UresExt.StsGetTokenRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return ((UresExt.StsGetTokenRes) MessageNano.mergeFrom(new UresExt.StsGetTokenRes(), data));
    }

    /**
     * Drops the references to the nested messages rather than clearing them, so a nested instance
     * held elsewhere is left untouched.
     */
    public UresExt.StsGetTokenRes clear() {
        this.token = null;
        this.file = null;
        this.uploadType = 0;
        this.osType = 0;
        this.osTypeNew = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        UresExt.StsToken token = this.token;
        // Null means absent. A non-null but empty nested message is still written, as a tag
        // followed by a zero length.
        if (token != null) {
            output.writeMessage(1, token);
        }
        UresExt.FileInfo file = this.file;
        if (file != null) {
            output.writeMessage(2, file);
        }
        int uploadType = this.uploadType;
        if (uploadType != 0) {
            output.writeInt32(3, uploadType);
        }
        int osType = this.osType;
        if (osType != 0) {
            output.writeInt32(4, osType);
        }
        int osTypeNew = this.osTypeNew;
        if (osTypeNew != 0) {
            output.writeInt32(5, osTypeNew);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        UresExt.StsToken token = this.token;
        if (token != null) {
            // computeMessageSize covers the tag, the nested length prefix and the nested body, so
            // the nested message's own sizing feeds into this total.
            size += CodedOutputByteBufferNano.computeMessageSize(1, token);
        }
        UresExt.FileInfo file = this.file;
        if (file != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, file);
        }
        int uploadType = this.uploadType;
        if (uploadType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, uploadType);
        }
        int osType = this.osType;
        if (osType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, osType);
        }
        int osTypeNew = this.osTypeNew;
        return osTypeNew != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(5, osTypeNew) : size;
    }

    public static UresExt.StsGetTokenRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UresExt.StsGetTokenRes().mergeFrom(input);
    }

    public UresExt.StsGetTokenRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1, length-delimited. An existing token is reused, so a repeated
            // field 1 merges into it instead of replacing it.
            if (tag == 10) {
                if (this.token == null) {
                    this.token = new UresExt.StsToken();
                }
                input.readMessage(this.token);
            } else if (tag == 18) {
                // Tag 18 is field 2. FileInfo is reused in the same way, so repeated occurrences
                // accumulate into one instance.
                if (this.file == null) {
                    this.file = new UresExt.FileInfo();
                }
                input.readMessage(this.file);
            } else if (tag == 24) {
                // Tag 24 is field 3 as a varint, filtered against the same upload-type set as the
                // other messages.
                int value = input.readInt32();
                if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4 || value == 5 || value == 6 || value == 7 || value == 8 || value == 9 || value == 10 || value == 11 || value == 12 || value == 13 || value == 14 || value == 15 || value == 16 || value == 17 || value == 40 || value == 50 || value == 51 || value == 52 || value == 53) {
                    this.uploadType = value;
                }
            } else if (tag == 32) {
                // Tag 32 is field 4. osType accepts any int32 read, while osTypeNew below is
                // filtered.
                this.osType = input.readInt32();
            } else if (tag == 40) {
                // Tag 40 is field 5 as a varint. Only 0, 1 and 2 are stored; any other value is
                // dropped, and osTypeNew keeps its prior value.
                int osTypeValue = input.readInt32();
                if (osTypeValue == 0 || osTypeValue == 1 || osTypeValue == 2) {
                    this.osTypeNew = osTypeValue;
                }
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}

/**
 * Credential and target record. Its strings sit on fields 2 to 5, 7 to 9 and 11, and the 64-bit
 * integers expiration and startTime sit on fields 6 and 10. Field 1 is not used.
 */
public static final class StsToken extends MessageNano {
    public static volatile UresExt.StsToken[] _emptyArray;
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

    public StsToken() {
        clear();
    }

    public static UresExt.StsToken[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UresExt.StsToken[0];
                }
            }
        }
        return _emptyArray;
    }

    public static UresExt.StsToken parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return ((UresExt.StsToken) MessageNano.mergeFrom(new UresExt.StsToken(), data));
    }

    /**
     * Both long fields reset to 0, which writeTo treats as absent.
     */
    public UresExt.StsToken clear() {
        this.accessKeyId = "";
        this.accessKeySecret = "";
        this.securityToken = "";
        this.bucketName = "";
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
        // A non-zero int64 is written as a varint, and a negative long takes ten bytes.
        long expiration = this.expiration;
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
     * Must match writeTo field for field. Each skipped default contributes nothing, so a cleared
     * token sizes to the base-class amount alone.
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

    public static UresExt.StsToken parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UresExt.StsToken().mergeFrom(input);
    }

    public UresExt.StsToken mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // The same tag dispatch as in the other messages, in switch form. 48 and 80 are fields
            // 6 and 10 as varints; the other cases are length-delimited strings.
            switch (tag) {
                case 0:
                    return this;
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
                    // Unknown tags are skipped and the loop continues. A false result, from an
                    // end-group tag, ends parsing.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }
}
}
