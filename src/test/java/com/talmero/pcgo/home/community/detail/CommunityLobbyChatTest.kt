/*
 * Signs in to IM with server files for the user signature, the community detail and EnterChatRoom.
 * It opens the community page by route and waits for the group controller to record community 31.
 * It then taps the lobby row, enters the chat room, sends a text and polls the IM group's history
 * until it is not empty. The answers are linked by ids: chat room 77 and "@TGS#lobby77" appear in
 * both the detail and the enter answers, and community 31 in all of them.
 */
package com.talmero.pcgo.home.community.detail

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.im4.GroupService
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.community.detail.adapter.holder.HomeCommunityDetailChannelViewHolder
import com.talmero.pcgo.im.ImStart
import com.talmero.pcgo.im.ui.ChatRoomActivity
import com.talmero.pcgo.im.ui.msgGroup.input.GameChatInputView
import com.talmero.setUpStartedActivity
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A new member's chat room: the community page enters the community's IM group (the page answer's first IM group,
 * the lobby's); its lobby row opens the room (type 6), and a text sent there reaches that group.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class CommunityLobbyChatTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun newMemberTextReachesTheLobbyGroup() {
        val dir = tmp.newFolder("server")
        // The IM login needs this signature before any group can be entered.
        ImStart.write(dir, "friend.FriendExtObj/UserSig.json", """{"sig": "sig-10001"}""")
        ImStart.write(dir, "web.WebExtObj/GetCommunityDetail.json", """{"data": {"baseInfo": {"communityId": 31, "name": "Racers", "isJoined": true},
            "gameInfo": {}, "imGroupIds": [{"groupId": 77, "imGroupId": "@TGS#lobby77"}],
            "channelsV2": [{"group": {"groupId": 1, "name": "Chat"}, "channels": [{"channelName": "lobby", "channelType": 1, "chatRoom": {"chatRoomId": 77}}]}]}}""")
        ImStart.write(dir, "chat.ChatRoomExtObj/EnterChatRoom.json", """{"chatRoomId": 77, "imGroupId": "@TGS#lobby77", "name": "Room 77",
            "communityId": 31, "chatRoomType": 6}""")
        // 1000101 is the account id 10001 times 100 plus 1, the same form CommunityFromCardTest
        // builds from the user id.
        val app = ImStart.signedIn(dir, loginId = 1000101, accountId = 10001)
        ARouter.getInstance().build("/home/HomeJoinCommunityActivity").withInt("community_id", 31).navigation(app)
        val page = setUpStartedActivity(app, HomeJoinCommunityActivity::class.java)
        // Membership is recorded only after the page's detail answer arrives, so the row's chat
        // room depends on it.
        ImStart.waitFor { ServiceManager.getService(GroupService::class.java).communityGroupCtrl.isInCommunity(31) }

        val list = page.findViewById<RecyclerView>(R.id.content_rv)!!
        // Only attached children are scanned, and the row is picked by its holder type, so this
        // returns null until the channel row is bound.
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { list.getChildViewHolder(it) is HomeCommunityDetailChannelViewHolder }
        ImStart.waitFor { row() != null }
        Thread.sleep(900) // the row takes one tap in 800 ms
        AppStart.tap(row()!!)
        // The tap starts ChatRoomActivity, and the helper sets up that started instance.
        val room = setUpStartedActivity(app, ChatRoomActivity::class.java)
        ImStart.waitEntered(room)
        val input = room.findViewById<GameChatInputView>(com.talmero.pcgo.im.R.id.chat_input_view)!!
        input.findViewById<EditText>(com.talmero.pcgo.im.R.id.edt_input)!!.setText("hi lobby")
        input.sendMessage()

        var sent: List<String> = emptyList()
        // Each poll sends the history query again, and the callback fills sent when it returns.
        // Errors are ignored, so polling goes on until the deadline.
        ImStart.waitFor {
            V2TIMManager.getMessageManager().getHistoryMessageList(V2TIMMessageListGetOption().apply { groupID = "@TGS#lobby77"; count = 10 },
                object : V2TIMValueCallback<List<V2TIMMessage>> {
                    // A message with no text maps to an empty string, which would make the final
                    // comparison fail.
                    override fun onSuccess(list: List<V2TIMMessage>) { sent = list.map { it.textElem?.text ?: "" } }
                    override fun onError(code: Int, desc: String?) {}
                })
            sent.isNotEmpty()
        }
        // Exactly one message is expected, so the group must hold nothing but the text sent.
        assertEquals(listOf("hi lobby"), sent)
    }
}
