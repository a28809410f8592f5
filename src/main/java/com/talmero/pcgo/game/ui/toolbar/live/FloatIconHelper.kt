/*
 * Turns raw touches on a floating icon into click callbacks. The owner forwards every MotionEvent
 * to onTouchEvent, which records where the pointer went down and how far it drifted before
 * lifting. It then passes the event to a GestureDetector, and that detector's confirmed single tap
 * fires the listener only when no drift was recorded.
 */
package com.talmero.pcgo.game.ui.toolbar.live

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

class FloatIconHelper(context: Context) : GestureDetector.SimpleOnGestureListener() {
    private val gestureDetector: GestureDetector = GestureDetector(context, this)
    private var tapListener: FloatIconListener? = null
    private var downRawX = 0f
    private var downRawY = 0f

    // Set when the pointer travelled more than 2px between down and up/cancel, so the tap is ignored
    private var moved = false
    fun onTouchEvent(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Example: a down at rawX 100 and an up at rawX 103 differ by 3, which is more
                // than 2, so the later confirmed tap is suppressed.
                moved = abs(event.rawX - downRawX) > 2f || abs(event.rawY - downRawY) > 2f
            }
            else -> {}
        }
        // The detector sees the event after moved is updated, so the tap confirmation for this
        // gesture reads the value set by its own up event.
        gestureDetector.onTouchEvent(event)
    }

    fun setTapListener(listener: FloatIconListener) {
        tapListener = listener
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        if (!moved) {
            tapListener?.onClick()
        }
        return !moved
    }

    interface FloatIconListener {
        fun onClick()
    }
}
