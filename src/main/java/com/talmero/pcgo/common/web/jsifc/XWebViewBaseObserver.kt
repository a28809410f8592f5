/*
 * Applies display flags from the current WebView URL when the observed lifecycle starts. onStart
 * calls setWebSetting, which gets the WebView through OptListener and parses its URL. For a
 * hierarchical URI with a reachable FragmentActivity, it then reads the horizontal and no_title
 * query parameters. Subclasses implement needLoadJsIfc to decide, per URL, whether their interface
 * applies.
 */
package com.talmero.pcgo.common.web.jsifc

import log.Logger
import android.content.pm.ActivityInfo
import android.net.Uri
import androidx.annotation.CallSuper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.util2.ActivityUtil2
import com.talmero.pcgo.common.web.jsifc.XWebViewBaseJsIfc.OptListener

abstract class XWebViewBaseObserver(optListener: OptListener): XWebViewBaseJsIfc(optListener),DefaultLifecycleObserver {

    companion object {
        private const val TAG = "XWebViewBaseObserver"
    }

    /**
     * Each guard logs and returns early, so a missing WebView, an empty URL, an opaque URI or a
     * missing activity leaves orientation and title untouched.
     */
    private fun setWebSetting() {
        val wv = optListener.getWebView() ?: run {
            Logger.w(TAG, "setWebSetting return, cause viewGroup !is WebView")
            return
        }
        if (null == wv.url || wv.url.isEmpty()) {
            Logger.w(TAG, "setWebSetting return, cause url == null")
            return
        }
        val uri = Uri.parse(wv.url)
        // getQueryParameter throws on opaque URIs such as mailto:, so this check must come before
        // any parameter is read.
        if (!uri.isHierarchical) {
            Logger.w(TAG, "setWebSetting return, cause isn't a hierarchical URI")
            return
        }
        val activity = ActivityUtil2.getFragmentActivity(wv)
        if (activity != null) {
            val isHorizontalVal = uri.getQueryParameter("horizontal")
            val hideTitleVal = uri.getQueryParameter("no_title")
            Logger.d(TAG, "setWebSetting isHorizontal:$isHorizontalVal, hideTitle:$hideTitleVal, url:${wv.url}")

            // Orientation is only ever forced to landscape here; without horizontal=true the
            // activity keeps its current orientation.
            if (isHorizontalVal != null && isHorizontalVal.equals("true", true)) {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
            // The title is set on every pass: no_title=true in any letter case hides it, and a
            // missing or other value shows it.
            optListener.setHideTitle(if (hideTitleVal != null && hideTitleVal.equals("true", true)) true else false)
        } else {
            Logger.w(TAG, "setWebSetting return, cause activity == null")
        }
    }

    /**
     * Subclasses overriding onStart must call super so the URL flags are still applied.
     */
    @CallSuper
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        Logger.d(TAG, "onStart")
        setWebSetting()
    }

    abstract fun needLoadJsIfc(url:String):Boolean
}
