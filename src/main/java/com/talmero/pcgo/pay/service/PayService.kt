/*
 * Builds store and VIP protobuf requests from caller parameters, sends each through an anonymous
 * subclass of a StoreExtCall or VipExtCall call type, and logs the outcome. Most methods are
 * suspend functions that return the ContinueResult from executeSuspend, so callers get the
 * response or error directly. Their onResponse and onError overrides only log, after calling
 * super. getRechargeGoldCardList and updateOrderCurrencyInfo use execute and return nothing; the
 * card list result reaches listeners only as a posted RechargeGoldCardListEvent. onStart registers
 * push listeners, the Google purchase listener and a subscription query, and onLogin asks
 * googlePayCtrl to check and consume purchases.
 */
package com.talmero.pcgo.pay.service

import com.talmero.pcgo.pay.api.BuyGoodsParam
import com.talmero.pcgo.pay.api.RechargeParam
import com.talmero.pcgo.pay.api.SubscribeParam
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceBase
import com.dalvenix.core.service.ServiceParam
import pay.google.GooglePayCtrl
import pay.PaymentChannel
import pay.google.GoogleSubscribeCtrl
import log.Logger
import app.pay3.PayService as IPayService
import app.pay3.PayParams
import payment.RechargeGoldCardListEvent
import app.pay.PayPushHolder
import app.protocol.result.ContinueResult
import app.rpc.StoreExtCall
import app.rpc.VipExtCall
import pelbevio.nano.Common.GetPriorityCardLimitRes
import pelbevio.nano.StoreExt.GetPriorityCardLimitReq
import pelbevio.nano.StoreExt.GetRechargeGoldCardListReq
import pelbevio.nano.StoreExt.GetRechargeGoldCardListRes
import pelbevio.nano.StoreExt.GetVipPageInfoReq
import pelbevio.nano.StoreExt.GetVipPageInfoRes
import pelbevio.nano.StoreExt.OrderGoodsReq
import pelbevio.nano.StoreExt.OrderGoodsRes
import pelbevio.nano.StoreExt.OrderPaymentWayReq
import pelbevio.nano.StoreExt.RechargeGoldReq
import pelbevio.nano.StoreExt.RechargeGoldRes
import pelbevio.nano.StoreExt.StopSubscriptionVipReq
import pelbevio.nano.StoreExt.StopSubscriptionVipRes
import pelbevio.nano.StoreExt.SubscriptionVipReq
import pelbevio.nano.StoreExt.SubscriptionVipRes
import pelbevio.nano.StoreExt.UpdateOrderCurrencyInfoReq
import pelbevio.nano.StoreExt.UpdateOrderCurrencyInfoRes
import pelbevio.nano.VipExt.GetVipRewardReq
import pelbevio.nano.VipExt.GetVipRewardRes
import pelbevio.nano.VipExt.NotifyVipRewardReq
import pelbevio.nano.VipExt.NotifyVipRewardRes

class PayService : ServiceBase(), IPayService {

    companion object {
        private const val TAG = "PayService"
    }

    /**
     * Assigned only in onStart, after its push listeners are registered, so it stays null until
     * the service has started.
     */
    private var mPayPush: PayPushHolder? = null
    /**
     * Both controllers are created with the service and implement IPayService properties; onStart
     * and onLogin are where this class drives them.
     */
    private var googlePayCtrl: GooglePayCtrl = GooglePayCtrl()
    private var googleSubCtrl: GoogleSubscribeCtrl = GoogleSubscribeCtrl()

    override fun getGooglePayCtrl(): PaymentChannel = googlePayCtrl

    override fun getGoogleSubCtrl(): PaymentChannel = googleSubCtrl

