package com.talmero.room.livegame

import android.content.pm.ActivityInfo
import com.talmero.AppStart
import com.talmero.app.modules.room.R
import com.talmero.room.RoomStart
import com.talmero.room.RoomStart.find
import com.talmero.room.RoomStart.texts
import com.talmero.room.RoomStart.waitFor
import com.talmero.room.livegame.video.RoomLiveVideoFragment
import com.talmero.room.livegame.view.direction.RoomLiveDirectionView
import com.talmero.room.livegame.view.direction.land.RoomLiveLandScapeView
import com.talmero.room.livegame.view.direction.portrait.RoomLivePortraitView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * From the program's start a viewer enters room 777 while its owner is live
 * (live status 2, a CDN url): the room screen shows the live video, which plays the portrait (mini)
 * url; the rotate button asks for landscape, and on the turn the live panel becomes the landscape
 * panel with the room's name, viewers and the time since the live started (the server gives its seconds).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class RoomLiveViewerFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun viewerWatchesTheLiveAndTurnsToLandscape() {
        // The platform player under the live player knows the portrait stream (a minute long).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://cdn.example/live/777-mini.flv"), ShadowMediaPlayer.MediaInfo(60000, 0))
        val room = RoomStart.enterRoom777(tmp.newFolder("server"),
            "\"liveExtendData\": {\"liveStatus\": 2, \"liveTime\": 3725, \"cdnInfo\":" +
                " {\"url\": \"https://cdn.example/live/777.flv\", \"miniUrl\": \"https://cdn.example/live/777-mini.flv\"}}," +
                " \"gameRoomInfo\": {\"gameInfo\": {\"gameId\": 3, \"name\": \"Racer\", \"image\": \"https://cdn.example/racer.png\"}}")
        val activity = room as androidx.fragment.app.FragmentActivity
        waitFor { activity.supportFragmentManager.fragments.any { it is RoomLiveVideoFragment && it.isVisible } }
        waitFor { ShadowLog.getLogs().any { it.msg.contains("startPlay url:https://cdn.example/live/777-mini.flv") } }

        val direction = find(room.window.decorView, RoomLiveDirectionView::class.java).first()
        val portrait = find(direction, RoomLivePortraitView::class.java).first()
        AppStart.tap(portrait.findViewById<android.view.View>(R.id.img_orientation)!!)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, room.requestedOrientation)
        // The turn: the window hands the new configuration to its views.
        room.window.decorView.dispatchConfigurationChanged(room.resources.configuration)
        val land = find(direction, RoomLiveLandScapeView::class.java).first()
        waitFor { texts(land).any { it.startsWith("01:02:") } }
        assertTrue(texts(land).contains("Party night"))
        assertTrue(texts(land).contains("12"))
    }
}
