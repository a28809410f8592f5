/*
 * Defines protocol-buffer nano message classes for version queries and updates, update-result
 * logs, user feedback and suggestion-type lists, each able to encode itself to and decode itself
 * from the protobuf wire format. The messages share one pattern: clear() puts each field at its
 * default, writeTo() emits only fields that differ from that default, computeSerializedSize() sums
 * the bytes writeTo() would emit under the same conditions, and mergeFrom() reads tags until the
 * input ends. In mergeFrom(), scalars are overwritten, nested messages are merged and repeated
 * entries are appended. The parseFrom helpers always start from a freshly cleared instance, so a
 * parsed message carries no leftover state.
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
 * Serves only as a namespace for the nested message classes; the private constructor keeps it from
 * being instantiated.
 */
public final class ReportDataExt {
    private ReportDataExt() {}

/**
 * Message with a numeric user id (field 1) and three string fields: time, result and reasons
 * (fields 2 to 4).
 */
public static final class UpdateResultLog extends MessageNano {
    /**
     * Shared zero-length array, created lazily; volatile so a thread that sees it non-null also
     * sees the finished array.
     */
    public static volatile ReportDataExt.UpdateResultLog[] _emptyArray;
    public String reasons;
    public String result;
    public String time;
    public long userId;

    /**
     * Double-checked lazy initialisation: the unsynchronised null check keeps later calls
     * lock-free, and the second check under the library-wide lock stops two racing threads from
     * each creating an array.
     */
    public static ReportDataExt.UpdateResultLog[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReportDataExt.UpdateResultLog[0];
                }
            }
        }
        return _emptyArray;
    }

    public UpdateResultLog() {
        clear();
    }

    /**
     * Resets every field to the value writeTo() treats as absent (0 or ""), so a cleared message
     * encodes to no bytes of its own; strings are set to "" rather than null because writeTo()
     * calls equals() on them.
     */
    public ReportDataExt.UpdateResultLog clear() {
        this.userId = 0;
        this.time = "";
        this.result = "";
        this.reasons = "";
        // -1 marks the cached serialized size as stale, so the base class recomputes it instead of
        // reusing a size from before the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A zero id is left out entirely; a negative id is still written, and as an int64 varint
        // it takes ten bytes.
        if (this.userId != 0) {
            output.writeInt64(1, this.userId);
        }
        if (!this.time.equals("")) {
            output.writeString(2, this.time);
        }
        if (!this.result.equals("")) {
            output.writeString(3, this.result);
        }
        if (!this.reasons.equals("")) {
            output.writeString(4, this.reasons);
        }
        // Lets the base class add whatever it writes after this message's own fields.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.userId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
        }
        if (!this.time.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.time);
        }
        if (!this.result.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.result);
        }
        if (!this.reasons.equals("")) {
            // Returning here gives the same total as adding the last field and falling through,
            // since no field follows it.
            return size + CodedOutputByteBufferNano.computeStringSize(4, this.reasons);
        }
        return size;
    }

    @Override
    public ReportDataExt.UpdateResultLog mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag() returns 0 once the input, or the current nested-message limit, is used up;
            // that is the normal way this loop ends.
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 8) {
                    this.userId = input.readInt64();
                } else if (tag == 18) {
                    this.time = input.readString();
                } else if (tag == 26) {
                    this.result = input.readString();
                } else if (tag == 34) {
                    this.reasons = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    /**
     * Parses a whole byte array into a new instance; malformed or truncated data surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static ReportDataExt.UpdateResultLog parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReportDataExt.UpdateResultLog(), data);
    }

    /**
     * Reads from an already positioned stream until its end or limit, starting from a cleared
     * instance.
     */
    public static ReportDataExt.UpdateResultLog parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReportDataExt.UpdateResultLog().mergeFrom(input);
    }
}

/**
 * Message carrying a single optional nested Common.Version in field 1.
 */
public static final class UpdateVersionReq extends MessageNano {
    public static volatile ReportDataExt.UpdateVersionReq[] _emptyArray;
    public Common.Version version;

    public static ReportDataExt.UpdateVersionReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReportDataExt.UpdateVersionReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public UpdateVersionReq() {
        clear();
    }

