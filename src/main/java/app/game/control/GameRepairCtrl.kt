package app.game.control

import app.net.protocol.GameRestartService
import app.rpc.NodeRequest
import com.dalvenix.core.data.exception.DataException
import log.Logger
import pelbevio.nano.NodeExt

/**
 * Restarts the running cloud game on its server (RestartGameInServer) when the user asks for a
 * repair or restart of the game.
 */
class GameRepairCtrl : BaseController(), GameRestartService {
    companion object {
        private const val TAG = "GameRepairCtrl"
    }

    /** Restarts only when the asked game is the one running in the owner session. */
    override fun checkRestart(gameId: Long) {
        val running = getOwnerSession()?.gameId ?: 0L
        Logger.info(TAG, "checkRestart gameId=$gameId running=$running", 0, "_GameRepairCtrl.kt")
        if (gameId > 0 && gameId == running) {
            restartWithType(0)
        }
    }

    override fun restartGame(restartType: Int, mode: Int) {
        Logger.info(TAG, "restartGame type=$restartType mode=$mode", 0, "_GameRepairCtrl.kt")
        val req = NodeExt.RestartGameInServerReq().apply { this.restartType = restartType; this.mode = mode }
        object : NodeRequest.RestartGameInServerRequest(req) {
            override fun onResponse(response: NodeExt.RestartGameInServerRes, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.info(TAG, "restartGame success", 0, "_GameRepairCtrl.kt")
            }

            override fun onFailure(error: DataException, fromCache: Boolean) {
                super.onFailure(error, fromCache)
                Logger.error(TAG, "restartGame error $error", 0, "_GameRepairCtrl.kt")
            }
        }.execute()
    }

    override fun restartWithType(restartType: Int) {
        restartGame(restartType, 0)
    }
}
