package click

import android.os.SystemClock

/**
 * Global guard against double taps: isFastClick is true when the last accepted click was less than
 * 500 ms ago; otherwise this call is accepted and becomes the last one.
 */
object FastClickUtil {
    private const val MIN_INTERVAL_MS = 500L
    private var lastClickTime = 0L

    @JvmStatic
    @Synchronized
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < MIN_INTERVAL_MS) {
            return true
        }
        lastClickTime = now
        return false
    }
}