    /**
     * Copies the buy parameters into an OrderGoodsReq, sends it, and suspends until the call
     * finishes; the returned ContinueResult carries either the OrderGoodsRes or the failure.
     */
    override suspend fun orderGoods(buyGoodsParam: BuyGoodsParam): ContinueResult<OrderGoodsRes> {
        Logger.info(TAG, "orderGoods buyGoodsParam $buyGoodsParam")
        val orderGoodsReq = OrderGoodsReq().apply {
            goodsId = buyGoodsParam.goodsId
            buyNum = buyGoodsParam.count.toInt()
            price = buyGoodsParam.goodsPrice
            // Both factors are converted to Long before multiplying, so the total is computed in
            // Long range; for example count 3 and price 200 give amount 600.
            amount = buyGoodsParam.count.toLong() * buyGoodsParam.goodsPrice.toLong()
            // Integer division turns milliseconds into whole seconds, dropping the remainder;
            // 12_345 ms becomes 12.
            orderBeginTime = System.currentTimeMillis() / 1000
            // payCoin and payChannel are fixed for every order; payChannel 2 is the same value the
            // recharge and card list requests below send.
            payCoin = 1
            payChannel = 2
            goodsBuyType = buyGoodsParam.orderType
            goodsSource = buyGoodsParam.from
            gemDeduction = buyGoodsParam.isGemDeduction
            // Third-party payment kind, coupon id and order source travel in a nested
            // OrderPaymentWayReq rather than on the order itself.
            paymentWay = OrderPaymentWayReq().apply {
                kind = buyGoodsParam.thirdPaymentKind
                useCouponId = buyGoodsParam.couponId
                orderSource = buyGoodsParam.orderSource
            }
            gameGoodPurposeType = buyGoodsParam.gameGoodPurposeType
            receiver = buyGoodsParam.receiver
        }

        // super runs before the log line in both callbacks, so the base call handling always
        // happens first; executeSuspend suspends the coroutine until one of them has fired.
        return object : StoreExtCall.OrderGoodsCall(orderGoodsReq) {
            override fun onResponse(response: OrderGoodsRes, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.info(TAG, "orderGoodsSync success $response")
            }

            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.error(
                    TAG, "orderGoods error code: ${error.code} msg: ${error.message}"
                )
            }
        }.executeSuspend()
    }

    /**
     * Convenience overload that asks for the card list with a spread price of 0.
     */
    fun getRechargeGoldCardList() {
        getRechargeGoldCardList(0L)
    }

    /**
     * Fire-and-forget request: nothing is returned, and callers must listen for
     * RechargeGoldCardListEvent to learn the result. spreadPrice is sent as golds.
     */
    fun getRechargeGoldCardList(spreadPrice: Long) {
        val getRechargeGoldCardListReq = GetRechargeGoldCardListReq().apply {
            val payChannel = 2
            this.payChannel = payChannel
            this.golds = spreadPrice
        }

        object : StoreExtCall.RechargeGoldCardListCall(getRechargeGoldCardListReq) {
            override fun onResponse(response: GetRechargeGoldCardListRes, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.infoFormat(
                    TAG,
                    "GetRechargeGoldCardListRes response=%s",
                    arrayOf(response.toString() ?: "reponse is null")
                )
                // The event carries golds and amount from the response along with the card list
                // itself, with the success flag set to true.
                val chooseCardList = response.goldCardList
                // Qualified with this@PayService so the service's own postEvent is the one invoked
                // from inside the anonymous call object.
                this@PayService.postEvent(
                    RechargeGoldCardListEvent(
                        true,
                        response.golds,
                        response.amount,
                        chooseCardList,
                    ),
                )
            }

            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.errorFormat(TAG, "GetRechargeGoldCardListRes error %s", arrayOf(error.message))
                // A failure event holds only the false flag, so listeners should check that flag
                // before reading any other field.
                this@PayService.postEvent(
                    RechargeGoldCardListEvent(
                        false,
                    ),
                )
            }
        }.execute()
    }

    /**
     * Sends a gold recharge order with the fixed channel 2. goodsId is sent as the recharge card
     * id and goodsPrice is passed through unconverted.
     */
    override suspend fun rechargeGold(rechargeParam: RechargeParam): ContinueResult<RechargeGoldRes> {
        Logger.info(TAG, "recharge rechargeParam: $rechargeParam")
        val rechargeGoldReq = RechargeGoldReq().apply {
            this.payChannel = 2
            this.rechargeGoldCardId = rechargeParam.goodsId.toLong()
            this.price = rechargeParam.goodsPrice
            this.goodsBuyType = rechargeParam.orderType
            this.goodsSource = rechargeParam.from
            // Of the payment way fields, only orderSource is set here; the kind and coupon that
            // orderGoods sends are not filled in.
            paymentWay = OrderPaymentWayReq().apply {
                orderSource = rechargeParam.orderSource
            }
        }

        return object : StoreExtCall.RechargeGoldCall(rechargeGoldReq) {
            override fun onResponse(response: RechargeGoldRes, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.infoFormat(
                    TAG, "rechargeGold response=%s", arrayOf(response.toString() ?: "reponse is null")
                )
            }

            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.errorFormat(
                    TAG,
                    "rechargeGold error code:%d msg:%s",
                    arrayOf(error.code, error.message)
                )
            }
        }.executeSuspend()
    }

    /**
     * Sends an empty request and suspends until the VIP page data or an error comes back.
     */
    override suspend fun getVipPageInfo(): ContinueResult<GetVipPageInfoRes> {
        Logger.info(TAG, "getVipPageInfo")
        val getVipPageInfoReq = GetVipPageInfoReq().apply {}
        return object : StoreExtCall.VipPageInfoCall(getVipPageInfoReq) {
            override fun onResponse(response: GetVipPageInfoRes, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.info(TAG, "getVipPageInfo response=$response")
            }

            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.error(TAG, "getVipPageInfo error=$error")
            }
        }.executeSuspend()
    }

    /**
     * Sends an empty stop request; the returned ContinueResult is the only way a caller learns
     * whether stopping succeeded.
     */
    override suspend fun stopSubscribe(): ContinueResult<StopSubscriptionVipRes> {
        Logger.info(TAG, "stopSubscribe")
        val stopSubscriptionVipReq = StopSubscriptionVipReq().apply {}
        return object : StoreExtCall.StopSubscriptionVipCall(stopSubscriptionVipReq) {
            override fun onResponse(response: StopSubscriptionVipRes, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.info(TAG, "stopSubscribe response=$response")
            }

            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.error(TAG, "stopSubscribe error=$error")
            }
        }.executeSuspend()
    }

    /**
     * Goes through VipExtCall instead of StoreExtCall, but follows the same log-then-return
     * pattern with an empty request.
     */
    override suspend fun getVipSignInReward(): ContinueResult<GetVipRewardRes> {
        Logger.info(TAG, "getVipSignInReward")
        val getVipRewardReq = GetVipRewardReq().apply {}
        return object : VipExtCall.VipGetRewardCall(getVipRewardReq) {
            override fun onResponse(response: GetVipRewardRes, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.info(TAG, "getVipSignInReward response=$response")
            }

            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.error(TAG, "getVipSignInReward error=$error")
            }
        }.executeSuspend()
    }

    /**
     * Same empty-request pattern as getVipSignInReward, using the notify call type.
     */
    override suspend fun notifyVipReward(): ContinueResult<NotifyVipRewardRes> {
        Logger.info(TAG, "notifyVipReward")
        val notifyVipRewardReq = NotifyVipRewardReq().apply { }
        return object : VipExtCall.VipNotifyRewardCall(notifyVipRewardReq) {
            override fun onResponse(response: NotifyVipRewardRes, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.info(TAG, "notifyVipReward response=$response")
            }

            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.error(TAG, "notifyVipReward error=$error")
            }

        }.executeSuspend()
    }

    /**
     * Declared without override, so it is not an IPayService member and callers need a PayService
     * reference to reach it.
     */
    suspend fun queryCardLimitTime(): ContinueResult<GetPriorityCardLimitRes> {
        Logger.info(TAG, "queryCardLimitTime")
        val getPriorityCardLimitReq = GetPriorityCardLimitReq()
        return object : StoreExtCall.PriorityCardLimitCall(getPriorityCardLimitReq) {

            override fun onResponse(response: GetPriorityCardLimitRes, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.infoFormat(TAG, "queryCardLimitTime response=%s", arrayOf(response.toString()))
            }

            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.errorFormat(TAG, "queryCardLimitTime Failed - %s", arrayOf(error.message))
            }
        }.executeSuspend()
    }

    /**
     * Unlike the other orders, payChannel and goodsBuyType come from the caller instead of being
     * fixed.
     */
    override suspend fun getVipSubscribeData(
        payChannel: Int,
        goodsBuyType: Int,
        subscribeParam: SubscribeParam?
    ): ContinueResult<SubscriptionVipRes> {
        Logger.info(TAG, "getVipSubscribeData subscribeParam=$subscribeParam,payChannel=$payChannel,goodBuyType=$goodsBuyType")
        // A null subscribeParam still produces a request, with price, source, vipType and
        // vipLevelSubType at 0 and orderSource empty.
        val subscriptionVipReq = SubscriptionVipReq().apply {
            price = subscribeParam?.goodsPrice ?: 0
            this.payChannel = payChannel
            goodsSource = subscribeParam?.from ?: 0
            this.goodsBuyType = goodsBuyType
            vipType = subscribeParam?.vipType ?: 0
            vipLevelSubType = subscribeParam?.vipLevelSubType ?: 0
            orderSource = subscribeParam?.orderSource ?: ""
        }
        return object : StoreExtCall.SubscriptionVipOrderCall(subscriptionVipReq) {
            override fun onResponse(response: SubscriptionVipRes, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.info(TAG, "getSubscribeData success response=$response")
            }

            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.error(TAG, "getSubscribeData error=$error")
            }
        }.executeSuspend()
    }

    /**
     * The base login handling runs first; after that, every login triggers a purchase check on
     * googlePayCtrl, passing true and the label "onLogin".
     */
    override fun onLogin() {
        super.onLogin()
        googlePayCtrl.checkPurchasesAndConsume(true, "onLogin")
    }

    /**
     * Order of start-up: base start, then the push holder with its listeners, then the Google
     * purchase listener, and last the subscription purchase query.
     */
    override fun onStart(vararg args: ServiceParam?) {
        super.onStart(*args)
        // The holder is stored only after registerPushListeners has run, because also returns the
        // holder once its block is done.
        mPayPush = PayPushHolder().also {
            it.registerPushListeners()
        }
        googlePayCtrl.registerPurchaseListener()
        googleSubCtrl.queryPurchases()
    }

    /**
     * A null params gives an empty orderId. price is copied into priceAmountMirco as is, with no
     * scaling, so the caller must pass it in the unit that field uses.
     */
    override fun updateOrderCurrencyInfo(
        currency: String,
        price: Long,
        params: PayParams?
    ) {
        val updateOrderCurrencyInfoReq = UpdateOrderCurrencyInfoReq().apply {
            this.orderId = params?.orderId ?: ""
            this.currency = currency
            this.priceAmountMirco = price
        }
        Logger.info(TAG, "updateOrderCurrencyInfo currency=$currency,params=$params,req=$updateOrderCurrencyInfoReq")
        // Uses execute and returns Unit, so the caller is never told whether the update succeeded;
        // errors are only logged.
        object : StoreExtCall.UpdateOrderCurrencyInfoCall(updateOrderCurrencyInfoReq) {
            override fun onResponse(response: UpdateOrderCurrencyInfoRes, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.info(TAG, "updateOrderCurrencyInfo success response=$response")
            }

            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.error(TAG, "updateOrderCurrencyInfo error=$error")
            }
        }.execute()
    }
}
