package com.talmero.pcgo.home.community.detail

import android.view.ViewGroup
import android.widget.LinearLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.pcgo.StartRunner
import com.talmero.pcgo.home.HomeFeedSupport
import com.talmero.pcgo.home.HomeJobSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The community deep-link screen is on the routes a logged-out user may open: from the start
 * without a login its route opens the screen (not the login) with the community id, and the screen
 * shows its layout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StartRunner.HostedApplication::class)
class CommunityDeepLinkRouteTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun loggedOutRouteOpensTheScreen() {
        val start = HomeJobSupport.toHome(tmp.newFolder("server"))
        ARouter.getInstance().build("/home/HomeCommunityDeepLinkActivity").withInt("community_id", 31).navigation(start)
        val intent = HomeFeedSupport.startedIntent(HomeCommunityDeepLinkActivity::class.java.name)

        assertNotNull(intent)
        assertEquals(31, intent!!.getIntExtra("community_id", 0))
        val page = Robolectric.buildActivity(HomeCommunityDeepLinkActivity::class.java, intent).setup().get()
        assertTrue(page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) is LinearLayout)
    }
}
