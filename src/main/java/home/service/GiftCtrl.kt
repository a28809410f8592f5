/*
 * Keeps the server's list of touch gifts with a local expiry time for each gift type, and decides
 * when to open the gift guide dialog or the floating gift view. queryGiftInfo fills giftInfos and
 * expireTimes, then restarts the float view on the first active, unexpired gift. activateGift
 * updates one entry after the server activates it. The event handlers for game exit, queue-dialog
 * close and payment success go through canOpenGift and tryOpenGuide, or force a new query. Status
 * 0 is treated as activatable and 1 as active, and onLogout empties the list.
 */
package home.service

import app.config3.AppLogger
import app.rpc.UserExtApi
import app.util2.ThreadUtil
import app.util2.TimeFormatUtils
import app.gift.BagService2
import org.greenrobot.eventbus.Subscribe
import com.talmero.pcgo.home.ui.guideGift.HomeGiftFloatViewHelper
import com.talmero.pcgo.home.ui.guideGift.HomeGiftGuideDialogFragment
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import storage.KeyValueStore
import gameevent.GameExitEvent
import game.GameQueueDialogCloseEvent
import log.Logger
import org.greenrobot.eventbus.ThreadMode
import pay.PaySuccessEvent
import app.user.ctrl.UserService2
import pelbevio.nano.UserExt.GetTouchGiftInfoReq
import pelbevio.nano.UserExt.TouchGiftInfo
import pelbevio.nano.UserExt.TouchGiftReq

class GiftCtrl : app.home.GiftCtrl {

    private val guideFloatView = HomeGiftFloatViewHelper()

    /**
     * Server order matters: onGiftExpired moves on to the next entry, and queryGiftInfo and
     * findGiftInfo take the first match.
     */
    private var giftInfos = emptyArray<TouchGiftInfo>()
    /**
     * Absolute expiry per gift type, computed as current seconds plus remainingTime at fetch or
     * activation time. getExpireTime reads 0 for types not stored here.
     */
    private var expireTimes = mutableMapOf<Int, Long>()
    /**
     * Counts queue-dialog closes while gift type 0 can open. Reset to 0 after each successful
     * query.
     */
    private var queueCloseCount = 0

    init {
        // Registers this instance so the @Subscribe handlers below receive events.
        AppLogger.registerSafely(this)
    }

    override fun hideFloatView() {
        guideFloatView.restartFloatViewTimer()
    }

    override fun onGiftExpired(data: TouchGiftInfo) {
        Logger.i(TAG, "onExpired goodsId:" + data.goodsId, 167, "_HomeGiftCtrl.kt")

        // Example: with list [A, B], when A expires the index is 0, which is less than 1, so B is
        // checked. If B's status is 1, the float view starts on B. The last entry has no
        // successor, so nothing happens.
        val index = giftInfos.indexOfFirst { it.giftType == data.giftType }
        if (index >= giftInfos.size - 1) {
            return
        }

        val nextInfo = giftInfos[index + 1]
        if (nextInfo.status == 1) {
            Logger.i(TAG, "startFloatViewOnPrevExpired giftType:" + nextInfo.giftType, 177, "_HomeGiftCtrl.kt")
            val expireTime = getExpireTime(nextInfo)
            guideFloatView.start(nextInfo, expireTime)
        }
    }

