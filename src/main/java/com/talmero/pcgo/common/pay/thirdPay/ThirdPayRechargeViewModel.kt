/*
 * Holds the state of a recharge page where goods can be paid with gems, Google Pay or third-party
 * platforms grouped by country. loadData fetches the page for the current recharge type, stores
 * it, selects the first goods if none is selected, and stores the discount. selectGoodsPaymentWays
 * then picks the platform list, country and pay way, and setPaymentCountryWay re-picks the pay way
 * when the country changes. Selections are Compose MutableState shared with the UI. payResult
 * LiveData receives the order id from a gem purchase, or an empty id from a matching
 * PayResultEvent.
 */
package com.talmero.pcgo.common.pay.thirdPay

import log.Logger
import app.pay3.GameMallService
import pay.PayResult
import pay.PayResultEvent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.rpc.StoreExtCall
import app.util2.ResourceUtil
import app.util2.StringUtil
import app.config3.AppLogger
import app.gift.BagService2
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.pay.api.RechargeParam
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe
import pelbevio.nano.Common.RechargeDiscount
import pelbevio.nano.Common.ThirdPaymentCountryWay
import pelbevio.nano.Common.ThirdPaymentPlatformList
import pelbevio.nano.Common.ThirdPaymentWay
import pelbevio.nano.StoreExt.GetCommonRechargePageReq
import pelbevio.nano.StoreExt.GetCommonRechargePageRes
import pelbevio.nano.StoreExt.GoodsPaymentWays
import pelbevio.nano.StoreExt.OrderGoodsReq
import pelbevio.nano.StoreExt.OrderGoodsRes
import pelbevio.nano.StoreExt.OrderPaymentWayReq

/**
 * init registers this instance, and onCleared undoes that registration when the ViewModel is
 * cleared, so both calls must stay paired.
 */
class ThirdPayRechargeViewModel : ViewModel() {

    companion object {
        private const val TAG = "ThirdPayRechargeViewModel"
    }

    /**
     * The JvmName annotations give the property accessors different JVM names. Without them they
     * would clash with the explicit getRechargePageRes and setRechargePageRes functions below.
     */
    @get:JvmName("rechargePageResValue") @set:JvmName("rechargePageResValue")
    var rechargePageRes: GetCommonRechargePageRes? = null

    @get:JvmName("selectedPlatformListValue") @set:JvmName("selectedPlatformListValue")
    var selectedPlatformList: ThirdPaymentPlatformList? = null

    /**
     * Sent as the request's rechargeType in loadData. setRechargeType must run before loadData,
     * otherwise 0 is sent.
     */
    private var rechargeType = 0

    /**
     * Receives a PayResult with the server order id after a gem purchase, an empty id after a
     * successful PayResultEvent for the selected goods, and null after a failed gem order.
     */
    @get:JvmName("payResultData")
    val payResult = MutableLiveData<PayResult>()

    val gemEnough = mutableStateOf(false)

    /**
     * 0 means nothing is selected yet. loadData auto-selects the first goods only while the value
     * is still 0.
     */
    private val selectedGoodsId: MutableState<Int> = mutableStateOf(0)

    private var selectedCountryWay: MutableState<ThirdPaymentCountryWay?> = mutableStateOf(null)

    private val selectedPayWay: MutableState<ThirdPaymentWay?> = mutableStateOf(null)

    private val rechargeDiscountState: MutableState<RechargeDiscount?> = mutableStateOf(null)

    init {
        AppLogger.registerSafely(this)
    }

    override fun onCleared() {
        super.onCleared()
        AppLogger.unregisterSafely(this)
    }

    /**
     * Scans the page's goods linearly and returns the first match. It returns 0 when no page is
     * loaded or the id is absent, for example goodsId 5 in a page holding only ids 3 and 7.
     */
    fun getGoldValidSecond(selectGoodsId: Int): Long {
        val paymentWays = rechargePageRes?.paymentWays ?: return 0
        for (goodsPaymentWays in paymentWays) {
            if (goodsPaymentWays.goodsInfo.goodsId == selectGoodsId) {
                return goodsPaymentWays.goodsInfo?.goldValidSecond ?: 0
            }
        }
        return 0
    }

    fun getRechargePageRes(): GetCommonRechargePageRes? {
        return rechargePageRes
    }


    fun getPayResult(): MutableLiveData<PayResult> {
        return payResult
    }

    fun getSelectedGoodsIdState(): MutableState<Int> {
        return selectedGoodsId
    }


    /**
     * Reads the selected id from state and returns the first goods with that id. It returns null
     * before loadData succeeds or when the id is missing from the page.
     */
    fun getSelectedGoodsPaymentWays(): GoodsPaymentWays? {
        val goodsId = selectedGoodsId.value
        rechargePageRes?.paymentWays?.forEach { item ->
            if (item.goodsInfo.goodsId == goodsId) {
                return item
            }
        }
        return null
    }

