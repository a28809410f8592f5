/*
 * Starts the IM side logged in with a GetUserCardV2 reply for user 50005, routes to the chat with
 * that friend passed as JSON, and taps the friend's name once the chat shows it. Fragments are
 * found by tag prefix in the chat's fragment manager, and the card, its more menu and the result
 * dialog open in that order. The test then checks the ShieldUser request and that the user
 * service's block check now reports the friend.
 */
package com.talmero.pcgo.user.userinfo.usercard

import android.view.View
import android.widget.TextView
import app.user.ctrl.UserService2
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.im.ImStart
import com.talmero.pcgo.im.ui.chat.ChatActivity
import com.talmero.pcgo.user.R
import com.talmero.setUpStartedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.ChatRoomExt
import standin.server.StandInServer

/**
 * In a one-to-one chat, the friend's name opens their card; its more menu's block row sends the
 * block (ShieldUser for the friend), the friend counts as blocked and the result dialog shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class UserCardBlockTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun chatCardBlockRowBlocksTheFriend() {
        val data = tmp.newFolder("server")
        // Written straight into the data folder as service/method.json through ImStart, rather
        // than through UserJobs.answer.
        ImStart.write(data, "user.UserExtObj/GetUserCardV2.json",
            "{\"@class\": \"pelbevio.nano.UserExt\$UserCardV2Res\", \"player\": {\"id\": 50005, \"nickname\": \"Ava\"}}")
        val app = ImStart.imLoggedIn(data)
        ARouter.getInstance().build("/im/chatActivity").withString("FriendBean", """{"id":50005,"name":"Ava","icon":""}""").navigation(app)
        val chat = setUpStartedActivity(app, ChatActivity::class.java)
        val name = chat.requireViewById<TextView>(com.talmero.pcgo.im.R.id.name_tv)
        ImStart.waitFor { name.text.toString() == "Ava" }
        AppStart.tap(name)

        val fm = chat.supportFragmentManager
        // Tags are matched by prefix, so a tag with extra text after the dialog's name still
        // counts.
        fun frag(tag: String) = fm.fragments.firstOrNull { it.tag?.startsWith(tag) == true }
        // Waiting for the GetUserCardV2 request as well means the card has asked for the friend's
        // data before its more button is tapped.
        ImStart.waitFor { frag("UserInfoCardDialog")?.view != null && StandInServer.get().last("user.UserExtObj", "GetUserCardV2") != null }
        AppStart.tap(frag("UserInfoCardDialog")!!.requireView().findViewById<View>(R.id.more_button)!!)
        ImStart.waitFor { frag("UserInfoCardMoreMenuDialog")?.view != null }
        val menu = frag("UserInfoCardMoreMenuDialog")!!.requireView()
        // In a chat card the ban row's label reads as block, and that row sends ShieldUser rather
        // than a room speech ban.
        assertEquals(chat.getString(R.string.user_info_block), menu.findViewById<TextView>(R.id.tv_ban)!!.text.toString())
        AppStart.tap(menu.findViewById<View>(R.id.fl_ban)!!)

        ImStart.waitFor { frag("DoShieldUserResultDialog") != null }
        val sent = StandInServer.get().last("chat.ChatRoomExtObj", "ShieldUser").decode(ChatRoomExt.ShieldUserReq::class.java)
        assertEquals(50005L, sent.targetId)
        // cancel false marks a block being set, not lifted.
        assertEquals(false, sent.cancel)
        // The block must also show locally: the user service's block check must report the friend.
        assertTrue(ServiceManager.getService(UserService2::class.java).userShieldCtrl.isShielded(50005))
    }
}
