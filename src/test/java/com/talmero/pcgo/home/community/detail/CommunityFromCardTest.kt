package com.talmero.pcgo.home.community.detail

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.im4.GroupService
import app.user.ctrl.UserService2
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.home.HomeFeedSupport
import com.talmero.pcgo.home.HomeJobSupport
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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.WebExt
import standin.server.StandInServer

/**
 * A tap on the feed's game-community card (style 31) opens its community with the id put as a Long
 * (as the community, recently played and VIP cards do too); the community page asks for that community
 * and shows its name. The page makes that community the shown one, so its answer enters the
 * community's IM group (the lobby's); the lobby row opens the chat room, and a new member's text reaches the group.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class CommunityFromCardTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun cardsLongIdOpensThatCommunityAndItsLobbyTakesText() {
        val dir = tmp.newFolder("server")
        ImStart.write(dir, "friend.FriendExtObj/UserSig.json", """{"sig": "sig-2201"}""")
        ImStart.write(dir, "web.WebExtObj/GetCommunityDetail.json", """{"data": {"baseInfo": {"communityId": 31, "name": "Racers", "isJoined": true},
            "gameInfo": {}, "imGroupIds": [{"groupId": 77, "imGroupId": "@TGS#lobby77"}],
            "channelsV2": [{"group": {"groupId": 1, "name": "Chat"}, "channels": [{"channelName": "lobby", "channelType": 1, "chatRoom": {"chatRoomId": 77}}]}]}}""")
        ImStart.write(dir, "chat.ChatRoomExtObj/EnterChatRoom.json", """{"chatRoomId": 77, "imGroupId": "@TGS#lobby77", "name": "Room 77",
            "communityId": 31, "chatRoomType": 6}""")
        val card = WebExt.HomepageGameCommunityV2Module().apply {
            data = WebExt.GameCommunityV2Data().apply { communityBaseInfo = WebExt.GameCommunityBaseInfo().apply { communityId = 31; name = "Racers" } }
        }
        val home = HomeFeedSupport.toFeed(dir, 0, HomeFeedSupport.module(31, "Communities", card))
        // the IM identity: the user id and two digits, which the IM login drops (as ImStart gives it)
        ServiceManager.getService(UserService2::class.java).userSession.userInfo.loginId = HomeJobSupport.USER_ID * 100 + 1

        HomeJobSupport.idleUntil { HomeJobSupport.click(home.window.decorView, "Racers") }
        val page = HomeJobSupport.started(HomeJoinCommunityActivity::class.java)
        HomeJobSupport.idleUntil { "Racers" in AppStart.texts(page.window.decorView) }
        assertEquals(31, StandInServer.get().last("web.WebExtObj", "GetCommunityDetail").decode(WebExt.GetCommunityDetailReq::class.java).communityId)
        assertTrue(AppStart.texts(page.window.decorView).contains("Racers"))
        ImStart.waitFor { ServiceManager.getService(GroupService::class.java).communityGroupCtrl.isInCommunity(31) }

        val list = page.findViewById<RecyclerView>(R.id.content_rv)!!
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { list.getChildViewHolder(it) is HomeCommunityDetailChannelViewHolder }
        ImStart.waitFor { row() != null }
        Thread.sleep(900) // the row takes one tap in 800 ms
        AppStart.tap(row()!!)
        val room = setUpStartedActivity(page.application, ChatRoomActivity::class.java)
        ImStart.waitEntered(room)
        val input = room.findViewById<GameChatInputView>(com.talmero.pcgo.im.R.id.chat_input_view)!!
        input.findViewById<EditText>(com.talmero.pcgo.im.R.id.edt_input)!!.setText("hi from the card")
        input.sendMessage()

        var sent: List<String> = emptyList()
        ImStart.waitFor {
            V2TIMManager.getMessageManager().getHistoryMessageList(V2TIMMessageListGetOption().apply { groupID = "@TGS#lobby77"; count = 10 },
                object : V2TIMValueCallback<List<V2TIMMessage>> {
                    override fun onSuccess(list: List<V2TIMMessage>) { sent = list.map { it.textElem?.text ?: "" } }
                    override fun onError(code: Int, desc: String?) {}
                })
            sent.isNotEmpty()
        }
        assertEquals(listOf("hi from the card"), sent)
    }
}
