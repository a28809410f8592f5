package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds one optional detail record in field 1. Null means nothing is written and nothing was read.
 */
public final class SquadExt$GetSquadDetailInfoRes extends MessageNano {
    public static volatile SquadExt$GetSquadDetailInfoRes[] _emptyArray;
    public SquadExt$SquadDetailInfo squadInfo;

    /**
     * Volatile plus the second null check inside the lock keep a single shared empty array across
     * threads.
     */
    public static SquadExt$GetSquadDetailInfoRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SquadExt$GetSquadDetailInfoRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public SquadExt$GetSquadDetailInfoRes() {
        clear();
    }

    public SquadExt$GetSquadDetailInfoRes clear() {
        this.squadInfo = null;
        // -1 means the size is not computed, so computeSerializedSize runs on the next cached-size
        // read.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A null record is skipped entirely, so an empty response serializes to zero bytes.
        if (this.squadInfo != null) {
            output.writeMessage(1, this.squadInfo);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Kept in step with writeTo. A mismatch corrupts any enclosing length prefix.
        if (this.squadInfo != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(1, this.squadInfo);
        }
        return size;
    }

    public SquadExt$GetSquadDetailInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 10 = (field 1 << 3) | wire type 2.
            if (tag == 10) {
                // An existing record is reused, so split occurrences of field 1 merge field by
                // field.
                if (this.squadInfo == null) {
                    this.squadInfo = new SquadExt$SquadDetailInfo();
                }
                input.readMessage(this.squadInfo);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static SquadExt$GetSquadDetailInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SquadExt$GetSquadDetailInfoRes(), data);
    }

    public static SquadExt$GetSquadDetailInfoRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SquadExt$GetSquadDetailInfoRes().mergeFrom(input);
    }
}
