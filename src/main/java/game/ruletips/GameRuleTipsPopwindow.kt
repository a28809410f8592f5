package game.ruletips

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talmero.pcgo.gift.api.RelativePopupWindow

/**
 * The rule tip of the game queue and launch-mode dialogs: the given text next to the anchor,
 * closed by a tap outside.
 */
class GameRuleTipsPopwindow(context: Context, tips: CharSequence) : RelativePopupWindow(
    TextView(context).apply { text = tips },
    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
) {
    init {
        isOutsideTouchable = true
    }

    fun show(anchor: View, vertPos: Int, horizPos: Int) {
        showOnAnchor(anchor, vertPos, horizPos)
    }
}
