/*
 * Attaches a gift banner container and a lazily built send button to the activity's decor view and
 * keeps them in step with that activity. The constructor subscribes to configuration changes,
 * lifecycle callbacks, event delivery and an optional visibility LiveData. onDestroy undoes the
 * first three and detaches the banner. Lifecycle start and stop drive the container's onShow and
 * onHide, while each accepted gift event feeds the send button and adds it to the window once.
 */
package com.talmero.pcgo.gift.banner

import log.Logger
import app.config3.AppLogger
import app.util2.ScreenUtils
import org.greenrobot.eventbus.Subscribe
import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.util.Consumer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import gift2.GiftRequestHolder
import org.greenrobot.eventbus.ThreadMode

class ActivityGiftBannerConfig(
    private val activity: FragmentActivity,
    isVisible: LiveData<Boolean>?
) : GiftBannerBase(), Consumer<Configuration>, DefaultLifecycleObserver {

    /**
     * Null until bindContainer runs, so visibility changes, rotation and lifecycle calls made
     * before then are dropped.
     */
    private var bannerView: GiftBannerContainerViewGroup? = null

    /**
     * Built on first use of sendBtn, which only happens in onSendGiftSuccess while the activity is
     * at least STARTED.
     */
    private val sendBtnLazy = lazy {
        GiftSendBannerBtnView(activity)
    }

    val sendBtn: GiftSendBannerBtnView get() = sendBtnLazy.value

    init {
        activity.addOnConfigurationChangedListener(this)
        activity.lifecycle.addObserver(this)
        AppLogger.registerSafely(this)
        // Observed with the activity as owner, so LiveData stops calling it once the activity is
        // destroyed.
        isVisible?.observe(activity, BannerVisibilityObserver { visible ->
            bannerView?.visibility = if (visible) View.VISIBLE else View.GONE
        })
    }

    override fun bindContainer(view: GiftBannerContainerViewGroup) {
        this.bannerView = view
        // 从父容器中移除
        view.parent?.let {
            Logger.info(TAG, "bindActivity hasParent : $it", 84, "_ActivityGiftBannerConfig.kt")
            (it as ViewGroup).removeView(view)
        }
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Half of ScreenUtils.getScreenWidth(): with 1080 reported, the banner sits 540 px below
        // the top of the decor view.
        lp.topMargin = ScreenUtils.getScreenWidth() / 2
        @Suppress("UnnecessaryVariable") val parent = activity.window.decorView
        parent as ViewGroup
        parent.addView(view, lp)
        // If the container is bound after onStart has already passed, onShow is called here
        // instead; otherwise onStart will call it.
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            view.onShow()
        }
    }

    // region 横竖屏转换
    override fun accept(t: Configuration) {
        if (t.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
        } else {
            // 竖屏
        }
        // The reported width changes with rotation, so the margin is recomputed: 1080 in portrait
        // gives 540, and 2400 in landscape gives 1200. Reassigning the params makes the view lay
        // out again.
        val lp = this.bannerView?.layoutParams
        if (lp is ViewGroup.MarginLayoutParams) {
            lp.topMargin = ScreenUtils.getScreenWidth() / 2
            this.bannerView?.layoutParams = lp
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        val parent = activity.window.decorView
        parent as ViewGroup
        parent.removeView(bannerView)
        activity.lifecycle.removeObserver(this)
        activity.removeOnConfigurationChangedListener(this)
        AppLogger.unregisterSafely(this)
    }
    // endregion

    // 接收赠送礼物通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendGiftSuccess(event: GiftRequestHolder) {
        // Events with isEnabled false are ignored entirely.
        if (!event.isEnabled) return
        Logger.info(TAG, "onSendGiftSuccess", 105, "_ActivityGiftBannerConfig.kt")
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            sendBtn.onSendGift(event.request)
            // One button exists per instance, so if it already sits in some other parent it is
            // detached before being added to this window.
            if (sendBtn.parent != null && sendBtn.parent != activity.window.decorView) {
                Logger.error(TAG, "bannerconfig use in differ activity", 110, "_ActivityGiftBannerConfig.kt")
                (sendBtn.parent as ViewGroup).removeView(sendBtn)
            }
            // The button is added only once, and later events just pass the request to onSendGift.
            // It is pinned bottom-right and lifted by one eighth of the width, for example 135 px
            // for 1080.
            if (sendBtn.parent == null) {
                val lp = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                lp.bottomMargin = ScreenUtils.getScreenWidth() / 8
                lp.gravity = Gravity.RIGHT or Gravity.BOTTOM
                (activity.window.decorView as ViewGroup).addView(sendBtn, lp)
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        bannerView?.onShow()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        bannerView?.onHide()
    }

    private class BannerVisibilityObserver(
        private val function: (visible: Boolean) -> Unit
    ) : Observer<Boolean> {
        override fun onChanged(value: Boolean) {
            function.invoke(value)
        }
    }

    companion object {
        private const val TAG = "ActivityGiftBannerConfig"
    }
}
