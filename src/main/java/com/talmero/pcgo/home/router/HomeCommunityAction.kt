package com.talmero.pcgo.home.router

import log.Logger
import uriutil.UriParamReader
import android.net.Uri
import app.router.RoutePostcard
import com.dalvenix.core.router.action.BaseRoute

class HomeCommunityAction : BaseRoute() {

    init {
        Logger.i(TAG, "HomeCommunityAction init")
    }

    override fun parseAction(action: String?): String {
        return "/home/HomeCommunityDeepLinkActivity"
    }

    override fun onTransformParams(postcard: RoutePostcard, uri: Uri?) {
        val communityId = UriParamReader.getInt(uri, "community_id")
        // A missing community_scroll_room reads as false.
        val scrollToRoom = UriParamReader.getBoolean(uri, "community_scroll_room", false)
        val source = UriParamReader.getInt(uri, "source")
        Logger.i(TAG, "onTransformParams communityId=$communityId scrollToRoom:$scrollToRoom, source:$source")
        postcard.apply {
            putInt("community_id", communityId)
            // Always true here, so the target page shows the community whatever the URI says.
            putBoolean("community_visible", true)
            putBoolean("community_scroll_room", scrollToRoom)
            putInt("source", source)
        }
    }

    companion object {
        const val TAG = "HomeCommunityAction"
    }
}
