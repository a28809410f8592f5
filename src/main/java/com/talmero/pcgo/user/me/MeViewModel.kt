/*
 * ViewModel state for the "me" tab, held mostly in Compose MutableState fields that the UI reads.
 * init fills these fields from the local user session and registers listeners. loadData then
 * replaces them with a user-center RPC result (read with a cache-then-network policy) and a
 * recent-games RPC result. Later changes arrive through the gold-expiry callback, the lifecycle
 * callback and the @Subscribe handlers, each of which updates one field or triggers a fresh
 * user-center fetch. onCleared undoes the registrations made in init.
 */
package com.talmero.pcgo.user.me

import log.Logger
import storage.KeyValueStore
import app.pay3.PayService
import app.report.ReportHub
import app.rpc.UserExtCall.UserExtGetUserCenterV2Call
import app.rpc.WebExtCall.GetUserRecentGamesPlayedCall
import app.user.dress.MakeupRedPointCache
import app.util2.closeWith
import cache.CachePolicy
import org.greenrobot.eventbus.Subscribe
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gold.GoldExpireTimeListener
import valuebox.IntBase
import valuebox.AssetsService
import bag.BagChangedEvent
import app.gift.BagService2 as BagService
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import app.config3.AppLogger
import app.user.ctrl.UserService2 as UserService
import userevent.AchievementFinishCountEvent
import userevent.count
import userevent.SelfUserInfoResponseEvent
import userevent.UpdateGiftInfoEvent
import userevent.UserReadGiftBagEvent
import userevent.UserWishlistOptEvent
import userevent.UserWishlistRedDotEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import pelbevio.nano.Common
import pelbevio.nano.StoreExt
import pelbevio.nano.TaskExt
import pelbevio.nano.UserExt
import pelbevio.nano.WebExt

/**
 * onStateChanged only fires once a lifecycle owner adds this instance as an observer; gold-expiry
 * callbacks start in init.
 */
class MeViewModel : ViewModel(), GoldExpireTimeListener, LifecycleEventObserver {

    private var couponNum = 0
    /**
     * True only when gold is about to expire and the reminder has not already been dismissed
     * today; computed in onGoldExpire.
     */
    val needRemindExpire = mutableStateOf(false)
    /**
     * Starts as an empty response. Both updateSelfUserInfo (player info only) and a full server
     * response from getUserCenterInfo replace it.
     */
    val userCenter = mutableStateOf(UserExt.GetUserCenterV2Res())
    /**
     * Holds the sum of the community and wishlist counts after updateSelfUserInfo;
     * onUserWishlistRedDotEvent overwrites it with a single red-dot count.
     */
    val wishlistCount = mutableStateOf(0)
    val gold = mutableStateOf(0)
    val golds = mutableStateOf(0L)
    val channelGift = mutableStateOf<StoreExt.GetChannelGiftInfoRes?>(null)
    /**
     * LiveData counter bumped once per non-null user-center response, so observers can react to
     * each refresh.
     */
    val giftEventCount = MutableLiveData(0)
    val gemNum = mutableStateOf(0)
    val giftBagRedPoint = mutableStateOf(false)
    val limitTimeGift = mutableStateOf<Common.LimitTimeGiftInfo?>(null)
    val limitSubVipGuide = mutableStateOf<Common.LimitSubVipGuide?>(null)
    val recentGames = mutableStateOf(WebExt.GetUserRecentGamesPlayedRes())
    val pendingCount = mutableStateOf(0)
    /** When the page last came to the foreground (ms), set by MeFragment.onResume. */
    val resumeTime = mutableStateOf(0L)
    private var purchasedGameNum = 0
    private val achievementFinishCount = mutableStateOf(0)
    private val fastCardNum = mutableStateOf(0)

    /**
     * The order matters. The state is seeded from the session so the UI has data before any
     * network call. The listener is added before hasGoldExpire is read and applied once, so the
     * initial reminder state is set even if no callback ever fires.
     */
    init {
        AppLogger.registerSafely(this)
        updateSelfUserInfo()
        ServiceManager.getService(AssetsService::class.java).getAssetsGoldExpireCtrl().addGoldExpireTimeListener(this)
        val hasGoldExpire = ServiceManager.getService(AssetsService::class.java).getAssetsGoldExpireCtrl().hasGoldExpire
        Logger.info(
            "MeViewModel",
            "init MeViewModel needRemindExpire:$hasGoldExpire",
            87,
            "_MeViewModel.kt"
        )
        onGoldExpire(hasGoldExpire)
    }

