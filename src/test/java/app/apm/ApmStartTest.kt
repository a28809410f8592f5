/*
 * Sets up the app context, app info, Firebase and the stored Matrix mode, then registers the
 * services and requests the report hub. The hub's start is expected to install Matrix and start
 * its trace plugin. An ANR issue is then handed straight to the plugin, and the test checks the
 * "dy_anr" entry in the reporter's sent list.
 */
package app.apm

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.report.ReportHub
import app.report2.ReporterInternal
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.talmero.pcgo.app.AppInit
import com.tencent.matrix.Matrix
import com.tencent.matrix.report.Issue
import com.tencent.matrix.trace.TracePlugin
import com.tencent.matrix.trace.constants.Constants
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import storage.KeyValueStore

/**
 * The report hub's start (ReportService.onStart) brings the APM manager up with Matrix on; an ANR issue the trace plugin detects reaches
 * the ANR listener and is reported through the hub's APM callback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApmStartTest {
    @Test
    fun reportServiceStartsApmAndIssueReachesListener() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The global context and AppInfo are set before any service is registered.
        BaseApp.gContext = app
        AppInfo.init(app)
        FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("p").setApiKey("k").build())
        // Stored before the hub is requested, since the checks below expect Matrix installed once
        // the hub has started.
        KeyValueStore.getInstance(app).putInt("apm_matrix_open_mode", 1)
        AppInit().registerServices()

        // Requesting the hub is the only step between setup and the Matrix checks.
        ServiceManager.getService(ReportHub::class.java)

        assertTrue(Matrix.isInstalled())
        val plugin = Matrix.with().getPluginByClass(TracePlugin::class.java)
        assertNotNull(plugin)
        assertTrue(plugin!!.isPluginStarted())

        val issue = Issue()
        issue.setTag("Trace_EvilMethod")
        // The detail marks the issue as an ANR. The scene and cost are the values expected to come
        // out in the report.
        issue.setContent(JSONObject().put("detail", Constants.Type.ANR).put("scene", "HomeActivity").put("cost", 5200))
        plugin.onDetectIssue(issue)

        val anr = ReporterInternal.sent().last { it.first == "dy_anr" }.second
        assertEquals("HomeActivity", anr["scene"])
        // The integer cost 5200 arrives in the report as the string "5200".
        assertEquals("5200", anr["cost"])
    }
}
