package com.talmero.pcgo.gameinfo.community.dialog

import android.view.View
import android.widget.TextView
import channel.community.CommunityMemberService
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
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
import pelbevio.nano.Common
import pelbevio.nano.WebExt
import standin.server.StandInServer

/**
 * In a channel's chat room (opened from the community page's channel row), the title opens the channel's
 * settings sheet with the channel's name and the online count and notice that the server gives for the channel;
 * its leave, once confirmed, selects the channel on the community service, whose observers get the
 * channel detail that the server gives, and closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class ServerSettingDialogTest {
    /**
     * A fresh folder per test, removed afterwards, so one test's canned replies cannot be seen by
     * another.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun titleOpensChannelSheetWithOnlineCount() {
        val dir = tmp.newFolder("server")
        ImStart.write(dir, "chat.ChatRoomExtObj/EnterChatRoom.json",
            """{"chatRoomId": 77, "imGroupId": "@TGS#room77", "name": "Lobby", "chatRoomType": 6}""")
        // The num of 42 must appear as "Online 42", and the notice of 3 as the text "3".
        ImStart.write(dir, "web.WebExtObj/GetChannelJoinNum.json", """{"num": 42, "notice": 3}""")
        ImStart.write(dir, "web.WebExtObj/GetChannelDetail.json", """{"channel": {"channelId": 9, "icon": "lobby.png"}}""")
        val app = ImStart.signedIn(dir, loginId = 1000101, accountId = 10001)

        // The channel_id of 9 is the id that both the GetChannelJoinNum and the GetChannelDetail
        // requests are expected to carry.
        ARouter.getInstance().build("/im/ui/ChatRoomActivity").withLong("chat_room_id", 77)
            .withLong("channel_id", 9).withInt("chat_room_type", 6).withString("chat_room_name", "Lobby").navigation(app)
        val room = setUpStartedActivity(app, ChatRoomActivity::class.java)
        val title = room.findViewById<TextView>(R.id.tv_center_title)!!
        // The title is tapped only once it reads the name from the EnterChatRoom reply.
        ImStart.waitFor { title.text.toString() == "Lobby" }
        AppStart.tap(title)

        var sheet: ServerSettingDialog? = null
        // The sheet is looked up again on every round, and the loop ends only once the join-number
        // reply is on screen, so the name and notice read below come from a filled view.
        ImStart.waitFor {
            sheet = room.supportFragmentManager.findFragmentByTag("ServerSettingDialog") as? ServerSettingDialog
            sheet?.view?.findViewById<TextView>(com.talmero.pcgo.gameinfo.R.id.tv_online_num)?.text?.toString() == "Online 42"
        }
        val view = sheet!!.requireView()
        assertEquals("Lobby", view.findViewById<TextView>(com.talmero.pcgo.gameinfo.R.id.tv_name)!!.text.toString())
        assertEquals("3", view.findViewById<TextView>(com.talmero.pcgo.gameinfo.R.id.tv_notice)!!.text.toString())
        assertEquals(9L, StandInServer.get().last("web.WebExtObj", "GetChannelJoinNum")
            .decode(WebExt.GetChannelJoinNumReq::class.java).channelId)

        // leaving, once confirmed, selects the channel on the community service and closes the sheet
        AppStart.tap(view.findViewById<View>(com.talmero.pcgo.gameinfo.R.id.leave_layout)!!)
        // Kept outside the lambda so that the button found while polling can be tapped afterwards.
        var confirm: View? = null
        ImStart.waitFor {
            val dialog = room.supportFragmentManager.findFragmentByTag("leave_serve_tag") as? NormalAlertDialogFragment
            confirm = dialog?.view?.findViewById(com.talmero.pcgo.common.R.id.g)
            confirm != null
        }
        var info: Common.Channel? = null
        // The observer is registered with the room as its lifecycle owner before the confirm tap,
        // so its callback is in place for the channel that leaving selects.
        ServiceManager.getService(CommunityMemberService::class.java).channelViewModel.observeChannelInfo(room) { info = it }
        AppStart.tap(confirm!!)
        // The sheet closing and the detail request are awaited separately, and the request must be
        // recorded before it is decoded.
        ImStart.waitFor { room.supportFragmentManager.findFragmentByTag("ServerSettingDialog") == null }
        ImStart.waitFor { StandInServer.get().last("web.WebExtObj", "GetChannelDetail") != null }
        assertEquals(9L, StandInServer.get().last("web.WebExtObj", "GetChannelDetail")
            .decode(WebExt.GetChannelDetailReq::class.java).channelId)
        ImStart.waitFor { info != null }
        assertEquals("lobby.png", info!!.icon)
    }
}
