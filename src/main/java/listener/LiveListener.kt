package listener

/** Callbacks of a voice engine (LiveManager). */
interface LiveListener {
    fun onJoinSuccess(roomId: Long)
    fun onJoinFail(code: Int)
    fun onLeave()
}
