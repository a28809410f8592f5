package com.talmero.pcgo.home.explore.follow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.dynamic.IDynamicService
import pelbevio.nano.WebExt

/**
 * State of the follow feed: whether its posts are the recommended ones or the followed users',
 * and the posts' drawer (the posts module's panel).
 */
class HomeFollowDynamicViewModel : ViewModel() {
    /** true: the recommended posts are shown; false: the posts of followed users. */
    val recommendTabState = mutableStateOf(false)

    val dynamicCtrl = DynamicCtrl()

    /** Draws one post of the feed through the posts module. */
    class DynamicCtrl {
        @Composable
        fun show(module: WebExt.UgcOverviewModule, showFollow: Boolean, from: String) {
            ServiceManager.getService(IDynamicService::class.java)?.itemLayoutFactory()?.DynamicItem(module, showFollow, from)
        }
    }
}
