/*
 * Binds one native ad to the simple native layout, receiving the ad through onNativeAdEvent, which
 * records the ad scenario and then calls setAdData. After padding the inner layout by 5dp,
 * setAdData lets template ads render into hiad by themselves. For self-rendered ads it fills the
 * title, description, icon, call-to-action, main media, choice logo and source views from the ad
 * material, showing or hiding each one by whether the field is present. The filled views go into a
 * click list on a fresh prepare-info object, which the ad's prepare call registers against hiad as
 * the last step.
 */
package com.talmero.pcgo.ads.impl.topon

import log.Logger
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.ad.NativeAdCallback
import com.anythink.core.api.IATThirdPartyMaterial
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.NativeAd
import com.talmero.pcgo.ads.R
import com.talmero.pcgo.ads.databinding.AdsToponNativeSimpleViewBinding
import com.talmero.pcgo.common.R as CommonR
import com.dalvenix.core.app.BaseApp

/**
 * Acts as a NativeAdCallback, so the loading code hands a ready ad straight to this view.
 */
class AdsTopOnSimpleNativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle), NativeAdCallback {

    private val binding: AdsToponNativeSimpleViewBinding
    /**
     * Created anew on every setAdData call, so fields set for an earlier ad do not carry over.
     */
    private var prepareInfo: ATNativePrepareInfo? = null
    /**
     * Holds the ad from the latest setAdData call, which the final prepare call of the self-render
     * path reads back.
     */
    private var nativeAd: NativeAd? = null

    init {
        // The layout is attached to this FrameLayout during inflation, which is why the binding is
        // bound to this view.
        LayoutInflater.from(context).inflate(R.layout.ads_topon_native_simple_view, this, true)
        binding = AdsToponNativeSimpleViewBinding.bind(this)

        setBackgroundResource(CommonR.drawable.une_ad_bg)
        // Makes hiad clip its content to its outline shape.
        binding.hiad.clipToOutline = true
    }

