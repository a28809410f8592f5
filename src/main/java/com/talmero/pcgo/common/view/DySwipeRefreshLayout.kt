/*
 * Swipe-to-refresh layout with its own indicator colors. When interceptEnabled is true, it records
 * where a touch went down, and on each move it compares the scaled horizontal travel with the
 * touch slop and with the vertical travel. A mostly horizontal drag is then left to the children
 * instead of starting a pull-to-refresh. Every other case is handled by SwipeRefreshLayout.
 */
package com.talmero.pcgo.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class DySwipeRefreshLayout
constructor(context: Context, attrs: AttributeSet?):SwipeRefreshLayout(context, attrs) {

    private var interceptEnabled : Boolean  = false  //是否禁用手势
    private var touchSlop : Int = 0 //系统认为的滑动 
    private var scaleFactor : Float = 1f //横向滑动距离的系数
    private var touchStartX : Float = 0f
    private var touchStartY : Float = 0f

    init {
        // The system's minimum distance a finger must move before the motion counts as a drag.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        setColorSchemeColors(0x5647E7, 0x6294E3)
    }

    //事件拦截，当页面滑动时，下拉框刷新优先级高于页面，所以需要事件拦截
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // While interception is off, every event goes straight to SwipeRefreshLayout's handling.
        if (!interceptEnabled) {
            return super.onInterceptTouchEvent(ev)
        }
        when(ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = ev.x
                touchStartY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x
                val moveY = ev.y
                val deltaX = Math.abs(moveX - touchStartX)
                val deltaY = Math.abs(moveY - touchStartY)
                // With scaleFactor 1 and a slop of 8, a move of 20 px across and 5 px down returns
                // false and leaves the gesture to the children. A move of 5 px across and 20 px
                // down falls through to the refresh handling.
                if ((scaleFactor * deltaX > touchSlop && scaleFactor * deltaX > deltaY)) {
                    // 可侧滑处理
                    return false
                }
            }
        }
        // Down events and vertical moves still reach the superclass so it can track the gesture.
        return super.onInterceptTouchEvent(ev)
    }

}
