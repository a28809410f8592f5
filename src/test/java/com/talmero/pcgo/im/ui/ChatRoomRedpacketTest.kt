package com.talmero.pcgo.im.ui

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.app.BaseApp
import com.talmero.AppStart
import com.talmero.component.dyim.ui.ImMessagePanelView
import com.talmero.pcgo.im.ImStart
import com.talmero.pcgo.im.R
import com.talmero.setUpStartedActivity
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.ChatRoomExt
import standin.server.StandInServer

/**
 * r3 I10: a red-packet message that another member sent to the room shows on the board; a tap on it asks the
 * server for that packet (GetRedPacket with the message's packet id) and shows the user's own coins and
 * the receivers in the result dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class ChatRoomRedpacketTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun tapOpensThePacket() {
        val dir = tmp.newFolder("server")
        ImStart.write(dir, "friend.FriendExtObj/UserSig.json", """{"sig": "sig-10001"}""")
        ImStart.write(dir, "chat.ChatRoomExtObj/EnterChatRoom.json",
            """{"chatRoomId": 77, "imGroupId": "@TGS#room77", "name": "Room 77", "onlineNum": 12, "chatRoomType": 6, "playerType": 3}""")
        ImStart.write(dir, "chat.ChatRoomExtObj/GetRedPacket.json", """{"redPacket": {
            "self": {"receiver": {"nickname": "me"}, "coin": 30},
            "receivers": [{"receiver": {"nickname": "me"}, "coin": 30}, {"receiver": {"nickname": "Ava"}, "coin": 12}]}}""")
        // member 20002 has sent a red packet to the room, where this user (IM id 10001) is a member
        val sdk = V2TIMManager.getInstance()
        sdk.initSDK(null, 1, V2TIMSDKConfig())
        sdk.login("10001", "sig", null)
        sdk.joinGroup("@TGS#room77", "", null)
        sdk.login("20002", "sig", null)
        sdk.joinGroup("@TGS#room77", "", null)
        val packet = """{"type": "red_packet", "data": "{\"red_packet_id\": \"rp-1\"}"}"""
        V2TIMManager.getMessageManager().sendMessage(
            V2TIMManager.getMessageManager().createCustomMessage(packet.toByteArray()), null, "@TGS#room77", 0, false, null, null)
        sdk.logout(null)
        val app = ImStart.signedIn(dir, loginId = 1000101, accountId = 10001)

        ARouter.getInstance().build("/im/ui/ChatRoomActivity")
            .withLong("chat_room_id", 77).withInt("chat_room_type", 6).navigation(app)
        val room = setUpStartedActivity(app, ChatRoomActivity::class.java)
        val list = room.findViewById<ImMessagePanelView>(R.id.messagePanelView)!!.recyclerView
        ImStart.waitFor { (list.adapter?.itemCount ?: 0) >= 1 }
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView
            .findViewById<View>(R.id.p2)!!.performClick()

        ImStart.waitFor { StandInServer.get().last("chat.ChatRoomExtObj", "GetRedPacket") != null }
        assertEquals("rp-1", StandInServer.get().last("chat.ChatRoomExtObj", "GetRedPacket")
            .decode(ChatRoomExt.GetRedPacketReq::class.java).redPacketId)
        val fm = (BaseApp.gStack.topActivity() as androidx.fragment.app.FragmentActivity).supportFragmentManager
        var dialog: Fragment? = null
        ImStart.waitFor { dialog = fm.findFragmentByTag("ImRedpacketDialogFragment"); dialog?.view != null }
        val view = dialog!!.view!!
        assertEquals("30", view.findViewById<TextView>(R.id.txt_amount)!!.text.toString())
        assertEquals("Chat redpacket remaind num 2 2", view.findViewById<TextView>(R.id.txt_time)!!.text.toString())
    }
}
