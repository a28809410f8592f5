/*
 * Drives the VIP page's subscribe button into the pay dialog and makes two trips through the
 * coupon list, checking the price after each. The app does not run the coupon list here.
 * openCoupons builds it from the intent the row asked for, and returnResult hands its answer back.
 * So each trip must go open, click, return, then wait for the price.
 */
package com.talmero.pcgo.user.coupon

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.AppStart
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.common.pay.thirdPay.ThirdPayDialog
import com.talmero.pcgo.pay.R
import com.talmero.pcgo.pay.vip.PayVipPageActivity
import com.talmero.pcgo.user.UserJobs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The pay dialog's coupon row (the VIP page's subscribe, its Google Play way with two coupons) opens the
 * coupon list; the picked coupon comes back and the price drops by its amount; "none" picked later restores the price.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class CouponPickFromPayDialogTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun pickedCouponLowersThePriceAndNoneRestoresIt() {
        val data = tmp.newFolder("server")
        // Goods 77 ties the VIP page to the pay-way answer below, whose Google Play way carries
        // the price 4.99 and both coupons.
        UserJobs.answer(data, "store.StoreExtObj", "GetVipPageInfo",
            """{"vipInfo": {"vipLevelType": 1, "expireAt": 4102444800, "subStatus": 0, "nowPrice": 499}, "goodsId": 77}""")
        UserJobs.answer(data, "store.StoreExtObj", "GetGoodsPaymentWay",
            """{"data": {"goodsInfo": {"showKind": 1, "goodsId": 77, "num": 1}, "googlePay": true, "availableCouponPaymentSource": [1],
                "googlePayWay": {"paymentName": "Google Play", "paymentPlatform": 0, "paymentSource": 1, "currency": "USD", "amount": "4.99",
                  "couponList": [{"couponId": 5, "couponName": "Welcome", "remitType": 1, "currency": "USD", "remitValue": "1", "discount": 100},
                                 {"couponId": 6, "couponName": "Weekend", "remitType": 1, "currency": "USD", "remitValue": "2", "discount": 200}]}}}""")
        UserJobs.toHomeLoggedIn(data)
        ARouter.getInstance().build("/pay/vip/VipPageActivity").navigation()
        val page = UserJobs.started(PayVipPageActivity::class.java)
        UserJobs.waitFor { page.viewModel.vipPageInfoLiveData.value != null }
        AppStart.tap(page.requireViewById<View>(R.id.subscribe_layout))
        val payWays = { (page.supportFragmentManager.findFragmentByTag("ThirdPayDialog") as ThirdPayDialog?)?.view }
        val price = { payWays()?.findViewById<TextView>(CommonR.id.tv_buy_price)?.text?.toString().orEmpty() }
        // The leading space stops a price such as 14.99 from passing. The dialog is looked up by
        // tag on each call, so every check reads its current view.
        UserJobs.waitFor { price().endsWith(" 4.99") }

        // the second coupon: USD 2 off
        val picker = openCoupons(page, payWays()!!)
        assertTrue(listOf("Welcome", "-USD 1", "Weekend", "-USD 2").all { it in UserJobs.texts(picker.window.decorView) })
        UserJobs.clickText(picker.window.decorView, "Weekend")
        returnResult(page, picker)
        // Weekend's remitValue 2 taken from 4.99 gives 2.99.
        UserJobs.waitFor { price().endsWith(" 2.99") }
        assertEquals("Weekend", payWays()!!.findViewById<TextView>(CommonR.id.tv_coupon_name).text.toString())

        // none
        val again = openCoupons(page, payWays()!!)
        // The second trip's intent carries the coupon picked before, id 6; a 0 here would mean the
        // extra is missing.
        assertEquals(6, again.intent.getIntExtra("coupon_selected", 0))
        UserJobs.clickText(again.window.decorView, "Third pay coupon none")
        returnResult(page, again)
        UserJobs.waitFor { price().endsWith(" 4.99") }
    }

    /** Taps the pay dialog's coupon row; gives the coupon list it opens. */
    private fun openCoupons(page: PayVipPageActivity, payWays: View): CouponListActivity {
        AppStart.tap(payWays.requireViewById<View>(CommonR.id.coupon_layout))
        // The row starts the list for a result from the VIP page, so the request is read from that
        // activity's shadow. If nothing was started for a result, this is null and the test fails
        // here.
        val asked = shadowOf(page).nextStartedActivityForResult.intent
        assertEquals(CouponListActivity::class.java.name, asked.component!!.className)
        // setup runs the list through create, start and resume, so its rows are laid out and can
        // be clicked.
        return Robolectric.buildActivity(CouponListActivity::class.java, asked).setup().get()
    }

    /** The coupon list's answer goes back to the pay dialog. */
    private fun returnResult(page: PayVipPageActivity, picker: CouponListActivity) {
        assertTrue(picker.isFinishing)
        // Passing the picker's own intent lets Robolectric match it to the pending request. The
        // VIP page then gets the picker's result code and data as if the list had returned
        // normally.
        shadowOf(page).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }
}
