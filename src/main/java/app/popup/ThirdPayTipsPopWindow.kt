package app.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talmero.pcgo.common.R
import com.talmero.pcgo.gift.api.RelativePopupWindow

/**
 * The "?" tip of the pay dialog's gold/gem item: a short explanation shown next to the anchor,
 * closed by a tap outside.
 */
class ThirdPayTipsPopWindow(context: Context) : RelativePopupWindow(
    LayoutInflater.from(context).inflate(R.layout.common_third_pay_tips_popup, null, false),
    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
) {
    init {
        contentView.findViewById<TextView>(R.id.tv_tips).setText(R.string.third_pay_gold_gem_tips)
        isOutsideTouchable = true
    }

    fun show(anchor: View, vertPos: Int, horizPos: Int, x: Int, y: Int) {
        showOnAnchor(anchor, vertPos, horizPos, x, y)
    }
}
