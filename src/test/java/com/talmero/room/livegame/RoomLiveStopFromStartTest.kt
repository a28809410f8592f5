package com.talmero.room.livegame

import androidx.fragment.app.FragmentActivity
import com.talmero.AppStart
import com.talmero.room.RoomStart
import com.talmero.room.RoomStart.waitFor
import com.talmero.room.livegame.video.RoomLiveVideoFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import pelbevio.nano.RoomExt
import standin.server.StandInServer

/**
 * A viewer watches room 777's live (entered from the start); the live update push
 * (1100300) that the live stopped because the owner ran out of gold (reason code 42001) shows the
 * server's reason and turns the room screen from the live video back to the room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class RoomLiveStopFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun stoppedLiveTellsTheReasonAndLeavesTheLiveView() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://cdn.example/live/777-mini.flv"), ShadowMediaPlayer.MediaInfo(60000, 0))
        val room = RoomStart.enterRoom777(tmp.newFolder("server"),
            "\"liveExtendData\": {\"liveStatus\": 2, \"cdnInfo\":" +
                " {\"url\": \"https://cdn.example/live/777.flv\", \"miniUrl\": \"https://cdn.example/live/777-mini.flv\"}}," +
                " \"gameRoomInfo\": {\"gameInfo\": {\"gameId\": 3, \"name\": \"Racer\", \"image\": \"https://cdn.example/racer.png\"}}")
        val fm = (room as FragmentActivity).supportFragmentManager
        fun liveShown() = fm.fragments.any { it is RoomLiveVideoFragment && it.isVisible }
        waitFor { liveShown() }

        StandInServer.get().push(1100300, RoomExt.LiveUpdateNotify::class.java,
            "{\"data\": {\"liveStatus\": 3, \"stopLiveReasonCode\": 42001, \"stopLiveReason\": \"The owner ran out of gold\"}}")
        waitFor { !liveShown() && ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The owner ran out of gold", ShadowToast.getTextOfLatestToast())
    }
}
