/*
 * Runs a PollListener repeatedly on a Handler's looper while polling is on and the network is
 * reachable. attach starts polling and registers for network change events, which restart or stop
 * it; release unregisters and stops. isPolling blocks a double start or stop, and lastPollTime
 * lets a restart wait only the rest of the interval.
 */
package net.telmeto

import log.Logger
import network.NetworkEvents.NetworkChangeEvent
import app.util.NetworkUtils
import org.greenrobot.eventbus.Subscribe
import android.os.Handler
import app.config3.AppLogger
import app.util2.ThreadUtil
import com.dalvenix.core.app.BaseApp
import kotlin.math.max
import kotlin.math.min

/**
 * 基于 http 轮询检测
 */
internal class HttpPollMonitor(private val pollListener: PollListener) {
    private val handler = Handler(ThreadUtil.getLooper(0))
    private var lastPollTime = 0L
    @Volatile
    private var isPolling = false
    companion object

    fun attach() {
        startPolling()
        AppLogger.registerSafely(this)
    }

    private fun startPolling() {
        if (isPolling) {
            Logger.warn("HttpPollMonitor", "start return, cause isPolling:$isPolling", 49, "_HttpPollMonitor.kt")
            return
        }

        isPolling = true
        val intervalMillis = pollListener.getIntervalMillis()
        // Example with a 10000 ms interval: a poll 3000 ms ago gives delay 7000; the initial
        // lastPollTime of 0 clamps to 10000 and gives delay 0; a negative diff clamps to 0 and
        // gives the full interval.
        val diff = System.currentTimeMillis() - lastPollTime
        // 距上次轮询已过的时间，限制在 [0, intervalMillis] 内，剩余时间即为延迟
        val adaptedDelta =
            min(max(diff, 0L), intervalMillis)
        val delay = min(max(intervalMillis - adaptedDelta, 0L), intervalMillis)

        Logger.info("HttpPollMonitor", "start delayMillis:$delay", 58, "_HttpPollMonitor.kt")
        // Drops any pending PollTask so only one polling chain is queued.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(PollTask(), delay)
    }

    fun release() {
        AppLogger.unregisterSafely(this)
        stopPolling()
    }

    private fun stopPolling() {
        if (!isPolling) {
            Logger.warn("HttpPollMonitor", "stop return, cause isPolling:$isPolling", 74, "_HttpPollMonitor.kt")
            return
        }
        isPolling = false
        Logger.info("HttpPollMonitor", "stop", 78, "_HttpPollMonitor.kt")
        // Reached only when polling was on, so the listener's stop runs once per start.
        pollListener.stop()
        handler.removeCallbacksAndMessages(null)
    }

    @Subscribe
    fun onNetworkChangeEvent(event: NetworkChangeEvent) {
        Logger.info("HttpPollMonitor", "onNetworkChangeEvent isConnected:${event.isConnected()}", 110, "_HttpPollMonitor.kt")
        if (event.isConnected()) {
            startPolling()
        } else {
            stopPolling()
        }
    }

    private inner class PollTask : Runnable {
        override fun run() {
            if (!isPolling) {
                Logger.debug("HttpPollMonitor", "run return, cause isPolling:$isPolling", 90, "_HttpPollMonitor.kt")
                return
            }

            val isNetworkAvailable = NetworkUtils.isNetworkAvailable(BaseApp.getContext())
            if (!isNetworkAvailable) {
                Logger.debug("HttpPollMonitor", "run return, cause isNetworkAvailable:$isNetworkAvailable", 96, "_HttpPollMonitor.kt")
                // Also tells the listener to stop and clears the queue; a later connect event
                // restarts polling.
                stopPolling()
                return
            }
            Logger.info("HttpPollMonitor", "run", 101, "_HttpPollMonitor.kt")
            lastPollTime = System.currentTimeMillis()
            pollListener.run()
            // The interval is read again each cycle, so a changed value applies from the next
            // poll.
            handler.postDelayed(this, pollListener.getIntervalMillis())
        }
    }
}
