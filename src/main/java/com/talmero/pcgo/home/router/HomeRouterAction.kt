/*
 * Route action that opens the home activity, copying the tab, gift flag, scroll-to-room flag,
 * community id and fragment tab id from the URI under the same keys.
 */
package com.talmero.pcgo.home.router

import log.Logger
import uriutil.UriParamReader
import android.net.Uri
import com.alibaba.android.arouter.facade.Postcard
import com.dalvenix.core.router.action.BaseRoute

class HomeRouterAction : BaseRoute() {

    init {
        Logger.i(TAG, "HomeRouterAction init")
    }

    override fun parseAction(action: String?): String {
        return "/home/HomeActivity"
    }

    override fun onTransformParams(postcard: Postcard, uri: Uri?) {
        Logger.i(TAG, "onTransformParams post $postcard  uri $uri")
        postcard.apply {
            // Only community_scroll_room has an explicit false default; the other values use
            // UriParamReader's own defaults for missing parameters.
            withString("tab", UriParamReader.getString(uri, "tab"))
            withBoolean("limit_gift", UriParamReader.getBoolean(uri, "limit_gift"))
            withBoolean("community_scroll_room", UriParamReader.getBoolean(uri, "community_scroll_room", false))
            withInt("community_id", UriParamReader.getInt(uri, "community_id"))
            withInt("fragment_tab_id", UriParamReader.getInt(uri, "fragment_tab_id"))
        }
    }

    companion object {
        const val TAG = "HomeRouterAction"
    }
}
