package livesession

import live.LiveService.JoinCallback

/**
 * The voice scene of the room being joined, as the live room controller keeps it between
 * callbacks: the join's channel values, the chair and channel-push state and the enter-later flag.
 */
class LiveSession {
    private var joinCallback: JoinCallback? = null
    private var roomId = 0L
    private var onChair = false
    private var roomType = 0
    private var userId = 0L
    private var appId = ""
    private var token: String? = null
    private var enterLater = false
    private var channelPush = false

    fun setJoinCallback(callback: JoinCallback?) { joinCallback = callback }
    fun getJoinCallback(): JoinCallback? = joinCallback
    fun setRoomId(roomId: Long) { this.roomId = roomId }
    fun getRoomId(): Long = roomId
    fun setOnChair(onChair: Boolean) { this.onChair = onChair }
    fun isOnChair(): Boolean = onChair
    fun setRoomType(roomType: Int) { this.roomType = roomType }
    fun getRoomType(): Int = roomType
    fun setUserId(userId: Long) { this.userId = userId }
    fun getUserId(): Long = userId
    fun setAppId(appId: String) { this.appId = appId }
    fun getAppId(): String = appId
    fun setToken(token: String?) { this.token = token }
    fun getToken(): String? = token
    fun setEnterLater(enterLater: Boolean) { this.enterLater = enterLater }
    fun isEnterLater(): Boolean = enterLater
    fun setChannelPush(open: Boolean) { channelPush = open }
    fun isChannelPush(): Boolean = channelPush

    /** Back to a session of no room, after the room is left. */
    fun reset() {
        joinCallback = null
        roomId = 0L
        onChair = false
        roomType = 0
        userId = 0L
        appId = ""
        token = null
        enterLater = false
        channelPush = false
    }
}
