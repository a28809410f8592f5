package com.talmero.pcgo.im.ui

import android.os.Looper
import android.widget.TextView
import app.im4.GroupService
import com.alibaba.android.arouter.launcher.ARouter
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
import org.robolectric.Robolectric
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
        ImStart.write(dir, "friend.FriendExtObj/UserSig.json", """{"sig": "sig-10001"}""")
        ImStart.write(dir, "chat.ChatRoomExtObj/EnterChatRoom.json",
            """{"chatRoomId": 77, "imGroupId": "@TGS#room77", "name": "Room 77", "onlineNum": 12, "chatRoomType": 6}""")
        val app = ImStart.signedIn(dir, loginId = 1000101, accountId = 10001)

        ARouter.getInstance().build("/im/ui/ChatRoomActivity")
            .withLong("chat_room_id", 77).withInt("chat_room_type", 6).navigation(app)
        var started = shadowOf(app).nextStartedActivity
        ImStart.waitFor { started != null || shadowOf(app).nextStartedActivity.also { started = it } != null }
        val controller = Robolectric.buildActivity(ChatRoomActivity::class.java, started)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val room = controller.setup().get()
        ImStart.waitFor { room.findViewById<TextView>(R.id.tv_center_title)!!.text.toString() == "Room 77" }
        val groups = ServiceManager.getService(GroupService::class.java).groupModule
        assertEquals("Room 77", groups.getGroupInfo(77)!!.title)

        room.findViewById<android.view.View>(R.id.img_back)!!.performClick()
        assertTrue(room.isFinishing)
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        ImStart.waitFor { groups.getGroupInfo(77) == null }
    }
}
