/*
 * Reports each finger-up touch that passes through this layout to an optional callback, while
 * normal touch dispatch to children goes on unchanged. The callback is posted through ThreadUtil
 * rather than invoked inline.
 */
package com.talmero.pcgo.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import app.util2.ThreadUtil

class ClickFixedRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs) {

    private var clickCallback: (() -> Unit)? = null

    private fun invokeClickCallback(view: ClickFixedRelativeLayout) {
        // A null callback makes this a no-op.
        view.clickCallback?.invoke()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Fires on every ACTION_UP, wherever it lands and whether or not a child consumed it;
        // cancelled gestures do not fire.
        if (ev.action == MotionEvent.ACTION_UP) {
            ThreadUtil.post {
                invokeClickCallback(this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun setClickCallback(callback: (() -> Unit)?) {
        clickCallback = callback
    }
}
