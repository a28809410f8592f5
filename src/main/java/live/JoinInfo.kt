package live

/** What a voice-room join needs (given by the room's audio ctrl). */
interface JoinInfo {
    fun getRoomId(): Long
    fun getExtraParams(): String
    fun getToken(): String?
    fun getAudioProfile(): Int
    fun getUserSig(): String?
    fun isDebugMode(): Boolean
}
