/*
 * Tracks the player's game-entry state as a set of state handler objects and switches between
 * them. Server status codes arrive through PlayerStatusChangeEvent and stateFromStatus maps them
 * to a GameEnterState. setState2 then replaces the current handler, calling onLeave on the old one
 * and onEnter on the new one, and posts a GameEnterStateChangeEvent. playGame and leaveGame
 * forward to whichever handler is current, and onExitGame turns game-exit pushes into a leave, a
 * MISS_GAME switch or a GameExitEvent.
 */
package game.enter

import gameevent.GameEnterState
import gameevent.GameEnterStateChangeEvent
import gameevent.GameExitEvent
import gameevent.PlayerStatusChangeEvent
import org.greenrobot.eventbus.Subscribe
import app.config3.AppLogger
import app.game.GameTraceReportUtils
import app.game.entry.GameEntry
import app.game.enter.GameEnterBaseState
import app.game.enter.GameEnterStateCanEnter
import app.game.enter.GameEnterStateCanRetry
import app.game.enter.GameEnterStateCanReturn
import app.game.enter.GameEnterStateFree
import app.game.enter.GameEnterStateInQueue
import app.game.enter.GameEnterStateMissGame
import com.dalvenix.core.service.ServiceManager
import kotlin.jvm.JvmStatic
import log.Logger
import game.enter2.GameEnterHelper
import game.session.GameService
import pelbevio.nano.NodeExt.CltGameExitNotify
import pelbevio.nano.NodeExt.GetPlayerStatusRes
import appstate.AppState

class GameEnterManager : GameEnterCallback, game.session.EnterStateCtrl {
    private val logTag = "GameEnterMgr"
    /**
     * Last status response received; it starts empty and resetStatus empties it again.
     */
    private var playerStatus : GetPlayerStatusRes = GetPlayerStatusRes()
    /**
     * Starts as FREE; this handler is built while this object is still initializing, and init then
     * calls its onAttach.
     */
    var currentState : GameStateHandler = createState(GameEnterState.FREE, this)
        private set
    var currentGame: GameEntry? = null
        private set

    companion object {
        const val STABLE_FLAG = 0x01 shl 3

        @JvmStatic
        fun createState(handlerType: GameEnterState, enterManager: GameEnterManager): GameEnterBaseState =
            when (handlerType) {
                GameEnterState.FREE -> GameEnterStateFree(enterManager, handlerType)
                GameEnterState.IN_QUEUE -> GameEnterStateInQueue(enterManager, handlerType)
                GameEnterState.MISS_GAME -> GameEnterStateMissGame(enterManager, handlerType)
                GameEnterState.CAN_ENTER -> GameEnterStateCanEnter(enterManager, handlerType)
                GameEnterState.CAN_RETURN -> GameEnterStateCanReturn(
                    enterManager,
                    handlerType
                )
                GameEnterState.CAN_RETRY -> GameEnterStateCanRetry(
                    enterManager,
                    handlerType
                )
            }

        @JvmStatic
        fun stateFromStatus(status: Int) : GameEnterState? {
            // Maps server codes to states, e.g. 3 gives CAN_ENTER; any code outside 0..5 gives
            // null, which syncStatus ignores.
            return when (status) {
                0 -> GameEnterState.FREE
                1 -> GameEnterState.IN_QUEUE
                2 -> GameEnterState.MISS_GAME
                3 -> GameEnterState.CAN_ENTER
                4 -> GameEnterState.CAN_RETURN
                5 -> GameEnterState.CAN_RETRY
                else -> null
            }
        }
    }

    init {
        currentState.onAttach()
        AppLogger.registerSafely(this)
    }

    override fun getPlayerStatus2(): GetPlayerStatusRes {
        return playerStatus
    }

