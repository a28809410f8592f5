package game.join

import app.game.entry.GameEntry
import game.join.step.JoinGameCheckCurrentGameStep
import game.join.step.JoinGameCheckNetworkStep
import game.join.step.JoinGameStepCheckCanPlayGame
import game.join.step.JoinGameStepCheckGoldEnough
import game.join.step.JoinGameStepCheckMachineNetwork
import game.join.step.JoinGameStepCheckUserStatus
import game.join.step.JoinGameStepLaunchMode
import game.join.step.JoinGameStepMatchRoom
import game.join.step.JoinGameStepMaintenance
import game.join.step.QueueTimeCheckStep
import game.join.step.ShowAdStep
import game.join.step.SteamLoginVerifyStep
import game.join.step.JoinGameNetTipStep
import game.join.step.JoinGameStep
import game.join.step.OpenCommunityStep
import game.join.step.PlayGameStep
import log.Logger
import pelbevio.nano.WebExt

/**
 * Joins a game by running its steps in order (network, current game, checks and choices, then
 * play). Each step ends with next or fail; a fail ends the join, the last next starts the game.
 * A new join while one runs gives up the running one.
 */
class JoinGameMgr {
    private var steps: List<JoinGameStep> = emptyList()
    private var index = -1
    private var joining = false

    lateinit var targetGame: GameEntry
        private set

    /** Set when the user closed the speed-card offer during this join. */
    var isSpeedCardClosed = false
        private set

    fun isJoining(): Boolean = joining

    fun joinGame(entry: GameEntry) {
        if (joining) {
            Logger.info(TAG, "joinGame while joining, give up the running join", 0, "_JoinGameMgr.kt")
            currentStep()?.terminate()
            finish()
        }
        Logger.info(TAG, "joinGame $entry", 0, "_JoinGameMgr.kt")
        targetGame = entry
        isSpeedCardClosed = false
        steps = createSteps()
        index = -1
        joining = true
        onStepNext()
    }

    /**
     * Network first, then the launch mode (the node and single or multiplayer, which the room
     * choice reads; it passes a game in maintenance on to the maintenance step), the room choice
     * (a matched room or the user's own), leaving the current
     * game or queue, the server-side checks (maintenance, may play, Steam, user status, gold), the
     * community, the machine line and the ad, then play.
     * The queue-time check runs last: it waits in the queue that playing starts.
     */
    private fun createSteps(): List<JoinGameStep> = listOf(
        JoinGameCheckNetworkStep(this),
        JoinGameNetTipStep(this),
        JoinGameStepLaunchMode(this),
        JoinGameStepMatchRoom(this),
        JoinGameCheckCurrentGameStep(this),
        JoinGameStepMaintenance(this),
        JoinGameStepCheckCanPlayGame(this),
        SteamLoginVerifyStep(this),
        JoinGameStepCheckUserStatus(this),
        JoinGameStepCheckGoldEnough(this),
        OpenCommunityStep(this),
        JoinGameStepCheckMachineNetwork(this),
        ShowAdStep(this),
        PlayGameStep(this),
        QueueTimeCheckStep(this),
    )

    private fun currentStep(): JoinGameStep? = steps.getOrNull(index)

    fun onStepNext() {
        if (!joining) return
        currentStep()?.onStepExit()
        index++
        val step = currentStep()
        if (step == null) {
            Logger.info(TAG, "all steps passed", 0, "_JoinGameMgr.kt")
            finish()
            return
        }
        Logger.info(TAG, "step ${step.javaClass.simpleName}", 0, "_JoinGameMgr.kt")
        step.onStepEnter()
    }

    fun onStepFail() {
        if (!joining) return
        Logger.info(TAG, "step ${currentStep()?.javaClass?.simpleName} failed", 0, "_JoinGameMgr.kt")
        currentStep()?.onStepExit()
        finish()
    }

    private fun finish() {
        joining = false
        steps = emptyList()
        index = -1
    }

    fun currentJoinParams(): GameEntry = targetGame

    fun getGameId(): Long = targetGame.gameId

    fun saveClickToQueueCheckInfo(res: WebExt.ClickToQueueCheckInfoRes) {
        targetGame.clickToQueueCheckInfoRes = res
    }

    fun setMachineZone(zone: String) {
        targetGame.machineZone = zone
    }

    fun setSpeedCardClosed(closed: Boolean) {
        isSpeedCardClosed = closed
    }

    companion object {
        private const val TAG = "JoinGameMgr"
    }
}
