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

public final class AcGameExt {
    private AcGameExt() {}

public static final class AcGameBagItem extends MessageNano {
    public static volatile AcGameExt.AcGameBagItem[] _emptyArray;

    public static AcGameExt.AcGameBagItem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AcGameExt.AcGameBagItem[0];
                }
            }
        }
        return _emptyArray;
    }

    public AcGameBagItem() {
        clear();
    }

    public AcGameExt.AcGameBagItem clear() {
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
    public AcGameExt.AcGameBagItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static AcGameExt.AcGameBagItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AcGameExt.AcGameBagItem(), data);
    }

    public static AcGameExt.AcGameBagItem parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AcGameExt.AcGameBagItem().mergeFrom(input);
    }
}
}
