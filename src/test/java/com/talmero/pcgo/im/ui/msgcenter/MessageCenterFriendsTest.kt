package com.talmero.pcgo.im.ui.msgcenter

import androidx.recyclerview.widget.RecyclerView
import app.im.session.ImConversationEntry
import app.im4.GroupService
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.im.ImStart
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.ui.msgcenter.stranger.ImStrangersActivity
import com.talmero.setUpStartedActivity
import com.talmero.startedActivityController
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Friends in the message centre: a signed-in start where the friend server's lists name user 50006
 * and the IM service holds messages that 50006 (a friend) and 50005 (a stranger) sent before; the message centre
 * (its route, which logs into IM) lists the friend's chat as a row of its own and the stranger's under the
 * strangers entry, whose page lists only the stranger.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class MessageCenterFriendsTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private fun laidOut(list: RecyclerView): RecyclerView = list.apply { measure(1080, 4000); layout(0, 0, 1080, 4000) }

    private fun rows(list: RecyclerView): List<List<String>> = laidOut(list).let { l ->
        (0 until l.adapter!!.itemCount).mapNotNull { l.findViewHolderForAdapterPosition(it)?.itemView?.let(AppStart::texts) }
    }

    private fun sentBefore(from: String, text: String) {
        V2TIMManager.getInstance().login(from, "sig-$from", null)
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage(text), "10001", null, 0, false, null, null)
    }

    @Test
    fun friendsChatIsListedAndStrangersUnderTheirEntry() {
        val dir = tmp.newFolder("server")
        ImStart.write(dir, "friend.FriendExtObj/friendList.json", """{"@class": "pelbevio.nano.FriendExt${'$'}FriendListRes", "list": [{"id": 50006, "created": 1700}]}""")
        ImStart.write(dir, "chat.ChatRoomExtObj/CheckLatestC2CMsgOrAtMe.json", """{"c2CMsgTime": 5}""")
        ImStart.write(dir, "friend.FriendExtObj/UserSig.json", """{"sig": "sig-10001"}""")
        V2TIMManager.getInstance().initSDK(null, 1, V2TIMSDKConfig())
        sentBefore("50005", "hello from 50005")
        sentBefore("50006", "hello from 50006")
        V2TIMManager.getInstance().logout(null)

        val app = ImStart.signedIn(dir, loginId = 1000101, accountId = 10001)
        // the login's lists have come back before the user opens the centre
        ImStart.waitFor { ServiceManager.getService(GroupService::class.java).iImSession.isFriendListLoaded() }
        ARouter.getInstance().build("/im/ui/ImMessageCenterActivity").navigation(app)
        val centreCtl = startedActivityController(app, ImMessageCenterActivity::class.java)
        val centre = centreCtl.get()
        val list = centre.findViewById<RecyclerView>(R.id.recycler_view)!!
        val strangersName = centre.getString(R.string.o)
        fun friendRow() = rows(list).firstOrNull { r -> "hello from 50006" in r }
        fun strangersRow() = rows(list).firstOrNull { r -> strangersName in r }
        ImStart.waitFor { friendRow() != null && strangersRow()?.any { it.contains("hello from 50005") } == true }
        assertFalse(friendRow().toString(), strangersName in friendRow()!!)
        assertTrue(strangersRow().toString(), strangersRow()!!.none { it.contains("hello from 50006") })

        val entry = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { strangersName in AppStart.texts(it) }
        AppStart.tap(entry)
        val strangers = setUpStartedActivity(app, ImStrangersActivity::class.java)
        val strangerList = strangers.findViewById<RecyclerView>(R.id.recycler_view)!!
        ImStart.waitFor { (strangerList.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, strangerList.adapter!!.itemCount)
        assertTrue(rows(strangerList).single().contains("hello from 50005"))

        // Back out of both pages: the centre's list no longer listens to the long-lived IM stores.
        strangers.onBackPressed(); centre.onBackPressed(); centreCtl.pause().stop().destroy()
        val im = ServiceManager.getService(GroupService::class.java)
        val stores = listOf(im.friendConversationCtrl, im.timConversationCtrl, im.strangerConversationCtrl)
        assertTrue(stores.none { s -> s.mConversationListeners.any { it is ImConversationEntry } })
    }
}
