package pelbevio.nano;

import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Map;
import java.util.Arrays;

public final class ActivityExt {
    private ActivityExt() {}

/**
 * Response message with no fields; a valid payload is the empty message.
 */
public static final class DrawAccRechargeRewardRes extends MessageNano {
    public static volatile ActivityExt.DrawAccRechargeRewardRes[] _emptyArray;

    public DrawAccRechargeRewardRes() {
        clear();
    }

    /**
     * Returns one shared zero-length array, created once under the library's lazy-init lock. The
     * field is volatile so the double-checked read sees a fully built array.
     */
    public static ActivityExt.DrawAccRechargeRewardRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.DrawAccRechargeRewardRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt.DrawAccRechargeRewardRes clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt.DrawAccRechargeRewardRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // Every field read is skipped and dropped, not kept. Reading stops at tag 0 (end of input)
        // or when skipping meets an end-group tag.
        do {
            tag = input.readTag();
            if (tag == 0) {
                break;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ActivityExt.DrawAccRechargeRewardRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return ((ActivityExt.DrawAccRechargeRewardRes) MessageNano.mergeFrom(new ActivityExt.DrawAccRechargeRewardRes(), data));
    }

    public static ActivityExt.DrawAccRechargeRewardRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.DrawAccRechargeRewardRes().mergeFrom(input);
    }
}

/**
 * Request carrying a single int32 id as field 1.
 */
public static final class DrawActBlackFridayAwardReq extends MessageNano {
    public static volatile ActivityExt.DrawActBlackFridayAwardReq[] _emptyArray;
    public int id;

    public DrawActBlackFridayAwardReq() {
        clear();
    }

    public static ActivityExt.DrawActBlackFridayAwardReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.DrawActBlackFridayAwardReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt.DrawActBlackFridayAwardReq clear() {
        this.id = 0;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int i = this.id;
        // Zero is the default and is not written. An absent id therefore parses back as 0. This
        // test must match the one in writeTo, or the computed size disagrees with the bytes
        // written.
        if (i != 0) {
            // For example, id 150 takes 1 tag byte plus 2 varint bytes, 3 in all. A negative id
            // takes 11 bytes, because int32 varints sign-extend to 10 bytes.
            return size + CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int i = this.id;
        if (i != 0) {
            output.writeInt32(1, i);
        }
        super.writeTo(output);
    }

    @Override
    public ActivityExt.DrawActBlackFridayAwardReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 8 is field 1 with varint wire type (1 << 3 | 0). Field 1 sent with any other
                // wire type is skipped like an unknown field. If field 1 repeats, the last value
                // wins.
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    this.id = input.readInt32();
                }
            } else {
                return this;
            }
        }
        return this;
    }

    public static ActivityExt.DrawActBlackFridayAwardReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return ((ActivityExt.DrawActBlackFridayAwardReq) MessageNano.mergeFrom(new ActivityExt.DrawActBlackFridayAwardReq(), data));
    }

    public static ActivityExt.DrawActBlackFridayAwardReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.DrawActBlackFridayAwardReq().mergeFrom(input);
    }
}

/**
 * Response message with no fields; a valid payload is the empty message.
 */
public static final class DrawActBlackFridayAwardRes extends MessageNano {
    public static volatile ActivityExt.DrawActBlackFridayAwardRes[] _emptyArray;

    public DrawActBlackFridayAwardRes() {
        clear();
    }

    /**
     * Shared zero-length array, built once under the library's lazy-init lock. Because the field
     * is volatile, the double-checked read sees the finished array.
     */
    public static ActivityExt.DrawActBlackFridayAwardRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.DrawActBlackFridayAwardRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt.DrawActBlackFridayAwardRes clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt.DrawActBlackFridayAwardRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // Every field is skipped and discarded. The loop ends at tag 0 (end of input) or when
        // skipping returns false on an end-group tag.
        do {
            tag = input.readTag();
            if (tag == 0) {
                break;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ActivityExt.DrawActBlackFridayAwardRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return ((ActivityExt.DrawActBlackFridayAwardRes) MessageNano.mergeFrom(new ActivityExt.DrawActBlackFridayAwardRes(), data));
    }

    public static ActivityExt.DrawActBlackFridayAwardRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.DrawActBlackFridayAwardRes().mergeFrom(input);
    }
}

/**
 * Request carrying a single int32 taskId as field 1.
 */
public static final class DrawActChristmas2023TaskAwardReq extends MessageNano {
    public static volatile ActivityExt.DrawActChristmas2023TaskAwardReq[] _emptyArray;
    public int taskId;

    public DrawActChristmas2023TaskAwardReq() {
        clear();
    }

    public static ActivityExt.DrawActChristmas2023TaskAwardReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.DrawActChristmas2023TaskAwardReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt.DrawActChristmas2023TaskAwardReq clear() {
        this.taskId = 0;
        // -1 forces the serialized size to be recomputed on next use.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int i = this.taskId;
        // A taskId of 0 is the default and is never written. A parser cannot tell it from an
        // absent field. Keep this condition identical in writeTo so the size matches the output.
        if (i != 0) {
            // For example, taskId 1 takes 2 bytes (tag plus one varint byte). Any negative taskId
            // takes 11 bytes, because int32 varints sign-extend to 10 bytes.
            return size + CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int i = this.taskId;
        if (i != 0) {
            output.writeInt32(1, i);
        }
        super.writeTo(output);
    }

    @Override
    public ActivityExt.DrawActChristmas2023TaskAwardReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // 8 is field 1 as a varint (1 << 3 | 0). A field 1 with another wire type is
                // skipped. When field 1 appears more than once, the last value is kept.
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    this.taskId = input.readInt32();
                }
            } else {
                return this;
            }
        }
        return this;
    }

    public static ActivityExt.DrawActChristmas2023TaskAwardReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return ((ActivityExt.DrawActChristmas2023TaskAwardReq) MessageNano.mergeFrom(new ActivityExt.DrawActChristmas2023TaskAwardReq(), data));
    }

    public static ActivityExt.DrawActChristmas2023TaskAwardReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.DrawActChristmas2023TaskAwardReq().mergeFrom(input);
    }
}

/**
 * Response carrying a single int32 taskId as field 1.
 */
public static final class DrawActChristmas2023TaskAwardRes extends MessageNano {
    public static volatile ActivityExt.DrawActChristmas2023TaskAwardRes[] _emptyArray;
    public int taskId;

    public DrawActChristmas2023TaskAwardRes() {
        clear();
    }

    public static ActivityExt.DrawActChristmas2023TaskAwardRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.DrawActChristmas2023TaskAwardRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt.DrawActChristmas2023TaskAwardRes clear() {
        this.taskId = 0;
        // -1 forces the serialized size to be recomputed on next use.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int i = this.taskId;
        // 0 is the default and is omitted from the output, so it parses back as an absent field.
        // This check must stay the same as the one in writeTo, or the size disagrees with the
        // written bytes.
        if (i != 0) {
            // For example, taskId 300 takes 3 bytes: one tag byte and two varint bytes. A negative
            // value takes 11 bytes, since int32 varints sign-extend to 10 bytes.
            return size + CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int i = this.taskId;
        if (i != 0) {
            output.writeInt32(1, i);
        }
        super.writeTo(output);
    }

    @Override
    public ActivityExt.DrawActChristmas2023TaskAwardRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // 8 is field 1 with varint wire type (1 << 3 | 0). Other wire types for field 1
                // are skipped. If the field repeats, the last value wins.
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    this.taskId = input.readInt32();
                }
            } else {
                return this;
            }
        }
        return this;
    }

    public static ActivityExt.DrawActChristmas2023TaskAwardRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return ((ActivityExt.DrawActChristmas2023TaskAwardRes) MessageNano.mergeFrom(new ActivityExt.DrawActChristmas2023TaskAwardRes(), data));
    }

    public static ActivityExt.DrawActChristmas2023TaskAwardRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.DrawActChristmas2023TaskAwardRes().mergeFrom(input);
    }
}

/**
 * Request carrying a single int32 typeId as field 1.
 */
public static final class DrawActFoolsRewardReq extends MessageNano {
    public static volatile ActivityExt.DrawActFoolsRewardReq[] _emptyArray;
    public int typeId;

    public DrawActFoolsRewardReq() {
        clear();
    }

    public static ActivityExt.DrawActFoolsRewardReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.DrawActFoolsRewardReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt.DrawActFoolsRewardReq clear() {
        this.typeId = 0;
        // -1 marks the cached serialized size as invalid.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int i = this.typeId;
        // typeId 0 is the default and is not emitted. It reads back the same as an absent field.
        // This condition must match the one in writeTo, or the computed size will not fit the
        // bytes written.
        if (i != 0) {
            // For example, typeId 5 takes 2 bytes. A negative typeId takes 11 bytes: 1 tag byte
            // plus a 10-byte sign-extended varint.
            return size + CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int i = this.typeId;
        if (i != 0) {
            output.writeInt32(1, i);
        }
        super.writeTo(output);
    }

    @Override
    public ActivityExt.DrawActFoolsRewardReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 8 means field 1 as a varint. Any other tag, including field 1 with a
                // different wire type, is skipped. A repeated field 1 keeps the last value.
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    this.typeId = input.readInt32();
                }
            } else {
                return this;
            }
        }
        return this;
    }

    public static ActivityExt.DrawActFoolsRewardReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return ((ActivityExt.DrawActFoolsRewardReq) MessageNano.mergeFrom(new ActivityExt.DrawActFoolsRewardReq(), data));
    }

    public static ActivityExt.DrawActFoolsRewardReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.DrawActFoolsRewardReq().mergeFrom(input);
    }
}

/**
 * Response message with no fields; a valid payload is the empty message.
 */
public static final class DrawActFoolsRewardRes extends MessageNano {
    public static volatile ActivityExt.DrawActFoolsRewardRes[] _emptyArray;

    public DrawActFoolsRewardRes() {
        clear();
    }

    /**
     * Lazily creates one shared zero-length array under the library lock. The volatile field makes
     * the double-checked read see the finished array.
     */
    public static ActivityExt.DrawActFoolsRewardRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.DrawActFoolsRewardRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt.DrawActFoolsRewardRes clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt.DrawActFoolsRewardRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // Skips and discards every field. The loop stops at tag 0 (end of input), or when skipping
        // hits an end-group tag.
        do {
            tag = input.readTag();
            if (tag == 0) {
                break;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ActivityExt.DrawActFoolsRewardRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return ((ActivityExt.DrawActFoolsRewardRes) MessageNano.mergeFrom(new ActivityExt.DrawActFoolsRewardRes(), data));
    }

    public static ActivityExt.DrawActFoolsRewardRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.DrawActFoolsRewardRes().mergeFrom(input);
    }
}

/**
 * Request carrying a single int32 taskId as field 1.
 */
public static final class DrawActTwoYearAnniversaryTaskAwardReq extends MessageNano {
    public static volatile ActivityExt.DrawActTwoYearAnniversaryTaskAwardReq[] _emptyArray;
    public int taskId;

    public DrawActTwoYearAnniversaryTaskAwardReq() {
        clear();
    }

    public static ActivityExt.DrawActTwoYearAnniversaryTaskAwardReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.DrawActTwoYearAnniversaryTaskAwardReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt.DrawActTwoYearAnniversaryTaskAwardReq clear() {
        this.taskId = 0;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int i = this.taskId;
        // A taskId of 0 is the default and is left out of the output. After a round trip, 0 and
        // absent look the same. Keep this test identical to the one in writeTo so the size matches
        // the bytes written.
        if (i != 0) {
            // For example, taskId 127 takes 2 bytes and taskId 128 takes 3, because varints carry
            // 7 bits per byte. A negative taskId takes 11 bytes.
            return size + CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int i = this.taskId;
        if (i != 0) {
            output.writeInt32(1, i);
        }
        super.writeTo(output);
    }

    @Override
    public ActivityExt.DrawActTwoYearAnniversaryTaskAwardReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // 8 is (1 << 3 | 0): field 1, varint wire type. Field 1 with another wire type is
                // skipped as unknown. When the field repeats, the last value read is kept.
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    this.taskId = input.readInt32();
                }
            } else {
                return this;
            }
        }
        return this;
    }

    public static ActivityExt.DrawActTwoYearAnniversaryTaskAwardReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return ((ActivityExt.DrawActTwoYearAnniversaryTaskAwardReq) MessageNano.mergeFrom(new ActivityExt.DrawActTwoYearAnniversaryTaskAwardReq(), data));
    }

    public static ActivityExt.DrawActTwoYearAnniversaryTaskAwardReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.DrawActTwoYearAnniversaryTaskAwardReq().mergeFrom(input);
    }
}

/**
 * Response message with no fields; a valid payload is the empty message.
 */
public static final class DrawActTwoYearAnniversaryTaskAwardRes extends MessageNano {
    public static volatile ActivityExt.DrawActTwoYearAnniversaryTaskAwardRes[] _emptyArray;

    public DrawActTwoYearAnniversaryTaskAwardRes() {
        clear();
    }

    /**
     * Returns a single shared zero-length array, created once under the library's lazy-init lock.
     * The volatile field makes the unlocked first check see a fully built array.
     */
    public static ActivityExt.DrawActTwoYearAnniversaryTaskAwardRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.DrawActTwoYearAnniversaryTaskAwardRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityExt.DrawActTwoYearAnniversaryTaskAwardRes clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt.DrawActTwoYearAnniversaryTaskAwardRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // All fields are skipped and nothing is stored, so extra data from the sender is lost.
        // Reading ends at tag 0 (end of input) or when skipping meets an end-group tag.
        do {
            tag = input.readTag();
            if (tag == 0) {
                break;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ActivityExt.DrawActTwoYearAnniversaryTaskAwardRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return ((ActivityExt.DrawActTwoYearAnniversaryTaskAwardRes) MessageNano.mergeFrom(new ActivityExt.DrawActTwoYearAnniversaryTaskAwardRes(), data));
    }

    public static ActivityExt.DrawActTwoYearAnniversaryTaskAwardRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.DrawActTwoYearAnniversaryTaskAwardRes().mergeFrom(input);
    }
}

/**
 * Request with two int32 fields: lotteryType as field 1 (tag 8) and countId as field 2 (tag 16).
 * Zero is the default and is never put on the wire.
 */
public static final class DrawActYear3LotteryReq extends MessageNano {
    public static volatile ActivityExt.DrawActYear3LotteryReq[] _emptyArray;
    public int countId;
    public int lotteryType;

    /**
     * Shared zero-length array, created once under the library lock. The volatile field lets the
     * double-checked null test see a fully built array.
     */
    public static ActivityExt.DrawActYear3LotteryReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.DrawActYear3LotteryReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public DrawActYear3LotteryReq() {
        clear();
    }

    public ActivityExt.DrawActYear3LotteryReq clear() {
        this.lotteryType = 0;
        this.countId = 0;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // With lotteryType 1 and countId 0 the output is the two bytes 08 01.
        int i = this.lotteryType;
        if (i != 0) {
            output.writeInt32(1, i);
        }
        i = this.countId;
        if (i != 0) {
            output.writeInt32(2, i);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int i = this.lotteryType;
        if (i != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        i = this.countId;
        if (i != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(2, i);
        }
        return size;
    }

    @Override
    public ActivityExt.DrawActYear3LotteryReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // A repeated field keeps its last value. Unknown tags are skipped, and a false
                // return from the skip ends the parse.
                if (tag != 8) {
                    if (tag != 16) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.countId = input.readInt32();
                    }
                } else {
                    this.lotteryType = input.readInt32();
                }
            } else {
                return this;
            }
        }
    }

    public static ActivityExt.DrawActYear3LotteryReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.DrawActYear3LotteryReq(), data);
    }

    public static ActivityExt.DrawActYear3LotteryReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.DrawActYear3LotteryReq().mergeFrom(input);
    }
}

/**
 * Response carrying a repeated int32 as field 1. It is written unpacked, one tag 8 per element,
 * but read in both unpacked (tag 8) and packed (tag 10) form.
 */
public static final class DrawActYear3LotteryRes extends MessageNano {
    public static volatile ActivityExt.DrawActYear3LotteryRes[] _emptyArray;
    public int[] lotteryRewardIds;

    public static ActivityExt.DrawActYear3LotteryRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.DrawActYear3LotteryRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public DrawActYear3LotteryRes() {
        clear();
    }

    public ActivityExt.DrawActYear3LotteryRes clear() {
        // Null is tolerated by writeTo and computeSerializedSize and treated as empty.
        this.lotteryRewardIds = WireFormatNano.EMPTY_INT_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int[] iArr = this.lotteryRewardIds;
        if (iArr != null && iArr.length > 0) {
            int i = 0;
            while (true) {
                int[] iArr2 = this.lotteryRewardIds;
                if (i >= iArr2.length) {
                    break;
                }
                output.writeInt32(1, iArr2[i]);
                i++;
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int[] iArr = this.lotteryRewardIds;
        if (iArr != null && iArr.length > 0) {
            int dataSize = 0;
            int i = 0;
            while (true) {
                int[] iArr2 = this.lotteryRewardIds;
                if (i >= iArr2.length) {
                    break;
                }
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(iArr2[i]);
                i++;
            }
            // Each element costs one tag byte because tag 8 fits in a single varint byte. For {3,
            // 300} the data is 1 + 2 bytes plus 2 tag bytes, giving 5.
            size = (size + dataSize) + (this.lotteryRewardIds.length * 1);
        }
        return size;
    }

    @Override
    public ActivityExt.DrawActYear3LotteryRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            int arrayLength;
            int[] newArray;
            // Decoded values are appended to the existing array, so merging twice concatenates
            // rather than replaces.
            if (tag != 8) {
                if (tag == 10) {
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    int startPos = input.getPosition();
                    // The first pass counts the varints inside the length limit. The position is
                    // then rewound so the array can be sized exactly before the second read.
                    arrayLength = 0;
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    if (this.lotteryRewardIds == null) {
                        startPos = 0;
                    } else {
                        startPos = this.lotteryRewardIds.length;
                    }
                    newArray = new int[(startPos + arrayLength)];
                    if (startPos != 0) {
                        System.arraycopy(this.lotteryRewardIds, 0, newArray, 0, startPos);
                    }
                    while (startPos < newArray.length) {
                        newArray[startPos] = input.readInt32();
                        startPos++;
                    }
                    this.lotteryRewardIds = newArray;
                    // Restores the outer limit. It must follow the reads, or later fields would be
                    // cut off.
                    input.popLimit(limit);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Counts this entry and the following consecutive tag-8 entries, leaving the input
                // at the first value.
                arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                int startPos;
                if (this.lotteryRewardIds == null) {
                    startPos = 0;
                } else {
                    startPos = this.lotteryRewardIds.length;
                }
                newArray = new int[(startPos + arrayLength)];
                if (startPos != 0) {
                    System.arraycopy(this.lotteryRewardIds, 0, newArray, 0, startPos);
                }
                // Between elements the next tag is consumed. After the last one it is not, so the
                // outer loop reads the tag that follows.
                while (startPos < newArray.length - 1) {
                    newArray[startPos] = input.readInt32();
                    input.readTag();
                    startPos++;
                }
                newArray[startPos] = input.readInt32();
                this.lotteryRewardIds = newArray;
            }
        }
    }

    public static ActivityExt.DrawActYear3LotteryRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.DrawActYear3LotteryRes(), data);
    }

    public static ActivityExt.DrawActYear3LotteryRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.DrawActYear3LotteryRes().mergeFrom(input);
    }
}

/**
 * Request with no declared fields, so every incoming tag is treated as unknown.
 */
public static final class DrawActYearShareAwardReq extends MessageNano {
    public static volatile ActivityExt.DrawActYearShareAwardReq[] _emptyArray;

    public static ActivityExt.DrawActYearShareAwardReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.DrawActYearShareAwardReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public DrawActYearShareAwardReq() {
        clear();
    }

    public ActivityExt.DrawActYearShareAwardReq clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt.DrawActYearShareAwardReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // Skips each field until end of input (tag 0) or until parseUnknownField returns false,
        // which stops the parse without an error.
        do {
            tag = input.readTag();
        } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ActivityExt.DrawActYearShareAwardReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.DrawActYearShareAwardReq(), data);
    }

    public static ActivityExt.DrawActYearShareAwardReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.DrawActYearShareAwardReq().mergeFrom(input);
    }
}

/**
 * Response with a single int32, shareState, as field 1 (tag 8). A value of 0 is not written, so it
 * cannot be told apart from an absent field.
 */
public static final class DrawActYearShareAwardRes extends MessageNano {
    public static volatile ActivityExt.DrawActYearShareAwardRes[] _emptyArray;
    public int shareState;

    public static ActivityExt.DrawActYearShareAwardRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.DrawActYearShareAwardRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public DrawActYearShareAwardRes() {
        clear();
    }

    public ActivityExt.DrawActYearShareAwardRes clear() {
        this.shareState = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int i = this.shareState;
        if (i != 0) {
            output.writeInt32(1, i);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int i = this.shareState;
        if (i != 0) {
            // shareState 1 adds 2 bytes, one tag byte and one value byte. Negative values take ten
            // value bytes as int32 varints.
            return size + CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        return size;
    }

    @Override
    public ActivityExt.DrawActYearShareAwardRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // A repeated field 1 leaves the last value. Other tags are skipped, and a false
                // return ends parsing.
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.shareState = input.readInt32();
                }
            } else {
                return this;
            }
        }
    }

    public static ActivityExt.DrawActYearShareAwardRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.DrawActYearShareAwardRes(), data);
    }

    public static ActivityExt.DrawActYearShareAwardRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.DrawActYearShareAwardRes().mergeFrom(input);
    }
}

/**
 * Request with one int32, index, as field 1 (tag 8). 0 is the default and is left off the wire, so
 * a receiver reads it as unset.
 */
public static final class DrawActYearTreasureFeedbackReq extends MessageNano {
    public static volatile ActivityExt.DrawActYearTreasureFeedbackReq[] _emptyArray;
    public int index;

    public static ActivityExt.DrawActYearTreasureFeedbackReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.DrawActYearTreasureFeedbackReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public DrawActYearTreasureFeedbackReq() {
        clear();
    }

    public ActivityExt.DrawActYearTreasureFeedbackReq clear() {
        this.index = 0;
        // -1 forces the next size query to recompute.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int i = this.index;
        if (i != 0) {
            output.writeInt32(1, i);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int i = this.index;
        // index 300 costs 3 bytes: one tag byte plus a two-byte varint, since 300 exceeds 127.
        if (i != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        return size;
    }

    @Override
    public ActivityExt.DrawActYearTreasureFeedbackReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Later occurrences of field 1 overwrite earlier ones. Unknown tags are skipped
                // until tag 0 or a false skip result.
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.index = input.readInt32();
                }
            } else {
                return this;
            }
        }
    }

    public static ActivityExt.DrawActYearTreasureFeedbackReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.DrawActYearTreasureFeedbackReq(), data);
    }

    public static ActivityExt.DrawActYearTreasureFeedbackReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.DrawActYearTreasureFeedbackReq().mergeFrom(input);
    }
}

/**
 * Response with one string, giftName, as field 1 (tag 10, length-delimited).
 */
public static final class DrawActYearTreasureFeedbackRes extends MessageNano {
    public static volatile ActivityExt.DrawActYearTreasureFeedbackRes[] _emptyArray;
    public String giftName;

    public static ActivityExt.DrawActYearTreasureFeedbackRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.DrawActYearTreasureFeedbackRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public DrawActYearTreasureFeedbackRes() {
        clear();
    }

    public ActivityExt.DrawActYearTreasureFeedbackRes clear() {
        // Must stay non-null, because writeTo and computeSerializedSize call equals on it and
        // would throw NullPointerException.
        this.giftName = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The empty string is the default and is not written, so it round-trips as empty.
        if (!this.giftName.equals("")) {
            output.writeString(1, this.giftName);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.giftName.equals("")) {
            return size;
        }
        // The size covers the tag, the length varint and the UTF-8 bytes, so "abc" gives 1 + 1 + 3
        // = 5.
        return size + CodedOutputByteBufferNano.computeStringSize(1, this.giftName);
    }

    @Override
    public ActivityExt.DrawActYearTreasureFeedbackRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // A repeated field 1 keeps its last string, and other tags are skipped.
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.giftName = input.readString();
                }
            } else {
                return this;
            }
        }
    }

    public static ActivityExt.DrawActYearTreasureFeedbackRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.DrawActYearTreasureFeedbackRes(), data);
    }

    public static ActivityExt.DrawActYearTreasureFeedbackRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.DrawActYearTreasureFeedbackRes().mergeFrom(input);
    }
}

/**
 * Request with one int32, index, as field 1 (tag 8). Zero is omitted from the output.
 */
public static final class DrawDoubleElevenChargeAwardReq extends MessageNano {
    public static volatile ActivityExt.DrawDoubleElevenChargeAwardReq[] _emptyArray;
    public int index;

    public static ActivityExt.DrawDoubleElevenChargeAwardReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.DrawDoubleElevenChargeAwardReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public DrawDoubleElevenChargeAwardReq() {
        clear();
    }

    public ActivityExt.DrawDoubleElevenChargeAwardReq clear() {
        // Resets to defaults so that construction and reuse both start from a blank message. -1
        // means the size cache is stale.
        this.index = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int i = this.index;
        if (i != 0) {
            output.writeInt32(1, i);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int i = this.index;
        // index 5 adds 2 bytes, one tag byte and one value byte. A negative index adds 11, as
        // int32 negatives are sign-extended to ten varint bytes.
        if (i != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        return size;
    }

    @Override
    public ActivityExt.DrawDoubleElevenChargeAwardReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // The last field-1 value wins. Unknown tags are skipped, and parsing stops at tag
                // 0 or when skipping returns false.
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.index = input.readInt32();
                }
            } else {
                return this;
            }
        }
    }

    public static ActivityExt.DrawDoubleElevenChargeAwardReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.DrawDoubleElevenChargeAwardReq(), data);
    }

    public static ActivityExt.DrawDoubleElevenChargeAwardReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.DrawDoubleElevenChargeAwardReq().mergeFrom(input);
    }
}

/**
 * Response with two int32 fields: index as field 1 (tag 8) and awardState as field 2 (tag 16).
 * Zero values are never written.
 */
public static final class DrawDoubleElevenChargeAwardRes extends MessageNano {
    public static volatile ActivityExt.DrawDoubleElevenChargeAwardRes[] _emptyArray;
    public int awardState;
    public int index;

    public static ActivityExt.DrawDoubleElevenChargeAwardRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.DrawDoubleElevenChargeAwardRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public DrawDoubleElevenChargeAwardRes() {
        clear();
    }

    public ActivityExt.DrawDoubleElevenChargeAwardRes clear() {
        this.index = 0;
        this.awardState = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in field-number order, the same order in which computeSerializedSize
        // sums them.
        int i = this.index;
        if (i != 0) {
            output.writeInt32(1, i);
        }
        i = this.awardState;
        if (i != 0) {
            output.writeInt32(2, i);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int i = this.index;
        if (i != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        i = this.awardState;
        // With index 2 and awardState 1 the size is 4, two bytes per field.
        if (i != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(2, i);
        }
        return size;
    }

    @Override
    public ActivityExt.DrawDoubleElevenChargeAwardRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // A tag is (field << 3) | wire type, so 8 and 16 are fields 1 and 2 as varints. A
                // repeated field keeps its last value, and other tags are skipped.
                if (tag != 8) {
                    if (tag != 16) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.awardState = input.readInt32();
                    }
                } else {
                    this.index = input.readInt32();
                }
            } else {
                return this;
            }
        }
    }

    public static ActivityExt.DrawDoubleElevenChargeAwardRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.DrawDoubleElevenChargeAwardRes(), data);
    }

    public static ActivityExt.DrawDoubleElevenChargeAwardRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.DrawDoubleElevenChargeAwardRes().mergeFrom(input);
    }
}

/**
 * Response message with no declared fields. Parsing reads and discards every field it meets, so
 * any payload gives an empty instance.
 */
public static final class ExchangeActDelicacyPartyAwardRes extends MessageNano {
    public static volatile ActivityExt.ExchangeActDelicacyPartyAwardRes[] _emptyArray;

    public ExchangeActDelicacyPartyAwardRes() {
        clear();
    }

    /**
     * Returns one shared zero-length array, created lazily. The volatile field and the second null
     * check under the lock stop two threads from each creating their own.
     */
    public static ActivityExt.ExchangeActDelicacyPartyAwardRes[] emptyArray() {
        if (_emptyArray != null) {
            return _emptyArray;
        }
        synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray != null) {
                return _emptyArray;
            } else {
                _emptyArray = new ActivityExt.ExchangeActDelicacyPartyAwardRes[0];
                return _emptyArray;
            }
        }
    }

    public ActivityExt.ExchangeActDelicacyPartyAwardRes clear() {
        // -1 marks the cached serialized size as not yet computed, so the next size query
        // recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt.ExchangeActDelicacyPartyAwardRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // Every tag is skipped. The loop ends on tag 0 (no more input) or when parseUnknownField
        // returns false, as it does for an end-group tag.
        do {
            tag = input.readTag();
            if (tag == 0) {
                break;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ActivityExt.ExchangeActDelicacyPartyAwardRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.ExchangeActDelicacyPartyAwardRes(), data);
    }

    public static ActivityExt.ExchangeActDelicacyPartyAwardRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.ExchangeActDelicacyPartyAwardRes().mergeFrom(input);
    }
}

/**
 * Request carrying a single int32, slotId, as field 1.
 */
public static final class ExchangeActTwoYearAnniversaryAwardReq extends MessageNano {
    public static volatile ActivityExt.ExchangeActTwoYearAnniversaryAwardReq[] _emptyArray;
    public int slotId;

    public ExchangeActTwoYearAnniversaryAwardReq() {
        clear();
    }

