package mepage

import com.talmero.AppStart
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.UserJobs
import com.talmero.pcgo.common.web.jsbridge.xweb.XWebViewMainActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The Me tab's "restore purchases" asks Google Play for the user's purchases; Play billing
 * is not connected on this host, so the user hears that; a second tap within the throttle
 * (dynamic config, 30 s by default) only hears "too frequently". Its "purchased" entry opens the
 * purchased-games web page, marked as coming from that page and from the Me tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class RestorePurchaseFromMeTabTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun restoreTellsPlayIsNotConnectedThenThrottles() {
        val home = UserJobs.toHomeLoggedIn(tmp.newFolder("server"))
        val restore = home.getString(R.string.x2)
        UserJobs.fromMeTab(home, restore)
        UserJobs.waitFor { ShadowToast.getTextOfLatestToast()?.toString() == home.getString(CommonR.string.s0) }

        UserJobs.clickText(UserJobs.meTab(home), restore)
        UserJobs.waitFor { ShadowToast.getTextOfLatestToast()?.toString() == home.getString(CommonR.string.click_too_frequently) }

        UserJobs.clickText(UserJobs.meTab(home), home.getString(R.string.j2))
        val url = UserJobs.started(XWebViewMainActivity::class.java).intent.getStringExtra("url")!!
        assertTrue(url, url.contains("from=PurchasedPage") && url.contains("order_source=me"))
    }
}
