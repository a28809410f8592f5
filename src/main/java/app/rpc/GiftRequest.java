/*
 * Defines the request types for the gift remote interface "gift.GiftExtObj" on top of
 * CacheableRequest, with one static nested class per remote function. The abstract base sets an
 * empty function prefix and marks calls as secure. Unlike the chat-room and node bases, it leaves
 * isLocal to CacheableRequest. Each nested class pairs a request and response message type, names
 * its function and creates an empty response. GetGiftConfigRequest alone also clears the secure
 * flag and sets its own trace sample rate.
 */
package app.rpc;

import com.google.protobuf.nano.MessageNano;

import app.config3.AppInfo;
import pelbevio.nano.GiftExt.GetGiftConfigReq;
import pelbevio.nano.GiftExt.GetGiftConfigRes;
import pelbevio.nano.GiftExt.GetGiftRecordListReq;
import pelbevio.nano.GiftExt.GetGiftRecordListRes;
import pelbevio.nano.GiftExt.GetMagicGiftSendInfoReq;
import pelbevio.nano.GiftExt.GetMagicGiftSendInfoRes;
import pelbevio.nano.GiftExt.GetPageGiftReq;
import pelbevio.nano.GiftExt.GetPageGiftRes;
import pelbevio.nano.GiftExt.GetReceiveGiftReq;
import pelbevio.nano.GiftExt.GetReceiveGiftRes;
import pelbevio.nano.GiftExt.GetRoomAdGiftInfoReq;
import pelbevio.nano.GiftExt.GetRoomAdGiftInfoRes;
import pelbevio.nano.GiftExt.SendGiftReq;
import pelbevio.nano.GiftExt.SendGiftRes;
import pelbevio.nano.GiftExt;

/**
 * A new gift call is added as another nested class here. It receives the empty prefix, the secure
 * flag and the interface name unless it overrides them.
 */
public abstract class GiftRequest<Req extends MessageNano, Rsp extends MessageNano> extends CacheableRequest<Req, Rsp> {
    public GiftRequest(Req req) {
        super(req);
    }

    @Override
    public String getFuncPrefix() {
        return "";
    }

    @Override
    public boolean isSecure() {
        return true;
    }

    @Override
    public String getInterfaceName() {
        return "gift.GiftExtObj";
    }

    public static class GetMagicGiftSendInfoRequest extends GiftRequest<GiftExt.GetMagicGiftSendInfoReq, GiftExt.GetMagicGiftSendInfoRes> {
        public GetMagicGiftSendInfoRequest(GiftExt.GetMagicGiftSendInfoReq req) {
            super(req);
        }

        @Override
        public GiftExt.GetMagicGiftSendInfoRes createDefaultResponse() {
            return new GiftExt.GetMagicGiftSendInfoRes();
        }

        @Override
        public String getFuncName() {
            return "GetMagicGiftSendInfo";
        }
    }

    public static class GetGiftRecordListRequest extends GiftRequest<GiftExt.GetGiftRecordListReq, GiftExt.GetGiftRecordListRes> {
        public GetGiftRecordListRequest(GiftExt.GetGiftRecordListReq req) {
            super(req);
        }

        @Override
        public GiftExt.GetGiftRecordListRes createDefaultResponse() {
            return new GiftExt.GetGiftRecordListRes();
        }

        @Override
        public String getFuncName() {
            return "GetGiftRecordList";
        }
    }

    public static class GetRoomAdGiftInfoRequest extends GiftRequest<GiftExt.GetRoomAdGiftInfoReq, GiftExt.GetRoomAdGiftInfoRes> {
        public GetRoomAdGiftInfoRequest(GiftExt.GetRoomAdGiftInfoReq req) {
            super(req);
        }

        @Override
        public GiftExt.GetRoomAdGiftInfoRes createDefaultResponse() {
            return new GiftExt.GetRoomAdGiftInfoRes();
        }

        @Override
        public String getFuncName() {
            return "GetRoomAdGiftInfo";
        }
    }

    /**
     * The function name is "GetReceiveGiftList", not the class stem GetReceiveGift. The string,
     * not the type name, is what getFuncName reports.
     */
    public static class GetReceiveGiftRequest extends GiftRequest<GiftExt.GetReceiveGiftReq, GiftExt.GetReceiveGiftRes> {
        public GetReceiveGiftRequest(GiftExt.GetReceiveGiftReq req) {
            super(req);
        }

        @Override
        public GiftExt.GetReceiveGiftRes createDefaultResponse() {
            return new GiftExt.GetReceiveGiftRes();
        }

        @Override
        public String getFuncName() {
            return "GetReceiveGiftList";
        }
    }

    public static class SendGiftRequest extends GiftRequest<GiftExt.SendGiftReq, GiftExt.SendGiftRes> {
        public SendGiftRequest(GiftExt.SendGiftReq req) {
            super(req);
        }

        @Override
        public GiftExt.SendGiftRes createDefaultResponse() {
            return new GiftExt.SendGiftRes();
        }

        @Override
        public String getFuncName() {
            return "SendGift";
        }
    }

    /**
     * The function name is "GetPageGiftInfo" while the message types are GetPageGiftReq and
     * GetPageGiftRes, so the two cannot be derived from each other.
     */
    public static class GetPageGiftRequest extends GiftRequest<GiftExt.GetPageGiftReq, GiftExt.GetPageGiftRes> {
        public GetPageGiftRequest(GiftExt.GetPageGiftReq req) {
            super(req);
        }

        @Override
        public GiftExt.GetPageGiftRes createDefaultResponse() {
            return new GiftExt.GetPageGiftRes();
        }

        @Override
        public String getFuncName() {
            return "GetPageGiftInfo";
        }
    }

    /**
     * The function name is "GetGiftConfigList", which differs from the message stem GetGiftConfig.
     */
    public static class GetGiftConfigRequest extends GiftRequest<GiftExt.GetGiftConfigReq, GiftExt.GetGiftConfigRes> {
        public GetGiftConfigRequest(GiftExt.GetGiftConfigReq req) {
            super(req);
        }

        @Override
        public GiftExt.GetGiftConfigRes createDefaultResponse() {
            return new GiftExt.GetGiftConfigRes();
        }

        @Override
        public boolean isSecure() {
            return false;
        }

        @Override
        public String getFuncName() {
            return "GetGiftConfigList";
        }

        @Override
        public int getTraceSampleRate() {
            return AppInfo.isDebug() ? 1000 : 10;
        }
    }
}
