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

public final class AssetsExt {
    private AssetsExt() {}

public static final class AssetsMoney extends MessageNano {
    public static volatile AssetsExt.AssetsMoney[] _emptyArray;
    public int gold;
    public int giftTicket;
    public int goldExpireSecond;

    public static AssetsExt.AssetsMoney[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AssetsExt.AssetsMoney[0];
                }
            }
        }
        return _emptyArray;
    }

    public AssetsMoney() {
        clear();
    }

    public AssetsExt.AssetsMoney clear() {
        this.gold = 0;
        this.giftTicket = 0;
        this.goldExpireSecond = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gold != 0) {
            output.writeInt32(1, this.gold);
        }
        if (this.giftTicket != 0) {
            output.writeInt32(2, this.giftTicket);
        }
        if (this.goldExpireSecond != 0) {
            output.writeInt32(3, this.goldExpireSecond);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gold != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.gold);
        }
        if (this.giftTicket != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.giftTicket);
        }
        if (this.goldExpireSecond != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.goldExpireSecond);
        }
        return size;
    }

    @Override
    public AssetsExt.AssetsMoney mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.gold = input.readInt32();
                    break;
                }
                case 16: {
                    this.giftTicket = input.readInt32();
                    break;
                }
                case 24: {
                    this.goldExpireSecond = input.readInt32();
                    break;
                }
            }
        }
    }

    public static AssetsExt.AssetsMoney parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AssetsExt.AssetsMoney(), data);
    }

    public static AssetsExt.AssetsMoney parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AssetsExt.AssetsMoney().mergeFrom(input);
    }
}

public static final class AssetsMoneyReq extends MessageNano {
    public static volatile AssetsExt.AssetsMoneyReq[] _emptyArray;

    public static AssetsExt.AssetsMoneyReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AssetsExt.AssetsMoneyReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public AssetsMoneyReq() {
        clear();
    }

    public AssetsExt.AssetsMoneyReq clear() {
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
    public AssetsExt.AssetsMoneyReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static AssetsExt.AssetsMoneyReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AssetsExt.AssetsMoneyReq(), data);
    }

    public static AssetsExt.AssetsMoneyReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AssetsExt.AssetsMoneyReq().mergeFrom(input);
    }
}

public static final class AssetsMoneyRes extends MessageNano {
    public static volatile AssetsExt.AssetsMoneyRes[] _emptyArray;
    public AssetsExt.AssetsMoneyRes.Money money;

    public static AssetsExt.AssetsMoneyRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AssetsExt.AssetsMoneyRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public AssetsMoneyRes() {
        clear();
    }

    public AssetsExt.AssetsMoneyRes clear() {
        this.money = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.money != null) {
            output.writeMessage(1, this.money);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.money != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.money);
        }
        return size;
    }

    @Override
    public AssetsExt.AssetsMoneyRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    if (this.money == null) {
                        this.money = new AssetsExt.AssetsMoneyRes.Money();
                    }
                    input.readMessage(this.money);
                    break;
                }
            }
        }
    }

    public static AssetsExt.AssetsMoneyRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AssetsExt.AssetsMoneyRes(), data);
    }

    public static AssetsExt.AssetsMoneyRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AssetsExt.AssetsMoneyRes().mergeFrom(input);
    }

    public static final class Money extends MessageNano {
        public static volatile AssetsExt.AssetsMoneyRes.Money[] _emptyArray;
        public long gold;
        public int let;

        public static AssetsExt.AssetsMoneyRes.Money[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AssetsExt.AssetsMoneyRes.Money[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Money() {
            clear();
        }

        public AssetsExt.AssetsMoneyRes.Money clear() {
            this.gold = 0;
            this.let = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.gold != 0L) {
                output.writeInt64(1, this.gold);
            }
            if (this.let != 0) {
                output.writeInt32(2, this.let);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.gold != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.gold);
            }
            if (this.let != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.let);
            }
            return size;
        }

        @Override
        public AssetsExt.AssetsMoneyRes.Money mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.gold = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.let = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static AssetsExt.AssetsMoneyRes.Money parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AssetsExt.AssetsMoneyRes.Money(), data);
        }

        public static AssetsExt.AssetsMoneyRes.Money parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AssetsExt.AssetsMoneyRes.Money().mergeFrom(input);
        }
    }
}

