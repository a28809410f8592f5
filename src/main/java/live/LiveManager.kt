package live

import listener.LiveListener
import session.Session

/**
 * One voice engine (one per voice platform): channel join/leave, mic and speaker, volumes, audio
 * profile, file playback. Built by factory.VoiceApiFactory and handed out through
 * VoiceManagerProxy; the live scene strategies drive joins and leaves through it.
 */
interface LiveManager {
    fun addListener(listener: LiveListener)
    fun initEngine()
    fun isInitEngine(): Boolean
    fun isConnected(): Boolean
    fun setAudioEnabled(enabled: Boolean)
    fun setScenario(type: Int)
    fun destroyEngine()
    fun enableMic()
    fun disableMic()
    fun joinChannel(token: String?)
    fun leaveChannel()
    fun setCaptureVolume(volume: Int)
    fun getVolume(): Int
    fun adjustPlaybackSignalVolume(volume: Int)
    fun getAudioLevels(): IntArray
    fun changeAudioProfile(type: Int)
    fun setPlaybackVolume(volume: Int)
    fun playAudioFile(path: String?, loopback: Boolean, replace: Boolean, cycle: Int)
    fun pause()
    fun resume()
    fun setMicVolume(volume: Int)
    fun getPlaybackPosition(): Int
    fun setProgress(currentTimeMs: Int)
    fun isPlaying(): Boolean
    fun countRetries(times: Long): Int
    fun setSession(session: Session)
    fun getSession(): Session?
    fun getTimestamp(): Long
    fun getDuration(): Long
    fun setMicMuted(muted: Boolean)
    fun isSpeaking(): Boolean
    fun isPublishing(): Boolean
    fun setSpeakerMuted(muted: Boolean)
    fun switchRole(toBroadcaster: Boolean)
    fun muteRemoteAudioStream(uid: Long, muted: Boolean)
    fun isAudioRunning(): Boolean
    fun getNetworkQuality(): Int

    /** Joins the channel of the current session with its token (the engine is initialised first). */
    fun joinChannel() {
        if (!isInitEngine()) {
            initEngine()
        }
        joinChannel(getSession()?.token)
    }

    /** "As needed" rule: join only when there is a session to join and the engine is not in it yet. */
    fun shouldJoinChannel(): Boolean {
        return getSession() != null && !isConnected()
    }

    /** After the room is left: the mic is closed so the next room starts muted. */
    fun onRoomLeft() {
        disableMic()
    }

    /** Frees the engine of a platform that is no longer used. */
    fun release() {
        leaveChannel()
        destroyEngine()
    }
}
