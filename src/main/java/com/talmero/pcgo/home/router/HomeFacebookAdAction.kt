/*
 * Route action that opens the ad landing page, turning a comma-separated "community_groups" URI
 * parameter into a list of positive group ids on the postcard.
 */
package com.talmero.pcgo.home.router

import log.Logger
import uriutil.UriParamReader
import android.net.Uri
import com.alibaba.android.arouter.facade.Postcard
import com.dalvenix.core.router.action.BaseRoute

class HomeFacebookAdAction : BaseRoute() {

    override fun parseAction(action: String?): String {
        return "/home/HomeFacebookAdActivity"
    }

    override fun onTransformParams(postcard: Postcard?, uri: Uri?) {
        val list = ArrayList<Int>()
        val params = UriParamReader.getString(uri, "community_groups")
        // Each piece that is not an integer becomes 0, and 0 or negative ids are dropped. For
        // example, "12,abc,-3,7" gives [12, 7].
        val array = params.split(",")
        for (info in array) {
            val groupId = info.toIntOrNull() ?: 0
            if (groupId > 0) {
                list.add(groupId)
            }
        }
        Logger.i(TAG, "onTransformParams params:$params, result:$list")
        // The list is added even when it is empty; with a null postcard it is only logged.
        postcard?.apply {
            withIntegerArrayList("community_groups", list)
        }
    }

    companion object {
        private const val TAG = "HomeFacebookAdAction"
    }
}
