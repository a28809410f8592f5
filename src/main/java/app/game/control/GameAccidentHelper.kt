/*
 * Counts game errors whose codes appear in the dynamic config list "game_accident_codes" and, once
 * the count reaches "game_accident_count" (3 when unset or not positive), restarts the game from
 * the owner session's join info. The game ID of that accident is saved, and the reconnecting flag
 * is set. When the player state next turns FREE with the flag set, the helper reports a type 1
 * accident for the saved game and posts GameAccidentRecoveredEvent. The helper registers with
 * AppLogger on creation so it receives state-change events.
 */
package app.game.control

import log.Logger
import util.StringUtils
import gameevent.GameAccidentRecoveredEvent
import gameevent.GameEnterState
import gameevent.GameEnterStateChangeEvent
import org.greenrobot.eventbus.Subscribe
import app.config.AppComponent
import app.config3.AppLogger
import app.rpc.NodeRequest
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import game.session.GameService
import pelbevio.nano.NodeExt.GameAccidentReq
import pelbevio.nano.NodeExt.GameAccidentRes

class GameAccidentHelper {

    companion object {
        private const val TAG = "GameAccidentHelper"
    }

    private var errorCount = 0
    /**
     * Parsed once from config on first use and then reused, so later config changes are not picked
     * up.
     */
    private var errorCodes: List<Int>? = null
    /**
     * Set when a restart is triggered, and cleared on the next FREE state after the accident
     * report.
     */
    private var reconnecting = false
    // The game of the accident: the session is cleared by the time the player is free again.
    private var accidentGameId = 0L

    init {
        AppLogger.registerSafely(this)
    }

    fun onError(errorCode: Int) {
        checkAccidentError(errorCode)
    }

    /**
     * Ignored while the player is FREE, because no game is running to recover.
     */
    fun checkAccidentError(errorCode: Int) {
        // 判断游戏是否结束，若已结束，则不再检测
        if (ServiceManager.getService(GameService::class.java).gameMgr.state == GameEnterState.FREE.value) {
            return
        }
        // 判断是否需要重连
        val dyApi = ServiceManager.getService(AppComponent::class.java).dyConfigCtrl
        val codeValue = dyApi.getConfigStringValue("game_accident_codes")
        if (codeValue.isNullOrEmpty()) {
            Logger.debug(TAG, "reconnectIfOccurAccident codeValue is null")
            return
        }
        if (errorCodes == null) {
            // A comma-separated value becomes several codes and a single value becomes one. For
            // example, "5,7" gives [5, 7].
            errorCodes = if (codeValue.contains(",")) {
                codeValue.split(",").map { code -> StringUtils.parseLong(code).toInt() }
            } else {
                listOf(StringUtils.parseLong(codeValue).toInt())
            }
        }
        val codeList = errorCodes
        if (codeList.isNullOrEmpty()) {
            Logger.debug(TAG, "reconnectIfOccurAccident codeList is null")
            return
        }
        // Errors with codes outside the list are not counted, but they still reach the threshold
        // check below.
        if (codeList.contains(errorCode)) {
            errorCount++
        }
        var errorMaxCount = dyApi.getConfigLongValue("game_accident_count")
        if (errorMaxCount <= 0L) {
            errorMaxCount = 3L
        }
        // 达到最大次数，需要重连
        if (errorCount >= errorMaxCount) {
            Logger.debug(TAG, "reconnectIfOccurAccident mErrorCount >= errorMaxCount, errorCode=$errorCode")
            // The count is reset before the restart, so each further round needs the full number
            // of matching errors again.
            errorCount = 0
            reconnecting = true
            accidentGameId = ServiceManager.getService(GameService::class.java).gameSession.gameId
            // The reconnect is the game's own one (the reconnect dialog's): the owner session's game
            // is started again.
            val gameService = ServiceManager.getService(GameService::class.java)
            gameService.gameMgr.startGame(gameService.ownerGameSession.joinInfo)
        }
    }

    // 上报游戏故障
    // gameId 游戏id， gameAccidentType 故障类型
    fun reportGameAccident(gameId: Long, gameAccidentType: Int) {
        // Builds the accident request and sends it. The response and any failure are only logged
        // by GameAccidentReportRequest.
        val req = GameAccidentReq().apply {
            this.gameId = gameId
            this.type = gameAccidentType
        }
        GameAccidentReportRequest(req).execute()
    }

    @Subscribe
    fun onPlayerStatusChange(event: GameEnterStateChangeEvent) {
        val playerStatus = event.state
        Logger.info(TAG, "onPlayerStatusChange playerStatus=$playerStatus, isBlankScreenAccident=$reconnecting")
        // The count belongs to one game and starts again when the player is free.
        if (playerStatus == GameEnterState.FREE) {
            errorCount = 0
        }
        // 重连后回到 FREE 状态时上报故障
        if (playerStatus == GameEnterState.FREE && reconnecting) {
            reconnecting = false
            reportGameAccident(accidentGameId, 1)
            AppLogger.postCallback(GameAccidentRecoveredEvent())
        }
    }

    // 云游戏故障上报
    class GameAccidentReportRequest(req: GameAccidentReq?) : NodeRequest.ReportGameAccidentRequest(req) {
        override fun onResponse(response: GameAccidentRes, fromCache: Boolean) {
            Logger.info(TAG, "reportGameAccident onResponse:$response")
        }

        override fun onFailure(error: DataException, fromCache: Boolean) {
            Logger.error(TAG, "reportGameAccident onError:$error")
        }
    }

}
