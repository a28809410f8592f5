package feedback

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import callback.ProgressCallback
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.app.AppInit
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import log.LogPaths
import log.upload.IUploadSvr
import log.upload.LogUploadParam
import log.upload.LogUploadType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.ReportDataExt
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.zip.ZipFile

/**
 * Feedback log upload: the upload service (registered by the app module) bundles the log folder
 * and the user's screenshot into one zip, reports its size as progress and marks the feedback
 * request as carrying logs before handing the bundle to OSS (not set up here, so the upload fails
 * through the callback).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedbackLogUploadTest {
    @Test
    fun logUploadBundlesLogsAndScreenshot() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        // The host's part (the Firebase init provider): the upload task logs to Crashlytics.
        FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("p").setApiKey("k").build())
        LogPaths.rootPath = app.filesDir.absolutePath
        File(LogPaths.getXlogDir()).mkdirs()
        File(LogPaths.getXlogDir(), "app_20261217.log").writeText("line one\nline two\n")
        val shot = File(app.cacheDir, "shot.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        AppInit().registerServices()

        val done = CountDownLatch(1)
        var progress = -1L
        var failed: String? = null
        val req = ReportDataExt.FeedbackReq()
        ServiceManager.getService(IUploadSvr::class.java).uploadFileMgr.uploadLogFile(
            shot.absolutePath, LogUploadParam(LogUploadType.USER_UPLOAD), req,
            object : ProgressCallback {
                override fun onStart() {}
                override fun onProgress(p: Long) { progress = p }
                override fun onSuccess() { done.countDown() }
                override fun onFail(str: String) { failed = str; done.countDown() }
            })
        assertTrue(done.await(10, TimeUnit.SECONDS))

        val zip = File(app.cacheDir, "log_upload").listFiles()!!.single()
        assertEquals(zip.length(), progress)
        ZipFile(zip).use { z -> assertEquals(setOf("app_20261217.log", "shot.png"), z.entries().toList().map { it.name }.toSet()) }
        assertTrue(req.hasDysdkLog)
        assertTrue(failed!!.isNotEmpty())
    }
}
