/*
 * Checks that time spent on a page named by the server's dynamic config is reported after a
 * logged-in start. The config answer is registered, the home screen is reached, and the test waits
 * until the config controller holds "search". It then opens the search page from the intent its
 * deep link started, leaves it, and reads the page-life event from the reporter's sent list.
 */
package app

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.config.AppComponent
import app.navigation.RouterHelper
import app.report2.ReporterInternal
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.home.search.SearchActivity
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
 * The server's dynamic config names the pages whose time is reported ("search"); after a logged-in
 * start, the search page opened by its link and then left is reported (interact_pag_life_name) with its name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class PageLifeTimeFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun timeOnAConfiguredPageIsReported() {
        val data = tmp.newFolder("server")
        // The answer has to be in the server folder before the home screen is reached, because the
        // next wait depends on the fetched config. The ${'$'} puts a literal $ into the nested
        // class name.
        UserJobs.answer(data, "web.WebExtObj", "GetDynConfig",
            """{"@class": "pelbevio.nano.WebExt${'$'}DynConfigGetRes", "mapStrings": [{"key": "activity_life_name", "value": "search"}]}""")
        UserJobs.toHomeLoggedIn(data)
        val config = ServiceManager.getService(AppComponent::class.java).dyConfigCtrl
        UserJobs.waitFor { config.getConfigString("activity_life_name", "") == "search" }
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Drains every intent queued during start, so the next wait sees only what the deep link
        // starts.
        while (shadowOf(app).nextStartedActivity != null) continue

        RouterHelper.toDeeplink("pcgo://app?dyaction=search", null)
        var intent: Intent? = null
        // Keeps the last non-null intent seen, and stops once one targets SearchActivity.
        UserJobs.waitFor { intent = shadowOf(app).nextStartedActivity ?: intent; intent?.component?.className == SearchActivity::class.java.name }
        val page = Robolectric.buildActivity(SearchActivity::class.java, intent).setup()
        // A short real pause so that the measured time is above zero, as the last assertion
        // requires.
        Thread.sleep(20)
        page.pause().stop()
        UserJobs.waitFor { ReporterInternal.sent().any { it.first == "interact_pag_life_name" } }
        val sent = ReporterInternal.sent().first { it.first == "interact_pag_life_name" }.second
        assertEquals("SearchActivity", sent["name"])
        // The reported name is the class's simple name, "SearchActivity", not the config's
        // "search".
        assertTrue(sent.toString(), sent["time"].toString().toLong() > 0)
    }
}