public static final class BagItemRecord extends MessageNano {
    public static volatile AssetsExt.BagItemRecord[] _emptyArray;

    public static AssetsExt.BagItemRecord[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AssetsExt.BagItemRecord[0];
                }
            }
        }
        return _emptyArray;
    }

    public BagItemRecord() {
        clear();
    }

    public AssetsExt.BagItemRecord clear() {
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
    public AssetsExt.BagItemRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static AssetsExt.BagItemRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AssetsExt.BagItemRecord(), data);
    }

    public static AssetsExt.BagItemRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AssetsExt.BagItemRecord().mergeFrom(input);
    }
}

public static final class BagItemsUpdateNotify extends MessageNano {
    public static volatile AssetsExt.BagItemsUpdateNotify[] _emptyArray;

    public static AssetsExt.BagItemsUpdateNotify[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AssetsExt.BagItemsUpdateNotify[0];
                }
            }
        }
        return _emptyArray;
    }

    public BagItemsUpdateNotify() {
        clear();
    }

    public AssetsExt.BagItemsUpdateNotify clear() {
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
    public AssetsExt.BagItemsUpdateNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static AssetsExt.BagItemsUpdateNotify parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AssetsExt.BagItemsUpdateNotify(), data);
    }

    public static AssetsExt.BagItemsUpdateNotify parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AssetsExt.BagItemsUpdateNotify().mergeFrom(input);
    }
}

public static final class GetBagItemRecordListReq extends MessageNano {
    public static volatile AssetsExt.GetBagItemRecordListReq[] _emptyArray;
    public int itemId;
    public String pageToken;

    public static AssetsExt.GetBagItemRecordListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AssetsExt.GetBagItemRecordListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetBagItemRecordListReq() {
        clear();
    }

    public AssetsExt.GetBagItemRecordListReq clear() {
        this.itemId = 0;
        this.pageToken = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.itemId != 0) {
            output.writeInt32(1, this.itemId);
        }
        if (!this.pageToken.equals("")) {
            output.writeString(2, this.pageToken);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.itemId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.itemId);
        }
        if (!this.pageToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.pageToken);
        }
        return size;
    }

    @Override
    public AssetsExt.GetBagItemRecordListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.itemId = input.readInt32();
                    break;
                }
                case 18: {
                    this.pageToken = input.readString();
                    break;
                }
            }
        }
    }

    public static AssetsExt.GetBagItemRecordListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AssetsExt.GetBagItemRecordListReq(), data);
    }

    public static AssetsExt.GetBagItemRecordListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AssetsExt.GetBagItemRecordListReq().mergeFrom(input);
    }
}

public static final class GetBagItemRecordListRes extends MessageNano {
    public static volatile AssetsExt.GetBagItemRecordListRes[] _emptyArray;

    public static AssetsExt.GetBagItemRecordListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AssetsExt.GetBagItemRecordListRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetBagItemRecordListRes() {
        clear();
    }

    public AssetsExt.GetBagItemRecordListRes clear() {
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
    public AssetsExt.GetBagItemRecordListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static AssetsExt.GetBagItemRecordListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AssetsExt.GetBagItemRecordListRes(), data);
    }

    public static AssetsExt.GetBagItemRecordListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AssetsExt.GetBagItemRecordListRes().mergeFrom(input);
    }
}

public static final class GetBagItemsReq extends MessageNano {
    public static volatile AssetsExt.GetBagItemsReq[] _emptyArray;

    public static AssetsExt.GetBagItemsReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AssetsExt.GetBagItemsReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetBagItemsReq() {
        clear();
    }

    public AssetsExt.GetBagItemsReq clear() {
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
    public AssetsExt.GetBagItemsReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static AssetsExt.GetBagItemsReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AssetsExt.GetBagItemsReq(), data);
    }

    public static AssetsExt.GetBagItemsReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AssetsExt.GetBagItemsReq().mergeFrom(input);
    }
}

public static final class GetBagItemsRes extends MessageNano {
    public static volatile AssetsExt.GetBagItemsRes[] _emptyArray;
    public AssetsExt.GetBagItemsRes.Item[] itemList;
    public int speedCard;

    public static AssetsExt.GetBagItemsRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AssetsExt.GetBagItemsRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetBagItemsRes() {
        clear();
    }

