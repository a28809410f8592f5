package navigation

import android.net.Uri
import app.game.entry.GameEntryFactory
import com.dalvenix.core.service.ServiceManager
import game.session.GameJoinService
import log.Logger
import uriutil.UriParamReader

/** Carries out a "play_game" deep link: joins the game whose id the link names. */
object NavigationHelper {
    private const val TAG = "NavigationHelper"

    @JvmStatic
    fun handleUri(uri: Uri) {
        val gameId = UriParamReader.getLong(uri, "game_id")
        if (gameId <= 0L) {
            Logger.warn(TAG, "handleUri return, no game id in $uri")
            return
        }
        ServiceManager.getService(GameJoinService::class.java)?.joinGame(GameEntryFactory.createWithGameId(gameId))
    }
}
