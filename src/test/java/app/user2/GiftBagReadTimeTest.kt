package app.user2

import android.view.View
import app.user.ctrl.UserService2
import com.dalvenix.core.service.ServiceManager
import com.google.android.material.tabs.TabLayout
import com.talmero.AppStart
import com.talmero.pcgo.pay.R
import com.talmero.pcgo.pay.google.PayGoogleActivity
import com.talmero.pcgo.user.UserJobs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * On the recharge page (the Me tab's Recharge), the gift-bag tab shows a red point while the
 * server's gift-bag time is newer than the one the user last read; opening the tab stores that
 * time for the user and the point goes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GiftBagReadTimeTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun openingTheGiftBagTabStoresItsTime() {
        val data = tmp.newFolder("server")
        UserJobs.answer(data, "store.StoreExtObj", "BuyAndRechargeList", """{"giftBagRedPointTime": 1700}""")
        val home = UserJobs.toHomeLoggedIn(data)
        UserJobs.fromMeTab(home, home.getString(com.talmero.pcgo.user.R.string.user_me_recharge))
        val page = UserJobs.started(PayGoogleActivity::class.java)
        val tabs = page.requireViewById<TabLayout>(R.id.tab_layout)
        val point = { tabs.getTabAt(1)!!.customView!!.requireViewById<View>(com.talmero.pcgo.R.id.pgtiv_red_point) }
        UserJobs.waitFor { tabs.tabCount == 2 && point().visibility == View.VISIBLE }

        tabs.getTabAt(1)!!.select()
        assertEquals(View.GONE, point().visibility)
        assertEquals(1700L, ServiceManager.getService(UserService2::class.java).giftBagCtrl.getLastUpdateTime())
    }
}
