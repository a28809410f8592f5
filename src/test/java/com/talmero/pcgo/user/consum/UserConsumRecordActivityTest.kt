package com.talmero.pcgo.user.consum

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.user.ctrl.UserService2
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.R as AppR
import com.talmero.pcgo.pay.google.PayGoogleActivity
import com.talmero.pcgo.user.UserJobs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * The gold that the login's money query gives is the balance that the recharge page's
 * record icon shows on the gold spending record, over the spendings the web server lists for page 1.
 * (Paging after a refresh: UserConsumRecordLoadMoreTest, its own class since the app keeps statics
 * that a second start in the JVM sees stale: it never reaches the recharge page.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class UserConsumRecordActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun recordIconShowsThePushedGoldAndTheServersSpendings() {
        val data = tmp.newFolder("server")
        val page = openRecord(data, """{"count": 20, "info": [{"timestamp": 1700000000, "gold": -30, "desc": "Night Ferry"}, {"timestamp": 1700000100, "gold": -5, "desc": "Rose"}]}""")

        assertEquals("350", page.requireViewById<TextView>(AppR.id.tv_money).text.toString())
        val list = page.requireViewById<RecyclerView>(AppR.id.rv_record_view)
        UserJobs.waitFor { list.adapter?.itemCount == 2 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        assertEquals(listOf("Night Ferry", "Rose"), (0 until list.childCount).map { list.getChildAt(it).requireViewById<TextView>(AppR.id.tv_desc).text.toString() })
    }

    companion object {
        /** Starts the app with a gold of 350 and the spendings [records], and opens the record from the recharge page's record icon. */
        fun openRecord(data: File, records: String): UserConsumRecordActivity {
            UserJobs.answer(data, "web.WebExtObj", "GetConsumptionDetail", records)
            UserJobs.answer(data, "assets.AssetsExtObj", "GetMoney", """{"@class": "pelbevio.nano.AssetsExt${'$'}AssetsMoneyRes", "money": {"gold": 350}}""")
            val home = UserJobs.toHomeLoggedIn(data)
            UserJobs.waitFor { ServiceManager.getService(UserService2::class.java).userSession.userInfo.gold == 350 }
            UserJobs.fromMeTab(home, home.getString(com.talmero.pcgo.user.R.string.user_me_recharge))
            val recharge = UserJobs.started(PayGoogleActivity::class.java)
            AppStart.tap(recharge.requireViewById<View>(AppR.id.iv_record))
            return UserJobs.started(UserConsumRecordActivity::class.java)
        }
    }
}
