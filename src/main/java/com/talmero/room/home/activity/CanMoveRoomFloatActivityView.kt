package com.talmero.room.home.activity

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

/**
 * The room's activity banner (RoomFloatActivityView) that the user can drag around inside its
 * parent; a touch that moves less than the touch slop stays a click on the banner.
 */
class CanMoveRoomFloatActivityView(context: Context) : RoomFloatActivityView(context) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downRawX = 0f
    private var downRawY = 0f
    private var startTranslationX = 0f
    private var startTranslationY = 0f
    private var dragging = false

    /** Finds the views and sets the banner up now, so activities can be bound before it is attached. */
    fun initView() {
        if (!initialized) {
            onFindViews()
            initViews()
            initData()
            initListeners()
            initialized = true
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = ev.rawX
                downRawY = ev.rawY
                startTranslationX = translationX
                startTranslationY = translationY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (Math.abs(ev.rawX - downRawX) > touchSlop || Math.abs(ev.rawY - downRawY) > touchSlop) {
                    dragging = true
                }
            }
        }
        return dragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> {
                dragging = true
                moveTo(startTranslationX + event.rawX - downRawX, startTranslationY + event.rawY - downRawY)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return true
    }

    /** Keeps the view inside its parent. */
    private fun moveTo(x: Float, y: Float) {
        val parentView = parent as? View
        if (parentView == null) {
            translationX = x
            translationY = y
            return
        }
        translationX = x.coerceIn((-left).toFloat(), (parentView.width - right).toFloat().coerceAtLeast(-left.toFloat()))
        translationY = y.coerceIn((-top).toFloat(), (parentView.height - bottom).toFloat().coerceAtLeast(-top.toFloat()))
    }
}
