/*
 * Blocks taps on clickable content while the user is logged out. On finger-up it searches the view
 * tree for a shown view with click listeners under the raw screen point. If one is found, it opens
 * the login screen and intercepts the event, so the child gets a cancel instead of its up event.
 * When the user is logged in, or nothing clickable is hit, interception falls back to
 * FrameLayout's default.
 */
package com.talmero.pcgo.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.prefs.LoginService
import com.dalvenix.core.service.ServiceManager
import app.user.ctrl.UserService2 as UserService

/**
 * 登录校验使用的布局，未登录时拦截对可点击View的点击并跳转登录页
 */
class LoginCheckFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object

    // 递归查找触摸点所在的可点击View
    private fun findClickableViewAt(parent: ViewGroup, x: Int, y: Int): View? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Children are checked in index order, each before its own descendants, so a clickable
            // parent wins over its children and an earlier sibling wins over a later one drawn on
            // top. Only click listeners count, not long-click listeners.
            if (child.hasOnClickListeners() && child.isShown) {
                if (isPointInView(child, x, y)) {
                    return child
                }
            }

            if (child is ViewGroup) {
                findClickableViewAt(child, x, y)?.let {
                    return it
                }
            }
        }

        return null
    }

    // 检查触摸事件点是不是在View的范围内
    private fun isPointInView(view: View, x: Int, y: Int): Boolean {
        val location = IntArray(2)
        // Screen coordinates match the event's rawX and rawY; the right and bottom edges count as
        // inside.
        view.getLocationOnScreen(location) //获得在屏幕的绝对坐标
        val left = location[0]
        val top = location[1]
        val right = left + view.width
        val bottom = top + view.height

        val isInView = (left <= x && x <= right) && (top <= y && y <= bottom)

        return isInView
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Login state is read on every intercept call, so logging in takes effect on the next
        // touch.
        if (ServiceManager.getService(UserService::class.java).loginCtrl.isLoggedIn()) {
            return super.onInterceptTouchEvent(ev)
        } else {
            when (ev.actionMasked) {
                MotionEvent.ACTION_UP -> {
                    // Other actions pass through, so a press shows normally and only the release
                    // is taken over.
                    if (findClickableViewAt(
                            this, ev.rawX.toInt(), ev.rawY.toInt()
                        ) != null
                    ) {
                        //登录页
                        ServiceManager.getService(LoginService::class.java).gotoLoginActivity()
                        return true
                    }
                }
            }
        }

        return super.onInterceptTouchEvent(ev)
    }
}
