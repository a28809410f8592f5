package com.talmero.pcgo.im.ui.chat

import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.AppStart
import com.talmero.component.dyim.ui.ImMessagePanelView
import com.talmero.pcgo.im.ImStart
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.ui.msgGroup.input.ChatInputView
import com.talmero.setUpStartedActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * I1, the one-to-one chat page: the chat route opens ChatActivity for a friend, and a text typed
 * into its input and sent goes out through the input's presenter and shows as a row of the page's
 * message list, bound by the row class MessageRegistry gives the self text message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class ChatActivityRouteTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun routeOpensChatAndSentTextShowsInList() {
        val app = ImStart.imLoggedIn(tmp.newFolder("server"))
        ARouter.getInstance().build("/im/chatActivity")
            .withString("FriendBean", """{"id":50005,"name":"Ava","icon":""}""")
            .navigation(app)
        val page = setUpStartedActivity(app, ChatActivity::class.java)
        ImStart.waitFor { page.findViewById<TextView>(R.id.name_tv).text.toString() == "Ava" }

        val input = page.findViewById<ChatInputView>(R.id.chat_input_view)
        input.findViewById<EditText>(R.id.edt_input).setText("hello Ava")
        input.sendMessage()

        val list = page.findViewById<ImMessagePanelView>(R.id.messagePanelView).recyclerView
        ImStart.waitFor { list.adapter!!.itemCount == 1 }
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("hello Ava", row.findViewById<TextView>(R.id.O3).text.toString())
    }
}
