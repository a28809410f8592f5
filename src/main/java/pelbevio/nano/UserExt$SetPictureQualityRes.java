package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with no fields. An instance encodes to zero bytes through the inherited MessageNano
 * methods.
 */
public final class UserExt$SetPictureQualityRes extends MessageNano {
    public static volatile UserExt$SetPictureQualityRes[] _emptyArray;

    public static UserExt$SetPictureQualityRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt$SetPictureQualityRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserExt$SetPictureQualityRes() {
        clear();
    }

    public UserExt$SetPictureQualityRes clear() {
        // -1 marks the cached size as stale, so it is recomputed on the next query.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Skips every field until tag 0 ends the input or parseUnknownField returns false on an
     * end-group tag.
     */
    public UserExt$SetPictureQualityRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
            if (tag == 0) {
                break;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static UserExt$SetPictureQualityRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt$SetPictureQualityRes(), data);
    }

    public static UserExt$SetPictureQualityRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt$SetPictureQualityRes().mergeFrom(input);
    }
}
