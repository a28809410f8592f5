package com.talmero.room.livegame

import android.view.View
import android.widget.TextView
import com.talmero.AppStart
import com.talmero.app.modules.room.R
import com.talmero.room.RoomStart
import com.talmero.room.RoomStart.find
import com.talmero.room.RoomStart.waitFor
import com.talmero.room.livegame.room.RoomLiveToolBarView
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServer

/**
 * In room 777 (entered from the start) the room's toolbar shows with the room's
 * name, and its exit button (a viewer's, no dialog) leaves the room: LeaveRoom, the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class RoomToolbarFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun toolbarShowsTheRoomsNameAndItsExitLeaves() {
        val room = RoomStart.enterRoom777(tmp.newFolder("server"))
        val bar = find(room.window.decorView, RoomLiveToolBarView::class.java).first { it.isAttachedToWindow }
        waitFor { bar.isShown && bar.findViewById<TextView>(R.id.p4)!!.text.toString() == "Party night" }

        AppStart.tap(bar.findViewById<View>(R.id.J2)!!)
        waitFor { room.isFinishing && StandInServer.get().last("room.RoomExtObj", "LeaveRoom") != null }
    }
}
