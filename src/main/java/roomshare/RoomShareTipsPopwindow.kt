package roomshare

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talmero.pcgo.common.R
import com.talmero.pcgo.gift.api.RelativePopupWindow

/**
 * The tip that points the room owner at the share button; it closes itself [AUTO_DISMISS_MS] after
 * each [restartAutoDismiss], or when tapped.
 */
class RoomShareTipsPopwindow(context: Context) : RelativePopupWindow(context) {

    private val handler = Handler(Looper.getMainLooper())
    private val autoDismiss = Runnable { dismiss() }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.common_popup_tips, null)
        view.findViewById<TextView>(R.id.popup_text).setText(R.string.room_share_tips)
        view.setOnClickListener { dismiss() }
        contentView = view
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
    }

    /** Shows the tip at [anchor], placed as RelativePopupWindow.showOnAnchor places it. */
    fun show(anchor: View, vertPos: Int, horizPos: Int, x: Int, y: Int) {
        showOnAnchor(anchor, vertPos, horizPos, x, y)
    }

    /** Starts the auto-dismiss countdown again from now. */
    fun restartAutoDismiss() {
        handler.removeCallbacks(autoDismiss)
        handler.postDelayed(autoDismiss, AUTO_DISMISS_MS)
    }

    /** Drops the pending auto-dismiss (the anchor is going away). */
    fun releaseResources() {
        handler.removeCallbacks(autoDismiss)
    }

    companion object {
        const val AUTO_DISMISS_MS = 5000L
    }
}
