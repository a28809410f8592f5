package com.talmero.room.home.online

import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import com.talmero.AppStart
import com.talmero.app.modules.room.R
import com.talmero.room.RoomStart
import com.talmero.room.RoomStart.find
import com.talmero.room.RoomStart.waitFor
import com.talmero.room.livegame.view.direction.portrait.RoomLivePortraitView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.RoomExt
import standin.server.StandInServer
import java.io.File

/**
 * In room 777 (entered from the start; 12 viewers, the owner on a chair) a tap on the
 * online count opens the online drawer, which asks the server for the room's viewers and lists
 * those not on a chair (2 of 3).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class RoomOnlineDrawerFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun onlineCountOpensTheViewersNotOnAChair() {
        val data = tmp.newFolder("server")
        File(data, "room.RoomExtObj").mkdirs()
        File(data, "room.RoomExtObj/GetRoomViewerInfo.json").writeText("{\"@class\": \"pelbevio.nano.RoomExt\$GetRoomViewerInfoRes\"," +
            " \"views\": [{\"userId\": 5, \"name\": \"Owner\"}, {\"userId\": 8, \"name\": \"Ann\"}, {\"userId\": 9, \"name\": \"Bob\"}]}")
        val room = RoomStart.enterRoom777(data, "\"chairs\": [{\"id\": 0, \"player\": {\"id\": 5, \"name\": \"Owner\"}}, {\"id\": 1}]")

        val portrait = find(room.window.decorView, RoomLivePortraitView::class.java).first { it.isAttachedToWindow }
        val count = portrait.findViewById<TextView>(R.id.tv_online_num)!!
        assertEquals("12", count.text.toString())
        AppStart.tap(count)

        val drawer = find(room.window.decorView, RoomOnlineDrawView::class.java).first()
        // The drawer slides open frame by frame; the host here draws no frames, so each wait step runs one (computeScroll).
        val layout = drawer.parent as DrawerLayout
        waitFor { layout.computeScroll(); layout.isDrawerOpen(drawer) }
        waitFor { drawer.findViewById<TextView>(R.id.watcher_count_text)!!.text.toString() == "2" }
        assertEquals(777L, StandInServer.get().last("room.RoomExtObj", "GetRoomViewerInfo")
            .decode(RoomExt.GetRoomViewerInfoReq::class.java).roomId)
        waitFor { AppStart.texts(drawer).containsAll(listOf("Ann", "Bob")) }
    }
}
