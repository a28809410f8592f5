/*
 * Shows one TopOn native ad inside this frame, handed in through onNativeAdEvent. The ad first
 * enters its scenario, then setAdData clears the frame and fills it. An express ad renders itself
 * into the frame. Any other ad adds its media view, or else an image loaded from its main image
 * URL, and that view becomes the click view. prepare is called last in every case.
 */
package com.talmero.pcgo.ads.impl.topon

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.ad.NativeAdCallback
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.NativeAd

/**
 * Shows only the main media of one TopOn native ad (the plain / timer ad view): template ads are
 * drawn by the SDK into this view, other ads show their media view or main image, which is the
 * click view registered with prepare.
 */
class AdsTopOnMediaNativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle), NativeAdCallback {

    private var nativeAd: NativeAd? = null

    /**
     * Any value that is not a NativeAd is ignored. The placement id falls back to an empty string
     * when the ad has no adInfo.
     */
    override fun onNativeAdEvent(nativeAd: Any?, scenarioId: String) {
        if (nativeAd is NativeAd) {
            ATNative.entryAdScenario(nativeAd.adInfo?.topOnPlacementId.orEmpty(), scenarioId)
            setAdData(nativeAd)
        }
    }

    private fun setAdData(ad: NativeAd) {
        nativeAd = ad
        // Clears the previous ad's views so that a second event replaces the first ad instead of
        // stacking on top of it.
        removeAllViews()
        val prepareInfo = ATNativePrepareInfo()
        // The SDK draws the express ad into this frame itself, so no click views are set before
        // prepare.
        if (ad.isNativeExpress) {
            ad.renderAdContainer(this, null)
            ad.prepare(this, prepareInfo)
            return
        }
        val material = ad.adMaterial
        val params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        params.gravity = Gravity.CENTER
        val mediaView = material.getAdMediaView(this)
        if (mediaView != null) {
            (mediaView.parent as? ViewGroup)?.removeView(mediaView)
            addView(mediaView, params)
            prepareInfo.clickViewList = mutableListOf(mediaView)
        } else if (!TextUtils.isEmpty(material.mainImageUrl)) {
            val imageView = ATNativeImageView(context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.setImage(material.mainImageUrl)
            addView(imageView, params)
            prepareInfo.mainImageView = imageView
            prepareInfo.clickViewList = mutableListOf(imageView)
        }
        ad.prepare(this, prepareInfo)
    }
}
