/*
 * Tracks the current user's cheat for the current game, and which cheat function ids are locked,
 * exposing both through LiveData. The cheat is fetched from the server only when the cheat_switch
 * config flag is on. It is cleared and fetched again when the game reaches the CAN_RETURN state or
 * a restart notice arrives. Number, function and lock commands go through the game session's
 * command sender, and lock state changes locally only when the sender reports 0. Activation goes
 * through updateCheatStatus, sometimes after a restart confirmation dialog, and a server push can
 * prompt the user to join the game it names.
 */
package game.cheat

import org.greenrobot.eventbus.Subscribe
import androidx.lifecycle.MutableLiveData
import app.config.AppComponent
import com.talmero.pcgo.common.dialog.bgdialog.DialogTransparentActivity
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.service.GameSvr
import com.talmero.pcgo.game.ui.setting.GameSettingDialogFragment
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import app.game.control.BaseController
import app.game.entry.GameEntryFactory
import app.config3.AppLogger
import gameevent.CheatResetEvent
import gameevent.RestartNotifyEvent
import gameevent.GameEnterState
import gameevent.GameEnterStateChangeEvent
import game.session.GameJoinService
import log.Logger
import org.greenrobot.eventbus.ThreadMode
import app.rpc.NodeRequest
import ui.helper.ToastUtils
import app.user.ctrl.UserService2 as UserService
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import pelbevio.nano.NodeExt

class GameCheatManager : BaseController(), game.session.GameCtrl {
    companion object {
        private const val TAG = "GameCheatCtrl"
    }

    /**
     * Holds the last cheat fetched or updated; it is null before any successful fetch and after
     * resetState.
     */
    val cheatLiveData = MutableLiveData<NodeExt.GameCheat?>()
    private var refreshFailed = false
    private val lockedFunctions = HashSet<Int>()
    /**
     * Posts true after a lock and false after an unlock, not the whole set, so observers must ask
     * isFunctionLocked about each function.
     */
    val lockedLiveData = MutableLiveData<Boolean>()
    private var pendingUnlock = false

    // The names the settings tab and the cheat page use for the members here.
    fun isCheatEnabled(): Boolean = isCheatSwitchOn()

    fun getGameCheat(): MutableLiveData<NodeExt.GameCheat?> = cheatLiveData

    fun getStateChanged(): MutableLiveData<Boolean> = lockedLiveData

    fun isActivated(): Boolean = isCheatActive()

    /** An expired cheat can be bought again. */
    fun isRenewable(): Boolean = isCheatExpired()

    fun queryGameCheat() = refreshGameCheat()

    fun activate(gameCheat: NodeExt.GameCheat) = toggleCheat(gameCheat)

    fun getFunctionState(id: Int): Boolean = lockedFunctions.contains(id)

    /** Commands go out only while the game session has a command link. */
    val isReady: Boolean
        get() = ServiceManager.getService(GameSvr::class.java).gameSession.cmdSender() != null

    fun setCheatEnable(id: Int, lock: Boolean) = sendLockCmd(id, lock)

    fun triggerCheat(id: Int) = sendFunctionCmd(id)

    fun setCheatValue(id: Int, value: Int) = sendNumCmd(id, value)

    fun isCheatSwitchOn(): Boolean{
       return  ServiceManager.getService(AppComponent::class.java).dyConfigCtrl.getBoolean("cheat_switch", false)
    }

    /**
     * Uses postValue, so it can run from any thread. The null reaches observers
     * later on the main thread, while the lock set is cleared at once.
     */
    fun resetState() {
        refreshFailed = false
        cheatLiveData.postValue(null)
        lockedFunctions.clear()
        pendingUnlock = false
    }

    fun isCheatActive(): Boolean {
        // Active means status 2, the value updateCheatStatus sends for activation, plus an expiry
        // still in the future.
        return cheatLiveData.value?.status == 2 && !isCheatExpired()
    }

    fun isCheatExpired(): Boolean {
        // Compares seconds since the epoch with expireAt. With no cheat loaded, expireAt falls
        // back to 0, so any current time counts as expired.
        return (System.currentTimeMillis() / 1000) > (cheatLiveData.value?.expireAt ?: 0L)
    }

