/*
 * Builds the gift board's display list from the configured gifts. Each gift is paired with its
 * owned count from the bag service, and only unselected entries with type 2 and non-zero status
 * are kept.
 */
package com.talmero.pcgo.gift.board.fragment

import app.gift.BagService2
import com.dalvenix.core.service.ServiceManager
import gift.GiftDisplayEntry
import giftapi.GiftAvailabilityService

object ConfigGiftListSupplier : () -> List<GiftDisplayEntry> {
    override fun invoke(): List<GiftDisplayEntry> {
        val configGiftList = ServiceManager.getService(GiftAvailabilityService::class.java).getConfigGiftList()
        return configGiftList.map {
            val count = ServiceManager.getService(BagService2::class.java).normalCtrl.getItemCount(it.base.itemId)
            GiftDisplayEntry(it.base, count, false, it.msg)
        }.filter {
            it.baseItemInfo.type == 2 && it.baseItemInfo.status != 0
        }.toMutableList()
    }
}
