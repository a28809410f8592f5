/*
 * Wraps a LiveManager backend chosen by platform number and forwards every interface call to it
 * unchanged. The backend is made once, when the object is constructed, and may be null. With no
 * backend, commands do nothing and queries return a neutral value (false, zero, an empty array or
 * null), so callers never have to check whether a backend exists.
 */
package com.talmero.component.room.service.voice.proxy

import live.LiveManager
import session.Session
import listener.LiveListener
import factory.VoiceApiFactory

class VoiceManagerProxy(private val platform: Int) : LiveManager {
    companion object

    /**
     * Built once from the constructor's platform value; all overrides below reach the backend
     * through a safe call on this field, so a null from the factory turns the proxy into a no-op.
     */
    private var voiceApi: LiveManager? = VoiceApiFactory.create(this.platform)

    override fun addListener(listener: LiveListener) {
        voiceApi?.addListener(listener)
    }

    override fun initEngine() {
        voiceApi?.initEngine()
    }

    override fun isInitEngine(): Boolean {
        // False both when the backend reports no engine and when there is no backend, so callers
        // cannot tell these apart.
        return voiceApi?.isInitEngine() ?: false
    }

    override fun isConnected(): Boolean {
        return voiceApi?.isConnected() ?: false
    }

    override fun setAudioEnabled(enabled: Boolean) {
        voiceApi?.setAudioEnabled(enabled)
    }

    override fun setScenario(type: Int) {
        voiceApi?.setScenario(type)
    }

    override fun destroyEngine() {
        voiceApi?.destroyEngine()
    }

    override fun enableMic() {
        voiceApi?.enableMic()
    }

    /**
     * 关闭收录麦克风声音
     */
    override fun disableMic() {
        voiceApi?.disableMic()
    }

    override fun joinChannel(token: String?) {
        voiceApi?.joinChannel(token)
    }

    override fun leaveChannel() {
        voiceApi?.leaveChannel()
    }

    override fun setCaptureVolume(volume: Int) {
        voiceApi?.setCaptureVolume(volume)
    }

    override fun getVolume(): Int {
        // Zero stands for both a real zero volume and an absent backend.
        return voiceApi?.getVolume() ?: 0
    }

    override fun adjustPlaybackSignalVolume(volume: Int) {
        voiceApi?.adjustPlaybackSignalVolume(volume)
    }

    override fun getAudioLevels(): IntArray {
        // A new empty array rather than null, so callers can iterate the result without a null
        // check.
        return voiceApi?.getAudioLevels() ?: intArrayOf()
    }

    override fun changeAudioProfile(type: Int) {
        voiceApi?.changeAudioProfile(type)
    }

    override fun setPlaybackVolume(volume: Int) {
        voiceApi?.setPlaybackVolume(volume)
    }

    override fun playAudioFile(
        path: String?,
        loopback: Boolean,
        replace: Boolean,
        cycle: Int
    ) {
        voiceApi?.playAudioFile(path, loopback, replace, cycle)
    }

    override fun pause() {
        voiceApi?.pause()
    }

    override fun resume() {
        voiceApi?.resume()
    }

    override fun setMicVolume(volume: Int) {
        voiceApi?.setMicVolume(volume)
    }

    override fun getPlaybackPosition(): Int {
        return voiceApi?.getPlaybackPosition() ?: 0
    }

    override fun setProgress(currentTimeMs: Int) {
        voiceApi?.setProgress(currentTimeMs)
    }

    override fun isPlaying(): Boolean {
        return voiceApi?.isPlaying() ?: false
    }

    override fun countRetries(times: Long): Int {
        // Passes times through untouched; with no backend the result is 0 whatever times is.
        return voiceApi?.countRetries(times) ?: 0
    }

    override fun setSession(session: Session) {
        voiceApi?.setSession(session)
    }

    override fun getSession(): Session? {
        // Null here means either no backend or a backend with no session set; nothing records
        // which.
        return voiceApi?.getSession()
    }

    override fun getTimestamp(): Long {
        // Zero when there is no backend; the same default is used by getDuration below.
        return voiceApi?.getTimestamp() ?: 0L
    }

    override fun getDuration(): Long {
        return voiceApi?.getDuration() ?: 0L
    }

    override fun setMicMuted(muted: Boolean) {
        voiceApi?.setMicMuted(muted)
    }

    override fun isSpeaking(): Boolean {
        return voiceApi?.isSpeaking() ?: false
    }

    override fun isPublishing(): Boolean {
        return voiceApi?.isPublishing() ?: false
    }

    override fun setSpeakerMuted(muted: Boolean) {
        voiceApi?.setSpeakerMuted(muted)
    }

    override fun switchRole(toBroadcaster: Boolean) {
        voiceApi?.switchRole(toBroadcaster)
    }

    override fun muteRemoteAudioStream(uid: Long, muted: Boolean) {
        voiceApi?.muteRemoteAudioStream(uid, muted)
    }

    override fun isAudioRunning(): Boolean {
        return voiceApi?.isAudioRunning() ?: false
    }

    override fun getNetworkQuality(): Int {
        // Zero is returned with no backend, so it is not a reliable reading of actual network
        // quality.
        return voiceApi?.getNetworkQuality() ?: 0
    }

    /**
     * Not part of LiveManager; returns the constructor value even when the factory produced no
     * backend.
     */
    fun getPlatform(): Int {
        return platform
    }
}
