package com.talmero.pcgo.im.ui.msgcenter

import com.talmero.AppStart
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.pcgo.im.ImStart
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.ui.friend.ContactIndexActivity
import com.talmero.pcgo.im.ui.msgcenter.stranger.ImStrangersActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer

/**
 * A signed-in start; at the user's login the server says a one-to-one message came while IM was logged out,
 * so the message centre logs into IM (signature from the server) and lists the stranger's message; tapping the
 * strangers row opens their page, the friends row the contacts page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class MessageCenterImLoginTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun laidOut(list: RecyclerView): RecyclerView = list.apply { measure(1080, 4000); layout(0, 0, 1080, 4000) }

    @Test
    fun strangerMessageListedAfterImLogin() {
        val dir = tmp.newFolder("server")
        ImStart.write(dir, "chat.ChatRoomExtObj/CheckLatestC2CMsgOrAtMe.json", """{"c2CMsgTime": 5}""")
        ImStart.write(dir, "friend.FriendExtObj/UserSig.json", """{"sig": "sig-10001"}""")
        // the IM service holds a message that user 50005 sent to this user (IM id 10001) before
        V2TIMManager.getInstance().initSDK(null, 1, V2TIMSDKConfig())
        V2TIMManager.getInstance().login("50005", "sig-50005", null)
        val text = V2TIMManager.getMessageManager().createTextMessage("hello from 50005")
        V2TIMManager.getMessageManager().sendMessage(text, "10001", null, 0, false, null, null)
        V2TIMManager.getInstance().logout(null)

        val app = ImStart.signedIn(dir, loginId = 1000101, accountId = 10001)
        ARouter.getInstance().build("/im/ui/ImMessageCenterActivity").navigation(app)
        val centre = setUpStartedActivity(app, ImMessageCenterActivity::class.java)
        val list = centre.findViewById<RecyclerView>(R.id.recycler_view)!!
        ImStart.waitFor { texts(laidOut(list)).any { it.contains("hello from 50005") } }
        assertEquals("10001", V2TIMManager.getInstance().loginUser)
        assertTrue(StandInServer.get().received().any { it.func == "UserSig" })

        val rows = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        AppStart.tap(rows.first { texts(it).any { t -> t.contains("hello from 50005") } })
        val strangers = setUpStartedActivity(app, ImStrangersActivity::class.java)
        val strangerList = strangers.findViewById<RecyclerView>(R.id.recycler_view)!!
        ImStart.waitFor { (strangerList.adapter?.itemCount ?: 0) == 1 }
        assertTrue(texts(laidOut(strangerList)).contains("hello from 50005"))

        while (shadowOf(app).nextStartedActivity != null) Unit
        // the friends entry (type 11) heads the list once a refresh has placed it
        ImStart.waitFor { texts(laidOut(list).findViewHolderForAdapterPosition(0)!!.itemView).firstOrNull() == centre.getString(R.string.c) }
        AppStart.tap(laidOut(list).findViewHolderForAdapterPosition(0)!!.itemView)
        val contacts = setUpStartedActivity(app, ContactIndexActivity::class.java)
        assertEquals(3, contacts.findViewById<com.google.android.material.tabs.TabLayout>(R.id.contact_tabs)!!.tabCount)
    }
}
