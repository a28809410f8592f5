/*
 * Route action that opens the home activity on the "group" tab with the first known community
 * selected. The id comes from the home community controller, not from the URI, which is only
 * logged.
 */
package com.talmero.pcgo.home.router

import log.Logger
import android.net.Uri
import com.alibaba.android.arouter.facade.Postcard
import app.home.ActivityService
import com.dalvenix.core.router.action.BaseRoute
import com.dalvenix.core.service.ServiceManager

class HomeFirstCommunityAction : BaseRoute() {

    init {
        Logger.i(TAG, "HomeFirstCommunityAction init")
    }

    override fun parseAction(action: String?): String {
        return "/home/HomeActivity"
    }

    override fun onTransformParams(postcard: Postcard, uri: Uri?) {
        Logger.i(TAG, "onTransformParams post $postcard  uri $uri")
        // A null or empty community list gives 0, so the postcard then carries community_id 0.
        val communityId = (ServiceManager.getService(ActivityService::class.java)
            .homeCommunityCtrl.getCommunityList())?.firstOrNull()?.communityId ?: 0
        postcard.apply {
            // Fixed tab value, unlike HomeRouterAction, which reads the tab from the URI for the
            // same path.
            withString("tab", "group")
            withInt("community_id", communityId)
        }
    }

    companion object {
        const val TAG = "HomeFirstCommunityAction"
    }
}
