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

public final class WebExt {
    private WebExt() {}

public static final class AccountHelperInfo extends MessageNano {
    public static volatile WebExt.AccountHelperInfo[] _emptyArray;
    public String iconUrl;
    public WebExt.AccountHelperInfo.Name name;

    public static WebExt.AccountHelperInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.AccountHelperInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public AccountHelperInfo() {
        clear();
    }

    public WebExt.AccountHelperInfo clear() {
        this.iconUrl = "";
        this.name = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.iconUrl.equals("")) {
            output.writeString(1, this.iconUrl);
        }
        if (this.name != null) {
            output.writeMessage(2, this.name);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.iconUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.iconUrl);
        }
        if (this.name != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.name);
        }
        return size;
    }

    @Override
    public WebExt.AccountHelperInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.iconUrl = input.readString();
                    break;
                }
                case 18: {
                    if (this.name == null) {
                        this.name = new WebExt.AccountHelperInfo.Name();
                    }
                    input.readMessage(this.name);
                    break;
                }
            }
        }
    }

    public static WebExt.AccountHelperInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.AccountHelperInfo(), data);
    }

    public static WebExt.AccountHelperInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.AccountHelperInfo().mergeFrom(input);
    }

    public static final class Name extends MessageNano {
        public static volatile WebExt.AccountHelperInfo.Name[] _emptyArray;
        public int toString;

        public static WebExt.AccountHelperInfo.Name[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WebExt.AccountHelperInfo.Name[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Name() {
            clear();
        }

        public WebExt.AccountHelperInfo.Name clear() {
            this.toString = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.toString != 0) {
                output.writeInt32(1, this.toString);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.toString != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.toString);
            }
            return size;
        }

        @Override
        public WebExt.AccountHelperInfo.Name mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.toString = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static WebExt.AccountHelperInfo.Name parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WebExt.AccountHelperInfo.Name(), data);
        }

        public static WebExt.AccountHelperInfo.Name parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WebExt.AccountHelperInfo.Name().mergeFrom(input);
        }
    }
}

public static final class AddGameKeyConfigReq extends MessageNano {
    public static volatile WebExt.AddGameKeyConfigReq[] _emptyArray;
    public String name;
    public Gameconfig.KeyModel[] keyModels;
    public long gameId;
    public int keyType;

    public static WebExt.AddGameKeyConfigReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.AddGameKeyConfigReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public AddGameKeyConfigReq() {
        clear();
    }

    public WebExt.AddGameKeyConfigReq clear() {
        this.name = "";
        this.keyModels = Gameconfig.KeyModel.emptyArray();
        this.gameId = 0;
        this.keyType = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.name.equals("")) {
            output.writeString(1, this.name);
        }
        if (this.keyModels != null && this.keyModels.length > 0) {
            for (int i = 0; i < this.keyModels.length; i++) {
                Gameconfig.KeyModel element = this.keyModels[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (this.gameId != 0L) {
            output.writeInt64(3, this.gameId);
        }
        if (this.keyType != 0) {
            output.writeInt32(4, this.keyType);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
        }
        if (this.keyModels != null && this.keyModels.length > 0) {
            for (int i = 0; i < this.keyModels.length; i++) {
                Gameconfig.KeyModel element = this.keyModels[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (this.gameId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.gameId);
        }
        if (this.keyType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.keyType);
        }
        return size;
    }

    @Override
    public WebExt.AddGameKeyConfigReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.name = input.readString();
                    break;
                }
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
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
                case 24: {
                    this.gameId = input.readInt64();
                    break;
                }
                case 32: {
                    this.keyType = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.AddGameKeyConfigReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.AddGameKeyConfigReq(), data);
    }

    public static WebExt.AddGameKeyConfigReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.AddGameKeyConfigReq().mergeFrom(input);
    }
}

public static final class AddGameKeyConfigRes extends MessageNano {
    public static volatile WebExt.AddGameKeyConfigRes[] _emptyArray;
    public long configId;

    public static WebExt.AddGameKeyConfigRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.AddGameKeyConfigRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public AddGameKeyConfigRes() {
        clear();
    }

    public WebExt.AddGameKeyConfigRes clear() {
        this.configId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.configId != 0L) {
            output.writeInt64(1, this.configId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.configId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.configId);
        }
        return size;
    }

    @Override
    public WebExt.AddGameKeyConfigRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            }
        }
    }

    public static WebExt.AddGameKeyConfigRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.AddGameKeyConfigRes(), data);
    }

    public static WebExt.AddGameKeyConfigRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.AddGameKeyConfigRes().mergeFrom(input);
    }
}

public static final class AddGameStoreWishReq extends MessageNano {
    public static volatile WebExt.AddGameStoreWishReq[] _emptyArray;
    public int goodsId;

    public static WebExt.AddGameStoreWishReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.AddGameStoreWishReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public AddGameStoreWishReq() {
        clear();
    }

    public WebExt.AddGameStoreWishReq clear() {
        this.goodsId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.goodsId != 0) {
            output.writeInt32(1, this.goodsId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.goodsId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.goodsId);
        }
        return size;
    }

    @Override
    public WebExt.AddGameStoreWishReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.goodsId = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.AddGameStoreWishReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.AddGameStoreWishReq(), data);
    }

    public static WebExt.AddGameStoreWishReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.AddGameStoreWishReq().mergeFrom(input);
    }
}

public static final class AddGameStoreWishRes extends MessageNano {
    public static volatile WebExt.AddGameStoreWishRes[] _emptyArray;

    public static WebExt.AddGameStoreWishRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.AddGameStoreWishRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public AddGameStoreWishRes() {
        clear();
    }

    public WebExt.AddGameStoreWishRes clear() {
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
    public WebExt.AddGameStoreWishRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.AddGameStoreWishRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.AddGameStoreWishRes(), data);
    }

    public static WebExt.AddGameStoreWishRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.AddGameStoreWishRes().mergeFrom(input);
    }
}

public static final class AnnounceCommunityReq extends MessageNano {
    public static volatile WebExt.AnnounceCommunityReq[] _emptyArray;
    public boolean isNoticeMember;
    public String content;
    public int communityId;

    public static WebExt.AnnounceCommunityReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.AnnounceCommunityReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public AnnounceCommunityReq() {
        clear();
    }

    public WebExt.AnnounceCommunityReq clear() {
        this.isNoticeMember = false;
        this.content = "";
        this.communityId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.isNoticeMember) {
            output.writeBool(1, this.isNoticeMember);
        }
        if (!this.content.equals("")) {
            output.writeString(2, this.content);
        }
        if (this.communityId != 0) {
            output.writeInt32(3, this.communityId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.isNoticeMember) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.isNoticeMember);
        }
        if (!this.content.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.content);
        }
        if (this.communityId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.communityId);
        }
        return size;
    }

    @Override
    public WebExt.AnnounceCommunityReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.isNoticeMember = input.readBool();
                    break;
                }
                case 18: {
                    this.content = input.readString();
                    break;
                }
                case 24: {
                    this.communityId = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.AnnounceCommunityReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.AnnounceCommunityReq(), data);
    }

    public static WebExt.AnnounceCommunityReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.AnnounceCommunityReq().mergeFrom(input);
    }
}

public static final class AnnounceCommunityRes extends MessageNano {
    public static volatile WebExt.AnnounceCommunityRes[] _emptyArray;

    public static WebExt.AnnounceCommunityRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.AnnounceCommunityRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public AnnounceCommunityRes() {
        clear();
    }

    public WebExt.AnnounceCommunityRes clear() {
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
    public WebExt.AnnounceCommunityRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.AnnounceCommunityRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.AnnounceCommunityRes(), data);
    }

    public static WebExt.AnnounceCommunityRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.AnnounceCommunityRes().mergeFrom(input);
    }
}

public static final class AppConfigReq extends MessageNano {
    public static volatile WebExt.AppConfigReq[] _emptyArray;

    public static WebExt.AppConfigReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.AppConfigReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public AppConfigReq() {
        clear();
    }

    public WebExt.AppConfigReq clear() {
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
    public WebExt.AppConfigReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.AppConfigReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.AppConfigReq(), data);
    }

    public static WebExt.AppConfigReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.AppConfigReq().mergeFrom(input);
    }
}

public static final class AppConfigRes extends MessageNano {
    public static volatile WebExt.AppConfigRes[] _emptyArray;

    public static WebExt.AppConfigRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.AppConfigRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public AppConfigRes() {
        clear();
    }

    public WebExt.AppConfigRes clear() {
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
    public WebExt.AppConfigRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.AppConfigRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.AppConfigRes(), data);
    }

    public static WebExt.AppConfigRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.AppConfigRes().mergeFrom(input);
    }
}

public static final class AppointCommunityAdminReq extends MessageNano {
    public static volatile WebExt.AppointCommunityAdminReq[] _emptyArray;

    public static WebExt.AppointCommunityAdminReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.AppointCommunityAdminReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public AppointCommunityAdminReq() {
        clear();
    }

    public WebExt.AppointCommunityAdminReq clear() {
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
    public WebExt.AppointCommunityAdminReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.AppointCommunityAdminReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.AppointCommunityAdminReq(), data);
    }

    public static WebExt.AppointCommunityAdminReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.AppointCommunityAdminReq().mergeFrom(input);
    }
}

public static final class AppointCommunityAdminRes extends MessageNano {
    public static volatile WebExt.AppointCommunityAdminRes[] _emptyArray;

    public static WebExt.AppointCommunityAdminRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.AppointCommunityAdminRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public AppointCommunityAdminRes() {
        clear();
    }

    public WebExt.AppointCommunityAdminRes clear() {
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
    public WebExt.AppointCommunityAdminRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.AppointCommunityAdminRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.AppointCommunityAdminRes(), data);
    }

    public static WebExt.AppointCommunityAdminRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.AppointCommunityAdminRes().mergeFrom(input);
    }
}

public static final class BannerData extends MessageNano {
    public static volatile WebExt.BannerData[] _emptyArray;

    public static WebExt.BannerData[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.BannerData[0];
                }
            }
        }
        return _emptyArray;
    }

    public BannerData() {
        clear();
    }

    public WebExt.BannerData clear() {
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
    public WebExt.BannerData mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.BannerData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.BannerData(), data);
    }

    public static WebExt.BannerData parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.BannerData().mergeFrom(input);
    }
}

public static final class BatchJoinCommunityReq extends MessageNano {
    public static volatile WebExt.BatchJoinCommunityReq[] _emptyArray;
    public long campaignId;
    public int[] ids;

    public static WebExt.BatchJoinCommunityReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.BatchJoinCommunityReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public BatchJoinCommunityReq() {
        clear();
    }

    public WebExt.BatchJoinCommunityReq clear() {
        this.campaignId = 0;
        this.ids = WireFormatNano.EMPTY_INT_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.campaignId != 0L) {
            output.writeInt64(1, this.campaignId);
        }
        if (this.ids != null && this.ids.length > 0) {
            for (int i = 0; i < this.ids.length; i++) {
                output.writeInt32(2, this.ids[i]);
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.campaignId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.campaignId);
        }
        if (this.ids != null && this.ids.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.ids.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.ids[i]);
            }
            size += dataSize;
            size += 1 * this.ids.length;
        }
        return size;
    }

    @Override
    public WebExt.BatchJoinCommunityReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.campaignId = input.readInt64();
                    break;
                }
                case 16: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                    int i = this.ids == null ? 0 : this.ids.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.ids, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readInt32();
                        input.readTag();
                    }
                    newArray[i] = input.readInt32();
                    this.ids = newArray;
                    break;
                }
                case 18: {
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    int i = this.ids == null ? 0 : this.ids.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.ids, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readInt32();
                    }
                    this.ids = newArray;
                    input.popLimit(limit);
                    break;
                }
            }
        }
    }

    public static WebExt.BatchJoinCommunityReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.BatchJoinCommunityReq(), data);
    }

    public static WebExt.BatchJoinCommunityReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.BatchJoinCommunityReq().mergeFrom(input);
    }
}

public static final class BatchJoinCommunityRes extends MessageNano {
    public static volatile WebExt.BatchJoinCommunityRes[] _emptyArray;
    public long[] imGroupIds;
    public int baseInfo;
    public boolean isImGroupResident;
    public WebExt.BatchJoinCommunityRes.ListItem[] list;

    public static WebExt.BatchJoinCommunityRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.BatchJoinCommunityRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public BatchJoinCommunityRes() {
        clear();
    }

    public WebExt.BatchJoinCommunityRes clear() {
        this.imGroupIds = WireFormatNano.EMPTY_LONG_ARRAY;
        this.baseInfo = 0;
        this.isImGroupResident = false;
        this.list = WebExt.BatchJoinCommunityRes.ListItem.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.imGroupIds != null && this.imGroupIds.length > 0) {
            for (int i = 0; i < this.imGroupIds.length; i++) {
                output.writeInt64(1, this.imGroupIds[i]);
            }
        }
        if (this.baseInfo != 0) {
            output.writeInt32(2, this.baseInfo);
        }
        if (this.isImGroupResident) {
            output.writeBool(3, this.isImGroupResident);
        }
        if (this.list != null && this.list.length > 0) {
            for (int i = 0; i < this.list.length; i++) {
                WebExt.BatchJoinCommunityRes.ListItem element = this.list[i];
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
        if (this.imGroupIds != null && this.imGroupIds.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.imGroupIds.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(this.imGroupIds[i]);
            }
            size += dataSize;
            size += 1 * this.imGroupIds.length;
        }
        if (this.baseInfo != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.baseInfo);
        }
        if (this.isImGroupResident) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.isImGroupResident);
        }
        if (this.list != null && this.list.length > 0) {
            for (int i = 0; i < this.list.length; i++) {
                WebExt.BatchJoinCommunityRes.ListItem element = this.list[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        return size;
    }

    @Override
    public WebExt.BatchJoinCommunityRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    int i = this.imGroupIds == null ? 0 : this.imGroupIds.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.imGroupIds, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readInt64();
                        input.readTag();
                    }
                    newArray[i] = input.readInt64();
                    this.imGroupIds = newArray;
                    break;
                }
                case 10: {
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt64();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    int i = this.imGroupIds == null ? 0 : this.imGroupIds.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.imGroupIds, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readInt64();
                    }
                    this.imGroupIds = newArray;
                    input.popLimit(limit);
                    break;
                }
                case 16: {
                    this.baseInfo = input.readInt32();
                    break;
                }
                case 24: {
                    this.isImGroupResident = input.readBool();
                    break;
                }
                case 34: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = this.list == null ? 0 : this.list.length;
                    WebExt.BatchJoinCommunityRes.ListItem[] newArray = new WebExt.BatchJoinCommunityRes.ListItem[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.list, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WebExt.BatchJoinCommunityRes.ListItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new WebExt.BatchJoinCommunityRes.ListItem();
                    input.readMessage(newArray[i]);
                    this.list = newArray;
                    break;
                }
            }
        }
    }

    public static WebExt.BatchJoinCommunityRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.BatchJoinCommunityRes(), data);
    }

    public static WebExt.BatchJoinCommunityRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.BatchJoinCommunityRes().mergeFrom(input);
    }

    public static final class ListItem extends MessageNano {
        public static volatile WebExt.BatchJoinCommunityRes.ListItem[] _emptyArray;
        public long[] imGroupIds;
        public Common.CommunityBase baseInfo;
        public boolean isImGroupResident;

        public static WebExt.BatchJoinCommunityRes.ListItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WebExt.BatchJoinCommunityRes.ListItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ListItem() {
            clear();
        }

        public WebExt.BatchJoinCommunityRes.ListItem clear() {
            this.imGroupIds = WireFormatNano.EMPTY_LONG_ARRAY;
            this.baseInfo = null;
            this.isImGroupResident = false;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.imGroupIds != null && this.imGroupIds.length > 0) {
                for (int i = 0; i < this.imGroupIds.length; i++) {
                    output.writeInt64(1, this.imGroupIds[i]);
                }
            }
            if (this.baseInfo != null) {
                output.writeMessage(2, this.baseInfo);
            }
            if (this.isImGroupResident) {
                output.writeBool(3, this.isImGroupResident);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.imGroupIds != null && this.imGroupIds.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.imGroupIds.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(this.imGroupIds[i]);
                }
                size += dataSize;
                size += 1 * this.imGroupIds.length;
            }
            if (this.baseInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.baseInfo);
            }
            if (this.isImGroupResident) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.isImGroupResident);
            }
            return size;
        }

        @Override
        public WebExt.BatchJoinCommunityRes.ListItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int i = this.imGroupIds == null ? 0 : this.imGroupIds.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.imGroupIds, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readInt64();
                        this.imGroupIds = newArray;
                        break;
                    }
                    case 10: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.imGroupIds == null ? 0 : this.imGroupIds.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.imGroupIds, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        this.imGroupIds = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    case 18: {
                        if (this.baseInfo == null) {
                            this.baseInfo = new Common.CommunityBase();
                        }
                        input.readMessage(this.baseInfo);
                        break;
                    }
                    case 24: {
                        this.isImGroupResident = input.readBool();
                        break;
                    }
                }
            }
        }

        public static WebExt.BatchJoinCommunityRes.ListItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WebExt.BatchJoinCommunityRes.ListItem(), data);
        }

        public static WebExt.BatchJoinCommunityRes.ListItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WebExt.BatchJoinCommunityRes.ListItem().mergeFrom(input);
        }
    }
}

public static final class ChannelAdminOperateReq extends MessageNano {
    public static volatile WebExt.ChannelAdminOperateReq[] _emptyArray;
    public long channelId;
    public int operateType;
    public long playerId;

    public static WebExt.ChannelAdminOperateReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.ChannelAdminOperateReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChannelAdminOperateReq() {
        clear();
    }

    public WebExt.ChannelAdminOperateReq clear() {
        this.channelId = 0;
        this.operateType = 0;
        this.playerId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.channelId != 0L) {
            output.writeInt64(1, this.channelId);
        }
        if (this.operateType != 0) {
            output.writeInt32(2, this.operateType);
        }
        if (this.playerId != 0L) {
            output.writeInt64(3, this.playerId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.channelId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.channelId);
        }
        if (this.operateType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.operateType);
        }
        if (this.playerId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.playerId);
        }
        return size;
    }

    @Override
    public WebExt.ChannelAdminOperateReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.channelId = input.readInt64();
                    break;
                }
                case 16: {
                    this.operateType = input.readInt32();
                    break;
                }
                case 24: {
                    this.playerId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static WebExt.ChannelAdminOperateReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.ChannelAdminOperateReq(), data);
    }

    public static WebExt.ChannelAdminOperateReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.ChannelAdminOperateReq().mergeFrom(input);
    }
}

public static final class ChannelAdminOperateRes extends MessageNano {
    public static volatile WebExt.ChannelAdminOperateRes[] _emptyArray;

    public static WebExt.ChannelAdminOperateRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.ChannelAdminOperateRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChannelAdminOperateRes() {
        clear();
    }

    public WebExt.ChannelAdminOperateRes clear() {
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
    public WebExt.ChannelAdminOperateRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.ChannelAdminOperateRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.ChannelAdminOperateRes(), data);
    }

    public static WebExt.ChannelAdminOperateRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.ChannelAdminOperateRes().mergeFrom(input);
    }
}

public static final class ChannelBlackListPlayer extends MessageNano {
    public static volatile WebExt.ChannelBlackListPlayer[] _emptyArray;

    public static WebExt.ChannelBlackListPlayer[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.ChannelBlackListPlayer[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChannelBlackListPlayer() {
        clear();
    }

    public WebExt.ChannelBlackListPlayer clear() {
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
    public WebExt.ChannelBlackListPlayer mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.ChannelBlackListPlayer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.ChannelBlackListPlayer(), data);
    }

    public static WebExt.ChannelBlackListPlayer parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.ChannelBlackListPlayer().mergeFrom(input);
    }
}

public static final class ChannelItem extends MessageNano {
    public static volatile WebExt.ChannelItem[] _emptyArray;
    public String icon;
    public String channelName;
    public int channelType;
    public WebExt.ChannelItem.ChannelId channelId;
    public String deepLink;
    public int showNum;
    public String[] desc;
    public Common.LiveStreamItem[] rooms;

    public static WebExt.ChannelItem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.ChannelItem[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChannelItem() {
        clear();
    }

    public WebExt.ChannelItem clear() {
        this.icon = "";
        this.channelName = "";
        this.channelType = 0;
        this.channelId = null;
        this.deepLink = "";
        this.showNum = 0;
        this.desc = WireFormatNano.EMPTY_STRING_ARRAY;
        this.rooms = Common.LiveStreamItem.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.icon.equals("")) {
            output.writeString(1, this.icon);
        }
        if (!this.channelName.equals("")) {
            output.writeString(2, this.channelName);
        }
        if (this.channelType != 0) {
            output.writeInt32(3, this.channelType);
        }
        if (this.channelId != null) {
            output.writeMessage(4, this.channelId);
        }
        if (!this.deepLink.equals("")) {
            output.writeString(5, this.deepLink);
        }
        if (this.showNum != 0) {
            output.writeInt32(6, this.showNum);
        }
        if (this.desc != null && this.desc.length > 0) {
            for (int i = 0; i < this.desc.length; i++) {
                String element = this.desc[i];
                if (element != null) {
                    output.writeString(7, element);
                }
            }
        }
        if (this.rooms != null && this.rooms.length > 0) {
            for (int i = 0; i < this.rooms.length; i++) {
                Common.LiveStreamItem element = this.rooms[i];
                if (element != null) {
                    output.writeMessage(8, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.icon);
        }
        if (!this.channelName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.channelName);
        }
        if (this.channelType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.channelType);
        }
        if (this.channelId != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.channelId);
        }
        if (!this.deepLink.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.deepLink);
        }
        if (this.showNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.showNum);
        }
        if (this.desc != null && this.desc.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.desc.length; i++) {
                String element = this.desc[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            size += 1 * dataCount;
        }
        if (this.rooms != null && this.rooms.length > 0) {
            for (int i = 0; i < this.rooms.length; i++) {
                Common.LiveStreamItem element = this.rooms[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(8, element);
                }
            }
        }
        return size;
    }

    @Override
    public WebExt.ChannelItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.icon = input.readString();
                    break;
                }
                case 18: {
                    this.channelName = input.readString();
                    break;
                }
                case 24: {
                    this.channelType = input.readInt32();
                    break;
                }
                case 34: {
                    if (this.channelId == null) {
                        this.channelId = new WebExt.ChannelItem.ChannelId();
                    }
                    input.readMessage(this.channelId);
                    break;
                }
                case 42: {
                    this.deepLink = input.readString();
                    break;
                }
                case 48: {
                    this.showNum = input.readInt32();
                    break;
                }
                case 58: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                    int i = this.desc == null ? 0 : this.desc.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.desc, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.desc = newArray;
                    break;
                }
                case 66: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                    int i = this.rooms == null ? 0 : this.rooms.length;
                    Common.LiveStreamItem[] newArray = new Common.LiveStreamItem[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.rooms, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.LiveStreamItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Common.LiveStreamItem();
                    input.readMessage(newArray[i]);
                    this.rooms = newArray;
                    break;
                }
            }
        }
    }

    public static WebExt.ChannelItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.ChannelItem(), data);
    }

    public static WebExt.ChannelItem parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.ChannelItem().mergeFrom(input);
    }

    public static final class ChannelId extends MessageNano {
        public static volatile WebExt.ChannelItem.ChannelId[] _emptyArray;
        public int toString;

        public static WebExt.ChannelItem.ChannelId[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WebExt.ChannelItem.ChannelId[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChannelId() {
            clear();
        }

        public WebExt.ChannelItem.ChannelId clear() {
            this.toString = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.toString != 0) {
                output.writeInt32(1, this.toString);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.toString != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.toString);
            }
            return size;
        }

        @Override
        public WebExt.ChannelItem.ChannelId mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.toString = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static WebExt.ChannelItem.ChannelId parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WebExt.ChannelItem.ChannelId(), data);
        }

        public static WebExt.ChannelItem.ChannelId parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WebExt.ChannelItem.ChannelId().mergeFrom(input);
        }
    }
}

public static final class ChannelJoinPlayer extends MessageNano {
    public static volatile WebExt.ChannelJoinPlayer[] _emptyArray;
    public boolean isShutUp;
    public long playerId;

    public static WebExt.ChannelJoinPlayer[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.ChannelJoinPlayer[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChannelJoinPlayer() {
        clear();
    }

    public WebExt.ChannelJoinPlayer clear() {
        this.isShutUp = false;
        this.playerId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.isShutUp) {
            output.writeBool(1, this.isShutUp);
        }
        if (this.playerId != 0L) {
            output.writeInt64(2, this.playerId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.isShutUp) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.isShutUp);
        }
        if (this.playerId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
        }
        return size;
    }

    @Override
    public WebExt.ChannelJoinPlayer mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.isShutUp = input.readBool();
                    break;
                }
                case 16: {
                    this.playerId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static WebExt.ChannelJoinPlayer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.ChannelJoinPlayer(), data);
    }

    public static WebExt.ChannelJoinPlayer parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.ChannelJoinPlayer().mergeFrom(input);
    }
}

public static final class ChannelSettingData extends MessageNano {
    public static volatile WebExt.ChannelSettingData[] _emptyArray;
    public WebExt.ChatRoomSettingData[] chatRoomList;
    public int channelId;
    public String name;
    public boolean selfCreate;

    public static WebExt.ChannelSettingData[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.ChannelSettingData[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChannelSettingData() {
        clear();
    }

    public WebExt.ChannelSettingData clear() {
        this.chatRoomList = WebExt.ChatRoomSettingData.emptyArray();
        this.channelId = 0;
        this.name = "";
        this.selfCreate = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.chatRoomList != null && this.chatRoomList.length > 0) {
            for (int i = 0; i < this.chatRoomList.length; i++) {
                WebExt.ChatRoomSettingData element = this.chatRoomList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.channelId != 0) {
            output.writeInt32(2, this.channelId);
        }
        if (!this.name.equals("")) {
            output.writeString(3, this.name);
        }
        if (this.selfCreate) {
            output.writeBool(4, this.selfCreate);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.chatRoomList != null && this.chatRoomList.length > 0) {
            for (int i = 0; i < this.chatRoomList.length; i++) {
                WebExt.ChatRoomSettingData element = this.chatRoomList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.channelId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.channelId);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
        }
        if (this.selfCreate) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, this.selfCreate);
        }
        return size;
    }

    @Override
    public WebExt.ChannelSettingData mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int i = this.chatRoomList == null ? 0 : this.chatRoomList.length;
                    WebExt.ChatRoomSettingData[] newArray = new WebExt.ChatRoomSettingData[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.chatRoomList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WebExt.ChatRoomSettingData();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new WebExt.ChatRoomSettingData();
                    input.readMessage(newArray[i]);
                    this.chatRoomList = newArray;
                    break;
                }
                case 16: {
                    this.channelId = input.readInt32();
                    break;
                }
                case 26: {
                    this.name = input.readString();
                    break;
                }
                case 32: {
                    this.selfCreate = input.readBool();
                    break;
                }
            }
        }
    }

    public static WebExt.ChannelSettingData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.ChannelSettingData(), data);
    }

    public static WebExt.ChannelSettingData parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.ChannelSettingData().mergeFrom(input);
    }
}

public static final class ChatRoomSettingData extends MessageNano {
    public static volatile WebExt.ChatRoomSettingData[] _emptyArray;
    public long chatRoomId;
    public String name;
    public boolean selfCreate;

    public static WebExt.ChatRoomSettingData[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.ChatRoomSettingData[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatRoomSettingData() {
        clear();
    }

    public WebExt.ChatRoomSettingData clear() {
        this.chatRoomId = 0;
        this.name = "";
        this.selfCreate = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.chatRoomId != 0L) {
            output.writeInt64(1, this.chatRoomId);
        }
        if (!this.name.equals("")) {
            output.writeString(2, this.name);
        }
        if (this.selfCreate) {
            output.writeBool(3, this.selfCreate);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.chatRoomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.chatRoomId);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
        }
        if (this.selfCreate) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.selfCreate);
        }
        return size;
    }

    @Override
    public WebExt.ChatRoomSettingData mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.chatRoomId = input.readInt64();
                    break;
                }
                case 18: {
                    this.name = input.readString();
                    break;
                }
                case 24: {
                    this.selfCreate = input.readBool();
                    break;
                }
            }
        }
    }

    public static WebExt.ChatRoomSettingData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.ChatRoomSettingData(), data);
    }

    public static WebExt.ChatRoomSettingData parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.ChatRoomSettingData().mergeFrom(input);
    }
}

public static final class ClickToQueueCheckInfoReq extends MessageNano {
    public static volatile WebExt.ClickToQueueCheckInfoReq[] _emptyArray;
    public long gameId;

    public static WebExt.ClickToQueueCheckInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.ClickToQueueCheckInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ClickToQueueCheckInfoReq() {
        clear();
    }

    public WebExt.ClickToQueueCheckInfoReq clear() {
        this.gameId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gameId != 0L) {
            output.writeInt64(1, this.gameId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
        }
        return size;
    }

    @Override
    public WebExt.ClickToQueueCheckInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.gameId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static WebExt.ClickToQueueCheckInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.ClickToQueueCheckInfoReq(), data);
    }

    public static WebExt.ClickToQueueCheckInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.ClickToQueueCheckInfoReq().mergeFrom(input);
    }
}

public static final class ClickToQueueCheckInfoRes extends MessageNano {
    public static volatile WebExt.ClickToQueueCheckInfoRes[] _emptyArray;
    public int userTypeIsOk;
    public boolean isRecvNewbieSpeedCard;
    public long gameGuideTime;
    public long memberGuideTime;
    public String[] gameLink;
    public int userGoldIsEnough;
    public int currentViewAd;
    public int needViewAd;

    public static WebExt.ClickToQueueCheckInfoRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.ClickToQueueCheckInfoRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ClickToQueueCheckInfoRes() {
        clear();
    }

    public WebExt.ClickToQueueCheckInfoRes clear() {
        this.userTypeIsOk = 0;
        this.isRecvNewbieSpeedCard = false;
        this.gameGuideTime = 0;
        this.memberGuideTime = 0;
        this.gameLink = WireFormatNano.EMPTY_STRING_ARRAY;
        this.userGoldIsEnough = 0;
        this.currentViewAd = 0;
        this.needViewAd = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.userTypeIsOk != 0) {
            output.writeInt32(1, this.userTypeIsOk);
        }
        if (this.isRecvNewbieSpeedCard) {
            output.writeBool(2, this.isRecvNewbieSpeedCard);
        }
        if (this.gameGuideTime != 0L) {
            output.writeInt64(3, this.gameGuideTime);
        }
        if (this.memberGuideTime != 0L) {
            output.writeInt64(4, this.memberGuideTime);
        }
        if (this.gameLink != null && this.gameLink.length > 0) {
            for (int i = 0; i < this.gameLink.length; i++) {
                String element = this.gameLink[i];
                if (element != null) {
                    output.writeString(5, element);
                }
            }
        }
        if (this.userGoldIsEnough != 0) {
            output.writeInt32(6, this.userGoldIsEnough);
        }
        if (this.currentViewAd != 0) {
            output.writeInt32(7, this.currentViewAd);
        }
        if (this.needViewAd != 0) {
            output.writeInt32(8, this.needViewAd);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.userTypeIsOk != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.userTypeIsOk);
        }
        if (this.isRecvNewbieSpeedCard) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.isRecvNewbieSpeedCard);
        }
        if (this.gameGuideTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.gameGuideTime);
        }
        if (this.memberGuideTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.memberGuideTime);
        }
        if (this.gameLink != null && this.gameLink.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.gameLink.length; i++) {
                String element = this.gameLink[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            size += 1 * dataCount;
        }
        if (this.userGoldIsEnough != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.userGoldIsEnough);
        }
        if (this.currentViewAd != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.currentViewAd);
        }
        if (this.needViewAd != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.needViewAd);
        }
        return size;
    }

    @Override
    public WebExt.ClickToQueueCheckInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.userTypeIsOk = input.readInt32();
                    break;
                }
                case 16: {
                    this.isRecvNewbieSpeedCard = input.readBool();
                    break;
                }
                case 24: {
                    this.gameGuideTime = input.readInt64();
                    break;
                }
                case 32: {
                    this.memberGuideTime = input.readInt64();
                    break;
                }
                case 42: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int i = this.gameLink == null ? 0 : this.gameLink.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.gameLink, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.gameLink = newArray;
                    break;
                }
                case 48: {
                    this.userGoldIsEnough = input.readInt32();
                    break;
                }
                case 56: {
                    this.currentViewAd = input.readInt32();
                    break;
                }
                case 64: {
                    this.needViewAd = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.ClickToQueueCheckInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.ClickToQueueCheckInfoRes(), data);
    }

    public static WebExt.ClickToQueueCheckInfoRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.ClickToQueueCheckInfoRes().mergeFrom(input);
    }
}

public static final class ClientConf extends MessageNano {
    public static volatile WebExt.ClientConf[] _emptyArray;
    public String value;

    public static WebExt.ClientConf[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.ClientConf[0];
                }
            }
        }
        return _emptyArray;
    }

    public ClientConf() {
        clear();
    }

    public WebExt.ClientConf clear() {
        this.value = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.value.equals("")) {
            output.writeString(1, this.value);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.value.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.value);
        }
        return size;
    }

    @Override
    public WebExt.ClientConf mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.value = input.readString();
                    break;
                }
            }
        }
    }

    public static WebExt.ClientConf parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.ClientConf(), data);
    }

    public static WebExt.ClientConf parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.ClientConf().mergeFrom(input);
    }
}

public static final class ClientConfRes extends MessageNano {
    public static volatile WebExt.ClientConfRes[] _emptyArray;
    public WebExt.ClientConf[] conf;
    public String key;

    public static WebExt.ClientConfRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.ClientConfRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ClientConfRes() {
        clear();
    }

    public WebExt.ClientConfRes clear() {
        this.conf = WebExt.ClientConf.emptyArray();
        this.key = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.conf != null && this.conf.length > 0) {
            for (int i = 0; i < this.conf.length; i++) {
                WebExt.ClientConf element = this.conf[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (!this.key.equals("")) {
            output.writeString(2, this.key);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.conf != null && this.conf.length > 0) {
            for (int i = 0; i < this.conf.length; i++) {
                WebExt.ClientConf element = this.conf[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (!this.key.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.key);
        }
        return size;
    }

    @Override
    public WebExt.ClientConfRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int i = this.conf == null ? 0 : this.conf.length;
                    WebExt.ClientConf[] newArray = new WebExt.ClientConf[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.conf, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WebExt.ClientConf();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new WebExt.ClientConf();
                    input.readMessage(newArray[i]);
                    this.conf = newArray;
                    break;
                }
                case 18: {
                    this.key = input.readString();
                    break;
                }
            }
        }
    }

    public static WebExt.ClientConfRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.ClientConfRes(), data);
    }

    public static WebExt.ClientConfRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.ClientConfRes().mergeFrom(input);
    }
}

public static final class ClientLogCounterReq extends MessageNano {
    public static volatile WebExt.ClientLogCounterReq[] _emptyArray;
    public String eventKey;

    public static WebExt.ClientLogCounterReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.ClientLogCounterReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ClientLogCounterReq() {
        clear();
    }

    public WebExt.ClientLogCounterReq clear() {
        this.eventKey = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.eventKey.equals("")) {
            output.writeString(1, this.eventKey);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.eventKey.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.eventKey);
        }
        return size;
    }

    @Override
    public WebExt.ClientLogCounterReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.eventKey = input.readString();
                    break;
                }
            }
        }
    }

    public static WebExt.ClientLogCounterReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.ClientLogCounterReq(), data);
    }

    public static WebExt.ClientLogCounterReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.ClientLogCounterReq().mergeFrom(input);
    }
}

public static final class ClientLogCounterRes extends MessageNano {
    public static volatile WebExt.ClientLogCounterRes[] _emptyArray;
    public boolean isLimit;

    public static WebExt.ClientLogCounterRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.ClientLogCounterRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ClientLogCounterRes() {
        clear();
    }

    public WebExt.ClientLogCounterRes clear() {
        this.isLimit = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.isLimit) {
            output.writeBool(1, this.isLimit);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.isLimit) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.isLimit);
        }
        return size;
    }

    @Override
    public WebExt.ClientLogCounterRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.isLimit = input.readBool();
                    break;
                }
            }
        }
    }

    public static WebExt.ClientLogCounterRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.ClientLogCounterRes(), data);
    }

    public static WebExt.ClientLogCounterRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.ClientLogCounterRes().mergeFrom(input);
    }
}

public static final class CommentOrReplayInfo extends MessageNano {
    public static volatile WebExt.CommentOrReplayInfo[] _emptyArray;

    public static WebExt.CommentOrReplayInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.CommentOrReplayInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public CommentOrReplayInfo() {
        clear();
    }

    public WebExt.CommentOrReplayInfo clear() {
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
    public WebExt.CommentOrReplayInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.CommentOrReplayInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.CommentOrReplayInfo(), data);
    }

    public static WebExt.CommentOrReplayInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.CommentOrReplayInfo().mergeFrom(input);
    }
}

public static final class CommentOrReplyReq extends MessageNano {
    public static volatile WebExt.CommentOrReplyReq[] _emptyArray;
    public WebExt.DynamicOnlyTag unionKey;
    public long msgId;
    public long toUserId;
    public long floorsMsgId;
    public String content;

    public static WebExt.CommentOrReplyReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.CommentOrReplyReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public CommentOrReplyReq() {
        clear();
    }

    public WebExt.CommentOrReplyReq clear() {
        this.unionKey = null;
        this.msgId = 0;
        this.toUserId = 0;
        this.floorsMsgId = 0;
        this.content = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.unionKey != null) {
            output.writeMessage(1, this.unionKey);
        }
        if (this.msgId != 0L) {
            output.writeInt64(2, this.msgId);
        }
        if (this.toUserId != 0L) {
            output.writeInt64(3, this.toUserId);
        }
        if (this.floorsMsgId != 0L) {
            output.writeInt64(4, this.floorsMsgId);
        }
        if (!this.content.equals("")) {
            output.writeString(5, this.content);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.unionKey != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.unionKey);
        }
        if (this.msgId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.msgId);
        }
        if (this.toUserId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.toUserId);
        }
        if (this.floorsMsgId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.floorsMsgId);
        }
        if (!this.content.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.content);
        }
        return size;
    }

    @Override
    public WebExt.CommentOrReplyReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    if (this.unionKey == null) {
                        this.unionKey = new WebExt.DynamicOnlyTag();
                    }
                    input.readMessage(this.unionKey);
                    break;
                }
                case 16: {
                    this.msgId = input.readInt64();
                    break;
                }
                case 24: {
                    this.toUserId = input.readInt64();
                    break;
                }
                case 32: {
                    this.floorsMsgId = input.readInt64();
                    break;
                }
                case 42: {
                    this.content = input.readString();
                    break;
                }
            }
        }
    }

    public static WebExt.CommentOrReplyReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.CommentOrReplyReq(), data);
    }

    public static WebExt.CommentOrReplyReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.CommentOrReplyReq().mergeFrom(input);
    }
}

public static final class CommentOrReplyRes extends MessageNano {
    public static volatile WebExt.CommentOrReplyRes[] _emptyArray;

    public static WebExt.CommentOrReplyRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.CommentOrReplyRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public CommentOrReplyRes() {
        clear();
    }

    public WebExt.CommentOrReplyRes clear() {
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
    public WebExt.CommentOrReplyRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.CommentOrReplyRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.CommentOrReplyRes(), data);
    }

    public static WebExt.CommentOrReplyRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.CommentOrReplyRes().mergeFrom(input);
    }
}

public static final class CommunityBulletin extends MessageNano {
    public static volatile WebExt.CommunityBulletin[] _emptyArray;

    public static WebExt.CommunityBulletin[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.CommunityBulletin[0];
                }
            }
        }
        return _emptyArray;
    }

    public CommunityBulletin() {
        clear();
    }

    public WebExt.CommunityBulletin clear() {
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
    public WebExt.CommunityBulletin mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.CommunityBulletin parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.CommunityBulletin(), data);
    }

    public static WebExt.CommunityBulletin parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.CommunityBulletin().mergeFrom(input);
    }
}

public static final class CommunityChannelSort extends MessageNano {
    public static volatile WebExt.CommunityChannelSort[] _emptyArray;
    public long channelId;
    public int chatRoomIds;

    public static WebExt.CommunityChannelSort[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.CommunityChannelSort[0];
                }
            }
        }
        return _emptyArray;
    }

    public CommunityChannelSort() {
        clear();
    }

    public WebExt.CommunityChannelSort clear() {
        this.channelId = 0;
        this.chatRoomIds = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.channelId != 0L) {
            output.writeInt64(1, this.channelId);
        }
        if (this.chatRoomIds != 0) {
            output.writeInt32(2, this.chatRoomIds);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.channelId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.channelId);
        }
        if (this.chatRoomIds != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.chatRoomIds);
        }
        return size;
    }

    @Override
    public WebExt.CommunityChannelSort mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.channelId = input.readInt64();
                    break;
                }
                case 16: {
                    this.chatRoomIds = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.CommunityChannelSort parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.CommunityChannelSort(), data);
    }

    public static WebExt.CommunityChannelSort parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.CommunityChannelSort().mergeFrom(input);
    }
}

public static final class CommunityChannelV2 extends MessageNano {
    public static volatile WebExt.CommunityChannelV2[] _emptyArray;
    public WebExt.ChannelItem[] channels;

    public static WebExt.CommunityChannelV2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.CommunityChannelV2[0];
                }
            }
        }
        return _emptyArray;
    }

    public CommunityChannelV2() {
        clear();
    }

    public WebExt.CommunityChannelV2 clear() {
        this.channels = WebExt.ChannelItem.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.channels != null && this.channels.length > 0) {
            for (int i = 0; i < this.channels.length; i++) {
                WebExt.ChannelItem element = this.channels[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.channels != null && this.channels.length > 0) {
            for (int i = 0; i < this.channels.length; i++) {
                WebExt.ChannelItem element = this.channels[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public WebExt.CommunityChannelV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int i = this.channels == null ? 0 : this.channels.length;
                    WebExt.ChannelItem[] newArray = new WebExt.ChannelItem[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.channels, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WebExt.ChannelItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new WebExt.ChannelItem();
                    input.readMessage(newArray[i]);
                    this.channels = newArray;
                    break;
                }
            }
        }
    }

    public static WebExt.CommunityChannelV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.CommunityChannelV2(), data);
    }

    public static WebExt.CommunityChannelV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.CommunityChannelV2().mergeFrom(input);
    }
}

public static final class CommunityDetail extends MessageNano {
    public static volatile WebExt.CommunityDetail[] _emptyArray;
    public WebExt.CommunityDynModel[] dynModelOpt;
    public Common.CommunityBase baseInfo;
    public WebExt.CommunityGameInformation gameInfo;
    public WebExt.CommunityDetail.Bulletin[] bulletins;
    public StoreExt.Goods[] goodsList;
    public int channelsV2;
    public WebExt.WishChoice wishChoice;
    public long[] imGroupIds;

    public static WebExt.CommunityDetail[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.CommunityDetail[0];
                }
            }
        }
        return _emptyArray;
    }

    public CommunityDetail() {
        clear();
    }

    public WebExt.CommunityDetail clear() {
        this.dynModelOpt = WebExt.CommunityDynModel.emptyArray();
        this.baseInfo = null;
        this.gameInfo = null;
        this.bulletins = WebExt.CommunityDetail.Bulletin.emptyArray();
        this.goodsList = StoreExt.Goods.emptyArray();
        this.channelsV2 = 0;
        this.wishChoice = null;
        this.imGroupIds = WireFormatNano.EMPTY_LONG_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.dynModelOpt != null && this.dynModelOpt.length > 0) {
            for (int i = 0; i < this.dynModelOpt.length; i++) {
                WebExt.CommunityDynModel element = this.dynModelOpt[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.baseInfo != null) {
            output.writeMessage(2, this.baseInfo);
        }
        if (this.gameInfo != null) {
            output.writeMessage(3, this.gameInfo);
        }
        if (this.bulletins != null && this.bulletins.length > 0) {
            for (int i = 0; i < this.bulletins.length; i++) {
                WebExt.CommunityDetail.Bulletin element = this.bulletins[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        if (this.goodsList != null && this.goodsList.length > 0) {
            for (int i = 0; i < this.goodsList.length; i++) {
                StoreExt.Goods element = this.goodsList[i];
                if (element != null) {
                    output.writeMessage(5, element);
                }
            }
        }
        if (this.channelsV2 != 0) {
            output.writeInt32(6, this.channelsV2);
        }
        if (this.wishChoice != null) {
            output.writeMessage(7, this.wishChoice);
        }
        if (this.imGroupIds != null && this.imGroupIds.length > 0) {
            for (int i = 0; i < this.imGroupIds.length; i++) {
                output.writeInt64(8, this.imGroupIds[i]);
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.dynModelOpt != null && this.dynModelOpt.length > 0) {
            for (int i = 0; i < this.dynModelOpt.length; i++) {
                WebExt.CommunityDynModel element = this.dynModelOpt[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.baseInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.baseInfo);
        }
        if (this.gameInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.gameInfo);
        }
        if (this.bulletins != null && this.bulletins.length > 0) {
            for (int i = 0; i < this.bulletins.length; i++) {
                WebExt.CommunityDetail.Bulletin element = this.bulletins[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        if (this.goodsList != null && this.goodsList.length > 0) {
            for (int i = 0; i < this.goodsList.length; i++) {
                StoreExt.Goods element = this.goodsList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                }
            }
        }
        if (this.channelsV2 != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.channelsV2);
        }
        if (this.wishChoice != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, this.wishChoice);
        }
        if (this.imGroupIds != null && this.imGroupIds.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.imGroupIds.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(this.imGroupIds[i]);
            }
            size += dataSize;
            size += 1 * this.imGroupIds.length;
        }
        return size;
    }

    @Override
    public WebExt.CommunityDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int i = this.dynModelOpt == null ? 0 : this.dynModelOpt.length;
                    WebExt.CommunityDynModel[] newArray = new WebExt.CommunityDynModel[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.dynModelOpt, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WebExt.CommunityDynModel();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new WebExt.CommunityDynModel();
                    input.readMessage(newArray[i]);
                    this.dynModelOpt = newArray;
                    break;
                }
                case 18: {
                    if (this.baseInfo == null) {
                        this.baseInfo = new Common.CommunityBase();
                    }
                    input.readMessage(this.baseInfo);
                    break;
                }
                case 26: {
                    if (this.gameInfo == null) {
                        this.gameInfo = new WebExt.CommunityGameInformation();
                    }
                    input.readMessage(this.gameInfo);
                    break;
                }
                case 34: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = this.bulletins == null ? 0 : this.bulletins.length;
                    WebExt.CommunityDetail.Bulletin[] newArray = new WebExt.CommunityDetail.Bulletin[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.bulletins, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WebExt.CommunityDetail.Bulletin();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new WebExt.CommunityDetail.Bulletin();
                    input.readMessage(newArray[i]);
                    this.bulletins = newArray;
                    break;
                }
                case 42: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int i = this.goodsList == null ? 0 : this.goodsList.length;
                    StoreExt.Goods[] newArray = new StoreExt.Goods[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.goodsList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new StoreExt.Goods();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new StoreExt.Goods();
                    input.readMessage(newArray[i]);
                    this.goodsList = newArray;
                    break;
                }
                case 48: {
                    this.channelsV2 = input.readInt32();
                    break;
                }
                case 58: {
                    if (this.wishChoice == null) {
                        this.wishChoice = new WebExt.WishChoice();
                    }
                    input.readMessage(this.wishChoice);
                    break;
                }
                case 64: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 64);
                    int i = this.imGroupIds == null ? 0 : this.imGroupIds.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.imGroupIds, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readInt64();
                        input.readTag();
                    }
                    newArray[i] = input.readInt64();
                    this.imGroupIds = newArray;
                    break;
                }
                case 66: {
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt64();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    int i = this.imGroupIds == null ? 0 : this.imGroupIds.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.imGroupIds, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readInt64();
                    }
                    this.imGroupIds = newArray;
                    input.popLimit(limit);
                    break;
                }
            }
        }
    }

    public static WebExt.CommunityDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.CommunityDetail(), data);
    }

    public static WebExt.CommunityDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.CommunityDetail().mergeFrom(input);
    }

    public static final class Bulletin extends MessageNano {
        public static volatile WebExt.CommunityDetail.Bulletin[] _emptyArray;
        public String content;
        public long noticeId;
        public boolean isTop;
        public int take;

        public static WebExt.CommunityDetail.Bulletin[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WebExt.CommunityDetail.Bulletin[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Bulletin() {
            clear();
        }

        public WebExt.CommunityDetail.Bulletin clear() {
            this.content = "";
            this.noticeId = 0;
            this.isTop = false;
            this.take = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.content.equals("")) {
                output.writeString(1, this.content);
            }
            if (this.noticeId != 0L) {
                output.writeInt64(2, this.noticeId);
            }
            if (this.isTop) {
                output.writeBool(3, this.isTop);
            }
            if (this.take != 0) {
                output.writeInt32(4, this.take);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.content);
            }
            if (this.noticeId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.noticeId);
            }
            if (this.isTop) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.isTop);
            }
            if (this.take != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.take);
            }
            return size;
        }

        @Override
        public WebExt.CommunityDetail.Bulletin mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.content = input.readString();
                        break;
                    }
                    case 16: {
                        this.noticeId = input.readInt64();
                        break;
                    }
                    case 24: {
                        this.isTop = input.readBool();
                        break;
                    }
                    case 32: {
                        this.take = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static WebExt.CommunityDetail.Bulletin parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WebExt.CommunityDetail.Bulletin(), data);
        }

        public static WebExt.CommunityDetail.Bulletin parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WebExt.CommunityDetail.Bulletin().mergeFrom(input);
        }
    }
}

public static final class CommunityDynModel extends MessageNano {
    public static volatile WebExt.CommunityDynModel[] _emptyArray;
    public String icon;
    public String desc;
    public String deepLink;

    public static WebExt.CommunityDynModel[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.CommunityDynModel[0];
                }
            }
        }
        return _emptyArray;
    }

    public CommunityDynModel() {
        clear();
    }

    public WebExt.CommunityDynModel clear() {
        this.icon = "";
        this.desc = "";
        this.deepLink = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.icon.equals("")) {
            output.writeString(1, this.icon);
        }
        if (!this.desc.equals("")) {
            output.writeString(2, this.desc);
        }
        if (!this.deepLink.equals("")) {
            output.writeString(3, this.deepLink);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.icon);
        }
        if (!this.desc.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.desc);
        }
        if (!this.deepLink.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.deepLink);
        }
        return size;
    }

    @Override
    public WebExt.CommunityDynModel mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.icon = input.readString();
                    break;
                }
                case 18: {
                    this.desc = input.readString();
                    break;
                }
                case 26: {
                    this.deepLink = input.readString();
                    break;
                }
            }
        }
    }

    public static WebExt.CommunityDynModel parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.CommunityDynModel(), data);
    }

    public static WebExt.CommunityDynModel parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.CommunityDynModel().mergeFrom(input);
    }
}

public static final class CommunityGameGoods extends MessageNano {
    public static volatile WebExt.CommunityGameGoods[] _emptyArray;
    public int goodsId;
    public String name;
    public String price;
    public int clickJump;
    public String image;
    public int discount;

    public static WebExt.CommunityGameGoods[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.CommunityGameGoods[0];
                }
            }
        }
        return _emptyArray;
    }

    public CommunityGameGoods() {
        clear();
    }

    public WebExt.CommunityGameGoods clear() {
        this.goodsId = 0;
        this.name = "";
        this.price = "";
        this.clickJump = 0;
        this.image = "";
        this.discount = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.goodsId != 0) {
            output.writeInt32(1, this.goodsId);
        }
        if (!this.name.equals("")) {
            output.writeString(2, this.name);
        }
        if (!this.price.equals("")) {
            output.writeString(3, this.price);
        }
        if (this.clickJump != 0) {
            output.writeInt32(4, this.clickJump);
        }
        if (!this.image.equals("")) {
            output.writeString(5, this.image);
        }
        if (this.discount != 0) {
            output.writeInt32(6, this.discount);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.goodsId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.goodsId);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
        }
        if (!this.price.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.price);
        }
        if (this.clickJump != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.clickJump);
        }
        if (!this.image.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.image);
        }
        if (this.discount != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.discount);
        }
        return size;
    }

    @Override
    public WebExt.CommunityGameGoods mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.goodsId = input.readInt32();
                    break;
                }
                case 18: {
                    this.name = input.readString();
                    break;
                }
                case 26: {
                    this.price = input.readString();
                    break;
                }
                case 32: {
                    this.clickJump = input.readInt32();
                    break;
                }
                case 42: {
                    this.image = input.readString();
                    break;
                }
                case 48: {
                    this.discount = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.CommunityGameGoods parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.CommunityGameGoods(), data);
    }

    public static WebExt.CommunityGameGoods parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.CommunityGameGoods().mergeFrom(input);
    }
}

public static final class CommunityGameInfoMedia extends MessageNano {
    public static volatile WebExt.CommunityGameInfoMedia[] _emptyArray;
    public String url;
    public String gameImage;
    public int mediaType;

    public static WebExt.CommunityGameInfoMedia[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.CommunityGameInfoMedia[0];
                }
            }
        }
        return _emptyArray;
    }

    public CommunityGameInfoMedia() {
        clear();
    }

    public WebExt.CommunityGameInfoMedia clear() {
        this.url = "";
        this.gameImage = "";
        this.mediaType = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.url.equals("")) {
            output.writeString(1, this.url);
        }
        if (!this.gameImage.equals("")) {
            output.writeString(2, this.gameImage);
        }
        if (this.mediaType != 0) {
            output.writeInt32(3, this.mediaType);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.url.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.url);
        }
        if (!this.gameImage.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.gameImage);
        }
        if (this.mediaType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.mediaType);
        }
        return size;
    }

    @Override
    public WebExt.CommunityGameInfoMedia mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.url = input.readString();
                    break;
                }
                case 18: {
                    this.gameImage = input.readString();
                    break;
                }
                case 24: {
                    this.mediaType = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.CommunityGameInfoMedia parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.CommunityGameInfoMedia(), data);
    }

    public static WebExt.CommunityGameInfoMedia parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.CommunityGameInfoMedia().mergeFrom(input);
    }
}

public static final class CommunityGameInformation extends MessageNano {
    public static volatile WebExt.CommunityGameInformation[] _emptyArray;
    public Common.CloudGameNode[] cloudGameList;
    public int media;
    public String gameImage;
    public String[] videoUrl;

    public static WebExt.CommunityGameInformation[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.CommunityGameInformation[0];
                }
            }
        }
        return _emptyArray;
    }

    public CommunityGameInformation() {
        clear();
    }

    public WebExt.CommunityGameInformation clear() {
        this.cloudGameList = Common.CloudGameNode.emptyArray();
        this.media = 0;
        this.gameImage = "";
        this.videoUrl = WireFormatNano.EMPTY_STRING_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.cloudGameList != null && this.cloudGameList.length > 0) {
            for (int i = 0; i < this.cloudGameList.length; i++) {
                Common.CloudGameNode element = this.cloudGameList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.media != 0) {
            output.writeInt32(2, this.media);
        }
        if (!this.gameImage.equals("")) {
            output.writeString(3, this.gameImage);
        }
        if (this.videoUrl != null && this.videoUrl.length > 0) {
            for (int i = 0; i < this.videoUrl.length; i++) {
                String element = this.videoUrl[i];
                if (element != null) {
                    output.writeString(4, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.cloudGameList != null && this.cloudGameList.length > 0) {
            for (int i = 0; i < this.cloudGameList.length; i++) {
                Common.CloudGameNode element = this.cloudGameList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.media != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.media);
        }
        if (!this.gameImage.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.gameImage);
        }
        if (this.videoUrl != null && this.videoUrl.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.videoUrl.length; i++) {
                String element = this.videoUrl[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            size += 1 * dataCount;
        }
        return size;
    }

    @Override
    public WebExt.CommunityGameInformation mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int i = this.cloudGameList == null ? 0 : this.cloudGameList.length;
                    Common.CloudGameNode[] newArray = new Common.CloudGameNode[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.cloudGameList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.CloudGameNode();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Common.CloudGameNode();
                    input.readMessage(newArray[i]);
                    this.cloudGameList = newArray;
                    break;
                }
                case 16: {
                    this.media = input.readInt32();
                    break;
                }
                case 26: {
                    this.gameImage = input.readString();
                    break;
                }
                case 34: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = this.videoUrl == null ? 0 : this.videoUrl.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.videoUrl, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.videoUrl = newArray;
                    break;
                }
            }
        }
    }

    public static WebExt.CommunityGameInformation parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.CommunityGameInformation(), data);
    }

    public static WebExt.CommunityGameInformation parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.CommunityGameInformation().mergeFrom(input);
    }
}

public static final class CommunityLatestClickSort extends MessageNano {
    public static volatile WebExt.CommunityLatestClickSort[] _emptyArray;
    public long ts;
    public int communityId;

    public static WebExt.CommunityLatestClickSort[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.CommunityLatestClickSort[0];
                }
            }
        }
        return _emptyArray;
    }

    public CommunityLatestClickSort() {
        clear();
    }

    public WebExt.CommunityLatestClickSort clear() {
        this.ts = 0;
        this.communityId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.ts != 0L) {
            output.writeInt64(1, this.ts);
        }
        if (this.communityId != 0) {
            output.writeInt32(2, this.communityId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.ts != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.ts);
        }
        if (this.communityId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.communityId);
        }
        return size;
    }

    @Override
    public WebExt.CommunityLatestClickSort mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.ts = input.readInt64();
                    break;
                }
                case 16: {
                    this.communityId = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.CommunityLatestClickSort parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.CommunityLatestClickSort(), data);
    }

    public static WebExt.CommunityLatestClickSort parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.CommunityLatestClickSort().mergeFrom(input);
    }
}

public static final class CommunityModInfo extends MessageNano {
    public static volatile WebExt.CommunityModInfo[] _emptyArray;

    public static WebExt.CommunityModInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.CommunityModInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public CommunityModInfo() {
        clear();
    }

    public WebExt.CommunityModInfo clear() {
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
    public WebExt.CommunityModInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.CommunityModInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.CommunityModInfo(), data);
    }

    public static WebExt.CommunityModInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.CommunityModInfo().mergeFrom(input);
    }
}

public static final class CommunitySimpleNode extends MessageNano {
    public static volatile WebExt.CommunitySimpleNode[] _emptyArray;

    public static WebExt.CommunitySimpleNode[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.CommunitySimpleNode[0];
                }
            }
        }
        return _emptyArray;
    }

    public CommunitySimpleNode() {
        clear();
    }

    public WebExt.CommunitySimpleNode clear() {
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
    public WebExt.CommunitySimpleNode mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.CommunitySimpleNode parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.CommunitySimpleNode(), data);
    }

    public static WebExt.CommunitySimpleNode parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.CommunitySimpleNode().mergeFrom(input);
    }
}

public static final class CommunitySuperGroupInfp extends MessageNano {
    public static volatile WebExt.CommunitySuperGroupInfp[] _emptyArray;
    public long groupId;
    public long imGroupId;

    public static WebExt.CommunitySuperGroupInfp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.CommunitySuperGroupInfp[0];
                }
            }
        }
        return _emptyArray;
    }

    public CommunitySuperGroupInfp() {
        clear();
    }

    public WebExt.CommunitySuperGroupInfp clear() {
        this.groupId = 0;
        this.imGroupId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.groupId != 0L) {
            output.writeInt64(1, this.groupId);
        }
        if (this.imGroupId != 0L) {
            output.writeInt64(2, this.imGroupId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.groupId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.groupId);
        }
        if (this.imGroupId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.imGroupId);
        }
        return size;
    }

    @Override
    public WebExt.CommunitySuperGroupInfp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.groupId = input.readInt64();
                    break;
                }
                case 16: {
                    this.imGroupId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static WebExt.CommunitySuperGroupInfp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.CommunitySuperGroupInfp(), data);
    }

    public static WebExt.CommunitySuperGroupInfp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.CommunitySuperGroupInfp().mergeFrom(input);
    }
}

public static final class ConsumptionDetailInfo extends MessageNano {
    public static volatile WebExt.ConsumptionDetailInfo[] _emptyArray;
    public long timestamp;
    public long goldExpireTimestamp;
    public long gold;
    public String desc;

    public static WebExt.ConsumptionDetailInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.ConsumptionDetailInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public ConsumptionDetailInfo() {
        clear();
    }

    public WebExt.ConsumptionDetailInfo clear() {
        this.timestamp = 0;
        this.goldExpireTimestamp = 0;
        this.gold = 0;
        this.desc = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.timestamp != 0L) {
            output.writeInt64(1, this.timestamp);
        }
        if (this.goldExpireTimestamp != 0L) {
            output.writeInt64(2, this.goldExpireTimestamp);
        }
        if (this.gold != 0L) {
            output.writeInt64(3, this.gold);
        }
        if (!this.desc.equals("")) {
            output.writeString(4, this.desc);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.timestamp != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.timestamp);
        }
        if (this.goldExpireTimestamp != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.goldExpireTimestamp);
        }
        if (this.gold != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.gold);
        }
        if (!this.desc.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.desc);
        }
        return size;
    }

    @Override
    public WebExt.ConsumptionDetailInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.timestamp = input.readInt64();
                    break;
                }
                case 16: {
                    this.goldExpireTimestamp = input.readInt64();
                    break;
                }
                case 24: {
                    this.gold = input.readInt64();
                    break;
                }
                case 34: {
                    this.desc = input.readString();
                    break;
                }
            }
        }
    }

    public static WebExt.ConsumptionDetailInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.ConsumptionDetailInfo(), data);
    }

    public static WebExt.ConsumptionDetailInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.ConsumptionDetailInfo().mergeFrom(input);
    }
}

public static final class CtrollerHalfExitPush extends MessageNano {
    public static volatile WebExt.CtrollerHalfExitPush[] _emptyArray;

    public static WebExt.CtrollerHalfExitPush[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.CtrollerHalfExitPush[0];
                }
            }
        }
        return _emptyArray;
    }

    public CtrollerHalfExitPush() {
        clear();
    }

    public WebExt.CtrollerHalfExitPush clear() {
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
    public WebExt.CtrollerHalfExitPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.CtrollerHalfExitPush parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.CtrollerHalfExitPush(), data);
    }

    public static WebExt.CtrollerHalfExitPush parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.CtrollerHalfExitPush().mergeFrom(input);
    }
}

public static final class DailySignInfo extends MessageNano {
    public static volatile WebExt.DailySignInfo[] _emptyArray;
    public String rewardImg;
    public boolean isComplete;
    public long day;
    public boolean isToday;
    public long exp;
    public int rewardNum;

    public static WebExt.DailySignInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.DailySignInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public DailySignInfo() {
        clear();
    }

    public WebExt.DailySignInfo clear() {
        this.rewardImg = "";
        this.isComplete = false;
        this.day = 0;
        this.isToday = false;
        this.exp = 0;
        this.rewardNum = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.rewardImg.equals("")) {
            output.writeString(1, this.rewardImg);
        }
        if (this.isComplete) {
            output.writeBool(2, this.isComplete);
        }
        if (this.day != 0L) {
            output.writeInt64(3, this.day);
        }
        if (this.isToday) {
            output.writeBool(4, this.isToday);
        }
        if (this.exp != 0L) {
            output.writeInt64(5, this.exp);
        }
        if (this.rewardNum != 0) {
            output.writeInt32(6, this.rewardNum);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.rewardImg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.rewardImg);
        }
        if (this.isComplete) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.isComplete);
        }
        if (this.day != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.day);
        }
        if (this.isToday) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, this.isToday);
        }
        if (this.exp != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.exp);
        }
        if (this.rewardNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.rewardNum);
        }
        return size;
    }

    @Override
    public WebExt.DailySignInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.rewardImg = input.readString();
                    break;
                }
                case 16: {
                    this.isComplete = input.readBool();
                    break;
                }
                case 24: {
                    this.day = input.readInt64();
                    break;
                }
                case 32: {
                    this.isToday = input.readBool();
                    break;
                }
                case 40: {
                    this.exp = input.readInt64();
                    break;
                }
                case 48: {
                    this.rewardNum = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.DailySignInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.DailySignInfo(), data);
    }

    public static WebExt.DailySignInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.DailySignInfo().mergeFrom(input);
    }
}

public static final class DailySignInfoVipButton extends MessageNano {
    public static volatile WebExt.DailySignInfoVipButton[] _emptyArray;
    public boolean isVip;
    public boolean isComplete;
    public int goldNum;

    public static WebExt.DailySignInfoVipButton[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.DailySignInfoVipButton[0];
                }
            }
        }
        return _emptyArray;
    }

    public DailySignInfoVipButton() {
        clear();
    }

    public WebExt.DailySignInfoVipButton clear() {
        this.isVip = false;
        this.isComplete = false;
        this.goldNum = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.isVip) {
            output.writeBool(1, this.isVip);
        }
        if (this.isComplete) {
            output.writeBool(2, this.isComplete);
        }
        if (this.goldNum != 0) {
            output.writeInt32(3, this.goldNum);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.isVip) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.isVip);
        }
        if (this.isComplete) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.isComplete);
        }
        if (this.goldNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.goldNum);
        }
        return size;
    }

    @Override
    public WebExt.DailySignInfoVipButton mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.isVip = input.readBool();
                    break;
                }
                case 16: {
                    this.isComplete = input.readBool();
                    break;
                }
                case 24: {
                    this.goldNum = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.DailySignInfoVipButton parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.DailySignInfoVipButton(), data);
    }

    public static WebExt.DailySignInfoVipButton parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.DailySignInfoVipButton().mergeFrom(input);
    }
}

public static final class DailySignRewardInfo extends MessageNano {
    public static volatile WebExt.DailySignRewardInfo[] _emptyArray;
    public int type;
    public String icon;
    public int count;

    public static WebExt.DailySignRewardInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.DailySignRewardInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public DailySignRewardInfo() {
        clear();
    }

    public WebExt.DailySignRewardInfo clear() {
        this.type = 0;
        this.icon = "";
        this.count = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.type != 0) {
            output.writeInt32(1, this.type);
        }
        if (!this.icon.equals("")) {
            output.writeString(2, this.icon);
        }
        if (this.count != 0) {
            output.writeInt32(3, this.count);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
        }
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
        }
        if (this.count != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.count);
        }
        return size;
    }

    @Override
    public WebExt.DailySignRewardInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.type = input.readInt32();
                    break;
                }
                case 18: {
                    this.icon = input.readString();
                    break;
                }
                case 24: {
                    this.count = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.DailySignRewardInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.DailySignRewardInfo(), data);
    }

    public static WebExt.DailySignRewardInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.DailySignRewardInfo().mergeFrom(input);
    }
}

public static final class DelGameStoreWishReq extends MessageNano {
    public static volatile WebExt.DelGameStoreWishReq[] _emptyArray;
    public int answer;
    public long communityId;
    public int goodsId;

    public static WebExt.DelGameStoreWishReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.DelGameStoreWishReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public DelGameStoreWishReq() {
        clear();
    }

    public WebExt.DelGameStoreWishReq clear() {
        this.answer = 0;
        this.communityId = 0;
        this.goodsId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.answer != 0) {
            output.writeInt32(1, this.answer);
        }
        if (this.communityId != 0L) {
            output.writeInt64(2, this.communityId);
        }
        if (this.goodsId != 0) {
            output.writeInt32(3, this.goodsId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.answer != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.answer);
        }
        if (this.communityId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.communityId);
        }
        if (this.goodsId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.goodsId);
        }
        return size;
    }

    @Override
    public WebExt.DelGameStoreWishReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.answer = input.readInt32();
                    break;
                }
                case 16: {
                    this.communityId = input.readInt64();
                    break;
                }
                case 24: {
                    this.goodsId = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.DelGameStoreWishReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.DelGameStoreWishReq(), data);
    }

    public static WebExt.DelGameStoreWishReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.DelGameStoreWishReq().mergeFrom(input);
    }
}

public static final class DelGameStoreWishRes extends MessageNano {
    public static volatile WebExt.DelGameStoreWishRes[] _emptyArray;

    public static WebExt.DelGameStoreWishRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.DelGameStoreWishRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public DelGameStoreWishRes() {
        clear();
    }

    public WebExt.DelGameStoreWishRes clear() {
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
    public WebExt.DelGameStoreWishRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.DelGameStoreWishRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.DelGameStoreWishRes(), data);
    }

    public static WebExt.DelGameStoreWishRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.DelGameStoreWishRes().mergeFrom(input);
    }
}

public static final class DelMultiChannelOrChatRoomReq extends MessageNano {
    public static volatile WebExt.DelMultiChannelOrChatRoomReq[] _emptyArray;
    public int communityId;
    public WebExt.MultiChannelOrChatRoom[] delList;

    public static WebExt.DelMultiChannelOrChatRoomReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.DelMultiChannelOrChatRoomReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public DelMultiChannelOrChatRoomReq() {
        clear();
    }

    public WebExt.DelMultiChannelOrChatRoomReq clear() {
        this.communityId = 0;
        this.delList = WebExt.MultiChannelOrChatRoom.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.communityId != 0) {
            output.writeInt32(1, this.communityId);
        }
        if (this.delList != null && this.delList.length > 0) {
            for (int i = 0; i < this.delList.length; i++) {
                WebExt.MultiChannelOrChatRoom element = this.delList[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.communityId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.communityId);
        }
        if (this.delList != null && this.delList.length > 0) {
            for (int i = 0; i < this.delList.length; i++) {
                WebExt.MultiChannelOrChatRoom element = this.delList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public WebExt.DelMultiChannelOrChatRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.communityId = input.readInt32();
                    break;
                }
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.delList == null ? 0 : this.delList.length;
                    WebExt.MultiChannelOrChatRoom[] newArray = new WebExt.MultiChannelOrChatRoom[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.delList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WebExt.MultiChannelOrChatRoom();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new WebExt.MultiChannelOrChatRoom();
                    input.readMessage(newArray[i]);
                    this.delList = newArray;
                    break;
                }
            }
        }
    }

    public static WebExt.DelMultiChannelOrChatRoomReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.DelMultiChannelOrChatRoomReq(), data);
    }

    public static WebExt.DelMultiChannelOrChatRoomReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.DelMultiChannelOrChatRoomReq().mergeFrom(input);
    }
}

public static final class DelMultiChannelOrChatRoomRes extends MessageNano {
    public static volatile WebExt.DelMultiChannelOrChatRoomRes[] _emptyArray;

    public static WebExt.DelMultiChannelOrChatRoomRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.DelMultiChannelOrChatRoomRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public DelMultiChannelOrChatRoomRes() {
        clear();
    }

    public WebExt.DelMultiChannelOrChatRoomRes clear() {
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
    public WebExt.DelMultiChannelOrChatRoomRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.DelMultiChannelOrChatRoomRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.DelMultiChannelOrChatRoomRes(), data);
    }

    public static WebExt.DelMultiChannelOrChatRoomRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.DelMultiChannelOrChatRoomRes().mergeFrom(input);
    }
}

public static final class DelUgcPostTopReq extends MessageNano {
    public static volatile WebExt.DelUgcPostTopReq[] _emptyArray;

    public static WebExt.DelUgcPostTopReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.DelUgcPostTopReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public DelUgcPostTopReq() {
        clear();
    }

    public WebExt.DelUgcPostTopReq clear() {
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
    public WebExt.DelUgcPostTopReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.DelUgcPostTopReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.DelUgcPostTopReq(), data);
    }

    public static WebExt.DelUgcPostTopReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.DelUgcPostTopReq().mergeFrom(input);
    }
}

public static final class DelUgcPostTopRes extends MessageNano {
    public static volatile WebExt.DelUgcPostTopRes[] _emptyArray;

    public static WebExt.DelUgcPostTopRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.DelUgcPostTopRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public DelUgcPostTopRes() {
        clear();
    }

    public WebExt.DelUgcPostTopRes clear() {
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
    public WebExt.DelUgcPostTopRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.DelUgcPostTopRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.DelUgcPostTopRes(), data);
    }

    public static WebExt.DelUgcPostTopRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.DelUgcPostTopRes().mergeFrom(input);
    }
}

public static final class DeleteGameKeyConfigReq extends MessageNano {
    public static volatile WebExt.DeleteGameKeyConfigReq[] _emptyArray;
    public long gameId;
    public long configId;
    public WebExt.DeleteGameKeyConfigReq.EditParam editParam;

    public static WebExt.DeleteGameKeyConfigReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.DeleteGameKeyConfigReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public DeleteGameKeyConfigReq() {
        clear();
    }

    public WebExt.DeleteGameKeyConfigReq clear() {
        this.gameId = 0;
        this.configId = 0;
        this.editParam = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gameId != 0L) {
            output.writeInt64(1, this.gameId);
        }
        if (this.configId != 0L) {
            output.writeInt64(2, this.configId);
        }
        if (this.editParam != null) {
            output.writeMessage(3, this.editParam);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
        }
        if (this.configId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.configId);
        }
        if (this.editParam != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.editParam);
        }
        return size;
    }

    @Override
    public WebExt.DeleteGameKeyConfigReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.gameId = input.readInt64();
                    break;
                }
                case 16: {
                    this.configId = input.readInt64();
                    break;
                }
                case 26: {
                    if (this.editParam == null) {
                        this.editParam = new WebExt.DeleteGameKeyConfigReq.EditParam();
                    }
                    input.readMessage(this.editParam);
                    break;
                }
            }
        }
    }

    public static WebExt.DeleteGameKeyConfigReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.DeleteGameKeyConfigReq(), data);
    }

    public static WebExt.DeleteGameKeyConfigReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.DeleteGameKeyConfigReq().mergeFrom(input);
    }

    public static final class EditParam extends MessageNano {
        public static volatile WebExt.DeleteGameKeyConfigReq.EditParam[] _emptyArray;
        public long gameId;

        public static WebExt.DeleteGameKeyConfigReq.EditParam[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WebExt.DeleteGameKeyConfigReq.EditParam[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EditParam() {
            clear();
        }

        public WebExt.DeleteGameKeyConfigReq.EditParam clear() {
            this.gameId = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.gameId != 0L) {
                output.writeInt64(1, this.gameId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.gameId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
            }
            return size;
        }

        @Override
        public WebExt.DeleteGameKeyConfigReq.EditParam mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.gameId = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static WebExt.DeleteGameKeyConfigReq.EditParam parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WebExt.DeleteGameKeyConfigReq.EditParam(), data);
        }

        public static WebExt.DeleteGameKeyConfigReq.EditParam parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WebExt.DeleteGameKeyConfigReq.EditParam().mergeFrom(input);
        }
    }
}

public static final class DeleteGameKeyConfigRes extends MessageNano {
    public static volatile WebExt.DeleteGameKeyConfigRes[] _emptyArray;

    public static WebExt.DeleteGameKeyConfigRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.DeleteGameKeyConfigRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public DeleteGameKeyConfigRes() {
        clear();
    }

    public WebExt.DeleteGameKeyConfigRes clear() {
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
    public WebExt.DeleteGameKeyConfigRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.DeleteGameKeyConfigRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.DeleteGameKeyConfigRes(), data);
    }

    public static WebExt.DeleteGameKeyConfigRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.DeleteGameKeyConfigRes().mergeFrom(input);
    }
}

public static final class DiscoveryList extends MessageNano {
    public static volatile WebExt.DiscoveryList[] _emptyArray;
    public String name;

    public static WebExt.DiscoveryList[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.DiscoveryList[0];
                }
            }
        }
        return _emptyArray;
    }

    public DiscoveryList() {
        clear();
    }

    public WebExt.DiscoveryList clear() {
        this.name = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.name.equals("")) {
            output.writeString(1, this.name);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
        }
        return size;
    }

    @Override
    public WebExt.DiscoveryList mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.name = input.readString();
                    break;
                }
            }
        }
    }

    public static WebExt.DiscoveryList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.DiscoveryList(), data);
    }

    public static WebExt.DiscoveryList parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.DiscoveryList().mergeFrom(input);
    }
}

public static final class DiscoveryListTag extends MessageNano {
    public static volatile WebExt.DiscoveryListTag[] _emptyArray;
    public String tag;
    public long tagStartTime;
    public long tagEndTime;

    public static WebExt.DiscoveryListTag[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.DiscoveryListTag[0];
                }
            }
        }
        return _emptyArray;
    }

    public DiscoveryListTag() {
        clear();
    }

    public WebExt.DiscoveryListTag clear() {
        this.tag = "";
        this.tagStartTime = 0;
        this.tagEndTime = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.tag.equals("")) {
            output.writeString(1, this.tag);
        }
        if (this.tagStartTime != 0L) {
            output.writeInt64(2, this.tagStartTime);
        }
        if (this.tagEndTime != 0L) {
            output.writeInt64(3, this.tagEndTime);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.tag.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.tag);
        }
        if (this.tagStartTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.tagStartTime);
        }
        if (this.tagEndTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.tagEndTime);
        }
        return size;
    }

    @Override
    public WebExt.DiscoveryListTag mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.tag = input.readString();
                    break;
                }
                case 16: {
                    this.tagStartTime = input.readInt64();
                    break;
                }
                case 24: {
                    this.tagEndTime = input.readInt64();
                    break;
                }
            }
        }
    }

    public static WebExt.DiscoveryListTag parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.DiscoveryListTag(), data);
    }

    public static WebExt.DiscoveryListTag parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.DiscoveryListTag().mergeFrom(input);
    }
}

public static final class DiscoveryUgcTopic extends MessageNano {
    public static volatile WebExt.DiscoveryUgcTopic[] _emptyArray;

    public static WebExt.DiscoveryUgcTopic[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.DiscoveryUgcTopic[0];
                }
            }
        }
        return _emptyArray;
    }

    public DiscoveryUgcTopic() {
        clear();
    }

    public WebExt.DiscoveryUgcTopic clear() {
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
    public WebExt.DiscoveryUgcTopic mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.DiscoveryUgcTopic parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.DiscoveryUgcTopic(), data);
    }

    public static WebExt.DiscoveryUgcTopic parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.DiscoveryUgcTopic().mergeFrom(input);
    }
}

public static final class DoDailySignReq extends MessageNano {
    public static volatile WebExt.DoDailySignReq[] _emptyArray;
    public long day;

    public static WebExt.DoDailySignReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.DoDailySignReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public DoDailySignReq() {
        clear();
    }

    public WebExt.DoDailySignReq clear() {
        this.day = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.day != 0L) {
            output.writeInt64(1, this.day);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.day != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.day);
        }
        return size;
    }

    @Override
    public WebExt.DoDailySignReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.day = input.readInt64();
                    break;
                }
            }
        }
    }

    public static WebExt.DoDailySignReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.DoDailySignReq(), data);
    }

    public static WebExt.DoDailySignReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.DoDailySignReq().mergeFrom(input);
    }
}

public static final class DoDailySignRes extends MessageNano {
    public static volatile WebExt.DoDailySignRes[] _emptyArray;
    public String data;

    public static WebExt.DoDailySignRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.DoDailySignRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public DoDailySignRes() {
        clear();
    }

    public WebExt.DoDailySignRes clear() {
        this.data = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.data.equals("")) {
            output.writeString(1, this.data);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.data.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.data);
        }
        return size;
    }

    @Override
    public WebExt.DoDailySignRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.data = input.readString();
                    break;
                }
            }
        }
    }

    public static WebExt.DoDailySignRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.DoDailySignRes(), data);
    }

    public static WebExt.DoDailySignRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.DoDailySignRes().mergeFrom(input);
    }
}

public static final class DynConfigGetReq extends MessageNano {
    public static volatile WebExt.DynConfigGetReq[] _emptyArray;
    public String deviceType;
    public String sys;
    public String version;
    public String uid;
    public String netType;
    public String deviceId;
    public String channel;
    public String appId;
    public String ram;
    public String androidVer;
    public String brand;

    public static WebExt.DynConfigGetReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.DynConfigGetReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public DynConfigGetReq() {
        clear();
    }

    public WebExt.DynConfigGetReq clear() {
        this.deviceType = "";
        this.sys = "";
        this.version = "";
        this.uid = "";
        this.netType = "";
        this.deviceId = "";
        this.channel = "";
        this.appId = "";
        this.ram = "";
        this.androidVer = "";
        this.brand = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.deviceType.equals("")) {
            output.writeString(1, this.deviceType);
        }
        if (!this.sys.equals("")) {
            output.writeString(2, this.sys);
        }
        if (!this.version.equals("")) {
            output.writeString(3, this.version);
        }
        if (!this.uid.equals("")) {
            output.writeString(4, this.uid);
        }
        if (!this.netType.equals("")) {
            output.writeString(5, this.netType);
        }
        if (!this.deviceId.equals("")) {
            output.writeString(6, this.deviceId);
        }
        if (!this.channel.equals("")) {
            output.writeString(7, this.channel);
        }
        if (!this.appId.equals("")) {
            output.writeString(8, this.appId);
        }
        if (!this.ram.equals("")) {
            output.writeString(9, this.ram);
        }
        if (!this.androidVer.equals("")) {
            output.writeString(10, this.androidVer);
        }
        if (!this.brand.equals("")) {
            output.writeString(11, this.brand);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.deviceType.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.deviceType);
        }
        if (!this.sys.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.sys);
        }
        if (!this.version.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.version);
        }
        if (!this.uid.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.uid);
        }
        if (!this.netType.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.netType);
        }
        if (!this.deviceId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.deviceId);
        }
        if (!this.channel.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.channel);
        }
        if (!this.appId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.appId);
        }
        if (!this.ram.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.ram);
        }
        if (!this.androidVer.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.androidVer);
        }
        if (!this.brand.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.brand);
        }
        return size;
    }

    @Override
    public WebExt.DynConfigGetReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.deviceType = input.readString();
                    break;
                }
                case 18: {
                    this.sys = input.readString();
                    break;
                }
                case 26: {
                    this.version = input.readString();
                    break;
                }
                case 34: {
                    this.uid = input.readString();
                    break;
                }
                case 42: {
                    this.netType = input.readString();
                    break;
                }
                case 50: {
                    this.deviceId = input.readString();
                    break;
                }
                case 58: {
                    this.channel = input.readString();
                    break;
                }
                case 66: {
                    this.appId = input.readString();
                    break;
                }
                case 74: {
                    this.ram = input.readString();
                    break;
                }
                case 82: {
                    this.androidVer = input.readString();
                    break;
                }
                case 90: {
                    this.brand = input.readString();
                    break;
                }
            }
        }
    }

    public static WebExt.DynConfigGetReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.DynConfigGetReq(), data);
    }

    public static WebExt.DynConfigGetReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.DynConfigGetReq().mergeFrom(input);
    }
}

public static final class DynConfigGetRes extends MessageNano {
    public static volatile WebExt.DynConfigGetRes[] _emptyArray;
    public WebExt.MapString[] mapStrings;
    public WebExt.MapBool[] mapBools;
    public WebExt.MapNumber[] mapNumbers;

    public static WebExt.DynConfigGetRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.DynConfigGetRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public DynConfigGetRes() {
        clear();
    }

    public WebExt.DynConfigGetRes clear() {
        this.mapStrings = WebExt.MapString.emptyArray();
        this.mapBools = WebExt.MapBool.emptyArray();
        this.mapNumbers = WebExt.MapNumber.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.mapStrings != null && this.mapStrings.length > 0) {
            for (int i = 0; i < this.mapStrings.length; i++) {
                WebExt.MapString element = this.mapStrings[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.mapBools != null && this.mapBools.length > 0) {
            for (int i = 0; i < this.mapBools.length; i++) {
                WebExt.MapBool element = this.mapBools[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (this.mapNumbers != null && this.mapNumbers.length > 0) {
            for (int i = 0; i < this.mapNumbers.length; i++) {
                WebExt.MapNumber element = this.mapNumbers[i];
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
        if (this.mapStrings != null && this.mapStrings.length > 0) {
            for (int i = 0; i < this.mapStrings.length; i++) {
                WebExt.MapString element = this.mapStrings[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.mapBools != null && this.mapBools.length > 0) {
            for (int i = 0; i < this.mapBools.length; i++) {
                WebExt.MapBool element = this.mapBools[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (this.mapNumbers != null && this.mapNumbers.length > 0) {
            for (int i = 0; i < this.mapNumbers.length; i++) {
                WebExt.MapNumber element = this.mapNumbers[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        return size;
    }

    @Override
    public WebExt.DynConfigGetRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int i = this.mapStrings == null ? 0 : this.mapStrings.length;
                    WebExt.MapString[] newArray = new WebExt.MapString[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.mapStrings, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WebExt.MapString();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new WebExt.MapString();
                    input.readMessage(newArray[i]);
                    this.mapStrings = newArray;
                    break;
                }
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.mapBools == null ? 0 : this.mapBools.length;
                    WebExt.MapBool[] newArray = new WebExt.MapBool[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.mapBools, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WebExt.MapBool();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new WebExt.MapBool();
                    input.readMessage(newArray[i]);
                    this.mapBools = newArray;
                    break;
                }
                case 26: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.mapNumbers == null ? 0 : this.mapNumbers.length;
                    WebExt.MapNumber[] newArray = new WebExt.MapNumber[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.mapNumbers, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WebExt.MapNumber();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new WebExt.MapNumber();
                    input.readMessage(newArray[i]);
                    this.mapNumbers = newArray;
                    break;
                }
            }
        }
    }

    public static WebExt.DynConfigGetRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.DynConfigGetRes(), data);
    }

    public static WebExt.DynConfigGetRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.DynConfigGetRes().mergeFrom(input);
    }
}

public static final class DynamicOnlyTag extends MessageNano {
    public static volatile WebExt.DynamicOnlyTag[] _emptyArray;
    public long dynamicOwnerId;
    public int eventType;
    public long eventId;

    public static WebExt.DynamicOnlyTag[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.DynamicOnlyTag[0];
                }
            }
        }
        return _emptyArray;
    }

    public DynamicOnlyTag() {
        clear();
    }

    public WebExt.DynamicOnlyTag clear() {
        this.dynamicOwnerId = 0;
        this.eventType = 0;
        this.eventId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.dynamicOwnerId != 0L) {
            output.writeInt64(1, this.dynamicOwnerId);
        }
        if (this.eventType != 0) {
            output.writeInt32(2, this.eventType);
        }
        if (this.eventId != 0L) {
            output.writeInt64(3, this.eventId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.dynamicOwnerId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.dynamicOwnerId);
        }
        if (this.eventType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.eventType);
        }
        if (this.eventId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.eventId);
        }
        return size;
    }

    @Override
    public WebExt.DynamicOnlyTag mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.dynamicOwnerId = input.readInt64();
                    break;
                }
                case 16: {
                    this.eventType = input.readInt32();
                    break;
                }
                case 24: {
                    this.eventId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static WebExt.DynamicOnlyTag parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.DynamicOnlyTag(), data);
    }

    public static WebExt.DynamicOnlyTag parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.DynamicOnlyTag().mergeFrom(input);
    }
}

public static final class EnterChannelReq extends MessageNano {
    public static volatile WebExt.EnterChannelReq[] _emptyArray;

    public static WebExt.EnterChannelReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.EnterChannelReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public EnterChannelReq() {
        clear();
    }

    public WebExt.EnterChannelReq clear() {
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
    public WebExt.EnterChannelReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.EnterChannelReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.EnterChannelReq(), data);
    }

    public static WebExt.EnterChannelReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.EnterChannelReq().mergeFrom(input);
    }
}

public static final class EnterChannelRes extends MessageNano {
    public static volatile WebExt.EnterChannelRes[] _emptyArray;
    public long channelId;
    public int adminType;
    public Common.Channel channel;
    public long[] adminList;
    public WebExt.EnterChannelRes.ChatRoom[] chatRoomList;

    public static WebExt.EnterChannelRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.EnterChannelRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public EnterChannelRes() {
        clear();
    }

    public WebExt.EnterChannelRes clear() {
        this.channelId = 0;
        this.adminType = 0;
        this.channel = null;
        this.adminList = WireFormatNano.EMPTY_LONG_ARRAY;
        this.chatRoomList = WebExt.EnterChannelRes.ChatRoom.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.channelId != 0L) {
            output.writeInt64(1, this.channelId);
        }
        if (this.adminType != 0) {
            output.writeInt32(2, this.adminType);
        }
        if (this.channel != null) {
            output.writeMessage(3, this.channel);
        }
        if (this.adminList != null && this.adminList.length > 0) {
            for (int i = 0; i < this.adminList.length; i++) {
                output.writeInt64(4, this.adminList[i]);
            }
        }
        if (this.chatRoomList != null && this.chatRoomList.length > 0) {
            for (int i = 0; i < this.chatRoomList.length; i++) {
                WebExt.EnterChannelRes.ChatRoom element = this.chatRoomList[i];
                if (element != null) {
                    output.writeMessage(5, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.channelId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.channelId);
        }
        if (this.adminType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.adminType);
        }
        if (this.channel != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.channel);
        }
        if (this.adminList != null && this.adminList.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.adminList.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(this.adminList[i]);
            }
            size += dataSize;
            size += 1 * this.adminList.length;
        }
        if (this.chatRoomList != null && this.chatRoomList.length > 0) {
            for (int i = 0; i < this.chatRoomList.length; i++) {
                WebExt.EnterChannelRes.ChatRoom element = this.chatRoomList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                }
            }
        }
        return size;
    }

    @Override
    public WebExt.EnterChannelRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.channelId = input.readInt64();
                    break;
                }
                case 16: {
                    this.adminType = input.readInt32();
                    break;
                }
                case 26: {
                    if (this.channel == null) {
                        this.channel = new Common.Channel();
                    }
                    input.readMessage(this.channel);
                    break;
                }
                case 32: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                    int i = this.adminList == null ? 0 : this.adminList.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.adminList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readInt64();
                        input.readTag();
                    }
                    newArray[i] = input.readInt64();
                    this.adminList = newArray;
                    break;
                }
                case 34: {
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt64();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    int i = this.adminList == null ? 0 : this.adminList.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.adminList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readInt64();
                    }
                    this.adminList = newArray;
                    input.popLimit(limit);
                    break;
                }
                case 42: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int i = this.chatRoomList == null ? 0 : this.chatRoomList.length;
                    WebExt.EnterChannelRes.ChatRoom[] newArray = new WebExt.EnterChannelRes.ChatRoom[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.chatRoomList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WebExt.EnterChannelRes.ChatRoom();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new WebExt.EnterChannelRes.ChatRoom();
                    input.readMessage(newArray[i]);
                    this.chatRoomList = newArray;
                    break;
                }
            }
        }
    }

    public static WebExt.EnterChannelRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.EnterChannelRes(), data);
    }

    public static WebExt.EnterChannelRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.EnterChannelRes().mergeFrom(input);
    }

    public static final class ChatRoom extends MessageNano {
        public static volatile WebExt.EnterChannelRes.ChatRoom[] _emptyArray;
        public long replyMsgSeq;
        public long chatRoomId;
        public WebExt.EnterChannelRes.ChatRoom.ChatRoomItem[] chatRoomList;

        public static WebExt.EnterChannelRes.ChatRoom[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WebExt.EnterChannelRes.ChatRoom[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChatRoom() {
            clear();
        }

        public WebExt.EnterChannelRes.ChatRoom clear() {
            this.replyMsgSeq = 0;
            this.chatRoomId = 0;
            this.chatRoomList = WebExt.EnterChannelRes.ChatRoom.ChatRoomItem.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.replyMsgSeq != 0L) {
                output.writeInt64(1, this.replyMsgSeq);
            }
            if (this.chatRoomId != 0L) {
                output.writeInt64(2, this.chatRoomId);
            }
            if (this.chatRoomList != null && this.chatRoomList.length > 0) {
                for (int i = 0; i < this.chatRoomList.length; i++) {
                    WebExt.EnterChannelRes.ChatRoom.ChatRoomItem element = this.chatRoomList[i];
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
            if (this.replyMsgSeq != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.replyMsgSeq);
            }
            if (this.chatRoomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.chatRoomId);
            }
            if (this.chatRoomList != null && this.chatRoomList.length > 0) {
                for (int i = 0; i < this.chatRoomList.length; i++) {
                    WebExt.EnterChannelRes.ChatRoom.ChatRoomItem element = this.chatRoomList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        @Override
        public WebExt.EnterChannelRes.ChatRoom mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.replyMsgSeq = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.chatRoomId = input.readInt64();
                        break;
                    }
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = this.chatRoomList == null ? 0 : this.chatRoomList.length;
                        WebExt.EnterChannelRes.ChatRoom.ChatRoomItem[] newArray = new WebExt.EnterChannelRes.ChatRoom.ChatRoomItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.chatRoomList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new WebExt.EnterChannelRes.ChatRoom.ChatRoomItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new WebExt.EnterChannelRes.ChatRoom.ChatRoomItem();
                        input.readMessage(newArray[i]);
                        this.chatRoomList = newArray;
                        break;
                    }
                }
            }
        }

        public static WebExt.EnterChannelRes.ChatRoom parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WebExt.EnterChannelRes.ChatRoom(), data);
        }

        public static WebExt.EnterChannelRes.ChatRoom parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WebExt.EnterChannelRes.ChatRoom().mergeFrom(input);
        }

        public static final class ChatRoomItem extends MessageNano {
            public static volatile WebExt.EnterChannelRes.ChatRoom.ChatRoomItem[] _emptyArray;
            public long replyMsgSeq;
            public long chatRoomId;

            public static WebExt.EnterChannelRes.ChatRoom.ChatRoomItem[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new WebExt.EnterChannelRes.ChatRoom.ChatRoomItem[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ChatRoomItem() {
                clear();
            }

            public WebExt.EnterChannelRes.ChatRoom.ChatRoomItem clear() {
                this.replyMsgSeq = 0;
                this.chatRoomId = 0;
                this.cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (this.replyMsgSeq != 0L) {
                    output.writeInt64(1, this.replyMsgSeq);
                }
                if (this.chatRoomId != 0L) {
                    output.writeInt64(2, this.chatRoomId);
                }
                super.writeTo(output);
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.replyMsgSeq != 0L) {
                    size += CodedOutputByteBufferNano.computeInt64Size(1, this.replyMsgSeq);
                }
                if (this.chatRoomId != 0L) {
                    size += CodedOutputByteBufferNano.computeInt64Size(2, this.chatRoomId);
                }
                return size;
            }

            @Override
            public WebExt.EnterChannelRes.ChatRoom.ChatRoomItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            this.replyMsgSeq = input.readInt64();
                            break;
                        }
                        case 16: {
                            this.chatRoomId = input.readInt64();
                            break;
                        }
                    }
                }
            }

            public static WebExt.EnterChannelRes.ChatRoom.ChatRoomItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new WebExt.EnterChannelRes.ChatRoom.ChatRoomItem(), data);
            }

            public static WebExt.EnterChannelRes.ChatRoom.ChatRoomItem parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new WebExt.EnterChannelRes.ChatRoom.ChatRoomItem().mergeFrom(input);
            }
        }
    }
}

public static final class FollowUserData extends MessageNano {
    public static volatile WebExt.FollowUserData[] _emptyArray;
    public long followId;

    public static WebExt.FollowUserData[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.FollowUserData[0];
                }
            }
        }
        return _emptyArray;
    }

    public FollowUserData() {
        clear();
    }

    public WebExt.FollowUserData clear() {
        this.followId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.followId != 0L) {
            output.writeInt64(1, this.followId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.followId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.followId);
        }
        return size;
    }

    @Override
    public WebExt.FollowUserData mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.followId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static WebExt.FollowUserData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.FollowUserData(), data);
    }

    public static WebExt.FollowUserData parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.FollowUserData().mergeFrom(input);
    }
}

public static final class FreeGameInfo extends MessageNano {
    public static volatile WebExt.FreeGameInfo[] _emptyArray;
    public Common.LiveStreamItem liveData;
    public Common.RecreationRoomGameInfo outerGame;

    public static WebExt.FreeGameInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.FreeGameInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public FreeGameInfo() {
        clear();
    }

    public WebExt.FreeGameInfo clear() {
        this.liveData = null;
        this.outerGame = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.liveData != null) {
            output.writeMessage(1, this.liveData);
        }
        if (this.outerGame != null) {
            output.writeMessage(2, this.outerGame);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.liveData != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.liveData);
        }
        if (this.outerGame != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.outerGame);
        }
        return size;
    }

    @Override
    public WebExt.FreeGameInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    if (this.liveData == null) {
                        this.liveData = new Common.LiveStreamItem();
                    }
                    input.readMessage(this.liveData);
                    break;
                }
                case 18: {
                    if (this.outerGame == null) {
                        this.outerGame = new Common.RecreationRoomGameInfo();
                    }
                    input.readMessage(this.outerGame);
                    break;
                }
            }
        }
    }

    public static WebExt.FreeGameInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.FreeGameInfo(), data);
    }

    public static WebExt.FreeGameInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.FreeGameInfo().mergeFrom(input);
    }
}

public static final class FreeGameInfoData extends MessageNano {
    public static volatile WebExt.FreeGameInfoData[] _emptyArray;

    public static WebExt.FreeGameInfoData[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.FreeGameInfoData[0];
                }
            }
        }
        return _emptyArray;
    }

    public FreeGameInfoData() {
        clear();
    }

    public WebExt.FreeGameInfoData clear() {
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
    public WebExt.FreeGameInfoData mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.FreeGameInfoData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.FreeGameInfoData(), data);
    }

    public static WebExt.FreeGameInfoData parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.FreeGameInfoData().mergeFrom(input);
    }
}

public static final class FriendPopModInfo extends MessageNano {
    public static volatile WebExt.FriendPopModInfo[] _emptyArray;

    public static WebExt.FriendPopModInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.FriendPopModInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public FriendPopModInfo() {
        clear();
    }

    public WebExt.FriendPopModInfo clear() {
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
    public WebExt.FriendPopModInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.FriendPopModInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.FriendPopModInfo(), data);
    }

    public static WebExt.FriendPopModInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.FriendPopModInfo().mergeFrom(input);
    }
}

public static final class GameGoodsRecommendInfo extends MessageNano {
    public static volatile WebExt.GameGoodsRecommendInfo[] _emptyArray;

    public static WebExt.GameGoodsRecommendInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GameGoodsRecommendInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public GameGoodsRecommendInfo() {
        clear();
    }

    public WebExt.GameGoodsRecommendInfo clear() {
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
    public WebExt.GameGoodsRecommendInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GameGoodsRecommendInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GameGoodsRecommendInfo(), data);
    }

    public static WebExt.GameGoodsRecommendInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GameGoodsRecommendInfo().mergeFrom(input);
    }
}

public static final class GameKeyConfig extends MessageNano {
    public static volatile WebExt.GameKeyConfig[] _emptyArray;
    public long configId;
    public String name;
    public int keyType;
    public long shareId;
    public long shareUserId;
    public String shareUserIcon;
    public long originConfigId;
    public String originOwnerName;
    public long createAt;

    public static WebExt.GameKeyConfig[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GameKeyConfig[0];
                }
            }
        }
        return _emptyArray;
    }

    public GameKeyConfig() {
        clear();
    }

    public WebExt.GameKeyConfig clear() {
        this.configId = 0;
        this.name = "";
        this.keyType = 0;
        this.shareId = 0;
        this.shareUserId = 0;
        this.shareUserIcon = "";
        this.originConfigId = 0;
        this.originOwnerName = "";
        this.createAt = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.configId != 0L) {
            output.writeInt64(1, this.configId);
        }
        if (!this.name.equals("")) {
            output.writeString(2, this.name);
        }
        if (this.keyType != 0) {
            output.writeInt32(3, this.keyType);
        }
        if (this.shareId != 0L) {
            output.writeInt64(4, this.shareId);
        }
        if (this.shareUserId != 0L) {
            output.writeInt64(5, this.shareUserId);
        }
        if (!this.shareUserIcon.equals("")) {
            output.writeString(6, this.shareUserIcon);
        }
        if (this.originConfigId != 0L) {
            output.writeInt64(7, this.originConfigId);
        }
        if (!this.originOwnerName.equals("")) {
            output.writeString(8, this.originOwnerName);
        }
        if (this.createAt != 0L) {
            output.writeInt64(9, this.createAt);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.configId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.configId);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
        }
        if (this.keyType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.keyType);
        }
        if (this.shareId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.shareId);
        }
        if (this.shareUserId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.shareUserId);
        }
        if (!this.shareUserIcon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.shareUserIcon);
        }
        if (this.originConfigId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(7, this.originConfigId);
        }
        if (!this.originOwnerName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.originOwnerName);
        }
        if (this.createAt != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(9, this.createAt);
        }
        return size;
    }

    @Override
    public WebExt.GameKeyConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                case 18: {
                    this.name = input.readString();
                    break;
                }
                case 24: {
                    this.keyType = input.readInt32();
                    break;
                }
                case 32: {
                    this.shareId = input.readInt64();
                    break;
                }
                case 40: {
                    this.shareUserId = input.readInt64();
                    break;
                }
                case 50: {
                    this.shareUserIcon = input.readString();
                    break;
                }
                case 56: {
                    this.originConfigId = input.readInt64();
                    break;
                }
                case 66: {
                    this.originOwnerName = input.readString();
                    break;
                }
                case 72: {
                    this.createAt = input.readInt64();
                    break;
                }
            }
        }
    }

    public static WebExt.GameKeyConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GameKeyConfig(), data);
    }

    public static WebExt.GameKeyConfig parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GameKeyConfig().mergeFrom(input);
    }
}

public static final class GameKeyboardGraphical extends MessageNano {
    public static volatile WebExt.GameKeyboardGraphical[] _emptyArray;
    public String[] imageUrl;
    public long id;

    public static WebExt.GameKeyboardGraphical[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GameKeyboardGraphical[0];
                }
            }
        }
        return _emptyArray;
    }

    public GameKeyboardGraphical() {
        clear();
    }

    public WebExt.GameKeyboardGraphical clear() {
        this.imageUrl = WireFormatNano.EMPTY_STRING_ARRAY;
        this.id = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.imageUrl != null && this.imageUrl.length > 0) {
            for (int i = 0; i < this.imageUrl.length; i++) {
                String element = this.imageUrl[i];
                if (element != null) {
                    output.writeString(1, element);
                }
            }
        }
        if (this.id != 0L) {
            output.writeInt64(2, this.id);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.imageUrl != null && this.imageUrl.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.imageUrl.length; i++) {
                String element = this.imageUrl[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            size += 1 * dataCount;
        }
        if (this.id != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.id);
        }
        return size;
    }

    @Override
    public WebExt.GameKeyboardGraphical mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int i = this.imageUrl == null ? 0 : this.imageUrl.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.imageUrl, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.imageUrl = newArray;
                    break;
                }
                case 16: {
                    this.id = input.readInt64();
                    break;
                }
            }
        }
    }

    public static WebExt.GameKeyboardGraphical parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GameKeyboardGraphical(), data);
    }

    public static WebExt.GameKeyboardGraphical parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GameKeyboardGraphical().mergeFrom(input);
    }
}

public static final class GameLibraryCommunity extends MessageNano {
    public static volatile WebExt.GameLibraryCommunity[] _emptyArray;
    public String icon;
    public String name;
    public long onlineNum;
    public long allNum;
    public String[] tags;
    public boolean isCanPlay;
    public String deepLink;
    public boolean isJoin;
    public long communityId;

    public static WebExt.GameLibraryCommunity[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GameLibraryCommunity[0];
                }
            }
        }
        return _emptyArray;
    }

    public GameLibraryCommunity() {
        clear();
    }

    public WebExt.GameLibraryCommunity clear() {
        this.icon = "";
        this.name = "";
        this.onlineNum = 0;
        this.allNum = 0;
        this.tags = WireFormatNano.EMPTY_STRING_ARRAY;
        this.isCanPlay = false;
        this.deepLink = "";
        this.isJoin = false;
        this.communityId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.icon.equals("")) {
            output.writeString(1, this.icon);
        }
        if (!this.name.equals("")) {
            output.writeString(2, this.name);
        }
        if (this.onlineNum != 0L) {
            output.writeInt64(3, this.onlineNum);
        }
        if (this.allNum != 0L) {
            output.writeInt64(4, this.allNum);
        }
        if (this.tags != null && this.tags.length > 0) {
            for (int i = 0; i < this.tags.length; i++) {
                String element = this.tags[i];
                if (element != null) {
                    output.writeString(5, element);
                }
            }
        }
        if (this.isCanPlay) {
            output.writeBool(6, this.isCanPlay);
        }
        if (!this.deepLink.equals("")) {
            output.writeString(7, this.deepLink);
        }
        if (this.isJoin) {
            output.writeBool(8, this.isJoin);
        }
        if (this.communityId != 0L) {
            output.writeInt64(9, this.communityId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.icon);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
        }
        if (this.onlineNum != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.onlineNum);
        }
        if (this.allNum != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.allNum);
        }
        if (this.tags != null && this.tags.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.tags.length; i++) {
                String element = this.tags[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            size += 1 * dataCount;
        }
        if (this.isCanPlay) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, this.isCanPlay);
        }
        if (!this.deepLink.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.deepLink);
        }
        if (this.isJoin) {
            size += CodedOutputByteBufferNano.computeBoolSize(8, this.isJoin);
        }
        if (this.communityId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(9, this.communityId);
        }
        return size;
    }

    @Override
    public WebExt.GameLibraryCommunity mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.icon = input.readString();
                    break;
                }
                case 18: {
                    this.name = input.readString();
                    break;
                }
                case 24: {
                    this.onlineNum = input.readInt64();
                    break;
                }
                case 32: {
                    this.allNum = input.readInt64();
                    break;
                }
                case 42: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int i = this.tags == null ? 0 : this.tags.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.tags, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.tags = newArray;
                    break;
                }
                case 48: {
                    this.isCanPlay = input.readBool();
                    break;
                }
                case 58: {
                    this.deepLink = input.readString();
                    break;
                }
                case 64: {
                    this.isJoin = input.readBool();
                    break;
                }
                case 72: {
                    this.communityId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static WebExt.GameLibraryCommunity parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GameLibraryCommunity(), data);
    }

    public static WebExt.GameLibraryCommunity parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GameLibraryCommunity().mergeFrom(input);
    }
}

public static final class GameRecommendFourInfo extends MessageNano {
    public static volatile WebExt.GameRecommendFourInfo[] _emptyArray;

    public static WebExt.GameRecommendFourInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GameRecommendFourInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public GameRecommendFourInfo() {
        clear();
    }

    public WebExt.GameRecommendFourInfo clear() {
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
    public WebExt.GameRecommendFourInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GameRecommendFourInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GameRecommendFourInfo(), data);
    }

    public static WebExt.GameRecommendFourInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GameRecommendFourInfo().mergeFrom(input);
    }
}

public static final class GameStoreModule extends MessageNano {
    public static volatile WebExt.GameStoreModule[] _emptyArray;
    public String smallBannerLink;
    public WebExt.MallGoods[] list;
    public String smallBannerImg;

    public static WebExt.GameStoreModule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GameStoreModule[0];
                }
            }
        }
        return _emptyArray;
    }

    public GameStoreModule() {
        clear();
    }

    public WebExt.GameStoreModule clear() {
        this.smallBannerLink = "";
        this.list = WebExt.MallGoods.emptyArray();
        this.smallBannerImg = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.smallBannerLink.equals("")) {
            output.writeString(1, this.smallBannerLink);
        }
        if (this.list != null && this.list.length > 0) {
            for (int i = 0; i < this.list.length; i++) {
                WebExt.MallGoods element = this.list[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (!this.smallBannerImg.equals("")) {
            output.writeString(3, this.smallBannerImg);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.smallBannerLink.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.smallBannerLink);
        }
        if (this.list != null && this.list.length > 0) {
            for (int i = 0; i < this.list.length; i++) {
                WebExt.MallGoods element = this.list[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (!this.smallBannerImg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.smallBannerImg);
        }
        return size;
    }

    @Override
    public WebExt.GameStoreModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.smallBannerLink = input.readString();
                    break;
                }
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.list == null ? 0 : this.list.length;
                    WebExt.MallGoods[] newArray = new WebExt.MallGoods[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.list, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WebExt.MallGoods();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new WebExt.MallGoods();
                    input.readMessage(newArray[i]);
                    this.list = newArray;
                    break;
                }
                case 26: {
                    this.smallBannerImg = input.readString();
                    break;
                }
            }
        }
    }

    public static WebExt.GameStoreModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GameStoreModule(), data);
    }

    public static WebExt.GameStoreModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GameStoreModule().mergeFrom(input);
    }
}

public static final class GameTopicModInfo extends MessageNano {
    public static volatile WebExt.GameTopicModInfo[] _emptyArray;

    public static WebExt.GameTopicModInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GameTopicModInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public GameTopicModInfo() {
        clear();
    }

    public WebExt.GameTopicModInfo clear() {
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
    public WebExt.GameTopicModInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GameTopicModInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GameTopicModInfo(), data);
    }

    public static WebExt.GameTopicModInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GameTopicModInfo().mergeFrom(input);
    }
}

public static final class GetADsConfigV2Req extends MessageNano {
    public static volatile WebExt.GetADsConfigV2Req[] _emptyArray;

    public static WebExt.GetADsConfigV2Req[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetADsConfigV2Req[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetADsConfigV2Req() {
        clear();
    }

    public WebExt.GetADsConfigV2Req clear() {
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
    public WebExt.GetADsConfigV2Req mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GetADsConfigV2Req parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetADsConfigV2Req(), data);
    }

    public static WebExt.GetADsConfigV2Req parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetADsConfigV2Req().mergeFrom(input);
    }
}

public static final class GetADsConfigV2Res extends MessageNano {
    public static volatile WebExt.GetADsConfigV2Res[] _emptyArray;
    public WebExt.GetADsConfigV2Res.Configs configs;

    public static WebExt.GetADsConfigV2Res[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetADsConfigV2Res[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetADsConfigV2Res() {
        clear();
    }

    public WebExt.GetADsConfigV2Res clear() {
        this.configs = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.configs != null) {
            output.writeMessage(1, this.configs);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.configs != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.configs);
        }
        return size;
    }

    @Override
    public WebExt.GetADsConfigV2Res mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    if (this.configs == null) {
                        this.configs = new WebExt.GetADsConfigV2Res.Configs();
                    }
                    input.readMessage(this.configs);
                    break;
                }
            }
        }
    }

    public static WebExt.GetADsConfigV2Res parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetADsConfigV2Res(), data);
    }

    public static WebExt.GetADsConfigV2Res parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetADsConfigV2Res().mergeFrom(input);
    }

    public static final class Configs extends MessageNano {
        public static volatile WebExt.GetADsConfigV2Res.Configs[] _emptyArray;
        public int let;

        public static WebExt.GetADsConfigV2Res.Configs[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WebExt.GetADsConfigV2Res.Configs[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Configs() {
            clear();
        }

        public WebExt.GetADsConfigV2Res.Configs clear() {
            this.let = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.let != 0) {
                output.writeInt32(1, this.let);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.let != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.let);
            }
            return size;
        }

        @Override
        public WebExt.GetADsConfigV2Res.Configs mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.let = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static WebExt.GetADsConfigV2Res.Configs parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WebExt.GetADsConfigV2Res.Configs(), data);
        }

        public static WebExt.GetADsConfigV2Res.Configs parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WebExt.GetADsConfigV2Res.Configs().mergeFrom(input);
        }
    }
}

public static final class GetAccountHelperListReq extends MessageNano {
    public static volatile WebExt.GetAccountHelperListReq[] _emptyArray;

    public static WebExt.GetAccountHelperListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetAccountHelperListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetAccountHelperListReq() {
        clear();
    }

    public WebExt.GetAccountHelperListReq clear() {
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
    public WebExt.GetAccountHelperListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GetAccountHelperListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetAccountHelperListReq(), data);
    }

    public static WebExt.GetAccountHelperListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetAccountHelperListReq().mergeFrom(input);
    }
}

public static final class GetAccountHelperListRes extends MessageNano {
    public static volatile WebExt.GetAccountHelperListRes[] _emptyArray;
    public WebExt.GetAccountHelperListRes.ListItem list;

    public static WebExt.GetAccountHelperListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetAccountHelperListRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetAccountHelperListRes() {
        clear();
    }

    public WebExt.GetAccountHelperListRes clear() {
        this.list = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.list != null) {
            output.writeMessage(1, this.list);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.list != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.list);
        }
        return size;
    }

    @Override
    public WebExt.GetAccountHelperListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    if (this.list == null) {
                        this.list = new WebExt.GetAccountHelperListRes.ListItem();
                    }
                    input.readMessage(this.list);
                    break;
                }
            }
        }
    }

    public static WebExt.GetAccountHelperListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetAccountHelperListRes(), data);
    }

    public static WebExt.GetAccountHelperListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetAccountHelperListRes().mergeFrom(input);
    }

    public static final class ListItem extends MessageNano {
        public static volatile WebExt.GetAccountHelperListRes.ListItem[] _emptyArray;
        public int let;

        public static WebExt.GetAccountHelperListRes.ListItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WebExt.GetAccountHelperListRes.ListItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ListItem() {
            clear();
        }

        public WebExt.GetAccountHelperListRes.ListItem clear() {
            this.let = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.let != 0) {
                output.writeInt32(1, this.let);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.let != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.let);
            }
            return size;
        }

        @Override
        public WebExt.GetAccountHelperListRes.ListItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.let = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static WebExt.GetAccountHelperListRes.ListItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WebExt.GetAccountHelperListRes.ListItem(), data);
        }

        public static WebExt.GetAccountHelperListRes.ListItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WebExt.GetAccountHelperListRes.ListItem().mergeFrom(input);
        }
    }
}

public static final class GetAllLivingRoomByPageReq extends MessageNano {
    public static volatile WebExt.GetAllLivingRoomByPageReq[] _emptyArray;
    public String pageToken;
    public String language;

    public static WebExt.GetAllLivingRoomByPageReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetAllLivingRoomByPageReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetAllLivingRoomByPageReq() {
        clear();
    }

    public WebExt.GetAllLivingRoomByPageReq clear() {
        this.pageToken = "";
        this.language = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.pageToken.equals("")) {
            output.writeString(1, this.pageToken);
        }
        if (!this.language.equals("")) {
            output.writeString(2, this.language);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.pageToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.pageToken);
        }
        if (!this.language.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.language);
        }
        return size;
    }

    @Override
    public WebExt.GetAllLivingRoomByPageReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.pageToken = input.readString();
                    break;
                }
                case 18: {
                    this.language = input.readString();
                    break;
                }
            }
        }
    }

    public static WebExt.GetAllLivingRoomByPageReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetAllLivingRoomByPageReq(), data);
    }

    public static WebExt.GetAllLivingRoomByPageReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetAllLivingRoomByPageReq().mergeFrom(input);
    }
}

public static final class GetAllLivingRoomByPageRes extends MessageNano {
    public static volatile WebExt.GetAllLivingRoomByPageRes[] _emptyArray;

    public static WebExt.GetAllLivingRoomByPageRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetAllLivingRoomByPageRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetAllLivingRoomByPageRes() {
        clear();
    }

    public WebExt.GetAllLivingRoomByPageRes clear() {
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
    public WebExt.GetAllLivingRoomByPageRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GetAllLivingRoomByPageRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetAllLivingRoomByPageRes(), data);
    }

    public static WebExt.GetAllLivingRoomByPageRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetAllLivingRoomByPageRes().mergeFrom(input);
    }
}

public static final class GetAppAdConfigReq extends MessageNano {
    public static volatile WebExt.GetAppAdConfigReq[] _emptyArray;
    public int androidVer;
    public String version;
    public String system;
    public String devId;
    public String model;

    public static WebExt.GetAppAdConfigReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetAppAdConfigReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetAppAdConfigReq() {
        clear();
    }

    public WebExt.GetAppAdConfigReq clear() {
        this.androidVer = 0;
        this.version = "";
        this.system = "";
        this.devId = "";
        this.model = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.androidVer != 0) {
            output.writeInt32(1, this.androidVer);
        }
        if (!this.version.equals("")) {
            output.writeString(2, this.version);
        }
        if (!this.system.equals("")) {
            output.writeString(3, this.system);
        }
        if (!this.devId.equals("")) {
            output.writeString(4, this.devId);
        }
        if (!this.model.equals("")) {
            output.writeString(5, this.model);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.androidVer != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.androidVer);
        }
        if (!this.version.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.version);
        }
        if (!this.system.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.system);
        }
        if (!this.devId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.devId);
        }
        if (!this.model.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.model);
        }
        return size;
    }

    @Override
    public WebExt.GetAppAdConfigReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.androidVer = input.readInt32();
                    break;
                }
                case 18: {
                    this.version = input.readString();
                    break;
                }
                case 26: {
                    this.system = input.readString();
                    break;
                }
                case 34: {
                    this.devId = input.readString();
                    break;
                }
                case 42: {
                    this.model = input.readString();
                    break;
                }
            }
        }
    }

    public static WebExt.GetAppAdConfigReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetAppAdConfigReq(), data);
    }

    public static WebExt.GetAppAdConfigReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetAppAdConfigReq().mergeFrom(input);
    }
}

public static final class GetAppTextReq extends MessageNano {
    public static volatile WebExt.GetAppTextReq[] _emptyArray;
    public int type;

    public static WebExt.GetAppTextReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetAppTextReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetAppTextReq() {
        clear();
    }

    public WebExt.GetAppTextReq clear() {
        this.type = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.type != 0) {
            output.writeInt32(1, this.type);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
        }
        return size;
    }

    @Override
    public WebExt.GetAppTextReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.type = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.GetAppTextReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetAppTextReq(), data);
    }

    public static WebExt.GetAppTextReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetAppTextReq().mergeFrom(input);
    }
}

public static final class GetAppTextRes extends MessageNano {
    public static volatile WebExt.GetAppTextRes[] _emptyArray;

    public static WebExt.GetAppTextRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetAppTextRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetAppTextRes() {
        clear();
    }

    public WebExt.GetAppTextRes clear() {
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
    public WebExt.GetAppTextRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GetAppTextRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetAppTextRes(), data);
    }

    public static WebExt.GetAppTextRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetAppTextRes().mergeFrom(input);
    }
}

public static final class GetAreaNewUserRewardRes extends MessageNano {
    public static volatile WebExt.GetAreaNewUserRewardRes[] _emptyArray;
    public String rewardIcon;
    public int rewardNum;

    public static WebExt.GetAreaNewUserRewardRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetAreaNewUserRewardRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetAreaNewUserRewardRes() {
        clear();
    }

    public WebExt.GetAreaNewUserRewardRes clear() {
        this.rewardIcon = "";
        this.rewardNum = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.rewardIcon.equals("")) {
            output.writeString(1, this.rewardIcon);
        }
        if (this.rewardNum != 0) {
            output.writeInt32(2, this.rewardNum);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.rewardIcon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.rewardIcon);
        }
        if (this.rewardNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.rewardNum);
        }
        return size;
    }

    @Override
    public WebExt.GetAreaNewUserRewardRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.rewardIcon = input.readString();
                    break;
                }
                case 16: {
                    this.rewardNum = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.GetAreaNewUserRewardRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetAreaNewUserRewardRes(), data);
    }

    public static WebExt.GetAreaNewUserRewardRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetAreaNewUserRewardRes().mergeFrom(input);
    }
}

public static final class GetAttentionMsgReq extends MessageNano {
    public static volatile WebExt.GetAttentionMsgReq[] _emptyArray;
    public int page;
    public long lastDynamicTime;

    public static WebExt.GetAttentionMsgReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetAttentionMsgReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetAttentionMsgReq() {
        clear();
    }

    public WebExt.GetAttentionMsgReq clear() {
        this.page = 0;
        this.lastDynamicTime = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.page != 0) {
            output.writeInt32(1, this.page);
        }
        if (this.lastDynamicTime != 0L) {
            output.writeInt64(2, this.lastDynamicTime);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.page != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.page);
        }
        if (this.lastDynamicTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.lastDynamicTime);
        }
        return size;
    }

    @Override
    public WebExt.GetAttentionMsgReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.page = input.readInt32();
                    break;
                }
                case 16: {
                    this.lastDynamicTime = input.readInt64();
                    break;
                }
            }
        }
    }

    public static WebExt.GetAttentionMsgReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetAttentionMsgReq(), data);
    }

    public static WebExt.GetAttentionMsgReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetAttentionMsgReq().mergeFrom(input);
    }
}

public static final class GetAttentionMsgRes extends MessageNano {
    public static volatile WebExt.GetAttentionMsgRes[] _emptyArray;

    public static WebExt.GetAttentionMsgRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetAttentionMsgRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetAttentionMsgRes() {
        clear();
    }

    public WebExt.GetAttentionMsgRes clear() {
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
    public WebExt.GetAttentionMsgRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GetAttentionMsgRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetAttentionMsgRes(), data);
    }

    public static WebExt.GetAttentionMsgRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetAttentionMsgRes().mergeFrom(input);
    }
}

public static final class GetAttentionMsgV2Req extends MessageNano {
    public static volatile WebExt.GetAttentionMsgV2Req[] _emptyArray;

    public static WebExt.GetAttentionMsgV2Req[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetAttentionMsgV2Req[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetAttentionMsgV2Req() {
        clear();
    }

    public WebExt.GetAttentionMsgV2Req clear() {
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
    public WebExt.GetAttentionMsgV2Req mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GetAttentionMsgV2Req parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetAttentionMsgV2Req(), data);
    }

    public static WebExt.GetAttentionMsgV2Req parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetAttentionMsgV2Req().mergeFrom(input);
    }
}

public static final class GetAttentionMsgV2Res extends MessageNano {
    public static volatile WebExt.GetAttentionMsgV2Res[] _emptyArray;

    public static WebExt.GetAttentionMsgV2Res[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetAttentionMsgV2Res[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetAttentionMsgV2Res() {
        clear();
    }

    public WebExt.GetAttentionMsgV2Res clear() {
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
    public WebExt.GetAttentionMsgV2Res mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GetAttentionMsgV2Res parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetAttentionMsgV2Res(), data);
    }

    public static WebExt.GetAttentionMsgV2Res parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetAttentionMsgV2Res().mergeFrom(input);
    }
}

public static final class GetChannelBackListReq extends MessageNano {
    public static volatile WebExt.GetChannelBackListReq[] _emptyArray;
    public long channelId;
    public long flag;
    public int pageNum;

    public static WebExt.GetChannelBackListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetChannelBackListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetChannelBackListReq() {
        clear();
    }

    public WebExt.GetChannelBackListReq clear() {
        this.channelId = 0;
        this.flag = 0;
        this.pageNum = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.channelId != 0L) {
            output.writeInt64(1, this.channelId);
        }
        if (this.flag != 0L) {
            output.writeInt64(2, this.flag);
        }
        if (this.pageNum != 0) {
            output.writeInt32(3, this.pageNum);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.channelId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.channelId);
        }
        if (this.flag != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.flag);
        }
        if (this.pageNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.pageNum);
        }
        return size;
    }

    @Override
    public WebExt.GetChannelBackListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.channelId = input.readInt64();
                    break;
                }
                case 16: {
                    this.flag = input.readInt64();
                    break;
                }
                case 24: {
                    this.pageNum = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.GetChannelBackListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetChannelBackListReq(), data);
    }

    public static WebExt.GetChannelBackListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetChannelBackListReq().mergeFrom(input);
    }
}

public static final class GetChannelBackListRes extends MessageNano {
    public static volatile WebExt.GetChannelBackListRes[] _emptyArray;
    public long flag;
    public int more;
    public WebExt.ChannelBlackListPlayer[] list;

    public static WebExt.GetChannelBackListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetChannelBackListRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetChannelBackListRes() {
        clear();
    }

    public WebExt.GetChannelBackListRes clear() {
        this.flag = 0;
        this.more = 0;
        this.list = WebExt.ChannelBlackListPlayer.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.flag != 0L) {
            output.writeInt64(1, this.flag);
        }
        if (this.more != 0) {
            output.writeInt32(2, this.more);
        }
        if (this.list != null && this.list.length > 0) {
            for (int i = 0; i < this.list.length; i++) {
                WebExt.ChannelBlackListPlayer element = this.list[i];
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
        if (this.flag != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.flag);
        }
        if (this.more != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.more);
        }
        if (this.list != null && this.list.length > 0) {
            for (int i = 0; i < this.list.length; i++) {
                WebExt.ChannelBlackListPlayer element = this.list[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        return size;
    }

    @Override
    public WebExt.GetChannelBackListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.flag = input.readInt64();
                    break;
                }
                case 16: {
                    this.more = input.readInt32();
                    break;
                }
                case 26: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.list == null ? 0 : this.list.length;
                    WebExt.ChannelBlackListPlayer[] newArray = new WebExt.ChannelBlackListPlayer[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.list, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WebExt.ChannelBlackListPlayer();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new WebExt.ChannelBlackListPlayer();
                    input.readMessage(newArray[i]);
                    this.list = newArray;
                    break;
                }
            }
        }
    }

    public static WebExt.GetChannelBackListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetChannelBackListRes(), data);
    }

    public static WebExt.GetChannelBackListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetChannelBackListRes().mergeFrom(input);
    }
}

public static final class GetChannelDetailReq extends MessageNano {
    public static volatile WebExt.GetChannelDetailReq[] _emptyArray;
    public long channelId;
    public int source;

    public static WebExt.GetChannelDetailReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetChannelDetailReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetChannelDetailReq() {
        clear();
    }

    public WebExt.GetChannelDetailReq clear() {
        this.channelId = 0;
        this.source = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.channelId != 0L) {
            output.writeInt64(1, this.channelId);
        }
        if (this.source != 0) {
            output.writeInt32(2, this.source);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.channelId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.channelId);
        }
        if (this.source != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.source);
        }
        return size;
    }

    @Override
    public WebExt.GetChannelDetailReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.channelId = input.readInt64();
                    break;
                }
                case 16: {
                    this.source = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.GetChannelDetailReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetChannelDetailReq(), data);
    }

    public static WebExt.GetChannelDetailReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetChannelDetailReq().mergeFrom(input);
    }
}

public static final class GetChannelDetailRes extends MessageNano {
    public static volatile WebExt.GetChannelDetailRes[] _emptyArray;

    public static WebExt.GetChannelDetailRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetChannelDetailRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetChannelDetailRes() {
        clear();
    }

    public WebExt.GetChannelDetailRes clear() {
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
    public WebExt.GetChannelDetailRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GetChannelDetailRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetChannelDetailRes(), data);
    }

    public static WebExt.GetChannelDetailRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetChannelDetailRes().mergeFrom(input);
    }
}

public static final class GetChannelJoinNumReq extends MessageNano {
    public static volatile WebExt.GetChannelJoinNumReq[] _emptyArray;
    public long channelId;

    public static WebExt.GetChannelJoinNumReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetChannelJoinNumReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetChannelJoinNumReq() {
        clear();
    }

    public WebExt.GetChannelJoinNumReq clear() {
        this.channelId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.channelId != 0L) {
            output.writeInt64(1, this.channelId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.channelId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.channelId);
        }
        return size;
    }

    @Override
    public WebExt.GetChannelJoinNumReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.channelId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static WebExt.GetChannelJoinNumReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetChannelJoinNumReq(), data);
    }

    public static WebExt.GetChannelJoinNumReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetChannelJoinNumReq().mergeFrom(input);
    }
}

public static final class GetChannelJoinNumRes extends MessageNano {
    public static volatile WebExt.GetChannelJoinNumRes[] _emptyArray;
    public int num;
    public int notice;

    public static WebExt.GetChannelJoinNumRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetChannelJoinNumRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetChannelJoinNumRes() {
        clear();
    }

    public WebExt.GetChannelJoinNumRes clear() {
        this.num = 0;
        this.notice = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.num != 0) {
            output.writeInt32(1, this.num);
        }
        if (this.notice != 0) {
            output.writeInt32(2, this.notice);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.num != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.num);
        }
        if (this.notice != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.notice);
        }
        return size;
    }

    @Override
    public WebExt.GetChannelJoinNumRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.num = input.readInt32();
                    break;
                }
                case 16: {
                    this.notice = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.GetChannelJoinNumRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetChannelJoinNumRes(), data);
    }

    public static WebExt.GetChannelJoinNumRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetChannelJoinNumRes().mergeFrom(input);
    }
}

public static final class GetChannelRecommendRoomsReq extends MessageNano {
    public static volatile WebExt.GetChannelRecommendRoomsReq[] _emptyArray;
    public long channelId;
    public String pageToken;

    public static WebExt.GetChannelRecommendRoomsReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetChannelRecommendRoomsReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetChannelRecommendRoomsReq() {
        clear();
    }

    public WebExt.GetChannelRecommendRoomsReq clear() {
        this.channelId = 0;
        this.pageToken = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.channelId != 0L) {
            output.writeInt64(1, this.channelId);
        }
        if (!this.pageToken.equals("")) {
            output.writeString(2, this.pageToken);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.channelId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.channelId);
        }
        if (!this.pageToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.pageToken);
        }
        return size;
    }

    @Override
    public WebExt.GetChannelRecommendRoomsReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.channelId = input.readInt64();
                    break;
                }
                case 18: {
                    this.pageToken = input.readString();
                    break;
                }
            }
        }
    }

    public static WebExt.GetChannelRecommendRoomsReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetChannelRecommendRoomsReq(), data);
    }

    public static WebExt.GetChannelRecommendRoomsReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetChannelRecommendRoomsReq().mergeFrom(input);
    }
}

public static final class GetChannelRecommendRoomsRes extends MessageNano {
    public static volatile WebExt.GetChannelRecommendRoomsRes[] _emptyArray;

    public static WebExt.GetChannelRecommendRoomsRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetChannelRecommendRoomsRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetChannelRecommendRoomsRes() {
        clear();
    }

    public WebExt.GetChannelRecommendRoomsRes clear() {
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
    public WebExt.GetChannelRecommendRoomsRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GetChannelRecommendRoomsRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetChannelRecommendRoomsRes(), data);
    }

    public static WebExt.GetChannelRecommendRoomsRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetChannelRecommendRoomsRes().mergeFrom(input);
    }
}

public static final class GetCommentReplyReq extends MessageNano {
    public static volatile WebExt.GetCommentReplyReq[] _emptyArray;
    public String nexPageToken;
    public long msgId;

    public static WebExt.GetCommentReplyReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetCommentReplyReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetCommentReplyReq() {
        clear();
    }

    public WebExt.GetCommentReplyReq clear() {
        this.nexPageToken = "";
        this.msgId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.nexPageToken.equals("")) {
            output.writeString(1, this.nexPageToken);
        }
        if (this.msgId != 0L) {
            output.writeInt64(2, this.msgId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.nexPageToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.nexPageToken);
        }
        if (this.msgId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.msgId);
        }
        return size;
    }

    @Override
    public WebExt.GetCommentReplyReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.nexPageToken = input.readString();
                    break;
                }
                case 16: {
                    this.msgId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static WebExt.GetCommentReplyReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetCommentReplyReq(), data);
    }

    public static WebExt.GetCommentReplyReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetCommentReplyReq().mergeFrom(input);
    }
}

public static final class GetCommentReplyRes extends MessageNano {
    public static volatile WebExt.GetCommentReplyRes[] _emptyArray;
    public Common.CommentAndReply[] listReply;
    public String nexPageToken;
    public boolean hasMore;

    public static WebExt.GetCommentReplyRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetCommentReplyRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetCommentReplyRes() {
        clear();
    }

    public WebExt.GetCommentReplyRes clear() {
        this.listReply = Common.CommentAndReply.emptyArray();
        this.nexPageToken = "";
        this.hasMore = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.listReply != null && this.listReply.length > 0) {
            for (int i = 0; i < this.listReply.length; i++) {
                Common.CommentAndReply element = this.listReply[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (!this.nexPageToken.equals("")) {
            output.writeString(2, this.nexPageToken);
        }
        if (this.hasMore) {
            output.writeBool(3, this.hasMore);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.listReply != null && this.listReply.length > 0) {
            for (int i = 0; i < this.listReply.length; i++) {
                Common.CommentAndReply element = this.listReply[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (!this.nexPageToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.nexPageToken);
        }
        if (this.hasMore) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.hasMore);
        }
        return size;
    }

    @Override
    public WebExt.GetCommentReplyRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int i = this.listReply == null ? 0 : this.listReply.length;
                    Common.CommentAndReply[] newArray = new Common.CommentAndReply[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.listReply, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.CommentAndReply();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Common.CommentAndReply();
                    input.readMessage(newArray[i]);
                    this.listReply = newArray;
                    break;
                }
                case 18: {
                    this.nexPageToken = input.readString();
                    break;
                }
                case 24: {
                    this.hasMore = input.readBool();
                    break;
                }
            }
        }
    }

    public static WebExt.GetCommentReplyRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetCommentReplyRes(), data);
    }

    public static WebExt.GetCommentReplyRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetCommentReplyRes().mergeFrom(input);
    }
}

public static final class GetCommunityBaseInfoReq extends MessageNano {
    public static volatile WebExt.GetCommunityBaseInfoReq[] _emptyArray;
    public int communityId;

    public static WebExt.GetCommunityBaseInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetCommunityBaseInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetCommunityBaseInfoReq() {
        clear();
    }

    public WebExt.GetCommunityBaseInfoReq clear() {
        this.communityId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.communityId != 0) {
            output.writeInt32(1, this.communityId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.communityId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.communityId);
        }
        return size;
    }

    @Override
    public WebExt.GetCommunityBaseInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.communityId = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.GetCommunityBaseInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetCommunityBaseInfoReq(), data);
    }

    public static WebExt.GetCommunityBaseInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetCommunityBaseInfoReq().mergeFrom(input);
    }
}

public static final class GetCommunityBaseInfoRes extends MessageNano {
    public static volatile WebExt.GetCommunityBaseInfoRes[] _emptyArray;
    public int baseInfo;

    public static WebExt.GetCommunityBaseInfoRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetCommunityBaseInfoRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetCommunityBaseInfoRes() {
        clear();
    }

    public WebExt.GetCommunityBaseInfoRes clear() {
        this.baseInfo = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.baseInfo != 0) {
            output.writeInt32(1, this.baseInfo);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.baseInfo != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.baseInfo);
        }
        return size;
    }

    @Override
    public WebExt.GetCommunityBaseInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.baseInfo = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.GetCommunityBaseInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetCommunityBaseInfoRes(), data);
    }

    public static WebExt.GetCommunityBaseInfoRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetCommunityBaseInfoRes().mergeFrom(input);
    }
}

public static final class GetCommunityChannelChatSettingPageReq extends MessageNano {
    public static volatile WebExt.GetCommunityChannelChatSettingPageReq[] _emptyArray;
    public int communityId;
    public boolean justChannel;

    public static WebExt.GetCommunityChannelChatSettingPageReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetCommunityChannelChatSettingPageReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetCommunityChannelChatSettingPageReq() {
        clear();
    }

    public WebExt.GetCommunityChannelChatSettingPageReq clear() {
        this.communityId = 0;
        this.justChannel = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.communityId != 0) {
            output.writeInt32(1, this.communityId);
        }
        if (this.justChannel) {
            output.writeBool(2, this.justChannel);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.communityId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.communityId);
        }
        if (this.justChannel) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.justChannel);
        }
        return size;
    }

    @Override
    public WebExt.GetCommunityChannelChatSettingPageReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.communityId = input.readInt32();
                    break;
                }
                case 16: {
                    this.justChannel = input.readBool();
                    break;
                }
            }
        }
    }

    public static WebExt.GetCommunityChannelChatSettingPageReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetCommunityChannelChatSettingPageReq(), data);
    }

    public static WebExt.GetCommunityChannelChatSettingPageReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetCommunityChannelChatSettingPageReq().mergeFrom(input);
    }
}

public static final class GetCommunityChannelChatSettingPageRes extends MessageNano {
    public static volatile WebExt.GetCommunityChannelChatSettingPageRes[] _emptyArray;
    public int list;

    public static WebExt.GetCommunityChannelChatSettingPageRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetCommunityChannelChatSettingPageRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetCommunityChannelChatSettingPageRes() {
        clear();
    }

    public WebExt.GetCommunityChannelChatSettingPageRes clear() {
        this.list = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.list != 0) {
            output.writeInt32(1, this.list);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.list != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.list);
        }
        return size;
    }

    @Override
    public WebExt.GetCommunityChannelChatSettingPageRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.list = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.GetCommunityChannelChatSettingPageRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetCommunityChannelChatSettingPageRes(), data);
    }

    public static WebExt.GetCommunityChannelChatSettingPageRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetCommunityChannelChatSettingPageRes().mergeFrom(input);
    }
}

public static final class GetCommunityChannelGroupReq extends MessageNano {
    public static volatile WebExt.GetCommunityChannelGroupReq[] _emptyArray;
    public int communityId;
    public int gameId;

    public static WebExt.GetCommunityChannelGroupReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetCommunityChannelGroupReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetCommunityChannelGroupReq() {
        clear();
    }

    public WebExt.GetCommunityChannelGroupReq clear() {
        this.communityId = 0;
        this.gameId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.communityId != 0) {
            output.writeInt32(1, this.communityId);
        }
        if (this.gameId != 0) {
            output.writeInt32(2, this.gameId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.communityId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.communityId);
        }
        if (this.gameId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.gameId);
        }
        return size;
    }

    @Override
    public WebExt.GetCommunityChannelGroupReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.communityId = input.readInt32();
                    break;
                }
                case 16: {
                    this.gameId = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.GetCommunityChannelGroupReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetCommunityChannelGroupReq(), data);
    }

    public static WebExt.GetCommunityChannelGroupReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetCommunityChannelGroupReq().mergeFrom(input);
    }
}

public static final class GetCommunityChannelGroupRes extends MessageNano {
    public static volatile WebExt.GetCommunityChannelGroupRes[] _emptyArray;

    public static WebExt.GetCommunityChannelGroupRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetCommunityChannelGroupRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetCommunityChannelGroupRes() {
        clear();
    }

    public WebExt.GetCommunityChannelGroupRes clear() {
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
    public WebExt.GetCommunityChannelGroupRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GetCommunityChannelGroupRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetCommunityChannelGroupRes(), data);
    }

    public static WebExt.GetCommunityChannelGroupRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetCommunityChannelGroupRes().mergeFrom(input);
    }
}

public static final class GetCommunityDetailReq extends MessageNano {
    public static volatile WebExt.GetCommunityDetailReq[] _emptyArray;
    public int communityId;
    public int source;

    public static WebExt.GetCommunityDetailReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetCommunityDetailReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetCommunityDetailReq() {
        clear();
    }

    public WebExt.GetCommunityDetailReq clear() {
        this.communityId = 0;
        this.source = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.communityId != 0) {
            output.writeInt32(1, this.communityId);
        }
        if (this.source != 0) {
            output.writeInt32(2, this.source);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.communityId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.communityId);
        }
        if (this.source != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.source);
        }
        return size;
    }

    @Override
    public WebExt.GetCommunityDetailReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.communityId = input.readInt32();
                    break;
                }
                case 16: {
                    this.source = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.GetCommunityDetailReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetCommunityDetailReq(), data);
    }

    public static WebExt.GetCommunityDetailReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetCommunityDetailReq().mergeFrom(input);
    }
}

public static final class GetCommunityDetailRes extends MessageNano {
    public static volatile WebExt.GetCommunityDetailRes[] _emptyArray;
    public WebExt.CommunityDetail data;
    public int chatRoom;

    public static WebExt.GetCommunityDetailRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetCommunityDetailRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetCommunityDetailRes() {
        clear();
    }

    public WebExt.GetCommunityDetailRes clear() {
        this.data = null;
        this.chatRoom = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.data != null) {
            output.writeMessage(1, this.data);
        }
        if (this.chatRoom != 0) {
            output.writeInt32(2, this.chatRoom);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.data != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.data);
        }
        if (this.chatRoom != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.chatRoom);
        }
        return size;
    }

    @Override
    public WebExt.GetCommunityDetailRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    if (this.data == null) {
                        this.data = new WebExt.CommunityDetail();
                    }
                    input.readMessage(this.data);
                    break;
                }
                case 16: {
                    this.chatRoom = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.GetCommunityDetailRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetCommunityDetailRes(), data);
    }

    public static WebExt.GetCommunityDetailRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetCommunityDetailRes().mergeFrom(input);
    }
}

public static final class GetCommunityGameInfoMediaReq extends MessageNano {
    public static volatile WebExt.GetCommunityGameInfoMediaReq[] _emptyArray;
    public int communityId;

    public static WebExt.GetCommunityGameInfoMediaReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetCommunityGameInfoMediaReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetCommunityGameInfoMediaReq() {
        clear();
    }

    public WebExt.GetCommunityGameInfoMediaReq clear() {
        this.communityId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.communityId != 0) {
            output.writeInt32(1, this.communityId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.communityId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.communityId);
        }
        return size;
    }

    @Override
    public WebExt.GetCommunityGameInfoMediaReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.communityId = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.GetCommunityGameInfoMediaReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetCommunityGameInfoMediaReq(), data);
    }

    public static WebExt.GetCommunityGameInfoMediaReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetCommunityGameInfoMediaReq().mergeFrom(input);
    }
}

public static final class GetCommunityGameInfoMediaRes extends MessageNano {
    public static volatile WebExt.GetCommunityGameInfoMediaRes[] _emptyArray;
    public WebExt.CommunityGameInfoMedia[] mediaList;

    public static WebExt.GetCommunityGameInfoMediaRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetCommunityGameInfoMediaRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetCommunityGameInfoMediaRes() {
        clear();
    }

    public WebExt.GetCommunityGameInfoMediaRes clear() {
        this.mediaList = WebExt.CommunityGameInfoMedia.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.mediaList != null && this.mediaList.length > 0) {
            for (int i = 0; i < this.mediaList.length; i++) {
                WebExt.CommunityGameInfoMedia element = this.mediaList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.mediaList != null && this.mediaList.length > 0) {
            for (int i = 0; i < this.mediaList.length; i++) {
                WebExt.CommunityGameInfoMedia element = this.mediaList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public WebExt.GetCommunityGameInfoMediaRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int i = this.mediaList == null ? 0 : this.mediaList.length;
                    WebExt.CommunityGameInfoMedia[] newArray = new WebExt.CommunityGameInfoMedia[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.mediaList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WebExt.CommunityGameInfoMedia();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new WebExt.CommunityGameInfoMedia();
                    input.readMessage(newArray[i]);
                    this.mediaList = newArray;
                    break;
                }
            }
        }
    }

    public static WebExt.GetCommunityGameInfoMediaRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetCommunityGameInfoMediaRes(), data);
    }

    public static WebExt.GetCommunityGameInfoMediaRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetCommunityGameInfoMediaRes().mergeFrom(input);
    }
}

public static final class GetCommunityMembersReq extends MessageNano {
    public static volatile WebExt.GetCommunityMembersReq[] _emptyArray;
    public int communityId;
    public String pageToken;
    public int pageNum;

    public static WebExt.GetCommunityMembersReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetCommunityMembersReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetCommunityMembersReq() {
        clear();
    }

    public WebExt.GetCommunityMembersReq clear() {
        this.communityId = 0;
        this.pageToken = "";
        this.pageNum = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.communityId != 0) {
            output.writeInt32(1, this.communityId);
        }
        if (!this.pageToken.equals("")) {
            output.writeString(2, this.pageToken);
        }
        if (this.pageNum != 0) {
            output.writeInt32(3, this.pageNum);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.communityId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.communityId);
        }
        if (!this.pageToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.pageToken);
        }
        if (this.pageNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.pageNum);
        }
        return size;
    }

    @Override
    public WebExt.GetCommunityMembersReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.communityId = input.readInt32();
                    break;
                }
                case 18: {
                    this.pageToken = input.readString();
                    break;
                }
                case 24: {
                    this.pageNum = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.GetCommunityMembersReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetCommunityMembersReq(), data);
    }

    public static WebExt.GetCommunityMembersReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetCommunityMembersReq().mergeFrom(input);
    }
}

public static final class GetCommunityMembersRes extends MessageNano {
    public static volatile WebExt.GetCommunityMembersRes[] _emptyArray;
    public boolean isSuccess;
    public String data;

    public static WebExt.GetCommunityMembersRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetCommunityMembersRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetCommunityMembersRes() {
        clear();
    }

    public WebExt.GetCommunityMembersRes clear() {
        this.isSuccess = false;
        this.data = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.isSuccess) {
            output.writeBool(1, this.isSuccess);
        }
        if (!this.data.equals("")) {
            output.writeString(2, this.data);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.isSuccess) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.isSuccess);
        }
        if (!this.data.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.data);
        }
        return size;
    }

    @Override
    public WebExt.GetCommunityMembersRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.isSuccess = input.readBool();
                    break;
                }
                case 18: {
                    this.data = input.readString();
                    break;
                }
            }
        }
    }

    public static WebExt.GetCommunityMembersRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetCommunityMembersRes(), data);
    }

    public static WebExt.GetCommunityMembersRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetCommunityMembersRes().mergeFrom(input);
    }
}

public static final class GetCommunityRoomsReq extends MessageNano {
    public static volatile WebExt.GetCommunityRoomsReq[] _emptyArray;
    public int communityId;
    public String pageToken;

    public static WebExt.GetCommunityRoomsReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetCommunityRoomsReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetCommunityRoomsReq() {
        clear();
    }

    public WebExt.GetCommunityRoomsReq clear() {
        this.communityId = 0;
        this.pageToken = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.communityId != 0) {
            output.writeInt32(1, this.communityId);
        }
        if (!this.pageToken.equals("")) {
            output.writeString(2, this.pageToken);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.communityId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.communityId);
        }
        if (!this.pageToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.pageToken);
        }
        return size;
    }

    @Override
    public WebExt.GetCommunityRoomsReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.communityId = input.readInt32();
                    break;
                }
                case 18: {
                    this.pageToken = input.readString();
                    break;
                }
            }
        }
    }

    public static WebExt.GetCommunityRoomsReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetCommunityRoomsReq(), data);
    }

    public static WebExt.GetCommunityRoomsReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetCommunityRoomsReq().mergeFrom(input);
    }
}

public static final class GetCommunityRoomsRes extends MessageNano {
    public static volatile WebExt.GetCommunityRoomsRes[] _emptyArray;
    public WebExt.GetCommunityRoomsRes.Room[] rooms;
    public String pageToken;

    public static WebExt.GetCommunityRoomsRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetCommunityRoomsRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetCommunityRoomsRes() {
        clear();
    }

    public WebExt.GetCommunityRoomsRes clear() {
        this.rooms = WebExt.GetCommunityRoomsRes.Room.emptyArray();
        this.pageToken = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.rooms != null && this.rooms.length > 0) {
            for (int i = 0; i < this.rooms.length; i++) {
                WebExt.GetCommunityRoomsRes.Room element = this.rooms[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (!this.pageToken.equals("")) {
            output.writeString(2, this.pageToken);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.rooms != null && this.rooms.length > 0) {
            for (int i = 0; i < this.rooms.length; i++) {
                WebExt.GetCommunityRoomsRes.Room element = this.rooms[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (!this.pageToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.pageToken);
        }
        return size;
    }

    @Override
    public WebExt.GetCommunityRoomsRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int i = this.rooms == null ? 0 : this.rooms.length;
                    WebExt.GetCommunityRoomsRes.Room[] newArray = new WebExt.GetCommunityRoomsRes.Room[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.rooms, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WebExt.GetCommunityRoomsRes.Room();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new WebExt.GetCommunityRoomsRes.Room();
                    input.readMessage(newArray[i]);
                    this.rooms = newArray;
                    break;
                }
                case 18: {
                    this.pageToken = input.readString();
                    break;
                }
            }
        }
    }

    public static WebExt.GetCommunityRoomsRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetCommunityRoomsRes(), data);
    }

    public static WebExt.GetCommunityRoomsRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetCommunityRoomsRes().mergeFrom(input);
    }

    public static final class Room extends MessageNano {
        public static volatile WebExt.GetCommunityRoomsRes.Room[] _emptyArray;

        public static WebExt.GetCommunityRoomsRes.Room[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WebExt.GetCommunityRoomsRes.Room[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Room() {
            clear();
        }

        public WebExt.GetCommunityRoomsRes.Room clear() {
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
        public WebExt.GetCommunityRoomsRes.Room mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static WebExt.GetCommunityRoomsRes.Room parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WebExt.GetCommunityRoomsRes.Room(), data);
        }

        public static WebExt.GetCommunityRoomsRes.Room parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WebExt.GetCommunityRoomsRes.Room().mergeFrom(input);
        }
    }
}

public static final class GetComomunityIdByGameIdReq extends MessageNano {
    public static volatile WebExt.GetComomunityIdByGameIdReq[] _emptyArray;
    public int gameId;

    public static WebExt.GetComomunityIdByGameIdReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetComomunityIdByGameIdReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetComomunityIdByGameIdReq() {
        clear();
    }

    public WebExt.GetComomunityIdByGameIdReq clear() {
        this.gameId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gameId != 0) {
            output.writeInt32(1, this.gameId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.gameId);
        }
        return size;
    }

    @Override
    public WebExt.GetComomunityIdByGameIdReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.gameId = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.GetComomunityIdByGameIdReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetComomunityIdByGameIdReq(), data);
    }

    public static WebExt.GetComomunityIdByGameIdReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetComomunityIdByGameIdReq().mergeFrom(input);
    }
}

public static final class GetComomunityIdByGameIdRes extends MessageNano {
    public static volatile WebExt.GetComomunityIdByGameIdRes[] _emptyArray;
    public long communityId;

    public static WebExt.GetComomunityIdByGameIdRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetComomunityIdByGameIdRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetComomunityIdByGameIdRes() {
        clear();
    }

    public WebExt.GetComomunityIdByGameIdRes clear() {
        this.communityId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.communityId != 0L) {
            output.writeInt64(1, this.communityId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.communityId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.communityId);
        }
        return size;
    }

    @Override
    public WebExt.GetComomunityIdByGameIdRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.communityId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static WebExt.GetComomunityIdByGameIdRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetComomunityIdByGameIdRes(), data);
    }

    public static WebExt.GetComomunityIdByGameIdRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetComomunityIdByGameIdRes().mergeFrom(input);
    }
}

public static final class GetConsumptionDetailReq extends MessageNano {
    public static volatile WebExt.GetConsumptionDetailReq[] _emptyArray;
    public int page;

    public static WebExt.GetConsumptionDetailReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetConsumptionDetailReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetConsumptionDetailReq() {
        clear();
    }

    public WebExt.GetConsumptionDetailReq clear() {
        this.page = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.page != 0) {
            output.writeInt32(1, this.page);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.page != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.page);
        }
        return size;
    }

    @Override
    public WebExt.GetConsumptionDetailReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.page = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.GetConsumptionDetailReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetConsumptionDetailReq(), data);
    }

    public static WebExt.GetConsumptionDetailReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetConsumptionDetailReq().mergeFrom(input);
    }
}

public static final class GetConsumptionDetailRes extends MessageNano {
    public static volatile WebExt.GetConsumptionDetailRes[] _emptyArray;

    public static WebExt.GetConsumptionDetailRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetConsumptionDetailRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetConsumptionDetailRes() {
        clear();
    }

    public WebExt.GetConsumptionDetailRes clear() {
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
    public WebExt.GetConsumptionDetailRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GetConsumptionDetailRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetConsumptionDetailRes(), data);
    }

    public static WebExt.GetConsumptionDetailRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetConsumptionDetailRes().mergeFrom(input);
    }
}

public static final class GetDailySignInfoListReq extends MessageNano {
    public static volatile WebExt.GetDailySignInfoListReq[] _emptyArray;

    public static WebExt.GetDailySignInfoListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetDailySignInfoListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetDailySignInfoListReq() {
        clear();
    }

    public WebExt.GetDailySignInfoListReq clear() {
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
    public WebExt.GetDailySignInfoListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GetDailySignInfoListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetDailySignInfoListReq(), data);
    }

    public static WebExt.GetDailySignInfoListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetDailySignInfoListReq().mergeFrom(input);
    }
}

public static final class GetDailySignInfoListRes extends MessageNano {
    public static volatile WebExt.GetDailySignInfoListRes[] _emptyArray;
    public WebExt.DailySignInfo[] list;
    public WebExt.DailySignInfoVipButton vipButton;

    public static WebExt.GetDailySignInfoListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetDailySignInfoListRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetDailySignInfoListRes() {
        clear();
    }

    public WebExt.GetDailySignInfoListRes clear() {
        this.list = WebExt.DailySignInfo.emptyArray();
        this.vipButton = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.list != null && this.list.length > 0) {
            for (int i = 0; i < this.list.length; i++) {
                WebExt.DailySignInfo element = this.list[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.vipButton != null) {
            output.writeMessage(2, this.vipButton);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.list != null && this.list.length > 0) {
            for (int i = 0; i < this.list.length; i++) {
                WebExt.DailySignInfo element = this.list[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.vipButton != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.vipButton);
        }
        return size;
    }

    @Override
    public WebExt.GetDailySignInfoListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int i = this.list == null ? 0 : this.list.length;
                    WebExt.DailySignInfo[] newArray = new WebExt.DailySignInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.list, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WebExt.DailySignInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new WebExt.DailySignInfo();
                    input.readMessage(newArray[i]);
                    this.list = newArray;
                    break;
                }
                case 18: {
                    if (this.vipButton == null) {
                        this.vipButton = new WebExt.DailySignInfoVipButton();
                    }
                    input.readMessage(this.vipButton);
                    break;
                }
            }
        }
    }

    public static WebExt.GetDailySignInfoListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetDailySignInfoListRes(), data);
    }

    public static WebExt.GetDailySignInfoListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetDailySignInfoListRes().mergeFrom(input);
    }
}

public static final class GetDynamicCommentReq extends MessageNano {
    public static volatile WebExt.GetDynamicCommentReq[] _emptyArray;
    public WebExt.DynamicOnlyTag unionKey;
    public String nexPageToken;
    public int isReplayOrder;
    public boolean isLocalLang;

    public static WebExt.GetDynamicCommentReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetDynamicCommentReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetDynamicCommentReq() {
        clear();
    }

    public WebExt.GetDynamicCommentReq clear() {
        this.unionKey = null;
        this.nexPageToken = "";
        this.isReplayOrder = 0;
        this.isLocalLang = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.unionKey != null) {
            output.writeMessage(1, this.unionKey);
        }
        if (!this.nexPageToken.equals("")) {
            output.writeString(2, this.nexPageToken);
        }
        if (this.isReplayOrder != 0) {
            output.writeInt32(3, this.isReplayOrder);
        }
        if (this.isLocalLang) {
            output.writeBool(4, this.isLocalLang);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.unionKey != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.unionKey);
        }
        if (!this.nexPageToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.nexPageToken);
        }
        if (this.isReplayOrder != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.isReplayOrder);
        }
        if (this.isLocalLang) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, this.isLocalLang);
        }
        return size;
    }

    @Override
    public WebExt.GetDynamicCommentReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    if (this.unionKey == null) {
                        this.unionKey = new WebExt.DynamicOnlyTag();
                    }
                    input.readMessage(this.unionKey);
                    break;
                }
                case 18: {
                    this.nexPageToken = input.readString();
                    break;
                }
                case 24: {
                    this.isReplayOrder = input.readInt32();
                    break;
                }
                case 32: {
                    this.isLocalLang = input.readBool();
                    break;
                }
            }
        }
    }

    public static WebExt.GetDynamicCommentReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetDynamicCommentReq(), data);
    }

    public static WebExt.GetDynamicCommentReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetDynamicCommentReq().mergeFrom(input);
    }
}

public static final class GetExtTopicReq extends MessageNano {
    public static volatile WebExt.GetExtTopicReq[] _emptyArray;

    public static WebExt.GetExtTopicReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetExtTopicReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetExtTopicReq() {
        clear();
    }

    public WebExt.GetExtTopicReq clear() {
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
    public WebExt.GetExtTopicReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GetExtTopicReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetExtTopicReq(), data);
    }

    public static WebExt.GetExtTopicReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetExtTopicReq().mergeFrom(input);
    }
}

public static final class GetExtTopicRes extends MessageNano {
    public static volatile WebExt.GetExtTopicRes[] _emptyArray;

    public static WebExt.GetExtTopicRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetExtTopicRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetExtTopicRes() {
        clear();
    }

    public WebExt.GetExtTopicRes clear() {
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
    public WebExt.GetExtTopicRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GetExtTopicRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetExtTopicRes(), data);
    }

    public static WebExt.GetExtTopicRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetExtTopicRes().mergeFrom(input);
    }
}

public static final class GetGameCloudGameNodeReq extends MessageNano {
    public static volatile WebExt.GetGameCloudGameNodeReq[] _emptyArray;
    public int[] gameIdList;

    public static WebExt.GetGameCloudGameNodeReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetGameCloudGameNodeReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetGameCloudGameNodeReq() {
        clear();
    }

    public WebExt.GetGameCloudGameNodeReq clear() {
        this.gameIdList = WireFormatNano.EMPTY_INT_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gameIdList != null && this.gameIdList.length > 0) {
            for (int i = 0; i < this.gameIdList.length; i++) {
                output.writeInt32(1, this.gameIdList[i]);
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameIdList != null && this.gameIdList.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.gameIdList.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.gameIdList[i]);
            }
            size += dataSize;
            size += 1 * this.gameIdList.length;
        }
        return size;
    }

    @Override
    public WebExt.GetGameCloudGameNodeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    int i = this.gameIdList == null ? 0 : this.gameIdList.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.gameIdList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readInt32();
                        input.readTag();
                    }
                    newArray[i] = input.readInt32();
                    this.gameIdList = newArray;
                    break;
                }
                case 10: {
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    int i = this.gameIdList == null ? 0 : this.gameIdList.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.gameIdList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readInt32();
                    }
                    this.gameIdList = newArray;
                    input.popLimit(limit);
                    break;
                }
            }
        }
    }

    public static WebExt.GetGameCloudGameNodeReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetGameCloudGameNodeReq(), data);
    }

    public static WebExt.GetGameCloudGameNodeReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetGameCloudGameNodeReq().mergeFrom(input);
    }
}

public static final class GetGameCloudGameNodeRsp extends MessageNano {
    public static volatile WebExt.GetGameCloudGameNodeRsp[] _emptyArray;
    public Common.CloudGameNode[] gameNodeList;

    public static WebExt.GetGameCloudGameNodeRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetGameCloudGameNodeRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetGameCloudGameNodeRsp() {
        clear();
    }

    public WebExt.GetGameCloudGameNodeRsp clear() {
        this.gameNodeList = Common.CloudGameNode.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gameNodeList != null && this.gameNodeList.length > 0) {
            for (int i = 0; i < this.gameNodeList.length; i++) {
                Common.CloudGameNode element = this.gameNodeList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameNodeList != null && this.gameNodeList.length > 0) {
            for (int i = 0; i < this.gameNodeList.length; i++) {
                Common.CloudGameNode element = this.gameNodeList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public WebExt.GetGameCloudGameNodeRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int i = this.gameNodeList == null ? 0 : this.gameNodeList.length;
                    Common.CloudGameNode[] newArray = new Common.CloudGameNode[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.gameNodeList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.CloudGameNode();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Common.CloudGameNode();
                    input.readMessage(newArray[i]);
                    this.gameNodeList = newArray;
                    break;
                }
            }
        }
    }

    public static WebExt.GetGameCloudGameNodeRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetGameCloudGameNodeRsp(), data);
    }

    public static WebExt.GetGameCloudGameNodeRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetGameCloudGameNodeRsp().mergeFrom(input);
    }
}

public static final class GetGameKeyConfigDetailReq extends MessageNano {
    public static volatile WebExt.GetGameKeyConfigDetailReq[] _emptyArray;
    public long configId;
    public long gameId;

    public static WebExt.GetGameKeyConfigDetailReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetGameKeyConfigDetailReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetGameKeyConfigDetailReq() {
        clear();
    }

    public WebExt.GetGameKeyConfigDetailReq clear() {
        this.configId = 0;
        this.gameId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.configId != 0L) {
            output.writeInt64(1, this.configId);
        }
        if (this.gameId != 0L) {
            output.writeInt64(2, this.gameId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.configId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.configId);
        }
        if (this.gameId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.gameId);
        }
        return size;
    }

    @Override
    public WebExt.GetGameKeyConfigDetailReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.gameId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static WebExt.GetGameKeyConfigDetailReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetGameKeyConfigDetailReq(), data);
    }

    public static WebExt.GetGameKeyConfigDetailReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetGameKeyConfigDetailReq().mergeFrom(input);
    }
}

public static final class GetGameKeyConfigDetailRes extends MessageNano {
    public static volatile WebExt.GetGameKeyConfigDetailRes[] _emptyArray;
    public String name;
    public int keyType;
    public Gameconfig.KeyModel[] keyModels;

    public static WebExt.GetGameKeyConfigDetailRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetGameKeyConfigDetailRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetGameKeyConfigDetailRes() {
        clear();
    }

    public WebExt.GetGameKeyConfigDetailRes clear() {
        this.name = "";
        this.keyType = 0;
        this.keyModels = Gameconfig.KeyModel.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.name.equals("")) {
            output.writeString(1, this.name);
        }
        if (this.keyType != 0) {
            output.writeInt32(2, this.keyType);
        }
        if (this.keyModels != null && this.keyModels.length > 0) {
            for (int i = 0; i < this.keyModels.length; i++) {
                Gameconfig.KeyModel element = this.keyModels[i];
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
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
        }
        if (this.keyType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.keyType);
        }
        if (this.keyModels != null && this.keyModels.length > 0) {
            for (int i = 0; i < this.keyModels.length; i++) {
                Gameconfig.KeyModel element = this.keyModels[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        return size;
    }

    @Override
    public WebExt.GetGameKeyConfigDetailRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.name = input.readString();
                    break;
                }
                case 16: {
                    this.keyType = input.readInt32();
                    break;
                }
                case 26: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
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
            }
        }
    }

    public static WebExt.GetGameKeyConfigDetailRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetGameKeyConfigDetailRes(), data);
    }

    public static WebExt.GetGameKeyConfigDetailRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetGameKeyConfigDetailRes().mergeFrom(input);
    }
}

public static final class GetGameKeyConfigsReq extends MessageNano {
    public static volatile WebExt.GetGameKeyConfigsReq[] _emptyArray;
    public long gameId;

    public static WebExt.GetGameKeyConfigsReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetGameKeyConfigsReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetGameKeyConfigsReq() {
        clear();
    }

    public WebExt.GetGameKeyConfigsReq clear() {
        this.gameId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gameId != 0L) {
            output.writeInt64(1, this.gameId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
        }
        return size;
    }

    @Override
    public WebExt.GetGameKeyConfigsReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.gameId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static WebExt.GetGameKeyConfigsReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetGameKeyConfigsReq(), data);
    }

    public static WebExt.GetGameKeyConfigsReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetGameKeyConfigsReq().mergeFrom(input);
    }
}

public static final class GetGameKeyConfigsRes extends MessageNano {
    public static volatile WebExt.GetGameKeyConfigsRes[] _emptyArray;
    public int mouseModel;
    public WebExt.GetGameKeyConfigsRes.Config[] configs;
    public boolean isAdmin;
    public int gamepadSupportType;

    public static WebExt.GetGameKeyConfigsRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetGameKeyConfigsRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetGameKeyConfigsRes() {
        clear();
    }

    public WebExt.GetGameKeyConfigsRes clear() {
        this.mouseModel = 0;
        this.configs = WebExt.GetGameKeyConfigsRes.Config.emptyArray();
        this.isAdmin = false;
        this.gamepadSupportType = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.mouseModel != 0) {
            output.writeInt32(1, this.mouseModel);
        }
        if (this.configs != null && this.configs.length > 0) {
            for (int i = 0; i < this.configs.length; i++) {
                WebExt.GetGameKeyConfigsRes.Config element = this.configs[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (this.isAdmin) {
            output.writeBool(3, this.isAdmin);
        }
        if (this.gamepadSupportType != 0) {
            output.writeInt32(4, this.gamepadSupportType);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.mouseModel != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.mouseModel);
        }
        if (this.configs != null && this.configs.length > 0) {
            for (int i = 0; i < this.configs.length; i++) {
                WebExt.GetGameKeyConfigsRes.Config element = this.configs[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (this.isAdmin) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.isAdmin);
        }
        if (this.gamepadSupportType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.gamepadSupportType);
        }
        return size;
    }

    @Override
    public WebExt.GetGameKeyConfigsRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.mouseModel = input.readInt32();
                    break;
                }
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.configs == null ? 0 : this.configs.length;
                    WebExt.GetGameKeyConfigsRes.Config[] newArray = new WebExt.GetGameKeyConfigsRes.Config[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.configs, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WebExt.GetGameKeyConfigsRes.Config();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new WebExt.GetGameKeyConfigsRes.Config();
                    input.readMessage(newArray[i]);
                    this.configs = newArray;
                    break;
                }
                case 24: {
                    this.isAdmin = input.readBool();
                    break;
                }
                case 32: {
                    this.gamepadSupportType = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.GetGameKeyConfigsRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetGameKeyConfigsRes(), data);
    }

    public static WebExt.GetGameKeyConfigsRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetGameKeyConfigsRes().mergeFrom(input);
    }

    public static final class Config extends MessageNano {
        public static volatile WebExt.GetGameKeyConfigsRes.Config[] _emptyArray;

        public static WebExt.GetGameKeyConfigsRes.Config[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WebExt.GetGameKeyConfigsRes.Config[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Config() {
            clear();
        }

        public WebExt.GetGameKeyConfigsRes.Config clear() {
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
        public WebExt.GetGameKeyConfigsRes.Config mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static WebExt.GetGameKeyConfigsRes.Config parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WebExt.GetGameKeyConfigsRes.Config(), data);
        }

        public static WebExt.GetGameKeyConfigsRes.Config parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WebExt.GetGameKeyConfigsRes.Config().mergeFrom(input);
        }
    }
}

public static final class GetGameKeyOriginConfigReq extends MessageNano {
    public static volatile WebExt.GetGameKeyOriginConfigReq[] _emptyArray;
    public long gameId;
    public long confId;
    public long userId;

    public static WebExt.GetGameKeyOriginConfigReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetGameKeyOriginConfigReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetGameKeyOriginConfigReq() {
        clear();
    }

    public WebExt.GetGameKeyOriginConfigReq clear() {
        this.gameId = 0;
        this.confId = 0;
        this.userId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gameId != 0L) {
            output.writeInt64(1, this.gameId);
        }
        if (this.confId != 0L) {
            output.writeInt64(2, this.confId);
        }
        if (this.userId != 0L) {
            output.writeInt64(3, this.userId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
        }
        if (this.confId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.confId);
        }
        if (this.userId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.userId);
        }
        return size;
    }

    @Override
    public WebExt.GetGameKeyOriginConfigReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.gameId = input.readInt64();
                    break;
                }
                case 16: {
                    this.confId = input.readInt64();
                    break;
                }
                case 24: {
                    this.userId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static WebExt.GetGameKeyOriginConfigReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetGameKeyOriginConfigReq(), data);
    }

    public static WebExt.GetGameKeyOriginConfigReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetGameKeyOriginConfigReq().mergeFrom(input);
    }
}

public static final class GetGameKeyOriginConfigRes extends MessageNano {
    public static volatile WebExt.GetGameKeyOriginConfigRes[] _emptyArray;
    public Gameconfig.KeyModel[] keyModels;
    public int keyType;
    public String name;

    public static WebExt.GetGameKeyOriginConfigRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetGameKeyOriginConfigRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetGameKeyOriginConfigRes() {
        clear();
    }

    public WebExt.GetGameKeyOriginConfigRes clear() {
        this.keyModels = Gameconfig.KeyModel.emptyArray();
        this.keyType = 0;
        this.name = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.keyModels != null && this.keyModels.length > 0) {
            for (int i = 0; i < this.keyModels.length; i++) {
                Gameconfig.KeyModel element = this.keyModels[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.keyType != 0) {
            output.writeInt32(2, this.keyType);
        }
        if (!this.name.equals("")) {
            output.writeString(3, this.name);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.keyModels != null && this.keyModels.length > 0) {
            for (int i = 0; i < this.keyModels.length; i++) {
                Gameconfig.KeyModel element = this.keyModels[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.keyType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.keyType);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
        }
        return size;
    }

    @Override
    public WebExt.GetGameKeyOriginConfigRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                case 16: {
                    this.keyType = input.readInt32();
                    break;
                }
                case 26: {
                    this.name = input.readString();
                    break;
                }
            }
        }
    }

    public static WebExt.GetGameKeyOriginConfigRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetGameKeyOriginConfigRes(), data);
    }

    public static WebExt.GetGameKeyOriginConfigRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetGameKeyOriginConfigRes().mergeFrom(input);
    }
}

public static final class GetGameKeySelectedConfigIdReq extends MessageNano {
    public static volatile WebExt.GetGameKeySelectedConfigIdReq[] _emptyArray;
    public long gameId;

    public static WebExt.GetGameKeySelectedConfigIdReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetGameKeySelectedConfigIdReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetGameKeySelectedConfigIdReq() {
        clear();
    }

    public WebExt.GetGameKeySelectedConfigIdReq clear() {
        this.gameId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gameId != 0L) {
            output.writeInt64(1, this.gameId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
        }
        return size;
    }

    @Override
    public WebExt.GetGameKeySelectedConfigIdReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.gameId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static WebExt.GetGameKeySelectedConfigIdReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetGameKeySelectedConfigIdReq(), data);
    }

    public static WebExt.GetGameKeySelectedConfigIdReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetGameKeySelectedConfigIdReq().mergeFrom(input);
    }
}

public static final class GetGameKeySelectedConfigIdRes extends MessageNano {
    public static volatile WebExt.GetGameKeySelectedConfigIdRes[] _emptyArray;
    public long configId;

    public static WebExt.GetGameKeySelectedConfigIdRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetGameKeySelectedConfigIdRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetGameKeySelectedConfigIdRes() {
        clear();
    }

    public WebExt.GetGameKeySelectedConfigIdRes clear() {
        this.configId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.configId != 0L) {
            output.writeInt64(1, this.configId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.configId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.configId);
        }
        return size;
    }

    @Override
    public WebExt.GetGameKeySelectedConfigIdRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            }
        }
    }

    public static WebExt.GetGameKeySelectedConfigIdRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetGameKeySelectedConfigIdRes(), data);
    }

    public static WebExt.GetGameKeySelectedConfigIdRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetGameKeySelectedConfigIdRes().mergeFrom(input);
    }
}

public static final class GetGameKeyboardGraphicalReq extends MessageNano {
    public static volatile WebExt.GetGameKeyboardGraphicalReq[] _emptyArray;
    public int gameId;
    public int packId;

    public static WebExt.GetGameKeyboardGraphicalReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetGameKeyboardGraphicalReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetGameKeyboardGraphicalReq() {
        clear();
    }

    public WebExt.GetGameKeyboardGraphicalReq clear() {
        this.gameId = 0;
        this.packId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gameId != 0) {
            output.writeInt32(1, this.gameId);
        }
        if (this.packId != 0) {
            output.writeInt32(2, this.packId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.gameId);
        }
        if (this.packId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.packId);
        }
        return size;
    }

    @Override
    public WebExt.GetGameKeyboardGraphicalReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.gameId = input.readInt32();
                    break;
                }
                case 16: {
                    this.packId = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.GetGameKeyboardGraphicalReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetGameKeyboardGraphicalReq(), data);
    }

    public static WebExt.GetGameKeyboardGraphicalReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetGameKeyboardGraphicalReq().mergeFrom(input);
    }
}

public static final class GetGameKeyboardGraphicalRes extends MessageNano {
    public static volatile WebExt.GetGameKeyboardGraphicalRes[] _emptyArray;
    public WebExt.GameKeyboardGraphical[] gameKeyboardGraphicals;

    public static WebExt.GetGameKeyboardGraphicalRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetGameKeyboardGraphicalRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetGameKeyboardGraphicalRes() {
        clear();
    }

    public WebExt.GetGameKeyboardGraphicalRes clear() {
        this.gameKeyboardGraphicals = WebExt.GameKeyboardGraphical.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gameKeyboardGraphicals != null && this.gameKeyboardGraphicals.length > 0) {
            for (int i = 0; i < this.gameKeyboardGraphicals.length; i++) {
                WebExt.GameKeyboardGraphical element = this.gameKeyboardGraphicals[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameKeyboardGraphicals != null && this.gameKeyboardGraphicals.length > 0) {
            for (int i = 0; i < this.gameKeyboardGraphicals.length; i++) {
                WebExt.GameKeyboardGraphical element = this.gameKeyboardGraphicals[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public WebExt.GetGameKeyboardGraphicalRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int i = this.gameKeyboardGraphicals == null ? 0 : this.gameKeyboardGraphicals.length;
                    WebExt.GameKeyboardGraphical[] newArray = new WebExt.GameKeyboardGraphical[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.gameKeyboardGraphicals, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WebExt.GameKeyboardGraphical();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new WebExt.GameKeyboardGraphical();
                    input.readMessage(newArray[i]);
                    this.gameKeyboardGraphicals = newArray;
                    break;
                }
            }
        }
    }

    public static WebExt.GetGameKeyboardGraphicalRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetGameKeyboardGraphicalRes(), data);
    }

    public static WebExt.GetGameKeyboardGraphicalRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetGameKeyboardGraphicalRes().mergeFrom(input);
    }
}

public static final class GetGameKeyboardPackReq extends MessageNano {
    public static volatile WebExt.GetGameKeyboardPackReq[] _emptyArray;
    public int gameId;

    public static WebExt.GetGameKeyboardPackReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetGameKeyboardPackReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetGameKeyboardPackReq() {
        clear();
    }

    public WebExt.GetGameKeyboardPackReq clear() {
        this.gameId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gameId != 0) {
            output.writeInt32(1, this.gameId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.gameId);
        }
        return size;
    }

    @Override
    public WebExt.GetGameKeyboardPackReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.gameId = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.GetGameKeyboardPackReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetGameKeyboardPackReq(), data);
    }

    public static WebExt.GetGameKeyboardPackReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetGameKeyboardPackReq().mergeFrom(input);
    }
}

public static final class GetGameKeyboardPackRes extends MessageNano {
    public static volatile WebExt.GetGameKeyboardPackRes[] _emptyArray;
    public WebExt.KeyboardPack[] packs;

    public static WebExt.GetGameKeyboardPackRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetGameKeyboardPackRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetGameKeyboardPackRes() {
        clear();
    }

    public WebExt.GetGameKeyboardPackRes clear() {
        this.packs = WebExt.KeyboardPack.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.packs != null && this.packs.length > 0) {
            for (int i = 0; i < this.packs.length; i++) {
                WebExt.KeyboardPack element = this.packs[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.packs != null && this.packs.length > 0) {
            for (int i = 0; i < this.packs.length; i++) {
                WebExt.KeyboardPack element = this.packs[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public WebExt.GetGameKeyboardPackRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int i = this.packs == null ? 0 : this.packs.length;
                    WebExt.KeyboardPack[] newArray = new WebExt.KeyboardPack[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.packs, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WebExt.KeyboardPack();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new WebExt.KeyboardPack();
                    input.readMessage(newArray[i]);
                    this.packs = newArray;
                    break;
                }
            }
        }
    }

    public static WebExt.GetGameKeyboardPackRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetGameKeyboardPackRes(), data);
    }

    public static WebExt.GetGameKeyboardPackRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetGameKeyboardPackRes().mergeFrom(input);
    }
}

public static final class GetGameLibraryReq extends MessageNano {
    public static volatile WebExt.GetGameLibraryReq[] _emptyArray;
    public int page;

    public static WebExt.GetGameLibraryReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetGameLibraryReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetGameLibraryReq() {
        clear();
    }

    public WebExt.GetGameLibraryReq clear() {
        this.page = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.page != 0) {
            output.writeInt32(1, this.page);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.page != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.page);
        }
        return size;
    }

    @Override
    public WebExt.GetGameLibraryReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.page = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.GetGameLibraryReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetGameLibraryReq(), data);
    }

    public static WebExt.GetGameLibraryReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetGameLibraryReq().mergeFrom(input);
    }
}

public static final class GetGameLibraryRes extends MessageNano {
    public static volatile WebExt.GetGameLibraryRes[] _emptyArray;

    public static WebExt.GetGameLibraryRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetGameLibraryRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetGameLibraryRes() {
        clear();
    }

    public WebExt.GetGameLibraryRes clear() {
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
    public WebExt.GetGameLibraryRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GetGameLibraryRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetGameLibraryRes(), data);
    }

    public static WebExt.GetGameLibraryRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetGameLibraryRes().mergeFrom(input);
    }
}

public static final class GetGameListPageReq extends MessageNano {
    public static volatile WebExt.GetGameListPageReq[] _emptyArray;
    public String pageToken;
    public int gameListId;

    public static WebExt.GetGameListPageReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetGameListPageReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetGameListPageReq() {
        clear();
    }

    public WebExt.GetGameListPageReq clear() {
        this.pageToken = "";
        this.gameListId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.pageToken.equals("")) {
            output.writeString(1, this.pageToken);
        }
        if (this.gameListId != 0) {
            output.writeInt32(2, this.gameListId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.pageToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.pageToken);
        }
        if (this.gameListId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.gameListId);
        }
        return size;
    }

    @Override
    public WebExt.GetGameListPageReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.pageToken = input.readString();
                    break;
                }
                case 16: {
                    this.gameListId = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.GetGameListPageReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetGameListPageReq(), data);
    }

    public static WebExt.GetGameListPageReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetGameListPageReq().mergeFrom(input);
    }
}

public static final class GetGameListPageRes extends MessageNano {
    public static volatile WebExt.GetGameListPageRes[] _emptyArray;
    public WebExt.ModuleInstance[] moduleList;
    public String nextPageToken;
    public String title;

    public static WebExt.GetGameListPageRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetGameListPageRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetGameListPageRes() {
        clear();
    }

    public WebExt.GetGameListPageRes clear() {
        this.moduleList = WebExt.ModuleInstance.emptyArray();
        this.nextPageToken = "";
        this.title = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.moduleList != null && this.moduleList.length > 0) {
            for (int i = 0; i < this.moduleList.length; i++) {
                WebExt.ModuleInstance element = this.moduleList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (!this.nextPageToken.equals("")) {
            output.writeString(2, this.nextPageToken);
        }
        if (!this.title.equals("")) {
            output.writeString(3, this.title);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.moduleList != null && this.moduleList.length > 0) {
            for (int i = 0; i < this.moduleList.length; i++) {
                WebExt.ModuleInstance element = this.moduleList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (!this.nextPageToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.nextPageToken);
        }
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.title);
        }
        return size;
    }

    @Override
    public WebExt.GetGameListPageRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int i = this.moduleList == null ? 0 : this.moduleList.length;
                    WebExt.ModuleInstance[] newArray = new WebExt.ModuleInstance[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.moduleList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WebExt.ModuleInstance();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new WebExt.ModuleInstance();
                    input.readMessage(newArray[i]);
                    this.moduleList = newArray;
                    break;
                }
                case 18: {
                    this.nextPageToken = input.readString();
                    break;
                }
                case 26: {
                    this.title = input.readString();
                    break;
                }
            }
        }
    }

    public static WebExt.GetGameListPageRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetGameListPageRes(), data);
    }

    public static WebExt.GetGameListPageRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetGameListPageRes().mergeFrom(input);
    }
}

public static final class GetGameStoreHomepageReq extends MessageNano {
    public static volatile WebExt.GetGameStoreHomepageReq[] _emptyArray;

    public static WebExt.GetGameStoreHomepageReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetGameStoreHomepageReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetGameStoreHomepageReq() {
        clear();
    }

    public WebExt.GetGameStoreHomepageReq clear() {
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
    public WebExt.GetGameStoreHomepageReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GetGameStoreHomepageReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetGameStoreHomepageReq(), data);
    }

    public static WebExt.GetGameStoreHomepageReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetGameStoreHomepageReq().mergeFrom(input);
    }
}

public static final class GetGameStoreHomepageRes extends MessageNano {
    public static volatile WebExt.GetGameStoreHomepageRes[] _emptyArray;

    public static WebExt.GetGameStoreHomepageRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetGameStoreHomepageRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetGameStoreHomepageRes() {
        clear();
    }

    public WebExt.GetGameStoreHomepageRes clear() {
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
    public WebExt.GetGameStoreHomepageRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GetGameStoreHomepageRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetGameStoreHomepageRes(), data);
    }

    public static WebExt.GetGameStoreHomepageRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetGameStoreHomepageRes().mergeFrom(input);
    }
}

public static final class GetGameStoreModuleReq extends MessageNano {
    public static volatile WebExt.GetGameStoreModuleReq[] _emptyArray;
    public String pageToken;
    public int id;

    public static WebExt.GetGameStoreModuleReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetGameStoreModuleReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetGameStoreModuleReq() {
        clear();
    }

    public WebExt.GetGameStoreModuleReq clear() {
        this.pageToken = "";
        this.id = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.pageToken.equals("")) {
            output.writeString(1, this.pageToken);
        }
        if (this.id != 0) {
            output.writeInt32(2, this.id);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.pageToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.pageToken);
        }
        if (this.id != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.id);
        }
        return size;
    }

    @Override
    public WebExt.GetGameStoreModuleReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.pageToken = input.readString();
                    break;
                }
                case 16: {
                    this.id = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.GetGameStoreModuleReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetGameStoreModuleReq(), data);
    }

    public static WebExt.GetGameStoreModuleReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetGameStoreModuleReq().mergeFrom(input);
    }
}

public static final class GetGameStoreModuleRes extends MessageNano {
    public static volatile WebExt.GetGameStoreModuleRes[] _emptyArray;
    public WebExt.GetGameStoreModuleRes.Module module;

    public static WebExt.GetGameStoreModuleRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetGameStoreModuleRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetGameStoreModuleRes() {
        clear();
    }

    public WebExt.GetGameStoreModuleRes clear() {
        this.module = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.module != null) {
            output.writeMessage(1, this.module);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.module != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.module);
        }
        return size;
    }

    @Override
    public WebExt.GetGameStoreModuleRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    if (this.module == null) {
                        this.module = new WebExt.GetGameStoreModuleRes.Module();
                    }
                    input.readMessage(this.module);
                    break;
                }
            }
        }
    }

    public static WebExt.GetGameStoreModuleRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetGameStoreModuleRes(), data);
    }

    public static WebExt.GetGameStoreModuleRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetGameStoreModuleRes().mergeFrom(input);
    }

    public static final class Module extends MessageNano {
        public static volatile WebExt.GetGameStoreModuleRes.Module[] _emptyArray;
        public WebExt.GetGameStoreModuleRes.Module.List[] list;
        public String title;

        public static WebExt.GetGameStoreModuleRes.Module[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WebExt.GetGameStoreModuleRes.Module[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Module() {
            clear();
        }

        public WebExt.GetGameStoreModuleRes.Module clear() {
            this.list = WebExt.GetGameStoreModuleRes.Module.List.emptyArray();
            this.title = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    WebExt.GetGameStoreModuleRes.Module.List element = this.list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (!this.title.equals("")) {
                output.writeString(2, this.title);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    WebExt.GetGameStoreModuleRes.Module.List element = this.list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
            }
            return size;
        }

        @Override
        public WebExt.GetGameStoreModuleRes.Module mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        int i = this.list == null ? 0 : this.list.length;
                        WebExt.GetGameStoreModuleRes.Module.List[] newArray = new WebExt.GetGameStoreModuleRes.Module.List[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.list, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new WebExt.GetGameStoreModuleRes.Module.List();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new WebExt.GetGameStoreModuleRes.Module.List();
                        input.readMessage(newArray[i]);
                        this.list = newArray;
                        break;
                    }
                    case 18: {
                        this.title = input.readString();
                        break;
                    }
                }
            }
        }

        public static WebExt.GetGameStoreModuleRes.Module parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WebExt.GetGameStoreModuleRes.Module(), data);
        }

        public static WebExt.GetGameStoreModuleRes.Module parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WebExt.GetGameStoreModuleRes.Module().mergeFrom(input);
        }

        public static final class List extends MessageNano {
            public static volatile WebExt.GetGameStoreModuleRes.Module.List[] _emptyArray;

            public static WebExt.GetGameStoreModuleRes.Module.List[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new WebExt.GetGameStoreModuleRes.Module.List[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public List() {
                clear();
            }

            public WebExt.GetGameStoreModuleRes.Module.List clear() {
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
            public WebExt.GetGameStoreModuleRes.Module.List mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

            public static WebExt.GetGameStoreModuleRes.Module.List parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new WebExt.GetGameStoreModuleRes.Module.List(), data);
            }

            public static WebExt.GetGameStoreModuleRes.Module.List parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new WebExt.GetGameStoreModuleRes.Module.List().mergeFrom(input);
            }
        }
    }
}

public static final class GetHomepageModuleListReq extends MessageNano {
    public static volatile WebExt.GetHomepageModuleListReq[] _emptyArray;
    public String pageToken;
    public long discoveryId;

    public static WebExt.GetHomepageModuleListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetHomepageModuleListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetHomepageModuleListReq() {
        clear();
    }

    public WebExt.GetHomepageModuleListReq clear() {
        this.pageToken = "";
        this.discoveryId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.pageToken.equals("")) {
            output.writeString(1, this.pageToken);
        }
        if (this.discoveryId != 0L) {
            output.writeInt64(2, this.discoveryId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.pageToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.pageToken);
        }
        if (this.discoveryId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.discoveryId);
        }
        return size;
    }

    @Override
    public WebExt.GetHomepageModuleListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.pageToken = input.readString();
                    break;
                }
                case 16: {
                    this.discoveryId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static WebExt.GetHomepageModuleListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetHomepageModuleListReq(), data);
    }

    public static WebExt.GetHomepageModuleListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetHomepageModuleListReq().mergeFrom(input);
    }
}

public static final class GetHomepageModuleListRes extends MessageNano {
    public static volatile WebExt.GetHomepageModuleListRes[] _emptyArray;

    public static WebExt.GetHomepageModuleListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetHomepageModuleListRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetHomepageModuleListRes() {
        clear();
    }

    public WebExt.GetHomepageModuleListRes clear() {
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
    public WebExt.GetHomepageModuleListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GetHomepageModuleListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetHomepageModuleListRes(), data);
    }

    public static WebExt.GetHomepageModuleListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetHomepageModuleListRes().mergeFrom(input);
    }
}

public static final class GetHomepageTagsReq extends MessageNano {
    public static volatile WebExt.GetHomepageTagsReq[] _emptyArray;

    public static WebExt.GetHomepageTagsReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetHomepageTagsReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetHomepageTagsReq() {
        clear();
    }

    public WebExt.GetHomepageTagsReq clear() {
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
    public WebExt.GetHomepageTagsReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GetHomepageTagsReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetHomepageTagsReq(), data);
    }

    public static WebExt.GetHomepageTagsReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetHomepageTagsReq().mergeFrom(input);
    }
}

public static final class GetHomepageTagsRes extends MessageNano {
    public static volatile WebExt.GetHomepageTagsRes[] _emptyArray;
    public WebExt.HomepageTag[] homepageTags;

    public static WebExt.GetHomepageTagsRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetHomepageTagsRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetHomepageTagsRes() {
        clear();
    }

    public WebExt.GetHomepageTagsRes clear() {
        this.homepageTags = WebExt.HomepageTag.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.homepageTags != null && this.homepageTags.length > 0) {
            for (int i = 0; i < this.homepageTags.length; i++) {
                WebExt.HomepageTag element = this.homepageTags[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.homepageTags != null && this.homepageTags.length > 0) {
            for (int i = 0; i < this.homepageTags.length; i++) {
                WebExt.HomepageTag element = this.homepageTags[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public WebExt.GetHomepageTagsRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int i = this.homepageTags == null ? 0 : this.homepageTags.length;
                    WebExt.HomepageTag[] newArray = new WebExt.HomepageTag[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.homepageTags, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WebExt.HomepageTag();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new WebExt.HomepageTag();
                    input.readMessage(newArray[i]);
                    this.homepageTags = newArray;
                    break;
                }
            }
        }
    }

    public static WebExt.GetHomepageTagsRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetHomepageTagsRes(), data);
    }

    public static WebExt.GetHomepageTagsRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetHomepageTagsRes().mergeFrom(input);
    }
}

public static final class GetJoinedCommunityChatRoomReq extends MessageNano {
    public static volatile WebExt.GetJoinedCommunityChatRoomReq[] _emptyArray;

    public static WebExt.GetJoinedCommunityChatRoomReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetJoinedCommunityChatRoomReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetJoinedCommunityChatRoomReq() {
        clear();
    }

    public WebExt.GetJoinedCommunityChatRoomReq clear() {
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
    public WebExt.GetJoinedCommunityChatRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GetJoinedCommunityChatRoomReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetJoinedCommunityChatRoomReq(), data);
    }

    public static WebExt.GetJoinedCommunityChatRoomReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetJoinedCommunityChatRoomReq().mergeFrom(input);
    }
}

public static final class GetJoinedCommunityChatRoomRes extends MessageNano {
    public static volatile WebExt.GetJoinedCommunityChatRoomRes[] _emptyArray;

    public static WebExt.GetJoinedCommunityChatRoomRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetJoinedCommunityChatRoomRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetJoinedCommunityChatRoomRes() {
        clear();
    }

    public WebExt.GetJoinedCommunityChatRoomRes clear() {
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
    public WebExt.GetJoinedCommunityChatRoomRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GetJoinedCommunityChatRoomRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetJoinedCommunityChatRoomRes(), data);
    }

    public static WebExt.GetJoinedCommunityChatRoomRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetJoinedCommunityChatRoomRes().mergeFrom(input);
    }
}

public static final class GetJoinedCommunityIdListReq extends MessageNano {
    public static volatile WebExt.GetJoinedCommunityIdListReq[] _emptyArray;

    public static WebExt.GetJoinedCommunityIdListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetJoinedCommunityIdListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetJoinedCommunityIdListReq() {
        clear();
    }

    public WebExt.GetJoinedCommunityIdListReq clear() {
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
    public WebExt.GetJoinedCommunityIdListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GetJoinedCommunityIdListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetJoinedCommunityIdListReq(), data);
    }

    public static WebExt.GetJoinedCommunityIdListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetJoinedCommunityIdListReq().mergeFrom(input);
    }
}

public static final class GetJoinedCommunityIdListRes extends MessageNano {
    public static volatile WebExt.GetJoinedCommunityIdListRes[] _emptyArray;

    public static WebExt.GetJoinedCommunityIdListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetJoinedCommunityIdListRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetJoinedCommunityIdListRes() {
        clear();
    }

    public WebExt.GetJoinedCommunityIdListRes clear() {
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
    public WebExt.GetJoinedCommunityIdListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GetJoinedCommunityIdListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetJoinedCommunityIdListRes(), data);
    }

    public static WebExt.GetJoinedCommunityIdListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetJoinedCommunityIdListRes().mergeFrom(input);
    }
}

public static final class GetJoinedCommunityReq extends MessageNano {
    public static volatile WebExt.GetJoinedCommunityReq[] _emptyArray;

    public static WebExt.GetJoinedCommunityReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetJoinedCommunityReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetJoinedCommunityReq() {
        clear();
    }

    public WebExt.GetJoinedCommunityReq clear() {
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
    public WebExt.GetJoinedCommunityReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GetJoinedCommunityReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetJoinedCommunityReq(), data);
    }

    public static WebExt.GetJoinedCommunityReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetJoinedCommunityReq().mergeFrom(input);
    }
}

public static final class GetJoinedCommunityRes extends MessageNano {
    public static volatile WebExt.GetJoinedCommunityRes[] _emptyArray;

    public static WebExt.GetJoinedCommunityRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetJoinedCommunityRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetJoinedCommunityRes() {
        clear();
    }

    public WebExt.GetJoinedCommunityRes clear() {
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
    public WebExt.GetJoinedCommunityRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GetJoinedCommunityRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetJoinedCommunityRes(), data);
    }

    public static WebExt.GetJoinedCommunityRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetJoinedCommunityRes().mergeFrom(input);
    }
}

public static final class GetLastCommentOrReplayInfoReq extends MessageNano {
    public static volatile WebExt.GetLastCommentOrReplayInfoReq[] _emptyArray;

    public static WebExt.GetLastCommentOrReplayInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetLastCommentOrReplayInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetLastCommentOrReplayInfoReq() {
        clear();
    }

    public WebExt.GetLastCommentOrReplayInfoReq clear() {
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
    public WebExt.GetLastCommentOrReplayInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GetLastCommentOrReplayInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetLastCommentOrReplayInfoReq(), data);
    }

    public static WebExt.GetLastCommentOrReplayInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetLastCommentOrReplayInfoReq().mergeFrom(input);
    }
}

public static final class GetLastCommentOrReplayInfoRes extends MessageNano {
    public static volatile WebExt.GetLastCommentOrReplayInfoRes[] _emptyArray;

    public static WebExt.GetLastCommentOrReplayInfoRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetLastCommentOrReplayInfoRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetLastCommentOrReplayInfoRes() {
        clear();
    }

    public WebExt.GetLastCommentOrReplayInfoRes clear() {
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
    public WebExt.GetLastCommentOrReplayInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GetLastCommentOrReplayInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetLastCommentOrReplayInfoRes(), data);
    }

    public static WebExt.GetLastCommentOrReplayInfoRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetLastCommentOrReplayInfoRes().mergeFrom(input);
    }
}

public static final class GetLiveStreamCategoryRoomsReq extends MessageNano {
    public static volatile WebExt.GetLiveStreamCategoryRoomsReq[] _emptyArray;
    public int flag;
    public int page;
    public long moduleId;
    public int categoryId;
    public String language;

    public static WebExt.GetLiveStreamCategoryRoomsReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetLiveStreamCategoryRoomsReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetLiveStreamCategoryRoomsReq() {
        clear();
    }

    public WebExt.GetLiveStreamCategoryRoomsReq clear() {
        this.flag = 0;
        this.page = 0;
        this.moduleId = 0;
        this.categoryId = 0;
        this.language = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.flag != 0) {
            output.writeInt32(1, this.flag);
        }
        if (this.page != 0) {
            output.writeInt32(2, this.page);
        }
        if (this.moduleId != 0L) {
            output.writeInt64(3, this.moduleId);
        }
        if (this.categoryId != 0) {
            output.writeInt32(4, this.categoryId);
        }
        if (!this.language.equals("")) {
            output.writeString(5, this.language);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.flag != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.flag);
        }
        if (this.page != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.page);
        }
        if (this.moduleId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.moduleId);
        }
        if (this.categoryId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.categoryId);
        }
        if (!this.language.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.language);
        }
        return size;
    }

    @Override
    public WebExt.GetLiveStreamCategoryRoomsReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.flag = input.readInt32();
                    break;
                }
                case 16: {
                    this.page = input.readInt32();
                    break;
                }
                case 24: {
                    this.moduleId = input.readInt64();
                    break;
                }
                case 32: {
                    this.categoryId = input.readInt32();
                    break;
                }
                case 42: {
                    this.language = input.readString();
                    break;
                }
            }
        }
    }

    public static WebExt.GetLiveStreamCategoryRoomsReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetLiveStreamCategoryRoomsReq(), data);
    }

    public static WebExt.GetLiveStreamCategoryRoomsReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetLiveStreamCategoryRoomsReq().mergeFrom(input);
    }
}

public static final class GetLiveStreamCategoryRoomsRes extends MessageNano {
    public static volatile WebExt.GetLiveStreamCategoryRoomsRes[] _emptyArray;
    public long categoryId;
    public int flag;
    public long moduleId;
    public boolean hasMore;
    public int rooms;
    public int page;

    public static WebExt.GetLiveStreamCategoryRoomsRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetLiveStreamCategoryRoomsRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetLiveStreamCategoryRoomsRes() {
        clear();
    }

    public WebExt.GetLiveStreamCategoryRoomsRes clear() {
        this.categoryId = 0;
        this.flag = 0;
        this.moduleId = 0;
        this.hasMore = false;
        this.rooms = 0;
        this.page = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.categoryId != 0L) {
            output.writeInt64(1, this.categoryId);
        }
        if (this.flag != 0) {
            output.writeInt32(2, this.flag);
        }
        if (this.moduleId != 0L) {
            output.writeInt64(3, this.moduleId);
        }
        if (this.hasMore) {
            output.writeBool(4, this.hasMore);
        }
        if (this.rooms != 0) {
            output.writeInt32(5, this.rooms);
        }
        if (this.page != 0) {
            output.writeInt32(6, this.page);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.categoryId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.categoryId);
        }
        if (this.flag != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.flag);
        }
        if (this.moduleId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.moduleId);
        }
        if (this.hasMore) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, this.hasMore);
        }
        if (this.rooms != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.rooms);
        }
        if (this.page != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.page);
        }
        return size;
    }

    @Override
    public WebExt.GetLiveStreamCategoryRoomsRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.categoryId = input.readInt64();
                    break;
                }
                case 16: {
                    this.flag = input.readInt32();
                    break;
                }
                case 24: {
                    this.moduleId = input.readInt64();
                    break;
                }
                case 32: {
                    this.hasMore = input.readBool();
                    break;
                }
                case 40: {
                    this.rooms = input.readInt32();
                    break;
                }
                case 48: {
                    this.page = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.GetLiveStreamCategoryRoomsRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetLiveStreamCategoryRoomsRes(), data);
    }

    public static WebExt.GetLiveStreamCategoryRoomsRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetLiveStreamCategoryRoomsRes().mergeFrom(input);
    }
}

public static final class GetLiveStreamRoomsReq extends MessageNano {
    public static volatile WebExt.GetLiveStreamRoomsReq[] _emptyArray;

    public static WebExt.GetLiveStreamRoomsReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetLiveStreamRoomsReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetLiveStreamRoomsReq() {
        clear();
    }

    public WebExt.GetLiveStreamRoomsReq clear() {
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
    public WebExt.GetLiveStreamRoomsReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GetLiveStreamRoomsReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetLiveStreamRoomsReq(), data);
    }

    public static WebExt.GetLiveStreamRoomsReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetLiveStreamRoomsReq().mergeFrom(input);
    }
}

public static final class GetLiveStreamRoomsRes extends MessageNano {
    public static volatile WebExt.GetLiveStreamRoomsRes[] _emptyArray;
    public long moduleId;
    public WebExt.SubModule[] subModules;
    public Common.LiveStreamItem[] rooms;
    public int page;
    public boolean hasMore;
    public boolean isShowSubModules;
    public int defualtModuleId;

    public static WebExt.GetLiveStreamRoomsRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetLiveStreamRoomsRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetLiveStreamRoomsRes() {
        clear();
    }

    public WebExt.GetLiveStreamRoomsRes clear() {
        this.moduleId = 0;
        this.subModules = WebExt.SubModule.emptyArray();
        this.rooms = Common.LiveStreamItem.emptyArray();
        this.page = 0;
        this.hasMore = false;
        this.isShowSubModules = false;
        this.defualtModuleId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.moduleId != 0L) {
            output.writeInt64(1, this.moduleId);
        }
        if (this.subModules != null && this.subModules.length > 0) {
            for (int i = 0; i < this.subModules.length; i++) {
                WebExt.SubModule element = this.subModules[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (this.rooms != null && this.rooms.length > 0) {
            for (int i = 0; i < this.rooms.length; i++) {
                Common.LiveStreamItem element = this.rooms[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        if (this.page != 0) {
            output.writeInt32(4, this.page);
        }
        if (this.hasMore) {
            output.writeBool(5, this.hasMore);
        }
        if (this.isShowSubModules) {
            output.writeBool(6, this.isShowSubModules);
        }
        if (this.defualtModuleId != 0) {
            output.writeInt32(7, this.defualtModuleId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.moduleId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.moduleId);
        }
        if (this.subModules != null && this.subModules.length > 0) {
            for (int i = 0; i < this.subModules.length; i++) {
                WebExt.SubModule element = this.subModules[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (this.rooms != null && this.rooms.length > 0) {
            for (int i = 0; i < this.rooms.length; i++) {
                Common.LiveStreamItem element = this.rooms[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        if (this.page != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.page);
        }
        if (this.hasMore) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, this.hasMore);
        }
        if (this.isShowSubModules) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, this.isShowSubModules);
        }
        if (this.defualtModuleId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.defualtModuleId);
        }
        return size;
    }

    @Override
    public WebExt.GetLiveStreamRoomsRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.moduleId = input.readInt64();
                    break;
                }
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.subModules == null ? 0 : this.subModules.length;
                    WebExt.SubModule[] newArray = new WebExt.SubModule[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.subModules, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WebExt.SubModule();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new WebExt.SubModule();
                    input.readMessage(newArray[i]);
                    this.subModules = newArray;
                    break;
                }
                case 26: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.rooms == null ? 0 : this.rooms.length;
                    Common.LiveStreamItem[] newArray = new Common.LiveStreamItem[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.rooms, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.LiveStreamItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Common.LiveStreamItem();
                    input.readMessage(newArray[i]);
                    this.rooms = newArray;
                    break;
                }
                case 32: {
                    this.page = input.readInt32();
                    break;
                }
                case 40: {
                    this.hasMore = input.readBool();
                    break;
                }
                case 48: {
                    this.isShowSubModules = input.readBool();
                    break;
                }
                case 56: {
                    this.defualtModuleId = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.GetLiveStreamRoomsRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetLiveStreamRoomsRes(), data);
    }

    public static WebExt.GetLiveStreamRoomsRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetLiveStreamRoomsRes().mergeFrom(input);
    }
}

public static final class GetMallGoodsByCouponIdReq extends MessageNano {
    public static volatile WebExt.GetMallGoodsByCouponIdReq[] _emptyArray;
    public int couponId;
    public String pageIndex;

    public static WebExt.GetMallGoodsByCouponIdReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetMallGoodsByCouponIdReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetMallGoodsByCouponIdReq() {
        clear();
    }

    public WebExt.GetMallGoodsByCouponIdReq clear() {
        this.couponId = 0;
        this.pageIndex = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.couponId != 0) {
            output.writeInt32(1, this.couponId);
        }
        if (!this.pageIndex.equals("")) {
            output.writeString(2, this.pageIndex);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.couponId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.couponId);
        }
        if (!this.pageIndex.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.pageIndex);
        }
        return size;
    }

    @Override
    public WebExt.GetMallGoodsByCouponIdReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.couponId = input.readInt32();
                    break;
                }
                case 18: {
                    this.pageIndex = input.readString();
                    break;
                }
            }
        }
    }

    public static WebExt.GetMallGoodsByCouponIdReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetMallGoodsByCouponIdReq(), data);
    }

    public static WebExt.GetMallGoodsByCouponIdReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetMallGoodsByCouponIdReq().mergeFrom(input);
    }
}

public static final class GetMallGoodsByCouponIdRes extends MessageNano {
    public static volatile WebExt.GetMallGoodsByCouponIdRes[] _emptyArray;
    public WebExt.MallGoods[] goodsList;
    public String pageIndex;

    public static WebExt.GetMallGoodsByCouponIdRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetMallGoodsByCouponIdRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetMallGoodsByCouponIdRes() {
        clear();
    }

    public WebExt.GetMallGoodsByCouponIdRes clear() {
        this.goodsList = WebExt.MallGoods.emptyArray();
        this.pageIndex = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.goodsList != null && this.goodsList.length > 0) {
            for (int i = 0; i < this.goodsList.length; i++) {
                WebExt.MallGoods element = this.goodsList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (!this.pageIndex.equals("")) {
            output.writeString(2, this.pageIndex);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.goodsList != null && this.goodsList.length > 0) {
            for (int i = 0; i < this.goodsList.length; i++) {
                WebExt.MallGoods element = this.goodsList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (!this.pageIndex.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.pageIndex);
        }
        return size;
    }

    @Override
    public WebExt.GetMallGoodsByCouponIdRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int i = this.goodsList == null ? 0 : this.goodsList.length;
                    WebExt.MallGoods[] newArray = new WebExt.MallGoods[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.goodsList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WebExt.MallGoods();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new WebExt.MallGoods();
                    input.readMessage(newArray[i]);
                    this.goodsList = newArray;
                    break;
                }
                case 18: {
                    this.pageIndex = input.readString();
                    break;
                }
            }
        }
    }

    public static WebExt.GetMallGoodsByCouponIdRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetMallGoodsByCouponIdRes(), data);
    }

    public static WebExt.GetMallGoodsByCouponIdRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetMallGoodsByCouponIdRes().mergeFrom(input);
    }
}

public static final class GetMallGoodsReq extends MessageNano {
    public static volatile WebExt.GetMallGoodsReq[] _emptyArray;
    public String pageToken;

    public static WebExt.GetMallGoodsReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetMallGoodsReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetMallGoodsReq() {
        clear();
    }

    public WebExt.GetMallGoodsReq clear() {
        this.pageToken = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.pageToken.equals("")) {
            output.writeString(1, this.pageToken);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.pageToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.pageToken);
        }
        return size;
    }

    @Override
    public WebExt.GetMallGoodsReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.pageToken = input.readString();
                    break;
                }
            }
        }
    }

    public static WebExt.GetMallGoodsReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetMallGoodsReq(), data);
    }

    public static WebExt.GetMallGoodsReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetMallGoodsReq().mergeFrom(input);
    }
}

public static final class GetMallGoodsRes extends MessageNano {
    public static volatile WebExt.GetMallGoodsRes[] _emptyArray;
    public String nextPageToken;
    public int more;
    public String goodsData;

    public static WebExt.GetMallGoodsRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetMallGoodsRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetMallGoodsRes() {
        clear();
    }

    public WebExt.GetMallGoodsRes clear() {
        this.nextPageToken = "";
        this.more = 0;
        this.goodsData = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.nextPageToken.equals("")) {
            output.writeString(1, this.nextPageToken);
        }
        if (this.more != 0) {
            output.writeInt32(2, this.more);
        }
        if (!this.goodsData.equals("")) {
            output.writeString(3, this.goodsData);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.nextPageToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.nextPageToken);
        }
        if (this.more != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.more);
        }
        if (!this.goodsData.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.goodsData);
        }
        return size;
    }

    @Override
    public WebExt.GetMallGoodsRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.nextPageToken = input.readString();
                    break;
                }
                case 16: {
                    this.more = input.readInt32();
                    break;
                }
                case 26: {
                    this.goodsData = input.readString();
                    break;
                }
            }
        }
    }

    public static WebExt.GetMallGoodsRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetMallGoodsRes(), data);
    }

    public static WebExt.GetMallGoodsRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetMallGoodsRes().mergeFrom(input);
    }
}

public static final class GetModuleListV4Req extends MessageNano {
    public static volatile WebExt.GetModuleListV4Req[] _emptyArray;
    public String pageToken;
    public int navigationId;

    public static WebExt.GetModuleListV4Req[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetModuleListV4Req[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetModuleListV4Req() {
        clear();
    }

    public WebExt.GetModuleListV4Req clear() {
        this.pageToken = "";
        this.navigationId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.pageToken.equals("")) {
            output.writeString(1, this.pageToken);
        }
        if (this.navigationId != 0) {
            output.writeInt32(2, this.navigationId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.pageToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.pageToken);
        }
        if (this.navigationId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.navigationId);
        }
        return size;
    }

    @Override
    public WebExt.GetModuleListV4Req mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.pageToken = input.readString();
                    break;
                }
                case 16: {
                    this.navigationId = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.GetModuleListV4Req parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetModuleListV4Req(), data);
    }

    public static WebExt.GetModuleListV4Req parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetModuleListV4Req().mergeFrom(input);
    }
}

public static final class GetModuleListV4Res extends MessageNano {
    public static volatile WebExt.GetModuleListV4Res[] _emptyArray;
    public String nextPageToken;
    public WebExt.ModuleInstance[] moduleList;

    public static WebExt.GetModuleListV4Res[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetModuleListV4Res[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetModuleListV4Res() {
        clear();
    }

    public WebExt.GetModuleListV4Res clear() {
        this.nextPageToken = "";
        this.moduleList = WebExt.ModuleInstance.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.nextPageToken.equals("")) {
            output.writeString(1, this.nextPageToken);
        }
        if (this.moduleList != null && this.moduleList.length > 0) {
            for (int i = 0; i < this.moduleList.length; i++) {
                WebExt.ModuleInstance element = this.moduleList[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.nextPageToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.nextPageToken);
        }
        if (this.moduleList != null && this.moduleList.length > 0) {
            for (int i = 0; i < this.moduleList.length; i++) {
                WebExt.ModuleInstance element = this.moduleList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public WebExt.GetModuleListV4Res mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.nextPageToken = input.readString();
                    break;
                }
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.moduleList == null ? 0 : this.moduleList.length;
                    WebExt.ModuleInstance[] newArray = new WebExt.ModuleInstance[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.moduleList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WebExt.ModuleInstance();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new WebExt.ModuleInstance();
                    input.readMessage(newArray[i]);
                    this.moduleList = newArray;
                    break;
                }
            }
        }
    }

    public static WebExt.GetModuleListV4Res parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetModuleListV4Res(), data);
    }

    public static WebExt.GetModuleListV4Res parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetModuleListV4Res().mergeFrom(input);
    }
}

public static final class GetMoreChannelReq extends MessageNano {
    public static volatile WebExt.GetMoreChannelReq[] _emptyArray;
    public int page;

    public static WebExt.GetMoreChannelReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetMoreChannelReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetMoreChannelReq() {
        clear();
    }

    public WebExt.GetMoreChannelReq clear() {
        this.page = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.page != 0) {
            output.writeInt32(1, this.page);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.page != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.page);
        }
        return size;
    }

    @Override
    public WebExt.GetMoreChannelReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.page = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.GetMoreChannelReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetMoreChannelReq(), data);
    }

    public static WebExt.GetMoreChannelReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetMoreChannelReq().mergeFrom(input);
    }
}

public static final class GetMoreChannelRes extends MessageNano {
    public static volatile WebExt.GetMoreChannelRes[] _emptyArray;

    public static WebExt.GetMoreChannelRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetMoreChannelRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetMoreChannelRes() {
        clear();
    }

    public WebExt.GetMoreChannelRes clear() {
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
    public WebExt.GetMoreChannelRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GetMoreChannelRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetMoreChannelRes(), data);
    }

    public static WebExt.GetMoreChannelRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetMoreChannelRes().mergeFrom(input);
    }
}

public static final class GetMoreCommentOrReplayInfoReq extends MessageNano {
    public static volatile WebExt.GetMoreCommentOrReplayInfoReq[] _emptyArray;

    public static WebExt.GetMoreCommentOrReplayInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetMoreCommentOrReplayInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetMoreCommentOrReplayInfoReq() {
        clear();
    }

    public WebExt.GetMoreCommentOrReplayInfoReq clear() {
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
    public WebExt.GetMoreCommentOrReplayInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GetMoreCommentOrReplayInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetMoreCommentOrReplayInfoReq(), data);
    }

    public static WebExt.GetMoreCommentOrReplayInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetMoreCommentOrReplayInfoReq().mergeFrom(input);
    }
}

public static final class GetMoreCommentOrReplayInfoRes extends MessageNano {
    public static volatile WebExt.GetMoreCommentOrReplayInfoRes[] _emptyArray;

    public static WebExt.GetMoreCommentOrReplayInfoRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetMoreCommentOrReplayInfoRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetMoreCommentOrReplayInfoRes() {
        clear();
    }

    public WebExt.GetMoreCommentOrReplayInfoRes clear() {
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
    public WebExt.GetMoreCommentOrReplayInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GetMoreCommentOrReplayInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetMoreCommentOrReplayInfoRes(), data);
    }

    public static WebExt.GetMoreCommentOrReplayInfoRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetMoreCommentOrReplayInfoRes().mergeFrom(input);
    }
}

public static final class GetMoreGameCareerReq extends MessageNano {
    public static volatile WebExt.GetMoreGameCareerReq[] _emptyArray;
    public int page;
    public int type;
    public long uid;
    public boolean noNeedPlayGame;

    public static WebExt.GetMoreGameCareerReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetMoreGameCareerReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetMoreGameCareerReq() {
        clear();
    }

    public WebExt.GetMoreGameCareerReq clear() {
        this.page = 0;
        this.type = 0;
        this.uid = 0;
        this.noNeedPlayGame = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.page != 0) {
            output.writeInt32(1, this.page);
        }
        if (this.type != 0) {
            output.writeInt32(2, this.type);
        }
        if (this.uid != 0L) {
            output.writeInt64(3, this.uid);
        }
        if (this.noNeedPlayGame) {
            output.writeBool(4, this.noNeedPlayGame);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.page != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.page);
        }
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
        }
        if (this.uid != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.uid);
        }
        if (this.noNeedPlayGame) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, this.noNeedPlayGame);
        }
        return size;
    }

    @Override
    public WebExt.GetMoreGameCareerReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.page = input.readInt32();
                    break;
                }
                case 16: {
                    this.type = input.readInt32();
                    break;
                }
                case 24: {
                    this.uid = input.readInt64();
                    break;
                }
                case 32: {
                    this.noNeedPlayGame = input.readBool();
                    break;
                }
            }
        }
    }

    public static WebExt.GetMoreGameCareerReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetMoreGameCareerReq(), data);
    }

    public static WebExt.GetMoreGameCareerReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetMoreGameCareerReq().mergeFrom(input);
    }
}

public static final class GetMoreGameCareerRes extends MessageNano {
    public static volatile WebExt.GetMoreGameCareerRes[] _emptyArray;
    public WebExt.GetMoreGameCareerRes.Dynamic[] dynamic;
    public WebExt.GetMoreGameCareerRes.NextPageToken nextPageToken;
    public String[] gameData;
    public WebExt.GetMoreGameCareerRes.Career[] careerList;

    public static WebExt.GetMoreGameCareerRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetMoreGameCareerRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetMoreGameCareerRes() {
        clear();
    }

    public WebExt.GetMoreGameCareerRes clear() {
        this.dynamic = WebExt.GetMoreGameCareerRes.Dynamic.emptyArray();
        this.nextPageToken = null;
        this.gameData = WireFormatNano.EMPTY_STRING_ARRAY;
        this.careerList = WebExt.GetMoreGameCareerRes.Career.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.dynamic != null && this.dynamic.length > 0) {
            for (int i = 0; i < this.dynamic.length; i++) {
                WebExt.GetMoreGameCareerRes.Dynamic element = this.dynamic[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.nextPageToken != null) {
            output.writeMessage(2, this.nextPageToken);
        }
        if (this.gameData != null && this.gameData.length > 0) {
            for (int i = 0; i < this.gameData.length; i++) {
                String element = this.gameData[i];
                if (element != null) {
                    output.writeString(3, element);
                }
            }
        }
        if (this.careerList != null && this.careerList.length > 0) {
            for (int i = 0; i < this.careerList.length; i++) {
                WebExt.GetMoreGameCareerRes.Career element = this.careerList[i];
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
        if (this.dynamic != null && this.dynamic.length > 0) {
            for (int i = 0; i < this.dynamic.length; i++) {
                WebExt.GetMoreGameCareerRes.Dynamic element = this.dynamic[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.nextPageToken != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.nextPageToken);
        }
        if (this.gameData != null && this.gameData.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.gameData.length; i++) {
                String element = this.gameData[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            size += 1 * dataCount;
        }
        if (this.careerList != null && this.careerList.length > 0) {
            for (int i = 0; i < this.careerList.length; i++) {
                WebExt.GetMoreGameCareerRes.Career element = this.careerList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        return size;
    }

    @Override
    public WebExt.GetMoreGameCareerRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int i = this.dynamic == null ? 0 : this.dynamic.length;
                    WebExt.GetMoreGameCareerRes.Dynamic[] newArray = new WebExt.GetMoreGameCareerRes.Dynamic[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.dynamic, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WebExt.GetMoreGameCareerRes.Dynamic();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new WebExt.GetMoreGameCareerRes.Dynamic();
                    input.readMessage(newArray[i]);
                    this.dynamic = newArray;
                    break;
                }
                case 18: {
                    if (this.nextPageToken == null) {
                        this.nextPageToken = new WebExt.GetMoreGameCareerRes.NextPageToken();
                    }
                    input.readMessage(this.nextPageToken);
                    break;
                }
                case 26: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.gameData == null ? 0 : this.gameData.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.gameData, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.gameData = newArray;
                    break;
                }
                case 34: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = this.careerList == null ? 0 : this.careerList.length;
                    WebExt.GetMoreGameCareerRes.Career[] newArray = new WebExt.GetMoreGameCareerRes.Career[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.careerList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WebExt.GetMoreGameCareerRes.Career();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new WebExt.GetMoreGameCareerRes.Career();
                    input.readMessage(newArray[i]);
                    this.careerList = newArray;
                    break;
                }
            }
        }
    }

    public static WebExt.GetMoreGameCareerRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetMoreGameCareerRes(), data);
    }

    public static WebExt.GetMoreGameCareerRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetMoreGameCareerRes().mergeFrom(input);
    }

    public static final class Career extends MessageNano {
        public static volatile WebExt.GetMoreGameCareerRes.Career[] _emptyArray;

        public static WebExt.GetMoreGameCareerRes.Career[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WebExt.GetMoreGameCareerRes.Career[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Career() {
            clear();
        }

        public WebExt.GetMoreGameCareerRes.Career clear() {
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
        public WebExt.GetMoreGameCareerRes.Career mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static WebExt.GetMoreGameCareerRes.Career parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WebExt.GetMoreGameCareerRes.Career(), data);
        }

        public static WebExt.GetMoreGameCareerRes.Career parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WebExt.GetMoreGameCareerRes.Career().mergeFrom(input);
        }
    }

    public static final class Dynamic extends MessageNano {
        public static volatile WebExt.GetMoreGameCareerRes.Dynamic[] _emptyArray;
        public int databinding;

        public static WebExt.GetMoreGameCareerRes.Dynamic[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WebExt.GetMoreGameCareerRes.Dynamic[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Dynamic() {
            clear();
        }

        public WebExt.GetMoreGameCareerRes.Dynamic clear() {
            this.databinding = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.databinding != 0) {
                output.writeInt32(1, this.databinding);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.databinding != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.databinding);
            }
            return size;
        }

        @Override
        public WebExt.GetMoreGameCareerRes.Dynamic mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.databinding = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static WebExt.GetMoreGameCareerRes.Dynamic parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WebExt.GetMoreGameCareerRes.Dynamic(), data);
        }

        public static WebExt.GetMoreGameCareerRes.Dynamic parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WebExt.GetMoreGameCareerRes.Dynamic().mergeFrom(input);
        }
    }

    public static final class NextPageToken extends MessageNano {
        public static volatile WebExt.GetMoreGameCareerRes.NextPageToken[] _emptyArray;
        public int let;

        public static WebExt.GetMoreGameCareerRes.NextPageToken[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WebExt.GetMoreGameCareerRes.NextPageToken[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NextPageToken() {
            clear();
        }

        public WebExt.GetMoreGameCareerRes.NextPageToken clear() {
            this.let = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.let != 0) {
                output.writeInt32(1, this.let);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.let != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.let);
            }
            return size;
        }

        @Override
        public WebExt.GetMoreGameCareerRes.NextPageToken mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.let = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static WebExt.GetMoreGameCareerRes.NextPageToken parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WebExt.GetMoreGameCareerRes.NextPageToken(), data);
        }

        public static WebExt.GetMoreGameCareerRes.NextPageToken parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WebExt.GetMoreGameCareerRes.NextPageToken().mergeFrom(input);
        }
    }
}

public static final class GetMultiGameListReq extends MessageNano {
    public static volatile WebExt.GetMultiGameListReq[] _emptyArray;
    public int[] communityIds;

    public static WebExt.GetMultiGameListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetMultiGameListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetMultiGameListReq() {
        clear();
    }

    public WebExt.GetMultiGameListReq clear() {
        this.communityIds = WireFormatNano.EMPTY_INT_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.communityIds != null && this.communityIds.length > 0) {
            for (int i = 0; i < this.communityIds.length; i++) {
                output.writeInt32(1, this.communityIds[i]);
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.communityIds != null && this.communityIds.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.communityIds.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.communityIds[i]);
            }
            size += dataSize;
            size += 1 * this.communityIds.length;
        }
        return size;
    }

    @Override
    public WebExt.GetMultiGameListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    int i = this.communityIds == null ? 0 : this.communityIds.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.communityIds, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readInt32();
                        input.readTag();
                    }
                    newArray[i] = input.readInt32();
                    this.communityIds = newArray;
                    break;
                }
                case 10: {
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    int i = this.communityIds == null ? 0 : this.communityIds.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.communityIds, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readInt32();
                    }
                    this.communityIds = newArray;
                    input.popLimit(limit);
                    break;
                }
            }
        }
    }

    public static WebExt.GetMultiGameListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetMultiGameListReq(), data);
    }

    public static WebExt.GetMultiGameListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetMultiGameListReq().mergeFrom(input);
    }
}

public static final class GetMultiGameListRes extends MessageNano {
    public static volatile WebExt.GetMultiGameListRes[] _emptyArray;
    public WebExt.MultiGameItem[] gameList;

    public static WebExt.GetMultiGameListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetMultiGameListRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetMultiGameListRes() {
        clear();
    }

    public WebExt.GetMultiGameListRes clear() {
        this.gameList = WebExt.MultiGameItem.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gameList != null && this.gameList.length > 0) {
            for (int i = 0; i < this.gameList.length; i++) {
                WebExt.MultiGameItem element = this.gameList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameList != null && this.gameList.length > 0) {
            for (int i = 0; i < this.gameList.length; i++) {
                WebExt.MultiGameItem element = this.gameList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public WebExt.GetMultiGameListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int i = this.gameList == null ? 0 : this.gameList.length;
                    WebExt.MultiGameItem[] newArray = new WebExt.MultiGameItem[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.gameList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WebExt.MultiGameItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new WebExt.MultiGameItem();
                    input.readMessage(newArray[i]);
                    this.gameList = newArray;
                    break;
                }
            }
        }
    }

    public static WebExt.GetMultiGameListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetMultiGameListRes(), data);
    }

    public static WebExt.GetMultiGameListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetMultiGameListRes().mergeFrom(input);
    }
}

public static final class GetNameplateGoodsListReq extends MessageNano {
    public static volatile WebExt.GetNameplateGoodsListReq[] _emptyArray;
    public String pageToken;

    public static WebExt.GetNameplateGoodsListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetNameplateGoodsListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetNameplateGoodsListReq() {
        clear();
    }

    public WebExt.GetNameplateGoodsListReq clear() {
        this.pageToken = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.pageToken.equals("")) {
            output.writeString(1, this.pageToken);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.pageToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.pageToken);
        }
        return size;
    }

    @Override
    public WebExt.GetNameplateGoodsListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.pageToken = input.readString();
                    break;
                }
            }
        }
    }

    public static WebExt.GetNameplateGoodsListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetNameplateGoodsListReq(), data);
    }

    public static WebExt.GetNameplateGoodsListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetNameplateGoodsListReq().mergeFrom(input);
    }
}

public static final class GetNameplateGoodsListRes extends MessageNano {
    public static volatile WebExt.GetNameplateGoodsListRes[] _emptyArray;
    public String nextPageToken;
    public int more;
    public String goodsData;

    public static WebExt.GetNameplateGoodsListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetNameplateGoodsListRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetNameplateGoodsListRes() {
        clear();
    }

    public WebExt.GetNameplateGoodsListRes clear() {
        this.nextPageToken = "";
        this.more = 0;
        this.goodsData = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.nextPageToken.equals("")) {
            output.writeString(1, this.nextPageToken);
        }
        if (this.more != 0) {
            output.writeInt32(2, this.more);
        }
        if (!this.goodsData.equals("")) {
            output.writeString(3, this.goodsData);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.nextPageToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.nextPageToken);
        }
        if (this.more != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.more);
        }
        if (!this.goodsData.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.goodsData);
        }
        return size;
    }

    @Override
    public WebExt.GetNameplateGoodsListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.nextPageToken = input.readString();
                    break;
                }
                case 16: {
                    this.more = input.readInt32();
                    break;
                }
                case 26: {
                    this.goodsData = input.readString();
                    break;
                }
            }
        }
    }

    public static WebExt.GetNameplateGoodsListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetNameplateGoodsListRes(), data);
    }

    public static WebExt.GetNameplateGoodsListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetNameplateGoodsListRes().mergeFrom(input);
    }
}

public static final class GetNavigationBarV4Req extends MessageNano {
    public static volatile WebExt.GetNavigationBarV4Req[] _emptyArray;

    public static WebExt.GetNavigationBarV4Req[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetNavigationBarV4Req[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetNavigationBarV4Req() {
        clear();
    }

    public WebExt.GetNavigationBarV4Req clear() {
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
    public WebExt.GetNavigationBarV4Req mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GetNavigationBarV4Req parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetNavigationBarV4Req(), data);
    }

    public static WebExt.GetNavigationBarV4Req parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetNavigationBarV4Req().mergeFrom(input);
    }
}

public static final class GetNavigationBarV4Res extends MessageNano {
    public static volatile WebExt.GetNavigationBarV4Res[] _emptyArray;
    public Map<Integer, WebExt.NavigationBarItemList> navigationMap;

    public static WebExt.GetNavigationBarV4Res[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetNavigationBarV4Res[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetNavigationBarV4Res() {
        clear();
    }

    public WebExt.GetNavigationBarV4Res clear() {
        this.navigationMap = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.navigationMap != null) {
            InternalNano.serializeMapField(output, this.navigationMap, 1, 5, 11);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.navigationMap != null) {
            size += InternalNano.computeMapFieldSize(this.navigationMap, 1, 5, 11);
        }
        return size;
    }

    @Override
    public WebExt.GetNavigationBarV4Res mergeFrom(CodedInputByteBufferNano input) throws IOException {
        MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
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
                    this.navigationMap = InternalNano.mergeMapEntry(input, this.navigationMap, mapFactory, 5, 11, new WebExt.NavigationBarItemList(), 8, 18);
                    break;
                }
            }
        }
    }

    public static WebExt.GetNavigationBarV4Res parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetNavigationBarV4Res(), data);
    }

    public static WebExt.GetNavigationBarV4Res parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetNavigationBarV4Res().mergeFrom(input);
    }
}

public static final class GetNewGameLibraryReq extends MessageNano {
    public static volatile WebExt.GetNewGameLibraryReq[] _emptyArray;
    public int page;
    public int tagId;
    public int filterType;

    public static WebExt.GetNewGameLibraryReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetNewGameLibraryReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetNewGameLibraryReq() {
        clear();
    }

    public WebExt.GetNewGameLibraryReq clear() {
        this.page = 0;
        this.tagId = 0;
        this.filterType = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.page != 0) {
            output.writeInt32(1, this.page);
        }
        if (this.tagId != 0) {
            output.writeInt32(2, this.tagId);
        }
        if (this.filterType != 0) {
            output.writeInt32(3, this.filterType);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.page != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.page);
        }
        if (this.tagId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.tagId);
        }
        if (this.filterType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.filterType);
        }
        return size;
    }

    @Override
    public WebExt.GetNewGameLibraryReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.page = input.readInt32();
                    break;
                }
                case 16: {
                    this.tagId = input.readInt32();
                    break;
                }
                case 24: {
                    this.filterType = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.GetNewGameLibraryReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetNewGameLibraryReq(), data);
    }

    public static WebExt.GetNewGameLibraryReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetNewGameLibraryReq().mergeFrom(input);
    }
}

public static final class GetNewGameLibraryRes extends MessageNano {
    public static volatile WebExt.GetNewGameLibraryRes[] _emptyArray;
    public String[] allTags;
    public int tagId;
    public WebExt.GameLibraryCommunity[] communitys;
    public int page;
    public boolean more;

    public static WebExt.GetNewGameLibraryRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetNewGameLibraryRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetNewGameLibraryRes() {
        clear();
    }

    public WebExt.GetNewGameLibraryRes clear() {
        this.allTags = WireFormatNano.EMPTY_STRING_ARRAY;
        this.tagId = 0;
        this.communitys = WebExt.GameLibraryCommunity.emptyArray();
        this.page = 0;
        this.more = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.allTags != null && this.allTags.length > 0) {
            for (int i = 0; i < this.allTags.length; i++) {
                String element = this.allTags[i];
                if (element != null) {
                    output.writeString(1, element);
                }
            }
        }
        if (this.tagId != 0) {
            output.writeInt32(2, this.tagId);
        }
        if (this.communitys != null && this.communitys.length > 0) {
            for (int i = 0; i < this.communitys.length; i++) {
                WebExt.GameLibraryCommunity element = this.communitys[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        if (this.page != 0) {
            output.writeInt32(4, this.page);
        }
        if (this.more) {
            output.writeBool(5, this.more);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.allTags != null && this.allTags.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.allTags.length; i++) {
                String element = this.allTags[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            size += 1 * dataCount;
        }
        if (this.tagId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.tagId);
        }
        if (this.communitys != null && this.communitys.length > 0) {
            for (int i = 0; i < this.communitys.length; i++) {
                WebExt.GameLibraryCommunity element = this.communitys[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        if (this.page != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.page);
        }
        if (this.more) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, this.more);
        }
        return size;
    }

    @Override
    public WebExt.GetNewGameLibraryRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int i = this.allTags == null ? 0 : this.allTags.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.allTags, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.allTags = newArray;
                    break;
                }
                case 16: {
                    this.tagId = input.readInt32();
                    break;
                }
                case 26: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.communitys == null ? 0 : this.communitys.length;
                    WebExt.GameLibraryCommunity[] newArray = new WebExt.GameLibraryCommunity[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.communitys, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WebExt.GameLibraryCommunity();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new WebExt.GameLibraryCommunity();
                    input.readMessage(newArray[i]);
                    this.communitys = newArray;
                    break;
                }
                case 32: {
                    this.page = input.readInt32();
                    break;
                }
                case 40: {
                    this.more = input.readBool();
                    break;
                }
            }
        }
    }

    public static WebExt.GetNewGameLibraryRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetNewGameLibraryRes(), data);
    }

    public static WebExt.GetNewGameLibraryRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetNewGameLibraryRes().mergeFrom(input);
    }
}

public static final class GetPostByTopicReq extends MessageNano {
    public static volatile WebExt.GetPostByTopicReq[] _emptyArray;
    public String lang;
    public String topic;
    public String nextPageToken;
    public int topicId;
    public int topicType;
    public Common.TopicHomepageTabSet selectedTab;

    public static WebExt.GetPostByTopicReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetPostByTopicReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetPostByTopicReq() {
        clear();
    }

    public WebExt.GetPostByTopicReq clear() {
        this.lang = "";
        this.topic = "";
        this.nextPageToken = "";
        this.topicId = 0;
        this.topicType = 0;
        this.selectedTab = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.lang.equals("")) {
            output.writeString(1, this.lang);
        }
        if (!this.topic.equals("")) {
            output.writeString(2, this.topic);
        }
        if (!this.nextPageToken.equals("")) {
            output.writeString(3, this.nextPageToken);
        }
        if (this.topicId != 0) {
            output.writeInt32(4, this.topicId);
        }
        if (this.topicType != 0) {
            output.writeInt32(5, this.topicType);
        }
        if (this.selectedTab != null) {
            output.writeMessage(6, this.selectedTab);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.lang.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.lang);
        }
        if (!this.topic.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.topic);
        }
        if (!this.nextPageToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.nextPageToken);
        }
        if (this.topicId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.topicId);
        }
        if (this.topicType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.topicType);
        }
        if (this.selectedTab != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.selectedTab);
        }
        return size;
    }

    @Override
    public WebExt.GetPostByTopicReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.lang = input.readString();
                    break;
                }
                case 18: {
                    this.topic = input.readString();
                    break;
                }
                case 26: {
                    this.nextPageToken = input.readString();
                    break;
                }
                case 32: {
                    this.topicId = input.readInt32();
                    break;
                }
                case 40: {
                    this.topicType = input.readInt32();
                    break;
                }
                case 50: {
                    if (this.selectedTab == null) {
                        this.selectedTab = new Common.TopicHomepageTabSet();
                    }
                    input.readMessage(this.selectedTab);
                    break;
                }
            }
        }
    }

    public static WebExt.GetPostByTopicReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetPostByTopicReq(), data);
    }

    public static WebExt.GetPostByTopicReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetPostByTopicReq().mergeFrom(input);
    }
}

public static final class GetPostByTopicRes extends MessageNano {
    public static volatile WebExt.GetPostByTopicRes[] _emptyArray;

    public static WebExt.GetPostByTopicRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetPostByTopicRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetPostByTopicRes() {
        clear();
    }

    public WebExt.GetPostByTopicRes clear() {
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
    public WebExt.GetPostByTopicRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GetPostByTopicRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetPostByTopicRes(), data);
    }

    public static WebExt.GetPostByTopicRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetPostByTopicRes().mergeFrom(input);
    }
}

public static final class GetRoomSetGameReq extends MessageNano {
    public static volatile WebExt.GetRoomSetGameReq[] _emptyArray;
    public int page;
    public String searchMsg;

    public static WebExt.GetRoomSetGameReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetRoomSetGameReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetRoomSetGameReq() {
        clear();
    }

    public WebExt.GetRoomSetGameReq clear() {
        this.page = 0;
        this.searchMsg = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.page != 0) {
            output.writeInt32(1, this.page);
        }
        if (!this.searchMsg.equals("")) {
            output.writeString(2, this.searchMsg);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.page != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.page);
        }
        if (!this.searchMsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.searchMsg);
        }
        return size;
    }

    @Override
    public WebExt.GetRoomSetGameReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.page = input.readInt32();
                    break;
                }
                case 18: {
                    this.searchMsg = input.readString();
                    break;
                }
            }
        }
    }

    public static WebExt.GetRoomSetGameReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetRoomSetGameReq(), data);
    }

    public static WebExt.GetRoomSetGameReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetRoomSetGameReq().mergeFrom(input);
    }
}

public static final class GetRoomSetGameRes extends MessageNano {
    public static volatile WebExt.GetRoomSetGameRes[] _emptyArray;

    public static WebExt.GetRoomSetGameRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetRoomSetGameRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetRoomSetGameRes() {
        clear();
    }

    public WebExt.GetRoomSetGameRes clear() {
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
    public WebExt.GetRoomSetGameRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GetRoomSetGameRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetRoomSetGameRes(), data);
    }

    public static WebExt.GetRoomSetGameRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetRoomSetGameRes().mergeFrom(input);
    }
}

public static final class GetSearchRecommendCommunityReq extends MessageNano {
    public static volatile WebExt.GetSearchRecommendCommunityReq[] _emptyArray;
    public int filterType;

    public static WebExt.GetSearchRecommendCommunityReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetSearchRecommendCommunityReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetSearchRecommendCommunityReq() {
        clear();
    }

    public WebExt.GetSearchRecommendCommunityReq clear() {
        this.filterType = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.filterType != 0) {
            output.writeInt32(1, this.filterType);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.filterType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.filterType);
        }
        return size;
    }

    @Override
    public WebExt.GetSearchRecommendCommunityReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.filterType = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.GetSearchRecommendCommunityReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetSearchRecommendCommunityReq(), data);
    }

    public static WebExt.GetSearchRecommendCommunityReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetSearchRecommendCommunityReq().mergeFrom(input);
    }
}

public static final class GetSearchRecommendCommunityRes extends MessageNano {
    public static volatile WebExt.GetSearchRecommendCommunityRes[] _emptyArray;
    public WebExt.GetSearchRecommendCommunityRes.Community[] communityList;

    public static WebExt.GetSearchRecommendCommunityRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetSearchRecommendCommunityRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetSearchRecommendCommunityRes() {
        clear();
    }

    public WebExt.GetSearchRecommendCommunityRes clear() {
        this.communityList = WebExt.GetSearchRecommendCommunityRes.Community.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.communityList != null && this.communityList.length > 0) {
            for (int i = 0; i < this.communityList.length; i++) {
                WebExt.GetSearchRecommendCommunityRes.Community element = this.communityList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.communityList != null && this.communityList.length > 0) {
            for (int i = 0; i < this.communityList.length; i++) {
                WebExt.GetSearchRecommendCommunityRes.Community element = this.communityList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public WebExt.GetSearchRecommendCommunityRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int i = this.communityList == null ? 0 : this.communityList.length;
                    WebExt.GetSearchRecommendCommunityRes.Community[] newArray = new WebExt.GetSearchRecommendCommunityRes.Community[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.communityList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WebExt.GetSearchRecommendCommunityRes.Community();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new WebExt.GetSearchRecommendCommunityRes.Community();
                    input.readMessage(newArray[i]);
                    this.communityList = newArray;
                    break;
                }
            }
        }
    }

    public static WebExt.GetSearchRecommendCommunityRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetSearchRecommendCommunityRes(), data);
    }

    public static WebExt.GetSearchRecommendCommunityRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetSearchRecommendCommunityRes().mergeFrom(input);
    }

    public static final class Community extends MessageNano {
        public static volatile WebExt.GetSearchRecommendCommunityRes.Community[] _emptyArray;
        public int baseInfo;

        public static WebExt.GetSearchRecommendCommunityRes.Community[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WebExt.GetSearchRecommendCommunityRes.Community[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Community() {
            clear();
        }

        public WebExt.GetSearchRecommendCommunityRes.Community clear() {
            this.baseInfo = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.baseInfo != 0) {
                output.writeInt32(1, this.baseInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.baseInfo != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.baseInfo);
            }
            return size;
        }

        @Override
        public WebExt.GetSearchRecommendCommunityRes.Community mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.baseInfo = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static WebExt.GetSearchRecommendCommunityRes.Community parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WebExt.GetSearchRecommendCommunityRes.Community(), data);
        }

        public static WebExt.GetSearchRecommendCommunityRes.Community parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WebExt.GetSearchRecommendCommunityRes.Community().mergeFrom(input);
        }
    }
}

public static final class GetShareGameKeyConfigDetailReq extends MessageNano {
    public static volatile WebExt.GetShareGameKeyConfigDetailReq[] _emptyArray;
    public long shareId;

    public static WebExt.GetShareGameKeyConfigDetailReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetShareGameKeyConfigDetailReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetShareGameKeyConfigDetailReq() {
        clear();
    }

    public WebExt.GetShareGameKeyConfigDetailReq clear() {
        this.shareId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.shareId != 0L) {
            output.writeInt64(1, this.shareId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.shareId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.shareId);
        }
        return size;
    }

    @Override
    public WebExt.GetShareGameKeyConfigDetailReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.shareId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static WebExt.GetShareGameKeyConfigDetailReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetShareGameKeyConfigDetailReq(), data);
    }

    public static WebExt.GetShareGameKeyConfigDetailReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetShareGameKeyConfigDetailReq().mergeFrom(input);
    }
}

public static final class GetShareGameKeyConfigDetailRes extends MessageNano {
    public static volatile WebExt.GetShareGameKeyConfigDetailRes[] _emptyArray;
    public int keyType;
    public Gameconfig.KeyModel[] keyModels;

    public static WebExt.GetShareGameKeyConfigDetailRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetShareGameKeyConfigDetailRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetShareGameKeyConfigDetailRes() {
        clear();
    }

    public WebExt.GetShareGameKeyConfigDetailRes clear() {
        this.keyType = 0;
        this.keyModels = Gameconfig.KeyModel.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.keyType != 0) {
            output.writeInt32(1, this.keyType);
        }
        if (this.keyModels != null && this.keyModels.length > 0) {
            for (int i = 0; i < this.keyModels.length; i++) {
                Gameconfig.KeyModel element = this.keyModels[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.keyType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.keyType);
        }
        if (this.keyModels != null && this.keyModels.length > 0) {
            for (int i = 0; i < this.keyModels.length; i++) {
                Gameconfig.KeyModel element = this.keyModels[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public WebExt.GetShareGameKeyConfigDetailRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.keyType = input.readInt32();
                    break;
                }
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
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
            }
        }
    }

    public static WebExt.GetShareGameKeyConfigDetailRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetShareGameKeyConfigDetailRes(), data);
    }

    public static WebExt.GetShareGameKeyConfigDetailRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetShareGameKeyConfigDetailRes().mergeFrom(input);
    }
}

public static final class GetSwitchsRes extends MessageNano {
    public static volatile WebExt.GetSwitchsRes[] _emptyArray;
    public WebExt.LoggerSwitch[] logerSwitchs;

    public static WebExt.GetSwitchsRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetSwitchsRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetSwitchsRes() {
        clear();
    }

    public WebExt.GetSwitchsRes clear() {
        this.logerSwitchs = WebExt.LoggerSwitch.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.logerSwitchs != null && this.logerSwitchs.length > 0) {
            for (int i = 0; i < this.logerSwitchs.length; i++) {
                WebExt.LoggerSwitch element = this.logerSwitchs[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.logerSwitchs != null && this.logerSwitchs.length > 0) {
            for (int i = 0; i < this.logerSwitchs.length; i++) {
                WebExt.LoggerSwitch element = this.logerSwitchs[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public WebExt.GetSwitchsRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int i = this.logerSwitchs == null ? 0 : this.logerSwitchs.length;
                    WebExt.LoggerSwitch[] newArray = new WebExt.LoggerSwitch[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.logerSwitchs, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WebExt.LoggerSwitch();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new WebExt.LoggerSwitch();
                    input.readMessage(newArray[i]);
                    this.logerSwitchs = newArray;
                    break;
                }
            }
        }
    }

    public static WebExt.GetSwitchsRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetSwitchsRes(), data);
    }

    public static WebExt.GetSwitchsRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetSwitchsRes().mergeFrom(input);
    }
}

public static final class GetUgcDetailReq extends MessageNano {
    public static volatile WebExt.GetUgcDetailReq[] _emptyArray;
    public WebExt.DynamicOnlyTag uniqueTag;
    public WebExt.ImMsg imMsg;

    public static WebExt.GetUgcDetailReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetUgcDetailReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetUgcDetailReq() {
        clear();
    }

    public WebExt.GetUgcDetailReq clear() {
        this.uniqueTag = null;
        this.imMsg = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.uniqueTag != null) {
            output.writeMessage(1, this.uniqueTag);
        }
        if (this.imMsg != null) {
            output.writeMessage(2, this.imMsg);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.uniqueTag != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.uniqueTag);
        }
        if (this.imMsg != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.imMsg);
        }
        return size;
    }

    @Override
    public WebExt.GetUgcDetailReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    if (this.uniqueTag == null) {
                        this.uniqueTag = new WebExt.DynamicOnlyTag();
                    }
                    input.readMessage(this.uniqueTag);
                    break;
                }
                case 18: {
                    if (this.imMsg == null) {
                        this.imMsg = new WebExt.ImMsg();
                    }
                    input.readMessage(this.imMsg);
                    break;
                }
            }
        }
    }

    public static WebExt.GetUgcDetailReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetUgcDetailReq(), data);
    }

    public static WebExt.GetUgcDetailReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetUgcDetailReq().mergeFrom(input);
    }
}

public static final class GetUgcDetailRes extends MessageNano {
    public static volatile WebExt.GetUgcDetailRes[] _emptyArray;
    public WebExt.UgcDetail detail;

    public static WebExt.GetUgcDetailRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetUgcDetailRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetUgcDetailRes() {
        clear();
    }

    public WebExt.GetUgcDetailRes clear() {
        this.detail = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.detail != null) {
            output.writeMessage(1, this.detail);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.detail != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.detail);
        }
        return size;
    }

    @Override
    public WebExt.GetUgcDetailRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    if (this.detail == null) {
                        this.detail = new WebExt.UgcDetail();
                    }
                    input.readMessage(this.detail);
                    break;
                }
            }
        }
    }

    public static WebExt.GetUgcDetailRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetUgcDetailRes(), data);
    }

    public static WebExt.GetUgcDetailRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetUgcDetailRes().mergeFrom(input);
    }
}

public static final class GetUgcOverviewReq extends MessageNano {
    public static volatile WebExt.GetUgcOverviewReq[] _emptyArray;
    public WebExt.DynamicOnlyTag uniqueTag;

    public static WebExt.GetUgcOverviewReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetUgcOverviewReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetUgcOverviewReq() {
        clear();
    }

    public WebExt.GetUgcOverviewReq clear() {
        this.uniqueTag = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.uniqueTag != null) {
            output.writeMessage(1, this.uniqueTag);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.uniqueTag != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.uniqueTag);
        }
        return size;
    }

    @Override
    public WebExt.GetUgcOverviewReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    if (this.uniqueTag == null) {
                        this.uniqueTag = new WebExt.DynamicOnlyTag();
                    }
                    input.readMessage(this.uniqueTag);
                    break;
                }
            }
        }
    }

    public static WebExt.GetUgcOverviewReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetUgcOverviewReq(), data);
    }

    public static WebExt.GetUgcOverviewReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetUgcOverviewReq().mergeFrom(input);
    }
}

public static final class GetUgcOverviewRes extends MessageNano {
    public static volatile WebExt.GetUgcOverviewRes[] _emptyArray;
    public WebExt.GetUgcOverviewRes.OverView overView;

    public static WebExt.GetUgcOverviewRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetUgcOverviewRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetUgcOverviewRes() {
        clear();
    }

    public WebExt.GetUgcOverviewRes clear() {
        this.overView = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.overView != null) {
            output.writeMessage(1, this.overView);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.overView != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.overView);
        }
        return size;
    }

    @Override
    public WebExt.GetUgcOverviewRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    if (this.overView == null) {
                        this.overView = new WebExt.GetUgcOverviewRes.OverView();
                    }
                    input.readMessage(this.overView);
                    break;
                }
            }
        }
    }

    public static WebExt.GetUgcOverviewRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetUgcOverviewRes(), data);
    }

    public static WebExt.GetUgcOverviewRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetUgcOverviewRes().mergeFrom(input);
    }

    public static final class OverView extends MessageNano {
        public static volatile WebExt.GetUgcOverviewRes.OverView[] _emptyArray;
        public int commonModule;

        public static WebExt.GetUgcOverviewRes.OverView[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WebExt.GetUgcOverviewRes.OverView[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OverView() {
            clear();
        }

        public WebExt.GetUgcOverviewRes.OverView clear() {
            this.commonModule = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.commonModule != 0) {
                output.writeInt32(1, this.commonModule);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.commonModule != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.commonModule);
            }
            return size;
        }

        @Override
        public WebExt.GetUgcOverviewRes.OverView mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.commonModule = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static WebExt.GetUgcOverviewRes.OverView parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WebExt.GetUgcOverviewRes.OverView(), data);
        }

        public static WebExt.GetUgcOverviewRes.OverView parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WebExt.GetUgcOverviewRes.OverView().mergeFrom(input);
        }
    }
}

public static final class GetUgcPowerReq extends MessageNano {
    public static volatile WebExt.GetUgcPowerReq[] _emptyArray;

    public static WebExt.GetUgcPowerReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetUgcPowerReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetUgcPowerReq() {
        clear();
    }

    public WebExt.GetUgcPowerReq clear() {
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
    public WebExt.GetUgcPowerReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GetUgcPowerReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetUgcPowerReq(), data);
    }

    public static WebExt.GetUgcPowerReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetUgcPowerReq().mergeFrom(input);
    }
}

public static final class GetUgcPowerRes extends MessageNano {
    public static volatile WebExt.GetUgcPowerRes[] _emptyArray;

    public static WebExt.GetUgcPowerRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetUgcPowerRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetUgcPowerRes() {
        clear();
    }

    public WebExt.GetUgcPowerRes clear() {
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
    public WebExt.GetUgcPowerRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GetUgcPowerRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetUgcPowerRes(), data);
    }

    public static WebExt.GetUgcPowerRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetUgcPowerRes().mergeFrom(input);
    }
}

public static final class GetUgcSetTopDetailReq extends MessageNano {
    public static volatile WebExt.GetUgcSetTopDetailReq[] _emptyArray;
    public WebExt.DynamicOnlyTag uniqueTag;

    public static WebExt.GetUgcSetTopDetailReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetUgcSetTopDetailReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetUgcSetTopDetailReq() {
        clear();
    }

    public WebExt.GetUgcSetTopDetailReq clear() {
        this.uniqueTag = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.uniqueTag != null) {
            output.writeMessage(1, this.uniqueTag);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.uniqueTag != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.uniqueTag);
        }
        return size;
    }

    @Override
    public WebExt.GetUgcSetTopDetailReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    if (this.uniqueTag == null) {
                        this.uniqueTag = new WebExt.DynamicOnlyTag();
                    }
                    input.readMessage(this.uniqueTag);
                    break;
                }
            }
        }
    }

    public static WebExt.GetUgcSetTopDetailReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetUgcSetTopDetailReq(), data);
    }

    public static WebExt.GetUgcSetTopDetailReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetUgcSetTopDetailReq().mergeFrom(input);
    }
}

public static final class GetUgcSetTopDetailRes extends MessageNano {
    public static volatile WebExt.GetUgcSetTopDetailRes[] _emptyArray;
    public WebExt.UgcTopicOverviewModule[] topics;

    public static WebExt.GetUgcSetTopDetailRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetUgcSetTopDetailRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetUgcSetTopDetailRes() {
        clear();
    }

    public WebExt.GetUgcSetTopDetailRes clear() {
        this.topics = WebExt.UgcTopicOverviewModule.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.topics != null && this.topics.length > 0) {
            for (int i = 0; i < this.topics.length; i++) {
                WebExt.UgcTopicOverviewModule element = this.topics[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.topics != null && this.topics.length > 0) {
            for (int i = 0; i < this.topics.length; i++) {
                WebExt.UgcTopicOverviewModule element = this.topics[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public WebExt.GetUgcSetTopDetailRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int i = this.topics == null ? 0 : this.topics.length;
                    WebExt.UgcTopicOverviewModule[] newArray = new WebExt.UgcTopicOverviewModule[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.topics, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WebExt.UgcTopicOverviewModule();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new WebExt.UgcTopicOverviewModule();
                    input.readMessage(newArray[i]);
                    this.topics = newArray;
                    break;
                }
            }
        }
    }

    public static WebExt.GetUgcSetTopDetailRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetUgcSetTopDetailRes(), data);
    }

    public static WebExt.GetUgcSetTopDetailRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetUgcSetTopDetailRes().mergeFrom(input);
    }
}

public static final class GetUnCheckDynamicCountReq extends MessageNano {
    public static volatile WebExt.GetUnCheckDynamicCountReq[] _emptyArray;
    public String pageToken;
    public long discoveryId;
    public int page;
    public int language;
    public long lastDynamicTime;

    public static WebExt.GetUnCheckDynamicCountReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetUnCheckDynamicCountReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetUnCheckDynamicCountReq() {
        clear();
    }

    public WebExt.GetUnCheckDynamicCountReq clear() {
        this.pageToken = "";
        this.discoveryId = 0;
        this.page = 0;
        this.language = 0;
        this.lastDynamicTime = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.pageToken.equals("")) {
            output.writeString(1, this.pageToken);
        }
        if (this.discoveryId != 0L) {
            output.writeInt64(2, this.discoveryId);
        }
        if (this.page != 0) {
            output.writeInt32(3, this.page);
        }
        if (this.language != 0) {
            output.writeInt32(4, this.language);
        }
        if (this.lastDynamicTime != 0L) {
            output.writeInt64(5, this.lastDynamicTime);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.pageToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.pageToken);
        }
        if (this.discoveryId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.discoveryId);
        }
        if (this.page != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.page);
        }
        if (this.language != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.language);
        }
        if (this.lastDynamicTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.lastDynamicTime);
        }
        return size;
    }

    @Override
    public WebExt.GetUnCheckDynamicCountReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.pageToken = input.readString();
                    break;
                }
                case 16: {
                    this.discoveryId = input.readInt64();
                    break;
                }
                case 24: {
                    this.page = input.readInt32();
                    break;
                }
                case 32: {
                    this.language = input.readInt32();
                    break;
                }
                case 40: {
                    this.lastDynamicTime = input.readInt64();
                    break;
                }
            }
        }
    }

    public static WebExt.GetUnCheckDynamicCountReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetUnCheckDynamicCountReq(), data);
    }

    public static WebExt.GetUnCheckDynamicCountReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetUnCheckDynamicCountReq().mergeFrom(input);
    }
}

public static final class GetUnCheckDynamicCountRes extends MessageNano {
    public static volatile WebExt.GetUnCheckDynamicCountRes[] _emptyArray;

    public static WebExt.GetUnCheckDynamicCountRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetUnCheckDynamicCountRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetUnCheckDynamicCountRes() {
        clear();
    }

    public WebExt.GetUnCheckDynamicCountRes clear() {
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
    public WebExt.GetUnCheckDynamicCountRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GetUnCheckDynamicCountRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetUnCheckDynamicCountRes(), data);
    }

    public static WebExt.GetUnCheckDynamicCountRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetUnCheckDynamicCountRes().mergeFrom(input);
    }
}

public static final class GetUserRecentGamesPlayedReq extends MessageNano {
    public static volatile WebExt.GetUserRecentGamesPlayedReq[] _emptyArray;

    public static WebExt.GetUserRecentGamesPlayedReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetUserRecentGamesPlayedReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetUserRecentGamesPlayedReq() {
        clear();
    }

    public WebExt.GetUserRecentGamesPlayedReq clear() {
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
    public WebExt.GetUserRecentGamesPlayedReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GetUserRecentGamesPlayedReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetUserRecentGamesPlayedReq(), data);
    }

    public static WebExt.GetUserRecentGamesPlayedReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetUserRecentGamesPlayedReq().mergeFrom(input);
    }
}

public static final class GetUserRecentGamesPlayedRes extends MessageNano {
    public static volatile WebExt.GetUserRecentGamesPlayedRes[] _emptyArray;

    public static WebExt.GetUserRecentGamesPlayedRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetUserRecentGamesPlayedRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetUserRecentGamesPlayedRes() {
        clear();
    }

    public WebExt.GetUserRecentGamesPlayedRes clear() {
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
    public WebExt.GetUserRecentGamesPlayedRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GetUserRecentGamesPlayedRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetUserRecentGamesPlayedRes(), data);
    }

    public static WebExt.GetUserRecentGamesPlayedRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetUserRecentGamesPlayedRes().mergeFrom(input);
    }
}

public static final class GetVipGoodsMallRes extends MessageNano {
    public static volatile WebExt.GetVipGoodsMallRes[] _emptyArray;

    public static WebExt.GetVipGoodsMallRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetVipGoodsMallRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetVipGoodsMallRes() {
        clear();
    }

    public WebExt.GetVipGoodsMallRes clear() {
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
    public WebExt.GetVipGoodsMallRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GetVipGoodsMallRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetVipGoodsMallRes(), data);
    }

    public static WebExt.GetVipGoodsMallRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetVipGoodsMallRes().mergeFrom(input);
    }
}

public static final class GetWishlistReq extends MessageNano {
    public static volatile WebExt.GetWishlistReq[] _emptyArray;

    public static WebExt.GetWishlistReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetWishlistReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetWishlistReq() {
        clear();
    }

    public WebExt.GetWishlistReq clear() {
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
    public WebExt.GetWishlistReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GetWishlistReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetWishlistReq(), data);
    }

    public static WebExt.GetWishlistReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetWishlistReq().mergeFrom(input);
    }
}

public static final class GetWishlistRes extends MessageNano {
    public static volatile WebExt.GetWishlistRes[] _emptyArray;
    public Common.CommunityBase[] library;
    public WebExt.MallGoods[] store;
    public long communityId;
    public long goodsId;

    public static WebExt.GetWishlistRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GetWishlistRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetWishlistRes() {
        clear();
    }

    public WebExt.GetWishlistRes clear() {
        this.library = Common.CommunityBase.emptyArray();
        this.store = WebExt.MallGoods.emptyArray();
        this.communityId = 0;
        this.goodsId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.library != null && this.library.length > 0) {
            for (int i = 0; i < this.library.length; i++) {
                Common.CommunityBase element = this.library[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.store != null && this.store.length > 0) {
            for (int i = 0; i < this.store.length; i++) {
                WebExt.MallGoods element = this.store[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (this.communityId != 0L) {
            output.writeInt64(3, this.communityId);
        }
        if (this.goodsId != 0L) {
            output.writeInt64(4, this.goodsId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.library != null && this.library.length > 0) {
            for (int i = 0; i < this.library.length; i++) {
                Common.CommunityBase element = this.library[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.store != null && this.store.length > 0) {
            for (int i = 0; i < this.store.length; i++) {
                WebExt.MallGoods element = this.store[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (this.communityId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.communityId);
        }
        if (this.goodsId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.goodsId);
        }
        return size;
    }

    @Override
    public WebExt.GetWishlistRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int i = this.library == null ? 0 : this.library.length;
                    Common.CommunityBase[] newArray = new Common.CommunityBase[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.library, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.CommunityBase();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Common.CommunityBase();
                    input.readMessage(newArray[i]);
                    this.library = newArray;
                    break;
                }
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.store == null ? 0 : this.store.length;
                    WebExt.MallGoods[] newArray = new WebExt.MallGoods[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.store, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WebExt.MallGoods();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new WebExt.MallGoods();
                    input.readMessage(newArray[i]);
                    this.store = newArray;
                    break;
                }
                case 24: {
                    this.communityId = input.readInt64();
                    break;
                }
                case 32: {
                    this.goodsId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static WebExt.GetWishlistRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GetWishlistRes(), data);
    }

    public static WebExt.GetWishlistRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GetWishlistRes().mergeFrom(input);
    }
}

public static final class GiftDiamondRankModule extends MessageNano {
    public static volatile WebExt.GiftDiamondRankModule[] _emptyArray;

    public static WebExt.GiftDiamondRankModule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GiftDiamondRankModule[0];
                }
            }
        }
        return _emptyArray;
    }

    public GiftDiamondRankModule() {
        clear();
    }

    public WebExt.GiftDiamondRankModule clear() {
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
    public WebExt.GiftDiamondRankModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GiftDiamondRankModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GiftDiamondRankModule(), data);
    }

    public static WebExt.GiftDiamondRankModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GiftDiamondRankModule().mergeFrom(input);
    }
}

public static final class GroupFollowMsg extends MessageNano {
    public static volatile WebExt.GroupFollowMsg[] _emptyArray;

    public static WebExt.GroupFollowMsg[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.GroupFollowMsg[0];
                }
            }
        }
        return _emptyArray;
    }

    public GroupFollowMsg() {
        clear();
    }

    public WebExt.GroupFollowMsg clear() {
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
    public WebExt.GroupFollowMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.GroupFollowMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.GroupFollowMsg(), data);
    }

    public static WebExt.GroupFollowMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.GroupFollowMsg().mergeFrom(input);
    }
}

public static final class H5GameConsumeRankModule extends MessageNano {
    public static volatile WebExt.H5GameConsumeRankModule[] _emptyArray;

    public static WebExt.H5GameConsumeRankModule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.H5GameConsumeRankModule[0];
                }
            }
        }
        return _emptyArray;
    }

    public H5GameConsumeRankModule() {
        clear();
    }

    public WebExt.H5GameConsumeRankModule clear() {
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
    public WebExt.H5GameConsumeRankModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.H5GameConsumeRankModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.H5GameConsumeRankModule(), data);
    }

    public static WebExt.H5GameConsumeRankModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.H5GameConsumeRankModule().mergeFrom(input);
    }
}

public static final class HandleDynamicCommentLikeReq extends MessageNano {
    public static volatile WebExt.HandleDynamicCommentLikeReq[] _emptyArray;
    public boolean like;
    public long commentId;

    public static WebExt.HandleDynamicCommentLikeReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.HandleDynamicCommentLikeReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public HandleDynamicCommentLikeReq() {
        clear();
    }

    public WebExt.HandleDynamicCommentLikeReq clear() {
        this.like = false;
        this.commentId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.like) {
            output.writeBool(1, this.like);
        }
        if (this.commentId != 0L) {
            output.writeInt64(2, this.commentId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.like) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.like);
        }
        if (this.commentId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.commentId);
        }
        return size;
    }

    @Override
    public WebExt.HandleDynamicCommentLikeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.like = input.readBool();
                    break;
                }
                case 16: {
                    this.commentId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static WebExt.HandleDynamicCommentLikeReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.HandleDynamicCommentLikeReq(), data);
    }

    public static WebExt.HandleDynamicCommentLikeReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.HandleDynamicCommentLikeReq().mergeFrom(input);
    }
}

public static final class HandleDynamicCommentLikeRes extends MessageNano {
    public static volatile WebExt.HandleDynamicCommentLikeRes[] _emptyArray;
    public int nowLikeNum;

    public static WebExt.HandleDynamicCommentLikeRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.HandleDynamicCommentLikeRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public HandleDynamicCommentLikeRes() {
        clear();
    }

    public WebExt.HandleDynamicCommentLikeRes clear() {
        this.nowLikeNum = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.nowLikeNum != 0) {
            output.writeInt32(1, this.nowLikeNum);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.nowLikeNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.nowLikeNum);
        }
        return size;
    }

    @Override
    public WebExt.HandleDynamicCommentLikeRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.nowLikeNum = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.HandleDynamicCommentLikeRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.HandleDynamicCommentLikeRes(), data);
    }

    public static WebExt.HandleDynamicCommentLikeRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.HandleDynamicCommentLikeRes().mergeFrom(input);
    }
}

public static final class HomepageBraroRiaModule extends MessageNano {
    public static volatile WebExt.HomepageBraroRiaModule[] _emptyArray;

    public static WebExt.HomepageBraroRiaModule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.HomepageBraroRiaModule[0];
                }
            }
        }
        return _emptyArray;
    }

    public HomepageBraroRiaModule() {
        clear();
    }

    public WebExt.HomepageBraroRiaModule clear() {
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
    public WebExt.HomepageBraroRiaModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.HomepageBraroRiaModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.HomepageBraroRiaModule(), data);
    }

    public static WebExt.HomepageBraroRiaModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.HomepageBraroRiaModule().mergeFrom(input);
    }
}

public static final class HomepageChannelRankModule extends MessageNano {
    public static volatile WebExt.HomepageChannelRankModule[] _emptyArray;

    public static WebExt.HomepageChannelRankModule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.HomepageChannelRankModule[0];
                }
            }
        }
        return _emptyArray;
    }

    public HomepageChannelRankModule() {
        clear();
    }

    public WebExt.HomepageChannelRankModule clear() {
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
    public WebExt.HomepageChannelRankModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.HomepageChannelRankModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.HomepageChannelRankModule(), data);
    }

    public static WebExt.HomepageChannelRankModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.HomepageChannelRankModule().mergeFrom(input);
    }
}

public static final class HomepageCommunityGroupModule extends MessageNano {
    public static volatile WebExt.HomepageCommunityGroupModule[] _emptyArray;

    public static WebExt.HomepageCommunityGroupModule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.HomepageCommunityGroupModule[0];
                }
            }
        }
        return _emptyArray;
    }

    public HomepageCommunityGroupModule() {
        clear();
    }

    public WebExt.HomepageCommunityGroupModule clear() {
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
    public WebExt.HomepageCommunityGroupModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.HomepageCommunityGroupModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.HomepageCommunityGroupModule(), data);
    }

    public static WebExt.HomepageCommunityGroupModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.HomepageCommunityGroupModule().mergeFrom(input);
    }
}

public static final class HomepageCommunityRankModule extends MessageNano {
    public static volatile WebExt.HomepageCommunityRankModule[] _emptyArray;

    public static WebExt.HomepageCommunityRankModule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.HomepageCommunityRankModule[0];
                }
            }
        }
        return _emptyArray;
    }

    public HomepageCommunityRankModule() {
        clear();
    }

    public WebExt.HomepageCommunityRankModule clear() {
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
    public WebExt.HomepageCommunityRankModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.HomepageCommunityRankModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.HomepageCommunityRankModule(), data);
    }

    public static WebExt.HomepageCommunityRankModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.HomepageCommunityRankModule().mergeFrom(input);
    }
}

public static final class HomepageEditCommunityRecModule extends MessageNano {
    public static volatile WebExt.HomepageEditCommunityRecModule[] _emptyArray;

    public static WebExt.HomepageEditCommunityRecModule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.HomepageEditCommunityRecModule[0];
                }
            }
        }
        return _emptyArray;
    }

    public HomepageEditCommunityRecModule() {
        clear();
    }

    public WebExt.HomepageEditCommunityRecModule clear() {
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
    public WebExt.HomepageEditCommunityRecModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.HomepageEditCommunityRecModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.HomepageEditCommunityRecModule(), data);
    }

    public static WebExt.HomepageEditCommunityRecModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.HomepageEditCommunityRecModule().mergeFrom(input);
    }
}

public static final class HomepageEditRecommendModule extends MessageNano {
    public static volatile WebExt.HomepageEditRecommendModule[] _emptyArray;

    public static WebExt.HomepageEditRecommendModule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.HomepageEditRecommendModule[0];
                }
            }
        }
        return _emptyArray;
    }

    public HomepageEditRecommendModule() {
        clear();
    }

    public WebExt.HomepageEditRecommendModule clear() {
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
    public WebExt.HomepageEditRecommendModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.HomepageEditRecommendModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.HomepageEditRecommendModule(), data);
    }

    public static WebExt.HomepageEditRecommendModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.HomepageEditRecommendModule().mergeFrom(input);
    }
}

public static final class HomepageGameCommunityV2Module extends MessageNano {
    public static volatile WebExt.HomepageGameCommunityV2Module[] _emptyArray;

    public static WebExt.HomepageGameCommunityV2Module[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.HomepageGameCommunityV2Module[0];
                }
            }
        }
        return _emptyArray;
    }

    public HomepageGameCommunityV2Module() {
        clear();
    }

    public WebExt.HomepageGameCommunityV2Module clear() {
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
    public WebExt.HomepageGameCommunityV2Module mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.HomepageGameCommunityV2Module parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.HomepageGameCommunityV2Module(), data);
    }

    public static WebExt.HomepageGameCommunityV2Module parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.HomepageGameCommunityV2Module().mergeFrom(input);
    }
}

public static final class HomepageGameLibraryEntranceModule extends MessageNano {
    public static volatile WebExt.HomepageGameLibraryEntranceModule[] _emptyArray;

    public static WebExt.HomepageGameLibraryEntranceModule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.HomepageGameLibraryEntranceModule[0];
                }
            }
        }
        return _emptyArray;
    }

    public HomepageGameLibraryEntranceModule() {
        clear();
    }

    public WebExt.HomepageGameLibraryEntranceModule clear() {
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
    public WebExt.HomepageGameLibraryEntranceModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.HomepageGameLibraryEntranceModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.HomepageGameLibraryEntranceModule(), data);
    }

    public static WebExt.HomepageGameLibraryEntranceModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.HomepageGameLibraryEntranceModule().mergeFrom(input);
    }
}

public static final class HomepageLiveRoomModule extends MessageNano {
    public static volatile WebExt.HomepageLiveRoomModule[] _emptyArray;

    public static WebExt.HomepageLiveRoomModule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.HomepageLiveRoomModule[0];
                }
            }
        }
        return _emptyArray;
    }

    public HomepageLiveRoomModule() {
        clear();
    }

    public WebExt.HomepageLiveRoomModule clear() {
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
    public WebExt.HomepageLiveRoomModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.HomepageLiveRoomModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.HomepageLiveRoomModule(), data);
    }

    public static WebExt.HomepageLiveRoomModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.HomepageLiveRoomModule().mergeFrom(input);
    }
}

public static final class HomepageRecommendChannelModule extends MessageNano {
    public static volatile WebExt.HomepageRecommendChannelModule[] _emptyArray;

    public static WebExt.HomepageRecommendChannelModule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.HomepageRecommendChannelModule[0];
                }
            }
        }
        return _emptyArray;
    }

    public HomepageRecommendChannelModule() {
        clear();
    }

    public WebExt.HomepageRecommendChannelModule clear() {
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
    public WebExt.HomepageRecommendChannelModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.HomepageRecommendChannelModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.HomepageRecommendChannelModule(), data);
    }

    public static WebExt.HomepageRecommendChannelModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.HomepageRecommendChannelModule().mergeFrom(input);
    }
}

public static final class HomepageRecommendCommunityModule extends MessageNano {
    public static volatile WebExt.HomepageRecommendCommunityModule[] _emptyArray;

    public static WebExt.HomepageRecommendCommunityModule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.HomepageRecommendCommunityModule[0];
                }
            }
        }
        return _emptyArray;
    }

    public HomepageRecommendCommunityModule() {
        clear();
    }

    public WebExt.HomepageRecommendCommunityModule clear() {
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
    public WebExt.HomepageRecommendCommunityModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.HomepageRecommendCommunityModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.HomepageRecommendCommunityModule(), data);
    }

    public static WebExt.HomepageRecommendCommunityModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.HomepageRecommendCommunityModule().mergeFrom(input);
    }
}

public static final class HomepageTag extends MessageNano {
    public static volatile WebExt.HomepageTag[] _emptyArray;
    public long tagStartTime;
    public long tagEndTime;
    public int homepageType;
    public String tag;

    public static WebExt.HomepageTag[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.HomepageTag[0];
                }
            }
        }
        return _emptyArray;
    }

    public HomepageTag() {
        clear();
    }

    public WebExt.HomepageTag clear() {
        this.tagStartTime = 0;
        this.tagEndTime = 0;
        this.homepageType = 0;
        this.tag = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.tagStartTime != 0L) {
            output.writeInt64(1, this.tagStartTime);
        }
        if (this.tagEndTime != 0L) {
            output.writeInt64(2, this.tagEndTime);
        }
        if (this.homepageType != 0) {
            output.writeInt32(3, this.homepageType);
        }
        if (!this.tag.equals("")) {
            output.writeString(4, this.tag);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.tagStartTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.tagStartTime);
        }
        if (this.tagEndTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.tagEndTime);
        }
        if (this.homepageType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.homepageType);
        }
        if (!this.tag.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.tag);
        }
        return size;
    }

    @Override
    public WebExt.HomepageTag mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.tagStartTime = input.readInt64();
                    break;
                }
                case 16: {
                    this.tagEndTime = input.readInt64();
                    break;
                }
                case 24: {
                    this.homepageType = input.readInt32();
                    break;
                }
                case 34: {
                    this.tag = input.readString();
                    break;
                }
            }
        }
    }

    public static WebExt.HomepageTag parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.HomepageTag(), data);
    }

    public static WebExt.HomepageTag parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.HomepageTag().mergeFrom(input);
    }
}

public static final class HomepageTinyImageModule extends MessageNano {
    public static volatile WebExt.HomepageTinyImageModule[] _emptyArray;

    public static WebExt.HomepageTinyImageModule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.HomepageTinyImageModule[0];
                }
            }
        }
        return _emptyArray;
    }

    public HomepageTinyImageModule() {
        clear();
    }

    public WebExt.HomepageTinyImageModule clear() {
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
    public WebExt.HomepageTinyImageModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.HomepageTinyImageModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.HomepageTinyImageModule(), data);
    }

    public static WebExt.HomepageTinyImageModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.HomepageTinyImageModule().mergeFrom(input);
    }
}

public static final class HomepageTopic extends MessageNano {
    public static volatile WebExt.HomepageTopic[] _emptyArray;

    public static WebExt.HomepageTopic[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.HomepageTopic[0];
                }
            }
        }
        return _emptyArray;
    }

    public HomepageTopic() {
        clear();
    }

    public WebExt.HomepageTopic clear() {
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
    public WebExt.HomepageTopic mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.HomepageTopic parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.HomepageTopic(), data);
    }

    public static WebExt.HomepageTopic parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.HomepageTopic().mergeFrom(input);
    }
}

public static final class HomepageUserChannelModule extends MessageNano {
    public static volatile WebExt.HomepageUserChannelModule[] _emptyArray;

    public static WebExt.HomepageUserChannelModule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.HomepageUserChannelModule[0];
                }
            }
        }
        return _emptyArray;
    }

    public HomepageUserChannelModule() {
        clear();
    }

    public WebExt.HomepageUserChannelModule clear() {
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
    public WebExt.HomepageUserChannelModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.HomepageUserChannelModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.HomepageUserChannelModule(), data);
    }

    public static WebExt.HomepageUserChannelModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.HomepageUserChannelModule().mergeFrom(input);
    }
}

public static final class HomepageUserLeaderboard extends MessageNano {
    public static volatile WebExt.HomepageUserLeaderboard[] _emptyArray;

    public static WebExt.HomepageUserLeaderboard[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.HomepageUserLeaderboard[0];
                }
            }
        }
        return _emptyArray;
    }

    public HomepageUserLeaderboard() {
        clear();
    }

    public WebExt.HomepageUserLeaderboard clear() {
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
    public WebExt.HomepageUserLeaderboard mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.HomepageUserLeaderboard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.HomepageUserLeaderboard(), data);
    }

    public static WebExt.HomepageUserLeaderboard parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.HomepageUserLeaderboard().mergeFrom(input);
    }
}

public static final class ImMsg extends MessageNano {
    public static volatile WebExt.ImMsg[] _emptyArray;
    public long msgSeq;
    public String msgGroupId;

    public static WebExt.ImMsg[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.ImMsg[0];
                }
            }
        }
        return _emptyArray;
    }

    public ImMsg() {
        clear();
    }

    public WebExt.ImMsg clear() {
        this.msgSeq = 0;
        this.msgGroupId = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.msgSeq != 0L) {
            output.writeInt64(1, this.msgSeq);
        }
        if (!this.msgGroupId.equals("")) {
            output.writeString(2, this.msgGroupId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.msgSeq != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.msgSeq);
        }
        if (!this.msgGroupId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.msgGroupId);
        }
        return size;
    }

    @Override
    public WebExt.ImMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.msgSeq = input.readInt64();
                    break;
                }
                case 18: {
                    this.msgGroupId = input.readString();
                    break;
                }
            }
        }
    }

    public static WebExt.ImMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.ImMsg(), data);
    }

    public static WebExt.ImMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.ImMsg().mergeFrom(input);
    }
}

public static final class JoinCommunityReq extends MessageNano {
    public static volatile WebExt.JoinCommunityReq[] _emptyArray;
    public int communityId;

    public static WebExt.JoinCommunityReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.JoinCommunityReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public JoinCommunityReq() {
        clear();
    }

    public WebExt.JoinCommunityReq clear() {
        this.communityId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.communityId != 0) {
            output.writeInt32(1, this.communityId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.communityId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.communityId);
        }
        return size;
    }

    @Override
    public WebExt.JoinCommunityReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.communityId = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.JoinCommunityReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.JoinCommunityReq(), data);
    }

    public static WebExt.JoinCommunityReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.JoinCommunityReq().mergeFrom(input);
    }
}

public static final class JoinCommunityRes extends MessageNano {
    public static volatile WebExt.JoinCommunityRes[] _emptyArray;
    public int player;
    public String msg;

    public static WebExt.JoinCommunityRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.JoinCommunityRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public JoinCommunityRes() {
        clear();
    }

    public WebExt.JoinCommunityRes clear() {
        this.player = 0;
        this.msg = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.player != 0) {
            output.writeInt32(1, this.player);
        }
        if (!this.msg.equals("")) {
            output.writeString(2, this.msg);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.player != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.player);
        }
        if (!this.msg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.msg);
        }
        return size;
    }

    @Override
    public WebExt.JoinCommunityRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.player = input.readInt32();
                    break;
                }
                case 18: {
                    this.msg = input.readString();
                    break;
                }
            }
        }
    }

    public static WebExt.JoinCommunityRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.JoinCommunityRes(), data);
    }

    public static WebExt.JoinCommunityRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.JoinCommunityRes().mergeFrom(input);
    }
}

public static final class JoinedCommunityChatRoom extends MessageNano {
    public static volatile WebExt.JoinedCommunityChatRoom[] _emptyArray;

    public static WebExt.JoinedCommunityChatRoom[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.JoinedCommunityChatRoom[0];
                }
            }
        }
        return _emptyArray;
    }

    public JoinedCommunityChatRoom() {
        clear();
    }

    public WebExt.JoinedCommunityChatRoom clear() {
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
    public WebExt.JoinedCommunityChatRoom mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.JoinedCommunityChatRoom parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.JoinedCommunityChatRoom(), data);
    }

    public static WebExt.JoinedCommunityChatRoom parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.JoinedCommunityChatRoom().mergeFrom(input);
    }
}

public static final class KeyboardPack extends MessageNano {
    public static volatile WebExt.KeyboardPack[] _emptyArray;
    public String packName;

    public static WebExt.KeyboardPack[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.KeyboardPack[0];
                }
            }
        }
        return _emptyArray;
    }

    public KeyboardPack() {
        clear();
    }

    public WebExt.KeyboardPack clear() {
        this.packName = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.packName.equals("")) {
            output.writeString(1, this.packName);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.packName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.packName);
        }
        return size;
    }

    @Override
    public WebExt.KeyboardPack mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.packName = input.readString();
                    break;
                }
            }
        }
    }

    public static WebExt.KeyboardPack parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.KeyboardPack(), data);
    }

    public static WebExt.KeyboardPack parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.KeyboardPack().mergeFrom(input);
    }
}

public static final class LeaveChannelReq extends MessageNano {
    public static volatile WebExt.LeaveChannelReq[] _emptyArray;

    public static WebExt.LeaveChannelReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.LeaveChannelReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public LeaveChannelReq() {
        clear();
    }

    public WebExt.LeaveChannelReq clear() {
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
    public WebExt.LeaveChannelReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.LeaveChannelReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.LeaveChannelReq(), data);
    }

    public static WebExt.LeaveChannelReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.LeaveChannelReq().mergeFrom(input);
    }
}

public static final class LeaveChannelRes extends MessageNano {
    public static volatile WebExt.LeaveChannelRes[] _emptyArray;

    public static WebExt.LeaveChannelRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.LeaveChannelRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public LeaveChannelRes() {
        clear();
    }

    public WebExt.LeaveChannelRes clear() {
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
    public WebExt.LeaveChannelRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.LeaveChannelRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.LeaveChannelRes(), data);
    }

    public static WebExt.LeaveChannelRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.LeaveChannelRes().mergeFrom(input);
    }
}

public static final class LeaveCommunityReq extends MessageNano {
    public static volatile WebExt.LeaveCommunityReq[] _emptyArray;
    public int communityId;

    public static WebExt.LeaveCommunityReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.LeaveCommunityReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public LeaveCommunityReq() {
        clear();
    }

    public WebExt.LeaveCommunityReq clear() {
        this.communityId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.communityId != 0) {
            output.writeInt32(1, this.communityId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.communityId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.communityId);
        }
        return size;
    }

    @Override
    public WebExt.LeaveCommunityReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.communityId = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.LeaveCommunityReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.LeaveCommunityReq(), data);
    }

    public static WebExt.LeaveCommunityReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.LeaveCommunityReq().mergeFrom(input);
    }
}

public static final class LeaveCommunityRes extends MessageNano {
    public static volatile WebExt.LeaveCommunityRes[] _emptyArray;

    public static WebExt.LeaveCommunityRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.LeaveCommunityRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public LeaveCommunityRes() {
        clear();
    }

    public WebExt.LeaveCommunityRes clear() {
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
    public WebExt.LeaveCommunityRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.LeaveCommunityRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.LeaveCommunityRes(), data);
    }

    public static WebExt.LeaveCommunityRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.LeaveCommunityRes().mergeFrom(input);
    }
}

public static final class LikeDynamicReq extends MessageNano {
    public static volatile WebExt.LikeDynamicReq[] _emptyArray;
    public WebExt.DynamicOnlyTag unionKey;
    public boolean like;

    public static WebExt.LikeDynamicReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.LikeDynamicReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public LikeDynamicReq() {
        clear();
    }

    public WebExt.LikeDynamicReq clear() {
        this.unionKey = null;
        this.like = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.unionKey != null) {
            output.writeMessage(1, this.unionKey);
        }
        if (this.like) {
            output.writeBool(2, this.like);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.unionKey != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.unionKey);
        }
        if (this.like) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.like);
        }
        return size;
    }

    @Override
    public WebExt.LikeDynamicReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    if (this.unionKey == null) {
                        this.unionKey = new WebExt.DynamicOnlyTag();
                    }
                    input.readMessage(this.unionKey);
                    break;
                }
                case 16: {
                    this.like = input.readBool();
                    break;
                }
            }
        }
    }

    public static WebExt.LikeDynamicReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.LikeDynamicReq(), data);
    }

    public static WebExt.LikeDynamicReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.LikeDynamicReq().mergeFrom(input);
    }
}

public static final class LikeDynamicRes extends MessageNano {
    public static volatile WebExt.LikeDynamicRes[] _emptyArray;

    public static WebExt.LikeDynamicRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.LikeDynamicRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public LikeDynamicRes() {
        clear();
    }

    public WebExt.LikeDynamicRes clear() {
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
    public WebExt.LikeDynamicRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.LikeDynamicRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.LikeDynamicRes(), data);
    }

    public static WebExt.LikeDynamicRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.LikeDynamicRes().mergeFrom(input);
    }
}

public static final class ListData extends MessageNano {
    public static volatile WebExt.ListData[] _emptyArray;

    public static WebExt.ListData[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.ListData[0];
                }
            }
        }
        return _emptyArray;
    }

    public ListData() {
        clear();
    }

    public WebExt.ListData clear() {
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
    public WebExt.ListData mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.ListData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.ListData(), data);
    }

    public static WebExt.ListData parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.ListData().mergeFrom(input);
    }
}

public static final class ListExitGameRecommendV2Req extends MessageNano {
    public static volatile WebExt.ListExitGameRecommendV2Req[] _emptyArray;
    public int gameId;

    public static WebExt.ListExitGameRecommendV2Req[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.ListExitGameRecommendV2Req[0];
                }
            }
        }
        return _emptyArray;
    }

    public ListExitGameRecommendV2Req() {
        clear();
    }

    public WebExt.ListExitGameRecommendV2Req clear() {
        this.gameId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gameId != 0) {
            output.writeInt32(1, this.gameId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.gameId);
        }
        return size;
    }

    @Override
    public WebExt.ListExitGameRecommendV2Req mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.gameId = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.ListExitGameRecommendV2Req parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.ListExitGameRecommendV2Req(), data);
    }

    public static WebExt.ListExitGameRecommendV2Req parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.ListExitGameRecommendV2Req().mergeFrom(input);
    }
}

public static final class ListExitGameRecommendV2Res extends MessageNano {
    public static volatile WebExt.ListExitGameRecommendV2Res[] _emptyArray;
    public int list;

    public static WebExt.ListExitGameRecommendV2Res[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.ListExitGameRecommendV2Res[0];
                }
            }
        }
        return _emptyArray;
    }

    public ListExitGameRecommendV2Res() {
        clear();
    }

    public WebExt.ListExitGameRecommendV2Res clear() {
        this.list = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.list != 0) {
            output.writeInt32(1, this.list);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.list != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.list);
        }
        return size;
    }

    @Override
    public WebExt.ListExitGameRecommendV2Res mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.list = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.ListExitGameRecommendV2Res parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.ListExitGameRecommendV2Res(), data);
    }

    public static WebExt.ListExitGameRecommendV2Res parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.ListExitGameRecommendV2Res().mergeFrom(input);
    }
}

public static final class LiveStreamTagInfo extends MessageNano {
    public static volatile WebExt.LiveStreamTagInfo[] _emptyArray;

    public static WebExt.LiveStreamTagInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.LiveStreamTagInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public LiveStreamTagInfo() {
        clear();
    }

    public WebExt.LiveStreamTagInfo clear() {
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
    public WebExt.LiveStreamTagInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.LiveStreamTagInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.LiveStreamTagInfo(), data);
    }

    public static WebExt.LiveStreamTagInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.LiveStreamTagInfo().mergeFrom(input);
    }
}

public static final class LoggerSwitch extends MessageNano {
    public static volatile WebExt.LoggerSwitch[] _emptyArray;
    public String code;
    public boolean isOpen;

    public static WebExt.LoggerSwitch[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.LoggerSwitch[0];
                }
            }
        }
        return _emptyArray;
    }

    public LoggerSwitch() {
        clear();
    }

    public WebExt.LoggerSwitch clear() {
        this.code = "";
        this.isOpen = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.code.equals("")) {
            output.writeString(1, this.code);
        }
        if (this.isOpen) {
            output.writeBool(2, this.isOpen);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.code.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.code);
        }
        if (this.isOpen) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.isOpen);
        }
        return size;
    }

    @Override
    public WebExt.LoggerSwitch mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.code = input.readString();
                    break;
                }
                case 16: {
                    this.isOpen = input.readBool();
                    break;
                }
            }
        }
    }

    public static WebExt.LoggerSwitch parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.LoggerSwitch(), data);
    }

    public static WebExt.LoggerSwitch parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.LoggerSwitch().mergeFrom(input);
    }
}

public static final class MallGoods extends MessageNano {
    public static volatile WebExt.MallGoods[] _emptyArray;
    public int goodsId;
    public int tag;
    public long tagStartTime;
    public long tagEndTime;
    public int alreadyHave;
    public long addWishTime;
    public String[] goodsImg;
    public String goodsName;
    public String price;
    public String localCurrency;
    public String localPrice;
    public String goodsDesc;
    public String[] goodsVideo;
    public int clickJump;
    public double discount;

    public static WebExt.MallGoods[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.MallGoods[0];
                }
            }
        }
        return _emptyArray;
    }

    public MallGoods() {
        clear();
    }

    public WebExt.MallGoods clear() {
        this.goodsId = 0;
        this.tag = 0;
        this.tagStartTime = 0;
        this.tagEndTime = 0;
        this.alreadyHave = 0;
        this.addWishTime = 0;
        this.goodsImg = WireFormatNano.EMPTY_STRING_ARRAY;
        this.goodsName = "";
        this.price = "";
        this.localCurrency = "";
        this.localPrice = "";
        this.goodsDesc = "";
        this.goodsVideo = WireFormatNano.EMPTY_STRING_ARRAY;
        this.clickJump = 0;
        this.discount = 0.0d;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.goodsId != 0) {
            output.writeInt32(1, this.goodsId);
        }
        if (this.tag != 0) {
            output.writeInt32(2, this.tag);
        }
        if (this.tagStartTime != 0L) {
            output.writeInt64(3, this.tagStartTime);
        }
        if (this.tagEndTime != 0L) {
            output.writeInt64(4, this.tagEndTime);
        }
        if (this.alreadyHave != 0) {
            output.writeInt32(5, this.alreadyHave);
        }
        if (this.addWishTime != 0L) {
            output.writeInt64(6, this.addWishTime);
        }
        if (this.goodsImg != null && this.goodsImg.length > 0) {
            for (int i = 0; i < this.goodsImg.length; i++) {
                String element = this.goodsImg[i];
                if (element != null) {
                    output.writeString(7, element);
                }
            }
        }
        if (!this.goodsName.equals("")) {
            output.writeString(8, this.goodsName);
        }
        if (!this.price.equals("")) {
            output.writeString(9, this.price);
        }
        if (!this.localCurrency.equals("")) {
            output.writeString(10, this.localCurrency);
        }
        if (!this.localPrice.equals("")) {
            output.writeString(11, this.localPrice);
        }
        if (!this.goodsDesc.equals("")) {
            output.writeString(12, this.goodsDesc);
        }
        if (this.goodsVideo != null && this.goodsVideo.length > 0) {
            for (int i = 0; i < this.goodsVideo.length; i++) {
                String element = this.goodsVideo[i];
                if (element != null) {
                    output.writeString(13, element);
                }
            }
        }
        if (this.clickJump != 0) {
            output.writeInt32(14, this.clickJump);
        }
        if (Double.doubleToLongBits(this.discount) != Double.doubleToLongBits(0.0d)) {
            output.writeDouble(15, this.discount);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.goodsId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.goodsId);
        }
        if (this.tag != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.tag);
        }
        if (this.tagStartTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.tagStartTime);
        }
        if (this.tagEndTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.tagEndTime);
        }
        if (this.alreadyHave != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.alreadyHave);
        }
        if (this.addWishTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, this.addWishTime);
        }
        if (this.goodsImg != null && this.goodsImg.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.goodsImg.length; i++) {
                String element = this.goodsImg[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            size += 1 * dataCount;
        }
        if (!this.goodsName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.goodsName);
        }
        if (!this.price.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.price);
        }
        if (!this.localCurrency.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.localCurrency);
        }
        if (!this.localPrice.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.localPrice);
        }
        if (!this.goodsDesc.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(12, this.goodsDesc);
        }
        if (this.goodsVideo != null && this.goodsVideo.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.goodsVideo.length; i++) {
                String element = this.goodsVideo[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            size += 1 * dataCount;
        }
        if (this.clickJump != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(14, this.clickJump);
        }
        if (Double.doubleToLongBits(this.discount) != Double.doubleToLongBits(0.0d)) {
            size += CodedOutputByteBufferNano.computeDoubleSize(15, this.discount);
        }
        return size;
    }

    @Override
    public WebExt.MallGoods mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.goodsId = input.readInt32();
                    break;
                }
                case 16: {
                    this.tag = input.readInt32();
                    break;
                }
                case 24: {
                    this.tagStartTime = input.readInt64();
                    break;
                }
                case 32: {
                    this.tagEndTime = input.readInt64();
                    break;
                }
                case 40: {
                    this.alreadyHave = input.readInt32();
                    break;
                }
                case 48: {
                    this.addWishTime = input.readInt64();
                    break;
                }
                case 58: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                    int i = this.goodsImg == null ? 0 : this.goodsImg.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.goodsImg, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.goodsImg = newArray;
                    break;
                }
                case 66: {
                    this.goodsName = input.readString();
                    break;
                }
                case 74: {
                    this.price = input.readString();
                    break;
                }
                case 82: {
                    this.localCurrency = input.readString();
                    break;
                }
                case 90: {
                    this.localPrice = input.readString();
                    break;
                }
                case 98: {
                    this.goodsDesc = input.readString();
                    break;
                }
                case 106: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 106);
                    int i = this.goodsVideo == null ? 0 : this.goodsVideo.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.goodsVideo, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.goodsVideo = newArray;
                    break;
                }
                case 112: {
                    this.clickJump = input.readInt32();
                    break;
                }
                case 121: {
                    this.discount = input.readDouble();
                    break;
                }
            }
        }
    }

    public static WebExt.MallGoods parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.MallGoods(), data);
    }

    public static WebExt.MallGoods parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.MallGoods().mergeFrom(input);
    }
}

public static final class MapBool extends MessageNano {
    public static volatile WebExt.MapBool[] _emptyArray;
    public String key;
    public boolean value;

    public static WebExt.MapBool[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.MapBool[0];
                }
            }
        }
        return _emptyArray;
    }

    public MapBool() {
        clear();
    }

    public WebExt.MapBool clear() {
        this.key = "";
        this.value = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.key.equals("")) {
            output.writeString(1, this.key);
        }
        if (this.value) {
            output.writeBool(2, this.value);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.key.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
        }
        if (this.value) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.value);
        }
        return size;
    }

    @Override
    public WebExt.MapBool mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.key = input.readString();
                    break;
                }
                case 16: {
                    this.value = input.readBool();
                    break;
                }
            }
        }
    }

    public static WebExt.MapBool parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.MapBool(), data);
    }

    public static WebExt.MapBool parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.MapBool().mergeFrom(input);
    }
}

public static final class MapNumber extends MessageNano {
    public static volatile WebExt.MapNumber[] _emptyArray;
    public String key;
    public int value;

    public static WebExt.MapNumber[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.MapNumber[0];
                }
            }
        }
        return _emptyArray;
    }

    public MapNumber() {
        clear();
    }

    public WebExt.MapNumber clear() {
        this.key = "";
        this.value = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.key.equals("")) {
            output.writeString(1, this.key);
        }
        if (this.value != 0) {
            output.writeInt32(2, this.value);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.key.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
        }
        if (this.value != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.value);
        }
        return size;
    }

    @Override
    public WebExt.MapNumber mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.key = input.readString();
                    break;
                }
                case 16: {
                    this.value = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.MapNumber parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.MapNumber(), data);
    }

    public static WebExt.MapNumber parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.MapNumber().mergeFrom(input);
    }
}

public static final class MapString extends MessageNano {
    public static volatile WebExt.MapString[] _emptyArray;
    public String key;
    public String value;

    public static WebExt.MapString[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.MapString[0];
                }
            }
        }
        return _emptyArray;
    }

    public MapString() {
        clear();
    }

    public WebExt.MapString clear() {
        this.key = "";
        this.value = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.key.equals("")) {
            output.writeString(1, this.key);
        }
        if (!this.value.equals("")) {
            output.writeString(2, this.value);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.key.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
        }
        if (!this.value.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.value);
        }
        return size;
    }

    @Override
    public WebExt.MapString mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.key = input.readString();
                    break;
                }
                case 18: {
                    this.value = input.readString();
                    break;
                }
            }
        }
    }

    public static WebExt.MapString parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.MapString(), data);
    }

    public static WebExt.MapString parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.MapString().mergeFrom(input);
    }
}

public static final class ModCommunityChannelChatRoomReq extends MessageNano {
    public static volatile WebExt.ModCommunityChannelChatRoomReq[] _emptyArray;
    public int channelId;
    public long chatRoomId;
    public int community;
    public String name;

    public static WebExt.ModCommunityChannelChatRoomReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.ModCommunityChannelChatRoomReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ModCommunityChannelChatRoomReq() {
        clear();
    }

    public WebExt.ModCommunityChannelChatRoomReq clear() {
        this.channelId = 0;
        this.chatRoomId = 0;
        this.community = 0;
        this.name = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.channelId != 0) {
            output.writeInt32(1, this.channelId);
        }
        if (this.chatRoomId != 0L) {
            output.writeInt64(2, this.chatRoomId);
        }
        if (this.community != 0) {
            output.writeInt32(3, this.community);
        }
        if (!this.name.equals("")) {
            output.writeString(4, this.name);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.channelId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.channelId);
        }
        if (this.chatRoomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.chatRoomId);
        }
        if (this.community != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.community);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
        }
        return size;
    }

    @Override
    public WebExt.ModCommunityChannelChatRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.channelId = input.readInt32();
                    break;
                }
                case 16: {
                    this.chatRoomId = input.readInt64();
                    break;
                }
                case 24: {
                    this.community = input.readInt32();
                    break;
                }
                case 34: {
                    this.name = input.readString();
                    break;
                }
            }
        }
    }

    public static WebExt.ModCommunityChannelChatRoomReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.ModCommunityChannelChatRoomReq(), data);
    }

    public static WebExt.ModCommunityChannelChatRoomReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.ModCommunityChannelChatRoomReq().mergeFrom(input);
    }
}

public static final class ModCommunityChannelChatRoomRes extends MessageNano {
    public static volatile WebExt.ModCommunityChannelChatRoomRes[] _emptyArray;
    public long chatRoomId;

    public static WebExt.ModCommunityChannelChatRoomRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.ModCommunityChannelChatRoomRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ModCommunityChannelChatRoomRes() {
        clear();
    }

    public WebExt.ModCommunityChannelChatRoomRes clear() {
        this.chatRoomId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.chatRoomId != 0L) {
            output.writeInt64(1, this.chatRoomId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.chatRoomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.chatRoomId);
        }
        return size;
    }

    @Override
    public WebExt.ModCommunityChannelChatRoomRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.chatRoomId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static WebExt.ModCommunityChannelChatRoomRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.ModCommunityChannelChatRoomRes(), data);
    }

    public static WebExt.ModCommunityChannelChatRoomRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.ModCommunityChannelChatRoomRes().mergeFrom(input);
    }
}

public static final class ModCommunityChannelChatSortReq extends MessageNano {
    public static volatile WebExt.ModCommunityChannelChatSortReq[] _emptyArray;
    public int communityId;
    public WebExt.ModCommunityChannelChatSortReq.Del[] delList;
    public int community;
    public long channelId;
    public long chatRoomId;
    public String name;
    public WebExt.CommunityChannelSort[] list;

    public static WebExt.ModCommunityChannelChatSortReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.ModCommunityChannelChatSortReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ModCommunityChannelChatSortReq() {
        clear();
    }

    public WebExt.ModCommunityChannelChatSortReq clear() {
        this.communityId = 0;
        this.delList = WebExt.ModCommunityChannelChatSortReq.Del.emptyArray();
        this.community = 0;
        this.channelId = 0;
        this.chatRoomId = 0;
        this.name = "";
        this.list = WebExt.CommunityChannelSort.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.communityId != 0) {
            output.writeInt32(1, this.communityId);
        }
        if (this.delList != null && this.delList.length > 0) {
            for (int i = 0; i < this.delList.length; i++) {
                WebExt.ModCommunityChannelChatSortReq.Del element = this.delList[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (this.community != 0) {
            output.writeInt32(3, this.community);
        }
        if (this.channelId != 0L) {
            output.writeInt64(4, this.channelId);
        }
        if (this.chatRoomId != 0L) {
            output.writeInt64(5, this.chatRoomId);
        }
        if (!this.name.equals("")) {
            output.writeString(6, this.name);
        }
        if (this.list != null && this.list.length > 0) {
            for (int i = 0; i < this.list.length; i++) {
                WebExt.CommunityChannelSort element = this.list[i];
                if (element != null) {
                    output.writeMessage(7, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.communityId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.communityId);
        }
        if (this.delList != null && this.delList.length > 0) {
            for (int i = 0; i < this.delList.length; i++) {
                WebExt.ModCommunityChannelChatSortReq.Del element = this.delList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (this.community != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.community);
        }
        if (this.channelId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.channelId);
        }
        if (this.chatRoomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.chatRoomId);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.name);
        }
        if (this.list != null && this.list.length > 0) {
            for (int i = 0; i < this.list.length; i++) {
                WebExt.CommunityChannelSort element = this.list[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(7, element);
                }
            }
        }
        return size;
    }

    @Override
    public WebExt.ModCommunityChannelChatSortReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.communityId = input.readInt32();
                    break;
                }
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.delList == null ? 0 : this.delList.length;
                    WebExt.ModCommunityChannelChatSortReq.Del[] newArray = new WebExt.ModCommunityChannelChatSortReq.Del[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.delList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WebExt.ModCommunityChannelChatSortReq.Del();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new WebExt.ModCommunityChannelChatSortReq.Del();
                    input.readMessage(newArray[i]);
                    this.delList = newArray;
                    break;
                }
                case 24: {
                    this.community = input.readInt32();
                    break;
                }
                case 32: {
                    this.channelId = input.readInt64();
                    break;
                }
                case 40: {
                    this.chatRoomId = input.readInt64();
                    break;
                }
                case 50: {
                    this.name = input.readString();
                    break;
                }
                case 58: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                    int i = this.list == null ? 0 : this.list.length;
                    WebExt.CommunityChannelSort[] newArray = new WebExt.CommunityChannelSort[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.list, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WebExt.CommunityChannelSort();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new WebExt.CommunityChannelSort();
                    input.readMessage(newArray[i]);
                    this.list = newArray;
                    break;
                }
            }
        }
    }

    public static WebExt.ModCommunityChannelChatSortReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.ModCommunityChannelChatSortReq(), data);
    }

    public static WebExt.ModCommunityChannelChatSortReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.ModCommunityChannelChatSortReq().mergeFrom(input);
    }

    public static final class Del extends MessageNano {
        public static volatile WebExt.ModCommunityChannelChatSortReq.Del[] _emptyArray;

        public static WebExt.ModCommunityChannelChatSortReq.Del[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WebExt.ModCommunityChannelChatSortReq.Del[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Del() {
            clear();
        }

        public WebExt.ModCommunityChannelChatSortReq.Del clear() {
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
        public WebExt.ModCommunityChannelChatSortReq.Del mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static WebExt.ModCommunityChannelChatSortReq.Del parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WebExt.ModCommunityChannelChatSortReq.Del(), data);
        }

        public static WebExt.ModCommunityChannelChatSortReq.Del parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WebExt.ModCommunityChannelChatSortReq.Del().mergeFrom(input);
        }
    }
}

public static final class ModCommunityChannelChatSortRes extends MessageNano {
    public static volatile WebExt.ModCommunityChannelChatSortRes[] _emptyArray;

    public static WebExt.ModCommunityChannelChatSortRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.ModCommunityChannelChatSortRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ModCommunityChannelChatSortRes() {
        clear();
    }

    public WebExt.ModCommunityChannelChatSortRes clear() {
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
    public WebExt.ModCommunityChannelChatSortRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.ModCommunityChannelChatSortRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.ModCommunityChannelChatSortRes(), data);
    }

    public static WebExt.ModCommunityChannelChatSortRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.ModCommunityChannelChatSortRes().mergeFrom(input);
    }
}

public static final class ModCommunityChannelSettingReq extends MessageNano {
    public static volatile WebExt.ModCommunityChannelSettingReq[] _emptyArray;
    public long channelId;
    public String name;
    public int communityId;

    public static WebExt.ModCommunityChannelSettingReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.ModCommunityChannelSettingReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ModCommunityChannelSettingReq() {
        clear();
    }

    public WebExt.ModCommunityChannelSettingReq clear() {
        this.channelId = 0;
        this.name = "";
        this.communityId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.channelId != 0L) {
            output.writeInt64(1, this.channelId);
        }
        if (!this.name.equals("")) {
            output.writeString(2, this.name);
        }
        if (this.communityId != 0) {
            output.writeInt32(3, this.communityId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.channelId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.channelId);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
        }
        if (this.communityId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.communityId);
        }
        return size;
    }

    @Override
    public WebExt.ModCommunityChannelSettingReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.channelId = input.readInt64();
                    break;
                }
                case 18: {
                    this.name = input.readString();
                    break;
                }
                case 24: {
                    this.communityId = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.ModCommunityChannelSettingReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.ModCommunityChannelSettingReq(), data);
    }

    public static WebExt.ModCommunityChannelSettingReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.ModCommunityChannelSettingReq().mergeFrom(input);
    }
}

public static final class ModCommunityChannelSettingRes extends MessageNano {
    public static volatile WebExt.ModCommunityChannelSettingRes[] _emptyArray;
    public long channelId;

    public static WebExt.ModCommunityChannelSettingRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.ModCommunityChannelSettingRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ModCommunityChannelSettingRes() {
        clear();
    }

    public WebExt.ModCommunityChannelSettingRes clear() {
        this.channelId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.channelId != 0L) {
            output.writeInt64(1, this.channelId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.channelId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.channelId);
        }
        return size;
    }

    @Override
    public WebExt.ModCommunityChannelSettingRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.channelId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static WebExt.ModCommunityChannelSettingRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.ModCommunityChannelSettingRes(), data);
    }

    public static WebExt.ModCommunityChannelSettingRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.ModCommunityChannelSettingRes().mergeFrom(input);
    }
}

public static final class ModCommunityChatBelongReq extends MessageNano {
    public static volatile WebExt.ModCommunityChatBelongReq[] _emptyArray;
    public long chatRoomId;
    public int communityId;
    public int targetChannelId;

    public static WebExt.ModCommunityChatBelongReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.ModCommunityChatBelongReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ModCommunityChatBelongReq() {
        clear();
    }

    public WebExt.ModCommunityChatBelongReq clear() {
        this.chatRoomId = 0;
        this.communityId = 0;
        this.targetChannelId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.chatRoomId != 0L) {
            output.writeInt64(1, this.chatRoomId);
        }
        if (this.communityId != 0) {
            output.writeInt32(2, this.communityId);
        }
        if (this.targetChannelId != 0) {
            output.writeInt32(3, this.targetChannelId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.chatRoomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.chatRoomId);
        }
        if (this.communityId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.communityId);
        }
        if (this.targetChannelId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.targetChannelId);
        }
        return size;
    }

    @Override
    public WebExt.ModCommunityChatBelongReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.chatRoomId = input.readInt64();
                    break;
                }
                case 16: {
                    this.communityId = input.readInt32();
                    break;
                }
                case 24: {
                    this.targetChannelId = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.ModCommunityChatBelongReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.ModCommunityChatBelongReq(), data);
    }

    public static WebExt.ModCommunityChatBelongReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.ModCommunityChatBelongReq().mergeFrom(input);
    }
}

public static final class ModCommunityChatBelongRes extends MessageNano {
    public static volatile WebExt.ModCommunityChatBelongRes[] _emptyArray;

    public static WebExt.ModCommunityChatBelongRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.ModCommunityChatBelongRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ModCommunityChatBelongRes() {
        clear();
    }

    public WebExt.ModCommunityChatBelongRes clear() {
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
    public WebExt.ModCommunityChatBelongRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.ModCommunityChatBelongRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.ModCommunityChatBelongRes(), data);
    }

    public static WebExt.ModCommunityChatBelongRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.ModCommunityChatBelongRes().mergeFrom(input);
    }
}

public static final class ModCommunitySettingReq extends MessageNano {
    public static volatile WebExt.ModCommunitySettingReq[] _emptyArray;
    public long settingFlag;
    public String name;
    public int communityId;

    public static WebExt.ModCommunitySettingReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.ModCommunitySettingReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ModCommunitySettingReq() {
        clear();
    }

    public WebExt.ModCommunitySettingReq clear() {
        this.settingFlag = 0;
        this.name = "";
        this.communityId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.settingFlag != 0L) {
            output.writeInt64(1, this.settingFlag);
        }
        if (!this.name.equals("")) {
            output.writeString(2, this.name);
        }
        if (this.communityId != 0) {
            output.writeInt32(3, this.communityId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.settingFlag != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.settingFlag);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
        }
        if (this.communityId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.communityId);
        }
        return size;
    }

    @Override
    public WebExt.ModCommunitySettingReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.settingFlag = input.readInt64();
                    break;
                }
                case 18: {
                    this.name = input.readString();
                    break;
                }
                case 24: {
                    this.communityId = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.ModCommunitySettingReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.ModCommunitySettingReq(), data);
    }

    public static WebExt.ModCommunitySettingReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.ModCommunitySettingReq().mergeFrom(input);
    }
}

public static final class ModCommunitySettingRes extends MessageNano {
    public static volatile WebExt.ModCommunitySettingRes[] _emptyArray;

    public static WebExt.ModCommunitySettingRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.ModCommunitySettingRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ModCommunitySettingRes() {
        clear();
    }

    public WebExt.ModCommunitySettingRes clear() {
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
    public WebExt.ModCommunitySettingRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.ModCommunitySettingRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.ModCommunitySettingRes(), data);
    }

    public static WebExt.ModCommunitySettingRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.ModCommunitySettingRes().mergeFrom(input);
    }
}

public static final class ModuleCommunityList extends MessageNano {
    public static volatile WebExt.ModuleCommunityList[] _emptyArray;

    public static WebExt.ModuleCommunityList[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.ModuleCommunityList[0];
                }
            }
        }
        return _emptyArray;
    }

    public ModuleCommunityList() {
        clear();
    }

    public WebExt.ModuleCommunityList clear() {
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
    public WebExt.ModuleCommunityList mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.ModuleCommunityList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.ModuleCommunityList(), data);
    }

    public static WebExt.ModuleCommunityList parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.ModuleCommunityList().mergeFrom(input);
    }
}

public static final class ModuleGameCategoryData extends MessageNano {
    public static volatile WebExt.ModuleGameCategoryData[] _emptyArray;

    public static WebExt.ModuleGameCategoryData[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.ModuleGameCategoryData[0];
                }
            }
        }
        return _emptyArray;
    }

    public ModuleGameCategoryData() {
        clear();
    }

    public WebExt.ModuleGameCategoryData clear() {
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
    public WebExt.ModuleGameCategoryData mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.ModuleGameCategoryData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.ModuleGameCategoryData(), data);
    }

    public static WebExt.ModuleGameCategoryData parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.ModuleGameCategoryData().mergeFrom(input);
    }
}

public static final class ModuleInstance extends MessageNano {
    public static volatile WebExt.ModuleInstance[] _emptyArray;
    public int styleKey;
    public byte[] data;
    public long instanceId;
    public String styleKeyStr;
    public String title;
    public String deepLink;

    public static WebExt.ModuleInstance[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.ModuleInstance[0];
                }
            }
        }
        return _emptyArray;
    }

    public ModuleInstance() {
        clear();
    }

    public WebExt.ModuleInstance clear() {
        this.styleKey = 0;
        this.data = WireFormatNano.EMPTY_BYTES;
        this.instanceId = 0;
        this.styleKeyStr = "";
        this.title = "";
        this.deepLink = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.styleKey != 0) {
            output.writeInt32(1, this.styleKey);
        }
        if (!Arrays.equals(this.data, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(2, this.data);
        }
        if (this.instanceId != 0L) {
            output.writeInt64(3, this.instanceId);
        }
        if (!this.styleKeyStr.equals("")) {
            output.writeString(4, this.styleKeyStr);
        }
        if (!this.title.equals("")) {
            output.writeString(5, this.title);
        }
        if (!this.deepLink.equals("")) {
            output.writeString(6, this.deepLink);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.styleKey != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.styleKey);
        }
        if (!Arrays.equals(this.data, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(2, this.data);
        }
        if (this.instanceId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.instanceId);
        }
        if (!this.styleKeyStr.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.styleKeyStr);
        }
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.title);
        }
        if (!this.deepLink.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.deepLink);
        }
        return size;
    }

    @Override
    public WebExt.ModuleInstance mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.styleKey = input.readInt32();
                    break;
                }
                case 18: {
                    this.data = input.readBytes();
                    break;
                }
                case 24: {
                    this.instanceId = input.readInt64();
                    break;
                }
                case 34: {
                    this.styleKeyStr = input.readString();
                    break;
                }
                case 42: {
                    this.title = input.readString();
                    break;
                }
                case 50: {
                    this.deepLink = input.readString();
                    break;
                }
            }
        }
    }

    public static WebExt.ModuleInstance parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.ModuleInstance(), data);
    }

    public static WebExt.ModuleInstance parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.ModuleInstance().mergeFrom(input);
    }
}

public static final class ModulePurchasedGame extends MessageNano {
    public static volatile WebExt.ModulePurchasedGame[] _emptyArray;

    public static WebExt.ModulePurchasedGame[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.ModulePurchasedGame[0];
                }
            }
        }
        return _emptyArray;
    }

    public ModulePurchasedGame() {
        clear();
    }

    public WebExt.ModulePurchasedGame clear() {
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
    public WebExt.ModulePurchasedGame mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.ModulePurchasedGame parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.ModulePurchasedGame(), data);
    }

    public static WebExt.ModulePurchasedGame parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.ModulePurchasedGame().mergeFrom(input);
    }
}

public static final class ModuleUserVipInfo extends MessageNano {
    public static volatile WebExt.ModuleUserVipInfo[] _emptyArray;
    public Common.Player userInfo;
    public Common.ModuleVipSubscribeInfo subscribeInfo;

    public static WebExt.ModuleUserVipInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.ModuleUserVipInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public ModuleUserVipInfo() {
        clear();
    }

    public WebExt.ModuleUserVipInfo clear() {
        this.userInfo = null;
        this.subscribeInfo = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.userInfo != null) {
            output.writeMessage(1, this.userInfo);
        }
        if (this.subscribeInfo != null) {
            output.writeMessage(2, this.subscribeInfo);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.userInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.userInfo);
        }
        if (this.subscribeInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.subscribeInfo);
        }
        return size;
    }

    @Override
    public WebExt.ModuleUserVipInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    if (this.userInfo == null) {
                        this.userInfo = new Common.Player();
                    }
                    input.readMessage(this.userInfo);
                    break;
                }
                case 18: {
                    if (this.subscribeInfo == null) {
                        this.subscribeInfo = new Common.ModuleVipSubscribeInfo();
                    }
                    input.readMessage(this.subscribeInfo);
                    break;
                }
            }
        }
    }

    public static WebExt.ModuleUserVipInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.ModuleUserVipInfo(), data);
    }

    public static WebExt.ModuleUserVipInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.ModuleUserVipInfo().mergeFrom(input);
    }
}

public static final class MoudleRechargeAndGift extends MessageNano {
    public static volatile WebExt.MoudleRechargeAndGift[] _emptyArray;

    public static WebExt.MoudleRechargeAndGift[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.MoudleRechargeAndGift[0];
                }
            }
        }
        return _emptyArray;
    }

    public MoudleRechargeAndGift() {
        clear();
    }

    public WebExt.MoudleRechargeAndGift clear() {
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
    public WebExt.MoudleRechargeAndGift mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.MoudleRechargeAndGift parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.MoudleRechargeAndGift(), data);
    }

    public static WebExt.MoudleRechargeAndGift parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.MoudleRechargeAndGift().mergeFrom(input);
    }
}

public static final class MultiChannelOrChatRoom extends MessageNano {
    public static volatile WebExt.MultiChannelOrChatRoom[] _emptyArray;

    public static WebExt.MultiChannelOrChatRoom[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.MultiChannelOrChatRoom[0];
                }
            }
        }
        return _emptyArray;
    }

    public MultiChannelOrChatRoom() {
        clear();
    }

    public WebExt.MultiChannelOrChatRoom clear() {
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
    public WebExt.MultiChannelOrChatRoom mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.MultiChannelOrChatRoom parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.MultiChannelOrChatRoom(), data);
    }

    public static WebExt.MultiChannelOrChatRoom parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.MultiChannelOrChatRoom().mergeFrom(input);
    }
}

public static final class MultiGameItem extends MessageNano {
    public static volatile WebExt.MultiGameItem[] _emptyArray;

    public static WebExt.MultiGameItem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.MultiGameItem[0];
                }
            }
        }
        return _emptyArray;
    }

    public MultiGameItem() {
        clear();
    }

    public WebExt.MultiGameItem clear() {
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
    public WebExt.MultiGameItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.MultiGameItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.MultiGameItem(), data);
    }

    public static WebExt.MultiGameItem parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.MultiGameItem().mergeFrom(input);
    }
}

public static final class NavigationBarItem extends MessageNano {
    public static volatile WebExt.NavigationBarItem[] _emptyArray;
    public long id;
    public int count;
    public int type;
    public String name;
    public String icon;
    public boolean isDefaultSelect;
    public long tagStartTime;
    public long tagEndTime;
    public int tag;

    public static WebExt.NavigationBarItem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.NavigationBarItem[0];
                }
            }
        }
        return _emptyArray;
    }

    public NavigationBarItem() {
        clear();
    }

    public WebExt.NavigationBarItem clear() {
        this.id = 0;
        this.count = 0;
        this.type = 0;
        this.name = "";
        this.icon = "";
        this.isDefaultSelect = false;
        this.tagStartTime = 0;
        this.tagEndTime = 0;
        this.tag = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.id != 0L) {
            output.writeInt64(1, this.id);
        }
        if (this.count != 0) {
            output.writeInt32(2, this.count);
        }
        if (this.type != 0) {
            output.writeInt32(3, this.type);
        }
        if (!this.name.equals("")) {
            output.writeString(4, this.name);
        }
        if (!this.icon.equals("")) {
            output.writeString(5, this.icon);
        }
        if (this.isDefaultSelect) {
            output.writeBool(6, this.isDefaultSelect);
        }
        if (this.tagStartTime != 0L) {
            output.writeInt64(7, this.tagStartTime);
        }
        if (this.tagEndTime != 0L) {
            output.writeInt64(8, this.tagEndTime);
        }
        if (this.tag != 0) {
            output.writeInt32(9, this.tag);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.id != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
        }
        if (this.count != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.count);
        }
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.type);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
        }
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.icon);
        }
        if (this.isDefaultSelect) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, this.isDefaultSelect);
        }
        if (this.tagStartTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(7, this.tagStartTime);
        }
        if (this.tagEndTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(8, this.tagEndTime);
        }
        if (this.tag != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, this.tag);
        }
        return size;
    }

    @Override
    public WebExt.NavigationBarItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.id = input.readInt64();
                    break;
                }
                case 16: {
                    this.count = input.readInt32();
                    break;
                }
                case 24: {
                    this.type = input.readInt32();
                    break;
                }
                case 34: {
                    this.name = input.readString();
                    break;
                }
                case 42: {
                    this.icon = input.readString();
                    break;
                }
                case 48: {
                    this.isDefaultSelect = input.readBool();
                    break;
                }
                case 56: {
                    this.tagStartTime = input.readInt64();
                    break;
                }
                case 64: {
                    this.tagEndTime = input.readInt64();
                    break;
                }
                case 72: {
                    this.tag = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.NavigationBarItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.NavigationBarItem(), data);
    }

    public static WebExt.NavigationBarItem parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.NavigationBarItem().mergeFrom(input);
    }
}

public static final class NavigationBarItemList extends MessageNano {
    public static volatile WebExt.NavigationBarItemList[] _emptyArray;

    public static WebExt.NavigationBarItemList[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.NavigationBarItemList[0];
                }
            }
        }
        return _emptyArray;
    }

    public NavigationBarItemList() {
        clear();
    }

    public WebExt.NavigationBarItemList clear() {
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
    public WebExt.NavigationBarItemList mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.NavigationBarItemList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.NavigationBarItemList(), data);
    }

    public static WebExt.NavigationBarItemList parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.NavigationBarItemList().mergeFrom(input);
    }
}

public static final class NewUserCommentCommunityListReq extends MessageNano {
    public static volatile WebExt.NewUserCommentCommunityListReq[] _emptyArray;
    public String campaignId;

    public static WebExt.NewUserCommentCommunityListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.NewUserCommentCommunityListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public NewUserCommentCommunityListReq() {
        clear();
    }

    public WebExt.NewUserCommentCommunityListReq clear() {
        this.campaignId = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.campaignId.equals("")) {
            output.writeString(1, this.campaignId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.campaignId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.campaignId);
        }
        return size;
    }

    @Override
    public WebExt.NewUserCommentCommunityListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.campaignId = input.readString();
                    break;
                }
            }
        }
    }

    public static WebExt.NewUserCommentCommunityListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.NewUserCommentCommunityListReq(), data);
    }

    public static WebExt.NewUserCommentCommunityListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.NewUserCommentCommunityListReq().mergeFrom(input);
    }
}

public static final class NewUserCommentCommunityListRes extends MessageNano {
    public static volatile WebExt.NewUserCommentCommunityListRes[] _emptyArray;
    public Common.CommunityBase[] list;

    public static WebExt.NewUserCommentCommunityListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.NewUserCommentCommunityListRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public NewUserCommentCommunityListRes() {
        clear();
    }

    public WebExt.NewUserCommentCommunityListRes clear() {
        this.list = Common.CommunityBase.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.list != null && this.list.length > 0) {
            for (int i = 0; i < this.list.length; i++) {
                Common.CommunityBase element = this.list[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.list != null && this.list.length > 0) {
            for (int i = 0; i < this.list.length; i++) {
                Common.CommunityBase element = this.list[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public WebExt.NewUserCommentCommunityListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int i = this.list == null ? 0 : this.list.length;
                    Common.CommunityBase[] newArray = new Common.CommunityBase[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.list, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.CommunityBase();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Common.CommunityBase();
                    input.readMessage(newArray[i]);
                    this.list = newArray;
                    break;
                }
            }
        }
    }

    public static WebExt.NewUserCommentCommunityListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.NewUserCommentCommunityListRes(), data);
    }

    public static WebExt.NewUserCommentCommunityListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.NewUserCommentCommunityListRes().mergeFrom(input);
    }
}

public static final class OptionList extends MessageNano {
    public static volatile WebExt.OptionList[] _emptyArray;
    public String content;
    public long id;

    public static WebExt.OptionList[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.OptionList[0];
                }
            }
        }
        return _emptyArray;
    }

    public OptionList() {
        clear();
    }

    public WebExt.OptionList clear() {
        this.content = "";
        this.id = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.content.equals("")) {
            output.writeString(1, this.content);
        }
        if (this.id != 0L) {
            output.writeInt64(2, this.id);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.content.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.content);
        }
        if (this.id != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.id);
        }
        return size;
    }

    @Override
    public WebExt.OptionList mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.content = input.readString();
                    break;
                }
                case 16: {
                    this.id = input.readInt64();
                    break;
                }
            }
        }
    }

    public static WebExt.OptionList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.OptionList(), data);
    }

    public static WebExt.OptionList parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.OptionList().mergeFrom(input);
    }
}

public static final class PurchasedGamesReq extends MessageNano {
    public static volatile WebExt.PurchasedGamesReq[] _emptyArray;
    public String nextPageToken;
    public long uid;

    public static WebExt.PurchasedGamesReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.PurchasedGamesReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public PurchasedGamesReq() {
        clear();
    }

    public WebExt.PurchasedGamesReq clear() {
        this.nextPageToken = "";
        this.uid = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.nextPageToken.equals("")) {
            output.writeString(1, this.nextPageToken);
        }
        if (this.uid != 0L) {
            output.writeInt64(2, this.uid);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.nextPageToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.nextPageToken);
        }
        if (this.uid != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.uid);
        }
        return size;
    }

    @Override
    public WebExt.PurchasedGamesReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.nextPageToken = input.readString();
                    break;
                }
                case 16: {
                    this.uid = input.readInt64();
                    break;
                }
            }
        }
    }

    public static WebExt.PurchasedGamesReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.PurchasedGamesReq(), data);
    }

    public static WebExt.PurchasedGamesReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.PurchasedGamesReq().mergeFrom(input);
    }
}

public static final class PurchasedGamesRes extends MessageNano {
    public static volatile WebExt.PurchasedGamesRes[] _emptyArray;
    public String[] gameData;
    public String nextPageToken;

    public static WebExt.PurchasedGamesRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.PurchasedGamesRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public PurchasedGamesRes() {
        clear();
    }

    public WebExt.PurchasedGamesRes clear() {
        this.gameData = WireFormatNano.EMPTY_STRING_ARRAY;
        this.nextPageToken = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gameData != null && this.gameData.length > 0) {
            for (int i = 0; i < this.gameData.length; i++) {
                String element = this.gameData[i];
                if (element != null) {
                    output.writeString(1, element);
                }
            }
        }
        if (!this.nextPageToken.equals("")) {
            output.writeString(2, this.nextPageToken);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameData != null && this.gameData.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.gameData.length; i++) {
                String element = this.gameData[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            size += 1 * dataCount;
        }
        if (!this.nextPageToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.nextPageToken);
        }
        return size;
    }

    @Override
    public WebExt.PurchasedGamesRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int i = this.gameData == null ? 0 : this.gameData.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.gameData, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.gameData = newArray;
                    break;
                }
                case 18: {
                    this.nextPageToken = input.readString();
                    break;
                }
            }
        }
    }

    public static WebExt.PurchasedGamesRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.PurchasedGamesRes(), data);
    }

    public static WebExt.PurchasedGamesRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.PurchasedGamesRes().mergeFrom(input);
    }
}

public static final class RecommendChannelReq extends MessageNano {
    public static volatile WebExt.RecommendChannelReq[] _emptyArray;
    public long channelId;
    public int type;

    public static WebExt.RecommendChannelReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.RecommendChannelReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public RecommendChannelReq() {
        clear();
    }

    public WebExt.RecommendChannelReq clear() {
        this.channelId = 0;
        this.type = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.channelId != 0L) {
            output.writeInt64(1, this.channelId);
        }
        if (this.type != 0) {
            output.writeInt32(2, this.type);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.channelId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.channelId);
        }
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
        }
        return size;
    }

    @Override
    public WebExt.RecommendChannelReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.channelId = input.readInt64();
                    break;
                }
                case 16: {
                    this.type = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.RecommendChannelReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.RecommendChannelReq(), data);
    }

    public static WebExt.RecommendChannelReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.RecommendChannelReq().mergeFrom(input);
    }
}

public static final class RecommendChannelRes extends MessageNano {
    public static volatile WebExt.RecommendChannelRes[] _emptyArray;

    public static WebExt.RecommendChannelRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.RecommendChannelRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public RecommendChannelRes() {
        clear();
    }

    public WebExt.RecommendChannelRes clear() {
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
    public WebExt.RecommendChannelRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.RecommendChannelRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.RecommendChannelRes(), data);
    }

    public static WebExt.RecommendChannelRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.RecommendChannelRes().mergeFrom(input);
    }
}

public static final class RecommendEssenceReq extends MessageNano {
    public static volatile WebExt.RecommendEssenceReq[] _emptyArray;

    public static WebExt.RecommendEssenceReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.RecommendEssenceReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public RecommendEssenceReq() {
        clear();
    }

    public WebExt.RecommendEssenceReq clear() {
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
    public WebExt.RecommendEssenceReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.RecommendEssenceReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.RecommendEssenceReq(), data);
    }

    public static WebExt.RecommendEssenceReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.RecommendEssenceReq().mergeFrom(input);
    }
}

public static final class RecommendEssenceRes extends MessageNano {
    public static volatile WebExt.RecommendEssenceRes[] _emptyArray;

    public static WebExt.RecommendEssenceRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.RecommendEssenceRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public RecommendEssenceRes() {
        clear();
    }

    public WebExt.RecommendEssenceRes clear() {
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
    public WebExt.RecommendEssenceRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.RecommendEssenceRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.RecommendEssenceRes(), data);
    }

    public static WebExt.RecommendEssenceRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.RecommendEssenceRes().mergeFrom(input);
    }
}

public static final class RecommendUgcTopicReq extends MessageNano {
    public static volatile WebExt.RecommendUgcTopicReq[] _emptyArray;

    public static WebExt.RecommendUgcTopicReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.RecommendUgcTopicReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public RecommendUgcTopicReq() {
        clear();
    }

    public WebExt.RecommendUgcTopicReq clear() {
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
    public WebExt.RecommendUgcTopicReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.RecommendUgcTopicReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.RecommendUgcTopicReq(), data);
    }

    public static WebExt.RecommendUgcTopicReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.RecommendUgcTopicReq().mergeFrom(input);
    }
}

public static final class RecommendUgcTopicRes extends MessageNano {
    public static volatile WebExt.RecommendUgcTopicRes[] _emptyArray;

    public static WebExt.RecommendUgcTopicRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.RecommendUgcTopicRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public RecommendUgcTopicRes() {
        clear();
    }

    public WebExt.RecommendUgcTopicRes clear() {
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
    public WebExt.RecommendUgcTopicRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.RecommendUgcTopicRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.RecommendUgcTopicRes(), data);
    }

    public static WebExt.RecommendUgcTopicRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.RecommendUgcTopicRes().mergeFrom(input);
    }
}

public static final class RecordCommunityLatestClickSortReq extends MessageNano {
    public static volatile WebExt.RecordCommunityLatestClickSortReq[] _emptyArray;
    public WebExt.CommunityLatestClickSort[] list;

    public static WebExt.RecordCommunityLatestClickSortReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.RecordCommunityLatestClickSortReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public RecordCommunityLatestClickSortReq() {
        clear();
    }

    public WebExt.RecordCommunityLatestClickSortReq clear() {
        this.list = WebExt.CommunityLatestClickSort.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.list != null && this.list.length > 0) {
            for (int i = 0; i < this.list.length; i++) {
                WebExt.CommunityLatestClickSort element = this.list[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.list != null && this.list.length > 0) {
            for (int i = 0; i < this.list.length; i++) {
                WebExt.CommunityLatestClickSort element = this.list[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public WebExt.RecordCommunityLatestClickSortReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int i = this.list == null ? 0 : this.list.length;
                    WebExt.CommunityLatestClickSort[] newArray = new WebExt.CommunityLatestClickSort[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.list, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WebExt.CommunityLatestClickSort();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new WebExt.CommunityLatestClickSort();
                    input.readMessage(newArray[i]);
                    this.list = newArray;
                    break;
                }
            }
        }
    }

    public static WebExt.RecordCommunityLatestClickSortReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.RecordCommunityLatestClickSortReq(), data);
    }

    public static WebExt.RecordCommunityLatestClickSortReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.RecordCommunityLatestClickSortReq().mergeFrom(input);
    }
}

public static final class RecordCommunityLatestClickSortRes extends MessageNano {
    public static volatile WebExt.RecordCommunityLatestClickSortRes[] _emptyArray;
    public long communityId;
    public long ts;

    public static WebExt.RecordCommunityLatestClickSortRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.RecordCommunityLatestClickSortRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public RecordCommunityLatestClickSortRes() {
        clear();
    }

    public WebExt.RecordCommunityLatestClickSortRes clear() {
        this.communityId = 0;
        this.ts = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.communityId != 0L) {
            output.writeInt64(1, this.communityId);
        }
        if (this.ts != 0L) {
            output.writeInt64(2, this.ts);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.communityId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.communityId);
        }
        if (this.ts != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.ts);
        }
        return size;
    }

    @Override
    public WebExt.RecordCommunityLatestClickSortRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.communityId = input.readInt64();
                    break;
                }
                case 16: {
                    this.ts = input.readInt64();
                    break;
                }
            }
        }
    }

    public static WebExt.RecordCommunityLatestClickSortRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.RecordCommunityLatestClickSortRes(), data);
    }

    public static WebExt.RecordCommunityLatestClickSortRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.RecordCommunityLatestClickSortRes().mergeFrom(input);
    }
}

public static final class RecordUserShareUgcReq extends MessageNano {
    public static volatile WebExt.RecordUserShareUgcReq[] _emptyArray;
    public WebExt.DynamicOnlyTag uniqueTag;

    public static WebExt.RecordUserShareUgcReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.RecordUserShareUgcReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public RecordUserShareUgcReq() {
        clear();
    }

    public WebExt.RecordUserShareUgcReq clear() {
        this.uniqueTag = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.uniqueTag != null) {
            output.writeMessage(1, this.uniqueTag);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.uniqueTag != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.uniqueTag);
        }
        return size;
    }

    @Override
    public WebExt.RecordUserShareUgcReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    if (this.uniqueTag == null) {
                        this.uniqueTag = new WebExt.DynamicOnlyTag();
                    }
                    input.readMessage(this.uniqueTag);
                    break;
                }
            }
        }
    }

    public static WebExt.RecordUserShareUgcReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.RecordUserShareUgcReq(), data);
    }

    public static WebExt.RecordUserShareUgcReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.RecordUserShareUgcReq().mergeFrom(input);
    }
}

public static final class RecordUserShareUgcRes extends MessageNano {
    public static volatile WebExt.RecordUserShareUgcRes[] _emptyArray;

    public static WebExt.RecordUserShareUgcRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.RecordUserShareUgcRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public RecordUserShareUgcRes() {
        clear();
    }

    public WebExt.RecordUserShareUgcRes clear() {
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
    public WebExt.RecordUserShareUgcRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.RecordUserShareUgcRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.RecordUserShareUgcRes(), data);
    }

    public static WebExt.RecordUserShareUgcRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.RecordUserShareUgcRes().mergeFrom(input);
    }
}

public static final class ReportAdViewReq extends MessageNano {
    public static volatile WebExt.ReportAdViewReq[] _emptyArray;
    public int reportType;

    public static WebExt.ReportAdViewReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.ReportAdViewReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReportAdViewReq() {
        clear();
    }

    public WebExt.ReportAdViewReq clear() {
        this.reportType = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.reportType != 0) {
            output.writeInt32(1, this.reportType);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.reportType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.reportType);
        }
        return size;
    }

    @Override
    public WebExt.ReportAdViewReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.reportType = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.ReportAdViewReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.ReportAdViewReq(), data);
    }

    public static WebExt.ReportAdViewReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.ReportAdViewReq().mergeFrom(input);
    }
}

public static final class ReportAdViewRes extends MessageNano {
    public static volatile WebExt.ReportAdViewRes[] _emptyArray;
    public int num;

    public static WebExt.ReportAdViewRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.ReportAdViewRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReportAdViewRes() {
        clear();
    }

    public WebExt.ReportAdViewRes clear() {
        this.num = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.num != 0) {
            output.writeInt32(1, this.num);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.num != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.num);
        }
        return size;
    }

    @Override
    public WebExt.ReportAdViewRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.num = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.ReportAdViewRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.ReportAdViewRes(), data);
    }

    public static WebExt.ReportAdViewRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.ReportAdViewRes().mergeFrom(input);
    }
}

public static final class ResidentInfo extends MessageNano {
    public static volatile WebExt.ResidentInfo[] _emptyArray;

    public static WebExt.ResidentInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.ResidentInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public ResidentInfo() {
        clear();
    }

    public WebExt.ResidentInfo clear() {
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
    public WebExt.ResidentInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.ResidentInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.ResidentInfo(), data);
    }

    public static WebExt.ResidentInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.ResidentInfo().mergeFrom(input);
    }
}

public static final class SelectGameKeyConfigReq extends MessageNano {
    public static volatile WebExt.SelectGameKeyConfigReq[] _emptyArray;

    public static WebExt.SelectGameKeyConfigReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.SelectGameKeyConfigReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SelectGameKeyConfigReq() {
        clear();
    }

    public WebExt.SelectGameKeyConfigReq clear() {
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
    public WebExt.SelectGameKeyConfigReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.SelectGameKeyConfigReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.SelectGameKeyConfigReq(), data);
    }

    public static WebExt.SelectGameKeyConfigReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.SelectGameKeyConfigReq().mergeFrom(input);
    }
}

public static final class SelectGameKeyConfigRes extends MessageNano {
    public static volatile WebExt.SelectGameKeyConfigRes[] _emptyArray;

    public static WebExt.SelectGameKeyConfigRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.SelectGameKeyConfigRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public SelectGameKeyConfigRes() {
        clear();
    }

    public WebExt.SelectGameKeyConfigRes clear() {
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
    public WebExt.SelectGameKeyConfigRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.SelectGameKeyConfigRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.SelectGameKeyConfigRes(), data);
    }

    public static WebExt.SelectGameKeyConfigRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.SelectGameKeyConfigRes().mergeFrom(input);
    }
}

public static final class SetCommentsHideStatusReq extends MessageNano {
    public static volatile WebExt.SetCommentsHideStatusReq[] _emptyArray;

    public static WebExt.SetCommentsHideStatusReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.SetCommentsHideStatusReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SetCommentsHideStatusReq() {
        clear();
    }

    public WebExt.SetCommentsHideStatusReq clear() {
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
    public WebExt.SetCommentsHideStatusReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.SetCommentsHideStatusReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.SetCommentsHideStatusReq(), data);
    }

    public static WebExt.SetCommentsHideStatusReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.SetCommentsHideStatusReq().mergeFrom(input);
    }
}

public static final class SetCommentsHideStatusRes extends MessageNano {
    public static volatile WebExt.SetCommentsHideStatusRes[] _emptyArray;

    public static WebExt.SetCommentsHideStatusRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.SetCommentsHideStatusRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public SetCommentsHideStatusRes() {
        clear();
    }

    public WebExt.SetCommentsHideStatusRes clear() {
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
    public WebExt.SetCommentsHideStatusRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.SetCommentsHideStatusRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.SetCommentsHideStatusRes(), data);
    }

    public static WebExt.SetCommentsHideStatusRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.SetCommentsHideStatusRes().mergeFrom(input);
    }
}

public static final class SetCommunityNoDisturbingReq extends MessageNano {
    public static volatile WebExt.SetCommunityNoDisturbingReq[] _emptyArray;

    public static WebExt.SetCommunityNoDisturbingReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.SetCommunityNoDisturbingReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SetCommunityNoDisturbingReq() {
        clear();
    }

    public WebExt.SetCommunityNoDisturbingReq clear() {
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
    public WebExt.SetCommunityNoDisturbingReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.SetCommunityNoDisturbingReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.SetCommunityNoDisturbingReq(), data);
    }

    public static WebExt.SetCommunityNoDisturbingReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.SetCommunityNoDisturbingReq().mergeFrom(input);
    }
}

public static final class SetCommunityNoDisturbingRes extends MessageNano {
    public static volatile WebExt.SetCommunityNoDisturbingRes[] _emptyArray;

    public static WebExt.SetCommunityNoDisturbingRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.SetCommunityNoDisturbingRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public SetCommunityNoDisturbingRes() {
        clear();
    }

    public WebExt.SetCommunityNoDisturbingRes clear() {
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
    public WebExt.SetCommunityNoDisturbingRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.SetCommunityNoDisturbingRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.SetCommunityNoDisturbingRes(), data);
    }

    public static WebExt.SetCommunityNoDisturbingRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.SetCommunityNoDisturbingRes().mergeFrom(input);
    }
}

public static final class SetCommunityWishInfoReq extends MessageNano {
    public static volatile WebExt.SetCommunityWishInfoReq[] _emptyArray;
    public int answer;
    public boolean isSetGame;
    public int communityId;
    public int gameInfoId;

    public static WebExt.SetCommunityWishInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.SetCommunityWishInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SetCommunityWishInfoReq() {
        clear();
    }

    public WebExt.SetCommunityWishInfoReq clear() {
        this.answer = 0;
        this.isSetGame = false;
        this.communityId = 0;
        this.gameInfoId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.answer != 0) {
            output.writeInt32(1, this.answer);
        }
        if (this.isSetGame) {
            output.writeBool(2, this.isSetGame);
        }
        if (this.communityId != 0) {
            output.writeInt32(3, this.communityId);
        }
        if (this.gameInfoId != 0) {
            output.writeInt32(4, this.gameInfoId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.answer != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.answer);
        }
        if (this.isSetGame) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.isSetGame);
        }
        if (this.communityId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.communityId);
        }
        if (this.gameInfoId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.gameInfoId);
        }
        return size;
    }

    @Override
    public WebExt.SetCommunityWishInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.answer = input.readInt32();
                    break;
                }
                case 16: {
                    this.isSetGame = input.readBool();
                    break;
                }
                case 24: {
                    this.communityId = input.readInt32();
                    break;
                }
                case 32: {
                    this.gameInfoId = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.SetCommunityWishInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.SetCommunityWishInfoReq(), data);
    }

    public static WebExt.SetCommunityWishInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.SetCommunityWishInfoReq().mergeFrom(input);
    }
}

public static final class SetCommunityWishInfoRes extends MessageNano {
    public static volatile WebExt.SetCommunityWishInfoRes[] _emptyArray;

    public static WebExt.SetCommunityWishInfoRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.SetCommunityWishInfoRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public SetCommunityWishInfoRes() {
        clear();
    }

    public WebExt.SetCommunityWishInfoRes clear() {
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
    public WebExt.SetCommunityWishInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.SetCommunityWishInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.SetCommunityWishInfoRes(), data);
    }

    public static WebExt.SetCommunityWishInfoRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.SetCommunityWishInfoRes().mergeFrom(input);
    }
}

public static final class SetUgcTopReq extends MessageNano {
    public static volatile WebExt.SetUgcTopReq[] _emptyArray;

    public static WebExt.SetUgcTopReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.SetUgcTopReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SetUgcTopReq() {
        clear();
    }

    public WebExt.SetUgcTopReq clear() {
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
    public WebExt.SetUgcTopReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.SetUgcTopReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.SetUgcTopReq(), data);
    }

    public static WebExt.SetUgcTopReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.SetUgcTopReq().mergeFrom(input);
    }
}

public static final class SetUgcTopRes extends MessageNano {
    public static volatile WebExt.SetUgcTopRes[] _emptyArray;

    public static WebExt.SetUgcTopRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.SetUgcTopRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public SetUgcTopRes() {
        clear();
    }

    public WebExt.SetUgcTopRes clear() {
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
    public WebExt.SetUgcTopRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.SetUgcTopRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.SetUgcTopRes(), data);
    }

    public static WebExt.SetUgcTopRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.SetUgcTopRes().mergeFrom(input);
    }
}

public static final class ShareGameKeyConfig extends MessageNano {
    public static volatile WebExt.ShareGameKeyConfig[] _emptyArray;

    public static WebExt.ShareGameKeyConfig[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.ShareGameKeyConfig[0];
                }
            }
        }
        return _emptyArray;
    }

    public ShareGameKeyConfig() {
        clear();
    }

    public WebExt.ShareGameKeyConfig clear() {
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
    public WebExt.ShareGameKeyConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.ShareGameKeyConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.ShareGameKeyConfig(), data);
    }

    public static WebExt.ShareGameKeyConfig parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.ShareGameKeyConfig().mergeFrom(input);
    }
}

public static final class StoreGameRecommendedPopReq extends MessageNano {
    public static volatile WebExt.StoreGameRecommendedPopReq[] _emptyArray;
    public int reqType;

    public static WebExt.StoreGameRecommendedPopReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.StoreGameRecommendedPopReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public StoreGameRecommendedPopReq() {
        clear();
    }

    public WebExt.StoreGameRecommendedPopReq clear() {
        this.reqType = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.reqType != 0) {
            output.writeInt32(1, this.reqType);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.reqType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.reqType);
        }
        return size;
    }

    @Override
    public WebExt.StoreGameRecommendedPopReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.reqType = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.StoreGameRecommendedPopReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.StoreGameRecommendedPopReq(), data);
    }

    public static WebExt.StoreGameRecommendedPopReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.StoreGameRecommendedPopReq().mergeFrom(input);
    }
}

public static final class StoreGameRecommendedPopRes extends MessageNano {
    public static volatile WebExt.StoreGameRecommendedPopRes[] _emptyArray;
    public boolean isSuccess;
    public String data;
    public long goodsId;
    public String gameName;
    public String goodsDesc;
    public String goodsImg;

    public static WebExt.StoreGameRecommendedPopRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.StoreGameRecommendedPopRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public StoreGameRecommendedPopRes() {
        clear();
    }

    public WebExt.StoreGameRecommendedPopRes clear() {
        this.isSuccess = false;
        this.data = "";
        this.goodsId = 0;
        this.gameName = "";
        this.goodsDesc = "";
        this.goodsImg = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.isSuccess) {
            output.writeBool(1, this.isSuccess);
        }
        if (!this.data.equals("")) {
            output.writeString(2, this.data);
        }
        if (this.goodsId != 0L) {
            output.writeInt64(3, this.goodsId);
        }
        if (!this.gameName.equals("")) {
            output.writeString(4, this.gameName);
        }
        if (!this.goodsDesc.equals("")) {
            output.writeString(5, this.goodsDesc);
        }
        if (!this.goodsImg.equals("")) {
            output.writeString(6, this.goodsImg);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.isSuccess) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.isSuccess);
        }
        if (!this.data.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.data);
        }
        if (this.goodsId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.goodsId);
        }
        if (!this.gameName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.gameName);
        }
        if (!this.goodsDesc.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.goodsDesc);
        }
        if (!this.goodsImg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.goodsImg);
        }
        return size;
    }

    @Override
    public WebExt.StoreGameRecommendedPopRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.isSuccess = input.readBool();
                    break;
                }
                case 18: {
                    this.data = input.readString();
                    break;
                }
                case 24: {
                    this.goodsId = input.readInt64();
                    break;
                }
                case 34: {
                    this.gameName = input.readString();
                    break;
                }
                case 42: {
                    this.goodsDesc = input.readString();
                    break;
                }
                case 50: {
                    this.goodsImg = input.readString();
                    break;
                }
            }
        }
    }

    public static WebExt.StoreGameRecommendedPopRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.StoreGameRecommendedPopRes(), data);
    }

    public static WebExt.StoreGameRecommendedPopRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.StoreGameRecommendedPopRes().mergeFrom(input);
    }
}

public static final class SubModule extends MessageNano {
    public static volatile WebExt.SubModule[] _emptyArray;
    public String name;
    public int id;

    public static WebExt.SubModule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.SubModule[0];
                }
            }
        }
        return _emptyArray;
    }

    public SubModule() {
        clear();
    }

    public WebExt.SubModule clear() {
        this.name = "";
        this.id = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.name.equals("")) {
            output.writeString(1, this.name);
        }
        if (this.id != 0) {
            output.writeInt32(2, this.id);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
        }
        if (this.id != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.id);
        }
        return size;
    }

    @Override
    public WebExt.SubModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.name = input.readString();
                    break;
                }
                case 16: {
                    this.id = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.SubModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.SubModule(), data);
    }

    public static WebExt.SubModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.SubModule().mergeFrom(input);
    }
}

public static final class SubscribeTopicReq extends MessageNano {
    public static volatile WebExt.SubscribeTopicReq[] _emptyArray;
    public int topicId;
    public boolean isSubscribeTopic;

    public static WebExt.SubscribeTopicReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.SubscribeTopicReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SubscribeTopicReq() {
        clear();
    }

    public WebExt.SubscribeTopicReq clear() {
        this.topicId = 0;
        this.isSubscribeTopic = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.topicId != 0) {
            output.writeInt32(1, this.topicId);
        }
        if (this.isSubscribeTopic) {
            output.writeBool(2, this.isSubscribeTopic);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.topicId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.topicId);
        }
        if (this.isSubscribeTopic) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.isSubscribeTopic);
        }
        return size;
    }

    @Override
    public WebExt.SubscribeTopicReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.topicId = input.readInt32();
                    break;
                }
                case 16: {
                    this.isSubscribeTopic = input.readBool();
                    break;
                }
            }
        }
    }

    public static WebExt.SubscribeTopicReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.SubscribeTopicReq(), data);
    }

    public static WebExt.SubscribeTopicReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.SubscribeTopicReq().mergeFrom(input);
    }
}

public static final class SubscribeTopicRes extends MessageNano {
    public static volatile WebExt.SubscribeTopicRes[] _emptyArray;

    public static WebExt.SubscribeTopicRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.SubscribeTopicRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public SubscribeTopicRes() {
        clear();
    }

    public WebExt.SubscribeTopicRes clear() {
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
    public WebExt.SubscribeTopicRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.SubscribeTopicRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.SubscribeTopicRes(), data);
    }

    public static WebExt.SubscribeTopicRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.SubscribeTopicRes().mergeFrom(input);
    }
}

public static final class TransferCommunityOwnerReq extends MessageNano {
    public static volatile WebExt.TransferCommunityOwnerReq[] _emptyArray;

    public static WebExt.TransferCommunityOwnerReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.TransferCommunityOwnerReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public TransferCommunityOwnerReq() {
        clear();
    }

    public WebExt.TransferCommunityOwnerReq clear() {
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
    public WebExt.TransferCommunityOwnerReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.TransferCommunityOwnerReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.TransferCommunityOwnerReq(), data);
    }

    public static WebExt.TransferCommunityOwnerReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.TransferCommunityOwnerReq().mergeFrom(input);
    }
}

public static final class TransferCommunityOwnerRes extends MessageNano {
    public static volatile WebExt.TransferCommunityOwnerRes[] _emptyArray;

    public static WebExt.TransferCommunityOwnerRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.TransferCommunityOwnerRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public TransferCommunityOwnerRes() {
        clear();
    }

    public WebExt.TransferCommunityOwnerRes clear() {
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
    public WebExt.TransferCommunityOwnerRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.TransferCommunityOwnerRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.TransferCommunityOwnerRes(), data);
    }

    public static WebExt.TransferCommunityOwnerRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.TransferCommunityOwnerRes().mergeFrom(input);
    }
}

public static final class TryTakeNewbieSpeedCardReq extends MessageNano {
    public static volatile WebExt.TryTakeNewbieSpeedCardReq[] _emptyArray;

    public static WebExt.TryTakeNewbieSpeedCardReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.TryTakeNewbieSpeedCardReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public TryTakeNewbieSpeedCardReq() {
        clear();
    }

    public WebExt.TryTakeNewbieSpeedCardReq clear() {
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
    public WebExt.TryTakeNewbieSpeedCardReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.TryTakeNewbieSpeedCardReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.TryTakeNewbieSpeedCardReq(), data);
    }

    public static WebExt.TryTakeNewbieSpeedCardReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.TryTakeNewbieSpeedCardReq().mergeFrom(input);
    }
}

public static final class TryTakeNewbieSpeedCardRes extends MessageNano {
    public static volatile WebExt.TryTakeNewbieSpeedCardRes[] _emptyArray;

    public static WebExt.TryTakeNewbieSpeedCardRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.TryTakeNewbieSpeedCardRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public TryTakeNewbieSpeedCardRes() {
        clear();
    }

    public WebExt.TryTakeNewbieSpeedCardRes clear() {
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
    public WebExt.TryTakeNewbieSpeedCardRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.TryTakeNewbieSpeedCardRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.TryTakeNewbieSpeedCardRes(), data);
    }

    public static WebExt.TryTakeNewbieSpeedCardRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.TryTakeNewbieSpeedCardRes().mergeFrom(input);
    }
}

public static final class UgcCommonModule extends MessageNano {
    public static volatile WebExt.UgcCommonModule[] _emptyArray;
    public WebExt.UgcCommonModule.Cover cover;
    public WebExt.UgcImgModule[] imgs;
    public String actUrl;
    public String rawContent;
    public String content;
    public String title;
    public boolean isQuintessence;
    public boolean canComment;
    public boolean isLike;
    public long likeNum;
    public long uid;
    public boolean isTop;
    public int goldNum;
    public String icon;
    public String userName;
    public Common.UserVerify[] userVerify;
    public boolean isFollow;
    public String quintessenceIntroduceUrl;
    public long commentNum;
    public Common.TopicDetailModule[] topics;
    public long createdAt;
    public Common.StampInfo stamp;

    public static WebExt.UgcCommonModule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.UgcCommonModule[0];
                }
            }
        }
        return _emptyArray;
    }

    public UgcCommonModule() {
        clear();
    }

    public WebExt.UgcCommonModule clear() {
        this.cover = null;
        this.imgs = WebExt.UgcImgModule.emptyArray();
        this.actUrl = "";
        this.rawContent = "";
        this.content = "";
        this.title = "";
        this.isQuintessence = false;
        this.canComment = false;
        this.isLike = false;
        this.likeNum = 0;
        this.uid = 0;
        this.isTop = false;
        this.goldNum = 0;
        this.icon = "";
        this.userName = "";
        this.userVerify = Common.UserVerify.emptyArray();
        this.isFollow = false;
        this.quintessenceIntroduceUrl = "";
        this.commentNum = 0;
        this.topics = Common.TopicDetailModule.emptyArray();
        this.createdAt = 0;
        this.stamp = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.cover != null) {
            output.writeMessage(1, this.cover);
        }
        if (this.imgs != null && this.imgs.length > 0) {
            for (int i = 0; i < this.imgs.length; i++) {
                WebExt.UgcImgModule element = this.imgs[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (!this.actUrl.equals("")) {
            output.writeString(3, this.actUrl);
        }
        if (!this.rawContent.equals("")) {
            output.writeString(4, this.rawContent);
        }
        if (!this.content.equals("")) {
            output.writeString(5, this.content);
        }
        if (!this.title.equals("")) {
            output.writeString(6, this.title);
        }
        if (this.isQuintessence) {
            output.writeBool(7, this.isQuintessence);
        }
        if (this.canComment) {
            output.writeBool(8, this.canComment);
        }
        if (this.isLike) {
            output.writeBool(9, this.isLike);
        }
        if (this.likeNum != 0L) {
            output.writeInt64(10, this.likeNum);
        }
        if (this.uid != 0L) {
            output.writeInt64(11, this.uid);
        }
        if (this.isTop) {
            output.writeBool(12, this.isTop);
        }
        if (this.goldNum != 0) {
            output.writeInt32(13, this.goldNum);
        }
        if (!this.icon.equals("")) {
            output.writeString(14, this.icon);
        }
        if (!this.userName.equals("")) {
            output.writeString(15, this.userName);
        }
        if (this.userVerify != null && this.userVerify.length > 0) {
            for (int i = 0; i < this.userVerify.length; i++) {
                Common.UserVerify element = this.userVerify[i];
                if (element != null) {
                    output.writeMessage(16, element);
                }
            }
        }
        if (this.isFollow) {
            output.writeBool(17, this.isFollow);
        }
        if (!this.quintessenceIntroduceUrl.equals("")) {
            output.writeString(18, this.quintessenceIntroduceUrl);
        }
        if (this.commentNum != 0L) {
            output.writeInt64(19, this.commentNum);
        }
        if (this.topics != null && this.topics.length > 0) {
            for (int i = 0; i < this.topics.length; i++) {
                Common.TopicDetailModule element = this.topics[i];
                if (element != null) {
                    output.writeMessage(20, element);
                }
            }
        }
        if (this.createdAt != 0L) {
            output.writeInt64(21, this.createdAt);
        }
        if (this.stamp != null) {
            output.writeMessage(22, this.stamp);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.cover != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.cover);
        }
        if (this.imgs != null && this.imgs.length > 0) {
            for (int i = 0; i < this.imgs.length; i++) {
                WebExt.UgcImgModule element = this.imgs[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (!this.actUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.actUrl);
        }
        if (!this.rawContent.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.rawContent);
        }
        if (!this.content.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.content);
        }
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.title);
        }
        if (this.isQuintessence) {
            size += CodedOutputByteBufferNano.computeBoolSize(7, this.isQuintessence);
        }
        if (this.canComment) {
            size += CodedOutputByteBufferNano.computeBoolSize(8, this.canComment);
        }
        if (this.isLike) {
            size += CodedOutputByteBufferNano.computeBoolSize(9, this.isLike);
        }
        if (this.likeNum != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(10, this.likeNum);
        }
        if (this.uid != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(11, this.uid);
        }
        if (this.isTop) {
            size += CodedOutputByteBufferNano.computeBoolSize(12, this.isTop);
        }
        if (this.goldNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(13, this.goldNum);
        }
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(14, this.icon);
        }
        if (!this.userName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(15, this.userName);
        }
        if (this.userVerify != null && this.userVerify.length > 0) {
            for (int i = 0; i < this.userVerify.length; i++) {
                Common.UserVerify element = this.userVerify[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(16, element);
                }
            }
        }
        if (this.isFollow) {
            size += CodedOutputByteBufferNano.computeBoolSize(17, this.isFollow);
        }
        if (!this.quintessenceIntroduceUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(18, this.quintessenceIntroduceUrl);
        }
        if (this.commentNum != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(19, this.commentNum);
        }
        if (this.topics != null && this.topics.length > 0) {
            for (int i = 0; i < this.topics.length; i++) {
                Common.TopicDetailModule element = this.topics[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(20, element);
                }
            }
        }
        if (this.createdAt != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(21, this.createdAt);
        }
        if (this.stamp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(22, this.stamp);
        }
        return size;
    }

    @Override
    public WebExt.UgcCommonModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    if (this.cover == null) {
                        this.cover = new WebExt.UgcCommonModule.Cover();
                    }
                    input.readMessage(this.cover);
                    break;
                }
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.imgs == null ? 0 : this.imgs.length;
                    WebExt.UgcImgModule[] newArray = new WebExt.UgcImgModule[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.imgs, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WebExt.UgcImgModule();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new WebExt.UgcImgModule();
                    input.readMessage(newArray[i]);
                    this.imgs = newArray;
                    break;
                }
                case 26: {
                    this.actUrl = input.readString();
                    break;
                }
                case 34: {
                    this.rawContent = input.readString();
                    break;
                }
                case 42: {
                    this.content = input.readString();
                    break;
                }
                case 50: {
                    this.title = input.readString();
                    break;
                }
                case 56: {
                    this.isQuintessence = input.readBool();
                    break;
                }
                case 64: {
                    this.canComment = input.readBool();
                    break;
                }
                case 72: {
                    this.isLike = input.readBool();
                    break;
                }
                case 80: {
                    this.likeNum = input.readInt64();
                    break;
                }
                case 88: {
                    this.uid = input.readInt64();
                    break;
                }
                case 96: {
                    this.isTop = input.readBool();
                    break;
                }
                case 104: {
                    this.goldNum = input.readInt32();
                    break;
                }
                case 114: {
                    this.icon = input.readString();
                    break;
                }
                case 122: {
                    this.userName = input.readString();
                    break;
                }
                case 130: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 130);
                    int i = this.userVerify == null ? 0 : this.userVerify.length;
                    Common.UserVerify[] newArray = new Common.UserVerify[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.userVerify, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.UserVerify();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Common.UserVerify();
                    input.readMessage(newArray[i]);
                    this.userVerify = newArray;
                    break;
                }
                case 136: {
                    this.isFollow = input.readBool();
                    break;
                }
                case 146: {
                    this.quintessenceIntroduceUrl = input.readString();
                    break;
                }
                case 152: {
                    this.commentNum = input.readInt64();
                    break;
                }
                case 162: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 162);
                    int i = this.topics == null ? 0 : this.topics.length;
                    Common.TopicDetailModule[] newArray = new Common.TopicDetailModule[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.topics, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.TopicDetailModule();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Common.TopicDetailModule();
                    input.readMessage(newArray[i]);
                    this.topics = newArray;
                    break;
                }
                case 168: {
                    this.createdAt = input.readInt64();
                    break;
                }
                case 178: {
                    if (this.stamp == null) {
                        this.stamp = new Common.StampInfo();
                    }
                    input.readMessage(this.stamp);
                    break;
                }
            }
        }
    }

    public static WebExt.UgcCommonModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.UgcCommonModule(), data);
    }

    public static WebExt.UgcCommonModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.UgcCommonModule().mergeFrom(input);
    }

    public static final class Cover extends MessageNano {
        public static volatile WebExt.UgcCommonModule.Cover[] _emptyArray;
        public int takeIf;

        public static WebExt.UgcCommonModule.Cover[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WebExt.UgcCommonModule.Cover[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Cover() {
            clear();
        }

        public WebExt.UgcCommonModule.Cover clear() {
            this.takeIf = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.takeIf != 0) {
                output.writeInt32(1, this.takeIf);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.takeIf != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.takeIf);
            }
            return size;
        }

        @Override
        public WebExt.UgcCommonModule.Cover mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.takeIf = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static WebExt.UgcCommonModule.Cover parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WebExt.UgcCommonModule.Cover(), data);
        }

        public static WebExt.UgcCommonModule.Cover parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WebExt.UgcCommonModule.Cover().mergeFrom(input);
        }
    }
}

public static final class UgcDetail extends MessageNano {
    public static volatile WebExt.UgcDetail[] _emptyArray;
    public WebExt.UgcCommonModule commonModule;
    public WebExt.UgcDetail.UniqueTag uniqueTag;
    public Common.TopicDetailModule matchTopic;

    public static WebExt.UgcDetail[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.UgcDetail[0];
                }
            }
        }
        return _emptyArray;
    }

    public UgcDetail() {
        clear();
    }

    public WebExt.UgcDetail clear() {
        this.commonModule = null;
        this.uniqueTag = null;
        this.matchTopic = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.commonModule != null) {
            output.writeMessage(1, this.commonModule);
        }
        if (this.uniqueTag != null) {
            output.writeMessage(2, this.uniqueTag);
        }
        if (this.matchTopic != null) {
            output.writeMessage(3, this.matchTopic);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.commonModule != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.commonModule);
        }
        if (this.uniqueTag != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.uniqueTag);
        }
        if (this.matchTopic != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.matchTopic);
        }
        return size;
    }

    @Override
    public WebExt.UgcDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    if (this.commonModule == null) {
                        this.commonModule = new WebExt.UgcCommonModule();
                    }
                    input.readMessage(this.commonModule);
                    break;
                }
                case 18: {
                    if (this.uniqueTag == null) {
                        this.uniqueTag = new WebExt.UgcDetail.UniqueTag();
                    }
                    input.readMessage(this.uniqueTag);
                    break;
                }
                case 26: {
                    if (this.matchTopic == null) {
                        this.matchTopic = new Common.TopicDetailModule();
                    }
                    input.readMessage(this.matchTopic);
                    break;
                }
            }
        }
    }

    public static WebExt.UgcDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.UgcDetail(), data);
    }

    public static WebExt.UgcDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.UgcDetail().mergeFrom(input);
    }

    public static final class UniqueTag extends MessageNano {
        public static volatile WebExt.UgcDetail.UniqueTag[] _emptyArray;
        public long eventId;
        public long dynamicOwnerId;
        public int eventType;

        public static WebExt.UgcDetail.UniqueTag[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WebExt.UgcDetail.UniqueTag[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UniqueTag() {
            clear();
        }

        public WebExt.UgcDetail.UniqueTag clear() {
            this.eventId = 0;
            this.dynamicOwnerId = 0;
            this.eventType = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.eventId != 0L) {
                output.writeInt64(1, this.eventId);
            }
            if (this.dynamicOwnerId != 0L) {
                output.writeInt64(2, this.dynamicOwnerId);
            }
            if (this.eventType != 0) {
                output.writeInt32(3, this.eventType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.eventId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.eventId);
            }
            if (this.dynamicOwnerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.dynamicOwnerId);
            }
            if (this.eventType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.eventType);
            }
            return size;
        }

        @Override
        public WebExt.UgcDetail.UniqueTag mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.eventId = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.dynamicOwnerId = input.readInt64();
                        break;
                    }
                    case 24: {
                        this.eventType = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static WebExt.UgcDetail.UniqueTag parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WebExt.UgcDetail.UniqueTag(), data);
        }

        public static WebExt.UgcDetail.UniqueTag parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WebExt.UgcDetail.UniqueTag().mergeFrom(input);
        }
    }
}

public static final class UgcImgModule extends MessageNano {
    public static volatile WebExt.UgcImgModule[] _emptyArray;
    public String imgUrl;
    public int width;
    public int height;

    public static WebExt.UgcImgModule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.UgcImgModule[0];
                }
            }
        }
        return _emptyArray;
    }

    public UgcImgModule() {
        clear();
    }

    public WebExt.UgcImgModule clear() {
        this.imgUrl = "";
        this.width = 0;
        this.height = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.imgUrl.equals("")) {
            output.writeString(1, this.imgUrl);
        }
        if (this.width != 0) {
            output.writeInt32(2, this.width);
        }
        if (this.height != 0) {
            output.writeInt32(3, this.height);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.imgUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.imgUrl);
        }
        if (this.width != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.width);
        }
        if (this.height != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.height);
        }
        return size;
    }

    @Override
    public WebExt.UgcImgModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.imgUrl = input.readString();
                    break;
                }
                case 16: {
                    this.width = input.readInt32();
                    break;
                }
                case 24: {
                    this.height = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.UgcImgModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.UgcImgModule(), data);
    }

    public static WebExt.UgcImgModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.UgcImgModule().mergeFrom(input);
    }
}

public static final class UgcOverviewModule extends MessageNano {
    public static volatile WebExt.UgcOverviewModule[] _emptyArray;
    public WebExt.DynamicOnlyTag uniqueTag;
    public WebExt.UgcCommonModule commonModule;

    public static WebExt.UgcOverviewModule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.UgcOverviewModule[0];
                }
            }
        }
        return _emptyArray;
    }

    public UgcOverviewModule() {
        clear();
    }

    public WebExt.UgcOverviewModule clear() {
        this.uniqueTag = null;
        this.commonModule = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.uniqueTag != null) {
            output.writeMessage(1, this.uniqueTag);
        }
        if (this.commonModule != null) {
            output.writeMessage(2, this.commonModule);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.uniqueTag != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.uniqueTag);
        }
        if (this.commonModule != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.commonModule);
        }
        return size;
    }

    @Override
    public WebExt.UgcOverviewModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    if (this.uniqueTag == null) {
                        this.uniqueTag = new WebExt.DynamicOnlyTag();
                    }
                    input.readMessage(this.uniqueTag);
                    break;
                }
                case 18: {
                    if (this.commonModule == null) {
                        this.commonModule = new WebExt.UgcCommonModule();
                    }
                    input.readMessage(this.commonModule);
                    break;
                }
            }
        }
    }

    public static WebExt.UgcOverviewModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.UgcOverviewModule(), data);
    }

    public static WebExt.UgcOverviewModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.UgcOverviewModule().mergeFrom(input);
    }
}

public static final class UgcTopicOverviewModule extends MessageNano {
    public static volatile WebExt.UgcTopicOverviewModule[] _emptyArray;
    public String ugcTopicContent;
    public boolean isTop;
    public long ugcTopicId;

    public static WebExt.UgcTopicOverviewModule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.UgcTopicOverviewModule[0];
                }
            }
        }
        return _emptyArray;
    }

    public UgcTopicOverviewModule() {
        clear();
    }

    public WebExt.UgcTopicOverviewModule clear() {
        this.ugcTopicContent = "";
        this.isTop = false;
        this.ugcTopicId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.ugcTopicContent.equals("")) {
            output.writeString(1, this.ugcTopicContent);
        }
        if (this.isTop) {
            output.writeBool(2, this.isTop);
        }
        if (this.ugcTopicId != 0L) {
            output.writeInt64(3, this.ugcTopicId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.ugcTopicContent.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.ugcTopicContent);
        }
        if (this.isTop) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.isTop);
        }
        if (this.ugcTopicId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.ugcTopicId);
        }
        return size;
    }

    @Override
    public WebExt.UgcTopicOverviewModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.ugcTopicContent = input.readString();
                    break;
                }
                case 16: {
                    this.isTop = input.readBool();
                    break;
                }
                case 24: {
                    this.ugcTopicId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static WebExt.UgcTopicOverviewModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.UgcTopicOverviewModule(), data);
    }

    public static WebExt.UgcTopicOverviewModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.UgcTopicOverviewModule().mergeFrom(input);
    }
}

public static final class UpdateGameKeyConfigNameReq extends MessageNano {
    public static volatile WebExt.UpdateGameKeyConfigNameReq[] _emptyArray;
    public String name;
    public long gameId;
    public long configId;
    public WebExt.UpdateGameKeyConfigNameReq.EditParam editParam;

    public static WebExt.UpdateGameKeyConfigNameReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.UpdateGameKeyConfigNameReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public UpdateGameKeyConfigNameReq() {
        clear();
    }

    public WebExt.UpdateGameKeyConfigNameReq clear() {
        this.name = "";
        this.gameId = 0;
        this.configId = 0;
        this.editParam = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.name.equals("")) {
            output.writeString(1, this.name);
        }
        if (this.gameId != 0L) {
            output.writeInt64(2, this.gameId);
        }
        if (this.configId != 0L) {
            output.writeInt64(3, this.configId);
        }
        if (this.editParam != null) {
            output.writeMessage(4, this.editParam);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
        }
        if (this.gameId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.gameId);
        }
        if (this.configId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.configId);
        }
        if (this.editParam != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.editParam);
        }
        return size;
    }

    @Override
    public WebExt.UpdateGameKeyConfigNameReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.name = input.readString();
                    break;
                }
                case 16: {
                    this.gameId = input.readInt64();
                    break;
                }
                case 24: {
                    this.configId = input.readInt64();
                    break;
                }
                case 34: {
                    if (this.editParam == null) {
                        this.editParam = new WebExt.UpdateGameKeyConfigNameReq.EditParam();
                    }
                    input.readMessage(this.editParam);
                    break;
                }
            }
        }
    }

    public static WebExt.UpdateGameKeyConfigNameReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.UpdateGameKeyConfigNameReq(), data);
    }

    public static WebExt.UpdateGameKeyConfigNameReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.UpdateGameKeyConfigNameReq().mergeFrom(input);
    }

    public static final class EditParam extends MessageNano {
        public static volatile WebExt.UpdateGameKeyConfigNameReq.EditParam[] _emptyArray;
        public long gameId;

        public static WebExt.UpdateGameKeyConfigNameReq.EditParam[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WebExt.UpdateGameKeyConfigNameReq.EditParam[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EditParam() {
            clear();
        }

        public WebExt.UpdateGameKeyConfigNameReq.EditParam clear() {
            this.gameId = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.gameId != 0L) {
                output.writeInt64(1, this.gameId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.gameId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
            }
            return size;
        }

        @Override
        public WebExt.UpdateGameKeyConfigNameReq.EditParam mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.gameId = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static WebExt.UpdateGameKeyConfigNameReq.EditParam parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WebExt.UpdateGameKeyConfigNameReq.EditParam(), data);
        }

        public static WebExt.UpdateGameKeyConfigNameReq.EditParam parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WebExt.UpdateGameKeyConfigNameReq.EditParam().mergeFrom(input);
        }
    }
}

public static final class UpdateGameKeyConfigNameRes extends MessageNano {
    public static volatile WebExt.UpdateGameKeyConfigNameRes[] _emptyArray;

    public static WebExt.UpdateGameKeyConfigNameRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.UpdateGameKeyConfigNameRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public UpdateGameKeyConfigNameRes() {
        clear();
    }

    public WebExt.UpdateGameKeyConfigNameRes clear() {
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
    public WebExt.UpdateGameKeyConfigNameRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.UpdateGameKeyConfigNameRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.UpdateGameKeyConfigNameRes(), data);
    }

    public static WebExt.UpdateGameKeyConfigNameRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.UpdateGameKeyConfigNameRes().mergeFrom(input);
    }
}

public static final class UpdateGameKeyConfigReq extends MessageNano {
    public static volatile WebExt.UpdateGameKeyConfigReq[] _emptyArray;
    public Gameconfig.KeyModel[] keyModels;
    public long gameId;
    public long configId;
    public int keyType;
    public WebExt.UpdateGameKeyConfigReq.EditParam editParam;

    public static WebExt.UpdateGameKeyConfigReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.UpdateGameKeyConfigReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public UpdateGameKeyConfigReq() {
        clear();
    }

    public WebExt.UpdateGameKeyConfigReq clear() {
        this.keyModels = Gameconfig.KeyModel.emptyArray();
        this.gameId = 0;
        this.configId = 0;
        this.keyType = 0;
        this.editParam = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.keyModels != null && this.keyModels.length > 0) {
            for (int i = 0; i < this.keyModels.length; i++) {
                Gameconfig.KeyModel element = this.keyModels[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.gameId != 0L) {
            output.writeInt64(2, this.gameId);
        }
        if (this.configId != 0L) {
            output.writeInt64(3, this.configId);
        }
        if (this.keyType != 0) {
            output.writeInt32(4, this.keyType);
        }
        if (this.editParam != null) {
            output.writeMessage(5, this.editParam);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.keyModels != null && this.keyModels.length > 0) {
            for (int i = 0; i < this.keyModels.length; i++) {
                Gameconfig.KeyModel element = this.keyModels[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.gameId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.gameId);
        }
        if (this.configId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.configId);
        }
        if (this.keyType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.keyType);
        }
        if (this.editParam != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.editParam);
        }
        return size;
    }

    @Override
    public WebExt.UpdateGameKeyConfigReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                case 16: {
                    this.gameId = input.readInt64();
                    break;
                }
                case 24: {
                    this.configId = input.readInt64();
                    break;
                }
                case 32: {
                    this.keyType = input.readInt32();
                    break;
                }
                case 42: {
                    if (this.editParam == null) {
                        this.editParam = new WebExt.UpdateGameKeyConfigReq.EditParam();
                    }
                    input.readMessage(this.editParam);
                    break;
                }
            }
        }
    }

    public static WebExt.UpdateGameKeyConfigReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.UpdateGameKeyConfigReq(), data);
    }

    public static WebExt.UpdateGameKeyConfigReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.UpdateGameKeyConfigReq().mergeFrom(input);
    }

    public static final class EditParam extends MessageNano {
        public static volatile WebExt.UpdateGameKeyConfigReq.EditParam[] _emptyArray;
        public long gameId;

        public static WebExt.UpdateGameKeyConfigReq.EditParam[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WebExt.UpdateGameKeyConfigReq.EditParam[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EditParam() {
            clear();
        }

        public WebExt.UpdateGameKeyConfigReq.EditParam clear() {
            this.gameId = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.gameId != 0L) {
                output.writeInt64(1, this.gameId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.gameId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
            }
            return size;
        }

        @Override
        public WebExt.UpdateGameKeyConfigReq.EditParam mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.gameId = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static WebExt.UpdateGameKeyConfigReq.EditParam parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WebExt.UpdateGameKeyConfigReq.EditParam(), data);
        }

        public static WebExt.UpdateGameKeyConfigReq.EditParam parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WebExt.UpdateGameKeyConfigReq.EditParam().mergeFrom(input);
        }
    }
}

public static final class UpdateGameKeyConfigRes extends MessageNano {
    public static volatile WebExt.UpdateGameKeyConfigRes[] _emptyArray;

    public static WebExt.UpdateGameKeyConfigRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.UpdateGameKeyConfigRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public UpdateGameKeyConfigRes() {
        clear();
    }

    public WebExt.UpdateGameKeyConfigRes clear() {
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
    public WebExt.UpdateGameKeyConfigRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.UpdateGameKeyConfigRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.UpdateGameKeyConfigRes(), data);
    }

    public static WebExt.UpdateGameKeyConfigRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.UpdateGameKeyConfigRes().mergeFrom(input);
    }
}

public static final class UpdateWindowsReq extends MessageNano {
    public static volatile WebExt.UpdateWindowsReq[] _emptyArray;
    public String lang;
    public String version;
    public int platform;

    public static WebExt.UpdateWindowsReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.UpdateWindowsReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public UpdateWindowsReq() {
        clear();
    }

    public WebExt.UpdateWindowsReq clear() {
        this.lang = "";
        this.version = "";
        this.platform = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.lang.equals("")) {
            output.writeString(1, this.lang);
        }
        if (!this.version.equals("")) {
            output.writeString(2, this.version);
        }
        if (this.platform != 0) {
            output.writeInt32(3, this.platform);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.lang.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.lang);
        }
        if (!this.version.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.version);
        }
        if (this.platform != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.platform);
        }
        return size;
    }

    @Override
    public WebExt.UpdateWindowsReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.lang = input.readString();
                    break;
                }
                case 18: {
                    this.version = input.readString();
                    break;
                }
                case 24: {
                    this.platform = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.UpdateWindowsReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.UpdateWindowsReq(), data);
    }

    public static WebExt.UpdateWindowsReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.UpdateWindowsReq().mergeFrom(input);
    }
}

public static final class UpdateWindowsRes extends MessageNano {
    public static volatile WebExt.UpdateWindowsRes[] _emptyArray;
    public boolean isPop;
    public boolean isCompel;
    public String content;

    public static WebExt.UpdateWindowsRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.UpdateWindowsRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public UpdateWindowsRes() {
        clear();
    }

    public WebExt.UpdateWindowsRes clear() {
        this.isPop = false;
        this.isCompel = false;
        this.content = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.isPop) {
            output.writeBool(1, this.isPop);
        }
        if (this.isCompel) {
            output.writeBool(2, this.isCompel);
        }
        if (!this.content.equals("")) {
            output.writeString(3, this.content);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.isPop) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.isPop);
        }
        if (this.isCompel) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.isCompel);
        }
        if (!this.content.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.content);
        }
        return size;
    }

    @Override
    public WebExt.UpdateWindowsRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.isPop = input.readBool();
                    break;
                }
                case 16: {
                    this.isCompel = input.readBool();
                    break;
                }
                case 26: {
                    this.content = input.readString();
                    break;
                }
            }
        }
    }

    public static WebExt.UpdateWindowsRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.UpdateWindowsRes(), data);
    }

    public static WebExt.UpdateWindowsRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.UpdateWindowsRes().mergeFrom(input);
    }
}

public static final class UserDynamicReqV2 extends MessageNano {
    public static volatile WebExt.UserDynamicReqV2[] _emptyArray;
    public long uid;
    public String nextPageToken;

    public static WebExt.UserDynamicReqV2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.UserDynamicReqV2[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserDynamicReqV2() {
        clear();
    }

    public WebExt.UserDynamicReqV2 clear() {
        this.uid = 0;
        this.nextPageToken = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.uid != 0L) {
            output.writeInt64(1, this.uid);
        }
        if (!this.nextPageToken.equals("")) {
            output.writeString(2, this.nextPageToken);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.uid != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.uid);
        }
        if (!this.nextPageToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.nextPageToken);
        }
        return size;
    }

    @Override
    public WebExt.UserDynamicReqV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.uid = input.readInt64();
                    break;
                }
                case 18: {
                    this.nextPageToken = input.readString();
                    break;
                }
            }
        }
    }

    public static WebExt.UserDynamicReqV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.UserDynamicReqV2(), data);
    }

    public static WebExt.UserDynamicReqV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.UserDynamicReqV2().mergeFrom(input);
    }
}

public static final class UserDynamicResV2 extends MessageNano {
    public static volatile WebExt.UserDynamicResV2[] _emptyArray;
    public WebExt.UserDynamicResV2.Dynamic[] dynamic;
    public String nextPageToken;

    public static WebExt.UserDynamicResV2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.UserDynamicResV2[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserDynamicResV2() {
        clear();
    }

    public WebExt.UserDynamicResV2 clear() {
        this.dynamic = WebExt.UserDynamicResV2.Dynamic.emptyArray();
        this.nextPageToken = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.dynamic != null && this.dynamic.length > 0) {
            for (int i = 0; i < this.dynamic.length; i++) {
                WebExt.UserDynamicResV2.Dynamic element = this.dynamic[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (!this.nextPageToken.equals("")) {
            output.writeString(2, this.nextPageToken);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.dynamic != null && this.dynamic.length > 0) {
            for (int i = 0; i < this.dynamic.length; i++) {
                WebExt.UserDynamicResV2.Dynamic element = this.dynamic[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (!this.nextPageToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.nextPageToken);
        }
        return size;
    }

    @Override
    public WebExt.UserDynamicResV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int i = this.dynamic == null ? 0 : this.dynamic.length;
                    WebExt.UserDynamicResV2.Dynamic[] newArray = new WebExt.UserDynamicResV2.Dynamic[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.dynamic, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WebExt.UserDynamicResV2.Dynamic();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new WebExt.UserDynamicResV2.Dynamic();
                    input.readMessage(newArray[i]);
                    this.dynamic = newArray;
                    break;
                }
                case 18: {
                    this.nextPageToken = input.readString();
                    break;
                }
            }
        }
    }

    public static WebExt.UserDynamicResV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.UserDynamicResV2(), data);
    }

    public static WebExt.UserDynamicResV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.UserDynamicResV2().mergeFrom(input);
    }

    public static final class Dynamic extends MessageNano {
        public static volatile WebExt.UserDynamicResV2.Dynamic[] _emptyArray;

        public static WebExt.UserDynamicResV2.Dynamic[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WebExt.UserDynamicResV2.Dynamic[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Dynamic() {
            clear();
        }

        public WebExt.UserDynamicResV2.Dynamic clear() {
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
        public WebExt.UserDynamicResV2.Dynamic mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static WebExt.UserDynamicResV2.Dynamic parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WebExt.UserDynamicResV2.Dynamic(), data);
        }

        public static WebExt.UserDynamicResV2.Dynamic parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WebExt.UserDynamicResV2.Dynamic().mergeFrom(input);
        }
    }
}

public static final class UsersEditPostReq extends MessageNano {
    public static volatile WebExt.UsersEditPostReq[] _emptyArray;

    public static WebExt.UsersEditPostReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.UsersEditPostReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public UsersEditPostReq() {
        clear();
    }

    public WebExt.UsersEditPostReq clear() {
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
    public WebExt.UsersEditPostReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.UsersEditPostReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.UsersEditPostReq(), data);
    }

    public static WebExt.UsersEditPostReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.UsersEditPostReq().mergeFrom(input);
    }
}

public static final class UsersEditPostRes extends MessageNano {
    public static volatile WebExt.UsersEditPostRes[] _emptyArray;

    public static WebExt.UsersEditPostRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.UsersEditPostRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public UsersEditPostRes() {
        clear();
    }

    public WebExt.UsersEditPostRes clear() {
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
    public WebExt.UsersEditPostRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.UsersEditPostRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.UsersEditPostRes(), data);
    }

    public static WebExt.UsersEditPostRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.UsersEditPostRes().mergeFrom(input);
    }
}

public static final class UsersPostReq extends MessageNano {
    public static volatile WebExt.UsersPostReq[] _emptyArray;

    public static WebExt.UsersPostReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.UsersPostReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public UsersPostReq() {
        clear();
    }

    public WebExt.UsersPostReq clear() {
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
    public WebExt.UsersPostReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.UsersPostReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.UsersPostReq(), data);
    }

    public static WebExt.UsersPostReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.UsersPostReq().mergeFrom(input);
    }
}

public static final class UsersPostRes extends MessageNano {
    public static volatile WebExt.UsersPostRes[] _emptyArray;

    public static WebExt.UsersPostRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.UsersPostRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public UsersPostRes() {
        clear();
    }

    public WebExt.UsersPostRes clear() {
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
    public WebExt.UsersPostRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.UsersPostRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.UsersPostRes(), data);
    }

    public static WebExt.UsersPostRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.UsersPostRes().mergeFrom(input);
    }
}

public static final class VipExclusiveGameInfo extends MessageNano {
    public static volatile WebExt.VipExclusiveGameInfo[] _emptyArray;
    public String gameImage;
    public CmsExt.GameInfo gameInfo;
    public String gameName;

    public static WebExt.VipExclusiveGameInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.VipExclusiveGameInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public VipExclusiveGameInfo() {
        clear();
    }

    public WebExt.VipExclusiveGameInfo clear() {
        this.gameImage = "";
        this.gameInfo = null;
        this.gameName = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.gameImage.equals("")) {
            output.writeString(1, this.gameImage);
        }
        if (this.gameInfo != null) {
            output.writeMessage(2, this.gameInfo);
        }
        if (!this.gameName.equals("")) {
            output.writeString(3, this.gameName);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.gameImage.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.gameImage);
        }
        if (this.gameInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.gameInfo);
        }
        if (!this.gameName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.gameName);
        }
        return size;
    }

    @Override
    public WebExt.VipExclusiveGameInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.gameImage = input.readString();
                    break;
                }
                case 18: {
                    if (this.gameInfo == null) {
                        this.gameInfo = new CmsExt.GameInfo();
                    }
                    input.readMessage(this.gameInfo);
                    break;
                }
                case 26: {
                    this.gameName = input.readString();
                    break;
                }
            }
        }
    }

    public static WebExt.VipExclusiveGameInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.VipExclusiveGameInfo(), data);
    }

    public static WebExt.VipExclusiveGameInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.VipExclusiveGameInfo().mergeFrom(input);
    }
}

public static final class VipFreeGameWeekInfo extends MessageNano {
    public static volatile WebExt.VipFreeGameWeekInfo[] _emptyArray;

    public static WebExt.VipFreeGameWeekInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.VipFreeGameWeekInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public VipFreeGameWeekInfo() {
        clear();
    }

    public WebExt.VipFreeGameWeekInfo clear() {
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
    public WebExt.VipFreeGameWeekInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.VipFreeGameWeekInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.VipFreeGameWeekInfo(), data);
    }

    public static WebExt.VipFreeGameWeekInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.VipFreeGameWeekInfo().mergeFrom(input);
    }
}

public static final class VipFreeGameWeekItem extends MessageNano {
    public static volatile WebExt.VipFreeGameWeekItem[] _emptyArray;
    public String image;
    public long communityId;
    public String gameName;

    public static WebExt.VipFreeGameWeekItem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.VipFreeGameWeekItem[0];
                }
            }
        }
        return _emptyArray;
    }

    public VipFreeGameWeekItem() {
        clear();
    }

    public WebExt.VipFreeGameWeekItem clear() {
        this.image = "";
        this.communityId = 0;
        this.gameName = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.image.equals("")) {
            output.writeString(1, this.image);
        }
        if (this.communityId != 0L) {
            output.writeInt64(2, this.communityId);
        }
        if (!this.gameName.equals("")) {
            output.writeString(3, this.gameName);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.image.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.image);
        }
        if (this.communityId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.communityId);
        }
        if (!this.gameName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.gameName);
        }
        return size;
    }

    @Override
    public WebExt.VipFreeGameWeekItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.image = input.readString();
                    break;
                }
                case 16: {
                    this.communityId = input.readInt64();
                    break;
                }
                case 26: {
                    this.gameName = input.readString();
                    break;
                }
            }
        }
    }

    public static WebExt.VipFreeGameWeekItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.VipFreeGameWeekItem(), data);
    }

    public static WebExt.VipFreeGameWeekItem parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.VipFreeGameWeekItem().mergeFrom(input);
    }
}

public static final class VipGameBoxItem extends MessageNano {
    public static volatile WebExt.VipGameBoxItem[] _emptyArray;

    public static WebExt.VipGameBoxItem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.VipGameBoxItem[0];
                }
            }
        }
        return _emptyArray;
    }

    public VipGameBoxItem() {
        clear();
    }

    public WebExt.VipGameBoxItem clear() {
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
    public WebExt.VipGameBoxItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static WebExt.VipGameBoxItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.VipGameBoxItem(), data);
    }

    public static WebExt.VipGameBoxItem parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.VipGameBoxItem().mergeFrom(input);
    }
}

public static final class WishChoice extends MessageNano {
    public static volatile WebExt.WishChoice[] _emptyArray;
    public int answer;

    public static WebExt.WishChoice[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.WishChoice[0];
                }
            }
        }
        return _emptyArray;
    }

    public WishChoice() {
        clear();
    }

    public WebExt.WishChoice clear() {
        this.answer = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.answer != 0) {
            output.writeInt32(1, this.answer);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.answer != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.answer);
        }
        return size;
    }

    @Override
    public WebExt.WishChoice mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.answer = input.readInt32();
                    break;
                }
            }
        }
    }

    public static WebExt.WishChoice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.WishChoice(), data);
    }

    public static WebExt.WishChoice parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.WishChoice().mergeFrom(input);
    }
}

public static final class WishlistTag extends MessageNano {
    public static volatile WebExt.WishlistTag[] _emptyArray;
    public String tag;
    public long tagStartTime;
    public long tagEndTime;
    public int type;
    public long communityId;
    public long goodsId;

    public static WebExt.WishlistTag[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.WishlistTag[0];
                }
            }
        }
        return _emptyArray;
    }

    public WishlistTag() {
        clear();
    }

    public WebExt.WishlistTag clear() {
        this.tag = "";
        this.tagStartTime = 0;
        this.tagEndTime = 0;
        this.type = 0;
        this.communityId = 0;
        this.goodsId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.tag.equals("")) {
            output.writeString(1, this.tag);
        }
        if (this.tagStartTime != 0L) {
            output.writeInt64(2, this.tagStartTime);
        }
        if (this.tagEndTime != 0L) {
            output.writeInt64(3, this.tagEndTime);
        }
        if (this.type != 0) {
            output.writeInt32(4, this.type);
        }
        if (this.communityId != 0L) {
            output.writeInt64(5, this.communityId);
        }
        if (this.goodsId != 0L) {
            output.writeInt64(6, this.goodsId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.tag.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.tag);
        }
        if (this.tagStartTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.tagStartTime);
        }
        if (this.tagEndTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.tagEndTime);
        }
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.type);
        }
        if (this.communityId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.communityId);
        }
        if (this.goodsId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, this.goodsId);
        }
        return size;
    }

    @Override
    public WebExt.WishlistTag mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.tag = input.readString();
                    break;
                }
                case 16: {
                    this.tagStartTime = input.readInt64();
                    break;
                }
                case 24: {
                    this.tagEndTime = input.readInt64();
                    break;
                }
                case 32: {
                    this.type = input.readInt32();
                    break;
                }
                case 40: {
                    this.communityId = input.readInt64();
                    break;
                }
                case 48: {
                    this.goodsId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static WebExt.WishlistTag parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.WishlistTag(), data);
    }

    public static WebExt.WishlistTag parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.WishlistTag().mergeFrom(input);
    }
}

public static final class WorkerInfo extends MessageNano {
    public static volatile WebExt.WorkerInfo[] _emptyArray;
    public String userIcon;
    public String userName;
    public String deepLink;
    public long userId;

    public static WebExt.WorkerInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WebExt.WorkerInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public WorkerInfo() {
        clear();
    }

    public WebExt.WorkerInfo clear() {
        this.userIcon = "";
        this.userName = "";
        this.deepLink = "";
        this.userId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.userIcon.equals("")) {
            output.writeString(1, this.userIcon);
        }
        if (!this.userName.equals("")) {
            output.writeString(2, this.userName);
        }
        if (!this.deepLink.equals("")) {
            output.writeString(3, this.deepLink);
        }
        if (this.userId != 0L) {
            output.writeInt64(4, this.userId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.userIcon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.userIcon);
        }
        if (!this.userName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.userName);
        }
        if (!this.deepLink.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.deepLink);
        }
        if (this.userId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.userId);
        }
        return size;
    }

    @Override
    public WebExt.WorkerInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.userIcon = input.readString();
                    break;
                }
                case 18: {
                    this.userName = input.readString();
                    break;
                }
                case 26: {
                    this.deepLink = input.readString();
                    break;
                }
                case 32: {
                    this.userId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static WebExt.WorkerInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WebExt.WorkerInfo(), data);
    }

    public static WebExt.WorkerInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WebExt.WorkerInfo().mergeFrom(input);
    }
}
}
