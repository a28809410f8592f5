package com.talmero.pcgo.home.community.channel

import android.graphics.Bitmap
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.ActivityService
import app.util2.ImagePathUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.AppStart
import com.talmero.pcgo.home.R
import com.talmero.pcgo.im.ImStart
import com.talmero.setUpStartedActivity
import com.dalvenix.core.service.ServiceManager
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import pelbevio.nano.ChatRoomExt
import pelbevio.nano.WebExt
import standin.server.StandInServer
import java.io.File

/**
 * The game album's "group" share opens the chat room picker on its route; it lists the chat rooms of the
 * game's community that the server gives, and a tapped room is entered and gets the image.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class HomeSelectChannelActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun sharedImageGoesToPickedChatRoom() {
        val dir = tmp.newFolder("server")
        ImStart.write(dir, "web.WebExtObj/GetCommunityChannelGroup.json", """{"baseInfo": {"communityId": 5},
            "channelsV2": [{"group": {"name": "Talk"}, "channels": [{"channelName": "News"},
            {"channelName": "Lobby", "chatRoom": {"chatRoomId": 77, "channelId": 9}}]}]}""")
        // the picker enters the room as a community topic room (type 7)
        ImStart.write(dir, "chat.ChatRoomExtObj/EnterCommunitySuperGroupTopic.json",
            """{"chatRoomId": 77, "imGroupId": "@TGS#room77", "name": "Lobby", "chatRoomType": 7}""")
        ImStart.write(dir, "web.WebExtObj/GetJoinedCommunityChatRoom.json", """{"list": [{"communityId": 5, "chatRoomId": 77}]}""")
        val app = ImStart.imLoggedIn(dir)
        // the album's image, saved where the album keeps it
        val image = File(ImagePathUtils.getAlbumDir(app), "shot.png").apply { parentFile!!.mkdirs() }
        image.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        ARouter.getInstance().build("/home/HomeSelectChannelActivity").withInt("game_id", 31)
            .withInt("mode_send_group", 1).withString("image_path", image.path).navigation(app)
        val picker = setUpStartedActivity(app, HomeSelectChannelActivity::class.java)
        val list = picker.findViewById<RecyclerView>(R.id.select_channel_list)!!
        ImStart.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(31, StandInServer.get().last("web.WebExtObj", "GetCommunityChannelGroup")
            .decode(WebExt.GetCommunityChannelGroupReq::class.java).gameId)
        // the picker's community is among the joined ones that the server gives
        assertTrue(ServiceManager.getService(ActivityService::class.java).homeCommunityCtrl.isJoined(5))
        // only the channel with a chat room is offered
        assertEquals(1, list.adapter!!.itemCount)
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView as TextView
        assertEquals("Lobby", row.text.toString())

        // the server has put the member into the room's IM group
        V2TIMManager.getInstance().joinGroup("@TGS#room77", "", null)
        AppStart.tap(row)
        ImStart.waitFor { ShadowToast.getTextOfLatestToast() == "Send success" }
        assertEquals(77L, StandInServer.get().last("chat.ChatRoomExtObj", "EnterCommunitySuperGroupTopic")
            .decode(ChatRoomExt.EnterCommunitySuperGroupTopicReq::class.java).chatRoomId)
    }
}
