/*
 * Voice service that, on initPlatform, asks the voice-room component's proxy callback for the
 * platform's voice manager, wraps it in a LiveRoomCtrl with the stored handler, and starts its
 * engine if that has not happened. Every mic, role, volume and mute call then goes to that manager
 * and does nothing while none is set.
 */
package com.talmero.component.room.service.voice

import android.os.Handler
import com.dalvenix.core.service.ServiceBase
import com.dalvenix.core.service.ServiceManager
import live.LiveManager
import live.LiveRoomCtrl
import live.LiveService
import log.Logger
import room.DyRoomService

/**
 * The voice service (registered by name in RoomInit): asks the voice-room component for the voice
 * manager of the room's platform and forwards mic, role, volume and mute calls to it.
 */
class LiveSvr : ServiceBase(), LiveService {
    /**
     * setHandler only stores the handler, and it reaches a LiveRoomCtrl only when initPlatform
     * builds a new one, so set it before that call.
     */
    private var handler: Handler? = null
    override var liveRoomCtrl: LiveRoomCtrl? = null
        private set

    private val manager: LiveManager?
        get() = liveRoomCtrl?.manager

    override fun initPlatform(platform: Int, recommended: Boolean) {
        val callback = ServiceManager.getService(DyRoomService::class.java).roomBaseProxyCtrl().getVoiceProxyCallback()
        val voiceManager = callback?.getVoiceManager(platform)
        Logger.info(TAG, "initPlatform platform=$platform recommended=$recommended manager=$voiceManager", 27, "_LiveSvr.kt")
        // No manager for this platform clears the controller, so later calls do nothing and
        // isInitEngine reports false.
        if (voiceManager == null) {
            liveRoomCtrl = null
            return
        }
        // The controller is rebuilt only when the manager instance changed; calling again with the
        // same manager keeps the existing controller and its handler.
        if (liveRoomCtrl?.manager !== voiceManager) {
            liveRoomCtrl = LiveRoomCtrl(voiceManager, platform, handler)
        }
        if (!voiceManager.isInitEngine()) {
            voiceManager.initEngine()
        }
    }

    override fun isInitEngine(): Boolean = manager?.isInitEngine() ?: false

    override fun setHandler(handler: Handler?) {
        this.handler = handler
    }

    override fun changeAudioProfile(profile: Int) {
        manager?.changeAudioProfile(profile)
    }

    override fun switchRole(toBroadcaster: Boolean) {
        manager?.switchRole(toBroadcaster)
    }

    override fun enableMic() {
        manager?.enableMic()
    }

    override fun disableMic() {
        manager?.disableMic()
    }

    override fun setMicVolume(volume: Int) {
        manager?.setMicVolume(volume)
    }

    override fun muteRemoteAudioStream(uid: Long, muted: Boolean) {
        manager?.muteRemoteAudioStream(uid, muted)
    }

    override fun adjustPlaybackSignalVolume(volume: Int) {
        manager?.adjustPlaybackSignalVolume(volume)
    }

    companion object {
        private const val TAG = "LiveSvr"
    }
}
