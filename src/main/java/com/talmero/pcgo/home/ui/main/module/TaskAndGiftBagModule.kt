package com.talmero.pcgo.home.ui.main.module

import androidx.compose.foundation.lazy.LazyListScope
import pelbevio.nano.GiftExt

/**
 * Home-feed tasks and gift bag (style key 51): the module's card, opening its deep link.
 */
class TaskAndGiftBagModule : AbsFlatModule<GiftExt.ShowUserGiftBagRes>() {
    override fun getSubItems(scope: LazyListScope): Boolean = addTitleCard(scope)
}
