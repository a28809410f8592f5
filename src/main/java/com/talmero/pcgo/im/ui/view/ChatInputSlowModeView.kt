/*
 * Shows the slow-mode input tip as a fixed prefix string followed by the remaining time, updated
 * by a WeakCountDownTimer that this view listens to. startCountDown creates and starts the timer,
 * onMillisTick rewrites the text, and onDetachedFromWindow cancels the timer and drops it. The
 * per-second and finish callbacks are empty, so the last text written stays after the countdown
 * ends.
 */
package com.talmero.pcgo.im.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.talmero.pcgo.common.ui.widget.WeakCountDownTimer
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.databinding.ImChatSlowModeTipsLayoutBinding
import log.Logger
import app.util2.ResourceUtil
import app.util2.TimeFormatter

class ChatInputSlowModeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle), WeakCountDownTimer.CountDownListener {

    private var countDownTimer: WeakCountDownTimer<*>? = null

    /**
     * Resolved once when the view is built and reused on every tick.
     */
    private val tipsPrefix = ResourceUtil.getString(R.string.im_input_slow_mode)

    private val binding = ImChatSlowModeTipsLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onMillisTick(millisUntilFinished: Long) {
        binding.tvSlowModeTips.text = "$tipsPrefix ${TimeFormatter.format(millisUntilFinished, TimeFormatter.COUNTDOWN_PATTERN)}"
    }

    override fun onCountdownTick(timerIndex: Int, second: Int) {
    }

    override fun onCountdownFinish(timerIndex: Int) {
    }

    fun startCountDown(time: Long) {
        // A zero or negative duration only logs a warning and leaves any running timer untouched.
        if (time <= 0) {
            Logger.warn(TAG, "setActivitiesInfo activitiesInfo.overTime <= 0 return", 39, "_ChatInputSlowModeView.kt")
            return
        }

        // A timer that is still running wins, so a second call is ignored rather than restarting
        // the countdown. A finished timer is cancelled and replaced.
        countDownTimer?.let {
            if (!it.isFinished()) {
                return
            } else {
                it.cancel()
                countDownTimer = null
            }
        }

        countDownTimer = WeakCountDownTimer(time, 500, this)
        countDownTimer?.start()
        Logger.info(TAG, "startCountDown time:$time", 51, "_ChatInputSlowModeView.kt")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    companion object {
        private const val TAG = "ChatInputSlowModeView"
    }
}
