package com.talmero.pcgo.pay.google

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talmero.AppStart
import com.talmero.pcgo.common.pay.thirdPay.ThirdPayDialog
import com.talmero.pcgo.pay.R
import com.talmero.pcgo.user.UserJobs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.StoreExt
import standin.server.StandInServer
import java.io.File

/**
 * On the recharge page, a tap on a gold pack opens the pay ways; buying with Google
 * Play orders the pack from the store server (RechargeGold with the pack's id and price) and hands
 * the order to the Google Play pay controller, which answers unpaid here (no Play services on the
 * host).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class PayGooglePackTapTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun tappedPackIsOrderedAndHandedToGooglePlay() {
        buyFirstPackWithGooglePlay(tmp.newFolder("server"))
        val order = StandInServer.get().last("store.StoreExtObj", "RechargeGold").decode(StoreExt.RechargeGoldReq::class.java)
        assertEquals(11L, order.rechargeGoldCardId)
        assertEquals(99, order.price)
    }

    companion object {
        /** Me tab → recharge → first pack → Google Play; the pay step closes unpaid. */
        fun buyFirstPackWithGooglePlay(data: File): PayGoogleActivity {
            UserJobs.answer(data, "store.StoreExtObj", "BuyAndRechargeList",
                """{"goldCardList": [{"id": 11, "amount": 99, "golds": 100, "googlePlaySku": "sku.gold.100"},
                    {"id": 12, "amount": 499, "golds": 600, "googlePlaySku": "sku.gold.600"}]}""")
            UserJobs.answer(data, "store.StoreExtObj", "GetGoodsPaymentWay",
                """{"data": {"goodsInfo": {"showKind": 1, "goodsId": 11, "num": 100}, "googlePay": true,
                    "googlePayWay": {"paymentName": "Google Play", "paymentPlatform": 0, "currency": "USD", "amount": "0.99"}}}""")
            UserJobs.answer(data, "store.StoreExtObj", "RechargeGold", """{"orderInfo": {"orderId": "order-1", "name": "100 gold"}}""")
            val home = UserJobs.toHomeLoggedIn(data)
            UserJobs.fromMeTab(home, home.getString(com.talmero.pcgo.user.R.string.user_me_recharge))
            val page = UserJobs.started(PayGoogleActivity::class.java)

            val list = page.requireViewById<RecyclerView>(R.id.recharge_recycler)
            UserJobs.waitFor { list.adapter?.itemCount == 2 }
            list.measure(0, 0)
            list.layout(0, 0, 1080, 2000)
            AppStart.tap(list.getChildAt(0))
            val payWays = { page.supportFragmentManager.findFragmentByTag("ThirdPayDialog") as ThirdPayDialog? }
            // The pay ways are in once the buy button shows the Google Play price; until then it shows the
            // layout's "Buy", and a tap finds no pay way and does nothing.
            UserJobs.waitFor { payWays()?.view?.findViewById<TextView>(com.talmero.pcgo.common.R.id.tv_buy_price)?.text?.contains("0.99") == true }
            AppStart.tap(payWays()!!.requireView().requireViewById<View>(com.talmero.pcgo.common.R.id.buy_layout))

            UserJobs.waitFor { StandInServer.get().last("store.StoreExtObj", "RechargeGold") != null }
            // Google Play answers unpaid here (no Play services on the host): the pay step closes.
            UserJobs.waitFor { page.supportFragmentManager.findFragmentByTag("GooglePayDialog") == null }
            return page
        }
    }
}
