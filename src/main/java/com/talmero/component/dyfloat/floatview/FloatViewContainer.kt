/*
 * Hosts floating-window content in a right-aligned vertical LinearLayout, and lets one outside
 * listener, stored by setOnDispatchTouchListener, see each touch in dispatchTouchEvent before
 * normal dispatch.
 */
package com.talmero.component.dyfloat.floatview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import log.Logger

/**
 * @Description 游戏悬浮窗口
 */
class FloatViewContainer : LinearLayout {

    companion object {
        private const val TAG: String = "GalriNoInnerContainer"

        private const val CONTAINER_LEFT_PADDING = 1
        private const val CONTAINER_TOP_PADDING = 1
    }

    /**
     * While null, touches get plain LinearLayout dispatch.
     */
    private var dispatchTouchListener: View.OnTouchListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)
    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(context, attr, defStyle)

    init {
        gravity = Gravity.RIGHT
        orientation = VERTICAL
        isLongClickable = false
        setPadding(CONTAINER_LEFT_PADDING, CONTAINER_TOP_PADDING, 0, 0)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Elvis binds tighter than ||, so a true from the listener short-circuits and super is
        // never called, meaning children never see that event.
        return dispatchTouchListener?.onTouch(this, ev) ?: false || super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Logger.i(TAG, "onAttachedToWindow", 41, "_FloatViewContainer.kt")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger.i(TAG, "onDetachedFromWindow", 46, "_FloatViewContainer.kt")
    }

    /**
     * The parameter is non-null, so this replaces an earlier listener but cannot clear it.
     */
    fun setOnDispatchTouchListener(listener: View.OnTouchListener) {
        dispatchTouchListener = listener
    }
}
