/*
 * Decides which room view a participant on a chair sees, based on the live status read from the
 * room session. refreshUi compares the current status with the last one it handled. It skips work
 * unless the status changed, the room presenter asks for a refresh, or an earlier game-node check
 * failed. Status 2 starts an asynchronous game-node check, and its callback re-reads the state on
 * the UI thread before opening the game view. A failed check sets forceRefresh, so the next call
 * goes ahead even when the status is the same.
 */
package app.room

import log.Logger
import app.util2.ThreadUtil
import com.dalvenix.core.service.ServiceManager
import app.room.condition.RoomPresenter
import room.RoomService2 as IRoomService
import game.session.GameJoinService
import game.session.GameService
import roomutil.RoomSessionUtils

class OnChairPresenter(presenter: RoomPresenter) : RoomLivePresenter(presenter) {

    private var presenter2 : RoomPresenter
    private var lastLiveStatus = 0
    /**
     * Set when checkGameNode reports a non-zero code. Cleared as soon as a refresh gets past the
     * early return, so it forces exactly one extra pass.
     */
    private var forceRefresh = false

    init {
        this.presenter2 = presenter
    }
    override fun refreshUi() {
        var liveStatus = getLiveStatus()
        val needRefresh = presenter2.isNeedRefresh()
        if (liveStatus == lastLiveStatus && needRefresh == false && forceRefresh == false) {
            Logger.warn(TAG, "checkLiveGameStateAndRefreshUI return, cause status not change, liveStatus=$liveStatus")
            return
        }
        Logger.info(TAG, "checkLiveGameStateAndRefreshUI liveStatus=$liveStatus lastStatus=$lastLiveStatus")

        // This local copy shadows the field, so the old-to-new transition can still be checked
        // after the field takes the new status.
        val lastLiveStatus = lastLiveStatus
        this.lastLiveStatus = liveStatus
        forceRefresh = false

        when (liveStatus) {
            1 -> {
                // Only a move from status 2 to 1 removes the game fragment, exits the live game
                // and updates the session. Any other earlier status, such as 0 or 3 followed by 1,
                // just reopens the room view.
                val needRemoveGameFragment = lastLiveStatus == 2
                val roomView = presenter2.getRoomView()
                roomView?.openRoomViewExclusive(needRemoveGameFragment)

                if (needRemoveGameFragment) {
                    Logger.info(TAG, "checkLiveGameStateAndRefreshUI needRemoveGameFragment, exitLiveGame")
                    ServiceManager.getService(GameJoinService::class.java).exitLiveGame()
                    val roomSession = ServiceManager.getService(IRoomService::class.java).roomSession
                    RoomSessionUtils.onExitLiveGame(roomSession)
                }
            }

            2 -> {
                checkGameNode {
                    if (it != 0) {
                        // lastLiveStatus is already 2 at this point, so without this flag the next
                        // refreshUi with status 2 would return early and never retry the check.
                        forceRefresh = true
                        return@checkGameNode
                    }

                    ThreadUtil.runOnUiThread {
                        val roomStatus = presenter2.getRoomStatus()
                        // The status is re-read because it may have changed while the check was
                        // pending. The game view opens only if room status is still 3, live status
                        // is still 2, and the live game session has both a node and a non-empty
                        // token.
                        liveStatus = getLiveStatus()
                        val gameSession = ServiceManager.getService(GameService::class.java).liveGameSession
                        val gameNode = gameSession.getNodeInfo()
                        val gameToken = gameSession.token
                        val gameReady = gameNode != null && gameToken.isNullOrEmpty().not()
                        Logger.info(TAG, "checkLiveGameStateAndRefreshUI checkGameNode success, " +
                                "roomStatus:$roomStatus liveStatus:$liveStatus gameReady:$gameReady")
                        if (roomStatus == 3 &&
                            liveStatus == 2 &&
                            gameReady
                        ) {
                            Logger.info(TAG, "checkLiveGameStateAndRefreshUI startSnapshot and openGameViewExclusive")
                            presenter2.getRoomView()?.startSnapshot()
                            presenter2.getRoomView()?.openGameViewExclusive()
                        }
                    }
                }
            }

            3 -> {
                presenter2.getRoomView()?.openRoomViewExclusive(true)
            }

            // Status 0, which getLiveStatus returns when there is no room info, matches no branch,
            // yet lastLiveStatus has already been set to it.
            4 -> {
                presenter2.getRoomView()?.openRoomViewExclusive(false)
            }
        }
    }

    override fun getRoomRole() = "onChair"

    companion object {
        private const val TAG = "RoomLivePresenterOnChairManager"
    }
}
