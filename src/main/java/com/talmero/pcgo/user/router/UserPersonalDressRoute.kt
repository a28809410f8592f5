package com.talmero.pcgo.user.router

import android.net.Uri
import com.dalvenix.core.router.action.BaseRoute
import app.router.RoutePostcard
import routeparams.RouterCallback
import routeparams.UriParamReader

class UserPersonalDressRoute : BaseRoute() {
    /**
     * Fixed path, whatever the action.
     */
    override fun parseAction(action: String?): String {
        return "/user/dress/UserPersonalDressActivity"
    }

    override fun onTransformParams(postcard: RoutePostcard?, uri: Uri?, callback: RouterCallback?) {
        super.onTransformParams(postcard, uri, callback)
        // "page" is copied from the URI under the same key, as a string.
        postcard?.putString("page", UriParamReader.getString(uri, "page"))
    }

}