    /**
     * Only ON_RESUME does anything: it reports the tab view and asks the pay controller to check
     * the last order, passing true and the "mineTab" source.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            ServiceManager.getService(ReportHub::class.java).report("home_me_tab")

            ServiceManager.getService(PayService::class.java).getGooglePayCtrl().checkLastOrder(
                true,
                "mineTab"
            )
        }
    }

    fun loadData() {
        Logger.info("MeViewModel", "loadData", 124, "_MeViewModel.kt")
        getUserCenterInfo()
        getRecentGameList()
    }

    /**
     * Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared. On
     * failure, or on success with null data, recentGames keeps its previous value.
     */
    fun getRecentGameList() {
        viewModelScope.launch {
            Logger.info("MeViewModel", "getRecentGameList", 194, "_MeViewModel.kt")
            val req = WebExt.GetUserRecentGamesPlayedReq()
            val res = GetUserRecentGamesPlayedCall(req).awaitResponse()
            if (res.isSuccess) {
                Logger.info("MeViewModel", "getRecentGameList onResponse:${res.data}", 198, "_MeViewModel.kt")
                res.data?.let {
                    recentGames.value = it
                }
            } else {
                Logger.error("MeViewModel", "getRecentGameList error=${res.error}", 203, "_MeViewModel.kt")
            }
        }
    }

    fun getUserCenterInfo() {
        Logger.info("MeViewModel", "getUserCenterInfo", 130, "_MeViewModel.kt")

        // When not logged in, no request is made; the state is just rebuilt from the local
        // session.
        if (!ServiceManager.getService(UserService::class.java).loginCtrl.hasLogined()) {
            updateSelfUserInfo()
            Logger.warn("MeViewModel", "getUserCenterInfo not login, return", 133, "_MeViewModel.kt")
            return
        }
        viewModelScope.launch {
            val getUserCenterV2Call = object : UserExtGetUserCenterV2Call(
                UserExt.GetUserCenterV2Req()
            ) {
                // The fromCache flag is ignored, so cached and network responses are handled the
                // same way.
                override fun onResponse(response: UserExt.GetUserCenterV2Res?, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    Logger.info("MeViewModel", "getUserCenterInfo onResponse=$response", 142, "_MeViewModel.kt")
                    if (response != null) {
                        MakeupRedPointCache.setRedPoints(response.makeupRedPoints)
                        userCenter.value = response
                        gold.value = response.golds
                        updatePurchasedGameNum(response.purchasedGameNum)
                        updateCouponNum(response.couponNum)
                        // A copy of the gift whose relative overTime is turned into an absolute time in seconds
                        val giftCopy = response.gift?.let {
                            MessageNano.mergeFrom(Common.LimitTimeGiftInfo(), MessageNano.toByteArray(it))
                        }
                        giftCopy?.let {
                            // Converts a relative overTime into an absolute time in seconds, e.g.
                            // 3600 at a current time of 1,700,000,000 s gives 1,700,003,600.
                            it.overTime += System.currentTimeMillis() / 1000L
                        }
                        // Receives null when the response has no gift.
                        ServiceManager.getService(UserService::class.java).userLimitTimeGiftCtrl.updateLimitTimeGift(giftCopy)
                        val channelGiftRes = response.channelGift
                        if (channelGiftRes != null) {
                            channelGift.value = channelGiftRes
                        } else {
                            Logger.warn("MeViewModel", "getUserCenterInfo channelGiftInfo == null", 165, "_MeViewModel.kt")
                        }
                        // Assigned even when null, so a guide from an earlier response is cleared.
                        limitSubVipGuide.value = response.optLimitSubVipGuide
                        ServiceManager.getService(UserService::class.java).userTaskCtrl
                            .updateRedPoint(response.achievementRedCount)
                        // postValue delivers the change asynchronously, e.g. 2 becomes 3; if the
                        // current value is null, null is posted.
                        giftEventCount.postValue(giftEventCount.value?.plus(1))
                        val lastReadTime = ServiceManager.getService(UserService::class.java).giftBagCtrl.lastReadTime
                        // The red point shows only when the server time is strictly later than the
                        // last read time, e.g. 1200 > 1000 is true; equal times give false.
                        giftBagRedPoint.value = response.giftBagRedPointTime > lastReadTime
                    } else {
                        Logger.error("MeViewModel", "getUserCenterInfo response is null", 181, "_MeViewModel.kt")
                    }
                }

                override fun onError(dataException: DataException, fromCache: Boolean) {
                    super.onError(dataException, fromCache)
                    Logger.error("MeViewModel", "getUserCenterInfo error=$dataException", 186, "_MeViewModel.kt")
                }
            }.closeWith(this@MeViewModel)
            getUserCenterV2Call.execute(CachePolicy.CacheThenNetV2)
        }
    }

