package com.talmero.room

import androidx.test.platform.app.InstrumentationRegistry
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import live.LiveService
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Leaving the room screen for the background and coming back: in room 777 (not a live room,
 * entered from the start) the room's voice channel is paused while the screen is stopped, so the
 * music it plays stops, and it plays again once the screen is back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class RoomResumeFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun voiceChannelPausedInTheBackgroundPlaysAgainOnReturn() {
        val room = RoomStart.enterRoom777(tmp.newFolder("server"))
        val voice = ServiceManager.getService(LiveService::class.java).liveRoomCtrl!!.manager
        voice.playAudioFile("song.mp3", false, true, 1)
        val screen = InstrumentationRegistry.getInstrumentation()

        screen.callActivityOnPause(room)
        screen.callActivityOnStop(room)
        assertFalse(voice.isPlaying())
        screen.callActivityOnRestart(room)
        screen.callActivityOnStart(room)
        screen.callActivityOnResume(room)
        assertTrue(voice.isPlaying())
    }
}
