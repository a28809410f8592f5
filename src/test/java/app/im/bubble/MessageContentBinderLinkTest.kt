/*
 * Checks that a received text message shows its link as a clickable, underlined span. User 30003
 * sends the text to 30004 through V2TIMManager, the login switches to 30004, and the history is
 * read back through the IM message ctrl. The first message is bound into a TextView, and the spans
 * are checked against the text's exact character positions.
 */
package app.im.bubble

import android.app.Application
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.im.ImModuleInit
import com.talmero.pcgo.im.api.data.message.MessageChat
import com.tencent.imsdk.v2.V2TIMManager
import imservice.ImServiceProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.talmero.component.dyim.bean.ImQueryHistoryMsgParam

/** A text message received through the IM stand-in is drawn in its bubble with the link underlined and clickable. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageContentBinderLinkTest {

    @Test
    fun receivedTextShowsItsLinkAsClickable() {
        BaseApp.gContext = ApplicationProvider.getApplicationContext<Application>()
        AppInfo.init(BaseApp.gContext as Application)
        ImModuleInit().registerServices()
        val im = ServiceManager.getService(ImServiceProvider::class.java)
        val sdk = V2TIMManager.getInstance()
        val msgs = V2TIMManager.getMessageManager()
        // The SDK is initialised before any login or send.
        sdk.initSDK(BaseApp.gContext, 1400000001, null)
        sdk.login("30003", "sig", null)
        msgs.sendMessage(msgs.createTextMessage("see https://a.example/x ok"), "30004", null, 0, false, null, null)
        // Logging out and back in as the recipient means the history is read from 30004's side of
        // the chat with 30003.
        sdk.logout(null)
        sdk.login("30004", "sig", null)

        // runBlocking holds the test thread until the history result is available.
        val result = runBlocking { im.imMessageCtrl().getHistoryMsg(ImQueryHistoryMsgParam("30003", 1, 20)) }
        val chat = result.data!!.list[0] as MessageChat<*>
        val view = TextView(BaseApp.gContext)
        MessageContentBinder(BaseApp.gContext, chat).bindContent(view)

        val text = view.text as Spanned
        assertEquals("see https://a.example/x ok", text.toString())
        val link = text.getSpans(0, text.length, ChatMessageRenderer.LinkClickSpan::class.java).single()
        // "see " is 4 characters, so the URL starts at 4 and its 19 characters end at 23, leaving
        // " ok" outside the span.
        assertEquals(4, text.getSpanStart(link))
        assertEquals(23, text.getSpanEnd(link))
        // Exactly one underline means only the link is underlined.
        assertEquals(1, text.getSpans(0, text.length, UnderlineSpan::class.java).size)
    }
}
