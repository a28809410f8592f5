package app.game.control

import game.session.GameService
import game.session.GameTokenHolder
import com.dalvenix.core.service.ServiceManager
import log.Logger

/**
 * Holds the node token of the game: type 1 is the owner session, 2 the live session; reading
 * gives the token of the current session.
 */
class GameNodeCtrl : GameTokenHolder {
    companion object {
        private const val TAG = "GameNodeCtrl"
    }

    override fun getToken(): String {
        return ServiceManager.getService(GameService::class.java).gameSession?.token ?: ""
    }

    override fun updateToken(token: String, type: Int) {
        Logger.info(TAG, "updateToken type=$type", 0, "_GameNodeCtrl.kt")
        val service = ServiceManager.getService(GameService::class.java)
        val session = if (type == 2) service.liveGameSession else service.ownerGameSession
        session?.setToken(token)
    }
}