    /**
     * Returns true once the dialog is posted or activation is requested. For status 0 the dialog
     * opens only later, in the activation callback, so true does not mean it was shown.
     */
    override fun tryOpenGuide(giftType: Int, orderSource: String): Boolean {
        val giftInfo = findGiftInfo(giftType) ?: return false
        val currActivity = BaseApp.gStack.topActivity ?: return false

        val success = when (giftInfo.status) {
            1 -> {
                Logger.i(TAG, "OpenGuideDialog giftType:$giftType", 144, "_HomeGiftCtrl.kt")
                // Posted to the UI thread because this branch is also reached from the activation
                // response callback.
                ThreadUtil.runOnUiThread {
                    HomeGiftGuideDialogFragment.show(currActivity, giftInfo, orderSource)
                }
                true
            }
            0 -> {
                // After activation the entry is re-read. Status 1 makes the recursive tryOpenGuide
                // call take the status-1 branch and show the dialog, and then the float view
                // starts with the new expiry.
                activateGift(giftType) {
                    val actGiftInfo = findGiftInfo(giftType)
                    if (actGiftInfo != null && actGiftInfo.status == 1) {
                        val expireTime = getExpireTime(actGiftInfo)
                        tryOpenGuide(giftType, orderSource)

                        Logger.i(TAG, "startFloatViewOnActivate giftType:$giftType", 155, "_HomeGiftCtrl.kt")
                        guideFloatView.start(actGiftInfo, expireTime)
                    } else {
                        Logger.w(TAG, "tryOpenGuide activateStatus invalid, giftType:$giftType", 158, "_HomeGiftCtrl.kt")
                    }
                }
                true
            }
            else -> false
        }
        return success
    }

    override fun getExpireTime(giftInfo: TouchGiftInfo): Long {
        return expireTimes[giftInfo.giftType] ?: 0L
    }

    override fun findActivatableGift(): TouchGiftInfo? {
        // Type 0 is checked before type 1, and the first one canOpenGift accepts is returned.
        intArrayOf(0, 1).forEach {
            if (canOpenGift(it)) return findGiftInfo(it)
        }
        return null
    }

    override fun queryGiftInfo(force: Boolean) {
        // Non-forced calls are skipped once a list is cached, while payment events pass force to
        // refresh.
        if (!force && giftInfos.isNotEmpty()) {
            return
        }

        Logger.i(TAG, "queryGiftInfo", 51, "_HomeGiftCtrl.kt")
        UserExtApi.getTouchGiftInfo(GetTouchGiftInfoReq()).enqueue({ response ->
            Logger.i(TAG, "queryGiftInfo response:" + response, 53, "_HomeGiftCtrl.kt")
            giftInfos = response.giftList
            //更新过期时间
            for (giftInfo in giftInfos) {
                // Example: current seconds 1000 and remainingTime 600 give an expiry of 1600 for
                // that gift type.
                expireTimes[giftInfo.giftType] = TimeFormatUtils.getCurrentSeconds() + giftInfo.remainingTime
            }

            //检查开启新的悬浮窗
            guideFloatView.stop()
            giftInfos.find { isActiveAndUnexpired(it) }?.let {
                val expirationTime = getExpireTime(it)
                guideFloatView.start(it, expirationTime)
            }
            queueCloseCount = 0
        }, { error ->
            Logger.w(TAG, "queryGiftInfo error:" + error, 67, "_HomeGiftCtrl.kt")
        })
    }

    private fun activateGift(giftType: Int, onActivated: (() -> Unit)?) {
        Logger.i(TAG, "activateGift giftType:$giftType", 119, "_HomeGiftCtrl.kt")
        UserExtApi.touchGift(TouchGiftReq().apply {
            this.giftType = giftType
        }).enqueue({ response ->
            Logger.i(TAG, "activateGift response:" + response, 123, "_HomeGiftCtrl.kt")
            // Replaces the cached entry in place and refreshes its expiry. If the type is not
            // cached, nothing is stored, but the callback still runs.
            val index = giftInfos.indexOfFirst { it.giftType == giftType }
            if (index > -1) {
                giftInfos[index] = response.giftInfo
                giftInfos[index].apply {
                    expireTimes[this.giftType] = TimeFormatUtils.getCurrentSeconds() + remainingTime
                }
            }
            onActivated?.invoke()
        }, { error ->
            Logger.w(TAG, "activateGift error:" + error, 136, "_HomeGiftCtrl.kt")
        })
    }


