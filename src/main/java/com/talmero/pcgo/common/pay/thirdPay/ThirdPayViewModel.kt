/*
 * Drives a third-party payment screen for one goods item. loadThirdPayData fetches the goods'
 * payment options and publishes them through the payment-way LiveData, then preselects the first
 * platform. The coupon and gem checks read that published value, and findCountryPayWay picks a
 * country entry from the selected platform. buyGoodsByGem places a gem order from the order param
 * the caller supplied, and an external PayResultEvent for the same goods also completes the flow.
 * Both outcomes reach observers through the pay-result LiveData.
 */
package com.talmero.pcgo.common.pay.thirdPay

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gift.BagService2 as BagService
import app.config3.AppLogger
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.pay.api.GooglePayOrderParam
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import kotlinx.coroutines.launch
import log.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pay.PaySuccessEvent as GoodsPurchaseEvent
import pay.PayResult as OrderResult
import pay.PayResultEvent
import app.rpc.StoreExtCall
import app.util2.StringUtil
import pelbevio.nano.Common.CouponInfo
import pelbevio.nano.Common.ThirdPaymentCountryWay
import pelbevio.nano.Common.ThirdPaymentPlatformList
import pelbevio.nano.Common.ThirdPaymentWay
import pelbevio.nano.StoreExt.GetGoodsPaymentWayReq
import pelbevio.nano.StoreExt.GetGoodsPaymentWayRes
import pelbevio.nano.StoreExt.GoodsPaymentWayGoodsInfo
import pelbevio.nano.StoreExt.OrderGoodsReq
import pelbevio.nano.StoreExt.OrderGoodsRes
import pelbevio.nano.StoreExt.OrderPaymentWayReq

class ThirdPayViewModel : ViewModel() {

    /** 支付方式信息 */
    private val _paymentWayData = MutableLiveData<GetGoodsPaymentWayRes>()
    /**
     * Returns the mutable instance itself, so a holder of it can also post values.
     */
    fun getPaymentWayLiveData(): MutableLiveData<GetGoodsPaymentWayRes> = _paymentWayData

    /** 下单结果 */
    private val _payResult = MutableLiveData<OrderResult?>()
    /**
     * Observers receive the order id after a gem order succeeds, a result built from an empty
     * string after a matching PayResultEvent, and null after a gem order fails.
     */
    fun getPayResultLiveData(): MutableLiveData<OrderResult?> = _payResult

    /** 商品信息 */
    private var goodsInfo: GoodsPaymentWayGoodsInfo? = null

    /** 用户选中的支付平台 */
    private var _currentPlatformList: ThirdPaymentPlatformList? = null
    fun getCurrentPlatformList() = _currentPlatformList

    /** 用户选中的支付方式 */
    private var _currentPayWay: ThirdPaymentWay? = null
    fun getCurrentPayWay() = _currentPayWay

    /** 用户选中的优惠券 */
    private var _selectedCoupon: CouponInfo? = null

    /** 可用优惠券列表 */
    private var _couponList: Array<CouponInfo> = emptyArray()

    /** 谷歌下单相关参数 */
    private var _googlePayOrderParam: GooglePayOrderParam? = null

    /** 是否选中 */
    private var _selected = false

    init {
        // Paired with unregisterSafely in onCleared, so the registration lasts exactly as long as
        // the ViewModel.
        AppLogger.registerSafely(this)
    }

