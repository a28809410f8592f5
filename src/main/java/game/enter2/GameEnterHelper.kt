/*
 * Drives the user-facing steps around entering a queued game. When the app is in the background,
 * it either pulls the app forward or, on a locked screen, posts a notification and vibrates. It
 * then hands a ReadyToGameTask to PauseWorkerHandler to show the enter-game dialog. A missed queue
 * takes a parallel path: queueMissError defers showMissQueue under the same "ReadyToGame" tag,
 * which builds the text through GameEnterErrorHandler and shows a requeue-or-cancel dialog whose
 * buttons go to MissQueueCallback and whose dismissal reports the miss through
 * ConfirmAlreadyMissCallback. showReconnectGameDialog offers to restart the owner session's game,
 * and the object reads all its state from services via ServiceManager.
 */
package game.enter2

import android.app.Activity
import android.app.PendingIntent
import android.os.Build
import app.config3.AppLogger
import app.game.router.GameRouter
import app.home.ActivityService
import app.room3.RoomModuleService
import room.RoomService2
import app.rpc.NodeRequest
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.common.splash.SplashActivity
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.game.R as GameR
import com.talmero.pcgo.game.dialog.ReconectDialogFragment
import com.talmero.pcgo.game.ui.tips.EnterGameDialogFragment
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import game.enter.GameEnterCallback
import game.session.GameService
import game.session.GameSession
import appstate.AppState
import log.Logger
import model.flags.FlagHolder
import proxy.AppProxy
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.NotificationUtil
import app.util2.PauseWorkerHandler
import app.util2.PlayGameActivityChecker
import app.util2.QueueNotifyHelper
import app.util2.ResourceUtil
import app.util2.ThreadUtil
import pelbevio.nano.NodeExt
import kotlin.jvm.JvmStatic

object GameEnterHelper {
    /**
     * Closes any open enter-game dialog first. The miss-queue dialog is then shown over the top
     * activity unless one tagged game_dialog_miss_queue is already showing there, so repeated miss
     * errors do not stack dialogs.
     */
    fun showMissQueue(errorMsg: String, errorCode: Int, machine: GameEnterCallback) {
        EnterGameDialogFragment.close()
        val current = BaseApp.gStack.topActivity()
        if (current != null) {
            if (DialogFragmentUtils.isShowingInActivity("game_dialog_miss_queue", current)) {
                return
            }
            // The queue's missTime only affects the text when errorMsg is empty; see
            // getMissQueueMessage.
            val str: CharSequence =
                    GameEnterErrorHandler.getMissQueueMessage(errorMsg, errorCode, machine.queueInfo().missTime)
            val callback = MissQueueCallback(machine)
            showMissQueueDialog(errorCode, str, callback)
        } else {
            Logger.i("GameEnterConfirmHelper", "missQueue activity is null, return", 272,
                    "_GameEnterDialogHelper.kt")
        }
    }

    /**
     * Builds a PendingIntent that reopens the app's launcher activity; showGameEnterNotification
     * uses it as the notification's tap action.
     */
    fun createLaunchPendingIntent(): PendingIntent {
        val context = BaseApp.gContext
        return PendingIntent.getActivity(
                context, 0,
                context.packageManager.getLaunchIntentForPackage(BaseApp.getContext().packageName),
                if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else 0
        )
    }

    @JvmStatic
    fun confirmEnterGame(countDownTime: Long, callback: EnterGameDialogFragment.Callback) {
        val back = AppState.isBackground()
        Logger.d("GameEnterConfirmHelper", "confirmToEnterGame,back:%b", arrayOf<Any>(back), 99,
                "_GameEnterDialogHelper.kt")
        if (back && !AppProxy.shouldSkipPullUp()) {
            val lockScreen = ServiceManager.getService(ActivityService::class.java).isLockScreen()
            Logger.d("GameEnterConfirmHelper", "onEnterGameEvent isLockScreen %b",
                    arrayOf<Any>(lockScreen), 102, "_GameEnterDialogHelper.kt")
            // A locked screen cannot be brought forward, so the user is alerted by notification
            // and vibration instead of GameRouter.pullUpApp.
            if (lockScreen) {
                showGameEnterNotification()
                QueueNotifyHelper.vibrateDefault()
            } else {
                GameRouter.pullUpApp()
            }
        }
        // This uses the tag "ReadyToGame", the same tag queueMissError uses, so the ready step and
        // the miss-queue step go through one handler tag.
        PauseWorkerHandler.getInstance().runOrDeferTagged("ReadyToGame", ReadyToGameTask(countDownTime, callback))
    }

