/*
 * Chooses the room owner's view from the live status and the current game session. refreshUi uses
 * the same early-return rule as the on-chair role and sends statuses 1, 2 and 4 to
 * refreshGameView, while status 3 only logs. refreshGameView opens the game view only when the
 * session's game id matches the room's game node and the session has a game screen, and only after
 * an asynchronous node check passes. Otherwise it opens the start-game view. Main-thread event
 * handlers re-run refreshUi on hangup, show the live-end view on leave, and ask for screen
 * rotation on game-state updates.
 */
package app.room

import gameevent.HangupExitGameEvent
import log.Logger
import org.greenrobot.eventbus.Subscribe
import app.util2.ThreadUtil
import com.dalvenix.core.service.ServiceManager
import app.room.condition.RoomPresenter
import app.room.model.GameStateRoomEvent
import app.room.model.RoomLeaveEvent
import org.greenrobot.eventbus.ThreadMode
import game.session.GameService

class OwnerPresenter(presenter: RoomPresenter) : RoomLivePresenter(presenter) {

    private var presenter3 : RoomPresenter
    private var lastLiveStatus = 0
    // lastLiveStatus as it was before the latest refreshUi overwrote it; refreshGameView reads it.
    private var previousLiveStatus = 0
    /**
     * Set when a game-node check fails, so the next refreshUi is not skipped for an unchanged
     * status. Reset once a refresh passes the early return.
     */
    private var forceRefresh = false

    init {
        this.presenter3 = presenter
    }

    override fun refreshUi() {
        val liveStatus = getLiveStatus()
        val needRefresh = presenter3.isNeedRefresh()
        if (liveStatus == lastLiveStatus && needRefresh == false && forceRefresh == false) {
            Logger.warn(TAG, "checkLiveGameStateAndRefreshUI return, status not change, liveStatus=$liveStatus")
            return
        }
        Logger.info(TAG, "checkLiveGameStateAndRefreshUI liveStatus=$liveStatus, lastStatus=$lastLiveStatus")

        // The old value is kept before being overwritten, because refreshGameView needs the 2-to-1
        // transition to decide whether to remove the game fragment.
        previousLiveStatus = lastLiveStatus
        lastLiveStatus = liveStatus
        forceRefresh = false

        when (liveStatus) {
            1,
            4,
            -> {
                refreshGameView()
            }

            2 -> {
                refreshGameView()
            }

            3 -> {
                Logger.info(TAG, "owner stop live and no need to show RoomView")
            }
        }
    }

    override fun getRoomRole() = "roomOwner"

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHangupExitGameEvent(event: HangupExitGameEvent) {
        Logger.info(TAG, "onHangupExitGameEvent")
        // This still passes through refreshUi's early return, so it only redraws if the status
        // changed, a refresh is requested, or a forced refresh is pending.
        refreshUi()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomLeaveSuccess(event: RoomLeaveEvent) {
        Logger.info(TAG, "onRoomLeaveSuccess, openLiveEndView")
        presenter3.showLiveEndView(event.res)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateGameStateRoomEvent(event: GameStateRoomEvent) {
        Logger.info(TAG, "onUpdateGameStateRoomEvent $event")
        presenter3.getRoomView()?.tryRotateScreen(true)
    }

    fun refreshGameView() {
        val hasGameScreen = ServiceManager.getService(GameService::class.java).gameSession.hasGameScreen()
        val gameId = ServiceManager.getService(GameService::class.java).gameSession.getGameId()
        val roomGameNode = getGameNode()
        val roomGameId = roomGameNode?.gameId
        // Example: a room node gameId of 12, a session gameId of 12L and a game screen give true.
        // A null room node, a session id of 0, or ids 12 and 13 all give false.
        val canShowGame = roomGameId != null && gameId == roomGameId.toLong() && gameId > 0L && hasGameScreen
        Logger.debug(TAG, "refreshGameView roomGameId:$roomGameId, gameId:$gameId, canShowGame:$canShowGame")
        if (canShowGame) {
            checkGameNode {
                if (it != 0) {
                    // Marks the next refreshUi to run even with the same status, since
                    // lastLiveStatus already holds the current value.
                    forceRefresh = true
                    return@checkGameNode
                }

                ThreadUtil.runOnUiThread {
                    val roomStatus = presenter3.getRoomStatus()
                    val liveStatus = getLiveStatus()
                    // The owner reads gameSession, while the on-chair role reads liveGameSession.
                    val gameSession = ServiceManager.getService(GameService::class.java).gameSession
                    val gameNode = gameSession.getNodeInfo()
                    val gameToken = gameSession.token
                    val gameReady = gameNode != null && gameToken.isNullOrEmpty().not()
                    Logger.info(TAG, "checkGameNode success, roomStatus:$roomStatus liveStatus:$liveStatus gameReady:$gameReady")
                    // The owner needs roomStatus 2, whereas the on-chair role needs 3. Live status
                    // must still be 2 and the session must be ready, or the view stays as it is.
                    if (roomStatus == 2 &&
                        liveStatus == 2 &&
                        gameReady
                    ) {
                        Logger.info(
                            TAG,
                            "roomStatus == RoomLiveGameActivityPresenter.STATUS_ON_CHAIR && liveStatus == RoomExt.LS_LIVING && gameReady, start openGameViewExclusive"
                        )
                        presenter3.getRoomView()?.openGameViewExclusive()
                    }
                }
            }
        } else {
            // True only when the last refresh moved from status 2 to 1. Example: previous 2 and
            // current 1 removes the game fragment, while previous 4 and current 1 does not.
            val needRemoveGameFragment = previousLiveStatus == 2 && getLiveStatus() == 1
            val roomView = presenter3.getRoomView()
            roomView?.openStartGameViewExclusive(needRemoveGameFragment)
        }
    }

    companion object {
        private const val TAG = "RoomLivePresenterOwnerManager"
    }
}