    public ReportDataExt.UpdateVersionReq clear() {
        // null means the version is absent; writeTo() and computeSerializedSize() both test for
        // it.
        this.version = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A nested message is written length-prefixed under tag 10, so even an empty Version still
        // produces a tag and a zero length when set.
        if (this.version != null) {
            output.writeMessage(1, this.version);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.version != null) {
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // size.
            return size + CodedOutputByteBufferNano.computeMessageSize(1, this.version);
        }
        return size;
    }

    @Override
    public ReportDataExt.UpdateVersionReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 10) {
                    // An existing Version is kept and merged into, so when field 1 appears twice
                    // in the input the second occurrence updates the first rather than replacing
                    // it.
                    if (this.version == null) {
                        this.version = new Common.Version();
                    }
                    // readMessage reads the length prefix, limits the input to that many bytes
                    // while the nested mergeFrom runs, then restores the outer limit.
                    input.readMessage(this.version);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public static ReportDataExt.UpdateVersionReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReportDataExt.UpdateVersionReq(), data);
    }

    public static ReportDataExt.UpdateVersionReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReportDataExt.UpdateVersionReq().mergeFrom(input);
    }
}

/**
 * Message with no fields of its own; it keeps the base writeTo() and computeSerializedSize().
 */
public static final class UpdateVersionRes extends MessageNano {
    public static volatile ReportDataExt.UpdateVersionRes[] _emptyArray;

    public static ReportDataExt.UpdateVersionRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReportDataExt.UpdateVersionRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public UpdateVersionRes() {
        clear();
    }

    /**
     * Only the cached size needs resetting, since there are no fields.
     */
    public ReportDataExt.UpdateVersionRes clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ReportDataExt.UpdateVersionRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
            if (tag == 0) {
                return this;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ReportDataExt.UpdateVersionRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReportDataExt.UpdateVersionRes(), data);
    }

    public static ReportDataExt.UpdateVersionRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReportDataExt.UpdateVersionRes().mergeFrom(input);
    }
}

/**
 * Message holding two int32 values, page (field 1) and pageSize (field 2).
 */
public static final class VersionListReq extends MessageNano {
    public static volatile ReportDataExt.VersionListReq[] _emptyArray;
    public int page;
    public int pageSize;

    public static ReportDataExt.VersionListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReportDataExt.VersionListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public VersionListReq() {
        clear();
    }

    public ReportDataExt.VersionListReq clear() {
        this.page = 0;
        this.pageSize = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Zero is the default and is left out; a negative int32 is sign-extended and written as a
        // ten-byte varint.
        if (this.page != 0) {
            output.writeInt32(1, this.page);
        }
        if (this.pageSize != 0) {
            output.writeInt32(2, this.pageSize);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.page != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.page);
        }
        if (this.pageSize != 0) {
            // Returning early here gives the same total as adding and falling through, as pageSize
            // is the last field.
            return size + CodedOutputByteBufferNano.computeInt32Size(2, this.pageSize);
        }
        return size;
    }

    @Override
    public ReportDataExt.VersionListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 8) {
                    // Tag 16 is field 2 with varint wire type (2 * 8 + 0).
                    this.page = input.readInt32();
                } else if (tag == 16) {
                    this.pageSize = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public static ReportDataExt.VersionListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReportDataExt.VersionListReq(), data);
    }

    public static ReportDataExt.VersionListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReportDataExt.VersionListReq().mergeFrom(input);
    }
}

/**
 * Message with a repeated Common.Version list in field 1 and an int32 total in field 2.
 */
public static final class VersionListRes extends MessageNano {
    public static volatile ReportDataExt.VersionListRes[] _emptyArray;
    public int total;
    /**
     * Holds the repeated field; clear() sets it to a shared empty array rather than null, and
     * mergeFrom() replaces it with a new, larger array instead of writing into the existing one.
     */
    public Common.Version[] versionList;

    public static ReportDataExt.VersionListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReportDataExt.VersionListRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public VersionListRes() {
        clear();
    }

