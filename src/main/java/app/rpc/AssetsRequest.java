/*
 * Declares calls on the "assets.AssetsExtObj" interface for money, bag items, bag item records and
 * a daily free gift. The abstract base sets isLocal false, an empty function prefix and isSecure
 * true, and none of the four nested requests overrides these. Each nested class only pairs its
 * request and response messages, names the remote function and returns an empty response from
 * createDefaultResponse.
 */
package app.rpc;

import com.google.protobuf.nano.MessageNano;

import pelbevio.nano.AssetsExt.AssetsMoneyReq;
import pelbevio.nano.AssetsExt.AssetsMoneyRes;
import pelbevio.nano.AssetsExt.GetBagItemRecordListReq;
import pelbevio.nano.AssetsExt.GetBagItemRecordListRes;
import pelbevio.nano.AssetsExt.GetBagItemsReq;
import pelbevio.nano.AssetsExt.GetBagItemsRes;
import pelbevio.nano.AssetsExt.GetDayFreeGiftReq;
import pelbevio.nano.AssetsExt.GetDayFreeGiftRes;
import pelbevio.nano.AssetsExt;

public abstract class AssetsRequest<Req extends MessageNano, Rsp extends MessageNano> extends CacheableRequest<Req, Rsp> {
    public AssetsRequest(Req data) {
        super(data);
    }

    @Override
    public boolean isLocal() {
        return false;
    }

    /**
     * The empty prefix replaces whatever CacheableRequest would return, for every assets call.
     */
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
        return "assets.AssetsExtObj";
    }

    /**
     * The remote function is named "GetMoney" while the messages are AssetsMoneyReq and
     * AssetsMoneyRes.
     */
    public static class GetMoneyRequest extends AssetsRequest<AssetsExt.AssetsMoneyReq, AssetsExt.AssetsMoneyRes> {
        public GetMoneyRequest(AssetsExt.AssetsMoneyReq data) {
            super(data);
        }

        @Override
        public AssetsExt.AssetsMoneyRes createDefaultResponse() {
            return new AssetsExt.AssetsMoneyRes();
        }

        @Override
        public String getFuncName() {
            return "GetMoney";
        }
    }

    public static class GetBagItemRecordListRequest extends AssetsRequest<AssetsExt.GetBagItemRecordListReq, AssetsExt.GetBagItemRecordListRes> {
        public GetBagItemRecordListRequest(AssetsExt.GetBagItemRecordListReq data) {
            super(data);
        }

        @Override
        public AssetsExt.GetBagItemRecordListRes createDefaultResponse() {
            return new AssetsExt.GetBagItemRecordListRes();
        }

        @Override
        public String getFuncName() {
            return "GetBagItemRecordList";
        }
    }

    public static class GetBagItemsRequest extends AssetsRequest<AssetsExt.GetBagItemsReq, AssetsExt.GetBagItemsRes> {
        public GetBagItemsRequest(AssetsExt.GetBagItemsReq data) {
            super(data);
        }

        @Override
        public AssetsExt.GetBagItemsRes createDefaultResponse() {
            return new AssetsExt.GetBagItemsRes();
        }

        @Override
        public String getFuncName() {
            return "GetBagItems";
        }
    }

    /**
     * Like its siblings, it changes no flag and only sets the messages, the function name and the
     * default response.
     */
    public static class GetDayFreeGiftRequest extends AssetsRequest<AssetsExt.GetDayFreeGiftReq, AssetsExt.GetDayFreeGiftRes> {
        public GetDayFreeGiftRequest(AssetsExt.GetDayFreeGiftReq data) {
            super(data);
        }

        @Override
        public AssetsExt.GetDayFreeGiftRes createDefaultResponse() {
            return new AssetsExt.GetDayFreeGiftRes();
        }

        @Override
        public String getFuncName() {
            return "GetDayFreeGift";
        }
    }
}
