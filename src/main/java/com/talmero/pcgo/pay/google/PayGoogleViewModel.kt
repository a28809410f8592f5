/*
 * Holds the recharge page's state and exposes it as LiveData: intent parameters, gold balance, the
 * store's buy-and-recharge list, the total-recharge reward result, the bag-based energy count and
 * the VIP item list. parseIntent is expected first; it reads the extras and publishes the two tab
 * items. queryData then starts the asset query, the list request and the energy count. The object
 * registers itself through AppLogger in init and unregisters in onCleared, and its @Subscribe
 * handlers run on the main thread to refresh gold and energy. The discount helpers read
 * goldDiscount from the last published list, and refreshDiscount republishes that list when the
 * discount starts or ends, so gold rows rebind.
 */
package com.talmero.pcgo.pay.google

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bag.BagChangedEvent
import app.gift.BagService2
import org.greenrobot.eventbus.Subscribe
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.common.viewmodelx.SingleLiveEvent
import com.talmero.pcgo.pay.R
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import app.config3.AppLogger
import kotlinx.coroutines.launch
import log.Logger
import pay.ui.model.PayGoogleTabItemData
import pay.ui.model.PayVipDrawableAndTextData
import org.greenrobot.eventbus.ThreadMode
import pay.report.PayReporter
import app.rpc.StoreExtCall
import app.user.ctrl.UserService2
import app.util2.ResourceUtil
import util.bindViewModel
import valuebox.AssetsService
import valuebox.IntBase
import pelbevio.nano.StoreExt
import pelbevio.nano.WebExt

class PayGoogleViewModel : ViewModel() {
    /**
     * This is the source of the discount percentage and expiry as well as the row data, so it
     * holds null until the first successful response.
     */
    private val _rechargeListData = MutableLiveData<StoreExt.BuyAndRechargeListRes>()
    private val _goldNumData = MutableLiveData<Long>()

    private val _tabItems = MutableLiveData<List<PayVipDrawableAndTextData>>()

    /**
     * The second value is true after a successful reward call and false after a failed one. On
     * failure the first value is null.
     */
    private val _totalRechargeData = MutableLiveData<Pair<StoreExt.TotalRechargeInfo?, Boolean>>()

    private val _workerInfoData = MutableLiveData<WebExt.WorkerInfo>()


    private var payFrom = 0

    private var orderType = 0

    private var jumpTab = 0

    private var topTab = 0

    /**
     * This default is also used when the intent has no "order_source" extra.
     */
    private var orderSource = "recharge_page"

    private val _tabEvent = SingleLiveEvent<List<PayGoogleTabItemData>>()

    /**
     * Sum of bag item amounts for item id 2, filled by loadUserReceiveEnergy.
     */
    private val _energyData = MutableLiveData<Long>()


    fun getTotalRechargeData() = _totalRechargeData


    fun getGoldNumData() = _goldNumData


    fun getRechargeListData(): MutableLiveData<StoreExt.BuyAndRechargeListRes> {
        return _rechargeListData
    }

    init {
        // Paired with unregisterSafely in onCleared. The @Subscribe methods below depend on this
        // registration.
        AppLogger.registerSafely(this)
    }


    fun getOrderType(): Int {
        return orderType
    }

    fun getJumpTab(): Int {
        return jumpTab
    }

    fun getTopTab():Int{
        // A negative tab from the intent is clamped to 0, for example -1 becomes 0.
        return  if (topTab < 0) 0 else topTab
    }

    fun getTabEvent(): SingleLiveEvent<List<PayGoogleTabItemData>> {
        return _tabEvent
    }

    fun getOrderSource(): String {
        return orderSource
    }

    fun parseIntent(intent: Intent) {
        payFrom = intent.getIntExtra("pay_from", 0)
        // Missing extras default to 0, except the order type, which defaults to 1.
        orderType = intent.getIntExtra("pay_goods_buy_type", 1)
        jumpTab = intent.getIntExtra("jump_tab", 0)
        topTab = intent.getIntExtra("top_tab", 0)
        orderSource =
            intent.getStringExtra("order_source") ?: "recharge_page"

        Logger.info(
            TAG,
            "init mFrom :$payFrom mOrderTyp: $orderType" +
                    " mJumpTab=$jumpTab mTabTab=$topTab"
        )

        PayReporter.reportPayStatus(payFrom, "enter")

        // The gold recharge tab goes first with id 1, then the gift bag tab with id 2.
        var tabItems: MutableList<PayGoogleTabItemData> = ArrayList<PayGoogleTabItemData>()

        var goldTabItem =PayGoogleTabItemData(
            R.drawable.pay_tab_recharge_icon,
            ResourceUtil.getString(R.string.pay_google_recharge),
            1
        )

        var gemTabItem =PayGoogleTabItemData(
            R.drawable.pay_tab_gift_bag_icon,
            ResourceUtil.getString(R.string.pay_gift_bag),
            2
        )

        tabItems.add(goldTabItem)
        tabItems.add(gemTabItem)
        _tabEvent.value = tabItems
    }

