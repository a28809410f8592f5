package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request carrying actId as proto int32 field 1. An actId of 0 is left off the wire, so the
 * receiver sees it as unset.
 */
public final class ActivityExt$PlayActPicturePuzzleLotteryReq extends MessageNano {
    public static volatile ActivityExt$PlayActPicturePuzzleLotteryReq[] _emptyArray;
    public int actId;

    /**
     * Shared zero-length array, created lazily once. The volatile field makes the double-checked
     * lock see it fully built.
     */
    public static ActivityExt$PlayActPicturePuzzleLotteryReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$PlayActPicturePuzzleLotteryReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$PlayActPicturePuzzleLotteryReq() {
        clear();
    }

    public ActivityExt$PlayActPicturePuzzleLotteryReq clear() {
        this.actId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // This condition must match computeSerializedSize, or the cached size would disagree with
        // the bytes actually written.
        if (this.actId != 0) {
            output.writeInt32(1, this.actId);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.actId != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(1, this.actId);
        }
        return size;
    }

    @Override
    public ActivityExt$PlayActPicturePuzzleLotteryReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint. If the field repeats, the last value wins.
            if (tag == 8) {
                this.actId = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Malformed bytes surface as InvalidProtocolBufferNanoException. The stream overload lets
     * IOException through instead.
     */
    public static ActivityExt$PlayActPicturePuzzleLotteryReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$PlayActPicturePuzzleLotteryReq(), data);
    }

    public static ActivityExt$PlayActPicturePuzzleLotteryReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$PlayActPicturePuzzleLotteryReq().mergeFrom(input);
    }
}