    public AssetsExt.GetBagItemsRes clear() {
        this.itemList = AssetsExt.GetBagItemsRes.Item.emptyArray();
        this.speedCard = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.itemList != null && this.itemList.length > 0) {
            for (int i = 0; i < this.itemList.length; i++) {
                AssetsExt.GetBagItemsRes.Item element = this.itemList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.speedCard != 0) {
            output.writeInt32(2, this.speedCard);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.itemList != null && this.itemList.length > 0) {
            for (int i = 0; i < this.itemList.length; i++) {
                AssetsExt.GetBagItemsRes.Item element = this.itemList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.speedCard != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.speedCard);
        }
        return size;
    }

    @Override
    public AssetsExt.GetBagItemsRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int i = this.itemList == null ? 0 : this.itemList.length;
                    AssetsExt.GetBagItemsRes.Item[] newArray = new AssetsExt.GetBagItemsRes.Item[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.itemList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new AssetsExt.GetBagItemsRes.Item();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new AssetsExt.GetBagItemsRes.Item();
                    input.readMessage(newArray[i]);
                    this.itemList = newArray;
                    break;
                }
                case 16: {
                    this.speedCard = input.readInt32();
                    break;
                }
            }
        }
    }

    public static AssetsExt.GetBagItemsRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AssetsExt.GetBagItemsRes(), data);
    }

    public static AssetsExt.GetBagItemsRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AssetsExt.GetBagItemsRes().mergeFrom(input);
    }

    public static final class Item extends MessageNano {
        public static volatile AssetsExt.GetBagItemsRes.Item[] _emptyArray;
        public int identity;
        public String content;
        public long itemId;
        public long conversationId;
        public String type;
        public int state;
        public long timestamp;
        public long findViewById;
        public int layoutParams;
        public int setOnClickListener;
        public boolean showKind;
        public String icon;
        public long amount;
        public String unitDesc;
        public String name;
        public int status;
        public AssetsExt.GetBagItemsRes.Item.GoodInfo[] goodInfo;
        public boolean needLogin;
        public AssetsExt.GetBagItemsRes.Item.Value value;
        public int index;
        public int community;
        public int users;
        public int emoji;
        public int level;
        public int vipShowInfo;
        public int stamp;
        public UserExt.Makeup[] makeups;
        public long id;
        public AssetsExt.GetBagItemsRes.Item.UserGroup[] userGroups;
        public String iconUrl;
        public boolean isOnline;
        public String userName;
        public int msgType;
        public int systemMessageType;
        public GiftExt.BaseItemInfo baseItemInfo;
        public int let;

        public static AssetsExt.GetBagItemsRes.Item[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AssetsExt.GetBagItemsRes.Item[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Item() {
            clear();
        }

        public AssetsExt.GetBagItemsRes.Item clear() {
            this.identity = 0;
            this.content = "";
            this.itemId = 0;
            this.conversationId = 0;
            this.type = "";
            this.state = 0;
            this.timestamp = 0;
            this.findViewById = 0;
            this.layoutParams = 0;
            this.setOnClickListener = 0;
            this.showKind = false;
            this.icon = "";
            this.amount = 0;
            this.unitDesc = "";
            this.name = "";
            this.status = 0;
            this.goodInfo = AssetsExt.GetBagItemsRes.Item.GoodInfo.emptyArray();
            this.needLogin = false;
            this.value = null;
            this.index = 0;
            this.community = 0;
            this.users = 0;
            this.emoji = 0;
            this.level = 0;
            this.vipShowInfo = 0;
            this.stamp = 0;
            this.makeups = UserExt.Makeup.emptyArray();
            this.id = 0;
            this.userGroups = AssetsExt.GetBagItemsRes.Item.UserGroup.emptyArray();
            this.iconUrl = "";
            this.isOnline = false;
            this.userName = "";
            this.msgType = 0;
            this.systemMessageType = 0;
            this.baseItemInfo = null;
            this.let = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.identity != 0) {
                output.writeInt32(1, this.identity);
            }
            if (!this.content.equals("")) {
                output.writeString(2, this.content);
            }
            if (this.itemId != 0L) {
                output.writeInt64(3, this.itemId);
            }
            if (this.conversationId != 0L) {
                output.writeInt64(4, this.conversationId);
            }
            if (!this.type.equals("")) {
                output.writeString(5, this.type);
            }
            if (this.state != 0) {
                output.writeInt32(6, this.state);
            }
            if (this.timestamp != 0L) {
                output.writeInt64(7, this.timestamp);
            }
            if (this.findViewById != 0L) {
                output.writeInt64(8, this.findViewById);
            }
            if (this.layoutParams != 0) {
                output.writeInt32(9, this.layoutParams);
            }
            if (this.setOnClickListener != 0) {
                output.writeInt32(10, this.setOnClickListener);
            }
            if (this.showKind) {
                output.writeBool(11, this.showKind);
            }
            if (!this.icon.equals("")) {
                output.writeString(12, this.icon);
            }
            if (this.amount != 0L) {
                output.writeInt64(13, this.amount);
            }
            if (!this.unitDesc.equals("")) {
                output.writeString(14, this.unitDesc);
            }
            if (!this.name.equals("")) {
                output.writeString(15, this.name);
            }
            if (this.status != 0) {
                output.writeInt32(16, this.status);
            }
            if (this.goodInfo != null && this.goodInfo.length > 0) {
                for (int i = 0; i < this.goodInfo.length; i++) {
                    AssetsExt.GetBagItemsRes.Item.GoodInfo element = this.goodInfo[i];
                    if (element != null) {
                        output.writeMessage(17, element);
                    }
                }
            }
            if (this.needLogin) {
                output.writeBool(18, this.needLogin);
            }
            if (this.value != null) {
                output.writeMessage(19, this.value);
            }
            if (this.index != 0) {
                output.writeInt32(20, this.index);
            }
            if (this.community != 0) {
                output.writeInt32(21, this.community);
            }
            if (this.users != 0) {
                output.writeInt32(22, this.users);
            }
            if (this.emoji != 0) {
                output.writeInt32(23, this.emoji);
            }
            if (this.level != 0) {
                output.writeInt32(24, this.level);
            }
            if (this.vipShowInfo != 0) {
                output.writeInt32(25, this.vipShowInfo);
            }
            if (this.stamp != 0) {
                output.writeInt32(26, this.stamp);
            }
            if (this.makeups != null && this.makeups.length > 0) {
                for (int i = 0; i < this.makeups.length; i++) {
                    UserExt.Makeup element = this.makeups[i];
                    if (element != null) {
                        output.writeMessage(27, element);
                    }
                }
            }
            if (this.id != 0L) {
                output.writeInt64(28, this.id);
            }
            if (this.userGroups != null && this.userGroups.length > 0) {
                for (int i = 0; i < this.userGroups.length; i++) {
                    AssetsExt.GetBagItemsRes.Item.UserGroup element = this.userGroups[i];
                    if (element != null) {
                        output.writeMessage(29, element);
                    }
                }
            }
            if (!this.iconUrl.equals("")) {
                output.writeString(30, this.iconUrl);
            }
            if (this.isOnline) {
                output.writeBool(31, this.isOnline);
            }
            if (!this.userName.equals("")) {
                output.writeString(32, this.userName);
            }
            if (this.msgType != 0) {
                output.writeInt32(33, this.msgType);
            }
            if (this.systemMessageType != 0) {
                output.writeInt32(34, this.systemMessageType);
            }
            if (this.baseItemInfo != null) {
                output.writeMessage(35, this.baseItemInfo);
            }
            if (this.let != 0) {
                output.writeInt32(36, this.let);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.identity != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.identity);
            }
            if (!this.content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.content);
            }
            if (this.itemId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.itemId);
            }
            if (this.conversationId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.conversationId);
            }
            if (!this.type.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.type);
            }
            if (this.state != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.state);
            }
            if (this.timestamp != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, this.timestamp);
            }
            if (this.findViewById != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, this.findViewById);
            }
            if (this.layoutParams != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.layoutParams);
            }
            if (this.setOnClickListener != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, this.setOnClickListener);
            }
            if (this.showKind) {
                size += CodedOutputByteBufferNano.computeBoolSize(11, this.showKind);
            }
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.icon);
            }
            if (this.amount != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(13, this.amount);
            }
            if (!this.unitDesc.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.unitDesc);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, this.name);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(16, this.status);
            }
            if (this.goodInfo != null && this.goodInfo.length > 0) {
                for (int i = 0; i < this.goodInfo.length; i++) {
                    AssetsExt.GetBagItemsRes.Item.GoodInfo element = this.goodInfo[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(17, element);
                    }
                }
            }
            if (this.needLogin) {
                size += CodedOutputByteBufferNano.computeBoolSize(18, this.needLogin);
            }
            if (this.value != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(19, this.value);
            }
            if (this.index != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(20, this.index);
            }
            if (this.community != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(21, this.community);
            }
            if (this.users != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(22, this.users);
            }
            if (this.emoji != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(23, this.emoji);
            }
            if (this.level != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(24, this.level);
            }
            if (this.vipShowInfo != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(25, this.vipShowInfo);
            }
            if (this.stamp != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(26, this.stamp);
            }
            if (this.makeups != null && this.makeups.length > 0) {
                for (int i = 0; i < this.makeups.length; i++) {
                    UserExt.Makeup element = this.makeups[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(27, element);
                    }
                }
            }
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(28, this.id);
            }
            if (this.userGroups != null && this.userGroups.length > 0) {
                for (int i = 0; i < this.userGroups.length; i++) {
                    AssetsExt.GetBagItemsRes.Item.UserGroup element = this.userGroups[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(29, element);
                    }
                }
            }
            if (!this.iconUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(30, this.iconUrl);
            }
            if (this.isOnline) {
                size += CodedOutputByteBufferNano.computeBoolSize(31, this.isOnline);
            }
            if (!this.userName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(32, this.userName);
            }
            if (this.msgType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(33, this.msgType);
            }
            if (this.systemMessageType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(34, this.systemMessageType);
            }
            if (this.baseItemInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(35, this.baseItemInfo);
            }
            if (this.let != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(36, this.let);
            }
            return size;
        }

        @Override
        public AssetsExt.GetBagItemsRes.Item mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.identity = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.content = input.readString();
                        break;
                    }
                    case 24: {
                        this.itemId = input.readInt64();
                        break;
                    }
                    case 32: {
                        this.conversationId = input.readInt64();
                        break;
                    }
                    case 42: {
                        this.type = input.readString();
                        break;
                    }
                    case 48: {
                        this.state = input.readInt32();
                        break;
                    }
                    case 56: {
                        this.timestamp = input.readInt64();
                        break;
                    }
                    case 64: {
                        this.findViewById = input.readInt64();
                        break;
                    }
                    case 72: {
                        this.layoutParams = input.readInt32();
                        break;
                    }
                    case 80: {
                        this.setOnClickListener = input.readInt32();
                        break;
                    }
                    case 88: {
                        this.showKind = input.readBool();
                        break;
                    }
                    case 98: {
                        this.icon = input.readString();
                        break;
                    }
                    case 104: {
                        this.amount = input.readInt64();
                        break;
                    }
                    case 114: {
                        this.unitDesc = input.readString();
                        break;
                    }
                    case 122: {
                        this.name = input.readString();
                        break;
                    }
                    case 128: {
                        this.status = input.readInt32();
                        break;
                    }
                    case 138: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 138);
                        int i = this.goodInfo == null ? 0 : this.goodInfo.length;
                        AssetsExt.GetBagItemsRes.Item.GoodInfo[] newArray = new AssetsExt.GetBagItemsRes.Item.GoodInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.goodInfo, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AssetsExt.GetBagItemsRes.Item.GoodInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new AssetsExt.GetBagItemsRes.Item.GoodInfo();
                        input.readMessage(newArray[i]);
                        this.goodInfo = newArray;
                        break;
                    }
                    case 144: {
                        this.needLogin = input.readBool();
                        break;
                    }
                    case 154: {
                        if (this.value == null) {
                            this.value = new AssetsExt.GetBagItemsRes.Item.Value();
                        }
                        input.readMessage(this.value);
                        break;
                    }
                    case 160: {
                        this.index = input.readInt32();
                        break;
                    }
                    case 168: {
                        this.community = input.readInt32();
                        break;
                    }
                    case 176: {
                        this.users = input.readInt32();
                        break;
                    }
                    case 184: {
                        this.emoji = input.readInt32();
                        break;
                    }
                    case 192: {
                        this.level = input.readInt32();
                        break;
                    }
                    case 200: {
                        this.vipShowInfo = input.readInt32();
                        break;
                    }
                    case 208: {
                        this.stamp = input.readInt32();
                        break;
                    }
                    case 218: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 218);
                        int i = this.makeups == null ? 0 : this.makeups.length;
                        UserExt.Makeup[] newArray = new UserExt.Makeup[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.makeups, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new UserExt.Makeup();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new UserExt.Makeup();
                        input.readMessage(newArray[i]);
                        this.makeups = newArray;
                        break;
                    }
                    case 224: {
                        this.id = input.readInt64();
                        break;
                    }
                    case 234: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 234);
                        int i = this.userGroups == null ? 0 : this.userGroups.length;
                        AssetsExt.GetBagItemsRes.Item.UserGroup[] newArray = new AssetsExt.GetBagItemsRes.Item.UserGroup[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.userGroups, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AssetsExt.GetBagItemsRes.Item.UserGroup();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new AssetsExt.GetBagItemsRes.Item.UserGroup();
                        input.readMessage(newArray[i]);
                        this.userGroups = newArray;
                        break;
                    }
                    case 242: {
                        this.iconUrl = input.readString();
                        break;
                    }
                    case 248: {
                        this.isOnline = input.readBool();
                        break;
                    }
                    case 258: {
                        this.userName = input.readString();
                        break;
                    }
                    case 264: {
                        this.msgType = input.readInt32();
                        break;
                    }
                    case 272: {
                        this.systemMessageType = input.readInt32();
                        break;
                    }
                    case 282: {
                        if (this.baseItemInfo == null) {
                            this.baseItemInfo = new GiftExt.BaseItemInfo();
                        }
                        input.readMessage(this.baseItemInfo);
                        break;
                    }
                    case 288: {
                        this.let = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static AssetsExt.GetBagItemsRes.Item parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AssetsExt.GetBagItemsRes.Item(), data);
        }

        public static AssetsExt.GetBagItemsRes.Item parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AssetsExt.GetBagItemsRes.Item().mergeFrom(input);
        }

        public static final class GoodInfo extends MessageNano {
            public static volatile AssetsExt.GetBagItemsRes.Item.GoodInfo[] _emptyArray;

            public static AssetsExt.GetBagItemsRes.Item.GoodInfo[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new AssetsExt.GetBagItemsRes.Item.GoodInfo[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public GoodInfo() {
                clear();
            }

            public AssetsExt.GetBagItemsRes.Item.GoodInfo clear() {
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
            public AssetsExt.GetBagItemsRes.Item.GoodInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

            public static AssetsExt.GetBagItemsRes.Item.GoodInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new AssetsExt.GetBagItemsRes.Item.GoodInfo(), data);
            }

            public static AssetsExt.GetBagItemsRes.Item.GoodInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new AssetsExt.GetBagItemsRes.Item.GoodInfo().mergeFrom(input);
            }
        }

        public static final class UserGroup extends MessageNano {
            public static volatile AssetsExt.GetBagItemsRes.Item.UserGroup[] _emptyArray;

            public static AssetsExt.GetBagItemsRes.Item.UserGroup[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new AssetsExt.GetBagItemsRes.Item.UserGroup[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public UserGroup() {
                clear();
            }

            public AssetsExt.GetBagItemsRes.Item.UserGroup clear() {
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
            public AssetsExt.GetBagItemsRes.Item.UserGroup mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

            public static AssetsExt.GetBagItemsRes.Item.UserGroup parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new AssetsExt.GetBagItemsRes.Item.UserGroup(), data);
            }

            public static AssetsExt.GetBagItemsRes.Item.UserGroup parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new AssetsExt.GetBagItemsRes.Item.UserGroup().mergeFrom(input);
            }
        }

        public static final class Value extends MessageNano {
            public static volatile AssetsExt.GetBagItemsRes.Item.Value[] _emptyArray;
            public String communityIcon;
            public long communityId;
            public String communityName;

            public static AssetsExt.GetBagItemsRes.Item.Value[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new AssetsExt.GetBagItemsRes.Item.Value[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Value() {
                clear();
            }

            public AssetsExt.GetBagItemsRes.Item.Value clear() {
                this.communityIcon = "";
                this.communityId = 0;
                this.communityName = "";
                this.cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (!this.communityIcon.equals("")) {
                    output.writeString(1, this.communityIcon);
                }
                if (this.communityId != 0L) {
                    output.writeInt64(2, this.communityId);
                }
                if (!this.communityName.equals("")) {
                    output.writeString(3, this.communityName);
                }
                super.writeTo(output);
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.communityIcon.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, this.communityIcon);
                }
                if (this.communityId != 0L) {
                    size += CodedOutputByteBufferNano.computeInt64Size(2, this.communityId);
                }
                if (!this.communityName.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, this.communityName);
                }
                return size;
            }

            @Override
            public AssetsExt.GetBagItemsRes.Item.Value mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            this.communityIcon = input.readString();
                            break;
                        }
                        case 16: {
                            this.communityId = input.readInt64();
                            break;
                        }
                        case 26: {
                            this.communityName = input.readString();
                            break;
                        }
                    }
                }
            }

            public static AssetsExt.GetBagItemsRes.Item.Value parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new AssetsExt.GetBagItemsRes.Item.Value(), data);
            }

            public static AssetsExt.GetBagItemsRes.Item.Value parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new AssetsExt.GetBagItemsRes.Item.Value().mergeFrom(input);
            }
        }
    }
}

