package com.talmero.pcgo.game.dialog

import androidx.fragment.app.DialogFragment
import com.talmero.pcgo.common.ui.widget.WeakCountDownTimer
import log.Logger

/**
 * Base of the join-step dialogs that close by themselves: startTimer runs a one-second countdown of
 * countdownSeconds, calling onTimerTick with the seconds left and onTimerFinish at the end. The
 * timer stops with the view.
 */
abstract class GameBaseTimeDialog : DialogFragment(), WeakCountDownTimer.CountdownCallback {
    private var timer: WeakCountDownTimer<GameBaseTimeDialog>? = null

    /** Length of the countdown in seconds (10 unless a dialog says otherwise). */
    open val countdownSeconds: Int = 10

    fun startTimer() {
        timer?.cancel()
        timer = WeakCountDownTimer(countdownSeconds * 1000L, 1000L, this).also { it.start() }
    }

    open fun onTimerTick(timerIndex: Int, second: Int) {
    }

    open fun onTimerFinish(timerIndex: Int) {
        Logger.info("GameBaseTimeDialog", "onTimerFinish ${javaClass.simpleName}", 0, "_GameBaseTimeDialog.kt")
    }

    override fun onCountdownTick(tag: Int, secondsLeft: Int) = onTimerTick(tag, secondsLeft)

    override fun onCountdownFinish(tag: Int) = onTimerFinish(tag)

    override fun onDestroyView() {
        super.onDestroyView()
        timer?.cancel()
        timer = null
    }
}
