package touch

import android.view.MotionEvent

/**
 * Receives an activity's touch events before they are dispatched to its views.
 */
fun interface DispatchTouchListener {
    fun onDispatchTouchEvent(ev: MotionEvent)
}
