package popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talmero.app.modules.room.R
import com.talmero.pcgo.gift.api.RelativePopupWindow

/**
 * The room's energy tip: a wrap-content popup with the tip text, shown next to the tapped view
 * and closed by a tap outside it.
 */
class TipPopup(context: Context) : RelativePopupWindow(context) {

    init {
        contentView = TextView(context).apply { setText(R.string.room_energy_tip) }
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /** [vertPos] and [horizPos] are RelativePopupWindow's positions (e.g. BELOW, ALIGN_RIGHT). */
    fun show(anchor: View, vertPos: Int, horizPos: Int, x: Int, y: Int) {
        showOnAnchor(anchor, vertPos, horizPos, x, y)
    }
}
