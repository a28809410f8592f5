package net.telmeto

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.config3.AppLogger
import com.dalvenix.core.app.BaseApp
import network.NetworkEvents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HttpPollMonitorTest {

    @Test
    fun pollsOnAttachAndStopsWhenNetworkGoesDown() {
        BaseApp.gContext = ApplicationProvider.getApplicationContext()
        val ran = CountDownLatch(1)
        var stops = 0
        val monitor = HttpPollMonitor(object : PollListener {
            override fun getIntervalMillis() = 60_000L
            override fun run() = ran.countDown()
            override fun stop() { stops++ }
        })

        monitor.attach()
        // never polled before: the first poll runs at once on the background looper
        assertTrue(ran.await(5, TimeUnit.SECONDS))

        AppLogger.postCallback(NetworkEvents.NetworkChangeEvent(false))
        assertEquals(1, stops)
        monitor.release()
        // already stopped by the event: release does not stop a second time
        assertEquals(1, stops)
    }
}
