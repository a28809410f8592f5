/*
 * Holds the simple native ad view that AdModule's native proxy creates in init. loadAd forwards
 * each non-null ad and its scenario id to it, and getItemHeight reports a slot height derived from
 * the screen width.
 */
package com.talmero.pcgo.ads.view

import log.Logger
import display.DensityUtil
import ads.AdModule
import ads.NativeAdLoader
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.ad.NativeAdCallback
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager

class AdsSimpleNativeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attributeSet, defStyle), NativeAdLoader {

    private var nativeView: View? = null

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // A null result leaves nativeView null, so loadAd then has nothing to forward to.
        val view = ServiceManager.getService(AdModule::class.java).nativeProxy.createSimpleNativeView(context)
        if (view != null) {
            addView(view)
            nativeView = view
        }
    }

    /**
     * A null ad is logged and ignored; a non-null ad reaches the child only if it implements
     * NativeAdCallback.
     */
    override fun loadAd(nativeAd: Any?, scenarioId: String) {
        if (nativeAd == null) {
            Logger.w(TAG, "loadAd nativeAd is null, return", 41, "_AdsSimpleNativeView.kt")
            return
        }
        (nativeView as? NativeAdCallback)?.onNativeAdEvent(nativeAd, scenarioId)
    }

    // Three quarters of the screen width minus 15dp on each side
    override fun getItemHeight(): Int {
        // At 720 px wide and 2x density, 15dp is 30 px, so (720 - 60) * 0.75 = 495.
        return ((DensityUtil.getScreenWidth(BaseApp.getContext()) - DensityUtil.dp2px(BaseApp.gContext, 15F) * 2) * 0.75F).toInt()
    }

    companion object {
        private const val TAG = "AdsSimpleNativeView"
    }
}
