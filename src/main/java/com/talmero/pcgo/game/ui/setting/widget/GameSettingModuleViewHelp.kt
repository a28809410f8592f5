/*
 * Builds the help row of the in-game settings panel with three buttons: a Q&A web page, a game
 * restart, and a feedback dialog. Each button gets a 28 dp icon and a click handler that opens its
 * dialog and sends a report event. The visibility of the restart and feedback buttons is set once
 * at construction and is not recomputed later. It depends on the viewer's room ownership, the game
 * session type, and whether the room's live run is active.
 */
package com.talmero.pcgo.game.ui.setting.widget

import app.util2.ActivityUtil2
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.config3.AppLogger
import click.ClickSupport
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.common.web.jsbridge.xweb.XWebViewDialog
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.databinding.GameSettingModuleViewHelpBinding
import com.talmero.pcgo.game.ui.setting.tab.feedback.GameSettingFeedDialog
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import command.RestartGameAction
import app.config.AppComponent
import game.session.GameService
import log.Logger
import app.report.ReportHub
import room.RoomService2
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil

class GameSettingModuleViewHelp @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaulStyle: Int = 0
) : LinearLayout(context, attributeSet, defaulStyle) {
    private val binding: GameSettingModuleViewHelpBinding =
        GameSettingModuleViewHelpBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Icons get 28 dp bounds rounded to whole pixels because setCompoundDrawables draws with
        // the drawable's existing bounds.
        val helpIcon = ResourceUtil.getDrawable(R.drawable.K).apply {
            val lAndRXy =
                BaseApp.gContext.resources.displayMetrics.density.let { (it * 28f + 0.5f).toInt() }
            val tAndDownXy =
                BaseApp.gContext.resources.displayMetrics.density.let { (it * 28f + 0.5f).toInt() }
            setBounds(0, 0, lAndRXy, tAndDownXy)
        }
        binding.qaButton.setCompoundDrawables(null, helpIcon, null, null)
        binding.qaButton.setOnClickListener {
            // The Q&A address comes from the dynamic config under QA_CONFIG_KEY, with the current
            // game id appended as a gameId query parameter. Any query the configured address
            // already has is kept, and the new parameter is added after it.
            val qapUrlPrefix =
                Uri.parse(ServiceManager.getService(AppComponent::class.java).dyConfigCtrl.getString(QA_CONFIG_KEY))
                    .buildUpon()
            val qapUrl = qapUrlPrefix.appendQueryParameter(
                "gameId",
                ServiceManager.getService(GameService::class.java).gameSession.getGameId().toString()
            ).build().toString()
            XWebViewDialog.showDialog(ActivityUtil2.getFragmentActivity(this), qapUrl, Gravity.CENTER)
            ServiceManager.getService(ReportHub::class.java).report("game_setting_qa")
        }
        val restartIcon = ResourceUtil.getDrawable(R.drawable.L).apply {
            val lAndRXy =
                BaseApp.gContext.resources.displayMetrics.density.let { (it * 28f + 0.5f).toInt() }
            val tAndDownXy =
                BaseApp.gContext.resources.displayMetrics.density.let { (it * 28f + 0.5f).toInt() }
            setBounds(0, 0, lAndRXy, tAndDownXy)
        }
        binding.restartButton.setCompoundDrawables(null, restartIcon, null, null)
        ClickSupport.setClickListener800(binding.restartButton) {
            // Opening the confirmation dialog is reported on click. The restart itself is posted
            // and reported only from the confirm listener, and the dialog is built with
            // setCancelable(false).
            ServiceManager.getService(ReportHub::class.java).report("game_setting_restart_game_dialog")
            NormalAlertDialogFragment.Builder()
                .setTitle(ResourceUtil.getString(R.string.G)).setContent(
                    ResourceUtil.getString(
                        R.string.F
                    )
                )
                .setCancelText(ResourceUtil.getString(com.talmero.pcgo.common.R.string.T1))
                .setConfirmText(
                    ResourceUtil.getString(
                        R.string.o
                    )
                ).setCancelable(false)
                .setConfirmListener {
                    Logger.info(
                        "GameSettingModuleViewHelp",
                        "click confirm, restart game",
                        78,
                        "_GameSettingModuleViewHelp.kt"
                    )
                    // The restart is requested by posting a RestartGameAction through
                    // AppLogger.postCallback, not by calling a game service from this view.
                    AppLogger.postCallback(RestartGameAction())
                    ServiceManager.getService(ReportHub::class.java)
                        .report("game_setting_restart_game")
                }.show(ActivityUtil2.getFragmentActivity(this), "GameRestartDialog")
        }
        val feedback = ResourceUtil.getDrawable(R.drawable.J).apply {
            val lAndRXy =
                BaseApp.gContext.resources.displayMetrics.density.let { (it * 28f + 0.5f).toInt() }
            val tAndDownXy =
                BaseApp.gContext.resources.displayMetrics.density.let { (it * 28f + 0.5f).toInt() }
            setBounds(0, 0, lAndRXy, tAndDownXy)
        }
        binding.feedbackButton.setCompoundDrawables(null, feedback, null, null)
        binding.feedbackButton.setOnClickListener {
            DialogFragmentUtils.showDialogByClass(
                "GameSettingFeedDialog",
                ActivityUtil2.getFragmentActivity(this),
                GameSettingFeedDialog::class.java
            )
            ServiceManager.getService(ReportHub::class.java).report("game_setting_feedback")
        }

        val isOwner =
            ServiceManager.getService(RoomService2::class.java).roomSession.myRoomerInfo.isRoomOwner()
        val isGameOwner = ServiceManager.getService(GameService::class.java).gameSession.getSessionType() == 1
        val isRunOnShared =
            ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.isLiveRunning()
        // Room owners see restart only when the session type is 1 and the room's live run is
        // active, and other viewers see it whenever the session type is 1. Example: an owner with
        // a type 1 session but no live run gets no restart button.
        binding.restartButton.isVisible = if (isOwner) {
            isGameOwner && isRunOnShared
        } else {
            isGameOwner
        }
        // Feedback is shown for room owners and for any viewer whose session type is 1, and is
        // hidden only when both are false.
        binding.feedbackButton.isVisible = isOwner || isGameOwner
    }

    companion object {
        private const val QA_CONFIG_KEY = "qa_in_game"
    }
}
