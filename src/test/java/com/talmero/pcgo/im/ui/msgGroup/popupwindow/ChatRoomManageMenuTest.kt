package com.talmero.pcgo.im.ui.msgGroup.popupwindow

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.AppStart
import com.talmero.pcgo.im.ImStart
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.ui.ChatRoomActivity
import com.talmero.setUpStartedActivity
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
        ImStart.write(dir, "friend.FriendExtObj/UserSig.json", """{"sig": "sig-10001"}""")
        ImStart.write(dir, "chat.ChatRoomExtObj/EnterChatRoom.json",
            """{"chatRoomId": 77, "imGroupId": "@TGS#room77", "name": "Room 77", "onlineNum": 12, "chatRoomType": 6, "playerType": 1}""")
        val app = ImStart.signedIn(dir, loginId = 1000101, accountId = 10001)

        ARouter.getInstance().build("/im/ui/ChatRoomActivity")
            .withLong("chat_room_id", 77).withInt("chat_room_type", 6).navigation(app)
        val room = setUpStartedActivity(app, ChatRoomActivity::class.java)
        val manage = room.findViewById<View>(R.id.img_right)!!
        ImStart.waitFor { manage.visibility == View.VISIBLE }
        manage.performClick()

        val popup = shadowOf(app).latestPopupWindow as ChatRoomManagePopupWindow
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
