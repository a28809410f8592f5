/*
 * Declares the client-side calls for one remote store interface. An abstract base fixes the
 * interface name and the local and secure flags. Each nested call binds one request message type
 * to one response message type, and supplies a factory for an empty response and the function name
 * it reports. A caller builds the request message and wraps it in the matching nested call. Each
 * call holds only the request given to its constructor and shares no state with the others.
 */
package app.rpc;

import com.google.protobuf.nano.MessageNano;

import pelbevio.nano.Common.GetPriorityCardLimitRes;
import pelbevio.nano.StoreExt.BuyAndRechargeListReq;
import pelbevio.nano.StoreExt.BuyAndRechargeListRes;
import pelbevio.nano.StoreExt.CheckCouponListReq;
import pelbevio.nano.StoreExt.CheckCouponListRes;
import pelbevio.nano.StoreExt.DiamondExchangeReq;
import pelbevio.nano.StoreExt.DiamondExchangeRes;
import pelbevio.nano.StoreExt.GameGuideRechargeReq;
import pelbevio.nano.StoreExt.GameGuideRechargeRes;
import pelbevio.nano.StoreExt.GetChannelFreeGiftReq;
import pelbevio.nano.StoreExt.GetChannelFreeGiftRes;
import pelbevio.nano.StoreExt.GetChannelGiftInfoReq;
import pelbevio.nano.StoreExt.GetChannelGiftInfoRes;
import pelbevio.nano.StoreExt.GetCommonRechargePageReq;
import pelbevio.nano.StoreExt.GetCommonRechargePageRes;
import pelbevio.nano.StoreExt.GetDiamondExchangePageReq;
import pelbevio.nano.StoreExt.GetDiamondExchangePageRes;
import pelbevio.nano.StoreExt.GetGoodsInfoReq;
import pelbevio.nano.StoreExt.GetGoodsInfoRes;
import pelbevio.nano.StoreExt.GetGoodsPaymentWayReq;
import pelbevio.nano.StoreExt.GetGoodsPaymentWayRes;
import pelbevio.nano.StoreExt.GetGoodsProductIdTableReq;
import pelbevio.nano.StoreExt.GetGoodsProductIdTableRes;
import pelbevio.nano.StoreExt.GetPriorityCardLimitReq;
import pelbevio.nano.StoreExt.GetRechargeGoldCardListReq;
import pelbevio.nano.StoreExt.GetRechargeGoldCardListRes;
import pelbevio.nano.StoreExt.GetTotalRechargeRewardReq;
import pelbevio.nano.StoreExt.GetTotalRechargeRewardRes;
import pelbevio.nano.StoreExt.GetVipPageInfoReq;
import pelbevio.nano.StoreExt.GetVipPageInfoRes;
import pelbevio.nano.StoreExt.GooglePlayPurchaseFailReq;
import pelbevio.nano.StoreExt.GooglePlayPurchaseFailRes;
import pelbevio.nano.StoreExt.GooglePlayPurchaseVerifyReq;
import pelbevio.nano.StoreExt.GooglePlayPurchaseVerifyRes;
import pelbevio.nano.StoreExt.InquiryRecGiftBagReq;
import pelbevio.nano.StoreExt.InquiryRecGiftBagRes;
import pelbevio.nano.StoreExt.OrderGoodsReq;
import pelbevio.nano.StoreExt.OrderGoodsRes;
import pelbevio.nano.StoreExt.RechargeGoldReq;
import pelbevio.nano.StoreExt.RechargeGoldRes;
import pelbevio.nano.StoreExt.StopSubscriptionVipReq;
import pelbevio.nano.StoreExt.StopSubscriptionVipRes;
import pelbevio.nano.StoreExt.SubscriptionVipReq;
import pelbevio.nano.StoreExt.SubscriptionVipRes;
import pelbevio.nano.StoreExt.UpdateOrderCurrencyInfoReq;
import pelbevio.nano.StoreExt.UpdateOrderCurrencyInfoRes;
import pelbevio.nano.Common;
import pelbevio.nano.StoreExt;

/**
 * Req and Rsp are bounded by MessageNano, so any nano protobuf message pair fits. Every nested
 * class here supplies createDefaultResponse and getFuncName, and keeps the flags below unless it
 * overrides them.
 */
