/*
 * Holds one protobuf-nano message with a bytes field (1), a string field (2) and an int32 field
 * (3), and converts it to and from the wire format. writeTo and computeSerializedSize skip each
 * field that still holds its default, so the two must test the same conditions. mergeFrom reads
 * tags until the input ends, storing the fields it knows. The parseFrom helpers start from a
 * fresh, cleared instance.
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

public final class QosExt {
    private QosExt() {}

public static final class QosPushMsg extends MessageNano {
    /**
     * A shared zero-length array, created on first use by emptyArray; volatile lets other threads
     * see it once it is assigned.
     */
    public static volatile QosExt.QosPushMsg[] _emptyArray;
    public byte[] msg;
    public String uuid;
    public int cmdId;

    public static QosExt.QosPushMsg[] emptyArray() {
        if (_emptyArray == null) {
            // Double-checked locking: the second null test stops two threads that both passed the
            // first test from each creating an array.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new QosExt.QosPushMsg[0];
                }
            }
        }
        return _emptyArray;
    }

    public QosPushMsg() {
        clear();
    }

    public QosExt.QosPushMsg clear() {
        this.msg = WireFormatNano.EMPTY_BYTES;
        this.uuid = "";
        this.cmdId = 0;
        // -1 marks the cached serialized size as not yet computed, so it is worked out again after
        // a reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!Arrays.equals(this.msg, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(1, this.msg);
        }
        if (!this.uuid.equals("")) {
            output.writeString(2, this.uuid);
        }
        if (this.cmdId != 0) {
            output.writeInt32(3, this.cmdId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Must test the same conditions as writeTo, or the computed size will not match the bytes
        // actually written.
        int size = super.computeSerializedSize();
        if (!Arrays.equals(this.msg, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(1, this.msg);
        }
        if (!this.uuid.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.uuid);
        }
        if (this.cmdId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.cmdId);
        }
        return size;
    }

    @Override
    public QosExt.QosPushMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number shifted left by three, OR the wire type: 10 is 1<<3|2, 18
            // is 2<<3|2, 24 is 3<<3|0.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped; a false result ends parsing and keeps what was
                    // read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // If a field appears more than once, the later value overwrites the earlier
                    // one.
                    this.msg = input.readBytes();
                    break;
                }
                case 18: {
                    this.uuid = input.readString();
                    break;
                }
                case 24: {
                    this.cmdId = input.readInt32();
                    break;
                }
            }
        }
    }

    public static QosExt.QosPushMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new QosExt.QosPushMsg(), data);
    }

    public static QosExt.QosPushMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new QosExt.QosPushMsg().mergeFrom(input);
    }
}
}