    fun getSelectedPlatformList(): ThirdPaymentPlatformList? {
        return selectedPlatformList
    }

    fun setSelectPayWay(thirdPaymentWay: ThirdPaymentWay?) {
        Logger.info(TAG, "setSelectPayWayData thirdPaymentWay:$thirdPaymentWay")
        selectedPayWay.value = thirdPaymentWay

    }

    fun getSelectedCountryWayState(): MutableState<ThirdPaymentCountryWay?> {
        return selectedCountryWay
    }

    fun getSelectedPayWayState(): MutableState<ThirdPaymentWay?> {
        return selectedPayWay
    }

    /**
     * Only checks the goods' googlePay flag. When the flag is false, callers treat Google Pay as
     * unavailable.
     */
    fun getGoogleWayIfEnough(goodsPaymentWays: GoodsPaymentWays): ThirdPaymentWay? {
        return if (goodsPaymentWays.googlePay) {
            goodsPaymentWays.googlePayWay
        } else {
            null
        }
    }

    fun getGemWay(goodsPaymentWays: GoodsPaymentWays): ThirdPaymentWay? {
        return goodsPaymentWays.gemPay
    }

    /**
     * The balance check uses the goods currently in selectedGoodsId, not the argument. That is why
     * selectGoodsPaymentWays stores the new id before calling this.
     */
    fun getGemWayIfEnough(goodsPaymentWays: GoodsPaymentWays): ThirdPaymentWay? {
        return if (isGemEnough()) {
            goodsPaymentWays.gemPay
        } else {
            null
        }
    }


    fun getRechargeDiscount(): RechargeDiscount? {
        return rechargeDiscountState.value
    }

    fun setRechargeDiscount(discount: RechargeDiscount?) {
        rechargeDiscountState.value = discount
    }

    // The property forms ThirdPayRechargeDialog reads.
    /** Whether the dialog is open: set true when it shows, false to play the exit and dismiss. */
    val gemEnoughState get() = gemEnough

    /**
     * These property forms carry their own JvmName so their getters do not clash with the
     * explicitly declared getSelected…State functions.
     */
    val selectedGoodsIdState: MutableState<Int> @JvmName("selectedGoodsIdStateProp") get() = selectedGoodsId

    val selectedPayWayState: MutableState<ThirdPaymentWay?> @JvmName("selectedPayWayStateProp") get() = selectedPayWay

    val selectedCountryWayState: MutableState<ThirdPaymentCountryWay?> @JvmName("selectedCountryWayStateProp") get() = selectedCountryWay

    val selectedGoodsPaymentWays: GoodsPaymentWays? @JvmName("selectedGoodsPaymentWaysProp") get() = getSelectedGoodsPaymentWays()

    val rechargeDiscount: RechargeDiscount? @JvmName("rechargeDiscountProp") get() = rechargeDiscountState.value

    /**
     * A null ways returns null instead of calling getGoogleWayIfEnough.
     */
    fun getGooglePayWay(ways: GoodsPaymentWays?): ThirdPaymentWay? = ways?.let { getGoogleWayIfEnough(it) }

    fun getGemPay(ways: GoodsPaymentWays?): ThirdPaymentWay? = ways?.let { getGemWay(it) }

    /** A country picked in the country dialog (null: nothing picked, nothing changes). */
    fun setSelectCountryWay(countryWay: ThirdPaymentCountryWay?) {
        countryWay ?: return
        // Only the name is passed on, so setPaymentCountryWay matches countries by name and
        // ignores the country code.
        setPaymentCountryWay(countryWay.paymentCountryName)
    }

    fun setRechargePageRes(rechargePageRes: GetCommonRechargePageRes?) {
        this.rechargePageRes = rechargePageRes
    }

    fun setRechargeType(rechargeType: Int) {
        Logger.info(TAG, "setRechargeType:$rechargeType")
        this.rechargeType = rechargeType
    }

    fun loadData() {
        Logger.info(TAG, "loadData mRechargeType=$rechargeType")
        // Runs in viewModelScope, so the request is cancelled if the ViewModel is cleared first.
        // On failure the error is toasted and the previously stored page stays in place.
        viewModelScope.launch {
            val getCommonRechargePageReq = GetCommonRechargePageReq()
            getCommonRechargePageReq.rechargeType = rechargeType
            val rechargePage = StoreExtCall.CommonRechargePageCall(getCommonRechargePageReq).awaitResponse()
            if (!rechargePage.isSuccess) {
                ToastUtils.show(rechargePage.error?.message)
                Logger.error(
                    TAG,
                    "loadData error=" + rechargePage.error
                )
                return@launch
            }

            val data: GetCommonRechargePageRes? = rechargePage.data
            if (data == null) {
                Logger.warn(TAG, "loadData data is null")
                return@launch
            }
            setRechargePageRes(data)
            // Only the item at index 0 can be selected. For example, with goods ids [3, 7] and
            // nothing selected, 3 is chosen; if 7 is already selected, nothing is reselected, even
            // when 7 is no longer in the page.
            var index = 0
            data.paymentWays.forEach {
                if (index == 0 && selectedGoodsId.value == 0) {
                    selectGoodsPaymentWays(it)
                }
                index++
            }
            // The discount is set after selection, so the UI can briefly see the new goods with
            // the old discount.
            setRechargeDiscount(data.goldDiscount)
        }

    }