    public ReportDataExt.VersionListRes clear() {
        // Sharing the zero-length array is harmless because it has no slots to change.
        this.versionList = Common.Version.emptyArray();
        this.total = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each non-null element becomes its own tag-10 record; null slots are skipped, so they
        // vanish from the encoding and do not come back on parsing.
        if (this.versionList != null && this.versionList.length > 0) {
            for (int i = 0; i < this.versionList.length; i++) {
                Common.Version element = this.versionList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        // total goes out after the list, keeping ascending field order.
        if (this.total != 0) {
            output.writeInt32(2, this.total);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Skips null slots exactly as writeTo() does, so the computed size matches the written
        // bytes.
        if (this.versionList != null && this.versionList.length > 0) {
            int i = 0;
            while (i < this.versionList.length) {
                Common.Version element = this.versionList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
                i++;
            }
        }
        if (this.total != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(2, this.total);
        }
        return size;
    }

    @Override
    public ReportDataExt.VersionListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 10) {
                    // Counts the run of consecutive tag-10 records starting with the one just
                    // read, then rewinds the input to just after that first tag, so the records
                    // can be read for real below.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // i starts at the current length, so the new records are appended after the
                    // existing ones.
                    int i = this.versionList == null ? 0 : this.versionList.length;
                    // For example, with 2 versions already held and a run of 3 records in the
                    // input, length is 3 and the new array has 5 slots: slots 0 and 1 are copied,
                    // slots 2 and 3 are read in the loop, and slot 4 is read after it.
                    Common.Version[] newArray = new Common.Version[(i + length)];
                    if (i != 0) {
                        System.arraycopy(this.versionList, 0, newArray, 0, i);
                    }
                    // Every element but the last is followed by the tag of the next one
                    while (i < newArray.length - 1) {
                        newArray[i] = new Common.Version();
                        input.readMessage(newArray[i]);
                        // The value is not checked, because getRepeatedFieldArrayLength already
                        // confirmed that this tag is 10.
                        input.readTag();
                        i++;
                    }
                    // The last record of the run is read without consuming a following tag, so the
                    // outer loop's readTag() sees whatever comes next.
                    newArray[i] = new Common.Version();
                    input.readMessage(newArray[i]);
                    // The field is swapped only after every record has been read, so if reading
                    // throws, the old array is left in place.
                    this.versionList = newArray;
                } else if (tag == 16) {
                    this.total = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public static ReportDataExt.VersionListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReportDataExt.VersionListRes(), data);
    }

    public static ReportDataExt.VersionListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReportDataExt.VersionListRes().mergeFrom(input);
    }
}

/**
 * Message with no fields of its own; it keeps the base writeTo() and computeSerializedSize().
 */
public static final class VersionReq extends MessageNano {
    public static volatile ReportDataExt.VersionReq[] _emptyArray;

    public static ReportDataExt.VersionReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReportDataExt.VersionReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public VersionReq() {
        clear();
    }

    public ReportDataExt.VersionReq clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ReportDataExt.VersionReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
            if (tag == 0) {
                return this;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ReportDataExt.VersionReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReportDataExt.VersionReq(), data);
    }

    public static ReportDataExt.VersionReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReportDataExt.VersionReq().mergeFrom(input);
    }
}

/**
 * Message carrying a single optional nested Common.Version in field 1, encoded the same way as the
 * update request.
 */
public static final class VersionRes extends MessageNano {
    public static volatile ReportDataExt.VersionRes[] _emptyArray;
    public Common.Version version;

    public static ReportDataExt.VersionRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReportDataExt.VersionRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public VersionRes() {
        clear();
    }

    public ReportDataExt.VersionRes clear() {
        // null marks the version as absent, so a cleared message writes nothing for field 1.
        this.version = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.version != null) {
            output.writeMessage(1, this.version);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.version != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(1, this.version);
        }
        return size;
    }

    @Override
    public ReportDataExt.VersionRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 10) {
                    // Creates the Version only on first sight; later occurrences of field 1 merge
                    // into the same instance.
                    if (this.version == null) {
                        this.version = new Common.Version();
                    }
                    input.readMessage(this.version);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public static ReportDataExt.VersionRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReportDataExt.VersionRes(), data);
    }

    public static ReportDataExt.VersionRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReportDataExt.VersionRes().mergeFrom(input);
    }
}

/**
 * Message with 21 scalar fields numbered 1 to 21 in declaration order: strings, int32 and int64
 * values and one boolean.
 */
