/*
 * Four message classes with no fields of their own, kept in a holder class that is never
 * instantiated. Each writes nothing beyond what the base class writes and reports only the base
 * size. When merging, each skips every tag until the input ends or an end-group tag appears, so
 * any payload sent to them is consumed and dropped. The rest matches the other nano messages:
 * clear() marks the cached size stale, parseFrom merges into a fresh instance, and emptyArray
 * lazily builds one shared zero-length array per class.
 */
package pelbevio.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

public final class VipExt {
    /**
     * Private so the holder serves only as a namespace for its nested classes.
     */
    private VipExt() {}

/**
 * No fields, so every instance produces the same empty output.
 */
public static final class GetVipRewardReq extends MessageNano {
    /**
     * Volatile so a thread that reads it non-null also sees the finished zero-length array.
     */
    public static volatile VipExt.GetVipRewardReq[] _emptyArray;

    public static VipExt.GetVipRewardReq[] emptyArray() {
        if (_emptyArray == null) {
            // Lock taken only while the array is still null; the repeated test inside stops racing
            // threads from each creating one.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VipExt.GetVipRewardReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetVipRewardReq() {
        clear();
    }

    public VipExt.GetVipRewardReq clear() {
        // -1 means size not computed; with no fields, clear() has nothing else to reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Nothing of its own to write; only the base class's output, if any, reaches the stream.
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Returns only the base size, keeping it in step with writeTo.
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public VipExt.GetVipRewardReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tag 0 signals end of input and returns the instance unchanged.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Every non-zero tag lands here and is skipped; false on an end-group tag
                    // stops the merge.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static VipExt.GetVipRewardReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Throws InvalidProtocolBufferNanoException for malformed bytes even though every field is
        // discarded, since skipping still has to decode each one.
        return MessageNano.mergeFrom(new VipExt.GetVipRewardReq(), data);
    }

    public static VipExt.GetVipRewardReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new VipExt.GetVipRewardReq().mergeFrom(input);
    }
}

/**
 * Same empty shape as GetVipRewardReq; parsing either from the same bytes gives instances with
 * identical output.
 */
public static final class GetVipRewardRes extends MessageNano {
    public static volatile VipExt.GetVipRewardRes[] _emptyArray;

    public static VipExt.GetVipRewardRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VipExt.GetVipRewardRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetVipRewardRes() {
        clear();
    }

    public VipExt.GetVipRewardRes clear() {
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
    public VipExt.GetVipRewardRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Skipped fields are not retained, so writing this instance back produces no
                    // bytes.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static VipExt.GetVipRewardRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new VipExt.GetVipRewardRes(), data);
    }

    public static VipExt.GetVipRewardRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new VipExt.GetVipRewardRes().mergeFrom(input);
    }
}

/**
 * Another field-less message; the types in this holder differ only by class.
 */
public static final class NotifyVipRewardReq extends MessageNano {
    public static volatile VipExt.NotifyVipRewardReq[] _emptyArray;

    public static VipExt.NotifyVipRewardReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VipExt.NotifyVipRewardReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public NotifyVipRewardReq() {
        clear();
    }

    public VipExt.NotifyVipRewardReq clear() {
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
    public VipExt.NotifyVipRewardReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // A nested group is skipped whole; only an unmatched end-group tag returns
                    // false here.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static VipExt.NotifyVipRewardReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new VipExt.NotifyVipRewardReq(), data);
    }

    public static VipExt.NotifyVipRewardReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new VipExt.NotifyVipRewardReq().mergeFrom(input);
    }
}

/**
 * No fields; parseFrom on any well-formed bytes yields an instance whose output matches a newly
 * constructed one.
 */
public static final class NotifyVipRewardRes extends MessageNano {
    public static volatile VipExt.NotifyVipRewardRes[] _emptyArray;

    public static VipExt.NotifyVipRewardRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VipExt.NotifyVipRewardRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public NotifyVipRewardRes() {
        clear();
    }

    public VipExt.NotifyVipRewardRes clear() {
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
    public VipExt.NotifyVipRewardRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static VipExt.NotifyVipRewardRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new VipExt.NotifyVipRewardRes(), data);
    }

    public static VipExt.NotifyVipRewardRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        // Merges from the stream until its end or an end-group tag, without the final end-of-input
        // check the byte-array form makes.
        return new VipExt.NotifyVipRewardRes().mergeFrom(input);
    }
}
}
