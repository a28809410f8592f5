/*
 * Contract for one game-entry state handler, driven by GameEnterManager's transitions and its play
 * and exit calls.
 */
package game.enter

import gameevent.GameEnterState

interface GameStateHandler {
    fun onEnter()
    val type : GameEnterState

    fun isAwaiting(): Boolean

    fun onRepeat()
    fun onLeave()
    fun onAttach()
    fun exitGame(leaveStatus: Int)

    fun onPlay()
}
