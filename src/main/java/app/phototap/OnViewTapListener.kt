package app.phototap

import android.widget.ImageView

/** A single tap on a PhotoView, with the tap position in the view's pixels. */
fun interface OnViewTapListener {
    fun onViewTap(view: ImageView, x: Float, y: Float)
}
