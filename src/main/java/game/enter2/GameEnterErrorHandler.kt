/*
 * Turns game-entry errors into user feedback. handlePlayGameError routes each error code to a
 * toast, the generic error display, a purchase dialog, a recharge prompt or a maintenance dialog.
 * Maintenance dialogs go through PauseWorkerHandler, and closing one runs onGameMgrConfirm, which
 * cancels the queue only for code 40027. getMissQueueMessage supplies the miss-queue text for
 * GameEnterHelper, and showRetryDialog offers a single confirm that restarts the app.
 */
package game.enter2

import log.Logger
import app.util2.ActivityUtil2
import app.util2.AppUtils
import app.util2.ErrorUtils
import app.util2.PauseWorkerHandler
import app.util2.ResourceUtil
import app.util2.SpanUtils
import app.game.entry.GameEntry
import app.pay3.GameMallService
import app.report.ReportHub
import app.pay3.PayParam
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.game.R
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import game.session.GameService
import util.StringUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import android.text.TextUtils
import kotlin.jvm.JvmStatic

object GameEnterErrorHandler {
    fun onStatusConfirmed() {
        AppUtils.restartApp()
    }

    /**
     * The dialog is shown only when there is a top activity; otherwise the call does nothing. The
     * title argument fills the dialog's content, and closing the dialog runs onGameMgrConfirm with
     * the error code.
     */
    fun showMaintenanceDialog(title: String?, btnlabel: String?, errorCode: Int) {
        val activity = BaseApp.gStack.topActivity()
        if (activity != null) {
            NormalAlertDialogFragment.Builder().cancelable(true).content(title).confirmText(btnlabel)
                .onClose { onGameMgrConfirm(errorCode) }.show(activity, "NormalAlertDialogFragment")
        }
    }

    /**
     * Only 40027 has a close action, which cancels the queue. Other codes routed here, such as
     * 40018 and 40026, close without side effects.
     */
    fun onGameMgrConfirm(errorCode: Int) {
        if (errorCode == 40027) {
            ServiceManager.getService(GameService::class.java).gameMgr.queue.cancel()
        }
    }