public abstract class StoreExtCall<Req extends MessageNano, Rsp extends MessageNano> extends CacheableRequest<Req, Rsp> {
    /**
     * Reports false by default, and all but one nested call inherit this. Only
     * GoodsProductIdTableCall overrides it to true.
     */
    @Override
    public boolean isLocal() {
        return false;
    }

    /**
     * Reports true by default. GoodsProductIdTableCall is the only nested call that reports false
     * instead.
     */
    @Override
    public boolean isSecure() {
        return true;
    }

    /**
     * Passes the request straight to CacheableRequest; no check or copy happens at this level.
     */
    public StoreExtCall(Req req) {
        super(req);
    }

    /**
     * Every nested call reports this same interface name and differs only in its function name.
     * For example, OrderGoodsCall yields the pair store.StoreExtObj and OrderGoods.
     */
    @Override
    public String getInterfaceName() {
        return "store.StoreExtObj";
    }

    /**
     * Each nested call has the same three parts: a constructor that forwards the request, a
     * factory for an empty response of the Rsp type, and a fixed function name. A new call must
     * repeat all three with types that match its generic arguments.
     */
    public static class BuyAndRechargeListCall extends StoreExtCall<StoreExt.BuyAndRechargeListReq, StoreExt.BuyAndRechargeListRes> {
        public BuyAndRechargeListCall(StoreExt.BuyAndRechargeListReq req) {
            super(req);
        }

        /**
         * Builds a new instance on each invocation, so two calls never share one response object.
         */
        @Override
        public StoreExt.BuyAndRechargeListRes createDefaultResponse() {
            return new StoreExt.BuyAndRechargeListRes();
        }

        /**
         * The returned string is the whole function name. Only the inherited interface name is
         * added to it, and nothing here derives it from the class name.
         */
        @Override
        public String getFuncName() {
            return "BuyAndRechargeList";
        }
    }

    /**
     * Free gift and gift info are separate functions with separate message pairs. Pairing this
     * class's request type with the other function name would send the wrong message under that
     * name.
     */
    public static class ChannelFreeGiftCall extends StoreExtCall<StoreExt.GetChannelFreeGiftReq, StoreExt.GetChannelFreeGiftRes> {
        public ChannelFreeGiftCall(StoreExt.GetChannelFreeGiftReq req) {
            super(req);
        }

        @Override
        public StoreExt.GetChannelFreeGiftRes createDefaultResponse() {
            return new StoreExt.GetChannelFreeGiftRes();
        }

        @Override
        public String getFuncName() {
            // Carries a Get prefix that the class name drops. The same holds for several calls
            // below, so go by the string, not the class name.
            return "GetChannelFreeGift";
        }
    }

    public static class ChannelGiftInfoCall extends StoreExtCall<StoreExt.GetChannelGiftInfoReq, StoreExt.GetChannelGiftInfoRes> {
        public ChannelGiftInfoCall(StoreExt.GetChannelGiftInfoReq req) {
            super(req);
        }

        @Override
        public StoreExt.GetChannelGiftInfoRes createDefaultResponse() {
            return new StoreExt.GetChannelGiftInfoRes();
        }

        @Override
        public String getFuncName() {
            return "GetChannelGiftInfo";
        }
    }

    /**
     * Takes and returns coupon-list messages under the matching CheckCouponList function name.
     */
    public static class CheckCouponListCall extends StoreExtCall<StoreExt.CheckCouponListReq, StoreExt.CheckCouponListRes> {
        public CheckCouponListCall(StoreExt.CheckCouponListReq req) {
            super(req);
        }

        @Override
        public StoreExt.CheckCouponListRes createDefaultResponse() {
            return new StoreExt.CheckCouponListRes();
        }

        @Override
        public String getFuncName() {
            return "CheckCouponList";
        }
    }

    /**
     * The class name drops the Get prefix that both the message types and the function name carry.
     */
    public static class CommonRechargePageCall extends StoreExtCall<StoreExt.GetCommonRechargePageReq, StoreExt.GetCommonRechargePageRes> {
        public CommonRechargePageCall(StoreExt.GetCommonRechargePageReq req) {
            super(req);
        }

