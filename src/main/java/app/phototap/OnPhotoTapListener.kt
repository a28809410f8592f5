package app.phototap

import android.view.View

/** A single tap on a PhotoView, with the tap position as a fraction (0..1) of the view's size. */
fun interface OnPhotoTapListener {
    fun onPhotoTap(view: View, x: Float, y: Float)
}
