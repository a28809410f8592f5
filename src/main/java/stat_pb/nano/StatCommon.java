/*
 * Protobuf nano messages for a tracking upload. TrackingReq carries an application name, a
 * timestamp, a sign, request-wide params and a list of events, and each event (TrackingParamList)
 * holds its own key/value params; TrackingRes has no fields. Each constructor calls clear(), which
 * sets empty strings, zeros and shared empty arrays. computeSerializedSize and writeTo skip the
 * same default values in the same field order, so the computed size matches the bytes written.
 * mergeFrom reads tag by tag until the input ends, appends repeated entries to any already held,
 * and skips unknown fields.
 */
package stat_pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Messages of the statistics upload (TrackingReq / TrackingRes) that InsightSender builds.
 * Null slots in the repeated fields are skipped when written.
 */
public final class StatCommon {

    /**
     * One key/value pair, either of an event or of the request-wide params; value always travels
     * as a string, whatever trackingParamType says.
     */
    public static final class TrackingParam extends MessageNano {
        /**
         * Shared zero-length array, made lazily under InternalNano.LAZY_INIT_LOCK with a double
         * check; it is volatile so that a thread reading it outside the lock sees only a fully
         * assigned array.
         */
        public static volatile TrackingParam[] _emptyArray;
        public String key;
        public String value;
        /** 1 integer, 2 string, 3 float, 0 other. */
        public int trackingParamType;

        public TrackingParam() {
            clear();
        }

