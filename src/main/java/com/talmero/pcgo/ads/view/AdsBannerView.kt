/*
 * Hosts a banner ad view and releases it when the view leaves the window. On detach it cancels any
 * countdown timer and drops the timer callback. If adView is an Android View, it is taken out of
 * its parent and passed to AdModule's banner proxy for recycling before the field is cleared.
 */
package com.talmero.pcgo.ads.view

import log.Logger
import ads.AdModule
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.talmero.pcgo.common.ui.widget.WeakCountDownTimer
import com.dalvenix.core.service.ServiceManager

class AdsBannerView : FrameLayout {

    /**
     * Typed as Any, so detach only releases it when it turns out to be a View; anything else is
     * kept.
     */
    var adView : Any? = null

    private var countDownTimer: WeakCountDownTimer<WeakCountDownTimer.CountdownCallback>? = null
    private var timerListener: WeakCountDownTimer.CountdownCallback? = null

    constructor(context: Context) : super(context)
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
        timerListener = null

        adView?.let {
            if (it is View) {
                val view = it as View
                if (view.parent != null) {
                    (view.parent as ViewGroup).removeView(view)
                }
                ServiceManager.getService(AdModule::class.java).bannerProxy.recycle(view)
                adView = null
            }
        }

        Logger.d(TAG, "onDetachedFromWindow", 122, "_AdsBannerView.kt")
    }

    companion object {
        private const val TAG = "AdsBannerView"
    }
}
