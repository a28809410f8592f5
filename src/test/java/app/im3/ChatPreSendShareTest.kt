/*
 * Drives a share-to-chat through ARouter. The route's extras carry the friend as JSON and the
 * pre-send message data. The started ChatActivity is then set up, and the test polls the message
 * list until its last row shows the shared text.
 */
package app.im3

import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.AppStart
import com.talmero.component.dyim.ui.ImMessagePanelView
import com.talmero.pcgo.im.ImStart
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.api.data.custom.share.CustomPreSendMessageData
import com.talmero.pcgo.im.ui.chat.ChatActivity
import com.talmero.setUpStartedActivity
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A share to a friend opens the one-to-one chat with the prepared message (type 5, a text); once the
 * chat's history has loaded the chat sends it, and it shows in the chat's list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class ChatPreSendShareTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun sharedTextIsSentToTheFriend() {
        val app = ImStart.imLoggedIn(tmp.newFolder("server"))
        // The pre-send content is a JSON string literal, hence the escaped quotes; the row is
        // expected to show it without them.
        ARouter.getInstance().build("/im/chatActivity").withString("FriendBean", """{"id":50005,"name":"Ava","icon":""}""")
            .withParcelable("arg_pre_send_msg_data", CustomPreSendMessageData(5, "\"join my game\"")).navigation(app)
        // Picks up the ChatActivity that the navigation started and brings it to the started
        // state.
        val page = setUpStartedActivity(app, ChatActivity::class.java)

        val list = page.findViewById<ImMessagePanelView>(R.id.messagePanelView)!!.recyclerView
        // Measures and lays out the list by hand so its view holders exist. runCatching turns an
        // empty list or an unbound row into null, letting waitFor retry instead of failing.
        fun lastText() = runCatching {
            list.measure(1080, 1920)
            list.layout(0, 0, 1080, 1920)
            // itemCount - 1 selects the newest row.
            list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView.findViewById<TextView>(R.id.O3)!!.text.toString()
        }.getOrNull()
        ImStart.waitFor { lastText() == "join my game" }
    }
}
