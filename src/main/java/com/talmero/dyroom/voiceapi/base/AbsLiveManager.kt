package com.talmero.dyroom.voiceapi.base

import live.LiveManager
import listener.LiveListener

/**
 * Base of a platform's voice manager: keeps the LiveListeners and turns the engine's channel
 * outcomes (reported through its engine callback, live.voice.LiveVoiceCallback) into their calls.
 */
abstract class AbsLiveManager : LiveManager {
    private val listeners = ArrayList<LiveListener>()

    override fun addListener(listener: LiveListener) {
        listeners.add(listener)
    }

    fun onJoinChannelSuccess() {
        val roomId = getSession()?.roomId ?: 0L
        listeners.toList().forEach { it.onJoinSuccess(roomId) }
    }

    fun onJoinChannelFail(code: Int) {
        listeners.toList().forEach { it.onJoinFail(code) }
    }

    fun onLeaveChannel() {
        listeners.toList().forEach { it.onLeave() }
    }

    /** The engine lost the channel: the room hears of it as a leave. */
    fun onDisconnect() {
        onLeaveChannel()
    }
}
