/*
 * Route action that opens the video zone page, copying the language tag string from the URI.
 */
package com.talmero.pcgo.home.router

import uriutil.UriParamReader
import android.net.Uri
import com.alibaba.android.arouter.facade.Postcard
import com.dalvenix.core.router.action.BaseRoute

class HomeVideoZoneRouterAction : BaseRoute() {
    override fun parseAction(action: String?): String {
        return "/home/HomeVideoZoneActivity"
    }

    override fun onTransformParams(postcard: Postcard?, uri: Uri?) {
        // Skipped when the postcard is null.
        postcard?.withString("language_tag_key", UriParamReader.getString(uri, "language_tag_key"))
    }
}
