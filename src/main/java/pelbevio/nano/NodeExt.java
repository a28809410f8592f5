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

public final class NodeExt {
    private NodeExt() {}

public static final class AccelerateIPInfo extends MessageNano {
    public static volatile NodeExt.AccelerateIPInfo[] _emptyArray;
    public Common.SvrAddr[] addrs;

    public static NodeExt.AccelerateIPInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.AccelerateIPInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public AccelerateIPInfo() {
        clear();
    }

    public NodeExt.AccelerateIPInfo clear() {
        this.addrs = Common.SvrAddr.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.addrs != null && this.addrs.length > 0) {
            for (int i = 0; i < this.addrs.length; i++) {
                Common.SvrAddr element = this.addrs[i];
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
        if (this.addrs != null && this.addrs.length > 0) {
            for (int i = 0; i < this.addrs.length; i++) {
                Common.SvrAddr element = this.addrs[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public NodeExt.AccelerateIPInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.addrs == null ? 0 : this.addrs.length;
                    Common.SvrAddr[] newArray = new Common.SvrAddr[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.addrs, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.SvrAddr();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Common.SvrAddr();
                    input.readMessage(newArray[i]);
                    this.addrs = newArray;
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

    public static NodeExt.AccelerateIPInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.AccelerateIPInfo(), data);
    }

    public static NodeExt.AccelerateIPInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.AccelerateIPInfo().mergeFrom(input);
    }
}

public static final class AccelerateJudgmentConfig extends MessageNano {
    public static volatile NodeExt.AccelerateJudgmentConfig[] _emptyArray;
    public boolean isOpen;
    public int delayDuration;
    public long delayValue;
    public int udpPingPort;
    public long delayDifference;

    public static NodeExt.AccelerateJudgmentConfig[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.AccelerateJudgmentConfig[0];
                }
            }
        }
        return _emptyArray;
    }

    public AccelerateJudgmentConfig() {
        clear();
    }

    public NodeExt.AccelerateJudgmentConfig clear() {
        this.isOpen = false;
        this.delayDuration = 0;
        this.delayValue = 0L;
        this.udpPingPort = 0;
        this.delayDifference = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.isOpen) {
            output.writeBool(1, this.isOpen);
        }
        if (this.delayDuration != 0) {
            output.writeInt32(2, this.delayDuration);
        }
        if (this.delayValue != 0L) {
            output.writeInt64(3, this.delayValue);
        }
        if (this.udpPingPort != 0) {
            output.writeInt32(4, this.udpPingPort);
        }
        if (this.delayDifference != 0L) {
            output.writeInt64(5, this.delayDifference);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.isOpen) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.isOpen);
        }
        if (this.delayDuration != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.delayDuration);
        }
        if (this.delayValue != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.delayValue);
        }
        if (this.udpPingPort != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.udpPingPort);
        }
        if (this.delayDifference != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.delayDifference);
        }
        return size;
    }

    @Override
    public NodeExt.AccelerateJudgmentConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    this.isOpen = input.readBool();
                    break;
                }
                case 16: {
                    this.delayDuration = input.readInt32();
                    break;
                }
                case 24: {
                    this.delayValue = input.readInt64();
                    break;
                }
                case 32: {
                    this.udpPingPort = input.readInt32();
                    break;
                }
                case 40: {
                    this.delayDifference = input.readInt64();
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

    public static NodeExt.AccelerateJudgmentConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.AccelerateJudgmentConfig(), data);
    }

    public static NodeExt.AccelerateJudgmentConfig parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.AccelerateJudgmentConfig().mergeFrom(input);
    }
}

public static final class AddUserGameCheatPush extends MessageNano {
    public static volatile NodeExt.AddUserGameCheatPush[] _emptyArray;
    public long gameId;

    public static NodeExt.AddUserGameCheatPush[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.AddUserGameCheatPush[0];
                }
            }
        }
        return _emptyArray;
    }

    public AddUserGameCheatPush() {
        clear();
    }

    public NodeExt.AddUserGameCheatPush clear() {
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
    public NodeExt.AddUserGameCheatPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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

    public static NodeExt.AddUserGameCheatPush parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.AddUserGameCheatPush(), data);
    }

    public static NodeExt.AddUserGameCheatPush parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.AddUserGameCheatPush().mergeFrom(input);
    }
}

public static final class CLtPublicToast extends MessageNano {
    public static volatile NodeExt.CLtPublicToast[] _emptyArray;
    public int errorCode;
    public String msg;

    public static NodeExt.CLtPublicToast[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.CLtPublicToast[0];
                }
            }
        }
        return _emptyArray;
    }

    public CLtPublicToast() {
        clear();
    }

    public NodeExt.CLtPublicToast clear() {
        this.errorCode = 0;
        this.msg = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.errorCode != 0) {
            output.writeInt32(1, this.errorCode);
        }
        if (!this.msg.equals("")) {
            output.writeString(2, this.msg);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.errorCode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errorCode);
        }
        if (!this.msg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.msg);
        }
        return size;
    }

    @Override
    public NodeExt.CLtPublicToast mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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
                    this.errorCode = input.readInt32();
                    break;
                }
                case 18: {
                    this.msg = input.readString();
                    break;
                }
            }
        }
    }

    public static NodeExt.CLtPublicToast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.CLtPublicToast(), data);
    }

    public static NodeExt.CLtPublicToast parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.CLtPublicToast().mergeFrom(input);
    }
}

public static final class ChangeGameReq extends MessageNano {
    public static volatile NodeExt.ChangeGameReq[] _emptyArray;
    public long accountId;
    public long gameId;
    public long gameBarId;
    public long communityId;
    public int source;
    public int selectZone;
    public int netType;
    public int infos;
    public Common.Int32Wrapper queueLevel;

    public static NodeExt.ChangeGameReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.ChangeGameReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChangeGameReq() {
        clear();
    }

    public NodeExt.ChangeGameReq clear() {
        this.accountId = 0;
        this.gameId = 0;
        this.gameBarId = 0;
        this.communityId = 0;
        this.source = 0;
        this.selectZone = 0;
        this.netType = 0;
        this.infos = 0;
        this.queueLevel = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.accountId != 0L) {
            output.writeInt64(1, this.accountId);
        }
        if (this.gameId != 0L) {
            output.writeInt64(2, this.gameId);
        }
        if (this.gameBarId != 0L) {
            output.writeInt64(3, this.gameBarId);
        }
        if (this.communityId != 0L) {
            output.writeInt64(4, this.communityId);
        }
        if (this.source != 0) {
            output.writeInt32(5, this.source);
        }
        if (this.selectZone != 0) {
            output.writeInt32(6, this.selectZone);
        }
        if (this.netType != 0) {
            output.writeInt32(7, this.netType);
        }
        if (this.infos != 0) {
            output.writeInt32(8, this.infos);
        }
        if (this.queueLevel != null) {
            output.writeMessage(9, this.queueLevel);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.accountId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.accountId);
        }
        if (this.gameId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.gameId);
        }
        if (this.gameBarId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.gameBarId);
        }
        if (this.communityId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.communityId);
        }
        if (this.source != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.source);
        }
        if (this.selectZone != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.selectZone);
        }
        if (this.netType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.netType);
        }
        if (this.infos != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.infos);
        }
        if (this.queueLevel != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, this.queueLevel);
        }
        return size;
    }

    @Override
    public NodeExt.ChangeGameReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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
                    this.accountId = input.readInt64();
                    break;
                }
                case 16: {
                    this.gameId = input.readInt64();
                    break;
                }
                case 24: {
                    this.gameBarId = input.readInt64();
                    break;
                }
                case 32: {
                    this.communityId = input.readInt64();
                    break;
                }
                case 40: {
                    this.source = input.readInt32();
                    break;
                }
                case 48: {
                    this.selectZone = input.readInt32();
                    break;
                }
                case 56: {
                    this.netType = input.readInt32();
                    break;
                }
                case 64: {
                    this.infos = input.readInt32();
                    break;
                }
                case 74: {
                    if (this.queueLevel == null) {
                        this.queueLevel = new Common.Int32Wrapper();
                    }
                    input.readMessage(this.queueLevel);
                    break;
                }
            }
        }
    }

    public static NodeExt.ChangeGameReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.ChangeGameReq(), data);
    }

    public static NodeExt.ChangeGameReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.ChangeGameReq().mergeFrom(input);
    }
}

public static final class ChangeGameRes extends MessageNano {
    public static volatile NodeExt.ChangeGameRes[] _emptyArray;
    public Common.GameSimpleNode gameNode;
    public String buttonContent;
    public String goodsDeepLink;
    public long gameGoodsId;
    public long gameSessionId;
    public int playerOper;
    public long communityId;
    public int nodeInfo;
    public String token;
    public NodeExt.ChangeGameRes.StateData stateData;
    public NodeExt.ChangeGameRes.GameRoomInfo gameRoomInfo;
    public boolean result;

    public static NodeExt.ChangeGameRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.ChangeGameRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChangeGameRes() {
        clear();
    }

    public NodeExt.ChangeGameRes clear() {
        this.gameNode = null;
        this.buttonContent = "";
        this.goodsDeepLink = "";
        this.gameGoodsId = 0;
        this.gameSessionId = 0;
        this.playerOper = 0;
        this.communityId = 0;
        this.nodeInfo = 0;
        this.token = "";
        this.stateData = null;
        this.gameRoomInfo = null;
        this.result = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gameNode != null) {
            output.writeMessage(1, this.gameNode);
        }
        if (!this.buttonContent.equals("")) {
            output.writeString(2, this.buttonContent);
        }
        if (!this.goodsDeepLink.equals("")) {
            output.writeString(3, this.goodsDeepLink);
        }
        if (this.gameGoodsId != 0L) {
            output.writeInt64(4, this.gameGoodsId);
        }
        if (this.gameSessionId != 0L) {
            output.writeInt64(5, this.gameSessionId);
        }
        if (this.playerOper != 0) {
            output.writeInt32(6, this.playerOper);
        }
        if (this.communityId != 0L) {
            output.writeInt64(7, this.communityId);
        }
        if (this.nodeInfo != 0) {
            output.writeInt32(8, this.nodeInfo);
        }
        if (!this.token.equals("")) {
            output.writeString(9, this.token);
        }
        if (this.stateData != null) {
            output.writeMessage(10, this.stateData);
        }
        if (this.gameRoomInfo != null) {
            output.writeMessage(11, this.gameRoomInfo);
        }
        if (this.result) {
            output.writeBool(12, this.result);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameNode != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.gameNode);
        }
        if (!this.buttonContent.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.buttonContent);
        }
        if (!this.goodsDeepLink.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.goodsDeepLink);
        }
        if (this.gameGoodsId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.gameGoodsId);
        }
        if (this.gameSessionId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.gameSessionId);
        }
        if (this.playerOper != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.playerOper);
        }
        if (this.communityId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(7, this.communityId);
        }
        if (this.nodeInfo != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.nodeInfo);
        }
        if (!this.token.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.token);
        }
        if (this.stateData != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, this.stateData);
        }
        if (this.gameRoomInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, this.gameRoomInfo);
        }
        if (this.result) {
            size += CodedOutputByteBufferNano.computeBoolSize(12, this.result);
        }
        return size;
    }

    @Override
    public NodeExt.ChangeGameRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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
                    if (this.gameNode == null) {
                        this.gameNode = new Common.GameSimpleNode();
                    }
                    input.readMessage(this.gameNode);
                    break;
                }
                case 18: {
                    this.buttonContent = input.readString();
                    break;
                }
                case 26: {
                    this.goodsDeepLink = input.readString();
                    break;
                }
                case 32: {
                    this.gameGoodsId = input.readInt64();
                    break;
                }
                case 40: {
                    this.gameSessionId = input.readInt64();
                    break;
                }
                case 48: {
                    this.playerOper = input.readInt32();
                    break;
                }
                case 56: {
                    this.communityId = input.readInt64();
                    break;
                }
                case 64: {
                    this.nodeInfo = input.readInt32();
                    break;
                }
                case 74: {
                    this.token = input.readString();
                    break;
                }
                case 82: {
                    if (this.stateData == null) {
                        this.stateData = new NodeExt.ChangeGameRes.StateData();
                    }
                    input.readMessage(this.stateData);
                    break;
                }
                case 90: {
                    if (this.gameRoomInfo == null) {
                        this.gameRoomInfo = new NodeExt.ChangeGameRes.GameRoomInfo();
                    }
                    input.readMessage(this.gameRoomInfo);
                    break;
                }
                case 96: {
                    this.result = input.readBool();
                    break;
                }
            }
        }
    }

    public static NodeExt.ChangeGameRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.ChangeGameRes(), data);
    }

    public static NodeExt.ChangeGameRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.ChangeGameRes().mergeFrom(input);
    }

    public static final class GameRoomInfo extends MessageNano {
        public static volatile NodeExt.ChangeGameRes.GameRoomInfo[] _emptyArray;
        public int gameInfo;

        public static NodeExt.ChangeGameRes.GameRoomInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NodeExt.ChangeGameRes.GameRoomInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GameRoomInfo() {
            clear();
        }

        public NodeExt.ChangeGameRes.GameRoomInfo clear() {
            this.gameInfo = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.gameInfo != 0) {
                output.writeInt32(1, this.gameInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.gameInfo != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.gameInfo);
            }
            return size;
        }

        @Override
        public NodeExt.ChangeGameRes.GameRoomInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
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
                        this.gameInfo = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static NodeExt.ChangeGameRes.GameRoomInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NodeExt.ChangeGameRes.GameRoomInfo(), data);
        }

        public static NodeExt.ChangeGameRes.GameRoomInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NodeExt.ChangeGameRes.GameRoomInfo().mergeFrom(input);
        }
    }

    public static final class StateData extends MessageNano {
        public static volatile NodeExt.ChangeGameRes.StateData[] _emptyArray;
        public int also;

        public static NodeExt.ChangeGameRes.StateData[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NodeExt.ChangeGameRes.StateData[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StateData() {
            clear();
        }

        public NodeExt.ChangeGameRes.StateData clear() {
            this.also = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.also != 0) {
                output.writeInt32(1, this.also);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.also != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.also);
            }
            return size;
        }

        @Override
        public NodeExt.ChangeGameRes.StateData mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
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
                        this.also = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static NodeExt.ChangeGameRes.StateData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NodeExt.ChangeGameRes.StateData(), data);
        }

        public static NodeExt.ChangeGameRes.StateData parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NodeExt.ChangeGameRes.StateData().mergeFrom(input);
        }
    }
}

public static final class CheatFunction extends MessageNano {
    public static volatile NodeExt.CheatFunction[] _emptyArray;
    public long cloudInterfaceId;
    public int funcType;
    public String desc;
    public int maxVal;
    public int minVal;
    public int defaultVal;
    public String keyText;
    public int actType;
    public long[] keyId;

    public static NodeExt.CheatFunction[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.CheatFunction[0];
                }
            }
        }
        return _emptyArray;
    }

    public CheatFunction() {
        clear();
    }

    public NodeExt.CheatFunction clear() {
        this.cloudInterfaceId = 0L;
        this.funcType = 0;
        this.desc = "";
        this.maxVal = 0;
        this.minVal = 0;
        this.defaultVal = 0;
        this.keyText = "";
        this.actType = 0;
        this.keyId = WireFormatNano.EMPTY_LONG_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.cloudInterfaceId != 0L) {
            output.writeInt64(1, this.cloudInterfaceId);
        }
        if (this.funcType != 0) {
            output.writeInt32(2, this.funcType);
        }
        if (!this.desc.equals("")) {
            output.writeString(3, this.desc);
        }
        if (this.maxVal != 0) {
            output.writeInt32(4, this.maxVal);
        }
        if (this.minVal != 0) {
            output.writeInt32(5, this.minVal);
        }
        if (this.defaultVal != 0) {
            output.writeInt32(6, this.defaultVal);
        }
        if (!this.keyText.equals("")) {
            output.writeString(7, this.keyText);
        }
        if (this.actType != 0) {
            output.writeInt32(8, this.actType);
        }
        if (this.keyId != null && this.keyId.length > 0) {
            for (int i = 0; i < this.keyId.length; i++) {
                output.writeInt64(9, this.keyId[i]);
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.cloudInterfaceId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.cloudInterfaceId);
        }
        if (this.funcType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.funcType);
        }
        if (!this.desc.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.desc);
        }
        if (this.maxVal != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.maxVal);
        }
        if (this.minVal != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.minVal);
        }
        if (this.defaultVal != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.defaultVal);
        }
        if (!this.keyText.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.keyText);
        }
        if (this.actType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.actType);
        }
        if (this.keyId != null && this.keyId.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.keyId.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(this.keyId[i]);
            }
            size += dataSize;
            size += 1 * this.keyId.length;
        }
        return size;
    }

    @Override
    public NodeExt.CheatFunction mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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
                    this.cloudInterfaceId = input.readInt64();
                    break;
                }
                case 16: {
                    this.funcType = input.readInt32();
                    break;
                }
                case 26: {
                    this.desc = input.readString();
                    break;
                }
                case 32: {
                    this.maxVal = input.readInt32();
                    break;
                }
                case 40: {
                    this.minVal = input.readInt32();
                    break;
                }
                case 48: {
                    this.defaultVal = input.readInt32();
                    break;
                }
                case 58: {
                    this.keyText = input.readString();
                    break;
                }
                case 64: {
                    this.actType = input.readInt32();
                    break;
                }
                case 72: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 72);
                    int i = this.keyId == null ? 0 : this.keyId.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.keyId, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readInt64();
                        input.readTag();
                    }
                    newArray[i] = input.readInt64();
                    this.keyId = newArray;
                    break;
                }
                case 74: {
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt64();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    int i = this.keyId == null ? 0 : this.keyId.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.keyId, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readInt64();
                    }
                    this.keyId = newArray;
                    input.popLimit(limit);
                    break;
                }
            }
        }
    }

    public static NodeExt.CheatFunction parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.CheatFunction(), data);
    }

    public static NodeExt.CheatFunction parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.CheatFunction().mergeFrom(input);
    }

    public static final class CloudInterfaceId extends MessageNano {
        public static volatile NodeExt.CheatFunction.CloudInterfaceId[] _emptyArray;
        public int toInt;

        public static NodeExt.CheatFunction.CloudInterfaceId[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NodeExt.CheatFunction.CloudInterfaceId[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CloudInterfaceId() {
            clear();
        }

        public NodeExt.CheatFunction.CloudInterfaceId clear() {
            this.toInt = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.toInt != 0) {
                output.writeInt32(1, this.toInt);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.toInt != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.toInt);
            }
            return size;
        }

        @Override
        public NodeExt.CheatFunction.CloudInterfaceId mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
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
                        this.toInt = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static NodeExt.CheatFunction.CloudInterfaceId parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NodeExt.CheatFunction.CloudInterfaceId(), data);
        }

        public static NodeExt.CheatFunction.CloudInterfaceId parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NodeExt.CheatFunction.CloudInterfaceId().mergeFrom(input);
        }
    }

    public static final class DefaultVal extends MessageNano {
        public static volatile NodeExt.CheatFunction.DefaultVal[] _emptyArray;
        public int toString;

        public static NodeExt.CheatFunction.DefaultVal[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NodeExt.CheatFunction.DefaultVal[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DefaultVal() {
            clear();
        }

        public NodeExt.CheatFunction.DefaultVal clear() {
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
        public NodeExt.CheatFunction.DefaultVal mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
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

        public static NodeExt.CheatFunction.DefaultVal parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NodeExt.CheatFunction.DefaultVal(), data);
        }

        public static NodeExt.CheatFunction.DefaultVal parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NodeExt.CheatFunction.DefaultVal().mergeFrom(input);
        }
    }
}

