package com.talmero.pcgo.im.ui.msgcenter

import com.talmero.AppStart
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.pcgo.im.ImStart
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.ui.msgGroup.input.ChatInputView
import com.talmero.pcgo.im.ui.msgcenter.assistant.ImChikiiAssistantActivity
import com.talmero.setUpStartedActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.UserExt
import standin.server.StandInServer

/** The assistant page's route opens it; a text typed and sent goes to the server as a reply and shows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class AssistantReplyTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun typedReplyReachesServerAndList() {
        val app = ImStart.signedIn(tmp.newFolder("server"), loginId = 1000101, accountId = 10001)
        // The route only asks the app to start the page; the next line brings up that started page
        // so its views can be found.
        ARouter.getInstance().build("/im/ui/ImChikiiAssistantActivity").navigation(app)
        val page = setUpStartedActivity(app, ImChikiiAssistantActivity::class.java)
        val input = page.findViewById<ChatInputView>(R.id.assistant_input)!!
        input.findViewById<EditText>(R.id.edt_input)!!.setText("where is my order")
        input.sendMessage()

        val list = page.findViewById<RecyclerView>(R.id.assistant_recycler)!!
        // The list's count is checked only after this wait, and decoding the last ReplySystemMsg
        // before the call arrives would find no request.
        ImStart.waitFor { StandInServer.get().received().any { it.func == "ReplySystemMsg" } }
        val sent = StandInServer.get().last("user.UserExtObj", "ReplySystemMsg").decode(UserExt.ReplySystemMsgReq::class.java)
        assertEquals("where is my order", sent.msg.msg)
        assertEquals(1, list.adapter!!.itemCount)
    }
}
