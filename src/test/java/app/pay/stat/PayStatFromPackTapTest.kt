package app.pay.stat

import app.report2.ReporterInternal
import com.talmero.AppStart
import com.talmero.pcgo.pay.google.PayGooglePackTapTest
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A gold pack bought with Google Play from the recharge page (the Me tab's Recharge) reports
 * its pay funnel (dy_pay_stat): entering pay and the order's params for the pack (goods 11, order type
 * 1), then the failure of the Play-services check, which fails on this host.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class PayStatFromPackTapTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun packBoughtWithGooglePlayReportsItsFunnel() {
        PayGooglePackTapTest.buyFirstPackWithGooglePlay(tmp.newFolder("server"))
        val steps = ReporterInternal.sent().filter { it.first == "dy_pay_stat" }.map { it.second }
        // The early failure reports the pay controller's previous order (none here), as the code has it.
        assertEquals(listOf("pay_enter/11/1/", "query_order_params/11/1/", "pay_fail/null/null/google_service_disable"),
            steps.map { "${it["step"]}/${it["goods_id"]}/${it["order_type"]}/${it["fail_reason"]}" })
    }
}