public static final class GetDayFreeGiftReq extends MessageNano {
    public static volatile AssetsExt.GetDayFreeGiftReq[] _emptyArray;
    public long giftId;

    public static AssetsExt.GetDayFreeGiftReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AssetsExt.GetDayFreeGiftReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetDayFreeGiftReq() {
        clear();
    }

    public AssetsExt.GetDayFreeGiftReq clear() {
        this.giftId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.giftId != 0L) {
            output.writeInt64(1, this.giftId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.giftId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.giftId);
        }
        return size;
    }

    @Override
    public AssetsExt.GetDayFreeGiftReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.giftId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static AssetsExt.GetDayFreeGiftReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AssetsExt.GetDayFreeGiftReq(), data);
    }

    public static AssetsExt.GetDayFreeGiftReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AssetsExt.GetDayFreeGiftReq().mergeFrom(input);
    }
}

public static final class GetDayFreeGiftRes extends MessageNano {
    public static volatile AssetsExt.GetDayFreeGiftRes[] _emptyArray;

    public static AssetsExt.GetDayFreeGiftRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AssetsExt.GetDayFreeGiftRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetDayFreeGiftRes() {
        clear();
    }

    public AssetsExt.GetDayFreeGiftRes clear() {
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
    public AssetsExt.GetDayFreeGiftRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static AssetsExt.GetDayFreeGiftRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AssetsExt.GetDayFreeGiftRes(), data);
    }

    public static AssetsExt.GetDayFreeGiftRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AssetsExt.GetDayFreeGiftRes().mergeFrom(input);
    }
}

