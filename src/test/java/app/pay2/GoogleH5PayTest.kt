/*
 * Scripts the server's answers for the player, the limited-time gift and the goods' payment ways,
 * then reaches the logged-in home. It taps through the offer dialog and the pay-ways dialog,
 * finding each by fragment tag. Each step waits with UserJobs.waitFor for the next dialog or its
 * content, because these appear only after server answers arrive. The last step polls the
 * activities the app started until one carries a url extra, then checks that URL's path and query.
 */
package app.pay2

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.talmero.AppStart
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.UserJobs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The limited-time offer's buy button opens its pay ways; when the server marks the Google
 * way as a third-party (H5) Google pay, buying opens the web page with the Google H5 pay address
 * and the order's goods, way and currency, instead of the Play billing flow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GoogleH5PayTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun googleH5WayOpensThePayPage() {
        val data = tmp.newFolder("server")
        UserJobs.answer(data, "user.UserExtObj", "GetPlayer", """{"@class": "pelbevio.nano.UserExt${'$'}PlayerRes", "isShowGift": false, "player": {"id": 42}}""")
        // The gift's goodsId 5 is the value later expected as goods_id in the pay page URL.
        UserJobs.answer(data, "user.UserExtObj", "GetLimitGiftInfo",
            """{"@class": "pelbevio.nano.UserExt${'$'}GetLimitGiftRes", "gift": {"overTime": 3600, "goodsId": 5, "originPrice": 999, "nowPrice": 499, "discount": 50}}""")
        // thirdGooglePay true marks the Google way as the H5 pay; the currency "EUR" and amount
        // "4.99" are checked later in the dialog and the URL.
        UserJobs.answer(data, "store.StoreExtObj", "GetGoodsPaymentWay",
            """{"data": {"goodsInfo": {"showKind": 1, "goodsId": 5, "num": 1}, "googlePay": true,
                "googlePayWay": {"paymentName": "Card", "paymentPlatform": 0, "currency": "EUR", "amount": "4.99", "thirdGooglePay": true}}}""")
        val home = UserJobs.toHomeLoggedIn(data) as FragmentActivity
        // A lambda, so each poll looks the fragment up again instead of holding a stale one.
        val offer = { home.supportFragmentManager.findFragmentByTag("LimitTimeGiftDialog")?.view }
        UserJobs.waitFor { offer() != null }
        AppStart.tap(offer()!!.requireViewById<View>(R.id.tv_buy))
        val payWays = { home.supportFragmentManager.findFragmentByTag("ThirdPayDialog") }
        // The price containing "4.99" shows the pay ways have loaded from GetGoodsPaymentWay, so
        // the buy layout is ready to tap.
        UserJobs.waitFor { payWays()?.view?.findViewById<TextView>(CommonR.id.tv_buy_price)?.text?.contains("4.99") == true }
        AppStart.tap(payWays()!!.requireView().requireViewById<View>(CommonR.id.buy_layout))

        val app = ApplicationProvider.getApplicationContext<Application>()
        var page: Intent? = null
        // nextStartedActivity removes one intent per call, so each poll keeps only an intent with
        // a url extra, and "?: page" keeps an earlier match once the queue is empty.
        UserJobs.waitFor { page = shadowOf(app).nextStartedActivity?.takeIf { it.hasExtra("url") } ?: page; page != null }
        val url = Uri.parse(page!!.getStringExtra("url"))
        // The path is the Google H5 pay page rather than a Play billing screen.
        assertEquals("/m/gameMall/index.html", url.path)
        assertEquals("5", url.getQueryParameter("goods_id"))
        assertEquals("EUR", url.getQueryParameter("currency"))
    }
}