    fun isFunctionLocked(cheatFunction: NodeExt.CheatFunction): Boolean {
        // Lock ids are the Int ids given to lockFunction, so cloudInterfaceId is converted to Int
        // to match them.
        return lockedFunctions.contains(cheatFunction.cloudInterfaceId.toInt())
    }

    fun lockFunction(id: Int) {
        Logger.info(TAG, "lockFunction : $id", 137, "_GameCheatCtrl.kt")
        lockedFunctions.add(id)
        lockedLiveData.postValue(true)
    }

    fun unlockFunction(id: Int) {
        Logger.info(TAG, "unlockFunction : $id", 143, "_GameCheatCtrl.kt")
        lockedFunctions.remove(id)
        lockedLiveData.postValue(false)
    }

    // The gamepad refreshes the game's controller when it is set up.
    override fun refresh() = refreshGameCheat()

    fun refreshGameCheat() {
        // Does nothing unless the remote config flag cheat_switch is on; the flag reads as false
        // when it has no value.
        if (!isCheatSwitchOn()) return
        val req = NodeExt.GetUserGameCheatInfoReq()
        req.gameId = gameSession.gameId
        req.userId = ServiceManager.getService(UserService::class.java).userSession.userInfo.userId
        Logger.info(TAG, "refreshGameCheat : $req", 61, "_GameCheatCtrl.kt")
        NodeRequest.GetUserGameCheatInfoRequest(req).execute({
            Logger.info(TAG, "refreshGameCheat result: $it", 63, "_GameCheatCtrl.kt")
            val cheat = it.gameCheat
            // Only a non-null cheat replaces the live value and clears refreshFailed; otherwise
            // the previous cheat stays.
            if (cheat != null) {
                cheatLiveData.postValue(cheat)
                refreshFailed = false
            }
        }, {
            Logger.error(TAG, "refreshGameCheat error : $it", 68, "_GameCheatCtrl.kt")
            // A failure only sets refreshFailed and leaves cheatLiveData as it was.
            refreshFailed = true
        })
    }

    fun sendNumCmd(id: Int, num: Int) {
        // cmdSender() may be null, in which case nothing is sent and null is logged as the result.
        val result = ServiceManager.getService(GameSvr::class.java).gameSession.cmdSender()?.sendNumber(id, num)
        Logger.info(TAG, "sendCmd id: $id ,num: $num , result: $result", 175, "_GameCheatCtrl.kt")
    }

    fun sendFunctionCmd(id: Int) {
        val result = ServiceManager.getService(GameSvr::class.java).gameSession.cmdSender()?.sendFunction(id)
        Logger.info(TAG, "sendCmd id: $id , result: $result", 151, "_GameCheatCtrl.kt")
    }

    fun sendLockCmd(id: Int, check: Boolean) {
        // Skips the command when local state already matches: locking an id already in the set, or
        // unlocking one that is not in it.
        if (lockedFunctions.contains(id) == check) return
        val result = ServiceManager.getService(GameSvr::class.java).gameSession.cmdSender()?.sendCheck(id, check)
        Logger.info(TAG, "sendCmd id: $id ,check: $check , result: $result", 161, "_GameCheatCtrl.kt")
        // Local lock state follows the command only on result 0. A null sender or any other code
        // leaves the set and lockedLiveData untouched.
        if (result == 0) {
            if (check) {
                lockFunction(id)
            } else {
                unlockFunction(id)
            }
        }
    }

