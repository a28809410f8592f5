package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with three int32 counters as fields 1 to 3. Each one is left off the wire while zero,
 * so zero and absent read back the same.
 */
public final class ActivityExt$GetActHallowenInfoRes extends MessageNano {
    public static volatile ActivityExt$GetActHallowenInfoRes[] _emptyArray;
    public int myCandy;
    public int newAskNum;
    public int newLogNum;

    public static ActivityExt$GetActHallowenInfoRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt$GetActHallowenInfoRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt$GetActHallowenInfoRes() {
        clear();
    }

    public ActivityExt$GetActHallowenInfoRes clear() {
        this.myCandy = 0;
        this.newAskNum = 0;
        this.newLogNum = 0;
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int myCandy = this.myCandy;
        if (myCandy != 0) {
            // Example: myCandy 300 needs a 2-byte varint plus a 1-byte tag, 3 bytes. Any negative
            // count takes 11 bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(1, myCandy);
        }
        int newAskNum = this.newAskNum;
        if (newAskNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, newAskNum);
        }
        int newLogNum = this.newLogNum;
        if (newLogNum != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(3, newLogNum);
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in ascending field-number order, the same order computeSerializedSize
        // adds them up.
        int myCandy = this.myCandy;
        if (myCandy != 0) {
            output.writeInt32(1, myCandy);
        }
        int newAskNum = this.newAskNum;
        if (newAskNum != 0) {
            output.writeInt32(2, newAskNum);
        }
        int newLogNum = this.newLogNum;
        if (newLogNum != 0) {
            output.writeInt32(3, newLogNum);
        }
        super.writeTo(output);
    }

    public ActivityExt$GetActHallowenInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tags 8, 16 and 24 are fields 1, 2 and 3 with varint wire type (field << 3). If a
                // field appears twice, the later value overwrites the earlier one.
                if (tag == 8) {
                    this.myCandy = input.readInt32();
                } else if (tag == 16) {
                    this.newAskNum = input.readInt32();
                } else if (tag == 24) {
                    this.newLogNum = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public static ActivityExt$GetActHallowenInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (ActivityExt$GetActHallowenInfoRes) MessageNano.mergeFrom(new ActivityExt$GetActHallowenInfoRes(), data);
    }

    public static ActivityExt$GetActHallowenInfoRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt$GetActHallowenInfoRes().mergeFrom(input);
    }
}