    /**
     * Shared zero-length array, built once. The double-checked null test on the volatile field
     * keeps concurrent first calls from creating two.
     */
    public static ActivityExt.ExchangeActTwoYearAnniversaryAwardReq[] emptyArray() {
        if (_emptyArray != null) {
            return _emptyArray;
        }
        synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray != null) {
                return _emptyArray;
            } else {
                _emptyArray = new ActivityExt.ExchangeActTwoYearAnniversaryAwardReq[0];
                return _emptyArray;
            }
        }
    }

    public ActivityExt.ExchangeActTwoYearAnniversaryAwardReq clear() {
        this.slotId = 0;
        // -1 invalidates any cached size so it is recomputed after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Must use the same non-zero test as writeTo, or the reported size disagrees with the
        // bytes written. For example, slotId 5 takes 1 tag byte and 1 value byte, 2 in total; a
        // negative value takes 10 value bytes, 11 in total.
        return this.slotId != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(1, this.slotId) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Zero is the default and is not written, so a reader gets 0 whether the field was set to
        // 0 or left out.
        if (this.slotId != 0) {
            output.writeInt32(1, this.slotId);
        }
        super.writeTo(output);
    }

    public static ActivityExt.ExchangeActTwoYearAnniversaryAwardReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.ExchangeActTwoYearAnniversaryAwardReq(), data);
    }

    public static ActivityExt.ExchangeActTwoYearAnniversaryAwardReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.ExchangeActTwoYearAnniversaryAwardReq().mergeFrom(input);
    }

    @Override
    public ActivityExt.ExchangeActTwoYearAnniversaryAwardReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with varint wire type (1 << 3 | 0). If the field appears twice, the
            // later value overwrites the earlier one.
            if (tag == 8) {
                this.slotId = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}

/**
 * Response with no declared fields. Whatever arrives is skipped, and the result is always empty.
 */
public static final class ExchangeActTwoYearAnniversaryAwardRes extends MessageNano {
    public static volatile ActivityExt.ExchangeActTwoYearAnniversaryAwardRes[] _emptyArray;

    public ExchangeActTwoYearAnniversaryAwardRes() {
        clear();
    }

    /**
     * Lazily creates one shared zero-length array. The volatile field plus the re-check inside the
     * lock ensure only one is ever assigned.
     */
    public static ActivityExt.ExchangeActTwoYearAnniversaryAwardRes[] emptyArray() {
        if (_emptyArray != null) {
            return _emptyArray;
        }
        synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray != null) {
                return _emptyArray;
            } else {
                _emptyArray = new ActivityExt.ExchangeActTwoYearAnniversaryAwardRes[0];
                return _emptyArray;
            }
        }
    }

    public ActivityExt.ExchangeActTwoYearAnniversaryAwardRes clear() {
        // -1 means the serialized size must be recomputed before its next use.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt.ExchangeActTwoYearAnniversaryAwardRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // Skips each field until tag 0 (end of input) or until parseUnknownField returns false on
        // an end-group tag.
        do {
            tag = input.readTag();
            if (tag == 0) {
                break;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ActivityExt.ExchangeActTwoYearAnniversaryAwardRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.ExchangeActTwoYearAnniversaryAwardRes(), data);
    }

    public static ActivityExt.ExchangeActTwoYearAnniversaryAwardRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.ExchangeActTwoYearAnniversaryAwardRes().mergeFrom(input);
    }
}

/**
 * Request carrying one int32, itemId, as field 1.
 */
public static final class ExchangeActYear3WelfareItemReq extends MessageNano {
    public static volatile ActivityExt.ExchangeActYear3WelfareItemReq[] _emptyArray;
    public int itemId;

    public ExchangeActYear3WelfareItemReq() {
        clear();
    }

    /**
     * One zero-length array shared by all callers. The second null check under the lock prevents a
     * duplicate when two threads race on first use.
     */
    public static ActivityExt.ExchangeActYear3WelfareItemReq[] emptyArray() {
        if (_emptyArray != null) {
            return _emptyArray;
        }
        synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray != null) {
                return _emptyArray;
            } else {
                _emptyArray = new ActivityExt.ExchangeActYear3WelfareItemReq[0];
                return _emptyArray;
            }
        }
    }

    public ActivityExt.ExchangeActYear3WelfareItemReq clear() {
        this.itemId = 0;
        // -1 forces the next size query to recompute instead of reusing a stale value.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Stays in step with writeTo: a zero itemId adds nothing. For example, itemId 300 takes 1
        // tag byte and 2 varint bytes, 3 in total.
        return this.itemId != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(1, this.itemId) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The default 0 is omitted from the output, so 0 and an unset field look the same to the
        // reader.
        if (this.itemId != 0) {
            output.writeInt32(1, this.itemId);
        }
        super.writeTo(output);
    }

    public static ActivityExt.ExchangeActYear3WelfareItemReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.ExchangeActYear3WelfareItemReq(), data);
    }

    public static ActivityExt.ExchangeActYear3WelfareItemReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.ExchangeActYear3WelfareItemReq().mergeFrom(input);
    }

    @Override
    public ActivityExt.ExchangeActYear3WelfareItemReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 8 = field 1, varint (1 << 3 | 0). A later duplicate overwrites the earlier value.
            if (tag == 8) {
                this.itemId = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}

/**
 * Empty response message. Parsing discards all fields it finds.
 */
public static final class ExchangeActYear3WelfareItemRes extends MessageNano {
    public static volatile ActivityExt.ExchangeActYear3WelfareItemRes[] _emptyArray;

    public ExchangeActYear3WelfareItemRes() {
        clear();
    }

    /**
     * Single shared zero-length array, created on first call. The volatile field and locked
     * re-check keep it unique.
     */
    public static ActivityExt.ExchangeActYear3WelfareItemRes[] emptyArray() {
        if (_emptyArray != null) {
            return _emptyArray;
        }
        synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray != null) {
                return _emptyArray;
            } else {
                _emptyArray = new ActivityExt.ExchangeActYear3WelfareItemRes[0];
                return _emptyArray;
            }
        }
    }

    public ActivityExt.ExchangeActYear3WelfareItemRes clear() {
        // -1 marks the cached size as stale.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt.ExchangeActYear3WelfareItemRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // Loops until tag 0 at end of input, or until parseUnknownField returns false for an
        // end-group tag; every field is skipped.
        do {
            tag = input.readTag();
            if (tag == 0) {
                break;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ActivityExt.ExchangeActYear3WelfareItemRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.ExchangeActYear3WelfareItemRes(), data);
    }

    public static ActivityExt.ExchangeActYear3WelfareItemRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.ExchangeActYear3WelfareItemRes().mergeFrom(input);
    }
}

/**
 * Request with two int32 fields: equipmentId (field 1) and equipmentType (field 2).
 */
public static final class ExchangeAvatarPkEquipmentReq extends MessageNano {
    public static volatile ActivityExt.ExchangeAvatarPkEquipmentReq[] _emptyArray;
    public int equipmentId;
    public int equipmentType;

    public ExchangeAvatarPkEquipmentReq() {
        clear();
    }

    /**
     * Lazily built shared zero-length array. The double check on the volatile field avoids
     * creating two under concurrent first calls.
     */
    public static ActivityExt.ExchangeAvatarPkEquipmentReq[] emptyArray() {
        if (_emptyArray != null) {
            return _emptyArray;
        }
        synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray != null) {
                return _emptyArray;
            } else {
                _emptyArray = new ActivityExt.ExchangeAvatarPkEquipmentReq[0];
                return _emptyArray;
            }
        }
    }

    public ActivityExt.ExchangeAvatarPkEquipmentReq clear() {
        this.equipmentId = 0;
        this.equipmentType = 0;
        // -1 ensures the size is recomputed after both fields are reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each field counts only when non-zero, matching writeTo exactly. For example, equipmentId
        // 1 and equipmentType 2 give 2 bytes each, 4 in total; both zero gives 0 bytes.
        if (this.equipmentId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.equipmentId);
        }
        return this.equipmentType != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(2, this.equipmentType) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in field-number order, and zero values are left out.
        if (this.equipmentId != 0) {
            output.writeInt32(1, this.equipmentId);
        }
        if (this.equipmentType != 0) {
            output.writeInt32(2, this.equipmentType);
        }
        super.writeTo(output);
    }

    public static ActivityExt.ExchangeAvatarPkEquipmentReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.ExchangeAvatarPkEquipmentReq(), data);
    }

    public static ActivityExt.ExchangeAvatarPkEquipmentReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.ExchangeAvatarPkEquipmentReq().mergeFrom(input);
    }

    @Override
    public ActivityExt.ExchangeAvatarPkEquipmentReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 and tag 16 is field 2 (2 << 3 | 0), both varint. Repeats overwrite
            // earlier values.
            if (tag == 8) {
                this.equipmentId = input.readInt32();
            } else if (tag == 16) {
                this.equipmentType = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}

/**
 * Response with no fields of its own. Parsing keeps nothing.
 */
public static final class ExchangeAvatarPkEquipmentRes extends MessageNano {
    public static volatile ActivityExt.ExchangeAvatarPkEquipmentRes[] _emptyArray;

    public ExchangeAvatarPkEquipmentRes() {
        clear();
    }

    /**
     * Returns the one shared zero-length array, created under the library lock the first time.
     */
    public static ActivityExt.ExchangeAvatarPkEquipmentRes[] emptyArray() {
        if (_emptyArray != null) {
            return _emptyArray;
        }
        synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray != null) {
                return _emptyArray;
            } else {
                _emptyArray = new ActivityExt.ExchangeAvatarPkEquipmentRes[0];
                return _emptyArray;
            }
        }
    }

    public ActivityExt.ExchangeAvatarPkEquipmentRes clear() {
        // -1 marks the cached size for recomputation.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt.ExchangeAvatarPkEquipmentRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // Discards fields until tag 0 or until parseUnknownField returns false on an end-group
        // tag.
        do {
            tag = input.readTag();
            if (tag == 0) {
                break;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ActivityExt.ExchangeAvatarPkEquipmentRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.ExchangeAvatarPkEquipmentRes(), data);
    }

    public static ActivityExt.ExchangeAvatarPkEquipmentRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.ExchangeAvatarPkEquipmentRes().mergeFrom(input);
    }
}

/**
 * Request carrying one int32, id, as field 1.
 */
public static final class ExchangeH5GameAwardReq extends MessageNano {
    public static volatile ActivityExt.ExchangeH5GameAwardReq[] _emptyArray;
    public int id;

    public ExchangeH5GameAwardReq() {
        clear();
    }

    /**
     * Shared zero-length array. The locked re-check of the volatile field keeps it to a single
     * instance.
     */
    public static ActivityExt.ExchangeH5GameAwardReq[] emptyArray() {
        if (_emptyArray != null) {
            return _emptyArray;
        }
        synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray != null) {
                return _emptyArray;
            } else {
                _emptyArray = new ActivityExt.ExchangeH5GameAwardReq[0];
                return _emptyArray;
            }
        }
    }

    public ActivityExt.ExchangeH5GameAwardReq clear() {
        this.id = 0;
        // -1 forces the size to be recomputed on next use.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Must match writeTo: id 0 adds no bytes. For example, id 7 takes 2 bytes and a negative
        // id takes 11.
        return this.id != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(1, this.id) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // 0 is not written, so the receiver cannot tell it from a missing id.
        if (this.id != 0) {
            output.writeInt32(1, this.id);
        }
        super.writeTo(output);
    }

    public static ActivityExt.ExchangeH5GameAwardReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.ExchangeH5GameAwardReq(), data);
    }

    public static ActivityExt.ExchangeH5GameAwardReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.ExchangeH5GameAwardReq().mergeFrom(input);
    }

    @Override
    public ActivityExt.ExchangeH5GameAwardReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 8 is field 1, varint (1 << 3 | 0). The last occurrence wins.
            if (tag == 8) {
                this.id = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}

/**
 * Response with no declared fields. Every incoming field is dropped.
 */
public static final class ExchangeH5GameAwardRes extends MessageNano {
    public static volatile ActivityExt.ExchangeH5GameAwardRes[] _emptyArray;

    public ExchangeH5GameAwardRes() {
        clear();
    }

    /**
     * Lazily creates the single shared zero-length array. The volatile field and double null check
     * guard concurrent first calls.
     */
    public static ActivityExt.ExchangeH5GameAwardRes[] emptyArray() {
        if (_emptyArray != null) {
            return _emptyArray;
        }
        synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray != null) {
                return _emptyArray;
            } else {
                _emptyArray = new ActivityExt.ExchangeH5GameAwardRes[0];
                return _emptyArray;
            }
        }
    }

    public ActivityExt.ExchangeH5GameAwardRes clear() {
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt.ExchangeH5GameAwardRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // Skips fields until tag 0 or until parseUnknownField returns false for an end-group tag.
        do {
            tag = input.readTag();
            if (tag == 0) {
                break;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ActivityExt.ExchangeH5GameAwardRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.ExchangeH5GameAwardRes(), data);
    }

    public static ActivityExt.ExchangeH5GameAwardRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.ExchangeH5GameAwardRes().mergeFrom(input);
    }
}

/**
 * Request carrying one int32, typeId, as field 1.
 */
public static final class ExchangeTopFamilyPointReq extends MessageNano {
    public static volatile ActivityExt.ExchangeTopFamilyPointReq[] _emptyArray;
    public int typeId;

    public ExchangeTopFamilyPointReq() {
        clear();
    }

    /**
     * One shared zero-length array. The second null check inside the lock keeps racing threads
     * from both creating it.
     */
    public static ActivityExt.ExchangeTopFamilyPointReq[] emptyArray() {
        if (_emptyArray != null) {
            return _emptyArray;
        }
        synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray != null) {
                return _emptyArray;
            } else {
                _emptyArray = new ActivityExt.ExchangeTopFamilyPointReq[0];
                return _emptyArray;
            }
        }
    }

    public ActivityExt.ExchangeTopFamilyPointReq clear() {
        this.typeId = 0;
        // -1 invalidates the cached size after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Uses the same non-zero test as writeTo. For example, typeId 1 takes 2 bytes (tag and
        // value); a negative typeId takes 11.
        return this.typeId != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(1, this.typeId) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A zero typeId is omitted and reads back as 0.
        if (this.typeId != 0) {
            output.writeInt32(1, this.typeId);
        }
        super.writeTo(output);
    }

    public static ActivityExt.ExchangeTopFamilyPointReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.ExchangeTopFamilyPointReq(), data);
    }

    public static ActivityExt.ExchangeTopFamilyPointReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.ExchangeTopFamilyPointReq().mergeFrom(input);
    }

    @Override
    public ActivityExt.ExchangeTopFamilyPointReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 = field 1 with varint wire type. A repeated field overwrites the earlier
            // value.
            if (tag == 8) {
                this.typeId = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}

/**
 * Request with one int32 field, the page number, as field 1. A zero page is the default and is
 * never written, so zero and an absent field parse the same.
 */
public static final class GetActHallowenFriendAskListReq extends MessageNano {
    public static volatile ActivityExt.GetActHallowenFriendAskListReq[] _emptyArray;
    public int page;

    /**
     * One zero-length array shared by all callers, built once under the library lock. The field is
     * volatile so the unlocked first check never sees a half-built array.
     */
    public static ActivityExt.GetActHallowenFriendAskListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.GetActHallowenFriendAskListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetActHallowenFriendAskListReq() {
        clear();
    }

    public ActivityExt.GetActHallowenFriendAskListReq clear() {
        this.page = 0;
        // -1 marks the cached size as stale, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int page = this.page;
        if (page != 0) {
            // Example: page 1 takes 2 bytes, one tag byte and one varint byte. A negative page is
            // sign-extended to a 10-byte varint, 11 bytes in all.
            return size + CodedOutputByteBufferNano.computeInt32Size(1, page);
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int page = this.page;
        if (page != 0) {
            output.writeInt32(1, page);
        }
        super.writeTo(output);
    }

    public ActivityExt.GetActHallowenFriendAskListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with varint wire type (1 << 3 | 0). Other tags are skipped. A false
            // return means an end-group tag, which ends this message.
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.page = input.readInt32();
            }
        }
    }

    public static ActivityExt.GetActHallowenFriendAskListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (ActivityExt.GetActHallowenFriendAskListReq) MessageNano.mergeFrom(new ActivityExt.GetActHallowenFriendAskListReq(), data);
    }

    public static ActivityExt.GetActHallowenFriendAskListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.GetActHallowenFriendAskListReq().mergeFrom(input);
    }
}

/**
 * Response with a repeated message list as field 1. clear() sets it to the shared empty array, not
 * null, but the encoders still allow null.
 */
public static final class GetActHallowenFriendAskListRes extends MessageNano {
    public static volatile ActivityExt.GetActHallowenFriendAskListRes[] _emptyArray;
    public ActivityExt.ActHallowenFriendAskInfo[] askList;

    public static ActivityExt.GetActHallowenFriendAskListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.GetActHallowenFriendAskListRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetActHallowenFriendAskListRes() {
        clear();
    }

    public ActivityExt.GetActHallowenFriendAskListRes clear() {
        this.askList = ActivityExt.ActHallowenFriendAskInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        ActivityExt.ActHallowenFriendAskInfo[] askList = this.askList;
        // Null entries are skipped here and in writeTo alike, so the size computed here matches
        // the bytes written.
        if (askList != null && askList.length > 0) {
            int i = 0;
            while (true) {
                ActivityExt.ActHallowenFriendAskInfo[] items = this.askList;
                if (i >= items.length) {
                    break;
                }
                ActivityExt.ActHallowenFriendAskInfo element = items[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
                i++;
            }
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        ActivityExt.ActHallowenFriendAskInfo[] askList = this.askList;
        if (askList != null && askList.length > 0) {
            int i = 0;
            while (true) {
                ActivityExt.ActHallowenFriendAskInfo[] items = this.askList;
                if (i >= items.length) {
                    break;
                }
                ActivityExt.ActHallowenFriendAskInfo element = items[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    public ActivityExt.GetActHallowenFriendAskListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with length-delimited wire type (1 << 3 | 2).
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Counts the tag-10 records that follow back to back, including the one whose tag
                // was just read, so the array grows once for the whole run.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                // New entries go after any that are already there, so merging never replaces old
                // elements. Example: 2 existing plus a run of 3 gives 5 slots, filled at indexes 2
                // to 4.
                ActivityExt.ActHallowenFriendAskInfo[] newArray = new ActivityExt.ActHallowenFriendAskInfo[(arrayLength + (this.askList == null ? 0 : this.askList.length))];
                if (this.askList != null) {
                    System.arraycopy(this.askList, 0, newArray, 0, this.askList.length);
                }
                int curLength = this.askList == null ? 0 : this.askList.length;
                int length = newArray.length;
                while (true) {
                    // Each element but the last is followed by readTag, which uses up the next
                    // tag-10 that was already counted. The last element is read without it, so the
                    // outer loop reads the tag that follows the run.
                    if (curLength >= length - 1) {
                        break;
                    }
                    newArray[curLength] = new ActivityExt.ActHallowenFriendAskInfo();
                    input.readMessage(newArray[curLength]);
                    input.readTag();
                    curLength++;
                }
                newArray[curLength] = new ActivityExt.ActHallowenFriendAskInfo();
                input.readMessage(newArray[curLength]);
                this.askList = newArray;
            }
        }
    }

    public static ActivityExt.GetActHallowenFriendAskListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (ActivityExt.GetActHallowenFriendAskListRes) MessageNano.mergeFrom(new ActivityExt.GetActHallowenFriendAskListRes(), data);
    }

    public static ActivityExt.GetActHallowenFriendAskListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.GetActHallowenFriendAskListRes().mergeFrom(input);
    }
}

/**
 * Request with no fields. It uses the base size and write methods, which add nothing, so its
 * encoding is empty.
 */
public static final class GetActHallowenFriendListReq extends MessageNano {
    public static volatile ActivityExt.GetActHallowenFriendListReq[] _emptyArray;

    /**
     * Shared zero-length array, built once under the library lock and published through the
     * volatile field.
     */
    public static ActivityExt.GetActHallowenFriendListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.GetActHallowenFriendListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetActHallowenFriendListReq() {
        clear();
    }

    public ActivityExt.GetActHallowenFriendListReq clear() {
        this.cachedSize = -1;
        return this;
    }

    /**
     * Every tag is skipped as unknown. Parsing stops at end of input (tag 0) or when an end-group
     * tag makes parseUnknownField return false.
     */
    public ActivityExt.GetActHallowenFriendListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
            if (tag == 0) {
                return this;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ActivityExt.GetActHallowenFriendListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (ActivityExt.GetActHallowenFriendListReq) MessageNano.mergeFrom(new ActivityExt.GetActHallowenFriendListReq(), data);
    }

    public static ActivityExt.GetActHallowenFriendListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.GetActHallowenFriendListReq().mergeFrom(input);
    }
}

/**
 * Response with a repeated friend message list as field 1. It starts as the shared empty array,
 * not null.
 */
public static final class GetActHallowenFriendListRes extends MessageNano {
    public static volatile ActivityExt.GetActHallowenFriendListRes[] _emptyArray;
    public ActivityExt.ActHallowenFriend[] friendList;

    public static ActivityExt.GetActHallowenFriendListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.GetActHallowenFriendListRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetActHallowenFriendListRes() {
        clear();
    }

    public ActivityExt.GetActHallowenFriendListRes clear() {
        this.friendList = ActivityExt.ActHallowenFriend.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        ActivityExt.ActHallowenFriend[] friendList = this.friendList;
        // Null entries are skipped both here and in writeTo. The two must stay in step, or the
        // size given to the output would differ from the bytes written.
        if (friendList != null && friendList.length > 0) {
            int i = 0;
            while (true) {
                ActivityExt.ActHallowenFriend[] items = this.friendList;
                if (i >= items.length) {
                    break;
                }
                ActivityExt.ActHallowenFriend element = items[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
                i++;
            }
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        ActivityExt.ActHallowenFriend[] friendList = this.friendList;
        if (friendList != null && friendList.length > 0) {
            int i = 0;
            while (true) {
                ActivityExt.ActHallowenFriend[] items = this.friendList;
                if (i >= items.length) {
                    break;
                }
                ActivityExt.ActHallowenFriend element = items[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    public ActivityExt.GetActHallowenFriendListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1, length-delimited (1 << 3 | 2). Any other tag is skipped.
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Number of consecutive friend records starting at the current one, so the array
                // is resized once per run.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                // Existing friends are kept and the new run is appended. Example: 1 existing plus
                // 4 incoming gives 5 slots, and indexes 1 to 4 are parsed.
                ActivityExt.ActHallowenFriend[] newArray = new ActivityExt.ActHallowenFriend[(arrayLength + (this.friendList == null ? 0 : this.friendList.length))];
                if (this.friendList != null) {
                    System.arraycopy(this.friendList, 0, newArray, 0, this.friendList.length);
                }
                int curLength = this.friendList == null ? 0 : this.friendList.length;
                int length = newArray.length;
                while (true) {
                    // All but the last record are followed by readTag, which uses up the next
                    // tag-10 already counted. The last one leaves the next tag to the outer loop.
                    if (curLength >= length - 1) {
                        break;
                    }
                    newArray[curLength] = new ActivityExt.ActHallowenFriend();
                    input.readMessage(newArray[curLength]);
                    input.readTag();
                    curLength++;
                }
                newArray[curLength] = new ActivityExt.ActHallowenFriend();
                input.readMessage(newArray[curLength]);
                this.friendList = newArray;
            }
        }
    }

    public static ActivityExt.GetActHallowenFriendListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (ActivityExt.GetActHallowenFriendListRes) MessageNano.mergeFrom(new ActivityExt.GetActHallowenFriendListRes(), data);
    }

    public static ActivityExt.GetActHallowenFriendListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.GetActHallowenFriendListRes().mergeFrom(input);
    }
}

/**
 * Request with no fields. The base size and write methods add nothing, so it always encodes to
 * zero bytes.
 */
public static final class GetActHallowenInfoReq extends MessageNano {
    public static volatile ActivityExt.GetActHallowenInfoReq[] _emptyArray;

    /**
     * Zero-length array created once under the library lock; volatile keeps the double check
     * correct.
     */
    public static ActivityExt.GetActHallowenInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.GetActHallowenInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetActHallowenInfoReq() {
        clear();
    }

    public ActivityExt.GetActHallowenInfoReq clear() {
        this.cachedSize = -1;
        return this;
    }

    /**
     * Skips every tag. It returns at end of input (tag 0) or at an end-group tag, where
     * parseUnknownField returns false.
     */
    public ActivityExt.GetActHallowenInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
            if (tag == 0) {
                return this;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ActivityExt.GetActHallowenInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (ActivityExt.GetActHallowenInfoReq) MessageNano.mergeFrom(new ActivityExt.GetActHallowenInfoReq(), data);
    }

    public static ActivityExt.GetActHallowenInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.GetActHallowenInfoReq().mergeFrom(input);
    }
}

/**
 * Response with three int32 counters as fields 1 to 3. Each one is left off the wire while zero,
 * so zero and absent read back the same.
 */
public static final class GetActHallowenInfoRes extends MessageNano {
    public static volatile ActivityExt.GetActHallowenInfoRes[] _emptyArray;
    public int myCandy;
    public int newAskNum;
    public int newLogNum;

    public static ActivityExt.GetActHallowenInfoRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.GetActHallowenInfoRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetActHallowenInfoRes() {
        clear();
    }

    public ActivityExt.GetActHallowenInfoRes clear() {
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

    public ActivityExt.GetActHallowenInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ActivityExt.GetActHallowenInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (ActivityExt.GetActHallowenInfoRes) MessageNano.mergeFrom(new ActivityExt.GetActHallowenInfoRes(), data);
    }

    public static ActivityExt.GetActHallowenInfoRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.GetActHallowenInfoRes().mergeFrom(input);
    }
}

/**
 * Request with the page number as int32 field 1. Page 0 is the default and is not sent.
 */
public static final class GetActHallowenMyLogListReq extends MessageNano {
    public static volatile ActivityExt.GetActHallowenMyLogListReq[] _emptyArray;
    public int page;

    /**
     * Lazily built shared empty array, using double-checked locking on a volatile field.
     */
    public static ActivityExt.GetActHallowenMyLogListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.GetActHallowenMyLogListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetActHallowenMyLogListReq() {
        clear();
    }

    public ActivityExt.GetActHallowenMyLogListReq clear() {
        this.page = 0;
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int page = this.page;
        if (page != 0) {
            // Example: page 2 encodes as 2 bytes, tag then value. A negative page becomes 11 bytes
            // because int32 varints are sign-extended to 64 bits.
            return size + CodedOutputByteBufferNano.computeInt32Size(1, page);
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int page = this.page;
        if (page != 0) {
            output.writeInt32(1, page);
        }
        super.writeTo(output);
    }

    public ActivityExt.GetActHallowenMyLogListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint. Other tags are skipped, and an end-group tag makes
            // parseUnknownField return false, which ends parsing.
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.page = input.readInt32();
            }
        }
    }

    /**
     * Parses into a new instance, so no state carries over from other messages.
     */
    public static ActivityExt.GetActHallowenMyLogListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (ActivityExt.GetActHallowenMyLogListReq) MessageNano.mergeFrom(new ActivityExt.GetActHallowenMyLogListReq(), data);
    }

    public static ActivityExt.GetActHallowenMyLogListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.GetActHallowenMyLogListReq().mergeFrom(input);
    }
}

/**
 * Request with no fields of its own; every tag read is skipped as unknown.
 */
public static final class GetActInviteLinkReq
  extends MessageNano
{
  public static volatile ActivityExt.GetActInviteLinkReq[] _emptyArray;
  
  public GetActInviteLinkReq()
  {
    clear();
  }
  
  /**
   * Returns one shared zero-length array, created once under the library's lazy-init lock; the
   * volatile field lets the unlocked null check see it.
   */
  public static ActivityExt.GetActInviteLinkReq[] emptyArray()
  {
    if (_emptyArray == null)
    {
      Object lock = InternalNano.LAZY_INIT_LOCK;
      synchronized (lock)
      {
        if (_emptyArray == null) {
          _emptyArray = new ActivityExt.GetActInviteLinkReq[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public static ActivityExt.GetActInviteLinkReq parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new ActivityExt.GetActInviteLinkReq().mergeFrom(input);
  }
  
  public static ActivityExt.GetActInviteLinkReq parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new ActivityExt.GetActInviteLinkReq(), data);
  }
  
  public ActivityExt.GetActInviteLinkReq clear()
  {
    this.cachedSize = -1;
    return this;
  }
  
  @Override
  public ActivityExt.GetActInviteLinkReq mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    // Tag 0 marks end of input; the loop also stops when parseUnknownField returns false.
    int tag;
    do
    {
      tag = input.readTag();
      if (tag == 0) {
        break;
      }
    } while (WireFormatNano.parseUnknownField(input, tag));
    return this;
  }
}

/**
 * Response carrying one string, inviteLink, as protobuf field 1.
 */
public static final class GetActInviteLinkRes
  extends MessageNano
{
  public static volatile ActivityExt.GetActInviteLinkRes[] _emptyArray;
  public String inviteLink;
  
  public GetActInviteLinkRes()
  {
    clear();
  }
  
  public static ActivityExt.GetActInviteLinkRes[] emptyArray()
  {
    if (_emptyArray == null)
    {
      Object lock = InternalNano.LAZY_INIT_LOCK;
      synchronized (lock)
      {
        if (_emptyArray == null) {
          _emptyArray = new ActivityExt.GetActInviteLinkRes[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public static ActivityExt.GetActInviteLinkRes parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new ActivityExt.GetActInviteLinkRes().mergeFrom(input);
  }
  
  public static ActivityExt.GetActInviteLinkRes parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new ActivityExt.GetActInviteLinkRes(), data);
  }
  
  public ActivityExt.GetActInviteLinkRes clear()
  {
    // "" is the default and is never written, so an empty link and an absent field decode alike.
    // cachedSize -1 marks the size as not yet computed.
    this.inviteLink = "";
    this.cachedSize = -1;
    return this;
  }
  
  @Override
  public int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    int result = size;
    // Must skip exactly the fields that writeTo skips, or the computed size won't match the bytes
    // written.
    if (!this.inviteLink.equals("")) {
      result = size + CodedOutputByteBufferNano.computeStringSize(1, this.inviteLink);
    }
    return result;
  }
  
  @Override
  public ActivityExt.GetActInviteLinkRes mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      int tag = input.readTag();
      if (tag == 0) {
        break;
      }
      // 10 is field 1 with the length-delimited wire type (1 << 3 | 2). If the field appears
      // twice, the later value overwrites the earlier.
      if (tag != 10)
      {
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          break;
        }
      }
      else {
        this.inviteLink = input.readString();
      }
    }
    return this;
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (!this.inviteLink.equals("")) {
      output.writeString(1, this.inviteLink);
    }
    super.writeTo(output);
  }
}

