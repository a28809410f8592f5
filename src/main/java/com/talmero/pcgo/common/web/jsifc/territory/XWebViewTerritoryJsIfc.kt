package com.talmero.pcgo.common.web.jsifc.territory

import android.net.Uri
import com.talmero.pcgo.common.web.jsifc.XWebViewBaseJsIfc.OptListener
import com.talmero.pcgo.common.web.jsifc.XWebViewBaseObserver
import log.Logger
import proxy.AppProxy

/**
 * The page settings of the territory game's pages (landscape and title from the url, see
 * XWebViewBaseObserver), for the pages whose host is one of the domains in the server config
 * "territory_domain" (";"-separated); none when the config is empty.
 */
class XWebViewTerritoryJsIfc(optListener: OptListener) : XWebViewBaseObserver(optListener) {
    override fun needLoadJsIfc(url: String): Boolean {
        val domains = AppProxy.getConfig().getString("territory_domain", "")
        Logger.d(TAG, "needLoadJsIfc territoryDomain:$domains")
        if (domains.isNullOrBlank()) return false
        val host = Uri.parse(url).host?.lowercase() ?: return false
        return domains.split(";").map { it.trim().lowercase() }.any { it.isNotEmpty() && (host == it || host.endsWith(".$it")) }
    }

    companion object {
        private const val TAG = "XWebViewTerritoryJsIfc"
    }
}
