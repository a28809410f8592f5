/*
 * Checks where the chat-room observer delivers a changed conversation. The test logs into IM,
 * joins "@TGS#room7" and waits for the join callback, then creates a fresh observer with one group
 * listener and one topic listener. It sends a text to the room and waits for the group listener's
 * latch. That listener must receive exactly one conversation, for that group and with that text as
 * its last message, while the topic listener receives none.
 */
package app.im.group

import com.talmero.AppStart
import com.talmero.pcgo.im.ImStart
import app.im.MessageHelper
import com.dalvenix.core.service.ServiceManager
import com.talmero.component.dyim.bean.ImBaseMsg
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import imapi.ImGroupMsgListener
import imservice.ImServiceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Chat-room conversation batching: after joining a chat-room group and sending a text to
 * it through the IM message ctrl, the chat-room observer hands the changed group conversation,
 * with that text as its last message, to its group listeners (not to the topic listeners).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class ImChatRoomObserverTest {

    @Test
    fun groupMessageReachesGroupListener() {
        ImStart.imLoggedIn()
        val im = ServiceManager.getService(ImServiceProvider::class.java)
        val joined = CountDownLatch(1)
        // The join is asynchronous; only onSuccess releases the latch, so an error shows up as the
        // timeout below.
        im.imConversationCtrl().joinGroup2("@TGS#room7", "", object : V2TIMCallback {
            override fun onSuccess() = joined.countDown()
            override fun onError(code: Int, desc: String) {}
        })
        // The message is sent only after the join has completed.
        assertTrue(joined.await(1, TimeUnit.SECONDS))

        // Both listeners are attached before the send, so the conversation change it causes cannot
        // be missed.
        val observer = ImChatRoomObserver()
        val groups = ArrayList<V2TIMConversation>()
        val topics = ArrayList<V2TIMConversation>()
        val got = CountDownLatch(1)
        observer.addGroupListener(object : ImGroupMsgListener {
            // This listener alone releases the latch, so the wait below ends on group delivery
            // only.
            override fun onNewConversations(conversationList: List<V2TIMConversation>) {
                groups.addAll(conversationList)
                got.countDown()
            }
            override fun onNewMessage(msgList: List<ImBaseMsg>) {}
        })
        observer.addTopicListener(object : ImGroupMsgListener {
            override fun onNewConversations(conversationList: List<V2TIMConversation>) { topics.addAll(conversationList) }
            override fun onNewMessage(msgList: List<ImBaseMsg>) {}
        })

        im.imMessageCtrl().sendMessage(ImBaseMsg(2, "@TGS#room7", MessageHelper.buildTextMessage("hi room")))

        // The 5 s wait covers any batching delay before the observer hands the conversations on.
        assertTrue(got.await(5, TimeUnit.SECONDS))
        assertEquals("@TGS#room7", groups.single().groupID)
        assertEquals("hi room", MessageHelper.getAllText(groups.single().lastMessage))
        // Checked once the group delivery has happened.
        assertTrue(topics.isEmpty())
    }
}
