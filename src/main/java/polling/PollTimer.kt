package polling

import android.os.Handler
import android.os.Looper

/**
 * Calls [Callback.poll] on the main thread once per interval while running: [start] schedules the
 * first poll, the callback asks for the next one with [scheduleNext], and [stop] cancels.
 */
class PollTimer(private val callback: Callback, private val intervalMs: Long = 1000L) {

    interface Callback {
        fun poll()
    }

    private val handler = Handler(Looper.getMainLooper())
    private val task = Runnable { callback.poll() }

    fun start() {
        handler.removeCallbacks(task)
        handler.postDelayed(task, intervalMs)
    }

    fun scheduleNext() {
        handler.removeCallbacks(task)
        handler.postDelayed(task, intervalMs)
    }

    fun stop() {
        handler.removeCallbacks(task)
    }
}