    fun showGameEnterNotification() {
        val tittle: String = ResourceUtil.getString(GameR.string.game_enter_dialog_title)
        val msg: String = ResourceUtil.getString(GameR.string.game_enter_dialog_content)
        NotificationUtil.show(BaseApp.gContext, 10000, tittle, msg, tittle,
                createLaunchPendingIntent())
    }

    /** The game was missed (exit code 42005 or 42010): the same as [queueMissError]. */
    @JvmStatic
    fun handleExitCode(errorCode: Int, errorMsg: String, machine: GameEnterCallback) = queueMissError(errorCode, errorMsg, machine)

    @JvmStatic
    fun exitGame(errorCode: Int, errorMsg: String, machine: GameEnterCallback) = queueMissError(errorCode, errorMsg, machine)

    @JvmStatic
    fun queueMissError(errorCode: Int, errorMsg: String, machine: GameEnterCallback) {
        Logger.d("GameEnterConfirmHelper", "normalMissQueue %d:%s", arrayOf<Any>(errorCode, errorMsg), 267,
                "_GameEnterDialogHelper.kt")
        PauseWorkerHandler.getInstance().runOrDeferTagged("ReadyToGame") {
            showMissQueue(errorMsg, errorCode, machine)
        }
    }

    /**
     * The dialog is non-cancelable, so the user must pick requeue or cancel. Confirm calls
     * callback.onConfirmClicked. Cancel first posts FlagHolder(false) to AppLogger and then calls
     * callback.onCancelClicked. Dismissal runs confirmAlreadyMissStatus with the same error code.
     */
    @JvmStatic
    fun showMissQueueDialog(
            errorCode: Int,
            contentMsg: CharSequence,
            callback: ConfirmCancelCallback
    ) {
        Logger.i("GameEnterConfirmHelper", "showReconnectGameDialog content:${contentMsg}", 166,
                "_GameEnterDialogHelper.kt")
        NormalAlertDialogFragment.Builder()
                .title(ResourceUtil.getString(R.string.miss_queue_dialog_title))
                .content(contentMsg)
                .cancelable(false)
                .contentTextSize(18)
                .cancelText(ResourceUtil.getString(R.string.miss_queue_dialog_cancel))
                .confirmText(ResourceUtil.getString(R.string.miss_queue_dialog_requeue))
                .onConfirm {
                    Logger.i("GameEnterConfirmHelper", "showMissQueueDialog reQueue onConfirmClicked",
                            175, "_GameEnterDialogHelper.kt")
                    callback.onConfirmClicked()
                }
                .onCancel {
                    Logger.i("GameEnterConfirmHelper", "showMissQueueDialog onCancelClicked",
                            180, "_GameEnterDialogHelper.kt")
                    AppLogger.postCallback(FlagHolder(false))
                    callback.onCancelClicked()
                }
                .onDismiss { confirmAlreadyMissStatus(errorCode) }
                .show(ActivityUtil2.getForegroundActivity(), "game_dialog_miss_queue")
    }