    /**
     * Each call in the self-render branch gives every slot a definite state (visible, hidden or
     * cleared), so nothing from a previously bound ad lingers.
     */
    private fun setAdData(nativeAd: NativeAd) {
        this.nativeAd = nativeAd
        //5dp 转 px
        val padding = (5 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
        binding.hiNativeAdLayout.setPadding(padding, padding, padding, padding)

        binding.run {
            val mNativeAdTitle = nativeAdTitle
            val mNativeAdDesc = nativeAdDesc
            val mNativeAdCTA = nativeAdInstallBtn
            val mNativeAdFrom = nativeAdFrom
            val mNativeAdIconImage = nativeAdImage
            val mNativeAdMainView = nativeAdContentImageArea
            val mNativeAdLogo = nativeAdLogo
            val hiad = hiad
            prepareInfo = ATNativePrepareExInfo()

            // Template ads lay out their own content in hiad via renderAdContainer, and prepare
            // receives a prepare info with no views assigned.
            if (nativeAd.isNativeExpress) { //模版渲染
                nativeAd.renderAdContainer(binding.hiad, binding.hiNativeAdLayout)

                nativeAd.prepare(binding.hiad, prepareInfo)
            } else { //自渲染
                val adMaterial: IATThirdPartyMaterial = nativeAd.adMaterial

                // Only views that actually get content are added, and this list later becomes the
                // click list.
                val clickView: MutableList<View> = ArrayList()
                /*
                * 需要渲染主素材区域的容器
                * */
                val adContainer = mNativeAdMainView

                /**
                 * 标题
                 */
                val title = adMaterial.title
                if (!TextUtils.isEmpty(title)) {
                    mNativeAdTitle.text = title
                    prepareInfo?.let {
                        it.titleView = mNativeAdTitle
                    }
                    clickView.add(mNativeAdTitle)
                    mNativeAdTitle.visibility = VISIBLE
                } else {
                    mNativeAdTitle.visibility = GONE
                }

                /**
                 * 描述
                 */
                val descriptionTextStr = adMaterial.descriptionText
                if (!TextUtils.isEmpty(descriptionTextStr)) {
                    mNativeAdDesc.text = descriptionTextStr
                    prepareInfo?.let {
                        it.descView = mNativeAdDesc
                    }
                    clickView.add(mNativeAdDesc)
                    mNativeAdDesc.visibility = VISIBLE
                } else {
                    mNativeAdDesc.visibility = GONE
                }

                /**
                 * 图标
                 */
                val adIconView = adMaterial.adIconView
                val iconImageUrl = adMaterial.iconImageUrl

                // Clears the slot before adding, so switching ads never stacks two icons; the ad's
                // own icon view wins over a URL image.
                mNativeAdIconImage.removeAllViews()
                if (adIconView != null) {
                    mNativeAdIconImage.addView(adIconView)
                    prepareInfo?.let {
                        it.iconView = adIconView
                    }
                    clickView.add(adIconView)
                    mNativeAdIconImage.visibility = VISIBLE
                } else if (!TextUtils.isEmpty(iconImageUrl)) {
                    val nativeImageView: ATNativeImageView = ATNativeImageView(context)
                    mNativeAdIconImage.addView(nativeImageView)
                    nativeImageView.setImage(iconImageUrl)
                    prepareInfo?.let {
                        it.iconView = nativeImageView
                    }
                    clickView.add(nativeImageView)
                    mNativeAdIconImage.visibility = VISIBLE
                } else {
                    // INVISIBLE keeps the slot's space, so the layout does not shift when there is
                    // no icon.
                    mNativeAdIconImage.visibility = INVISIBLE
                }

                /**
                 * 行动号召区域的文字（如下载应用、查看详情等)
                 */
                val callToActionText = adMaterial.callToActionText
                if (!TextUtils.isEmpty(callToActionText)) {
                    mNativeAdCTA.text = callToActionText
                    prepareInfo?.let {
                        it.ctaView = mNativeAdCTA
                    }
                    clickView.add(mNativeAdCTA)
                    mNativeAdCTA.visibility = VISIBLE
                } else {
                    mNativeAdCTA.visibility = GONE
                }

                /**
                 * 主大图
                 */

                val adMediaView =
                    adMaterial.getAdMediaView(adContainer)

                val mainImageHeight = adMaterial.mainImageHeight //主要内容的图像的高度（以像素为单位）。
                val mainImageWidth = adMaterial.mainImageWidth //主要内容的图像的宽度（以像素为单位）
                val screenWidth = context.resources.displayMetrics.widthPixels
                //屏幕宽度减去 10dp
                val contentWidth = screenWidth - (BaseApp.gContext.resources.displayMetrics.density * 10 + 0.5f).toInt()
                val contentHeight: Int
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                if (mainImageWidth > 0 && mainImageHeight > 0) {
                    // Scales the height to keep the image's ratio; for 700 wide and a 1280x720
                    // image, 700 * 720 / 1280 = 393 after integer division.
                    contentHeight = contentWidth * mainImageHeight / mainImageWidth
                    params.width = contentWidth
                    params.height = contentHeight
                } else {
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    // With a missing or zero size the box falls back to a 600:1024 ratio, so a
                    // width of 700 gives 700 * 600 / 1024 = 410.
                    params.height = contentWidth * 600 / 1024
                }

                adContainer.removeAllViews()
                if (adMediaView != null) {
                    // A view with a parent cannot be added to another ViewGroup (addView throws
                    // IllegalStateException), so the media view is detached first.
                    if (adMediaView.parent != null) {
                        (adMediaView.parent as ViewGroup).removeView(adMediaView)
                    }
                    // Centres the media view in the container when it is narrower than the
                    // container.
                    params.gravity = Gravity.CENTER
                    adMediaView.layoutParams = params
                    adContainer.addView(adMediaView, params)
                    clickView.add(adMediaView)
                    adContainer.visibility = VISIBLE
                } else if (!TextUtils.isEmpty(adMaterial.mainImageUrl)) {
                    val nativeImageView = ATNativeImageView(context)
                    nativeImageView.setImage(adMaterial.mainImageUrl)
                    nativeImageView.layoutParams = params
                    // Fills the box and crops whatever extends past it.
                    nativeImageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    adContainer.addView(nativeImageView, params)
                    prepareInfo?.let {
                        it.mainImageView = nativeImageView
                    }
                    clickView.add(nativeImageView)
                    adContainer.visibility = VISIBLE
                } else {
                    adContainer.removeAllViews()
                    adContainer.visibility = GONE
                }
                val adIconUrl = adMaterial.adChoiceIconUrl //adChoice 图标的 url
                val adLogo =
                    adMaterial.adLogo
                // The choice logo prefers its URL and falls back to the bitmap; adLogoView is set
                // only in the URL case.
                if (!TextUtils.isEmpty(adIconUrl)) {
                    mNativeAdLogo.setImage(adIconUrl)
                    prepareInfo?.let {
                        it.adLogoView = mNativeAdLogo
                    }

                    mNativeAdLogo.visibility = VISIBLE
                } else if (adLogo != null) {
                    mNativeAdLogo.setImageBitmap(adLogo)
                    mNativeAdLogo.visibility = VISIBLE
                } else {
                    // Drops any bitmap left from an earlier ad before hiding the view.
                    mNativeAdLogo.setImageBitmap(null)
                    mNativeAdLogo.visibility = GONE
                }

                val adFrom = adMaterial.adFrom
                if (!TextUtils.isEmpty(adFrom)) {
                    mNativeAdFrom.text = adFrom
                    mNativeAdFrom.visibility = VISIBLE
                } else {
                    mNativeAdFrom.visibility = GONE
                }
                // The source view is registered even when it is hidden.
                prepareInfo?.let {
                    it.adFromView = mNativeAdFrom
                }

                //adChoice 视图 40dp x 10dp，位于右下角
                val layoutParams =
                    LayoutParams(
                        (40 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(),
                        (10 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
                    )
                // Places the 40x10dp choice view in the bottom-right corner, which is 80px by 20px
                // at density 2.
                layoutParams.gravity = Gravity.RIGHT or Gravity.BOTTOM

                prepareInfo?.let {
                    it.choiceViewLayoutParams = layoutParams
                }

                prepareInfo?.let {
                    it.clickViewList = clickView
                }

                // The creative click list holds only the call-to-action button, separate from the
                // general click list.
                if (prepareInfo is ATNativePrepareExInfo) {
                    val creativeArea: MutableList<View> = ArrayList()
                    creativeArea.add(mNativeAdCTA)
                    (prepareInfo as ATNativePrepareExInfo).creativeClickViewList = (creativeArea)
                }

                //自渲染原生广告注册视图，必须调用
                this@AdsTopOnSimpleNativeAdView.nativeAd?.prepare(hiad, prepareInfo)
            }
        }
    }

    /**
     * Anything other than a NativeAd is ignored. The ad scenario is entered before binding, with
     * the placement id taken as an empty string when the ad info or id is null.
     */
    override fun onNativeAdEvent(ad: Any?, scenarioId: String) {
        if (ad is NativeAd) {
            val nativeAd = ad
            ATNative.entryAdScenario(nativeAd.adInfo?.topOnPlacementId.orEmpty(), scenarioId)
            setAdData(nativeAd)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Records the detach in the log after the framework's detach handling, without touching
        // the bound ad.
        Logger.log(TAG, "onDetachedFromWindow", 210, "_AdsTopOnSimpleNativeAdView.kt")
    }

    companion object {
        private const val TAG = "AdsTopOnSimpleNativeAdView"
    }
}
