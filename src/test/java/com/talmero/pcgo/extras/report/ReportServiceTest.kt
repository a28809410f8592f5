/*
 * Builds the app module's services by hand on a plain Application and fetches ReportHub. It sends
 * one map-based and one ReportParams-based event, then checks that both reached ReporterInternal's
 * record with their parameters. The reports only land after the service hub's looper is idled.
 */
package com.talmero.pcgo.extras.report

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.report.ReportHub
import app.report.ReportParams
import app.report2.ReporterInternal
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceHub
import com.dalvenix.core.service.ServiceManager
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.talmero.pcgo.app.AppInit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The report hub, registered by the app module init and fetched through ServiceManager,
 * sends a compass event (on the services' thread) to the compass sender with its parameters.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReportServiceTest {
    @Test
    fun compassReportReachesSender() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("p").setApiKey("k").build())
        AppInit().registerServices()

        val hub = ServiceManager.getService(ReportHub::class.java)
        assertTrue(hub is ReportService)
        hub.reportWithCompass("dy_test_click", mapOf("pos" to 3))
        hub.reportEntryWithCompass(ReportParams("dy_test_entry").putParam("id", "9"))
        // Both reports are posted to the looper of ServiceHub's handler; until that looper is
        // idled, sent() would not hold them.
        shadowOf(ServiceHub.getInstance().handler.looper).idle()

        val sent = ReporterInternal.sent()
        // sent() is a list of name-to-parameters pairs, and the whole list becomes the failure
        // message.
        assertTrue(sent.toString(), sent.contains("dy_test_click" to mapOf<String, Any>("pos" to 3)))
        // last takes the newest dy_test_entry, and its param 9 stays a string.
        assertEquals(mapOf<String, Any>("id" to "9"), sent.last { it.first == "dy_test_entry" }.second)
    }
}