public static final class CheatGoodInfo extends MessageNano {
    public static volatile NodeExt.CheatGoodInfo[] _emptyArray;
    public String goodsImage;
    public String goodsName;
    public long goodsId;
    public int price;
    public String currency;
    public double discount;

    public static NodeExt.CheatGoodInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.CheatGoodInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public CheatGoodInfo() {
        clear();
    }

    public NodeExt.CheatGoodInfo clear() {
        this.goodsImage = "";
        this.goodsName = "";
        this.goodsId = 0L;
        this.price = 0;
        this.currency = "";
        this.discount = 0.0d;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.goodsImage.equals("")) {
            output.writeString(1, this.goodsImage);
        }
        if (!this.goodsName.equals("")) {
            output.writeString(2, this.goodsName);
        }
        if (this.goodsId != 0L) {
            output.writeInt64(3, this.goodsId);
        }
        if (this.price != 0) {
            output.writeInt32(4, this.price);
        }
        if (!this.currency.equals("")) {
            output.writeString(5, this.currency);
        }
        if (Double.doubleToLongBits(this.discount) != Double.doubleToLongBits(0.0d)) {
            output.writeDouble(6, this.discount);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.goodsImage.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.goodsImage);
        }
        if (!this.goodsName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.goodsName);
        }
        if (this.goodsId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.goodsId);
        }
        if (this.price != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.price);
        }
        if (!this.currency.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.currency);
        }
        if (Double.doubleToLongBits(this.discount) != Double.doubleToLongBits(0.0d)) {
            size += CodedOutputByteBufferNano.computeDoubleSize(6, this.discount);
        }
        return size;
    }

    @Override
    public NodeExt.CheatGoodInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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
                    this.goodsImage = input.readString();
                    break;
                }
                case 18: {
                    this.goodsName = input.readString();
                    break;
                }
                case 24: {
                    this.goodsId = input.readInt64();
                    break;
                }
                case 32: {
                    this.price = input.readInt32();
                    break;
                }
                case 42: {
                    this.currency = input.readString();
                    break;
                }
                case 49: {
                    this.discount = input.readDouble();
                    break;
                }
            }
        }
    }

    public static NodeExt.CheatGoodInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.CheatGoodInfo(), data);
    }

    public static NodeExt.CheatGoodInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.CheatGoodInfo().mergeFrom(input);
    }

    public static final class GoodsId extends MessageNano {
        public static volatile NodeExt.CheatGoodInfo.GoodsId[] _emptyArray;
        public int toInt;

        public static NodeExt.CheatGoodInfo.GoodsId[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NodeExt.CheatGoodInfo.GoodsId[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GoodsId() {
            clear();
        }

        public NodeExt.CheatGoodInfo.GoodsId clear() {
            this.toInt = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.toInt != 0) {
                output.writeInt32(1, this.toInt);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.toInt != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.toInt);
            }
            return size;
        }

        @Override
        public NodeExt.CheatGoodInfo.GoodsId mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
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
                        this.toInt = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static NodeExt.CheatGoodInfo.GoodsId parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NodeExt.CheatGoodInfo.GoodsId(), data);
        }

        public static NodeExt.CheatGoodInfo.GoodsId parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NodeExt.CheatGoodInfo.GoodsId().mergeFrom(input);
        }
    }
}

public static final class CheckCanPlayGameReq extends MessageNano {
    public static volatile NodeExt.CheckCanPlayGameReq[] _emptyArray;
    public long gameId;

    public static NodeExt.CheckCanPlayGameReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.CheckCanPlayGameReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public CheckCanPlayGameReq() {
        clear();
    }

    public NodeExt.CheckCanPlayGameReq clear() {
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
    public NodeExt.CheckCanPlayGameReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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

    public static NodeExt.CheckCanPlayGameReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.CheckCanPlayGameReq(), data);
    }

    public static NodeExt.CheckCanPlayGameReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.CheckCanPlayGameReq().mergeFrom(input);
    }
}

public static final class CheckCanPlayGameRes extends MessageNano {
    public static volatile NodeExt.CheckCanPlayGameRes[] _emptyArray;
    public boolean isVipWeekGame;
    public long remainingFreeTime;
    public boolean isNeedBuy;
    public int goodsId;
    public boolean isTryPlayTimeNotEnough;
    public long tryPlayGoodId;

    public static NodeExt.CheckCanPlayGameRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.CheckCanPlayGameRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public CheckCanPlayGameRes() {
        clear();
    }

    public NodeExt.CheckCanPlayGameRes clear() {
        this.isVipWeekGame = false;
        this.remainingFreeTime = 0;
        this.isNeedBuy = false;
        this.goodsId = 0;
        this.isTryPlayTimeNotEnough = false;
        this.tryPlayGoodId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.isVipWeekGame) {
            output.writeBool(1, this.isVipWeekGame);
        }
        if (this.remainingFreeTime != 0L) {
            output.writeInt64(2, this.remainingFreeTime);
        }
        if (this.isNeedBuy) {
            output.writeBool(3, this.isNeedBuy);
        }
        if (this.goodsId != 0) {
            output.writeInt32(4, this.goodsId);
        }
        if (this.isTryPlayTimeNotEnough) {
            output.writeBool(5, this.isTryPlayTimeNotEnough);
        }
        if (this.tryPlayGoodId != 0L) {
            output.writeInt64(6, this.tryPlayGoodId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.isVipWeekGame) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.isVipWeekGame);
        }
        if (this.remainingFreeTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.remainingFreeTime);
        }
        if (this.isNeedBuy) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.isNeedBuy);
        }
        if (this.goodsId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.goodsId);
        }
        if (this.isTryPlayTimeNotEnough) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, this.isTryPlayTimeNotEnough);
        }
        if (this.tryPlayGoodId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, this.tryPlayGoodId);
        }
        return size;
    }

    @Override
    public NodeExt.CheckCanPlayGameRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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
                    this.isVipWeekGame = input.readBool();
                    break;
                }
                case 16: {
                    this.remainingFreeTime = input.readInt64();
                    break;
                }
                case 24: {
                    this.isNeedBuy = input.readBool();
                    break;
                }
                case 32: {
                    this.goodsId = input.readInt32();
                    break;
                }
                case 40: {
                    this.isTryPlayTimeNotEnough = input.readBool();
                    break;
                }
                case 48: {
                    this.tryPlayGoodId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static NodeExt.CheckCanPlayGameRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.CheckCanPlayGameRes(), data);
    }

    public static NodeExt.CheckCanPlayGameRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.CheckCanPlayGameRes().mergeFrom(input);
    }
}

public static final class ChooseArchiveReq extends MessageNano {
    public static volatile NodeExt.ChooseArchiveReq[] _emptyArray;
    public long folderId;
    public long archiveId;
    public long gameId;
    public String fileName;
    public int shareType;

    public static NodeExt.ChooseArchiveReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.ChooseArchiveReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChooseArchiveReq() {
        clear();
    }

    public NodeExt.ChooseArchiveReq clear() {
        this.folderId = 0;
        this.archiveId = 0;
        this.gameId = 0;
        this.fileName = "";
        this.shareType = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.folderId != 0L) {
            output.writeInt64(1, this.folderId);
        }
        if (this.archiveId != 0L) {
            output.writeInt64(2, this.archiveId);
        }
        if (this.gameId != 0L) {
            output.writeInt64(3, this.gameId);
        }
        if (!this.fileName.equals("")) {
            output.writeString(4, this.fileName);
        }
        if (this.shareType != 0) {
            output.writeInt32(5, this.shareType);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.folderId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.folderId);
        }
        if (this.archiveId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.archiveId);
        }
        if (this.gameId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.gameId);
        }
        if (!this.fileName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.fileName);
        }
        if (this.shareType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.shareType);
        }
        return size;
    }

    @Override
    public NodeExt.ChooseArchiveReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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
                    this.folderId = input.readInt64();
                    break;
                }
                case 16: {
                    this.archiveId = input.readInt64();
                    break;
                }
                case 24: {
                    this.gameId = input.readInt64();
                    break;
                }
                case 34: {
                    this.fileName = input.readString();
                    break;
                }
                case 40: {
                    this.shareType = input.readInt32();
                    break;
                }
            }
        }
    }

    public static NodeExt.ChooseArchiveReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.ChooseArchiveReq(), data);
    }

    public static NodeExt.ChooseArchiveReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.ChooseArchiveReq().mergeFrom(input);
    }
}

public static final class ChooseArchiveRes extends MessageNano {
    public static volatile NodeExt.ChooseArchiveRes[] _emptyArray;

    public static NodeExt.ChooseArchiveRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.ChooseArchiveRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChooseArchiveRes() {
        clear();
    }

    public NodeExt.ChooseArchiveRes clear() {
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
    public NodeExt.ChooseArchiveRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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

    public static NodeExt.ChooseArchiveRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.ChooseArchiveRes(), data);
    }

    public static NodeExt.ChooseArchiveRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.ChooseArchiveRes().mergeFrom(input);
    }
}

public static final class CltCancelQueReq extends MessageNano {
    public static volatile NodeExt.CltCancelQueReq[] _emptyArray;
    public long userId;

    public static NodeExt.CltCancelQueReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.CltCancelQueReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public CltCancelQueReq() {
        clear();
    }

    public NodeExt.CltCancelQueReq clear() {
        this.userId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.userId != 0L) {
            output.writeInt64(1, this.userId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.userId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
        }
        return size;
    }

    @Override
    public NodeExt.CltCancelQueReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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
                    this.userId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static NodeExt.CltCancelQueReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.CltCancelQueReq(), data);
    }

    public static NodeExt.CltCancelQueReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.CltCancelQueReq().mergeFrom(input);
    }
}

public static final class CltCancelQueRes extends MessageNano {
    public static volatile NodeExt.CltCancelQueRes[] _emptyArray;

    public static NodeExt.CltCancelQueRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.CltCancelQueRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public CltCancelQueRes() {
        clear();
    }

    public NodeExt.CltCancelQueRes clear() {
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
    public NodeExt.CltCancelQueRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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

    public static NodeExt.CltCancelQueRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.CltCancelQueRes(), data);
    }

    public static NodeExt.CltCancelQueRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.CltCancelQueRes().mergeFrom(input);
    }
}

public static final class CltChangeGameNotify extends MessageNano {
    public static volatile NodeExt.CltChangeGameNotify[] _emptyArray;
    public Common.GameSimpleNode gameNode;
    public boolean canRetry;
    public int popups;
    public int errorCode;
    public String errorMsg;

    public static NodeExt.CltChangeGameNotify[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.CltChangeGameNotify[0];
                }
            }
        }
        return _emptyArray;
    }

    public CltChangeGameNotify() {
        clear();
    }

    public NodeExt.CltChangeGameNotify clear() {
        this.gameNode = null;
        this.canRetry = false;
        this.popups = 0;
        this.errorCode = 0;
        this.errorMsg = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gameNode != null) {
            output.writeMessage(1, this.gameNode);
        }
        if (this.canRetry) {
            output.writeBool(2, this.canRetry);
        }
        if (this.popups != 0) {
            output.writeInt32(3, this.popups);
        }
        if (this.errorCode != 0) {
            output.writeInt32(4, this.errorCode);
        }
        if (!this.errorMsg.equals("")) {
            output.writeString(5, this.errorMsg);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameNode != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.gameNode);
        }
        if (this.canRetry) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.canRetry);
        }
        if (this.popups != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.popups);
        }
        if (this.errorCode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.errorCode);
        }
        if (!this.errorMsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.errorMsg);
        }
        return size;
    }

    @Override
    public NodeExt.CltChangeGameNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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
                    if (this.gameNode == null) {
                        this.gameNode = new Common.GameSimpleNode();
                    }
                    input.readMessage(this.gameNode);
                    break;
                }
                case 16: {
                    this.canRetry = input.readBool();
                    break;
                }
                case 24: {
                    this.popups = input.readInt32();
                    break;
                }
                case 32: {
                    this.errorCode = input.readInt32();
                    break;
                }
                case 42: {
                    this.errorMsg = input.readString();
                    break;
                }
            }
        }
    }

    public static NodeExt.CltChangeGameNotify parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.CltChangeGameNotify(), data);
    }

    public static NodeExt.CltChangeGameNotify parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.CltChangeGameNotify().mergeFrom(input);
    }
}

public static final class CltChargeNotifyMsg extends MessageNano {
    public static volatile NodeExt.CltChargeNotifyMsg[] _emptyArray;

    public static NodeExt.CltChargeNotifyMsg[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.CltChargeNotifyMsg[0];
                }
            }
        }
        return _emptyArray;
    }

    public CltChargeNotifyMsg() {
        clear();
    }

    public NodeExt.CltChargeNotifyMsg clear() {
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
    public NodeExt.CltChargeNotifyMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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

    public static NodeExt.CltChargeNotifyMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.CltChargeNotifyMsg(), data);
    }

    public static NodeExt.CltChargeNotifyMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.CltChargeNotifyMsg().mergeFrom(input);
    }
}

public static final class CltDownLoadDocumentsFailNotice extends MessageNano {
    public static volatile NodeExt.CltDownLoadDocumentsFailNotice[] _emptyArray;

    public static NodeExt.CltDownLoadDocumentsFailNotice[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.CltDownLoadDocumentsFailNotice[0];
                }
            }
        }
        return _emptyArray;
    }

    public CltDownLoadDocumentsFailNotice() {
        clear();
    }

    public NodeExt.CltDownLoadDocumentsFailNotice clear() {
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
    public NodeExt.CltDownLoadDocumentsFailNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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

    public static NodeExt.CltDownLoadDocumentsFailNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.CltDownLoadDocumentsFailNotice(), data);
    }

    public static NodeExt.CltDownLoadDocumentsFailNotice parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.CltDownLoadDocumentsFailNotice().mergeFrom(input);
    }
}

public static final class CltDownLoadDocumentsSuccessNotice extends MessageNano {
    public static volatile NodeExt.CltDownLoadDocumentsSuccessNotice[] _emptyArray;

    public static NodeExt.CltDownLoadDocumentsSuccessNotice[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.CltDownLoadDocumentsSuccessNotice[0];
                }
            }
        }
        return _emptyArray;
    }

    public CltDownLoadDocumentsSuccessNotice() {
        clear();
    }

    public NodeExt.CltDownLoadDocumentsSuccessNotice clear() {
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
    public NodeExt.CltDownLoadDocumentsSuccessNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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

    public static NodeExt.CltDownLoadDocumentsSuccessNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.CltDownLoadDocumentsSuccessNotice(), data);
    }

    public static NodeExt.CltDownLoadDocumentsSuccessNotice parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.CltDownLoadDocumentsSuccessNotice().mergeFrom(input);
    }
}

public static final class CltExitGameReq extends MessageNano {
    public static volatile NodeExt.CltExitGameReq[] _emptyArray;
    public long userId;

    public static NodeExt.CltExitGameReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.CltExitGameReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public CltExitGameReq() {
        clear();
    }

    public NodeExt.CltExitGameReq clear() {
        this.userId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.userId != 0L) {
            output.writeInt64(1, this.userId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.userId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
        }
        return size;
    }

    @Override
    public NodeExt.CltExitGameReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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
                    this.userId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static NodeExt.CltExitGameReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.CltExitGameReq(), data);
    }

    public static NodeExt.CltExitGameReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.CltExitGameReq().mergeFrom(input);
    }
}

public static final class CltExitGameRes extends MessageNano {
    public static volatile NodeExt.CltExitGameRes[] _emptyArray;

    public static NodeExt.CltExitGameRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.CltExitGameRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public CltExitGameRes() {
        clear();
    }

    public NodeExt.CltExitGameRes clear() {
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
    public NodeExt.CltExitGameRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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

    public static NodeExt.CltExitGameRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.CltExitGameRes(), data);
    }

    public static NodeExt.CltExitGameRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.CltExitGameRes().mergeFrom(input);
    }
}

public static final class CltGameExitNotify extends MessageNano {
    public static volatile NodeExt.CltGameExitNotify[] _emptyArray;
    public int exitCode;
    public String exitReason;
    public String gameSessionId;
    public int zone;
    public String tag;
    public String buttonContent;
    public String goodsDeepLink;
    public long gameGoodsId;
    public int gameTimeConf;
    public int accelerateJudgmentConfig;
    public int accelerateIpInfo;
    public Common.GameSimpleNode gameNode;
    public Common.QueueInfo queueInfo;
    public long queueSeq;
    public long waitTime;
    public String chatRoomName;
    public int normalWaitingNode;
    public int newPayWaitingNode;
    public int vipWaitingNode;
    public int errorCode;
    public int status;
    public long gameId;
    public NodeExt.CltGameExitNotify.PlayerStatus playerStatus;

