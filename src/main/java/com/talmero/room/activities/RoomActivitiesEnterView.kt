/*
 * Shows a room activity entry with an icon and a countdown, where the countdown text is the
 * remaining time formatted as minutes and seconds. setActivitiesInfo replaces any running
 * WeakCountDownTimer with a new one built from overTime with a 500 step, using this view as its
 * listener. Each onMillisTick rewrites the text. Detaching from the window cancels the timer.
 */
package com.talmero.room.activities

import timeutil.DateFormatUtil
import log.Logger
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.image.ImageLoader
import com.talmero.app.modules.room.databinding.RoomActivitiesEnterViewLayoutBinding
import com.talmero.pcgo.common.ui.widget.WeakCountDownTimer
import pelbevio.nano.Common

class RoomActivitiesEnterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr),
    WeakCountDownTimer.CountDownListener {

    private val binding: RoomActivitiesEnterViewLayoutBinding
    private var countDownTimer: WeakCountDownTimer<*>? = null

    init {
        binding = RoomActivitiesEnterViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onMillisTick(millisUntilFinished: Long) {
        binding.tvCountDown.text = DateFormatUtil.formatTime(
            millisUntilFinished,
            DateFormatUtil.FORMAT_MM_SS,
        )
    }

    /**
     * Left empty: the countdown text is driven only by onMillisTick.
     */
    override fun onCountdownTick(timerIndex: Int, second: Int) {
    }

    override fun onCountdownFinish(timerIndex: Int) {
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The reference is dropped after cancelling, so reattaching does not restart the timer.
        // Only a new setActivitiesInfo call starts one.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun setActivitiesInfo(activitiesInfo: Common.RoomGiftLotteryMsg) {
        // An overTime of zero or less returns before cancelling, so any running timer and the
        // current icon stay as they were.
        if (activitiesInfo.overTime <= 0) {
            Logger.i(TAG, "setActivitiesInfo activitiesInfo.overTime <= 0 return")
            return
        }
        // The old timer is cancelled first, so two timers never write to the same countdown text.
        countDownTimer?.cancel()
        countDownTimer = null
        countDownTimer = WeakCountDownTimer(activitiesInfo.overTime, 500, this)
        countDownTimer?.start()
        ImageLoader.loadWithTransformations(context, activitiesInfo.icon, binding.ivIcon, crossFade = true)
    }

    companion object {
        private const val TAG = "RoomActivitiesEnterView"
    }
}
