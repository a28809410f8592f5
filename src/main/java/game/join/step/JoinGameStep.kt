/*
 * Base for one step of the join-game sequence. Each step ends exactly once, through next or fail,
 * and both forward to JoinGameMgr. scope runs coroutines on the main thread and is cancelled in
 * onStepExit.
 */
package game.join.step

import log.Logger
import game.join.JoinGameMgr
import join.JoinGameStepContract
import app.game.entry.GameEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class JoinGameStep(joinGameMgr: JoinGameMgr) : JoinGameStepContract {

    var joinGameMgr: JoinGameMgr = joinGameMgr
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    override fun onStepExit() {
        scope.cancel()
    }

    /**
     * The first call to next or fail wins. Later calls, and any call after terminate(), only log
     * and return.
     */
    private var terminated: Boolean = false

    fun fail() {
        if (terminated) {
            Logger.i("JoinGameMgr", "fail() but terminated, return!", 43, "_JoinGameStepBase.kt")
            return
        }
        terminated = true
        joinGameMgr.onStepFail()
    }

    fun getTargetGame(): GameEntry {
        return joinGameMgr.targetGame
    }

    // The other names the steps use for the target game and for ending the step.
    val gameEntry: GameEntry get() = getTargetGame()

    fun joinParams(): GameEntry = getTargetGame()

    fun stepNext() = next()

    fun nextStep() = next()

    fun stepFail() = fail()

    fun failStep() = fail()

    fun stopJoinGame() = fail()

    fun next() {
        if (terminated) {
            Logger.i("JoinGameMgr", "next() but terminated, return", 33, "_JoinGameStepBase.kt")
            return
        }
        terminated = true
        joinGameMgr.onStepNext()
    }

    override fun terminate() {
        terminated = true
    }
}
