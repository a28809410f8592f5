package com.talmero.room.livegame

import android.view.View
import com.talmero.AppStart
import com.talmero.room.RoomStart
import com.talmero.room.RoomStart.find
import com.talmero.room.RoomStart.waitFor
import com.talmero.room.livegame.room.RoomLiveControlBarView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import pelbevio.nano.RoomExt
import standin.server.StandInServer
import java.io.File

/**
 * A viewer of room 777's live (entered from the start; the owner on the first chair, the
 * second free) taps the live control bar's apply button: not yet on a chair, the user first asks
 * for the free chair (SitChair for 42 on chair 1); once seated the control request
 * (SendControlRequest) goes to the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class RoomLiveControlApplyFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun applyForControlSitsFirstThenAsks() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://cdn.example/live/777-mini.flv"), ShadowMediaPlayer.MediaInfo(60000, 0))
        val data = tmp.newFolder("server")
        File(data, "room.RoomExtObj").mkdirs()
        File(data, "room.RoomExtObj/SitChair.json").writeText("{\"@class\": \"pelbevio.nano.RoomExt\$ChairSitRes\"," +
            " \"chair\": {\"id\": 1, \"player\": {\"id\": 42, \"name\": \"Me\"}}}")
        val room = RoomStart.enterRoom777(data,
            "\"chairs\": [{\"id\": 0, \"player\": {\"id\": 5, \"name\": \"Owner\"}}, {\"id\": 1}]," +
                " \"liveExtendData\": {\"liveStatus\": 2, \"controllerUid\": 5, \"cdnInfo\":" +
                " {\"url\": \"https://cdn.example/live/777.flv\", \"miniUrl\": \"https://cdn.example/live/777-mini.flv\"}}," +
                " \"gameRoomInfo\": {\"gameInfo\": {\"gameId\": 3, \"name\": \"Racer\", \"image\": \"https://cdn.example/racer.png\"}}")
        var bar: RoomLiveControlBarView? = null
        waitFor {
            bar = find(room.window.decorView, RoomLiveControlBarView::class.java).firstOrNull { it.isAttachedToWindow && it.visibility == View.VISIBLE }
            bar != null
        }
        bar!!.applyView.performClick()

        waitFor { StandInServer.get().last("room.RoomExtObj", "SitChair") != null }
        val sit = StandInServer.get().last("room.RoomExtObj", "SitChair").decode(RoomExt.ChairSitReq::class.java)
        assertEquals(42L, sit.targetId)
        assertEquals(1L, sit.chairId)
        waitFor { StandInServer.get().last("room.RoomExtObj", "SendControlRequest") != null }
    }
}
