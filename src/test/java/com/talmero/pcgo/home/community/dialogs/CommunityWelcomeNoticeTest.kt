/*
 * Routes to community 31's page from home. The detail answer has no isJoined field, and a
 * JoinCommunity answer carries a message and a player. The test waits for the detail request to
 * reach the server, then taps the join button. Once the welcome notice dialog, found by its tag,
 * is showing, the JoinCommunity request is decoded for the community id. The dialog window's texts
 * must include both the player's nickname and the message.
 */
package com.talmero.pcgo.home.community.dialogs

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.AppStart
import com.talmero.pcgo.home.HomeJobSupport
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.community.detail.HomeJoinCommunityActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.WebExt
import standin.server.StandInServer

/**
 * On a community's page the join button sends JoinCommunity; the server's welcome text and
 * the joining player then show in the community's welcome notice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class CommunityWelcomeNoticeTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun joiningShowsTheCommunitysWelcome() {
        val home = HomeJobSupport.toHome(
            tmp.newFolder("server"),
            "web.WebExtObj/GetCommunityDetail" to """{"data": {"baseInfo": {"communityId": 31, "name": "Racers"}}}""",
            "web.WebExtObj/JoinCommunity" to """{"msg": "Welcome to the Racers!", "player": {"id": 2201, "nickname": "Tester"}}"""
        )
        ARouter.getInstance().build("/home/HomeJoinCommunityActivity").withLong("community_id", 31L).navigation(home)
        val page = HomeJobSupport.started(HomeJoinCommunityActivity::class.java) as FragmentActivity
        HomeJobSupport.idleUntil { StandInServer.get().last("web.WebExtObj", "GetCommunityDetail") != null }

        AppStart.tap(page.findViewById<View>(com.talmero.pcgo.R.id.favour_btn)!!)
        fun notice() = page.supportFragmentManager.findFragmentByTag("HomeCommunityWelcomeNoticeDialogFragment") as? DialogFragment
        // isShowing is true only after the dialog fragment has created and shown its dialog, so
        // the texts are read only after that.
        HomeJobSupport.idleUntil { notice()?.dialog?.isShowing == true }
        assertEquals(31, StandInServer.get().last("web.WebExtObj", "JoinCommunity").decode(WebExt.JoinCommunityReq::class.java).communityId)
        // Texts are read from the dialog's own window, not the page's, because a dialog draws in a
        // separate window.
        val shown = AppStart.texts(notice()!!.dialog!!.window!!.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Tester", "Welcome to the Racers!")))
    }
}
