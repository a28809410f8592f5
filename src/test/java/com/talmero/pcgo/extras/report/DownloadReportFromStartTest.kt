/*
 * Runs the hosted start and serves a file from a local HTTP server, then downloads it through
 * DownloadTask. It waits until the download ends and ReporterInternal holds a
 * download_task_success event. Both the start event and the success event must carry the
 * download's url. The server is stopped in finally, whatever the outcome.
 */
package com.talmero.pcgo.extras.report

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.download4.DownloadListener2
import app.download4.DownloadTask
import app.report.ReportHub
import app.report2.ReporterInternal
import com.dalvenix.core.service.ServiceManager
import com.sun.net.httpserver.HttpServer
import com.talmero.AppStart
import com.talmero.pcgo.StartRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration

/**
 * The report hub's start (ReportService.onStart) puts the download report on the download client:
 * after the program's start, a download is reported to compass when it starts
 * (download_task_start) and when it completes (download_task_success), each with its url.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StartRunner.HostedApplication::class)
class DownloadReportFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun downloadIsReportedWhenItStartsAndCompletes() {
        // Sends 3000 bytes in a fixed pattern; this size also goes out as the response length.
        val body = ByteArray(3000) { (it * 7).toByte() }
        // Port 0 lets the system choose a free port, which is read back into the url below.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        // Every path answers 200 with the same body.
        server.createContext("/") { ex ->
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            AppStart.toHome()
            val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
            // The returned hub is not used; the call only makes sure the hub has been fetched, and
            // so started, before the download begins.
            ServiceManager.getService(ReportHub::class.java)
            val url = "http://localhost:${server.address.port}/pack.bin"
            var ended = false
            DownloadTask.Builder(url, File(tmp.root, "pack.bin").path).setListener(object : DownloadListener2 {
                override fun onProgress(download: DownloadTask, written: Long, total: Long) {}
                // Completion and error both satisfy the first half of the wait. After an error no
                // success event arrives, so the wait runs out its 20 s and fails.
                override fun onComplete(download: DownloadTask) { ended = true }
                override fun onCancel(download: DownloadTask) {}
                override fun onError(download: DownloadTask, errorCode: Int, errorMsg: String) { ended = true }
            }).build().start()
            waitFor { ended && ReporterInternal.sent().any { it.first == "download_task_success" } }
            // first() throws if no such event was sent, which fails the test.
            val start = ReporterInternal.sent().first { it.first == "download_task_start" }.second
            val success = ReporterInternal.sent().first { it.first == "download_task_success" }.second
            assertEquals(url, start["url"])
            assertEquals(url, success["url"])
        } finally {
            server.stop(0)
        }
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            // Each round advances the main looper 100 ms and sleeps 20 ms of real time, since the
            // HTTP server answers on its own thread. The wait gives up after 20 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }
}
