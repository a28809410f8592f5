/*
 * The post panel IDynamicService.itemLayoutFactory hands to other modules: each post is drawn by
 * DynamicItemLayout, as in the topic page.
 */
package com.talmero.pcgo.dynamic

import androidx.compose.runtime.Composable
import pelbevio.nano.WebExt

class DynamicItemPanel : IDynamicService.DynamicPanel {
    @Composable
    override fun DynamicItem(item: WebExt.UgcOverviewModule, showFollow: Boolean, from: String) {
        DynamicItemLayout(item, showFollow, from)
    }
}
