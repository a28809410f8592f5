package app.im2

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInit
import app.im.MessageHelper
import com.talmero.pcgo.im.ImModuleInit
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.talmero.component.dyim.bean.ImBaseMsg
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import imapi.ImC2CMsgListener
import imapi.ImSendCallback
import imservice.ImServiceProvider
import listener.ImLoginLifeListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * IM login and a one-to-one text message (r5 I1/I5): the IM service bound by ImModuleInit logs in
 * with the signature its listener gives, sends a text message to user 20002 through its message
 * ctrl, and the conversation with 20002 then shows that text as its last message, both to the
 * one-to-one listener and in the conversation list page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImC2CMessageTest {

    @Test
    fun textMessageReachesConversationList() {
        BaseApp.gContext = ApplicationProvider.getApplicationContext<Application>()
        AppInit.initFramework(ApplicationProvider.getApplicationContext())
        ImModuleInit().registerServices()
        val im = ServiceManager.getService(ImServiceProvider::class.java)

        if (!im.imLoginCtrl().isLogin()) {
            val loggedIn = CountDownLatch(1)
            im.imLoginCtrl().init(1400000001, object : ImLoginLifeListener {
                override suspend fun getSignature(identify: String): String = "sig-$identify"
                override fun onImLoginSuccess() = loggedIn.countDown()
                override fun onImLoginError(code: Int, msg: String) {}
            })
            im.imLoginCtrl().imLogin("1000101")
            assertTrue(loggedIn.await(5, TimeUnit.SECONDS))
        }
        assertTrue(im.imLoginCtrl().isLogin())
        assertEquals(1000101L, im.imLoginCtrl().getUserId())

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
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, sent?.status)
        assertEquals("10001", sent?.message?.sender)
        assertEquals("20002", updated.single().userID)
        assertEquals("hello", MessageHelper.getAllText(updated.single().lastMessage))

        var page: V2TIMConversationResult? = null
        im.imConversationCtrl().getConversationPage(0, 20, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(t: V2TIMConversationResult) { page = t }
            override fun onError(code: Int, desc: String) {}
        })
        val conv = page!!.conversationList.single { it.type == V2TIMConversation.V2TIM_C2C }
        assertEquals("20002", conv.userID)
        assertEquals("hello", MessageHelper.getTextContent(conv.lastMessage))
        assertEquals(0, conv.unreadCount)
    }
}
