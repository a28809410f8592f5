/*
 * Gives the text for a room's pay mode, chosen by whether the host treats, and shows the current
 * mode's text in a small popup. format is another name for getPayModeText. The popup text comes
 * from the live room data, not from getPayModeText.
 */
package pay

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import app.util2.ResourceUtil
import com.talmero.app.modules.room.R
import display.DensityUtil
import room.live.LiveDirectionDataUtil

/**
 * Texts of a room's game pay mode: 1 = the host treats (normal), 2 = group pricing (special).
 */
object PayModeTextFormatter {

    fun getPayModeText(isHostTreat: Boolean, playerNum: Int): String {
        return ResourceUtil.getString(
            if (isHostTreat) R.string.room_pay_mode_normal_desc else R.string.room_pay_mode_special_desc
        )
    }

    fun format(isHostTreat: Boolean, playerNum: Int): String = getPayModeText(isHostTreat, playerNum)

    /** Shows the room's current pay-mode text in a small popup under (or, with [above], over) [anchor]. */
    fun showPayModeTips(context: Context, anchor: View, above: Boolean) {
        val padding = DensityUtil.dp2px(context, 8f)
        val text = TextView(context).apply {
            text = LiveDirectionDataUtil.getPayModeDescAndIcon().first
            setTextColor(Color.WHITE)
            // Alpha 0xCC on black gives a mostly opaque dark box behind the white text.
            setBackgroundColor(Color.argb(0xCC, 0, 0, 0))
            setPadding(padding, padding, padding, padding)
        }
        val popup = PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popup.isOutsideTouchable = true
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (above) {
            // The text view has not been laid out yet, so it is measured here to learn its height.
            // The offset lifts the popup from below the anchor to just above it: a 40px anchor and
            // 60px text give -100.
            text.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            popup.showAsDropDown(anchor, 0, -(anchor.height + text.measuredHeight))
        } else {
            popup.showAsDropDown(anchor)
        }
    }
}