/**
 * Request holding one int64, userId, as protobuf field 1.
 */
public static final class GetActLivePkAnchorMvpInfoReq
  extends MessageNano
{
  public static volatile ActivityExt.GetActLivePkAnchorMvpInfoReq[] _emptyArray;
  public long userId;
  
  public GetActLivePkAnchorMvpInfoReq()
  {
    clear();
  }
  
  /**
   * Shared zero-length array, built once under the library's lazy-init lock.
   */
  public static ActivityExt.GetActLivePkAnchorMvpInfoReq[] emptyArray()
  {
    if (_emptyArray == null)
    {
      Object lock = InternalNano.LAZY_INIT_LOCK;
      synchronized (lock)
      {
        if (_emptyArray == null) {
          _emptyArray = new ActivityExt.GetActLivePkAnchorMvpInfoReq[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public static ActivityExt.GetActLivePkAnchorMvpInfoReq parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new ActivityExt.GetActLivePkAnchorMvpInfoReq().mergeFrom(input);
  }
  
  public static ActivityExt.GetActLivePkAnchorMvpInfoReq parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new ActivityExt.GetActLivePkAnchorMvpInfoReq(), data);
  }
  
  public ActivityExt.GetActLivePkAnchorMvpInfoReq clear()
  {
    this.userId = 0L;
    this.cachedSize = -1;
    return this;
  }
  
  @Override
  public int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    long userId = this.userId;
    int result = size;
    // Zero is the default and is left out, as in writeTo; the receiver then reads userId as 0.
    if (userId != 0L) {
      result = size + CodedOutputByteBufferNano.computeInt64Size(1, userId);
    }
    return result;
  }
  
  @Override
  public ActivityExt.GetActLivePkAnchorMvpInfoReq mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      int tag = input.readTag();
      if (tag == 0) {
        break;
      }
      // 8 is field 1 with varint wire type (1 << 3 | 0). Other tags are skipped; parsing stops on
      // tag 0 or when parseUnknownField returns false.
      if (tag != 8)
      {
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          break;
        }
      }
      else {
        // A repeated occurrence overwrites the earlier value.
        this.userId = input.readInt64();
      }
    }
    return this;
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    long userId = this.userId;
    if (userId != 0L) {
      output.writeInt64(1, userId);
    }
    super.writeTo(output);
  }
}

/**
 * Two parallel user records: mvp* as fields 1 to 4 and my* as fields 5 to 8. Any field at its
 * default (0 or "") is neither counted nor written.
 */
public static final class GetActLivePkAnchorMvpInfoRes
  extends MessageNano
{
  public static volatile ActivityExt.GetActLivePkAnchorMvpInfoRes[] _emptyArray;
  public String mvpUserIcon;
  public long mvpUserId2;
  public String mvpUserName;
  public int mvpUserScore;
  public String myUserIcon;
  public long myUserId2;
  public String myUserName;
  public int myUserScore;
  
  public GetActLivePkAnchorMvpInfoRes()
  {
    clear();
  }
  
  public static ActivityExt.GetActLivePkAnchorMvpInfoRes[] emptyArray()
  {
    if (_emptyArray == null)
    {
      Object lock = InternalNano.LAZY_INIT_LOCK;
      synchronized (lock)
      {
        if (_emptyArray == null) {
          _emptyArray = new ActivityExt.GetActLivePkAnchorMvpInfoRes[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public static ActivityExt.GetActLivePkAnchorMvpInfoRes parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new ActivityExt.GetActLivePkAnchorMvpInfoRes().mergeFrom(input);
  }
  
  public static ActivityExt.GetActLivePkAnchorMvpInfoRes parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new ActivityExt.GetActLivePkAnchorMvpInfoRes(), data);
  }
  
  public ActivityExt.GetActLivePkAnchorMvpInfoRes clear()
  {
    this.mvpUserId2 = 0L;
    this.mvpUserName = "";
    this.mvpUserIcon = "";
    this.mvpUserScore = 0;
    this.myUserId2 = 0L;
    this.myUserName = "";
    this.myUserIcon = "";
    this.myUserScore = 0;
    this.cachedSize = -1;
    return this;
  }
  
  @Override
  public int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    // size and result take turns as the running total; each step adds only when its field is
    // non-default, so the alternation must stay intact or a field's bytes are lost. Example:
    // mvpUserId2 = 5 costs 2 bytes (1 tag byte, 1 varint byte); a negative id costs 11.
    long id = this.mvpUserId2;
    int result = size;
    if (id != 0L) {
      result = size + CodedOutputByteBufferNano.computeInt64Size(1, id);
    }
    size = result;
    if (!this.mvpUserName.equals("")) {
      size = result + CodedOutputByteBufferNano.computeStringSize(2, this.mvpUserName);
    }
    result = size;
    if (!this.mvpUserIcon.equals("")) {
      result = size + CodedOutputByteBufferNano.computeStringSize(3, this.mvpUserIcon);
    }
    size = result;
    // A negative int32 score is sign-extended to a 10-byte varint, so it costs 11 bytes with its
    // tag.
    if (this.mvpUserScore != 0) {
      size = result + CodedOutputByteBufferNano.computeInt32Size(4, this.mvpUserScore);
    }
    id = this.myUserId2;
    result = size;
    if (id != 0L) {
      result = size + CodedOutputByteBufferNano.computeInt64Size(5, id);
    }
    size = result;
    if (!this.myUserName.equals("")) {
      size = result + CodedOutputByteBufferNano.computeStringSize(6, this.myUserName);
    }
    result = size;
    if (!this.myUserIcon.equals("")) {
      result = size + CodedOutputByteBufferNano.computeStringSize(7, this.myUserIcon);
    }
    size = result;
    if (this.myUserScore != 0) {
      size = result + CodedOutputByteBufferNano.computeInt32Size(8, this.myUserScore);
    }
    return size;
  }
  
  @Override
  public ActivityExt.GetActLivePkAnchorMvpInfoRes mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      int tag = input.readTag();
      if (tag == 0) {
        break;
      }
      // Tags are field << 3 plus wire type: 0 for ids and scores, 2 for strings. So 8, 18, 26, 32,
      // 40, 50, 58, 64 are fields 1 to 8; e.g. 26 = 3 << 3 | 2. The last occurrence of a field
      // wins.
      if (tag != 8)
      {
        if (tag != 18)
        {
          if (tag != 26)
          {
            if (tag != 32)
            {
              if (tag != 40)
              {
                if (tag != 50)
                {
                  if (tag != 58)
                  {
                    if (tag != 64)
                    {
                      if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                      }
                    }
                    else {
                      this.myUserScore = input.readInt32();
                    }
                  }
                  else {
                    this.myUserIcon = input.readString();
                  }
                }
                else {
                  this.myUserName = input.readString();
                }
              }
              else {
                this.myUserId2 = input.readInt64();
              }
            }
            else {
              this.mvpUserScore = input.readInt32();
            }
          }
          else {
            this.mvpUserIcon = input.readString();
          }
        }
        else {
          this.mvpUserName = input.readString();
        }
      }
      else {
        this.mvpUserId2 = input.readInt64();
      }
    }
    return this;
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    // Writes fields 1 to 8 in order, omitting the same default values that computeSerializedSize
    // leaves out.
    long id = this.mvpUserId2;
    if (id != 0L) {
      output.writeInt64(1, id);
    }
    if (!this.mvpUserName.equals("")) {
      output.writeString(2, this.mvpUserName);
    }
    if (!this.mvpUserIcon.equals("")) {
      output.writeString(3, this.mvpUserIcon);
    }
    if (this.mvpUserScore != 0) {
      output.writeInt32(4, this.mvpUserScore);
    }
    id = this.myUserId2;
    if (id != 0L) {
      output.writeInt64(5, id);
    }
    if (!this.myUserName.equals("")) {
      output.writeString(6, this.myUserName);
    }
    if (!this.myUserIcon.equals("")) {
      output.writeString(7, this.myUserIcon);
    }
    if (this.myUserScore != 0) {
      output.writeInt32(8, this.myUserScore);
    }
    super.writeTo(output);
  }
}

/**
 * Request with no fields of its own; every tag read is skipped as unknown.
 */
public static final class GetActLivePkAnchorRankListReq
  extends MessageNano
{
  public static volatile ActivityExt.GetActLivePkAnchorRankListReq[] _emptyArray;
  
  public GetActLivePkAnchorRankListReq()
  {
    clear();
  }
  
  /**
   * Shared zero-length array, built once under the library's lazy-init lock; the volatile field
   * makes the unlocked check see it.
   */
  public static ActivityExt.GetActLivePkAnchorRankListReq[] emptyArray()
  {
    if (_emptyArray == null)
    {
      Object lock = InternalNano.LAZY_INIT_LOCK;
      synchronized (lock)
      {
        if (_emptyArray == null) {
          _emptyArray = new ActivityExt.GetActLivePkAnchorRankListReq[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public static ActivityExt.GetActLivePkAnchorRankListReq parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new ActivityExt.GetActLivePkAnchorRankListReq().mergeFrom(input);
  }
  
  public static ActivityExt.GetActLivePkAnchorRankListReq parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new ActivityExt.GetActLivePkAnchorRankListReq(), data);
  }
  
  public ActivityExt.GetActLivePkAnchorRankListReq clear()
  {
    this.cachedSize = -1;
    return this;
  }
  
  @Override
  public ActivityExt.GetActLivePkAnchorRankListReq mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    // Stops on tag 0 (end of input) or when parseUnknownField returns false.
    int tag;
    do
    {
      tag = input.readTag();
      if (tag == 0) {
        break;
      }
    } while (WireFormatNano.parseUnknownField(input, tag));
    return this;
  }
}

/**
 * rankList is repeated field 1, myRankInfo field 2, isAnchor field 3. clear() sets rankList to the
 * shared empty array, not null.
 */
public static final class GetActLivePkAnchorRankListRes
  extends MessageNano
{
  public static volatile ActivityExt.GetActLivePkAnchorRankListRes[] _emptyArray;
  public boolean isAnchor;
  public ActivityExt.ActLivePkRankInfo myRankInfo;
  public ActivityExt.ActLivePkRankInfo[] rankList;
  
  public GetActLivePkAnchorRankListRes()
  {
    clear();
  }
  
  public static ActivityExt.GetActLivePkAnchorRankListRes[] emptyArray()
  {
    if (_emptyArray == null)
    {
      Object lock = InternalNano.LAZY_INIT_LOCK;
      synchronized (lock)
      {
        if (_emptyArray == null) {
          _emptyArray = new ActivityExt.GetActLivePkAnchorRankListRes[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public static ActivityExt.GetActLivePkAnchorRankListRes parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new ActivityExt.GetActLivePkAnchorRankListRes().mergeFrom(input);
  }
  
  public static ActivityExt.GetActLivePkAnchorRankListRes parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new ActivityExt.GetActLivePkAnchorRankListRes(), data);
  }
  
  public ActivityExt.GetActLivePkAnchorRankListRes clear()
  {
    this.rankList = ActivityExt.ActLivePkRankInfo.emptyArray();
    this.myRankInfo = null;
    this.isAnchor = false;
    this.cachedSize = -1;
    return this;
  }
  
  @Override
  public int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    ActivityExt.ActLivePkRankInfo[] infos = this.rankList;
    int result = size;
    // A null array and null elements add nothing; writeTo skips the same ones, keeping size and
    // output in step.
    if (infos != null)
    {
      result = size;
      if (infos.length > 0)
      {
        int index = 0;
        for (;;)
        {
          infos = this.rankList;
          if (index >= infos.length) {
            break;
          }
          ActivityExt.ActLivePkRankInfo info = infos[index];
          int next = size;
          if (info != null) {
            next = size + CodedOutputByteBufferNano.computeMessageSize(1, info);
          }
          index += 1;
          size = next;
        }
        result = size;
      }
    }
    ActivityExt.ActLivePkRankInfo rankInfo = this.myRankInfo;
    size = result;
    if (rankInfo != null) {
      size = result + CodedOutputByteBufferNano.computeMessageSize(2, rankInfo);
    }
    result = size;
    // false is the default and is omitted.
    if (this.isAnchor) {
      result = size + CodedOutputByteBufferNano.computeBoolSize(3, this.isAnchor);
    }
    return result;
  }
  
  @Override
  public ActivityExt.GetActLivePkAnchorRankListRes mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      int tag = input.readTag();
      if (tag == 0) {
        break;
      }
      if (tag != 10)
      {
        if (tag != 18)
        {
          if (tag != 24)
          {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              break;
            }
          }
          else {
            // 24 is field 3 with varint wire type (3 << 3 | 0).
            this.isAnchor = input.readBool();
          }
        }
        else
        {
          // A second field-2 entry merges into the existing myRankInfo rather than replacing it.
          if (this.myRankInfo == null) {
            this.myRankInfo = new ActivityExt.ActLivePkRankInfo();
          }
          input.readMessage(this.myRankInfo);
        }
      }
      else
      {
        // count is the number of consecutive tag-10 entries starting here, at least 1 for the
        // current one. They are appended after existing entries: 3 old plus 2 read gives an array
        // of 5, filled from index 3.
        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
        ActivityExt.ActLivePkRankInfo[] oldList = this.rankList;
        int length;
        if (oldList == null) {
          length = 0;
        } else {
          length = oldList.length;
        }
        ActivityExt.ActLivePkRankInfo[] newList = new ActivityExt.ActLivePkRankInfo[count + length];
        if (length != 0) {
          System.arraycopy(this.rankList, 0, newList, 0, length);
        }
        int index = length;
        // Every entry but the last is followed by reading its trailing tag 10. The tag after the
        // last entry is left for the outer loop's readTag, so it is not consumed here.
        while (index < newList.length - 1)
        {
          newList[index] = new ActivityExt.ActLivePkRankInfo();
          input.readMessage(newList[index]);
          input.readTag();
          index += 1;
        }
        newList[index] = new ActivityExt.ActLivePkRankInfo();
        input.readMessage(newList[index]);
        this.rankList = newList;
      }
    }
    return this;
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    ActivityExt.ActLivePkRankInfo[] infos = this.rankList;
    if (infos != null) {
      if (infos.length > 0)
      {
        int i = 0;
        while (i < this.rankList.length)
        {
          ActivityExt.ActLivePkRankInfo info = this.rankList[i];
          if (info != null) {
            output.writeMessage(1, info);
          }
          i += 1;
        }
      }
    }
    ActivityExt.ActLivePkRankInfo rankInfo = this.myRankInfo;
    if (rankInfo != null) {
      output.writeMessage(2, rankInfo);
    }
    if (this.isAnchor) {
      output.writeBool(3, this.isAnchor);
    }
    super.writeTo(output);
  }
}

/**
 * Request with no fields of its own; every tag read is skipped as unknown.
 */
