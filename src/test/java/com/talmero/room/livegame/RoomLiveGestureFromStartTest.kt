package com.talmero.room.livegame

import android.content.Context
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.os.SystemClock
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import com.talmero.AppStart
import com.talmero.room.RoomActivity
import com.talmero.room.RoomStart
import com.talmero.room.RoomStart.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The live area's gestures: a viewer of room 777's live (entered from the start; a
 * live-game room, pattern 3, live status 2): an upward swipe on the right half of the live area
 * raises the media volume; a double tap turns the screen to landscape.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class RoomLiveGestureFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun swipeRaisesTheVolumeAndDoubleTapTurnsToLandscape() {
        val audio = ApplicationProvider.getApplicationContext<Context>().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0)
        val room = RoomStart.enterRoom777(tmp.newFolder("server"),
            "\"yunPattern\": 3, \"liveExtendData\": {\"liveStatus\": 2, \"cdnInfo\": {\"url\": \"https://cdn.example/live/777.flv\"}}," +
                " \"gameRoomInfo\": {\"gameInfo\": {\"gameId\": 3, \"name\": \"Racer\"}}") as RoomActivity
        val area = room.mLiveFrameTopLayout
        waitFor { area.height > 0 }
        val x = area.width * 0.75f
        val y = area.height * 0.8f
        val t = SystemClock.uptimeMillis()
        fun touch(at: Long, action: Int, py: Float) =
            area.dispatchTouchEvent(MotionEvent.obtain(t, t + at, action, x, py, 0))

        // Up the right half by half the area's height: half of that share (25 points) goes on the
        // volume: 3 of 15 (20 %) becomes 45 %, 6 of 15.
        touch(0, MotionEvent.ACTION_DOWN, y)
        touch(50, MotionEvent.ACTION_MOVE, y - area.height * 0.5f)
        touch(100, MotionEvent.ACTION_UP, y - area.height * 0.5f)
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC))

        touch(1000, MotionEvent.ACTION_DOWN, y)
        touch(1050, MotionEvent.ACTION_UP, y)
        touch(1150, MotionEvent.ACTION_DOWN, y)
        touch(1200, MotionEvent.ACTION_UP, y)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, room.requestedOrientation)
    }
}