    public static NodeExt.CltGameExitNotify[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.CltGameExitNotify[0];
                }
            }
        }
        return _emptyArray;
    }

    public CltGameExitNotify() {
        clear();
    }

    public NodeExt.CltGameExitNotify clear() {
        this.exitCode = 0;
        this.exitReason = "";
        this.gameSessionId = "";
        this.zone = 0;
        this.tag = "";
        this.buttonContent = "";
        this.goodsDeepLink = "";
        this.gameGoodsId = 0;
        this.gameTimeConf = 0;
        this.accelerateJudgmentConfig = 0;
        this.accelerateIpInfo = 0;
        this.gameNode = null;
        this.queueInfo = null;
        this.queueSeq = 0;
        this.waitTime = 0;
        this.chatRoomName = "";
        this.normalWaitingNode = 0;
        this.newPayWaitingNode = 0;
        this.vipWaitingNode = 0;
        this.errorCode = 0;
        this.status = 0;
        this.gameId = 0;
        this.playerStatus = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.exitCode != 0) {
            output.writeInt32(1, this.exitCode);
        }
        if (!this.exitReason.equals("")) {
            output.writeString(2, this.exitReason);
        }
        if (!this.gameSessionId.equals("")) {
            output.writeString(3, this.gameSessionId);
        }
        if (this.zone != 0) {
            output.writeInt32(4, this.zone);
        }
        if (!this.tag.equals("")) {
            output.writeString(5, this.tag);
        }
        if (!this.buttonContent.equals("")) {
            output.writeString(6, this.buttonContent);
        }
        if (!this.goodsDeepLink.equals("")) {
            output.writeString(7, this.goodsDeepLink);
        }
        if (this.gameGoodsId != 0L) {
            output.writeInt64(8, this.gameGoodsId);
        }
        if (this.gameTimeConf != 0) {
            output.writeInt32(9, this.gameTimeConf);
        }
        if (this.accelerateJudgmentConfig != 0) {
            output.writeInt32(10, this.accelerateJudgmentConfig);
        }
        if (this.accelerateIpInfo != 0) {
            output.writeInt32(11, this.accelerateIpInfo);
        }
        if (this.gameNode != null) {
            output.writeMessage(12, this.gameNode);
        }
        if (this.queueInfo != null) {
            output.writeMessage(13, this.queueInfo);
        }
        if (this.queueSeq != 0L) {
            output.writeInt64(14, this.queueSeq);
        }
        if (this.waitTime != 0L) {
            output.writeInt64(15, this.waitTime);
        }
        if (!this.chatRoomName.equals("")) {
            output.writeString(16, this.chatRoomName);
        }
        if (this.normalWaitingNode != 0) {
            output.writeInt32(17, this.normalWaitingNode);
        }
        if (this.newPayWaitingNode != 0) {
            output.writeInt32(18, this.newPayWaitingNode);
        }
        if (this.vipWaitingNode != 0) {
            output.writeInt32(19, this.vipWaitingNode);
        }
        if (this.errorCode != 0) {
            output.writeInt32(20, this.errorCode);
        }
        if (this.status != 0) {
            output.writeInt32(21, this.status);
        }
        if (this.gameId != 0L) {
            output.writeInt64(22, this.gameId);
        }
        if (this.playerStatus != null) {
            output.writeMessage(23, this.playerStatus);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.exitCode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.exitCode);
        }
        if (!this.exitReason.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.exitReason);
        }
        if (!this.gameSessionId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.gameSessionId);
        }
        if (this.zone != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.zone);
        }
        if (!this.tag.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.tag);
        }
        if (!this.buttonContent.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.buttonContent);
        }
        if (!this.goodsDeepLink.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.goodsDeepLink);
        }
        if (this.gameGoodsId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(8, this.gameGoodsId);
        }
        if (this.gameTimeConf != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, this.gameTimeConf);
        }
        if (this.accelerateJudgmentConfig != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, this.accelerateJudgmentConfig);
        }
        if (this.accelerateIpInfo != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(11, this.accelerateIpInfo);
        }
        if (this.gameNode != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(12, this.gameNode);
        }
        if (this.queueInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(13, this.queueInfo);
        }
        if (this.queueSeq != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(14, this.queueSeq);
        }
        if (this.waitTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(15, this.waitTime);
        }
        if (!this.chatRoomName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(16, this.chatRoomName);
        }
        if (this.normalWaitingNode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(17, this.normalWaitingNode);
        }
        if (this.newPayWaitingNode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(18, this.newPayWaitingNode);
        }
        if (this.vipWaitingNode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(19, this.vipWaitingNode);
        }
        if (this.errorCode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(20, this.errorCode);
        }
        if (this.status != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(21, this.status);
        }
        if (this.gameId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(22, this.gameId);
        }
        if (this.playerStatus != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(23, this.playerStatus);
        }
        return size;
    }

    @Override
    public NodeExt.CltGameExitNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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
                    this.exitCode = input.readInt32();
                    break;
                }
                case 18: {
                    this.exitReason = input.readString();
                    break;
                }
                case 26: {
                    this.gameSessionId = input.readString();
                    break;
                }
                case 32: {
                    this.zone = input.readInt32();
                    break;
                }
                case 42: {
                    this.tag = input.readString();
                    break;
                }
                case 50: {
                    this.buttonContent = input.readString();
                    break;
                }
                case 58: {
                    this.goodsDeepLink = input.readString();
                    break;
                }
                case 64: {
                    this.gameGoodsId = input.readInt64();
                    break;
                }
                case 72: {
                    this.gameTimeConf = input.readInt32();
                    break;
                }
                case 80: {
                    this.accelerateJudgmentConfig = input.readInt32();
                    break;
                }
                case 88: {
                    this.accelerateIpInfo = input.readInt32();
                    break;
                }
                case 98: {
                    if (this.gameNode == null) {
                        this.gameNode = new Common.GameSimpleNode();
                    }
                    input.readMessage(this.gameNode);
                    break;
                }
                case 106: {
                    if (this.queueInfo == null) {
                        this.queueInfo = new Common.QueueInfo();
                    }
                    input.readMessage(this.queueInfo);
                    break;
                }
                case 112: {
                    this.queueSeq = input.readInt64();
                    break;
                }
                case 120: {
                    this.waitTime = input.readInt64();
                    break;
                }
                case 130: {
                    this.chatRoomName = input.readString();
                    break;
                }
                case 136: {
                    this.normalWaitingNode = input.readInt32();
                    break;
                }
                case 144: {
                    this.newPayWaitingNode = input.readInt32();
                    break;
                }
                case 152: {
                    this.vipWaitingNode = input.readInt32();
                    break;
                }
                case 160: {
                    this.errorCode = input.readInt32();
                    break;
                }
                case 168: {
                    this.status = input.readInt32();
                    break;
                }
                case 176: {
                    this.gameId = input.readInt64();
                    break;
                }
                case 186: {
                    if (this.playerStatus == null) {
                        this.playerStatus = new NodeExt.CltGameExitNotify.PlayerStatus();
                    }
                    input.readMessage(this.playerStatus);
                    break;
                }
            }
        }
    }

    public static NodeExt.CltGameExitNotify parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.CltGameExitNotify(), data);
    }

    public static NodeExt.CltGameExitNotify parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.CltGameExitNotify().mergeFrom(input);
    }

    public static final class PlayerStatus extends MessageNano {
        public static volatile NodeExt.CltGameExitNotify.PlayerStatus[] _emptyArray;
        public int status;

        public static NodeExt.CltGameExitNotify.PlayerStatus[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NodeExt.CltGameExitNotify.PlayerStatus[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PlayerStatus() {
            clear();
        }

        public NodeExt.CltGameExitNotify.PlayerStatus clear() {
            this.status = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.status != 0) {
                output.writeInt32(1, this.status);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            }
            return size;
        }

        @Override
        public NodeExt.CltGameExitNotify.PlayerStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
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
                        this.status = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static NodeExt.CltGameExitNotify.PlayerStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NodeExt.CltGameExitNotify.PlayerStatus(), data);
        }

        public static NodeExt.CltGameExitNotify.PlayerStatus parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NodeExt.CltGameExitNotify.PlayerStatus().mergeFrom(input);
        }
    }
}

public static final class CltGamingDialog extends MessageNano {
    public static volatile NodeExt.CltGamingDialog[] _emptyArray;
    public String title;
    public String content;
    public NodeExt.GameDialogButton leftButton;
    public NodeExt.GameDialogButton rightButton;

    public static NodeExt.CltGamingDialog[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.CltGamingDialog[0];
                }
            }
        }
        return _emptyArray;
    }

    public CltGamingDialog() {
        clear();
    }

    public NodeExt.CltGamingDialog clear() {
        this.title = "";
        this.content = "";
        this.leftButton = null;
        this.rightButton = null;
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
        if (this.leftButton != null) {
            output.writeMessage(3, this.leftButton);
        }
        if (this.rightButton != null) {
            output.writeMessage(4, this.rightButton);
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
        if (this.leftButton != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.leftButton);
        }
        if (this.rightButton != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.rightButton);
        }
        return size;
    }

    @Override
    public NodeExt.CltGamingDialog mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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
                    if (this.leftButton == null) {
                        this.leftButton = new NodeExt.GameDialogButton();
                    }
                    input.readMessage(this.leftButton);
                    break;
                }
                case 34: {
                    if (this.rightButton == null) {
                        this.rightButton = new NodeExt.GameDialogButton();
                    }
                    input.readMessage(this.rightButton);
                    break;
                }
            }
        }
    }

    public static NodeExt.CltGamingDialog parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.CltGamingDialog(), data);
    }

    public static NodeExt.CltGamingDialog parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.CltGamingDialog().mergeFrom(input);
    }
}

public static final class CltNoticeAutoEndAfk extends MessageNano {
    public static volatile NodeExt.CltNoticeAutoEndAfk[] _emptyArray;

    public static NodeExt.CltNoticeAutoEndAfk[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.CltNoticeAutoEndAfk[0];
                }
            }
        }
        return _emptyArray;
    }

    public CltNoticeAutoEndAfk() {
        clear();
    }

    public NodeExt.CltNoticeAutoEndAfk clear() {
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
    public NodeExt.CltNoticeAutoEndAfk mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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

    public static NodeExt.CltNoticeAutoEndAfk parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.CltNoticeAutoEndAfk(), data);
    }

    public static NodeExt.CltNoticeAutoEndAfk parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.CltNoticeAutoEndAfk().mergeFrom(input);
    }
}

public static final class CltPlayGameReq extends MessageNano {
    public static volatile NodeExt.CltPlayGameReq[] _emptyArray;
    public long accountId;
    public int gameId;
    public int source;
    public int netType;
    public Common.NodePingInfo[] infos;
    public int gameBarId;
    public int communityId;
    public String selectZone;
    public Common.Int32Wrapper queueLevel;

    public static NodeExt.CltPlayGameReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.CltPlayGameReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public CltPlayGameReq() {
        clear();
    }

    public NodeExt.CltPlayGameReq clear() {
        this.accountId = 0;
        this.gameId = 0;
        this.source = 0;
        this.netType = 0;
        this.infos = Common.NodePingInfo.emptyArray();
        this.gameBarId = 0;
        this.communityId = 0;
        this.selectZone = "";
        this.queueLevel = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.accountId != 0L) {
            output.writeInt64(1, this.accountId);
        }
        if (this.gameId != 0) {
            output.writeInt32(2, this.gameId);
        }
        if (this.source != 0) {
            output.writeInt32(3, this.source);
        }
        if (this.netType != 0) {
            output.writeInt32(4, this.netType);
        }
        if (this.infos != null && this.infos.length > 0) {
            for (int i = 0; i < this.infos.length; i++) {
                Common.NodePingInfo element = this.infos[i];
                if (element != null) {
                    output.writeMessage(5, element);
                }
            }
        }
        if (this.gameBarId != 0) {
            output.writeInt32(6, this.gameBarId);
        }
        if (this.communityId != 0) {
            output.writeInt32(7, this.communityId);
        }
        if (!this.selectZone.equals("")) {
            output.writeString(8, this.selectZone);
        }
        if (this.queueLevel != null) {
            output.writeMessage(9, this.queueLevel);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.accountId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.accountId);
        }
        if (this.gameId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.gameId);
        }
        if (this.source != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.source);
        }
        if (this.netType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.netType);
        }
        if (this.infos != null && this.infos.length > 0) {
            for (int i = 0; i < this.infos.length; i++) {
                Common.NodePingInfo element = this.infos[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                }
            }
        }
        if (this.gameBarId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.gameBarId);
        }
        if (this.communityId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.communityId);
        }
        if (!this.selectZone.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.selectZone);
        }
        if (this.queueLevel != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, this.queueLevel);
        }
        return size;
    }

    @Override
    public NodeExt.CltPlayGameReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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
                    this.accountId = input.readInt64();
                    break;
                }
                case 16: {
                    this.gameId = input.readInt32();
                    break;
                }
                case 24: {
                    this.source = input.readInt32();
                    break;
                }
                case 32: {
                    this.netType = input.readInt32();
                    break;
                }
                case 42: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int i = this.infos == null ? 0 : this.infos.length;
                    Common.NodePingInfo[] newArray = new Common.NodePingInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.infos, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.NodePingInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Common.NodePingInfo();
                    input.readMessage(newArray[i]);
                    this.infos = newArray;
                    break;
                }
                case 48: {
                    this.gameBarId = input.readInt32();
                    break;
                }
                case 56: {
                    this.communityId = input.readInt32();
                    break;
                }
                case 66: {
                    this.selectZone = input.readString();
                    break;
                }
                case 74: {
                    if (this.queueLevel == null) {
                        this.queueLevel = new Common.Int32Wrapper();
                    }
                    input.readMessage(this.queueLevel);
                    break;
                }
            }
        }
    }

    public static NodeExt.CltPlayGameReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.CltPlayGameReq(), data);
    }

    public static NodeExt.CltPlayGameReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.CltPlayGameReq().mergeFrom(input);
    }
}

public static final class CltPlayGameRes extends MessageNano {
    public static volatile NodeExt.CltPlayGameRes[] _emptyArray;
    public int queueAdditionalStatus;
    public int speedCardUseNum;
    public int queIndex;
    public long waitTime;
    public Common.GameSimpleNode gameNode;
    public Common.QueueInfo queueInfo;
    public String chatRoomName;
    public Common.WaitingNode normalWaitingNode;
    public Common.WaitingNode newPayWaitingNode;
    public Common.WaitingNode vipWaitingNode;
    public String buttonContent;
    public String goodsDeepLink;
    public long gameGoodsId;
    public int playerOper;
    public long communityId;
    public String gameSessionId;

    public static NodeExt.CltPlayGameRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.CltPlayGameRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public CltPlayGameRes() {
        clear();
    }

    public NodeExt.CltPlayGameRes clear() {
        this.queueAdditionalStatus = 0;
        this.speedCardUseNum = 0;
        this.queIndex = 0;
        this.waitTime = 0;
        this.gameNode = null;
        this.queueInfo = null;
        this.chatRoomName = "";
        this.normalWaitingNode = null;
        this.newPayWaitingNode = null;
        this.vipWaitingNode = null;
        this.buttonContent = "";
        this.goodsDeepLink = "";
        this.gameGoodsId = 0;
        this.playerOper = 0;
        this.communityId = 0;
        this.gameSessionId = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.queueAdditionalStatus != 0) {
            output.writeInt32(1, this.queueAdditionalStatus);
        }
        if (this.speedCardUseNum != 0) {
            output.writeInt32(2, this.speedCardUseNum);
        }
        if (this.queIndex != 0) {
            output.writeInt32(3, this.queIndex);
        }
        if (this.waitTime != 0L) {
            output.writeInt64(4, this.waitTime);
        }
        if (this.gameNode != null) {
            output.writeMessage(5, this.gameNode);
        }
        if (this.queueInfo != null) {
            output.writeMessage(6, this.queueInfo);
        }
        if (!this.chatRoomName.equals("")) {
            output.writeString(7, this.chatRoomName);
        }
        if (this.normalWaitingNode != null) {
            output.writeMessage(8, this.normalWaitingNode);
        }
        if (this.newPayWaitingNode != null) {
            output.writeMessage(9, this.newPayWaitingNode);
        }
        if (this.vipWaitingNode != null) {
            output.writeMessage(10, this.vipWaitingNode);
        }
        if (!this.buttonContent.equals("")) {
            output.writeString(11, this.buttonContent);
        }
        if (!this.goodsDeepLink.equals("")) {
            output.writeString(12, this.goodsDeepLink);
        }
        if (this.gameGoodsId != 0L) {
            output.writeInt64(13, this.gameGoodsId);
        }
        if (this.playerOper != 0) {
            output.writeInt32(14, this.playerOper);
        }
        if (this.communityId != 0L) {
            output.writeInt64(15, this.communityId);
        }
        if (!this.gameSessionId.equals("")) {
            output.writeString(16, this.gameSessionId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.queueAdditionalStatus != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.queueAdditionalStatus);
        }
        if (this.speedCardUseNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.speedCardUseNum);
        }
        if (this.queIndex != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.queIndex);
        }
        if (this.waitTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.waitTime);
        }
        if (this.gameNode != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.gameNode);
        }
        if (this.queueInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.queueInfo);
        }
        if (!this.chatRoomName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.chatRoomName);
        }
        if (this.normalWaitingNode != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, this.normalWaitingNode);
        }
        if (this.newPayWaitingNode != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, this.newPayWaitingNode);
        }
        if (this.vipWaitingNode != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, this.vipWaitingNode);
        }
        if (!this.buttonContent.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.buttonContent);
        }
        if (!this.goodsDeepLink.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(12, this.goodsDeepLink);
        }
        if (this.gameGoodsId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(13, this.gameGoodsId);
        }
        if (this.playerOper != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(14, this.playerOper);
        }
        if (this.communityId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(15, this.communityId);
        }
        if (!this.gameSessionId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(16, this.gameSessionId);
        }
        return size;
    }

    @Override
    public NodeExt.CltPlayGameRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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
                    this.queueAdditionalStatus = input.readInt32();
                    break;
                }
                case 16: {
                    this.speedCardUseNum = input.readInt32();
                    break;
                }
                case 24: {
                    this.queIndex = input.readInt32();
                    break;
                }
                case 32: {
                    this.waitTime = input.readInt64();
                    break;
                }
                case 42: {
                    if (this.gameNode == null) {
                        this.gameNode = new Common.GameSimpleNode();
                    }
                    input.readMessage(this.gameNode);
                    break;
                }
                case 50: {
                    if (this.queueInfo == null) {
                        this.queueInfo = new Common.QueueInfo();
                    }
                    input.readMessage(this.queueInfo);
                    break;
                }
                case 58: {
                    this.chatRoomName = input.readString();
                    break;
                }
                case 66: {
                    if (this.normalWaitingNode == null) {
                        this.normalWaitingNode = new Common.WaitingNode();
                    }
                    input.readMessage(this.normalWaitingNode);
                    break;
                }
                case 74: {
                    if (this.newPayWaitingNode == null) {
                        this.newPayWaitingNode = new Common.WaitingNode();
                    }
                    input.readMessage(this.newPayWaitingNode);
                    break;
                }
                case 82: {
                    if (this.vipWaitingNode == null) {
                        this.vipWaitingNode = new Common.WaitingNode();
                    }
                    input.readMessage(this.vipWaitingNode);
                    break;
                }
                case 90: {
                    this.buttonContent = input.readString();
                    break;
                }
                case 98: {
                    this.goodsDeepLink = input.readString();
                    break;
                }
                case 104: {
                    this.gameGoodsId = input.readInt64();
                    break;
                }
                case 112: {
                    this.playerOper = input.readInt32();
                    break;
                }
                case 120: {
                    this.communityId = input.readInt64();
                    break;
                }
                case 130: {
                    this.gameSessionId = input.readString();
                    break;
                }
            }
        }
    }

    public static NodeExt.CltPlayGameRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.CltPlayGameRes(), data);
    }

    public static NodeExt.CltPlayGameRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.CltPlayGameRes().mergeFrom(input);
    }
}

public static final class CltPlayerQueNotify extends MessageNano {
    public static volatile NodeExt.CltPlayerQueNotify[] _emptyArray;
    public Common.QueueInfo queueInfo;
    public long queueSeq;
    public long waitTime;
    public Common.GameSimpleNode gameNode;
    public String chatRoomName;
    public Common.WaitingNode normalWaitingNode;
    public Common.WaitingNode newPayWaitingNode;
    public Common.WaitingNode vipWaitingNode;

