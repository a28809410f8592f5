/*
 * Stand-in for the voice-chat SDKs (the outside real-time audio engines a voice room joins, one per
 * platform): keeps the engine state a caller can observe (initialised, joined channel, role, mic,
 * volumes, mutes, file playback) and answers joins and leaves through the engine callback
 * (live.voice.LiveVoiceCallback), which hands them to the LiveListeners.
 * No audio is captured or played.
 */
package standin.voice

import com.netease.lava.nertc.sdk.NERtcConstants
import com.talmero.dyroom.voiceapi.base.AbsLiveManager
import live.voice.LiveVoiceCallback
import session.Session

class StandInVoiceEngine(val platform: Int) : AbsLiveManager() {
    private val callback = LiveVoiceCallback(this)
    private var init = false
    private var connected = false
    private var audioEnabled = true
    private var scenario = 0
    private var micEnabled = false
    private var micMuted = false
    private var speakerMuted = false
    private var broadcaster = false
    private var captureVolume = 100
    private var micVolume = 100
    private var playbackVolume = 100
    private var signalVolume = 100
    private var audioProfile = 0
    private var session: Session? = null
    private val remoteMuted = HashSet<Long>()
    private var filePath: String? = null
    private var playing = false
    private var positionMs = 0
    private var joinTime = 0L

    override fun initEngine() {
        init = true
    }

    override fun isInitEngine(): Boolean = init

    override fun isConnected(): Boolean = connected

    override fun setAudioEnabled(enabled: Boolean) {
        audioEnabled = enabled
    }

    override fun setScenario(type: Int) {
        scenario = type
    }

    override fun destroyEngine() {
        connected = false
        init = false
    }

    override fun enableMic() {
        micEnabled = true
    }

    override fun disableMic() {
        micEnabled = false
    }

    override fun joinChannel(token: String?) {
        val roomId = session?.roomId ?: 0L
        if (!init) {
            callback.onJoinChannel(-1, roomId, 0L, session?.uid ?: 0L)
            return
        }
        // Already in the channel: the engine refuses the join (no callback), as an engine does.
        if (connected) return
        connected = true
        joinTime = System.currentTimeMillis()
        callback.onJoinChannel(NERtcConstants.ErrorCode.OK, roomId, 0L, session?.uid ?: 0L)
    }

    override fun leaveChannel() {
        if (!connected) return
        connected = false
        remoteMuted.clear()
        callback.onLeaveChannel(NERtcConstants.ErrorCode.OK)
    }

    override fun setCaptureVolume(volume: Int) {
        captureVolume = volume
    }

    override fun getVolume(): Int = captureVolume

    override fun adjustPlaybackSignalVolume(volume: Int) {
        signalVolume = volume
    }

    /**
     * Always empty, where a real engine reports the levels of the audio it receives.
     */
    override fun getAudioLevels(): IntArray = IntArray(0)

    override fun changeAudioProfile(type: Int) {
        audioProfile = type
    }

    override fun setPlaybackVolume(volume: Int) {
        playbackVolume = volume
    }

    /**
     * The loopback, replace and cycle arguments are ignored, and playback never ends by itself:
     * isPlaying stays true until pause, and the position moves only through setProgress, where a
     * real engine advances it as the file plays.
     */
    override fun playAudioFile(path: String?, loopback: Boolean, replace: Boolean, cycle: Int) {
        filePath = path
        playing = path != null
        positionMs = 0
    }

    override fun pause() {
        playing = false
    }

    override fun resume() {
        playing = filePath != null
    }

    override fun setMicVolume(volume: Int) {
        micVolume = volume
    }

    override fun getPlaybackPosition(): Int = positionMs

    override fun setProgress(currentTimeMs: Int) {
        positionMs = currentTimeMs
    }

    override fun isPlaying(): Boolean = playing

    override fun countRetries(times: Long): Int = 0

    override fun setSession(session: Session) {
        this.session = session
    }

    override fun getSession(): Session? = session

    override fun getTimestamp(): Long = joinTime

    override fun getDuration(): Long = if (connected) System.currentTimeMillis() - joinTime else 0L

    override fun setMicMuted(muted: Boolean) {
        micMuted = muted
    }

    override fun isSpeaking(): Boolean = connected && broadcaster && micEnabled && !micMuted

    override fun isPublishing(): Boolean = connected && broadcaster

    override fun setSpeakerMuted(muted: Boolean) {
        speakerMuted = muted
    }

    override fun switchRole(toBroadcaster: Boolean) {
        broadcaster = toBroadcaster
    }

    override fun muteRemoteAudioStream(uid: Long, muted: Boolean) {
        if (muted) remoteMuted.add(uid) else remoteMuted.remove(uid)
    }

    override fun isAudioRunning(): Boolean = connected && audioEnabled

    /**
     * A fixed quality of 1 while connected and 0 otherwise; nothing is measured, unlike a real
     * engine.
     */
    override fun getNetworkQuality(): Int = if (connected) 1 else 0

    fun isRemoteMuted(uid: Long): Boolean = uid in remoteMuted

    fun isMicEnabled(): Boolean = micEnabled

    fun isBroadcaster(): Boolean = broadcaster
}
