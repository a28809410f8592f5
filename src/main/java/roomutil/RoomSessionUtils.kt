package roomutil

import com.dalvenix.core.service.ServiceManager
import com.talmero.room.api.session.RoomSession
import game.session.GameService
import log.Logger

/**
 * Room-session steps shared by the room presenters.
 */
object RoomSessionUtils {
    private const val TAG = "RoomSessionUtils"

    /** The user left the room's live game: the live game session is cleared for the next one. */
    @JvmStatic
    fun onExitLiveGame(roomSession: RoomSession) {
        Logger.info(TAG, "onExitLiveGame roomId=${roomSession.roomBaseInfo.roomId}", 0, "_RoomSessionUtils.kt")
        ServiceManager.getService(GameService::class.java).liveGameSession?.reset()
    }
}
