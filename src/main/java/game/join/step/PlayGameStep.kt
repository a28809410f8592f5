/*
 * Hands the current join params to the game manager to start the actual join, then advances the
 * flow.
 */
package game.join.step

import game.join.JoinGameMgr
import log.Logger
import com.dalvenix.core.service.ServiceManager
import game.session.GameService

class PlayGameStep(joinGameMgr: JoinGameMgr) : JoinGameStep(joinGameMgr) {

    companion object {
        private const val TAG = "JoinGameMgr"
    }

    override fun onStepEnter() {
        Logger.info(TAG, "o(*￣︶￣*)o Join game succeed!!!", 16, "_JoinGameStepPlayGame.kt")
        // The params come from joinGameMgr at entry time, so any edits earlier steps made to them
        // are included.
        ServiceManager.getService(GameService::class.java).gameMgr.joinGame(joinGameMgr.currentJoinParams())

        stepNext()
    }
}
