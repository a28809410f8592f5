/*
 * Thin round border around a chair's avatar.
 */
package widget

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import smartwidget.SmartWidget

/**
 * Draws an unfilled oval ring the size of getSize, centred in its frame parent, so the avatar
 * underneath shows through.
 */
class BorderWidget : SmartWidget<View>() {

    override fun createView(): View {
        val size = getSize()
        val view = View(getContext())
        view.layoutParams = FrameLayout.LayoutParams(size.width.toInt(), size.height.toInt(), Gravity.CENTER)
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            // The stroke is 1 dp in pixels and never below 1. Density 2.0 gives 2 px, while
            // density 0.75 gives 0 after toInt and is raised to 1.
            setStroke((1 * getContext().resources.displayMetrics.density).toInt().coerceAtLeast(1), BORDER_COLOR)
        }
        return view
    }

    companion object {
        private const val BORDER_COLOR = 0x33FFFFFF
    }
}
