/*
 * Defines protocol-buffer nano message classes that serialize a nested configuration tree: a
 * KeyModelConfig holds a list of KeyModel entries. Each KeyModel pairs a KeyData (flags, strings,
 * int32 codes, a repeated int32 list and an int-keyed map of ButtonDesc) with a KeyLook (seven
 * int32 values), and each KeyModel can nest further KeyModel and KeyData children. Every message
 * follows the same cycle: the constructor calls clear to set defaults, and writeTo and
 * computeSerializedSize emit only fields that differ from those defaults. mergeFrom reads tags
 * until the input ends and dispatches on each tag value. The two SetNewGameKeyConfig messages
 * carry no fields, and each type's emptyArray shares one lazily built zero-length array.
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

public final class Gameconfig {
    /**
     * The outer class only groups the nested message types; the private constructor stops it from
     * being instantiated.
     */
    private Gameconfig() {}

/**
 * Message with two strings, field 1 (buttonDesc) and field 2 (imageUrl), both length-delimited;
 * KeyData stores instances of it as the values of its descMap.
 */
public static final class ButtonDesc extends MessageNano {
    /**
     * Volatile, so a thread that reads a non-null reference also sees the fully constructed array
     * built under the lock.
     */
    public static volatile Gameconfig.ButtonDesc[] _emptyArray;

    /**
     * Returns the same zero-length array on every call and creates it only on first use; the
     * second null check inside the lock stops two racing threads from each creating and publishing
     * their own array.
     */
    public static Gameconfig.ButtonDesc[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Gameconfig.ButtonDesc[0];
                }
            }
        }
        return _emptyArray;
    }

    // The key views and the description editor read a direction's label and image.
    public String buttonDesc;
    public String imageUrl;

    /**
     * Calls clear so both strings start as "" instead of null; writeTo and computeSerializedSize
     * call equals on these fields and would throw if either were null.
     */
    public ButtonDesc() {
        clear();
    }

    /**
     * Resets every field to its default and sets cachedSize to -1, the base class's marker for a
     * size not yet computed; it returns this so calls can be chained.
     */
    public Gameconfig.ButtonDesc clear() {
        this.buttonDesc = "";
        this.imageUrl = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A string equal to "" is skipped, so an unset field and one set to "" produce identical
        // bytes and both read back as "".
        if (!this.buttonDesc.equals("")) {
            output.writeString(1, this.buttonDesc);
        }
        if (!this.imageUrl.equals("")) {
            output.writeString(2, this.imageUrl);
        }
        // For a plain MessageNano the base call writes nothing, so the output is exactly the
        // fields above, in field-number order.
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Must apply the same skip conditions and field numbers as writeTo, because an enclosing
        // message writes this value as a length prefix before the bytes. Example: buttonDesc "Up"
        // adds 1 tag byte, 1 length byte and 2 data bytes, for 4.
        int size = super.computeSerializedSize();
        if (!this.buttonDesc.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.buttonDesc);
        }
        if (!this.imageUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.imageUrl);
        }
        return size;
    }

    @Override
    public Gameconfig.ButtonDesc mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // A tag is (field number << 3) | wire type. When the same field appears twice, the later
        // value overwrites the earlier one.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 once the buffer, or the limit currently pushed on it, is
                // exhausted; this is the normal exit.
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped and not stored, so re-serializing this object
                    // drops them; false comes back on an end-group tag, which also ends this
                    // message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // 10 is field 1 with wire type 2 (1 << 3 | 2), a length-prefixed string.
                case 10: {
                    this.buttonDesc = input.readString();
                    break;
                }
                // 18 is field 2 with wire type 2 (2 << 3 | 2).
                case 18: {
                    this.imageUrl = input.readString();
                    break;
                }
            }
        }
    }

    /**
     * The library wraps the array in an input buffer, merges it into a fresh message, and reports
     * truncated or malformed data as InvalidProtocolBufferNanoException.
     */
    public static Gameconfig.ButtonDesc parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Gameconfig.ButtonDesc(), data);
    }

    /**
     * Consumes the stream up to its current limit or an end-group tag, so the caller must bound it
     * when the message sits inside a larger stream.
     */
    public static Gameconfig.ButtonDesc parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Gameconfig.ButtonDesc().mergeFrom(input);
    }
}