        @Override
        public StoreExt.GetCommonRechargePageRes createDefaultResponse() {
            return new StoreExt.GetCommonRechargePageRes();
        }

        @Override
        public String getFuncName() {
            return "GetCommonRechargePage";
        }
    }

    /**
     * DiamondExchangeCall and DiamondExchangePageCall differ only by the Page part of their names.
     * Their message types and function names must stay matched one to one.
     */
    public static class DiamondExchangeCall extends StoreExtCall<StoreExt.DiamondExchangeReq, StoreExt.DiamondExchangeRes> {
        public DiamondExchangeCall(StoreExt.DiamondExchangeReq req) {
            super(req);
        }

        @Override
        public StoreExt.DiamondExchangeRes createDefaultResponse() {
            return new StoreExt.DiamondExchangeRes();
        }

        @Override
        public String getFuncName() {
            return "DiamondExchange";
        }
    }

    public static class DiamondExchangePageCall extends StoreExtCall<StoreExt.GetDiamondExchangePageReq, StoreExt.GetDiamondExchangePageRes> {
        public DiamondExchangePageCall(StoreExt.GetDiamondExchangePageReq req) {
            super(req);
        }

        @Override
        public StoreExt.GetDiamondExchangePageRes createDefaultResponse() {
            return new StoreExt.GetDiamondExchangePageRes();
        }

        @Override
        public String getFuncName() {
            return "GetDiamondExchangePage";
        }
    }

    /**
     * Uses its own GameGuideRecharge message pair, distinct from the RechargeGold pair further
     * down.
     */
    public static class GameGuideRechargeCall extends StoreExtCall<StoreExt.GameGuideRechargeReq, StoreExt.GameGuideRechargeRes> {
        public GameGuideRechargeCall(StoreExt.GameGuideRechargeReq req) {
            super(req);
        }

        @Override
        public StoreExt.GameGuideRechargeRes createDefaultResponse() {
            return new StoreExt.GameGuideRechargeRes();
        }

        @Override
        public String getFuncName() {
            return "GameGuideRecharge";
        }
    }

    /**
     * Pairs with GooglePlayPurchaseVerifyCall below. Each has its own request and response types,
     * so neither can be sent with the other's message.
     */
    public static class GooglePlayPurchaseFailCall extends StoreExtCall<StoreExt.GooglePlayPurchaseFailReq, StoreExt.GooglePlayPurchaseFailRes> {
        public GooglePlayPurchaseFailCall(StoreExt.GooglePlayPurchaseFailReq req) {
            super(req);
        }

        @Override
        public StoreExt.GooglePlayPurchaseFailRes createDefaultResponse() {
            return new StoreExt.GooglePlayPurchaseFailRes();
        }

        @Override
        public String getFuncName() {
            return "GooglePlayPurchaseFail";
        }
    }

    /**
     * Shares the base flags, so it reports secure like every other purchase-related call here.
     */
    public static class GooglePlayPurchaseVerifyCall extends StoreExtCall<StoreExt.GooglePlayPurchaseVerifyReq, StoreExt.GooglePlayPurchaseVerifyRes> {
        public GooglePlayPurchaseVerifyCall(StoreExt.GooglePlayPurchaseVerifyReq req) {
            super(req);
        }

        @Override
        public StoreExt.GooglePlayPurchaseVerifyRes createDefaultResponse() {
            return new StoreExt.GooglePlayPurchaseVerifyRes();
        }

        @Override
        public String getFuncName() {
            return "GooglePlayPurchaseVerify";
        }
    }

    /**
     * The function name adds a ByGoodsId suffix that appears in neither the class nor the message
     * names. Renaming the string to match the class would change the name this call reports.
     */
    public static class GoodsInfoCall extends StoreExtCall<StoreExt.GetGoodsInfoReq, StoreExt.GetGoodsInfoRes> {
        public GoodsInfoCall(StoreExt.GetGoodsInfoReq req) {
            super(req);
        }

        @Override
        public StoreExt.GetGoodsInfoRes createDefaultResponse() {
            return new StoreExt.GetGoodsInfoRes();
        }

