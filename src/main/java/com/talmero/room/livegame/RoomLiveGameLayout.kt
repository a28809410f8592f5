/*
 * Wraps the live game area and turns touches into controls. Every touch passes through a
 * GestureHelper: a double tap toggles orientation, a right-side scroll adjusts the volume and a
 * click is forwarded as a screen click. Setting orientation hides the toolbar in landscape and
 * shows it otherwise. setLiveGameCallback must be called before any touch or orientation change,
 * because the lateinit callback is used without a check.
 */
package com.talmero.room.livegame

import log.Logger
import keyboard.KeyboardUtils
import app.util2.ViewUtil
import gesture.GestureHelper
import live.RoomLiveGameCallback
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import kotlin.math.abs

class RoomLiveGameLayout(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    companion object {
        private const val TAG = "RoomLiveGameLayout"
    }

    private lateinit var mLiveGameCallback: RoomLiveGameCallback

    fun setLiveGameCallback(liveGameCallback: RoomLiveGameCallback) {
        mLiveGameCallback = liveGameCallback
    }

    var orientation: Int = Configuration.ORIENTATION_PORTRAIT
        set(value) {
            field = value
            if (value == Configuration.ORIENTATION_LANDSCAPE) {
                mLiveGameCallback.setToolbarVisible(false)
            } else {
                mLiveGameCallback.setToolbarVisible(true)
            }
        }

    private fun exitFullScreenOnBottomTap(ev: MotionEvent) {
        // Applies only to a down touch in landscape whose y lies above getRealScreenWidth minus
        // getInputMethodHeight; context must be an Activity or the cast throws.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE && ev.y < ViewUtil.getRealScreenWidth(
                context
            ) - ViewUtil.getInputMethodHeight(context)
        ) {
            // 横屏时，点击位置在键盘区域以上则收起键盘
            KeyboardUtils.hideKeyboard(context as Activity)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Gives the helper the current size on every layout, so its left and right scroll regions
        // follow resizes and rotation.
        gestureDetector.setViewSize(width, height)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The detector sees every event first, whether or not a child later consumes it.
        gestureDetector.onTouchEvent(ev)
        if (ev.action == MotionEvent.ACTION_DOWN) {
            exitFullScreenOnBottomTap(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    private val gestureDetector: GestureHelper = GestureHelper(context, object :
        GestureHelper.GestureListener {
        private var accumulatedScroll: Float = 0.0f
        override fun onDoubleTap() {
            mLiveGameCallback.toggleOrientation()
        }

        override fun onRightScroll(py: Float) {
            Logger.debug(TAG, "onRightScroll : $py", 42, "_RoomLiveGameLayout.kt")
            // Small deltas are summed until their magnitude passes 0.02, then half the sum is
            // applied and the sum is reset; for example, 0.01 then 0.015 gives 0.025, which calls
            // adjustVolume(0.0125).
            accumulatedScroll += py
            if (abs(accumulatedScroll) > 0.02) {
                mLiveGameCallback.adjustVolume(accumulatedScroll / 2)
                accumulatedScroll = 0.0f
            }
        }

        override fun onLeftScroll(py: Float) {
            Logger.debug(TAG, "onLeftScroll : $py", 38, "_RoomLiveGameLayout.kt")
        }

        override fun onClick() {
            mLiveGameCallback.onClickScreen()
        }

    })

}
