/*
 * Route action that sends any action to the classify page, copying the integer classify id from
 * the URI onto the postcard.
 */
package com.talmero.pcgo.home.router

import log.Logger
import uriutil.UriParamReader
import android.net.Uri
import com.alibaba.android.arouter.facade.Postcard
import com.dalvenix.core.router.action.BaseRoute

/**
 * 跳入分类页面拦截
 */
class HomeClassifyRouterAction : BaseRoute() {

    override fun parseAction(action: String?): String? {
        return "/home/ClassifyActivity"
    }

    override fun onTransformParams(postcard: Postcard, uri: Uri) {
        Logger.i("HomeClassifyRouterAction", "uri: $uri")
        // The same key names both the URI parameter and the extra; whatever UriParamReader.getInt
        // returns for a missing parameter is passed on unchanged.
        postcard.withInt(
            "classify_id_key",
            UriParamReader.getInt(uri, "classify_id_key")
        )
    }
}
