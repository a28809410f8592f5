/*
 * Callbacks for an item click, a text change that may be null, and a chosen gift display entry.
 */
package app.gift.listener

import gift.GiftDisplayEntry
import pelbevio.nano.GiftExt.BaseItemInfo

interface GiftItemListener {
    fun onSelectGift(itemInfo: BaseItemInfo)
    fun onShowMessage(text: String?)
    fun onSendGift(gift: GiftDisplayEntry)

    // The names the gift grid (GiftAdapter) calls.
    fun onGiftSelected(itemInfo: BaseItemInfo) = onSelectGift(itemInfo)

    fun onShowDesc(text: String?) = onShowMessage(text)

    fun onSendClick(gift: GiftDisplayEntry) = onSendGift(gift)
}