public static final class FeedbackReq extends MessageNano {
    public static volatile ReportDataExt.FeedbackReq[] _emptyArray;
    public String description;
    public int reportType;
    public int suggestionType;
    /**
     * Field 4; written only when true, since false is the default.
     */
    public boolean hasDysdkLog;
    public String servInfo1;
    public String servInfo2;
    public String url;
    public String contact;
    public String fileFlag;
    public String networkSpeedInfo;
    public String rttInfo;
    public long serverId;
    public long guestServerId;
    public String deviceId;
    public String logKey;
    public String productId;
    public long userId;
    public String time;
    public int goodsId;
    public String orderId;
    public String rechargeWay;

    public static ReportDataExt.FeedbackReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReportDataExt.FeedbackReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public FeedbackReq() {
        clear();
    }

    /**
     * Sets all 21 fields to their defaults; each string must become "" and not null, because
     * writeTo() and computeSerializedSize() call equals() on every string field.
     */
    public ReportDataExt.FeedbackReq clear() {
        this.description = "";
        this.reportType = 0;
        this.suggestionType = 0;
        this.hasDysdkLog = false;
        this.servInfo1 = "";
        this.servInfo2 = "";
        this.url = "";
        this.contact = "";
        this.fileFlag = "";
        this.networkSpeedInfo = "";
        this.rttInfo = "";
        this.serverId = 0;
        this.guestServerId = 0;
        this.deviceId = "";
        this.logKey = "";
        this.productId = "";
        this.userId = 0;
        this.time = "";
        this.goodsId = 0;
        this.orderId = "";
        this.rechargeWay = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.description.equals("")) {
            output.writeString(1, this.description);
        }
        if (this.reportType != 0) {
            output.writeInt32(2, this.reportType);
        }
        if (this.suggestionType != 0) {
            output.writeInt32(3, this.suggestionType);
        }
        // The field is only reached when true, so the encoded value is always 1.
        if (this.hasDysdkLog) {
            output.writeBool(4, this.hasDysdkLog);
        }
        if (!this.servInfo1.equals("")) {
            output.writeString(5, this.servInfo1);
        }
        if (!this.servInfo2.equals("")) {
            output.writeString(6, this.servInfo2);
        }
        if (!this.url.equals("")) {
            output.writeString(7, this.url);
        }
        if (!this.contact.equals("")) {
            output.writeString(8, this.contact);
        }
        if (!this.fileFlag.equals("")) {
            output.writeString(9, this.fileFlag);
        }
        if (!this.networkSpeedInfo.equals("")) {
            output.writeString(10, this.networkSpeedInfo);
        }
        if (!this.rttInfo.equals("")) {
            output.writeString(11, this.rttInfo);
        }
        // int64 fields are compared with 0L; the comparison is the same as with 0 but makes the
        // long type explicit.
        if (this.serverId != 0L) {
            output.writeInt64(12, this.serverId);
        }
        if (this.guestServerId != 0L) {
            output.writeInt64(13, this.guestServerId);
        }
        if (!this.deviceId.equals("")) {
            output.writeString(14, this.deviceId);
        }
        if (!this.logKey.equals("")) {
            output.writeString(15, this.logKey);
        }
        // From field 16 onward the tag value is at least 128, so the tag alone takes two varint
        // bytes.
        if (!this.productId.equals("")) {
            output.writeString(16, this.productId);
        }
        if (this.userId != 0L) {
            output.writeInt64(17, this.userId);
        }
        if (!this.time.equals("")) {
            output.writeString(18, this.time);
        }
        if (this.goodsId != 0) {
            output.writeInt32(19, this.goodsId);
        }
        if (!this.orderId.equals("")) {
            output.writeString(20, this.orderId);
        }
        if (!this.rechargeWay.equals("")) {
            output.writeString(21, this.rechargeWay);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.description.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.description);
        }
        if (this.reportType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.reportType);
        }
        if (this.suggestionType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.suggestionType);
        }
        if (this.hasDysdkLog) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, this.hasDysdkLog);
        }
        if (!this.servInfo1.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.servInfo1);
        }
        if (!this.servInfo2.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.servInfo2);
        }
        if (!this.url.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.url);
        }
        if (!this.contact.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.contact);
        }
        if (!this.fileFlag.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.fileFlag);
        }
        if (!this.networkSpeedInfo.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.networkSpeedInfo);
        }
        if (!this.rttInfo.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.rttInfo);
        }
        if (this.serverId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(12, this.serverId);
        }
        if (this.guestServerId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(13, this.guestServerId);
        }
        if (!this.deviceId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(14, this.deviceId);
        }
        if (!this.logKey.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(15, this.logKey);
        }
        if (!this.productId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(16, this.productId);
        }
        if (this.userId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(17, this.userId);
        }
        if (!this.time.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(18, this.time);
        }
        if (this.goodsId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(19, this.goodsId);
        }
        if (!this.orderId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(20, this.orderId);
        }
        if (!this.rechargeWay.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(21, this.rechargeWay);
        }
        return size;
    }

    @Override
    public ReportDataExt.FeedbackReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.description = input.readString();
                    break;
                }
                case 16: {
                    this.reportType = input.readInt32();
                    break;
                }
                case 24: {
                    this.suggestionType = input.readInt32();
                    break;
                }
                case 32: {
                    this.hasDysdkLog = input.readBool();
                    break;
                }
                case 42: {
                    this.servInfo1 = input.readString();
                    break;
                }
                case 50: {
                    this.servInfo2 = input.readString();
                    break;
                }
                case 58: {
                    this.url = input.readString();
                    break;
                }
                case 66: {
                    this.contact = input.readString();
                    break;
                }
                case 74: {
                    this.fileFlag = input.readString();
                    break;
                }
                case 82: {
                    this.networkSpeedInfo = input.readString();
                    break;
                }
                case 90: {
                    this.rttInfo = input.readString();
                    break;
                }
                case 96: {
                    this.serverId = input.readInt64();
                    break;
                }
                case 104: {
                    this.guestServerId = input.readInt64();
                    break;
                }
                case 114: {
                    this.deviceId = input.readString();
                    break;
                }
                case 122: {
                    this.logKey = input.readString();
                    break;
                }
                // 130 is field 16 with length-delimited wire type (16 * 8 + 2), the first tag in
                // this message that needs two bytes.
                case 130: {
                    this.productId = input.readString();
                    break;
                }
                // 136 is field 17 as a varint (17 * 8 + 0).
                case 136: {
                    this.userId = input.readInt64();
                    break;
                }
                case 146: {
                    this.time = input.readString();
                    break;
                }
                case 152: {
                    this.goodsId = input.readInt32();
                    break;
                }
                case 162: {
                    this.orderId = input.readString();
                    break;
                }
                // 170 is field 21 as a length-delimited string (21 * 8 + 2), the highest field
                // this message reads.
                case 170: {
                    this.rechargeWay = input.readString();
                    break;
                }
            }
        }
    }

    public static ReportDataExt.FeedbackReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReportDataExt.FeedbackReq(), data);
    }

    public static ReportDataExt.FeedbackReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReportDataExt.FeedbackReq().mergeFrom(input);
    }
}

