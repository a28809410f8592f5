/*
 * Route action that opens the community deep-link page for any action, copying the community id,
 * scroll-to-room flag and source from the URI, and always marking the community as visible.
 */
package com.talmero.pcgo.home.router

import log.Logger
import uriutil.UriParamReader
import android.net.Uri
import com.alibaba.android.arouter.facade.Postcard
import com.dalvenix.core.router.action.BaseRoute

class HomeCommunityAction : BaseRoute() {

    /**
     * Logs each time an instance is created.
     */
    init {
        Logger.i(TAG, "HomeCommunityAction init")
    }

    override fun parseAction(action: String?): String {
        return "/home/HomeCommunityDeepLinkActivity"
    }

    override fun onTransformParams(postcard: Postcard, uri: Uri?) {
        val communityId = UriParamReader.getInt(uri, "community_id")
        // Defaults to false when the URI lacks the parameter.
        val scrollToRoom = UriParamReader.getBoolean(uri, "community_scroll_room", false)
        val source = UriParamReader.getInt(uri, "source")
        Logger.i(TAG, "onTransformParams communityId=$communityId scrollToRoom:$scrollToRoom, source:$source")
        postcard.apply {
            withInt("community_id", communityId)
            // Fixed to true, not read from the URI.
            withBoolean("community_visible", true)
            withBoolean("community_scroll_room", scrollToRoom)
            withInt("source", source)
        }
    }

    companion object {
        const val TAG = "HomeCommunityAction"
    }
}
