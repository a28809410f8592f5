package com.talmero.pcgo.im.ui.chat

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.AppStart
import com.talmero.component.dyim.ui.ImMessagePanelView
import com.talmero.pcgo.home.community.detail.HomeJoinCommunityActivity
import com.talmero.pcgo.im.ImStart
import com.talmero.pcgo.im.R
import com.talmero.setUpStartedActivity
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Say-hi card: a say-hi message that user 50005 sent to the user shows in their one-to-one chat as the
 * say-hi card with its game row; a tap on a game opens that game's community page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class ChatSayHiTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun sayHiGameOpensItsCommunity() {
        // The escaped quotes stay in this raw string, so once placed in the outer data field it
        // reads as a JSON string holding one game (communityId 31) and empty tag and user lists.
        val hi = """{\"tagList\": [], \"userList\": [], \"gameList\": [{\"gameIcon\": \"\", \"communityId\": 31}]}"""
        val sdk = V2TIMManager.getInstance()
        sdk.initSDK(null, 1, V2TIMSDKConfig())
        sdk.login("10001", "sig", null)
        sdk.login("50005", "sig", null)
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager()
            .createCustomMessage("""{"type": "say_hi", "data": "$hi"}""".toByteArray()), "10001", null, 0, false, null, null)
        // The seeding session ends here, before ImStart.imLoggedIn logs the app's own user in.
        sdk.logout(null)

        val app = ImStart.imLoggedIn(tmp.newFolder("server"))
        ARouter.getInstance().build("/im/chatActivity").withString("FriendBean", """{"id":50005,"name":"Ava","icon":""}""").navigation(app)
        val page = setUpStartedActivity(app, ChatActivity::class.java)
        val list = page.findViewById<ImMessagePanelView>(R.id.messagePanelView)!!.recyclerView
        ImStart.waitFor { (list.adapter?.itemCount ?: 0) >= 1 }
        // A layout pass is needed first: without it the list has no bound view holders, and
        // findViewHolderForAdapterPosition returns null.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView
        val games = row.findViewById<LinearLayout>(R.id.q0)!!
        assertEquals(1, games.childCount)
        games.getChildAt(0).performClick()

        var started: Intent? = null
        // nextStartedActivity takes the intent off the queue, so the first non-null one is kept in
        // started, and the || stops later polls from reading the queue again.
        ImStart.waitFor { started != null || shadowOf(app).nextStartedActivity.also { started = it } != null }
        assertEquals(listOf(HomeJoinCommunityActivity::class.java.name, 31), listOf(started!!.component!!.className, started!!.getIntExtra("community_id", 0)))
    }
}
