package com.talmero.pcgo.pay.google

import android.view.View
import app.ui.ViewModelUtils
import com.talmero.AppStart
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.common.pay.thirdPay.PayFailGuideDialog
import com.talmero.pcgo.common.pay.thirdPay.PayFailGuideViewModel
import com.talmero.pcgo.user.UserJobs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class PayFailGuideFromPayWaysTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Closing the pay ways after the unpaid answer opens the failure guide for the pack
     * and way that failed, with its four choices (a gold pack is no month card: the fourth is
     * "switch payment").
     */
    @Test
    fun closingThePayWaysAfterTheUnpaidAnswerOpensTheFailGuide() {
        val page = PayGooglePackTapTest.buyFirstPackWithGooglePlay(tmp.newFolder("server"))
        AppStart.tap(page.supportFragmentManager.findFragmentByTag("ThirdPayDialog")!!.requireView()
            .requireViewById<View>(CommonR.id.ivClose))

        val guide = { page.supportFragmentManager.findFragmentByTag("PayFailGuideDialog") as PayFailGuideDialog? }
        UserJobs.waitFor { guide()?.view != null }
        val choices = listOf(CommonR.string.h2, CommonR.string.i2, CommonR.string.k2, CommonR.string.l2)
        assertEquals(choices.map { page.getString(it) }, UserJobs.texts(guide()!!.requireView()))
        val order = ViewModelUtils.getOwnActivityViewModel(page, PayFailGuideViewModel::class.java)
        assertEquals(11, order.goodsId)
        assertEquals("Google Play", order.rechargeWay)
    }
}
