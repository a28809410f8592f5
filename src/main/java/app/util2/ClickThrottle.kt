/*
 * Turns a view's click into a multi-tap gate: the listener runs only after a run of quick taps,
 * counted in fields that every view wired by this instance shares.
 */
package app.util2

import android.view.View

class ClickThrottle {
    private var lastClickTime = 0L
    private var clickCount = 0

    fun setThrottledClickListener(
        view: View,
        listener: View.OnClickListener,
        safeClickCount: Int = 4,
        throttleTime: Long = 400
    ) {
        if (view.hasOnClickListeners()) return
        // 间隔时间内连续点击达到次数后才触发点击
        view.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime < throttleTime) {
                lastClickTime = currentTime
                // With the defaults, four taps each under 400 ms after the one before fire the
                // listener. The count then restarts from zero.
                if (++clickCount >= safeClickCount) {
                    clickCount = 0
                    listener.onClick(it)
                }
            } else {
                lastClickTime = currentTime
                clickCount = 1
            }
        }
    }
}
