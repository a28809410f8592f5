package com.talmero.pcgo.home.ui.main.module

import androidx.compose.foundation.lazy.LazyListScope
import pelbevio.nano.WebExt

/**
 * Home-feed banner module, large style (style key 105): the module's card, opening its deep link.
 */
class BannerBigModule : AbsFlatModule<WebExt.BannerData>() {
    override fun getSubItems(scope: LazyListScope): Boolean = addTitleCard(scope)
}
