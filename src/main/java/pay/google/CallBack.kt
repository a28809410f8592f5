package pay.google

import android.os.Handler
import android.os.Looper
import log.Logger

/**
 * Connection state callback of the billing client: when the connection is lost or setup fails,
 * reconnects by running [reconnect] again after a growing delay, at most [maxRetry] times in a row;
 * a successful connection resets the count.
 */
class CallBack(private val reconnect: Runnable, private val maxRetry: Int) {
    private val handler = Handler(Looper.getMainLooper())
    private var retryCount = 0

    fun onConnected() {
        retryCount = 0
        handler.removeCallbacks(reconnect)
    }

    fun onDisconnected() {
        if (retryCount >= maxRetry) {
            Logger.warn(GooglePlayManager.TAG, "billing reconnect gave up after $retryCount tries")
            return
        }
        retryCount++
        handler.removeCallbacks(reconnect)
        handler.postDelayed(reconnect, 1000L * retryCount * retryCount)
    }
}
