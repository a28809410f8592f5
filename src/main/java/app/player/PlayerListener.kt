/*
 * Callback interface that hands a MediaPlayerProxy to whoever implements it.
 */
package app.player

import media.player.MediaPlayerProxy

interface PlayerListener {

    fun onPlayer(player: MediaPlayerProxy)
}
