/*
 * Wraps the native ad view made by AdModule's native proxy. The init block creates and adds it
 * once, loadAd hands the ad object and scenario id to it, and getItemHeight gives the slot height
 * from the screen width.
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

class AdsNativeView @JvmOverloads constructor(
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
        // If the proxy returns null, nativeView stays null and every later loadAd silently does
        // nothing.
        val view = ServiceManager.getService(AdModule::class.java).nativeProxy.createNativeView(context)
        if (view != null) {
            addView(view)
            nativeView = view
        }
    }

    override fun loadAd(nativeAd: Any?, scenarioId: String) {
        if (nativeAd == null) {
            Logger.w(TAG, "loadAd nativeAd is null, return", 41, "_AdsNativeView.kt")
            return
        }
        (nativeView as? NativeAdCallback)?.onNativeAdEvent(nativeAd, scenarioId)
    }

    // Three quarters of the screen width minus 15dp on each side
    override fun getItemHeight(): Int {
        // For example, a 1080 px wide screen at 3x density gives (1080 - 2 * 45) * 0.75 = 742.5,
        // truncated to 742.
        return ((DensityUtil.getScreenWidth(BaseApp.getContext()) - DensityUtil.dp2px(BaseApp.gContext, 15F) * 2) * 0.75F).toInt()
    }

    companion object {
        private const val TAG = "AdsNativeView"
    }
}
