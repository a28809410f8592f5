package com.talmero.pcgo.user.limittimegift

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.talmero.AppStart
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.UserJobs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.StoreExt
import pelbevio.nano.UserExt
import standin.server.StandInServer

/**
 * After the sign-in's player query says the gift dialog was not shown yet, the limit-gift
 * controller asks for the offer, the home screen shows the limited-time gift dialog with the
 * server's prices (the original one crossed out), discount and gifts, and the dialog is marked
 * shown on the server; its buy button orders the offer's goods through Google Play, which answers
 * unpaid here, and the offer stays open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class UserLimitTimeGiftDialogTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun offerFromTheServerIsShownOnHomeAndMarkedShown() {
        val data = tmp.newFolder("server")
        UserJobs.answer(data, "user.UserExtObj", "GetPlayer", """{"@class": "pelbevio.nano.UserExt${'$'}PlayerRes", "isShowGift": false, "player": {"id": 42}}""")
        UserJobs.answer(data, "user.UserExtObj", "GetLimitGiftInfo",
            """{"@class": "pelbevio.nano.UserExt${'$'}GetLimitGiftRes", "gift": {"overTime": 3600, "goodsId": 5, "originPrice": 999, "nowPrice": 499, "discount": 50,
                "localCurrency": "USD", "localOriginalPrice": "9.99", "localPrice": "4.99",
                "gifts": [{"goodsId": 1, "name": "Gem pack"}, {"goodsId": 2, "name": "Gold pack"}]}}""")
        UserJobs.answer(data, "store.StoreExtObj", "GetGoodsPaymentWay",
            """{"data": {"goodsInfo": {"showKind": 1, "goodsId": 5, "num": 1}, "googlePay": true,
                "googlePayWay": {"paymentName": "Google Play", "paymentPlatform": 0, "currency": "USD", "amount": "4.99"}}}""")
        val home = UserJobs.toHomeLoggedIn(data) as FragmentActivity

        val dialog = { home.supportFragmentManager.findFragmentByTag("LimitTimeGiftDialog") as UserLimitTimeGiftDialog? }
        UserJobs.waitFor { dialog()?.view != null }
        val view = dialog()!!.requireView()
        assertEquals(2, view.requireViewById<LinearLayout>(R.id.ll_gifts).childCount)
        assertTrue(view.requireViewById<TextView>(R.id.tvDiscount).text.contains("50"))
        // The original price is the crossed-out one, the price now the main one.
        assertTrue(view.requireViewById<TextView>(R.id.tv_strike_price).text.contains("9.99"))
        assertTrue(view.requireViewById<TextView>(R.id.tv_price).text.contains("4.99"))
        UserJobs.waitFor { StandInServer.get().last("user.UserExtObj", "MarkShowLimitTimeGift") != null }
        assertEquals(1, StandInServer.get().last("user.UserExtObj", "GetLimitGiftInfo")
            .decode(UserExt.GetLimitGiftReq::class.java).reqType)

        // Buy: the pay ways of the offer's goods, then Google Play, which orders the goods and answers
        // unpaid here (no Play services on the host): the offer stays open.
        AppStart.tap(view.requireViewById<View>(R.id.tv_buy))
        val payWays = { home.supportFragmentManager.findFragmentByTag("ThirdPayDialog") }
        UserJobs.waitFor { payWays()?.view?.findViewById<TextView>(CommonR.id.tv_buy_price)?.text?.contains("4.99") == true }
        AppStart.tap(payWays()!!.requireView().requireViewById<View>(CommonR.id.buy_layout))
        UserJobs.waitFor { StandInServer.get().last("store.StoreExtObj", "OrderGoods") != null }
        assertEquals(5, StandInServer.get().last("store.StoreExtObj", "OrderGoods").decode(StoreExt.OrderGoodsReq::class.java).goodsId)
        UserJobs.waitFor { home.supportFragmentManager.findFragmentByTag("GooglePayDialog") == null }
        assertTrue(dialog()!!.isAdded)
    }
}
