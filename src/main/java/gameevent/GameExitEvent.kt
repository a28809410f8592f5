package gameevent

/**
 * Posted when the server makes the player leave a game (CltGameExitNotify): exit code, reason and the
 * goods id of the trial offer (0 when there is none).
 */
class GameExitEvent(val code: Int, val msg: String?, val tryPlayGoodsId: Int) {
    /** The exit type: the same as code. */
    val type: Int get() = code
}