/**
 * Message with fields 1 to 14: three booleans, three strings, five int32 values, the repeated
 * int32 list cmd (9), the map descMap (11) and the int64 graphicsId (13).
 */
public static final class KeyData extends MessageNano {
    public static volatile Gameconfig.KeyData[] _emptyArray;
    public boolean offOnDesc;
    public String buttonDesc;
    public String name;
    public int viewType;
    public int switchType;
    public int operType;
    public int pressMode;
    public String alias;
    /**
     * Repeated field 9. writeTo emits it unpacked, but mergeFrom accepts both unpacked and packed
     * input and appends to any values already present.
     */
    public int[] cmd;
    public int aimSensitivity;
    // Direction index to its label/image (a proto map<int32, ButtonDesc>).
    public java.util.Map<Integer, Gameconfig.ButtonDesc> descMap;
    public boolean movePressEnabled;
    /**
     * Int64 field 13, encoded as a plain varint, so a negative value costs 10 data bytes.
     */
    public long graphicsId;
    public boolean aimEnabled;

    /**
     * Same lazy shared zero-length array as in ButtonDesc; KeyModel.clear uses it as the default
     * for childKeydata.
     */
    public static Gameconfig.KeyData[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Gameconfig.KeyData[0];
                }
            }
        }
        return _emptyArray;
    }

    public KeyData() {
        clear();
    }

    /**
     * descMap goes back to null instead of an empty map: writeTo skips a null map, and mergeFrom
     * creates a map when the first entry arrives. cmd gets the library's shared empty int array,
     * so later merges copy nothing before appending.
     */
    public Gameconfig.KeyData clear() {
        this.offOnDesc = false;
        this.buttonDesc = "";
        this.name = "";
        this.viewType = 0;
        this.switchType = 0;
        this.operType = 0;
        this.pressMode = 0;
        this.alias = "";
        this.cmd = WireFormatNano.EMPTY_INT_ARRAY;
        this.aimSensitivity = 0;
        this.descMap = null;
        this.movePressEnabled = false;
        this.graphicsId = 0;
        this.aimEnabled = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Booleans are written only when true, so false and absent are indistinguishable on the
        // wire.
        if (this.offOnDesc) {
            output.writeBool(1, this.offOnDesc);
        }
        if (!this.buttonDesc.equals("")) {
            output.writeString(2, this.buttonDesc);
        }
        if (!this.name.equals("")) {
            output.writeString(3, this.name);
        }
        if (this.viewType != 0) {
            output.writeInt32(4, this.viewType);
        }
        if (this.switchType != 0) {
            output.writeInt32(5, this.switchType);
        }
        if (this.operType != 0) {
            output.writeInt32(6, this.operType);
        }
        if (this.pressMode != 0) {
            output.writeInt32(7, this.pressMode);
        }
        if (!this.alias.equals("")) {
            output.writeString(8, this.alias);
        }
        // Each element gets its own field-9 tag and varint, in array order, so an array of n
        // values produces n tag/value pairs.
        if (this.cmd != null && this.cmd.length > 0) {
            for (int i = 0; i < this.cmd.length; i++) {
                output.writeInt32(9, this.cmd[i]);
            }
        }
        if (this.aimSensitivity != 0) {
            output.writeInt32(10, this.aimSensitivity);
        }
        if (this.descMap != null) {
            // Each map entry is written as a field-11 submessage whose key uses the library's
            // int32 type code (5) and whose value uses its message type code (11); an empty map
            // writes no bytes, just as a null one does.
            InternalNano.serializeMapField(output, this.descMap, 11, 5, 11);
        }
        if (this.movePressEnabled) {
            output.writeBool(12, this.movePressEnabled);
        }
        // Zero is the default and is skipped, just like the int32 fields.
        if (this.graphicsId != 0L) {
            output.writeInt64(13, this.graphicsId);
        }
        if (this.aimEnabled) {
            output.writeBool(14, this.aimEnabled);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Each branch here corresponds to one branch in writeTo, so the two stay in step when a
        // field is added or removed.
        int size = super.computeSerializedSize();
        if (this.offOnDesc) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.offOnDesc);
        }
        if (!this.buttonDesc.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.buttonDesc);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
        }
        if (this.viewType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.viewType);
        }
        if (this.switchType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.switchType);
        }
        if (this.operType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.operType);
        }
        if (this.pressMode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.pressMode);
        }
        if (!this.alias.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.alias);
        }
        if (this.cmd != null && this.cmd.length > 0) {
            // Sums the varint size of each value without its tag.
            int dataSize = 0;
            for (int i = 0; i < this.cmd.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.cmd[i]);
            }
            size += dataSize;
            // Because writeTo writes every element with its own tag, this adds one byte per
            // element: tag 72 fits in a single varint byte. Example: cmd = {3, 300} gives 1 + 2 =
            // 3 data bytes plus 2 tag bytes, 5 in total; a negative element costs 10 data bytes.
            size += 1 * this.cmd.length;
        }
        if (this.aimSensitivity != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, this.aimSensitivity);
        }
        if (this.descMap != null) {
            // Sums the tag, length prefix and key/value bytes of every entry, using the same type
            // codes as writeTo.
            size += InternalNano.computeMapFieldSize(this.descMap, 11, 5, 11);
        }
        if (this.movePressEnabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(12, this.movePressEnabled);
        }
        // Field 14 is counted before field 13, but addition is order-independent, so the total
        // still matches writeTo.
        if (this.aimEnabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(14, this.aimEnabled);
        }
        if (this.graphicsId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(13, this.graphicsId);
        }
        return size;
    }

    @Override
    public Gameconfig.KeyData mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Scalars take the last value seen, repeated fields append, nested map entries accumulate,
        // and the loop runs until readTag gives 0.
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
                // 8 is field 1 with wire type 0 (varint); the int32 and bool cases that follow use
                // the same scheme, e.g. 32 = 4 << 3 for viewType.
                case 8: {
                    this.offOnDesc = input.readBool();
                    break;
                }
                case 18: {
                    this.buttonDesc = input.readString();
                    break;
                }
                case 26: {
                    this.name = input.readString();
                    break;
                }
                case 32: {
                    this.viewType = input.readInt32();
                    break;
                }
                case 40: {
                    this.switchType = input.readInt32();
                    break;
                }
                case 48: {
                    this.operType = input.readInt32();
                    break;
                }
                case 56: {
                    this.pressMode = input.readInt32();
                    break;
                }
                case 66: {
                    this.alias = input.readString();
                    break;
                }
                // 72 is field 9 as a varint, meaning unpacked repeated values that each carry
                // their own tag.
                case 72: {
                    // Counts how many consecutive tag-72 entries start here, then returns to the
                    // current position, so the array grows once per run instead of once per
                    // element.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 72);
                    // Any existing values are kept at the front; the new ones are written after
                    // them.
                    int i = this.cmd == null ? 0 : this.cmd.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.cmd, 0, newArray, 0, i);
                    }
                    // Every value except the last is followed by a read of the next tag, which the
                    // count guarantees is 72. The last value is read without consuming a tag, so
                    // the outer loop's readTag sees whatever follows. Example: cmd holds {5} and
                    // three 72 entries arrive; the array has length 4, indices 1 and 2 each read a
                    // value then a tag, and index 3 reads only the value.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readInt32();
                        input.readTag();
                    }
                    newArray[i] = input.readInt32();
                    this.cmd = newArray;
                    break;
                }
                // 74 is field 9 with wire type 2 (9 << 3 | 2): a packed block, one length prefix
                // followed by back-to-back varints.
                case 74: {
                    int length = input.readRawVarint32();
                    // Confines reads to the packed block and returns the previous limit, which
                    // popLimit restores afterwards.
                    int limit = input.pushLimit(length);
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    // The first pass only counts varints; rewinding to startPos lets the second
                    // pass fill an array of exactly the right size. Example: a 3-byte block
                    // holding 3 (1 byte) and 300 (2 bytes) counts as 2 values.
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    int i = this.cmd == null ? 0 : this.cmd.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.cmd, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readInt32();
                    }
                    this.cmd = newArray;
                    // Must run after every value in the block is read, or the outer message's
                    // later fields would stay hidden behind the inner limit.
                    input.popLimit(limit);
                    break;
                }
                case 80: {
                    this.aimSensitivity = input.readInt32();
                    break;
                }
                // 90 is field 11 with wire type 2, and each occurrence is one map entry.
                // mergeMapEntry creates the map through the factory when descMap is null, then
                // reads the entry's key (tag 8, field 1 varint) and its value (tag 18, field 2
                // message) into the fresh ButtonDesc passed here, and puts the pair into the map,
                // replacing an earlier value with the same key.
                case 90: {
                    this.descMap = InternalNano.mergeMapEntry(input, this.descMap, MapFactories.getMapFactory(), 5, 11, new Gameconfig.ButtonDesc(), 8, 18);
                    break;
                }
                case 96: {
                    this.movePressEnabled = input.readBool();
                    break;
                }
                // 112 is field 14 and 104 is field 13, both varints; the order of the cases does
                // not affect matching.
                case 112: {
                    this.aimEnabled = input.readBool();
                    break;
                }
                case 104: {
                    this.graphicsId = input.readInt64();
                    break;
                }
            }
        }
    }

    /**
     * Malformed or truncated bytes surface as InvalidProtocolBufferNanoException.
     */
    public static Gameconfig.KeyData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Gameconfig.KeyData(), data);
    }

    public static Gameconfig.KeyData parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Gameconfig.KeyData().mergeFrom(input);
    }

    /**
     * Message with a single string in field 1 (tag 10), following the same default-skipping and
     * merge rules as ButtonDesc.
     */
    public static final class DescMap extends MessageNano {
        public static volatile Gameconfig.KeyData.DescMap[] _emptyArray;
        public String imageUrl;

        public static Gameconfig.KeyData.DescMap[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Gameconfig.KeyData.DescMap[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DescMap() {
            clear();
        }

        /**
         * Sets imageUrl to "" so the equals checks in writeTo and computeSerializedSize never see
         * null.
         */
        public Gameconfig.KeyData.DescMap clear() {
            this.imageUrl = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.imageUrl.equals("")) {
                output.writeString(1, this.imageUrl);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.imageUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.imageUrl);
            }
            return size;
        }

        @Override
        public Gameconfig.KeyData.DescMap mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // 10 is field 1 with wire type 2; a repeated occurrence overwrites the earlier
                    // string.
                    case 10: {
                        this.imageUrl = input.readString();
                        break;
                    }
                }
            }
        }

        public static Gameconfig.KeyData.DescMap parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Gameconfig.KeyData.DescMap(), data);
        }

        public static Gameconfig.KeyData.DescMap parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Gameconfig.KeyData.DescMap().mergeFrom(input);
        }
    }
}

