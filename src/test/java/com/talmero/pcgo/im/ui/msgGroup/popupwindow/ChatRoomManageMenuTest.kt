package com.talmero.pcgo.im.ui.msgGroup.popupwindow

import android.view.View
import android.widget.TextView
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
import org.robolectric.Shadows.shadowOf
import pelbevio.nano.ChatRoomExt
import standin.server.StandInServer

/**
 * r3 I8: the room's owner (the server's playerType 1 on entering) gets the manage button; its menu offers mute
 * all, clear screen and the notice, and mute all asks the server to mute the room (ShutUpAllMember, command 1).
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
        manage.performClick()

        val popup = shadowOf(room.application).latestPopupWindow as ChatRoomManagePopupWindow
        val list = popup.contentView.findViewById<RecyclerView>(R.id.recyclerView)!!
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        val labels = (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.P3)!!.text.toString()
        }
        assertEquals(listOf("全体禁言", "清屏", "公告"), labels)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ImStart.waitFor { StandInServer.get().last("chat.ChatRoomExtObj", "ShutUpAllMember") != null }
        val req = StandInServer.get().last("chat.ChatRoomExtObj", "ShutUpAllMember").decode(ChatRoomExt.ShutUpAllMemberReq::class.java)
        assertEquals(77L, req.chatRoomId)
        assertEquals(1, req.command)
    }
}
