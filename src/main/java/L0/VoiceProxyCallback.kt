package L0

import live.LiveManager

/** Voice SDK parameters and the voice manager of a platform (given by the room service's VoiceProxyCtrl). */
interface VoiceProxyCallback {
    fun getAppId(): String
    fun getUid(): Long
    fun getCurrentPlatform(): Int
    fun toLocalUid(tmgUseId: Long): Long
    fun getVoiceManager(platform: Int): LiveManager?
    fun getSdkVersion(): String
    fun getAppKey(): String
}