    public static NodeExt.CltPlayerQueNotify[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.CltPlayerQueNotify[0];
                }
            }
        }
        return _emptyArray;
    }

    public CltPlayerQueNotify() {
        clear();
    }

    public NodeExt.CltPlayerQueNotify clear() {
        this.queueInfo = null;
        this.queueSeq = 0;
        this.waitTime = 0;
        this.gameNode = null;
        this.chatRoomName = "";
        this.normalWaitingNode = null;
        this.newPayWaitingNode = null;
        this.vipWaitingNode = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.queueInfo != null) {
            output.writeMessage(1, this.queueInfo);
        }
        if (this.queueSeq != 0L) {
            output.writeInt64(2, this.queueSeq);
        }
        if (this.waitTime != 0L) {
            output.writeInt64(3, this.waitTime);
        }
        if (this.gameNode != null) {
            output.writeMessage(4, this.gameNode);
        }
        if (!this.chatRoomName.equals("")) {
            output.writeString(5, this.chatRoomName);
        }
        if (this.normalWaitingNode != null) {
            output.writeMessage(6, this.normalWaitingNode);
        }
        if (this.newPayWaitingNode != null) {
            output.writeMessage(7, this.newPayWaitingNode);
        }
        if (this.vipWaitingNode != null) {
            output.writeMessage(8, this.vipWaitingNode);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.queueInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.queueInfo);
        }
        if (this.queueSeq != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.queueSeq);
        }
        if (this.waitTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.waitTime);
        }
        if (this.gameNode != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.gameNode);
        }
        if (!this.chatRoomName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.chatRoomName);
        }
        if (this.normalWaitingNode != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.normalWaitingNode);
        }
        if (this.newPayWaitingNode != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, this.newPayWaitingNode);
        }
        if (this.vipWaitingNode != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, this.vipWaitingNode);
        }
        return size;
    }

    @Override
    public NodeExt.CltPlayerQueNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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
                    if (this.queueInfo == null) {
                        this.queueInfo = new Common.QueueInfo();
                    }
                    input.readMessage(this.queueInfo);
                    break;
                }
                case 16: {
                    this.queueSeq = input.readInt64();
                    break;
                }
                case 24: {
                    this.waitTime = input.readInt64();
                    break;
                }
                case 34: {
                    if (this.gameNode == null) {
                        this.gameNode = new Common.GameSimpleNode();
                    }
                    input.readMessage(this.gameNode);
                    break;
                }
                case 42: {
                    this.chatRoomName = input.readString();
                    break;
                }
                case 50: {
                    if (this.normalWaitingNode == null) {
                        this.normalWaitingNode = new Common.WaitingNode();
                    }
                    input.readMessage(this.normalWaitingNode);
                    break;
                }
                case 58: {
                    if (this.newPayWaitingNode == null) {
                        this.newPayWaitingNode = new Common.WaitingNode();
                    }
                    input.readMessage(this.newPayWaitingNode);
                    break;
                }
                case 66: {
                    if (this.vipWaitingNode == null) {
                        this.vipWaitingNode = new Common.WaitingNode();
                    }
                    input.readMessage(this.vipWaitingNode);
                    break;
                }
            }
        }
    }

    public static NodeExt.CltPlayerQueNotify parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.CltPlayerQueNotify(), data);
    }

    public static NodeExt.CltPlayerQueNotify parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.CltPlayerQueNotify().mergeFrom(input);
    }
}

public static final class CltQueChangeNotify extends MessageNano {
    public static volatile NodeExt.CltQueChangeNotify[] _emptyArray;
    public Common.QueueInfo queueInfo;
    public long queueSeq;
    public long waitTime;
    public Common.WaitingNode normalWaitingNode;
    public Common.WaitingNode newPayWaitingNode;
    public Common.WaitingNode vipWaitingNode;

    public static NodeExt.CltQueChangeNotify[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.CltQueChangeNotify[0];
                }
            }
        }
        return _emptyArray;
    }

    public CltQueChangeNotify() {
        clear();
    }

    public NodeExt.CltQueChangeNotify clear() {
        this.queueInfo = null;
        this.queueSeq = 0;
        this.waitTime = 0;
        this.normalWaitingNode = null;
        this.newPayWaitingNode = null;
        this.vipWaitingNode = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.queueInfo != null) {
            output.writeMessage(1, this.queueInfo);
        }
        if (this.queueSeq != 0L) {
            output.writeInt64(2, this.queueSeq);
        }
        if (this.waitTime != 0L) {
            output.writeInt64(3, this.waitTime);
        }
        if (this.normalWaitingNode != null) {
            output.writeMessage(4, this.normalWaitingNode);
        }
        if (this.newPayWaitingNode != null) {
            output.writeMessage(5, this.newPayWaitingNode);
        }
        if (this.vipWaitingNode != null) {
            output.writeMessage(6, this.vipWaitingNode);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.queueInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.queueInfo);
        }
        if (this.queueSeq != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.queueSeq);
        }
        if (this.waitTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.waitTime);
        }
        if (this.normalWaitingNode != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.normalWaitingNode);
        }
        if (this.newPayWaitingNode != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.newPayWaitingNode);
        }
        if (this.vipWaitingNode != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.vipWaitingNode);
        }
        return size;
    }

    @Override
    public NodeExt.CltQueChangeNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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
                    if (this.queueInfo == null) {
                        this.queueInfo = new Common.QueueInfo();
                    }
                    input.readMessage(this.queueInfo);
                    break;
                }
                case 16: {
                    this.queueSeq = input.readInt64();
                    break;
                }
                case 24: {
                    this.waitTime = input.readInt64();
                    break;
                }
                case 34: {
                    if (this.normalWaitingNode == null) {
                        this.normalWaitingNode = new Common.WaitingNode();
                    }
                    input.readMessage(this.normalWaitingNode);
                    break;
                }
                case 42: {
                    if (this.newPayWaitingNode == null) {
                        this.newPayWaitingNode = new Common.WaitingNode();
                    }
                    input.readMessage(this.newPayWaitingNode);
                    break;
                }
                case 50: {
                    if (this.vipWaitingNode == null) {
                        this.vipWaitingNode = new Common.WaitingNode();
                    }
                    input.readMessage(this.vipWaitingNode);
                    break;
                }
            }
        }
    }

    public static NodeExt.CltQueChangeNotify parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.CltQueChangeNotify(), data);
    }

    public static NodeExt.CltQueChangeNotify parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.CltQueChangeNotify().mergeFrom(input);
    }
}

public static final class CltRestartGameNotify extends MessageNano {
    public static volatile NodeExt.CltRestartGameNotify[] _emptyArray;

    public static NodeExt.CltRestartGameNotify[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.CltRestartGameNotify[0];
                }
            }
        }
        return _emptyArray;
    }

    public CltRestartGameNotify() {
        clear();
    }

    public NodeExt.CltRestartGameNotify clear() {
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
    public NodeExt.CltRestartGameNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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

    public static NodeExt.CltRestartGameNotify parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.CltRestartGameNotify(), data);
    }

    public static NodeExt.CltRestartGameNotify parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.CltRestartGameNotify().mergeFrom(input);
    }
}

public static final class ConfirmAlreadyMissStatusReq extends MessageNano {
    public static volatile NodeExt.ConfirmAlreadyMissStatusReq[] _emptyArray;
    public int reasonCode;

    public static NodeExt.ConfirmAlreadyMissStatusReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.ConfirmAlreadyMissStatusReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ConfirmAlreadyMissStatusReq() {
        clear();
    }

    public NodeExt.ConfirmAlreadyMissStatusReq clear() {
        this.reasonCode = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.reasonCode != 0) {
            output.writeInt32(1, this.reasonCode);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.reasonCode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.reasonCode);
        }
        return size;
    }

    @Override
    public NodeExt.ConfirmAlreadyMissStatusReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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
                    this.reasonCode = input.readInt32();
                    break;
                }
            }
        }
    }

    public static NodeExt.ConfirmAlreadyMissStatusReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.ConfirmAlreadyMissStatusReq(), data);
    }

    public static NodeExt.ConfirmAlreadyMissStatusReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.ConfirmAlreadyMissStatusReq().mergeFrom(input);
    }
}

public static final class ConfirmAlreadyMissStatusRes extends MessageNano {
    public static volatile NodeExt.ConfirmAlreadyMissStatusRes[] _emptyArray;

    public static NodeExt.ConfirmAlreadyMissStatusRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.ConfirmAlreadyMissStatusRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ConfirmAlreadyMissStatusRes() {
        clear();
    }

    public NodeExt.ConfirmAlreadyMissStatusRes clear() {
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
    public NodeExt.ConfirmAlreadyMissStatusRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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

    public static NodeExt.ConfirmAlreadyMissStatusRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.ConfirmAlreadyMissStatusRes(), data);
    }

    public static NodeExt.ConfirmAlreadyMissStatusRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.ConfirmAlreadyMissStatusRes().mergeFrom(input);
    }
}

public static final class EnterGamePushNotify extends MessageNano {
    public static volatile NodeExt.EnterGamePushNotify[] _emptyArray;
    public int errorCode;
    public String errorMsg;
    public String gameSessionId;
    public NodeExt.NodeInfo node;
    public long enterGameCountdownTime;
    public boolean canRetry;
    public Common.GameSimpleNode gameNode;
    public int defaultQaPop;
    public String token;
    public NodeExt.GamePlayTimeConf gameTimeConf;
    public NodeExt.AccelerateJudgmentConfig accelerateJudgmentConfig;
    public NodeExt.AccelerateIPInfo accelerateIpInfo;
    public int popups;
    public NodeExt.EnterGamePushNotify.CommunityId communityId;
    public String logKey;
    public int zone;
    public String tag;
    public String buttonContent;
    public String goodsDeepLink;
    public long gameGoodsId;

    public static NodeExt.EnterGamePushNotify[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.EnterGamePushNotify[0];
                }
            }
        }
        return _emptyArray;
    }

    public EnterGamePushNotify() {
        clear();
    }

    public NodeExt.EnterGamePushNotify clear() {
        this.errorCode = 0;
        this.errorMsg = "";
        this.gameSessionId = "";
        this.node = null;
        this.enterGameCountdownTime = 0;
        this.canRetry = false;
        this.gameNode = null;
        this.defaultQaPop = 0;
        this.token = "";
        this.gameTimeConf = null;
        this.accelerateJudgmentConfig = null;
        this.accelerateIpInfo = null;
        this.popups = 0;
        this.communityId = null;
        this.logKey = "";
        this.zone = 0;
        this.tag = "";
        this.buttonContent = "";
        this.goodsDeepLink = "";
        this.gameGoodsId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.errorCode != 0) {
            output.writeInt32(1, this.errorCode);
        }
        if (!this.errorMsg.equals("")) {
            output.writeString(2, this.errorMsg);
        }
        if (!this.gameSessionId.equals("")) {
            output.writeString(3, this.gameSessionId);
        }
        if (this.node != null) {
            output.writeMessage(4, this.node);
        }
        if (this.enterGameCountdownTime != 0L) {
            output.writeInt64(5, this.enterGameCountdownTime);
        }
        if (this.canRetry) {
            output.writeBool(6, this.canRetry);
        }
        if (this.gameNode != null) {
            output.writeMessage(7, this.gameNode);
        }
        if (this.defaultQaPop != 0) {
            output.writeInt32(8, this.defaultQaPop);
        }
        if (!this.token.equals("")) {
            output.writeString(9, this.token);
        }
        if (this.gameTimeConf != null) {
            output.writeMessage(10, this.gameTimeConf);
        }
        if (this.accelerateJudgmentConfig != null) {
            output.writeMessage(11, this.accelerateJudgmentConfig);
        }
        if (this.accelerateIpInfo != null) {
            output.writeMessage(12, this.accelerateIpInfo);
        }
        if (this.popups != 0) {
            output.writeInt32(13, this.popups);
        }
        if (this.communityId != null) {
            output.writeMessage(14, this.communityId);
        }
        if (!this.logKey.equals("")) {
            output.writeString(15, this.logKey);
        }
        if (this.zone != 0) {
            output.writeInt32(16, this.zone);
        }
        if (!this.tag.equals("")) {
            output.writeString(17, this.tag);
        }
        if (!this.buttonContent.equals("")) {
            output.writeString(18, this.buttonContent);
        }
        if (!this.goodsDeepLink.equals("")) {
            output.writeString(19, this.goodsDeepLink);
        }
        if (this.gameGoodsId != 0L) {
            output.writeInt64(20, this.gameGoodsId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.errorCode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errorCode);
        }
        if (!this.errorMsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errorMsg);
        }
        if (!this.gameSessionId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.gameSessionId);
        }
        if (this.node != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.node);
        }
        if (this.enterGameCountdownTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.enterGameCountdownTime);
        }
        if (this.canRetry) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, this.canRetry);
        }
        if (this.gameNode != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, this.gameNode);
        }
        if (this.defaultQaPop != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.defaultQaPop);
        }
        if (!this.token.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.token);
        }
        if (this.gameTimeConf != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, this.gameTimeConf);
        }
        if (this.accelerateJudgmentConfig != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, this.accelerateJudgmentConfig);
        }
        if (this.accelerateIpInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(12, this.accelerateIpInfo);
        }
        if (this.popups != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(13, this.popups);
        }
        if (this.communityId != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(14, this.communityId);
        }
        if (!this.logKey.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(15, this.logKey);
        }
        if (this.zone != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(16, this.zone);
        }
        if (!this.tag.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(17, this.tag);
        }
        if (!this.buttonContent.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(18, this.buttonContent);
        }
        if (!this.goodsDeepLink.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(19, this.goodsDeepLink);
        }
        if (this.gameGoodsId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(20, this.gameGoodsId);
        }
        return size;
    }

    @Override
    public NodeExt.EnterGamePushNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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
                    this.errorCode = input.readInt32();
                    break;
                }
                case 18: {
                    this.errorMsg = input.readString();
                    break;
                }
                case 26: {
                    this.gameSessionId = input.readString();
                    break;
                }
                case 34: {
                    if (this.node == null) {
                        this.node = new NodeExt.NodeInfo();
                    }
                    input.readMessage(this.node);
                    break;
                }
                case 40: {
                    this.enterGameCountdownTime = input.readInt64();
                    break;
                }
                case 48: {
                    this.canRetry = input.readBool();
                    break;
                }
                case 58: {
                    if (this.gameNode == null) {
                        this.gameNode = new Common.GameSimpleNode();
                    }
                    input.readMessage(this.gameNode);
                    break;
                }
                case 64: {
                    this.defaultQaPop = input.readInt32();
                    break;
                }
                case 74: {
                    this.token = input.readString();
                    break;
                }
                case 82: {
                    if (this.gameTimeConf == null) {
                        this.gameTimeConf = new NodeExt.GamePlayTimeConf();
                    }
                    input.readMessage(this.gameTimeConf);
                    break;
                }
                case 90: {
                    if (this.accelerateJudgmentConfig == null) {
                        this.accelerateJudgmentConfig = new NodeExt.AccelerateJudgmentConfig();
                    }
                    input.readMessage(this.accelerateJudgmentConfig);
                    break;
                }
                case 98: {
                    if (this.accelerateIpInfo == null) {
                        this.accelerateIpInfo = new NodeExt.AccelerateIPInfo();
                    }
                    input.readMessage(this.accelerateIpInfo);
                    break;
                }
                case 104: {
                    this.popups = input.readInt32();
                    break;
                }
                case 114: {
                    if (this.communityId == null) {
                        this.communityId = new NodeExt.EnterGamePushNotify.CommunityId();
                    }
                    input.readMessage(this.communityId);
                    break;
                }
                case 122: {
                    this.logKey = input.readString();
                    break;
                }
                case 128: {
                    this.zone = input.readInt32();
                    break;
                }
                case 138: {
                    this.tag = input.readString();
                    break;
                }
                case 146: {
                    this.buttonContent = input.readString();
                    break;
                }
                case 154: {
                    this.goodsDeepLink = input.readString();
                    break;
                }
                case 160: {
                    this.gameGoodsId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static NodeExt.EnterGamePushNotify parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.EnterGamePushNotify(), data);
    }

    public static NodeExt.EnterGamePushNotify parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.EnterGamePushNotify().mergeFrom(input);
    }

    public static final class CommunityId extends MessageNano {
        public static volatile NodeExt.EnterGamePushNotify.CommunityId[] _emptyArray;
        public int toString;

        public static NodeExt.EnterGamePushNotify.CommunityId[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NodeExt.EnterGamePushNotify.CommunityId[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CommunityId() {
            clear();
        }

        public NodeExt.EnterGamePushNotify.CommunityId clear() {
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
        public NodeExt.EnterGamePushNotify.CommunityId mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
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

        public static NodeExt.EnterGamePushNotify.CommunityId parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NodeExt.EnterGamePushNotify.CommunityId(), data);
        }

        public static NodeExt.EnterGamePushNotify.CommunityId parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NodeExt.EnterGamePushNotify.CommunityId().mergeFrom(input);
        }
    }
}

public static final class GameAccidentReq extends MessageNano {
    public static volatile NodeExt.GameAccidentReq[] _emptyArray;
    public long gameId;
    public int type;

    public static NodeExt.GameAccidentReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.GameAccidentReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GameAccidentReq() {
        clear();
    }

    public NodeExt.GameAccidentReq clear() {
        this.gameId = 0;
        this.type = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gameId != 0L) {
            output.writeInt64(1, this.gameId);
        }
        if (this.type != 0) {
            output.writeInt32(2, this.type);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
        }
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
        }
        return size;
    }

    @Override
    public NodeExt.GameAccidentReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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
                    this.type = input.readInt32();
                    break;
                }
            }
        }
    }

    public static NodeExt.GameAccidentReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.GameAccidentReq(), data);
    }

    public static NodeExt.GameAccidentReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.GameAccidentReq().mergeFrom(input);
    }
}

public static final class GameAccidentRes extends MessageNano {
    public static volatile NodeExt.GameAccidentRes[] _emptyArray;

    public static NodeExt.GameAccidentRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.GameAccidentRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GameAccidentRes() {
        clear();
    }

    public NodeExt.GameAccidentRes clear() {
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
    public NodeExt.GameAccidentRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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

    public static NodeExt.GameAccidentRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.GameAccidentRes(), data);
    }

    public static NodeExt.GameAccidentRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.GameAccidentRes().mergeFrom(input);
    }
}

public static final class GameCheat extends MessageNano {
    public static volatile NodeExt.GameCheat[] _emptyArray;
    public long cheatId;
    public int status;
    public boolean needRestart;
    public String restartText;
    public long expireAt;
    public NodeExt.CheatGoodInfo[] goodInfo;
    public NodeExt.CheatFunction[] functions;

