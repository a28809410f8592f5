package com.talmero.pcgo.pay

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talmero.AppStart
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.pay.thirdPay.ThirdPayDialog
import com.talmero.pcgo.pay.google.PayGoogleActivity
import com.talmero.pcgo.pay.recharge.PayGiftView
import com.talmero.pcgo.user.UserJobs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The pay module service, as PayInit registers it, opens the third-party pay dialog for a goods
 * bought with jump type 0 (a gift bag tapped on the Me tab's gift-bag page); the dialog loads the
 * goods' payment ways and shows the server's country.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class PayModuleServiceTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun payModuleServiceOpensThePayDialogForJumpTypeZero() {
        val data = tmp.newFolder("server")
        UserJobs.answer(data, "store.StoreExtObj", "BuyAndRechargeList",
            """{"giftList": [{"giftBagId": 101, "name": "Starter", "price": 499, "clickJump": 0, "stockNum": -1}]}""")
        // The expected two rows and "Brazil" match the BR entry named by countryCode, not
        // Indonesia's single way.
        UserJobs.answer(data, "store.StoreExtObj", "GetGoodsPaymentWay",
            """{"data": {"goodsInfo": {"showKind": 2, "goodsId": 101, "num": 500, "extraNum": 50, "currency": "BRL"},
                "countryCode": "BR", "availableCouponPaymentSource": [1],
                "thirdPaymentPlatformList": [{"countryWayList": [
                  {"paymentCountryName": "Indonesia", "paymentCountryCode": "ID",
                   "paymentWayList": [{"paymentName": "OVO", "paymentPlatform": 2, "currency": "IDR", "amount": "75000"}]},
                  {"paymentCountryName": "Brazil", "paymentCountryCode": "BR",
                   "paymentWayList": [{"paymentName": "Pix", "paymentPlatform": 2, "paymentSource": 1, "currency": "BRL", "amount": "24.9", "extraCoin": 20},
                                      {"paymentName": "Boleto", "paymentPlatform": 5, "paymentSource": 1, "currency": "BRL", "amount": "25"}]}]}]}}""")
        val home = UserJobs.toHomeLoggedIn(data)
        UserJobs.fromMeTab(home, home.getString(com.talmero.pcgo.user.R.string.user_me_gift_bag))
        val page = UserJobs.started(PayGoogleActivity::class.java)

        // A lambda, so each call searches the view tree again and finds the list once the gift
        // view has been added.
        val gifts = { find(page.window.decorView)?.findViewById<RecyclerView>(com.talmero.pcgo.pay.R.id.recycler_view) }
        UserJobs.waitFor { gifts()?.adapter?.itemCount == 1 }
        // Measuring and laying out makes the list bind its first row, so getChildAt(0) has a view
        // to tap.
        gifts()!!.apply { measure(0, 0); layout(0, 0, 1080, 2000) }
        AppStart.tap(gifts()!!.getChildAt(0).requireViewById<View>(com.talmero.pcgo.pay.R.id.layout_gift))
        val dialog = { page.supportFragmentManager.findFragmentByTag("ThirdPayDialog") as ThirdPayDialog? }
        UserJobs.waitFor { dialog()?.view?.findViewById<RecyclerView>(R.id.rv_pay_way)?.adapter?.itemCount == 2 }

        assertEquals("Brazil", dialog()!!.requireView().requireViewById<TextView>(R.id.tv_country).text.toString())
    }

    /**
     * Depth-first search that returns the first PayGiftView in child order, or null when the tree
     * has none.
     */
    private fun find(v: View): PayGiftView? = when (v) {
        is PayGiftView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
}
