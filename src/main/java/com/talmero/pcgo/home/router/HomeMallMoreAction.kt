package com.talmero.pcgo.home.router

import uriutil.UriParamReader
import android.net.Uri
import app.router.RoutePostcard
import com.dalvenix.core.router.action.BaseRoute

class HomeMallMoreAction : BaseRoute() {
    override fun parseAction(action: String?): String {
        return "/home/mall/HomeMallMoreActivity"
    }

    override fun onTransformParams(postcard: RoutePostcard?, uri: Uri?) {
        // module_id is read and stored as an int. Nothing is stored when postcard is null.
        postcard?.putInt("module_id", UriParamReader.getInt(uri, "module_id"))
    }
}
