package session

import android.os.SystemClock
import log.Logger

/**
 * The app's use session: start() opens it once per process, at the end of the start.
 */
class SessionTracker private constructor() {
    /** When the session opened (elapsed real time, ms); 0 until start(). */
    @Volatile
    var startedAt = 0L
        private set

    @Synchronized
    fun start() {
        if (startedAt != 0L) return
        startedAt = SystemClock.elapsedRealtime()
        Logger.info("SessionTracker", "session start at $startedAt")
    }

    companion object {
        private val instance = SessionTracker()

        @JvmStatic
        fun getInstance(): SessionTracker = instance
    }
}
