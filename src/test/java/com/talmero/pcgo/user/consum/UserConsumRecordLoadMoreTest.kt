package com.talmero.pcgo.user.consum

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talmero.AppStart
import com.talmero.pcgo.R as AppR
import com.talmero.pcgo.user.UserJobs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.WebExt
import standin.server.StandInServer
import java.io.File

/**
 * When the web server's page 1 has more pages after it, a refresh of the gold spending record
 * (page 1 again) and a scroll to the list's end ask for page 2. Its own class: the app keeps statics
 * that a second start in the JVM sees stale (the page's first load: UserConsumRecordActivityTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class UserConsumRecordLoadMoreTest {
    @get:Rule
    val tmp = TemporaryFolder()

    // a full page (count no more than the records given) means more pages follow
    private fun fullPage(vararg desc: String) =
        """{"count": ${desc.size}, "info": [${desc.joinToString { """{"timestamp": 1700000000, "gold": -5, "desc": "$it"}""" }}]}"""

    @Test
    fun loadMoreAfterARefreshAsksForPage2() {
        val data = tmp.newFolder("server")
        val page = UserConsumRecordActivityTest.openRecord(data, fullPage("Night Ferry", "Rose"))
        val list = page.requireViewById<RecyclerView>(AppR.id.rv_record_view)
        val adapter = list.adapter as ConsumRecordAdapter
        UserJobs.waitFor { adapter.itemCount == 2 }

        File(data, "web.WebExtObj/GetConsumptionDetail.json").writeText(fullPage("Harbor Lights", "Tulip"))
        page.onRefreshClick() // what the list's empty view calls when tapped after a failed load
        UserJobs.waitFor { adapter.getItem(0)?.desc == "Harbor Lights" }
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 60)
        list.scrollBy(0, 10_000)
        UserJobs.waitFor { StandInServer.get().received().count { it.func == "GetConsumptionDetail" } == 3 }
        assertEquals(2, StandInServer.get().last("web.WebExtObj", "GetConsumptionDetail").decode(WebExt.GetConsumptionDetailReq::class.java).page)
    }
}
