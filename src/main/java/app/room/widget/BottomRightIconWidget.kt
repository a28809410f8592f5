/*
 * The "mic banned" flag at the bottom right of a chair's avatar.
 */
package app.room.widget

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.talmero.app.modules.room.R
import smartwidget.SmartWidget

class BottomRightIconWidget : SmartWidget<ImageView>() {

    override fun createView(): ImageView {
        val view = ImageView(getContext())
        view.setImageResource(R.drawable.room_ic_mic_off)
        // END places the flag at the bottom right in left-to-right layouts and at the bottom left
        // in right-to-left ones.
        view.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.END
        )
        // Hidden until setShow(true).
        view.visibility = View.GONE
        return view
    }

    /**
     * Does nothing when getView throws, so calling it before the view exists has no effect.
     */
    fun setShow(show: Boolean) {
        runCatching { getView() }.getOrNull()?.visibility = if (show) View.VISIBLE else View.GONE
    }
}
