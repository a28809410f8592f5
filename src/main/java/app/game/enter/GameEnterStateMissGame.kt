/*
 * Handles a missed game by exiting the game session with code 42005 and an empty reason as soon as
 * the state is entered, then reporting an empty player status. While it is registered, a tap on
 * the queue notification exits again, and a client exit push carrying 42005 exits with the
 * server's reason. isAwaiting is always false, and onPlay can request play again from this state.
 */
package app.game.enter

import app.config3.AppLogger
import app.game.GameTraceReportUtils
import game.enter.GameEnterManager
import game.enter2.GameEnterHelper
import game.enter2.GameEnterRequestHelper
import gameevent.GameEnterState
import gameevent.GameQueueNotifyEvent
import log.Logger
import org.greenrobot.eventbus.Subscribe
import pelbevio.nano.NodeExt

class GameEnterStateMissGame(mgr: GameEnterManager, type: GameEnterState) : GameEnterBaseState(mgr, type) {

    override fun onPlay() {
        val game = gameInfo
        Logger.info(TAG, "playGame:$game", 33, "_GameEnterStateMissGame.kt")
        GameEnterRequestHelper.requestPlayGame(game, this)
    }

    override fun onEnter() {
        AppLogger.registerSafely(this)
        exitGameSession()
        GameTraceReportUtils.reportPlayerStatusEmpty()
    }

    override fun isAwaiting(): Boolean {
        return false
    }

    override fun onLeave() {
        AppLogger.unregisterSafely(this)
    }

    @Subscribe
    fun onClickFloatAction(event: GameQueueNotifyEvent) {
        Logger.info(TAG, "onGameClickAction", 43, "_GameEnterStateMissGame.kt")
        exitGameSession()
    }

    @Subscribe
    fun onExitGame(event: NodeExt.CltGameExitNotify) {
        Logger.infoFormat(TAG, "CltGameExitNotify  %s", arrayOf<Any?>(event), 49, "_GameEnterStateMissGame.kt")
        // Exit pushes with any other code are ignored here.
        if (event.exitCode == 42005) {
            val msg = event.exitReason
            GameEnterHelper.exitGame(42005, msg, this)
        }
    }

    fun exitGameSession() {
        // The empty reason differs from onExitGame, which passes the server's exitReason.
        GameEnterHelper.exitGame(42005, "", this)
    }

    companion object {
        private const val TAG = "GameEnterStateMissGame"
    }
}