    override fun onCleared() {
        super.onCleared()
        AppLogger.unregisterSafely(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun payResultEvent(event: PayResultEvent) {
        Logger.info(
            TAG,
            "payResultEvent success=${event.isSuccess} goodsId=${event.goodsId},currentGoodsId=${_googlePayOrderParam?.goodsId}",
            232,
            "_ThirdPayViewModel.kt"
        )
        // With no order param set, the right side becomes 0L, so only an event whose goodsId is 0
        // can match. A param goodsId of 1001 matches only an event carrying 1001L.
        if (event.isSuccess && event.goodsId == (_googlePayOrderParam?.goodsId?.toLong() ?: 0L)) {
            _payResult.postValue(OrderResult(""))
        }
    }

    fun loadThirdPayData(thirdPaymentWayKind: Int?, goodsId: Long) {
        Logger.info(TAG, "getThirdPayData thirdPaymentWayKind=$thirdPaymentWayKind,goodsId=$goodsId", 67, "_ThirdPayViewModel.kt")
        // Runs in viewModelScope, so the request is abandoned if the ViewModel is cleared before
        // it returns.
        viewModelScope.launch {
            val req = GetGoodsPaymentWayReq().apply {
                this.goodsId = goodsId
                // A null kind is sent as 0.
                kind = thirdPaymentWayKind ?: 0
            }
            val result = StoreExtCall.GoodsPaymentWayCall(req).awaitResponse()
            if (result.isSuccess) {
                val data = result.data
                if (data != null) {
                    // postValue delivers on the main thread later. Until then, hasCoupons,
                    // canPayWithGem and the isAvailableFor checks still read the previous value,
                    // while goodsInfo and the default platform below are updated at once.
                    _paymentWayData.postValue(data)
                    goodsInfo = data.data?.goodsInfo
                    selectDefaultPlatform(data)
                } else {
                    Logger.warn(TAG, "getThirdPayData data is null", 83, "_ThirdPayViewModel.kt")
                }
            } else {
                ToastUtils.showErrorToast(result.error?.message)
                Logger.error(TAG, "getThirdPayData error=" + result.error, 75, "_ThirdPayViewModel.kt")
            }
        }
    }

    /**
     * Expects an order param from setGooglePayOrderParam or setPayParams; the !! below throws
     * inside the coroutine if none was set.
     */
    fun buyGoodsByGem() {
        viewModelScope.launch {
            _googlePayOrderParam!!.also { param ->
                /**
                 * 调用下单
                 */
                Logger.info(TAG, "bugGoodsByGem param:$param", 133, "_ThirdPayViewModel.kt")
                val req = OrderGoodsReq().apply {
                    goodsId = param.goodsId
                    buyNum = param.count
                    price = param.goodsPrice
                    // Widened to Long before multiplying: a count of 3 at a price of 50 gives an
                    // amount of 150.
                    amount = param.count.toLong() * param.goodsPrice
                    // Order start time in whole seconds since the epoch.
                    orderBeginTime = System.currentTimeMillis() / 1000
                    payCoin = 1
                    payChannel = 2
                    goodsBuyType = param.orderType
                    goodsSource = param.from

                    /**
                     * 记录优惠券及gem信息
                     */
                    paymentWay = OrderPaymentWayReq().apply {
                        paymentPlatform = 3
                        kind = param.thirdPaymentKind
                        // Only a selected coupon sets useCouponId. Otherwise the field keeps
                        // whatever default the request object has.
                        getSelectedCoupon()?.also {
                            useCouponId = it.couponId
                        }
                        orderSource = param.orderSource
                    }
                    gameGoodPurposeType = param.gameGoodPurposeType
                    receiver = param.receiver
                }
                // Sends the order with callbacks rather than awaiting it, so the coroutine
                // finishes before the response arrives.
                object : StoreExtCall.OrderGoodsCall(req) {
                    override fun onResponse(response: OrderGoodsRes, fromCache: Boolean) {
                        super.onResponse(response, fromCache)
                        Logger.info(TAG, "orderGoodsSync success $response", 157, "_ThirdPayViewModel.kt")
                        ToastUtils.showToast(R.string.A0)
                        // Announces the purchase with the goods id before publishing the order id.
                        AppLogger.postCallback(GoodsPurchaseEvent(param.goodsId))
                        _payResult.postValue(OrderResult(response.orderInfo.orderId))
                    }

                    override fun onFailure(dataException: DataException, fromCache: Boolean) {
                        super.onFailure(dataException, fromCache)
                        Logger.error(
                            TAG,
                            "orderGoods error code: ${dataException.code} msg: ${dataException.message}",
                            165,
                            "_ThirdPayViewModel.kt"
                        )
                        ToastUtils.showErrorToast(dataException.message)
                        // Null tells observers the gem order failed, as opposed to a result
                        // holding an order id.
                        _payResult.postValue(null)
                    }
                }.execute()
            }
        }
    }

    /**
     * 是否存在可用的优惠券
     */
    fun hasCoupons(): Boolean {
        // Checks the gem coupons first, then the Google Pay coupons, then each third-party
        // platform in order. It returns true at the first non-empty list, so a null or empty list
        // is treated as having no coupons.
        _paymentWayData.value?.data?.also {
            it.gemPay?.couponList.takeIf { list ->
                return@takeIf list?.size != 0
            }?.also {
                return true
            }
            it.googlePayWay?.couponList.takeIf { list ->
                return@takeIf list?.size != 0
            }?.also {
                return true
            }
            val list = it.thirdPaymentPlatformList
            for (pay in list) {
                pay.couponList.takeIf { couponList ->
                    return@takeIf couponList?.size != 0
                }?.also {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 宝石余额是否够支付金额
     */
    fun canPayWithGem(): Boolean {
        // Returns false when no data or no gem price has been published yet.
        val amount = _paymentWayData.value?.data?.gemPay?.amount ?: return false
        val gemAmount = ServiceManager.getService(BagService::class.java).gemAmount
        // The price string is converted with StringUtil.toInt. A balance of 120 against a price
        // that converts to 100 returns true, and an equal balance also passes.
        return gemAmount >= StringUtil.toInt(amount)
    }

    /**
     * 是否有选中的优惠券
     */
    fun hasSelectedCoupon(): Boolean {
        _selectedCoupon?.also {
            // A coupon whose couponId is 0 or negative counts as not selected.
            return it.couponId > 0
        }
        return false
    }

    fun isSelected() = _selected

    fun setSelectedCoupon(couponInfo: CouponInfo?) {
        _selectedCoupon = couponInfo
    }

    fun setCouponList(couponList: Array<CouponInfo>) {
        this._couponList = couponList
    }

    fun isSpecialShowKind(): Boolean {
        // A missing goodsInfo compares as null, so the result is false.
        return goodsInfo?.showKind == 2 || goodsInfo?.showKind == 3
    }

    fun setSelected(selected: Boolean) {
        _selected = selected
    }

    fun setGooglePayOrderParam(param: GooglePayOrderParam?) {
        Logger.info(TAG, "mGooglePayOrderParam =$_googlePayOrderParam", 55, "_ThirdPayViewModel.kt")
        _googlePayOrderParam = param
    }

    fun getSelectedCoupon(): CouponInfo? = _selectedCoupon

    fun getCouponList(): Array<CouponInfo> = _couponList

    fun isAvailableForCoupon(thirdPaymentWay: ThirdPaymentWay?): Boolean {
        // Returns true only if the way's paymentSource appears in the published list of
        // coupon-eligible sources. No data, no list or a null way all give false.
        _paymentWayData.value?.data?.availableCouponPaymentSource?.also { availableCouponPaymentSource ->
            thirdPaymentWay?.also { currentWay ->
                availableCouponPaymentSource.forEach {
                    if (currentWay.paymentSource == it) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun isAvailableForGemDeduction(thirdPaymentWay: ThirdPaymentWay?): Boolean {
        // The same linear match as isAvailableForCoupon, using the gem-deduction source list
        // instead.
        _paymentWayData.value?.data?.availableGemDeductionPaymentSource?.also { availableGemDeductionPaymentSource ->
            thirdPaymentWay?.also { currentWay ->
                availableGemDeductionPaymentSource.forEach {
                    if (currentWay.paymentSource == it) {
                        return true
                    }
                }
            }
        }
        return false
    }

    // The names ThirdPayDialog uses.
    fun setPayParams(param: GooglePayOrderParam?) = setGooglePayOrderParam(param)

    /**
     * Same as loadThirdPayData, so the same null-kind and asynchronous publishing rules apply.
     */
    fun queryPaymentWay(thirdPaymentWayKind: Int?, goodsId: Long) = loadThirdPayData(thirdPaymentWayKind, goodsId)

    /**
     * Same as buyGoodsByGem, and it needs the order param set first.
     */
    fun payWithGem() = buyGoodsByGem()

    /** Kind 3 is a subscription (paid through the subscribe dialog). */
    fun isSubscribeGoods(): Boolean = _googlePayOrderParam?.thirdPaymentKind == 3

    /**
     * Only stores the choice. Nothing is fetched or published here.
     */
    fun setCurrentPayWay(payWayData: ThirdPaymentWay?) {
        // 更新第三方支付
        _currentPayWay = payWayData
    }

    private fun selectDefaultPlatform(data: GetGoodsPaymentWayRes?) {
        data?.data?.also { payData ->
            payData.thirdPaymentPlatformList.takeIf { list ->
                return@takeIf list?.size != 0
            }?.also {
                // Always takes the first platform. An empty or missing list leaves any earlier
                // selection in place.
                _currentPlatformList = it[0]
            }
        }
    }

    /**
     * 国家支付方式信息
     */
    fun findCountryPayWay(countryCode: String?): ThirdPaymentCountryWay? {
        // A null or empty code returns null without consulting the platform.
        if (countryCode.isNullOrEmpty()) {
            return null
        }
        var currentPaymentData: ThirdPaymentCountryWay? = null
        _currentPlatformList?.let { payPlatform ->
            payPlatform.countryWayList.takeIf {
                it.size != 0
            }?.also {
                // The first entry whose code equals countryCode exactly wins. For "BR" against
                // entries [US, BR], the BR entry is returned.
                for (countryWayBean in payPlatform.countryWayList) {
                    if (countryWayBean.paymentCountryCode == countryCode) {
                        currentPaymentData = countryWayBean
                        break
                    }
                }
                // Falls back to the platform's first country entry when no code matches. An empty
                // country list returns null.
                if (currentPaymentData == null) {
                    currentPaymentData = payPlatform.countryWayList[0]
                }
            }
        } ?: run {
            // Reached only when no platform has been selected, which happens before
            // loadThirdPayData succeeds or when the platform list was empty. The method then
            // returns null.
            Logger.warn(TAG, "setCurrentCountryPayWayData currentPaymentData==null", 120, "_ThirdPayViewModel.kt")
        }
        return currentPaymentData
    }

    companion object {
        private const val TAG = "ThirdPayViewModel"
    }
}
