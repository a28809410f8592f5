/*
 * The host flag under a chair's avatar.
 */
package app.room.widget

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.talmero.app.modules.room.R
import smartwidget.SmartWidget

class BottomIconWidget : SmartWidget<ImageView>() {

    override fun createView(): ImageView {
        val view = ImageView(getContext())
        // The image is fixed when the view is made; only the visibility changes later.
        view.setImageResource(R.drawable.room_chair_owner_flag)
        view.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        )
        // Hidden until one of the setters shows it.
        view.visibility = View.GONE
        return view
    }

    /**
     * Takes a raw View visibility constant, so INVISIBLE is possible here. The boolean overload
     * gives only VISIBLE or GONE. Both overloads do nothing when getView throws.
     */
    fun setIconVisibility(visibility: Int) {
        runCatching { getView() }.getOrNull()?.visibility = visibility
    }

    fun setIconVisibility(visible: Boolean) {
        runCatching { getView() }.getOrNull()?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