    public static NodeExt.GameCheat[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.GameCheat[0];
                }
            }
        }
        return _emptyArray;
    }

    public GameCheat() {
        clear();
    }

    public NodeExt.GameCheat clear() {
        this.cheatId = 0L;
        this.status = 0;
        this.needRestart = false;
        this.restartText = "";
        this.expireAt = 0;
        this.goodInfo = NodeExt.CheatGoodInfo.emptyArray();
        this.functions = NodeExt.CheatFunction.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.cheatId != 0L) {
            output.writeInt64(1, this.cheatId);
        }
        if (this.status != 0) {
            output.writeInt32(2, this.status);
        }
        if (this.needRestart) {
            output.writeBool(3, this.needRestart);
        }
        if (!this.restartText.equals("")) {
            output.writeString(4, this.restartText);
        }
        if (this.expireAt != 0L) {
            output.writeInt64(5, this.expireAt);
        }
        if (this.goodInfo != null && this.goodInfo.length > 0) {
            for (int i = 0; i < this.goodInfo.length; i++) {
                NodeExt.CheatGoodInfo element = this.goodInfo[i];
                if (element != null) {
                    output.writeMessage(6, element);
                }
            }
        }
        if (this.functions != null && this.functions.length > 0) {
            for (int i = 0; i < this.functions.length; i++) {
                NodeExt.CheatFunction element = this.functions[i];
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
        if (this.cheatId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.cheatId);
        }
        if (this.status != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.status);
        }
        if (this.needRestart) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.needRestart);
        }
        if (!this.restartText.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.restartText);
        }
        if (this.expireAt != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.expireAt);
        }
        if (this.goodInfo != null && this.goodInfo.length > 0) {
            for (int i = 0; i < this.goodInfo.length; i++) {
                NodeExt.CheatGoodInfo element = this.goodInfo[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                }
            }
        }
        if (this.functions != null && this.functions.length > 0) {
            for (int i = 0; i < this.functions.length; i++) {
                NodeExt.CheatFunction element = this.functions[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(7, element);
                }
            }
        }
        return size;
    }

    @Override
    public NodeExt.GameCheat mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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
                    this.cheatId = input.readInt64();
                    break;
                }
                case 16: {
                    this.status = input.readInt32();
                    break;
                }
                case 24: {
                    this.needRestart = input.readBool();
                    break;
                }
                case 34: {
                    this.restartText = input.readString();
                    break;
                }
                case 40: {
                    this.expireAt = input.readInt64();
                    break;
                }
                case 50: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    int i = this.goodInfo == null ? 0 : this.goodInfo.length;
                    NodeExt.CheatGoodInfo[] newArray = new NodeExt.CheatGoodInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.goodInfo, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new NodeExt.CheatGoodInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new NodeExt.CheatGoodInfo();
                    input.readMessage(newArray[i]);
                    this.goodInfo = newArray;
                    break;
                }
                case 58: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                    int i = this.functions == null ? 0 : this.functions.length;
                    NodeExt.CheatFunction[] newArray = new NodeExt.CheatFunction[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.functions, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new NodeExt.CheatFunction();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new NodeExt.CheatFunction();
                    input.readMessage(newArray[i]);
                    this.functions = newArray;
                    break;
                }
            }
        }
    }

    public static NodeExt.GameCheat parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.GameCheat(), data);
    }

    public static NodeExt.GameCheat parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.GameCheat().mergeFrom(input);
    }

    public static final class CheatId extends MessageNano {
        public static volatile NodeExt.GameCheat.CheatId[] _emptyArray;
        public int toString;

        public static NodeExt.GameCheat.CheatId[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NodeExt.GameCheat.CheatId[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CheatId() {
            clear();
        }

        public NodeExt.GameCheat.CheatId clear() {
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
        public NodeExt.GameCheat.CheatId mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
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

        public static NodeExt.GameCheat.CheatId parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NodeExt.GameCheat.CheatId(), data);
        }

        public static NodeExt.GameCheat.CheatId parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NodeExt.GameCheat.CheatId().mergeFrom(input);
        }
    }
}

public static final class GameDialogButton extends MessageNano {
    public static volatile NodeExt.GameDialogButton[] _emptyArray;
    public boolean selected;
    public String content;
    public int type;
    public String deeplink;

    public static NodeExt.GameDialogButton[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.GameDialogButton[0];
                }
            }
        }
        return _emptyArray;
    }

    public GameDialogButton() {
        clear();
    }

    public NodeExt.GameDialogButton clear() {
        this.selected = false;
        this.content = "";
        this.type = 0;
        this.deeplink = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.selected) {
            output.writeBool(1, this.selected);
        }
        if (!this.content.equals("")) {
            output.writeString(2, this.content);
        }
        if (this.type != 0) {
            output.writeInt32(3, this.type);
        }
        if (!this.deeplink.equals("")) {
            output.writeString(4, this.deeplink);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.selected) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.selected);
        }
        if (!this.content.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.content);
        }
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.type);
        }
        if (!this.deeplink.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.deeplink);
        }
        return size;
    }

    @Override
    public NodeExt.GameDialogButton mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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
                    this.selected = input.readBool();
                    break;
                }
                case 18: {
                    this.content = input.readString();
                    break;
                }
                case 24: {
                    this.type = input.readInt32();
                    break;
                }
                case 34: {
                    this.deeplink = input.readString();
                    break;
                }
            }
        }
    }

    public static NodeExt.GameDialogButton parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.GameDialogButton(), data);
    }

    public static NodeExt.GameDialogButton parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.GameDialogButton().mergeFrom(input);
    }
}

public static final class GamePlayTimeConf extends MessageNano {
    public static volatile NodeExt.GamePlayTimeConf[] _emptyArray;
    public int tryPlayGoodId;
    /** Gold per minute of play (the settings head's time left); field 2 is a guess. */
    public long minutePrice;

    public static NodeExt.GamePlayTimeConf[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.GamePlayTimeConf[0];
                }
            }
        }
        return _emptyArray;
    }

    public GamePlayTimeConf() {
        clear();
    }

    public NodeExt.GamePlayTimeConf clear() {
        this.tryPlayGoodId = 0;
        this.minutePrice = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.tryPlayGoodId != 0) {
            output.writeInt32(1, this.tryPlayGoodId);
        }
        if (this.minutePrice != 0L) {
            output.writeInt64(2, this.minutePrice);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.tryPlayGoodId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.tryPlayGoodId);
        }
        if (this.minutePrice != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.minutePrice);
        }
        return size;
    }

    @Override
    public NodeExt.GamePlayTimeConf mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    this.tryPlayGoodId = input.readInt32();
                    break;
                }
                case 16: {
                    this.minutePrice = input.readInt64();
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

    public static NodeExt.GamePlayTimeConf parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.GamePlayTimeConf(), data);
    }

    public static NodeExt.GamePlayTimeConf parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.GamePlayTimeConf().mergeFrom(input);
    }
}

public static final class GamingAdsReward extends MessageNano {
    public static volatile NodeExt.GamingAdsReward[] _emptyArray;
    public long gameDuration;
    public long id;

    public static NodeExt.GamingAdsReward[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.GamingAdsReward[0];
                }
            }
        }
        return _emptyArray;
    }

    public GamingAdsReward() {
        clear();
    }

    public NodeExt.GamingAdsReward clear() {
        this.gameDuration = 0;
        this.id = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gameDuration != 0L) {
            output.writeInt64(1, this.gameDuration);
        }
        if (this.id != 0L) {
            output.writeInt64(2, this.id);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameDuration != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.gameDuration);
        }
        if (this.id != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.id);
        }
        return size;
    }

    @Override
    public NodeExt.GamingAdsReward mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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
                    this.gameDuration = input.readInt64();
                    break;
                }
                case 16: {
                    this.id = input.readInt64();
                    break;
                }
            }
        }
    }

    public static NodeExt.GamingAdsReward parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.GamingAdsReward(), data);
    }

    public static NodeExt.GamingAdsReward parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.GamingAdsReward().mergeFrom(input);
    }
}

public static final class GetGameRoomInfoReq extends MessageNano {
    public static volatile NodeExt.GetGameRoomInfoReq[] _emptyArray;
    public long userId;
    public long gameId;
    public long gameBarId;

    public static NodeExt.GetGameRoomInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.GetGameRoomInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetGameRoomInfoReq() {
        clear();
    }

    public NodeExt.GetGameRoomInfoReq clear() {
        this.userId = 0;
        this.gameId = 0;
        this.gameBarId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.userId != 0L) {
            output.writeInt64(1, this.userId);
        }
        if (this.gameId != 0L) {
            output.writeInt64(2, this.gameId);
        }
        if (this.gameBarId != 0L) {
            output.writeInt64(3, this.gameBarId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.userId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
        }
        if (this.gameId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.gameId);
        }
        if (this.gameBarId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.gameBarId);
        }
        return size;
    }

    @Override
    public NodeExt.GetGameRoomInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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
                    this.userId = input.readInt64();
                    break;
                }
                case 16: {
                    this.gameId = input.readInt64();
                    break;
                }
                case 24: {
                    this.gameBarId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static NodeExt.GetGameRoomInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.GetGameRoomInfoReq(), data);
    }

    public static NodeExt.GetGameRoomInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.GetGameRoomInfoReq().mergeFrom(input);
    }
}

public static final class GetGameRoomInfoRsp extends MessageNano {
    public static volatile NodeExt.GetGameRoomInfoRsp[] _emptyArray;
    public Common.QueueInfo queueInfo;
    public int queIndex;
    public long waitTime;
    public Common.WaitingNode normalWaitingNode;
    public Common.WaitingNode newPayWaitingNode;
    public Common.WaitingNode vipWaitingNode;
    public int queueAdditionalStatus;
    public int speedCardUseNum;
    public NodeExt.GetGameRoomInfoRsp.GameBaseInfo gameBaseInfo;
    public Common.WaitingNode payWaitingNode;
    public int optGameBar;
    public boolean canUsePrivilege;
    public long waitingNum;

    public static NodeExt.GetGameRoomInfoRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.GetGameRoomInfoRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetGameRoomInfoRsp() {
        clear();
    }

    public NodeExt.GetGameRoomInfoRsp clear() {
        this.queueInfo = null;
        this.queIndex = 0;
        this.waitTime = 0;
        this.normalWaitingNode = null;
        this.newPayWaitingNode = null;
        this.vipWaitingNode = null;
        this.queueAdditionalStatus = 0;
        this.speedCardUseNum = 0;
        this.gameBaseInfo = null;
        this.payWaitingNode = null;
        this.optGameBar = 0;
        this.canUsePrivilege = false;
        this.waitingNum = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.queueInfo != null) {
            output.writeMessage(1, this.queueInfo);
        }
        if (this.queIndex != 0) {
            output.writeInt32(2, this.queIndex);
        }
        if (this.waitTime != 0L) {
            output.writeInt64(3, this.waitTime);
        }
        if (this.normalWaitingNode != null) {
            output.writeMessage(4, this.normalWaitingNode);
        }
        if (this.newPayWaitingNode != null) {
            output.writeMessage(5, this.newPayWaitingNode);
        }
        if (this.vipWaitingNode != null) {
            output.writeMessage(6, this.vipWaitingNode);
        }
        if (this.queueAdditionalStatus != 0) {
            output.writeInt32(7, this.queueAdditionalStatus);
        }
        if (this.speedCardUseNum != 0) {
            output.writeInt32(8, this.speedCardUseNum);
        }
        if (this.gameBaseInfo != null) {
            output.writeMessage(9, this.gameBaseInfo);
        }
        if (this.payWaitingNode != null) {
            output.writeMessage(10, this.payWaitingNode);
        }
        if (this.optGameBar != 0) {
            output.writeInt32(11, this.optGameBar);
        }
        if (this.canUsePrivilege) {
            output.writeBool(12, this.canUsePrivilege);
        }
        if (this.waitingNum != 0L) {
            output.writeInt64(13, this.waitingNum);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.queueInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.queueInfo);
        }
        if (this.queIndex != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.queIndex);
        }
        if (this.waitTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.waitTime);
        }
        if (this.normalWaitingNode != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.normalWaitingNode);
        }
        if (this.newPayWaitingNode != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.newPayWaitingNode);
        }
        if (this.vipWaitingNode != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.vipWaitingNode);
        }
        if (this.queueAdditionalStatus != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.queueAdditionalStatus);
        }
        if (this.speedCardUseNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.speedCardUseNum);
        }
        if (this.gameBaseInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, this.gameBaseInfo);
        }
        if (this.payWaitingNode != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, this.payWaitingNode);
        }
        if (this.optGameBar != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(11, this.optGameBar);
        }
        if (this.canUsePrivilege) {
            size += CodedOutputByteBufferNano.computeBoolSize(12, this.canUsePrivilege);
        }
        if (this.waitingNum != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(13, this.waitingNum);
        }
        return size;
    }

    @Override
    public NodeExt.GetGameRoomInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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
                    if (this.queueInfo == null) {
                        this.queueInfo = new Common.QueueInfo();
                    }
                    input.readMessage(this.queueInfo);
                    break;
                }
                case 16: {
                    this.queIndex = input.readInt32();
                    break;
                }
                case 24: {
                    this.waitTime = input.readInt64();
                    break;
                }
                case 34: {
                    if (this.normalWaitingNode == null) {
                        this.normalWaitingNode = new Common.WaitingNode();
                    }
                    input.readMessage(this.normalWaitingNode);
                    break;
                }
                case 42: {
                    if (this.newPayWaitingNode == null) {
                        this.newPayWaitingNode = new Common.WaitingNode();
                    }
                    input.readMessage(this.newPayWaitingNode);
                    break;
                }
                case 50: {
                    if (this.vipWaitingNode == null) {
                        this.vipWaitingNode = new Common.WaitingNode();
                    }
                    input.readMessage(this.vipWaitingNode);
                    break;
                }
                case 56: {
                    this.queueAdditionalStatus = input.readInt32();
                    break;
                }
                case 64: {
                    this.speedCardUseNum = input.readInt32();
                    break;
                }
                case 74: {
                    if (this.gameBaseInfo == null) {
                        this.gameBaseInfo = new NodeExt.GetGameRoomInfoRsp.GameBaseInfo();
                    }
                    input.readMessage(this.gameBaseInfo);
                    break;
                }
                case 82: {
                    if (this.payWaitingNode == null) {
                        this.payWaitingNode = new Common.WaitingNode();
                    }
                    input.readMessage(this.payWaitingNode);
                    break;
                }
                case 88: {
                    this.optGameBar = input.readInt32();
                    break;
                }
                case 96: {
                    this.canUsePrivilege = input.readBool();
                    break;
                }
                case 104: {
                    this.waitingNum = input.readInt64();
                    break;
                }
            }
        }
    }

    public static NodeExt.GetGameRoomInfoRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.GetGameRoomInfoRsp(), data);
    }

    public static NodeExt.GetGameRoomInfoRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.GetGameRoomInfoRsp().mergeFrom(input);
    }

    public static final class GameBaseInfo extends MessageNano {
        public static volatile NodeExt.GetGameRoomInfoRsp.GameBaseInfo[] _emptyArray;
        public String bgPic;
        public int let;
        public String gameName;
        public long gameId;

        public static NodeExt.GetGameRoomInfoRsp.GameBaseInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NodeExt.GetGameRoomInfoRsp.GameBaseInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GameBaseInfo() {
            clear();
        }

        public NodeExt.GetGameRoomInfoRsp.GameBaseInfo clear() {
            this.bgPic = "";
            this.let = 0;
            this.gameName = "";
            this.gameId = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.bgPic.equals("")) {
                output.writeString(1, this.bgPic);
            }
            if (this.let != 0) {
                output.writeInt32(2, this.let);
            }
            if (!this.gameName.equals("")) {
                output.writeString(3, this.gameName);
            }
            if (this.gameId != 0L) {
                output.writeInt64(4, this.gameId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.bgPic.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.bgPic);
            }
            if (this.let != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.let);
            }
            if (!this.gameName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.gameName);
            }
            if (this.gameId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.gameId);
            }
            return size;
        }

        @Override
        public NodeExt.GetGameRoomInfoRsp.GameBaseInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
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
                        this.bgPic = input.readString();
                        break;
                    }
                    case 16: {
                        this.let = input.readInt32();
                        break;
                    }
                    case 26: {
                        this.gameName = input.readString();
                        break;
                    }
                    case 32: {
                        this.gameId = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static NodeExt.GetGameRoomInfoRsp.GameBaseInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NodeExt.GetGameRoomInfoRsp.GameBaseInfo(), data);
        }

        public static NodeExt.GetGameRoomInfoRsp.GameBaseInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NodeExt.GetGameRoomInfoRsp.GameBaseInfo().mergeFrom(input);
        }
    }

    public static final class NewPayWaitingNode extends MessageNano {
        public static volatile NodeExt.GetGameRoomInfoRsp.NewPayWaitingNode[] _emptyArray;
        public NodeExt.GetGameRoomInfoRsp.NewPayWaitingNode.OptGoldInfo optGoldInfo;
        public int num;

        public static NodeExt.GetGameRoomInfoRsp.NewPayWaitingNode[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NodeExt.GetGameRoomInfoRsp.NewPayWaitingNode[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NewPayWaitingNode() {
            clear();
        }

        public NodeExt.GetGameRoomInfoRsp.NewPayWaitingNode clear() {
            this.optGoldInfo = null;
            this.num = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.optGoldInfo != null) {
                output.writeMessage(1, this.optGoldInfo);
            }
            if (this.num != 0) {
                output.writeInt32(2, this.num);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.optGoldInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.optGoldInfo);
            }
            if (this.num != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.num);
            }
            return size;
        }

        @Override
        public NodeExt.GetGameRoomInfoRsp.NewPayWaitingNode mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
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
                        if (this.optGoldInfo == null) {
                            this.optGoldInfo = new NodeExt.GetGameRoomInfoRsp.NewPayWaitingNode.OptGoldInfo();
                        }
                        input.readMessage(this.optGoldInfo);
                        break;
                    }
                    case 16: {
                        this.num = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static NodeExt.GetGameRoomInfoRsp.NewPayWaitingNode parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NodeExt.GetGameRoomInfoRsp.NewPayWaitingNode(), data);
        }

        public static NodeExt.GetGameRoomInfoRsp.NewPayWaitingNode parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NodeExt.GetGameRoomInfoRsp.NewPayWaitingNode().mergeFrom(input);
        }

        public static final class OptGoldInfo extends MessageNano {
            public static volatile NodeExt.GetGameRoomInfoRsp.NewPayWaitingNode.OptGoldInfo[] _emptyArray;
            public int gold;

            public static NodeExt.GetGameRoomInfoRsp.NewPayWaitingNode.OptGoldInfo[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new NodeExt.GetGameRoomInfoRsp.NewPayWaitingNode.OptGoldInfo[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public OptGoldInfo() {
                clear();
            }

            public NodeExt.GetGameRoomInfoRsp.NewPayWaitingNode.OptGoldInfo clear() {
                this.gold = 0;
                this.cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (this.gold != 0) {
                    output.writeInt32(1, this.gold);
                }
                super.writeTo(output);
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.gold != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, this.gold);
                }
                return size;
            }

            @Override
            public NodeExt.GetGameRoomInfoRsp.NewPayWaitingNode.OptGoldInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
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
                    }
                }
            }

            public static NodeExt.GetGameRoomInfoRsp.NewPayWaitingNode.OptGoldInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new NodeExt.GetGameRoomInfoRsp.NewPayWaitingNode.OptGoldInfo(), data);
            }

            public static NodeExt.GetGameRoomInfoRsp.NewPayWaitingNode.OptGoldInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new NodeExt.GetGameRoomInfoRsp.NewPayWaitingNode.OptGoldInfo().mergeFrom(input);
            }
        }
    }

    public static final class NormalWaitingNode extends MessageNano {
        public static volatile NodeExt.GetGameRoomInfoRsp.NormalWaitingNode[] _emptyArray;
        public int num;
        public NodeExt.GetGameRoomInfoRsp.NewPayWaitingNode.OptGoldInfo optGoldInfo;

        public static NodeExt.GetGameRoomInfoRsp.NormalWaitingNode[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NodeExt.GetGameRoomInfoRsp.NormalWaitingNode[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NormalWaitingNode() {
            clear();
        }

        public NodeExt.GetGameRoomInfoRsp.NormalWaitingNode clear() {
            this.num = 0;
            this.optGoldInfo = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.num != 0) {
                output.writeInt32(1, this.num);
            }
            if (this.optGoldInfo != null) {
                output.writeMessage(2, this.optGoldInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.num != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.num);
            }
            if (this.optGoldInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.optGoldInfo);
            }
            return size;
        }

        @Override
        public NodeExt.GetGameRoomInfoRsp.NormalWaitingNode mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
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
                    case 18: {
                        if (this.optGoldInfo == null) {
                            this.optGoldInfo = new NodeExt.GetGameRoomInfoRsp.NewPayWaitingNode.OptGoldInfo();
                        }
                        input.readMessage(this.optGoldInfo);
                        break;
                    }
                }
            }
        }

        public static NodeExt.GetGameRoomInfoRsp.NormalWaitingNode parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NodeExt.GetGameRoomInfoRsp.NormalWaitingNode(), data);
        }

        public static NodeExt.GetGameRoomInfoRsp.NormalWaitingNode parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NodeExt.GetGameRoomInfoRsp.NormalWaitingNode().mergeFrom(input);
        }
    }

    public static final class PayWaitingNode extends MessageNano {
        public static volatile NodeExt.GetGameRoomInfoRsp.PayWaitingNode[] _emptyArray;
        public int num;
        public NodeExt.GetGameRoomInfoRsp.NewPayWaitingNode.OptGoldInfo optGoldInfo;

        public static NodeExt.GetGameRoomInfoRsp.PayWaitingNode[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NodeExt.GetGameRoomInfoRsp.PayWaitingNode[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PayWaitingNode() {
            clear();
        }

        public NodeExt.GetGameRoomInfoRsp.PayWaitingNode clear() {
            this.num = 0;
            this.optGoldInfo = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.num != 0) {
                output.writeInt32(1, this.num);
            }
            if (this.optGoldInfo != null) {
                output.writeMessage(2, this.optGoldInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.num != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.num);
            }
            if (this.optGoldInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.optGoldInfo);
            }
            return size;
        }

        @Override
        public NodeExt.GetGameRoomInfoRsp.PayWaitingNode mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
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
                    case 18: {
                        if (this.optGoldInfo == null) {
                            this.optGoldInfo = new NodeExt.GetGameRoomInfoRsp.NewPayWaitingNode.OptGoldInfo();
                        }
                        input.readMessage(this.optGoldInfo);
                        break;
                    }
                }
            }
        }

        public static NodeExt.GetGameRoomInfoRsp.PayWaitingNode parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NodeExt.GetGameRoomInfoRsp.PayWaitingNode(), data);
        }

        public static NodeExt.GetGameRoomInfoRsp.PayWaitingNode parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NodeExt.GetGameRoomInfoRsp.PayWaitingNode().mergeFrom(input);
        }
    }
}

