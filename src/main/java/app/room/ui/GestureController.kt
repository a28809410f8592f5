/*
 * Turns raw touch events into callbacks: handleTouchEvent feeds each event to a GestureDetector
 * whose listener reports down, double tap and vertical scrolls, split by the half of the view they
 * start in. Until setSize is called, width and height are 0, so scrolls go to onScrollRight and
 * their fraction divides by zero.
 */
package app.room.ui

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent

class GestureController(
    private val context: Context,
    private val callback: GestureCallback
) {
    private var viewWidth = 0f
    private var viewHeight = 0f

    private val detector: GestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Every down event, including the first tap of a double tap, fires onClick; returning true
        // lets the detector go on to recognise scrolls and taps.
        override fun onDown(e: MotionEvent): Boolean = true.also { callback.onClick() }
        override fun onDoubleTap(e: MotionEvent): Boolean {
            callback.onDoubleTap2()
            return true
        }

        // Vertical scrolls that start in the left half and in the right half of the view are reported separately
        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // With no start event x falls back to 0, which counts as the left half.
            val x = e1?.x ?: 0f
            if (x < viewWidth / 2) {
                // The scroll is reported as a fraction of view height; e.g. distanceY 50 on a view
                // 1000 high gives 0.05, positive while the finger moves up.
                callback.onScrollLeft(distanceY / viewHeight)
            }else{
                callback.onScrollRight(distanceY / viewHeight)
            }
            return true
        }
    })

    fun setSize(width: Float, height: Float) {
        viewWidth = width
        viewHeight = height
    }

    fun handleTouchEvent(ev: MotionEvent) {
        detector.onTouchEvent(ev)
    }

    interface GestureCallback {
        fun onDoubleTap2()
        fun onScrollLeft(py: Float)
        fun onScrollRight(py: Float)
        fun onClick()
    }

}