    /**
     * Compares the bag's gem balance with the selected goods' gem price, parsed by
     * StringUtil.toInt. For example, a price of "120" with 100 gems gives false; it also returns
     * false when nothing is selected or the goods have no gem way.
     */
    fun isGemEnough(): Boolean {
        val goodsPaymentWays = getSelectedGoodsPaymentWays() ?: return false
        val amount = goodsPaymentWays.gemPay?.amount ?: return false
        val service = ServiceManager.getService(BagService2::class.java)
        return service.gemAmount >= StringUtil.toInt(amount)

    }

    /**
     * Order matters here: the id is stored first, then the gem and Google ways are resolved, then
     * country and pay way are chosen. selectedPlatformList is assigned last because
     * setPaymentCountryWay reads it.
     */
    fun selectGoodsPaymentWays(goodsPaymentWays: GoodsPaymentWays) {
        Logger.info(TAG, "selectGoodsPaymentWays goodsId:${goodsPaymentWays.goodsInfo.goodsId}")
        selectedGoodsId.value = goodsPaymentWays.goodsInfo.goodsId
        val googleWay = getGoogleWayIfEnough(goodsPaymentWays)
        val gemWay = getGemWayIfEnough(goodsPaymentWays)


        var nextThirdPaymentPlatformList: ThirdPaymentPlatformList? = null

        // Without third-party platforms, the pay way falls back to Google Pay, or null when
        // googlePay is false. The country is cleared, and the null platform list makes later
        // country changes return early.
        if (goodsPaymentWays.thirdPaymentPlatformList.isEmpty()) {
            setSelectPayWay(googleWay)
            selectedCountryWay.value = null
        } else {
            // Only the first platform list of the goods is used; any others are ignored.
            nextThirdPaymentPlatformList = goodsPaymentWays.thirdPaymentPlatformList[0]
            if (nextThirdPaymentPlatformList.countryWayList.isNotEmpty()) {
                val currentCountryWay = selectedCountryWay.value
                if (currentCountryWay == null) {
                    // On a first selection, the country whose code equals the goods' countryCode
                    // is preferred, otherwise the first country in the list.
                    selectedCountryWay.value = nextThirdPaymentPlatformList.countryWayList.firstOrNull { countryWay -> goodsPaymentWays.countryCode == countryWay.paymentCountryCode }
                        ?: nextThirdPaymentPlatformList.countryWayList[0]
                } else {
                    // the current country stays selected when these goods do not offer it
                    nextThirdPaymentPlatformList.countryWayList.firstOrNull { countryWay -> currentCountryWay.paymentCountryCode == countryWay.paymentCountryCode && countryWay.paymentCountryName == currentCountryWay.paymentCountryName }
                        ?.let { selectedCountryWay.value = it }
                }
            } else {
                selectedCountryWay.value = null
            }
            // A previously chosen gem or Google way is kept when it is still available. Otherwise
            // a way with the same name is looked up in the selected country, falling back to gems,
            // then Google, then null. For example, a previous "PayX" that the new country also
            // offers stays selected.
            if (gemWay != null && selectedPayWay.value?.paymentName == gemWay.paymentName) {
                setSelectPayWay(gemWay)
            } else if (googleWay != null && selectedPayWay.value?.paymentName == googleWay.paymentName) {
                setSelectPayWay(googleWay)
            } else {
                setSelectPayWay(selectedCountryWay.value?.paymentWayList?.firstOrNull { it.paymentName == selectedPayWay.value?.paymentName } ?: gemWay ?: googleWay)
            }
        }
        selectedPlatformList = nextThirdPaymentPlatformList
    }

