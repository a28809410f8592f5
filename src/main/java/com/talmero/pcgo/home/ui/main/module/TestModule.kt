package com.talmero.pcgo.home.ui.main.module

import androidx.compose.foundation.lazy.LazyListScope
import pelbevio.nano.WebExt

/**
 * Home-feed test module (style key 10000001): the module's card, opening its deep link.
 */
class TestModule : AbsFlatModule<WebExt.VipFreeGameWeekInfo>() {
    override fun getSubItems(scope: LazyListScope): Boolean = addTitleCard(scope)
}
