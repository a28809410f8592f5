package L0

/** What the voice component asks the room about (answered by the room service's VoiceProxyCtrl). */
interface RoomProxyCallback {
    fun getMyUid(): Long
    fun isLiveRoomType(): Boolean
    fun isLiveStarted(): Boolean
    fun isInLiveGameRoomActivity(): Boolean
    fun isRoomOpen(): Boolean
    fun isSupported(): Boolean
}