        @Override
        public String getFuncName() {
            return "GetGoodsInfoByGoodsId";
        }
    }

    /**
     * Requests the payment ways for goods with its own GetGoodsPaymentWay message pair.
     */
    public static class GoodsPaymentWayCall extends StoreExtCall<StoreExt.GetGoodsPaymentWayReq, StoreExt.GetGoodsPaymentWayRes> {
        public GoodsPaymentWayCall(StoreExt.GetGoodsPaymentWayReq req) {
            super(req);
        }

        @Override
        public StoreExt.GetGoodsPaymentWayRes createDefaultResponse() {
            return new StoreExt.GetGoodsPaymentWayRes();
        }

        @Override
        public String getFuncName() {
            return "GetGoodsPaymentWay";
        }
    }

    /**
     * The only nested call that overrides both base flags. Code that reads isLocal or isSecure
     * sees different values for this class than for its siblings.
     */
    public static class GoodsProductIdTableCall extends StoreExtCall<StoreExt.GetGoodsProductIdTableReq, StoreExt.GetGoodsProductIdTableRes> {
        /**
         * Reports true, reversing the false inherited from StoreExtCall.
         */
        @Override
        public boolean isLocal() {
            return true;
        }

        /**
         * Reports false, reversing the true inherited from StoreExtCall.
         */
        @Override
        public boolean isSecure() {
            return false;
        }

        public GoodsProductIdTableCall(StoreExt.GetGoodsProductIdTableReq req) {
            super(req);
        }

        @Override
        public StoreExt.GetGoodsProductIdTableRes createDefaultResponse() {
            return new StoreExt.GetGoodsProductIdTableRes();
        }

        @Override
        public String getFuncName() {
            return "GetGoodsProductIdTable";
        }
    }

    /**
     * The function name matches the message names exactly, with no Get prefix.
     */
    public static class InquiryRecGiftBagCall extends StoreExtCall<StoreExt.InquiryRecGiftBagReq, StoreExt.InquiryRecGiftBagRes> {
        public InquiryRecGiftBagCall(StoreExt.InquiryRecGiftBagReq req) {
            super(req);
        }

        @Override
        public StoreExt.InquiryRecGiftBagRes createDefaultResponse() {
            return new StoreExt.InquiryRecGiftBagRes();
        }

        @Override
        public String getFuncName() {
            return "InquiryRecGiftBag";
        }
    }

    /**
     * Uses the OrderGoods message pair. The matching interface and function pair is the example
     * given at getInterfaceName.
     */
    public static class OrderGoodsCall extends StoreExtCall<StoreExt.OrderGoodsReq, StoreExt.OrderGoodsRes> {
        public OrderGoodsCall(StoreExt.OrderGoodsReq req) {
            super(req);
        }

        @Override
        public StoreExt.OrderGoodsRes createDefaultResponse() {
            return new StoreExt.OrderGoodsRes();
        }

        @Override
        public String getFuncName() {
            return "OrderGoods";
        }
    }

    /**
     * The only call whose response type comes from Common rather than StoreExt. Both the generic
     * argument and createDefaultResponse must name Common.GetPriorityCardLimitRes, or the override
     * no longer matches the declared Rsp type.
     */
    public static class PriorityCardLimitCall extends StoreExtCall<StoreExt.GetPriorityCardLimitReq, Common.GetPriorityCardLimitRes> {
        public PriorityCardLimitCall(StoreExt.GetPriorityCardLimitReq req) {
            super(req);
        }

        /**
         * Returns the Common response type, to match the second generic argument of this class.
         */
        @Override
        public Common.GetPriorityCardLimitRes createDefaultResponse() {
            return new Common.GetPriorityCardLimitRes();
        }

        @Override
        public String getFuncName() {
            return "GetPriorityCardLimit";
        }
    }

    /**
     * Uses its own RechargeGold message pair, separate from the gold card list call below.
     */
    public static class RechargeGoldCall extends StoreExtCall<StoreExt.RechargeGoldReq, StoreExt.RechargeGoldRes> {
        public RechargeGoldCall(StoreExt.RechargeGoldReq req) {
            super(req);
        }

        @Override
        public StoreExt.RechargeGoldRes createDefaultResponse() {
            return new StoreExt.RechargeGoldRes();
        }

