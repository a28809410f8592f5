package gesture

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Turns touches on a video area into taps, double taps and vertical scrolls on its left or right
 * half. A scroll is reported as a fraction of the view's height, positive when moving up.
 */
class GestureHelper(context: Context, private val listener: GestureListener) {

    interface GestureListener {
        fun onDoubleTap()
        fun onRightScroll(py: Float)
        fun onLeftScroll(py: Float)
        fun onClick()
    }

    private var viewWidth = 0
    private var viewHeight = 0

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            listener.onClick()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            listener.onDoubleTap()
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Only mostly-vertical moves count, and only once the view's size is known.
            if (viewHeight <= 0 || Math.abs(distanceY) <= Math.abs(distanceX)) return false
            val py = distanceY / viewHeight
            val x = e1?.x ?: e2.x
            if (x > viewWidth / 2f) listener.onRightScroll(py) else listener.onLeftScroll(py)
            return true
        }
    })

    fun setViewSize(width: Int, height: Int) {
        viewWidth = width
        viewHeight = height
    }

    fun onTouchEvent(ev: MotionEvent): Boolean = detector.onTouchEvent(ev)
}
