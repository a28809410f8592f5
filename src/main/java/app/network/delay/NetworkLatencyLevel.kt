/*
 * Maps a measured delay to one of three latency levels, each with a colour and signal icons.
 */
package app.network.delay

import app.util.NetworkUtils
import androidx.annotation.DrawableRes
import com.talmero.pcgo.game.R
import com.dalvenix.core.app.BaseApp
import java.util.Random
import kotlin.jvm.JvmStatic

enum class NetworkLatencyLevel(
    var delayMs: Int,
    val color: Int,
    @DrawableRes val wifiIconRes: Int,
    @DrawableRes val netIconRes: Int,
) {
    FAST(0, 0xFF00FF9E.toInt(), R.drawable.ic_delay_fast_wifi, R.drawable.ic_delay_fast_net),
    MIDDLE(0, 0xFFFFDA36.toInt(), R.drawable.ic_delay_middle_wifi, R.drawable.ic_delay_middle_net),
    SLOW(0, 0xFFFF4B36.toInt(), R.drawable.ic_delay_slow_wifi, R.drawable.ic_delay_slow_net)
    ;

    /**
     * Picks the Wi-Fi or the mobile icon from the current connection on each read.
     */
    val signalIconRes: Int
        get() = if (NetworkUtils.isWifi(BaseApp.getContext())) wifiIconRes else netIconRes

    companion object {
        @JvmStatic
        fun fromDelay(delay: Int): NetworkLatencyLevel {
            // Example: -5 becomes 0 and maps to FAST, 120 maps to MIDDLE, and 400 becomes a value
            // from 180 to 199 and maps to SLOW.
            val clampedDelay = clampDelay(delay)
            return when(clampedDelay) {
                in 0 .. 80 -> FAST
                in 81..180 -> if (delay <= 180) MIDDLE else SLOW
                else -> SLOW
            }.also {
                // The value is stored on the shared constant, so every holder of that level sees
                // the latest delay.
                it.delayMs = clampedDelay
            }
        }

        fun clampDelay(delay: Int): Int = if(delay <= 180) maxOf(0, delay) else 180 + Random().nextInt(20)
    }
}
