package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with awardInfo as embedded message field 1. Null means absent and writes nothing.
 */
public final class ActivityExt$PlayActPicturePuzzleLotteryRes extends MessageNano {
    public static volatile ActivityExt$PlayActPicturePuzzleLotteryRes[] _emptyArray;
    public ActivityExt$ActPicturePuzzleAward awardInfo;

    public static ActivityExt$PlayActPicturePuzzleLotteryRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$PlayActPicturePuzzleLotteryRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$PlayActPicturePuzzleLotteryRes() {
        clear();
    }

    public ActivityExt$PlayActPicturePuzzleLotteryRes clear() {
        // The nested message is dropped, not cleared, so an awardInfo obtained earlier keeps its
        // contents.
        this.awardInfo = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.awardInfo != null) {
            output.writeMessage(1, this.awardInfo);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.awardInfo != null) {
            // An embedded message costs a tag byte, a length varint and the nested message's own
            // size.
            return size + CodedOutputByteBufferNano.computeMessageSize(1, this.awardInfo);
        }
        return size;
    }

    @Override
    public ActivityExt$PlayActPicturePuzzleLotteryRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with length-delimited wire type (1 << 3 | 2).
            if (tag == 10) {
                // A repeated occurrence merges into the existing awardInfo instead of replacing
                // it.
                if (this.awardInfo == null) {
                    this.awardInfo = new ActivityExt$ActPicturePuzzleAward();
                }
                input.readMessage(this.awardInfo);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static ActivityExt$PlayActPicturePuzzleLotteryRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt$PlayActPicturePuzzleLotteryRes(), data);
    }

    public static ActivityExt$PlayActPicturePuzzleLotteryRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$PlayActPicturePuzzleLotteryRes().mergeFrom(input);
    }
}