    override fun setState2(type: GameEnterState) {
        // A request for the same type does not rebuild the handler; the current one gets onRepeat
        // instead.
        if (type == currentState.type) {
            Logger.info(
                logTag,
                "========== setState($type) but current is the same, return"
            )
            currentState.onRepeat()
            return
        }
        // While the current handler reports awaiting, every change is dropped, not queued.
        if (currentState.isAwaiting()) {
            Logger.info(logTag, "========== setState($type) but current is awaiting, return")
            return
        }

        val oldType = currentState.type
        Logger.info(logTag, "========== setState from $oldType to $type")

        // The new handler is built first, and the old handler's onLeave runs before the new one's
        // onEnter.
        val newState = createState(type, this)
        currentState.onLeave()
        currentState = newState
        newState.onEnter()
        AppLogger.postCallback(GameEnterStateChangeEvent(oldType, type))
        // Only the FREE to CAN_RETURN transition triggers the extra helper call.
        if(oldType == GameEnterState.FREE && type == GameEnterState.CAN_RETURN){
            GameEnterHelper.onFreeToCanReturn()
        }
    }

    override fun syncStatus(status: Int) {
        val type = stateFromStatus(status)
        type?.let {
            setState2(type)
        }
    }

    fun leaveGame(leaveStatus: Int) {
        currentState.exitGame(leaveStatus)
    }

    fun getGame(): GameEntry {
        return currentGame!!
    }

    fun getStatusCode(): Int {
        return currentState.type.code
    }

    fun playGame(entry: GameEntry) {
        Logger.info("playGame entry:$entry")
        currentGame = entry
        currentState.onPlay()
    }

    /** The same as [resetStatus]. */
    override fun reset() = resetStatus()

    /**
     * The state is switched before the status is cleared, so the FREE handler's onEnter still
     * reads the old status; if the current handler is awaiting, the state stays but the status is
     * still cleared.
     */
    fun resetStatus() {
        Logger.info(logTag, "reset status")
        setState2(GameEnterState.FREE)
        playerStatus = GetPlayerStatusRes()
    }

    @Subscribe
    fun onExitGame(event: CltGameExitNotify) {
        val gameSession =
            ServiceManager.getService(GameService::class.java).ownerGameSession
        Logger.infoFormat(logTag, "CltGameExitNotify status=%s, isBackground=%b, CltGameExitNotify %s", currentState.type,
                AppState.isBackground(), event)

        // Pushes for a game other than the owner session's game are logged and ignored.
        if (event.gameId != gameSession.gameId) {
            Logger.errorFormat(logTag, "CltGameExitNotify error : event.gameId=%d session.gameId:%d",
                event.gameId,
                gameSession.gameId
            )
            return
        }
        GameTraceReportUtils.reportExitGamePush(event)
        when (currentState.type) {
            // Exit pushes are acted on only in CAN_ENTER, CAN_RETURN and CAN_RETRY.
            GameEnterState.FREE, GameEnterState.IN_QUEUE, GameEnterState.MISS_GAME -> return
            else -> {
                val queueSession =
                    ServiceManager.getService(GameService::class.java).queueSession
                // A queue type of 1, logged as RETRY, also ends handling here.
                if (queueSession.getQueueType() == 1) {
                    Logger.info(logTag, "CltGameExitNotify QueueInfo.type==RETRY")
                    return
                }
                // Exit code 42010 switches to MISS_GAME and returns before leaving or posting; for
                // any other code, gameId is the try-play good id from the session's play-time
                // config, or 0 when there is no config.
                val gameId = if (event.exitCode == 42010) {
                    setState2(GameEnterState.MISS_GAME)
                    return
                } else {
                    val gamePlayTimeConf =
                        ServiceManager.getService(GameService::class.java).ownerGameSession.gamePlayTimeConf
                    if (gamePlayTimeConf != null) gamePlayTimeConf.tryPlayGoodId else 0
                }
                // The current handler gets leave status 2 for exit code 42001 and 0 for any other
                // code.
                leaveGame(if (event.exitCode == 42001) 2 else 0)
                // Codes 42005 and 42010 post no GameExitEvent; 42010 never reaches this point
                // anyway.
                when (event.exitCode) {
                    42005, 42010 -> {
                    }
                    else -> {
                        AppLogger.postCallback(GameExitEvent(event.exitCode, event.exitReason, gameId))
                    }
                }
            }
        }
    }

    @Subscribe
    fun onPlayerStateChange(event: PlayerStatusChangeEvent) {
        Logger.info(logTag, "onPlayerStateChange status:" + event.playerStatus)
        // The status is stored before syncing, so handlers entered by the switch read the new
        // response.
        playerStatus = event.playerStatus
        syncStatus(event.playerStatus.status)
    }
}
