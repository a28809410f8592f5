/*
 * Fetches keyboard graphics for a game and caches them by graphics id, so key views can find the
 * image for each key. requestGraphics skips a game once a response for it has arrived, and
 * GraphicsCallback fills both the cache and the set of answered game ids. getGraphicsUrl first
 * tries the key's own description image and falls back to the cached entry for its graphicsId.
 * hasValidGraphics also needs at least one gamepad-show flag set, and those flags are kept as a
 * bit mask by the two setters.
 */
package app.gamekey2

import androidx.collection.ArrayMap
import androidx.collection.ArraySet
import app.common.BaseRoomCtrl
import app.gamekey.GameKeyInternalService
import app.rpc.WebExtCall
import com.dalvenix.core.data.exception.DataException
import log.Logger
import pelbevio.nano.Gameconfig
import pelbevio.nano.WebExt

class GameKeyGraphicsCtrl() {

    private val graphicsCache = ArrayMap<Long, GraphicsItem>()

    /**
     * Ids are added only in onResponse. A failed request leaves its id out, so a later call
     * retries, and calls made before the answer arrives each send a request.
     */
    private val requestedGameIds = ArraySet<Long>()

    /**
     * Bit 0 is set by setPlayGamepadShow and bit 1 by setLiveGamepadShow. For example, 3 means
     * both are on.
     */
    private var showFlags: Int = 0

    val hasGamepadShow: Boolean get() = showFlags > 0

    fun requestGraphics(gameId: Long = GameKeyInternalService.currentSession.getGameId()) {
        if (requestedGameIds.contains(gameId)) {
            Logger.warn(
                "GameKeyGraphicsCtrl",
                "GetGameKeyboardGraphical return, cause is contains gameId:" + gameId,
                50,
                "_GameKeyGraphicsCtrl.kt"
            )
            return
        }
        val getGameKeyboardGraphicalReq = WebExt.GetGameKeyboardGraphicalReq()
        // The Long game id is narrowed to Int for the request, and the callback widens it back
        // when recording it.
        getGameKeyboardGraphicalReq.gameId = gameId.toInt()
        Logger.info(
            "GameKeyGraphicsCtrl",
            "GetGameKeyboardGraphical gameId:" + getGameKeyboardGraphicalReq.gameId,
            56,
            "_GameKeyGraphicsCtrl.kt"
        )
        GraphicsCallback(getGameKeyboardGraphicalReq, this).execute()
    }

    fun getGraphicsUrl(keyModel: Gameconfig.KeyModel?): String? {
        // Only the description entry under key 0 is consulted, and an empty URL there falls
        // through to the cache.
        var imageUrl = keyModel?.keyData?.descMap?.get(0)?.imageUrl
        if (!imageUrl.isNullOrEmpty()) {
            return imageUrl
        }
        // A key without data looks up graphics id 0.
        val graphicsId = keyModel?.keyData?.graphicsId ?: 0L
        return graphicsCache[graphicsId]?.getUrl()
    }

    fun hasValidGraphics(keyModel: Gameconfig.KeyModel?): Boolean {
        // With both show flags clear, this returns false even when a URL exists.
        if (!hasGamepadShow) return false
        val graphicsUrl: String? = getGraphicsUrl(keyModel)
        val isValidUrl = !graphicsUrl.isNullOrEmpty()
        Logger.debug("GameKeyGraphicsCtrl", "isValidGraphics isValidUrl:$isValidUrl", 106, "_GameKeyGraphicsCtrl.kt")
        return isValidUrl
    }

    // The key views ask under these names whether a key shows graphics and where the image is.
    fun isGraphicsEnabled(keyModel: Gameconfig.KeyModel?): Boolean = hasValidGraphics(keyModel)

    fun hasKeyImage(keyModel: Gameconfig.KeyModel?): Boolean = hasValidGraphics(keyModel)

    /** The key skins of the current game have arrived. */
    fun isAllGraphicsReady(): Boolean = requestedGameIds.contains(GameKeyInternalService.currentSession.getGameId())

    fun getKeyImagePath(keyModel: Gameconfig.KeyModel?): String? = getGraphicsUrl(keyModel)

    fun setGamepadVisible(isShow: Boolean) = setLiveGamepadShow(isShow)

    fun setLiveGamepadShow(isShow: Boolean) {
        Logger.info("GameKeyGraphicsCtrl", "setLiveGamepadShow isShow:$isShow", 88, "_GameKeyGraphicsCtrl.kt")
        // Clearing the live flag from 3 gives 3 and ~2, which is 1, so the play flag survives.
        showFlags = if (isShow) showFlags or (1 shl 1) else showFlags and (1 shl 1).inv()
    }

    fun setPlayGamepadShow(isShow: Boolean) {
        Logger.info("GameKeyGraphicsCtrl", "setPlayGamepadShow isShow:${isShow}", 79, "_GameKeyGraphicsCtrl.kt")
        showFlags = if (isShow) showFlags or (1 shl 0) else showFlags and (1 shl 0).inv()
    }

    /**
     * Wraps one graphics record and passes its imageUrl to BaseRoomCtrl, whose getUrl serves the
     * cache lookup.
     */
    inner class GraphicsItem(var graphics: WebExt.GameKeyboardGraphical) : BaseRoomCtrl(graphics.imageUrl)

    private class GraphicsCallback(
        private val gameReq: WebExt.GetGameKeyboardGraphicalReq,
        private val ctrl: GameKeyGraphicsCtrl
    ) : WebExtCall.GetGameKeyboardGraphicalCall(gameReq) {

        override fun onResponse(response: WebExt.GetGameKeyboardGraphicalRes?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.info(
                "GameKeyGraphicsCtrl",
                "GetGameKeyboardGraphical onResponse:" + response,
                60,
                "_GameKeyGraphicsCtrl.kt"
            )
            // The game counts as answered even when the response is null or empty.
            ctrl.requestedGameIds.add(gameReq.gameId.toLong())

            response?.gameKeyboardGraphicals?.forEach { graphics ->
                if (!ctrl.graphicsCache.containsKey(graphics.id) && !graphics.imageUrl.isNullOrEmpty()) {
                    ctrl.graphicsCache[graphics.id] = ctrl.GraphicsItem(graphics)
                }
            }
        }

        /**
         * Failures are only logged, and the game id stays unanswered so the request can be made
         * again.
         */
        override fun onFailure(dataException: DataException, fromCache: Boolean) {
            super.onFailure(dataException, fromCache)
            Logger.warn(
                "GameKeyGraphicsCtrl",
                "GetGameKeyboardGraphical onError=$dataException",
                73,
                "_GameKeyGraphicsCtrl.kt"
            )
        }
    }
}