/**
 * Message with no fields; its writeTo() and computeSerializedSize() only delegate to the base
 * class.
 */
public static final class FeedbackRes extends MessageNano {
    public static volatile ReportDataExt.FeedbackRes[] _emptyArray;

    public static ReportDataExt.FeedbackRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReportDataExt.FeedbackRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public FeedbackRes() {
        clear();
    }

    public ReportDataExt.FeedbackRes clear() {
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
    public ReportDataExt.FeedbackRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ReportDataExt.FeedbackRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReportDataExt.FeedbackRes(), data);
    }

    public static ReportDataExt.FeedbackRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReportDataExt.FeedbackRes().mergeFrom(input);
    }
}

/**
 * Message with no fields, encoded and parsed in the same way as the empty feedback response.
 */
public static final class ListSuggestionTypeReq extends MessageNano {
    public static volatile ReportDataExt.ListSuggestionTypeReq[] _emptyArray;

    public static ReportDataExt.ListSuggestionTypeReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReportDataExt.ListSuggestionTypeReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ListSuggestionTypeReq() {
        clear();
    }

    public ReportDataExt.ListSuggestionTypeReq clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // The size is whatever the base class reports, since this message adds no fields.
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public ReportDataExt.ListSuggestionTypeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ReportDataExt.ListSuggestionTypeReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReportDataExt.ListSuggestionTypeReq(), data);
    }

    public static ReportDataExt.ListSuggestionTypeReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReportDataExt.ListSuggestionTypeReq().mergeFrom(input);
    }
}

