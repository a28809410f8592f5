/*
 * Counts down to an absolute end time given in epoch seconds, in a left-to-right row of day, hour,
 * minute and second fields. setLimitTimeGiftInfo starts a WeakCountDownTimer with one-second
 * steps. Each tick splits the remaining seconds into the four zero-padded fields. On finish, all
 * fields show zero and the stored end listener is told.
 */
package com.talmero.pcgo.user.limittimegift

import gift.GiftEndListener
import log.Logger
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.talmero.pcgo.common.ui.widget.WeakCountDownTimer
import com.talmero.pcgo.user.databinding.UserLimitTimeGiftCountDownBinding

class UserLimitTimeView(context: Context, defStyle: AttributeSet?, attr: Int) :
    LinearLayout(context, defStyle, attr), WeakCountDownTimer.CountdownCallback {
    private var overTime: Long = 0
    private var endListener: GiftEndListener? = null
    private var countDownTimer: WeakCountDownTimer<WeakCountDownTimer.CountdownCallback>? = null

    init {
        // Forcing LTR keeps the day-to-second order under right-to-left locales.
        layoutDirection = LAYOUT_DIRECTION_LTR
        orientation = HORIZONTAL
    }

    val mBinding: UserLimitTimeGiftCountDownBinding = UserLimitTimeGiftCountDownBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    constructor(context: Context, defStyle: AttributeSet?) : this(context, defStyle, 0)

    private fun setFormatTime(second: Int) {
        // For example, 90061 seconds gives day 1, hour 25%24=1, minute 1501%60=1 and second 1,
        // shown as 01 01 01 01.
        val day = second / (24 * 3600)
        val hour = (second / 3600) % 24
        val minute = (second / 60) % 60
        val seconds = second % 60

        mBinding.tvDay.text = "${padTime(day)}"
        mBinding.tvHour.text = "${padTime(hour)}"
        mBinding.tvMinute.text = "${padTime(minute)}"
        mBinding.tvSecond.text = "${padTime(seconds)}"
    }

    private fun padTime(time: Int): String {
        // Only values 0 to 9 get a leading zero, and 100 or more days show all their digits.
        return if (time > 9) "$time" else "0$time"
    }

    override fun onCountdownTick(timerIndex: Int, second: Int) {
        setFormatTime(second)
    }

    fun setLimitTimeGiftInfo(
        overTime: Long,
        goodsId: Int,
        limitTimeGiftEndListener: GiftEndListener?
    ) {
        Logger.i("LimitTimeView", "setLimitTimeGiftInfo overTime:$overTime, goodsId:$goodsId", 71, "_UserLimitTimeView.kt")
        endListener = limitTimeGiftEndListener
        // A new timer is made only when none exists or the end time changes. The same end time
        // only swaps the listener. The duration is overTime*1000 minus the current time in
        // milliseconds, so an end 10 seconds away gives 10000.
        if (countDownTimer == null || this.overTime != overTime) {
            countDownTimer?.cancel()
            countDownTimer =
                WeakCountDownTimer(
                    overTime * 1000 - System.currentTimeMillis(),
                    1000,
                    this
                )
            countDownTimer?.start()
        }
        this.overTime = overTime
    }

    override fun onCountdownFinish(timerIndex: Int) {
        // Showing zero here keeps the fields from stopping at the last tick's value before the
        // listener acts.
        setFormatTime(0)
        endListener?.onEnd()
    }
}
