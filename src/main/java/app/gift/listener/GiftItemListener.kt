/*
 * Callbacks for an item click, a text change that may be null, and a chosen gift display entry.
 */
package app.gift.listener

import gift.GiftDisplayEntry
import pelbevio.nano.GiftExt.BaseItemInfo

interface GiftItemListener {
    fun onItemClick(itemInfo: BaseItemInfo)
    fun onTextChanged(text: String?)
    fun onGiftSelected(gift: GiftDisplayEntry)
}