    //激活或者暂停 status true激活 false暂停
    private fun updateCheatStatus(gameCheat: NodeExt.GameCheat, status: Boolean,callback: (() -> Unit)? = null) {
        val req = NodeExt.UpdateGameCheatStatusReq()
        req.userId = ServiceManager.getService(UserService::class.java).userSession.userInfo.userId
        req.cheatId = gameCheat.cheatId
        req.status = if (status) {
            2
        } else {
            1
        }
        NodeRequest.UpdateGameCheatStatusRequest(req).execute({ it ->
            gameCheat.status = it.status
            cheatLiveData.postValue(gameCheat)
            // The callback runs only on a successful reply, and the toast only when activating;
            // failures are just logged.
            callback?.invoke()
            if (status) {
                ToastUtils.showText(ResourceUtil.getString(com.talmero.pcgo.common.R.string.common_open_success))
            }
        }, {
            Logger.info(TAG, "activateCheat error : $it", 120, "_GameCheatCtrl.kt")
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameEnterStateChangeEvent(gameEnterStateChangeEvent: GameEnterStateChangeEvent) {
        // Only the CAN_RETURN state triggers a reset and a fresh fetch; every other state is
        // ignored.
        if (gameEnterStateChangeEvent.state === GameEnterState.CAN_RETURN) {
            Logger.info(TAG, "onEnterGame", 191, "_GameCheatCtrl.kt")
            resetState()
            refreshGameCheat()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddUserGameCheatPushNotify(notify: NodeExt.AddUserGameCheatPush) {
        Logger.info(TAG, "onAddUserGameCheatPushNotify", 199, "_GameCheatCtrl.kt")
        var activity = ActivityUtil2.getForegroundActivity()
        // A transparent dialog host is not used as the dialog's parent; the top activity from the
        // app stack is taken instead.
        if (activity is DialogTransparentActivity) {
            activity = BaseApp.gStack.topActivity()
        }
        // If a dialog with this tag is already showing in the activity, both the fetch and a
        // second dialog are skipped.
        if (DialogFragmentUtils.isShowingInActivity("onAddUserGameCheatPushNotify", activity)) return
        refreshGameCheat()
        val builder = NormalAlertDialogFragment.Builder()
            .setTitle(ResourceUtil.getString(R.string.game_cheat_dialog_start))
            .setContent(ResourceUtil.getString(R.string.game_cheat_dialog_wrong_game_retry))
            .setCancelable(false)
            .setCancelText(ResourceUtil.getString(com.talmero.pcgo.common.R.string.common_cancel))
            .setConfirmText(ResourceUtil.getString(com.talmero.pcgo.common.R.string.common_confirm))
            .setConfirmListener {
                val entry = GameEntryFactory.createWithGameId(notify.gameId)
                // Skip-step launch mode is set on the entry before it joins the game id carried by
                // the push.
                entry.setSkipStepLaunchMode(true)
                ServiceManager.getService(GameJoinService::class.java).joinGame(entry)
            }
        builder.showWithTag(activity, "onAddUserGameCheatPushNotify")
    }

    fun toggleCheat(gameCheat: NodeExt.GameCheat) {
        // A cheat that needs a restart is activated only after the user confirms. Cancelling sends
        // no request at all.
        if (gameCheat.needRestart) {
            NormalAlertDialogFragment.Builder()
                .setTitle(ResourceUtil.getString(R.string.game_cheat))
                .setContent(gameCheat.restartText)
                .setCancelText(ResourceUtil.getString(com.talmero.pcgo.common.R.string.common_cancel))
                .setConfirmText(ResourceUtil.getString(R.string.a_restart))
                .setConfirmListener {
                    updateCheatStatus(gameCheat, true) {
                        AppLogger.postCallback(CheatResetEvent())
                    }
                    // Opens right after the request starts, without waiting for the server reply
                    // that fires CheatResetEvent.
                    GameSettingDialogFragment.show(ActivityUtil2.getForegroundActivity())
                }
                .setCancelListener {
                    //取消时重新发送当前值，通知界面刷新
                    cheatLiveData.postValue(cheatLiveData.value)
                }
                .show(ActivityUtil2.getForegroundActivity())
        } else {
            // A lock command for id 0 goes out before activation; sendLockCmd skips it if id 0 is
            // already locked.
            sendLockCmd(0, true)
            updateCheatStatus(gameCheat, true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRestartNotify(event: RestartNotifyEvent) {
        Logger.info(TAG, "onRestartNotify", 226, "_GameCheatCtrl.kt")
        // Same reset-then-fetch sequence as on reaching CAN_RETURN; this handler also runs on the
        // main thread.
        resetState()
        refreshGameCheat()
    }
}
