/*
 * Decides when to fetch a limited-time gift offer for a non-VIP user whose dialog has not yet been
 * shown, and records which trigger scene came first. Triggers are a push event, a Google Pay error
 * or cancel once the app has been online long enough, and a timer that fires after the user has
 * queued for a minimum time. Each trigger goes through getLimitGiftInfo, whose response becomes
 * the held giftInfo and is posted as a LimitTimeGiftEvent. setDialogStatus must run first to arm
 * these triggers, and logout disarms them.
 */
package app.user2

import android.app.Activity
import android.text.TextUtils
import app.config.AppComponent
import app.config3.AppLogger
import app.event.model.LimitTimeGiftEvent
import org.greenrobot.eventbus.Subscribe
import game.session.GameService
import gameevent.GameEnterStateChangeEvent
import storage.KeyValueStore
import log.Logger
import app.pay3.PayService
import pay.PayListener
import app.prefs.PrefKeys
import app.report.ReportHub
import app.report.ReportParams
import app.rpc.UserExtCall.UserExtGetLimitGiftCall
import app.rpc.UserExtCall.UserExtMarkShowLimitTimeGiftCall
import app.user.ctrl.UserLimitTimeGiftCtrl
import app.user.ctrl.UserService2
import app.util2.ThreadUtil
import app.vip.VipHelper
import com.talmero.pcgo.user.limittimegift.UserLimitTimeGiftDialog
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager.getService
import kotlin.math.abs
import pelbevio.nano.Common
import pelbevio.nano.UserExt

class UserLimitGiftCtrl : UserLimitTimeGiftCtrl {
    /**
     * Latest gift from the server, with overTime already turned into absolute epoch seconds; it is
     * null after logout or after updateGiftInfo(null), and showDialog passes it on as it is.
     */
    private var giftInfo: Common.LimitTimeGiftInfo? = null

    /**
     * Starts true, so checkLimitCondition blocks every fetch until setDialogStatus supplies the
     * real value; a successful mark-shown response and logout set it back to true.
     */
    private var alreadyShowGiftDialog: Boolean = true

    /**
     * Wall-clock millis of the last setDialogStatus call; zero means not online (before that call
     * or after logout), and pay-failure triggers then return early.
     */
    private var appOnlineTimeStamp: Long = 0

    /**
     * Kept as one field so refreshQueueTask2 and logout can remove this same instance before a new
     * delay is posted.
     */
    private val queueRunnable: Runnable = Runnable {
        Logger.i(TAG, "QueueRunnable getLimitGiftInfo")
        getLimitGiftInfo(QUEUE_SCENE)
    }

    /**
     * Only error and cancel lead to a fetch; success and pending do nothing.
     */
    private val googlePayListener = object : PayListener {
        override fun onGooglePaySuccess(orderId: String) {
        }

        override fun onGooglePayError(code: Int, msg: String) {
            googlePayFailScene()
        }

        override fun onGooglePayCancel() {
            googlePayFailScene()
        }

        override fun onGooglePayPending() {
        }

        /**
         * function: google支付失败场景检查
         */
        fun googlePayFailScene() {
            if (appOnlineTimeStamp == 0L) {
                Logger.w(TAG, "googlePayFailScene return, cause appOnlineTimeStamp==0")
                return
            }
            // Example: online at 1,000,000 ms and a failure at 1,200,000 gives 200,000, below
            // 300,000, so no fetch; a failure at 1,400,000 gives 400,000 and the fetch goes ahead.
            val timeDistance: Long = System.currentTimeMillis() - appOnlineTimeStamp
            if (timeDistance < APP_ONLINE_MIN_TIME) {
                Logger.w(TAG, "googlePayFailScene return, cause timeDistance:$timeDistance < APP_ONLINE_MIN_TIME:$APP_ONLINE_MIN_TIME")
                return
            }
            Logger.i(TAG, "googlePayFailScene getLimitGiftInfo")
            getLimitGiftInfo(PAY_FAIL_SCENE)
        }
    }

    init {
        Logger.i(TAG, "init")
        // Registers this instance with AppLogger, the same hub that updateGiftInfo posts
        // LimitTimeGiftEvent through.
        AppLogger.registerSafely(this)
    }

    override fun onPushEvent() {
        Logger.i(TAG, "onPushEvent")
        getLimitGiftInfo(PUSH_SCENE)
    }

    override fun setDialogStatus(alreadyShowGiftDialog: Boolean) {
        // Stamped before anything else, so the pay-failure wait counts from this call.
        appOnlineTimeStamp = System.currentTimeMillis()
        this.alreadyShowGiftDialog = alreadyShowGiftDialog
        Logger.i(TAG, "setDialogStatus appOnlineTimeStamp=${appOnlineTimeStamp}, alreadyShowGiftDialog=${alreadyShowGiftDialog}")
        // The pay listener is added only here, so pay failures before setDialogStatus start no
        // fetch.
        getService(PayService::class.java).getGooglePayCtrl()
            .addListener(googlePayListener)
        // With reqType 1 and an empty scene, the scene-recording branch in getLimitGiftInfo is
        // skipped, so this first fetch never stores or reports a scene.
        getLimitGiftInfo(reqType = 1)
        refreshQueueTask2()
    }

