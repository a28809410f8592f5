/*
 * Opens the activity centre by its route from a signed-in home screen whose server answers
 * GetActivityList with one ongoing activity and one resident activity. The test then waits until
 * the list shows both titles and the resident-section heading. It also checks that the server
 * recorded the request.
 */
package com.talmero.pcgo.home.chikii_activity

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.AppStart
import com.talmero.pcgo.home.HomeJobSupport
import com.talmero.pcgo.home.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServer

/**
 * The activity centre's route (/home/ChikiiActivityListActivity, which the message centre's activity row
 * builds; the centre queries no activity rows, type 8) lists GetActivityList's activities under their sections.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class ActivityCentreRouteTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun activityRowListsTheServersActivities() {
        val home = HomeJobSupport.toHome(
            tmp.newFolder("server"),
            "activity.ActivityExtObj/GetActivityList" to """{"ongoingList": [{"title": "Summer Cup"}], "residentList": [{"title": "Daily Quiz"}]}"""
        )
        ARouter.getInstance().build("/home/ChikiiActivityListActivity").navigation(home)
        // Robolectric does not start the routed activity on its own, so the helper returns the
        // started instance.
        val page = HomeJobSupport.started(HomeChikiiActivityListActivity::class.java)
        // A RecyclerView binds rows only when it is measured and laid out. Forcing a 1080×4000
        // layout on each call binds enough rows for both titles and the heading to be scanned.
        val shown = { AppStart.texts(page.findViewById<RecyclerView>(R.id.rv_result)!!.apply { measure(1080, 4000); layout(0, 0, 1080, 4000) }) }
        // The heading comes from resources, so it matches whatever locale the test runs in.
        assertTrue(HomeJobSupport.idleUntil { shown().containsAll(listOf("Summer Cup", "Daily Quiz", page.getString(R.string.home_resident_activities))) })
        // Confirms that the titles came from this server call.
        assertTrue(StandInServer.get().last("activity.ActivityExtObj", "GetActivityList") != null)
    }
}
