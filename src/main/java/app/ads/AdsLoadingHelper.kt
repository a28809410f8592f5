/*
 * Puts a full-window loading overlay over the top activity's window and takes it off again; the
 * overlay is a centered tip text on a colored background. The overlay is kept in loadingView.
 * showLoadingView replaces any current overlay with a new one. hideLoadingView hands the removal
 * to ThreadUtil.runOnUiThread. Removal detaches the overlay from its parent and then drops the
 * reference.
 */
package app.ads

import log.Logger
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.util2.ResourceUtil
import app.util2.ThreadUtil
import com.talmero.pcgo.common.R
import com.dalvenix.core.app.BaseApp

/**
 * 广告加载视图的Helper工具类
 */
class AdsLoadingHelper {
    /**
     * Set only when addLoadingView builds an overlay; removeLoadingView clears it after detaching
     * it.
     */
    private var loadingView: FrameLayout? = null

    /**
     * 移除广告加载视图
     */
    fun hideLoadingView() {
        removeLoadingViewLater()
    }

    /**
     * 稍后移除广告加载视图
     */
    fun removeLoadingViewLater() {
        ThreadUtil.runOnUiThread {
            removeLoadingView(this)
        }
    }

    /**
     * 显示广告加载视图
     */
    fun showLoadingView() {
        // An overlay already on screen is removed before a new one is added.
        if (loadingView != null) {
            removeLoadingView(this)
        }
        addLoadingView()
    }

    fun addLoadingView() {
        // With no top activity, nothing is added and loadingView keeps whatever it held.
        val activity = BaseApp.gStack.topActivity()
        if (activity == null) {
            Logger.warn("AdsLoadingHelper", "addLoadingView not visible, return", 39, "_AdsLoadingHelper.kt")
            return
        }
        Logger.info("AdsLoadingHelper", "addLoadingView", 43, "_AdsLoadingHelper.kt")
        val contentView = activity.window.decorView
        // The overlay is attached only when the window's decor view is a FrameLayout; otherwise
        // the method returns without adding a view or changing the field.
        if (contentView is FrameLayout) {
            val loading = FrameLayout(activity)
            val text = TextView(activity)
            val textLayoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            textLayoutParams.gravity = Gravity.CENTER
            text.setTextColor(ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.loading_text_color))
            text.textSize = 14.0f
            text.setText(R.string.loading_tip)
            loading.addView(text, textLayoutParams)
            // Stored before it is attached, so the click listener and addView below use this same
            // instance.
            loadingView = loading
            loading.setBackgroundColor(ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.loading_background_color))
            loadingView?.setOnClickListener { view: View -> onLoadingClick(view) }
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            layoutParams.gravity = Gravity.CENTER
            // MATCH_PARENT on the decor view makes the overlay cover the whole window, not just
            // the content area.
            contentView.addView(loadingView, layoutParams)
        }
    }

    companion object {
        /**
         * Detaches the overlay from the ViewGroup holding it and clears the field. With no overlay
         * it does nothing, and an overlay without a parent keeps its reference.
         */
        private fun removeLoadingView(instance: AdsLoadingHelper) {
            if (instance.loadingView == null) {
                return
            }
            Logger.info("AdsLoadingHelper", "removeLoadingView", 69, "_AdsLoadingHelper.kt")
            val parent = instance.loadingView!!.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(instance.loadingView)
                instance.loadingView = null
            }
        }

        // Swallows clicks so they don't reach the views below the loading overlay
        internal fun onLoadingClick(view: View) {
        }
    }
}