    @JvmStatic
    fun showReconnectGameDialog() {
        Logger.i("GameEnterConfirmHelper", "showReconnectGameDialog", 214,
                "_GameEnterDialogHelper.kt")
        // Prefers the top activity. If there is none, it falls back to the top context when that
        // is an Activity; otherwise it returns without a dialog.
        val activity = BaseApp.gStack.topActivity()
        val activity2: Activity
        if (activity == null) {
            Logger.w("GameEnterConfirmHelper", "showReconnectGameDialog activity is null ", 217,
                    "_GameEnterDialogHelper.kt")
            val f = BaseApp.gStack.currentContext
            if (f !is Activity) {
                Logger.w("GameEnterConfirmHelper",
                        "showReconnectGameDialog top context  is activity return", 221,
                        "_GameEnterDialogHelper.kt")
                return
            } else {
                activity2 = f
            }
        } else {
            activity2 = activity
        }

        // No reconnect prompt is shown while the play-game screen is already on top.
        if (PlayGameActivityChecker.isTopPlayGameActivity()) {
            Logger.w("GameEnterConfirmHelper",
                    "showReconnectGameDialog activity is PlayGameActivity return", 227,
                    "_GameEnterDialogHelper.kt")
            return
        }

        // While the splash screen is on top, the call retries after 1000 ms through
        // postShowReconnectGameDialog. Each retry runs the same checks again, so the loop
        // continues until another activity is on top.
        if (activity2 is SplashActivity) {
            Logger.i("GameEnterConfirmHelper",
                    "showReconnectGameDialog activity is SplashActivity, post delay and return",
                    231, "_GameEnterDialogHelper.kt")
            ThreadUtil.postDelayed(1, { postShowReconnectGameDialog() }, 1000L)
            return
        } else if (!DialogFragmentUtils.isShowingInActivity("reconnect_game_dialog", activity2)) {
            // On confirm, the dialog is dismissed and the owner session's join info is passed to
            // gameMgr.startGame.
            ReconectDialogFragment.newInstance(activity2, "reconnect_game_dialog") {
                Logger.i("GameEnterConfirmHelper", "ReconectDialogFragment onConfirmListener",
                        238, "_GameEnterDialogHelper.kt")
                DialogFragmentUtils.dismissDialogInActivity("reconnect_game_dialog", activity2)
                val gameEntry =
                        ServiceManager.getService(GameService::class.java).ownerGameSession.getJoinInfo()
                ServiceManager.getService(GameService::class.java).gameMgr.startGame(gameEntry)
            }
        }
    }

    @JvmStatic
    fun postShowReconnectGameDialog() {
        showReconnectGameDialog()
    }

    /** A game turned out to be running (FREE to CAN_RETURN): offer to return to it. */
    @JvmStatic
    fun onFreeToCanReturn() {
        postShowReconnectGameDialog()
    }

    /**
     * Sends a ConfirmAlreadyMissStatusReq whose reason code comes from errorCode: 42005 sends 1
     * and any other code sends 0. Nothing waits on the result, and ConfirmAlreadyMissCallback only
     * logs it.
     */
    @JvmStatic
    private fun confirmAlreadyMissStatus(errorCode: Int) {
        Logger.i("GameEnterConfirmHelper", "showMissQueueDialog onCreate confirmAlreadyMissStatus", 185, "_GameEnterDialogHelper.kt")
        val req = NodeExt.ConfirmAlreadyMissStatusReq()
        req.reasonCode = if (errorCode == 42005) 1 else if (errorCode == 42005) 42010 else 0
        ConfirmAlreadyMissCallback(req).execute()
    }

    /**
     * Button handlers for the miss-queue dialog. Confirm re-requests play for the owner session's
     * join info with the same machine; cancel cancels the queue in gameMgr.
     */
    class MissQueueCallback(val machine: GameEnterCallback) : ConfirmCancelCallback {

        override fun onConfirmClicked() {
            Logger.i("GameEnterConfirmHelper", "MissQueueCallback.onConfirmClick", 300, "_GameEnterDialogHelper.kt")
            val gameEntry = ServiceManager.getService(GameService::class.java).ownerGameSession.getJoinInfo()
            // The !! throws if the owner session's join info is null when requeue is clicked.
            GameEnterRequestHelper.requestPlayGame(gameEntry!!, machine)
        }

        override fun onCancelClicked() {
            Logger.i("GameEnterConfirmHelper", "MissQueueCallback.onCancelClick", 305, "_GameEnterDialogHelper.kt")
            ServiceManager.getService(GameService::class.java).gameMgr.cancelQueue()
        }
    }

