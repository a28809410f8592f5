package com.talmero.pcgo.game.ui.play

import app.config3.AppLogger
import com.dy.fenriria.api.FenriRiaEvent
import gameevent.GameRunEvent
import gameevent.MediaAuthEvent
import gameevent.MediaConnectEvent
import gameevent.MediaStreamEvent
import gameevent.MediaStreamOnEvent
import gameevent.RunGameWindowEvent
import log.Logger

/**
 * The play screen's listener on the streaming SDK session of one session type: it hands each SDK
 * callback to the event bus as the game events that the play presenters and the enter states
 * handle (connection, authentication, first picture, game running).
 */
class PlayGameMediaEvents(private val sessionType: Int) : FenriRiaEvent {
    override fun onConnect(code: Int) {
        Logger.info("PlayGameMediaEvents", "onConnect sessionType:$sessionType code:$code")
        AppLogger.postCallback(MediaConnectEvent(sessionType, code))
    }

    override fun onAuth(code: Int) {
        AppLogger.postCallback(MediaAuthEvent(sessionType, code))
    }

    override fun onStream() {
        AppLogger.postCallback(MediaStreamEvent(sessionType))
        AppLogger.postCallback(MediaStreamOnEvent())
    }

    override fun onGameRun() {
        AppLogger.postCallback(GameRunEvent())
        AppLogger.postCallback(RunGameWindowEvent())
    }
}
