/*
 * Writes an empty answer for the live-room list call into the server folder, then enters room 77
 * and opens the end drawer at once. It waits until the server has a recorded
 * GetChatRoomLivingRoomList request. The drawer's list must then get an adapter that holds zero
 * rows. The answer file is written before the room is entered, so it is in place when the drawer's
 * call arrives.
 */
package com.talmero.pcgo.im.ui.drawer

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.talmero.AppStart
import com.talmero.pcgo.im.ImStart
import com.talmero.pcgo.im.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServer

/**
 * The chat room's end drawer, opened, asks the server for the room's live rooms
 * (GetChatRoomLivingRoomList) and lists what the answer gives (its message carries no rooms in this build).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class ChatRoomLiveDrawerTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun openedDrawerAsksLiveRooms() {
        val dir = tmp.newFolder("server")
        ImStart.write(dir, "chat.ChatRoomExtObj/GetChatRoomLivingRoomList.json", "{}")
        val room = ImStart.room77(dir)
        ImStart.waitEntered(room)

        val drawer = room.findViewById<DrawerLayout>(R.id.drawer_layout)!!
        // Passing false skips the open animation, so the drawer is open at once and no animation
        // frames have to run.
        drawer.openDrawer(GravityCompat.END, false)
        // last returns null until a request of that object and function has been recorded, so this
        // polls until the drawer's call has gone out.
        ImStart.waitFor { StandInServer.get().last("chat.ChatRoomExtObj", "GetChatRoomLivingRoomList") != null }
        val list = room.findViewById<ImChatRoomDrawerLayout>(R.id.live_drawer)!!.binding.recyclerView
        // Waiting for the adapter first keeps the !! below from failing on a list not yet bound;
        // the empty answer then gives a count of 0.
        ImStart.waitFor { list.adapter != null }
        assertEquals(0, list.adapter!!.itemCount)
    }
}