/**
 * Message with seven int32 fields, numbered 1 to 7 in declaration order.
 */
public static final class KeyLook extends MessageNano {
    public static volatile Gameconfig.KeyLook[] _emptyArray;
    public int quadrant;
    public int height;
    public int width;
    public int size;
    public int scale;
    public int x;
    public int y;

    public static Gameconfig.KeyLook[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Gameconfig.KeyLook[0];
                }
            }
        }
        return _emptyArray;
    }

    public KeyLook() {
        clear();
    }

    /**
     * Every value defaults to 0, which writeTo then omits.
     */
    public Gameconfig.KeyLook clear() {
        this.quadrant = 0;
        this.height = 0;
        this.width = 0;
        this.size = 0;
        this.scale = 0;
        this.x = 0;
        this.y = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Zero values are skipped, so a coordinate or size of 0 writes no bytes and reads back as
        // 0 from the default.
        if (this.quadrant != 0) {
            output.writeInt32(1, this.quadrant);
        }
        if (this.height != 0) {
            output.writeInt32(2, this.height);
        }
        if (this.width != 0) {
            output.writeInt32(3, this.width);
        }
        if (this.size != 0) {
            output.writeInt32(4, this.size);
        }
        if (this.scale != 0) {
            output.writeInt32(5, this.scale);
        }
        if (this.x != 0) {
            output.writeInt32(6, this.x);
        }
        if (this.y != 0) {
            output.writeInt32(7, this.y);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Example: x = 150 adds 1 tag byte and 2 varint bytes, 3 in total; any negative value adds
        // 1 tag byte and 10 data bytes.
        if (this.quadrant != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.quadrant);
        }
        if (this.height != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.height);
        }
        if (this.width != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.width);
        }
        if (this.size != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.size);
        }
        if (this.scale != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.scale);
        }
        if (this.x != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.x);
        }
        if (this.y != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.y);
        }
        return size;
    }

    @Override
    public Gameconfig.KeyLook mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Tags 8 to 56 step by 8 because each field n is a varint with tag n << 3.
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
                    this.quadrant = input.readInt32();
                    break;
                }
                case 16: {
                    this.height = input.readInt32();
                    break;
                }
                case 24: {
                    this.width = input.readInt32();
                    break;
                }
                case 32: {
                    this.size = input.readInt32();
                    break;
                }
                case 40: {
                    this.scale = input.readInt32();
                    break;
                }
                case 48: {
                    this.x = input.readInt32();
                    break;
                }
                case 56: {
                    this.y = input.readInt32();
                    break;
                }
            }
        }
    }

    public static Gameconfig.KeyLook parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Gameconfig.KeyLook(), data);
    }

    public static Gameconfig.KeyLook parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Gameconfig.KeyLook().mergeFrom(input);
    }
}