public static final class GetResetResourceReq extends MessageNano {
    public static volatile AssetsExt.GetResetResourceReq[] _emptyArray;
    public int resetResourceType;

    public static AssetsExt.GetResetResourceReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AssetsExt.GetResetResourceReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetResetResourceReq() {
        clear();
    }

    public AssetsExt.GetResetResourceReq clear() {
        this.resetResourceType = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.resetResourceType != 0) {
            output.writeInt32(1, this.resetResourceType);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.resetResourceType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.resetResourceType);
        }
        return size;
    }

    @Override
    public AssetsExt.GetResetResourceReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.resetResourceType = input.readInt32();
                    break;
                }
            }
        }
    }

    public static AssetsExt.GetResetResourceReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AssetsExt.GetResetResourceReq(), data);
    }

    public static AssetsExt.GetResetResourceReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AssetsExt.GetResetResourceReq().mergeFrom(input);
    }
}

public static final class GetResetResourceRes extends MessageNano {
    public static volatile AssetsExt.GetResetResourceRes[] _emptyArray;

    public static AssetsExt.GetResetResourceRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AssetsExt.GetResetResourceRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetResetResourceRes() {
        clear();
    }

    public AssetsExt.GetResetResourceRes clear() {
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
    public AssetsExt.GetResetResourceRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static AssetsExt.GetResetResourceRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AssetsExt.GetResetResourceRes(), data);
    }

    public static AssetsExt.GetResetResourceRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AssetsExt.GetResetResourceRes().mergeFrom(input);
    }
}
}
