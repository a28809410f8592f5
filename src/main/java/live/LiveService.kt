package live

import android.os.Handler

/**
 * Voice service of the rooms (impl com.talmero.component.room.service.voice.LiveSvr, named in
 * RoomInit): picks the voice manager of the room's platform and drives it.
 */
interface LiveService {
    val liveRoomCtrl: LiveRoomCtrl?
    fun initPlatform(platform: Int, recommended: Boolean)
    fun isInitEngine(): Boolean
    fun setHandler(handler: Handler?)
    fun changeAudioProfile(profile: Int)
    fun switchRole(toBroadcaster: Boolean)
    fun enableMic()
    fun disableMic()
    fun setMicVolume(volume: Int)
    fun muteRemoteAudioStream(uid: Long, muted: Boolean)
    fun adjustPlaybackSignalVolume(volume: Int)

    /** Told of a voice scene join that the live room controller runs. */
    interface JoinCallback

    /** Join reports. */
    interface ReporterConfig {
        fun onJoinStart(cdnType: Int)
        fun onJoinSuccess()
        fun onJoinDuration(elapsedTime: Long)
        fun onJoinFail(error: Int)
    }
}
