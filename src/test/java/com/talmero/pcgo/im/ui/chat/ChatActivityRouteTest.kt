package com.talmero.pcgo.im.ui.chat

import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.AppStart
import com.talmero.component.dyim.bean.ImBaseMsg
import com.talmero.component.dyim.bean.ImBaseTipMsg
import com.talmero.component.dyim.ui.ImMessagePanelView
import com.talmero.pcgo.common.view.recyclerview.MultiItemTypeAdapter
import com.talmero.pcgo.im.ImStart
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.ui.msgGroup.input.ChatInputView
import com.talmero.setUpStartedActivity
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The one-to-one chat page: the chat route opens ChatActivity for a friend, and a text typed
 * into its input and sent goes out through the input's presenter and shows as a row of the page's
 * message list, bound by the row class MessageRegistry gives the self text message. The saved
 * messages (25 from Ava) show oldest to newest, the last page of 20 first; the pull's older page
 * goes above them in order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class ChatActivityRouteTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun routeOpensChatAndSentTextShowsInList() {
        val sdk = V2TIMManager.getInstance()
        sdk.initSDK(null, 1, V2TIMSDKConfig())
        sdk.login("10001", "sig", null)
        sdk.login("50005", "sig", null)
        val texts = (1..25).map { "m$it" }
        texts.forEach { V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage(it), "10001", null, 0, false, null, null) }
        sdk.logout(null)
        val app = ImStart.imLoggedIn(tmp.newFolder("server"))
        ARouter.getInstance().build("/im/chatActivity")
            .withString("FriendBean", """{"id":50005,"name":"Ava","icon":""}""")
            .navigation(app)
        val page = setUpStartedActivity(app, ChatActivity::class.java)
        ImStart.waitFor { page.findViewById<TextView>(R.id.name_tv)!!.text.toString() == "Ava" }
        val panel = page.findViewById<ImMessagePanelView>(R.id.messagePanelView)!!
        @Suppress("UNCHECKED_CAST")
        fun shown() = (panel.recyclerView.adapter as MultiItemTypeAdapter<ImBaseMsg>).items.filter { it !is ImBaseTipMsg }.map { it.message.textElem!!.text }
        ImStart.waitFor { shown().isNotEmpty() }
        assertEquals(texts.drop(5), shown())
        panel.loadHistory() // the pull-to-refresh's call
        ImStart.waitFor { shown().size == 25 }
        assertEquals(texts, shown())

        // read to the end of the history, as a user does before writing
        panel.recyclerView.scrollToPosition(panel.recyclerView.adapter!!.itemCount - 1)
        ImStart.waitFor { !panel.recyclerView.canScrollVertically(1) }
        val input = page.findViewById<ChatInputView>(R.id.chat_input_view)!!
        input.findViewById<EditText>(R.id.edt_input)!!.setText("hello Ava")
        input.sendMessage()

        val list = panel.recyclerView
        ImStart.waitFor { shown().size == 26 }
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView
        assertEquals("hello Ava", row.findViewById<TextView>(R.id.O3)!!.text.toString())
    }
}