public static final class GetGamingAdsRewardsConfigReq extends MessageNano {
    public static volatile NodeExt.GetGamingAdsRewardsConfigReq[] _emptyArray;

    public static NodeExt.GetGamingAdsRewardsConfigReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.GetGamingAdsRewardsConfigReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetGamingAdsRewardsConfigReq() {
        clear();
    }

    public NodeExt.GetGamingAdsRewardsConfigReq clear() {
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
    public NodeExt.GetGamingAdsRewardsConfigReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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

    public static NodeExt.GetGamingAdsRewardsConfigReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.GetGamingAdsRewardsConfigReq(), data);
    }

    public static NodeExt.GetGamingAdsRewardsConfigReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.GetGamingAdsRewardsConfigReq().mergeFrom(input);
    }
}

public static final class GetGamingAdsRewardsConfigRes extends MessageNano {
    public static volatile NodeExt.GetGamingAdsRewardsConfigRes[] _emptyArray;
    public NodeExt.GamingAdsReward[] rewards;

    public static NodeExt.GetGamingAdsRewardsConfigRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.GetGamingAdsRewardsConfigRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetGamingAdsRewardsConfigRes() {
        clear();
    }

    public NodeExt.GetGamingAdsRewardsConfigRes clear() {
        this.rewards = NodeExt.GamingAdsReward.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.rewards != null && this.rewards.length > 0) {
            for (int i = 0; i < this.rewards.length; i++) {
                NodeExt.GamingAdsReward element = this.rewards[i];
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
        if (this.rewards != null && this.rewards.length > 0) {
            for (int i = 0; i < this.rewards.length; i++) {
                NodeExt.GamingAdsReward element = this.rewards[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public NodeExt.GetGamingAdsRewardsConfigRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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
                    int i = this.rewards == null ? 0 : this.rewards.length;
                    NodeExt.GamingAdsReward[] newArray = new NodeExt.GamingAdsReward[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.rewards, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new NodeExt.GamingAdsReward();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new NodeExt.GamingAdsReward();
                    input.readMessage(newArray[i]);
                    this.rewards = newArray;
                    break;
                }
            }
        }
    }

    public static NodeExt.GetGamingAdsRewardsConfigRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.GetGamingAdsRewardsConfigRes(), data);
    }

    public static NodeExt.GetGamingAdsRewardsConfigRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.GetGamingAdsRewardsConfigRes().mergeFrom(input);
    }
}

public static final class GetPlayerStatusReq extends MessageNano {
    public static volatile NodeExt.GetPlayerStatusReq[] _emptyArray;
    public boolean isNew;

    public static NodeExt.GetPlayerStatusReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.GetPlayerStatusReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetPlayerStatusReq() {
        clear();
    }

    public NodeExt.GetPlayerStatusReq clear() {
        this.isNew = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.isNew) {
            output.writeBool(1, this.isNew);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.isNew) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.isNew);
        }
        return size;
    }

    @Override
    public NodeExt.GetPlayerStatusReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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
                    this.isNew = input.readBool();
                    break;
                }
            }
        }
    }

    public static NodeExt.GetPlayerStatusReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.GetPlayerStatusReq(), data);
    }

    public static NodeExt.GetPlayerStatusReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.GetPlayerStatusReq().mergeFrom(input);
    }
}

public static final class GetPlayerStatusRes extends MessageNano {
    public static volatile NodeExt.GetPlayerStatusRes[] _emptyArray;
    public boolean hasPriorityToEnterGame;
    public String content;
    public long missTime;
    public NodeExt.NodeInfo node;
    public long enterGameCountdownTime;
    public int defaultQaPop;
    public Common.GameSimpleNode gameNode;
    public int queIndex;
    public long waitTime;
    public String token;
    public Common.QueueInfo queueInfo;
    public Common.WaitingNode normalWaitingNode;
    public Common.WaitingNode newPayWaitingNode;
    public Common.WaitingNode vipWaitingNode;
    public int queueAdditionalStatus;
    public boolean canRetry;
    public NodeExt.GamePlayTimeConf gameTimeConf;
    public int zone;
    public String tag;
    public String goodsDeepLink;
    public String buttonContent;
    public long gameGoodsId;
    public String gameSessionId;
    public NodeExt.AccelerateJudgmentConfig accelerateJudgmentConfig;
    public NodeExt.AccelerateIPInfo accelerateIpInfo;
    public int status;

    public static NodeExt.GetPlayerStatusRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.GetPlayerStatusRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetPlayerStatusRes() {
        clear();
    }

    public NodeExt.GetPlayerStatusRes clear() {
        this.node = null;
        this.enterGameCountdownTime = 0;
        this.defaultQaPop = 0;
        this.gameNode = null;
        this.queIndex = 0;
        this.waitTime = 0;
        this.token = "";
        this.queueInfo = null;
        this.normalWaitingNode = null;
        this.newPayWaitingNode = null;
        this.vipWaitingNode = null;
        this.queueAdditionalStatus = 0;
        this.canRetry = false;
        this.gameTimeConf = null;
        this.zone = 0;
        this.tag = "";
        this.goodsDeepLink = "";
        this.buttonContent = "";
        this.gameGoodsId = 0;
        this.gameSessionId = "";
        this.accelerateJudgmentConfig = null;
        this.accelerateIpInfo = null;
        this.status = 0;
        this.hasPriorityToEnterGame = false;
        this.content = "";
        this.missTime = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.node != null) {
            output.writeMessage(1, this.node);
        }
        if (this.enterGameCountdownTime != 0L) {
            output.writeInt64(2, this.enterGameCountdownTime);
        }
        if (this.defaultQaPop != 0) {
            output.writeInt32(3, this.defaultQaPop);
        }
        if (this.gameNode != null) {
            output.writeMessage(4, this.gameNode);
        }
        if (this.queIndex != 0) {
            output.writeInt32(5, this.queIndex);
        }
        if (this.waitTime != 0L) {
            output.writeInt64(6, this.waitTime);
        }
        if (!this.token.equals("")) {
            output.writeString(7, this.token);
        }
        if (this.queueInfo != null) {
            output.writeMessage(8, this.queueInfo);
        }
        if (this.normalWaitingNode != null) {
            output.writeMessage(9, this.normalWaitingNode);
        }
        if (this.newPayWaitingNode != null) {
            output.writeMessage(10, this.newPayWaitingNode);
        }
        if (this.vipWaitingNode != null) {
            output.writeMessage(11, this.vipWaitingNode);
        }
        if (this.queueAdditionalStatus != 0) {
            output.writeInt32(12, this.queueAdditionalStatus);
        }
        if (this.canRetry) {
            output.writeBool(13, this.canRetry);
        }
        if (this.gameTimeConf != null) {
            output.writeMessage(14, this.gameTimeConf);
        }
        if (this.zone != 0) {
            output.writeInt32(15, this.zone);
        }
        if (!this.tag.equals("")) {
            output.writeString(16, this.tag);
        }
        if (!this.goodsDeepLink.equals("")) {
            output.writeString(17, this.goodsDeepLink);
        }
        if (!this.buttonContent.equals("")) {
            output.writeString(18, this.buttonContent);
        }
        if (this.gameGoodsId != 0L) {
            output.writeInt64(19, this.gameGoodsId);
        }
        if (!this.gameSessionId.equals("")) {
            output.writeString(20, this.gameSessionId);
        }
        if (this.accelerateJudgmentConfig != null) {
            output.writeMessage(21, this.accelerateJudgmentConfig);
        }
        if (this.accelerateIpInfo != null) {
            output.writeMessage(22, this.accelerateIpInfo);
        }
        if (this.status != 0) {
            output.writeInt32(23, this.status);
        }
        if (this.hasPriorityToEnterGame) {
            output.writeBool(30, this.hasPriorityToEnterGame);
        }
        if (!this.content.equals("")) {
            output.writeString(31, this.content);
        }
        if (this.missTime != 0L) {
            output.writeInt64(32, this.missTime);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.hasPriorityToEnterGame) {
            size += CodedOutputByteBufferNano.computeBoolSize(30, this.hasPriorityToEnterGame);
        }
        if (!this.content.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(31, this.content);
        }
        if (this.missTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(32, this.missTime);
        }
        if (this.node != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.node);
        }
        if (this.enterGameCountdownTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.enterGameCountdownTime);
        }
        if (this.defaultQaPop != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.defaultQaPop);
        }
        if (this.gameNode != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.gameNode);
        }
        if (this.queIndex != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.queIndex);
        }
        if (this.waitTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, this.waitTime);
        }
        if (!this.token.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.token);
        }
        if (this.queueInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, this.queueInfo);
        }
        if (this.normalWaitingNode != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, this.normalWaitingNode);
        }
        if (this.newPayWaitingNode != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, this.newPayWaitingNode);
        }
        if (this.vipWaitingNode != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, this.vipWaitingNode);
        }
        if (this.queueAdditionalStatus != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(12, this.queueAdditionalStatus);
        }
        if (this.canRetry) {
            size += CodedOutputByteBufferNano.computeBoolSize(13, this.canRetry);
        }
        if (this.gameTimeConf != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(14, this.gameTimeConf);
        }
        if (this.zone != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(15, this.zone);
        }
        if (!this.tag.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(16, this.tag);
        }
        if (!this.goodsDeepLink.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(17, this.goodsDeepLink);
        }
        if (!this.buttonContent.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(18, this.buttonContent);
        }
        if (this.gameGoodsId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(19, this.gameGoodsId);
        }
        if (!this.gameSessionId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(20, this.gameSessionId);
        }
        if (this.accelerateJudgmentConfig != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(21, this.accelerateJudgmentConfig);
        }
        if (this.accelerateIpInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(22, this.accelerateIpInfo);
        }
        if (this.status != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(23, this.status);
        }
        return size;
    }

    @Override
    public NodeExt.GetPlayerStatusRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 240: {
                    this.hasPriorityToEnterGame = input.readBool();
                    break;
                }
                case 250: {
                    this.content = input.readString();
                    break;
                }
                case 256: {
                    this.missTime = input.readInt64();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    if (this.node == null) {
                        this.node = new NodeExt.NodeInfo();
                    }
                    input.readMessage(this.node);
                    break;
                }
                case 16: {
                    this.enterGameCountdownTime = input.readInt64();
                    break;
                }
                case 24: {
                    this.defaultQaPop = input.readInt32();
                    break;
                }
                case 34: {
                    if (this.gameNode == null) {
                        this.gameNode = new Common.GameSimpleNode();
                    }
                    input.readMessage(this.gameNode);
                    break;
                }
                case 40: {
                    this.queIndex = input.readInt32();
                    break;
                }
                case 48: {
                    this.waitTime = input.readInt64();
                    break;
                }
                case 58: {
                    this.token = input.readString();
                    break;
                }
                case 66: {
                    if (this.queueInfo == null) {
                        this.queueInfo = new Common.QueueInfo();
                    }
                    input.readMessage(this.queueInfo);
                    break;
                }
                case 74: {
                    if (this.normalWaitingNode == null) {
                        this.normalWaitingNode = new Common.WaitingNode();
                    }
                    input.readMessage(this.normalWaitingNode);
                    break;
                }
                case 82: {
                    if (this.newPayWaitingNode == null) {
                        this.newPayWaitingNode = new Common.WaitingNode();
                    }
                    input.readMessage(this.newPayWaitingNode);
                    break;
                }
                case 90: {
                    if (this.vipWaitingNode == null) {
                        this.vipWaitingNode = new Common.WaitingNode();
                    }
                    input.readMessage(this.vipWaitingNode);
                    break;
                }
                case 96: {
                    this.queueAdditionalStatus = input.readInt32();
                    break;
                }
                case 104: {
                    this.canRetry = input.readBool();
                    break;
                }
                case 114: {
                    if (this.gameTimeConf == null) {
                        this.gameTimeConf = new NodeExt.GamePlayTimeConf();
                    }
                    input.readMessage(this.gameTimeConf);
                    break;
                }
                case 120: {
                    this.zone = input.readInt32();
                    break;
                }
                case 130: {
                    this.tag = input.readString();
                    break;
                }
                case 138: {
                    this.goodsDeepLink = input.readString();
                    break;
                }
                case 146: {
                    this.buttonContent = input.readString();
                    break;
                }
                case 152: {
                    this.gameGoodsId = input.readInt64();
                    break;
                }
                case 162: {
                    this.gameSessionId = input.readString();
                    break;
                }
                case 170: {
                    if (this.accelerateJudgmentConfig == null) {
                        this.accelerateJudgmentConfig = new NodeExt.AccelerateJudgmentConfig();
                    }
                    input.readMessage(this.accelerateJudgmentConfig);
                    break;
                }
                case 178: {
                    if (this.accelerateIpInfo == null) {
                        this.accelerateIpInfo = new NodeExt.AccelerateIPInfo();
                    }
                    input.readMessage(this.accelerateIpInfo);
                    break;
                }
                case 184: {
                    this.status = input.readInt32();
                    break;
                }
            }
        }
    }

    public static NodeExt.GetPlayerStatusRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.GetPlayerStatusRes(), data);
    }

    public static NodeExt.GetPlayerStatusRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.GetPlayerStatusRes().mergeFrom(input);
    }
}

public static final class GetRenvoDexNodeReq extends MessageNano {
    public static volatile NodeExt.GetRenvoDexNodeReq[] _emptyArray;

    public static NodeExt.GetRenvoDexNodeReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.GetRenvoDexNodeReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetRenvoDexNodeReq() {
        clear();
    }

    public NodeExt.GetRenvoDexNodeReq clear() {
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
    public NodeExt.GetRenvoDexNodeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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

    public static NodeExt.GetRenvoDexNodeReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.GetRenvoDexNodeReq(), data);
    }

    public static NodeExt.GetRenvoDexNodeReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.GetRenvoDexNodeReq().mergeFrom(input);
    }
}

public static final class GetRenvoDexNodeRes extends MessageNano {
    public static volatile NodeExt.GetRenvoDexNodeRes[] _emptyArray;
    public int netType;
    public Common.NodePingInfo[] infos;

    public static NodeExt.GetRenvoDexNodeRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.GetRenvoDexNodeRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetRenvoDexNodeRes() {
        clear();
    }

    public NodeExt.GetRenvoDexNodeRes clear() {
        this.infos = Common.NodePingInfo.emptyArray();
        this.netType = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.infos != null && this.infos.length > 0) {
            for (int i = 0; i < this.infos.length; i++) {
                Common.NodePingInfo element = this.infos[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.netType != 0) {
            output.writeInt32(2, this.netType);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.netType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.netType);
        }
        if (this.infos != null && this.infos.length > 0) {
            for (int i = 0; i < this.infos.length; i++) {
                Common.NodePingInfo element = this.infos[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public NodeExt.GetRenvoDexNodeRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 16: {
                    this.netType = input.readInt32();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.infos == null ? 0 : this.infos.length;
                    Common.NodePingInfo[] newArray = new Common.NodePingInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.infos, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.NodePingInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Common.NodePingInfo();
                    input.readMessage(newArray[i]);
                    this.infos = newArray;
                    break;
                }
            }
        }
    }

    public static NodeExt.GetRenvoDexNodeRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.GetRenvoDexNodeRes(), data);
    }

    public static NodeExt.GetRenvoDexNodeRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.GetRenvoDexNodeRes().mergeFrom(input);
    }
}

public static final class GetServerAreaListRes extends MessageNano {
    public static volatile NodeExt.GetServerAreaListRes[] _emptyArray;
    public NodeExt.GetServerAreaListRes.AreaInfo[] areaInfo;
    public long roomOwnerAreaId;
    public long selfAreaId;
    public long defaultAreaId;

