/*
 * Caches the community nodes recommended on game exit and hands them out through
 * getCommunityNodes. When the game-enter state changes to CAN_RETURN, the owner session's game id
 * is sent in a ListExitGameRecommendV2 request. A successful reply with a non-null list then
 * replaces the cache. Until that happens, and after errors or replies without a list, callers get
 * the last stored list, which is empty at first.
 */
package app.game.control

import log.Logger
import org.greenrobot.eventbus.Subscribe
import app.net.protocol.CommunityNodeProvider
import app.rpc.WebExtCall
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import game.session.GameService
import gameevent.GameEnterState
import gameevent.GameEnterStateChangeEvent
import pelbevio.nano.WebExt

class GameSettingsModule : BaseController(), CommunityNodeProvider {
    /**
     * Replaced wholesale by the response callback rather than mutated in place.
     */
    var recommendList: List<WebExt.CommunitySimpleNode> = emptyList()

    companion object {
        fun setRecommendList(controller: GameSettingsModule, list: List<WebExt.CommunitySimpleNode>) {
            controller.recommendList = list
        }
    }

    override fun getCommunityNodes(): List<WebExt.CommunitySimpleNode> {
        return recommendList
    }

    @Subscribe
    fun onGameEnterStateChangeEvent(evt: GameEnterStateChangeEvent) {
        if (evt.state != GameEnterState.CAN_RETURN) {
            Logger.warn("GameExitRecommendCtrl", "ListExitGameRecommendV2 return, cause GameState != CAN_RETURN", 26, "_GameExitRecommendCtrl.kt")
            return
        }
        val gameId = ServiceManager.getService(GameService::class.java).ownerGameSession.gameId
        Logger.info("GameExitRecommendCtrl", "ListExitGameRecommendV2 gameId:$gameId", 31, "_GameExitRecommendCtrl.kt")
        QueryExitRecommendCallback(
            WebExt.ListExitGameRecommendV2Req().apply {
                // The Long game id is narrowed with toInt, so ids above Int.MAX_VALUE wrap to a
                // different value.
                this.gameId = gameId.toInt()
            },
            this
        ).execute()
    }

    class QueryExitRecommendCallback(
        req: WebExt.ListExitGameRecommendV2Req,
        private val controller: GameSettingsModule
    ) : WebExtCall.ListExitGameRecommendV2Call(req) {

        override fun onResponse(
            response: WebExt.ListExitGameRecommendV2Res?,
            fromCache: Boolean
        ) {
            super.onResponse(response, fromCache)
            Logger.info("GameExitRecommendCtrl", "ListExitGameRecommendV2 response=$response", 39, "_GameExitRecommendCtrl.kt")
            response?.let { res ->
                res.list?.let { list ->
                    GameSettingsModule.setRecommendList(controller, list.toList())
                }
            }
        }

        override fun onError(error: DataException, fromCache: Boolean) {
            super.onError(error, fromCache)
            // On error only a log is written, and the previous list stays.
            Logger.error("GameExitRecommendCtrl", "ListExitGameRecommendV2 error : $error", 47, "_GameExitRecommendCtrl.kt")
        }
    }
}
