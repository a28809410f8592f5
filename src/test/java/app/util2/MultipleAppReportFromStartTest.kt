package app.util2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.talmero.AppStart
import com.talmero.pcgo.user.UserJobs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.UserExt
import standin.server.StandInServer

/**
 * At a logged-in start the report hub's login reports the dual-app check to the server
 * (ReportMultipleAppUser): the app's data folder, not under /data/, sets the data-folder bit (2).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class MultipleAppReportFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun loginReportsTheDualAppCheck() {
        UserJobs.toHomeLoggedIn(tmp.newFolder("server"))
        UserJobs.waitFor { StandInServer.get().last("user.UserExtObj", "ReportMultipleAppUser") != null }
        val req = StandInServer.get().last("user.UserExtObj", "ReportMultipleAppUser").decode(UserExt.ReportMultipleAppUserReq::class.java)
        assertEquals(ApplicationProvider.getApplicationContext<Application>().applicationInfo.dataDir, req.dataDir)
        assertTrue(req.toString(), req.flagBits and 2 == 2)
    }
}
