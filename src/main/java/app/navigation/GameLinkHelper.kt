package app.navigation

import android.net.Uri
import uriutil.UriParamReader

/**
 * A game link is a deep link whose dyaction is "play_game", the action GameInit registers for
 * PlayGameRouterAction. RouterHelper.checkHome hands such a link to the home screen as
 * "game_link_uri" when the home screen is not running yet.
 */
object GameLinkHelper {
    private const val PLAY_GAME_ACTION = "play_game"

    @JvmStatic
    fun isGameLink(uri: Uri): Boolean = PLAY_GAME_ACTION == UriParamReader.parseAction(uri)
}
