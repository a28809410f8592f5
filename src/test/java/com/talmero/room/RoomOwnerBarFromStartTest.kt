package com.talmero.room

import android.view.View
import android.widget.GridView
import androidx.fragment.app.FragmentActivity
import com.talmero.AppStart
import com.talmero.app.modules.room.R
import com.talmero.room.RoomStart.find
import com.talmero.room.RoomStart.waitFor
import com.talmero.room.bottomoperate.RoomBottomOperationView
import com.talmero.room.home.BelroVexFragment
import com.talmero.room.livegame.room.RoomLiveOwnerControlBarView
import com.talmero.room.mic.CaijiRankMicDialogFragment
import com.talmero.room.pk.RoomPkStartDialog
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import room.control.ScenePlayerState

/**
 * The owner enters their own set-up room from the start (MyRoomStart; pay mode 1, a
 * race that can be opened, Ann on a chair): the owner's control bar opens the assign-control dialog
 * with Ann's and the empty seat (not the owner's), the PK entry shows "racing" and opens the PK
 * start dialog, and the mic queue button opens the mic queue.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class RoomOwnerBarFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun ownerOpensAssignControlPkStartAndMicQueue() {
        val room = MyRoomStart.enterMyRoom(tmp.newFolder("server"), ", \"gamePayMode\": 1," +
            " \"raceInfo\": {\"raceStatus\": 1, \"canOpenRacePattern\": true}, \"chairs\": [" +
            "{\"id\": 0, \"player\": {\"id\": 42, \"name\": \"Me\"}}, {\"id\": 1, \"player\": {\"id\": 8, \"name\": \"Ann\"}}, {\"id\": 2}]")
        val fm = (room as FragmentActivity).supportFragmentManager
        val bar = find(room.window.decorView, RoomLiveOwnerControlBarView::class.java).first { it.isShown }
        AppStart.tap(bar.findViewById<View>(R.id.tv_assign)!!)
        waitFor { fm.findFragmentByTag("RoomLiveAssignControlDialog")?.view != null }
        val seats = find(fm.findFragmentByTag("RoomLiveAssignControlDialog")!!.requireView(), GridView::class.java).first().adapter
        assertEquals(listOf("Ann", ""), (0 until seats.count).map { (seats.getItem(it) as ScenePlayerState).player.name })

        val home = fm.fragments.first { it is BelroVexFragment }.requireView()
        val bottom = home.findViewById<RoomBottomOperationView>(R.id.a2)!!
        assertEquals(View.VISIBLE, bottom.binding.tvPkRacing.visibility)
        AppStart.tap(bottom.binding.flPk)
        waitFor { fm.fragments.any { it is RoomPkStartDialog } }
        AppStart.tap(home.findViewById<View>(R.id.i1)!!)
        waitFor { fm.fragments.any { it is CaijiRankMicDialogFragment } }
    }
}
