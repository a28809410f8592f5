package app.pay

import app.config3.AppLogger
import com.talmero.AppStart
import com.talmero.pcgo.pay.google.PayGoogleActivity
import com.talmero.pcgo.user.UserJobs
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import payevent.FirstSellPush
import payevent.PayGiftPush
import pelbevio.nano.StoreExt
import standin.server.StandInServer

/**
 * Once the pay service has started (the Me tab's recharge page starts it), the server's
 * first-sell countdown push (800003) and gift notice push (800005) reach the pay pages as events;
 * the gift notice carries the pushed kind.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class PayPushTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val firstSell = ArrayList<FirstSellPush>()
    private val gifts = ArrayList<Int>()

    @Subscribe
    fun onFirstSell(event: FirstSellPush) { firstSell += event }

    @Subscribe
    fun onGift(event: PayGiftPush) { gifts += event.type }

    @Test
    fun payPushesBecomeEvents() {
        val home = UserJobs.toHomeLoggedIn(tmp.newFolder("server"))
        UserJobs.fromMeTab(home, home.getString(com.talmero.pcgo.user.R.string.user_me_recharge))
        UserJobs.started(PayGoogleActivity::class.java)
        AppLogger.registerSafely(this)
        StandInServer.get().push(800003, StoreExt.NotitceHowToUsePriorityCard::class.java, "{}")
        StandInServer.get().push(800005, StoreExt.NoticeGift::class.java, "{\"type\": 3}")
        UserJobs.waitFor { firstSell.size == 1 && gifts == listOf(3) }
    }
}
