package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response holding one optional detail record in field 1. A null squadInfo means field 1 was
 * absent on the wire.
 */
public final class SquadExt$GetSquadDetailInfoByIdRes extends MessageNano {
    public static volatile SquadExt$GetSquadDetailInfoByIdRes[] _emptyArray;
    public SquadExt$SquadDetailInfo squadInfo;

    /**
     * Double-checked lazy init. The volatile field lets later callers skip the lock once the
     * shared zero-length array exists.
     */
    public static SquadExt$GetSquadDetailInfoByIdRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SquadExt$GetSquadDetailInfoByIdRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public SquadExt$GetSquadDetailInfoByIdRes() {
        clear();
    }

    public SquadExt$GetSquadDetailInfoByIdRes clear() {
        this.squadInfo = null;
        // -1 marks the cached size as not yet computed, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.squadInfo != null) {
            output.writeMessage(1, this.squadInfo);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Must test the same condition as writeTo, or the length prefix written for this message
        // will not match its bytes.
        if (this.squadInfo != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(1, this.squadInfo);
        }
        return size;
    }

    public SquadExt$GetSquadDetailInfoByIdRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2.
            if (tag == 10) {
                // If field 1 appears again, it merges into the existing record instead of
                // replacing it.
                if (this.squadInfo == null) {
                    this.squadInfo = new SquadExt$SquadDetailInfo();
                }
                input.readMessage(this.squadInfo);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Malformed or truncated bytes throw. Empty input yields a cleared instance.
     */
    public static SquadExt$GetSquadDetailInfoByIdRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SquadExt$GetSquadDetailInfoByIdRes(), data);
    }

    public static SquadExt$GetSquadDetailInfoByIdRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SquadExt$GetSquadDetailInfoByIdRes().mergeFrom(input);
    }
}
