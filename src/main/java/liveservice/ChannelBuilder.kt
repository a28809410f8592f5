package liveservice

/**
 * What a voice channel join is built from (the live room controller copies it into the live
 * session): room, role, room type, the user's voice id, the platform's app id and the join token.
 */
class ChannelBuilder {
    private var roomId = 0L
    private var broadcaster = false
    private var roomType = 0
    private var userId = 0L
    private var appId = ""
    private var token: String? = null

    fun setRoomId(roomId: Long) = apply { this.roomId = roomId }
    fun setBroadcaster(broadcaster: Boolean) = apply { this.broadcaster = broadcaster }
    fun setRoomType(roomType: Int) = apply { this.roomType = roomType }
    fun setUserId(userId: Long) = apply { this.userId = userId }
    fun setAppId(appId: String) = apply { this.appId = appId }
    fun setToken(token: String?) = apply { this.token = token }

    fun getRoomId(): Long = roomId
    fun isBroadcaster(): Boolean = broadcaster
    fun getRoomType(): Int = roomType
    fun getUserId(): Long = userId
    fun getAppId(): String = appId
    fun getToken(): String? = token
}
