/*
 * Vibrates the device once for one second on demand. The system Vibrator is fetched lazily on the
 * first call and kept for later calls.
 */
package app.util2

import android.app.Service
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import app.config3.AppLogger
import com.dalvenix.core.app.BaseApp
import log.Logger

object QueueNotifyHelper {

    private var vibrator: Vibrator? = null


    /** Tells the user the queue is nearly through (a vibration). */
    @JvmStatic
    fun notifyQueue() = vibrateDefault()

    @JvmStatic
    fun vibrateDefault() {
        // The only entry point, since vibrate is private; the duration is fixed at 1000
        // milliseconds.
        vibrate(1000)
    }

    /** A short tap of feedback (the like button's 40 ms). */
    @JvmStatic
    fun trigger(millionSeconds: Long) = vibrate(millionSeconds)

    @JvmStatic
    private fun vibrate(millionSeconds: Long) {
        Logger.debug("VibratorUtil", "vibrator " + vibrator.hashCode(), 28, "_VibratorUtil.kt")
        if (vibrator == null) {
            vibrator = BaseApp.getContext().getSystemService(Service.VIBRATOR_SERVICE) as Vibrator
        }

        vibrator?.let {
            // Devices without vibration hardware do nothing.
            if (it.hasVibrator()) {
                // API 26 and later use a one-shot VibrationEffect at default amplitude, and older
                // versions use the duration overload. Exceptions from the service are logged
                // instead of thrown; on API 26 and later they also go to crashIfDebug.
                if (Build.VERSION.SDK_INT >= 26) {
                    VibrationEffect.createOneShot(millionSeconds, VibrationEffect.DEFAULT_AMPLITUDE)?.let {
                        try {
                            vibrator!!.vibrate(it)
                        } catch (e: Exception) {
                            Logger.error("Catch it, vibrator crash!!!", e, 41, "_VibratorUtil.kt")
                            AppLogger.crashIfDebug(e, "vibrator crash")

                        }
                    }
                } else {
                    try {
                        vibrator!!.vibrate(millionSeconds)
                    } catch (e: Exception) {
                        Logger.error("Catch it, vibrator crash!!!", e, 51, "_VibratorUtil.kt")
                    }
                }
            }
        }

    }

}