/**
 * Recursive message: each instance can hold child KeyModel entries (field 4), so a tree of any
 * depth serializes as nested length-prefixed messages.
 */
public static final class KeyModel extends MessageNano {
    public static volatile Gameconfig.KeyModel[] _emptyArray;
    public Gameconfig.KeyData keyData;
    public Gameconfig.KeyLook keyLook;
    public int runLockDistance;
    public Gameconfig.KeyModel[] childKeymodel;
    public Gameconfig.KeyData[] childKeydata;
    public boolean runLockDisable;
    public int rockerCtrl;

    /**
     * Shared zero-length array that this class's clear and KeyModelConfig.clear use as the default
     * for their repeated KeyModel fields.
     */
    public static Gameconfig.KeyModel[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Gameconfig.KeyModel[0];
                }
            }
        }
        return _emptyArray;
    }

    public KeyModel() {
        clear();
    }

    /**
     * keyData and keyLook stay null until assigned or read from input. The repeated fields start
     * as the shared empty arrays, so mergeFrom's copy step finds length 0 and no nulls.
     */
    public Gameconfig.KeyModel clear() {
        this.keyData = null;
        this.keyLook = null;
        this.runLockDistance = 0;
        this.childKeymodel = Gameconfig.KeyModel.emptyArray();
        this.childKeydata = Gameconfig.KeyData.emptyArray();
        this.runLockDisable = false;
        this.rockerCtrl = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A null message is omitted entirely. A non-null but empty one is still written as its tag
        // plus a zero length and reads back as a non-null default instance.
        if (this.keyData != null) {
            output.writeMessage(1, this.keyData);
        }
        if (this.keyLook != null) {
            output.writeMessage(2, this.keyLook);
        }
        if (this.runLockDistance != 0) {
            output.writeInt32(3, this.runLockDistance);
        }
        // Null slots are skipped, so the number written can be smaller than the array length, and
        // the nulls do not come back on read.
        if (this.childKeymodel != null && this.childKeymodel.length > 0) {
            for (int i = 0; i < this.childKeymodel.length; i++) {
                Gameconfig.KeyModel element = this.childKeymodel[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        if (this.childKeydata != null && this.childKeydata.length > 0) {
            for (int i = 0; i < this.childKeydata.length; i++) {
                Gameconfig.KeyData element = this.childKeydata[i];
                if (element != null) {
                    output.writeMessage(5, element);
                }
            }
        }
        if (this.runLockDisable) {
            output.writeBool(6, this.runLockDisable);
        }
        if (this.rockerCtrl != 0) {
            output.writeInt32(7, this.rockerCtrl);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.keyData != null) {
            // computeMessageSize covers the tag, the length prefix and the nested message's own
            // computed size.
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.keyData);
        }
        if (this.keyLook != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.keyLook);
        }
        if (this.runLockDistance != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.runLockDistance);
        }
        if (this.childKeymodel != null && this.childKeymodel.length > 0) {
            for (int i = 0; i < this.childKeymodel.length; i++) {
                Gameconfig.KeyModel element = this.childKeymodel[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        if (this.childKeydata != null && this.childKeydata.length > 0) {
            for (int i = 0; i < this.childKeydata.length; i++) {
                Gameconfig.KeyData element = this.childKeydata[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                }
            }
        }
        if (this.runLockDisable) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, this.runLockDisable);
        }
        if (this.rockerCtrl != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.rockerCtrl);
        }
        return size;
    }

    @Override
    public Gameconfig.KeyModel mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // A second field-1 occurrence merges into the existing KeyData instead of
                // replacing it, so only the fields it carries change. readMessage reads the length
                // prefix and limits the nested parse to it.
                case 10: {
                    if (this.keyData == null) {
                        this.keyData = new Gameconfig.KeyData();
                    }
                    input.readMessage(this.keyData);
                    break;
                }
                case 18: {
                    if (this.keyLook == null) {
                        this.keyLook = new Gameconfig.KeyLook();
                    }
                    input.readMessage(this.keyLook);
                    break;
                }
                case 24: {
                    this.runLockDistance = input.readInt32();
                    break;
                }
                // 34 is field 4 with wire type 2. Each element of the run is a fresh KeyModel, so
                // nested children are parsed recursively; the grow-once, skip-tag-between-elements
                // scheme matches the unpacked cmd case.
                case 34: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = this.childKeymodel == null ? 0 : this.childKeymodel.length;
                    Gameconfig.KeyModel[] newArray = new Gameconfig.KeyModel[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.childKeymodel, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Gameconfig.KeyModel();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Gameconfig.KeyModel();
                    input.readMessage(newArray[i]);
                    this.childKeymodel = newArray;
                    break;
                }
                // 42 is field 5 with wire type 2; the same run-based append applies, with each
                // element a fresh KeyData.
                case 42: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int i = this.childKeydata == null ? 0 : this.childKeydata.length;
                    Gameconfig.KeyData[] newArray = new Gameconfig.KeyData[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.childKeydata, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Gameconfig.KeyData();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Gameconfig.KeyData();
                    input.readMessage(newArray[i]);
                    this.childKeydata = newArray;
                    break;
                }
                // 48 is field 6 as a varint, and 56 below is field 7.
                case 48: {
                    this.runLockDisable = input.readBool();
                    break;
                }
                case 56: {
                    this.rockerCtrl = input.readInt32();
                    break;
                }
            }
        }
    }

    /**
     * Malformed or truncated bytes, including those inside nested children, surface as
     * InvalidProtocolBufferNanoException.
     */
    public static Gameconfig.KeyModel parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Gameconfig.KeyModel(), data);
    }

    public static Gameconfig.KeyModel parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Gameconfig.KeyModel().mergeFrom(input);
    }
}