public static final class GetActLivePkFansRankListReq
  extends MessageNano
{
  public static volatile ActivityExt.GetActLivePkFansRankListReq[] _emptyArray;
  
  public GetActLivePkFansRankListReq()
  {
    clear();
  }
  
  /**
   * Shared zero-length array, built once under the library's lazy-init lock; the volatile field
   * makes the unlocked check see it.
   */
  public static ActivityExt.GetActLivePkFansRankListReq[] emptyArray()
  {
    if (_emptyArray == null)
    {
      Object lock = InternalNano.LAZY_INIT_LOCK;
      synchronized (lock)
      {
        if (_emptyArray == null) {
          _emptyArray = new ActivityExt.GetActLivePkFansRankListReq[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public static ActivityExt.GetActLivePkFansRankListReq parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new ActivityExt.GetActLivePkFansRankListReq().mergeFrom(input);
  }
  
  public static ActivityExt.GetActLivePkFansRankListReq parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new ActivityExt.GetActLivePkFansRankListReq(), data);
  }
  
  public ActivityExt.GetActLivePkFansRankListReq clear()
  {
    this.cachedSize = -1;
    return this;
  }
  
  @Override
  public ActivityExt.GetActLivePkFansRankListReq mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    // Stops on tag 0 (end of input) or when parseUnknownField returns false.
    int tag;
    do
    {
      tag = input.readTag();
      if (tag == 0) {
        break;
      }
    } while (WireFormatNano.parseUnknownField(input, tag));
    return this;
  }
}

/**
 * Request with no fields. It serializes to nothing, and any fields it receives are skipped.
 */
public static final class GetActLivePkV2AnchorRankListReq extends MessageNano
{
	public static volatile ActivityExt.GetActLivePkV2AnchorRankListReq[] emptyArrayCache;

	public static ActivityExt.GetActLivePkV2AnchorRankListReq[] emptyArray()
	{
		// Double-checked lazy init under the library-wide lock. The volatile field lets other
		// threads see the shared zero-length array once it is set.
		if (ActivityExt.GetActLivePkV2AnchorRankListReq.emptyArrayCache == null)
		{
			synchronized (InternalNano.LAZY_INIT_LOCK)
			{
				if (ActivityExt.GetActLivePkV2AnchorRankListReq.emptyArrayCache == null)
				{
					ActivityExt.GetActLivePkV2AnchorRankListReq.emptyArrayCache = new ActivityExt.GetActLivePkV2AnchorRankListReq[0];
				}
			}
		}
		return ActivityExt.GetActLivePkV2AnchorRankListReq.emptyArrayCache;
	}

	public GetActLivePkV2AnchorRankListReq()
	{
		clear();
	}

	public ActivityExt.GetActLivePkV2AnchorRankListReq clear()
	{
		// -1 marks the serialized size as not yet computed.
		this.cachedSize = -1;
		return this;
	}

	public ActivityExt.GetActLivePkV2AnchorRankListReq mergeFrom(CodedInputByteBufferNano input) throws IOException
	{
		int tag;
		do
		{
			// Skips every tag until end of input (tag 0), or until parseUnknownField returns false
			// at an end-group tag.
			tag = input.readTag();
		} while ((tag != 0) && (WireFormatNano.parseUnknownField(input, tag)));
		return this;
	}

	public static ActivityExt.GetActLivePkV2AnchorRankListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException
	{
		return MessageNano.mergeFrom(new ActivityExt.GetActLivePkV2AnchorRankListReq(), data);
	}

	public static ActivityExt.GetActLivePkV2AnchorRankListReq parseFrom(CodedInputByteBufferNano input) throws IOException
	{
		return new ActivityExt.GetActLivePkV2AnchorRankListReq().mergeFrom(input);
	}
}

/**
 * Response holding a ranked list, the caller's own entry and an anchor flag, as fields 1, 2 and 3.
 */
public static final class GetActLivePkV2AnchorRankListRes extends MessageNano
{
	public static volatile ActivityExt.GetActLivePkV2AnchorRankListRes[] emptyArrayCache;
	public ActivityExt.ActLivePkV2RankInfo[] rankList;
	public ActivityExt.ActLivePkV2RankInfo myRankInfo;
	public boolean isAnchor;

	public static ActivityExt.GetActLivePkV2AnchorRankListRes[] emptyArray()
	{
		if (ActivityExt.GetActLivePkV2AnchorRankListRes.emptyArrayCache == null)
		{
			synchronized (InternalNano.LAZY_INIT_LOCK)
			{
				if (ActivityExt.GetActLivePkV2AnchorRankListRes.emptyArrayCache == null)
				{
					ActivityExt.GetActLivePkV2AnchorRankListRes.emptyArrayCache = new ActivityExt.GetActLivePkV2AnchorRankListRes[0];
				}
			}
		}
		return ActivityExt.GetActLivePkV2AnchorRankListRes.emptyArrayCache;
	}

	public GetActLivePkV2AnchorRankListRes()
	{
		clear();
	}

	public ActivityExt.GetActLivePkV2AnchorRankListRes clear()
	{
		this.rankList = ActivityExt.ActLivePkV2RankInfo.emptyArray();
		this.myRankInfo = null;
		this.isAnchor = false;
		this.cachedSize = -1;
		return this;
	}

	public void writeTo(CodedOutputByteBufferNano output) throws IOException
	{
		// Null entries are skipped, so fewer elements can be written than rankList.length.
		if ((this.rankList != null) && (this.rankList.length > 0)) {
			for (int i = 0; i < this.rankList.length; i++)
			{
				ActivityExt.ActLivePkV2RankInfo element = this.rankList[i];
				if (element != null) {
					output.writeMessage(1, element);
				}
			}
		}
		if (this.myRankInfo != null) {
			output.writeMessage(2, this.myRankInfo);
		}
		// False is the default and is never written, so false and absent read back the same.
		if (this.isAnchor) {
			output.writeBool(3, this.isAnchor);
		}
		super.writeTo(output);
	}

	public int computeSerializedSize()
	{
		int size = super.computeSerializedSize();
		// Must add up exactly what writeTo emits. The length prefix written for this message when
		// nested depends on it.
		if ((this.rankList != null) && (this.rankList.length > 0)) {
			for (int i = 0; i < this.rankList.length; i++)
			{
				ActivityExt.ActLivePkV2RankInfo element = this.rankList[i];
				if (element != null) {
					size += CodedOutputByteBufferNano.computeMessageSize(1, element);
				}
			}
		}
		if (this.myRankInfo != null) {
			size += CodedOutputByteBufferNano.computeMessageSize(2, this.myRankInfo);
		}
		if (this.isAnchor) {
			size += CodedOutputByteBufferNano.computeBoolSize(3, this.isAnchor);
		}
		return size;
	}

	public ActivityExt.GetActLivePkV2AnchorRankListRes mergeFrom(CodedInputByteBufferNano input) throws IOException
	{
		while (true)
		{
			int tag = input.readTag();
			if (tag == 0) {
				return this;
			}
			int arrayLength;
			int i;
			switch (tag)
			{
			// Tag 10 is field 1, length-delimited (1 << 3 | 2). One pass reads all consecutive
			// occurrences and appends them to the held entries. With 2 held and 3 in a row on the
			// wire, the new array has 5.
			case 10: 
				arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
				i = this.rankList == null ? 0 : this.rankList.length;
				ActivityExt.ActLivePkV2RankInfo[] newArray = new ActivityExt.ActLivePkV2RankInfo[i + arrayLength];
				if (i != 0) {
					System.arraycopy(this.rankList, 0, newArray, 0, i);
				}
				// The readTag between elements consumes the next field-1 tag. The last element is
				// read after the loop so that the tag following it stays for the outer loop.
				for (; i < newArray.length - 1; i++)
				{
					newArray[i] = new ActivityExt.ActLivePkV2RankInfo();
					input.readMessage(newArray[i]);
					input.readTag();
				}
				newArray[i] = new ActivityExt.ActLivePkV2RankInfo();
				input.readMessage(newArray[i]);
				this.rankList = newArray;
				break;
			case 18: 
				// A repeated field 2 merges into the existing object rather than replacing it.
				if (this.myRankInfo == null) {
					this.myRankInfo = new ActivityExt.ActLivePkV2RankInfo();
				}
				input.readMessage(this.myRankInfo);
				break;
			// Tag 24 is field 3 as a varint. A later occurrence overwrites an earlier one.
			case 24: 
				this.isAnchor = input.readBool();
				break;
			default: 
				if (!WireFormatNano.parseUnknownField(input, tag)) {
					return this;
				}
				break;
			}
		}
	}

	public static ActivityExt.GetActLivePkV2AnchorRankListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException
	{
		return MessageNano.mergeFrom(new ActivityExt.GetActLivePkV2AnchorRankListRes(), data);
	}

	public static ActivityExt.GetActLivePkV2AnchorRankListRes parseFrom(CodedInputByteBufferNano input) throws IOException
	{
		return new ActivityExt.GetActLivePkV2AnchorRankListRes().mergeFrom(input);
	}
}

/**
 * Request with no fields. Empty on the wire, and unknown fields are dropped while parsing.
 */
public static final class GetActLivePkV2FansRankListReq extends MessageNano
{
	public static volatile ActivityExt.GetActLivePkV2FansRankListReq[] emptyArrayCache;

	public static ActivityExt.GetActLivePkV2FansRankListReq[] emptyArray()
	{
		// Lazily creates one shared zero-length array. The volatile read plus the locked re-check
		// keep it to a single instance across threads.
		if (ActivityExt.GetActLivePkV2FansRankListReq.emptyArrayCache == null)
		{
			synchronized (InternalNano.LAZY_INIT_LOCK)
			{
				if (ActivityExt.GetActLivePkV2FansRankListReq.emptyArrayCache == null)
				{
					ActivityExt.GetActLivePkV2FansRankListReq.emptyArrayCache = new ActivityExt.GetActLivePkV2FansRankListReq[0];
				}
			}
		}
		return ActivityExt.GetActLivePkV2FansRankListReq.emptyArrayCache;
	}

	public GetActLivePkV2FansRankListReq()
	{
		clear();
	}

	public ActivityExt.GetActLivePkV2FansRankListReq clear()
	{
		// -1 forces the size to be recomputed before the next use.
		this.cachedSize = -1;
		return this;
	}

	public ActivityExt.GetActLivePkV2FansRankListReq mergeFrom(CodedInputByteBufferNano input) throws IOException
	{
		int tag;
		do
		{
			// Loop ends at end of input (tag 0) or when parseUnknownField reports an end-group
			// tag.
			tag = input.readTag();
		} while ((tag != 0) && (WireFormatNano.parseUnknownField(input, tag)));
		return this;
	}

	public static ActivityExt.GetActLivePkV2FansRankListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException
	{
		return MessageNano.mergeFrom(new ActivityExt.GetActLivePkV2FansRankListReq(), data);
	}

	public static ActivityExt.GetActLivePkV2FansRankListReq parseFrom(CodedInputByteBufferNano input) throws IOException
	{
		return new ActivityExt.GetActLivePkV2FansRankListReq().mergeFrom(input);
	}
}

/**
 * Response with a ranked list (field 1) and the caller's own entry (field 2).
 */
public static final class GetActLivePkV2FansRankListRes extends MessageNano
{
	public static volatile ActivityExt.GetActLivePkV2FansRankListRes[] emptyArrayCache;
	public ActivityExt.ActLivePkV2RankInfo[] rankList;
	public ActivityExt.ActLivePkV2RankInfo myRankInfo;

	public static ActivityExt.GetActLivePkV2FansRankListRes[] emptyArray()
	{
		if (ActivityExt.GetActLivePkV2FansRankListRes.emptyArrayCache == null)
		{
			synchronized (InternalNano.LAZY_INIT_LOCK)
			{
				if (ActivityExt.GetActLivePkV2FansRankListRes.emptyArrayCache == null)
				{
					ActivityExt.GetActLivePkV2FansRankListRes.emptyArrayCache = new ActivityExt.GetActLivePkV2FansRankListRes[0];
				}
			}
		}
		return ActivityExt.GetActLivePkV2FansRankListRes.emptyArrayCache;
	}

	public GetActLivePkV2FansRankListRes()
	{
		clear();
	}

	public ActivityExt.GetActLivePkV2FansRankListRes clear()
	{
		this.rankList = ActivityExt.ActLivePkV2RankInfo.emptyArray();
		this.myRankInfo = null;
		this.cachedSize = -1;
		return this;
	}

	public void writeTo(CodedOutputByteBufferNano output) throws IOException
	{
		// A null array, an empty array and null slots all write nothing for field 1.
		if ((this.rankList != null) && (this.rankList.length > 0)) {
			for (int i = 0; i < this.rankList.length; i++)
			{
				ActivityExt.ActLivePkV2RankInfo element = this.rankList[i];
				if (element != null) {
					output.writeMessage(1, element);
				}
			}
		}
		if (this.myRankInfo != null) {
			output.writeMessage(2, this.myRankInfo);
		}
		super.writeTo(output);
	}

	public int computeSerializedSize()
	{
		int size = super.computeSerializedSize();
		// Must stay in step with writeTo. Any field written there has to be counted here with the
		// same field number.
		if ((this.rankList != null) && (this.rankList.length > 0)) {
			for (int i = 0; i < this.rankList.length; i++)
			{
				ActivityExt.ActLivePkV2RankInfo element = this.rankList[i];
				if (element != null) {
					size += CodedOutputByteBufferNano.computeMessageSize(1, element);
				}
			}
		}
		if (this.myRankInfo != null) {
			size += CodedOutputByteBufferNano.computeMessageSize(2, this.myRankInfo);
		}
		return size;
	}

	public ActivityExt.GetActLivePkV2FansRankListRes mergeFrom(CodedInputByteBufferNano input) throws IOException
	{
		while (true)
		{
			int tag = input.readTag();
			if (tag == 0) {
				return this;
			}
			int arrayLength;
			int i;
			switch (tag)
			{
			// Field 1, wire type 2. Consecutive occurrences are counted up front and appended
			// after the existing entries. For example, 1 held plus 4 in a row on the wire gives a
			// 5-element array.
			case 10: 
				arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
				i = this.rankList == null ? 0 : this.rankList.length;
				ActivityExt.ActLivePkV2RankInfo[] newArray = new ActivityExt.ActLivePkV2RankInfo[i + arrayLength];
				if (i != 0) {
					System.arraycopy(this.rankList, 0, newArray, 0, i);
				}
				// A tag is consumed between elements only. The one after the final element is left
				// for the outer loop to read and dispatch.
				for (; i < newArray.length - 1; i++)
				{
					newArray[i] = new ActivityExt.ActLivePkV2RankInfo();
					input.readMessage(newArray[i]);
					input.readTag();
				}
				newArray[i] = new ActivityExt.ActLivePkV2RankInfo();
				input.readMessage(newArray[i]);
				this.rankList = newArray;
				break;
			case 18: 
				// Later occurrences of field 2 merge into the same instance.
				if (this.myRankInfo == null) {
					this.myRankInfo = new ActivityExt.ActLivePkV2RankInfo();
				}
				input.readMessage(this.myRankInfo);
				break;
			default: 
				if (!WireFormatNano.parseUnknownField(input, tag)) {
					return this;
				}
				break;
			}
		}
	}

	public static ActivityExt.GetActLivePkV2FansRankListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException
	{
		return MessageNano.mergeFrom(new ActivityExt.GetActLivePkV2FansRankListRes(), data);
	}

	public static ActivityExt.GetActLivePkV2FansRankListRes parseFrom(CodedInputByteBufferNano input) throws IOException
	{
		return new ActivityExt.GetActLivePkV2FansRankListRes().mergeFrom(input);
	}
}

/**
 * Request with no fields. Nothing is written, and any incoming fields are skipped.
 */
public static final class GetActLivePkV2RoomIdReq extends MessageNano
{
	public static volatile ActivityExt.GetActLivePkV2RoomIdReq[] emptyArrayCache;

	public static ActivityExt.GetActLivePkV2RoomIdReq[] emptyArray()
	{
		// The volatile null check avoids taking the lock once the shared empty array exists. The
		// second check inside the lock stops two threads from each creating one.
		if (ActivityExt.GetActLivePkV2RoomIdReq.emptyArrayCache == null)
		{
			synchronized (InternalNano.LAZY_INIT_LOCK)
			{
				if (ActivityExt.GetActLivePkV2RoomIdReq.emptyArrayCache == null)
				{
					ActivityExt.GetActLivePkV2RoomIdReq.emptyArrayCache = new ActivityExt.GetActLivePkV2RoomIdReq[0];
				}
			}
		}
		return ActivityExt.GetActLivePkV2RoomIdReq.emptyArrayCache;
	}

	public GetActLivePkV2RoomIdReq()
	{
		clear();
	}

	public ActivityExt.GetActLivePkV2RoomIdReq clear()
	{
		// -1 means no size is cached yet.
		this.cachedSize = -1;
		return this;
	}

	public ActivityExt.GetActLivePkV2RoomIdReq mergeFrom(CodedInputByteBufferNano input) throws IOException
	{
		int tag;
		do
		{
			// Stops at tag 0 (end of input) or at an end-group tag, where parseUnknownField
			// returns false.
			tag = input.readTag();
		} while ((tag != 0) && (WireFormatNano.parseUnknownField(input, tag)));
		return this;
	}

	public static ActivityExt.GetActLivePkV2RoomIdReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException
	{
		return MessageNano.mergeFrom(new ActivityExt.GetActLivePkV2RoomIdReq(), data);
	}

	public static ActivityExt.GetActLivePkV2RoomIdReq parseFrom(CodedInputByteBufferNano input) throws IOException
	{
		return new ActivityExt.GetActLivePkV2RoomIdReq().mergeFrom(input);
	}
}

/**
 * Response with a single room id in field 1.
 */
public static final class GetActLivePkV2RoomIdRes extends MessageNano
{
	public static volatile ActivityExt.GetActLivePkV2RoomIdRes[] emptyArrayCache;
	public long roomId;

	public static ActivityExt.GetActLivePkV2RoomIdRes[] emptyArray()
	{
		if (ActivityExt.GetActLivePkV2RoomIdRes.emptyArrayCache == null)
		{
			synchronized (InternalNano.LAZY_INIT_LOCK)
			{
				if (ActivityExt.GetActLivePkV2RoomIdRes.emptyArrayCache == null)
				{
					ActivityExt.GetActLivePkV2RoomIdRes.emptyArrayCache = new ActivityExt.GetActLivePkV2RoomIdRes[0];
				}
			}
		}
		return ActivityExt.GetActLivePkV2RoomIdRes.emptyArrayCache;
	}

	public GetActLivePkV2RoomIdRes()
	{
		clear();
	}

	public ActivityExt.GetActLivePkV2RoomIdRes clear()
	{
		// 0 is the default. It is never written, so a zero id and a missing id read back the same.
		this.roomId = 0L;
		this.cachedSize = -1;
		return this;
	}

	public void writeTo(CodedOutputByteBufferNano output) throws IOException
	{
		if (this.roomId != 0L) {
			output.writeInt64(1, this.roomId);
		}
		super.writeTo(output);
	}

	public int computeSerializedSize()
	{
		int size = super.computeSerializedSize();
		// Has to match writeTo. Zero adds no bytes, just as writeTo writes none.
		if (this.roomId != 0L) {
			size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
		}
		return size;
	}

	public ActivityExt.GetActLivePkV2RoomIdRes mergeFrom(CodedInputByteBufferNano input) throws IOException
	{
		while (true)
		{
			int tag = input.readTag();
			if (tag == 0) {
				return this;
			}
			// Tag 8 is field 1 as a varint. Any other tag is skipped, and if roomId repeats, the
			// last value wins.
			if (tag != 8) {
				if (!WireFormatNano.parseUnknownField(input, tag)) {
					return this;
				}
			} else {
				this.roomId = input.readInt64();
			}
		}
	}

	public static ActivityExt.GetActLivePkV2RoomIdRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException
	{
		return MessageNano.mergeFrom(new ActivityExt.GetActLivePkV2RoomIdRes(), data);
	}

	public static ActivityExt.GetActLivePkV2RoomIdRes parseFrom(CodedInputByteBufferNano input) throws IOException
	{
		return new ActivityExt.GetActLivePkV2RoomIdRes().mergeFrom(input);
	}
}

/**
 * 拼图合成记录列表请求
 */
public static final class GetActPicturePuzzleComposeLogListReq extends MessageNano
{
	public static volatile ActivityExt.GetActPicturePuzzleComposeLogListReq[] emptyArrayCache;
	/**
	 * page is field 1 and actId is field 2, both int32 varints.
	 */
	public int page;
	public int actId;

	public static ActivityExt.GetActPicturePuzzleComposeLogListReq[] emptyArray()
	{
		if (ActivityExt.GetActPicturePuzzleComposeLogListReq.emptyArrayCache == null)
		{
			synchronized (InternalNano.LAZY_INIT_LOCK)
			{
				if (ActivityExt.GetActPicturePuzzleComposeLogListReq.emptyArrayCache == null)
				{
					// One shared zero-length array, created lazily under the library lock.
					ActivityExt.GetActPicturePuzzleComposeLogListReq.emptyArrayCache = new ActivityExt.GetActPicturePuzzleComposeLogListReq[0];
				}
			}
		}
		return ActivityExt.GetActPicturePuzzleComposeLogListReq.emptyArrayCache;
	}

	public GetActPicturePuzzleComposeLogListReq()
	{
		clear();
	}

	public ActivityExt.GetActPicturePuzzleComposeLogListReq clear()
	{
		this.page = 0;
		this.actId = 0;
		this.cachedSize = -1;
		return this;
	}

	public void writeTo(CodedOutputByteBufferNano output) throws IOException
	{
		// Zero values are not written, so page 0 or actId 0 is indistinguishable from absent. A
		// negative int32 is sign-extended and takes 10 bytes.
		if (this.page != 0) {
			output.writeInt32(1, this.page);
		}
		if (this.actId != 0) {
			output.writeInt32(2, this.actId);
		}
		super.writeTo(output);
	}

	public int computeSerializedSize()
	{
		int size = super.computeSerializedSize();
		// Sizes must match writeTo field for field, including skipping zeros.
		if (this.page != 0) {
			size += CodedOutputByteBufferNano.computeInt32Size(1, this.page);
		}
		if (this.actId != 0) {
			size += CodedOutputByteBufferNano.computeInt32Size(2, this.actId);
		}
		return size;
	}

	public ActivityExt.GetActPicturePuzzleComposeLogListReq mergeFrom(CodedInputByteBufferNano input) throws IOException
	{
		while (true)
		{
			int tag = input.readTag();
			if (tag == 0) {
				return this;
			}
			// Tag 8 is page (field 1) and tag 16 is actId (field 2). A repeated field keeps its
			// last value, and any other tag is skipped.
			if (tag != 8) {
				if (tag != 16) {
					if (!WireFormatNano.parseUnknownField(input, tag)) {
						return this;
					}
				} else {
					this.actId = input.readInt32();
				}
			} else {
				this.page = input.readInt32();
			}
		}
	}

	public static ActivityExt.GetActPicturePuzzleComposeLogListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException
	{
		return MessageNano.mergeFrom(new ActivityExt.GetActPicturePuzzleComposeLogListReq(), data);
	}

	public static ActivityExt.GetActPicturePuzzleComposeLogListReq parseFrom(CodedInputByteBufferNano input) throws IOException
	{
		return new ActivityExt.GetActPicturePuzzleComposeLogListReq().mergeFrom(input);
	}
}

/**
 * Response carrying the schedule entries as repeated message field 1; any other field read off the
 * wire is kept as unknown by the base class.
 */
public static final class GetActWorldCupGuessInfoRes extends MessageNano {
    public static volatile ActivityExt.GetActWorldCupGuessInfoRes[] _emptyArray;
    public ActivityExt.ActWorldCupGuessScheduleInfo[] scheduleList;

    /**
     * Lazily builds one shared zero-length array. The volatile field and the second null check
     * under the lock make sure only one instance is ever published.
     */
    public static ActivityExt.GetActWorldCupGuessInfoRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.GetActWorldCupGuessInfoRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetActWorldCupGuessInfoRes() {
        clear();
    }

    public ActivityExt.GetActWorldCupGuessInfoRes clear() {
        this.scheduleList = ActivityExt.ActWorldCupGuessScheduleInfo.emptyArray();
        // -1 marks the serialized size as not yet computed, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Null entries are skipped here, and computeSerializedSize skips the same ones so the two
        // always agree.
        if (this.scheduleList != null && this.scheduleList.length > 0) {
            for (int i = 0; i < this.scheduleList.length; i++) {
                ActivityExt.ActWorldCupGuessScheduleInfo element = this.scheduleList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.scheduleList != null && this.scheduleList.length > 0) {
            for (int i = 0; i < this.scheduleList.length; i++) {
                ActivityExt.ActWorldCupGuessScheduleInfo element = this.scheduleList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public ActivityExt.GetActWorldCupGuessInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of the input.
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited message.
                case 10:
                    // Repeated message field 1: append the packed run to the existing entries
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = 0;
                    if (this.scheduleList == null) {
                        i = 0;
                    } else {
                        i = this.scheduleList.length;
                    }
                    // Example: 2 existing entries and a run of 3 give an array of 5, with the
                    // first 2 copied over.
                    ActivityExt.ActWorldCupGuessScheduleInfo[] newArray = new ActivityExt.ActWorldCupGuessScheduleInfo[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.scheduleList, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new ActivityExt.ActWorldCupGuessScheduleInfo();
                        input.readMessage(newArray[i]);
                        // Consumes the tag of the next entry in the run. The last entry is read
                        // after the loop without this, so the outer loop sees the tag that follows
                        // the run.
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new ActivityExt.ActWorldCupGuessScheduleInfo();
                    input.readMessage(newArray[i]);
                    this.scheduleList = newArray;
                    break;
                default:
                    // A false return means an end-group tag, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ActivityExt.GetActWorldCupGuessInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.GetActWorldCupGuessInfoRes(), data);
    }

    public static ActivityExt.GetActWorldCupGuessInfoRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.GetActWorldCupGuessInfoRes().mergeFrom(input);
    }
}

/**
 * Request with no fields of its own. Every field received is passed to parseUnknownField.
 */
public static final class GetActWorldCupGuessRankListReq extends MessageNano {
    public static volatile ActivityExt.GetActWorldCupGuessRankListReq[] _emptyArray;

    public static ActivityExt.GetActWorldCupGuessRankListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.GetActWorldCupGuessRankListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetActWorldCupGuessRankListReq() {
        clear();
    }

    public ActivityExt.GetActWorldCupGuessRankListReq clear() {
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt.GetActWorldCupGuessRankListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Stops at tag 0 (end of input) or when parseUnknownField returns false on an end-group
        // tag.
        int tag;
        do {
            tag = input.readTag();
        } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ActivityExt.GetActWorldCupGuessRankListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.GetActWorldCupGuessRankListReq(), data);
    }

    public static ActivityExt.GetActWorldCupGuessRankListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.GetActWorldCupGuessRankListReq().mergeFrom(input);
    }
}

/**
 * Response carrying the rank entries as repeated message field 1; other fields on the wire are
 * left to the base class as unknown.
 */
public static final class GetActWorldCupGuessRankListRes extends MessageNano {
    public static volatile ActivityExt.GetActWorldCupGuessRankListRes[] _emptyArray;
    public ActivityExt.ActWorldCupGuessRankInfo[] rankList;

    /**
     * One shared zero-length array, created at most once through double-checked locking on the
     * volatile field.
     */
    public static ActivityExt.GetActWorldCupGuessRankListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.GetActWorldCupGuessRankListRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetActWorldCupGuessRankListRes() {
        clear();
    }

    public ActivityExt.GetActWorldCupGuessRankListRes clear() {
        this.rankList = ActivityExt.ActWorldCupGuessRankInfo.emptyArray();
        // -1 forces the serialized size to be recomputed on next use.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Null entries are not written. computeSerializedSize skips the same entries so the byte
        // count matches.
        if (this.rankList != null && this.rankList.length > 0) {
            for (int i = 0; i < this.rankList.length; i++) {
                ActivityExt.ActWorldCupGuessRankInfo element = this.rankList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.rankList != null && this.rankList.length > 0) {
            for (int i = 0; i < this.rankList.length; i++) {
                ActivityExt.ActWorldCupGuessRankInfo element = this.rankList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public ActivityExt.GetActWorldCupGuessRankListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 = field 1 << 3 | wire type 2.
                case 10:
                    // Repeated message field 1: append the packed run to the existing entries
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = 0;
                    if (this.rankList == null) {
                        i = 0;
                    } else {
                        i = this.rankList.length;
                    }
                    // New entries are appended after the existing ones, e.g. 4 kept plus a run of
                    // 2 gives length 6.
                    ActivityExt.ActWorldCupGuessRankInfo[] newArray = new ActivityExt.ActWorldCupGuessRankInfo[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.rankList, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new ActivityExt.ActWorldCupGuessRankInfo();
                        input.readMessage(newArray[i]);
                        // Skips the tag of the following entry in the same run. The final entry is
                        // read without it, leaving the next tag for the outer loop.
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new ActivityExt.ActWorldCupGuessRankInfo();
                    input.readMessage(newArray[i]);
                    this.rankList = newArray;
                    break;
                default:
                    // Returns on an end-group tag, for which parseUnknownField gives false.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ActivityExt.GetActWorldCupGuessRankListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.GetActWorldCupGuessRankListRes(), data);
    }

    public static ActivityExt.GetActWorldCupGuessRankListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.GetActWorldCupGuessRankListRes().mergeFrom(input);
    }
}

/**
 * Request with no fields; everything read is handed to parseUnknownField.
 */
public static final class GetActYear4InfoReq extends MessageNano {
    public static volatile ActivityExt.GetActYear4InfoReq[] _emptyArray;

    public static ActivityExt.GetActYear4InfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.GetActYear4InfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetActYear4InfoReq() {
        clear();
    }

    public ActivityExt.GetActYear4InfoReq clear() {
        // -1 means the cached size is not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt.GetActYear4InfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Ends on tag 0 at end of input, or when parseUnknownField reports an end-group tag.
        int tag;
        do {
            tag = input.readTag();
        } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ActivityExt.GetActYear4InfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.GetActYear4InfoReq(), data);
    }

    public static ActivityExt.GetActYear4InfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.GetActYear4InfoReq().mergeFrom(input);
    }
}

/**
 * Response holding DiceGameRecordInfo entries as repeated field 1. A message with no records
 * serializes to zero bytes.
 */
public static final class GetDiceGamePlayRecordListRes extends MessageNano {
   public static volatile ActivityExt.GetDiceGamePlayRecordListRes[] _emptyArray;
   public ActivityExt.DiceGameRecordInfo[] recordList;

   public GetDiceGamePlayRecordListRes() {
      this.clear();
   }

   /**
    * Shared zero-length array created at most once under the library lock, with double-checked
    * locking. The volatile field makes the assigned array visible to other threads.
    */
   public static ActivityExt.GetDiceGamePlayRecordListRes[] emptyArray() {
      if(_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
               _emptyArray = new ActivityExt.GetDiceGamePlayRecordListRes[0];
            }
         }
      }

      return _emptyArray;
   }

   public static ActivityExt.GetDiceGamePlayRecordListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ActivityExt.GetDiceGamePlayRecordListRes(), data);
   }

   public static ActivityExt.GetDiceGamePlayRecordListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
      return (new ActivityExt.GetDiceGamePlayRecordListRes()).mergeFrom(input);
   }

   /**
    * cachedSize -1 marks the serialized size as not yet computed.
    */
   public ActivityExt.GetDiceGamePlayRecordListRes clear() {
      this.recordList = ActivityExt.DiceGameRecordInfo.emptyArray();
      this.cachedSize = -1;
      return this;
   }

   @Override
   public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Null entries are skipped here and in writeTo, so the computed size matches the bytes
      // written.
      if(this.recordList != null && this.recordList.length > 0) {
         for(int i = 0; i < this.recordList.length; ++i) {
            ActivityExt.DiceGameRecordInfo info = this.recordList[i];
            if(info != null) {
               size += CodedOutputByteBufferNano.computeMessageSize(1, info);
            }
         }
      }

      return size;
   }

   @Override
   public ActivityExt.GetDiceGamePlayRecordListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      loop:
      while(true) {
         int tag = input.readTag();
         int arrayLength;
         int i;
         ActivityExt.DiceGameRecordInfo[] newArray;
         switch(tag) {
         case 0:
            break loop;
         // Tag 10 is field 1, length-delimited. Records are appended to any already held: with 2
         // held and 3 consecutive on the wire, the new array has 5.
         case 10:
            arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            if(this.recordList == null) {
               i = 0;
            } else {
               i = this.recordList.length;
            }

            newArray = new ActivityExt.DiceGameRecordInfo[i + arrayLength];
            if(i != 0) {
               System.arraycopy(this.recordList, 0, newArray, 0, i);
            }

            // Each record but the last is followed by a readTag that consumes the next identical
            // tag. The last one leaves the following tag for the outer loop.
            while(i < newArray.length - 1) {
               newArray[i] = new ActivityExt.DiceGameRecordInfo();
               input.readMessage(newArray[i]);
               input.readTag();
               ++i;
            }

            newArray[i] = new ActivityExt.DiceGameRecordInfo();
            input.readMessage(newArray[i]);
            this.recordList = newArray;
            break;
         default:
            // Unknown fields are skipped. A false return, from an end-group tag, stops parsing.
            if(!WireFormatNano.parseUnknownField(input, tag)) {
               break loop;
            }
         }
      }

      return this;
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if(this.recordList != null && this.recordList.length > 0) {
         for(int i = 0; i < this.recordList.length; ++i) {
            ActivityExt.DiceGameRecordInfo info = this.recordList[i];
            if(info != null) {
               output.writeMessage(1, info);
            }
         }
      }

      super.writeTo(output);
   }
}

/**
 * Request with no fields. It inherits the base size and writeTo, so it always serializes to zero
 * bytes.
 */
public static final class GetDiceGameRankAwardInfoListReq extends MessageNano {
   public static volatile ActivityExt.GetDiceGameRankAwardInfoListReq[] _emptyArray;

   public GetDiceGameRankAwardInfoListReq() {
      this.clear();
   }

   public static ActivityExt.GetDiceGameRankAwardInfoListReq[] emptyArray() {
      if(_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
               _emptyArray = new ActivityExt.GetDiceGameRankAwardInfoListReq[0];
            }
         }
      }

      return _emptyArray;
   }

   public static ActivityExt.GetDiceGameRankAwardInfoListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ActivityExt.GetDiceGameRankAwardInfoListReq(), data);
   }

   public static ActivityExt.GetDiceGameRankAwardInfoListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
      return (new ActivityExt.GetDiceGameRankAwardInfoListReq()).mergeFrom(input);
   }

   public ActivityExt.GetDiceGameRankAwardInfoListReq clear() {
      this.cachedSize = -1;
      return this;
   }

   @Override
   public ActivityExt.GetDiceGameRankAwardInfoListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Reads and discards every field until end of input (tag 0) or an end-group tag.
      int tag;
      do {
         tag = input.readTag();
      } while(tag != 0 && WireFormatNano.parseUnknownField(input, tag));

      return this;
   }
}

/**
 * Response with two repeated award lists: consumeAwardList as field 1 and richAwardList as field
 * 2, written in that order.
 */
public static final class GetDiceGameRankAwardInfoListRes extends MessageNano {
   public static volatile ActivityExt.GetDiceGameRankAwardInfoListRes[] _emptyArray;
   public ActivityExt.DiceGameRankAwardInfo[] consumeAwardList;
   public ActivityExt.DiceGameRankAwardInfo[] richAwardList;

   public GetDiceGameRankAwardInfoListRes() {
      this.clear();
   }

   public static ActivityExt.GetDiceGameRankAwardInfoListRes[] emptyArray() {
      if(_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
               _emptyArray = new ActivityExt.GetDiceGameRankAwardInfoListRes[0];
            }
         }
      }

      return _emptyArray;
   }

   public static ActivityExt.GetDiceGameRankAwardInfoListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ActivityExt.GetDiceGameRankAwardInfoListRes(), data);
   }

   public static ActivityExt.GetDiceGameRankAwardInfoListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
      return (new ActivityExt.GetDiceGameRankAwardInfoListRes()).mergeFrom(input);
   }

   /**
    * Both lists start as the shared empty array rather than null, so callers can iterate without a
    * null check.
    */
   public ActivityExt.GetDiceGameRankAwardInfoListRes clear() {
      this.consumeAwardList = ActivityExt.DiceGameRankAwardInfo.emptyArray();
      this.richAwardList = ActivityExt.DiceGameRankAwardInfo.emptyArray();
      this.cachedSize = -1;
      return this;
   }

   @Override
   public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      ActivityExt.DiceGameRankAwardInfo info;
      // Null entries are left out of the size, matching writeTo, which writes nothing for them.
      if(this.consumeAwardList != null && this.consumeAwardList.length > 0) {
         for(int i = 0; i < this.consumeAwardList.length; ++i) {
            info = this.consumeAwardList[i];
            if(info != null) {
               size += CodedOutputByteBufferNano.computeMessageSize(1, info);
            }
         }
      }

      if(this.richAwardList != null && this.richAwardList.length > 0) {
         for(int i = 0; i < this.richAwardList.length; ++i) {
            info = this.richAwardList[i];
            if(info != null) {
               size += CodedOutputByteBufferNano.computeMessageSize(2, info);
            }
         }
      }

      return size;
   }

   @Override
   public ActivityExt.GetDiceGameRankAwardInfoListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      loop:
      while(true) {
         int tag = input.readTag();
         int arrayLength;
         int i;
         ActivityExt.DiceGameRankAwardInfo[] newArray;
         switch(tag) {
         case 0:
            break loop;
         // Tag 10 is field 1, length-delimited. Consecutive entries are appended after existing
         // ones, so merging twice concatenates the lists instead of replacing them.
         case 10:
            arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            if(this.consumeAwardList == null) {
               i = 0;
            } else {
               i = this.consumeAwardList.length;
            }

            newArray = new ActivityExt.DiceGameRankAwardInfo[i + arrayLength];
            if(i != 0) {
               System.arraycopy(this.consumeAwardList, 0, newArray, 0, i);
            }

            // Every entry but the last is followed by readTag, which consumes the repeated tag
            // counted above. With 0 held and 3 on the wire, this loop runs twice and the third
            // entry is read below.
            while(i < newArray.length - 1) {
               newArray[i] = new ActivityExt.DiceGameRankAwardInfo();
               input.readMessage(newArray[i]);
               input.readTag();
               ++i;
            }

            newArray[i] = new ActivityExt.DiceGameRankAwardInfo();
            input.readMessage(newArray[i]);
            this.consumeAwardList = newArray;
            break;
         // Tag 18 is field 2, length-delimited, and is handled the same way as field 1.
         case 18:
            arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            if(this.richAwardList == null) {
               i = 0;
            } else {
               i = this.richAwardList.length;
            }

            newArray = new ActivityExt.DiceGameRankAwardInfo[i + arrayLength];
            if(i != 0) {
               System.arraycopy(this.richAwardList, 0, newArray, 0, i);
            }

            while(i < newArray.length - 1) {
               newArray[i] = new ActivityExt.DiceGameRankAwardInfo();
               input.readMessage(newArray[i]);
               input.readTag();
               ++i;
            }

            newArray[i] = new ActivityExt.DiceGameRankAwardInfo();
            input.readMessage(newArray[i]);
            this.richAwardList = newArray;
            break;
         default:
            if(!WireFormatNano.parseUnknownField(input, tag)) {
               break loop;
            }
         }
      }

      return this;
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Field order and null skipping must match computeSerializedSize, because the output buffer
      // is sized from it.
      if(this.consumeAwardList != null && this.consumeAwardList.length > 0) {
         for(int i = 0; i < this.consumeAwardList.length; ++i) {
            ActivityExt.DiceGameRankAwardInfo info = this.consumeAwardList[i];
            if(info != null) {
               output.writeMessage(1, info);
            }
         }
      }

      if(this.richAwardList != null && this.richAwardList.length > 0) {
         for(int i = 0; i < this.richAwardList.length; ++i) {
            ActivityExt.DiceGameRankAwardInfo info = this.richAwardList[i];
            if(info != null) {
               output.writeMessage(2, info);
            }
         }
      }

      super.writeTo(output);
   }
}

/**
 * Request selecting a rank list by rankType. Readers keep only the values 0, 1 or 2.
 */
public static final class GetDiceGameRankListReq extends MessageNano {
   public static volatile ActivityExt.GetDiceGameRankListReq[] _emptyArray;
   public int rankType;

   public GetDiceGameRankListReq() {
      this.clear();
   }

   public static ActivityExt.GetDiceGameRankListReq[] emptyArray() {
      if(_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
               _emptyArray = new ActivityExt.GetDiceGameRankListReq[0];
            }
         }
      }

      return _emptyArray;
   }

   public static ActivityExt.GetDiceGameRankListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ActivityExt.GetDiceGameRankListReq(), data);
   }

   public static ActivityExt.GetDiceGameRankListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
      return (new ActivityExt.GetDiceGameRankListReq()).mergeFrom(input);
   }

   public ActivityExt.GetDiceGameRankListReq clear() {
      this.rankType = 0;
      this.cachedSize = -1;
      return this;
   }

   @Override
   public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Zero is the default and is not written, so a zero rankType produces an empty message.
      if(this.rankType != 0) {
         size += CodedOutputByteBufferNano.computeInt32Size(1, this.rankType);
      }

      return size;
   }

   @Override
   public ActivityExt.GetDiceGameRankListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      loop:
      while(true) {
         int tag = input.readTag();
         switch(tag) {
         case 0:
            break loop;
         // Tag 8 is field 1 as a varint. An unrecognized value is dropped, and rankType keeps what
         // it held before, which is 0 after clear.
         case 8:
            int value = input.readInt32();
            // only known rank types are accepted
            switch(value) {
            case 0:
            case 1:
            case 2:
               this.rankType = value;
            }
            break;
         default:
            // Unknown fields are skipped. A false return, from an end-group tag, stops parsing.
            if(!WireFormatNano.parseUnknownField(input, tag)) {
               break loop;
            }
         }
      }

      return this;
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if(this.rankType != 0) {
         output.writeInt32(1, this.rankType);
      }

      super.writeTo(output);
   }
}

/**
 * Response with rankType (field 1), rankList (field 2, repeated) and myRankInfo (field 3, null
 * when absent).
 */
public static final class GetDiceGameRankListRes extends MessageNano {
   public static volatile ActivityExt.GetDiceGameRankListRes[] _emptyArray;
   public ActivityExt.DiceGameRankInfo myRankInfo;
   public ActivityExt.DiceGameRankInfo[] rankList;
   public int rankType;

   public GetDiceGameRankListRes() {
      this.clear();
   }