    /**
     * 更新礼包信息
     */
    override fun updateGiftInfo(giftInfo: Common.LimitTimeGiftInfo?) {
        Logger.i(TAG, "updateGiftInfo overTime:${giftInfo?.overTime}")
        if (giftInfo == null) {
            // Clearing the stored scene lets the next triggered fetch record a new first scene.
            KeyValueStore.getInstance(BaseApp.gContext).putString(getDialogStatusKey(), "")
        }
        this.giftInfo = giftInfo
        // Posted even when null, so receivers also learn that the gift was cleared.
        AppLogger.postCallback(LimitTimeGiftEvent(giftInfo))
    }

    /**
     * 标记弹窗已展示
     */
    override fun markDialogDisplayStatus() {
        // Sends the scene stored by getLimitGiftInfo, or an empty string if none was recorded.
        val lastScene = KeyValueStore.getInstance(BaseApp.gContext).getString(getDialogStatusKey(), "")
        Logger.i(TAG, "markDialogDisplayStatus lastScene:$lastScene")
        val req = UserExt.MarkShowLimitTimeGiftReq().apply {
            scene = lastScene
        }
        MarkShowLimitGiftCallback(req, this).execute()
    }

    /**
     * 记录最后玩游戏的时间戳
     */
    override fun setPlayGameTime(currentMillis: Long) {
        Logger.i(TAG, "setPlayGameTime currentMillis:$currentMillis")
        KeyValueStore.getInstance(BaseApp.gContext).putLong(getPlayGameTimeKey(), currentMillis)
    }

    override fun checkLimitCondition(): Boolean {
        val isVip = VipHelper.hasVipLevel(getService(UserService2::class.java).userSession.userInfo.vipInfo)
        Logger.i(TAG, "checkLimitCondition isVip=$isVip, alreadyShowGiftDialog=${alreadyShowGiftDialog}")
        // Both parts must hold; a VIP user, or one whose dialog was already marked shown, gets
        // false, and every fetch and queue timer stops there.
        return !isVip && !alreadyShowGiftDialog
    }

    override fun showDialog(activity: Activity?) {
        Logger.i(TAG, "showDialog activity:$activity")
        // showByLimitGift is the dialog's form that takes the Common.LimitTimeGiftInfo held here.
        UserLimitTimeGiftDialog.showByLimitGift(activity, giftInfo)
    }

    override fun isValidTime(overTime: Long): Boolean {
        val currentTime = System.currentTimeMillis()
        Logger.i(TAG, "isValidTime currentTime:$currentTime < overTime:${overTime * 1000} = ${currentTime < overTime * 1000}")
        // overTime is in seconds and is scaled to millis; e.g. overTime 1,700,000,000 stays valid
        // while now is below 1,700,000,000,000 ms.
        return currentTime < overTime * 1000
    }

    fun getLimitGiftInfo(
            curScene: String = "",
            reqType: Int = 0
    ) {
        if (!checkLimitCondition()) {
            Logger.w(TAG, "getLimitGiftInfo return, cause not meet the display conditions")
            return
        }
        val lastScene = KeyValueStore.getInstance(BaseApp.gContext).getString(getDialogStatusKey(), "")
        Logger.i(TAG, "getLimitGiftInfo lastScene:$lastScene, curScene:$curScene, reqType:$reqType")
        // Only the first scene per user is stored and reported; e.g. after a push stores
        // push_scene, a later pay failure still sends a request but leaves the key unchanged until
        // updateGiftInfo(null) clears it.
        if (TextUtils.isEmpty(lastScene) && !TextUtils.isEmpty(curScene) && reqType == 0) {
            KeyValueStore.getInstance(BaseApp.gContext).putString(getDialogStatusKey(), curScene)
            reportScene(curScene)
        }
        val getLimitGiftReq = UserExt.GetLimitGiftReq().apply {
            this.reqType = reqType
        }
        // The request is sent whether or not a scene was recorded.
        GetLimitGiftCallback(getLimitGiftReq, this).execute()
    }

    private class GetLimitGiftCallback(req: UserExt.GetLimitGiftReq, val owner: UserLimitGiftCtrl) :
            UserExtGetLimitGiftCall(req) {

        override fun onResponse(response: UserExt.GetLimitGiftRes?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            if (response == null || response.gift == null) {
                Logger.e(TAG, "getLimitGiftInfo onResponse: data is null")
                return
            }

            val newGiftInfo = response.gift ?: return
            Logger.i(TAG, "getLimitGiftInfo onResponse overTime:${newGiftInfo.overTime}")
            // The server value is treated as seconds left and made absolute by adding the current
            // epoch seconds; e.g. 3600 at now 1,700,000,000 becomes 1,700,003,600, the value
            // isValidTime checks.
            newGiftInfo.overTime += System.currentTimeMillis().div(1000L)
            owner.updateGiftInfo(newGiftInfo)
        }

        override fun onFailure(dataException: DataException, fromCache: Boolean) {
            super.onFailure(dataException, fromCache)
            // On failure only a log is written, and the held giftInfo stays as it was.
            Logger.e(TAG, "getLimitGiftInfo onError:$dataException")
        }
    }

