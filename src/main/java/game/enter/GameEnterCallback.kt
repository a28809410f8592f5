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
}
