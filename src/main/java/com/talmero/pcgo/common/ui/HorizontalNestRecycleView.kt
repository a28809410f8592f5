/*
 * Keeps a horizontal RecyclerView from losing drags to a scrolling parent. It blocks the parent
 * from intercepting on touch-down, then hands the gesture back only when movement is mostly
 * vertical or the gesture ends.
 */
package com.talmero.pcgo.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class HorizontalNestRecycleView : RecyclerView {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.rawX
                downY = e.rawY
                parent.requestDisallowInterceptTouchEvent(true);
            }
            MotionEvent.ACTION_MOVE -> {
                val diffX = Math.abs(e.rawX - downX)
                val diffY = Math.abs(e.rawY - downY)
                // Moves of 1 px or less are ignored. After that the parent stays blocked while
                // vertical travel is under twice the horizontal: dx 10 with dy 15 keeps it
                // blocked, while dy 25 releases it.
                if (diffX > 1 || diffY > 1) {
                    if (diffY < diffX * 2) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    companion object
}
