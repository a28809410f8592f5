/*
 * Drives the community page end to end under Robolectric. Home is reached with a
 * GetCommunityDetail answer for community 31, and the page is routed to. The test waits first for
 * that request to reach the server, then for the name to render, and only then taps play. The
 * launch-mode dialog is found by its tag, and its texts must include the cloud game name from the
 * answer.
 */
package com.talmero.pcgo.home.community.detail

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.AppStart
import com.talmero.pcgo.home.HomeJobSupport
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServer

/**
 * A community page's Play button starts the join of the community's cloud game: the launch mode lists
 * the versions (cloud games) of the community's answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class CommunityPlayFromPageTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun playOffersTheCommunitysGame() {
        val home = HomeJobSupport.toHome(
            tmp.newFolder("server"),
            "web.WebExtObj/GetCommunityDetail" to """{"data": {"baseInfo": {"communityId": 31, "name": "Racers"},
                "gameInfo": {"cloudGameList": [{"cloudGameId": 7, "cloudGameName": "Racer"}]}}}"""
        )
        ARouter.getInstance().build("/home/HomeJoinCommunityActivity").withLong("community_id", 31L).navigation(home)
        val page = HomeJobSupport.started(HomeJoinCommunityActivity::class.java) as FragmentActivity
        HomeJobSupport.idleUntil { StandInServer.get().last("web.WebExtObj", "GetCommunityDetail") != null }
        // The user taps play once the page shows the community's answer.
        HomeJobSupport.idleUntil { "Racers" in AppStart.texts(page.window.decorView) }

        AppStart.tap(page.findViewById<View>(com.talmero.pcgo.R.id.play_btn)!!)
        // The dialog is looked up in the page's fragment manager first and then in the home
        // activity's, so the check holds whichever activity hosts it. It is null until one of them
        // has it.
        fun mode() = listOf(page, home as FragmentActivity).firstNotNullOfOrNull {
            it.supportFragmentManager.findFragmentByTag("GameLaunchModeDialogFragment") as? DialogFragment
        }
        // A dialog fragment's view exists only after its view is created, so the texts are read
        // only once this is non-null.
        HomeJobSupport.idleUntil { mode()?.view != null }
        val shown = AppStart.texts(mode()!!.requireView())
        assertTrue(shown.toString(), "Racer" in shown)
    }
}
