/*
 * Every public method maps one step of the play flow to a fixed event id and a few string
 * parameters, then sends it through report. The ReportHub service is looked up again on each call
 * rather than kept in a field.
 */
package app.accounthelper

import app.game.entry.GameEntry
import app.report.ReportHub
import app.report.ReportParams
import com.dalvenix.core.service.ServiceManager
import pelbevio.nano.NodeExt.CltPlayGameRes
import pelbevio.nano.NodeExt.EnterGamePushNotify

/**
 * Analytics of the play flow (enter, control, AFK dialog, maintenance, in-game panels), sent through
 * ReportHub with Firebase.
 */
object GamePlayReporter {

    @JvmField
    val instance: GamePlayReporter = this

    private fun hub(): ReportHub = ServiceManager.getService(ReportHub::class.java)

    /**
     * Every parameter value is a String, so each caller turns its numbers into text before passing
     * them here.
     */
    private fun report(eventId: String, vararg params: Pair<String, String>) {
        val entry = ReportParams(eventId)
        params.forEach { entry.putParam(it.first, it.second) }
        hub().reportEntryWithFirebase(entry)
    }

    fun handleEnterGame(gameId: Int, notify: EnterGamePushNotify) {
        // For example, game 12 with session 345 sends game_id "12" and session_id "345".
        report("dy_game_enter_push", "game_id" to gameId.toString(), "session_id" to notify.gameSessionId.toString())
    }

    fun reportGetControlConfirm() = report("dy_game_get_control_confirm")

    fun reportControlLostConfirm() = report("dy_game_control_lost_confirm")

    @JvmStatic
    fun reportGameMaintainStatus(gameEntry: GameEntry) {
        report("dy_game_maintain_status", "game_id" to gameEntry.gameId.toString())
    }

    @JvmStatic
    fun onPlayGameResponse(gameId: Long, response: CltPlayGameRes) {
        // playerOper is sent in its toString form; for example, an operation value of 2 is
        // reported as player_oper "2".
        report("dy_game_play_response", "game_id" to gameId.toString(), "player_oper" to response.playerOper.toString())
    }

    /** type: 1, 2 = the dialog's two buttons, 3 = dismissed / timed out. */
    fun reportHangupDialogClick(type: Int) = report("dy_game_hangup_dialog_click", "type" to type.toString())

    fun reportHangupDialogShow() = report("dy_game_hangup_dialog_show")

    @JvmStatic
    fun onOnlineGoodsClicked() = report("dy_game_online_goods_click")

    @JvmStatic
    fun onOnlineGoodsShown() = report("dy_game_online_goods_show")

    @JvmStatic
    fun reportLivePanelShow() = report("dy_game_live_panel_show")

    @JvmStatic
    fun reportCreateMyRoom() = report("dy_game_create_my_room")

    @JvmStatic
    fun reportGameJoin(gameId: String) = report("dy_game_join", "game_id" to gameId)
}
