/*
 * Handles achievement-finish pushes and a one-time report of the install referrer. The init block
 * subscribes to proto message 210001, onPush routes that message to a worker thread, and the
 * handler republishes the push, refreshes the red-point count and adds a floating tip for each
 * finished entry. Referrer reporting is triggered by two events and guarded by a stored flag that
 * is set only after a successful response, so a failed attempt is retried on the next trigger.
 */
package app.user2

import achievement.tips.AchievementTipsDelegate
import org.greenrobot.eventbus.Subscribe
import app.config3.AppLogger
import app.event.model.LogoutEvent
import app.event.model.LongLoginSuccessEvent
import app.event.model.RedPointInfo
import app.rpc.UserExtCall.UserExtSendReferrerCall
import app.startup.InstallReferrerHelper
import app.startup.InstallReferenceEvent
import app.util2.ThreadUtil
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.connect.PushListener
import com.dalvenix.core.connect.TransmitService
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import com.google.protobuf.nano.MessageNano
import log.Logger
import storage.KeyValueStore
import floatview.FloatViewManager
import app.user.ctrl.UserService2
import pelbevio.nano.TaskExt
import pelbevio.nano.UserExt

class UserTaskCtrl : PushListener, app.user.ctrl.UserTaskCtrl {

    init {
        AppLogger.registerSafely(this)
        // The id and class here must match the check in onPush, which casts the message to this
        // type.
        TransmitService.getInstance().addProtoWatcher(this, 210001, TaskExt.AchievementFinishPush::class.java)
    }


    override fun updateRedPoint(redPoint: Int) {
        AppLogger.postCallback(RedPointInfo(redPoint))
    }

    fun onAchievementFinish(pushData: TaskExt.AchievementFinishPush) {
        ThreadUtil.runOnWorkThread{
            // Moves the work off the calling thread; the handler lives in the companion, so this
            // instance is passed in for the red-point update.
            handleAchievementFinish(pushData, this);
        }
    }

    private companion object {
        fun handleAchievementFinish(pushData: TaskExt.AchievementFinishPush, userTaskCtrl: UserTaskCtrl) {
            val redPoint = pushData.redCount
            val list = pushData.list
            Logger.info(TAG, "addUserAchievementFinishTips redPoint:$redPoint, count:" + list?.size)
            AppLogger.postCallback(pushData)
            userTaskCtrl.updateRedPoint(pushData.redCount)
            // Only entries whose status is 1 get a tip: for a push listing statuses 1, 0, 1, two
            // floats are added, while redCount is forwarded unchanged.
            pushData.list?.filter { it.status == 1 }?.forEach {
                FloatViewManager.getInstance().addFloat(AchievementTipsDelegate(BaseApp.getContext(), it),
                    10001)
            }
        }
        const val TAG = "UserTaskCtrl"
    }

    fun reportInstallReference() {
        val kvStore = KeyValueStore.getInstance(BaseApp.gContext)
        // Once a report has succeeded the flag is true and every later call returns here.
        if (kvStore.getBoolean("key_install_reference_invite_report", false)) return
        val isLogin = ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId > 0
        val referrerCode = InstallReferrerHelper.getInstallReferrerDesc()

        // Both conditions must hold; the referrer event and the long-login event each call this
        // method, so the report is sent by whichever call finds both true.
        if (referrerCode.isNotEmpty() && isLogin) {
            Logger.debug(TAG, "tryReportInstallReference")
            val req = UserExt.SendReferrerReq().apply {
                referrer = referrerCode
            }
            ReferrerReportCallback(req).execute()
        }
    }

    class ReferrerReportCallback(req: UserExt.SendReferrerReq?) : UserExtSendReferrerCall(req) {
        override fun onResponse(response: UserExt.SendReferrerRes?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.debug(TAG, "ReportInstallReference success")
            val kvStore = KeyValueStore.getInstance(BaseApp.gContext)
            // Set only on success, so onFailure leaves the flag false and the next trigger tries
            // again.
            kvStore.putBoolean("key_install_reference_invite_report", true)
        }

        override fun onFailure(error: DataException, fromCache: Boolean) {
            super.onFailure(error, fromCache)
            Logger.debug(TAG, "ReportInstallReference fail: $error")
        }
    }

    @Subscribe
    fun onInstallReferenceEvent(event: InstallReferenceEvent) {
        Logger.debug(TAG, "onInstallReferenceEvent $event")
        reportInstallReference();
    }

    @Subscribe
    fun onLoginOutEvent(event: LogoutEvent?) {
        Logger.debug(TAG, "onLoginOutEvent release float $event")
        // Removes every float on logout, so achievement tips shown for the previous session do not
        // stay on screen.
        FloatViewManager.getInstance().release();
    }

    @Subscribe
    fun onLongLoginSuccessEvent(event: LongLoginSuccessEvent) {
        reportInstallReference()
    }

    override fun onPush(messageId: Int, message: MessageNano?, originData: MutableMap<String, String>?) {
        Logger.debug(TAG, "onPush code $messageId, message $message")
        if (messageId == 210001) {
            onAchievementFinish(message as TaskExt.AchievementFinishPush)
        }
    }
}
