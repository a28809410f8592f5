/*
 * Shows the game-entry dialogs behind the queue service: a maintenance notice, an entry-limit
 * prompt leading to a payment page, a step-gold check dialog and a VIP-exclusive tip. The dialogs
 * are built here and shown on the top or foreground activity. Confirm actions run through the
 * companion helpers, which either report the click and open the mall or run the caller's block. No
 * state is kept between calls.
 */
package app.game.control

import log.Logger
import android.app.Activity
import app.accounthelper.GamePlayReporter
import app.game.entry.GameEntry
import app.net.protocol.GameQueueService
import app.pay3.GameMallService
import app.pay3.PayParam
import app.report.ReportHub
import app.report.ReportParams
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.dialog.GameStepGoldEnoughDialog
import com.talmero.pcgo.game.ui.gameshare.dialog.GameVipExclusiveTipsDialogFragment
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import pelbevio.nano.WebExt

class KeyMappingModule : BaseController(), GameQueueService {

    companion object {
        fun showEnterRoomTipsConfirm(gameId: Long, foreActivity: Activity) {
            Logger.info("GameDialogCtrl", "click confirm", 74, "_GameDialogCtrl.kt")
            val reportEntry = ReportParams("game_limit_cant_live_dialog_confirm").apply {
                putParam("game_id", gameId.toString())
            }
            ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(reportEntry)
            // The mall page opens on the activity captured when the dialog was shown, not on
            // whatever is in front at click time.
            ServiceManager.getService(GameMallService::class.java).gotoPay(
                foreActivity,
                PayParam(mallType = 9, payType = 2, rechargeType = "room")
            )
        }

        fun invokeIfPresent(function: (() -> Unit)?) {
            // A null block is skipped, so confirm does nothing further when the caller passes
            // null.
            function?.invoke()
        }
    }

    override fun enterGameWithConfirm(gameEntry: GameEntry, onConfirmBlock: (() -> Unit)?) {
        val activity = BaseApp.gStack.topActivity
        NormalAlertDialogFragment.Builder()
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setTitle(ResourceUtil.getString2(R.string.i1))
            .setContent(gameEntry.gameMaintainTips)
            .setConfirmText(ResourceUtil.getString2(com.talmero.pcgo.common.R.string.z0))
            .setConfirmClickListener { invokeIfPresent(onConfirmBlock) }
            .show(activity, "maintain_dialog_tag")
        // The maintenance status is reported right after showing the dialog, whether or not the
        // user confirms.
        GamePlayReporter.reportGameMaintainStatus(gameEntry)
    }

    override fun enterCloudGame(gameId: Long) {
        // With no foreground activity, nothing is shown or reported.
        val currentActivity = ActivityUtil2.getForegroundActivity() ?: return
        // The tag check keeps a repeated call from stacking another copy of the same dialog, and
        // it also skips the display report.
        if (DialogFragmentUtils.isShowingInActivity("enter_room_tips_dialog_tag", currentActivity)) {
            Logger.warn("GameDialogCtrl", "showEnterRoomTips return, cause isShowing", 59, "_GameDialogCtrl.kt")
            return
        }
        Logger.info("GameDialogCtrl", "showEnterRoomTips", 62, "_GameDialogCtrl.kt")
        val entry = ReportParams("game_limit_cant_live_dialog").apply {
            putParam("game_id", gameId.toString())
        }
        // The display report is sent before the dialog is built; the confirm click sends its own
        // separate report.
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(entry)
        NormalAlertDialogFragment.Builder()
            .setTitle(ResourceUtil.getString2(R.string.Y))
            .setContent(ResourceUtil.getString2(R.string.X))
            .setCancelText(ResourceUtil.getString2(R.string.V))
            .setConfirmText(ResourceUtil.getString2(R.string.W))
            .setConfirmClickListener { showEnterRoomTipsConfirm(gameId, currentActivity) }
            .show(currentActivity, "enter_room_tips_dialog_tag")
    }

    override fun showQueueCheckInfo(stepGold: WebExt.ClickToQueueCheckInfoRes?) {
        GameStepGoldEnoughDialog.show(stepGold)
    }

    override fun onGameClicked(gameId: Long) {
        GameVipExclusiveTipsDialogFragment.show(gameId)
    }
}
