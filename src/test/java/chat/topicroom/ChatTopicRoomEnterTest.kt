/*
 * The test writes two answers, a user signature and the topic-room entry, and signs the app in. It
 * then routes to chat room 88 with type 7 and takes the started ChatRoomActivity. It waits for the
 * server's room name in the title and then checks the online count and which enter call the server
 * received.
 */
package chat.topicroom

import android.widget.TextView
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
import pelbevio.nano.ChatRoomExt
import standin.server.StandInServer

/**
 * The chat-room route for a room of another type than 6 (a community topic room) enters it as a super
 * group topic (EnterCommunitySuperGroupTopic, not EnterChatRoom); the screen shows the server's name and online count.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class ChatTopicRoomEnterTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun routeEntersTopicRoom() {
        val dir = tmp.newFolder("server")
        ImStart.write(dir, "friend.FriendExtObj/UserSig.json", """{"sig": "sig-10001"}""")
        // The entry answer echoes chatRoomType 7 and supplies the name and online count that the
        // screen is expected to show.
        ImStart.write(dir, "chat.ChatRoomExtObj/EnterCommunitySuperGroupTopic.json",
            """{"chatRoomId": 88, "imGroupId": "@TGS#topic88", "name": "Topic 88", "onlineNum": 5, "chatRoomType": 7}""")
        val app = ImStart.signedIn(dir, loginId = 1000101, accountId = 10001)
        ARouter.getInstance().build("/im/ui/ChatRoomActivity")
            .withLong("chat_room_id", 88).withInt("chat_room_type", 7).navigation(app)
        // setUpStartedActivity gives the test the ChatRoomActivity to inspect.
        val room = setUpStartedActivity(app, ChatRoomActivity::class.java)

        // The title is awaited because the entry answer arrives asynchronously; the online count
        // is read only after the title shows.
        ImStart.waitFor { room.findViewById<TextView>(R.id.tv_center_title)!!.text.toString() == "Topic 88" }
        assertEquals("5", room.findViewById<TextView>(R.id.online_num_tv)!!.text.toString())
        // The received request is decoded to check that it carries room id 88 from the route's
        // extra.
        assertEquals(88L, StandInServer.get().last("chat.ChatRoomExtObj", "EnterCommunitySuperGroupTopic")
            .decode(ChatRoomExt.EnterCommunitySuperGroupTopicReq::class.java).chatRoomId)
        // A null from last() means no EnterChatRoom call was received.
        assertEquals(null, StandInServer.get().last("chat.ChatRoomExtObj", "EnterChatRoom"))
    }
}