    public static NodeExt.GetServerAreaListRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.GetServerAreaListRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetServerAreaListRes() {
        clear();
    }

    public NodeExt.GetServerAreaListRes clear() {
        this.areaInfo = NodeExt.GetServerAreaListRes.AreaInfo.emptyArray();
        this.roomOwnerAreaId = 0;
        this.selfAreaId = 0;
        this.defaultAreaId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.areaInfo != null && this.areaInfo.length > 0) {
            for (int i = 0; i < this.areaInfo.length; i++) {
                NodeExt.GetServerAreaListRes.AreaInfo element = this.areaInfo[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.roomOwnerAreaId != 0L) {
            output.writeInt64(2, this.roomOwnerAreaId);
        }
        if (this.selfAreaId != 0L) {
            output.writeInt64(3, this.selfAreaId);
        }
        if (this.defaultAreaId != 0L) {
            output.writeInt64(4, this.defaultAreaId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.areaInfo != null && this.areaInfo.length > 0) {
            for (int i = 0; i < this.areaInfo.length; i++) {
                NodeExt.GetServerAreaListRes.AreaInfo element = this.areaInfo[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.roomOwnerAreaId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.roomOwnerAreaId);
        }
        if (this.selfAreaId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.selfAreaId);
        }
        if (this.defaultAreaId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.defaultAreaId);
        }
        return size;
    }

    @Override
    public NodeExt.GetServerAreaListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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
                    int i = this.areaInfo == null ? 0 : this.areaInfo.length;
                    NodeExt.GetServerAreaListRes.AreaInfo[] newArray = new NodeExt.GetServerAreaListRes.AreaInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.areaInfo, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new NodeExt.GetServerAreaListRes.AreaInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new NodeExt.GetServerAreaListRes.AreaInfo();
                    input.readMessage(newArray[i]);
                    this.areaInfo = newArray;
                    break;
                }
                case 16: {
                    this.roomOwnerAreaId = input.readInt64();
                    break;
                }
                case 24: {
                    this.selfAreaId = input.readInt64();
                    break;
                }
                case 32: {
                    this.defaultAreaId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static NodeExt.GetServerAreaListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.GetServerAreaListRes(), data);
    }

    public static NodeExt.GetServerAreaListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.GetServerAreaListRes().mergeFrom(input);
    }

    public static final class AreaInfo extends MessageNano {
        public static volatile NodeExt.GetServerAreaListRes.AreaInfo[] _emptyArray;

        public static NodeExt.GetServerAreaListRes.AreaInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NodeExt.GetServerAreaListRes.AreaInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AreaInfo() {
            clear();
        }

        public NodeExt.GetServerAreaListRes.AreaInfo clear() {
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
        public NodeExt.GetServerAreaListRes.AreaInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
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

        public static NodeExt.GetServerAreaListRes.AreaInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NodeExt.GetServerAreaListRes.AreaInfo(), data);
        }

        public static NodeExt.GetServerAreaListRes.AreaInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NodeExt.GetServerAreaListRes.AreaInfo().mergeFrom(input);
        }
    }
}

public static final class GetUserGameCheatInfoReq extends MessageNano {
    public static volatile NodeExt.GetUserGameCheatInfoReq[] _emptyArray;
    public long gameId;
    public long userId;

    public static NodeExt.GetUserGameCheatInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.GetUserGameCheatInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetUserGameCheatInfoReq() {
        clear();
    }

    public NodeExt.GetUserGameCheatInfoReq clear() {
        this.gameId = 0;
        this.userId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gameId != 0L) {
            output.writeInt64(1, this.gameId);
        }
        if (this.userId != 0L) {
            output.writeInt64(2, this.userId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
        }
        if (this.userId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.userId);
        }
        return size;
    }

    @Override
    public NodeExt.GetUserGameCheatInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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
                    this.userId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static NodeExt.GetUserGameCheatInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.GetUserGameCheatInfoReq(), data);
    }

    public static NodeExt.GetUserGameCheatInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.GetUserGameCheatInfoReq().mergeFrom(input);
    }
}

public static final class GetUserGameCheatInfoRes extends MessageNano {
    public static volatile NodeExt.GetUserGameCheatInfoRes[] _emptyArray;
    public NodeExt.GameCheat gameCheat;

    public static NodeExt.GetUserGameCheatInfoRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.GetUserGameCheatInfoRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetUserGameCheatInfoRes() {
        clear();
    }

    public NodeExt.GetUserGameCheatInfoRes clear() {
        this.gameCheat = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gameCheat != null) {
            output.writeMessage(1, this.gameCheat);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameCheat != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.gameCheat);
        }
        return size;
    }

    @Override
    public NodeExt.GetUserGameCheatInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    if (this.gameCheat == null) {
                        this.gameCheat = new NodeExt.GameCheat();
                    }
                    input.readMessage(this.gameCheat);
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

    public static NodeExt.GetUserGameCheatInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.GetUserGameCheatInfoRes(), data);
    }

    public static NodeExt.GetUserGameCheatInfoRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.GetUserGameCheatInfoRes().mergeFrom(input);
    }
}

public static final class ListMachineRoomIpReq extends MessageNano {
    public static volatile NodeExt.ListMachineRoomIpReq[] _emptyArray;

    public static NodeExt.ListMachineRoomIpReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.ListMachineRoomIpReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ListMachineRoomIpReq() {
        clear();
    }

    public NodeExt.ListMachineRoomIpReq clear() {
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
    public NodeExt.ListMachineRoomIpReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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

    public static NodeExt.ListMachineRoomIpReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.ListMachineRoomIpReq(), data);
    }

    public static NodeExt.ListMachineRoomIpReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.ListMachineRoomIpReq().mergeFrom(input);
    }
}

public static final class ListMachineRoomIpRes extends MessageNano {
    public static volatile NodeExt.ListMachineRoomIpRes[] _emptyArray;
    // Field number guessed (session 9): the machine room nodes the network check pings.
    public NodeExt.MachineRoomIp[] nodes;

    public static NodeExt.ListMachineRoomIpRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.ListMachineRoomIpRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ListMachineRoomIpRes() {
        clear();
    }

    public NodeExt.ListMachineRoomIpRes clear() {
        this.nodes = NodeExt.MachineRoomIp.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.nodes != null && this.nodes.length > 0) {
            for (int i = 0; i < this.nodes.length; i++) {
                NodeExt.MachineRoomIp element = this.nodes[i];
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
        if (this.nodes != null && this.nodes.length > 0) {
            for (int i = 0; i < this.nodes.length; i++) {
                NodeExt.MachineRoomIp element = this.nodes[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public NodeExt.ListMachineRoomIpRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.nodes == null ? 0 : this.nodes.length;
                    NodeExt.MachineRoomIp[] newArray = new NodeExt.MachineRoomIp[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.nodes, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new NodeExt.MachineRoomIp();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new NodeExt.MachineRoomIp();
                    input.readMessage(newArray[i]);
                    this.nodes = newArray;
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

    public static NodeExt.ListMachineRoomIpRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.ListMachineRoomIpRes(), data);
    }

    public static NodeExt.ListMachineRoomIpRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.ListMachineRoomIpRes().mergeFrom(input);
    }
}

/** One machine room address (field numbers guessed, session 9): area name, zone key, ip, UDP ping port. */
public static final class MachineRoomIp extends MessageNano {
    public static volatile NodeExt.MachineRoomIp[] _emptyArray;
    public String name;
    public String zone;
    public String ip;
    public int pingPort;

    public static NodeExt.MachineRoomIp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.MachineRoomIp[0];
                }
            }
        }
        return _emptyArray;
    }

    public MachineRoomIp() {
        clear();
    }

    public NodeExt.MachineRoomIp clear() {
        this.name = "";
        this.zone = "";
        this.ip = "";
        this.pingPort = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.name.equals("")) {
            output.writeString(1, this.name);
        }
        if (!this.zone.equals("")) {
            output.writeString(2, this.zone);
        }
        if (!this.ip.equals("")) {
            output.writeString(3, this.ip);
        }
        if (this.pingPort != 0) {
            output.writeInt32(4, this.pingPort);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
        }
        if (!this.zone.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.zone);
        }
        if (!this.ip.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.ip);
        }
        if (this.pingPort != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.pingPort);
        }
        return size;
    }

    @Override
    public NodeExt.MachineRoomIp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.name = input.readString();
                    break;
                case 18:
                    this.zone = input.readString();
                    break;
                case 26:
                    this.ip = input.readString();
                    break;
                case 32:
                    this.pingPort = input.readInt32();
                    break;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static NodeExt.MachineRoomIp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.MachineRoomIp(), data);
    }
}

public static final class MaintenanceSvrKickPushMsg extends MessageNano {
    public static volatile NodeExt.MaintenanceSvrKickPushMsg[] _emptyArray;
    public String msg;

    public static NodeExt.MaintenanceSvrKickPushMsg[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.MaintenanceSvrKickPushMsg[0];
                }
            }
        }
        return _emptyArray;
    }

    public MaintenanceSvrKickPushMsg() {
        clear();
    }

    public NodeExt.MaintenanceSvrKickPushMsg clear() {
        this.msg = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.msg.equals("")) {
            output.writeString(1, this.msg);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.msg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.msg);
        }
        return size;
    }

    @Override
    public NodeExt.MaintenanceSvrKickPushMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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
                    this.msg = input.readString();
                    break;
                }
            }
        }
    }

    public static NodeExt.MaintenanceSvrKickPushMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.MaintenanceSvrKickPushMsg(), data);
    }

    public static NodeExt.MaintenanceSvrKickPushMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.MaintenanceSvrKickPushMsg().mergeFrom(input);
    }
}

public static final class NodeInfo extends MessageNano {
    public static volatile NodeExt.NodeInfo[] _emptyArray;
    public long id;
    public String ip;
    public Common.SvrAddr[] addrs;
    public int serverInfo;
    public String serverVersion;
    public int port;
    public int cmdPort;
    public int udpPort;
    public int netType;
    public long svrId;
    public boolean isMultiPlay;

    public static NodeExt.NodeInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.NodeInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public NodeInfo() {
        clear();
    }

    public NodeExt.NodeInfo clear() {
        this.id = 0;
        this.ip = "";
        this.addrs = Common.SvrAddr.emptyArray();
        this.serverInfo = 0;
        this.serverVersion = "";
        this.port = 0;
        this.cmdPort = 0;
        this.udpPort = 0;
        this.netType = 0;
        this.svrId = 0;
        this.isMultiPlay = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.id != 0L) {
            output.writeInt64(1, this.id);
        }
        if (!this.ip.equals("")) {
            output.writeString(2, this.ip);
        }
        if (this.addrs != null && this.addrs.length > 0) {
            for (int i = 0; i < this.addrs.length; i++) {
                Common.SvrAddr element = this.addrs[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        if (this.serverInfo != 0) {
            output.writeInt32(4, this.serverInfo);
        }
        if (!this.serverVersion.equals("")) {
            output.writeString(5, this.serverVersion);
        }
        if (this.port != 0) {
            output.writeInt32(6, this.port);
        }
        if (this.cmdPort != 0) {
            output.writeInt32(7, this.cmdPort);
        }
        if (this.udpPort != 0) {
            output.writeInt32(8, this.udpPort);
        }
        if (this.netType != 0) {
            output.writeInt32(9, this.netType);
        }
        if (this.svrId != 0L) {
            output.writeInt64(10, this.svrId);
        }
        if (this.isMultiPlay) {
            output.writeBool(11, this.isMultiPlay);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.id != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
        }
        if (!this.ip.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.ip);
        }
        if (this.addrs != null && this.addrs.length > 0) {
            for (int i = 0; i < this.addrs.length; i++) {
                Common.SvrAddr element = this.addrs[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        if (this.serverInfo != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.serverInfo);
        }
        if (!this.serverVersion.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.serverVersion);
        }
        if (this.port != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.port);
        }
        if (this.cmdPort != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.cmdPort);
        }
        if (this.udpPort != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.udpPort);
        }
        if (this.netType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, this.netType);
        }
        if (this.svrId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(10, this.svrId);
        }
        if (this.isMultiPlay) {
            size += CodedOutputByteBufferNano.computeBoolSize(11, this.isMultiPlay);
        }
        return size;
    }

    @Override
    public NodeExt.NodeInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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
                case 18: {
                    this.ip = input.readString();
                    break;
                }
                case 26: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.addrs == null ? 0 : this.addrs.length;
                    Common.SvrAddr[] newArray = new Common.SvrAddr[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.addrs, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Common.SvrAddr();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Common.SvrAddr();
                    input.readMessage(newArray[i]);
                    this.addrs = newArray;
                    break;
                }
                case 32: {
                    this.serverInfo = input.readInt32();
                    break;
                }
                case 42: {
                    this.serverVersion = input.readString();
                    break;
                }
                case 48: {
                    this.port = input.readInt32();
                    break;
                }
                case 56: {
                    this.cmdPort = input.readInt32();
                    break;
                }
                case 64: {
                    this.udpPort = input.readInt32();
                    break;
                }
                case 72: {
                    this.netType = input.readInt32();
                    break;
                }
                case 80: {
                    this.svrId = input.readInt64();
                    break;
                }
                case 88: {
                    this.isMultiPlay = input.readBool();
                    break;
                }
            }
        }
    }

    public static NodeExt.NodeInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.NodeInfo(), data);
    }

    public static NodeExt.NodeInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.NodeInfo().mergeFrom(input);
    }

    public static final class Addr extends MessageNano {
        public static volatile NodeExt.NodeInfo.Addr[] _emptyArray;
        public int port;
        public String ip;

        public static NodeExt.NodeInfo.Addr[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NodeExt.NodeInfo.Addr[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Addr() {
            clear();
        }

        public NodeExt.NodeInfo.Addr clear() {
            this.port = 0;
            this.ip = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.port != 0) {
                output.writeInt32(1, this.port);
            }
            if (!this.ip.equals("")) {
                output.writeString(2, this.ip);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.port != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.port);
            }
            if (!this.ip.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.ip);
            }
            return size;
        }

        @Override
        public NodeExt.NodeInfo.Addr mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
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
                        this.port = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.ip = input.readString();
                        break;
                    }
                }
            }
        }

        public static NodeExt.NodeInfo.Addr parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NodeExt.NodeInfo.Addr(), data);
        }

        public static NodeExt.NodeInfo.Addr parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NodeExt.NodeInfo.Addr().mergeFrom(input);
        }
    }
}

public static final class NoticeSvrCloseTimeLeftMsg extends MessageNano {
    public static volatile NodeExt.NoticeSvrCloseTimeLeftMsg[] _emptyArray;
    public int type;
    public int timeLeft;

    public static NodeExt.NoticeSvrCloseTimeLeftMsg[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.NoticeSvrCloseTimeLeftMsg[0];
                }
            }
        }
        return _emptyArray;
    }

    public NoticeSvrCloseTimeLeftMsg() {
        clear();
    }

    public NodeExt.NoticeSvrCloseTimeLeftMsg clear() {
        this.type = 0;
        this.timeLeft = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.type != 0) {
            output.writeInt32(1, this.type);
        }
        if (this.timeLeft != 0) {
            output.writeInt32(2, this.timeLeft);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
        }
        if (this.timeLeft != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.timeLeft);
        }
        return size;
    }

    @Override
    public NodeExt.NoticeSvrCloseTimeLeftMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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
                case 16: {
                    this.timeLeft = input.readInt32();
                    break;
                }
            }
        }
    }

    public static NodeExt.NoticeSvrCloseTimeLeftMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.NoticeSvrCloseTimeLeftMsg(), data);
    }

    public static NodeExt.NoticeSvrCloseTimeLeftMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.NoticeSvrCloseTimeLeftMsg().mergeFrom(input);
    }
}

public static final class ReceiveGamingAdsRewardReq extends MessageNano {
    public static volatile NodeExt.ReceiveGamingAdsRewardReq[] _emptyArray;
    public int rewardId;

    public static NodeExt.ReceiveGamingAdsRewardReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.ReceiveGamingAdsRewardReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReceiveGamingAdsRewardReq() {
        clear();
    }

    public NodeExt.ReceiveGamingAdsRewardReq clear() {
        this.rewardId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.rewardId != 0) {
            output.writeInt32(1, this.rewardId);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.rewardId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.rewardId);
        }
        return size;
    }

    @Override
    public NodeExt.ReceiveGamingAdsRewardReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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
                    this.rewardId = input.readInt32();
                    break;
                }
            }
        }
    }

    public static NodeExt.ReceiveGamingAdsRewardReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.ReceiveGamingAdsRewardReq(), data);
    }

    public static NodeExt.ReceiveGamingAdsRewardReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.ReceiveGamingAdsRewardReq().mergeFrom(input);
    }
}

public static final class ReceiveGamingAdsRewardRes extends MessageNano {
    public static volatile NodeExt.ReceiveGamingAdsRewardRes[] _emptyArray;
    public NodeExt.ReceiveGamingAdsRewardRes.Reward[] rewards;
    public long gold;

    public static NodeExt.ReceiveGamingAdsRewardRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.ReceiveGamingAdsRewardRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReceiveGamingAdsRewardRes() {
        clear();
    }

    public NodeExt.ReceiveGamingAdsRewardRes clear() {
        this.rewards = NodeExt.ReceiveGamingAdsRewardRes.Reward.emptyArray();
        this.gold = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.rewards != null && this.rewards.length > 0) {
            for (int i = 0; i < this.rewards.length; i++) {
                NodeExt.ReceiveGamingAdsRewardRes.Reward element = this.rewards[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.gold != 0L) {
            output.writeInt64(2, this.gold);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.rewards != null && this.rewards.length > 0) {
            for (int i = 0; i < this.rewards.length; i++) {
                NodeExt.ReceiveGamingAdsRewardRes.Reward element = this.rewards[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.gold != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.gold);
        }
        return size;
    }

    @Override
    public NodeExt.ReceiveGamingAdsRewardRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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
                    int i = this.rewards == null ? 0 : this.rewards.length;
                    NodeExt.ReceiveGamingAdsRewardRes.Reward[] newArray = new NodeExt.ReceiveGamingAdsRewardRes.Reward[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.rewards, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new NodeExt.ReceiveGamingAdsRewardRes.Reward();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new NodeExt.ReceiveGamingAdsRewardRes.Reward();
                    input.readMessage(newArray[i]);
                    this.rewards = newArray;
                    break;
                }
                case 16: {
                    this.gold = input.readInt64();
                    break;
                }
            }
        }
    }

    public static NodeExt.ReceiveGamingAdsRewardRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.ReceiveGamingAdsRewardRes(), data);
    }

    public static NodeExt.ReceiveGamingAdsRewardRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.ReceiveGamingAdsRewardRes().mergeFrom(input);
    }

    public static final class Reward extends MessageNano {
        public static volatile NodeExt.ReceiveGamingAdsRewardRes.Reward[] _emptyArray;

        public static NodeExt.ReceiveGamingAdsRewardRes.Reward[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NodeExt.ReceiveGamingAdsRewardRes.Reward[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Reward() {
            clear();
        }

        public NodeExt.ReceiveGamingAdsRewardRes.Reward clear() {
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
        public NodeExt.ReceiveGamingAdsRewardRes.Reward mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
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

        public static NodeExt.ReceiveGamingAdsRewardRes.Reward parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NodeExt.ReceiveGamingAdsRewardRes.Reward(), data);
        }

        public static NodeExt.ReceiveGamingAdsRewardRes.Reward parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NodeExt.ReceiveGamingAdsRewardRes.Reward().mergeFrom(input);
        }
    }
}