/**
 * Message holding a repeated list of SuggestionType entries in field 1.
 */
public static final class ListSuggestionTypeRes extends MessageNano {
    public static volatile ReportDataExt.ListSuggestionTypeRes[] _emptyArray;
    public ReportDataExt.SuggestionType[] suggestionTypes;

    public static ReportDataExt.ListSuggestionTypeRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReportDataExt.ListSuggestionTypeRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ListSuggestionTypeRes() {
        clear();
    }

    public ReportDataExt.ListSuggestionTypeRes clear() {
        // Starts from the shared empty array, so the field is never null after construction.
        this.suggestionTypes = ReportDataExt.SuggestionType.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each non-null entry becomes a separate tag-10 record; null slots are dropped from the
        // encoding.
        if (this.suggestionTypes != null && this.suggestionTypes.length > 0) {
            for (int i = 0; i < this.suggestionTypes.length; i++) {
                ReportDataExt.SuggestionType element = this.suggestionTypes[i];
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
        // Skips null slots in the same way as writeTo(), so size and output agree.
        if (this.suggestionTypes != null && this.suggestionTypes.length > 0) {
            for (int i = 0; i < this.suggestionTypes.length; i++) {
                ReportDataExt.SuggestionType element = this.suggestionTypes[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public ReportDataExt.ListSuggestionTypeRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // arrayLength counts the current tag-10 record plus any that directly follow
                    // it, and the input is rewound so they can be read here.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // Appends to the entries already held; for example, 1 existing entry and a run
                    // of 2 records give a 3-slot array with slot 0 copied and slots 1 and 2 read.
                    int i = this.suggestionTypes == null ? 0 : this.suggestionTypes.length;
                    ReportDataExt.SuggestionType[] newArray = new ReportDataExt.SuggestionType[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.suggestionTypes, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ReportDataExt.SuggestionType();
                        input.readMessage(newArray[i]);
                        // Consumes the tag that separates this record from the next one in the
                        // run; its value is already known to be 10.
                        input.readTag();
                    }
                    // The run's final record is read without consuming a tag, leaving the next tag
                    // for the outer loop.
                    newArray[i] = new ReportDataExt.SuggestionType();
                    input.readMessage(newArray[i]);
                    this.suggestionTypes = newArray;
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

    public static ReportDataExt.ListSuggestionTypeRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReportDataExt.ListSuggestionTypeRes(), data);
    }

    public static ReportDataExt.ListSuggestionTypeRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReportDataExt.ListSuggestionTypeRes().mergeFrom(input);
    }
}

/**
 * Message pairing an int32 type (field 1) with a string info (field 2); it is the element type of
 * the suggestion-type list.
 */
public static final class SuggestionType extends MessageNano {
    public static volatile ReportDataExt.SuggestionType[] _emptyArray;
    public int type;
    public String info;

    public static ReportDataExt.SuggestionType[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReportDataExt.SuggestionType[0];
                }
            }
        }
        return _emptyArray;
    }

    public SuggestionType() {
        clear();
    }

    /**
     * Resets both fields to the defaults that writeTo() omits, so a cleared entry encodes as an
     * empty nested message.
     */
    public ReportDataExt.SuggestionType clear() {
        this.type = 0;
        this.info = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Type 0 is left out and is read back as 0, so a receiver cannot tell whether it was sent
        // as 0 or not sent.
        if (this.type != 0) {
            output.writeInt32(1, this.type);
        }
        if (!this.info.equals("")) {
            output.writeString(2, this.info);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
        }
        if (!this.info.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.info);
        }
        return size;
    }

    @Override
    public ReportDataExt.SuggestionType mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.info = input.readString();
                    break;
                }
            }
        }
    }

    public static ReportDataExt.SuggestionType parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReportDataExt.SuggestionType(), data);
    }

    public static ReportDataExt.SuggestionType parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReportDataExt.SuggestionType().mergeFrom(input);
    }
}
}
