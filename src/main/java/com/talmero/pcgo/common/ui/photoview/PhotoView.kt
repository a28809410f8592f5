/*
 * Keeps the user's zoom and pan in one matrix, separate from the fit-to-view placement, and
 * rebuilds the image matrix from both in applyZoom after every gesture. onTouchEvent feeds each
 * event to two detectors. The pinch detector changes scale and the matrix. The gesture detector
 * pans, reports taps and resets on double tap. At scale 1 the view drops back to FIT_CENTER and
 * the matrix is cleared.
 */
package com.talmero.pcgo.common.ui.photoview

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/** An image view that zooms with a pinch (1x to 4x), pans while zoomed and resets on double tap. */
open class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    private val zoom = Matrix()
    private var scale = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The clamp keeps the total scale within 1 to 4, and factor is what the matrix still
            // has to apply. At scale 3.5 and a pinch factor of 1.5, target is 4 and factor is
            // 4/3.5, about 1.14.
            val target = (scale * detector.scaleFactor).coerceIn(1f, 4f)
            val factor = target / scale
            scale = target
            zoom.postScale(factor, factor, detector.focusX, detector.focusY)
            applyZoom()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // At scale 1 there is nothing to pan.
            if (scale <= 1f) return false
            // The distances are the previous position minus the current one, so they are negated
            // to move the image along with the finger.
            zoom.postTranslate(-distanceX, -distanceY)
            applyZoom()
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // The photo listener gets the tap as a fraction of the view size: x 270 on a 540-wide
            // view gives 0.5. Before layout, a zero size gives 0 instead of a division by zero.
            photoTapListener?.onPhotoTap(this@PhotoView, if (width > 0) e.x / width else 0f, if (height > 0) e.y / height else 0f)
            viewTapListener?.onViewTap(this@PhotoView, e.x, e.y)
            return photoTapListener != null || viewTapListener != null
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            scale = 1f
            zoom.reset()
            applyZoom()
            return true
        }
    })

    private fun applyZoom() {
        if (scale <= 1f) {
            zoom.reset()
            scaleType = ScaleType.FIT_CENTER
            return
        }
        scaleType = ScaleType.MATRIX
        val base = Matrix()
        val d = drawable
        if (d != null && d.intrinsicWidth > 0 && d.intrinsicHeight > 0) {
            // Rebuilds the FIT_CENTER placement by hand, since MATRIX mode does not apply it. A
            // 2000x1000 image in a 1080x1920 view gets fit 0.54 and a top offset of 690.
            // Concatenating zoom afterwards applies pinch and pan in view coordinates.
            val fit = minOf(width.toFloat() / d.intrinsicWidth, height.toFloat() / d.intrinsicHeight)
            base.setScale(fit, fit)
            base.postTranslate((width - d.intrinsicWidth * fit) / 2f, (height - d.intrinsicHeight * fit) / 2f)
        }
        base.postConcat(zoom)
        imageMatrix = base
    }

    fun getScale(): Float = scale

    private var photoTapListener: app.phototap.OnPhotoTapListener? = null
    private var viewTapListener: app.phototap.OnViewTapListener? = null

    fun setOnPhotoTapListener(listener: app.phototap.OnPhotoTapListener?) {
        photoTapListener = listener
    }

    fun setOnViewTapListener(listener: app.phototap.OnViewTapListener?) {
        viewTapListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // Always returns true, so the view keeps receiving the rest of each gesture even when
        // neither detector acted.
        return true
    }
}