public static final class RestartGameInServerReq extends MessageNano {
    public static volatile NodeExt.RestartGameInServerReq[] _emptyArray;
    public int restartType;
    public int mode;

    public static NodeExt.RestartGameInServerReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.RestartGameInServerReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public RestartGameInServerReq() {
        clear();
    }

    public NodeExt.RestartGameInServerReq clear() {
        this.restartType = 0;
        this.mode = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.restartType != 0) {
            output.writeInt32(1, this.restartType);
        }
        if (this.mode != 0) {
            output.writeInt32(2, this.mode);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.restartType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.restartType);
        }
        if (this.mode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.mode);
        }
        return size;
    }

    @Override
    public NodeExt.RestartGameInServerReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.restartType = input.readInt32();
                    break;
                case 16:
                    this.mode = input.readInt32();
                    break;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static NodeExt.RestartGameInServerReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.RestartGameInServerReq(), data);
    }

    public static NodeExt.RestartGameInServerReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.RestartGameInServerReq().mergeFrom(input);
    }
}

public static final class RestartGameInServerRes extends MessageNano {
    public static volatile NodeExt.RestartGameInServerRes[] _emptyArray;

    public static NodeExt.RestartGameInServerRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.RestartGameInServerRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public RestartGameInServerRes() {
        clear();
    }

    public NodeExt.RestartGameInServerRes clear() {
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
    public NodeExt.RestartGameInServerRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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

    public static NodeExt.RestartGameInServerRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.RestartGameInServerRes(), data);
    }

    public static NodeExt.RestartGameInServerRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.RestartGameInServerRes().mergeFrom(input);
    }
}

public static final class RetryToAllocateReq extends MessageNano {
    public static volatile NodeExt.RetryToAllocateReq[] _emptyArray;

    public static NodeExt.RetryToAllocateReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.RetryToAllocateReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public RetryToAllocateReq() {
        clear();
    }

    public NodeExt.RetryToAllocateReq clear() {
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
    public NodeExt.RetryToAllocateReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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

    public static NodeExt.RetryToAllocateReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.RetryToAllocateReq(), data);
    }

    public static NodeExt.RetryToAllocateReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.RetryToAllocateReq().mergeFrom(input);
    }
}

public static final class RetryToAllocateRes extends MessageNano {
    public static volatile NodeExt.RetryToAllocateRes[] _emptyArray;

    public static NodeExt.RetryToAllocateRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.RetryToAllocateRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public RetryToAllocateRes() {
        clear();
    }

    public NodeExt.RetryToAllocateRes clear() {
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
    public NodeExt.RetryToAllocateRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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

    public static NodeExt.RetryToAllocateRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.RetryToAllocateRes(), data);
    }

    public static NodeExt.RetryToAllocateRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.RetryToAllocateRes().mergeFrom(input);
    }
}

public static final class SaveArchiveNoticeReq extends MessageNano {
    public static volatile NodeExt.SaveArchiveNoticeReq[] _emptyArray;

    public static NodeExt.SaveArchiveNoticeReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.SaveArchiveNoticeReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SaveArchiveNoticeReq() {
        clear();
    }

    public NodeExt.SaveArchiveNoticeReq clear() {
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
    public NodeExt.SaveArchiveNoticeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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

    public static NodeExt.SaveArchiveNoticeReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.SaveArchiveNoticeReq(), data);
    }

    public static NodeExt.SaveArchiveNoticeReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.SaveArchiveNoticeReq().mergeFrom(input);
    }
}

public static final class SaveArchiveNoticeRes extends MessageNano {
    public static volatile NodeExt.SaveArchiveNoticeRes[] _emptyArray;

    public static NodeExt.SaveArchiveNoticeRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.SaveArchiveNoticeRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public SaveArchiveNoticeRes() {
        clear();
    }

    public NodeExt.SaveArchiveNoticeRes clear() {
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
    public NodeExt.SaveArchiveNoticeRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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

    public static NodeExt.SaveArchiveNoticeRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.SaveArchiveNoticeRes(), data);
    }

    public static NodeExt.SaveArchiveNoticeRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.SaveArchiveNoticeRes().mergeFrom(input);
    }
}

public static final class SaveDocumentsNotice extends MessageNano {
    public static volatile NodeExt.SaveDocumentsNotice[] _emptyArray;
    public String status;
    public int errCode;
    public String msg;

    public static NodeExt.SaveDocumentsNotice[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.SaveDocumentsNotice[0];
                }
            }
        }
        return _emptyArray;
    }

    public SaveDocumentsNotice() {
        clear();
    }

    public NodeExt.SaveDocumentsNotice clear() {
        this.status = "";
        this.errCode = 0;
        this.msg = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.status.equals("")) {
            output.writeString(1, this.status);
        }
        if (this.errCode != 0) {
            output.writeInt32(2, this.errCode);
        }
        if (!this.msg.equals("")) {
            output.writeString(3, this.msg);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.status.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.status);
        }
        if (this.errCode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.errCode);
        }
        if (!this.msg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.msg);
        }
        return size;
    }

    @Override
    public NodeExt.SaveDocumentsNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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
                    this.status = input.readString();
                    break;
                }
                case 16: {
                    this.errCode = input.readInt32();
                    break;
                }
                case 26: {
                    this.msg = input.readString();
                    break;
                }
            }
        }
    }

    public static NodeExt.SaveDocumentsNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.SaveDocumentsNotice(), data);
    }

    public static NodeExt.SaveDocumentsNotice parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.SaveDocumentsNotice().mergeFrom(input);
    }
}

public static final class ServerAreaInfo extends MessageNano {
    public static volatile NodeExt.ServerAreaInfo[] _emptyArray;

    public static NodeExt.ServerAreaInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.ServerAreaInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public ServerAreaInfo() {
        clear();
    }

    public NodeExt.ServerAreaInfo clear() {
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
    public NodeExt.ServerAreaInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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

    public static NodeExt.ServerAreaInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.ServerAreaInfo(), data);
    }

    public static NodeExt.ServerAreaInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.ServerAreaInfo().mergeFrom(input);
    }
}

public static final class SvrGameStopReq extends MessageNano {
    public static volatile NodeExt.SvrGameStopReq[] _emptyArray;

    public static NodeExt.SvrGameStopReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.SvrGameStopReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SvrGameStopReq() {
        clear();
    }

    public NodeExt.SvrGameStopReq clear() {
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
    public NodeExt.SvrGameStopReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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

    public static NodeExt.SvrGameStopReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.SvrGameStopReq(), data);
    }

    public static NodeExt.SvrGameStopReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.SvrGameStopReq().mergeFrom(input);
    }
}

public static final class SvrPushTimeLeftMsg extends MessageNano {
    public static volatile NodeExt.SvrPushTimeLeftMsg[] _emptyArray;

    public static NodeExt.SvrPushTimeLeftMsg[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.SvrPushTimeLeftMsg[0];
                }
            }
        }
        return _emptyArray;
    }

    public SvrPushTimeLeftMsg() {
        clear();
    }

    public NodeExt.SvrPushTimeLeftMsg clear() {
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
    public NodeExt.SvrPushTimeLeftMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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

    public static NodeExt.SvrPushTimeLeftMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.SvrPushTimeLeftMsg(), data);
    }

    public static NodeExt.SvrPushTimeLeftMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.SvrPushTimeLeftMsg().mergeFrom(input);
    }
}

public static final class SvrReturnBattlePush extends MessageNano {
    public static volatile NodeExt.SvrReturnBattlePush[] _emptyArray;
    public String gameSessionId;
    public NodeExt.NodeInfo node;
    public boolean canRetry;
    public Common.GameSimpleNode gameNode;
    public int defaultQaPop;
    public String token;
    public NodeExt.GamePlayTimeConf gameTimeConf;
    public NodeExt.AccelerateJudgmentConfig accelerateJudgmentConfig;
    public NodeExt.AccelerateIPInfo accelerateIpInfo;

    public static NodeExt.SvrReturnBattlePush[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.SvrReturnBattlePush[0];
                }
            }
        }
        return _emptyArray;
    }

    public SvrReturnBattlePush() {
        clear();
    }

    public NodeExt.SvrReturnBattlePush clear() {
        this.gameSessionId = "";
        this.node = null;
        this.canRetry = false;
        this.gameNode = null;
        this.defaultQaPop = 0;
        this.token = "";
        this.gameTimeConf = null;
        this.accelerateJudgmentConfig = null;
        this.accelerateIpInfo = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.gameSessionId.equals("")) {
            output.writeString(1, this.gameSessionId);
        }
        if (this.node != null) {
            output.writeMessage(2, this.node);
        }
        if (this.canRetry) {
            output.writeBool(3, this.canRetry);
        }
        if (this.gameNode != null) {
            output.writeMessage(4, this.gameNode);
        }
        if (this.defaultQaPop != 0) {
            output.writeInt32(5, this.defaultQaPop);
        }
        if (!this.token.equals("")) {
            output.writeString(6, this.token);
        }
        if (this.gameTimeConf != null) {
            output.writeMessage(7, this.gameTimeConf);
        }
        if (this.accelerateJudgmentConfig != null) {
            output.writeMessage(8, this.accelerateJudgmentConfig);
        }
        if (this.accelerateIpInfo != null) {
            output.writeMessage(9, this.accelerateIpInfo);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.gameSessionId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.gameSessionId);
        }
        if (this.node != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.node);
        }
        if (this.canRetry) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.canRetry);
        }
        if (this.gameNode != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.gameNode);
        }
        if (this.defaultQaPop != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.defaultQaPop);
        }
        if (!this.token.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.token);
        }
        if (this.gameTimeConf != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, this.gameTimeConf);
        }
        if (this.accelerateJudgmentConfig != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, this.accelerateJudgmentConfig);
        }
        if (this.accelerateIpInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, this.accelerateIpInfo);
        }
        return size;
    }

    @Override
    public NodeExt.SvrReturnBattlePush mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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
                    this.gameSessionId = input.readString();
                    break;
                }
                case 18: {
                    if (this.node == null) {
                        this.node = new NodeExt.NodeInfo();
                    }
                    input.readMessage(this.node);
                    break;
                }
                case 24: {
                    this.canRetry = input.readBool();
                    break;
                }
                case 34: {
                    if (this.gameNode == null) {
                        this.gameNode = new Common.GameSimpleNode();
                    }
                    input.readMessage(this.gameNode);
                    break;
                }
                case 40: {
                    this.defaultQaPop = input.readInt32();
                    break;
                }
                case 50: {
                    this.token = input.readString();
                    break;
                }
                case 58: {
                    if (this.gameTimeConf == null) {
                        this.gameTimeConf = new NodeExt.GamePlayTimeConf();
                    }
                    input.readMessage(this.gameTimeConf);
                    break;
                }
                case 66: {
                    if (this.accelerateJudgmentConfig == null) {
                        this.accelerateJudgmentConfig = new NodeExt.AccelerateJudgmentConfig();
                    }
                    input.readMessage(this.accelerateJudgmentConfig);
                    break;
                }
                case 74: {
                    if (this.accelerateIpInfo == null) {
                        this.accelerateIpInfo = new NodeExt.AccelerateIPInfo();
                    }
                    input.readMessage(this.accelerateIpInfo);
                    break;
                }
            }
        }
    }

    public static NodeExt.SvrReturnBattlePush parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.SvrReturnBattlePush(), data);
    }

    public static NodeExt.SvrReturnBattlePush parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.SvrReturnBattlePush().mergeFrom(input);
    }
}

public static final class UpdateGameCheatStatusReq extends MessageNano {
    public static volatile NodeExt.UpdateGameCheatStatusReq[] _emptyArray;
    public long gameId;
    public long userId;
    public long cheatId;
    public int status;

    public static NodeExt.UpdateGameCheatStatusReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.UpdateGameCheatStatusReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public UpdateGameCheatStatusReq() {
        clear();
    }

    public NodeExt.UpdateGameCheatStatusReq clear() {
        this.gameId = 0;
        this.userId = 0;
        this.cheatId = 0L;
        this.status = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gameId != 0L) {
            output.writeInt64(1, this.gameId);
        }
        if (this.userId != 0L) {
            output.writeInt64(2, this.userId);
        }
        if (this.cheatId != 0L) {
            output.writeInt64(3, this.cheatId);
        }
        if (this.status != 0) {
            output.writeInt32(4, this.status);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.gameId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
        }
        if (this.userId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.userId);
        }
        if (this.cheatId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.cheatId);
        }
        if (this.status != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.status);
        }
        return size;
    }

    @Override
    public NodeExt.UpdateGameCheatStatusReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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
                    this.userId = input.readInt64();
                    break;
                }
                case 24: {
                    this.cheatId = input.readInt64();
                    break;
                }
                case 32: {
                    this.status = input.readInt32();
                    break;
                }
            }
        }
    }

    public static NodeExt.UpdateGameCheatStatusReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.UpdateGameCheatStatusReq(), data);
    }

    public static NodeExt.UpdateGameCheatStatusReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.UpdateGameCheatStatusReq().mergeFrom(input);
    }
}

public static final class UpdateGameCheatStatusRes extends MessageNano {
    public static volatile NodeExt.UpdateGameCheatStatusRes[] _emptyArray;
    public int status;

    public static NodeExt.UpdateGameCheatStatusRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.UpdateGameCheatStatusRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public UpdateGameCheatStatusRes() {
        clear();
    }

    public NodeExt.UpdateGameCheatStatusRes clear() {
        this.status = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.status != 0) {
            output.writeInt32(1, this.status);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.status != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
        }
        return size;
    }

    @Override
    public NodeExt.UpdateGameCheatStatusRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    this.status = input.readInt32();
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

    public static NodeExt.UpdateGameCheatStatusRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.UpdateGameCheatStatusRes(), data);
    }

    public static NodeExt.UpdateGameCheatStatusRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.UpdateGameCheatStatusRes().mergeFrom(input);
    }
}

public static final class UseQueueCardReq extends MessageNano {
    public static volatile NodeExt.UseQueueCardReq[] _emptyArray;
    public int cardType;

    public static NodeExt.UseQueueCardReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.UseQueueCardReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public UseQueueCardReq() {
        clear();
    }

    public NodeExt.UseQueueCardReq clear() {
        this.cardType = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.cardType != 0) {
            output.writeInt32(1, this.cardType);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.cardType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.cardType);
        }
        return size;
    }

    @Override
    public NodeExt.UseQueueCardReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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
                    this.cardType = input.readInt32();
                    break;
                }
            }
        }
    }

    public static NodeExt.UseQueueCardReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.UseQueueCardReq(), data);
    }

    public static NodeExt.UseQueueCardReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.UseQueueCardReq().mergeFrom(input);
    }
}

public static final class UseQueueCardRes extends MessageNano {
    public static volatile NodeExt.UseQueueCardRes[] _emptyArray;
    public Common.QueueInfo queueInfo;
    public int queIndex;
    public long waitTime;
    public Common.WaitingNode normalWaitingNode;
    public Common.WaitingNode newPayWaitingNode;
    public Common.WaitingNode vipWaitingNode;
    public int queueAdditionalStatus;
    public int speedCardUseNum;

    public static NodeExt.UseQueueCardRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NodeExt.UseQueueCardRes[0];
                }
            }
        }
        return _emptyArray;
    }

    public UseQueueCardRes() {
        clear();
    }

    public NodeExt.UseQueueCardRes clear() {
        this.queueInfo = null;
        this.queIndex = 0;
        this.waitTime = 0;
        this.normalWaitingNode = null;
        this.newPayWaitingNode = null;
        this.vipWaitingNode = null;
        this.queueAdditionalStatus = 0;
        this.speedCardUseNum = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.queueInfo != null) {
            output.writeMessage(1, this.queueInfo);
        }
        if (this.queIndex != 0) {
            output.writeInt32(2, this.queIndex);
        }
        if (this.waitTime != 0L) {
            output.writeInt64(3, this.waitTime);
        }
        if (this.normalWaitingNode != null) {
            output.writeMessage(4, this.normalWaitingNode);
        }
        if (this.newPayWaitingNode != null) {
            output.writeMessage(5, this.newPayWaitingNode);
        }
        if (this.vipWaitingNode != null) {
            output.writeMessage(6, this.vipWaitingNode);
        }
        if (this.queueAdditionalStatus != 0) {
            output.writeInt32(7, this.queueAdditionalStatus);
        }
        if (this.speedCardUseNum != 0) {
            output.writeInt32(8, this.speedCardUseNum);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.queueInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.queueInfo);
        }
        if (this.queIndex != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.queIndex);
        }
        if (this.waitTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.waitTime);
        }
        if (this.normalWaitingNode != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.normalWaitingNode);
        }
        if (this.newPayWaitingNode != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.newPayWaitingNode);
        }
        if (this.vipWaitingNode != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.vipWaitingNode);
        }
        if (this.queueAdditionalStatus != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.queueAdditionalStatus);
        }
        if (this.speedCardUseNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.speedCardUseNum);
        }
        return size;
    }

    @Override
    public NodeExt.UseQueueCardRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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
                    if (this.queueInfo == null) {
                        this.queueInfo = new Common.QueueInfo();
                    }
                    input.readMessage(this.queueInfo);
                    break;
                }
                case 16: {
                    this.queIndex = input.readInt32();
                    break;
                }
                case 24: {
                    this.waitTime = input.readInt64();
                    break;
                }
                case 34: {
                    if (this.normalWaitingNode == null) {
                        this.normalWaitingNode = new Common.WaitingNode();
                    }
                    input.readMessage(this.normalWaitingNode);
                    break;
                }
                case 42: {
                    if (this.newPayWaitingNode == null) {
                        this.newPayWaitingNode = new Common.WaitingNode();
                    }
                    input.readMessage(this.newPayWaitingNode);
                    break;
                }
                case 50: {
                    if (this.vipWaitingNode == null) {
                        this.vipWaitingNode = new Common.WaitingNode();
                    }
                    input.readMessage(this.vipWaitingNode);
                    break;
                }
                case 56: {
                    this.queueAdditionalStatus = input.readInt32();
                    break;
                }
                case 64: {
                    this.speedCardUseNum = input.readInt32();
                    break;
                }
            }
        }
    }

    public static NodeExt.UseQueueCardRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NodeExt.UseQueueCardRes(), data);
    }

    public static NodeExt.UseQueueCardRes parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NodeExt.UseQueueCardRes().mergeFrom(input);
    }
}
}
