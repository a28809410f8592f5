package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request with one int32, field 1. 0 is the default and is not written, so 0 and unset read back
 * the same.
 */
public final class UserExt$SetPictureQualityReq extends MessageNano {
    public static volatile UserExt$SetPictureQualityReq[] _emptyArray;
    public int pictureQuality;

    public static UserExt$SetPictureQualityReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserExt$SetPictureQualityReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserExt$SetPictureQualityReq() {
        clear();
    }

    public UserExt$SetPictureQualityReq clear() {
        this.pictureQuality = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int pictureQuality = this.pictureQuality;
        if (pictureQuality != 0) {
            output.writeInt32(1, pictureQuality);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int pictureQuality = this.pictureQuality;
        if (pictureQuality != 0) {
            // Negative values are sign-extended to a 10-byte varint. -1 costs 11 bytes, while 5
            // costs 2.
            return size + CodedOutputByteBufferNano.computeInt32Size(1, pictureQuality);
        }
        return size;
    }

    public UserExt$SetPictureQualityReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with the varint wire type. Anything else is skipped as unknown.
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // No range check is made on the value. A repeated field 1 overwrites, so the last
                // value wins.
                this.pictureQuality = input.readInt32();
            }
        }
    }

    public static UserExt$SetPictureQualityReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserExt$SetPictureQualityReq(), data);
    }

    public static UserExt$SetPictureQualityReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserExt$SetPictureQualityReq().mergeFrom(input);
    }
}
