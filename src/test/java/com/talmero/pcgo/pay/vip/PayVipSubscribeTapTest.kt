package com.talmero.pcgo.pay.vip

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.AppStart
import com.talmero.pcgo.common.pay.thirdPay.ThirdPayDialog
import com.talmero.pcgo.pay.R
import com.talmero.pcgo.user.UserJobs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.StoreExt
import standin.server.StandInServer

/**
 * On the VIP page, the subscribe area opens the pay ways for the page's VIP goods; buying
 * with Google Play asks the store server for a subscription order (its price) and hands it to the
 * Google subscription controller, which answers unpaid here (no Play services on the host).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class PayVipSubscribeTapTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun subscribeTapOrdersTheVipAndHandsItToGooglePlay() {
        val data = tmp.newFolder("server")
        UserJobs.answer(data, "store.StoreExtObj", "GetVipPageInfo",
            """{"vipInfo": {"vipLevelType": 1, "expireAt": 4102444800, "subStatus": 0, "nowPrice": 499}, "goodsId": 77}""")
        UserJobs.answer(data, "store.StoreExtObj", "GetGoodsPaymentWay",
            """{"data": {"goodsInfo": {"showKind": 1, "goodsId": 77, "num": 1}, "googlePay": true,
                "googlePayWay": {"paymentName": "Google Play", "paymentPlatform": 0, "currency": "USD", "amount": "4.99"}}}""")
        UserJobs.answer(data, "store.StoreExtObj", "GetSubscriptionVipOrder",
            """{"@class": "pelbevio.nano.StoreExt${'$'}SubscriptionVipRes", "basePlanId": "vip-month", "orderInfo": {"orderId": "order-9", "productId": "sku.vip"}}""")
        UserJobs.toHomeLoggedIn(data)
        ARouter.getInstance().build("/pay/vip/VipPageActivity").navigation()
        val page = UserJobs.started(PayVipPageActivity::class.java)
        UserJobs.waitFor { page.viewModel.vipPageInfoLiveData.value != null }

        AppStart.tap(page.requireViewById<View>(R.id.subscribe_layout))
        val payWays = { page.supportFragmentManager.findFragmentByTag("ThirdPayDialog") as ThirdPayDialog? }
        // The pay ways are in once the buy button shows the Google Play price.
        UserJobs.waitFor { payWays()?.view?.findViewById<TextView>(com.talmero.pcgo.common.R.id.tv_buy_price)?.text?.contains("4.99") == true }
        AppStart.tap(payWays()!!.requireView().requireViewById<View>(com.talmero.pcgo.common.R.id.buy_layout))

        UserJobs.waitFor { StandInServer.get().last("store.StoreExtObj", "GetSubscriptionVipOrder") != null }
        val order = StandInServer.get().last("store.StoreExtObj", "GetSubscriptionVipOrder")
            .decode(StoreExt.SubscriptionVipReq::class.java)
        assertEquals(499, order.price)
        // Google Play answers unpaid here (no Play services on the host): the subscribe step closes
        // and the page is not subscribed.
        UserJobs.waitFor { page.supportFragmentManager.findFragmentByTag("VipSubscribeDialog") == null }
        assertNotEquals(2, page.viewModel.subscribeStatusLiveData.value)
    }
}