    /**
     * Builds the miss-queue message; without a server message the miss time is formatted and highlighted.
     */
    @JvmStatic
    fun getMissQueueMessage(errorMsg: String, errorCode: Int, missTime: Long): CharSequence {
        var msg: CharSequence = errorMsg
        if (TextUtils.isEmpty(errorMsg)) {
            // missTime is in seconds and is converted to milliseconds for Date. For example,
            // missTime 90 gives 90000 ms, which formats as 00:01:30, since the formatter is set to
            // UTC rather than the device's zone.
            val time = missTime * 1000L
            Logger.d("GameRouter", "missQueue missTime: %d", arrayOf<Any>(time), 132, "_GameEnterErrorHelper.kt")
            val timeStr = SimpleDateFormat("HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
                .format(Date(StringUtils.parseLong(time.toString())))
            val tem: String = ResourceUtil.getString(R.string.game_miss_queue_time_format)
            val content = String.format(tem, timeStr)
            // The formatted time is highlighted inside the localized template text.
            msg = SpanUtils.highlight(content, arrayOf(timeStr))
        }
        // The server message and the built message both pass through ErrorUtils.parserErrorMessage
        // with the code, and its String result is what this method returns.
        val message: String = ErrorUtils.parserErrorMessage(msg, errorCode)
        return message
    }

    //    显示维护弹窗
    fun postMaintenanceDialog(errorCode: Int, errorMsg: String?, confirmStr: String?) {
        Logger.d("_Manitenance",
            "PlayGame error maintaining, errorCode=%d, errorMsg=%s",
            arrayOf<Any?>(errorCode, errorMsg),
            100,
            "_GameEnterErrorHelper.kt")
        // The dialog is handed to PauseWorkerHandler rather than shown directly. When
        // showMaintenanceDialog finally runs, it still needs a top activity.
        PauseWorkerHandler.getInstance()
            .doRunnable { showMaintenanceDialog(errorMsg, confirmStr, errorCode) }
    }

    /**
     * The checks run in order: specific codes first, then every code at or above 1110000 is
     * treated as public and only logged. That is why 1110101 is tested before the range check, so
     * it reaches ErrorUtils.showErrorCode. For example, 1110200 is only logged, while 40054 falls
     * through to the else branch.
     */
    @JvmStatic
    fun handlePlayGameError(gameEntry: GameEntry?, errorCode: Int, errorMsg: String?) {
        if (errorCode == 40003) {
            // The recharge prompt needs both a top activity and a game entry; if either is
            // missing, the plain error display is used.
            if (BaseApp.gStack.topActivity() != null && gameEntry != null) {
                val message: String = ErrorUtils.parserErrorMessage(errorMsg, errorCode)
                showNoTimeDialog(gameEntry, message)
            } else {
                ErrorUtils.showErrorCode(errorMsg, errorCode)
            }
        } else if (errorCode == 40023) {
            ToastUtils.showText(errorMsg)
        } else if (errorCode == 40018) {
            // Codes 40018, 40026 and 40027 all use the server message when it is non-empty and a
            // localized default otherwise, each with its own confirm text.
            val msg = if (TextUtils.isEmpty(errorMsg)) {
                ResourceUtil.getString(R.string.game_error_40018_content)
            } else {
                errorMsg
            }
            val confirmMsg: String = ResourceUtil.getString(R.string.game_error_40018_confirm)
            postMaintenanceDialog(errorCode, msg, confirmMsg)
        } else if (errorCode == 40026) {
            val msg = if (TextUtils.isEmpty(errorMsg)) {
                ResourceUtil.getString(R.string.game_error_40026_content)
            } else {
                errorMsg
            }
            val confirmMsg = ResourceUtil.getString(R.string.game_error_40026_confirm)
            postMaintenanceDialog(errorCode, msg, confirmMsg)
        } else if (errorCode == 1110101) {
            ErrorUtils.showErrorCode(errorMsg, errorCode)
        } else if (isPublicErrorCode(errorCode)) {
            Logger.i("GameRouter",
                "OnPlayGameError is public error code, return!",
                62,
                "_GameEnterErrorHelper.kt")
        } else {
            if (errorCode == 40027) {
                val confirmMsg = ResourceUtil.getString(R.string.game_error_40027_confirm)
                val msg = if (TextUtils.isEmpty(errorMsg)) {
                    ResourceUtil.getString(R.string.game_error_40027_content)
                } else {
                    errorMsg
                }
                postMaintenanceDialog(errorCode, msg, confirmMsg)
            } else if (errorCode == 40054) {
                // 40054 opens the buy dialog for gameEntry.gameId; without an entry it falls back
                // to the generic error display.
                if (gameEntry == null) {
                    Logger.i("GameEnterErrorHelper handle errorCode=ErrNodeGameNeedBuy",
                        "gameEntry is null",
                        69,
                        "_GameEnterErrorHelper.kt")
                    ErrorUtils.showErrorCode(errorMsg, errorCode)
                } else {
                    ServiceManager.getService(GameMallService::class.java).displayBuyGameDialog(gameEntry.gameId)
                }
            } else {
                ErrorUtils.showErrorCode(errorMsg, errorCode)
            }
        }
    }

    private fun isPublicErrorCode(code: Int): Boolean {
        return code >= 1110000
    }

    /**
     * errorMessage and gameEntry are only logged. After a buy_add_detail report event, the
     * recharge tips are opened with a fixed PayParam whose from is "queue".
     */
    private fun showNoTimeDialog(gameEntry: GameEntry, errorMessage: String) {
        Logger.i("BuyAddTimeDialogFragment",
            "showNoTimeDialog  :  $gameEntry  , message : $errorMessage",
            80,
            "_GameEnterErrorHelper.kt")
        ServiceManager.getService(ReportHub::class.java).report("buy_add_detail")
        ServiceManager.getService(GameMallService::class.java).displayRechargeTips(BaseApp.gStack.topActivity(),
            PayParam(3,
                4,
                from = "queue"))
    }

    /**
     * The dialog has no cancel button and cannot be dismissed, so confirm, which restarts the app
     * through onStatusConfirmed, is the only way out.
     */
    fun showRetryDialog() {
        NormalAlertDialogFragment.Builder()
            .content(ResourceUtil.getString(R.string.game_retry_dialog_content))
            .showCancelButton(false)
            .cancelable(false)
            .confirmText(ResourceUtil.getString(R.string.game_retry_dialog_confirm))
            .onConfirm { onStatusConfirmed() }
            .show(ActivityUtil2.getForegroundActivity(), "NormalAlertDialogFragment")
    }

    /** The same as [handlePlayGameError]. */
    @JvmStatic
    fun handleError(gameEntry: GameEntry?, errorCode: Int, errorMsg: String?) = handlePlayGameError(gameEntry, errorCode, errorMsg)
}
