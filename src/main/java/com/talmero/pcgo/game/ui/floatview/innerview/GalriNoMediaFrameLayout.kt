/*
 * Intercepts every touch, so the child media view never receives events and the frame's own click
 * listener handles taps.
 */
package com.talmero.pcgo.game.ui.floatview.innerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class GalriNoMediaFrameLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = true
}
