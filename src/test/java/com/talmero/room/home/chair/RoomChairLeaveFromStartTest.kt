package com.talmero.room.home.chair

import android.os.Looper
import android.view.View
import android.widget.GridView
import androidx.fragment.app.FragmentActivity
import com.talmero.AppStart
import com.talmero.app.modules.room.R
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.room.RoomStart
import com.talmero.room.RoomStart.find
import com.talmero.room.RoomStart.waitFor
import com.talmero.room.home.chair.userchair.RoomChairsView
import com.dalvenix.core.service.ServiceManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.RoomExt
import room.RoomService2
import standin.server.StandInServer
import java.io.File
import java.time.Duration

/**
 * In room 777 (entered from the start) the user (42) sits on the free chair 1, then
 * taps it again: the leave dialog opens, its confirm sends LeaveChair for the user and that chair,
 * and with the server's answer the chair is free.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class RoomChairLeaveFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun seatedUserTapsTheirChairAndLeavesIt() {
        val data = tmp.newFolder("server")
        File(data, "room.RoomExtObj").mkdirs()
        // This reply puts player 42 on chair 1, which the wait after the first tap looks for in
        // the session.
        File(data, "room.RoomExtObj/SitChair.json").writeText("{\"@class\": \"pelbevio.nano.RoomExt\$ChairSitRes\"," +
            " \"chair\": {\"id\": 1, \"player\": {\"id\": 42, \"name\": \"Me\"}}}")
        File(data, "room.RoomExtObj/LeaveChair.json").writeText("{\"@class\": \"pelbevio.nano.RoomExt\$ChairLeaveRes\"}")
        // Cast to FragmentActivity for the supportFragmentManager lookup of the leave dialog.
        val room = RoomStart.enterRoom777(data,
            "\"chairs\": [{\"id\": 0, \"player\": {\"id\": 5, \"name\": \"Owner\"}}, {\"id\": 1}]") as FragmentActivity
        val grid = find(room.window.decorView, RoomChairsView::class.java).first { it.isAttachedToWindow }
            .findViewById<GridView>(R.id.gv_players)!!
        // Both cells must be laid out before getChildAt(1) can return the free chair's cell.
        waitFor { grid.childCount == 2 }
        val chairs = ServiceManager.getService(RoomService2::class.java).roomSession.chairsInfo
        grid.performItemClick(grid.getChildAt(1), 1, 1L)
        waitFor { chairs.getChair(1)?.chair?.player?.id == 42L }

        // The grid takes a tap 600 ms after the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        grid.performItemClick(grid.getChildAt(1), 1, 1L)
        // The lookup runs again on each call, since the fragment tagged room_leave_mike exists
        // only after the second tap; the safe cast yields null until then.
        val ask = { room.supportFragmentManager.findFragmentByTag("room_leave_mike") as? NormalAlertDialogFragment }
        waitFor { ask()?.dialog?.findViewById<View>(CommonR.id.g) != null }
        AppStart.tap(ask()!!.dialog!!.findViewById<View>(CommonR.id.g)!!)
        waitFor { StandInServer.get().last("room.RoomExtObj", "LeaveChair") != null }
        val leave = StandInServer.get().last("room.RoomExtObj", "LeaveChair").decode(RoomExt.ChairLeaveReq::class.java)
        // The request must name the seated user and the tapped chair: 42 and 1.
        assertEquals(42L, leave.targetId)
        assertEquals(1L, leave.chairId)
        // After the LeaveChair reply, the session's chair 1 must have no player.
        waitFor { chairs.getChair(1)?.chair?.player == null }
    }
}