        @Override
        public String getFuncName() {
            return "RechargeGold";
        }
    }

    /**
     * Keeps the Get prefix in the message types and the function name but not in the class name.
     */
    public static class RechargeGoldCardListCall extends StoreExtCall<StoreExt.GetRechargeGoldCardListReq, StoreExt.GetRechargeGoldCardListRes> {
        public RechargeGoldCardListCall(StoreExt.GetRechargeGoldCardListReq req) {
            super(req);
        }

        @Override
        public StoreExt.GetRechargeGoldCardListRes createDefaultResponse() {
            return new StoreExt.GetRechargeGoldCardListRes();
        }

        @Override
        public String getFuncName() {
            return "GetRechargeGoldCardList";
        }
    }

    /**
     * Stopping and starting a subscription use different calls and message pairs. This one reports
     * StopSubscriptionVip.
     */
    public static class StopSubscriptionVipCall extends StoreExtCall<StoreExt.StopSubscriptionVipReq, StoreExt.StopSubscriptionVipRes> {
        public StopSubscriptionVipCall(StoreExt.StopSubscriptionVipReq req) {
            super(req);
        }

        @Override
        public StoreExt.StopSubscriptionVipRes createDefaultResponse() {
            return new StoreExt.StopSubscriptionVipRes();
        }

        @Override
        public String getFuncName() {
            return "StopSubscriptionVip";
        }
    }

    /**
     * Class, message and function names all differ here. The request is SubscriptionVipReq, but
     * the function name is GetSubscriptionVipOrder, so the string cannot be derived from either
     * name.
     */
    public static class SubscriptionVipOrderCall extends StoreExtCall<StoreExt.SubscriptionVipReq, StoreExt.SubscriptionVipRes> {
        public SubscriptionVipOrderCall(StoreExt.SubscriptionVipReq req) {
            super(req);
        }

        @Override
        public StoreExt.SubscriptionVipRes createDefaultResponse() {
            return new StoreExt.SubscriptionVipRes();
        }

        @Override
        public String getFuncName() {
            return "GetSubscriptionVipOrder";
        }
    }

    /**
     * Wraps the GetTotalRechargeReward message pair with the inherited base flags.
     */
    public static class TotalRechargeRewardCall extends StoreExtCall<StoreExt.GetTotalRechargeRewardReq, StoreExt.GetTotalRechargeRewardRes> {
        public TotalRechargeRewardCall(StoreExt.GetTotalRechargeRewardReq req) {
            super(req);
        }

        @Override
        public StoreExt.GetTotalRechargeRewardRes createDefaultResponse() {
            return new StoreExt.GetTotalRechargeRewardRes();
        }

        @Override
        public String getFuncName() {
            return "GetTotalRechargeReward";
        }
    }

    /**
     * Uses the UpdateOrderCurrencyInfo message pair and reports the function name of the same
     * spelling.
     */
    public static class UpdateOrderCurrencyInfoCall extends StoreExtCall<StoreExt.UpdateOrderCurrencyInfoReq, StoreExt.UpdateOrderCurrencyInfoRes> {
        public UpdateOrderCurrencyInfoCall(StoreExt.UpdateOrderCurrencyInfoReq req) {
            super(req);
        }

        @Override
        public StoreExt.UpdateOrderCurrencyInfoRes createDefaultResponse() {
            return new StoreExt.UpdateOrderCurrencyInfoRes();
        }

        @Override
        public String getFuncName() {
            return "UpdateOrderCurrencyInfo";
        }
    }

    /**
     * The last nested call. Like all but GoodsProductIdTableCall, it keeps the base flags and the
     * shared interface name.
     */
    public static class VipPageInfoCall extends StoreExtCall<StoreExt.GetVipPageInfoReq, StoreExt.GetVipPageInfoRes> {
        public VipPageInfoCall(StoreExt.GetVipPageInfoReq req) {
            super(req);
        }

        @Override
        public StoreExt.GetVipPageInfoRes createDefaultResponse() {
            return new StoreExt.GetVipPageInfoRes();
        }

        @Override
        public String getFuncName() {
            return "GetVipPageInfo";
        }
    }
}
