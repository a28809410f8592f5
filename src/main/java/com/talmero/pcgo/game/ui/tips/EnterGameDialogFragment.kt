package com.talmero.pcgo.game.ui.tips

import android.app.Activity
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.util2.DialogFragmentUtils
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.common.ui.widget.WeakCountDownTimer
import com.talmero.pcgo.game.R
import game.GameQueueSession
import game.session.GameService
import log.Logger

/**
 * "Your game is ready" dialog shown when the queue lets the user in: enter or give up, with a
 * countdown of the time left to enter (the queue's enter-game countdown). Enter, give up and the
 * end of the countdown go to the callback, together with whether the user is playing a live
 * room's game (the current session is the live session).
 */
class EnterGameDialogFragment : NormalAlertDialogFragment(), WeakCountDownTimer.CountdownCallback {

    /** The buttons and the countdown end of the dialog. */
    interface Callback {
        fun onConfirmBtnClick(isInLiveControl: Boolean)

        fun onCancelBtnClick(isInLiveControl: Boolean)

        fun onTimerFinish(isInLiveControl: Boolean)
    }

    /** A state that listens to the dialog (the same calls as [Callback]). */
    interface Listener : Callback

    companion object {
        private const val TAG = "EnterGameDialogFragment"

        /** Held here: the alert keeps its listeners only weakly. */
        private var sCallback: Callback? = null

        private fun isInLiveControl(): Boolean {
            return ServiceManager.getService(GameService::class.java)?.gameSession?.isLive ?: false
        }

        private fun remainingMillis(): Long {
            val queue = ServiceManager.getService(GameService::class.java)?.queueSession
            return (queue as? GameQueueSession)?.getRemainingMillis() ?: 0L
        }

        @JvmStatic
        fun show(tag: String, callback: Callback) {
            val activity: Activity? = BaseApp.gStack.getTopActivity()
            if (activity == null) {
                Logger.warn(TAG, "show: no activity", 0, "_EnterGameDialogFragment.kt")
                return
            }
            if (DialogFragmentUtils.isShowingInActivity(tag, activity)) {
                Logger.info(TAG, "show: already showing", 0, "_EnterGameDialogFragment.kt")
                sCallback = callback
                return
            }
            sCallback = callback
            NormalAlertDialogFragment.Builder()
                .setTitle(activity.getString(R.string.game_enter_dialog_title))
                .setContent(activity.getString(R.string.game_enter_dialog_content))
                .setConfirmText(activity.getString(R.string.game_enter_dialog_confirm))
                .setCancelText(activity.getString(R.string.game_enter_dialog_cancel))
                .setCancelable(false)
                // Only a signed-in user gets into a queue, so no second sign-in check here.
                .needCheckLogin(false)
                .setConfirmListener(NormalAlertDialogFragment.ConfirmListener {
                    sCallback?.onConfirmBtnClick(isInLiveControl())
                })
                .setCancelListener(NormalAlertDialogFragment.CancelListener {
                    sCallback?.onCancelBtnClick(isInLiveControl())
                })
                .show(activity, tag, EnterGameDialogFragment::class.java)
        }

        /** Closes the dialog in the top activity, if it shows. */
        @JvmStatic
        fun close() {
            DialogFragmentUtils.dismissDialogInActivity(TAG, BaseApp.gStack.getTopActivity())
        }

        @JvmStatic
        fun dismissDialog() {
            close()
        }
    }

    private var countDownTimer: WeakCountDownTimer<EnterGameDialogFragment>? = null
    private var countdownText: TextView? = null

    override fun addContentView(contentContainer: FrameLayout) {
        super.addContentView(contentContainer)
        val text = TextView(contentContainer.context)
        text.gravity = Gravity.CENTER
        // Under the message (the column that the alert put into the frame), not drawn over it.
        ((contentContainer.getChildAt(0) as? LinearLayout) ?: contentContainer).addView(text)
        countdownText = text
        cancelTimer()
        val millis = remainingMillis()
        if (millis > 0) {
            countdownText?.text = getString(R.string.game_enter_dialog_countdown, (millis / 1000).toInt())
            countDownTimer = WeakCountDownTimer(millis, 500L, this).also { it.start() }
        }
    }

    override fun onCountdownTick(tag: Int, secondsLeft: Int) {
        if (!isResumed) return
        countdownText?.text = getString(R.string.game_enter_dialog_countdown, secondsLeft)
    }

    override fun onCountdownFinish(tag: Int) {
        Logger.info(TAG, "onCountdownFinish", 0, "_EnterGameDialogFragment.kt")
        cancelTimer()
        sCallback?.onTimerFinish(isInLiveControl())
        dismissAllowingStateLoss()
    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelTimer()
    }
}
