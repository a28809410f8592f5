/*
 * Route action that opens the live play list, copying the long module id and integer tab id from
 * the URI and marking the postcard for ARouter's green channel.
 */
package com.talmero.pcgo.home.router

import log.Logger
import uriutil.UriParamReader
import android.net.Uri
import com.alibaba.android.arouter.facade.Postcard
import com.dalvenix.core.router.action.BaseRoute

class HomePlayLiveRouterAction : BaseRoute() {

    override fun parseAction(action: String?): String {
        return "/home//list/LivePlayListActivity"
    }

    override fun onTransformParams(postcard: Postcard?, uri: Uri?) {
        // Logs before the null check, so the parameters are read even when the postcard or URI is
        // null.
        Logger.i(
            TAG,
            "moduleId:${UriParamReader.getLong(uri, "module_id")}, tabId:${UriParamReader.getInt(uri, "tab_id")}"
        )
        // Either value being null leaves the postcard untouched.
        if (postcard == null || uri == null) return
        postcard.withLong("module_id", UriParamReader.getLong(uri, "module_id"))
        // greenChannel() makes ARouter skip its interceptors for this navigation.
        postcard.withInt("tab_id", UriParamReader.getInt(uri, "tab_id"))
            .greenChannel()
    }

    companion object {
        private const val TAG = "HomePlayLiveRouterAction"
    }
}