/**
 * Top-level message: int64 ids in fields 1, 5, 7 and 9, the int32 values keyType and createAt,
 * three strings, and the repeated KeyModel list keyModels in field 4.
 */
public static final class KeyModelConfig extends MessageNano {
    public static volatile Gameconfig.KeyModelConfig[] _emptyArray;
    public long configId;
    public int keyType;
    public String name;
    public Gameconfig.KeyModel[] keyModels;
    public long shareId;
    public int createAt;
    public long shareUserId;
    public String shareUserIcon;
    public long originConfigId;
    public String originOwnerName;

    public static Gameconfig.KeyModelConfig[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Gameconfig.KeyModelConfig[0];
                }
            }
        }
        return _emptyArray;
    }

    public KeyModelConfig() {
        clear();
    }

    /**
     * Strings go to "" and keyModels to the shared empty array, which writeTo and mergeFrom both
     * rely on being non-null.
     */
    public Gameconfig.KeyModelConfig clear() {
        this.configId = 0;
        this.keyType = 0;
        this.name = "";
        this.keyModels = Gameconfig.KeyModel.emptyArray();
        this.shareId = 0;
        this.createAt = 0;
        this.shareUserId = 0;
        this.shareUserIcon = "";
        this.originConfigId = 0;
        this.originOwnerName = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.configId != 0L) {
            output.writeInt64(1, this.configId);
        }
        if (this.keyType != 0) {
            output.writeInt32(2, this.keyType);
        }
        if (!this.name.equals("")) {
            output.writeString(3, this.name);
        }
        // Like KeyModel's children, null entries are skipped on write.
        if (this.keyModels != null && this.keyModels.length > 0) {
            for (int i = 0; i < this.keyModels.length; i++) {
                Gameconfig.KeyModel element = this.keyModels[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        // The int64 fields are skipped when 0; a nonzero value costs 1 tag byte plus its varint
        // length, which is 10 bytes for a negative value.
        if (this.shareId != 0L) {
            output.writeInt64(5, this.shareId);
        }
        if (this.createAt != 0) {
            output.writeInt32(6, this.createAt);
        }
        if (this.shareUserId != 0L) {
            output.writeInt64(7, this.shareUserId);
        }
        if (!this.shareUserIcon.equals("")) {
            output.writeString(8, this.shareUserIcon);
        }
        if (this.originConfigId != 0L) {
            output.writeInt64(9, this.originConfigId);
        }
        if (!this.originOwnerName.equals("")) {
            output.writeString(10, this.originOwnerName);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Mirrors writeTo branch for branch; a mismatch would corrupt the length prefix whenever
        // this message is embedded in another.
        if (this.configId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.configId);
        }
        if (this.keyType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.keyType);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
        }
        if (this.keyModels != null && this.keyModels.length > 0) {
            for (int i = 0; i < this.keyModels.length; i++) {
                Gameconfig.KeyModel element = this.keyModels[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        if (this.shareId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.shareId);
        }
        if (this.createAt != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.createAt);
        }
        if (this.shareUserId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(7, this.shareUserId);
        }
        if (!this.shareUserIcon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.shareUserIcon);
        }
        if (this.originConfigId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(9, this.originConfigId);
        }
        if (!this.originOwnerName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.originOwnerName);
        }
        return size;
    }

    @Override
    public Gameconfig.KeyModelConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.configId = input.readInt64();
                    break;
                }
                case 16: {
                    this.keyType = input.readInt32();
                    break;
                }
                case 26: {
                    this.name = input.readString();
                    break;
                }
                // 34 is field 4 with wire type 2; new KeyModel entries are appended after any
                // already present, using the same grow-once run handling as KeyModel's children.
                case 34: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = this.keyModels == null ? 0 : this.keyModels.length;
                    Gameconfig.KeyModel[] newArray = new Gameconfig.KeyModel[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.keyModels, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Gameconfig.KeyModel();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Gameconfig.KeyModel();
                    input.readMessage(newArray[i]);
                    this.keyModels = newArray;
                    break;
                }
                case 40: {
                    this.shareId = input.readInt64();
                    break;
                }
                case 48: {
                    this.createAt = input.readInt32();
                    break;
                }
                case 56: {
                    this.shareUserId = input.readInt64();
                    break;
                }
                case 66: {
                    this.shareUserIcon = input.readString();
                    break;
                }
                // 72 is field 9 read as an int64, unlike KeyData, where the same tag holds
                // repeated int32 values; tag meanings are local to each message.
                case 72: {
                    this.originConfigId = input.readInt64();
                    break;
                }
                // 82 is field 10 with wire type 2 (10 << 3 | 2).
                case 82: {
                    this.originOwnerName = input.readString();
                    break;
                }
            }
        }
    }

    /**
     * Malformed or truncated bytes surface as InvalidProtocolBufferNanoException.
     */
    public static Gameconfig.KeyModelConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Gameconfig.KeyModelConfig(), data);
    }

    public static Gameconfig.KeyModelConfig parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Gameconfig.KeyModelConfig().mergeFrom(input);
    }
}

