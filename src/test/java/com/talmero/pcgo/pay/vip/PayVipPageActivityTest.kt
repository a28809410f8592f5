package com.talmero.pcgo.pay.vip

import android.view.View
import app.config3.AppLogger
import app.util2.ResourceUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.AppStart
import com.talmero.pcgo.pay.R
import com.talmero.pcgo.user.UserJobs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServer
import subscription.SubscriptionStatusEvent

/**
 * The VIP page as its route opens it (the route of the Me tab's VIP banner) shows the server's
 * VIP page info (the daily sign-in reward of a VIP who has not signed in), and a subscription push
 * (status 2) reaches the page's view model and makes it load the page again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class PayVipPageActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun routeShowsSignInRewardAndSubscribePushReloads() {
        val data = tmp.newFolder("server")
        UserJobs.answer(data, "store.StoreExtObj", "GetVipPageInfo",
            """{"vipInfo": {"vipLevelType": 1, "expireAt": 4102444800, "isSignIn": false, "dayRewardGold": 30,
                 "subStatus": 1, "nowPrice": 499}, "goodsId": 77}""")
        UserJobs.toHomeLoggedIn(data)
        ARouter.getInstance().build("/pay/vip/VipPageActivity").navigation()
        val page = UserJobs.started(PayVipPageActivity::class.java)

        UserJobs.waitFor { page.viewModel.vipPageInfoLiveData.value != null }
        assertEquals(77, page.viewModel.vipPageInfoLiveData.value!!.goodsId)
        assertEquals(View.VISIBLE, page.binding.collectLayout!!.visibility)
        assertTrue(page.binding.signLayout.isEnabled)
        assertEquals(ResourceUtil.getString(R.string.pay_vip_sign_get_tip, 30L), page.binding.signText.text.toString())

        val before = StandInServer.get().received().count { it.func == "GetVipPageInfo" }
        AppLogger.postCallback(SubscriptionStatusEvent(2))
        UserJobs.waitFor { page.viewModel.subscribeStatusLiveData.value == 2 }
        UserJobs.waitFor { StandInServer.get().received().count { it.func == "GetVipPageInfo" } > before }
    }
}