   public static ActivityExt.GetDiceGameRankListRes[] emptyArray() {
      if(_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
               _emptyArray = new ActivityExt.GetDiceGameRankListRes[0];
            }
         }
      }

      return _emptyArray;
   }

   public static ActivityExt.GetDiceGameRankListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ActivityExt.GetDiceGameRankListRes(), data);
   }

   public static ActivityExt.GetDiceGameRankListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
      return (new ActivityExt.GetDiceGameRankListRes()).mergeFrom(input);
   }

   /**
    * myRankInfo is null after clear and is created only when field 3 is read.
    */
   public ActivityExt.GetDiceGameRankListRes clear() {
      this.rankType = 0;
      this.rankList = ActivityExt.DiceGameRankInfo.emptyArray();
      this.myRankInfo = null;
      this.cachedSize = -1;
      return this;
   }

   @Override
   public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if(this.rankType != 0) {
         size += CodedOutputByteBufferNano.computeInt32Size(1, this.rankType);
      }

      if(this.rankList != null && this.rankList.length > 0) {
         for(int i = 0; i < this.rankList.length; ++i) {
            ActivityExt.DiceGameRankInfo info = this.rankList[i];
            if(info != null) {
               size += CodedOutputByteBufferNano.computeMessageSize(2, info);
            }
         }
      }

      if(this.myRankInfo != null) {
         size += CodedOutputByteBufferNano.computeMessageSize(3, this.myRankInfo);
      }

      return size;
   }

   @Override
   public ActivityExt.GetDiceGameRankListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      loop:
      while(true) {
         int tag = input.readTag();
         int arrayLength;
         int i;
         ActivityExt.DiceGameRankInfo[] newArray;
         switch(tag) {
         case 0:
            break loop;
         // Same filtering as the request: values outside 0 to 2 leave rankType unchanged.
         case 8:
            int value = input.readInt32();
            // only known rank types are accepted
            switch(value) {
            case 0:
            case 1:
            case 2:
               this.rankType = value;
            }
            break;
         // Tag 18 is field 2. Entries are appended to existing ones, and the inner loop consumes
         // the repeated tag between entries. The tag after the last entry is left for the outer
         // loop.
         case 18:
            arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            if(this.rankList == null) {
               i = 0;
            } else {
               i = this.rankList.length;
            }

            newArray = new ActivityExt.DiceGameRankInfo[i + arrayLength];
            if(i != 0) {
               System.arraycopy(this.rankList, 0, newArray, 0, i);
            }

            while(i < newArray.length - 1) {
               newArray[i] = new ActivityExt.DiceGameRankInfo();
               input.readMessage(newArray[i]);
               input.readTag();
               ++i;
            }

            newArray[i] = new ActivityExt.DiceGameRankInfo();
            input.readMessage(newArray[i]);
            this.rankList = newArray;
            break;
         // Tag 26 is field 3. A second occurrence merges into the existing instance instead of
         // replacing it.
         case 26:
            if(this.myRankInfo == null) {
               this.myRankInfo = new ActivityExt.DiceGameRankInfo();
            }

            input.readMessage(this.myRankInfo);
            break;
         default:
            if(!WireFormatNano.parseUnknownField(input, tag)) {
               break loop;
            }
         }
      }

      return this;
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields are written in ascending number. Each test mirrors computeSerializedSize, so the
      // size matches the output.
      if(this.rankType != 0) {
         output.writeInt32(1, this.rankType);
      }

      if(this.rankList != null && this.rankList.length > 0) {
         for(int i = 0; i < this.rankList.length; ++i) {
            ActivityExt.DiceGameRankInfo info = this.rankList[i];
            if(info != null) {
               output.writeMessage(2, info);
            }
         }
      }

      if(this.myRankInfo != null) {
         output.writeMessage(3, this.myRankInfo);
      }

      super.writeTo(output);
   }
}

/**
 * Request naming one round by its recordId string, field 1.
 */
public static final class GetDiceGameRoundResultReq extends MessageNano {
   public static volatile ActivityExt.GetDiceGameRoundResultReq[] _emptyArray;
   public String recordId;

   public GetDiceGameRoundResultReq() {
      this.clear();
   }

   public static ActivityExt.GetDiceGameRoundResultReq[] emptyArray() {
      if(_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
               _emptyArray = new ActivityExt.GetDiceGameRoundResultReq[0];
            }
         }
      }

      return _emptyArray;
   }

   public static ActivityExt.GetDiceGameRoundResultReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ActivityExt.GetDiceGameRoundResultReq(), data);
   }

   public static ActivityExt.GetDiceGameRoundResultReq parseFrom(CodedInputByteBufferNano input) throws IOException {
      return (new ActivityExt.GetDiceGameRoundResultReq()).mergeFrom(input);
   }

   /**
    * recordId starts as "" rather than null. computeSerializedSize and writeTo call equals on it,
    * so a null value makes them throw NullPointerException.
    */
   public ActivityExt.GetDiceGameRoundResultReq clear() {
      this.recordId = "";
      this.cachedSize = -1;
      return this;
   }

   @Override
   public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // An empty recordId is the default and is omitted, so the message then serializes to zero
      // bytes.
      if(!this.recordId.equals("")) {
         size += CodedOutputByteBufferNano.computeStringSize(1, this.recordId);
      }

      return size;
   }

   @Override
   public ActivityExt.GetDiceGameRoundResultReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      loop:
      while(true) {
         int tag = input.readTag();
         switch(tag) {
         case 0:
            break loop;
         // Tag 10 is field 1, length-delimited. A repeated occurrence overwrites the earlier
         // value.
         case 10:
            this.recordId = input.readString();
            break;
         default:
            if(!WireFormatNano.parseUnknownField(input, tag)) {
               break loop;
            }
         }
      }

      return this;
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if(!this.recordId.equals("")) {
         output.writeString(1, this.recordId);
      }

      super.writeTo(output);
   }
}

/**
 * Response with no fields of its own; anything read from the wire is skipped as an unknown field.
 */
public static final class GetSendHeartRes extends MessageNano {
    public static volatile ActivityExt.GetSendHeartRes[] _emptyArray;

    /**
     * Shared zero-length array, built once under the library-wide lock. The volatile field lets
     * the unlocked first check see a fully built array.
     */
    public static ActivityExt.GetSendHeartRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new ActivityExt.GetSendHeartRes[0];
            }
        }
        return _emptyArray;
    }

    public ActivityExt.GetSendHeartRes clear() {
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    public ActivityExt.GetSendHeartRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
            // A tag of 0 means the input is exhausted.
            if (tag == 0) break;
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ActivityExt.GetSendHeartRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.GetSendHeartRes(), data);
    }

    public static ActivityExt.GetSendHeartRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.GetSendHeartRes().mergeFrom(input);
    }

    public GetSendHeartRes() {
        clear();
    }
}

/**
 * Request carrying one int32 as field 1.
 */
public static final class GetSharePlayerNumReq extends MessageNano {
    public static volatile ActivityExt.GetSharePlayerNumReq[] _emptyArray;
    public int articleId;

    /**
     * Lazily creates one shared zero-length array. The second null check inside the lock stops two
     * threads from each creating one.
     */
    public static ActivityExt.GetSharePlayerNumReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new ActivityExt.GetSharePlayerNumReq[0];
            }
        }
        return _emptyArray;
    }

    public ActivityExt.GetSharePlayerNumReq clear() {
        this.articleId = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int i = this.articleId;
        // Zero is the default and is never written, so a zero articleId adds no bytes.
        if (i != 0) output.writeInt32(1, i);
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int dataSize = super.computeSerializedSize();
        int i = this.articleId;
        // This must apply the same zero check as writeTo, or the computed size will differ from
        // the bytes written.
        if (i != 0) dataSize += CodedOutputByteBufferNano.computeInt32Size(1, i);
        return dataSize;
    }

    public ActivityExt.GetSharePlayerNumReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) break;
            // Tag 8 is field 1 with varint wire type, (1 << 3) | 0. Other tags are skipped. A
            // false return from parseUnknownField, such as on an end-group tag, stops parsing.
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) break;
            } else {
                // If field 1 appears more than once, the last value read wins.
                this.articleId = input.readInt32();
            }
        }
        return this;
    }

    public static ActivityExt.GetSharePlayerNumReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.GetSharePlayerNumReq(), data);
    }

    public static ActivityExt.GetSharePlayerNumReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.GetSharePlayerNumReq().mergeFrom(input);
    }

    public GetSharePlayerNumReq() {
        clear();
    }
}

/**
 * Response carrying one int32 as field 1.
 */
public static final class GetSharePlayerNumRes extends MessageNano {
    public static volatile ActivityExt.GetSharePlayerNumRes[] _emptyArray;
    public int shareNum;

    /**
     * Returns a single shared empty array. The volatile field makes the unlocked first read see
     * the finished array.
     */
    public static ActivityExt.GetSharePlayerNumRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new ActivityExt.GetSharePlayerNumRes[0];
            }
        }
        return _emptyArray;
    }

    public ActivityExt.GetSharePlayerNumRes clear() {
        this.shareNum = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int i = this.shareNum;
        // A zero shareNum is the default and is left out of the output entirely.
        if (i != 0) output.writeInt32(1, i);
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int dataSize = super.computeSerializedSize();
        int i = this.shareNum;
        // This mirrors writeTo's zero check so the size equals what writeTo emits.
        if (i != 0) dataSize += CodedOutputByteBufferNano.computeInt32Size(1, i);
        return dataSize;
    }

    public ActivityExt.GetSharePlayerNumRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) break;
            // Tag 8 is field 1 as a varint, (1 << 3) | 0. Unknown tags are skipped until
            // parseUnknownField returns false or input ends.
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) break;
            } else {
                // Repeated occurrences overwrite, so the last value wins.
                this.shareNum = input.readInt32();
            }
        }
        return this;
    }

    public static ActivityExt.GetSharePlayerNumRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.GetSharePlayerNumRes(), data);
    }

    public static ActivityExt.GetSharePlayerNumRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.GetSharePlayerNumRes().mergeFrom(input);
    }

    public GetSharePlayerNumRes() {
        clear();
    }
}

/**
 * Request with no fields; parsing only skips whatever fields arrive.
 */
public static final class GetSpaceshipBetUserListReq extends MessageNano {
    public static volatile ActivityExt.GetSpaceshipBetUserListReq[] _emptyArray;

    /**
     * Creates the shared empty array once; the lock and volatile field make this lazy setup
     * thread-safe.
     */
    public static ActivityExt.GetSpaceshipBetUserListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new ActivityExt.GetSpaceshipBetUserListReq[0];
            }
        }
        return _emptyArray;
    }

    public ActivityExt.GetSpaceshipBetUserListReq clear() {
        // -1 means the size must be recomputed before it is used.
        this.cachedSize = -1;
        return this;
    }

    public ActivityExt.GetSpaceshipBetUserListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
            // Tag 0 marks the end of input.
            if (tag == 0) break;
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ActivityExt.GetSpaceshipBetUserListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.GetSpaceshipBetUserListReq(), data);
    }

    public static ActivityExt.GetSpaceshipBetUserListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.GetSpaceshipBetUserListReq().mergeFrom(input);
    }

    public GetSpaceshipBetUserListReq() {
        clear();
    }
}

/**
 * Response holding a repeated message as field 1.
 */
public static final class GetSpaceshipBetUserListRes extends MessageNano {
    public static volatile ActivityExt.GetSpaceshipBetUserListRes[] _emptyArray;
    public ActivityExt.SpaceshipBetUserInfo[] userList;

    public static ActivityExt.GetSpaceshipBetUserListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new ActivityExt.GetSpaceshipBetUserListRes[0];
            }
        }
        return _emptyArray;
    }

    public ActivityExt.GetSpaceshipBetUserListRes clear() {
        // Starts as the shared empty array rather than null, so a fresh instance can be iterated
        // directly.
        this.userList = ActivityExt.SpaceshipBetUserInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        ActivityExt.SpaceshipBetUserInfo[] list = this.userList;
        // Null elements are skipped, so fewer entries may be written than the array length.
        if (list != null && list.length > 0) {
            int i = 0;
            while (true) {
                ActivityExt.SpaceshipBetUserInfo[] current = this.userList;
                if (i >= current.length) {
                    break;
                }
                ActivityExt.SpaceshipBetUserInfo info = current[i];
                if (info != null) {
                    output.writeMessage(1, info);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int dataSize = super.computeSerializedSize();
        ActivityExt.SpaceshipBetUserInfo[] list = this.userList;
        if (list != null && list.length > 0) {
            int i = 0;
            while (true) {
                ActivityExt.SpaceshipBetUserInfo[] current = this.userList;
                if (i >= current.length) {
                    break;
                }
                ActivityExt.SpaceshipBetUserInfo info = current[i];
                if (info != null) {
                    // This skips nulls exactly as writeTo does, keeping the size equal to the
                    // bytes written.
                    dataSize += CodedOutputByteBufferNano.computeMessageSize(1, info);
                }
                i++;
            }
        }
        return dataSize;
    }

    public ActivityExt.GetSpaceshipBetUserListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with length-delimited wire type, (1 << 3) | 2.
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // This counts this tag-10 entry plus those directly following it, without
                // consuming them, so the whole run fits one array.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                ActivityExt.SpaceshipBetUserInfo[] list = this.userList;
                int i = list == null ? 0 : list.length;
                // New entries are appended after existing ones; merging never replaces them.
                // Example: 2 existing entries plus a run of 3 give length 5, filling indices 2 to
                // 4.
                ActivityExt.SpaceshipBetUserInfo[] newList = new ActivityExt.SpaceshipBetUserInfo[(arrayLength + i)];
                if (i != 0) {
                    System.arraycopy(this.userList, 0, newList, 0, i);
                }
                for (; i < newList.length - 1; i++) {
                    ActivityExt.SpaceshipBetUserInfo info = new ActivityExt.SpaceshipBetUserInfo();
                    newList[i] = info;
                    input.readMessage(info);
                    // Consumes the next tag 10 of the counted run before reading the next entry.
                    input.readTag();
                }
                ActivityExt.SpaceshipBetUserInfo lastInfo = new ActivityExt.SpaceshipBetUserInfo();
                newList[i] = lastInfo;
                // There is no readTag after the last entry; the outer loop reads whatever tag
                // follows.
                input.readMessage(lastInfo);
                this.userList = newList;
            }
        }
    }

    public static ActivityExt.GetSpaceshipBetUserListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.GetSpaceshipBetUserListRes(), data);
    }

    public static ActivityExt.GetSpaceshipBetUserListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.GetSpaceshipBetUserListRes().mergeFrom(input);
    }

    public GetSpaceshipBetUserListRes() {
        clear();
    }
}

/**
 * Request with no fields of its own; every incoming field is skipped as unknown.
 */
public static final class GetSpaceshipPlayRecordListReq extends MessageNano {
    public static volatile ActivityExt.GetSpaceshipPlayRecordListReq[] _emptyArray;

    /**
     * One shared zero-length array, lazily created under the common lock; volatile makes the
     * unlocked check safe.
     */
    public static ActivityExt.GetSpaceshipPlayRecordListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new ActivityExt.GetSpaceshipPlayRecordListReq[0];
            }
        }
        return _emptyArray;
    }

    public ActivityExt.GetSpaceshipPlayRecordListReq clear() {
        // -1 flags the cached serialized size as stale.
        this.cachedSize = -1;
        return this;
    }

    public ActivityExt.GetSpaceshipPlayRecordListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
            // A tag of 0 means no more input.
            if (tag == 0) break;
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ActivityExt.GetSpaceshipPlayRecordListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.GetSpaceshipPlayRecordListReq(), data);
    }

    public static ActivityExt.GetSpaceshipPlayRecordListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.GetSpaceshipPlayRecordListReq().mergeFrom(input);
    }

    public GetSpaceshipPlayRecordListReq() {
        clear();
    }
}

/**
 * Response holding a repeated message as field 1.
 */
public static final class GetSpaceshipPlayRecordListRes extends MessageNano {
    public static volatile ActivityExt.GetSpaceshipPlayRecordListRes[] _emptyArray;
    public ActivityExt.SpaceshipRecordInfo[] recordList;

    public static ActivityExt.GetSpaceshipPlayRecordListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new ActivityExt.GetSpaceshipPlayRecordListRes[0];
            }
        }
        return _emptyArray;
    }

    public ActivityExt.GetSpaceshipPlayRecordListRes clear() {
        // The shared empty array is the default instead of null, so callers can loop over a fresh
        // instance.
        this.recordList = ActivityExt.SpaceshipRecordInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        ActivityExt.SpaceshipRecordInfo[] list = this.recordList;
        // Null elements are skipped and write nothing, so the output may hold fewer entries than
        // the array.
        if (list != null && list.length > 0) {
            int i = 0;
            while (true) {
                ActivityExt.SpaceshipRecordInfo[] current = this.recordList;
                if (i >= current.length) {
                    break;
                }
                ActivityExt.SpaceshipRecordInfo info = current[i];
                if (info != null) {
                    output.writeMessage(1, info);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int dataSize = super.computeSerializedSize();
        ActivityExt.SpaceshipRecordInfo[] list = this.recordList;
        if (list != null && list.length > 0) {
            int i = 0;
            while (true) {
                ActivityExt.SpaceshipRecordInfo[] current = this.recordList;
                if (i >= current.length) {
                    break;
                }
                ActivityExt.SpaceshipRecordInfo info = current[i];
                if (info != null) {
                    // The same null skip as writeTo keeps this size equal to the bytes actually
                    // written.
                    dataSize += CodedOutputByteBufferNano.computeMessageSize(1, info);
                }
                i++;
            }
        }
        return dataSize;
    }

    public ActivityExt.GetSpaceshipPlayRecordListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1, length-delimited, (1 << 3) | 2.
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // This counts the current and immediately following tag-10 entries without
                // consuming them, so they share one array.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                ActivityExt.SpaceshipRecordInfo[] list = this.recordList;
                int i = list == null ? 0 : list.length;
                // Entries are appended to any existing list. Example: 1 existing entry plus 4 in a
                // row gives length 5, filling indices 1 to 4.
                ActivityExt.SpaceshipRecordInfo[] newList = new ActivityExt.SpaceshipRecordInfo[(arrayLength + i)];
                if (i != 0) {
                    System.arraycopy(this.recordList, 0, newList, 0, i);
                }
                for (; i < newList.length - 1; i++) {
                    ActivityExt.SpaceshipRecordInfo info = new ActivityExt.SpaceshipRecordInfo();
                    newList[i] = info;
                    input.readMessage(info);
                    // Consumes the following tag 10 of the counted run before the next entry.
                    input.readTag();
                }
                ActivityExt.SpaceshipRecordInfo lastInfo = new ActivityExt.SpaceshipRecordInfo();
                newList[i] = lastInfo;
                // The last entry is read without a trailing readTag, leaving the outer loop to
                // read the next tag.
                input.readMessage(lastInfo);
                this.recordList = newList;
            }
        }
    }

    public static ActivityExt.GetSpaceshipPlayRecordListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.GetSpaceshipPlayRecordListRes(), data);
    }

    public static ActivityExt.GetSpaceshipPlayRecordListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.GetSpaceshipPlayRecordListRes().mergeFrom(input);
    }

    public GetSpaceshipPlayRecordListRes() {
        clear();
    }
}

/**
 * Request with no fields; parsing just skips every field it meets.
 */
public static final class GetSpaceshipWarDetailInfoReq extends MessageNano {
    public static volatile ActivityExt.GetSpaceshipWarDetailInfoReq[] _emptyArray;

    /**
     * The shared empty array is created once; the double null check under the lock avoids creating
     * two.
     */
    public static ActivityExt.GetSpaceshipWarDetailInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new ActivityExt.GetSpaceshipWarDetailInfoReq[0];
            }
        }
        return _emptyArray;
    }

    public ActivityExt.GetSpaceshipWarDetailInfoReq clear() {
        // -1 marks the serialized size as not computed.
        this.cachedSize = -1;
        return this;
    }

    public ActivityExt.GetSpaceshipWarDetailInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
            // Tag 0 signals end of input.
            if (tag == 0) break;
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ActivityExt.GetSpaceshipWarDetailInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.GetSpaceshipWarDetailInfoReq(), data);
    }

    public static ActivityExt.GetSpaceshipWarDetailInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.GetSpaceshipWarDetailInfoReq().mergeFrom(input);
    }

    public GetSpaceshipWarDetailInfoReq() {
        clear();
    }
}

/**
 * Holds two int64 fields, beginTime as field 1 and endTime as field 2. A zero value is never
 * written, so it reads back the same as an absent field.
 */
public static final class GetTopFamilyMatchTimeRes extends MessageNano {
    public static volatile ActivityExt.GetTopFamilyMatchTimeRes[] _emptyArray;
    public long beginTime;
    public long endTime;

    /**
     * Shared zero-length array, built once under the library lock. The volatile field lets the
     * unlocked first check see a fully built array.
     */
    public static ActivityExt.GetTopFamilyMatchTimeRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.GetTopFamilyMatchTimeRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetTopFamilyMatchTimeRes() {
        clear();
    }

    public ActivityExt.GetTopFamilyMatchTimeRes clear() {
        beginTime = 0;
        endTime = 0;
        // -1 marks the cached size as stale, so the next size request recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.beginTime != 0) {
            codedOutputByteBufferNano.writeInt64(1, this.beginTime);
        }
        if (this.endTime != 0) {
            codedOutputByteBufferNano.writeInt64(2, this.endTime);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        // Must count exactly the fields writeTo emits, with the same zero checks, or the reported
        // length will disagree with the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if (this.beginTime != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, this.beginTime);
        }
        if (this.endTime != 0) {
            return computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(2, this.endTime);
        }
        return computeSerializedSize;
    }

    @Override
    public ActivityExt.GetTopFamilyMatchTimeRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            // A tag is the field number times 8 plus the wire type, so varint field 1 gives 8 and
            // field 2 gives 16. A tag of 0 means the input is exhausted.
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.beginTime = codedInputByteBufferNano.readInt64();
            } else if (readTag == 16) {
                this.endTime = codedInputByteBufferNano.readInt64();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public static ActivityExt.GetTopFamilyMatchTimeRes parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.GetTopFamilyMatchTimeRes(), bArr);
    }

    public static ActivityExt.GetTopFamilyMatchTimeRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ActivityExt.GetTopFamilyMatchTimeRes().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Paged request with four int32 fields, numbered 1 to 4 in the order rankType, kind, page,
 * pageNum. Zero values are left off the wire.
 */
public static final class GetTopFamilyRankListReq extends MessageNano {
    public static volatile ActivityExt.GetTopFamilyRankListReq[] _emptyArray;
    public int kind;
    public int page;
    public int pageNum;
    public int rankType;

    public static ActivityExt.GetTopFamilyRankListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.GetTopFamilyRankListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetTopFamilyRankListReq() {
        clear();
    }

    public ActivityExt.GetTopFamilyRankListReq clear() {
        this.rankType = 0;
        this.kind = 0;
        this.page = 0;
        this.pageNum = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Fields go out in field-number order. A negative int32 is sign-extended and costs 10
        // bytes as a varint.
        if (this.rankType != 0) {
            codedOutputByteBufferNano.writeInt32(1, this.rankType);
        }
        if (this.kind != 0) {
            codedOutputByteBufferNano.writeInt32(2, this.kind);
        }
        if (this.page != 0) {
            codedOutputByteBufferNano.writeInt32(3, this.page);
        }
        if (this.pageNum != 0) {
            codedOutputByteBufferNano.writeInt32(4, this.pageNum);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        // Mirrors the zero checks in writeTo field for field. Any mismatch makes the written bytes
        // disagree with the reported size.
        int computeSerializedSize = super.computeSerializedSize();
        if (this.rankType != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.rankType);
        }
        if (this.kind != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, this.kind);
        }
        if (this.page != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, this.page);
        }
        if (this.pageNum != 0) {
            return computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(4, this.pageNum);
        }
        return computeSerializedSize;
    }

    @Override
    public ActivityExt.GetTopFamilyRankListReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            // The varint fields 1 to 4 arrive as tags 8, 16, 24 and 32, which is the field number
            // times 8. A tag of 0 means end of input.
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Merging into an object that was not cleared overwrites only the fields present in
            // the input. When a field repeats, the last value wins.
            if (readTag == 8) {
                this.rankType = codedInputByteBufferNano.readInt32();
            } else if (readTag == 16) {
                this.kind = codedInputByteBufferNano.readInt32();
            } else if (readTag == 24) {
                this.page = codedInputByteBufferNano.readInt32();
            } else if (readTag == 32) {
                this.pageNum = codedInputByteBufferNano.readInt32();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public static ActivityExt.GetTopFamilyRankListReq parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.GetTopFamilyRankListReq(), bArr);
    }

    public static ActivityExt.GetTopFamilyRankListReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ActivityExt.GetTopFamilyRankListReq().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Rank list response with repeated TopFamilyNode messages as field 1 and an int32 total as field
 * 2.
 */
public static final class GetTopFamilyRankListRes extends MessageNano {
    public static volatile ActivityExt.GetTopFamilyRankListRes[] _emptyArray;
    public ActivityExt.TopFamilyNode[] list;
    public int total;

    public static ActivityExt.GetTopFamilyRankListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.GetTopFamilyRankListRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetTopFamilyRankListRes() {
        clear();
    }

    public ActivityExt.GetTopFamilyRankListRes clear() {
        // Starts from the shared empty array rather than null. writeTo and mergeFrom still
        // tolerate a null list.
        this.list = ActivityExt.TopFamilyNode.emptyArray();
        this.total = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Null entries are skipped, so fewer entries than list.length may reach the wire.
        if (this.list != null && this.list.length > 0) {
            for (ActivityExt.TopFamilyNode activityExt$TopFamilyNode : this.list) {
                if (activityExt$TopFamilyNode != null) {
                    codedOutputByteBufferNano.writeMessage(1, activityExt$TopFamilyNode);
                }
            }
        }
        if (this.total != 0) {
            codedOutputByteBufferNano.writeInt32(2, this.total);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // Skips null entries exactly as writeTo does, keeping the size in step with the bytes
        // written.
        if (this.list != null && this.list.length > 0) {
            for (ActivityExt.TopFamilyNode activityExt$TopFamilyNode : this.list) {
                if (activityExt$TopFamilyNode != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, activityExt$TopFamilyNode);
                }
            }
        }
        if (this.total != 0) {
            return computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, this.total);
        }
        return computeSerializedSize;
    }

    @Override
    public ActivityExt.GetTopFamilyRankListRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 10 is field 1 with wire type 2 (1 × 8 + 2), a length-delimited message.
            if (readTag == 10) {
                int length;
                // Counts this entry plus the tag-10 entries directly after it, so one allocation
                // covers the whole run.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                if (this.list == null) {
                    length = 0;
                } else {
                    length = this.list.length;
                }
                // New entries are appended after existing ones, so repeated merges accumulate
                // rather than replace. For example, 2 existing and 3 incoming entries give 5
                // slots, and indexes 2 to 4 are filled here.
                ActivityExt.TopFamilyNode[] activityExt$TopFamilyNodeArr = new ActivityExt.TopFamilyNode[(repeatedFieldArrayLength + length)];
                if (length != 0) {
                    System.arraycopy(this.list, 0, activityExt$TopFamilyNodeArr, 0, length);
                }
                while (true) {
                    repeatedFieldArrayLength = length;
                    // Each entry but the last also consumes the next tag, which is known to be 10.
                    // The last one is read without consuming a tag, so the outer loop sees the
                    // following field.
                    if (repeatedFieldArrayLength >= activityExt$TopFamilyNodeArr.length - 1) {
                        break;
                    }
                    activityExt$TopFamilyNodeArr[repeatedFieldArrayLength] = new ActivityExt.TopFamilyNode();
                    codedInputByteBufferNano.readMessage(activityExt$TopFamilyNodeArr[repeatedFieldArrayLength]);
                    codedInputByteBufferNano.readTag();
                    length = repeatedFieldArrayLength + 1;
                }
                activityExt$TopFamilyNodeArr[repeatedFieldArrayLength] = new ActivityExt.TopFamilyNode();
                codedInputByteBufferNano.readMessage(activityExt$TopFamilyNodeArr[repeatedFieldArrayLength]);
                this.list = activityExt$TopFamilyNodeArr;
            } else if (readTag == 16) {
                // Tag 16 is field 2 as a varint.
                this.total = codedInputByteBufferNano.readInt32();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public static ActivityExt.GetTopFamilyRankListRes parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.GetTopFamilyRankListRes(), bArr);
    }

    public static ActivityExt.GetTopFamilyRankListRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ActivityExt.GetTopFamilyRankListRes().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Request with no fields. It uses the inherited writeTo and computeSerializedSize, so it writes
 * nothing of its own.
 */
public static final class GetUsersPrizeReq extends MessageNano {
    public static volatile ActivityExt.GetUsersPrizeReq[] _emptyArray;

    public static ActivityExt.GetUsersPrizeReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.GetUsersPrizeReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetUsersPrizeReq() {
        clear();
    }

    public ActivityExt.GetUsersPrizeReq clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt.GetUsersPrizeReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // Every non-zero tag is unknown here and is skipped. Reading stops at end of input or
            // at an end-group tag.
            if (readTag == 0 || !WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public static ActivityExt.GetUsersPrizeReq parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.GetUsersPrizeReq(), bArr);
    }

    public static ActivityExt.GetUsersPrizeReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ActivityExt.GetUsersPrizeReq().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Response carrying only repeated UserPrize messages as field 1.
 */
public static final class GetUsersPrizeRes extends MessageNano {
    public static volatile ActivityExt.GetUsersPrizeRes[] _emptyArray;
    public ActivityExt.UserPrize[] userPrizes;

    public static ActivityExt.GetUsersPrizeRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.GetUsersPrizeRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetUsersPrizeRes() {
        clear();
    }

