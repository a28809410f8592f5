/*
 * An image at the bottom of the avatar (the nameplate), loaded from a url; an empty url hides it.
 */
package app.room.widget

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.image.loadImage
import smartwidget.SmartWidget

class ImageUrlWidget : SmartWidget<ImageView>() {

    override fun createView(): ImageView {
        val size = getSize()
        val view = ImageView(getContext())
        view.scaleType = ImageView.ScaleType.FIT_CENTER
        view.layoutParams = FrameLayout.LayoutParams(size.width.toInt(), size.height.toInt(), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        // The view starts GONE, so the nameplate takes no space until setImageUrl receives a
        // non-empty url.
        view.visibility = View.GONE
        return view
    }

    fun setImageUrl(url: String?) {
        // If getView fails, runCatching turns that into null and the call returns. The url is
        // dropped, not kept for a later call.
        val view = runCatching { getView() }.getOrNull() ?: return
        if (url.isNullOrEmpty()) {
            // Clearing the drawable means the old image cannot reappear when a later url makes the
            // view visible before its new image has loaded.
            view.setImageDrawable(null)
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            view.loadImage(url)
        }
    }
}