    /**
     * The three loads are independent. The list and energy are posted when ready, and gold arrives
     * later through onAssetsMoneyUpdate.
     */
    fun queryData() {
        Logger.info(TAG, "queryData")
        queryAssetsMoney2()
        queryCardAndRechargeList()
        loadUserReceiveEnergy()
    }

    fun queryAssetsMoney2() {
        Logger.info(TAG, "queryAssetsMoney")
        // The result isn't read here. The balance is published when onAssetsMoneyUpdate runs.
        ServiceManager.getService(AssetsService::class.java).queryAssetsMoney()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetsMoneyUpdate(box: IntBase.IntBox) {
        // The event payload is ignored, and the balance is read from the user session instead.
        val goldNum = ServiceManager.getService(UserService2::class.java).userSession.userInfo.gold.toLong()
        _goldNumData.value = goldNum
        Logger.info(TAG, "onAssetsMoneyUpdate goldNum $goldNum")
    }


    fun queryCardAndRechargeList() {
        Logger.info(TAG, "queryCardAndRechargeList")
        viewModelScope.launch {
            object : StoreExtCall.BuyAndRechargeListCall(
                StoreExt.BuyAndRechargeListReq()
                    .apply {
                        /**
                         * This asks for the list on pay channel 2.
                         */
                        payChannel = 2
                    }
            ) {
                override fun onResponse(response: StoreExt.BuyAndRechargeListRes?, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    Logger.infoFormat(TAG, "queryCardAndRechargeList succ %s", response)
                    // postValue lets the callback run off the main thread. A null response is
                    // published too, which makes the discount getters return 0.
                    _rechargeListData.postValue(response)
                }

                override fun onFailure(dataException: DataException, fromCache: Boolean) {
                    super.onFailure(dataException, fromCache)
                    Logger.info(
                        TAG,
                        "queryCardAndRechargeList onError code: ${dataException.getCode()}msg ${dataException.message}"
                    )

                    // On failure the previously published list stays in place, and only a toast is
                    // shown.
                    ToastUtils.showToast(dataException.message)
                }
            }.bindViewModel(this@PayGoogleViewModel).execute()
        }
    }

    fun getTotalRechargeReward(level: Int) {
        Logger.info(TAG, "getTotalRechargeReward level=$level")
        viewModelScope.launch {
            object : StoreExtCall.TotalRechargeRewardCall(
                StoreExt.GetTotalRechargeRewardReq()
                    .apply {
                        this.level = level
                    }
            ) {
                override fun onResponse(response: StoreExt.GetTotalRechargeRewardRes?, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    Logger.infoFormat(TAG, "getTotalRechargeReward response %s", response)
                    // A success with a null response still publishes (null, true), so observers
                    // can tell an empty success from a failure.
                    _totalRechargeData.postValue(Pair(response?.totalRecharge, true))
                }

                override fun onFailure(dataException: DataException, fromCache: Boolean) {
                    super.onFailure(dataException, fromCache)
                    Logger.info(TAG, "getTotalRechargeReward error=$dataException")
                    // Failure publishes (null, false) before the toast.
                    _totalRechargeData.postValue(Pair(null, false))
                    ToastUtils.showToast(dataException.message)
                }
            }.execute()
        }
    }


    private fun loadUserReceiveEnergy() {
        // Only bag list 1 is read, and only entries with itemId 2 are kept.
        val userBagList = ServiceManager.getService(BagService2::class.java).normalCtrl.getBagItemList(1)
            .filter { it.itemId == 2L }
        var gemCount = 0
        userBagList.forEach {
            // For example, two entries with amounts 3 and 4 give 7.
            gemCount += it.amount
        }
        // postValue is used because this also runs from the bag event handler.
        _energyData.postValue(gemCount.toLong())
        Logger.info(TAG, "getUserReceiveEnergy gemCount=$gemCount")
    }

    fun getEnergyData() = _energyData


    /**
     * Turns milliseconds into two-digit strings for days, hours, minutes and seconds, where the
     * variable named hour holds days. For example, 90,061,000 ms is 90,061 s, which gives
     * ["01","01","01","01"].
     */
    fun splitOfferTime(offerTime: Long): Array<String?> {
        val outTime = offerTime / 1000//总的秒数
        val hour = (outTime / 3600) / 24 // 天
        val hour2 = (outTime / 3600) % 24 // 小时
        val mini = (outTime / 60) % 60 // 分钟
        val sec = (outTime % 60) // 秒
        val timeList = arrayOfNulls<String>(4)
        timeList[0] = (hour.padTwoDigits())
        timeList[1] = (hour2.padTwoDigits())
        timeList[2] = (mini.padTwoDigits())
        timeList[3] = (sec.padTwoDigits())
        return timeList
    }

    fun Long.padTwoDigits(): String {
        // Only values below 10 are padded: 7 becomes "07", while 123 stays "123".
        return if (this < 10) "0$this" else this.toString()
    }

    // 获取剩余毫秒数
    fun getGoldDiscountRemainingMillis(): Long {
        val now = System.currentTimeMillis()
        // expireAt is in seconds and is scaled to milliseconds. With no list or no discount it is
        // 0, so the result is far below zero and the discount reads as inactive.
        val expireAt = _rechargeListData.value?.goldDiscount?.expireAt ?: 0L
        return expireAt * 1000 - now
    }

    fun refreshUserInfo() {
        ServiceManager.getService(UserService2::class.java).userInfoCtrl.refreshUserInfo()
    }

    override fun onCleared() {
        super.onCleared()
        AppLogger.unregisterSafely(this)
    }

    /**
     * This stays null until the first refreshDiscount call, so that first tick only records the
     * state and doesn't republish.
     */
    private var goldDiscountActive: Boolean? = null

    /**
     * Called on each tick of the page's discount countdown: when the gold discount starts or ends,
     * the recharge list is published again so the gold rows are bound with the matching giveaway.
     */
    fun refreshDiscount() {
        // For example, 20% with remaining time dropping from 1500 ms to 900 ms turns active from
        // true to false.
        val active = getGoldDiscountPercentage() > 0 && getGoldDiscountRemainingMillis() >= 1000
        if (goldDiscountActive != null && goldDiscountActive != active) {
            // Assigning the same object again makes LiveData notify observers anyway. Because it
            // uses setValue, this must run on the main thread.
            _rechargeListData.value = _rechargeListData.value
        }
        goldDiscountActive = active
    }

    fun getGoldDiscountPercentage(): Int {
        // This is 0 when no list or no discount has been received.
        return _rechargeListData.value?.goldDiscount?.percentage ?: 0
    }

    /**
     *背包数值修改
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateBag(event: BagChangedEvent) {
        // Any bag change triggers a full recount of the energy items.
        Logger.info(TAG, "onUpdateBag $event")
        loadUserReceiveEnergy()
    }


    fun getTabItems(): MutableLiveData<List<PayVipDrawableAndTextData>> {
        return _tabItems
    }

    /**
     * Always publishes exactly three items. Only the first one receives the unlock flag, and the
     * others use the constructor's default.
     */
    fun loadButtonItems(status: Int) {
        val data = ArrayList<PayVipDrawableAndTextData>()

        // items are dimmed while status is 0
        val onlyWorkerIsGrey = if (status == 0) 0.2f else 1.0f
        // the first item's unlock state comes from the user info when status is 1
        val isUnlock = if (status == 1) {
            ServiceManager.getService(UserService2::class.java).userSession.userInfo.isUnlocked()
        } else false

        data.add(
            PayVipDrawableAndTextData(
                R.drawable.pay_vip_item_icon_1,
                R.string.pay_vip_item_text_1,
                onlyWorkerIsGrey,
                isUnlock
            )
        )

        data.add(
            PayVipDrawableAndTextData(
                R.drawable.pay_vip_item_icon_2,
                R.string.pay_vip_item_text_2,
                onlyWorkerIsGrey
            )
        )

        data.add(
            PayVipDrawableAndTextData(
                R.drawable.pay_vip_item_icon_3,
                R.string.pay_vip_item_text_3,
                onlyWorkerIsGrey
            )
        )

        // This is set with value rather than postValue, so loadButtonItems must be called on the
        // main thread.
        _tabItems.value = data
    }

    fun getPayFrom() = payFrom

    companion object {
        private const val TAG = "PayGoogleViewModel"
    }
}