        /**
         * Returns the same instance on each call; clear() of the containing messages uses it so
         * that an empty repeated field allocates nothing.
         */
        public static TrackingParam[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TrackingParam[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Resets to defaults in place and returns this, so an instance can be reused before
         * another mergeFrom.
         */
        public TrackingParam clear() {
            this.key = "";
            this.value = "";
            this.trackingParamType = 0;
            // -1 marks the cached serialized size as not yet computed.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A field equal to its default adds nothing. Example: key "a", value "" and type 1
            // give 3 bytes for field 1 (tag, length, one char) plus 2 for field 3 (tag, varint 1),
            // so 5 in all; a cleared param is 0 bytes.
            if (!this.key.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
            }
            if (!this.value.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.value);
            }
            if (this.trackingParamType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.trackingParamType);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Uses the same conditions and field order as computeSerializedSize; if the two drift
            // apart, the bytes written no longer match the length prefix a parent message writes
            // for this one.
            if (!this.key.equals("")) {
                output.writeString(1, this.key);
            }
            if (!this.value.equals("")) {
                output.writeString(2, this.value);
            }
            if (this.trackingParamType != 0) {
                output.writeInt32(3, this.trackingParamType);
            }
            super.writeTo(output);
        }

        @Override
        public TrackingParam mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag is the field number shifted left by three, ORed with the wire type; 0
                // means the input is used up.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 is field 1 length-delimited, 18 is field 2 length-delimited, and 24 is
                    // field 3 varint.
                    case 10:
                        this.key = input.readString();
                        break;
                    case 18:
                        this.value = input.readString();
                        break;
                    case 24:
                        this.trackingParamType = input.readInt32();
                        break;
                    default:
                        // Unknown fields are skipped; a false return (an end-group tag) ends this
                        // message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Malformed or truncated bytes throw InvalidProtocolBufferNanoException.
         */
        public static TrackingParam parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TrackingParam(), data);
        }
    }

    /**
     * One event name with the params sent under it.
     */
    public static final class TrackingParamList extends MessageNano {
        public static volatile TrackingParamList[] _emptyArray;
        public String event;
        public TrackingParam[] trackingParams;

        public TrackingParamList() {
            clear();
        }

        public static TrackingParamList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TrackingParamList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TrackingParamList clear() {
            this.event = "";
            // Starts from the shared empty array rather than null, though the size and write
            // methods also accept null.
            this.trackingParams = TrackingParam.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.event.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.event);
            }
            // Each non-null param counts as its own field-2 record, tag and length prefix
            // included; for example, a 5-byte param costs 1 + 1 + 5 = 7.
            if (this.trackingParams != null) {
                for (TrackingParam param : this.trackingParams) {
                    if (param != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, param);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.event.equals("")) {
                output.writeString(1, this.event);
            }
            if (this.trackingParams != null) {
                for (TrackingParam param : this.trackingParams) {
                    if (param != null) {
                        output.writeMessage(2, param);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public TrackingParamList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.event = input.readString();
                        break;
                    case 18: {
                        // Counts the field-2 records that follow in a row, starting with the one
                        // whose tag was just read, without consuming input, so the whole run fits
                        // in one array allocation.
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // Merging appends, and entries already held are copied to the front.
                        // Example: 2 held and a run of 3 give 5 slots, with the new entries
                        // filling slots 2 to 4.
                        int i = this.trackingParams == null ? 0 : this.trackingParams.length;
                        TrackingParam[] params = new TrackingParam[i + count];
                        if (i != 0) {
                            System.arraycopy(this.trackingParams, 0, params, 0, i);
                        }
                        // Every entry but the last is followed by reading the next tag, which is
                        // the next field-2 tag of the run; the last entry stops after its message,
                        // so the outer loop reads whatever tag comes next.
                        while (i < params.length - 1) {
                            params[i] = new TrackingParam();
                            input.readMessage(params[i]);
                            input.readTag();
                            i++;
                        }
                        params[i] = new TrackingParam();
                        input.readMessage(params[i]);
                        // The grown array replaces the old one only after every entry of the run
                        // has been read.
                        this.trackingParams = params;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static TrackingParamList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TrackingParamList(), data);
        }
    }

    /**
     * Top-level upload request; it never appears as a repeated field of another message, so it has
     * no emptyArray.
     */
    public static final class TrackingReq extends MessageNano {
        public String application;
        /** Seconds. */
        public long timestamp;
        public TrackingParamList[] trackingParamList;
        public TrackingParam[] publicTrackingParams;
        public String sign;

        public TrackingReq() {
            clear();
        }

        public TrackingReq clear() {
            this.application = "";
            this.timestamp = 0L;
            this.trackingParamList = TrackingParamList.emptyArray();
            this.publicTrackingParams = TrackingParam.emptyArray();
            this.sign = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.application.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.application);
            }
            // A timestamp of 0 is left out; a negative one would take the full 10-byte varint.
            if (this.timestamp != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.timestamp);
            }
            if (this.trackingParamList != null) {
                for (TrackingParamList list : this.trackingParamList) {
                    if (list != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, list);
                    }
                }
            }
            if (this.publicTrackingParams != null) {
                for (TrackingParam param : this.publicTrackingParams) {
                    if (param != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, param);
                    }
                }
            }
            // sign comes last in the output because fields are written in number order, after
            // every event and request-wide param.
            if (!this.sign.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.sign);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.application.equals("")) {
                output.writeString(1, this.application);
            }
            if (this.timestamp != 0L) {
                output.writeInt64(2, this.timestamp);
            }
            if (this.trackingParamList != null) {
                for (TrackingParamList list : this.trackingParamList) {
                    if (list != null) {
                        output.writeMessage(3, list);
                    }
                }
            }
            if (this.publicTrackingParams != null) {
                for (TrackingParam param : this.publicTrackingParams) {
                    if (param != null) {
                        output.writeMessage(4, param);
                    }
                }
            }
            if (!this.sign.equals("")) {
                output.writeString(5, this.sign);
            }
            super.writeTo(output);
        }

        @Override
        public TrackingReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.application = input.readString();
                        break;
                    // 16 is field 2 varint; 26, 34 and 42 are fields 3, 4 and 5, all
                    // length-delimited.
                    case 16:
                        this.timestamp = input.readInt64();
                        break;
                    // Reads event lists with the same run-and-append steps as the params of
                    // TrackingParamList.
                    case 26: {
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = this.trackingParamList == null ? 0 : this.trackingParamList.length;
                        TrackingParamList[] lists = new TrackingParamList[i + count];
                        if (i != 0) {
                            System.arraycopy(this.trackingParamList, 0, lists, 0, i);
                        }
                        while (i < lists.length - 1) {
                            lists[i] = new TrackingParamList();
                            input.readMessage(lists[i]);
                            input.readTag();
                            i++;
                        }
                        lists[i] = new TrackingParamList();
                        input.readMessage(lists[i]);
                        this.trackingParamList = lists;
                        break;
                    }
                    // Request-wide params are read the same way; they arrive as field 4, apart
                    // from the per-event params nested inside field 3.
                    case 34: {
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = this.publicTrackingParams == null ? 0 : this.publicTrackingParams.length;
                        TrackingParam[] params = new TrackingParam[i + count];
                        if (i != 0) {
                            System.arraycopy(this.publicTrackingParams, 0, params, 0, i);
                        }
                        while (i < params.length - 1) {
                            params[i] = new TrackingParam();
                            input.readMessage(params[i]);
                            input.readTag();
                            i++;
                        }
                        params[i] = new TrackingParam();
                        input.readMessage(params[i]);
                        this.publicTrackingParams = params;
                        break;
                    }
                    case 42:
                        this.sign = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static TrackingReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TrackingReq(), data);
        }
    }

    /**
     * The upload's answer carries no fields; any bytes it holds are read and discarded.
     */
    public static final class TrackingRes extends MessageNano {
        public TrackingRes() {
            clear();
        }

        public TrackingRes clear() {
            this.cachedSize = -1;
            return this;
        }

        @Override
        public TrackingRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Parsing ends at the end of input or on an end-group tag; every other field is
                // skipped, so any answer in valid wire format parses to the same empty message.
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static TrackingRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TrackingRes(), data);
        }
    }
}
