/*
 * Shows a welcome text for three seconds and restarts the timer on each new message. The listener
 * hears only real switches between visible and gone.
 */
package com.talmero.pcgo.common.ui.welcometalk

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.talmero.room.api.bean.TalkMessage

/**
 * The room's welcome line ("X joined"): setData shows the welcomed user's name for three seconds,
 * and the listener hears each change of visibility.
 */
class RoomTalkWelcomeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    interface VisibleListener {
        fun onVisibleChanged(visible: Boolean)
    }

    private var visibleListener: VisibleListener? = null
    private val hideRunnable = Runnable { reset() }

    fun setVisibleListener(listener: VisibleListener?) {
        visibleListener = listener
    }

    fun setData(message: TalkMessage) {
        // Cancelling first makes each message restart the three seconds. Two messages one second
        // apart give one show callback and a hide three seconds after the second.
        removeCallbacks(hideRunnable)
        text = message.name
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
            visibleListener?.onVisibleChanged(true)
        }
        postDelayed(hideRunnable, 3000L)
    }

    /**
     * Also run by the hide timer. An already hidden view does not call the listener.
     */
    fun reset() {
        removeCallbacks(hideRunnable)
        if (visibility == View.VISIBLE) {
            visibility = View.GONE
            visibleListener?.onVisibleChanged(false)
        }
    }

    /**
     * Stops the pending hide and drops the listener, but leaves the view's visibility as it is.
     */
    fun release() {
        removeCallbacks(hideRunnable)
        visibleListener = null
    }
}
