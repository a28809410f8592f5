/*
 * Turns deep-link strings and URIs into in-app navigation. routeUri, jumpRouter and toDeeplink
 * first call checkHome, which starts the home activity when the activity stack lacks it. A game
 * link then rides along as an extra on the home postcard. Any other link is routed only after home
 * arrives. When home is already present, a link with a supported scheme goes to
 * RouterManager.dispatch. A link the dispatcher does not handle, or one whose scheme is
 * unsupported, opens the web route with the full URI as the "url" extra. toWeb skips these checks.
 */
package app.navigation

import log.Logger
import deeplink.RouterCallback
import deeplink.RouterManager
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.alibaba.android.arouter.facade.Postcard
import util.UrlUtils
import com.dalvenix.core.app.BaseApp
import kotlin.jvm.JvmStatic
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter

object RouterHelper {
    /** The callers that reach this object through .instance get the object itself. */
    val instance: RouterHelper = this

    @JvmStatic
    fun routeUri(uri: Uri?, context: Context?, navCallback: NavCallback?): Boolean {
        // A null uri returns false without logging or navigating.
        if (uri == null) {
            return false
        }
        Logger.infoFormat("RouterHelper", "uri=%s", arrayOf<Any>(uri.toString()), 43, "_RouterHelper.kt")
        try {
            // Returns true only when home was already present and the dispatcher handled the link.
            // When checkHome starts home, this returns false even though routing continues later
            // in onArrival. Exceptions are printed and also give false.
            return !checkHome(context, uri, navCallback) && toDeepRouter(context, uri, navCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /** A deep link with no order source. */
    fun toDeeplink(deepLink: String?) = toDeeplink(deepLink, null)

    /** jumpRouter under the name some callers use. */
    fun open(deepLink: String?, context: Context?, navCallback: NavCallback?) = jumpRouter(deepLink, context, navCallback)

    @JvmStatic
    fun toDeeplink(deepLink: String?, orderSource: String?) {
        if (TextUtils.isEmpty(deepLink)) {
            Logger.error("RouterHelper", "toDeeplink deepLink is null", 108, "_RouterHelper.kt")
            return
        }
        Logger.infoFormat("RouterHelper", "toDeeplink deepLink=%s", arrayOf<Any?>(deepLink), 111, "_RouterHelper.kt")
        // A null or empty order source leaves the link unchanged. Otherwise it is added as the
        // order_source query parameter before parsing.
        val newUri = if (orderSource.isNullOrEmpty()) {
            deepLink
        } else {
            UrlUtils.addQueryParam(deepLink, "order_source", orderSource)
        }
        val uri = Uri.parse(newUri)
        try {
            var isHandled = false
            // Unlike routeUri, this path always uses the application context, passes no callback
            // and returns nothing.
            if (checkHome(BaseApp.gContext, uri, null)) {
                return
            }
            if (!isSchemeSupported(uri)) {
                Logger.error("RouterHelper", "toDeeplink scheme is error", 124, "_RouterHelper.kt")
            } else {
                isHandled = RouterManager.dispatch(RouterCallback(BaseApp.gContext, uri, null))
            }
            // An unhandled link, including one with an unsupported scheme, falls back to the web
            // route.
            if (!isHandled) {
                Logger.info("RouterHelper", "toDeeplink Handler is false", 130, "_RouterHelper.kt")
                ARouter.getInstance().build("/common/web").withString("url", uri.toString())
                    .navigation(BaseApp.gContext)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun checkHome(context: Context?, uri: Uri, navCallback: NavCallback?): Boolean {
        var hasProcessed = false
        // completion resolves the postcard's destination class so it can be checked against the
        // activity stack.
        val postcard = ARouter.getInstance().build("/home/HomeActivity")
        LogisticsCenter.completion(postcard)
        if (!BaseApp.gStack.hasActivity(postcard.destination)) {
            hasProcessed = true
            // This is decided before navigating, so onArrival knows whether the link was already
            // attached as an extra.
            val isGameLink = isSchemeSupported(uri) && GameLinkHelper.isGameLink(uri)
            if (isGameLink) {
                addGameLinkUri(postcard, uri)
            }
            // greenChannel bypasses ARouter interceptors. If home is lost or interrupted, the link
            // is dropped and navCallback is never called.
            postcard.greenChannel().navigation(context, object : NavCallback() {
                override fun onArrival(postcard: Postcard) {
                    if (!isGameLink) {
                        toDeepRouter(context, uri, navCallback)
                        Logger.info("RouterHelper", "checkHome onArrival notGameLink", 69, "_RouterHelper.kt")
                    } else {
                        Logger.info("RouterHelper", "checkHome onArrival isGameLink", 71, "_RouterHelper.kt")
                    }
                }
            })
        }
        // True means routing of the link is deferred to onArrival or carried as an extra, not done
        // yet.
        return hasProcessed
    }
    /**
     * Independently check whether the scheme is supported; toDeepRouter includes this check
     */
    fun isSchemeSupported(uri: Uri): Boolean {
        return RouterManager.supportsScheme(uri.scheme)
    }

    /**
     * Convert deeplink address to internal navigation, internally relies on Router
     *
     * @param deepLink  -- Address to convert
     * @param context   -- Context
     * @param navCallback  -- Navigation callback
     */
    fun jumpRouter(deepLink: String?, context: Context?, navCallback: NavCallback?) {
        if (TextUtils.isEmpty(deepLink)) {
            Logger.error("RouterHelper", "checkRouterBefore deepLink is null", 30, "_RouterHelper.kt")
            return
        }
        Logger.infoFormat("RouterHelper", "jumpRouter deepLink=%s", arrayOf<Any?>(deepLink), 33, "_RouterHelper.kt")
        val uri = Uri.parse(deepLink)
        routeUri(uri, context, navCallback)
    }

    fun addGameLinkUri(postcard: Postcard, uri: Uri) {
        // buildUpon().toString() yields the same URI text as the incoming uri.
        postcard.withString("game_link_uri", uri.buildUpon().toString())
    }

    fun toDeepRouter(context: Context?, uri: Uri, navCallback: NavCallback?): Boolean {
        var isHandled = false
        isHandled = if (!isSchemeSupported(uri)) {
            Logger.error("RouterHelper", "toDeepRouter scheme is error", 84, "_RouterHelper.kt")
            false
        } else {
            RouterManager.dispatch(RouterCallback(context, uri, navCallback))
        }
        // A false return therefore also means the web route was opened.
        if (!isHandled) {
            Logger.info("RouterHelper", "Handler is false", 90, "_RouterHelper.kt")
            ARouter.getInstance().build("/common/web").withString("url", uri.toString())
                .navigation(context)
        }
        return isHandled
    }

    fun toWeb(url: String?, orderSource: String? = null) {
        Logger.info("RouterHelper", "toWeb uri=$url", 141, "_RouterHelper.kt")
        var newUri = url
        // Unlike toDeeplink, an empty orderSource is still appended here. Any failure from
        // addQueryParam is rethrown wrapped in a RuntimeException.
        if (url != null && orderSource != null) {
            try {
                newUri = UrlUtils.addQueryParam(url, "order_source", orderSource)
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
        // A null url gives a null "url" extra.
        ARouter.getInstance().build("/common/web").withString("url", newUri).navigation()
    }
}
