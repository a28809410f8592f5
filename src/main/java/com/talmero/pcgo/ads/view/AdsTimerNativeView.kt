/*
 * Shows a native ad with a countdown label in its bottom-right corner. The timed loadAd stores the
 * ad and scenario id, passes them to the proxy-made child, and restarts a countdown whose callback
 * writes the seconds into the label and calls the listener when it ends. Detaching cancels the
 * timer and recycles the child; reattaching rebuilds the child and replays the stored ad.
 */
package com.talmero.pcgo.ads.view

import log.Logger
import display.DensityUtil
import ads.AdModule
import ads.NativeAdLoader
import ads.TimedAdLoader
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.ad.NativeAdCallback
import app.ui.DimensionUtils
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.ui.widget.WeakCountDownTimer
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager

class AdsTimerNativeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attributeSet, defStyle), NativeAdLoader, TimedAdLoader {

    private var nativeView: View? = null
    private var countDownView: TextView? = null
    /**
     * Kept so onAttachedToWindow can replay the last ad into a rebuilt child view.
     */
    private var lastNativeAd: Any? = null
    private var lastScenarioId: String = ""

    private var countDownTimer: WeakCountDownTimer<WeakCountDownTimer.CountdownCallback>? = null
    private var timerListener: WeakCountDownTimer.CountdownCallback? = null

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        val view = ServiceManager.getService(AdModule::class.java).nativeProxy.createTimerNativeView(context)
        if (view != null) {
            addView(view)
            nativeView = view
        }
    }

    override fun loadAd(nativeAd: Any?, scenarioId: String) {

    }

    /**
     * A null ad returns before the stored ad changes and before any countdown starts, so an
     * earlier countdown keeps running.
     */
    override fun loadAd(nativeAd: Any?, scenarioId: String, timeMill: Long, adListener: TimedAdLoader.TimedAdListener) {
        if (nativeAd == null) {
            Logger.w(TAG, "loadAd nativeAd is null, return", 54, "_AdsTimerNativeView.kt")
            return
        }
        lastNativeAd = nativeAd
        lastScenarioId = scenarioId
        (nativeView as? NativeAdCallback)?.onNativeAdEvent(nativeAd, scenarioId)
        startCountDown(timeMill, adListener)
    }

    private fun startCountDown(timeMill: Long, listener: TimedAdLoader.TimedAdListener?) {
        // Each call replaces the previous label with a new one.
        countDownView?.let { removeView(it) }
        val view = createCountDownView()
        countDownView = view

        // Cancelling first keeps an older timer from still ticking into a label that has just been
        // removed.
        countDownTimer?.cancel()

        val callback = CountDownCallback(view, listener)
        timerListener = callback
        countDownTimer = WeakCountDownTimer(timeMill, 1000L, callback)
        Logger.d(TAG, "countDown : $timeMill", 98, "_AdsTimerNativeView.kt")
        countDownTimer?.start()
    }

    private fun createCountDownView(): TextView {
        val view = TextView(context)
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        view.setTextColor(Color.parseColor("#FF5725"))
        view.background = context.getDrawable(R.drawable.D1)
        val padding = DimensionUtils.dpToPx(context, 12f)
        val vertical = DimensionUtils.dpToPx(context, 5f)
        view.setPadding(padding, vertical, padding, vertical)
        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // Pins the label to the bottom-right corner, 15dp in from the end and bottom edges, above
        // the ad view added earlier.
        params.gravity = Gravity.RIGHT or Gravity.BOTTOM
        params.marginEnd = DimensionUtils.dpToPx(context, 15f)
        params.bottomMargin = DimensionUtils.dpToPx(context, 15f)
        addView(view, params)

        return view
    }

    // Three quarters of the screen width minus 15dp on each side
    override fun getItemHeight(): Int {
        // At 1440 px wide and 4x density, 15dp is 60 px, so (1440 - 120) * 0.75 = 990.
        return ((DensityUtil.getScreenWidth(BaseApp.getContext()) - DensityUtil.dp2px(BaseApp.gContext, 15F) * 2) * 0.75F).toInt()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // nativeView is null only after a detach, or if the proxy returned null in init; then a
        // new child is requested.
        if (nativeView == null) {
            val view = ServiceManager.getService(AdModule::class.java).nativeProxy.createTimerNativeView(context)
            if (view != null) {
                // Index 0 puts the ad under the countdown label, which was added later and so
                // draws on top.
                addView(view, 0)
                nativeView = view
                // The stored ad is replayed, but the countdown is not restarted here.
                lastNativeAd?.let { (view as? NativeAdCallback)?.onNativeAdEvent(it, lastScenarioId) }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
        timerListener = null
        nativeView?.let {
            if (it.parent != null) {
                (it.parent as ViewGroup).removeView(it)
            }
            // The child is taken out of its parent first because a View that still has a parent
            // cannot be added to another ViewGroup.
            ServiceManager.getService(AdModule::class.java).nativeProxy.recycle(it)
        }
        // Clearing this tells onAttachedToWindow that it must build a new child.
        nativeView = null

        Logger.d(TAG, "onDetachedFromWindow", 113, "_AdsTimerNativeView.kt")
    }

    private class CountDownCallback(private val view : TextView, private val listener : TimedAdLoader.TimedAdListener?) : WeakCountDownTimer.CountdownCallback {
        override fun onCountdownTick(timerIndex: Int, second: Int) {
            // Shows the second count as, for example, "7s".
            view.text = "${second}s"
        }

        override fun onCountdownFinish(timerIndex: Int) {
            // A null listener means the countdown finishes with no callback.
            listener?.onFinish()
        }
    }

    companion object {
        private const val TAG = "AdsTimerNativeView"
    }
}
