package mepage

import com.talmero.AppStart
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.user.R as UserR
import com.talmero.pcgo.user.UserJobs
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * U02/P01: the Me tab's restore-purchases entry asks Google Play for the purchases to restore; the
 * billing client is not connected here, so the user is told so; a second tap within the
 * 30 s limit is refused as too frequent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class RestorePurchaseFromMeTabTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun restoreTellsNotConnectedThenRefusesASecondTap() {
        val home = UserJobs.toHomeLoggedIn(tmp.newFolder("server"))
        val restore = home.getString(UserR.string.x2)
        UserJobs.fromMeTab(home, restore)
        UserJobs.waitFor { ShadowToast.getTextOfLatestToast() == home.getString(CommonR.string.s0) }

        UserJobs.clickText(UserJobs.meTab(home), restore)
        UserJobs.waitFor { ShadowToast.getTextOfLatestToast() == home.getString(CommonR.string.click_too_frequently) }
    }
}
