package game.enter

import gameevent.GameEnterState
import pelbevio.nano.NodeExt.GetPlayerStatusRes

/**
 * Implemented by GameEnterManager.
 */
interface GameEnterCallback {
    fun setState2(type: GameEnterState)

    /**
     * Unknown status codes leave the state unchanged.
     */
    fun syncStatus(type: Int)

    fun getPlayerStatus2(): GetPlayerStatusRes

    /** The same as [setState2] (the name the states use). */
    fun setState(type: GameEnterState) = setState2(type)

    /** The same as [getPlayerStatus2]. */
    fun getPlayerStatus(): GetPlayerStatusRes = getPlayerStatus2()

    /** The player's queue status (the same as [getPlayerStatus2]). */
    fun queueInfo(): GetPlayerStatusRes = getPlayerStatus2()
}
