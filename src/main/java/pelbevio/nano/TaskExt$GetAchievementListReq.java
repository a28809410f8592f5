package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with no fields; an empty byte array parses to a complete instance.
 */
public final class TaskExt$GetAchievementListReq extends MessageNano {
    public static volatile TaskExt$GetAchievementListReq[] _emptyArray;

    public static TaskExt$GetAchievementListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TaskExt$GetAchievementListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public TaskExt$GetAchievementListReq() {
        clear();
    }

    public TaskExt$GetAchievementListReq clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public TaskExt$GetAchievementListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Every incoming field is skipped. Parsing stops at end of input or an end-group tag.
        int tag;
        do {
            tag = input.readTag();
        } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static TaskExt$GetAchievementListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TaskExt$GetAchievementListReq(), data);
    }

    public static TaskExt$GetAchievementListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new TaskExt$GetAchievementListReq().mergeFrom(input);
    }
}