/**
 * Message with no fields: it serializes to zero bytes, and parsing skips and discards every tag it
 * meets.
 */
public static final class SetNewGameKeyConfigReq extends MessageNano {
    public static volatile Gameconfig.SetNewGameKeyConfigReq[] _emptyArray;

    public static Gameconfig.SetNewGameKeyConfigReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Gameconfig.SetNewGameKeyConfigReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SetNewGameKeyConfigReq() {
        clear();
    }

    /**
     * The only state to reset is the cached size.
     */
    public Gameconfig.SetNewGameKeyConfigReq clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Only the base call runs, and for a plain MessageNano it writes nothing.
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Always 0 for a plain MessageNano, so an embedding message writes only a tag and a zero
        // length for it.
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public Gameconfig.SetNewGameKeyConfigReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Every nonzero tag goes to the default branch and is skipped until the input ends or an
        // end-group tag appears.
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

    public static Gameconfig.SetNewGameKeyConfigReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Gameconfig.SetNewGameKeyConfigReq(), data);
    }

    public static Gameconfig.SetNewGameKeyConfigReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Gameconfig.SetNewGameKeyConfigReq().mergeFrom(input);
    }
}

/**
 * Field-free counterpart of SetNewGameKeyConfigReq with identical behaviour: zero bytes out, and
 * every incoming field skipped and discarded.
 */
public static final class SetNewGameKeyConfigRes extends MessageNano {
    public static volatile Gameconfig.SetNewGameKeyConfigRes[] _emptyArray;

    public static Gameconfig.SetNewGameKeyConfigRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Gameconfig.SetNewGameKeyConfigRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public SetNewGameKeyConfigRes() {
        clear();
    }

    /**
     * Only cachedSize is reset, since there are no fields.
     */
    public Gameconfig.SetNewGameKeyConfigRes clear() {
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
    public Gameconfig.SetNewGameKeyConfigRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Any content in the input is consumed and dropped, so a parsed instance never differs
        // from a new one.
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

    /**
     * Even with no fields, malformed bytes still raise InvalidProtocolBufferNanoException because
     * the unknown fields must be skipped correctly.
     */
    public static Gameconfig.SetNewGameKeyConfigRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Gameconfig.SetNewGameKeyConfigRes(), data);
    }

    public static Gameconfig.SetNewGameKeyConfigRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Gameconfig.SetNewGameKeyConfigRes().mergeFrom(input);
    }
}
}