    public ActivityExt.GetUsersPrizeRes clear() {
        // Cleared to the shared empty array, not null.
        this.userPrizes = ActivityExt.UserPrize.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Null elements are skipped, and a null or empty array writes no bytes of its own.
        if (this.userPrizes != null && this.userPrizes.length > 0) {
            for (ActivityExt.UserPrize activityExt$UserPrize : this.userPrizes) {
                if (activityExt$UserPrize != null) {
                    codedOutputByteBufferNano.writeMessage(1, activityExt$UserPrize);
                }
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // Uses the same null and empty handling as writeTo, so the computed size matches what is
        // written.
        if (this.userPrizes == null || this.userPrizes.length <= 0) {
            return computeSerializedSize;
        }
        for (ActivityExt.UserPrize activityExt$UserPrize : this.userPrizes) {
            if (activityExt$UserPrize != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, activityExt$UserPrize);
            }
        }
        return computeSerializedSize;
    }

    @Override
    public ActivityExt.GetUsersPrizeRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 10 means field 1, length-delimited (1 × 8 + 2).
            if (readTag == 10) {
                int length;
                // Counts the run of consecutive tag-10 entries starting here, so the array grows
                // once per run.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                if (this.userPrizes == null) {
                    length = 0;
                } else {
                    length = this.userPrizes.length;
                }
                // Incoming prizes are appended after any already present. With 1 existing and 2
                // incoming, the array has 3 slots and reading starts at index 1.
                ActivityExt.UserPrize[] activityExt$UserPrizeArr = new ActivityExt.UserPrize[(repeatedFieldArrayLength + length)];
                if (length != 0) {
                    System.arraycopy(this.userPrizes, 0, activityExt$UserPrizeArr, 0, length);
                }
                while (true) {
                    repeatedFieldArrayLength = length;
                    // All entries but the last consume the next tag, which is known to repeat tag
                    // 10. The last leaves the following tag for the outer loop.
                    if (repeatedFieldArrayLength >= activityExt$UserPrizeArr.length - 1) {
                        break;
                    }
                    activityExt$UserPrizeArr[repeatedFieldArrayLength] = new ActivityExt.UserPrize();
                    codedInputByteBufferNano.readMessage(activityExt$UserPrizeArr[repeatedFieldArrayLength]);
                    codedInputByteBufferNano.readTag();
                    length = repeatedFieldArrayLength + 1;
                }
                activityExt$UserPrizeArr[repeatedFieldArrayLength] = new ActivityExt.UserPrize();
                codedInputByteBufferNano.readMessage(activityExt$UserPrizeArr[repeatedFieldArrayLength]);
                this.userPrizes = activityExt$UserPrizeArr;
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public static ActivityExt.GetUsersPrizeRes parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.GetUsersPrizeRes(), bArr);
    }

    public static ActivityExt.GetUsersPrizeRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ActivityExt.GetUsersPrizeRes().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Request with a single int64 activityId as field 1.
 */
public static final class GetVipBonusTimeInfoReq extends MessageNano {
    public static volatile ActivityExt.GetVipBonusTimeInfoReq[] _emptyArray;
    public long activityId;

    public static ActivityExt.GetVipBonusTimeInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.GetVipBonusTimeInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetVipBonusTimeInfoReq() {
        clear();
    }

    public ActivityExt.GetVipBonusTimeInfoReq clear() {
        this.activityId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // An activityId of 0 is not written, so the receiver sees it as absent.
        if (this.activityId != 0) {
            codedOutputByteBufferNano.writeInt64(1, this.activityId);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // Agrees with the zero check in writeTo. The value takes 1 to 10 varint bytes plus one tag
        // byte.
        if (this.activityId != 0) {
            return computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(1, this.activityId);
        }
        return computeSerializedSize;
    }

    @Override
    public ActivityExt.GetVipBonusTimeInfoReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint. If the field repeats, the last value read wins.
            if (readTag == 8) {
                this.activityId = codedInputByteBufferNano.readInt64();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public static ActivityExt.GetVipBonusTimeInfoReq parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.GetVipBonusTimeInfoReq(), bArr);
    }

    public static ActivityExt.GetVipBonusTimeInfoReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ActivityExt.GetVipBonusTimeInfoReq().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Has no fields; parsing skips every field read and keeps nothing.
 */
public static final class NoticeActTwoYearAnniversaryShareReq extends MessageNano {
    public static volatile ActivityExt.NoticeActTwoYearAnniversaryShareReq[] _emptyArray;

    public static ActivityExt.NoticeActTwoYearAnniversaryShareReq[] emptyArray() {
        // Double-checked so the lock is taken only until the shared empty array exists; volatile
        // publishes it to other threads.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.NoticeActTwoYearAnniversaryShareReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public NoticeActTwoYearAnniversaryShareReq() {
        clear();
    }

    public ActivityExt.NoticeActTwoYearAnniversaryShareReq clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt.NoticeActTwoYearAnniversaryShareReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Stops at tag 0 (end of input) or at an end-group tag; every other field is skipped
            // and dropped.
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    public static ActivityExt.NoticeActTwoYearAnniversaryShareReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.NoticeActTwoYearAnniversaryShareReq(), data);
    }

    public static ActivityExt.NoticeActTwoYearAnniversaryShareReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.NoticeActTwoYearAnniversaryShareReq().mergeFrom(input);
    }
}

/**
 * No fields are declared, so a decoded instance holds nothing and every field on the wire is
 * discarded.
 */
public static final class NoticeActTwoYearAnniversaryShareRes extends MessageNano {
    public static volatile ActivityExt.NoticeActTwoYearAnniversaryShareRes[] _emptyArray;

    public static ActivityExt.NoticeActTwoYearAnniversaryShareRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.NoticeActTwoYearAnniversaryShareRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public NoticeActTwoYearAnniversaryShareRes() {
        clear();
    }

    public ActivityExt.NoticeActTwoYearAnniversaryShareRes clear() {
        // Minus one marks the serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt.NoticeActTwoYearAnniversaryShareRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 means the input is used up; an end-group tag also ends the loop. Other tags
            // are skipped.
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    /**
     * Empty data gives an empty message; malformed data throws.
     */
    public static ActivityExt.NoticeActTwoYearAnniversaryShareRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.NoticeActTwoYearAnniversaryShareRes(), data);
    }

    public static ActivityExt.NoticeActTwoYearAnniversaryShareRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.NoticeActTwoYearAnniversaryShareRes().mergeFrom(input);
    }
}

/**
 * Field-less message; decoding reads the whole input only to skip it.
 */
public static final class NoticeActTwoYearAnniversaryWatchAdReq extends MessageNano {
    public static volatile ActivityExt.NoticeActTwoYearAnniversaryWatchAdReq[] _emptyArray;

    public static ActivityExt.NoticeActTwoYearAnniversaryWatchAdReq[] emptyArray() {
        // The lock is taken only while the shared zero-length array is still null; the second
        // check stops two threads both creating it.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.NoticeActTwoYearAnniversaryWatchAdReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public NoticeActTwoYearAnniversaryWatchAdReq() {
        clear();
    }

    public ActivityExt.NoticeActTwoYearAnniversaryWatchAdReq clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt.NoticeActTwoYearAnniversaryWatchAdReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Ends on tag 0 or an end-group tag; any other field is skipped, whatever its number.
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    public static ActivityExt.NoticeActTwoYearAnniversaryWatchAdReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.NoticeActTwoYearAnniversaryWatchAdReq(), data);
    }

    public static ActivityExt.NoticeActTwoYearAnniversaryWatchAdReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.NoticeActTwoYearAnniversaryWatchAdReq().mergeFrom(input);
    }
}

/**
 * Holds no fields, so any well-formed input decodes to an equivalent empty instance.
 */
public static final class NoticeActTwoYearAnniversaryWatchAdRes extends MessageNano {
    public static volatile ActivityExt.NoticeActTwoYearAnniversaryWatchAdRes[] _emptyArray;

    public static ActivityExt.NoticeActTwoYearAnniversaryWatchAdRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.NoticeActTwoYearAnniversaryWatchAdRes[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Leaves the size cache unset so the first size request recomputes it.
     */
    public NoticeActTwoYearAnniversaryWatchAdRes() {
        clear();
    }

    public ActivityExt.NoticeActTwoYearAnniversaryWatchAdRes clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt.NoticeActTwoYearAnniversaryWatchAdRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Zero tag ends the input; an end-group tag also stops the loop. Each other field is
            // skipped.
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    /**
     * Throws InvalidProtocolBufferNanoException on malformed input; a zero-length array parses
     * without error.
     */
    public static ActivityExt.NoticeActTwoYearAnniversaryWatchAdRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.NoticeActTwoYearAnniversaryWatchAdRes(), data);
    }

    public static ActivityExt.NoticeActTwoYearAnniversaryWatchAdRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.NoticeActTwoYearAnniversaryWatchAdRes().mergeFrom(input);
    }
}

/**
 * No fields: every field read is skipped and dropped, so a parsed instance holds nothing.
 */
public static final class NoticeActYear4WatchAdReq extends MessageNano {
    public static volatile ActivityExt.NoticeActYear4WatchAdReq[] _emptyArray;

    public static ActivityExt.NoticeActYear4WatchAdReq[] emptyArray() {
        // Lazy double-checked init of a shared zero-length array; volatile makes the write visible
        // to threads outside the lock.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.NoticeActYear4WatchAdReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public NoticeActYear4WatchAdReq() {
        clear();
    }

    public ActivityExt.NoticeActYear4WatchAdReq clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt.NoticeActYear4WatchAdReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 is end of input; an end-group tag makes the skip call return false.
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    public static ActivityExt.NoticeActYear4WatchAdReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.NoticeActYear4WatchAdReq(), data);
    }

    public static ActivityExt.NoticeActYear4WatchAdReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.NoticeActYear4WatchAdReq().mergeFrom(input);
    }
}

/**
 * Declares no fields, so decoding keeps nothing from the input.
 */
public static final class NoticeActYear4WatchAdRes extends MessageNano {
    public static volatile ActivityExt.NoticeActYear4WatchAdRes[] _emptyArray;

    public static ActivityExt.NoticeActYear4WatchAdRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.NoticeActYear4WatchAdRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public NoticeActYear4WatchAdRes() {
        clear();
    }

    public ActivityExt.NoticeActYear4WatchAdRes clear() {
        // Minus one means the serialized size has not been computed yet.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt.NoticeActYear4WatchAdRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Leaves on tag 0 or an end-group tag; all other fields are skipped, since none are
            // known.
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    public static ActivityExt.NoticeActYear4WatchAdRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.NoticeActYear4WatchAdRes(), data);
    }

    /**
     * Reads from the stream until one of the stop conditions in mergeFrom.
     */
    public static ActivityExt.NoticeActYear4WatchAdRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.NoticeActYear4WatchAdRes().mergeFrom(input);
    }
}

/**
 * Has no fields; input fields are skipped and lost, so re-encoding a parsed instance yields no
 * bytes.
 */
public static final class NoticeAvatarPkFinishAdReq extends MessageNano {
    public static volatile ActivityExt.NoticeAvatarPkFinishAdReq[] _emptyArray;

    public static ActivityExt.NoticeAvatarPkFinishAdReq[] emptyArray() {
        // The lock is entered only while the shared empty array is still null.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.NoticeAvatarPkFinishAdReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public NoticeAvatarPkFinishAdReq() {
        clear();
    }

    public ActivityExt.NoticeAvatarPkFinishAdReq clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt.NoticeAvatarPkFinishAdReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 ends the input; an end-group tag also ends the loop. Other fields are skipped.
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    public static ActivityExt.NoticeAvatarPkFinishAdReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.NoticeAvatarPkFinishAdReq(), data);
    }

    public static ActivityExt.NoticeAvatarPkFinishAdReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.NoticeAvatarPkFinishAdReq().mergeFrom(input);
    }
}

/**
 * Field-less message; parsing checks and skips the input but stores nothing.
 */
public static final class NoticeAvatarPkFinishAdRes extends MessageNano {
    public static volatile ActivityExt.NoticeAvatarPkFinishAdRes[] _emptyArray;

    public static ActivityExt.NoticeAvatarPkFinishAdRes[] emptyArray() {
        // Double-checked init: one zero-length array is created and shared, and volatile makes it
        // visible to all threads.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.NoticeAvatarPkFinishAdRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public NoticeAvatarPkFinishAdRes() {
        clear();
    }

    public ActivityExt.NoticeAvatarPkFinishAdRes clear() {
        // Minus one marks the cached size stale.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt.NoticeAvatarPkFinishAdRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 means end of input; an end-group tag stops the loop too; other fields are
            // skipped.
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    public static ActivityExt.NoticeAvatarPkFinishAdRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.NoticeAvatarPkFinishAdRes(), data);
    }

    public static ActivityExt.NoticeAvatarPkFinishAdRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.NoticeAvatarPkFinishAdRes().mergeFrom(input);
    }
}

/**
 * Response carrying outsideId, insideId and winMoney as proto int32 fields 1, 2 and 3. A zero
 * value is never written, so a zero and a missing field read back the same.
 */
public static final class PlayActDoubleRouletteRes extends MessageNano {
    public static volatile ActivityExt.PlayActDoubleRouletteRes[] _emptyArray;
    public int insideId;
    public int outsideId;
    public int winMoney;

    /**
     * Shared zero-length array, built once under the library lock. The volatile field lets the
     * double check see a fully built array.
     */
    public static ActivityExt.PlayActDoubleRouletteRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.PlayActDoubleRouletteRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public PlayActDoubleRouletteRes() {
        clear();
    }

    public ActivityExt.PlayActDoubleRouletteRes clear() {
        this.outsideId = 0;
        this.insideId = 0;
        this.winMoney = 0;
        // -1 marks the cached size as stale, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.outsideId != 0) {
            output.writeInt32(1, this.outsideId);
        }
        if (this.insideId != 0) {
            output.writeInt32(2, this.insideId);
        }
        if (this.winMoney != 0) {
            output.writeInt32(3, this.winMoney);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each set field costs one tag byte plus its varint. For example, winMoney 300 adds 1 + 2
        // = 3 bytes, and any negative value adds 1 + 10 = 11.
        if (this.outsideId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.outsideId);
        }
        if (this.insideId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.insideId);
        }
        if (this.winMoney != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(3, this.winMoney);
        }
        return size;
    }

    @Override
    public ActivityExt.PlayActDoubleRouletteRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // A tag is the field number times 8 plus wire type 0, so 8, 16 and 24 are fields 1 to
            // 3. If a field repeats, the last value wins.
            if (tag == 8) {
                this.outsideId = input.readInt32();
            } else if (tag == 16) {
                this.insideId = input.readInt32();
            } else if (tag == 24) {
                this.winMoney = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static ActivityExt.PlayActDoubleRouletteRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.PlayActDoubleRouletteRes(), data);
    }

    public static ActivityExt.PlayActDoubleRouletteRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.PlayActDoubleRouletteRes().mergeFrom(input);
    }
}

/**
 * Request with no fields of its own, so only the base class contributes to its encoding.
 */
public static final class PlayActLivePkLotteryReq extends MessageNano {
    public static volatile ActivityExt.PlayActLivePkLotteryReq[] _emptyArray;

    public static ActivityExt.PlayActLivePkLotteryReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.PlayActLivePkLotteryReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public PlayActLivePkLotteryReq() {
        clear();
    }

    public ActivityExt.PlayActLivePkLotteryReq clear() {
        // -1 marks the cached size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt.PlayActLivePkLotteryReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Every tag is unknown here, so each one is skipped and dropped. The loop stops at end of
        // input (tag 0) or when parseUnknownField returns false.
        int tag;
        do {
            tag = input.readTag();
            if (tag == 0) {
                break;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ActivityExt.PlayActLivePkLotteryReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.PlayActLivePkLotteryReq(), data);
    }

    public static ActivityExt.PlayActLivePkLotteryReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.PlayActLivePkLotteryReq().mergeFrom(input);
    }
}

/**
 * Response with awardIndex as proto int32 field 1. Zero is not sent, so an index of 0 and an
 * absent one cannot be told apart.
 */
public static final class PlayActLivePkLotteryRes extends MessageNano {
    public static volatile ActivityExt.PlayActLivePkLotteryRes[] _emptyArray;
    public int awardIndex;

    public static ActivityExt.PlayActLivePkLotteryRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.PlayActLivePkLotteryRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public PlayActLivePkLotteryRes() {
        clear();
    }

    public ActivityExt.PlayActLivePkLotteryRes clear() {
        this.awardIndex = 0;
        // -1 forces the size to be recomputed after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.awardIndex != 0) {
            output.writeInt32(1, this.awardIndex);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // The size is one tag byte plus the varint. Index 5 gives 1 + 1 = 2 bytes, and a negative
        // index gives 1 + 10 = 11.
        if (this.awardIndex != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(1, this.awardIndex);
        }
        return size;
    }

    @Override
    public ActivityExt.PlayActLivePkLotteryRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with varint wire type (1 << 3 | 0). A later occurrence overwrites
            // an earlier one.
            if (tag == 8) {
                this.awardIndex = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static ActivityExt.PlayActLivePkLotteryRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.PlayActLivePkLotteryRes(), data);
    }

    public static ActivityExt.PlayActLivePkLotteryRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.PlayActLivePkLotteryRes().mergeFrom(input);
    }
}

/**
 * Request carrying actId as proto int32 field 1. An actId of 0 is left off the wire, so the
 * receiver sees it as unset.
 */
public static final class PlayActPicturePuzzleLotteryReq extends MessageNano {
    public static volatile ActivityExt.PlayActPicturePuzzleLotteryReq[] _emptyArray;
    public int actId;

    /**
     * Shared zero-length array, created lazily once. The volatile field makes the double-checked
     * lock see it fully built.
     */
    public static ActivityExt.PlayActPicturePuzzleLotteryReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.PlayActPicturePuzzleLotteryReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public PlayActPicturePuzzleLotteryReq() {
        clear();
    }

    public ActivityExt.PlayActPicturePuzzleLotteryReq clear() {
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
    public ActivityExt.PlayActPicturePuzzleLotteryReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
    public static ActivityExt.PlayActPicturePuzzleLotteryReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.PlayActPicturePuzzleLotteryReq(), data);
    }

    public static ActivityExt.PlayActPicturePuzzleLotteryReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.PlayActPicturePuzzleLotteryReq().mergeFrom(input);
    }
}

/**
 * Response with awardInfo as embedded message field 1. Null means absent and writes nothing.
 */
public static final class PlayActPicturePuzzleLotteryRes extends MessageNano {
    public static volatile ActivityExt.PlayActPicturePuzzleLotteryRes[] _emptyArray;
    public ActivityExt.ActPicturePuzzleAward awardInfo;

    public static ActivityExt.PlayActPicturePuzzleLotteryRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.PlayActPicturePuzzleLotteryRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public PlayActPicturePuzzleLotteryRes() {
        clear();
    }

    public ActivityExt.PlayActPicturePuzzleLotteryRes clear() {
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
    public ActivityExt.PlayActPicturePuzzleLotteryRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.awardInfo = new ActivityExt.ActPicturePuzzleAward();
                }
                input.readMessage(this.awardInfo);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static ActivityExt.PlayActPicturePuzzleLotteryRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.PlayActPicturePuzzleLotteryRes(), data);
    }

    public static ActivityExt.PlayActPicturePuzzleLotteryRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.PlayActPicturePuzzleLotteryRes().mergeFrom(input);
    }
}

/**
 * Request with no fields of its own, so only the base class adds anything when it is encoded.
 */
public static final class PlayActRamadanLotteryReq extends MessageNano {
    public static volatile ActivityExt.PlayActRamadanLotteryReq[] _emptyArray;

    public static ActivityExt.PlayActRamadanLotteryReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.PlayActRamadanLotteryReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public PlayActRamadanLotteryReq() {
        clear();
    }

    public ActivityExt.PlayActRamadanLotteryReq clear() {
        // -1 means the size has not been computed yet.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt.PlayActRamadanLotteryReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // All incoming fields are unknown and discarded. Parsing ends at tag 0 (end of input) or
        // when parseUnknownField reports false.
        do {
            tag = input.readTag();
            if (tag == 0) {
                break;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ActivityExt.PlayActRamadanLotteryReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.PlayActRamadanLotteryReq(), data);
    }

    public static ActivityExt.PlayActRamadanLotteryReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.PlayActRamadanLotteryReq().mergeFrom(input);
    }
}

/**
 * Response with index as proto int32 field 1. A zero index is not serialized and reads back as 0.
 */
public static final class PlayActRamadanLotteryRes extends MessageNano {
    public static volatile ActivityExt.PlayActRamadanLotteryRes[] _emptyArray;
    public int index;

    public static ActivityExt.PlayActRamadanLotteryRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.PlayActRamadanLotteryRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public PlayActRamadanLotteryRes() {
        clear();
    }

    public ActivityExt.PlayActRamadanLotteryRes clear() {
        this.index = 0;
        // Resetting the cached size keeps a stale length from being reused after clear.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.index != 0) {
            output.writeInt32(1, this.index);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // One tag byte plus the varint: index 3 takes 2 bytes, and a negative index takes 11
        // because it is sign-extended to 10 varint bytes.
        if (this.index != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(1, this.index);
        }
        return size;
    }

    @Override
    public ActivityExt.PlayActRamadanLotteryRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 = field 1, varint. A later value overwrites an earlier one.
            if (tag == 8) {
                this.index = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static ActivityExt.PlayActRamadanLotteryRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.PlayActRamadanLotteryRes(), data);
    }

    public static ActivityExt.PlayActRamadanLotteryRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.PlayActRamadanLotteryRes().mergeFrom(input);
    }
}

/**
 * Request without fields of its own, so only the base class adds anything when it is encoded.
 */
public static final class PlayActSingleRouletteReq extends MessageNano {
    public static volatile ActivityExt.PlayActSingleRouletteReq[] _emptyArray;

    public static ActivityExt.PlayActSingleRouletteReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.PlayActSingleRouletteReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public PlayActSingleRouletteReq() {
        clear();
    }

    public ActivityExt.PlayActSingleRouletteReq clear() {
        // -1 marks the size as needing recomputation.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ActivityExt.PlayActSingleRouletteReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Each tag is unknown here and skipped. The loop exits at end of input (tag 0) or when
        // parseUnknownField returns false.
        int tag;
        do {
            tag = input.readTag();
            if (tag == 0) {
                break;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ActivityExt.PlayActSingleRouletteReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.PlayActSingleRouletteReq(), data);
    }

    public static ActivityExt.PlayActSingleRouletteReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.PlayActSingleRouletteReq().mergeFrom(input);
    }
}

/**
 * Response with id as proto int32 field 1 and winMoney as field 2. Zero values are not written, so
 * they arrive as unset.
 */
public static final class PlayActSingleRouletteRes extends MessageNano {
    public static volatile ActivityExt.PlayActSingleRouletteRes[] _emptyArray;
    public int id;
    public int winMoney;

    public static ActivityExt.PlayActSingleRouletteRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.PlayActSingleRouletteRes[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * The constructor goes through clear so that fresh and reused instances start from identical
     * defaults.
     */
    public PlayActSingleRouletteRes() {
        clear();
    }

    public ActivityExt.PlayActSingleRouletteRes clear() {
        this.id = 0;
        this.winMoney = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.id != 0) {
            output.writeInt32(1, this.id);
        }
        if (this.winMoney != 0) {
            output.writeInt32(2, this.winMoney);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each set field adds a tag byte plus its varint. For example, id 7 and winMoney 1000 give
        // 2 + 3 = 5 bytes, and a negative value costs 11 bytes.
        if (this.id != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
        }
        if (this.winMoney != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(2, this.winMoney);
        }
        return size;
    }

    @Override
    public ActivityExt.PlayActSingleRouletteRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 8 and 16 are fields 1 and 2 with varint wire type. If a field repeats, the last
            // value wins.
            if (tag == 8) {
                this.id = input.readInt32();
            } else if (tag == 16) {
                this.winMoney = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static ActivityExt.PlayActSingleRouletteRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.PlayActSingleRouletteRes(), data);
    }

    public static ActivityExt.PlayActSingleRouletteRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.PlayActSingleRouletteRes().mergeFrom(input);
    }
}

/**
 * Request with two int32 fields: archeryId is field 1 and num is field 2. A value of 0 is never
 * written, so on the wire 0 and an absent field read the same.
 */
public static final class PlayArcheryLotteryReq extends MessageNano {
    public static volatile ActivityExt.PlayArcheryLotteryReq[] _emptyArray;
    public int archeryId;
    public int num;

    public PlayArcheryLotteryReq() {
        clear();
    }

    /**
     * Lazy creation with a check before and after taking the lock. The field is volatile so that a
     * thread skipping the lock still sees the finished shared array.
     */
    public static ActivityExt.PlayArcheryLotteryReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.PlayArcheryLotteryReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ActivityExt.PlayArcheryLotteryReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.PlayArcheryLotteryReq(), data);
    }

    public static ActivityExt.PlayArcheryLotteryReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ActivityExt.PlayArcheryLotteryReq().mergeFrom(codedInputByteBufferNano);
    }

    public ActivityExt.PlayArcheryLotteryReq clear() {
        this.archeryId = 0;
        this.num = 0;
        // -1 marks the cached size as unknown, so it is worked out again after the fields change.
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.archeryId != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.archeryId);
        }
        // This must use the same non-zero tests as writeTo, or the reported size will not match
        // the bytes written.
        return this.num != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, this.num) : computeSerializedSize;
    }

    public ActivityExt.PlayArcheryLotteryReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            switch (readTag) {
                // Tag 8 is field 1 with varint wire type (1 << 3 | 0). Tag 16 is field 2 (2 << 3 |
                // 0). A repeated tag overwrites the earlier value.
                case 8:
                    this.archeryId = codedInputByteBufferNano.readInt32();
                    break;
                case 16:
                    this.num = codedInputByteBufferNano.readInt32();
                    break;
                default:
                    // Other fields are skipped and not kept. A false result means an end-group
                    // tag, which ends this message.
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
            }
        }
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.archeryId != 0) {
            codedOutputByteBufferNano.writeInt32(1, this.archeryId);
        }
        if (this.num != 0) {
            codedOutputByteBufferNano.writeInt32(2, this.num);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}

/**
 * Response with a repeated message field, awardList, as field 1. clear() sets it to a shared empty
 * array instead of null, but null is still allowed when writing.
 */
public static final class PlayArcheryLotteryRes extends MessageNano {
    public static volatile ActivityExt.PlayArcheryLotteryRes[] _emptyArray;
    public ActivityExt.ArcheryAwardConf[] awardList;

    public PlayArcheryLotteryRes() {
        clear();
    }

    public static ActivityExt.PlayArcheryLotteryRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.PlayArcheryLotteryRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ActivityExt.PlayArcheryLotteryRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.PlayArcheryLotteryRes(), data);
    }

    public static ActivityExt.PlayArcheryLotteryRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ActivityExt.PlayArcheryLotteryRes().mergeFrom(codedInputByteBufferNano);
    }

    public ActivityExt.PlayArcheryLotteryRes clear() {
        this.awardList = ActivityExt.ArcheryAwardConf.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.awardList != null && this.awardList.length > 0) {
            int i = computeSerializedSize;
            // Null entries are skipped here and in writeTo in the same way, so the size and the
            // output stay in step.
            for (ActivityExt.ArcheryAwardConf conf : this.awardList) {
                if (conf != null) {
                    i += CodedOutputByteBufferNano.computeMessageSize(1, conf);
                }
            }
            computeSerializedSize = i;
        }
        return computeSerializedSize;
    }

    public ActivityExt.PlayArcheryLotteryRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            int length;
            // Tag 10 is field 1 with length-delimited wire type (1 << 3 | 2).
            if (readTag == 10) {
                // Counts this entry and the entries right after it that have the same tag, then
                // rewinds. The count is always at least 1.
                length = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                // readTag is reused as the write index. It starts after the entries from an
                // earlier merge, so new entries are added at the end.
                readTag = this.awardList == null ? 0 : this.awardList.length;
                ActivityExt.ArcheryAwardConf[] confs = new ActivityExt.ArcheryAwardConf[(readTag + length)];
                if (readTag != 0) {
                    System.arraycopy(this.awardList, 0, confs, 0, readTag);
                }
                // Every entry but the last is followed by its own tag 10, which readTag here
                // consumes. The last entry is read without that step, so the outer loop sees the
                // tag that follows it. Example: 2 old entries and 3 new ones give length 5; the
                // loop fills slots 2 and 3, and slot 4 is filled below.
                while (readTag < confs.length - 1) {
                    confs[readTag] = new ActivityExt.ArcheryAwardConf();
                    codedInputByteBufferNano.readMessage(confs[readTag]);
                    codedInputByteBufferNano.readTag();
                    readTag++;
                }
                confs[readTag] = new ActivityExt.ArcheryAwardConf();
                codedInputByteBufferNano.readMessage(confs[readTag]);
                this.awardList = confs;
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.awardList != null && this.awardList.length > 0) {
            for (ActivityExt.ArcheryAwardConf conf : this.awardList) {
                if (conf != null) {
                    codedOutputByteBufferNano.writeMessage(1, conf);
                }
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}

/**
 * Request with no fields. It serializes to an empty body.
 */
public static final class PlayFreeGemRouletteReq extends MessageNano {
    public static volatile ActivityExt.PlayFreeGemRouletteReq[] _emptyArray;

    public PlayFreeGemRouletteReq() {
        clear();
    }

    public static ActivityExt.PlayFreeGemRouletteReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.PlayFreeGemRouletteReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ActivityExt.PlayFreeGemRouletteReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.PlayFreeGemRouletteReq(), data);
    }

    public static ActivityExt.PlayFreeGemRouletteReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ActivityExt.PlayFreeGemRouletteReq().mergeFrom(codedInputByteBufferNano);
    }

    public ActivityExt.PlayFreeGemRouletteReq clear() {
        // -1 marks the cached size as unknown.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Reads and drops every field. It stops at end of input (tag 0) or at an end-group tag, where
     * parseUnknownField returns false.
     */
    public ActivityExt.PlayFreeGemRouletteReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        int readTag;
        do {
            readTag = codedInputByteBufferNano.readTag();
        } while (readTag != 0 && WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag));
        return this;
    }
}

/**
 * Response with a repeated GemRouletteAward field, awardList, as field 1. clear() leaves a shared
 * empty array, but null is also accepted when writing.
 */
public static final class PlayFreeGemRouletteRes extends MessageNano {
    public static volatile ActivityExt.PlayFreeGemRouletteRes[] _emptyArray;
    public ActivityExt.GemRouletteAward[] awardList;

    public PlayFreeGemRouletteRes() {
        clear();
    }

