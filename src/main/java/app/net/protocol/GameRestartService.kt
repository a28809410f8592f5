package app.net.protocol

/**
 * Restart entry points. restartWithType takes a type but no mode.
 */
interface GameRestartService {

    fun checkRestart(gameId: Long)

    fun restartGame(restartType: Int, mode: Int)

    fun restartWithType(restartType: Int)

    /** Restarts the game on the PC node (the archive-exception fix). */
    fun resetPcNode(restartType: Int, mode: Int) = restartGame(restartType, mode)
}
