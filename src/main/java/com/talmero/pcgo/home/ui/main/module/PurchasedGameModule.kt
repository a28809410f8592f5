package com.talmero.pcgo.home.ui.main.module

import androidx.compose.foundation.lazy.LazyListScope
import pelbevio.nano.WebExt

/**
 * Home-feed purchased games (style key 102): the module's card, opening its deep link.
 */
class PurchasedGameModule : AbsFlatModule<WebExt.ModulePurchasedGame>() {
    override fun getSubItems(scope: LazyListScope): Boolean = addTitleCard(scope)
}