    public static ActivityExt.PlayFreeGemRouletteRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.PlayFreeGemRouletteRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ActivityExt.PlayFreeGemRouletteRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.PlayFreeGemRouletteRes(), data);
    }

    public static ActivityExt.PlayFreeGemRouletteRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ActivityExt.PlayFreeGemRouletteRes().mergeFrom(codedInputByteBufferNano);
    }

    public ActivityExt.PlayFreeGemRouletteRes clear() {
        this.awardList = ActivityExt.GemRouletteAward.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.awardList != null && this.awardList.length > 0) {
            int i = computeSerializedSize;
            // Null entries add no size, matching writeTo, which skips them too.
            for (ActivityExt.GemRouletteAward award : this.awardList) {
                if (award != null) {
                    i += CodedOutputByteBufferNano.computeMessageSize(1, award);
                }
            }
            computeSerializedSize = i;
        }
        return computeSerializedSize;
    }

    public ActivityExt.PlayFreeGemRouletteRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            int length;
            // Tag 10 is field 1, length-delimited (1 << 3 | 2).
            if (readTag == 10) {
                // Counts the run of back-to-back tag 10 entries, starting with this one, then
                // rewinds to read them.
                length = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                // Index starts past the entries from any earlier merge, so parsing twice adds to
                // the list and does not replace it.
                readTag = this.awardList == null ? 0 : this.awardList.length;
                ActivityExt.GemRouletteAward[] awards = new ActivityExt.GemRouletteAward[(readTag + length)];
                if (readTag != 0) {
                    System.arraycopy(this.awardList, 0, awards, 0, readTag);
                }
                // Each entry except the last is followed by another tag 10, which readTag here
                // skips. The last entry leaves the next tag for the outer loop. Example: 0 old
                // entries and 1 new one give length 1; the loop does not run and slot 0 is filled
                // below.
                while (readTag < awards.length - 1) {
                    awards[readTag] = new ActivityExt.GemRouletteAward();
                    codedInputByteBufferNano.readMessage(awards[readTag]);
                    codedInputByteBufferNano.readTag();
                    readTag++;
                }
                awards[readTag] = new ActivityExt.GemRouletteAward();
                codedInputByteBufferNano.readMessage(awards[readTag]);
                this.awardList = awards;
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.awardList != null && this.awardList.length > 0) {
            for (ActivityExt.GemRouletteAward award : this.awardList) {
                if (award != null) {
                    codedOutputByteBufferNano.writeMessage(1, award);
                }
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}

/**
 * Request with no fields. It serializes to an empty body.
 */
public static final class PlayGemLotteryReq extends MessageNano {
    public static volatile ActivityExt.PlayGemLotteryReq[] _emptyArray;

    public PlayGemLotteryReq() {
        clear();
    }

    public static ActivityExt.PlayGemLotteryReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.PlayGemLotteryReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ActivityExt.PlayGemLotteryReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.PlayGemLotteryReq(), data);
    }

    public static ActivityExt.PlayGemLotteryReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ActivityExt.PlayGemLotteryReq().mergeFrom(codedInputByteBufferNano);
    }

    public ActivityExt.PlayGemLotteryReq clear() {
        // -1 marks the cached size as unknown.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Every field is skipped. Parsing ends at tag 0 (end of input) or at an end-group tag, where
     * parseUnknownField returns false.
     */
    public ActivityExt.PlayGemLotteryReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        int readTag;
        do {
            readTag = codedInputByteBufferNano.readTag();
        } while (readTag != 0 && WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag));
        return this;
    }
}

/**
 * Response with one optional message field, awardInfo, as field 1. Null means absent and writes
 * nothing.
 */
public static final class PlayGemLotteryRes extends MessageNano {
    public static volatile ActivityExt.PlayGemLotteryRes[] _emptyArray;
    public ActivityExt.GemLotteryAward awardInfo;

    public PlayGemLotteryRes() {
        clear();
    }

    public static ActivityExt.PlayGemLotteryRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.PlayGemLotteryRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ActivityExt.PlayGemLotteryRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.PlayGemLotteryRes(), data);
    }

    public static ActivityExt.PlayGemLotteryRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ActivityExt.PlayGemLotteryRes().mergeFrom(codedInputByteBufferNano);
    }

    public ActivityExt.PlayGemLotteryRes clear() {
        // Null, not an empty message, so a cleared response has no field 1.
        this.awardInfo = null;
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // Uses the same null test as writeTo so the size matches the output.
        return this.awardInfo != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(1, this.awardInfo) : computeSerializedSize;
    }

    public ActivityExt.PlayGemLotteryRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 10 is field 1 with length-delimited wire type (1 << 3 | 2).
            if (readTag == 10) {
                // If field 1 comes again, it merges into the existing object and does not replace
                // it. A new object is made only when there is none yet.
                if (this.awardInfo == null) {
                    this.awardInfo = new ActivityExt.GemLotteryAward();
                }
                codedInputByteBufferNano.readMessage(this.awardInfo);
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.awardInfo != null) {
            codedOutputByteBufferNano.writeMessage(1, this.awardInfo);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}

/**
 * Request with one int32 field, id, as field 1. 0 is never written, so 0 and an absent field
 * decode the same.
 */
public static final class PlayGemRouletteReq extends MessageNano {
    public static volatile ActivityExt.PlayGemRouletteReq[] _emptyArray;
    public int id;

    public PlayGemRouletteReq() {
        clear();
    }

    public static ActivityExt.PlayGemRouletteReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.PlayGemRouletteReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ActivityExt.PlayGemRouletteReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.PlayGemRouletteReq(), data);
    }

    public static ActivityExt.PlayGemRouletteReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ActivityExt.PlayGemRouletteReq().mergeFrom(codedInputByteBufferNano);
    }

    public ActivityExt.PlayGemRouletteReq clear() {
        this.id = 0;
        // -1 marks the cached size as unknown, so it is recomputed later.
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // The non-zero test must match writeTo so the size agrees with the bytes written.
        return this.id != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(1, this.id) : computeSerializedSize;
    }

    public ActivityExt.PlayGemRouletteReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is field 1 with varint wire type (1 << 3 | 0). A later occurrence overwrites
            // an earlier one.
            if (readTag == 8) {
                this.id = codedInputByteBufferNano.readInt32();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.id != 0) {
            codedOutputByteBufferNano.writeInt32(1, this.id);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}

/**
 * Request message with a single int32 in field 1. Any other field number found on the wire is
 * skipped and not kept.
 */
public static final class RandActDelicacyPartyLotteryTestReq extends MessageNano {
    public static volatile ActivityExt.RandActDelicacyPartyLotteryTestReq[] _emptyArray;
    public int num;

    /**
     * One shared zero-length array, built lazily under the library lock. The volatile field and
     * the second null check stop two threads from publishing different instances.
     */
    public static ActivityExt.RandActDelicacyPartyLotteryTestReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.RandActDelicacyPartyLotteryTestReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public RandActDelicacyPartyLotteryTestReq() {
        clear();
    }

    public ActivityExt.RandActDelicacyPartyLotteryTestReq clear() {
        this.num = 0;
        // -1 marks the cached byte size as stale, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int i = this.num;
        // A zero num is left off the wire and decodes back to 0 through clear(). For example, num
        // 5 costs 2 bytes (tag 8 plus one value byte). A negative num costs 11, because int32
        // varints sign-extend to 10 bytes.
        return i != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(1, i) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int i = this.num;
        if (i != 0) {
            codedOutputByteBufferNano.writeInt32(1, i);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ActivityExt.RandActDelicacyPartyLotteryTestReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // readTag returns 0 at the end of input, which ends the merge.
            if (readTag == 0) {
                return this;
            }
            // 8 is field 1 with the varint wire type: (1 << 3) | 0.
            if (readTag != 8) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.num = codedInputByteBufferNano.readInt32();
            }
        }
    }

    public static ActivityExt.RandActDelicacyPartyLotteryTestReq parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.RandActDelicacyPartyLotteryTestReq(), bArr);
    }

    public static ActivityExt.RandActDelicacyPartyLotteryTestReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ActivityExt.RandActDelicacyPartyLotteryTestReq().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Response carrying a repeated message in field 1. clear() sets awardList to the shared empty
 * array, not null, but the size and write paths still tolerate null.
 */
public static final class RandActDelicacyPartyLotteryTestRes extends MessageNano {
    public static volatile ActivityExt.RandActDelicacyPartyLotteryTestRes[] _emptyArray;
    public ActivityExt.ActDelicacyPartyLotteryTestRecord[] awardList;

    public static ActivityExt.RandActDelicacyPartyLotteryTestRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.RandActDelicacyPartyLotteryTestRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public RandActDelicacyPartyLotteryTestRes() {
        clear();
    }

    public ActivityExt.RandActDelicacyPartyLotteryTestRes clear() {
        this.awardList = ActivityExt.ActDelicacyPartyLotteryTestRecord.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        ActivityExt.ActDelicacyPartyLotteryTestRecord[] actDelicacyPartyLotteryTestRecordArr = this.awardList;
        // Null elements are skipped here and in writeTo alike. If the two loops disagreed, the
        // precomputed length would not match the bytes actually written.
        if (actDelicacyPartyLotteryTestRecordArr != null && actDelicacyPartyLotteryTestRecordArr.length > 0) {
            int i = 0;
            while (true) {
                ActivityExt.ActDelicacyPartyLotteryTestRecord[] actDelicacyPartyLotteryTestRecordArr2 = this.awardList;
                if (i >= actDelicacyPartyLotteryTestRecordArr2.length) {
                    break;
                }
                ActivityExt.ActDelicacyPartyLotteryTestRecord actDelicacyPartyLotteryTestRecord = actDelicacyPartyLotteryTestRecordArr2[i];
                if (actDelicacyPartyLotteryTestRecord != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, actDelicacyPartyLotteryTestRecord);
                }
                i++;
            }
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        ActivityExt.ActDelicacyPartyLotteryTestRecord[] actDelicacyPartyLotteryTestRecordArr = this.awardList;
        if (actDelicacyPartyLotteryTestRecordArr != null && actDelicacyPartyLotteryTestRecordArr.length > 0) {
            int i = 0;
            while (true) {
                ActivityExt.ActDelicacyPartyLotteryTestRecord[] actDelicacyPartyLotteryTestRecordArr2 = this.awardList;
                if (i >= actDelicacyPartyLotteryTestRecordArr2.length) {
                    break;
                }
                ActivityExt.ActDelicacyPartyLotteryTestRecord actDelicacyPartyLotteryTestRecord = actDelicacyPartyLotteryTestRecordArr2[i];
                if (actDelicacyPartyLotteryTestRecord != null) {
                    codedOutputByteBufferNano.writeMessage(1, actDelicacyPartyLotteryTestRecord);
                }
                i++;
            }
        }
        // Fields are written before the base class output, in the same order computeSerializedSize
        // counts them.
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ActivityExt.RandActDelicacyPartyLotteryTestRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // 10 is field 1 with the length-delimited wire type: (1 << 3) | 2.
            if (readTag != 10) {
                // A false result means an end-group tag was reached, so parsing stops here.
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                // Counts the run of consecutive tag-10 entries starting at the current one without
                // consuming them, so the array is sized once per run.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                ActivityExt.ActDelicacyPartyLotteryTestRecord[] actDelicacyPartyLotteryTestRecordArr = this.awardList;
                int length = actDelicacyPartyLotteryTestRecordArr == null ? 0 : actDelicacyPartyLotteryTestRecordArr.length;
                // Merging appends to the records already held rather than replacing them. For
                // example, 2 existing records and a run of 3 give an array of 5: slots 0-1 are
                // copied and slots 2-4 are read.
                int i = repeatedFieldArrayLength + length;
                ActivityExt.ActDelicacyPartyLotteryTestRecord[] actDelicacyPartyLotteryTestRecordArr2 = new ActivityExt.ActDelicacyPartyLotteryTestRecord[i];
                if (length != 0) {
                    System.arraycopy(actDelicacyPartyLotteryTestRecordArr, 0, actDelicacyPartyLotteryTestRecordArr2, 0, length);
                }
                // Every record but the last is followed by readTag, which consumes the next tag 10
                // of the run. The last one is not, so the outer loop's readTag picks up whatever
                // follows.
                while (length < i - 1) {
                    ActivityExt.ActDelicacyPartyLotteryTestRecord actDelicacyPartyLotteryTestRecord = new ActivityExt.ActDelicacyPartyLotteryTestRecord();
                    actDelicacyPartyLotteryTestRecordArr2[length] = actDelicacyPartyLotteryTestRecord;
                    codedInputByteBufferNano.readMessage(actDelicacyPartyLotteryTestRecord);
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                ActivityExt.ActDelicacyPartyLotteryTestRecord actDelicacyPartyLotteryTestRecord2 = new ActivityExt.ActDelicacyPartyLotteryTestRecord();
                actDelicacyPartyLotteryTestRecordArr2[length] = actDelicacyPartyLotteryTestRecord2;
                codedInputByteBufferNano.readMessage(actDelicacyPartyLotteryTestRecord2);
                // awardList is swapped only after the whole run is read. An IOException partway
                // through leaves the previous array in place.
                this.awardList = actDelicacyPartyLotteryTestRecordArr2;
            }
        }
    }

    /**
     * Byte-array form. The library reports malformed input as InvalidProtocolBufferNanoException.
     */
    public static ActivityExt.RandActDelicacyPartyLotteryTestRes parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.RandActDelicacyPartyLotteryTestRes(), bArr);
    }

    /**
     * Stream form. Reads from the current position until readTag returns 0 or an end-group tag
     * appears.
     */
    public static ActivityExt.RandActDelicacyPartyLotteryTestRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ActivityExt.RandActDelicacyPartyLotteryTestRes().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Request message with one int32 in field 1. Unrecognised field numbers are skipped during
 * parsing.
 */
public static final class RandActLivePkLotteryTestReq extends MessageNano {
    public static volatile ActivityExt.RandActLivePkLotteryTestReq[] _emptyArray;
    public int num;

    /**
     * Lazily created shared empty array. The double null check under InternalNano.LAZY_INIT_LOCK,
     * together with volatile, ensures a single instance is published.
     */
    public static ActivityExt.RandActLivePkLotteryTestReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.RandActLivePkLotteryTestReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public RandActLivePkLotteryTestReq() {
        clear();
    }

    public ActivityExt.RandActLivePkLotteryTestReq clear() {
        this.num = 0;
        // Resets the size cache. -1 means computeSerializedSize must run again before the value is
        // trusted.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int i = this.num;
        // Zero is the default and is never written. Example sizes: num 1 takes 2 bytes, num 300
        // takes 3 (a two-byte varint), and any negative num takes 11.
        return i != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(1, i) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int i = this.num;
        if (i != 0) {
            codedOutputByteBufferNano.writeInt32(1, i);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ActivityExt.RandActLivePkLotteryTestReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // A tag of 0 signals end of input.
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is field 1 encoded as a varint.
            if (readTag != 8) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.num = codedInputByteBufferNano.readInt32();
            }
        }
    }

    public static ActivityExt.RandActLivePkLotteryTestReq parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.RandActLivePkLotteryTestReq(), bArr);
    }

    public static ActivityExt.RandActLivePkLotteryTestReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ActivityExt.RandActLivePkLotteryTestReq().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Response holding a repeated record message in field 1. After clear() the list is an empty array,
 * never null.
 */
public static final class RandActLivePkLotteryTestRes extends MessageNano {
    public static volatile ActivityExt.RandActLivePkLotteryTestRes[] _emptyArray;
    public ActivityExt.ActLivePkLotteryTestRecord[] awardList;

    public static ActivityExt.RandActLivePkLotteryTestRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.RandActLivePkLotteryTestRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public RandActLivePkLotteryTestRes() {
        clear();
    }

    public ActivityExt.RandActLivePkLotteryTestRes clear() {
        this.awardList = ActivityExt.ActLivePkLotteryTestRecord.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        ActivityExt.ActLivePkLotteryTestRecord[] actLivePkLotteryTestRecordArr = this.awardList;
        // Null slots are ignored both when counting size and when writing, which keeps the two
        // results consistent.
        if (actLivePkLotteryTestRecordArr != null && actLivePkLotteryTestRecordArr.length > 0) {
            int i = 0;
            while (true) {
                ActivityExt.ActLivePkLotteryTestRecord[] actLivePkLotteryTestRecordArr2 = this.awardList;
                if (i >= actLivePkLotteryTestRecordArr2.length) {
                    break;
                }
                ActivityExt.ActLivePkLotteryTestRecord actLivePkLotteryTestRecord = actLivePkLotteryTestRecordArr2[i];
                if (actLivePkLotteryTestRecord != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, actLivePkLotteryTestRecord);
                }
                i++;
            }
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        ActivityExt.ActLivePkLotteryTestRecord[] actLivePkLotteryTestRecordArr = this.awardList;
        if (actLivePkLotteryTestRecordArr != null && actLivePkLotteryTestRecordArr.length > 0) {
            int i = 0;
            while (true) {
                ActivityExt.ActLivePkLotteryTestRecord[] actLivePkLotteryTestRecordArr2 = this.awardList;
                if (i >= actLivePkLotteryTestRecordArr2.length) {
                    break;
                }
                ActivityExt.ActLivePkLotteryTestRecord actLivePkLotteryTestRecord = actLivePkLotteryTestRecordArr2[i];
                if (actLivePkLotteryTestRecord != null) {
                    codedOutputByteBufferNano.writeMessage(1, actLivePkLotteryTestRecord);
                }
                i++;
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ActivityExt.RandActLivePkLotteryTestRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 10 is field 1, length-delimited. Anything else is skipped, or ends parsing if it
            // is an end-group tag.
            if (readTag != 10) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                // Peeks ahead to count how many tag-10 records follow back to back, leaving the
                // input position unchanged.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                ActivityExt.ActLivePkLotteryTestRecord[] actLivePkLotteryTestRecordArr = this.awardList;
                int length = actLivePkLotteryTestRecordArr == null ? 0 : actLivePkLotteryTestRecordArr.length;
                // The new array holds the old records plus the run. For example, starting empty
                // with a run of 4 gives size 4: indices 0-2 are read in the loop and index 3 after
                // it.
                int i = repeatedFieldArrayLength + length;
                ActivityExt.ActLivePkLotteryTestRecord[] actLivePkLotteryTestRecordArr2 = new ActivityExt.ActLivePkLotteryTestRecord[i];
                if (length != 0) {
                    System.arraycopy(actLivePkLotteryTestRecordArr, 0, actLivePkLotteryTestRecordArr2, 0, length);
                }
                // The readTag after each record consumes the repeated tag that precedes the next
                // one. It is omitted after the final record so the outer loop reads the following
                // tag.
                while (length < i - 1) {
                    ActivityExt.ActLivePkLotteryTestRecord actLivePkLotteryTestRecord = new ActivityExt.ActLivePkLotteryTestRecord();
                    actLivePkLotteryTestRecordArr2[length] = actLivePkLotteryTestRecord;
                    codedInputByteBufferNano.readMessage(actLivePkLotteryTestRecord);
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                ActivityExt.ActLivePkLotteryTestRecord actLivePkLotteryTestRecord2 = new ActivityExt.ActLivePkLotteryTestRecord();
                actLivePkLotteryTestRecordArr2[length] = actLivePkLotteryTestRecord2;
                codedInputByteBufferNano.readMessage(actLivePkLotteryTestRecord2);
                // Assigned only once the run is complete. A failed read keeps the earlier list.
                this.awardList = actLivePkLotteryTestRecordArr2;
            }
        }
    }

    /**
     * Parses a whole byte array. Decoding errors surface as InvalidProtocolBufferNanoException.
     */
    public static ActivityExt.RandActLivePkLotteryTestRes parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.RandActLivePkLotteryTestRes(), bArr);
    }

    public static ActivityExt.RandActLivePkLotteryTestRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ActivityExt.RandActLivePkLotteryTestRes().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Request message with an int32 boxNum in field 1. Other fields on the wire are discarded.
 */
public static final class RandAvatarPkBoxTestReq extends MessageNano {
    public static volatile ActivityExt.RandAvatarPkBoxTestReq[] _emptyArray;
    public int boxNum;

    /**
     * Shared empty array, initialised at most once. The volatile read avoids taking the lock after
     * the first call.
     */
    public static ActivityExt.RandAvatarPkBoxTestReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.RandAvatarPkBoxTestReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public RandAvatarPkBoxTestReq() {
        clear();
    }

    public ActivityExt.RandAvatarPkBoxTestReq clear() {
        this.boxNum = 0;
        // -1 invalidates any cached serialized size.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int i = this.boxNum;
        // A boxNum of 0 is omitted and restored as 0 by clear() on parse. A value of 10 encodes in
        // 2 bytes; a negative one in 11.
        return i != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(1, i) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int i = this.boxNum;
        if (i != 0) {
            codedOutputByteBufferNano.writeInt32(1, i);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ActivityExt.RandAvatarPkBoxTestReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // End of input returns the message as parsed so far.
            if (readTag == 0) {
                return this;
            }
            // 8 equals (field 1 << 3) | varint wire type 0.
            if (readTag != 8) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.boxNum = codedInputByteBufferNano.readInt32();
            }
        }
    }

    public static ActivityExt.RandAvatarPkBoxTestReq parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.RandAvatarPkBoxTestReq(), bArr);
    }

    public static ActivityExt.RandAvatarPkBoxTestReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ActivityExt.RandAvatarPkBoxTestReq().mergeFrom(codedInputByteBufferNano);
    }
}

/**
 * Response with a repeated record message in field 1. clear() installs an empty array, and the
 * encoders also handle null.
 */
public static final class RandAvatarPkBoxTestRes extends MessageNano {
    public static volatile ActivityExt.RandAvatarPkBoxTestRes[] _emptyArray;
    public ActivityExt.OpenAvatarPkBoxTestRecord[] awardList;

    public static ActivityExt.RandAvatarPkBoxTestRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.RandAvatarPkBoxTestRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public RandAvatarPkBoxTestRes() {
        clear();
    }

    public ActivityExt.RandAvatarPkBoxTestRes clear() {
        this.awardList = ActivityExt.OpenAvatarPkBoxTestRecord.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        ActivityExt.OpenAvatarPkBoxTestRecord[] openAvatarPkBoxTestRecordArr = this.awardList;
        // Skipping null entries in both size and write keeps the length prefix correct for
        // enclosing messages.
        if (openAvatarPkBoxTestRecordArr != null && openAvatarPkBoxTestRecordArr.length > 0) {
            int i = 0;
            while (true) {
                ActivityExt.OpenAvatarPkBoxTestRecord[] openAvatarPkBoxTestRecordArr2 = this.awardList;
                if (i >= openAvatarPkBoxTestRecordArr2.length) {
                    break;
                }
                ActivityExt.OpenAvatarPkBoxTestRecord openAvatarPkBoxTestRecord = openAvatarPkBoxTestRecordArr2[i];
                if (openAvatarPkBoxTestRecord != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, openAvatarPkBoxTestRecord);
                }
                i++;
            }
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        ActivityExt.OpenAvatarPkBoxTestRecord[] openAvatarPkBoxTestRecordArr = this.awardList;
        if (openAvatarPkBoxTestRecordArr != null && openAvatarPkBoxTestRecordArr.length > 0) {
            int i = 0;
            while (true) {
                ActivityExt.OpenAvatarPkBoxTestRecord[] openAvatarPkBoxTestRecordArr2 = this.awardList;
                if (i >= openAvatarPkBoxTestRecordArr2.length) {
                    break;
                }
                ActivityExt.OpenAvatarPkBoxTestRecord openAvatarPkBoxTestRecord = openAvatarPkBoxTestRecordArr2[i];
                if (openAvatarPkBoxTestRecord != null) {
                    codedOutputByteBufferNano.writeMessage(1, openAvatarPkBoxTestRecord);
                }
                i++;
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ActivityExt.RandAvatarPkBoxTestRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // 10 equals (field 1 << 3) | length-delimited wire type 2.
            if (readTag != 10) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                // Determines the length of the run of adjacent tag-10 records without advancing
                // the input.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                ActivityExt.OpenAvatarPkBoxTestRecord[] openAvatarPkBoxTestRecordArr = this.awardList;
                int length = openAvatarPkBoxTestRecordArr == null ? 0 : openAvatarPkBoxTestRecordArr.length;
                // Existing records are kept and new ones appended. For example, 1 existing record
                // and a run of 2 give size 3, and slots 1 and 2 are filled from the wire.
                int i = repeatedFieldArrayLength + length;
                ActivityExt.OpenAvatarPkBoxTestRecord[] openAvatarPkBoxTestRecordArr2 = new ActivityExt.OpenAvatarPkBoxTestRecord[i];
                if (length != 0) {
                    System.arraycopy(openAvatarPkBoxTestRecordArr, 0, openAvatarPkBoxTestRecordArr2, 0, length);
                }
                // Between records, readTag swallows the repeated tag. After the last record it is
                // left for the outer loop.
                while (length < i - 1) {
                    ActivityExt.OpenAvatarPkBoxTestRecord openAvatarPkBoxTestRecord = new ActivityExt.OpenAvatarPkBoxTestRecord();
                    openAvatarPkBoxTestRecordArr2[length] = openAvatarPkBoxTestRecord;
                    codedInputByteBufferNano.readMessage(openAvatarPkBoxTestRecord);
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                ActivityExt.OpenAvatarPkBoxTestRecord openAvatarPkBoxTestRecord2 = new ActivityExt.OpenAvatarPkBoxTestRecord();
                openAvatarPkBoxTestRecordArr2[length] = openAvatarPkBoxTestRecord2;
                codedInputByteBufferNano.readMessage(openAvatarPkBoxTestRecord2);
                // Replaced only after every record in the run has been read. An exception leaves
                // the old array intact.
                this.awardList = openAvatarPkBoxTestRecordArr2;
            }
        }
    }

    /**
     * Whole-buffer parse. Malformed bytes raise InvalidProtocolBufferNanoException.
     */
    public static ActivityExt.RandAvatarPkBoxTestRes parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.RandAvatarPkBoxTestRes(), bArr);
    }

    public static ActivityExt.RandAvatarPkBoxTestRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ActivityExt.RandAvatarPkBoxTestRes().mergeFrom(codedInputByteBufferNano);
    }
}

public static final class ActDelicacyPartyLotteryTestRecord extends MessageNano {
    public static volatile ActivityExt.ActDelicacyPartyLotteryTestRecord[] _emptyArray;

    public static ActivityExt.ActDelicacyPartyLotteryTestRecord[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.ActDelicacyPartyLotteryTestRecord[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActDelicacyPartyLotteryTestRecord() {
        clear();
    }

    public ActivityExt.ActDelicacyPartyLotteryTestRecord clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public ActivityExt.ActDelicacyPartyLotteryTestRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static ActivityExt.ActDelicacyPartyLotteryTestRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.ActDelicacyPartyLotteryTestRecord(), data);
    }

    public static ActivityExt.ActDelicacyPartyLotteryTestRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.ActDelicacyPartyLotteryTestRecord().mergeFrom(input);
    }
}

public static final class ActHallowenFriend extends MessageNano {
    public static volatile ActivityExt.ActHallowenFriend[] _emptyArray;

    public static ActivityExt.ActHallowenFriend[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.ActHallowenFriend[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActHallowenFriend() {
        clear();
    }

    public ActivityExt.ActHallowenFriend clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public ActivityExt.ActHallowenFriend mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static ActivityExt.ActHallowenFriend parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.ActHallowenFriend(), data);
    }

    public static ActivityExt.ActHallowenFriend parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.ActHallowenFriend().mergeFrom(input);
    }
}

public static final class ActHallowenFriendAskInfo extends MessageNano {
    public static volatile ActivityExt.ActHallowenFriendAskInfo[] _emptyArray;

    public static ActivityExt.ActHallowenFriendAskInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.ActHallowenFriendAskInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActHallowenFriendAskInfo() {
        clear();
    }

    public ActivityExt.ActHallowenFriendAskInfo clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public ActivityExt.ActHallowenFriendAskInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static ActivityExt.ActHallowenFriendAskInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.ActHallowenFriendAskInfo(), data);
    }

    public static ActivityExt.ActHallowenFriendAskInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.ActHallowenFriendAskInfo().mergeFrom(input);
    }
}

public static final class ActLivePkLotteryTestRecord extends MessageNano {
    public static volatile ActivityExt.ActLivePkLotteryTestRecord[] _emptyArray;

    public static ActivityExt.ActLivePkLotteryTestRecord[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.ActLivePkLotteryTestRecord[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActLivePkLotteryTestRecord() {
        clear();
    }

    public ActivityExt.ActLivePkLotteryTestRecord clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public ActivityExt.ActLivePkLotteryTestRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static ActivityExt.ActLivePkLotteryTestRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.ActLivePkLotteryTestRecord(), data);
    }

    public static ActivityExt.ActLivePkLotteryTestRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.ActLivePkLotteryTestRecord().mergeFrom(input);
    }
}

public static final class ActLivePkRankInfo extends MessageNano {
    public static volatile ActivityExt.ActLivePkRankInfo[] _emptyArray;

    public static ActivityExt.ActLivePkRankInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.ActLivePkRankInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActLivePkRankInfo() {
        clear();
    }

    public ActivityExt.ActLivePkRankInfo clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public ActivityExt.ActLivePkRankInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static ActivityExt.ActLivePkRankInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.ActLivePkRankInfo(), data);
    }

    public static ActivityExt.ActLivePkRankInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.ActLivePkRankInfo().mergeFrom(input);
    }
}

public static final class ActLivePkV2RankInfo extends MessageNano {
    public static volatile ActivityExt.ActLivePkV2RankInfo[] _emptyArray;

    public static ActivityExt.ActLivePkV2RankInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.ActLivePkV2RankInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActLivePkV2RankInfo() {
        clear();
    }

