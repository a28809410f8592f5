/*
 * Routes to the personal dress screen by a fixed path and forwards the URI's page query parameter
 * as a string extra named page.
 */
package com.talmero.pcgo.user.router

import android.net.Uri
import com.dalvenix.core.router.action.BaseRoute
import com.alibaba.android.arouter.facade.Postcard
import deeplink.RouterCallback
import uriutil.UriParamReader

class UserPersonalDressRoute : BaseRoute() {
    override fun parseAction(action: String?): String {
        return "/user/dress/UserPersonalDressActivity"
    }

    override fun onTransformParams(postcard: Postcard?, uri: Uri?, callback: RouterCallback?) {
        super.onTransformParams(postcard, uri, callback)
        // The value is passed on as read, after the base transform, with no check of its content.
        postcard?.withString("page", UriParamReader.getString(uri, "page"))
    }

}
