/*
 * Background circle behind a chair's avatar, shown while the seated user controls the live game.
 * tag2 keeps the avatar's image request so a later bind can cancel it.
 */
package app.room.widget

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import smartwidget.SmartWidget

class ControlBgWidget : SmartWidget<View>() {
    var tag2: Any? = null

    override fun createView(): View {
        val size = getSize()
        val view = View(getContext())
        view.layoutParams = FrameLayout.LayoutParams(size.width.toInt(), size.height.toInt(), Gravity.CENTER)
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setStroke((3 * getContext().resources.displayMetrics.density).toInt(), CONTROL_COLOR)
        }
        view.visibility = View.INVISIBLE
        return view
    }

    fun setControlState(isControl: Boolean) {
        runCatching { getView() }.getOrNull()?.visibility = if (isControl) View.VISIBLE else View.INVISIBLE
    }

    companion object {
        private const val CONTROL_COLOR = 0xFF31D79C.toInt()
    }
}
