package com.talmero.room.home.chair

import android.widget.GridView
import android.widget.TextView
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.app.modules.room.R
import com.talmero.room.RoomStart
import com.talmero.room.RoomStart.find
import com.talmero.room.RoomStart.waitFor
import com.talmero.room.home.chair.userchair.RoomChairsView
import live.LiveService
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
 * In room 777 (entered from the start; the owner on the first chair,
 * the second free) a tap on the free chair sends SitChair for the user (42) and that chair; with the server's
 * answer (the chair with the user) the chair shows the user and the voice channel takes them as a
 * speaker (the live room controller's strategy joins, the engine publishes).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class RoomSitFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun tapOnAFreeChairSitsTheUserAndMakesThemASpeaker() {
        val data = tmp.newFolder("server")
        File(data, "room.RoomExtObj").mkdirs()
        File(data, "room.RoomExtObj/SitChair.json").writeText("{\"@class\": \"pelbevio.nano.RoomExt\$ChairSitRes\"," +
            " \"chair\": {\"id\": 1, \"player\": {\"id\": 42, \"name\": \"Me\"}}}")
        val room = RoomStart.enterRoom777(data,
            "\"chairs\": [{\"id\": 0, \"player\": {\"id\": 5, \"name\": \"Owner\"}}, {\"id\": 1}]")
        val chairs = find(room.window.decorView, RoomChairsView::class.java).first { it.isAttachedToWindow }
        val grid = chairs.findViewById<GridView>(R.id.gv_players)!!
        waitFor { grid.childCount == 2 }

        grid.performItemClick(grid.getChildAt(1), 1, 1L)
        waitFor { StandInServer.get().last("room.RoomExtObj", "SitChair") != null }
        val sit = StandInServer.get().last("room.RoomExtObj", "SitChair").decode(RoomExt.ChairSitReq::class.java)
        assertEquals(42L, sit.targetId)
        assertEquals(1L, sit.chairId)

        val voice = ServiceManager.getService(LiveService::class.java).liveRoomCtrl!!.manager
        waitFor { grid.getChildAt(1).findViewById<TextView>(R.id.tv_gv_head_name)!!.text.toString() == "Me" && voice.isPublishing() }
    }
}