    private class MarkShowLimitGiftCallback(req: UserExt.MarkShowLimitTimeGiftReq, val owner: UserLimitGiftCtrl) :
            UserExtMarkShowLimitTimeGiftCall(req) {

        override fun onResponse(response: UserExt.MarkShowLimitTimeGiftRes?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.i(TAG, "markDialogDisplayStatus success")
            // Zeroing the play time makes refreshQueueTask2 stop at its lastMillis check, and the
            // flag blocks further fetches.
            owner.setPlayGameTime(0)
            owner.alreadyShowGiftDialog = true
        }

        override fun onFailure(dataException: DataException, fromCache: Boolean) {
            super.onFailure(dataException, fromCache)
            Logger.e(TAG, "markDialogDisplayStatus error=$dataException")
        }
    }

    @Subscribe
    fun onGameEnterStateChangeEvent(event: GameEnterStateChangeEvent) {
        val from = event.from
        val to = event.to
        Logger.i(TAG, "onGameEnterStateChangeEvent(from:$from, to:$to)")
        // Every game state change re-evaluates the queue timer, arming it only while state is 1.
        refreshQueueTask2()
    }

    fun refreshQueueTask2() {
        // Cancelled first, so leaving the queue state or failing a check leaves no timer pending.
        ThreadUtil.removeCallbacks(0, queueRunnable)

        val state = getService(GameService::class.java).gameMgr.state
        // 1: 排队中
        if (state != 1) {
            Logger.w(TAG, "refreshQueueTask(state:$state) return, cause != IN_QUEUE")
            return
        }

        if (!checkLimitCondition()) {
            Logger.w(TAG, "refreshQueueTask(state:$state) return, cause not meet the display conditions")
            return
        }

        // Set by setPlayGameTime; zero or missing means no play time is known.
        val lastMillis = KeyValueStore.getInstance(BaseApp.gContext).getLong(getPlayGameTimeKey(), 0L)
        if (lastMillis <= 0L) {
            Logger.w(TAG, "refreshQueueTask(state:$state) return, cause lastMillis <= 0")
            return
        }

        var inQueueMinTime = getService(AppComponent::class.java).getDyConfigCtrl().getLong(
                "limit_gift_queue_min_millis",
                0
        )
        // A missing or non-positive config value falls back to the 15-minute default.
        inQueueMinTime = if (inQueueMinTime <= 0L) LIMIT_GIFT_QUEUE_MIN_TIME else inQueueMinTime

        val diffMillis = abs(System.currentTimeMillis() - lastMillis)
        // Example: minimum 900,000 ms and last play 600,000 ms ago gives a 300,000 ms delay;
        // 1,000,000 ms ago gives -100,000, coerced to 0, so the fetch runs at once.
        val postRunnable = (inQueueMinTime - diffMillis).coerceAtLeast(0L)
        Logger.i(
                TAG,
                "refreshQueueTask(state:$state) inQueueMinTime:$inQueueMinTime, diffMillis:$diffMillis, postRunnable($postRunnable)"
        )
        ThreadUtil.postDelayed(queueRunnable, postRunnable)
    }

    fun logout() {
        Logger.i(TAG, "logout")
        // Returns to the same blocked state as before setDialogStatus, so pay failures and queue
        // timers start no fetch.
        appOnlineTimeStamp = 0
        this.alreadyShowGiftDialog = true
        this.giftInfo = null
        ThreadUtil.removeCallbacks(0, queueRunnable)
    }

    fun reportScene(scene: String) {
        val reportParams = ReportParams("limit_time_gift_conditions")
        // Called only for the first scene recorded per user.
        reportParams.putParam("type", scene)
        getService(ReportHub::class.java).reportEntryWithCompass(reportParams)
    }

    fun getPlayGameTimeKey(): String {
        // The user id suffix gives each account its own value, read from whichever session is
        // current when called.
        return PrefKeys.lastPlayGameMillisKey + "_" + getService(UserService2::class.java).userSession.userInfo.userId
    }

    fun getDialogStatusKey(): String {
        return PrefKeys.limitGiftSceneKey + "_" + getService(UserService2::class.java).userSession.userInfo.userId
    }

    companion object {
        private const val TAG = "UserLimitTimeGiftCtrl"

        /**
         * These scene strings are stored per user, reported, and later sent in the mark-shown
         * request.
         */
        private const val QUEUE_SCENE = "queue_scene"
        private const val PAY_FAIL_SCENE = "pay_fail_scene"
        private const val PUSH_SCENE = "push_scene"

        /**
         * 排队最短时间的默认值，15分钟
         */
        private const val LIMIT_GIFT_QUEUE_MIN_TIME: Long = 15 * 60 * 1000

        /**
         * 应用上线后的最短时间，5分钟
         */
        private const val APP_ONLINE_MIN_TIME: Long = 5 * 60 * 1000
    }
}