    /**
     * Builds a response that contains only player info from the session, with sex defaulting to 2
     * when null. Replacing userCenter with it resets fields from an earlier server response, such
     * as giftBagRedPointTime, to their defaults until the next fetch.
     */
    fun updateSelfUserInfo() {
        val customMineDetail = UserExt.GetUserCenterV2Res()
        val mineDetail: Common.PlayerInfo = Common.PlayerInfo()
        val player = Common.Player()
        val userSession = ServiceManager.getService(UserService::class.java).userSession.userInfo
        player.nickname = userSession.nickname
        player.id2 = userSession.secondaryId
        player.icon = userSession.icon
        player.sex = userSession.sex ?: 2
        player.vipInfo = userSession.vipInfo
        mineDetail.player = player

        customMineDetail.playerInfo = mineDetail
        this.userCenter.value = customMineDetail

        wishlistCount.value =
            ServiceManager.getService(UserService::class.java).userWishlistCtrl.getCommunityWishCount() +
                    (ServiceManager.getService(UserService::class.java).userWishlistCtrl.getWishlistCount())

        updateBagItems()
        gold.value = userSession.gold
    }

    fun updateBagItems() {
        // gemNum sums the amounts of the entries whose itemId is 2, e.g. entries of 5 and 3 give
        // 8; an empty list gives 0.
        val getBagItems = ServiceManager.getService(BagService::class.java).normalCtrl.getBagItems(1)
        gemNum.value = getBagItems.filter { it.itemId == 2L }.sumOf { it.amount }
        fastCardNum.value = ServiceManager.getService(BagService::class.java).normalCtrl.getFastCardNum()
        Logger.info(
            "MeViewModel",
            "getUserReceiveEnergy gemNum=$gemNum , fastCardNum=$fastCardNum",
            274,
            "_MeViewModel.kt"
        )
    }

    fun updateCouponNum(num: Int) {
        couponNum = num
    }

    fun updatePurchasedGameNum(num: Int) {
        purchasedGameNum = num
    }

    /**
     * lastClickDays defaults to 0 when nothing is stored. The reminder is shown only when gold is
     * expiring and the stored day differs from today's day number.
     */
    override fun onGoldExpire(hasGoldExpire: Boolean) {
        val lastClickDays = KeyValueStore.getInstance(BaseApp.gContext).getLong("user_gold_expire_key", 0L)
        // Days since the epoch
        val curDays = System.currentTimeMillis() / 86400000
        Logger.info(
            "MeViewModel",
            "onExpireTimeChanged hasGoldExpire:$hasGoldExpire && lastClickDays:$lastClickDays != curDays:$curDays",
            292,
            "_MeViewModel.kt"
        )
        needRemindExpire.value = hasGoldExpire && lastClickDays != curDays
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAchievementFinishCountEvent(event: AchievementFinishCountEvent) {
        Logger.info("MeViewModel", "onAchievementFinishCountEvent =${event.count}", 233, "_MeViewModel.kt")
        achievementFinishCount.value = event.count
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAchievementFinishPush(event: TaskExt.AchievementFinishPush) {
        Logger.info("MeViewModel", "onAchievementFinishPush event $event", 279, "_MeViewModel.kt")
        getUserCenterInfo()
    }

    /**
     * Removes the gold-expiry listener added in init, so the controller stops calling back into a
     * cleared ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        AppLogger.unregisterSafely(this)
        ServiceManager.getService(AssetsService::class.java).getAssetsGoldExpireCtrl().removeGoldExpireTimeListener(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecharge(event: IntBase.IntBox) {
        val curGold = ServiceManager.getService(UserService::class.java).userSession.userInfo.gold
        Logger.info("MeViewModel", "onRecharge gold $curGold event $event", 211, "_MeViewModel.kt")
        gold.value = curGold
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelfUserInfoResponseEvent(event: SelfUserInfoResponseEvent) {
        Logger.info("MeViewModel", "onSelfUserInfoResponseEvent $event", 226, "_MeViewModel.kt")
        getUserCenterInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateBag(event: BagChangedEvent) {
        Logger.info("MeViewModel", "onUpdateBag $event", 248, "_MeViewModel.kt")
        updateBagItems()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateGiftInfoEvent(event: UpdateGiftInfoEvent) {
        Logger.info("MeViewModel", "onUpdateGiftInfoEvent giftInfo:${event.giftInfo}", 217, "_MeViewModel.kt")
        limitTimeGift.value = event.giftInfo
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserReadGiftBagEvent(event: UserReadGiftBagEvent) {
        Logger.info("MeViewModel", "onUserReadGiftBagEvent", 257, "_MeViewModel.kt")
        val lastReadTime = ServiceManager.getService(UserService::class.java).giftBagCtrl.lastReadTime
        giftBagRedPoint.value = userCenter.value.giftBagRedPointTime > lastReadTime
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserWishlistOptEvent(event: UserWishlistOptEvent) {
        Logger.info("MeViewModel", "onUserWishlistOptEvent", 285, "_MeViewModel.kt")
        getUserCenterInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserWishlistRedDotEvent(event: UserWishlistRedDotEvent) {
        Logger.info("MeViewModel", "onUserWishlistRedDotEvent redDotCount:${event.redDotCount}", 239, "_MeViewModel.kt")
        wishlistCount.value = event.redDotCount
    }
}
