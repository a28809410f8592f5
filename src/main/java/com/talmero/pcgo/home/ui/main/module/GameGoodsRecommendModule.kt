package com.talmero.pcgo.home.ui.main.module

import androidx.compose.foundation.lazy.LazyListScope
import pelbevio.nano.WebExt

/**
 * Home-feed recommended game goods (style key 39): the module's card, opening its deep link.
 */
class GameGoodsRecommendModule : AbsFlatModule<WebExt.GameGoodsRecommendInfo>() {
    override fun getSubItems(scope: LazyListScope): Boolean = addTitleCard(scope)
}
