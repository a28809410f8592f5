/*
 * Route action that opens the mall "more" page, copying the integer module id from the URI.
 */
package com.talmero.pcgo.home.router

import uriutil.UriParamReader
import android.net.Uri
import com.alibaba.android.arouter.facade.Postcard
import com.dalvenix.core.router.action.BaseRoute

class HomeMallMoreAction : BaseRoute() {
    override fun parseAction(action: String?): String {
        return "/home/mall/HomeMallMoreActivity"
    }

    override fun onTransformParams(postcard: Postcard?, uri: Uri?) {
        // Skipped entirely when the postcard is null.
        postcard?.withInt("module_id", UriParamReader.getInt(uri, "module_id"))
    }
}
