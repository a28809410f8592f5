package com.talmero.pcgo.home.community.dialogs

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.AppStart
import com.talmero.pcgo.StartRunner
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
 * H08 and H33: a feed card opens its community with the id as a Long, and the page asks for that
 * community; joining it shows the community's welcome notice with the server's text and the
 * joining player's name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StartRunner.HostedApplication::class)
class CommunityJoinWelcomeTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun cardOpensCommunityAndJoiningWelcomes() {
        HomeJobSupport.serve(
            tmp.newFolder("server"),
            "web.WebExtObj/GetCommunityDetail" to """{"data": {"baseInfo": {"communityId": 31, "name": "Racers"}}}""",
            "web.WebExtObj/JoinCommunity" to """{"msg": "Welcome to Racers", "player": {"id": 77, "nickname": "Ava"}}"""
        )
        val home = AppStart.toHome()
        ARouter.getInstance().build("/home/HomeJoinCommunityActivity").withLong("community_id", 31L).navigation(home)
        val page = HomeJobSupport.started(HomeJoinCommunityActivity::class.java) as FragmentActivity
        HomeJobSupport.idleUntil { StandInServer.get().last("web.WebExtObj", "GetCommunityDetail") != null }
        assertEquals(31, StandInServer.get().last("web.WebExtObj", "GetCommunityDetail").decode(WebExt.GetCommunityDetailReq::class.java).communityId)

        page.findViewById<View>(R.id.favour_btn).performClick()
        fun welcome() = page.supportFragmentManager.findFragmentByTag("HomeCommunityWelcomeNoticeDialogFragment") as HomeCommunityWelcomeNoticeDialogFragment?
        HomeJobSupport.idleUntil { welcome()?.dialog?.isShowing == true }
        assertEquals(31, StandInServer.get().last("web.WebExtObj", "JoinCommunity").decode(WebExt.JoinCommunityReq::class.java).communityId)
        val shown = HomeJobSupport.texts(welcome()!!.dialog!!.window!!.decorView)
        assertTrue(shown.toString(), shown.contains("Welcome to Racers") && shown.contains("Ava"))
    }
}
