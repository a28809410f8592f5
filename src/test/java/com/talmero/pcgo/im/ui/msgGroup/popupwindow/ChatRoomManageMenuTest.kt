package com.talmero.pcgo.im.ui.msgGroup.popupwindow

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config3.AppLogger
import com.talmero.AppStart
import com.talmero.pcgo.im.ImStart
import com.talmero.pcgo.im.R
import im.event.EmptyPayload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import pelbevio.nano.ChatRoomExt
import standin.server.StandInServer

/**
 * The room's owner (the server's playerType 1 on entering) gets the manage button; its menu offers mute
 * all, clear screen and the notice, and mute all asks the server to mute the room (ShutUpAllMember, command 1); the
 * notice's event has no receiver in the files, so it closes the menu and opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class ChatRoomManageMenuTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun ownerMutesAll() {
        val dir = tmp.newFolder("server")
        val room = ImStart.room77(dir, """"playerType": 1""")
        val manage = room.findViewById<View>(R.id.img_right)!!
        ImStart.waitFor { manage.visibility == View.VISIBLE }
        AppStart.tap(manage)

        val popup = shadowOf(room.application).latestPopupWindow as ChatRoomManagePopupWindow
        val list = popup.contentView.findViewById<RecyclerView>(R.id.recyclerView)!!
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        val labels = (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.P3)!!.text.toString()
        }
        assertEquals(listOf("全体禁言", "清屏", "公告"), labels)
        AppStart.tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        ImStart.waitFor { StandInServer.get().last("chat.ChatRoomExtObj", "ShutUpAllMember") != null }
        val req = StandInServer.get().last("chat.ChatRoomExtObj", "ShutUpAllMember").decode(ChatRoomExt.ShutUpAllMemberReq::class.java)
        assertEquals(77L, req.chatRoomId)
        assertEquals(1, req.command)

        // the notice: what it opens is in no file, so its event finds no receiver and nothing opens
        Thread.sleep(900)
        AppStart.tap(manage)
        val again = shadowOf(room.application).latestPopupWindow as ChatRoomManagePopupWindow
        val rows = again.contentView.findViewById<RecyclerView>(R.id.recyclerView)!!
        rows.measure(1080, 1920)
        rows.layout(0, 0, 1080, 1920)
        AppStart.tap(rows.findViewHolderForAdapterPosition(2)!!.itemView)
        assertFalse(again.isShowing)
        assertFalse(AppLogger.getEventBus().hasSubscriberForEvent(EmptyPayload::class.java))
        assertNull(shadowOf(room.application).nextStartedActivity)
    }
}