    /**
     * Deferred step that decides whether to show EnterGameDialogFragment. countDownTime is used
     * only as a condition here, and callback is forwarded to the dialog.
     */
    class ReadyToGameTask(val countDownTime: Long, val callback: EnterGameDialogFragment.Callback) : Runnable {
        override fun run() {
            Logger.i("GameEnterConfirmHelper", "readyToGame runs", 70, "_GameEnterDialogHelper.kt")
            val gameSession: GameSession? = ServiceManager.getService(GameService::class.java).ownerGameSession
            val status = ServiceManager.getService(GameService::class.java).gameMgr.state
            // Without an owner session there is nothing to enter, so the task logs and ends.
            if (gameSession == null) {
                Logger.e("GameEnterConfirmHelper", "readyToGame gameSession is null", 74, "_GameEnterDialogHelper.kt")
                return
            }
            val roomSession = ServiceManager.getService(RoomService2::class.java).roomSession
            val isMyRoom = roomSession.isSelfRoom()
            val isInRoom = ServiceManager.getService(RoomModuleService::class.java).isRoomActivityTop()
            Logger.i("GameEnterConfirmHelper", "isMyRoom $isMyRoom isInRoom:$isInRoom", 79, "_GameEnterDialogHelper.kt")
            // When the room activity is on top and roomSession reports someone else's room, only a
            // toast is shown and GameRouter is left untouched.
            if (isInRoom && !isMyRoom) {
                Logger.i("GameEnterConfirmHelper", "is in other room, skip show EnterGameDialogFragment", 81, "_GameEnterDialogHelper.kt")
                ToastUtils.show(GameR.string.game_in_other_room_tips)
            } else {
                GameRouter.close()
                Logger.v("GameEnterConfirmHelper", "gameSession gameBackground:%b status %d, countDownTime %d", arrayOf<Any>(gameSession.isLive(), status, countDownTime), 87, "_GameEnterDialogHelper.kt")
                // This parses as (isLive && status == 3) || countDownTime > 0. For example,
                // countDownTime 5 shows the dialog whatever the session state, while countDownTime
                // 0 shows it only for a live session with status 3.
                if (gameSession.isLive() && status == 3 || countDownTime > 0L) {
                    Logger.v("GameEnterConfirmHelper", "show EnterGameDialogFragment dialog %d", arrayOf<Any>(countDownTime), 90, "_GameEnterDialogHelper.kt")
                    EnterGameDialogFragment.show("EnterGameDialogFragment", callback)
                }
            }
        }
    }

    /**
     * Two-button contract used by showMissQueueDialog; MissQueueCallback is the implementation in
     * this file.
     */
    interface ConfirmCancelCallback {
        fun onConfirmClicked()

        fun onCancelClicked()
    }

    /** The same two buttons under the names some callers use. */
    interface Callback : ConfirmCancelCallback {
        fun onConfirmClick()

        fun onCancelClick()

        override fun onConfirmClicked() = onConfirmClick()

        override fun onCancelClicked() = onCancelClick()
    }

    /**
     * Request object for the miss confirmation. Both overrides call super first and then only log,
     * so the result changes no state here.
     */
    class ConfirmAlreadyMissCallback(req: NodeExt.ConfirmAlreadyMissStatusReq) : NodeRequest.ConfirmAlreadyMissStatusRequest(req) {

        override fun onSuccess(response: NodeExt.ConfirmAlreadyMissStatusRes, fromCache: Boolean) {
            super.onSuccess(response, fromCache)
            Logger.d("GameEnterConfirmHelper", "confirmAlreadyMissStatus response=%s", arrayOf<Any>(response.toString()), 195, "_GameEnterDialogHelper.kt")
        }

        override fun onError(error: DataException, fromCache: Boolean) {
            super.onError(error, fromCache)
            Logger.error("GameEnterConfirmHelper", "confirmAlreadyMissStatus error=%s", arrayOf<Any>(error.toString()), 200, "_GameEnterDialogHelper.kt")
        }
    }
}