    fun setPaymentCountryWay(paymentCountryName: String) {
        Logger.info(TAG, "setThirdPaymentCountryWay paymentCountryName:$paymentCountryName")
        // Needs selected goods and a platform list from selectGoodsPaymentWays, otherwise it does
        // nothing. An unknown country name also leaves everything unchanged.
        val goodsPaymentWays = getSelectedGoodsPaymentWays() ?: return
        val googleWay = getGoogleWayIfEnough(goodsPaymentWays)
        val gemWay = getGemWayIfEnough(goodsPaymentWays)

        val countryList = selectedPlatformList?.countryWayList ?: return

        countryList.forEach {
            if (it.paymentCountryName == paymentCountryName) {
                selectedCountryWay.value = it
                // Keeps the current gem or Google choice and changes only the country. When gemWay
                // is null and no pay way is selected, the two null names compare equal, so it
                // returns without picking a way.
                if (gemWay?.paymentName == selectedPayWay.value?.paymentName || googleWay?.paymentName == selectedPayWay.value?.paymentName) {
                    return
                }
                // Prefers the same-named way in the new country, then gems if the balance is
                // enough, then Google.
                val thirdPaymentWay = it.paymentWayList.firstOrNull { payWay -> payWay.paymentName == selectedPayWay.value?.paymentName } ?: gemWay ?: googleWay
                setSelectPayWay(thirdPaymentWay)
                return // 找到匹配的国家后即可退出循环
            }
        }
    }

    /**
     * ThreadMode.MAIN makes the event bus deliver this handler on the main thread. The event's
     * goodsId is converted with toInt before the comparison.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun payResultEvent(event: PayResultEvent) {
        Logger.info(TAG, "payResultEvent success=${event.isSuccess} goodsId=${event.goodsId}")
        // Only a successful result for the selected goods posts an empty order id.
        if (event.isSuccess && selectedGoodsId.value == event.goodsId.toInt()) {
            payResult.postValue(PayResult(""))
        }
    }

    fun formatPayWayPrice(thirdPayWay: ThirdPaymentWay?): String {
        // The gem price is shown as the bare amount with no currency. If the selected goods have
        // no gem way and thirdPayWay is null, both names are null and this branch is taken.
        return if (thirdPayWay?.paymentName == getSelectedGoodsPaymentWays()?.gemPay?.paymentName) {
            ResourceUtil.getString(R.string.pay_amount_format, thirdPayWay?.amount)
        } else {
            // For the Google way, the cached string is split on "|", and the currency is taken
            // from index 0 and the amount from index 1.
            val priceCacheStr = if (thirdPayWay?.paymentName == getSelectedGoodsPaymentWays()?.googlePayWay?.paymentName) { //对应谷歌price
                // cached as "currency|amount"
                ServiceManager.getService(GameMallService::class.java)
                    .getPriceCacheStr(selectedGoodsId.value.toString(), "", true, true)
                    .split("|")
            } else {
                null
            }
            // Any other split result, such as "USD" alone giving one part, and every non-Google
            // way, fall back to the way's own currency and amount.
            if (priceCacheStr != null && priceCacheStr.size == 2) {
                priceCacheStr[0] + " " + ResourceUtil.getString(R.string.pay_amount_format, priceCacheStr[1])
            } else {
                thirdPayWay?.currency + " " + ResourceUtil.getString(R.string.pay_amount_format, thirdPayWay?.amount)
            }
        }
    }

    fun bugGoodsByGem(googleParam: RechargeParam) {
        viewModelScope.launch {
            Logger.info(TAG, "bugGoodsByGem param:${googleParam.toString()}")
            object : StoreExtCall.OrderGoodsCall(
                OrderGoodsReq().apply {
                    goodsId = googleParam.getGoodsId()
                    buyNum = googleParam.getCount()
                    price = googleParam.getGoodsPrice()
                    // The total is count times unit price, for example 2 × 60 = 120.
                    amount = googleParam.getCount() * googleParam.getGoodsPrice().toLong() //商品总价
                    // The order start time is sent in seconds, not milliseconds.
                    orderBeginTime = System.currentTimeMillis() / 1000
                    payCoin = 1
                    payChannel = 2
                    goodsBuyType = googleParam.getOrderType()//订单类型
                    goodsSource = googleParam.getFrom()
                    paymentWay = OrderPaymentWayReq().apply {
                        paymentPlatform = 3
                        kind = 1
                        orderSource = googleParam.getOrderSource()
                    }
                    gameGoodPurposeType = googleParam.getGameGoodPurposeType()
                    receiver = googleParam.getReceiver()
                }
            ) {
                // After super.onResponse, the success is toasted and the new order id is posted.
                override fun onResponse(response: OrderGoodsRes, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    Logger.info(TAG, "bugGoodsByGem success $response")
                    ToastUtils.showRes(R.string.pay_buy_success)
                    getPayResult().postValue(PayResult(response.orderInfo.orderId))
                }

                // A failure posts null, so payResult observers must accept a null value.
                override fun onFailure(dataException: DataException, fromCache: Boolean) {
                    super.onFailure(dataException, fromCache)
                    Logger.error(
                        TAG,
                        "bugGoodsByGem error code: ${dataException.code} msg: ${dataException.message}"
                    )
                    ToastUtils.show(dataException.message)
                    getPayResult().postValue(null)
                }
            }.execute()
        }
    }

}
