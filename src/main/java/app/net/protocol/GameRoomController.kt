/*
 * Lifecycle callbacks for a running game room, plus its game id.
 */
package app.net.protocol

interface GameRoomController {

    fun getGameId() : Long

    fun onGameExit()

    fun onGamePause()

    fun onGameResume()

    fun onGameStop()
}