    /**
     * A gift qualifies when it is active and unexpired, or still inactive (status 0). Type 0 is
     * further limited to accounts that are not already VIP.
     */
    private fun canOpenGift(giftType: Int): Boolean {
        val giftInfo = findGiftInfo(giftType)

        if (giftInfo == null || (!isActiveAndUnexpired(giftInfo) && giftInfo.status != 0)) {
            return false
        }

        val isAlreadyVip = ServiceManager.getService(UserService2::class.java).userSession.account.isVip
        if (giftType == 0) {
            return !isAlreadyVip
        }
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameExit(event: GameExitEvent) {
        val activity = BaseApp.gStack.topActivity
        activity ?: return
        // Only exit type 1 is handled, and only for accounts with no coins. Type 0 is tried first,
        // and type 1 only if type 0 did not open.
        if (event.type != 1) {
            return
        }

        val account = ServiceManager.getService(UserService2::class.java).userSession.account
        //先判断是否有金币，再判断VIP和充值
        if (account.coin > 0) {
            return
        }

        if (canOpenGift(0)) {
            val success = tryOpenGuide(0, "game_exit")
            if (success) return
        }

        if (canOpenGift(1)) {
            tryOpenGuide(1, "game_exit")
        }
    }

    //排队弹窗关闭时检查打开礼包引导
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameQueueDialogCloseEvent(event: GameQueueDialogCloseEvent) {
        if (!event.isClose) {
            return
        }

        val currActivity = BaseApp.gStack.topActivity
        currActivity ?: return

        // Unlike onGameExit, this coin count comes from the bag service rather than the account.
        val coin = ServiceManager.getService(BagService2::class.java).normalCtrl.getItemCount(3)
        // Last queue index saved under key_queue_last_index, or 0 when absent.
        val index = KeyValueStore.getInstance(BaseApp.getContext()).getLong("key_queue_last_index", 0L)

        if (canOpenGift(0)) {
            // Acts only on every third close. The first close (count 0) checks, closes at counts 1
            // and 2 return, and count 3 checks again.
            if (queueCloseCount % 3 != 0) {
                queueCloseCount++
                return
            }
            queueCloseCount++
            //每关闭3次检查一次，金币无且排队序号>20时，才弹出礼包
            if (coin <= 0 && index > 20L) {
                tryOpenGuide(0, "game_queue_close")
            }
        }
    }

    //购买成功后，重新拉取礼包信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(event: PaySuccessEvent) {
        // goodsId 0 always forces a query. Otherwise only goods matching a cached gift trigger a
        // refresh.
        if (event.goodsId == 0) {
            Logger.i(TAG, "onPaySuccessEvent reloadGiftInfo, goodsId:0", 264, "_HomeGiftCtrl.kt")
            queryGiftInfo(true)
            return
        }

        val currentGiftInfo = giftInfos.find { it.goodsId == event.goodsId.toLong() }
        if (currentGiftInfo != null) {
            Logger.i(TAG, "onPaySuccessEvent reloadGiftInfo, goodsId:${event.goodsId}", 272, "_HomeGiftCtrl.kt")
            queryGiftInfo(true)
        }
    }

    /**
     * Returns the first cached entry with this type, or null when the list is empty or has no
     * match.
     */
    fun findGiftInfo(giftType: Int): TouchGiftInfo? {
        return giftInfos.find { it.giftType == giftType }
    }

    private fun isActiveAndUnexpired(giftInfo: TouchGiftInfo): Boolean {
        // A type with no recorded expiry reads 0 here.
        return giftInfo.status == 1 && getExpireTime(giftInfo) > TimeFormatUtils.getCurrentSeconds()
    }

    fun onLogout() {
        Logger.i(TAG, "onLogout", 193, "_HomeGiftCtrl.kt")
        // Stops the float view and empties the list, so the next non-forced queryGiftInfo fetches
        // again.
        guideFloatView.stop()
        giftInfos = emptyArray<TouchGiftInfo>()
    }

    companion object {
        private const val TAG = "HomeGiftCtrl"
    }
}
