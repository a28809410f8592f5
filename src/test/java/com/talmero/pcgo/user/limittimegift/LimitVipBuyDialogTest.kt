package com.talmero.pcgo.user.limittimegift

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.talmero.AppStart
import com.talmero.pcgo.user.UserJobs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.talmero.pcgo.user.R as UserR
import pelbevio.nano.StoreExt
import standin.server.StandInServer

/**
 * The Me tab lists the limited VIP offer the user centre gives; tapping it opens the offer
 * dialog with the offer's reward days; its buy button closes it and asks the pay ways of the
 * offer's VIP goods (the purchase itself goes on as on the VIP page, unpaid here).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class LimitVipBuyDialogTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun meTabOfferOpensTheVipOfferDialog() {
        val data = tmp.newFolder("server")
        UserJobs.answer(data, "user.UserExtObj", "GetUserCenterV2", """{"playerInfo": {"player": {"id": 42, "nickname": "Mia"}},
            "optLimitSubVipGuide": {"expireAt": 2000000000, "rewardDay": 7, "price": 499, "goodsId": 77}}""")
        UserJobs.answer(data, "store.StoreExtObj", "GetGoodsPaymentWay",
            """{"data": {"goodsInfo": {"showKind": 1, "goodsId": 77, "num": 1}, "googlePay": true}}""")
        val home = UserJobs.toHomeLoggedIn(data) as FragmentActivity
        val root = UserJobs.meTab(home)
        val offer = home.getString(UserR.string.user_me_vip_guide)
        UserJobs.waitFor { offer in UserJobs.texts(root) }

        UserJobs.clickText(root, offer)
        val dialog = { home.supportFragmentManager.findFragmentByTag("LimitVipBuyDialog") }
        UserJobs.waitFor { dialog()?.view != null }
        assertEquals(home.getString(UserR.string.m3, 7),
            dialog()!!.requireView().requireViewById<TextView>(UserR.id.reward_text).text.toString())

        // Buy: the offer closes and the pay ways of the offer's VIP goods are asked for.
        AppStart.tap(dialog()!!.requireView().requireViewById<View>(UserR.id.buy_text))
        UserJobs.waitFor { StandInServer.get().last("store.StoreExtObj", "GetGoodsPaymentWay") != null }
        assertEquals(77L, StandInServer.get().last("store.StoreExtObj", "GetGoodsPaymentWay").decode(StoreExt.GetGoodsPaymentWayReq::class.java).goodsId)
        assertNull(dialog())
    }
}
