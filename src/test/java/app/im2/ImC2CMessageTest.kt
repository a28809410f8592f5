/*
 * Runs the IM path end to end under Robolectric. The IM start puts the session in a logged-in
 * state, a one-to-one listener is added before sending, and a text is sent. The conversation page
 * is queried last. The sent message and the updated conversations only fill in from callbacks, so
 * every assertion on them comes after the main looper is idled.
 */
package app.im2

import com.talmero.AppStart
import com.talmero.pcgo.im.ImStart
import android.os.Looper
import app.im.MessageHelper
import com.talmero.pcgo.im.ImModuleInit
import com.dalvenix.core.service.ServiceManager
import com.talmero.component.dyim.bean.ImBaseMsg
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import imapi.ImC2CMsgListener
import imapi.ImSendCallback
import imservice.ImServiceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * IM login and a one-to-one text message: the IM service bound by ImModuleInit logs in
 * with the signature the server gives, sends a text message to user 20002 through its message
 * ctrl, and the conversation with 20002 then shows that text as its last message, both to the
 * one-to-one listener and in the conversation list page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class ImC2CMessageTest {

    @Test
    fun textMessageReachesConversationList() {
        // Prepares the logged-in IM state the service reports. The login user id 1000101 differs
        // from the sender id "10001" checked later.
        ImStart.imLoggedIn()
        val im = ServiceManager.getService(ImServiceProvider::class.java)
        assertTrue(im.imLoginCtrl().isLogin())
        assertEquals(1000101L, im.imLoginCtrl().getUserId())

        // Collects every conversation update; single() later requires exactly one.
        val updated = ArrayList<V2TIMConversation>()
        im.imMessageCtrl().addC2CMsgListener(object : ImC2CMsgListener {
            override fun onConversations(conversationList: List<V2TIMConversation>) {}
            override fun onConversationUpdated(conversation: V2TIMConversation, msg: V2TIMMessage) {
                updated.add(conversation)
            }
        })
        var sent: ImBaseMsg? = null
        im.imMessageCtrl().sendMessage(ImBaseMsg(1, "20002", MessageHelper.buildTextMessage("hello")), object : ImSendCallback {
            override fun onSuccess(msg: ImBaseMsg?) { sent = msg }
            override fun onError(code: Int, msg: String?) {}
        })
        // Idling the main looper runs the send's queued callbacks; without it, sent and updated
        // would still be empty.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, sent?.status)
        // The message's sender is the IM account id as a string, not the login id asserted above.
        assertEquals("10001", sent?.message?.sender)
        assertEquals("20002", updated.single().userID)
        // The updated conversation already carries the sent text as its last message.
        assertEquals("hello", MessageHelper.getAllText(updated.single().lastMessage))

        var page: V2TIMConversationResult? = null
        // Asks for the first page of up to 20 conversations. page is read right after the call
        // with no idle, so this test expects the callback to run synchronously.
        im.imConversationCtrl().getConversationPage(0, 20, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(t: V2TIMConversationResult) { page = t }
            override fun onError(code: Int, desc: String) {}
        })
        val conv = page!!.conversationList.single { it.type == V2TIMConversation.V2TIM_C2C }
        assertEquals("20002", conv.userID)
        assertEquals("hello", MessageHelper.getTextContent(conv.lastMessage))
        // The conversation with 20002 counts no unread messages.
        assertEquals(0, conv.unreadCount)
    }
}
