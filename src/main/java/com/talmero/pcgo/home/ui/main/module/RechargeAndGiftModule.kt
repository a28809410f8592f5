package com.talmero.pcgo.home.ui.main.module

import androidx.compose.foundation.lazy.LazyListScope
import pelbevio.nano.WebExt

/**
 * Home-feed recharge and gift offer (style key 110): the module's card, opening its deep link.
 */
class RechargeAndGiftModule : AbsFlatModule<WebExt.MoudleRechargeAndGift>() {
    override fun getSubItems(scope: LazyListScope): Boolean = addTitleCard(scope)
}
