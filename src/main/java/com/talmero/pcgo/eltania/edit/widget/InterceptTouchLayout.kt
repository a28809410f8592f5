/*
 * Extends FrameLayout so that an optional callback decides whether to take touch events away from
 * its children.
 */
package com.talmero.pcgo.eltania.edit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

internal class InterceptTouchLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var preInterceptListener: ((MotionEvent) -> Boolean)? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // With no callback set, every event is intercepted, so children receive no touches.
        return preInterceptListener?.invoke(ev) ?: true
    }

    fun setOnPreInterceptTouchEventListener(listener: (MotionEvent) -> Boolean) {
        preInterceptListener = listener
    }
}
