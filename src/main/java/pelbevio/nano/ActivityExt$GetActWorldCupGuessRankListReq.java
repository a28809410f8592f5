package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with no fields of its own. Every field received is passed to parseUnknownField.
 */
public final class ActivityExt$GetActWorldCupGuessRankListReq extends MessageNano {
    public static volatile ActivityExt$GetActWorldCupGuessRankListReq[] _emptyArray;

    public static ActivityExt$GetActWorldCupGuessRankListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$GetActWorldCupGuessRankListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$GetActWorldCupGuessRankListReq() {
        clear();
    }

    public ActivityExt$GetActWorldCupGuessRankListReq clear() {
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt$GetActWorldCupGuessRankListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Stops at tag 0 (end of input) or when parseUnknownField returns false on an end-group
        // tag.
        int tag;
        do {
            tag = input.readTag();
        } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ActivityExt$GetActWorldCupGuessRankListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$GetActWorldCupGuessRankListReq(), data);
    }

    public static ActivityExt$GetActWorldCupGuessRankListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$GetActWorldCupGuessRankListReq().mergeFrom(input);
    }
}
