package com.talmero.pcgo.im.ui.chat

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.AppStart
import com.talmero.component.dyim.bean.ImBaseMsg
import com.talmero.component.dyim.bean.ImBaseTipMsg
import com.talmero.component.dyim.ui.ImMessagePanelView
import com.talmero.pcgo.common.view.recyclerview.MultiItemTypeAdapter
import com.talmero.pcgo.im.ImStart
import com.talmero.pcgo.im.R
import com.talmero.setUpStartedActivity
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A user who pulled older messages (the list now reads from the older page) and then
 * sends a text sees it at once at the bottom of the list, which follows it: in a one-to-one chat and in a
 * chat room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class OwnMessageAfterPullTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun oneToOneChat() {
        val sdk = V2TIMManager.getInstance()
        sdk.initSDK(null, 1, V2TIMSDKConfig())
        sdk.login("10001", "sig", null)
        sdk.login("50005", "sig", null)
        (1..40).forEach { V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("m$it"), "10001", null, 0, false, null, null) }
        sdk.logout(null)
        val app = ImStart.imLoggedIn(tmp.newFolder("server"))
        ARouter.getInstance().build("/im/chatActivity")
            .withString("FriendBean", """{"id":50005,"name":"Ava","icon":""}""")
            .navigation(app)
        val page = setUpStartedActivity(app, ChatActivity::class.java)
        sendAfterPull(page.findViewById(R.id.messagePanelView)!!, page.findViewById(R.id.chat_input_view)!!, "hello Ava")
    }
}

/** The same in a chat room, in a class of its own: each class starts the IM stand-in anew (a fresh test process). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class OwnMessageAfterPullInChatRoomTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun chatRoom() {
        val sdk = V2TIMManager.getInstance()
        sdk.initSDK(null, 1, V2TIMSDKConfig())
        sdk.login("10001", "sig", null)
        sdk.joinGroup(ImStart.ROOM_GROUP, "", null)
        sdk.login("20002", "sig", null)
        sdk.joinGroup(ImStart.ROOM_GROUP, "", null)
        (1..40).forEach { V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("m$it"), null, ImStart.ROOM_GROUP, 0, false, null, null) }
        sdk.logout(null)
        val room = ImStart.room77(tmp.newFolder("server"))
        ImStart.waitEntered(room)
        sendAfterPull(room.findViewById(R.id.messagePanelView)!!, room.findViewById(R.id.chat_input_view)!!, "hello room")
    }
}

private fun sendAfterPull(panel: ImMessagePanelView, input: View, text: String) {
    val list = panel.recyclerView
    @Suppress("UNCHECKED_CAST")
    fun shown() = (list.adapter as MultiItemTypeAdapter<ImBaseMsg>).items.filter { it !is ImBaseTipMsg }.mapNotNull { it.message.textElem?.text }
    ImStart.waitFor { shown().lastOrNull() == "m40" }
    val first = shown().size
    panel.loadHistory() // the pull-to-refresh's call
    ImStart.waitFor { shown().size > first }
    val pulled = shown()
    val layout = list.layoutManager as LinearLayoutManager
    // the list reads from the older page: the newest message is out of sight
    ImStart.waitFor { layout.findLastVisibleItemPosition() in 0 until list.adapter!!.itemCount - 1 }

    input.findViewById<EditText>(R.id.edt_input)!!.setText(text)
    AppStart.tap(input.findViewById(R.id.tv_send)!!)

    ImStart.waitFor { shown().lastOrNull() == text }
    ImStart.waitFor { layout.findLastVisibleItemPosition() == list.adapter!!.itemCount - 1 }
    assertEquals(pulled + text, shown())
    assertTrue(list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView.isShown)
}
