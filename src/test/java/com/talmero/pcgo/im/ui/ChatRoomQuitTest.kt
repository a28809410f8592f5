package com.talmero.pcgo.im.ui

import android.os.Looper
import app.im4.GroupService
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.im.ImStart
import com.talmero.pcgo.im.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Quitting a chat room: the room entered through the route is held by the group module (its name from the
 * server); the title bar's back closes the screen, and its message panel's close quits the room, which the
 * group module then no longer holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class ChatRoomQuitTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun backQuitsRoom() {
        val dir = tmp.newFolder("server")
        val controller = ImStart.openRoom77(dir)
        val room = controller.get()
        ImStart.waitEntered(room)
        val groups = ServiceManager.getService(GroupService::class.java).groupModule
        assertEquals("Room 77", groups.getGroupInfo(77)!!.title)

        AppStart.tap(room.findViewById<android.view.View>(R.id.img_back)!!)
        assertTrue(room.isFinishing)
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        ImStart.waitFor { groups.getGroupInfo(77) == null }
    }
}
