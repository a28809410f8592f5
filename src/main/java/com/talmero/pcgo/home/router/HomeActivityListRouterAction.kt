/*
 * Route action that maps any action to the fixed activity-list path and leaves the postcard
 * unchanged, so the target opens with no URI parameters.
 */
package com.talmero.pcgo.home.router

import android.net.Uri
import com.alibaba.android.arouter.facade.Postcard
import com.dalvenix.core.router.action.BaseRoute

class HomeActivityListRouterAction : BaseRoute() {

    override fun parseAction(action: String?): String? {
        return "/home/ChikiiActivityListActivity"
    }

    override fun onTransformParams(postcard: Postcard, uri: Uri) {

    }
}
