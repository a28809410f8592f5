package app.game.control

import android.os.Handler
import android.os.Looper
import app.net.protocol.CountdownController
import log.Logger

/**
 * Counts down the remaining play time of the owner session (its duration, in seconds) once a
 * second on the main thread, telling the second listener each tick and the show listener when the
 * countdown appears or goes away.
 */
class GameRemainderTimeCtrl : BaseController(), CountdownController {
    companion object {
        private const val TAG = "GameRemainderTimeCtrl"
    }

    private val handler = Handler(Looper.getMainLooper())
    private var showListener: CountdownController.ShowListener? = null
    private var secondListener: CountdownController.SecondListener? = null
    private var remainSeconds = 0
    private var showing = false

    private val tick = object : Runnable {
        override fun run() {
            secondListener?.onSecond(remainSeconds)
            if (remainSeconds <= 0) {
                dismiss()
                return
            }
            remainSeconds--
            handler.postDelayed(this, 1000L)
        }
    }

    override fun startCountdown() {
        val session = getOwnerSession()
        val seconds = session?.duration ?: 0L
        Logger.info(TAG, "startCountdown seconds=$seconds", 0, "_GameRemainderTimeCtrl.kt")
        handler.removeCallbacks(tick)
        if (seconds <= 0) {
            return
        }
        remainSeconds = seconds.toInt()
        setShowing(true)
        handler.post(tick)
    }

    override fun dismiss() {
        stopCountdown()
        setShowing(false)
    }

    override fun isShowing(): Boolean = showing

    override fun stopCountdown() {
        handler.removeCallbacks(tick)
    }

    override fun setShowListener(listener: CountdownController.ShowListener) {
        showListener = listener
    }

    override fun refresh() {
        showListener?.onShowChanged(showing)
    }

    override fun removeShowListener() {
        showListener = null
    }

    override fun setSecondListener(listener: CountdownController.SecondListener) {
        secondListener = listener
    }

    /** Drops the listeners (the screen showing the countdown went away). */
    override fun release() {
        secondListener = null
        showListener = null
    }

    private fun setShowing(show: Boolean) {
        if (showing == show) return
        showing = show
        showListener?.onShowChanged(show)
    }

    override fun onInit() {
        super.onInit()
        dismiss()
    }
}