    public ActivityExt.ActLivePkV2RankInfo clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public ActivityExt.ActLivePkV2RankInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static ActivityExt.ActLivePkV2RankInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.ActLivePkV2RankInfo(), data);
    }

    public static ActivityExt.ActLivePkV2RankInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.ActLivePkV2RankInfo().mergeFrom(input);
    }
}

public static final class ActPicturePuzzleAward extends MessageNano {
    public static volatile ActivityExt.ActPicturePuzzleAward[] _emptyArray;

    public static ActivityExt.ActPicturePuzzleAward[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.ActPicturePuzzleAward[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActPicturePuzzleAward() {
        clear();
    }

    public ActivityExt.ActPicturePuzzleAward clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public ActivityExt.ActPicturePuzzleAward mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static ActivityExt.ActPicturePuzzleAward parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.ActPicturePuzzleAward(), data);
    }

    public static ActivityExt.ActPicturePuzzleAward parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.ActPicturePuzzleAward().mergeFrom(input);
    }
}

public static final class ActWorldCupGuessRankInfo extends MessageNano {
    public static volatile ActivityExt.ActWorldCupGuessRankInfo[] _emptyArray;

    public static ActivityExt.ActWorldCupGuessRankInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.ActWorldCupGuessRankInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActWorldCupGuessRankInfo() {
        clear();
    }

    public ActivityExt.ActWorldCupGuessRankInfo clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public ActivityExt.ActWorldCupGuessRankInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static ActivityExt.ActWorldCupGuessRankInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.ActWorldCupGuessRankInfo(), data);
    }

    public static ActivityExt.ActWorldCupGuessRankInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.ActWorldCupGuessRankInfo().mergeFrom(input);
    }
}

public static final class ActWorldCupGuessScheduleInfo extends MessageNano {
    public static volatile ActivityExt.ActWorldCupGuessScheduleInfo[] _emptyArray;

    public static ActivityExt.ActWorldCupGuessScheduleInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.ActWorldCupGuessScheduleInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActWorldCupGuessScheduleInfo() {
        clear();
    }

    public ActivityExt.ActWorldCupGuessScheduleInfo clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public ActivityExt.ActWorldCupGuessScheduleInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static ActivityExt.ActWorldCupGuessScheduleInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.ActWorldCupGuessScheduleInfo(), data);
    }

    public static ActivityExt.ActWorldCupGuessScheduleInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.ActWorldCupGuessScheduleInfo().mergeFrom(input);
    }
}

public static final class ActivityItem extends MessageNano {
    public static volatile ActivityExt.ActivityItem[] _emptyArray;
    public String title;
    public String banner;
    public String deepLink;

    public static ActivityExt.ActivityItem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.ActivityItem[0];
                }
            }
        }
        return _emptyArray;
    }

    public ActivityItem() {
        clear();
    }

    public ActivityExt.ActivityItem clear() {
        this.title = "";
        this.banner = "";
        this.deepLink = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.title.equals("")) {
            output.writeString(1, this.title);
        }
        if (!this.banner.equals("")) {
            output.writeString(2, this.banner);
        }
        if (!this.deepLink.equals("")) {
            output.writeString(3, this.deepLink);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
        }
        if (!this.banner.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.banner);
        }
        if (!this.deepLink.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.deepLink);
        }
        return size;
    }

    @Override
    public ActivityExt.ActivityItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 10: {
                    this.title = input.readString();
                    break;
                }
                case 18: {
                    this.banner = input.readString();
                    break;
                }
                case 26: {
                    this.deepLink = input.readString();
                    break;
                }
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static ActivityExt.ActivityItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.ActivityItem(), data);
    }

    public static ActivityExt.ActivityItem parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.ActivityItem().mergeFrom(input);
    }
}

public static final class ArcheryAwardConf extends MessageNano {
    public static volatile ActivityExt.ArcheryAwardConf[] _emptyArray;

    public static ActivityExt.ArcheryAwardConf[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.ArcheryAwardConf[0];
                }
            }
        }
        return _emptyArray;
    }

    public ArcheryAwardConf() {
        clear();
    }

    public ActivityExt.ArcheryAwardConf clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public ActivityExt.ArcheryAwardConf mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static ActivityExt.ArcheryAwardConf parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.ArcheryAwardConf(), data);
    }

    public static ActivityExt.ArcheryAwardConf parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.ArcheryAwardConf().mergeFrom(input);
    }
}

public static final class BroadcastH5GameResultInfo extends MessageNano {
    public static volatile ActivityExt.BroadcastH5GameResultInfo[] _emptyArray;
    public long userId;
    public String[] langList;
    public int[] clientList;
    public int msgType;
    public String userName;
    public String gameName;
    public String userIcon;
    public int winGold;
    public int showSeconds;
    public long createTime;

    public static ActivityExt.BroadcastH5GameResultInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.BroadcastH5GameResultInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastH5GameResultInfo() {
        clear();
    }

    public ActivityExt.BroadcastH5GameResultInfo clear() {
        this.langList = WireFormatNano.EMPTY_STRING_ARRAY;
        this.clientList = WireFormatNano.EMPTY_INT_ARRAY;
        this.msgType = 0;
        this.userName = "";
        this.gameName = "";
        this.userIcon = "";
        this.winGold = 0;
        this.showSeconds = 0;
        this.createTime = 0;
        this.userId = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.langList != null && this.langList.length > 0) {
            for (int i = 0; i < this.langList.length; i++) {
                String element = this.langList[i];
                if (element != null) {
                    output.writeString(1, element);
                }
            }
        }
        if (this.clientList != null && this.clientList.length > 0) {
            for (int i = 0; i < this.clientList.length; i++) {
                output.writeInt32(2, this.clientList[i]);
            }
        }
        if (this.msgType != 0) {
            output.writeInt32(3, this.msgType);
        }
        if (!this.userName.equals("")) {
            output.writeString(4, this.userName);
        }
        if (!this.gameName.equals("")) {
            output.writeString(5, this.gameName);
        }
        if (!this.userIcon.equals("")) {
            output.writeString(6, this.userIcon);
        }
        if (this.winGold != 0) {
            output.writeInt32(7, this.winGold);
        }
        if (this.showSeconds != 0) {
            output.writeInt32(8, this.showSeconds);
        }
        if (this.createTime != 0L) {
            output.writeInt64(9, this.createTime);
        }
        if (this.userId != 0L) {
            output.writeInt64(10, this.userId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.langList != null && this.langList.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.langList.length; i++) {
                String element = this.langList[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            size += 1 * dataCount;
        }
        if (this.clientList != null && this.clientList.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.clientList.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.clientList[i]);
            }
            size += dataSize;
            size += 1 * this.clientList.length;
        }
        if (this.msgType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.msgType);
        }
        if (!this.userName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.userName);
        }
        if (!this.gameName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.gameName);
        }
        if (!this.userIcon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.userIcon);
        }
        if (this.winGold != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.winGold);
        }
        if (this.showSeconds != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.showSeconds);
        }
        if (this.createTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(9, this.createTime);
        }
        if (this.userId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(10, this.userId);
        }
        return size;
    }

    @Override
    public ActivityExt.BroadcastH5GameResultInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 80: {
                    this.userId = input.readInt64();
                    break;
                }
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.langList == null ? 0 : this.langList.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.langList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.langList = newArray;
                    break;
                }
                case 16: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                    int i = this.clientList == null ? 0 : this.clientList.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.clientList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readInt32();
                        input.readTag();
                    }
                    newArray[i] = input.readInt32();
                    this.clientList = newArray;
                    break;
                }
                case 18: {
                    int limit = input.pushLimit(input.readRawVarint32());
                    int startPos = input.getPosition();
                    int arrayLength = 0;
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    int i = this.clientList == null ? 0 : this.clientList.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.clientList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readInt32();
                    }
                    this.clientList = newArray;
                    input.popLimit(limit);
                    break;
                }
                case 24: {
                    this.msgType = input.readInt32();
                    break;
                }
                case 34: {
                    this.userName = input.readString();
                    break;
                }
                case 42: {
                    this.gameName = input.readString();
                    break;
                }
                case 50: {
                    this.userIcon = input.readString();
                    break;
                }
                case 56: {
                    this.winGold = input.readInt32();
                    break;
                }
                case 64: {
                    this.showSeconds = input.readInt32();
                    break;
                }
                case 72: {
                    this.createTime = input.readInt64();
                    break;
                }
            }
        }
    }

    public static ActivityExt.BroadcastH5GameResultInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.BroadcastH5GameResultInfo(), data);
    }

    public static ActivityExt.BroadcastH5GameResultInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.BroadcastH5GameResultInfo().mergeFrom(input);
    }

    public static final class Client extends MessageNano {
        public static volatile ActivityExt.BroadcastH5GameResultInfo.Client[] _emptyArray;
        public int contains;

        public static ActivityExt.BroadcastH5GameResultInfo.Client[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ActivityExt.BroadcastH5GameResultInfo.Client[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Client() {
            clear();
        }

        public ActivityExt.BroadcastH5GameResultInfo.Client clear() {
            this.contains = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.contains != 0) {
                output.writeInt32(1, this.contains);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.contains != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.contains);
            }
            return size;
        }

        @Override
        public ActivityExt.BroadcastH5GameResultInfo.Client mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.contains = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static ActivityExt.BroadcastH5GameResultInfo.Client parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ActivityExt.BroadcastH5GameResultInfo.Client(), data);
        }

        public static ActivityExt.BroadcastH5GameResultInfo.Client parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ActivityExt.BroadcastH5GameResultInfo.Client().mergeFrom(input);
        }
    }
}

public static final class BroadcastSpaceshipWarResultInfo extends MessageNano {
    public static volatile ActivityExt.BroadcastSpaceshipWarResultInfo[] _emptyArray;
    // Fields shipId=1, winnerNum=2, totalWinGold=3: numbers and types are guesses (session 9) from what the callers read.
    public long shipId;
    public int winnerNum;
    public long totalWinGold;

    public static ActivityExt.BroadcastSpaceshipWarResultInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.BroadcastSpaceshipWarResultInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public BroadcastSpaceshipWarResultInfo() {
        clear();
    }

    public ActivityExt.BroadcastSpaceshipWarResultInfo clear() {
        this.shipId = 0L;
        this.winnerNum = 0;
        this.totalWinGold = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.shipId != 0L) {
            output.writeInt64(1, this.shipId);
        }
        if (this.winnerNum != 0) {
            output.writeInt32(2, this.winnerNum);
        }
        if (this.totalWinGold != 0L) {
            output.writeInt64(3, this.totalWinGold);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.shipId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.shipId);
        }
        if (this.winnerNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.winnerNum);
        }
        if (this.totalWinGold != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.totalWinGold);
        }
        return size;
    }

    @Override
    public ActivityExt.BroadcastSpaceshipWarResultInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    this.shipId = input.readInt64();
                    break;
                }
                case 16: {
                    this.winnerNum = input.readInt32();
                    break;
                }
                case 24: {
                    this.totalWinGold = input.readInt64();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static ActivityExt.BroadcastSpaceshipWarResultInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.BroadcastSpaceshipWarResultInfo(), data);
    }

    public static ActivityExt.BroadcastSpaceshipWarResultInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.BroadcastSpaceshipWarResultInfo().mergeFrom(input);
    }
}

public static final class DiceGameRankAwardInfo extends MessageNano {
    public static volatile ActivityExt.DiceGameRankAwardInfo[] _emptyArray;

    public static ActivityExt.DiceGameRankAwardInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.DiceGameRankAwardInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public DiceGameRankAwardInfo() {
        clear();
    }

    public ActivityExt.DiceGameRankAwardInfo clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public ActivityExt.DiceGameRankAwardInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static ActivityExt.DiceGameRankAwardInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.DiceGameRankAwardInfo(), data);
    }

    public static ActivityExt.DiceGameRankAwardInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.DiceGameRankAwardInfo().mergeFrom(input);
    }
}

public static final class DiceGameRankInfo extends MessageNano {
    public static volatile ActivityExt.DiceGameRankInfo[] _emptyArray;

    public static ActivityExt.DiceGameRankInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.DiceGameRankInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public DiceGameRankInfo() {
        clear();
    }

    public ActivityExt.DiceGameRankInfo clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public ActivityExt.DiceGameRankInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static ActivityExt.DiceGameRankInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.DiceGameRankInfo(), data);
    }

    public static ActivityExt.DiceGameRankInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.DiceGameRankInfo().mergeFrom(input);
    }
}

public static final class DiceGameRecordInfo extends MessageNano {
    public static volatile ActivityExt.DiceGameRecordInfo[] _emptyArray;

    public static ActivityExt.DiceGameRecordInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.DiceGameRecordInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public DiceGameRecordInfo() {
        clear();
    }

    public ActivityExt.DiceGameRecordInfo clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public ActivityExt.DiceGameRecordInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static ActivityExt.DiceGameRecordInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.DiceGameRecordInfo(), data);
    }

    public static ActivityExt.DiceGameRecordInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.DiceGameRecordInfo().mergeFrom(input);
    }
}

public static final class GemLotteryAward extends MessageNano {
    public static volatile ActivityExt.GemLotteryAward[] _emptyArray;

    public static ActivityExt.GemLotteryAward[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.GemLotteryAward[0];
                }
            }
        }
        return _emptyArray;
    }

    public GemLotteryAward() {
        clear();
    }

    public ActivityExt.GemLotteryAward clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public ActivityExt.GemLotteryAward mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static ActivityExt.GemLotteryAward parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.GemLotteryAward(), data);
    }

    public static ActivityExt.GemLotteryAward parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.GemLotteryAward().mergeFrom(input);
    }
}

public static final class GemRouletteAward extends MessageNano {
    public static volatile ActivityExt.GemRouletteAward[] _emptyArray;

    public static ActivityExt.GemRouletteAward[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.GemRouletteAward[0];
                }
            }
        }
        return _emptyArray;
    }

    public GemRouletteAward() {
        clear();
    }

    public ActivityExt.GemRouletteAward clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public ActivityExt.GemRouletteAward mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static ActivityExt.GemRouletteAward parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.GemRouletteAward(), data);
    }

    public static ActivityExt.GemRouletteAward parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.GemRouletteAward().mergeFrom(input);
    }
}

public static final class GetActivityListRedPointReq extends MessageNano {
    public static volatile ActivityExt.GetActivityListRedPointReq[] _emptyArray;

    public static ActivityExt.GetActivityListRedPointReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.GetActivityListRedPointReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetActivityListRedPointReq() {
        clear();
    }

    public ActivityExt.GetActivityListRedPointReq clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public ActivityExt.GetActivityListRedPointReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static ActivityExt.GetActivityListRedPointReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.GetActivityListRedPointReq(), data);
    }

    public static ActivityExt.GetActivityListRedPointReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.GetActivityListRedPointReq().mergeFrom(input);
    }
}

public static final class GetActivityListRedPointRes extends MessageNano {
    public static volatile ActivityExt.GetActivityListRedPointRes[] _emptyArray;

    public static ActivityExt.GetActivityListRedPointRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.GetActivityListRedPointRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetActivityListRedPointRes() {
        clear();
    }

    public ActivityExt.GetActivityListRedPointRes clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public ActivityExt.GetActivityListRedPointRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static ActivityExt.GetActivityListRedPointRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.GetActivityListRedPointRes(), data);
    }

    public static ActivityExt.GetActivityListRedPointRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.GetActivityListRedPointRes().mergeFrom(input);
    }
}

public static final class GetActivityListReq extends MessageNano {
    public static volatile ActivityExt.GetActivityListReq[] _emptyArray;

    public static ActivityExt.GetActivityListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.GetActivityListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetActivityListReq() {
        clear();
    }

    public ActivityExt.GetActivityListReq clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public ActivityExt.GetActivityListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static ActivityExt.GetActivityListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.GetActivityListReq(), data);
    }

    public static ActivityExt.GetActivityListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.GetActivityListReq().mergeFrom(input);
    }
}

public static final class GetActivityListRes extends MessageNano {
    public static volatile ActivityExt.GetActivityListRes[] _emptyArray;
    public ActivityExt.ActivityItem[] ongoingList;
    public ActivityExt.ActivityItem[] comingSoonList;
    public ActivityExt.ActivityItem[] residentList;

    public static ActivityExt.GetActivityListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.GetActivityListRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetActivityListRes() {
        clear();
    }

    public ActivityExt.GetActivityListRes clear() {
        this.ongoingList = ActivityExt.ActivityItem.emptyArray();
        this.comingSoonList = ActivityExt.ActivityItem.emptyArray();
        this.residentList = ActivityExt.ActivityItem.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.ongoingList != null && this.ongoingList.length > 0) {
            for (int i = 0; i < this.ongoingList.length; i++) {
                ActivityExt.ActivityItem element = this.ongoingList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.comingSoonList != null && this.comingSoonList.length > 0) {
            for (int i = 0; i < this.comingSoonList.length; i++) {
                ActivityExt.ActivityItem element = this.comingSoonList[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (this.residentList != null && this.residentList.length > 0) {
            for (int i = 0; i < this.residentList.length; i++) {
                ActivityExt.ActivityItem element = this.residentList[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.ongoingList != null && this.ongoingList.length > 0) {
            for (int i = 0; i < this.ongoingList.length; i++) {
                ActivityExt.ActivityItem element = this.ongoingList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.comingSoonList != null && this.comingSoonList.length > 0) {
            for (int i = 0; i < this.comingSoonList.length; i++) {
                ActivityExt.ActivityItem element = this.comingSoonList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (this.residentList != null && this.residentList.length > 0) {
            for (int i = 0; i < this.residentList.length; i++) {
                ActivityExt.ActivityItem element = this.residentList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        return size;
    }

    @Override
    public ActivityExt.GetActivityListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.ongoingList == null ? 0 : this.ongoingList.length;
                    ActivityExt.ActivityItem[] newArray = new ActivityExt.ActivityItem[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.ongoingList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ActivityExt.ActivityItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new ActivityExt.ActivityItem();
                    input.readMessage(newArray[i]);
                    this.ongoingList = newArray;
                    break;
                }
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.comingSoonList == null ? 0 : this.comingSoonList.length;
                    ActivityExt.ActivityItem[] newArray = new ActivityExt.ActivityItem[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.comingSoonList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ActivityExt.ActivityItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new ActivityExt.ActivityItem();
                    input.readMessage(newArray[i]);
                    this.comingSoonList = newArray;
                    break;
                }
                case 26: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.residentList == null ? 0 : this.residentList.length;
                    ActivityExt.ActivityItem[] newArray = new ActivityExt.ActivityItem[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.residentList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ActivityExt.ActivityItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new ActivityExt.ActivityItem();
                    input.readMessage(newArray[i]);
                    this.residentList = newArray;
                    break;
                }
            }
        }
    }

    public static ActivityExt.GetActivityListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.GetActivityListRes(), data);
    }

    public static ActivityExt.GetActivityListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.GetActivityListRes().mergeFrom(input);
    }
}

public static final class GetRoomGiftLotteryReq extends MessageNano {
    public static volatile ActivityExt.GetRoomGiftLotteryReq[] _emptyArray;

    public static ActivityExt.GetRoomGiftLotteryReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.GetRoomGiftLotteryReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetRoomGiftLotteryReq() {
        clear();
    }

    public ActivityExt.GetRoomGiftLotteryReq clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public ActivityExt.GetRoomGiftLotteryReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static ActivityExt.GetRoomGiftLotteryReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.GetRoomGiftLotteryReq(), data);
    }

    public static ActivityExt.GetRoomGiftLotteryReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.GetRoomGiftLotteryReq().mergeFrom(input);
    }
}

public static final class GetRoomGiftLotteryRes extends MessageNano {
    public static volatile ActivityExt.GetRoomGiftLotteryRes[] _emptyArray;
    public boolean isJoin;
    public String title;
    public String content;
    public String link;
    public ActivityExt.LotteryInfo[] lotteryList;
    public long overTime;
    public String text;
    public String icon;
    public String tips;

    public static ActivityExt.GetRoomGiftLotteryRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.GetRoomGiftLotteryRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetRoomGiftLotteryRes() {
        clear();
    }

    public ActivityExt.GetRoomGiftLotteryRes clear() {
        this.isJoin = false;
        this.title = "";
        this.content = "";
        this.link = "";
        this.lotteryList = ActivityExt.LotteryInfo.emptyArray();
        this.overTime = 0;
        this.text = "";
        this.icon = "";
        this.tips = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.isJoin) {
            output.writeBool(1, this.isJoin);
        }
        if (!this.title.equals("")) {
            output.writeString(2, this.title);
        }
        if (!this.content.equals("")) {
            output.writeString(3, this.content);
        }
        if (!this.link.equals("")) {
            output.writeString(4, this.link);
        }
        if (this.lotteryList != null && this.lotteryList.length > 0) {
            for (int i = 0; i < this.lotteryList.length; i++) {
                ActivityExt.LotteryInfo element = this.lotteryList[i];
                if (element != null) {
                    output.writeMessage(5, element);
                }
            }
        }
        if (this.overTime != 0L) {
            output.writeInt64(6, this.overTime);
        }
        if (!this.text.equals("")) {
            output.writeString(7, this.text);
        }
        if (!this.icon.equals("")) {
            output.writeString(8, this.icon);
        }
        if (!this.tips.equals("")) {
            output.writeString(9, this.tips);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.isJoin) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.isJoin);
        }
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
        }
        if (!this.content.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.content);
        }
        if (!this.link.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.link);
        }
        if (this.lotteryList != null && this.lotteryList.length > 0) {
            for (int i = 0; i < this.lotteryList.length; i++) {
                ActivityExt.LotteryInfo element = this.lotteryList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                }
            }
        }
        if (this.overTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, this.overTime);
        }
        if (!this.text.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.text);
        }
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.icon);
        }
        if (!this.tips.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.tips);
        }
        return size;
    }

    @Override
    public ActivityExt.GetRoomGiftLotteryRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.isJoin = input.readBool();
                    break;
                }
                case 18: {
                    this.title = input.readString();
                    break;
                }
                case 26: {
                    this.content = input.readString();
                    break;
                }
                case 34: {
                    this.link = input.readString();
                    break;
                }
                case 42: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int i = this.lotteryList == null ? 0 : this.lotteryList.length;
                    ActivityExt.LotteryInfo[] newArray = new ActivityExt.LotteryInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.lotteryList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ActivityExt.LotteryInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new ActivityExt.LotteryInfo();
                    input.readMessage(newArray[i]);
                    this.lotteryList = newArray;
                    break;
                }
                case 48: {
                    this.overTime = input.readInt64();
                    break;
                }
                case 58: {
                    this.text = input.readString();
                    break;
                }
                case 66: {
                    this.icon = input.readString();
                    break;
                }
                case 74: {
                    this.tips = input.readString();
                    break;
                }
            }
        }
    }

    public static ActivityExt.GetRoomGiftLotteryRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.GetRoomGiftLotteryRes(), data);
    }

    public static ActivityExt.GetRoomGiftLotteryRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.GetRoomGiftLotteryRes().mergeFrom(input);
    }
}

public static final class GiftLotteryMsg extends MessageNano {
    public static volatile ActivityExt.GiftLotteryMsg[] _emptyArray;
    public String title;
    public String content;
    public String link;
    public ActivityExt.LotteryInfo[] lotteryList;

    public static ActivityExt.GiftLotteryMsg[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.GiftLotteryMsg[0];
                }
            }
        }
        return _emptyArray;
    }

    public GiftLotteryMsg() {
        clear();
    }

    public ActivityExt.GiftLotteryMsg clear() {
        this.title = "";
        this.content = "";
        this.link = "";
        this.lotteryList = ActivityExt.LotteryInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.title.equals("")) {
            output.writeString(1, this.title);
        }
        if (!this.content.equals("")) {
            output.writeString(2, this.content);
        }
        if (!this.link.equals("")) {
            output.writeString(3, this.link);
        }
        if (this.lotteryList != null && this.lotteryList.length > 0) {
            for (int i = 0; i < this.lotteryList.length; i++) {
                ActivityExt.LotteryInfo element = this.lotteryList[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
        }
        if (!this.content.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.content);
        }
        if (!this.link.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.link);
        }
        if (this.lotteryList != null && this.lotteryList.length > 0) {
            for (int i = 0; i < this.lotteryList.length; i++) {
                ActivityExt.LotteryInfo element = this.lotteryList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        return size;
    }

    @Override
    public ActivityExt.GiftLotteryMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    this.title = input.readString();
                    break;
                }
                case 18: {
                    this.content = input.readString();
                    break;
                }
                case 26: {
                    this.link = input.readString();
                    break;
                }
                case 34: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = this.lotteryList == null ? 0 : this.lotteryList.length;
                    ActivityExt.LotteryInfo[] newArray = new ActivityExt.LotteryInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.lotteryList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ActivityExt.LotteryInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new ActivityExt.LotteryInfo();
                    input.readMessage(newArray[i]);
                    this.lotteryList = newArray;
                    break;
                }
            }
        }
    }

    public static ActivityExt.GiftLotteryMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.GiftLotteryMsg(), data);
    }

    public static ActivityExt.GiftLotteryMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.GiftLotteryMsg().mergeFrom(input);
    }
}

public static final class LotteryInfo extends MessageNano {
    public static volatile ActivityExt.LotteryInfo[] _emptyArray;
    public long userId;
    public String name;
    public String userIcon;
    public int count;

    public static ActivityExt.LotteryInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.LotteryInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public LotteryInfo() {
        clear();
    }

    public ActivityExt.LotteryInfo clear() {
        this.count = 0;
        this.userId = 0;
        this.name = "";
        this.userIcon = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.count != 0) {
            output.writeInt32(1, this.count);
        }
        if (this.userId != 0L) {
            output.writeInt64(2, this.userId);
        }
        if (!this.name.equals("")) {
            output.writeString(3, this.name);
        }
        if (!this.userIcon.equals("")) {
            output.writeString(4, this.userIcon);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.count != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.count);
        }
        if (this.userId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.userId);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
        }
        if (!this.userIcon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.userIcon);
        }
        return size;
    }

    @Override
    public ActivityExt.LotteryInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.count = input.readInt32();
                    break;
                }
                case 16: {
                    this.userId = input.readInt64();
                    break;
                }
                case 26: {
                    this.name = input.readString();
                    break;
                }
                case 34: {
                    this.userIcon = input.readString();
                    break;
                }
            }
        }
    }

    public static ActivityExt.LotteryInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.LotteryInfo(), data);
    }

    public static ActivityExt.LotteryInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.LotteryInfo().mergeFrom(input);
    }
}

public static final class OpenAvatarPkBoxTestRecord extends MessageNano {
    public static volatile ActivityExt.OpenAvatarPkBoxTestRecord[] _emptyArray;

    public static ActivityExt.OpenAvatarPkBoxTestRecord[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.OpenAvatarPkBoxTestRecord[0];
                }
            }
        }
        return _emptyArray;
    }

    public OpenAvatarPkBoxTestRecord() {
        clear();
    }

    public ActivityExt.OpenAvatarPkBoxTestRecord clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public ActivityExt.OpenAvatarPkBoxTestRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static ActivityExt.OpenAvatarPkBoxTestRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.OpenAvatarPkBoxTestRecord(), data);
    }

    public static ActivityExt.OpenAvatarPkBoxTestRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.OpenAvatarPkBoxTestRecord().mergeFrom(input);
    }
}

public static final class SpaceshipBetUserInfo extends MessageNano {
    public static volatile ActivityExt.SpaceshipBetUserInfo[] _emptyArray;

    public static ActivityExt.SpaceshipBetUserInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.SpaceshipBetUserInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public SpaceshipBetUserInfo() {
        clear();
    }

    public ActivityExt.SpaceshipBetUserInfo clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public ActivityExt.SpaceshipBetUserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static ActivityExt.SpaceshipBetUserInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.SpaceshipBetUserInfo(), data);
    }

    public static ActivityExt.SpaceshipBetUserInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.SpaceshipBetUserInfo().mergeFrom(input);
    }
}

public static final class SpaceshipRecordInfo extends MessageNano {
    public static volatile ActivityExt.SpaceshipRecordInfo[] _emptyArray;

    public static ActivityExt.SpaceshipRecordInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.SpaceshipRecordInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public SpaceshipRecordInfo() {
        clear();
    }

    public ActivityExt.SpaceshipRecordInfo clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public ActivityExt.SpaceshipRecordInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static ActivityExt.SpaceshipRecordInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.SpaceshipRecordInfo(), data);
    }

    public static ActivityExt.SpaceshipRecordInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.SpaceshipRecordInfo().mergeFrom(input);
    }
}

public static final class TopFamilyNode extends MessageNano {
    public static volatile ActivityExt.TopFamilyNode[] _emptyArray;

    public static ActivityExt.TopFamilyNode[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.TopFamilyNode[0];
                }
            }
        }
        return _emptyArray;
    }

    public TopFamilyNode() {
        clear();
    }

    public ActivityExt.TopFamilyNode clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public ActivityExt.TopFamilyNode mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static ActivityExt.TopFamilyNode parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.TopFamilyNode(), data);
    }

    public static ActivityExt.TopFamilyNode parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.TopFamilyNode().mergeFrom(input);
    }
}

public static final class UserPrize extends MessageNano {
    public static volatile ActivityExt.UserPrize[] _emptyArray;

    public static ActivityExt.UserPrize[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityExt.UserPrize[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserPrize() {
        clear();
    }

    public ActivityExt.UserPrize clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public ActivityExt.UserPrize mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static ActivityExt.UserPrize parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ActivityExt.UserPrize(), data);
    }

    public static ActivityExt.UserPrize parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ActivityExt.UserPrize().mergeFrom(input);
    }
}
}
