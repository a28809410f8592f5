/*
 * Handles a routed link that points at an ad target and opens that target outside the app. It
 * reads "adv_path" and "package_name" from the link URI. invoke keeps the caller's callback, and
 * onTransformParams reports arrival on it and clears it before running jumpAdv. Targets that start
 * with "http" and end in ".apk" are opened by the system, other "http" targets go to jumpH5, and
 * anything else is opened directly, with the app-store page of the package as the fallback. Every
 * failed path ends in the same failure toast.
 */
package com.talmero.pcgo.common.router

import android.content.Intent
import android.net.Uri
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.router.action.BaseRoute
import log.Logger
import com.alibaba.android.arouter.facade.Postcard
import deeplink.RouterCallback
import uriutil.UriParamReader
import app.util2.ResourceUtil

class AdvRouterAction : BaseRoute() {
    /**
     * Set by invoke and cleared in onTransformParams, so arrival is reported at most once per
     * invoke.
     */
    private var mRequest: RouterCallback? = null

    private fun jumpAdv(uri: Uri) {
        val advUrl = UriParamReader.getString(uri, "adv_path")
        // A missing or empty adv_path stops here with the toast, and package_name is never read.
        if (advUrl.isNullOrEmpty()) {
            Logger.error("RouterAction", "advUrl is null", 46, "_AdvRouterAction.kt")
            showOpenOrJumpFailTips()
            return
        }
        val packageName = UriParamReader.getString(uri, "package_name")
        Logger.infoFormat("RouterAction", "advUrl=%s,packageName=%s", arrayOf<Any?>(advUrl, packageName), 51, "_AdvRouterAction.kt")
        if (isJumpH5(advUrl)) {
            val isApk = isApk(advUrl)
            if (isApk) {
                // apk地址下载
                openLinkBySystem(advUrl)
            } else {
                jumpH5(advUrl)
            }
        } else {
            jumpApp(advUrl, packageName)
        }
    }

    private fun isApk(url: String): Boolean {
        // The check is case-sensitive and only looks at the very end, so "a.apk?x=1" or "A.APK" is
        // not treated as an apk.
        return url.endsWith(".apk")
    }

    private fun isJumpH5(url: String): Boolean {
        // Any string that starts with "http" matches, so both http and https addresses pass.
        return url.startsWith("http") || url.startsWith("https")
    }

    private fun jumpH5(advUrl: String?) {
    }

    /**
     * The target is first opened as an ACTION_VIEW intent. If startActivity throws, for example
     * because no app handles the scheme, the store page for packageName is tried instead.
     */
    private fun jumpApp(advUrl: String?, packageName: String?) {
        try {
            jumpToOutBrowser(advUrl)
        } catch (t: Exception) {
            Logger.error("RouterAction", "jumpApp error", t, 79, "_AdvRouterAction.kt")
            openMarket(packageName)
        }
    }

    private fun getMarketUrl(packageName: String): String {
        return "market://details?id=$packageName"
    }

    /**
     * 系统浏览器打开地址，一般是下载apk
     */
    private fun openLinkBySystem(apkUrl: String?) {
        try {
            jumpToOutBrowser(apkUrl)
        } catch (t: Exception) {
            Logger.error("RouterAction", "openLinkBySystem error", t, 103, "_AdvRouterAction.kt")
            showOpenOrJumpFailTips()
        }
    }

    private fun openMarket(packageName: String?) {
        // Without a package name there is no store page to open, so only the toast is shown.
        if (packageName.isNullOrEmpty()) {
            showOpenOrJumpFailTips()
            return
        }
        try {
            jumpToOutBrowser(getMarketUrl(packageName))
        } catch (t: Exception) {
            Logger.error("RouterAction", "openMarket error", t, 92, "_AdvRouterAction.kt")
            showOpenOrJumpFailTips()
        }
    }

    /**
     * startActivity is called on the application context rather than an Activity, which is why
     * FLAG_ACTIVITY_NEW_TASK is set; Android refuses such a launch without it. The caller catches
     * any exception this throws.
     */
    private fun jumpToOutBrowser(url: String?) {
        val uri = Uri.parse(url)
        val it = Intent(Intent.ACTION_VIEW, uri)
        it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        BaseApp.getContext().startActivity(it)
    }

    override fun parseAction(s: String): String {
        // Returns the same route path whatever string is passed in.
        return "/common/adv"
    }

    override fun shouldDirectJump(): Boolean {
        return false
    }

    override fun invoke(request: RouterCallback) {
        // Stored before delegating, so the callback is available when onTransformParams runs
        // later.
        mRequest = request
        super.invoke(request)
    }

    override fun onTransformParams(postcard: Postcard, uri: Uri) {
        // Arrival is reported before the jump is attempted, so the caller is notified even when
        // the jump then fails.
        mRequest?.let {
            it.navigationCallback?.onArrival(postcard)
        }
        mRequest = null
        jumpAdv(uri)
    }

    private fun showOpenOrJumpFailTips() {
        ToastUtils.showText(ResourceUtil.getString(R.string.common_open_or_jump_fail))
    }
}
